package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.servlets.BusinessRuleException;
import isf.xml.DOMHelper;

import java.sql.Connection;
import java.util.ResourceBundle;

import org.w3c.dom.Document;

/**
 * Common steps of the web service that receives the administrative changes of SAP PM: the same
 * bundle, connection and XML handling as the other web services (CenOpeInterfWebServiceHelper),
 * and the answer that carries an error.
 */
public class CenOpeInterfWSSapPMHelper {

	private CenOpeInterfWSSapPMHelper() {
	}

	public static ResourceBundle getErrorBundleOPE() throws CenBusinessRuleException {
		return CenOpeInterfWebServiceHelper.getErrorBundleOPE();
	}

	public static Connection getConnection(ResourceBundle errorBundle) throws CenBusinessRuleException {
		return CenOpeInterfWebServiceHelper.getConnection(errorBundle);
	}

	public static void liberarConexion(Connection conn) {
		CenOpeInterfWebServiceHelper.liberarConexion(conn);
	}

	/**
	 * Parses an XML text; bReceived tells whether it is the XML received (see
	 * CenOpeInterfWebServiceHelper.getDocument).
	 */
	public static Document getDocument(String strXml, boolean bReceived, ResourceBundle errorBundle)
			throws BusinessRuleException {
		return CenOpeInterfWebServiceHelper.getDocument(strXml, bReceived, errorBundle);
	}

	public static String documentToString(Document doc) {
		return DOMHelper.getDocumentXML(doc);
	}

	/**
	 * The answer of a change that failed: codExito KO and the message as desExito.
	 */
	public static String constructXmlError(String strMessage) {
		return "<?xml version='1.0' encoding='ISO-8859-1' ?>"
				+ "<sapPmModifAdmNe>"
				+ "<codExito>KO</codExito>"
				+ "<desExito>" + DOMHelper.escapeControlChars(strMessage) + "</desExito>"
				+ "</sapPmModifAdmNe>";
	}
}
