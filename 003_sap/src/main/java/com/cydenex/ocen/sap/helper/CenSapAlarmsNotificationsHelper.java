/*
 * Keeps one notification e-mail list per measure and sends the alarm e-mail built from an alarm
 * history row. modifyEmailList inserts, updates or deletes the CensapAlarmasNotif row for a
 * measure, depending on whether the new list is empty and whether a row exists. sendMail reads
 * that row, or falls back to a configured default list. It then picks a language from the
 * measure's location element and calls generateMessageBody, which reads one result row from
 * getMessageData and builds labeled lines. sendMail stores the resource bundle on the header
 * before the other two methods run, because both read it from there. Failures in sendMail are
 * logged and not rethrown.
 */
package com.cydenex.ocen.sap.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiLanguagesHelper;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.bdi.persistence.CenbdmUbicacion;
import com.cydenex.ocen.sap.persistence.CensapAlarmasHis;
import com.cydenex.ocen.sap.persistence.CensapAlarmasNotif;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Helper for the SapAlarmsNotifications site. 
 *  
 **/
public class CenSapAlarmsNotificationsHelper {

	/**
	 * Every catch in this class turns the error into a CenBusinessRuleException with code -100,
	 * this key, and the localized text looked up under this key.
	 */
	private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
	/**
	 * The values of these keys come from CenBdiShared.getCteValue; the subject and body values are
	 * then passed through CenBdiLanguagesHelper.translate for the chosen language.
	 */
	private static final String EMAIL_SUBJECT =
		"SAP_AlarmsNotifEmailSubject"; 	
	private static final String EMAIL_BODY =
		"SAP_AlarmsNotifEmailBody";
	private static final String EMAIL_DEFAULT_RECIPIENTS =
		"SAP_AlarmsNotifDefaultRecipients";
	/**
	 * The configured separator is passed to String.split, so it is read as a regular expression.
	 */
	private static final String EMAIL_LIST_SEPARATOR =
		"SAP_EmailListSeparator";
	/**
	 * getMessageData compares this value with REF_COD_PARAM.COD_CLAVE to choose the element type
	 * whose functional name fills the DES_DAM column.
	 */
	private static final String REF_COD_PARAM_CENTRAL_ELEM_TYPE = "121";
	private static final String EMAIL_DATE_FORMAT = "SAP_AlarmEmailDateFormat";
	/**
	 * This base name is loaded with ResourceBundle.getBundle when the header has no bundle, and
	 * again when the element's locale overrides the language.
	 */
	private static final String BUNDLE_CLASS_NAME = "com.cydenex.ocen.util.bundle.CenSapResourceBundle"; 	


