/*
 * Handles an administrative-modification message from SapPM. The incoming XML is parsed into a DOM
 * document, and processDoc copies its fields into a CenTibSapPmModifAdmData. processDoc then calls
 * CenOpeIntTibcoSapPmModifAdm.modifAdm and renders the first result as a sapPmModifAdmNe XML
 * string. Both public entry points load the error bundle, open a connection, parse, process and
 * release the connection in finally. modifAdm returns a one-element list and turns
 * BusinessRuleException into CenBusinessRuleException. modifAdm2 returns a send flag plus XML and
 * reports every failure through that list instead of throwing.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.interfaces.tibco.helper.CenOpeIntTibcoSapPmModifAdm;
import com.cydenex.ocen.interfaces.tibco.helper.CenTibSapPmModifAdmData;
import com.cydenex.ocen.interfaces.tibco.helper.CenTibSapPmModifAdmNEData;
import com.cydenex.ocen.operacion.helper.CenOpeInInAdmHelper;
import com.cydenex.ocen.operacion.helper.CenOpeInterfWSSapPMHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.servlets.BusinessRuleException;
import isf.util.log.Log;
import isf.xml.DOMHelper;

import java.sql.Connection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

import org.w3c.dom.Document;

/**
 * Encapsula los metodos del web service de SapPM
 */
public final class CenOpeInterfWSSapPMModifAdm
{

	/**
	 * Key looked up in the error bundle when fechaCierre does not match the expected date pattern.
	 */
	private static final String ErrorDateFormat 				= "ErrorDateFormat";

	/**
	 * Code carried both by the CenBusinessRuleException thrown from modifAdm and by the
	 * BusinessRuleException raised for a bad date.
	 */
	private static final int ERROR_BUSSINES_CODE 				= -100;
	/**
	 * First element of modifAdm2's result: "1" when codExito is KO or processing failed, "0"
	 * otherwise.
	 */
	private static final String _VALUE_SEND_KO     				= "1";
	private static final String _VALUE_SEND_OK     				= "0";
	/**
	 * Compared against the codExito value of the generated response.
	 */
	private static final String _KO     				        = "KO";


