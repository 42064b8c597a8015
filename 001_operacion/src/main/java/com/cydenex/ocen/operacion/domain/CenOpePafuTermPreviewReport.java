/*
 * Builds a PDF report of thermal data for one PAFU id. makePDF first stores a logo path in a
 * CenOpeTermReportResultDOMImpl, then runs the query method CENOPE_MET_PAFU_DATOS_TERMICAS with
 * three argument lists. constructXMLIn copies the three returned result sets into that same report
 * object and takes its DOM Document. renderXMLToPDF then turns that Document into PDF bytes, using
 * an XSL template loaded through the connection. The report object is the only state shared
 * between the steps. Query statements are closed in a finally block, but the connection itself is
 * left open for the caller.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeReportHelper;
import com.cydenex.ocen.operacion.servlets.CenOpeTermReportResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeTermReportResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

/**
 * Final class whose only fields are static: a logger and two format patterns. Each makePDF call
 * builds its own report object and query system, so calls share no per-report state.
 */
public final class CenOpePafuTermPreviewReport {

	/**
	 * Used only in constructXMLIn, to log SQL and number errors that are caught there rather than
	 * rethrown.
	 */
	private static Log _logInstance = Log.getInstance();
	/**
	 * Pattern for the day part of FEC_HOR_APLICACION and FEC_EDICION: a day-first date with
	 * two-digit day and month and a four-digit year.
	 */
	private final static String _DATE_FORMAT_DATE = "dd/MM/yyyy";
	/**
	 * Pattern for the time part of FEC_HOR_APLICACION: 24-hour hours and minutes, so a 2:30 pm
	 * timestamp becomes "14:30".
	 */
	private final static String _DATE_FORMAT_TIME = "HH:mm";


	 /**
     * Obtiene los datos termicos del PAFU y genera el informe en PDF.
     * @param sIdPafu
     * @param sLogoServletPath
     * @param conn
     * @return el PDF generado
     * @throws InvalidRequest
     * @throws GcqsQuerySystemException
     * @throws ParserConfigurationException
     * @throws SQLException
     */
	public ByteArrayOutputStream makePDF(String sIdPafu, String sLogoServletPath, Connection conn) throws InvalidRequest, GcqsQuerySystemException, ParserConfigurationException, SQLException,
																										   ParserConfigurationException, SQLException, Exception {
		// Collects the logo URL and every row read later; its getDocument result is what gets
		// rendered.
		CenOpeTermReportResultDOMImpl rsReport = new CenOpeTermReportResultDOMImpl();
		List vecArgList = new Vector();
		List vecResults = new Vector();
		GcqsQuerySystem querySystem = null;
		ByteArrayOutputStream out = null;
		// Runs before the query so the logo URL is already on the report object when
		// constructXMLIn takes its Document.
		getUrlLogo(conn, sLogoServletPath, rsReport);

		// The header data supplies the user id for the first argument list and the language and
		// country codes passed to the query system.
		CenRqHeaderData rqHeaderData = CenOpeReportHelper.generateRQ(conn);
    	List vecArgTerm = new Vector();

    	// First argument list: the PAFU id, the current user's id as a string, and the literal
    	// "0", in that order.
    	vecArgTerm.add(sIdPafu);
    	vecArgTerm.add(String.valueOf(rqHeaderData.getUser().getId()));
    	vecArgTerm.add("0");



    	List vecArgMol = new Vector();
    	vecArgMol.add(sIdPafu);

    	List vecArgEsc = new Vector();
    	vecArgEsc.add(sIdPafu);

    	// The three lists are added in a fixed order; constructXMLIn reads the results by position
    	// 0, 1 and 2 as the thermal, mill and step sets, so this order and that one must match.
    	vecArgList.add(vecArgTerm);
    	vecArgList.add(vecArgMol);
    	vecArgList.add(vecArgEsc);

    	String str_methodName = "CENOPE_MET_PAFU_DATOS_TERMICAS";
    	try {
    		// The cast to Vector works only because vecArgList is created as a Vector above;
    		// changing it to another List type would throw ClassCastException here.
    		querySystem = new GcqsQuerySystem(str_methodName, (Vector)vecArgList, 0, null, 0, rqHeaderData.getLanguage().getLanguageCode(), rqHeaderData.getCountry().getCountryCode());

    		// The connection must be set before execute(); the result sets read later come from
    		// statements on this connection.
    		querySystem.setConnection(conn);

    		querySystem.execute();
    		vecResults = querySystem.getResults();
    		// Built inside the try, so the result sets are read before closeStatements runs in the
    		// finally block.
    		Document xmlEntrada = constructXMLIn(rsReport, vecResults);

    		InputStream xslTemplate = null;

			// The template id comes from CenOpeShared.getXslPafuTerm() and is fetched through the
			// same connection as the query.
			xslTemplate = CenOpeReportHelper.getDocument(conn, CenOpeShared.getXslPafuTerm());
			out = CenOpeReportHelper.renderXMLToPDF(xmlEntrada, xslTemplate);
    	} finally {
    		// querySystem is still null if its constructor threw, and the check avoids a
    		// NullPointerException that would hide the original exception.
    		if (querySystem != null) querySystem.closeStatements();
    	}
    	return out;
    }



