package com.cydenex.ocen.operacion.servlets;

/**
 * A name/value parameter of a request or answer of the file request web service (SOAP client data type).
 */
public class ParametroPeticion {
    private String nombre;
    private String valor;

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }
}
