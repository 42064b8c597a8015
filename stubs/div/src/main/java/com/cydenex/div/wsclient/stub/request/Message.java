/*
 * Stand-in for the com.cydenex.div accounting service client (not served by any registry): an
 * accounting fact (source, type, description, company, accounting date, flags, user) and the
 * components it carries, each with its origin reference and, when given, its message id.
 */
package com.cydenex.div.wsclient.stub.request;

import java.util.Calendar;

public class Message {

    private String from;
    private String type;
    private String description;
    private String company;
    private Calendar fecCont;
    private boolean correction;
    private boolean completesHecDiv;
    private String usuario;
    private Object[] components = new Object[0];
    private String[] idRefOrigen = new String[0];
    private String[] idCompMensaje = new String[0];

    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getCompany() { return company; }
    public void setCompany(String company) { this.company = company; }
    public Calendar getFecCont() { return fecCont; }
    public void setFecCont(Calendar fecCont) { this.fecCont = fecCont; }
    public boolean isCorrection() { return correction; }
    public void setCorrection(boolean correction) { this.correction = correction; }
    public boolean isCompletesHecDiv() { return completesHecDiv; }
    public void setCompletesHecDiv(boolean completesHecDiv) { this.completesHecDiv = completesHecDiv; }
    public String getUsuario() { return usuario; }
    public void setUsuario(String usuario) { this.usuario = usuario; }

    /**
     * Loads the components to send: component i goes with origin reference i and, where the
     * array is long enough, with message component id i.
     */
    public void loadMessageComponents(Object[] components, String[] idRefOrigen, String[] idCompMensaje) {
        this.components = components;
        this.idRefOrigen = idRefOrigen;
        this.idCompMensaje = idCompMensaje;
    }

    public Object[] getComponents() { return components; }

    public String getIdRefOrigen(int i) { return i < idRefOrigen.length ? idRefOrigen[i] : null; }

    public String getIdCompMensaje(int i) { return i < idCompMensaje.length ? idCompMensaje[i] : null; }
}
