/*
 * Generates a report PDF from a template stored in the database. createPdf walks the template's
 * blocks, sub-blocks and items in order. It hands each item to a per-type creator that adds a
 * table, image, graphic, annotation, text or technical-characteristic block, filled with measured
 * data or laid out as a blank form. Each block registers an EndPage event that draws a header or
 * footer row as each page closes. The index and cover are appended last, then reorderPages moves
 * them in front. getConstants must run first, because every type comparison reads the ids it
 * loads, and errors the creators collect in shared fields make createPdf throw before closing.
 */
package com.cydenex.ocen.sap.domain;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.cydenex.ocen.bdi.persistence.CenbdtDocumentos;
import com.cydenex.ocen.sap.helper.CenSapReportHelper;
import com.cydenex.ocen.sap.persistence.CensapTemplateConfig;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import isf.util.log.Log;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import org.apache.batik.transcoder.Transcoder;
import org.apache.batik.transcoder.TranscoderException;
import org.apache.batik.transcoder.TranscoderInput;
import org.apache.batik.transcoder.TranscoderOutput;
import org.apache.fop.svg.PDFTranscoder;
import com.lowagie.text.Cell;
import com.lowagie.text.PageSize;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiPDFHelper;
import com.cydenex.ocen.sap.persistence.CensapReportGenerate;
import com.cydenex.ocen.sap.persistence.CensapTemplateBlock;
import com.cydenex.ocen.sap.persistence.CensapTemplateItem;
import com.cydenex.ocen.sap.persistence.CensapTemplatesReport;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.String_helper;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.xml.DOMHelper;
import java.io.OutputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import javax.servlet.http.HttpServletResponse;
import com.cydenex.ocen.sap.helper.CenSapReportGenerateHelper;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.ImgTemplate;
import com.lowagie.text.ImgWMF;
import com.lowagie.text.Jpeg;
import com.lowagie.text.Table;
import com.lowagie.text.pdf.codec.BmpImage;
import com.lowagie.text.pdf.codec.GifImage;
import com.lowagie.text.pdf.codec.PngImage;
import com.cydenex.ocen.util.bundle.CenResourceBundle;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.sap.persistence.CensapTemplateItemColumn;
import java.text.DecimalFormat;
import com.cydenex.ocen.bdi.comun.helper.CenBdiLanguagesHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeTipoResto;
import com.cydenex.ocen.sap.persistence.CensapTemplateTecChars;
import com.lowagie.text.pdf.PdfTemplate;
import com.cydenex.ocen.sap.helper.CenSapRepMeasureItemData;
import com.lowagie.text.pdf.PdfAction;
import com.lowagie.text.pdf.PdfDestination;
import com.lowagie.text.pdf.PdfOutline;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;

/**
 * Instance fields carry state between the calls of one generation run. They hold the type ids that
 * getConstants loads and the error flag and message that the creator methods build up and
 * createPdf throws at the end. bSoloGraficos and iLastGraphPage decide whether a graphic is drawn
 * without its scale. The error fields are only ever set within this class, never cleared.
 */
public class CenSapCreateReportPdf {
	
	  // ----------------------- Constants. --------------------------------------------------

    private static final String _CORRUPTED_REGISTER       = "CorruptedRegister";
    private static final String CEN_ERR_MISURE            ="ErrorMisure";
    private static final String CEN_ERR_IMG_PDF_MULTIPAGE ="BollErrorImgPDFMultiPage";

    /**
     * Bounds in points for images in portrait templates. createImage and createEmptyImage shrink
     * any larger image to fit, while diagram templates use 750 by 450 instead. The width equals
     * the A4 portrait width of 595 points less the 48-point left and right margins those methods
     * set for portrait pages.
     */
    private static final int MAX_HEIGHT_IMAGE = 648;
    private static final int MAX_WIDTH_IMAGE = 499;
    /**
     * Values 1 to 4 match the text format codes that createAnnotation, createText and their
     * blank-form variants map in their switch statements: 1 right, 2 left, 3 justified, 4 centred.
     */
    private static final int ALIGN_RIGHT = 1;
    private static final int ALIGN_LEFT = 2;
    private static final int ALIGN_JUSTIFIED= 3;
    private static final int ALIGN_CENTER = 4;
    
    // ---------------- Class variables. ---------------------------------------------------
    private int tipoImagen;
    /**
     * Item type ids, like tipoImagen above, come from global constants in getConstants.
     * createElement and createEmptyElement compare each item's type with all six to call the
     * matching creator, and getPageCount puts tipoImagen into its SQL filter.
     */
    private int tipoTabla;
    private int tipoAnotacion;
    private int tipoTexto;
    private int tipoCaract;
    private int tipoGrafico;
    
    /**
     * Path prefix read by getConstants and prepended to the cache file name that createImage and
     * createEmptyImage pass to CenSapReportHelper.getImage.
     */
    private String outputGraph;
	// TIPOS DE ARQUETIPO
    private int diagramaType = 0;
    /**
     * These template type ids start at 0 and only get real values in getConstants. Until then
     * every type comparison in this class, including those in EndPage, sees the same 0, so
     * getConstants must run before any header or element is built.
     */
    private int bolletinoType = 0;
    private int monografiaType = 0;
    private int eventType = 0;
	//
	// EVENTOS DE DIAGRAMA
	private int diagramaEvent;
    
    /**
     * Page event that draws the running header or footer row of a block. onEndPage builds a table
     * with the logo, the reference text, an optional block title, the month label and the page
     * label, and writes it at a fixed position as each page is finished. createHeader creates a
     * new instance per block or per new-page item and replaces the writer's page event with it, so
     * only the latest instance draws. As an inner class it reads the outer type ids, which must
     * already be loaded.
     */
    public class EndPage extends PdfPageEventHelper
    {
    	// ------------------ Class variables. ---------------------------------------------------
    	private String lsTitle;
    	/**
    	 * Reference text of the central cell. onEndPage replaces null or empty with one space and
    	 * pads it with blank lines on every call, so padding added for one page is part of the
    	 * text counted on the next page.
    	 */
    	private String elem;
    	/**
    	 * Month label built by createHeader: the first three characters of the month description
    	 * followed by the year, or empty when no month applies.
    	 */
    	private final String lsMes;
    	private final String lsBlock;
    	private final Image imagen;
    	private final long lReportType;
    	/**
    	 * Page count handed to document.setPageCount at each page end. It starts from the writer's
    	 * page number when the header was created and rises by one per finished page.
    	 */
    	private int numPage;
    	/**
    	 * Pages finished by this instance; from the second one on, the header row is drawn 10
    	 * points higher.
    	 */
    	private long lCounter               = 1;
    	/**
    	 * When true the printed page number comes from the iPage counter, which createPdf rewinds
    	 * for each repeated month, instead of from the writer's own page number.
    	 */
    	private final boolean bRecYear;
    	/**
    	 * Next page number to print in record-year mode. onEndPage post-increments it, and
    	 * createPdf reads it through getPage to carry numbering on to the next header.
    	 */
    	private int iPage;
    	/**
    	 * Set from the bGraphics flag of createHeader, which is true only for diagram templates;
    	 * it switches the row to five columns with a cell for the block title.
    	 */
    	private boolean bTituloBloque       = false;
    	/**
    	 * Index page estimate added to the writer's page number when printing page labels, because
    	 * the index ends up in front of the content.
    	 */
    	private int iDifIndex = 1; 
    	private ResourceBundle bundle = null;

    	// ------------------- Constructors. -------------------------------------------------------
    	public EndPage(Image pImagen, String pElem, String pMes, int pPage, long pReportType, boolean lGenRecYear, int iNumPage, 
    			boolean bTitBloq, String lsBloque, int iDifIndex, ResourceBundle lBundle){
    		// Fields are stored first because the sizing below reads lReportType; the remaining
    		// fields are set after the logo is scaled.
    		imagen = pImagen;
    		elem = pElem;
    		lsMes = pMes;
    		numPage = pPage;
    		lReportType = pReportType;
    		bTituloBloque = bTitBloq;
    		lsBlock = lsBloque;
    		bundle = lBundle;
    		
    		//Tamaño máximo de la imagen
    		long lMaxWBol = 80;
    		// Logo box in points: 80 by 40 for bulletin, monograph and event reports, whose row is
    		// drawn at the top of the page, and 127 by 25 for the other types, whose row is drawn
    		// at the bottom margin. The fixed cell heights set in onEndPage equal these heights.
    		long lMaxHBol = 40;
    		
    		long lMaxWDia = 127;
    		long lMaxHDia = 25;
    		
    		long lMaxW = 0;
    		long lMaxH = 0;
    		
    		// Any type that is not one of the three bulletin-like ones, diagrams included, gets
    		// the wide, low box.
    		if( (lReportType==bolletinoType) || (lReportType==monografiaType) || (lReportType==eventType) ){
    			lMaxW = lMaxWBol;
    			lMaxH = lMaxHBol;
    		}
    		else{
      			lMaxW = lMaxWDia;
      			lMaxH = lMaxHDia;      			
     		}
    		 
    		if(imagen != null){   			
	    		float fReduccionAncho = 0;
	    		float fReduccionAlto = 0;
	    		float fReduccionAplicada = 0;
	    		float lw;
	    		float lh;
	    		
	    		// Shrinks only when a side is too large, using the smaller of the two ratios so
	    		// proportions stay and both sides fit. Example in the 80 by 40 box: a 200 by 100
	    		// logo gives ratios 0.4 and 0.4, so 80 by 40; a 100 by 100 logo gives 0.8 and 0.4,
	    		// so 40 by 40. Smaller logos keep their size.
	    		if( ( imagen.getWidth() > lMaxW ) || ( imagen.getHeight() > lMaxH ) ){
	    			fReduccionAncho = lMaxW / imagen.getWidth();
	    			fReduccionAlto = lMaxH / imagen.getHeight();

	    			//El factor de reducción aplicado es el de menor valor
	    			if( fReduccionAncho < fReduccionAlto ){
	    				fReduccionAplicada = fReduccionAncho;
	    			}
	    			else{
	    				fReduccionAplicada = fReduccionAlto;
	    			}

	    			// longValue drops the fraction, so 79.6 becomes 79 and the scaled logo stays
	    			// within the box.
	    			lw = new Double(imagen.getWidth() * fReduccionAplicada).longValue();
	    			lh = new Double(imagen.getHeight() * fReduccionAplicada).longValue();
	    		}
	    		else{
	    			lw = new Double(imagen.getWidth()).longValue();
	    			lh = new Double(imagen.getHeight()).longValue();
	    		}

	    		// scaleAbsolute changes the Image object itself. The same object is passed to
	    		// every header, to the index and to the cover, and each of them rescales it to its
	    		// own box before use.
	    		imagen.scaleAbsolute(lw, lh);
    		}
    		
    		// lCounter restarts at 1 so the first page drawn by this header uses the base
    		// position.
    		lCounter = 1;
    		bRecYear = lGenRecYear;
    		this.iPage = iNumPage;
    		this.iDifIndex = iDifIndex;
    	}
    	// End of constructor EndPage.
    
    	// --------------- Access methods. ---------------------------------------------------------
		public int getPage(){
			return iPage;
		}

		/**
		 * createPdf calls this at the start of a repeated month to restart numbering at the first
		 * page of the repeated span.
		 */
		public void setPage(int intPage){
			this.iPage = intPage;
		}
    	
    	// --------------- Main methods. -----------------------------------------------------------
    	public void onEndPage(PdfWriter writer, Document document) {
    		try{
	    		// Set the current page count of the document
	    		document.setPageCount(numPage);
	    		
 			    // Slots hold the logo, block title or text, text or month, and page cells; which
 			    // slot a cell lands in depends on the layout, and only cells that are added to the
 			    // table matter.
 			    PdfPCell dcec[] = new PdfPCell[5];
	            Paragraph paragraph = new Paragraph();
	            paragraph.setAlignment(ALIGN_LEFT);
	            PdfPTable pdftableE = null;
	            
	            // Four columns (logo, text, month, page) for bulletin-like reports or when there
	            // is no block title; five columns (logo, block title, text spanning two, page) for
	            // diagrams with a block title. Both width sets add up to 100.
	            if( (lReportType==bolletinoType) || (lReportType==monografiaType) || (lReportType==eventType) || (!bTituloBloque) ){
			            float[] widthsE =  {17F,63F,12F,8F};
			            pdftableE = new PdfPTable(widthsE);
	            }
	            else{
		            float[] widthsE =  {17F,25F,38F,12F,8F};
		            pdftableE = new PdfPTable(widthsE);
	            }
	            // Asigno el ancho.
	            pdftableE.setWidthPercentage(100);
	            
	            Phrase pfrase = null;
	            PdfPCell pdfCellText = null;
	            Phrase pfrase2 = null;
	            PdfPCell pdfCellText2 = null;
	            
	            pfrase = new Phrase(lsTitle, FontFactory.getFont("Courier", 8F, Font.NORMAL, Color.BLACK));
	            pdfCellText = new PdfPCell(pfrase);
	            pdfCellText.setHorizontalAlignment(Element.ALIGN_CENTER);
	            pdfCellText.setVerticalAlignment(Element.ALIGN_MIDDLE);
	            
				// The logo cell is left empty when no logo could be loaded, which keeps the column
				// layout intact.
				if(imagen == null){
	        		dcec[0] = new PdfPCell();	
				}
			    else{
		            dcec[0] = new PdfPCell(imagen);
			    }
	            dcec[0].setVerticalAlignment(Element.ALIGN_MIDDLE);
			    dcec[0].setBorder(Rectangle.NO_BORDER);
			    
	            // Fixed heights equal to the logo box heights from the constructor, so the row
	            // height does not depend on the logo.
	            if( (lReportType==bolletinoType) || (lReportType==monografiaType) || (lReportType==eventType) ){
	        		dcec[0].setFixedHeight(40);
	            }
	            else{
	        		dcec[0].setFixedHeight(25);
	            }
	            
			    pdftableE.addCell(dcec[0]);
			    
			    int fromIndex = 0;
			    int index = 0;
			    int iNumLines = 0;
			    StringBuffer strbTexto;
			    
		        // A single space instead of null or empty text keeps the Phrase and the padding
		        // below well defined.
		        if(elem == null){
		        	elem = " ";
		        }
		        else if(elem.equals("")){
		        	elem = " ";
		        }
		        else{
		    	    // Contamos el número de líneas.
		            index = elem.indexOf("\n",fromIndex);
			    	// Counts newlines. For "a\nb\nc" the first find is at 1, count 1, fromIndex 2;
			    	// the next search starts at 3 and finds 3, count 2, fromIndex 4; the search
			    	// from 5 finds none. Since each search starts one past fromIndex, a newline
			    	// right after another is not counted: "a\n\nb" counts 1.
			    	while ( index >= 0  ) {
			    		iNumLines++;
			    		fromIndex = index + 1;
			    		index = elem.indexOf( "\n", fromIndex + 1 );
			    	}
		        }
	
		        if( (lReportType==bolletinoType) 
		        		|| (lReportType==monografiaType) 
		        		|| (lReportType==eventType)){
		        	// Rellenamos con lineas en blanco hasta que tenga 4. 
		        	int iAux = 4 - iNumLines;
			        // Pads bulletin-like text up to four newline separators so the header cell has
			        // the same height on every page. Even remaining counts add a blank line at the
			        // end and odd ones at the start. Example with one newline: iAux 3 prepends, 2
			        // appends, 1 prepends, giving two blank lines above and one below. Four or
			        // more newlines add nothing.
			        while(iAux > 0){
			        	if(iAux % 2 == 0){
			        		elem += "\n ";
			        	}
			        	else{
			        		elem = " \n" + elem;
			        	}			        		
			        	iAux--;
			        }
		        }

		        // This text cell, 7-point Courier and centred both ways, is the one the row shows
		        // in its text column.
		        strbTexto = new StringBuffer(elem);
	            String sAux = "";	        
		        
				pfrase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", 7F, Font.NORMAL, Color.BLACK));	            
	            pdfCellText = new PdfPCell(pfrase);
	            pdfCellText.setHorizontalAlignment(Element.ALIGN_CENTER);
	            pdfCellText.setVerticalAlignment(Element.ALIGN_MIDDLE);
				
				// Diagram layouts: with a block title the row is logo, block title, text spanning
				// two columns, page, filling five columns. Without one the text spans two columns
				// of the four-column layout, giving logo, text and page with no month.
				if( (lReportType==diagramaType) || (lReportType==diagramaEvent) ){
			        if(bTituloBloque){
			            pfrase2 = new Phrase(lsBlock, FontFactory.getFont("Courier", 7F, Font.NORMAL, Color.BLACK));	            
			            pdfCellText2 = new PdfPCell(pfrase2);
			            pdfCellText2.setHorizontalAlignment(Element.ALIGN_CENTER);
			            pdfCellText2.setVerticalAlignment(Element.ALIGN_MIDDLE);
			            pdfCellText2.setNoWrap(true);
						
			            // Titles longer than 43 characters widen the block-title column at the
			            // expense of the text column by half a point of width per extra character,
			            // because the title cell is set not to wrap.
			            if(lsBlock.length() > 43){
							// Si el título del bloque es más largo colocar la columna de este más ancha
							// (es la siguiente por la izquierda).
				            int iDifWidth = lsBlock.length() - 43;
							// Example: a 53-character title gives iDifWidth 10, so the widths
							// become 17, 30, 33, 12, 8, still summing to 100.
							float[] widthsE =  {17F,25F + iDifWidth / 2F,38F - iDifWidth / 2F,12F,8F};
							pdftableE.setWidths(widthsE);
						}	            
			            dcec[1] = new PdfPCell(pdfCellText2);
						pdftableE.addCell(dcec[1]);
						
			 		    dcec[2] = new PdfPCell(pdfCellText);
			 		    dcec[2].setColspan(2);
						pdftableE.addCell(dcec[2]);
					}
					else{
					    dcec[1] = new PdfPCell(pdfCellText);
					    dcec[1].setColspan(2);
						pdftableE.addCell(dcec[1]);
					} 
				}
				else{
					// Bulletin-like reports: the text gets its own single column, followed by the
					// month cell and then the page cell.
					dcec[1] = new PdfPCell(pdfCellText);
					pdftableE.addCell(dcec[1]);
				}

	            // Record-year mode prints iPage and then advances it, so consecutive pages show
	            // consecutive numbers from wherever createPdf last set the counter.
	            if(bRecYear){
		            strbTexto = new StringBuffer(bundle.getString("Pag") + (iPage++));
		            sAux = strbTexto.toString();
	            }
	            else{
		            // Otherwise the label is the writer's page number plus one plus iDifIndex: on
		            // writer page 3 with one index page it reads Pag plus 5. That equals the
		            // page's final position when the cover goes first and the index takes
		            // iDifIndex pages.
		            strbTexto = new StringBuffer(bundle.getString("Pag") + (writer.getPageNumber()+1+iDifIndex));
		            sAux = strbTexto.toString();
	            }

	            // Only bulletin-like reports have a month column; diagram rows carry no month.
	            if( (lReportType==bolletinoType) 
	            	|| (lReportType==monografiaType) 
		        	|| (lReportType==eventType)){
		            strbTexto = new StringBuffer(lsMes);	            
			        pfrase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", 7F, Font.NORMAL, Color.BLACK));	            
		            pdfCellText = new PdfPCell(pfrase);
		            pdfCellText.setHorizontalAlignment(Element.ALIGN_CENTER);
		            pdfCellText.setVerticalAlignment(Element.ALIGN_MIDDLE);
					
		 		    dcec[2] = new PdfPCell(pdfCellText);
					pdftableE.addCell(dcec[2]);
		        }

	            pfrase = new Phrase(sAux, FontFactory.getFont("Courier", 7F, Font.NORMAL, Color.BLACK));	            
	            pdfCellText = new PdfPCell(pfrase);
	            pdfCellText.setHorizontalAlignment(Element.ALIGN_CENTER);
	            pdfCellText.setVerticalAlignment(Element.ALIGN_MIDDLE);
	            
				// The page cell fills the last column: slot 3 in the four-column layout, slot 4 in
				// the five-column one.
				if( (lReportType==bolletinoType) 
						|| (lReportType==monografiaType) 
						|| (lReportType==eventType)
						|| (!bTituloBloque)){
					dcec[3] = new PdfPCell(pdfCellText);
		 		    pdftableE.addCell(dcec[3]);
				}
				else{
					dcec[4] = new PdfPCell(pdfCellText);
				    pdftableE.addCell(dcec[4]);
				}
	            
				// The position is derived from the current page size, so it follows the page
				// orientation.
				Rectangle page = document.getPageSize();
	                
				// Top edge of the row for bulletin-like reports: 40 points below the top of the
				// page, less the table height. writeSelectedRows takes the y of the table's top
				// edge.
				float fltPos = page.getHeight() - pdftableE.getTotalHeight() - 40;
				
				if(lCounter > 1){
           			fltPos = fltPos + 10;
				}
				
	        	// The row spans exactly the area between the left and right margins of the current
	        	// page.
	        	pdftableE.setTotalWidth(page.getWidth() - document.leftMargin() - document.rightMargin());

				// Bulletin-like rows go to the top of the page as a header and are written on the
				// layer under the page content.
				if( (lReportType==bolletinoType) 
						|| (lReportType==monografiaType) 
						|| (lReportType==eventType)){
					pdftableE.writeSelectedRows(0, -1, document.leftMargin(), fltPos, writer.getDirectContentUnder());		    				
				}
				
				// Diagram rows are written with their top edge at the bottom margin, so they sit
				// inside the bottom margin as a footer. A type matching neither check writes
				// nothing.
				if( (lReportType==diagramaType) || (lReportType==diagramaEvent) ){
					pdftableE.writeSelectedRows(0, -1, document.leftMargin(), document.bottomMargin(), writer.getDirectContentUnder());		    				
				}
				
				// Both counters advance only when the row was built without an exception.
				numPage++;
				lCounter++;
    		}
    		catch (Exception ex) {
    			// Exceptions are logged and swallowed, so a failing header row never stops the
    			// page from being closed.
    			Log.getInstance().error(Exception_helper.getStackTrace(ex));
    		}
		}

    }
	// End of class EndPage.
    
    /**
	   * Description: Method that gets all the constants.
	   * @param conn, Connection object.
	   * @exception Exception.
	   */
	 private void getConstants(Connection conn) throws Exception{
			// Every value comes from a global constant. All except outputGraph are parsed with
			// Integer.parseInt, so a non-numeric constant throws NumberFormatException, which
			// createPdf maps to ErrorWhileExecutingMethod. createPdf calls this before anything
			// compares template or item types.
			this.outputGraph = CenSapReportHelper.readGlobalCte(conn, "SAP_output_graph");
			this.diagramaType = Integer.parseInt( CenSapReportHelper.readGlobalCte(conn, "SAP_report_type_diagramma"));
			this.bolletinoType = Integer.parseInt( CenSapReportHelper.readGlobalCte(conn, "SAP_report_type_bollettino"));
			this.monografiaType = Integer.parseInt( CenSapReportHelper.readGlobalCte(conn, "SAP_report_type_monografia"));
			this.eventType = Integer.parseInt( CenSapReportHelper.readGlobalCte(conn, "SAP_report_type_evento"));
			this.tipoImagen = Integer.parseInt( CenSapReportHelper.readGlobalCte(conn, "SAP_type_image"));
			this.tipoTabla = Integer.parseInt( CenSapReportHelper.readGlobalCte(conn, "SAP_type_table"));
			this.tipoAnotacion = Integer.parseInt( CenSapReportHelper.readGlobalCte(conn, "SAP_type_annotation"));
			this.tipoTexto = Integer.parseInt( CenSapReportHelper.readGlobalCte(conn, "SAP_type_text"));
			this.tipoCaract = Integer.parseInt( CenSapReportHelper.readGlobalCte(conn, "SAP_type_charact"));
			this.tipoGrafico = Integer.parseInt( CenSapReportHelper.readGlobalCte(conn, "SAP_type_graphic"));
			// Event diagrams are compared together with diagramaType wherever the landscape
			// diagram layout applies.
			this.diagramaEvent = Integer.parseInt( CenSapReportHelper.readGlobalCte(conn, "SAP_report_type_diagramma_evento"));
	}
	// End of method getConstants.
	
  /**
   * Description: This method gets the constant to obtain the logo image.
   * @param docum, CenbdtDocumentos object.
   * @param conn, Connection object.
   * @param lLogoReport, long value.
   * @param pdfWriter, PdfWriter object.
   * @return Image object.
   * @exception CenBusinessRuleException.
   */
  private Image getLogoImage(CenbdtDocumentos docum, Connection conn, long lLogoReport, PdfWriter pdfWriter ) throws CenBusinessRuleException, BadElementException,
					 IOException, TranscoderException {
	  // Stays null when there is no document or no bytes, and the callers then draw an empty logo
	  // cell.
	  com.lowagie.text.Element element = null;
	  if (docum != null) {
	      String strExt  = "";
	      String strPath = docum.getPathDocum();

	      // A blank path falls back to the stored file name, which then serves both for the
	      // extension and as the lookup path.
	      if (strPath == null || strPath.equals("")) {
	      	strPath = docum.getNombreFichero();
	      }

	      // Default extension when the name has no usable dot.
	      strExt = ".jpg";

	      // indexOf greater than 0 ignores names whose only dot is the first character.
	      // lastIndexOf takes the final extension, so logo.v2.png yields .png.
	      if (strPath != null && !strPath.equals("") &&
	          strPath.indexOf('.') > 0) {
	          strExt = strPath.substring(strPath.lastIndexOf('.'), strPath.length());
	      }
	      byte[] bRes = null;
	      // The bytes come from CenSapReportHelper.getImage for the logo document id and the path.
	      bRes = CenSapReportHelper.getImage(conn, lLogoReport, strPath);

	      // Recognised extensions are compared without case. ps and eps pass this test but fall
	      // through to the generic Image.getInstance branch, as does any other extension when
	      // bytes exist.
	      if (bRes.length > 0 && 
    		  (strExt.equalsIgnoreCase(".jpg") || strExt.equalsIgnoreCase(".bmp") 
        		|| strExt.equalsIgnoreCase(".ps") || strExt.equalsIgnoreCase(".eps") 
        		|| strExt.equalsIgnoreCase(".gif") || strExt.equalsIgnoreCase(".png")
        		|| strExt.equalsIgnoreCase(".wmf") || strExt.equalsIgnoreCase(".svg"))) {
	        if (strExt.equalsIgnoreCase(".jpg")) {
	          element = new com.lowagie.text.Jpeg(bRes);
	          ((com.lowagie.text.Image) element).setOriginalType(com.lowagie.text.Image.ORIGINAL_JPEG);
	        }
	        else if (strExt.equalsIgnoreCase(".bmp")) {
	          element = com.lowagie.text.pdf.codec.BmpImage.getImage(bRes);
	          ((com.lowagie.text.Image) element).setOriginalType(com.lowagie.text.Image.ORIGINAL_BMP);
	        }
	        else if (strExt.equalsIgnoreCase(".gif")) {
	          com.lowagie.text.pdf.codec.GifImage gif = new com.lowagie.text.pdf.codec.GifImage(bRes);
	          // GifImage frames are numbered from 1, so this takes the first frame of an animated
	          // GIF.
	          element = gif.getImage(1);
	          ((com.lowagie.text.Image) element).setOriginalType(com.lowagie.text.Image.ORIGINAL_GIF);
	        }
	        else if (strExt.equalsIgnoreCase(".png")) {
	          element = com.lowagie.text.pdf.codec.PngImage.getImage(bRes);
	          ((com.lowagie.text.Image) element).setOriginalType(com.lowagie.text.Image.ORIGINAL_PNG);
	        }
	        else if (strExt.equalsIgnoreCase(".wmf")) {
		          element = com.lowagie.text.ImgWMF.getInstance(bRes);
		          ((com.lowagie.text.Image) element).setOriginalType(com.lowagie.text.Image.ORIGINAL_WMF);
		    }
	        else if (strExt.equalsIgnoreCase(".svg")) {
	        	// Transcode the SVG to PDF and use its first page as a template image
	        	ByteArrayInputStream inpdf = new ByteArrayInputStream(bRes); 
				// SVG has no raster decoder here: Batik's PDFTranscoder renders it into an
				// in-memory PDF, whose first page is imported into the writer as a vector
				// template. getImportedPage needs the open writer, which createPdf has opened
				// before calling this.
				PdfReader reader = null;
				Transcoder transcoder = new PDFTranscoder();
				TranscoderInput input = null;
				
		    	try{
		    		input = new TranscoderInput(inpdf);
		    		ByteArrayOutputStream outpdf = new ByteArrayOutputStream();
		    		try{
				        	TranscoderOutput output = new TranscoderOutput( outpdf );
		    			
				        transcoder.transcode(input, output);
				        reader = new PdfReader(outpdf.toByteArray());
		    		}
		        	finally{
						// Streams are closed in finally blocks, so they are released even when
						// transcoding throws.
						outpdf.flush();
						outpdf.close();
		        	}
				}
			    finally {
			    	inpdf.close();
			    }
				
				// The imported page is wrapped in an ImgTemplate, an Image subclass, so it can be
				// scaled and placed in cells like a bitmap.
				PdfImportedPage page = pdfWriter.getImportedPage( reader, 1 );
			    com.lowagie.text.ImgTemplate im = new com.lowagie.text.ImgTemplate(page);
				
				element = im;
			}
	        else {
	          element = com.lowagie.text.Image.getInstance(bRes);
          }
      }
      else if (bRes.length > 0) {
          element = com.lowagie.text.Image.getInstance(bRes);
      }
    }

    // Every branch yields com.lowagie.text.Image or a subclass, so the cast holds.
    return (Image)element;
  }
  /**
   * Description: This method fill the text and character elements in portrait
   * @param htConfigText, Hashtable object.
   * @param htConfigChar, Hashtable object.
   * @param conn, Connection object.
   * @param lIdTemplate, long object.
   * @exception SQLException.
   */
  private void createPortraitElements(Hashtable htConfigText, Hashtable htConfigChar, Connection conn, long lIdTemplate) throws SQLException{
	  // Fills two maps from config name to value: htConfigText takes each row's text element,
	  // htConfigChar its characteristic code. Both get every configured name, and createPdf,
	  // createPortrait and createIndex read them by name.
	  CensapTemplateConfig refConfig = null;

      // Defaults of one space for the names createPortrait reads, so its equals calls on
      // htConfigChar values do not meet null for unconfigured names; config rows below override
      // them.
      htConfigChar.put("comune", " ");
      htConfigChar.put("nom_elem", " ");
      htConfigChar.put("nom_elem2", " ");
      htConfigChar.put("nom_elem3", " ");
      htConfigChar.put("nom_elem4", " ");
      htConfigChar.put("nom_elem5", " ");
      htConfigChar.put("tipo_elem", " ");
      htConfigChar.put("curso", " ");
      htConfigChar.put("cod", " ");
      htConfigChar.put("cod_dique", " ");
      htConfigChar.put("provincia", " ");
      htConfigChar.put("regione", " ");
      htConfigChar.put("impianto_char", " ");
      htConfigText.put("tipo_curso", " ");
      htConfigText.put("observ", " ");
      htConfigText.put("desc_autoridad", " ");
      htConfigText.put("desc_gestor", " ");
      htConfigText.put("desc_ing", " ");
      htConfigText.put("gestor", " ");
      htConfigText.put("ing", " ");
      htConfigText.put("autoridad", " ");
      htConfigText.put("anotacion", " ");
      htConfigText.put("desc_cod", " ");
      htConfigText.put("cod", " ");
      htConfigChar.put("desc_mtto", " ");
      htConfigChar.put("num_mt", " ");
      htConfigChar.put("data_doc_mtto", " ");
      htConfigText.put("impianto", " ");
      
      // All config rows of the template; a later row with the same name overwrites an earlier one
      // or a default.
      Vector vResConfig = CensapTemplateConfig.search(conn, "id_template = " + lIdTemplate, null);

      for (int i = 0; i < vResConfig.size(); i++) {
          refConfig = (CensapTemplateConfig) vResConfig.get(i);
          // Blank text becomes one space rather than an empty string, so no value stored by this
          // method is ever empty.
          if (refConfig.getTextElement() == null ||
              refConfig.getTextElement().equals("")) {
              htConfigText.put(refConfig.getName(), " ");
          }
          else {
              htConfigText.put(refConfig.getName(),
              		           refConfig.getTextElement());
          }

          // Same rule for the characteristic code.
          if (refConfig.getCharactCode() == null ||
              refConfig.getCharactCode().equals("")) {
              htConfigChar.put(refConfig.getName(), " ");
          }
          else {
              htConfigChar.put(refConfig.getName(),
                               refConfig.getCharactCode());
          }
      }
  }


	/**
	 * When true, the create methods add nothing to the document.
	 */
	// Errores acumulados durante la generación del reporte
	private boolean bExcepciones=false;
	/**
	 * Error text built as HTML. The first error writes a header of ErrorGenerateReport and
	 * ErrorEliminate, and every error appends a <BR> and its own message. createPdf throws it as
	 * GENERATION_ERROR after the index and cover are built.
	 */
	private String sExcepciones=null;
   	/**
   	 * Marks that the current page holds only graphics so far. createPdf and createGraphic set it
   	 * true on each new page, and every other creator clears it when it lands on iLastGraphPage.
   	 * createGraphic draws a graphic without its scale only when the previous graphic is on the
   	 * current page and this flag is still true.
   	 */
   	private boolean bSoloGraficos = false;

	/**
	 * Crea el pdf del modelo de informe solicitado por el usuario. 
	 * @param out : OutputStream de salida del reporte pdf. 
	 * @param dFIni : valor de inicio del periodo del reporte. 
	 * @param dFFin : valor de fin del periodo del reporte. 
	 * @param lReg : 1- Modelo de informe en blanco, otro valor - Modelo de informe relleno con informacion real. 
	 * @param lIdTemplate : Identificador del modelo de informe. 
	 * @param lGenRecYear : Conjunto de Registros separados mes a mes si TRUE 
	 * @param douAnchoLinea : Ancho de linea del modelo de informe. 
	 * @param alCodsValidacion : Codigos de validacion del modelo de informe a mostrar. 
	 * @param bExclVacias : Indica si se excluyen del modelo de informe las tablas vacias. 
	 * @param res: HttpServletResponse.  
	 * @param bAbrir: Indica si se hara un Abrir o un Guardar. 
	 * @param bFreq : Indicador de frecuencia que se pasa a la creacion de cada elemento. 
	 * @param sNombreDoc: nombre que debe poseer el documento. Seteado por este metodo 
	 * @throws CenBusinessRuleException  
	 */
	public void createPdf(OutputStream out,
						  Date dFIni,
						  Date dFFin,
						  Date dFIniGraph,
						  Date dFFinGraph,
						  long lReg,
						  long lIdTemplate,
						  boolean lGenRecYear,
						  double douAnchoLinea,
						  ArrayList alCodsValidacion,
						  boolean bExclVacias,
						  HttpServletResponse res,
						  boolean bAbrir,
						  boolean bFreq,
						  boolean bFormConst,
						  StringBuffer sNombreDoc,
						  ResourceBundle bundle,
						  Connection conn) throws CenBusinessRuleException {
		// Only appears in the log when the first page reorder attempt fails.
		int numPage = 1;
		String lsSearch = "";
		String lsRiferimento = "";
		String lsMonth = "";
		String lsYear = "";
		// Number of passes over the blocks: 1 normally, 12 when a blank register is split month by
		// month.
		int iNumRep = 0;
		
		// Placeholder, replaced by the template's total block count before the index size is
		// estimated.
		int iCountIndex = 5;
		// Estimated number of index pages, used to offset every page number printed in headers and
		// in the index.
		int iPagesIndex = 0;
		
		Vector vBlocks = new Vector();
		// Two flags shared with createTable by reference and reset for each block. [0] stays true
		// until a table with data is added under the exclude-empty option, and [1] turns true once
		// any table item is processed. Both true with bExclVacias set prints the AllTablesEmpty
		// message after the block.
		boolean[] todasVacias  = {true, false};
		// Time zone id of the template's node; -1 until it is resolved below.
		long lTimeZoneNode = -1;
		
        Document document = null;
     	PdfWriter pdfWriter = null;
     	ByteArrayOutputStream outwriter = null;
     	
     	CensapTemplatesReport refTempReport = null;
     	CensapReportGenerate refReportGenerate = null;
		try {
            // A fixed request document is parsed into a Request. Its user, profile, language and
            // country, not the caller's session, are what the tracking row, the measure queries
            // and the formula query below read from request.
            String strXml = "<?xml version='1.0' encoding='ISO-8859-1'?>"
            	+ "<content"
            	+ " method='execute'"
            	+ " sessionId='SFNT1060-7943a4:107bd02cd68:-6a8f'"
            	+ " authorityId='SFNT1060.OCENN.ssn-1'"
            	+ " user='868'"
            	+ " userName=' '"
            	+ " language='es'"
            	+ " country='ES'"
            	+ " profileId='-1'>"
            	+ "</content>";
             org.w3c.dom.Document doc = isf.xml.DOMHelper.stringToDOM(strXml);
            Request request = new isf.servlets.RequestDOMImp(doc);
            
			// Loads all type ids first; every comparison below depends on them.
			getConstants(conn);
			
			/*Obtengo el referenciado del modelo de informe*/
	     	refTempReport = CensapTemplatesReport.read(conn, lIdTemplate);
	     	
	     	/** Cargo datos de reporte en generacion en SAP_REPORT_GENERATE */
	     	refReportGenerate = new CensapReportGenerate();
	     	// A row in the generation table marks this template as being generated. It is
	     	// committed at once, and deleted and committed again in the finally block whatever the
	     	// outcome.
	     	refReportGenerate.newId(conn);
	     	Timestamp tsNow = new Timestamp((new Date()).getTime());
	     	refReportGenerate.setGenerationDateTs(tsNow);
	     	refReportGenerate.setFecHorActExtended(new java.sql.Date(tsNow.getTime()));
	     	refReportGenerate.setIdTemplate(lIdTemplate);
	     	refReportGenerate.setOptimistLock(1L);
	     	refReportGenerate.setUpdateProgram(this.getClass().getName());
	     	refReportGenerate.setUpdateUser(String.valueOf(request.getUser().getId()));
	     	refReportGenerate.insert(conn);
	     	conn.commit();
	     	
	     	/** Obtengo el time zone correspondiente al nodo */
			CenRqHeaderData rq = new CenRqHeaderData();
			// The first CenRqHeaderData instance is replaced right away. The one built from the
			// request resolves the node's time zone, which the table, annotation and graphic
			// creators use to convert between client and server times.
			rq = new CenRqHeaderData(request, conn);
			lTimeZoneNode = CenBdiTimeZoneHelper.getInstance().getTimeZoneToNode(rq, String.valueOf(refTempReport.getIdNode()), true);
			
			Log.getInstance().trace("Time zone del nodo: " + lTimeZoneNode);

			/** Se realiza la busqueda de los bloques de no subbloques (bloques principales) para el modelo de informe pasado como parametro */
			lsSearch = "id_template = " + refTempReport.getIdTemplate() + " and cen_id_block is null";
			// Top-level blocks in their configured order. The same list then picks the page
			// set-up: diagram templates with blocks go landscape with margins 36, 48, 47, 45,
			// other templates with blocks stay portrait with 48, 48, 80, 48. An empty list gives
			// portrait with 48, 48, 40, 20 whatever the type.
			vBlocks = CensapTemplateBlock.search(conn, lsSearch, "orden");
				    	
			/** Se verifica si el tipo del modelo de informe es diagrama de campo o evento para la orientacion del documento -> Landscape */
			if(refTempReport.getIdTypeTemplate() == diagramaType || refTempReport.getIdTypeTemplate() == diagramaEvent)
				/*Seteo de documento en sentido horizontal y margenes especificos*/
				if (vBlocks == null || vBlocks.isEmpty())
					document = new Document(PageSize.A4,48,48,40,20);
				else
					document = new Document(PageSize.A4.rotate(),36,48,47,45);
			else  /** Otro tipo de modelo de informe -> Portrait */
				/*Seteo de documento en sentido vertical y margenes especificos*/
				if (vBlocks == null || vBlocks.isEmpty())
					document = new Document(PageSize.A4,48,48,40,20);
				else
					document = new Document(PageSize.A4,48,48,80,48);
			
			// The PDF is built entirely in memory in outwriter. Right after the document opens,
			// the writer is put into linear page mode, which iText requires for the reorderPages
			// call at the end.
			StringBuffer lsFilename = new StringBuffer();
			/** Obtengo el stream de escritura */
			outwriter = new ByteArrayOutputStream();
			
            /** Obtengo el escritor del documento */
			pdfWriter = PdfWriter.getInstance(document, outwriter);
			
			/** Inicio el documento*/
            document.open();
            
            /** Los elementos del documento se agregan en orden */
            pdfWriter.setLinearPageMode();
            
    		/** Seteo en uno el numero de hojas del doc */
    		document.setPageCount(1);
    		// Page counts start at 1; each EndPage keeps the document count updated as pages
    		// close.
    		pdfWriter.setPageCount(1);

    		Image imagen = null;

    		// The logo document id comes from the template.
    		long lLogoReport = refTempReport.getIdLogo();
			// getLogoImage also accepts a null document record and then returns null.
			CenbdtDocumentos docum = CenbdtDocumentos.read(conn, lLogoReport);
            imagen = getLogoImage(docum, conn, lLogoReport, pdfWriter);
			
            /*Hash table que carga los textos de la portada del modelo de informe*/
		    Hashtable htConfigText = new Hashtable();
		    /*Hash table que carga las caracteristicas de caracteres de la portada del modelo de informe*/
		    Hashtable htConfigChar = new Hashtable();
				
			/** Id del nodo al cual esta asociado el template pasado como parametro */
		  	long lIdNode = refTempReport.getIdNode();
		  	String lsTexto = "";
		  	String lsTexto2 = "";
		  	String lsTexto3 = "";
        	
		  	/** Se cargan los textos y caracteristicas de la portada del modelo de informe */
        	createPortraitElements(htConfigText, htConfigChar, conn, lIdTemplate);
	     	
	     	// Cover texts and characteristic codes are loaded just before this, since the name
	     	// below uses nom_elem and num_revision from the text map.
	     	String strNombreDoc="";
	     	String strNombreFile="";
	     	String strNumRevision = (String) htConfigText.get("num_revision");
        	// Event diagrams name the file after the graph start date; all other types after the
        	// report end date.
        	if(refTempReport.getIdTypeTemplate() == diagramaEvent)
        		strNombreDoc = getDocName(conn, bundle, lIdNode, lIdTemplate,  refTempReport.getIdTypeTemplate(), (String) htConfigText.get("nom_elem"), strNumRevision, dFIniGraph, lReg, lGenRecYear);
        	else
        		strNombreDoc = getDocName(conn, bundle, lIdNode, lIdTemplate,  refTempReport.getIdTypeTemplate(), (String) htConfigText.get("nom_elem"), strNumRevision, dFFin, lReg, lGenRecYear);
        	
	     	// The caller receives the name through the buffer it passed in.
	     	sNombreDoc.append(strNombreDoc);
        	
        	// Spaces become %20 only for the header; the name appended to sNombreDoc keeps its
        	// spaces.
        	strNombreFile = String_helper.replace(strNombreDoc.toString(), " ", "%20");
        	// Headers must be set before any byte reaches the response, which happens only at the
        	// very end. inline asks the browser to show the PDF, attachment to save it. After
        	// this, diagram templates set landscape A4 for the pages that follow.
        	if(res != null){
	    		if(bAbrir)
	    			res.setHeader("Content-Disposition", "inline; filename=\""+strNombreFile+".pdf\"");
	    		else
	    			res.setHeader("Content-Disposition", "attachment; filename=\""+strNombreFile+".pdf\"");
	    	}

	    	/** Se verifica si el tipo del modelo de informe es diagrama de campo o evento para la orientacion del documento -> Landscape */
        	if(refTempReport.getIdTypeTemplate() == diagramaType || refTempReport.getIdTypeTemplate() == diagramaEvent)
        		/*Seteo de documento en sentido horizontal*/
				document.setPageSize(PageSize.A4.rotate());

        	// Index entries, one Vector per line: [0] block or sub-block name, [1] printed page
        	// number as Long, [2] level, 1 for blocks and 2 for sub-blocks, [3] block id as Long.
        	// createIndex prints them and addBookmarks turns them into outlines.
        	Vector vIndice = new Vector();
	        Vector vDatosLinea = new Vector();
	    	
	        CensapTemplateBlock refBlock = null;
	        CensapTemplateBlock refSubBlock = null;
	        CensapTemplateItem refItem = null;
	        Vector vItems = null;
	        Vector vRepeatBlocks = new Vector();
	        
	        boolean bRepeat = false;
	        int iPagesRepeat = 0;
	        int iPagesRepeatIni = 0;
	        int iPagesRepeatFin = 0;
	        Vector vSubBlocks = null;
			
        	/** Se realiza la obtencion del ano a partir de la fecha pasada como parametro */
			Calendar calendar2 = new GregorianCalendar();
			// Year used in every header month label, taken from the report end date.
			calendar2.setTime(dFFin); 
			lsYear = String.valueOf(calendar2.get(Calendar.YEAR));
        	
	    	// Images are placed in the order they are added instead of being held back until they
	    	// fit.
	    	pdfWriter.setStrictImageSequence(true);
        	
        	// Header of the block being written; later steps read its page counter to carry
        	// numbering across blocks and months.
        	EndPage finPagina = null;
        	
	    	boolean lbLoadIni = false;
	    	boolean bSub = false;
	    
	    	int iNumPage = 0;
	    	
        	// Initial guess, overwritten once the index size is known.
        	iNumPage = pdfWriter.getPageNumber() + 2;
    		
    		if (vBlocks != null) {
	    		
	    		// One pass by default; the loop below may switch to twelve.
	    		iNumRep = 1;
	    		/*Se cicla en todos los bloques para activar posible repeticion de bloques*/
	    		for(int i = 0; i < vBlocks.size(); i++) {
	    			refBlock = (CensapTemplateBlock)vBlocks.get(i);
	    			// Month repetition applies only to blank registers split by year. The first
	    			// block flagged to repeat turns on 12 passes, and it and every block after it
	    			// are collected. Example with blocks A, B flagged, C: vRepeatBlocks holds B
	    			// and C, and passes 2 to 12 print only those.
	    			if (!bRepeat && lReg==1 && lGenRecYear && refBlock.getRepeatRegister()){
	    				iNumRep = 12;
	    				bRepeat = true;
	    			}
	    			if (bRepeat)
	    				vRepeatBlocks.add(refBlock);
	    		}
	    		
	    		/** Se obtiene la cantidad de paginas que necesitara mi indice cuando termine el documento */
    			iCountIndex = CensapTemplateBlock.search(conn, "id_template = " + refTempReport.getIdTemplate(), null).size();
    			// Index page estimate: ceil of (block count + 4) / 35, counting every block and
    			// sub-block of the template. Example: 40 blocks give 44 / 35, so 2 pages; 31
    			// blocks give exactly 1. The first content page is then numbered as the writer
    			// page plus one plus this estimate.
    			iPagesIndex = ((int)Math.ceil( (( (double) iCountIndex) + 4.0)/35.0));
    			
    			/** Se obtiene el numero de pagina desde la cual tendra su primera referencia mi indice */
	    		iNumPage = pdfWriter.getPageNumber() + 1 + iPagesIndex;
		    	
		        /*Main block */
		    	for(int iRep=1; iRep <= iNumRep; iRep++){
		    		// bSub makes sure the page counter is rewound only once per month pass.
		    		bSub = false;
		    		/*Se cicla en todos los bloques*/
			    	for(int i = 0; i < vBlocks.size(); i++) {
			    		// Both empty-table flags restart for each block, so the message after the
			    		// block refers to that block only.
			    		todasVacias[0] = true;
			    		todasVacias[1] = false;
			    		
			    		/** Se obtiene cada bloque padre definido en el modelo de informe pasado como parametro */
				        refBlock = (CensapTemplateBlock)vBlocks.get(i);
				        
				        /*Si existe repeticion se verifica en que hojas se comienza a imprimir el main block*/
				        if (iRep == 1 || (vRepeatBlocks.contains(refBlock))){
				        	/*Se crea una nueva hoja*/
				        	document.newPage();
				        	
				        	// On later passes, the first block gets a blank paragraph before a
				        	// second newPage when the header counter is not already at the end of
				        	// the repeated span. iText ignores newPage on a page without content,
				        	// so the paragraph is what makes this extra break happen.
				        	if (i == 0 && iRep!=1 && iPagesRepeatFin != 0 && finPagina.getPage() != iPagesRepeatFin){
				        		/** Se agrega un parrafo en blanco centrado antes de la nueva hoja */
								Paragraph par = new Paragraph();
					    		par.setAlignment(Paragraph.ALIGN_CENTER);
					    		par.add(new Phrase(" ", FontFactory.getFont(
				            		       FontFactory.COURIER, 
				            		       12, Font.BOLD, Color.BLACK)));
				    			document.add(par);
				    			
				    			document.newPage();
				        	}
				        	
				        	/*Paginas en que se imprime el primer registro*/
				        	if (iRep == 1 && iPagesRepeatIni == 0 && (vRepeatBlocks.contains(refBlock))){
				        		// Page at which the repeated blocks begin in the first pass: the
				        		// initial estimate when no header exists yet, otherwise the
				        		// current header counter.
				        		if(finPagina == null)
				        			iPagesRepeatIni = iNumPage;
				        		else
				        			iPagesRepeatIni = finPagina.getPage();
				        	}
				        	
				        	/*Si en este registro se termina el almacenamiento de paginas se obtienen las paginas que repite el registro*/
				        	if (iPagesRepeatFin == 0){
				        		// At the start of the second pass the span is known:
				        		// iPagesRepeatFin is the counter now and the span is its distance
				        		// from the start. The counter is rewound so each month prints the
				        		// same page numbers. Example: start 5, counter 12 at pass two,
				        		// span 7, iNumPage 5, and the header counter goes back to 5.
				        		if (iRep == 2){
				        			iPagesRepeatFin = finPagina.getPage();
				        			iPagesRepeat = iPagesRepeatFin - iPagesRepeatIni;
				        			iNumPage = finPagina.getPage() - iPagesRepeat;
				        			finPagina.setPage(iPagesRepeatIni);
				        			bSub = true;
				        		}/*Si se encuentra en las vueltas siguientes se obtiene el numero de la nueva pagina*/
				        		else if (iRep > 2 && !bSub){
				        			// Passes after the second rewind the same way, reusing the
				        			// span found in pass two.
				        			iNumPage = finPagina.getPage() - iPagesRepeat; 
				        			finPagina.setPage(iPagesRepeatIni);
				        			bSub = true;
				        		}
				        	}/*Si la hoja final repetida ya esta obtenida se obtiene el numero en el registro*/
				        	else if (iRep > 2 && !bSub){
			        			iNumPage = finPagina.getPage() - iPagesRepeat; 
			        			finPagina.setPage(iPagesRepeatIni);
			        			bSub = true;
			        		}
	    				
				        	/*Posterior se carga el nuevo numero en el encabezado*/
				        	/** Se aplican configuraciones iniciales para el modelo de informe y tipo de configuracion */
				    		bSoloGraficos = true;
				    		
				    		// Page number for the new header: continues from the previous header's
				    		// counter, except for the first block of the first pass, which keeps
				    		// the estimate.
				    		if (iRep==1){
					    		if (i > 0 && finPagina != null)
					    			iNumPage = finPagina.getPage();
				    		}else
				        		iNumPage = finPagina.getPage();

					    	// Reference text for the header. Diagrams join up to five structure
					    	// names with " / " on one line, and other types put each name on its
					    	// own line, which EndPage then pads to four newlines. Example: names
					    	// Dam and Spillway give "Dam / Spillway" or "Dam\nSpillway".
					    	lsRiferimento = "";
			    			if(refTempReport.getIdTypeTemplate() == diagramaType || refTempReport.getIdTypeTemplate() == diagramaEvent){
				    			if (!refBlock.isNullNomStruct())
				    				lsRiferimento += refBlock.getNomStruct();
				    			if (!refBlock.isNullNomStruct2())
				    				lsRiferimento += " / " + refBlock.getNomStruct2();
				    			if (!refBlock.isNullNomStruct3())
				    				lsRiferimento += " / " + refBlock.getNomStruct3();
				    			if (!refBlock.isNullNomStruct4())
				    				lsRiferimento += " / " + refBlock.getNomStruct4();
				    			if (!refBlock.isNullNomStruct5())
				    				lsRiferimento += " / " + refBlock.getNomStruct5();
			    			}else{
			    				if (!refBlock.isNullNomStruct())
				    				lsRiferimento += refBlock.getNomStruct();
				    			if (!refBlock.isNullNomStruct2())
				    				lsRiferimento += "\n" + refBlock.getNomStruct2();
				    			if (!refBlock.isNullNomStruct3())
				    				lsRiferimento += "\n" + refBlock.getNomStruct3();
				    			if (!refBlock.isNullNomStruct4())
				    				lsRiferimento += "\n" + refBlock.getNomStruct4();
				    			if (!refBlock.isNullNomStruct5())
				    				lsRiferimento += "\n" + refBlock.getNomStruct5();
			    			}

			    			/** Se carga el indice con los datos pertinentes al bloque actual */
					    	vDatosLinea = new Vector();
				        	// Index line for this block. The stored page is the writer's page
				        	// number plus one plus the index estimate: on writer page 3 with one
				        	// index page the entry reads 5.
				        	vDatosLinea.add(0, refBlock.getName());
				        	vDatosLinea.add(1, new Long(pdfWriter.getPageNumber() + 1 + iPagesIndex));
				        	vDatosLinea.add(2, new Long(1));
				        	vDatosLinea.add(3, new Long(refBlock.getIdBlock()));

			    			// The first pass adds the entry. Later passes look up the entry with
			    			// the same block id and, if its page differs from the current header
			    			// counter, force a page break with a blank paragraph and take the page
			    			// number from the header counter.
			    			if(iRep==1)
			    				vIndice.add(vDatosLinea);
			    			else{
			    				boolean bEncIndice = false;
			    				for(int iIndice=0; iIndice<vIndice.size() && !bEncIndice; iIndice++){
			    					bEncIndice = false;
			    					vDatosLinea = (Vector) vIndice.get(iIndice);
			    					/** Identifica que mi bloque actual sea un bloque ya capturado */
			    					if(refBlock.getIdBlock() == ((Long) vDatosLinea.get(3)).longValue()){
			    						bEncIndice = true;
			    						if(((Long) vDatosLinea.get(1)).longValue() != finPagina.getPage()){
			    							/** Se agrega un parrafo en blanco centrado antes de la nueva hoja */
											Paragraph par = new Paragraph();
								    		par.setAlignment(Paragraph.ALIGN_CENTER);
								    		par.add(new Phrase(" ", FontFactory.getFont(
							            		       FontFactory.COURIER, 
							            		       12, Font.BOLD, Color.BLACK)));
							    			document.add(par);
							    			document.newPage();
							    			iNumPage = finPagina.getPage();
			    						}
			    					}
			    				}
			    				
			    			}

			    			/** En este siguiente segmento de codigo se determina el mes perteneciente a cada bloque */
					    	if(lReg == 1 && !lGenRecYear)
				    			lsMonth = "";
					    	else if(lReg == 1 && lGenRecYear && iNumRep == 12){
					    		// Month label rules. A blank register without year split gets no
					    		// month. A blank register split into 12 passes gets the month of
					    		// the pass (iRep - 1 as zero-based month), for repeated blocks
					    		// only. A blank register with one pass gets none. Filled bulletin,
					    		// monograph or event reports get the end date's month. Filled
					    		// diagrams match no branch and keep the previous value, which
					    		// starts empty.
					    		if(vRepeatBlocks.contains(refBlock))
					    			lsMonth = CenSapReportHelper.getDescMonth(iRep-1,bundle);
					    		else
					    			lsMonth = "";
					    	}else if (lReg == 1 && iNumRep == 1)
					    		lsMonth = "";
					    	else if (refTempReport.getIdTypeTemplate()==bolletinoType || refTempReport.getIdTypeTemplate()==monografiaType || refTempReport.getIdTypeTemplate()==eventType){
					    		/*Se realiza la obtencion del mes a partir de la fecha pasada como parametro*/
					    		Calendar calendar = new GregorianCalendar();
								// Calendar.MONTH is zero-based, the same form getDescMonth
								// receives in the repeat branch.
								calendar.setTime(dFFin); 
								int lMonth = calendar.get(Calendar.MONTH);
							
								lsMonth = CenSapReportHelper.getDescMonth(lMonth,bundle);
							
					    	}
					    	
				        	// Items of the block in their configured order.
				        	lsSearch = "id_block = " + refBlock.getIdBlock();
				        	vItems = CensapTemplateItem.search(conn, lsSearch, "orden");

				        	boolean bGraphics = false;
				        	// bGraphics is true only for diagram templates; EndPage uses it to add
				        	// the block title column.
				        	if(refTempReport.getIdTypeTemplate() == diagramaType || refTempReport.getIdTypeTemplate() == diagramaEvent)
				        		bGraphics = true;

				        	// Sub-blocks of this block, also ordered; they are written after the
				        	// block's own items.
				        	lsSearch = "id_template = " + refTempReport.getIdTemplate() + " and cen_id_block="+ refBlock.getIdBlock();
				        	vSubBlocks = CensapTemplateBlock.search(conn, lsSearch, "orden");
	
				        	/** Se crea el encabezado para cada nuevo bloque */
				        	finPagina = createHeader(document,lsRiferimento, lsMonth, lsYear, imagen, refTempReport.getIdTypeTemplate(), pdfWriter, lGenRecYear, iNumPage, bGraphics, refBlock.getName(), iPagesIndex, bundle);
				        	// A header is registered for each block before anything is added, so
				        	// the block's pages use its reference text and month.
				        	Paragraph p = new Paragraph();	
					    	/** Se imprime el nombre del bloque en el documento */
							if(!refBlock.isNullName() && !refBlock.getName().equals("")){
				            	// Block name centred in 12-point bold Courier; an empty or null
				            	// name prints nothing.
				            	p.setAlignment(Paragraph.ALIGN_CENTER);
					    		p.add(new Phrase(refBlock.getName() + "\n",FontFactory.getFont(
			            		       FontFactory.COURIER, 
			            		       12, Font.BOLD, Color.BLACK)));
					    		document.add(p);
							}

							lbLoadIni = false;
							
							/** Se cicla en todos los items capturados */
							for(int k = 0; k < vItems.size(); k++) {
				
								refItem = (CensapTemplateItem)vItems.get(k);
								// Items have their own reference text, built with the same rules
								// as the block's, used for the header of a page they start.
								lsRiferimento = "";
								if(refTempReport.getIdTypeTemplate() == diagramaType || refTempReport.getIdTypeTemplate() == diagramaEvent){
									if (!refItem.isNullNomStruct())
						    			lsRiferimento += refItem.getNomStruct();
									if (!refItem.isNullNomStruct2())
						    			lsRiferimento += " / " + refItem.getNomStruct2();
									if (!refItem.isNullNomStruct3())
						    			lsRiferimento += " / " + refItem.getNomStruct3();
									if (!refItem.isNullNomStruct4())
						    			lsRiferimento += " / " + refItem.getNomStruct4();
									if (!refItem.isNullNomStruct5())
						    			lsRiferimento += " / " + refItem.getNomStruct5();
					    		}else{
					    			if (!refItem.isNullNomStruct())
						    			lsRiferimento += refItem.getNomStruct();
									if (!refItem.isNullNomStruct2())
						    			lsRiferimento += "\n" + refItem.getNomStruct2();
									if (!refItem.isNullNomStruct3())
						    			lsRiferimento += "\n" + refItem.getNomStruct3();
									if (!refItem.isNullNomStruct4())
						    			lsRiferimento += "\n" + refItem.getNomStruct4();
									if (!refItem.isNullNomStruct5())
						    			lsRiferimento += "\n" + refItem.getNomStruct5();
					    		}
					    		
					    		// An item flagged for a new page starts one, resets the
					    		// graphics-only flag and gets a fresh header with its own
					    		// reference text and month.
					    		if(refItem.getNewPage()){
					    			
					    			document.newPage();
					    			bSoloGraficos = true;
					    			if (iRep==1){
							    		if (i > 0)
							    			iNumPage = finPagina.getPage();
							    		else{
							    			// For the first block of the first pass the page
							    			// number is computed from the writer, one higher in
							    			// record-year mode. All other cases continue from the
							    			// current header counter.
							    			if (lGenRecYear)
							    				iNumPage = pdfWriter.getPageNumber() + 1 + iPagesIndex;
							    			else
							    				iNumPage = pdfWriter.getPageNumber() + iPagesIndex;
												
							    			if(!lbLoadIni)
												lbLoadIni = true;
							    		}
					    			}else{
					    				if (i > 0)
							    			iNumPage = finPagina.getPage();
							    		else{
							    			iNumPage = finPagina.getPage();
											
							    			if(!lbLoadIni)
												lbLoadIni = true;
							    		}
					    			}

					    			/** En este siguiente segmento de codigo se setea el mes al cual pertenece el elemento creado */
							    	if(lReg == 1 && !lGenRecYear)
						    			lsMonth = "";
							    	else if(lReg == 1 && lGenRecYear && iNumRep == 12)
							    		lsMonth = CenSapReportHelper.getDescMonth(iRep-1,bundle);
							    	else if (lReg == 1 && iNumRep == 1)
							    		lsMonth = "";
							    	else if (refTempReport.getIdTypeTemplate()==bolletinoType || refTempReport.getIdTypeTemplate()==monografiaType || refTempReport.getIdTypeTemplate()==eventType){
							    		/*Se realiza la obtencion del mes a partir de la fecha pasada como parametro*/
							    		Calendar calendar = new GregorianCalendar();
										calendar.setTime(dFFin); 
										int lMonth = calendar.get(Calendar.MONTH);
									
										lsMonth = CenSapReportHelper.getDescMonth(lMonth,bundle);
									
							    	}

							    	/** Se crea el encabezado para el nuevo item */
							    	finPagina = createHeader(document,lsRiferimento, lsMonth, lsYear, imagen, refTempReport.getIdTypeTemplate(), pdfWriter, lGenRecYear, iNumPage, bGraphics, refBlock.getName(), iPagesIndex, bundle);			        	
							    	
					    		}

								// lReg 1 builds blank forms through createEmptyElement, which also
								// receives the pass number for month-sized tables; any other value
								// fills items with data through createElement. Top-level items get
								// no sub-block cell.
								if(lReg == 1)
									createEmptyElement(document, conn, bundle, refItem, pdfWriter, request, dFIni, dFFin, refTempReport.getIdTypeTemplate(), lGenRecYear, iRep, null, lTimeZoneNode);
								else
									createElement(document, conn, bundle, refItem, pdfWriter, request, dFIni, dFFin, dFIniGraph, dFFinGraph, refTempReport.getIdTypeTemplate(), refTempReport, douAnchoLinea, alCodsValidacion, bExclVacias, todasVacias, bFreq, bFormConst, null, lTimeZoneNode);
				
							}
			        	
				        	/* Ahora cargo los sub-blocks*/
				        	if (vSubBlocks != null){
				        		// Sub-blocks are written after all items of the parent block, in
				        		// their configured order.
				        		lbLoadIni = false;
					        	
					        	/** Se cicla en todos los subbloques asociado al bloque actual */
				    			for (int j = 0; j < vSubBlocks.size(); j++){
				    			
						        	refSubBlock = (CensapTemplateBlock)vSubBlocks.get(j);
						        	lsSearch = "id_block = " + refSubBlock.getIdBlock();
						        	vItems = CensapTemplateItem.search(conn, lsSearch, "orden");
		
						        	if (refTempReport.getIdTypeTemplate() == diagramaType || refTempReport.getIdTypeTemplate() == diagramaEvent)
					        			bGraphics = true;
				    				
				    				/*Se verifica si este nuevo subbloque se ubicara en una nueva pagina, para administrar el indice*/
				    				if(refSubBlock.getNewPage()){
				    					// A new page is started only when the sub-block has items;
				    					// an empty one only gets its index entry and header.
				    					if (vItems != null && !vItems.isEmpty())
				    						document.newPage();
				    					bSoloGraficos = true;
				    					
				    					// Level 2 index entry for a new-page sub-block, with the
				    					// same page arithmetic and the same repeat-pass lookup as
				    					// for blocks.
				    					vDatosLinea = new Vector();
							        	vDatosLinea.add(0, refSubBlock.getName());
							        	vDatosLinea.add(1, new Long(pdfWriter.getPageNumber() + 1 + iPagesIndex));
							        	vDatosLinea.add(2, new Long(2));
							        	vDatosLinea.add(3, new Long(refSubBlock.getIdBlock()));
							        	
							        	if(iRep==1)
							        		vIndice.add(vDatosLinea);
							        	else{
							        		boolean bEncIndice = false;
							        		for(int iIndice=0; iIndice<vIndice.size() && !bEncIndice; iIndice++){
						    					bEncIndice = false;
						    					vDatosLinea = (Vector) vIndice.get(iIndice);
						    					/** Identifica que mi bloque actual sea un bloque ya capturado */
						    					if(refSubBlock.getIdBlock() == ((Long) vDatosLinea.get(3)).longValue()){
						    						bEncIndice = true;
						    						if(((Long) vDatosLinea.get(1)).longValue() != finPagina.getPage()){
						    							/** Se agrega un parrafo en blanco centrado antes de la nueva hoja */
														Paragraph par = new Paragraph();
											    		par.setAlignment(Paragraph.ALIGN_CENTER);
											    		par.add(new Phrase(" ", FontFactory.getFont(
										            		       FontFactory.COURIER, 
										            		       12, Font.BOLD, Color.BLACK)));
										    			document.add(par);
										    			document.newPage();
										    			iNumPage = finPagina.getPage();
						    						}
						    					}
							        		}
							        	}
						    					
					    				// The header of a sub-block page uses the parent block's
					    				// structure names, not the sub-block's.
					    				lsRiferimento = "";
						    			if(refTempReport.getIdTypeTemplate() == diagramaType || refTempReport.getIdTypeTemplate() == diagramaEvent){
						    				if (!refBlock.isNullNomStruct())
							    				lsRiferimento += refBlock.getNomStruct();
							    			if (!refBlock.isNullNomStruct2())
							    				lsRiferimento += " / " + refBlock.getNomStruct2();
							    			if (!refBlock.isNullNomStruct3())
							    				lsRiferimento += " / " + refBlock.getNomStruct3();
							    			if (!refBlock.isNullNomStruct4())
							    				lsRiferimento += " / " + refBlock.getNomStruct4();
							    			if (!refBlock.isNullNomStruct5())
							    				lsRiferimento += " / " + refBlock.getNomStruct5();
						    			}else{
						    				if (!refBlock.isNullNomStruct())
							    				lsRiferimento += refBlock.getNomStruct();
							    			if (!refBlock.isNullNomStruct2())
							    				lsRiferimento += "\n" + refBlock.getNomStruct2();
							    			if (!refBlock.isNullNomStruct3())
							    				lsRiferimento += "\n" + refBlock.getNomStruct3();
							    			if (!refBlock.isNullNomStruct4())
							    				lsRiferimento += "\n" + refBlock.getNomStruct4();
							    			if (!refBlock.isNullNomStruct5())
							    				lsRiferimento += "\n" + refBlock.getNomStruct5();
						    			}
					    			
							    		if (iRep==1){
								    		if (i > 0)
								    			iNumPage = finPagina.getPage();
								    		else{
								    			if (lGenRecYear)
								    				iNumPage = pdfWriter.getPageNumber() + 1 + iPagesIndex;
								    			else
								    				iNumPage = pdfWriter.getPageNumber() + iPagesIndex;
													
								    			if(!lbLoadIni)
													lbLoadIni = true;
								    		}
							    		}else{
							    			if (i > 0)
								    			iNumPage = finPagina.getPage();
								    		else{
								    			iNumPage = finPagina.getPage();
												
								    			if(!lbLoadIni)
													lbLoadIni = true;
								    		}
							    		}

								    	// Month label for the sub-block page, with the same rules
								    	// as for blocks.
								    	if(lReg == 1 && !lGenRecYear)
							    			lsMonth = "";
								    	else if(lReg == 1 && lGenRecYear && iNumRep == 12)
								    		lsMonth = CenSapReportHelper.getDescMonth(iRep-1,bundle);
								    	else if (lReg == 1 && iNumRep == 1)
								    		lsMonth = "";
								    	else if (refTempReport.getIdTypeTemplate()==bolletinoType || refTempReport.getIdTypeTemplate()==monografiaType || refTempReport.getIdTypeTemplate()==eventType){
								    		/*Se realiza la obtencion del mes a partir de la fecha pasada como parametro*/
								    		Calendar calendar = new GregorianCalendar();
											calendar.setTime(dFFin); 
											int lMonth = calendar.get(Calendar.MONTH);
										
											lsMonth = CenSapReportHelper.getDescMonth(lMonth,bundle);
										
								    	}
			
					    				finPagina = createHeader(document, lsRiferimento, lsMonth, lsYear, imagen,refTempReport.getIdTypeTemplate(), pdfWriter, lGenRecYear, iNumPage, bGraphics, refBlock.getName(), iPagesIndex,bundle);				        	
									}else{
										// A sub-block without its own page and without items still
										// gets an index entry, in the first pass only; with items,
										// its entry is made with the first item further down.
										if(vItems.isEmpty()){
					    					vDatosLinea = new Vector();
								        	vDatosLinea.add(0, refSubBlock.getName());
								        	vDatosLinea.add(1, new Long(pdfWriter.getPageNumber() + 1 + iPagesIndex));
								        	vDatosLinea.add(2, new Long(2));
								        	vDatosLinea.add(3, new Long(refSubBlock.getIdBlock()));
								        	
								        	if(iRep==1)
								        		vIndice.add(vDatosLinea);
										}
									}
						
									// Each item of the sub-block; its reference text matters only
									// if it starts a new page.
									for(int k = 0; k < vItems.size(); k++) {
						
										refItem = (CensapTemplateItem)vItems.get(k);
										/*Level 2 rif*/
										lsRiferimento = "";
										if(refTempReport.getIdTypeTemplate() == diagramaType || refTempReport.getIdTypeTemplate() == diagramaEvent){
											if (!refItem.isNullNomStruct())
								    			lsRiferimento += refItem.getNomStruct();
											if (!refItem.isNullNomStruct2())
								    			lsRiferimento += " / " + refItem.getNomStruct2();
											if (!refItem.isNullNomStruct3())
								    			lsRiferimento += " / " + refItem.getNomStruct3();
											if (!refItem.isNullNomStruct4())
								    			lsRiferimento += " / " + refItem.getNomStruct4();
											if (!refItem.isNullNomStruct5())
								    			lsRiferimento += " / " + refItem.getNomStruct5();
							    		}else{
							    			if (!refItem.isNullNomStruct())
								    			lsRiferimento += refItem.getNomStruct();
											if (!refItem.isNullNomStruct2())
								    			lsRiferimento += "\n" + refItem.getNomStruct2();
											if (!refItem.isNullNomStruct3())
								    			lsRiferimento += "\n" + refItem.getNomStruct3();
											if (!refItem.isNullNomStruct4())
								    			lsRiferimento += "\n" + refItem.getNomStruct4();
											if (!refItem.isNullNomStruct5())
								    			lsRiferimento += "\n" + refItem.getNomStruct5();
							    		}
								    		
							    		// A sub-block item starting a page gets a header carrying
							    		// the parent block's name; in later passes its page number
							    		// continues from the header counter.
							    		if(refItem.getNewPage()){
							    			document.newPage();
							    			bSoloGraficos = true;
							    			if (iRep==1){
									    		if (i > 0)
									    			iNumPage = finPagina.getPage();
									    		else if (lGenRecYear)
									    				iNumPage = pdfWriter.getPageNumber() + 1 + iPagesIndex;
									    		else
									    			iNumPage = pdfWriter.getPageNumber() + iPagesIndex;
							    			}else
							    				iNumPage = finPagina.getPage();
										
							    			if(lReg == 1 && !lGenRecYear)
								    			lsMonth = "";
									    	else if(lReg == 1 && lGenRecYear && iNumRep == 12)
									    		lsMonth = CenSapReportHelper.getDescMonth(iRep-1,bundle);
									    	else if (lReg == 1 && iNumRep == 1)
									    		lsMonth = "";
									    	else if (refTempReport.getIdTypeTemplate()==bolletinoType || refTempReport.getIdTypeTemplate()==monografiaType || refTempReport.getIdTypeTemplate()==eventType){
									    		/*Se realiza la obtencion del mes a partir de la fecha pasada como parametro*/
									    		Calendar calendar = new GregorianCalendar();
												calendar.setTime(dFFin); 
												int lMonth = calendar.get(Calendar.MONTH);
											
												lsMonth = CenSapReportHelper.getDescMonth(lMonth,bundle);
											
									    	}
			
									    	finPagina = createHeader(document,lsRiferimento, lsMonth, lsYear, imagen,refTempReport.getIdTypeTemplate(), pdfWriter, lGenRecYear, iNumPage, bGraphics, refBlock.getName(), iPagesIndex, bundle);				        	
							    		}
			
							    		p = new Paragraph();	
							    		// A fresh cell with the sub-block name heads each item's
							    		// table; the creators put it above their own content, so
							    		// it is fit-tested together with the item.
							    		Cell cSubblock = new Cell();
										if(!refSubBlock.isNullName() && !refSubBlock.getName().equals("")){
											cSubblock.setBorder(Cell.NO_BORDER);
											cSubblock.setBorderWidth(0.0f);
							            	p.setAlignment(Paragraph.ALIGN_CENTER);
								    		p.add(new Phrase(refSubBlock.getName() + "\n\n",FontFactory.getFont(
						            		       FontFactory.COURIER, 
						            		       12, Font.BOLD, Color.BLACK)));
								    		cSubblock.add(p);
								    		cSubblock.setVerticalAlignment(Cell.ALIGN_CENTER);
								    		cSubblock.setHorizontalAlignment(Cell.ALIGN_CENTER);
										}
										
										boolean bNewIndice = false;
										// For the first item of a sub-block without its own page,
										// the index entry is prepared now and, in the first pass,
										// completed with the page the item actually lands on.
										if(!refSubBlock.getNewPage() && k==0){
											vDatosLinea = new Vector();
								        	vDatosLinea.add(0, refSubBlock.getName());
								        	vDatosLinea.add(1, new Long(pdfWriter.getPageNumber() + 1 + iPagesIndex));
								        	vDatosLinea.add(2, new Long(2));
								        	vDatosLinea.add(3, new Long(refSubBlock.getIdBlock()));
								        	
								        	// bNewIndice marks that the entry still has to be
								        	// added; later passes only check it against the
								        	// existing entry.
								        	if(iRep==1)
								        		bNewIndice = true;
								        	else{
								        		boolean bEncIndice = false;
								        		for(int iIndice=0; iIndice<vIndice.size() && !bEncIndice; iIndice++){
							    					bEncIndice = false;
							    					vDatosLinea = (Vector) vIndice.get(iIndice);
							    					/** Identifica que mi bloque actual sea un bloque ya capturado */
							    					if(refSubBlock.getIdBlock() == ((Long) vDatosLinea.get(3)).longValue()){
							    						bEncIndice = true;
							    						if(((Long) vDatosLinea.get(1)).longValue() != finPagina.getPage()){
							    							/** Se agrega un parrafo en blanco centrado antes de la nueva hoja */
															Paragraph par = new Paragraph();
												    		par.setAlignment(Paragraph.ALIGN_CENTER);
												    		par.add(new Phrase(" ", FontFactory.getFont(
											            		       FontFactory.COURIER, 
											            		       12, Font.BOLD, Color.BLACK)));
											    			document.add(par);
											    			document.newPage();
											    			iNumPage = finPagina.getPage();
							    						}
							    					}
								        		}
								        	}
										}
											
										if(lReg == 1){
				
											int iNumberPage = 0;
											iNumberPage = createEmptyElement(document, conn, bundle, refItem, pdfWriter, request, dFIni, dFFin, refTempReport.getIdTypeTemplate(), lGenRecYear, iRep, cSubblock, lTimeZoneNode);
											// The creator returns the page it placed the item on,
											// after any fit-driven break. The entry gets that page
											// plus one plus the index estimate, e.g. page 6 with
											// one index page gives 8.
											if(!refSubBlock.getNewPage() && k==0 && bNewIndice){
												vDatosLinea.set(1, new Long(iNumberPage + 1 + iPagesIndex));
												vIndice.add(vDatosLinea);
											}
										}else{
											int iNumberPage = 0;
											iNumberPage = createElement(document, conn, bundle, refItem, pdfWriter, request, dFIni, dFFin, dFIniGraph, dFFinGraph,refTempReport.getIdTypeTemplate(), refTempReport, douAnchoLinea, alCodsValidacion, bExclVacias, todasVacias, bFreq, bFormConst, cSubblock, lTimeZoneNode);
											if(!refSubBlock.getNewPage() && k==0 && bNewIndice){
												vDatosLinea.set(1, new Long(iNumberPage + 1 + iPagesIndex));
												vIndice.add(vDatosLinea);
											}
										}
							    		
									}
					        	}
				        	}
				        }
				    	// Printed after the block when the exclude-empty option is set, at least
				    	// one table was processed, and none of them had data.
				    	if(todasVacias[0] && todasVacias[1] && bExclVacias)
			   			 {
			   					String strMensaje = bundle.getString("AllTablesEmpty");
			   				
			   					/** Se centra el mensaje de tablas vacias */
			    				Paragraph p = new Paragraph();	
			    				p.setAlignment(Paragraph.ALIGN_CENTER);
					    		p.add(new Phrase(strMensaje,FontFactory.getFont(
			            			       FontFactory.COURIER, 
			            			       12, Font.NORMAL, Color.BLACK)));
					    		document.add(p);
					    		p = new Paragraph();

			   			}
			    	}
		    	}
			}
    		
    		// Index pages follow all content. createIndex returns the page it started on, and the
    		// writer's page number right after it is the last index page.
    		int iIndiceIni = createIndex(document, pdfWriter, imagen, htConfigText, refTempReport, dFFin, lReg, vIndice, bundle);
			int iIndiceFin = pdfWriter.getPageNumber();
			
			// One less than the number of index pages: 0 for a single index page.
			int iDiference = iIndiceFin - iIndiceIni;
			
			// Bookmarks use the same entries the index printed.
			addBookmarks(pdfWriter, vIndice);
			
			// The cover is built last, on its own page, so it can print the total page count.
			createPortrait(document, imagen, htConfigText, htConfigChar, conn, lIdNode, refTempReport, lReg, dFIni, dFFin, iNumRep, pdfWriter, iPagesRepeatFin, strNombreDoc, bundle);
				    	
	    	// Finishes the cover page so it is counted in getPageNumber.
	    	document.newPage();

		   	int[] orden;
			int totalPages = pdfWriter.getPageNumber();
			Log logInstance = Log.getInstance();
			logInstance.error("Totales(1):"+totalPages);
			
			/** Orden final de paginas: portada, indice y luego el contenido */
	    	orden = new int[totalPages];
	    	// New order, 1-based: the cover, which is the last page, comes first, then the index
	    	// pages, then the content pages in their original order. Example with 10 pages and two
	    	// index pages (iDiference 1): positions 1 to 3 take pages 10, 8, 9, and positions 4 to
	    	// 10 take pages 1 to 7.
	    	orden[0] = totalPages;
	    	int num;
			for(int iiDif=0;iiDif<=iDiference;iiDif++){
					orden[1+iiDif] = totalPages-(iDiference+1)+iiDif;
			}
							
			// Content pages are listed only when there is at least one page besides the cover and
			// index.
			if(pdfWriter.getPageNumber()>(2+iDiference))
			{
					for(num=1;num<totalPages-(1+iDiference);num++)
							orden[num+1+iDiference]=num;
			}
			
			try{
    		
				// reorderPages throws when the array does not match the writer's page count. The
				// catch then retries with one page fewer and, if that also fails, keeps the
				// original order.
				pdfWriter.reorderPages(orden);
			}catch (Exception ex) {

				// Retry: same layout without the last counted page, with every entry logged; a
				// second failure is only traced.
				totalPages = pdfWriter.getPageNumber() - 1;
				logInstance.error("Totales(2):"+totalPages);
				logInstance.error("Num Page:"+numPage);
				
				orden = new int[totalPages];
				orden[0] = totalPages;
						    			    			
				for(int iiDif=0; iiDif<=iDiference; iiDif++){
					orden[1+iiDif] = totalPages-(iDiference+1)+iiDif;
				}
						    			    
				if(pdfWriter.getPageNumber()>(2+iDiference))
				{
		    			for(num=1;num<totalPages-(1+iDiference);num++)
		    					orden[num+1+iDiference]=num;
				}
	    			    
	    		for (int i=0;i<orden.length;i++){
				logInstance.error("Orden ["+i+"] "+orden[i]);
	    		}
							
				try{
				pdfWriter.reorderPages(orden);
				}catch (Exception exc){
					logInstance.trace("Error al reordenar");
					logInstance.trace(Exception_helper.getStackTrace(exc));
				}
				
			}
			
			/*Si se registraron excepciones durante la generacion se lanza el error*/
			if (bExcepciones) throw new CenBusinessRuleException(-100, "GENERATION_ERROR", sExcepciones);
			/*Cierro el documento*/
            document.close();
            
            /** Cierro el stream de salida */
            outwriter.flush();
            // Closing the document just before this flushes the last page into outwriter. Closing
            // a byte-array stream has no effect, so toByteArray still returns the whole PDF. The
            // accumulated-error throw before the close means a run with missing measures never
            // writes output.
            outwriter.close();
            byte[] byteout = outwriter.toByteArray();
            
            /** Compresion de PDF */
            if ("1".equals(CenBdiShared.getCteValueWithOutException("SAP_CompressPDF"))) {
                // Compression runs only when the global constant SAP_CompressPDF equals 1; calling
                // equals on the literal also handles a null value.
                logInstance.trace("Compress PDF");
                byteout = CenBdiPDFHelper.compressPDF(byteout);
            }
            
			// Nothing is written to out before this point.
			out.write(byteout);
			out.flush();
            
            htConfigText = null;
            htConfigChar = null;
		
		} catch (CenBusinessRuleException bex) {
			// Business errors, including the GENERATION_ERROR above, pass through unchanged; other
			// failures are wrapped with a bundle message and the stack trace.
			throw bex;
		} catch (GcgcCorruptedRegisterException gcre) {
			throw new CenBusinessRuleException(-100, "CorruptedRegister", bundle.getString("CorruptedRegister"), Exception_helper.getStackTrace(gcre));
		} catch (SQLException sex) {
			throw new CenBusinessRuleException(-100, "ErrorWhileOperatingDatabase", bundle.getString("ErrorWhileOperatingDatabase"), Exception_helper.getStackTrace(sex));
		} catch (Exception nex) {
			throw new CenBusinessRuleException(-100, "ErrorWhileExecutingMethod", bundle.getString("ErrorWhileExecutingMethod"), Exception_helper.getStackTrace(nex));
		} catch (Throwable ex) {
			// Anything that is not an Exception, such as an Error, is only printed, so the method
			// returns normally once the finally block has run.
			ex.printStackTrace();
        } finally {
        	// Runs on success and failure alike, so the tracking row inserted at the start is
        	// removed and committed even after a failure. An exception thrown here replaces
        	// whatever exception was already leaving the method.
        	try {
        		/** Finalmente se quita el registro de SAP_REPORT_GENERATE, el pdf termino de generarse */
        		if (refReportGenerate != null){
        			refReportGenerate.delete(conn);
        			conn.commit();
        		}
        	} catch (SQLException e1) {
        		throw new CenBusinessRuleException(-100, "ErrorWhileExecutingMethod", bundle.getString("ErrorWhileExecutingMethod"), Exception_helper.getStackTrace(e1));
			} catch (GcgcCorruptedRegisterException e1) {
				throw new CenBusinessRuleException(-100, "ErrorWhileExecutingMethod", bundle.getString("ErrorWhileExecutingMethod"), Exception_helper.getStackTrace(e1));
			}
        	// Writer and document are closed on every path; on success the document is already
        	// closed by then.
        	if (pdfWriter != null)
        		pdfWriter.close();
        	if (document != null)
        		document.close();
        	// An IOException from closing the buffer would be mapped like the other failures.
        	try {
        		if (outwriter != null)
        			outwriter.close();
			} catch (IOException ioe) {
				throw new CenBusinessRuleException(-100, "ErrorWhileExecutingMethod", bundle.getString("ErrorWhileExecutingMethod"), Exception_helper.getStackTrace(ioe));
			}
        }
	}




    // Builds the portrait cover page of the report: header, title block, signatures, revision and footer.
    private void createPortrait(Document document, Image imagen, Hashtable htConfigText, Hashtable htConfigChar, Connection conn, long lIdNode, CensapTemplatesReport refTempReport, long lReg, Date dFIni, Date dFFin, int iNumRep, PdfWriter pdfWriter, int iPagesRepeatFin, String strNombreDoc, ResourceBundle bundle)
            throws Exception {
        // Only lsTexto3 is initialised because it is built by prepending; the other locals are
        // assigned before use.
        String lsTexto, lsTexto2, lsTexto3 = "";
        StringBuffer strbTexto, strbTexto1;
        Calendar calendar = null;
        PdfPCell[] celdas = new PdfPCell[2];
        PdfPCell celda;
        PdfPTable tabla;
        PdfPTable tablas;
        PdfPTable tablon;
        Paragraph p = null;
        Phrase frase = null;
        PdfPCell textoCell = null;
        float lw, lh;
        float fReduccionAncho, fReduccionAlto, fReduccionAplicada;
        String sAuxImpianto;
        int lMonth;
        long lYear, llFontSize;

        // Top margin 0 and bottom margin 5 let the cover use almost the whole page; the size and
        // margins apply to the new page started right after.
        document.setMargins(48, 48, 0, 5);
        document.setPageSize(PageSize.A4);
        document.newPage();
        frase = new Phrase("\n\n");
        document.add(frase);
        // Two equal columns: logo with title on the left, location details on the right.
        tabla = new PdfPTable(new float[] { 12, 12 });

        tabla.setWidthPercentage(100);

        tablas = new PdfPTable(1);

        if (imagen != null) {
            fReduccionAncho = 0.0f;
            fReduccionAlto = 0.0f;
            fReduccionAplicada = 0.0f;
            // Scale the logo down to fit in 246 x 55, keeping its proportions
            if ((imagen.getWidth() > 246) || (imagen.getHeight() > 55)) {
                // Example: a 492 by 55 logo gives ratios 0.5 and 1, so it becomes 246 by 27, the
                // fraction dropped by longValue.
                fReduccionAncho = 246 / imagen.getWidth();
                fReduccionAlto = 55 / imagen.getHeight();
                if (fReduccionAncho < fReduccionAlto)
                    fReduccionAplicada = fReduccionAncho;
                else
                    fReduccionAplicada = fReduccionAlto;
                lw = new Double(imagen.getWidth() * fReduccionAplicada).longValue();
                lh = new Double(imagen.getHeight() * fReduccionAplicada).longValue();
            } else {
                lw = new Double(imagen.getWidth()).longValue();
                lh = new Double(imagen.getHeight()).longValue();
            }
            imagen.scaleAbsolute(lw, lh);
        }
        if (imagen != null)
            celda = new PdfPCell(imagen);
        else
            celda = new PdfPCell();
        celda.setBorder(Rectangle.NO_BORDER);
        tablas.addCell(celda);
        celda.setVerticalAlignment(com.lowagie.text.Element.ALIGN_MIDDLE);

        // Incio POBLAR CELDA TABLA ------------------
        lsTexto = (String) htConfigText.get("titulo");
        if ((lsTexto == null) || (lsTexto.equals("")))
            lsTexto = "";
        strbTexto = new StringBuffer(lsTexto);
        frase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", 8.0f, Font.NORMAL, Color.BLACK));
        textoCell = new PdfPCell(frase);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_LEFT);
        textoCell.setVerticalAlignment(com.lowagie.text.Element.ALIGN_MIDDLE);
        celdas[0] = new PdfPCell(textoCell);
        celdas[0].setBorder(Rectangle.NO_BORDER);
        // The title sits under the logo in 8-point Courier; leading 18 with a top padding of -10
        // pulls it up towards the logo.
        celdas[0].setLeading(18, 0);
        celdas[0].setPaddingTop(-10);
        tablas.addCell(celdas[0]);
        tabla.addCell(tablas);

        tablas = new PdfPTable(1);

        p = new Paragraph();
        // Values from createPortraitElements are never empty, so the characteristic lookup runs
        // for every name and an unconfigured one passes a single space. A null or empty result
        // prints one space.
        String lsChar = (String) htConfigChar.get("comune");
        if (!lsChar.equals("")) {
            lsTexto = CenSapReportHelper.getTechnicalChar(conn, (String) htConfigChar.get("comune"), lIdNode, bundle);
        } else
            lsTexto = "";
        if ((lsTexto == null) || (lsTexto.equals("")))
            lsTexto = " ";
        // Bold 12-point label from the bundle, then the value in 13 points followed by a blank
        // line; provincia and regione below follow the same pattern.
        strbTexto1 = new StringBuffer(bundle.getString("Comune") + "\n");
        frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 12.0f, com.lowagie.text.Font.BOLD, Color.BLACK));
        p.add(frase);
        p.setAlignment(com.lowagie.text.Element.ALIGN_TOP);
        strbTexto = new StringBuffer(lsTexto + "\n\n");
        frase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", 13.0f, Font.NORMAL, Color.BLACK));
        p.add(frase);
        textoCell = new PdfPCell(p);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_LEFT);
        textoCell.setVerticalAlignment(com.lowagie.text.Element.ALIGN_TOP);
        celda = new PdfPCell(textoCell);
        celda.setVerticalAlignment(com.lowagie.text.Element.ALIGN_TOP);
        tablas.addCell(celda);

        p = new Paragraph();
        lsChar = (String) htConfigChar.get("provincia");
        if (!lsChar.equals("")) {
            lsTexto = CenSapReportHelper.getTechnicalChar(conn, (String) htConfigChar.get("provincia"), lIdNode, bundle);
        } else
            lsTexto = "";
        if ((lsTexto == null) || (lsTexto.equals("")))
            lsTexto = " ";
        strbTexto1 = new StringBuffer(bundle.getString("Provincia"));
        strbTexto1.append("\n");
        frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 12.0f, Font.BOLD, Color.BLACK));
        p.add(frase);
        strbTexto = new StringBuffer(lsTexto + "\n\n");
        frase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", 13.0f, Font.NORMAL, Color.BLACK));
        p.add(frase);
        textoCell = new PdfPCell(p);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_LEFT);
        textoCell.setVerticalAlignment(com.lowagie.text.Element.ALIGN_TOP);
        celda = new PdfPCell(textoCell);
        celda.setVerticalAlignment(com.lowagie.text.Element.ALIGN_TOP);
        tablas.addCell(celda);

        p = new Paragraph();
        lsChar = (String) htConfigChar.get("regione");
        if (!lsChar.equals("")) {
            lsTexto = CenSapReportHelper.getTechnicalChar(conn, (String) htConfigChar.get("regione"), lIdNode, bundle);
        } else
            lsTexto = "";
        if ((lsTexto == null) || (lsTexto.equals("")))
            lsTexto = " ";
        strbTexto1 = new StringBuffer(bundle.getString("Regione") + "\n");
        frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 12.0f, Font.BOLD, Color.BLACK));
        p.add(frase);
        strbTexto = new StringBuffer(lsTexto + "\n\n");
        frase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", 13.0f, Font.NORMAL, Color.BLACK));
        p.add(frase);
        textoCell = new PdfPCell(p);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_LEFT);
        textoCell.setVerticalAlignment(com.lowagie.text.Element.ALIGN_TOP);
        celda = new PdfPCell(textoCell);
        celda.setVerticalAlignment(com.lowagie.text.Element.ALIGN_TOP);
        tablas.addCell(celda);

        // Fin POBLAR CELDA TABLA ------------------
        celdas[1] = new PdfPCell(tablas);
        // The three location cells are nested in the right column, top-aligned.
        celdas[1].setVerticalAlignment(com.lowagie.text.Element.ALIGN_TOP);
        tabla.addCell(celdas[1]);
        document.add(tabla);

        // The framed middle block: one full-width cell holding the stack of rows collected in
        // tablas.
        float porc = 100;
        tablon = new PdfPTable(1);
        tablon.setWidthPercentage(porc);

        tablas = new PdfPTable(1);
        tablas.setWidthPercentage(porc);

        p = new Paragraph();

        // tipo_elem is read from the text map, where it exists only if configured, since
        // createPortraitElements defaults it in the characteristic map; unconfigured it prints one
        // space.
        lsTexto = (String) htConfigText.get("tipo_elem");
        if ((lsTexto == null) || (lsTexto.equals("")))
            lsTexto = " ";
        lsTexto2 = "";
        String lsElem1 = (String) htConfigText.get("nom_elem");
        String lsElem2 = (String) htConfigText.get("nom_elem2");
        String lsElem3 = (String) htConfigText.get("nom_elem3");
        String lsElem4 = (String) htConfigText.get("nom_elem4");
        String lsElem5 = (String) htConfigText.get("nom_elem5");

        // Element names are joined line by line, non-blank ones only, and llCount counts them.
        llFontSize = 28;
        long llCount = 1;
        long llMaxLength = 0;
        {
            if ((lsElem1 != null) && (!lsElem1.trim().equals(""))) {
                lsTexto2 += lsElem1;
                if (lsElem1.length() > llMaxLength)
                    llMaxLength = lsElem1.length();
            }
            if ((lsElem2 != null) && (!lsElem2.trim().equals(""))) {
                lsTexto2 += "\n" + lsElem2;
                ++llCount;
                if (lsElem2.length() > llMaxLength)
                    llMaxLength = lsElem2.length();
            }
            if ((lsElem3 != null) && (!lsElem3.trim().equals(""))) {
                lsTexto2 += "\n" + lsElem3;
                ++llCount;
                if (lsElem3.length() > llMaxLength)
                    llMaxLength = lsElem3.length();
            }
            if ((lsElem4 != null) && (!lsElem4.trim().equals(""))) {
                lsTexto2 += "\n" + lsElem4;
                ++llCount;
                if (lsElem4.length() > llMaxLength)
                    llMaxLength = lsElem4.length();
            }
            if ((lsElem5 != null) && (!lsElem5.trim().equals(""))) {
                lsTexto2 += "\n" + lsElem5;
                ++llCount;
                if (lsElem5.length() > llMaxLength)
                    llMaxLength = lsElem5.length();
            }
        }
        // Pad the missing element lines alternately below and above the element block
        for (long li = llCount; li < 5; ++li) {
            // Example with two names: li 2 adds a line above, li 3 one below, li 4 another above,
            // so the block still spans five lines.
            if ((li % 2) != 0) {
                lsTexto2 += "\n";
            } else {
                lsTexto3 = "\n" + lsTexto3;
            }
        }

        // Lines above the names are printed in 28-point type before the element type.
        if ((null != lsTexto3) && !lsTexto3.equals("")) {
            strbTexto = new StringBuffer(lsTexto3);
            frase = new Phrase(lsTexto3, FontFactory.getFont("Courier", llFontSize, 0, Color.BLACK));
            p.add(frase);
        }

        // Element type in 14 points after three blank lines, then the names in 24 points.
        strbTexto = new StringBuffer("\n\n\n" + lsTexto);
        frase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", 14f, Font.NORMAL, Color.BLACK));
        p.add(frase);
        p.add(new Phrase("\n"));

        llFontSize = 24;
        if ((lsTexto2 == null) || (lsTexto2.equals("")))
            lsTexto2 = " ";
        if ((lsTexto2 != null) && !lsTexto2.equals("")) {
            frase = new Phrase(lsTexto2, FontFactory.getFont("Courier", llFontSize, 0, Color.BLACK));
        } else {
            frase = new Phrase(" ", FontFactory.getFont("Courier", 20f, Font.NORMAL, Color.BLACK));
        }
        p.add(frase);
        p.add(new Phrase("\n\n"));

        // Course label from the text map, then its characteristic value, both in 12 points.
        lsTexto = (String) htConfigText.get("tipo_curso");
        strbTexto = new StringBuffer("\n" + lsTexto);
        frase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", 12f, Font.NORMAL, Color.BLACK));
        p.add(frase);
        p.add(new Phrase("\n"));
        lsChar = (String) htConfigChar.get("curso");
        if (!lsChar.equals(""))
            lsTexto = CenSapReportHelper.getTechnicalChar(conn, (String) htConfigChar.get("curso"), lIdNode, bundle);
        else
            lsTexto = " ";
        if ((lsTexto == null) || (lsTexto.equals("")))
            lsTexto = " ";
        strbTexto = new StringBuffer(lsTexto);
        frase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", 12f, Font.NORMAL, Color.BLACK));

        p.add(frase);
        p.add(new Phrase("\n\n"));
        textoCell = new PdfPCell(p);
        // No wrapping keeps each name on one line whatever its length.
        textoCell.setNoWrap(true);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
        celda = new PdfPCell(textoCell);
        celda.setBorder(Rectangle.NO_BORDER);
        tablas.addCell(celda);

        p = new Paragraph();
        llFontSize = 20;

        // Report title. Monographs and events print their configured doc_name; diagrams, event
        // diagrams and bulletins print a bundle heading and a second line. Blank registers use 24
        // points, the event-diagram subtitle 14, the rest 20.
        if ((refTempReport.getIdTypeTemplate() == monografiaType) || (refTempReport.getIdTypeTemplate() == eventType)){
            String strTitleDoc = (String) htConfigText.get("doc_name");
            strbTexto = new StringBuffer(strTitleDoc);
            if (lReg == 1)
                llFontSize = 24;
            frase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", llFontSize, 0, Color.BLACK));
            p.add(frase);
        }
        else {

            if (refTempReport.getIdTypeTemplate() == diagramaType)
                strbTexto = new StringBuffer(bundle.getString("DIAGRAMMI"));
            else
            if (refTempReport.getIdTypeTemplate() == diagramaEvent)
                strbTexto = new StringBuffer(bundle.getString("DIAGRAMMI_EVENT"));
            else
            if (refTempReport.getIdTypeTemplate() == bolletinoType) {
                if (lReg == 1) {
                    strbTexto = new StringBuffer(bundle.getString("REGISTRO"));
                    llFontSize = 24;
                }
                else
                    strbTexto = new StringBuffer(bundle.getString("BOLLETTINO"));
            }
            frase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", llFontSize, 0, Color.BLACK));
            p.add(frase);

            p.add(new Phrase("\n"));

            if (refTempReport.getIdTypeTemplate() == diagramaType) {
                strbTexto = new StringBuffer(bundle.getString("DELLE_MISURE"));
            }
            else
            if (refTempReport.getIdTypeTemplate() == diagramaEvent) {
                // The event-diagram subtitle is the text of the template's doc_name config row;
                // without such a row the previous text stays in strbTexto.
                String strWhere = "ID_TEMPLATE = " + refTempReport.getIdTemplate() + " AND NAME = " +  " 'doc_name' ";
                Vector vTempConfig = CensapTemplateConfig.search(conn, strWhere, null);
                if ((vTempConfig != null) && (!vTempConfig.isEmpty())) {
                    strbTexto = new StringBuffer(((CensapTemplateConfig)vTempConfig.get(0)).getTextElement());
                    llFontSize = 14;
                }
            }
            else
            if (refTempReport.getIdTypeTemplate() == bolletinoType)
                strbTexto = new StringBuffer(bundle.getString("DELLE_OSSERVAZIONI"));
            frase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", llFontSize, 0, Color.BLACK));
            p.add(frase);
        }
        textoCell = new PdfPCell(p);
        // The minimum height keeps the title area the same size whether it holds one line or two.
        textoCell.setMinimumHeight(44);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
        celda = new PdfPCell(textoCell);
        celda.setBorder(Rectangle.NO_BORDER);
        celda.setPaddingLeft(20);
        celda.setPaddingRight(20);
        tablas.addCell(celda);

        p = new Paragraph();
        p.add(new Phrase("\n "));
        // Period line. Diagrams state month and year of the end date, event diagrams get a
        // date-range text from CenSapReportGenerateHelper, filled reports with lReg 0 state the
        // month, other lReg values state the year for bulletins or only blank lines for the rest.
        if (refTempReport.getIdTypeTemplate() == diagramaType) {
            calendar = new GregorianCalendar();
            calendar.setTime(dFFin);
            lMonth = calendar.get(Calendar.MONTH);
            lYear = calendar.get(Calendar.YEAR);
            lsTexto = CenSapReportHelper.getDescMonth(lMonth, bundle);
            lsTexto2 = new String("" + lYear);
            strbTexto = new StringBuffer(bundle.getString("AGGIORNATI_AL") + " " + CenSapReportHelper.getDescMonth(lMonth, bundle) + " " + lYear);
        }
        else
        if (refTempReport.getIdTypeTemplate() == diagramaEvent) {
                strbTexto = new StringBuffer(CenSapReportGenerateHelper.getDateInfo(dFIni, dFFin, bundle));
        }
        else {
            // FECHA FIN
            calendar = new GregorianCalendar();
            calendar.setTime(dFFin);
            lMonth = calendar.get(Calendar.MONTH);
            lYear = calendar.get(Calendar.YEAR);
            lsTexto = CenSapReportHelper.getDescMonth(lMonth, bundle);
            lsTexto2 = new String("" + lYear);
            if (lReg == 0) {
                if (refTempReport.getIdTypeTemplate() == diagramaType)
                    strbTexto = new StringBuffer(bundle.getString("AGGIORNATI_AL") + " " + lYear);
                else {
                    strbTexto = new StringBuffer(bundle.getString("DEL_MESE_DI") + " " + CenSapReportHelper.getDescMonth(lMonth, bundle) + " " + lYear);
                }
            } else
            if (refTempReport.getIdTypeTemplate() == bolletinoType)
                strbTexto = new StringBuffer(bundle.getString("DELL_ANNO") + " " + lYear + "\n\n\n");
            else
                strbTexto = new StringBuffer("\n \n\n\n");
        }

        // Font size: 10 points for event diagrams, 28 for blank registers, 12 otherwise; blank
        // registers also get two extra blank lines.
        llFontSize = 12;
        if (refTempReport.getIdTypeTemplate() == diagramaEvent)
          llFontSize = 10;
        else
          if (lReg == 1)
            llFontSize = 28;
        frase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", llFontSize, 0, Color.BLACK));
        p.add(frase);
        p.add(new Phrase("\n\n"));
        if (lReg == 1)
            p.add(new Phrase("\n\n"));
        textoCell = new PdfPCell(p);
        textoCell.setNoWrap(true);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
        celda = new PdfPCell(textoCell);
        celda.setBorder(Rectangle.NO_BORDER);
        tablas.addCell(celda);

        // Notes box, 90% wide, with the text in the middle column of 5, 90, 5. Its border is
        // dropped when the notes are blank, and its height is fixed at 100 points.
        celdas = new PdfPCell[3];
        tabla = new PdfPTable(new float[] { 5, 90, 5 });
        tabla.setWidthPercentage(90f);
        frase = new Phrase("");
        textoCell = new PdfPCell(frase);
        celdas[0] = new PdfPCell(textoCell);
        celdas[0].setBorder(Rectangle.NO_BORDER);
        tabla.addCell(celdas[0]);
        lsTexto = " ";
        // Blank registers never print the notes.
        if (lReg != 1)
            lsTexto = (String) htConfigText.get("observ");
        strbTexto1 = new StringBuffer(lsTexto);
        frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 10f, Font.NORMAL, Color.BLACK));
        textoCell = new PdfPCell(frase);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_LEFT);
        if ((lsTexto == null) || (lsTexto.trim().equals("")))
            textoCell.setBorder(Rectangle.NO_BORDER);
        {
            PdfPCell cell = new PdfPCell(textoCell);
            cell.setLeading(17, 0);
            cell.setFixedHeight(100);
            tabla.addCell(cell);
        }

        // Only filled reports complete and add the notes row; blank registers leave the box out of
        // the cover.
        if (lReg != 1) {
            frase = new Phrase("");
            textoCell = new PdfPCell(frase);
            celdas[0] = new PdfPCell(textoCell);
            celdas[0].setBorder(Rectangle.NO_BORDER);
            tabla.addCell(celdas[0]);
            textoCell = new PdfPCell(tabla);
            celda = new PdfPCell(textoCell);
            celda.setBorder(Rectangle.NO_BORDER);
            tablas.addCell(celda);
        }

        lsTexto = "";

        tabla = new PdfPTable(1);
        tabla.setWidthPercentage(100);
        celdas = new PdfPCell[6];
        // Signature grid with columns 29, 7, 30, 37: manager, spacer, engineer, authority.
        // Non-diagram templates start with a row of blank cells.
        tabla = new PdfPTable(new float[] { 29, 7, 30, 37 });
        tabla.setWidthPercentage(100f);
        // The manager column is split 4 to 25, so its text starts slightly indented.
        PdfPTable tablaAux = new PdfPTable(new float[] { 4, 25 });
        PdfPCell[] celdasAux = new PdfPCell[2];
        if ((refTempReport.getIdTypeTemplate() != diagramaType) && (refTempReport.getIdTypeTemplate() != diagramaEvent)) {
            frase = new Phrase("");
            textoCell = new PdfPCell(frase);
            celdas[0] = new PdfPCell(textoCell);
            celdas[0].setBorder(Rectangle.NO_BORDER);
            tabla.addCell(celdas[0]);
            lsTexto = " ";
            strbTexto1 = new StringBuffer(lsTexto);
            frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 12f, Font.NORMAL, Color.BLACK));
            textoCell = new PdfPCell(frase);
            textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
            celdas[1] = new PdfPCell(textoCell);
            celdas[1].setBorder(Rectangle.NO_BORDER);
            tabla.addCell(celdas[1]);
            frase = new Phrase("");
            textoCell = new PdfPCell(frase);
            textoCell.setBorder(Rectangle.NO_BORDER);
            celdas[2] = new PdfPCell(textoCell);
            celdas[2].setBorder(Rectangle.NO_BORDER);
            tabla.addCell(celdas[2]);
            strbTexto1 = new StringBuffer(" ");
            frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 12f, Font.NORMAL, Color.BLACK));
            textoCell = new PdfPCell(frase);
            textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
            textoCell.setBorder(Rectangle.NO_BORDER);
            celdas[3] = new PdfPCell(textoCell);
            celdas[3].setBorder(Rectangle.NO_BORDER);
            tabla.addCell(celdas[3]);
        }

        frase = new Phrase("");
        textoCell = new PdfPCell(frase);
        celdasAux[0] = new PdfPCell(textoCell);
        celdasAux[0].setBorder(Rectangle.NO_BORDER);
        tablaAux.addCell(celdasAux[0]);

        // Diagram templates leave the manager description, the manager name and the authority name
        // blank; every text in the grid is blank for blank registers.
        if ((refTempReport.getIdTypeTemplate() == diagramaType) || (refTempReport.getIdTypeTemplate() == diagramaEvent))
            strbTexto1 = new StringBuffer(" ");
        else {
            strbTexto1 = new StringBuffer(" ");
            if (lReg != 1)
                strbTexto1 = new StringBuffer((String) htConfigText.get("desc_gestor"));
        }
        frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 12f, Font.NORMAL, Color.BLACK));
        textoCell = new PdfPCell(frase);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
        textoCell.setBorder(Rectangle.NO_BORDER);
        celdasAux[1] = new PdfPCell(textoCell);
        celdasAux[1].setBorder(Rectangle.NO_BORDER);
        tablaAux.addCell(celdasAux[1]);
        celdas[0] = new PdfPCell(tablaAux);
        celdas[0].setBorder(Rectangle.NO_BORDER);
        tabla.addCell(celdas[0]);

        frase = new Phrase("");
        textoCell = new PdfPCell(frase);
        textoCell.setBorder(Rectangle.NO_BORDER);
        celdas[1] = new PdfPCell(textoCell);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
        celdas[1].setBorder(Rectangle.NO_BORDER);
        tabla.addCell(celdas[1]);

        strbTexto1 = new StringBuffer(" ");
        if (lReg != 1)
            strbTexto1 = new StringBuffer((String) htConfigText.get("desc_ing"));
        frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 12f, Font.NORMAL, Color.BLACK));
        textoCell = new PdfPCell(frase);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
        textoCell.setBorder(Rectangle.NO_BORDER);
        celdas[2] = new PdfPCell(textoCell);
        celdas[2].setBorder(Rectangle.NO_BORDER);
        tabla.addCell(celdas[2]);

        strbTexto1 = new StringBuffer(" ");
        if (lReg != 1)
            strbTexto1 = new StringBuffer((String) htConfigText.get("desc_autoridad"));
        frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 12f, Font.NORMAL, Color.BLACK));
        textoCell = new PdfPCell(frase);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
        textoCell.setBorder(Rectangle.NO_BORDER);
        celdas[3] = new PdfPCell(textoCell);
        celdas[3].setBorder(Rectangle.NO_BORDER);
        tabla.addCell(celdas[3]);

        tablaAux = new PdfPTable(new float[] { 4, 25 });

        frase = new Phrase("");
        textoCell = new PdfPCell(frase);
        celdasAux[0] = new PdfPCell(textoCell);
        celdasAux[0].setBorder(Rectangle.NO_BORDER);
        tablaAux.addCell(celdasAux[0]);
        if ((refTempReport.getIdTypeTemplate() == diagramaType) || (refTempReport.getIdTypeTemplate() == diagramaEvent))
            strbTexto1 = new StringBuffer(" ");
        else {
            strbTexto1 = new StringBuffer(" ");
            if (lReg != 1)
                strbTexto1 = new StringBuffer(((String) htConfigText.get("gestor")).trim());
        }
        frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 10f, Font.NORMAL, Color.BLACK));
        textoCell = new PdfPCell(frase);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
        textoCell.setVerticalAlignment(com.lowagie.text.Element.ALIGN_TOP);
        textoCell.setBorder(Rectangle.NO_BORDER);
        celdasAux[1] = new PdfPCell(textoCell);
        celdasAux[1].setBorder(Rectangle.NO_BORDER);
        tablaAux.addCell(celdasAux[1]);
        celdas[0] = new PdfPCell(tablaAux);
        celdas[0].setVerticalAlignment(com.lowagie.text.Element.ALIGN_TOP);
        celdas[0].setBorder(Rectangle.NO_BORDER);
        tabla.addCell(celdas[0]);

        frase = new Phrase("");
        textoCell = new PdfPCell(frase);
        textoCell.setBorder(Rectangle.NO_BORDER);
        celdas[1] = new PdfPCell(textoCell);
        celdas[1].setBorder(Rectangle.NO_BORDER);
        tabla.addCell(celdas[1]);

        strbTexto1 = new StringBuffer(" ");
        // Three blank lines under the engineer's name leave room in the row.
        if (lReg != 1)
            strbTexto1 = new StringBuffer((String) htConfigText.get("ing") + "\n\n\n");
        frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 10f, Font.NORMAL, Color.BLACK));
        textoCell = new PdfPCell(frase);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
        textoCell.setBorder(Rectangle.NO_BORDER);
        celdas[2] = new PdfPCell(textoCell);
        celdas[2].setBorder(Rectangle.NO_BORDER);
        tabla.addCell(celdas[2]);

        if ((refTempReport.getIdTypeTemplate() == diagramaType) || (refTempReport.getIdTypeTemplate() == diagramaEvent)) {
            frase = new Phrase("");
        }
        else {
            strbTexto1 = new StringBuffer(" ");
            if (lReg != 1)
                strbTexto1 = new StringBuffer((String) htConfigText.get("autoridad"));
            frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 10f, Font.NORMAL, Color.BLACK));
        }

        textoCell = new PdfPCell(frase);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
        textoCell.setBorder(Rectangle.NO_BORDER);
        celdas[3] = new PdfPCell(textoCell);
        celdas[3].setBorder(Rectangle.NO_BORDER);
        tabla.addCell(celdas[3]);

        celda = new PdfPCell(tabla);
        celda.setBorder(Rectangle.NO_BORDER);
        tablas.addCell(celda);

        // Diagram templates add a row whose third column holds 19 underscores, one initial plus 18
        // from the loop; lsTexto is empty at this point.
        if ((refTempReport.getIdTypeTemplate() == diagramaType) || (refTempReport.getIdTypeTemplate() == diagramaEvent)) {
            frase = new Phrase("");
            textoCell = new PdfPCell(frase);
            celdas[0] = new PdfPCell(textoCell);
            celdas[0].setBorder(Rectangle.NO_BORDER);
            tabla.addCell(celdas[0]);
            strbTexto1 = new StringBuffer(" ");
            strbTexto1 = new StringBuffer(lsTexto);
            frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 12f, Font.NORMAL, Color.BLACK));
            textoCell = new PdfPCell(frase);
            textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
            celdas[1] = new PdfPCell(textoCell);
            celdas[1].setBorder(Rectangle.NO_BORDER);
            tabla.addCell(celdas[1]);
            String strGuion = "_";
            for (int k=0; k<=17; k++) {
                strGuion = strGuion + "_";
            }
            frase = new Phrase(strGuion);
            textoCell = new PdfPCell(frase);
            textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
            textoCell.setBorder(Rectangle.NO_BORDER);
            celdas[2] = new PdfPCell(textoCell);
            celdas[2].setBorder(Rectangle.NO_BORDER);
            tabla.addCell(celdas[2]);
            strbTexto1 = new StringBuffer(" ");
            frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 12f, Font.NORMAL, Color.BLACK));
            textoCell = new PdfPCell(frase);
            textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
            textoCell.setBorder(Rectangle.NO_BORDER);
            celdas[3] = new PdfPCell(textoCell);
            celdas[3].setBorder(Rectangle.NO_BORDER);
            tabla.addCell(celdas[3]);
        }

        p = new Paragraph();

        strbTexto1 = new StringBuffer("\n\n");
        if (lReg != 1)
            strbTexto1 = new StringBuffer((String) htConfigText.get("anotacion") + "\n");
        frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 12f, Font.NORMAL, Color.BLACK));
        p.add(frase);
        textoCell = new PdfPCell(p);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
        textoCell.setBorder(Rectangle.NO_BORDER);
        celda = new PdfPCell(textoCell);
        tablas.addCell(celda);

        // Code line: the cod value is looked up as a characteristic unless it is -2, which counts
        // as none and prints nothing.
        p = new Paragraph();
        strbTexto1 = new StringBuffer(" ");
        if (lReg != 1) {
            String lsReg = (String) htConfigText.get("desc_cod");
            strbTexto1 = new StringBuffer("   " + lsReg);
        }
        frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 10f, Font.NORMAL, Color.BLACK));
        p.add(frase);

        strbTexto1 = new StringBuffer(" ");
        if (lReg != 1) {
            String lsRegCod = (String) htConfigText.get("cod");
            if ((lsRegCod != null) && (lsRegCod.equals("-2")))
                lsRegCod = "";
            if ((null != lsRegCod) && (!lsRegCod.equals("")))
                lsRegCod = CenSapReportHelper.getTechnicalChar(conn, lsRegCod, lIdNode, bundle);
            if (lsRegCod == null)
                lsRegCod = "";
            strbTexto1 = new StringBuffer(" " + lsRegCod);
        }
        frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 14f, Font.NORMAL, Color.BLACK));
        p.add(frase);

        textoCell = new PdfPCell(p);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_LEFT);
        textoCell.setBorder(Rectangle.NO_BORDER);

        // Maintenance line: description, then number and date joined as "number del date" when
        // both exist; missing parts leave single spaces. Example: number N and date D give " N del
        // D".
        lsChar = (String) htConfigChar.get("desc_mtto");
        if (!lsChar.equals(""))
            lsTexto = CenSapReportHelper.getTechnicalChar(conn, (String) htConfigChar.get("desc_mtto"), lIdNode, bundle);
        else
            lsTexto = "";
        if ((lsTexto == null) || (lsTexto.equals("")))
            lsTexto = " ";
        strbTexto = new StringBuffer("\n   " + lsTexto);

        lsTexto2 = "";

        lsChar = (String) htConfigChar.get("num_mt");
        if (!lsChar.equals(""))
            lsTexto = CenSapReportHelper.getTechnicalChar(conn, (String) htConfigChar.get("num_mt"), lIdNode, bundle);
        else
            lsTexto = "";

        if ((lsTexto == null) || (lsTexto.equals(""))) {
            lsTexto = " ";
            strbTexto.append(" " + lsTexto);
        } else {
            lsTexto2 = " " + lsTexto;
        }

        lsChar = (String) htConfigChar.get("data_doc_mtto");
        if (!lsChar.equals(""))
            lsTexto = CenSapReportHelper.getTechnicalChar(conn, (String) htConfigChar.get("data_doc_mtto"), lIdNode, bundle);
        else
            lsTexto = "";

        if ((lsTexto == null) || (lsTexto.equals(""))) {
            lsTexto = " ";
            strbTexto.append(lsTexto2 + " " + lsTexto + "\n ");
        }
        else {
            if (lsTexto2.equals("")) {
                strbTexto.append(" " + lsTexto + "\n ");
            } else {
                lsTexto2 = lsTexto2 + " del " + lsTexto;
                strbTexto.append(lsTexto2 + "\n ");
            }
        }
        frase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", 10f, Font.NORMAL, Color.BLACK));
        p.add(frase);

        String strTextoRev = "";
        String strNumRev = "";

        // Revision text and number, each followed by a space when not blank.
        strTextoRev = (String) htConfigText.get("text_revision");
        strNumRev = (String) htConfigText.get("num_revision");

        strbTexto = new StringBuffer("  ");
        if ((strTextoRev != null) && (!strTextoRev.trim().equals(""))) {
            strbTexto.append(strTextoRev);
            strbTexto.append(' ');
        }
        if ((strNumRev != null) && (!strNumRev.trim().equals(""))) {
            strbTexto.append(strNumRev);
            strbTexto.append(' ');
        }
        strbTexto.append("\n ");
        frase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", 10f, Font.NORMAL, Color.BLACK));
        p.add(frase);

        frase = new Phrase("\n\n");
        textoCell = new PdfPCell(p);
        textoCell.setHorizontalAlignment(80);
        textoCell.setBorder(Rectangle.NO_BORDER);
        celda = new PdfPCell(textoCell);
        tablas.addCell(celda);

        // The whole stack goes into one cell of a one-column table, which draws the frame of the
        // middle block.
        textoCell = new PdfPCell(tablas);
        PdfPCell celdon = new PdfPCell(textoCell);

        tablon.addCell(celdon);

        document.add(tablon);
        celdas = new PdfPCell[4];
        p = new Paragraph();
        // Footer row: plant with its characteristic (20), page count (10), and document name
        // spanning the last two columns (12 and 9).
        tabla = new PdfPTable(new float[] { 20, 10, 12, 9 });
        tabla.setWidthPercentage(100);

        lsChar = (String) htConfigText.get("impianto_char");
        if ((lsChar != null) && (!lsChar.equals(""))) {
            sAuxImpianto = (String) htConfigText.get("impianto_char");
            // Characteristic texts of up to 26 characters get a blank line before them, longer
            // ones only a line break.
            if (sAuxImpianto.length() <= 26)
                strbTexto = new StringBuffer((String) htConfigText.get("impianto") + "\n\n" + (String) htConfigText.get("impianto_char"));
            else
                strbTexto = new StringBuffer((String) htConfigText.get("impianto") + "\n" + (String) htConfigText.get("impianto_char"));
        } else
            strbTexto = new StringBuffer((String) htConfigText.get("impianto") + "\n");

        frase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", 12f, Font.NORMAL, Color.BLACK));
        textoCell = new PdfPCell(frase);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
        textoCell.setVerticalAlignment(com.lowagie.text.Element.ALIGN_TOP);
        celdas[0] = new PdfPCell(textoCell);
        tabla.addCell(celdas[0]);

        String lsPags = getPageCount(conn, refTempReport.getIdTemplate());
        if (lsPags == null)
            lsPags = "";

        // Page count: with one pass, the writer's page number, which at this point is the cover
        // page and therefore the total; with month passes, the end of the repeated span minus one.
        if (iNumRep == 1)
            strbTexto = new StringBuffer(bundle.getString("N_Pagg") + "\n\n" + pdfWriter.getPageNumber());
        else
            strbTexto = new StringBuffer(bundle.getString("N_Pagg") + "\n\n" + (iPagesRepeatFin - 1));

        frase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", 12f, Font.NORMAL, Color.BLACK));
        textoCell = new PdfPCell(frase);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
        textoCell.setVerticalAlignment(com.lowagie.text.Element.ALIGN_TOP);
        celdas[1] = new PdfPCell(textoCell);
        tabla.addCell(celdas[1]);

        p = new Paragraph();
        p.setAlignment(1);
        // Document name in 8 points under a bundle label.
        strbTexto = new StringBuffer(bundle.getString("DOCUMENTO") + "\n\n");
        frase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", 12f, Font.NORMAL, Color.BLACK));
        p.add(frase);

        strbTexto = new StringBuffer(strNombreDoc);
        frase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", 8f, Font.NORMAL, Color.BLACK));
        p.add(frase);

        textoCell = new PdfPCell(p);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
        textoCell.setVerticalAlignment(com.lowagie.text.Element.ALIGN_TOP);
        celdas[2] = new PdfPCell(textoCell);
        celdas[2].setColspan(2);
        tabla.addCell(celdas[2]);

        document.add(tabla);

        // The watermark goes on the cover page, which is still the current page.
        addDraft(pdfWriter, refTempReport, dFIni, dFFin, lReg, bundle);
    }




	/**
	 * Draws a draft watermark behind the current page when the report's end day lies after the
	 * template's control end date, moved forward as shown below. Blank registers and templates
	 * without a control date never get it.
	 */
	private void addDraft( PdfWriter pdfWriter,
						   CensapTemplatesReport refTempReport,
						   java.util.Date dFIni,
						   java.util.Date dFFin,
						   long lReg,
						   ResourceBundle bundle )
		throws IOException, DocumentException{

	   java.util.Date dtControlFin = null;
	   java.util.Date dtFin = null;
	   dtControlFin = refTempReport.getControlFinDate();

	   boolean bWatermark = true;
	   java.util.Calendar cControlFin = java.util.Calendar.getInstance();
	   java.util.Calendar cDateFin = java.util.Calendar.getInstance();
	   PdfContentByte under = pdfWriter.getDirectContentUnder();
	   // Helvetica in CP1252, created on every call even when no watermark is drawn.
	   BaseFont bf = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1252, true);

		if(dtControlFin != null){
			// Control date plus one month minus one day, at midnight: a control date on the first
			// of a month becomes the last day of that month, and one on the 15th becomes the 14th
			// of the next month.
			cControlFin.setTime(dtControlFin);
			cControlFin.add(cControlFin.MONTH,1);
			cControlFin.add(cControlFin.DATE,-1);
			cControlFin.set(cControlFin.HOUR,0);
			cControlFin.set(cControlFin.HOUR_OF_DAY,0);
			cControlFin.set(cControlFin.MINUTE,0);
			cControlFin.set(cControlFin.SECOND,0);
			cControlFin.set(cControlFin.MILLISECOND,0);
			dtControlFin = cControlFin.getTime();
		}

		// The end date is truncated to midnight too, so only the day counts in the comparison.
		cDateFin.setTime(dFFin);

		cDateFin.set(cDateFin.HOUR,0);
		cDateFin.set(cDateFin.HOUR_OF_DAY,0);
		cDateFin.set(cDateFin.MINUTE,0);
		cDateFin.set(cDateFin.SECOND,0);
		cDateFin.set(cDateFin.MILLISECOND,0);
		dtFin = cDateFin.getTime();

		// The watermark remains only when the end day is strictly after the adjusted control day.
		if(dtControlFin == null || lReg == 1 || dtFin.before(dtControlFin) || dtFin.equals(dtControlFin)){
			bWatermark = false;
		}

		if(bWatermark){
			// Pink text rotated 55 degrees from (205, 205) on the layer under the content; words
			// longer than five letters use 90 points instead of 140.
			under.beginText();
			under.setColorFill(Color.PINK);
			under.setTextMatrix(200,200);
			if(bundle.getString("BOZZA").length() > 5)
				under.setFontAndSize(bf, 90);
			else
				under.setFontAndSize(bf, 140);
			under.showTextAligned(com.lowagie.text.Element.ALIGN_LEFT, bundle.getString("BOZZA"), 205, 205, 55);
			under.setColorStroke(Color.BLACK);
			under.endText();
		}
	}

	/**
	 * Writes the index pages after all content and returns the writer's page number at the first
	 * index page, so createPdf can count index pages for the reorder. Each page repeats a header
	 * row like EndPage's, then lists the cover, the index itself and the vIndice entries with
	 * their page numbers.
	 */
	private int createIndex( com.lowagie.text.Document document,
	                         PdfWriter pdfWriter,
	                         com.lowagie.text.Image imagen,
	                         Hashtable htConfigText,
	                         CensapTemplatesReport refTempReport,
	                         java.util.Date dFFin,
	                         long lReg,
	                         Vector vIndice,
	                         ResourceBundle bundle )
		throws DocumentException{

		// Portrait A4 with small margins for the index, whatever the template orientation.
		document.setMargins(	48,48,20,20);
		document.setPageSize(com.lowagie.text.PageSize.A4);
		document.newPage();

		document.add(new Phrase("\n",FontFactory.getFont(FontFactory.COURIER,8, Font.NORMAL,Color.BLACK)));

		// Removing the page event stops the last block header from drawing on index pages; this
		// method draws its own header row.
		pdfWriter.setPageEvent(null);

		com.lowagie.text.pdf.PdfPCell[] celdas = new com.lowagie.text.pdf.PdfPCell[5];
	   com.lowagie.text.pdf.PdfPCell[] celdasIndex = new com.lowagie.text.pdf.PdfPCell[5];
	   com.lowagie.text.Paragraph p = new com.lowagie.text.Paragraph();
	   p.setAlignment(com.lowagie.text.Paragraph.ALIGN_RIGHT);
		// Header row with columns 17, 1, 63, 10, 9: logo, spacer, element names, month, page
		// label; tablaIndex is the copy rebuilt on continuation pages.
		com.lowagie.text.pdf.PdfPTable tabla = new com.lowagie.text.pdf.PdfPTable(new float[] {17,1,63,10,9});
		com.lowagie.text.pdf.PdfPTable tablaIndex = new com.lowagie.text.pdf.PdfPTable(new float[] {17,1,63,10,9});
		tabla.setWidthPercentage(100);

		if(imagen != null){
			float fReduccionAncho = 0,fReduccionAlto = 0,fReduccionAplicada = 0;
			long lw,lh;

			// Same 80 by 40 box and smaller-ratio scaling as the bulletin header; the float cast
			// avoids integer division.
			if(imagen.getWidth() > 80 || imagen.getHeight() > 40){
				fReduccionAncho = (float)80/imagen.getWidth();
				fReduccionAlto = (float)40/imagen.getHeight();
				if(fReduccionAncho < fReduccionAlto)
					fReduccionAplicada = fReduccionAncho;
				else
					fReduccionAplicada = fReduccionAlto;
				lw = new Double(imagen.getWidth()*fReduccionAplicada).longValue();
				lh = new Double(imagen.getHeight()*fReduccionAplicada).longValue();
			}
			else{
				lw = new Double(imagen.getWidth()).longValue();
				lh = new Double(imagen.getHeight()).longValue();
			}

			imagen.scaleAbsolute(lw,lh);

		}

		com.lowagie.text.Phrase frase = new com.lowagie.text.Phrase("", FontFactory.getFont(FontFactory.COURIER,8, Font.NORMAL,Color.BLACK));
		com.lowagie.text.pdf.PdfPCell textoCell = new com.lowagie.text.pdf.PdfPCell(frase);
		textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
		textoCell.setVerticalAlignment(textoCell.ALIGN_MIDDLE);

		if(imagen != null)
			celdas[0] = new com.lowagie.text.pdf.PdfPCell(imagen);
		else
			celdas[0] = new com.lowagie.text.pdf.PdfPCell();
		celdas[0].setVerticalAlignment(textoCell.ALIGN_MIDDLE);
		celdas[0].setBorder(Rectangle.NO_BORDER);
		celdas[0].setFixedHeight(40);
		// celdasIndex keeps the header cells so continuation pages can rebuild the row.
		celdasIndex[0] = celdas[0];
		tabla.addCell(celdas[0]);

		frase = new com.lowagie.text.Phrase("", FontFactory.getFont(FontFactory.COURIER,8, Font.NORMAL,Color.BLACK));
		textoCell = new com.lowagie.text.pdf.PdfPCell(frase);
		textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
		textoCell.setVerticalAlignment(textoCell.ALIGN_MIDDLE);

		celdas[1] = new com.lowagie.text.pdf.PdfPCell(frase);
		celdas[1].setBorder(Rectangle.NO_BORDER);
		celdasIndex[1] = celdas[1];
		tabla.addCell(celdas[1]);

		String lsTextoAux = "";
		String lsElem01 = (String)htConfigText.get("nom_elem");
		String lsElem02 = (String)htConfigText.get("nom_elem2");
		String lsElem03 = (String)htConfigText.get("nom_elem3");
		String lsElem04 = (String)htConfigText.get("nom_elem4");
		String lsElem05 = (String)htConfigText.get("nom_elem5");

		// Element names joined with line breaks, skipping null ones and the one-space defaults.
		if(lsElem01==null || lsElem01.equals(" ") ){

		}
		else{
			lsTextoAux = lsTextoAux+lsElem01;
		}
		if(lsElem02==null || lsElem02.equals(" ") ){

		}
		else{
			lsTextoAux = lsTextoAux+"\n"+lsElem02;
		}
		if(lsElem03==null || lsElem03.equals(" ") ){

		}
		else{
			lsTextoAux = lsTextoAux+"\n"+lsElem03;
		}
		if(lsElem04==null || lsElem04.equals(" ") ){

		}
		else{
			lsTextoAux = lsTextoAux+"\n"+lsElem04;
		}
		if(lsElem05==null || lsElem05.equals(" ") ){

		}
		else{
			lsTextoAux = lsTextoAux+"\n"+lsElem05;
		}
		frase = new com.lowagie.text.Phrase(lsTextoAux, FontFactory.getFont(FontFactory.COURIER,7, Font.NORMAL,Color.BLACK));
		textoCell = new com.lowagie.text.pdf.PdfPCell(frase);
		textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
		textoCell.setVerticalAlignment(textoCell.ALIGN_MIDDLE);

		celdas[2] = new com.lowagie.text.pdf.PdfPCell(textoCell);
		if(refTempReport.getIdTypeTemplate() == diagramaType ||
			refTempReport.getIdTypeTemplate() == diagramaEvent){
			// Diagrams have no month cell, so the names span two columns to fill the five-column
			// row.
			celdas[2].setColspan(2);
		}
		celdasIndex[2] = celdas[2];
		tabla.addCell(celdas[2]);

		java.util.Calendar calendar = new java.util.GregorianCalendar();
		calendar.setTime(dFFin);

		int lMonth = calendar.get(calendar.MONTH);
		int lYear = calendar.get(calendar.YEAR);
		String lsMonth = CenSapReportHelper.getDescMonth(lMonth,bundle);

		StringBuffer strbTexto = null;
		if(refTempReport.getIdTypeTemplate() == bolletinoType ||
			refTempReport.getIdTypeTemplate() == monografiaType ||
			refTempReport.getIdTypeTemplate() == eventType){

			if(lReg == 1){
				strbTexto = new StringBuffer("");
			}
			else{
				// Month label: three letters of the month name followed by the year digits; empty
				// for blank registers.
				strbTexto = new StringBuffer(lsMonth.substring(0,3)+lYear);
			}
				frase = new com.lowagie.text.Phrase(strbTexto.toString(), FontFactory.getFont(FontFactory.COURIER,8, Font.NORMAL,Color.BLACK));
				textoCell = new com.lowagie.text.pdf.PdfPCell(frase);
				textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
				textoCell.setVerticalAlignment(textoCell.ALIGN_MIDDLE);
				celdas[3] = new com.lowagie.text.pdf.PdfPCell(textoCell);
				celdasIndex[3] = celdas[3];
				tabla.addCell(celdas[3]);
		}
		// The first index page shows the label from the Pag_2 key; continuation pages print Pag
		// plus their own number.
		strbTexto = new StringBuffer(bundle.getString("Pag_2"));
		frase = new com.lowagie.text.Phrase(strbTexto.toString(), FontFactory.getFont(FontFactory.COURIER,8, Font.NORMAL,Color.BLACK));
		textoCell = new com.lowagie.text.pdf.PdfPCell(frase);
		textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
		textoCell.setVerticalAlignment(textoCell.ALIGN_MIDDLE);
		celdas[4] = new com.lowagie.text.pdf.PdfPCell(textoCell);
		celdasIndex[4] = celdas[4];
		tabla.addCell(celdas[4]);

		document.add(tabla);

		p = new com.lowagie.text.Paragraph();
	   p.setAlignment(com.lowagie.text.Paragraph.ALIGN_CENTER);
	   p.add(new Phrase("\n\n\n"+bundle.getString("INDICE")+"\n\n",FontFactory.getFont(FontFactory.COURIER,14, Font.NORMAL,Color.BLACK)));
		document.add(p);

		celdas = new com.lowagie.text.pdf.PdfPCell[2];
		// Entry table with name 90 and page 10, starting with a heading row and fixed rows for the
		// cover on page 1 and the index on page 2.
		tabla = new com.lowagie.text.pdf.PdfPTable(new float[] {90,10});
		tabla.setWidthPercentage(100);

		frase = new com.lowagie.text.Phrase("");
		textoCell = new com.lowagie.text.pdf.PdfPCell(frase);
		celdas[0] = new com.lowagie.text.pdf.PdfPCell(textoCell);
		celdas[0].setBorder(Rectangle.NO_BORDER);
		tabla.addCell(celdas[0]);
		frase = new com.lowagie.text.Phrase(bundle.getString("Pag"), FontFactory.getFont(FontFactory.COURIER,14, Font.NORMAL,Color.BLACK));
		textoCell = new com.lowagie.text.pdf.PdfPCell(frase);
		celdas[1] = new com.lowagie.text.pdf.PdfPCell(textoCell);
		celdas[1].setBorder(Rectangle.NO_BORDER);
		tabla.addCell(celdas[1]);

		frase = new com.lowagie.text.Phrase(bundle.getString("COPERTINA"), FontFactory.getFont(FontFactory.COURIER,14, Font.NORMAL,Color.BLACK));
		textoCell = new com.lowagie.text.pdf.PdfPCell(frase);
		celdas[0] = new com.lowagie.text.pdf.PdfPCell(textoCell);
		celdas[0].setBorder(Rectangle.NO_BORDER);
		tabla.addCell(celdas[0]);
		frase = new com.lowagie.text.Phrase("1", FontFactory.getFont(FontFactory.COURIER,14, Font.NORMAL,Color.BLACK));
		textoCell = new com.lowagie.text.pdf.PdfPCell(frase);
		celdas[1] = new com.lowagie.text.pdf.PdfPCell(textoCell);
		celdas[1].setBorder(Rectangle.NO_BORDER);
		tabla.addCell(celdas[1]);

		frase = new com.lowagie.text.Phrase(bundle.getString("INDICE"), FontFactory.getFont(FontFactory.COURIER,14, Font.NORMAL,Color.BLACK));
		textoCell = new com.lowagie.text.pdf.PdfPCell(frase);
		celdas[0] = new com.lowagie.text.pdf.PdfPCell(textoCell);
		celdas[0].setBorder(Rectangle.NO_BORDER);
		tabla.addCell(celdas[0]);
		int iIndiceCont=2;
		frase = new com.lowagie.text.Phrase(String.valueOf(iIndiceCont), FontFactory.getFont(FontFactory.COURIER,14, Font.NORMAL,Color.BLACK));
		textoCell = new com.lowagie.text.pdf.PdfPCell(frase);
		celdas[1] = new com.lowagie.text.pdf.PdfPCell(textoCell);
		celdas[1].setBorder(Rectangle.NO_BORDER);
		tabla.addCell(celdas[1]);

		// Read after the header and heading are added, so it is the number of the first index
		// page.
		int iIndiceIni = pdfWriter.getPageNumber();
		Vector vDatosLinea = null;
		for(int index=0; index<vIndice.size(); index++){

			vDatosLinea = (Vector)vIndice.get(index);

			long lTipo = ((Long)vDatosLinea.get(2)).longValue();
			// Level 1 entries are upper-case in 14 points; level 2 entries are tab-indented in 12
			// points.
			if(lTipo == 1){
				frase = new com.lowagie.text.Phrase(((String)vDatosLinea.get(0)).toUpperCase(), FontFactory.getFont(FontFactory.COURIER,14, Font.NORMAL,Color.BLACK));
				textoCell = new com.lowagie.text.pdf.PdfPCell(frase);
				celdas[0] = new com.lowagie.text.pdf.PdfPCell(textoCell);
				celdas[0].setBorder(Rectangle.NO_BORDER);
				tabla.addCell(celdas[0]);

				frase = new com.lowagie.text.Phrase(String.valueOf((Long)vDatosLinea.get(1)), FontFactory.getFont(FontFactory.COURIER,14, Font.NORMAL,Color.BLACK));
				textoCell = new com.lowagie.text.pdf.PdfPCell(frase);
				celdas[1] = new com.lowagie.text.pdf.PdfPCell(textoCell);
				celdas[1].setBorder(Rectangle.NO_BORDER);
				tabla.addCell(celdas[1]);
			}
			else{
				frase = new com.lowagie.text.Phrase("\t"+((String)vDatosLinea.get(0)).toUpperCase(), FontFactory.getFont(FontFactory.COURIER,12, Font.NORMAL,Color.BLACK));
				textoCell = new com.lowagie.text.pdf.PdfPCell(frase);
				celdas[0] = new com.lowagie.text.pdf.PdfPCell(textoCell);
				celdas[0].setBorder(Rectangle.NO_BORDER);
				tabla.addCell(celdas[0]);

				frase = new com.lowagie.text.Phrase(String.valueOf((Long)vDatosLinea.get(1)), FontFactory.getFont(FontFactory.COURIER,12, Font.NORMAL,Color.BLACK));
				textoCell = new com.lowagie.text.pdf.PdfPCell(frase);
				celdas[1] = new com.lowagie.text.pdf.PdfPCell(textoCell);
				celdas[1].setBorder(Rectangle.NO_BORDER);
				tabla.addCell(celdas[1]);
			}

			// Breaks after the entry whose index plus 5 is a multiple of INDEX_ENTRIES, never
			// after the first or last entry. The first page holds entries 0 to 30 under the fixed
			// rows, each later page 35. Example: 70 entries break after 30 and 65, giving 31, 35
			// and 4.
			if(index > 0 && index != vIndice.size()-1 && (index+5)%INDEX_ENTRIES == 0){
				document.add(tabla);

				document.newPage();
				// A continuation page repeats the header cells with a new page label and a blank
				// heading, then starts a fresh entry table.
				iIndiceCont++;
				document.add(new Phrase("\n",FontFactory.getFont(FontFactory.COURIER,8, Font.NORMAL,Color.BLACK)));

				frase = new com.lowagie.text.Phrase(String.valueOf(iIndiceCont), FontFactory.getFont(FontFactory.COURIER,14, Font.NORMAL,Color.BLACK));
				textoCell = new com.lowagie.text.pdf.PdfPCell(frase);
				celdas[1] = new com.lowagie.text.pdf.PdfPCell(textoCell);
				celdas[1].setBorder(Rectangle.NO_BORDER);

				tablaIndex = new com.lowagie.text.pdf.PdfPTable(new float[] {17,1,63,10,9});
				tablaIndex.setWidthPercentage(100);
				tablaIndex.addCell(celdasIndex[0]);
				tablaIndex.addCell(celdasIndex[1]);
				tablaIndex.addCell(celdasIndex[2]);
				if(refTempReport.getIdTypeTemplate() == bolletinoType ||
					refTempReport.getIdTypeTemplate() == monografiaType ||
					refTempReport.getIdTypeTemplate() == eventType){

					tablaIndex.addCell(celdasIndex[3]);
				}
				strbTexto = new StringBuffer(bundle.getString("Pag")+iIndiceCont);
				frase = new com.lowagie.text.Phrase(strbTexto.toString(), FontFactory.getFont(FontFactory.COURIER,8, Font.NORMAL,Color.BLACK));
				textoCell = new com.lowagie.text.pdf.PdfPCell(frase);
				textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
				textoCell.setVerticalAlignment(textoCell.ALIGN_MIDDLE);
				celdasIndex[4] = new com.lowagie.text.pdf.PdfPCell(textoCell);
				tablaIndex.addCell(celdasIndex[4]);

				document.add(tablaIndex);

				p = new com.lowagie.text.Paragraph();
			   p.setAlignment(com.lowagie.text.Paragraph.ALIGN_CENTER);
			   p.add(new Phrase("\n\n\n",FontFactory.getFont(FontFactory.COURIER,14, Font.NORMAL,Color.BLACK)));
				document.add(p);

				tabla = new com.lowagie.text.pdf.PdfPTable(new float[] {90,10});
				tabla.setWidthPercentage(100);
			}
		}

		// The last, partly filled entry table is added here.
		document.add(tabla);

		return iIndiceIni;

	}




	/**
	 * Builds the file name: an underscore, the element names joined with '-', a dot and the
	 * resolved code unless the code is -2, a space, then a bundle label chosen by template type,
	 * subtype and register options, and the date. Characters not allowed in file names become
	 * underscores.
	 */
	private String getDocName(Connection conn, ResourceBundle bundle,
			  long lIdNode, long lIdTemplate,
			  long lTypeTemplate, String strStructure,
			  String sNumRevision, Date dfFin, long lReg, boolean lbGenRecYear) throws CenBusinessRuleException{

		String strName = "";
		String strMonth="";
		String strYear="";
		String strStruct=strStructure;
		int iMonth = -1;
		int iYear = -1;
		int iDay = -1;
		Calendar calFin = Calendar.getInstance();
		calFin.setTime(dfFin);

		// Month is 1-based and zero-padded to two digits; the day is padded too and used only for
		// event diagrams. Example: day 5 of month 3 gives 05 and 03.
		iMonth = calFin.get(Calendar.MONTH) + 1;
		iYear = calFin.get(Calendar.YEAR);
		iDay = calFin.get(Calendar.DAY_OF_MONTH);
		String strDay = String.valueOf(calFin.get(Calendar.DAY_OF_MONTH));
		if(iDay < 10){
		  strDay = "0" + strDay;
		}
		strMonth = String.valueOf(iMonth);
		if(iMonth < 10) {
		  strMonth = "0" + strMonth;
		}

		strYear = String.valueOf(iYear);

		if (strStruct  == null){
			strStruct = "";
		}

		//Se recupera el valor del elemento que formara parte del nombre.
		CensapTemplateConfig config = null;
		CensapTemplatesReport report = null;
		Vector vTemplateConfig = null;
		String sCon = null;
		String sNarchSub = "";
		String sNomElem2 = null;
		String sNomElem3 = null;
		String sNomElem4 = null;
		String sNomElem5 = null;
		StringBuffer sbName = null;
		StringBuffer sbStruct = null;

		try {
			sbStruct = new StringBuffer();
			sbName = new StringBuffer();
			report = CensapTemplatesReport.read(conn, lIdTemplate);
			vTemplateConfig = new Vector();
			//Estructura condicion
			sCon = "ID_TEMPLATE = " + lIdTemplate;
			vTemplateConfig = CensapTemplateConfig.search(conn, sCon, null);

			for(int i = 0; i < vTemplateConfig.size(); i++){
				config = (CensapTemplateConfig)(vTemplateConfig.get(i));
				// The cod row's text is resolved as a node characteristic unless empty or -2. A
				// null result becomes empty, and -2 stays so the checks below can leave the code
				// out.
				if (config.getName().equals("cod")){
					sNarchSub = config.getTextElement();
					if((sNarchSub != null) && (!sNarchSub.equals("")) && (!sNarchSub.equals("-2"))){
						sNarchSub = CenSapReportHelper.getTechnicalChar(conn, sNarchSub,
																		lIdNode,
																		bundle);
					}

					if(sNarchSub == null){
						sNarchSub ="";
					}
				}

				if (config.getName().equals("nom_elem2")){
					sNomElem2 = config.getTextElement();
				}
				if (config.getName().equals("nom_elem3")){
					sNomElem3 = config.getTextElement();
				}
				if (config.getName().equals("nom_elem4")){
					sNomElem4 = config.getTextElement();
				}
				if (config.getName().equals("nom_elem5")){
					sNomElem5 = config.getTextElement();
				}

			}//end for

			// The base is the nom_elem text passed in, empty when null.
			sbStruct.append(strStruct);
			
			// Extra names are appended with '-', e.g. Dam and North give Dam-North.
			if ((sNomElem2 != null) && (sNomElem2.trim().length() > 0)){
				sbStruct.append('-');
				sbStruct.append(sNomElem2);
			}

			if ((sNomElem3 != null) && (sNomElem3.trim().length() > 0)){
				sbStruct.append('-');
				sbStruct.append(sNomElem3);
			}

			if ((sNomElem4 != null) && (sNomElem4.trim().length() > 0)){
				sbStruct.append('-');
				sbStruct.append(sNomElem4);
			}

			if ((sNomElem5 != null) && (sNomElem5.trim().length() > 0)){
				sbStruct.append('-');
				sbStruct.append(sNomElem5);
			}

			strStruct = sbStruct.toString();

			// Example for a diagram of subtype 2 with names Dam and North, resolved code X and
			// month 03: "_Dam-North.X " then the DiagramaInterno label, a space and 03.yyyy.
			// Subtype 2 picks the internal label in every branch, any other subtype the official
			// one.
			if  (lTypeTemplate == diagramaType){
				if (sNarchSub.equals("-2")){
					sbName.append("_" + strStruct + " ");
				}else {
					sbName.append("_" + strStruct + "." + sNarchSub + " ");
				}

				if(report.getIdSubtypeTemplate() == 2){
					sbName.append(bundle.getString("DiagramaInterno") + " "  + strMonth + "." + strYear);
				} else {
					sbName.append(bundle.getString("DiagramaUfficiale") + " " + strMonth + "." + strYear);
				}
			}else if (lTypeTemplate == diagramaEvent){
				if (sNarchSub.equals("-2")){
					sbName.append("_" + strStruct + " ");
				}else {
					sbName.append("_" + strStruct + "." + sNarchSub + " ");
				}
				// Event diagrams use day.month.year of the date passed in.
				sbName.append(bundle.getString("DIAGRAM_EVENT_NAME") + " " + strDay + "." + strMonth + "." + strYear);
			}else if(lTypeTemplate == bolletinoType){
				if (sNarchSub.equals("-2")){
					sbName.append("_" + strStruct + " ");
				}else {
					sbName.append("_" + strStruct + "." + sNarchSub + " ");
				}
				// Bulletins: lReg 0 names the month; any other lReg names a register for the year,
				// with the Anni keys when split by year and the Mesi keys otherwise.
				if (lReg==0){
				  if(report.getIdSubtypeTemplate() == 2){
					sbName.append(bundle.getString("BolInterno") + " "  + strMonth + "." + strYear);
				  } else {
					sbName.append(bundle.getString("BolUfficiale") + " " + strMonth + "." + strYear);
				  }
				}else{
				  if(lbGenRecYear){
					if(report.getIdSubtypeTemplate() == 2){
					  sbName.append(bundle.getString("RegAnniInt") + " " + strYear);
					} else {
					 sbName.append(bundle.getString("RegAnniUffi") + " " + strYear);
					}
				  }else{
				    if(report.getIdSubtypeTemplate() == 2){
					  sbName.append(bundle.getString("RegMesiInt") + " " + strYear);
					} else {
					  sbName.append(bundle.getString("RegMesiUffi") + " " + strYear);
					}
				  }
				}
			}else if(lTypeTemplate == monografiaType){
				if (sNarchSub.equals("-2")){
					sbName.append("_" + strStruct + " ");
				}else {
					sbName.append("_" + strStruct + "." + sNarchSub + " ");
				}

				// Monographs add Rev and the revision number; lReg 0 adds month and year, other
				// values only the year.
				if (lReg==0){
				  if(report.getIdSubtypeTemplate() == 2){
					sbName.append(bundle.getString("MonografiaInterna") + " Rev " + sNumRevision + " " + strMonth + "." + strYear);
				  } else {
					sbName.append(bundle.getString("MonografiaUfficiale") + " Rev " + sNumRevision + " " + strMonth + "." + strYear);
				  }
				}else{
				  if(report.getIdSubtypeTemplate() == 2){
					sbName.append(bundle.getString("MonografiaInterna") + " Rev " + sNumRevision + " " + strYear);
				  } else {
					sbName.append(bundle.getString("MonografiaUfficiale") + " Rev " + sNumRevision + " " + strYear);
				  }
				}
			}else if(lTypeTemplate == eventType){
				if (sNarchSub.equals("-2")){
					sbName.append("_" + strStruct + " ");
				}else {
					sbName.append("_" + strStruct + "." + sNarchSub + " ");
				}

				// Events follow the same rules as bulletins, with their own label keys.
				if (lReg==0){
				  if(report.getIdSubtypeTemplate() == 2){
					sbName.append(bundle.getString("EventoInterno") + " " + strMonth + "." + strYear);
				  } else {
					  sbName.append(bundle.getString("EventoUfficiale") + " " + strMonth + "." + strYear);
				  }
				}else{
					if(lbGenRecYear){
					  if(report.getIdSubtypeTemplate() == 2){
						sbName.append(bundle.getString("RegEventAnniInt") + " " + strYear);
					  } else {
					  sbName.append(bundle.getString("RegEventAnniUffi") + " " + strYear);
					  }
					}else{
					  if(report.getIdSubtypeTemplate() == 2){
						sbName.append(bundle.getString("RegEventMesiInt") + " " + strYear);
					  } else {
						sbName.append(bundle.getString("RegEventMesiUffi") + " " + strYear);
					  }
					}
				}
			}

			strName = sbName.toString();
			Log.getInstance().detail("File name [" + strName + "]");
			// Sanitising comes last so characters inside the element names and labels are replaced
			// too.
			strName = replaceNoPermittedChars(strName);
			Log.getInstance().detail("File name [" + strName + "]");
			return strName;

		} catch (SQLException e) {
			 // SQL errors are logged and rethrown as ErrorWhileOperatingDatabase.
			 Log.getInstance().error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			 throw new CenBusinessRuleException(-100,
							"ErrorWhileOperatingDatabase",
							bundle.getString("ErrorWhileOperatingDatabase"),
							Exception_helper.getStackTrace(e));
		}


  }


  /**
   * Replaces no permitted characters.
   */
  private String replaceNoPermittedChars(String name){
	// Replaces tab and the characters \ / : * " < > | ? with underscores; spaces stay. Example:
	// "_A/B:1 X" becomes "_A_B_1 X".
	String replacedName = null;
	replacedName = name;
	replacedName = replacedName.replace('\t', '_');
	replacedName = replacedName.replace('\\', '_');
	replacedName = replacedName.replace('/', '_');
	replacedName = replacedName.replace(':', '_');
	replacedName = replacedName.replace('*', '_');
	replacedName = replacedName.replace('"', '_');
	replacedName = replacedName.replace('<', '_');
	replacedName = replacedName.replace('>', '_');
	replacedName = replacedName.replace('|', '_');
	replacedName = replacedName.replace('?', '_');
	return replacedName;
  }

  /**
   * creates header
   */
  private EndPage createHeader(Document document,
							   String elem, String month, String year, Image imagen, long lReportType,
							   PdfWriter pdfWriter, boolean lGenRecYear, int iNumPage, boolean bGraphics,
							   String sBlock, int iDifIndex, ResourceBundle bundle)
										throws Exception{
	  // Adds an empty phrase, builds the month label and a new EndPage that starts at the writer's
	  // current page, then makes it the only page event.
	  String lsMes;
	  document.add(new Phrase("", FontFactory.getFont(FontFactory.COURIER, 8, Font.NORMAL, Color.BLACK)));
	  lsMes = "";
	  // Month description cut to three characters plus the year, e.g. "Mar" followed by the year
	  // digits; an empty month gives an empty label.
	  if(month.length() > 0){
	  	lsMes = month.substring(0,3) + year;
	  }

	  EndPage finPag = new EndPage(imagen, elem, lsMes, pdfWriter.getPageNumber(), lReportType, lGenRecYear, iNumPage, bGraphics, sBlock, iDifIndex, bundle);
	  try{
		  try
		  {
			 // Clearing first matters: iText combines a second non-null page event with an
			 // existing one, so without the null the old headers would keep drawing too.
			 pdfWriter.setPageEvent(null);
			 pdfWriter.setPageEvent(finPag);
	      }
		  catch (Exception ex){
			throw ex;
		  }
    	} catch (Throwable e){
    		return finPag;
    	}
    
		return finPag;
	}//createHeader


  /**
   * creates element
   * throws Exception
   */
  private int createElement(Document document,
  							Connection conn,
  							ResourceBundle bundle,
  							CensapTemplateItem refItem,
  							PdfWriter pdfWriter,
  							Request request,
  							Date fIni,
  							Date fFin,
  							Date dFIniGraph,
  							Date dFFinGraph,
  							long lTypeTemplate,
  							CensapTemplatesReport refTempReport,
  							double douAnchoLinea,
  							ArrayList alCodsValidacion,
  							boolean bExclVacias,
  							boolean[] todasVacias,
  							boolean bFreq,
  							boolean bFormConst,
  							Cell cSubblock,
  							long lTimeZoneNode)
  							throws Exception{
    // Starts at 0, and each matching type overwrites it with the page its creator placed the item
    // on; an item of no known type returns 0. The checks are independent ifs, so the last one that
    // matches decides.
    int iNumberPage = 0;
    if(refItem.getIdItemType() == this.tipoImagen){
      iNumberPage = this.createImage(document,
				      			 conn,
				      			 bundle,
				      			 refItem,
				      			 pdfWriter,
				      			 lTypeTemplate,
				      			 cSubblock,
				      			 iNumberPage);
    }

    if(refItem.getIdItemType() == this.tipoTabla){

      iNumberPage = this.createTable(document,
									 conn,
		  				             bundle,
		  				             refItem,
		  				             pdfWriter,
		  				             request,
		  				             fIni,
		  				             fFin,
		  				             lTypeTemplate,
		  				             alCodsValidacion,
		  				             bExclVacias,
		  				             todasVacias,
		  				             bFreq,
		  				             bFormConst,
								     cSubblock,
								     iNumberPage,
								     lTimeZoneNode);

    }

    if (refItem.getIdItemType() == this.tipoAnotacion){
      iNumberPage = this.createAnnotation(document,
		      							 conn,
		      							 refItem,
		      							 pdfWriter,
		      							 fIni,
		      							 fFin,
		      							 cSubblock,
		      							 lTypeTemplate,
		      							 iNumberPage,
		      							 lTimeZoneNode);
    }

    if (refItem.getIdItemType() == this.tipoTexto){
      iNumberPage = this.createText(document,
		      						refItem,
		      						pdfWriter,
		      						cSubblock,
		      						iNumberPage);
    }

    if(refItem.getIdItemType() == this.tipoCaract){
      iNumberPage = this.createTechChar(document,
				      						conn,
				      						refItem,
				      						pdfWriter,
				      						cSubblock,
				      						iNumberPage,
				      						bundle);
    }
    // Graphics receive the graph date range, not the table range.
    if(refItem.getIdItemType() == this.tipoGrafico){
      Log.getInstance().trace("Antes de createGraphic: " + dFIniGraph + " - " + dFFinGraph);

      iNumberPage = this.createGraphic(document,
  									   conn, bundle,
  									   refItem,
  									   pdfWriter,
  									   request,
  									   dFIniGraph,
  									   dFFinGraph,
   									   lTypeTemplate,
   									   refTempReport,
    								   douAnchoLinea,
    								   alCodsValidacion,
   								       bFreq,
   								       cSubblock,
   								       iNumberPage,
   								       lTimeZoneNode);

      Log.getInstance().trace("Despues de createGraphic: " + dFIniGraph + " - " + dFFinGraph);
    }
    return iNumberPage;
  }





  /**
   * Page on which the last graphic was added; createGraphic sets it after adding, and the other
   * creators compare against it to clear bSoloGraficos.
   */
  private int iLastGraphPage = 0;

    private int createImage(Document document, Connection conn, ResourceBundle bundle, CensapTemplateItem refItem, PdfWriter pdfWriter, long lTypeTemplate, Cell cSubblock, int iNumberOfPage) throws Exception {
        // Returns the page the image was placed on, or the incoming value when nothing was added.
        int iNumberPage = iNumberOfPage;
        float alto = 0;
        float ancho = 0;

        String lsTitle = refItem.getTitle();

        PdfReader reader = null;
        boolean bBitmap = false;
        // Margins for pages started from here on, matching the landscape diagram or portrait
        // set-up chosen in createPdf.
        if (lTypeTemplate != diagramaType && lTypeTemplate != diagramaEvent) {
            document.setMargins(48, 48, 80, 48);
        } else {
            document.setMargins(36, 48, 47, 45);
        }
        Paragraph p = new Paragraph();

        // An item without an image reference adds nothing.
        if (refItem.isNullIdImageReference()) {
            return iNumberPage;
        }
        long idDocum = refItem.getIdImageReference();

        CenbdtDocumentos doc = CenbdtDocumentos.read(conn, idDocum);

        // A missing document is recorded as an error; the flag is then set, so the block below is
        // skipped and nothing is added.
        if (doc == null) {
            String[] sArguments = {refItem.getName()};
            if (!this.bExcepciones) {
                this.bExcepciones = true;
                this.sExcepciones = bundle.getString("ErrorGenerateReport") + "<BR>" + "<BR>";
                this.sExcepciones += bundle.getString("ErrorEliminate");
            }
            this.sExcepciones += "<BR>" + ((CenResourceBundle) bundle).getString("ErrorReportImage", sArguments);
        }

        if (!this.bExcepciones) {

            String strPath = doc.getPathDocum();
            String docTitle = doc.getTituloDocum();
            if (strPath == null || strPath.equals("")) {
                strPath = doc.getNombreFichero();
            }
            String strFileName;
            String strExt;
            strExt = ".jpg";
            if (strPath != null && !strPath.equals("") && strPath.indexOf(46) > 0) {
                strExt = strPath.substring(strPath.lastIndexOf(46), strPath.length());
            }

            // Cache file name under outputGraph, e.g. imagen_12.png for item 12 with a png path.
            strFileName = "imagen_" + refItem.getIdItem() + strExt;
            byte[] bRes = null;
            bRes = CenSapReportHelper.getImage(conn, idDocum, outputGraph + strFileName);

            // No bytes or an unsupported extension prints a centred N/D placeholder instead of the
            // image.
            if (bRes.length <= 0 || !(strExt.equalsIgnoreCase(".bmp") || strExt.equalsIgnoreCase(".jpg") || strExt.equalsIgnoreCase(".jpeg") || strExt.equalsIgnoreCase(".ps") || strExt.equalsIgnoreCase(".eps") || strExt.equalsIgnoreCase(".gif") || strExt.equalsIgnoreCase(".png") || strExt.equalsIgnoreCase(".wmf") || strExt.equalsIgnoreCase(".svg") || strExt.equalsIgnoreCase(".tif") || strExt.equalsIgnoreCase(".tiff") || strExt.equalsIgnoreCase(".pdf"))) {

                p = new Paragraph();
                p.setAlignment(Paragraph.ALIGN_CENTER);
                p.add(new Phrase("\nN/D\n\n", FontFactory.getFont("Courier", 12, Font.BOLD, Color.BLACK)));
                iNumberPage = pdfWriter.getPageNumber();
                document.add(p);
            } else {

                // Decoders by extension: jpg, jpeg, bmp, gif, png, tif and tiff count as bitmaps
                // and get DPI-based scaling; wmf, svg, pdf and the fallback are treated at 100%.
                Image imagen = null;

                // cargamos la imagen
                if (strExt.equalsIgnoreCase(".jpg") || strExt.equalsIgnoreCase(".jpeg")) {
                    bBitmap = true;
                    imagen = new Jpeg(bRes);
                    imagen.setOriginalType(Image.ORIGINAL_JPEG);

                } else if (strExt.equalsIgnoreCase(".bmp")) {

                    bBitmap = true;
                    imagen = BmpImage.getImage(bRes);
                    imagen.setOriginalType(Image.ORIGINAL_BMP);
                } else if (strExt.equalsIgnoreCase(".gif")) {

                    bBitmap = true;
                    GifImage gif = new GifImage(bRes);
                    imagen = gif.getImage(1);
                    imagen.setOriginalType(Image.ORIGINAL_GIF);
                } else if (strExt.equalsIgnoreCase(".png")) {
                    bBitmap = true;
                    imagen = PngImage.getImage(bRes);
                    imagen.setOriginalType(Image.ORIGINAL_PNG);
                } else if (strExt.equalsIgnoreCase(".wmf")) {

                    imagen = ImgWMF.getInstance(bRes);
                    imagen.setOriginalType(Image.ORIGINAL_WMF);
                } else if (strExt.equalsIgnoreCase(".svg")) {

                    ImgTemplate im = null;
                    ByteArrayInputStream inpdf = new ByteArrayInputStream(bRes);

                    Transcoder transcoder = new PDFTranscoder();
                    TranscoderInput input = null;
                    try {
                        input = new TranscoderInput(inpdf);
                        ByteArrayOutputStream outpdf = new ByteArrayOutputStream();
                        try {
                            TranscoderOutput output = new TranscoderOutput(outpdf);

                            transcoder.transcode(input, output);
                            reader = new PdfReader(outpdf.toByteArray());
                        } finally {
                            outpdf.flush();
                            outpdf.close();
                        }
                    } finally {
                        inpdf.close();
                    }
                    PdfImportedPage page = pdfWriter.getImportedPage(reader, 1);
                    imagen = im = new ImgTemplate(page);
                } else if (strExt.equalsIgnoreCase(".pdf")) {

                    ImgTemplate im = null;
                    reader = new PdfReader(bRes);
                    // A multi-page PDF aborts the report with BollErrorImgPDFMultiPage naming the
                    // document title; only single-page PDFs are imported as templates.
                    if (reader.getNumberOfPages() > 1) {
                        Object[] msgArgs = {docTitle};
                        throw new CenBusinessRuleException(-100, "BollErrorImgPDFMultiPage", ((CenSapResourceBundle) bundle).getString("BollErrorImgPDFMultiPage", msgArgs));
                    }
                    PdfImportedPage page = pdfWriter.getImportedPage(reader, 1);
                    imagen = im = new ImgTemplate(page);
                } else if (strExt.equalsIgnoreCase(".tif") || strExt.equalsIgnoreCase(".tiff")) {// tiff
                    bBitmap = true;

                    imagen = Image.getInstance(bRes);
                } else {
                    imagen = Image.getInstance(bRes);
                }

                ancho = imagen.getWidth();
                alto = imagen.getHeight();
                float percentx = 0;
                float percenty = 0;

                // Bitmaps are scaled to their physical size: 72 / DPI per axis, or 0.75 when the
                // file gives no DPI. Example: 300 DPI gives 0.24, so a 2500-pixel-wide image
                // becomes 600 points.
                if (bBitmap) {

                    int dpyx = 0;
                    int dpyy = 0;

                    dpyx = imagen.getDpiX();
                    dpyy = imagen.getDpiY();

                    if (dpyx != 0) {
                        percentx = 72f / dpyx;
                    } else {
                        percentx = 0.75f;
                    }
                    if (dpyy != 0) {
                        percenty = 72f / dpyy;
                    } else {
                        percenty = 0.75f;
                    }
                } else {
                    percentx = 1.0f;
                    percenty = 1.0f;
                }

                // Reducir la imagen
                final float anchoMax;
                final float altoMax;

                // Limits: 499 by 648 points for portrait templates, 750 by 450 for diagram
                // templates.
                if (lTypeTemplate != diagramaType && lTypeTemplate != diagramaEvent) {
                    anchoMax = MAX_WIDTH_IMAGE;
                    altoMax = MAX_HEIGHT_IMAGE;
                } else {
                    anchoMax = 750f;
                    altoMax = 450f;
                }

                // If the DPI-scaled size exceeds a limit, the image is fitted using the smaller
                // ratio computed on the raw size. Example in portrait: 1000 by 500 at 72 DPI gives
                // ratios 0.499 and 1.296, so it is fitted to 499 by 249.5. Otherwise it is shown
                // at its DPI scale.
                if (imagen.getWidth() * percentx > anchoMax || imagen.getHeight() * percenty > altoMax) {
                    float fReduccionAncho = 0f;
                    float fReduccionAlto = 0f;
                    float fReduccionAplicada = 0f;

                    fReduccionAncho = anchoMax / imagen.getWidth();
                    fReduccionAlto = altoMax / imagen.getHeight();

                    if (fReduccionAncho < fReduccionAlto) {
                        fReduccionAplicada = fReduccionAncho;
                    } else {
                        fReduccionAplicada = fReduccionAlto;
                    }
                    ancho = imagen.getWidth() * fReduccionAplicada;
                    alto = imagen.getHeight() * fReduccionAplicada;
                    imagen.scaleToFit(ancho, alto);
                } else {
                    imagen.scalePercent(percentx * 100, percenty * 100);
                }
                // Vector images get an absolute size: the fitted size when reduced, otherwise
                // their natural width and height read above.
                if (!bBitmap) {
                    imagen.scaleAbsoluteWidth(ancho);
                    imagen.scaleAbsoluteHeight(alto);
                    imagen.scaleAbsolute(ancho, alto);
                }
                // Tabla de una columna
                Table tablas = new Table(1);
                // One-column table holding the sub-block cell, the title and the image, so they
                // are fit-tested and placed together.
                tablas.setWidth(100);
                tablas.setBorder(Rectangle.NO_BORDER);
                tablas.setAlignment(Element.ALIGN_TOP);
                if (cSubblock != null) {
                    cSubblock.setLeading(0f);
                    tablas.addCell(cSubblock);
                }
                Cell[] celda = new Cell[1];

                tablas.setTableFitsPage(true);
                p.setAlignment(Paragraph.ALIGN_CENTER);
                // TITULO
                if (lsTitle != null && !lsTitle.trim().equals("")) {
                    p.add(new Phrase(lsTitle + "\n ", FontFactory.getFont("Courier", 12, Font.BOLD, Color.BLACK)));
                    // Celda
                    celda[0] = new Cell(p);
                    celda[0].setBorder(Rectangle.NO_BORDER);
                    celda[0].setVerticalAlignment(Cell.ALIGN_CENTER);
                    celda[0].setHorizontalAlignment(Cell.ALIGN_CENTER);
                    celda[0].setLeading(0f);
                    tablas.addCell(celda[0]);
                }
                // Celda
                celda[0] = new Cell(imagen);
                celda[0].setBorder(Rectangle.NO_BORDER);
                celda[0].setHorizontalAlignment(Cell.ALIGN_CENTER);
                celda[0].setVerticalAlignment(Cell.ALIGN_CENTER);
                tablas.addCell(celda[0]);

                // If the table does not fit in the remaining space with a 15-point margin, a new
                // page is started first; the page number is read afterwards, so it is where the
                // image lands.
                if (!pdfWriter.fitsPage(tablas, 15)) {
                    document.newPage();
                }
                iNumberPage = pdfWriter.getPageNumber();

                document.add(tablas);
            }
            // An item placed on the page of the last graphic means that page no longer holds only
            // graphics.
            if (iLastGraphPage == pdfWriter.getPageNumber()) {
                bSoloGraficos = false;
            }
        }
        return iNumberPage;
    }


 
  
  /**
   * Builds a data table for one item: a day or timestamp column, an optional invaso column, then
   * one column per measure. Measurements are fetched for the whole period in server time,
   * converted to client time, optionally thinned by frequency, rounded and formatted; every day or
   * timestamp with a value becomes a row. Returns the page the table starts on; missing measures
   * only add error text and suppress the table.
   */
  private int createTable(Document document,Connection conn, ResourceBundle bundle, CensapTemplateItem refItem,
                          PdfWriter pdfWriter,Request request, Date fIni, Date fFin, long lTypeTemplate, 
                          ArrayList alCodsValidacion, boolean bExclVacias, boolean[] todasVacias, 
                          boolean bFreq, boolean bFormConst, Cell cSubblock, 
                          int iNumberOfPage, long lTimeZoneNode) throws Exception
  {
    int iNumberPage = iNumberOfPage;
    String lsTitle = refItem.getTitle();
    CenbdmMedidas refMedida = null;
    // Tells createPdf that at least one table was handled in this block.
    todasVacias[1] = true;
    Vector vFormulas = new Vector();
    
    if(lTypeTemplate == diagramaType || lTypeTemplate == diagramaEvent)
    {
      document.setMargins(36,48,47,45);
    }
    else
    {
      document.setMargins(48,48,80,48);
    }
    Paragraph p = new Paragraph();
    // dIncT is the period divided by the measurements per period, e.g. 7 and 14 give 0.5; -1 means
    // no frequency and disables both the thinning and the frequency note.
    long lPr = -1;
    long lN = -1;
    double dIncT = -1;
    if(refItem.isNullPeriodo() == false)
    {
      lPr = refItem.getPeriodo();
    }
    if(refItem.isNullMedicionesPer() == false)
    {
      lN = refItem.getMedicionesPer();
    }

    if(lPr != -1 && lN != -1)
    {
      dIncT = ((double)lPr/(double)lN);
    }    
    CensapTemplateItemColumn refItemColumn = null;
    // Columns ordered by id; a null result skips the whole table body.
    Vector vItemColumn = CensapTemplateItemColumn.search(conn,"id_item = "+refItem.getIdItem(),"id_item_column");
    if(vItemColumn != null)
    {
      int lColumns = -1;
      int lCol = 0;
      Phrase frase = null;
      PdfPCell textoCell = null;
      PdfPCell[] celdas = null;
      // Las fechas son dadas en la zona horaria del cliente
      Calendar calendarIni = Calendar.getInstance();
      calendarIni.setTime(fIni);
      // se resetean las horas, minutos y segundos para calcular bien la diferencia entre dias
      calendarIni.set(Calendar.HOUR_OF_DAY,0);
      calendarIni.set(Calendar.MINUTE,0);
      calendarIni.set(Calendar.SECOND,0);
      calendarIni.set(Calendar.MILLISECOND, 0);
      Calendar calendarEnd = Calendar.getInstance();
      calendarEnd.setTime(fFin);
      // The end is widened to 23:59:59.999 so the whole last day is included.
      calendarEnd.set(Calendar.HOUR_OF_DAY,23);
      calendarEnd.set(Calendar.MINUTE,59);
      calendarEnd.set(Calendar.SECOND,59);
      calendarEnd.set(Calendar.MILLISECOND, 999);
      fIni = calendarIni.getTime();
      fFin = calendarEnd.getTime();
      Log.getInstance().trace("createTable --> fIni: "+ fIni + " fFin: "+fFin);
      Date fIniTZ = calendarIni.getTime();
      Date fEndTZ = calendarEnd.getTime();
      Log.getInstance().trace("createTable reset hour:mi:ss --> fIni: "+fIniTZ+" fFin: "+fEndTZ); 
      // Queries run in server time; the client-time whole-day range is restored later for the day
      // loop.
      fIniTZ = CenBdiTimeZoneHelper.getInstance().convertToServerDateByIdTimeZone(fIniTZ,lTimeZoneNode);
      fEndTZ = CenBdiTimeZoneHelper.getInstance().convertToServerDateByIdTimeZone(fEndTZ,lTimeZoneNode);
      Log.getInstance().trace("createTable --> fIniTZ: "+fIniTZ+" fEndTZ: "+fEndTZ);
      calendarIni.setTime(fIniTZ);
      calendarEnd.setTime(fEndTZ);
      Vector vDateInvaso = new Vector();
      Vector vValueInvaso = new Vector();
      String lsHeaderDay = null;
      
      // The invaso column is present unless the parameter is null or -2; lCol is the cell index of
      // the first measure column, 1 or 2.
      if(refItem.isNullParamInvaso() == true || refItem.getParamInvaso().equals("-2"))
      {
        lColumns = vItemColumn.size() + 1;
        lCol = 1;
      }
      else
      {
        lColumns = vItemColumn.size() + 2;
        lCol = 2;
        // Se lee la medida de invaso a partir de su codigo
        refMedida = null;
        // A missing invaso measure adds ErrorReportInvaso and skips its query.
        refMedida = CenbdmMedidas.read(conn, new Long (refItem.getParamInvaso()));
        if ( refMedida == null )
        {
          //Dado que no encuentra una medida requerida se añade esta información a las excepciones y se sigue con el proceso.
          String[] sArguments = { refItem.getName() };
          if ( ! bExcepciones)
          {
            bExcepciones = true;
            sExcepciones = bundle.getString("ErrorGenerateReport") + "<BR>" + "<BR>";
            sExcepciones += bundle.getString("ErrorEliminate");
    
          }
          sExcepciones += "<BR>" + ((CenResourceBundle) bundle).getString("ErrorReportInvaso", sArguments);
        }
        if ( ! bExcepciones )
        {
          CenSapReportHelper.getMeasures(conn,request, refItem.getParamInvaso(),calendarIni.getTime(),calendarEnd.getTime(),vDateInvaso,vValueInvaso,alCodsValidacion);
        }
      }
      
      // Header label: Giorno for a null or type 1 first column, Giorno_ora otherwise.
      if(refItem.isNullFirstColumnType() == true)
      {
        lsHeaderDay = bundle.getString("Giorno");
      }
      else if(refItem.getFirstColumnType() == 1)
      {
        lsHeaderDay = bundle.getString("Giorno");
      }
      else
      {
        lsHeaderDay = bundle.getString("Giorno_ora");
      }
      // celdas holds one row's cells; it is refilled for each row and added only when the row has
      // data.
      celdas = new PdfPCell[lColumns];
      p = new Paragraph();
      p.setAlignment(Paragraph.ALIGN_RIGHT);
      PdfPTable tabla = new PdfPTable(lColumns);
      tabla.setWidthPercentage(100);
      // The header row repeats on every page the table spans.
      tabla.setHeaderRows(1);   
      frase = new Phrase(lsHeaderDay,FontFactory.getFont(FontFactory.COURIER,8,Font.NORMAL,Color.BLACK));
      textoCell = new PdfPCell(frase);
      textoCell.setHorizontalAlignment(Cell.ALIGN_CENTER);
      textoCell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
      celdas[0] = new PdfPCell(textoCell);        
      tabla.addCell(celdas[0]);
      if(refItem.isNullParamInvaso() == false && !refItem.getParamInvaso().equals("-2"))
      {
        frase = new Phrase(bundle.getString("Invaso_siglas"),FontFactory.getFont(FontFactory.COURIER,8,Font.NORMAL,Color.BLACK));
        textoCell = new PdfPCell(frase);
        textoCell.setHorizontalAlignment(Cell.ALIGN_CENTER);
        textoCell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
        celdas[1] = new PdfPCell(textoCell); 
        tabla.addCell(celdas[1]);   
      }
      // Per-column series filled by getMeasures: main dates and values, reserve dates and values.
      Vector[] vDates = new Vector[vItemColumn.size()];
      Vector[] vDatesReserv = new Vector[vItemColumn.size()];
      Vector[] vValues = new Vector[vItemColumn.size()];
      Vector[] vValuesReserv = new Vector[vItemColumn.size()];
      java.sql.Date dFinMedida = null;
      for(int i = 0;i < vItemColumn.size();i++)
      {
        refItemColumn = (CensapTemplateItemColumn)vItemColumn.get(i);
        frase = new Phrase(refItemColumn.getHeader(),FontFactory.getFont(FontFactory.COURIER,8,Font.NORMAL,Color.BLACK));
        textoCell = new PdfPCell(frase);
        textoCell.setHorizontalAlignment(Cell.ALIGN_CENTER);
        textoCell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
        celdas[i+lCol] = new PdfPCell(textoCell);
        tabla.addCell(celdas[i+lCol]);
        
        vDates[i] = new Vector();
        vValues[i] = new Vector();
        vDatesReserv[i] = new Vector();
        vValuesReserv[i] = new Vector();

        //Se lee la medida a partir de su codigo
        refMedida = null;
        // Each column's main measure is read to check it exists. If it does not, ErrorReportMain
        // with the item name and the 1-based column number is added, and no later query runs for
        // this table because the flag stays set.
        refMedida = CenbdmMedidas.read(conn, new Long(refItemColumn.getMeasureCode()));
        if ( refMedida == null )
        {
          //Dado que no encuentra una medida requerida se añade esta información a las excepciones y se sigue con el proceso.
          String[] sArguments = { refItem.getName(), String.valueOf(i+1)};
          if ( ! bExcepciones)
          {
            bExcepciones = true;
    
            sExcepciones = bundle.getString("ErrorGenerateReport") + "<BR>" + "<BR>";        

            sExcepciones += bundle.getString("ErrorEliminate");      
          }
          sExcepciones += "<BR>" + ((CenResourceBundle) bundle).getString("ErrorReportMain", sArguments);
        }
        if ( ! bExcepciones )
        {

          // Fetched in server time and sorted by date, with values kept parallel to dates.
          CenSapReportHelper.getMeasures(conn,request,refItemColumn.getMeasureCode(),calendarIni.getTime(),calendarEnd.getTime(),vDates[i],vValues[i],alCodsValidacion);
          CenSapReportHelper.sort(vDates[i],vValues[i]);
        }
        // A reserve measure, when configured and not -2, is checked and fetched the same way.
        if(refItemColumn.isNullReservMeasure() == false &&  !refItemColumn.getReservMeasure().equals("-2"))
        {
          refMedida = null;
          refMedida = CenbdmMedidas.read(conn, new Long(refItemColumn.getReservMeasure()));
            if ( refMedida == null ) 
            {
              //Dado que no encuentra una medida requerida se añade esta información a las excepciones y se sigue con el proceso.
              
              String[] sArguments = { refItem.getName(), String.valueOf(i+1)};

              if ( ! bExcepciones )
              {
                bExcepciones = true;
        
                sExcepciones = bundle.getString("ErrorGenerateReport") + "<BR>" + "<BR>";             
                sExcepciones += bundle.getString("ErrorEliminate");      
              }
              sExcepciones += "<BR>" +  ((CenResourceBundle) bundle).getString("ErrorReportReserv", sArguments);
            }
          if ( ! bExcepciones )
          {
            CenSapReportHelper.getMeasures(conn,request,refItemColumn.getReservMeasure(),calendarIni.getTime(),calendarEnd.getTime(),vDatesReserv[i],vValuesReserv[i],alCodsValidacion);          
            CenSapReportHelper.sort(vDatesReserv[i],vValuesReserv[i]);
          }
        }
        // se obtiene la última fecha para este grupo de medidas para el cálculo de las formulas
        dFinMedida = new java.sql.Date(calendarEnd.getTime().getTime());
        if(bFormConst == true)
        {
          vFormulas.add(obtainFormulaPrincipalAndReserve(request,conn,bundle,refItemColumn,dFinMedida));
        }
      }// for
      // The table body is built only when no measure was missing, in this item or any earlier one.
      if(bExcepciones == false)
      {
        // Creamos una tabla con la misma estructura de la media(curva) pero extendida a días completos
        DecimalFormat df = new DecimalFormat("00");
        Calendar calendarTmp = Calendar.getInstance();
        Vector vResDates = null;
        Vector vResValues = null;
        Vector vDatesDay = null;
        Vector vValuesDay = null;
        Vector vFinalDates = null;
        Vector vFinalValues = null;
        Vector vValuesDates = null;
        Vector vSelectedMeasure = null;
        Vector vSelectedMeasuresDay = null;
        Vector vFinalValuesSelected = null;
        Vector vValuesDatesSelected = null;
        // Back to the client-time whole-day range for the day loop, now that the queries are done.
        calendarIni.setTime(fIni);
        calendarEnd.setTime(fFin);
        // Transformamos las fechas de todos los vectores a la zona horaria del cliente
        for(int i = 0;i < vDates.length;i++)
        {
          Vector vDateAux = vDates[i];
          for(int j = 0;j < vDateAux.size();j++)
          {
            vDateAux.set(j, CenBdiTimeZoneHelper.getInstance().convertToClientDateByIdTimeZone((Date)vDateAux.get(j),lTimeZoneNode));
          }
          vDates[i] = vDateAux;
        }
        for(int i = 0;i < vDatesReserv.length;i++)
        {
          Vector vDateAux = vDatesReserv[i];
          for(int j = 0;j < vDateAux.size();j++)
          {
            vDateAux.set(j, CenBdiTimeZoneHelper.getInstance().convertToClientDateByIdTimeZone((Date)vDateAux.get(j),lTimeZoneNode));
          }
          vDatesReserv[i] = vDateAux;
        }
        for(int i = 0;i < vDateInvaso.size();i++)
        {
            vDateInvaso.set(i, CenBdiTimeZoneHelper.getInstance().convertToClientDateByIdTimeZone((Date)vDateInvaso.get(i),lTimeZoneNode)); 
        }
        // Frequency thinning when requested and a frequency exists. For day rows every series is
        // first reduced to one value per day, then selectMeasuresFrequenzeForTable picks values at
        // the dIncT interval.
        if(bFreq == true && dIncT != -1)
        {
          if(refItem.isNullFirstColumnType() || refItem.getFirstColumnType() == 1)
          {
            Vector vResultDates = new Vector();
            Vector vResultValues = new Vector();
            Calendar calIniAux = Calendar.getInstance();
            Calendar calFinAux = Calendar.getInstance();
            calIniAux.setTime(new Date(calendarIni.getTime().getTime()));
            calFinAux.setTime(new Date(calendarEnd.getTime().getTime()));
          
            if(refItem.isNullParamInvaso() == false && !refItem.getParamInvaso().equals("-2"))
            {
              // Se obtienen las medidas para cada día correspondientes al invaso
              CenSapReportHelper.getMeasureDay(calIniAux,calFinAux,vDateInvaso,vValueInvaso,vResultDates,vResultValues);
              vDateInvaso = vResultDates;
              vValueInvaso = vResultValues;
            }
            for(int i = 0;i < vItemColumn.size();i++)
            {
              calIniAux.setTime(new Date(calendarIni.getTime().getTime()));
              calFinAux.setTime(new Date(calendarEnd.getTime().getTime()));
              vResultDates = new Vector();
              vResultValues = new Vector();
              // Se obtienen las medidas para cada día correspondientes a las medidas principales
              CenSapReportHelper.getMeasureDay(calIniAux,calFinAux,vDates[i],vValues[i],vResultDates,vResultValues);
              vDates[i] = vResultDates;
              vValues[i] = vResultValues;
              refItemColumn = (CensapTemplateItemColumn)vItemColumn.get(i);
              calIniAux.setTime(new Date(calendarIni.getTime().getTime()));
              calFinAux.setTime(new Date(calendarEnd.getTime().getTime()));
              vResultDates = new Vector();
              vResultValues = new Vector();
              // Se obtienen las medidas para cada día correspondientes a las medidas de reserva
              CenSapReportHelper.getMeasureDay(calIniAux,calFinAux,vDatesReserv[i],vValuesReserv[i],vResultDates,vResultValues);
              vDatesReserv[i] = vResultDates;
              vValuesReserv[i] = vResultValues;
            }
          }
          // Se seleccionan las medidas de acuerdo a la periodicidad
          CenSapReportHelper.selectMeasuresFrequenzeForTable(dIncT,calendarIni.getTime(),calendarEnd.getTime(),vDates,vValues,vDatesReserv,vValuesReserv);
        }

        // Redondeo de las medidas procedentes de la BD
        
        //Invaso
        CenSapReportHelper.redondearValores(vValueInvaso);
        
        //Columnas
        for (int i = 0 ; i < vValues.length ; i++)
        {
          Vector vValores = vValues[i];
          CenSapReportHelper.redondearValores(vValores);
          
          vValores = vValuesReserv[i];
          CenSapReportHelper.redondearValores(vValores);
        }
        String lsValue = " ";
        double dValue = 0;
        int liDecimalInvaso;
        int liDecimal;
        DecimalFormat dF = null;
        DecimalFormat dFInvaso;
        Vector vDF = new Vector();
        //Obtener nºdecimales + hacer decimalformat para invaso
        liDecimalInvaso = 0;
        dFInvaso = null;
        // Decimal patterns: n decimals give "#########0." followed by n zeros, e.g. 2 gives
        // #########0.00, so 3.14159 prints as 3,14 once the dot becomes a comma. Zero decimals
        // leave the value as the helper returned it.
        if (null != refItem.getNDecimalInvaso() && refItem.getNDecimalInvaso().length() != 0)
        {
          liDecimalInvaso = Integer.parseInt(refItem.getNDecimalInvaso());
          if (liDecimalInvaso != 0)
          {
            String nDecimalesInvaso = "#########0.";
            for (int i = 0 ; i < liDecimalInvaso ; i++ )
            {
                nDecimalesInvaso += "0";
            }
            dFInvaso = new DecimalFormat(nDecimalesInvaso);
          }
        }
        //Obtener nºdecimales + decimalformat para las columnas
        for (int j = 0 ; j < vItemColumn.size() ; j++ )
        {
            // One format per column, null for zero decimals, kept in column order so vDF.get(i)
            // matches column i.
            refItemColumn = (CensapTemplateItemColumn)vItemColumn.get(j);

            if ( (refItemColumn.getNDecimal() != null) && (refItemColumn.getNDecimal().length() != 0))
            {
              liDecimal = Integer.parseInt(refItemColumn.getNDecimal());
            }
            else
            {
              liDecimal = 0;
            }
            if(liDecimal != 0)
            {
              String nDecimales = "#########0.";
              for (int k = 0 ; k < liDecimal ; k++ )
              {
                nDecimales += "0";
              }
              dF = null;
              dF = new DecimalFormat(nDecimales);
              vDF.add(dF);
            }
            else //sin decimalformat
            {
              vDF.add(null);
            }
        }

        // bIns marks that the current row has at least one value; bHasData that any row was added.
        boolean bIns = false;
        boolean bHasData = false;
        // One pass per day from the start day, up to and including the day that starts before
        // 23:59:59.999 of the end day.
        while(calendarIni.getTime().before(calendarEnd.getTime()))
        {
          // Datos del invaso para el día
          vResDates = new Vector();
          vResValues = new Vector();
          vSelectedMeasure = new Vector();
          vSelectedMeasuresDay = new Vector();
          vDatesDay = new Vector();
          vValuesDay = new Vector();
          // The invaso values for the day come first and sit at index 0 of the day lists even
          // without an invaso column, so measure column i sits at index i + 1.
          CenSapReportHelper.getMeasurementForDay(calendarIni.getTime(),vDateInvaso,vValueInvaso,new Vector(),new Vector(),vResDates,vResValues,vSelectedMeasure);
          calendarTmp.setTime((Date)vResDates.get(0));
          vDatesDay.add(vResDates);
          vValuesDay.add(vResValues);
          vSelectedMeasuresDay.add(vSelectedMeasure);
          String lsFecha;
          // Day label, zero-padded: dd/MM/yyyy for diagrams, only the day of the month for other
          // templates.
          if(lTypeTemplate == diagramaType || lTypeTemplate == diagramaEvent)
          {
            lsFecha = df.format(calendarTmp.get(Calendar.DAY_OF_MONTH)) +
            "/" + df.format(calendarTmp.get(Calendar.MONTH)+1) +
            "/" + calendarTmp.get(Calendar.YEAR);
          }
          else
          {
            lsFecha = df.format(calendarTmp.get(Calendar.DAY_OF_MONTH));
          } 
          if(refItem.isNullParamInvaso() == false &&  !refItem.getParamInvaso().equals("-2"))
          {
            
            if(refItem.isNullFirstColumnType() || refItem.getFirstColumnType() == 1)
            {
              // Realizamos el formateo de los decimales del invaso 
              if (!((String)vResValues.get(0)).equals("-,--") && liDecimalInvaso != 0)
              {
                // "-,--" is the no-value marker; other values use a decimal comma, which becomes a
                // dot for parsing and a comma again after formatting.
                lsValue = (String)vResValues.get(0);
                lsValue = lsValue.replace(',','.');
                dValue = Double.parseDouble(lsValue);
                frase = new Phrase(dFInvaso.format(dValue).replace('.', ','),FontFactory.getFont(FontFactory.COURIER,8,Font.NORMAL,Color.BLACK));  
              }
              else
              {
                frase = new Phrase((String)vResValues.get(0),FontFactory.getFont(FontFactory.COURIER,8,Font.NORMAL,Color.BLACK));
              }
              textoCell = new PdfPCell(frase);
              textoCell.setHorizontalAlignment(Cell.ALIGN_CENTER);
              textoCell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
              celdas[1] = new PdfPCell(textoCell);
            }
          }
          for(int i = 0;i < vItemColumn.size();i++)
          {
            refItemColumn = (CensapTemplateItemColumn)vItemColumn.get(i);
            vResDates = new Vector();
            vResValues = new Vector();
            vSelectedMeasure = new Vector();
            CenSapReportHelper.getMeasurementForDay(calendarIni.getTime(),vDates[i],vValues[i],vDatesReserv[i],vValuesReserv[i],vResDates,vResValues,vSelectedMeasure);
            vDatesDay.add(vResDates);
            vValuesDay.add(vResValues);
            vSelectedMeasuresDay.add(vSelectedMeasure);
            
            if(refItem.isNullFirstColumnType() || refItem.getFirstColumnType() == 1)
            {
              // Values marked P print in regular Courier, any other marker in bold.
              if (vSelectedMeasure.get(0).equals("P"))
              {
                //Realizamos el formateo de los decimales de las columnas
                if (!vDF.isEmpty())
                {
                  dF = (DecimalFormat)vDF.get(i);
                }
                
                    if (!((String)vResValues.get(0)).equals("-,--") && dF!=null)
                    {
                        lsValue = (String)vResValues.get(0);
                        lsValue = lsValue.replace(',','.');
                        dValue = Double.parseDouble(lsValue);
                        frase = new Phrase(dF.format(dValue).replace('.', ','),FontFactory.getFont(FontFactory.COURIER,8,Font.NORMAL,Color.BLACK));  
                      }
                      else
                      {
                        frase = new Phrase((String)vResValues.get(0),FontFactory.getFont(FontFactory.COURIER,8,Font.NORMAL,Color.BLACK));
                      }
              }
              else
              {
                //Realizamos el formateo de los decimales de las columnas
                if (!vDF.isEmpty())
                {
                  dF = (DecimalFormat)vDF.get(i);
                }
                
                    if (!((String)vResValues.get(0)).equals("-,--") && dF!=null)
                    {
                        lsValue = (String)vResValues.get(0);
                        lsValue = lsValue.replace(',','.');
                        dValue = Double.parseDouble(lsValue);
                        frase = new Phrase(dF.format(dValue).replace('.', ','),FontFactory.getFont(FontFactory.COURIER_BOLD,8,Font.BOLD,Color.BLACK));  
                      }
                      else
                      {
                        frase = new Phrase((String)vResValues.get(0),FontFactory.getFont(FontFactory.COURIER_BOLD,8,Font.BOLD,Color.BLACK));
                      }
              }
              textoCell = new PdfPCell(frase);
              textoCell.setHorizontalAlignment(Cell.ALIGN_CENTER);
              textoCell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
              celdas[i+lCol] = new PdfPCell(textoCell);
              // A day row is shown only if some measure column has a value; an invaso value alone
              // does not count.
              if(!((String)vResValues.get(0)).equals("-,--"))
              {
                bIns = true;
              }
            }
          }
          if(refItem.isNullFirstColumnType() || refItem.getFirstColumnType() == 1)
          {
            frase = new Phrase(lsFecha,FontFactory.getFont(FontFactory.COURIER,8,Font.NORMAL,Color.BLACK));
            textoCell = new PdfPCell(frase);
            textoCell.setHorizontalAlignment(Cell.ALIGN_CENTER);
            textoCell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
            celdas[0] = new PdfPCell(textoCell);              
          }
          // Timestamp rows (type 2): all timestamps of the day from every column are merged into
          // one ascending list, each with a row of per-column values initialised to empty strings
          // and P markers.
          if(refItem.isNullFirstColumnType() == false && refItem.getFirstColumnType() == 2)
          {
            vFinalDates = new Vector();
            vFinalValues = new Vector();
            vFinalValuesSelected = new Vector();
            Date dAux = null;
            boolean bEnc = false;
            if(refItem.isNullParamInvaso() == false && !refItem.getParamInvaso().equals("-2"))
            {
              // With an invaso, its values seed the merged list, one row per invaso timestamp with
              // the value in slot 0.
              vResDates = (Vector)vDatesDay.get(0);
              vResValues = (Vector)vValuesDay.get(0);
              vSelectedMeasure = (Vector)vSelectedMeasuresDay.get(0);
              for(int iCont = 0;iCont < vResDates.size();iCont++)
              {
                vValuesDates = new Vector(lColumns);
                vValuesDatesSelected = new Vector(lColumns);
                for(int iFill = 0;iFill < lColumns;iFill++)
                {
                  vValuesDates.add("");
                  vValuesDatesSelected.add("P");
                }
                vFinalDates.add(vResDates.get(iCont));
                vValuesDates.set(0,vResValues.get(iCont));
                vFinalValues.add(vValuesDates);
                vValuesDatesSelected.set(0, vSelectedMeasure.get(iCont));
                vFinalValuesSelected.add(vValuesDatesSelected);
              }
            }
            // Se mezclan las fechas de todas las columnas manteniendo el orden cronológico
            for(int iCont = 1;iCont < vDatesDay.size();iCont++)
            {
              // Merge by insertion: an equal timestamp fills its column in the existing row, an
              // earlier one inserts a new row before it, and one later than all is appended.
              // Example: column 1 at t1 and t3, column 2 at t2 gives rows t1, t2, t3, each with
              // one value.
              vResDates = (Vector)vDatesDay.get(iCont);
              vResValues = (Vector)vValuesDay.get(iCont);
              vSelectedMeasure = (Vector)vSelectedMeasuresDay.get(iCont);
              for(int iCont2 = 0;iCont2 < vResDates.size();iCont2++)
              {
                bEnc = false;
                dAux = (Date)vResDates.get(iCont2);
                for(int iCont3 = 0;iCont3 < vFinalDates.size() && !bEnc;iCont3++)
                {
                  if(dAux.equals((Date)vFinalDates.get(iCont3)))
                  {
                    bEnc = true;
                    vValuesDates = (Vector)vFinalValues.get(iCont3);
                    vValuesDates.set(iCont,vResValues.get(iCont2));
                    vValuesDatesSelected = (Vector)vFinalValuesSelected.get(iCont3);
                    vValuesDatesSelected.set(iCont, vSelectedMeasure.get(iCont2));
                  }
                  else if(dAux.before((Date)vFinalDates.get(iCont3)))
                  {
                    bEnc = true;
                    vFinalDates.add(iCont3,dAux);
                    vValuesDates = new Vector(lColumns);
                    vValuesDatesSelected = new Vector(lColumns);
                    for(int iFill = 0;iFill < lColumns;iFill++)
                    {
                      vValuesDates.add("");
                      vValuesDatesSelected.add("P");
                    }
                    vValuesDates.set(iCont,vResValues.get(iCont2));
                    vFinalValues.add(iCont3,vValuesDates);
                    vValuesDatesSelected.set(iCont,vSelectedMeasure.get(iCont2));
                    vFinalValuesSelected.add(iCont3, vValuesDatesSelected);
                  }
                }
                if(bEnc == false)
                {
                  bEnc = true;
                  vFinalDates.add(dAux);
                  vValuesDates = new Vector(lColumns);
                  vValuesDatesSelected = new Vector(lColumns);
                  for(int iFill = 0;iFill < lColumns;iFill++)
                  {
                    vValuesDates.add("");
                    vValuesDatesSelected.add("P");
                  }
                  vValuesDates.set(iCont,vResValues.get(iCont2));
                  vFinalValues.add(vValuesDates);
                  vValuesDatesSelected.set(iCont, vSelectedMeasure.get(iCont2));
                  vFinalValuesSelected.add(vValuesDatesSelected);
                }
              }
            }
          }
          // Printing the merged rows: label dd/MM/yyyy HH:mm for diagrams or dd HH:mm otherwise;
          // empty cells become "-,--".
          if(refItem.isNullFirstColumnType() == false && refItem.getFirstColumnType() != 1)
          {
            for (int iCount = 0; iCount < vFinalDates.size(); iCount++)
            {
              calendarTmp.setTime((Date) vFinalDates.get(iCount));
              vResValues = (Vector) vFinalValues.get(iCount);
              vSelectedMeasure = (Vector)vFinalValuesSelected.get(iCount);
              if (lTypeTemplate == diagramaType || lTypeTemplate == diagramaEvent)
              {
                lsFecha = df.format(calendarTmp.get(Calendar.DAY_OF_MONTH)) +
                    "/" + df.format(calendarTmp.get(Calendar.MONTH) + 1) +
                    "/" + calendarTmp.get(Calendar.YEAR) + " " +
                      df.format(calendarTmp.get(Calendar.HOUR_OF_DAY)) +
                      ":" + df.format(calendarTmp.get(Calendar.MINUTE));
              }
              else
              {
                lsFecha = df.format(calendarTmp.get(Calendar.DAY_OF_MONTH)) +
                      " " + df.format(calendarTmp.get(
                    Calendar.HOUR_OF_DAY)) + ":" +
                      df.format(calendarTmp.get(Calendar.MINUTE));
              }
              frase = new Phrase(lsFecha,
                                 FontFactory.getFont(FontFactory.COURIER, 8,
                  Font.NORMAL, Color.BLACK));
              textoCell = new PdfPCell(frase);
              textoCell.setHorizontalAlignment(Cell.ALIGN_CENTER);
              textoCell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
              celdas[0] = new PdfPCell(textoCell);
              if(refItem.isNullParamInvaso() == false &&  !refItem.getParamInvaso().equals("-2"))
              {
                  if (((String) vResValues.get(0)).equals("")) {
                      vResValues.set(0, "-,--");
                  }
                
                //Realizamos el formateo de los decimales de la columna "INVASO"
                if (!((String)vResValues.get(0)).equals("-,--") && liDecimalInvaso != 0)
                {
                    lsValue = (String)vResValues.get(0);
                    lsValue = lsValue.replace(',','.');
                    dValue = Double.parseDouble(lsValue);
                    frase = new Phrase(dFInvaso.format(dValue).replace('.', ','),FontFactory.getFont(FontFactory.COURIER,8,Font.NORMAL,Color.BLACK));  
                  }
                  else
                  {
                    frase = new Phrase((String)vResValues.get(0),FontFactory.getFont(FontFactory.COURIER,8,Font.NORMAL,Color.BLACK));
                  }
                
                textoCell = new PdfPCell(frase);
                textoCell.setHorizontalAlignment(Cell.ALIGN_CENTER);
                textoCell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
                celdas[1] = new PdfPCell(textoCell);
              }
              // Row vectors have lColumns entries with measure values from index 1, so the loop
              // covers the measure columns only; the cell index adds 1 when the invaso column
              // occupies slot 1.
              int iValues = 0;
              if(refItem.isNullParamInvaso() == false && !refItem.getParamInvaso().equals("-2"))
              {
                iValues = vResValues.size() - 1;
              }
              else
              {
                iValues = vResValues.size();
              }
              for (int iCount2 = 1; iCount2 < iValues; iCount2++)
              {
                  if (((String) vResValues.get(iCount2)).equals("")) {
                      vResValues.set(iCount2, "-,--");
                  }
                    //Realizamos el formateo de los decimales de las columnas
                    if (!vDF.isEmpty())
                    {
                      dF = (DecimalFormat)vDF.get(iCount2 - 1);
                    }
                    if (!((String)vResValues.get(iCount2)).equals("-,--") && dF!=null)
                    {
                      lsValue = (String)vResValues.get(iCount2);
                        lsValue = lsValue.replace(',','.');
                        dValue = Double.parseDouble(lsValue);
                        if (vSelectedMeasure.get(iCount2).equals("P"))
                        {
                          frase = new Phrase(dF.format(dValue).replace('.', ','),FontFactory.getFont(FontFactory.COURIER,8,Font.NORMAL,Color.BLACK));  
                        }
                        else
                        {
                          frase = new Phrase(dF.format(dValue).replace('.', ','),FontFactory.getFont(FontFactory.COURIER_BOLD,8,Font.BOLD,Color.BLACK));
                        }
                    }
                    else
                    {
                      if (vSelectedMeasure.get(iCount2).equals("P"))
                      {
                        frase = new Phrase((String)vResValues.get(iCount2),FontFactory.getFont(FontFactory.COURIER,8,Font.NORMAL,Color.BLACK));
                      }
                      else
                      {
                        frase = new Phrase((String)vResValues.get(iCount2),FontFactory.getFont(FontFactory.COURIER_BOLD,8,Font.BOLD,Color.BLACK));
                      }
                    }
                textoCell = new PdfPCell(frase);
                textoCell.setHorizontalAlignment(Cell.ALIGN_CENTER);
                textoCell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
                if(refItem.isNullParamInvaso() == false &&  !refItem.getParamInvaso().equals("-2"))
                {
                  celdas[iCount2 + 1] = new PdfPCell(textoCell);
                }
                else
                {
                  celdas[iCount2] = new PdfPCell(textoCell);
                }
                // Miramos si la fila tiene algún dato
                if (!((String)vResValues.get(iCount2)).equals("-,--") && !((String)vResValues.get(iCount2)).equals(""))
                {
                  bIns = true;
                }  
              }
              // Rows without any value are left out.
              if (bIns == true)
              {
                tabla.addCell(celdas[0]);
                if (refItem.isNullParamInvaso() == false &&  !refItem.getParamInvaso().equals("-2"))
                {
                  tabla.addCell(celdas[1]);
                }
                for(int i = 0;i < vItemColumn.size();i++)
                {
                  tabla.addCell(celdas[i+lCol]);
                }
                bHasData = true;
              }  
              bIns = false; 
            }
          }
          else
          {
            if (bIns == true)
            {     
              tabla.addCell(celdas[0]);   
              if (refItem.isNullParamInvaso() == false &&  !refItem.getParamInvaso().equals("-2"))
              {
                tabla.addCell(celdas[1]);
              }
              for(int i = 0;i < vItemColumn.size();i++)
              {
                tabla.addCell(celdas[i+lCol]);
              }
              bHasData = true;
            }
          }  
          bIns = false;               
          // Advances one calendar day; Calendar rolls over month and year ends.
          calendarIni.add(Calendar.DATE, 1);
        }
        // If no row was added, one row of dashes keeps the table from being empty.
        if(bHasData == false)
        {
          // se añade una fila con elementos vacíos
          frase = new Phrase("-\n",FontFactory.getFont(FontFactory.COURIER,8,Font.NORMAL,Color.BLACK));
          textoCell = new PdfPCell(frase);
          textoCell.setHorizontalAlignment(Cell.ALIGN_CENTER);
          textoCell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
          celdas[0] = new PdfPCell(textoCell);
          tabla.addCell(celdas[0]);         
          if(refItem.isNullParamInvaso() == false &&  !refItem.getParamInvaso().equals("-2"))
          {
            frase = new Phrase("-\n",FontFactory.getFont(FontFactory.COURIER,8,Font.NORMAL,Color.BLACK));
            textoCell = new PdfPCell(frase);
            textoCell.setHorizontalAlignment(Cell.ALIGN_CENTER);
            textoCell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
            celdas[1] = new PdfPCell(textoCell);
            if(((String)vResValues.get(0)).equals("-,--") != true)
            {
              bIns = true;       
            }
            tabla.addCell(celdas[1]);
          }
          for(int i = 0;i < vItemColumn.size();i++)
          {
            frase = new Phrase("-\n",FontFactory.getFont(FontFactory.COURIER,8,Font.NORMAL,Color.BLACK));
            textoCell = new PdfPCell(frase);
            textoCell.setHorizontalAlignment(Cell.ALIGN_CENTER);
            textoCell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
            celdas[i+lCol] = textoCell;
            tabla.addCell(celdas[i+lCol]);            
          }
        }
        PdfPTable tablaCalculadas = null; 
        // The formulas table is built only when formula constants are requested.
        if(bFormConst == true)
        {
          tablaCalculadas = getTablaFormulas(vFormulas);
        }

        // With neither measure columns nor an invaso the item is rejected and the whole report
        // stops with ErrorMisure.
        if((refItem.isNullParamInvaso() == true || refItem.getParamInvaso().equals("-2")) && vItemColumn.isEmpty() == true)
        {
          Object[] errores = {refItem.getName()};
          throw new CenBusinessRuleException(-100,"ErrorMisure", ((CenResourceBundle) bundle).getString("ErrorMisure",errores));
        }             
        
        // Si la tabla es muy grande, "insertar hoja" no produce ningún efecto !
        // ya que esta tabla, por partirse, empieza en la misma hoja de pdf.
        // Para mejorarlo, se cambia el 'default' -> setSplitLate (false) !
        tabla.setSplitLate(false);
        
        // tablaTitle holds the sub-block cell and title; tablasAux holds the same plus a blank
        // spacer and serves only for the fit test, so the heading is checked with some room below
        // it.
        Table tablaTitle = new Table(1);
        tablaTitle.setWidth(100);
        tablaTitle.setBorder(Rectangle.NO_BORDER);
        Table tablasAux = new Table(1);
        tablasAux.setWidth(100);
        tablasAux.setBorder(Rectangle.NO_BORDER);
        Cell celda = null;
        // Under the exclude-empty option a table without data is skipped entirely, returning the
        // current page; only a shown table clears todasVacias[0].
        if(bExclVacias)
        {
          if(bHasData)
          {              
            if(cSubblock != null)
            {
              tablaTitle.addCell(cSubblock);
              tablasAux.addCell(cSubblock);
            }
            if(lsTitle != null && !lsTitle.trim().equals(""))
            {
              p.setAlignment(Paragraph.ALIGN_CENTER);
              p.add(new Phrase(lsTitle+"\n\n", FontFactory.getFont(FontFactory.COURIER,12,Font.BOLD,Color.BLACK)));  

              celda = new Cell(p);
              celda.setBorder(Cell.NO_BORDER);
              celda.setVerticalAlignment(Cell.ALIGN_CENTER);
              celda.setHorizontalAlignment(Cell.ALIGN_CENTER);
              tablaTitle.addCell(celda);    
              tablasAux.addCell(celda);
                              
              p = new Paragraph();
            }
            else
            {
              p.setAlignment(Paragraph.ALIGN_CENTER);
              p.add(new Phrase("\n", FontFactory.getFont(FontFactory.COURIER,6,Font.BOLD,Color.BLACK)));  

              celda = new Cell(p);
              celda.setBorder(Cell.NO_BORDER);
              celda.setVerticalAlignment(Cell.ALIGN_CENTER);
              celda.setHorizontalAlignment(Cell.ALIGN_CENTER);
              tablaTitle.addCell(celda);    
              tablasAux.addCell(celda);
                              
              p = new Paragraph();                 
            }             
            p.add(new Phrase("\n\n ", FontFactory.getFont(FontFactory.COURIER,10,Font.NORMAL,Color.BLACK)));
            celda = new Cell(p);
            celda.setBorder(Cell.NO_BORDER);
            celda.setVerticalAlignment(Cell.ALIGN_CENTER);
            tablasAux.addCell(celda);
            p = new Paragraph();
            
            // Fit test on title plus spacer; the page is read after any break, so it is where the
            // title lands.
            if(pdfWriter.fitsPage(tablasAux) == false)
            {
              document.newPage();
            }
            iNumberPage = pdfWriter.getPageNumber();
            document.add(tablaTitle);    
            document.add(tabla);            
            // Frequency note under the table, e.g. 2 measurements per period 7 prints the quoted
            // text "2", the Measures text and the AlaSemana text; periods other than 1, 7, 30 and
            // 365 leave the period word empty.
            if(lPr != -1 && lN != -1)
            {
              String lsLabel = "";
              String lsMisure = "";
              if(lN == 1)
              {
                lsMisure = bundle.getString("Measure");
              }
              else
              {
                lsMisure = bundle.getString("Measures");
              }
              if(lPr == 1)
              {
                lsLabel = bundle.getString("AlDia");
              }
              else if(lPr == 7)
              {
                lsLabel = bundle.getString("AlaSemana");
              }
              else if(lPr == 30)                
              {
                lsLabel = bundle.getString("AlMes");
              }
              else if(lPr == 365)                  
              {
                lsLabel = bundle.getString("AlAnyo");
              }
              lsLabel = "\""+lN+" "+lsMisure+" "+lsLabel+"\"";
              
              p.setAlignment(Paragraph.ALIGN_CENTER);
              p.add(new Phrase(lsLabel, FontFactory.getFont(FontFactory.COURIER,6,Font.NORMAL,Color.BLACK)));
              document.add(p);
              p = new Paragraph();
            } 
            todasVacias[0] = false;
          }else{
            iNumberPage = pdfWriter.getPageNumber();
          }
        }
        else
        {
          if(cSubblock != null)
          {
            tablasAux.addCell(cSubblock);
            tablaTitle.addCell(cSubblock);
          }
          if(lsTitle != null && !lsTitle.trim().equals(""))
          {
            p.setAlignment(Paragraph.ALIGN_CENTER);
            p.add(new Phrase(lsTitle+"\n\n", FontFactory.getFont(FontFactory.COURIER,12,Font.BOLD,Color.BLACK)));  

            celda = new Cell(p);
            celda.setBorder(Cell.NO_BORDER);
            celda.setVerticalAlignment(Cell.ALIGN_CENTER);
            celda.setHorizontalAlignment(Cell.ALIGN_CENTER);
            tablasAux.addCell(celda);
            tablaTitle.addCell(celda);    
                            
            p = new Paragraph();
          }
          else
          {
            p.setAlignment(Paragraph.ALIGN_CENTER);
            p.add(new Phrase("\n", FontFactory.getFont(FontFactory.COURIER,6,Font.BOLD,Color.BLACK)));  

            celda = new Cell(p);
            celda.setBorder(Cell.NO_BORDER);
            celda.setVerticalAlignment(Cell.ALIGN_CENTER);
            celda.setHorizontalAlignment(Cell.ALIGN_CENTER);
            tablasAux.addCell(celda);
            tablaTitle.addCell(celda);
                              
            p = new Paragraph();                 
          }            
          p.add(new Phrase("\n\n ", FontFactory.getFont(FontFactory.COURIER,10,Font.NORMAL,Color.BLACK)));
          celda = new Cell(p);
          celda.setBorder(Cell.NO_BORDER);
          celda.setVerticalAlignment(Cell.ALIGN_CENTER);
          tablasAux.addCell(celda);
          p = new Paragraph();
          if(pdfWriter.fitsPage(tablasAux) == false)
          {
            document.newPage();
          }
          iNumberPage = pdfWriter.getPageNumber();
          document.add(tablaTitle);
          document.add(tabla);                    
          if(lPr != -1 && lN != -1)
          {
            String lsLabel = "";
            String lsMisure = "";
            if(lN == 1)
            {
              lsMisure = bundle.getString("Measure");
            }
            else
            {
              lsMisure = bundle.getString("Measures");
            }
            if(lPr == 1)
            {
              lsLabel = bundle.getString("AlDia");
            }
            else if(lPr == 7)
            {
              lsLabel = bundle.getString("AlaSemana");
            }
            else if(lPr == 30)                
            {
              lsLabel = bundle.getString("AlMes");
            }
            else if(lPr == 365)                  
            {
              lsLabel = bundle.getString("AlAnyo");
            }
            lsLabel = "\""+lN+" "+lsMisure+" "+lsLabel+"\"";
              
            p.setAlignment(Paragraph.ALIGN_CENTER);
            p.add(new Phrase(lsLabel, FontFactory.getFont(FontFactory.COURIER,6,Font.NORMAL,Color.BLACK)));
            document.add(p);
            p = new Paragraph();
          }
        }
                
        // Comprobación para incluir las formulas calculadas del item
        if (bFormConst == true)
        {
          // The formulas table is printed when the data table was printed and it has rows besides
          // its header, i.e. at least one column has formulas.
          if(  (!bExclVacias || bHasData ) && tablaCalculadas.size() > 1 ) {
              // Formulas calculadas 
              p = new Paragraph();
              p.setAlignment(Paragraph.ALIGN_CENTER);
              p.add(new Phrase("\n", FontFactory.getFont(FontFactory.COURIER, 12, Font.BOLD, Color.BLACK)));
                document.add(p);
                p = new Paragraph();
              document.add(tablaCalculadas);
          }
        }
        // Placing the table on the last graphic's page means that page no longer holds only
        // graphics.
        if(iLastGraphPage == pdfWriter.getPageNumber())
        {
          bSoloGraficos = false;
        }
      }// else
    }
    return iNumberPage;
  }// fin createTable();



    /**
	 * Genera el espacio para las anotaciones.
	 */
	private int createAnnotation(Document document, Connection conn, CensapTemplateItem refItem, PdfWriter pdfWriter,
			Date dateStartReport, Date dateEndReport, Cell cSubblock, long lTypeTemplate, int iNumberOfPage, long lTimeZoneNode) throws Exception
	{
    	// Builds a boxed table of annotation rows, each a right-aligned label and left-aligned
    	// text followed by a blank row, under an optional title; the sub-block cell or a blank
    	// line heads the outer table. Returns the page the block starts on.
    	int iNumberPage = iNumberOfPage;
    	String[][] lsAnnotation;
    	Date fIniTZ, fFinTZ;
    	Date fIni = dateStartReport;
    	Date fFin = dateEndReport;
    	String lsTitle = refItem.getTitle();
    	
    	if (!bExcepciones) {
        	// Pintamos la anotación
    		Paragraph p = new Paragraph();
        	Phrase frase;
        	Cell[] celdas = new Cell[2];
        	// Inner table 14 to 86 for the two annotation columns; gTabla is the outer
        	// single-column table whose cell draws the box.
        	PdfPTable tabla = new PdfPTable (new float[]{14f, 86f});
        	PdfPCell textoCell;
        	PdfPCell[] gCeldas = new PdfPCell[1];
        	PdfPTable gTabla = new PdfPTable (new float[]{100f});
        	gTabla.setWidthPercentage(100);
        	// tablasAux only collects the heading parts and serves for the fit test.
        	com.lowagie.text.Table tablasAux = new com.lowagie.text.Table(1);
        	tablasAux.setWidth(100);
        			
        	if (cSubblock != null) {
        		celdas[0] = cSubblock;
        		celdas[0].setBorder(Rectangle.NO_BORDER);
        		celdas[0].setColspan(2);
        		gTabla.addCell(celdas[0].createPdfPCell());
        		tablasAux.addCell(celdas[0]);
        	} else {
        		p = new Paragraph();
        		p.add(new Phrase("\n", FontFactory.getFont(FontFactory.COURIER,12,Font.BOLD,Color.BLACK)));
				celdas[0] = new Cell(p);
				celdas[0].setBorder(Rectangle.NO_BORDER);
				celdas[0].setColspan(2);
				gTabla.addCell(celdas[0].createPdfPCell());
				p = new Paragraph();
        	}
        	
        	// Añadir título
        	if (lsTitle != null && !lsTitle.trim().equals("")) {
        		p.add(new Phrase("\n" + lsTitle + "\n\n", FontFactory.getFont(FontFactory.COURIER,12,Font.BOLD,Color.BLACK)));
        	}

        	Calendar calendarIni = Calendar.getInstance();
    		calendarIni.setTime(fIni);
    		calendarIni.set(Calendar.HOUR_OF_DAY, 00);
    		calendarIni.set(Calendar.MINUTE, 00);
    		calendarIni.set(Calendar.SECOND, 00);
    		calendarIni.set(Calendar.MILLISECOND, 0);

    		
    		Calendar calendarEnd = Calendar.getInstance();
    		calendarEnd.setTime(fFin);
    		calendarEnd.set(Calendar.HOUR_OF_DAY, 23);
    		calendarEnd.set(Calendar.MINUTE, 59);
    		calendarEnd.set(Calendar.SECOND, 59);
    		calendarEnd.set(Calendar.MILLISECOND, 0);
    		
            //Obtenemos los textos a añadir al informe
            Log.getInstance().trace("createAnnotation --> fIni: " + fIni + " fFin: " + fFin);
    		// The annotation query receives the report dates converted to server time.
    		fIniTZ = CenBdiTimeZoneHelper.getInstance().convertToServerDateByIdTimeZone(fIni, lTimeZoneNode);
            fFinTZ = CenBdiTimeZoneHelper.getInstance().convertToServerDateByIdTimeZone(fFin, lTimeZoneNode);
            Log.getInstance().trace("createAnnotation --> fIniTZ: " + fIniTZ + " fFinTZ: " + fFinTZ);
			// Rows come back as pairs: [0] is printed right-aligned, [1] left-aligned.
			lsAnnotation = CenSapReportHelper.getAnnotations(conn, refItem.getIdAnnotation(), lTypeTemplate, refItem.getIdImageReference(),
					fIniTZ, fFinTZ, lTimeZoneNode);

			// Obtenemos el formato en el que imprimir la anotación.
			int iFormat = 1;
			// Format code 1 to 4, default 1; here it only sets the alignment of the title
			// paragraph.
			if (refItem.getTextFormat()!=null && !refItem.getTextFormat().equals("")) {
				iFormat = Integer.parseInt(refItem.getTextFormat());
			}
			switch (iFormat) {
				case 1:
					p.setAlignment(Paragraph.ALIGN_RIGHT);
					break;
				case 2:
					p.setAlignment(Paragraph.ALIGN_LEFT);
					break;
				case 3:
					p.setAlignment(Paragraph.ALIGN_JUSTIFIED);
					break;
				case 4:
					p.setAlignment(Paragraph.ALIGN_CENTER);
					break;
			}

			tabla.setWidthPercentage(100);
			frase = null;
			textoCell = null;

			// Añadir título
        	if (lsTitle != null && !lsTitle.trim().equals("")) {
        		textoCell = new PdfPCell(p);
    			textoCell.setHorizontalAlignment(Element.ALIGN_CENTER);
    			textoCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
    			celdas[0] = new Cell(textoCell);
    			celdas[0].setBorder(Rectangle.NO_BORDER);
    			celdas[0].setColspan(2);
    			tablasAux.addCell(celdas[0]);
        		textoCell.setBorder(Rectangle.NO_BORDER);
    			textoCell.setColspan(2);
    			tabla.addCell(textoCell);
        	}
			
			// No annotations still produce one empty row, so the box is drawn.
			if (lsAnnotation == null) {
				lsAnnotation = new String[1][2];
				lsAnnotation[0][0] = "";
				lsAnnotation[0][1] = "";
			}
			
			p = new Paragraph();
			p.add(new Phrase("\n ", FontFactory.getFont(FontFactory.COURIER,10,Font.NORMAL,Color.BLACK)));
    		celdas[0] = new Cell(p);
    		celdas[0].setBorder(Rectangle.NO_BORDER);
    		celdas[0].setVerticalAlignment(Element.ALIGN_CENTER);
			tablasAux.addCell(celdas[0]);
			
			if (lsAnnotation != null) {
				for (int rows = 0; rows < lsAnnotation.length; rows++) {
					frase = new Phrase(lsAnnotation[rows][0] + "\n", FontFactory.getFont(FontFactory.COURIER,10,Font.NORMAL,Color.BLACK));
        			textoCell = new PdfPCell(frase);
        			textoCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        			textoCell.setVerticalAlignment(Element.ALIGN_TOP);
        			celdas[0] = new Cell(textoCell);
        			celdas[0].setBorder(Rectangle.NO_BORDER);
            		textoCell.setBorder(Rectangle.NO_BORDER);
        			tabla.addCell(textoCell);
        			
        			frase = new Phrase(lsAnnotation[rows][1] + "\n", FontFactory.getFont(FontFactory.COURIER,10,Font.NORMAL,Color.BLACK));
        			textoCell = new PdfPCell(frase);
        			textoCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        			textoCell.setVerticalAlignment(Element.ALIGN_TOP);
        			celdas[1] = new Cell(textoCell);
        			celdas[1].setBorder(Rectangle.NO_BORDER);
            		textoCell.setBorder(Rectangle.NO_BORDER);
        			tabla.addCell(textoCell);
        			
        			celdas[0] = new Cell(new Phrase("\n"));
        			celdas[0].setBorder(Rectangle.NO_BORDER);
        			tabla.addCell(celdas[0].createPdfPCell());
        			celdas[1] = new Cell(new Phrase("\n"));
        			celdas[1].setBorder(Rectangle.NO_BORDER);
        			tabla.addCell(celdas[1].createPdfPCell());
				}
			}

            gCeldas[0] = new PdfPCell(tabla);
            // The inner table sits in a bordered cell, which draws the box around all rows.
            gCeldas[0].setBorder(Rectangle.BOX);
            gTabla.addCell(gCeldas[0]);
                
			gTabla.setSplitLate(false);
        	
			// Incluir el bloque en el documento.
			if (!pdfWriter.fitsPage(tablasAux)) {
				document.newPage();
			}
			
        	iNumberPage = pdfWriter.getPageNumber();
            document.add(gTabla);
			
			if (iLastGraphPage == pdfWriter.getPageNumber()) {
				bSoloGraficos = false;
			}
        }
		return iNumberPage;
	}
	
	/**
	 * Genera el espacio para los textos.
	 */
	private int createText(Document document, CensapTemplateItem refItem, PdfWriter pdfWriter, Cell cSubblock, int iNumberOfPage) throws Exception
	{
    	// Prints a fixed text block with an optional sub-block cell and title; the format code
    	// sets the text cell's alignment. Returns the start page.
    	int iNumberPage = iNumberOfPage;
    	String lsText;
    	String lsTitle = refItem.getTitle();
    	
    	if (!bExcepciones) {
        	// Obtenemos los textos
			lsText = refItem.getTextBlock();
			
			// Obtenemos el formato a aplicar al texto.
			int iFormat = 1;
			if (refItem.getTextFormat()!=null && !refItem.getTextFormat().equals("")) {
				iFormat = Integer.parseInt(refItem.getTextFormat());
			}

			Paragraph p = new Paragraph();
        	Table tablas = new Table(1);
    		tablas.setWidth(100f);
    		tablas.setBorder(Rectangle.NO_BORDER);
    		Table tablasAux = new Table(1);
        	tablasAux.setWidth(100);
        	tablasAux.setBorder(Rectangle.NO_BORDER);
			Cell celda[] = new Cell[1];
			
			
			if (cSubblock != null) {
				tablas.addCell(cSubblock);
				tablasAux.addCell(cSubblock);
			}
            
			if (lsTitle != null && !lsTitle.trim().equals("")) {
				p.setAlignment(Paragraph.ALIGN_CENTER);
				p.add(new Phrase("\n" + lsTitle,FontFactory.getFont(FontFactory.COURIER,12,Font.BOLD,Color.BLACK)));
				celda[0] = new Cell(p);
				celda[0].setBorder(Rectangle.NO_BORDER);
				celda[0].setVerticalAlignment(Cell.ALIGN_CENTER);
				celda[0].setHorizontalAlignment(Cell.ALIGN_CENTER);
				tablas.addCell(celda[0]);
				tablasAux.addCell(celda[0]);
				
				p = new Paragraph();
				// A 1-point blank line separates the title from the text; with neither title nor
				// sub-block cell the same spacer starts the table.
				p.add(new Phrase("\n",FontFactory.getFont(FontFactory.COURIER,1,Font.BOLD,Color.BLACK)));
	    		celda[0] = new Cell(p);
	    		celda[0].setBorder(Rectangle.NO_BORDER);
	    		celda[0].setVerticalAlignment(Cell.ALIGN_CENTER);
	    		celda[0].setHorizontalAlignment(Cell.ALIGN_CENTER);
				tablas.addCell(celda[0]);
				tablasAux.addCell(celda[0]);
				
				p = new Paragraph();
			} else if (cSubblock == null) {
				p.add(new Phrase("\n",FontFactory.getFont(FontFactory.COURIER,1,Font.BOLD,Color.BLACK)));
	    		celda[0] = new Cell(p);
	    		celda[0].setBorder(Rectangle.NO_BORDER);
	    		celda[0].setVerticalAlignment(Cell.ALIGN_CENTER);
	    		celda[0].setHorizontalAlignment(Cell.ALIGN_CENTER);
				tablas.addCell(celda[0]);
				tablasAux.addCell(celda[0]);
				
				p = new Paragraph();
			}
			
			// The paragraph alignment set here applies only to the spacer added to tablasAux; the
			// text cell gets its own alignment below.
			switch (iFormat) {
				case 1:
					p.setAlignment(Paragraph.ALIGN_RIGHT);
					break;
				case 2:
					p.setAlignment(Paragraph.ALIGN_LEFT);
					break;
				case 3:
					p.setAlignment(Paragraph.ALIGN_JUSTIFIED);
					break;
				case 4:
					p.setAlignment(Paragraph.ALIGN_CENTER);
					break;
			}
			
			p.add(new Phrase("\n ", FontFactory.getFont(FontFactory.COURIER,10,Font.NORMAL,Color.BLACK)));
    		celda[0] = new Cell(p);
    		celda[0].setBorder(Rectangle.NO_BORDER);
    		celda[0].setVerticalAlignment(Cell.ALIGN_CENTER);
			tablasAux.addCell(celda[0]);
				
			p = new Paragraph();
			p.add(new Phrase(lsText + "\n", FontFactory.getFont(FontFactory.COURIER,10,Font.NORMAL,Color.BLACK)));
			celda[0] = new Cell(p);
			celda[0].setBorder(Rectangle.NO_BORDER);
			celda[0].setVerticalAlignment(Cell.ALIGN_CENTER);
			switch (iFormat) {
				case 1:
					celda[0].setHorizontalAlignment(Cell.ALIGN_RIGHT);
					break;
				case 2:
					celda[0].setHorizontalAlignment(Cell.ALIGN_LEFT);
					break;
				case 3:
					celda[0].setHorizontalAlignment(Cell.ALIGN_JUSTIFIED);
					break;
				case 4:
					celda[0].setHorizontalAlignment(Cell.ALIGN_CENTER);
					break;
			}
    		tablas.addCell(celda[0]);
    		
    		// The fit test uses tablasAux, which holds the heading and spacer but not the text.
    		if (!pdfWriter.fitsPage(tablasAux)) {
    			document.newPage();
    		}
    		
    		// The table is added as a PdfPTable rather than in the old Table form.
    		tablas.setConvert2pdfptable(true);
        	iNumberPage = pdfWriter.getPageNumber();
        	document.add(tablas);
        	
        	if (iLastGraphPage == pdfWriter.getPageNumber()) {
				bSoloGraficos = false;
			}
		}
		return iNumberPage;
	}

	/**
	 * Genera el espacio para las características técnicas.
	 */
	private int createTechChar(Document document, Connection conn, CensapTemplateItem refItem, PdfWriter pdfWriter,
			Cell cSubblock, int iNumberOfPage, ResourceBundle bundle) throws Exception
	{
    	// Lists the item's technical characteristics in a three-column table: translated
    	// description spanning two columns and the value with its unit in the third. Each value is
    	// read for the node stored with its characteristic.
    	String lsCode;
    	String lsValue;
    	String lsDesc;
    	long lCaracNode = 0;
    	String lsUnitBD, lsUnit;
    	int iNumberPage = iNumberOfPage;
    	String lsTitle = refItem.getTitle();
    	
    	if (!bExcepciones) {
        	Paragraph p = new Paragraph();
			p.setAlignment(Paragraph.ALIGN_CENTER);
        	
        	if (lsTitle != null && !lsTitle.trim().equals("")) {
        		p.add(new Phrase("\n" + lsTitle + "\n",FontFactory.getFont(FontFactory.COURIER,12,Font.BOLD,Color.BLACK)));
        	}
        	
        	// lsDesc starts as the item's text block but each characteristic's description
        	// overwrites it.
        	lsDesc = refItem.getTextBlock();
        	if (lsDesc == null) {
        		lsDesc = "";
        	}
        	
        	// Obtenemos las características del item.
        	Vector vTecChars;
        	CensapTemplateTecChars refTempChars = null;
        	CenbdeTipoResto refTipoResto = null;
        	
        	Phrase frase;
        	Cell[] celdas = new Cell[2];
        	
        	// Crear tabla para características 
        	Table tabla = new Table(3);
    		tabla.setTableFitsPage(true);
    		tabla.setWidth(100);
    		tabla.setBorder(Rectangle.NO_BORDER);
			
			if (cSubblock != null) {
				celdas[0] = cSubblock;
				celdas[0].setHorizontalAlignment(Cell.ALIGN_CENTER);
				celdas[0].setVerticalAlignment(Cell.ALIGN_MIDDLE);
				celdas[0].setColspan(3);
				celdas[0].setBorder(Rectangle.NO_BORDER);
				tabla.addCell(celdas[0]);
			}
    		
			celdas[0] = new Cell(p);
			celdas[0].setHorizontalAlignment(Cell.ALIGN_CENTER);
			celdas[0].setVerticalAlignment(Cell.ALIGN_MIDDLE);
			celdas[0].setColspan(3);
			celdas[0].setBorder(Rectangle.NO_BORDER);
			tabla.addCell(celdas[0]);
    		
        	// Buscamos las características técnicas.
			vTecChars = CensapTemplateTecChars.search(conn, "id_item = " + refItem.getIdItem(), "orden");
			// Bucle que recoge características técnicas.
			for (int tc=0; tc<vTecChars.size(); tc++) {
				refTempChars = (CensapTemplateTecChars) vTecChars.get(tc);
				
				// Obtenemos el código de la característica.
				lsCode = refTempChars.getCodCaracteristica();
				// Obtenemos el idNode de la característica.
				lCaracNode = refTempChars.getIdNode();
				
				refTipoResto = CenbdeTipoResto.read(conn, new Long(lsCode));
				
				lsDesc = CenBdiLanguagesHelper.translate(conn, refTipoResto.getDesCaracteristica(), bundle.getLocale().getLanguage());
				
				// Obtenemos el valor
				lsValue = CenSapReportHelper.getTechnicalChar(conn, lsCode, lCaracNode, bundle);
				
				if (lsValue == null || lsValue.equals("")) {
					lsValue = " ";
				}
				
				lsUnitBD = CenSapReportHelper.getUnit(conn, refTempChars.getUnit(), bundle);
				// Obtenemos el texto correspondiente del idioma seleccionado.
				lsUnit = CenBdiLanguagesHelper.translate(conn, lsUnitBD, bundle.getLocale().getLanguage());
				
				if (lsUnit != null && !lsUnit.trim().equals("") && !lsUnit.equals("-2")) {
					lsValue = lsValue + " (" + lsUnit + ")";
				}
				
				frase = new Phrase(lsDesc, FontFactory.getFont(FontFactory.COURIER,10,Font.NORMAL,Color.BLACK));
				celdas[0] = new Cell(frase);
				celdas[0].setHorizontalAlignment(Cell.ALIGN_LEFT);
				celdas[0].setVerticalAlignment(Cell.ALIGN_MIDDLE);
				celdas[0].setColspan(2);
				celdas[0].setBorder(Rectangle.NO_BORDER);
				tabla.addCell(celdas[0]);
				frase = new Phrase(lsValue, FontFactory.getFont(FontFactory.COURIER,10,Font.NORMAL,Color.BLACK));
        		celdas[1] = new Cell(frase);
        		celdas[1].setHorizontalAlignment(Cell.ALIGN_LEFT);
        		celdas[1].setVerticalAlignment(Cell.ALIGN_MIDDLE);
        		celdas[1].setBorder(Rectangle.NO_BORDER);
				tabla.addCell(celdas[1]);
			}
			
			tabla.setConvert2pdfptable(true);
			
    		if (!pdfWriter.fitsPage(tabla)) {
    			document.newPage();
    		}
    		
        	iNumberPage = pdfWriter.getPageNumber();
        	document.add(tabla);
        	// Si el bloque queda en la página del último gráfico, esa página ya no contiene solo gráficos.
        	if (iLastGraphPage == pdfWriter.getPageNumber()) {
				bSoloGraficos = false;
			}
		}
		return iNumberPage;
	}





	/**
	 * Genera el grafico de un item de plantilla y lo incluye en el documento.
	 *
	 * @param dFIniGraph : Date - Fecha de inicio a partir de la cual se cogen valores
	 * @param dFFinGraph : Date - Fecha de fin hasta la cual se cogen valores
	 * @return int - El numero de pagina en la que se incluye el grafico
	 */
	private int createGraphic(Document oDocOriginal, Connection conn, ResourceBundle r,
    		CensapTemplateItem refItem, PdfWriter ppdfw, Request rq, Date dFIniGraph,
    		Date dFFinGraph , long lTypeTemplate, CensapTemplatesReport refTempReport,
            double douAnchoLinea, ArrayList alCodsValidacion, boolean bFreq,
            Cell cSubblock, int iNumberOfPage, long lTimeZoneNode)
	throws Exception
	{
        int iNumberPage = iNumberOfPage;

		CensapTemplateItemColumn refItemColumn = null;
        String lsTitle = refItem.getTitle();

        CenbdmMedidas refMedida = null;
        long lPr = -1, lN = -1;
        double dIncT = -1;
        boolean bDecadale = false;
        String lsLabelGraphic = "";

        if (!refItem.isNullPeriodo()) lPr = refItem.getPeriodo();
        if (!refItem.isNullMedicionesPer()) lN = refItem.getMedicionesPer();
        if (lPr != -1 && lN != -1) dIncT = (double)lPr / (double)lN;

        Log.getInstance().trace("createGraphic -->  dFIniGraph: " + dFIniGraph + " dFFinGraph: " + dFFinGraph);
        dFIniGraph = CenBdiTimeZoneHelper.getInstance().convertToServerDateByIdTimeZone(dFIniGraph,lTimeZoneNode);
        dFFinGraph = CenBdiTimeZoneHelper.getInstance().convertToServerDateByIdTimeZone(dFFinGraph,lTimeZoneNode);
        Log.getInstance().trace("createGraphic TZ Ref -->  dFIniGraph: " + dFIniGraph + " dFFinGraph: " + dFFinGraph);

    	//recuperamos las columnas del item
        Vector vItemColumn = CensapTemplateItemColumn.search(conn, "id_item = "+refItem.getIdItem(),
                                                             "id_item_column");
	    if( (vItemColumn != null) && (!vItemColumn.isEmpty()) ){

            String strEndLabel[] = new String[3];
            //Vector de listas de valores
    	    Vector vDatesSeries = new Vector();
    	    Vector vValuesSeries = new Vector();
    	    Vector vDatesResSeries = new Vector();
    	    Vector vValuesResSeries = new Vector();
    	    Vector vOrigDatSeries = new Vector();
    	    Vector vOrigValSeries = new Vector();
    	    Vector vMeasuresSeries = new Vector();

            for(int col=0;col<vItemColumn.size();col++) {
                refItemColumn = (CensapTemplateItemColumn)vItemColumn.get(col);
                Vector vDate = new Vector();
                Vector vValue = new Vector();
                Vector vDateRes = new Vector();
                Vector vValueRes = new Vector();
                Vector vOrigDat = new Vector();
                Vector vOrigVal = new Vector();
                refMedida = null;
                //Comprobamos que la medida es correcta
              	refMedida = CenbdmMedidas.read(conn, new Long(refItemColumn.getMeasureCode()));
              if (refMedida == null) {
                  String[] sArguments = {
                                        refItem.getName(),
                                        String.valueOf(col + 1)};
                    if (!bExcepciones) {
                        bExcepciones = true;
                        sExcepciones = r.getString("ErrorGenerateReport") +
                            "<BR>" + "<BR>";
                        sExcepciones += (r.getString("ErrorEliminate"));
                    }
                    sExcepciones += (("<BR>") + (((CenResourceBundle) r).getString("ErrorReportMain", sArguments)));
                  }
                  //De igual forma, compobamos la medida de reserva
                  if((!refItemColumn.isNullReservMeasure())&&
                     (!refItemColumn.getReservMeasure().equals("-2"))){
                    refMedida = null;
              	  refMedida = CenbdmMedidas.read(conn, new Long(refItemColumn.getReservMeasure()));
                  if (refMedida == null) {
                      String[] sArguments = {
                                            refItem.getName(),
                                            String.valueOf(col + 1)};
                        if (!bExcepciones) {
                            bExcepciones = true;
                            sExcepciones = r.getString("ErrorGenerateReport") +
                                "<BR>" + "<BR>";
                            sExcepciones += (r.getString("ErrorEliminate"));
                        }
                        sExcepciones += (("<BR>") + (((CenResourceBundle) r).getString("ErrorReportReserv", sArguments)));
                      }
                  }
                  //Si no hay excepciones, generamos las series de datos
                  if(!bExcepciones){
                    //Recuperamos los valores de las columnas
                    if (refItemColumn.getGraphType() != 2L) {
                        CenSapReportHelper.getMeasuresForGraphic(conn,rq, refItemColumn,dFIniGraph,
                                                           dFFinGraph, vDate,vValue,refTempReport,
                                                           false,vOrigDat,vOrigVal,alCodsValidacion,
                                                           false, bFreq, dIncT);
                        //Recuperamos los valores de la reserva
                        CenSapReportHelper.processReservMeasure(conn, rq,refItemColumn,
                        		refTempReport,dFIniGraph,dFFinGraph,vDate,vValue, vDateRes,vValueRes,
                        		vOrigDat,vOrigVal, alCodsValidacion);

                    Vector vDateAux = null;
                    Vector vValueAux = null;

                    //La serie de reserva pasa a ser una copia de la principal
                    vDateAux = vDateRes;
                    vValueAux = vValueRes;
                    vDateRes = (Vector)vDate.clone();
                    vValueRes = (Vector)vValue.clone();
                    //Donde la reserva tiene valor, lo quitamos de la serie principal
                    for (int iContMed = 0; iContMed < vValueAux.size(); iContMed++) {
                        if (vValueAux.get(iContMed) != null) {
                            int iPos = vDate.indexOf(vDateAux.get(iContMed));
                            vValue.set(iPos,null);
                        }
                    }
                    //Recorremos el vector
                    for (int iContMed = 0; iContMed < vValueRes.size(); iContMed++) {
                        //Si tenemos una medida, comprobamos la anterior y posterior
                        if (vValue.get(iContMed) != null) {
                            if (iContMed+1 < vValueRes.size()) {
                                if (vValue.get(iContMed+1) != null) {
                                    if (iContMed-1 >= 0) {
                                        if (vValue.get(iContMed-1) != null) {
                                            vValueRes.set(iContMed, null);
                                        } else {
                                            if (vValueRes.get(iContMed-1) == null) {
                                                vValueRes.set(iContMed, null);
                                            }
                                        }
                                    } else {
                                        vValueRes.set(iContMed, null);
                                    }
                                } else {
                                    if (iContMed-1 >= 0) {
                                        if (vValue.get(iContMed-1) != null) {
                                            if (vValueRes.get(iContMed+1) == null) {
                                                vValueRes.set(iContMed, null);
                                            }
                                        } else {
                                            if (vValueRes != null) {
                                                if (vValueRes.get(iContMed+1) == null) {
                                                    if (vValueRes.get(iContMed-1) == null) {
                                                        vValueRes.set(iContMed, null);
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        if (vValueRes.get(iContMed+1) == null) {
                                            vValueRes.set(iContMed, null);
                                        }
                                    }
                                }
                            } else {
                                if (iContMed-1 >= 0) {
                                    if (vValue.get(iContMed-1) != null) {
                                        vValueRes.set(iContMed, null);
                                    } else {
                                        if (vValueRes.get(iContMed-1) == null) {
                                            vValueRes.set(iContMed, null);
                                        }
                                    }
                                } else {
                                    vValueRes.set(iContMed, null);
                                }
                            }
                        }
                    }
                    } else {
                        bDecadale = true;
                        CenSapReportHelper.getMeasuresForGraphic(conn,rq, refItemColumn,dFIniGraph,
                                dFFinGraph, vDate,vValue,refTempReport,
                                false,vOrigDat,vOrigVal, alCodsValidacion, true, bFreq, dIncT);
                        if (!refItemColumn.isNullReservMeasure()){
                            Vector vTempA = new Vector();
                            Vector vTempB = new Vector();
                            CenSapReportHelper.getMeasuresForGraphic(conn,rq,refItemColumn,dFIniGraph,
                                  dFFinGraph, vDateRes,vValueRes,refTempReport, true,vTempA,vTempB,
                                  alCodsValidacion, true, bFreq, dIncT);
                        }
                    }

                    //Asignamos todo a los vectores
                    vDatesSeries.add(vDate);
                    vValuesSeries.add(vValue);
                    vDatesResSeries.add(vDateRes);
                    vValuesResSeries.add(vValueRes);
                    vOrigDatSeries.add(vOrigDat);
                    vOrigValSeries.add(vOrigVal);

                    String lsMeasure = refItemColumn.getHeader();
                    if( lsMeasure == null ) lsMeasure = "";
                    vMeasuresSeries.add( lsMeasure );
                  }
            }
                  if (!bExcepciones) {
                    Vector vEndLabel = new Vector();
                    PdfTemplate     tp = null, tpsin = null;
                    Vector vTemplate = null;
                    ImgTemplate im = null;
                    boolean bDrawWithScale = true;

                    dFIniGraph = CenBdiTimeZoneHelper.getInstance().convertToClientDateByIdTimeZone(dFIniGraph, lTimeZoneNode);
                    dFFinGraph = CenBdiTimeZoneHelper.getInstance().convertToClientDateByIdTimeZone(dFFinGraph, lTimeZoneNode);
                    Log.getInstance().trace("createGraphic --> TZ Nodo --> dFIniGraph: " + dFIniGraph + " dFFinGraph: " + dFFinGraph);
                    //no hay excepciones: pasamos las fechas de las series a la zona horaria del nodo y obtenemos el dibujo
                    for(int i=0; i<vDatesSeries.size();i++){
                        Vector vDateAux = (Vector)vDatesSeries.get(i);
                        for(int j=0; j<vDateAux.size();j++){
                           vDateAux.set(j,CenBdiTimeZoneHelper.getInstance().convertToClientDateByIdTimeZone((Date)vDateAux.get(j),
                                                                    lTimeZoneNode));
                        }
                        vDatesSeries.set(i,vDateAux);
                    }
                    for(int i=0; i<vDatesResSeries.size();i++){
                        Vector vDateAux = (Vector)vDatesResSeries.get(i);
                        for(int j=0; j<vDateAux.size();j++){
                           vDateAux.set(j,CenBdiTimeZoneHelper.getInstance().convertToClientDateByIdTimeZone((Date)vDateAux.get(j),
                                                                    lTimeZoneNode));
                        }
                        vDatesResSeries.set(i,vDateAux);
                    }

                    vTemplate = CenSapReportHelper.getGraphic(conn, lsTitle,
                                   vMeasuresSeries,
                                   vDatesSeries,
                                   vValuesSeries,
                                   vItemColumn,
                                   vItemColumn.size(),
                                   refItem,
                                   vDatesResSeries,
                                   vValuesResSeries,
                                   vEndLabel, lTypeTemplate, douAnchoLinea,
                                   dFIniGraph, dFFinGraph, ppdfw, r);
                    tp = (PdfTemplate)vTemplate.get(0);
                    tpsin = (PdfTemplate)vTemplate.get(1);

                    //Comprobamos si el grafico se dibuja con o sin escala
                    if ((lTypeTemplate == this.diagramaType)||(lTypeTemplate == this.diagramaEvent)) {
                        if ((iLastGraphPage != ppdfw.getPageNumber()) || (bSoloGraficos == false)) {
                            bDrawWithScale = true;
                            im = new ImgTemplate(tp);
                        } else {
                            bDrawWithScale = false;
                            im = new ImgTemplate(tpsin);
                        }
                    } else {
                        bDrawWithScale = true;
                        im = new ImgTemplate(tp);
                    }

                     strEndLabel[0] = (String)vEndLabel.get(0);

                    if ((lTypeTemplate != this.diagramaType) && (lTypeTemplate != this.diagramaEvent)) {
                      im.setRotationDegrees(-270F);
                      im.rotate();
                    }

                      im.setOriginalType(35);
                      im.setIndentationLeft(0.0F);
                      im.setIndentationRight(0.0F);
                      im.setAlignment(0);

                    Table tablas = null;
  				  //insertamos el grafico en una tabla de PDF
                        tablas = new Table(1);
              	        //tabla [1] Tabla: anchura y bordes
                        tablas.setWidth(100);
  			          tablas.setBorder(Rectangle.NO_BORDER);
  			          tablas.setBorderWidth(0F);
  			          tablas.disableBorderSide(1);
                        tablas.disableBorderSide(2);
                        Cell[] celda = new Cell[1];
                        tablas.setTableFitsPage(true);

                        if (cSubblock != null) {
                            tablas.addCell(cSubblock);
                        }
  		      	  //tabla [3] Incluimos el Item con la imagen del gráfico en la tabla
                    im.setDpi(144, 144);
                    im.setInterpolation(true);

                    //personalizamos y cambiamos el tamaño del grafico
                    if ((lTypeTemplate == this.diagramaType) || (lTypeTemplate == this.diagramaEvent)) {
                        im.scalePercent(40,35);
                    } else {
                        im.scalePercent(32,28);
                    }

                       //Label superior
                       Paragraph p = new Paragraph();
                       p.setAlignment(Paragraph.ALIGN_CENTER);
                       if( (lsTitle != null) && !lsTitle.trim().equals("") )
                            p.add(new Phrase(lsTitle,
                                FontFactory.getFont("Courier", 10, Font.BOLD,
                                       Color.BLACK)));
                       celda[0] = new Cell(p);
                       celda[0].setBorder(Rectangle.NO_BORDER);
                       celda[0].setVerticalAlignment(Element.ALIGN_CENTER);
                       celda[0].setHorizontalAlignment(Element.ALIGN_CENTER);
                       tablas.addCell(celda[0]);

                       //Label inferior
                       if( (strEndLabel[0] != null) && !strEndLabel[0].trim().equals("") ){
                           celda[0] = new Cell(new Phrase(strEndLabel[0],
                               FontFactory.getFont("Courier", 5, Font.NORMAL,
                                      Color.BLACK)));
                           celda[0].setBorder(Rectangle.NO_BORDER);
                           celda[0].setVerticalAlignment(Element.ALIGN_CENTER);
                           celda[0].setHorizontalAlignment(Element.ALIGN_CENTER);
                           tablas.addCell(celda[0]);
                           }

                    //celda donde insertamos la imagen
                    Log.getInstance().trace("------------>Gráfico:"+lsTitle+ " > " + im.getWidth() + " - " + im.getHeight());
                    celda[0] = new Cell(im);
                    celda[0].setBorder(Cell.RIGHT);
                    celda[0].setBorderWidth(0.0F);
                    celda[0].setBorderColor(new java.awt.Color(255,255,255));
  			        celda[0].setVerticalAlignment(Element.ALIGN_CENTER);
  			        celda[0].setHorizontalAlignment(Element.ALIGN_LEFT);
  			        tablas.addCell(celda[0]);

                    //formateamos en la tabla general con posición a la izquierda
  			        if (tablas != null) {
  				        tablas.setAlignment(Element.ALIGN_LEFT);
  				        tablas.setBorderWidth(0F);
  				        tablas.disableBorderSide(1);
                        tablas.disableBorderSide(2);
                        if( (lsTitle != null) && !lsTitle.trim().equals("") )
                            tablas.setOffset( 0 );
                        else tablas.setOffset( 4 );
                    }

                  if ((lPr != -1) && (lN != -1) && (!bDecadale)) {
                      //Label superior especial
                      String lsMisure = "";
                      if( lN == 1 ) lsMisure = r.getString("Measure");
                      else lsMisure = r.getString("Measures");
                      if (lPr == 1) {
                          lsLabelGraphic = r.getString("AlDia");
                      } else {
                          if (lPr == 7) {
                              lsLabelGraphic = r.getString("AlaSemana");
                          } else {
                              if (lPr == 30) {
                                  lsLabelGraphic = r.getString("AlMes");
                              } else {
                                  if (lPr == 365) {
                                      lsLabelGraphic = r.getString("AlAnyo");
                                  }
                              }
                          }
                      }
                      lsLabelGraphic = "\""+lN+" "+lsMisure+" "+lsLabelGraphic+"\"";
                      p = new Paragraph();
                      p.setAlignment(Paragraph.ALIGN_CENTER);
                      p.add(new Phrase(lsLabelGraphic,
                          FontFactory.getFont("Courier", 6, Font.NORMAL,
                                 Color.BLACK)));
                      celda[0] = new Cell(p);
                    celda[0].setBorder(Rectangle.NO_BORDER);
                    celda[0].setVerticalAlignment(Element.ALIGN_CENTER);
                    celda[0].setHorizontalAlignment(Element.ALIGN_CENTER);
                    tablas.addCell(celda[0]);
                      p = new Paragraph();
                  }

                      boolean bCab = ppdfw.fitsPage(tablas, 5);

                      //Si el grafico sin escala no cabe, se vuelve a montar la tabla con la escala
                      if ((!bDrawWithScale) && (!bCab)) {
                          im = new ImgTemplate(tp);

                          if ((lTypeTemplate != this.diagramaType) &&
                              (lTypeTemplate != this.diagramaEvent)) {
                              im.setRotationDegrees(-270F);
                              im.rotate();
                          }

                          im.setOriginalType(35);
                          im.setIndentationLeft(0.0F);
                          im.setIndentationRight(0.0F);
                          im.setAlignment(0);

                          tablas = null;
                              tablas = new Table(1);
                              //tabla [1] Tabla: anchura y bordes
                              tablas.setWidth(100);
                              tablas.setBorder(Rectangle.NO_BORDER);
                              tablas.setBorderWidth(0F);
                              tablas.disableBorderSide(1);
                              tablas.disableBorderSide(2);
                              celda = new Cell[1];
                              tablas.setTableFitsPage(true);

                              if (cSubblock != null) {
                                  tablas.addCell(cSubblock);
                              }
                          //tabla [3] Incluimos el Item con la imagen del gráfico en la tabla
                          im.setDpi(144, 144);
                          im.setInterpolation(true);

                          //personalizamos y cambiamos el tamaño del grafico
                          if ((lTypeTemplate == this.diagramaType) ||
                              (lTypeTemplate == this.diagramaEvent)) {
                              im.scalePercent(40, 35);
                          } else {
                              im.scalePercent(32, 28);
                          }

                          //Label superior
                          p = new Paragraph();
                          p.setAlignment(Paragraph.ALIGN_CENTER);
                          if ((lsTitle != null) && !lsTitle.trim().equals("")) {
                              p.add(new Phrase(lsTitle,
                                               FontFactory.getFont("Courier", 10,
                                      Font.BOLD,
                                      Color.BLACK)));
                          }
                          celda[0] = new Cell(p);
                          celda[0].setBorder(Rectangle.NO_BORDER);
                          celda[0].setVerticalAlignment(Element.ALIGN_CENTER);
                          celda[0].setHorizontalAlignment(Element.ALIGN_CENTER);
                          tablas.addCell(celda[0]);

                          //Label inferior
                          if ((strEndLabel[0] != null) &&
                              !strEndLabel[0].trim().equals("")) {
                              celda[0] = new Cell(new Phrase(strEndLabel[0],
                                      FontFactory.getFont("Courier", 5,
                                      Font.NORMAL,
                                      Color.BLACK)));
                              celda[0].setBorder(Rectangle.NO_BORDER);
                              celda[0].setVerticalAlignment(Element.ALIGN_CENTER);
                              celda[0].setHorizontalAlignment(Element.ALIGN_CENTER);
                              tablas.addCell(celda[0]);
                          }

                          //celda donde insertamos la imagen
                          Log.getInstance().trace("------------>Gráfico:" +
                                                  lsTitle + " > " + im.getWidth() +
                                                  " - " + im.getHeight());
                          celda[0] = new Cell(im);
                          celda[0].setBorder(Cell.RIGHT);
                          celda[0].setBorderWidth(0.0F);
                          celda[0].setBorderColor(new java.awt.Color(255, 255, 255));
                          celda[0].setVerticalAlignment(Element.ALIGN_CENTER);
                          celda[0].setHorizontalAlignment(Element.ALIGN_LEFT);
                          tablas.addCell(celda[0]);

                          //formateamos en la tabla general con posición a la izquierda
                          if (tablas != null) {
                              tablas.setAlignment(Element.ALIGN_LEFT);
                              tablas.setBorderWidth(0F);
                              tablas.disableBorderSide(1);
                              tablas.disableBorderSide(2);
                              if ((lsTitle != null) && !lsTitle.trim().equals("")) {
                                  tablas.setOffset(0);
                              } else {
                                  tablas.setOffset(4);
                              }
                          }

                          if ((bFreq) &&
                              (lPr != -1) && (lN != -1) && (!bDecadale)) {
                              p = new Paragraph();
                              p.setAlignment(Paragraph.ALIGN_CENTER);
                              p.add(new Phrase(lsLabelGraphic,
                                               FontFactory.getFont("Courier", 6,
                                      Font.NORMAL,
                                      Color.BLACK)));
                              celda[0] = new Cell(p);
                              celda[0].setBorder(Rectangle.NO_BORDER);
                              celda[0].setVerticalAlignment(Element.ALIGN_CENTER);
                              celda[0].setHorizontalAlignment(Element.ALIGN_CENTER);
                              tablas.addCell(celda[0]);
                              p = new Paragraph();
                          }
                          if (!ppdfw.fitsPage(tablas, 5)) {
                              oDocOriginal.newPage();
                              bSoloGraficos = true;
                          }
                      } else {
                          if (bDrawWithScale) {
                              if (!ppdfw.fitsPage(tablas, 5)) {
                                  oDocOriginal.newPage();
                                  bSoloGraficos = true;
                              }
                          }
                      }
			        //tabla [4] se incluye la tabla en el documento
                  iNumberPage = ppdfw.getPageNumber();
                  oDocOriginal.add(tablas);
                  iLastGraphPage = ppdfw.getPageNumber();

                   im = null;
                    }
	    }

	    return iNumberPage;
  }




  private int createEmptyElement(
    Document document,
    Connection conn,
    ResourceBundle bundle,
    CensapTemplateItem refItem,
    PdfWriter pdfWriter,
    Request request,
    Date fIni,
    Date fFin,
    long lTypeTemplate,
    boolean lGenRecYear,
    int iRep,
    Cell cSubblock,
    long lTimeZoneNode)
    throws Exception {

    int iNumberPage = 0;

    String lsTitle = refItem.getTitle();

    if (refItem.getIdItemType() == tipoImagen) {
        iNumberPage = createEmptyImage(document, conn, bundle, pdfWriter, refItem, lTypeTemplate, cSubblock, lsTitle, iNumberPage);
    }

    if (refItem.getIdItemType() == tipoTabla) {
        iNumberPage = createEmptyTable(document, conn, bundle, pdfWriter, request, fIni, fFin, refItem, lTypeTemplate, cSubblock, lGenRecYear, iRep, iNumberPage, true, lTimeZoneNode);
    }

    if (refItem.getIdItemType() == tipoAnotacion) {
        iNumberPage = createEmptyAnnotation(document, pdfWriter, refItem, lTypeTemplate, cSubblock, lsTitle, lGenRecYear, iNumberPage);
    }

    if (refItem.getIdItemType() == tipoTexto) {
        iNumberPage = createEmptyText(document, pdfWriter, refItem, lTypeTemplate, cSubblock, lsTitle, iNumberPage);
     }

    if (refItem.getIdItemType() == tipoCaract) {
        iNumberPage = createEmptyTechChar(document, conn, pdfWriter, refItem, lTypeTemplate, cSubblock, lsTitle, iNumberPage, bundle);
    }

    if (refItem.getIdItemType() == tipoGrafico) {
        iNumberPage = createEmptyGraphic(document, pdfWriter, lTypeTemplate, cSubblock, lsTitle, iNumberPage);
     }

    return iNumberPage;
  }

  private int createEmptyImage(Document document, Connection conn,
  ResourceBundle bundle, PdfWriter pdfWriter, CensapTemplateItem refItem, long lTypeTemplate, Cell cSubblock, String lsTitle, int iNumberOfPage) throws Exception{
      int iNumberPage = iNumberOfPage;
      PdfImportedPage page;
      PdfReader reader = null;

      if(lTypeTemplate == this.diagramaType || lTypeTemplate == this.diagramaEvent)
          document.setMargins(36,48,47,45);
      else
          document.setMargins(48,48,80,48);
      
        Paragraph p = new Paragraph();
         if (!refItem.isNullIdImageReference()) {
            long idDocum = refItem.getIdImageReference();
            CenbdtDocumentos doc = CenbdtDocumentos.read(conn, idDocum);
            if(doc == null) {
                String sArguments[] = new String[] { refItem.getName() };

                if (!bExcepciones) {
                    bExcepciones = true;
                    sExcepciones = bundle.getString("ErrorGenerateReport") + "<BR>";
                    sExcepciones += "<BR>";
                    sExcepciones += bundle.getString("ErrorEliminate");
                }
                sExcepciones += "<BR>";
                sExcepciones += ((CenResourceBundle) bundle).getString("ErrorReportImage", sArguments);
            }

            if(!bExcepciones) {
                String strPath = doc.getPathDocum();
                String docTitle = doc.getTituloDocum();
                if (strPath == null || strPath.equals("")) {
                    strPath = doc.getNombreFichero();
                }

                String strExt = ".jpg";
                if (strPath != null && !strPath.equals("") && strPath.indexOf(".") > 0) {
                    strExt = strPath.substring(strPath.lastIndexOf('.'), strPath.length());
                }

                String strFileName = "imagen_" + refItem.getIdItem() + "." + strExt;

                byte[] bRes = null;
                boolean bBitmap = false;
                bRes = CenSapReportHelper.getImage(conn, idDocum, this.outputGraph + strFileName);
                if(bRes.length > 0 && (strExt.equalsIgnoreCase(".bmp")
                                    || strExt.equalsIgnoreCase(".jpg")
                                    || strExt.equalsIgnoreCase(".jpeg")
                                    || strExt.equalsIgnoreCase(".ps")
                                    || strExt.equalsIgnoreCase(".eps")
                                    || strExt.equalsIgnoreCase(".gif")
                                    || strExt.equalsIgnoreCase(".png")
                                    || strExt.equalsIgnoreCase(".wmf")
                                    || strExt.equalsIgnoreCase(".svg")
                                    || strExt.equalsIgnoreCase(".tif")
                                    || strExt.equalsIgnoreCase(".tiff")
                                    || strExt.equalsIgnoreCase(".pdf"))){
                    Image imagen = null;

                    if (!strExt.equals(".jpg") && !strExt.equalsIgnoreCase(".jpeg")) {
                        if (strExt.equals(".bmp")){
                             imagen = BmpImage.getImage(bRes);
                             imagen.setOriginalType(Image.ORIGINAL_BMP);
                             bBitmap = true;
                        }
                        else{
                            if (strExt.equals(".gif")){
                                GifImage gif = new GifImage(bRes);
                                imagen = gif.getImage(1);
                                imagen.setOriginalType(Image.ORIGINAL_GIF);
                                bBitmap = true;
                            }
                            else{
                                if (strExt.equals(".png")){
                                     imagen = PngImage.getImage(bRes);
                                     imagen.setOriginalType(Image.ORIGINAL_PNG);
                                     bBitmap = true;
                                }
                                else{
                                    if (strExt.equals(".wmf")){
                                         imagen = ImgWMF.getInstance(bRes);
                                         imagen.setOriginalType(Image.ORIGINAL_WMF);
                                    }
                                    else{
                                        if(strExt.equals(".svg")){
                                            // SVG is transcoded to PDF and imported as a template
                                            ByteArrayInputStream inpdf = new ByteArrayInputStream(bRes);
                                            Transcoder transcoder = new PDFTranscoder();
                                            TranscoderInput input = null;
                                            try{

                                                input = new TranscoderInput(inpdf);
                                                ByteArrayOutputStream outpdf = new ByteArrayOutputStream();
                                                try {
                                                    TranscoderOutput output = new TranscoderOutput(outpdf);
                                                    transcoder.transcode(input, output);


                                                    reader = new PdfReader(outpdf.toByteArray());
                                                }finally{
                                                    outpdf.flush();
                                                    outpdf.close();
                                                }
                                            }finally{
                                                inpdf.close();
                                            }

                                              page = pdfWriter.getImportedPage(reader, 1);
                                              ImgTemplate im = new ImgTemplate(page);
                                              imagen = im;
                                        }else{
                                            if (strExt.equalsIgnoreCase(".pdf")){
                                                reader = new PdfReader(bRes);                                                
                                                if(reader.getNumberOfPages()>1){
                                                    Object msgArgs[] = new Object[] { docTitle };
                                                    throw new CenBusinessRuleException(-100,"BollErrorImgPDFMultiPage",((CenResourceBundle) bundle).getString("BollErrorImgPDFMultiPage",msgArgs));
                                                }
                                                page = pdfWriter.getImportedPage(reader , 1);
                                                ImgTemplate im = new ImgTemplate(page);
                                                imagen = im;                                                
                                            }
                                            else{
                                                if(strExt.equalsIgnoreCase(".tif") || strExt.equalsIgnoreCase(".tiff")){
                                                  bBitmap = true;
                                                  imagen = Image.getInstance(bRes);
                                                }
                                                else{
                                                  imagen = Image.getInstance(bRes);
                                                }
                                            }
                                        }
                                     }
                                }
                            }
                        }
                    }
                    else{
                        imagen = new Jpeg(bRes);
                        imagen.setOriginalType(Image.ORIGINAL_JPEG);
                        bBitmap = true;
                    }

                    float ancho = imagen.getWidth();
                    float alto = imagen.getHeight();
                    float percentx = 0;
                    float percenty = 0;
                    if (bBitmap) {
                        int dpyx = 0;
                        int dpyy = 0;

                        dpyx = imagen.getDpiX();
                        dpyy = imagen.getDpiY();
                        if(dpyx!=0)
                            percentx = 72F / dpyx;
                        else
                            percentx = 0.75f;

                        if(dpyy!=0)
                            percenty = 72F / dpyy;
                        else
                            percenty = 0.75f;
                    }
                    else {
                        percentx = 1f;
                        percenty = 1f;
                    }

                    float anchoMax = 0;
                    float altoMax = 0;
                    if(lTypeTemplate == this.diagramaType || lTypeTemplate == this.diagramaEvent){
                        anchoMax = 750;
                        altoMax = 450;
                    }
                    else{
                        anchoMax = MAX_WIDTH_IMAGE;
                        altoMax = MAX_HEIGHT_IMAGE;
                    }
                    if((imagen.getWidth() * percentx) > anchoMax
                                       || (imagen.getHeight() * percenty) > altoMax){
                        float fReduccionAncho = 0;
                        float fReduccionAlto = 0;
                        float fReduccionAplicada = 0;
                        fReduccionAncho = anchoMax / imagen.getWidth();
                        fReduccionAlto = altoMax / imagen.getHeight();
                        if(fReduccionAncho < fReduccionAlto)
                            fReduccionAplicada = fReduccionAncho;
                        else
                            fReduccionAplicada = fReduccionAlto;
                        ancho = imagen.getWidth() * fReduccionAplicada;
                        alto = imagen.getHeight() * fReduccionAplicada;

                        imagen.scaleToFit(ancho,alto);
                    }
                    else
                    {
                        imagen.scalePercent(percentx * 100f, percenty * 100f);
                    }

                    if(!bBitmap) {
                        imagen.scaleAbsoluteWidth(ancho);
                        imagen.scaleAbsoluteHeight(alto);
                        imagen.scaleAbsolute(ancho, alto);
                    }

                    Table tablas = new Table(1);
                    tablas.setWidth(100f);
                    tablas.setBorder(com.lowagie.text.Rectangle.NO_BORDER);
                     tablas.setAlignment(Element.ALIGN_TOP);

                    if(cSubblock !=null){
                        cSubblock.setLeading(0);
                        tablas.addCell(cSubblock);
                    }
                    Cell[] celda = new Cell[1];
                    tablas.setTableFitsPage(true);
                    p.setAlignment(Element.ALIGN_CENTER);
                    if (lsTitle != null && !lsTitle.trim().equals("")) {
                         p.add(new Phrase(lsTitle+"\n ", FontFactory.getFont(FontFactory.COURIER,12, Font.BOLD, Color.BLACK)));

                         celda[0] = new Cell(p);
                         celda[0].setBorder(Cell.NO_BORDER);
                         celda[0].setVerticalAlignment(Element.ALIGN_CENTER);
                         celda[0].setHorizontalAlignment(Element.ALIGN_CENTER);
                         celda[0].setLeading(0);
                        tablas.addCell(celda[0]);
                    }
                    celda[0] = new Cell(imagen);
                    celda[0].setBorder(Cell.NO_BORDER);
                    celda[0].setHorizontalAlignment(Element.ALIGN_CENTER);
                    celda[0].setVerticalAlignment(Element.ALIGN_CENTER);
                    tablas.addCell(celda[0]);

                    if(!pdfWriter.fitsPage(tablas, 15))
                        document.newPage();
                    iNumberPage = pdfWriter.getPageNumber();

                    document.add(tablas);
                }
                else{
                    p = new Paragraph();
                    p.setAlignment(Element.ALIGN_CENTER);
                    p.add(new Phrase("\nN/D\n\n", FontFactory.getFont(FontFactory.COURIER, 12, Font.BOLD, Color.BLACK)));
                    iNumberPage = pdfWriter.getPageNumber();
                    document.add(p);
                }
            }
        }
    return iNumberPage;
  }


	/*******************************************/
	/******** CLASE PARA CREACION EN PDF *******/
	/*******************************************/
	//////////////////////////////////
	// **********************************************************************
	private int createEmptyTable(Document document, Connection conn, ResourceBundle bundle, 
	PdfWriter pdfWriter, Request request, Date fIni, Date fFin, CensapTemplateItem refItem, 
	long lTypeTemplate, Cell cSubblock, boolean lGenRecYear, int iRep, int  iNumberOfPage, 
	boolean bFreq, long lTimeZoneNode)
	throws Exception
	//-------------------------------------------		
	{	
		PdfPCell 	textoCell;
		Paragraph 	p;	
		Phrase 		frase;
		int 		lCol;
		int 		iNumberPage;	
		double 		dIncT;
		long 		lPr;
		long 		lN;
		String		lsLabel;
		String		lsMisure;

		long lEmpRegister = 31L;

		iNumberPage = iNumberOfPage;
		lPr = -1L;
		lN = -1L;
		dIncT = -1.0;

		String lsTitle = refItem.getTitle();
		
		
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(fIni);


		CenbdmMedidas refMedida = null;
		Vector vFormulas = new Vector();
		
		String sHeaderDay = "";


		CensapTemplateItemColumn refItemColumn = null;
		////////////////////////////////////////////////////////////
		// REPORTES ARQUETIPOS
		if(lTypeTemplate == diagramaType || lTypeTemplate == diagramaEvent)
		{	document.setMargins(36,48,47,45);
		}
		else
		{	document.setMargins(48,48,80,48);
		}
		////////////////////////////////////////////////////////////

		if(!refItem.isNullPeriodo())
		{	lPr = refItem.getPeriodo();
		}
		if(!refItem.isNullMedicionesPer())
		{	lN = refItem.getMedicionesPer();
		}

		if(lPr!=-1L && lN!=-1L){
			dIncT = (double)lPr / (double)lN;
		}

		p = new Paragraph();

		if(!(lsTitle==null || lsTitle.trim().equals("")))
		{
			p.setAlignment(Paragraph.ALIGN_CENTER);
			if(lGenRecYear)
			{	p.add(new Phrase("\n" + lsTitle + "\n" , FontFactory.getFont(FontFactory.COURIER,12.0f, Font.BOLD, Color.BLACK)));
			}
			else
			{	p.add(new Phrase("\n" + lsTitle + "\n" , FontFactory.getFont(FontFactory.COURIER,12.0f, Font.BOLD, Color.BLACK)));
			}


		}

		if (refItem.isNullEmptyRegs()){
			if(lGenRecYear)
			{	calendar.set(Calendar.MONTH, iRep-1);
				lEmpRegister = calendar.getActualMaximum(Calendar.DATE);
			}
			else
			{	lEmpRegister = 31L;
			}
		}else{
			if(refItem.getEmptyRegs() < 0)
			{
				if(lGenRecYear)
				{	lEmpRegister = calendar.getActualMaximum(Calendar.DATE);
				}
				else
				{	lEmpRegister = 31L;
				}
			}
			else
			{	lEmpRegister = refItem.getEmptyRegs();
			}
		}

		refItemColumn = null;
		Vector vtor = null;  // recupera las columnas del item
		vtor = CensapTemplateItemColumn.search(conn,"id_item = "+refItem.getIdItem(),"id_item_column");
		// introduce columnas del resultado
		if(vtor != null)
		{
			Calendar calendarIni = Calendar.getInstance();
			calendarIni.setTime(fIni);
			calendarIni.set(Calendar.HOUR_OF_DAY, 0);
			calendarIni.set(Calendar.MINUTE, 0);
			calendarIni.set(Calendar.SECOND, 0);
			calendarIni.set(Calendar.MILLISECOND, 0);
			Calendar calendarEnd = Calendar.getInstance();
			calendarEnd.setTime(fFin);


			calendarEnd.set(Calendar.HOUR_OF_DAY, 23);
			calendarEnd.set(Calendar.MINUTE, 59);
			calendarEnd.set(Calendar.SECOND, 59);
			calendarEnd.set(Calendar.MILLISECOND, 999);
			// ************************************************************************
			// Conversión de las fechas a la zona horaria del servidor
			// ************************************************************************
			Log.getInstance().trace("createEmptyTable --> fIni: "+fIni+" fFin: "+fFin);

			Date fIniTZ = calendarIni.getTime();
			Date fEndTZ = calendarEnd.getTime();


			Log.getInstance().trace("createEmptyTable reset hour:mi:ss --> fIni: "+fIni+" fFin: "+fFin);
			fIniTZ = CenBdiTimeZoneHelper.getInstance().convertToServerDateByIdTimeZone(fIniTZ, lTimeZoneNode);
			fEndTZ = CenBdiTimeZoneHelper.getInstance().convertToServerDateByIdTimeZone(fEndTZ, lTimeZoneNode);
			Log.getInstance().trace("createEmptyTable --> fIniTZ: "+fIniTZ+" fEndTZ: "+fEndTZ);
			
			calendarIni.setTime(fIniTZ);
			calendarEnd.setTime(fEndTZ);
			Cell textoCella;
			textoCella = new Cell(p);
			textoCella.setHorizontalAlignment(Cell.ALIGN_CENTER);
			textoCella.setVerticalAlignment(Cell.ALIGN_MIDDLE);
			// =======================================================================
			// Coger valores del invaso
			// =======================================================================

			int lColumns;
			Vector vDateInvaso = new Vector();
			Vector vValueInvaso = new Vector();
			ArrayList alCodsValidacion = new ArrayList();


			if(refItem.isNullParamInvaso() || refItem.getParamInvaso().equals("-2") ){

				lColumns = (vtor.size() + 1);
				lCol = 1;
			}
			else{
				lColumns = (vtor.size() + 2);
				lCol = 2;

				refMedida = null;
				refMedida = CenbdmMedidas.read(conn, new Long(refItem.getParamInvaso()));
				if(refMedida == null)
				{
					String[] sArguments = new String[1];
					sArguments[0] = refItem.getName();

					if(!bExcepciones)
					{	bExcepciones=true;
						sExcepciones = bundle.getString("ErrorGenerateReport") + "<BR>" + "<BR>";
						sExcepciones = sExcepciones + bundle.getString("ErrorEliminate");
					}
					sExcepciones = sExcepciones + "<BR>" + ( (CenResourceBundle) bundle).getString("ErrorReportInvaso", sArguments);
				}

				if(!bExcepciones){
					CenSapReportHelper.getMeasures(conn, request, refItem.getParamInvaso(), calendarIni.getTime(), calendarEnd.getTime(), vDateInvaso,vValueInvaso,alCodsValidacion);
				}
			}
			PdfPCell celdas[] = new PdfPCell[lColumns];

			p = new Paragraph();
			p.setAlignment(Paragraph.ALIGN_RIGHT);
			PdfPTable tabla = new PdfPTable(lColumns);
			tabla.setWidthPercentage(100);
			tabla = new PdfPTable(lColumns);
			tabla.setWidthPercentage(100);
			tabla.setHeaderRows(1);


			if(refItem.getFirstColumnType() == 2L && !refItem.isNullEmptyRegs())
				sHeaderDay = bundle.getString("Giorno_ora");
			else
				sHeaderDay = bundle.getString("Giorno");
			frase = new Phrase(sHeaderDay, FontFactory.getFont(FontFactory.COURIER,8.0f, Font.NORMAL, Color.BLACK));
			textoCell = new PdfPCell(frase);
			textoCell.setHorizontalAlignment(Cell.ALIGN_CENTER);
			textoCell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
			celdas[0] = new PdfPCell(textoCell);
			celdas[0].setMinimumHeight(19.0f);
			tabla.addCell(celdas[0]);

			if(!(refItem.isNullParamInvaso() || refItem.getParamInvaso().equals("-2")) ){
				frase = new Phrase(bundle.getString("Invaso_siglas"), FontFactory.getFont(FontFactory.COURIER,8.0f, Font.NORMAL, Color.BLACK));
				textoCell = new PdfPCell(frase);
				textoCell.setHorizontalAlignment(Cell.ALIGN_CENTER);
				textoCell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				celdas[1] = new PdfPCell(textoCell);
				tabla.addCell(celdas[1]);
			}

			for (int i=0; i<vtor.size(); i++){
				java.sql.Date dFinMedida = null;
				refItemColumn = (CensapTemplateItemColumn) vtor.get(i);

				refMedida = null;
				refMedida = CenbdmMedidas.read(conn, new Long(refItemColumn.getMeasureCode()));
				if(refMedida == null)
				{
					String[] sArguments = new String[2];
					sArguments[0] = refItem.getName();
					sArguments[1] = String.valueOf((i + 1));

					if(!bExcepciones)
					{	bExcepciones=true;
						sExcepciones = bundle.getString("ErrorGenerateReport") + "<BR>" + "<BR>";
						sExcepciones = sExcepciones + bundle.getString("ErrorEliminate");
					}
					sExcepciones = sExcepciones + "<BR>" + ( (CenResourceBundle) bundle).getString("ErrorReportMain", sArguments);
				}

				if(!(refItemColumn.isNullReservMeasure() || refItemColumn.getReservMeasure().equals("-2")) ){

					refMedida = null;
					refMedida = CenbdmMedidas.read(conn, new Long(refItemColumn.getReservMeasure()));
					if(refMedida == null)
					{
						String[] sArguments = new String[2];
						sArguments[0] = refItem.getName();
						sArguments[1] = String.valueOf((i + 1));

						if(!bExcepciones)
						{	bExcepciones=true;
							sExcepciones = bundle.getString("ErrorGenerateReport") + "<BR>" + "<BR>";
							sExcepciones = sExcepciones + bundle.getString("ErrorEliminate");
						}
						sExcepciones = sExcepciones + "<BR>" + ( (CenResourceBundle) bundle).getString("ErrorReportReserv", sArguments);
					}

				}

				frase = new Phrase(refItemColumn.getHeader(), FontFactory.getFont(FontFactory.COURIER,8.0f, Font.NORMAL, Color.BLACK));


				textoCell = new PdfPCell(frase);
				textoCell.setHorizontalAlignment(Cell.ALIGN_CENTER);
				textoCell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				celdas[i+lCol] = new PdfPCell(textoCell);
				tabla.addCell(celdas[i+lCol]);

				// **************************************************************
				// FORMULAS
				// **************************************************************
				dFinMedida = new java.sql.Date(calendarEnd.getTime().getTime());
				vFormulas.add(obtainFormulaPrincipalAndReserve(request, conn, bundle, refItemColumn, dFinMedida));


			}
		// **************************************************************************************
		// Sólo se genera la tabla si no hubo errores
		// **************************************************************************************
		if(!bExcepciones)
		{
			for (int i=1; i<=lEmpRegister; i++){

				if(refItem.isNullFirstColumnType() || !(refItem.getFirstColumnType() == 2L || refItem.getFirstColumnType() == 1L) || refItem.isNullEmptyRegs())
				{
					frase = new Phrase(String.valueOf(i), FontFactory.getFont(FontFactory.COURIER,9.0f, Font.NORMAL, Color.BLACK));
				}else{
					if(refItem.getFirstColumnType() == 2L)
						frase = new Phrase("__  __:__", FontFactory.getFont(FontFactory.COURIER,9.0f, Font.NORMAL, Color.BLACK));
					else
						frase = new Phrase("__", FontFactory.getFont(FontFactory.COURIER,9.0f, Font.NORMAL, Color.BLACK));
				}

				textoCell = new PdfPCell(frase);
				textoCell.setHorizontalAlignment(Cell.ALIGN_CENTER);
				textoCell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
				celdas[0] = new PdfPCell(textoCell);
				celdas[0].setMinimumHeight(19.0f);
				tabla.setSplitRows(false);
				tabla.addCell(celdas[0]);

				if(!(refItem.isNullParamInvaso() || refItem.getParamInvaso().equals("-2")) ){
					frase = new Phrase("", FontFactory.getFont(FontFactory.COURIER,8.0f, Font.NORMAL, Color.BLACK));
					textoCell = new PdfPCell(frase);
					textoCell.setHorizontalAlignment(Cell.ALIGN_CENTER);
					textoCell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					celdas[1] = new PdfPCell(textoCell);
					tabla.addCell(celdas[1]);
				}

				for (int h=0; h<vtor.size(); h++){
					refItemColumn = (CensapTemplateItemColumn) vtor.get(h);
					frase = new Phrase("", FontFactory.getFont(FontFactory.COURIER,9.0f, Font.NORMAL, Color.BLACK));
					textoCell = new PdfPCell(frase);
					textoCell.setHorizontalAlignment(Cell.ALIGN_CENTER);
					textoCell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
					celdas[h+lCol] = new PdfPCell(textoCell);
					tabla.addCell(celdas[h+lCol]);
				}
			}
			// **************************************************************************************

			// Introducir las formulas	************************************************************
			PdfPTable tablaCalculadas = getTablaFormulas(vFormulas);
			// *****************************************************************************************

			tabla.setSplitLate(false);


			Table tablaTitle = new Table(lColumns);
			tablaTitle.setWidth(100);
			tablaTitle.setBorder(Rectangle.NO_BORDER);

			Table tablasAux = new Table(lColumns);
			tablasAux.setWidth(100);
			tablasAux.setBorder(Rectangle.NO_BORDER);

			Cell celda = null;

			textoCella.setBorder(Rectangle.NO_BORDER);
			textoCella.setColspan(lColumns);

			if(cSubblock != null)
			{	cSubblock.setColspan(lColumns);

				tablaTitle.addCell(cSubblock);
				tablasAux.addCell(cSubblock);
			}

			textoCella.setLeading(-10);
			tablaTitle.addCell(textoCella);
			tablasAux.addCell(textoCella);

			p.add(new Phrase("\n\n " , FontFactory.getFont(FontFactory.COURIER,10.0f, Font.NORMAL, Color.BLACK)));

			celda = new Cell(p);
			celda.setBorder(Rectangle.NO_BORDER);
			celda.setVerticalAlignment(1);

			tablasAux.addCell(celda);

			// **************************************************************************************
			// Introduccin de los rangos SEM/ANY. Si proceden...
			// *****************************************************************************************

			p = new Paragraph();

			////////////////////////////////////////////////////////////
			// Evita que la tabla quede partida en dos páginas
			////////////////////////////////////////////////////////////
			if(!pdfWriter.fitsPage(tablasAux))
			{	document.newPage();
			}

			iNumberPage = pdfWriter.getPageNumber();

			document.add(tablaTitle);
			////////////////////////////////////////////////////////////

			tabla.setSpacingBefore(2.0f);
			document.add(tabla);

			if(lPr != -1 && lN != -1)
			{
				lsLabel ="";
				lsMisure ="";

				if(lN==1)
				{
					lsMisure = bundle.getString("Measure");
				} else{	lsMisure = bundle.getString("Measures");
				}

				if(lPr ==1)
				{
					lsLabel = bundle.getString("AlDia");
				} else
				{
					if(lPr ==7)
					{
						lsLabel = bundle.getString("AlaSemana");
					}
					else
					{
						if(lPr ==30)
						{
							lsLabel = bundle.getString("AlMes");
						}
						else
						{
							if(lPr ==365)
							{
								lsLabel = bundle.getString("AlAnyo");
							}
						}
					}
				}
				lsLabel = "\"" + lN + " " + lsMisure + " " + lsLabel + "\"";
				p.setAlignment(Paragraph.ALIGN_CENTER);
				p.add(new Phrase(lsLabel , FontFactory.getFont(FontFactory.COURIER,6.0f, Font.NORMAL, Color.BLACK)));

				document.add(p);

				p = new Paragraph();

			}

			// ***************************************************************************************************
			// FORMULAS
			// ***************************************************************************************************

			if(tablaCalculadas.size() > 1)
			{
				p = new Paragraph();
				p.setAlignment(Paragraph.ALIGN_CENTER);
				p.add(new Phrase("\n" , FontFactory.getFont(FontFactory.COURIER,12.0f, Font.BOLD, Color.BLACK)));
				document.add(p);
				p = new  Paragraph();
				document.add(tablaCalculadas);
			}


			// *******************************************************************************************************
		}
		}
		//******************************************************************
		// end if
		//******************************************************************
		return iNumberPage;

	}




	/**
	 * Crea una tabla con las formulas de los items del template y devuelve el
	 * elemento para insertar en el documento
	 * 
	 * @param vFormulas Información de las formulas calculadas
	 * 
	 * @return Elemento para insertar en el documento
	 */
	private PdfPTable getTablaFormulas(Vector vFormulas) {
		CenSapRepMeasureItemData 			item = null;
		CenSapRepMeasureItemData.Measure 	meaPrincipal = null;
		CenSapRepMeasureItemData.Measure 	meaReserve = null;
		CenSapRepMeasureItemData.Formula 	formula = null;
		String 								constants = null;

		// Relación de las celdas en las columnas
		// [Nombre parametro]  40 / 99 Total
		// [Nombre formula]    33 / 99 Total
		// [Constantes usadas] 26 / 99 Total
		// TOTAL: 99

		int iCSTabla = 99;
		int iCSCol0 = 40;
		int iCSCol1 = 33;
		int iCSCol2 = 26;
		
		PdfPTable 		tablaCalculadas = new PdfPTable (iCSTabla);
		tablaCalculadas.setWidthPercentage(100);
		tablaCalculadas.setHeaderRows(1);
		
		PdfPCell 		celdasCalculadas[] = new PdfPCell[3];
		Phrase			frase = null;
		PdfPCell		textoCell = null;
		
		int iTopCell = Rectangle.LEFT + Rectangle.RIGHT + Rectangle.TOP;
		int iMiddleCell = Rectangle.LEFT + Rectangle.RIGHT;					
		int iBottomCell = Rectangle.LEFT + Rectangle.RIGHT + Rectangle.BOTTOM;
		int iBorder = 0; 
		
		// Cabecera de la tabla
		frase = new Phrase ("Nome parametro",FontFactory.getFont("Courier", 8, Font.NORMAL, Color.BLACK));
		textoCell = new PdfPCell (frase);
		textoCell.setHorizontalAlignment (Rectangle.ALIGN_CENTER); 
		textoCell.setVerticalAlignment (PdfPCell.ALIGN_MIDDLE);
		celdasCalculadas[0] = new PdfPCell (textoCell);
		celdasCalculadas[0].setColspan (iCSCol0);
		tablaCalculadas.addCell (celdasCalculadas[0]);

		frase = new Phrase ("Nome formula",FontFactory.getFont("Courier", 8, Font.NORMAL, Color.BLACK));
		textoCell = new PdfPCell (frase);
		textoCell.setHorizontalAlignment (Rectangle.ALIGN_CENTER); 
		textoCell.setVerticalAlignment (PdfPCell.ALIGN_MIDDLE);
		celdasCalculadas[1] = new PdfPCell (textoCell);
		celdasCalculadas[1].setColspan (iCSCol1);
		tablaCalculadas.addCell (celdasCalculadas[1]);

		frase = new Phrase ("Costanti usate",FontFactory.getFont("Courier", 8, Font.NORMAL, Color.BLACK));
		textoCell = new PdfPCell (frase);
		textoCell.setHorizontalAlignment (Rectangle.ALIGN_CENTER); 
		textoCell.setVerticalAlignment (PdfPCell.ALIGN_MIDDLE);
		celdasCalculadas[2] = new PdfPCell (textoCell);
		celdasCalculadas[2].setColspan (iCSCol2);
		tablaCalculadas.addCell (celdasCalculadas[2]);
		
		// Parte de la tabla con formulas calculadas
		for (int i = 0; i < vFormulas.size (); i++) {
			item = (CenSapRepMeasureItemData)vFormulas.get (i);
			meaPrincipal = item.getPrincipal ();
			meaReserve = item.getReserve ();
			
			if (!item.isEmpty ()) {
				PdfPTable 	tablaItem = new PdfPTable (iCSTabla);
				tablaItem.setWidthPercentage (100);
				tablaItem.setHeaderRows (1);
				tablaItem.setSplitRows (false);
				
				iBorder = iTopCell;	
				frase = new Phrase (item.getLabelItem(),FontFactory.getFont("Courier", 8, Font.UNDERLINE, Color.BLACK));
				textoCell = new PdfPCell (frase);
				textoCell.setHorizontalAlignment (Rectangle.ALIGN_LEFT); 
				textoCell.setVerticalAlignment (PdfPCell.ALIGN_MIDDLE);
				celdasCalculadas[0] = new PdfPCell (textoCell);
				celdasCalculadas[0].setBorder (iBorder);
				celdasCalculadas[0].setColspan (iCSCol0);
				tablaItem.addCell (celdasCalculadas[0]);

				celdasCalculadas[1] = new PdfPCell (new Phrase (""));
				celdasCalculadas[1].setBorder (iBorder);
				celdasCalculadas[1].setColspan (iCSCol1);
				tablaItem.addCell (celdasCalculadas[1]);

				celdasCalculadas[2] = new PdfPCell (new Phrase (""));
				celdasCalculadas[2].setBorder (iBorder);
				celdasCalculadas[2].setColspan (iCSCol2);
				tablaItem.addCell (celdasCalculadas[2]);
				
				// Medida principal
				if (meaPrincipal != null) {
					iBorder = (meaReserve == null) ? iBottomCell : iMiddleCell; 
					frase = new Phrase ("P: " + meaPrincipal.getDesMeasure(),FontFactory.getFont("Courier", 8, Font.NORMAL, Color.BLACK));
					textoCell = new PdfPCell (frase);
					textoCell.setHorizontalAlignment (Rectangle.ALIGN_CENTER); 
					textoCell.setVerticalAlignment (PdfPCell.ALIGN_TOP);
					celdasCalculadas[0] = new PdfPCell (textoCell);
					celdasCalculadas[0].setBorder (iBorder);
					celdasCalculadas[0].setColspan (iCSCol0);
					tablaItem.addCell (celdasCalculadas[0]);
					
					formula = (CenSapRepMeasureItemData.Formula)meaPrincipal.getForm ().get (0);
					frase = new Phrase (formula.getDesFor(),FontFactory.getFont("Courier", 8, Font.NORMAL, Color.BLACK));
					textoCell = new PdfPCell (frase);
					textoCell.setHorizontalAlignment (Rectangle.ALIGN_CENTER); 
					textoCell.setVerticalAlignment (PdfPCell.ALIGN_TOP);
					celdasCalculadas[1] = new PdfPCell (textoCell);
					celdasCalculadas[1].setBorder (iBorder);
					celdasCalculadas[1].setColspan (iCSCol1);
					tablaItem.addCell (celdasCalculadas[1]);
					
					constants = (String)formula.getConst ().get (0);
					frase = new Phrase (constants,FontFactory.getFont("Courier", 8, Font.NORMAL, Color.BLACK));
					textoCell = new PdfPCell (frase);
					textoCell.setHorizontalAlignment (Rectangle.ALIGN_LEFT); 
					textoCell.setVerticalAlignment (PdfPCell.ALIGN_TOP);
					celdasCalculadas[2] = new PdfPCell (textoCell);
					celdasCalculadas[2].setBorder (iBorder);
					celdasCalculadas[2].setColspan (iCSCol2);
					tablaItem.addCell (celdasCalculadas[2]);
				}		
				
				// Reserva
				if (meaReserve != null) {
					iBorder = iBottomCell; 
					frase = new Phrase ("R: " + meaReserve.getDesMeasure(),FontFactory.getFont("Courier", 8, Font.NORMAL, Color.BLACK));
					textoCell = new PdfPCell (frase);
					textoCell.setHorizontalAlignment (Rectangle.ALIGN_CENTER); 
					textoCell.setVerticalAlignment (PdfPCell.ALIGN_TOP);
					celdasCalculadas[0] = new PdfPCell (textoCell);
					celdasCalculadas[0].setBorder (iBorder);
					celdasCalculadas[0].setColspan (iCSCol0);
					tablaItem.addCell (celdasCalculadas[0]);

					formula = (CenSapRepMeasureItemData.Formula)meaReserve.getForm ().get (0);
					frase = new Phrase (formula.getDesFor(),FontFactory.getFont("Courier", 8, Font.NORMAL, Color.BLACK));
					textoCell = new PdfPCell (frase);
					textoCell.setHorizontalAlignment (Rectangle.ALIGN_CENTER); 
					textoCell.setVerticalAlignment (PdfPCell.ALIGN_TOP);
					celdasCalculadas[1] = new PdfPCell (textoCell);
					celdasCalculadas[1].setBorder (iBorder);
					celdasCalculadas[1].setColspan (iCSCol1);
					tablaItem.addCell (celdasCalculadas[1]);
					
					constants = (String)formula.getConst ().get (0);
					frase = new Phrase (constants,FontFactory.getFont("Courier", 8, Font.NORMAL, Color.BLACK));
					textoCell = new PdfPCell (frase);
					textoCell.setHorizontalAlignment (Rectangle.ALIGN_LEFT); 
					textoCell.setVerticalAlignment (PdfPCell.ALIGN_TOP);
					celdasCalculadas[2] = new PdfPCell (textoCell);
					celdasCalculadas[2].setBorder (iBorder);
					celdasCalculadas[2].setColspan (iCSCol2);
					tablaItem.addCell (celdasCalculadas[2]);
				}
				
				PdfPCell celdaItem = new PdfPCell (tablaItem);
				celdaItem.setColspan (iCSTabla);		
				tablaCalculadas.addCell (celdaItem);
			}
		}
		
		return tablaCalculadas;
	}

	/**
	 * Crea en el PDF el texto escrito a mano
	 *
	 * 
	 * @param document Documento de formato .pdf de iText
	 * @param pdfWriter Escritor de documentos de formato .pdf de iText
	 * @param refItem Item del template puede ser un texto escrito
	 * @param cSubblock Información del subtitulo del texto (en caso de que sea necesario)
	 * @param lsTitle Título general del item (en caso de que sea necesario)
	 * @param iNumberOfPage Número de páginas del documento
	 */
	private int createEmptyAnnotation(
		Document 			document, 
		PdfWriter 			pdfWriter, 
		CensapTemplateItem 	refItem, 
		long 				lTypeTemplate, 
		Cell 				cSubblock,
		String				lsTitle,
		boolean				lGenRecYear,
		int					iNumberOfPage
	)
	throws Exception {
		int iNumberPage = iNumberOfPage;
		
		if (!bExcepciones) {
			/**
			 *  Diagrama Types, tienen los border diferntes a los demás
			 */
			if (lTypeTemplate == diagramaType || lTypeTemplate == diagramaEvent) { 
				document.setMargins(36f,48f,47f,45f); 
			} // diagram types
			else {
				document.setMargins(48f, 48f, 80f, 48f);
			}
		
		// The text to write
		String lsAnnotation = "";
		// Partes del template
		Paragraph p = new Paragraph();
		Cell celdas[] = new Cell[2];
		PdfPTable tabla = new PdfPTable(new float[] { 100 });
		tabla.setWidthPercentage(100);
		Table gTabla = new Table (1);
		gTabla.setWidth (100);
		
		// Se genera una celda con línea si es subbloque
		if(cSubblock != null) {
			celdas [0] = cSubblock;
			celdas[0].setBorder(Rectangle.NO_BORDER);

			tabla.addCell(celdas[0].createPdfPCell());
			gTabla.addCell(celdas[0]);
		} // subblock
		// En caso contrario se deja un salto de linea
		else {
			p = new Paragraph();
			p.add(new Phrase("\n"
					, FontFactory.getFont("Courier", 12, Font.BOLD, Color.BLACK)));
			
			celdas[0] = new Cell (p);
			celdas[0].setBorder(Rectangle.NO_BORDER);
			
			tabla.addCell(celdas[0].createPdfPCell());
			gTabla.addCell(celdas[0]);
			
			// Se genera juntando las celdas
			p = new Paragraph();
		}	// else subblock
		
		/**
		 * Alineacion do texto
		 * 1=dereita
		 * 2=esquerda
		 * 3=justificado
		 * 4=centro
		 */
		int iFormat = 1;		
		if (refItem.getTextFormat() != null && !refItem.getTextFormat().equals(""))
			iFormat = Integer.parseInt(refItem.getTextFormat());
	
		switch(iFormat) {
			case 1:					
				 p.setAlignment(Paragraph.ALIGN_RIGHT);
			break;
			case 2:
				 p.setAlignment(Paragraph.ALIGN_LEFT);
			break;
			case 3:
				 p.setAlignment(Paragraph.ALIGN_JUSTIFIED);
			break;
			case 4:
				 p.setAlignment(Paragraph.ALIGN_CENTER);
			break;
			default: 
		} // switch formato

			// Writing the central title if it exists
			p = new Paragraph();
			if(lsTitle != null && !lsTitle.trim().equals("")) {
				p.setAlignment(Rectangle.ALIGN_CENTER);
				if (lGenRecYear) {
					p.add(new Phrase(lsTitle + "\n"
						, FontFactory.getFont("Courier", 12, Font.BOLD, Color.BLACK)));
				}
				else {
					p.add(new Phrase(lsTitle + "\n"
							, FontFactory.getFont("Courier", 12, Font.BOLD, Color.BLACK)));
				}
			} // titleExist

			PdfPCell textoCell = new PdfPCell(p);
			textoCell.setHorizontalAlignment(Rectangle.ALIGN_CENTER); 
			textoCell.setVerticalAlignment(Rectangle.ALIGN_MIDDLE);
			textoCell.setBorder(Rectangle.NO_BORDER);
			textoCell.setBorderWidth(0);	
			textoCell.setPaddingTop(8);
			textoCell.setPaddingBottom(8);
			
			celdas[0] = new Cell (p);
			celdas[0].setHorizontalAlignment (Rectangle.ALIGN_CENTER);
			celdas[0].setVerticalAlignment (Rectangle.ALIGN_MIDDLE);
			celdas[0].setBorderWidth (0);
			celdas[0].setWidth (100);
			celdas[0].setBorder(Rectangle.NO_BORDER);
			
			tabla.addCell(textoCell);
			gTabla.addCell(celdas[0]);
			// Crear el texto
			for(int i=0; i<78; i++) {
				if((i%4)==3) {
					lsAnnotation += "____________________________________________________________________________________________\n";
				}
				else {
					lsAnnotation += "\n";
				}
			} // for 78 lines writting
			
			p = new Paragraph();
			p.setAlignment(Rectangle.ALIGN_CENTER);
			Phrase frase = new Phrase(lsAnnotation + "\n"
			, FontFactory.getFont("Courier", 8, Font.NORMAL, Color.BLACK));
			frase.setLeading(8); // Espacio entre lineas
	
			textoCell = new PdfPCell(frase);
			textoCell.setHorizontalAlignment(Rectangle.ALIGN_CENTER); 
			textoCell.setVerticalAlignment(Rectangle.ALIGN_MIDDLE);
			
			celdas[0] = new Cell (frase);
			celdas[0].setBorder (Rectangle.TOP + Rectangle.RIGHT + Rectangle.BOTTOM + Rectangle.LEFT);
			celdas[0].setHorizontalAlignment (Rectangle.ALIGN_CENTER);
			celdas[0].setVerticalAlignment (Rectangle.ALIGN_MIDDLE);
			celdas[0].setWidth (100);
			
			// Borde de todo
			textoCell.setBorder(Rectangle.TOP + Rectangle.RIGHT + Rectangle.BOTTOM + Rectangle.LEFT);
			tabla.addCell(textoCell);

			gTabla.addCell (celdas[0]);
			
			if (!pdfWriter.fitsPage(gTabla))
				document.newPage();
			iNumberPage = pdfWriter.getPageNumber();
			document.add(tabla);
		} // Excepciones
		
		return iNumberPage;
	} // createEmptyAnnotation
	
	
	/**
	 * Crea en el PDF el texto sin conexión
	 * 
	 * @param document Documento de formato .pdf de iText
	 * @param pdfWriter Escritor de documentos de formato .pdf de iText
	 * @param refItem Item del template puede ser un texto escrito
	 * @param cSubblock Información del subtitulo del texto (en caso de que sea necesario)
	 * @param lsTitle Título general del item (en caso de que sea necesario)
	 * @param iNumberOfPage Número de páginas del documento
	 */
	private int createEmptyText(
		Document 			document, 
		PdfWriter 			pdfWriter, 
		CensapTemplateItem 	refItem, 
		long 				lTypeTemplate, 
		Cell 				cSubblock,
		String				lsTitle,
		int					iNumberOfPage
	)
	throws Exception {
		int iNumberPage = iNumberOfPage;
		
		if (!bExcepciones) {
			/**
			 *  Diagrama Types, tienen los border diferntes a los demás
			 */
			if (lTypeTemplate == diagramaType || lTypeTemplate == diagramaEvent) { 
				document.setMargins(36f,48f,47f,45f); 
			} // diagram types
			else {
				document.setMargins(48f, 48f, 80f, 48f);
			}
			
			// Partes del template y 
			String lsText = refItem.getTextBlock();
			/**
			 * Alineacion do texto
			 * 1=dereita
			 * 2=esquerda
			 * 3=justificado
			 * 4=centro
			 */
			int iFormat = 1;		
			if (refItem.getTextFormat() != null && !refItem.getTextFormat().equals(""))
				iFormat = Integer.parseInt(refItem.getTextFormat());
			
			Paragraph p = new Paragraph();

			// Tablas
			Table tablas = new Table(1);
			tablas.setWidth(100);
			tablas.setBorder(Rectangle.NO_BORDER);
			
			// Sólo se usa una tabla auxiliar para navegar entre los fitsPage
			Table tablasAux = new Table(1);
			tablasAux.setWidth(100);
			tablasAux.setBorder(Rectangle.NO_BORDER);
			
			// Celdas
			Cell celda[] = new Cell[1];

				if(cSubblock != null) {
					tablas.addCell(cSubblock);
					tablasAux.addCell(cSubblock);
				} // subblock
	
				
				if(lsTitle != null && !lsTitle.trim().equals("")) {
					p.setAlignment(Rectangle.ALIGN_CENTER);
					p.add(new Phrase("\n" + lsTitle + "\n"
							, FontFactory.getFont("Courier", 12, Font.BOLD, Color.BLACK)));
					
					celda[0] = new Cell (p);
					celda[0].setBorder (Rectangle.NO_BORDER);
					celda[0].setVerticalAlignment (Rectangle.ALIGN_CENTER);
					celda[0].setHorizontalAlignment (Rectangle.ALIGN_CENTER);
					
					tablas.addCell(celda[0]);
					tablasAux.addCell(celda[0]);
					
					p = new Paragraph();
				} // tittleExist
				else { 
					if(cSubblock == null) { 
						p.add(new Phrase("\n"
							, FontFactory.getFont("Courier", 1, Font.BOLD, Color.BLACK)));
							
						celda[0] = new Cell (p);
						celda[0].setBorder (Rectangle.NO_BORDER);
						celda[0].setVerticalAlignment (Rectangle.ALIGN_CENTER);
						celda[0].setHorizontalAlignment (Rectangle.ALIGN_CENTER);
						
						tablas.addCell(celda[0]);
						tablasAux.addCell(celda[0]);
						
						p = new Paragraph();
					}
				} // else

			// Creando tablas largas para el fitsPage, nesta caso sólo la Aux
			p.add(new Phrase("\n "
			, FontFactory.getFont("Courier", 10, Font.NORMAL, Color.BLACK)));
			
			celda[0] = new Cell (p);
			celda[0].setBorder (Rectangle.NO_BORDER);
			celda[0].setVerticalAlignment (Rectangle.ALIGN_CENTER);
			
			tablasAux.addCell(celda[0]);
			
			// Writing the text or field
			p = new Paragraph();
			p.add(new Phrase(lsText + "\n"
			, FontFactory.getFont("Courier", 8, Font.NORMAL, Color.BLACK)));
			
			celda[0] = new Cell (p);
			celda[0].setBorder (Rectangle.NO_BORDER);
			celda[0].setVerticalAlignment (Rectangle.ALIGN_CENTER);
			
			// Escribe dependiendo del formato
			switch(iFormat) {
				case 1:					
					celda[0].setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
				break;
				case 2:
					celda[0].setHorizontalAlignment(Rectangle.ALIGN_LEFT);
				break;
				case 3:
					celda[0].setHorizontalAlignment(Rectangle.ALIGN_JUSTIFIED);
				break;
				case 4:
					celda[0].setHorizontalAlignment(Rectangle.ALIGN_CENTER);
				break;
				default: 
			} // switch formato
			
			// La tabla navega sobre tablasAux para saber la longitud
			tablas.addCell(celda[0]);
			if (!pdfWriter.fitsPage(tablasAux))
				document.newPage();

			tablas.setConvert2pdfptable(true);
			iNumberPage = pdfWriter.getPageNumber();
			document.add(tablas);
		} // Excepciones
		
		return iNumberPage;
	} // createEmptyText
	
	
	/**
	 * Crea en el PDF los valores de la característica técnica
	 *
	 * @param conn Conexión con la base de datos
	 * @param document Documento de formato .pdf de iText
	 * @param pdfWriter Escritor de documentos de formato .pdf de iText
	 * @param refItem Item del template puede ser un texto escrito
	 * @param lTypeTemplate Tipo de template
	 * @param cSubblock Información del subtitulo del texto (en caso de que sea necesario)
	 * @param lsTitle Título general del item (en caso de que sea necesario)
	 * @param iNumberOfPage Número de páginas del documento
	 * @param bundle Idioma con el que realizar el informe
	 */
	private int createEmptyTechChar(
		Document 			document, 
		Connection          conn,
		PdfWriter 			pdfWriter, 
		CensapTemplateItem 	refItem, 
		long 				lTypeTemplate, 
		Cell 				cSubblock,
		String				lsTitle,
		int					iNumberOfPage,
    	ResourceBundle      bundle
	)
	throws Exception {
		int iNumberPage = iNumberOfPage;
		
		if (!bExcepciones) {
			/**
			 *  Diagram Types, tienen los border diferntes a los demás
			 */
			if (lTypeTemplate == diagramaType || lTypeTemplate == diagramaEvent) { 
				document.setMargins(36f,48f,47f,45f); 
			} // diagram types
			else {
				document.setMargins(48f, 48f, 80f, 48f);
			}
	
			// Partes del template y 
			Paragraph p = new Paragraph();
			p.setAlignment(Rectangle.ALIGN_CENTER);

			
				if(lsTitle != null && !lsTitle.trim().equals("")) {
					p.add(new Phrase("\n" + lsTitle + "\n"
					, FontFactory.getFont("Courier", 12, Font.BOLD, Color.BLACK)));
				}
			
			String lsDesc = refItem.getTextBlock();
			long lCaracNode = -1;
			
			if (lsDesc == null) 
				lsDesc = "";
			
			// Tablas, celdas
			CensapTemplateTecChars refTempChars        = null;
			CenbdeTipoResto             refTipoResto       = null;
			Cell 				        celdas[]           = new Cell[2];
			Table 					    tabla              = new Table (3);
			
				tabla.setTableFitsPage (true);
				tabla.setWidth (100);
				tabla.setBorder (Rectangle.NO_BORDER);
				
				// Se genera una celda con línea si es subbloque
			if(cSubblock != null) {
	                celdas [0] = cSubblock;
				// Centrar la alineación
	                celdas [0].setHorizontalAlignment (Rectangle.ALIGN_CENTER);
	                celdas [0].setVerticalAlignment (Rectangle.ALIGN_MIDDLE);
				celdas [0].setColspan (3);
				celdas [0].setBorder (Rectangle.NO_BORDER);
				tabla.addCell(celdas [0]);
				} // subblock
				
				celdas [0] = new Cell (p);
			// Centrar y juntar celda
				celdas [0].setHorizontalAlignment (Rectangle.ALIGN_CENTER);
				celdas [0].setVerticalAlignment (Rectangle.ALIGN_MIDDLE);
				celdas [0].setColspan (3);
				celdas [0].setBorder (Rectangle.NO_BORDER);
			tabla.addCell(celdas [0]);
			
			Vector vTecChars = CensapTemplateTecChars.search(conn, "id_item = " + refItem.getIdItem(), "orden");
			
			for (int tc = 0; tc < vTecChars.size(); tc++) {
				refTempChars = (CensapTemplateTecChars) vTecChars.get(tc);
				lCaracNode = refTempChars.getIdNode();
				String lsCode = refTempChars.getCodCaracteristica();
				refTipoResto = CenbdeTipoResto.read(conn, new Long(lsCode));
				lsDesc = CenBdiLanguagesHelper.translate(conn, refTipoResto.getDesCaracteristica(), bundle.getLocale().getLanguage());
				String lsValue = CenSapReportHelper.getTechnicalChar(conn, lsCode, lCaracNode, bundle);
				
				if (lsValue == null || lsValue.equals(""))
					lsValue = " ";
				
				/* Escribir la Unidad si la tiene */ 
				String lsUnitBD = CenSapReportHelper.getUnit(conn, refTempChars.getUnit(), bundle);
				String lsUnit = CenBdiLanguagesHelper.translate(conn, lsUnitBD,bundle.getLocale().getLanguage());
				
				if (lsUnit != null && !lsUnit.trim().equals("") && !lsUnit.equals("-2")) 
					lsValue += " (" + lsUnit + ")";
				
				Phrase frase = new Phrase(lsDesc
						, FontFactory.getFont("Courier", 10, Font.NORMAL, Color.BLACK));
	
				celdas[0] = new Cell (frase);
				celdas [0].setHorizontalAlignment (Rectangle.ALIGN_LEFT);
				celdas [0].setVerticalAlignment (Rectangle.ALIGN_MIDDLE);
				celdas[0].setColspan (2);
				celdas[0].setBorder (Rectangle.NO_BORDER);
				tabla.addCell(celdas[0]);
				
				frase = new Phrase (lsValue
				, FontFactory.getFont("Courier", 10, Font.NORMAL, Color.BLACK));

				celdas[1] = new Cell (frase);
				celdas[1].setHorizontalAlignment (Rectangle.ALIGN_LEFT);
				celdas[1].setVerticalAlignment (Rectangle.ALIGN_MIDDLE);
				celdas[1].setBorder (Rectangle.NO_BORDER);
				tabla.addCell(celdas[1]);
			}	
			
			tabla.setConvert2pdfptable (true);
			
			if (!pdfWriter.fitsPage(tabla))
				document.newPage();
			
			iNumberPage = pdfWriter.getPageNumber();
			document.add(tabla);
		}

	return iNumberPage;
	}



    private static final int INDEX_ENTRIES = 35;

    private static final String _PROCESSNAME 					= "com.cydenex.ocen.sap.domain";
    private static final String _ERRORWHILEEXECUTINGMETHOD 		= "ErrorWhileExecutingMethod";
    private static final String _ERROR_GENERATE			 		= "ErrorGenerateReport";
    private static final String _ERROR_ELIMINATE 				= "ErrorEliminate";
    private static final String _ERROR_IMAGE					= "ErrorReportImage";
    private static final String _ERROR_MAIN					    = "ErrorReportMain";
    private static final String _ERROR_RESERV				    = "ErrorReportReserv";
    private static final String _ERROR_INVASO				    = "ErrorReportInvaso";
    private static final String _CEN_ERR_OPERATING_DB			= "ErrorWhileOperatingDatabase";


    private static final String _STR_PARAMETRO        	        = "Nome parametro";
    private static final String _STR_FORMULA                    = "Nome formula";
    private static final String _STR_CONSTANTES                 = "Costanti usate";
    private static final String _STR_TABLAS_VACIAS              = "AllTablesEmpty";

    private static final String _STR_METHOD_NAME                = "CENSAP_MET_REPORT_GET_FORMULAS_TABLAS";
    private static final String _STR_QRY_FORMULA                = "CENSAP_QRY_REPORT_GET_FORMULA_MEDIDA";
    private static final String _STR_QRY_CTES                   = "CENSAP_QRY_REPORT_GET_CTES_FORMULA";

    private static final String _LINE_SEPARATOR                 = "<BR>";

    private static final String _GENERATION_ERROR               = "GENERATION_ERROR";

    private static final String _NEW_LINE_SPACE                 = "\n ";

    private static final String _PAGE_LITERAL                   = "Pag";

    private static final String _ID_TEMPLATE_LITERAL            = "id_template = ";

    private static final String _LITERAL_ORDEN                  = "orden";

    private static final String _LITERAL_JPG                    = ".jpg";
    private static final String _LITERAL_JPEG                   = ".jpeg";
    private static final String _LITERAL_TIF                    = ".tif";
    private static final String _LITERAL_TIFF                   = ".tiff";
    private static final String _LITERAL_BMP                    = ".bmp";
    private static final String _LITERAL_EPS                    = ".eps";
    private static final String _LITERAL_PS                     = ".ps";
    private static final String _LITERAL_GIF                    = ".gif";
    private static final String _LITERAL_PNG                    = ".png";
    private static final String _LITERAL_WMF                    = ".wmf";
    private static final String _LITERAL_SVG                    = ".svg";
    private static final String _LITERAL_PDF                    = ".pdf";
    private static final String _NOM_ELEM_LITERAL               = "nom_elem";
    private static final String _IMPIANTO_CHAR                  = "impianto_char";
    private static final String _IMPIANTO                       = "impianto";
    private static final String _ID_BLOCK                       = "id_block = ";
    private static final String _DOBLE_SALTO_LINEA              = "\n\n";
    private static final String _TRIPLE_SALTO_LINEA             = "\n\n\n";
    private static final String _ID_ITEM                        = "id_item = ";
    private static final String _TABLE_NO_VALUE                 = "-,--";
    private static final String _BOL_INTERNO                    = "BolInterno";
    private static final String _BOL_UFFICIALE                  = "BolUfficiale";
    private static final String _REG_ANNI_INT                   = "RegAnniInt";
    private static final String _REG_ANNI_UFFI                  = "RegAnniUffi";
    private static final String _REG_MESI_INT                   = "RegMesiInt";
    private static final String _REG_MESI_UFFI                  = "RegMesiUffi";

    private static final String _DIAGRAM_INT                    = "DiagramaInterno";
    private static final String _DIAGRAM_UFFI                   = "DiagramaUfficiale";

    private static final String _MONOGRAF_INT                   = "MonografiaInterna";
    private static final String _MONOGRAF_UFFI                  = "MonografiaUfficiale";

    private static final String _EVENTO_INT                     = "EventoInterno";
    private static final String _EVENTO_UFFI                    = "EventoUfficiale";

    private static final String _EVENTO_ANNI_INT                   = "RegEventAnniInt";
    private static final String _EVENTO_ANNI_UFFI                  = "RegEventAnniUffi";
    private static final String _EVENTO_MESI_INT                   = "RegEventMesiInt";
    private static final String _EVENTO_MESI_UFFI                  = "RegEventMesiUffi";

    private static final boolean _VALUE_FREQ                    = true;
    private static final String DOC_NAME_FIELD_CONFIG           = " 'doc_name' ";

    private static final String DIAGRAM_EVENT_NAME       = "DIAGRAM_EVENT_NAME";


    private int createEmptyGraphic(Document document, PdfWriter writer, long lTypeTemplate, Cell cSubblock, String lsTitle, int iNumberOfPage) throws Exception {
        int iNumberPage = iNumberOfPage;
        if (!this.bExcepciones) {
            if ((lTypeTemplate == this.diagramaType) || (lTypeTemplate == this.diagramaEvent)) {
                document.setMargins(36f, 48f, 47f, 45f);
            } else {
                document.setMargins(48f, 48f, 80f, 48f);
            }
            Paragraph p = new Paragraph();
            Table tablas = new Table(1);
            tablas.setBorder(Rectangle.NO_BORDER);
            tablas.setWidth(100f);
            Cell celda = null;
            if (cSubblock != null) {
                tablas.addCell(cSubblock);
            }
            if ((lsTitle != null) && (!lsTitle.equals(""))) {
                p.add(new Phrase("\n" + lsTitle + "\n", FontFactory.getFont("Courier", 12f, Font.BOLD, Color.BLACK)));
                celda = new Cell(p);
                celda.setBorder(Rectangle.NO_BORDER);
                celda.setHorizontalAlignment(Element.ALIGN_LEFT);
                celda.setVerticalAlignment(Element.ALIGN_MIDDLE);
                tablas.addCell(celda);
            }
            if (!writer.fitsPage(tablas)) {
                document.newPage();
            }
            iNumberPage = writer.getPageNumber();
            document.add(tablas);
        }
        return iNumberPage;
    }

    // Two fixed pages, one per top-level block, plus one per item that starts a new page or is an image
    private String getPageCount(Connection conn, long idTemplate) throws Exception {
        long lPages = 2;
        CensapTemplateBlock refTempBlock = null;
        CensapTemplateBlock refTempSubBlock = null;
        Vector vTempSubBlock = null;
        Vector vTempItems = null;
        Vector vTempBlock = CensapTemplateBlock.search(conn, _ID_TEMPLATE_LITERAL + idTemplate + " and cen_id_block is null", null);
        lPages += vTempBlock.size();
        for (int i = 0; i < vTempBlock.size(); i++) {
            refTempBlock = (CensapTemplateBlock) vTempBlock.get(i);
            vTempItems = CensapTemplateItem.search(conn, _ID_BLOCK + refTempBlock.getIdBlock() + " and (new_page = 1 or id_item_type = " + this.tipoImagen + ")", null);
            lPages += vTempItems.size();
        }
        vTempSubBlock = CensapTemplateBlock.search(conn, _ID_TEMPLATE_LITERAL + idTemplate + " and cen_id_block is not null", null);
        for (int i = 0; i < vTempSubBlock.size(); i++) {
            refTempSubBlock = (CensapTemplateBlock) vTempSubBlock.get(i);
            vTempItems = CensapTemplateItem.search(conn, _ID_BLOCK + refTempSubBlock.getIdBlock() + " and (new_page = 1 or id_item_type = " + this.tipoImagen + ")", null);
            lPages += vTempItems.size();
        }
        vTempBlock = null;
        vTempItems = null;
        vTempSubBlock = null;
        refTempBlock = null;
        refTempSubBlock = null;
        return String.valueOf(lPages);
    }


    private CenSapRepMeasureItemData obtainFormulaPrincipalAndReserve(Request rq, Connection conn, ResourceBundle bundle, CensapTemplateItemColumn refItemColumn, java.sql.Date dFecha) throws BusinessRuleException {

        CenSapRepMeasureItemData item 				        = null;
        CenSapRepMeasureItemData.Measure measure  	        = null;
        CenSapRepMeasureItemData.Formula formula 	        = null;
        Vector vPrincipal   			  	                = null;
        Vector vReserve   			 	                    = null;
        String szLabelItem 				                    = null;
        String szDesMedida 				                    = null;
        String szDesFormula                                 = null;
        String szDesConstants                               = null;

        szLabelItem             = refItemColumn.getHeader();
        item = new CenSapRepMeasureItemData(szLabelItem);

        vPrincipal = obtainFormula(Long.parseLong(refItemColumn.getMeasureCode()), refItemColumn.getIdNode(),  szLabelItem, dFecha, rq, conn, bundle);

        if (vPrincipal.size() == 3) {
            szDesMedida         = (String)vPrincipal.get(0);
            szDesFormula        = (String)vPrincipal.get(1);
            szDesConstants      = (String)vPrincipal.get(2);

            formula = new CenSapRepMeasureItemData.Formula(szDesFormula);
            formula.addConst(szDesConstants);

            measure = new CenSapRepMeasureItemData.Measure(szDesMedida);
            measure.addForm(formula);

            item.setPrincipal(measure);
        }
        if (refItemColumn.getReservMeasure() != null
            && !refItemColumn.getReservMeasure().equals("")) {

            vReserve = obtainFormula(Long.parseLong(refItemColumn.getReservMeasure()), refItemColumn.getIdNode(),  szLabelItem, dFecha, rq, conn, bundle);

            if (vReserve.size() == 3) {
                szDesMedida         = (String)vReserve.get(0);
                szDesFormula        = (String)vReserve.get(1);
                szDesConstants      = (String)vReserve.get(2);

                formula = new CenSapRepMeasureItemData.Formula(szDesFormula);
                formula.addConst(szDesConstants);

                measure = new CenSapRepMeasureItemData.Measure(szDesMedida);
                measure.addForm(formula);

                item.setReserve(measure);
            }
        }

        return item;
    }


    private Vector obtainFormula(long lMeasure, long lNode, String sLabelMedida, java.sql.Date dFecha, Request rq, Connection conn, ResourceBundle bundle)throws BusinessRuleException{

        Vector vData = new Vector();
        Log  logInstance = Log.getInstance();
        GcqsQuerySystem querySystem = null;
        ResultSet rsetFormula = null;
        ResultSet rsetCtes = null;
        Vector vArgumentsList = new Vector();
        Vector vArgumentsQuery1 = new Vector();
        Vector vArgumentsQuery2 = new Vector();
        String sConstantes = "";
        String sDesCorta = "";
        String sDesCortaOld = "";
        String sSpaces = "";

        try {
            vArgumentsQuery1.addElement(String.valueOf(lMeasure));
            vArgumentsList.addElement(vArgumentsQuery1);

            SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dDateQuery = df2.format(dFecha);
            vArgumentsQuery2.addElement(dDateQuery);
            logInstance.trace("obtainFormulao: dFecha: "+dFecha);
            logInstance.trace("obtainFormulao: dDateQuery: "+dDateQuery);
            vArgumentsQuery2.addElement(String.valueOf(lMeasure));
            vArgumentsList.addElement(vArgumentsQuery2);

            querySystem = new GcqsQuerySystem(_STR_METHOD_NAME, vArgumentsList,
                            rq.getUser().getId(),
                            rq.getUser().getName(),
                            rq.getProfile().getId(),
                            rq.getLanguage().getLanguageCode(),
                            rq.getCountry().getCountryCode());

            querySystem.setConnection(conn);
            querySystem.execute();

            rsetFormula = querySystem.getResultSet(_STR_QRY_FORMULA);
            rsetCtes = querySystem.getResultSet(_STR_QRY_CTES);
            logInstance.trace("["+(new Timestamp(System.currentTimeMillis())).toString() + "]: ResultSet obtenido");
            while (rsetFormula.next()) {
                vData.add(rsetFormula.getString(1));
                vData.add(rsetFormula.getString(2));
            }

            while (rsetCtes.next()) {

                sDesCorta = rsetCtes.getString(7);

                if (!sDesCortaOld.equals(sDesCorta)){

                    if (sDesCorta != null){

                        sSpaces = "";
                        for(int f=1; f<=(sDesCorta.length()+2);f++) {
                            sSpaces = sSpaces + " ";
                        }
                    }
                    if (!sDesCortaOld.equals(""))
                        sConstantes = sConstantes + "\n";

                    sDesCortaOld = sDesCorta;
                    sConstantes = sConstantes + sDesCorta + ": ";
                }else{
                    sConstantes = sConstantes + "\n" + sSpaces;
                }

                sConstantes = sConstantes + rsetCtes.getString(1);
                sConstantes = sConstantes + "=";

                if (rsetCtes.getObject(2) != null) {

                    String sAux = "";
                    DecimalFormat formato = new DecimalFormat("##########0.0#######");
                    double dAux = rsetCtes.getDouble(2);
                    sAux = sAux + formato.format(dAux);

                    if (sAux != null)
                        sConstantes = sConstantes + sAux;
                } else if (rsetCtes.getObject(3) != null)
                    sConstantes = sConstantes + rsetCtes.getString(3);
                else if (rsetCtes.getObject(4) != null) {
                    String sTechChar = rsetCtes.getString(4);
                    int iPosicionComa = sTechChar.indexOf(',');
                    if (iPosicionComa != -1)
                        sTechChar = sTechChar.substring(0,iPosicionComa).trim();

                    sTechChar = CenSapReportHelper.getTechnicalChar(conn, sTechChar, lNode, bundle);
                    if (sTechChar == null) sTechChar = "";

                    sConstantes = sConstantes + sTechChar;
                }
            }

            vData.add(sConstantes);

        } catch (GcqsQuerySystemException e) {
            logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString() + "]: Error ["+e.toString()+"]");
            throw new CenBusinessRuleException(-100,
                                               _CEN_ERR_OPERATING_DB,
                                               bundle.getString(_CEN_ERR_OPERATING_DB),
                                               Exception_helper.getStackTrace(e));

        } catch (SQLException e) {
            logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString() + "]: Error ["+e.toString()+"]");
            throw new CenBusinessRuleException(-100,
                                               _CEN_ERR_OPERATING_DB,
                                               bundle.getString(_CEN_ERR_OPERATING_DB),
                                               Exception_helper.getStackTrace(e));
        } catch (InvalidRequest e) {
            logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString() + "]: Error ["+e.toString()+"]");
            throw new CenBusinessRuleException(-100,
                                               _CEN_ERR_OPERATING_DB,
                                               bundle.getString(_CEN_ERR_OPERATING_DB),
                                               Exception_helper.getStackTrace(e));
        } finally {
            try {
                if (rsetFormula != null){
                    rsetFormula.close();
                }
                if (rsetCtes != null){
                    rsetCtes.close();
                }
                if (querySystem != null){
                    querySystem.closeStatements();
                }
            } catch (SQLException e){
                logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error al cerrar el query system ["+e.toString()+"]");
            }

        }
        return vData;
    }


    // Entries of type 1 are top-level bookmarks; the rest hang from the last top-level one
    private static void addBookmarks(PdfWriter writer, Vector vIndice) {
        PdfOutline out=null;
        PdfContentByte cb = writer.getDirectContent();
        final PdfOutline root = cb.getRootOutline();
        for(int i=0; i<vIndice.size();i++) {
            PdfDestination dest = new PdfDestination(PdfDestination.FIT);
            Vector vDatos = (Vector)vIndice.get(i);
            String sNombre = (String)vDatos.get(0);
            int iPag = ((Long)vDatos.get(1)).intValue()-2;
            int iTipo = ((Long)vDatos.get(2)).intValue();
            if(iTipo==1) {
                out = new PdfOutline(root,PdfAction.gotoLocalPage(iPag,dest,writer),sNombre,false);
            } else{
                new PdfOutline(out,PdfAction.gotoLocalPage(iPag,dest,writer),sNombre,false);
            }
        }
    }
}
