package com.cydenex.ocen.operacion.servlets;

/**
 * An answer of the file request web service (SOAP client data type): its parameters.
 */
public class RespuestaPeticion {
    private ParametroPeticion[] parametros;

    public ParametroPeticion[] getParametros() {
        return parametros;
    }

    public void setParametros(ParametroPeticion[] parametros) {
        this.parametros = parametros;
    }
}
