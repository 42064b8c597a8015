package com.cydenex.ocen.interfaces.tibco.helper;

import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.persistence.CensapConfS6;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.servlets.InvalidRequest;

/**
 * Interface 62: publishes on the TIBCO bus, for Pway, the change of an S6 report configuration
 * (its master data, anagrafica), with the action done on it ("New", "Delete", ...).
 */
public class CenSapIntTibcoPwayAnagraficaModS6 {

    static final String _SUBJECT = "OCEN.PWAY.ANAGRAFICA_S6";

    private CenSapIntTibcoPwayAnagraficaModS6() {
    }

    public static void setAnagraficaModS6Data(CensapConfS6 confS6, ExecuteObject object, String action)
            throws CenBusinessRuleException, InvalidRequest {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><pwayAnagraficaModS6 action=\"")
            .append(CenTibBusPublisher.escape(String.valueOf(action))).append("\" user=\"")
            .append(object.getRequest().getUser().getId()).append("\">");
        CenTibBusPublisher.appendRecord(sb, "confS6", confS6);
        CenTibBusPublisher.publish(_SUBJECT, sb.append("</pwayAnagraficaModS6>").toString());
    }
}
