package com.cydenex.ocen.operacion.ws.relatorio.CrearAviso;

/**
 * SAP simple type char16: a text of at most 16 characters. A longer value is refused, as the
 * XSD restriction says.
 */
public class Char16 implements java.io.Serializable {

    private java.lang.String char16;

    public java.lang.String getChar16() {
        return char16;
    }

    public void setChar16(java.lang.String param) {
        if (param != null && param.length() > 16) {
            throw new java.lang.RuntimeException("Input values do not follow defined XSD restrictions");
        }
        this.char16 = param;
    }

    public java.lang.String toString() {
        return char16;
    }
}
