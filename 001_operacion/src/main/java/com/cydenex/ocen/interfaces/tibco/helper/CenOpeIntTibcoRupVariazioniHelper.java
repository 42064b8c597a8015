package com.cydenex.ocen.interfaces.tibco.helper;

import com.cydenex.ocen.operacion.persistence.CenopeUpAssetoTramos;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.servlets.InvalidRequest;
import isf.servlets.Request;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Interface 16: publishes on the TIBCO bus the new asset sections (assetti) of the production
 * units for the RUP register, one message holding every new section.
 */
public class CenOpeIntTibcoRupVariazioniHelper {

    static final String _SUBJECT = "OCEN.RUP.VARIAZIONI";

    private CenOpeIntTibcoRupVariazioniHelper() {
    }

    /** Publishes the sections whose ids (Long) are given, as they are stored. */
    public static void sendVariacion(Request rq, Connection conn, Vector idsTramos)
            throws SQLException, InvalidRequest, CenBusinessRuleException {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rupVariazioni user=\"")
            .append(rq.getUser().getId()).append("\">");
        for (int i = 0; i < idsTramos.size(); i++) {
            CenopeUpAssetoTramos tramo = CenopeUpAssetoTramos.read(conn, ((Long) idsTramos.get(i)).longValue());
            if (tramo != null) {
                CenTibBusPublisher.appendRecord(sb, "tramo", tramo);
            }
        }
        CenTibBusPublisher.publish(_SUBJECT, sb.append("</rupVariazioni>").toString());
    }
}
