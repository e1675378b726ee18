/*
 * Java front end for a smart-card reader driven by the native "psamdev2" library, loaded when the
 * class is first used. The native calls work on a device handle from Open() and a card slot
 * number. The ResetCard and CardApdu wrappers allocate a receive buffer, call the native method
 * and keep only the payload.
 */
package com.ixrorex.psam;

public class PSAMhelperV2 {

	// PSAM功能
	public static native int Open();

	public static native int Close(long fd);

	public static native int OpenCard(long fd, int slotno);

	public static native int CloseCard(long fd);

	public static native int CheckCard(long fd);

	private native static int ResetCard(long fd, int slotno, byte[] recv, int[] recvLen, int vcc);

	public static byte[] ResetCard(long fd, int slotno, int vcc) {
		int[] recvLen = new int[1];
		byte[] recv = new byte[512];
		int retLen = ResetCard(fd, slotno, recv, recvLen, vcc);
		// On success with more than five bytes, the first four bytes and the last byte are
		// dropped; for example, recvLen 20 returns the 15 bytes recv[4..18]. Otherwise the whole
		// 512-byte raw buffer comes back.
		if (retLen == 0 && recvLen[0] > 5) {
			byte[] data = new byte[recvLen[0] - 5];
			System.arraycopy(recv, 4, data, 0, data.length);
			return data;
		}

		return recv;
	}

	private native static int CardApdu(long fd, byte[] send, int len, byte[] recv, int[] recvLen);

	public static byte[] CardApdu(long fd, byte[] send, int len) {
		int[] recvLen = new int[1];
		byte[] recv = new byte[256];

		int retLen = CardApdu(fd, send, len, recv, recvLen);

		if (retLen == 0 && recvLen[0] > 5) {

			byte[] data = new byte[recvLen[0] - 5];

			System.arraycopy(recv, 4, data, 0, data.length);

			return data;
		}

		// Unlike ResetCard, a failed or too-short reply gives null here.
		return null;
	}

	static {
		System.loadLibrary("psamdev2");
	}
}
