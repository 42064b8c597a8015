package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeReportHelper;
import com.cydenex.ocen.operacion.servlets.CenOpePaFuConsumoCCReportResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaFuConsumoCCReportResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

/**
 * Class which manages the Developing of the consumption preview Report
 * for the selected Pafu
 * Implements all operations to get the preview report
 */
public final class CenOpePafuConsumosCCPreviewReport {
	/**
	 * Method to create the returned result
	 * Gets the previsualized Report
	 *
	 * @param sIdPafu id of the selected Pafu
	 * @param sLogoServletPath id of the Logo Servlet path
	 * @param sUrlGrafico url of the graphic
	 * @param conn represents the Session context
	 * @return a list with the File names and File contents
	 * @throws <code>InvalidResult</code> the requested result is invalid
	 * @throws <code>InvalidRequest</code> the received request is invalid
	 * @throws Exception Exception Exception
	 * @throws GcqsQuerySystemException Gcqs querying exception
	 * @throws CenBusinessRuleException Business excpetion, generated on business rules
	 * @throws InvalidValueFormatException Invalid_Value_Format
	 * @throws MissingMandatoryFieldException mndatory field not found excpetion
	 *
	 */
	public List makePDF(String sIdPafu,
			String sLogoServletPath,
			String sUrlGrafico,
			Connection conn) throws InvalidRequest, GcqsQuerySystemException, ParserConfigurationException,
			InvalidValueFormatException, SQLException, InvalidResult,
			IOException, CenBusinessRuleException, MissingMandatoryFieldException, Exception {

		ByteArrayOutputStream baosPdf = null;

		HashMap  hmFiles = new HashMap(_INITIAL_SIZE);
		List vFileNames = new Vector(_INITIAL_SIZE);
		List vBaosPdfFiles = new Vector(_INITIAL_SIZE);

		String sIdTipoArr = null;
		String sDescTipoArr = null;

		List vecArgList = new Vector(_INITIAL_SIZE);
		List vecResults = new Vector(_INITIAL_SIZE);

		List vecArgCons1 = new Vector(_INITIAL_SIZE);
		List vecArgCons2 = new Vector(_INITIAL_SIZE);

		vecArgList.add(vecArgCons1);
		vecArgList.add(vecArgCons2);

		GcqsQuerySystem querySystem = null;
		try {
			// Getting the request object corresponding to a valid request
			CenRqHeaderData rqHeaderData = CenOpeReportHelper.generateRQ(conn);
			String str_methodName = "CENOPE_MET_PAFU_CC_COMUN";

			// Create GcqsQuerySystem from parameters
			querySystem = new GcqsQuerySystem(str_methodName,
					(Vector)vecArgList,
					0, null, 0, rqHeaderData.getLanguage().getLanguageCode(), rqHeaderData.getCountry().getCountryCode());
			querySystem.setConnection(conn);

			querySystem.execute();
			vecResults = querySystem.getResults();

			ResultSet rsArranques = null;
			// Each row of the first query is one start type and yields one PDF.
			rsArranques = (ResultSet)((Vector)vecResults.get(0)).get(1);

			if (rsArranques != null) {

				while (rsArranques.next()) {
					sIdTipoArr = rsArranques.getString("ID_PAFU_CC_TIPO_ARRANQUE");
					sDescTipoArr = rsArranques.getString("DESC_CORTA");

					// Each start type calls the overload, which resets the instance fields for
					// that type.
					baosPdf = this.makePDF(sIdPafu,
							sIdTipoArr,
							sLogoServletPath,
							sUrlGrafico,
							conn);

					// A null DESC_CORTA produces "null" in the name. If two rows give the same
					// name, the map keeps the last stream while the name list holds both entries.
					String sFileName = (sIdTipoArr+"-"+sDescTipoArr+".pdf");
					vFileNames.add(sFileName);
					hmFiles.put(sFileName, baosPdf);

				} //while

				// The returned list holds the file names at index 0 and the name-to-stream map at
				// index 1. If no ResultSet comes back, the list is returned empty.
				vBaosPdfFiles.add(vFileNames);
				vBaosPdfFiles.add(hmFiles);

				rsArranques.close();

			} // if	 
		} finally {
			// Statements are closed even when execution or rendering throws.
			if (querySystem != null) {
				querySystem.closeStatements();
			}
		}
		return vBaosPdfFiles;
	}

