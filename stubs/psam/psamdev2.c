/*
 * Stand-in for the handheld's PSAM reader library "psamdev2", which only the device provides.
 * There is no reader here: Open gives a handle, OpenCard/CheckCard/CloseCard keep one card's
 * state, and ResetCard and CardApdu answer in the reader's frame (four header bytes, the payload,
 * one trailing byte). The answer to reset names the slot; an APDU's reply is its data field
 * followed by the status word 90 00. Calls with no card answer non-zero.
 */
#include <jni.h>
#include <string.h>

#define HANDLE 3
#define HEADER 4

static int opened;
static int card_open;
static int card_slot;

static int has_card(jlong fd)
{
	return fd == HANDLE && opened && card_open;
}

/* Writes the payload in the reader's frame into recv and its length into recv_len. */
static jint answer(JNIEnv *env, const jbyte *payload, int len, jbyteArray recv, jintArray recv_len)
{
	jbyte frame[HEADER + 256 + 1];
	jbyte check = 0;
	jint total = HEADER + len + 1;
	int i;

	if (len > 256 || total > (*env)->GetArrayLength(env, recv))
		return -3;
	frame[0] = 0x02;
	frame[1] = 0x00;
	frame[2] = (jbyte) len;
	frame[3] = 0x00;
	memcpy(frame + HEADER, payload, len);
	for (i = 0; i < len; i++)
		check ^= payload[i];
	frame[HEADER + len] = check;
	(*env)->SetByteArrayRegion(env, recv, 0, total, frame);
	(*env)->SetIntArrayRegion(env, recv_len, 0, 1, &total);
	return 0;
}

JNIEXPORT jint JNICALL Java_com_ixrorex_psam_PSAMhelperV2_Open(JNIEnv *env, jclass cls)
{
	opened = 1;
	return HANDLE;
}

JNIEXPORT jint JNICALL Java_com_ixrorex_psam_PSAMhelperV2_Close(JNIEnv *env, jclass cls, jlong fd)
{
	if (fd != HANDLE || !opened)
		return -1;
	opened = 0;
	card_open = 0;
	return 0;
}

JNIEXPORT jint JNICALL Java_com_ixrorex_psam_PSAMhelperV2_OpenCard(JNIEnv *env, jclass cls, jlong fd, jint slotno)
{
	if (fd != HANDLE || !opened)
		return -1;
	card_open = 1;
	card_slot = slotno;
	return 0;
}

JNIEXPORT jint JNICALL Java_com_ixrorex_psam_PSAMhelperV2_CloseCard(JNIEnv *env, jclass cls, jlong fd)
{
	if (!has_card(fd))
		return -1;
	card_open = 0;
	return 0;
}

JNIEXPORT jint JNICALL Java_com_ixrorex_psam_PSAMhelperV2_CheckCard(JNIEnv *env, jclass cls, jlong fd)
{
	return has_card(fd) ? 0 : -1;
}

JNIEXPORT jint JNICALL Java_com_ixrorex_psam_PSAMhelperV2_ResetCard(JNIEnv *env, jclass cls, jlong fd,
		jint slotno, jbyteArray recv, jintArray recv_len, jint vcc)
{
	jbyte atr[] = {0x3B, 0x68, 0x00, 0x00, 'P', 'S', 'A', 'M', (jbyte) slotno, (jbyte) vcc};

	if (!has_card(fd) || slotno != card_slot)
		return -1;
	return answer(env, atr, sizeof(atr), recv, recv_len);
}

JNIEXPORT jint JNICALL Java_com_ixrorex_psam_PSAMhelperV2_CardApdu(JNIEnv *env, jclass cls, jlong fd,
		jbyteArray send, jint len, jbyteArray recv, jintArray recv_len)
{
	jbyte apdu[261];
	jbyte reply[258];
	int data_len = 0;

	if (!has_card(fd))
		return -1;
	if (len < 4 || len > (*env)->GetArrayLength(env, send) || len > (jint) sizeof(apdu))
		return -2;
	(*env)->GetByteArrayRegion(env, send, 0, len, apdu);
	/* CLA INS P1 P2 [Lc data] [Le]: the data field is echoed */
	if (len > 5) {
		data_len = (unsigned char) apdu[4];
		if (data_len > len - 5)
			data_len = len - 5;
		memcpy(reply, apdu + 5, data_len);
	}
	reply[data_len] = (jbyte) 0x90;
	reply[data_len + 1] = 0x00;
	return answer(env, reply, data_len + 2, recv, recv_len);
}
