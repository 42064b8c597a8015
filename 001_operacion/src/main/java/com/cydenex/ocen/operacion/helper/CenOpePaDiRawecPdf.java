/*
 * Builds a landscape A4 daily generation report as a PDF and copies its bytes to a stream the
 * caller supplies. createPdf loads the measurements for one plant node and date through
 * CenOpePaDiHelper. CenOpePaDiRawecPdfHelper.getValuesPdf turns them into a 16 by 13 grid of
 * display strings. That grid is laid out as one 13-column PdfPTable in four blocks (power, steam,
 * water, fuel), each with blue heading rows, a grey units row and Daily, Monthly, Annual and Since
 * PCOD value rows, and every cell is made by createCell. The inner EndPage class is registered as
 * the writer's page event before the table is added, so each page that gets finished receives a
 * heading in the 140-point top margin. Exceptions other than CenBusinessRuleException are wrapped
 * in one with code -100 and a message from the caller's error bundle.
 */
package com.cydenex.ocen.operacion.helper;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.ResourceBundle;

/**
 * Holds no instance fields, only constants, so nothing carries over from one createPdf call to the
 * next; EndPage is a non-static inner class and needs an instance of this class to be created,
 * which createPdf provides through its implicit this.
 */
public class CenOpePaDiRawecPdf
{
	/**
	 * Used twice in each catch block: as the error code text of the new CenBusinessRuleException
	 * and as the key looked up in errorBundle. The bundle passed in must contain this key, because
	 * ResourceBundle.getString throws MissingResourceException for an absent key, and here that
	 * would happen inside the catch block itself.
	 */
	private static final String _ERRORWHILEEXECUTINGMETHOD = "ErrorWhileExecutingMethod";
	
    /**
     * Status words for the heading. EndPage picks the first only when its validation flag is
     * exactly 0 and the second for every other value, negative values included.
     */
    private static final String _CTE_NOT_VALIDATE = "Not Validated";
    private static final String _CTE_VALIDATE = "Validated";

    /**
     * Row count of the value grid: four blocks (power, steam, water, fuel) times four periods
     * (day, month, year, since PCOD). Block b and period p sit in row 4*b+p, so steam Annual is
     * row 4*1+2 = 6 and fuel Since PCOD is row 4*3+3 = 15.
     */
    private static final int _NUM_FIL = 16;
    /**
     * Column count of the grid, the same as the 13 table columns, although the table itself is
     * built with the literal 13. createPdf reads grid columns 1 to 12 only, so column 0 of every
     * row is never printed by this class.
     */
    private static final int _NUM_COL = 13;

    /**
     * Unit captions for the grey units row under each block heading. MWh appears in the power
     * block, where the percent sign marks each Aux column and the second Transformer Losses
     * column.
     */
    private static final String _DES_UNIDAD_MWH = "MWh";
    private static final String _DES_UNIDAD_PERCENT = "%";
    /**
     * Tonnes serve both the steam block and the fuel block, and cubic metres serve every water
     * column.
     */
    private static final String _DES_UNIDAD_TON = "t";
    private static final String _DES_UNIDAD_CUBIC_METER = "m3";
    /**
     * Appears once, under the fuel-oil Net Heat Rate column.
     */
    private static final String _DES_UNIDAD_KCAL_KWH = "kcal/kWh";

    /**
     * Labels printed in the first column of the four value rows of every block, in this order. The
     * order matches the period index p of grid row 4*b+p.
     */
    private static final String _DAY = "Daily";
    private static final String _MONTH = "Monthly";
    private static final String _YEAR = "Annual";
    private static final String _POCD = "Since PCOD";
    
    /**
     * Family name passed to FontFactory for every heading and body cell. Helvetica is one of the
     * standard PDF fonts, so no font file has to be embedded.
     */
    private static final String _REPORT_FONT="Helvetica";
    
    /**
     * Page event that draws the report heading each time the writer finishes a page. onEndPage
     * receives only the writer and the document, so everything it prints (logo, plant name,
     * validation flag, report date) is kept in these fields. The heading is rebuilt from scratch
     * on every call.
     */
    public class EndPage extends PdfPageEventHelper 
    {
        /**
         * Logo for the left heading cell. It may be null; onEndPage then adds an empty cell so the
         * text still lands in the 80% column.
         */
        private final Image imagen;
        /**
         * Plant name, printed as the second heading line.
         */
        private final String strCentral;
        /**
         * Validation flag; 0 prints Not Validated and any other value prints Validated.
         */
        private long lonValidado = 0;
        /**
         * Report date behind the weekday, month, day and year line. It is read through
         * Calendar.setTime, which needs a non-null Date.
         */
        private final Date datFecGener;
        
        /**
         * Only stores the four values. Nothing is drawn until the writer calls onEndPage at the
         * end of a page.
         */
        public EndPage(Image pImagen, String pCentral, long pValidado, Date pDatFecGen) 
		{
        	this.imagen = pImagen;
        	this.strCentral = pCentral;
            this.lonValidado = pValidado;
            this.datFecGener = pDatFecGen;        		
		}
        
