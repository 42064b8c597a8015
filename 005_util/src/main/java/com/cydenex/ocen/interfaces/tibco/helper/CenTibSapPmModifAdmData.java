/*
 * Holds the fields of one notice change as plain properties: they are not checked and stay null
 * until set. When handed to CenTibBusPublisher.appendRecord, each non-null property becomes a
 * child element, in this order: codAnomaliaOCEN, codAnomaliaSAP, fechaCierre, idMsg, idocNumber,
 * sapClient, sapSorgente, sapSystem. idMsg comes before idocNumber because the case-sensitive sort
 * puts M before o.
 */
package com.cydenex.ocen.interfaces.tibco.helper;

/**
 * A change of a maintenance notice (AdM) that SAP PM sends: the IDoc and message ids, the source SAP, system and client, the OCEN and SAP anomaly codes and the closing date.
 */
public class CenTibSapPmModifAdmData implements java.io.Serializable {

    private String idocNumber;
    private String idMsg;
    private String sapSorgente;
    private String sapSystem;
    private String sapClient;
    private String codAnomaliaOCEN;
    private String codAnomaliaSAP;
    /**
     * fechaCierre holds the Date given to its setter, not a copy. appendRecord writes it to the
     * second, in the JVM default time zone.
     */
    private java.util.Date fechaCierre;

    public String getIdocNumber() {
        return idocNumber;
    }

    public void setIdocNumber(String idocNumber) {
        this.idocNumber = idocNumber;
    }

    public String getIdMsg() {
        return idMsg;
    }

    public void setIdMsg(String idMsg) {
        this.idMsg = idMsg;
    }

    public String getSapSorgente() {
        return sapSorgente;
    }

    public void setSapSorgente(String sapSorgente) {
        this.sapSorgente = sapSorgente;
    }

    public String getSapSystem() {
        return sapSystem;
    }

    public void setSapSystem(String sapSystem) {
        this.sapSystem = sapSystem;
    }

    public String getSapClient() {
        return sapClient;
    }

    public void setSapClient(String sapClient) {
        this.sapClient = sapClient;
    }

    public String getCodAnomaliaOCEN() {
        return codAnomaliaOCEN;
    }

    public void setCodAnomaliaOCEN(String codAnomaliaOCEN) {
        this.codAnomaliaOCEN = codAnomaliaOCEN;
    }

    public String getCodAnomaliaSAP() {
        return codAnomaliaSAP;
    }

    public void setCodAnomaliaSAP(String codAnomaliaSAP) {
        this.codAnomaliaSAP = codAnomaliaSAP;
    }

    public java.util.Date getFechaCierre() {
        return fechaCierre;
    }

    public void setFechaCierre(java.util.Date fechaCierre) {
        this.fechaCierre = fechaCierre;
    }
}
