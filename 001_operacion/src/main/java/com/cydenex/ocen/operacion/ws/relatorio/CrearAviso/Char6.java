package com.cydenex.ocen.operacion.ws.relatorio.CrearAviso;

/**
 * SAP simple type char6: a text of at most 6 characters. A longer value is refused, as the
 * XSD restriction says.
 */
public class Char6 implements java.io.Serializable {

    private java.lang.String char6;

    public java.lang.String getChar6() {
        return char6;
    }

    public void setChar6(java.lang.String param) {
        if (param != null && param.length() > 6) {
            throw new java.lang.RuntimeException("Input values do not follow defined XSD restrictions");
        }
        this.char6 = param;
    }

    public java.lang.String toString() {
        return char6;
    }
}
