package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.operacion.persistence.CenOpeReportHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.Od_Text_Analisis;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.domain.gcrs.ConfigurationManager;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.ResourceFileNotFound;
import isf.util.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * <p><strong>Obtain a graphic of real-time power vs. time.</strong></p>
 */
public final class CenOpePaFuGraphRender extends HttpServlet {

    /** <p><strong>Retorna el nombre de la clase y el valor de sus parametros en un String</strong></p> */
    public final String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }


    /* (non-Javadoc);
     * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse);
     */
    protected void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
        // GET requests are handled exactly like POST, so both produce the same chart or error
        // page.
        doPost(req, res);
    }

    /* (non-Javadoc);
     * @see javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse);
     */
    protected void doPost(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
       
        String str_nameFile = "";
        String str_message = " ";
        String str_extendedMessage = " ";
        String bundleClass = null;
        ResourceBundle errorBundle = null;
        Properties propiedades = null;
        PropertiesLoader propertiesLoader = null;
        boolean boo_got_error = false;

        // The headers are set before any body is written, because they cannot change once the
        // response is committed. On error, returnMessage later switches the content type to
        // text/html.
        try {
            //	 Inicializamos el valor a devolver.
            res.setHeader("expires", "0");
            res.setContentType("image/jpeg");
            res.setHeader("pragma", "no-cache");
            res.setHeader("Pragma", "public");
            res.setHeader("max-age", "0");
			res.setHeader("Cache-Control", "must-revalidate");
            //  Obtenemos los parametros necesarios para la generación del informe.
            propertiesLoader = PropertiesLoader.getInstance();
            propiedades = propertiesLoader.getProperties(_SZFILEPROPERTIESBUNDLE);
            bundleClass = _SZBUNDLEPACKAGE + "." + propiedades.getProperty(_CTE_BUNDLE_NAME);
            //  Obtiene el fichero de propiedades de error.
            propiedades = propertiesLoader.getProperties(_SZFILEPROPERTIESGENERAL);
            // The error bundle's locale is built from the language and country codes in the
            // general properties file. The bundle's base name comes from the bundle properties
            // file, prefixed with the bundle package.
            errorBundle = ResourceBundle.getBundle(bundleClass, new Locale(propiedades.getProperty(_CTE_LANGUAGE_CODE), propiedades.getProperty(_CTE_COUNTRY_CODE)));
            //  Procesa la obtención del informe.
            getGraphic(res, req, errorBundle);
            errorBundle = null;
            propiedades = null;
            propertiesLoader = null;
        } catch (InvalidRequest ex) {
            ex.printStackTrace();
            boo_got_error = true;
            // The user message is the bundle text for the property-file-not-found key. The
            // stack trace goes to the log.
            str_message = errorBundle.getString(_BUN_ERR_READ_BUNDLE);
            Log.getInstance().error(Exception_helper.getStackTrace(ex));
            errorBundle = null;
            propiedades = null;
            propertiesLoader = null;
        } catch (CenBusinessRuleException ex) {
            ex.printStackTrace();
            boo_got_error = true;
            str_message = ex.getErrorDescription();
            // When the exception has no description, or an empty one, the generic "error while
            // executing method" bundle text is shown instead.
            if (str_message == null || str_message.equals(_BLANK)) {
                str_message = errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD);
            }
            Log.getInstance().error(Exception_helper.getStackTrace(ex));
            errorBundle = null;
            propiedades = null;
            propertiesLoader = null;
        } catch (ResourceFileNotFound ex) {
            ex.printStackTrace();
            boo_got_error = true;
            str_message = (errorBundle == null) ? _BUN_ERR_READ_BUNDLE : errorBundle.getString(_BUN_ERR_READ_BUNDLE);
            Log.getInstance().error(Exception_helper.getStackTrace(ex));
            errorBundle = null;
            propiedades = null;
            propertiesLoader = null;
        } catch (SQLException ex) {
            ex.printStackTrace();
            boo_got_error = true;
            str_message = ex.getMessage();
            // SQL errors show the driver message, and fall back to the generic bundle text when it
            // is null or empty.
            if (str_message == null || str_message.equals(_BLANK)) {
                str_message = errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD);
            }
            Log.getInstance().error(Exception_helper.getStackTrace(ex));
            errorBundle = null;
            propiedades = null;
            propertiesLoader = null;
        } catch (BusinessRuleException ex) {
            ex.printStackTrace();
            boo_got_error = true;
            str_message = ex.getErrorDescription();
            if (str_message == null || str_message.equals(_BLANK)) {
                str_message = errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD);
            }
            Log.getInstance().error(Exception_helper.getStackTrace(ex));
            errorBundle = null;
            propiedades = null;
            propertiesLoader = null;
        } finally {
            errorBundle = null;
            propiedades = null;
            propertiesLoader = null;
        }
        // The error page is written only after the try block has finished. On success nothing is
        // written here, because getGraphic has already sent the image.
        if (boo_got_error) {
            returnMessage(res, str_message, str_extendedMessage, str_nameFile);
        }

    }
    /**<p><strong>Obtain the data needed to build the graphic and write it to the response</strong></p>
     * @param res The HTTP response where the image is written.
     * @param req The HTTP request which contains the "id" and "tipo_arranque" parameters.
     * @param errorBundle The bundle, where error messages are written
     * @throws InvalidRequest Thrown to indicate an invalid request.     
     * @throws CenBusinessRuleException Thrown when the request parameters are missing.
     * @throws BusinessRuleException General Exception.
     * @throws SQLException Indicate a Exception while connecting to DB or calling a procedure.
     */
    private void getGraphic(HttpServletResponse res, HttpServletRequest req, ResourceBundle errorBundle) throws CenBusinessRuleException, BusinessRuleException, SQLException, InvalidRequest, IOException {
        
        List vGraphX = new Vector(_INITIAL_SIZE);
        List vGraphY = new Vector(_INITIAL_SIZE);
        Connection conn = null;
        CenRqHeaderData header = null;
        try {
        // Obtain the parameters from the request
        String sIdPafu = req.getParameter("id");
        String sIdTipoArr = req.getParameter("tipo_arranque");
        
        // Both parameters are required. Missing or whitespace-only values are rejected with code
        // -100 and the CorruptedData message before any connection is taken.
        if (sIdPafu == null || "".equals(sIdPafu.trim()) || sIdTipoArr == null || "".equals(sIdTipoArr.trim())) {				
            throw new CenBusinessRuleException(-100, "CorruptedData", errorBundle.getString("CorruptedData")); 
        }
                
        // The connection comes from the "dbcenope" pool profile and is tagged with this class
        // name. Auto-commit is off, so freeConnection decides how the transaction ends.
        conn = Pool.getInstance().getConnection("dbcenope", this.getClass().getName());
        conn.setAutoCommit(false);
            
        //create header		
        header = new CenRqHeaderData();
        header.setConn(conn);
        
        CenRqHeaderData rqHeaderData = CenOpeReportHelper.generateRQ( conn );
            
        //get the data needed
        getData(sIdPafu, sIdTipoArr, vGraphX, vGraphY, rqHeaderData);
            
        //generate graphic
        returnImage(generateImage(vGraphX, vGraphY), res);        
        }
        catch (GcqsQuerySystemException e) {
            // Query-system failures reach doPost as a BusinessRuleException with code -100 and the
            // generic bundle text. The original exception is not attached.
            throw new BusinessRuleException(-100L, _ERRORWHILEEXECUTINGMETHOD, errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD));			
        } finally {
            // The connection is returned to the pool on every path, including failures thrown
            // above.
            freeConnection(conn, "dbcenope");
        }
    }
    /**<p><strong>Obtain the data from DB</strong></p>
     * @param sIdPafu Start-up Record Id
     * @param sIdTipoArr Start-Up tipe
     * @param vGraphX Vector where x values will be stored
     * @param vGraphY Vector where y values will be stored
     * @param header Request header
     * @throws SQLException Indicate a Exception while connecting to DB or calling a procedure.
     * @throws GcqsQuerySystemException Error while executing the query method.
     */
    private static void getData(String sIdPafu, String sIdTipoArr, List vGraphX, List vGraphY, CenRqHeaderData header) 
    throws SQLException, GcqsQuerySystemException {
        
        // vecArgList holds one argument list per query of the method, in query order. The third
        // query also takes the start-up type.
        List vecArgList = new Vector(_INITIAL_SIZE);
        List vecResults = new Vector(_INITIAL_SIZE);
        List vecArgCons1 = new Vector(_INITIAL_SIZE);
        List vecArgCons2= new Vector(_INITIAL_SIZE);
        List vecArgCons3 = new Vector(_INITIAL_SIZE);
        List vecArgCons4 = new Vector(_INITIAL_SIZE);
        ResultSet rsDatosInforme = null;

        GcqsQuerySystem querySystem = null;
        double douTiempo = 0.0;

        CenRqHeaderData rqHeaderData = CenOpeReportHelper.generateRQ( header.getConn() );

        vecArgCons1.add(sIdPafu);
        vecArgCons2.add(sIdPafu);
        vecArgCons3.add(sIdPafu);
        vecArgCons3.add(sIdTipoArr);
        vecArgCons4.add(sIdPafu);
        vecArgList.add(vecArgCons1);
        vecArgList.add(vecArgCons2);
        vecArgList.add(vecArgCons3);
        vecArgList.add(vecArgCons4);

        String str_methodName = "CENOPE_MET_PAFU_OBT_DATOS_CONSUMOS_CC";                   

        try {
            querySystem = new GcqsQuerySystem(str_methodName, (Vector) vecArgList, 0L, null, 0L,
                                               rqHeaderData.getLanguage().getLanguageCode(),
                                               rqHeaderData.getCountry().getCountryCode());

            querySystem.setConnection(header.getConn());
            querySystem.execute();
            vecResults = querySystem.getResults();

            // Consulta de configuraciones y consumos
            // Get all rows    
            rsDatosInforme = (java.sql.ResultSet) ((Vector) vecResults.get(2)).get(1);
 
            if (rsDatosInforme != null) {
                while (rsDatosInforme.next()) {
                    // TIEMPO holds increments, and X is their running sum. A null counts as 0. For
                    // example, 5, null, 3 gives X values 5, 5, 8. A non-numeric value throws
                    // NumberFormatException out of this method.
                    douTiempo = douTiempo + ((rsDatosInforme.getString("TIEMPO") == null) ? 0 : Double.parseDouble(rsDatosInforme.getString("TIEMPO")));
                    vGraphX.add(String.valueOf(douTiempo));
                    // X and Y are added together for each row, so both lists always have the same
                    // length. generateImage parses each Y as a decimal number; an empty Y is a gap.
                    vGraphY.add(rsDatosInforme.getString("POTENCIA") == null ? "" : rsDatosInforme.getString("POTENCIA"));
                }
            }
        } catch (SQLException ex){
            _logInstance.error(ex.getMessage());
            throw ex;
        } catch (GcqsQuerySystemException ex) {
            _logInstance.error(ex.getMessage());
            throw ex; 
        }    
         finally {
            // The result set and statements are closed even when the query fails. A failure in
            // closeStatements is only logged, so the original exception still propagates.
            if (rsDatosInforme != null){ 
                rsDatosInforme.close();
            }   
            try {
                querySystem.closeStatements();
            }   catch (SQLException ex) {	_logInstance.error(ex.getMessage());	}
        }
    }
    
    /** Free a connection  
     * @param conn  Connection to be freed.
     * @param strDBProfile Database profile, where the connection will be freed.
     */
    private void freeConnection(Connection conn, String strDBProfile) {
        try {
            // The commit ends the transaction opened in getGraphic. The rollback in the finally
            // block has nothing left to undo after a successful commit.
            if (conn != null) conn.commit();
        } catch (SQLException eSQL) {
            _logInstance.error(eSQL.getMessage());
        } finally {
            try {
                if (conn != null) {
                    conn.rollback();
                    Pool.getInstance().freeConnection(strDBProfile, this.getClass().getName(), conn);
                }
            } catch (SQLException eSQL) {
                // The connection goes back to the pool even when the rollback fails.
                Pool.getInstance().freeConnection(strDBProfile, this.getClass().getName(), conn);
            }
        }
    }
    /** <p><strong>Build the graphic</strong></p>
     * @param listX x values
     * @param listY y values
     * @return Byte array with the JPEG image, or null if there is no data.
     */
    private static byte[] generateImage(List listX, List listY) {   
        byte[] byte_img = null;
        JFreeChart  graphic  = null;
        final String SERIES1 = "s1";        
        final String NOMBRE_X = "Tiempo";
        final String NOMBRE_Y = "Potencia Instantánea";
        final XYSeries series = new XYSeries("series");
        // Points are paired by index: X and Y are parsed as doubles; an empty Y leaves a gap.
        for (int i = 0; i <= listX.size() - 1; i++) {
            series.add(Double.parseDouble((String) listX.get(i)), "".equals(listY.get(i)) ? null : Double.valueOf((String) listY.get(i)));
        }
        final XYDataset DATASET = new XYSeriesCollection(series);
        
    	// The chart has no title, legend, tooltips or URLs. Only the axis labels are shown.
    	graphic = ChartFactory.createXYLineChart(
                "", // chart title
                NOMBRE_X, // x axis label
                NOMBRE_Y, // y axis label
                DATASET, // data
                PlotOrientation.VERTICAL,
                false, // include legend
                false, // tooltips
                false // urls         
        );
    	        
        Log.getInstance().trace("JFreeChart graphic created from class CenOpePaFuGraphRender.");
       
        graphic.setBackgroundPaint(java.awt.Color.white);
       
        //Gráfica
        final XYPlot xyplot = graphic.getXYPlot();
        xyplot.setRangeGridlinePaint(java.awt.Color.LIGHT_GRAY);
        xyplot.setDomainGridlinePaint(java.awt.Color.LIGHT_GRAY);
        xyplot.setBackgroundPaint(java.awt.Color.WHITE);
        xyplot.getRangeAxis().setTickLabelFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 10));
        xyplot.getRangeAxis().setLabelFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
        ChartPanel CHART_PANEL = new ChartPanel(graphic);

        //imagen de la gráfica  
        if (graphic != null && listX.size() > 0) {
               // The image is 800 by 380 pixels.
               byte_img = convertJPEG(graphic,_WIDTH,_HEIGHT);
        }	
    	
    	return byte_img;
    }
    /** <p><strong>Convert a JfreeChart in JPEG</strong></p>
     * @param grafico Chart that will be converted.
     * @param width  Width of the jpeg image to return
     * @param height  Height of the jpeg image to return
     * @return Byte array that contain the JPEG.
     */
    private static byte[] convertJPEG(JFreeChart grafico, int width, int height) {
        byte[] byte_resultado = null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {		
            // If writing fails, the error is only logged, and whatever bytes were written,
            // possibly none, are still returned.
            ChartUtilities.writeChartAsJPEG(out, grafico, width, height);
        } catch (IOException ex) {
            _logInstance.error(ex.toString());
        }
        byte_resultado = out.toByteArray();
        return byte_resultado;

    }
    /**
     * Writes the bytes to the response, or nothing when the array is null. The stream is flushed
     * and closed in both cases.
     */
    private static void returnImage(byte[] byte_resultado, HttpServletResponse res) throws IOException {

        ServletOutputStream imageOut = null;

        try {

            imageOut = res.getOutputStream();
            if (byte_resultado != null) {
                for (int i = 0; i < byte_resultado.length; i++) {
                    imageOut.write(byte_resultado[i]);
                }
            }
        } finally {
            imageOut.flush();
            imageOut.close();
        }

    }
     /**  Escribe el mensaje de error en la respuesta
        *  @param res  Donde se devolverán los datos.
        *  @param str_message  Mensaje de error
        *  @param str_extendedMessage Riguroso texto con el detalla del error.
      *  @param str_nameFile Name of the file to be returned, parameter received.
        */
    private static void returnMessage(HttpServletResponse res, String str_message, String str_extendedMessage, String str_nameFile) throws IOException {
    PrintWriter out = null;
    String str_reportOut = null;
    Hashtable datos = new Hashtable(_INITIAL_SIZE);
    Od_Text_Analisis my_Od_Text_Analisis = new Od_Text_Analisis();
    // The error template is resolved relative to the configured reports URL.
    String str_path = ConfigurationManager.getInstance().getReportsURL().toString().trim();
    String str_extendedMessageOneLine = null;
    datos.put(_PARAM_REPORT_NAME_FILE, str_nameFile);
    Log.getInstance().trace(str_message + "||" + str_extendedMessage);

    str_reportOut = _REPORT_ERROR;
    datos.put(_PARAM_REPORT_MESSAGE, str_message);						
    // Line breaks in the stack trace are replaced with spaces, so the extended message is placed
    // in the template as a single line.
    str_extendedMessageOneLine = String_helper.replace(str_extendedMessage, System.getProperty("line.separator"), " ");						
    datos.put(_PARAM_REPORT_EXTENDED_MESSAGE, str_extendedMessageOneLine);
    res.setContentType("text/html");					
    try {
        out = new PrintWriter(res.getOutputStream(), true);
        my_Od_Text_Analisis.setPathHtml(str_path);
        // Fills the GetBlobWithError.htm template with the DES_ERROR, EXTENDED_ERROR and NAME_FILE
        // values. NAME_FILE is always empty when called from doPost.
        my_Od_Text_Analisis.interpretaFicheroRelativoUrl(str_reportOut, out, datos);
    } catch (MalformedURLException mex) {
        // A malformed template URL is only logged, and the response is closed with whatever was
        // written.
        Log.getInstance().error(Exception_helper.getStackTrace(mex));
    } finally {
        // Closing the PrintWriter also closes the servlet output stream it wraps.
        out.close();
    }
}
    private static final String _ERRORWHILEEXECUTINGMETHOD = "ErrorWhileExecutingMethod";
    private static final String _BLANK = "";
    private static final String _PUNTO = ".";
    private static final String _SZFILEPROPERTIESGENERAL = "ocen.operacion.processBG.properties";
    private static final String _REPORT_ERROR = "GetBlobWithError.htm";  
    private static final String _PARAM_REPORT_MESSAGE = "DES_ERROR";  
    private static final String _PARAM_REPORT_EXTENDED_MESSAGE = "EXTENDED_ERROR";  
    private static final String _PARAM_REPORT_NAME_FILE = "NAME_FILE";
    private static final String _BUN_ERR_CORRUPTED_DATA = "CorruptedData";
    private static final String _BUN_ERR_READ_BUNDLE = "PropFileNotFound";    
    private static Log _logInstance = Log.getInstance();
    private static final String _SZFILEPROPERTIESBUNDLE = "ocen.operacion.bundle.properties";
    private static final String _SZBUNDLEPACKAGE = "com.cydenex.ocen.util.bundle";
    private static final String _CTE_BUNDLE_NAME = "baseNameBundle";
    private static final String _CTE_LANGUAGE_CODE = "language_code";
    private static final String _CTE_COUNTRY_CODE = "country_code";
    private static final int _INITIAL_SIZE = 10;    
    private static final int _WIDTH = 800;
    private static final int _HEIGHT = 380;
    
}
