/*
 * Draws a running header and footer on each page of a PDF report through iText page events, and
 * fills in the total page count once the document closes. onOpenDocument creates one shared
 * template and font. onEndPage builds a two-column header table and a three-column footer table,
 * then stamps the shared template beside the footer's page label. onCloseDocument writes the final
 * page number into that template, so every page shows it. The footer's validation text depends on
 * the flag and strings given to the constructor.
 */
package com.cydenex.ocen.operacion.domain;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.ExceptionConverter;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.util.log.Log;

import java.io.IOException;

public class CenOpeBalanceReportPageEvent extends PdfPageEventHelper
                                          
{
    /**
     * Creates a new CenOpeBalanceReportPageEvent object.
     */
    public CenOpeBalanceReportPageEvent(String strUserValidation, String strValidationFecRef,
            String strReportFecRef, boolean booValidate)
    {
        // Of these values, writeFoot reads only the validating user and the validation reference,
        // and only while the validate flag is true.
        _strUserValidation      = strUserValidation;
        _strValidationFecRef    = strValidationFecRef;
        _strReportFecRef        = strReportFecRef;
        _booValidate   = booValidate;
        }

    public String toString()
    {
        return ObjectAnalyzer.toString(this, false, true);
        }

  /**
   * Runs once before any page is ended. onEndPage and onCloseDocument rely on the template and
   * font it creates, but an IOException or DocumentException here is only printed and leaves them
   * unset.
   */
  public void onOpenDocument(PdfWriter writer, Document document) {

    try {
              // Every page footer references this one template object. Because a PDF template is
              // drawn by reference, text written into it later at close appears on all pages
              // already emitted.
              template = writer.getDirectContent().createTemplate(100, 100);
              // The bounding box reaches 20 units below and left of the origin, so content
              // slightly left of or below it still lies inside the box.
              template.setBoundingBox(new Rectangle(-20, -20, 100, 100));
                    // Standard Helvetica in Cp1252, not embedded, is used for the page-count
                    // digits, matching the Helvetica of the footer cells.
                    bf = BaseFont.createFont("Helvetica", "Cp1252", false);
    } catch (IOException ex) {
      ex.printStackTrace();
    } catch (DocumentException ex) {
      ex.printStackTrace();
    }
    
  }

  

  // Writes the total page count into the template placed in every footer
  public void onCloseDocument(PdfWriter writer, Document document) {
    // At close the writer's page number has already moved one past the last written page, so
    // subtracting one gives the total. For a five-page report it reads 6 and the template receives
    // "5".
    int pageN = writer.getPageNumber();
    pageN--;
    String text = String.valueOf(pageN);
    // Text is drawn at the template's origin at 8 points, the same size as the footer text, so the
    // count reads as a continuation of the "Pag. N of " label.
    template.beginText();
    template.setFontAndSize(bf, 8);
    template.showText(text);

    template.endText();

  }

  /**
   * iText calls this after each page's content. It draws the footer first, then the page-count
   * template, then the header, all on the direct content layer above the page body.
   */
  public void onEndPage(PdfWriter writer, Document document) {
    PdfContentByte cb = writer.getDirectContent();
    // The save and restore pair brackets the header and footer drawing, so graphics state changes
    // made while writing the tables do not carry into later drawing on this layer.
    cb.saveState();

    try {
      PdfPTable header = new PdfPTable(2);
      Rectangle page = document.getPageSize();
      PdfPTable foot = new PdfPTable(3);
      // Footer
      foot.setWidthPercentage(100);
      // writeFoot must run before the template position is computed below, because it sets
      // lSizeTemplate from this page's label.
      writeFoot(foot, writer);
      // writeSelectedRows needs an absolute width because the table is placed outside the document
      // flow, so the width is set to the space between the margins. The table's top edge sits 10
      // units below the bottom margin.
      foot.setTotalWidth(page.getWidth() - document.leftMargin() - document.rightMargin());
        foot.writeSelectedRows(0, -1,
          document.leftMargin(),
          document.bottomMargin() -10, writer.getDirectContent());
        
      // The template is placed right of the page centre by twice the label length. For page 12,
      // "Pag. 12 of " has 11 characters, so on a 595-unit-wide page x = 297.5 + 22 = 319.5.
      float width = document.getPageSize().getWidth() / 2  + lSizeTemplate * 2;

      // The template's baseline is 20 units below the bottom margin, 10 units lower than the
      // footer table's top edge.
      cb.addTemplate(template, width, document.bottomMargin()-20);
      // Header
      header.setWidthPercentage(100);
      writeHeader(header, writer, document);
      header.setTotalWidth(page.getWidth() - document.leftMargin() - document.rightMargin());
      // The header's top edge sits 10 units below the top of the page.
      header.writeSelectedRows(0, -1,
          document.leftMargin(),
          page.getHeight() - 10, writer.getDirectContent());
      cb.restoreState();
    }catch (Exception e) {
      // Page-event methods cannot declare checked exceptions, so any failure is rethrown as an
      // unchecked ExceptionConverter.
      throw new ExceptionConverter(e);
    }
  }

