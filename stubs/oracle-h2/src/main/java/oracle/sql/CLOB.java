/*
 * Stand-in for oracle.sql.CLOB of Oracle's JDBC driver, over H2. empty_lob() is the empty CLOB to
 * insert before writing the content; trim cuts the content; getCharacterOutputStream writes from
 * the first character on, over what was there, and the content reaches the row when the writer is
 * flushed or closed (see oracleh2.LobLocator: only a CLOB read from a FOR UPDATE query has a row
 * to write to).
 */
package oracle.sql;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.Clob;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

import oracleh2.LobLocator;

/**
 * Only length, getSubString, getCharacterStream(), trim and the output writer work here; the other
 * stream, search, set and truncate methods throw SQLFeatureNotSupportedException, where Oracle's
 * driver supports them.
 */
public class CLOB implements Clob
{
    private String text;
    private final LobLocator locator;

    public CLOB(String text, LobLocator locator)
    {
        this.text = text;
        this.locator = locator;
    }

    public static CLOB empty_lob()
    {
        return new CLOB("", null);
    }

    private void store(String content) throws SQLException
    {
        if (locator != null) {
            locator.write(content);
        }
        text = content;
    }

    public void trim(long length) throws SQLException
    {
        store(text.substring(0, (int) Math.min(length, text.length())));
    }

    public Writer getCharacterOutputStream() throws SQLException
    {
        return new StringWriter() {
            public void flush()
            {
                String written = toString();
                try {
                    store(text.length() > written.length() ? written + text.substring(written.length()) : written);
                } catch (SQLException e) {
                    // A failed write leaves flush() as an unchecked IllegalStateException, since
                    // StringWriter.flush declares no IOException; Oracle's writer throws
                    // IOException, as close() here does.
                    throw new IllegalStateException(e);
                }
            }

            public void close() throws IOException
            {
                try {
                    flush();
                } catch (IllegalStateException e) {
                    throw new IOException(e.getCause());
                }
            }
        };
    }

    public long length() throws SQLException
    {
        return text.length();
    }

    public String getSubString(long pos, int length) throws SQLException
    {
        int from = (int) pos - 1;
        return text.substring(from, Math.min(text.length(), from + length));
    }

    public Reader getCharacterStream() throws SQLException
    {
        return new StringReader(text);
    }

    public InputStream getAsciiStream() throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public Reader getCharacterStream(long pos, long length) throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public long position(String searchstr, long start) throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public long position(Clob searchstr, long start) throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public int setString(long pos, String str) throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public int setString(long pos, String str, int offset, int len) throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public OutputStream setAsciiStream(long pos) throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public Writer setCharacterStream(long pos) throws SQLException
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
