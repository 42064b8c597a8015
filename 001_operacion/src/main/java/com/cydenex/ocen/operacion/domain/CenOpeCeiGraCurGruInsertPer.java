/*
 * Inserts a batch of parametrised curves, each with its sections, for one graph-family
 * configuration, running the work as a scheduled background job whose outcome callers read back
 * through a key. executeBusinessImpl derives the key, and when the request says data is not ready
 * it records state 0 for that key and schedules a BackGroundThread; depending on configuration it
 * either waits for the job or returns at once with dataReady false. The job checks the dates
 * against the next configuration and against existing curves, then inserts curves and sections on
 * its own connection and may regenerate family-E parameters. It then commits or rolls back and
 * publishes its result or error in four static Hashtables under the same key. A later call with
 * that key reads state 1, removes the entries, and either returns the stored result with dataReady
 * true or throws the stored error.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiGraCurHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiGraCurTraHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiGruConHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiProCalHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGra;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraCur;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraFamCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiSer;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGraCurGruInsertPerRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGraCurGruInsertPerResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiGraCurGruInsertPerRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiGraCurGruInsertPerResult;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.db.Pool;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

/**
* <P>Service Class for "CenOpeCeiGraCurGruInsertPer"</P>
*/
public  class CenOpeCeiGraCurGruInsertPer extends CenOpeStandardService   {

    /**
    * Returns the Object class name and value in String format.
    *
    * @return String representation of the object
    */
    public  String toString () {
        return (com.cydenex.ocen.util.ObjectAnalyzer.toString(this, false, true));
    }//FI_toString()

    /**
    * Executes business.
    * @param object ExecuteObject
    * @throws CenBusinessRuleException
    */
    public  void executeBusiness(final ExecuteObject object)
    throws com.cydenex.ocen.util.CenBusinessRuleException  {
        
            // Public entry point; all work, state handling and exception mapping happen in
            // executeBusinessImpl.
            executeBusinessImpl(object);

    }//FI executeBusiness()