        /**
         * Luego de cerrar la pagina
         */
        public void onEndPage(PdfWriter writer, Document document) 
        {
        	// Two slots for the outer heading table: index 0 holds the logo cell and index 1 the
        	// cell that wraps the nested text table.
        	PdfPCell[] celdas = new PdfPCell[2];
            
            Paragraph p = new Paragraph();
            p.setAlignment(Element.ALIGN_RIGHT);
            
            PdfPTable tabla = null;
            PdfPTable tablaTexto = null;
            Phrase frase = null;
            PdfPCell textoCell = null;
            String strValidado = null;
            // Taken anew on every onEndPage call. The Consult Data Time line therefore shows when
            // each page was finished, not the requested report date, and pages of a long report
            // can show slightly different times.
            java.sql.Date fechaActual = new java.sql.Date((new Date()).getTime());
            String lsMonth = null;
            String lsDay = null;
            
            //Crear una tabla con 2 celdas de anchos 20% y 80%
            tabla = new PdfPTable(new float[] { 20, 80 });
            // The relative widths 20 and 80 split whatever total width is set further down. On
            // landscape A4 (842 points wide) with 30-point side margins that total is 842 - 30 -
            // 30 = 782, giving 156.4 points for the logo column and 625.6 for the text. The
            // percentage set here matters only inside the document flow; writeSelectedRows uses
            // the absolute total width.
            tabla.setWidthPercentage(100f);

            //Primera celda, imagen.
            if (this.imagen != null) 
            {
            	// The logo image becomes the whole content of the left cell.
            	celdas[0] = new PdfPCell(this.imagen);
            }
            else
            {
            	// An empty cell still fills the first column, so the text cell added later stays
            	// in the second, 80% column of the row.
            	celdas[0] = new PdfPCell();
            }
            // Centred in both directions and borderless, like every heading cell here, so the
            // heading shows no grid lines at all.
            celdas[0].setHorizontalAlignment(Element.ALIGN_CENTER);
            celdas[0].setVerticalAlignment(Element.ALIGN_MIDDLE);
            celdas[0].setBorder(Rectangle.NO_BORDER);
            tabla.addCell(celdas[0]);
            
            //Segunda celda, tabla de texto de 2 columnas y ancho 100%.
            tablaTexto = new PdfPTable(2);
            tablaTexto.setWidthPercentage(100f);
            
            //Primera fila.
            frase = new Phrase("GENERATION DAILY REPORT", FontFactory.getFont(_REPORT_FONT, 16, Font.BOLD));
			// Each of the first three heading lines uses 16-point bold text, centred, borderless
			// and spanning both columns.
			textoCell = new PdfPCell(frase);
			textoCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			textoCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			textoCell.setBorder(Rectangle.NO_BORDER);
			textoCell.setColspan(2);
			tablaTexto.addCell(textoCell);
			
			//Segunda fila.
			frase = new Phrase( this.strCentral, FontFactory.getFont(_REPORT_FONT, 16, Font.BOLD));
            // The second line shows the plant name that createPdf received as pCentral.
            textoCell = new PdfPCell(frase);
            textoCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            textoCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            textoCell.setBorder(Rectangle.NO_BORDER);
            textoCell.setColspan(2);
            tablaTexto.addCell(textoCell);
            
            //Tercera fila.
            Calendar calendar = new GregorianCalendar();
            // The GregorianCalendar uses the JVM default time zone to split the date.
            // Calendar.MONTH is zero-based and DAY_OF_WEEK runs from 1 for Sunday to 7 for
            // Saturday, and these raw values go to the helper's name lookups. For example, the
            // fifth day of the third month, falling on a Tuesday, gives lMonth 2, lDay 5 and
            // lDayWeek 3.
            calendar.setTime(datFecGener);
            int lMonth = calendar.get(Calendar.MONTH);
            int lYear = calendar.get(Calendar.YEAR);
            int lDay = calendar.get(Calendar.DAY_OF_MONTH);
            int lDayWeek = calendar.get(Calendar.DAY_OF_WEEK);
            lsMonth = CenOpePaDiRawecPdfHelper.getDescMonth(lMonth);
            lsDay = CenOpePaDiRawecPdfHelper.getDescDay(lDayWeek);
			// Produces text of the form weekday name, then "on", month name, day and year; with
			// lDay 5 the middle reads "on <month> 5, <year>". The trailing newline adds an empty
			// line inside the cell below the date.
			frase = new Phrase( lsDay + ", on " + lsMonth + " " + lDay + ", " + lYear + "\n", FontFactory.getFont(_REPORT_FONT, 16, Font.BOLD));
            textoCell = new PdfPCell(frase);
            textoCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            textoCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            textoCell.setBorder(Rectangle.NO_BORDER);
            textoCell.setColspan(2);
            tablaTexto.addCell(textoCell);
            
            //Cuarta fila.
            if (this.lonValidado == 0)
			{
            	// Only the exact value 0 counts as not validated; 1, -1 and every other long value
            	// fall to the else branch.
            	strValidado = CenOpePaDiRawecPdf._CTE_NOT_VALIDATE;
			}
            else
            {
            	strValidado = CenOpePaDiRawecPdf._CTE_VALIDATE;
            }
            // Empty left half of the fourth row, at the same 10-point size as the text beside it,
            // so both cells get the same line height.
            frase = new Phrase( "", FontFactory.getFont(_REPORT_FONT, 10, Font.NORMAL));
            textoCell = new PdfPCell(frase);
            textoCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            textoCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            textoCell.setBorder(Rectangle.NO_BORDER);
            textoCell.setColspan(1);
            tablaTexto.addCell(textoCell);            
            // The leading newline pushes the status text one line down inside its cell, leaving a
            // gap under the date line.
            frase = new Phrase( "\nGeneration Daily Report: " + strValidado, FontFactory.getFont(_REPORT_FONT, 10, Font.NORMAL));
            textoCell = new PdfPCell(frase);
            textoCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            textoCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            textoCell.setBorder(Rectangle.NO_BORDER);
            textoCell.setColspan(1);
            tablaTexto.addCell(textoCell);
            
            //Quinta fila.
            frase = new Phrase( "", FontFactory.getFont(_REPORT_FONT, 10, Font.NORMAL));
            // The fifth row repeats the fourth row's pattern: an empty left half, then the
            // consultation time in the right half.
            textoCell = new PdfPCell(frase);
            textoCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            textoCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            textoCell.setBorder(Rectangle.NO_BORDER);
            textoCell.setColspan(1);
            tablaTexto.addCell(textoCell);
            // dateTimeToString formats the timestamp taken at the start of this onEndPage call,
            // not the report date.
            frase = new Phrase( "Consult Data Time: " + CenOpePaDiRawecPdfHelper.dateTimeToString(fechaActual),
            		FontFactory.getFont(_REPORT_FONT, 10, Font.NORMAL));
            textoCell = new PdfPCell(frase);
            textoCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            textoCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            textoCell.setBorder(Rectangle.NO_BORDER);
            textoCell.setColspan(1);
            tablaTexto.addCell(textoCell);

            //Agregar la tabla a la celda y luego ésta última a la primera tabla.
            celdas[1] = new PdfPCell();
            // The nested table is added to the cell as an element. The borderless cell keeps the
            // outer heading free of frame lines.
            celdas[1].setBorder(Rectangle.NO_BORDER);
            celdas[1].addElement(tablaTexto);
            // tabla now has two cells, one complete row for its two columns. The heading is never
            // added to the document flow; it is only written by absolute position below.
            tabla.addCell(celdas[1]);
            
            //Posición vertical: alto de la página menos el alto de la tabla.
            float fltPos = document.getPageSize().getHeight() - tabla.getTotalHeight();
            
            //El largo es el ancho total menos los márgenes izquierdo y derecho.
            tabla.setTotalWidth(document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin());
            
            //Escribir la tabla en la página.
            PdfContentByte cb = writer.getDirectContentUnder();
            // Draws into the layer beneath the page's normal content, so if the heading ever
            // reached below the 140-point top margin, the report table would be painted over it.
            // reset empties whatever this layer already holds for the page before the heading is
            // written.
            cb.reset();
            // Rows 0 to -1 means every row. x is the left margin (30 points). The y value is the
            // table's top edge, 10 points below fltPos, with PDF y counted upward from the bottom
            // of the page. Landscape A4 is 595 points tall, and the body starts 140 points below
            // the top, at 455. writeSelectedRows depends on the absolute total width set just
            // above.
            tabla.writeSelectedRows(0, -1, document.leftMargin(), fltPos-10, writer.getDirectContentUnder());
        }
    }

    
    
