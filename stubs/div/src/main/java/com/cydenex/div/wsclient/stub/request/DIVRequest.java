/*
 * Stand-in for the com.cydenex.div accounting service client (not served by any registry): a
 * request to the DIV service, a user and the message it sends.
 */
package com.cydenex.div.wsclient.stub.request;

public class DIVRequest {

    private User user;
    private Message message;

    public User getUser() { return user; }
    public void setUser(User user) { this.user = user; }
    public Message getMessage() { return message; }
    public void setMessage(Message message) { this.message = message; }
}
