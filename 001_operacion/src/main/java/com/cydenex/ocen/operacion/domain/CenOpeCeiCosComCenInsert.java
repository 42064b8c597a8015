/*
 * Inserts new fuel cost records for one element and returns their generated ids and lock values,
 * using a background task so the caller can poll for the result. executeBusinessImpl builds a key,
 * checks the static maps, and when asked, schedules a BackGroundThread work item. That task marks
 * the calculation as executing, inserts each cost, closes the previous open-ended cost, optionally
 * recalculates, and then commits or rolls back. The task leaves its outcome in hmDataState,
 * hmData, hmErrors and hmErrorCode under the key. A later call with the same key reads the outcome
 * and clears the entries, or throws the stored error.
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
import com.cydenex.ocen.operacion.servlets.CenOpeCeiCosComCenInsertRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiCosComCenInsertResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiCosComCenInsertRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiCosComCenInsertResult;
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
import java.util.Hashtable;
import java.util.Vector;


/**
 * Service entry point run by the framework: executeBusiness produces the result object and
 * getResult hands it back from the ExecuteObject.
 */
public class CenOpeCeiCosComCenInsert extends CenOpeStandardService {

  /** Fully qualified class name.*/
  private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeCeiCosComCenInsert";
  /**
   * Error code attached to every failure the service reports itself; a CenBusinessRuleException
   * raised inside the background task keeps its own code instead.
   */
  private static final int _ERROR_BUSINESS_CODE = -100;

  /**
   * Reflective dump of the instance's fields, used for logging.
   */
  public String toString() {
    return ObjectAnalyzer.toString(this, false, true);
  }

  /**
   * Delegates all work to executeBusinessImpl, which declares the final parameter the local class
   * inside it needs.
   */
  public void executeBusiness(ExecuteObject executeObject)throws
      CenBusinessRuleException {
    executeBusinessImpl(executeObject);
  }


