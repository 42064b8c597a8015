package com.cydenex.ocen.sap.domain;

import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfWriter;
import com.cydenex.ocen.sap.helper.CenSapReportHelper;
import com.cydenex.ocen.sap.persistence.CensapTemplatesReport;

import java.awt.Color;
import java.io.IOException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenSapCreateReportPdf{

	private int diagramaType;
	private int bolletinoType;
	private int monografiaType;
	private int eventType;
	private int diagramaEvent;

	/**
	 * Draws the localized "BOZZA" label as a pink watermark, rotated 55 degrees, on the current
	 * page when the report covers a period past its control date.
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
	   // Drawn on the layer under the page content, so the text and tables stay readable on top of
	   // the watermark.
	   PdfContentByte under = pdfWriter.getDirectContentUnder();
	   BaseFont bf = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1252, true);

		// Moves the control date one month forward and one day back, with the time cleared. A date
		// on the 1st becomes the last day of its own month; a date on the 15th becomes the 14th of
		// the next month.
		if(dtControlFin != null){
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

		// The time of day is cleared so that both dates compare by day only.
		cDateFin.setTime(dFFin);

		cDateFin.set(cDateFin.HOUR,0);
		cDateFin.set(cDateFin.HOUR_OF_DAY,0);
		cDateFin.set(cDateFin.MINUTE,0);
		cDateFin.set(cDateFin.SECOND,0);
		cDateFin.set(cDateFin.MILLISECOND,0);
		dtFin = cDateFin.getTime();

		// No watermark when there is no control date, when lReg is 1, or when the report ends on
		// or before the last day of the control period. Only a later end date marks the report as
		// a draft.
		if(dtControlFin == null || lReg == 1 || dtFin.before(dtControlFin) || dtFin.equals(dtControlFin)){
			bWatermark = false;
		}

		if(bWatermark){
			under.beginText();
			under.setColorFill(Color.PINK);
			under.setTextMatrix(200,200);
			// Longer draft labels get a smaller font so the rotated text still fits on the page.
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
	 * Starts a new A4 page with the index: a header row, then a two-column list of titles and page
	 * numbers. Returns the writer's page number at the start of the index.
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

		document.setMargins(	48,48,20,20);
		document.setPageSize(com.lowagie.text.PageSize.A4);
		document.newPage();

		document.add(new Phrase("\n",FontFactory.getFont(FontFactory.COURIER,8, Font.NORMAL,Color.BLACK)));

		// Removes the page event handler set earlier so it does not run on the index pages.
		pdfWriter.setPageEvent(null);

		com.lowagie.text.pdf.PdfPCell[] celdas = new com.lowagie.text.pdf.PdfPCell[5];
	   com.lowagie.text.pdf.PdfPCell[] celdasIndex = new com.lowagie.text.pdf.PdfPCell[5];
	   com.lowagie.text.Paragraph p = new com.lowagie.text.Paragraph();
	   p.setAlignment(com.lowagie.text.Paragraph.ALIGN_RIGHT);
		// Header columns are logo, spacer, element names, month/year and page, with widths summing
		// to 100.
		com.lowagie.text.pdf.PdfPTable tabla = new com.lowagie.text.pdf.PdfPTable(new float[] {17,1,63,10,9});
		com.lowagie.text.pdf.PdfPTable tablaIndex = new com.lowagie.text.pdf.PdfPTable(new float[] {17,1,63,10,9});
		tabla.setWidthPercentage(100);

		if(imagen != null){
			float fReduccionAncho = 0,fReduccionAlto = 0,fReduccionAplicada = 0;
			long lw,lh;

			// Scales the logo to fit 80x40 and keeps its aspect ratio by using the smaller factor.
			// A 200x50 image gives factors 0.4 and 0.8, so 0.4 is used and the result is 80x20.
			// Sizes are truncated to whole units.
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
		celdas[0].setBorder(0);
		celdas[0].setFixedHeight(40);
		// Header cells are kept in celdasIndex so the same header can be repeated on every
		// continuation page of the index.
		celdasIndex[0] = celdas[0];
		tabla.addCell(celdas[0]);

		frase = new com.lowagie.text.Phrase("", FontFactory.getFont(FontFactory.COURIER,8, Font.NORMAL,Color.BLACK));
		textoCell = new com.lowagie.text.pdf.PdfPCell(frase);
		textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
		textoCell.setVerticalAlignment(textoCell.ALIGN_MIDDLE);

		celdas[1] = new com.lowagie.text.pdf.PdfPCell(frase);
		celdas[1].setBorder(0);
		celdasIndex[1] = celdas[1];
		tabla.addCell(celdas[1]);

		String lsTextoAux = "";
		String lsElem01 = (String)htConfigText.get("nom_elem");
		String lsElem02 = (String)htConfigText.get("nom_elem2");
		String lsElem03 = (String)htConfigText.get("nom_elem3");
		String lsElem04 = (String)htConfigText.get("nom_elem4");
		String lsElem05 = (String)htConfigText.get("nom_elem5");

		// A missing name or a single space skips that line. Names present are joined with
		// newlines.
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
		// Diagram templates have no month/year cell, so the names cell spans that column instead
		// to keep the row at five columns.
		if(refTempReport.getIdTypeTemplate() == diagramaType ||
			refTempReport.getIdTypeTemplate() == diagramaEvent){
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

			// When lReg is 1 the month/year cell stays empty. Otherwise it holds the first three
			// letters of the localized month name followed by the year with no separator, so the
			// month name must be at least three characters long.
			if(lReg == 1){
				strbTexto = new StringBuffer("");
			}
			else{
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
		// The first index page shows the "Pag_2" text. Continuation pages build their own page
		// label from "Pag" and the page counter.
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
		tabla = new com.lowagie.text.pdf.PdfPTable(new float[] {90,10});
		tabla.setWidthPercentage(100);

		frase = new com.lowagie.text.Phrase("");
		textoCell = new com.lowagie.text.pdf.PdfPCell(frase);
		celdas[0] = new com.lowagie.text.pdf.PdfPCell(textoCell);
		celdas[0].setBorder(0);
		tabla.addCell(celdas[0]);
		frase = new com.lowagie.text.Phrase(bundle.getString("Pag"), FontFactory.getFont(FontFactory.COURIER,14, Font.NORMAL,Color.BLACK));
		textoCell = new com.lowagie.text.pdf.PdfPCell(frase);
		celdas[1] = new com.lowagie.text.pdf.PdfPCell(textoCell);
		celdas[1].setBorder(0);
		tabla.addCell(celdas[1]);

		// The cover is always listed as page 1 and the index as page 2, ahead of the entries from
		// vIndice.
		frase = new com.lowagie.text.Phrase(bundle.getString("COPERTINA"), FontFactory.getFont(FontFactory.COURIER,14, Font.NORMAL,Color.BLACK));
		textoCell = new com.lowagie.text.pdf.PdfPCell(frase);
		celdas[0] = new com.lowagie.text.pdf.PdfPCell(textoCell);
		celdas[0].setBorder(0);
		tabla.addCell(celdas[0]);
		frase = new com.lowagie.text.Phrase("1", FontFactory.getFont(FontFactory.COURIER,14, Font.NORMAL,Color.BLACK));
		textoCell = new com.lowagie.text.pdf.PdfPCell(frase);
		celdas[1] = new com.lowagie.text.pdf.PdfPCell(textoCell);
		celdas[1].setBorder(0);
		tabla.addCell(celdas[1]);

		frase = new com.lowagie.text.Phrase(bundle.getString("INDICE"), FontFactory.getFont(FontFactory.COURIER,14, Font.NORMAL,Color.BLACK));
		textoCell = new com.lowagie.text.pdf.PdfPCell(frase);
		celdas[0] = new com.lowagie.text.pdf.PdfPCell(textoCell);
		celdas[0].setBorder(0);
		tabla.addCell(celdas[0]);
		// Counts index pages starting at 2; it is incremented once per page break.
		int iIndiceCont=2;
		frase = new com.lowagie.text.Phrase(String.valueOf(iIndiceCont), FontFactory.getFont(FontFactory.COURIER,14, Font.NORMAL,Color.BLACK));
		textoCell = new com.lowagie.text.pdf.PdfPCell(frase);
		celdas[1] = new com.lowagie.text.pdf.PdfPCell(textoCell);
		celdas[1].setBorder(0);
		tabla.addCell(celdas[1]);

		int iIndiceIni = pdfWriter.getPageNumber();
		Vector vDatosLinea = null;
		for(int index=0; index<vIndice.size(); index++){

			// Each entry is a Vector holding a String title, a Long page number and a Long type.
			// Type 1 is a top-level entry in 14 pt; any other type is indented with a tab and set
			// in 12 pt.
			vDatosLinea = (Vector)vIndice.get(index);

			long lTipo = ((Long)vDatosLinea.get(2)).longValue();
			if(lTipo == 1){
				frase = new com.lowagie.text.Phrase(((String)vDatosLinea.get(0)).toUpperCase(), FontFactory.getFont(FontFactory.COURIER,14, Font.NORMAL,Color.BLACK));
				textoCell = new com.lowagie.text.pdf.PdfPCell(frase);
				celdas[0] = new com.lowagie.text.pdf.PdfPCell(textoCell);
				celdas[0].setBorder(0);
				tabla.addCell(celdas[0]);

				frase = new com.lowagie.text.Phrase(String.valueOf((Long)vDatosLinea.get(1)), FontFactory.getFont(FontFactory.COURIER,14, Font.NORMAL,Color.BLACK));
				textoCell = new com.lowagie.text.pdf.PdfPCell(frase);
				celdas[1] = new com.lowagie.text.pdf.PdfPCell(textoCell);
				celdas[1].setBorder(0);
				tabla.addCell(celdas[1]);
			}
			else{
				frase = new com.lowagie.text.Phrase("\t"+((String)vDatosLinea.get(0)).toUpperCase(), FontFactory.getFont(FontFactory.COURIER,12, Font.NORMAL,Color.BLACK));
				textoCell = new com.lowagie.text.pdf.PdfPCell(frase);
				celdas[0] = new com.lowagie.text.pdf.PdfPCell(textoCell);
				celdas[0].setBorder(0);
				tabla.addCell(celdas[0]);

				frase = new com.lowagie.text.Phrase(String.valueOf((Long)vDatosLinea.get(1)), FontFactory.getFont(FontFactory.COURIER,12, Font.NORMAL,Color.BLACK));
				textoCell = new com.lowagie.text.pdf.PdfPCell(frase);
				celdas[1] = new com.lowagie.text.pdf.PdfPCell(textoCell);
				celdas[1].setBorder(0);
				tabla.addCell(celdas[1]);
			}

			// Breaks after entries 30, 65, 100 and so on, so the first page lists 31 entries under
			// the three fixed rows and later pages 35. No break after the last entry, which would
			// leave an empty trailing page.
			if(index > 0 && index != vIndice.size()-1 && (index+5)%35 == 0){
				document.add(tabla);

				document.newPage();
				iIndiceCont++;
				document.add(new Phrase("\n",FontFactory.getFont(FontFactory.COURIER,8, Font.NORMAL,Color.BLACK)));

				frase = new com.lowagie.text.Phrase(String.valueOf(iIndiceCont), FontFactory.getFont(FontFactory.COURIER,14, Font.NORMAL,Color.BLACK));
				textoCell = new com.lowagie.text.pdf.PdfPCell(frase);
				celdas[1] = new com.lowagie.text.pdf.PdfPCell(textoCell);
				celdas[1].setBorder(0);

				// The continuation header reuses the stored cells; only the page cell is rebuilt
				// with the new page number.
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

				// The list continues in a new table without the "Pag" heading row.
				tabla = new com.lowagie.text.pdf.PdfPTable(new float[] {90,10});
				tabla.setWidthPercentage(100);
			}
		}

		document.add(tabla);

		return iIndiceIni;

	}
}
