package com.cydenex.ocen.sap.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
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

/** ***************************************************************************<br>
 * File: CenSapWebsiteNotUpdate.java<br>
 * <br>
 * Purpose: Website not updated.<br>
 * <br>
 * <br>
 *****************************************************************************/

public class CenSapWebsiteNotUpdate {

	/**
	 * SAP_SISMI_MAIL_LIST Valor que establecemos para obtener la lista de
	 * direcciones a la cual se enviara.
	 */
	private static final String _SAP_SISMI_MAIL_LIST = "SAP_SISMI_MAIL_LIST";
	/**
	 * SismiSubjNotUpdate Clave del recurso idioma del asunto del mensaje.
	 */
	private static final String _SAP_SISMI_SUBJECT_NOT_UPDATE = "SismiSubjNotUpdate";
	/**
	 * SismiMessNotUpdate Clave del recurso idioma para el mensaje de la página
	 * desactualizada.
	 */
	private static final String _SAP_SISMI_MESSAGE_NOT_UPDATE_1 = "SismiMessNotUpdate";
	/**
	 * SismiMessUnavailable_2 Clave del recurso idioma para el mensaje de la
	 * página desactualizada.
	 */
	private static final String _SAP_SISMI_MESSAGE_NOT_UPDATE_2 = "SismiMessUnavailable_2";
	/**
	 * SismiMessUnavailable_3 Clave del recurso idioma para el mensaje de la
	 * página desactualizada.
	 */
	private static final String _SAP_SISMI_MESSAGE_NOT_UPDATE_3 = "SismiMessUnavailable_3";
	/**
	 * SismiMessUnavailable_4 Clave del recurso idioma para el mensaje de la
	 * página desactualizada.
	 */
	private static final String _SAP_SISMI_MESSAGE_NOT_UPDATE_4 = "SismiMessUnavailable_4";
	/**
	 * SismiMessUnavailable_5 Clave del recurso idioma para el mensaje de la
	 * página desactualizada.
	 */
	private static final String _SAP_SISMI_MESSAGE_NOT_UPDATE_5 = "SismiMessUnavailable_5";

	/**
	 * Keys looked up in the session bundle when the database or the mail step fails; both are
	 * reported with code -100.
	 */
	private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
	private static final String _KEY_SEND_MAIL_ERROR = "ErrorSendingMail";

	/**
	 * _SALTO_LINEA_WIN Valor que establecemos para el salto de línea.
	 */
	private static final String _SALTO_LINEA_WIN = "\r\n";

