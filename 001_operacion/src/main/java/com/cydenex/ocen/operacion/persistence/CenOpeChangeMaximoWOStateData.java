package com.cydenex.ocen.operacion.persistence;

/**
 * Outcome of a work order status change sent to Maximo: whether it went through and the
 * message to show (the confirmation or the fault text).
 */
public class CenOpeChangeMaximoWOStateData {
    private boolean ok;
    private String message;

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
