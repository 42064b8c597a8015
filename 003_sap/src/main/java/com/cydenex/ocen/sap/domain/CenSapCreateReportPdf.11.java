package com.cydenex.ocen.sap.domain;
import com.lowagie.text.Cell;
import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Table;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.sap.helper.CenSapReportHelper;
import com.cydenex.ocen.sap.persistence.CensapTemplateItem;
import com.cydenex.ocen.sap.persistence.CensapTemplateItemColumn;
import com.cydenex.ocen.util.bundle.CenResourceBundle;
import isf.servlets.Request;
import isf.util.log.Log;

import java.awt.Color;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenSapCreateReportPdf
/*******************************************/
/******** CLASE PARA CREACION EN PDF *******/
/*******************************************/
{	//////////////////////////////////
	// TIPOS DE ARQUETIPO
	private int diagramaType;
	//
	// EVENTOS DE DIAGRAMA
	private int diagramaEvent;
	// Errores acumulados durante la generación del reporte
	private boolean bExcepciones=false;
	/**
	 * Holds the error text for the whole instance. The first error adds the header and the
	 * "ErrorEliminate" line, and each later error adds one more <BR>-separated line. Once
	 * bExcepciones is true, this method fetches no invaso measures and adds nothing to the
	 * document.
	 */
	private String sExcepciones=null;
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

		// Only computed when both period and measurements per period are set. For example, 7 / 14
		// gives 0.5.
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

		// Sets the number of blank rows. With no emptyRegs and lGenRecYear, it is the number of
		// days in month iRep, which is 1-based (iRep=2 in a non-leap year gives 28). A negative
		// emptyRegs uses the days in fIni's own month. Without lGenRecYear, both cases give 31.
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
		// Columns are ordered by id_item_column. This order sets the header order and the order of
		// the formulas.
		vtor = CensapTemplateItemColumn.search(conn,"id_item = "+refItem.getIdItem(),"id_item_column");
		// introduce columnas del resultado
		if(vtor != null)
		{
			// Widens the range to whole days, from 00:00:00.000 of fIni's day to 23:59:59.999 of
			// fFin's day. It then converts both ends to server time for node lTimeZoneNode, so the
			// measure and formula queries use server dates.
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
			// Wraps the title paragraph before p is reused for the right-aligned spacer below.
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


			// A null or "-2" paramInvaso means no invaso column. lCol is the cell index of the
			// first template column: 1 without invaso, 2 with it. For example, 3 template columns
			// plus invaso give 5 columns.
			if(refItem.isNullParamInvaso() || refItem.getParamInvaso().equals("-2") ){

				lColumns = (vtor.size() + 1);
				lCol = 1;
			}
			else{
				lColumns = (vtor.size() + 2);
				lCol = 2;

				refMedida = null;
				// new Long throws NumberFormatException if the stored code is not numeric. The
				// same applies to the measure codes read for each column.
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
			// The header row is repeated on every page the table spans.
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

			// Every column is checked, so one run reports all missing main and reserve measures.
			// Column numbers in the messages are 1-based.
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

				// The first cell shows the row number unless firstColumnType is 1 or 2 and
				// emptyRegs is set. In that case it shows a blank to fill in by hand, a day ("__")
				// or a day and time ("__  __:__"). This matches the header choice at 232.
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
				// Keeps each row whole on one page.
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
			tablaTitle.setBorder(0);

			Table tablasAux = new Table(lColumns);
			tablasAux.setWidth(100);
			tablasAux.setBorder(0);

			Cell celda = null;

			textoCella.setBorder(0);
			textoCella.setColspan(lColumns);

			// The same subblock and title cells go into both tables, so the measured layout
			// matches what is printed.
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
			celda.setBorder(0);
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

			// Read after the possible page break, so the returned number is the page where this
			// item's title starts. When an error is recorded, or no column list is returned, the
			// caller gets iNumberOfPage back unchanged.
			iNumberPage = pdfWriter.getPageNumber();

			document.add(tablaTitle);
			////////////////////////////////////////////////////////////

			tabla.setSpacingBefore(2.0f);
			document.add(tabla);

			// Builds a line such as "2 Measures" followed by the day, week, month or year label
			// for periods 1, 7, 30 or 365. Any other period leaves that label empty, so period 14
			// with 3 measures ends in a trailing space.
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

}
