/*
 * Updates a batch of market purchase cost records and can then recalculate output parameters,
 * doing the work in a background job that the caller polls by key. Four static tables, keyed by
 * the run key, hold the run state (0 running, 1 finished), the result, and the error message and
 * code. A call with dataReady false and an unknown key records state 0 and schedules the job. A
 * later call with the same key returns the stored result or rethrows the stored error, then clears
 * the state and result entries. The job uses its own pooled connection, marks the calculation as
 * executing, starts a keep-alive timer, updates each cost, commits or rolls back according to
 * isCommitable, and in its finally block stops the timer and clears the mark.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiProCalHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiProHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiCenCosCom;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiCosComCenUpdateRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiCosComCenUpdateResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiCosComCenUpdateRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiCosComCenUpdateResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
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
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Vector;

/**
 * Permite la modificación de los costes marginales de compra a mercado.
 * El servicio tiene un funcionamiento asíncrono. La invocación devuelve en el
 * xml de respuesta un campo con el atributo dataReady, el cual tiene dos
 * posibles valores true o false. Mientras que el servicio está en ejecución
 * dataReady figura a false, cuando el servicio ha finalizado dataReady toma el
 * valor true.
 * Este servicio ejecuta el recálculo de los parámetros de salida si se indica
 * en el campo ejecutarRecal.
 */
public class CenOpeCeiCosComCenUpdate extends CenOpeStandardService {

  /**
   * name of the class
   */
  private static final String _CLASS_NAME =
    "com.cydenex.ocen.operacion.domain.CenOpeCeiCosComCenUpdate";

  /**
   * Error code used for business exceptions
   */
  private static final int _ERROR_BUSINESS_CODE = -100;

  /**
   * Method used to get a String representation of this Object
   *
   * @return the String representation of this Object
   */
  public String toString() {
    return ObjectAnalyzer.toString(this, false, true);
  }

  /**
   * Method used to execute Business Logic
   *
   * @param object containing the information useful to get access to the
   *        Business Layer
   * @throws CenBusinessRuleException Indicates an exception occurred while
   *                              executing
   */
  public void executeBusiness(ExecuteObject object)
    throws CenBusinessRuleException {

    // Delegates all work to executeBusinessImpl, which stores the reply on the execute object for
    // getResult to return.
    executeBusinessImpl(object);

    return;
  }

