package com.cydenex.ocen.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 *  This object is used for writing
 *  data from a String object to a File.
 */
public final class FileOutputStream_helper {

    private FileOutputStream_helper() {

    }

    /**
     *  Write the string received as param. to
     *  specified file (fileName).
     *
     *  @param  fileName                   Name of file to be written.
     *  @param  s                       String to be written in a file.
     *  @exception  FileNotFoundException  Exception if a file is not found.
     *  @exception  IOException            Error in IO operation.
     */
    public static void writeFile(String fileName, String s)
    throws FileNotFoundException, IOException {

        // -1 marks a null string, which writes nothing. An empty string still creates or truncates
        // the file.
        int LENGTH = (s != null) ? s.length() : -1;

        if (LENGTH > -1 && fileName != null) {

            // Replaces any existing file. Characters are encoded with the platform default
            // charset.
            BufferedWriter out =
            new BufferedWriter(
                    new OutputStreamWriter(
                            new FileOutputStream(new File(fileName))));

            // For an empty string the file is left empty.
            if (LENGTH != 0) {
                out.write(s, 0, LENGTH);
            }

            out.close();
        }
    }
}
