package com.cydenex.ocen.sap.domain;

import com.lowagie.text.Cell;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Table;
import com.lowagie.text.pdf.PdfAction;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfDestination;
import com.lowagie.text.pdf.PdfOutline;
import com.lowagie.text.pdf.PdfWriter;
import com.cydenex.ocen.sap.helper.CenSapRepMeasureItemData;
import com.cydenex.ocen.sap.helper.CenSapReportHelper;
import com.cydenex.ocen.sap.persistence.CensapTemplateBlock;
import com.cydenex.ocen.sap.persistence.CensapTemplateItem;
import com.cydenex.ocen.sap.persistence.CensapTemplateItemColumn;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.awt.Color;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenSapCreateReportPdf {

    private int iLastGraphPage = 0;

    private boolean bExcepciones = false;

    private String sExcepciones = null;

    private static final int INDEX_ENTRIES = 35;

    private boolean bSoloGraficos = false;

    private static final String _PROCESSNAME 					= "com.cydenex.ocen.sap.domain";
    private static final String _ERRORWHILEEXECUTINGMETHOD 		= "ErrorWhileExecutingMethod";
    private static final String _ERROR_GENERATE			 		= "ErrorGenerateReport";
    private static final String _ERROR_ELIMINATE 				= "ErrorEliminate";
    private static final String _ERROR_IMAGE					= "ErrorReportImage";
    private static final String _ERROR_MAIN					    = "ErrorReportMain";
    private static final String _ERROR_RESERV				    = "ErrorReportReserv";
    private static final String _ERROR_INVASO				    = "ErrorReportInvaso";
    private static final String _CEN_ERR_OPERATING_DB			= "ErrorWhileOperatingDatabase";


    private static final String _STR_PARAMETRO        	        = "Nome parametro";
    private static final String _STR_FORMULA                    = "Nome formula";
    private static final String _STR_CONSTANTES                 = "Costanti usate";
    private static final String _STR_TABLAS_VACIAS              = "AllTablesEmpty";

    private static final String _STR_METHOD_NAME                = "CENSAP_MET_REPORT_GET_FORMULAS_TABLAS";
    private static final String _STR_QRY_FORMULA                = "CENSAP_QRY_REPORT_GET_FORMULA_MEDIDA";
    private static final String _STR_QRY_CTES                   = "CENSAP_QRY_REPORT_GET_CTES_FORMULA";

    private static final String _LINE_SEPARATOR                 = "<BR>";

    private static final String _GENERATION_ERROR               = "GENERATION_ERROR";

    private static final String _NEW_LINE_SPACE                 = "\n ";

    private static final String _PAGE_LITERAL                   = "Pag";

    private static final String _ID_TEMPLATE_LITERAL            = "id_template = ";

    private static final String _LITERAL_ORDEN                  = "orden";

    private static final String _LITERAL_JPG                    = ".jpg";
    private static final String _LITERAL_JPEG                   = ".jpeg";
    private static final String _LITERAL_TIF                    = ".tif";
    private static final String _LITERAL_TIFF                   = ".tiff";
    private static final String _LITERAL_BMP                    = ".bmp";
    private static final String _LITERAL_EPS                    = ".eps";
    private static final String _LITERAL_PS                     = ".ps";
    private static final String _LITERAL_GIF                    = ".gif";
    private static final String _LITERAL_PNG                    = ".png";
    private static final String _LITERAL_WMF                    = ".wmf";
    private static final String _LITERAL_SVG                    = ".svg";
    private static final String _LITERAL_PDF                    = ".pdf";
    private static final String _NOM_ELEM_LITERAL               = "nom_elem";
    private static final String _IMPIANTO_CHAR                  = "impianto_char";
    private static final String _IMPIANTO                       = "impianto";
    private static final String _ID_BLOCK                       = "id_block = ";
    private static final String _DOBLE_SALTO_LINEA              = "\n\n";
    private static final String _TRIPLE_SALTO_LINEA             = "\n\n\n";
    private static final String _ID_ITEM                        = "id_item = ";
    private static final String _TABLE_NO_VALUE                 = "-,--";
    private static final String _BOL_INTERNO                    = "BolInterno";
    private static final String _BOL_UFFICIALE                  = "BolUfficiale";
    private static final String _REG_ANNI_INT                   = "RegAnniInt";
    private static final String _REG_ANNI_UFFI                  = "RegAnniUffi";
    private static final String _REG_MESI_INT                   = "RegMesiInt";
    private static final String _REG_MESI_UFFI                  = "RegMesiUffi";

    private static final String _DIAGRAM_INT                    = "DiagramaInterno";
    private static final String _DIAGRAM_UFFI                   = "DiagramaUfficiale";

    private static final String _MONOGRAF_INT                   = "MonografiaInterna";
    private static final String _MONOGRAF_UFFI                  = "MonografiaUfficiale";

    private static final String _EVENTO_INT                     = "EventoInterno";
    private static final String _EVENTO_UFFI                    = "EventoUfficiale";

    private static final String _EVENTO_ANNI_INT                   = "RegEventAnniInt";
    private static final String _EVENTO_ANNI_UFFI                  = "RegEventAnniUffi";
    private static final String _EVENTO_MESI_INT                   = "RegEventMesiInt";
    private static final String _EVENTO_MESI_UFFI                  = "RegEventMesiUffi";

    private static final boolean _VALUE_FREQ                    = true;
    private static final String DOC_NAME_FIELD_CONFIG           = " 'doc_name' ";

    private static final String DIAGRAM_EVENT_NAME       = "DIAGRAM_EVENT_NAME";

    private int tipoImagen;
    private int diagramaType;
    private int diagramaEvent;


    private int createEmptyGraphic(Document document, PdfWriter writer, long lTypeTemplate, Cell cSubblock, String lsTitle, int iNumberOfPage) throws Exception {
        int iNumberPage = iNumberOfPage;
        // When exceptions are flagged, nothing is drawn and the caller's page number comes back
        // unchanged.
        if (!this.bExcepciones) {
            // Diagram and diagram-event templates get narrower top and left margins than other
            // templates.
            if ((lTypeTemplate == this.diagramaType) || (lTypeTemplate == this.diagramaEvent)) {
                document.setMargins(36f, 48f, 47f, 45f);
            } else {
                document.setMargins(48f, 48f, 80f, 48f);
            }
            Paragraph p = new Paragraph();
            Table tablas = new Table(1);
            tablas.setBorder(0);
            tablas.setWidth(100f);
            Cell celda = null;
            if (cSubblock != null) {
                tablas.addCell(cSubblock);
            }
            if ((lsTitle != null) && (!lsTitle.equals(""))) {
                p.add(new Phrase("\n" + lsTitle + "\n", FontFactory.getFont("Courier", 12f, Font.BOLD, Color.BLACK)));
                celda = new Cell(p);
                celda.setBorder(0);
                celda.setHorizontalAlignment(Element.ALIGN_LEFT);
                celda.setVerticalAlignment(Element.ALIGN_MIDDLE);
                tablas.addCell(celda);
            }
            // Starting a new page when the table does not fit keeps the subblock header and the
            // title together on one page.
            if (!writer.fitsPage(tablas)) {
                document.newPage();
            }
            // This is read after the possible page break and before adding, so the returned number
            // is the page where the table starts.
            iNumberPage = writer.getPageNumber();
            document.add(tablas);
        }
        return iNumberPage;
    }

    // Two fixed pages, one per top-level block, plus one per item that starts a new page or is an image
    private String getPageCount(Connection conn, long idTemplate) throws Exception {
        // For example, two top-level blocks holding three page-break or image items, plus one such
        // item in a subblock, give 2 + 2 + 3 + 1 = 8. An item that is both a page break and an
        // image is counted once.
        long lPages = 2;
        CensapTemplateBlock refTempBlock = null;
        CensapTemplateBlock refTempSubBlock = null;
        Vector vTempSubBlock = null;
        Vector vTempItems = null;
        Vector vTempBlock = CensapTemplateBlock.search(conn, _ID_TEMPLATE_LITERAL + idTemplate + " and cen_id_block is null", null);
        lPages += vTempBlock.size();
        for (int i = 0; i < vTempBlock.size(); i++) {
            refTempBlock = (CensapTemplateBlock) vTempBlock.get(i);
            vTempItems = CensapTemplateItem.search(conn, _ID_BLOCK + refTempBlock.getIdBlock() + " and (new_page = 1 or id_item_type = " + this.tipoImagen + ")", null);
            lPages += vTempItems.size();
        }
        // Subblocks add no page of their own; only their page-break and image items count.
        vTempSubBlock = CensapTemplateBlock.search(conn, _ID_TEMPLATE_LITERAL + idTemplate + " and cen_id_block is not null", null);
        for (int i = 0; i < vTempSubBlock.size(); i++) {
            refTempSubBlock = (CensapTemplateBlock) vTempSubBlock.get(i);
            vTempItems = CensapTemplateItem.search(conn, _ID_BLOCK + refTempSubBlock.getIdBlock() + " and (new_page = 1 or id_item_type = " + this.tipoImagen + ")", null);
            lPages += vTempItems.size();
        }
        vTempBlock = null;
        vTempItems = null;
        vTempSubBlock = null;
        refTempBlock = null;
        refTempSubBlock = null;
        return String.valueOf(lPages);
    }


    /**
     * Builds an item labelled with the column header. Its principal and optional reserve measure
     * each carry one formula and that formula's constants text.
     */
    private CenSapRepMeasureItemData obtainFormulaPrincipalAndReserve(Request rq, Connection conn, ResourceBundle bundle, CensapTemplateItemColumn refItemColumn, java.sql.Date dFecha) throws BusinessRuleException {

        CenSapRepMeasureItemData item 				        = null;
        CenSapRepMeasureItemData.Measure measure  	        = null;
        CenSapRepMeasureItemData.Formula formula 	        = null;
        Vector vPrincipal   			  	                = null;
        Vector vReserve   			 	                    = null;
        String szLabelItem 				                    = null;
        String szDesMedida 				                    = null;
        String szDesFormula                                 = null;
        String szDesConstants                               = null;

        szLabelItem             = refItemColumn.getHeader();
        item = new CenSapRepMeasureItemData(szLabelItem);

        // The measure code must parse as a long; otherwise a NumberFormatException leaves this
        // method without being wrapped.
        vPrincipal = obtainFormula(Long.parseLong(refItemColumn.getMeasureCode()), refItemColumn.getIdNode(),  szLabelItem, dFecha, rq, conn, bundle);

        // Exactly three entries means one formula row (description and formula) plus the constants
        // string. With no formula row the size is 1, and with two it is 5; in both cases no
        // principal measure is set.
        if (vPrincipal.size() == 3) {
            szDesMedida         = (String)vPrincipal.get(0);
            szDesFormula        = (String)vPrincipal.get(1);
            szDesConstants      = (String)vPrincipal.get(2);

            formula = new CenSapRepMeasureItemData.Formula(szDesFormula);
            formula.addConst(szDesConstants);

            measure = new CenSapRepMeasureItemData.Measure(szDesMedida);
            measure.addForm(formula);

            item.setPrincipal(measure);
        }
        // The reserve formula is fetched only when a reserve measure code is present, and it
        // passes the same exactly-three-entries check as the principal.
        if (refItemColumn.getReservMeasure() != null
            && !refItemColumn.getReservMeasure().equals("")) {

            vReserve = obtainFormula(Long.parseLong(refItemColumn.getReservMeasure()), refItemColumn.getIdNode(),  szLabelItem, dFecha, rq, conn, bundle);

            if (vReserve.size() == 3) {
                szDesMedida         = (String)vReserve.get(0);
                szDesFormula        = (String)vReserve.get(1);
                szDesConstants      = (String)vReserve.get(2);

                formula = new CenSapRepMeasureItemData.Formula(szDesFormula);
                formula.addConst(szDesConstants);

                measure = new CenSapRepMeasureItemData.Measure(szDesMedida);
                measure.addForm(formula);

                item.setReserve(measure);
            }
        }

        return item;
    }


    private Vector obtainFormula(long lMeasure, long lNode, String sLabelMedida, java.sql.Date dFecha, Request rq, Connection conn, ResourceBundle bundle)throws BusinessRuleException{

        Vector vData = new Vector();
        Log  logInstance = Log.getInstance();
        GcqsQuerySystem querySystem = null;
        ResultSet rsetFormula = null;
        ResultSet rsetCtes = null;
        Vector vArgumentsList = new Vector();
        Vector vArgumentsQuery1 = new Vector();
        Vector vArgumentsQuery2 = new Vector();
        String sConstantes = "";
        String sDesCorta = "";
        String sDesCortaOld = "";
        String sSpaces = "";

        try {
            // Argument lists are positional. The formula query takes the measure, and the
            // constants query takes the date and then the measure, in that order.
            vArgumentsQuery1.addElement(String.valueOf(lMeasure));
            vArgumentsList.addElement(vArgumentsQuery1);

            SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dDateQuery = df2.format(dFecha);
            vArgumentsQuery2.addElement(dDateQuery);
            logInstance.trace("obtainFormulao: dFecha: "+dFecha);
            logInstance.trace("obtainFormulao: dDateQuery: "+dDateQuery);
            vArgumentsQuery2.addElement(String.valueOf(lMeasure));
            vArgumentsList.addElement(vArgumentsQuery2);

            querySystem = new GcqsQuerySystem(_STR_METHOD_NAME, vArgumentsList,
                            rq.getUser().getId(),
                            rq.getUser().getName(),
                            rq.getProfile().getId(),
                            rq.getLanguage().getLanguageCode(),
                            rq.getCountry().getCountryCode());

            querySystem.setConnection(conn);
            querySystem.execute();

            rsetFormula = querySystem.getResultSet(_STR_QRY_FORMULA);
            rsetCtes = querySystem.getResultSet(_STR_QRY_CTES);
            logInstance.trace("["+(new Timestamp(System.currentTimeMillis())).toString() + "]: ResultSet obtenido");
            while (rsetFormula.next()) {
                vData.add(rsetFormula.getString(1));
                vData.add(rsetFormula.getString(2));
            }

            while (rsetCtes.next()) {

                sDesCorta = rsetCtes.getString(7);

                // Constants are grouped only while consecutive rows share the column-7
                // description. Rows must come ordered by it, or the same description header
                // appears again.
                if (!sDesCortaOld.equals(sDesCorta)){

                    if (sDesCorta != null){

                        sSpaces = "";
                        // Continuation lines are indented by the description length plus two, the
                        // width of "desc: ", so later constants line up under the first value. For
                        // a description "K" that is three spaces.
                        for(int f=1; f<=(sDesCorta.length()+2);f++) {
                            sSpaces = sSpaces + " ";
                        }
                    }
                    // There is no newline before the very first header, so the constants text does
                    // not start with a blank line.
                    if (!sDesCortaOld.equals(""))
                        sConstantes = sConstantes + "\n";

                    sDesCortaOld = sDesCorta;
                    sConstantes = sConstantes + sDesCorta + ": ";
                }else{
                    sConstantes = sConstantes + "\n" + sSpaces;
                }

                sConstantes = sConstantes + rsetCtes.getString(1);
                sConstantes = sConstantes + "=";

                // The value comes from numeric column 2, else text column 3, else the
                // technical-characteristic code in column 4. If all three are null, the constant
                // ends with a bare "=".
                if (rsetCtes.getObject(2) != null) {

                    String sAux = "";
                    // There is always at least one decimal and at most eight, with the default
                    // locale's separator. For example, 3 prints as 3.0 and 0.123456789 as
                    // 0.12345679.
                    DecimalFormat formato = new DecimalFormat("##########0.0#######");
                    double dAux = rsetCtes.getDouble(2);
                    sAux = sAux + formato.format(dAux);

                    if (sAux != null)
                        sConstantes = sConstantes + sAux;
                } else if (rsetCtes.getObject(3) != null)
                    sConstantes = sConstantes + rsetCtes.getString(3);
                else if (rsetCtes.getObject(4) != null) {
                    String sTechChar = rsetCtes.getString(4);
                    // Only the code before the first comma is looked up, trimmed. A lookup that
                    // returns null leaves the value empty.
                    int iPosicionComa = sTechChar.indexOf(',');
                    if (iPosicionComa != -1)
                        sTechChar = sTechChar.substring(0,iPosicionComa).trim();

                    sTechChar = CenSapReportHelper.getTechnicalChar(conn, sTechChar, lNode, bundle);
                    if (sTechChar == null) sTechChar = "";

                    sConstantes = sConstantes + sTechChar;
                }
            }

            // The constants string is always appended last, even when empty, so the vector holds
            // twice the formula rows plus one.
            vData.add(sConstantes);

        } catch (GcqsQuerySystemException e) {
            logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString() + "]: Error ["+e.toString()+"]");
            throw new CenBusinessRuleException(-100,
                                               _CEN_ERR_OPERATING_DB,
                                               bundle.getString(_CEN_ERR_OPERATING_DB),
                                               Exception_helper.getStackTrace(e));

        } catch (SQLException e) {
            logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString() + "]: Error ["+e.toString()+"]");
            throw new CenBusinessRuleException(-100,
                                               _CEN_ERR_OPERATING_DB,
                                               bundle.getString(_CEN_ERR_OPERATING_DB),
                                               Exception_helper.getStackTrace(e));
        } catch (InvalidRequest e) {
            logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString() + "]: Error ["+e.toString()+"]");
            throw new CenBusinessRuleException(-100,
                                               _CEN_ERR_OPERATING_DB,
                                               bundle.getString(_CEN_ERR_OPERATING_DB),
                                               Exception_helper.getStackTrace(e));
        } finally {
            // Close failures are only logged, so they neither replace an exception already thrown
            // nor lose the data being returned. The connection itself stays open for the caller.
            try {
                if (rsetFormula != null){
                    rsetFormula.close();
                }
                if (rsetCtes != null){
                    rsetCtes.close();
                }
                if (querySystem != null){
                    querySystem.closeStatements();
                }
            } catch (SQLException e){
                logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error al cerrar el query system ["+e.toString()+"]");
            }

        }
        return vData;
    }


    // Entries of type 1 are top-level bookmarks; the rest hang from the last top-level one
    private static void addBookmarks(PdfWriter writer, Vector vIndice) {
        PdfOutline out=null;
        PdfContentByte cb = writer.getDirectContent();
        final PdfOutline root = cb.getRootOutline();
        // Each entry is a vector of name (String), page number (Long) and type (Long), in that
        // order.
        for(int i=0; i<vIndice.size();i++) {
            PdfDestination dest = new PdfDestination(PdfDestination.FIT);
            Vector vDatos = (Vector)vIndice.get(i);
            String sNombre = (String)vDatos.get(0);
            // Stored page numbers run two ahead of the PDF page the bookmark opens, so a stored 5
            // opens page 3.
            int iPag = ((Long)vDatos.get(1)).intValue()-2;
            int iTipo = ((Long)vDatos.get(2)).intValue();
            if(iTipo==1) {
                // Bookmarks are created collapsed, because the last argument is false.
                out = new PdfOutline(root,PdfAction.gotoLocalPage(iPag,dest,writer),sNombre,false);
            } else{
                new PdfOutline(out,PdfAction.gotoLocalPage(iPag,dest,writer),sNombre,false);
            }
        }
    }
}
