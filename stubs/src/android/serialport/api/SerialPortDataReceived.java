/*
 * Stand-in for the handheld's serial port SDK: the listener that SerialPort hands incoming bytes
 * to.
 */
package android.serialport.api;

public interface SerialPortDataReceived {

	void onDataReceivedListener(byte[] bt, int length);
}
