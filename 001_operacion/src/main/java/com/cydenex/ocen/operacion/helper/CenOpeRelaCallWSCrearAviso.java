/*
 * Sends a maintenance notice to a remote SOAP service through an Axis2 stub, and mails an alert
 * when the notice cannot be created. The public entry point reads connection settings from
 * CenOpeShared and fills the request header and notice body from the incoming data. It then calls
 * the service in a loop that repeats only on faults whose message contains the configured timeout
 * text. Depending on the outcome it logs success, sends one mail per error row returned, or sends
 * a single timeout-style mail. Before each mail, the element to notify is looked up through a
 * query-system call, and the mail goes to CenBdiListMailHelper with a process code chosen by the
 * event type.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.comun.helper.CenBdiListMailHelper;
import com.cydenex.ocen.bdi.comun.helper.CenRqHeaderHelper;
import com.cydenex.ocen.operacion.domain.CenOpeRelaCallWSCrearAvisoData;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.ws.relatorio.CrearAviso.Char1;
import com.cydenex.ocen.operacion.ws.relatorio.CrearAviso.Char12;
import com.cydenex.ocen.operacion.ws.relatorio.CrearAviso.Char15;
import com.cydenex.ocen.operacion.ws.relatorio.CrearAviso.Char16;
import com.cydenex.ocen.operacion.ws.relatorio.CrearAviso.Char18;
import com.cydenex.ocen.operacion.ws.relatorio.CrearAviso.Char2;
import com.cydenex.ocen.operacion.ws.relatorio.CrearAviso.Char3;
import com.cydenex.ocen.operacion.ws.relatorio.CrearAviso.Char30;
import com.cydenex.ocen.operacion.ws.relatorio.CrearAviso.Char4;
import com.cydenex.ocen.operacion.ws.relatorio.CrearAviso.Char40;
import com.cydenex.ocen.operacion.ws.relatorio.CrearAviso.Char6;
import com.cydenex.ocen.operacion.ws.relatorio.CrearAviso.Char8;
import com.cydenex.ocen.operacion.ws.relatorio.CrearAviso.Longchar256;
import com.cydenex.ocen.operacion.ws.relatorio.CrearAviso.ZPM_WS_CREAR_AVISOStub;
import com.cydenex.ocen.operacion.ws.relatorio.CrearAviso.ZpmCabeceraPeticion;
import com.cydenex.ocen.operacion.ws.relatorio.CrearAviso.ZpmCabeceraResponse;
import com.cydenex.ocen.operacion.ws.relatorio.CrearAviso.ZpmCrearAvisoBi;
import com.cydenex.ocen.operacion.ws.relatorio.CrearAviso.ZpmCrearAvisoBiResponse;
import com.cydenex.ocen.operacion.ws.relatorio.CrearAviso.ZpmDatosAviso;
import com.cydenex.ocen.operacion.ws.relatorio.CrearAviso.ZpmResultadoAviso;
import com.cydenex.ocen.operacion.ws.relatorio.CrearAviso.ZpmResultadoAvisoTab;
import com.cydenex.ocen.util.CenAxis2HttpClientHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ResourceBundle;
import java.util.Vector;

import org.apache.axis2.AxisFault;

/**
 * Holds only static methods and constants, so there is no instance state; sendDataWS is
 * synchronized on the class, so concurrent requests reach the service one at a time.
 */
public class CenOpeRelaCallWSCrearAviso {
    
	/**
	 * Error code attached to every BusinessRuleException and CenBusinessRuleException this class
	 * throws.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	
	/**
	 * Prefix put before each line of the mail body so each field starts on a new, tab-indented
	 * line; it is also appended once after the last field.
	 */
	private static final String LINE_TAB_NEW = "\n\t";
	
	/**
	 * Resource-bundle key of the mail subject pattern; its single parameter is filled with
	 * MAIL_SUBJECT_IN or MAIL_SUBJECT_TM depending on the event type.
	 */
	private static final String MAIL_SUBJECT = "RelaWSCrearAvisoAsunto";
	private static final String MAIL_SUBJECT_IN = "Aviso Incidencia";
	private static final String MAIL_SUBJECT_TM = "Trabajo de Mantenimiento";
	/**
	 * Process codes passed to sendMailProcess: IN events use the first and TM events the second.
	 */
	private static final String MAIL_RELA_CREAR_AVISO_IN = "RELA_CREAR_AVISO_IN";
	private static final String MAIL_RELA_CREAR_AVISO_TM = "RELA_CREAR_AVISO_TM";
	
	// Tipos de Eventos recibidos de Cen on Line.
	private static final String CODE_IN = "IN";
	private static final String CODE_TM = "TM";
	
