/*
 * Applies a batch of edits to GraCur curves and their segments in a background work item, and lets
 * the caller poll for the outcome by key. executeBusinessImpl derives a key, finds the earliest
 * stored curve start and an element vector, then schedules BackGroundThread. That thread writes
 * the curves, deletes, updates and inserts segments, spreads a changed parameter value across the
 * family, may run a recalculation, and commits or rolls back. It reports through four static
 * Hashtables keyed by that key. Each call reads these tables and answers dataReady false, the
 * stored result, or the stored error.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiGraCurHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiGraCurTraHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiGruConHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiProCalHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiSerHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGra;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraCur;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraFamCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiSer;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGraCurTraGruUpdateRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGraCurTraGruUpdateResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiGraCurTraGruUpdateRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiGraCurTraGruUpdateResult;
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
import java.util.Objects;
import java.util.Vector;

/**
 * Clase CenOpeCeiGraCurTraGruUpdate
 */
public class CenOpeCeiGraCurTraGruUpdate extends CenOpeStandardService
    {
    /**
     * Error code attached to most failures this class reports. A CenBusinessRuleException caught
     * inside the work item keeps its own error code instead.
     */
    private static final int _ERROR_BUSINESS_CODE = -100;
    /**
     * Serves two purposes. It is the numeric argument formatted into error messages, and it is the
     * hmDataState value meaning the work has been scheduled but has not finished. The state
     * becomes 1 once a result or an error has been recorded.
     */
    private static final int _INPUT = 0;
    /**
     * Index of the id in the long array returned by insertUpdateGraCur and insertUpdateGraCurTra.
     * It is read only for new segments, whose id the request cannot carry.
     */
    private static final int _ID_POS = 0;
    /**
     * Index of the new optimistic-lock value in that returned array. The result echoes it, so the
     * client's next edit of the same curve or segment can send the current lock.
     */
    private static final int _OPTLOCK_POS = 1;
    private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
    
    /**
     * Método que devuelve el identificador de la clase
     * @return identificador de la clase
     */
    public String toString()
      {
      return ObjectAnalyzer.toString(this, false, true);
      }

    /**
     * Método que ejecuta el Proceso de la clase
     * @param object ExecuteObject. Objeto con la petición y la conexión
     * @throws CenBusinessRuleException Excepción de Negocio
     */
    public void executeBusiness(ExecuteObject object)
        throws CenBusinessRuleException
        {
        // Public entry point. All the work and all exception mapping happen in
        // executeBusinessImpl.
        executeBusinessImpl(object);
        }

    /**
     * Método que ejecuta el Proceso de la clase
     * @param object ExecuteObject. Objeto con la petición y la conexión
     * @throws CenBusinessRuleException Excepción de Negocio
     */
    private void executeBusinessImpl(ExecuteObject object)
                               throws CenBusinessRuleException
      {
      // Receives the state read back from hmDataState near the end: 0 while the work item runs, 1
      // once it has finished.
      Integer intState = null;
      // Stays false when the request has no dataReady flag. Only a request with dataReady false
      // schedules the work item; one with dataReady true, or with no flag, just looks up the state
      // for its key.
      boolean bLaunchThread = false;
      // BackGroundThread captures this reference and reads the curve list from it on the work
      // manager's thread, after this method may already have returned.
      CenOpeCeiGraCurTraGruUpdateRequestDOMImpl REQUEST = (CenOpeCeiGraCurTraGruUpdateRequestDOMImpl) object.getRequest();
      // Set to a not-ready result when the key is new, or replaced by the stored result once the
      // work item has finished.
      ICenOpeCeiGraCurTraGruUpdateResult finalResult = null;

            // Log de Actuaciones:
      Log logInstance = Log.getInstance();
            try
                {
                                        // The key ties polling calls to one run, and every answer
                                        // returns it. A request without a key gets a new one built
                                        // from session id, user and the current time as text, so
                                        // it can never match an earlier run.
                                        String strKey;
                                        if (REQUEST.getKey() != null)
                                                strKey = REQUEST.getKey();
                                        else
                                                {
                                                Date datActual = new Date();
                                                strKey = REQUEST.getSessionId() +
                                                         REQUEST.getUser() +
                                                         datActual.toString();
                                                }
                                        // dataReady false is the signal to start the work; true
                                        // means "give me the outcome for this key".
                                        if (REQUEST.getDataReady() != null)
                                                        bLaunchThread = !REQUEST.getDataReady().booleanValue();
                     
                                        Boolean flgSystemBusy;
                     
                                        // A missing flag counts as true. With true, the work item
                                        // marks the calculation as executing, starts the timer and
                                        // asks isCommitable before committing.
                                        if (REQUEST.getFlgSystemBusy() == null)
                                                flgSystemBusy = new Boolean(true);
                                        else
                                                flgSystemBusy = REQUEST.getFlgSystemBusy();
                     
                                        // Earliest start-of-validity among the request's curves,
                                        // as stored in the database. It becomes fecIniPerTs, the
                                        // period start handed to setExecutingCalc and the timer.
                                        Date dFecIniValTs = null;
                                        Vector vElementAgreFis = new Vector();
                                         // The curve list is dereferenced directly, so it is
                                         // required here. With zero curves, dFecIniValTs stays
                                         // null and the element entry is the text "NULL".
                                         int curCount = REQUEST.getLisCurModi().getCurCount();
                                         
                                         if (curCount > 0)
                                          {
                                          // The first curve is followed up its chain: curve, then
                                          // GraFamCon, then Gra, then Ser. The chain ends at that
                                          // Ser's idSecuencialElementos, which the later curves
                                          // are compared against.
                                          CenopeCeiGraCur pGraCur = 
                                                  CenopeCeiGraCur.read(object.getConnection(),
                                                                       REQUEST.getLisCurModi().getCur(0).getIdGraCur());

                                          dFecIniValTs = pGraCur.getFecIniValTs();

                                          CenopeCeiGraFamCon pGraFamCon =
                                              CenopeCeiGraFamCon.read(object.getConnection(),
                                                                      pGraCur.getIdGraFamCon());

                                          CenopeCeiGra pGra =
                                              CenopeCeiGra.read(object.getConnection(),
                                                                pGraFamCon.getIdGra());

                                          CenopeCeiSer pSer =
                                              CenopeCeiSer.read(object.getConnection(),
                                                                pGra.getIdSer());

                                          long idSecuencialElementos =
                                              pSer.getIdSecuencialElementos();

                                          // Walks the remaining curves, keeping the earliest start
                                          // date, and resolves each curve's Ser again. The loop
                                          // stops one step after a curve whose Ser has a different
                                          // idSecuencialElementos, so the minimum then covers only
                                          // the curves read so far. Example: with curves A, B, C
                                          // where B belongs to another Ser, A and B are read and C
                                          // is not.
                                          for (int iGraCur = 1;
                                               iGraCur < curCount &&
                                               idSecuencialElementos == pSer.getIdSecuencialElementos();
                                               ++iGraCur)
                                                {
                                                pGraCur = 
                                                        CenopeCeiGraCur.read(object.getConnection(),
                                                                             REQUEST.getLisCurModi().getCur(iGraCur).getIdGraCur());     

                                                // Keeps the minimum. A curve with the same start as
                                                // the current minimum leaves it unchanged.
                                                if (pGraCur.getFecIniValTs().before(dFecIniValTs))
                                                  dFecIniValTs = pGraCur.getFecIniValTs();

                                                pGraFamCon =
                                                        CenopeCeiGraFamCon.read(object.getConnection(),
                                                                                pGraCur.getIdGraFamCon());

                                                pGra =
                                                        CenopeCeiGra.read(object.getConnection(),
                                                                          pGraFamCon.getIdGra());
       
                                                pSer =
                                                        CenopeCeiSer.read(object.getConnection(), 
                                                                                                              pGra.getIdSer());
                                                 }

                                                // This test after the loop also catches a mismatch
                                                // on the last curve read, where the loop ended by
                                                // count and not by the Ser condition.
                                                if (idSecuencialElementos ==
                                                    pSer.getIdSecuencialElementos())
                                                  {
                                                  // With every curve on one sequential element, that
                                                  // element's parent at the level-2 type goes first in
                                                  // the vector.
                                                  Long idSecElemento =
                                                          CenCeiComunHelper.getIdSecElemPadre(CenCeiComunHelper.getRequestHeader(object.getConnection()),
                                                                                              idSecuencialElementos,
                                                                                              CenBdiShared.getCodTipoElementoNivel2());

                                                  // No parent found gives the same text "NULL" as
                                                  // mixed Ser or an empty list.
                                                  if (idSecElemento == null)
                                                    vElementAgreFis.add("NULL");
                                                  else
                                                    vElementAgreFis.add(idSecElemento + "");
                                                  }
                                                else
                                                  vElementAgreFis.add("NULL");
                                          }
                                        else
                                          vElementAgreFis.add("NULL");

                                        // The vector always ends with the level-3 type code,
                                        // giving two entries: the parent id or "NULL", then the
                                        // level-3 code.
                                        vElementAgreFis.add(CenBdiShared.getCodTipoElementoNivel3());

                                        // setExecutingCalc takes a vector of such pairs; this
                                        // request contributes exactly one.
                                        Vector vIdSecEleWithCodAgreFis = new Vector();
                                        vIdSecEleWithCodAgreFis.add(vElementAgreFis);
                                        Date fecIniPerTs = dFecIniValTs;
                                        // The period has a start and no end: it runs from the
                                        // earliest curve date onwards.
                                        Date fecFinPerTs = null;

                                        // The timer is built on every call, but it is started only
                                        // inside the work item and only when flgSystemBusy is
                                        // true. The finally block there stops it.
                                        CenOpeCeiServBackTimer servBackTimer =
                                                new CenOpeCeiServBackTimer(object,
                                                                           strKey,
                                                                           vIdSecEleWithCodAgreFis,
                                                                           fecIniPerTs,
                                                                           fecFinPerTs);

                                        // A key already present means a run for it is in progress
                                        // or has finished. Nothing is scheduled again, and the
                                        // state is read further down instead.
                                        if (!hmDataState.containsKey(strKey))
                                                {
                                                // A newly scheduled run answers dataReady false
                                                // unless the blocking wait below lets it finish
                                                // first.
                                                finalResult = new CenOpeCeiGraCurTraGruUpdateResultDOMImpl();
                                                finalResult.setDataReady(new Boolean(false));
                                                
                        if (bLaunchThread)
                                                        {
                    // State 0 is stored before scheduling, so a poll that arrives before the work
                    // item starts already sees the key as running and does not schedule a second
                    // run.
                    hmDataState.put(strKey,
                                new Integer(0));
                    // A local class, so it can read this call's effectively final locals (REQUEST,
                    // strKey, flgSystemBusy, servBackTimer, the element vector and the period)
                    // from the work manager's thread. It takes its own pooled connection and runs
                    // its own transaction, apart from the request's connection.
                    class BackGroundThread
                        implements IWork
                            {
                        /**
                         * Runs the whole update as one transaction on a "dbcenope" pool
                         * connection. It ends by recording either RESULT or an error message and
                         * code in the static tables. Failures are caught in this method, stored
                         * for the poll, and rolled back in finally.
                         */
                        public void run()
                                {
                                Pool dbPool = null;                                
                                Connection conn = null;
                                CenOpeRqHeaderData header = null;
                                // Cleared only by a CeiExecutionCalc business error. In that case
                                // finally leaves the timer and the executing mark untouched.
                                boolean bResetFlag = true;
                                boolean bError = false;
                                // Stays true unless isCommitable answers false. False both rolls
                                // the transaction back and makes finally erase every entry for the
                                // key.
                                boolean bCommitable = true;

                                try
                                        {
                                        ICenOpeCeiGraCurTraGruUpdateResult RESULT = new CenOpeCeiGraCurTraGruUpdateResultDOMImpl();
                                        // The result records the requesting user; the curve list
                                        // is added next and filled as each curve is processed.
                                        RESULT.setUser(REQUEST.getUser());
                                     
                                        // Validation runs inside the work item, so a missing field
                                        // reaches the client through hmErrors, not as an exception
                                        // from this call. At this point header is still null,
                                        // which is why some handlers fall back to the request's
                                        // bundle.
                                        REQUEST.validateMandatoryFields();
                                                               
                    dbPool = Pool.getInstance();
                    conn = dbPool.getConnection("dbcenope",
                                                "com.cydenex.ocen.operacion.domain.CenOpeCeiGraCurTraGruUpdate");
                    
                    // Auto-commit is off, so the curve and segment writes below form one
                    // transaction that is committed or rolled back once, at the end.
                    conn.setAutoCommit(false); 

                    header = CenCeiComunHelper.getRequestHeader(conn);
                    
                    // Marks the calculation as executing ("1") for this service, key, element
                    // vector and period, then starts the timer. The finally block undoes both by
                    // writing "0".
                    if (flgSystemBusy.booleanValue() == true)
                                                {
                                                CenOpeCeiProCalHelper.setExecutingCalc(header, 
                                                                                                                           "1",
                                                                                                                           CenOpeCeiGraCurTraGruUpdate._NOM_SERV,
                                                                                                                           strKey,
                                                                                                                           vIdSecEleWithCodAgreFis,
                                                                                                                           fecIniPerTs,
                                                                                                                           fecFinPerTs);
                                                servBackTimer.startTimer();
                                                }
                                           
                    // Modificación con bucle de los grados de cumplimiento
                    ICenOpeCeiGraCurTraGruUpdateRequest.LisCurModi lisCurModi = REQUEST.getLisCurModi();
                    // The single new parameter value that every curve in the list receives.
                    String valParGraCur = lisCurModi.getValParGraCur();
                    // bInitVal tells whether the first curve's stored value and family have been
                    // captured. valParGraCurPrev and idGraFamCon then hold them for the rest of
                    // the loop and for the family-E step after it.
                    boolean bInitVal = false;
                    boolean bThrowIR = false;
                    String valParGraCurPrev = null;
                    long idGraFamCon = 0;
                    // Curves rewritten by the propagation below, by id, with their lock before
                    // the rewrite.
                    Hashtable htGraCurRewritten = new Hashtable();
                    // The recalculation window runs from the earliest to the latest start date
                    // among the request's curves and the curves rewritten by propagation. Example:
                    // request curves at times 30 and 10 plus a rewritten curve at 50 give the
                    // window 10 to 50.
                    Date dt_fecIniRecal = null;
                    Date dt_fecFinRecal = null;
                    boolean boo_ejecutarRecal = false;
                    // When true, and the family checked after the loop is the E family, the window
                    // is extended and regenerateParamTemOutFamilyE runs over it.
                    boo_ejecutarRecal = REQUEST.getEjecutarRecal();
                    
                    ICenOpeCeiGraCurTraGruUpdateResult.LisCurModi lisCurModiResult =
                        new ICenOpeCeiGraCurTraGruUpdateResult.LisCurModi();

                    // The result list is attached before it is filled. Each request curve adds one
                    // entry, in request order.
                    RESULT.setLisCurModi(lisCurModiResult);
                    
                    for (int iCur = 0; iCur < lisCurModi.getCurCount(); ++iCur)
                      {
                      ICenOpeCeiGraCurTraGruUpdateRequest.LisCurModi.Cur cur =
                          lisCurModi.getCur(iCur);
                          
                      ICenOpeCeiGraCurTraGruUpdateResult.LisCurModi.Cur curResult =
                          new ICenOpeCeiGraCurTraGruUpdateResult.LisCurModi.Cur();

                      lisCurModiResult.addCur(curResult);
                      
                      // Id, lock, active flag and start date come from the request. Only the
                      // family is taken from the stored row.
                      long idGraCur = cur.getIdGraCur();
                      long optLock = cur.getOptimistLock();
                      boolean flgGraCurOn = cur.getFlgGraCurOn();
                      Date fecIniValTs = cur.getFecIniValTs();
                      
                      // Both bounds start null and take the first curve's date, then widen with
                      // each later curve.
                      if (dt_fecIniRecal == null ||
                          fecIniValTs.before(dt_fecIniRecal))
                          {
                          dt_fecIniRecal = fecIniValTs;
                          }
                       
                      if (dt_fecFinRecal == null ||
                          fecIniValTs.after(dt_fecFinRecal))
                          {
                          dt_fecFinRecal = fecIniValTs; 
                          }
                       
                      // Recupero el grado de cumplimiento
                      CenopeCeiGraCur pGraCur = 
                          CenopeCeiGraCur.read(header.getConn(), idGraCur);
                      
                      // With several curves, each curve's stored parameter value must match the
                      // first curve's, either both null or both equal. When both are null the
                      // family must also match the first curve's. A curve already rewritten with
                      // the new value by an earlier curve's propagation passes. Any mismatch
                      // aborts the whole request with InvalidRequestXMLFormat and code -100.
                      if (lisCurModi.getCurCount() > 1)
                        {
                        // bInitVal is false only for the first curve. That curve is not checked;
                        // it sets the reference value and family instead. Example: first stored
                        // value P and second stored null sets bThrowIR. Both null, with families 4
                        // and 7, sets it too.
                        if (bInitVal == true)
                          {  
                          if (valParGraCurPrev == null &&
                              pGraCur.isNullValParGraCur() == false)
                            bThrowIR = true;
                          else
                            {   
                            if (valParGraCurPrev != null &&
                                pGraCur.isNullValParGraCur() == true)
                                bThrowIR = true;
                            else
                                {
                                if (valParGraCurPrev != null &&
                                    pGraCur.isNullValParGraCur() == false)
                                    {
                                    if (valParGraCurPrev.equals(pGraCur.getValParGraCur()) == false &&
                                        htGraCurRewritten.containsKey(new Long(idGraCur)) == false)
                                        bThrowIR = true;
                                    }
                                else
                                    {
                                    // Reached only when both the reference value and the stored
                                    // value are null.
                                    if (idGraFamCon !=
                                        pGraCur.getIdGraFamCon())
                                        bThrowIR = true;
                                    }
                                }
                            }
                          } 
                        else
                          {
                          // The reference is read from the first curve's stored row before any
                          // write. Later curves are compared against it, and the propagation
                          // searches for it.
                          bInitVal = true;
                          valParGraCurPrev = pGraCur.getValParGraCur();
                          idGraFamCon = pGraCur.getIdGraFamCon();
                          }
                          
                        if (bThrowIR)
                            {
                            // Thrown inside the work item, this is caught by the
                            // CenBusinessRuleException handler below and stored with its code of
                            // -100 for the next poll.
                            String Key = "InvalidRequestXMLFormat";
                            String MESSAGE =
                                    String_helper.format(header.getErrBundle().getString(Key),
                                                  new Integer(_INPUT));
                            throw new CenBusinessRuleException(_ERROR_BUSINESS_CODE,
                                                               Key,
                                                               MESSAGE);                                                
                            }
                        }
                      else
                      {
                          // With a single curve no consistency check is needed. Its stored value
                          // and family still act as the old value and family for the propagation
                          // and the family-E step.
                          valParGraCurPrev = pGraCur.getValParGraCur();
                          idGraFamCon = pGraCur.getIdGraFamCon();
                      }
                                            
                      // Objects.equals treats two nulls as equal, so validateGraCur runs only when
                      // the value really changes, including a change to or from null. It rejects a
                      // new value that any curve of this family already holds.
                      if (Objects.equals(pGraCur.getValParGraCur(), valParGraCur) == false)
                          {
                          CenOpeCeiGraCurTraGruUpdate.validateGraCur(header,
                                                                     pGraCur.getIdGraFamCon(),
                                                                     valParGraCur);
                          }
                       
                      String sFlgGraCurOn = null;
                       
                      // The request's boolean is turned into the stored flag text that
                      // CenCeiShared supplies.
                      if (flgGraCurOn == true)
                          sFlgGraCurOn = CenCeiShared.getValorFlagActivado();
  		              else
                          sFlgGraCurOn = CenCeiShared.getValorFlagDesactivado();
                       
                      // A curve rewritten by an earlier curve's propagation is written with the
                      // lock of that rewrite when the request sent the lock it had before it.
                      if (new Long(optLock).equals(htGraCurRewritten.get(new Long(idGraCur))))
                          optLock = pGraCur.getOptimistLock();

                      // Writes the curve with the new value, the request's flag and start date,
                      // and the stored family. The lock returned at _OPTLOCK_POS goes into the
                      // result.
                      long[] resultGraCur =
                              CenOpeCeiGraCurHelper.insertUpdateGraCur(header,
                                                                       new Long(idGraCur),
                                                                       new Long(optLock),
                                                                       pGraCur.getIdGraFamCon(),
                                                                       sFlgGraCurOn,
                                                                       valParGraCur,
                                                                       new Timestamp(fecIniValTs.getTime()));

                      // The id is echoed from the request because the curve already exists.
                      curResult.setIdGraCur(new Long(idGraCur));
                      curResult.setOptimistLock(new Long(resultGraCur[_OPTLOCK_POS]));

                      // If the reference value differs from the new one, every other curve of the
                      // reference family still holding the old value is rewritten. The curve just
                      // written already holds the new value in this transaction, so the search
                      // leaves it out. Example: family curves A, B, C hold P and the request sets
                      // A and C to Q. Processing A rewrites B and C; processing C then passes the
                      // check and the search finds nothing.
                      if (Objects.equals(valParGraCurPrev, valParGraCur) == false)
                          {
                          // The old value is passed through escapeSqlLiteral before it goes into
                          // the quoted SQL text.
                          String sWhereGraCur = "VAL_PAR_GRA_CUR = '" + escapeSqlLiteral(valParGraCurPrev) + 
                                                "' AND ID_GRA_FAM_CON = " + idGraFamCon;               
                          
                          Vector vGraCur = CenopeCeiGraCur.search(header.getConn(), 
                                                                  sWhereGraCur, 
                                                                  null); 
                                      
                          for (int iGraCur = 0; iGraCur < vGraCur.size(); ++iGraCur)
                              {
                              CenopeCeiGraCur pGraCurAux = 
                                      (CenopeCeiGraCur) vGraCur.get(iGraCur);
                              // The lock before the rewrite is recorded, so a later request curve
                              // that sent that lock can be matched and written with the current
                              // one.
                              htGraCurRewritten.put(new Long(pGraCurAux.getIdGraCur()),
                                                    new Long(pGraCurAux.getOptimistLock()));
                              // Each rewritten curve keeps its own flag and start date; only the
                              // parameter value changes. The lock this returns is not kept.
                              CenOpeCeiGraCurHelper.insertUpdateGraCur(header,
                                                                       new Long(pGraCurAux.getIdGraCur()),
                                                                       new Long(pGraCurAux.getOptimistLock()),
                                                                       pGraCurAux.getIdGraFamCon(),
                                                                       pGraCurAux.getFlgGraCurOn(),
                                                                       valParGraCur,
                                                                       pGraCurAux.getFecIniValTs());
                              
                              // Rewritten curves widen the recalculation window just as request
                              // curves do.
                              if (dt_fecIniRecal == null ||
                                  pGraCurAux.getFecIniValTs().before(dt_fecIniRecal))
                                  dt_fecIniRecal = pGraCurAux.getFecIniValTs();
                              
                              if (dt_fecFinRecal == null ||
                                  pGraCurAux.getFecIniValTs().after(dt_fecFinRecal))
                                  dt_fecFinRecal = pGraCurAux.getFecIniValTs();
                              }                                
                          }

                      // Borrado de tramos
                      ICenOpeCeiGraCurTraGruUpdateRequest.LisCurModi.Cur.LisTraBorra lisTraBorra =
                          cur.getLisTraBorra();
                          
                      // The curve's segment deletions run first, each with the lock the client
                      // sent.
                      for (int iBorra = 0; iBorra < lisTraBorra.getTraCount(); ++iBorra)
                          {
                          ICenOpeCeiGraCurTraGruUpdateRequest.LisCurModi.Cur.LisTraBorra.Tra traBorra =
                              lisTraBorra.getTra(iBorra);

                          long idGraCurTraBorra = traBorra.getIdGraCurTra();
                          long optLockBorra = traBorra.getOptimistLock();
                          
                          CenOpeCeiSerHelper.deleteGraCurTra(header,
                                                             idGraCurTraBorra,
                                                             optLockBorra);
                          } 
                          
                      // Ordenación tramos
                      ICenOpeCeiGraCurTraGruUpdateRequest.LisCurModi.Cur.LisTraModi lisTraModi =
                          cur.getLisTraModi();
                      // vSort sets the order in which modified segments are written. A segment
                      // whose order exceeds the current head goes to index 0; any other is
                      // appended. The head is therefore always the largest order seen so far.
                      // Example: orders 5, 7, 6, 9 come out as 9, 7, 5, 6.
                      Vector vSort = new Vector();
                      
                      if (lisTraModi.getTraCount() > 0)
                          {
                          // The first segment seeds the list as its head.
                          vSort.add(lisTraModi.getTra(0));  
                      
                          for (int iModi = 1; iModi < lisTraModi.getTraCount(); ++iModi)
                              {
                              ICenOpeCeiGraCurTraGruUpdateRequest.LisCurModi.Cur.LisTraModi.Tra traModi =
                                  lisTraModi.getTra(iModi);
                              int iSort = 0;
                              
                              ICenOpeCeiGraCurTraGruUpdateRequest.LisCurModi.Cur.LisTraModi.Tra traFistSort =
                                  (ICenOpeCeiGraCurTraGruUpdateRequest.LisCurModi.Cur.LisTraModi.Tra) vSort.get(iSort);
                              
                              // Compared only with the head, which holds the largest order so far.
                              if (traModi.getOrdCurTra() > traFistSort.getOrdCurTra())
                                  {
                                  // Because the head is the largest, the first comparison (index
                                  // 1) already succeeds when index 1 exists, and the index steps
                                  // back to 0. With a single element the loop does not run, and
                                  // the size check below brings the index to 0.
                                  for (iSort = 1; iSort < vSort.size(); ++iSort)
                                      {
                                      ICenOpeCeiGraCurTraGruUpdateRequest.LisCurModi.Cur.LisTraModi.Tra traModiSort =
                                          (ICenOpeCeiGraCurTraGruUpdateRequest.LisCurModi.Cur.LisTraModi.Tra) vSort.get(iSort);

                                      if (traModi.getOrdCurTra() > traModiSort.getOrdCurTra())
                                          {
                                          --iSort;
                                          break;
                                          }
                                      }

                                  if (iSort == vSort.size())
                                      --iSort;

                                  // Inserts at the front, shifting the earlier segments back by
                                  // one.
                                  vSort.add(iSort, traModi);
                                  }
                              else
                                  {
                                  // An order equal to or below the head's goes to the end, after
                                  // the segments already queued.
                                  vSort.add(traModi);  
                                  }
                              }  
                          }

                      // Modificación tramos
                      
                      ICenOpeCeiGraCurTraGruUpdateResult.LisCurModi.Cur.LisTraModi lisTraModiResult =
                                new ICenOpeCeiGraCurTraGruUpdateResult.LisCurModi.Cur.LisTraModi();

                            // One result entry is added per modified segment, in vSort order, not
                            // request order.
                            curResult.setLisTraModi(lisTraModiResult);
                            
                      for (int iModi = 0; iModi < lisTraModi.getTraCount(); ++iModi)
                          {
                          // Segments are taken from vSort, so they are written in the order built
                          // above.
                          ICenOpeCeiGraCurTraGruUpdateRequest.LisCurModi.Cur.LisTraModi.Tra traModi =
                              (ICenOpeCeiGraCurTraGruUpdateRequest.LisCurModi.Cur.LisTraModi.Tra) vSort.get(iModi);
                         
                          ICenOpeCeiGraCurTraGruUpdateResult.LisCurModi.Cur.LisTraModi.Tra traModiResult =
                                            new ICenOpeCeiGraCurTraGruUpdateResult.LisCurModi.Cur.LisTraModi.Tra();

                                        lisTraModiResult.addInstance(traModiResult);
                          Double coeGraCurTraA = null;
                          Double coeGraCurTraB = null;
                          Double coeGraCurTraC = null;

                          long idGraCurTraModi = traModi.getIdGraCurTra();
                          long optLockTraModi = traModi.getOptimistLock();
                          long ordCurTra = traModi.getOrdCurTra();
                          double limInfParX = traModi.getLimInfParX();
                          double limSupParX = traModi.getLimSupParX();
                                    
                          // Absent coefficients stay null and are passed on as null.
                          if (traModi.getCoeGraCurTraA() != null)
                              coeGraCurTraA = traModi.getCoeGraCurTraA();

                          if (traModi.getCoeGraCurTraB() != null)
                              coeGraCurTraB = traModi.getCoeGraCurTraB();
                          
                          if (traModi.getCoeGraCurTraC() != null)
                              coeGraCurTraC = traModi.getCoeGraCurTraC();
                                    
                          // Writes the segment under curve idGraCur with the client's lock. The
                          // lock returned at _OPTLOCK_POS is echoed.
                          long[] resultTraModi =
                                  CenOpeCeiGraCurTraHelper.insertUpdateGraCurTra(header,
                                                                                 new Long(idGraCurTraModi),
                                                                                 new Long(optLockTraModi),
                                                                                 idGraCur,
                                                                                 ordCurTra,
                                                                                 new Double(limInfParX),
                                                                                 new Double(limSupParX),
                                                                                 coeGraCurTraA,
                                                                                 coeGraCurTraB,
                                                                                 coeGraCurTraC);

                          traModiResult.setIdGraCurTra(new Long(idGraCurTraModi));
                          traModiResult.setOptimistLock(new Long(resultTraModi[_OPTLOCK_POS]));

                          }

                      //Nuevos tramos
                      ICenOpeCeiGraCurTraGruUpdateRequest.LisCurModi.Cur.LisTraNue lisTraNue =
                          cur.getLisTraNue();
                          
                        ICenOpeCeiGraCurTraGruUpdateResult.LisCurModi.Cur.LisTraNue lisTraNueResult =
                                        new ICenOpeCeiGraCurTraGruUpdateResult.LisCurModi.Cur.LisTraNue();

                                curResult.setLisTraNue(lisTraNueResult);
                                
                      // New segments are written after the deletions and updates of the same
                      // curve.
                      for (int iNue = 0; iNue < lisTraNue.getTraCount(); ++iNue)
                          {
                          ICenOpeCeiGraCurTraGruUpdateRequest.LisCurModi.Cur.LisTraNue.Tra traNue =
                              lisTraNue.getTra(iNue);

                        ICenOpeCeiGraCurTraGruUpdateResult.LisCurModi.Cur.LisTraNue.Tra traNueResult =
                                            new ICenOpeCeiGraCurTraGruUpdateResult.LisCurModi.Cur.LisTraNue.Tra();

                                        lisTraNueResult.addInstance(traNueResult);
                          Double coeGraCurTraA = null;
                          Double coeGraCurTraB = null;
                          Double coeGraCurTraC = null;

                          long ordCurTra = traNue.getOrdCurTra();
                          double limInfParX = traNue.getLimInfParX();
                          double limSupParX = traNue.getLimSupParX();
                                    
                          if (traNue.getCoeGraCurTraA() != null)
                              coeGraCurTraA = traNue.getCoeGraCurTraA();

                          if (traNue.getCoeGraCurTraB() != null)
                              coeGraCurTraB = traNue.getCoeGraCurTraB();
                          
                          if (traNue.getCoeGraCurTraC() != null)
                              coeGraCurTraC = traNue.getCoeGraCurTraC();
                                    
                          // New segments pass a null id and a null lock. Their id is then read
                          // from _ID_POS of the returned array.
                          long[] resultTraNue =
                                  CenOpeCeiGraCurTraHelper.insertUpdateGraCurTra(header,
                                                                                 null,
                                                                                 null,
                                                                                 idGraCur,
                                                                                 ordCurTra,
                                                                                 new Double(limInfParX),
                                                                                 new Double(limSupParX),
                                                                                 coeGraCurTraA,
                                                                                 coeGraCurTraB,
                                                                                 coeGraCurTraC);

                          traNueResult.setIdGraCurTra(new Long(resultTraNue[_ID_POS]));
                          traNueResult.setOptimistLock(new Long(resultTraNue[_OPTLOCK_POS]));

                          }
                                              
                      }
                       // Borrado del flag de vig permanente, ya que a partir de ahora será Vig Car
                       long idGraFamE =  CenCeiShared.getIdGraFamE();
                       // idGraFamCon holds the family of the first curve in the request, so only
                       // that family is checked here, once for the whole batch.
                       CenopeCeiGraFamCon pGraCon = CenopeCeiGraFamCon.read(header.getConn(), idGraFamCon);
                       
                       // Only for the E family, as identified by CenCeiShared.getIdGraFamE(), the
                       // flag for the Ser's sequential element is read back and written again
                       // through updateFlgVigCar.
                       if (pGraCon.getIdGraFam() == idGraFamE)
                       {
                           CenopeCeiGra pGra = CenopeCeiGra.read(header.getConn(), pGraCon.getIdGra());
                           CenopeCeiSer pSer = CenopeCeiSer.read(header.getConn(), pGra.getIdSer());
                           
                           Hashtable htFlgGra = new Hashtable();
                           // The first element of the returned vector is a Hashtable keyed by
                           // sequential element id. Its value for this Ser is the flag passed on;
                           // Hashtable.get gives null if the key is absent.
                           Vector vFlgGraVigCar = CenCeiComunHelper.getFlgGraVigCar(header,
                                                                                    new Long(pSer.getIdSecuencialElementos()),
                                                                                    new Long(pGraCon.getIdCon()),
                                                                                    CenCeiShared.getIdGraFamE());
                           htFlgGra = (Hashtable) vFlgGraVigCar.get(0);
                           String sFlgGra = null;
                           sFlgGra = (String) htFlgGra.get(new Long(pSer.getIdSecuencialElementos()));
                           
                           CenOpeCeiGruConHelper.updateFlgVigCar(header,
                                                                 new Long(pSer.getIdSecuencialElementos()),
                                                                 new Long(pGraCon.getIdCon()),
                                                                 null,
                                                                 sFlgGra);
                         }

                   //Si cambiamos el tipo de datos para los minutales hay que recalcular                  
                   if (boo_ejecutarRecal &&
                       pGraCon.getIdGraFam() == idGraFamE)
                       {
                       // Recupero todas curvas posteriores a las modificadas
                        String sWhere = "VAL_PAR_GRA_CUR = '" + escapeSqlLiteral(valParGraCur) + "'" +
                                        " AND ID_GRA_FAM_CON = " + idGraFamCon +
                                        " AND FLG_GRA_CUR_ON = '" + CenCeiShared.getValorFlagActivado() + "'" +
                                        " AND FEC_INI_VAL_TS > TO_DATE('" + 
                                        new Timestamp(dt_fecFinRecal.getTime()).toString() + "'" +
                                        ", 'YYYY-MM-DD HH24:MI:SS.?')";

                       // Finds active curves of the family with the new value that start after the
                       // window's end, earliest first. The first one found becomes the new end, so
                       // the recalculation stops where the next later curve with that value
                       // begins.
                       Vector vGraCur = CenopeCeiGraCur.search(header.getConn(),
                                                               sWhere,
                                                               "FEC_INI_VAL_TS ASC");
                       if (vGraCur.size() > 0)
                           {
                           CenopeCeiGraCur  pGraCur = (CenopeCeiGraCur ) vGraCur.get(0);
                           // The earlier end is kept because the old-value search must start from
                           // the same point.
                           Date dt_fecFinRecalAux = dt_fecFinRecal;
                           dt_fecFinRecal = new Date(pGraCur.getFecIniValTs().getTime());

                           // When the value changed, curves that kept the old value may follow. If
                           // one does, the end moves to its start when that is later; if none
                           // does, the end becomes the current time. Example: end 20, next
                           // new-value curve at 40 and next old-value curve at 60 gives 60; an
                           // old-value curve at 30 leaves 40.
                           if (Objects.equals(valParGraCurPrev, valParGraCur) == false)
                               {
                               sWhere = "VAL_PAR_GRA_CUR = '" + escapeSqlLiteral(valParGraCurPrev) + "'" +
                                        " AND ID_GRA_FAM_CON = " + idGraFamCon +
                                        " AND FLG_GRA_CUR_ON = '" + CenCeiShared.getValorFlagActivado() + "'" +
                                        " AND FEC_INI_VAL_TS > TO_DATE('" + 
                                        new Timestamp(dt_fecFinRecalAux.getTime()).toString() + "'" +
                                        ", 'YYYY-MM-DD HH24:MI:SS.?')";

                               vGraCur = CenopeCeiGraCur.search(header.getConn(),
                                                                sWhere, 
                                                                "FEC_INI_VAL_TS ASC");
                                                       
                               if (vGraCur.size() > 0)
                                   {
                                   pGraCur = (CenopeCeiGraCur ) vGraCur.get(0);
                                   dt_fecFinRecalAux = new Date(pGraCur.getFecIniValTs().getTime());
                                     
                                   if (dt_fecFinRecalAux.after(dt_fecFinRecal))
                                       dt_fecFinRecal = dt_fecFinRecalAux;                             
                                   }
                               else
                                   {
                                   // No later old-value curve, so the window runs to the current
                                   // time, even if a new-value curve was found.
                                   dt_fecFinRecal = new Date();
                                   }
                               }                             
                           }
                       else 
                           {
                           // No later curve with the new value, so the window runs to the current
                           // time.
                           dt_fecFinRecal = new Date();
                           }

                       // Calls regenerateParamTemOutFamilyE for the family over the window, with
                       // both bounds as Timestamps and a null second argument.
                       CenOpeCeiProCalHelper.regenerateParamTemOutFamilyE(header,
                                                                          idGraFamCon,
                                                                          null,
                              new Timestamp(dt_fecIniRecal.getTime()),
                              new Timestamp(dt_fecFinRecal.getTime()));                       
                        } 
                           //Fin recalculo
                   
                                        if (flgSystemBusy.booleanValue() == true)
                                            bCommitable =
                                                    CenOpeCeiServBackAction.isCommitable(header,
                                                                                         _NOM_SERV,
                                                                                         strKey);

                                        // isCommitable is asked only when busy-tracking is on.
                                        // Otherwise bCommitable stays true and every run that gets
                                        // this far commits.
                                        if (bCommitable == true)
                                            conn.commit();
                                        else
                                            conn.rollback();
                                        // The result is published after the commit decision. If
                                        // isCommitable refused, the finally block removes it again.
                                        hmData.put(strKey, RESULT);
                                        // State 1 is written after RESULT, so a poll that sees 1
                                        // on the success path also finds the result in hmData.
                                        hmDataState.put(strKey,
                                            new Integer(1));
                                     }
                                 catch (InvalidRequest e)
                               {
                               // Each handler below records state 1, a bundle message and code
                               // -100, and sets bError so finally rolls back. The next poll then
                               // throws that message.
                               e.printStackTrace();
                               Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

                               // Error en la interpretación XML de la petición
                               String Key = "InvalidRequestXMLFormat";
                             String MESSAGE =
                                     header.getErrBundle().getString("InvalidRequestXMLFormat");
                               
                             hmDataState.put(strKey,
                                             new Integer(1));
                             hmErrors.put(strKey,
                                          MESSAGE);
                               hmErrorCode.put(strKey,
                                               new Long(_ERROR_BUSINESS_CODE));
                               
                               bError = true;
                               }
                           catch (InvalidResult e)
                               {
                               e.printStackTrace();
                               Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
                               
                               // Error de escritura
                               String KEY = "InvalidXMLFormat";
                               String MESSAGE =
                                  header.getErrBundle().getString("InvalidXMLFormat");                               
                               
                             hmDataState.put(strKey,
                                             new Integer(1));
                             hmErrors.put(strKey,
                                          MESSAGE);
                                hmErrorCode.put(strKey,
                                        new Long(_ERROR_BUSINESS_CODE));

                                bError = true;
                               }
                           catch (MissingMandatoryFieldException e)
                               {
                               e.printStackTrace();
                               Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
                               
                               // Falta algún campo obligatorio en la petición
                               String KEY = "MissingMandatoryFieldInRequestXML";
                               // Falls back to the request's bundle when the header was never
                               // built, as happens when validation fails before getRequestHeader
                               // runs.
                               String MESSAGE = header != null ?
                                  header.getErrBundle().getString("MissingMandatoryFieldInRequestXML") :
                                  object.getBundleValue("MissingMandatoryFieldInRequestXML");
                               
                               hmDataState.put(strKey,
                                               new Integer(1));
                               hmErrors.put(strKey,
                                            MESSAGE);
                                    hmErrorCode.put(strKey,
                                            new Long(_ERROR_BUSINESS_CODE));
                               
                                bError = true;
                               }
                           catch (InvalidValueFormatException e)
                               {
                               e.printStackTrace();
                               Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
                               
                               // Error en la interpretación XML de la petición
                               String KEY = "InvalidRequestXMLFormat";
                               String MESSAGE = header != null ?
                                  header.getErrBundle().getString("InvalidRequestXMLFormat") :
                                  object.getBundleValue("InvalidRequestXMLFormat");
                               
                               hmDataState.put(strKey,
                                               new Integer(1));
                               hmErrors.put(strKey,
                                            MESSAGE);
                                    hmErrorCode.put(strKey,
                                            new Long(_ERROR_BUSINESS_CODE));

                                bError = true;
                               }   
                           catch (SQLException e)
                               {
                               e.printStackTrace();
                               Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
                               
                               // Error al utilizar la base de datos
                               String KEY = "ErrorWhileOperatingDatabase";
                               // A failure to get the pool connection also lands here with header
                               // still null.
                               String MESSAGE = header != null ?
                                  header.getErrBundle().getString("ErrorWhileOperatingDatabase") :
                                  object.getBundleValue("ErrorWhileOperatingDatabase");
                               
                               hmDataState.put(strKey,
                                               new Integer(1));
                               hmErrors.put(strKey,
                                            MESSAGE);
                                    hmErrorCode.put(strKey,
                                            new Long(_ERROR_BUSINESS_CODE));

                               bError = true;
                               }
                           catch (CenBusinessRuleException e)
                               {
                               e.printStackTrace();
                               Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
                               
                               // CeiExecutionCalc is compared against getCode(). In that case
                               // bResetFlag false leaves the executing mark and the timer alone.
                               // Unlike the other handlers, this one stores the exception's own
                               // message and error code.
                               if (e.getCode().
                                       equals("CeiExecutionCalc") == true)
                                   bResetFlag = false;
                               
                               hmDataState.put(strKey,
                                               new Integer(1));
                               hmErrors.put(strKey,
                                            e.getMessage());
                                hmErrorCode.put(strKey,
                                        new Long(e.getErrorCode()));
                                
                               bError = true;
                               }  
                           catch (Exception e)
                               {
                               // Any other failure stores the exception's message under code -100.
                               e.printStackTrace();
                               Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
                               String MESSAGE = e.getMessage();
                               
                               hmDataState.put(strKey,
                                               new Integer(1));
                               hmErrors.put(strKey, MESSAGE);
                                    hmErrorCode.put(strKey,
                                            new Long(_ERROR_BUSINESS_CODE));
                               
                               bError = true;
                               }      
                                   finally
                                        {
                                        try
                            {
                            // Rolls back every write of this run when a handler recorded an error.
                            if (bError == true && conn != null)
                                conn.rollback();
                            
                            // The executing mark is cleared only if it was set (busy-tracking on),
                            // the timer is still alive, and the failure was not CeiExecutionCalc.
                            // It is cleared with the same key, vector and period that set it.
                            if (bResetFlag == true &&
                                flgSystemBusy.booleanValue() == true &&
                                servBackTimer != null &&
                                servBackTimer.isAlive() == true)
                                { 
                                servBackTimer.stopTimer();
                                                              
                                                                CenOpeCeiProCalHelper.setExecutingCalc(header,
                                                                                                                                           "0",
                                                                                                                                           CenOpeCeiGraCurTraGruUpdate._NOM_SERV,
                                                                                                                                           strKey,
                                                                                                                                           vIdSecEleWithCodAgreFis,
                                                                                                                                           fecIniPerTs,
                                                                                                                                           fecFinPerTs);
                                }                                
                                 }
                                   catch (SQLException e)
                                       {
                                       // A failure during cleanup is recorded like a run failure
                                       // and replaces any earlier message. A business exception
                                       // here is stored with code -100, not its own code.
                                       e.printStackTrace();
                                       Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
                                       
                                       // Error al utilizar la base de datos
                                       String KEY = "ErrorWhileOperatingDatabase";
                                       String MESSAGE =
                                          header.getErrBundle().getString("ErrorWhileOperatingDatabase");
                                       
                                       hmDataState.put(strKey,
                                                       new Integer(1));
                                       hmErrors.put(strKey,
                                                    MESSAGE);
                                            hmErrorCode.put(strKey,
                                                    new Long(_ERROR_BUSINESS_CODE));
                                       }
                                   catch (CenBusinessRuleException e)
                                       {
                                       e.printStackTrace();
                                       Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
                                       
                                       
                                       hmDataState.put(strKey,
                                                       new Integer(1));
                                       hmErrors.put(strKey,
                                                    e.getMessage());
                                        hmErrorCode.put(strKey,
                                                new Long(_ERROR_BUSINESS_CODE));
                                       }
                                   
                                   // When the commit was refused, every entry for the key is
                                   // removed, so the next poll finds no state and answers
                                   // dataReady false, as for an unknown key. A poll that also
                                   // sends dataReady false then schedules the work again.
                                   if (bCommitable == false)
                                        {
                                        hmDataState.remove(strKey);
                                        hmData.remove(strKey);
                                        hmErrors.remove(strKey);
                                        hmErrorCode.remove(strKey);
                                        }                          
                        // dbPool is set whenever conn is non-null, so the connection goes back to
                        // the pool on every path where one was obtained.
                        if (conn != null)
                            dbPool.freeConnection("dbcenope", conn);
                        }
                                   
                    }
                        
                /**
                 * The work item holds nothing to release when the work manager asks.
                 */
                public void release()
                        {
                    
                        }
                    /**
                     * Tells the work manager the work item is not a daemon.
                     */
                    public boolean isDaemon()
                        {
                    
                        return false;
                        }
                }
  
                    BackGroundThread thread = new BackGroundThread();
                    IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
                    // The work item runs on the work manager named by
                    // CenOpeShared.getWorkManagerCEIDefault().
                    IWorkManager workManager =
                          workManagerFactory.getWorkManager(CenOpeShared.getWorkManagerCEIDefault());

                        Collection waitedWorks = new ArrayList(1);
                        IWorkItem submittedWorkItems = workManager.schedule(thread);

                        waitedWorks.add(submittedWorkItems);
                                        
                        // When this CenCeiShared switch is false, the call blocks until the work
                        // item finishes (a Long.MAX_VALUE wait). The state check below then
                        // already sees 1, and the result or error comes back in this same call.
                        // When the switch is true, the call returns at once with dataReady false
                        // and the client polls.
                        if (CenCeiShared.getCenOpeCeiGraCurTraGruUpdate() == false)
                            workManager.waitForAll(waitedWorks,
                                               Long.MAX_VALUE);
                    }
                else
                    if (flgSystemBusy == null ||
                       flgSystemBusy.booleanValue() == true)
                    {
                    // Reached for a new key without dataReady false. setExecutingCalc is called
                    // with a null flag value on a header built from the request's own connection,
                    // bundle and log. flgSystemBusy was given a default above, so only its value
                    // decides.
                    CenOpeCeiProCalHelper.setExecutingCalc(
                    new CenOpeRqHeaderData(object.getRequest(),
                                           object.getConnection(),
                                           object.getBundle(),
                                           logInstance),
                    null,
                    _NOM_SERV,
                    strKey,
                    vIdSecEleWithCodAgreFis,
                    fecIniPerTs,
                    fecFinPerTs); 
                    }
                }
                            

            // Reading the outcome: state 0 means still running. Any other state means finished,
            // and the result and state are taken out so the same key is answered only once.
            if (hmDataState.containsKey(strKey))
                    {
                intState = (Integer) hmDataState.get(strKey);

                        if (intState.intValue() == _INPUT)
                                {
                                finalResult = new CenOpeCeiGraCurTraGruUpdateResultDOMImpl();
                                finalResult.setDataReady(new Boolean(false));
                                }
                        else
                            {
                            finalResult =
                            (CenOpeCeiGraCurTraGruUpdateResultDOMImpl) hmData.get(strKey);

                            hmDataState.remove(strKey);
                            hmData.remove(strKey);

                          // A stored error is removed and thrown as a CenBusinessRuleException
                          // with the stored code, using the message as both key and text. The
                          // outer handler passes it on unchanged.
                          if (hmErrors.containsKey(strKey) == true)
                              {
                              String sError =
                                                        (String) hmErrors.get(strKey);
                              hmErrors.remove(strKey);
                              int errorCode =
                                            ((Long) hmErrorCode.get(strKey)).intValue();
                              hmErrorCode.remove(strKey);

                                                throw new CenBusinessRuleException(errorCode,
                                        sError,
                                        sError);     
                              }
                     
                            // Only a finished run without an error reaches here. Its result
                            // carries the ids and locks that were written.
                            finalResult.setDataReady(new Boolean(true));  
                            }
                    }
            

            
            // Every answer carries the key, so the client can poll with it.
            finalResult.setKey(strKey);
            finalResult.setUser(REQUEST.getUser());
           
            object.setBusinessObject(finalResult);
            // The curve and segment writes are not part of this step: they ran on the work item's
            // own pool connection and were committed or rolled back there.
            object.commit();
            }
        catch (GcqsQuerySystemException e)
            {
            // These handlers map failures raised by this method's own code (the reads before
            // scheduling, scheduling, waiting, reading the outcome) to code -100 with a bundle
            // message. Failures inside the work item arrive through hmErrors instead.
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            // Error al utilizar la base de datos
            String Key = "ErrorWhileOperatingDatabase";
            String MESSAGE =
                    String_helper.format(object.getBundleValue("ErrorWhileOperatingDatabase"),
                                  new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(e,
                                                                     _ERROR_BUSINESS_CODE,
                                                                     "ErrorWhileOperatingDatabase",
                                                                     MESSAGE);
            }
        catch (SQLException e)
            {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            // Error al utilizar la base de datos
            String Key = "ErrorWhileOperatingDatabase";
            String MESSAGE =
                    String_helper.format(object.getBundleValue("ErrorWhileOperatingDatabase"),
                                  new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(e,
                                                                     _ERROR_BUSINESS_CODE,
                                                                     "ErrorWhileOperatingDatabase",
                                                                     MESSAGE);
            }           
        catch (InvalidRequest e)
            {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            
            // Error en la interpretación XML de la petición
            String Key = "InvalidRequestXMLFormat";
            String MESSAGE =
                        String_helper.format(object.getBundleValue("InvalidRequestXMLFormat"),
                                      new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(e,
                                                                     _ERROR_BUSINESS_CODE,
                                                                     "InvalidRequestXMLFormat",
                                                                     MESSAGE);
            }            
        catch (InvalidResult e)
            {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            
            // Error de escritura
            String KEY = "InvalidXMLFormat";
            String MESSAGE =
               object.getBundleValue("InvalidXMLFormat");                               
            throw Exception_helper.convertToCenBusinessRuleException(e,
                                                                     _ERROR_BUSINESS_CODE,
                                                                     "InvalidXMLFormat",
                                                                     MESSAGE);          
            }
        catch (CenBusinessRuleException e)
            {
            e.printStackTrace();
        Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
        
            // Business errors, including those rebuilt from hmErrors, pass through unchanged after
            // logging.
            throw e;
            }            
        catch (InterruptedException e)
            {
            e.printStackTrace();
            // Mapped to ErrorWhileExecutingMethod with the exception's own message as the text.
            throw Exception_helper.convertToCenBusinessRuleException(e,  _ERROR_BUSINESS_CODE ,                                                                                  
                                                  "ErrorWhileExecutingMethod", 
                                                  e.getMessage());            
            }            
            
        catch (WorkException e)
            {
            e.printStackTrace();
            // Work manager failures are mapped the same way as an interruption.
            throw Exception_helper.convertToCenBusinessRuleException(e,
                                                                     _ERROR_BUSINESS_CODE ,                                                                                  
                                                                     "ErrorWhileExecutingMethod",
                                                                     e.getMessage());      
            }              
        }

    /**
     * Obtiene el resultado de la operación
     * @return Result Resultado con los datos comunes
     */
    public Result getResult(ExecuteObject object)
            throws CenBusinessRuleException
        {
        // Returns what executeBusinessImpl stored with setBusinessObject: a result with the key
        // and user, and either dataReady false or the finished curve data.
        Result result = (Result)object.getBusinessObject();
        return result;
        }       
        
    /**
     * Método que valida la no existencia de dos grados de cumplimiento para
     * una misma familia de consumos con el mismo valor
     * @param header CenOpeRqHeaderData. Contiene cabecera de la peticicón
     * @param idGraFamCon long. Id de la familia de consumo
     * @param valParGraCur String. Valor del grado de cumplimiento
     * @throws CenBusinessRuleException Excepción de Negocio
     */  
    private static boolean validateGraCur(CenOpeRqHeaderData header,
                                          long idGraFamCon,
                                          String valParGraCur)
                                  throws CenBusinessRuleException
      {
      // A duplicate makes the method throw, so a normal return is always true.
      boolean bValid = true;
      
      try
          {
          // Matches curves of the family that hold the requested value. A null value is matched
          // with IS NULL, because an SQL = comparison never matches null. The caller's own curve
          // still holds its old value, so it is not matched.
          String strWhere = "ID_GRA_FAM_CON = " + idGraFamCon;
          
          if (valParGraCur != null)
              strWhere = strWhere + " AND VAL_PAR_GRA_CUR = '" + escapeSqlLiteral(valParGraCur) + "'";  
          else
              strWhere = strWhere + " AND VAL_PAR_GRA_CUR IS NULL";  
      
          // No ordering is requested; only whether any row exists matters.
          Vector vGraCur = CenopeCeiGraCur.search(header.getConn(),
                                                  strWhere,
                                                  null);
          if (vGraCur.size() > 0)
              {
              bValid = false;
                
              // The requested value is the only argument to the CeiExistsParameterValue warning
              // message.
              Object[] errors = new Object[]{valParGraCur};
              throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),
                                                             "CeiExistsParameterValue",
                                                             errors);
              }
              
          return bValid;    
          }
      catch (SQLException e)
          {
          e.printStackTrace();
          // An SQL failure becomes code -100, with the driver's message and 0 formatted into the
          // bundle text.
          String MESSAGE =
                  String_helper.format(header.getErrBundle().getString("ErrorWhileOperatingDatabase"),
                                e.getMessage(), new Integer(0));
          throw Exception_helper.convertToCenBusinessRuleException(e,
                                                                   _ERROR_BUSINESS_CODE,
                                                                   "ErrorWhileOperatingDatabase",
                                                                   MESSAGE);
          }           
      }

    /**
     * Duplica las comillas simples para usar el valor dentro de un literal SQL
     * @param value String. Valor a escapar (puede ser null)
     * @return valor escapado, o null si el valor es null
     */
    private static String escapeSqlLiteral(String value)
      {
      // Doubles each single quote, so a'b becomes a''b and stays a single quoted SQL literal.
      return value == null ? null : value.replace("'", "''");
      }

    
    /**
     * Tablas donde se almacena el estado del thread en segundo plano
     */
    private static Hashtable hmDataState = new Hashtable();
    /**
     * Static, like the other three tables, so it is shared by every instance and every work item
     * and keyed by strKey alone. Holds the RESULT of a successful run; it is put before the state
     * turns 1 and removed by the poll that reads it.
     */
    private static Hashtable hmData = new Hashtable();
    /**
     * Error message per key. Its presence once the state is 1 makes the poll throw instead of
     * returning data.
     */
    private static Hashtable hmErrors = new Hashtable();
    /**
     * Error code per key. Every handler writes it right after the matching hmErrors entry, and the
     * poll removes both together.
     */
    private static Hashtable hmErrorCode = new Hashtable();

    /**
     * Service name passed to setExecutingCalc and isCommitable together with the key to identify
     * this service's runs.
     */
    private static String _NOM_SERV = "CenOpeCeiGraCurTraGruUpdate";       
}
