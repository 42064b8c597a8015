package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;

/**
 * Axis 1 client of the Maximo work order status service INGEN_INGENWOSTATUS (SOAP 1.1, operation
 * UpdateMXWO of the Maximo integration framework): sends the work orders' new status, memo and
 * scheduled start to the OPE_url_wostatus_maximo setting. A rejection comes back as an AxisFault
 * whose fault string carries Maximo's message (BMX... codes).
 */
public class INGEN_INGENWOSTATUSSOAP11BindingStub extends org.apache.axis.client.Stub {

    static final java.lang.String NS = "http://www.ibm.com/maximo";

    public INGEN_INGENWOSTATUSSOAP11BindingStub() throws org.apache.axis.AxisFault {
        super.service = new org.apache.axis.client.Service();
        try {
            super.cachedEndpoint = new java.net.URL(CenOpeShared.getOpeUrlWOStatusMaximo());
        } catch (Exception e) {
            throw org.apache.axis.AxisFault.makeFault(e);
        }
    }

    /** Updates the work orders of the parameters; the caller's request header is not sent. */
    public void updateMXWO(CenOpeRqHeaderData header, UpdateMXWOType parameters) throws java.rmi.RemoteException {
        try {
            org.w3c.dom.Document doc = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            org.w3c.dom.Element update = doc.createElementNS(NS, "max:UpdateMXWO");
            org.w3c.dom.Element set = child(update, "MXWOSet", null);
            MXWO_WORKORDERType[] orders = parameters.getMXWOSet();
            for (int i = 0; i < orders.length; i++) {
                org.w3c.dom.Element order = child(set, "WORKORDER", null);
                child(order, "WONUM", orders[i].getWONUM() == null ? null : orders[i].getWONUM().get_value());
                child(order, "SITEID", orders[i].getSITEID() == null ? null : orders[i].getSITEID().get_value());
                child(order, "STATUS", orders[i].getSTATUS() == null ? null : orders[i].getSTATUS().get_value());
                child(order, "NP_STATUSMEMO", orders[i].getNP_STATUSMEMO() == null ? null : orders[i].getNP_STATUSMEMO().get_value());
                if (orders[i].getSCHEDSTART() != null && orders[i].getSCHEDSTART().get_value() != null) {
                    java.util.Calendar cal = orders[i].getSCHEDSTART().get_value();
                    java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
                    format.setTimeZone(cal.getTimeZone());
                    child(order, "SCHEDSTART", format.format(cal.getTime()));
                }
            }
            org.apache.axis.message.SOAPEnvelope request = new org.apache.axis.message.SOAPEnvelope();
            request.addBodyElement(new org.apache.axis.message.SOAPBodyElement(update));
            org.apache.axis.client.Call _call = super._createCall();
            _call.setTargetEndpointAddress(super.cachedEndpoint);
            if (super.cachedTimeout != null) {
                _call.setTimeout(super.cachedTimeout);
            }
            _call.setUseSOAPAction(true);
            _call.setSOAPActionURI("urn:processDocument");
            _call.invoke(request);
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw org.apache.axis.AxisFault.makeFault(e);
        }
    }

    /** A child element in the Maximo namespace, with the text when there is one. */
    private static org.w3c.dom.Element child(org.w3c.dom.Element parent, java.lang.String name, java.lang.String text) {
        org.w3c.dom.Element e = parent.getOwnerDocument().createElementNS(NS, "max:" + name);
        if (text != null) {
            e.setTextContent(text);
        }
        parent.appendChild(e);
        return e;
    }
}
