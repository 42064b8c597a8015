/*
 * Inserts a group of curves, each with its list of segments (tramos), as a job run on a work
 * manager, and lets the caller read the outcome by key. executeBusinessImpl builds a key and
 * derives, from the request's curves, the earliest stored start date and a shared parent element.
 * On the first call for a key with dataReady false, it schedules a BackGroundThread that opens its
 * own connection, inserts each curve through insertarTramos and generarXML, updates flags with
 * actualizarFlag and commits. Progress, result and error pass between threads through four static
 * Hashtables keyed by that key. Later calls with the key return dataReady false while the job
 * runs, and return the result or throw the stored error once it has finished, removing the
 * entries.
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
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGra;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraCur;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraFamCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiSer;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGraCurGruInsertRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGraCurGruInsertResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiGraCurGruInsertRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiGraCurGruInsertResult;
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
 * Keeps no per-instance state between calls; everything a poll needs lives in the static tables at
 * the end of the class, so any instance sees every job started by any other.
 */
public class CenOpeCeiGraCurGruInsert extends CenOpeStandardService
{
	/**
	 * Code stored with or thrown for each failure, except a CenBusinessRuleException caught inside
	 * the job, which keeps its own error code.
	 */
	private final static int			_ERROR_BUSINESS_CODE 		= -100;

	
	/**
	 * Value held in hmDataState from scheduling until the job finishes; the job writes 1 when it
	 * ends, and any value other than this one is read as finished.
	 */
	private final static int			_INPUT 						= 0;
	/**
	 * Bundle key of the message used for database failures, both in the request thread and in the
	 * background job.
	 */
	private final static String 		_KEY_DATABASE_ERROR			= "ErrorWhileOperatingDatabase";
	
	
	/**
	* @see java.lang.Object#toString()
	* Output string data from businessobject data. Just a debug help.
	*/
	public String toString()
	{
		return ObjectAnalyzer.toString( this, false, true );
	}
	
	/**
	 * Entry point from the service framework; executeBusinessImpl leaves the response in the
	 * ExecuteObject, where getResult reads it.
	 */
	public void executeBusiness( ExecuteObject pObject )throws CenBusinessRuleException
	{
		executeBusinessImpl( pObject );
	}
	
