/*
 * Wraps SAP's reply to a notice creation in the one SapPmCreaAdmNe element of
 * ZPMI200_Notification_response; Axis uses the static TypeDesc to fill that property from XML, and
 * ZPMI200_Notification_responseSapPmCreaAdmNe describes its content.
 */
package com.cydenex.ocen.operacion.ws.create_adm.alperia;

/**
 * Answer of the SAP PM notification interface ZPMI200.
 */
public class ZPMI200_Notification_response implements java.io.Serializable {
    private ZPMI200_Notification_responseSapPmCreaAdmNe sapPmCreaAdmNe;

    public ZPMI200_Notification_response() {
    }

    public ZPMI200_Notification_responseSapPmCreaAdmNe getSapPmCreaAdmNe() {
        return sapPmCreaAdmNe;
    }

    public void setSapPmCreaAdmNe(ZPMI200_Notification_responseSapPmCreaAdmNe sapPmCreaAdmNe) {
        this.sapPmCreaAdmNe = sapPmCreaAdmNe;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(ZPMI200_Notification_response.class, true);

    static {
        // Depends on typeDesc having been set by its initializer above. The element type below
        // must stay equal to the name that the nested answer class registers.
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:INGEN:PM:Notification", "ZPMI200_Notification_response"));
        org.apache.axis.description.ElementDesc elemField = null;
        elemField = new org.apache.axis.description.ElementDesc();
        // Must equal the bean property name behind the getter and setter, while the XML name is
        // capitalised.
        elemField.setFieldName("sapPmCreaAdmNe");
        elemField.setXmlName(new javax.xml.namespace.QName("", "SapPmCreaAdmNe"));
        elemField.setXmlType(new javax.xml.namespace.QName("urn:INGEN:PM:Notification", ">ZPMI200_Notification_response>SapPmCreaAdmNe"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
