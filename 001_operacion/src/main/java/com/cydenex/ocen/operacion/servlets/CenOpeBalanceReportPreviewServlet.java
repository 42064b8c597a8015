package com.cydenex.ocen.operacion.servlets;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxFormulaData;
import com.cydenex.ocen.bdi.persistence.CenbdtGlobalCte;
import com.cydenex.ocen.operacion.domain.CenOpeBalanceHelper;
import com.cydenex.ocen.operacion.domain.CenOpeBalanceReportPageEvent;
import com.cydenex.ocen.operacion.domain.CenOpeBalanceSectionMeasureData;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeReportHelper;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceReportHeader;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceReportPreview;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceReportSection;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceReportTd;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceReportTr;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceValidation;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.awt.Color;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet para generar el informe del balance en formato PDF. Los par&aacute;metros de entrada los recibe del formulario en formato request.
 */
public final class CenOpeBalanceReportPreviewServlet extends HttpServlet
{
	/** Valor por defecto del porcentaje de m&aacute;rgenes. */
	static public final String _OPE_BOP_MARGINS_SIZE_DEFAULT = "5";
	
	/** Nombre de la constante de Porcentaje de M&aacute;rgenes. */
	static public final String _OPE_BOP_MARGINS_SIZE = "OPE_BOP_MARGINS_SIZE";
	
	/** Valor por defecto del tama&ntilde;o de la fuente. */
	private static final String _OPE_BOP_FONT_SIZE_DEFAULT = "7";
	
	/** Nombre de la constante del tama&ntilde;o de la fuente. */
	private static final String _OPE_BOP_FONT_SIZE = "OPE_BOP_FONT_SIZE";
	
	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Inicializaci&oacute;n del servlet.
	 * @param poServletConfig El objeto de Configuraci&oacute;n de Servlet.
	 */
	public void init( ServletConfig poServletConfig ) throws javax.servlet.ServletException
	{
		super.init(poServletConfig);
	}

	public void destroy() {}

	/**
	 * GET requests take the same path as POST, so both accept the same parameters.
	 */
	public void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException { doPost( req, res); }
		
