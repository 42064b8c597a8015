/*
 * Sends email and SMS notifications when a CenOpeDegeData or CenopeIngeIncidencias record reaches
 * a state that has a configuration row for its state and associated node. For the
 * CenopeIngeIncidencias path, it can also write an event-log entry first. Each public entry point
 * reads the first matching configuration row and calls sendSmsMailEst once for mail and once for
 * SMS, as the flags ask. sendSmsMailEst gets its subject and body text from buildBody and its
 * recipients from getUserList. buildBody joins template rows and then fills their #placeholders
 * through replaceCodesDegeInText or replaceCodesIngeInText. Every step uses the connection and
 * error bundle carried by the header, and SQL and query errors are rethrown as
 * CenBusinessRuleException.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiUserHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdtTabla;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeDegeData;
import com.cydenex.ocen.operacion.persistence.CenOpeInGeHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeDegeConfEstMail;
import com.cydenex.ocen.operacion.persistence.CenopeDegeEstadosGen;
import com.cydenex.ocen.operacion.persistence.CenopeIngeConfEstMail;
import com.cydenex.ocen.operacion.persistence.CenopeIngeEstados;
import com.cydenex.ocen.operacion.persistence.CenopeIngeIncidencias;
import com.cydenex.ocen.operacion.persistence.CenopeIngeRelEstInc;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

/**
 * All members are static and no state is kept between calls; connection, user, profile, locale and
 * error bundle all come from the CenOpeRqHeaderData argument.
 */
public class CenOpeDegeIngeConfEstMailHelper {
	
	/**
	 * Serves both as the error code text and as the bundle key when a group member has no phone
	 * number.
	 */
	private static final String CEN_ERR_PHONE = "ErrorNumTelef";
	/**
	 * Send-type selectors passed to sendSmsMailEst and getUserList; CEN_MAIL builds a subject and
	 * reads email addresses, CEN_PHONE skips the subject and reads phone numbers.
	 */
	private static final long CEN_PHONE = 1;
	private static final long CEN_MAIL = 2;
	
	/**
	 * Placeholders replaced literally in the template text: BODY templates get #CODE, #STATE,
	 * #USER, #DATE and #LIST_ELEM, header templates get #CENTRAL, #CODE and #STATE.
	 */
	private static final String CODE = "#CODE";
	private static final String STATE = "#STATE";
	private static final String USER = "#USER";
	private static final String DATE = "#DATE";
	private static final String CENTRAL = "#CENTRAL";
	private static final String LIST_ELEM = "#LIST_ELEM";
	
	/**
	 * Pattern used for #DATE: day/month/year with a 24-hour time, formatted under the request's
	 * language and country.
	 */
	private static final String _DATE_INPUT_FORMAT = "dd/MM/yyyy HH:mm";
	