	/**
	 * Genera el informe diario en PDF y lo escribe en el flujo de salida.
	 * @throws CenBusinessRuleException
	 */
	public void createPdf(ResourceBundle errorBundle, CenRqHeaderData header, OutputStream pOutput, Date pFecGener, 
			String pCentral, long pIntNodo, long pLonValidado) throws CenBusinessRuleException
	{

		//********************************************************************************************
		// Declaración de variables
		//********************************************************************************************
		Object [][] valuesMeasurements = null;
		// Grid of display strings indexed as [4*block + period][column]. The table-building code
		// below reads only this grid, never valuesMeasurements directly.
		String [][] valuesPdf = null;
		
		// The whole PDF is written into this in-memory buffer and copied to pOutput only after
		// document.close has finished it. Any exception while building therefore leaves pOutput
		// without partial output. pOutput is written to but neither flushed nor closed here, so
		// the caller keeps ownership of it.
		ByteArrayOutputStream outByte = new ByteArrayOutputStream();
		Document document = null;
		EndPage finPagina = null;
		
		Image logoEmpresa = null;		
		// Landscape A4 (rotate swaps the sides to 842 by 595 points) with margins left 30, right
		// 30, top 140 and bottom 30. The 140-point top margin is the band EndPage draws the
		// heading into; a smaller top margin would let the table run under the heading.
		document = new Document(PageSize.A4.rotate(), 30.0f, 30.0f, 140.0f, 30.0f);	
		
		// First loads the measurements, using the connection from header and the user's name,
		// language code, country code, user id and profile id. pIntNodo is narrowed to int through
		// intValue, which keeps only the low 32 bits, so 4294967297 would arrive as 1. The
		// requested date goes in unchanged.
		try
		{
			//Obtenemos los valores para la generación del PDF.
			valuesMeasurements = CenOpePaDiHelper.obtainMeasurements(header.getConn(), 
					header.getUser().getName(),
					header.getLanguage().getLanguageCode(),
					header.getCountry().getCountryCode(),
					header.getUser().getId(),
					header.getProfile().getId(),
					(new Long(pIntNodo)).intValue(), pFecGener);
						
			// Every position starts as an empty string, so any cell getValuesPdf leaves unset
			// prints as a blank cell.
			valuesPdf = new String[_NUM_FIL][_NUM_COL];
			
			// Both loops are bounded by the same constants used to allocate the array, so every
			// element is visited exactly once.
			for(int i=0;i<_NUM_FIL;i++)
			{
				for(int j=0;j<_NUM_COL;j++)
					valuesPdf[i][j]="";
			}
			
			//Asignamos los valores obtenidos a nuestra estructura de Strings.			
			CenOpePaDiRawecPdfHelper.getValuesPdf(errorBundle, valuesMeasurements, valuesPdf );
			
			// getInstance binds the writer to the document and to the byte buffer. It has to come
			// before document.open, which is when output to the buffer begins.
			PdfWriter pdfWriter = PdfWriter.getInstance(document, outByte);
			// EndPage overrides only onEndPage, so registering it after open is enough for the
			// first page. The writer consults the page event when a page ends, not when it starts.
			document.open();
			// Linear page mode writes the page tree as one flat list of pages instead of a
			// balanced tree.
			pdfWriter.setLinearPageMode();
			
			//Obtenemos el Logo.
			logoEmpresa = CenOpePaDiRawecPdfHelper.getLogo(errorBundle, header.getConn());
			
			//Creamos el objeto que podra editar los encabezados y footer del PDF.
			finPagina = new EndPage(logoEmpresa, pCentral, pLonValidado, pFecGener);
			
			//Colocamos el encabezado del PDF.
			document.newPage();
			// Registered before any table content is added. Every page finished later, whether by
			// an automatic page break inside document.add or by document.close, therefore gets the
			// heading. Anything the newPage call just above does happens before registration.
			pdfWriter.setPageEvent(finPagina);
									
			//********************************************************************************************
			// Construir el PDF
			//********************************************************************************************
			PdfPCell cell = null;
			// Border widths in points: 1.0 outlines heading cells and block edges, 0.5 draws the
			// inner grid of value rows, and 0 gives a side no width.
			float borderWidth = 1.0f;
			float borderNormal = 0.5f;			
			float borderOff = 0.0f;		
			
			PdfPTable table = null;			
			// Pure blue (RGB 0, 0, 255) background for every heading cell, always paired with
			// white bold text.
			Color colorBlue = new Color(0,0,255);
			
			// 13 columns of equal relative width. Cells fill rows from left to right, 13 columns
			// per row, so adding, removing or re-spanning a single cell moves every later cell
			// into different columns and rows.
			table = new PdfPTable(13);
			// Spans the full width between the 30-point side margins, 782 points on landscape A4,
			// which is about 60.2 points per column.
			table.setWidthPercentage(100f);

			///////////////////////////////////////////////
			// SECCION 1
			// Encabezados
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderWidth,borderOff);
			// First heading row of the power block. Its colspans are 1, 1, 3, 3, 2, 1, 1, 1, which
			// add up to 13 and sit exactly above the groups of the next row. Each of these cells
			// sets only a thick top edge (plus a thick left edge), so the block gets a solid frame
			// at the top.
			table.addCell(cell);

			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderWidth,borderOff);
			table.addCell(cell);
			
