package com.cydenex.ocen.sap.domain;
import com.lowagie.text.Cell;
import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfWriter;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiPDFHelper;
import com.cydenex.ocen.bdi.persistence.CenbdtDocumentos;
import com.cydenex.ocen.sap.helper.CenSapReportHelper;
import com.cydenex.ocen.sap.persistence.CensapReportGenerate;
import com.cydenex.ocen.sap.persistence.CensapTemplateBlock;
import com.cydenex.ocen.sap.persistence.CensapTemplateItem;
import com.cydenex.ocen.sap.persistence.CensapTemplatesReport;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.util.log.Log;
import isf.xml.DOMHelper;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletResponse;

public class CenSapCreateReportPdf {

   	private int diagramaType;
   	private int bolletinoType;
   	private int monografiaType;
   	private int eventType;
   	private int diagramaEvent;
   	private boolean bExcepciones = false;
   	private String sExcepciones = null;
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
		int numPage = 1;
		String lsSearch = "";
		String lsRiferimento = "";
		String lsMonth = "";
		String lsYear = "";
		int iNumRep = 0;
		
		int iCountIndex = 5;
		int iPagesIndex = 0;
		
		Vector vBlocks = new Vector();
		boolean[] todasVacias  = {true, false};
		long lTimeZoneNode = -1;
		
        Document document = null;
     	PdfWriter pdfWriter = null;
     	ByteArrayOutputStream outwriter = null;
     	
