/*
 * Holds SAP's answer on a notice creation as seven plain strings. Through the static TypeDesc it
 * lets Apache Axis read each one from an unqualified, optional child element of the SapPmCreaAdmNe
 * type. Nothing here checks or converts the values, so whether the creation worked is left to the
 * caller to read from codExito and desExito.
 */
package com.cydenex.ocen.operacion.ws.create_adm.alperia;

/**
 * SAP's answer on a notice creation: the SAP system and client, the OCEN and SAP anomaly codes, the update time and the success code and text.
 */
public class ZPMI200_Notification_responseSapPmCreaAdmNe implements java.io.Serializable {
    /**
     * Each field stays null when its element is absent from the reply, since all seven are
     * declared optional below.
     */
    private java.lang.String sapSystem;
    private java.lang.String sapClient;
    private java.lang.String codAnomaliaOCEN;
    private java.lang.String codAnomaliaSAP;
    /**
     * Typed as xsd:string below, so no date parsing happens here and the text is kept in whatever
     * format it arrives.
     */
    private java.lang.String fecHorAct;
    /**
     * A string, not a number or a flag, so any comparison against a success value is up to the
     * caller.
     */
    private java.lang.String codExito;
    private java.lang.String desExito;

    public ZPMI200_Notification_responseSapPmCreaAdmNe() {
    }

    public java.lang.String getSapSystem() {
        return sapSystem;
    }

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

    public void setCodAnomaliaOCEN(java.lang.String codAnomaliaOCEN) {
        this.codAnomaliaOCEN = codAnomaliaOCEN;
    }

    public java.lang.String getCodAnomaliaSAP() {
        return codAnomaliaSAP;
    }

    public void setCodAnomaliaSAP(java.lang.String codAnomaliaSAP) {
        this.codAnomaliaSAP = codAnomaliaSAP;
    }

    public java.lang.String getFecHorAct() {
        return fecHorAct;
    }

    public void setFecHorAct(java.lang.String fecHorAct) {
        this.fecHorAct = fecHorAct;
    }

    public java.lang.String getCodExito() {
        return codExito;
    }

    public void setCodExito(java.lang.String codExito) {
        this.codExito = codExito;
    }

    public java.lang.String getDesExito() {
        return desExito;
    }

    public void setDesExito(java.lang.String desExito) {
        this.desExito = desExito;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(ZPMI200_Notification_responseSapPmCreaAdmNe.class, true);

    static {
        // Must run after the typeDesc initializer above, and must keep this name equal to the
        // element type that ZPMI200_Notification_response declares.
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:INGEN:PM:Notification", ">ZPMI200_Notification_response>SapPmCreaAdmNe"));
        org.apache.axis.description.ElementDesc elemField = null;
        // A fresh ElementDesc is created for each field, because changing the previous object
        // would alter a descriptor that has already been added.
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("sapSystem");
        elemField.setXmlName(new javax.xml.namespace.QName("", "sapSystem"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        // With nillable false and minOccurs 0, a null field maps to no element at all, not to an
        // element with xsi:nil.
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        // The order of the addFieldDesc calls fixes the element order that Axis uses for the
        // children.
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("sapClient");
        elemField.setXmlName(new javax.xml.namespace.QName("", "sapClient"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("codAnomaliaOCEN");
        elemField.setXmlName(new javax.xml.namespace.QName("", "codAnomaliaOCEN"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("codAnomaliaSAP");
        elemField.setXmlName(new javax.xml.namespace.QName("", "codAnomaliaSAP"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("fecHorAct");
        elemField.setXmlName(new javax.xml.namespace.QName("", "fecHorAct"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("codExito");
        elemField.setXmlName(new javax.xml.namespace.QName("", "codExito"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("desExito");
        elemField.setXmlName(new javax.xml.namespace.QName("", "desExito"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        elemField.setMinOccurs(0);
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