	//------------------------------------------------------------
	// Envio de correo y SMS segun la configuracion del estado de un descargo
	public static boolean processDegeConfEstMail (CenOpeDegeData pDegeData, 
												  CenOpeRqHeaderData header)
	throws CenBusinessRuleException {
		List vStatConf = null;
		CenopeDegeConfEstMail confEstMail = null;
		String strWhere = null;
		
		Connection conn = header.getConn();
		
		try { 
			// The state id and node code are concatenated into the filter; when several rows
			// match, only the first returned is used.
			strWhere = "ID_DEGE_ESTADO = " + pDegeData.getIdDegeEstado() + " AND COD_NODO_ASOCIADO = " + pDegeData.getCodNodoAsociado();
		    vStatConf = CenopeDegeConfEstMail.search(conn, strWhere, "");
		    // With no configuration row nothing is sent and the method still returns true.
		    if (vStatConf != null && !vStatConf.isEmpty()) {
		    	confEstMail = (CenopeDegeConfEstMail)vStatConf.get(0);
		    	// Mail is sent before SMS, so an exception while mailing stops the SMS from being
		    	// sent.
		    	if (confEstMail.getIndCorreo()) { 
		    		sendSmsMailEst(conn, pDegeData, CEN_MAIL, confEstMail.getIdGrupoCorreo(), header);
		    	}
		    	if (confEstMail.getIndSms()) {
		    		sendSmsMailEst(conn, pDegeData, CEN_PHONE, confEstMail.getIdGrupoSms(), header);
		    	}
			}
			
			// True is the only value returned; every failure leaves through an exception instead.
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			// SQL errors are translated with the request's error bundle, while business rule
			// errors from the mail or query layers are rewrapped as they are.
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (BusinessRuleException e) {
			e.printStackTrace();
			throw CenOpeTreatExceptions.getBusinessRuleException(e);
		}
	}
	
	// Registro en el libro de eventos y envio de correo y SMS segun la
	// configuracion del estado de una incidencia
	public static boolean processIngeConfEstMail (CenopeIngeIncidencias pIngeData, 
												  CenOpeRqHeaderData header)
	throws CenBusinessRuleException {
		List vStatConf = null;
		CenopeIngeConfEstMail confEstMail = null;
		String strWhere = null;
		Vector vNames = new Vector();
	    Vector vGroups = new Vector();
		
		Connection conn = header.getConn();
		
		try { 
			// Same lookup as the CenOpeDegeData path, keyed by the incident's state instead.
			strWhere = "ID_INGE_ESTADO = " + pIngeData.getIdIngeEstado() + " AND COD_NODO_ASOCIADO = " + pIngeData.getCodNodoAsociado();
		    vStatConf = CenopeIngeConfEstMail.search(conn, strWhere, "");
		    if (vStatConf != null && !vStatConf.isEmpty()) {
		    	confEstMail = (CenopeIngeConfEstMail)vStatConf.get(0);
		    	// The event-log entry is written before any message goes out. Both vectors start
		    	// empty and are filled by getDetallesIncidencia before being handed to
		    	// insertRegisterEventLog.
		    	if (confEstMail.getIndEnvioLibro()) {
		    		
		    	    CenOpeInGeHelper.getDetallesIncidencia(header.getConn(), pIngeData.getIdIngeIncidencia(), vNames, vGroups);
		    	    CenOpeInGeHelper.insertRegisterEventLog(conn, pIngeData, header, vGroups, vNames);	
		    		
		    	}
		    	if (confEstMail.getIndCorreo()) { 
		    		sendSmsMailEst(conn, pIngeData, CEN_MAIL, confEstMail.getIdGrupoCorreo(), header);
		    	}
		    	if (confEstMail.getIndSms()) {
		    		sendSmsMailEst(conn, pIngeData, CEN_PHONE, confEstMail.getIdGrupoSms(), header);
		    	}
			}
			
			return true;
		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (BusinessRuleException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e);
		} catch (InvalidResult e) {
			e.printStackTrace();
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (GcqsQuerySystemException e) {
			e.printStackTrace();
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (InvalidRequest e) {
			e.printStackTrace();
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		}
	}
	
	private static void sendSmsMailEst (Connection conn,
										Object pEntityData,
										long loTypeSend,
									    long loIdGroupMail,
									    CenOpeRqHeaderData header)
	throws CenBusinessRuleException {
		
		// A fresh mail helper per send keeps the recipients, text and subject of the mail call
		// from leaking into the SMS call.
		CenMailHelper objMail = new CenMailHelper(header.getErrBundle());
		String[] strTo = null;
		String strHeader = "";
		String strBody = null;
		
		try {
			// Only mail gets a subject; for SMS strHeader stays empty and setSubject is never
			// called.
			if(loTypeSend == CEN_MAIL){
				strHeader = buildBody(pEntityData, header, "HEADER");
			}
			strBody = buildBody(pEntityData, header, "BODY");
			// A null list means the group query returned no rows, in which case no message is sent
			// and no error is raised.
			strTo = getUserList(conn, loIdGroupMail, loTypeSend, header);
			if(strTo != null){
				if(loTypeSend == CEN_PHONE){
					Log.getInstance().trace("Cuerpo SMS: " + strBody);
					for(int i = 0; i < strTo.length; i++){
						Log.getInstance().trace("Destinatario " + i + " - " + strTo[i]);
					}
					// SMS are sent through the same mail helper; each recipient is a phone number
					// already joined to the SMS suffix by getUserList.
					objMail.setBufTo(strTo);
					objMail.setText(strBody);
					objMail.sendMail();
					Log.getInstance().trace("El SMS se ha enviado correctamente");
				}else{
					Log.getInstance().trace("Encabezado Mail: " + strHeader);
					Log.getInstance().trace("Cuerpo Mail : " + strBody);
					Log.getInstance().trace("Destinatarios Mail: ");
					for(int i = 0; i < strTo.length; i++){
						Log.getInstance().trace("Destinatario " + i + " - " + strTo[i]);
					}
					objMail.setBufTo(strTo);
					objMail.setText(strBody);
					objMail.setSubject(strHeader);
					objMail.sendMail();
					Log.getInstance().trace("El Mail se ha enviado correctamente");
				}
			}
			
		} catch (BusinessRuleException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e);
		}
		
	}
	
	private static String buildBody (Object pEntityData,
									 CenOpeRqHeaderData header,
									 String strCodTable)
	throws CenBusinessRuleException{

	    String strText = null;
	    List vHeader = null;
		String strWhere = null;

		try {
	        // Templates live in the generic table whose id comes from CenOpeShared. Rows whose cod
	        // starts with "HEADER" or "BODY" are read in "orden" order and joined with no
	        // separator, so rows "Estado #STATE " and "por #USER" give "Estado #STATE por #USER".
	        strWhere = "idtab = '" + CenOpeShared.getOpeDegeIngeIdTabConfEstMail() + "' " +
	                   "and cod like '" + strCodTable + "%'";
	        vHeader = CenbdtTabla.search(header.getConn(), strWhere, "orden");
	        if (vHeader != null && !vHeader.isEmpty()) {
		        for (int i = 0; i < vHeader.size(); i++) {
			        // The first row starts the text. With no rows strText stays null, and
			        // replaceString hands null back, so the message text is null.
			        if (strText == null) {
			        	strText = ((CenbdtTabla)vHeader.get(i)).getDesLarga();
			        } else {
			        	strText = strText + ((CenbdtTabla)vHeader.get(i)).getDesLarga();
			        }
		        }
	        }
	        // The substitution routine is chosen by the runtime type of the entity; any other type
	        // gets the raw template back.
	        if (pEntityData instanceof CenOpeDegeData) {
	        	strText = CenOpeDegeIngeConfEstMailHelper.replaceCodesDegeInText(strText, (CenOpeDegeData) pEntityData, strCodTable, header);
	        } else if (pEntityData instanceof CenopeIngeIncidencias) {
	        	strText = CenOpeDegeIngeConfEstMailHelper.replaceCodesIngeInText(strText, (CenopeIngeIncidencias) pEntityData, strCodTable, header);
	        }
	        return strText;
		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		}
	}
	
	private static String replaceCodesDegeInText(String strText,
												 CenOpeDegeData pDegeData,
												 String strCodTable,
												 CenOpeRqHeaderData header)
	throws CenBusinessRuleException{
		String strChanged = null;
		String sDescargoUsu = null;
		String sNodes = null;
		String nomFuncional = null;
		String sDesEstado = null;
		String sUser = null;
		String sDate = null;
		// The detail list holds _DescargoData entries; it supplies the user codes for #CODE and
		// the nodes for #LIST_ELEM.
		List vDetalle = pDegeData.getDetalle();
		Locale locale = null;  
	    SimpleDateFormat df = null;
	    CenbdeElementos cenbdeElem = null; 
	    
	    locale = new Locale(header.getLanguage().getLanguageCode(),
        					header.getCountry().getCountryCode());
	    df = new SimpleDateFormat(_DATE_INPUT_FORMAT, locale);
	    try{
		    // On an empty detail list every value stays null. replaceString skips null values, so
		    // the placeholders are left in the text untouched.
		    if (!vDetalle.isEmpty()) {
		    	// When the shared grouping flag is set only the first detail's code is shown;
		    	// otherwise all codes are joined, e.g. "D1, D2, D3".
		    	if (CenOpeShared.getOpeIngeAgrupaUnCodigo()) {
		    		sDescargoUsu = ((CenOpeDegeData._DescargoData)vDetalle.get(0)).getCodDegeDescargosUsu();
		    	} else {
		    		for (int i = 0; i < vDetalle.size(); i++) {
		    			if (i == 0) {
		    				sDescargoUsu = ((CenOpeDegeData._DescargoData)vDetalle.get(i)).getCodDegeDescargosUsu();
		    			} else {
		  				  	sDescargoUsu = sDescargoUsu + ", " + ((CenOpeDegeData._DescargoData)vDetalle.get(i)).getCodDegeDescargosUsu();
		    			}
		    		}
		    	}
		    	// One element read per detail row, in detail order, joining functional names with
		    	// ", ".
		    	for (int i = 0; i < vDetalle.size(); i++) {
		    		cenbdeElem = CenbdeElementos.read(header.getConn(), new Long(((CenOpeDegeData._DescargoData)vDetalle.get(i)).getCodNodoAsociado()));
		    		if (i == 0) {
		    			sNodes = cenbdeElem.getNomFuncional();
		    		} else {
		    			sNodes = sNodes + ", " + cenbdeElem.getNomFuncional();
		    		}
		    	}
		    	// The record's own node name is only used for #CENTRAL in the header.
		    	cenbdeElem = CenbdeElementos.read(header.getConn(), new Long(pDegeData.getCodNodoAsociado()));
		    	nomFuncional = cenbdeElem.getNomFuncional();
		    	sDesEstado = CenopeDegeEstadosGen.read(header.getConn(), pDegeData.getIdDegeEstado()).getDesEstado();
		    	sUser = pDegeData.getUser().getName();
		    	// The user and date come straight from the record, the date being its state-change
		    	// timestamp.
		    	sDate = df.format(pDegeData.getFecHorCambioTs());
		    }
		    // Only an exact "BODY" takes the body substitutions; any other table code gets the
		    // header set.
		    if(strCodTable.equals("BODY")){
		    	strChanged = replaceString(strText, CODE, sDescargoUsu);
		    	strChanged = replaceString(strChanged, STATE, sDesEstado);
		    	strChanged = replaceString(strChanged, USER, sUser);
		    	strChanged = replaceString(strChanged, DATE, sDate);
		    	strChanged = replaceString(strChanged, LIST_ELEM, sNodes);
		    }else{
		    	strChanged = replaceString(strText, CENTRAL, nomFuncional);
		    	strChanged = replaceString(strChanged, CODE, sDescargoUsu);
		    	strChanged = replaceString(strChanged, STATE, sDesEstado);
		    }
		    return strChanged;
	    }catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
	    }
	}
	
	private static String replaceCodesIngeInText(String strText,
												 CenopeIngeIncidencias pIngeData,
												 String strCodTable,
												 CenOpeRqHeaderData header)
	throws CenBusinessRuleException{
		String strChanged = null;
		String sDescargoUsu = null;
		String sNodes = null;
		String nomFuncional = null;
		String sDesEstado = null;
		String sUser = null;
		String sDate = null;
		List vEstados = null;		
		Vector vDetalle = new Vector();
		Vector vNodes = new Vector();
		Locale locale = null;  
	    SimpleDateFormat df = null;
	    CenbdeElementos cenbdeElem = null; 
	    
	    locale = new Locale(header.getLanguage().getLanguageCode(),
	    					header.getCountry().getCountryCode());
	    df = new SimpleDateFormat(_DATE_INPUT_FORMAT, locale);
	    try{
		    // Both vectors are filled with strings: the incident's detail codes and the node ids.
		    // The node ids are later parsed with new Long, so a non-numeric id throws
		    // NumberFormatException.
		    CenOpeInGeHelper.getDetallesIncidencia(header.getConn(), pIngeData.getIdIngeIncidencia(), vDetalle, vNodes);
		    if (!vDetalle.isEmpty()) {
		    	// The shared grouping flag chooses between only the first code and a ", "-joined
		    	// list of all codes.
		    	if (CenOpeShared.getOpeDegeAgrupaUnCodigo()) {
		    		sDescargoUsu = (String)vDetalle.get(0);
		    	} else {
		    		for (int i = 0; i < vDetalle.size(); i++) {
		    			if (i == 0) {
		    				sDescargoUsu = (String)vDetalle.get(i);
		    			} else {
		  				  	sDescargoUsu = sDescargoUsu + ", " + (String)vDetalle.get(i);
		    			}
		    		}
		    	}
		    	// Node names are read one element per id and joined with ", " for #LIST_ELEM.
		    	for (int i = 0; i < vNodes.size(); i++) {
		    		cenbdeElem = CenbdeElementos.read(header.getConn(), new Long((String)vNodes.get(i)));
		    		if (i == 0) {
		    			sNodes = cenbdeElem.getNomFuncional();
		    		} else {
		    			sNodes = sNodes + ", " + cenbdeElem.getNomFuncional();
		    		}
		    	}
		    	cenbdeElem = CenbdeElementos.read(header.getConn(), new Long(pIngeData.getCodNodoAsociado()));
		    	nomFuncional = cenbdeElem.getNomFuncional();
		    	sDesEstado = CenopeIngeEstados.read(header.getConn(), pIngeData.getIdIngeEstado()).getDesEstado();
		    	// State-history rows for this incident and its current state are sorted newest
		    	// first by fec_hor_act. The first row gives the #DATE timestamp and the user whose
		    	// name fills #USER.
		    	vEstados = CenopeIngeRelEstInc.search(header.getConn(), "id_inge_incidencia = " + pIngeData.getIdIngeIncidencia() +
		    			" and id_inge_estado = " + pIngeData.getIdIngeEstado(), "fec_hor_act desc");
		    	
		    	// Without history rows #DATE and #USER stay null, so those placeholders remain in
		    	// the text.
		    	if (vEstados != null && !vEstados.isEmpty()){
		    		sDate = df.format(((CenopeIngeRelEstInc)vEstados.get(0)).getFecHorEstadoTs());
		    		sUser = CenBdiUserHelper.getName(header.getConn(), ((CenopeIngeRelEstInc)vEstados.get(0)).getCodUsuario());
		    	}
		    }
		    if(strCodTable.equals("BODY")){
		    	strChanged = replaceString(strText, CODE, sDescargoUsu);
		    	strChanged = replaceString(strChanged, STATE, sDesEstado);
		    	strChanged = replaceString(strChanged, USER, sUser);
		    	strChanged = replaceString(strChanged, DATE, sDate);
		    	strChanged = replaceString(strChanged, LIST_ELEM, sNodes);
		    }else{
		    	strChanged = replaceString(strText, CENTRAL, nomFuncional);
		    	strChanged = replaceString(strChanged, CODE, sDescargoUsu);
		    	strChanged = replaceString(strChanged, STATE, sDesEstado);
		    }
		    return strChanged;
	    } catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
	    }	
	}
	
