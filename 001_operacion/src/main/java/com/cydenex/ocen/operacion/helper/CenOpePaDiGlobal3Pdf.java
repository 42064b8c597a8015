/*
 * Builds a landscape A4 daily generation report for one plant as a PDF. createPdf first pulls
 * measurements, unavailability, curve data and capacity-test data through CenOpePaDiHelper.
 * CenOpePaDiGlobal3PdfHelper then flattens the tabular data into a 22 × 17 string grid, which
 * createPdf lays out as one 17-column iText table, followed by a chart page. getIdSecElementGrupos
 * supplies the group element ids that the capacity-test query needs, running a named query through
 * GcqsQuerySystem on the request header's connection. The inner EndPage handler draws a
 * logo-and-title header on every page as that page ends, using the plant name, validation flag and
 * report date given to createPdf. Every table cell is built by createCell, and the finished
 * document sits in memory until close succeeds, after which it is copied to the caller's stream.
 */
package com.cydenex.ocen.operacion.helper;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.util.GcqsQuerySystemException;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Genera un objeto de tipo PDF con el parte diario de la central seleccionada.
*/
public class CenOpePaDiGlobal3Pdf {

    /**
     * Resource key used in two ways whenever a non-business exception is wrapped, in createPdf and
     * in createCell alike: as the error id of the new CenBusinessRuleException, and to look up its
     * localized message in errorBundle. The bundle must contain this key, because
     * ResourceBundle.getString throws MissingResourceException for an absent key, and that
     * exception would then escape in place of the wrapped one.
     */
    private static final String _ERRORWHILEEXECUTINGMETHOD = "ErrorWhileExecutingMethod";
    /**
     * Text printed after "Parte diario: " in the page header when the validation flag handed to
     * createPdf, and stored by EndPage, is exactly zero.
     */
    private static final String _CTE_NOT_VALIDATE = "No Validado";

   	/**
   	 * Printed instead of the "No Validado" text for any non-zero flag, negative values included,
   	 * because EndPage only tests the flag for equality with zero.
   	 */
   	private static final String _CTE_VALIDATE = "Validado";

   	/**
   	 * Row count of the string grid that CenOpePaDiGlobal3PdfHelper.getValuesPdf fills and the
   	 * layout reads back. The rows form six day/month/year triples (0-2, 3-5, 6-8, 9-11, 16-18,
   	 * 19-21) plus one block of four rows (12-15) shared by load factor, weather and capacity test,
   	 * so 6 × 3 + 4 = 22. Every row index from 0 to 21 is read somewhere below.
   	 */
   	private static final int _NUM_FIL = 22;
   	/**
   	 * Column count for both the grid and the main PdfPTable. Column 0 holds the DIA/MES/AÑO labels
   	 * or a spacer, and columns 1-16 hold data, so table column c always shows grid column c. Every
   	 * row of the table must add up to exactly 17, counting colspans, because iText fills cells
   	 * left to right and wraps into the next row; a single missing or extra cell shifts everything
   	 * after it.
   	 */
   	private static final int _NUM_COL = 17;

   	private static final String _FIELD_COD_DOCUM = "COD_DOCUM =";

    private static final String _TABLE_NAME = "Cenbdt_Documentos";
    private static final String _FIELD_DOCUMENT = "DOC_BYTES";

    /**
     * Public no-argument constructor. An instance is required because createPdf and createCell are
     * instance methods and EndPage is a non-static inner class that createPdf creates through this
     * object.
     */
    public CenOpePaDiGlobal3Pdf () {
    }

