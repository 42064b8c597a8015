/*
 * Holds the data of one notice to create as plain properties: they are not checked and stay null
 * until set. When the object is passed to CenTibBusPublisher.appendRecord, each non-null property
 * becomes a child element named after its getter. The children follow the case-sensitive
 * alphabetical order of the getter names rather than the field order, so codAnomaliaOCEN is
 * written first and tipoAviso last.
 */
package com.cydenex.ocen.interfaces.tibco.helper;

/**
 * A maintenance notice (AdM) to create in SAP PM, as the interface 28 sends it: SAP system and client, addressee and sender systems, the OCEN anomaly, its coded cause, conditions, description and work type, the functional location, dates, priority, user and work centre.
 */
public class CenTibSapPmCreaAdmData implements java.io.Serializable {

    private String sapSystem;
    private String sapClient;
    private String sistemaDestinatario;
    private String sistemaMittente;
    /**
     * codAnomaliaOCEN is the first child written, because getCodAnomaliaOCEN sorts first among the
     * getters.
     */
    private String codAnomaliaOCEN;
    private String desAnomaliaOCEN;
    /**
     * tipoAviso is the one property here with an IsNull companion getter. appendRecord skips that
     * companion because of its name, so only the value itself is written, and only when it is not
     * null.
     */
    private String tipoAviso;
    private String prioridad;
    /**
     * codGrupoCausa and codCausa, like the other codGrupo fields and their partners, are separate
     * properties. Sorting by getter name puts every codGrupo element together after
     * codExtCentroTrabajo instead of next to its partner code.
     */
    private String codGrupoCausa;
    private String codCausa;
    /**
     * appendRecord escapes &, < and > in every text property, so a value A<B is written as A&lt;B.
     */
    private String textoCausa;
    private String codGrupoCondiciones;
    private String codCondiciones;
    private String codGrupoDesc;
    private String codDesc;
    private String codGrupoTipoOt;
    private String codTipoOt;
    private String desTipoOt;
    private String codSedeTecnica;
    private String sedeTecnicaCons;
    private String parametrosTecnicos;
    /**
     * The three dates hold the Date objects handed to their setters, not copies, so changing such
     * a Date afterwards changes the record. appendRecord writes them as year-month-day, T, then
     * hour:minute:second in the JVM default time zone.
     */
    private java.util.Date fechaIni;
    private java.util.Date fechaFin;
    /**
     * getFecHorVerif sorts before getFechaFin because the comparison is case-sensitive and H
     * precedes h, so fecHorVerif is written ahead of fechaFin, which comes ahead of fechaIni.
     */
    private java.util.Date fecHorVerif;
    private String codUsuarioAct;
    private String detenerMaquina;
    private String efectoSobrePlanta;
    /**
     * The name sort writes the two work centre codes apart: codExtCentroTrabajo comes before the
     * codGrupo elements and codIntCentroTrabajo after them.
     */
    private String codIntCentroTrabajo;
    private String codExtCentroTrabajo;
    private String divisionCentroTrabajo;
    private String intervencionDisponible;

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

    public String getSistemaDestinatario() {
        return sistemaDestinatario;
    }

    public void setSistemaDestinatario(String sistemaDestinatario) {
        this.sistemaDestinatario = sistemaDestinatario;
    }

    public String getSistemaMittente() {
        return sistemaMittente;
    }

    public void setSistemaMittente(String sistemaMittente) {
        this.sistemaMittente = sistemaMittente;
    }

    public String getCodAnomaliaOCEN() {
        return codAnomaliaOCEN;
    }

    public void setCodAnomaliaOCEN(String codAnomaliaOCEN) {
        this.codAnomaliaOCEN = codAnomaliaOCEN;
    }

    public String getDesAnomaliaOCEN() {
        return desAnomaliaOCEN;
    }

    public void setDesAnomaliaOCEN(String desAnomaliaOCEN) {
        this.desAnomaliaOCEN = desAnomaliaOCEN;
    }

    public String getTipoAviso() {
        return tipoAviso;
    }

    /**
     * appendRecord never writes this getter, because it skips every getter whose name ends in
     * IsNull.
     */
    public boolean getTipoAvisoIsNull() {
        return tipoAviso == null;
    }

    public void setTipoAviso(String tipoAviso) {
        this.tipoAviso = tipoAviso;
    }

    public String getPrioridad() {
        return prioridad;
    }

    public void setPrioridad(String prioridad) {
        this.prioridad = prioridad;
    }

    public String getCodGrupoCausa() {
        return codGrupoCausa;
    }

