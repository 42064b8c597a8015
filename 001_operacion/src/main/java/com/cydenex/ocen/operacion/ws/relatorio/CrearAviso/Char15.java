package com.cydenex.ocen.operacion.ws.relatorio.CrearAviso;

/**
 * SAP simple type char15: a text of at most 15 characters. A longer value is refused, as the
 * XSD restriction says.
 */
public class Char15 implements java.io.Serializable {

    private java.lang.String char15;

    public java.lang.String getChar15() {
        return char15;
    }

    public void setChar15(java.lang.String param) {
        if (param != null && param.length() > 15) {
            throw new java.lang.RuntimeException("Input values do not follow defined XSD restrictions");
        }
        this.char15 = param;
    }

    public java.lang.String toString() {
        return char15;
    }
}
