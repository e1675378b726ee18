/*
 * Calls the static PSAMhelperV2 API directly. With a card opened, ResetCard and CardApdu must
 * return exactly the expected arrays, and each call returns 0. With no card, CheckCard gives -1,
 * CardApdu gives null, and ResetCard gives a 512-byte array of zeros.
 */
package com.ixrorex.psam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class PSAMhelperV2Test {

    /**
     * The same command is sent in both tests, with its own length passed as the byte count.
     */
    private static final byte[] SELECT = {0x00, (byte) 0xA4, 0x04, 0x00, 0x02, 0x3F, 0x01, 0x00};

    @Test
    public void cardAnswersWithoutTheFrameBytes() {
        long fd = PSAMhelperV2.Open();
        assertEquals(0, PSAMhelperV2.OpenCard(fd, 1));
        assertEquals(0, PSAMhelperV2.CheckCard(fd));

        assertArrayEquals(new byte[] {0x3B, 0x68, 0x00, 0x00, 'P', 'S', 'A', 'M', 1, 3}, PSAMhelperV2.ResetCard(fd, 1, 3));
        assertArrayEquals(new byte[] {0x3F, 0x01, (byte) 0x90, 0x00}, PSAMhelperV2.CardApdu(fd, SELECT, SELECT.length));

        assertEquals(0, PSAMhelperV2.CloseCard(fd));
        assertEquals(0, PSAMhelperV2.Close(fd));
    }

    @Test
    public void withNoCardApduGivesNullAndResetTheRawBuffer() {
        long fd = PSAMhelperV2.Open();
        assertEquals(-1, PSAMhelperV2.CheckCard(fd));

        assertNull(PSAMhelperV2.CardApdu(fd, SELECT, SELECT.length));
        assertArrayEquals(new byte[512], PSAMhelperV2.ResetCard(fd, 1, 3));
        PSAMhelperV2.Close(fd);
    }
}
