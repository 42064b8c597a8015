/*
 * Creates or updates one record: selectInsertMethod either allocates a new persistent object with
 * a generated code or reads the existing one, then updateDatabase copies the bean's values and
 * audit data into it and inserts or updates. The code is built in generateVegeCode from a
 * per-element, per-year sequence query, and when that query yields no functional code,
 * genFunctionalcode runs a second query for it. Every query borrows the request header's
 * connection and user context, and closes its statements in a finally block. The caller gets back
 * only the record's id and code.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeVegeVertidos;
import com.cydenex.ocen.operacion.servlets.ICenOpeVeGeModifyRequest;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class CenOpeVeGeHelper {

    /**
     * Fully qualified method name stored as the update program on every insert and update.
     */
    private static final String _UPDATE_PROGRAM = "com.cydenex.ocen.operacion.helper." +
                                                  "CenOpeVeGeHelper." + "updateDatabase";

    /**
     * Width the sequence is zero-padded to; a longer sequence is rejected.
     */
    public static final int _MAX_SEQ_LENGTH = 5;


    /**
     * For a new record, newId must run before updateDatabase so the id exists for the insert and
     * the result; the code is generated from the creation date's year and the element id and
     * stored on the bean so the insert picks it up.
     */
    public static CenOpeVeGeResultBean selectInsertMethod(CenOpeRqHeaderData header, CenOpeVeGeBeanVertidos dataVege,
                                                          boolean bNuevo) throws SQLException, GcqsQuerySystemException,
                                                                                 BusinessRuleException, InvalidRequest,
                                                                                 GcgcCorruptedRegisterException,
                                                                                 InvalidResult {
        CenopeVegeVertidos pCenopeVegeVertidos = null;
        CenOpeVeGeResultBean resultBean = null;
        Date tsFecHorEnvio = null;
        String codVege = null;
        String idSecElements = null;
        if (bNuevo == true) {
            pCenopeVegeVertidos = new CenopeVegeVertidos();
            pCenopeVegeVertidos.newId(header.getConn());
            tsFecHorEnvio = dataVege.getFecHorCrea();
            idSecElements = String.valueOf(dataVege.getIdSecElementos());
            codVege = generateVegeCode(header, tsFecHorEnvio, idSecElements);
            dataVege.setCodVegeVertido(codVege);
        } else {
            pCenopeVegeVertidos = CenopeVegeVertidos.read(header.getConn(), dataVege.getIdVegeVertido());
        }
        resultBean = updateDatabase(header, pCenopeVegeVertidos, dataVege, bNuevo);
        return resultBean;
    }

    /**
     * Copies each request field into a fresh bean except the code, which is generated later for
     * new records; the result is meant for selectInsertMethod.
     */
    public static CenOpeVeGeBeanVertidos processColumns(ICenOpeVeGeModifyRequest.Spill spillVege) throws InvalidRequest {
        CenOpeVeGeBeanVertidos dataVeGe = new CenOpeVeGeBeanVertidos();
        dataVeGe.setIdVegeVertido(spillVege.getIdVegeVertido());

        dataVeGe.setIdSecElementos(spillVege.getIdSecElements());

        dataVeGe.setIdVegeEstado(spillVege.getStatus());

        dataVeGe.setFecHorCrea(spillVege.getCreateDate());

        dataVeGe.setFecHorFin(spillVege.getEndDate());

        dataVeGe.setFecHorIni(spillVege.getInitDate());

        dataVeGe.setCodCausa(spillVege.getCause());

        dataVeGe.setCodNota(spillVege.getNote());

        dataVeGe.setCodTipoVertido(spillVege.getType());

        dataVeGe.setVidaUtil(spillVege.getUsefulLife());

        dataVeGe.setCaudalVapor(spillVege.getVaporFlow());

        dataVeGe.setOptimistLock(spillVege.getOptimistLock());

        return dataVeGe;
    }

    /**
     * All three dates must be non-null, because getTime is called on each before anything is
     * written.
     */
    private static CenOpeVeGeResultBean updateDatabase(CenRqHeaderData header, CenopeVegeVertidos pCenopeVegeVertidos,
                                                       CenOpeVeGeBeanVertidos dataVege,
                                                       boolean bNuevo) throws SQLException, GcqsQuerySystemException,
                                                                              BusinessRuleException, InvalidRequest,
                                                                              GcgcCorruptedRegisterException {
        // The current time becomes the update date on both paths, truncated to java.sql.Date.
        Date td = new Date(System.currentTimeMillis());
        java.sql.Date dtFechaActual = new java.sql.Date(td.getTime());

        java.sql.Date fecHorCreaExtended = new java.sql.Date(dataVege.getFecHorCrea().getTime());

        java.sql.Date fecHorFinExtended = new java.sql.Date(dataVege.getFecHorFin().getTime());

        java.sql.Date fecHorIniExtended = new java.sql.Date(dataVege.getFecHorIni().getTime());

        pCenopeVegeVertidos.setIdSecuencialElementos(dataVege.getIdSecElementos());
        pCenopeVegeVertidos.setFecHorCreaExtended(fecHorCreaExtended);
        pCenopeVegeVertidos.setFecHorFinExtended(fecHorFinExtended);
        pCenopeVegeVertidos.setFecHorIniExtended(fecHorIniExtended);
        pCenopeVegeVertidos.setCodCausa(dataVege.getCodCausa());
        pCenopeVegeVertidos.setIdVegeEstado(dataVege.getIdVegeEstado());
        pCenopeVegeVertidos.setVidaUtil(dataVege.getVidaUtil());
        pCenopeVegeVertidos.setCodTipoVertido(dataVege.getCodTipoVertido());
        pCenopeVegeVertidos.setCaudalVapor(dataVege.getCaudalVapor());
        pCenopeVegeVertidos.setCodNota(dataVege.getCodNota());

        pCenopeVegeVertidos.setUpdateDateExtended(dtFechaActual);
        pCenopeVegeVertidos.setUpdateProgram(_UPDATE_PROGRAM);
        pCenopeVegeVertidos.setUpdateUser(Long.toString(header.getUser().getId()));
        if (bNuevo == true) {
            pCenopeVegeVertidos.setCodVegeVertido(dataVege.getCodVegeVertido());
            // A new record always starts its lock counter at 0, whatever the request carried.
            pCenopeVegeVertidos.setOptimistLock(0);
            try {
                pCenopeVegeVertidos.insert(header.getConn());
            } catch (SQLException sqlEx) {
                // Error code 1: unique constraint violated
                if (sqlEx.getErrorCode() == 1) {
                    throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("ErrorRestrictUniqueVeGe"),
                                                    -100);
                }
                // Any other SQL error is rethrown unchanged.
                throw sqlEx;
            }
        } else {
            // The request's lock value is handed to update so it is compared against the stored
            // row.
            pCenopeVegeVertidos.setOptimistLock(dataVege.getOptimistLock());
            pCenopeVegeVertidos.update(header.getConn());
        }
        CenOpeVeGeResultBean resultBean = null;
        resultBean = new CenOpeVeGeResultBean();
        resultBean.setIdVegeVertido(pCenopeVegeVertidos.getIdVegeVertido());
        resultBean.setCodVegeVertido(pCenopeVegeVertidos.getCodVegeVertido());
        return resultBean;
    }

    // Builds the code as <functional code>-<zero-padded sequence>-<year>
    public static String generateVegeCode(CenOpeRqHeaderData header, Date tsFecHorEnvio, String idSecElements) throws SQLException,
                                                                                                GcqsQuerySystemException,
                                                                                                BusinessRuleException {
        int intSize = 0;
        int i = 0;
        long lAux = 0;
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
        GcqsQuerySystem querySystem = null;
        ResultSet rset = null;
        String sYear = "", sCodIndisp = "", sPadding = "";
        // Default sequence when the query returns no row, so the first record for an element and
        // year gets 00001.
        String sAux = "1";
        String codFuncional = "";
        Vector vecResults = new Vector();
        Vector vecArgsList = new Vector();
        Vector vecArgs = new Vector();
        Vector vecAux = new Vector();
        String sMethodName = "CENOPE_MET_VEGE_GET_SEQUENCE";

        sYear = yearFormat.format(tsFecHorEnvio);
        vecArgs.addElement(idSecElements);
        vecArgs.addElement(sYear);
        vecArgsList.addElement(vecArgs);

        try {
            querySystem =
                    new GcqsQuerySystem(sMethodName, vecArgsList, header.getUser().getId(), header.getUser().getName(),
                                        header.getProfile().getId(), header.getLanguage().getLanguageCode(),
                                        header.getCountry().getCountryCode());
            querySystem.setConnection(header.getConn());
            querySystem.execute();
            vecResults = querySystem.getResults();
            if (vecResults.size() > 0) {
                // The first result entry holds the ResultSet at index 1.
                vecAux = (Vector)vecResults.elementAt(0);
                rset = (ResultSet)vecAux.elementAt(1);
                if (rset.next()) {
                    sAux = rset.getString("SEQUENCE");
                    codFuncional = rset.getString("COD_FUNCIONAL");
                    lAux = Long.parseLong(sAux) + 1;
                    sAux = Long.toString(lAux);
                }
                if (rset != null) {
                    rset.close();
                }

            }
            // Negative once the sequence reaches six digits, e.g. SEQUENCE 99999 gives 100000 and
            // intSize -1.
            intSize = _MAX_SEQ_LENGTH - sAux.length();

            if (intSize < 0) {
                throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("MaxNumVeGeForYear"),
                                                -100);
            }

            // The fallback query needs its own statements, so this query's statements are closed
            // first; the finally block closes them again.
            if (codFuncional == null || codFuncional.equals("")) {
                querySystem.closeStatements();
                codFuncional = String_helper.nullToEmpty(genFunctionalcode(header, idSecElements));
            }
            for (i = 0; i < intSize; i++) {
                sPadding += "0";
            }
            sYear = sYear.substring(0, 4);
            sAux = sPadding + sAux;
            // The functional code is capped at 50 characters before the separators and sequence
            // are added.
            if (codFuncional.length() > 50) {
                codFuncional = codFuncional.substring(0, 50);
            }
            sCodIndisp = codFuncional + "-" + sAux + "-" + sYear;
        } finally {
            if (querySystem != null) {
                querySystem.closeStatements();
            }
        }
        return sCodIndisp;
    }

    /**
     * Returns null when the query yields no results or no row; the caller then passes it through
     * String_helper.nullToEmpty.
     */
    private static String genFunctionalcode(CenOpeRqHeaderData header,
                                            String idSecElements) throws GcqsQuerySystemException, SQLException {
        GcqsQuerySystem querySystem = null;
        Vector vecResults = new Vector();
        Vector vecAux = new Vector();
        Vector vecArgs = new Vector();
        Vector vecArgsList = new Vector();
        ResultSet rset = null;
        String codFuncional = null;
        String sMethodName = "CENOPE_MET_COMUN_OBT_COD_FUNCIONAL";
        vecArgs.addElement(idSecElements);
        vecArgsList.addElement(vecArgs);
        try {
            querySystem =
                    new GcqsQuerySystem(sMethodName, vecArgsList, header.getUser().getId(), header.getUser().getName(),
                                        header.getProfile().getId(), header.getLanguage().getLanguageCode(),
                                        header.getCountry().getCountryCode());
            querySystem.setConnection(header.getConn());
            querySystem.execute();
            vecResults = querySystem.getResults();
            if (vecResults.size() > 0) {
                vecAux = (Vector)vecResults.elementAt(0);
                rset = (ResultSet)vecAux.elementAt(1);
                if (rset.next()) {
                    codFuncional = rset.getString("COD_FUNCIONAL");

                }
                if (rset != null) {
                    rset.close();
                }

            }
        } finally {
            if (querySystem != null) {
                querySystem.closeStatements();
            }
        }
        return codFuncional;
    }
}
