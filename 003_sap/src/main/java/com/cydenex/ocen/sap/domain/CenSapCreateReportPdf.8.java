package com.cydenex.ocen.sap.domain;

import com.lowagie.text.Cell;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.Table;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiLanguagesHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeTipoResto;
import com.cydenex.ocen.sap.helper.CenSapReportHelper;
import com.cydenex.ocen.sap.persistence.CensapTemplateItem;
import com.cydenex.ocen.sap.persistence.CensapTemplateTecChars;
import isf.util.log.Log;

import java.awt.Color;
import java.sql.Connection;
import java.util.Calendar;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenSapCreateReportPdf {
    private int iLastGraphPage = 0;
    private boolean bExcepciones = false;
    private boolean bSoloGraficos = false;

    /**
	 * Genera el espacio para las anotaciones.
	 */
	private int createAnnotation(Document document, Connection conn, CensapTemplateItem refItem, PdfWriter pdfWriter,
			Date dateStartReport, Date dateEndReport, Cell cSubblock, long lTypeTemplate, int iNumberOfPage, long lTimeZoneNode) throws Exception
	{
    	int iNumberPage = iNumberOfPage;
    	String[][] lsAnnotation;
    	Date fIniTZ, fFinTZ;
    	Date fIni = dateStartReport;
    	Date fFin = dateEndReport;
    	String lsTitle = refItem.getTitle();
    	
    	// With bExcepciones set, nothing is drawn and the caller's page number is returned
    	// unchanged.
    	if (!bExcepciones) {
        	// Pintamos la anotación
    		Paragraph p = new Paragraph();
        	Phrase frase;
        	Cell[] celdas = new Cell[2];
        	PdfPTable tabla = new PdfPTable (new float[]{14f, 86f});
        	PdfPCell textoCell;
        	PdfPCell[] gCeldas = new PdfPCell[1];
        	PdfPTable gTabla = new PdfPTable (new float[]{100f});
        	gTabla.setWidthPercentage(100);
        	com.lowagie.text.Table tablasAux = new com.lowagie.text.Table(1);
        	tablasAux.setWidth(100);
        			
        	if (cSubblock != null) {
        		celdas[0] = cSubblock;
        		celdas[0].setBorder(0);
        		celdas[0].setColspan(2);
        		gTabla.addCell(celdas[0].createPdfPCell());
        		tablasAux.addCell(celdas[0]);
        	} else {
        		// Without a subblock, a bold newline cell is used as top spacing. It goes only
        		// into gTabla, not into the measured tablasAux.
        		p = new Paragraph();
        		p.add(new Phrase("\n", FontFactory.getFont(FontFactory.COURIER,12,Font.BOLD,Color.BLACK)));
				celdas[0] = new Cell(p);
				celdas[0].setBorder(0);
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
    		// Both report dates are converted with the node's time zone id before the annotation
    		// query. The raw and converted values are traced for comparison.
    		fIniTZ = CenBdiTimeZoneHelper.getInstance().convertToServerDateByIdTimeZone(fIni, lTimeZoneNode);
            fFinTZ = CenBdiTimeZoneHelper.getInstance().convertToServerDateByIdTimeZone(fFin, lTimeZoneNode);
            Log.getInstance().trace("createAnnotation --> fIniTZ: " + fIniTZ + " fFinTZ: " + fFinTZ);
			lsAnnotation = CenSapReportHelper.getAnnotations(conn, refItem.getIdAnnotation(), lTypeTemplate, refItem.getIdImageReference(),
					fIniTZ, fFinTZ, lTimeZoneNode);

			// Obtenemos el formato en el que imprimir la anotación.
			int iFormat = 1;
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
        		// The title cell spans both columns of the 14/86 table.
        		textoCell = new PdfPCell(p);
    			textoCell.setHorizontalAlignment(Element.ALIGN_CENTER);
    			textoCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
    			celdas[0] = new Cell(textoCell);
    			celdas[0].setBorder(0);
    			celdas[0].setColspan(2);
    			tablasAux.addCell(celdas[0]);
        		textoCell.setBorder(0);
    			textoCell.setColspan(2);
    			tabla.addCell(textoCell);
        	}
			
			// A null result becomes one row of empty strings, so the bordered box is still drawn
			// with one row.
			if (lsAnnotation == null) {
				lsAnnotation = new String[1][2];
				lsAnnotation[0][0] = "";
				lsAnnotation[0][1] = "";
			}
			
			p = new Paragraph();
			p.add(new Phrase("\n ", FontFactory.getFont(FontFactory.COURIER,10,Font.NORMAL,Color.BLACK)));
    		celdas[0] = new Cell(p);
    		celdas[0].setBorder(0);
    		celdas[0].setVerticalAlignment(Element.ALIGN_CENTER);
			tablasAux.addCell(celdas[0]);
			
			if (lsAnnotation != null) {
				// Column 0 of each row goes right-aligned into the 14% column and column 1
				// left-aligned into the 86% column.
				for (int rows = 0; rows < lsAnnotation.length; rows++) {
					frase = new Phrase(lsAnnotation[rows][0] + "\n", FontFactory.getFont(FontFactory.COURIER,10,Font.NORMAL,Color.BLACK));
        			textoCell = new PdfPCell(frase);
        			textoCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        			textoCell.setVerticalAlignment(Element.ALIGN_TOP);
        			celdas[0] = new Cell(textoCell);
        			celdas[0].setBorder(0);
            		textoCell.setBorder(0);
        			tabla.addCell(textoCell);
        			
        			frase = new Phrase(lsAnnotation[rows][1] + "\n", FontFactory.getFont(FontFactory.COURIER,10,Font.NORMAL,Color.BLACK));
        			textoCell = new PdfPCell(frase);
        			textoCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        			textoCell.setVerticalAlignment(Element.ALIGN_TOP);
        			celdas[1] = new Cell(textoCell);
        			celdas[1].setBorder(0);
            		textoCell.setBorder(0);
        			tabla.addCell(textoCell);
        			
        			// An empty two-cell row after each annotation adds vertical space between
        			// entries.
        			celdas[0] = new Cell(new Phrase("\n"));
        			celdas[0].setBorder(0);
        			tabla.addCell(celdas[0].createPdfPCell());
        			celdas[1] = new Cell(new Phrase("\n"));
        			celdas[1].setBorder(0);
        			tabla.addCell(celdas[1].createPdfPCell());
				}
			}

            // The whole annotation table sits in one bordered cell of a one-column outer table, so
            // a single box surrounds all rows.
            gCeldas[0] = new PdfPCell(tabla);
            gCeldas[0].setBorder(Rectangle.BOX);
            gTabla.addCell(gCeldas[0]);
                
			// With split-late off, rows of gTabla are split on the current page instead of being
			// pushed whole to the next one, so a long annotation box can start mid-page.
			gTabla.setSplitLate(false);
        	
			// Incluir el bloque en el documento.
			if (!pdfWriter.fitsPage(tablasAux)) {
				document.newPage();
			}
			
        	// Read after any newPage and before add, so the returned number is the page where the
        	// block starts, even if the table runs on.
        	iNumberPage = pdfWriter.getPageNumber();
            document.add(gTabla);
			
			// If the block ends on the page of the last graph, that page no longer holds only
			// graphs.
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
    		tablas.setBorder(0);
    		Table tablasAux = new Table(1);
        	tablasAux.setWidth(100);
        	tablasAux.setBorder(0);
			Cell celda[] = new Cell[1];
			
			
			if (cSubblock != null) {
				// The same subblock cell is added to both the printed table and the measured one.
				tablas.addCell(cSubblock);
				tablasAux.addCell(cSubblock);
			}
            
			if (lsTitle != null && !lsTitle.trim().equals("")) {
				p.setAlignment(Paragraph.ALIGN_CENTER);
				p.add(new Phrase("\n" + lsTitle,FontFactory.getFont(FontFactory.COURIER,12,Font.BOLD,Color.BLACK)));
				celda[0] = new Cell(p);
				celda[0].setBorder(0);
				celda[0].setVerticalAlignment(Cell.ALIGN_CENTER);
				celda[0].setHorizontalAlignment(Cell.ALIGN_CENTER);
				tablas.addCell(celda[0]);
				tablasAux.addCell(celda[0]);
				
				p = new Paragraph();
				// A newline in a 1-point font serves as a very thin spacer under the title.
				p.add(new Phrase("\n",FontFactory.getFont(FontFactory.COURIER,1,Font.BOLD,Color.BLACK)));
	    		celda[0] = new Cell(p);
	    		celda[0].setBorder(0);
	    		celda[0].setVerticalAlignment(Cell.ALIGN_CENTER);
	    		celda[0].setHorizontalAlignment(Cell.ALIGN_CENTER);
				tablas.addCell(celda[0]);
				tablasAux.addCell(celda[0]);
				
				p = new Paragraph();
			} else if (cSubblock == null) {
				p.add(new Phrase("\n",FontFactory.getFont(FontFactory.COURIER,1,Font.BOLD,Color.BLACK)));
	    		celda[0] = new Cell(p);
	    		celda[0].setBorder(0);
	    		celda[0].setVerticalAlignment(Cell.ALIGN_CENTER);
	    		celda[0].setHorizontalAlignment(Cell.ALIGN_CENTER);
				tablas.addCell(celda[0]);
				tablasAux.addCell(celda[0]);
				
				p = new Paragraph();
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
			
			p.add(new Phrase("\n ", FontFactory.getFont(FontFactory.COURIER,10,Font.NORMAL,Color.BLACK)));
    		celda[0] = new Cell(p);
    		celda[0].setBorder(0);
    		celda[0].setVerticalAlignment(Cell.ALIGN_CENTER);
			tablasAux.addCell(celda[0]);
				
			p = new Paragraph();
			p.add(new Phrase(lsText + "\n", FontFactory.getFont(FontFactory.COURIER,10,Font.NORMAL,Color.BLACK)));
			celda[0] = new Cell(p);
			celda[0].setBorder(0);
			celda[0].setVerticalAlignment(Cell.ALIGN_CENTER);
			// The text cell gets its alignment here. The switch above only aligns the blank-line
			// paragraph used for measuring.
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
    		
    		// Same rule as in annotations: only the heading part in tablasAux is measured, while
    		// tablas carries the text itself.
    		if (!pdfWriter.fitsPage(tablasAux)) {
    			document.newPage();
    		}
    		
    		// The old-style Table is converted to a PdfPTable when added to the document.
    		tablas.setConvert2pdfptable(true);
        	iNumberPage = pdfWriter.getPageNumber();
        	document.add(tablas);
        	
        	// If the block ends on the page of the last graph, that page no longer holds only
        	// graphs.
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
    		// Three columns: the description spans two and the value takes one, about a 2:1 width
    		// ratio.
    		tabla.setTableFitsPage(true);
    		tabla.setWidth(100);
    		tabla.setBorder(0);
			
			if (cSubblock != null) {
				celdas[0] = cSubblock;
				celdas[0].setHorizontalAlignment(Cell.ALIGN_CENTER);
				celdas[0].setVerticalAlignment(Cell.ALIGN_MIDDLE);
				celdas[0].setColspan(3);
				celdas[0].setBorder(0);
				tabla.addCell(celdas[0]);
			}
    		
			celdas[0] = new Cell(p);
			celdas[0].setHorizontalAlignment(Cell.ALIGN_CENTER);
			celdas[0].setVerticalAlignment(Cell.ALIGN_MIDDLE);
			celdas[0].setColspan(3);
			celdas[0].setBorder(0);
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
				
				// The characteristic code must be numeric, otherwise new Long throws
				// NumberFormatException.
				refTipoResto = CenbdeTipoResto.read(conn, new Long(lsCode));
				
				lsDesc = CenBdiLanguagesHelper.translate(conn, refTipoResto.getDesCaracteristica(), bundle.getLocale().getLanguage());
				
				// Obtenemos el valor
				lsValue = CenSapReportHelper.getTechnicalChar(conn, lsCode, lCaracNode, bundle);
				
				// An empty value becomes a single space, so the value cell still has content.
				if (lsValue == null || lsValue.equals("")) {
					lsValue = " ";
				}
				
				lsUnitBD = CenSapReportHelper.getUnit(conn, refTempChars.getUnit(), bundle);
				// Obtenemos el texto correspondiente del idioma seleccionado.
				lsUnit = CenBdiLanguagesHelper.translate(conn, lsUnitBD, bundle.getLocale().getLanguage());
				
				// The unit is appended unless it is blank or the literal "-2". For example, value
				// "15" with unit "kV" prints as "15 (kV)".
				if (lsUnit != null && !lsUnit.trim().equals("") && !lsUnit.equals("-2")) {
					lsValue = lsValue + " (" + lsUnit + ")";
				}
				
				frase = new Phrase(lsDesc, FontFactory.getFont(FontFactory.COURIER,10,Font.NORMAL,Color.BLACK));
				celdas[0] = new Cell(frase);
				celdas[0].setHorizontalAlignment(Cell.ALIGN_LEFT);
				celdas[0].setVerticalAlignment(Cell.ALIGN_MIDDLE);
				celdas[0].setColspan(2);
				celdas[0].setBorder(0);
				tabla.addCell(celdas[0]);
				frase = new Phrase(lsValue, FontFactory.getFont(FontFactory.COURIER,10,Font.NORMAL,Color.BLACK));
        		celdas[1] = new Cell(frase);
        		celdas[1].setHorizontalAlignment(Cell.ALIGN_LEFT);
        		celdas[1].setVerticalAlignment(Cell.ALIGN_MIDDLE);
        		celdas[1].setBorder(0);
				tabla.addCell(celdas[1]);
			}
			
			tabla.setConvert2pdfptable(true);
			
    		// The whole characteristics table is measured here, unlike the annotation and text
    		// blocks.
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

}
