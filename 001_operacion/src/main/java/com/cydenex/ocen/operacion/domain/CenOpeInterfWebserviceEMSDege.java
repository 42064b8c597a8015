/*
 * Answers a web-service request for DEGE records by reading an XML filter, checking its type,
 * dates, installations and states, and returning the matching rows as one XML string.
 * getInformationDeGe opens a connection, fills the request header and parses the input, then hands
 * the document to processDoc. processDoc splits the installation list into blocks of up to 1000
 * and calls executeQuery once per block, passing the growing XML string from each call into the
 * next. executeQuery writes dege and tramo elements and calls getIndisponibilidades to add
 * associated codes. Business, query and SQL failures all surface as CenBusinessRuleException with
 * code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiComunEncodingHelper;
import com.cydenex.ocen.operacion.helper.CenOpeInterfWebServiceHelper;
import com.cydenex.ocen.operacion.persistence.CenopeDegeEstadosGen;
import com.cydenex.ocen.operacion.persistence.CenopeIngeTramos;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.xml.DOMHelper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * All members are static and no fields hold request data, so calls share state only through their
 * arguments.
 */
public class CenOpeInterfWebserviceEMSDege {

	private static final String NAME_METHOD = "CENOPE_MET_GET_DEGES_EMS_OCEN_WEBSERVICE";
	private static final String NAME_QUERY = "CENOPE_QRY_GET_DEGES_EMS_OCEN_WEBSERVICE";

	/**
	 * The same code is attached to every business error raised in this class, whatever the cause.
	 */
	private static final int ERROR_BUSSINES_CODE = -100;
	private static final String CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
	private static final String NAME_METHOD_INDISP = "CENOPE_MET_GET_INDISP_ASOC_FOR_TRAMO";
	private static final String NAME_QUERY_INDISP = "CENOPE_QRY_GET_INDISP_ASOC_FOR_TRAMO";

	private static final String ERROR_GENERAL_SERVER_OCEN = "ErrorGeneralServOCEN";

