package com.cydenex.ocen.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Descomprime un fichero en formato .Z de la orden Unix compress (LZW adaptativo).
 * <p>
 * Cabecera: 0x1f 0x9d y un byte con el numero maximo de bits por codigo (bits 0-4) y el modo
 * bloque (bit 7, el codigo 256 vacia la tabla). Los codigos empiezan con 9 bits, en orden de bit
 * menos significativo primero, y van en grupos de 8; al crecer el tamaño de codigo o al vaciar la
 * tabla se descarta el resto del grupo.
 */
public class UncompressInputStream extends FilterInputStream {

	private static final int CLEAR = 256;
	private static final int INIT_BITS = 9;

	private final int maxBits;
	private final boolean blockMode;
	private final int[] prefix;
	private final byte[] suffix;
	/** Decoded string of the last code, stored at its end: stack[stackPos..] is still unread. */
	private final byte[] stack;
	private int stackPos;

	private int nBits = INIT_BITS;
	private int maxCode = (1 << INIT_BITS) - 1;
	private int freeEnt;
	private int oldCode = -1;
	private int finChar;

	private int bitBuffer;
	private int bitCount;
	private int codesInGroup;

	public UncompressInputStream(InputStream in) throws IOException {
		super(in);
		if (in.read() != 0x1f || in.read() != 0x9d) {
			throw new IOException("Not in .Z format");
		}
		int flags = in.read();
		maxBits = flags & 0x1f;
		blockMode = (flags & 0x80) != 0;
		if (flags < 0 || maxBits < INIT_BITS || maxBits > 16) {
			throw new IOException("Unsupported .Z header");
		}
		prefix = new int[1 << maxBits];
		suffix = new byte[1 << maxBits];
		stack = new byte[1 << maxBits];
		for (int i = 0; i < 256; i++) {
			suffix[i] = (byte) i;
		}
		freeEnt = blockMode ? CLEAR + 1 : CLEAR;
		stackPos = stack.length;
	}

	public int read() throws IOException {
		byte[] one = new byte[1];
		return (read(one, 0, 1) == -1) ? -1 : (one[0] & 0xff);
	}

	public int read(byte[] b, int off, int len) throws IOException {
		int n = 0;
		while (n < len && (stackPos < stack.length || decodeNext())) {
			int chunk = Math.min(len - n, stack.length - stackPos);
			System.arraycopy(stack, stackPos, b, off + n, chunk);
			stackPos += chunk;
			n += chunk;
		}
		return (n == 0 && len > 0) ? -1 : n;
	}

	public long skip(long n) throws IOException {
		long skipped = 0;
		while (skipped < n && read() != -1) {
			skipped++;
		}
		return skipped;
	}

	public int available() {
		return stack.length - stackPos;
	}

	public boolean markSupported() {
		return false;
	}

	/**
	 * Reads codes until one yields bytes; false at the end of the input.
	 */
	private boolean decodeNext() throws IOException {
		while (true) {
			if (freeEnt > maxCode && nBits < maxBits) {
				skipRestOfGroup();
				nBits++;
				maxCode = (1 << nBits) - 1;
			}
			int code = readCode();
			if (code < 0) {
				return false;
			}
			if (code == CLEAR && blockMode) {
				skipRestOfGroup();
				nBits = INIT_BITS;
				maxCode = (1 << INIT_BITS) - 1;
				freeEnt = CLEAR + 1;
				oldCode = -1;
				continue;
			}
			int sp = stack.length;
			if (oldCode == -1) {
				if (code >= 256) {
					throw new IOException("Corrupt .Z input");
				}
				finChar = code;
				oldCode = code;
				stack[--sp] = (byte) code;
				stackPos = sp;
				return true;
			}
			int inCode = code;
			if (code >= freeEnt) {
				// The code being defined right now: the previous string plus its own first byte.
				if (code > freeEnt) {
					throw new IOException("Corrupt .Z input");
				}
				stack[--sp] = (byte) finChar;
				code = oldCode;
			}
			while (code >= 256) {
				stack[--sp] = suffix[code];
				code = prefix[code];
			}
			finChar = code;
			stack[--sp] = (byte) code;
			if (freeEnt < (1 << maxBits)) {
				prefix[freeEnt] = oldCode;
				suffix[freeEnt] = (byte) finChar;
				freeEnt++;
			}
			oldCode = inCode;
			stackPos = sp;
			return true;
		}
	}

	/**
	 * Next code of nBits bits; -1 when fewer bits are left (end padding).
	 */
	private int readCode() throws IOException {
		while (bitCount < nBits) {
			int b = in.read();
			if (b < 0) {
				return -1;
			}
			bitBuffer |= b << bitCount;
			bitCount += 8;
		}
		int code = bitBuffer & ((1 << nBits) - 1);
		bitBuffer >>>= nBits;
		bitCount -= nBits;
		codesInGroup = (codesInGroup + 1) % 8;
		return code;
	}

	private void skipRestOfGroup() throws IOException {
		while (codesInGroup != 0 && readCode() >= 0) {
			// padding codes
		}
	}
}
