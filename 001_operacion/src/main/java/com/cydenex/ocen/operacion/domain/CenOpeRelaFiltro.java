/*
 * Serves a filtered browse request. It opens a pooled database connection under the profile named
 * in the request locale's resource bundle, runs the filtered select through CenOpeRelaFiltroHelper
 * into a CenOpeRelaFiltroData, commits, and converts the collected rows into a result document.
 * execute picks operation 0 only for the matching method name and then calls
 * cenOpeRelaFiltroSelect and convertStructResult in that order. Each row is a RegOutBD whose
 * columns are consumed one getString call at a time, so the order of reads must match the column
 * order of the select. Failures are logged and rethrown as BusinessRuleException with code -100,
 * and the finally block rolls back and frees any connection it obtained.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaFiltroData;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaFiltroHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaFiltroRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaFiltroResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaFiltroRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaFiltroResult;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

/** 
* This class is the caller class which encapsulates the business logic of the filtered browse,
* translating the Request into a query and the query output into the Result.
*/
public class CenOpeRelaFiltro implements Service {

	/**
	 * Base name passed to ResourceBundle.getBundle; execute casts the loaded bundle to
	 * CenOpeResourceBundle so it can call getString with message arguments.
	 */
	private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	
/** The logger instance. */
	private Log logInstance = Log.getInstance();

	private final int STATUS_PREPARADO = 1;

	/**
	 * Joined between the timestamp and the exception text, so each log line reads "[timestamp]:
	 * Error [text]".
	 */
	private final String ERROR = "]: Error [";

	/**
	 * Public constructor.
	 */
	public CenOpeRelaFiltro() {
		
	}