	/**
	 * M&eacute;todo Post del servlet. Recibe request con los siguientes datos, entre otros: sessionId, balanceId, 
	 * reportType, archivo y fecha de referencia (fecha).
	 */
	public void doPost( HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, javax.servlet.ServletException
	{
		Connection conn = null;
		Pool dbPool = null;
		CenRqHeaderData header = null;
		Document document = null;
		
		String sSessionId = null; // Actual sessionId
		String sBalanceId = null;
		String strArchivo = null;
		PdfWriter myWriter = null;
		
		String sFecHorRef = null;
		String sReportType = null;		// Tipo informe
		String sUserName = null;
		String strUserValidation = null;
		Timestamp tsFecHorRef = null;
		
		CenOpeBalanceReportPageEvent pPageEvent = null;
		boolean booValidate = false;
		String strValidationFecHorRef = null;
    
   		try
   		{
   			_logInstance.trace("[Generación PDF ] Inicio createPDF");
   			
   			sSessionId = request.getParameter("sessionId");		// Obtenci&oacute;n sessionId
   			sBalanceId = request.getParameter("balanceId");		// Obtenci&oacute;n Balance Id
   			sReportType = request.getParameter("reportType");	// Obtenci&oacute;n tipo informe
   			strArchivo = request.getParameter("archivo");		// Obtenci&oacute;n nombre archivo
   			sFecHorRef = request.getParameter("fecha");			// Obtenci&oacute;n fecha de referencia
   			sUserName = request.getParameter("user_name");		// Obtenci&oacute;n nombre usuario
    	  
   			dbPool = Pool.getInstance();   	    	 
   			conn = dbPool.getConnection( "dbcenope", this.getClass().getName() );
   			// Auto-commit is off, so nothing done on this connection is committed until the
   			// finally block calls commit.
   			conn.setAutoCommit( false );
        
   			// The helpers below reach the database through header.getConn() rather than through
   			// conn.
   			header = CenOpeReportHelper.generateRQ( conn );
        
			// Dimensiones A4.
			document = new Document( PageSize.A4 );
			// Margins are in points, in the order left, right, top, bottom; A4 is 595 by 842
			// points, which leaves 575 points of usable width.
			document.setMargins( 10.0f, 10.0f, 50.0f, 50.0f );
			document.addAuthor("Report Generator from OCEN Operacion");
			response.setHeader("expires", "0");					// Do not cache the page
			response.setContentType("application/pdf");
			response.setHeader("pragma", "no-cache");			// HTTP 1.0
			response.setHeader("Pragma", "public");
			response.setHeader("max-age", "0");
			response.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0");		// HTTP 1.1
			// The file name comes straight from the "archivo" parameter; when it is absent the
			// name becomes "null.pdf". "inline" asks the browser to show the PDF rather than save
			// it.
			response.setHeader("Content-Disposition", "inline; filename=\"" + strArchivo + ".pdf\"");

			// The writer sends the PDF straight to the response stream, which is why the headers
			// are set above.
			myWriter = PdfWriter.getInstance( document, response.getOutputStream() );
			
			// Formateo fecha
			SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
			// SimpleDateFormat is lenient by default, so an out-of-range day such as 32 rolls into
			// the next month instead of failing; only text that does not start with a date raises
			// ParseException. The time part is midnight.
			tsFecHorRef = new Timestamp( (formatter.parse(sFecHorRef)).getTime());
			
			SimpleDateFormat formatter2 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
			// balanceId must be numeric; otherwise Long.parseLong throws NumberFormatException,
			// which is not among the exceptions caught below.
			CenopeBalanceValidation pBalanceValidation = CenOpeBalanceHelper.getDataBalanceValidation(Long.parseLong(sBalanceId), tsFecHorRef, header);
			// Null means no validation for this balance and date; the page event then gets a null
			// user and time and booValidate false.
			if (pBalanceValidation != null)
			{
				strUserValidation = pBalanceValidation.getUserValidation();
				strValidationFecHorRef = formatter2.format( pBalanceValidation.getFecHorAct() );
				booValidate = true;
			}
			
			pPageEvent = new CenOpeBalanceReportPageEvent(strUserValidation, strValidationFecHorRef, sFecHorRef, booValidate);
			// The page event is registered before document.open() so it already applies to the
			// first page.
			myWriter.setPageEvent(pPageEvent);

			// open() must come after setMargins and setPageEvent; content can only be added once
			// the document is open.
			document.open();
			
			createPDF( document, sBalanceId, sReportType, sSessionId, tsFecHorRef, header );

			_logInstance.trace("[Generación PDF ] Fin createPDF");
   		} 
   		catch (ParseException ex) 
   		{
   			// Each of these exceptions ends the request without an error status; the finally block
   			// still commits, frees the connection and closes the document.
   			ex.printStackTrace();
			return;
   		} 
   		catch (SQLException ex)
   	    {
   			ex.printStackTrace();
			return;
   	    } 
   		catch (DocumentException e) 
		{
			e.printStackTrace();
			return;
		} 
		catch (CenBusinessRuleException ex) 
		{
			ex.printStackTrace();
			return;
		}
		finally
		{
			try 
			{
				if (conn != null)
				{
					// Commit runs on success and on failure alike, so any work done on the
					// connection before an exception is kept.
					conn.commit();
				}
			} 
			catch ( SQLException ex) 
			{
				_logInstance.error( ex.toString() );
			}
			dbPool.freeConnection( "dbcenope", this.getClass().getName(), conn );
			conn = null;
			_logInstance.dump();
			// Closing the document flushes the remaining PDF content to the response stream; a document
			// never opened (the date or balance refused) is not closed: that throws "The document is not open.".
			if (document != null && document.isOpen()) document.close();
		}
    }
 
	/**
	 * Crear el componente de PDF con los datos obtenidos a partir de los identificadores de balance.
	 * @param document El componente para generar el PDF.
	 * @param sBalanceId El identificador del balance
	 * @param strReportType El tipo del informe a extraer.
	 * @param sSessionId El identificador de sesi&oacute;n de la p&aacute;gina web.
	 * @param tsFecHorRef La fecha del informe.
	 * @param header La estructura para intercambiar par&aacute;metros del sistema.
	 */
	public static void createPDF(Document document, String sBalanceId, String strReportType, String sSessionId, Timestamp tsFecHorRef, CenRqHeaderData header) 
	throws CenBusinessRuleException
	{	  
		CenopeBalanceReportSection pSection = null;
		Paragraph p = null;
		
		CenOpeBalanceSectionMeasureData data = null;
		CenBdiFormuladorAuxFormulaData fData = null;
		List lstMeasures = new ArrayList(_TAM_INICIAL);
		
		CenBdiMeasureReadingsRequestData rqData = null;

		List lMeasurements = new ArrayList(_TAM_INICIAL);
		
		Map hDates = new Hashtable(_TAM_INICIAL);
		
		// Without the global constant the default "5" is used as it stands; a non-numeric value
		// makes Float.parseFloat throw NumberFormatException.
		String strManginsSize = getDataBaseCteValues(_OPE_BOP_MARGINS_SIZE, header);
		if ( strManginsSize == null )
		{
			strManginsSize = _OPE_BOP_MARGINS_SIZE_DEFAULT;
		}
		// The width left after the margins overwrites the static field, so the initial 95 applies
		// only until createPDF first runs; every table added afterwards, including the date table,
		// uses the new value.
		_TABLE_WIDTH_PERCENTAGE = 100f - Float.parseFloat(strManginsSize);
		
		// Tipo de informe que se muestra en la ventana de validación.
		String strReportTypeValidate = CenOpeShared.getBOPReportTypeValidation();
		
		String strFontSize = getDataBaseCteValues(_OPE_BOP_FONT_SIZE, header);
		if (strFontSize == null)
		{
			strFontSize = _OPE_BOP_FONT_SIZE_DEFAULT;
		}
		// Same lookup for the font size, default 7 points; every cell in the report uses this one
		// font.
		float fFontSize = Float.parseFloat(strFontSize);
		Font font = FontFactory.getFont("Helvetica", fFontSize, Font.NORMAL, Color.black);
		
		try
		{
			// Formato fecha
			SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
			// Tabla con una sola celda con la fecha del informe
			PdfPTable table = new PdfPTable(1);
			table.setWidthPercentage(_TABLE_WIDTH_PERCENTAGE);
			
			// Only dd/MM/yyyy is printed, so the time part of tsFecHorRef never shows.
			PdfPCell cell = new PdfPCell(new Phrase(formatter.format(tsFecHorRef), font));
			cell.setBorder(Rectangle.NO_BORDER);
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setBackgroundColor (Color.white);
			table.addCell(cell);   
			document.add(table);
		}
		catch(DocumentException ex)
		{
		  ex.printStackTrace();
		  _logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ex.toString()+"]"); 
		  throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,ex.getMessage(),ex.getMessage());
		}
	  	