	/**
	 * Makes the stored list for codMeasure match szEmailList. A null or empty list deletes the
	 * first matching row, if there is one. A non-empty list inserts a new row when none exists, or
	 * updates the first row when its text differs, and stamps the acting user's id. Only the first
	 * row returned by the search is ever touched.
	 */
	public static void modifyEmailList(
		CenRqHeaderData header,
		long codMeasure,
		String szEmailList) throws CenBusinessRuleException {
		CensapAlarmasNotif pCensapAlarmasNotif = null;
		List lstCensapAlarmasNotif = null;
		
		
		String szWhere = null;
		
		try {
			
			// The measure code is compared as a quoted literal here, while sendMail compares it
			// unquoted.
			szWhere = "COD_MEDIDA = '"+codMeasure+"'";
			lstCensapAlarmasNotif =
				CensapAlarmasNotif.search(header.getConn(), szWhere, null);
			if (szEmailList != null && !szEmailList.equals("")) {
				//email list is not empty and the search got no results.
				if(lstCensapAlarmasNotif.isEmpty()) {
					pCensapAlarmasNotif = new CensapAlarmasNotif();
					pCensapAlarmasNotif.newId(header.getConn());
					pCensapAlarmasNotif.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
					pCensapAlarmasNotif.setCodMedida(codMeasure);
					pCensapAlarmasNotif.setEmail(szEmailList);
					pCensapAlarmasNotif.insert(header.getConn());
				} else {
					pCensapAlarmasNotif =
						 (CensapAlarmasNotif) lstCensapAlarmasNotif.get(0);
					// Skipping the update when the text is unchanged avoids a write and keeps the
					// previous user stamp.
					if(!szEmailList.equals(pCensapAlarmasNotif.getEmail())) {
						pCensapAlarmasNotif.setEmail(szEmailList);
						pCensapAlarmasNotif.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
						pCensapAlarmasNotif.update(header.getConn());
					}					
				}
			} 
			else {
				//email list is empty and the search got a result so it must be deleted.
				if (!lstCensapAlarmasNotif.isEmpty()) {
					pCensapAlarmasNotif =
						(CensapAlarmasNotif) lstCensapAlarmasNotif.get(0);
					pCensapAlarmasNotif.delete(header.getConn());
				}
			}
			Log.getInstance().detail("EmailList: [" + szEmailList + "]");
		} catch (SQLException e) {
			// Both database failures need the header's bundle to be a CenSapResourceBundle,
			// because the cast fails otherwise.
			Object[] errArg = { e.toString()};
			throw Exception_helper.convertToCenBusinessRuleException(
				e,
				-100,
				CEN_ERR_OPERATING_DB,
				((CenSapResourceBundle) header.getErrBundle()).getString(
					CEN_ERR_OPERATING_DB,
					errArg));
		} catch (GcgcCorruptedRegisterException e) {
			Object[] errArg = { e.toString()};
			throw Exception_helper.convertToCenBusinessRuleException(
				e,
				-100,
				CEN_ERR_OPERATING_DB,
				((CenSapResourceBundle) header.getErrBundle()).getString(
					CEN_ERR_OPERATING_DB,
					errArg));
		}
	}	


