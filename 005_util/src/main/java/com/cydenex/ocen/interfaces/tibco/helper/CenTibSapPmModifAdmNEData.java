/*
 * Holds one answer as plain properties: they are not checked and stay null until set. appendRecord
 * writes the non-null ones in this order: codAnomaliaSAP, codExito, desExito, destSystem,
 * fecHorAct, idocNumber, sapClient, sapSystem. desExito sorts before destSystem because the
 * case-sensitive sort puts E before t.
 */
package com.cydenex.ocen.interfaces.tibco.helper;

/**
 * The answer to a change of a maintenance notice: the IDoc number, the addressee system, SAP system and client, the SAP anomaly code, the update time and the success code and text.
 */
public class CenTibSapPmModifAdmNEData implements java.io.Serializable {

    private String idocNumber;
    private String destSystem;
    private String sapSystem;
    private String sapClient;
    private String codAnomaliaSAP;
    /**
     * fecHorAct holds the Date handed to its setter, not a copy, so later changes to that Date
     * show up in the record.
     */
    private java.util.Date fecHorAct;
    private String codExito;
    private String desExito;

    public String getIdocNumber() {
        return idocNumber;
    }

    public void setIdocNumber(String idocNumber) {
        this.idocNumber = idocNumber;
    }

    public String getDestSystem() {
        return destSystem;
    }

    public void setDestSystem(String destSystem) {
        this.destSystem = destSystem;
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

    public String getCodAnomaliaSAP() {
        return codAnomaliaSAP;
    }

    public void setCodAnomaliaSAP(String codAnomaliaSAP) {
        this.codAnomaliaSAP = codAnomaliaSAP;
    }

    public java.util.Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * appendRecord skips this boolean getter because its name ends in IsNull, so no
     * fecHorActIsNull element is ever written. A null fecHorAct simply leaves out the fecHorAct
     * element.
     */
    public boolean getFecHorActIsNull() {
        return fecHorAct == null;
    }

    public void setFecHorAct(java.util.Date fecHorAct) {
        this.fecHorAct = fecHorAct;
    }

    public String getCodExito() {
        return codExito;
    }

    public void setCodExito(String codExito) {
        this.codExito = codExito;
    }

    public String getDesExito() {
        return desExito;
    }

    public void setDesExito(String desExito) {
        this.desExito = desExito;
    }
}