	/**
   	 * M?todo que remplaza cadenas dentro de una cadena
   	 * @param strOrig String El texto original
   	 * @param strCompareTo String -
     *        La sub-cadena en la que se quiere buscar
   	 * @param strValue String El texto sustituto
 	 */
	private static String replaceString(String strOrig,
										String strCompareTo,
										String strValue) {
	
		// If any argument is null the original text is returned unchanged. Otherwise each pass
		// rescans from the start and replaces the first hit until none is left, e.g. "A #CODE B
		// #CODE" with "X" gives "A X B X".
		int nIndex = 0;
		String strExprModif = strOrig;
	
		if (strValue != null && strCompareTo != null && strOrig != null) {
			nIndex = strExprModif.indexOf(strCompareTo);
			while (nIndex >= 0) {
				strExprModif = strExprModif.substring(0, nIndex) + strValue
				  + strExprModif.substring(nIndex + strCompareTo.length(),
				              strExprModif.length());
				nIndex = strExprModif.indexOf(strCompareTo);
			}
		}
		return strExprModif;
	
	}
	
	// Recupera la lista de usuarios asociados al grupo indicado para
	// env?ar mails o SMSs
	private static String[] getUserList(Connection conn,
										long idSMSGroup,
										long loSmsMail,
										CenOpeRqHeaderData header)
	throws CenBusinessRuleException {
		String strTo = null;
		String phoneNumber = null;
		String strUsuario = "";
		String strMail = "";
		GcqsQuerySystem querySystem = null;
		// Named query run through GcqsQuerySystem; its argument list holds one argument vector
		// whose only element is the group id as text.
		String sMethodName = "CENBDT_CONSULTA_USU_CORREO_GRU";
		Vector vecResult = new Vector();
		Vector vecArgs = new Vector();
		Vector vecArgsList = new Vector();
		
		Log.getInstance().trace("ID DEL GRUPO DE CORREO = " + idSMSGroup);
		vecArgs.addElement(String.valueOf(idSMSGroup));
		vecArgsList.addElement(vecArgs);
		
		try {
		
		    // The query is built with the caller's user, profile, language and country taken from
		    // the header, and runs on the caller's connection.
		    querySystem = new GcqsQuerySystem(sMethodName,
		                                                vecArgsList,
		                                                header.getUser().getId(),
		                                                header.getUser().getName(),
		                                                header.getProfile().getId(),
		                                                header.getLanguage().getLanguageCode(),
		                                                header.getCountry().getCountryCode());
		    querySystem.setConnection(conn);
		    querySystem.execute();
		    vecResult = querySystem.getResults();
		        if (!vecResult.isEmpty()) {
		        	// Only the first result is read, and its element at index 1 is taken as the
		        	// ResultSet of group members.
		        	Vector queryNumber = (Vector) vecResult.get(0);
		        	ResultSet rset = (ResultSet) queryNumber.elementAt(1);
		        	while (rset.next()) {
		        	    strUsuario = rset.getString("COD_USUARIO");
		        	    // On the phone path a member with a null NUM_TELEFONO aborts the whole
		        	    // send with a CenBusinessRuleException of code 100. Its message comes from
		        	    // the error bundle with the user code as its argument.
		        	    if (loSmsMail == CEN_PHONE) {
			        		phoneNumber = rset.getString ("NUM_TELEFONO");
			    			if(phoneNumber == null){
			    				Object[] errores = {strUsuario};	
			    				throw new CenBusinessRuleException (100,
				        			CEN_ERR_PHONE,
				        			((CenBdiResourceBundle) header.getErrBundle()).getString(CEN_ERR_PHONE, errores));	
			        		}else{
			        			if(strTo == null){
			        				// Each number gets the SMS suffix from CenBdiShared; numbers
			        				// are joined with commas so the final split yields one address
			        				// per member.
			        				strTo = (phoneNumber.concat(CenBdiShared.getSms()));
			        			}else{
			        				strTo = strTo + "," + (phoneNumber.concat(CenBdiShared.getSms()));
			        			}
				        	}
			        	}else{
			        		// On the mail path addresses are joined with commas in result order
			        		// and each member is traced with its address.
			        		if(strTo == null){
		        	    		strTo = rset.getString("DIRECCION_CORREO");
		        	    		Log.getInstance().trace("USUARIO - " + strUsuario + " - EMAIL - " + strTo);  
		        			}else{
		        				strMail = rset.getString("DIRECCION_CORREO");
		        				strTo = strTo + "," + strMail;
		        				Log.getInstance().trace("USUARIO - " + strUsuario + " - EMAIL - " + strMail);
		        			}
			        	}
		        	}
		        	// The result set is closed only after the loop; an exception thrown inside the
		        	// loop leaves before this call.
		        	rset.close();	        	
		        }
		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (BusinessRuleException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e);
		} catch (GcqsQuerySystemException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		}
		// Sin usuarios en el grupo no hay destinatarios
		return strTo != null ? strTo.split(",") : null;
	}
	
}
