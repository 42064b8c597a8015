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

public class CenSapCreateReportPdf {
	
	  // ----------------------- Constants. --------------------------------------------------

    private static final String _CORRUPTED_REGISTER       = "CorruptedRegister";
    private static final String CEN_ERR_MISURE            ="ErrorMisure";
    private static final String CEN_ERR_IMG_PDF_MULTIPAGE ="BollErrorImgPDFMultiPage";

    private static final int MAX_HEIGHT_IMAGE = 648;
    private static final int MAX_WIDTH_IMAGE = 499;
    private static final int ALIGN_RIGHT = 1;
    private static final int ALIGN_LEFT = 2;
    private static final int ALIGN_JUSTIFIED= 3;
    private static final int ALIGN_CENTER = 4;
    
    // ---------------- Class variables. ---------------------------------------------------
    private int tipoImagen;
    private int tipoTabla;
    private int tipoAnotacion;
    private int tipoTexto;
    private int tipoCaract;
    private int tipoGrafico;
    
    private String outputGraph;
    /**
     * These report-type ids stay 0 until getConstants reads them from the global constants.
     */
    private int diagramaType = 0;
    private int bolletinoType = 0;
    private int monografiaType = 0;
    private int eventType = 0;
    private int diagramaEvent = 0;
    
    /**
     * Page event that draws the per-page table at the end of each page.
     */
    public class EndPage extends PdfPageEventHelper
    {
    	// ------------------ Class variables. ---------------------------------------------------
    	private String lsTitle;
    	private String elem;
    	private final String lsMes;
    	private final String lsBlock;
    	private final Image imagen;
    	private final long lReportType;
    	private int numPage;
    	private long lCounter               = 1;
    	private final boolean bRecYear;
    	private int iPage;
    	private boolean bTituloBloque       = false;
    	private int iDifIndex = 1; 
    	private ResourceBundle bundle = null;

    	// ------------------- Constructors. -------------------------------------------------------
    	public EndPage(Image pImagen, String pElem, String pMes, int pPage, long pReportType, boolean lGenRecYear, int iNumPage, 
    			boolean bTitBloq, String lsBloque, int iDifIndex, ResourceBundle lBundle){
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
    		long lMaxHBol = 40;
    		
    		long lMaxWDia = 127;
    		long lMaxHDia = 25;
    		
    		long lMaxW = 0;
    		long lMaxH = 0;
    		
    		// The type fields come from the outer instance, so getConstants must have run before
    		// an EndPage is built. Until then every type is 0, so they all compare equal.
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
	    		
	    		// Scales the logo to fit the box while keeping its aspect ratio, and never
	    		// enlarges it. For example, 160x20 into 80x40 gives factors 0.5 and 2.0; the
	    		// smaller one applies, so the result is 80x10. Sizes are truncated to whole
	    		// points.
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

	    			lw = new Double(imagen.getWidth() * fReduccionAplicada).longValue();
	    			lh = new Double(imagen.getHeight() * fReduccionAplicada).longValue();
	    		}
	    		else{
	    			lw = new Double(imagen.getWidth()).longValue();
	    			lh = new Double(imagen.getHeight()).longValue();
	    		}

	    		imagen.scaleAbsolute(lw, lh);
    		}
    		
    		// Pages after the first are told apart by lCounter, which starts at 1 for each new
    		// EndPage.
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

		public void setPage(int intPage){
			this.iPage = intPage;
		}
    	