	/**
	 * Obtiene la ruta fisica del logotipo de las unidades de generacoin nacional.
	 * @param conn
	 * @param sLogoServletPath
	 * @param rsReport
	 * @throws CenBusinessRuleException
	 * @throws InvalidRequest
	 * @throws SQLException
	 * @throws InvalidResult
	 */
	private void getUrlLogo(Connection conn, String sLogoServletPath, CenOpeTermReportResultDOMImpl rsReport) throws CenBusinessRuleException, InvalidRequest, SQLException, InvalidResult {
		// The logo id comes from CenOpeShared.getLogoUFGN3() and is turned into a path by
		// CenOpeReportHelper.getLogoPath, which also takes the servlet path. The result is stored
		// on the report object.
		String sIdLogo = "";
	    sIdLogo = CenOpeShared.getLogoUFGN3();
	    String strLogoPath = com.cydenex.ocen.operacion.persistence.CenOpeReportHelper.getLogoPath(conn, sIdLogo, sLogoServletPath);
	    rsReport.setUrlLogo(strLogoPath);
	}

	/**
	 * Parsea los resultados obtenidod del gcqs sobre un objeto xml.
	 * Metodo CENOPE_MET_PAFU_DATOS_TERMICAS.
	 * @param rsReport -> documento xml.
	 * @param vecResults
	 * @return
	 * @throws InvalidRequest
	 * @throws MissingMandatoryFieldException
	 * @throws ParserConfigurationException
	 * @throws InvalidValueFormatException
	 * @throws SQLException
	 * @throws InvalidResult
	 */
	private Document constructXMLIn(CenOpeTermReportResultDOMImpl rsReport, List vecResults)throws InvalidRequest, MissingMandatoryFieldException,
	   																							  ParserConfigurationException, InvalidValueFormatException, SQLException, InvalidResult {
    	// Each entry of vecResults is a Vector whose element 1 is the ResultSet. If there are
    	// fewer than three entries, or the wrong types, an unchecked exception is thrown here and
    	// nothing catches it.
    	ResultSet rsTerm = (ResultSet)((java.util.Vector)vecResults.get(0)).get(1);
    	ResultSet rsMol = (ResultSet)((java.util.Vector)vecResults.get(1)).get(1);
    	ResultSet rsEsc = (ResultSet)((java.util.Vector)vecResults.get(2)).get(1);

    	ICenOpeTermReportResult.Molinos rsM = null;
    	ICenOpeTermReportResult.Escalones rsE = null;

    	// Formatters are created on each call, so concurrent reports never share a
    	// SimpleDateFormat instance.
    	SimpleDateFormat fDate = new SimpleDateFormat(_DATE_FORMAT_DATE);
    	SimpleDateFormat fTime = new SimpleDateFormat(_DATE_FORMAT_TIME);

    	try {
			if (rsTerm != null) {
				// Every row calls the same setters, so when there are several rows the last row's
				// values win. With no rows, the report's header fields are left as the report
				// object had them. Each null column is stored as "".
				while (rsTerm.next()) {
					rsReport.setDiaAplicacion(rsTerm.getDate("FEC_HOR_APLICACION") == null ? "" : fDate.format(rsTerm.getDate("FEC_HOR_APLICACION")));
					rsReport.setDescripcion(rsTerm.getString("DESCRIPCION") == null ? "" : rsTerm.getString("DESCRIPCION"));
					rsReport.setNomCentral(rsTerm.getString("NOMFUNCIONALCENTRAL") == null ? "" : rsTerm.getString("NOMFUNCIONALCENTRAL"));
					rsReport.setNomGrupo(rsTerm.getString("NOMFUNCIONALGRUPO") == null ? "" : rsTerm.getString("NOMFUNCIONALGRUPO"));
					rsReport.setHoraAplicacion(rsTerm.getTimestamp("FEC_HOR_APLICACION") == null ? "" : fTime.format(rsTerm.getTimestamp("FEC_HOR_APLICACION")));
					rsReport.setNumPotNomBruta(rsTerm.getString("NUM_POT_NOM_BRUTA") == null ? "" : rsTerm.getString("NUM_POT_NOM_BRUTA"));
					rsReport.setNumPotNomNeta(rsTerm.getString("NUM_POT_NOM_NETA") == null ? "" : rsTerm.getString("NUM_POT_NOM_NETA"));
					rsReport.setNumTenNomSal(rsTerm.getString("NUM_TEN_NOM_SAL") == null ? "" : rsTerm.getString("NUM_TEN_NOM_SAL"));
					rsReport.setNumMinTecnico(rsTerm.getString("NUM_MIN_TECNICO") == null ? "" : rsTerm.getString("NUM_MIN_TECNICO"));
					rsReport.setNumCapAbPc(rsTerm.getString("NUM_CAP_AB_PC") == null ? "" : rsTerm.getString("NUM_CAP_AB_PC"));
					rsReport.setNumProRePc(rsTerm.getString("NUM_PRO_RE_PC") == null ? "" : rsTerm.getString("NUM_PRO_RE_PC"));
					rsReport.setNumCapAbMc(rsTerm.getString("NUM_CAP_AB_MC") == null ? "" : rsTerm.getString("NUM_CAP_AB_MC"));
					rsReport.setNumProReMc(rsTerm.getString("NUM_PRO_RE_MC") == null ? "" : rsTerm.getString("NUM_PRO_RE_MC"));
					rsReport.setNumCapAbMt(rsTerm.getString("NUM_CAP_AB_MT") == null ? "" : rsTerm.getString("NUM_CAP_AB_MT"));
					rsReport.setNumProReMt(rsTerm.getString("NUM_PRO_RE_MT") == null ? "" : rsTerm.getString("NUM_PRO_RE_MT"));
					rsReport.setNumTaCfriaTfria(rsTerm.getString("NUM_TA_CFRIA_TFRIA") == null ? "" : rsTerm.getString("NUM_TA_CFRIA_TFRIA"));
					rsReport.setNumTaCfriaTtemp(rsTerm.getString("NUM_TA_CFRIA_TTEMP") == null ? "" : rsTerm.getString("NUM_TA_CFRIA_TTEMP"));
					rsReport.setNumTaCfriaTcal(rsTerm.getString("NUM_TA_CFRIA_TCAL") == null ? "" : rsTerm.getString("NUM_TA_CFRIA_TCAL"));
					rsReport.setNumTaCembTfria(rsTerm.getString("NUM_TA_CEMB_TFRIA") == null ? "" : rsTerm.getString("NUM_TA_CEMB_TFRIA"));
					rsReport.setNumTaCembTtemp(rsTerm.getString("NUM_TA_CEMB_TTEMP") == null ? "" : rsTerm.getString("NUM_TA_CEMB_TTEMP"));
					rsReport.setNumTaCembTcal(rsTerm.getString("NUM_TA_CEMB_TCAL") == null ? "" : rsTerm.getString("NUM_TA_CEMB_TCAL"));
					rsReport.setNumTaCcalTfria(rsTerm.getString("NUM_TA_CCAL_TFRIA") == null ? "" : rsTerm.getString("NUM_TA_CCAL_TFRIA"));
					rsReport.setNumTaCcalTtemp(rsTerm.getString("NUM_TA_CCAL_TTEMP") == null ? "" : rsTerm.getString("NUM_TA_CCAL_TTEMP"));
					rsReport.setNumTaCcalTcal(rsTerm.getString("NUM_TA_CCAL_TCAL") == null ? "" : rsTerm.getString("NUM_TA_CCAL_TCAL"));
					rsReport.setNumEa1afPot(rsTerm.getString("NUM_EA_1AF_POT") == null ? "" : rsTerm.getString("NUM_EA_1AF_POT"));
					rsReport.setNumEa1afEne(rsTerm.getString("NUM_EA_1AF_ENE") == null ? "" : rsTerm.getString("NUM_EA_1AF_ENE"));
					rsReport.setNumEa1atPot(rsTerm.getString("NUM_EA_1AT_POT") == null ? "" : rsTerm.getString("NUM_EA_1AT_POT"));
					rsReport.setNumEa1atEne(rsTerm.getString("NUM_EA_1AT_ENE") == null ? "" : rsTerm.getString("NUM_EA_1AT_ENE"));
					rsReport.setNumEa1acPot(rsTerm.getString("NUM_EA_1AC_POT") == null ? "" : rsTerm.getString("NUM_EA_1AC_POT"));
					rsReport.setNumEa1acEne(rsTerm.getString("NUM_EA_1AC_ENE") == null ? "" : rsTerm.getString("NUM_EA_1AC_ENE"));
					rsReport.setNumEa2afPot(rsTerm.getString("NUM_EA_2AF_POT") == null ? "" : rsTerm.getString("NUM_EA_2AF_POT"));
					rsReport.setNumEa2afEne(rsTerm.getString("NUM_EA_2AF_ENE") == null ? "" : rsTerm.getString("NUM_EA_2AF_ENE"));
					rsReport.setNumEa2atPot(rsTerm.getString("NUM_EA_2AT_POT") == null ? "" : rsTerm.getString("NUM_EA_2AT_POT"));
					rsReport.setNumEa2atEne(rsTerm.getString("NUM_EA_2AT_ENE") == null ? "" : rsTerm.getString("NUM_EA_2AT_ENE"));
					rsReport.setNumEa2acPot(rsTerm.getString("NUM_EA_2AC_POT") == null ? "" : rsTerm.getString("NUM_EA_2AC_POT"));
					rsReport.setNumEa2acEne(rsTerm.getString("NUM_EA_2AC_ENE") == null ? "" : rsTerm.getString("NUM_EA_2AC_ENE"));
					rsReport.setNumEa3afPot(rsTerm.getString("NUM_EA_3AF_POT") == null ? "" : rsTerm.getString("NUM_EA_3AF_POT"));
					rsReport.setNumEa3afEne(rsTerm.getString("NUM_EA_3AF_ENE") == null ? "" : rsTerm.getString("NUM_EA_3AF_ENE"));
					rsReport.setNumEa3atPot(rsTerm.getString("NUM_EA_3AT_POT") == null ? "" : rsTerm.getString("NUM_EA_3AT_POT"));
					rsReport.setNumEa3atEne(rsTerm.getString("NUM_EA_3AT_ENE") == null ? "" : rsTerm.getString("NUM_EA_3AT_ENE"));
					rsReport.setNumEa3acPot(rsTerm.getString("NUM_EA_3AC_POT") == null ? "" : rsTerm.getString("NUM_EA_3AC_POT"));
					rsReport.setNumEa3acEne(rsTerm.getString("NUM_EA_3AC_ENE") == null ? "" : rsTerm.getString("NUM_EA_3AC_ENE"));
					rsReport.setNumEa4afPot(rsTerm.getString("NUM_EA_4AF_POT") == null ? "" : rsTerm.getString("NUM_EA_4AF_POT"));
					rsReport.setNumEa4afEne(rsTerm.getString("NUM_EA_4AF_ENE") == null ? "" : rsTerm.getString("NUM_EA_4AF_ENE"));
					rsReport.setNumEa4atPot(rsTerm.getString("NUM_EA_4AT_POT") == null ? "" : rsTerm.getString("NUM_EA_4AT_POT"));
					rsReport.setNumEa4atEne(rsTerm.getString("NUM_EA_4AT_ENE") == null ? "" : rsTerm.getString("NUM_EA_4AT_ENE"));
					rsReport.setNumEa4acPot(rsTerm.getString("NUM_EA_4AC_POT") == null ? "" : rsTerm.getString("NUM_EA_4AC_POT"));
					rsReport.setNumEa4acEne(rsTerm.getString("NUM_EA_4AC_ENE") == null ? "" : rsTerm.getString("NUM_EA_4AC_ENE"));
					rsReport.setNumEb1Pot(rsTerm.getString("NUM_EB_1_POT") == null ? "" : rsTerm.getString("NUM_EB_1_POT"));
					rsReport.setNumEb1Ene(rsTerm.getString("NUM_EB_1_ENE") == null ? "" : rsTerm.getString("NUM_EB_1_ENE"));
					rsReport.setNumEb2Pot(rsTerm.getString("NUM_EB_2_POT") == null ? "" : rsTerm.getString("NUM_EB_2_POT"));
					rsReport.setNumEb2Ene(rsTerm.getString("NUM_EB_2_ENE") == null ? "" : rsTerm.getString("NUM_EB_2_ENE"));
					rsReport.setNumEb3Pot(rsTerm.getString("NUM_EB_3_POT") == null ? "" : rsTerm.getString("NUM_EB_3_POT"));
					rsReport.setNumEb3Ene(rsTerm.getString("NUM_EB_3_ENE") == null ? "" : rsTerm.getString("NUM_EB_3_ENE"));
					rsReport.setNumEb4Pot(rsTerm.getString("NUM_EB_4_POT") == null ? "" : rsTerm.getString("NUM_EB_4_POT"));
					rsReport.setNumEb4Ene(rsTerm.getString("NUM_EB_4_ENE") == null ? "" : rsTerm.getString("NUM_EB_4_ENE"));
					rsReport.setNumArrFrio(rsTerm.getString("NUM_ARR_FRIO") == null ? "" : rsTerm.getString("NUM_ARR_FRIO"));
					rsReport.setNumArrTemp(rsTerm.getString("NUM_ARR_TEMP") == null ? "" : rsTerm.getString("NUM_ARR_TEMP"));
					rsReport.setNumArrCal(rsTerm.getString("NUM_ARR_CAL") == null ? "" : rsTerm.getString("NUM_ARR_CAL"));
					rsReport.setCosOmFijo(rsTerm.getString("COS_OM_FIJO") == null ? "" : rsTerm.getString("COS_OM_FIJO"));
					rsReport.setCosOmVar(rsTerm.getString("COS_OM_VAR") == null ? "" : rsTerm.getString("COS_OM_VAR"));
					rsReport.setCosOmArr(rsTerm.getString("COS_OM_ARR") == null ? "" : rsTerm.getString("COS_OM_ARR"));
					rsReport.setDesRampHorSubir(rsTerm.getString("DES_RAMP_HOR_SUBIR") == null ? "" : rsTerm.getString("DES_RAMP_HOR_SUBIR"));
					rsReport.setDesRampHorBajar(rsTerm.getString("DES_RAMP_HOR_BAJAR") == null ? "" : rsTerm.getString("DES_RAMP_HOR_BAJAR"));
					rsReport.setDesRamp15Subir(rsTerm.getString("DES_RAMP_15_SUBIR") == null ? "" : rsTerm.getString("DES_RAMP_15_SUBIR"));
					rsReport.setDesRamp15Bajar(rsTerm.getString("DES_RAMP_15_BAJAR") == null ? "" : rsTerm.getString("DES_RAMP_15_BAJAR"));
					rsReport.setDesObservaciones(rsTerm.getString("DES_OBSERVACIONES") == null ? "" : rsTerm.getString("DES_OBSERVACIONES"));
					// Only the day of FEC_EDICION is kept; its time is not shown anywhere in the
					// report.
					rsReport.setFecHorEdicion(rsTerm.getDate("FEC_EDICION") == null ? "" : fDate.format(rsTerm.getDate("FEC_EDICION")));
					rsReport.setNumRevision(rsTerm.getString("NUM_REVISION") == null ? "" : rsTerm.getString("NUM_REVISION"));
				}
			}
    	} catch (NumberFormatException ex){
			// Errors are logged and swallowed. A failure partway through a row leaves the setters
			// already called in effect, and the method still goes on to the mill and step sections
			// and returns a Document.
			_logInstance.error(ex.getMessage());
		} catch (SQLException ex){
			_logInstance.error(ex.getMessage());
		}

		try {
			if (rsMol != null) {
				while (rsMol.next()) {
					// A new Molinos object is made for each row and appended, so the report keeps
					// the query's row order. An empty set adds no mill entries.
					rsM = new ICenOpeTermReportResult.Molinos();
						rsM.setDesNumMolinos (rsMol.getString("DES_NUM_MOLINOS") == null ? "" : rsMol.getString("DES_NUM_MOLINOS"));
						rsM.setNumCargaDesde(rsMol.getString("NUM_CARGA_DESDE") == null ? "" : rsMol.getString("NUM_CARGA_DESDE"));
						rsM.setNumCargaHasta (rsMol.getString("NUM_CARGA_HASTA") == null ? "" : rsMol.getString("NUM_CARGA_HASTA"));
						rsM.setNumCargaPreferente(rsMol.getString("NUM_CARGA_PREFERENTE") == null ? "" : rsMol.getString("NUM_CARGA_PREFERENTE"));
						rsM.setDesRegulacionSecundaria (rsMol.getString("DES_REGULACION_SECUNDARIA") == null ? "" : rsMol.getString("DES_REGULACION_SECUNDARIA"));
						rsM.setDesCondicionantes (rsMol.getString("DES_CONDICIONANTES") == null ? "" : rsMol.getString("DES_CONDICIONANTES"));
						rsReport.addMolinos(rsM);
				}
			}
		} catch (NumberFormatException ex){
			// Same log-and-continue handling as the thermal section: mills added before the
			// failure stay in the report.
			_logInstance.error(ex.getMessage());
		} catch (SQLException ex){
			_logInstance.error(ex.getMessage());
		}

		try {
			if (rsEsc != null) {
				while (rsEsc.next()) {
					// One Escalones entry per row, appended in query order. As in the other
					// sections, each null column is stored as "".
					rsE = new ICenOpeTermReportResult.Escalones();
						rsE.setNumPotNeta(rsEsc.getString("NUM_POT_NETA") == null ? "" : rsEsc.getString("NUM_POT_NETA"));
						rsE.setDesCondFuncionamiento (rsEsc.getString("DES_COND_FUNCIONAMIENTO") == null ? "" : rsEsc.getString("DES_COND_FUNCIONAMIENTO"));
						rsReport.addEscalones(rsE);
				}
			}
		} catch (NumberFormatException ex){
			// Log-and-continue as above, so a failure here still returns a Document containing
			// everything set so far.
			_logInstance.error(ex.getMessage());
		} catch (SQLException ex){
			_logInstance.error(ex.getMessage());
		}

        // The Document reflects the logo URL from getUrlLogo plus whatever rows were read before
        // any caught error.
        Document doc = rsReport.getDocument();
        return doc;
    }
}
