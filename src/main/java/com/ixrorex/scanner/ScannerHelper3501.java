package com.ixrorex.scanner;

import android.os.Handler;

/**
 * Scanner helper for the PDA3501 model.
 */
public class ScannerHelper3501 extends BaseScannerHelper {

	public ScannerHelper3501(String path, int baudrate, Handler handler) {
		super(path, baudrate, handler);
	}
}
