package com.cydenex.ocen.operacion.ws.relatorio.TarjetaRoja;

/**
 * SAP simple type char8: a text of at most 8 characters. A longer value is refused, as the
 * XSD restriction says.
 */
public class Char8 implements java.io.Serializable {

    private java.lang.String char8;

    public java.lang.String getChar8() {
        return char8;
    }

    public void setChar8(java.lang.String param) {
        if (param != null && param.length() > 8) {
            throw new java.lang.RuntimeException("Input values do not follow defined XSD restrictions");
        }
        this.char8 = param;
    }

    public java.lang.String toString() {
        return char8;
    }
}
