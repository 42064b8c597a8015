/*
 * Runs an unattended import of alarm thresholds as timer work: for each alarm row in the request
 * it finds the measure by its import code, parses and checks the row's nine numeric fields,
 * updates the measure's max, min and gradient values and inserts or updates its six alarm limits.
 * run() opens a pooled connection with auto-commit off, calls insertAlarmList, then calls sendMail
 * whether or not the import failed; sendMail mails or logs a report built from the StringBuffer of
 * row errors. insertAlarmList calls validateAlarm to fill a CenSapInsertAlarmListData per row,
 * then saveAlarmData, which calls updateAlarm once per alarm limit. Invalid rows are skipped and
 * reported, while SQL, corrupted-register and business-rule exceptions are converted and end the
 * loop. Each valid row is committed on its own, so earlier rows stay saved when a later row fails.
 */
package com.cydenex.ocen.sap.helper;

import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.sap.domain.CenSapSAP;
import com.cydenex.ocen.sap.persistence.CensapAlarmasMed;
import com.cydenex.ocen.sap.servlets.ICenSapAlarmImportRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.gcss.GcssUser;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.util.log.Log;
import isf.util.timer.IWork;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * @context OCEN
 * @objetivo Thread that controls the Alarm Import
 */

public class CenSapInsertAlarmListThread implements IWork {
    /**
     * Bundle for error and report texts; every method that reads it casts it to
     * CenSapResourceBundle, so it must be that type.
     */
    private transient ResourceBundle errorBundle = null;

    /**
     * Import request; insertAlarmList and sendMail cast it to ICenSapAlarmImportRequest, and its
     * user id is recorded on changed measures.
     */
    private transient Request request = null;

    /**
     * One-way flag: setInterrupted can set it to true but never back to false.
     */
    private boolean interrupted = false;

    /** Constante de error. */
    private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";

    /** Constante de error. */
    private static final String CEN_ERR_EXECUTING_METHOD = "ErrorWhileExecutingMethod";

    /** Constante de error del bundle */
    private static final String CEN_BUNDLE_TITLE = "InsAlarmTitle";

    /** Constante de error del bundle */
    private static final String CEN_BUNDLE_SUBJECT = "InsAlarmSubject";

    /** Constante de error del bundle */
    private static final String CEN_BUNDLE_ROW = "InsAlarmMailRow";

    /** Constante de error del bundle */
    private static final String CEN_BUNDLE_CIMPORT = "InsAlarmErrCimport";

    /** Constante de error del bundle */
    private static final String CEN_BUNDLE_FORMAT = "InsAlarmErrFormat";

    /** Constante de error del bundle */
    private static final String CEN_BUNDLE_ERRMINS = "InsAlarmErrMIns";

    /** Constante de error del bundle */
    private static final String CEN_BUNDLE_ERRMALA = "InsAlarmErrMAla";

    /** Constante de error del bundle */
    private static final String CEN_BUNDLE_ERRCONT = "InsAlarmErrCont";

    /** Constante de error del bundle */
    private static final String CEN_BUNDLE_MAILOK = "InsAlarmMailOk";

    /** Constante de error del bundle */
    private static final String CEN_BUNDLE_MAILNOK = "InsAlarmMailNok";

    /** Constante de error del bundle */
    private static final String CEN_BUNDLE_VARPOS = "InsAlarmErrVarPos";

    /** Constante de error del bundle */
    private static final String CEN_BUNDLE_MEDPOS = "InsAlarmErrMedPos";

    /** Constante de error del bundle */
    private static final String CEN_BUNDLE_GRADPOS = "InsAlarmErrGradPos";

    /**
     * Bundle key for the closing summary line that reports valid rows over total rows, e.g. 3/5.
     */
    private static final String CEN_BUNDLE_NUMROWS = "InsAlarmNumRows";

    // Errores especificos
    private static final String CEN_BUNDLE_ERRMINSEQU =
        "InsAlarmErrMinsEqual";

    /**
     * Literal rejected up front because Double.parseDouble accepts it and yields NaN instead of
     * throwing.
     */
    private static final String NOT_NUMBER = "NaN";

    /** The Constant INIT_LINELOG. */
    private static final String INIT_LINELOG = "\n* ";

    /** The Constant szBundleClassNameBdi. */
    private static final String szBundleClassNameBdi =
        "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";

    /**
     * CenSapInsertAlarmListThread
     * 
     * @param pErrorBundle
     * @param request
     * @throws CenBusinessRuleException
     */
    public CenSapInsertAlarmListThread(ResourceBundle pErrorBundle, Request request)
            throws CenBusinessRuleException {
        // Both references are kept for run, validateAlarm and sendMail; nothing is checked here,
        // so a bundle or request of the wrong type fails only later at a cast.
        this.errorBundle = pErrorBundle;
        this.request = request;
    }

