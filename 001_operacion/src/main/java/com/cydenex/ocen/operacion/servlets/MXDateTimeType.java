package com.cydenex.ocen.operacion.servlets;

/**
 * A date and time value of the Maximo work order status web service (SOAP client data type).
 */
public class MXDateTimeType {
    private java.util.Calendar _value;

    public java.util.Calendar get_value() {
        return _value;
    }

    public void set_value(java.util.Calendar _value) {
        this._value = _value;
    }

    public String toString() {
        return (_value == null) ? "null" : String.valueOf(_value.getTime());
    }
}
