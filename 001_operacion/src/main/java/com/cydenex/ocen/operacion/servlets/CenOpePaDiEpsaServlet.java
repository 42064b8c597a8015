package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpePaDiEpsaHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeReportHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.Od_Text_Analisis;
import com.cydenex.ocen.util.Properties_helper;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.domain.gcrs.ConfigurationManager;
import isf.util.log.Log;

import java.io.PrintWriter;
import java.sql.Connection;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Streams a PDF or XLS report for one of three METHOD values. On failure it answers with an HTML
 * error page built from a template.
 */
public class CenOpePaDiEpsaServlet extends HttpServlet {

	// Constantes
	private static final String _SZFILEPROPERTIESGENERAL = "ocen.operacion.general";
	private static final String _CTE_DB = "dbProfileName";
	private static final String _REPORT_ERROR = "GetBlobWithErrorReport.htm";
	private static final String _ERRORWHILEEXECUTINGMETHOD = "ErrorWhileExecutingMethod";
	private static final String _PARAM_REPORT_MESSAGE = "DES_ERROR";
    private static final String _PARAM_REPORT_EXTENDED_MESSAGE = "EXTENDED_ERROR";
    private static final String _PARAM_REPORT_NAME_FILE = "NAME_FILE";
    

	/**
	 * doGet.
	 * 
	 * @param req
	 * @param res
	 * @exception java.io.IOException
	 */
	public void doGet(HttpServletRequest req, HttpServletResponse res) throws java.io.IOException {

		// GET and POST take the same parameters and follow the same path.
		doPost(req, res);
	}

	/**
	 * toString.
	 */
	public String toString() {

		return ObjectAnalyzer.toString(this, false, true);
	}
 
	/**
	 * doPost.
	 * 
	 * @param req
	 * @param res
	 * @exception java.io.IOException
	 */
	public void doPost(HttpServletRequest req, HttpServletResponse res) throws java.io.IOException {

		Pool refPool = null;
		Connection conn = null;
		String strFileName = "";
		String strMessage = "";
		String strExtendedMessage = "";
		String profileDb = null;
		String strTipoInforme = "";
		String strInforme="";
		String strMethod="";
		boolean booGotError = false;
		CenRqHeaderData header = null;

		try {
			strTipoInforme = req.getParameter("TIPO_INFORME");
			if (strTipoInforme == null)
				strTipoInforme = "";
			
			strInforme = req.getParameter("ID_INFORME");
			if (strInforme == null)
				strInforme = "";
			
			strMethod = req.getParameter("METHOD");
			if (strMethod == null)
				strMethod = "";
			
			// Built before validation so the error page always shows which parameters were
			// received.
			strMessage = "TIPO_INFORME = '" + strTipoInforme + "' "
						+ "ID_INFORME = '" + strInforme + "' "
						+ "METHOD = '" + strMethod + "'";
			
			// A blank TIPO_INFORME, ID_INFORME or METHOD ends the request with an empty response
			// and no error page.
			if (strTipoInforme.trim().equals("") || strInforme.trim().equals("") || strMethod.trim().equals(""))
				return;
			
			// Obt&eacute;n el nombre del fichero
			strFileName = getFileName(req);
			 
			// Obtengo el profile para la BD
			profileDb = Properties_helper.getPropertyFromNode(_SZFILEPROPERTIESGENERAL, _CTE_DB);
			
			// Obtengo la conexion a la base de datos
			refPool = Pool.getInstance();
			conn = refPool.getConnection(profileDb, this.getClass().getName());
			
			// Obtengo los datos de la cabecera
			conn.setAutoCommit(false);
			// Autocommit is off, so anything generateRQ writes is committed only in the finally
			// block. That commit runs even when report generation failed.
			header = CenOpeReportHelper.generateRQ(conn);

			// Obtengo la estructura de salida
			getInforme(res, req, header, strFileName);
			
		} catch(java.lang.Exception ex) {
			// This also catches the CenBusinessRuleException from getFileName for an unknown
			// METHOD.
			ex.printStackTrace();
			booGotError = true;
			strExtendedMessage = Exception_helper.getStackTrace(ex);
		} finally {
			// Hago commit y libero la conexion
			if (conn != null) {
				try {
					// A failed commit is reported like any other error, replacing an earlier stack
					// trace.
					conn.commit();
				} catch (java.sql.SQLException ex) {
					ex.printStackTrace();
					booGotError = true;
					strExtendedMessage = Exception_helper.getStackTrace(ex);
				}
				
				// Libero conexión
				refPool.freeConnection(profileDb, this.getClass().getName(),conn);
				conn = null;
			}
		}

		// Si ha habido algún error, devuelvo mensaje de error
		if (booGotError)
			returnMessage(res, strMessage, strExtendedMessage, strFileName);
	}
	