	/**
	 * sendMail sends one e-mail to every address in the measure's list. A null or empty list means
	 * no mail is sent and no error is raised.
	 */
	public static void sendMail(
		CenRqHeaderData stHeader,
		CensapAlarmasHis rowHistAlarms)
		throws CenBusinessRuleException {
			
		String szWhere = null;
		
		String szMailingList = null;
		ArrayList lstAlarmasNotif = null;
		CensapAlarmasNotif rowAlarmasNotif = null;
		CenMailHelper objMail = null;
		String szSubject = null;
		String messageDocument = null;
 		String [] bufTo = null;
		
		try{
		
			// obtenemos la lista de destinatarios.			
			szWhere = "COD_MEDIDA = " 
					+ Long.toString(rowHistAlarms.getCodMedida());
					
			// The search result is copied into an ArrayList so the first row can be read by index.
			lstAlarmasNotif =	new ArrayList<CensapAlarmasNotif>(
									 CensapAlarmasNotif
											.search(stHeader.getConn(), szWhere, ""));		
			
			// si no hay registros se obtiene la lista por defecto de destinatarios.			
			if (lstAlarmasNotif.isEmpty()) {
				// When the measure has no row of its own, the configured default recipients are
				// used.
				szMailingList = CenBdiShared.getCteValue(EMAIL_DEFAULT_RECIPIENTS);
			} else {
				rowAlarmasNotif = (CensapAlarmasNotif) lstAlarmasNotif.get(0);
				szMailingList = rowAlarmasNotif.getEmail();				
			}


			ResourceBundle errorBundle = null;
			// The bundle is stored on the header because generateMessageBody, getMessageData and
			// CenMailHelper all read it from there.
			if(stHeader.getErrBundle() == null)
			{
				errorBundle = java.util.ResourceBundle.getBundle(
					BUNDLE_CLASS_NAME,
					 new Locale(stHeader.getLanguage().getLanguageCode(),
					 	stHeader.getCountry().getCountryCode()));
			
				stHeader.setErrBundle(errorBundle);
			}
			else
			{ errorBundle =  stHeader.getErrBundle(); }
			
			String strLanguage = stHeader.getLanguage().getLanguageCode();
			
			if (szMailingList!=null && !"".equals(szMailingList))
			{
				// Idioma del mensaje
				CenbdmMedidas objMedida = CenbdmMedidas.read(stHeader.getConn(), 
					rowHistAlarms.getCodMedida());
				// This is 0 when the measure or its location code is missing.
				Long idSeqElement = getIdSeqElementMeasure(objMedida, stHeader.getConn());

				String locale  = CenBdiLanguagesHelper.searchLocaleElement(stHeader, idSeqElement);
				if (locale!=null)
				{
					// Only the language part of the locale is used, and the country is formed by
					// upper-casing it. For example, "en_GB" yields Locale("en", "EN"). This bundle
					// replaces the header's bundle for the rest of the request.
					String[] arrayLocale = locale.split("_");
									
					if (arrayLocale.length>0)
					{
						strLanguage = arrayLocale[0];
						
						errorBundle = java.util.ResourceBundle.getBundle(
								BUNDLE_CLASS_NAME,
								new Locale(strLanguage, strLanguage.toUpperCase()));
						
						stHeader.setErrBundle(errorBundle);
					}	
				}		
				Log.getInstance().detail("Idioma: "+strLanguage);
							
				// generamos el buffer de destinatarios
				bufTo =	szMailingList.split(
						CenBdiShared.getCteValue(EMAIL_LIST_SEPARATOR));
				//borramos espacios en blanco
				for (int i = 0; i < bufTo.length; i++) {
					bufTo[i] = bufTo[i].trim();
				}		
				// generamos el asunto.			
				objMail = new CenMailHelper(stHeader.getErrBundle());
				szSubject = 
					CenBdiLanguagesHelper.translate(stHeader.getConn(),
							CenBdiShared.getCteValue(EMAIL_SUBJECT),
							errorBundle.getLocale().getLanguage());
							
				//obtenemos el Zone time. Si la medida no tiene zona horaria usamos el de por defecto.
				long idTimeZone = CenBdiShared.getBdiIdZonaHorariaRef();
				if (!objMedida.isNullIdZonaHoraria()
					&& objMedida.getIdZonaHoraria() > 0) {
					idTimeZone = objMedida.getIdZonaHoraria();
				}
											
				messageDocument = generateMessageBody(stHeader, rowHistAlarms, idTimeZone);
				
				// enviamos el correo al destinatario/s
				objMail.setBufTo(bufTo);
				objMail.setSubject(szSubject);
				objMail.setText(messageDocument);
	
				objMail.sendMail();
				Log.getInstance().detail("Notificacion alarma enviada a: [" + szMailingList + "]");
				
			}
		}catch(Exception e)
		{
			// Any exception ends here and is not passed on. The logged body is null if the failure
			// happened before the body was built.
			Log.getInstance().error("Error while notifiyng alarm to: [" + szMailingList + "]["+messageDocument+"]");
			Log.getInstance().error(Exception_helper.getStackTrace(e));
		}
	}
	/**
	 * Funcion que devuelve el IdSequencial de la Medida a partir de la Ubicacion
	 * 
	 * @param: pCenbdmMedidas - objeto medida
	 * @param: conn - conexion a base de datos
	 * @return: loIdSeqElement - IdSequencial de la ubicacion
	 * **/
	private static long getIdSeqElementMeasure(CenbdmMedidas pCenbdmMedidas, Connection conn) throws SQLException
	{
		// This stays 0 when the measure is null or its location has no code. A code that is not
		// numeric makes parseLong throw NumberFormatException.
		long loIdSeqElement = 0;
		CenbdmUbicacion pCenbdmUbicacion = null;
				
		if (pCenbdmMedidas!=null)
		{
			pCenbdmUbicacion = CenbdmUbicacion.read(conn, pCenbdmMedidas.getIdUbicacion());
			
			if (pCenbdmUbicacion!=null && !pCenbdmUbicacion.isNullCodUbicacion())
			{
				loIdSeqElement = Long.parseLong(pCenbdmUbicacion.getCodUbicacion());
			}
		}
		
		return loIdSeqElement;
	}

