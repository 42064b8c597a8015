package com.cydenex.ocen.operacion.ws.relatorio.TarjetaRoja;

/**
 * SAP simple type char19: a text of at most 19 characters. A longer value is refused, as the
 * XSD restriction says.
 */
public class Char19 implements java.io.Serializable {

    private java.lang.String char19;

    public java.lang.String getChar19() {
        return char19;
    }

    public void setChar19(java.lang.String param) {
        if (param != null && param.length() > 19) {
            throw new java.lang.RuntimeException("Input values do not follow defined XSD restrictions");
        }
        this.char19 = param;
    }

    public java.lang.String toString() {
        return char19;
    }
}