	/**
	 * getFileName.
	 * 
	 * @param req
	 * @return
	 * @exception Exception
	 */
	private String getFileName(HttpServletRequest req)
			throws Exception {
		
		// Dates are read by position as yyyy-MM-dd, with the separator characters ignored. A
		// missing or short date leaves the name null, and the headers then show "null.pdf" or
		// "null.xls".
		String strNameFile = null;
		String sFechaIni = null;
		String sFechaFin = null;
		String sFecha = null;
		String strMethod = null;
		
		strMethod = req.getParameter("METHOD");
		
		// METHOD is non-null here because doPost already returned on a blank value. Any unknown
		// value throws.
		if (strMethod.equals(CenOpeShared.getMethodInfDiaGenCSM())) {
			// Obtengo la fecha que me permitirá recuperar los datos
			sFecha = req.getParameter("FECHA");
			// Genero el nombre del fichero
			// Ej.: Informe diario de Generacion CSM 02.05.2002
			if (sFecha != null && !sFecha.trim().equals("") && sFecha.length() >= 10){
				// Example: FECHA "2002-05-02" gives "Informe diario de Generacion CSM 02.05.2002".
				strNameFile = "Informe diario de Generacion CSM "
							+ sFecha.substring(8, 10)
							+ "."
							+ sFecha.substring(5, 7)
							+ "."
							+ sFecha.substring(0, 4);
			}
		} else if (strMethod.equals(CenOpeShared.getMethodInfDiaHid())) {
			// Obtengo la hora inicial y final que me permitirá recuperar los datos
			sFechaIni = req.getParameter("FECHA_INI");
			sFechaFin = req.getParameter("FECHA_FIN");
			// Genero el nombre del fichero
			// Ej.: Informe diario de Hidrologia 02.05.2002_00.05 - 04.05.2002_00.05
			if (sFechaIni != null && !sFechaIni.trim().equals("") && sFechaIni.length() >= 16
					&& sFechaFin != null && !sFechaFin.trim().equals("") && sFechaFin.length() >= 16){
				// Positions 11-13 and 14-16 hold the hour and minute. Example: "2002-05-02 00:05"
				// becomes "02.05.2002_00.05".
				strNameFile = "Informe diario de Hidrologia " 
							+ sFechaIni.substring(8, 10)
							+ "."
							+ sFechaIni.substring(5, 7)
							+ "."
							+ sFechaIni.substring(0, 4)
							+ "_"
							+ sFechaIni.substring(11, 13)
							+ "."
							+ sFechaIni.substring(14, 16)
							+ " - "
							+ sFechaFin.substring(8, 10)
							+ "."
							+ sFechaFin.substring(5, 7)
							+ "."
							+ sFechaFin.substring(0, 4)
							+ "_"
							+ sFechaFin.substring(11, 13)
							+ "."
							+ sFechaFin.substring(14, 16);
			}
		} else if (strMethod.equals(CenOpeShared.getMethodInfDiaPerOpe())) {
			// Obtengo la fecha inicial y final que me permitirá recuperar los datos
			sFechaIni = req.getParameter("FECHA_INI");
			sFechaFin = req.getParameter("FECHA_FIN");
			// Genero el nombre del fichero
			// Ej.: Informe periodico de Operacion 02.05.2002 - 02.05.2002
			if (sFechaIni != null && !sFechaIni.trim().equals("") && sFechaIni.length() >= 10
					&& sFechaFin != null && !sFechaFin.trim().equals("") && sFechaFin.length() >= 10){
				// Example: "2002-05-02" and "2002-05-04" give "Informe periodico de Operacion
				// 02.05.2002 - 04.05.2002".
				strNameFile = "Informe periodico de Operacion " 
						+ sFechaIni.substring(8, 10)
						+ "."
						+ sFechaIni.substring(5, 7)
						+ "."
						+ sFechaIni.substring(0, 4)
						+ " - "
						+ sFechaFin.substring(8, 10)
						+ "."
						+ sFechaFin.substring(5, 7)
						+ "."
						+ sFechaFin.substring(0, 4);
			}
		} else throw new CenBusinessRuleException();

		// Devuelvo el nombre del informe
		return strNameFile;
	}

