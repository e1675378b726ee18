package com.elroro.progress.tracker.api.responses;

/**
 * Model representing an empty response when the parameters were sent ok.
 */

public class EmptyResponse {}
