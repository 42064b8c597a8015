package com.cydenex.ocen.sap.domain;
import com.lowagie.text.Cell;
import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.Table;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.cydenex.ocen.bdi.comun.helper.CenBdiLanguagesHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeTipoResto;
import com.cydenex.ocen.sap.helper.CenSapRepMeasureItemData;
import com.cydenex.ocen.sap.helper.CenSapReportHelper;
import com.cydenex.ocen.sap.persistence.CensapTemplateItem;
import com.cydenex.ocen.sap.persistence.CensapTemplateTecChars;

import java.awt.Color;
import java.sql.Connection;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Builds iText PDF pieces for a report: a table of calculated formulas, and blocks for handwritten
 * notes, free text and technical characteristics. Each create method returns the page number on
 * which its block begins.
 */
public class CenSapCreateReportPdf {
    private int diagramaType;
    private int diagramaEvent;
	
	/**
	 * When true, the create methods add nothing to the document.
	 */
	private boolean bExcepciones = false;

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
		
		// The table has 99 columns and every width is a colspan: 40 + 33 + 26 = 99. Any change to
		// one span must keep each row adding up to 99, or the row is left incomplete.
		PdfPTable 		tablaCalculadas = new PdfPTable (iCSTabla);
		tablaCalculadas.setWidthPercentage(100);
		// The column titles repeat at the top of every page the table spans.
		tablaCalculadas.setHeaderRows(1);
		
		PdfPCell 		celdasCalculadas[] = new PdfPCell[3];
		Phrase			frase = null;
		PdfPCell		textoCell = null;
		
		// Rectangle border constants are distinct bit flags, so adding them equals OR-ing them.
		// The top row is open at the bottom, middle rows are open at top and bottom, and the last
		// row closes the box, so each item reads as one framed block.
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
			
			// Empty items produce no row at all.
			if (!item.isEmpty ()) {
				// Each item is a nested table placed in one cell of colspan 99. With split rows
				// off, an item's rows are not cut across a page break. Its label row is set as a
				// header, so it repeats if the item continues on the next page.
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

				// Empty cells fill the label row out to the full 99 columns.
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
					// The principal row closes the box only when no reserve follows. Otherwise the
					// reserve row below draws the bottom border.
					iBorder = (meaReserve == null) ? iBottomCell : iMiddleCell; 
					frase = new Phrase ("P: " + meaPrincipal.getDesMeasure(),FontFactory.getFont("Courier", 8, Font.NORMAL, Color.BLACK));
					textoCell = new PdfPCell (frase);
					textoCell.setHorizontalAlignment (Rectangle.ALIGN_CENTER); 
					textoCell.setVerticalAlignment (PdfPCell.ALIGN_TOP);
					celdasCalculadas[0] = new PdfPCell (textoCell);
					celdasCalculadas[0].setBorder (iBorder);
					celdasCalculadas[0].setColspan (iCSCol0);
					tablaItem.addCell (celdasCalculadas[0]);
					
					// Only the first formula and its first constant are printed. The code assumes
					// each measure has at least one formula and each formula at least one
					// constant.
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
		
		// When bExcepciones is true, nothing is written and the incoming page number is returned
		// unchanged. The same holds for the other create methods.
		if (!bExcepciones) {
			/**
			 *  Diagrama Types, tienen los border diferntes a los demás
			 */
			if (lTypeTemplate == diagramaType || lTypeTemplate == diagramaEvent) { 
				// The arguments are left, right, top and bottom. iText applies new margins from
				// the next page it starts, not to the page already open.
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
		// gTabla mirrors every cell added to tabla because fitsPage measures a Table, not a
		// PdfPTable. Any cell added to one table must also go into the other, or the page check
		// measures the wrong height.
		Table gTabla = new Table (1);
		gTabla.setWidth (100);
		
		// Se genera una celda con línea si es subbloque
		if(cSubblock != null) {
			celdas [0] = cSubblock;
			celdas[0].setBorder(0);

			tabla.addCell(celdas[0].createPdfPCell());
			gTabla.addCell(celdas[0]);
		} // subblock
		// En caso contrario se deja un salto de linea
		else {
			p = new Paragraph();
			p.add(new Phrase("\n"
					, FontFactory.getFont("Courier", 12, Font.BOLD, Color.BLACK)));
			
			celdas[0] = new Cell (p);
			celdas[0].setBorder(0);
			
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
		// A null or empty format means 1 (right). A non-numeric value throws
		// NumberFormatException. Numbers outside 1 to 4 leave the default alignment.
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
			textoCell.setBorder(0);
			textoCell.setBorderWidth(0);	
			textoCell.setPaddingTop(8);
			textoCell.setPaddingBottom(8);
			
			celdas[0] = new Cell (p);
			celdas[0].setHorizontalAlignment (Rectangle.ALIGN_CENTER);
			celdas[0].setVerticalAlignment (Rectangle.ALIGN_MIDDLE);
			celdas[0].setBorderWidth (0);
			celdas[0].setWidth (100);
			celdas[0].setBorder(0);
			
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
			// A leading of 8 matches the 8-point font, so the 78 lines take about 624 points. That
			// decides whether the block fits on the current page.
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
			
			// The page break is decided before anything is added. The page number is read after
			// the break, so the value returned is the page where this block actually starts.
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
			// A null or empty format means 1 (right). A non-numeric value throws
			// NumberFormatException, and values outside 1 to 4 leave the cell's default alignment.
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
					// The same Cell instance goes into both tables so the measured copy matches
					// what is printed.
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
					// With neither a title nor a subblock, a 1-point blank row keeps a minimal gap
					// above the text.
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

			// This makes document.add render the Table through PdfPTable.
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
			// There are three columns. The description spans two and the value takes one, while
			// the title and subblock rows span all three.
			Table 					    tabla              = new Table (3);
			
				// iText tries to keep this table on a single page. The explicit fitsPage check
				// below also starts a new page when it does not fit.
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
			
			// Characteristics are read for this item in the order of their orden column.
			Vector vTecChars = CensapTemplateTecChars.search(conn, "id_item = " + refItem.getIdItem(), "orden");
			
			for (int tc = 0; tc < vTecChars.size(); tc++) {
				refTempChars = (CensapTemplateTecChars) vTecChars.get(tc);
				lCaracNode = refTempChars.getIdNode();
				String lsCode = refTempChars.getCodCaracteristica();
				// The characteristic code must be numeric, or the Long constructor throws
				// NumberFormatException.
				refTipoResto = CenbdeTipoResto.read(conn, new Long(lsCode));
				lsDesc = CenBdiLanguagesHelper.translate(conn, refTipoResto.getDesCaracteristica(), bundle.getLocale().getLanguage());
				String lsValue = CenSapReportHelper.getTechnicalChar(conn, lsCode, lCaracNode, bundle);
				
				// A missing value becomes a single space so the value cell still gets a phrase.
				if (lsValue == null || lsValue.equals(""))
					lsValue = " ";
				
				/* Escribir la Unidad si la tiene */ 
				String lsUnitBD = CenSapReportHelper.getUnit(conn, refTempChars.getUnit(), bundle);
				String lsUnit = CenBdiLanguagesHelper.translate(conn, lsUnitBD,bundle.getLocale().getLanguage());
				
				// The unit is appended in parentheses unless it is blank or "-2". For example,
				// value "12" with unit "kV" prints "12 (kV)".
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
			
			// This is the page where the table starts, read after any page break.
			iNumberPage = pdfWriter.getPageNumber();
			document.add(tabla);
		}

	return iNumberPage;
	}
}
