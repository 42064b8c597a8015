/*
 * Computes reference, effective and optimal output values for one element and event group as
 * background work, and lets the caller poll for the outcome by a key. A call with dataReady false
 * and an unknown key schedules a work item. That item reads the values, commits or rolls back, and
 * records the outcome in four static tables keyed by the request key. Later calls with the same
 * key read that outcome and remove it. Around the calculation, a timer and an executing flag are
 * set and later reset. Depending on configuration, the caller either waits for the work or gets a
 * not-ready answer carrying the key to poll with.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiProCalHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiProHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGruEve;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiSimConRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiSimConResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiSimConResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;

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
import java.util.Vector;

/**
 * State lives in the static tables at the bottom, so every instance and every request share it. A
 * key's entries exist from launch until a poll consumes them or a non-commitable run clears them.
 */
public class CenOpeCeiSimCon extends CenOpeStandardService {

    @Override
    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

	/**
	 * Code attached to failures converted here. A CenBusinessRuleException raised in the
	 * calculation body, or reaching the outer catch, keeps its own code instead.
	 */
	private static final int _ERROR_BUSINESS_CODE = -100;
	
	/**
	 * Delegates unchanged to executeBusinessImpl, which stores the answer on object for getResult.
	 */
	@SuppressWarnings("unchecked") public void executeBusiness(ExecuteObject object)
	throws CenBusinessRuleException {
		executeBusinessImpl(object);
	}