	/**
	 * Returns a list with exactly one element: the result XML after non-UTF-8 characters are
	 * replaced. The error bundle is loaded first because the connection, header and parsing steps
	 * all use it to build their messages.
	 */
	public static ArrayList getInformationDeGe(String strXmlData)
			throws CenBusinessRuleException {
		Document doc = null;
		CenRqHeaderData header = null;
		String strXml = "";
		ArrayList aDataOut = new ArrayList();
		Connection conn = null;
		ResourceBundle errorBundle = null;

		try {

			errorBundle = CenOpeInterfWebServiceHelper.getErrorBundleOPE();
			conn = CenOpeInterfWebServiceHelper.getConnection(errorBundle);
			header = new CenRqHeaderData();
			// The header is filled before processDoc runs, because the queries read the
			// connection, user, profile, language and country back from it.
			CenOpeInterfWebServiceHelper.fillHeader(header, conn, errorBundle);
			doc = CenOpeInterfWebServiceHelper.getDocument(strXmlData, true,
					errorBundle);
			strXml = processDoc(doc, header, errorBundle);
			Log.getInstance().info("**** XML RESULT**** --> " + strXml);
			strXml = CenBdiComunEncodingHelper
					.replaceCharacterNoUTF8(conn, strXml);
			aDataOut.add(strXml);
		} catch (BusinessRuleException e) {
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, e
					.getErrorDescription(), e.getErrorDescription());
		} catch (GcqsQuerySystemException e) {
			Log.getInstance().error(e.getMessage());
			String sKEY = "ErrorWhileOperatingDatabase";
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sKEY, e
					.getMessage());
		} catch (SQLException e) {
			Log.getInstance().error(e.getMessage());
			String sKEY = CANT_MAKE_ACTION_IN_TABLE;
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sKEY, e
					.getMessage());
		} finally {
			// The connection is released on success and on every failure. It is null here only if
			// getConnection itself failed.
			if (conn != null) {
				CenOpeInterfWebServiceHelper.liberarConexion(conn);
			}
		}
		return aDataOut;
	}

	/**
	 * Reads six fields under the filtro node and treats a null value as an absent field. Only
	 * array_instalaciones is mandatory. A missing fec_ini becomes the system date, and missing
	 * states fall back to two defaults.
	 */
	private static String processDoc(Document doc, CenRqHeaderData header,
			ResourceBundle errorBundle) throws BusinessRuleException,
			GcqsQuerySystemException, SQLException {
		String strNodoRaiz = "filtro";
		String strTipoParam = "";
		String strInstalaciones = "";
		String strFecIni = "";
		String strFecFin = "";
		String strEstados = "";
		String strIndispAsoc = "";
		String strXmlResult = "";
		String strXml = "";
		String sInstal = "";
		String sStatus = "";
		String[] strStatus;
		int iPosIni = 0;
		int iPosFin = 0;
		int iPosEnd = 0;
		int iPosInic = 0;
		int iCont = 0;
		int iContad = 0;
		int numEstados = 0;
		long lVueltas = 0;
		Calendar calIni = null;
		Calendar calFin = null;

		List vecArguments = new Vector(8);
		List vecArgs = new Vector();

		Node parentNode = DOMHelper.getNodeByKey(doc, strNodoRaiz);

		strTipoParam = CenOpeInterfWebServiceHelper.getValueFromNode(doc,
				parentNode, "tipo_parametro");
		strFecIni = CenOpeInterfWebServiceHelper.getValueFromNode(doc,
				parentNode, "fec_ini");
		strFecFin = CenOpeInterfWebServiceHelper.getValueFromNode(doc,
				parentNode, "fec_fin");
		strEstados = CenOpeInterfWebServiceHelper.getValueFromNode(doc,
				parentNode, "array_estados");
		strIndispAsoc = CenOpeInterfWebServiceHelper.getValueFromNode(doc,
				parentNode, "indisp_asoc");
		strInstalaciones = CenOpeInterfWebServiceHelper.getValueFromNode(doc,
				parentNode, "array_instalaciones");

		// An absent tipo_parametro is accepted. Any other value except "2" rejects the request.
		if ((strTipoParam != null) && (!strTipoParam.equals("2"))) {
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
					.getString("XMLNoCorrespondeConInterfDEGE"),
					ERROR_BUSSINES_CODE);
		}

		if (strInstalaciones == null) {
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
					.getString("InfObligInstal"), ERROR_BUSSINES_CODE);
		}
		if (strFecIni == null) {
			strFecIni = CenOpeInterfWebServiceHelper.getSystemDate(header,
					false);
		}
		calIni = CenOpeInterfWebServiceHelper.convertStringToCalendar(strFecIni,
				errorBundle);

		// compareDate is called with the same argument order in both checks: start against now,
		// then start against end. A true result rejects the request.
		if (CenOpeInterfWebServiceHelper
				.compareDate(calIni, Calendar.getInstance())) {
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
					.getString("FechaBusquedaMayorActual"),
					ERROR_BUSSINES_CODE);
		}
		if (strFecFin != null) {
			calFin = CenOpeInterfWebServiceHelper.convertStringToCalendar(
					strFecFin, errorBundle);
			if (CenOpeInterfWebServiceHelper.compareDate(calIni, calFin)) {
				throw new BusinessRuleException(
						((CenOpeResourceBundle) errorBundle)
								.getString("FechaInicioMayorFechaFin"),
						ERROR_BUSSINES_CODE);
			}
		}

		// Spaces are removed so the comma splitting below yields clean codes, for example " 12,
		// 34" becomes "12,34".
		for (int k = 0; k < strInstalaciones.length(); k++) {
			if (strInstalaciones.charAt(k) != ' ') {
				sInstal = sInstal.concat(String.valueOf(strInstalaciones
						.charAt(k)));
			}
		}
		if (strEstados != null) {
			for (int j = 0; j < strEstados.length(); j++) {
				if (strEstados.charAt(j) != ' ') {
					sStatus = sStatus.concat(String.valueOf(strEstados
							.charAt(j)));
				}
			}
		}
		// StringTokenizer counts non-empty tokens, so an absent or blank array_estados gives zero
		// and takes the default branch.
		numEstados = new StringTokenizer(sStatus, ",").countTokens();
		if (numEstados > 0) {
			strStatus = new String[numEstados];
			// iPosInic stays 0, so each piece is the prefix up to the next comma, and that prefix
			// is then cut off. "1,5" yields "1" and then "5". The loop ends after the last piece,
			// when indexOf returns -1.
			while (iPosEnd >= 0) {
				iPosEnd = sStatus.indexOf(',');
				if (iPosEnd >= 0) {
					strStatus[iContad] = sStatus.substring(iPosInic, iPosEnd);
					sStatus = sStatus.substring(iPosEnd + 1, sStatus.length());
					iContad++;
				} else {
					strStatus[iContad] = sStatus.substring(iPosInic, sStatus
							.length());
					iContad++;
				}
			}
		} else {
			// The defaults are the incidencia and autorizado states, the same pair executeQuery
			// uses when it receives an empty array.
			strStatus = new String[2];
			strStatus[0] = (CenOpeShared.getOpeDegeStateIncidencia())
					.toString();
			strStatus[1] = (CenOpeShared.getOPEDegeStateAutorizado());

		}
		// The single value "0" stands for every group in the header's area, returned by the helper
		// as a comma list.
		if (sInstal.equals("0")) {
			sInstal = CenOpeInterfWebServiceHelper.getAllGroupForArea(header,
					true);
		}
		// The limit -1 keeps trailing empty strings, so the count matches the pieces the loop
		// below produces. "a,b," counts 3.
		int numInstal = sInstal.split(",", -1).length;
		// Installations are queried in blocks of at most 1000
		String[] strInstal = new String[1000];
		while (iPosFin >= 0) {
			iPosFin = sInstal.indexOf(',');
			// On the last round that holds a partial block, the array is shrunk to the remainder
			// so the final query gets no null slots. With 2500 installations, rounds 0 and 1 use
			// 1000 slots each and round 2 uses 500. With an exact multiple such as 2000, the
			// remainder is 0 and no resize happens.
			if ((lVueltas == (numInstal / 1000))
					&& ((numInstal % 1000) > 0)
					&& iCont == 0) {
				strInstal = new String[numInstal % 1000];
			}
			if (iPosFin >= 0) {
				strInstal[iCont] = sInstal.substring(iPosIni, iPosFin);
				sInstal = sInstal.substring(iPosFin + 1, sInstal.length());
				iCont++;
			} else {
				strInstal[iCont] = sInstal.substring(iPosIni, sInstal.length());
				iCont++;
			}
			// A full block is flushed at once. With exactly 2000 installations, the second flush
			// leaves iCont at 0, so the check after the loop sends nothing.
			if ((iCont % 1000) == 0) {
				lVueltas += 1;
				strXml = executeQuery(header, strXml, vecArguments, vecArgs,
						strInstal, strFecIni, strFecFin, strStatus,
						strIndispAsoc, errorBundle);
				// New vectors are needed for each block because executeQuery appends its arguments
				// to the lists it is given.
				vecArguments = new Vector(8);
				vecArgs = new Vector();
				strInstal = new String[1000];
				iCont = 0;
			}
		}
		// Sends the final partial block, if any.
		if (iCont > 0) {
			strXml = executeQuery(header, strXml, vecArguments, vecArgs,
					strInstal, strFecIni, strFecFin, strStatus, strIndispAsoc,
					errorBundle);
		}
		// Without an error block, the last open dege and the result root are closed. When
		// <errores> is present, only result is closed, since creaErrores was already given the
		// </dege> text.
		if ((strXml != null) && (!strXml.equals(""))) {
			if (strXml.indexOf("<errores>") < 0) {
				strXml = strXml.concat("</dege>"); 
				strXml = strXml.concat("</result>");
			} else {
				strXml = strXml.concat("</result>");
			}
			Log.getInstance().trace("XML: " + strXml);
			// The string is parsed back into a document and serialised again through the helper,
			// so any malformed fragment fails here. When no XML was built, the method returns an
			// empty string.
			strXmlResult = CenOpeInterfWebServiceHelper.getXMLString(
					CenOpeInterfWebServiceHelper.getDocument(strXml, false,
							errorBundle), header);
		}
		return strXmlResult;
	}

	/**
	 * Appends one block's rows to strXml and returns the extended string. It returns the input
	 * unchanged once an error block exists, so every block after a row-limit overflow is skipped.
	 */
	private static String executeQuery(CenRqHeaderData header, String strXml,

	List vecArguments, List vecArgs, String[] strInstal, String strFecIni,
			String strFecFin, String[] strEstados, String strIndispAsoc,
			ResourceBundle errorBundle)
			throws BusinessRuleException {

		GcqsQuerySystem querySystem = null;
		String[] strStatus = null;
		String strXmlAux = strXml;
		String strIndispAsocAux = strIndispAsoc;
		String strCodInge = null;
		String strFecIniDege;
		String strFecFinDege;
		String strFecIniTramo;
		String strFecFinTramo;
		long lIdIngeDetalleAsoc = 0;
		long lNumReg = 0;
		int iDege = 0;
		long lNumOrden = 0;
		boolean bSuperaMaxRows = false;
		boolean bExisteDege = false;
		List listSearch = null;
		List listIngeTramos = null;
		List listIngeIndisp = null;
		ResultSet rsQuery = null;
		CenopeIngeTramos pCenopeIngeTramos = null;
		Timestamp dtFecIni = null;
		Timestamp dtFecFin = null;
		Timestamp dtFecIniTramo = null;
		Timestamp dtFecFinTramo = null;
		double dValor = 0;
		if (strXmlAux.indexOf("<errores>") >= 0) {
			return strXmlAux;
		}
		try {
			CenOpeInterfWebServiceHelper.instalCorrect(strInstal, header
					.getConn(), errorBundle);
			// The order of the arguments matters to the named query: installations, 1, the
			// end-date flag, the end date or "", the start date, 1, the state array, and the
			// indisp flag.
			vecArguments.add(strInstal);
			vecArguments.add(String.valueOf(1));
			if (strFecFin != null) {
				vecArguments.add(String.valueOf(1));
			} else {
				vecArguments.add(String.valueOf(0));
			}
			if (strFecFin != null) {
				CenOpeInterfWebServiceHelper.isFormatCorrect(strFecFin, false,
						errorBundle);
				vecArguments.add(strFecFin);
			} else {
				vecArguments.add("");
			}
			CenOpeInterfWebServiceHelper.isFormatCorrect(strFecIni, true,
					errorBundle);
			vecArguments.add(strFecIni);

			// All state rows are loaded on every call, but they are used only when the single
			// state "0" is requested.
			listSearch = CenopeDegeEstadosGen.search(header.getConn(), "", "");

			if (strEstados.length > 0) {
				if (strEstados.length == 1) {
					// A lone "0" expands to every DEGE state id. Any other single value is sent as
					// a one-element array.
					if (strEstados[0].equals("0")) {
						vecArguments.add(String.valueOf(1));
						strStatus = new String[listSearch.size()];
						for (int e = 0; e < listSearch.size(); e++) {
							CenopeDegeEstadosGen pEstados = (CenopeDegeEstadosGen) listSearch
									.get(e);
							strStatus[e] = String.valueOf(pEstados
									.getIdDegeEstado());
						}
						vecArguments.add(strStatus);
					} else {
						strStatus = new String[1];
						vecArguments.add(String.valueOf(1));
						strStatus[0] = strEstados[0];
						vecArguments.add(strStatus);
					}
				} else {
					strStatus = new String[strEstados.length];
					System.arraycopy(strEstados, 0, strStatus, 0, strEstados.length);
					vecArguments.add(String.valueOf(1));
					vecArguments.add(strStatus);
				}
			} else {
				strStatus = new String[2];
				vecArguments.add(String.valueOf(1));
				strStatus[0] = (CenOpeShared.getOpeDegeStateIncidencia())
						.toString();
				strStatus[1] = (CenOpeShared.getOPEDegeStateAutorizado());
				vecArguments.add(strStatus);
			}
			// An absent indisp_asoc is sent as "2". That value also enables the lookup of
			// associated unavailabilities below.
			if (strIndispAsoc == null) {
				strIndispAsocAux = "2";
			}
			vecArguments.add(strIndispAsocAux);

			vecArgs.add(vecArguments);
			// The argument list is wrapped as the only element of vecArgs. The cast works because
			// processDoc always passes Vector instances.
			querySystem = new GcqsQuerySystem(NAME_METHOD, (Vector) vecArgs,
					header.getUser().getId(), header.getUser().getName(),
					header.getProfile().getId(), header.getLanguage()
							.getLanguageCode(), header.getCountry()
							.getCountryCode());

			querySystem.setConnection(header.getConn());
			querySystem.execute();
			rsQuery = querySystem.getResultSet(NAME_QUERY);

			// lNumReg counts rows of this call only, so the cap applies per block. The first row
			// beyond the cap writes the error block and stops reading.
			while (rsQuery.next() && !bSuperaMaxRows) {
				bExisteDege = true;
				lNumReg += 1;
				if (lNumReg <= CenOpeShared.getMaxRowsDegesEMSOCEN()) {
					strCodInge = rsQuery.getString("COD_DEGE");
					dtFecIni = rsQuery.getTimestamp("FECHA_INICIO");
					dtFecFin = rsQuery.getTimestamp("FECHA_FIN");
					dtFecIniTramo = rsQuery.getTimestamp("FECHA_INI_TRAMO");
					dtFecFinTramo = rsQuery.getTimestamp("FECHA_FIN_TRAMO");
					dValor = rsQuery.getDouble("VALOR");
					lNumOrden = rsQuery.getLong("NUM_ORDEN_TRAMO");
					lIdIngeDetalleAsoc = rsQuery.getLong("ID_INGE_DETALLE_ASOC");

					strFecIniDege = CenOpeInterfWebServiceHelper.convertDateToString(new Date(dtFecIni.getTime()));
					strFecFinDege = CenOpeInterfWebServiceHelper.convertDateToString(new Date(dtFecFin.getTime()));
					strFecIniTramo = CenOpeInterfWebServiceHelper.convertDateToString(new Date(dtFecIniTramo.getTime()));
					strFecFinTramo = CenOpeInterfWebServiceHelper.convertDateToString(new Date(dtFecFinTramo.getTime()));
					
					listIngeIndisp = null;
					// Unavailability codes are looked up only when the flag is "1" or "2" and the
					// row has a positive associated detail id. Otherwise listIngeIndisp stays null
					// and an empty code element is written.
					if ((strIndispAsocAux.equals("1") || strIndispAsocAux.equals("2"))
							&& lIdIngeDetalleAsoc > 0) {
						listIngeTramos = CenopeIngeTramos.search(header.getConn(), "ID_INGE_DETALLE = "
								+ lIdIngeDetalleAsoc, "");
					
						for (int i = 0; i < listIngeTramos.size(); i++) {

							pCenopeIngeTramos = (CenopeIngeTramos) listIngeTramos
									.get(i);

							if (pCenopeIngeTramos != null) {
								listIngeIndisp = new ArrayList();
								listIngeIndisp = getIndisponibilidades(
										pCenopeIngeTramos.getIdIngeTramos(),
										header);
							}
						}
					}
					// The prolog and the result root are written only once, on the first row
					// across all blocks, because strXmlAux carries the output of earlier blocks.
					if ((strXmlAux == null) || (strXmlAux.equals(""))) {
						strXmlAux = strXmlAux.concat("<?xml version='1.0' encoding='ISO-8859-1' ?>"); 
						strXmlAux = strXmlAux.concat("<result>");
					}

					// A DEGE already written only gets a new tramo appended
					iDege = strXmlAux.indexOf("<cod_dege>" + strCodInge + "</cod_dege>");
					// A match can never be at index 0 because the prolog comes first. The continue
					// skips writing a new dege header and the indisp list.
					if (iDege > 0) {
						strXmlAux = strXmlAux.concat("<tramo>");
						strXmlAux = strXmlAux.concat("<cod_tramo>" + lNumOrden
								+ "</cod_tramo>");
						strXmlAux = strXmlAux.concat("<fec_ini_tramo>" +
								strFecIniTramo + "</fec_ini_tramo>");
						strXmlAux = strXmlAux.concat("<fec_fin_tramo>" +
								strFecFinTramo + "</fec_fin_tramo>");
						strXmlAux = strXmlAux.concat("<pot_neta>" + dValor
								+ "</pot_neta>");
						strXmlAux = strXmlAux.concat("<unidad_potencia>" +
								CenOpeShared.getUnidadPotencia()      
								+ "</unidad_potencia>");
						strXmlAux = strXmlAux.concat("</tramo>");
						continue;
					} else {
						// Closes the previous dege before a new one opens. For the first DEGE
						// nothing is open yet, so no closing tag is written.
						if (strXmlAux.indexOf("<dege>") > 0) {
							strXmlAux = strXmlAux.concat("</dege>");
						}
					}
					strXmlAux = strXmlAux.concat("<dege>");
					strXmlAux = strXmlAux.concat("<cod_dege>" + strCodInge
							+ "</cod_dege>");
					strXmlAux = strXmlAux.concat("<cod_instalacion>"
							+ rsQuery.getString("COD_INSTALACION")
							+ "</cod_instalacion>");
					strXmlAux = strXmlAux.concat("<cod_unidad_fisica>"
							+ rsQuery.getString("COD_UNIDAD_FISICA")
							+ "</cod_unidad_fisica>");
					strXmlAux = strXmlAux.concat("<cod_estado>"
							+ rsQuery.getLong("COD_ESTADO") + "</cod_estado>");
					strXmlAux = strXmlAux.concat("<fec_ini_dege>"
							+ strFecIniDege + "</fec_ini_dege>");
					strXmlAux = strXmlAux.concat("<fec_fin_dege>"
							+ strFecFinDege + "</fec_fin_dege>");
					// Only the comment text goes through escapeControlChars. The other values are
					// inserted exactly as the query returns them.
					strXmlAux = strXmlAux.concat("<comentario>"
							+
							DOMHelper.escapeControlChars(rsQuery
									.getString("COMENTARIO"))     
							+ "</comentario>");
					strXmlAux = strXmlAux.concat("<indisp>");
					if (listIngeIndisp != null && !listIngeIndisp.isEmpty()) {
						for (int i = 0; i < listIngeIndisp.size(); i++) {
							strXmlAux = strXmlAux.concat("<cod_indisp>"
									+ listIngeIndisp.get(i).toString()
									+ "</cod_indisp>");
						}
					} else {
						// When there are no codes, an empty cod_indisp element is written, so
						// indisp always has at least one child.
						strXmlAux = strXmlAux
								.concat("<cod_indisp></cod_indisp>");
					}
					strXmlAux = strXmlAux.concat("</indisp>");
					strXmlAux = strXmlAux.concat("<tramo>");
					strXmlAux = strXmlAux.concat("<cod_tramo>" + lNumOrden
							+ "</cod_tramo>");
					strXmlAux = strXmlAux.concat("<fec_ini_tramo>" +
							strFecIniTramo + "</fec_ini_tramo>");
					strXmlAux = strXmlAux.concat("<fec_fin_tramo>" +
							strFecFinTramo + "</fec_fin_tramo>");
					strXmlAux = strXmlAux.concat("<pot_neta>" + dValor
							+ "</pot_neta>");
					strXmlAux = strXmlAux.concat("<unidad_potencia>" +
							CenOpeShared.getUnidadPotencia()        
							+ "</unidad_potencia>");
					strXmlAux = strXmlAux.concat("</tramo>");
					
				} else {
					// Adds the error block once the cap is exceeded. Callers detect it by the
					// <errores> text.
					strXmlAux = CenOpeInterfWebServiceHelper.creaErrores(
							strXmlAux, "</dege>");
					bSuperaMaxRows = true;
				}
			}

			// A block that returns no rows aborts the whole request with NoExistenDeges only when
			// no earlier block wrote DEGEs.
			if (!bExisteDege && (strXmlAux == null || strXmlAux.equals(""))) {
				throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
						.getString("NoExistenDeges"), ERROR_BUSSINES_CODE);
			}
		} catch (GcqsQuerySystemException e) {
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
					.getString(ERROR_GENERAL_SERVER_OCEN),
					ERROR_BUSSINES_CODE);
		} catch (SQLException e) {
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
					.getString(ERROR_GENERAL_SERVER_OCEN),
					ERROR_BUSSINES_CODE);
		} finally {
			// Both the result set and the statements are closed even on failure, and a failure to
			// close them is reported as the same general server error.
			if (rsQuery != null) {
				try {
					rsQuery.close();
				} catch (SQLException e) {
					throw new BusinessRuleException(
							((CenOpeResourceBundle) errorBundle)
									.getString(ERROR_GENERAL_SERVER_OCEN),
							ERROR_BUSSINES_CODE);
				}
			}
			if (querySystem != null) {
				try {
					querySystem.closeStatements();
				} catch (SQLException e) {
					throw new BusinessRuleException(
							((CenOpeResourceBundle) errorBundle)
									.getString(ERROR_GENERAL_SERVER_OCEN),
							ERROR_BUSSINES_CODE);
				}
			}
		}

		return strXmlAux;
	}

	/**
	 * Runs the unavailability query for one tramo id and returns its COD_INDISP strings in result
	 * order, or an empty list when there are none. Exceptions propagate to executeQuery, which
	 * maps them to the general server error.
	 */
	private static List getIndisponibilidades(long lIdTramo,
			CenRqHeaderData header) throws SQLException,
			GcqsQuerySystemException {
		List listIndisp = new ArrayList();
		GcqsQuerySystem querySystem = null;
		List vecArguments = new Vector(1);
		List vecArgs = new Vector();
		ResultSet rsQuery = null;
		try {
			vecArguments.add(String.valueOf(lIdTramo));
			vecArgs.add(vecArguments);
			querySystem = new GcqsQuerySystem(NAME_METHOD_INDISP,
					(Vector) vecArgs, header.getUser().getId(), header
							.getUser().getName(), header.getProfile().getId(),
					header.getLanguage().getLanguageCode(), header.getCountry()
							.getCountryCode());
			querySystem.setConnection(header.getConn());
			querySystem.execute();
			rsQuery = querySystem.getResultSet(NAME_QUERY_INDISP);

			while (rsQuery.next()) {
				listIndisp.add(rsQuery.getString("COD_INDISP"));
			}
		} finally {
			// Here the statements are closed before the result set, the reverse of the order used
			// in executeQuery.
			if (querySystem != null) {
				querySystem.closeStatements();
			}
			if (rsQuery != null) {
				rsQuery.close();
			}
		}
		return listIndisp;
	}
}
