package com.cydenex.ocen.operacion.ws.relatorio.TarjetaRoja;

/**
 * SAP simple type char50: a text of at most 50 characters. A longer value is refused, as the
 * XSD restriction says.
 */
public class Char50 implements java.io.Serializable {

    private java.lang.String char50;

    public java.lang.String getChar50() {
        return char50;
    }

    public void setChar50(java.lang.String param) {
        if (param != null && param.length() > 50) {
            throw new java.lang.RuntimeException("Input values do not follow defined XSD restrictions");
        }
        this.char50 = param;
    }

    public java.lang.String toString() {
        return char50;
    }
}
