/*
 * Carries the notice to create as thirty independent string properties. Through the static
 * TypeDesc it tells Apache Axis to write each property as an unqualified, optional xsd:string
 * child of the SapPmCreaAdm type. A caller fills the fields with the setters and places the bean
 * in ZPMI200_Notification. Axis then reads the fields back through the getters, in the order the
 * static block lists them. No setter checks, trims or converts anything, so codes, dates and the
 * priority reach SAP exactly as given, and a field left null is left out of the message.
 */
package com.cydenex.ocen.operacion.ws.create_adm.alperia;

/**
 * The maintenance notice (AdM) to create in SAP PM: the SAP system and client, the OCEN anomaly and its coded causes, conditions, description and work type, the functional location, dates, priority and work centre.
 */
public class ZPMI200_NotificationSapPmCreaAdm implements java.io.Serializable {
    /**
     * All thirty fields start as null, and the static block below declares one element per field
     * in this same order, so the declaration order and the XML order match.
     */
    private java.lang.String sapSystem;
    private java.lang.String sapClient;
    /**
     * codAnomaliaOCEN is also declared, under the same element name, in the response class.
     */
    private java.lang.String codAnomaliaOCEN;
    private java.lang.String sistemaMittente;
    /**
     * sistemaMittente and sistemaDestinatario are two separate strings, and nothing ties their
     * values to sapSystem or sapClient.
     */
    private java.lang.String sistemaDestinatario;
    private java.lang.String tipoAviso;
    private java.lang.String desAnomaliaOCEN;
    /**
     * codSedeTecnica and sedeTecnicaCons are independent strings, and neither is derived from the
     * other.
     */
    private java.lang.String codSedeTecnica;
    private java.lang.String sedeTecnicaCons;
    /**
     * Any text is passed on, because no range or ordering of priorities is enforced here.
     */
    private java.lang.String prioridad;
    /**
     * fechaIni, fechaFin and fecHorVerif are plain strings mapped to xsd:string. This class does
     * no date parsing or time zone handling, and it does not check that fechaIni comes before
     * fechaFin, so the caller must supply text in whatever format the receiver expects.
     */
    private java.lang.String fechaIni;
    private java.lang.String fechaFin;
    private java.lang.String fecHorVerif;
    private java.lang.String codUsuarioAct;
    /**
     * From here the coded values come as a group field followed by a code field: causes,
     * conditions, description and work type. Each half of a pair is stored and sent separately,
     * and nothing here keeps the two consistent.
     */
    private java.lang.String codGrupoCausa;
    private java.lang.String codCausa;
    private java.lang.String codGrupoCondiciones;
    private java.lang.String codCondiciones;
    private java.lang.String codGrupoDesc;
    private java.lang.String codDesc;
    private java.lang.String codGrupoTipoOt;
    private java.lang.String codTipoOt;
    /**
     * This description is sent beside codGrupoTipoOt and codTipoOt but is not derived from them.
     */
    private java.lang.String desTipoOt;
    private java.lang.String parametrosTecnicos;
    /**
     * detenerMaquina and intervencionDisponible are strings rather than booleans, so any text is
     * accepted and passed on.
     */
    private java.lang.String detenerMaquina;
    private java.lang.String efectoSobrePlanta;
    /**
     * codIntCentroTrabajo, codExtCentroTrabajo and divisionCentroTrabajo are three independent
     * strings, with no link kept between them.
     */
    private java.lang.String codIntCentroTrabajo;
    private java.lang.String codExtCentroTrabajo;
    private java.lang.String divisionCentroTrabajo;
    private java.lang.String intervencionDisponible;

    /**
     * Leaves every field null, so a bean sent without any setter calls yields a SapPmCreaAdm
     * element with no child elements.
     */
    public ZPMI200_NotificationSapPmCreaAdm() {
    }

    /**
     * Getters return the stored String itself, and because String is immutable a caller cannot
     * change the bean through the returned value.
     */
    public java.lang.String getSapSystem() {
        return sapSystem;
    }

    /**
     * Setters store the argument as given. A null value leaves the element out of the message,
     * while an empty string is still written as an element with no text.
     */
    public void setSapSystem(java.lang.String sapSystem) {
        this.sapSystem = sapSystem;
    }

    public java.lang.String getSapClient() {
        return sapClient;
    }

