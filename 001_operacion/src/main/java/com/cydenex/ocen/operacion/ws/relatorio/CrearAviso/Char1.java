package com.cydenex.ocen.operacion.ws.relatorio.CrearAviso;

/**
 * SAP simple type char1: a text of at most 1 characters. A longer value is refused, as the
 * XSD restriction says.
 */
public class Char1 implements java.io.Serializable {

    private java.lang.String char1;

    public java.lang.String getChar1() {
        return char1;
    }

    public void setChar1(java.lang.String param) {
        if (param != null && param.length() > 1) {
            throw new java.lang.RuntimeException("Input values do not follow defined XSD restrictions");
        }
        this.char1 = param;
    }

    public java.lang.String toString() {
        return char1;
    }
}
