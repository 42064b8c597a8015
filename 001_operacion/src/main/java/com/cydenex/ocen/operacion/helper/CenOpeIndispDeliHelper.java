/*
 * Builds yearly sequential codes for DELI and INDISP records, mails state notices for DELI
 * records, and detects DELIs whose real periods overlap. Code generation reads an element's
 * functional code, asks the query system for the sequence it returns for that code and year, and
 * joins the code, the next zero-padded sequence and the year with the shared separator. The two
 * sendMail overloads share one recipient rule: the addresses configured for a mail concept id come
 * first, and the applicant's address goes last when an applicant record is found. The body is
 * built from resource-bundle texts chosen by the DELI state, plus the planned start and end date
 * and time. Every method but toString is static and gets its connection from the caller, either
 * directly or through the request header.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdtCorreoDestinatarios;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeDeliDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeDeliSolicitantes;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CenOpeIndispDeliHelper {

	/**
	 * Query-system method that returns the current sequence for INDISP codes; it is passed to
	 * generateNextCodeForEntity by both INDISP overloads.
	 */
	private static final String _METHOD_NAME_INDISP = "CENOPE_INDISP_GET_SEQUENCE_METHOD";
	
	/**
	 * Query-system method used the same way by both DELI overloads.
	 */
	private static final String _METHOD_NAME_DELI = "CENOPE_DELI_GET_SEQUENCE_METHOD";
	
	/**
	 * Pad character and width for the sequence part of a code: 42 becomes 00042, and a sequence
	 * longer than five digits is kept whole, not cut.
	 */
	private static final char _CHARACTER_SEQUENCE = '0';
	
	private static final int _CHARACTER_LENGTH = 5;
	
	private static final String _SUBJECT = "DeliAsunto";
	
	/**
	 * Bundle keys for the state headings; each state has an INI and a FIN key, written as two
	 * consecutive body lines.
	 */
	private static final String _EMAIL_AUTORIZADO_INI = "DeliEmailAutoIni";
	
	private static final String _EMAIL_AUTORIZADO_FIN = "DeliEmailAutoFin";
	
	private static final String _EMAIL_RECHAZADO_INI = "DeliEmailRechIni";
	
	private static final String _EMAIL_RECHAZADO_FIN = "DeliEmailRechFin";	
	
	private static final String _EMAIL_CERRADO_INI = "DeliEmailCerrIni";
	
	private static final String _EMAIL_CERRADO_FIN = "DeliEmailCerrFin";
	
	private static final String _EMAIL_CANCELADO_INI = "DeliEmailCancIni";
	
	private static final String _EMAIL_CANCELADO_FIN = "DeliEmailCancFin";

	/**
	 * Keys for the planned start and end lines; each takes one argument, a date formatted
	 * dd/MM/yyyy or a time formatted HH:mm.
	 */
	private static final String _EMAIL_FECHA_INI = "DeliFechaIniPrev";

	private static final String _EMAIL_HORA_INI = "DeliHoraIniPrev";

	private static final String _EMAIL_FECHA_FIN = "DeliFechaFinPrev";

	private static final String _EMAIL_HORA_FIN = "DeliHoraFinPrev";
	
	/**
	 * Line break placed between body lines, so mail bodies use CRLF whatever the host platform.
	 */
	private static final String _SALTO_LINEA_WIN = "\r\n";

	/**
	 * Subject key used instead of _SUBJECT while the DELI is in the requested state; both get the
	 * DELI code and the installation name as arguments.
	 */
	private static final String _SUBJECT_ALTA = "DeliAsuntoSolicitado";
	
	private static final String _EMAIL_SOLICITADO = "DeliEmailSoliIni";

	/**
	 * Keys used only by the per-applicant sendMail: the subject prefix, and the code and
	 * installation lines written for each DELI.
	 */
	private static final String _SUBJECT_ALTA_AERO = "DeliAeroAsuntoSolicitado";

	private static final String _CODIGO_DESCARGO = "DeliAeroCodigoDescargo";

	private static final String _INSTALACION_DESCARGO = "DeliAeroInstalacion";
	
    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }
    
    /**
     * Delegates with the INDISP query method; the caller's header supplies the connection and the
     * error bundle used on failure.
     */
    public static String generateNextCodeIndisp(long loIdSecuencialElem, Date ldtYear,
                                            CenOpeRqHeaderData rqHeader)
		throws CenBusinessRuleException {
    	
		return generateNextCodeForEntity(_METHOD_NAME_INDISP, loIdSecuencialElem, ldtYear, rqHeader);
    }

    /**
     * Delegates with the DELI query method, using the caller's header for connection and error
     * bundle.
     */
    public static String generateNextCodeDeli(long loIdSecuencialElem, Date ldtYear,
                                            CenOpeRqHeaderData rqHeader)
		throws CenBusinessRuleException {
    	
		return generateNextCodeForEntity(_METHOD_NAME_DELI, loIdSecuencialElem, ldtYear, rqHeader);
    }
    
    /**
     * Builds a request header from the ExecuteObject's connection and the session's user, profile,
     * language and country, then attaches the object's bundle so that failures are reported with
     * the caller's messages.
     */
    public static String generateNextCodeDeli(long loIdSecuencialElem, Date ldtYear, ExecuteObject object)
		throws CenBusinessRuleException {
    	
    	CenOpeRqHeaderData rqHeader = new CenOpeRqHeaderData(object.getConnection(), object.getSession().getUser(),
                object.getSession().getProfile(), object.getSession().getLanguage(), object.getSession().getCountry());

		rqHeader.setErrBundle(object.getBundle());
		return generateNextCodeForEntity(_METHOD_NAME_DELI, loIdSecuencialElem, ldtYear, rqHeader);
    }
    
    /**
     * Same header construction as the DELI overload, but the sequence comes from the INDISP query
     * method.
     */
    public static String generateNextCodeIndisp(long loIdSecuencialElem, Date ldtYear,
    		ExecuteObject object) throws CenBusinessRuleException {
    	
		CenOpeRqHeaderData rqHeader = new CenOpeRqHeaderData(object.getConnection(), object.getSession().getUser(),
				object.getSession().getProfile(), object.getSession().getLanguage(), object.getSession().getCountry());

		rqHeader.setErrBundle(object.getBundle());
		return generateNextCodeForEntity(_METHOD_NAME_INDISP, loIdSecuencialElem, ldtYear, rqHeader);
    }    
    
	/**
	 * Returns null when the query system returns no result list; an empty first result counts as
	 * sequence 0, so the first code for a code and year ends in 00001.
	 */
	public static String generateNextCodeForEntity(String strMethodName, 
											   	   long loIdSecuencialElem, 
											   	   Date ldtYear,
												   CenOpeRqHeaderData rqHeader)
		throws CenBusinessRuleException {
	
		String strReturn = null;
		long loNextSequence = 0;
		String strSequence = null;
		CenbdeElementos bdiElem = null;
		Object obQueryValue[][] = new Object[1][3];
		List vecQS = null;
		Iterator iterator = null;
		Object[] record = null; 
		String strYear = null;
		Calendar cal = Calendar.getInstance();
		
		// Only the year of ldtYear is used, read in the default time zone; it is both a query
		// parameter and the code suffix, so sequences are looked up per functional code and year.
		cal.setTime(ldtYear);
		strYear = "" + cal.get(Calendar.YEAR);
		
		try
		{
			bdiElem = CenbdeElementos.read(rqHeader.getConn(), loIdSecuencialElem);
	
			obQueryValue[0][0] = CenOpeShared.getProcessIndispDeliSeparator();
			obQueryValue[0][1] = bdiElem.getCodFuncional();
			obQueryValue[0][2] = strYear;		
	
			vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, rqHeader);
	
			if(vecQS!= null) {
				// Only the first row of the first result set is read, and only its first column.
				List queryNumberOne = (List) vecQS.get(0); 
				iterator = queryNumberOne.iterator(); 	
	
				if(iterator.hasNext()) {
					record = (Object[]) iterator.next();
					// A null column becomes the text null, which fails to parse below and is
					// rethrown as a business-rule exception.
					strSequence = new String(record[0] + "");
				} else {
					strSequence = "0";
				}
				try {
					// Example: a returned sequence of 41 gives 42, which is padded to 00042 below.
					loNextSequence = Long.parseLong(strSequence) + 1;
				} 
				catch (NumberFormatException e) {
					Log.getInstance().error("No se ha podido obtener la siguiente secuencia a partir de " + 
										    strSequence);
					throw CenOpeTreatExceptions.getBusinessRuleException(e, rqHeader.getErrBundle());
				}
				
				strSequence = fillLeftWithCharacter("" + loNextSequence, _CHARACTER_LENGTH,
						_CHARACTER_SEQUENCE);

				// The result is functional code, separator, padded sequence, separator, year, in
				// that order.
				strReturn = bdiElem.getCodFuncional() + CenOpeShared.getProcessIndispDeliSeparator()
						+ strSequence + CenOpeShared.getProcessIndispDeliSeparator() + strYear;
			}			
		} 	
		catch (SQLException  e) {
			// SQL errors, for example from reading the element, are converted with the header's
			// error bundle.
			throw CenOpeTreatExceptions.getBusinessRuleException(e, rqHeader.getErrBundle());
		}
		return strReturn;
	}
	
	/**
	 * Mails one DELI's state; both planned timestamps must be set, because their getTime calls
	 * below are not guarded against null.
	 */
	public static void sendMail(Connection conn, long lIdCorreoConceptos,CenopeDeliDescargos pCenopeDeliDescargos, 
																	 CenOpeResourceBundle errorBundle)throws SQLException, 
																							 BusinessRuleException 
	{
		CenMailHelper objMail = null;
		List lCorreos = null;
		List lInstalaciones = null;
		String[] bufTo = null;
		Object[] arg = new Object[2];
		String sSubject = "";
		String sMensaje = "";
		Timestamp tsAux = null;
		java.sql.Date dFecha = null;
		Time tHora = null;
		SimpleDateFormat format = null;
		StringBuffer sbMensaje = new StringBuffer();
		CenopeDeliSolicitantes pSolicitante = null;
		
		// Recipients are the addresses configured for this mail concept id, which is put straight
		// into the filter text.
		lCorreos = CenbdtCorreoDestinatarios.search(conn, "ID_CORREO_CONCEPTOS = " + lIdCorreoConceptos, null);
		
    	// The array gets one extra slot when the DELI has an applicant whose record can be read,
    	// so the applicant's address can follow the configured ones.
    	if(!lCorreos.isEmpty()){

    		if(!pCenopeDeliDescargos.isNullIdSolicitante())
    		{
    			pSolicitante = CenopeDeliSolicitantes.read(conn, pCenopeDeliDescargos.getIdSolicitante());
    			if(pSolicitante != null)
    			{
    				bufTo = new String[lCorreos.size()+1];
    			}
    			else
    			{
    				bufTo = new String[lCorreos.size()];
    			}
    		}
    		else
    		{
    			bufTo = new String[lCorreos.size()];
    		}
    		
        	for(int i=0; i<lCorreos.size(); i++){
        		CenbdtCorreoDestinatarios pCorreoDest = (CenbdtCorreoDestinatarios)lCorreos.get(i);
        		bufTo[i] = pCorreoDest.getEmail();
        	}    	
    	}
    	else
    	{
    		// With no configured addresses a single slot is kept; it gets the applicant's address
    		// when one is found below.
    		bufTo = new String[1];
    	}

		// Here the applicant is read again, and its address goes in slot lCorreos.size(): the slot
		// reserved above, or index 0 when no addresses are configured.
		if(!pCenopeDeliDescargos.isNullIdSolicitante()){
			pSolicitante = CenopeDeliSolicitantes.read(conn, pCenopeDeliDescargos.getIdSolicitante());
			if(pSolicitante != null){
				bufTo[lCorreos.size()] = pSolicitante.getMail();
			}
		}	
    	
    	// The group node wins; the installation node is used only when the group id is 0.
    	long lIdNodo;
    	if(pCenopeDeliDescargos.getIdNodoGrupo() !=0){
    		lIdNodo = pCenopeDeliDescargos.getIdNodoGrupo();
    	}else{
    		lIdNodo = pCenopeDeliDescargos.getIdNodoInstal();
		}
    	lInstalaciones = CenbdeElementos.search(conn, "ID_SECUENCIAL_ELEMENTOS = " + lIdNodo, null);
    	// If no element matches, both subject arguments stay null.
    	if(!lInstalaciones.isEmpty()){
    		CenbdeElementos pElemento = (CenbdeElementos)lInstalaciones.get(0);
    		arg[0] = pCenopeDeliDescargos.getCodDeli();
    		arg[1] = pElemento.getNomFuncional();
    	}
		// Requested DELIs get their own subject text; every other state uses the generic one.
		if(pCenopeDeliDescargos.getCodEstado().equals(CenOpeShared.getDeliEstadoSolicitado()))
			sSubject = errorBundle.getString(_SUBJECT_ALTA,arg);
		else
			sSubject = errorBundle.getString(_SUBJECT,arg);
		
		// A state other than the five handled here adds no heading, so the body starts with the
		// planned dates.
		if(pCenopeDeliDescargos.getCodEstado().equals(CenOpeShared.getDeliEstadoAutorizado()))
		{
			sbMensaje.append(errorBundle.getString(_EMAIL_AUTORIZADO_INI) + _SALTO_LINEA_WIN);
			sbMensaje.append(errorBundle.getString(_EMAIL_AUTORIZADO_FIN) + _SALTO_LINEA_WIN + _SALTO_LINEA_WIN);
		}	
		else if(pCenopeDeliDescargos.getCodEstado().equals(CenOpeShared.getDeliEstadoRechazado()))
		{
			sbMensaje.append(errorBundle.getString(_EMAIL_RECHAZADO_INI) + _SALTO_LINEA_WIN);
			sbMensaje.append(errorBundle.getString(_EMAIL_RECHAZADO_FIN) + _SALTO_LINEA_WIN + _SALTO_LINEA_WIN);
		}
		else if(pCenopeDeliDescargos.getCodEstado().equals(CenOpeShared.getDeliEstadoCerrado()))
		{
			sbMensaje.append(errorBundle.getString(_EMAIL_CERRADO_INI) + _SALTO_LINEA_WIN);
			sbMensaje.append(errorBundle.getString(_EMAIL_CERRADO_FIN) + _SALTO_LINEA_WIN + _SALTO_LINEA_WIN);
		}
		else if(pCenopeDeliDescargos.getCodEstado().equals(CenOpeShared.getDeliEstadoCancelado()))
		{
			sbMensaje.append(errorBundle.getString(_EMAIL_CANCELADO_INI) + _SALTO_LINEA_WIN);
			sbMensaje.append(errorBundle.getString(_EMAIL_CANCELADO_FIN) + _SALTO_LINEA_WIN + _SALTO_LINEA_WIN);
		}		
		else if(pCenopeDeliDescargos.getCodEstado().equals(CenOpeShared.getDeliEstadoSolicitado()))
		{
			sbMensaje.append(errorBundle.getString(_EMAIL_SOLICITADO) + _SALTO_LINEA_WIN + _SALTO_LINEA_WIN);
		}
		
		tsAux = pCenopeDeliDescargos.getFecHorIniPrevTs();
		// arg is replaced by a one-element array because each date and time text takes a single
		// argument.
		arg = new Object[1];
		dFecha = new java.sql.Date(pCenopeDeliDescargos.getFecHorIniPrevTs().getTime());
	    // Date and time are both taken from the same planned start timestamp, each with its own
	    // format.
	    format = new SimpleDateFormat("dd/MM/yyyy");
	    arg[0] = format.format(dFecha);
	    sbMensaje.append(errorBundle.getString(_EMAIL_FECHA_INI, arg) + _SALTO_LINEA_WIN);
	   
	    arg = new Object[1];
	    tHora = new Time(tsAux.getTime());
		format = new SimpleDateFormat("HH:mm");
		arg[0] = format.format(tHora);
		sbMensaje.append(errorBundle.getString(_EMAIL_HORA_INI, arg) + _SALTO_LINEA_WIN);	
		
		tsAux = pCenopeDeliDescargos.getFecHorFinPrevTs();
		arg = new Object[1];
		dFecha = new java.sql.Date(tsAux.getTime());
	    format = new SimpleDateFormat("dd/MM/yyyy");
	    arg[0] = format.format(dFecha);
	    sbMensaje.append(errorBundle.getString(_EMAIL_FECHA_FIN, arg) + _SALTO_LINEA_WIN);	
	   
	    arg = new Object[1];
	    tHora = new Time(tsAux.getTime());
		format = new SimpleDateFormat("HH:mm");
		arg[0] = format.format(tHora);
		// The last line has no trailing line break.
		sbMensaje.append(errorBundle.getString(_EMAIL_HORA_FIN, arg));
		
	    sMensaje = sbMensaje.toString();    
		
	    // The mail gets the bundle, recipients, subject, body and an empty attachment map before
	    // it is sent.
	    objMail = new CenMailHelper(errorBundle);
		objMail.setBufTo(bufTo);
		objMail.setSubject(sSubject);
		objMail.setText(sMensaje);
		objMail.setHNomBytesFich(new Hashtable());	
		objMail.sendMailAttachment();
		
	}
	
	/**
	 * Treats each map key as an applicant id and its value as that applicant's DELIs; each DELI
	 * adds a block to the body and its code to the subject of one mail.
	 */
	public static void sendMail(Connection conn, long lIdCorreoConceptos, Map<Long, List<CenopeDeliDescargos>> mapDescargos, 
																	 CenOpeResourceBundle errorBundle)
			throws SQLException, BusinessRuleException {
		CenMailHelper objMail = null;
		List lCorreos = null;
		List lInstalaciones = null;
		String[] bufTo = null;
		Object[] arg = new Object[2];
		String sSubject = "";
		String sMensaje = "";
		Timestamp tsAux = null;
		java.sql.Date dFecha = null;
		Time tHora = null;
		SimpleDateFormat format = null;
		StringBuffer sbMensaje = new StringBuffer();
		CenopeDeliSolicitantes pSolicitante = null;
		Long lIdSolicitante = null;
		List <CenopeDeliDescargos> lstDeliDescargos = null;
		
		lCorreos = CenbdtCorreoDestinatarios.search(conn, "ID_CORREO_CONCEPTOS = " + lIdCorreoConceptos, null);
		
		Iterator iterDescargos = mapDescargos.keySet().iterator();
			
		// One mail per applicant, listing all of its DELIs
		while(iterDescargos.hasNext()){
			
			// Body and subject are reset for each applicant, so text does not carry over from the
			// previous mail.
			sbMensaje = new StringBuffer();
			sSubject = "";
	    	
	    	lIdSolicitante= (Long)iterDescargos.next();
	    	lstDeliDescargos = mapDescargos.get(lIdSolicitante);

	    	pSolicitante = CenopeDeliSolicitantes.read(conn, lIdSolicitante);

			// Same recipient rule as the single-DELI overload, but with no configured addresses an
			// applicant gets a one-slot array for its own address.
			if(!lCorreos.isEmpty()){
				if(pSolicitante != null){
					bufTo = new String[lCorreos.size() + 1];    			
				}else{
					bufTo = new String[lCorreos.size()];
				}
				for(int i=0; i<lCorreos.size(); i++){
					CenbdtCorreoDestinatarios pCorreoDest = (CenbdtCorreoDestinatarios)lCorreos.get(i);
					bufTo[i] = pCorreoDest.getEmail();
			    }
			}
			else if(pSolicitante != null){
				bufTo = new String[1];
			}
			else{
				// No configured recipients and no applicant found: nobody to mail for this applicant
				continue;
			}
	    	if(pSolicitante != null){
	    		// Slot lCorreos.size() is the one reserved for the applicant: the last slot, or 0
	    		// when only the applicant is mailed.
	    		bufTo[lCorreos.size()] = pSolicitante.getMail();
	    	}
	    	
	    	Iterator iterator = lstDeliDescargos.iterator();
	    	while (iterator.hasNext())
	    	{
	    		CenopeDeliDescargos pCenopeDeliDescargos = (CenopeDeliDescargos)iterator.next();
		    	String nomFuncional = null;
		    	long lIdNodo;
		    	// Group node first, installation node when the group id is 0; nomFuncional stays
		    	// null when no element matches.
		    	if(pCenopeDeliDescargos.getIdNodoGrupo() !=0){
		    		lIdNodo = pCenopeDeliDescargos.getIdNodoGrupo();
		    	}else{
		    		lIdNodo = pCenopeDeliDescargos.getIdNodoInstal();
				}
		    	
		    	lInstalaciones = CenbdeElementos.search(conn, "ID_SECUENCIAL_ELEMENTOS = " + lIdNodo, null);
		    	if(!lInstalaciones.isEmpty()){
		    		CenbdeElementos pElemento = (CenbdeElementos)lInstalaciones.get(0);
		    		nomFuncional = pElemento.getNomFuncional();
		    	}
		    	
		    	// Example: DELIs with codes A1 and A2 give the aero subject text followed by
		    	// A1,A2.
		    	if(sSubject.equals(""))
		    		sSubject = errorBundle.getString(_SUBJECT_ALTA_AERO) + pCenopeDeliDescargos.getCodDeli();
		    	else
		    		sSubject = sSubject + "," + pCenopeDeliDescargos.getCodDeli();

		    	// Each DELI block opens with two line breaks to set it apart from the text before
		    	// it.
		    	sbMensaje.append(_SALTO_LINEA_WIN).append(_SALTO_LINEA_WIN);
		    	
				if(pCenopeDeliDescargos.getCodEstado().equals(CenOpeShared.getDeliEstadoAutorizado()))
				{
					sbMensaje.append(errorBundle.getString(_EMAIL_AUTORIZADO_INI) + _SALTO_LINEA_WIN);
					sbMensaje.append(errorBundle.getString(_EMAIL_AUTORIZADO_FIN) + _SALTO_LINEA_WIN + _SALTO_LINEA_WIN);
				}	
				else if(pCenopeDeliDescargos.getCodEstado().equals(CenOpeShared.getDeliEstadoRechazado()))
				{
					sbMensaje.append(errorBundle.getString(_EMAIL_RECHAZADO_INI) + _SALTO_LINEA_WIN);
					sbMensaje.append(errorBundle.getString(_EMAIL_RECHAZADO_FIN) + _SALTO_LINEA_WIN + _SALTO_LINEA_WIN);
				}
				else if(pCenopeDeliDescargos.getCodEstado().equals(CenOpeShared.getDeliEstadoCerrado()))
				{
					sbMensaje.append(errorBundle.getString(_EMAIL_CERRADO_INI) + _SALTO_LINEA_WIN);
					sbMensaje.append(errorBundle.getString(_EMAIL_CERRADO_FIN) + _SALTO_LINEA_WIN + _SALTO_LINEA_WIN);
				}
				else if(pCenopeDeliDescargos.getCodEstado().equals(CenOpeShared.getDeliEstadoCancelado()))
				{
					sbMensaje.append(errorBundle.getString(_EMAIL_CANCELADO_INI) + _SALTO_LINEA_WIN);
					sbMensaje.append(errorBundle.getString(_EMAIL_CANCELADO_FIN) + _SALTO_LINEA_WIN + _SALTO_LINEA_WIN);
				}
				else if(pCenopeDeliDescargos.getCodEstado().equals(CenOpeShared.getDeliEstadoSolicitado()))
				{
					sbMensaje.append(errorBundle.getString(_EMAIL_SOLICITADO) + _SALTO_LINEA_WIN + _SALTO_LINEA_WIN);
				}

		    	// arg has at least one slot here: two on the first pass, one after the
		    	// reassignments below on later passes.
		    	arg[0] = pCenopeDeliDescargos.getCodDeli();
		    	sbMensaje.append(errorBundle.getString(_CODIGO_DESCARGO, arg) + _SALTO_LINEA_WIN);
		    	
		    	// When no element matched, null is passed as the installation name.
		    	arg[0] = nomFuncional;
		    	sbMensaje.append(errorBundle.getString(_INSTALACION_DESCARGO, arg) + _SALTO_LINEA_WIN);				
				
				tsAux = pCenopeDeliDescargos.getFecHorIniPrevTs();
				arg = new Object[1];
				dFecha = new java.sql.Date(pCenopeDeliDescargos.getFecHorIniPrevTs().getTime());
			    format = new SimpleDateFormat("dd/MM/yyyy");
			    arg[0] = format.format(dFecha);
			    sbMensaje.append(errorBundle.getString(_EMAIL_FECHA_INI, arg) + _SALTO_LINEA_WIN);
			   
			    arg = new Object[1];
			    tHora = new Time(tsAux.getTime());
				format = new SimpleDateFormat("HH:mm");
				arg[0] = format.format(tHora);
				sbMensaje.append(errorBundle.getString(_EMAIL_HORA_INI, arg) + _SALTO_LINEA_WIN);	
				
				tsAux = pCenopeDeliDescargos.getFecHorFinPrevTs();
				arg = new Object[1];
				dFecha = new java.sql.Date(tsAux.getTime());
			    format = new SimpleDateFormat("dd/MM/yyyy");
			    arg[0] = format.format(dFecha);
			    sbMensaje.append(errorBundle.getString(_EMAIL_FECHA_FIN, arg) + _SALTO_LINEA_WIN);	
			   
			    arg = new Object[1];
			    tHora = new Time(tsAux.getTime());
				format = new SimpleDateFormat("HH:mm");
				arg[0] = format.format(tHora);
				sbMensaje.append(errorBundle.getString(_EMAIL_HORA_FIN, arg)).append(_SALTO_LINEA_WIN);
				
			    // sMensaje is refreshed after each DELI, so after the loop it holds every block
			    // for this applicant.
			    sMensaje = sbMensaje.toString();    	
	    	}		

		    objMail = new CenMailHelper(errorBundle);
			objMail.setBufTo(bufTo);
			objMail.setSubject(sSubject);
			// The body repeats the subject as its first line, then the DELI blocks.
			objMail.setText(sSubject + _SALTO_LINEA_WIN + sMensaje);
			objMail.setHNomBytesFich(new Hashtable());	
			objMail.sendMailAttachment();
		}
	}

	 // Looks for another DELI of the same installation and type whose real period overlaps this one
	 public static boolean existDeliIdemDates(CenopeDeliDescargos pDeli, CenOpeResourceBundle bundle, Connection conn) throws CenBusinessRuleException{
		boolean booReturn = false;
		String strWhere = null;
		List lDelis = null;
		
		// The filter is built as SQL text: string values go through escapeSqlLiteral, and numbers
		// are appended directly.
		strWhere = " id_nodo_instal = " + pDeli.getIdNodoInstal();
		strWhere = strWhere + " and TIPO_INSTALACION = '" + escapeSqlLiteral(pDeli.getTipoInstalacion()) + "'";
		// The group is compared only when the DELI has one; otherwise DELIs of any group on the
		// installation match.
		if(!pDeli.isNullIdNodoGrupo())
			strWhere = strWhere + " and id_nodo_grupo = " + pDeli.getIdNodoGrupo();
		strWhere = strWhere + " and tipo_deli = '" + escapeSqlLiteral(pDeli.getTipoDeli()) + "'";
		// DELIs in the states listed by getOpeStatesDelisDuplicateVal are never counted.
		strWhere = strWhere + " and cod_estado not in (" + CenOpeShared.getOpeStatesDelisDuplicateVal() + ") ";
		// The four ORed tests match a stored DELI whose real period contains the new start,
		// contains the new end, contains the whole new period, or lies inside it. Bounds are
		// inclusive: with a new period 10:00 to 12:00, a stored 12:00 to 14:00 matches the second
		// test, because 12:00 <= 12:00 and 14:00 >= 12:00.
		strWhere = strWhere + " and ((fec_hor_ini_real_ts <= to_date('" + SQLLanguageHelper.simpleDateToFullString(pDeli.getFecHorIniRealTs())
							 + "', 'yyyy-mm-dd hh24:mi:ss') and fec_hor_fin_real_ts >= to_date('" + SQLLanguageHelper.simpleDateToFullString(pDeli.getFecHorIniRealTs())
							 + "', 'yyyy-mm-dd hh24:mi:ss'))" ;
		strWhere = strWhere + " or (fec_hor_ini_real_ts <= to_date('" + SQLLanguageHelper.simpleDateToFullString(pDeli.getFecHorFinRealTs())
							 + "', 'yyyy-mm-dd hh24:mi:ss') and fec_hor_fin_real_ts >= to_date('" + SQLLanguageHelper.simpleDateToFullString(pDeli.getFecHorFinRealTs())
							 + "', 'yyyy-mm-dd hh24:mi:ss'))" ;
		strWhere = strWhere + " or (fec_hor_ini_real_ts <= to_date('" + SQLLanguageHelper.simpleDateToFullString(pDeli.getFecHorIniRealTs())
							 + "', 'yyyy-mm-dd hh24:mi:ss') and fec_hor_fin_real_ts >= to_date('" + SQLLanguageHelper.simpleDateToFullString(pDeli.getFecHorFinRealTs())
							 + "', 'yyyy-mm-dd hh24:mi:ss'))" ;
		strWhere = strWhere + " or (fec_hor_ini_real_ts >= to_date('" + SQLLanguageHelper.simpleDateToFullString(pDeli.getFecHorIniRealTs())
							 + "', 'yyyy-mm-dd hh24:mi:ss') and fec_hor_fin_real_ts <= to_date('" + SQLLanguageHelper.simpleDateToFullString(pDeli.getFecHorFinRealTs())
							 + "', 'yyyy-mm-dd hh24:mi:ss')))" ;

		
		// A DELI that already has an id excludes its own row, so it never counts as its own
		// duplicate.
		if(!pDeli.isNullIdDeliDescargos())
			strWhere = strWhere + " and id_deli_descargos <> " + pDeli.getIdDeliDescargos();
		// The full filter is traced so a reported overlap can be checked against the data.
		Log.getInstance().trace("Consulta duplicidad DELIs " + strWhere);
		try {
			lDelis = CenopeDeliDescargos.search(conn, strWhere, null);
			if(!lDelis.isEmpty())
				booReturn = true;
		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, bundle);
		}
		return booReturn;
	}    
    
    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escapeSqlLiteral(Object value) {
    	// For example it's becomes it''s; a null value becomes the text null.
    	return String.valueOf(value).replace("'", "''");
    }
    
    /**
     * Left-pads s with pad up to len characters; a string already len or longer is returned
     * unchanged.
     */
    private static String fillLeftWithCharacter(String s, int len, char pad) {
    	StringBuffer sb = new StringBuffer();
    	for (int i = 0; i < len - s.length(); i++) {
    	   sb.append(pad);
    	}
    	sb.append(s);
    	return sb.toString();
    }
}
