/*
 * Stand-in for the handheld's serial port SDK. The port is a file on this machine: after open(),
 * bytes appended to it are handed to the data-received listener as they arrive, and bytes written
 * to the port are appended to the file "<path>.out". As on a real port each incoming byte is read
 * once, so only the port opened last reads.
 */
package android.serialport.api;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class SerialPort {

	private static final long POLL_MS = 10;
	private static final long ANSWER_WAIT_MS = 100;

	private static volatile SerialPort lastOpened;

	private final File file;
	private final File outFile;
	private volatile SerialPortDataReceived listener;
	private volatile boolean open;
	private long position;

	public SerialPort(String path, int baudrate) {
		file = new File(path);
		outFile = new File(path + ".out");
	}

	public void open() {
		try {
			file.createNewFile();
		} catch (IOException e) {
			throw new IllegalStateException("cannot open serial port " + file, e);
		}
		position = file.length();
		open = true;
		lastOpened = this;
		Thread reader = new Thread(new Runnable() {
			@Override
			public void run() {
				while (open) {
					byte[] data = lastOpened == SerialPort.this ? readAvailable() : null;
					SerialPortDataReceived current = listener;
					if (data != null && current != null) {
						current.onDataReceivedListener(data, data.length);
					}
					sleep(POLL_MS);
				}
			}
		}, "SerialPort " + file);
		reader.setDaemon(true);
		reader.start();
	}

	public void setOnserialportDataReceived(SerialPortDataReceived listener) {
		this.listener = listener;
	}

	public void closePort() {
		open = false;
		if (lastOpened == this) {
			lastOpened = null;
		}
	}

	public void WriteByteArray(byte[] bt) {
		try (FileOutputStream out = new FileOutputStream(outFile, true)) {
			out.write(bt);
		} catch (IOException e) {
			throw new IllegalStateException("cannot write serial port " + outFile, e);
		}
	}

	/**
	 * Writes the bytes and returns those that come back within a short wait, or null when none do.
	 */
	public byte[] WriteGetData(byte[] bt) {
		synchronized (this) {
			WriteByteArray(bt);
			sleep(ANSWER_WAIT_MS);
			return readAvailable();
		}
	}

	private synchronized byte[] readAvailable() {
		try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
			long length = in.length();
			if (length <= position) {
				return null;
			}
			byte[] data = new byte[(int) (length - position)];
			in.seek(position);
			in.readFully(data);
			position = length;
			return data;
		} catch (IOException e) {
			return null;
		}
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
