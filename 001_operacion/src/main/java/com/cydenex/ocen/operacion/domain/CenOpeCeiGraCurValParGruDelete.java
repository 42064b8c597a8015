/*
 * Deletes the graph curves of one graph-family configuration that match a parameter value, running
 * the work on a scheduled background work item and handing the result back by key.
 * executeBusinessImpl works out a key, the earliest curve start date and the element pair used to
 * mark the calculation as running. If the key has no entry yet, it either schedules
 * BackGroundThread or only marks the calculation as pending. The work item opens its own pooled
 * connection, calls the delete helper, builds a list of curve ids with their transition ids, and
 * for one special family also refreshes flags and may regenerate parameters before it commits or
 * rolls back. Four static Hashtables keyed by that key hold the shared state: 0 for running or 1
 * for finished, the result, the error message and the error code. A later call with the same key
 * collects the result or throws the stored error, and clears the entries.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiGraCurHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiGruConHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiProCalHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGra;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraCur;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraFamCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiSer;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGraCurValParGruDeleteRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGraCurValParGruDeleteResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiGraCurValParGruDeleteResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.util.timer.IWork;
import isf.util.timer.IWorkItem;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkException;
import isf.util.timer.WorkManagerHelper;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * This class gives support to the system to solve the business functionality.
 */
public class CenOpeCeiGraCurValParGruDelete extends CenOpeStandardService {
    /** String Representation of the class
     *  @return String String representation of the class
     */
    @Override
    public String toString() {
        // Builds the text form through ObjectAnalyzer, passing the two flags as shown.
        return ObjectAnalyzer.toString(this, false, true);
    }

    /** Executes the business logic. It is called by the process method
     *  @param executeObject Parameter to execute the business
     *  @throws CenBusinessRuleException When some error occurs in a specific transaction
     */
    public void executeBusiness(ExecuteObject executeObject)
                                                     throws CenBusinessRuleException {
          // Forwards to executeBusinessImpl, which leaves either a not-ready placeholder or the
          // finished result in the execute object for getResult to return.
          executeBusinessImpl(executeObject);
    }

    /** Gets the results of an operation. It is called by the process method
     *  @param executeObject Parameter with the results of the business execution.
     *  @return result Object with business results
     *  @throws CenBusinessRuleException When some error occurs in a specific transaction
     */
    public Result getResult(ExecuteObject executeObject)
                                                 throws CenBusinessRuleException {
        // This is the object that executeBusinessImpl stored with setBusinessObject just before it
        // committed, so its dataReady flag tells the caller whether to poll again with the
        // returned key.
        Result result = (Result) executeObject.getBusinessObject();

        return result;
    }


