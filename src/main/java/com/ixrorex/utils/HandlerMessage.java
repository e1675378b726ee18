package com.ixrorex.utils;

/**
 * Message codes the device helpers post to their handlers.
 */
public class HandlerMessage {

	public static final int SCANNER_DATA_MSG = 1;
}
