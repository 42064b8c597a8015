package com.cydenex.ocen.interfaces.tibco.helper;

import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeGestIndInst;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.servlets.InvalidRequest;

/**
 * Tells the TIBCO bus about the installation unavailabilities (indisponibilità) of OCEN: their
 * update, with the state they had before, and their deletion.
 */
public class CenOpeIntTibcoUpdIndHelper {

    static final String _SUBJECT_UPDATE = "OCEN.IND.UPDATE";
    static final String _SUBJECT_DELETE = "OCEN.IND.DELETE";

    private CenOpeIntTibcoUpdIndHelper() {
    }

    /** Publishes the updated unavailability; estadoAnterior is its previous state, or null. */
    public static void sendNotification(CenRqHeaderData header, CenopeGestIndInst indInst, String estadoAnterior)
            throws CenBusinessRuleException {
        CenTibBusPublisher.publish(_SUBJECT_UPDATE, message("update", header.getUser().getId(), indInst, estadoAnterior));
    }

    public static void sendNotification(ExecuteObject object, CenopeGestIndInst indInst, String estadoAnterior)
            throws CenBusinessRuleException, InvalidRequest {
        sendNotification(new CenRqHeaderData(object), indInst, estadoAnterior);
    }

    /** Publishes the deletion of the unavailability, before its row is deleted. */
    public static void deleteInd(ExecuteObject object, CenopeGestIndInst indInst) throws CenBusinessRuleException, InvalidRequest {
        CenTibBusPublisher.publish(_SUBJECT_DELETE, message("delete", object.getRequest().getUser().getId(), indInst, null));
    }

    private static String message(String action, long user, CenopeGestIndInst indInst, String estadoAnterior) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><indisponibilita action=\"")
            .append(action).append("\" user=\"").append(user).append("\">");
        if (estadoAnterior != null) {
            sb.append("<estadoAnterior>").append(CenTibBusPublisher.escape(estadoAnterior)).append("</estadoAnterior>");
        }
        CenTibBusPublisher.appendRecord(sb, "indInst", indInst);
        return sb.append("</indisponibilita>").toString();
    }
}