  /**
   * Either starts the background insert or reports on one already started under the same key. Each
   * call ends by storing a result on executeObject, and that result carries the key for the next
   * poll.
   */
  private void executeBusinessImpl(final ExecuteObject executeObject) throws
      CenBusinessRuleException {

    // Read from hmDataState: 0 while the background task runs, 1 once it has finished with or
    // without an error.
    final Integer intState;
    boolean bLaunchThread = false;

    final CenOpeCeiCosComCenInsertRequestDOMImpl REQUEST = (CenOpeCeiCosComCenInsertRequestDOMImpl)
                                                executeObject.getRequest();
    ICenOpeCeiCosComCenInsertResult finalResult = null;
    final Log logInstance = Log.getInstance();

		// The request key is reused when the client sends it back. Otherwise a new key is made
		// from session id, user and the current time, so the first call of a polling sequence
		// normally has no key.
		try {
			String strKey;
			if (REQUEST.getKey() != null) {
			  strKey = REQUEST.getKey();
			} else {
			  final java.util.Date datActual = new java.util.Date();
			  strKey = REQUEST.getSessionId() + REQUEST.getUser() +
			      datActual.toString();
			}

			// dataReady false in the request means "start the work"; true or absent only polls, so
			// no thread is launched.
			if (REQUEST.getDataReady() != null) {
			  bLaunchThread = !REQUEST.getDataReady().booleanValue();
			}

			//Puede que haya muchos costes, hay que coger el menor y el mayor para que coja
			//el periodo en que esta afectado
			Date dFecPerTs = null;
			// These dates cover the period touched by all new costs: the earliest start and the
			// latest end. A null date means that side is open and stays null.
			Date dFecIniValCosTs = null;
			Date dFecFinValCosTs = null;
			if (REQUEST.getLisCosNue().getCosCount() > 0){
			  dFecIniValCosTs = REQUEST.getLisCosNue().getCos(0).getFecIniValCosTs();
			  dFecFinValCosTs = REQUEST.getLisCosNue().getCos(0).getFecFinValCosTs();
			  // The loop stops early once both bounds are null, because nothing can narrow an open
			  // period. Example: starts at days 10, 5 and 8 give 5; ends at days 20, null and 30
			  // give null, since the null at the second cost sticks and later dates are ignored.
			  for (int iCos=1;iCos<REQUEST.getLisCosNue().getCosCount() && (dFecIniValCosTs != null || dFecFinValCosTs != null);iCos++){
			    dFecPerTs = REQUEST.getLisCosNue().getCos(iCos).getFecIniValCosTs();
			    if (dFecPerTs == null){
			      dFecIniValCosTs = dFecPerTs;
			    }else if (dFecIniValCosTs != null && dFecPerTs.before(dFecIniValCosTs)){
			      dFecIniValCosTs = dFecPerTs;
			    }

			    dFecPerTs = REQUEST.getLisCosNue().getCos(iCos).getFecFinValCosTs();
			    if (dFecPerTs == null){
			      dFecFinValCosTs = dFecPerTs;
			    }else if (dFecFinValCosTs != null && dFecPerTs.after(dFecFinValCosTs)){
			      dFecFinValCosTs = dFecPerTs;
			    }
			  }
			}

			// These are copied into final locals so the timer and the local class can capture
			// them.
			final java.util.Date fecIniPerTs = dFecIniValCosTs;
			final java.util.Date fecFinPerTs = dFecFinValCosTs;

			// One entry of [element id as text, level-3 element type code], wrapped in an outer
			// vector. This list of elements is what the executing-calculation lock is set and
			// cleared on.
			Vector vElementAgreFis = new Vector();
			vElementAgreFis.add(""+REQUEST.getIdSecuencialElementos());
			vElementAgreFis.add(CenBdiShared.getCodTipoElementoNivel3());
			final Vector vIdSecEleWithCodAgreFis = new Vector();
			vIdSecEleWithCodAgreFis.add(vElementAgreFis);

			// The timer gets the same key, elements and period as the lock calls, and the
			// background task later starts and stops it.
			final CenOpeCeiServBackTimer servBackTimer = new CenOpeCeiServBackTimer(executeObject,strKey,vIdSecEleWithCodAgreFis, fecIniPerTs,fecFinPerTs);

			// A key missing from hmDataState means no task is running or waiting to be read. The
			// reply defaults to "not ready" and a task may be launched.
			if (!hmDataState.containsKey(strKey)){
			  //El usuario de salida tiene que estar presente
			  finalResult = (ICenOpeCeiCosComCenInsertResult) new
			      CenOpeCeiCosComCenInsertResultDOMImpl();

			  // This not-ready result is what the caller gets if the task is asynchronous or if
			  // its entries were removed after a non-commitable run.
			  finalResult.setDataReady(new Boolean(false));
			  //Launch Next Thread
			  if (bLaunchThread) {
			    // State 0 is stored before scheduling, so a poll that arrives while the task runs
			    // sees "not ready" rather than a fresh start.
			    hmDataState.put(strKey, new Integer(0));

					// Work item that does the database changes on its own connection and reports
					// only through the static maps, never by throwing.
					class BackGroundThread implements IWork {

					  public void run() {

					    Pool dbPool = null;
					    Connection conn = null;
							CenOpeRqHeaderData header = null;

					    boolean bResetFlag = true;
					    boolean bError = false;
					    boolean bCommitable = true;
					    // bError triggers the rollback in finally. bResetFlag false keeps the
					    // executing-calculation flag set. bCommitable false wipes this key's
					    // entries from the maps.
					    try {

	            /***************************/
	            /**Look for ending***/
	            /***************************/
	            Date dt_fecFinRecal = null;
	            // dt_fecFinRecal is the latest end date among the new costs, with an open end
	            // replaced by now. It bounds the optional recalculation.
	            boolean boo_ejecutarRecal = false;

						// Obtenemos el RESULT
					    final ICenOpeCeiCosComCenInsertResult RESULT = new CenOpeCeiCosComCenInsertResultDOMImpl();
				        // Validation runs inside the task, so a missing field is reported through
				        // hmErrors on a later poll, not thrown to the first caller.
				        RESULT.setUser(REQUEST.getUser());
	                    
	                    //at this point we validate mandatory elements in the request
				                    REQUEST.validateMandatoryFields();
							
						dbPool = isf.db.Pool.getInstance();

						// A dedicated pooled connection with auto-commit off, so every insert and
						// update in the loop is committed or rolled back together.
						conn = dbPool.getConnection("dbcenope", "com.cydenex.ocen.operacion.domain.CenOpeCeiCosComCenInsert");

						conn.setAutoCommit(false);

						//Mirar si esta bloqueado antes que cualquier otro proceso
						header =
						    CenCeiComunHelper.getRequestHeader(conn);
						// Marks the calculation as executing ("1") for these elements and period
						// before any writes. The finally block resets it to "0" unless the failure
						// was CeiExecutionCalc.
						CenOpeCeiProCalHelper.setExecutingCalc(header,"1",_NOM_SERV,strKey,vIdSecEleWithCodAgreFis, fecIniPerTs,fecFinPerTs);
								  servBackTimer.startTimer();

	                    boo_ejecutarRecal = REQUEST.getEjecutarRecal();

	                	/*
							AQUI EMPEZAMOS A TRABAJAR
	                	 */				               
				                ICenOpeCeiCosComCenInsertRequest.LisCosNue lisCosNue =  REQUEST.getLisCosNue();
				                // Collects, in request order, the generated id and lock of each
				                // inserted cost for the reply.
				                ICenOpeCeiCosComCenInsertResult.LisCosNue lisCosNueResult = new ICenOpeCeiCosComCenInsertResult.LisCosNue();
				                Long lIdSecuencialElementos = REQUEST.getIdSecuencialElementos();
				                Long lNCombustible = REQUEST.getNCombustible();
				                Date dtMenorFecIniValCosTs = null;

				                int iCosCount = lisCosNue.getCosCount();

				    		  	// One creation and update timestamp shared by every row written in
				    		  	// this run.
				    		  	java.sql.Date datActual = new java.sql.Date(new java.util.Date().getTime());
				    			String sCodUsuarioAct = String.valueOf(header.getUser().getId());

				                // Each cost is processed in request order. A row inserted for an
				                // earlier entry is visible to the search for a later one, because
				                // both run on the same connection inside one transaction.
				                for (int i = 0; i < iCosCount; i++){
									ICenOpeCeiCosComCenInsertRequest.LisCosNue.Cos cos = lisCosNue.getCos(i);

									Double dValCenCosCom =  cos.getValCenCosCom();
									Date dtFecIniValCosTs = cos.getFecIniValCosTs();

									/* Miramos si hay fecha fin blanco */
										boolean bActualizarFecRegAnterior = false;
				    				// Selects earlier-starting cost rows of the same element and
				    				// fuel, newest start first, so the first row is the one
				    				// directly before the new cost.
				    				String sWhere = " ID_SECUENCIAL_ELEMENTOS = " + lIdSecuencialElementos.longValue() + "AND N_COMBUSTIBLE = " + lNCombustible.longValue()  + " " + "AND FEC_INI_VAL_COS_TS  < TO_DATE('" +
				    					new Timestamp(dtFecIniValCosTs.getTime()).toString() + "', 'YYYY-MM-DD HH24:MI:SS.?')";
				    				String sSort = " FEC_INI_VAL_COS_TS DESC";
				    				long idCenCosCom = -1;

				    				Vector vRegAnterior = CenopeCeiCenCosCom.search(conn, sWhere, sSort);
				    				// Only the nearest earlier row is looked at. If its end date
				    				// is null, its end is later set to the new cost's start.
				    				// Example: an open row starting at day 1 and a new cost at day
				    				// 10 leave the old row ending at day 10.
				    				if (vRegAnterior.size() > 0){
				    					CenopeCeiCenCosCom cenopeCeiCenCosCom = (CenopeCeiCenCosCom)vRegAnterior.get(0);
				    					if (cenopeCeiCenCosCom.isNullFecFinValCosTs()){
				    						bActualizarFecRegAnterior = true;
				    						idCenCosCom = cenopeCeiCenCosCom.getIdCenCosCom();
				    					}
				    				}

									// Tracks the earliest start, which is where the recalculation
									// begins.
									if (dtMenorFecIniValCosTs == null)
										dtMenorFecIniValCosTs = dtFecIniValCosTs;
									else if (dtFecIniValCosTs.before(dtMenorFecIniValCosTs))
										dtMenorFecIniValCosTs = dtFecIniValCosTs;

				                    Date dtFecFinValCosTs = cos.getFecFinValCosTs();
				                    Timestamp tFecIniValCosTs = new Timestamp(dtFecIniValCosTs.getTime());
				                    Timestamp tFecFinValCosTs = null;
				                    // The recalculation end is raised to any later end. An open
				                    // end sets it to now, and a later explicit end that falls
				                    // after now raises it again.
				                    if (dtFecFinValCosTs != null){
				                    	tFecFinValCosTs = new Timestamp(dtFecFinValCosTs.getTime());

				                      	/*********************/
				    	              	/**Look for ending**/
				    	              	/*********************/
				    	              	if (dt_fecFinRecal == null || dtFecFinValCosTs.after(dt_fecFinRecal))
				    	              		dt_fecFinRecal = dtFecFinValCosTs;
				                    } else {
				                    	dt_fecFinRecal = new java.util.Date();
				                    }

				                    CenopeCeiCenCosCom cenopeCeiCenCosCom = new CenopeCeiCenCosCom();

				                    // newId draws the key from the connection before the setters
				                    // run, so getIdCenCosCom below returns the inserted row's id.
				                    cenopeCeiCenCosCom.newId(conn);
				                    cenopeCeiCenCosCom.setNCombustible(lNCombustible);
				                    cenopeCeiCenCosCom.setIdSecuencialElementos(lIdSecuencialElementos);
				                    cenopeCeiCenCosCom.setValCenCosCom(dValCenCosCom);
				                    cenopeCeiCenCosCom.setFecIniValCosTs(tFecIniValCosTs);
				                    if (tFecFinValCosTs != null) {
				                    	cenopeCeiCenCosCom.setFecFinValCosTs(tFecFinValCosTs);
				                    } else{
				        				cenopeCeiCenCosCom.setNullFecFinValCosTs();
				                    }
				                    // New rows start at optimistic-lock version 1. Creation and
				                    // update times are the same run timestamp, and the author is
				                    // this class.
				                    cenopeCeiCenCosCom.setOptimistLock(1L);
				                    cenopeCeiCenCosCom.setFecHorCreacion(datActual);
				                    cenopeCeiCenCosCom.setFecHorAct(datActual);
				                    cenopeCeiCenCosCom.setCodUsuarioAct(sCodUsuarioAct);
				                    cenopeCeiCenCosCom.setProgramaAct(_CLASS_NAME);

				                    cenopeCeiCenCosCom.insert(conn);

				                    // The reply entry is built after the insert, so it carries the
				                    // id and lock the row was written with.
				                    ICenOpeCeiCosComCenInsertResult.LisCosNue.Cos CosResult = new ICenOpeCeiCosComCenInsertResult.LisCosNue.Cos();
				                    CosResult.setIdCenCosCom(new Long(cenopeCeiCenCosCom.getIdCenCosCom()));
				                    CosResult.setOptimistLock(new Long(cenopeCeiCenCosCom.getOptimistLock()));

				                    lisCosNueResult.addCos(CosResult);



									// The previous row is updated only after the new row is
									// inserted. It is re-read by id to get its current values
									// before its end is set to the new start.
									if (bActualizarFecRegAnterior){
										//UPDATE de una fecha final nula
										cenopeCeiCenCosCom = CenopeCeiCenCosCom.read(conn, idCenCosCom);

										cenopeCeiCenCosCom.setFecFinValCosTs(tFecIniValCosTs);

										cenopeCeiCenCosCom.setOptimistLock(cenopeCeiCenCosCom.getOptimistLock());

										cenopeCeiCenCosCom.setFecHorAct(datActual);
										cenopeCeiCenCosCom.setCodUsuarioAct(sCodUsuarioAct);
										cenopeCeiCenCosCom.setProgramaAct(_CLASS_NAME);

										cenopeCeiCenCosCom.update(conn);
									}

				                }

								/*************************************************************************
								 * Si se pide, recalculamos con los costes entre la menor fecha de      *
								 * inicio y la fecha fin                                                *
								 *************************************************************************/
								RESULT.setLisCosNue(lisCosNueResult);

								// Recalculation needs the request flag and both bounds. With an
								// empty cost list dtMenorFecIniValCosTs stays null, so nothing is
								// recalculated.
								if (boo_ejecutarRecal && dtMenorFecIniValCosTs != null && dt_fecFinRecal != null)
									CenOpeCeiProHelper.remakeParameterOutWithCost(header,
									    lIdSecuencialElementos.longValue(), dtMenorFecIniValCosTs, dt_fecFinRecal);

	                	 /*
							FIN DE TRABAJO
	                	 */								

							bCommitable = CenOpeCeiServBackAction.isCommitable(header, _NOM_SERV, strKey);

							// isCommitable decides, by service name and key, whether this run may
							// keep its changes. Otherwise everything done in the loop is rolled
							// back.
							if (bCommitable){
				                conn.commit();
							} else {
				                conn.rollback();
							}
							//Se guarda el resultado, tras el commit
							hmData.put(strKey, RESULT);
							// The result is stored before state 1, so a poll that sees state 1
							// finds the data. If this run is not commitable, finally removes both
							// again.
							hmDataState.put(strKey, new Integer(1));

					    } catch (GcgcCorruptedRegisterException e) {
								// Each handler below records state 1, a localized message and code
								// -100 under the key. The next poll with this key then throws that
								// message.
								e.printStackTrace();
						    logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
						    final String Key = "CorruptedRegister";
						    final String MESSAGE =
						            errMessage(header, "CorruptedRegister");
						    hmDataState.put(strKey, new Integer(1));
						    hmErrors.put(strKey, MESSAGE);
							hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));
							bError = true;

					    } catch (InvalidRequest e) {
								e.printStackTrace();
						    logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
						    final String Key = "InvalidRequestXMLFormat";
						    final String MESSAGE =
						            errMessage(header, "InvalidRequestXMLFormat");
						    hmDataState.put(strKey, new Integer(1));
						    hmErrors.put(strKey, MESSAGE);
							hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));
							bError = true;

					    } catch (InvalidResult e) {
								e.printStackTrace();
						    logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
						    final String KEY = "InvalidXMLFormat";
						    final String MESSAGE = errMessage(header, "InvalidXMLFormat");
						    hmDataState.put(strKey, new Integer(1));
						    hmErrors.put(strKey, MESSAGE);
							hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));
							bError = true;

					    } catch (MissingMandatoryFieldException e) {
								e.printStackTrace();
						    logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
						    final String KEY = "MissingMandatoryFieldInRequestXML";
						    final String MESSAGE =
						            errMessage(header, "MissingMandatoryFieldInRequestXML");
						    hmDataState.put(strKey, new Integer(1));
						    hmErrors.put(strKey, MESSAGE);
							hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));
							bError = true;

					    } catch (InvalidValueFormatException e) {
								e.printStackTrace();
						    logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
						    final String KEY = "InvalidRequestXMLFormat";
						    final String MESSAGE =
						            errMessage(header, "InvalidRequestXMLFormat");
						    hmDataState.put(strKey, new Integer(1));
						    hmErrors.put(strKey, MESSAGE);
							hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));
							bError = true;

					    } catch (SQLException e) {
								e.printStackTrace();
						    logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
						    final String KEY = "ErrorWhileOperatingDatabase";
						    final String MESSAGE =
						            errMessage(header, "ErrorWhileOperatingDatabase");
						    hmDataState.put(strKey, new Integer(1));
						    hmErrors.put(strKey, MESSAGE);
							hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));
							bError = true;

					    }
							catch (CenBusinessRuleException e) {
							  e.printStackTrace();
							  logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
							  // CeiExecutionCalc appears to mean another calculation already holds
							  // the lock, so the flag is left set rather than released by this
							  // run.
							  if (e.getCode().equals("CeiExecutionCalc")){
							    bResetFlag = false;
							  }
							  hmDataState.put(strKey, new Integer(1));
							  hmErrors.put(strKey, e.getMessage());
								hmErrorCode.put(strKey, new Long(e.getErrorCode()));
								bError = true;
					    }
					    catch (Exception e) {
							  e.printStackTrace();
					      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
					      final String MESSAGE = e.getMessage();
					      hmDataState.put(strKey, new Integer(1));
					      hmErrors.put(strKey, MESSAGE);
								hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));
								bError = true;
					    } finally {
							  try {
								  // Rolls back whatever the loop wrote when any handler above ran.
								  if (bError && conn != null){
										conn.rollback();
								  }

								  // The flag is cleared ("0") only while the timer is still
								  // running, and only if the failure was not a lock conflict.
								  if (bResetFlag && servBackTimer != null && servBackTimer.isAlive()){
									  //Si no hay otros procesos en marcha se desbloquea...
								      servBackTimer.stopTimer();
								      // An error here overwrites the stored message with a
								      // database or business error for the same key.
								      CenOpeCeiProCalHelper.setExecutingCalc(header, "0", _NOM_SERV, strKey, vIdSecEleWithCodAgreFis, fecIniPerTs,fecFinPerTs);
								  }
							   } catch (SQLException e) {
							      e.printStackTrace();
							      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
							      final String KEY = "ErrorWhileOperatingDatabase";
							      final String MESSAGE =
							            errMessage(header, "ErrorWhileOperatingDatabase");

							      hmDataState.put(strKey, new Integer(1));
							      hmErrors.put(strKey, MESSAGE);
									hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));
							   } catch (CenBusinessRuleException e) {
							      e.printStackTrace();
							      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
							      hmDataState.put(strKey, new Integer(1));
							      hmErrors.put(strKey, e.getMessage());
									hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));
							   }

							   // After a non-commitable run every trace of the key is removed. A
							   // poll then sees no entry and gets a not-ready result, and
							   // relaunches only if dataReady is false again.
							   if (!bCommitable){
							      hmDataState.remove(strKey);
							      hmData.remove(strKey);
							      hmErrors.remove(strKey);
										hmErrorCode.remove(strKey);
							   }

							   // The connection goes back to the pool on every path that obtained
							   // one.
							   if (conn != null) {
							      dbPool.freeConnection("dbcenope", conn);
							   }
					    } //finally
					  } //run

					  /**
					   * Looks up a message from the request header's bundle. Before the header
					   * exists, it uses the ExecuteObject bundle, and it falls back to the key
					   * text itself if that lookup throws.
					   */
					  private String errMessage(CenOpeRqHeaderData hdr, String key) {
					    if (hdr != null) {
					      return hdr.getErrBundle().getString(key);
					    }
					    try {
					      return executeObject.getBundleValue(key);
					    } catch (Exception ex) {
					      return key;
					    }
					  }



            /**
             * Nothing to release, since all cleanup happens in run's finally block.
             */
            public void release() {
            }

            /**
             * Marks the work as non-daemon for the work manager.
             */
            public boolean isDaemon() {
              return false;
            }

					}//class background

					BackGroundThread thread = new BackGroundThread();

				    //Start Timer
				    IWorkManagerFactory workManagerFactory;

				    //get my WorkManager if it has been defined as a resource
				    //available to the application at deployment time...
				    workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
				    // The work manager comes from the factory by the name given in CenOpeShared's
				    // CEI default setting.
				    IWorkManager workManager = workManagerFactory.getWorkManager(CenOpeShared.getWorkManagerCEIDefault());

				    //create an array of IWork objects... first in the schedule
				    //queue is first in the execution queue.
				    Collection waitedWorks = new ArrayList(1);

				    // Scheduling returns at once; the task runs on a work manager thread.
				    IWorkItem submittedWorkItems = workManager.schedule(thread);

				    //wait for the work to complete unless it is configured to run asynchronously
				    waitedWorks.add(submittedWorkItems); //this one last
            // When the shared setting is false, the call blocks until the task ends. The state
            // check below then reads the finished result in this same call.
            if ( !CenCeiShared.getCenOpeCeiCosComCenInsert() )
                workManager.waitForAll(waitedWorks, Long.MAX_VALUE);

					//Fin Start Timer

  				} else {
						// When no thread is launched for a new key, the executing-calculation
						// helper is still called, with null as the flag and a header built from
						// the caller's connection.
						CenOpeCeiProCalHelper.setExecutingCalc(new CenOpeRqHeaderData(executeObject.getRequest(),executeObject.getConnection(),executeObject.getBundle(), logInstance),null,_NOM_SERV,strKey,vIdSecEleWithCodAgreFis,fecIniPerTs,fecFinPerTs);



				}

			}

			// Reached both on polls and right after a synchronous run.
			if (hmDataState.containsKey(strKey)) {
			  intState = (Integer) hmDataState.get(strKey);
			  // State 0 means the task is still running, so the reply says not ready and the
			  // entries are left in place.
			  if (intState.intValue() == 0) {
			    finalResult = (ICenOpeCeiCosComCenInsertResult)
			        new CenOpeCeiCosComCenInsertResultDOMImpl();
			    finalResult.setDataReady(new Boolean(false));
			  }
			  else {

			    // A finished task's result is taken and its state and data entries removed, so
			    // each outcome is delivered at most once.
			    finalResult = (CenOpeCeiCosComCenInsertResultDOMImpl) hmData.get(
			        strKey);

			    hmDataState.remove(strKey);
			    hmData.remove(strKey);

			    // A stored error is thrown instead of the result, with the code the task saved for
			    // this key.
			    if (hmErrors.containsKey(strKey)) {
			      final String sError = (String) hmErrors.get(strKey);
			      hmErrors.remove(strKey);
						int errorCode = ((Long)hmErrorCode.get(strKey)).intValue();
			      throw new CenBusinessRuleException(errorCode, sError, sError);
				}

			  // Reached only for a finished run with no stored error.
			  finalResult.setDataReady(new Boolean(true));

			  } //fin else

			}

			// The key is returned so the client can send it back to poll.
			finalResult.setKey(strKey);
			finalResult.setUser(REQUEST.getUser());
			executeObject.setBusinessObject(finalResult);

			// Commits the caller's transaction. The cost rows themselves were committed by the
			// background task on its own connection.
			executeObject.commit();
		}	catch (InvalidRequest e) {
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			final String Key = "InvalidRequestXMLFormat";
			final String MESSAGE =  executeObject.getBundleValue(Key);
			throw Exception_helper.convertToCenBusinessRuleException(e,
				  _ERROR_BUSINESS_CODE, "InvalidRequestXMLFormat", MESSAGE);
		} catch (InvalidResult e) {
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			final String KEY = "InvalidXMLFormat";
			final String MESSAGE = executeObject.getBundleValue(KEY);
			throw Exception_helper.convertToCenBusinessRuleException(e,
				  _ERROR_BUSINESS_CODE, "InvalidXMLFormat", MESSAGE);
		} catch (CenBusinessRuleException e) {
				  e.printStackTrace();
				  logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
					throw e;
		} catch (InterruptedException e) {
			  e.printStackTrace();
			  throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "ErrorWhileExecutingMethod", e.getMessage());
		} catch (WorkException e) {
			  e.printStackTrace();
			  throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "ErrorWhileExecutingMethod", e.getMessage());
		}

  }

  /**
   * Returns whatever executeBusiness stored, either a not-ready reply or the finished insert
   * result.
   */
  public Result getResult(final ExecuteObject executeObject) throws
      CenBusinessRuleException {
    final Result result = (Result) executeObject.getBusinessObject();
    return result;

  }

		// 1 when the process reached an end, 0 while it is still running
		private static Hashtable hmDataState = new Hashtable();
  /**
   * Finished results by key, written by the task and removed by the poll that delivers them.
   */
  private static Hashtable hmData = new Hashtable();
  /**
   * Error messages by key, present only for runs that failed.
   */
  private static Hashtable hmErrors = new Hashtable();
	/**
	 * Error codes paired with hmErrors, read when the stored error is thrown.
	 */
	private static Hashtable hmErrorCode = new Hashtable();
  /**
   * Service name passed to the lock, timer and commitability helpers to identify these runs.
   */
  private static String _NOM_SERV = "CenOpeCeiCosComCenInsert";

}
