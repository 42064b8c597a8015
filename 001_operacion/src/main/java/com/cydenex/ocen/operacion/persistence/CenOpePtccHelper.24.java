package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.util.GcqsQuerySystemException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Permit validation helpers; rule failures are raised as CenBusinessRuleException.
 */
public class CenOpePtccHelper {

    /**
     * Throws code 100 unless the permit or, for auxiliaries, its principal permit has a row
     * flagged as modified tests; the message key depends on why it failed.
     */
    private static void checkLaaPruebasModif(CenopePtccPermTrabajo pCenopePtccPermTrabajo, CenOpeRqHeaderData header) throws CenBusinessRuleException, SQLException {

        String strNameQuery_1 = "CENOPE_GET_PT_ASOCIADOS_METHOD";
        String strNameQuery_2 = "CENOPE_MET_PTCC_PRUEBAS_MODIF";
        String strNameQuery_3 = "CENOPE_MET_PTCC_PRUEBAS_MODIF_EXCEPCION";
        Object[][] obQueryValue = new Object[1][1];
        Object[][] obQueryValue2 = new Object[2][1];
        List lPtsAsociados = null;
        List lPruebasModif = null;
        List lData = null;
        Iterator iterator = null;
        boolean bPruebasModif = false;
        boolean bPruebasDefinidas = false;
        boolean bPruebasModifAux = false;
        boolean boAsociado = false;
        String strMessage = "";
        String strKey = "";

        obQueryValue[0][0] = pCenopePtccPermTrabajo.getIdPermTrabajo();
        // Any row at all marks the permit as associated; the row contents are not read.
        lPtsAsociados = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strNameQuery_1, header);
        List lAsoc = (List) lPtsAsociados.get(0);
        iterator = lAsoc.iterator();
        Object[] obj = null;
        if (iterator.hasNext()) {
            boAsociado = true;
        }