	/**
	 * getInforme.
	 * 
	 * @param res
	 * @param req
	 * @param header
	 * @param strNameFile
	 * @exception Exception
	 */
	private void getInforme(HttpServletResponse res, HttpServletRequest req, CenRqHeaderData header, String strNameFile)
			throws Exception {
		
		boolean booGotError = false;
		String strMessage = null;
		String strExtendedMessage = " ";
		// Taken before the try so the finally block can always flush and close it.
		ServletOutputStream servletOutputStream = res.getOutputStream();
		String strTipoInforme = null;
	    
		try {

			// Obtengo el tipo de informe 
			// Ej.: PDF o XLS
			strTipoInforme = req.getParameter("TIPO_INFORME");
			
			// Preparo la cabecera segun el tipo de documento
			if (strTipoInforme.equalsIgnoreCase(CenOpeShared.getFormatoPDF())) {
				// The match ignores case. Any other TIPO_INFORME sets no content type or file
				// name.
				res.setHeader("Content-Disposition", "inline; filename=\"" + strNameFile + ".pdf\"");
				res.setContentType("application/pdf");
			} else if (strTipoInforme.equalsIgnoreCase(CenOpeShared.getFormatoXLS())) {
				res.setHeader("Content-Disposition", "inline; filename=\"" + strNameFile + ".xls\"");
				res.setContentType("application/vnd.ms-excel");
			}

			res.getBufferSize();
			
			// These headers keep browsers and proxies from serving a cached copy of the report.
			res.setHeader("expires","0");
			res.setHeader("Pragma","public");	
			res.setHeader("Cache-Control","must-revalidate, post-check=0, pre-check=0");
			res.setHeader("max-age","0");
			
			// Obtengo el documento pdf o xls
			byte[] bytes = null;
			String strMethod = req.getParameter("METHOD");
			
			if (strMethod.equals(CenOpeShared.getMethodInfDiaGenCSM())) {
				// Obtengo los datos de CSM
				bytes = getInformeCSM(req, header);
			} else if (strMethod.equals(CenOpeShared.getMethodInfDiaHid())) {
				// Obtengo los datos de Hidrologia
				bytes = getInformeHid(req, header);
			} else if (strMethod.equals(CenOpeShared.getMethodInfDiaPerOpe())) {
				// Obtengo los datos del informe periodico de Operacion
				bytes = getInformePerOpe(req, header);
			}
			
			// When a helper skipped generation because parameters were missing, bytes is null. The
			// write then throws into the generic catch below.
			servletOutputStream.write(bytes, 0, bytes.length);
			
		} catch (CenBusinessRuleException bex) {
			bex.printStackTrace();
			booGotError = true;
			// Business rule errors carry their own texts. All other exceptions use the bundle
			// message, and their stack trace goes to the log.
			strMessage = bex.getErrorDescription();
			strExtendedMessage = bex.getExtendedErrorDescription();
		} catch (java.lang.Exception nex) {
			nex.printStackTrace();
			booGotError = true;
			strMessage = header.getErrBundle().getString(_ERRORWHILEEXECUTINGMETHOD);
			Log.getInstance().error(Exception_helper.getStackTrace(nex));
		} finally {
			// Si hay error se devuelve el mensaje
			if (booGotError)
				returnMessage(res, strMessage, strExtendedMessage, strNameFile);
			else {
				// Vacio y cierro el flujo de salida
				servletOutputStream.flush();
				servletOutputStream.close();
			}
		}
	}

	/**
	 * getInformeCSM.
	 * 
	 * @param req
	 * @param header
	 * @return
	 * @exception Exception
	 */
	private byte[] getInformeCSM(HttpServletRequest req, CenRqHeaderData header) throws Exception {

		// Returns null unless FECHA, ID_INFORME and TIPO_INFORME are all non-blank.
		String sFechaRq = "";
		String sIdInforme = "";
		String sTipoInforme = "";
		byte[] bytes = null;

		// Recupero el identificador, la fecha y el tipo de informe
		sIdInforme = req.getParameter("ID_INFORME");
		sFechaRq = req.getParameter("FECHA");
		sTipoInforme = req.getParameter("TIPO_INFORME");

		// Recupero los datos del informe
		if (sFechaRq != null && !sFechaRq.trim().equals("") && sIdInforme != null && !sIdInforme.trim().equals("")
				&& sTipoInforme != null && !sTipoInforme.trim().equals("")) {
			// Instancia del helper
			CenOpePaDiEpsaHelper paDiEpsaHelper = new CenOpePaDiEpsaHelper();
			
			// Llamo al metodo que genera el CSM
			bytes = paDiEpsaHelper.getCSMReport(header, sFechaRq, sIdInforme, sTipoInforme);
		}

		return bytes;
	}
	