    	// --------------- Main methods. -----------------------------------------------------------
    	public void onEndPage(PdfWriter writer, Document document) {
    		try{
	    		// Set the current page count of the document
	    		document.setPageCount(numPage);
	    		
 			    // Slot 3 or slot 4 holds the page number depending on the layout, and slot 2 holds
 			    // either the text or the month.
 			    PdfPCell dcec[] = new PdfPCell[5];
	            Paragraph paragraph = new Paragraph();
	            paragraph.setAlignment(ALIGN_LEFT);
	            PdfPTable pdftableE = null;
	            
	            // Four columns are used unless a diagram type shows a block title, which adds a
	            // fifth. Widths are relative.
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
	            
				if(imagen == null){
	        		dcec[0] = new PdfPCell();	
				}
			    else{
		            dcec[0] = new PdfPCell(imagen);
			    }
	            dcec[0].setVerticalAlignment(Element.ALIGN_MIDDLE);
			    dcec[0].setBorder(0);
			    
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
			    
		        // Null or empty text becomes a single space, so the cell still gets a line of
		        // height.
		        if(elem == null){
		        	elem = " ";
		        }
		        else if(elem.equals("")){
		        	elem = " ";
		        }
		        else{
		    	    // Contamos el número de líneas.
		            index = elem.indexOf("\n",fromIndex);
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
			        // Pads the text to four lines, alternating a blank line after and a blank line
			        // before, so the text stays vertically centred in the cell. For example, with
			        // one line break iAux starts at 3, giving two blank lines on top and one
			        // below. With four or more breaks nothing is added.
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

		        strbTexto = new StringBuffer(elem);
	            String sAux = "";	        
		        
				pfrase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", 7F, Font.NORMAL, Color.BLACK));	            
	            pdfCellText = new PdfPCell(pfrase);
	            pdfCellText.setHorizontalAlignment(Element.ALIGN_CENTER);
	            pdfCellText.setVerticalAlignment(Element.ALIGN_MIDDLE);
				
				if( (lReportType==diagramaType) || (lReportType==diagramaEvent) ){
			        if(bTituloBloque){
			            pfrase2 = new Phrase(lsBlock, FontFactory.getFont("Courier", 7F, Font.NORMAL, Color.BLACK));	            
			            pdfCellText2 = new PdfPCell(pfrase2);
			            pdfCellText2.setHorizontalAlignment(Element.ALIGN_CENTER);
			            pdfCellText2.setVerticalAlignment(Element.ALIGN_MIDDLE);
			            pdfCellText2.setNoWrap(true);
						
			            if(lsBlock.length() > 43){
							// Si el título del bloque es más largo colocar la columna de este más ancha
							// (es la siguiente por la izquierda).
				            int iDifWidth = lsBlock.length() - 43;
							// The block title does not wrap, so each character past 43 moves half
							// a width unit from the text column to the block column. For example,
							// a length of 53 gives {17, 30, 33, 12, 8}.
							float[] widthsE =  {17F,25F + iDifWidth / 2F,38F - iDifWidth / 2F,12F,8F};
							pdftableE.setWidths(widthsE);
						}	            
			            dcec[1] = new PdfPCell(pdfCellText2);
						pdftableE.addCell(dcec[1]);
						
			 		    dcec[2] = new PdfPCell(pdfCellText);
			 		    // The cells added to a row must add up to the column count chosen above,
			 		    // or the row stays incomplete. In this five-column layout that is logo,
			 		    // block, text spanning two columns, and page.
			 		    dcec[2].setColspan(2);
						pdftableE.addCell(dcec[2]);
					}
					else{
					    dcec[1] = new PdfPCell(pdfCellText);
					    // In the four-column layout the text spans the 63 and 12 columns, which
					    // leaves the last column for the page number.
					    dcec[1].setColspan(2);
						pdftableE.addCell(dcec[1]);
					} 
				}
				else{
					dcec[1] = new PdfPCell(pdfCellText);
					pdftableE.addCell(dcec[1]);
				}

	            if(bRecYear){
		            // With bRecYear set, numbering follows the running counter given to the
		            // constructor, which goes up by one per page.
		            strbTexto = new StringBuffer(bundle.getString("Pag") + (iPage++));
		            sAux = strbTexto.toString();
	            }
	            else{
		            // Uses the writer's page number offset by 1 plus iDifIndex. For example,
		            // writer page 2 with iDifIndex 1 prints 4.
		            strbTexto = new StringBuffer(bundle.getString("Pag") + (writer.getPageNumber()+1+iDifIndex));
		            sAux = strbTexto.toString();
	            }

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
	            
				Rectangle page = document.getPageSize();
	                
				float fltPos = page.getHeight() - pdftableE.getTotalHeight() - 40;
				
				if(lCounter > 1){
           			// Every page after the first places the header 10 points higher.
           			fltPos = fltPos + 10;
				}
				
	        	pdftableE.setTotalWidth(page.getWidth() - document.leftMargin() - document.rightMargin());

				if( (lReportType==bolletinoType) 
						|| (lReportType==monografiaType) 
						|| (lReportType==eventType)){
					// Bollettino, monografia and evento put the table near the top of the page.
					// Both positions write under the page content.
					pdftableE.writeSelectedRows(0, -1, document.leftMargin(), fltPos, writer.getDirectContentUnder());		    				
				}
				
				if( (lReportType==diagramaType) || (lReportType==diagramaEvent) ){
					// Diagram types put the table with its top edge at the bottom margin, so it
					// fills the margin area.
					pdftableE.writeSelectedRows(0, -1, document.leftMargin(), document.bottomMargin(), writer.getDirectContentUnder());		    				
				}
				
				numPage++;
				lCounter++;
    		}
    		catch (Exception ex) {
    			// Any failure is logged and swallowed, so the document goes on and the page just
    			// lacks its header or footer.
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
			this.outputGraph = CenSapReportHelper.readGlobalCte(conn, "SAP_output_graph");
			// A missing or non-numeric constant makes parseInt throw, and the fields after it keep
			// their previous values.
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
	  com.lowagie.text.Element element = null;
	  if (docum != null) {
	      String strExt  = "";
	      String strPath = docum.getPathDocum();

	      // Falls back to the file name when the document has no path.
	      if (strPath == null || strPath.equals("")) {
	      	strPath = docum.getNombreFichero();
	      }

	      strExt = ".jpg";

	      // The extension is the text from the last dot onward, dot included. Names with no dot,
	      // or whose only dot is the first character, keep the ".jpg" default.
	      if (strPath != null && !strPath.equals("") &&
	          strPath.indexOf('.') > 0) {
	          strExt = strPath.substring(strPath.lastIndexOf('.'), strPath.length());
	      }
	      byte[] bRes = null;
	      bRes = CenSapReportHelper.getImage(conn, lLogoReport, strPath);

	      // Empty data, or a null docum, returns null, and EndPage then draws an empty logo cell.
	      // The .ps and .eps extensions also end up in the generic Image.getInstance branch.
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
	          // Takes the first frame; GifImage frame numbers start at 1.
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
				PdfReader reader = null;
				// The SVG is transcoded to PDF in memory, and its first page is imported through
				// the same writer as a template image. The result can only be used in that
				// writer's document.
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
						outpdf.flush();
						outpdf.close();
		        	}
				}
			    finally {
			    	inpdf.close();
			    }
				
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
	  CensapTemplateConfig refConfig = null;

      // Every expected key starts as a single space, so lookups get a blank rather than null when
      // the template does not configure that key.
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
      htConfigText.put("desc_mtto", " ");
      htConfigText.put("num_mt", " ");
      htConfigText.put("impianto", " ");
      
      Vector vResConfig = CensapTemplateConfig.search(conn, "id_template = " + lIdTemplate, null);

      // Each config row writes its name into both maps, and empty values become a space. A later
      // row with the same name overwrites an earlier one.
      for (int i = 0; i < vResConfig.size(); i++) {
          refConfig = (CensapTemplateConfig) vResConfig.get(i);
          if (refConfig.getTextElement() == null ||
              refConfig.getTextElement().equals("")) {
              htConfigText.put(refConfig.getName(), " ");
          }
          else {
              htConfigText.put(refConfig.getName(),
              		           refConfig.getTextElement());
          }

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
}