	/**
	 * generamos el cuerpo del email con la informacion de la alarma. Tambien incorporamos
	 * una cabecera traducida.
	 * @param stHeader
	 * @param rowHistAlarms
	 * @param idTimeZone
	 * @return String
	 * @throws CenBusinessRuleException
	 */
	private static String generateMessageBody(
		CenRqHeaderData stHeader,
		CensapAlarmasHis rowHistAlarms,
		long idTimeZone )
		throws CenBusinessRuleException
	{
		String szMessage = null;
		ArrayList result = null;
		RegOutBD reg = null;
		DecimalFormat formatDecimal = null;
		SimpleDateFormat formatDate = null;
		ResourceBundle sapBundle = null;
		
		try{			
			//obtenemos los datos necesarios.
			result = getMessageData(stHeader, rowHistAlarms);
			// Only the first row is read. The successive getString calls must follow the column
			// order of the query: measure description, instrument, dam, alarm status, alarm text.
			reg = (RegOutBD)result.get(0);
			String szDesMedida = reg.getString();
			String szInstrumento = reg.getString();
			String szPresa = reg.getString();
			String szEstadoAlarma = reg.getString();
			String szTextoAlarma = reg.getString();
		
			//cargamos la cabecera traducida.	
			sapBundle = stHeader.getErrBundle();
			szMessage = CenBdiLanguagesHelper.translate(stHeader.getConn(),
				CenBdiShared.getCteValue(EMAIL_BODY),
				sapBundle.getLocale().getLanguage())  + "\n\n";		
			
			formatDate = new SimpleDateFormat(CenBdiShared.getCteValue(EMAIL_DATE_FORMAT));
			// With multi-time-zone enabled, the alarm date is converted to client time for
			// idTimeZone and labeled MailDataMtz. Otherwise the stored date is printed under
			// MailData.
			if (CenBdiTimeZoneHelper.getInstance().activateMTZ())
			{
				szMessage += (sapBundle.getString("MailDataMtz")) + ": "
					+ formatDate.format(CenBdiTimeZoneHelper.getInstance().convertToClientDateByIdTimeZone(
						rowHistAlarms.getFecha(), idTimeZone)) + "\n";
			}
			else
			{
				szMessage += (sapBundle.getString("MailData")) + ": "
					+ formatDate.format(rowHistAlarms.getFecha()) + "\n";			
			}
			// A null dam or instrument is printed as empty. The measure, state and text are
			// concatenated as they are, so a null shows as "null".
			szMessage += (sapBundle.getString("MailDam")) + ": "
				+ ((null != szPresa)? szPresa : "") + "\n";
			szMessage += (sapBundle.getString("MailInstrument")) + ": "
				+ ((null != szInstrumento)? szInstrumento : "") + "\n";
			szMessage += (sapBundle.getString("MailMeasure"))  + ": "
				+ szDesMedida + "\n";
			// Two decimals with grouping. For example, 1234.5 becomes "1,234.50" with English
			// symbols.
			formatDecimal = new DecimalFormat("#,##0.00;-#,##0.00");
			szMessage += (sapBundle.getString("MailValue")) + ": "
				+ formatDecimal.format(rowHistAlarms.getValorCausante()) + "\n";
			szMessage += (sapBundle.getString("MailAlarmState"))  + ": "
				+ szEstadoAlarma + "\n";
			szMessage += (sapBundle.getString("MailAlarmDesc")) + ": "
				+ szTextoAlarma + "\n";
			// The limit gets six decimals. For example, 0.5 becomes "0.500000".
			formatDecimal = new DecimalFormat("#,##0.000000;-#,##0.000000");
			szMessage += (sapBundle.getString("MailLimit")) + ": "
				+ formatDecimal.format(rowHistAlarms.getValorLimite());
			
		}catch(BusinessRuleException e)
		{
			Object[] errArg = { e.toString()};
			throw Exception_helper.convertToCenBusinessRuleException(
				e,
				-100,
				CEN_ERR_OPERATING_DB,
				((CenSapResourceBundle) stHeader.getErrBundle()).getString(
					CEN_ERR_OPERATING_DB,
					errArg));
		}
		return szMessage;
	}
	
