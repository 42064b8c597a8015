package com.cydenex.ocen.bdi.funexp.helper;

/**
 * Configuracion BDI de un usuario en un modulo (CENBDT_CONFIG_USU_BDI): el elemento del arbol
 * desde el que trabaja y si trabaja a nivel de empresa.
 */
public class CenBdiSearchUserInfoData {

    private long idSecuencialElementos = 0;
    private String flagEmpresa = null;

    public long getIdSecuencialElementos() {
        return idSecuencialElementos;
    }

    public void setIdSecuencialElementos(long _idSecuencialElementos) {
        idSecuencialElementos = _idSecuencialElementos;
    }

    public String getFlagEmpresa() {
        return flagEmpresa;
    }

    public void setFlagEmpresa(String _flagEmpresa) {
        flagEmpresa = _flagEmpresa;
    }
}
