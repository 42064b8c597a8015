package com.cydenex.ocen.operacion.ws.relatorio.TarjetaRoja;

/**
 * SAP simple type char12: a text of at most 12 characters. A longer value is refused, as the
 * XSD restriction says.
 */
public class Char12 implements java.io.Serializable {

    private java.lang.String char12;

    public java.lang.String getChar12() {
        return char12;
    }

    public void setChar12(java.lang.String param) {
        if (param != null && param.length() > 12) {
            throw new java.lang.RuntimeException("Input values do not follow defined XSD restrictions");
        }
        this.char12 = param;
    }

    public java.lang.String toString() {
        return char12;
    }
}