        // The same query takes the permit id twice, once for each of its two parameters.
        obQueryValue2[0][0] = pCenopePtccPermTrabajo.getIdPermTrabajo();
        obQueryValue2[1][0] = pCenopePtccPermTrabajo.getIdPermTrabajo();
        lPruebasModif = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue2, strNameQuery_2, header);
        lData = (List) lPruebasModif.get(0);
        iterator = lData.iterator();
        obj = null;
        while (iterator.hasNext()) {
            // Any row means tests are defined; a value of 1 in column 3 marks them as modified.
            obj = (Object[]) (Object[]) iterator.next();
            bPruebasDefinidas = true;
            if (Long.valueOf(obj[3].toString()).longValue() == 1) {
                bPruebasModif = true;
            }
        }
        // The fallback query runs only for a generic permit with no defined tests and no
        // associations; any row from it counts as modified.
        if (!bPruebasModif && !bPruebasDefinidas && pCenopePtccPermTrabajo.getGenerico() && !boAsociado) {
            lPruebasModif = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strNameQuery_3, header);
            lData = (List) lPruebasModif.get(0);
            iterator = lData.iterator();
            if (iterator.hasNext()) {
                bPruebasModif = true;
            }
        }

        // If no principal is found, this empty instance stays in place and its id is used in the
        // auxiliary query below.
        CenopePtccPermTrabajo pPTprincipal = new CenopePtccPermTrabajo();

        if (pCenopePtccPermTrabajo.getAuxiliar()) {
            String strWhere = "ID_PERM_TRABAJO = (SELECT ID_PERM_TRABAJO FROM CENOPE_PTCC_REL_PERMISOS_AUX WHERE ID_PERM_TR_AUX = " + pCenopePtccPermTrabajo.getIdPermTrabajo() + ")";
            List listPT = CenopePtccPermTrabajo.search(header.getConn(), strWhere, "");
            if (!listPT.isEmpty() && listPT != null) {
                pPTprincipal = (CenopePtccPermTrabajo) listPT.get(0);
            }
        }

        // For an auxiliary permit, the principal's rows are checked here, reading column 1 instead
        // of column 3.
        if (!bPruebasModif && pCenopePtccPermTrabajo.getAuxiliar() && CenOpeShared.getOpePtccActivatePtsAuxiliares()) {
            obQueryValue2[0][0] = pPTprincipal.getIdPermTrabajo();
            obQueryValue2[1][0] = pPTprincipal.getIdPermTrabajo();
            lPruebasModif = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue2, strNameQuery_2, header);
            lData = (List) lPruebasModif.get(0);
            iterator = lData.iterator();
            obj = null;
            while (iterator.hasNext()) {
                obj = (Object[]) (Object[]) iterator.next();
                if (Long.valueOf(obj[1].toString()).longValue() == 1) {
                    bPruebasModifAux = true;
                }
            }

            // Passing this check does not set bPruebasModif, so the final check below still
            // applies.
            if (!bPruebasModifAux) {
                strKey = "PtccMessageActivateLAAPruebasAuxiliar";
                strMessage = CenOpeComunHelper.obtenerErrorCli("OPE_PTCC_message_activate_LAA_pruebas_auxiliar", header.getCountry().getCountryCode(), header.getConn());
                throw new CenBusinessRuleException(100, strKey, strMessage);
            }
        }

        if (!bPruebasModif) {
            // The "asociado" message covers the same case that enabled the fallback query; every
            // other failure gets the generic one.
            if (!boAsociado && !bPruebasDefinidas && pCenopePtccPermTrabajo.getGenerico()) {
                strKey = "PtccMessageActivateLAAPruebasAsociado";
                strMessage = CenOpeComunHelper.obtenerErrorCli("OPE_PTCC_message_activate_LAA_pruebas_asociado", header.getCountry().getCountryCode(), header.getConn());
            } else {
                strKey = "PtccMessageActivateLAAPruebas";
                strMessage = CenOpeComunHelper.obtenerErrorCli("OPE_PTCC_message_activate_LAA_pruebas", header.getCountry().getCountryCode(), header.getConn());
            }
            throw new CenBusinessRuleException(100, strKey, strMessage);
        }
    }

    /**
     * strConfig names a result column. Returns "" when there are no results or no result set. With
     * several rows, the last row's value wins.
     */
    public static String getConfigNodo(CenOpeRqHeaderData header, Long lCodInst, String strConfig) throws SQLException, GcqsQuerySystemException, CenBusinessRuleException {
        Vector vArgumentsForQuery1 = new Vector();
        Vector vArguments = new Vector();
        Vector vResults = new Vector();

        ResultSet rs = null;
        String strValue = "";

        // Throws NullPointerException if lCodInst is null. The query takes its single argument as
        // a string inside a nested vector.
        vArgumentsForQuery1.addElement(lCodInst.toString());
        vArguments.addElement(vArgumentsForQuery1);

        GcqsQuerySystem querySystem = new GcqsQuerySystem("CENOPE_MET_GET_PTCC_CONFIG_NODO", vArguments,
                header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
        querySystem.setConnection(header.getConn());
        querySystem.execute();
        vResults = querySystem.getResults();
        if (vResults.size() > 0) {
            // Element 1 of the first result entry holds the ResultSet.
            Vector vAux = (Vector) vResults.elementAt(0);
            if (vAux.elementAt(1) != null) {
                rs = (ResultSet) vAux.elementAt(1);
                while (rs.next()) {
                    strValue = rs.getString(strConfig);
                }
                if (rs != null) {
                    rs.close();
                }
            }
        }
        return strValue;
    }

    /**
     * Ids of 0 or less and missing permits are skipped. The block applies only when
     * getActPtccMobile holds for the request timestamp and the permit has the mobile flag.
     */
    public static void checkIngenMobile(long lIdPermTrabajo, CenOpeRqHeaderData header) throws CenBusinessRuleException, SQLException {
        if (lIdPermTrabajo > 0) {
            CenopePtccPermTrabajo pCenopePtccPermTrabajo = CenopePtccPermTrabajo.read(header.getConn(), lIdPermTrabajo);
            if (pCenopePtccPermTrabajo != null) {
                if (getActPtccMobile(pCenopePtccPermTrabajo.getFecHorSolicitud()) && pCenopePtccPermTrabajo.getIndMobile()) {
                    throw CenOpeTreatExceptions.getBusinessRuleException(header.getErrBundle().getString("ErrorPtccBloqueoMobile"));
                }
            }
        }
    }

    /**
     * The date comes from the parent permit, but the mobile flag comes from the condition record
     * itself.
     */
    public static void checkCyMIngenMobile(long lIdCondMedios, CenOpeRqHeaderData header) throws CenBusinessRuleException, SQLException {
        if (lIdCondMedios > 0) {
            CenopePtccCondMedios pCenopePtccCondMedios = CenopePtccCondMedios.read(header.getConn(), lIdCondMedios);
            if (pCenopePtccCondMedios != null) {
                CenopePtccPermTrabajo pCenopePtccPermTrabajo = CenopePtccPermTrabajo.read(header.getConn(), pCenopePtccCondMedios.getIdPermTrabajo());
                if (pCenopePtccPermTrabajo != null) {
                    if (getActPtccMobile(pCenopePtccPermTrabajo.getFecHorSolicitud()) && pCenopePtccCondMedios.getIndMobile()) {
                        throw CenOpeTreatExceptions.getBusinessRuleException(header.getErrBundle().getString("ErrorPtccCyMBloqueoMobile"));
                    }
                }
            }
        }
    }
}