  /**
   * Fills two full rows of three cells. The first row holds the validator text or a blank, the
   * centred page label and a blank. The second row holds the validation reference or an empty
   * cell, followed by two empty cells.
   */
  private void writeFoot(PdfPTable foot, PdfWriter writer) {
    try {
      Paragraph p = null;
      PdfPCell cell = null;
      String strParagraph = null;
      if (_booValidate) {
        strParagraph = "Validated by " + _strUserValidation;
        p = new Paragraph(strParagraph, new Font(Font.HELVETICA, 8,
            Font.NORMAL));
        cell = new PdfPCell(p);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        foot.addCell(cell);
      } else {
        strParagraph = " ";
        p = new Paragraph(strParagraph, new Font(Font.HELVETICA, 8,
            Font.NORMAL));
        cell = new PdfPCell(p);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        foot.addCell(cell);
      }
      // Only the current page number is known here; the total is supplied later through the
      // template drawn beside this cell.
      strParagraph = "Pag. " + writer.getPageNumber() + " of ";
      // Stores the label length so onEndPage can offset the template. This shared field is
      // rewritten on every page.
      lSizeTemplate = strParagraph.length();
      p = new Paragraph(strParagraph, new Font(Font.HELVETICA, 8,
          Font.NORMAL));
      cell = new PdfPCell(p);
      cell.setBorder(Rectangle.NO_BORDER);
      cell.setHorizontalAlignment(Element.ALIGN_CENTER);
      foot.addCell(cell);
      strParagraph = " ";
      p = new Paragraph(strParagraph, new Font(Font.HELVETICA, 8,
          Font.NORMAL));
      cell = new PdfPCell(p);
      cell.setBorder(Rectangle.NO_BORDER);
      cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
      foot.addCell(cell);
      if (_booValidate) {
        p = new Paragraph(_strValidationFecRef, new Font(Font.HELVETICA, 8,
            Font.NORMAL));
        cell = new PdfPCell(p);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        foot.addCell(cell);
      } else {
        p = new Paragraph("", new Font(Font.HELVETICA, 8,
            Font.NORMAL));
        cell = new PdfPCell(p);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        foot.addCell(cell);                
      }
      p = new Paragraph("", new Font(Font.HELVETICA, 8,
          Font.NORMAL));
      cell = new PdfPCell(p);
      cell.setBorder(Rectangle.NO_BORDER);
      cell.setHorizontalAlignment(Element.ALIGN_LEFT);
      foot.addCell(cell);
      // The same empty cell is added twice to fill the last two columns of the second row, because
      // PdfPTable does not render an unfinished row.
      foot.addCell(cell);
    } catch (Exception e) {
      throw new ExceptionConverter(e);
    }

  }
  
  /**
   * Adds six cells to the two-column table, forming three rows of fixed labels. The left column is
   * left-aligned and the right column right-aligned.
   */
  private void writeHeader(PdfPTable header, PdfWriter writer, Document document) {
    try {
      Paragraph p = null;
      PdfPCell cell = null;
      String strParagraph = null;
      strParagraph = "ACME";
      p = new Paragraph(strParagraph, new Font(Font.HELVETICA, 8, Font.NORMAL));
      cell = new PdfPCell(p);
      cell.setBorder(Rectangle.NO_BORDER);
      cell.setHorizontalAlignment(Element.ALIGN_LEFT);
      header.addCell(cell);
      strParagraph = "ACME Services";
      p = new Paragraph(strParagraph, new Font(Font.HELVETICA, 8, Font.NORMAL));
      cell = new PdfPCell(p);
      cell.setBorder(Rectangle.NO_BORDER);
      cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
      header.addCell(cell);
      strParagraph = "NORTH HARBOR LNG PLANT";
      p = new Paragraph(strParagraph, new Font(Font.HELVETICA, 8, Font.NORMAL));
      cell = new PdfPCell(p);
      cell.setBorder(Rectangle.NO_BORDER);
      cell.setHorizontalAlignment(Element.ALIGN_LEFT);
      header.addCell(cell);
      strParagraph = "Operations Department";
      p = new Paragraph(strParagraph, new Font(Font.HELVETICA, 8, Font.NORMAL));
      cell = new PdfPCell(p);
      cell.setBorder(Rectangle.NO_BORDER);
      cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
      header.addCell(cell);
      strParagraph = "";
      p = new Paragraph(strParagraph, new Font(Font.HELVETICA, 8, Font.NORMAL));
      cell = new PdfPCell(p);
      cell.setBorder(Rectangle.NO_BORDER);
      cell.setHorizontalAlignment(Element.ALIGN_LEFT);
      header.addCell(cell);
      strParagraph = "F-MM-OP-1002-A";
      p = new Paragraph(strParagraph, new Font(Font.HELVETICA, 8, Font.NORMAL));
      cell = new PdfPCell(p);
      cell.setBorder(Rectangle.NO_BORDER);
      cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
      header.addCell(cell);
    } catch (Exception e) {
      throw new ExceptionConverter(e);
    }

  }

    /** Identificador del usuario que valida el reporte */
    private String _strUserValidation = null;
    /** Informacion del reporte */
    private String _strReportFecRef = null;
    /** Cadena de referencia de la validacion */
    private String _strValidationFecRef = null;
    /** Flag que indica si se validó el reporte */
    private boolean _booValidate = false;
    private static final Log _logInstance = Log.getInstance();

    /**
     * Character count of the most recent footer page label, set by writeFoot and read by
     * onEndPage.
     */
    private long lSizeTemplate = 0l;
    /**
     * Created in onOpenDocument, stamped on every page in onEndPage and filled with the total in
     * onCloseDocument.
     */
    private PdfTemplate template;
        /**
         * Font for the page-count digits; it stays null if font creation failed in onOpenDocument.
         */
        private BaseFont bf = null;

}