	/**
	 * Procesa el mensaje de modificacion administrativa de SapPM.
	 * 
	 * @param strXmlData
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static ArrayList modifAdm(String strXmlData) throws CenBusinessRuleException
	{
		Document doc = null;
		CenRqHeaderData header = null;
		String strXml = "";

		// Manejo de Datos de Salida.
		ArrayList aDataOut = new ArrayList();

		Connection conn = null;
		ResourceBundle errorBundle = null;

		try
		{

			Log.getInstance().info("**** XML IN**** --> " + strXmlData);

			// Loaded before anything else because the connection, parsing and date-error steps all
			// receive it.
			errorBundle = CenOpeInterfWSSapPMHelper.getErrorBundleOPE();

			// Released in the finally block whether processing succeeds or throws.
			conn = CenOpeInterfWSSapPMHelper.getConnection(errorBundle);

			// 1. Obtener el XML como un Documento.
			doc = CenOpeInterfWSSapPMHelper.getDocument(strXmlData, true, errorBundle);

			strXml = processDoc(doc, errorBundle);

			Log.getInstance().info("**** XML RESULT**** --> " + strXml);

			// On success the list holds exactly one element, the response XML.
			aDataOut.add(strXml);

		}
		catch (BusinessRuleException e)
		{
			// Only BusinessRuleException is converted here, with its description used for both
			// message arguments; other exceptions propagate unchanged after the finally block
			// runs.
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,
					e.getErrorDescription(),
					e.getErrorDescription());
		}
		finally
		{
			// The null check covers a failure before the connection was obtained.
			if (conn != null)
				CenOpeInterfWSSapPMHelper.liberarConexion(conn);
		}

		return aDataOut;
	}


	/**
	 * Procesa el mensaje de modificacion administrativa de SapPM y devuelve
	 * el indicador de envio seguido del XML de respuesta o de error.
	 * 
	 * @param strXmlData
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static ArrayList modifAdm2(String strXmlData) throws CenBusinessRuleException
	{
		Document doc = null;
		Document docResult = null;
		CenRqHeaderData header = null;
		String strXml = "";

		// Manejo de Datos de Salida.
		ArrayList aDataOut = new ArrayList();

		Connection conn = null;
		ResourceBundle errorBundle = null;

		try
		{

			Log.getInstance().info("**** XML IN**** --> " + strXmlData);

			errorBundle = CenOpeInterfWSSapPMHelper.getErrorBundleOPE();

			conn = CenOpeInterfWSSapPMHelper.getConnection(errorBundle);

			// 1. Obtener el XML como un Documento.
			doc = CenOpeInterfWSSapPMHelper.getDocument(strXmlData, true, errorBundle);

			strXml = processDoc(doc, errorBundle);

			// The response string is parsed again so that codExito and desExito can be read as
			// nodes.
			docResult = CenOpeInterfWSSapPMHelper.getDocument(strXml, true, errorBundle);

			// With codExito KO the result is ["1", error XML built from desExito] and the full
			// response is not returned; any other value gives ["0", response XML].
			if(DOMHelper.getValueFromNode(docResult, "codExito").equals(_KO)){

				Log.getInstance().info("**** XML RESULT**** --> " + strXml);

				aDataOut.add(_VALUE_SEND_KO);

				aDataOut.add(CenOpeInterfWSSapPMHelper.constructXmlError(DOMHelper.getValueFromNode(docResult, "desExito")));
			}
			else {

				aDataOut.add(_VALUE_SEND_OK);

				aDataOut.add(strXml);
			}

			Log.getInstance().info("**** XML RESULT**** --> " + strXml);

		}
		catch (BusinessRuleException e)
		{
			// Each catch returns ["1", error XML from the exception text], so callers of modifAdm2
			// receive a list instead of an exception; finally still releases the connection.
			Log.getInstance().info("**** ERROR BusinessRuleException **** --> " + e.getErrorDescription());
			strXml = CenOpeInterfWSSapPMHelper.constructXmlError(e.getErrorDescription());
			aDataOut.add(_VALUE_SEND_KO);

			aDataOut.add(strXml);

			return aDataOut;
		}
		catch (Exception e)
		{
			// Covers failures that are not BusinessRuleException, including runtime exceptions
			// from the helpers or the DOM lookups.
			Log.getInstance().info("**** ERROR BusinessRuleException **** --> " + e.getMessage());
			strXml = CenOpeInterfWSSapPMHelper.constructXmlError(e.getMessage());
			aDataOut.add(_VALUE_SEND_KO);

			aDataOut.add(strXml);

			return aDataOut;
		}
		catch (Throwable e)
		{
			// Extends the same KO reply to Errors as well as Exceptions.
			Log.getInstance().info("**** ERROR BusinessRuleException **** --> " + e.getMessage());
			strXml = CenOpeInterfWSSapPMHelper.constructXmlError(e.getMessage());
			aDataOut.add(_VALUE_SEND_KO);

			aDataOut.add(strXml);

			return aDataOut;
		}
		finally
		{
			if (conn != null)
				CenOpeInterfWSSapPMHelper.liberarConexion(conn);
		}

		// Reached only when no exception occurred; the list then has two elements.
		return aDataOut;
	}
	/**
	 * @param doc
	 * @param errorBundle
	 * @return
	 * @throws BusinessRuleException 
	 */
	private static String processDoc(Document doc, ResourceBundle errorBundle) throws BusinessRuleException
	{

		// Request object filled from the document; the NE object is replaced by the first result
		// of the Tibco call, if there is one.
		CenTibSapPmModifAdmData sapPmModifAdmData = new CenTibSapPmModifAdmData();

		CenTibSapPmModifAdmNEData sapPmModifAdmNEData = new CenTibSapPmModifAdmNEData();

		String strIDocNumber       = null;
		String strSapSorgente      = null;
		String strSapSystem        = null;
		String strSapClient        = null;
		String strCodAnomaliaOCEN  = null;
		String strCodAnomaliaSAP   = null;
		String strFechaCierre      = null;
		String strIdMsg      	   = null;
		Date   dFechaCierre        = null;

		// The same pattern parses the incoming fechaCierre and formats the outgoing fecHorAct. A
		// value carrying only the date part, without HH:mm:ss, fails to parse.
		String strFormat = "yyyy-MM-dd HH:mm:ss";
		SimpleDateFormat dtFormat =  new SimpleDateFormat(strFormat);

		String strXmlResult = "";
		List alReturn = null;

		// Each value is read by element name from the incoming document.
		strIDocNumber 		= DOMHelper.getValueFromNode(doc, "iDocNumber");
		strSapSorgente 		= DOMHelper.getValueFromNode(doc, "sapSorgente");
		strSapSystem   		= DOMHelper.getValueFromNode(doc, "sapSystem");
		strSapClient        = DOMHelper.getValueFromNode(doc, "sapClient");
		strCodAnomaliaOCEN 	= DOMHelper.getValueFromNode(doc, "codAnomaliaOcen");
		strCodAnomaliaSAP 	= DOMHelper.getValueFromNode(doc, "codAnomaliaSap");
		strFechaCierre      = DOMHelper.getValueFromNode(doc, "fechaCierre");
		strIdMsg      = DOMHelper.getValueFromNode(doc, "idMsg");

		Log.getInstance().info("**** strIDocNumber  --> " + strIDocNumber);
		Log.getInstance().info("**** strSapSorgente --> " + strSapSorgente);
		Log.getInstance().info("**** strSapSystem --> " + strSapSystem);
		Log.getInstance().info("**** strSapClient --> " + strSapClient);
		Log.getInstance().info("**** strCodAnomaliaOCEN --> " + strCodAnomaliaOCEN);
		Log.getInstance().info("**** strCodAnomaliaSAP --> " + strCodAnomaliaSAP);
		Log.getInstance().info("**** strFechaCierre --> " + strFechaCierre);
		Log.getInstance().info("**** strIdMsg --> " + strIdMsg);

		sapPmModifAdmData.setIdocNumber(strIDocNumber);
		sapPmModifAdmData.setSapSorgente(strSapSorgente);
		sapPmModifAdmData.setSapSystem(strSapSystem);
		sapPmModifAdmData.setSapClient(strSapClient);
		sapPmModifAdmData.setCodAnomaliaOCEN(strCodAnomaliaOCEN);
		sapPmModifAdmData.setIdMsg(strIdMsg);
		sapPmModifAdmData.setCodAnomaliaSAP(strCodAnomaliaSAP);

		try
		{
			dFechaCierre = dtFormat.parse(strFechaCierre);

		} catch (ParseException e)
		{
			e.printStackTrace();
			// A parse failure becomes a BusinessRuleException with the localized ErrorDateFormat
			// text, which each entry point then handles.
			throw new BusinessRuleException(errorBundle.getString(ErrorDateFormat), ERROR_BUSSINES_CODE);
		}

		sapPmModifAdmData.setFechaCierre(dFechaCierre);

		// Only element 0 of the returned list is used; any further elements are ignored.
		alReturn = CenOpeIntTibcoSapPmModifAdm.modifAdm(sapPmModifAdmData);

		// If the list is empty or its first element is null, strXmlResult stays the empty string,
		// and that empty string is what gets parsed below.
		if (alReturn.isEmpty() == false)
		{
			sapPmModifAdmNEData = (CenTibSapPmModifAdmNEData)alReturn.get(0);

			if (sapPmModifAdmNEData != null)
			{    	

				// Getter values are XML-escaped and concatenated, so a null getter result appears as
				// the text "null".
				strXmlResult = "<?xml version='1.0' encoding='ISO-8859-1' ?>";
				strXmlResult = strXmlResult.concat("<sapPmModifAdmNe>");
				strXmlResult = strXmlResult.concat("<iDocNumber>" 		+ CenOpeInInAdmHelper.escapeXml(sapPmModifAdmNEData.getIdocNumber()) + "</iDocNumber>");
				strXmlResult = strXmlResult.concat("<destSystem>" 		+ CenOpeInInAdmHelper.escapeXml(sapPmModifAdmNEData.getDestSystem()) + "</destSystem>");
				strXmlResult = strXmlResult.concat("<sapSystem>" 		+ CenOpeInInAdmHelper.escapeXml(sapPmModifAdmNEData.getSapSystem()) + "</sapSystem>");
				strXmlResult = strXmlResult.concat("<sapClient>" 		+ CenOpeInInAdmHelper.escapeXml(sapPmModifAdmNEData.getSapClient()) + "</sapClient>");
				strXmlResult = strXmlResult.concat("<codAnomaliaSap>"   + CenOpeInInAdmHelper.escapeXml(sapPmModifAdmNEData.getCodAnomaliaSAP()) + "</codAnomaliaSap>");
				// The fecHorAct element is left out entirely when the result flags it as null;
				// otherwise it is written with the same yyyy-MM-dd HH:mm:ss pattern.
				if (sapPmModifAdmNEData.getFecHorActIsNull() == false)
				{
					strXmlResult = strXmlResult.concat("<fecHorAct>"    + dtFormat.format(sapPmModifAdmNEData.getFecHorAct()) + "</fecHorAct>");
				}
				// modifAdm2 reads this codExito value and compares it to KO.
				strXmlResult = strXmlResult.concat("<codExito>" 		+ CenOpeInInAdmHelper.escapeXml(sapPmModifAdmNEData.getCodExito()) + "</codExito>");
				strXmlResult = strXmlResult.concat("<desExito>" 		+ CenOpeInInAdmHelper.escapeXml(sapPmModifAdmNEData.getDesExito()) + "</desExito>");

				strXmlResult = strXmlResult.concat("</sapPmModifAdmNe>");

			}

		}

		// The concatenated text is parsed and serialised again, so it must be well-formed XML; the
		// helper's serialised form is what gets returned.
		strXmlResult = CenOpeInterfWSSapPMHelper.documentToString(CenOpeInterfWSSapPMHelper.getDocument(strXmlResult, false, errorBundle));

		return strXmlResult;


	}

}