    /**
     * Each call either launches (dataReady false in the request) or polls (dataReady true or
     * absent); both paths end in the shared block that reads hmDataState, so a launching call that
     * waited for its job returns the finished result or error in that same call.
     */
    private void executeBusinessImpl(final ExecuteObject object)
    throws com.cydenex.ocen.util.CenBusinessRuleException  {
    Integer intState=null;
    // Stays false when the request carries no dataReady value, so such a call can only poll or
    // mark the calculation, never schedule a job.
    boolean bLaunchThread = false;

    CenOpeCeiGraCurGruInsertPerRequestDOMImpl REQUEST
        = (CenOpeCeiGraCurGruInsertPerRequestDOMImpl) object.getRequest();

    ICenOpeCeiGraCurGruInsertPerResult finalResult=null;
    Log logInstance = Log.getInstance();

    try {
            String strKey;
            // A caller polling an earlier run must send back the key from that run's result;
            // otherwise a new key is built from session id, user and the current time, and it
            // matches no stored entry.
            if(REQUEST.getKey() != null) {
                strKey = REQUEST.getKey();
            }else{
                Date datActual= new Date();
                strKey = REQUEST.getSessionId()+REQUEST.getUser()+datActual.toString();
            };

            if(REQUEST.getDataReady() != null){
                // dataReady false means start a new job; dataReady true means the caller is only
                // asking for the outcome of an earlier one.
                bLaunchThread = !REQUEST.getDataReady().booleanValue();
            }

            Boolean flgSystemBusy;
            if(REQUEST.getFlgSystemBusy() == null) {
                // A missing flag counts as true, which turns on the executing-calculation marking,
                // the timer and the commit check inside the job.
                flgSystemBusy = new Boolean(true);
            }else {
                flgSystemBusy = REQUEST.getFlgSystemBusy();
            }

            // Both period bounds stay null in this service and are passed as null to the timer and
            // to every setExecutingCalc call.
            Date fecIniPerTs = null;
            Date fecFinPerTs = null;
            java.util.Vector vElementAgreFis = new java.util.Vector();
            // Builds one two-element entry: the series' element sequential id as text (or the
            // literal "NULL" when the request has no curves) and the level-3 element type code;
            // e.g. series id 42 gives [["42", code]].
            if(REQUEST.getLisCurNue().getCurCount()>0) {
                CenopeCeiGraFamCon pGraFamCon = null;
                // These reads use the request's connection only to reach the series id for the
                // entry above; the job repeats the same chain on its own connection.
                pGraFamCon = CenopeCeiGraFamCon.read(object.getConnection(), REQUEST.getLisCurNue().getIdGraFamCon());
                CenopeCeiGra pGra = CenopeCeiGra.read(object.getConnection(), pGraFamCon.getIdGra());
                CenopeCeiSer pSer = CenopeCeiSer.read(object.getConnection(), pGra.getIdSer());
                vElementAgreFis.add(""+pSer.getIdSecuencialElementos());
            }else {
                vElementAgreFis.add("NULL");
            }
            vElementAgreFis.add(com.cydenex.ocen.bdi.comun.domain.CenBdiShared.getCodTipoElementoNivel3());
            java.util.Vector vIdSecEleWithCodAgreFis = new java.util.Vector();
            vIdSecEleWithCodAgreFis.add(vElementAgreFis);

            // Created on every call and captured by the job, but started only inside the job when
            // the system-busy flag is true.
            CenOpeCeiServBackTimer servBackTimer = new CenOpeCeiServBackTimer(object, strKey, vIdSecEleWithCodAgreFis , fecIniPerTs, fecFinPerTs);

            // An unknown key means a new launch, or a poll for a run whose entries were already
            // consumed or removed; both start from a not-ready result.
            if(!hmDataState.containsKey(strKey)) {
                finalResult = new CenOpeCeiGraCurGruInsertPerResultDOMImpl();
                finalResult.setDataReady(new Boolean(false));
                if(bLaunchThread) {
                    // State 0 is stored before scheduling so a poll that arrives while the job
                    // runs sees the key and answers dataReady false.
                    hmDataState.put(strKey, new Integer(0));

                    // Local work item that captures REQUEST, strKey, flgSystemBusy, servBackTimer
                    // and the element vector; it reports back only through the static Hashtables,
                    // never through a return value.
                    class BackGroundThread implements IWork{
                      public void run() {
                        Pool dbPool = null;
                        Connection conn = null;
                        CenOpeRqHeaderData header = null;
                        // bResetFlag decides whether finally clears the executing-calculation
                        // mark, bError triggers a rollback, and bCommitable changes only through
                        // isCommitable when the busy flag is set.
                        boolean bResetFlag = true;
                        boolean bError = false;
                        boolean bCommitable = true;


                        try {

                            // Collects one TO_DATE literal per curve for the duplicate check's IN
                            // list.
                            String str_in = "";

                            ICenOpeCeiGraCurGruInsertPerResult RESULT = new CenOpeCeiGraCurGruInsertPerResultDOMImpl();

                            /* -------------------------------- INICIO CODIGO EJECUCION LOGICA ------------------------------*/
                            RESULT.setUser(REQUEST.getUser());

                            dbPool = Pool.getInstance();
                            // The job takes its own pooled connection, separate from the
                            // request's, so its inserts form one transaction that it commits or
                            // rolls back itself.
                            conn = dbPool.getConnection("dbcenope", "com.cydenex.ocen.operacion.domain.CenOpeCeiGraCurGruInsertPer");
                            conn.setAutoCommit(false);
                            // The header wraps the job's connection and error bundle; helpers
                            // below receive it, and header.getConn() is used for the
                            // next-configuration read and the recalculation search.
                            header  = CenCeiComunHelper.getRequestHeader(conn);

                            // Runs inside the job, so a missing field surfaces as a stored error
                            // on the following poll, not when the job is scheduled.
                            REQUEST.validateMandatoryFields();

                            // Si el sistema esta and configuracion flgSystemBusy activa,
                            // se inhibe la ejecucion de los calculos
                            if(flgSystemBusy.booleanValue()) {
                                // Marks the calculation as executing ("1") and starts the timer;
                                // finally reverses both with "0" unless a CeiExecutionCalc error
                                // cleared bResetFlag.
                                CenOpeCeiProCalHelper.setExecutingCalc(header, "1", _NOM_SERV, strKey, vIdSecEleWithCodAgreFis, fecIniPerTs, fecFinPerTs);
                                servBackTimer.startTimer();
                            }

                            ICenOpeCeiGraCurGruInsertPerRequest.LisCurNue lisCurNueRequest = REQUEST.getLisCurNue();
                            ICenOpeCeiGraCurGruInsertPerResult.LisCurNue lisCurNueResult = new ICenOpeCeiGraCurGruInsertPerResult.LisCurNue();

                            Long lIdGraFamCon = lisCurNueRequest.getIdGraFamCon();
                            String sValParGraCur = lisCurNueRequest.getValParGraCur();
                            // Follows family configuration to graph to series to get the
                            // configuration id, the family id and the element sequential id used
                            // by the helpers below.
                            CenopeCeiGraFamCon pGraFamCon = CenopeCeiGraFamCon.read(conn,  lIdGraFamCon);
                            long lIdCon = pGraFamCon.getIdCon();
                            long lIdGra = pGraFamCon.getIdGra();
                            CenopeCeiGra cenopeCeiGra = CenopeCeiGra.read(conn, lIdGra);
                            long lIdSer = cenopeCeiGra.getIdSer();
                            CenopeCeiSer cenopeCeiSer = CenopeCeiSer.read(conn, lIdSer);
                            // Obtencion del Id Secuencial del elemento
                            long lIdSecElem = cenopeCeiSer.getIdSecuencialElementos();

                            CenopeCeiCon pConNext = null;
                            // Obtenemos la configuracion pnostconf
                            java.lang.Long lIdConNext = CenCeiComunHelper.getNextGroupConf(header, lIdSecElem, lIdCon);
                            // Null when no later configuration exists; then curves have no upper
                            // start-date limit.
                            if(lIdConNext != null) {
                                pConNext = CenopeCeiCon.read(header.getConn(), lIdConNext);
                            }

                            // Variables para insercion de la configuracion de grafica
                            Date dt_fecIniRecal = null, dt_fecFinRecal = null;
                            boolean boo_ejecutarRecal = false;

                            boo_ejecutarRecal = REQUEST.getEjecutarRecal();

                            int iCurvasCount = lisCurNueRequest.getCurCount();
                            // First pass only validates and builds the IN list; nothing is
                            // inserted until every curve has passed both checks.
                            for(int j= 0; j < iCurvasCount; j++) {
                                ICenOpeCeiGraCurGruInsertPerRequest.LisCurNue.Cur requestCurva = lisCurNueRequest.getCur(j);

                                // Construccion cadena in de consulta
                                str_in += "TO_DATE('"+new Timestamp(requestCurva.getFecIniValTs().getTime()).toString()+"', 'YYYY-MM-DD HH24:MI:SS.?')";
                                // Comma between items only; e.g. three curves give
                                // "TO_DATE(a),TO_DATE(b),TO_DATE(c)".
                                if(j<iCurvasCount-1) {
                                    str_in += ",";
                                }//FI if

                                // No se permite insertar curvas a partir del inicio de la configuracion siguiente
                                if(pConNext != null && !requestCurva.getFecIniValTs().before(pConNext.getFecIniValConTs())) {
                                    // Reached when the curve starts on or after the next
                                    // configuration's start; a curve starting at exactly that
                                    // instant is rejected because before() is false for equal
                                    // times. The date shown in the message is formatted
                                    // dd-MM-yyyy.
                                    SimpleDateFormat formatter = new SimpleDateFormat ("dd-MM-yyyy");
                                    String sFecIniValCon = formatter.format(pConNext.getFecIniValConTs());
                                    Object[] errors = {sFecIniValCon};
                                    final  String KEY = "CeiNotInsertValidityPeriod";
                                    throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), KEY, errors);
                                }
                            }
                            // Comprobamos si ya existe algun valor parametrizable con la fecha de validez
                            String sWhere = "ID_GRA_FAM_CON = "+lIdGraFamCon
                                            +" AND VAL_PAR_GRA_CUR = '"+escapeSqlLiteral(sValParGraCur)+"'"
                                            +" AND FEC_INI_VAL_TS IN ("+str_in+")";
                            // Matches rows with this family configuration, the escaped parameter
                            // value and any requested start date; a single match for any one date
                            // rejects the whole batch.
                            java.util.Vector vCenopeCeiGraCur = CenopeCeiGraCur.search(conn, sWhere, null);
                            if(vCenopeCeiGraCur.size() > 0) {
                                // Saltara un mensage para informa de que ya existe un valor parametrizable con la misma fecha inicial de validez
                                Object[] errors = {sValParGraCur};
                                final  String KEY = "CeiExistsParameterValue";
                                // Thrown before any insert, so the batch writes no curves.
                                throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), KEY, errors);
                            }

                            if(iCurvasCount == 0) {
                                 // An empty curve list is rejected only after the two checks
                                 // above; the InvalidRequest catch maps it to the
                                 // InvalidRequestXMLFormat message.
                                 throw new InvalidRequest ("Invalid XML");
                            }

                            // Second pass inserts each curve, then its sections, and builds the
                            // matching result tree in request order.
                            for(int i= 0; i < iCurvasCount; i++) {
                                ICenOpeCeiGraCurGruInsertPerRequest.LisCurNue.Cur requestCurva = lisCurNueRequest.getCur(i);

                                // insert a CenopeCeiGraCur
                                Timestamp tFecIniValTs = new Timestamp(requestCurva.getFecIniValTs().getTime());
                                // Tracks the earliest and latest start dates of the batch for
                                // recalculation; e.g. curves starting t3, t1, t2 give t1 and t3.
                                if(dt_fecIniRecal == null || requestCurva.getFecIniValTs().before(dt_fecIniRecal)) {
                                    dt_fecIniRecal = requestCurva.getFecIniValTs();
                                }
                                if(dt_fecFinRecal == null || requestCurva.getFecIniValTs().after(dt_fecFinRecal)) {
                                    dt_fecFinRecal = requestCurva.getFecIniValTs();
                                }
                                boolean bFlgGraCurOn = requestCurva.getFlgGraCurOn();
                                String sFlgGraCurOn;
                                if(bFlgGraCurOn) {
                                    // The boolean request flag is stored as one of two shared flag
                                    // strings, activated or deactivated.
                                    sFlgGraCurOn = CenCeiShared.getValorFlagActivado();
                                } else {
                                    sFlgGraCurOn = CenCeiShared.getValorFlagDesactivado();
                                }
                                long lIdGraCur;
                                long result[] = null;

                                ICenOpeCeiGraCurGruInsertPerRequest.LisCurNue.Cur.LisTra lisTramosRequest = requestCurva.getLisTra();
                                int iTramosCount = lisTramosRequest.getTraCount();

                                // The two null arguments are passed as given; result[0] is read as
                                // the new curve id and result[1] as its optimistic-lock value. The
                                // array is reused for each section below.
                                result = CenOpeCeiGraCurHelper.insertUpdateGraCur(header, null, null, lIdGraFamCon.longValue(), sFlgGraCurOn, sValParGraCur, tFecIniValTs);

                                lIdGraCur = result[0];

                                ICenOpeCeiGraCurGruInsertPerResult.LisCurNue.Cur resultCurva = new ICenOpeCeiGraCurGruInsertPerResult.LisCurNue.Cur();
                                resultCurva.setIdGraCur(new Long(lIdGraCur));
                                resultCurva.setOptimistLock(new Long(result[1]));
                                ICenOpeCeiGraCurGruInsertPerResult.LisCurNue.Cur.LisTra lisTramosResult = new ICenOpeCeiGraCurGruInsertPerResult.LisCurNue.Cur.LisTra();

                                // Sections must be inserted after their curve, since each one is
                                // linked to the lIdGraCur just returned.
                                for(int j=0; j<iTramosCount;j++) {
                                    // insert a CenopeCeiGraCurTra
                                    ICenOpeCeiGraCurGruInsertPerRequest.LisCurNue.Cur.LisTra.Tra tramoRequest = lisTramosRequest.getTra(j);
                                    Long lOrdCurTra = tramoRequest.getOrdCurTra();
                                    Double dbLimInfParX = tramoRequest.getLimInfParX();
                                    Double dbLimSupParX = tramoRequest.getLimSupParX();
                                    Double dbCoeGraCurTraA = tramoRequest.getCoeGraCurTraA();
                                    Double dbCoeGraCurTraB = tramoRequest.getCoeGraCurTraB();
                                    Double dbCoeGraCurTraC = tramoRequest.getCoeGraCurTraC();

                                    result = CenOpeCeiGraCurTraHelper.insertUpdateGraCurTra(header, null, null , lIdGraCur, lOrdCurTra, dbLimInfParX, dbLimSupParX, dbCoeGraCurTraA, dbCoeGraCurTraB, dbCoeGraCurTraC);

                                    ICenOpeCeiGraCurGruInsertPerResult.LisCurNue.Cur.LisTra.Tra tramoResult = new ICenOpeCeiGraCurGruInsertPerResult.LisCurNue.Cur.LisTra.Tra();
                                    tramoResult.setIdGraCurTra(new Long(result[0]));
                                    tramoResult.setOptimistLock(new Long(result[1]));
                                    lisTramosResult.addTra(tramoResult);
                                }// FIN bloque for tramos
                                resultCurva.setLisTra(lisTramosResult);
                                lisCurNueResult.addCur(resultCurva);
                            }// FIN bloque for curvas
                            RESULT.setLisCurNue(lisCurNueResult);
                            long lIdGraFam = pGraFamCon.getIdGraFam();
                            long lIdGraFamiliaE = CenCeiShared.getIdGraFamE();

                            // Only for family E: reads the current flag for this element and
                            // configuration and writes it back through updateFlgVigCar.
                            if(lIdGraFam == lIdGraFamiliaE) {
                                Hashtable htFlgParInp = new Hashtable();
                                java.util.Vector vFlgParInp = null;
                                String sFlgParInp=null;
                                vFlgParInp = CenCeiComunHelper.getFlgGraVigCar(header, new Long(lIdSecElem), new Long(lIdCon), new Long(lIdGraFam));
                                // Takes the first Hashtable of the returned Vector and looks up
                                // the flag by the element sequential id.
                                htFlgParInp = (Hashtable)vFlgParInp.get(0);
                                sFlgParInp = (String)htFlgParInp.get(new Long(lIdSecElem));
                                CenOpeCeiGruConHelper.updateFlgVigCar(header, new Long(lIdSecElem), new Long(lIdCon), sFlgParInp, null);
                            }

                            // The recalculation window runs from the earliest inserted start date
                            // to the start of the next later active curve with the same parameter
                            // value, or to now when none exists.
                            if(boo_ejecutarRecal) {
                                // Obtain fecha final para recalculo
                                sWhere= "VAL_PAR_GRA_CUR = '"+escapeSqlLiteral(sValParGraCur)+"' AND ID_GRA_FAM_CON = "+lIdGraFamCon
                                        +" AND FLG_GRA_CUR_ON = '"+CenCeiShared.getValorFlagActivado()+"'"
                                        +" AND FEC_INI_VAL_TS > TO_DATE('"+new Timestamp(dt_fecFinRecal.getTime()).toString()+"', 'YYYY-MM-DD HH24:MI:SS.?')";
                                // Ascending order makes the first row the nearest later curve; the
                                // search is strictly after the latest inserted date.
                                Vector vGraCur = CenopeCeiGraCur.search(header.getConn(), sWhere, "FEC_INI_VAL_TS ASC");
                                if(vGraCur.size()>0) {
                                    CenopeCeiGraCur pGraCur = (CenopeCeiGraCur) vGraCur.get(0);
                                    dt_fecFinRecal = new Date(pGraCur.getFecIniValTs().getTime());
                                } else {
                                    dt_fecFinRecal = new Date();
                                }
                                // Regeneramos los parametros de familia E
                                CenOpeCeiProCalHelper.regenerateParamTemOutFamilyE(header, lIdGraFamCon.longValue(), null, new java.sql.Timestamp(dt_fecIniRecal.getTime()), new java.sql.Timestamp(dt_fecFinRecal.getTime()));
                            }


                            if(flgSystemBusy.booleanValue()) {
                                // Only in busy mode is the commit made conditional on
                                // isCommitable; otherwise bCommitable stays true.
                                bCommitable = CenOpeCeiServBackAction.isCommitable(header, _NOM_SERV, strKey);
                            }

                            if(bCommitable) {
                                // All curve, section and recalculation writes of this job become
                                // visible together here.
                                conn.commit();
                            }else {
                                conn.rollback();
                            }
                            // The result is published under state 1 after the commit decision; if
                            // the work is not commitable, the finally block removes every entry
                            // for this key again, so no result or error is ever returned for it.
                            hmData.put(strKey, RESULT);
                            hmDataState.put(strKey, new Integer(1));

                        }catch (InvalidRequest e) {
                            // Each catch stores state 1, a bundle message and code -100 for the
                            // key and sets bError; the return still runs finally, which rolls
                            // back.
                            e.printStackTrace();
                            logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
                            /* El formato de la peticion xml no es correcto */
                            final String Key = "InvalidRequestXMLFormat";
                            String MESSAGE = header.getErrBundle().getString(Key);
                            hmDataState.put(strKey, new Integer(1));
                            hmErrors.put(strKey, MESSAGE);
                            hmErrorCode.put(strKey, new Long (_ERROR_BUSINESS_CODE));
                            bError = true;
                            return;
                        }//FI_catch
                        catch (InvalidResult e) {
                            // Same pattern as above, using the InvalidXMLFormat message.
                            e.printStackTrace();
                            logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
                            /* El formato de la respuesta xml no es correcto */
                            final String KEY = "InvalidXMLFormat";
                            String MESSAGE = header.getErrBundle().getString(KEY);
                            hmDataState.put(strKey, new Integer(1));
                            hmErrors.put(strKey, MESSAGE);
                            hmErrorCode.put(strKey, new Long (_ERROR_BUSINESS_CODE));
                            bError = true;
                            return;
                        }
                        catch (MissingMandatoryFieldException e) {
                            // Same pattern, using the MissingMandatoryFieldInRequestXML message.
                            e.printStackTrace();
                            logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
                            /* Compruebo los parametros recibidos. */
                            final String KEY = "MissingMandatoryFieldInRequestXML";
                            String MESSAGE = header.getErrBundle().getString(KEY);
                            hmDataState.put(strKey, new Integer(1));
                            hmErrors.put(strKey, MESSAGE);
                            hmErrorCode.put(strKey, new Long (_ERROR_BUSINESS_CODE));
                            bError = true;
                            return;
                        }
                        catch (InvalidValueFormatException e) {
                            // Mapped to the same message as InvalidRequest.
                            e.printStackTrace();
                            logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
                            /* Compruebo los parametros recibidos. */
                            final String KEY = "InvalidRequestXMLFormat";
                            String MESSAGE = header.getErrBundle().getString(KEY);
                            hmDataState.put(strKey, new Integer(1));
                            hmErrors.put(strKey, MESSAGE);
                            hmErrorCode.put(strKey, new Long (_ERROR_BUSINESS_CODE));
                            bError = true;
                            return;
                        }
                        catch (SQLException e) {
                            // Same pattern, using the ErrorWhileOperatingDatabase message.
                            e.printStackTrace();
                            logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
                            final String KEY = "ErrorWhileOperatingDatabase";
                            String MESSAGE = header.getErrBundle().getString(KEY);
                            hmDataState.put(strKey, new Integer(1));
                            hmErrors.put(strKey, MESSAGE);
                            hmErrorCode.put(strKey, new Long (_ERROR_BUSINESS_CODE));
                            bError = true;
                            return;
                        }
                        catch (CenBusinessRuleException e) {
                            // Business errors keep their own message and error code, so the poller
                            // rethrows exactly what the helpers raised.
                            e.printStackTrace();
                            logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
                            if(e.getCode().equals("CeiExecutionCalc")) {
                                // A CeiExecutionCalc error leaves the executing mark and timer as
                                // they are, so finally does not write "0".
                                bResetFlag = false;
                            }
                            hmDataState.put(strKey, new Integer(1));
                            hmErrors.put(strKey, e.getMessage());
                            hmErrorCode.put(strKey, new Long (e.getErrorCode()));
                            bError = true;
                            return;
                        }
                        catch (Exception e) {
                            // Any other failure stores the exception's own message with code -100.
                            e.printStackTrace();
                            logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
                            String MESSAGE = e.getMessage();
                            hmDataState.put(strKey, new Integer(1));
                            hmErrors.put(strKey, MESSAGE);
                            hmErrorCode.put(strKey, new Long (_ERROR_BUSINESS_CODE));
                            bError = true;
                            return;
                        }
                        finally {

                          try {
                                // Undoes any partial inserts when a catch above ran.
                                if(bError) {
                                  conn.rollback();
                                }

                                // Clears the mark only if this job set it (busy mode), no
                                // CeiExecutionCalc error occurred and the timer is still running.
                                if( bResetFlag && flgSystemBusy.booleanValue() && servBackTimer != null && servBackTimer.isAlive() ) {
                                    servBackTimer.stopTimer();
                                    CenOpeCeiProCalHelper.setExecutingCalc(header, "0", _NOM_SERV, strKey, vIdSecEleWithCodAgreFis, fecIniPerTs, fecFinPerTs);
                                }
                        } catch (SQLException e) {
                                // A cleanup failure overwrites any message already stored for the
                                // key, with state 1 and code -100.
                                e.printStackTrace();
                                logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
                                final String KEY = "ErrorWhileOperatingDatabase";
                                String MESSAGE = header.getErrBundle().getString(KEY);
                                hmDataState.put(strKey, new Integer(1));
                                hmErrors.put(strKey, MESSAGE);
                                hmErrorCode.put(strKey, new Long (_ERROR_BUSINESS_CODE));
                            } catch (CenBusinessRuleException e) {
                                // Same handling for a business error raised while clearing the
                                // mark.
                                e.printStackTrace();
                                logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
                                hmDataState.put(strKey, new Integer(1));
                                hmErrors.put(strKey, e.getMessage());
                                hmErrorCode.put(strKey, new Long (_ERROR_BUSINESS_CODE));
                            }
                            // Also drops any error the cleanup itself just stored, so the next
                            // poll finds the key unknown.
                            if(!bCommitable) {//si no hago el commit, borro
                                hmDataState.remove(strKey);
                                hmData.remove(strKey);
                                hmErrors.remove(strKey);
                                hmErrorCode.remove(strKey);
                                }
                            if(conn!=null) {
                                // Returns the job's connection to the pool on every path,
                                // including after the catches' returns.
                                dbPool.freeConnection("dbcenope", conn);
                            }
                        }//FI_finally()

                    }//FI_run()
                  
                 /**
                  * No resources to release; the connection is freed in run's finally block.
                  */
                 public void release() {
                 // nothing
             }//public void release()

            
            public boolean isDaemon() {
                // The work is scheduled as a non-daemon item.
                return false;
            }


        };//FI_class BackGroundThread

                        
                        // The job is handed to the configured CEI work manager instead of running
                        // on the request thread.
                        BackGroundThread thread = new BackGroundThread();

