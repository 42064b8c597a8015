package com.cydenex.ocen.operacion.ws.relatorio.CrearAviso;

/**
 * SAP simple type char3: a text of at most 3 characters. A longer value is refused, as the
 * XSD restriction says.
 */
public class Char3 implements java.io.Serializable {

    private java.lang.String char3;

    public java.lang.String getChar3() {
        return char3;
    }

    public void setChar3(java.lang.String param) {
        if (param != null && param.length() > 3) {
            throw new java.lang.RuntimeException("Input values do not follow defined XSD restrictions");
        }
        this.char3 = param;
    }

    public java.lang.String toString() {
        return char3;
    }
}
