/*
 * Runs a service that saves changes to a list of group events and, for events that ask for it,
 * recalculates weighted values for each affected group and day. The work can run in the background
 * and be polled. The first call builds a key and hands the work to a work manager. Later calls
 * with the same key read the outcome from static tables shared by every instance of the service. A
 * lock set through CenOpeCeiProCalHelper.setExecutingCalc covers the elements and date range found
 * in the request. It is released in the worker's finally block, except when the failure itself
 * reports that a calculation is already running.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiProCalHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGruEve;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInpVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParOutVal;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGruEveGruUpdateRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGruEveGruUpdateResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiGruEveGruUpdateRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiGruEveGruUpdateResult;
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
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

public class CenOpeCeiGruEveGruUpdate extends CenOpeStandardService
{
    /**
     * Error code stored or thrown for every failure here, except business-rule exceptions, which
     * keep their own code.
     */
    private final static int _ERROR_BUSINESS_CODE = -100;
    /**
     * Used as the caller name when a pooled connection is taken and freed, and saved as the
     * program on each updated event.
     */
    private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeCeiGruEveGruUpdate";
    private static final int _INPUT = 0;

    /**
     * <code>toString</code> method
     *
     * @return String representing this object
     */
    public String toString()
    {
        // ObjectAnalyzer builds the text from this object's members; the boolean flags are passed
        // as they stand.
        return ( ObjectAnalyzer.toString(this, false, true) );
    }

    /**
     * <code>executeBusiness</code> main method
     *
     * @throws CenBusinessRuleException
     */
    public void executeBusiness(ExecuteObject object)
        throws CenBusinessRuleException 
    {
       // Delegates all work to executeBusinessImpl; the result is left on the ExecuteObject for
       // getResult to return.
       this.executeBusinessImpl(object);
    }/**
      * <code>executeBusiness</code> main method
      *
      * @throws CenBusinessRuleException
      */
     private void executeBusinessImpl(ExecuteObject object)
         throws CenBusinessRuleException
     {   Integer intState = null;
          // Stays false when the request has no DataReady value, so a work item is started only
          // when the caller sends DataReady=false.
          boolean bLaunchThread = false;
          
          // Cast to the DOM implementation. The anonymous worker below reads this same request
          // object later, possibly on another thread.
          CenOpeCeiGruEveGruUpdateRequestDOMImpl REQUEST = (CenOpeCeiGruEveGruUpdateRequestDOMImpl) object.getRequest();
          ICenOpeCeiGruEveGruUpdateResult finalResult = null;
          // get log
          Log logInstance = Log.getInstance();
    
          // The key names this run in the static tables. A client must send it back on later calls
          // to poll for the result.
          String strKey;
     
          try{
               // A key given by the client means this call polls for, or restarts, an earlier run
               // rather than starting a new one.
               if(REQUEST.getKey() != null)
              	strKey = REQUEST.getKey();
              else
              {
              	// Without a key, one is built by joining the session id, the user and the current
              	// date text; for example session abc and user u1 give "abcu1" followed by the date
              	// string.
              	Date datActual=new Date();
               	strKey = REQUEST.getSessionId()+REQUEST.getUser()+datActual.toString();
              }
              // DataReady=false starts the work. DataReady=true only polls the tables.
              if(REQUEST.getDataReady() != null)
              	bLaunchThread = !(REQUEST.getDataReady().booleanValue());
               
               //Estamentos para obtener las fechas inicio y fin.
               ICenOpeCeiGruEveGruUpdateRequest.LisEveModi oLisEveModi = REQUEST.getLisEveModi();
               ICenOpeCeiGruEveGruUpdateRequest.LisEveModi.Eve oEve = null;
               Date dFecIniPerTs = null;
               Date dFecIniPerTsMin = null;
               Date dFecIniPerTsMax = null;
               Long idSecElemento = null;
               // Each event is read from the database only to find the earliest and latest period
               // start. With no events, both dates and the parent element stay null.
               if(oLisEveModi.getEveCount() > 0)
               {
            	// The first event seeds both the minimum and the maximum. The loop from index 1
            	// then widens them.
            	oEve = oLisEveModi.getEve(0);
            	CenopeCeiGruEve pEve = CenopeCeiGruEve.read(object.getConnection(),oEve.getIdGruEve());
            	dFecIniPerTsMin = new Date(pEve.getFecIniPerTs().getTime());
            	dFecIniPerTsMax = dFecIniPerTsMin;
            	// The level-2 parent element is taken from the first event only, using a header
            	// built on the caller's connection.
            	idSecElemento = CenCeiComunHelper.getIdSecElemPadre(CenCeiComunHelper.getRequestHeader(object.getConnection()),pEve.getIdSecuencialElementos(),CenBdiShared.getCodTipoElementoNivel2());
                for(int iEve = 1; iEve < oLisEveModi.getEveCount(); iEve ++)
                {
                	oEve = oLisEveModi.getEve(iEve);
                	pEve = CenopeCeiGruEve.read(object.getConnection(),oEve.getIdGruEve());
                	dFecIniPerTs = new Date(pEve.getFecIniPerTs().getTime());
                	// Example: starts at 08:00, 14:00 and 10:00 give a minimum of 08:00 and a
                	// maximum of 14:00.
                	if(dFecIniPerTs.after(dFecIniPerTsMax))
                		dFecIniPerTsMax = dFecIniPerTs;
                	if(dFecIniPerTs.before(dFecIniPerTsMin))
                		dFecIniPerTsMin = dFecIniPerTs;
                }
               }
               
               // The range runs from the earliest to the latest period start; no period end is
               // read. It is passed both to the lock call and to the timer.
               Date fecIniPerTs = dFecIniPerTsMin;
               Date fecFinPerTs = dFecIniPerTsMax;
			    // Holds one pair: the parent element id as text, or the literal "NULL" when none
			    // was found, followed by the level-3 element type code.
			    Vector vElementAgreFis = new Vector();
               if(idSecElemento == null)
            		vElementAgreFis.add("NULL");
               else
               		vElementAgreFis.add(""+idSecElemento);
               
               vElementAgreFis.add(CenBdiShared.getCodTipoElementoNivel3());
			   // The list of pairs is wrapped in an outer vector; here it always holds exactly one
			   // pair.
			   Vector vIdSecEleWithCodAgreFis = new Vector();
			   vIdSecEleWithCodAgreFis.add(vElementAgreFis);
			   
			   // The timer is created on every call, but it is only started inside the worker
			   // after the lock is taken.
			   CenOpeCeiServBackTimer servBackTimer = new CenOpeCeiServBackTimer(object,strKey,vIdSecEleWithCodAgreFis,fecIniPerTs,fecFinPerTs);
               
               // No state entry for the key means no work is running or waiting to be collected.
               // Otherwise the code skips to the polling block below.
               if(!hmDataState.containsKey(strKey))
               {	
              	// Default answer "not ready". It is replaced below if a state entry exists once
              	// the work is scheduled.
              	finalResult = new CenOpeCeiGruEveGruUpdateResultDOMImpl();
              	finalResult.setDataReady(new Boolean(false));
              	
               	if(bLaunchThread)
               	{
               		// State 0 marks the key as running. It is set before scheduling, so a poll
               		// that arrives early answers "not ready".
               		hmDataState.put(strKey, new Integer(0));
               	 	// Local work class. Its run method does all database work on its own pooled
               	 	// connection, apart from the caller's connection. It reports only through the
               	 	// static tables.
               	 	class BackGroundThread implements IWork
               	 	{
               	 		 public void run()
  	                     {  
               	 			Pool dbPool = null;
               	 			Connection conn = null;
  	                         CenOpeRqHeaderData header = null;
  	                         // Cleared only when the failure is the "CeiExecutionCalc" business
  	                         // error. The finally block then neither stops the timer nor clears
  	                         // the lock.
  	                         boolean bResetFlag = true;
  	                         // Set by every outer catch block. The finally block uses it to roll
  	                         // back the worker's connection.
  	                         boolean bError = false;
  	                         // Starts true, so failures before the commit check never trigger the
  	                         // cleanup that removes all entries for the key.
  	                         boolean bCommitable = true;
  	                         
               	 			try{ 
               	                 
   	                             //validate input
   	                             ICenOpeCeiGruEveGruUpdateResult RESULT = new CenOpeCeiGruEveGruUpdateResultDOMImpl();
   	                             // Runs before any connection or header exists, so the matching
   	                             // catch blocks fall back to the caller's bundle when header is
   	                             // null.
   	                             REQUEST.validateMandatoryFields();
   	
   	                             dbPool = Pool.getInstance();
   	                             
   	                             // Auto-commit is turned off on the next line. All event updates
   	                             // and recalculations then commit or roll back as one transaction.
   	                             conn = dbPool.getConnection("dbcenope" , _CLASS_NAME);
   	                             
   	                        	 conn.setAutoCommit(false);
   	                        	 
   	                        	 // The header must exist before the lock call that follows. The
   	                        	 // timer is started only after the lock is set to "1".
   	                        	 header = CenCeiComunHelper.getRequestHeader(conn);
   	                             
   	                             //optima bloqueo.
   	                             CenOpeCeiProCalHelper.setExecutingCalc(header,"1",_NOM_SERV,strKey,vIdSecEleWithCodAgreFis,fecIniPerTs,fecFinPerTs);
   	                             servBackTimer.startTimer();
   	                             
   	                            ICenOpeCeiGruEveGruUpdateRequest.LisEveModi cLisEveModi = REQUEST.getLisEveModi();
   	                            ICenOpeCeiGruEveGruUpdateRequest.LisEveModi.Eve cEve = null;
   	                            ICenOpeCeiGruEveGruUpdateResult.LisEveModi cLisEveModiResult = new ICenOpeCeiGruEveGruUpdateResult.LisEveModi();
   	                            ICenOpeCeiGruEveGruUpdateResult.LisEveModi.Eve cEveResult = null;
   	     	                    
   	     	                    // A single timestamp is taken before the loop, so every event in
   	     	                    // this run gets the same update time.
   	     	                    java.sql.Date datActual = new java.sql.Date((new Date()).getTime());
   	     	                   // Maps each group id to the distinct days, truncated to midnight,
   	     	                   // on which its recalculated events start.
   	     	                   Hashtable htIdGrupoWithVecFechas = new Hashtable();
   	     	                   // Maps each group id to the parent used in the recalculation.
   	     	                   // Groups without an entry fall back to -1 later.
   	     	                   Hashtable htIdGrupoWithIdPadre = new Hashtable();
   	     	                   Vector vElements = null;
   	     	                    			   	     	               		    
   	     	                   Calendar cCalendar = Calendar.getInstance();
			   		    	Long idGrupo = null;
			   		    	Long idModulo = null;
			   		    	Long idPadre = null;
   	     	                    // First pass: saves every event and gathers groups and days to
   	     	                    // recalculate. The recalculation itself waits until all events are
   	     	                    // saved.
   	     	                    for(int iEve = 0; iEve  < cLisEveModi.getEveCount(); iEve++)
   	     	                    {
   	     	                     cEve = cLisEveModi.getEve(iEve);
   	     	                     long lIdGruEve = cEve.getIdGruEve();
   	     	                     long optimistLock = cEve.getOptimistLock();
   	     	                     String codTipPerCal = cEve.getCodTipPerCal();
								 boolean boo_ejecutarRecal = cEve.getEjecutarRecal();
   	     	                     
   	     	                     // Reads through the header's connection but updates through conn.
   	     	                     // Both come from the same worker transaction.
   	     	                     CenopeCeiGruEve pEve = CenopeCeiGruEve.read(header.getConn(),lIdGruEve);
	                             // The optimistic-lock value comes from the client, so an update
	                             // made with a stale value is checked against the stored row by
	                             // the persistence layer.
	                             pEve.setOptimistLock(optimistLock);
	                             pEve.setCodTipPerCal(codTipPerCal);
	                             pEve.setFecHorActExtended(datActual);
	                             pEve.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
	                             pEve.setProgramaAct(_CLASS_NAME);
	                             pEve.update(conn);
	                             
		     	                // Each event gets an entry in the result list, whether or not it
		     	                // is recalculated, in request order.
		     	                cEveResult = new ICenOpeCeiGruEveGruUpdateResult.LisEveModi.Eve();
		     	                
		     	                cEveResult.setIdGruEve(new Long(lIdGruEve));
		     	                // Reads the lock value after update(), so the client receives the
		     	                // value held by the object once saved.
		     	                cEveResult.setOptimistLock(new Long(pEve.getOptimistLock()));
		     	                
		     	                cLisEveModiResult.addEve(cEveResult);
		     	                
	                             // Only events flagged by the client add their group and day to
	                             // the recalculation tables.
	                             if(boo_ejecutarRecal)
	                             {
	                              idGrupo = new Long(pEve.getIdSecuencialElementos());
	                              //Anotamos un registro por cada Dia de fecha inicio
	                              cCalendar.setTime(pEve.getFecIniPerTs());
	                              // Clearing hour, minute, second and millisecond turns, for
	                              // example, 14:35:10.250 into 00:00:00.000 of the same day. Two
	                              // events on one day then give one entry.
	                              cCalendar.set(Calendar.HOUR_OF_DAY,0);
	                              cCalendar.set(Calendar.MINUTE,0);
	                              cCalendar.set(Calendar.SECOND,0);
	                              cCalendar.set(Calendar.MILLISECOND,0);
	                              if(htIdGrupoWithVecFechas.containsKey(idGrupo))
	                              {
	                               vElements = (Vector) htIdGrupoWithVecFechas.get(idGrupo);
	                               // The date vector is de-duplicated by Date equality. Each group
	                               // and day is recalculated at most once.
	                               if(!vElements.contains(cCalendar.getTime()))
	                               {
	                                vElements.add(cCalendar.getTime());
	                                htIdGrupoWithVecFechas.remove(idGrupo);
	                                htIdGrupoWithVecFechas.put(idGrupo, vElements);
	                               }
	                              }
	                              else
	                              {
	                               vElements = new Vector();
	                               vElements.add(cCalendar.getTime());
	                               htIdGrupoWithVecFechas.put(idGrupo, vElements);
	                              }
	                              
	                              //Obtenemos el idPadre para más tarde en el recalculo utilizarlo como IdPadre para el
	                              //metodo proccessCalculateWeighed
	                              idModulo = CenCeiComunHelper.getIdSecElemPadre(header,idGrupo,CenBdiShared.getCodTipoElementoNivel2());
	                              // The level-2 parent is preferred. Only when none exists is the
	                              // level-1 parent tried.
	                              if(idModulo != null)
	                              {
	                               if(!htIdGrupoWithIdPadre.contains(idGrupo))
	                                htIdGrupoWithIdPadre.put(idGrupo,idModulo);
	                              }
	                              else
	                              {
	                               // If neither level has a parent, the group gets no entry and is
	                               // recalculated with a parent of -1.
	                               idPadre = CenCeiComunHelper.getIdSecElemPadre(header,idGrupo,CenBdiShared.getCodTipoElementoNivel1());
	                               if(idPadre != null)
	                               {
	                                if(!htIdGrupoWithIdPadre.contains(idGrupo))
	                                 htIdGrupoWithIdPadre.put(idGrupo,idPadre);
	                               }
	                              }
	                             }
   	     	                    }
   	     	                    
               	               //Realizar recalculo.
								  if(htIdGrupoWithVecFechas.size() > 0)
								  {
								   // Second pass: runs once per group, then once per collected day
								   // of that group, after all event updates are done.
								   ArrayList alIdGrupos = CenCeiComunHelper.getKeysFromHashtable(htIdGrupoWithVecFechas);
								   Vector vGruEve = null;
								   Vector vIdParInp = null;
								   Vector vIdParOut = null;
								   for(int iGrupo = 0; iGrupo < alIdGrupos.size(); iGrupo++)
								   {
								    idGrupo = (Long) alIdGrupos.get(iGrupo);
								    vElements = (Vector) htIdGrupoWithVecFechas.get(idGrupo);
								    
								    // A group with no stored parent is passed on with the value
								    // -1.
								    if(htIdGrupoWithIdPadre.get(idGrupo) == null)
								     idPadre = new Long(-1);
								    else
								     idPadre = (Long) htIdGrupoWithIdPadre.get(idGrupo);
								    
								    for(int iGrupoFecha = 0; iGrupoFecha < vElements.size(); iGrupoFecha++)
								    {
								     Date fechaDia = (Date) vElements.get(iGrupoFecha);
								     // Adds 86,400,000 ms, one day of 24×60×60×1000, so the window
								     // runs from midnight to the next midnight.
								     Date fechaDiaSiguiente = new Date(fechaDia.getTime() + (1000*60*60*24));
								     // Fetches every event of the group in that day window,
								     // including ones not named in the request.
								     vGruEve = CenCeiComunHelper.getIdGruEveBetweenDates(header,idGrupo.longValue(),fechaDia,fechaDiaSiguiente);
								     if(vGruEve != null && vGruEve.size() > 0)
								     {
								    	 // The first returned event id is the one passed to the
								    	 // weighted calculation for the whole day.
								    	 long lIdGruEve = ((Long)vGruEve.get(0)).longValue();
								      // Builds an IN list from the day's event ids; for example
								      // ids 5, 7 and 9 give "ID_GRU_EVE IN (5,7,9)".
								      String sWhere = "ID_GRU_EVE IN (";
								      for(int iGruEve = 0; iGruEve < vGruEve.size(); iGruEve++)
								      {
								       sWhere = sWhere+((Long)vGruEve.get(iGruEve)).longValue();
								       if(iGruEve < (vGruEve.size()-1))
								    	   sWhere = sWhere+",";
								      }
								      sWhere = sWhere+")";
								      // Collects each input parameter id once, whatever number of
								      // the day's events use it.
								      vIdParInp = new Vector();
								      Vector vParInpVal = CenopeCeiParInpVal.search(header.getConn(),sWhere,null);
								      CenopeCeiParInpVal pParInpVal = null;
								      for(int iInpVal = 0; iInpVal < vParInpVal.size(); iInpVal++)
								      {
								       pParInpVal = (CenopeCeiParInpVal) vParInpVal.get(iInpVal);
								       if(!vIdParInp.contains(new Long(pParInpVal.getIdParInp())))
								    	   vIdParInp.add(new Long(pParInpVal.getIdParInp()));
								      }
								      // Collects output parameter ids the same way, from the
								      // output values of the same events.
								      vIdParOut = new Vector();
								      Vector vParOutVal = CenopeCeiParOutVal.search(header.getConn(),sWhere,null);
								      CenopeCeiParOutVal pParOutVal = null;
								      for(int iOutVal = 0; iOutVal < vParOutVal.size(); iOutVal++)
								      {
								       pParOutVal = (CenopeCeiParOutVal) vParOutVal.get(iOutVal);
								       if(!vIdParOut.contains(new Long(pParOutVal.getIdParOut())))
								    	   vIdParOut.add(new Long(pParOutVal.getIdParOut()));
								      }
								      // One weighted calculation per group and day, using the
								      // first event, the parent or -1, and the two parameter id
								      // lists.
								      CenOpeCeiProCalHelper.proccessCalculateWeighed(header,lIdGruEve,idPadre,vIdParInp,vIdParOut);
								     }
								    }
								   }
								  }
	
   	     	                // The result only holds the saved events' ids and lock values; the
   	     	                // recalculations add nothing to it.
   	     	                RESULT.setLisEveModi(cLisEveModiResult);
   	         	            
   	     	             	// Decides at the end whether the work may be kept. When it may not,
   	     	             	// the worker rolls back and the finally block drops all table entries
   	     	             	// for the key.
   	     	             	bCommitable = CenOpeCeiServBackAction.isCommitable(header,_NOM_SERV,strKey);
   	     	                
   	     	                if(bCommitable)
   	     	                	conn.commit();
   	     	                else
   	     	                	conn.rollback();
   	     	                // State and result are published after the commit decision. If the
   	     	                // commit was refused, the finally block removes them again.
   	     	                hmData.put(strKey,RESULT);
   	     	                // State 1 tells a poll that the result in hmData can be collected.
   	     	                hmDataState.put(strKey, new Integer(1));
               	 			} 
               	 			catch(InvalidRequest e){
	                                 // Each catch below records the same pattern: state 1, a
	                                 // message and a code under the key, then bError. The poll
	                                 // then turns them into an exception.
	                                 e.printStackTrace();
	                                 // getting error stack information and write it in the error log
	                                 logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
		                                 String Key = "InvalidRequestXMLFormat";
		                                 String MESSAGE = header.getErrBundle().getString(Key);
		                                 
		                                 hmDataState.put(strKey, new Integer(1));
			     	                hmErrors.put(strKey,MESSAGE);
			     	                hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));
			     	                bError = true;
		                                 return;	
	                             } 
               	 			catch(InvalidResult e){
	                                 e.printStackTrace();
	                                 // getting error stack information and write it in the error log
	                                 logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
		                                 String KEY = "InvalidXMLFormat";
		                                 String MESSAGE = header.getErrBundle().getString(KEY);
		                                 
		                                 hmDataState.put(strKey, new Integer(1));
			     	                hmErrors.put(strKey,MESSAGE);
			     	                hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));
			     	                bError = true;
			     	                return;
	                             } 
               	 			catch(MissingMandatoryFieldException e){
	                                 e.printStackTrace();
	                                 // getting error stack information and write it in the error log
	                                 logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
		                                 String KEY = "MissingMandatoryFieldInRequestXML";
		                                 // The header may still be null here, because validation
		                                 // runs before it is built. The caller's bundle is used
		                                 // instead.
		                                 String MESSAGE = (header != null) ? header.getErrBundle().getString(KEY) : object.getBundleValue(KEY);
		                                 
		                                 hmDataState.put(strKey, new Integer(1));
			     	                hmErrors.put(strKey,MESSAGE);
			     	                hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));
			     	                
			     	                bError = true;
		                                 return;
	                             } 
               	 			catch(InvalidValueFormatException e){
	                                 e.printStackTrace();
	                                 // getting error stack information and write it in the error log
	                                 logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
		                                 String KEY = "InvalidRequestXMLFormat";
		                                 String MESSAGE = (header != null) ? header.getErrBundle().getString(KEY) : object.getBundleValue(KEY);
		                                 
		                                 hmDataState.put(strKey, new Integer(1));
			     	                hmErrors.put(strKey,MESSAGE);
			     	                hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));
			     	                bError = true;
		                                 return;	
	                             } 
               	 			catch(SQLException e){
	                                 e.printStackTrace();
	                                 // getting error stack information and write it in the error log
	                                 logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
		                                 String KEY = "ErrorWhileOperatingDatabase";
		                                 String MESSAGE = header.getErrBundle().getString(KEY);
		                                 
		                                 hmDataState.put(strKey, new Integer(1));
			     	                hmErrors.put(strKey,MESSAGE);
			     	                hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));
			     	                bError = true;
		                                 return;	
	                             } 
               	 			catch(CenBusinessRuleException e){
	                                 e.printStackTrace();
	                                 logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
	                                 // The code "CeiExecutionCalc" keeps the lock and timer as
	                                 // they are. Other business errors release them in the finally
	                                 // block.
	                                 if( e.getCode().equals("CeiExecutionCalc"))
	                                	 bResetFlag = false;
		                                 
		                                 hmDataState.put(strKey, new Integer(1));
			     	                hmErrors.put(strKey,e.getMessage());
			     	                // Business errors keep their own code, unlike the other catch
			     	                // blocks, which store -100.
			     	                hmErrorCode.put(strKey, new Long(e.getErrorCode()));
			     	                bError = true;
			     	                return;
               	 			}
               	 			catch(Exception e){
	                                 e.printStackTrace();
	                                 logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
	                                 
	                                 String MESSAGE = e.getMessage();
	                                 
		                                 hmDataState.put(strKey, new Integer(1));
		     	                		hmErrors.put(strKey,MESSAGE);
		     	                		hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));
		     	                		bError = true;
		     	                		return;
               	 			}
               	 			finally
               	 			{
               	 				try
               	 				{
               	 					// Rolls back only when a catch block ran. A normal run has
               	 					// already committed or rolled back.
               	 					if(bError && conn != null)//caida propagacion de error en el thread.
               	 						conn.rollback();
               	 					// Releases only a lock this run started. The timer must still
               	 					// be alive, and the "CeiExecutionCalc" case is excluded.
               	 					if(bResetFlag && (servBackTimer != null && servBackTimer.isAlive()))
						        {
						        		servBackTimer.stopTimer();
						        		// Flag "0" with the same key, elements and dates as the
						        		// flag "1" call clears the lock taken at the start.
						        		CenOpeCeiProCalHelper.setExecutingCalc(header,"0",_NOM_SERV,strKey,vIdSecEleWithCodAgreFis,fecIniPerTs,fecFinPerTs);
			             	 		}
               	 				}
	                                 catch(SQLException e){
	                                 e.printStackTrace();
	                                 // getting error stack information and write it in the error log
	                                 logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
		                                 String KEY = "ErrorWhileOperatingDatabase";
		                                 String MESSAGE = header.getErrBundle().getString(KEY);
		                                 
		                                 hmDataState.put(strKey, new Integer(1));
			     	                hmErrors.put(strKey,MESSAGE);
			     	                hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));
	                                 } 
	                                 catch(CenBusinessRuleException e){
	                                 e.printStackTrace();
	                                 logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			     	            	hmDataState.put(strKey, new Integer(1));
			     	            	hmErrors.put(strKey,e.getMessage());
			     	            	hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));
			     	                
		     	                }
	                                 // A refused commit removes every entry for the key. The next
	                                 // poll then finds no state and the key can be reused.
	                                 if(!bCommitable)
	                                 {
		                                hmDataState.remove(strKey);
		     	                		hmData.remove(strKey);
		     	                		hmErrors.remove(strKey);
		     	                		hmErrorCode.remove(strKey);
		     	                	 }
	                                 
			     	            // The connection goes back to the same pool under the same name it
			     	            // was taken with.
			     	            if(conn != null)
			                        dbPool.freeConnection("dbcenope" , conn);
               	 			}
               	 		}

               	 		 /**
               	 		  * No resources to free when the work manager releases the item.
               	 		  */
               	 		 public void release()
               	 		 {
               	 		 }

               	 		 /**
               	 		  * Runs as a non-daemon work item.
               	 		  */
               	 		 public boolean isDaemon()
               	 		 {
               	 			 return false;
               	 		 }
               	 	}
               	 	BackGroundThread thread = new BackGroundThread();
  	                 IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
  	                 // Work runs on the work manager named by CenOpeShared's CEI default setting.
  	                 IWorkManager workManager = workManagerFactory.getWorkManager(CenOpeShared.getWorkManagerCEIDefault());
  	                 Collection waitedWorks = new ArrayList(1);
  	                 IWorkItem submittedWorkItems = workManager.schedule(thread);
  	                 // When the CenCeiShared switch is false, this call waits with no practical
  	                 // time limit. The run then finishes and the polling block below returns its
  	                 // result at once.
  	                 waitedWorks.add(submittedWorkItems);
  	                 //Set config Execution CEI Refactored.
  	                 if(!CenCeiShared.getCenOpeCeiGruEveGruUpdate())
  	                  workManager.waitForAll(waitedWorks, Long.MAX_VALUE);
               	 }
               	else
               	{
                    // With no DataReady=false, setExecutingCalc is called with a null flag and a
                    // header built from the caller's own request, connection and bundle, and no
                    // work is started.
                    CenOpeCeiProCalHelper.setExecutingCalc(new CenOpeRqHeaderData(object.getRequest(),object.getConnection(), object.getBundle(), logInstance),null,_NOM_SERV,strKey,vIdSecEleWithCodAgreFis,fecIniPerTs,fecFinPerTs);
               	}
               }
               
               // Polling step, reached on every call. It also runs right after scheduling, which
               // is how a run that finished synchronously is collected in the same call.
               if(hmDataState.containsKey(strKey))
        	{
         	intState = (Integer)hmDataState.get(strKey);
         	// State 0 means still running: answer "not ready" and keep every entry for the key.
         	if(intState.intValue() == 0)
         	{
         		finalResult = new CenOpeCeiGruEveGruUpdateResultDOMImpl();
         		finalResult.setDataReady(new Boolean(false));
         	}
         	else
         	{
         		// Once finished, the state and data are removed before errors are checked. A
         		// result can therefore be collected only once.
         		finalResult = (CenOpeCeiGruEveGruUpdateResultDOMImpl)hmData.get(strKey);
         		hmDataState.remove(strKey);
         		hmData.remove(strKey);
         		// Errors take priority over the stored result, and they are also removed here, so
         		// a later poll with the same key finds nothing.
         		if(hmErrors.containsKey(strKey))
         		{
         			String sError = (String)hmErrors.get(strKey);
         			hmErrors.remove(strKey);
         			int errorCode = ((Long)hmErrorCode.get(strKey)).intValue();
         			hmErrorCode.remove(strKey);

         			// The stored code and message are rethrown. The CenBusinessRuleException catch
         			// below logs this and passes it on.
         			throw new CenBusinessRuleException(errorCode,sError,sError);
         		}
         		else
         			finalResult.setDataReady(new Boolean(true));
         	}
        	}
		
               // The key goes back on every answer, ready or not, so the client can poll with it.
               finalResult.setKey(strKey);
               object.setBusinessObject(finalResult);
               // Commits the caller's connection. The worker's own updates commit on its separate
               // connection.
               object.commit();
               return;
          }
          catch(GcqsQuerySystemException e){
               e.printStackTrace();
               // getting error stack information and write it in the error log
               logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
               String Key = "ErrorWhileOperatingDatabase";
               // Catch blocks from here on wrap the failure in a CenBusinessRuleException with
               // code -100, using a message taken from the caller's bundle.
               String MESSAGE = String_helper.format(object.getBundleValue(Key),new Integer(0));              
               throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,"ErrorWhileOperatingDatabase",MESSAGE);
          } 
          catch(InvalidRequest e){
               e.printStackTrace();
               // getting error stack information and write it in the error log
               logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
               String Key = "InvalidRequestXMLFormat";
               String MESSAGE = String_helper.format(object.getBundleValue(Key),new Integer(0));
               throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,"InvalidRequestXMLFormat",MESSAGE);
          } 
          catch(InvalidResult e){
               e.printStackTrace();
               // getting error stack information and write it in the error log
               logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
               String KEY = "InvalidXMLFormat";
               String MESSAGE = object.getBundleValue(KEY);
               throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,"InvalidXMLFormat",MESSAGE);
          } 
          catch(SQLException e){
               e.printStackTrace();
               // getting error stack information and write it in the error log
               logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
               String Key = "ErrorWhileOperatingDatabase";
               String MESSAGE = object.getBundleValue(Key);              
               throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,"ErrorWhileOperatingDatabase",MESSAGE);
          } 
          catch(CenBusinessRuleException e){
               e.printStackTrace();
               logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
               // Rethrown unchanged, keeping its own code.
               throw e;
          }
          catch(InterruptedException e){
              e.printStackTrace();
              // Comes from waitForAll when the calling thread is interrupted while waiting for the
              // work item.
              throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,"ErrorWhileExecutingMethod",e.getMessage());
         }
          catch(WorkException e){
               e.printStackTrace();
               throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,"ErrorWhileExecutingMethod",e.getMessage());
          }
     }
     
     /**
      * Returns whatever executeBusiness stored as the business object, the result DOM for this
      * key.
      */
     public Result getResult(ExecuteObject object)
         throws CenBusinessRuleException
     {
         Result result = (Result)object.getBusinessObject();

         return result;
     }
     
    /**
     * Static and shared by all instances and threads. It maps each key to 0 while running and 1
     * when finished, and a key without an entry has no run pending.
     */
    private static Hashtable hmDataState = new Hashtable();
    /**
     * Maps each key to the finished result DOM, set only after the commit decision.
     */
    private static Hashtable hmData = new Hashtable();
    /**
     * Maps each key to an error message. An entry here makes the next poll throw instead of
     * returning data.
     */
    private static Hashtable hmErrors = new Hashtable();
    /**
     * Maps each key to the Long error code paired with the message in hmErrors.
     */
    private static Hashtable hmErrorCode = new Hashtable();
    /**
     * Service name passed to the lock and commit-check helpers, together with the key.
     */
    private static String _NOM_SERV = "CenOpeCeiGruEveGruUpdate";

}