		// Sections come back in ascending ORDER_OF_SECTION_IN_BALANCE, which is the order they
		// appear in the PDF.
		List listSections = CenOpeBalanceReportPreviewServlet.getsBalanceReportSections(sBalanceId, strReportType, header);
		int SIZE_SECTIONS = listSections.size();
		
		// Si no es el informe de validación
		if (strReportTypeValidate.equals(strReportType) == false)
		{
			List listMeasures = new ArrayList(_TAM_INICIAL);
			// Measures of all sections are gathered first so the readings can be fetched in a
			// single call instead of one per section.
			for (int i = 0; i < SIZE_SECTIONS; i++ )
			{
				pSection = (CenopeBalanceReportSection)listSections.get(i);
				List listM = CenOpeBalanceReportPreviewServlet.getSectionMeasures(pSection.getIdSection(), header);
				listMeasures.addAll(listM);
			}
			int SIZE_MEASURES = listMeasures.size();
			for(int i = 0; i < SIZE_MEASURES; i++ )
			{
				data = (CenOpeBalanceSectionMeasureData)listMeasures.get(i);
				// Entries without a measure code are skipped, and so are those for which
				// getMeasureData returns null.
				if (data.isNullCodMeasure() == false)
				{
					// The same hDates map is passed to every call.
					rqData = CenOpeBalanceHelper.getMeasureData(hDates, data.getCodMeasure(), tsFecHorRef, header, new StringBuffer());
					if (rqData != null)
					{
						lstMeasures.add(rqData);
					}
				}
			}
	    	
			int SIZE_MS = lstMeasures.size();
			// With no measures the readings call is skipped and lMeasurements stays empty, so
			// every value cell renders as an empty string.
			if ( SIZE_MS > 0)
			{
				try 
				{
					_logInstance.trace("CenOpeBalanceReportPreviewServlet - " + header.getUser());
					// The cast holds because lstMeasures is always created as an ArrayList above.
					lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, (ArrayList)lstMeasures );
				}
				catch (BusinessRuleException e) 
				{
					throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,e.getErrorDescription(),e.getErrorDescription());
				}
			}
		}
	  
		// Each section contributes its header table first and then its data table.
		for(int i = 0; i < SIZE_SECTIONS; i++ )
		{
			pSection = (CenopeBalanceReportSection)listSections.get(i);
			CenOpeBalanceReportPreviewServlet.appendHeader(document, font, pSection, header);
			CenOpeBalanceReportPreviewServlet.appendTable(document, font, pSection, sSessionId, strReportType, tsFecHorRef, lMeasurements, header);
		}
	}

	/**
	 * Obtener las secciones de un balance para un tipo de informe.
	 * @param sIdBalance El identificador del balance.
	 * @param strReportType El tipo del informe.
	 * @param header La estructura para intercambiar par&aacute;metros del sistema.
	 * @return La lista con las secciones del balance.
	 * @throws CenBusinessRuleException
	 */
	private static List getsBalanceReportSections(String sIdBalance, String strReportType, CenRqHeaderData header) 
	throws CenBusinessRuleException
	{
		List list = null;
		StringBuffer strQuery = null;
    
		try
		{
			strQuery = new StringBuffer(_TAM_INICIAL);
			strQuery.append("ID_BALANCE = ");
			strQuery.append(sIdBalance);
			strQuery.append(" AND REPORT_TYPE = '");
			// The report type goes inside a quoted literal, so its single quotes are doubled
			// first.
			strQuery.append(escapeSqlLiteral(strReportType));
			strQuery.append("'");
			list = CenopeBalanceReportSection.search(header.getConn(), strQuery.toString(), "ORDER_OF_SECTION_IN_BALANCE ASC");
		}
		catch(SQLException ex)
		{
			_logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ex.toString()+"]");
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = String_helper.format( header.getErrBundle().getString( "ErrorWhileOperatingDatabase" ), ex.getMessage() );
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		return list;
	}
	
	/**
	 * Duplicar las comillas simples de un valor que se incluye dentro de un literal SQL.
	 * @param value El valor a escapar.
	 * @return El valor escapado, o null si el valor es null.
	 */
	private static String escapeSqlLiteral(String value)
	{
		// For example "O'K" becomes "O''K". Null stays null, which StringBuffer.append writes as
		// the text "null".
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Crear la cabecera a partir de los datos de una secci&oacute;n.
	 * @param document El documento donde añadir.
	 * @param font La fuente.
	 * @param pSection La informaci&oacute;n de la secci&oacute;n y su cabecera.
	 * @param header La estructura para intercambiar par&aacute;metros del sistema.
	 */
	private static void appendHeader(Document document, Font font, CenopeBalanceReportSection pSection, CenRqHeaderData header) 
	throws CenBusinessRuleException
	{
		_logInstance.trace("[Generación PDF ] Inicio appendHeader");
	  
		List listHD = null;
		int SIZE_HD = 0;
		CenopeBalanceReportHeader pHd = null;
		PdfPCell cell = null;
	  
	    // Color de la cabecera de las tablas
	    String strHeaderColor = _HEADER_COLOR_DEFAULT;
	    int iColorR = 0;
	    int iColorG = 0;
	    int iColorB = 0;
		
		try
		{
			listHD = CenOpeBalanceReportPreviewServlet.getsBalanceReportHeader(pSection.getIdSection(), header);
			SIZE_HD = listHD.size();

			// A section with no header entries adds no header table at all.
			if (SIZE_HD > 0)
			{
				// One column per header entry, all of equal width since no widths are set.
				PdfPTable table = new PdfPTable(SIZE_HD);
				table.setWidthPercentage(_TABLE_WIDTH_PERCENTAGE);
				
				for(int i = 0; i < SIZE_HD; i++ )
				{
					pHd = (CenopeBalanceReportHeader)listHD.get(i);
					
					// strHeaderColor is not reset inside the loop, so an entry with no color takes
					// the color of the previous entry, and only leading entries fall back to
					// BBBBBB.
					if (pHd.isNullHeaderColor() == false)
					{
						strHeaderColor = pHd.getHeaderColor();
					}
					try
					{
						// The color is six hex digits RRGGBB; "BBBBBB" gives 187, 187, 187.
						// Characters after the sixth are ignored.
						iColorR = Integer.valueOf(strHeaderColor.substring(0,2),16).intValue();
						iColorG = Integer.valueOf(strHeaderColor.substring(2,4),16).intValue();
						iColorB = Integer.valueOf(strHeaderColor.substring(4,6),16).intValue();
					}
					catch ( IndexOutOfBoundsException e )
					{
						// A string shorter than six characters, or one with non-hex digits, gives
						// grey 187, 187, 187.
						iColorR = _HEADER_RGB_COLOR_DEFAULT;
						iColorG = _HEADER_RGB_COLOR_DEFAULT;
						iColorB = _HEADER_RGB_COLOR_DEFAULT;
					}
					catch ( NumberFormatException e )
					{
						iColorR = _HEADER_RGB_COLOR_DEFAULT;
						iColorG = _HEADER_RGB_COLOR_DEFAULT;
						iColorB = _HEADER_RGB_COLOR_DEFAULT;
					}
					cell = new PdfPCell(new Phrase(pHd.getName(), font));
					cell.setBorder(Rectangle.NO_BORDER);
					cell.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell.setBackgroundColor (new Color(iColorR, iColorG, iColorB));
					table.addCell(cell);
				}
				document.add(table);
			}
		}
		catch(DocumentException ex)
		{
		  ex.printStackTrace();
		  _logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ex.toString()+"]"); 
		  throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,ex.getMessage(),ex.getMessage());
		}
	}
	
	/**
	 * Obtener la cabecera de la secci&oacute;n a partir de su identificador.
	 * @param lIdSection El identificador de la secci&oacute;n.
	 * @param header La estructura para intercambiar par&aacute;metros del sistema.
	 * @return La lista con los datos de la cabecera de la secci&oacute;n.
	 * @throws CenBusinessRuleException
	 */
	private static List getsBalanceReportHeader(long lIdSection, CenRqHeaderData header) 
	throws CenBusinessRuleException
	{
		List list = null;
		StringBuffer strQuery = null;
    
		try
		{
			strQuery = new StringBuffer(_TAM_INICIAL);
			strQuery.append("ID_SECTION = ");
			strQuery.append(lIdSection);
			list = CenopeBalanceReportHeader.search(header.getConn(), strQuery.toString(), "ORDER_HEADER_IN_SECTION ASC");
		}
		catch(SQLException ex)
		{
			_logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ex.toString()+"]");
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = String_helper.format( header.getErrBundle().getString( "ErrorWhileOperatingDatabase" ), ex.getMessage() );
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		return list;
	}

	/**
	 * Crear la tabla a partir de los datos de una secci&oacute;n.
	 * @param document El documento donde añadir.
	 * @param font La fuente.
	 * @param pSection La informaci&oacute;n de la secci&oacute;n y su cabecera.
	 * @param sSessionId El identificador de sesi&oacute;n de la p&aacute;gina web.
	 * @param strReportType El tipo del informe.
	 * @param tsFecHorRef La fecha del informe.
	 * @param lMeasurements La lista con todas las consultas de las medidas.
	 * @param header La estructura para intercambiar par&aacute;metros del sistema.
	 */
	private static void appendTable(Document document, Font font, CenopeBalanceReportSection pSection, String sSessionId, String strReportType, Timestamp tsFecHorRef, List lMeasurements, CenRqHeaderData header) 
	throws CenBusinessRuleException
	{
		_logInstance.trace("[Generación PDF ] Inicio appendTable");
	  
		List listTD = null;
		int SIZE_TD = 0;
		List listTR = null;
		int SIZE_TR = 0;
		CenopeBalanceReportTr pTr = null;
		CenopeBalanceReportTd pTd = null;
		List listMeasures = null;
		PdfPCell cell = null;
		String strMeasureValue = "";
		
	    // Color de la sección del objeto tabla.
	    String strSectionColor = _SECTION_COLOR_DEFAULT;
	    int iColorR = 0;
	    int iColorG = 0;
	    int iColorB = 0;
		
		try
		{
			listTD = CenOpeBalanceReportPreviewServlet.getsBalanceReportTD(pSection.getIdSection(), header);
			SIZE_TD = listTD.size();

			listTR = CenOpeBalanceReportPreviewServlet.getsBalanceReportTR(pSection.getIdSection(), header);
			SIZE_TR = listTR.size();
			
			// This list is fetched again for the section and consumed by getMeasureCell, which
			// removes each matched entry; the list gathered in createPDF is a separate one and is
			// not touched.
			listMeasures = CenOpeBalanceReportPreviewServlet.getSectionMeasures(pSection.getIdSection(), header);
		  
			if (pSection.isNullSectionColor() == false)
			{
				strSectionColor = pSection.getSectionColor();
			}
			try
			{
				iColorR = Integer.valueOf(strSectionColor.substring(0,2),16).intValue();
				iColorG = Integer.valueOf(strSectionColor.substring(2,4),16).intValue();
				iColorB = Integer.valueOf(strSectionColor.substring(4,6),16).intValue();
			}
			catch ( IndexOutOfBoundsException e )
			{
				iColorR = _HEADER_RGB_COLOR_DEFAULT;
				iColorG = _HEADER_RGB_COLOR_DEFAULT;
				iColorB = _HEADER_RGB_COLOR_DEFAULT;
			}
			catch ( NumberFormatException e )
			{
				iColorR = _HEADER_RGB_COLOR_DEFAULT;
				iColorG = _HEADER_RGB_COLOR_DEFAULT;
				iColorB = _HEADER_RGB_COLOR_DEFAULT;
			}
			// Crear tabla
			PdfPTable table = new PdfPTable(SIZE_TD + 1);
			table.setWidthPercentage(_TABLE_WIDTH_PERCENTAGE);
			
			// Widths are relative: a section width of 40 and two columns without width give
			// 40:20:20, that is 50%, 25% and 25% of the table.
			float[] widths = new float[SIZE_TD + 1];
			
			//ID sección
			cell = new PdfPCell(new Phrase(pSection.getName(), font));
			cell.setBorder(Rectangle.NO_BORDER);
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setBackgroundColor (new Color(iColorR, iColorG, iColorB));
			table.addCell(cell);
			//width
			if (pSection.isNullWidthSection() == false)
			{
				widths[0] = new Long(pSection.getWidthSection()).floatValue();
			}
			else
			{
				widths[0] = 20.0f;
			}
			  
			//Celdas de cabecera
			for(int i = 0; i < SIZE_TD; i++ )
			{
				pTd = (CenopeBalanceReportTd)listTD.get(i);
				cell = new PdfPCell(new Phrase(pTd.getName(), font));
				cell.setBorder(Rectangle.NO_BORDER);
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);
				cell.setBackgroundColor (new Color(iColorR, iColorG, iColorB));
				table.addCell(cell);
				//width
				if (pTd.isNullWidthTd() == false)
				{
					widths[i+1] = new Long(pTd.getWidthTd()).floatValue();
				}
				else
				{
					widths[i+1] = 20.0f;
				}
			}
			
			// Celdas de datos
			for(int i = 0; i < SIZE_TR; i++ )
			{
				pTr = (CenopeBalanceReportTr)listTR.get(i);
				
				cell = new PdfPCell(new Phrase(pTr.getName(), font));
				cell.setBorder(Rectangle.NO_BORDER);
				cell.setHorizontalAlignment(Element.ALIGN_LEFT);
				cell.setBackgroundColor (Color.white);
				table.addCell(cell);
				for (int j = 0; j < SIZE_TD; j++)
				{
					pTd = (CenopeBalanceReportTd)listTD.get(j);	   	    
					strMeasureValue = getMeasureCell( Long.toString(pSection.getIdBalance()),
														sSessionId,
														listMeasures, 
														pTr.getIdTr(), 
														pTd.getIdTd(),
														strReportType,
														tsFecHorRef,
														lMeasurements,
														header);
					cell = new PdfPCell(new Phrase(strMeasureValue, font));
					cell.setBorder(Rectangle.NO_BORDER);
					cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
					cell.setBackgroundColor (Color.white);
					table.addCell(cell);
				}
			}
			// setWidths needs one entry per column; the array was sized SIZE_TD + 1 to match the
			// table.
			table.setWidths(widths);
			document.add(table);
		}
		catch(DocumentException ex)
		{
		  ex.printStackTrace();
		  _logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ex.toString()+"]"); 
		  throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,ex.getMessage(),ex.getMessage());
		}
	}
	
	/**
	 * Obtener la lista de las medidas de una secci&oacute;n.
	 * @param lIdSection El identificador de la secci&oacute;n.
	 * @param header La estructura para intercambiar par&aacute;metros del sistema.
	 * @return La lista con las medidas de la secci&oacute;n.
	 * @throws CenBusinessRuleException
	 */
	public static List getSectionMeasures( long lIdSection, CenRqHeaderData header ) 
	throws CenBusinessRuleException
	{
		ResultSet rset = null;
		GcqsQuerySystem querySystem = null;
		List vecResults = null;
		List list = new ArrayList( _TAM_INICIAL );
		Vector vecArgs = new Vector( _TAM_INICIAL );
		Vector vecArgsList = new Vector( _TAM_INICIAL );
		CenOpeBalanceSectionMeasureData data = null;
  
		// The query method takes one argument set holding the section id as text.
		vecArgs.add( Long.toString( lIdSection ) );
		vecArgsList.add( vecArgs );
		
		try
		{
			String sMethodName = "CENOPE_MET_BALANCE_SECTION_MEASURES";
			// Ejecutar m&eacute;todo 
			querySystem = new GcqsQuerySystem( sMethodName, vecArgsList, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode() );
			querySystem.setConnection( header.getConn() );
			querySystem.execute();
			vecResults = querySystem.getResults();
			
			// Empty results give an empty list; the ResultSet is taken from position 1 of the
			// first result.
			if ( vecResults.size() > 0 )
			{
				Vector vecAux = (Vector)vecResults.get( 0 );
				rset = (ResultSet)vecAux.get( 1 );
				while( rset.next() )
				{
					data= new CenOpeBalanceSectionMeasureData();
					data.loadResultSet( rset );
					list.add( data );
				}
			}
		}
		catch(SQLException e)
		{
			_logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = String_helper.format( header.getErrBundle().getString( "ErrorWhileOperatingDatabase" ), e.getMessage() );
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		catch(GcqsQuerySystemException e)
		{
			_logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			String KEY = "ErrorWhileOperatingQuerySystem";
			String MESSAGE = String_helper.format( header.getErrBundle().getString( "ErrorWhileOperatingQuerySystem" ), e.getMessage() );
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		
		finally
		{
			// Statements are closed before the result set, and errors while closing are ignored so
			// they do not replace the outcome of the query.
			try
			{
				if( querySystem != null ) querySystem.closeStatements();
			}
			catch ( SQLException e )
			{ 
				// No hay nada que gestionar   		
			}
			try
			{
				if( rset != null ) rset.close();
			}
			catch ( SQLException e )
			{ 
				// No hay nada que gestionar   		
			}
		}
		return list;
	}
  
	/**
	 * Obtener las celdas de cabecera a partir del identificador de la secci&oacute;n.
	 * @param lIdSection El identificador de la secci&oacute;n.
	 * @param header La estructura para intercambiar par&aacute;metros del sistema.
	 * @return La lista con las celdas de cabecera de la secci&oacute;n.
	 * @throws CenBusinessRuleException
	 */
	private static List getsBalanceReportTD(long lIdSection, CenRqHeaderData header) 
	throws CenBusinessRuleException
	{
		List list = null;
		StringBuffer strQuery = null;
    
		try
		{
			strQuery = new StringBuffer(_TAM_INICIAL);
			strQuery.append("ID_SECTION = ");
			strQuery.append(lIdSection);
			list = CenopeBalanceReportTd.search(header.getConn(), strQuery.toString(), "ORDER_TD_IN_SECTION ASC");
		}
		catch(SQLException ex)
		{
			_logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ex.toString()+"]");
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = String_helper.format( header.getErrBundle().getString( "ErrorWhileOperatingDatabase" ), ex.getMessage() );
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		return list;
	}
	
	/**
	 * Obtener las filas a partir del identificador de la secci&oacute;n.
	 * @param lIdSection El identificador de la secci&oacute;n.
	 * @param header La estructura para intercambiar par&aacute;metros del sistema.
	 * @return La lista con las filas de la secci&oacute;n.
	 * @throws CenBusinessRuleException
	 */
	private static List getsBalanceReportTR(long lIdSection, CenRqHeaderData header) 
	throws CenBusinessRuleException
	{
		List list = null;
		StringBuffer strQuery = null;
    
		try
		{
			strQuery = new StringBuffer(_TAM_INICIAL);
			strQuery.append("ID_SECTION = ");
			strQuery.append(lIdSection);
			list = CenopeBalanceReportTr.search(header.getConn(), strQuery.toString(), "ORDER_TR_IN_SECTION ASC");
		}
		catch(SQLException ex)
		{
			_logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ex.toString()+"]");
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = String_helper.format( header.getErrBundle().getString( "ErrorWhileOperatingDatabase" ), ex.getMessage() );
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		return list;
	}

	/**
	 * Obtener el valor de una celda en formato de cadena a partir del identificador del balance y de la sesi&oacute;n y del identificador de fila y columnas.
	 * @param sBalanceId El identificador del Balance.
	 * @param sSessionId El identificador de la sesi&oacute;n de la p&aacute;gina web.
	 * @param lMeasures La lista de las medidas de una secci&oacute;n.
	 * @param lIdTr El identificador de la fila.
	 * @param lIdTd El identificador de la celda de cabecera.
	 * @param strReportType El tipo del informe.
	 * @param tsFecHorRef La fecha del informe.
	 * @param lMeasurements La lista con todas las consultas de medidas
	 * @param header La estructura para intercambiar par&aacute;metros del sistema.
	 * @return El valor en formato de cadena.
	 * @throws CenBusinessRuleException
	 */
	private static String getMeasureCell(String sBalanceId, String sSessionId, List lMeasures,	
											long lIdTr, long lIdTd, 
											String strReportType, 
											Timestamp tsFecHorRef, 
											List lMeasurements, 
											CenRqHeaderData header)
											throws CenBusinessRuleException
	{
		boolean booContinue = true;
		String strValue = "";
		CenOpeBalanceSectionMeasureData data = null;
		// -1 is kept when no entry matches the row and column, or when the matching entry has no
		// measure code; the precision then stays 0.
		long lMeasure = -1L;
		
		CenBdiMeasureReadingsValuesData values = null;
		int iPrecission = 0;
		
		for(int i = 0; booContinue && i < lMeasures.size(); i++)
		{
			data = (CenOpeBalanceSectionMeasureData)lMeasures.get(i);

			// Only the first entry for a given row and column is used.
			if( data.getIdTr() == lIdTr && data.getIdTd() == lIdTd)
			{
				if (data.isNullCodMeasure() == false)           
				{
					lMeasure = data.getCodMeasure();
					iPrecission = new Long(data.getDecimalNumberPrecision()).intValue();
				}
				// Removing the match shortens the scans for later cells; the index stays valid
				// because the loop stops right after the removal.
				lMeasures.remove(i);
				booContinue = false;
			}
		}
		
		// Tipo de informe que se muestra en la ventana de validación.
		String strReportTypeValidate = CenOpeShared.getBOPReportTypeValidation();
  	    
		// Si es el informe de validación
		if (strReportTypeValidate.equals(strReportType))
		{
			// In the validation report the value comes from the preview table for this session,
			// not from the readings.
			strValue = CenOpeBalanceReportPreviewServlet.getBalanceReportPreviewValue(sBalanceId, sSessionId, lMeasure, header);
		}
		// Si NO es el informe de validación
		else
		{
			int SIZE_MEASUREMENTS = lMeasurements.size();
			booContinue = true;
			// Both dates are reduced to dd/MM/yyyy strings, so readings match on the calendar day
			// only and their time of day is ignored.
			SimpleDateFormat date1 = new SimpleDateFormat("dd/MM/yyyy");
			SimpleDateFormat date2 = new SimpleDateFormat("dd/MM/yyyy");
			String strDate1 = "";
			String strDate2 = "";
			for ( int i = 0; booContinue && i < SIZE_MEASUREMENTS; i++ )
			{
				values =(CenBdiMeasureReadingsValuesData)lMeasurements.get(i);
				if (lMeasure == values.getMeasureCode())
				{
					strDate1 = date1.format(values.getMeasureDate());
					strDate2 = date2.format(tsFecHorRef);
					if (strDate1.equals(strDate2))
					{
						// An enumerated description takes precedence over the numeric value; a
						// null value gives an empty cell, and a cell with no matching reading also
						// stays empty.
						if (values.getDescValueEnumIsNull() == false)
						{
							strValue = values.getDescValueEnum();
						}
						else
						{
							if (values.getValueIsNull()==true)
							{
								strValue = "";
							}
							else
							{
								strValue = CenOpeBalanceReportPreviewServlet.getFormatValue(values.getValue(), iPrecission, header);
							}
						}
						booContinue = false;
					}
				}
			}
		}
		return strValue;
	}
	
	/**
	 * Obtener el valor de la tabla CENOPET_BALANCE_REPORT_PREVIEW a partir del identificador del balance y de la sesi&oacute;n y del c&oacute;digo de la medida.
	 * @param sIdBalance El identificador del balance.
	 * @param sSessionId El identificador de la sesi&oacute;n de la p&aacute;gina web.
	 * @param lCodMeasure El c&oacute;digo de la medida.
	 * @param header La estructura para intercambiar par&aacute;metros del sistema.
	 * @return El valor formateado, o cadena vac&iacute;a si no hay un &uacute;nico registro.
	 * @throws CenBusinessRuleException
	 */
	private static String getBalanceReportPreviewValue(String sIdBalance, String sSessionId, long lCodMeasure, CenRqHeaderData header) 
	throws CenBusinessRuleException
	{
		List list = null;
		StringBuffer strQuery = null;
		String strValue = new String();
		CenopeBalanceReportPreview pPreview = null;
		
		Vector vClauses = new Vector();
    
		try
		{
			strQuery = new StringBuffer(_TAM_INICIAL);
			strQuery.append("ID_BALANCE = ");
			strQuery.append(sIdBalance);
			strQuery.append(" AND SESSION_ID = '");
			strQuery.append(escapeSqlLiteral(sSessionId));
			strQuery.append("' AND COD_MEASURE = ");
			strQuery.append(lCodMeasure);
			list = CenopeBalanceReportPreview.search(header.getConn(), strQuery.toString(), null);
			// Zero rows and more than one row both give an empty string.
			if (list.size() == 1)
			{
				pPreview = (CenopeBalanceReportPreview)list.get(0);
				if (pPreview != null)
				{
					// Preview values are rounded with ROUNDING_MODE (half-up), while readings go
					// through the double overload and the formatter's own rounding.
					strValue = CenOpeBalanceReportPreviewServlet.getFormatValue(pPreview.getMeasureValue(), (int)pPreview.getDecimalNumberPrecision(), header, ROUNDING_MODE);					
				}
			}
		}
		catch(SQLException ex)
		{
			_logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ex.toString()+"]");
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = String_helper.format( header.getErrBundle().getString( "ErrorWhileOperatingDatabase" ), ex.getMessage() );
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		return strValue;
	}
	
	/**
	 * Obtener el formato de una cadena.
	 * @param strValue El valor de la cadena.
	 * @param iPrecission El valor de la presici&oacute;n decimal.
	 * @param header La estructura para intercambiar par&aacute;metros del sistema.
	 * @param roundingMode El modo de redondeo (ver BigDecimal).
	 * @return El formato de una cadena.
	 */
	private static final String getFormatValue(String strValue, int iPrecission, CenRqHeaderData header, int roundingMode)
	{
		String strReturnValue = null;
		double doValue = 0D;
		Locale currentLocale = null;
		
        String strLanguageCode = header.getLanguage().getLanguageCode();
        String strCountryCode = header.getCountry().getCountryCode();
    	currentLocale = new Locale(strLanguageCode, strCountryCode);
    	
		// The locale comes from the request header, so parsing and output both use its separators;
		// with es_ES and precision 2, "12345,5" becomes "12.345,50".
		NumberFormat numberFormatter = NumberFormat.getNumberInstance(currentLocale);
		numberFormatter.setMaximumFractionDigits(iPrecission);
		// Minimum and maximum fraction digits are equal, so a value always shows exactly
		// iPrecission decimals, padded with zeros.
		numberFormatter.setMinimumFractionDigits(iPrecission);
		
		try
		{
			// Se a&ntilde;ade un redondeo para el n&uacute;mero decimal antes de formatearlo.
			doValue = numberFormatter.parse(strValue).doubleValue();
			// Going through Double.toString keeps the short decimal form: 2.675 becomes BigDecimal
			// 2.675 and rounds half-up to 2.68, whereas new BigDecimal(2.675) would hold
			// 2.67499... and give 2.67.
			BigDecimal bdValue = new BigDecimal(Double.toString(doValue));
			bdValue = bdValue.setScale(iPrecission, roundingMode);
			doValue = bdValue.doubleValue();
			strReturnValue = numberFormatter.format(doValue);
		}
		catch(ParseException ex)
		{
			// Text that cannot be parsed is returned unchanged.
			strReturnValue = strValue;
		}
  	    
		return strReturnValue;
	}
	
	/**
	 * Obtener el formato de un valor double.
	 * @param doValue El valor del number.
	 * @param iPrecission El valor de la presici&oacute;n decimal.
	 * @param header La estructura para intercambiar par&aacute;metros del sistema.
	 * @return El formato de un double.
	 */
	private static final String getFormatValue(double doValue, int iPrecission, CenRqHeaderData header)
	{
		String strValue = null;
		Locale currentLocale = null;
		
        String strLanguageCode = header.getLanguage().getLanguageCode();
        String strCountryCode = header.getCountry().getCountryCode();
    	currentLocale = new Locale(strLanguageCode, strCountryCode);
    	
		NumberFormat numberFormatter = NumberFormat.getNumberInstance(currentLocale);
		numberFormatter.setMaximumFractionDigits(iPrecission);
		numberFormatter.setMinimumFractionDigits(iPrecission);
		// There is no explicit rounding here; the formatter uses its own mode, half-even for
		// DecimalFormat, so 0.125 at precision 2 gives 0.12.
		strValue = numberFormatter.format(doValue);
		
		return strValue;
	}
	
	/**
	 * Obtener el valor de una constante global del m&oacute;dulo OPE.
	 * @param str_Key El nombre de la constante.
	 * @param header La estructura para intercambiar par&aacute;metros del sistema.
	 * @return El valor de la constante, o null si no existe o no tiene valor.
	 * @throws CenBusinessRuleException
	 */
	public static String getDataBaseCteValues(String str_Key, CenRqHeaderData header) 
	throws CenBusinessRuleException
	{
		List list = null;
		CenbdtGlobalCte pCenbdtGlobalCte = null;
		String strValue = null;
		
		try
		{
			StringBuffer strBuffer = new StringBuffer(_TAM_INICIAL);
			strBuffer.append("GLOBAL_CTE='");
			strBuffer.append(str_Key);
			strBuffer.append("' AND MODULOS='OPE'");
			list = CenbdtGlobalCte.search(header.getConn(), strBuffer.toString(), null);
      
			int SIZE = list.size();
			// Only a single matching row counts; no rows, several rows, or a row with a null value
			// give null, and callers then apply their defaults.
			if ( SIZE == 1)
			{
				pCenbdtGlobalCte = (CenbdtGlobalCte)list.get(0);
				if ( pCenbdtGlobalCte.isNullValor() == false)
				{
					strValue = pCenbdtGlobalCte.getValor();
				}
			}
		}
		catch(SQLException e)
		{
			_logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = String_helper.format( header.getErrBundle().getString( "ErrorWhileOperatingDatabase" ), e.getMessage() );
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		return strValue;
	}
	
	/** Propiedad _logInstance  */
	private static final Log _logInstance = Log.getInstance();

	/** C&oacute;digo de error de negocio. */
	private static final int _ERROR_BUSSINES_CODE = -100;
	
    /** Tamanio inicial del vector */
    private static final int _TAM_INICIAL = 0;
    
    /** Constante Double Menos Infinito */
    private static final Double _INFINITY_N = new Double(- Double.POSITIVE_INFINITY);
    
    /** Constante Double M&aacute;s Infinito */
    private static final Double _INFINITY_P = new Double( Double.POSITIVE_INFINITY);
	
    /** Color por defecto para la cabecera */
    private static final String _HEADER_COLOR_DEFAULT = "BBBBBB";
    /**
     * 187 is 0xBB, the per-channel value of _HEADER_COLOR_DEFAULT.
     */
    private static final int _HEADER_RGB_COLOR_DEFAULT = 187;
    
    /** Color por defecto para la secci&oacute;n */
    private static final String _SECTION_COLOR_DEFAULT = "DDDDDD";
    private static final int _SECTION_RGB_COLOR_DEFAULT = 221;
    
    /** Porcentaje de anchura de las tablas dentro del objeto pdf. */
    private static float _TABLE_WIDTH_PERCENTAGE = 95f;
    
    /** Modo de redondeo. Ver BigDecimal. */
    private final static int ROUNDING_MODE = 4;
    
}
