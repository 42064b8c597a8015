/*
 * Looks up the first mail-list concept of the fixed type, collects the addresses of its recipients
 * whose send flag is on, and mails each one separately. Each mail has a subject and a
 * two-paragraph body taken from that recipient's own resource bundle, with the portal's short URL
 * as argument. No attachments are sent. An SQLException or BusinessRuleException from any step is
 * rethrown as CenBusinessRuleException with code -100 and a message taken from the bundle.
 */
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

public class CenSapChangeFileFormatFixed {

	private static final String _SISMI_MAIL_LIST = "SAP_SISMI_MAIL_LIST";
	private static final String _SISMI_SUBJECT_FORMAT_FIXED = "SismiSubjFormatFixed";
	private static final String _SISMI_MESSAGE_FORMAT_FIXED_1 = "SismiMessFormatFixed";
	private static final String _SISMI_MESSAGE_FORMAT_FIXED_2 = "SismiMessUnavailable_5";
	private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
	private static final String _KEY_SEND_MAIL_ERROR = "MessagingError";

	/**
	 * Appended twice after the first paragraph, so a blank line separates the two parts of the
	 * body.
	 */
	private static final String _SALTO_LINEA_WIN = "\r\n";

	public static void changeFileFormatFixed(CenSapBatchSessionObject batchSessionObject,
			CensapSismiPortals sismiPortals, CensapSismiAreas sismiAreas) throws CenBusinessRuleException {

		CenMailHelper objMail = null;
		String[] bufTo = null;
		String sMensaje = null, sSubject = null;
		StringBuffer sbMensaje = new StringBuffer();
		List lisCorreoConceptos = null, lisCorreoDesti = null;
		CenbdtCorreoDestinatarios objCenbdtCorreoDestinatarios = null;
		CenbdtCorreoConceptos objCenbdtCorreoConceptos = null;

		// Used for error messages if a failure comes before the first recipient. After the loop
		// has run, it holds the last recipient's bundle, so error text comes in that bundle's
		// language.
		CenSapResourceBundle errorBundle = (CenSapResourceBundle) batchSessionObject.getResourceBundle();

		try {

			lisCorreoConceptos = CenbdtCorreoConceptos.search(batchSessionObject.getConnection(),
					"TIPO_CONCEPTO = '" + _SISMI_MAIL_LIST + "'", null);

			// Only the first matching concept is used. If there is none, bufTo stays null, the
			// send loop never runs, and no mail goes out.
			if (!lisCorreoConceptos.isEmpty()) {
				objCenbdtCorreoConceptos = (CenbdtCorreoConceptos) lisCorreoConceptos.get(0);
				lisCorreoDesti = CenbdtCorreoDestinatarios.search(batchSessionObject.getConnection(),
						"ID_CORREO_CONCEPTOS = '" + objCenbdtCorreoConceptos.getIdCorreoConceptos() + "'", null);

				// The array is sized to all recipients, while j counts only flagged ones. For
				// example, three recipients with the second unflagged fill slots 0 and 1 and leave
				// slot 2 null.
				bufTo = new String[lisCorreoDesti.size()];
				int j = 0;

				for (int i = 0; i < lisCorreoDesti.size(); i++) {
					objCenbdtCorreoDestinatarios = (CenbdtCorreoDestinatarios) lisCorreoDesti.get(i);

					if (objCenbdtCorreoDestinatarios.getEnviar()) {
						bufTo[j] = objCenbdtCorreoDestinatarios.getEmail();
						j++;
					}
				}
			}

			for (int i = 0; bufTo != null && i < bufTo.length; i++) {

				// unused slots belong to recipients not flagged for sending
				if (bufTo[i] == null) {
					continue;
				}

				// A one-element array, so each mail carries a single address and text in that
				// recipient's language.
				String[] sendOne = {bufTo[i]};

				sbMensaje = new StringBuffer();
				Object[] arg = {CenSapSismiDataHelper.getUrlShort(sismiPortals.getUrlPortals())};
				// The bundle is chosen per recipient address and replaces errorBundle for the rest
				// of the call.
				errorBundle = CenSapSismiDataHelper.getResourceBundleUser(batchSessionObject,
						bufTo[i], null, sismiPortals, sismiAreas);

				sSubject = errorBundle.getString(_SISMI_SUBJECT_FORMAT_FIXED, arg);
				sbMensaje.append(errorBundle.getString(_SISMI_MESSAGE_FORMAT_FIXED_1, arg) + _SALTO_LINEA_WIN + _SALTO_LINEA_WIN);
				sbMensaje.append(errorBundle.getString(_SISMI_MESSAGE_FORMAT_FIXED_2));

				sMensaje = new String(sbMensaje.toString());

				objMail = new CenMailHelper(errorBundle);
				objMail.setBufTo(sendOne);
				objMail.setSubject(sSubject);
				objMail.setText(sMensaje);
				// An empty table, so sendMailAttachment sends the text with no files.
				objMail.setHNomBytesFich(new Hashtable());
				objMail.sendMailAttachment();
			}

		} catch (SQLException e) {
			throw new CenBusinessRuleException(-100, _KEY_DATABASE_ERROR, errorBundle.getString(_KEY_DATABASE_ERROR),
					Exception_helper.getStackTrace(e));
		} catch (BusinessRuleException e) {
			throw new CenBusinessRuleException(-100, _KEY_SEND_MAIL_ERROR, errorBundle.getString(_KEY_SEND_MAIL_ERROR),
					Exception_helper.getStackTrace(e));
		}
	}
}
