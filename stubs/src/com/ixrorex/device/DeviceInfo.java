/*
 * Stand-in for the handheld's device SDK: a model's scanner port settings. The port path comes
 * from the system property "ixrorex.scanner.port" (default: a file in the temporary folder).
 */
package com.ixrorex.device;

import android.util.Log;

import java.io.File;

public class DeviceInfo {

	private final String model;

	DeviceInfo(String model) {
		this.model = model;
	}

	public void openModel() {
		Log.i("DeviceInfo", "open model " + model);
	}

	public String getScannerSerialport() {
		return System.getProperty("ixrorex.scanner.port",
				new File(System.getProperty("java.io.tmpdir"), "scanner-" + model).getPath());
	}

	public int getScannerBaudrate() {
		return 9600;
	}
}