     	CensapTemplatesReport refTempReport = null;
     	CensapReportGenerate refReportGenerate = null;
		try {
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
             // The request is built from this fixed XML content, not from the incoming HTTP
             // request. The user id and the header data below come from it.
             org.w3c.dom.Document doc = isf.xml.DOMHelper.stringToDOM(strXml);
            Request request = new isf.servlets.RequestDOMImp(doc);
            
			// This must run before the template type fields (diagramaType, diagramaEvent and
			// others) are compared below. Until then they hold 0.
			getConstants(conn);
			
			/*Obtengo el referenciado del modelo de informe*/
	     	refTempReport = CensapTemplatesReport.read(conn, lIdTemplate);
	     	
	     	/** Cargo datos de reporte en generacion en SAP_REPORT_GENERATE */
	     	refReportGenerate = new CensapReportGenerate();
	     	// The tracking row is inserted and committed before generation so other connections
	     	// can see it. The finally block deletes and commits it again, whether generation
	     	// succeeded or failed.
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
			// Header data built from the request and connection. It is needed to resolve the
			// node's time zone, which is passed to every element.
			rq = new CenRqHeaderData(request, conn);
			lTimeZoneNode = CenBdiTimeZoneHelper.getInstance().getTimeZoneToNode(rq, String.valueOf(refTempReport.getIdNode()), true);
			
			Log.getInstance().trace("Time zone del nodo: " + lTimeZoneNode);

			/** Se realiza la busqueda de los bloques de no subbloques (bloques principales) para el modelo de informe pasado como parametro */
			lsSearch = "id_template = " + refTempReport.getIdTemplate() + " and cen_id_block is null";
			// Only top-level blocks, those with no parent block, are read here, in their
			// configured order. Subblocks are read per block inside the loop.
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
    		pdfWriter.setPageCount(1);

    		Image imagen = null;

    		long lLogoReport = refTempReport.getIdLogo();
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
	     	
	     	String strNombreDoc="";
	     	String strNombreFile="";
	     	String strNumRevision = (String) htConfigText.get("num_revision");
        	// Event diagrams name the document after the graph start date. Every other type uses
        	// the period end date.
        	if(refTempReport.getIdTypeTemplate() == diagramaEvent)
        		strNombreDoc = getDocName(conn, bundle, lIdNode, lIdTemplate,  refTempReport.getIdTypeTemplate(), (String) htConfigText.get("nom_elem"), strNumRevision, dFIniGraph, lReg, lGenRecYear);
        	else
        		strNombreDoc = getDocName(conn, bundle, lIdNode, lIdTemplate,  refTempReport.getIdTypeTemplate(), (String) htConfigText.get("nom_elem"), strNumRevision, dFFin, lReg, lGenRecYear);
        	
	     	// The name is appended, so the caller's buffer should arrive empty to hold only this
	     	// name.
	     	sNombreDoc.append(strNombreDoc);
        	
        	// Spaces are encoded in the header file name. A response header value cannot carry the
        	// name as typed.
        	strNombreFile = String_helper.replace(strNombreDoc.toString(), " ", "%20");
        	if(res != null){
	    		// "inline" lets the browser open the PDF; "attachment" asks it to save.
	    		if(bAbrir)
	    			res.setHeader("Content-Disposition", "inline; filename=\""+strNombreFile+".pdf\"");
	    		else
	    			res.setHeader("Content-Disposition", "attachment; filename=\""+strNombreFile+".pdf\"");
	    	}

	    	/** Se verifica si el tipo del modelo de informe es diagrama de campo o evento para la orientacion del documento -> Landscape */
        	if(refTempReport.getIdTypeTemplate() == diagramaType || refTempReport.getIdTypeTemplate() == diagramaEvent)
        		/*Seteo de documento en sentido horizontal*/
				document.setPageSize(PageSize.A4.rotate());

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
			// The year shown in every header comes from the period end date only.
			calendar2.setTime(dFFin); 
			lsYear = String.valueOf(calendar2.get(Calendar.YEAR));
        	
	    	// Images are kept in the order they are added instead of being deferred after text
	    	// when they do not fit.
	    	pdfWriter.setStrictImageSequence(true);
        	
        	EndPage finPagina = null;
        	
	    	boolean lbLoadIni = false;
	    	boolean bSub = false;
	    
	    	int iNumPage = 0;
	    	
        	// This value is used only when no blocks were found. It is recomputed once the index
        	// size is known.
        	iNumPage = pdfWriter.getPageNumber() + 2;
    		
    		if (vBlocks != null) {
	    		
	    		iNumRep = 1;
	    		/*Se cicla en todos los bloques para activar posible repeticion de bloques*/
	    		for(int i = 0; i < vBlocks.size(); i++) {
	    			refBlock = (CensapTemplateBlock)vBlocks.get(i);
	    			// Repetition applies only to a blank template (lReg 1) generated by year. From
	    			// the first block flagged as repeat register onward, every later block is
	    			// repeated, because bRepeat is never reset. There are 12 passes, one per
	    			// month.
	    			if (!bRepeat && lReg==1 && lGenRecYear && refBlock.getRepeatRegister()){
	    				iNumRep = 12;
	    				bRepeat = true;
	    			}
	    			if (bRepeat)
	    				vRepeatBlocks.add(refBlock);
	    		}
	    		
	    		/** Se obtiene la cantidad de paginas que necesitara mi indice cuando termine el documento */
    			iCountIndex = CensapTemplateBlock.search(conn, "id_template = " + refTempReport.getIdTemplate(), null).size();
    			// Index pages are estimated as 35 lines per page, with four extra lines on top of
    			// one line per block and subblock of the template. For example, 31 blocks give
    			// ceil(35/35) = 1 page and 40 blocks give ceil(44/35) = 2 pages.
    			iPagesIndex = ((int)Math.ceil( (( (double) iCountIndex) + 4.0)/35.0));
    			
    			/** Se obtiene el numero de pagina desde la cual tendra su primera referencia mi indice */
	    		iNumPage = pdfWriter.getPageNumber() + 1 + iPagesIndex;
		    	
		        /*Main block */
		    	for(int iRep=1; iRep <= iNumRep; iRep++){
		    		// bSub marks whether this pass has already rewound the header page counter.
		    		bSub = false;
		    		/*Se cicla en todos los bloques*/
			    	for(int i = 0; i < vBlocks.size(); i++) {
			    		// The empty-table flags are reset for each block. createElement receives
			    		// the same array and can update it, and the flags are read after the
			    		// block's items are done.
			    		todasVacias[0] = true;
			    		todasVacias[1] = false;
			    		
			    		/** Se obtiene cada bloque padre definido en el modelo de informe pasado como parametro */
				        refBlock = (CensapTemplateBlock)vBlocks.get(i);
				        
				        /*Si existe repeticion se verifica en que hojas se comienza a imprimir el main block*/
				        if (iRep == 1 || (vRepeatBlocks.contains(refBlock))){
				        	/*Se crea una nueva hoja*/
				        	document.newPage();
				        	
				        	// iText ignores newPage on a page with no content. The blank paragraph
				        	// makes the current page non-empty so the following newPage really
				        	// starts a new sheet.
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
				        		if(finPagina == null)
				        			iPagesRepeatIni = iNumPage;
				        		else
				        			iPagesRepeatIni = finPagina.getPage();
				        	}
				        	
				        	/*Si en este registro se termina el almacenamiento de paginas se obtienen las paginas que repite el registro*/
				        	if (iPagesRepeatFin == 0){
				        		// At the start of pass 2, the header page counter tells how many
				        		// pages one pass spans. For example, a section starting at page 5
				        		// and ending at page 9 gives iPagesRepeat 4. The counter is then
				        		// reset to 5, so each month reuses the same printed page numbers.
				        		if (iRep == 2){
				        			iPagesRepeatFin = finPagina.getPage();
				        			iPagesRepeat = iPagesRepeatFin - iPagesRepeatIni;
				        			iNumPage = finPagina.getPage() - iPagesRepeat;
				        			finPagina.setPage(iPagesRepeatIni);
				        			bSub = true;
				        		}/*Si se encuentra en las vueltas siguientes se obtiene el numero de la nueva pagina*/
				        		else if (iRep > 2 && !bSub){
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
				    		
				    		// In the first pass the first block keeps the number computed before
				    		// the loop. Every other block continues from the page counter returned
				    		// by the last createHeader.
				    		if (iRep==1){
					    		if (i > 0 && finPagina != null)
					    			iNumPage = finPagina.getPage();
				    		}else
				        		iNumPage = finPagina.getPage();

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
				        	vDatosLinea.add(0, refBlock.getName());
				        	// Each index entry holds name, printed page, level (1 for a block, 2
				        	// for a subblock) and block id. The id is used to find the entry again
				        	// on later passes.
				        	vDatosLinea.add(1, new Long(pdfWriter.getPageNumber() + 1 + iPagesIndex));
				        	vDatosLinea.add(2, new Long(1));
				        	vDatosLinea.add(3, new Long(refBlock.getIdBlock()));

			    			// Only the first pass adds index entries. Later passes look the block
			    			// up by id and, when its indexed page differs from the current header
			    			// page, force a page break with a blank paragraph.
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
					    		if(vRepeatBlocks.contains(refBlock))
					    			lsMonth = CenSapReportHelper.getDescMonth(iRep-1,bundle);
					    		else
					    			lsMonth = "";
					    	}else if (lReg == 1 && iNumRep == 1)
					    		lsMonth = "";
					    	else if (refTempReport.getIdTypeTemplate()==bolletinoType || refTempReport.getIdTypeTemplate()==monografiaType || refTempReport.getIdTypeTemplate()==eventType){
					    		/*Se realiza la obtencion del mes a partir de la fecha pasada como parametro*/
					    		Calendar calendar = new GregorianCalendar();
								calendar.setTime(dFFin); 
								int lMonth = calendar.get(Calendar.MONTH);
							
								lsMonth = CenSapReportHelper.getDescMonth(lMonth,bundle);
							
					    	}
					    	
				        	lsSearch = "id_block = " + refBlock.getIdBlock();
				        	vItems = CensapTemplateItem.search(conn, lsSearch, "orden");

				        	boolean bGraphics = false;
				        	if(refTempReport.getIdTypeTemplate() == diagramaType || refTempReport.getIdTypeTemplate() == diagramaEvent)
				        		bGraphics = true;

				        	lsSearch = "id_template = " + refTempReport.getIdTemplate() + " and cen_id_block="+ refBlock.getIdBlock();
				        	vSubBlocks = CensapTemplateBlock.search(conn, lsSearch, "orden");
	
				        	/** Se crea el encabezado para cada nuevo bloque */
				        	finPagina = createHeader(document,lsRiferimento, lsMonth, lsYear, imagen, refTempReport.getIdTypeTemplate(), pdfWriter, lGenRecYear, iNumPage, bGraphics, refBlock.getName(), iPagesIndex, bundle);
				        	Paragraph p = new Paragraph();	
					    	/** Se imprime el nombre del bloque en el documento */
							if(!refBlock.isNullName() && !refBlock.getName().equals("")){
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
					    		
					    		// An item flagged for a new page starts a new sheet with its own
					    		// header. The page number follows the same first-pass and
					    		// later-pass rules as the block header.
					    		if(refItem.getNewPage()){
					    			
					    			document.newPage();
					    			bSoloGraficos = true;
					    			if (iRep==1){
							    		if (i > 0)
							    			iNumPage = finPagina.getPage();
							    		else{
							    			// In the first block of the first pass, yearly
							    			// generation adds one more page to the computed number
							    			// than the non-yearly case.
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

								// lReg 1 produces the element with empty content. Any other value
								// fills it with real data for the given periods.
								if(lReg == 1)
									createEmptyElement(document, conn, bundle, refItem, pdfWriter, request, dFIni, dFFin, refTempReport.getIdTypeTemplate(), lGenRecYear, iRep, null, lTimeZoneNode);
								else
									createElement(document, conn, bundle, refItem, pdfWriter, request, dFIni, dFFin, dFIniGraph, dFFinGraph, refTempReport.getIdTypeTemplate(), refTempReport, douAnchoLinea, alCodsValidacion, bExclVacias, todasVacias, bFreq, bFormConst, null, lTimeZoneNode);
				
							}
			        	
				        	/* Ahora cargo los sub-blocks*/
				        	if (vSubBlocks != null){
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
				    					// A new sheet is started only when the subblock has items,
				    					// so an empty subblock does not leave a blank page.
				    					if (vItems != null && !vItems.isEmpty())
				    						document.newPage();
				    					bSoloGraficos = true;
				    					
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
										// A subblock without its own page and without items never
										// reaches the per-item index code below. Its index entry
										// is added here instead, in the first pass only.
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
							    		// The subblock title goes into this cell, which is handed
							    		// to the first and later elements. When the subblock has
							    		// no name, the cell stays empty.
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
										// For an inline subblock, the index entry is prepared at
										// its first item. Its page is replaced below by the page
										// the element actually landed on.
										if(!refSubBlock.getNewPage() && k==0){
											vDatosLinea = new Vector();
								        	vDatosLinea.add(0, refSubBlock.getName());
								        	vDatosLinea.add(1, new Long(pdfWriter.getPageNumber() + 1 + iPagesIndex));
								        	vDatosLinea.add(2, new Long(2));
								        	vDatosLinea.add(3, new Long(refSubBlock.getIdBlock()));
								        	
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
											if(!refSubBlock.getNewPage() && k==0 && bNewIndice){
												// The element may move to a following page. The
												// index uses the page number it returns, plus 1 for
												// the cover and the index pages.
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
				    	// The empty-tables message is printed only when exclusion is requested and
				    	// both flags say every table of this block came out empty.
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
    		
    		// The index is written after all content, when every page number is known. It returns
    		// its first page.
    		int iIndiceIni = createIndex(document, pdfWriter, imagen, htConfigText, refTempReport, dFFin, lReg, vIndice, bundle);
			int iIndiceFin = pdfWriter.getPageNumber();
			
			// This is the index page count minus one, taken from the page range createIndex wrote.
			// It drives where the index pages land in orden.
			int iDiference = iIndiceFin - iIndiceIni;
			
			addBookmarks(pdfWriter, vIndice);
			
			// The cover is written last. The reordering below moves it to the front.
			createPortrait(document, imagen, htConfigText, htConfigChar, conn, lIdNode, refTempReport, lReg, dFIni, dFFin, iNumRep, pdfWriter, iPagesRepeatFin, strNombreDoc, bundle);
				    	
	    	// The cover page is closed so the page number counts it before the order array is
	    	// sized.
	    	document.newPage();

		   	int[] orden;
			int totalPages = pdfWriter.getPageNumber();
			Log logInstance = Log.getInstance();
			logInstance.error("Totales(1):"+totalPages);
			
			/** Orden final de paginas: portada, indice y luego el contenido */
	    	orden = new int[totalPages];
	    	// The final order puts the cover first, then the index, then the content. The cover
	    	// was written last and the index just before it. With content on pages 1 to 10, the
	    	// index on 11 and 12 (iDiference 1) and the cover on 13, orden becomes {13, 11, 12, 1,
	    	// 2, ..., 10}.
	    	orden[0] = totalPages;
	    	int num;
			for(int iiDif=0;iiDif<=iDiference;iiDif++){
					orden[1+iiDif] = totalPages-(iDiference+1)+iiDif;
			}
							
			// Content pages are placed only when pages exist beyond the cover and the index.
			// Otherwise orden holds just the cover and index entries.
			if(pdfWriter.getPageNumber()>(2+iDiference))
			{
					for(num=1;num<totalPages-(1+iDiference);num++)
							orden[num+1+iDiference]=num;
			}
			
			try{
    		
				// reorderPages expects every written page exactly once. If the count in orden does
				// not match the pages written, it throws and control falls to the retry below.
				pdfWriter.reorderPages(orden);
			}catch (Exception ex) {

				// The retry rebuilds the same order assuming the page number ran one page past the
				// last page written. If this second attempt also fails, it is only logged and the
				// document keeps its written order.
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
            outwriter.close();
            byte[] byteout = outwriter.toByteArray();
            
            /** Compresion de PDF */
            if ("1".equals(CenBdiShared.getCteValueWithOutException("SAP_CompressPDF"))) {
                logInstance.trace("Compress PDF");
                byteout = CenBdiPDFHelper.compressPDF(byteout);
            }
            
			// The complete PDF is buffered in memory and written to out in one step, only after
			// the document is closed.
			out.write(byteout);
			out.flush();
            
            htConfigText = null;
            htConfigChar = null;
		
		} catch (CenBusinessRuleException bex) {
			// Business exceptions pass through unchanged. Database, register and other failures
			// are wrapped with a localized message and the stack trace.
			throw bex;
		} catch (GcgcCorruptedRegisterException gcre) {
			throw new CenBusinessRuleException(-100, "CorruptedRegister", bundle.getString("CorruptedRegister"), Exception_helper.getStackTrace(gcre));
		} catch (SQLException sex) {
			throw new CenBusinessRuleException(-100, "ErrorWhileOperatingDatabase", bundle.getString("ErrorWhileOperatingDatabase"), Exception_helper.getStackTrace(sex));
		} catch (Exception nex) {
			throw new CenBusinessRuleException(-100, "ErrorWhileExecutingMethod", bundle.getString("ErrorWhileExecutingMethod"), Exception_helper.getStackTrace(nex));
		} catch (Throwable ex) {
			ex.printStackTrace();
        } finally {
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
        	// The writer and document are closed here as well, so they are released when an
        	// exception skipped the normal close above.
        	if (pdfWriter != null)
        		pdfWriter.close();
        	if (document != null)
        		document.close();
        	try {
        		if (outwriter != null)
        			outwriter.close();
			} catch (IOException ioe) {
				throw new CenBusinessRuleException(-100, "ErrorWhileExecutingMethod", bundle.getString("ErrorWhileExecutingMethod"), Exception_helper.getStackTrace(ioe));
			}
        }
	}

}
