/*
 * Compresses and decompresses bytes in the GZIP format, either from an InputStream into an
 * in-memory ByteArrayOutputStream or from one byte array to another. The byte-array methods wrap
 * their input in a ByteArrayInputStream, delegate to the stream methods, copy the result out with
 * toByteArray and close both streams in a finally block. The stream methods do not close the
 * InputStream they are given, so that stays with the caller.
 */
package com.cydenex.ocen.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Provides utility methods for compressing and uncompressing byte []
 */
public class CenCompressionHelper
{

    public static ByteArrayOutputStream compressGZIP(InputStream in) throws IOException
    {
        //Create the GZIP output stream
        GZIPOutputStream gzipper = null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        gzipper = new GZIPOutputStream(out);

        byte buffer[] = new byte[1024];
        int numBytes  = 1;

        // Transfer bytes from the input stream to the compressed stream.
        while ((numBytes = in.read(buffer)) > 0)
        {
            gzipper.write(buffer, 0, numBytes);
        }
        // finish writes the remaining deflated data and the GZIP trailer; close then also closes
        // out, which for a ByteArrayOutputStream has no effect, so its bytes stay readable after
        // return.
        gzipper.finish();

        //Close resources
        gzipper.close();
        return out;
    }

    public static ByteArrayOutputStream uncompressGZIP(InputStream in) throws IOException
    {
        //Create the GZIP input stream
        GZIPInputStream gunzipper = null;
        // The constructor reads the GZIP header at once, so input that is not GZIP data fails here
        // with an IOException before any byte is copied.
        gunzipper = new GZIPInputStream(in);
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        byte buffer[] = new byte[1024];
        int numBytes  = 1;

        // Transfer bytes from the compressed stream to the output stream.
        while ((numBytes = gunzipper.read(buffer)) > 0)
        {
            out.write(buffer, 0, numBytes);
        }

        return out;
    }

    public static byte[] compressGZIP(byte[] inBytes) throws IOException
    {
        ByteArrayInputStream in = new ByteArrayInputStream(inBytes);
        ByteArrayOutputStream out = null;
        byte[] outBytes = null;

        try
        {
            out = compressGZIP(in);
            outBytes = out.toByteArray();
        }
        finally
        {
            in.close();
            if (out != null)
                out.close();

        }

        return outBytes;
    }

    public static byte[] uncompressGZIP(byte[] inBytes) throws IOException
    {
        ByteArrayInputStream in = new ByteArrayInputStream(inBytes);
        ByteArrayOutputStream out = null;
        byte[] outBytes = null;

        try
        {
            out = uncompressGZIP(in);
            outBytes = out.toByteArray();
        }
        finally
        {
            in.close();
            if (out != null)
                out.close();
        }

        return outBytes;
    }

}
