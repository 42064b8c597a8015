/*
 * Copies consumption curves and their tramas from an origin group into a destination group over a
 * copy period, as an asynchronous service that clients poll by key. The first call with dataReady
 * false stores state 0 in the static maps and schedules a work item. That item checks the Ser/Gra
 * mapping, then deletes and inserts curve rows in one transaction, and on finish stores either the
 * result or an error and sets state 1. Later calls with the same key read those maps: they get a
 * not-ready result while state is 0, and otherwise the stored result or the stored error, after
 * which the entries are cleared. In system-busy mode the work item also raises an executing-calc
 * marker and a back-up timer, which its finally block normally resets.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiGraCurGruCopyHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiGraCurHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiGraCurTraHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiGruConHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiProCalHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiSerHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGra;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraCur;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraCurTra;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGraCurGruCopyRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGraCurGruCopyResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiGraCurGruCopyRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiGraCurGruCopyResult;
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
import java.util.Hashtable;
import java.util.Vector;

/**
 * executeBusiness leaves the result object on the ExecuteObject, and getResult reads it back from
 * there.
 */
public class CenOpeCeiGraCurGruCopy extends CenOpeStandardService{

	public String toString()
	{
		return ObjectAnalyzer.toString(this,false,true);
	}

	/**
	 * Code given to errors mapped from other exception types and to the missing-Ser check;
	 * CenBusinessRuleExceptions raised in the work item's main body keep their own code.
	 */
	private static final int _ERROR_BUSINESS_CODE=-100;

	/**
	 * Passed as the single format argument when filling the InvalidRequestXMLFormat and
	 * ErrorWhileOperatingDatabase message templates.
	 */
	private static final int _INPUT=0;

	/**
	 * Actions' parameter positions
	 */
	private static final int _ID_POS=0;
	private static final int _OPTLOCK_POS=1;

	/**
	 * This method executes the business logic of the associated service
	 * @param exObject The ExecuteObject which contains business information
	 * @exception CenBusinessRuleException When any problem is detected
	 */
	public void executeBusiness(ExecuteObject exObject)throws CenBusinessRuleException
	{
		// Delegates straight to executeBusinessImpl, where all exception mapping happens.
		executeBusinessImpl(exObject);
	}

