/*
 * Stand-in for the handheld's scanner GPIO lines. There is no hardware here: it keeps and logs the
 * power and trigger state.
 */
package com.ixrorex.scanner;

import android.util.Log;

public class ScanGpio {

	private boolean powered;
	private boolean scanning;

	public void openPower() {
		powered = true;
		log();
	}

	public void closePower() {
		powered = false;
		log();
	}

	public void openScan() {
		scanning = true;
		log();
	}

	public void closeScan() {
		scanning = false;
		log();
	}

	private void log() {
		Log.i("ScanGpio", "power " + powered + ", scan " + scanning);
	}
}