    /**
     * run
     * 
     * @see isf.util.timer.IWork#run()
     */
    public void run() {
        // db and dbPool are declared outside the try so the finally block can return the
        // connection under the same profile name it was taken with.
        Pool dbPool = null;
        String db = null;

        // Failure state of insertAlarmList, handed to sendMail so the report says whether the
        // import failed and with which exception.
        boolean bError = false;
        Exception eException = null;

        Log logInstance = Log.getInstance();

        // Captured before any work so the report's start time and the attachment file name reflect
        // when the run began.
        Date startDate = new Date();

        // Error log shared with insertAlarmList and validateAlarm, which append one line per
        // rejected row plus a summary; sendMail embeds it in the report.
        StringBuffer logErrores = new StringBuffer();
        Connection conn = null;
        // Stays null unless insertAlarmList and the commit both succeed; sendMail receives it
        // either way.
        CenRqHeaderData stHeader = null;

        try {
            // Profile name of the SAP database, read through the bundle; it is also the key used
            // when the connection is freed.
            db = CenFilePropertiesHelper.getProfileNameSAP(errorBundle);
            dbPool = Pool.getInstance();
            // The class name is passed as the borrower name and passed again to freeConnection, so
            // both calls must use the same value.
            conn =
                dbPool.getConnection(db,
                    this.getClass().getName());
            try {
                // Auto-commit is off so that changes are committed only where insertAlarmList and
                // this method call commit explicitly.
                conn.setAutoCommit(false);
            }
            catch (SQLException e) {
                // The SQL failure is wrapped as a CenBusinessRuleException and caught by the outer
                // handler, so neither the import nor the mail runs.
                throw Exception_helper.convertToCenBusinessRuleException(e,
                    -100,
                    CEN_ERR_OPERATING_DB,
                    ((CenSapResourceBundle) this.errorBundle).getString(CEN_ERR_OPERATING_DB));
            }

            logInstance.trace("INICIO INSERCION ALARMAS DESATENDIDA.");
            try {
                // Any exception from the import, checked or not, is caught below so the
                // notification still goes out.
                this.insertAlarmList(conn,
                    this.errorBundle,
                    this.request,
                    logErrores);
                // Final commit; each valid row was already committed inside insertAlarmList, so
                // this covers anything left uncommitted after the last row's commit.
                conn.commit();
                // A fresh header is built for sendMail, which reads the user and the connection
                // from it.
                stHeader = new CenRqHeaderData(this.request, conn);
                stHeader.setErrBundle(this.errorBundle);
            }
            catch (Exception e) {
                // The exception is kept rather than rethrown so sendMail can put it in the failure
                // message and log its stack trace.
                bError = true;
                eException = e;
                Log.getInstance().trace(
                        Exception_helper.getStackTrace(e));
            }

            // Enviar Mail
            try {
                // Runs after both success and failure of the import; errors raised while sending
                // are logged and never leave run.
                sendMail(stHeader, bError, eException, startDate, logErrores);
            }
            catch (Exception e) {
                Log.getInstance().trace(
                    "Error sending mail in Alarms Import");
                Log.getInstance().error(
                    Exception_helper.getStackTrace(e));
            }
            // Fin Enviar Mail
            logInstance.trace("FIN INSERCION ALARMAS DESATENDIDA.");

        }
        catch (CenBusinessRuleException e1) {
            // Reached when setup before the import throws a CenBusinessRuleException; no row is
            // imported and no mail is sent then.
            logInstance.error(Exception_helper.getStackTrace(e1));
        }
        finally {
            // Frees the connection only if one was obtained, with the same profile and borrower
            // name used to take it.
            if (null != conn) {
                dbPool.freeConnection(db, this.getClass().getName(), conn);
            }
        }
    }

    /**
     * release
     * 
     * @see isf.util.timer.IWork#release()
     */
    public void release() {
    }

    /**
     * isDaemon
     * 
     * @see isf.util.timer.IWork#isDaemon()
     */
    public boolean isDaemon() {
        // Reports this work as non-daemon to the isf timer.
        return false;
    }

    /**
     * setInterrupted
     * 
     * @see isf.util.timer.IWork#setInterrupted(boolean)
     */
    public void setInterrupted(boolean bInterrupted) {
        // The guard makes the flag one-way: once true, later calls, even with false, leave it
        // true.
        if (!interrupted) {
            this.interrupted = bInterrupted;
        }

    }

    /**
     * isInterrupted
     * 
     * @see isf.util.timer.IWork#isInterrupted()
     */
    public boolean isInterrupted() {
        return interrupted;
    }