    public void setSapClient(java.lang.String sapClient) {
        this.sapClient = sapClient;
    }

    public java.lang.String getCodAnomaliaOCEN() {
        return codAnomaliaOCEN;
    }

    /**
     * The same code reaches SAP unchanged, since no setter trims or normalises.
     */
    public void setCodAnomaliaOCEN(java.lang.String codAnomaliaOCEN) {
        this.codAnomaliaOCEN = codAnomaliaOCEN;
    }

    public java.lang.String getSistemaMittente() {
        return sistemaMittente;
    }

    public void setSistemaMittente(java.lang.String sistemaMittente) {
        this.sistemaMittente = sistemaMittente;
    }

    public java.lang.String getSistemaDestinatario() {
        return sistemaDestinatario;
    }

    public void setSistemaDestinatario(java.lang.String sistemaDestinatario) {
        this.sistemaDestinatario = sistemaDestinatario;
    }

    public java.lang.String getTipoAviso() {
        return tipoAviso;
    }

    public void setTipoAviso(java.lang.String tipoAviso) {
        this.tipoAviso = tipoAviso;
    }

    public java.lang.String getDesAnomaliaOCEN() {
        return desAnomaliaOCEN;
    }

    public void setDesAnomaliaOCEN(java.lang.String desAnomaliaOCEN) {
        this.desAnomaliaOCEN = desAnomaliaOCEN;
    }

    public java.lang.String getCodSedeTecnica() {
        return codSedeTecnica;
    }

    public void setCodSedeTecnica(java.lang.String codSedeTecnica) {
        this.codSedeTecnica = codSedeTecnica;
    }

    public java.lang.String getSedeTecnicaCons() {
        return sedeTecnicaCons;
    }

    public void setSedeTecnicaCons(java.lang.String sedeTecnicaCons) {
        this.sedeTecnicaCons = sedeTecnicaCons;
    }

    public java.lang.String getPrioridad() {
        return prioridad;
    }

    public void setPrioridad(java.lang.String prioridad) {
        this.prioridad = prioridad;
    }

    public java.lang.String getFechaIni() {
        return fechaIni;
    }

    /**
     * The text goes into fechaIni as given, and a wrong format only shows up on the receiving
     * side.
     */
    public void setFechaIni(java.lang.String fechaIni) {
        this.fechaIni = fechaIni;
    }

    public java.lang.String getFechaFin() {
        return fechaFin;
    }

    public void setFechaFin(java.lang.String fechaFin) {
        this.fechaFin = fechaFin;
    }

    public java.lang.String getFecHorVerif() {
        return fecHorVerif;
    }

    public void setFecHorVerif(java.lang.String fecHorVerif) {
        this.fecHorVerif = fecHorVerif;
    }

    public java.lang.String getCodUsuarioAct() {
        return codUsuarioAct;
    }

    public void setCodUsuarioAct(java.lang.String codUsuarioAct) {
        this.codUsuarioAct = codUsuarioAct;
    }

    public java.lang.String getCodGrupoCausa() {
        return codGrupoCausa;
    }

    /**
     * Does not touch codCausa, so the group and code of a cause must each be set with their own
     * call.
     */
    public void setCodGrupoCausa(java.lang.String codGrupoCausa) {
        this.codGrupoCausa = codGrupoCausa;
    }

    public java.lang.String getCodCausa() {
        return codCausa;
    }

    public void setCodCausa(java.lang.String codCausa) {
        this.codCausa = codCausa;
    }

    public java.lang.String getCodGrupoCondiciones() {
        return codGrupoCondiciones;
    }

    public void setCodGrupoCondiciones(java.lang.String codGrupoCondiciones) {
        this.codGrupoCondiciones = codGrupoCondiciones;
    }

    public java.lang.String getCodCondiciones() {
        return codCondiciones;
    }

    public void setCodCondiciones(java.lang.String codCondiciones) {
        this.codCondiciones = codCondiciones;
    }

    public java.lang.String getCodGrupoDesc() {
        return codGrupoDesc;
    }

    public void setCodGrupoDesc(java.lang.String codGrupoDesc) {
        this.codGrupoDesc = codGrupoDesc;
    }

    public java.lang.String getCodDesc() {
        return codDesc;
    }

    public void setCodDesc(java.lang.String codDesc) {
        this.codDesc = codDesc;
    }

