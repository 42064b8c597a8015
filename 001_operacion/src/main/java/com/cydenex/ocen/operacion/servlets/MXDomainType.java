package com.cydenex.ocen.operacion.servlets;

/**
 * A domain (code list) value of the Maximo work order status web service (SOAP client data type).
 */
public class MXDomainType {
    private String _value;

    public String get_value() {
        return _value;
    }

    public void set_value(String _value) {
        this._value = _value;
    }

    public String toString() {
        return String.valueOf(_value);
    }
}
