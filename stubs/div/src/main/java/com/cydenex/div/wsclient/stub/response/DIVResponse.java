/*
 * Stand-in for the com.cydenex.div accounting service client (not served by any registry): the
 * DIV answer, the accounting fact id (null when DIV took nothing), its code ("OK" or an error
 * code), state, detail text and the processed components.
 */
package com.cydenex.div.wsclient.stub.response;

public class DIVResponse {

    private String idHecDiv;
    private String code;
    private String state;
    private String detail;
    private ProcessedComponent[] components = new ProcessedComponent[0];

    public String getIdHecDiv() { return idHecDiv; }
    public void setIdHecDiv(String idHecDiv) { this.idHecDiv = idHecDiv; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getDetail() { return detail; }
    public void setDetail(String detail) { this.detail = detail; }
    public ProcessedComponent[] getComponents() { return components; }
    public void setComponents(ProcessedComponent[] components) { this.components = components; }
}
