package com.cydenex.ocen.operacion.ws.relatorio.CrearAviso;

/**
 * SAP simple type longchar256: a text of at most 256 characters. A longer value is refused, as the
 * XSD restriction says.
 */
public class Longchar256 implements java.io.Serializable {

    private java.lang.String longchar256;

    public java.lang.String getLongchar256() {
        return longchar256;
    }

    public void setLongchar256(java.lang.String param) {
        if (param != null && param.length() > 256) {
            throw new java.lang.RuntimeException("Input values do not follow defined XSD restrictions");
        }
        this.longchar256 = param;
    }

    public java.lang.String toString() {
        return longchar256;
    }
}