    /** In this method the implementation of the business logic you can find, the
     * execution of the functionality and the generation of the result object
     * will be developed in this place.
     *  @param executeObject Parameter to execute the business
     *  @throws CenBusinessRuleException When some error occurs in a specific transaction
     */
    private void executeBusinessImpl(ExecuteObject executeObject)
                                                      throws CenBusinessRuleException {
        // Holds the value read from hmDataState for the key: 0 while the work item is running, 1
        // once it has finished with data or with an error.
        Integer intState = null;
        // Work is scheduled only when the request says dataReady is false; a true or absent
        // dataReady only polls or marks the calculation as pending.
        boolean bLaunchThread = false;
        CenOpeCeiGraCurValParGruDeleteRequestDOMImpl rq = (CenOpeCeiGraCurValParGruDeleteRequestDOMImpl) executeObject.getRequest();

        ICenOpeCeiGraCurValParGruDeleteResult finalResult = null;
        Log logInstance = Log.getInstance();
        try {
            // Storing in strKey the key got in the request or creating a strKey with
            // the session id, the user and the date concatenated
            String strKey;
            if (rq.getKey() != null) {
                strKey = rq.getKey();
            } else {
                Date datActual = new Date();
                strKey = rq.getSessionId() + rq.getUser() + datActual.toString();
            }
            if (rq.getDataReady() != null) {
                // For example, dataReady false gives bLaunchThread true and starts the work, and
                // dataReady true gives false, so this call only checks for a stored result.
                bLaunchThread = !rq.getDataReady();
            }
            Boolean flgSystemBusy;
            // A missing busy flag counts as true, so by default the run marks the calculation as
            // executing and starts the back timer.
            if (rq.getFlgSystemBusy() == null) {
                flgSystemBusy = new Boolean(true);
            } else {
                flgSystemBusy = rq.getFlgSystemBusy();
            }

            // recuperar fecIniPerTs de la grafamcon
            Date dFecIniValTs = null;
            // The curves are sorted by start date ascending, so the first row gives the earliest
            // start; with no curves the period start stays null.
            Vector vGraCur = CenopeCeiGraCur.search(executeObject.getConnection(), "ID_GRA_FAM_CON = " + rq.getIdGraFamCon().longValue(), "FEC_INI_VAL_TS ASC");
            if (vGraCur.size() > 0) {
                CenopeCeiGraCur pGraCur = (CenopeCeiGraCur) vGraCur.get(0);
                dFecIniValTs = pGraCur.getFecIniValTs();
            }
            // The period end is left null, and the same start and end are passed to every
            // setExecutingCalc call below.
            Date fecIniPerTs = dFecIniValTs;
            Date fecFinPerTs = null;

            // recuperar la secuencia de la last para procCal y servCalcAgr
            Vector vElementAgreFis = new Vector();
            // Reads configuration, then graph, then series, to reach the series' element sequence,
            // and uses it to look up the parent element of the level-2 element type.
            CenopeCeiGraFamCon pGraFamCon = CenopeCeiGraFamCon.read(executeObject.getConnection(), rq.getIdGraFamCon());
            CenopeCeiGra pGra = CenopeCeiGra.read(executeObject.getConnection(), pGraFamCon.getIdGra());
            CenopeCeiSer pSer = CenopeCeiSer.read(executeObject.getConnection(),pGra.getIdSer());
            Long idSecElemento = CenCeiComunHelper.getIdSecElemPadre(CenCeiComunHelper.getRequestHeader(executeObject.getConnection()), pSer.getIdSecuencialElementos(), CenBdiShared.getCodTipoElementoNivel2());
            // A missing parent is stored as the literal text "NULL", so the pair always holds two
            // entries: the parent id as text or "NULL", then the level-3 type code.
            if (idSecElemento == null) {
                vElementAgreFis.add("NULL");
            } else {
                vElementAgreFis.add(""+idSecElemento);
            }

            vElementAgreFis.add(CenBdiShared.getCodTipoElementoNivel3());
            Vector vIdSecEleWithCodAgreFis = new Vector();
            // The outer vector is a list of such pairs and holds exactly one here, for example
            // [["42", level-3 code]] when the parent id is 42.
            vIdSecEleWithCodAgreFis.add(vElementAgreFis);

            // The timer is built on every call but is only started inside the work item when the
            // busy flag is true, and stopped again in its finally block.
            CenOpeCeiServBackTimer servBackTimer = new CenOpeCeiServBackTimer(executeObject, strKey, vIdSecEleWithCodAgreFis, fecIniPerTs, fecFinPerTs);


            // while the result is not already calculated then ...
            if (!hmDataState.containsKey(strKey)) {

                // With no entry for the key, a not-ready placeholder is prepared; the state check
                // further down may replace it if the work has already finished.
                finalResult =
                    new CenOpeCeiGraCurValParGruDeleteResultDOMImpl();
                finalResult.setDataReady(new Boolean(false));
                if (bLaunchThread) {
                    // State 0 is stored before the work is scheduled, so that the state check
                    // later in this call and any poll with the same key see the run as in
                    // progress.
                    hmDataState.put(strKey, new Integer(0));
                    // Local class which implements the IWork interface
                    class BackGroundThread implements IWork {
                        // Method to be executed by the thread
                        public void run() {
                            // Runs on a work-manager thread with its own connection taken from the
                            // pool, separate from the executeObject connection, and it reports
                            // back only through the static Hashtables.
                            Pool dbPool = null;
                            Connection conn = null;
                            CenOpeRqHeaderData header = null;
                            // bResetFlag is cleared only for the "CeiExecutionCalc" business
                            // error, bError is set by every catch so finally rolls back, and
                            // bCommitable changes only when isCommitable is asked.
                            boolean bResetFlag = true;
                            boolean bError = false;
                            boolean bCommitable = true;
                            try {
                                ICenOpeCeiGraCurValParGruDeleteResult.LisCur.Cur rs_cur = new ICenOpeCeiGraCurValParGruDeleteResult.LisCur.Cur();
                                long lon_idGraFamCon = 0;
                                double dou_valParGraCur = 0.0D;
                                boolean boo_ejecutarRecal = false;
                                Long Lon_idGraCur = null;
                                Long Lon_idGraCurTra = null;
                                List vGraCur = null;
                                List vGraCurTra = null;

                                // The result is built in memory first and stored under the key
                                // only after the commit or rollback decision.
                                ICenOpeCeiGraCurValParGruDeleteResult rs = new CenOpeCeiGraCurValParGruDeleteResultDOMImpl();
                                ICenOpeCeiGraCurValParGruDeleteResult.LisCur rs_lista = new ICenOpeCeiGraCurValParGruDeleteResult.LisCur();
                                // Mandatory fields validation
                                rq.validateMandatoryFields();
                                // The connection taken here is freed in the finally block whenever
                                // it was obtained, whatever happens in between.
                                dbPool = Pool.getInstance();
                                // Getting a connection from pool with the specific key
                                conn =
                                        dbPool.getConnection("dbcenope",
                                                             "com.cydenex.ocen.operacion.domain.CenOpeCeiGraCurValParGruDelete");
                                // Non auto-commit transactional model
                                conn.setAutoCommit(false);
                                // Rellena la cabecera necesaria para todos los demás métodos
                                header =
                                        CenCeiComunHelper.getRequestHeader(conn);

                                // When the system is flagged as busy, the calculation is marked as
                                // executing with "1" before any delete; the finally block sets it
                                // back to "0" and stops the timer.
                                if (flgSystemBusy.booleanValue())  {
                                    CenOpeCeiProCalHelper.setExecutingCalc(header, "1", CenOpeCeiGraCurValParGruDelete._NOM_SERV, strKey, vIdSecEleWithCodAgreFis, fecIniPerTs, fecFinPerTs);
                                    servBackTimer.startTimer();
                                }

                                // Asigna a variables los valores de los atributos de entrada.
                                boo_ejecutarRecal = rq.getEjecutarRecal();
                                // These unboxing calls expect validateMandatoryFields to have
                                // passed; a null field would raise an exception that ends in the
                                // generic catch.
                                lon_idGraFamCon = rq.getIdGraFamCon();
                                dou_valParGraCur = rq.getValParGraCur();
                                ///////////////////*********** LLAMADAS A MÉTODOS BLOQUE 1 ***********///////////////
                                // Lamada al método "deleteGraCurByFamConValPar" para obtener los datos de salida-1
                                vGraCur =
                                        CenOpeCeiGraCurHelper.deleteGraCurByFamConValPar(header,
                                                                                         lon_idGraFamCon,
                                                                                         dou_valParGraCur);
                                // Each row from the helper is a list whose element 0 is the curve
                                // id as a Long and element 1 is a list of transition ids. For
                                // example [[7,[70,71]],[8,[]]] gives two Cur entries, the first
                                // with two Tra and the second with an empty LisTra.
                                for (int int_i = 0;
                                     int_i < vGraCur.size(); int_i++) {
                                    // Obtenemos un id de CEI_GRA_CUR
                                    Lon_idGraCur =
                                            (Long) ((List) vGraCur.get(int_i)).get(0);
                                    // Establecemos id de la respuesta
                                    rs_cur =
                                            new ICenOpeCeiGraCurValParGruDeleteResult.LisCur.Cur();
                                    // The curve id is copied into a fresh Cur entry, so each row
                                    // of the helper's list gives exactly one entry in the
                                    // response.
                                    rs_cur.setIdGraCur(Lon_idGraCur);
                                    // Obtenemos la lista con codigos de CEI_GRA_CUR_TRA
                                    ICenOpeCeiGraCurValParGruDeleteResult.LisCur.Cur.LisTra rs_lisTra =
                                        new ICenOpeCeiGraCurValParGruDeleteResult.LisCur.Cur.LisTra();
                                    vGraCurTra =
                                            (List) ((List) vGraCur.get(int_i)).get(1);
                                    for (int int_j = 0;
                                         int_j < vGraCurTra.size(); int_j++) {

                                        // Obtenemos id de CEI_GRA_CUR_TRA concreto
                                        Lon_idGraCurTra =
                                                (Long) vGraCurTra.get(int_j);

                                        // Establecemos id de la respuesta
                                        ICenOpeCeiGraCurValParGruDeleteResult.LisCur.Cur.LisTra.Tra rs_tra =
                                            new ICenOpeCeiGraCurValParGruDeleteResult.LisCur.Cur.LisTra.Tra();
                                        // Each transition id becomes its own Tra entry under the
                                        // current curve, in the order the helper returned them.
                                        rs_tra.setIdGraCurTra(Lon_idGraCurTra);
                                        // Agregamos respuesta de tra a los datos de salida
                                        rs_lisTra.addTra(rs_tra);
                                    }
                                    // Agregamos CenoPeGraCurTra a cur
                                    rs_cur.setLisTra(rs_lisTra);
                                    // Curves are appended in the helper's order, and a curve with
                                    // no transitions still gets an empty LisTra.
                                    rs_lista.addCur(rs_cur);
                                }
                                // The list is attached to the result here, but nothing becomes
                                // visible to polling calls before the commit decision below.
                                rs.setLisCur(rs_lista);
                                ///////////////////**************** FIN BLOQUE 1 *******************///////////////

                                ///////////////////*********** LLAMADAS A MÉTODOS BLOQUE 2 ***********///////////////
                                CenopeCeiGraFamCon ccgfc =
                                    CenopeCeiGraFamCon.read(header.getConn(),
                                                            lon_idGraFamCon);
                                // The configuration is read again on this work item's connection,
                                // so the rest of this block sees the deletions inside the same
                                // uncommitted transaction. Only configurations whose family equals
                                // the shared family-E id get the flag update and the optional
                                // recalculation.
                                if (CenCeiShared.getIdGraFamE().longValue() ==
                                    ccgfc.getIdGraFam()) {

                                    // Copies the flag for the series' element sequence from this
                                    // family onto the group configuration; see actualizarFlag.
                                    actualizarFlag(header,
                                                   lon_idGraFamCon);

                                    // On recalculation the current group configuration is resolved
                                    // from the series' element sequence, and parameters are
                                    // regenerated from that configuration's start timestamp up to
                                    // now.
                                    if (boo_ejecutarRecal) {
                                        CenopeCeiGraFamCon pGraFamCon = CenopeCeiGraFamCon.read(header.getConn(), lon_idGraFamCon);
                                        CenopeCeiGra pGra = CenopeCeiGra.read(header.getConn(), pGraFamCon.getIdGra());
                                        CenopeCeiSer pSer = CenopeCeiSer.read(header.getConn(),pGra.getIdSer());
                                        pSer.getIdSecuencialElementos();
                                        // The trailing true is passed on to getCurrentGroupConf as
                                        // it stands; the returned id must match an existing
                                        // configuration, since it is read right after.
                                        Long idCon =  CenCeiComunHelper.getCurrentGroupConf(header,pSer.getIdSecuencialElementos(),true);
                                        CenopeCeiCon pCon = CenopeCeiCon.read(header.getConn(),idCon);
                                        // The end of the regenerated period is the current time,
                                        // taken when this line runs.
                                        CenOpeCeiProCalHelper.regenerateParamTemOutFamilyE(header, lon_idGraFamCon, null, pCon.getFecIniValConTs(), new Timestamp((new Date()).getTime()));
                                    }
                                }

                                // When not busy, bCommitable keeps its initial true and the
                                // transaction is always committed.
                                if (flgSystemBusy.booleanValue())  {
                                    bCommitable = CenOpeCeiServBackAction.isCommitable(header, CenOpeCeiGraCurValParGruDelete._NOM_SERV, strKey);
                                }
                                // A rollback here still leaves bError false, so the finally block
                                // does not roll back again, but it clears every entry for the key.
                                if (bCommitable) {
                                    conn.commit();
                                } else {
                                    conn.rollback();
                                }
                                // The result becomes visible to polling calls after the commit
                                // decision. If the run was not commitable, the finally block
                                // removes it again.
                                hmData.put(strKey, rs);
                                // State 1 with no entry in hmErrors means success: the next poll
                                // returns rs with dataReady true.
                                hmDataState.put(strKey, new Integer(1));
                            } catch (InvalidRequest e) {
                                // Every catch below records state 1 with a message and code, so
                                // the next poll throws that error. The return still runs the
                                // finally block, which rolls back and resets the executing mark.
                                e.printStackTrace();
                                logInstance.error("[" +
                                                       new Timestamp(System.currentTimeMillis()).toString() +
                                                       "]: Error [" +
                                                       e.toString() + "]");
                                String Key = "InvalidRequestXMLFormat";
                                // The message comes from the error bundle held by the request
                                // header built on this work item's connection.
                                String MESSAGE =
                                        header.getErrBundle().getString("InvalidRequestXMLFormat");
                                hmDataState.put(strKey, new Integer(1));
                                hmErrors.put(strKey, MESSAGE);
                                hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));
                                bError = true;
                                return;
                            } catch (InvalidResult e) {
                                e.printStackTrace();
                                logInstance.error("[" +
                                                       new Timestamp(System.currentTimeMillis()).toString() +
                                                       "]: Error [" +
                                                       e.toString() + "]");
                                String KEY = "InvalidXMLFormat";
                                String MESSAGE =
                                        header.getErrBundle().getString("InvalidXMLFormat");
                                // The result format error is reported to the poller with the
                                // general business error code, like the request errors.
                                hmDataState.put(strKey, new Integer(1));
                                hmErrors.put(strKey, MESSAGE);
                                hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));
                                bError = true;
                                return;
                            } catch (MissingMandatoryFieldException e) {
                                e.printStackTrace();
                                logInstance.error("[" +
                                                       new Timestamp(System.currentTimeMillis()).toString() +
                                                       "]: Error [" +
                                                       e.toString() + "]");
                                String KEY = "MissingMandatoryFieldInRequestXML";
                                String MESSAGE =
                                        header != null ? header.getErrBundle().getString("MissingMandatoryFieldInRequestXML") : executeObject.getBundleValue("MissingMandatoryFieldInRequestXML");
                                hmDataState.put(strKey, new Integer(1));
                                hmErrors.put(strKey, MESSAGE);
                                hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));
                                bError = true;
                                return;
                            } catch (InvalidValueFormatException e) {
                                e.printStackTrace();
                                logInstance.error("[" +
                                                       new Timestamp(System.currentTimeMillis()).toString() +
                                                       "]: Error [" +
                                                       e.toString() + "]");
                                String KEY = "InvalidRequestXMLFormat";
                                String MESSAGE =
                                        (header != null) ? header.getErrBundle().getString("InvalidRequestXMLFormat") : executeObject.getBundleValue("InvalidRequestXMLFormat");
                                hmDataState.put(strKey, new Integer(1));
                                hmErrors.put(strKey, MESSAGE);
                                hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));
                                bError = true;
                                return;
                            } catch (SQLException e) {
                                e.printStackTrace();
                                logInstance.error("[" +
                                                       new Timestamp(System.currentTimeMillis()).toString() +
                                                       "]: Error [" +
                                                       e.toString() + "]");
                                String KEY = _KEY_DATABASE_ERROR;
                                String MESSAGE =
                                        header != null ? header.getErrBundle().getString(_KEY_DATABASE_ERROR) : executeObject.getBundleValue(_KEY_DATABASE_ERROR);
                                hmDataState.put(strKey, new Integer(1));
                                hmErrors.put(strKey, MESSAGE);
                                hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));
                                bError = true;
                                return;
                            } catch (CenBusinessRuleException e) {
                                e.printStackTrace();
                                logInstance.error("[" +
                                                       new Timestamp(System.currentTimeMillis()).toString() +
                                                       "]: Error [" +
                                                       e.toString() + "]");
                                // A "CeiExecutionCalc" error keeps the executing mark and the
                                // timer as they are, because the finally block skips its reset
                                // when bResetFlag is false.
                                if (e.getCode().equals("CeiExecutionCalc")) {
                                    bResetFlag = false;
                                }
                                hmDataState.put(strKey, new Integer(1));
                                hmErrors.put(strKey, e.getMessage());
                                // Unlike the other catches, the exception's own error code is
                                // stored, so the poller gets the business rule's code rather than
                                // -100.
                                hmErrorCode.put(strKey, new Long(e.getErrorCode()));
                                bError = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                                logInstance.error("[" +
                                                       new Timestamp(System.currentTimeMillis()).toString() +
                                                       "]: Error [" +
                                                       e.toString() + "]");
                                // Any other failure is reported with the exception's own message
                                // and the general business error code.
                                String MESSAGE = e.getMessage();
                                hmDataState.put(strKey, new Integer(1));
                                hmErrors.put(strKey, MESSAGE);
                                hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));
                                bError = true;
                            } finally {
                                try {
                                    // Rollback runs only on error; the normal path has already
                                    // committed or rolled back.
                                    if (bError && conn != null) {
                                        conn.rollback();
                                    }


                                    // The mark is reset only when bResetFlag is true, the run was
                                    // busy-flagged and the timer is still running, so a timer that
                                    // has already stopped leaves the mark alone.
                                    if (bResetFlag && flgSystemBusy.booleanValue() && servBackTimer != null && servBackTimer.isAlive()) {
                                        servBackTimer.stopTimer();
                                        CenOpeCeiProCalHelper.setExecutingCalc(header, "0", CenOpeCeiGraCurValParGruDelete._NOM_SERV, strKey, vIdSecEleWithCodAgreFis, fecIniPerTs, fecFinPerTs);
                                    }
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                    logInstance.error("[" +
                                                           new Timestamp(System.currentTimeMillis()).toString() +
                                                           "]: Error [" +
                                                           e.toString() + "]");
                                    String KEY = "ErrorWhileOperatingDatabase";
                                    String MESSAGE =
                                            header.getErrBundle().getString("ErrorWhileOperatingDatabase");
                                    hmDataState.put(strKey, new Integer(1));
                                    hmErrors.put(strKey, MESSAGE);
                                    hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));
                                } catch (CenBusinessRuleException e) {
                                    e.printStackTrace();
                                    logInstance.error("[" +
                                                       new Timestamp(System.currentTimeMillis()).toString() +
                                                       "]: Error [" +
                                                       e.toString() + "]");
                                    // Errors from resetting the mark are stored with -100 rather
                                    // than the exception's own code.
                                    hmDataState.put(strKey, new Integer(1));
                                    hmErrors.put(strKey, e.getMessage());
                                    hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));
                                }
                                // A run that was not allowed to commit leaves nothing under the
                                // key, so a later poll with dataReady false starts the work again,
                                // and one with dataReady true gets a not-ready placeholder.
                                if (!bCommitable) {
                                    hmDataState.remove(strKey);
                                    hmData.remove(strKey);
                                    hmErrors.remove(strKey);
                                    hmErrorCode.remove(strKey);
                                }
                                //Close and return the connection to the pool
                                if (conn != null) {
                                    // The connection goes back to the pool on every path where it
                                    // was obtained, including early returns from the catches.
                                    dbPool.freeConnection("dbcenope",
                                                          conn);
                                }
                            }

                        }

                        /**
                         * Nothing to release; the work item frees its pooled connection itself at
                         * the end of run.
                         */
                        public void release() {
                        }


                        /**
                         * Returns false so the work manager treats this work as a non-daemon task.
                         */
                        public boolean isDaemon() {
                            return false;
                        }

                    }

                    // The work item captures rq, strKey, flgSystemBusy, the timer and the element
                    // list from this call, so these must not change after scheduling.
                    BackGroundThread thread =
                        new BackGroundThread();

                    IWorkManagerFactory workManagerFactory =
                        WorkManagerHelper.getWorkManagerFactory();
                    // The work manager is looked up by the CEI default name held in CenOpeShared.
                    IWorkManager workManager =
                        workManagerFactory.getWorkManager(CenOpeShared.getWorkManagerCEIDefault());
                    Collection waitedWorks = new ArrayList(1);
                    IWorkItem submittedWorkItems = workManager.schedule(thread);
                    waitedWorks.add(submittedWorkItems);
                    // When the shared switch for this service is false, the caller blocks until
                    // the work ends, with no real time limit, so the state check below already
                    // sees state 1 and returns the result in the same call.
                    if (!CenCeiShared.getCenOpeCeiGraCurValParGruDelete()) {
                        workManager.waitForAll(waitedWorks, Long.MAX_VALUE);
                    }
                } else {
                    // no hay que lanzar el hilo en ese preciso momento
                    // si la llamada no es en modo batch porque no queremos que nos espere
                    if (flgSystemBusy == null ||
                        flgSystemBusy.booleanValue()) {
                        // Without a work item, only the pending mark is written, with a null state
                        // value, on the request's own connection; the executeObject commit below
                        // makes it permanent.
                        CenOpeCeiProCalHelper.setExecutingCalc(new CenOpeRqHeaderData(executeObject.getRequest(), executeObject.getConnection(), executeObject.getBundle(), logInstance),
                                                               null,
                                                               this._NOM_SERV,
                                                               strKey,
                                                               vIdSecEleWithCodAgreFis,
                                                               fecIniPerTs, fecFinPerTs);
                    }
                }
            }

            // if response's available then ...
            if (hmDataState.containsKey(strKey)) {
                // Both newly scheduled and earlier runs for the key are resolved here; a key never
                // seen and not launched skips this block and keeps the placeholder.
                intState = (Integer) hmDataState.get(strKey);
                // if the state is under process then ...
                if (intState.intValue() == 0) {
                    // Still running: the caller gets a fresh not-ready result and must poll again
                    // with the key.
                    finalResult =
                            new CenOpeCeiGraCurValParGruDeleteResultDOMImpl();
                    finalResult.setDataReady(new Boolean(false));
                } else { // if the state is ready then return the result stored
                    // Finished: the entries are removed whether or not an error is stored, so each
                    // result or error is delivered only once. On error paths hmData has no entry,
                    // but the throw below happens before the null result is used.
                    finalResult =
                            (CenOpeCeiGraCurValParGruDeleteResultDOMImpl) hmData.get(strKey);
                    hmDataState.remove(strKey);
                    hmData.remove(strKey);
                    if (hmErrors.containsKey(strKey)) {
                        // Gets the error message and includes it in the CenBusiness
                        String sError = (String) hmErrors.get(strKey);
                        hmErrors.remove(strKey);

                        // Gets the error code and stores it in errorCode
                        int errorCode =
                            ((Long) hmErrorCode.get(strKey)).intValue();
                        hmErrorCode.remove(strKey);

                        // The stored message is passed in both text positions, along with the
                        // recorded code.
                        throw new CenBusinessRuleException(errorCode, sError,
                                                                sError);

                    }
                    // Only a result without a stored error reaches this line, and it is then
                    // marked as ready.
                    finalResult.setDataReady(new Boolean(true));

                }
            }
            // The key goes back in every response so the client can send it again to poll for this
            // run.
            finalResult.setKey(strKey);
            executeObject.setBusinessObject(finalResult);
            // Commits the request's connection, which makes permanent any pending mark written
            // above; the work item's changes are committed separately on its own connection.
            executeObject.commit();

        } catch (GcqsQuerySystemException e) {
            e.printStackTrace();
            // Outer catches turn low-level failures into CenBusinessRuleException with code -100,
            // while a CenBusinessRuleException, including a stored error thrown above, is logged
            // and rethrown unchanged.
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String Key = _KEY_DATABASE_ERROR;
            // The bundle text is formatted with the value 0 before it is wrapped.
            String MESSAGE = String_helper.format(executeObject.getBundleValue(_KEY_DATABASE_ERROR), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
        } catch (SQLException e) {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String Key = _KEY_DATABASE_ERROR;
            String MESSAGE = String_helper.format(executeObject.getBundleValue(_KEY_DATABASE_ERROR), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
        } catch (InvalidRequest e) {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String Key = "InvalidRequestXMLFormat";
            String MESSAGE = String_helper.format(executeObject.getBundleValue("InvalidRequestXMLFormat"), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "InvalidRequestXMLFormat", MESSAGE);
        } catch (InvalidResult e) {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String KEY = "InvalidXMLFormat";
            String MESSAGE = executeObject.getBundleValue("InvalidXMLFormat");
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "InvalidXMLFormat", MESSAGE);
        } catch (CenBusinessRuleException e) {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw e;
        } catch (InterruptedException e) {
            // InterruptedException and WorkException come from scheduling the work or waiting for
            // it, and both are reported under "ErrorWhileExecutingMethod".
            e.printStackTrace();
            throw Exception_helper.convertToCenBusinessRuleException(e,
                _ERROR_BUSINESS_CODE, "ErrorWhileExecutingMethod",
                e.getMessage());
        } catch (WorkException e) {
            e.printStackTrace();
            throw Exception_helper.convertToCenBusinessRuleException(e,
                _ERROR_BUSINESS_CODE, "ErrorWhileExecutingMethod",
                e.getMessage());
        }
    }


    // Updates the flag of the group configuration of the series from the
    // flags returned for the graph family
    private void actualizarFlag(CenOpeRqHeaderData header,
                                long idGraFamCon) throws CenBusinessRuleException {

        // Called only from the work item, inside its transaction, with the header that holds its
        // connection.
        Long Lon_idCon = null;
        Long Lon_idGra = null;
        Long Lon_idGraFam = null;
        Long Lon_idSer = null;
        Long Lon_idSec = null;
        CenopeCeiGraFamCon ccgfc = null;
        Hashtable htFlgGra = new Hashtable(_INITIAL_SIZE);


        // Get idCon, idGraFam and the element sequence
        try {
            // Reads configuration, then graph, then series, to get the configuration id, the
            // family id and the series' element sequence.
            ccgfc = CenopeCeiGraFamCon.read(header.getConn(), idGraFamCon);

            Lon_idCon = new Long(ccgfc.getIdCon());
            Lon_idGra = new Long(ccgfc.getIdGra());
            Lon_idGraFam = new Long(ccgfc.getIdGraFam());
            Lon_idSer = new Long(CenopeCeiGra.read(header.getConn(), Lon_idGra.longValue()).getIdSer());
            Lon_idSec = new Long(CenopeCeiSer.read(header.getConn(), Lon_idSer.longValue()).getIdSecuencialElementos()) ;

            // The first element of the returned vector is a Hashtable from element sequence id to
            // flag text; an empty vector would make get(0) throw an unchecked exception, which
            // reaches the worker's generic catch.
            Vector vFlgGra =  CenCeiComunHelper.getFlgGraVigCar (header, Lon_idSec, Lon_idCon, Lon_idGraFam);
            htFlgGra = (Hashtable)vFlgGra.get(0);
            // The flag found under the series' element sequence is written to the group
            // configuration; a missing key passes null as the flag.
            CenOpeCeiGruConHelper.updateFlgVigCar (header, Lon_idSec, Lon_idCon, null,  (String)htFlgGra.get(Lon_idSec));
        }
        catch(SQLException e) {
            // The SQL message and the value 0 are filled into the bundle text before the exception
            // is wrapped with code -100.
            String MESSAGE =
                    String_helper.format(header.getErrBundle().getString("ErrorWhileOperatingDatabase"),
                                         e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e,
                _ERROR_BUSINESS_CODE, "ErrorWhileOperatingDatabase", MESSAGE);
        }

    }


    /**
     * General error code used for every failure that does not carry its own business code.
     */
    private static final int _ERROR_BUSINESS_CODE = -100;
    private static final int _INPUT = 0;
    private static final String _KEY_DATABASE_ERROR =
        "ErrorWhileOperatingDatabase";
    /**
     * Initial capacity of the flag table in actualizarFlag, which is then replaced by the table
     * read from the helper.
     */
    private static final int _INITIAL_SIZE = 10;


// Hashtable utilizado para comprobar si se ha terminado el proceso
// de subtraer los datos.
    static private java.util.Hashtable hmDataState = new java.util.Hashtable();

// Hashtable utilizado para almacenar los datos obtenidos en la base de datos
// correspondientes a una respuesta de una llamada al servicio
    static private java.util.Hashtable hmData = new java.util.Hashtable();

// Hashtable que contiene los errores que ofrece
    static private java.util.Hashtable hmErrors = new java.util.Hashtable();

// Hashtable que contiene los codigos de error
    static private java.util.Hashtable hmErrorCode =
        new java.util.Hashtable();

// variable para utilizarla en el hilo
    static private String _NOM_SERV = "CenOpeCeiGraCurValParGruDelete";

}
