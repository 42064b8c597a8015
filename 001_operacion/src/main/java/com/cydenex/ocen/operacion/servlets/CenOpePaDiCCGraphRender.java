/*
 * Renders a load-curve chart as a JPEG image for one plant code and one date, or an HTML error
 * page when that fails. doGet hands off to doPost, which sets no-cache headers, loads the error
 * bundle for the caller's language and country, and calls getGraphic. getGraphic checks
 * COD_CENTRAL, takes a pooled connection, looks up the plant's groups and builds an XML request
 * document with handleXMLIn. findLoadCurve then groups the readings by measurement type, getImage
 * draws one series per type, and returnImage streams the bytes. Checked failures become
 * CenBusinessRuleException, which doPost turns into a message for returnMessage, and
 * freeConnection always releases the connection.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.helper.CenBdiReportChart;
import com.cydenex.ocen.operacion.domain.CenOpePaDiCCCurvaCarga;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiCCHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiCCSendReportHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.Od_Text_Analisis;
import com.cydenex.ocen.util.String_helper;
import com.sun.image.codec.jpeg.ImageFormatException;

import isf.db.Pool;
import isf.domain.gcrs.ConfigurationManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Profile;
import isf.servlets.Request;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.ResourceFileNotFound;
import isf.util.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * All instance fields are final constants, so per-request data travels only through method
 * arguments and locals between doPost, getGraphic, findLoadCurve and getImage.
 */
public final class CenOpePaDiCCGraphRender extends HttpServlet
{
    /**
     * Chart title and axis labels handed to CenBdiReportChart in getImage.
     */
    private final String _sGraphName = "CURVA DE CARGA";
    private final String _sAxisXName = "HORAS";
    private final String _sAxisYName = "MW";

    private static final String _ERRORWHILEEXECUTINGMETHOD = "ErrorWhileExecutingMethod";
    private static final String _BLANK="";
    /**
     * Properties file and key that supply the database profile name, used both to borrow the
     * pooled connection and to give it back in freeConnection.
     */
    private static final String _SZFILEPROPERTIESGENERAL = "ocen.operacion.general.properties";
    private static final String _CTE_DB_PROFILE_NAME = "dbProfileName";

    /**
     * HTML template that returnMessage fills in, and the table keys under which it places the file
     * name, the message and the one-line extended message.
     */
    private static final String _REPORT_ERROR = "GetBlobWithError.htm";
    private static final String _PARAM_REPORT_MESSAGE = "DES_ERROR";
    private static final String _PARAM_REPORT_EXTENDED_MESSAGE = "EXTENDED_ERROR";
    private static final String _PARAM_REPORT_NAME_FILE = "NAME_FILE";

    /**
     * Resource bundle keys: CorruptedData when COD_CENTRAL is missing, PropFileNotFound for
     * InvalidRequest and ResourceFileNotFound failures.
     */
    private static final String _BUN_ERR_CORRUPTED_DATA = "CorruptedData";
    private static final String _BUN_ERR_READ_BUNDLE="PropFileNotFound";

    private static Log _logInstance = Log.getInstance();

    /**
     * Pattern shared by handleXMLIn and findLoadCurve; FECHA must carry date and time to the
     * second in this form, or parsing raises ParseException.
     */
    private static final String _DATE_FORMAT_DATE_HOUR = "yyyy-MM-dd HH:mm:ss";
    /**
     * Initial capacity for every Vector, Hashtable and HashMap created here.
     */
    private static final int _INITIAL_SIZE =10;
    /**
     * Error code carried by every CenBusinessRuleException this servlet creates or converts.
     */
    private static final int _ERROR_BUSSINES_CODE = -100;

    /**
     * Bundle key used when database query or register exceptions are converted in getGraphic.
     */
    private final String _ERROR_BBDD = "ErrorWhileOperatingDatabase";

