package com.cydenex.ocen.sap.domain;
import com.lowagie.text.Cell;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.ImgTemplate;
import com.lowagie.text.ImgWMF;
import com.lowagie.text.Jpeg;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Table;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.codec.BmpImage;
import com.lowagie.text.pdf.codec.GifImage;
import com.lowagie.text.pdf.codec.PngImage;
import com.cydenex.ocen.bdi.persistence.CenbdtDocumentos;
import com.cydenex.ocen.sap.helper.CenSapReportHelper;
import com.cydenex.ocen.sap.persistence.CensapTemplateItem;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.bundle.CenResourceBundle;
import isf.servlets.Request;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.util.Date;
import java.util.ResourceBundle;

import org.apache.batik.transcoder.Transcoder;
import org.apache.batik.transcoder.TranscoderInput;
import org.apache.batik.transcoder.TranscoderOutput;
import org.apache.fop.svg.PDFTranscoder;

public class CenSapCreateReportPdf {

  private int tipoImagen;
  private int tipoTabla;
  private int tipoAnotacion;
  private int tipoTexto;
  private int tipoCaract;
  private int tipoGrafico;
  private String outputGraph;
  private int diagramaType;
  private int diagramaEvent;
  private boolean bExcepciones = false;
  private String sExcepciones = null;

  /**
   * Dispatches on the item type and returns the page on which the element was placed, or 0 if no
   * type field matches. The checks are separate ifs rather than else-ifs, so if two type fields
   * hold the same value, both builders run and the later result wins.
   */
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

      // Diagram templates get narrower side and top margins. The size limits further down (750x450
      // against 499x648) follow the same split.
      if(lTypeTemplate == this.diagramaType || lTypeTemplate == this.diagramaEvent)
          document.setMargins(36,48,47,45);
      else
          document.setMargins(48,48,80,48);
      
        Paragraph p = new Paragraph();
         if (!refItem.isNullIdImageReference()) {
            long idDocum = refItem.getIdImageReference();
            CenbdtDocumentos doc = CenbdtDocumentos.read(conn, idDocum);
            // A missing document only adds a line to the accumulated error text. The header is
            // written once, by the first error. After that, bExcepciones stays true for this
            // instance, so this and every later image is skipped and the page number passed in is
            // returned. That flag is also what keeps a null doc from being dereferenced below.
            if(doc == null) {
                String sArguments[] = new String[] { refItem.getName() };

                if (!bExcepciones) {
                    bExcepciones = true;
                    sExcepciones = bundle.getString("ErrorGenerateReport") + "<BR>";
                    sExcepciones += "<BR>";
                    sExcepciones += bundle.getString("ErrorEliminate");
                }
                sExcepciones += "<BR>";
                sExcepciones += ((CenResourceBundle) (Object) bundle).getString("ErrorReportImage", sArguments);
            }

            if(!bExcepciones) {
                String strPath = doc.getPathDocum();
                String docTitle = doc.getTituloDocum();
                if (strPath == null || strPath.equals("")) {
                    strPath = doc.getNombreFichero();
                }

                // Falls back to ".jpg" when neither path nor file name has a dot past the first
                // character. The extension keeps its dot: "logo.PNG" gives ".PNG".
                String strExt = ".jpg";
                if (strPath != null && !strPath.equals("") && strPath.indexOf(".") > 0) {
                    strExt = strPath.substring(strPath.lastIndexOf('.'), strPath.length());
                }

                String strFileName = "imagen_" + refItem.getIdItem() + "." + strExt;

                byte[] bRes = null;
                boolean bBitmap = false;
                bRes = CenSapReportHelper.getImage(conn, idDocum, this.outputGraph + strFileName);
                // Empty content or an unlisted extension produces the "N/D" placeholder instead of
                // an image. This test ignores case, but most branches below compare
                // case-sensitively. For example, ".PNG", ".JPG", ".ps" and ".eps" all reach the
                // generic Image.getInstance branch and are not treated as bitmaps.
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
                                // GifImage numbers frames from 1, so this takes the first frame.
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
                                            // FOP renders the SVG into an in-memory PDF. Only its
                                            // first page is imported as a template, so the SVG is
                                            // placed as vector content.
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
                                                // A PDF used as an image must have exactly one page.
                                                // Anything longer aborts the whole report with a
                                                // business-rule error naming the document title.
                                                if(reader.getNumberOfPages()>1){
                                                    Object msgArgs[] = new Object[] { docTitle };
                                                    throw new CenBusinessRuleException(-100,"BollErrorImgPDFMultiPage",((CenResourceBundle) (Object) bundle).getString("BollErrorImgPDFMultiPage",msgArgs));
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
                    // Bitmaps are converted from pixels to points at 72/dpi. At 300 dpi the factor
                    // is 0.24, so a 2480 px width becomes about 595 pt. A missing DPI is taken as
                    // 0.75, the 72/96 ratio. Vector and template images keep a factor of 1.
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
                        anchoMax = 499;
                        altoMax = 648;
                    }
                    // The overflow test uses the DPI-scaled size, but the reduction factor is
                    // computed from the raw width and height. Taking the smaller factor keeps the
                    // aspect ratio. Example: 1000x400 in a normal template gives min(499/1000,
                    // 648/400) = 0.499, so the image becomes 499x199.6.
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

                    // For non-bitmaps this overrides any scalePercent above. Without overflow,
                    // ancho and alto are still the raw size, so the image is drawn 1:1. With
                    // overflow, it is drawn at the reduced size.
                    if(!bBitmap) {
                        imagen.scaleAbsoluteWidth(ancho);
                        imagen.scaleAbsoluteHeight(alto);
                        imagen.scaleAbsolute(ancho, alto);
                    }

                    Table tablas = new Table(1);
                    tablas.setWidth(100f);
                    tablas.setBorder(com.lowagie.text.Rectangle.NO_BORDER);
                     tablas.setAlignment(Element.ALIGN_TOP);

                    // The optional subblock cell always comes first, then the title row if there
                    // is one, then the image. Zero leading stops extra space above the subblock.
                    if(cSubblock !=null){
                        cSubblock.setLeading(0);
                        tablas.addCell(cSubblock);
                    }
                    Cell[] celda = new Cell[1];
                    // Keeps the table from being split across pages.
                    tablas.setTableFitsPage(true);
                    p.setAlignment(Element.ALIGN_CENTER);
                    if (lsTitle != null && !lsTitle.trim().equals("")) {
                         // The trailing "\n " leaves a blank line between title and image.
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

                    // Starts a new page unless the table fits in the space left, with 15 points to
                    // spare. The page number is read after any break but before adding, so it is
                    // the page the table starts on.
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
    // Returns the page number unchanged when there is no image reference or an error was recorded.
    return iNumberPage;
  }

}
