package com.cydenex.ocen.sap.domain;
import com.lowagie.text.Document;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.cydenex.ocen.sap.helper.CenSapReportGenerateHelper;
import com.cydenex.ocen.sap.helper.CenSapReportHelper;
import com.cydenex.ocen.sap.persistence.CensapTemplateConfig;
import com.cydenex.ocen.sap.persistence.CensapTemplatesReport;

import java.awt.Color;
import java.sql.Connection;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Template type ids that the cover layout compares with the report template's type to choose
 * title, date and signature lines.
 */
public class CenSapCreateReportPdf {
    private int diagramaType;
    private int bolletinoType;
    private int monografiaType;
    private int eventType;
    private int diagramaEvent;

    // Builds the portrait cover page of the report: header, title block, signatures, revision and footer.
    private void createPortrait(Document document, Image imagen, Hashtable htConfigText, Hashtable htConfigChar, Connection conn, long lIdNode, CensapTemplatesReport refTempReport, long lReg, Date dFIni, Date dFFin, int iNumRep, PdfWriter pdfWriter, int iPagesRepeatFin, String strNombreDoc, ResourceBundle bundle)
            throws Exception {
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

        // Every entry read from htConfigChar with equals must be present and non-null, or a
        // NullPointerException stops the page. These are comune, provincia, regione, curso,
        // desc_mtto, num_mt and data_doc_mtto. Margins and page size are set before newPage so
        // they apply to this new page. The top margin is 0.
        document.setMargins(48, 48, 0, 5);
        document.setPageSize(PageSize.A4);
        document.newPage();
        // Two blank lines keep the header off the top edge, because the top margin is 0.
        frase = new Phrase("\n\n");
        document.add(frase);
        // Two equal columns: the logo and title on the left, the municipality, province and region
        // on the right.
        tabla = new PdfPTable(new float[] { 12, 12 });

        tabla.setWidthPercentage(100);

        tablas = new PdfPTable(1);

        if (imagen != null) {
            fReduccionAncho = 0.0f;
            fReduccionAlto = 0.0f;
            fReduccionAplicada = 0.0f;
            // Scale the logo down to fit in 246 x 55, keeping its proportions
            if ((imagen.getWidth() > 246) || (imagen.getHeight() > 55)) {
                // Both ratios are float divisions because getWidth and getHeight return float. The
                // smaller ratio is applied to both sides, so the logo fits the box and keeps its
                // proportions. For example, 492 x 110 gives ratios 0.5 and 0.5 and a result of 246
                // x 55. 600 x 55 gives 0.41 and 1.0, so it scales by 0.41 to 246 x 22.
                fReduccionAncho = 246 / imagen.getWidth();
                fReduccionAlto = 55 / imagen.getHeight();
                if (fReduccionAncho < fReduccionAlto)
                    fReduccionAplicada = fReduccionAncho;
                else
                    fReduccionAplicada = fReduccionAlto;
                // longValue truncates, so scaled sizes round down. For example, 27.5 becomes 27.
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
        celda.setBorder(0);
        tablas.addCell(celda);
        celda.setVerticalAlignment(com.lowagie.text.Element.ALIGN_MIDDLE);

        // Incio POBLAR CELDA TABLA ------------------
        lsTexto = (String) htConfigText.get("titulo");
        // A missing title prints as an empty string.
        if ((lsTexto == null) || (lsTexto.equals("")))
            lsTexto = "";
        strbTexto = new StringBuffer(lsTexto);
        frase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", 8.0f, 0, Color.BLACK));
        textoCell = new PdfPCell(frase);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_LEFT);
        textoCell.setVerticalAlignment(com.lowagie.text.Element.ALIGN_MIDDLE);
        celdas[0] = new PdfPCell(textoCell);
        celdas[0].setBorder(0);
        celdas[0].setLeading(18, 0);
        // Negative top padding pulls the title up toward the logo above it.
        celdas[0].setPaddingTop(-10);
        tablas.addCell(celdas[0]);
        tabla.addCell(tablas);

        tablas = new PdfPTable(1);

        p = new Paragraph();
        String lsChar = (String) htConfigChar.get("comune");
        // When no characteristic code is configured for comune, the value stays empty.
        if (!lsChar.equals("")) {
            lsTexto = CenSapReportHelper.getTechnicalChar(conn, (String) htConfigChar.get("comune"), lIdNode, bundle);
        } else
            lsTexto = "";
        // A missing or blank characteristic prints as a single space.
        if ((lsTexto == null) || (lsTexto.equals("")))
            lsTexto = " ";
        strbTexto1 = new StringBuffer(bundle.getString("Comune") + "\n");
        frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 12.0f, com.lowagie.text.Font.BOLD, Color.BLACK));
        p.add(frase);
        p.setAlignment(com.lowagie.text.Element.ALIGN_TOP);
        strbTexto = new StringBuffer(lsTexto + "\n\n");
        frase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", 13.0f, 0, Color.BLACK));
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
        frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 12.0f, 1, Color.BLACK));
        p.add(frase);
        strbTexto = new StringBuffer(lsTexto + "\n\n");
        frase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", 13.0f, 0, Color.BLACK));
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
        frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 12.0f, 1, Color.BLACK));
        p.add(frase);
        strbTexto = new StringBuffer(lsTexto + "\n\n");
        frase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", 13.0f, 0, Color.BLACK));
        p.add(frase);
        textoCell = new PdfPCell(p);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_LEFT);
        textoCell.setVerticalAlignment(com.lowagie.text.Element.ALIGN_TOP);
        celda = new PdfPCell(textoCell);
        celda.setVerticalAlignment(com.lowagie.text.Element.ALIGN_TOP);
        tablas.addCell(celda);

        // Fin POBLAR CELDA TABLA ------------------
        celdas[1] = new PdfPCell(tablas);
        celdas[1].setVerticalAlignment(com.lowagie.text.Element.ALIGN_TOP);
        tabla.addCell(celdas[1]);
        document.add(tabla);

        float porc = 100;
        tablon = new PdfPTable(1);
        tablon.setWidthPercentage(porc);

        tablas = new PdfPTable(1);
        tablas.setWidthPercentage(porc);

        p = new Paragraph();

        lsTexto = (String) htConfigText.get("tipo_elem");
        if ((lsTexto == null) || (lsTexto.equals("")))
            lsTexto = " ";
        lsTexto2 = "";
        String lsElem1 = (String) htConfigText.get("nom_elem");
        String lsElem2 = (String) htConfigText.get("nom_elem2");
        String lsElem3 = (String) htConfigText.get("nom_elem3");
        String lsElem4 = (String) htConfigText.get("nom_elem4");
        String lsElem5 = (String) htConfigText.get("nom_elem5");

        llFontSize = 28;
        // The count starts at 1 whether or not nom_elem is filled in, so only the second to fifth
        // names increase it. If nom_elem is blank and nom_elem2 is set, lsTexto2 starts with a
        // newline.
        long llCount = 1;
        long llMaxLength = 0;
        {
            // Blank or whitespace-only names are skipped. Each name after the first one kept
            // starts on a new line.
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
            if ((li % 2) != 0) {
                lsTexto2 += "\n";
            } else {
                lsTexto3 = "\n" + lsTexto3;
            }
        }

        // The padding above the names uses the 28-point font, while the names themselves use 24
        // points.
        if ((null != lsTexto3) && !lsTexto3.equals("")) {
            strbTexto = new StringBuffer(lsTexto3);
            frase = new Phrase(lsTexto3, FontFactory.getFont("Courier", llFontSize, 0, Color.BLACK));
            p.add(frase);
        }

        // Three blank lines separate the padding from the element type, printed at 14 points.
        strbTexto = new StringBuffer("\n\n\n" + lsTexto);
        frase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", 14f, 0, Color.BLACK));
        p.add(frase);
        p.add(new Phrase("\n"));

        llFontSize = 24;
        if ((lsTexto2 == null) || (lsTexto2.equals("")))
            lsTexto2 = " ";
        if ((lsTexto2 != null) && !lsTexto2.equals("")) {
            frase = new Phrase(lsTexto2, FontFactory.getFont("Courier", llFontSize, 0, Color.BLACK));
        } else {
            frase = new Phrase(" ", FontFactory.getFont("Courier", 20f, 0, Color.BLACK));
        }
        p.add(frase);
        p.add(new Phrase("\n\n"));

        lsTexto = (String) htConfigText.get("tipo_curso");
        strbTexto = new StringBuffer("\n" + lsTexto);
        frase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", 12f, 0, Color.BLACK));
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
        frase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", 12f, 0, Color.BLACK));

        p.add(frase);
        p.add(new Phrase("\n\n"));
        textoCell = new PdfPCell(p);
        // Element names are not wrapped, so each stays on one line at the cell's centre.
        textoCell.setNoWrap(true);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
        celda = new PdfPCell(textoCell);
        celda.setBorder(0);
        tablas.addCell(celda);

        p = new Paragraph();
        llFontSize = 20;

        // Monograph and event templates print the configured doc_name as a single title line. It
        // is 24 points when lReg is 1 and 20 otherwise.
        if ((refTempReport.getIdTypeTemplate() == monografiaType) || (refTempReport.getIdTypeTemplate() == eventType)){
            String strTitleDoc = (String) htConfigText.get("doc_name");
            strbTexto = new StringBuffer(strTitleDoc);
            if (lReg == 1)
                llFontSize = 24;
            frase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", llFontSize, 0, Color.BLACK));
            p.add(frase);
        }
        else {

            // Chooses the first title line by template type. For bulletins, lReg 1 selects the
            // register title at 24 points and any other value selects the bulletin title.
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
                // The subtitle for this template type is taken from the first stored config row
                // named doc_name for this template. That text is printed at 14 points. If no row
                // is found, the font size stays 20.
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
        // A minimum height of 44 points keeps the title area the same size when the title is
        // short.
        textoCell.setMinimumHeight(44);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
        celda = new PdfPCell(textoCell);
        celda.setBorder(0);
        celda.setPaddingLeft(20);
        celda.setPaddingRight(20);
        tablas.addCell(celda);

        p = new Paragraph();
        p.add(new Phrase("\n "));
        // Calendar.MONTH is zero-based, so January is passed to getDescMonth as 0. Only the month
        // and year of the end date are used here.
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
            // When lReg is 0, the line names the end month and year. For any other lReg, bulletins
            // print only the year and other templates print only blank lines, so lReg values other
            // than 0 and 1 take this branch too.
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

        // The date line is 12 points by default and 10 for diagramaEvent templates. It rises to 28
        // when lReg is 1, except for diagramaEvent, which stays at 10.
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
        celda.setBorder(0);
        tablas.addCell(celda);

        // Columns of 5, 90 and 5 at 90% width centre the observation box between empty gutters.
        celdas = new PdfPCell[3];
        tabla = new PdfPTable(new float[] { 5, 90, 5 });
        tabla.setWidthPercentage(90f);
        frase = new Phrase("");
        textoCell = new PdfPCell(frase);
        celdas[0] = new PdfPCell(textoCell);
        celdas[0].setBorder(0);
        tabla.addCell(celdas[0]);
        lsTexto = " ";
        // With lReg 1 the observation text is replaced by a single space.
        if (lReg != 1)
            lsTexto = (String) htConfigText.get("observ");
        strbTexto1 = new StringBuffer(lsTexto);
        frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 10f, 0, Color.BLACK));
        textoCell = new PdfPCell(frase);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_LEFT);
        if ((lsTexto == null) || (lsTexto.trim().equals("")))
            textoCell.setBorder(0);
        {
            PdfPCell cell = new PdfPCell(textoCell);
            cell.setLeading(17, 0);
            // The observation box keeps a height of 100 points whatever its text length. Its
            // border is dropped only when the text is blank.
            cell.setFixedHeight(100);
            tabla.addCell(cell);
        }

        // With lReg 1 the observation table is never added to the page, so the box and its side
        // gutters do not appear.
        if (lReg != 1) {
            frase = new Phrase("");
            textoCell = new PdfPCell(frase);
            celdas[0] = new PdfPCell(textoCell);
            celdas[0].setBorder(0);
            tabla.addCell(celdas[0]);
            textoCell = new PdfPCell(tabla);
            celda = new PdfPCell(textoCell);
            celda.setBorder(0);
            tablas.addCell(celda);
        }

        lsTexto = "";

        tabla = new PdfPTable(1);
        tabla.setWidthPercentage(100);
        celdas = new PdfPCell[6];
        // Relative column widths are 29, 7, 30 and 37: manager, spacer, engineer and authority.
        // Every row added below must supply exactly four cells to complete it.
        tabla = new PdfPTable(new float[] { 29, 7, 30, 37 });
        tabla.setWidthPercentage(100f);
        // The 4:25 inner table indents the manager caption and name within the first column.
        PdfPTable tablaAux = new PdfPTable(new float[] { 4, 25 });
        PdfPCell[] celdasAux = new PdfPCell[2];
        // Templates other than the two diagram types start the signature table with an extra row
        // of four empty or blank cells, so their captions sit one row lower.
        if ((refTempReport.getIdTypeTemplate() != diagramaType) && (refTempReport.getIdTypeTemplate() != diagramaEvent)) {
            frase = new Phrase("");
            textoCell = new PdfPCell(frase);
            celdas[0] = new PdfPCell(textoCell);
            celdas[0].setBorder(0);
            tabla.addCell(celdas[0]);
            lsTexto = " ";
            strbTexto1 = new StringBuffer(lsTexto);
            frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 12f, 0, Color.BLACK));
            textoCell = new PdfPCell(frase);
            textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
            celdas[1] = new PdfPCell(textoCell);
            celdas[1].setBorder(0);
            tabla.addCell(celdas[1]);
            frase = new Phrase("");
            textoCell = new PdfPCell(frase);
            textoCell.setBorder(0);
            celdas[2] = new PdfPCell(textoCell);
            celdas[2].setBorder(0);
            tabla.addCell(celdas[2]);
            strbTexto1 = new StringBuffer(" ");
            frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 12f, 0, Color.BLACK));
            textoCell = new PdfPCell(frase);
            textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
            textoCell.setBorder(0);
            celdas[3] = new PdfPCell(textoCell);
            celdas[3].setBorder(0);
            tabla.addCell(celdas[3]);
        }

        frase = new Phrase("");
        textoCell = new PdfPCell(frase);
        celdasAux[0] = new PdfPCell(textoCell);
        celdasAux[0].setBorder(0);
        tablaAux.addCell(celdasAux[0]);

        if ((refTempReport.getIdTypeTemplate() == diagramaType) || (refTempReport.getIdTypeTemplate() == diagramaEvent))
            strbTexto1 = new StringBuffer(" ");
        else {
            strbTexto1 = new StringBuffer(" ");
            // Signature captions and names are filled only when lReg is not 1, and only for
            // templates other than the diagram types. Otherwise they print as single spaces.
            if (lReg != 1)
                strbTexto1 = new StringBuffer((String) htConfigText.get("desc_gestor"));
        }
        frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 12f, 0, Color.BLACK));
        textoCell = new PdfPCell(frase);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
        textoCell.setBorder(0);
        celdasAux[1] = new PdfPCell(textoCell);
        celdasAux[1].setBorder(0);
        tablaAux.addCell(celdasAux[1]);
        celdas[0] = new PdfPCell(tablaAux);
        celdas[0].setBorder(0);
        tabla.addCell(celdas[0]);

        frase = new Phrase("");
        textoCell = new PdfPCell(frase);
        textoCell.setBorder(0);
        celdas[1] = new PdfPCell(textoCell);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
        celdas[1].setBorder(0);
        tabla.addCell(celdas[1]);

        strbTexto1 = new StringBuffer(" ");
        if (lReg != 1)
            strbTexto1 = new StringBuffer((String) htConfigText.get("desc_ing"));
        frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 12f, 0, Color.BLACK));
        textoCell = new PdfPCell(frase);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
        textoCell.setBorder(0);
        celdas[2] = new PdfPCell(textoCell);
        celdas[2].setBorder(0);
        tabla.addCell(celdas[2]);

        strbTexto1 = new StringBuffer(" ");
        if (lReg != 1)
            strbTexto1 = new StringBuffer((String) htConfigText.get("desc_autoridad"));
        frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 12f, 0, Color.BLACK));
        textoCell = new PdfPCell(frase);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
        textoCell.setBorder(0);
        celdas[3] = new PdfPCell(textoCell);
        celdas[3].setBorder(0);
        tabla.addCell(celdas[3]);

        tablaAux = new PdfPTable(new float[] { 4, 25 });

        frase = new Phrase("");
        textoCell = new PdfPCell(frase);
        celdasAux[0] = new PdfPCell(textoCell);
        celdasAux[0].setBorder(0);
        tablaAux.addCell(celdasAux[0]);
        if ((refTempReport.getIdTypeTemplate() == diagramaType) || (refTempReport.getIdTypeTemplate() == diagramaEvent))
            strbTexto1 = new StringBuffer(" ");
        else {
            strbTexto1 = new StringBuffer(" ");
            if (lReg != 1)
                strbTexto1 = new StringBuffer(((String) htConfigText.get("gestor")).trim());
        }
        frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 10f, 0, Color.BLACK));
        textoCell = new PdfPCell(frase);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
        textoCell.setVerticalAlignment(com.lowagie.text.Element.ALIGN_TOP);
        textoCell.setBorder(0);
        celdasAux[1] = new PdfPCell(textoCell);
        celdasAux[1].setBorder(0);
        tablaAux.addCell(celdasAux[1]);
        celdas[0] = new PdfPCell(tablaAux);
        celdas[0].setVerticalAlignment(com.lowagie.text.Element.ALIGN_TOP);
        celdas[0].setBorder(0);
        tabla.addCell(celdas[0]);

        frase = new Phrase("");
        textoCell = new PdfPCell(frase);
        textoCell.setBorder(0);
        celdas[1] = new PdfPCell(textoCell);
        celdas[1].setBorder(0);
        tabla.addCell(celdas[1]);

        strbTexto1 = new StringBuffer(" ");
        // Three newlines under the engineer's name add height to the names row.
        if (lReg != 1)
            strbTexto1 = new StringBuffer((String) htConfigText.get("ing") + "\n\n\n");
        frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 10f, 0, Color.BLACK));
        textoCell = new PdfPCell(frase);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
        textoCell.setBorder(0);
        celdas[2] = new PdfPCell(textoCell);
        celdas[2].setBorder(0);
        tabla.addCell(celdas[2]);

        // Diagram templates leave the authority name cell empty.
        if ((refTempReport.getIdTypeTemplate() == diagramaType) || (refTempReport.getIdTypeTemplate() == diagramaEvent)) {
            frase = new Phrase("");
        }
        else {
            strbTexto1 = new StringBuffer(" ");
            if (lReg != 1)
                strbTexto1 = new StringBuffer((String) htConfigText.get("autoridad"));
            frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 10f, 0, Color.BLACK));
        }

        textoCell = new PdfPCell(frase);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
        textoCell.setBorder(0);
        celdas[3] = new PdfPCell(textoCell);
        celdas[3].setBorder(0);
        tabla.addCell(celdas[3]);

        celda = new PdfPCell(tabla);
        celda.setBorder(0);
        tablas.addCell(celda);

        // This row is added after tabla has already been placed in a cell of tablas.
        if ((refTempReport.getIdTypeTemplate() == diagramaType) || (refTempReport.getIdTypeTemplate() == diagramaEvent)) {
            frase = new Phrase("");
            textoCell = new PdfPCell(frase);
            celdas[0] = new PdfPCell(textoCell);
            celdas[0].setBorder(0);
            tabla.addCell(celdas[0]);
            strbTexto1 = new StringBuffer(" ");
            // lsTexto was reset to an empty string above, so this cell is blank.
            strbTexto1 = new StringBuffer(lsTexto);
            frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 12f, 0, Color.BLACK));
            textoCell = new PdfPCell(frase);
            textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
            celdas[1] = new PdfPCell(textoCell);
            celdas[1].setBorder(0);
            tabla.addCell(celdas[1]);
            String strGuion = "_";
            // The loop runs for k from 0 to 17, 18 times, so with the initial underscore the line
            // is 19 characters long.
            for (int k=0; k<=17; k++) {
                strGuion = strGuion + "_";
            }
            frase = new Phrase(strGuion);
            textoCell = new PdfPCell(frase);
            textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
            textoCell.setBorder(0);
            celdas[2] = new PdfPCell(textoCell);
            celdas[2].setBorder(0);
            tabla.addCell(celdas[2]);
            strbTexto1 = new StringBuffer(" ");
            frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 12f, 0, Color.BLACK));
            textoCell = new PdfPCell(frase);
            textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
            textoCell.setBorder(0);
            celdas[3] = new PdfPCell(textoCell);
            celdas[3].setBorder(0);
            tabla.addCell(celdas[3]);
        }

        p = new Paragraph();

        strbTexto1 = new StringBuffer("\n\n");
        if (lReg != 1)
            strbTexto1 = new StringBuffer((String) htConfigText.get("anotacion") + "\n");
        frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 12f, 0, Color.BLACK));
        p.add(frase);
        textoCell = new PdfPCell(p);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
        textoCell.setBorder(0);
        celda = new PdfPCell(textoCell);
        tablas.addCell(celda);

        p = new Paragraph();
        strbTexto1 = new StringBuffer(" ");
        if (lReg != 1) {
            String lsReg = (String) htConfigText.get("desc_cod");
            // The code description is indented by three spaces.
            strbTexto1 = new StringBuffer("   " + lsReg);
        }
        frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 10f, 0, Color.BLACK));
        p.add(frase);

        strbTexto1 = new StringBuffer(" ");
        if (lReg != 1) {
            String lsRegCod = (String) htConfigText.get("cod");
            // A cod of "-2" is treated as no code. Any other non-empty value is a characteristic
            // code and is resolved through getTechnicalChar. A null result prints as an empty
            // string.
            if ((lsRegCod != null) && (lsRegCod.equals("-2")))
                lsRegCod = "";
            if ((null != lsRegCod) && (!lsRegCod.equals("")))
                lsRegCod = CenSapReportHelper.getTechnicalChar(conn, lsRegCod, lIdNode, bundle);
            if (lsRegCod == null)
                lsRegCod = "";
            strbTexto1 = new StringBuffer(" " + lsRegCod);
        }
        frase = new Phrase(strbTexto1.toString(), FontFactory.getFont("Courier", 14f, 0, Color.BLACK));
        p.add(frase);

        textoCell = new PdfPCell(p);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_LEFT);
        textoCell.setBorder(0);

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

        // Builds the maintenance line from desc_mtto, num_mt and data_doc_mtto. With number "12"
        // and date "D" it reads " 12 del D". With only the number it is " 12" followed by two
        // spaces. With only the date it is "  D". Each case ends with a newline and a space.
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
        frase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", 10f, 0, Color.BLACK));
        p.add(frase);

        String strTextoRev = "";
        String strNumRev = "";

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
        frase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", 10f, 0, Color.BLACK));
        p.add(frase);

        frase = new Phrase("\n\n");
        textoCell = new PdfPCell(p);
        textoCell.setHorizontalAlignment(80);
        textoCell.setBorder(0);
        celda = new PdfPCell(textoCell);
        tablas.addCell(celda);

        textoCell = new PdfPCell(tablas);
        PdfPCell celdon = new PdfPCell(textoCell);

        tablon.addCell(celdon);

        document.add(tablon);
        celdas = new PdfPCell[4];
        p = new Paragraph();
        tabla = new PdfPTable(new float[] { 20, 10, 12, 9 });
        tabla.setWidthPercentage(100);

        lsChar = (String) htConfigText.get("impianto_char");
        if ((lsChar != null) && (!lsChar.equals(""))) {
            sAuxImpianto = (String) htConfigText.get("impianto_char");
            // A plant value of up to 26 characters gets a blank line between label and value. A
            // longer one starts on the line right after the label.
            if (sAuxImpianto.length() <= 26)
                strbTexto = new StringBuffer((String) htConfigText.get("impianto") + "\n\n" + (String) htConfigText.get("impianto_char"));
            else
                strbTexto = new StringBuffer((String) htConfigText.get("impianto") + "\n" + (String) htConfigText.get("impianto_char"));
        } else
            strbTexto = new StringBuffer((String) htConfigText.get("impianto") + "\n");

        frase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", 12f, 0, Color.BLACK));
        textoCell = new PdfPCell(frase);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
        textoCell.setVerticalAlignment(com.lowagie.text.Element.ALIGN_TOP);
        celdas[0] = new PdfPCell(textoCell);
        tabla.addCell(celdas[0]);

        String lsPags = getPageCount(conn, refTempReport.getIdTemplate());
        if (lsPags == null)
            lsPags = "";

        // For a single report this is the writer's current page number when the cover is built.
        // Otherwise the figure is iPagesRepeatFin minus one, so iPagesRepeatFin 12 prints 11.
        if (iNumRep == 1)
            strbTexto = new StringBuffer(bundle.getString("N_Pagg") + "\n\n" + pdfWriter.getPageNumber());
        else
            strbTexto = new StringBuffer(bundle.getString("N_Pagg") + "\n\n" + (iPagesRepeatFin - 1));

        frase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", 12f, 0, Color.BLACK));
        textoCell = new PdfPCell(frase);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
        textoCell.setVerticalAlignment(com.lowagie.text.Element.ALIGN_TOP);
        celdas[1] = new PdfPCell(textoCell);
        tabla.addCell(celdas[1]);

        p = new Paragraph();
        p.setAlignment(1);
        strbTexto = new StringBuffer(bundle.getString("DOCUMENTO") + "\n\n");
        frase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", 12f, 0, Color.BLACK));
        p.add(frase);

        strbTexto = new StringBuffer(strNombreDoc);
        frase = new Phrase(strbTexto.toString(), FontFactory.getFont("Courier", 8f, 0, Color.BLACK));
        p.add(frase);

        textoCell = new PdfPCell(p);
        textoCell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
        textoCell.setVerticalAlignment(com.lowagie.text.Element.ALIGN_TOP);
        celdas[2] = new PdfPCell(textoCell);
        // The footer table has four columns but only three cells. This cell spans the last two to
        // complete the row. PdfPTable does not print an incomplete last row, so dropping the
        // colspan would lose the whole footer row.
        celdas[2].setColspan(2);
        tabla.addCell(celdas[2]);

        document.add(tabla);

        // Runs after the cover tables have been added to the document.
        addDraft(pdfWriter, refTempReport, dFIni, dFFin, lReg, bundle);
    }

}