                        IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
                        IWorkManager workManager = workManagerFactory.getWorkManager(
                          CenOpeShared.getWorkManagerCEIDefault());
                        Collection waitedWorks = new ArrayList(1);
                        // Kept in a one-element collection because waitForAll takes a collection
                        // of items.
                        IWorkItem submittedWorkItems = workManager.schedule(thread);
                        waitedWorks.add(submittedWorkItems);
                        
                        // Segun la configuracion, se espera a que termine el trabajo
                        if(!CenCeiShared.getCenOpeCeiGraCurGruInsertPer()) {
                            // Waits with no practical time limit, so the job reaches state 1
                            // before the state check below; when the setting is true the call
                            // returns at once with dataReady false and the caller must poll.
                            workManager.waitForAll(waitedWorks, Long.MAX_VALUE );                            
                        }

                }else   {
                    if ( flgSystemBusy == null || flgSystemBusy.booleanValue() ) {
                        // Neither launching nor known: only marks the calculation, with a null
                        // value and a header built from the request's connection, bundle and log.
                        CenOpeCeiProCalHelper.setExecutingCalc(new CenOpeRqHeaderData(object.getRequest(), object.getConnection(), object.getBundle(), logInstance), null, _NOM_SERV, strKey, vIdSecEleWithCodAgreFis, fecIniPerTs, fecFinPerTs);
                    }
                }
            }
            if(hmDataState.containsKey(strKey)) {
                intState = (Integer)hmDataState.get(strKey);
                // Job still running: answer not ready and keep the entries for a later poll.
                if(intState.intValue()==0) {
                    finalResult = new CenOpeCeiGraCurGruInsertPerResultDOMImpl();
                    finalResult.setDataReady(new Boolean(false));
                }else {
                    // May be null when the job stored an error; the error branch throws before it
                    // is used.
                    finalResult = (CenOpeCeiGraCurGruInsertPerResultDOMImpl)hmData.get(strKey);
                    // Entries are removed on the first read of a finished state, so each outcome
                    // is returned at most once.
                    hmDataState.remove(strKey);
                    hmData.remove(strKey);
                    if(hmErrors.containsKey(strKey)) {
                        String sError = (String)hmErrors.get(strKey);
                        hmErrors.remove(strKey);
                        final int errorCode = ((Long)hmErrorCode.get(strKey)).intValue();
                        hmErrorCode.remove(strKey);
                        // Raised with the stored code and message; the outer
                        // CenBusinessRuleException catch logs it and rethrows it unchanged.
                        throw new CenBusinessRuleException(errorCode,sError,sError);
                    }//FI if
                    finalResult.setDataReady(new Boolean(true));
                }//FI if-else
            }//FI if
            // The key is echoed so the caller can poll with it.
            finalResult.setKey(strKey);
            finalResult.setUser(REQUEST.getUser());

            object.setBusinessObject(finalResult);
            // Commits the request's connection; the job's inserts were already committed on their
            // own connection.
            object.commit();

    }
    catch (SQLException e) {
            e.printStackTrace();
            logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
            final String Key = "ErrorWhileOperatingDatabase";
            String MESSAGE = object.getBundleValue(Key);
            // Database errors on the request thread are converted with code -100 and the bundle
            // message.
            throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,Key,MESSAGE);
    }//FI_catch
    catch (InvalidRequest e) {
            e.printStackTrace();
            logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
            /* El formato de la peticion xml no es correcto */
            final String Key = "InvalidRequestXMLFormat";
            String MESSAGE = object.getBundleValue(Key);
            // Same conversion for an InvalidRequest raised on the request thread.
            throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,Key,MESSAGE);
    }//FI_catch
    catch (InvalidResult e) {
            e.printStackTrace();
            logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
            /* El formato de la respuesta xml no es correcto */
            final String KEY = "InvalidXMLFormat";
            String MESSAGE = object.getBundleValue(KEY);
            // Same conversion for an InvalidResult raised on the request thread.
            throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,KEY,MESSAGE);
    }
    catch (CenBusinessRuleException e) {
            e.printStackTrace();
            logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
            // Rethrown without conversion, which keeps the code of stored job errors.
            throw e;
    }

    catch (InterruptedException e) {
        e.printStackTrace();
        // Raised by scheduling or by waiting for the job; converted with code -100 and the
        // exception's message.
        throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "ErrorWhileExecutingMethod", e.getMessage());
    }//FI_catch
    catch (WorkException e) {
        e.printStackTrace();
        // Same conversion for a WorkException raised while scheduling or waiting.
        throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "ErrorWhileExecutingMethod", e.getMessage());
    }//FI_catch
    }

    /**
    * Gets result of business execution
    * @param object ExecuteObject
    * @return result Result
    * @throws CenBusinessRuleException
    */
    public  Result  getResult(final ExecuteObject object)
    throws com.cydenex.ocen.util.CenBusinessRuleException  {
        // Returns whatever executeBusinessImpl stored with setBusinessObject; if no business
        // object was stored, the result is null.
        Result result = (Result)object.getBusinessObject();
        return result;
    }//FI getResult()

    /**
    * Duplica las comillas simples para usar el valor dentro de un literal SQL.
    */
    private static String escapeSqlLiteral(String value) {
        // Doubles single quotes so the value fits inside a quoted SQL literal; e.g. O'Neil becomes
        // O''Neil, and null stays null.
        return value == null ? null : value.replace("'", "''");
    }

////////////////////////////////////////////////////////////////////////////////
////////////////////////////// Atributos ///////////////////////////////////////

    private static Hashtable hmDataState = new Hashtable();
    /**
     * All four tables are static and keyed by strKey, so they are shared by every instance and
     * every job: hmDataState holds 0 while a job runs and 1 when it ends, and this one holds the
     * finished result.
     */
    private static Hashtable hmData = new Hashtable();
    /**
     * Error message stored by a failed job; its presence makes the poll throw instead of returning
     * a result.
     */
    private static Hashtable hmErrors = new Hashtable();
    /**
     * Error code as a Long, read together with hmErrors and removed in the same poll.
     */
    private static Hashtable hmErrorCode = new Hashtable();
    /**
     * Service name passed to the calculation-marking helpers and to isCommitable.
     */
    private static String _NOM_SERV= "CenOpeCeiGraCurGruInsertPer";
    /**
     * Code used for every failure that does not come with its own business error code.
     */
    private static final int _ERROR_BUSINESS_CODE = -100;

}//FI_CenOpeCeiGraCurGruInsertPer