    public void setCodGrupoCausa(String codGrupoCausa) {
        this.codGrupoCausa = codGrupoCausa;
    }

    public String getCodCausa() {
        return codCausa;
    }

    public void setCodCausa(String codCausa) {
        this.codCausa = codCausa;
    }

    public String getTextoCausa() {
        return textoCausa;
    }

    public void setTextoCausa(String textoCausa) {
        this.textoCausa = textoCausa;
    }

    public String getCodGrupoCondiciones() {
        return codGrupoCondiciones;
    }

    public void setCodGrupoCondiciones(String codGrupoCondiciones) {
        this.codGrupoCondiciones = codGrupoCondiciones;
    }

    public String getCodCondiciones() {
        return codCondiciones;
    }

    public void setCodCondiciones(String codCondiciones) {
        this.codCondiciones = codCondiciones;
    }

    public String getCodGrupoDesc() {
        return codGrupoDesc;
    }

    public void setCodGrupoDesc(String codGrupoDesc) {
        this.codGrupoDesc = codGrupoDesc;
    }

    public String getCodDesc() {
        return codDesc;
    }

    public void setCodDesc(String codDesc) {
        this.codDesc = codDesc;
    }

    public String getCodGrupoTipoOt() {
        return codGrupoTipoOt;
    }

    public void setCodGrupoTipoOt(String codGrupoTipoOt) {
        this.codGrupoTipoOt = codGrupoTipoOt;
    }

    public String getCodTipoOt() {
        return codTipoOt;
    }

    public void setCodTipoOt(String codTipoOt) {
        this.codTipoOt = codTipoOt;
    }

    public String getDesTipoOt() {
        return desTipoOt;
    }

    public void setDesTipoOt(String desTipoOt) {
        this.desTipoOt = desTipoOt;
    }

    public String getCodSedeTecnica() {
        return codSedeTecnica;
    }

    public void setCodSedeTecnica(String codSedeTecnica) {
        this.codSedeTecnica = codSedeTecnica;
    }

    public String getSedeTecnicaCons() {
        return sedeTecnicaCons;
    }

    public void setSedeTecnicaCons(String sedeTecnicaCons) {
        this.sedeTecnicaCons = sedeTecnicaCons;
    }

    public String getParametrosTecnicos() {
        return parametrosTecnicos;
    }

    public void setParametrosTecnicos(String parametrosTecnicos) {
        this.parametrosTecnicos = parametrosTecnicos;
    }

    public java.util.Date getFechaIni() {
        return fechaIni;
    }

    public void setFechaIni(java.util.Date fechaIni) {
        this.fechaIni = fechaIni;
    }

    public java.util.Date getFechaFin() {
        return fechaFin;
    }

    public void setFechaFin(java.util.Date fechaFin) {
        this.fechaFin = fechaFin;
    }

    public java.util.Date getFecHorVerif() {
        return fecHorVerif;
    }

    public void setFecHorVerif(java.util.Date fecHorVerif) {
        this.fecHorVerif = fecHorVerif;
    }

    public String getCodUsuarioAct() {
        return codUsuarioAct;
    }

    public void setCodUsuarioAct(String codUsuarioAct) {
        this.codUsuarioAct = codUsuarioAct;
    }

    public String getDetenerMaquina() {
        return detenerMaquina;
    }

    public void setDetenerMaquina(String detenerMaquina) {
        this.detenerMaquina = detenerMaquina;
    }

    public String getEfectoSobrePlanta() {
        return efectoSobrePlanta;
    }

    public void setEfectoSobrePlanta(String efectoSobrePlanta) {
        this.efectoSobrePlanta = efectoSobrePlanta;
    }

    public String getCodIntCentroTrabajo() {
        return codIntCentroTrabajo;
    }

    public void setCodIntCentroTrabajo(String codIntCentroTrabajo) {
        this.codIntCentroTrabajo = codIntCentroTrabajo;
    }

    public String getCodExtCentroTrabajo() {
        return codExtCentroTrabajo;
    }

    public void setCodExtCentroTrabajo(String codExtCentroTrabajo) {
        this.codExtCentroTrabajo = codExtCentroTrabajo;
    }

    public String getDivisionCentroTrabajo() {
        return divisionCentroTrabajo;
    }

    public void setDivisionCentroTrabajo(String divisionCentroTrabajo) {
        this.divisionCentroTrabajo = divisionCentroTrabajo;
    }

    public String getIntervencionDisponible() {
        return intervencionDisponible;
    }

    public void setIntervencionDisponible(String intervencionDisponible) {
        this.intervencionDisponible = intervencionDisponible;
    }
}