    public java.lang.String getCodGrupoTipoOt() {
        return codGrupoTipoOt;
    }

    public void setCodGrupoTipoOt(java.lang.String codGrupoTipoOt) {
        this.codGrupoTipoOt = codGrupoTipoOt;
    }

    public java.lang.String getCodTipoOt() {
        return codTipoOt;
    }

    /**
     * Independent of codGrupoTipoOt and desTipoOt, so setting the code leaves the group and
     * description as they were.
     */
    public void setCodTipoOt(java.lang.String codTipoOt) {
        this.codTipoOt = codTipoOt;
    }

    public java.lang.String getDesTipoOt() {
        return desTipoOt;
    }

    public void setDesTipoOt(java.lang.String desTipoOt) {
        this.desTipoOt = desTipoOt;
    }

    public java.lang.String getParametrosTecnicos() {
        return parametrosTecnicos;
    }

    public void setParametrosTecnicos(java.lang.String parametrosTecnicos) {
        this.parametrosTecnicos = parametrosTecnicos;
    }

    public java.lang.String getDetenerMaquina() {
        return detenerMaquina;
    }

    /**
     * Accepts any string, including null, with no mapping to a fixed set of values.
     */
    public void setDetenerMaquina(java.lang.String detenerMaquina) {
        this.detenerMaquina = detenerMaquina;
    }

    public java.lang.String getEfectoSobrePlanta() {
        return efectoSobrePlanta;
    }

    public void setEfectoSobrePlanta(java.lang.String efectoSobrePlanta) {
        this.efectoSobrePlanta = efectoSobrePlanta;
    }

    public java.lang.String getCodIntCentroTrabajo() {
        return codIntCentroTrabajo;
    }

    /**
     * Independent of codExtCentroTrabajo, so setting one leaves the other unchanged.
     */
    public void setCodIntCentroTrabajo(java.lang.String codIntCentroTrabajo) {
        this.codIntCentroTrabajo = codIntCentroTrabajo;
    }

    public java.lang.String getCodExtCentroTrabajo() {
        return codExtCentroTrabajo;
    }

    public void setCodExtCentroTrabajo(java.lang.String codExtCentroTrabajo) {
        this.codExtCentroTrabajo = codExtCentroTrabajo;
    }

    public java.lang.String getDivisionCentroTrabajo() {
        return divisionCentroTrabajo;
    }

    public void setDivisionCentroTrabajo(java.lang.String divisionCentroTrabajo) {
        this.divisionCentroTrabajo = divisionCentroTrabajo;
    }

    public java.lang.String getIntervencionDisponible() {
        return intervencionDisponible;
    }

