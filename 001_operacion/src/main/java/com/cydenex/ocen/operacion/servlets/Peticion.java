package com.cydenex.ocen.operacion.servlets;

/**
 * A request of the file request web service (SOAP client data type): its parameters.
 */
public class Peticion {
    private ParametroPeticion[] parametros;

    public ParametroPeticion[] getParametros() {
        return parametros;
    }

    public void setParametros(ParametroPeticion[] parametros) {
        this.parametros = parametros;
    }
}
