package com.cydenex.ocen.shp.servlets;

import com.cydenex.ocen.shp.helper.CenShpDownloadReportHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.Od_Text_Analisis;
import com.cydenex.ocen.util.Properties_helper;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.domain.gcrs.ConfigurationManager;
import isf.util.log.Log;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CenShpDownloadReportServlet extends HttpServlet
{
	/*************************************/
	/* Constants 									*/
	/*************************************/

	public static final long serialVersionUID = 1;

	private static final String _ERRORWHILEEXECUTINGMETHOD = "ErrorWhileExecutingMethod";
	private static final String _FILEPROPERTIES = "ocen.shp.CenShpDownloadReportPDF";
	private static final String _SZFILEPROPERTIESGENERAL = "ocen.shp.general";
	private static final String _CTE_DB = "dbProfileName";
	private static final String _LANG_CODE = "languageCode";
	private static final String _COUNTRY_CODE = "countryCode";
	private static final String _SZBUNDLECLASSNAME = "com.cydenex.ocen.util.bundle.CenShpResourceBundle";

	// DATOS PARA MOSTRAR LOS ERRORES
	private static final String _REPORT_ERROR = "GetBlobWithErrorReport.htm";
	private static final String _PARAM_REPORT_MESSAGE = "DES_ERROR";
	private static final String _PARAM_REPORT_EXTENDED_MESSAGE = "EXTENDED_ERROR";
	private static final String _PARAM_REPORT_NAME_FILE = "NAME_FILE";

	/*************************************/
	/* Methods										*/
	/*************************************/
	public void doGet (HttpServletRequest req, HttpServletResponse res) throws java.io.IOException
	{
		doPost (req, res);
	}

	public String toString ()
	{
		return ObjectAnalyzer.toString (this, false, true);
	}

	public void doPost (HttpServletRequest req, HttpServletResponse res) throws IOException
	{
		Pool refPool = null;

		Connection conn = null;

		String strNameFile = "";

		// DATOS PARA MOSTRAR SI SE PRODUCE UN ERROR
		boolean booGotError = false;
		String strMessage = " ";
		String strExtendedMessage = " ";

		// PARA EL BUNDLE
		ResourceBundle errorBundle = null;

		// Properties
		String profileDb = null;
		String strLanguage = null;
		String strCountry = null;

		try
		{
			String strArchivo = "Report";

			res.setHeader ("expires", "0");

			res.setContentType ("application/pdf");
			res.setHeader ("Pragma", "public");
			res.setHeader ("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
			res.setHeader ("max-age", "0");
			res.setHeader ("Content-Disposition", "inline; filename=\"" + strArchivo + ".pdf\"");

			// RECOGEMOS LAS PROPIEDADES UTILIZADAS POR EL PDF
			profileDb = Properties_helper.getPropertyFromNode (_SZFILEPROPERTIESGENERAL, _CTE_DB);
			strLanguage = Properties_helper.getPropertyFromNode (_FILEPROPERTIES, _LANG_CODE);
			strCountry = Properties_helper.getPropertyFromNode (_FILEPROPERTIES, _COUNTRY_CODE);

			// INICIALIZAMOS EL BUNDLE
			errorBundle = ResourceBundle.getBundle (_SZBUNDLECLASSNAME, new Locale (strLanguage, strCountry));

			// CONNECT WITH THE DATABASE
			refPool = Pool.getInstance ();
			conn = refPool.getConnection (profileDb, this.getClass ().getName ());
			conn.setAutoCommit (false);

			// LLAMAMOS AL MÉTODO QUE GENERA EL PDF
			this.getPdf (res, req, errorBundle, conn);
		}
		catch (Exception ex)
		{
			ex.printStackTrace ();

			// GUARDAMOS DATOS POR SI SE HA PRODUCIDO UN ERROR
			booGotError = true;
			strExtendedMessage = Exception_helper.getStackTrace (ex);
		}
		finally
		{
			try
			{
				if (conn != null)
					conn.commit ();
			}
			catch (SQLException sqlex)
			{
				sqlex.printStackTrace ();
				// GUARDAMOS DATOS POR SI SE HA PRODUCIDO UN ERROR
				booGotError = true;
				strExtendedMessage = Exception_helper.getStackTrace (sqlex);
			}

			// FREE CONNECTION
			if (conn != null)
				refPool.freeConnection (profileDb, this.getClass ().getName (), conn);
			conn = null;
		}

		/*****************************************************************************
		 * SI SE HA PRODUCIDO UN ERROR LANZO PANTALLA DE ERROR **
		 *****************************************************************************/
		if (booGotError == true)
		{
			returnMessage (res, strMessage, strExtendedMessage, strNameFile);
		}

	}

	/**
	 * Writes the requested PDF report to the response, or an HTML error page on failure.
	 *
	 * @param res
	 * @param req
	 * @param errorBundle
	 * @param conn
	 * @throws Exception
	 */
	private void getPdf (HttpServletResponse res, HttpServletRequest req, ResourceBundle errorBundle, Connection conn) throws Exception
	{
		boolean booGotError = false;
		String strMessage = " ";
		String strExtendedMessage = " ";
		String strNameFile = "";

		ServletOutputStream servletOutputStream = res.getOutputStream ();
		byte[] bytes = null;
		try
		{
			long idDescarga = Long.parseLong (req.getParameter ("ID_DESCARGA"));
			int reportType = Integer.parseInt (req.getParameter ("REPORT_TYPE"));
			String strRate = null;
			strRate = req.getParameter ("RATE");
			strRate = strRate.replace (',', '.');
			double rate = Double.parseDouble (strRate);
			String customer = req.getParameter ("CUSTOMER");
			String ld = req.getParameter ("LD");
			long lIdCliente = Long.parseLong (req.getParameter ("ID_CLIENTE"));

			CenShpDownloadReportHelper helper = new CenShpDownloadReportHelper ();
			bytes = helper.getPdf (conn, errorBundle, idDescarga, reportType, rate, customer, ld, lIdCliente);

			servletOutputStream.write (bytes, 0, bytes.length);
			servletOutputStream.flush ();
			servletOutputStream.close ();
		}
		catch (CenBusinessRuleException cex)
		{
			cex.printStackTrace ();

			booGotError = true;
			strMessage = cex.getErrorDescription ();
			strExtendedMessage = cex.getExtendedErrorDescription ();
		}
		catch (Exception nex)
		{
			nex.printStackTrace ();
			booGotError = true;
			strMessage = errorBundle.getString (_ERRORWHILEEXECUTINGMETHOD);
			Log.getInstance().error(Exception_helper.getStackTrace (nex));
		}

		/*****************************************************************************
		 * SI SE HA PRODUCIDO UN ERROR LANZO PANTALLA DE ERROR **
		 *****************************************************************************/
		if (booGotError == true)
		{
			returnMessage (res, strMessage, strExtendedMessage, strNameFile);
		}
	}

	/**
	 * Launch an error message screen
	 * 
	 * @param res
	 * @param strMessage
	 * @param strExtendedMessage
	 * @param strNameFile
	 */
	private static void returnMessage (HttpServletResponse res, String strMessage,
			String strExtendedMessage, String strNameFile) throws IOException
	{
		PrintWriter out = null;
		String strReportOut = null;
		Hashtable datos = new Hashtable (10);
		Od_Text_Analisis myOdTextAnalisis = new Od_Text_Analisis ();
		String strPath = ConfigurationManager.getInstance ().getReportsURL ().toString ().trim ();

		// para quitar los retornos de carro del strExtendedMessage
		String strExtendedMessageOneLine = null;

		// se pone el nombre del fichero
		datos.put (_PARAM_REPORT_NAME_FILE, strNameFile);

		// escribir nuestros datos en el archivo de log
		Log.getInstance ().trace (strMessage + "||" + strExtendedMessage);

		// Mostrar por pantalla el fichero Html
		// que tiene el mensaje de error
		strReportOut = _REPORT_ERROR;
		datos.put (_PARAM_REPORT_MESSAGE, strMessage);
		strExtendedMessageOneLine = String_helper.replace (strExtendedMessage, System
				.getProperty ("line.separator"), " ");
		datos.put (_PARAM_REPORT_EXTENDED_MESSAGE, strExtendedMessageOneLine);
		res.setContentType ("text/html");

		try
		{

			// ImprimirlOut con los datos para el informe
			out = new PrintWriter (res.getOutputStream (), true);

			myOdTextAnalisis.setPathHtml (strPath);
			myOdTextAnalisis.interpretaFicheroRelativoUrl (strReportOut, out, datos);
		}
		catch (MalformedURLException mex)
		{
			Log.getInstance ().error (Exception_helper.getStackTrace (mex));
		}
		finally
		{
			out.close ();
		}

	}
}