	/**
	 * Business code implementation 
	 */
	private void executeBusinessImpl(ExecuteObject exObject)throws CenBusinessRuleException
	{
		Integer intState = null;
		// Stays false unless the request explicitly says its data is not ready, so a request with
		// dataReady null never schedules work and only polls.
		boolean bLaunchThread = false;

		CenOpeCeiGraCurGruCopyRequestDOMImpl REQUEST = (CenOpeCeiGraCurGruCopyRequestDOMImpl) exObject.getRequest();
		ICenOpeCeiGraCurGruCopyResult finalResult = null;

		Log loginstance = Log.getInstance();
		try
		{
			String strKey;
			
			// A polling client sends back the key returned in its first result; without a key a
			// fresh one is built, so a new copy run can start.
			if(REQUEST.getKey() != null)
			{
				strKey = REQUEST.getKey();
			}
			else
			{
				//Generate key
				java.util.Date datActual = new java.util.Date();
				// For example session "S1" and user "u1" give "S1u1" followed by the
				// Date.toString() text of now; that text has one-second resolution.
				strKey = REQUEST.getSessionId() + REQUEST.getUser()+ datActual.toString();			
			}
			
			if(REQUEST.getDataReady() != null)
			{
				// Work is launched only for dataReady FALSE: FALSE sets bLaunchThread true, while
				// TRUE leaves it false.
				bLaunchThread = !REQUEST.getDataReady().booleanValue();
			}
		
			Boolean flgSystemBusy;
			// A missing flag counts as system-busy mode, which later turns on the executing-calc
			// marker, the back-up timer and the isCommitable check in the work item.
			if (REQUEST.getFlgSystemBusy() == null)
			{
				flgSystemBusy = new Boolean(true);
			}
			else
			{
				flgSystemBusy = REQUEST.getFlgSystemBusy();
			}
			
			// Both bounds come from the destination data and only label the executing-calc marker
			// and the timer; the work item reads the copy dates again on its own.
			java.util.Date fecIniPerTs = REQUEST.getDatDes().getFecIniCop();
			java.util.Date fecFinPerTs = REQUEST.getDatDes().getFecFinCop();

			//Obtain Agregation 2 parent id (NULL acceptable)
			Long idSecElemento = CenCeiComunHelper.getIdSecElemPadre(CenCeiComunHelper.getRequestHeader(exObject.getConnection()),REQUEST.getDatDes().getIdSecuencialElementos(),CenBdiShared.getCodTipoElementoNivel2());

			// Builds one pair for the destination element: its level-2 parent id as text, or the
			// literal "NULL" when there is none, followed by the level-3 element type code. For
			// example, parent 42 gives ["42", level-3 code]. The outer vector holds just this pair
			// and is handed to setExecutingCalc and the timer.
			Vector vElementAgreFis = new Vector();
			if (idSecElemento == null)
			{
				vElementAgreFis.add("NULL");
			}
			else
			{
				vElementAgreFis.add("" + idSecElemento);
			}
			vElementAgreFis.add(CenBdiShared.getCodTipoElementoNivel3());

			Vector vIdSecEleWithCodAgreFis = new Vector();
			vIdSecEleWithCodAgreFis.add(vElementAgreFis);

			// Created on every call but started only by the work item in busy mode; the finally
			// block stops it only if it is still alive.
			CenOpeCeiServBackTimer servBackTimer = new CenOpeCeiServBackTimer(exObject, strKey, vIdSecEleWithCodAgreFis, fecIniPerTs, fecFinPerTs);

			// Only a key with no recorded state can start work; while state 0 or 1 is held for the
			// key, this block is skipped and the call goes straight to polling below.
			if(!this.hmDataState.containsKey(strKey))
			{
				finalResult=new CenOpeCeiGraCurGruCopyResultDOMImpl();
				finalResult.setDataReady(new Boolean(false));
				
				if (bLaunchThread)
				{
					// State 0 is stored before scheduling, so a poll that arrives while the work
					// runs sees it in progress rather than as an unknown key.
					hmDataState.put(strKey,new Integer(0));
					/**
					* Background thread which copies the consumption curves of the origin group into the destination group.
					*/
					class BackGroundThread implements IWork
					{
						/**
						 * Runs on a work-manager thread with its own pooled connection rather than
						 * the ExecuteObject's. The success path and each catch record state 1
						 * (plus a message and code on failure) under strKey and return instead of
						 * throwing. The finally block clears all of that when the run was not
						 * commitable.
						 */
						public void run()
						{
							Pool dbPool = null;
							Connection conn = null;
							CenOpeRqHeaderData header = null;
							// bResetFlag lets the finally block clear the executing-calc marker,
							// bError makes it roll back, and bCommitable stays true unless the
							// busy-mode check says otherwise.
							boolean bResetFlag = true;							
							boolean bError = false;
							boolean bCommitable = true;
							
							try
							{
								ICenOpeCeiGraCurGruCopyResult RESULT = new CenOpeCeiGraCurGruCopyResultDOMImpl();
								RESULT.setUser(REQUEST.getUser());

								/*
								 * Establish connection
								 */
								dbPool=Pool.getInstance();
								conn = dbPool.getConnection("dbcenope","com.cydenex.ocen.operacion.domain.CenOpeCeiGraCurGruCopy");
								// Auto-commit off keeps every delete and insert below in one
								// transaction, which is either committed or rolled back at the
								// end.
								conn.setAutoCommit(false);
								header=CenCeiComunHelper.getRequestHeader(conn);
								// Checked inside the work item, so a missing field comes back as a
								// stored error through the polling path rather than as an
								// exception from the scheduling call.
								REQUEST.validateMandatoryFields();
								
								if (flgSystemBusy.booleanValue())
								{
									// Raises the marker with value "1" for this key and element
									// pair before any data work; the finally block sets it back to
									// "0" unless a CeiExecutionCalc error occurred.
									CenOpeCeiProCalHelper.setExecutingCalc(header, "1", _NOM_SERV, strKey, vIdSecEleWithCodAgreFis, fecIniPerTs, fecFinPerTs);
									// Beginning execution process
									// Setting service back-up control and timer
									servBackTimer.startTimer();
								}
								
								Long idSerOri=null;
								Long idSerDes=null;
								Long idGraOri=null;
								Long idGraDes=null;
								java.sql.Timestamp tsFecFinCopDes=null;
								Long idConOri = null;
								Long idConDes = null;
								Hashtable htIdGraOriDes;
								Hashtable htIdGraGraFamConOri;
								Hashtable htIdGraGraFamConDes;
								boolean boo_ejecutarRecal=false;
								long idSecEleOri;
								long idSecEleDes;
								java.sql.Timestamp tsFecCopOri;
								java.sql.Timestamp tsFecIniCopDes;
								long idGraFamOri;
								long idGraFamDesOld;
								long idGraFamDesNew;
								// Id of the E family; comparing the new destination family with it
								// decides the flag update and the recalculation at the end.
								long idGraFamE = CenCeiShared.getIdGraFamE(); 
							 
								
								//Aqu言mpezamos con el Background Thread
								
								htIdGraOriDes = new Hashtable();
								// htIdGraOriDes maps each origin Gra id to its destination Gra id,
								// and the two GraFamCon tables map a Gra id to its grafamcon id on
								// each side. The validation helpers below fill them, and the copy
								// loop reads all three for each origin key.
								htIdGraGraFamConOri = new Hashtable(); 
								htIdGraGraFamConDes = new Hashtable();
								
								ICenOpeCeiGraCurGruCopyRequest.DatOri datOri=REQUEST.getDatOri();
								ICenOpeCeiGraCurGruCopyRequest.DatDes datDes=REQUEST.getDatDes();
								idSecEleOri=datOri.getIdSecuencialElementos();
								idSecEleDes=datDes.getIdSecuencialElementos();
								boo_ejecutarRecal=REQUEST.getEjecutarRecal().booleanValue();
								tsFecCopOri=new java.sql.Timestamp(datOri.getFecCop().getTime());
								tsFecIniCopDes=new java.sql.Timestamp(datDes.getFecIniCop().getTime());
								// The copy end is optional: with a null end no closing curve is
								// inserted, and recalculation runs up to the current time.
								if (datDes.getFecFinCop()!=null)
									tsFecFinCopDes=new java.sql.Timestamp(datDes.getFecFinCop().getTime());
								
								//1.-Validaciones
								idConOri=new Long(CenCeiComunHelper.getIdConFromDate(header,idSecEleOri,tsFecCopOri));
								// The origin configuration is the one in force at the origin copy
								// date; the destination uses the group's current one.
								idConDes = CenCeiComunHelper.getCurrentGroupConf(header,idSecEleDes,true);
								
								idGraFamOri=datOri.getIdGraFam();
								// With a destination family given, old and new family are the
								// same. Without one, the old family is E and a new family is
								// fetched for the destination element and configuration.
								if(datDes.getIdGraFam() != null)
								{
									idGraFamDesOld=datDes.getIdGraFam();
									idGraFamDesNew=idGraFamDesOld;
								}
								else
								{
									idGraFamDesOld=idGraFamE;
									idGraFamDesNew=CenOpeCeiGraCurGruCopyHelper.getNewIdGraFam(header,idSecEleDes,idConDes);
								}
								//Validamos la serie original
								idSerOri=datOri.getIdSer();
								idGraOri=datOri.getIdGra();
								// There are three scopes. A given Gra (which needs its Ser) maps
								// only that Gra. A Ser alone is mapped by validateAndGetSerieDes.
								// With neither, every Ser of the origin group is mapped. Each Ser
								// passes validateSerFuelSubtype first, so a failure aborts before
								// any write.
								if(idGraOri!=null)
								{
									// A Gra without its Ser is rejected as a malformed request
									// with the fixed error code.
									if (idSerOri==null)
										throw new CenBusinessRuleException(_ERROR_BUSINESS_CODE, "InvalidRequestXMLFormat",
										String_helper.format(header.getErrBundle().getString("InvalidRequestXMLFormat"),new Integer(_INPUT)));
									
									CenOpeCeiGraCurGruCopyHelper.validateSerFuelSubtype(header,idSerOri,idSecEleDes,idConOri,idConDes,true);
									
									idSerDes=CenOpeCeiGraCurGruCopyHelper.validateAnGetSerInDestiny(header, idSecEleDes, idSerOri);
									idGraDes=CenOpeCeiGraCurGruCopyHelper.validateAndGetIdGraCompatible(header, idGraOri, idSerDes);
									// Only this one pair is entered, so the copy loop below
									// handles a single Gra.
									htIdGraOriDes.put(idGraOri,idGraDes);
									//validamos los grafamcon para la copia de las curva de consumo
									CenOpeCeiGraCurGruCopyHelper.validateGraFamDes(header,idGraFamOri,idGraFamOri, idConOri, idGraOri, htIdGraGraFamConOri);
									// The origin side uses the origin family as both old and new
									// family; the destination side uses the old/new pair chosen
									// above. Each call is given the table its Gra's grafamcon id
									// is later read from.
									CenOpeCeiGraCurGruCopyHelper.validateGraFamDes(header,idGraFamDesOld,idGraFamDesNew, idConDes, idGraDes, htIdGraGraFamConDes);
								}
								else
								{
									if (idSerOri!=null)
									{
										//Solo hay una serie para valadar
										CenOpeCeiGraCurGruCopyHelper.validateSerFuelSubtype(header,idSerOri,idSecEleDes,idConOri,idConDes,true);
										// Only in this single-Ser case is the returned destination
										// Ser kept; in the loop below the returned value is
										// dropped.
										idSerDes=CenOpeCeiGraCurGruCopyHelper.validateAndGetSerieDes(header,idSecEleDes,idConOri,idConDes,idSerOri,idGraFamOri,idGraFamDesOld,idGraFamDesNew,
																										htIdGraOriDes,htIdGraGraFamConOri, htIdGraGraFamConDes);
									}
									else
									{
										//Obtener todas las series del grupo
										ArrayList alSerOri=CenOpeCeiGraCurGruCopyHelper.getSeriesOfGroup(header,idSecEleOri);
										// An empty list leaves the maps empty, so the copy loop
										// does nothing and only the final checks run.
										for(int iSerOri=0;iSerOri<alSerOri.size();iSerOri++)
										{
											Long idSerOriAux=(Long) alSerOri.get(iSerOri);
											CenOpeCeiGraCurGruCopyHelper.validateSerFuelSubtype(header,idSerOriAux,idSecEleDes,idConOri,idConDes,true);
											CenOpeCeiGraCurGruCopyHelper.validateAndGetSerieDes(header,idSecEleDes,idConOri,idConDes,idSerOriAux,idGraFamOri,idGraFamDesOld,idGraFamDesNew,
																										htIdGraOriDes,htIdGraGraFamConOri, htIdGraGraFamConDes);
										}
									}
								}
								
								/*
								 * Se inicializa los contenedores del resultado
								 */
								ICenOpeCeiGraCurGruCopyResult.LisCurBorra lisCurBorra = new ICenOpeCeiGraCurGruCopyResult.LisCurBorra();
								// The result lists are attached before they are filled, so each
								// deleted or inserted row is added as it happens.
								RESULT.setLisCurBorra(lisCurBorra);
								ICenOpeCeiGraCurGruCopyResult.LisCurNue lisCurNue = new ICenOpeCeiGraCurGruCopyResult.LisCurNue();
								RESULT.setLisCurNue(lisCurNue);

								// The start of the destination configuration is the lower bound
								// for finding destination curves and the date of the disabled
								// leading curve.
								CenopeCeiCon pConDes = CenopeCeiCon.read(header.getConn(), idConDes);
								
								// Each origin Gra id is processed independently, in the order
								// getKeysFromHashtable returns them.
								ArrayList alIdGraOri=CenCeiComunHelper.getKeysFromHashtable(htIdGraOriDes);
								for(int iGraOri=0;iGraOri<alIdGraOri.size();iGraOri++)
								{
									long idGraOriAux=((Long)alIdGraOri.get(iGraOri)).longValue();
									long idGraDesAux=((Long)htIdGraOriDes.get(new Long(idGraOriAux))).longValue();
									
									// Both lookups unbox without a null check, so every Gra in
									// htIdGraOriDes must have a grafamcon entry on its side; the
									// validation calls above fill these entries.
									long idGraFamConOri = ((Long)htIdGraGraFamConOri.get(new Long(idGraOriAux))).longValue();
									long idGraFamConDes = ((Long)htIdGraGraFamConDes.get(new Long(idGraDesAux))).longValue();

									/*** Obtiene las curvas de consumo vigentes en la fecha de copia en la categoria origen ***/
									Vector vGraCurOri=CenOpeCeiGraCurGruCopyHelper.getGraCurOri(header,idGraFamConOri,tsFecCopOri);
									// Every origin curve valid at the origin copy date is copied
									// on its own, so one origin curve can produce several
									// destination rows.
									for(int iGraCurOri=0;iGraCurOri<vGraCurOri.size();iGraCurOri++)
									{
										CenopeCeiGraCur pGraCurOri=(CenopeCeiGraCur) vGraCurOri.get(iGraCurOri);
										
										// The origin tramas are read once here and reused for
										// every destination curve inserted for this origin curve.
										Vector vGraCurTraOri=CenOpeCeiGraCurGruCopyHelper.getGraCurTra(header,pGraCurOri.getIdGraCur());
										/*** Parametro de la curva de consumo origen (si lo tiene) ***/									
										String valParGraCurOri=null;
										// A null or empty parameter collapses to null, so the
										// destination search gets null rather than an empty
										// string.
										if(pGraCurOri.isNullValParGraCur() == false)
											if(pGraCurOri.getValParGraCur().length() != 0)
												valParGraCurOri=pGraCurOri.getValParGraCur();
										// Finds destination curves with the same grafamcon and
										// parameter between the destination configuration start
										// and the copy end; the end may be null.
										Vector vGraCurDes = CenOpeCeiGraCurGruCopyHelper.getGraCurDes(header, idGraFamConDes, valParGraCurOri, pConDes.getFecIniValConTs(), tsFecFinCopDes);
										// The destination Gra's X limits are used below to clip
										// every copied origin trama.
										CenopeCeiGra pGraDes = CenopeCeiGra.read(header.getConn(), idGraDesAux);
										
										// When destination curves exist, those starting on or
										// after the copy start are deleted, the last one may be
										// reinserted from the copy end, and then the active copy
										// is inserted from the copy start.
										if(vGraCurDes.size() > 0) 
										//Ya se encontraron un conjunto de curvas que se encuentran en el rango de fechas
										//Se procede a borrarlos y luego insertarlos uno por uno en la nueva categoria junto con sus probables tramas...
										{
											for(int iGraCurDes = 0; iGraCurDes < vGraCurDes.size(); iGraCurDes++)
											{
												CenopeCeiGraCur pGraCurDes=(CenopeCeiGraCur) vGraCurDes.get(iGraCurDes);
												// The tramas are fetched before the delete below, so
												// the last curve's tramas are still in hand for the
												// closing curve even when that same curve is
												// deleted.
												Vector vGraCurTraDes=CenOpeCeiGraCurGruCopyHelper.getGraCurTra(header,pGraCurDes.getIdGraCur());

												/*** BORRAR la curva de consumo en la categoria destino ***/
												if (! pGraCurDes.getFecIniValTs().before(tsFecIniCopDes))
												{
													// La curva se encuentra dentro del rango de fechas del periodo en la nueva categoria
													ICenOpeCeiGraCurGruCopyResult.LisCurBorra.Cur curBorra = new ICenOpeCeiGraCurGruCopyResult.LisCurBorra.Cur();
													// The test keeps only curves starting strictly
													// before the copy start; a curve starting exactly at
													// the copy start is deleted too, using its opt-lock,
													// and its id is reported.
													lisCurBorra.addCur(curBorra);
													curBorra.setIdGraCur(new Long(pGraCurDes.getIdGraCur()));
													
													CenOpeCeiSerHelper.deleteGraCur(header, pGraCurDes.getIdGraCur(), pGraCurDes.getOptimistLock());
												}
												
												// A partir de este punto se insertan las nuevas curvas en el rango de fecha
												// que correspondan          												
												if(tsFecFinCopDes != null && iGraCurDes == (vGraCurDes.size() - 1) )
												{
													/*** INSERTAR un nuevo registro en CEN_OPE_CEI_GRA_CUR y acumular el resultado ***/
													ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur curNue = new ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur();
													// A closing curve is added only when a copy end
													// exists and this is the last destination curve in
													// the returned order. It carries that curve's
													// grafamcon, on/off flag and parameter, so the time
													// after the copy end keeps those settings.
													lisCurNue.addCur(curNue);
													ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur.LisTra lisTra = new ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur.LisTra();
													curNue.setLisTra(lisTra);
													
													String valParGraCur=null;
													if(pGraCurDes.isNullValParGraCur() == false)
														if(pGraCurDes.getValParGraCur().length() != 0)
															valParGraCur=pGraCurDes.getValParGraCur();

													// Every insert here passes null for the first two
													// arguments and reads the new id from [0] and the
													// opt-lock from [1] of the returned array.
													long[] resultNue=CenOpeCeiGraCurHelper.insertUpdateGraCur(header,null,null,pGraCurDes.getIdGraFamCon(), pGraCurDes.getFlgGraCurOn(),valParGraCur,tsFecFinCopDes);
													curNue.setIdGraCur(new Long(resultNue[0]));
													curNue.setOptimistLock(new Long(resultNue[1]));
													
													/*** Si hay tramas se copian ***/ 
													if(vGraCurTraDes.size() > 0)
													{
														/*** Copiar las tramas de la curva destino a la nueva curva ***/
														for(int iGraCurTraDes = 0; iGraCurTraDes < vGraCurTraDes.size(); iGraCurTraDes++)
														{
															// Destination tramas are copied as they are, without
															// clipping, and each nullable column stays null when
															// the source is null.
															CenopeCeiGraCurTra pGraCurTraDes = (CenopeCeiGraCurTra) vGraCurTraDes.get(iGraCurTraDes);
															ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur.LisTra.Tra tra = new ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur.LisTra.Tra(); 
															lisTra.addInstance(tra);
															
															Double limInfParX=null;
															Double limSupParX=null;
															Double coeGraCurTraA=null;
															Double coeGraCurTraB=null;
															Double coeGraCurTraC=null;
															
															if (! pGraCurTraDes.isNullLimInfParX())
																limInfParX = new Double( pGraCurTraDes.getLimInfParX());
															if (! pGraCurTraDes.isNullLimSupParX())
																limSupParX = new Double( pGraCurTraDes.getLimSupParX());
															if (! pGraCurTraDes.isNullCoeGraCurTraA())
																coeGraCurTraA= new Double(pGraCurTraDes.getCoeGraCurTraA());
															if (! pGraCurTraDes.isNullCoeGraCurTraB())
																coeGraCurTraB= new Double(pGraCurTraDes.getCoeGraCurTraB());
															if (! pGraCurTraDes.isNullCoeGraCurTraC())
																coeGraCurTraC= new Double(pGraCurTraDes.getCoeGraCurTraC());
															
															// Each trama hangs off the curve just inserted
															// through resultNue[0] and keeps its order value.
															long[] resultTraNue = CenOpeCeiGraCurTraHelper.insertUpdateGraCurTra(header,null,null,resultNue[0],pGraCurTraDes.getOrdCurTra(),limInfParX,limSupParX,coeGraCurTraA,coeGraCurTraB,coeGraCurTraC);
															tra.setIdGraCurTra(new Long(resultTraNue[0]));
															tra.setOptimistLock(new Long(resultTraNue[1]));
														}
													}
												}
											}
											
											/*** INSERTAR un registro activo en CEN_OPE_CEI_GRA_CUR desde la fecha inicio de copia y acumular el resultado ***/
											ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur curNue = new ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur();
											lisCurNue.addCur(curNue);
											ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur.LisTra lisTra = new ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur.LisTra();
											curNue.setLisTra(lisTra);
											
											// The copy always starts switched on at the copy
											// start, belongs to the destination grafamcon, and
											// carries the origin parameter exactly as stored.
											long[] resultFirst = CenOpeCeiGraCurHelper.insertUpdateGraCur(header,null,null,idGraFamConDes,CenCeiShared.getValorFlagActivado(),pGraCurOri.getValParGraCur(),tsFecIniCopDes); // El primer registro a insertar debe estar ON
											
											curNue.setIdGraCur(new Long(resultFirst[0]));
											curNue.setOptimistLock(new Long(resultFirst[1]));
											// Y se insertan las tramas tramas que correspondan
											for(int iGraCurTraOri = 0; iGraCurTraOri < vGraCurTraOri.size(); iGraCurTraOri++)
											{
												// A trama is kept only if it overlaps the
												// destination Gra's X range, and is then clipped to
												// it. For example, origin [0,120] against [10,100]
												// becomes [10,100]; [150,200] is skipped. Touching
												// ranges such as [100,150] fail the strict test and
												// are skipped as well.
												CenopeCeiGraCurTra pGraCurTraOri = (CenopeCeiGraCurTra) vGraCurTraOri.get(iGraCurTraOri);
												boolean bInsert = true;
												Double limInfParX=new Double(pGraCurTraOri.getLimInfParX());
												Double limSupParX=new Double(pGraCurTraOri.getLimSupParX());
												if(limInfParX < pGraDes.getLimSupParX() && limSupParX > pGraDes.getLimInfParX())
												{
													if(limInfParX < pGraDes.getLimInfParX())
														limInfParX = new Double(pGraDes.getLimInfParX());;
													if(limSupParX > pGraDes.getLimSupParX())
														limSupParX = new Double(pGraDes.getLimSupParX());
												}
												else
												{
													bInsert = false;
												}
												
												Double coeGraCurTraA;
												// The coefficients keep SQL nulls as null, unlike
												// the limits above, which are read as plain numbers.
												if ( pGraCurTraOri.isNullCoeGraCurTraA())
												{
													coeGraCurTraA=null;
												}
												else
												{
													coeGraCurTraA=new Double(pGraCurTraOri.getCoeGraCurTraA());
												}
												Double coeGraCurTraB;
												if ( pGraCurTraOri.isNullCoeGraCurTraB())
												{
													coeGraCurTraB=null;
												}
												else
												{
													coeGraCurTraB=new Double(pGraCurTraOri.getCoeGraCurTraB());
												}
												Double coeGraCurTraC;
												if ( pGraCurTraOri.isNullCoeGraCurTraC())
												{
													coeGraCurTraC=null;
												}
												else
												{
													coeGraCurTraC=new Double(pGraCurTraOri.getCoeGraCurTraC());
												}
												
												// Only overlapping tramas are inserted and reported;
												// a curve whose tramas all fall outside the range is
												// still inserted, with an empty trama list.
												if(bInsert)
												{
													ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur.LisTra.Tra tra = new ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur.LisTra.Tra();
													lisTra.addInstance(tra);
													
													long[] resultTra = CenOpeCeiGraCurTraHelper.insertUpdateGraCurTra(header,null,null, resultFirst[0],pGraCurTraOri.getOrdCurTra(),limInfParX,limSupParX,coeGraCurTraA,coeGraCurTraB,coeGraCurTraC);
													tra.setIdGraCurTra(new Long(resultTra[0]));
													tra.setOptimistLock(new Long(resultTra[1]));
												}
											}
										}
										else
										{
											/*** Insertar hasta tres registros en CEN_OPE_CEI_GRA_CUR: desactivado desde el inicio de la configuracion destino (si difiere de la fecha inicio de copia), activado desde la fecha inicio de copia y desactivado desde la fecha fin de copia (si existe) ***/
											long[] resultFirst = new long[2];
											ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur.LisTra lisTraFirst = null ;
											// With no destination curves, a disabled curve from
											// the configuration start is inserted first when that
											// date differs from the copy start. When the dates are
											// equal, that row is skipped and lisTraFirst stays
											// null.
											if(! pConDes.getFecIniValConTs().equals(tsFecIniCopDes))
											{
												resultFirst = CenOpeCeiGraCurHelper.insertUpdateGraCur(header,null,null,idGraFamConDes,CenCeiShared.getValorFlagDesactivado(),pGraCurOri.getValParGraCur(),pConDes.getFecIniValConTs());
												ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur curNueFirst = new ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur();
												lisCurNue.addCur(curNueFirst);
												curNueFirst.setIdGraCur(new Long(resultFirst[0]));
												curNueFirst.setOptimistLock(new Long(resultFirst[1]));
												
												lisTraFirst = new ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur.LisTra();
												curNueFirst.setLisTra(lisTraFirst);
											}
												
											// The active curve from the copy start is always
											// inserted, whatever the other two conditions give.
											long[] resultSecond = CenOpeCeiGraCurHelper.insertUpdateGraCur(header,null,null,idGraFamConDes,CenCeiShared.getValorFlagActivado(),pGraCurOri.getValParGraCur(),tsFecIniCopDes);
											ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur curNueSecond = new ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur();
											lisCurNue.addCur(curNueSecond);
											curNueSecond.setIdGraCur(new Long(resultSecond[0]));
											curNueSecond.setOptimistLock(new Long(resultSecond[1]));
											
											ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur.LisTra lisTraSecond = new ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur.LisTra();
											curNueSecond.setLisTra(lisTraSecond);
											
											// resultFirst and resultThird stay zero-filled
											// placeholders when their curve is not inserted; the
											// trama loop guards each use with the same condition.
											long[] resultThird = new long[2];
											ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur.LisTra lisTraThird = null;
											if(tsFecFinCopDes != null)
											{
												// Disabled from the copy end, so the copied curve is
												// active only between the copy start and the copy
												// end.
												resultThird = CenOpeCeiGraCurHelper.insertUpdateGraCur(header,null,null,idGraFamConDes,CenCeiShared.getValorFlagDesactivado(),pGraCurOri.getValParGraCur(),tsFecFinCopDes);
												ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur curNueThird= new ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur();
												lisCurNue.addCur(curNueThird);
												curNueThird.setIdGraCur(new Long(resultThird[0]));
												curNueThird.setOptimistLock(new Long(resultThird[1]));
												
												lisTraThird = new ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur.LisTra();
												curNueThird.setLisTra(lisTraThird);
											}
											
											// Each kept trama is written once under each inserted
											// curve, so it gets up to three copies with identical
											// clipped limits and coefficients.
											for(int iGraCurTraOri = 0; iGraCurTraOri < vGraCurTraOri.size(); iGraCurTraOri ++)
											{
												CenopeCeiGraCurTra pGraCurTraOri = (CenopeCeiGraCurTra) vGraCurTraOri.get(iGraCurTraOri);
												boolean bInsert = true;
												Double limInfParX=new Double(pGraCurTraOri.getLimInfParX());
												Double limSupParX=new Double(pGraCurTraOri.getLimSupParX());
												if(limInfParX < pGraDes.getLimSupParX() && limSupParX > pGraDes.getLimInfParX())
												{
													if(limInfParX < pGraDes.getLimInfParX())
														limInfParX = new Double(pGraDes.getLimInfParX());;
													if(limSupParX > pGraDes.getLimSupParX())
														limSupParX = new Double(pGraDes.getLimSupParX());
												}
												else
												{
													bInsert = false;
												}

												Double coeGraCurTraA;
												if ( pGraCurTraOri.isNullCoeGraCurTraA())
												{
													coeGraCurTraA=null;
												}
												else
												{
													coeGraCurTraA=new Double(pGraCurTraOri.getCoeGraCurTraA());
												}
												Double coeGraCurTraB;
												if ( pGraCurTraOri.isNullCoeGraCurTraB())
												{
													coeGraCurTraB=null;
												}
												else
												{
													coeGraCurTraB=new Double(pGraCurTraOri.getCoeGraCurTraB());
												}
												Double coeGraCurTraC;
												if ( pGraCurTraOri.isNullCoeGraCurTraC())
												{
													coeGraCurTraC=null;
												}
												else
												{
													coeGraCurTraC=new Double(pGraCurTraOri.getCoeGraCurTraC());
												}
												
												if(bInsert)
												{
													// Same test as when the first curve was created,
													// which ensures lisTraFirst and resultFirst are set
													// here.
													if(! pConDes.getFecIniValConTs().equals(tsFecIniCopDes))
													{
														ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur.LisTra.Tra traFirst = new ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur.LisTra.Tra();
														lisTraFirst.addInstance(traFirst);
														long[] resultTraFirst = CenOpeCeiGraCurTraHelper.insertUpdateGraCurTra(header,null,null,resultFirst[0],pGraCurTraOri.getOrdCurTra(),limInfParX,limSupParX,coeGraCurTraA,coeGraCurTraB,coeGraCurTraC);
														traFirst.setIdGraCurTra(new Long(resultTraFirst[0]));
														traFirst.setOptimistLock(new Long(resultTraFirst[1]));
													}													
													
													ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur.LisTra.Tra traSecond = new ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur.LisTra.Tra();
													lisTraSecond.addInstance(traSecond);
													long[] resultTraSecond = CenOpeCeiGraCurTraHelper.insertUpdateGraCurTra(header,null,null,resultSecond[0],pGraCurTraOri.getOrdCurTra(),limInfParX,limSupParX,coeGraCurTraA,coeGraCurTraB,coeGraCurTraC);
													traSecond.setIdGraCurTra(new Long(resultTraSecond[0]));
													traSecond.setOptimistLock(new Long(resultTraSecond[1]));
													
													// Mirrors the copy-end test above, so lisTraThird
													// and resultThird are set here.
													if (tsFecFinCopDes != null)
													{
														ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur.LisTra.Tra traThird = new ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur.LisTra.Tra();
														lisTraThird.addInstance(traThird);
														long[] resultTraThird = CenOpeCeiGraCurTraHelper.insertUpdateGraCurTra(header,null,null,resultThird[0],pGraCurTraOri.getOrdCurTra(),limInfParX,limSupParX,coeGraCurTraA,coeGraCurTraB,coeGraCurTraC);
														traThird.setIdGraCurTra(new Long(resultTraThird[0]));
														traThird.setOptimistLock(new Long(resultTraThird[1]));
													}
												}
											}
										}	
									}
								}			
								
								//Validate if the values of the elements of the agregation3 are with one digit or two
								CenOpeCeiSerHelper.validateCurValAmountForEle(header, idSecEleDes);
								
								//Actualize de flag of prepare the recalculus if has been change of one family to E
								if(idGraFamDesNew==idGraFamE)
								{
									// consult the old flag
									Vector vFlgGra=CenCeiComunHelper.getFlgGraVigCar(header,new Long(idSecEleDes),idConDes,new Long(idGraFamDesNew));
									// Takes the first row of the flag query, a table keyed by
									// element id, and writes that element's value back through
									// updateFlgVigCar. An empty query result throws and ends the
									// run in the generic catch.
									Hashtable htFlgGra=(Hashtable)vFlgGra.get(0);
									
									//Update the flag
									CenOpeCeiGruConHelper.updateFlgVigCar(header,new Long(idSecEleDes),idConDes,null,(String)htFlgGra.get(new Long(idSecEleDes)));
								}
								
								//Propaga las curvas incluido los recalculos
								//Condicion de recalculos y que hayan sido afectadas las curvas de la familia E
								
								if(boo_ejecutarRecal && idGraFamDesNew==idGraFamE)
								{
									// The values are the destination grafamcon ids and the keys
									// the destination Gra ids; only the first value is used for
									// regeneration.
									ArrayList alIdGraFamConDes=CenCeiComunHelper.getValuesFromHashtable(htIdGraGraFamConDes,true);
									ArrayList alIdGra=CenCeiComunHelper.getKeysFromHashtable(htIdGraGraFamConDes);
									
									// Without a copy end, recalculation runs up to now. The
									// variable is reassigned only after all curve inserts, so it
									// adds no closing curve.
									if(tsFecFinCopDes == null)
									{
										Timestamp tsActual = new Timestamp(new java.util.Date().getTime());
										tsFecFinCopDes=tsActual;
									}
									//Obtiene el primer nivel de agregacion geografica 
									Long idModulo=CenCeiComunHelper.getIdSecElemPadre(header,idSecEleDes,CenBdiShared.getCodTipoElementoNivel2());
									
									if(idModulo!=null)
									{
										// idModulo is replaced by the level-1 parent only when a
										// level-2 parent exists; without one, no regeneration
										// runs.
										idModulo=CenCeiComunHelper.getIdSecElemPadre(header,idSecEleDes,CenBdiShared.getCodTipoElementoNivel1());
										//asigna el codigo del tipo de gurpo preguntando con la fecha de vigencia de la clasificacion
										String codTipGru = CenCeiComunHelper.obtainCodTipoGrupo(header,idSecEleDes);
										Long idGraFamCon = (Long) alIdGraFamConDes.get(0);
										// Regeneration spans the copy start to the (possibly
										// defaulted) end and receives every destination Gra id
										// plus the destination element and new family.
										CenOpeCeiProCalHelper.regenerateParamTemOutFamilyE(header,idGraFamCon.longValue(),null,tsFecIniCopDes,tsFecFinCopDes,idModulo,codTipGru,alIdGra,new Long (idSecEleDes),new Long (idGraFamDesNew));
									}
								}
								
								/*
								 * Save the result with the ids and opt-locks of the deleted and inserted curves
								 */
								hmData.put(strKey,RESULT);
								
								//Always true if we are not under _SYSTEM_BUSY mode, otherwise need to check it
								if (flgSystemBusy.booleanValue())
								{
									// In busy mode isCommitable decides whether this run's changes
									// are kept; otherwise the run is always committed.
									bCommitable = CenOpeCeiServBackAction.isCommitable(header, _NOM_SERV, strKey);
								}

								if (bCommitable)
								{
									conn.commit();
								}
								else
								{
									conn.rollback();
								}
								// State 1 is written after the commit or rollback, so a poll never
								// sees a finished state before the transaction ends.
								hmDataState.put(strKey,new Integer(1));
							}
							catch(GcqsQuerySystemException e)
							{
								e.printStackTrace();
								loginstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
								
								String KEY="ErrorWhileOperatingDatabase";
								String MESSAGE= header.getErrBundle().getString("ErrorWhileOperatingDatabase");

								// Each catch stores state 1 with a bundle message and the fixed
								// code, sets bError so the finally block rolls back, and returns;
								// the error surfaces only when a poll collects it.
								hmDataState.put(strKey,new Integer(1));
								hmErrors.put(strKey,MESSAGE);
								hmErrorCode.put(strKey,new Long(_ERROR_BUSINESS_CODE));

								bError = true;
								return;
							}
							catch(InvalidRequest e)
							{
								e.printStackTrace();
								loginstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
								
								String KEY="InvalidRequestXMLFormat";
								String MESSAGE= header.getErrBundle().getString("InvalidRequestXMLFormat");

								hmDataState.put(strKey,new Integer(1));
								hmErrors.put(strKey,MESSAGE);
								hmErrorCode.put(strKey,new Long(_ERROR_BUSINESS_CODE));

								bError = true;
								return;
							}
							catch(InvalidResult e)
							{
								e.printStackTrace();
								loginstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
								
								String KEY="InvalidXMLFormat";
								String MESSAGE= header.getErrBundle().getString("InvalidXMLFormat");

								hmDataState.put(strKey,new Integer(1));
								hmErrors.put(strKey,MESSAGE);
								hmErrorCode.put(strKey,new Long(_ERROR_BUSINESS_CODE));

								bError = true;
								return;
							}
							catch(MissingMandatoryFieldException e)
							{
								e.printStackTrace();
								loginstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
								
								String KEY="MissingMandatoryFieldInRequestXML";
								String MESSAGE= header.getErrBundle().getString("MissingMandatoryFieldInRequestXML");

								hmDataState.put(strKey,new Integer(1));
								hmErrors.put(strKey,MESSAGE);
								hmErrorCode.put(strKey,new Long(_ERROR_BUSINESS_CODE));								
								
								bError = true;
								return;
							}
							catch(InvalidValueFormatException e)
							{
								e.printStackTrace();
								loginstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
								
								String KEY="InvalidRequestXMLFormat";
								String MESSAGE= header.getErrBundle().getString("InvalidRequestXMLFormat");

								hmDataState.put(strKey,new Integer(1));
								hmErrors.put(strKey,MESSAGE);
								hmErrorCode.put(strKey,new Long(_ERROR_BUSINESS_CODE));
								
								bError = true;
								return;
							}
							catch(SQLException e)
							{
								e.printStackTrace();
								loginstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
								
								String KEY="ErrorWhileOperatingDatabase";
								String MESSAGE= header.getErrBundle().getString("ErrorWhileOperatingDatabase");
								
								hmDataState.put(strKey,new Integer(1));
								hmErrors.put(strKey,MESSAGE);
								hmErrorCode.put(strKey,new Long(_ERROR_BUSINESS_CODE));
								
								bError = true;
								return;
							}
							catch(CenBusinessRuleException e)
							{
								e.printStackTrace();
								loginstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");

								// A CeiExecutionCalc code clears bResetFlag, so the finally block
								// leaves the timer and the executing-calc marker untouched; the
								// exception's own code and message are stored for the poll.
								if (e.getCode().equals("CeiExecutionCalc"))
								{
									bResetFlag = false;
								}
																
								hmDataState.put(strKey,new Integer(1));
								hmErrors.put(strKey,e.getMessage());
								hmErrorCode.put(strKey,new Long(e.getErrorCode()));
								
								bError = true;
								return;
							}
							catch(Exception e)
							{
								e.printStackTrace();
								loginstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
								
							    // Falls back to toString when the exception has no message, so
							    // some text is always stored.
							    String MESSAGE=(e.getMessage() != null) ? e.getMessage() : e.toString();
								
								hmDataState.put(strKey,new Integer(1));
								hmErrors.put(strKey,MESSAGE);
								hmErrorCode.put(strKey,new Long(_ERROR_BUSINESS_CODE));								
								
								bError = true;
								return;
							}
							finally
							{
								try
								{
									// Rollback runs only after a caught error; the success path
									// has already committed or rolled back.
									if (bError && conn != null) // only if an error has been detected
									{
										conn.rollback();
									}

									// only reset if the flag was not set before
									if (bResetFlag &&  flgSystemBusy.booleanValue() && servBackTimer != null && servBackTimer.isAlive())
									{
										// stop timer
										servBackTimer.stopTimer();
										// Stops the timer and sets the marker to "0" only when
										// busy mode started them, no CeiExecutionCalc error
										// occurred, and the timer is still alive.
										CenOpeCeiProCalHelper.setExecutingCalc(header, "0", _NOM_SERV, strKey, vIdSecEleWithCodAgreFis, fecIniPerTs, fecFinPerTs);
									}
								}
								catch (SQLException e)
								{
									e.printStackTrace();
									loginstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
									
									String KEY="ErrorWhileOperatingDatabase";
									String MESSAGE= header.getErrBundle().getString("ErrorWhileOperatingDatabase");
									
									// A failure while rolling back or resetting overwrites any
									// error already stored for this key.
									hmDataState.put(strKey,new Integer(1));
									hmErrors.put(strKey,MESSAGE);
									hmErrorCode.put(strKey,new Long(_ERROR_BUSINESS_CODE));
									
								}
								catch (CenBusinessRuleException e)
								{
									e.printStackTrace();
									loginstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
									
									hmDataState.put(strKey,new Integer(1));
									hmErrors.put(strKey,e.getMessage());
									hmErrorCode.put(strKey,new Long(_ERROR_BUSINESS_CODE));
									
								}
								
								if (!bCommitable)
								{
									// A run that isCommitable rejected leaves nothing behind: all
									// four entries are dropped. The next poll with this key then
									// finds no state, gets a not-ready result, and starts a new
									// run if it sends dataReady false.
									hmDataState.remove(strKey);
									hmData.remove(strKey);
									hmErrors.remove(strKey);
									hmErrorCode.remove(strKey);
								}
								
								if(conn != null)
								{
									// The connection goes back under the same pool name it came
									// from; this is skipped when no connection was obtained.
									dbPool.freeConnection("dbcenope",conn);
								}
							}//finally
						}//run
						
						/**
						 * Nothing to release, because run's finally block already returns the
						 * connection.
						 */
						public void release()
						{
							
						}
						
						/**
						 * Reports the work as non-daemon to the work manager.
						 */
						public boolean isDaemon()
						{
							return false;
						}
					}// BackGroundThread
					// Scheduled on the CEI default work manager; the returned item is kept so this
					// call can wait on it.
					BackGroundThread thread = new BackGroundThread();
					
					IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
					IWorkManager workManager = workManagerFactory.getWorkManager(CenOpeShared.getWorkManagerCEIDefault());			
				
					Collection waitedWorks = new ArrayList(1);
					IWorkItem submittedWorkItems = workManager.schedule(thread);
					waitedWorks.add(submittedWorkItems);				
			
					// When the CenOpeCeiGraCurGruCopy switch is false, the call blocks until the
					// work ends, so the polling code below can collect the result in this same
					// call. When the switch is true, the call returns without waiting, normally
					// with state 0.
					if (!CenCeiShared.getCenOpeCeiGraCurGruCopy())
					{
						workManager.waitForAll(waitedWorks,Long.MAX_VALUE);
					}					
				}
				else
				{
					// No work is started for this key. In busy mode, setExecutingCalc gets a null
					// value and a header built from the ExecuteObject's own request, connection
					// and bundle.
					if(flgSystemBusy == null || flgSystemBusy.booleanValue())
					{
						CenOpeCeiProCalHelper.setExecutingCalc(new CenOpeRqHeaderData(exObject.getRequest(),exObject.getConnection(),exObject.getBundle(),loginstance), null, _NOM_SERV, strKey, vIdSecEleWithCodAgreFis, fecIniPerTs, fecFinPerTs);
					}
				}                              
			}
			
			if(hmDataState.containsKey(strKey))
			{
				// State 0 means the work item is still running; any other stored value means it
				// has finished.
				intState=(Integer) hmDataState.get(strKey);
				if(intState.intValue() == 0)
				{				
					finalResult=new CenOpeCeiGraCurGruCopyResultDOMImpl();
					finalResult.setDataReady(new Boolean(false));
				}
				else
				{
					// The result and state are taken out of the maps before the error check, so a
					// finished key can be collected only once.
					finalResult = (CenOpeCeiGraCurGruCopyResultDOMImpl) hmData.get(strKey);
					//Clean hashtable
					hmDataState.remove(strKey);
					hmData.remove(strKey);
									
					if(hmErrors.containsKey(strKey))
					{
						String sError = (String) hmErrors.get(strKey);
						hmErrors.remove(strKey);
						int errorCode = ((Long) hmErrorCode.get(strKey)).intValue();
						hmErrorCode.remove(strKey);
						// A stored error becomes this poll's exception, with the saved code and
						// the message used as both key and text; the error entries are removed
						// first.
						throw new CenBusinessRuleException(errorCode,sError,sError);
					}
					finalResult.setDataReady(new Boolean(true));
				}
			}
			
			// Key and user go on every returned result, finished or not, so the client can keep
			// polling with the same key.
			finalResult.setKey(strKey);
			finalResult.setUser(REQUEST.getUser());
			exObject.setBusinessObject(finalResult);
			
			// Commits through the ExecuteObject; the copy itself runs on the work item's own
			// connection and transaction.
			exObject.commit();
		}
		catch(GcqsQuerySystemException e)
		{
			// These catches cover only the calling thread; failures inside the work item never
			// reach them, because run stores them in the maps instead.
			e.printStackTrace();
			loginstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			
			String KEY="ErrorWhileOperatingDatabase";
			String MESSAGE= String_helper.format(exObject.getBundleValue("ErrorWhileOperatingDatabase"),new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,"ErrorWhileOperatingDatabase",MESSAGE);
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			loginstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			
			String KEY="ErrorWhileOperatingDatabase";
			String MESSAGE= String_helper.format(exObject.getBundleValue("ErrorWhileOperatingDatabase"),new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,"ErrorWhileOperatingDatabase",MESSAGE);
		}
		catch(InvalidRequest e)
		{
			e.printStackTrace();
			loginstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			
			String KEY="InvalidRequestXMLFormat";
			String MESSAGE= String_helper.format(exObject.getBundleValue("InvalidRequestXMLFormat"),new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,"InvalidRequestXMLFormat",MESSAGE);
		}
		catch(InvalidResult e)
		{
			e.printStackTrace();
			loginstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			
			String KEY="InvalidXMLFormat";
			String MESSAGE= exObject.getBundleValue("InvalidXMLFormat");
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,"InvalidXMLFormat", MESSAGE);
		}
		catch(CenBusinessRuleException e)
		{
			e.printStackTrace();
			loginstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			
			// Business errors, including one rebuilt from a stored work error, pass through with
			// their own code.
			throw e;
		}
		catch(InterruptedException e)
		{
			// An interruption or work-manager failure while scheduling or waiting is reported as
			// ErrorWhileExecutingMethod.
			e.printStackTrace();
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,"ErrorWhileExecutingMethod", e.getMessage());
		}
		catch(WorkException e)
		{
			e.printStackTrace();
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,"ErrorWhileExecutingMethod", e.getMessage());
		}
	}//executeBusinessImpl

	/**
	 * Static, so shared by every instance and thread of this service. strKey maps to a state (0
	 * running, 1 finished), the finished result, and an error message and code. Entries are added
	 * by the work item and removed when a poll collects them or when isCommitable rejects the run.
	 */
	private static Hashtable hmDataState = new Hashtable();
	private static Hashtable hmData = new Hashtable();
	private static Hashtable hmErrors = new Hashtable();
	private static Hashtable hmErrorCode= new Hashtable();
	/**
	 * Service name passed to setExecutingCalc and isCommitable to identify this service's runs.
	 */
	private static String _NOM_SERV="CenOpeCeiGraCurGruCopy";

	/**
	 * This method must return the result object associated to the service
	 * @param exObject The ExecuteObject which contains business information
	 * @return the result object
	 * @exception CenBusinessRuleException When any problem is detected
	 */
	public Result getResult(ExecuteObject exObject)throws CenBusinessRuleException
	{
		// Returns what executeBusiness left on the ExecuteObject; this is null if it failed before
		// setBusinessObject.
		Result result = null;
		result=(Result)exObject.getBusinessObject();
		return result;
	}
}
