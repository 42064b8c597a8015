package com.cydenex.ocen.sap.helper;

import com.cydenex.ocen.bdi.persistence.CenbdtCorreoConceptos;
import com.cydenex.ocen.bdi.persistence.CenbdtCorreoDestinatarios;
import com.cydenex.ocen.sap.domain.CenSapBatchSessionObject;
import com.cydenex.ocen.sap.persistence.CensapSismiAreas;
import com.cydenex.ocen.sap.persistence.CensapSismiPortals;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import isf.servlets.BusinessRuleException;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.List;

/**
 * Sends mail informing of the web site again available
 */
public class CenSapWebsiteAvailable {

	private static final String _SISMI_MAIL_LIST = "SAP_SISMI_MAIL_LIST";
	private static final String _SISMI_SUBJECT_AVAILABLE = "SismiSubjAvailable";
	private static final String _SISMI_MESSAGE_AVAILABLE_1 = "SismiMessAvailable";
	private static final String _SISMI_MESSAGE_AVAILABLE_2 = "SismiMessUnavailable_5";
	private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
	private static final String _KEY_SEND_MAIL_ERROR = "MessagingError";
	private static final String _SALTO_LINEA_WIN = "\r\n";

	public CenSapWebsiteAvailable() {
		super();
	}
	
	/**
	 * Method to send mails to inform that the server is available
	 * 
	 * @param batchSessionObject -> Information about the return code and the
	 *        propierties
	 * @param sismiPortals -> Object with the website configuration
	 * @param sismiAreas -> Object with the areas configuration
	 * @throws CenBusinessRuleException -> If a database or mailing error occurs
	 */
	public static void websiteAvailable(CenSapBatchSessionObject batchSessionObject, 
			CensapSismiPortals sismiPortals, CensapSismiAreas sismiAreas) throws CenBusinessRuleException {
		CenMailHelper objMail = null;
		String[] bufTo = null;
		String sMensaje = null;
		String sSubject = null;
		StringBuffer sbMensaje = null;
		List lisCorreoConceptos = null;
		List lisCorreoDesti = null;
		CenbdtCorreoDestinatarios objCenbdtCorreoDestinatarios = null;
		CenbdtCorreoConceptos objCenbdtCorreoConceptos = null;
		
		CenSapResourceBundle errorBundle = (CenSapResourceBundle) batchSessionObject.getResourceBundle();

		try {			
			//Lectura lista de destinations
			lisCorreoConceptos = CenbdtCorreoConceptos.search(batchSessionObject.getConnection(), "TIPO_CONCEPTO = '" + _SISMI_MAIL_LIST + "'", null);
			// Only the first concept row is used. With none, bufTo stays null and no mail is sent.
			if (!lisCorreoConceptos.isEmpty()){
				objCenbdtCorreoConceptos = (CenbdtCorreoConceptos) lisCorreoConceptos.get(0);
				lisCorreoDesti = CenbdtCorreoDestinatarios.search(batchSessionObject.getConnection(), "ID_CORREO_CONCEPTOS = '" + objCenbdtCorreoConceptos.getIdCorreoConceptos() + "'", null);					

				//Lectura de destinations when send is true
				bufTo = new String[lisCorreoDesti.size()];
				for (int i=0, j=0; i<lisCorreoDesti.size(); i++){
					objCenbdtCorreoDestinatarios = (CenbdtCorreoDestinatarios) lisCorreoDesti.get(i);	
					if (objCenbdtCorreoDestinatarios.getEnviar()){
						bufTo[j] = objCenbdtCorreoDestinatarios.getEmail();
						j++;
					}
				}
			
			}
			
			//INICIO Envio de mail por CORREO, uno por destinatario
			for (int i=0; bufTo != null && i<bufTo.length; i++){
				// Unused trailing slots belong to recipients not flagged to send
				if (bufTo[i] == null) {
					continue;
				}
				// Each mail goes to a single address so it can be written in that recipient's
				// language.
				String[] sendOne = new String[1];
				sendOne[0] = bufTo[i];
				sbMensaje = new StringBuffer();

				// Get the specified resourceBundle for the recipient and translate the mail message to that language filling the website url
				Object[] arg = {CenSapSismiDataHelper.getUrlShort(sismiPortals.getUrlPortals())};
				// This replaces errorBundle, so an error raised after this point is reported with
				// the last recipient's bundle.
				errorBundle = CenSapSismiDataHelper.getResourceBundleUser(batchSessionObject, bufTo[i], null, sismiPortals, sismiAreas);

				sSubject = errorBundle.getString(_SISMI_SUBJECT_AVAILABLE, arg);
				sbMensaje.append(errorBundle.getString(_SISMI_MESSAGE_AVAILABLE_1, arg)).append(
						_SALTO_LINEA_WIN).append(_SALTO_LINEA_WIN);
				// The second message key takes no arguments.
				sbMensaje.append(errorBundle.getString(_SISMI_MESSAGE_AVAILABLE_2));

				sMensaje = new String(sbMensaje.toString());

				objMail = new CenMailHelper(errorBundle);
				objMail.setBufTo(sendOne);
				objMail.setSubject(sSubject);
				objMail.setText(sMensaje);
				objMail.setHNomBytesFich(new Hashtable());
				// Any BusinessRuleException raised inside the loop stops it, so later recipients
				// get no mail.
				objMail.sendMailAttachment();	
			}
			//FIN Envio de mail por CORREO
			
		} catch (SQLException e) {
			// Both failures use code -100; only the key tells database and mail errors apart.
			throw new CenBusinessRuleException(-100,_KEY_DATABASE_ERROR,
					errorBundle.getString(_KEY_DATABASE_ERROR),
					Exception_helper.getStackTrace(e));
		} catch (BusinessRuleException e) {
			throw new CenBusinessRuleException(-100,_KEY_SEND_MAIL_ERROR,
					errorBundle.getString(_KEY_SEND_MAIL_ERROR),
					Exception_helper.getStackTrace(e));
		}
	}
}
