/*
 * Stand-in for oracle.sql.BLOB of Oracle's JDBC driver, over H2. empty_lob() is the empty BLOB to
 * insert before writing the content; trim cuts the content; getBinaryOutputStream writes from the first byte on, over
 * what was there, and the content reaches the row when the stream is flushed or closed (see
 * oracleh2.LobLocator: only a BLOB read from a FOR UPDATE query has a row to write to).
 */
package oracle.sql;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Arrays;

import oracleh2.LobLocator;

public class BLOB implements Blob
{
    private byte[] bytes;
    private final LobLocator locator;

    public BLOB(byte[] bytes, LobLocator locator)
    {
        this.bytes = bytes;
        this.locator = locator;
    }

    public static BLOB empty_lob()
    {
        return new BLOB(new byte[0], null);
    }

    public void trim(long length) throws SQLException
    {
        byte[] content = Arrays.copyOf(bytes, (int) Math.min(length, bytes.length));
        if (locator != null) {
            locator.write(content);
        }
        bytes = content;
    }

    public OutputStream getBinaryOutputStream() throws SQLException
    {
        return new ByteArrayOutputStream() {
            public void flush() throws IOException
            {
                byte[] written = toByteArray();
                byte[] content = bytes.length > written.length ? bytes.clone() : written;
                System.arraycopy(written, 0, content, 0, written.length);
                try {
                    if (locator != null) {
                        locator.write(content);
                    }
                } catch (SQLException e) {
                    throw new IOException(e);
                }
                bytes = content;
            }

            public void close() throws IOException
            {
                flush();
            }
        };
    }

    public long length() throws SQLException
    {
        return bytes.length;
    }

    public byte[] getBytes(long pos, int length) throws SQLException
    {
        int from = (int) pos - 1;
        return Arrays.copyOfRange(bytes, from, Math.min(bytes.length, from + length));
    }

    public InputStream getBinaryStream() throws SQLException
    {
        return new ByteArrayInputStream(bytes);
    }

    public InputStream getBinaryStream(long pos, long length) throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public long position(byte[] pattern, long start) throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public long position(Blob pattern, long start) throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public int setBytes(long pos, byte[] bytes) throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public int setBytes(long pos, byte[] bytes, int offset, int len) throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public OutputStream setBinaryStream(long pos) throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public void truncate(long len) throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public void free() throws SQLException
    {
    }
}