	private static ArrayList getMessageData(
		CenRqHeaderData stHeader,
		CensapAlarmasHis rowHistAlarms)
		throws CenBusinessRuleException{
			
		ArrayList lstResult = null;
		
		String szQuery = null;
		// The DES_DAM subquery starts at the element whose sequential id equals the location code.
		// Because PRIOR is applied to the parent code, it walks up the chain of parents. It keeps
		// the ancestor whose element type matches the code stored under key 121. Status and alarm
		// text are translated inside the query.
		szQuery =
			" SELECT "
		+"    VM.DES_MEDIDA AS MEASURE_DESC, "		
		+"    TU.DES_UBICACION AS DESC_INSTRUMENT, "		
		+"    (SELECT (SELECT ELE.NOM_FUNCIONAL "		
		+"            FROM CENBDE_V_ELEMENTOS ELE "		
		+"            WHERE ELE.COD_TIPO_ELEMENTO = REF_COD_PARAM.CODIGO "
		+"            START WITH ELE.ID_SECUENCIAL_ELEMENTOS = TU.COD_UBICACION "		
		+"            CONNECT BY PRIOR ELE.COD_FUNCIONAL_PADRE = ELE.COD_FUNCIONAL) "
		+"        FROM CENBDT_V_REF_COD_PARAM REF_COD_PARAM WHERE REF_COD_PARAM.COD_CLAVE = "
		+"'" + REF_COD_PARAM_CENTRAL_ELEM_TYPE +"' ) AS DES_DAM, "		
		+"    CENBDT_TRASLATE_VIEWID ('A00','DES',AH.ESTADO,'LAN_i18N') " 
		+"    AS ALARM_STATUS, "
		+" (SELECT CENBDT_TRASLATE_TEXT(DESCRIPCION, 'LAN_i18N') "
		+"FROM CENSAP_V_TIPOS_ALARMA "
		+"WHERE CODIGO = AH.COD_TIPO_ALARMA) " 
		+"     AS ALARM_TEXT "		
				
		+" FROM "		
		+"    CENSAP_ALARMAS_HIS AH, "		
		+"    CENBDM_MEDIDAS VM, "		
		+"    CENBDM_UBICACION TU "		
		+" WHERE "
		+"    AH.ID_ALARMAS_HIS = " + rowHistAlarms.getIdAlarmasHis()
		+"    AND AH.COD_MEDIDA = VM.COD_MEDIDA "
		+"    AND TU.ID_UBICACION = VM.ID_UBICACION ";
				
		try{
			lstResult = 
				DynamicQueryObject.executeTempSentence(
					stHeader.getConn(),
					szQuery,
					false,
					stHeader.getErrBundle().getLocale().getLanguage());			
		}catch(SQLException e)
		{
			Object[] errArg = { e.toString()};
			throw Exception_helper.convertToCenBusinessRuleException(
				e,
				-100,
				CEN_ERR_OPERATING_DB,
				((CenSapResourceBundle) stHeader.getErrBundle()).getString(
					CEN_ERR_OPERATING_DB,
					errArg));	
		}catch(BusinessRuleException e)
		{
			Object[] errArg = { e.toString()};
			throw Exception_helper.convertToCenBusinessRuleException(
				e,
				-100,
				CEN_ERR_OPERATING_DB,
				((CenSapResourceBundle) stHeader.getErrBundle()).getString(
					CEN_ERR_OPERATING_DB,
					errArg));	
		}
		
		return lstResult;
	}
}
