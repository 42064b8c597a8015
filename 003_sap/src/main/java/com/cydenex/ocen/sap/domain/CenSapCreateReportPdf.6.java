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
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.util.ResourceBundle;

import org.apache.batik.transcoder.Transcoder;
import org.apache.batik.transcoder.TranscoderInput;
import org.apache.batik.transcoder.TranscoderOutput;
import org.apache.fop.svg.PDFTranscoder;

public class CenSapCreateReportPdf {
    private String outputGraph;
    private int diagramaType;
    private int diagramaEvent;

    private int iLastGraphPage = 0;
    private boolean bExcepciones = false;
    private String sExcepciones = null;
    private boolean bSoloGraficos = false;

    /**
     * Renders the image referenced by one template item, optionally preceded by a sub-block cell
     * and its title, and returns the page it was placed on. A missing document is not thrown but
     * appended to sExcepciones. Only a multi-page PDF image throws.
     */
    private int createImage(Document document, Connection conn, ResourceBundle bundle, CensapTemplateItem refItem, PdfWriter pdfWriter, long lTypeTemplate, Cell cSubblock, int iNumberOfPage) throws Exception {
        int iNumberPage = iNumberOfPage;
        float alto = 0;
        float ancho = 0;

        String lsTitle = refItem.getTitle();

        PdfReader reader = null;
        boolean bBitmap = false;
        // setMargins affects pages started after this call, not the page already in progress.
        if (lTypeTemplate != diagramaType && lTypeTemplate != diagramaEvent) {
            document.setMargins(48, 48, 80, 48);
        } else {
            document.setMargins(36, 48, 47, 45);
        }
        Paragraph p = new Paragraph();

        if (refItem.isNullIdImageReference()) {
            return iNumberPage;
        }
        long idDocum = refItem.getIdImageReference();

        CenbdtDocumentos doc = CenbdtDocumentos.read(conn, idDocum);

        if (doc == null) {
            String[] sArguments = {refItem.getName()};
            if (!this.bExcepciones) {
                this.bExcepciones = true;
                this.sExcepciones = bundle.getString("ErrorGenerateReport") + "<BR>" + "<BR>";
                this.sExcepciones += bundle.getString("ErrorEliminate");
            }
            this.sExcepciones += "<BR>" + ((CenResourceBundle) (Object) bundle).getString("ErrorReportImage", sArguments);
        }

        // Once any item has recorded an error, every later image is skipped. This check also keeps
        // a null doc from being dereferenced, because a null doc always sets bExcepciones first.
        if (!this.bExcepciones) {

            String strPath = doc.getPathDocum();
            String docTitle = doc.getTituloDocum();
            if (strPath == null || strPath.equals("")) {
                strPath = doc.getNombreFichero();
            }
            String strFileName;
            String strExt;
            strExt = ".jpg";
            // 46 is the character '.'. The extension is taken from the last dot. A name whose only
            // dot is the first character, or with no dot at all, keeps the ".jpg" default.
            if (strPath != null && !strPath.equals("") && strPath.indexOf(46) > 0) {
                strExt = strPath.substring(strPath.lastIndexOf(46), strPath.length());
            }

            strFileName = "imagen_" + refItem.getIdItem() + strExt;
            byte[] bRes = null;
            bRes = CenSapReportHelper.getImage(conn, idDocum, outputGraph + strFileName);

            // Empty content or an unlisted extension prints an "N/D" placeholder instead of the
            // image. ".ps" and ".eps" pass this check but have no branch of their own, so they go
            // to Image.getInstance.
            if (bRes.length <= 0 || !(strExt.equalsIgnoreCase(".bmp") || strExt.equalsIgnoreCase(".jpg") || strExt.equalsIgnoreCase(".jpeg") || strExt.equalsIgnoreCase(".ps") || strExt.equalsIgnoreCase(".eps") || strExt.equalsIgnoreCase(".gif") || strExt.equalsIgnoreCase(".png") || strExt.equalsIgnoreCase(".wmf") || strExt.equalsIgnoreCase(".svg") || strExt.equalsIgnoreCase(".tif") || strExt.equalsIgnoreCase(".tiff") || strExt.equalsIgnoreCase(".pdf"))) {

                p = new Paragraph();
                p.setAlignment(Paragraph.ALIGN_CENTER);
                p.add(new Phrase("\nN/D\n\n", FontFactory.getFont("Courier", 12, Font.BOLD, Color.BLACK)));
                // Captured before the add, so the returned page is where the placeholder begins.
                iNumberPage = pdfWriter.getPageNumber();
                document.add(p);
            } else {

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
                    // GifImage frames are numbered from 1, so this takes the first frame of an
                    // animated GIF.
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

                    // SVG is transcoded to an in-memory PDF and its first page is imported as a
                    // template, so it stays vector in the report.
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
                    // Only single-page PDFs can be embedded as an image. Anything else aborts the
                    // whole report with a business rule exception.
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

                if (bBitmap) {

                    int dpyx = 0;
                    int dpyy = 0;

                    dpyx = imagen.getDpiX();
                    dpyy = imagen.getDpiY();

                    // Converts pixels to points at 72 points per inch. A missing DPI is treated as
                    // 96 dpi (72/96 = 0.75). For example, 1200 px at 150 dpi gives 0.48 and 576
                    // pt.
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

                // Diagram and event templates get a wide, short area; other templates get a tall
                // one. These limits go with the margins set above.
                if (lTypeTemplate != diagramaType && lTypeTemplate != diagramaEvent) {
                    anchoMax = 499f;
                    altoMax = 648f;
                } else {
                    anchoMax = 750f;
                    altoMax = 450f;
                }

                if (imagen.getWidth() * percentx > anchoMax || imagen.getHeight() * percenty > altoMax) {
                    float fReduccionAncho = 0f;
                    float fReduccionAlto = 0f;
                    float fReduccionAplicada = 0f;

                    // Takes the smaller of the two ratios so the aspect ratio is preserved. For
                    // example, 1000x500 into 499x648 gives 0.499 and 1.296, so 0.499 is used,
                    // producing 499x249.5.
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
                // Vector images are forced to exactly ancho x alto. Without a reduction these are
                // still the native size, so the scale stays at 100%.
                if (!bBitmap) {
                    imagen.scaleAbsoluteWidth(ancho);
                    imagen.scaleAbsoluteHeight(alto);
                    imagen.scaleAbsolute(ancho, alto);
                }
                // Tabla de una columna
                Table tablas = new Table(1);
                tablas.setWidth(100);
                tablas.setBorder(0);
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
                    celda[0].setBorder(0);
                    celda[0].setVerticalAlignment(Cell.ALIGN_CENTER);
                    celda[0].setHorizontalAlignment(Cell.ALIGN_CENTER);
                    celda[0].setLeading(0f);
                    tablas.addCell(celda[0]);
                }
                // Celda
                celda[0] = new Cell(imagen);
                celda[0].setBorder(0);
                celda[0].setHorizontalAlignment(Cell.ALIGN_CENTER);
                celda[0].setVerticalAlignment(Cell.ALIGN_CENTER);
                tablas.addCell(celda[0]);

                // Starts a new page when the title and image would not fit with 15 points to
                // spare, so they are not split. The page number is read only after this possible
                // page break.
                if (!pdfWriter.fitsPage(tablas, 15)) {
                    document.newPage();
                }
                iNumberPage = pdfWriter.getPageNumber();

                document.add(tablas);
            }
            // Clears bSoloGraficos when this item ended on the page recorded in iLastGraphPage.
            if (iLastGraphPage == pdfWriter.getPageNumber()) {
                bSoloGraficos = false;
            }
        }
        return iNumberPage;
    }

}