    /**
     * Builds the in-memory request document: a content root whose attributes come from the request
     * parameters, a cod_central element, a fecha element re-formatted from FECHA, and a grupos
     * element with one grupo per code in vGroups, described from htGrupos.
     */
    private Document handleXMLIn(HttpServletRequest req, List vGroups,Hashtable htGrupos) throws
    InvalidRequest, MissingMandatoryFieldException, ParserConfigurationException,
    InvalidValueFormatException, ParseException
    {
        Document document = null;
        Document document2 = null;
        long lCodigoGrupo=0;
        String sDesGrupo ="";
        SimpleDateFormat dateFormat = new SimpleDateFormat(_DATE_FORMAT_DATE_HOUR);
        String strUserName = req.getParameter("USER_NAME");
        String strProfileId = req.getParameter("PROFILE_ID");
        String sLanguage = req.getParameter("LANGUAGE_CODE");
        String sCountry = req.getParameter("COUNTRY_CODE");
        String sUserId = req.getParameter("USER_ID");
        String sSessionId = req.getParameter("SESSION_ID");
        String sMethod = req.getParameter("METHOD");
        String sCodCentral = req.getParameter("COD_CENTRAL");
        // FECHA is parsed before any DOM work, so a badly formatted date fails without building
        // anything.
        Date dFecha = dateFormat.parse(req.getParameter("FECHA"));

        DocumentBuilderFactory factory =
        DocumentBuilderFactory.newInstance();

        DocumentBuilder builder = factory.newDocumentBuilder();

        document = builder.newDocument();

        Element content = document.createElement("content");
        content.setAttribute("method", sMethod);
        content.setAttribute("user", sUserId);
        content.setAttribute("userName", strUserName);
        content.setAttribute("language", sLanguage);
        content.setAttribute("country", sCountry);
        content.setAttribute("sessionId", sSessionId);
        content.setAttribute("profileId", strProfileId);

        Element item = document.createElement("cod_central");
        item.appendChild(document.createTextNode(sCodCentral));
        content.appendChild(item);

        item = document.createElement("fecha");
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
        item.appendChild(document.createTextNode(formatter.format(dFecha)));
        content.appendChild(item);
        
        item=document.createElement("grupos");
        document2 = builder.newDocument();
        int INT_NUM_GRUPOS=vGroups.size();

        for (int i = 0; i < INT_NUM_GRUPOS; i++){
            lCodigoGrupo = ((Long)vGroups.get(i)).longValue();
            // The lookup key is a new Long; Long compares by value, so it finds an entry stored
            // under any equal Long.
            sDesGrupo = (String)htGrupos.get(new Long(lCodigoGrupo));

            // grupo elements are appended in the order of vGroups, each carrying its code and the
            // description found in htGrupos.
            Element atri = document.createElement("grupo");
            atri.setAttribute("codigo", String.valueOf(lCodigoGrupo));
            atri.setAttribute("descripcion", sDesGrupo);
            item.appendChild(atri);
        }
        content.appendChild(item);

        // The root is attached only after all its children are in place, giving a document with
        // exactly one element under it.
        document.appendChild(content);

        return document;
    }

