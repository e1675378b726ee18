/*
 * Reads barcodes from a scanner on a serial port. The constructor opens the port, powers the
 * scanner through ScanGpio and registers a listener that appends incoming chunks to a 500-byte
 * buffer. The first chunk of a read starts ThreadGetData, which waits for input to settle. It then
 * decodes the bytes and posts the text to the handler. The buffer and its byte count are shared
 * between the listener, the collector thread and scan(), and all three guard them with the
 * instance lock.
 */
package com.ixrorex.scanner;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.serialport.api.SerialPort;
import android.serialport.api.SerialPortDataReceived;
import android.util.Log;

import com.ixrorex.utils.HandlerMessage;

import java.io.UnsupportedEncodingException;

public class BaseScannerHelper {

	protected static final String TAG = "BaseScannerHelper";
	SerialPort serialport = null;
	ScanGpio scanGpio = new ScanGpio();

	byte[] btScan = new byte[500];

	public BaseScannerHelper(String path, int baudrate, Handler _handler) {
		handler = _handler;
		serialport = new SerialPort(path, baudrate);
		serialport.open();

		serialport.setOnserialportDataReceived(new SerialPortDataReceived() {

			@Override
			public void onDataReceivedListener(byte[] bt, int length) {
				// Held while the chunk is added, so the collector cannot take and reset the buffer
				// between the copy and the count.
				synchronized (BaseScannerHelper.this) {
					byte[] buffer = btScan;
					int offset = totalsize;
					// The copy is clipped to the space left, so bytes beyond 500 are dropped; for
					// example, offset 495 with a 10-byte chunk copies 5.
					int count = Math.min(Math.min(length, bt.length), buffer.length - offset);
					if (offset < 0 || count <= 0) {
						return;
					}
					System.arraycopy(bt, 0, buffer, offset, count);
					// A collector starts only while the buffer is empty, so each read gets one
					// thread.
					if (totalsize == 0) {
						new ThreadGetData().start();
					}
					totalsize += count;
				}
			}
		});
		scanGpio.openPower();
	}

	/**
	 * Field initializers run before the constructor body, so this does not undo the assignment
	 * made there.
	 */
	Handler handler = null;

	public void openPower() {
		scanGpio.openPower();
	}

	public void closePower() {
		scanGpio.closePower();
	}

	public void Close() {
		scanGpio.closePower();
		closeSerialPort();
	}

	public void closeSerialPort() {
		scanGpio.closeScan();
		serialport.closePort();
		serialport.setOnserialportDataReceived(null);
		// Write, WriteBackData and sendCommand use the port, so they must not run after this.
		serialport = null;
	}

	public synchronized void scan() {
		totalsize = 0;
		btScan = new byte[500];
		scanGpio.openScan();
	}

	public byte[] sendCommand(byte[] cmd) {
		Write(new byte[3]);
		SystemClock.sleep(20);
		return WriteBackData(cmd);
	}

	public void Write(byte[] bt) {
		serialport.WriteByteArray(bt);
	}

	public byte[] WriteBackData(byte[] bt) {
		return serialport.WriteGetData(bt);
	}

	// Number of bytes collected in btScan for the current scan, by this helper alone
	volatile int totalsize = 0;

	class ThreadGetData extends Thread {

		@Override
		public void run() {
			super.run();
			int tempTotalSize = 0;
			int nullnum = 0;
			// Wait until no new data has arrived for several polls
			for (int i = 0; i < 10000; i++) {
				// nullnum is never reset, so the loop ends once the count has been seen unchanged
				// on 12 polls in total. That is about 120 ms at 10 ms a poll, or the loop stops
				// after 10000 polls.
				if (tempTotalSize == totalsize) {
					nullnum++;
					if (nullnum > 11) {
						break;
					}
				} else {
					tempTotalSize = totalsize;
				}

				SystemClock.sleep(10);
			}
			// Bytes that arrive meanwhile wait for the reset and start the next read.
			synchronized (BaseScannerHelper.this) {
				String barcode = "";
				try {
					// trim removes leading and trailing characters up to space, such as line
					// endings sent after the code.
					barcode = new String(btScan, 0, totalsize, "UTF-8").trim();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				Log.e(TAG, "ThreadGetData:" + barcode + ",totalsize:" + totalsize);

				// Reads that hold only whitespace post no message.
				if (!barcode.equals("")) {
					Message msg = handler.obtainMessage();
					msg.what = HandlerMessage.SCANNER_DATA_MSG;
					msg.obj = barcode;
					handler.sendMessage(msg);
				}
				// With the count back to zero, the next chunk starts a new collector.
				btScan = new byte[500];
				totalsize = 0;
			}
		}
	}
}