	/**
	 * Sends one "website not updated" notice to each recipient flagged for sending under the
	 * SAP_SISMI_MAIL_LIST concept, each written in that recipient's own bundle.
	 */
	public static void websiteNotUpdate(CenSapBatchSessionObject batchSessionObject,
			CensapSismiPortals sismiPortals, CensapSismiAreas sismiAreas) throws CenBusinessRuleException {

		CenMailHelper objMail = null;
		// Starts empty, so when no concept row matches, the send loop runs zero times and no mail
		// goes out.
		String[] bufTo = new String[0];
		String sMensaje = null;
		String sSubject = null;
		StringBuffer sbMensaje = new StringBuffer();
		List lisCorreoConceptos = null;
		List lisCorreoDesti = null;
		CenbdtCorreoDestinatarios objCenbdtCorreoDestinatarios = null;
		CenbdtCorreoConceptos objCenbdtCorreoConceptos = null;
		// Errors raised before the first recipient are reported with this session bundle; later
		// errors use the bundle of the last recipient handled.
		CenSapResourceBundle errorBundle = (CenSapResourceBundle) batchSessionObject.getResourceBundle();

		try {
			lisCorreoConceptos = CenbdtCorreoConceptos.search(batchSessionObject.getConnection(),
					"TIPO_CONCEPTO = '" + _SAP_SISMI_MAIL_LIST + "'", null);
			// If several concept rows match, only the first one supplies the recipient list.
			if (!lisCorreoConceptos.isEmpty()) {
				// Generamos el listado de correos a quien le enviaremos el
				// correo
				objCenbdtCorreoConceptos = (CenbdtCorreoConceptos) lisCorreoConceptos.get(0);
				lisCorreoDesti = CenbdtCorreoDestinatarios.search(batchSessionObject.getConnection(),
						"ID_CORREO_CONCEPTOS = '" + objCenbdtCorreoConceptos.getIdCorreoConceptos() + "'", null);
				// Sized for every recipient, but flagged addresses are packed at the front. For
				// example, 4 rows with 2 flagged fill slots 0 and 1 and leave 2 and 3 null.
				bufTo = new String[lisCorreoDesti.size()];
				// Recorremos todos los mails y los guardamos en bufTo
				for (int j = 0, i = 0; i < lisCorreoDesti.size(); i++) {
					objCenbdtCorreoDestinatarios = (CenbdtCorreoDestinatarios) lisCorreoDesti.get(i);
					// Enviamos solo a los usuarios marcados para ello
					if (objCenbdtCorreoDestinatarios.getEnviar()) {
						bufTo[j] = objCenbdtCorreoDestinatarios.getEmail();
						j = j + 1;
					}

				}
			}

			for (int j = 0; j < bufTo.length; j++) {
				// Posiciones sin rellenar: usuarios no marcados para el envío
				if (bufTo[j] == null) {
					continue;
				}
				// Each mail has a single addressee, so the text can be built in that recipient's
				// language.
				String[] sendOne = new String[1];
				sendOne[0] = bufTo[j];
				// Obtenemos el mensaje para cada uno de los usuarios
				sbMensaje = new StringBuffer();
				// Obtenemos los datos del portal, lang y las areas del usuario
				// para enviar el mensaje
				Object[] arg = { CenSapSismiDataHelper.getUrlShort(sismiPortals.getUrlPortals()) };
				// Replaces the session bundle per recipient; the catch blocks below also use it.
				errorBundle = CenSapSismiDataHelper.getResourceBundleUser(batchSessionObject, bufTo[j], null,
						sismiPortals, sismiAreas);
				sSubject = errorBundle.getString(_SAP_SISMI_SUBJECT_NOT_UPDATE, arg);
				sbMensaje.append(errorBundle.getString(_SAP_SISMI_MESSAGE_NOT_UPDATE_1, arg) + _SALTO_LINEA_WIN);
				// Keys 2 to 5 are the same texts used by the unavailable notice; only the subject
				// and first line differ.
				sbMensaje.append(errorBundle.getString(_SAP_SISMI_MESSAGE_NOT_UPDATE_2) + _SALTO_LINEA_WIN
						+ _SALTO_LINEA_WIN);
				// 0 - Time
				arg[0] = new Integer(CenBdiShared.getPollingTime());
				// arg[0] was overwritten from the short URL to the polling time, so this line
				// formats the time.
				sbMensaje.append(errorBundle.getString(_SAP_SISMI_MESSAGE_NOT_UPDATE_3, arg)
						+ _SALTO_LINEA_WIN);
				// 0 - Attemps
				arg[0] = new Integer(CenBdiShared.getAttemptsUpdate());
				// Same slot again, now the update attempt count.
				sbMensaje.append(errorBundle.getString(_SAP_SISMI_MESSAGE_NOT_UPDATE_4, arg)
						+ _SALTO_LINEA_WIN + _SALTO_LINEA_WIN);
				sbMensaje.append(errorBundle.getString(_SAP_SISMI_MESSAGE_NOT_UPDATE_5));
				sMensaje = new String(sbMensaje.toString());
				objMail = new CenMailHelper(errorBundle);
				objMail.setBufTo(sendOne);
				objMail.setSubject(sSubject);
				objMail.setText(sMensaje);
				// An empty table sends through the attachment path with no files.
				objMail.setHNomBytesFich(new Hashtable<>());
				// A BusinessRuleException here ends the loop, so later recipients receive nothing.
				objMail.sendMailAttachment();
			}

		} catch (SQLException sqlException) {
			throw new CenBusinessRuleException(-100, _KEY_DATABASE_ERROR,
					errorBundle.getString(_KEY_DATABASE_ERROR), Exception_helper.getStackTrace(sqlException));
		} catch (BusinessRuleException e) {
			throw new CenBusinessRuleException(-100, _KEY_SEND_MAIL_ERROR,
					errorBundle.getString(_KEY_SEND_MAIL_ERROR), Exception_helper.getStackTrace(e));
		}

	}
}
