package com.cydenex.ocen.operacion.ws.relatorio.CrearAviso;

/**
 * SAP simple type char2: a text of at most 2 characters. A longer value is refused, as the
 * XSD restriction says.
 */
public class Char2 implements java.io.Serializable {

    private java.lang.String char2;

    public java.lang.String getChar2() {
        return char2;
    }

    public void setChar2(java.lang.String param) {
        if (param != null && param.length() > 2) {
            throw new java.lang.RuntimeException("Input values do not follow defined XSD restrictions");
        }
        this.char2 = param;
    }

    public java.lang.String toString() {
        return char2;
    }
}
