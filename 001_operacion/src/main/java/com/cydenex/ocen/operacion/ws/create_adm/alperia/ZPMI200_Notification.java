/*
 * Wraps the notice to create in the one SapPmCreaAdm element of the ZPMI200_Notification request;
 * the static TypeDesc tells Apache Axis how to map that property to XML, and
 * ZPMI200_NotificationSapPmCreaAdm describes its content.
 */
package com.cydenex.ocen.operacion.ws.create_adm.alperia;

/**
 * Request of the SAP PM notification interface ZPMI200: the notice to create.
 */
public class ZPMI200_Notification implements java.io.Serializable {
    private ZPMI200_NotificationSapPmCreaAdm sapPmCreaAdm;

    public ZPMI200_Notification() {
    }

    public ZPMI200_NotificationSapPmCreaAdm getSapPmCreaAdm() {
        return sapPmCreaAdm;
    }

    public void setSapPmCreaAdm(ZPMI200_NotificationSapPmCreaAdm sapPmCreaAdm) {
        this.sapPmCreaAdm = sapPmCreaAdm;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(ZPMI200_Notification.class, true);

    static {
        // Runs after the typeDesc initializer above, since static initializers run in textual
        // order; the element type set below is the name that ZPMI200_NotificationSapPmCreaAdm
        // registers for itself.
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:INGEN:PM:Notification", "ZPMI200_Notification"));
        org.apache.axis.description.ElementDesc elemField = null;
        elemField = new org.apache.axis.description.ElementDesc();
        // Must equal the bean property name behind the getter and setter, while the XML element
        // name below is capitalised.
        elemField.setFieldName("sapPmCreaAdm");
        elemField.setXmlName(new javax.xml.namespace.QName("", "SapPmCreaAdm"));
        elemField.setXmlType(new javax.xml.namespace.QName("urn:INGEN:PM:Notification", ">ZPMI200_Notification>SapPmCreaAdm"));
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
