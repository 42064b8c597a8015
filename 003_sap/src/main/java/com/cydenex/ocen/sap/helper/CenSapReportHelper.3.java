package com.cydenex.ocen.sap.helper;

import com.lowagie.text.pdf.FontMapper;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;
import com.cydenex.ocen.bdi.comun.helper.CenBdiLanguagesHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeTipoResto;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import isf.servlets.BusinessRuleException;
import isf.util.log.Log;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.ResourceBundle;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.block.LengthConstraintType;
import org.jfree.chart.block.RectangleConstraint;
import org.jfree.data.Range;
import org.jfree.ui.RectangleEdge;
import org.jfree.ui.Size2D;

/**
 * Static helpers for the reports: chart sizing and PDF drawing, month names, file saving, and unit
 * and technical characteristic lookups.
 */
public class CenSapReportHelper {
    /**
     * Calculates the chart size.
     * @param lvTipoGrafico The chart's type.
     * @param dbNumIntervalos The number of intervals that the chart has.
     * @param iDiagrama Chart's type for the diagram.
     * @param iDiagramaEvent Chart's type for the event diagram.
     * @return An array with the chart size and the chart size without scale.
     */
    @SuppressWarnings({  "deprecation" })
    private static int [] getGraphicLength (long lvTipoGrafico, double dbNumIntervalos, int iDiagrama, int iDiagramaEvent){
        // Index 0 is the scaled size and index 1 the size without scale. For non-diagram types,
        // index 1 never gets an interval sum, so it stays at the base size. For example, 6
        // intervals give {130 + 199, 130} = {329, 130}.
        int [] lTam = new int[2];
        // The base size truncates the interval count, but the switches below round it. For 6.6
        // intervals the base is 100 + 6*5 = 130, while the switch takes case 7 and adds 14 + 6*38
        // = 242, giving 372.
        double dSize = 100 + new Double (dbNumIntervalos).intValue() * 5;
        long lSumInterval = 0;
        long lSumIntervalNoScale = 0;
        if (lvTipoGrafico!=iDiagrama && lvTipoGrafico!=iDiagramaEvent){
            switch (new Double(Math.round(dbNumIntervalos)).intValue ()) {
            case 4:
                lSumInterval = 14+(new Double(Math.round(dbNumIntervalos)).intValue ()-1)*34;
                break;
            case 5:
                lSumInterval = 14+(new Double(Math.round(dbNumIntervalos)).intValue ()-1)*36;
                break;
            case 6:
                lSumInterval = 14+(new Double(Math.round(dbNumIntervalos)).intValue ()-1)*37;
                break;
            case 7:
                lSumInterval = 14+(new Double(Math.round(dbNumIntervalos)).intValue ()-1)*38;
                break;
            case 8:
                lSumInterval = 14+(new Double(Math.round(dbNumIntervalos)).intValue ()-1)*39;
                break;
            case 9:
                lSumInterval = 14+(new Double(Math.round(dbNumIntervalos)).intValue ()-1)*39;
                break;
            case 10:
                lSumInterval = 14+(new Double(Math.round(dbNumIntervalos)).intValue ()-1)*40;
                break;
            case 11:
                lSumInterval = 14+(new Double(Math.round(dbNumIntervalos)).intValue ()-1)*41;
                break;
            case 12:
                lSumInterval = 14+(new Double(Math.round(dbNumIntervalos)).intValue ()-1)*41;
                break;
            case 13:
                lSumInterval = 14+(new Double(Math.round(dbNumIntervalos)).intValue ()-1)*41;
                break;
            case 14:
                lSumInterval = 14+(new Double(Math.round(dbNumIntervalos)).intValue ()-1)*42;
                break;
            case 15:
                lSumInterval = 14+(new Double(Math.round(dbNumIntervalos)).intValue ()-1)*42;
                break;
            // Counts outside 4..15 fall back to 28 per interval. For 3 intervals that is 115 + (14
            // + 2*28) = 185. For 0 intervals the -1 factor makes it 100 + 14 - 28 = 86.
            default:
                lSumInterval = 14+(new Double(Math.round(dbNumIntervalos)).intValue ()-1)*28;
                break;
            }
        }else{
            // Diagram and event diagram types grow more slowly per interval and also get a
            // separate no-scale length. For 6 intervals this gives 130 + (14 + 5*27) = 279 and 130
            // + (14 + 5*23) = 259.
            switch (new Double(Math.round(dbNumIntervalos)).intValue ()) {
            case 4:
                lSumInterval = 14+(new Double(Math.round(dbNumIntervalos)).intValue ()-1)*21;
                lSumIntervalNoScale = 14 + (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*16;
                break;
            case 5:
                lSumInterval = 14+(new Double(Math.round(dbNumIntervalos)).intValue ()-1)*24;
                lSumIntervalNoScale = 14+(new Double(Math.round(dbNumIntervalos)).intValue ()-1)*20;
                break;
            case 6:
                lSumInterval = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*27;
                lSumIntervalNoScale = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*23;
                break;
            case 7:
                lSumInterval = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*27;
                lSumIntervalNoScale = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*25;
                break;
            case 8:
                lSumInterval = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*28;
                lSumIntervalNoScale = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*26;
                break;
            case 9:
                lSumInterval = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*29;
                lSumIntervalNoScale = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*28;
                break;
            case 10:
                lSumInterval = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*29;
                lSumIntervalNoScale = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*29;
                break;
            case 11:
                lSumInterval = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*30;
                lSumIntervalNoScale = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*30;
                break;
            case 12:
                lSumInterval = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*30;
                lSumIntervalNoScale = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*30;
                break;
            case 13:
                lSumInterval = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*31;
                lSumIntervalNoScale = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*31;
                break;
            case 14:
                lSumInterval = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*31;
                lSumIntervalNoScale = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*32;
                break;
            case 15:
                lSumInterval = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*31;
                lSumIntervalNoScale = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*32;
                break;
            case 16:
                lSumInterval = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*31;
                lSumIntervalNoScale = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*31;
                break;
                // Counts outside 4..16 use 16 per interval scaled and 8 unscaled. For 3 intervals
                // that gives 115 + 46 = 161 and 115 + 30 = 145.
                default:
                    lSumInterval = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*16;
                    lSumIntervalNoScale = 14+ (new Double(Math.round(dbNumIntervalos)).intValue ()-1)*8;
                break;
            }
        }
        int lSize = new Double (dSize).intValue();
        int lSizeNoScale = new Double (dSize).intValue();
        lSize = lSize + new Double (lSumInterval).intValue();
        lSizeNoScale = lSizeNoScale + new Double (lSumIntervalNoScale).intValue();
        lTam[0] = lSize;
        lTam[1] = lSizeNoScale;
        return lTam;
    }

 /**
  * Draws the chart into a template on the writer's direct content and returns it for the caller to
  * place. The template height may exceed the requested height, depending on the measured legend
  * height.
  */
 @SuppressWarnings("unchecked")

    private static PdfTemplate writeChartAsPdf(JFreeChart chart, int width, int height, FontMapper mapper, PdfWriter pdfWriter, long lvTipoGrafico, int iDiagrama, int iDiagramaEvent)
    throws IOException {
        PdfTemplate tp = null;
        PdfContentByte cb = null;
        ByteArrayOutputStream out = null;
        out = new ByteArrayOutputStream();
        cb = pdfWriter.getDirectContent();
        tp = cb.createTemplate(width, height);
        Graphics2D g2 = tp.createGraphics(width, height, mapper);
        Rectangle2D r2D = new Rectangle2D.Double(0, 0, width, height);
        RectangleConstraint rc = new RectangleConstraint(width,new Range(0,width),LengthConstraintType.RANGE,height,new Range(0,height),LengthConstraintType.RANGE);
        // The legend is measured against the requested size before its position, padding and
        // margin are changed below. The height compared here therefore reflects the legend's
        // settings at call time. Moving those setters above this line changes which template
        // height is chosen.
        Size2D d2 = chart.getLegend().arrange(g2,rc);
        if (lvTipoGrafico!= iDiagrama && lvTipoGrafico!=iDiagramaEvent){
        	// Non-diagram charts get a taller template when the legend is taller than 73: heights
        	// 74 to 107 add 35, and 108 or more add 70. The chart is then drawn into the whole
        	// enlarged area.
        	if (d2.getHeight()>73){
        		if (d2.getHeight()<108){
                    tp = cb.createTemplate(width, height+35);
                    g2 = tp.createGraphics(width, height+35, mapper);
                    r2D = new Rectangle2D.Double(0, 0, width, height+35);
        		}else{
                    tp = cb.createTemplate(width, height+70);
                    g2 = tp.createGraphics(width, height+70, mapper);
                    r2D = new Rectangle2D.Double(0, 0, width, height+70);
        		}
        	}
        }else{
        	// Diagram and event diagram charts use lower limits of 61 and 90, with steps of 29 and
        	// 58.
        	if (d2.getHeight()>61){
        		if (d2.getHeight()<90){
                    tp = cb.createTemplate(width, height+29);
                    g2 = tp.createGraphics(width, height+29, mapper);
                    r2D = new Rectangle2D.Double(0, 0, width, height+29);
        		}else{
                    tp = cb.createTemplate(width, height+58);
                    g2 = tp.createGraphics(width, height+58, mapper);
                    r2D = new Rectangle2D.Double(0, 0, width, height+58);
        		}
        	}
        }
        chart.getLegend().setPosition(RectangleEdge.BOTTOM);
        chart.getLegend().setPadding(0,2,0,0);
        chart.getLegend().setMargin(0,120,0,0);
        chart.draw(g2, r2D);
        // The graphics are disposed before returning, so the template content is complete when the
        // caller uses it.
        g2.dispose();
        out.close();
        return tp;
    }
    /**
     * Gets the description of a month depending on the specified resource bundle.
     * @param iMonth Month to search.
     * @param bundle Resource bundle to use.
     * @return The month's description.
     */
    public static String getDescMonth (int iMonth, ResourceBundle bundle) {
        // Months are zero-based: 0 maps to the January key and 11 to the December key. Any other
        // number returns "".
        String lsMonth = "";
        switch (iMonth) {
        case 0:
            // ResourceBundle.getString throws MissingResourceException if the key is absent.
            lsMonth = bundle.getString("EneroUpper");
            break;
        case 1:
            lsMonth = bundle.getString("FebreroUpper");
            break;
        case 2:
            lsMonth = bundle.getString("MarzoUpper");
            break;
        case 3:
            lsMonth = bundle.getString("AbrilUpper");
            break;
        case 4:
            lsMonth = bundle.getString("MayoUpper");
            break;
        case 5:
            lsMonth = bundle.getString("JunioUpper");
            break;
        case 6:
            lsMonth = bundle.getString("JulioUpper");
            break;
        case 7:
            lsMonth = bundle.getString("AgostoUpper");
            break;
        case 8:
            lsMonth = bundle.getString("SeptiembreUpper");
            break;
        case 9:
            lsMonth = bundle.getString("OctubreUpper");
            break;
        case 10:
            lsMonth = bundle.getString("NoviembreUpper");
            break;
        case 11:
            lsMonth = bundle.getString("DiciembreUpper");
            break;
        default:
            break;
        }

        return lsMonth;
    }
    /**
     * Writes the stream's bytes to fileName, replacing any existing file. Failures are only
     * logged, so callers cannot tell whether the file was written.
     */
    public static void saveFile (ByteArrayOutputStream out, String fileName) {
        byte[] byteResultado=null;
        byteResultado=out.toByteArray();
        FileOutputStream fichSalida = null;
        try //Se guarda el archivo en el servidor
        {
                // A missing directory or an unwritable path fails here. The error is logged and
                // nothing is written.
                fichSalida = new FileOutputStream(fileName);
                for (int i=0;i<byteResultado.length;i++)
                  fichSalida.write(byteResultado[i]);
                fichSalida.flush ();
                byteResultado = null;
        } catch(Exception ex) {
                Log.getInstance().error(Exception_helper.getStackTrace(ex));
        } finally {
                // Closing in finally releases the file handle even when a write fails.
                try {
                  if (fichSalida != null) {
                    fichSalida.close();
                  }
                } catch (IOException ex) {
                    Log.getInstance().error(Exception_helper.getStackTrace(ex));
                }
        }
    }

    /**
     * Gets the unit from the database.
     * @param conn Connection to use.
     * @param sUnit Code of the unit that it should be returned.
     * @param bundle Resource bundle to use.
     * @return The unit's description.
     * @throws CenBusinessRuleException Embedded exception.
     */
    public static String getUnit(Connection conn, String sUnit, ResourceBundle bundle) throws CenBusinessRuleException {
        Log log = Log.getInstance();
        ResourceBundle errorBundle = null;
        String lsUnit= "";
        // Quotes are doubled so the code cannot break out of the SQL literal
        String lsSql= "SELECT ARV_UNIDAD AS DESCRIPCION "+
        "FROM CENBDT_UNIDAD_IDIOMA "+
        "WHERE COD_UNIDAD = '"+(sUnit == null ? null : sUnit.replace("'", "''"))+"' "+
        "AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')";
        // The SQL above is built before this guard but runs only for a non-blank code other than
        // "-2". Every other input returns "" without touching the database.
        if (sUnit != null && !sUnit.trim().equals("") && !sUnit.equals("-2")) {
            try {
                DynamicQueryObject.ExecuteSentenceOptions opt = new DynamicQueryObject.ExecuteSentenceOptions ();
                // The query options carry the bundle locale's language.
                opt.setLanguage(bundle.getLocale().getLanguage());
                ArrayList result = DynamicQueryObject.executeTempSentence(conn, lsSql, opt);
                RegOutBD stTempRow = null;
                // Only the first row is used. No row, or a null description, yields "".
                if (!result.isEmpty()){
                    stTempRow = (RegOutBD) result.get(0);
                    lsUnit = stTempRow.getString();
                }
            } // (try)
            catch(SQLException e) {
                log.error(Exception_helper.getStackTrace(e));
                log.error("SQL:" + lsSql);
                log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
                throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileOperatingDatabase", ((CenSapResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase"));
            }
            catch (BusinessRuleException e) {
                // En caso de que de alguna excepcion se lanza el error.
                log.error(Exception_helper.getStackTrace(e)); // Imprime por logs
                log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

                throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileOperatingDatabase", ((CenSapResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase"));
            }

            if (lsUnit==null){
                lsUnit="";
            }
        }else{
            lsUnit="";
        }
        return lsUnit;
    }

    /**
     * Gets a technical characteristic of an element from the database.
     * @param idNode Identifier of the element.
     * @param charactCode Code of the characteristic's type.
     * @param conn Connection to use.
     * @param bundle Resource bundle to use.
     * @return The technical characteristic.
     * @throws CenBusinessRuleException Embedded exception.
     */
    public static String getTechnicalChar(Connection conn, String charactCode, long idNode, ResourceBundle bundle) throws CenBusinessRuleException{
        Log log = Log.getInstance();
        ResourceBundle errorBundle = null;
        String lsCharact= "";
        String lsCharactFull= "";
        String lsSqlVista= "";
        String lsCharacReturn="";
        // Only "", a single space and "-2" count as no code. Any other value must parse as a long,
        // or NumberFormatException propagates from the next line.
        if (charactCode!=null && !charactCode.equals("") && !charactCode.equals(" ") && !charactCode.equals("-2")){
            long lCharactCode = Long.parseLong(charactCode);
            String lsSql=  "SELECT (SELECT VALOR_CARACTERISTICA "+
            "FROM CENBDE_VALOR_CARAC_TIPO VALOR "+
            "WHERE VALOR.ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO "+
            "AND VALOR.ID_TIPO_RESTO = "+lCharactCode+") AS VALORTIPO,"+
            " (SELECT VALOR_CARACTERISTICA" +
            " FROM CENBDE_VALOR_CARAC_LARGA VALOR" +
            " WHERE VALOR.ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO" +
            " AND VALOR.ID_TIPO_RESTO = "+lCharactCode+") VALOR_LARGA," +
            " (SELECT NUM_DECIMALES FROM CENBDE_TIPO_RESTO" +
            " WHERE ID_TIPO_RESTO = "+ lCharactCode+") AS DECIMALES" +
            " FROM CENBDE_V_ELEMENTOS ELEMENTOS" +
            " WHERE ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = " + idNode;
            ArrayList result = null;
            RegOutBD stTempRow = null;
            int iDecimales=0;
            try {
                result = DynamicQueryObject.executeTempSentence(conn, lsSql);
                if (!result.isEmpty()){
                    stTempRow = (RegOutBD) result.get(0);
                    int nValores = stTempRow.get_numero();
                    // Columns are read in query order: 0 is the short value, 1 the long value, and
                    // 2 the decimal count.
                    for(int i = 0; i < nValores; i++) {
                        switch (i) {
                        case 0:
                            lsCharact= stTempRow.getString();
                            break;
                        case 1:
                            lsCharactFull= stTempRow.getString();
                            break;
                        // This case has no break and falls into default. Default only breaks, so
                        // anything added there would also run for column 2.
                        case 2:
                            String lsDecimales = stTempRow.getString();
                            if (lsDecimales!=null){
                                // A non-integer DECIMALES value throws NumberFormatException. A
                                // null value leaves the decimal count at 0.
                                iDecimales=Integer.parseInt(lsDecimales);
                            }
                        default:
                            break;
                        }
                    }
                    // The long value replaces the short one when it is non-empty and not the
                    // literal text "null".
                    if (lsCharactFull!=null && !lsCharactFull.equals("") && !lsCharactFull.equals("null")){
                        lsCharact=lsCharactFull;
                    }
                    if (charactCode!=null&&!charactCode.equals("")&& !charactCode.equals(" ")){
                        // When DECOD_CONTRA is set, it names the table or view used to turn the
                        // stored code into its DESCRIPCION. The decoded text then replaces both
                        // the short and long values.
                        lsSqlVista = "SELECT DECOD_CONTRA FROM CENBDE_TIPO_RESTO WHERE ID_TIPO_RESTO = "+lCharactCode;
                        result = DynamicQueryObject.executeTempSentence(conn, lsSqlVista);
                        if (!result.isEmpty()){
                            stTempRow = null;
                            stTempRow = (RegOutBD) result.get(0);
                            String lsVista = stTempRow.getString();
                            if (lsVista!=null && !lsVista.equals("")){
                                if (lsCharact!=null && !lsCharact.equals("")){
                                    // Quotes are doubled so the value cannot break out of the SQL literal
                                    lsSql = "SELECT DESCRIPCION FROM "+lsVista+" WHERE CODIGO = '"+lsCharact.replace("'", "''")+"'";
                                    result = DynamicQueryObject.executeTempSentence(conn, lsSql);
                                    if (!result.isEmpty()){
                                        stTempRow = null;
                                        stTempRow = (RegOutBD) result.get(0);
                                        lsCharact = stTempRow.getString();
                                        lsCharactFull=lsCharact;
                                    }
                                }
                            }
                        }
                    }
                }
                // The type record is read even when no element row was found. In that case both
                // values are still empty, and none of the branches below changes them.
                CenbdeTipoResto refTipoResto = CenbdeTipoResto.read(conn, new Long(charactCode));
                if (refTipoResto.getCodTipoDato().equals("DAT")){
                    if (lsCharactFull!=null && !lsCharactFull.equals("") && !lsCharactFull.equals("null")){
                        // Only a 10-character value with a hyphen after position 0 is treated as a
                        // date. Its YYYY-MM-DD layout is rearranged by substring to DD/MM/YYYY.
                        // Other values pass through unchanged.
                        if (lsCharactFull.indexOf('-')>0 && lsCharactFull.length()==10){
                            String lsFormattedDate = "";
                            lsFormattedDate = lsCharactFull.substring(8,10)+"/"+lsCharactFull.substring(5,7)+"/"+lsCharactFull.substring(0,4);
                            lsCharactFull = lsFormattedDate;
                        }
                    }else{
                        if (lsCharact!=null && !lsCharact.equals("") && !lsCharact.equals("null")){
                            if (lsCharact.indexOf('-')>0 && lsCharact.length()==10){
                                String lsFormattedDate = "";
                                lsFormattedDate = lsCharact.substring(8,10)+"/"+lsCharact.substring(5,7)+"/"+lsCharact.substring(0,4);
                                lsCharact = lsFormattedDate;
                            }
                        }
                    }
                }else if (refTipoResto.getCodTipoDato().equals("ENU")){
                    // Enumerated values are first resolved by getCaractEnum and then translated
                    // into the bundle locale's language.
                    String lsCharactBD;
                    if (lsCharactFull!=null && !lsCharactFull.equals("") && !lsCharactFull.equals("null")){
                        lsCharactBD = getCaractEnum(conn, (lsCharactFull));
                        lsCharactFull=CenBdiLanguagesHelper.translate(conn, lsCharactBD, bundle.getLocale().getLanguage());
                    }else{
                        if (lsCharact!=null && !lsCharact.equals("") && !lsCharact.equals("null")){
                            lsCharactBD = getCaractEnum(conn, (lsCharact));
                            lsCharact=CenBdiLanguagesHelper.translate(conn, lsCharactBD, bundle.getLocale().getLanguage());
                        }
                    }
                }else if (refTipoResto.getCodTipoDato().equals("NUD")){
                    // Numeric values go through rellenar with the decimal count from the first
                    // query.
                    if (lsCharactFull!=null && !lsCharactFull.equals("") && !lsCharactFull.equals("null")){
                        lsCharactFull = rellenar (lsCharactFull, iDecimales);
                    }else{
                        if (lsCharact!=null && !lsCharact.equals("") && !lsCharact.equals("null")){
                            lsCharact = rellenar (lsCharact, iDecimales);
                        }
                    }
                }
            } // (try)
            catch(SQLException e) {
                log.error(Exception_helper.getStackTrace(e));
                log.error("SQL:" + lsSql);
                log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
                throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileOperatingDatabase", ((CenSapResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase"));
            }
            catch (BusinessRuleException e) {
                // En caso de que de alguna excepcion se lanza el error.
                log.error(Exception_helper.getStackTrace(e)); // Imprime por logs
                log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

                throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileOperatingDatabase", ((CenSapResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase"));
            }

            // The long value is returned whenever it is usable. Otherwise the short value is
            // returned, which may be null if the row held no value.
            if (lsCharactFull!=null && !lsCharactFull.equals("") && !lsCharactFull.equals("null")){
                lsCharacReturn = lsCharactFull;
            }else{
                lsCharacReturn = lsCharact;
            }
        }else{
            lsCharacReturn="";
        }
        return lsCharacReturn;
    }

}
