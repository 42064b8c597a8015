/*
 * Stand-in for the com.cydenex.div accounting service client (not served by any registry): a
 * component as DIV processed it, its origin reference, the id DIV gave it and its results.
 */
package com.cydenex.div.wsclient.stub.response;

public class ProcessedComponent {

    private String idRefOrigen;
    private String idCompMensaje;
    private Result[] results = new Result[0];

    public String getIdRefOrigen() { return idRefOrigen; }
    public void setIdRefOrigen(String idRefOrigen) { this.idRefOrigen = idRefOrigen; }
    public String getIdCompMensaje() { return idCompMensaje; }
    public void setIdCompMensaje(String idCompMensaje) { this.idCompMensaje = idCompMensaje; }
    public Result[] getResults() { return results; }
    public void setResults(Result[] results) { this.results = results; }
}