	/**
	 * Execute.
	 * @param request	The Request object with the translated params to Execute.
	 */
	public Result execute(Request request) throws BusinessRuleException, InvalidResult, InvalidRequest {
		
		//Parameters specific to this method
		int iopcion = -1;
		int iret = 0;
		Result rs = null;
		Language language = request.getLanguage();
		Country country = request.getCountry();
		Method method = request.getMethod();
		String methodName = null;
		Pool dbPool = null;
		Connection conn = null;
		ResourceBundle errorBundle = null;
		String sDB = null;
		try{	
			// The locale comes from the request's language and country codes, and the bundle it
			// selects supplies both the user-facing error texts and the database profile name.
			errorBundle=ResourceBundle.getBundle(_szBundleClassName,new Locale(language.getLanguageCode(),country.getCountryCode()));
		    // The profile name is the pool key for both getConnection here and freeConnection in
		    // finally, so the two calls must use the same value.
		    sDB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(sDB, getClass().getName());
			// With autocommit off, the work is committed only explicitly after a successful
			// select. The rollback in finally then discards whatever is still pending on every
			// exit path.
			conn.setAutoCommit(false);
			methodName = method.getMethodName();
			CenOpeRelaFiltroData estructuraTrabajo = null;

			// Only the exact name "CenOpeRelaFiltro" yields option 0. Any other name keeps -1, so
			// the switch reaches its default branch and returns a null result without running a
			// query.
			if (methodName.compareTo("CenOpeRelaFiltro") ==0 ) { //In this case it is assumed this will be the only Method to be used
				iopcion = 0;		
			}
			// Built from the option code before the switch, so it exists even when the option is
			// -1.
			estructuraTrabajo = new CenOpeRelaFiltroData(iopcion);

			//Use of the CenOpeRqHeaderData operation class:
			CenOpeRqHeaderData data = new CenOpeRqHeaderData(request, conn);

			switch (iopcion){
				case 0: 
					// Fills estructuraTrabajo with the selected rows; the status it returns is
					// always 0.
					iret = cenOpeRelaFiltroSelect(conn, request, estructuraTrabajo, data, errorBundle);
					// The commit happens before conversion. An exception thrown during conversion
					// still passes through the catch blocks and the finally rollback.
					conn.commit();
					// The user id lets convertStructResult shift stored dates into that user's
					// time zone when the time-zone option is active.
					rs = convertStructResult(estructuraTrabajo, iopcion, errorBundle, request.getUser().getId());	
					rs.setUser(request.getUser());
					break;
				default:
					return rs;
			}
			// Copying the request's Method onto the result makes the response carry the same
			// method as the request.
			rs.setMethod(method);
			return rs;			
		}catch(MissingMandatoryFieldException e){
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+ERROR+e.toString()+"]");
			// validateMandatoryFields raises this when the request lacks a required field; it is
			// reported with a localized message and code -100.
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"),-100L);
		}catch(InvalidValueFormatException e){
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+ERROR+e.toString()+"]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"),-100L);			
		}catch(IllegalArgumentException e){
			// NumberFormatException extends IllegalArgumentException. Non-numeric or null values
			// parsed with new Long or Long.parseLong in convertStructResult therefore also end
			// here and get the NonValidHoursOrMinutes message.
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+ERROR+e.toString()+"]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("NonValidHoursOrMinutes"),-100L);	
		}catch(BusinessRuleException e){
			// Business exceptions are logged and rethrown unchanged, so their own message and code
			// reach the caller.
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+ERROR+e.toString()+"]");
			throw e;
		} catch (SQLException e) {
			// The exception text becomes the argument that the bundle formats into the
			// ErrorWhileOperatingDatabase message.
			Object[] errores = {e.toString()};			
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+ERROR+e.toString()+"]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores),-100L);
		} catch (Exception e) {
			e.printStackTrace();
			// Anything else, such as a ParseException from the date conversion or a
			// ClassCastException on the request cast, becomes the generic "Error!!!" with code
			// -100.
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+ERROR+e.toString()+"]");
			throw new BusinessRuleException("Error!!!",-100L);
		}finally{
			// Runs only when a connection and profile were obtained. After a successful commit the
			// rollback has nothing left to undo.
			if (conn != null && sDB != null) 		
			{	try {
					conn.rollback();
				} catch (SQLException e) {
					// A failed rollback is only logged, so the connection is still handed back to
					// the pool on the next line.
					Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				}
				// Freed with the same profile and owner class name used in getConnection.
				dbPool.freeConnection(sDB, getClass().getName(), conn);}
			conn = null;	
		} 

		
	}
	/**
	 * Cen ope rela filtro select.
	 * @param conn			Connection with the data base to create the operation class.
	 * @param request		The Request object with the translated params to Execute.
	 * @param estructuraTrabajo	Data class with the data from the XML document and that will later be translated to the Result XML for the front-end.
	 * @param data			Data class used for the CenOpeRqHeaderData class
	 * @param errorBundle	Bundle with the error messages for the User.
	 * @return int		Status code, method correct if 0.
	 * @throws SQLException 	
	 */
	private int cenOpeRelaFiltroSelect(Connection conn,
									   Request request,
									   CenOpeRelaFiltroData estructuraTrabajo,
									   CenOpeRqHeaderData data,
									   ResourceBundle errorBundle)
									   throws BusinessRuleException, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, InvalidResult, SQLException {

		// Assumes the request was parsed into this service's DOM implementation. Any other Request
		// type throws ClassCastException, which execute reports as the generic error.
		CenOpeRelaFiltroRequestDOMImpl rqa = (CenOpeRelaFiltroRequestDOMImpl) request;	
		// Validation comes before any field is read, so a missing field raises
		// MissingMandatoryFieldException before the query runs.
		rqa.validateMandatoryFields();
				
		// The virtual tree id stays 0 when the request's data node does not carry one.
		long lArbolVirt = 0;
		ICenOpeRelaFiltroRequest.NodoDatos nodDatos = rqa.getNodoDatos();
		// getIdArbolVirtual returns a boxed value, and unboxing null into the long would throw
		// NullPointerException; hence the check.
		if (nodDatos.getIdArbolVirtual()!=null) {
			lArbolVirt = nodDatos.getIdArbolVirtual();
		}
		// The request's filter values are copied into the working structure before the helper runs
		// the select against it.
		estructuraTrabajo.chargeData(rqa); 
		boolean booRet = false;		
		// The query results land in estructuraTrabajo, the only structure convertStructResult
		// later reads through getSalida and getSalidaEvact. The last three arguments are always
		// empty strings here.
		CenOpeRelaFiltroHelper.selectListOfRegisters(data, estructuraTrabajo, lArbolVirt, "", "", "");
		
		// Always reports success; failures surface only as exceptions.
		return 0;
	}

	

	/**
	 * Convert struct to a Result object, which will then be translated to the XML Result document.
	 * @param estructura	Structure with all the necessary info from the operation for the Result.
	 * @param iopcion	Current operation code.
	 * @param errorBundle	Bundle with the Error messages, if necessary.
	 * @param idUsuario	The user's id.
	 * @return Result	Result object with the necessary data for the returning XML document of the Method.
	 * @throws InvalidResult 	
	 */
	public Result convertStructResult(CenOpeRelaFiltroData estructura, int iopcion, ResourceBundle errorBundle, long idUsuario) throws InvalidResult, Exception {
		int iTam = 0;		
		ArrayList lista = null;
		RegOutBD reg = null;
		String ls_aux = null;
		// Every date column must arrive as "yyyy-MM-dd HH:mm:ss". The same pattern parses the
		// stored value and formats the converted one, and any other shape throws ParseException.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String sFecHorApunte = null;
		String sFecHorIni = null;
		String sFecHorFin = null;
		Date fecHorApunte = null;
		Date fecHorIni = null;
		Date fecHorFin = null;
		Date fecHorAct = null;
		Date fecFinPrevista = null;
		Date fechaValidacion = null;		

		// Only option 0 builds a result; any other option returns null.
		switch (iopcion){
			case 0:
				CenOpeRelaFiltroResultDOMImpl rsd = new CenOpeRelaFiltroResultDOMImpl();
				ICenOpeRelaFiltroResult.ListaSal listasal = new ICenOpeRelaFiltroResult.ListaSal();
				lista = estructura.getSalida();
				ICenOpeRelaFiltroResult.ListaSal.Datos nodo = null;
				// An empty row list yields an empty ListaSal, which is still attached to the
				// result.
				iTam = lista.size();
				for(int k = 0; k < iTam; k++){
					nodo = new ICenOpeRelaFiltroResult.ListaSal.Datos();
					// Each getString call below returns the row's next column. Both branches of
					// every time-zone check must consume the same number of columns, or every
					// later field would shift.
					reg = (RegOutBD)lista.get(k);
					nodo.setIdRelaApuntes(reg.getString());
					
					//SETEAR FECHAS CLIENTE
					if(CenOpeComunHelper.getActivateHusosHorarios()){
						sFecHorApunte = reg.getString();
						sFecHorIni = reg.getString();
						sFecHorFin = reg.getString();
						if(sFecHorApunte != null){
							fecHorApunte = dateFormat.parse(sFecHorApunte);
							fecHorApunte = CenBdiTimeZoneHelper.getInstance().convertToClientDate(fecHorApunte, idUsuario);
							sFecHorApunte = dateFormat.format(fecHorApunte);							
						}
						if(sFecHorIni != null){
							fecHorIni = dateFormat.parse(sFecHorIni);
							fecHorIni = CenBdiTimeZoneHelper.getInstance().convertToClientDate(fecHorIni, idUsuario);
							sFecHorIni = dateFormat.format(fecHorIni);								
						}
						if(sFecHorFin != null){
							fecHorFin = dateFormat.parse(sFecHorFin);
							fecHorFin = CenBdiTimeZoneHelper.getInstance().convertToClientDate(fecHorFin, idUsuario);
							sFecHorFin = dateFormat.format(fecHorFin);
						}
						nodo.setFecHorApunte(sFecHorApunte); //Fecha y hora del apunte						
						nodo.setFecHorIni(sFecHorIni); //Fecha y horade ini de aparicion
						nodo.setFecHorFin(sFecHorFin); //Fecha y hora fin de aparicion (si es inc)						
					}else{
						nodo.setFecHorApunte(reg.getString()); //Fecha y hora del apunte
						nodo.setFecHorIni(reg.getString()); //Fecha y horade ini de aparicion
						nodo.setFecHorFin(reg.getString()); //Fecha y hora fin de aparicion (si es inc)						
					}
					// From here the columns map to fields strictly in select order.
					nodo.setCodEquipoAfectado(reg.getString()); //Cod equi afect
					nodo.setDesEquipoAfectado(reg.getString()); //Des equi afect
					nodo.setDesPadreAfectado(reg.getString()); // Des eq padre
					nodo.setCodFuncEqAfectado(reg.getString()); //Cod func eqafect
					nodo.setCodInstalacion(reg.getString()); // Cod installac
					nodo.setDesInstalacion(reg.getString()); //Des installac
					nodo.setCodTipoApunte(reg.getString()); // Cod tipo apunte
					nodo.setCodUsuario(reg.getString()); // Cod usu
					nodo.setDescripcion(reg.getString()); //Descripcion (y obs)
					// Kept in a local because the description and tooltip logic at the end of the
					// row reuses it.
					String sDesApunte = reg.getString(); 
					nodo.setDesApunte(sDesApunte); // Des apunte
					nodo.setIdRelaEstados(reg.getString()); //id rela est
					nodo.setIdRelaEvAct(reg.getString()); //id rela ev act
					nodo.setIndIncidencia(reg.getString());  // S tipo apunte indinc
					nodo.setIndRelevante(reg.getString()); // S tipo apunte indrel
					nodo.setIndCorregido(reg.getString()); // indcorregido
					nodo.setIndSms(reg.getString()); // Indicador envio sms grpalarmas
					nodo.setGrupoSms(reg.getString()); // Grupo de sms
					nodo.setActivo(reg.getString());   // activo
					// new Long throws NumberFormatException on null or non-numeric text, so this
					// column, like the other unguarded numeric ones, must always hold a number.
					nodo.setIndBloqueo(new Long(reg.getString())); // bloqueo
					nodo.setIdApunteAux(reg.getString());
					nodo.setOptimistLock(reg.getString()); // Optimist.
					nodo.setDesTipoApunte(reg.getString());	//descrip. del tipo de apte
					nodo.setCodTipoGeneracion(reg.getString());
					
					// The comment count becomes a flag: "3" gives "1", and "0" or a negative count
					// gives "0". A null count throws NumberFormatException.
					if (Long.parseLong(reg.getString()) > 0){
						nodo.setIndComentarios("1");
					}else{
						nodo.setIndComentarios("0");
					}
					
					nodo.setIndAnomalia(reg.getString());	//anomalia
					nodo.setIndInin(reg.getString());
					nodo.setIndInge(reg.getString());
					nodo.setIndLeido(new Long(reg.getString()));
					nodo.setIdEvActRef(reg.getString());	  
					nodo.setIdIndinst(reg.getString());
					nodo.setColor(reg.getString());
					nodo.setTipologia(reg.getString());
//					Activacion DG
					nodo.setIdRelaDg( new Long(reg.getString()) );
					
//					Activacion de boton para envio de Correos
					nodo.setIdRelaEm( new Long(reg.getString()) );
//					Extension con flag de tipo Email
					String lsEmail = reg.getString();
					nodo.setIndEmail(lsEmail);
					
//					Extension con flag de tipo retencion
					nodo.setIndReten(new Long(reg.getString()));
					
					nodo.setUnidadOfertaEqAfect(reg.getString());
					nodo.setUnidadOfertaInstalac(reg.getString());
					
//				Codigo de OdC
					                                               
				ls_aux = reg.getString();                                      	
				// For the OdC code, the OdC description and fact, a null column is sent as an
				// empty string rather than null.
				if ( ls_aux == null ) nodo.setCodOdc( "" );		            
				else nodo.setCodOdc( ls_aux );							
 				
//				Descripcion de OdC
				
				ls_aux = reg.getString();                                      				
				if ( ls_aux == null ) nodo.setDesOdc( "" );		            
				else nodo.setDesOdc( ls_aux );							
				
//				Fact
				
				ls_aux = reg.getString();                                      				
				if ( ls_aux == null ) nodo.setFact("" );
				else nodo.setFact( ls_aux );							
				//SETEAR FECHAS CLIENTE				

				if(CenOpeComunHelper.getActivateHusosHorarios()){
					String sFecHorAct = reg.getString();
					String sFecFinPrevista = reg.getString();
					if(sFecHorAct != null){
						fecHorAct = dateFormat.parse(sFecHorAct);
						fecHorAct = CenBdiTimeZoneHelper.getInstance().convertToClientDate(fecHorAct, idUsuario);
						sFecHorAct = dateFormat.format(fecHorAct);
					}
					if(sFecFinPrevista != null){
						fecFinPrevista = dateFormat.parse(sFecFinPrevista);
						fecFinPrevista = CenBdiTimeZoneHelper.getInstance().convertToClientDate(fecFinPrevista, idUsuario);
						sFecFinPrevista = dateFormat.format(fecFinPrevista);
					}
					nodo.setFecHorAct(sFecHorAct);
					nodo.setFecFinPrevista(sFecFinPrevista);
				}else{
					nodo.setFecHorAct(reg.getString());
					nodo.setFecFinPrevista(reg.getString());
				}
				
				
				// These three flags are parsed without a null check, so their columns must be
				// numeric.
				nodo.setDoc (new Long(reg.getString()));
				nodo.setConfig (new Long(reg.getString()));
				nodo.setEvid (new Long(reg.getString()));

				//Se obtiene la fecha y usuario de validacion
				if(CenOpeComunHelper.getActivateHusosHorarios()){
					String sFechaValidacion = reg.getString();
					if(sFechaValidacion != null){
						fechaValidacion = dateFormat.parse(sFechaValidacion);
						fechaValidacion = CenBdiTimeZoneHelper.getInstance().convertToClientDate(fechaValidacion, idUsuario);
						sFechaValidacion = dateFormat.format(fechaValidacion);
					}else{
						sFechaValidacion = "";
					}
					nodo.setFechaValidacion(sFechaValidacion);
				}else{
					ls_aux = reg.getString();    //Fecha validacion                                  	
					if ( ls_aux == null ) nodo.setFechaValidacion("" );		            
					else nodo.setFechaValidacion( ls_aux );
				}	
				
				ls_aux = reg.getString(); //id usuario validacion                                  	
				// Identifier columns are parsed to Long only when present; a null column sets a
				// null field instead of failing.
				if ( ls_aux == null ) nodo.setIdUserValidacion (null);		            
				else nodo.setIdUserValidacion (new Long(ls_aux));	
				
				ls_aux = reg.getString(); //usuario validacion                                  	
				if ( ls_aux == null ) nodo.setUsuarioValidacion("" );		            
				else nodo.setUsuarioValidacion( ls_aux );	
				
				ls_aux = reg.getString(); // id OT                                  	
				if ( ls_aux == null ) nodo.setIdOt (null);		            
				else nodo.setIdOt (new Long(ls_aux));					
				
				ls_aux = reg.getString(); // num OT                                  	
				if ( ls_aux == null ) nodo.setNumOt (null);		            
				else nodo.setNumOt (new Long(ls_aux));		
				
				ls_aux = reg.getString(); //estado OT                                  	
				if ( ls_aux == null ) nodo.setEstadoOt("" );		            
				else nodo.setEstadoOt( ls_aux );


				// The creating user's id follows the same rule: null stays null, and any other
				// value is parsed as a Long.
				String strCreateUser = reg.getString();
				if (strCreateUser == null){
					nodo.setCreateUser (null);
				}else{
					nodo.setCreateUser (new Long(strCreateUser));					
				}
				String strCodOrigen = reg.getString(); //codigo de tipo de origen
				if (strCodOrigen == null){
					nodo.setCodRelaTipoOrigen (null);
				}else{
					nodo.setCodRelaTipoOrigen (strCodOrigen);					
				}
				
				// UG
		                                                                    	                                    	
		          	String strUg = reg.getString();
		          	// Both branches pass the same value through, so the field simply mirrors the
		          	// column, null included.
		          	if (strUg == null){
		        	  nodo.setUg (null);
		          	}else{
		        	  nodo.setUg (strUg);					
		          	}
		          	
		          	String strEquipoCorto = reg.getString();
		          	if (strEquipoCorto == null){
		        	  nodo.setEquipoCorto (null);
		          	}else{
		        	  nodo.setEquipoCorto (strEquipoCorto);					
		          	}
		          	
		          	String strPadreAfecCorto = reg.getString();
		          	if (strPadreAfecCorto == null){
		        	  nodo.setPadreAfecCorto (null);
		          	}else{
		        	  nodo.setPadreAfecCorto (strPadreAfecCorto);					
		          	}
				
		          // Envios

				String strEnvios;
				// The five send flags are read in sequence into one variable, and each is parsed
				// with Long.parseLong and boxed only when present.
				strEnvios = reg.getString();
				if (strEnvios == null){
					nodo.setFlgEnvioSms (null);
				}else{
					nodo.setFlgEnvioSms (Long.parseLong(strEnvios));					
				}
				strEnvios = reg.getString();
				if (strEnvios == null){
					nodo.setFlgEnvioCorreo (null);
				}else{
					nodo.setFlgEnvioCorreo (Long.parseLong(strEnvios));					
				}
				strEnvios = reg.getString();
				if (strEnvios == null){
					nodo.setFlgEnableEnvio1 (null);
				}else{
					nodo.setFlgEnableEnvio1 (Long.parseLong(strEnvios));					
				}
				strEnvios = reg.getString();
				if (strEnvios == null){
					nodo.setFlgEnableEnvio2 (null);
				}else{
					nodo.setFlgEnableEnvio2 (Long.parseLong(strEnvios));					
				}
				strEnvios = reg.getString();
				if (strEnvios == null){
					nodo.setFlagEnviado (null);
				}else{
					nodo.setFlagEnviado (Long.parseLong(strEnvios));					
				}
				
				// The entry-state id is parsed only when present, while its description and the
				// event-activity type code that follow are passed as text.
				String strIdApunteEstado = reg.getString();
				if (strIdApunteEstado == null){
					nodo.setIdApunteEstado (null);
				}else{
					nodo.setIdApunteEstado (Long.parseLong(strIdApunteEstado));					
				}
				
				String strDesApunteEstado = reg.getString();
				if (strDesApunteEstado == null){
					nodo.setDesApunteEstado (null);
				}else{
					nodo.setDesApunteEstado (strDesApunteEstado);					
				}
				
				String strCodTipoEvAct = reg.getString();
				if (strCodTipoEvAct == null){
					nodo.setCodTipoEvAct (null);
				}else{
					nodo.setCodTipoEvAct (strCodTipoEvAct);					
				}
				
//		      Mostrar línea de comentario
                String strDescripcionTooltip = null;
                String strDescripcion = null;
                int iSaltoLinea = -1;
                int iDescripcion = -1;
				// The description column is read only when this option is on. It is the last
				// column of the row, so leaving it unread shifts no earlier field.
				if (CenOpeShared.getOpeRelaActDescripcionComentario()){                                  
                    strDescripcion = reg.getString();
                    String strDescripcionReturn = strDescripcion;
                    if (strDescripcion != null){
                          // The short description keeps only the first line, so "Pump
                          // stopped\nchecked" becomes "Pump stopped".
                          iSaltoLinea = strDescripcion.indexOf ("\n");
                    }				
					if (iSaltoLinea != -1 ) strDescripcionReturn = strDescripcion.substring (0,iSaltoLinea);
					if (strDescripcionReturn == null){
						  nodo.setDesDescrip (null);
					}else{
						  nodo.setDesDescrip (strDescripcionReturn);					
					}
                    // The tooltip starts where the description appears inside the entry text. With
                    // entry "ALARM: Pump stopped" and description "Pump stopped" the index is 7
                    // and the tooltip is "Pump stopped"; at index 0 or when not found, the whole
                    // entry text is used.
                    if (sDesApunte!=null && strDescripcion != null){
                          iDescripcion = sDesApunte.indexOf(strDescripcion);
                    }
                    if (iDescripcion != -1 && iDescripcion > 0){
                          strDescripcionTooltip = sDesApunte.substring(iDescripcion);
                    }else{
                          strDescripcionTooltip = sDesApunte;
                    }
                    if (strDescripcionTooltip == null){
                          nodo.setDesDescripTooltip (null);
                    }else{
                          nodo.setDesDescripTooltip (strDescripcionTooltip);
                    }
                    // Without a description column value, the short description falls back to the
                    // first line of the tooltip, which in that case is the full entry text.
                    if (strDescripcion == null){
                          if (strDescripcionTooltip != null){
                      iSaltoLinea = -1;
                                iSaltoLinea = strDescripcionTooltip.indexOf ("\n");
                          }
                          if (iSaltoLinea != -1 ) strDescripcionReturn = strDescripcionTooltip.substring (0,iSaltoLinea);
                          else strDescripcionReturn = strDescripcionTooltip;
                          if (strDescripcionReturn == null){
                                nodo.setDesDescrip (null);
                          }else{
                                nodo.setDesDescrip (strDescripcionReturn);
                          }
                    }
              }else{
            	  // With the option off, both the short text and the tooltip are the full entry
            	  // text.
            	  nodo.setDesDescrip (sDesApunte);
              	  nodo.setDesDescripTooltip (sDesApunte);
              }
				listasal.addDatos(nodo);
               
	      	}
			// The row list is attached after the loop, once every node has been added.
			rsd.setListaSal(listasal);
			
			// The event-activity list is always attached, even when it stays empty.
			ICenOpeRelaFiltroResult.ListaEvact listaev = new ICenOpeRelaFiltroResult.ListaEvact();			
			// It is filled only when the structure is flagged as a first load and the helper
			// produced a list for it.
			if (estructura.getIndPrimero()){
				lista = estructura.getSalidaEvact();
				if(lista != null){
					iTam = lista.size();					
					ICenOpeRelaFiltroResult.ListaEvact.Evact nodoe = null;
					for(int k = 0; k < iTam; k++){
						nodoe = new ICenOpeRelaFiltroResult.ListaEvact.Evact();
						reg = (RegOutBD)lista.get(k);	
						nodoe.setCodInstalacion(reg.getString()); 
						nodoe.setDesInstalacion(reg.getString());
						nodoe.setCodTipoApunte(reg.getString());
						nodoe.setDesTipoApunte(reg.getString());
						nodoe.setIdRelaEvAct(reg.getString());
						// The default flag column is read only when event-type-per-book activation
						// is on. Long.valueOf throws NumberFormatException if that column is null.
						if (CenOpeShared.getOpeActivarTiposEvApuntePorLibro()) nodoe.setDefecto (Long.valueOf(reg.getString()));
						listaev.addEvact(nodoe);
					}
				}
			}
			rsd.setListaEvact(listaev);			
			
			// The DOM result object is returned directly as the Result that execute finishes by
			// setting the user and method on.
			return rsd;
		default:
			return null;
		}
		
	}

}