	/**
	 * Method to create the returned result
	 * Gets the previsualized Report
	 *
	 * @param sIdPafu id of the selected Pafu
	 * @param sIdTipoArr id of the selected type of beggining
	 * @param sLogoServletPath id of the Logo Servlet path
	 * @param sUrlGrafico url of the graphic
	 * @param conn represents the Session context
	 * @return the Output stream of the Pdf
	 * @throws InvalidResult the requested result is invalid
	 * @throws InvalidRequest the received request is invalid
	 * @throws ParserConfigurationException the XML parser has not been configured
	 * @throws SQLException Exception for SQL errors
	 * @throws InvalidValueFormatException Exception for invalid values
	 * @throws CenBusinessRuleException Defines an internal Exception to store information about errors,
	 * 		a business rule error has been detected
	 * @throws IOException when I/O exception occurs
	 * @throws Exception Exception Exception
	 * @throws GcqsQuerySystemException Gcqs querying exception
	 * @throws MissingMandatoryFieldException mndatory field not found excpetion
	 *
	 */
	public ByteArrayOutputStream makePDF(String sIdPafu,
			String sIdTipoArr,
			String sLogoServletPath,
			String sUrlGrafico,
			Connection conn) throws InvalidRequest, GcqsQuerySystemException, ParserConfigurationException,
			InvalidValueFormatException, SQLException, InvalidResult, IOException,
			CenBusinessRuleException, MissingMandatoryFieldException, Exception {

		// These fields must be set before constructXMLIn, because getUrlLogo and setUrlGrafico
		// read them instead of taking parameters. Each call overwrites them, so one instance holds
		// the state of its latest call.
		_sIdPafu = sIdPafu;
		_sIdTipoArr = sIdTipoArr;
		_sCodCentral = null;
		_sLogoServletPath = sLogoServletPath;
		_sUrlGrafico = sUrlGrafico;

		List vecArgList = new Vector(_INITIAL_SIZE);
		List vecResults = new Vector(_INITIAL_SIZE);

		List vecArgCons1 = new Vector(_INITIAL_SIZE);
		List vecArgCons2 = new Vector(_INITIAL_SIZE);
		List vecArgCons3 = new Vector(_INITIAL_SIZE);
		List vecArgCons4 = new Vector(_INITIAL_SIZE);

		GcqsQuerySystem querySystem = null;

		ByteArrayOutputStream out = null;

		String sIdXSL = "";

		CenOpePaFuConsumoCCReportResultDOMImpl rsReport = new CenOpePaFuConsumoCCReportResultDOMImpl();
		try {
			// Getting the request object corresponding to a valid request
			CenRqHeaderData rqHeaderData = CenOpeReportHelper.generateRQ(conn);
			vecArgCons1.add(sIdPafu);
			vecArgCons2.add(sIdPafu);
			vecArgCons3.add(sIdPafu); 
			vecArgCons3.add(sIdTipoArr);
			vecArgCons4.add(sIdPafu);

			vecArgList.add(vecArgCons1);
			vecArgList.add(vecArgCons2);
			vecArgList.add(vecArgCons3);
			vecArgList.add(vecArgCons4);			

			String str_methodName = "CENOPE_MET_PAFU_OBT_DATOS_CONSUMOS_CC";

			// Create GcqsQuerySystem from parameters -
			querySystem = new GcqsQuerySystem(str_methodName,
					(Vector)vecArgList,
					0, null, 0, rqHeaderData.getLanguage().getLanguageCode(), rqHeaderData.getCountry().getCountryCode());
			querySystem.setConnection(conn);

			querySystem.execute();
			vecResults = querySystem.getResults();

			Document xmlEntrada = constructXMLIn(conn,
					rsReport,
					vecResults);

			// The XSL template id is fixed, and the template is loaded through the same
			// connection.
			sIdXSL = CenOpeShared.getXslPafuConsumosCC();

			InputStream xslTemplate = null;
			xslTemplate = CenOpeReportHelper.getDocument(conn, sIdXSL);
			out = CenOpeReportHelper.renderXMLToPDF(xmlEntrada, xslTemplate);

		} finally {
			if (querySystem != null) {
				querySystem.closeStatements();
			}
		}
		return out;
	}

