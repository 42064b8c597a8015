package com.cydenex.ocen.operacion.servlets;

/**
 * Parameters of the updateMXWO operation of the Maximo work order status web service (SOAP client data type): the work orders to update.
 */
public class UpdateMXWOType {
    private MXWO_WORKORDERType[] MXWOSet;

    public MXWO_WORKORDERType[] getMXWOSet() {
        return MXWOSet;
    }

    public void setMXWOSet(MXWO_WORKORDERType[] MXWOSet) {
        this.MXWOSet = MXWOSet;
    }
}
