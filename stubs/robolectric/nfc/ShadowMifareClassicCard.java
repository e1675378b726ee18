/*
 * Stand-in for a MIFARE Classic card held to the reader, as a Robolectric shadow of MifareClassic
 * (registered in robolectric.properties). Robolectric has an NFC adapter but no card; this shadow
 * holds one card's key A and blocks, the run's input: authentication compares the key, readBlock
 * answers the stored block of the authenticated sector, and a failed read throws IOException as a
 * real reader does.
 */
package nfc;

import android.nfc.Tag;
import android.nfc.tech.MifareClassic;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowBasicTagTechnology;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@Implements(MifareClassic.class)
public class ShadowMifareClassicCard extends ShadowBasicTagTechnology {

    private static byte[] keyA;
    private static final Map<Integer, byte[]> blocks = new HashMap<>();

    private boolean connected;
    private int authenticatedSector = -1;

    /** Puts a card with this key A and these blocks (index, 16 bytes) in the reader's field. */
    public static void hold(byte[] cardKeyA, Map<Integer, byte[]> cardBlocks) {
        keyA = cardKeyA.clone();
        blocks.clear();
        blocks.putAll(cardBlocks);
    }

    @Resetter
    public static void reset() {
        keyA = null;
        blocks.clear();
    }

    @Implementation
    protected void __constructor__(Tag tag) {
    }

    @Override
    @Implementation
    protected void connect() throws IOException {
        if (keyA == null) {
            throw new IOException("No card in the field");
        }
        connected = true;
    }

    @Implementation
    protected boolean authenticateSectorWithKeyA(int sectorIndex, byte[] key) throws IOException {
        checkConnected();
        authenticatedSector = Arrays.equals(key, keyA) ? sectorIndex : -1;
        return authenticatedSector >= 0;
    }

    @Implementation
    protected byte[] readBlock(int blockIndex) throws IOException {
        checkConnected();
        byte[] block = blocks.get(blockIndex);
        if (blockIndex / 4 != authenticatedSector || block == null) {
            throw new IOException("Transceive failed");
        }
        return block.clone();
    }

    @Override
    @Implementation
    protected void close() {
        connected = false;
        authenticatedSector = -1;
    }

    private void checkConnected() throws IOException {
        if (!connected) {
            throw new IOException("Not connected");
        }
    }
}
