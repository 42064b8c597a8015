/*
 * Stand-in for the com.cydenex.div accounting service client (not served by any registry): the
 * login and password a DIV request is sent with.
 */
package com.cydenex.div.wsclient.stub.request;

public class User {

    private String login;
    private String password;

    public String getLogin() { return login; }
    public void setLogin(String login) { this.login = login; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
}