	/** Returns the object in a text format
	 * @return	a string representing the object
	 */
	@Override
	public final String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}
	
	/**
	 * Constructs the input XML
	 * @param rsReport ResultSet report
	 * @param vecResults List with results
	 * @param conn represents the Session context
	 *
	 * @return <code>document</code> with the XML
	 * @throws ParserConfigurationException the XML parser has not been configured
	 * @throws SQLException Exception for SQL errors
	 * @throws InvalidValueFormatException Exception when received invalid values
	 * @throws CenBusinessRuleException Defines an internal Exception to store information about errors,
	 * 		a business rule error has been
	 * @throws InvalidResult the requested result is invalid
	 * @throws InvalidRequest the received request is invalid
	 * @throws MissingMandatoryFieldException mndatory field not found excpetion encountered
	 */
	private Document constructXMLIn(Connection conn,
			CenOpePaFuConsumoCCReportResultDOMImpl rsReport,
			List vecResults) throws
			MissingMandatoryFieldException, ParserConfigurationException,
			InvalidValueFormatException, SQLException, CenBusinessRuleException,
			InvalidRequest, InvalidResult {

		ResultSet rsFases = null;
		ResultSet rsDatosInforme = null;
		boolean boo_primero = true;

		long lonConsumo = 0;
		long lonTotalConsumo = 0;

		double lonTotalMT = 0;
		double lonTotalPC = 0;

		long lon_id_unidades = 0;

		double douTotalMTHoras = 0;
		double douTotalPCHoras = 0;

		SimpleDateFormat fDate = new SimpleDateFormat(_DATE_FORMAT_DATE);
		SimpleDateFormat fTime = new SimpleDateFormat(_DATE_FORMAT_TIME);

		com.cydenex.ocen.operacion.servlets.ICenOpePaFuConsumoCCReportResult.Fases fases = new com.cydenex.ocen.operacion.servlets.ICenOpePaFuConsumoCCReportResult.Fases();
		com.cydenex.ocen.operacion.servlets.ICenOpePaFuConsumoCCReportResult.DatosInforme datosInforme = new com.cydenex.ocen.operacion.servlets.ICenOpePaFuConsumoCCReportResult.DatosInforme();
		com.cydenex.ocen.operacion.servlets.ICenOpePaFuConsumoCCReportResult.DatosInforme.ListaTiempos listaTiempos = new com.cydenex.ocen.operacion.servlets.ICenOpePaFuConsumoCCReportResult.DatosInforme.ListaTiempos();
		com.cydenex.ocen.operacion.servlets.ICenOpePaFuConsumoCCReportResult.DatosInforme.ListaConsumos listaConsumos = new com.cydenex.ocen.operacion.servlets.ICenOpePaFuConsumoCCReportResult.DatosInforme.ListaConsumos();

		// Each result entry holds its ResultSet at position 1. Positions 1 and 2 hold the phases
		// and the report rows; the other entries are not read here.
		rsFases = (ResultSet)((Vector)vecResults.get(1)).get(1);
		rsDatosInforme = (ResultSet)((Vector)vecResults.get(2)).get(1);

		try {

			if (rsFases != null) {
				while (rsFases.next()) {
					com.cydenex.ocen.operacion.servlets.ICenOpePaFuConsumoCCReportResult.Fases.Fase fase = new com.cydenex.ocen.operacion.servlets.ICenOpePaFuConsumoCCReportResult.Fases.Fase();

					// Null columns become empty strings so the XML never receives null text.
					fase.setCodFase((rsFases.getString("COD_FASE") == null)?"":rsFases.getString("COD_FASE"));
					fase.setDescFase((rsFases.getString("DESC_FASE") == null)?"":rsFases.getString("DESC_FASE"));

					fases.addFase(fase);
				} //while

				rsFases.close();
			} // if 

			if (rsDatosInforme != null) {
				while (rsDatosInforme.next()) {

					// Header fields, the centre code and the time unit come from the first row
					// only. Later rows add only their time and consumption.
					if (boo_primero) {
						rsReport.setNomFuncionalCentral((rsDatosInforme.getString("NOMFUNCIONALCENTRAL") == null)?"":rsDatosInforme.getString("NOMFUNCIONALCENTRAL"));
						rsReport.setNomFuncionalGrupo((rsDatosInforme.getString("NOM_FUNCIONAL") == null)?"":rsDatosInforme.getString("NOM_FUNCIONAL"));

						String sDescLarga = null;
						String sDescCorta = null;

						sDescCorta = (rsDatosInforme.getString("DESC_CORTA") == null)?"":rsDatosInforme.getString("DESC_CORTA");
						rsReport.setTipoArranqueDescCorta(sDescCorta);

						sDescLarga = (rsDatosInforme.getString("DESC_LARGA") == null)?"":rsDatosInforme.getString("DESC_LARGA");
						rsReport.setTipoArranqueDescLarga(sDescLarga);

						// The same column is read twice: as a date for the day and as a timestamp
						// for the hour and minute.
						rsReport.setDiaAplicacion((rsDatosInforme.getDate("FEC_HOR_APLICACION") == null)?"":
						                              fDate.format(rsDatosInforme.getDate("FEC_HOR_APLICACION")));
						rsReport.setHoraAplicacion((rsDatosInforme.getTimestamp("FEC_HOR_APLICACION") == null)?"":
						                               fTime.format(rsDatosInforme.getTimestamp("FEC_HOR_APLICACION")));
						rsReport.setFecEdicion((rsDatosInforme.getDate("FEC_EDICION") == null)?"":fDate.format(rsDatosInforme.getDate("FEC_EDICION")));
						rsReport.setNumRevision((rsDatosInforme.getString("NUM_REVISION") == null)?"":rsDatosInforme.getString("NUM_REVISION"));

						rsReport.setCodUnidadesConsumo((rsDatosInforme.getString("COD_UNIDADES_CONSUMO") == null)?"":
						                                   rsDatosInforme.getString("COD_UNIDADES_CONSUMO"));
						_sCodCentral = rsDatosInforme.getString("COD_CENTRAL");
						// This runs only on the first row. A null or non-numeric
						// ID_PAFU_UNIDADES_TIEMPO throws NumberFormatException, caught below.
						lon_id_unidades = Long.parseLong(rsDatosInforme.getString("ID_PAFU_UNIDADES_TIEMPO"));

						boo_primero = false;
					} // if 

					com.cydenex.ocen.operacion.servlets.ICenOpePaFuConsumoCCReportResult.DatosInforme.ListaTiempos.Tiempo tiempo = new com.cydenex.ocen.operacion.servlets.ICenOpePaFuConsumoCCReportResult.DatosInforme.ListaTiempos.Tiempo();

					String sTiempo = (rsDatosInforme.getString("TIEMPO") == null)?"":rsDatosInforme.getString("TIEMPO");
					String sCodFase = (rsDatosInforme.getString("COD_FASE") == null)?"":rsDatosInforme.getString("COD_FASE");

					tiempo.setCodFase(sCodFase);
					tiempo.setValor(sTiempo);

					listaTiempos.addTiempo(tiempo);

					if (sCodFase.equals("A") || sCodFase.equals("B") || sCodFase.equals("C") || sCodFase.equals("D") ||
					    sCodFase.equals("E")) {
						// The parsed value keeps its fractional part, so "2.5" adds 2.5 to the
						// total. An empty TIEMPO throws NumberFormatException, which is
						// caught below.
						lonTotalMT += Double.parseDouble(sTiempo);
					} // if 

					// Every phase counts toward the PC total, while only phases A to E also count
					// toward MT.
					lonTotalPC += Double.parseDouble(sTiempo);
					com.cydenex.ocen.operacion.servlets.ICenOpePaFuConsumoCCReportResult.DatosInforme.ListaConsumos.Consumo consumo = new com.cydenex.ocen.operacion.servlets.ICenOpePaFuConsumoCCReportResult.DatosInforme.ListaConsumos.Consumo();

					String sConsumo = (rsDatosInforme.getString("CONSUMO") == null)?"":rsDatosInforme.getString("CONSUMO");
					consumo.setCodFase((rsDatosInforme.getString("COD_FASE") == null)?"":rsDatosInforme.getString("COD_FASE"));
					consumo.setValor(sConsumo);

					listaConsumos.addConsumo(consumo);
					// A null CONSUMO was turned into "", and parseLong then throws
					// NumberFormatException. This skips the rest of the try block, including
					// setFases and setDatosInforme.
					lonConsumo = Long.parseLong(sConsumo);

					// guarda el consumo total
					lonTotalConsumo += lonConsumo;

				} // while	

				datosInforme.setListaTiempos(listaTiempos);
				datosInforme.setListaConsumos(listaConsumos);
				// Total consumption is the sum of the whole-number CONSUMO values across all rows.
				datosInforme.setTotalConsumo(Long.toString(lonTotalConsumo));

				// A unit id of 1 means the times are already minutes and hours are derived by
				// dividing by 60. Any other id treats them as hours, so minutes are derived by
				// multiplying: a total of 3 gives 180.0 minutes and 3.0 hours.
				if (lon_id_unidades == 1) {
					datosInforme.setTotalMinMt(String.valueOf(new BigDecimal(lonTotalMT).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()));
					datosInforme.setTotalMinPc(String.valueOf(new BigDecimal(lonTotalPC).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()));
					// The division keeps its decimals before rounding, so 150 minutes gives 2.5.
					douTotalMTHoras = new BigDecimal(lonTotalMT / _MIN_HORA).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
					douTotalPCHoras = new BigDecimal(lonTotalPC / _MIN_HORA).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
				} else {
					// The minute totals here are doubles rounded to one decimal, as in the unit-1
					// branch.
					datosInforme.setTotalMinMt(String.valueOf(new BigDecimal(lonTotalMT * _MIN_HORA).setScale(1, BigDecimal.ROUND_HALF_UP).
					                               doubleValue()));
					datosInforme.setTotalMinPc(String.valueOf(new BigDecimal(lonTotalPC * _MIN_HORA).setScale(1, BigDecimal.ROUND_HALF_UP).
					                               doubleValue()));
					douTotalMTHoras = new BigDecimal(lonTotalMT).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
					douTotalPCHoras = new BigDecimal(lonTotalPC).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
				} // if

				datosInforme.setTotalHorasMt(String.valueOf(douTotalMTHoras));
				datosInforme.setTotalHorasPc(String.valueOf(douTotalPCHoras));

				rsDatosInforme.close();
			} // if 

			rsReport.setFases(fases);
			rsReport.setDatosInforme(datosInforme);

			getUrlLogo(conn, _sLogoServletPath, rsReport);

			setUrlGrafico(rsReport);
		} catch (NumberFormatException ex) {
			_logInstance.error(ex.getMessage());
		} catch (SQLException ex) {
			_logInstance.error(ex.getMessage());
		}

		// The document is built from everything set on rsReport, including the logo and graph URL
		// when no error occurred.
		Document doc = rsReport.getDocument();

		return doc;
	}

	/**
	 * Gets the Logo Url for the XML
	 *
	 * @param conn DB Connection
	 * @param sLogoServletPath String with the url
	 * @param rsReport ResultSet report
	 * 
	 * @throws CenBusinessRuleException Defines an internal Exception to store information about errors,
	 * 		a business rule error has been
	 * @throws InvalidRequest the received request is invalid
	 * @throws SQLException Exception for SQL errors
	 * @throws InvalidResult the requested result is invalid
	 */
	private void getUrlLogo(Connection conn, String sLogoServletPath,
			CenOpePaFuConsumoCCReportResultDOMImpl rsReport) throws
			CenBusinessRuleException, InvalidRequest, SQLException, InvalidResult {

		String sIdLogo = "";

		// _sCodCentral is set only from a report row. If no row has been read in this call, it
		// is null here and the default logo is used.
		if (_sCodCentral != null && _sCodCentral.equals(CenOpeShared.getIdCentralCCCNGS())) {
			sIdLogo = CenOpeShared.getLogoPadiCCNGS();
		} else {
			sIdLogo = CenOpeShared.getLogoUFGN3();
		} // if

		String strLogoPath = CenOpeReportHelper.getLogoPath(conn,
				sIdLogo,
				sLogoServletPath);

		rsReport.setUrlLogo(strLogoPath);
	}

	/**
	 * Sets the Url for the graphic
	 *
	 * @param rsReport ResultSet report
	 * @throws InvalidResult the requested result is invalid
	 */
	private void setUrlGrafico(
			CenOpePaFuConsumoCCReportResultDOMImpl rsReport) throws
			InvalidResult {

		String sUrl = _sUrlGrafico;

		// Adds the code to the URL to get the graphic
		if (_sIdPafu != null) {
			// Values are encoded with the single-argument URLEncoder.encode, which uses the
			// platform default charset.
			sUrl = sUrl.concat("?id=");
			sUrl = sUrl.concat(URLEncoder.encode(_sIdPafu));
		} // if 

		// The start type parameter is appended with "&", so it follows the id parameter added
		// above.
		if (_sIdTipoArr != null) {
			sUrl = sUrl.concat("&tipo_arranque=");
			sUrl = sUrl.concat(URLEncoder.encode(_sIdTipoArr));
		} // if 

		com.cydenex.ocen.operacion.servlets.ICenOpePaFuConsumoCCReportResult.Grafico grafico = new com.cydenex.ocen.operacion.servlets.ICenOpePaFuConsumoCCReportResult.Grafico();
		grafico.setRuta(sUrl);

		rsReport.setGrafico(grafico);
	}

	private static Log _logInstance = Log.getInstance();

	// Attributes for URL Graphic Servlet
	private String _sIdPafu = null;
	private String _sIdTipoArr = null;

    private String	_sCodCentral = null;
    
    private String _sLogoServletPath = null;
	private String _sUrlGrafico = null;

	private static final String _DATE_FORMAT_DATE = "dd/MM/yyyy";
	private static final String _DATE_FORMAT_TIME = "HH:mm";
	private static final int _INITIAL_SIZE = 10;
	private static final int _MIN_HORA = 60;
}
