/*
 * Serves a report as a PDF download for a report id and a date given as request parameters. doPost
 * parses the parameters, opens a pooled connection, builds the request header from it, sets the
 * download headers and passes the response stream to createPDF. createPDF looks for a stored
 * validation row for that id and timestamp. When no row is found, or the stored binary field is
 * reported null, it builds a DOM with the builder class chosen by the id. xml2PDF then loads the
 * XSL template with the matching code from the database, and renderXMLToPDF runs it through FOP
 * into the response. The connection is committed and returned to the pool whatever the outcome.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.operacion.domain.CenOpeBpSegasReportActualOutput;
import com.cydenex.ocen.operacion.domain.CenOpeBpSegasReportBopManagement;
import com.cydenex.ocen.operacion.domain.CenOpeBpSegasReportByWeeklySummary;
import com.cydenex.ocen.operacion.domain.CenOpeBpSegasReportFeedGas;
import com.cydenex.ocen.operacion.domain.CenOpeBpSegasReportMonthlySummary;
import com.cydenex.ocen.operacion.domain.CenOpeBpSegasReportQuantity;
import com.cydenex.ocen.operacion.domain.CenOpeBpSegasReportShareholders;
import com.cydenex.ocen.operacion.domain.CenOpeBpSegasReportTollersBop;
import com.cydenex.ocen.operacion.domain.CenOpeBpSegasReportUpstream;
import com.cydenex.ocen.operacion.persistence.CenOpeReportHelper;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceRepValidation;
import com.cydenex.ocen.util.CampoBinarioOracle;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.log.Log;
import isf.xml.XMLHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.avalon.framework.logger.ConsoleLogger;
import org.apache.avalon.framework.logger.Logger;
import org.apache.fop.apps.Driver;
import org.apache.fop.messaging.MessageHandler;
import org.w3c.dom.Document;

public class CenOpeBpSegasReportServlet extends HttpServlet
{
	public String toString() {return ObjectAnalyzer.toString(this,false,true);}

	public void init(ServletConfig oSC) throws ServletException
	{
		super.init(oSC);
	}
	
	/**
	 * Destroys the servlet.
	 */
	public void destroy()
	{
	}


	/**
	 * Processes requests for both HTTP <code>GET</code> and <code>POST</code> methods.
	 * @param req servlet request
	 * @param res servlet response
	 */
	public void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException
	{
		// GET is handled exactly like POST, so both read the same query or form parameters.
		doPost(req,res);
	}

	/**
	 * Processes requests for both HTTP <code>POST</code> method.
	 * @param request servlet request
	 * @param response servlet response
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
	{
		// conn and oPool start null so the finally block can tell whether a connection was ever
		// obtained before it commits and frees it.
		Connection conn = null;
		Pool oPool = null;
		CenRqHeaderData pHeader = null;
		// Fixed base name, so every download is offered as Report.pdf whatever report is produced.
		String strArchivo = "Report";
		ServletOutputStream out=null;
		String sReportId 		= null;
		String sFecHorRef 		= null;
		String strObservaciones  = null;
		Timestamp tsFecHorRef 	= null;
		int lIndex = -1;
		StringBuffer ls_aux = null;
		
		try
		{
			_logInstance.trace("[Generación PDF ] Inicio createPDF");
    	
			// Obtener sReportId
			sReportId 		= request.getParameter("reportId");
			// Obtener sFecHorRef
			sFecHorRef 		= request.getParameter("fecha");
			// Obtener el indicador del reporte BOP Management II
			boolean bBopManagII = (new Boolean(request.getParameter("bop_manag_II"))).booleanValue();
			// Transforma la cadena fecha_hora a el formato tipo timestamp
			SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
			// Only the day is parsed, so the timestamp is midnight in the server's default time
			// zone, e.g. "05/03/2010" gives 2010-03-05 00:00:00. SimpleDateFormat is lenient by
			// default, so "32/01/2010" rolls over to 1 February, and unparseable text raises
			// ParseException, which is handled below.
			tsFecHorRef = new Timestamp(formatter.parse(sFecHorRef).getTime());
			// Obtener las Observaciones
			strObservaciones = request.getParameter("observaciones");
			// Null observations skip the loop and reach the report builders as null.
			if(strObservaciones != null)
			{
				//Se recorre el String para sustituir los caracteres @@ por un salto de linea \n
				lIndex = strObservaciones.indexOf("@@") ;	
				// Each pass rebuilds the string and searches again from the start, e.g. "a@@b@@c"
				// becomes "a\nb@@c" (index 1) and then "a\nb\nc" (index 3), after which indexOf
				// returns -1. "@@@" gives "\n@", because the inserted newline cannot form a new
				// "@@".
				while((lIndex) >= 0)
				{	
					ls_aux = new StringBuffer("");
					ls_aux.append(strObservaciones.substring(0, lIndex));
					ls_aux.append("\n");
					ls_aux.append(strObservaciones.substring(lIndex + 2, strObservaciones.length()));
					strObservaciones = ls_aux.toString();
					lIndex = strObservaciones.indexOf("@@") ;	
				}
			}

			//Obtener la conexión a base de datos y generar la cabecera
			oPool = Pool.getInstance();
			// The pool name and owner name must match the freeConnection call in finally, or the
			// connection is not returned to the same pool slot.
			conn = oPool.getConnection("dbcenope", getClass().getName());
			// Auto-commit is turned off, so whatever the report code changes is committed only in
			// the finally block.
			conn.setAutoCommit(false);
			// The header wraps this connection, and createPDF and its helpers reach the database
			// only through pHeader.getConn(). It must therefore be built after the connection is
			// opened and before createPDF runs.
			pHeader = CenOpeReportHelper.generateRQ(conn);
	    		    		
			// The headers are set before getOutputStream and before any byte is written, since
			// they cannot be changed once the response is committed.
			response.setHeader("expires", "0");
			response.setContentType("application/octet-stream");
			response.setHeader("pragma", "no-cache");
			response.setHeader("Pragma", "public");
			response.setHeader("max-age", "0");
			response.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
			response.setHeader("Content-Disposition", "inline; filename=\"" + strArchivo + ".pdf\"");

			//Instancia el objeto que va a llenar el documento de salida
			out = response.getOutputStream();
			// reportId goes through Long.parseLong. A missing or non-numeric value throws
			// NumberFormatException, which none of the catch clauses below handle, so it leaves
			// doPost after finally runs.
			createPDF(out, Long.parseLong(sReportId), tsFecHorRef, strObservaciones,pHeader,bBopManagII);
		}
		catch(CenBusinessRuleException e)
		{
			// These handlers only log and return, so the client gets no error page and receives
			// whatever was written before the failure.
			e.printStackTrace();
			
			_logInstance.error( "[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]" );
			return;
		}
		catch(ParseException e)
		{
			e.printStackTrace();
			_logInstance.error( "[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]" );
			return;
		}
		catch(SQLException e) 
		{
			e.printStackTrace();
			_logInstance.error( "[" + (new Timestamp(System.currentTimeMillis()) ).toString() + "]: Error [" + e.toString() + "]" );
			
			return;
		}
		finally
		{
			try 
			{
				// The commit also runs on the error paths, so partial work is committed too. A
				// failing commit is only logged, so the connection is still freed.
				if (conn != null) conn.commit();
			} 
			catch (SQLException ex)
			{
				_logInstance.error(ex.toString());
			}
			// Guarded by oPool because a failure before getInstance leaves nothing to release.
			// conn is nulled after the hand-back.
			if (oPool != null) oPool.freeConnection("dbcenope", getClass().getName(), conn);
			conn = null;
			_logInstance.dump();
		} 
	}

	/**
	 * Genera el documento PDF
	 * @param out Datos de salida
	 * @param lIdReport Id del Reporte.
	 * @param tsFecHorRef
	 * @param strObservaciones
	 * @param  bBopManagII 
	 * @throws CenBusinessRuleException
	 */
	private static void createPDF(ServletOutputStream out, long lIdReport, Timestamp tsFecHorRef, String strObservaciones,CenRqHeaderData pHeader,boolean bBopManagII)throws CenBusinessRuleException
	{
		Document document = null;
		String strCodXSL = null;
		String sXmlResult = "";
		StringBuffer strQuery = null;
		boolean bIsNull = true;
		CenopeBalanceRepValidation pBalRepVal= null;
		
		try
		{
		//Leer la tabla Cenope_balance_rep_validation
		
		strQuery = new StringBuffer("");
		// Builds one WHERE fragment, e.g. "ID_REPORT = 3 AND TS_VALIDATION =
		// TO_DATE('...','yyyy-mm-dd hh24:mi:ss')". The same text filters both the row search and
		// the binary field lookup, so the two always refer to the same row.
		strQuery.append("ID_REPORT = ");
		strQuery.append(lIdReport);
		strQuery.append(" AND TS_VALIDATION = TO_DATE('");
		strQuery.append(SQLLanguageHelper.simpleDateToFullString(tsFecHorRef));
		strQuery.append("','yyyy-mm-dd hh24:mi:ss')");	
		List lResult = CenopeBalanceRepValidation.search(pHeader.getConn(), strQuery.toString(),null);
		int SIZE = lResult.size();
		// With no matching row bIsNull stays true, so a new report is generated.
		if(SIZE > 0)
		{
			CampoBinarioOracle pCB = new CampoBinarioOracle();
			// The response stream is passed in along with the filter, and the boolean returned
			// decides whether a new report is built below.
			bIsNull =pCB.obtenerCampoBinarioIsNull(out,pHeader.getConn(),_TABLE_NAME,_FIELD_DOCUMENT,strQuery.toString());
		}
		
		// When bIsNull is false, none of the builders or templates below are used.
		if (bIsNull) 
		{
			
			// Each id picks one builder class and one template code, and an id that matches none
			// produces no output. Only the feed gas and upstream builders receive the observations
			// text.
			if (lIdReport == _FEED_GAS_REPORT)
			{
				document = CenOpeBpSegasReportFeedGas.getDOMReport(tsFecHorRef, lIdReport, strObservaciones, pHeader);
				strCodXSL = "SEGAS_REPORT_FEED_GAS";
				xml2PDF(out, lIdReport, document, strCodXSL, pHeader);
			}
			else if(lIdReport == _TOLLERS_BOP_REPORT)
			{
				document = CenOpeBpSegasReportTollersBop.getDOMReport(tsFecHorRef, lIdReport, pHeader);
				strCodXSL = "SEGAS_REPORT_TOLLERBOP";
				xml2PDF(out, lIdReport, document, strCodXSL, pHeader);
			}
			else if(lIdReport ==  _BOP_MANAGEMENT_REPORT)
			{
				document = CenOpeBpSegasReportBopManagement.getDOMReport(tsFecHorRef, lIdReport, pHeader);
				strCodXSL = "SEGAS_REPORT_BOPMANAG";
			
				// The identity transform serializes the DOM only so it can be traced. xml2PDF
				// serializes the document again on its own, so this string never reaches the PDF.
				DOMSource orig = new DOMSource(document);    
				StringWriter writer = new StringWriter();
				StreamResult result = new StreamResult( writer );  
				Source src = new StreamSource(new StringReader(XMLHelper.getDocumentXML(document)));
				TransformerFactory tf = TransformerFactory.newInstance();
				Transformer transformer = tf.newTransformer( );   
				transformer.transform( src, result );
				sXmlResult = writer.toString();
				Log.getInstance().trace("Xml que se le envía a la plantilla --> "+sXmlResult);
				xml2PDF(out, lIdReport, document, strCodXSL, pHeader);
			}
			else if(lIdReport ==  _BOP_MANAGEMENT_REPORT_II)
			{
			    // Id 10 uses the same builder as id 3 but pairs it with a different template code.
			    document = CenOpeBpSegasReportBopManagement.getDOMReport(tsFecHorRef, lIdReport, pHeader);
				strCodXSL = "SEGAS_REPORT_MANAG_II";
				xml2PDF(out, lIdReport, document, strCodXSL, pHeader);
			}			
			else if(lIdReport ==  _QUALITY_AND_QUANTITY_REPORT)
			{
				document = CenOpeBpSegasReportQuantity.getDOMReport(tsFecHorRef, lIdReport, pHeader);
				strCodXSL = "SEGAS_REPORT_QUANTITY";
				xml2PDF(out, lIdReport, document, strCodXSL, pHeader);
			}
			else if(lIdReport ==  _TAO_BI_WEEKLY_REPORT)
			{
				document = CenOpeBpSegasReportByWeeklySummary.getDOMReport(tsFecHorRef, lIdReport, pHeader);
				strCodXSL = "SEGAS_REPORT_BYWEEKLY";
				xml2PDF(out, lIdReport, document, strCodXSL, pHeader);
			}
			else if(lIdReport ==  _TAO_MONTHLY_REPORT)
			{
				document = CenOpeBpSegasReportMonthlySummary.getDOMReport(tsFecHorRef, lIdReport, pHeader);
				strCodXSL = "SEGAS_REPORT_MONTHLY";
				xml2PDF(out, lIdReport, document, strCodXSL, pHeader);
			}
			else if(lIdReport ==  _ACTUAL_OUTPUT_REPORT)
			{
				document = CenOpeBpSegasReportActualOutput.getDOMReport(tsFecHorRef, lIdReport, pHeader);
				strCodXSL = "SEGAS_REPORT_ACTUAL";
				xml2PDF(out, lIdReport, document, strCodXSL, pHeader);
			}
			else if(lIdReport ==  _SHAREHOLDERS_REPORT)
			{
				document = CenOpeBpSegasReportShareholders.getDOMReport(tsFecHorRef, lIdReport, pHeader);
				strCodXSL = "SEGAS_REPORT_SHAREHOLD";
				xml2PDF(out, lIdReport, document, strCodXSL, pHeader);
			}
			else if(lIdReport ==  _UPSTREAM_REPORT)
			{
				document = CenOpeBpSegasReportUpstream.getDOMReport(tsFecHorRef, lIdReport,strObservaciones, pHeader);
				strCodXSL = "SEGAS_REPORT_UPSTREAM";
				xml2PDF(out, lIdReport, document, strCodXSL, pHeader);
			}
			
		   }
		
		}
		catch(SQLException e) 
		{
			_logInstance.error( "[" + (new Timestamp(System.currentTimeMillis()) ).toString() + "]: Error [" + e.toString() + "]" );
	
			// The localized database error text gets the SQL message filled in, and the exception
			// is rethrown under code -100.
			final String KEY = "ErrorWhileOperatingDatabase";
			final String MESSAGE = String_helper.format(pHeader.getErrBundle().getString(
					"ErrorWhileOperatingDatabase"), e.getMessage());
			throw new CenBusinessRuleException(CenOpeBpSegasReportServlet._ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		catch (InvalidRequest e)
		{
			final String KEY = "InvalidXMLFormat";
			// The InvalidXMLFormat message is filled with _INPUT (0).
			final String MESSAGE = String_helper.format(pHeader.getErrBundle().getString("InvalidXMLFormat"), new Integer(CenOpeBpSegasReportServlet._INPUT));
			throw new CenBusinessRuleException (CenOpeBpSegasReportServlet._ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		catch (BusinessRuleException ex)
		{
			_logInstance.error( "[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + ex.toString() + "]" );
			
			// The description of the original exception is used as both key and message.
			throw new CenBusinessRuleException(CenOpeBpSegasReportServlet._ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
		}
		catch (TransformerConfigurationException e)
		{
			// Transformer failures here are only printed, so createPDF returns normally and doPost
			// finishes without an error.
			e.printStackTrace();
		}
		catch (TransformerException e)
		{
			e.printStackTrace();
		}
		catch (Exception nex)
		{
			// Any other exception is wrapped with its full stack trace as the message text.
			throw new CenBusinessRuleException(CenOpeBpSegasReportServlet._ERROR_BUSSINES_CODE,_ERRORWHILEEXECUTINGMETHOD,Exception_helper.getStackTrace(nex));
		}
	}


	/**
	 * Toma el Xml y lo pinta con el documento xsl obtenido de la base de datos
	 * segun el reporte.
	 * @param out Respuesta a pintar
	 * @param lIdReport id del reporte.
	 * @param doc
	 * @param strCodXSL Codigo del XSL.
	 *
	 **/
	private static synchronized void xml2PDF(ServletOutputStream out, long lIdReport, Document doc, String strCodXSL, CenRqHeaderData pHeader) throws CenBusinessRuleException 
	{
		// The method is static synchronized, so template loading and rendering run one request at
		// a time across the whole servlet.
		InputStream input = null;
		try 
		{
			//Obtiene el xsl para generar el reporte a partir del codigo
			input = CenOpeReportHelper.getDocument(pHeader.getConn(),strCodXSL);
			renderXMLToPDF(doc, input, out, pHeader);
		}
		catch (SQLException e) 
		{
			// Both handlers raise the ErrorWhileOperatingDatabase key. A non-SQL failure therefore
			// reaches the caller under the same key, with its own message filled in.
			_logInstance.error( "[" + (new Timestamp(System.currentTimeMillis()) ).toString() + "]: Error [" + e.toString() + "]" );
			
			final String KEY = "ErrorWhileOperatingDatabase";
			final String MESSAGE = String_helper.format(pHeader.getErrBundle().getString(
					"ErrorWhileOperatingDatabase"), e.getMessage());
			throw new CenBusinessRuleException(CenOpeBpSegasReportServlet._ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		catch (Exception e) 
		{
			_logInstance.error( "[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]" );
			
			final String KEY = "ErrorWhileOperatingDatabase";
			final String MESSAGE = String_helper.format(pHeader.getErrBundle().getString("ErrorWhileOperatingDatabase"), e.getMessage());
			throw new CenBusinessRuleException(CenOpeBpSegasReportServlet._ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		finally
		{
			// The template stream is closed even when rendering fails. A failure to close is
			// ignored so it cannot hide the original exception.
			if (input != null) 
			{
				try 
				{
					input.close();
				} 
				catch (IOException e){}
			}
		}
	}

	
	/**
	 * Genera el reporte en PDF.
	 * @param report
	 * @param xslTemplate
	 * @param out
	 * @throws IOException
	 */
	private static void renderXMLToPDF(Document report, InputStream xslTemplate, ServletOutputStream out, CenRqHeaderData pHeader) throws CenBusinessRuleException, IOException 
	{
		try 
		{
			// A new driver is created per call, and the renderer set below decides the output
			// format.
			Driver driver = new Driver();
			Logger log = null;
			log = new ConsoleLogger(2);

			// The same console logger goes to the message handler and the driver, so FOP
			// diagnostics are written to the console.
			MessageHandler.setScreenLogger(log);
			driver.setLogger(log);

			// Renderizador PDF
			driver.setRenderer(1);
			driver.setOutputStream(out);
			TransformerFactory factory = TransformerFactory.newInstance();
			// The template from the database becomes the stylesheet, and it must produce XSL-FO
			// for FOP to render.
			Transformer transformer = factory.newTransformer(new StreamSource(xslTemplate));
			// The DOM is serialized to text and parsed again as a stream source rather than passed
			// as a DOMSource.
			Source src = new StreamSource(new StringReader(XMLHelper.getDocumentXML(report)));
			// The transform output is streamed as SAX events straight into FOP's content handler,
			// and FOP writes the PDF to out as it goes.
			Result res = new SAXResult(driver.getContentHandler());

			transformer.transform(src, res);			
		} 
		catch (TransformerException e) 
		{
			_logInstance.error( "[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]" );
			
			final String KEY = _ERRORWHILEEXECUTINGMETHOD;
			final String MESSAGE = String_helper.format(pHeader.getErrBundle().getString(
					CenOpeBpSegasReportServlet._ERRORWHILEEXECUTINGMETHOD), e.getMessage());
			throw new CenBusinessRuleException(CenOpeBpSegasReportServlet._ERROR_BUSSINES_CODE, KEY, MESSAGE);

		}
		finally
		{
			// out is flushed and closed on every path, so nothing more can be written to the
			// response after rendering.
			out.flush();
			out.close();
		}
	}
	
	/** utility for log */
	private static final Log _logInstance = Log.getInstance();
	/** Constant for define the business rule exception */
	private final static int _ERROR_BUSSINES_CODE = -100;
	/** Value passed to the InvalidXMLFormat message */
	private final static int _INPUT = 0;
	/**Constantes de los reportes */
	private static long  _FEED_GAS_REPORT = 1;
	/**
	 * These report ids are compared with the reportId parameter in createPDF, and each one selects
	 * a builder and a template.
	 */
	private static long  _TOLLERS_BOP_REPORT = 2 ;
	private static long _BOP_MANAGEMENT_REPORT = 3;
	private static long _BOP_MANAGEMENT_REPORT_II = 10;
	private static long _QUALITY_AND_QUANTITY_REPORT = 4;
	private static long _TAO_BI_WEEKLY_REPORT = 5;
	private static long _TAO_MONTHLY_REPORT = 6;
	private static long _ACTUAL_OUTPUT_REPORT = 7;
	private static long _SHAREHOLDERS_REPORT = 8;
	private static long _UPSTREAM_REPORT = 9;

/* Variables para acceso a objetos BLOB */
	/** Tabla de donde se lee el BLOB de la base de datos 
	 * ("Cenope_balance_rep_validation") */
	private static final String _TABLE_NAME = "Cenope_balance_rep_validation";
	/** Campo de donde se lee el BLOB de la base de datos 
	 * ("REPORT_BLOB") */
	private static final String _FIELD_DOCUMENT = "REPORT_BLOB";
	
	/** Constant for error in methods */
	private static final String _ERRORWHILEEXECUTINGMETHOD = "ErrorWhileExecutingMethod";

}