			// The two three-column blanks sit above the Power Plant Consumption and Desalinated
			// Plant Comsumption spans of the second row, columns 3 to 5 and 6 to 8.
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,3,1,borderWidth,borderOff,borderWidth,borderOff);
			table.addCell(cell);
						
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,3,1,borderWidth,borderOff,borderWidth,borderOff);
			table.addCell(cell);
			
			// The span of 2 covers columns 9 and 10, above Transformer Losses.
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,2,1,borderWidth,borderOff,borderWidth,borderOff);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderWidth,borderOff);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderWidth,borderOff);
			table.addCell(cell);
			
			// Eighth cell, closing row one at column 13. It also carries a thick right border,
			// drawing the right edge of the block.
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderWidth,borderWidth,borderOff);
			table.addCell(cell);
			
			// Second heading row, starting with a blank over the label column. The captions follow
			// in column order: Gross Energy Generation in 2, Power Plant Consumption in 3 to 5,
			// Desalinated Plant Comsumption in 6 to 8, Transformer Losses in 9 and 10, then
			// Imported, Exported and Net Energy Generation in 11, 12 and 13.
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderOff);
			table.addCell(cell);
			
			// An 8-point caption in a single column of about 60 points; PdfPCell wraps text that
			// does not fit on one line.
			cell = createCell(errorBundle, "Gross Energy Generation", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderOff);
			table.addCell(cell);
			
			// Spans of 3 keep a thick bottom edge, which separates each group caption from the
			// Transf 1, Transf 2 and Aux sub-captions below it.
			cell = createCell(errorBundle, "Power Plant Consumption", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,3,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "Desalinated Plant Comsumption", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,3,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "Transformer Losses", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,2,1,borderWidth,borderOff,borderOff,borderOff);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "Imported Generation", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderOff);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "Exported Generation", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderOff);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "Net Energy Generation", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderWidth,borderOff,borderOff);
			table.addCell(cell);
			
			// Third heading row: blanks in columns 1 and 2, then Transf 1, Transf 2 and Aux under
			// each consumption group (columns 3 to 5 and 6 to 8), then blanks for the rest, the
			// first of them spanning columns 9 and 10.
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderOff);
			table.addCell(cell);

			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			cell = createCell(errorBundle, "Transf 1", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			cell = createCell(errorBundle, "Transf 2", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			cell = createCell(errorBundle, "Aux", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, "Transf 1", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			cell = createCell(errorBundle, "Transf 2", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			cell = createCell(errorBundle, "Aux", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,2,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			// Units row. The 14-point Power caption fills the label column, and twelve unit cells
			// follow in column order: MWh for Gross; MWh, MWh, % for each consumption group
			// (Transf 1, Transf 2, Aux); MWh then % for Transformer Losses; MWh for Imported,
			// Exported and Net.
			cell = createCell(errorBundle, "Power", _REPORT_FONT, 14, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			//Unidades
			cell = createCell(errorBundle, _DES_UNIDAD_MWH, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, _DES_UNIDAD_MWH, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, _DES_UNIDAD_MWH, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, _DES_UNIDAD_PERCENT, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, _DES_UNIDAD_MWH, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, _DES_UNIDAD_MWH, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, _DES_UNIDAD_PERCENT, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, _DES_UNIDAD_MWH, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, _DES_UNIDAD_PERCENT, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			// The last three unit cells, columns 11 to 13, also get a thick right edge.
			cell = createCell(errorBundle, _DES_UNIDAD_MWH, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderWidth,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, _DES_UNIDAD_MWH, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderWidth,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, _DES_UNIDAD_MWH, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderWidth,borderOff,borderWidth);
			table.addCell(cell);
					
			//Valores diario, mensual, anual y desde PCOD
			
			cell = createCell(errorBundle, _DAY, _REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_LEFT,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			
			// Daily value row. The label is followed by valuesPdf[0][1] to [0][12], so grid column
			// j appears in table column j+1 and grid column 0 is skipped. The first value cell has
			// a thick left edge that separates values from labels. Every value cell has a thin
			// bottom line.
			cell = createCell(errorBundle, valuesPdf[0][1],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderWidth,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[0][2],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[0][3],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[0][4],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[0][5],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[0][6],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[0][7],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			// From table column 9 onward a thin right border is also drawn, closing the grid on
			// the right of the Transformer Losses, Imported, Exported and Net columns.
			cell = createCell(errorBundle, valuesPdf[0][8],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[0][9],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[0][10],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[0][11],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[0][12],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);


			// The Monthly, Annual and Since PCOD rows repeat the Daily pattern, reading grid rows
			// 1, 2 and 3.
			cell = createCell(errorBundle, _MONTH, _REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_LEFT,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			
			cell = createCell(errorBundle, valuesPdf[1][1],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderWidth,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[1][2],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[1][3],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[1][4],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[1][5],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[1][6],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[1][7],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[1][8],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[1][9],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[1][10],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[1][11],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[1][12],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);


			// Annual row of the power block, grid row 2.
			cell = createCell(errorBundle, _YEAR, _REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_LEFT,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			
			cell = createCell(errorBundle, valuesPdf[2][1],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderWidth,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[2][2],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[2][3],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[2][4],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[2][5],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[2][6],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[2][7],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[2][8],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[2][9],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[2][10],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[2][11],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[2][12],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);
		
			
			// Since PCOD row of the power block, grid row 3. It is the last value row before the
			// separator.
			cell = createCell(errorBundle, _POCD, _REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_LEFT,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			
			cell = createCell(errorBundle, valuesPdf[3][1],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderWidth,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[3][2],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[3][3],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[3][4],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[3][5],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[3][6],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[3][7],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[3][8],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[3][9],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[3][10],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[3][11],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[3][12],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);
			
			// Separator: one borderless white cell spanning all 13 columns, leaving an empty
			// 8-point line between blocks.
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,13,0,borderOff,borderOff,borderOff,borderOff);
			table.addCell(cell);

			
			///////////////////////////////////////////////
			// SECCION 2
			// Encabezados
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderWidth,borderOff);
			// The steam block uses nine table columns, the label column plus eight value columns.
			// Four blanks come before "Steam for Coastline Refining", whose span of 4 covers HHP,
			// HP, MP and LP in the next row. One blank with a thick right edge then closes the
			// block.
			table.addCell(cell);

			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderWidth,borderOff);
			table.addCell(cell);

			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderWidth,borderOff);
			table.addCell(cell);

			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderWidth,borderOff);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "Steam for Coastline Refining", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,4,1,borderWidth,borderOff,borderWidth,borderWidth);
			table.addCell(cell);
						
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderWidth,borderWidth,borderOff);
			table.addCell(cell);
			
			// Each nine-cell steam row is followed by a blank, borderless white cell with colspan
			// 5 that pads the row to the right of the block. The pad always comes after the row it
			// belongs to.
			cell = createCell(errorBundle, "", _REPORT_FONT, 6, Font.NORMAL,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,5,0,borderOff,borderOff,borderOff,borderOff);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderOff);
			table.addCell(cell);
			
			// Second steam heading: Gross Steam Generation, Steam for Power and Steam for
			// Difference in columns 2 to 4, the four pressure levels under the coastline span in 5
			// to 8, and Total Net Steam to PR in column 9.
			cell = createCell(errorBundle, "Gross Steam Generation", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "Steam for Power", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "Steam for Difference", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, "HHP", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, "HP", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, "MP", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, "LP", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, "Total Net Steam to PR", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderWidth,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "", _REPORT_FONT, 6, Font.NORMAL,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,5,0,borderOff,borderOff,borderOff,borderOff);
			table.addCell(cell);
			
			// Steam units row: a 14-point caption, then eight tonne units, one for each value
			// column.
			cell = createCell(errorBundle, "Steam", _REPORT_FONT, 14, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			//Unidades
			cell = createCell(errorBundle, _DES_UNIDAD_TON, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, _DES_UNIDAD_TON, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, _DES_UNIDAD_TON, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, _DES_UNIDAD_TON, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, _DES_UNIDAD_TON, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, _DES_UNIDAD_TON, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, _DES_UNIDAD_TON, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderWidth,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, _DES_UNIDAD_TON, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderWidth,borderOff,borderWidth);
			table.addCell(cell);
			
			
			//Valores diario, mensual, anual y desde PCOD
			cell = createCell(errorBundle, "", _REPORT_FONT, 6, Font.NORMAL,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,5,0,borderOff,borderOff,borderOff,borderOff);
			table.addCell(cell);
			
			cell = createCell(errorBundle, _DAY, _REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_LEFT,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			
			// Steam values come from grid rows 4 to 7 and columns 1 to 8 only. Grid columns 9 to
			// 12 of those rows are not shown.
			cell = createCell(errorBundle, valuesPdf[4][1],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderWidth,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[4][2],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[4][3],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[4][4],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[4][5],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[4][6],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[4][7],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[4][8],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);
			
			
			cell = createCell(errorBundle, "", _REPORT_FONT, 6, Font.NORMAL,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,5,0,borderOff,borderOff,borderOff,borderOff);
			table.addCell(cell);
			
			// Monthly steam row, grid row 5.
			cell = createCell(errorBundle, _MONTH, _REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_LEFT,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			
			cell = createCell(errorBundle, valuesPdf[5][1],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderWidth,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[5][2],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[5][3],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[5][4],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[5][5],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[5][6],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[5][7],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[5][8],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);

			
			cell = createCell(errorBundle, "", _REPORT_FONT, 6, Font.NORMAL,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,5,0,borderOff,borderOff,borderOff,borderOff);
			table.addCell(cell);

			// Annual steam row, grid row 6.
			cell = createCell(errorBundle, _YEAR, _REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_LEFT,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			
			cell = createCell(errorBundle, valuesPdf[6][1],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderWidth,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[6][2],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[6][3],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[6][4],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[6][5],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[6][6],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[6][7],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[6][8],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);

		
			cell = createCell(errorBundle, "", _REPORT_FONT, 6, Font.NORMAL,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,5,0,borderOff,borderOff,borderOff,borderOff);
			table.addCell(cell);
			
			// Since PCOD steam row, grid row 7.
			cell = createCell(errorBundle, _POCD, _REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_LEFT,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			
			cell = createCell(errorBundle, valuesPdf[7][1],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderWidth,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[7][2],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[7][3],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[7][4],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[7][5],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[7][6],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[7][7],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[7][8],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "", _REPORT_FONT, 6, Font.NORMAL,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,5,0,borderOff,borderOff,borderOff,borderOff);
			table.addCell(cell);
			
			// Separator before the water block, the same full-width blank line used after the
			// power block.
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,13,0,borderOff,borderOff,borderOff,borderOff);
			table.addCell(cell);		
		
			///////////////////////////////////////////////
			// SECCION 3
			// Encabezados
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderWidth,borderOff);
			// Water block heading: a blank over the label column, Boiler Feed Water over 3
			// columns, Demineralized Water over 5, Desalinated Water over 3, and a blank over the
			// total column, so 1 + 3 + 5 + 3 + 1 = 13.
			table.addCell(cell);

			cell = createCell(errorBundle, "Boiler Feed Water", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,3,1,borderWidth,borderOff,borderWidth,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, "Demineralized Water", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,5,1,borderWidth,borderOff,borderWidth,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, "Desalinated Water", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,3,1,borderWidth,borderOff,borderWidth,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderWidth,borderWidth,borderOff);
			table.addCell(cell);

			// Second water heading, lining up under those spans: HHP, HP and Net to PR for boiler
			// feed water (columns 2 to 4); Steam Conds., Desal, Total to Demin, Demin. to Power
			// Plant and Demin. to PR for demineralized water (5 to 9); Gross, Power Plant and Net
			// to PR for desalinated water (10 to 12); Total Net Water to PR in 13.
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderOff);
			table.addCell(cell);

			cell = createCell(errorBundle, "HHP", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, "HP", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, "Net to PR", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, "Steam Conds.", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, "Desal", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, "Total to Demin", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, "Demin. to Power Plant", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, "Demin. to PR", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, "Gross", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, "Power Plant", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, "Net to PR", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, "Total Net Water to PR", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderWidth,borderOff,borderWidth);
			table.addCell(cell);

			// Water units row: a 14-point caption, then twelve cubic-metre units.
			cell = createCell(errorBundle, "Water", _REPORT_FONT, 14, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			//Unidades
			cell = createCell(errorBundle, _DES_UNIDAD_CUBIC_METER, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, _DES_UNIDAD_CUBIC_METER, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, _DES_UNIDAD_CUBIC_METER, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, _DES_UNIDAD_CUBIC_METER, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, _DES_UNIDAD_CUBIC_METER, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, _DES_UNIDAD_CUBIC_METER, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, _DES_UNIDAD_CUBIC_METER, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, _DES_UNIDAD_CUBIC_METER, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, _DES_UNIDAD_CUBIC_METER, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, _DES_UNIDAD_CUBIC_METER, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, _DES_UNIDAD_CUBIC_METER, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, _DES_UNIDAD_CUBIC_METER, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderWidth,borderOff,borderWidth);
			table.addCell(cell);

			//Valores diario, mensual, anual y desde PCOD
			cell = createCell(errorBundle, _DAY, _REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_LEFT,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);

			// Water values come from grid rows 8 to 11, using all twelve value columns. In these
			// rows only the last column has a thin right border, so the inner columns are
			// separated by the cells' left edges alone.
			cell = createCell(errorBundle, valuesPdf[8][1],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderWidth,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[8][2],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[8][3],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[8][4],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[8][5],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[8][6],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[8][7],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[8][8],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[8][9],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[8][10],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[8][11],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[8][12],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);


			// Monthly water row, grid row 9.
			cell = createCell(errorBundle, _MONTH, _REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_LEFT,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);

			cell = createCell(errorBundle, valuesPdf[9][1],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderWidth,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[9][2],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[9][3],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[9][4],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[9][5],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[9][6],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[9][7],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[9][8],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[9][9],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[9][10],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[9][11],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[9][12],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);


			// Annual water row, grid row 10.
			cell = createCell(errorBundle, _YEAR, _REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_LEFT,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);

			cell = createCell(errorBundle, valuesPdf[10][1],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderWidth,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[10][2],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[10][3],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[10][4],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[10][5],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[10][6],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[10][7],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[10][8],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[10][9],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[10][10],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[10][11],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[10][12],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);


			// Since PCOD water row, grid row 11.
			cell = createCell(errorBundle, _POCD, _REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_LEFT,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);

			cell = createCell(errorBundle, valuesPdf[11][1],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderWidth,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[11][2],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[11][3],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[11][4],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[11][5],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[11][6],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[11][7],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[11][8],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[11][9],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[11][10],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[11][11],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[11][12],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);

			// Separator before the fuel block.
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,13,0,borderOff,borderOff,borderOff,borderOff);
			table.addCell(cell);

			///////////////////////////////////////////////
			// SECCION 4
			// Encabezados
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderWidth,borderOff);
			table.addCell(cell);

			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderWidth,borderOff);
			table.addCell(cell);
			
			// "Stock at 02:00h am" spans two columns and sits over Yesterday and Today in the next
			// row: columns 3 and 4 for fuel-oil, and 10 and 11 for gas-oil.
			cell = createCell(errorBundle, "Stock at 02:00h am", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,2,1,borderWidth,borderOff,borderWidth,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderWidth,borderOff);
			table.addCell(cell);

			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderWidth,borderWidth,borderOff);
			table.addCell(cell);
			
			// Gap cell. The 0 after the colspan of 1 is the border mask argument, not the colspan.
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,0,borderOff,borderOff,borderOff,borderOff);
			table.addCell(cell);

			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderWidth,borderOff);
			table.addCell(cell);

			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderWidth,borderOff);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "Stock at 02:00h am", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,2,1,borderWidth,borderOff,borderWidth,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderWidth,borderWidth,borderOff);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,0,borderOff,borderOff,borderOff,borderOff);
			table.addCell(cell);
			
			// Second fuel heading: a blank, then Daily Entry From PR, Yesterday, Today, Daily
			// Consumption and Net Heat Rate for fuel-oil, followed by a gap.
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderOff);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "Daily Entry From PR", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, "Yesterday", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "Today", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "Daily Consumption", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "Net Heat Rate", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderWidth,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,0,borderOff,borderOff,borderOff,borderOff);
			table.addCell(cell);
			
			// The gas-oil heading repeats the fuel-oil captions without Net Heat Rate, so its half
			// is one column narrower.
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderOff);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "Daily entry From PR", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			cell = createCell(errorBundle, "Yesterday", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "Today", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "Daily Consumption", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderWidth,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,0,borderOff,borderOff,borderOff,borderOff);
			table.addCell(cell);

			// The Fuel-oil caption is 13-point bold, one point smaller than the other block
			// captions. Its units are four tonne cells followed by kcal/kWh under Net Heat Rate.
			cell = createCell(errorBundle, "Fuel-oil", _REPORT_FONT, 13, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);

			//Unidades fuel-oil
			cell = createCell(errorBundle, _DES_UNIDAD_TON, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, _DES_UNIDAD_TON, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, _DES_UNIDAD_TON, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, _DES_UNIDAD_TON, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, _DES_UNIDAD_KCAL_KWH, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderWidth,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,0,borderOff,borderOff,borderOff,borderOff);
			table.addCell(cell);

			// Gas-oil has no heat-rate column, so its units row holds only four tonne cells before
			// the closing gap.
			cell = createCell(errorBundle, "Gas-oil", _REPORT_FONT, 14, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,colorBlue,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			//Unidades gas-oil
			cell = createCell(errorBundle, _DES_UNIDAD_TON, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, _DES_UNIDAD_TON, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, _DES_UNIDAD_TON, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderOff,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, _DES_UNIDAD_TON, _REPORT_FONT, 8, Font.BOLD,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.lightGray,1,1,borderWidth,borderWidth,borderOff,borderWidth);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,0,borderOff,borderOff,borderOff,borderOff);
			table.addCell(cell);

			
			//Valores diario, mensual, anual y desde PCOD
			cell = createCell(errorBundle, _DAY, _REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_LEFT,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			
			// Each fuel value row holds two halves from the same grid row: the fuel-oil half
			// (label plus grid columns 1 to 5), a gap, then the gas-oil half (label plus grid
			// columns 7 to 10). Grid column 6 and columns 11 and 12 of rows 12 to 15 are not
			// shown.
			cell = createCell(errorBundle, valuesPdf[12][1],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderWidth,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[12][2],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[12][3],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[12][4],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[12][5],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderWidth,borderOff,borderNormal);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,0,borderOff,borderOff,borderOff,borderOff);
			table.addCell(cell);

			// The gas-oil label gets a thick left edge, which draws the left border of the second
			// sub-table; the fuel-oil label keeps a thin one.
			cell = createCell(errorBundle, _DAY, _REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_LEFT,Element.ALIGN_MIDDLE,Color.white,1,1,borderWidth,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			
			cell = createCell(errorBundle, valuesPdf[12][7],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderWidth,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[12][8],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[12][9],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[12][10],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);
			
			
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,0,borderOff,borderOff,borderOff,borderOff);
			table.addCell(cell);

			// Monthly fuel row, grid row 13, laid out like the daily one.
			cell = createCell(errorBundle, _MONTH, _REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_LEFT,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			
			cell = createCell(errorBundle, valuesPdf[13][1],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderWidth,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[13][2],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[13][3],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[13][4],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[13][5],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderWidth,borderOff,borderNormal);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,0,borderOff,borderOff,borderOff,borderOff);
			table.addCell(cell);

			
			cell = createCell(errorBundle, _MONTH, _REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_LEFT,Element.ALIGN_MIDDLE,Color.white,1,1,borderWidth,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			
			cell = createCell(errorBundle, valuesPdf[13][7],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderWidth,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[13][8],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[13][9],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[13][10],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,0,borderOff,borderOff,borderOff,borderOff);
			table.addCell(cell);

			
			// Annual fuel row, grid row 14.
			cell = createCell(errorBundle, _YEAR, _REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_LEFT,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			
			cell = createCell(errorBundle, valuesPdf[14][1],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderWidth,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[14][2],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[14][3],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[14][4],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[14][5],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderWidth,borderOff,borderNormal);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,0,borderOff,borderOff,borderOff,borderOff);
			table.addCell(cell);

			
			cell = createCell(errorBundle, _YEAR, _REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_LEFT,Element.ALIGN_MIDDLE,Color.white,1,1,borderWidth,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			
			cell = createCell(errorBundle, valuesPdf[14][7],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderWidth,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[14][8],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[14][9],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[14][10],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,0,borderOff,borderOff,borderOff,borderOff);
			table.addCell(cell);

			
			// Since PCOD fuel row, grid row 15, the last grid row read.
			cell = createCell(errorBundle, _POCD, _REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_LEFT,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			
			cell = createCell(errorBundle, valuesPdf[15][1],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderWidth,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[15][2],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[15][3],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);			
			cell = createCell(errorBundle, valuesPdf[15][4],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[15][5],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderWidth,borderOff,borderNormal);
			table.addCell(cell);
			
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,0,borderOff,borderOff,borderOff,borderOff);
			table.addCell(cell);

			
			cell = createCell(errorBundle, _POCD, _REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_LEFT,Element.ALIGN_MIDDLE,Color.white,1,1,borderWidth,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			
			cell = createCell(errorBundle, valuesPdf[15][7],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderWidth,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[15][8],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[15][9],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderOff,borderOff,borderNormal);
			table.addCell(cell);
			cell = createCell(errorBundle, valuesPdf[15][10],_REPORT_FONT, 6, Font.NORMAL,Color.black,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,1,borderNormal,borderNormal,borderOff,borderNormal);
			table.addCell(cell);
			
			// The final gap closes the last fuel row at column 13, so the table ends on a complete
			// row. PdfPTable does not print a last row that is left incomplete.
			cell = createCell(errorBundle, "", _REPORT_FONT, 8, Font.BOLD,Color.white,Element.ALIGN_CENTER,Element.ALIGN_MIDDLE,Color.white,1,0,borderOff,borderOff,borderOff,borderOff);
			table.addCell(cell);
			
			///////////////////////////////////////////////
			
			//Agregar la tabla.
			document.add(table);
			
			//Cerrar todo.
			document.close();
			
			//Extraer el PDF a partir del flujo de bytes.
			pOutput.write(outByte.toByteArray());
			
			//Limpiar.
			outByte.flush();
			// Closing a ByteArrayOutputStream has no effect on the bytes already copied.
			// document.close ran before toByteArray because the PDF is complete only after it;
			// pOutput stays open for the caller.
			outByte.close();
		}
		catch (CenBusinessRuleException bex)
		{
			// Business-rule errors raised by the helpers or by createCell pass through unchanged,
			// keeping their own code and message.
			throw bex;
		}
		catch (Exception ex)
		{
			// Every other exception is printed to standard error and wrapped with code -100, the
			// key, its localized text from errorBundle and the stack trace as a string. The
			// exception is not passed as a cause, so that string is the only trace of it that
			// reaches the caller.
			ex.printStackTrace();
			throw new CenBusinessRuleException(
					-100,
					_ERRORWHILEEXECUTINGMETHOD,
					errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD),
					Exception_helper.getStackTrace(ex));			
		}
	}

	/**
	 * Crea una celda de tabla con el texto, la fuente, los colores, la alineación y los bordes indicados.
	 * @return Celda de la tabla
	 * @throws CenBusinessRuleException
	 */
	protected PdfPCell createCell(ResourceBundle errorBundle, 
			String text, 
			String font, 
			int size, 
			int type, 
			Color colorFont, 
			int alignHor, 
			int alignVert, 
			Color colorBack, 
			int colspan,
			int border,
			float borderWidthLeft, 
			float borderWidthRight, 
			float borderWidthTop, 
			float borderWidthBottom) throws CenBusinessRuleException
	{
		// Builds one table cell from fifteen parameters. The text is wrapped in a Paragraph using
		// FontFactory's font of the given family, size, style and colour, and then span,
		// alignments, background and borders are applied. The arguments after colspan are the
		// border mask and the left, right, top and bottom widths, in that order, which is easy to
		// misread at the many call sites.
		PdfPCell cell = null;
		Paragraph p = null;
		
		// Any failure in building the font, paragraph or cell reaches the catch block below and is
		// reported as a CenBusinessRuleException.
		try
		{
			//Crear el objeto que contiene el texto y formato de la celda
			p = new Paragraph(text, FontFactory.getFont(font, size, type, colorFont));
			
			//Crear la celda con el texto y el formato definido previamente
			cell = new PdfPCell(p);
			
			//Formatear la celda con cada formato definido en los argumentos del método
			cell.setColspan(colspan);
			// The cell holds its text as a phrase, so this alignment on the cell positions the
			// text; the Paragraph itself sets no alignment.
			cell.setHorizontalAlignment(alignHor);
			cell.setVerticalAlignment(alignVert);
			// Blue for headings, light grey for units and white for values, gaps and separators,
			// at the call sites.
			cell.setBackgroundColor(colorBack);
			// border is a Rectangle side mask, with 0 meaning NO_BORDER. The four widths that
			// follow set each side's thickness separately.
			cell.setBorder(border);
			// Call sites pass 1.0, 0.5 or 0.0 here. For example, the first value cell of each row
			// uses 1.0 on the left to separate values from the label column, and 0.5 at the bottom
			// for the grid line.
			cell.setBorderWidthLeft(borderWidthLeft);
			cell.setBorderWidthRight(borderWidthRight);
			cell.setBorderWidthTop(borderWidthTop);
			cell.setBorderWidthBottom(borderWidthBottom);
			
			return cell;
		}
		catch (Exception ex)
		{
			// Wrapped the same way as in createPdf, with code -100. createPdf's own catch passes
			// this CenBusinessRuleException through as it is, so it is not wrapped a second time.
			ex.printStackTrace();			
			throw new CenBusinessRuleException(
					-100,
					_ERRORWHILEEXECUTINGMETHOD,
					errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD),
					Exception_helper.getStackTrace(ex));
		}		
	}
	
}