    /**
     * Fills htGraphData with one entry per measurement type, holding a two-item list of parallel
     * value and date lists, and records each type in vTypeMeasurement in first-seen order. Rows
     * come from the first element of the list returned by obtenerCurvaCarga. For example, rows of
     * types A, B, A give vTypeMeasurement [A, B], with A holding two points.
     */
    private static void findLoadCurve(Request rq,String sDate,Connection conn, ResourceBundle errorBundle, HashMap htGraphData, List  vTypeMeasurement) throws InvalidResult,InvalidRequest,InvalidValueFormatException,
    MissingMandatoryFieldException,SQLException, BusinessRuleException,
    GcqsQuerySystemException, GcgcCorruptedRegisterException, IOException, ParseException
    {
        String sTypeMeasurement            = "";
        List vGraphData = new Vector(_INITIAL_SIZE);
        List vGraphDates = new Vector(_INITIAL_SIZE);
        List vGraphValues = new Vector(_INITIAL_SIZE);
        List vGraphDataAux = new Vector(_INITIAL_SIZE);
        String sHour    = "";
        int iHourOfDay = 0;
        int iMinOfDay = 0;
        double dValue = 0d;
        Date dtDate = null;
        List vDataLoadCurve = null;
        Calendar cal = Calendar.getInstance();

        SimpleDateFormat dateFormat = new SimpleDateFormat(_DATE_FORMAT_DATE_HOUR);
        // The calendar starts at FECHA, so for each row only hour and minute are overwritten and
        // the day, seconds and milliseconds all come from FECHA.
        Date dFecha = dateFormat.parse(sDate);
        cal.setTime(new Date(dFecha.getTime()));
        int iSizeDatos = 0;
        CenOpePaDiCCCurvaCarga refData = new CenOpePaDiCCCurvaCarga();
        List vData =refData.obtenerCurvaCarga(rq,conn, errorBundle);
        CenOpePaDiCCCurvaCarga.CenOpePaDiCCDatosGrafico refDatos=null;
        // The first element of the result is taken as the Vector of CenOpePaDiCCDatosGrafico rows;
        // the other elements are not read here.
        vDataLoadCurve= (Vector)vData.get(0);
        iSizeDatos = vDataLoadCurve.size();
        if (iSizeDatos >0)
        {
            for (int i = 0; i < iSizeDatos;i++){
                refDatos=(CenOpePaDiCCCurvaCarga.CenOpePaDiCCDatosGrafico)vDataLoadCurve.get(i);
                vGraphData = new Vector(_INITIAL_SIZE);
                vGraphValues = new Vector(_INITIAL_SIZE);
                vGraphDates = new Vector(_INITIAL_SIZE);
                vGraphDataAux= new Vector(_INITIAL_SIZE);


                sHour                                           = refDatos.getHora();
                sTypeMeasurement                              = refDatos.getTipoMedida();
                // A null value becomes 0, but the check below drops such rows, so dValue is only
                // used when the value is present.
                if(refDatos.getValorMedida() != null){
                    dValue                      = (refDatos.getValorMedida()).doubleValue();
                }else{
                    dValue = 0d;
                }
                // Rows without an hour or without a value add neither a point nor a type. Since
                // _BLANK.equals(null) is false, the two checks together reject both null and empty
                // hours.
                if(!_BLANK.equals(sHour) && sHour != null && refDatos.getValorMedida() != null){
                    // The hour text is split into hour and minute by the report helper, then
                    // written into the calendar already set to FECHA's day.
                    iHourOfDay = CenOpePaDiCCSendReportHelper.getHourOfDay(sHour);
                    iMinOfDay = CenOpePaDiCCSendReportHelper.getMinOfDay(sHour);
                    cal.set(Calendar.HOUR_OF_DAY,iHourOfDay);
                    cal.set(Calendar.MINUTE,iMinOfDay);
                    // Each point gets its own Date, so the next row's cal.set calls cannot change
                    // points already stored.
                    dtDate = new Date(cal.getTime().getTime());
                    // For a type already seen, the stored value and date lists are extended in
                    // place and rewrapped in a fresh two-item list; both lists grow together, so
                    // index i in values matches index i in dates.
                    if(htGraphData.containsKey(sTypeMeasurement)){
                        vGraphDataAux = (Vector)htGraphData.get(sTypeMeasurement);
                        vGraphValues = (Vector)vGraphDataAux.get(0);
                        vGraphDates = (Vector)vGraphDataAux.get(1);
                        vGraphValues.add(new Double(dValue));
                        vGraphDates.add(new java.util.Date(dtDate.getTime()));
                        vGraphData.add(vGraphValues);
                        vGraphData.add(vGraphDates);
                        htGraphData.remove(sTypeMeasurement);
                        htGraphData.put(sTypeMeasurement,vGraphData);
                    }else{
                        vTypeMeasurement.add(sTypeMeasurement);
                        vGraphValues.add(new Double(dValue));
                        vGraphDates.add(new java.util.Date(dtDate.getTime()));
                        vGraphData.add(vGraphValues);
                        vGraphData.add(vGraphDates);
                        htGraphData.put(sTypeMeasurement,vGraphData);
                    }
                }
            }
        }

    }
    /**
     * Adds one minute-based series per type, in the order of vTypeMeasurement, so series order
     * follows the order types first appeared in the data. Types with no entry in htGraphData are
     * skipped. With no types at all, an empty chart is still rendered.
     */
    private byte[] getImage(HashMap htGraphData, List  vTypeMeasurement) throws IOException, InvalidResult{
        byte[]                               byte_img;
        CenBdiReportChart                    refChart = new CenBdiReportChart(_sGraphName,_sAxisXName,_sAxisYName);
        String sTypeMeasurement = "";
        int iSizeTypeMeasurement = 0;
        List vGraphData = new Vector(_INITIAL_SIZE);;
        List vGraphDates = new Vector(_INITIAL_SIZE);
        List vGraphValues = new Vector(_INITIAL_SIZE);
        iSizeTypeMeasurement = vTypeMeasurement.size();
        for(int i = 0 ; i < iSizeTypeMeasurement; i++){
            sTypeMeasurement = (String)vTypeMeasurement.get(i);
            if(htGraphData.containsKey(sTypeMeasurement)){
                vGraphData = (Vector)htGraphData.get(sTypeMeasurement);
                vGraphValues = (Vector)vGraphData.get(0);
                vGraphDates = (Vector)vGraphData.get(1);
                // A series is only added when both the dates list and the values list are present.
                if (vGraphDates != null && vGraphValues != null){
                    refChart.addSerieMinute(sTypeMeasurement, vGraphDates, vGraphValues);
                }
            }
        }
        // The fixed 1000 by 300 size is set before the chart is fetched, and the same size is
        // passed on to the JPEG encoder.
        refChart.setWidthImage(1000);
        refChart.setHeightImage(300);
        byte_img = convertJPEG(refChart.getChart(), refChart.getWidthImage(), refChart.getHeightImage());
        return(byte_img);
    }
    public final String toString()
    {
        return(ObjectAnalyzer.toString(this, false, true));
    }
    /**
     * GET requests take exactly the POST path and read the same parameters.
     */
    protected void doGet(HttpServletRequest req, HttpServletResponse res)
    throws ServletException, java.io.IOException
    {
        doPost(req, res);
    }
    /**
     * Every exception caught below can only come from getGraphic, which runs after the bundle has
     * been loaded, so errorBundle is never null inside the handlers. Other exceptions, including
     * IOException, propagate to the container.
     */
    protected void doPost(HttpServletRequest req, HttpServletResponse res)
    throws ServletException, java.io.IOException
    {
        String        str_nameFile = "";
        ResourceBundle errorBundle   = null;
        boolean        boo_got_error = false;
        String        str_message = " ";
        String        str_extendedMessage = " ";
        try {
            // Cache-suppressing headers and the JPEG type are set before any body; on error,
            // returnMessage replaces the type with text/html.
            res.setHeader("expires","0");
            res.setContentType("image/jpeg");
            res.setHeader ("pragma", "no-cache" );
            res.setHeader("Pragma", "public");
            res.setHeader("max-age", "0");
            res.setHeader("Cache-Control","must-revalidate");
            
            
            String strLanguageCode = req.getParameter("LANGUAGE_CODE");
            String strCountryCode = req.getParameter("COUNTRY_CODE");
            errorBundle   = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle", new Locale(strLanguageCode, strCountryCode));
            getGraphic(res,req,errorBundle);
        } catch (InvalidRequest ex) {
            boo_got_error = true;
            str_message = errorBundle.getString(_BUN_ERR_READ_BUNDLE);
            Log.getInstance().error(Exception_helper.getStackTrace(ex));
        } catch (CenBusinessRuleException ex) {
            ex.printStackTrace();
            boo_got_error = true;
            str_message = ex.getErrorDescription();
            if (str_message == null || _BLANK.equals(str_message)) {
                str_message = errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD);
            }
            Log.getInstance().error(Exception_helper.getStackTrace(ex));
        } catch (ResourceFileNotFound ex) {
            boo_got_error = true;
            str_message = errorBundle.getString(_BUN_ERR_READ_BUNDLE);
            Log.getInstance().error(Exception_helper.getStackTrace(ex));
        }  catch (SQLException ex) {
            ex.printStackTrace();
            boo_got_error = true;
            str_message = ex.getMessage();
            if (str_message == null || _BLANK.equals(str_message)) {
                str_message = errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD);
            }
            Log.getInstance().error(Exception_helper.getStackTrace(ex));
        }  catch (BusinessRuleException ex) {
            ex.printStackTrace();
            boo_got_error = true;
            str_message = ex.getErrorDescription();
            if (str_message == null || _BLANK.equals(str_message)) {
                str_message = errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD);
            }
            Log.getInstance().error(Exception_helper.getStackTrace(ex));
        }
        // The error page is written only when a handler ran; on success the image has already been
        // sent. The extended message stays a single space and the file name stays empty on every
        // path.
        if (boo_got_error) {
            returnMessage(res, str_message, str_extendedMessage, str_nameFile);
        }

    }

    /**
     * Runs the full pipeline for one request: validate COD_CENTRAL, borrow a connection, build the
     * header, look up groups, build and wrap the request document, gather curve data, draw and
     * send the image. Checked exceptions are converted to CenBusinessRuleException, IOException is
     * rethrown unchanged, and the connection is released in every case.
     */
    private void getGraphic(HttpServletResponse res,HttpServletRequest req,ResourceBundle errorBundle) throws MissingResourceException, CenBusinessRuleException, BusinessRuleException, SQLException, InvalidRequest, IOException{
        Timestamp tsFecHorRef          = null;
        long lNode = 0;
        byte[]                               byteImage;
        Connection conn = null;
        CenRqHeaderData header = null;
        List vGroups = new Vector(_INITIAL_SIZE);
        Hashtable htGrupos = new Hashtable(_INITIAL_SIZE);
        HashMap htGraphData = new HashMap(_INITIAL_SIZE);
        List  vTypeMeasurement = new Vector(_INITIAL_SIZE);



        // The profile name is read before the try block so the finally clause can pass it to
        // freeConnection.
        PropertiesLoader propertiesLoader = PropertiesLoader.getInstance();
        Properties propiedades = propertiesLoader.getProperties(_SZFILEPROPERTIESGENERAL);
        String strDBProfileOPE = propiedades.getProperty(_CTE_DB_PROFILE_NAME);


        try{
            String str_date = req.getParameter("FECHA");

            String str_code = req.getParameter("COD_CENTRAL");
            // A missing or blank plant code is rejected with CorruptedData before any connection
            // is taken, so freeConnection then sees null and does nothing.
            if(str_code==null||_BLANK.equals(str_code.trim())){
                throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, _BUN_ERR_CORRUPTED_DATA, errorBundle.getString(_BUN_ERR_CORRUPTED_DATA));
            }
            lNode = Long.parseLong(str_code);

            // The connection is borrowed under the configured profile, tagged with this class
            // name, and shared by the group lookup and the curve query.
            conn = Pool.getInstance().getConnection(strDBProfileOPE, getClass().getName());


            String strUserName = req.getParameter("USER_NAME");
            String strProfileId = req.getParameter("PROFILE_ID");
            String strLanguageCode = req.getParameter("LANGUAGE_CODE");
            String strCountryCode = req.getParameter("COUNTRY_CODE");

            // The header is assembled from USER_NAME, PROFILE_ID, LANGUAGE_CODE and COUNTRY_CODE;
            // PROFILE_ID must hold a long.
            header = new CenRqHeaderData();
            header.setConn(conn);
            User user = new User();
            user.setName(strUserName);
            header.setUser(user);
            Profile prof = new Profile();
            prof.setId(Long.parseLong(strProfileId));
            header.setProfile(prof);
            Language lan = new Language();
            lan.setLanguageCode(strLanguageCode);
            header.setLanguage(lan);
            Country country = new Country();
            country.setCountryCode(strCountryCode);
            header.setCountry(country);
            CenOpeRqHeaderData headerOpeRq = new CenOpeRqHeaderData(header.getConn(),header.getUser(),header.getProfile(),header.getLanguage(),header.getCountry());
            

            // handleXMLIn reads the returned list as Long group codes and htGrupos as a map from
            // Long code to description, so both must be in that form.
            vGroups = CenOpePaDiCCHelper.findGruposCentral(headerOpeRq,str_code,htGrupos);
            Document xmlEntrada = handleXMLIn(req,vGroups,htGrupos);
            CenOpePaDiCCRequestDOMImpl rqGeneral =   new CenOpePaDiCCRequestDOMImpl(xmlEntrada);
            
            // FECHA is passed raw and parsed again inside findLoadCurve using the same pattern.
            findLoadCurve(rqGeneral,str_date,conn, errorBundle, htGraphData, vTypeMeasurement);
            byteImage = getImage(htGraphData,vTypeMeasurement);
            // The image is written only after the whole chart is built, so any earlier failure
            // leaves the body empty for the error page.
            returnImage(byteImage,res);

        } catch (IOException e){
               e.printStackTrace();
               throw e;
        } catch (MissingMandatoryFieldException e){
               String KEY = "MissingMandatoryFieldInRequestXML";
               String MESSAGE = "MissingMandatoryFieldInRequestXML";
               throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,"MissingMandatoryFieldInRequestXML","MissingMandatoryFieldInRequestXML");
       } catch (ParseException e){
               String KEY = "MissingMandatoryFieldInRequestXML";
               String MESSAGE = "MissingMandatoryFieldInRequestXML";
               throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,"MissingMandatoryFieldInRequestXML","MissingMandatoryFieldInRequestXML");
       } catch (ParserConfigurationException e){
               String KEY = "MissingMandatoryFieldInRequestXML";
               String MESSAGE = "MissingMandatoryFieldInRequestXML";
               throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,"MissingMandatoryFieldInRequestXML","MissingMandatoryFieldInRequestXML");
       } catch (InvalidValueFormatException e){
               String KEY = "InvalidRequestXMLFormat";
               String MESSAGE = "InvalidRequestXMLFormat";
               throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,"InvalidRequestXMLFormat","InvalidRequestXMLFormat");
       } catch (GcgcCorruptedRegisterException ex){
               String KEY = "ErrorWhileOperatingDatabase";
               String MESSAGE = _ERROR_BBDD;
               throw Exception_helper.convertToCenBusinessRuleException(ex,_ERROR_BUSSINES_CODE,_ERROR_BBDD,_ERROR_BBDD);
       } catch (GcqsQuerySystemException e){
               String KEY = "ErrorWhileOperatingDatabase";
               String MESSAGE = _ERROR_BBDD;
               throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,_ERROR_BBDD,_ERROR_BBDD);
       } catch (InvalidResult e){
               String KEY = "InvalidRequestXMLFormat";
               String MESSAGE = "InvalidRequestXMLFormat";
               throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,"InvalidRequestXMLFormat","InvalidRequestXMLFormat");
       }
        finally{
            // Runs on success and on every failure, including the blank-code rejection, where conn
            // is still null.
            freeConnection(conn,strDBProfileOPE);
        }

    }
    /**
     * Commits any pending work, then rolls back and returns the connection to the pool. After a
     * successful commit the rollback has nothing to undo; if the commit fails, the rollback
     * discards the open work.
     */
    private void freeConnection(Connection conn,String strDBProfile){
        try
        {
               if (conn != null){
                       conn.commit();
               }
        }
        catch (SQLException eSQL)
        {
               // Commit failures are only logged and are not passed to the caller.
               _logInstance.error(eSQL.toString());
        }
        finally{
               // no connection was obtained, nothing to roll back or release
               if (conn != null){
                       try
                       {
                               conn.rollback();
                               Pool.getInstance().freeConnection(strDBProfile, this.getClass().getName(), conn);
                       }
                       catch (SQLException eSQL)
                       {
                           // The connection is handed back to the pool even when the rollback
                           // fails.
                           Pool.getInstance().freeConnection(strDBProfile, this.getClass().getName(), conn);
                       }
               }
        }
    }


    /**
     * Encodes the chart into an in-memory JPEG of the given size. Encoding errors are logged, and
     * the bytes written so far are returned, possibly an empty array but never null.
     */
    private static byte[] convertJPEG(JFreeChart chart, int width,
            int height) {
        byte[] byte_resultado = null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ChartUtilities.writeChartAsJPEG(out, chart, width, height);
        }
        catch (ImageFormatException ex) {
            _logInstance.error(ex.toString());
        }
        catch (IOException ex) {
            _logInstance.error(ex.toString());
        }
        byte_resultado = out.toByteArray();
        return byte_resultado;
    }

    /**
     * Copies the bytes to the response one at a time; a null array writes nothing. The stream is
     * flushed and closed even when a write fails.
     */
    private static void returnImage(byte[] byte_resultado, HttpServletResponse res) throws IOException {
        ServletOutputStream imageOut = null;
        try {
                imageOut = res.getOutputStream();
                if (byte_resultado != null) {
                    for ( int i=0 ; i < byte_resultado.length; i++ ) {
                        imageOut.write(byte_resultado[i]);
                    }
                }
        }
        finally {
            imageOut.flush();
            imageOut.close();
        }
    }

    /**
     * Renders GetBlobWithError.htm, resolved against the configured reports URL, as text/html. The
     * file name, message and one-line extended message are substituted by Od_Text_Analisis from
     * the datos table.
     */
    private static void returnMessage(HttpServletResponse res,
            String str_message,
            String str_extendedMessage,
            String str_nameFile) throws IOException {
        PrintWriter out = null;
        String      str_reportOut = null;
        Hashtable datos         = new Hashtable(_INITIAL_SIZE);
        Od_Text_Analisis my_Od_Text_Analisis = new Od_Text_Analisis();
        String str_path = ConfigurationManager.getInstance().getReportsURL().toString().trim();
        String str_extendedMessageOneLine = null;

        datos.put(_PARAM_REPORT_NAME_FILE, str_nameFile);

        Log.getInstance().trace(str_message + "||" + str_extendedMessage);
        str_reportOut = _REPORT_ERROR;
        datos.put(_PARAM_REPORT_MESSAGE, str_message);
        // Line separators are turned into spaces so the extended message fits on one line; on a
        // system whose separator is a newline, "a", newline, "b" becomes "a b".
        str_extendedMessageOneLine = String_helper.replace(str_extendedMessage,  
                                                           System.getProperty("line.separator"),
                                                           " ");
        datos.put(_PARAM_REPORT_EXTENDED_MESSAGE, str_extendedMessageOneLine);

            res.setContentType("text/html");
         try {
                // Auto-flushing writer over the same output stream whose type was just set to
                // text/html.
                out = new PrintWriter(res.getOutputStream(), true);
              my_Od_Text_Analisis.setPathHtml(str_path);
              my_Od_Text_Analisis.interpretaFicheroRelativoUrl(str_reportOut, out, datos);
         } catch (MalformedURLException mex) {
                Log.getInstance().error(Exception_helper.getStackTrace(mex));
                return;
         } finally {
                out.close();
         }
    }
}
