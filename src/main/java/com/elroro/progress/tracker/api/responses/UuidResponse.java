package com.elroro.progress.tracker.api.responses;

import java.util.UUID;

import lombok.Data;

/**
 * Id of an uploaded asset.
 */
@Data
public class UuidResponse {

    private UUID id;
}