    /**
     * This is the last property in both the field list and the element order, so its element is
     * written last.
     */
    public void setIntervencionDisponible(java.lang.String intervencionDisponible) {
        this.intervencionDisponible = intervencionDisponible;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(ZPMI200_NotificationSapPmCreaAdm.class, true);

    static {
        // Runs after typeDesc is initialised, because static initializers run in textual order.
        // This name must stay equal to the element type that ZPMI200_Notification declares for
        // SapPmCreaAdm, since the two descriptions refer to each other through it.
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:INGEN:PM:Notification", ">ZPMI200_Notification>SapPmCreaAdm"));
        // One variable is reused for all thirty descriptors, but each gets a fresh ElementDesc
        // before its setters run. Setting values on the previous object instead would alter a
        // descriptor that has already been added.
        org.apache.axis.description.ElementDesc elemField = null;
        elemField = new org.apache.axis.description.ElementDesc();
        // Must match the Java property behind the getter and setter pair, because Axis uses this
        // name to find the accessors when it reads the bean.
        elemField.setFieldName("sapSystem");
        // The empty namespace makes the child element unqualified, while the type itself sits in
        // urn:INGEN:PM:Notification.
        elemField.setXmlName(new javax.xml.namespace.QName("", "sapSystem"));
        // With xsd:string, Axis writes the field's text with no conversion; every entry in this
        // block uses the same type.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        // With nillable false and minOccurs 0, a null value is left out of the XML instead of
        // being sent with xsi:nil.
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        // The order of the addFieldDesc calls fixes the order in which Axis writes the elements,
        // so moving an entry moves its element in the message.
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("sapClient");
        elemField.setXmlName(new javax.xml.namespace.QName("", "sapClient"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        // The same six steps repeat for each field. Only the field name and XML name change, and
        // in this class the two are always the same text.
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("codAnomaliaOCEN");
        elemField.setXmlName(new javax.xml.namespace.QName("", "codAnomaliaOCEN"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("sistemaMittente");
        elemField.setXmlName(new javax.xml.namespace.QName("", "sistemaMittente"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("sistemaDestinatario");
        elemField.setXmlName(new javax.xml.namespace.QName("", "sistemaDestinatario"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("tipoAviso");
        elemField.setXmlName(new javax.xml.namespace.QName("", "tipoAviso"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("desAnomaliaOCEN");
        elemField.setXmlName(new javax.xml.namespace.QName("", "desAnomaliaOCEN"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("codSedeTecnica");
        elemField.setXmlName(new javax.xml.namespace.QName("", "codSedeTecnica"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("sedeTecnicaCons");
        elemField.setXmlName(new javax.xml.namespace.QName("", "sedeTecnicaCons"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("prioridad");
        elemField.setXmlName(new javax.xml.namespace.QName("", "prioridad"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        // The dates get no xsd:date or xsd:dateTime type, so their text is written exactly as the
        // setter received it.
        elemField.setFieldName("fechaIni");
        elemField.setXmlName(new javax.xml.namespace.QName("", "fechaIni"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("fechaFin");
        elemField.setXmlName(new javax.xml.namespace.QName("", "fechaFin"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("fecHorVerif");
        elemField.setXmlName(new javax.xml.namespace.QName("", "fecHorVerif"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("codUsuarioAct");
        elemField.setXmlName(new javax.xml.namespace.QName("", "codUsuarioAct"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        // The group and code of each pair get neighbouring entries, so their elements are written
        // next to each other.
        elemField.setFieldName("codGrupoCausa");
        elemField.setXmlName(new javax.xml.namespace.QName("", "codGrupoCausa"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("codCausa");
        elemField.setXmlName(new javax.xml.namespace.QName("", "codCausa"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("codGrupoCondiciones");
        elemField.setXmlName(new javax.xml.namespace.QName("", "codGrupoCondiciones"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("codCondiciones");
        elemField.setXmlName(new javax.xml.namespace.QName("", "codCondiciones"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("codGrupoDesc");
        elemField.setXmlName(new javax.xml.namespace.QName("", "codGrupoDesc"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("codDesc");
        elemField.setXmlName(new javax.xml.namespace.QName("", "codDesc"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("codGrupoTipoOt");
        elemField.setXmlName(new javax.xml.namespace.QName("", "codGrupoTipoOt"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("codTipoOt");
        elemField.setXmlName(new javax.xml.namespace.QName("", "codTipoOt"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("desTipoOt");
        elemField.setXmlName(new javax.xml.namespace.QName("", "desTipoOt"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parametrosTecnicos");
        elemField.setXmlName(new javax.xml.namespace.QName("", "parametrosTecnicos"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        // Declared as xsd:string like the rest, so this element carries whatever text was set, not
        // an xsd:boolean.
        elemField.setFieldName("detenerMaquina");
        elemField.setXmlName(new javax.xml.namespace.QName("", "detenerMaquina"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("efectoSobrePlanta");
        elemField.setXmlName(new javax.xml.namespace.QName("", "efectoSobrePlanta"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        // A new property needs its own entry like this one so that its element name, type and
        // optional status are declared here.
        elemField.setFieldName("codIntCentroTrabajo");
        elemField.setXmlName(new javax.xml.namespace.QName("", "codIntCentroTrabajo"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("codExtCentroTrabajo");
        elemField.setXmlName(new javax.xml.namespace.QName("", "codExtCentroTrabajo"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("divisionCentroTrabajo");
        elemField.setXmlName(new javax.xml.namespace.QName("", "divisionCentroTrabajo"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        // As the last entry, intervencionDisponible becomes the last child element of
        // SapPmCreaAdm.
        elemField.setFieldName("intervencionDisponible");
        elemField.setXmlName(new javax.xml.namespace.QName("", "intervencionDisponible"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        // After this call typeDesc holds thirty field descriptors, one for each property declared
        // above.
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Axis finds this static method by reflection to get the field mapping for this class.
        return typeDesc;
    }
}