    /**
     * insertAlarmList
     * 
     * @param conn
     * @param pErrorBundle
     * @param request
     * @param logErrores
     * @throws InvalidResult
     * @throws InvalidRequest
     * @throws CenBusinessRuleException
     */
    public void insertAlarmList(Connection conn, ResourceBundle pErrorBundle,
            Request request, StringBuffer logErrores) throws InvalidResult,
            InvalidRequest, CenBusinessRuleException {
        // Both casts require the SAP alarm import types; a mismatch throws ClassCastException
        // before any row is read.
        CenSapResourceBundle lErrorBundle =
            (CenSapResourceBundle) pErrorBundle;
        // This header carries the connection, user and bundle into saveAlarmData, updateAlarm and
        // the interface call for every row.
        CenRqHeaderData stHeader = new CenRqHeaderData(request, conn);
        stHeader.setErrBundle(lErrorBundle);

        ICenSapAlarmImportRequest rq =
            (ICenSapAlarmImportRequest) request;
        ICenSapAlarmImportRequest.AlarmList rqAlarmList =
            rq.getAlarmList();

        CenSapInsertAlarmListData datos = null;

        ICenSapAlarmImportRequest.AlarmList.Alarm rqAlarm = null;
        String codImport = null;
        // Row numbers in messages start at 2 and advance once per alarm, valid or not, so the
        // third alarm is reported as row 4.
        long row = 2;
        long codMeasure = 0;
        CenbdmMedidas pMed = null;
        boolean validRow = true;
        // Counts rows that passed lookup and validation, for the closing valid/total line.
        long alarmValidCounter = 0;
        for (int indice = 0; indice < rqAlarmList.getAlarmCount(); indice++) {
            rqAlarm = rqAlarmList.getAlarm(indice);
            // A new data holder per row keeps the parsed values and null flags of one row from
            // leaking into the next.
            datos = new CenSapInsertAlarmListData();

            codImport = rqAlarm.getCodImport();
            // A missing import code is treated as empty; it is then looked up like any other code
            // and reported if no measure matches.
            if (null == codImport) {
                codImport = "";
            }
            datos.setCodImportMedida(codImport);
            validRow = true;

            try {
                // Single quotes are doubled to keep the code inside the SQL string literal, e.g.
                // A'1 becomes 'A''1'; only the first matching measure is used.
                Vector listaMed =
                    CenbdmMedidas.search(conn, "COD_IMPORT_MEDIDA ='"
                                               + codImport.replace("'", "''")
                                               + "'",
                        null);
                // No measure for the code: the row is logged with its number and code and skipped
                // without touching the database.
                if (listaMed.isEmpty()) {
                    // Log del error
                    logErrores.append(INIT_LINELOG);
                    logErrores.append(lErrorBundle.getString(
                        CEN_BUNDLE_ROW));
                    logErrores.append(" " + row + " - ");
                    logErrores.append(lErrorBundle.getString(
                        CEN_BUNDLE_CIMPORT));
                    logErrores.append(" = ");
                    logErrores.append(codImport);
                    validRow = false;
                }
                else {
                    // pMed is assigned only on this path, and every later use of it is guarded by
                    // validRow, which stays false when this branch is not taken.
                    pMed = (CenbdmMedidas) listaMed.get(0);
                    codMeasure = pMed.getCodMedida();
                    datos.setCodMedida(codMeasure);
                }
                // Validar datos files
                if (validRow)
                    validRow = validateAlarm(rqAlarm, row, datos, logErrores);

                // Only rows that found a measure and passed validateAlarm reach the writes below.
                if (validRow) {
                    alarmValidCounter++;
                    // updateMed tracks changes to the measure itself and hasChangesAlarm tracks
                    // changes to its alarm limits; either one can trigger the interface call.
                    boolean updateMed = false;
                    boolean hasChangesAlarm = false;

                    // Max, min and gradient each follow one rule: an empty input clears a stored
                    // value, a number overwrites a stored null or a different value, and an equal
                    // value changes nothing. E.g. stored max 10 with input 10 leaves updateMed
                    // false, while an empty input sets it null.
                    if (datos.isValorMaxNull()) {
                        if (!pMed.isNullValorMax()) {
                            pMed.setNullValorMax();
                            updateMed = true;
                        }
                    }
                    else if (pMed.isNullValorMax()
                             || pMed.getValorMax() != datos.getValorMax()) {
                        pMed.setValorMax(datos.getValorMax());
                        updateMed = true;
                    }

                    if (datos.isValorMinNull()) {
                        if (!pMed.isNullValorMin()) {
                            pMed.setNullValorMin();
                            updateMed = true;
                        }
                    }
                    else if (pMed.isNullValorMin()
                             || pMed.getValorMin() != datos.getValorMin()) {
                        pMed.setValorMin(datos.getValorMin());
                        updateMed = true;
                    }

                    if (datos.isGradienteNull()) {
                        if (!pMed.isNullGradiente()) {
                            pMed.setNullGradiente();
                            updateMed = true;
                        }
                    }
                    else if (pMed.isNullGradiente()
                             || pMed.getGradiente() != datos.getGradiente()) {
                        pMed.setGradiente(datos.getGradiente());
                        updateMed = true;
                    }
                    if (updateMed) {
                        // The change stamp and user id are written only when some value really
                        // changed, so unchanged measures keep their previous stamp.
                        pMed.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));
                        pMed.setCodUsuarioAct(String.valueOf(request.getUser()
                                .getId()));
                        pMed.update(conn);
                    }

                    // Alarm limits are saved after the measure update and both are committed right
                    // away, so each valid row stays saved even if a later row throws.
                    hasChangesAlarm = saveAlarmData(stHeader, datos);
                    conn.commit();
                    
                    // The measure interface is considered only if this row changed something and
                    // the shared setting equals 1; the checks below also need interface TIBPINT060
                    // to be active and the measure to match either the shared type or the shared
                    // parameter code.
                    if ((updateMed || hasChangesAlarm) 
                            && com.cydenex.ocen.bdi.comun.domain.CenBdiShared
                                .getActivePwayMeasure() == 1) {
                        String strCodeInt =
                            "TIBPINT060";

                        // Verifica si la interfaz esta activa
                        if (com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper.isInterfaceActive(stHeader,
                            strCodeInt,
                            lErrorBundle)
                            && (pMed.getCodTipoMedida() == com.cydenex.ocen.bdi.comun.domain.CenBdiShared
                                .getParamContDighe() || pMed.getCodParam() == com.cydenex.ocen.bdi.comun.domain.CenBdiShared
                                .getCodParamContador()))
                        {
                            // Runs after the row's commit, so the row's own changes are already
                            // committed when it starts.
                            CenSapSAP.callIntPwayMeasureAnag(conn,
                                pMed,
                                stHeader);
                            // The bundle and connection are set on the shared header again after
                            // the call, so saveAlarmData and updateAlarm on the following rows
                            // read these values from it.
                            stHeader.setErrBundle(lErrorBundle);
                            stHeader.setConn(conn);

                        }
                    }

                }
            }
            catch (SQLException e) {
                // A database error aborts the whole import; rows already committed stay, and run
                // reports the failure by mail.
                throw Exception_helper.convertToCenBusinessRuleException(e,
                    -100,
                    CEN_ERR_OPERATING_DB,
                    lErrorBundle.getString(CEN_ERR_OPERATING_DB));
            }
            catch (GcgcCorruptedRegisterException e) {
                throw Exception_helper.convertToCenBusinessRuleException(e,
                    -100,
                    CEN_ERR_EXECUTING_METHOD,
                    lErrorBundle.getString(CEN_ERR_EXECUTING_METHOD));
            }
            catch (BusinessRuleException e) {
                throw Exception_helper.convertToCenBusinessRuleException(e,
                    -100,
                    CEN_ERR_EXECUTING_METHOD,
                    lErrorBundle.getString(CEN_ERR_EXECUTING_METHOD));
            }
            // Incremented for every alarm, including skipped ones, so row numbers follow positions
            // in the request.
            row++;
        }
        // Only the blank-line separator depends on earlier errors; the summary line after it is
        // appended on every call, e.g. 3/5 when three of five rows were saved.
        if (logErrores.length() > 0)
            logErrores.append("\n");
            logErrores.append(INIT_LINELOG);
            logErrores.append(lErrorBundle.getString(CEN_BUNDLE_NUMROWS));
            logErrores.append(": " + alarmValidCounter + "/" + rqAlarmList.getAlarmCount());
    }

    /**
     * @context [OCEN]
     * @param stHeader
     * @param datos
     * @throws InvalidResult
     * @throws InvalidRequest
     * @throws CenBusinessRuleException
     */
    public boolean saveAlarmData(CenRqHeaderData stHeader,
            CenSapInsertAlarmListData datos) throws InvalidResult,
            InvalidRequest, CenBusinessRuleException {

        // Requires the header's bundle to be a CenSapResourceBundle.
        CenSapResourceBundle lErrorBundle =
            (CenSapResourceBundle) stHeader.getErrBundle();
        String refCodParamMax = null;
        String refCodParamMin = null;
        String refCodParamPriorUpp = null;
        String refCodParamPriorLow = null;
        String refCodParamMediumUpp = null;
        String refCodParamMediumLow = null;
        boolean hasChanges = false;
        try {
            // Each of the six limits is stored under an alarm type code looked up from a numbered
            // reference parameter; the pairing is allMax 62, allMin 63, antPos 64, antNeg 65,
            // medPos 66, medNeg 67.
            refCodParamMax =
                com.cydenex.ocen.bdi.comun.helper.CenBdiRefCodParamHelper.getRefCodeParam(stHeader,
                    62L);
            refCodParamMin =
                com.cydenex.ocen.bdi.comun.helper.CenBdiRefCodParamHelper.getRefCodeParam(stHeader,
                    63L);
            refCodParamPriorUpp = com.cydenex.ocen.bdi.comun.helper.CenBdiRefCodParamHelper.getRefCodeParam(stHeader,
                    64L);
            refCodParamPriorLow =
                com.cydenex.ocen.bdi.comun.helper.CenBdiRefCodParamHelper.getRefCodeParam(stHeader,
                    65L);
            refCodParamMediumUpp =
                com.cydenex.ocen.bdi.comun.helper.CenBdiRefCodParamHelper.getRefCodeParam(stHeader,
                    66L);
            refCodParamMediumLow =
                com.cydenex.ocen.bdi.comun.helper.CenBdiRefCodParamHelper.getRefCodeParam(stHeader,
                    67L);
            // Separate if statements rather than a short-circuit chain, so every limit is written
            // even after an earlier one reports a change; the result is true if any of the six
            // changed.
            if (updateAlarm(refCodParamMax,
                datos.getCodMedida(),
                datos.getAllMax(),
                datos.isAllMaxNull(),
                stHeader)) {
                hasChanges = true;
            }
            if (updateAlarm(refCodParamMin,
                datos.getCodMedida(),
                datos.getAllMin(),
                datos.isAllMinNull(),
                stHeader)) {
                hasChanges = true;
            }
            if (updateAlarm(refCodParamPriorUpp,
                datos.getCodMedida(),
                datos.getAntPos(),
                datos.isAntPosNull(),
                stHeader)) {
                hasChanges = true;
            }
            if (updateAlarm(refCodParamPriorLow,
                datos.getCodMedida(),
                datos.getAntNeg(),
                datos.isAntNegNull(),
                stHeader)) {
                hasChanges = true;
            }
            if (updateAlarm(refCodParamMediumUpp,
                datos.getCodMedida(),
                datos.getMedPos(),
                datos.isMedPosNull(),
                stHeader)) {
                hasChanges = true;
            }
            if (updateAlarm(refCodParamMediumLow,
                datos.getCodMedida(),
                datos.getMedNeg(),
                datos.isMedNegNull(),
                stHeader)) {
                hasChanges = true;
            }
            return hasChanges;
        }
        catch (SQLException e) {
            // Only SQLException is caught here; a CenBusinessRuleException from updateAlarm passes
            // through unchanged.
            throw Exception_helper.convertToCenBusinessRuleException(e,
                -100,
                CEN_ERR_OPERATING_DB,
                lErrorBundle.getString(CEN_ERR_OPERATING_DB));
        }
    }

    /**
     * @param codTypeAlarm
     * @param codMeasure
     * @param valor
     * @param valIsNull
     * @param stHeader
     * @return
     * @throws CenBusinessRuleException
     */
    public boolean updateAlarm(String codTypeAlarm, long codMeasure,
            double valor, boolean valIsNull, CenRqHeaderData stHeader)
            throws CenBusinessRuleException {
        // Reads and writes go through the connection held by the header.
        Connection conn = stHeader.getConn();
        CenSapResourceBundle lErrorBundle =
            (CenSapResourceBundle) stHeader.getErrBundle();
        // One timestamp is taken per call and used on both the update and the insert path.
        java.sql.Date fecHorAct =
            new java.sql.Date(System.currentTimeMillis());

        Collection listAlarmMeas = null;
        CensapAlarmasMed alarmMeas = null;
        Iterator it = null;
        boolean hasChanges = false;
        try {
            // The type code and measure id are embedded as quoted literals; on the insert path
            // codTypeAlarm must also parse as a long, or Long.parseLong throws
            // NumberFormatException.
            String stWhere =
                "COD_TIPO_ALARMA='"
                    + codTypeAlarm
                    + "' AND COD_MEDIDA= '"
                    + codMeasure
                    + "' ";
            listAlarmMeas = CensapAlarmasMed.search(conn, stWhere, null);
            it = listAlarmMeas.iterator();
            // Only the first matching record is examined; any others with the same type and
            // measure are left as they are.
            if (it.hasNext())
                alarmMeas = (CensapAlarmasMed) it.next();
            // Existing record: a null limit takes a non-null value, a set limit is cleared by a
            // null value, and a different value replaces it; e.g. limit 5 with valor 5 and
            // valIsNull false changes nothing and returns false.
            if (null != alarmMeas) {
                if (alarmMeas.isNullLimite()) {
                    if (!valIsNull) {
                        alarmMeas.setLimite(valor);
                        hasChanges = true;
                    }
                }
                else if (valIsNull) {
                    alarmMeas.setNullLimite();
                    hasChanges = true;
                }
                else if (valor != alarmMeas.getLimite()) {
                    alarmMeas.setLimite(valor);
                    hasChanges = true;
                }
                // The stamp and user are updated only on a real change, so importing identical
                // data again leaves the record untouched.
                if (hasChanges) {
                    alarmMeas.setFecHorActExtended(fecHorAct);
                    alarmMeas.setCodUsuarioAct(Long.toString(stHeader.getUser()
                            .getId()));
                    alarmMeas.update(stHeader.getConn());
                }
            }
            else if (!valIsNull) {
                // No record yet: one is inserted only for a non-null value, and a null value with
                // no record returns false without writing.
                alarmMeas = new CensapAlarmasMed();
                // newId assigns the record's id through the connection before the fields are
                // filled and the row is inserted.
                alarmMeas.newId(conn);
                alarmMeas.setCodTipoAlarma(Long.parseLong(codTypeAlarm));
                alarmMeas.setCodMedida(codMeasure);
                alarmMeas.setLimite(valor);
                alarmMeas.setFecHorActExtended(fecHorAct);
                alarmMeas.setCodUsuarioAct(Long.toString(stHeader.getUser()
                        .getId()));
                alarmMeas.insert(conn);
                hasChanges = true;
            }

            return hasChanges;
        }
        catch (SQLException e) {
            throw Exception_helper.convertToCenBusinessRuleException(e,
                -100,
                CEN_ERR_OPERATING_DB,
                lErrorBundle.getString(CEN_ERR_OPERATING_DB));
        }
        catch (GcgcCorruptedRegisterException e) {
            // A corrupted record maps to the generic method error rather than the database one.
            throw Exception_helper.convertToCenBusinessRuleException(e,
                -100,
                CEN_ERR_EXECUTING_METHOD,
                lErrorBundle.getString(CEN_ERR_EXECUTING_METHOD));
        }
    }

    /**
     * @param rqAlarm
     * @param row
     * @param datos
     * @param logErrores
     * @throws InvalidResult
     * @throws InvalidRequest
     * @throws CenBusinessRuleException
     */
    public boolean validateAlarm(
            ICenSapAlarmImportRequest.AlarmList.Alarm rqAlarm, long row,
            CenSapInsertAlarmListData datos, StringBuffer logErrores)
            throws InvalidResult, InvalidRequest, CenBusinessRuleException {
        // Uses the instance bundle, not a parameter, so it depends on the constructor having
        // stored a CenSapResourceBundle.
        CenSapResourceBundle lErrorBundle =
            (CenSapResourceBundle) this.errorBundle;

        boolean retorno = true;
        // Every field is turned from null into empty; empty means no value and becomes a null flag
        // on datos instead of a number.
        String valorMax = rqAlarm.getValorMax();
        if (null == valorMax) {
            valorMax = "";
        }

        String valorMin = rqAlarm.getValorMin();
        if (null == valorMin) {
            valorMin = "";
        }

        String gradiente = rqAlarm.getGradiente();
        if (null == gradiente) {
            gradiente = "";
        }

        String allMax = rqAlarm.getAllMax();
        if (null == allMax) {
            allMax = "";
        }

        String allMin = rqAlarm.getAllMin();
        if (null == allMin) {
            allMin = "";
        }

        String antPos = rqAlarm.getAntPos();
        if (null == antPos) {
            antPos = "";
        }

        String antNeg = rqAlarm.getAntNeg();
        if (null == antNeg) {
            antNeg = "";
        }

        String medPos = rqAlarm.getMedPos();
        if (null == medPos) {
            medPos = "";
        }

        String medNeg = rqAlarm.getMedNeg();
        if (null == medNeg) {
            medNeg = "";
        }
        // NaN is checked before parsing because parseDouble accepts it; any field equal to it
        // fails the whole row with the format message, and no field is parsed.
        if (valorMax.equals(NOT_NUMBER) || valorMin.equals(NOT_NUMBER)
            || gradiente.equals(NOT_NUMBER) || allMax.equals(NOT_NUMBER)
            || allMin.equals(NOT_NUMBER) || antPos.equals(NOT_NUMBER)
            || antNeg.equals(NOT_NUMBER) || medPos.equals(NOT_NUMBER)
            || medNeg.equals(NOT_NUMBER)) {
            retorno = false;
            logErrores.append("\n* "
                              + lErrorBundle.getString(CEN_BUNDLE_ROW));
            logErrores.append(" " + row + " - ");
            logErrores.append(lErrorBundle.getString(CEN_BUNDLE_FORMAT)
                              + ".");
        }
        else {
            try {
                // Fields are parsed in order and the first bad one throws, so datos may hold some
                // parsed values for a rejected row; insertAlarmList discards datos in that case.
                if (valorMax.equals(""))
                    datos.setValorMaxNull(true);
                else
                    datos.setValorMax(Double.parseDouble(valorMax));
                if (valorMin.equals(""))
                    datos.setValorMinNull(true);
                else
                    datos.setValorMin(Double.parseDouble(valorMin));

                if (gradiente.equals(""))
                    datos.setGradienteNull(true);
                else
                    datos.setGradiente(Double.parseDouble(gradiente));

                if (allMax.equals(""))
                    datos.setAllMaxNull(true);
                else
                    datos.setAllMax(Double.parseDouble(allMax));

                if (allMin.equals(""))
                    datos.setAllMinNull(true);
                else
                    datos.setAllMin(Double.parseDouble(allMin));

                if (antPos.equals(""))
                    datos.setAntPosNull(true);
                else
                    datos.setAntPos(Double.parseDouble(antPos));

                if (medPos.equals(""))
                    datos.setMedPosNull(true);
                else
                    datos.setMedPos(Double.parseDouble(medPos));

                // The two negative thresholds are stored with their sign flipped, so input 3
                // becomes -3; the checks below then require the stored value to be at most 0,
                // which means a non-negative input.
                if (antNeg.equals(""))
                    datos.setAntNegNull(true);
                else
                    datos.setAntNeg(-Double.parseDouble(antNeg));

                if (medNeg.equals(""))
                    datos.setMedNegNull(true);
                else
                    datos.setMedNeg(-Double.parseDouble(medNeg));
            }
            catch (NumberFormatException nex) {
                retorno = false;
                logErrores.append("\n* "
                                  + lErrorBundle.getString(CEN_BUNDLE_ROW));
                logErrores.append(" " + row + " - ");
                logErrores.append(lErrorBundle.getString(CEN_BUNDLE_FORMAT)
                                  + ".");
            }
        }
        // Si se puede convertir compruebo las condiciones
        if (retorno) {
            // Mins no pueden ser iguales
            if (!(datos.isValorMaxNull()) 
                    && !(datos.isValorMinNull()) 
                        && (datos.getValorMax() <= datos.getValorMin()) 
                            && com.cydenex.ocen.bdi.comun.domain.CenBdiShared.getBdmMeaComparisonTypeMinMaxValues() == 1L) {
                // The checks form one else-if chain, so a row reports only the first rule it
                // breaks. This first rule also forbids max equal to min, but only when the shared
                // comparison setting is 1; otherwise the next rule allows equality, e.g. max 5 and
                // min 5 pass.
                retorno = false;
                logErrores.append(INIT_LINELOG
                                  + lErrorBundle.getString(CEN_BUNDLE_ROW));
                logErrores.append(" " + row + " - ");
                logErrores.append(lErrorBundle.getString(
                    CEN_BUNDLE_ERRMINSEQU)
                                  + ".");
            }
            // EL Max tiene que ser mayor que el Min
            else if (!(datos.isValorMaxNull()) 
                    && !(datos.isValorMinNull()) 
                        && datos.getValorMax() < datos.getValorMin()) {
                // Max below min, e.g. max 4 with min 5, fails here whatever the shared setting is.
                retorno = false;
                logErrores.append("\n* "
                                  + lErrorBundle.getString(CEN_BUNDLE_ROW));
                logErrores.append(" " + row + " - ");
                logErrores.append(lErrorBundle.getString(CEN_BUNDLE_ERRMINS)
                                  + ".");
            }
            // La Alarma Maxima debe ser mayor que la Alarma Minima
            else if (!(datos.isAllMaxNull()) 
                    && !(datos.isAllMinNull()) 
                        && datos.getAllMax() <= datos.getAllMin()) {
                // Alarm limits must be strictly ordered; allMax 8 with allMin 8 is rejected.
                retorno = false;
                logErrores.append("\n* "
                                  + lErrorBundle.getString(CEN_BUNDLE_ROW));
                logErrores.append(" " + row + " - ");
                logErrores.append(lErrorBundle.getString(CEN_BUNDLE_ERRMALA)
                                  + ".");
            }
            // El valor maximo debe ser mayor que la Alarma Maxima
            else if (!(datos.isValorMaxNull()) 
                    && !(datos.isAllMaxNull()) 
                        && datos.getValorMax() < datos.getAllMax()) {
                // This rule and the next three share one message and require the alarm limits to
                // lie within min and max, e.g. min 0 and max 10 accept allMin 2 and allMax 8 but
                // reject allMax 12.
                retorno = false;
                logErrores.append("\n* "
                                  + lErrorBundle.getString(CEN_BUNDLE_ROW));
                logErrores.append(" " + row + " - ");
                logErrores.append(lErrorBundle.getString(CEN_BUNDLE_ERRCONT)
                                  + ".");
            }
            // El Min debe ser menor que la Alarma Minima
            else if (!(datos.isValorMinNull()) 
                    && !(datos.isAllMinNull()) 
                        && datos.getValorMin() > datos.getAllMin()) {
                retorno = false;
                logErrores.append("\n* "
                                  + lErrorBundle.getString(CEN_BUNDLE_ROW));
                logErrores.append(" " + row + " - ");
                logErrores.append(lErrorBundle.getString(CEN_BUNDLE_ERRCONT)
                                  + ".");
            }
            // El Max debe ser mayor que la Alarma Minima
            else if (!(datos.isValorMaxNull()) 
                    && !(datos.isAllMinNull()) 
                        && datos.getValorMax() < datos.getAllMin()) {
                retorno = false;
                logErrores.append("\n* "
                                  + lErrorBundle.getString(CEN_BUNDLE_ROW));
                logErrores.append(" " + row + " - ");
                logErrores.append(lErrorBundle.getString(CEN_BUNDLE_ERRCONT)
                                  + ".");
            }
            // El Min debe ser menor que la Alarma Maxima
            else if (!(datos.isValorMinNull()) 
                    && !(datos.isAllMaxNull()) 
                        && datos.getValorMin() > datos.getAllMax()) {
                retorno = false;
                logErrores.append("\n* "
                                  + lErrorBundle.getString(CEN_BUNDLE_ROW));
                logErrores.append(" " + row + " - ");
                logErrores.append(lErrorBundle.getString(CEN_BUNDLE_ERRCONT)
                                  + ".");
            }
            // Varianza del Valor positiva (umbral positivo debe ser positivo)
            else if (!(datos.isAntPosNull()) 
                    && datos.getAntPos() < 0) {
                // The stored antPos must be zero or more; like every rule here, it applies only
                // when the field is present.
                retorno = false;
                logErrores.append("\n* "
                                  + lErrorBundle.getString(CEN_BUNDLE_ROW));
                logErrores.append(" " + row + " - ");
                logErrores.append(lErrorBundle.getString(CEN_BUNDLE_VARPOS)
                                  + ".");
            }
            // Varianza del Valor negativa (umbral negativo debe ser negativo)
            else if (!(datos.isAntNegNull()) 
                    && datos.getAntNeg() > 0) {
                // The stored antNeg is the negated input, so an input of -2 gives 2 and fails with
                // the same message as antPos.
                retorno = false;
                logErrores.append("\n* "
                                  + lErrorBundle.getString(CEN_BUNDLE_ROW));
                logErrores.append(" " + row + " - ");
                logErrores.append(lErrorBundle.getString(CEN_BUNDLE_VARPOS)
                                  + ".");
            }
            // Medio Valor de la Variacion (umbral superior debe ser positivo)
            else if (!(datos.isMedPosNull()) 
                    && datos.getMedPos() < 0) {
                // The same sign rules apply to medPos and medNeg, with a message of their own.
                retorno = false;
                logErrores.append("\n* "
                                  + lErrorBundle.getString(CEN_BUNDLE_ROW));
                logErrores.append(" " + row + " - ");
                logErrores.append(lErrorBundle.getString(CEN_BUNDLE_MEDPOS)
                                  + ".");
            }
            // Medio Valor de la Variacion (umbral inferior debe ser negativo)
            else if (!(datos.isMedNegNull()) 
                    && datos.getMedNeg() > 0) {
                retorno = false;
                logErrores.append("\n* "
                                  + lErrorBundle.getString(CEN_BUNDLE_ROW));
                logErrores.append(" " + row + " - ");
                logErrores.append(lErrorBundle.getString(CEN_BUNDLE_MEDPOS)
                                  + ".");
            }
            // Gradiente
            else if (!(datos.isGradienteNull()) 
                    && datos.getGradiente() <= 0.) {
                // The gradient must be strictly positive when given; 0 is rejected.
                retorno = false;
                logErrores.append("\n* "
                                  + lErrorBundle.getString(CEN_BUNDLE_ROW));
                logErrores.append(" " + row + " - ");
                logErrores.append(lErrorBundle.getString(CEN_BUNDLE_GRADPOS)
                                  + ".");
            }
        }

        return retorno;
    }

    /**
     * Funcion sendMail
     * Envia mail, con el resultado final de la operación
     * 
     * @param rqHeader
     * @param bError
     * @param eException
     * @param startDate
     * @param logErrores
     */
    private void sendMail(CenRqHeaderData rqHeader, boolean bError,
            Exception eException, Date startDate, StringBuffer logErrores) {
        // Never throws: all the work below sits inside a catch-all that logs the exception and the
        // report text.
        Log logInstance = Log.getInstance();

        // The end time is taken when the report is prepared, after the import has returned.
        Date endDate = new Date();
        // Two formats: a readable one for the report's start and end lines and a compact one for
        // the attachment file name.
        DateFormat dfFormatter =
            new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        DateFormat dfFormatter2 =
            new SimpleDateFormat("yyyyMMdd_HHmmss");

        CenSapResourceBundle lerrorBundle =
            (CenSapResourceBundle) errorBundle;
        String messageDocument = null;
        String[] bufTo = null;
        CenMailHelper objMail = null;

        InputStream is = null;
        String subject = null;
        String userName = null;
        String nameFile = null;
        String emailLog = null;
        String titleLog = null;
        String filePath = null;
        String email = null;

        try {
            // The recipient address and the imported file path come from the request's general
            // section.
            ICenSapAlarmImportRequest rq =
                (ICenSapAlarmImportRequest) this.request;
            ICenSapAlarmImportRequest.General rqGeneral =
                rq.getGeneral();
            email = rqGeneral.getMail();
            filePath = rqGeneral.getPath();

            /* Mensaje a enviar */
            if (bError)
                messageDocument =
                    lerrorBundle.getString(CEN_BUNDLE_MAILNOK)
                                           + ":"
                                           + eException.toString();
            else
                messageDocument =
                    lerrorBundle.getString(CEN_BUNDLE_MAILOK);

            /* Asunto a enviar */
            subject = lerrorBundle.getString(CEN_BUNDLE_SUBJECT);
            /* Titulo para el log */
            titleLog = lerrorBundle.getString(CEN_BUNDLE_TITLE);

            // The login name is read from the user table through the header's connection; on any
            // failure the user's name from the header is used instead.
            try {
                GcssUser pGcssUser =
                    GcssUser.read(rqHeader.getConn(), rqHeader.getUser().getId());
                userName = pGcssUser.getLoginName();
            }
            catch (Exception e) {
                logInstance.error("Error al recuperar el login_name del usuario ["
                                  + Exception_helper.getStackTrace(e)
                                  + "]");
                userName = rqHeader.getUser().getName();
            }
          
            /* Fichero Log de incidencias */
            nameFile =
                userName
                    + "_"
                    + dfFormatter2.format(startDate)
                    + ".log";
            /* Fin Log de incidencias */

            emailLog = "\n**************************************************************************\n"
                       + "* "
                           + titleLog
                           + "\n"
                           + "* Imported File: \n"
                           + filePath
                           + "\n";
            // The per-row error lines and the valid/total summary sit between the report's header
            // and its timing footer.
            emailLog += logErrores.toString();
            emailLog +="\n* Start Date:  "
                           + dfFormatter.format(startDate)
                           + " \n* End Date:    "
                           + dfFormatter.format(endDate)
                           + " \n"
                           + "* Output method: "
                           + subject
                           + "\n"
                           + "**************************************************************************\n\n"
                           + "**************************************************************************\n";

            // Without an address the report goes only to the detail log, so a missing address does
            // not stop the run.
            if (null == email || "".equals(email.trim())) {
                logInstance.trace("No existe direccion de correo a la que enviar la notificacion.");
                logInstance.detail("Log Error: ");
                logInstance.detail(emailLog);
            }
            else {
                // Trimmed so the single recipient has no surrounding spaces.
                email = email.trim();
                // Mail texts come from the BDI bundle in the request's language and country, apart
                // from the SAP bundle used for the report.
                ResourceBundle errorBundleBdi = ResourceBundle.getBundle(szBundleClassNameBdi,
                    new Locale(this.request.getLanguage().getLanguageCode(),
                        this.request.getCountry().getCountryCode()));
                objMail = new CenMailHelper(errorBundleBdi);

                byte[] contentFile = null;
                // The report text becomes the attachment bytes in the platform default charset,
                // since getBytes is called without one.
                contentFile = emailLog.getBytes();

                bufTo = new String[1];
                bufTo[0] = email;

                objMail.setBufTo(bufTo);
                objMail.setSubject(subject);
                objMail.setText(messageDocument);

                // The attachment map is keyed by file name, e.g. user u1 gives u1_ followed by the
                // yyyyMMdd_HHmmss start time and .log.
                Map hNomBytesDocum = new HashMap();
                is = new ByteArrayInputStream(contentFile);

                hNomBytesDocum.put(nameFile, is);
                objMail.setHNomBytesFich(hNomBytesDocum);

                // Sends one message with the text body and the log attachment; any failure is
                // caught below.
                objMail.sendMailAttachment();

                logInstance.trace("Notificacion enviada Import Alarms:["
                                  + email
                                  + "]");
            }

            // Logged whether or not an address was present.
            logInstance.detail("Mensaje: "
                               + messageDocument);

            /* Si se produjo una excepcion imprimiremos su traza */
            if (bError) {
                // The import's exception is logged at error level here, besides the trace that run
                // already wrote.
                logInstance.error(Exception_helper.getStackTrace(eException));
            }
        }
        catch (Exception e) {
            // The report text is logged after the error so its content is kept when mailing fails.
            logInstance.error(Exception_helper.getStackTrace(e));
            logInstance.detail("Log Errores: ");
            logInstance.detail(emailLog);
        }
    }
}
