/*
 * Handles one SAP PM change of a maintenance notice on a pooled connection of its own. The OCEN
 * anomaly is found by its user code, and its SAP notice code, closing date and audit fields are
 * updated and committed. The outcome comes back as a notice echo that copies the request's
 * identifying fields. Failures in the database work are rolled back and reported in the echo
 * instead of being thrown.
 */
package com.cydenex.ocen.interfaces.tibco.helper;

import com.cydenex.ocen.operacion.persistence.CenopeIninIncidencias;
import com.cydenex.ocen.util.CenFilePropertiesHelper;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Interface 28 back from SAP PM: applies the change of a maintenance notice (AdM) to its OCEN
 * anomaly, the SAP notice code and the closing date, and answers the notice echo (NE) with
 * codExito OK, or KO with the reason when the anomaly is unknown or the update fails.
 */
public class CenOpeIntTibcoSapPmModifAdm {

    /**
     * These are the two values of codExito in the echo.
     */
    static final String _OK = "OK";
    static final String _KO = "KO";
    /**
     * Recorded as the updating user of the anomaly.
     */
    private static final String _USER = "SAP-PM";
    /**
     * The SAP message names the anomaly by its user code, so its internal id is looked up first.
     */
    private static final String _SQL_INCIDENCIA =
        "SELECT ID_INCIDENCIA FROM CENOPE_ININ_INCIDENCIAS WHERE COD_ININ_INCIDENCIAS_USU = ?";
    /**
     * The pool profile name is taken from this bundle.
     */
    private static final String _BUNDLE = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

    private CenOpeIntTibcoSapPmModifAdm() {
    }

    /** Applies the change and returns the answer, a list holding one CenTibSapPmModifAdmNEData. */
    public static List modifAdm(CenTibSapPmModifAdmData data) throws BusinessRuleException {
        // The echo returns the IDoc number, SAP system and client, and is addressed to the sending
        // SAP system (sapSorgente).
        CenTibSapPmModifAdmNEData ne = new CenTibSapPmModifAdmNEData();
        ne.setIdocNumber(data.getIdocNumber());
        ne.setDestSystem(data.getSapSorgente());
        ne.setSapSystem(data.getSapSystem());
        ne.setSapClient(data.getSapClient());
        ne.setCodAnomaliaSAP(data.getCodAnomaliaSAP());
        String profile = CenFilePropertiesHelper.getProfileNameOPE(ResourceBundle.getBundle(_BUNDLE));
        // Taken before the try, so the finally below runs only once a connection was obtained.
        Connection conn = Pool.getInstance().getConnection(profile, "CenOpeIntTibcoSapPmModifAdm");
        try {
            CenopeIninIncidencias incidencia = null;
            PreparedStatement ps = conn.prepareStatement(_SQL_INCIDENCIA);
            try {
                ps.setString(1, data.getCodAnomaliaOCEN());
                ResultSet rs = ps.executeQuery();
                // Only the first matching row is used; no row leaves incidencia null.
                if (rs.next()) {
                    incidencia = CenopeIninIncidencias.read(conn, rs.getLong(1));
                }
                rs.close();
            } finally {
                ps.close();
            }
            // Nothing has been written on this path, so there is no rollback.
            if (incidencia == null) {
                ne.setCodExito(_KO);
                ne.setDesExito("Anomaly " + data.getCodAnomaliaOCEN() + " not found");
            } else {
                incidencia.setCodAvisoMtto(data.getCodAnomaliaSAP());
                // A null closing date keeps the stored one.
                if (data.getFechaCierre() != null) {
                    incidencia.setFecHorCierreAdmTs(new Timestamp(data.getFechaCierre().getTime()));
                }
                incidencia.setCodUsuarioAct(_USER);
                incidencia.setFecHorActExtended(new java.sql.Date(new Date().getTime()));
                incidencia.update(conn);
                // The commit belongs here because the connection is the method's own; OK is set
                // only after it succeeds.
                conn.commit();
                ne.setCodExito(_OK);
                ne.setDesExito("Anomaly " + data.getCodAnomaliaOCEN() + " updated");
            }
        } catch (Exception e) {
            // A failure in the lookup, update or commit lands here; it is logged, rolled back and
            // answered KO with the exception message, or "null" when there is none.
            Log.getInstance().error("CenOpeIntTibcoSapPmModifAdm: " + e);
            try {
                conn.rollback();
            } catch (java.sql.SQLException e2) {
                Log.getInstance().error("CenOpeIntTibcoSapPmModifAdm rollback: " + e2);
            }
            ne.setCodExito(_KO);
            ne.setDesExito(String.valueOf(e.getMessage()));
        } finally {
            Pool.getInstance().freeConnection(profile, "CenOpeIntTibcoSapPmModifAdm", conn);
        }
        // Set on both the OK and the KO path.
        ne.setFecHorAct(new Date());
        List answer = new ArrayList();
        answer.add(ne);
        return answer;
    }
}