	@SuppressWarnings("unchecked") private void executeBusinessImpl(ExecuteObject object)
	throws CenBusinessRuleException {
		
		Integer intState = null;
		// Stays false unless the request carries dataReady explicitly set to false; a null
		// dataReady never launches work.
		boolean bLaunchThread = false;
				
		CenOpeCeiSimConRequestDOMImpl REQUEST = (CenOpeCeiSimConRequestDOMImpl)object.getRequest();
		ICenOpeCeiSimConResult finalResult = null;
		
		Log logInstance = Log.getInstance();
		
		try {
						
			String strKey;
			
			// A request without a key gets one built from session id, user and the current time's
			// text. For example, session "S1" and user "u1" give "S1u1" followed by that text.
			if (REQUEST.getKey() != null)
				strKey = REQUEST.getKey();
			else {
				Date datActual = new Date();
				strKey = REQUEST.getSessionId() + REQUEST.getUser() + datActual.toString();
			}
			
			if (REQUEST.getDataReady() != null) 
				bLaunchThread = !REQUEST.getDataReady().booleanValue();

				
			CenopeCeiGruEve pGruEve = CenopeCeiGruEve.read(object.getConnection(),REQUEST.getIdGruEve()); 
			Date	fecIniPerTs = pGruEve.getFecIniPerTs();
			// The period end is set to the start, so both timestamps passed to the timer and to
			// setExecutingCalc are equal.
			Date	fecFinPerTs = fecIniPerTs;
			
			// Builds one pair [id, level-3 type code], wrapped in an outer vector. The id is what
			// getIdSecElemPadre returns for the group's element and the level-2 type code, written
			// as text (57 becomes "57") or as "NULL" when absent.
			Vector vElementAgreFis = new Vector();
			Long idSecElemento = CenCeiComunHelper.getIdSecElemPadre(CenCeiComunHelper.getRequestHeader(object.getConnection()), pGruEve.getIdSecuencialElementos(), CenBdiShared.getCodTipoElementoNivel2());
			if (idSecElemento == null)
				vElementAgreFis.add("NULL");
			else	
				vElementAgreFis.add("" + idSecElemento);
			vElementAgreFis.add(CenBdiShared.getCodTipoElementoNivel3());
			Vector vIdSecEleWithCodAgreFis = new Vector();
			vIdSecEleWithCodAgreFis.add(vElementAgreFis);
			// The timer is built on every call but is only started inside the background work; the
			// finally block stops it only while it is alive.
			CenOpeCeiServBackTimer servBackTimer = new CenOpeCeiServBackTimer (object, strKey, vIdSecEleWithCodAgreFis, fecIniPerTs, fecFinPerTs);

			// Only a key with no recorded state can start work. A known key, running or finished,
			// goes straight to the polling branch below.
			if (!hmDataState.containsKey(strKey)) {

				// Default answer when nothing is recorded yet; it stays the answer unless work is
				// launched and finishes before the check below.
				finalResult = new CenOpeCeiSimConResultDOMImpl();				
				finalResult.setDataReady(new Boolean(false));
   
                if (bLaunchThread) { 
    				// State 0 is written before scheduling, so a poll that arrives while the work
    				// runs sees the key as not ready.
    				hmDataState.put(strKey, new Integer(0));
    
					// Runs on a work manager thread with its own pooled connection and captures
					// this call's request, key, timer and period values. It reports only through
					// the static tables, since every handler records the error and returns instead
					// of throwing.
					class BackGroundThread implements IWork {			
 
						public void run() {
							
							Pool dbPool = null;
							
							Connection conn = null;
					
							CenOpeRqHeaderData header = null;
							
							boolean bResetFlag = true;
							boolean bError = false;
					
							boolean bCommitable = true;

							try {

								ICenOpeCeiSimConResult RESULT = new CenOpeCeiSimConResultDOMImpl();
        
                                // Validation runs before any header exists, which is why the
                                // missing-field and value-format handlers fall back to the
                                // object's bundle when header is null.
                                REQUEST.validateMandatoryFields();

								dbPool = Pool.getInstance();
								conn = dbPool.getConnection("dbcenope",
								"com.cydenex.ocen.operacion.domain.CenOpeCeiSimCon");

								// Auto-commit is off, so all writes of this run are committed or
								// rolled back together at the end.
								conn.setAutoCommit(false);
								
								header = CenCeiComunHelper.getRequestHeader(conn);
								
								// Marks the calculation as executing with "1" before starting the
								// timer; the finally block stops the timer and writes "0".
								CenOpeCeiProCalHelper.setExecutingCalc(header,"1",_NOM_SERV,strKey,vIdSecEleWithCodAgreFis,fecIniPerTs,fecFinPerTs);
								servBackTimer.startTimer();
								
								// From here conn is the header's connection, which the later
								// reads, the commit or rollback and the final freeConnection use.
								conn = header.getConn();

								String sCSR= CenCeiShared.getCodParOutValConEspRef();
								
								String codParCla = CenCeiShared.getCodEleClaOutput();
								Long lIdSecElemento = REQUEST.getIdSecuencialElementos();
								Long lIdGraFam = REQUEST.getIdGraFam();
								Long lIdGruEve = REQUEST.getIdGruEve();

								String sCodTipoElementoNivel3 = CenBdiShared.getCodTipoElementoNivel3();
								CenbdeElementos cenbdeElementos = CenbdeElementos.read(conn, lIdSecElemento);
								String sCodTipoElemento = cenbdeElementos.getCodTipoElemento();
								
								// Only elements whose type code equals the level-3 code are
								// accepted, and the family id from getIdGraFamE is rejected. Both
								// cases raise InvalidRequest, which is recorded as an
								// InvalidRequestXMLFormat error.
								if (! sCodTipoElemento.equals(sCodTipoElementoNivel3)) {
									throw new InvalidRequest("InvalidRequestXMLFormat");									
								}
								
								Long lIdGraFamE = CenCeiShared.getIdGraFamE();
								if(lIdGraFam.equals(lIdGraFamE)) {
									throw new InvalidRequest("InvalidRequestXMLFormat");	
									
								}
								
								
								
								// Earlier temporary output values for this family and group are
								// deleted before the new value is read.
								CenCeiComunHelper.deleteValueParamTemOutFamily(lIdGraFam, lIdGruEve);

								Double dValue = CenCeiComunHelper.getValueParameterFamily(
								header, lIdSecElemento, codParCla, sCSR, lIdGruEve, lIdGraFam);

								// With no reference value, the result is stored with none of the
								// three values set. The CSE and CSO values are derived from the
								// reference value and are set only when non-null.
								if (dValue != null) {
									
									RESULT.setValConEspRef(dValue);
									
									Double dValueCSE = CenOpeCeiProHelper.getParameterOutCSE(
									header, lIdSecElemento.longValue(), 
									lIdGruEve.longValue(), dValue, lIdGraFam);

									if (dValueCSE != null) 
										RESULT.setValConEspEfe(dValueCSE);
									
									Double dValueCSO = CenOpeCeiProHelper.getParameterOutCSO(
									header, lIdSecElemento.longValue(), 
									lIdGruEve.longValue(), dValue, lIdGraFam);

									if (dValueCSO != null) 
										RESULT.setValConEspOpt(dValueCSO);

								} 
					
								// A false answer rolls back and also makes the finally block erase
								// every table entry for the key, including the result stored just
								// below.
								bCommitable = CenOpeCeiServBackAction.isCommitable(header,_NOM_SERV,strKey);
								
								if (bCommitable) 
									conn.commit();
								else
									conn.rollback();

								// State 1 means finished, stored after the commit decision. A success
								// stores a result but no error entry, which the polling branch reads as ready.
								hmData.put(strKey, RESULT);
								hmDataState.put(strKey, new Integer(1));
          
							} catch (InvalidRequest e) {
								// Each handler records state 1, a message and a code, then
								// returns. The finally block still runs and rolls back, because
								// bError is set.
								e.printStackTrace();
								logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");								
								String Key = "InvalidRequestXMLFormat";
								String MESSAGE = header.getErrBundle().getString(Key);
								hmDataState.put(strKey, new Integer(1));
								hmErrors.put(strKey,MESSAGE);
								hmErrorCode.put(strKey,new Long(_ERROR_BUSINESS_CODE));
								bError = true;

            return;

							} catch (InvalidResult e) {

          e.printStackTrace();

          logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

          String KEY = "InvalidXMLFormat";

          String MESSAGE = header.getErrBundle().getString(KEY);

          hmDataState.put(strKey, new Integer(1));

          hmErrors.put(strKey,MESSAGE);

          hmErrorCode.put(strKey,new Long(_ERROR_BUSINESS_CODE));

          bError = true;

          return;

        } catch (MissingMandatoryFieldException e) {

          e.printStackTrace();

          logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

          String KEY = "MissingMandatoryFieldInRequestXML";

          String MESSAGE = (header != null) ? header.getErrBundle().getString(KEY) : object.getBundleValue(KEY);

          hmDataState.put(strKey, new Integer(1));

          hmErrors.put(strKey,MESSAGE);

          hmErrorCode.put(strKey,new Long(_ERROR_BUSINESS_CODE));

          bError = true;

          return;

        } catch (InvalidValueFormatException e) {

          e.printStackTrace();

          logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

          String KEY = "InvalidRequestXMLFormat";

          String MESSAGE = (header != null) ? header.getErrBundle().getString(KEY) : object.getBundleValue(KEY);

          hmDataState.put(strKey, new Integer(1));

          hmErrors.put(strKey,MESSAGE);

          hmErrorCode.put(strKey,new Long(_ERROR_BUSINESS_CODE));

          bError = true;

          return;

        } catch (SQLException e) {

          e.printStackTrace();

          logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

          String KEY = "ErrorWhileOperatingDatabase";

          String MESSAGE = header.getErrBundle().getString(KEY);

          hmDataState.put(strKey, new Integer(1));

          hmErrors.put(strKey,MESSAGE);

          hmErrorCode.put(strKey,new Long(_ERROR_BUSINESS_CODE));

          bError = true;

          return;

        } catch (CenBusinessRuleException e) {

          e.printStackTrace();

          logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

          // With this code, the finally block neither stops the timer nor writes "0" to the
          // executing flag.
          if (e.getCode().equals("CeiExecutionCalc"))

            bResetFlag = false;

          hmDataState.put(strKey, new Integer(1));

          hmErrors.put(strKey,e.getMessage());

          // Unlike the other handlers, the code comes from the exception itself.
          hmErrorCode.put(strKey,new Long(e.getErrorCode()));

          bError = true;

          return;

        } catch (Exception e) {

          e.printStackTrace();

          logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

          String MESSAGE = e.getMessage();

          hmDataState.put(strKey, new Integer(1));

          hmErrors.put(strKey,MESSAGE);

          hmErrorCode.put(strKey,new Long(_ERROR_BUSINESS_CODE));

          bError = true;

          return;

        } finally {

          try {

            if (bError && conn != null)

              conn.rollback();

            // The reset is skipped when the timer was never started, for example when validation
            // failed first.
            if (bResetFlag && servBackTimer != null && servBackTimer.isAlive()) {
				  servBackTimer.stopTimer();
            	CenOpeCeiProCalHelper.setExecutingCalc(header,"0",_NOM_SERV,strKey,vIdSecEleWithCodAgreFis,fecIniPerTs,fecFinPerTs);
			}

          } catch (SQLException e) {

            // A failure while rolling back or resetting overwrites any earlier message and code
            // for the key, with state 1.
            e.printStackTrace();

            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

            String KEY = "ErrorWhileOperatingDatabase";

            String MESSAGE = header.getErrBundle().getString(KEY);

            hmDataState.put(strKey, new Integer(1));

            hmErrors.put(strKey,MESSAGE);

            hmErrorCode.put(strKey,new Long(_ERROR_BUSINESS_CODE));

          } catch (CenBusinessRuleException e) {

            e.printStackTrace();

            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

            hmDataState.put(strKey, new Integer(1));

            hmErrors.put(strKey,e.getMessage());

            hmErrorCode.put(strKey,new Long(_ERROR_BUSINESS_CODE));

          }

          // bCommitable only turns false through isCommitable, so failures before that point keep
          // their entries. Once erased, the key looks unknown, and a later call with dataReady
          // false would launch the work again.
          if (!bCommitable) {

            hmDataState.remove(strKey);

            hmData.remove(strKey);

            hmErrors.remove(strKey);

            hmErrorCode.remove(strKey);

          }

          // conn is non-null only after the pool handed one out, so dbPool is set whenever a
          // connection is freed here.
          if (conn != null)

            dbPool.freeConnection("dbcenope",conn);

        }

      }

      /**
       * Required by IWork: this work has nothing to release and reports itself as not a daemon.
       */
      public void release() {}

      public boolean isDaemon() {

        return false;

      }
								
					}

					BackGroundThread thread = new BackGroundThread();	
					IWorkManagerFactory workManagerFactory =
					WorkManagerHelper.getWorkManagerFactory();
					// The work manager is looked up by the name from getWorkManagerCEIDefault. The
					// work item is kept only for the optional wait below.
					IWorkManager workManager =
					workManagerFactory.getWorkManager(CenOpeShared.getWorkManagerCEIDefault());
					Collection waitedWorks = new ArrayList(1);
					IWorkItem submittedWorkItems = workManager.schedule(thread);
					waitedWorks.add(submittedWorkItems);
   
					// Wait for the calculation to finish unless it is configured to run in the background
					if (!CenCeiShared.getCenOpeCeiSimCon()) { 
						// An unbounded wait means the state is already 1 when the polling branch
						// reads it, so the result or error comes back in this same call.
						workManager.waitForAll(waitedWorks, Long.MAX_VALUE);
					}

                } else { 

                   // Without launching, the executing flag is set through a header built from this
                   // request's own connection and bundle, passing null rather than "1" or "0".
                   CenOpeCeiProCalHelper.setExecutingCalc(new CenOpeRqHeaderData (object.getRequest(), object.getConnection(), object.getBundle(), logInstance),null,_NOM_SERV,strKey,vIdSecEleWithCodAgreFis,fecIniPerTs,fecFinPerTs);	   
                }
			}
			
			// A finished key is consumed once: its state, result, error and code are all removed,
			// so a repeat poll with the same key finds nothing recorded.
			if (hmDataState.containsKey(strKey)) {
			
				intState = (Integer) hmDataState.get(strKey);
			
				if (intState.intValue() == 0) {

					finalResult = new CenOpeCeiSimConResultDOMImpl();
					finalResult.setDataReady(new Boolean(false));
				}

				else {
			
					// After a failed run hmData holds no result, so finalResult is null here, but
					// the error branch throws before it is used.
					finalResult = (CenOpeCeiSimConResultDOMImpl) hmData.get(strKey);
					hmDataState.remove(strKey);
					hmData.remove (strKey);

					if (hmErrors.containsKey(strKey))  {
					   String sError = (String)hmErrors.get(strKey);
					   hmErrors.remove(strKey);
					   // The code is stored as a Long and narrowed to int for the exception.
					   int errorCode = ((Long)hmErrorCode.get(strKey)).intValue();
					   hmErrorCode.remove(strKey);
					   throw new CenBusinessRuleException(errorCode, sError,sError);
					}  else {
      				  finalResult.setDataReady(new Boolean(true));
      				}
				}
			}

			// The key is returned on every answer, so the caller can poll again with it.
			finalResult.setKey(strKey);

			object.setBusinessObject(finalResult);
			
			object.commit();
			
		} catch (GcqsQuerySystemException e) {
            // These checked exceptions come from the reads and helper calls made on the calling
            // thread. Each is converted to a CenBusinessRuleException carrying a bundle message.
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			
		   String Key = "ErrorWhileOperatingDatabase";
		   String MESSAGE = object.getBundleValue(Key);
			throw Exception_helper.convertToCenBusinessRuleException(e, 
			_ERROR_BUSINESS_CODE,
			"ErrorWhileOperatingDatabase",MESSAGE);
			
		} catch (InvalidRequest e) {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			
            String Key = "InvalidRequestXMLFormat";
            String MESSAGE = object.getBundleValue(Key);
            throw Exception_helper.convertToCenBusinessRuleException(e,
            _ERROR_BUSINESS_CODE,
            "InvalidRequestXMLFormat",MESSAGE);
			
        } catch (SQLException e) {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			
		String Key = "ErrorWhileOperatingDatabase";
		String MESSAGE = object.getBundleValue(Key);
		throw Exception_helper.convertToCenBusinessRuleException(e, 
		_ERROR_BUSINESS_CODE,
		"ErrorWhileOperatingDatabase",MESSAGE);
		
		}
		catch (InvalidResult e) {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			
			String KEY = "InvalidXMLFormat";
			String MESSAGE = object.getBundleValue(KEY);
			throw Exception_helper.convertToCenBusinessRuleException(e,
			_ERROR_BUSINESS_CODE,
			"InvalidXMLFormat",MESSAGE);

        }
		catch (CenBusinessRuleException e) {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			// Rethrown unchanged, including the exception raised above for a recorded background
			// error.
			throw e;
        }
		catch (InterruptedException e) {
			// InterruptedException and WorkException come from scheduling the work or waiting for
			// it.
			e.printStackTrace();
			throw Exception_helper.convertToCenBusinessRuleException(e, 
            _ERROR_BUSINESS_CODE,
			"ErrorWhileExecutingMethod",e.getMessage());
			
		} catch (WorkException e) {
			e.printStackTrace();
			throw Exception_helper.convertToCenBusinessRuleException(e, 
            _ERROR_BUSINESS_CODE,
			"ErrorWhileExecutingMethod",e.getMessage());
		} 
    }

	public Result getResult(ExecuteObject object)
	throws CenBusinessRuleException { 		
		// Returns whatever executeBusinessImpl stored on object, cast to Result.
		Result result = (Result)object.getBusinessObject();
		return result;
	}
	
	   /**
	    * Per key: 0 while the work runs, 1 once it has finished with a result or an error.
	    */
	   @SuppressWarnings("unchecked") private static Hashtable hmDataState = new Hashtable();
	   /**
	    * Result of a successful run, keyed like hmDataState; failed runs put nothing here.
	    */
	   @SuppressWarnings("unchecked") private static Hashtable hmData = new Hashtable();
	   /**
	    * Error message and code of a failed run, written together by each handler and removed
	    * together when polled.
	    */
	   @SuppressWarnings("unchecked") private static Hashtable hmErrors = new Hashtable(); 
       @SuppressWarnings("unchecked") private static Hashtable hmErrorCode = new Hashtable();
	   /**
	    * Service name passed to setExecutingCalc and isCommitable.
	    */
	   private static String _NOM_SERV = "CenOpeCeiSimCon";
}
