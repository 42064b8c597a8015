package com.cydenex.ocen.operacion.ws.relatorio.CrearAviso;

/**
 * SAP simple type char30: a text of at most 30 characters. A longer value is refused, as the
 * XSD restriction says.
 */
public class Char30 implements java.io.Serializable {

    private java.lang.String char30;

    public java.lang.String getChar30() {
        return char30;
    }

    public void setChar30(java.lang.String param) {
        if (param != null && param.length() > 30) {
            throw new java.lang.RuntimeException("Input values do not follow defined XSD restrictions");
        }
        this.char30 = param;
    }

    public java.lang.String toString() {
        return char30;
    }
}
