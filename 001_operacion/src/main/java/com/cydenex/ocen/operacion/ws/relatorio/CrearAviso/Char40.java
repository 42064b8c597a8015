package com.cydenex.ocen.operacion.ws.relatorio.CrearAviso;

/**
 * SAP simple type char40: a text of at most 40 characters. A longer value is refused, as the
 * XSD restriction says.
 */
public class Char40 implements java.io.Serializable {

    private java.lang.String char40;

    public java.lang.String getChar40() {
        return char40;
    }

    public void setChar40(java.lang.String param) {
        if (param != null && param.length() > 40) {
            throw new java.lang.RuntimeException("Input values do not follow defined XSD restrictions");
        }
        this.char40 = param;
    }

    public java.lang.String toString() {
        return char40;
    }
}