	public Result getResult( ExecuteObject pObject ) throws CenBusinessRuleException
	{
		// Returns what executeBusinessImpl stored with setBusinessObject; a null is returned as
		// null.
		Result lResult = (Result)pObject.getBusinessObject();
		return lResult;
	}
	
	
	/**
	 * The same method serves both the launching call and each poll: whether it schedules a job or
	 * only reads the stored state depends on the key, dataReady and whether the key is already in
	 * hmDataState.
	 */
	private void executeBusinessImpl( ExecuteObject pObject ) throws CenBusinessRuleException
	{
		Integer						intState = null;
		boolean						bLaunchThread = false;
		CenOpeCeiGraCurGruInsertRequestDOMImpl 	rq = (CenOpeCeiGraCurGruInsertRequestDOMImpl) pObject.getRequest();
		ICenOpeCeiGraCurGruInsertResult 	finalResult = null;
		Log 						logInstance = Log.getInstance();
		
		try
        {
			// The caller's key lets a poll find a job started earlier; without one, a new key is
			// built from session, user and time.
			String strKey = null;
			if ( rq.getKey() != null )
				strKey = rq.getKey();
			else
			{
				Date datActual = new Date();
				// Date.toString() has one-second resolution, so calls from the same session and
				// user within the same second build the same key.
				strKey = rq.getSessionId() + rq.getUser() + datActual.toString();
			}

			
			// Only an explicit dataReady false launches a job; null or true leaves bLaunchThread
			// false, so the call only reads the state for the key.
			if ( rq.getDataReady() != null )
				bLaunchThread = !rq.getDataReady().booleanValue();
			
			Boolean flgSystemBusy;
			// A missing flag counts as busy, so by default the job marks the calculation as
			// running and starts the timer.
			if (rq.getFlgSystemBusy() == null )
				flgSystemBusy = new Boolean(true);
			else
				flgSystemBusy = rq.getFlgSystemBusy(); 
			
			
			Date dFecIniValTs = null;
			
		    // Becomes the pair [parent element id or the string NULL, level-3 element type code].
		    Vector 						vElementAgreFis = new Vector();
			ICenOpeCeiGraCurGruInsertRequest.LisCur rqlisCur = rq.getLisCur();
			int curCount = rqlisCur.getCurCount();
			
			// With no curves in the request, the start date stays null and the parent element is
			// NULL.
			if ( curCount > 0 )
			{	
				//Guardar la fecha d eini val ts de esta curva
				Vector vGraCur = CenopeCeiGraCur.search( pObject.getConnection(), "ID_GRA_FAM_CON = " + rq.getLisCur().getCur(0).getIdGraFamCon(), "FEC_INI_VAL_TS ASC");
				if ( vGraCur.size() > 0 )
				{
					// Al estar ordenado por fecha obtenemos la de más antigüedad
					CenopeCeiGraCur pGraCur = (CenopeCeiGraCur) vGraCur.get(0);
					dFecIniValTs = pGraCur.getFecIniValTs();
				}
				// Obtenemos el id_secuencial_elementos de esta gra_fam_con
				CenopeCeiGraFamCon pGraFamCon = CenopeCeiGraFamCon.read( pObject.getConnection(), rq.getLisCur().getCur(0).getIdGraFamCon() );
				// Obtenemos el id_gra
				CenopeCeiGra pGra = CenopeCeiGra.read( pObject.getConnection(), pGraFamCon.getIdGra() );
				// Obtenemos el id_ser
				CenopeCeiSer pSer = CenopeCeiSer.read( pObject.getConnection(), pGra.getIdSer() );
				// The series of the first curve gives the reference sequential element id that
				// every other curve is compared with.
				long idSecuencialElementos = pSer.getIdSecuencialElementos();
				// Recorrer todos los elementos de todas las curvas                                                                                                                        
				for( int iGraFamConCur=1; (iGraFamConCur < curCount) && (idSecuencialElementos == pSer.getIdSecuencialElementos()); iGraFamConCur++)
				{
					// Tomar la fecha d eini_val_ts de esta curva si es menor que la anterior 
					vGraCur = CenopeCeiGraCur.search( pObject.getConnection(), "ID_GRA_FAM_CON = " + rq.getLisCur().getCur(iGraFamConCur).getIdGraFamCon(), "FEC_INI_VAL_TS ASC");
					if ( vGraCur.size() > 0 )
					{
						CenopeCeiGraCur pGraCur = (CenopeCeiGraCur) vGraCur.get(0);
						// Keeps the earliest start date over the curves read so far; a null from
						// the first curve is replaced by the first date found.
						if ( dFecIniValTs == null || pGraCur.getFecIniValTs().before(dFecIniValTs) )
							dFecIniValTs = pGraCur.getFecIniValTs();
					}
					// Obtenemos el id_secuencial_elementos de esta gra_fam_con
					pGraFamCon = CenopeCeiGraFamCon.read( pObject.getConnection(), rq.getLisCur().getCur(iGraFamConCur).getIdGraFamCon() );
					// Obtenemos el id_gra
					pGra = CenopeCeiGra.read( pObject.getConnection(), pGraFamCon.getIdGra() );
					// Obtenemos el id_ser
					pSer = CenopeCeiSer.read( pObject.getConnection(), pGra.getIdSer() );
				}
				// A parent element is looked up only when every curve read shares one series;
				// otherwise the first entry is the string NULL.
				if ( idSecuencialElementos == pSer.getIdSecuencialElementos() )
				{
					// Finds the level-2 element above the series' elements; its id is stored as a
					// string, and a null answer also becomes NULL.
					Long idSecElemento = CenCeiComunHelper.getIdSecElemPadre( CenCeiComunHelper.getRequestHeader( pObject.getConnection() ),
							                                        idSecuencialElementos, CenBdiShared.getCodTipoElementoNivel2() );
					if ( idSecElemento== null )
						vElementAgreFis.add("NULL");
					else
						vElementAgreFis.add(""+idSecElemento);
				}  
				else
					vElementAgreFis.add("NULL");
			}
			else
				vElementAgreFis.add("NULL");

			
			// The pair is wrapped in an outer Vector, the shape passed to the timer,
			// setExecutingCalc and the job.
			vElementAgreFis.add( CenBdiShared.getCodTipoElementoNivel3() );
			Vector vIdSecEleWithCodAgreFis = new Vector();
			vIdSecEleWithCodAgreFis.add( vElementAgreFis );
			// The period starts at the earliest stored curve start found above, null when there is
			// none, and has no end.
			Date fecIniPerTs = dFecIniValTs;
			Date fecFinPerTs = null; 
			// Timer to be started from inside the background thread.
			CenOpeCeiServBackTimer servBackTimer = new CenOpeCeiServBackTimer( pObject, strKey, vIdSecEleWithCodAgreFis, fecIniPerTs, fecFinPerTs );
			
			
			// An absent key means no job is running or waiting to be read for it.
			if (!hmDataState.containsKey(strKey))
			{
				finalResult = (ICenOpeCeiGraCurGruInsertResult)new CenOpeCeiGraCurGruInsertResultDOMImpl();
				finalResult.setDataReady(new Boolean(false));
		
				if (bLaunchThread)
				{
					// The key is marked running before the work is scheduled, so a poll that
					// arrives before the job starts already sees it in progress.
					hmDataState.put(strKey, new Integer(_INPUT));
					final String finalKey = strKey;
					final CenOpeCeiGraCurGruInsertRequestDOMImpl finalRq = rq;
		
					// Job run by the work manager. It uses its own pooled connection with
					// autocommit off, so the whole group is committed or rolled back together. It
					// never throws to its caller and reports only through the static tables.
					class BackGroundThread implements IWork
					{
						public void run()
						{
							Pool  				dbPool 	 = null;
							Connection			conn   	 = null;
							CenOpeRqHeaderData	header 	 = null;
							// Stays true unless the CeiExecutionCalc error is caught; it decides
							// whether finally stops the timer and sets the running mark back to 0.
							boolean	bResetFlag	= true;
							boolean	bError		= false;
							// Becomes false only when isCommitable refuses the commit; finally
							// then erases every entry for the key.
							boolean bCommitable = true;
							
							 try
		            		 {
		            		 	ICenOpeCeiGraCurGruInsertRequest.LisCur.Cur				rq_cur		= null;
		            		 	ICenOpeCeiGraCurGruInsertResult 					rs	 		= null;
		            		 	ICenOpeCeiGraCurGruInsertResult.LisCur				rs_lisCur	= new ICenOpeCeiGraCurGruInsertResult.LisCur();
		            		 	ICenOpeCeiGraCurGruInsertResult.LisCur.Cur			rs_cur		= new ICenOpeCeiGraCurGruInsertResult.LisCur.Cur();
		            		 	long  												lon_idGraFamCon	= 0;
		            		 	long[] 												stResultCur	= null;
		            		 	
		            		 	boolean												boo_flgGra = false;
		            		 	Date												dt_fecIni = null;
		            		 	Date												dt_fecIniRecal = null;
		            		 	boolean												boo_ejecutarRecal = false;
		            		 	String 												str_flgGraCurOn = null; 
		            		 	String 												str_valPar = null;
		            		 	Long 												idGraCur  = null;
		            		 	
		            		 	List												vResultTra = null;
		            		 	
		            		 	CenopeCeiGraFamCon 									ccgfc 	= null;
		            		 	CenopeCeiCon 										ccc 	= null;
		            		 	
		            		 	rs = new CenOpeCeiGraCurGruInsertResultDOMImpl();
		            		 	rs.setUser(finalRq.getUser());
								// Validation runs before the connection is opened, so a missing
								// field is reported while header is still null.
								finalRq.validateMandatoryFields(); 

								dbPool = Pool.getInstance();
								conn   = dbPool.getConnection("dbcenope", "com.cydenex.ocen.operacion.domain.CenOpeCeiGraCurGruInsert" );
								// Curves, segments, flag updates and the recalculation of one job
								// then share one transaction.
								conn.setAutoCommit(false);

		            		 	header = CenCeiComunHelper.getRequestHeader( conn );	
		            		 		
		            		 	// Marks the calculation as running with value 1 under this service
		            		 	// name, key, element pair and period, and starts the timer;
		            		 	// finally undoes both.
		            		 	if(flgSystemBusy.booleanValue())
	                		 	{
		                		 	CenOpeCeiProCalHelper.setExecutingCalc( header, "1", _NOM_SERV, finalKey, vIdSecEleWithCodAgreFis, fecIniPerTs, fecFinPerTs );
		                		 	servBackTimer.startTimer();
	                		 	}
		            		 	
		            		 	boo_ejecutarRecal = finalRq.getEjecutarRecal();
		            		 	
		            		 	// Each requested curve adds one or two entries to the result, in
		            		 	// request order.
		            		 	for( int int_i = 0; int_i < finalRq.getLisCur().getCurCount(); int_i++ )
		            		 	{
		            		 		rq_cur = finalRq.getLisCur().getCur( int_i );
		            		 		lon_idGraFamCon = rq_cur.getIdGraFamCon();
		            		 		boo_flgGra = rq_cur.getFlgGraCurOn();
		            		 		str_valPar = rq_cur.getValParGraCur();
		            		 		dt_fecIni  = rq_cur.getFecIniValTs(); 
		            		 		
		            		 		// Tracks the earliest requested start over all curves as the
		            		 		// recalculation start. Example: curves starting at T2 and then
		            		 		// T1, with T1 earlier, leave T1.
		            		 		if ( dt_fecIniRecal == null || dt_fecIni.before( dt_fecIniRecal ) )
		            		 			dt_fecIniRecal = dt_fecIni;
		            		 		
		            		 		if ( boo_flgGra )
		            		 			str_flgGraCurOn = CenCeiShared.getValorFlagActivado();
		            		 		else
		            		 			str_flgGraCurOn = CenCeiShared.getValorFlagDesactivado();
		            		 		
		            		 		// When the FecIniValConTs of the linked CenopeCeiCon row is
		            		 		// earlier than the curve's start, a deactivated copy with the
		            		 		// same parameter and segments is first inserted at that
		            		 		// earlier date. This happens only if validateValues accepts
		            		 		// the parameter there.
		            		 		ccgfc = CenopeCeiGraFamCon.read( header.getConn(), lon_idGraFamCon );
		            		 		ccc = CenopeCeiCon.read( header.getConn(), ccgfc.getIdCon() );
		            		 		if ( ccc.getFecIniValConTs().before( dt_fecIni ) )
		            		 		{
		            		 			if ( CenOpeCeiGraCurHelper.validateValues( header, lon_idGraFamCon, ccc.getFecIniValConTs(), str_valPar, false ) )
		            		 			{
			            		 			// idGraCur is never assigned, so every
			            		 			// insertUpdateGraCur call receives null for it;
			            		 			// element 0 of the returned array is the curve id used
			            		 			// to attach segments.
			            		 			stResultCur = CenOpeCeiGraCurHelper.insertUpdateGraCur( header, idGraCur, lon_idGraFamCon,
			            		 													CenCeiShared.getValorFlagDesactivado(),
			            		 													str_valPar,
			            		 													ccc.getFecIniValConTs(),
			            		 													0L );
			            		 			vResultTra = CenOpeCeiGraCurGruInsert.this.insertarTramos( header, new Long(stResultCur[0]), rq_cur );
			            		 			rs_cur = CenOpeCeiGraCurGruInsert.this.generarXML( stResultCur, vResultTra );
			            		 			rs_lisCur.addCur( rs_cur );
		            		 			}
		            		 		}
		            		 		
		            		 		// The requested curve is inserted in every case, with its own
		            		 		// flag and start date.
		            		 		stResultCur = CenOpeCeiGraCurHelper.insertUpdateGraCur( header, idGraCur, lon_idGraFamCon,
				            		 										str_flgGraCurOn,
				            		 										str_valPar,	
				            		 										dt_fecIni,
				            		 										0L );
		            		 		vResultTra = CenOpeCeiGraCurGruInsert.this.insertarTramos( header, new Long(stResultCur[0]), rq_cur );
		            		 		rs_cur = CenOpeCeiGraCurGruInsert.this.generarXML( stResultCur, vResultTra );
		            		 		rs_lisCur.addCur( rs_cur );
		            		 		
		            		 		// Runs after both inserts for this curve, on the same
		            		 		// connection and transaction.
		            		 		CenOpeCeiGraCurGruInsert.this.actualizarFlag( header, ccgfc );
		            		 	}
		            		 	
		            		 	rs.setLisCur( rs_lisCur );
		            		 	
		            		 	 
		            		 	// lon_idGraFamCon still holds the last curve's family, so only
		            		 	// that family is recalculated, from the earliest requested start
		            		 	// to the current time.
		            		 	if ( boo_ejecutarRecal )
		            		 	{
		            		 		CenOpeCeiProCalHelper.regenerateParamTemOutFamilyE(header, lon_idGraFamCon, null, new Timestamp( dt_fecIniRecal.getTime() ), new Timestamp( new Date().getTime() ));                    
                                }
		                	
		            		 	// Marked finished only after the commit, with the result stored
		            		 	// first. If the commit throws, the SQLException handler stores an
		            		 	// error under the same key, and the poller reports that error.
		            		 
	            		 		if (flgSystemBusy.booleanValue())
	                		 	{
	                		 		// When busy, isCommitable decides for this service and key
	                		 		// whether the job may still commit; a refusal rolls back all
	                		 		// inserts.
	                		 		bCommitable = CenOpeCeiServBackAction.isCommitable( header, _NOM_SERV, finalKey );
	                		 	}
	            		 		if ( bCommitable )
	            		 		{
		            		 		conn.commit();
		            		 		hmData.put(finalKey, rs);
		            		 		hmDataState.put(finalKey, new Integer(1));
	            		 		}
	            		 		else
		                			conn.rollback();
            		 	}
		            	catch( InvalidRequest e )
		            	{
		            		e.printStackTrace();
		            		logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]"); 
		            		// Each handler marks the key finished with a message and code instead
		            		// of throwing, because nothing that scheduled run() receives its
		            		// exceptions; return still runs finally.
		            		String Key = "InvalidRequestXMLFormat"; 
		            		String MESSAGE = header.getErrBundle().getString(Key);
		            		hmDataState.put(finalKey, new Integer(1));
		                    hmErrors.put( finalKey, MESSAGE);
		                    hmErrorCode.put( finalKey, new Long(_ERROR_BUSINESS_CODE));
		                    bError = true;
		                    return;
		            	}
		            	catch( InvalidResult e )
		            	{
		            		e.printStackTrace();
		            		logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]"); 
		            		String KEY = "InvalidXMLFormat";
		            		String MESSAGE = header.getErrBundle().getString(KEY);
		            		hmDataState.put(finalKey, new Integer(1));
		                    hmErrors.put(finalKey, MESSAGE );
		                    hmErrorCode.put( finalKey, new Long(_ERROR_BUSINESS_CODE));
		                    bError = true;
		                    return;
		            	}
		            	catch ( MissingMandatoryFieldException e )
		            	{
		            		e.printStackTrace();
		            		logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]"); 
		            		String KEY = "MissingMandatoryFieldInRequestXML";
		            		// header is null when validation failed before the connection was
		            		// opened, so the request's bundle supplies the message.
		            		String MESSAGE = ( header != null ) ? header.getErrBundle().getString(KEY) : pObject.getBundleValue(KEY);
		            		hmDataState.put(finalKey, new Integer(1));
		                    hmErrors.put(finalKey, MESSAGE );
		                    hmErrorCode.put( finalKey, new Long(_ERROR_BUSINESS_CODE));
		                    bError = true; 
		                    return;
		            	}
		            	catch ( InvalidValueFormatException e )
		            	{
		            		e.printStackTrace();
		            		logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]"); 
		            		String KEY = "InvalidRequestXMLFormat";
		            		String MESSAGE = (header != null) ? header.getErrBundle().getString(KEY) : pObject.getBundleValue(KEY);
		            		hmDataState.put(finalKey, new Integer(1));
		                    hmErrors.put(finalKey, MESSAGE );
		                    hmErrorCode.put( finalKey, new Long(_ERROR_BUSINESS_CODE));
		                    bError = true; 
		                    return;
		            	}
		            	catch ( SQLException e )
		            	{
		            		e.printStackTrace();
		            		logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]"); 
		            		String KEY = _KEY_DATABASE_ERROR;
		            		String MESSAGE = ( header != null ) ? header.getErrBundle().getString(KEY) : pObject.getBundleValue(KEY);
		            		hmDataState.put(finalKey, new Integer(1));
		                    hmErrors.put(finalKey, MESSAGE );
		                    hmErrorCode.put( finalKey, new Long(_ERROR_BUSINESS_CODE));
		                    bError = true;
		                    return;
		            	}
		            	catch ( CenBusinessRuleException e )
		            	{
		            		e.printStackTrace();
		            		logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
		            		// For code CeiExecutionCalc, bResetFlag false keeps finally from
		            		// stopping the timer and from setting the running mark to 0.
		            		if (e.getCode().equals("CeiExecutionCalc"))
		            			bResetFlag = false;
		            		hmDataState.put(finalKey, new Integer(1));
		                    hmErrors.put(finalKey, e.getMessage() );
		                    // Unlike the other handlers, this one keeps the exception's own error
		                    // code.
		                    hmErrorCode.put( finalKey, new Long( e.getErrorCode()));
		                    bError = true; 
		                    return;
		            	}
		            	catch( Exception e )
		            	{
		            		e.printStackTrace();
		            		logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]"); 
		            		String MESSAGE = e.getMessage();
		            		hmDataState.put(finalKey, new Integer(1));
		                    hmErrors.put(finalKey, MESSAGE );
		                    hmErrorCode.put( finalKey, new Long(_ERROR_BUSINESS_CODE));
		                    bError = true;
		                    return;
		            	
		            	}
						finally
		            	{
			            	try 
			            	{
			            		// Rolls back only after a caught error; a refused commit was
			            		// already rolled back in the try.
			            		if (bError && conn != null)
			            			conn.rollback();
			            		if(bResetFlag)
			        		 	{
			            			if(flgSystemBusy.booleanValue() )
			            			{
				            			// The timer is stopped, and the running mark set to 0,
				            			// only while the timer is still alive.
				            			if(servBackTimer != null && servBackTimer.isAlive())
				            			{
					        		 		servBackTimer.stopTimer();
					            			CenOpeCeiProCalHelper.setExecutingCalc( header, "0", 
				            							_NOM_SERV, finalKey, vIdSecEleWithCodAgreFis, fecIniPerTs, fecFinPerTs  );
				            			}
			            			}
			        		 	}
		            	
							} 
			            	catch (SQLException e) 
			            	{
			            		// A failure during cleanup stores its own message and code for the
			            		// key; since a poll checks errors first, it is reported even after
			            		// a successful commit.
			            		e.printStackTrace();
			            		logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]"); 
			            		String KEY = _KEY_DATABASE_ERROR;
			            		String MESSAGE = header.getErrBundle().getString(KEY);
			            		hmDataState.put(finalKey, new Integer(1));
			                    hmErrors.put(finalKey, MESSAGE );
			                    hmErrorCode.put( finalKey, new Long(_ERROR_BUSINESS_CODE));
			            	
			            	}
			            	catch (CenBusinessRuleException e) 
			            	{
			            		e.printStackTrace();
			            		logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			            		hmDataState.put(finalKey, new Integer(1));
			                    hmErrors.put(finalKey, e.getMessage() );
			                    hmErrorCode.put( finalKey, new Long(_ERROR_BUSINESS_CODE));
							}
			            	// A refused commit leaves no entries for the key, so a later call
			            	// treats the key as unknown and, if it sends dataReady false,
			            	// schedules a new job.
			            	if (!bCommitable)
			            	{
			            		hmDataState.remove(finalKey); 
			            		hmData.remove(finalKey);
			            		hmErrors.remove(finalKey);
			            		hmErrorCode.remove(finalKey);
			            	}
			            	// conn is null when the failure happened before getConnection;
			            	// otherwise it returns to the pool under the name it was taken with.
			            	if (conn != null)
							{
								dbPool.freeConnection("dbcenope",conn);
							}
		            	}
		    		}
     		
					/**
					 * Nothing to release; the connection is returned in run's finally.
					 */
					public void release() 
					{
					}
		    		
					public boolean isDaemon() 
					{
						return false;
					}
				}  

				BackGroundThread thread = new BackGroundThread();
				IWorkManager     workManager;
				IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
	
				// Uses the work manager named by CenOpeShared's CEI default setting.
				workManager = workManagerFactory.getWorkManager(CenOpeShared.getWorkManagerCEIDefault());
			
				// Collects the scheduled work items to wait for
				Collection waitedWorks = new ArrayList(1);
		
				// By submitting a work without services parameters 
				// It is scheduled by default services
				IWorkItem submittedWorkItems = workManager.schedule(thread);
			waitedWorks.add(submittedWorkItems);
	
			// When this setting is false, the request thread blocks until the job ends, so the
			// state read below is already finished and this call returns the result or error. When
			// true it returns without waiting, and the state may still be running.
			if (!CenCeiShared.getCenOpeCeiGraCurGruInsert())
				workManager.waitForAll(waitedWorks, Long.MAX_VALUE);
				}
				else if (flgSystemBusy == null || flgSystemBusy.booleanValue())
				{
					// A first call that does not launch a job, with the system busy, records the
					// running mark with a null value through a header built on the request's own
					// connection.
					CenOpeCeiProCalHelper.setExecutingCalc( new CenOpeRqHeaderData(pObject.getRequest(), pObject.getConnection(), pObject.getBundle(), logInstance), null, _NOM_SERV, strKey, vIdSecEleWithCodAgreFis, fecIniPerTs, fecFinPerTs );
				}
			}

			// Also runs right after scheduling, which is how a job that was waited for delivers
			// its outcome in the same call.
			if (hmDataState.containsKey(strKey))
			{
				intState = (Integer)hmDataState.get(strKey);
				if (intState.intValue() == _INPUT)
				{
					finalResult = (ICenOpeCeiGraCurGruInsertResult)new CenOpeCeiGraCurGruInsertResultDOMImpl();
					finalResult.setDataReady(new Boolean(false));
				}
				else
				{
					// A finished job is read once: its entries are removed before the response is
					// built, so a repeated poll with the same key finds nothing stored.
					finalResult = (CenOpeCeiGraCurGruInsertResultDOMImpl)hmData.get(strKey);
					hmDataState.remove(strKey); 
					hmData.remove(strKey);

					// A job that failed in its try stored no result in hmData, so the error must
					// be thrown before finalResult is used.
					if (hmErrors.containsKey(strKey))
					{
						String sError = (String)hmErrors.get(strKey);
						hmErrors.remove(strKey);
						int errorCode = ((Long)hmErrorCode.get(strKey)).intValue();
						hmErrorCode.remove(strKey);
				    	throw new CenBusinessRuleException(errorCode, sError, sError);
					}
					finalResult.setDataReady(new Boolean(true));
				}
			}
			
			// Every response carries the key, so the caller can poll with it.
			finalResult.setKey(strKey);
			finalResult.setUser(rq.getUser());
			
			pObject.setBusinessObject(finalResult);
			pObject.commit();
			
			return;
        }
        catch ( GcqsQuerySystemException e )
        {
			e.printStackTrace();
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
        	String Key = _KEY_DATABASE_ERROR;
            // Failures in the request thread are converted to CenBusinessRuleException with code
            // -100 and the bundle message formatted with 0.
            String MESSAGE = String_helper.format( pObject.getBundleValue( _KEY_DATABASE_ERROR ), new Integer(0) );
            throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE ); 
        }
        catch ( java.sql.SQLException e )
        {
			e.printStackTrace();
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
        	String Key = _KEY_DATABASE_ERROR;
            String MESSAGE = String_helper.format( pObject.getBundleValue( _KEY_DATABASE_ERROR ), new Integer(0) );
            throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE ); 
        }
        catch( InvalidRequest e )
        {
			e.printStackTrace();
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
            String Key = "InvalidRequestXMLFormat";
            String MESSAGE = String_helper.format( pObject.getBundleValue( "InvalidRequestXMLFormat" ), new Integer(0) );
            throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSINESS_CODE, "InvalidRequestXMLFormat", MESSAGE );
        }
        catch( InvalidResult e )
        {
			e.printStackTrace();
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			String KEY = "InvalidXMLFormat";
         	String MESSAGE = pObject.getBundleValue(KEY);
         	throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSINESS_CODE, "InvalidXMLFormat", MESSAGE );
        }
        catch( CenBusinessRuleException e )
        {
			e.printStackTrace();
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
        	throw e; 
        }
        catch ( InterruptedException e )
        {
			e.printStackTrace();
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSINESS_CODE, "ErrorWhileExecutingMethod", e.getMessage() );
        }
        catch ( WorkException e )
        {
			e.printStackTrace();
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSINESS_CODE, "ErrorWhileExecutingMethod", e.getMessage() ); 
        }
	}
	
	/**
	 * Refreshes a stored flag for the series and the record behind the CenopeCeiCon id of one
	 * curve family; any family other than CenCeiShared's family E is left untouched.
	 */
	private void actualizarFlag( CenOpeRqHeaderData pHeader, CenopeCeiGraFamCon pCcgfc ) throws CenBusinessRuleException
	{
		Long 									idCon 			= null;
		Long									idGra 			= null;
		Long 									idGraFam 		= null;
		Long 									idSer 			= null;
		Long 									idSec 			= null;
		Hashtable 								htFlgGra 		= new Hashtable( _INITIAL_SIZE );
		
		try
		{
			idCon		= new Long( pCcgfc.getIdCon() );
			idGra 		= new Long( pCcgfc.getIdGra() );
			idGraFam 	= new Long( pCcgfc.getIdGraFam() );
			
			if ( CenCeiShared.getIdGraFamE().equals( idGraFam ) )
			{
				// Follows family to Gra to series to reach the sequential element id the flag is
				// kept under.
				idSer 		= new Long( CenopeCeiGra.read( pHeader.getConn(), idGra.longValue() ).getIdSer() );
				idSec 		= new Long( CenopeCeiSer.read( pHeader.getConn(), idSer.longValue() ).getIdSecuencialElementos() );
				
				List vFlgGra = CenCeiComunHelper.getFlgGraVigCar( pHeader, idSec, idCon, idGraFam );
				// Only the first Hashtable in the returned list is used; its value for idSec, null
				// when absent, becomes the new flag.
				htFlgGra = (Hashtable) vFlgGra.get(0);
				CenOpeCeiGruConHelper.updateFlgVigCar( pHeader, idSec, idCon, 
														null, (String) htFlgGra.get( idSec ) );
			}															
		}
		catch( SQLException e )
		{
			// Formats the database message with the SQL message and 0, then converts it to code
			// -100.
			String MESSAGE = String_helper.format( pHeader.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0) );
        	throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE );	
		}
	}
	
	/**
	 * Inserts every segment of one requested curve under the given curve id and returns each
	 * insert's long[] result in request order; an empty segment list gives an empty list.
	 */
	private List insertarTramos( CenOpeRqHeaderData pHeader, Long pIdGraCur, ICenOpeCeiGraCurGruInsertRequest.LisCur.Cur pRqCur ) throws CenBusinessRuleException, InvalidRequest
	{
		ICenOpeCeiGraCurGruInsertRequest.LisCur.Cur.LisTra.Tra 		rq_tra = null; 			    
		long 														lon_traCount = 0;                                              
		long 														lon_ordCurTra = 0;                                              
		long[] 														stResultTra	= null;
		List																		vResultTra = new Vector( _INITIAL_SIZE );
		
		lon_traCount = pRqCur.getLisTra().getTraCount();
		for( int int_j = 0; int_j < lon_traCount; int_j++ )
		{
			rq_tra = pRqCur.getLisTra().getTra( int_j );
			lon_ordCurTra = rq_tra.getOrdCurTra();
																																					
			// Each segment carries its order, its X limits and its coefficients A, B and C;
			// element 0 of the returned array is its id and element 1 its lock value.
			stResultTra = CenOpeCeiGraCurTraHelper.insertUpdateGraCurTra( pHeader, null, null, pIdGraCur, lon_ordCurTra,
																		  rq_tra.getLimInfParX(), rq_tra.getLimSupParX(),
																		rq_tra.getCoeGraCurTraA(), rq_tra.getCoeGraCurTraB(),
																		rq_tra.getCoeGraCurTraC() );                
			vResultTra.add( stResultTra );
		}
		return vResultTra;
	}                                                                                                          
	
 	/**
 	 * Builds one result curve from the curve insert result and the segment insert results. In each
 	 * array, element 0 is the id and element 1 the optimistic lock value, so every array must hold
 	 * at least two values.
 	 */
 	private ICenOpeCeiGraCurGruInsertResult.LisCur.Cur generarXML( long[] pStResultCur, List pVResultTra ) throws CenBusinessRuleException, InvalidResult
 	{
	   ICenOpeCeiGraCurGruInsertResult.LisCur.Cur 		rs_cur = new ICenOpeCeiGraCurGruInsertResult.LisCur.Cur();               
	   ICenOpeCeiGraCurGruInsertResult.LisCur.Cur.LisTra rs_lisTra = null;                                                       
	   ICenOpeCeiGraCurGruInsertResult.LisCur.Cur.LisTra.Tra     rs_Tra = null;                                                         
	   long[] 											 stResultTra	= null;                                               
														                                                                   
		try                                                                                                                   
		{                                                                                                                     
			rs_cur = new ICenOpeCeiGraCurGruInsertResult.LisCur.Cur();                                           
			rs_cur.setIdGraCur( new Long( pStResultCur[0] ) );    
			rs_cur.setOptimistLock( new Long( pStResultCur[1] ) );
			rs_lisTra = new ICenOpeCeiGraCurGruInsertResult.LisCur.Cur.LisTra();                             
			for( int int_t = 0; int_t < pVResultTra.size(); int_t++ )                                            
			{                                                                                                              
				rs_Tra = new ICenOpeCeiGraCurGruInsertResult.LisCur.Cur.LisTra.Tra();                            
				stResultTra = (long[]) pVResultTra.get( int_t );
				rs_Tra.setIdGraCurTra( new Long( stResultTra[0] ) );
				rs_Tra.setOptimistLock( new Long( stResultTra[1] ) );
				rs_lisTra.addTra( rs_Tra );
			}                                                                                                              
			rs_cur.setLisTra( rs_lisTra );                                                                   
		}                                                                                                                 
		catch ( InvalidResult e )                                                                                            
		{                                                                                                              
			throw e;                                                                                                   
		}
		
		return rs_cur;
 	}

	// Per-key state of background executions: 0 while running, 1 when finished
	private static Hashtable hmDataState = new Hashtable();
	/**
	 * Result of a finished job per key, written only after a successful commit.
	 */
	private static Hashtable hmData = new Hashtable();
	/**
	 * Error message per key, written by the job's handlers; its presence makes the next poll
	 * throw.
	 */
	private static Hashtable hmErrors = new Hashtable();
	/**
	 * Error code per key, read and removed together with hmErrors.
	 */
	private static Hashtable hmErrorCode = new Hashtable();
	
	/**
	 * Initial capacity for the Hashtable in actualizarFlag and the segment result list.
	 */
	private final static int			_INITIAL_SIZE 				= 10;
	/**
	 * Service name passed to setExecutingCalc and isCommitable, so the running mark and the commit
	 * check refer to this service.
	 */
	private static String	_NOM_SERV	= "CenOpeCeiGraCurGruInsert";
}
