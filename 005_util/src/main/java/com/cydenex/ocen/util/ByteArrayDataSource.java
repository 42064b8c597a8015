package com.cydenex.ocen.util;

import isf.util.log.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import javax.activation.DataSource;

/**
 * Mail attachment held in memory: a DataSource over a copy of the given bytes, with the given
 * MIME type.
 */
public class ByteArrayDataSource implements DataSource {

	private final byte[] data;
	private final String type;

	public ByteArrayDataSource(byte[] data, String type) {
		this.data = data;
		this.type = type;
	}

	/**
	 * Reads the stream to its end; the stream is not closed. A read error ends the copy, so the
	 * attachment holds the bytes read until then.
	 */
	public ByteArrayDataSource(InputStream is, String type) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		try {
			int n;
			while ((n = is.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
		} catch (IOException e) {
			Log.getInstance().error("ByteArrayDataSource: " + e.toString());
		}
		this.data = out.toByteArray();
		this.type = type;
	}

	/**
	 * The text is stored as ISO-8859-1 bytes.
	 */
	public ByteArrayDataSource(String data, String type) {
		this(data.getBytes(StandardCharsets.ISO_8859_1), type);
	}

	public InputStream getInputStream() {
		return new ByteArrayInputStream(data);
	}

	public OutputStream getOutputStream() throws IOException {
		throw new IOException("ByteArrayDataSource is read-only");
	}

	public String getContentType() {
		return type;
	}

	public String getName() {
		return "ByteArrayDataSource";
	}
}
