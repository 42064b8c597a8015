package com.cydenex.ocen.operacion.ws.relatorio.CrearAviso;

/**
 * SAP simple type char18: a text of at most 18 characters. A longer value is refused, as the
 * XSD restriction says.
 */
public class Char18 implements java.io.Serializable {

    private java.lang.String char18;

    public java.lang.String getChar18() {
        return char18;
    }

    public void setChar18(java.lang.String param) {
        if (param != null && param.length() > 18) {
            throw new java.lang.RuntimeException("Input values do not follow defined XSD restrictions");
        }
        this.char18 = param;
    }

    public java.lang.String toString() {
        return char18;
    }
}