  /**
   * Realiza la ejecución del servicio.
   *
   * @param object containing the information useful to get access to the
   *        Business Layer
   * @throws CenBusinessRuleException Indicates an exception occurred while
   *                              executing
   */
  private void executeBusinessImpl(ExecuteObject object)
    throws CenBusinessRuleException {

    // Run state read back from hmDataState near the end: 0 while the background job is still
    // running, 1 once it has stored a result or an error.
    Integer intState = null;
    // Stays false when the request omits dataReady, so only a request that sends dataReady false
    // can schedule a new run; dataReady true or absent only polls.
    boolean bLaunchThread = false;

    // The background job captures this same request object and reads it after scheduling, possibly
    // after this method has already returned.
    CenOpeCeiCosComCenUpdateRequestDOMImpl REQUEST =
      (CenOpeCeiCosComCenUpdateRequestDOMImpl) object.getRequest();
    ICenOpeCeiCosComCenUpdateResult finalResult = null;

    /*
     * get Log instance
     */
    Log logInstance = Log.getInstance();

    try {

      String strKey;
      if (REQUEST.getKey() != null) {
        strKey = REQUEST.getKey();
      } else {
        // Without a client key, one is built from session id, user and the current time's text;
        // for session S1 and user U1 it is S1U1 followed by the date string. A keyless call
        // therefore gets its own key, and the client must send back the returned key to poll.
        Date datActual = new Date();
        strKey = REQUEST.getSessionId() + REQUEST.getUser() +
          datActual.toString();
      }

      if (REQUEST.getDataReady() != null) {
        bLaunchThread = !REQUEST.getDataReady().booleanValue();
      }

      // These dates give the period registered with the executing mark: the earliest start and the
      // latest end over all costs, where any null date leaves that side open (null).
      Date dFecPerTs = null;
      Date dFecIniValCosTs = null;
      Date dFecFinValCosTs = null;

      if (REQUEST.getLisCosModi().getCosCount() > 0) {
        /* Si alguna fecha es vacía, el período queda abierto y se deja de buscar
         */
        dFecIniValCosTs = REQUEST.getLisCosModi().getCos(0).getFecIniValCosTs();
        dFecFinValCosTs = REQUEST.getLisCosModi().getCos(0).getFecFinValCosTs();
        // The loop continues while at least one bound is non-null, because once both are null no
        // further cost can change the period. Example: starts day 5 and day 2 with ends day 10 and
        // null give start day 2 and end null.
        for (int iCos = 1;
             (iCos < REQUEST.getLisCosModi().getCosCount()) &&
             ((dFecIniValCosTs != null) || (dFecFinValCosTs != null));
             iCos++) {
          // Check the min fecha inicio
          dFecPerTs = REQUEST.getLisCosModi().getCos(iCos).getFecIniValCosTs();
          // A cost with no start opens the lower bound, and null is then kept, since the else
          // branch only compares against a non-null bound.
          if (dFecPerTs == null) {
            dFecIniValCosTs = dFecPerTs;
          } else if (dFecIniValCosTs != null) {
            // Se compara si la fecha actual es anterior para actualizar la fecha
            if (dFecPerTs.before(dFecIniValCosTs)) {
              dFecIniValCosTs = dFecPerTs;
            }
          }

          // Check the max fecha fin
          dFecPerTs = REQUEST.getLisCosModi().getCos(iCos).getFecFinValCosTs();
          // Same rule for the upper bound: one null end keeps the period open-ended for the rest
          // of the loop.
          if (dFecPerTs == null) {
            dFecFinValCosTs = dFecPerTs;
          } else if (dFecFinValCosTs != null) {
            // Se compara si la fecha actual es posterior para actualizar la fecha
            if (dFecPerTs.after(dFecFinValCosTs)) {
              dFecFinValCosTs = dFecPerTs;
            }
          }

        } // end for
      }

      // Copies that are never reassigned, so the local job class below can capture them; the loop
      // variables are reassigned and could not be captured.
      Date fecIniPerTs = dFecIniValCosTs;
      Date fecFinPerTs = dFecFinValCosTs;

      /*
       * Elemento agregado físico y su nivel, para registrar el cálculo
       * en ejecución
       */
      Vector vElementAgreFis = new Vector();

      // Only the first cost's record is read, on the caller's connection, to name the physical
      // aggregate for the executing mark. An empty list or a missing record stores the text NULL
      // instead.
      if (REQUEST.getLisCosModi().getCosCount() > 0) {

        CenopeCeiCenCosCom pCenCosCom =
          CenopeCeiCenCosCom.read(object.getConnection(),
                                  REQUEST.getLisCosModi().getCos(0).
                                  getIdCenCosCom());
        vElementAgreFis.add(pCenCosCom != null ?
          "" + pCenCosCom.getIdSecuencialElementos() : "NULL");
      } else {
        vElementAgreFis.add("NULL");
      }
      // Se almacena el nivel del tipo de elemento agregado físico
      vElementAgreFis.add(CenBdiShared.getCodTipoElementoNivel3());
      // The executing mark takes a list of [element id, level] pairs; here that list holds a
      // single pair.
      Vector vIdSecEleWithCodAgreFis = new Vector();
      vIdSecEleWithCodAgreFis.add(vElementAgreFis);

      /*
       * Se crea el TimerTask para que actualice la base de datos con el registro de que el
       * servicio se continua ejecutando
       */
      final CenOpeCeiServBackTimer servBackTimer =
        new CenOpeCeiServBackTimer(object, strKey, vIdSecEleWithCodAgreFis,
                                   fecIniPerTs, fecFinPerTs);

      // Only a key with no recorded state can start a run, so polling with a key that is pending
      // or finished never starts a second run. The reply defaults to dataReady false.
      if (!hmDataState.containsKey(strKey)) {
        finalResult = new CenOpeCeiCosComCenUpdateResultDOMImpl();
        finalResult.setDataReady(new Boolean(false));

        // Without dataReady false, the else branch only calls setExecutingCalc with a null flag,
        // using a header built from the caller's request and connection, and schedules no job.
        if (bLaunchThread) {
          // State 0 is stored before scheduling, so a poll arriving while the job runs sees it as
          // pending rather than unknown.
          hmDataState.put(strKey, new Integer(0));

          //Principal work inside it
          class BackGroundThread
            implements IWork {

            /**
             * Run action
             *
             * @see isf.util.timer.IWork#run()
             */
            public void run() {

              // The finally block uses these flags. bResetFlag decides whether the timer is
              // stopped and the mark cleared, bError forces a rollback, and bCommitable false
              // discards every entry for the key. bCommitable starts true, so an exception thrown
              // before the commit check keeps its stored error.
              Pool dbPool = null;
              Connection conn = null;
              CenOpeRqHeaderData header = null;
              boolean bResetFlag = true;
              boolean bError = false;
              boolean bCommitable = true;

              try {
                // Datos para recalcular
                Long lIdSecuencialElementos = null;
                // Recalculation period built from the costs: the earliest start and the latest
                // end, where a null end is replaced by the current time.
                java.util.Date dt_fecIniRecal = null;
                java.util.Date dt_fecFinRecal = null;

                boolean boo_ejecutarRecal = false;

                // RESULT is published only after the commit decision, so a run that fails leaves
                // nothing in hmData.
                ICenOpeCeiCosComCenUpdateResult RESULT =
                  new CenOpeCeiCosComCenUpdateResultDOMImpl();

                RESULT.setUser(REQUEST.getUser());

                /*
                 * validates mandatory fields in Request
                 */
                REQUEST.validateMandatoryFields();

                // The connection is taken only after validateMandatoryFields, so a validation
                // failure occurs while header is still null; that is why two catches below fall
                // back to the execute object's bundle. Auto-commit is off so all cost updates
                // commit or roll back as one unit, apart from the caller's transaction.
                dbPool = Pool.getInstance();
                conn =
                  dbPool.getConnection("dbcenope", _CLASS_NAME);
                conn.setAutoCommit(false);

                /*
                 * Obtain the request header data
                 */
                header = CenCeiComunHelper.getRequestHeader(conn);

                /*
                 * Indicamos que el proceso es de cálculo
                 */
                CenOpeCeiProCalHelper.setExecutingCalc(header, "1",
                  _NOM_SERV, strKey, vIdSecEleWithCodAgreFis,
                  fecIniPerTs, fecFinPerTs);

                /*
                 * Se arranca el temporizador que registra que el servicio
                 * sigue en ejecución
                 */
                servBackTimer.startTimer();

                /* Se obtiene si hay que recalcular o no */
                boo_ejecutarRecal = REQUEST.getEjecutarRecal();

                ICenOpeCeiCosComCenUpdateRequest.LisCosModi lisCosModi
                    = REQUEST.getLisCosModi();

                /*
                 * Creación del objeto que contiene los
                 * costes a devolver.
                 */
                ICenOpeCeiCosComCenUpdateResult.LisCosModi lisCosModiResult = new ICenOpeCeiCosComCenUpdateResult.LisCosModi();

                int iCosCount = lisCosModi.getCosCount();

                for (int i = 0; i < iCosCount; i++) {
                  ICenOpeCeiCosComCenUpdateRequest.LisCosModi.Cos cos = lisCosModi.getCos(i);

                  Long lIdCenCosCom = cos.getIdCenCosCom();
                  Long lOptimistLock = cos.getOptimistLock();

                  Double dValCenCosCom = cos.getValCenCosCom();
                  // The start date must be present: it is converted with getTime just below, and a
                  // null start ends the run through the generic Exception handler.
                  java.util.Date dtFecIniValCosTs = cos.getFecIniValCosTs();
                  java.util.Date dtFecFinValCosTs = cos.getFecFinValCosTs();

                  /* Se transforman en objetos de tipo java.sql.Timestamp */
                  java.sql.Timestamp tFecIniValCosTs =
                    new java.sql.Timestamp(dtFecIniValCosTs.getTime());
                  java.sql.Timestamp tFecFinValCosTs = null;

                  /* Recálculo, determinamos las fechas máxima y mínima */
                  if (dt_fecIniRecal == null ||
                      dtFecIniValCosTs.before(dt_fecIniRecal)) {
                    dt_fecIniRecal = dtFecIniValCosTs;
                  }

                  // A null end makes the record open-ended and moves the recalculation end to now,
                  // even if an earlier cost had a later end. Example: ends day 10 then null give
                  // now; null then day 10 keeps now unless day 10 is after now.
                  if (dtFecFinValCosTs != null) {
                    tFecFinValCosTs =
                        new java.sql.Timestamp(dtFecFinValCosTs.getTime() );

                    if (dt_fecFinRecal == null ||
                        dtFecFinValCosTs.after(dt_fecFinRecal)) {
                      dt_fecFinRecal = dtFecFinValCosTs;
                    }
                  } else {
                    // si la fecha final es nula se establece en la fecha actual
                    dt_fecFinRecal = new java.util.Date();
                  }

                  CenopeCeiCenCosCom cenopeCeiCenCosCom =
                    CenopeCeiCenCosCom.read(
                      conn, lIdCenCosCom);

                  // A cost whose record is not found is skipped silently and gets no entry in the
                  // result list.
                  if (cenopeCeiCenCosCom != null) {
                    // Se toma el agregado fisico del primer registro encontrado
                    if (lIdSecuencialElementos == null) {
                      // The element id of the first record found drives the whole recalculation,
                      // even if later costs belong to other elements.
                      lIdSecuencialElementos = new Long(cenopeCeiCenCosCom.
                        getIdSecuencialElementos());
                    }

                    // The lock value sent by the client is copied onto the record, and the value
                    // read back after update is returned per cost so the client can send it with
                    // its next change.
                    cenopeCeiCenCosCom.setOptimistLock(lOptimistLock);
                    cenopeCeiCenCosCom.setValCenCosCom(dValCenCosCom);
                    cenopeCeiCenCosCom.setFecIniValCosTs(tFecIniValCosTs);
                    if (tFecFinValCosTs != null) {
                      cenopeCeiCenCosCom.setFecFinValCosTs(tFecFinValCosTs);
                    } else {
                      cenopeCeiCenCosCom.setNullFecFinValCosTs();
                    }
                    // Audit fields: the user id from the request header and this class name as the
                    // updating program.
                    cenopeCeiCenCosCom.setCodUsuarioAct(String.
                        valueOf(header.getUser()
                                .getId()));

                    cenopeCeiCenCosCom.setProgramaAct(_CLASS_NAME);
                    // The update runs inside the job's transaction; nothing is committed until the
                    // check after the loop.
                    cenopeCeiCenCosCom.update(conn);

                    ICenOpeCeiCosComCenUpdateResult.LisCosModi.Cos CosResult  = new ICenOpeCeiCosComCenUpdateResult.LisCosModi.Cos();

                    CosResult.setIdCenCosCom(lIdCenCosCom);
                    CosResult.setOptimistLock(new Long(cenopeCeiCenCosCom.getOptimistLock()));

                    lisCosModiResult.addCos(CosResult);
                  }
                }

                RESULT.setLisCosModi(lisCosModiResult);

                if (boo_ejecutarRecal) {

                  // Both dates are null only when the list had no costs, because each processed
                  // cost sets both; the recalculation is then skipped without error.
                  if (dt_fecIniRecal == null || dt_fecFinRecal == null) {
                    /*
                      Sin ambas fechas no se puede determinar el período
                      de recálculo.
                     */

                  } else {
                    //Recalcular parámetros de salida.
                    CenOpeCeiProHelper.remakeParameterOutWithCost(header,
                      lIdSecuencialElementos.longValue(),
                      dt_fecIniRecal,
                      dt_fecFinRecal);
                  }

                } //if ( boo_ejecutarRecal )

                //Check if the result can be committed
                bCommitable =
                  CenOpeCeiServBackAction.isCommitable(header, _NOM_SERV,
                                                       strKey);
                // isCommitable is checked just before committing. If it refuses, the updates are
                // rolled back, and the finally block later removes all entries for the key.
                if (bCommitable) {
                  conn.commit();
                } else {
                  conn.rollback();
                }
                /*
                 * Store results, after the commit
                 */
                hmData.put(strKey, RESULT);
                // The state is written after the result, so a poll that reads state 1 finds the
                // result already stored.
                hmDataState.put(strKey, new Integer(1));

              }
              /*
               * catch exceptions and store the error for the next request
               */
              catch (GcgcCorruptedRegisterException e) {
                /*
                 *   GcgcCorruptedRegisterException
                 */
                e.printStackTrace();
                logInstance.error("[" +
                                  (new Timestamp(System.currentTimeMillis()).
                                   toString()) + "]: Error [" + e.toString() +
                                  "]");

                // Every handler follows the same pattern: log the error, set state 1, and store a
                // message and the code -100 under the key, so the next poll rethrows them instead
                // of returning data.
                String Key = "CorruptedRegister";
                String MESSAGE =
                  header.getErrBundle().getString(Key);

                hmDataState.put(strKey, new Integer(1));
                hmErrors.put(strKey, MESSAGE);
                hmErrorCode.put(strKey,
                                new Long(_ERROR_BUSINESS_CODE));
                bError = true;
              } catch (InvalidRequest e) {
                e.printStackTrace();
                logInstance.error("[" +
                                  (new Timestamp(System.currentTimeMillis()).
                                   toString()) + "]: Error [" + e.toString() +
                                  "]");

                String Key = "InvalidRequestXMLFormat";
                String MESSAGE =
                  header.getErrBundle().getString(Key);

                hmDataState.put(strKey, new Integer(1));
                hmErrors.put(strKey, MESSAGE);
                hmErrorCode.put(strKey,
                                new Long(_ERROR_BUSINESS_CODE));
                bError = true;
              } catch (InvalidResult e) {
                e.printStackTrace();
                logInstance.error("[" +
                                  (new Timestamp(System.currentTimeMillis()).
                                   toString()) + "]: Error [" + e.toString() +
                                  "]");

                String KEY = "InvalidXMLFormat";
                String MESSAGE =
                  header.getErrBundle().getString(KEY);

                hmDataState.put(strKey, new Integer(1));
                hmErrors.put(strKey, MESSAGE);
                hmErrorCode.put(strKey,
                                new Long(_ERROR_BUSINESS_CODE));
                bError = true;
              } catch (MissingMandatoryFieldException e) {
                e.printStackTrace();
                logInstance.error("[" +
                                  (new Timestamp(System.currentTimeMillis()).
                                   toString()) + "]: Error [" + e.toString() +
                                  "]");

                String KEY = "MissingMandatoryFieldInRequestXML";
                // Validation runs before the header exists, so the message falls back to the
                // execute object's bundle while header is still null.
                String MESSAGE = (header != null) ?
                  header.getErrBundle().getString(KEY) :
                  object.getBundleValue(KEY);

                hmDataState.put(strKey, new Integer(1));
                hmErrors.put(strKey, MESSAGE);
                hmErrorCode.put(strKey,
                                new Long(_ERROR_BUSINESS_CODE));
                bError = true;
              } catch (InvalidValueFormatException e) {
                e.printStackTrace();
                logInstance.error("[" +
                                  (new Timestamp(System.currentTimeMillis()).
                                   toString()) + "]: Error [" + e.toString() +
                                  "]");

                String KEY = "InvalidRequestXMLFormat";
                // Same fallback as above, since a format error can also come from validation
                // before the header is read.
                String MESSAGE =
                  (header != null) ? header.getErrBundle().getString(KEY) : object.getBundleValue(KEY);

                hmDataState.put(strKey, new Integer(1));
                hmErrors.put(strKey, MESSAGE);
                hmErrorCode.put(strKey,
                                new Long(_ERROR_BUSINESS_CODE));
                bError = true;
              } catch (SQLException e) {
                e.printStackTrace();
                logInstance.error("[" +
                                  (new Timestamp(System.currentTimeMillis()).
                                   toString()) + "]: Error [" + e.toString() +
                                  "]");

                String KEY = "ErrorWhileOperatingDatabase";
                String MESSAGE =
                  header.getErrBundle().getString(KEY);

                hmDataState.put(strKey, new Integer(1));
                hmErrors.put(strKey, MESSAGE);
                hmErrorCode.put(strKey,
                                new Long(_ERROR_BUSINESS_CODE));
                bError = true;
              } catch (CenBusinessRuleException e) {
                e.printStackTrace();
                logInstance.error("[" +
                                  (new Timestamp(System.currentTimeMillis()).
                                   toString()) + "]: Error [" + e.toString() +
                                  "]");

                // Code CeiExecutionCalc leaves bResetFlag false, so the finally block neither
                // stops the timer nor resets the executing mark.
                if (e.getCode().equals("CeiExecutionCalc")) {
                  bResetFlag = false;
                }

                hmDataState.put(strKey, new Integer(1));
                hmErrors.put(strKey, e.getMessage());
                // Business errors keep their own message and code instead of the fixed -100.
                hmErrorCode.put(strKey, new Long(e.getErrorCode()));
                bError = true;
              } catch (Exception e) {
                e.printStackTrace();
                logInstance.error("[" +
                                  (new Timestamp(System.currentTimeMillis()).
                                   toString()) + "]: Error [" + e.toString() +
                                  "]");

                String MESSAGE = e.getMessage();
                hmDataState.put(strKey, new Integer(1));
                hmErrors.put(strKey, MESSAGE);
                hmErrorCode.put(strKey,
                                new Long(_ERROR_BUSINESS_CODE));
                bError = true;
              } finally {
                /*
                 * Undo the transaction on error and stop the timer of the
                 * executing process
                 **/
                try {
                  // Only errors caught above trigger this rollback; a run refused by isCommitable
                  // was already rolled back.
                  if (bError && conn != null) {
                    conn.rollback();
                  }

                  // Stopping the timer and resetting the mark to 0 are tied together, so both
                  // happen or neither does.
                  if (bResetFlag) {
                    if (servBackTimer != null &&
                        servBackTimer.isAlive() == true) {
                      servBackTimer.stopTimer();

                      /*
                       * Se indica que el cálculo ha terminado.
                       */
                      CenOpeCeiProCalHelper.setExecutingCalc(header, "0",
                        _NOM_SERV, strKey, vIdSecEleWithCodAgreFis,
                        fecIniPerTs, fecFinPerTs);
                    }
                  }
                } catch (SQLException e) {
                  // A failure during this cleanup overwrites any error stored earlier for the key,
                  // so the next poll reports the cleanup failure.
                  e.printStackTrace();
                  logInstance.error("[" +
                                    (new Timestamp(System.currentTimeMillis()).
                                     toString()) + "]: Error [" + e.toString() +
                                    "]");

                  String KEY =
                    "ErrorWhileOperatingDatabase";
                  String MESSAGE =
                    header.getErrBundle().getString(KEY);
                  hmDataState.put(strKey, new Integer(1));
                  hmErrors.put(strKey, MESSAGE);
                  hmErrorCode.put(strKey,
                                  new Long(_ERROR_BUSINESS_CODE));
                } catch (CenBusinessRuleException e) {
                  e.printStackTrace();
                  logInstance.error("[" +
                                    (new Timestamp(System.currentTimeMillis()).
                                     toString()) + "]: Error [" + e.toString() +
                                    "]");

                  hmDataState.put(strKey, new Integer(1));
                  hmErrors.put(strKey, e.getMessage());
                  hmErrorCode.put(strKey,
                                  new Long(_ERROR_BUSINESS_CODE));
                }

                /*
                 * If the result could not be committed, discard it
                 */
                if (bCommitable == false) {
                  // Removing all four entries makes the key unknown again, so a later poll with
                  // dataReady false would schedule a fresh run.
                  hmDataState.remove(strKey);
                  hmData.remove(strKey);
                  hmErrors.remove(strKey);
                  hmErrorCode.remove(strKey);
                }

                if (conn != null) {
                  // The connection goes back to the same pool name it was taken from.
                  dbPool.freeConnection("dbcenope", conn);
                }
              }
            }

            /**
             * @see isf.util.timer.IWork#release()
             */
            public void release() {
            }

            /**
             * @see isf.util.timer.IWork#isDaemon()
             */
            public boolean isDaemon() {
              return false;
            }
          }
          // Create a work
          BackGroundThread thread = new BackGroundThread();

          // Obtain work manager factory
          IWorkManagerFactory workManagerFactory =
            WorkManagerHelper.getWorkManagerFactory();
          // Obtain the default CEI work manager
          IWorkManager workManager = workManagerFactory.getWorkManager(
            CenOpeShared.getWorkManagerCEIDefault());
          // The job runs on the default CEI work manager; its work item is kept in a one-element
          // collection for waitForAll.
          Collection waitedWorks = new ArrayList(1);
          // Schedule a work and add result to collection
          IWorkItem submittedWorkItems = workManager.schedule(thread);
          // When the configuration flag from getCenOpeCeiCosComCenUpdate is false, the call blocks
          // with a Long.MAX_VALUE timeout until the job ends. The state check below then finds
          // state 1 and returns the result or error in this same call. Otherwise the reply says
          // dataReady false and the client polls with the key.
          waitedWorks.add(submittedWorkItems);
          // Unless configured otherwise, wait for the work to finish
          if (!CenCeiShared.getCenOpeCeiCosComCenUpdate()) {
            // Wait for all works end
            workManager.waitForAll(waitedWorks, Long.MAX_VALUE);
          }
        } else {
          /*
           * Indicamos que el proceso es de cálculo
           */
          CenOpeCeiProCalHelper.setExecutingCalc(new CenOpeRqHeaderData(object.
            getRequest(), object.getConnection(), object.getBundle(),
            logInstance), null,
            _NOM_SERV, strKey, vIdSecEleWithCodAgreFis, fecIniPerTs, fecFinPerTs);
        }

      } //if State and Data not contains KEY

      // Collecting: state 0 returns dataReady false. State 1 returns the stored result or rethrows
      // the stored error, removing state and result, so each finished run is handed out once.
      if (hmDataState.containsKey(strKey)) {
        intState = (Integer) hmDataState.get(strKey);

        if (intState.intValue() == 0) {
          finalResult = new CenOpeCeiCosComCenUpdateResultDOMImpl();
          finalResult.setDataReady(new Boolean(false));

        } else {
          // A run that ended in error has no hmData entry, so finalResult is null here; the error
          // branch below throws before it is used.
          finalResult = (CenOpeCeiCosComCenUpdateResultDOMImpl) hmData.get(strKey);

          /*
           * Remove the state from Hash
           */
          hmDataState.remove(strKey);
          hmData.remove(strKey);

          /*
           * if there is an error, throw it
           */
          if (hmErrors.containsKey(strKey)) {
            String sError = (String) hmErrors.get(strKey);
            hmErrors.remove(strKey);
            // The code stored with the message becomes the exception's code: -100 for most
            // failures, or the business exception's own code.
            int errorCode = ( (Long) hmErrorCode.get(strKey)).intValue();

            /*
             * Throw an exception
             */
            throw new CenBusinessRuleException(errorCode, sError, sError);
          }

          // dataReady true is set only here, on a result taken from hmData.
          finalResult.setDataReady(new Boolean(true));
        }

      }

      // The key is echoed back so the client can poll with it. The reply is then stored for
      // getResult, and the caller's transaction is committed; the cost updates commit separately
      // on the job's own connection.
      finalResult.setKey(strKey);
      finalResult.setUser(REQUEST.getUser());

      /*
       * stores the result
       */
      object.setBusinessObject(finalResult);

      /*
       * End execution and commit transaction
       */
      object.commit();
    }

    /*
     * catch exceptions and re-throw for processing
     */
    catch (SQLException e) {
      // Failures in this method's own steps, such as reading the first cost's record, are
      // converted here into business exceptions with code -100 and a bundle message.
      e.printStackTrace();
      logInstance.error("[" +
                        (new Timestamp(System.currentTimeMillis()).toString()) +
                        "]: Error [" + e.toString() + "]");

      String Key = "ErrorWhileOperatingDatabase";
      String MESSAGE =
        object.getBundleValue("ErrorWhileOperatingDatabase");

      throw Exception_helper.convertToCenBusinessRuleException(e,
        _ERROR_BUSINESS_CODE,
        "ErrorWhileOperatingDatabase",
        MESSAGE);
    } catch (InvalidRequest e) {
      e.printStackTrace();
      logInstance.error("[" +
                        (new Timestamp(System.currentTimeMillis()).toString()) +
                        "]: Error [" + e.toString() + "]");

      String Key = "InvalidRequestXMLFormat";
      String MESSAGE =
        object.getBundleValue("InvalidRequestXMLFormat");

      throw Exception_helper.convertToCenBusinessRuleException(e,
        _ERROR_BUSINESS_CODE,
        "InvalidRequestXMLFormat",
        MESSAGE);
    } catch (InvalidResult e) {
      e.printStackTrace();
      logInstance.error("[" +
                        (new Timestamp(System.currentTimeMillis()).toString()) +
                        "]: Error [" + e.toString() + "]");

      String KEY = "InvalidXMLFormat";
      String MESSAGE = object.getBundleValue("InvalidXMLFormat");

      throw Exception_helper.convertToCenBusinessRuleException(e,
        _ERROR_BUSINESS_CODE,
        "InvalidXMLFormat", MESSAGE);
    } catch (CenBusinessRuleException e) {
      e.printStackTrace();
      logInstance.error("[" +
                        (new Timestamp(System.currentTimeMillis()).toString()) +
                        "]: Error [" + e.toString() + "]");

      // Business exceptions, including one rethrown for a stored error, pass through unchanged.
      throw e;
    } catch (InterruptedException e) {
      // InterruptedException and WorkException come from scheduling the job or waiting for it.
      e.printStackTrace();
      throw Exception_helper.convertToCenBusinessRuleException(e,
        _ERROR_BUSINESS_CODE,
        "ErrorWhileExecutingMethod",
        e.getMessage());
    } catch (WorkException e) {
      e.printStackTrace();
      throw Exception_helper.convertToCenBusinessRuleException(e,
        _ERROR_BUSINESS_CODE,
        "ErrorWhileExecutingMethod",
        e.getMessage());
    }
  }

  public Result getResult(ExecuteObject object) throws
    CenBusinessRuleException {

    // Returns the reply that executeBusinessImpl stored on the execute object; it is set only when
    // that method ends without throwing.
    Result result = (Result) object.getBusinessObject();
    return result;
  }

  /**
   * Store result data
   */

  private static java.util.Hashtable hmDataState = new java.util.Hashtable();
  /**
   * Static tables shared by every instance and thread, keyed by the run key. hmDataState holds 0
   * or 1, hmData the result of a successful run, and hmErrors and hmErrorCode the message and code
   * of a failed one. Hashtable synchronizes each single call, and the background job and polling
   * requests access these tables concurrently.
   */
  private static java.util.Hashtable hmData = new java.util.Hashtable();
  private static java.util.Hashtable hmErrors = new java.util.Hashtable();
  private static java.util.Hashtable hmErrorCode = new java.util.Hashtable();

  /**
   * Service name passed to setExecutingCalc and isCommitable to identify this service's runs.
   */
  private static String _NOM_SERV = "CenOpeCeiCosComCenUpdate";

}
