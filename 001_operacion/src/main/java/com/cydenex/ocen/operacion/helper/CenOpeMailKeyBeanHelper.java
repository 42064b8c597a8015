/*
 * A plain mutable bean for one parsed sheet row. Each setter stores the value as given and each
 * getter returns it, with no checks or conversions, so every field stays null until it is set.
 */
package com.cydenex.ocen.operacion.helper;

/**
 * One row of the mail key load sheet: installation, mail address, key and pre-assignment.
 */
public class CenOpeMailKeyBeanHelper {
    private String row;
    /**
     * Long rather than long, so a row without an installation keeps null instead of turning into
     * zero.
     */
    private Long idInstalacion;
    private String mail;
    private String key;
    private String preasig;

    public String getRow() {
        return row;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public Long getIdInstalacion() {
        return idInstalacion;
    }

    public void setIdInstalacion(Long idInstalacion) {
        this.idInstalacion = idInstalacion;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPreasig() {
        return preasig;
    }

    public void setPreasig(String preasig) {
        this.preasig = preasig;
    }
}
