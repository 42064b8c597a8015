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
 * File: CenSapWebsiteUnavailable.java<br>
 * <br>
 * Purpose: Website unavailability.<br>
 * <br>
 * <br>
 *****************************************************************************/

public class CenSapWebsiteUnavailable {
	/**
	 * SAP_SISMI_MAIL_LIST Valor que establecemos para obtener la lista de
	 * direcciones a la cual se enviara.
	 */
	private static final String _SISMI_MAIL_LIST = "SAP_SISMI_MAIL_LIST";
	/**
	 * SismiSubjUnavailable Clave del recurso idioma del asunto del mensaje.
	 */
	private static final String _SISMI_SUBJECT_UNAVAILABLE = "SismiSubjUnavailable";
	/**
	 * SismiMessUnavailable_1 Clave del recurso idioma para el mensaje de la
	 * página inalcansable.
	 */
	private static final String _SISMI_MESSAGE_UNAVAILABLE_1 = "SismiMessUnavailable_1";
	/**
	 * SismiMessUnavailable_2 Clave del recurso idioma para el mensaje de la
	 * página inalcansable.
	 */
	private static final String _SISMI_MESSAGE_UNAVAILABLE_2 = "SismiMessUnavailable_2";
	/**
	 * SismiMessUnavailable_3 Clave del recurso idioma para el mensaje de la
	 * página inalcansable.
	 */
	private static final String _SISMI_MESSAGE_UNAVAILABLE_3 = "SismiMessUnavailable_3";
	/**
	 * SismiMessUnavailable_4 Clave del recurso idioma para el mensaje de la
	 * página inalcansable.
	 */
	private static final String _SISMI_MESSAGE_UNAVAILABLE_4 = "SismiMessUnavailable_4";
	/**
	 * SismiMessUnavailable_5 Clave del recurso idioma para el mensaje de la
	 * página inalcansable.
	 */
	private static final String _SISMI_MESSAGE_UNAVAILABLE_5 = "SismiMessUnavailable_5";

	/**
	 * Bundle keys for failures. The mail key differs from the not-updated notice's, so the two
	 * notices report a send failure with different texts.
	 */
	private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
	private static final String _KEY_SEND_MAIL_ERROR = "MessagingError";

	/**
	 * _SALTO_LINEA_WIN Valor que establecemos para el salto de línea.
	 */
	private static final String _SALTO_LINEA_WIN = "\r\n";

	/**
	 * Sends one "website unavailable" notice per flagged recipient of the SAP_SISMI_MAIL_LIST
	 * concept, in each recipient's language.
	 */
	public static void websiteUnavailable(CenSapBatchSessionObject batchSessionObject,
			CensapSismiPortals sismiPortals, CensapSismiAreas sismiAreas) throws CenBusinessRuleException {

		CenMailHelper objMail = null;
		// An empty array means no mail at all when the concept row is missing.
		String[] bufTo = new String[0];
		String sMensaje = null;
		String sSubject = null;
		StringBuffer sbMensaje = null;
		List lisCorreoConceptos = null;
		List lisCorreoDesti = null;
		CenbdtCorreoDestinatarios objCenbdtCorreoDestinatarios = null;
		CenbdtCorreoConceptos objCenbdtCorreoConceptos = null;
		// Used for errors before any recipient; after that, the catch blocks use the last
		// recipient's bundle.
		CenSapResourceBundle errorBundle = (CenSapResourceBundle) batchSessionObject.getResourceBundle();

		try {
			lisCorreoConceptos = CenbdtCorreoConceptos.search(batchSessionObject.getConnection(),
					"TIPO_CONCEPTO = '" + _SISMI_MAIL_LIST + "'", null);
			// Only the first matching concept row is read.
			if (!lisCorreoConceptos.isEmpty()) {
				// Generamos el listado de correos a quien le enviaremos el
				// correo
				objCenbdtCorreoConceptos = (CenbdtCorreoConceptos) lisCorreoConceptos.get(0);
				lisCorreoDesti = CenbdtCorreoDestinatarios.search(batchSessionObject.getConnection(),
						"ID_CORREO_CONCEPTOS = '" + objCenbdtCorreoConceptos.getIdCorreoConceptos() + "'", null);
				// Flagged addresses fill the front of the array. With 3 rows and only the last
				// flagged, slot 0 holds it and slots 1 and 2 stay null.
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
				// One addressee per mail, because subject and text depend on the recipient's
				// bundle.
				String[] sendOne = new String[1];
				sendOne[0] = bufTo[j];
				// Obtenemos el mensaje para cada uno de los usuarios
				sbMensaje = new StringBuffer();
				// Obtenemos los datos del portal, lang y las areas del usuario
				// para enviar el mensaje
				Object[] arg = { CenSapSismiDataHelper.getUrlShort(sismiPortals.getUrlPortals()) };
				// The bundle is chosen per address and kept for error reporting.
				errorBundle = CenSapSismiDataHelper.getResourceBundleUser(batchSessionObject, bufTo[j], null,
						sismiPortals, sismiAreas);
				sSubject = errorBundle.getString(_SISMI_SUBJECT_UNAVAILABLE, arg);
				sbMensaje.append(errorBundle.getString(_SISMI_MESSAGE_UNAVAILABLE_1, arg) + _SALTO_LINEA_WIN);
				sbMensaje.append(errorBundle.getString(_SISMI_MESSAGE_UNAVAILABLE_2) + _SALTO_LINEA_WIN
						+ _SALTO_LINEA_WIN);
				// 0 - Time
				arg[0] = new Integer(CenBdiShared.getPollingTime());
				// arg[0] now holds the polling time instead of the URL.
				sbMensaje.append(errorBundle.getString(_SISMI_MESSAGE_UNAVAILABLE_3, arg)
						+ _SALTO_LINEA_WIN);
				// 0 - Attemps
				arg[0] = new Integer(CenBdiShared.getAttemptsUnavailable());
				// Here it holds the unavailability attempt count, not the update count the other
				// notice uses.
				sbMensaje.append(errorBundle.getString(_SISMI_MESSAGE_UNAVAILABLE_4, arg)
						+ _SALTO_LINEA_WIN + _SALTO_LINEA_WIN);
				sbMensaje.append(errorBundle.getString(_SISMI_MESSAGE_UNAVAILABLE_5));
				sMensaje = new String(sbMensaje.toString());
				objMail = new CenMailHelper(errorBundle);
				objMail.setBufTo(sendOne);
				objMail.setSubject(sSubject);
				objMail.setText(sMensaje);
				// No attachments: the table is empty.
				objMail.setHNomBytesFich(new Hashtable<>());
				// A failure here aborts the remaining sends.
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
