package com.cydenex.ocen.operacion.persistence;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Date;

/**
 * Accepts the answer files of the unavailability interface with the extension given (OK or
 * NOOK) that were written at or after the date given.
 */
public class CenOpeInGeIndispRetFileFilter implements FilenameFilter {

    private final String extension;
    private final Date fecha;

    /**
     * @param extension extension of the files, without the dot
     * @param fecha files older than this date are left out
     */
    public CenOpeInGeIndispRetFileFilter(String extension, Date fecha) {
        this.extension = "." + extension;
        this.fecha = fecha;
    }

    public boolean accept(File dir, String name) {
        return name.endsWith(extension) && new File(dir, name).lastModified() >= fecha.getTime();
    }
}
