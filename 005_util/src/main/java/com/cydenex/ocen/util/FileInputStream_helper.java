package com.cydenex.ocen.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 *  This object is used for reading 
 *  the content of a text file.
 */
public final class FileInputStream_helper {

    private FileInputStream_helper() {

    }

    /**
     *  Return an implementation of StringBuffer object that contains
     *  the content of the file, each line followed by the line separator.
     *
     *  @param  nameFile                Name of file to read.
     *  @return                         Read data in a StringBuffer object, or null if nameFile is null or empty.
     *  @exception  FileNotFoundException  Exception if a file is not found.
     *  @exception  IOException            Error in IO operation.
     */
    public static StringBuffer readFile(String nameFile)
    throws FileNotFoundException, IOException {

        StringBuffer output = null;

        // A null or empty name returns null without touching the file system.
        if (nameFile != null && nameFile.length() > 0) {

            // No charset is given, so bytes are decoded with the platform default.
            BufferedReader in =
            new BufferedReader(
                    new InputStreamReader(
                            new FileInputStream(new File(nameFile))));

            String line = new String();
            output = new StringBuffer(Constant._INITIAL_BUFFER_CAPACITY);

            // readLine strips \n, \r or \r\n. Every line, the last included, gets the platform
            // separator, so line endings are normalised and the result always ends with one.
            while ((line = in.readLine()) != null) {
                output.append(line + Constant._LINE_SEPARATOR);
            }

            in.close();
        }

        return output;
    }

    private static class Constant {
        public static final String _LINE_SEPARATOR = System.getProperty(
        "line.separator");
        /**
         * Initial capacity only; the buffer grows as needed.
         */
        public static final int _INITIAL_BUFFER_CAPACITY = 1000;
    }

}
