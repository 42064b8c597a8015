package com.cydenex.ocen.operacion.ws.relatorio.CrearAviso;

/**
 * SAP simple type char4: a text of at most 4 characters. A longer value is refused, as the
 * XSD restriction says.
 */
public class Char4 implements java.io.Serializable {

    private java.lang.String char4;

    public java.lang.String getChar4() {
        return char4;
    }

    public void setChar4(java.lang.String param) {
        if (param != null && param.length() > 4) {
            throw new java.lang.RuntimeException("Input values do not follow defined XSD restrictions");
        }
        this.char4 = param;
    }

    public java.lang.String toString() {
        return char4;
    }
}
