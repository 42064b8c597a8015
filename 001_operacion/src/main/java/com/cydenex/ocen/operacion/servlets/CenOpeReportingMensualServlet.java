package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.bdm.helper.CenBdtValidacionIndicadoresOpeHelper;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.report.helper.CenBdiGenerateExcelFormula;
import com.cydenex.ocen.bdi.report.persistence.CenbdtInformePlantilla;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeReportHelper;
import com.cydenex.ocen.operacion.persistence.CenopePadiConfReportingMen;
import com.cydenex.ocen.operacion.persistence.CenopePadiReportingMensual;
import com.cydenex.ocen.util.CampoBinarioOracle;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.User;
import isf.util.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;

/**
 * Servlet that returns the monthly reporting as an Excel document.
 */
public class CenOpeReportingMensualServlet extends HttpServlet {

	/**
	 * Returns a string representation of this object; useful for testing and
	 * debugging.
	 *
	 * @return A string representation of this object.
	 */
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * The init only called once.
	 */
	public void init(ServletConfig config) throws ServletException {
		super.init(config);
	}

	/**
	 * Final process. There are no resources to clean up.
	 */
	public void destroy() {
		// Nothing to be done.
	}

	/**
	 * This method is called if the context server has received a request from
	 * the client. If the method type is "GET" it processes the request and
	 * redirects to the post method automatically.<br>
	 * If the response is a NoBodyResponse it only writes a trace.
	 *
	 * @param req
	 *            Request wrapped into a servlet object.
	 * @param res
	 *            Response that the servlet sends and the client can read.
	 *
	 */
	public void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
		String obj = res.getClass().getName();
		if (obj.equals("javax.servlet.http.NoBodyResponse")) {
			LOG_INSTANCE.trace("Es un NoBodyResponse");
		} else {
			doPost(req, res);
		}
	}

	/**
	 * This method gives response to the user through the ServletOutputStream to
	 * generate the archive in xls or xlsx format.
	 *
	 * @param request
	 *            Is an objet HttpServletRequest.
	 *
	 * @param response
	 *            Is an objet HttpServletResponse.
	 *
	 * @exception IOException
	 *                It is launched by the excel request or for the result
	 *                object.
	 *
	 * @exception ServletException
	 *                Is a general exception that is launched when the servlet
	 *                has problem.
	 * 
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {

		Connection conn = null;
		Pool dbPool = null;
		CenRqHeaderData header = null;
		String strCodInforme = null,
				sFecHorRef = null,
				sIdInstalacion = null,
				sIdUser = null,
				strArchivo = "Reporting_Mensual";
		java.sql.Timestamp tsFecHorRef = null;
		ServletOutputStream reportOut = null;
		boolean bOk = false;
		try {

			LOG_INSTANCE.trace("[ Generación EXCEL Reporting Mensual ]");
			dbPool = Pool.getInstance();
			conn = dbPool.getConnection("dbcenope", this.getClass().getName());
			conn.setAutoCommit(false);

			header = CenOpeReportHelper.generateRQ(conn); // generate new request
			SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
			DateFormat dtFormat = new SimpleDateFormat("-yyyyMMdd_HHmmss");

			strCodInforme = request.getParameter("codInforme");
			sFecHorRef = request.getParameter("fecha");
			sIdInstalacion = request.getParameter("idNodo");
			sIdUser = request.getParameter("userId");
			tsFecHorRef = new java.sql.Timestamp(formatter.parse(sFecHorRef).getTime());

			if (CenOpeShared.getOpeReportingMensualExtensionVigente().equals(EXTENSION_XLSX)) {
				response.setHeader(STR_CONTENT_DISPOSITION,
						"inline; filename=\"" + strArchivo + dtFormat.format(new Date()) + ".xlsx\"");
				response.setContentType(CONTENT_TYPE_EXCEL_XLSX);
			} else {
				response.setHeader(STR_CONTENT_DISPOSITION,
						"inline; filename=\"" + strArchivo + dtFormat.format(new Date()) + ".xls\"");
				response.setContentType(CONTENT_TYPE_EXCEL);
			}
			response.setHeader("expires", "-1");
			response.setHeader("Pragma", "public");
			response.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
			response.setHeader("max-age", "0");
			reportOut = response.getOutputStream();

			getExcel(reportOut, strCodInforme, tsFecHorRef, sIdInstalacion, sIdUser, header);
			bOk = true;

		} catch (CenBusinessRuleException e) {
			e.printStackTrace();
			LOG_INSTANCE.error("[" + new Timestamp(System.currentTimeMillis()).toString() + ERROR + e.toString() + "]");
			throw new ServletException(e);
		} catch (ParseException e) {
			e.printStackTrace();
			LOG_INSTANCE.error("[" + new Timestamp(System.currentTimeMillis()).toString() + ERROR + e.toString() + "]");
			throw new ServletException(e);
		} catch (SQLException e) {
			e.printStackTrace();
			LOG_INSTANCE.error("[" + new Timestamp(System.currentTimeMillis()).toString() + ERROR + e.toString() + "]");
			throw new ServletException(e);
		} finally {
			try {
				if (conn != null) {
					if (bOk)
						conn.commit();
					else
						conn.rollback();
				}
			} catch (SQLException ex) {
				LOG_INSTANCE.error(ex.toString());
			}
			dbPool.freeConnection("dbcenope", this.getClass().getName(), conn);
			conn = null;
			LOG_INSTANCE.dump();
		}
	}

	/**
	 * Writes the monthly report: the consolidated one already stored or, if
	 * there is none, a newly generated one.
	 *
	 * @param reportOut
	 *            ServletOutputStream to generate the archive.
	 *
	 * @param strCodInforme
	 *            String with the code of the report template.
	 *
	 * @param tsFecHorRef
	 *            is a date of month of the report generated.
	 *
	 * @param sIdInstalacion
	 *            is a string of grid instance.
	 *
	 * @param sIdUser
	 *            is a string of user.
	 * @param header
	 *            userRequest to of transactional connection.
	 *
	 * @throws CenBusinessRuleException
	 */
	private static synchronized void getExcel(ServletOutputStream reportOut, String strCodInforme,
			Timestamp tsFecHorRef, String sIdInstalacion, String sIdUser, CenRqHeaderData header)
			throws CenBusinessRuleException {

		StringBuffer strQuery = null;
		List lConfReport = null, lReporting = null;
		CenopePadiConfReportingMen pConfigReporting = null;
		CenopePadiReportingMensual pReporting = null;
		CenbdtInformePlantilla pInformePlantilla = null;
		ByteArrayOutputStream outputStream = null;
		List lstParam = null;

		try {

			DateFormat dtFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

			// the code goes into the filter, so only numeric values are accepted
			lConfReport = CenopePadiConfReportingMen.search(header.getConn(),
					"COD_INFORME_PLANTILLA = " + (strCodInforme == null ? null : Long.valueOf(strCodInforme)), "");

			if (!lConfReport.isEmpty()) {
				pConfigReporting = (CenopePadiConfReportingMen) lConfReport.get(0);

				strQuery = new StringBuffer("");
				strQuery.append("ID_CONFIG_REPORT = ");
				strQuery.append(pConfigReporting.getIdConfigReport());
				strQuery.append(" AND CONSOLIDADO = 1");
				strQuery.append(" AND FEC_CONSOLIDADO_TS = TO_DATE('");
				strQuery.append(SQLLanguageHelper.simpleDateToFullString(tsFecHorRef));
				strQuery.append("','yyyy-mm-dd hh24:mi:ss')");

				lReporting = CenopePadiReportingMensual.search(header.getConn(), strQuery.toString(), "");
				if (!lReporting.isEmpty()) {
					CampoBinarioOracle pCB = new CampoBinarioOracle();
					pCB.obtenerCampoBinarioIsNull(reportOut, header.getConn(), TABLE_NAME, FIELD_DOCUMENT,
							strQuery.toString());
				} else {

					deleteReporting(pConfigReporting.getIdConfigReport(), tsFecHorRef, header);

					pReporting = new CenopePadiReportingMensual();
					pReporting.newId(header.getConn());
					pReporting.setIdConfigReport(pConfigReporting.getIdConfigReport());
					pReporting.setConsolidado(false);
					pReporting.setFecConsolidadoTs(tsFecHorRef);
					pReporting.setUserConsolida(sIdUser);
					pReporting.setOptimistLock(1L);
					pReporting.setUpdateUser(sIdUser);
					pReporting.setUpdateDateExtended(new java.sql.Date(new Date().getTime()));
					pReporting.setCreateDateExtended(new java.sql.Date(new Date().getTime()));
					pReporting.setUpdateProgram(UPDATE_PROGRAM);
					pReporting.insert(header.getConn());

					if (CenBdiShared.getNodoValidacionIndiCiclos() != null
							&& sIdInstalacion.equals(CenBdiShared.getNodoValidacionIndiCiclos())) {

						CenBdtValidacionIndicadoresOpeHelper.deleteOperationalIndicators(header, tsFecHorRef,
								new Long(sIdInstalacion));
						// creacion de usuario para la generacion de indicadores
						User user = null;
						user = new User();
						user.setId(new Long(sIdUser));
						header.setUser(user);
						CenBdtValidacionIndicadoresOpeHelper.generateOperationalIndicators(header, tsFecHorRef,
								new Long(sIdInstalacion));
					}

					lstParam = new ArrayList();
					lstParam.add(sIdInstalacion);
					lstParam.add(dtFormat.format(tsFecHorRef));

					pInformePlantilla = CenbdtInformePlantilla.read(header.getConn(),
							Long.valueOf(strCodInforme));
					outputStream = CenBdiGenerateExcelFormula.processPlantillaToByte(pInformePlantilla.getIdDocum(),
							lstParam);

					CampoBinarioOracle pCB = new CampoBinarioOracle();
					pCB.escribirCampoBinario(outputStream, header.getConn(), TABLE_NAME, FIELD_DOCUMENT,
							"ID_REPORTING_MENSUAL = " + pReporting.getIdReportingMensual());

					reportOut.write(outputStream.toByteArray());
				}
				header.getConn().commit();
			}

		} catch (SQLException e) {
			LOG_INSTANCE.error("[" + new Timestamp(System.currentTimeMillis()).toString() + ERROR + e.toString() + "]");
			String key = "ErrorWhileOperatingDatabase";
			String message = String_helper.format(header.getErrBundle().getString(key), e.getMessage());
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
		} catch (InvalidRequest e) {
			String key = "InvalidXMLFormat";
			String message = String_helper.format(header.getErrBundle().getString(key),
					new Integer(0));
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
		} catch (BusinessRuleException ex) {
			LOG_INSTANCE.error(
					"[" + new Timestamp(System.currentTimeMillis()).toString() + ERROR + ex.toString() + "]");
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
		} catch (TransformerConfigurationException e) {
			LOG_INSTANCE.trace("Se ha producido un error al imprimir el XML para el cambio de Estado");
			e.printStackTrace();
		} catch (TransformerException e) {
			e.printStackTrace();
			LOG_INSTANCE.error("[" + new Timestamp(System.currentTimeMillis()).toString() + ERROR + e.toString() + "]");
			String sFinalKEY = ERRORWHILEEXECUTINGMETHOD;
			String sFinalMESSAGE = String_helper.format(header.getErrBundle().getString(sFinalKEY),
					e.getMessage());
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sFinalKEY, sFinalMESSAGE);
		} catch (Exception nex) {
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, ERRORWHILEEXECUTINGMETHOD,
					Exception_helper.getStackTrace(nex));
		}
	} // getExcel

	/**
	 * Deletes the not consolidated reports of the configuration and date.
	 *
	 * @param lIdConfigReport
	 *            id of the report configuration (field ID_CONFIG_REPORT).
	 *
	 * @param tsFecHorRef
	 *            is a date of month of the report generated.
	 *
	 * @param header
	 *            userRequest to of transactional connection.
	 *
	 * @throws SQLException,CenBusinessRuleException,GcgcCorruptedRegisterException
	 * 
	 */
	private static void deleteReporting(long lIdConfigReport, Timestamp tsFecHorRef, CenRqHeaderData header)
			throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {

		StringBuffer strQuery = null;
		CenopePadiReportingMensual pReportMen = null;
		List lReport = null;

		strQuery = new StringBuffer("");
		strQuery.append("ID_CONFIG_REPORT = ");
		strQuery.append(lIdConfigReport);
		strQuery.append(" AND CONSOLIDADO = 0");
		strQuery.append(" AND FEC_CONSOLIDADO_TS = TO_DATE('");
		strQuery.append(SQLLanguageHelper.simpleDateToFullString(tsFecHorRef));
		strQuery.append("','yyyy-mm-dd hh24:mi:ss')");
		lReport = CenopePadiReportingMensual.search(header.getConn(), strQuery.toString(), "");
		if (!lReport.isEmpty()) {

			for (int i = 0; i < lReport.size(); i++) {
				pReportMen = (CenopePadiReportingMensual) lReport.get(i);
				pReportMen.delete(header.getConn());
			}
			header.getConn().commit();
		}
	} // deleteReporting

	/** Log instance to log file. */
	private static final Log LOG_INSTANCE = Log.getInstance();

	/** Constante de error. */
	private static final int ERROR_BUSSINES_CODE = -100;

	/** Variable de INPUT. */
	private static final int INPUT = 0;

	/** Constants. */
	private static final String TABLE_NAME = "CENOPE_PADI_REPORTING_MENSUAL";
	private static final String FIELD_DOCUMENT = "REPORT_BLOB";
	private static final String ERRORWHILEEXECUTINGMETHOD = "ErrorWhileExecutingMethod";
	// Definición de constantes
	private static final String STR_CONTENT_DISPOSITION = "Content-Disposition"; // Header
																					// Content-Disposition
	private static final String CONTENT_TYPE_EXCEL_XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"; // Content
																																// Type
																																// xlsx
	private static final String CONTENT_TYPE_EXCEL = "application/vnd.ms-excel"; // Content
																					// Type
																					// application/vnd.ms-excel
	// UpdateProgram del registro
	private static final String UPDATE_PROGRAM = "CenOpeReportingMensualServlet";
	private static final String EXTENSION_XLSX = "XLSX";
	private static final String ERROR = "]: Error [";
}