	/**
	 * Bundle key of the text used when the element lookup query fails.
	 */
	private static final String ERROR_CALLING_QS = "ErrorCallingQuerySystem";
	
	/**
	 * M&eacute;todo que realiza llamada al WS de Creaci&oacute;n de Aviso en SAP
	 * con los datos recibidos
	 * @param header, Cabecera de la petici&oacute;n
	 * @param bundle, bundle de errores
	 * @param crearAvisoData Clase con los datos recibidos de CenOnline en el WS
	 * @throws BusinessRuleException
	 */
	public synchronized static void sendDataWS(CenOpeRqHeaderData header, ResourceBundle bundle, CenOpeRelaCallWSCrearAvisoData crearAvisoData) throws BusinessRuleException {
        // Request objects are created up front so that the timeout and unknown-host branches can
        // still read the request header's message id after the call loop; the response starts as
        // an empty instance and is replaced only by a call that returns.
        ZpmCrearAvisoBi zpmCrearAvisoBi = new ZpmCrearAvisoBi();
        ZpmCabeceraPeticion zpmCabeceraPeticion = new ZpmCabeceraPeticion();
        ZpmDatosAviso zpmDatosAviso = new ZpmDatosAviso();
        ZpmCrearAvisoBiResponse response = new ZpmCrearAvisoBiResponse();
        String sUrl = "", sUser = "", sPass = "";
        String sErrorTimeout = "";
        Long lIdSecElem = null;
        // bTimeOut starts true so the loop runs when numIntentos is positive, and after the loop
        // it means the last attempt timed out or no attempt was made; booSend stays true unless a
        // non-timeout fault or an unknown host occurred; bUnknownHostException selects the extra
        // mail path when booSend is false.
        boolean bTimeOut = true;
        boolean booSend = true;
        boolean bUnknownHostException = false;
        try {
        	
	        sUrl = CenOpeShared.getRelaWSCrearAvisoURL();
	        Log.getInstance().trace("** URL de llamada: " + sUrl);
	
	        // An empty configured URL turns the interface off: nothing is sent, no mail is
	        // produced and the method returns normally.
	        if(sUrl.equals("")){
	        	Log.getInstance().trace("** INTERFAZ WSDL creacion de avisos en SAP DESACTIVADA, no se ha parametrizado la url del WSDL");
	        } else {
	        	
	        	// PARAMETROS PARA LA LLAMADA AL WS
		        sErrorTimeout = CenOpeShared.getOpeRelaWsCrearAvisoErorTimeout();
		        sUser = CenOpeShared.getOpeRelaWsCrearAvisoUsuarioConn();
		        Log.getInstance().trace("** USUARIO de conexión al WSDL Avisos de Mantenimiento: " + sUser);
		        sPass = CenOpeShared.getOpeRelaWsCrearAvisoPasswordConn();
		        Log.getInstance().trace("** PASSWORD de conexión al WSDL Avisos de Mantenimiento: ********");
		        
		        // CREAMOS EL STUB
		        ZPM_WS_CREAR_AVISOStub crearAvisosStub = new ZPM_WS_CREAR_AVISOStub(sUrl);
		        
		        // numIntentos caps the number of calls and numSegTimeOut is the wait in seconds
		        // after each timed-out call; with 3 and 5, a service that keeps timing out is
		        // called three times with 5-second waits. If numIntentos is 0 the loop never runs,
		        // bTimeOut stays true, and the timeout mail is sent without any call.
		        long numIntentos = CenOpeShared.getRelaWSCrearAvisosNumIntentosTimeOut();
		        long numSegTimeOut = CenOpeShared.getRelaWSCrearAvisoNumSegTimeOut();
	            
		        // AUTENTICACION BASIC
		        CenAxis2HttpClientHelper.configureBasicAuthentication(crearAvisosStub, sUser, sPass);
		        
		        // OBTENER FECHA Y HORA DEL SISTEMA PARA FECHA PETICIÓN
	        	Date dFecHor = CenOpeComunHelper.getSystemDate(header);
	            
	        	// GENERAMOS LA CABECERA DE LA PETICIÓN
	            getCabeceraPeticion(crearAvisoData, zpmCabeceraPeticion, dFecHor);
	            
	            // GENERAMOS LOS DATOS RECIBIDOS DEL AVISO
	            getDatosAviso(crearAvisoData, zpmDatosAviso);
	            
	            // ARGUMENTOS PARA LA LLAMADA AL WS
	            zpmCrearAvisoBi.setICabeceraenvio(zpmCabeceraPeticion);
	            // Header and body are attached once, so every retry sends the same request with
	            // the same timestamp and message id.
	            zpmCrearAvisoBi.setIDatosrecibidos(zpmDatosAviso);
	     
	            
	            Log.getInstance().trace("Realizamos la llamada a través de la clase ZPM_WS_CREAR_AVISOStub...");
	            
	            // The loop ends after the first attempt that does not time out, since only a
	            // timeout fault sets bTimeOut back to true.
	            for (int i = 0; i < numIntentos && bTimeOut; i++){
	            	 
	            	try {
	            		Log.getInstance().trace(" ** ANTES DE LLAMAR ZPM_WS_CREAR_AVISOStub ** ");
	            		response = crearAvisosStub.zpmCrearAvisoBi(zpmCrearAvisoBi);
	            		Log.getInstance().trace(" ** DESPUÉS DE LLAMAR ZPM_WS_CREAR_AVISOStub ** ");
	            		// Reached only when the call returns, so bTimeOut false with booSend true
	            		// afterwards means a response is available.
	            		bTimeOut = false;
	            	} catch (AxisFault e) {
	            		// Any fault first counts as final; the checks below reopen the loop only
	            		// when the message holds the timeout text.
	            		bTimeOut = false;
	            		if(e.getCause()!=null){
	            			Log.getInstance().trace("CAUSA DEL ERROR: " + e.getCause().toString());
	            			// The unknown-host check reads the cause's text, not its type, so any
	            			// cause whose toString contains that class name matches. It stops
	            			// normal response handling, but the timeout check below still runs on
	            			// the fault message.
	            			if(e.getCause().toString().indexOf("UnknownHostException") != -1){
	            				booSend = false;
	            				bTimeOut = false;
	            				bUnknownHostException = true;
	            				Log.getInstance().trace("Error de tipo -- UnknownHostException --, no hacemos nada, no se envía y el alta del evento sigue adelante.");
	            			}
	            		}
	            		Log.getInstance().trace("MENSAJE ERROR AXIS: " + e.getMessage());
	    	            // A fault counts as a timeout only if its message contains the configured
	    	            // sErrorTimeout text; then bTimeOut goes back to true, the thread waits
	    	            // numSegTimeOut seconds and the next iteration resends the same request.
	    	            int index = e.getMessage().indexOf(sErrorTimeout);
	    	            if(index != -1){
	    	            	bTimeOut = true;
	    	            	Log.getInstance().trace("Es timeout: " + Exception_helper.getStackTrace(e) + ". INTENTO = " + i);
	    	            	//Esperamos X segundos para volver a intentar la llamada 
	    	            	try {
	    	            		Thread.sleep(numSegTimeOut * 1000);
	    	            	} catch (InterruptedException e1) {
	    						e1.printStackTrace();
	    					} 
	    	            	
	    	            } else {
	    	            	// Any other fault ends the loop with booSend false, so no response
	    	            	// handling and no mail follow unless the cause was an unknown host.
	    	            	booSend = false;
	    	            	bTimeOut = false;
	    	            	e.getMessage();
	    	            }
	        		} finally {
	        			// The request XML is logged only for the attempt that ends the loop, not
	        			// for timed-out attempts that will be retried.
	        			if (!bTimeOut){
	        				Log.getInstance().detail("XML_In WSDL: " + CenAxis2HttpClientHelper.printRequest(crearAvisosStub));
	        			}
	        		}
	            }
	            
	            // booSend true with bTimeOut false means a response came back; booSend true with
	            // bTimeOut still true means the attempts ran out on timeouts, or none were made.
	            if(booSend){
	            	// The lookup and the mail helper need a CenRqHeaderData built from the
	            	// caller's connection, user, profile, language and country, with the BDI error
	            	// bundle, so both run on the caller's connection.
	            	CenRqHeaderData headerBdi = new CenRqHeaderData(header.getConn(), header.getUser(), header.getProfile(), header.getLanguage(), header.getCountry());
        			headerBdi.setErrBundle(CenRqHeaderHelper.getBundleBDI());
        			// Single element type passed to the lookup, read from configuration.
        			String[] strTiposElem = {CenOpeShared.getOpeRelaWsCrearAvisoCodeTipoElem()};
	            	if(!bTimeOut){
	
	            		
	            		// GESTION DE RESPUESTA RECIBIDA DEL WS
	            		ZpmResultadoAvisoTab zpmResult = response.getEResultadoTab();
	            		ZpmResultadoAviso[] items = zpmResult.getItem();
	            		ZpmCabeceraResponse zpmCabeceraResp = response.getECabeceraresponse();
	            		
	            		// Respuesta correcta
	            		if(zpmCabeceraResp.getEjecucionOk().toString().equals("1")){
	            			Log.getInstance().trace(" Comunicacion aviso de Incidencia con SAP " + zpmCabeceraResp.getFechaRespuesta().getChar16() + " OK. Codigo de aviso: " + items[0].getNotifNo());
	            		} else {
	            			
	            			// Se ha producido un error
	            			Log.getInstance().trace("Se ha producido un error, Enviamos mail...");
	            			// On failure each result row produces its own mail with that row's
	            			// error id, message id and treatment id; the element lookup is
	            			// repeated for every row with the same position and types.
	            			for (int i = 0; i < items.length; i++) {
	        					Log.getInstance().detail("RESPUESTA tipoError = " + items[i].getIdError().getLongchar256());
	        					Log.getInstance().detail("RESPUESTA fechaHoraError = " + items[i].getIdMsg().getLongchar256());
	        					lIdSecElem = getIdInstalByTypes(crearAvisoData.getPosicion(), strTiposElem, headerBdi);
	        					sendMail(crearAvisoData.getTipoEvento(), zpmCabeceraResp.getRemitente().toString(), zpmCabeceraResp.getFechaRespuesta().toString() ,items[i].getIdError().toString(), false, items[i].getIdMsg().toString(), lIdSecElem, bundle, headerBdi, items[i].getIdTratamiento().toString());
	        				}
	            			
	            		}
		            } else if (bTimeOut) {
		            		
            			// Timeout, limite de iteraciones alcanzado
            			Log.getInstance().trace("Se ha producido un error de TimeOut. Enviamos mail...");
            			// Timeout mail: no remote sender or error code is known, so those fields
            			// are empty, the date is the request time as yyyyMMddHHmmss, and the
            			// description carries the request's message id, such as "1234-IN".
            			lIdSecElem = getIdInstalByTypes(crearAvisoData.getPosicion(), strTiposElem, headerBdi);
            			sendMail(crearAvisoData.getTipoEvento(), "", CenOpeDateHelper.convertDateToString(dFecHor, "yyyyMMddHHmmss") ,"", true, zpmCabeceraPeticion.getIdMensaje().toString(), lIdSecElem, bundle, headerBdi, "");
            			
		            	
		            }
		        } else if(bUnknownHostException){
		        	// After an unknown host the same timeout-style mail is sent, even though
		        	// booSend is false.
		        	CenRqHeaderData headerBdi = new CenRqHeaderData(header.getConn(), header.getUser(), header.getProfile(), header.getLanguage(), header.getCountry());
        			headerBdi.setErrBundle(CenRqHeaderHelper.getBundleBDI());
        			String[] strTiposElem = {CenOpeShared.getOpeRelaWsCrearAvisoCodeTipoElem()};
					lIdSecElem = getIdInstalByTypes(crearAvisoData.getPosicion(), strTiposElem, headerBdi);
					sendMail(crearAvisoData.getTipoEvento(), "", CenOpeDateHelper.convertDateToString(dFecHor, "yyyyMMddHHmmss") ,"", true, zpmCabeceraPeticion.getIdMensaje().toString(), lIdSecElem, bundle, headerBdi, "");
		        }
	        }
        
        } catch (SQLException e) {
        	// Database errors from the lookup are rethrown as BusinessRuleException with the
        	// ErrorWhileOperatingDatabase text and code -100.
        	Log.getInstance().trace(" ** EXCEPCIÓN 2 ** ");
            Object[] errores = new Object[] { e.toString() };
            Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) bundle).getString("ErrorWhileOperatingDatabase", errores), CenOpeRelaCallWSCrearAviso._ERROR_BUSSINES_CODE);
		} catch (RemoteException e) {
			// A RemoteException that escapes the retry loop, such as an AxisFault raised outside
			// it, is only logged, so the caller sees a normal return.
			Log.getInstance().trace(" ** EXCEPCIÓN 1 ** ");
            Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
		} catch(GcqsQuerySystemException e){
			// Query-system errors get the same database error text as SQLException.
			Log.getInstance().trace(" ** EXCEPCIÓN 3 ** ");
			Object[] errores = new Object[] { e.toString() };
            Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) bundle).getString("ErrorWhileOperatingDatabase", errores), CenOpeRelaCallWSCrearAviso._ERROR_BUSSINES_CODE);
		} catch (BusinessRuleException e) {
			// Business rule errors raised inside the try are converted with code -100, passing
			// along the original error code as a string and the original message.
			Log.getInstance().trace(" ** EXCEPCIÓN 4 ** ");
			throw Exception_helper.convertToCenBusinessRuleException(e, CenOpeRelaCallWSCrearAviso._ERROR_BUSSINES_CODE, String.valueOf(e.getErrorCode()), e.getMessage());
		} 
    }

	/**
	 * Obtenemos los datos recibidos del Aviso para generar el bloque de datos recibidos para la petición al WS
	 * @param crearAvisoData, clase con los datos recibidos del aviso de CenOnline 
	 * @param zpmDatosAviso, clase con los datos del aviso formateados para realizar la petición al WS
	 */
	private static void getDatosAviso(CenOpeRelaCallWSCrearAvisoData crearAvisoData, ZpmDatosAviso zpmDatosAviso) {
		// Copies each notice field into its fixed-width wrapper. Only TextoBreve and
		// UbicacionTecnica are checked and shortened here, to 40 and 30 characters, and a null or
		// empty value for them becomes ""; every other field is passed unchanged, null included.
		Char2 tipoAvisoChar2 = new Char2();
		tipoAvisoChar2.setChar2(crearAvisoData.getTipoAviso());
		zpmDatosAviso.setTipoAviso(tipoAvisoChar2);
		Log.getInstance().trace("** VALOR CAMPO TipoAviso = " + tipoAvisoChar2.toString());
		
		Char40 textoBreveChar40 = new Char40();
		String textoBreve = crearAvisoData.getTextoBreve();
		Log.getInstance().trace("Valor del campo TextoBreve que llega, antes de truncar a 40 = " + textoBreve);
		// Example: a 55-character short text is sent as its first 40 characters; one of 40
		// characters or fewer is sent unchanged.
		if(textoBreve != null && !textoBreve.equals("")){
			if (textoBreve.length()>40){
				textoBreve = textoBreve.substring(0, 40);
			}
		} else {
			Log.getInstance().trace("** VALOR CAMPO TextoBreve = campo NULO");
			textoBreve = "";
		}
		textoBreveChar40.setChar40(textoBreve);
		zpmDatosAviso.setTextoBreve(textoBreveChar40);
		Log.getInstance().trace("** VALOR CAMPO TextoBreve = " + textoBreveChar40.toString());
		
		Char1 actRetenChar1 = new Char1();
		actRetenChar1.setChar1(crearAvisoData.getActReten());
		zpmDatosAviso.setActReten(actRetenChar1);
		Log.getInstance().trace("** VALOR CAMPO ActReten = " + actRetenChar1.toString());
		
		Char4 centroChar4 = new Char4();
		centroChar4.setChar4(crearAvisoData.getCentro());
		zpmDatosAviso.setCentro(centroChar4);
		Log.getInstance().trace("** VALOR CAMPO Centro = " + centroChar4.toString());
		
		Char30 ubicacionTecnicaChar30 = new Char30();
		String ubicacionTecnica = crearAvisoData.getUbicacionTecnica();
		Log.getInstance().trace("Valor del campo UbicacionTecnica que llega, antes de truncar a 30 = " + ubicacionTecnica);
		// Same rule with a 30-character limit: a 35-character location keeps only characters 0 to
		// 29.
		if(ubicacionTecnica != null && !ubicacionTecnica.equals("")){
			if (ubicacionTecnica.length()>30){
				ubicacionTecnica = ubicacionTecnica.substring(0, 30);
			}
		} else {
			Log.getInstance().trace("** VALOR CAMPO UbicacionTecnica = campo NULO");
			ubicacionTecnica = "";
		}
		ubicacionTecnicaChar30.setChar30(ubicacionTecnica);
		zpmDatosAviso.setUbicacionTecnica(ubicacionTecnicaChar30);
		Log.getInstance().trace("** VALOR CAMPO UbicacionTecnica = " + ubicacionTecnicaChar30.toString());
		
		Char18 equipoChar18 = new Char18();
		equipoChar18.setChar18(crearAvisoData.getEquipo());
		zpmDatosAviso.setEquipo(equipoChar18);
		Log.getInstance().trace("** VALOR CAMPO Equipo = " + equipoChar18.toString());
		
		// Dates and times are forwarded as the strings received; no format conversion happens
		// here.
		Char8 fechaInicioDeseadoChar8 = new Char8();
		fechaInicioDeseadoChar8.setChar8(crearAvisoData.getFechaInicioDeseado());
		zpmDatosAviso.setFechaInicioDeseado(fechaInicioDeseadoChar8);
		Log.getInstance().trace("** VALOR CAMPO FechaInicioDeseado = " + fechaInicioDeseadoChar8.toString());
		
		Char6 horaInicioDesadoChar6 = new Char6();
		horaInicioDesadoChar6.setChar6(crearAvisoData.getHoraInicioDesado());
		zpmDatosAviso.setHoraInicioDeseado(horaInicioDesadoChar6);
		Log.getInstance().trace("** VALOR CAMPO HoraInicioDeseado = " + horaInicioDesadoChar6.toString());
		
		Char8 finDeseadoChar8 = new Char8();
		finDeseadoChar8.setChar8(crearAvisoData.getFinDeseado());
		zpmDatosAviso.setFinDeseado(finDeseadoChar8);
		Log.getInstance().trace("** VALOR CAMPO FinDeseado = " + finDeseadoChar8.toString());
		
		Char8 puestoTrabajoRespChar8 = new Char8();
		puestoTrabajoRespChar8.setChar8(crearAvisoData.getPuestoTrabajoResp());
		zpmDatosAviso.setPuestoTrabajoResponsable(puestoTrabajoRespChar8);
		Log.getInstance().trace("** VALOR CAMPO PuestoTrabajoResponsable = " + puestoTrabajoRespChar8.toString());
		
		Char1 solicitanteChar1 = new Char1();
		solicitanteChar1.setChar1(crearAvisoData.getSolicitante());
		zpmDatosAviso.setSolicitante(solicitanteChar1);
		Log.getInstance().trace("** VALOR CAMPO Solicitante = " + solicitanteChar1.toString());
		
		Char1 prioridadChar1 = new Char1();
		prioridadChar1.setChar1(crearAvisoData.getPrioridad());
		zpmDatosAviso.setPrioridad(prioridadChar1);
		Log.getInstance().trace("** VALOR CAMPO Prioridad = " + prioridadChar1.toString());
		
		Char1 origenAvisoChar1 = new Char1();
		origenAvisoChar1.setChar1(crearAvisoData.getOrigenAviso());
		zpmDatosAviso.setOrigenAviso(origenAvisoChar1);
		Log.getInstance().trace("** VALOR CAMPO OrigenAviso = " + origenAvisoChar1.toString());
		
		Char2 clasificacionIncidenciaChar2 = new Char2();
		clasificacionIncidenciaChar2.setChar2(crearAvisoData.getClasificacionIncidencia());
		zpmDatosAviso.setClasificacionIncidencia(clasificacionIncidenciaChar2);
		Log.getInstance().trace("** VALOR CAMPO ClasificacionIncidencia = " + clasificacionIncidenciaChar2.toString());
		
		Char1 causaPropiaChar1 = new Char1();
		causaPropiaChar1.setChar1(crearAvisoData.getCausaPropia());
		zpmDatosAviso.setCausaPropia(causaPropiaChar1);
		Log.getInstance().trace("** VALOR CAMPO CausaPropia = " + causaPropiaChar1.toString());
		
		Char1 causaAjenaChar1 = new Char1();
		causaAjenaChar1.setChar1(crearAvisoData.getCausaAjena());
		zpmDatosAviso.setCausaAjena(causaAjenaChar1);
		Log.getInstance().trace("** VALOR CAMPO CausaAjena = " + causaAjenaChar1.toString());
		
		Char12 autorAvisoChar12 = new Char12();
		autorAvisoChar12.setChar12(crearAvisoData.getAutorAviso());
		zpmDatosAviso.setAutorAviso(autorAvisoChar12);
		Log.getInstance().trace("** VALOR CAMPO AutorAviso = " + autorAvisoChar12.toString());
		
		Char2 capacidadChar2 = new Char2();
		capacidadChar2.setChar2(crearAvisoData.getCapacidad());
		zpmDatosAviso.setCapacidad(capacidadChar2);
		Log.getInstance().trace("** VALOR CAMPO Capacidad = " + capacidadChar2.toString());
	}

	/**
	 * Obtenemos cabecera del mensaje para realizar la petición al WS
	 * @param crearAvisoData, clase con los datos recibidos del aviso de CenOnline 
	 * @param zpmCabeceraPeticion, clase con la cabecera el mensaje para realizar la petición al WS
	 * @param dFecHor, fecha y hora actual
	 */
	private static void getCabeceraPeticion(CenOpeRelaCallWSCrearAvisoData crearAvisoData, ZpmCabeceraPeticion zpmCabeceraPeticion, Date dFecHor) {
		// Builds the request header from the sender, the request time, the entry point and a
		// message id; the message id is read again later for timeout mails.
		StringBuffer sbIdMensaje = new StringBuffer();
        Char3 emisorChar3 = new Char3();
        String emisor = crearAvisoData.getEmisor();
        Log.getInstance().trace("Valor del campo Emisor que llega, antes de truncar a 3 = " + crearAvisoData.getEmisor());
        // Example: sender "ABCD" becomes "ABC"; null or empty becomes "".
        if(emisor != null && !emisor.equals("")){
	        if (emisor.length()> 3){
	        	emisor = emisor.substring(0, 3);
	        }
        } else {
        	Log.getInstance().trace("** VALOR CAMPO Emisor = campo NULO");
        	emisor = "";
        }
        emisorChar3.setChar3(emisor);
        zpmCabeceraPeticion.setEmisor(emisorChar3);
        
        Char16 fechaPetic = new Char16();
        // Request time as a 14-digit yyyyMMddHHmmss string, the same format used for the date in
        // timeout mails.
        fechaPetic.setChar16(CenOpeDateHelper.convertDateToString(dFecHor, "yyyyMMddHHmmss"));
        zpmCabeceraPeticion.setFechaPetic(fechaPetic);
        Log.getInstance().trace("** VALOR CAMPO FechaEnvio = " + fechaPetic.toString());
        
        Longchar256 entryPointLongchar256 = new Longchar256();
        entryPointLongchar256.setLongchar256(crearAvisoData.getEntryPoint());
        zpmCabeceraPeticion.setEntrypoint(entryPointLongchar256);
        Log.getInstance().trace("** VALOR CAMPO Entrypoint = " + entryPointLongchar256.toString());
        
        // Message id is the code, a hyphen and the event type; code 1234 with event IN gives
        // "1234-IN".
        Char15 idMensaje = new Char15();
        sbIdMensaje.append(crearAvisoData.getCodigo());
        sbIdMensaje.append('-');
        sbIdMensaje.append(crearAvisoData.getTipoEvento());
        idMensaje.setChar15(sbIdMensaje.toString());
        zpmCabeceraPeticion.setIdMensaje(idMensaje);
        Log.getInstance().trace("** VALOR CAMPO IdMensaje = " + idMensaje.toString());
	}
	
	
	
	/**
	 * M&eacute;todo que permite realizar el env&iacute;o de mail, cuando se produce un error
	 * 
	 * @throws CenBusinessRuleException
	 */
	private static void sendMail(String tipoEvento, String sistemaRemitente, String fecHorError, 
								 String codError, boolean errorTimeout, String descError, Long lIdSecElem, 
								 ResourceBundle errorBundle, CenRqHeaderData headerBdi, String idTratamiento) throws CenBusinessRuleException {
		
		// Builds a localized subject and a four-field body, then passes them to the BDI mail
		// process with the element id found earlier. sParams holds the one subject parameter; for
		// an event type other than IN or TM it stays null, and the process code and timeout text
		// stay empty.
		String[] sParams = new String[1];
		String strSubject = "";
		String strCodProceso = "";
		String sMsjTimeOut = "";
		StringBuffer sbText = null;
		
		// ASUNTO
		if (tipoEvento.equals(CenOpeRelaCallWSCrearAviso.CODE_IN)){
			sParams[0] = CenOpeRelaCallWSCrearAviso.MAIL_SUBJECT_IN;
			strCodProceso = CenOpeRelaCallWSCrearAviso.MAIL_RELA_CREAR_AVISO_IN;
			sMsjTimeOut  = ((CenOpeResourceBundle)errorBundle).getString("RelaWSCrearAvisoTimeOutIn");
		} else if (tipoEvento.equals(CenOpeRelaCallWSCrearAviso.CODE_TM)){
			sParams[0] = CenOpeRelaCallWSCrearAviso.MAIL_SUBJECT_TM;
			strCodProceso = CenOpeRelaCallWSCrearAviso.MAIL_RELA_CREAR_AVISO_TM;
			sMsjTimeOut  = ((CenOpeResourceBundle)errorBundle).getString("RelaWSCrearAvisoTimeOutTm");
		}
		strSubject = ((CenOpeResourceBundle)errorBundle).getString(CenOpeRelaCallWSCrearAviso.MAIL_SUBJECT, sParams);
		String sRemitente = ((CenOpeResourceBundle)errorBundle).getString("RelaWSCrearAvisoRemitente");
		String sFecHor = ((CenOpeResourceBundle)errorBundle).getString("RelaWSCrearAvisoFechaHora");
		String sCodError = ((CenOpeResourceBundle)errorBundle).getString("RelaWSCrearAvisoCodError");
		String sDescError = ((CenOpeResourceBundle)errorBundle).getString("RelaWSCrearAvisoDescError");
		
    	sbText = new StringBuffer();
    	// Each field is written as its bundle label followed by its value, on its own tab-indented
    	// line.
    	sbText.append(CenOpeRelaCallWSCrearAviso.LINE_TAB_NEW + sRemitente + sistemaRemitente);     		//Remitente
    	sbText.append(CenOpeRelaCallWSCrearAviso.LINE_TAB_NEW + sFecHor + fecHorError);					//Fecha y Hora
    	sbText.append(CenOpeRelaCallWSCrearAviso.LINE_TAB_NEW + sCodError + codError);					//C&oacute;digo de Error
    	// Timeout mails describe the error as the event's timeout text, " - ", then descError,
    	// which callers fill with the request message id; other mails use descError, " - ", then
    	// the treatment id.
    	if(errorTimeout){
    		sbText.append(CenOpeRelaCallWSCrearAviso.LINE_TAB_NEW + sDescError + sMsjTimeOut + " - " + descError);		//Descripci&oacute;n
    	} else {
    		sbText.append(CenOpeRelaCallWSCrearAviso.LINE_TAB_NEW + sDescError + descError + " - " + idTratamiento);		//Descripci&oacute;n
    	}
    	sbText.append(CenOpeRelaCallWSCrearAviso.LINE_TAB_NEW);
		
    	Log.getInstance().trace("-- LLAMAMOS A BDI PARA ENVIAR CORREO --");
    	Log.getInstance().trace("-- ASUNTO: " + strSubject );
    	Log.getInstance().trace("-- CUERPO: " + sbText.toString() );
        // The process code and the element id are the only targeting values handed to the mail
        // helper; subject and body are passed as finished text.
        CenBdiListMailHelper.sendMailProcess(headerBdi, strCodProceso, lIdSecElem, strSubject, sbText.toString());
        Log.getInstance().trace("-- CORREO ENVIADO --");
	}
	

	/**
	 * Metodo que obtiene el identificador del secuencial del elemento de un tipo superior a uno dado
	 * para la instalaci&oacute;n de un sensor dado.
	 * 
	 * @param lIdSecElem, identificador secuencial del elemento de la instalaci&oacute;n del sensor.
	 * @param strCodTiposElem, array con los tipos del elemento.
	 * @param header, cabecera de la petici&oacute;n.
	 * @return identificador secuencial del elemento pedido.
	 * @throws CenBusinessRuleException, SQLException, GcqsQuerySystemException
	 */
	private static long getIdInstalByTypes(long lIdSecElem, String[] strCodTiposElem, CenRqHeaderData header) throws CenBusinessRuleException, SQLException, GcqsQuerySystemException {
		// VARIABLES
		Vector vArguments = null;
		// Looks up, for element lIdSecElem, a related element of one of the given types through a
		// named query-system method. The arguments are a vector holding one inner vector: the type
		// array first and the id as a string second. Returns the first row's
		// ID_SECUENCIAL_ELEMENTOS, or 0 when no row comes back.
		Vector aux = new Vector();
		GcqsQuerySystem querySystem = null;
		ResultSet rs = null;
		String strMethod = "CENBDI_MET_COMUN_GET_ELEMENTS_UP_NODE_BY_TYPES";
		String strQuery = "CENBDI_QRY_COMUN_GET_ELEMENTS_UP_NODE_BY_TYPES";
		long lIdSecElemUp = 0;
		
		// METODO
		aux.addElement(strCodTiposElem);    
		aux.addElement(String.valueOf(lIdSecElem));
		vArguments = new Vector();
		vArguments.addElement(aux);
		
		try {
			// The query runs with the caller's user, profile, language and country, and on the
			// caller's connection, which is not closed here.
			querySystem = new GcqsQuerySystem(strMethod, vArguments, header.getUser().getId(), 
											  header.getUser().getName(), header.getProfile().getId(), 
											  header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
			querySystem.setConnection(header.getConn());
			querySystem.execute();
			
			rs = querySystem.getResultSet(strQuery);
            // Only the first row is read; any further rows are ignored.
            if (rs.next()) {
            	lIdSecElemUp = rs.getLong("ID_SECUENCIAL_ELEMENTOS");
            }
        } catch (GcqsQuerySystemException e) {
            // Query failures are reported with the ERROR_CALLING_QS text as both message parts and
            // code -100, without the original exception.
            throw new CenBusinessRuleException(CenOpeRelaCallWSCrearAviso._ERROR_BUSSINES_CODE, header.getErrBundle().getString(CenOpeRelaCallWSCrearAviso.ERROR_CALLING_QS), header.getErrBundle().getString(CenOpeRelaCallWSCrearAviso.ERROR_CALLING_QS));
        } finally {
            // Statements and result set are closed even when the query fails; a SQLException
            // raised while closing propagates to the caller.
            if (querySystem != null) {
                querySystem.closeStatements();
            }
            if (rs != null) {
                rs.close();
            }
        }
        return lIdSecElemUp;
		
	}
}
