package com.cydenex.ocen.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.junit.Test;

public class UncompressInputStreamTest {

    /**
     * squares.log.Z holds the lines "i;i*i" for i below 600, compressed with at most 10 bits per
     * code, so the stream widens its codes and clears its table several times.
     */
    @Test
    public void decompressesAcrossCodeWidthChangesAndClears() throws Exception {
        StringBuilder expected = new StringBuilder();
        for (int i = 0; i < 600; i++) {
            expected.append(i).append(';').append(i * i).append('\n');
        }
        InputStream in = new UncompressInputStream(getClass().getResourceAsStream("squares.log.Z"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[100];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        assertEquals(expected.toString(), out.toString("US-ASCII"));
    }
}
