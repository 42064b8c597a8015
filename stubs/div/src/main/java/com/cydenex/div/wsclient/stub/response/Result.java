/*
 * Stand-in for the com.cydenex.div accounting service client (not served by any registry): one
 * result (an error message when there is one) of a processed component.
 */
package com.cydenex.div.wsclient.stub.response;

public class Result {

    private String message;

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