	/**
	 * getInformeHid.
	 * 
	 * @param req
	 * @param header
	 * @return
	 * @exception Exception
	 */
	private byte[] getInformeHid(HttpServletRequest req, CenRqHeaderData header) throws Exception {

		// Only the dates and ID_INFORME are checked; TIPO_INFORME is passed through as received.
		String sFechaIni = "";
		String sFechaFin = "";
		String sIdInforme = "";
		String sTipoInforme = "";
		byte[] bytes = null;

		// Recupero el identificador, las fechas y el tipo de informe
		sIdInforme = req.getParameter("ID_INFORME");
		sFechaIni = req.getParameter("FECHA_INI");
		sFechaFin = req.getParameter("FECHA_FIN");
		sTipoInforme = req.getParameter("TIPO_INFORME");

		// Recupero los datos del informe
		if (sFechaIni != null && !sFechaIni.trim().equals("") 
				&& sFechaFin != null && !sFechaFin.trim().equals("")
				&& sIdInforme != null && !sIdInforme.trim().equals("")) {
			// Instancia del helper
			CenOpePaDiEpsaHelper paDiEpsaHelper = new CenOpePaDiEpsaHelper();
			
			// Llamo al metodo que genera el informe de Hidrologia
			bytes = paDiEpsaHelper.getHidReport(header, sFechaIni, sFechaFin, sIdInforme, sTipoInforme);
		}

		return bytes;
	}
	
	/**
	 * getInformePerOpe.
	 * 
	 * @param req
	 * @param header
	 * @return
	 * @exception Exception
	 */
	private byte[] getInformePerOpe(HttpServletRequest req, CenRqHeaderData header) throws Exception {

		// Same checks as getInformeHid; TIPO_INFORME is not checked.
		String sFechaIni = "";
		String sFechaFin = "";
		String sIdInforme = "";
		String sTipoInforme = "";
		byte[] bytes = null;

		// Recupero el identificador, las fechas y el tipo de informe
		sIdInforme = req.getParameter("ID_INFORME");
		sFechaIni = req.getParameter("FECHA_INI");
		sFechaFin = req.getParameter("FECHA_FIN");
		sTipoInforme = req.getParameter("TIPO_INFORME");

		// Recupero los datos del informe
		if (sFechaIni != null && !sFechaIni.trim().equals("") 
				&& sFechaFin != null && !sFechaFin.trim().equals("")
				&& sIdInforme != null && !sIdInforme.trim().equals("")) {
			// Instancia del helper
			CenOpePaDiEpsaHelper paDiEpsaHelper = new CenOpePaDiEpsaHelper();
			
			// Llamo al metodo que genera el informe periodico de Operacion
			bytes = paDiEpsaHelper.getPerOpeReport(header, sFechaIni, sFechaFin, sIdInforme, sTipoInforme);
		}

		return bytes;
	}
	
	/**
	 * returnMessage.
	 * 
	 * @param res
	 * @param strMessage
	 * @param strExtendedMessage
	 * @param strNameFile
	 * @exception java.io.IOException
	 */
	private static void returnMessage(
				HttpServletResponse res, 
				String strMessage, 
				String strExtendedMessage, 
				String strNameFile)
			        throws java.io.IOException {
		
		// Fills the template GetBlobWithErrorReport.htm, found under the configured reports URL,
		// with NAME_FILE, DES_ERROR and EXTENDED_ERROR.
		PrintWriter out = null;
		String strReportOut = null;
		java.util.Hashtable datos = new java.util.Hashtable(10);
		Od_Text_Analisis myOdTextAnalisis = new Od_Text_Analisis();
		String strPath = ConfigurationManager.getInstance().getReportsURL().toString().trim();
		String strExtendedMessageOneLine = null;
		  
		 // Cargo los parametros para mostrar en el informe HTML de error
		 datos.put(_PARAM_REPORT_NAME_FILE, String_helper.nullToEmpty(strNameFile));
		 
		 // Cargo el error en el fichero de log
		 Log.getInstance().trace(strMessage + "||" + strExtendedMessage);
		 
		 // Cargo la página externa de error HTML
		 strReportOut = _REPORT_ERROR;
			
		 // Cargo los parametros para mostrar en el informe HTML de error
		 datos.put(_PARAM_REPORT_MESSAGE, strMessage);
		 // The stack trace is joined into one line by replacing the platform line separator with
		 // spaces.
		 strExtendedMessageOneLine = String_helper.replace(strExtendedMessage, System.getProperty("line.separator"), " ");
		 datos.put(_PARAM_REPORT_EXTENDED_MESSAGE, strExtendedMessageOneLine);
			
	    res.setContentType("text/html");
	    try {
			// Autoflush is on, so each println reaches the response as it is written.
			out = new PrintWriter(res.getOutputStream(), true);
			myOdTextAnalisis.setPathHtml(strPath);
			myOdTextAnalisis.interpretaFicheroRelativoUrl(strReportOut, out, datos);
	    } catch(java.net.MalformedURLException mex) {
	    	 // A bad reports URL is only logged; the finally block still closes the writer.
	    	 Log.getInstance().error(Exception_helper.getStackTrace(mex));
	    	 return;
	    } finally {
			out.close();			
		}

	}

}