    /**
     * Recupera los ID_SECUENCIAL_ELEMENTOS de los elementos de tipo grupo
     * asociados a la central indicada.
     * @param header cabecera de la peticion
     * @param idSecElemCen identificador de la central
     * @return vector con los identificadores de los grupos
     * @throws CenBusinessRuleException
     * @throws GcqsQuerySystemException
     * @throws SQLException
     */
    public static Vector getIdSecElementGrupos(CenRqHeaderData header, long idSecElemCen) throws CenBusinessRuleException, GcqsQuerySystemException, SQLException {

        // Collects the group ids as Integer objects, in the order the query returns its rows. It
        // stays empty, never null, when the plant has no group elements, and the empty vector is
        // then passed on unchanged by createPdf.
        Vector vResult = new Vector();
        Vector vArgumentsList = null;
        Vector vArgumentsQuery = null;

        GcqsQuerySystem querySystem = null;
        ResultSet rsetResultRegs = null;

        // Each id is read as an int, even though the plant id parameter is a long, and is then
        // boxed into an Integer before it is stored.
        int idSecElemGru;

        String strMethod = "";

        // The outer list holds one argument set per query execution. Here there is a single set,
        // so both vectors start with capacity 1; the inner one grows on its own when the second
        // argument is added.
        vArgumentsList = new Vector(1);
        vArgumentsQuery = new Vector(1);

        // Serves both as the name of the query GcqsQuerySystem runs and as the key under which its
        // result set is fetched after execute, so both uses must keep the same value.
        strMethod = "CENOPE_QRY_GET_ELEMENT_BY_TYPE";

        try {

            // Arguments are positional, in this order: the element type code "GRU" first, then the
            // plant id turned into text by string concatenation, e.g. 1234 becomes "1234". The
            // full long value is sent, with no narrowing to int.
            vArgumentsQuery.add("GRU");
            vArgumentsQuery.add(idSecElemCen + "");
            // The argument set is nested inside the list, so the query system receives a list of
            // sets, here holding exactly one.
            vArgumentsList.addElement(vArgumentsQuery);

            // The query runs under the caller's identity and locale. User id and name, profile id,
            // language code and country code all come from the request header, so a header missing
            // any of these objects fails with a NullPointerException here, before execute is
            // reached.
            querySystem = new GcqsQuerySystem(strMethod, vArgumentsList, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
            // Uses the header's already open connection instead of opening one. This method never
            // closes that connection, so its lifetime stays with the caller, and the same
            // connection is used again by createPdf's other queries.
            querySystem.setConnection(header.getConn());
            // execute must run before getResultSet, which looks up the rows by the same name held
            // in strMethod.
            querySystem.execute();

            rsetResultRegs = querySystem.getResultSet(strMethod);

            // Each row contributes one id, with no de-duplication or sorting, so an id returned
            // twice by the query appears twice in the vector.
            while (rsetResultRegs.next()) {

                idSecElemGru = rsetResultRegs.getInt("ID_SECUENCIAL_ELEMENTOS");

                vResult.add(new Integer(idSecElemGru));

            }

        } finally {

            // Runs whether the query succeeded or threw. The null checks cover failures that
            // happen before these objects exist; for example, an exception in the GcqsQuerySystem
            // constructor leaves both null, so nothing is closed. With no catch block, any
            // exception then reaches the caller unchanged.
            if (querySystem != null)
                querySystem.closeStatements();

            // The result set is closed after the query system's statements. It is null if execute
            // or getResultSet threw first.
            if (rsetResultRegs != null)
                rsetResultRegs.close();

        }

        // Only reached when no exception was thrown, by which time the finally block has already
        // released the statements and the result set.
        return vResult;

    }

    /**
     * Page-event handler that draws the report header on every page. It keeps the logo, plant
     * name, validation flag and report date given at construction and redraws them unchanged each
     * time a page ends. As a result, all pages share one header, apart from the query timestamp,
     * which is read again on each call.
     */
    public class EndPage extends PdfPageEventHelper{
        /**
         * Image placed in the narrow left column of the header. It may be null; onEndPage then
         * uses an empty cell, so the column keeps its width.
         */
        private Image imagen;
        private String strCentral;
        /**
         * Validation flag, where only 0 means not validated. It is compared once per page in
         * onEndPage to choose between the two header texts.
         */
        private long lonValidado = 0;
        /**
         * Report date shown in the header. It must not be null, because onEndPage passes it
         * straight to Calendar.setTime, which reads its time value.
         */
        private Date datFecGener;




        /**
         * Stores the given references without checking them, so a null date or name only shows up
         * later, when the first page ends and onEndPage uses them.
         */
        public EndPage(Image pImagen, String pCentral, long pValidado, Date pDatFecGen){
            this.imagen = pImagen;
            this.strCentral = pCentral;
            this.lonValidado = pValidado;
            this.datFecGener = pDatFecGen;

        }

        /**
         * iText calls this after each page's content has been laid out, including the last page,
         * which is finished by document.close. Each call builds a new two-level table, with the
         * logo on the left and a nested text grid on the right, and draws it directly on the
         * page's under-content layer.
         */
        public void onEndPage(PdfWriter writer, Document document){
            // Two cells of the outer header table: index 0 holds the logo and index 1 the nested
            // text grid.
            PdfPCell[] celdas = new PdfPCell[2];
           Paragraph p = new Paragraph();
            p.setAlignment(Paragraph.ALIGN_RIGHT);
            PdfPTable tabla = null;
            PdfPTable tablaTexto = null;
            Phrase frase = null;
            PdfPCell textoCell = null;
            String strValidado = null;

            // The current time is taken again on each call, so the "F/H. consulta" stamp can
            // differ slightly between pages of one report. java.sql.Date keeps the full
            // millisecond value, although its own toString would print only the date part.
            java.sql.Date fechaActual = new java.sql.Date(new java.util.Date().getTime());

            String lsMonth = null;
            String lsDay = null;

            // Relative widths 20 and 80 give the logo one fifth of the header. Once the absolute
            // width is fixed further down at 782 points (842 − 30 − 30 for landscape A4 and
            // createPdf's side margins), that is about 156 points for the logo and 626 for the
            // text.
            tabla = new PdfPTable(new float[]{20,80});
            // The percentage only matters when a table is added through the document. This one is
            // drawn with writeSelectedRows, which uses the absolute total width set further down.
            tabla.setWidthPercentage(100);

            //Inserto imagen en celda
            if (imagen != null){
                celdas[0] = new PdfPCell(imagen);
            }
            else{
                celdas[0] = new PdfPCell();
            }

            // Alignment and the zero border are applied after the branch, so they hold both for
            // the logo cell and for the empty placeholder.
            celdas[0].setHorizontalAlignment(Element.ALIGN_CENTER);
            celdas[0].setVerticalAlignment(Element.ALIGN_MIDDLE);
            celdas[0].setBorder(0);
            tabla.addCell(celdas[0]);

            // tabla de texto
            tablaTexto = new PdfPTable(2);
            tablaTexto.setWidthPercentage(100);

            //Titulo
            frase = new Phrase("PARTE DIARIO DE GENERACI\u00d3N", FontFactory.getFont(FontFactory.COURIER, 10, Font.BOLD));
            textoCell = new PdfPCell(frase);
            textoCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            textoCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            textoCell.setBorder(0);
            textoCell.setColspan(1);
            // Every text cell keeps a colspan of 1, so the pairs stay side by side in the two
            // columns.
            tablaTexto.addCell(textoCell);

            //Celda vacia
            frase = new Phrase("", FontFactory.getFont(FontFactory.COURIER, 10, Font.NORMAL));
            textoCell = new PdfPCell(frase);
            textoCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            textoCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            textoCell.setBorder(0);
            textoCell.setColspan(1);
            tablaTexto.addCell(textoCell);

            //Celda de central
            frase = new Phrase("CENTRAL " + strCentral, FontFactory.getFont(FontFactory.COURIER, 10, Font.BOLD));
            textoCell = new PdfPCell(frase);
            textoCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            textoCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            textoCell.setBorder(0);
            textoCell.setColspan(1);
            tablaTexto.addCell(textoCell);

            //Celda flag validado
            if (lonValidado == 0){
                strValidado = _CTE_NOT_VALIDATE;
            }
            else{
                strValidado = _CTE_VALIDATE;
            }

            // The leading newline drops the smaller 8-point validation text by one line, so it
            // lines up lower than the bold plant name in the cell beside it.
            frase = new Phrase("\nParte diario: " + strValidado, FontFactory.getFont(FontFactory.COURIER, 8, Font.NORMAL));
            textoCell = new PdfPCell(frase);
            textoCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            textoCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            textoCell.setBorder(0);
            textoCell.setColspan(1);
            tablaTexto.addCell(textoCell);

            // GregorianCalendar uses the JVM's default time zone and locale, so the day, month and
            // year shown depend on that zone when the date lies near midnight.
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(datFecGener);
            // Calendar.MONTH is zero-based, so getDescMonth receives 0 for the first month through
            // 11 for the last. DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) and is passed to
            // getDescDay unchanged. YEAR and DAY_OF_MONTH are plain calendar numbers.
            int lMonth = calendar.get(Calendar.MONTH);
            int lYear = calendar.get(Calendar.YEAR);
            int lDay = calendar.get(Calendar.DAY_OF_MONTH);
            int lDayWeek =calendar.get(Calendar.DAY_OF_WEEK);
            // The month and weekday words come from CenOpePaDiGlobal3PdfHelper and are placed
            // unchanged into the date line below.
            lsMonth = CenOpePaDiGlobal3PdfHelper.getDescMonth(lMonth);
            lsDay = CenOpePaDiGlobal3PdfHelper.getDescDay(lDayWeek);

            //Celda fecha
            frase = new Phrase( lsDay + "," + lDay + " de " + lsMonth + " de " + lYear + "\n", FontFactory.getFont(FontFactory.COURIER, 10, Font.BOLD));
            textoCell = new PdfPCell(frase);
            textoCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            textoCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            textoCell.setBorder(0);
            textoCell.setColspan(1);
            tablaTexto.addCell(textoCell);

            //Celda F/H consulta
            frase = new Phrase("F/H. consulta: " + CenOpePaDiGlobal3PdfHelper.dateTimeToString(fechaActual), FontFactory.getFont(FontFactory.COURIER, 8, Font.NORMAL));
            textoCell = new PdfPCell(frase);
            textoCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            textoCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            textoCell.setBorder(0);
            textoCell.setColspan(1);
            tablaTexto.addCell(textoCell);

            //Agrego tabla de texto en la segunda celda de la primera tabla
            celdas[1] = new PdfPCell();
            celdas[1].setBorder(0);
            celdas[1].addElement(tablaTexto);
            tabla.addCell(celdas[1]);

            //escribo la tabla en el documento
            float fltPos = document.getPageSize().getHeight()- tabla.getTotalHeight();
            // Absolute width 842 − 30 − 30 = 782 points, the same text width the main table fills
            // at 100 %, so the header lines up with the table edges. writeSelectedRows needs this
            // total width to lay out the columns.
            tabla.setTotalWidth(document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin());
            // Empties the page's under-content layer before the header is drawn, so the header is
            // the only thing on that layer; anything else drawn there earlier on the same page
            // would be wiped as well.
            writer.getDirectContentUnder().reset();
            // Rows 0 to −1 means every row. x is the left margin (30 points). Drawing on the
            // under-content layer places the header beneath any regular page content that overlaps
            // it.
            tabla.writeSelectedRows(0, -1, document.leftMargin(), fltPos - 10, writer.getDirectContentUnder());
        }






    }



    /**
     * Builds the whole report into an in-memory buffer and copies it to out only after the
     * document is closed, so a failure before that point leaves out untouched. Data is fetched
     * first, then the writer, page header and first page are set up, the table is filled row by
     * row, and the chart is drawn on the following page. Any exception other than
     * CenBusinessRuleException is printed and wrapped into one with code -100. out is written but
     * neither flushed nor closed here.
     */
    public void createPdf(ResourceBundle errorBundle, CenRqHeaderData header, OutputStream out, Date datFecGen,
            String strDescCentral, long idNodo, long validado)
            throws CenBusinessRuleException {

        Object[][] valuesMeasurements = (Object[][]) null;
        Object[][] valuesIndispEnergy = (Object[][]) null;
        Object[][] valuesIndispNumber = (Object[][]) null;
        // Starts as an empty Hashtable but is replaced by the result of obtainCurveData; only
        // createGraph reads it.
        Hashtable valuesCurveData = new Hashtable();
        String[][] valuesPdf = (String[][]) null;
        String sIdPDF = null; 
        // Buffer that the PdfWriter writes into. Its contents reach out only after document.close
        // has completed the file.
        ByteArrayOutputStream outByte = new ByteArrayOutputStream();
        Object[] valuesTestCapacity = null;
        Document document = null;
        EndPage finPagina = null;
        Image logoEmpresa = null;

        // Formato A4 apaisado
        document = new Document(PageSize.A4.rotate(),30,30,70,10); 	//left, right, top, bottom


            // The four data queries run one after another, before any PDF object exists, so a
            // failed query aborts before the document is opened. Each receives the header's
            // connection, user, locale and profile, the report date, and the plant id narrowed
            // with new Long(idNodo).intValue(). That narrowing keeps only the low 32 bits, so for
            // example 4294967297 reaches these queries as 1.
            try
            {
                // Consultar valores de balances
                valuesMeasurements = CenOpePaDiHelper.obtainMeasurements(header.getConn(),
                        header.getUser().getName(),
                        header.getLanguage().getLanguageCode(),
                        header.getCountry().getCountryCode(),
                        header.getUser().getId(),
                        header.getProfile().getId(),
                        new Long(idNodo).intValue(),
                        datFecGen);


                // Consultar valores de Indisponibilidad por energias
                valuesIndispEnergy = CenOpePaDiHelper.obtainIndispEnergy(header.getConn(),
                        header.getUser().getName(),
                        header.getLanguage().getLanguageCode(),
                        header.getCountry().getCountryCode(),
                        header.getUser().getId(),
                        header.getProfile().getId(),
                        new Long(idNodo).intValue(),
                        datFecGen);

                // Consultar valores de Indisponibilidad por numeros
                valuesIndispNumber = CenOpePaDiHelper.obtainIndispNumber(header.getConn(),
                        header.getUser().getName(),
                        header.getLanguage().getLanguageCode(),
                        header.getCountry().getCountryCode(),
                        header.getUser().getId(),
                        header.getProfile().getId(),
                        new Long(idNodo).intValue(),
                        datFecGen);


                // Consultar valores para las curvas
                valuesCurveData = CenOpePaDiHelper.obtainCurveData(header.getConn(),
                        header.getUser().getName(),
                        header.getLanguage().getLanguageCode(),
                        header.getCountry().getCountryCode(),
                        header.getUser().getId(),
                        header.getProfile().getId(),
                        new Long(idNodo).intValue(),
                        datFecGen);

    			// The new empty vector is replaced on the next line by the query result, and only
    			// that result reaches obtainTestCapacity.
    			Vector vIdSecElementos = new Vector();
                // Receives the plant id as a full long, unlike the four earlier queries, which get
                // its int-narrowed form. An empty result, meaning no group elements, is still
                // passed on to obtainTestCapacity as an empty vector.
                vIdSecElementos = getIdSecElementGrupos(header, idNodo);

                // Consultar valores de la prueba de capacidad
                valuesTestCapacity = CenOpePaDiHelper.obtainTestCapacity(header.getConn(),
                        header.getUser().getName(),
                        header.getLanguage().getLanguageCode(),
                        header.getCountry().getCountryCode(),
                        header.getUser().getId(),
                        header.getProfile().getId(),
                        vIdSecElementos);

                // Declaramos una matriz de _numFil x _numCol para
                // guardar los valores a colocar en el pdf
                valuesPdf = new String[_NUM_FIL][_NUM_COL];

                // Ponemos todos los objetos valuesPdf en blanco
                for (int i = 0; i < _NUM_FIL; i++)
                    for (int j = 0; j < _NUM_COL; j++)
                       valuesPdf[i][j] = "";

                        // Leo todos los valores y los tengo cargados
                        // en la matriz valuesPdf
                        CenOpePaDiGlobal3PdfHelper.getValuesPdf(
                                errorBundle,
                                valuesMeasurements,
                                valuesIndispEnergy,
                                valuesIndispNumber,
                                valuesTestCapacity,
                                valuesPdf,
                                datFecGen);

                        //Variables
                        PdfWriter pdfWriter = PdfWriter.getInstance(document, outByte);

                        // Abro el documento
                        document.open();
                        // PdfWriter.getInstance has already bound the writer to the document,
                        // which iText needs before document.open. Linear page mode, set right
                        // after opening, gives the PDF page tree a flat structure, with every page
                        // attached directly to the root.
                        pdfWriter.setLinearPageMode();

                        // The logo is obtained through the header's connection. EndPage handles a
                        // null image by drawing an empty cell in its place, so the header layout
                        // does not depend on a logo being present.
                        logoEmpresa = CenOpePaDiGlobal3PdfHelper.getLogo(errorBundle, header.getConn());

                        // Instantiate the event handler
                        finPagina = new EndPage (logoEmpresa, strDescCentral, validado, datFecGen);

                        // In iText, newPage on an empty page does not add a blank page. The
                        // handler registered next is already in place when this first page ends,
                        // so every page, the first included, receives the header.
                        document.newPage();
                        // Registro el evento de fin de pagina
                        pdfWriter.setPageEvent(finPagina);


                        ////////////////////////////////////////////////
                        // Grilla de campos
                        Paragraph p = null;
                        // Every createCell call returns a new cell; this single variable is
                        // reassigned before each addCell, so reusing it carries over no settings.
                        PdfPCell cell = null;
                        // Border widths: 1 point outlines sections and group boundaries, and 0.5
                        // point separates cells within a group. A value of 0f hides that side of
                        // the cell.
                        float borderWidth = 1f;
                        float borderNormal = 0.5f;
                        // borderRight and borderLeft are shared across the loops below. A loop
                        // that sets the thick right edge on its last pass leaves it at 1f until
                        // the next explicit reset to 0f.
                        float borderRight=0f;
                        float borderLeft=0f;
                        // Navy (0,0,128) background used for section title bars, always with white
                        // bold 8-point text.
                        Color colorBlue = new Color(0, 0, 128);

                        // Every row below must come to 17 columns counting colspans; for example,
                        // the unit row of the energy balance is 1 blank cell plus 16 "MWh" cells.
                        PdfPTable table = new PdfPTable(_NUM_COL);
                        table.setWidthPercentage(100f);

                        // BALANCE DE ENERGIA
                        cell = createCell(errorBundle, "BALANCE DE ENERG\u00cdA", "Courier", 8, Font.BOLD, Color.white, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, colorBlue, _NUM_COL, 1, borderWidth, borderWidth, borderWidth, borderWidth);
                        table.addCell(cell);

                        // Celdas en blanco
                        cell = createCell(errorBundle, "", "Courier", 8, Font.BOLD, Color.white, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // TG1
                        cell = createCell(errorBundle, "TG1", "Courier", 8, Font.BOLD, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.lightGray, 4, 1, borderWidth, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        // TG2
                        cell = createCell(errorBundle, "TG2", "Courier", 8, Font.BOLD, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.lightGray, 4, 1, borderWidth, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        // TG3
                        cell = createCell(errorBundle, "TG3", "Courier", 8, Font.BOLD, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.lightGray, 4, 1, borderWidth, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        // TG4
                        cell = createCell(errorBundle, "TG4", "Courier", 8, Font.BOLD, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.lightGray, 4, 1, borderWidth, borderWidth, 0f, borderWidth);
                        table.addCell(cell);

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, Font.NORMAL, Color.white, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // E. BRUTA /E. TEORICA /E. NETA /E. AUX
                        for (int i=0; i<4; i++) {

                            // On the fourth pass (i == 3), a thick right edge is set so the last
                            // "E. AUX" closes the block. The value stays 1f after the loop until
                            // the reset before the MWh row.
                            if (i==3)
                                borderRight=borderWidth;

                            // Each pass emits the same four labels for one unit, with "E. BRUTA"
                            // opening the group with a thick left edge. Four passes give 16 label
                            // cells under the four 4-column headings.
                            cell = createCell(errorBundle, "E. BRUTA", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderNormal);
                            table.addCell(cell);

                            cell = createCell(errorBundle, "E. TE\u00d3RICA", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                            table.addCell(cell);

                            cell = createCell(errorBundle, "E. NETA", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                            table.addCell(cell);

                            cell = createCell(errorBundle, "E. AUX", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, borderRight, 0f, borderNormal);
                            table.addCell(cell);

                        }

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        borderRight=0f;
                        // Sixteen unit cells, one per data column. i % 4 == 0 (i = 0, 4, 8, 12)
                        // gives a thick left edge, so the units line up with the TG headings, and
                        // i == 15 adds the thick right edge.
                        for (int i=0; i<16; i++) {

                            if (i%4==0)
                                borderLeft=borderWidth;
                            else
                                borderLeft=borderNormal;

                            if (i==15)
                                borderRight=borderWidth;

                            cell = createCell(errorBundle, "MWh", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderLeft, borderRight, 0f, borderNormal);
                            table.addCell(cell);

                        }

                        // DIA
                        cell = createCell(errorBundle, "DIA", "Courier", 6, Font.NORMAL, Color.black, 0, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // Table column c shows valuesPdf[0][c]; grid column 0 is never printed,
                        // because the row label occupies that place. Thick left edges at columns
                        // 1, 5, 9 and 13 repeat the group boundaries of the heading rows. Grid
                        // rows 0, 1 and 2 are this block's day, month and year lines.
                        cell = createCell(errorBundle, valuesPdf[0][1], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[0][2], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[0][3], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[0][4], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[0][5], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[0][6], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[0][7], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[0][8], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[0][9], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[0][10], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[0][11], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[0][12], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[0][13], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[0][14], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[0][15], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // Column 16 closes the row with the thick right edge of the table.
                        cell = createCell(errorBundle, valuesPdf[0][16], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, borderWidth, 0f, borderNormal);
                        table.addCell(cell);

                        // MES
                        cell = createCell(errorBundle, "MES", "Courier", 6, Font.NORMAL, Color.black, 0, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[1][1], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[1][2], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[1][3], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[1][4], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[1][5], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[1][6], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[1][7], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[1][8], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[1][9], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[1][10], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[1][11], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[1][12], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[1][13], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[1][14], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[1][15], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[1][16], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, borderWidth, 0f, borderNormal);
                        table.addCell(cell);

                        // ANO
                        cell = createCell(errorBundle, "A\u00d1O", "Courier", 6, Font.NORMAL, Color.black, 0, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[2][1], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[2][2], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[2][3], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[2][4], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[2][5], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[2][6], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[2][7], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[2][8], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[2][9], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[2][10], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[2][11], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[2][12], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[2][13], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[2][14], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[2][15], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        cell = createCell(errorBundle, valuesPdf[2][16], "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, borderWidth, 0f, borderWidth);
                        table.addCell(cell);

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // TV
                        cell = createCell(errorBundle, "TV", "Courier", 8, Font.BOLD, Color.black, 1, Element.ALIGN_MIDDLE, Color.lightGray, 4, 1, borderWidth, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, 0f);
                        table.addCell(cell);

                        // AUXILIARES
                        cell = createCell(errorBundle, "AUXILIARES", "Courier", 8, Font.BOLD, Color.black, 1, Element.ALIGN_MIDDLE, Color.lightGray, 5, 1, borderWidth, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        // 2 Celdas en blanco
                        cell = createCell(errorBundle, "", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 2, 1, borderWidth, 0f, 0f, 0f);
                        table.addCell(cell);

                        // BALANCE TOTAL
                        cell = createCell(errorBundle, "BALANCE TOTAL", "Courier", 8, Font.BOLD, Color.black, 1, Element.ALIGN_MIDDLE, Color.lightGray, 4, 1, borderWidth, borderWidth, 0f, borderWidth);
                        table.addCell(cell);

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 0, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // E. BRUTA /E. TEORICA /E. NETA /E. AUX
                        cell = createCell(errorBundle, "E. BRUTA", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, "E. TE\u00d3RICA", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, "E. NETA", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, "E. AUX", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 0, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, borderWidth, 0f, 0f, 0f);
                        table.addCell(cell);

                        // WTP
                        cell = createCell(errorBundle, "WTP", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // COMP. GAS
                        cell = createCell(errorBundle, "COMP. GAS", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 2, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // CAPTACION
                        cell = createCell(errorBundle, "CAPTACI\u00d3N", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 2, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // 2 Celdas en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 0, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 2, 0, borderWidth, 0f, 0f, 0f);
                        table.addCell(cell);

                        // E. BRUTA /E. TEORICA /E. NETA /E. AUX
                        cell = createCell(errorBundle, "E. BRUTA", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, "E. TE\u00d3RICA", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, "E. NETA", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, "E. AUX", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, borderWidth, 0f, borderNormal);
                        table.addCell(cell);

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 0, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // MWh (1-4)
                        borderRight=0f;
                        // This loop never sets a thick right edge, because borderRight stays 0f;
                        // the spacer that follows supplies the closing line with its thick left
                        // edge. Here i % 4 == 0 is true only for i = 0.
                        for (int i=0; i<4; i++) {

                            if (i%4==0)
                                borderLeft=borderWidth;
                            else
                                borderLeft=borderNormal;

                            cell = createCell(errorBundle, "MWh", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderLeft, borderRight, 0f, borderNormal);
                            table.addCell(cell);

                        }
                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 0, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, borderWidth, 0f, 0f, 0f);
                        table.addCell(cell);

                        // 1 Celda - MWh
                        cell = createCell(errorBundle, "MWh", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // 2 Celdas - MWh
                        for (int i = 0; i < 2; i++) {

      						cell = createCell(errorBundle, "MWh", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 2, 1, borderNormal, 0f, 0f, borderNormal);
      						table.addCell(cell);
      					}

                        // 2 Celdas en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 0, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 2, 0, borderWidth, 0f, 0f, 0f);
                        table.addCell(cell);

                        // MWh (1-4)
                        borderRight=0f;
                        // The last four units, in columns 13-16; i == 3 sets the thick right edge.
                        for (int i=0; i<4; i++) {

                            if (i%4==0)
                                borderLeft=borderWidth;
                            else
                                borderLeft=borderNormal;

                            if (i==3)
                                borderRight=borderWidth;

                            cell = createCell(errorBundle, "MWh", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderLeft, borderRight, 0f, borderNormal);
                            table.addCell(cell);

                        }

                        // DIA
                        cell = createCell(errorBundle, "DIA", "Courier", 6, 0, Color.black, 0, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // Columns 1-4 hold the TV values; only i == 1 gets the thick left edge.
                        for (int i = 1; i < 5; i++) {
                          	cell = createCell(errorBundle, valuesPdf[3][i], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, i==1?borderWidth:borderNormal, 0f, 0f, borderNormal);
                          	table.addCell(cell);
                        }

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, 0f);
                        table.addCell(cell);

                        // [6]
                        cell = createCell(errorBundle, valuesPdf[3][6], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // [7]
                        cell = createCell(errorBundle, valuesPdf[3][7], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 2, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // [9]
                        cell = createCell(errorBundle, valuesPdf[3][9], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 2, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 2, 1, borderWidth, 0f, 0f, 0f);
                        table.addCell(cell);

                        // [13]
                        cell = createCell(errorBundle, valuesPdf[3][13], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // [14-16]
                        for (int i = 14; i < 17; i++) {
                          	cell = createCell(errorBundle, valuesPdf[3][i], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, (i==16)?borderWidth:0f, 0f, borderNormal);
                          	table.addCell(cell);
                        }

                        // MES
                        cell = createCell(errorBundle, "MES", "Courier", 6, 0, Color.black, 0, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        for (int i = 1; i < 5; i++) {
                          	cell = createCell(errorBundle, valuesPdf[4][i], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, i==1?borderWidth:borderNormal, 0f, 0f, borderNormal);
                          	table.addCell(cell);
                        }

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, 0f);
                        table.addCell(cell);

                        // [6]
                        cell = createCell(errorBundle, valuesPdf[4][6], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // [7]
                        cell = createCell(errorBundle, valuesPdf[4][7], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 2, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // [9]
                        cell = createCell(errorBundle, valuesPdf[4][9], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 2, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 2, 1, borderWidth, 0f, 0f, 0f);
                        table.addCell(cell);

                        // [13]
                        cell = createCell(errorBundle, valuesPdf[4][13], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // [14-16]
                        for (int i = 14; i < 17; i++) {
                          	cell = createCell(errorBundle, valuesPdf[4][i], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, (i==16)?borderWidth:0f, 0f, borderNormal);
                          	table.addCell(cell);
                        }

                        // ANO
                        cell = createCell(errorBundle, "A\u00d1O", "Courier", 6, 0, Color.black, 0, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        for (int i = 1; i < 5; i++) {
                          	cell = createCell(errorBundle, valuesPdf[5][i], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, i==1?borderWidth:borderNormal, 0f, 0f, borderWidth);
                          	table.addCell(cell);
                        }

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        // [6]
                        cell = createCell(errorBundle, valuesPdf[5][6], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        // [7]
                        cell = createCell(errorBundle, valuesPdf[5][7], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 2, 1, borderNormal, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        // [9]
                        cell = createCell(errorBundle, valuesPdf[5][9], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 2, 1, borderNormal, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 2, 1, borderWidth, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        // [13]
                        cell = createCell(errorBundle, valuesPdf[5][13], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        // [14-16]
                        for (int i = 14; i < 17; i++) {
                          	cell = createCell(errorBundle, valuesPdf[5][i], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, (i==16)?borderWidth:0f, 0f, borderWidth);
                          	table.addCell(cell);
                        }

                        // 17 Celdas en blanco
                        cell = createCell(errorBundle, "", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 17, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // INDISPONIBILIDAD COMERCIAL
                        cell = createCell(errorBundle, "INDISPONIBILIDAD COMERCIAL", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, colorBlue, _NUM_COL-1, 1, borderWidth, borderWidth, borderWidth, borderWidth);
                        table.addCell(cell);

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // E. INDISPONIBLE
                        cell = createCell(errorBundle, "E. INDISPONIBLE", "Courier", 8, Font.BOLD, Color.black, 1, Element.ALIGN_MIDDLE, Color.lightGray, 5, 1, borderWidth, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        // INCIDENCIAS
                        cell = createCell(errorBundle, "INCIDENCIAS", "Courier", 8, Font.BOLD, Color.black, 1, Element.ALIGN_MIDDLE, Color.lightGray, 5, 1, borderWidth, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        // DISPONIBILIDAD
                        cell = createCell(errorBundle, "DISPONIBILIDAD", "Courier", 8, Font.BOLD, Color.black, 1, Element.ALIGN_MIDDLE, Color.lightGray, 5, 1, borderWidth, borderWidth, 0f, borderWidth);
                        table.addCell(cell);

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 1, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // MWh - Número - %
                        cell = createCell(errorBundle, "MWh", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 5, 1, borderWidth, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, "N\u00famero", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 5, 1, borderWidth, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, "%", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 5, 1, borderWidth, borderWidth, 0f, borderNormal);
                        table.addCell(cell);

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 1, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 0, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // TG1,TG2,TG3,TG4 y TV
                        borderRight=0f;
                        for (int i=0; i<3; i++) {

                            // On the last pass (i == 2), the thick right edge is set so the final
                            // TV label closes the block.
                            if (i==2)
                                borderRight=borderWidth;

                            cell = createCell(errorBundle, "TG1", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderNormal);
                            table.addCell(cell);

                            cell = createCell(errorBundle, "TG2", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                            table.addCell(cell);

                            cell = createCell(errorBundle, "TG3", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                            table.addCell(cell);

                            cell = createCell(errorBundle, "TG4", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                            table.addCell(cell);

                            cell = createCell(errorBundle, "TV", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, borderRight, 0f, borderNormal);
                            table.addCell(cell);

                        }

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 1, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // DIA
                        cell = createCell(errorBundle, "DIA", "Courier", 6, 0, Color.black, 0, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // valuesPdf[6][1-15]
                        for (int i = 1; i < 16; i++) {
                          	cell = createCell(errorBundle, valuesPdf[6][i], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, (i==1 || i==6 || i==11)?borderWidth:borderNormal, (i==15)?borderWidth:0f, 0f, borderNormal);
                          	table.addCell(cell);
                        }

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 1, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // MES
                        cell = createCell(errorBundle, "MES", "Courier", 6, 0, Color.black, 0, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // valuesPdf[7][1-15]
                        for (int i = 1; i < 16; i++) {
                          	cell = createCell(errorBundle, valuesPdf[7][i], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, (i==1 || i==6 || i==11)?borderWidth:borderNormal, (i==15)?borderWidth:0f, 0f, borderNormal);
                          	table.addCell(cell);
                        }

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 1, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // ANO
                        cell = createCell(errorBundle, "A\u00d1O", "Courier", 6, 0, Color.black, 0, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // valuesPdf[8][1-15]
                        for (int i = 1; i < 16; i++) {
                          	cell = createCell(errorBundle, valuesPdf[8][i], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, (i==1 || i==6 || i==11)?borderWidth:borderNormal, (i==15)?borderWidth:0f, 0f, borderWidth);
                          	table.addCell(cell);
                        }

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 1, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // 17 Celdas en blanco
                        cell = createCell(errorBundle, "", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 17, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // OPERACION
                        cell = createCell(errorBundle, "OPERACI\u00d3N", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, colorBlue, _NUM_COL-1, 1, borderWidth, borderWidth, borderWidth, borderWidth);
                        table.addCell(cell);

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // HORAS DE OPERACION
                        cell = createCell(errorBundle, "HORAS DE OPERACI\u00d3N", "Courier", 8, Font.BOLD, Color.black, 1, Element.ALIGN_MIDDLE, Color.lightGray, 5, 1, borderWidth, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        // ARRANQUES
                        cell = createCell(errorBundle, "ARRANQUES", "Courier", 8, Font.BOLD, Color.black, 1, Element.ALIGN_MIDDLE, Color.lightGray, 5, 1, borderWidth, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        // FRECUENCIA DE UTILIZACION
                        cell = createCell(errorBundle, "FRECUENCIA DE UTILIZACI\u00d3N", "Courier", 8, Font.BOLD, Color.black, 1, Element.ALIGN_MIDDLE, Color.lightGray, 5, 1, borderWidth, borderWidth, 0f, borderWidth);
                        table.addCell(cell);

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 1, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // h - Número - %
                        cell = createCell(errorBundle, "h", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 5, 1, borderWidth, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, "N\u00famero", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 5, 1, borderWidth, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, "%", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 5, 1, borderWidth, borderWidth, 0f, borderNormal);
                        table.addCell(cell);

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 1, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 0, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // TG1,TG2,TG3,TG4 y TV
                        borderRight=0f;
                        for (int i=0; i<3; i++) {

                            if (i==2)
                                borderRight=borderWidth;

                            cell = createCell(errorBundle, "TG1", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderNormal);
                            table.addCell(cell);

                            cell = createCell(errorBundle, "TG2", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                            table.addCell(cell);

                            cell = createCell(errorBundle, "TG3", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                            table.addCell(cell);

                            cell = createCell(errorBundle, "TG4", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                            table.addCell(cell);

                            cell = createCell(errorBundle, "TV", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, borderRight, 0f, borderNormal);
                            table.addCell(cell);

                        }

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 1, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // DIA
                        cell = createCell(errorBundle, "DIA", "Courier", 6, 0, Color.black, 0, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // Grid rows 9, 10 and 11 fill columns 1-15 with the same border rule as
                        // rows 6-8.
                        for (int i = 1; i < 16; i++) {

                          	cell = createCell(errorBundle, valuesPdf[9][i], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, (i==1 || i==6 || i==11)?borderWidth:borderNormal, (i==15)?borderWidth:0f, 0f, borderNormal);
                          	table.addCell(cell);

                        }

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 1, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // MES
                        cell = createCell(errorBundle, "MES", "Courier", 6, 0, Color.black, 0, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        for (int i = 1; i < 16; i++) {

                          	cell = createCell(errorBundle, valuesPdf[10][i], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, (i==1 || i==6 || i==11)?borderWidth:borderNormal, (i==15)?borderWidth:0f, 0f, borderNormal);
                          	table.addCell(cell);

                        }

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 1, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // ANO
                        cell = createCell(errorBundle, "A\u00d1O", "Courier", 6, 0, Color.black, 0, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // valuesPdf[11][1-15]
                        for (int i = 1; i < 16; i++) {
                          	cell = createCell(errorBundle, valuesPdf[11][i], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, (i==1 || i==6 || i==11)?borderWidth:borderNormal, (i==15)?borderWidth:0f, 0f, borderWidth);
                          	table.addCell(cell);
                        }

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 1, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // 17 Celdas en blanco
                        cell = createCell(errorBundle, "", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 17, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);


                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // FACTOR DE CARGA
                        cell = createCell(errorBundle, "FACTOR DE CARGA", "Courier", 8, Font.BOLD, Color.black, 1, Element.ALIGN_MIDDLE, Color.lightGray, 5, 1, borderWidth, 0f, borderWidth, borderWidth);
                        table.addCell(cell);

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, 0f);
                        table.addCell(cell);

                        // METEOROLOGIA
                        cell = createCell(errorBundle, "METEOROLOG\u00cdA", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, colorBlue, 4, 1, borderWidth, 0f, borderWidth, borderWidth);
                        table.addCell(cell);

                        // PRUEBA DE CAPACIDAD Y CARGA
                        cell = createCell(errorBundle, "PRUEBA DE CAPACIDAD Y CARGA", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, colorBlue, 6, 1, borderWidth, borderWidth, borderWidth, borderWidth);
                        table.addCell(cell);

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // %
                        cell = createCell(errorBundle, "%", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 5, 1, borderWidth, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, 0f);
                        table.addCell(cell);

                        // COND. GENERALES
                        cell = createCell(errorBundle, "COND. GENERALES", "Courier", 8, Font.BOLD, Color.black, 1, Element.ALIGN_MIDDLE, Color.lightGray, 4, 1, borderWidth, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        // PRUEBA DE CAPACIDAD
                        cell = createCell(errorBundle, "PRUEBA DE CAPACIDAD", "Courier", 8, Font.BOLD, Color.black, 1, Element.ALIGN_MIDDLE, Color.lightGray, 6, 1, borderWidth, borderWidth, 0f, borderWidth);
                        table.addCell(cell);

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 0, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // TG1/TG2/TG3/TG4/TV
                        cell = createCell(errorBundle, "TG1", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, "TG2", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, "TG3", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, "TG4", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, "TV", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // 2 Celdas en blanco
                        for (int i=0; i<2; i++) {
                            cell = createCell(errorBundle, "", "Courier", 6, 1, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, 0f);
                            table.addCell(cell);
                        }

                        // TEMPERATURA
                        cell = createCell(errorBundle, "TEMP", "Courier", 6, 0, Color.black, 1, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // HUMEDAD
                        cell = createCell(errorBundle, "HUM", "Courier", 6, 0, Color.black, 1, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // PRESION ATMOSFERICA
                        cell = createCell(errorBundle, "P.ATM", "Courier", 6, 0, Color.black, 1, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 1, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // TG1/TG2/TG3/TG4/TV
                        cell = createCell(errorBundle, "TG1", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, "TG2", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, "TG3", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, "TG4", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        cell = createCell(errorBundle, "TV", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, borderWidth, 0f, borderNormal);
                        table.addCell(cell);

                        // DIA
                        cell = createCell(errorBundle, "DIA", "Courier", 6, 0, Color.black, 0, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // i runs from 11 to 15, but the grid index is i − 10, so columns 1-5 of
                        // grid row 12 are printed. The loop variable only drives the border test,
                        // where i == 11 (grid column 1) gets the thick left edge.
                        for (int i = 11; i < 16; i++) {
									cell = createCell(errorBundle, valuesPdf[12][i-10], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, i==11?borderWidth:borderNormal, 0f, 0f, borderNormal);
									table.addCell(cell);
								}

                        // 2 Celdas en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 1, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, 0f);
                        table.addCell(cell);

                        cell = createCell(errorBundle, "", "Courier", 6, 1, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // TEMPERATURA
                        cell = createCell(errorBundle, "C", "Courier", 6, 0, Color.black, 1, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // HUMEDAD
                        cell = createCell(errorBundle, "%", "Courier", 6, 0, Color.black, 1, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // PRESION ATMOSFERICA
                        cell = createCell(errorBundle, "mbar", "Courier", 6, 0, Color.black, 1, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // FECHA
                        cell = createCell(errorBundle, "FECHA", "Courier", 6, 0, Color.black, 1, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // valuesPdf[12][12-16]
                        for (int i = 12; i < 17; i++) {
                          	// Both branches of the left-border choice yield borderNormal, so
                          	// column 12 has a thin left edge here. Column 16 gets the thick right
                          	// edge.
                          	cell = createCell(errorBundle, valuesPdf[12][i], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, i==12?borderNormal:borderNormal, (i==16)?borderWidth:0f, 0f, borderNormal);
                          	table.addCell(cell);
                        }

                        // MES
                        cell = createCell(errorBundle, "MES", "Courier", 6, 0, Color.black, 0, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // The month row uses grid row 13 with the same i − 10 mapping for columns
                        // 1-5.
                        for (int i = 11; i < 16; i++) {
									cell = createCell(errorBundle, valuesPdf[13][i-10], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, i==11?borderWidth:borderNormal, 0f, 0f, borderNormal);
									table.addCell(cell);
								}

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 1, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, 0f);
                        table.addCell(cell);

                        // REAL
                        cell = createCell(errorBundle, "REAL", "Courier", 6, 0, Color.black, 1, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // valuesPdf[13][8-10]
                        for (int i=0; i<3; i++) {
                          	cell = createCell(errorBundle, valuesPdf[13][8+i], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                          	table.addCell(cell);
                        }

                        // P (MW)
                        cell = createCell(errorBundle, "P (MW)", "Courier", 6, 0, Color.black, 1, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        // valuesPdf[13][12-16]
                        for (int i=0; i<5; i++) {
                          	cell = createCell(errorBundle, valuesPdf[13][12+i], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, i==4?borderWidth:0f, 0f, borderWidth);
                          	table.addCell(cell);
                        }

                        // ANO
                        cell = createCell(errorBundle, "A\u00d1O", "Courier", 6, 0, Color.black, 0, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // The year row uses grid row 14 with the same i − 10 mapping for columns
                        // 1-5.
                        for (int i = 11; i < 16; i++) {
									cell = createCell(errorBundle, valuesPdf[14][i-10], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, i==11?borderWidth:borderNormal, 0f, 0f, borderNormal);
									table.addCell(cell);
								}

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 1, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, 0f);
                        table.addCell(cell);

                        // MAXIMO
                        cell = createCell(errorBundle, "MÁXIMO", "Courier", 6, 0, Color.black, 1, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // valuesPdf[14][8-10]
                        for (int i=0; i<3; i++) {
                          	cell = createCell(errorBundle, valuesPdf[14][8+i], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                          	table.addCell(cell);
                        }

                        // POTENCIA INSTANTANEA (MW)
                        cell = createCell(errorBundle, "POTENCIA INSTANTÁNEA (MW)", "Courier", 8, Font.BOLD, Color.black, 1, Element.ALIGN_MIDDLE, Color.lightGray, 6, 1, borderWidth, borderWidth, 0f, borderWidth);
                        table.addCell(cell);

                        // 7 Celdas en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 0, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 7, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // MINIMO
                        cell = createCell(errorBundle, "MÍNIMO", "Courier", 6, 0, Color.black, 1, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // valuesPdf[15][8-10]
                        for (int i=0; i<3; i++) {
                          	cell = createCell(errorBundle, valuesPdf[15][8+i], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                          	table.addCell(cell);
                        }

                        // P.INST (MW)
                        cell = createCell(errorBundle, "P.INST (MW)", "Courier", 6, 0, Color.black, 1, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // valuesPdf[15][12-16]
                        for (int i=0; i<5; i++) {
                          	cell = createCell(errorBundle, valuesPdf[15][12+i], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, i==4?borderWidth:0f, 0f, borderNormal);
                          	table.addCell(cell);
                        }

                        // 17 Celdas en blanco
                        cell = createCell(errorBundle, "", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 17, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // MATERIAS PRIMAS
                        cell = createCell(errorBundle, "MATERIAS PRIMAS", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, colorBlue, _NUM_COL-2, 1, borderWidth, borderWidth, borderWidth, borderWidth);
                        table.addCell(cell);

                        // 2 Celdas en blanco
                        cell = createCell(errorBundle, "", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 2, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // AGUA
                        cell = createCell(errorBundle, "AGUA", "Courier", 8, Font.BOLD, Color.black, 1, Element.ALIGN_MIDDLE, Color.lightGray, 3, 1, borderWidth, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        // AGUA DESMINERALIZADA
                        cell = createCell(errorBundle, "AGUA DESMINERALIZADA", "Courier", 8, Font.BOLD, Color.black, 1, Element.ALIGN_MIDDLE, Color.lightGray, 6, 1, borderWidth, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        // GAS NATURAL
                        cell = createCell(errorBundle, "GAS NATURAL", "Courier", 8, Font.BOLD, Color.black, 1, Element.ALIGN_MIDDLE, Color.lightGray, 5, 1, borderWidth, borderWidth, 0f, borderWidth);
                        table.addCell(cell);

                        // 2 Celdas en blanco
                        cell = createCell(errorBundle, "", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 2, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 0, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // CAPTACION
                        cell = createCell(errorBundle, "CAPTACIÓN", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // VERTIDO
                        cell = createCell(errorBundle, "VERTIDO", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // POTABLE
                        cell = createCell(errorBundle, "POTABLE", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // TG1
                        cell = createCell(errorBundle, "TG1", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // TG2
                        cell = createCell(errorBundle, "TG2", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // TG3
                        cell = createCell(errorBundle, "TG3", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // TG4
                        cell = createCell(errorBundle, "TG4", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // TV
                        cell = createCell(errorBundle, "TV", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // TOTAL
                        cell = createCell(errorBundle, "TOTAL", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // ERM
                        cell = createCell(errorBundle, "ERM", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderWidth, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // TG1
                        cell = createCell(errorBundle, "TG1", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // TG2
                        cell = createCell(errorBundle, "TG2", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // TG3
                        cell = createCell(errorBundle, "TG3", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // TG4
                        cell = createCell(errorBundle, "TG4", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, borderWidth, 0f, borderNormal);
                        table.addCell(cell);

                        // 2 Celdas en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 1, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 2, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 0, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // [1-14]
                        borderRight=0f;
                        // Fourteen unit cells for columns 1-14. Thick left edges at i = 0, 3 and 9
                        // (columns 1, 4 and 10) match the three groups, and i == 13 sets the thick
                        // right edge on column 14.
                        for (int i=0; i<14; i++) {

                            if (i==0 || i==3 || i==9)
                                borderLeft=borderWidth;
                            else
                                borderLeft=borderNormal;

                            if (i==13)
                                borderRight=borderWidth;

                            // Water columns get "m³"; from i = 9 onward (gas columns 10-14), the
                            // "N" prefix gives "Nm³".
                            String units="m\u00b3";

                            if (i>=9)
                                units="N"+units;

                            cell = createCell(errorBundle, units, "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderLeft, borderRight, 0f, borderNormal);
                            table.addCell(cell);

                        }

                        // 2 Celdas en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 1, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 2, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // DIA
                        cell = createCell(errorBundle, "DIA", "Courier", 6, 0, Color.black, 0, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // Grid row 16, columns 1-14: thick left edges at 1, 4 and 10, and a thick
                        // right edge at 14, matching the unit row.
                        for (int i = 1; i < 15; i++) {
									cell = createCell(errorBundle, valuesPdf[16][i], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, (i==1 || i==4 || i==10)?borderWidth:borderNormal, (i==14)?borderWidth:0f, 0f, borderNormal);
									table.addCell(cell);
								}

                        // 2 Celdas en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 1, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 2, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // MES
                        cell = createCell(errorBundle, "MES", "Courier", 6, 0, Color.black, 0, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        for (int i = 1; i < 15; i++) {
									cell = createCell(errorBundle, valuesPdf[17][i], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, (i==1 || i==4 || i==10)?borderWidth:borderNormal, (i==14)?borderWidth:0f, 0f, borderNormal);
									table.addCell(cell);
								}

                        // 2 Celdas en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 1, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 2, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // ANO
                        cell = createCell(errorBundle, "A\u00d1O", "Courier", 6, 0, Color.black, 0, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderWidth);
                        table.addCell(cell);

                        // valuesPdf[18][1-14]
                        for (int i = 1; i < 15; i++) {
                          	cell = createCell(errorBundle, valuesPdf[18][i], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, (i==1 || i==4 || i==10)?borderWidth:borderNormal, (i==14)?borderWidth:0f, 0f, borderWidth);
                          	table.addCell(cell);
                        }

                        // 2 Celdas en blanco
                        cell = createCell(errorBundle, "", "Courier", 6, 1, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 2, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // VAPOR
                        cell = createCell(errorBundle, "VAPOR", "Courier", 8, Font.BOLD, Color.black, 1, Element.ALIGN_MIDDLE, Color.lightGray, 5, 1, borderWidth, borderWidth, 0f, borderWidth);
                        table.addCell(cell);

                        // 11 Celdas en blanco
                        cell = createCell(errorBundle, "", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 11, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // CALDERAS 1,2,3 y 4
                        for (int i=0; i<4; i++) {

                            // The labels come from i + 1, so they read CALD 1 to CALD 4 rather
                            // than 0-3. Only the first gets a thick left edge.
                            cell = createCell(errorBundle, "CALD "+(i+1), "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, i==0?borderWidth:borderNormal, 0f, 0f, borderNormal);
                            table.addCell(cell);

                        }

                        // TV
                        cell = createCell(errorBundle, "TV", "Courier", 6, Font.NORMAL, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, borderWidth, 0f, borderNormal);
                        table.addCell(cell);

                        // 11 Celdas en blanco
                        cell = createCell(errorBundle, "", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 11, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // 1 Celda en blanco
                        cell = createCell(errorBundle, "", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 1, 1, 0f, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // [1-5]
                        borderRight=0f;
                        for (int i=0; i<5; i++) {

                            // i % 5 == 0 holds only for i = 0, so only column 1 gets the thick
                            // left edge; i == 4 sets the right edge on column 5.
                            if (i%5==0)
                                borderLeft=borderWidth;
                            else
                                borderLeft=borderNormal;

                            if (i==4)
                                borderRight=borderWidth;

                            cell = createCell(errorBundle, "m\u00b3", "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderLeft, borderRight, 0f, borderNormal);
                            table.addCell(cell);

                        }

                        // 11 Celdas en blanco
                        cell = createCell(errorBundle, "", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 11, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // DIA
                        cell = createCell(errorBundle, "DIA", "Courier", 6, 0, Color.black, 0, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        // i runs from 17 to 21, and the grid column is i − 16, so grid row 19,
                        // columns 1-5 are printed. i == 17 gets the thick left edge and i == 21
                        // the thick right edge. Rows 20 and 21 use the same mapping for month and
                        // year.
                        for (int i = 17; i < 22; i++) {

                          	cell = createCell(errorBundle, valuesPdf[19][i-16], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, i==17?borderWidth:borderNormal, i==21?borderWidth:0f, 0f, borderNormal);
                          	table.addCell(cell);

                        }

                        // 11 Celdas en blanco
                        cell = createCell(errorBundle, "", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 11, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // MES
                        cell = createCell(errorBundle, "MES", "Courier", 6, 0, Color.black, 0, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        for (int i = 17; i < 22; i++) {
                          	cell = createCell(errorBundle, valuesPdf[20][i-16], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, i==17?borderWidth:borderNormal, i==21?borderWidth:0f, 0f, borderNormal);
                          	table.addCell(cell);
                        }

                        // 11 Celdas en blanco
                        cell = createCell(errorBundle, "", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 11, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // ANO
                        cell = createCell(errorBundle, "A\u00d1O", "Courier", 6, 0, Color.black, 0, Element.ALIGN_MIDDLE, Color.white, 1, 1, borderNormal, 0f, 0f, borderNormal);
                        table.addCell(cell);

                        for (int i = 17; i < 22; i++) {
                          	cell = createCell(errorBundle, valuesPdf[21][i-16], "Courier", 6, 0, Color.black, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE, Color.white, 1, 1, i==17?borderWidth:borderNormal, i==21?borderWidth:0f, 0f, borderNormal);
                          	table.addCell(cell);
                        }

                        // 11 Celdas en blanco
                        cell = createCell(errorBundle, "", "Courier", 8, Font.BOLD, Color.white, 1, Element.ALIGN_MIDDLE, Color.white, 11, 0, 0f, 0f, 0f, 0f);
                        table.addCell(cell);

                        // Cargo todos los datos
                        document.add(table);

                        // Starts a new page so the chart does not share a page with the end of the
                        // table.
                        document.newPage();

                        // Crear el grafico
                        CenOpePaDiGlobal3PdfHelper.createGraph(
                                errorBundle,
                                outByte,
                                pdfWriter,
                                valuesCurveData);


                        // Cierro el documento
                        document.close();

                        // Salida la pongo en out
                        out.write(outByte.toByteArray());

                        // The bytes were already copied by toByteArray, and closing a
                        // ByteArrayOutputStream has no effect; the caller's out stays open.
                        outByte.flush();
                        outByte.close();

            } catch(CenBusinessRuleException bex){
                // Business exceptions, for example from createCell or the data helpers, pass
                // through unchanged, keeping their own code and message.
                throw bex;
            }catch(Exception ex){
                // Any other exception, such as SQLException, an iText DocumentException or an
                // IOException, is printed to standard error and rethrown as a
                // CenBusinessRuleException. The new exception carries code -100, the generic key,
                // the localized text from errorBundle, and the stack trace as text.
                ex.printStackTrace();
                throw new CenBusinessRuleException(
                        -100,
                        _ERRORWHILEEXECUTINGMETHOD,
                        errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD),
                        Exception_helper.getStackTrace(ex));
            }

    }

    /**
     * Builds a single table cell from its arguments, in this order: text, font name, size, style,
     * text colour, horizontal and vertical alignment, background, colspan, border value, then the
     * left, right, top and bottom widths. All four widths are floats and easy to swap; for
     * example, (borderWidth, 0f, 0f, borderNormal) means a thick left edge, no right, no top, and
     * a thin bottom.
     */
    protected PdfPCell createCell(ResourceBundle errorBundle, String text, String font, int size, int type, Color colorFont, int alignHor, int alignVert, Color colorBack, int colspan, int border, float borderLeft, float borderRight, float borderTop, float borderBottom) throws CenBusinessRuleException {

        PdfPCell cell = null;
        Paragraph p = null;

        try{

            // FontFactory resolves the font by name, and "Courier" is one of the standard PDF
            // fonts. Size, style and colour go into one Font object, which applies to the whole
            // paragraph, so a cell cannot mix styles.
            p = new Paragraph(text, FontFactory.getFont(font, size, type, colorFont));

            cell = new PdfPCell(p);
            cell.setColspan(colspan);
            cell.setHorizontalAlignment(alignHor);
            cell.setVerticalAlignment(alignVert);
            cell.setBackgroundColor(colorBack);
            // The caller's value is passed to setBorder as iText's side bitmask, before the four
            // per-side widths are set in the calls that follow.
            cell.setBorder(border);
            cell.setBorderWidthLeft(borderLeft);
            cell.setBorderWidthRight(borderRight);
            cell.setBorderWidthTop(borderTop);
            cell.setBorderWidthBottom(borderBottom);

            // A cell is returned on success, and any failure becomes a CenBusinessRuleException,
            // so callers never receive null.
            return cell;

        }catch(Exception ex){
            // Same wrapping as in createPdf, with code -100 and the generic key.
            // errorBundle.getString can itself throw MissingResourceException if the key is
            // absent.
            ex.printStackTrace();
            throw new CenBusinessRuleException(
                    -100,
                    _ERRORWHILEEXECUTINGMETHOD,
                    errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD),
                    Exception_helper.getStackTrace(ex));
        }

    }

}
