package com.cydenex.ocen.bdi.funexp.helper;

/**
 * Opciones de una operacion sobre un servidor externo de ficheros: el patron de nombre de los
 * ficheros sobre los que actua ('*' cualquier texto, '?' un caracter).
 */
public class CenBdiExternalServersData {

    private String fileNamePattern = null;

    public String getFileNamePattern() {
        return fileNamePattern;
    }

    public void setFileNamePattern(String _fileNamePattern) {
        fileNamePattern = _fileNamePattern;
    }
}
