/*
 * Draws one day's load curve for one installation as a JPEG image, answering both GET and POST.
 * doPost sets no-cache headers and loads an error bundle for the request locale, then getGraphic
 * checks FECHA and COD_CENTRAL, borrows a pooled connection and builds a request header for
 * getMeasurements. getMeasurements walks the subsections of a configured section, keeps the ones
 * active for the installation, and appends reading times and values to two parallel lists, which
 * generateImage charts and returnImage streams. When one of the handled exceptions is raised,
 * doPost renders an HTML error template through returnMessage instead. getGraphic's finally block
 * hands any borrowed connection back to the pool.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.helper.CenBdiReportChart;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenopePadiRegasConfMedidas;
import com.cydenex.ocen.operacion.persistence.CenopePadiRegasRelSubMed;
import com.cydenex.ocen.operacion.persistence.CenopePadiRegasSubapartCen;
import com.cydenex.ocen.operacion.persistence.CenopePadiRegasSubapartados;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.Od_Text_Analisis;
import com.cydenex.ocen.util.String_helper;
import com.sun.image.codec.jpeg.ImageFormatException;

import isf.db.Pool;
import isf.domain.gcrs.ConfigurationManager;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.PropertiesLoader;
import isf.util.ResourceFileNotFound;
import isf.util.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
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

import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;

/**
 * Servlet que genera la imagen JPEG con la curva de carga de una central
 */
@SuppressWarnings("unchecked")
public final class CenOpePDRGraphRender extends HttpServlet {

    /**
     * Bundle key for the generic error text, used when an exception carries no description or
     * message.
     */
    private static final String _ERRORWHILEEXECUTINGMETHOD = "ErrorWhileExecutingMethod";

    private static final String _BLANK = "";

    /**
     * Properties file that holds the database profile name under the dbProfileName key.
     */
    private static final String _SZFILEPROPERTIESGENERAL = "ocen.operacion.general.properties";

    private static final String _CTE_DB_PROFILE_NAME = "dbProfileName";

    /**
     * HTML template used by returnMessage. It is resolved relative to the reports URL from
     * ConfigurationManager.
     */
    private final static String _REPORT_ERROR = "GetBlobWithError.htm";

    /**
     * Keys of the Hashtable passed to the error template; the template reads these three names.
     */
    private final static String _PARAM_REPORT_MESSAGE = "DES_ERROR";

    private final static String _PARAM_REPORT_EXTENDED_MESSAGE = "EXTENDED_ERROR";

    private final static String _PARAM_REPORT_NAME_FILE = "NAME_FILE";

    /**
     * Constante para el bundle de errores de lectura de datos corruptos 
     */
    private static final String _BUN_ERR_CORRUPTED_DATA = "CorruptedData";

    /**
     * Bundle key used for both InvalidRequest and ResourceFileNotFound failures.
     */
    private static final String _BUN_ERR_READ_BUNDLE = "PropFileNotFound";

    /**
     * Starting capacity for the lists and the query buffer built below; they grow as needed.
     */
    private static final int _INITIAL_SIZE = 10;

    @Override
    public final String toString() {
        // Delegates the text form of the servlet to ObjectAnalyzer.
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * El método doGet delega en doPost
     * 
     * @param req
     * @param res
     * @throws ServletException
     * @throws IOException
     */
    protected void doGet(HttpServletRequest req, HttpServletResponse res)
            throws ServletException, IOException {
        // GET and POST share the same handling, so the chart parameters may come in the query
        // string or in the form body.
        doPost(req, res);
    }

    protected void doPost(HttpServletRequest req, HttpServletResponse res)
            throws ServletException, IOException {
        // The file name and extended message are never changed here, so the error template always
        // gets an empty file name and a single blank as the extended text.
        String str_nameFile = _BLANK;
        ResourceBundle errorBundle = null;
        boolean boo_got_error = false;
        String str_message = " ";
        String str_extendedMessage = " ";

        try {

            // The response is marked as a JPEG that must not be cached, because each request
            // renders fresh readings for the given date.
            res.setHeader("expires", "0");

            res.setContentType("image/jpeg");
            res.setHeader("pragma", "no-cache");
            res.setHeader("Pragma", "public");
            res.setHeader("max-age", "0");
            res.setHeader("Cache-Control", "must-revalidate");

            String strLanguageCode = req.getParameter("LANGUAGE_CODE");
            String strCountryCode = req.getParameter("COUNTRY_CODE");
            // The error bundle is loaded before any work so that the catch blocks can look up
            // localized texts. If it cannot be found, MissingResourceException is not caught here
            // and leaves doPost.
            errorBundle = ResourceBundle.getBundle(
                    "com.cydenex.ocen.util.bundle.CenOpeResourceBundle",
                    new Locale(strLanguageCode, strCountryCode));

            // On success getGraphic has already written and closed the image body, and
            // boo_got_error stays false.
            getGraphic(res, req, errorBundle);

        } catch (InvalidRequest ex) {
            // Only these five exception types are turned into an HTML error page. An unparseable
            // FECHA (IllegalArgumentException from Date.valueOf), a non-numeric COD_CENTRAL or
            // PROFILE_ID (NumberFormatException) and IOException all propagate to the container.
            boo_got_error = true;
            str_message = errorBundle.getString(_BUN_ERR_READ_BUNDLE);
            Log.getInstance().error(Exception_helper.getStackTrace(ex));
        } catch (CenBusinessRuleException ex) {
            ex.printStackTrace();
            boo_got_error = true;
            str_message = ex.getErrorDescription();
            // Falls back to the generic bundle text when the business exception has a null or
            // empty description. The SQLException and BusinessRuleException branches below apply
            // the same rule.
            if ((str_message == null) || ("".equals(str_message))) {
                str_message = errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD);
            }
            Log.getInstance().error(Exception_helper.getStackTrace(ex));
        } catch (ResourceFileNotFound ex) {
            boo_got_error = true;
            str_message = errorBundle.getString(_BUN_ERR_READ_BUNDLE);
            Log.getInstance().error(Exception_helper.getStackTrace(ex));
        } catch (SQLException ex) {
            ex.printStackTrace();
            boo_got_error = true;
            str_message = ex.getMessage();
            if ((str_message == null) || ("".equals(str_message))) {
                str_message = errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD);
            }
            Log.getInstance().error(Exception_helper.getStackTrace(ex));
        } catch (BusinessRuleException ex) {
            ex.printStackTrace();
            boo_got_error = true;
            str_message = ex.getErrorDescription();
            if ((str_message == null) || ("".equals(str_message))) {
                str_message = errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD);
            }
            Log.getInstance().error(Exception_helper.getStackTrace(ex));
        }

        // The error page replaces the image: returnMessage switches the content type to text/html
        // before writing.
        if (boo_got_error) {
            returnMessage(res, str_message, str_extendedMessage, str_nameFile);
        }
    }

    /**
     * 
     * @param res
     * @param req
     * @param errorBundle
     * @throws CenBusinessRuleException
     * @throws BusinessRuleException
     * @throws SQLException
     * @throws InvalidRequest 
     * @throws IOException 
     * @throws MissingResourceException 
     */
    private void getGraphic(HttpServletResponse res, HttpServletRequest req,
            ResourceBundle errorBundle) throws MissingResourceException,
            CenBusinessRuleException, BusinessRuleException, SQLException,
            InvalidRequest, IOException {

        // Reference date parsed from FECHA. Only its day is used; calculateDates widens it to that
        // whole day.
        Timestamp tsFecHorRef = null;

        long lNode = 0;

        // Parallel series filled by getMeasurements: the element at index i of vGraphDates is the
        // time of the value at index i of vGraphValues.
        List vGraphDates = new Vector(_INITIAL_SIZE);

        List vGraphValues = new Vector(_INITIAL_SIZE);

        Connection conn = null;

        CenRqHeaderData header = null;

        PropertiesLoader propertiesLoader = PropertiesLoader.getInstance();
        Properties propiedades = propertiesLoader
                .getProperties(_SZFILEPROPERTIESGENERAL);
        // Names the pool profile used both to borrow and to free the connection, so both calls
        // must receive the same value.
        String strDBProfileOPE = propiedades.getProperty(_CTE_DB_PROFILE_NAME);

        try {
            String str_date = req.getParameter("FECHA");
            String str_code = req.getParameter("COD_CENTRAL");

            // Comprobamos que haya fecha de solicitud de la solicitud
            // Si no la hay generamos excepción
            if ((str_date == null) || ("".equals(str_date.trim()))) {
                // A missing or blank FECHA is rejected with code -100 before any database work is
                // done.
                throw new CenBusinessRuleException(-100, _BUN_ERR_CORRUPTED_DATA, errorBundle.getString(_BUN_ERR_CORRUPTED_DATA));
            }
            // Date.valueOf accepts only the yyyy-[m]m-[d]d form. The result is midnight of that
            // day in the default time zone.
            tsFecHorRef = new Timestamp(Date.valueOf(str_date).getTime());

            // Comprobamos que haya código de central
            // Si no lo hay generamos excepción
            if ((str_code == null) || ("".equals(str_code.trim()))) {
                throw new CenBusinessRuleException(-100, _BUN_ERR_CORRUPTED_DATA, errorBundle.getString(_BUN_ERR_CORRUPTED_DATA));
            }
            // COD_CENTRAL is used as the installation code in both the subsection and the measure
            // queries.
            lNode = Long.parseLong(str_code);

            // The connection is borrowed after both checks pass, so a rejected request never
            // touches the pool.
            conn = Pool.getInstance().getConnection(strDBProfileOPE, this.getClass().getName());
            
            String strUserName = req.getParameter("USER_NAME");
            String strProfileId = req.getParameter("PROFILE_ID");
            String strLanguageCode = req.getParameter("LANGUAGE_CODE");
            String strCountryCode = req.getParameter("COUNTRY_CODE");
            
            // The header carries the connection and the user, profile, language and country taken
            // from the request. CenBdiMeasureReadingsHelper receives it as the context for the
            // readings query.
            header = new CenRqHeaderData();
            header.setConn(conn);

            User user = new User();
            user.setName(strUserName);
            header.setUser(user);

            Profile prof = new Profile();
            // PROFILE_ID is required here: if it is null or not numeric, Long.parseLong throws
            // NumberFormatException.
            prof.setId(Long.parseLong(strProfileId));
            header.setProfile(prof);

            Language lan = new Language();
            lan.setLanguageCode(strLanguageCode);
            header.setLanguage(lan);

            Country country = new Country();
            country.setCountryCode(strCountryCode);
            header.setCountry(country);

            getMeasurements(lNode, tsFecHorRef, vGraphDates, vGraphValues,
                    header);

            // Renders the chart from both series and writes it to the response. The response
            // stream is closed afterwards, even when no chart was drawn.
            returnImage(generateImage(vGraphDates, vGraphValues), res);

        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
        	// Runs whether or not an exception was thrown. It does nothing when the pool never
        	// handed out a connection.
        	freeConnection(conn, strDBProfileOPE);
        }
    }

    /**
     * 
     * @param lNode
     * @param tsFecHorRef
     * @param vGraphDates
     * @param vGraphValues
     * @param header
     * @throws SQLException
     * @throws BusinessRuleException
     * @throws InvalidRequest
     */
    private void getMeasurements(long lNode, Timestamp tsFecHorRef,
            List vGraphDates, List vGraphValues, CenRqHeaderData header)
            throws SQLException, BusinessRuleException, InvalidRequest {

        // Gathers, for the installation lNode and the day of tsFecHorRef, every reading of every
        // measure linked to the active subsections of the configured section. Readings are
        // appended to the two output lists in subsection order, then measure order, then the order
        // the helper returns them.
        List lMeasurements = null;
        List lstMeasures = null;
        CenopePadiRegasRelSubMed subMed = null;
        CenBdiMeasureReadingsRequestData data = null;
        CenBdiMeasureReadingsValuesData values = null;
        Calendar calendar = null;
        java.util.Date date = null;

        StringBuffer strquery = new StringBuffer("ID_APARTADO = ");
        strquery.append(getIdApartado());//recoger valor cte.
        // Subsections of the section named by getIdApartado, in ascending ID_SUBAPARTADO order.
        // That order decides the order of the points in the series.
        List list = CenopePadiRegasSubapartados.search(header.getConn(), strquery.toString(),
                "ID_SUBAPARTADO ASC");//se obtienen todos los subapartados del apartado
        
        CenopePadiRegasSubapartados sub = null;
        
        int SIZE = list.size();
        for (int i = 0; i < SIZE; i++) {
            sub = (CenopePadiRegasSubapartados) list.get(i);

            // Comprobamos que el subapartado esté activo
            if (isSubApartActive(lNode, sub.getIdSubapartado(), header.getConn())) {

                // Reseteamos la lista de recogida de valores de la medida
            	lMeasurements = new ArrayList(0);

                // Obtenemos las medidas del subapartado de la instalación
                strquery = new StringBuffer("ID_SUBAPARTADO = ");
                strquery.append(sub.getIdSubapartado());
                strquery.append(" AND COD_INSTALACION = " + lNode);
                // Links between this subsection and the installation. Each one names a measure
                // configuration that getMeasureData resolves.
                List listMed = CenopePadiRegasRelSubMed.search(header.getConn(), strquery.toString(), null);
                
                int SIZE_MED = listMed.size();
                
                for (int j = 0; j < SIZE_MED; j++) {
                    subMed = (CenopePadiRegasRelSubMed) listMed.get(j);

                    // Each measure is asked for on its own: the request list holds exactly one
                    // item per call to the helper.
                    lstMeasures = new ArrayList(0);

                    // Recogemos los datos de la medida
                    data = getMeasureData(lNode, subMed, tsFecHorRef, header.getConn());

                    if (data != null) {
                        lstMeasures.add(data);

                        // Recogemos los valores de la medida
                        Log.getInstance().trace("CenOpePDRGraphRender - " + header.getUser());
                        lMeasurements = CenBdiMeasureReadingsHelper
                                .getMeasurementReadings(header, (ArrayList) lstMeasures);

                        int SIZE_MEA = lMeasurements.size();

                        // Añadimos los valores obtenidos a las series del gráfico
                        if (SIZE_MEA > 0) {

                            for (int k = 0; k < SIZE_MEA; k++) {
                                values = (CenBdiMeasureReadingsValuesData) lMeasurements
                                        .get(k);

                                Timestamp tsMeasureDate = values.getMeasureDate();
                                // Timestamp.toString gives "yyyy-mm-dd hh:mm:ss.fffffffff". The
                                // text after the space, cut to 8 characters, is "hh:mm:ss"; for
                                // example "14:30:00" gives hour 14, minute 30, second 0.
                                String strMeasureDate = tsMeasureDate.toString();
                                
                                int INI_TIME = strMeasureDate.indexOf(" ");
                                if (INI_TIME != -1) {
                                	strMeasureDate = strMeasureDate.substring((INI_TIME + 1), strMeasureDate.length());
                                	strMeasureDate = strMeasureDate.substring(0, 8);
                                    
                                    String strHour = strMeasureDate.substring(0,
                                    		2);
                                    String strMin = strMeasureDate.substring(3,
                                    		5);
                                    String strSeg = strMeasureDate.substring(6,
                                    		8);

                                    // Calendar.getInstance starts from the current date and time,
                                    // and only hour, minute and second are replaced. As a result
                                    // every point falls on today's date (milliseconds from now are
                                    // kept), and the chart reads only the time of day.
                                    calendar = Calendar.getInstance();
                                    calendar.set(Calendar.HOUR_OF_DAY,
                                            Integer.parseInt(strHour));
                                    calendar.set(Calendar.MINUTE, Integer
                                            .parseInt(strMin));
                                    calendar.set(Calendar.SECOND, Integer
                                            .parseInt(strSeg));
                                    date = calendar.getTime();
                                    vGraphDates.add(date);

                                    // A null reading is plotted as 0 rather than left out. Without
                                    // this, the value list would get shorter than the date list
                                    // and the series would lose their index alignment.
                                    if (!values.getValueIsNull()) {
                                        vGraphValues.add(new Double(values
                                                .getValue()));
                                    } else {
                                        vGraphValues.add(new Double(0));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Section id used for the load curve, read from CenOpeShared. When that lookup throws
     * CenBusinessRuleException, the error is only logged at trace level and null is returned, so
     * the caller's condition text ends in "null".
     */
    private final String getIdApartado() {

        String strValue = null;

        try {
            strValue = CenOpeShared.getSaggasLoadCurve();
        } catch (CenBusinessRuleException e) {
            Log
                    .getInstance()
                    .trace(
                            "[Se ha producido un error al recoger la cte: OPE_PDR_ID_APARTADO_LOAD_CURVE]");
        }

        return strValue;
    }

    /**
     * 
     * @param lNode
     * @param lSubApart
     * @param conn
     * @return
     * @throws SQLException
     */
    private final boolean isSubApartActive(long lNode, long lSubApart, Connection conn)
            throws SQLException {
        // A subsection counts as active for the installation only when exactly one row matches it
        // with ACTIVO = 1. Zero rows, or two or more, give false.
        boolean booReturn = false;
        List list = new ArrayList(_INITIAL_SIZE);
        StringBuffer str_query = new StringBuffer(_INITIAL_SIZE);

        // Obtenemos el subapartado de la central
        str_query.append("ID_SUBAPARTADO = " + lSubApart);
        str_query.append(" AND COD_CENTRAL = " + lNode);
        str_query.append(" AND ACTIVO = 1 ");
        list = CenopePadiRegasSubapartCen.search(conn, str_query.toString(), null);

        int SIZE_VALUES = list.size();

        // Solo se considera activo si hay exactamente un registro
        if (SIZE_VALUES == 1) {
            booReturn = true;
        }

        return booReturn;
    }

    /**
     * 
     * @param conn
     * @param strDBProfile
     */
    private void freeConnection(Connection conn, String strDBProfile) {
		// Commits the work on the connection, then always calls rollback and hands the connection
		// back to the pool under the same profile and class name it was borrowed with. A failed
		// commit is only logged; a failed rollback is ignored, so freeing the connection still
		// happens.
		try {
			if (conn != null) {
				conn.commit();
			}

		} catch (SQLException eSQL) {
			_logInstance.error(eSQL.toString());
		} finally {
			if (conn != null) {
				try {
					conn.rollback();
				} catch (SQLException eSQL) {
				}
				Pool.getInstance().freeConnection(strDBProfile, this
						.getClass().getName(), conn);
			}
		}
    }

    /**
     * 
     * @param lNode
     * @param subMed
     * @param tsFecHorRef
     * @param conn
     * @return
     * @throws SQLException
     */
    private final CenBdiMeasureReadingsRequestData getMeasureData(long lNode, CenopePadiRegasRelSubMed subMed,
            Timestamp tsFecHorRef,  Connection conn)
            throws SQLException {

        // Resolves a subsection-to-measure link into a readings request: link, then measure
        // configuration, then BDM measure code. Returns null when the configuration row or the BDM
        // measure is missing.
        CenBdiMeasureReadingsRequestData data = null;
        CenopePadiRegasConfMedidas confMed = null;

        long ID_CONF_MEDIDA = subMed.getIdConfMedida();
        // Obtenemos la configuración de la medida
        confMed = CenopePadiRegasConfMedidas.read(conn, ID_CONF_MEDIDA);
        
        if (confMed != null) {
        	long COD_MEDIDA = confMed.getCodMedidaBdm();
            CenbdmMedidas measure = CenbdmMedidas.read(conn,
                    COD_MEDIDA);

            if (measure != null) {
                data = new CenBdiMeasureReadingsRequestData();
                // The request uses the BDM measure code from the configuration, not the
                // configuration id.
                data.setMeasureCode(COD_MEDIDA);

                // This start date is replaced inside calculateDates by the midnight of the same
                // day.
                data.setIniDate(tsFecHorRef);

                // Calculamos las fechas
                calculateDates(tsFecHorRef, data);
            }
        }

        return data;
    }

    /**
     * 
     * @param tsFecHorRef
     * @param data
     */
    private void calculateDates(Timestamp tsFecHorRef,
            CenBdiMeasureReadingsRequestData data) {
        // Sets the request window to the whole calendar day of tsFecHorRef: start at 00:00:00.000,
        // end at 23:59 with seconds 0. For a FECHA of day D, the window runs from D 00:00:00.000
        // to D 23:59:00 (end milliseconds come from the current clock).
        Calendar cal = GregorianCalendar.getInstance();
        cal.setTime(new java.util.Date(tsFecHorRef.getTime()));

        Calendar nextcal = GregorianCalendar.getInstance();
        nextcal.setTime(new java.util.Date(tsFecHorRef.getTime()));
        // roll(DAY_OF_YEAR) wraps within the same year, so on the last day of the year it would
        // land on the first day of that same year. The extra YEAR roll moves it into the next
        // year.
        if (isLastDayOfYear((GregorianCalendar) nextcal)) {
            nextcal.roll(Calendar.DAY_OF_YEAR, true);
            nextcal.roll(Calendar.YEAR, true);
        } else {
            nextcal.roll(Calendar.DAY_OF_YEAR, true);
        }

        // Each field is copied from cal onto a fresh calendar, and the time fields are then set to
        // their minimums.
        Calendar initcal = GregorianCalendar.getInstance();
        initcal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
        initcal.set(Calendar.DAY_OF_MONTH, cal
                .get(Calendar.DAY_OF_MONTH));
        initcal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
        initcal.set(Calendar.HOUR_OF_DAY, cal
                .getActualMinimum(Calendar.HOUR_OF_DAY));
        initcal.set(Calendar.MINUTE, cal.getActualMinimum(Calendar.MINUTE));
        initcal.set(Calendar.SECOND, cal.getActualMinimum(Calendar.SECOND));
        initcal.set(Calendar.MILLISECOND, 0);

        Calendar endcal = GregorianCalendar.getInstance();
        endcal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
        endcal.set(Calendar.DATE, cal.get(Calendar.DATE));
        endcal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
        endcal.set(Calendar.HOUR_OF_DAY, cal
                .getActualMaximum(Calendar.HOUR_OF_DAY));
        endcal.set(Calendar.MINUTE, cal.getActualMaximum(Calendar.MINUTE));
        // Seconds are set to the minimum (0) rather than the maximum, so the window ends at
        // hh:59:00. Milliseconds are not set and keep the value of the current time.
        endcal.set(Calendar.SECOND, cal.getActualMinimum(Calendar.SECOND));

        data.setIniDate(new Timestamp(initcal.getTime().getTime()));
        data.setEndDate(new Timestamp(endcal.getTime().getTime()));
    }

    /**
     * 
     * @param cal
     * @return
     */
    private boolean isLastDayOfYear(GregorianCalendar cal) {
        // True only when both the day is the last of its month and the month is the last month of
        // the year, that is, the last day of the year.
        boolean booReturn = false;

        long day = cal.get(Calendar.DAY_OF_MONTH);
        long lastday = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        long month = cal.get(Calendar.MONTH);
        long lastmonth = cal
                .getActualMaximum(Calendar.MONTH);
        if ((day == lastday) && (month == lastmonth)) {
            booReturn = true;
        }

        return booReturn;
    }

    /**
     * Genera la imagen del gráfico de la curva de carga a partir de las
     * fechas y valores recogidos
     * 
     * @param listDates
     * @param listValues
     * @return byte_img
     * @throws InvalidRequest 
     */
    private static byte[] generateImage(List listDates, List listValues)
            throws InvalidRequest {
        // Builds a 1000 by 700 hour-axis chart with a single series from the parallel date and
        // value lists. Returns null when there are no dates, and then no image bytes are produced.
        byte[] byte_img = null;

        CenBdiReportChart refChart = new CenBdiReportChart("CURVA DE CARGA",
                "Horas", "Medida(s)");
        refChart.addSerieHour("Producción Regasificación", listDates, listValues);
        refChart.setWidthImage(1000);
        refChart.setHeightImage(700);

        // An empty date list skips chart creation. returnImage then sends an empty body with the
        // image/jpeg content type.
        if (refChart != null && listDates.size() > 0) {
            JFreeChart chart = refChart.getChart();
            byte_img = convertJPEG(chart, refChart.getWidthImage(), refChart
                    .getHeightImage());
        }

        return byte_img;
    }

    /**
     * Convierte el diagrama generado con JFreeChart a un array de bytes para su
     * posterior muestra en el browser
     * 
     * @param chart
     * @param width
     * @param height
     * @return
     */
    private static byte[] convertJPEG(JFreeChart chart, int width, int height) {
        // Writes the chart as JPEG into memory. If writing fails, the error is logged and whatever
        // bytes were buffered (possibly none) are still returned.
        byte[] byte_resultado = null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        try {
            ChartUtilities.writeChartAsJPEG(out, chart, width, height);
        } catch (ImageFormatException ex) {
            _logInstance.error(ex.toString());
        } catch (IOException ex) {
            _logInstance.error(ex.toString());
        }

        byte_resultado = out.toByteArray();

        return byte_resultado;
    }

    /**
     * 
     * @param byte_resultado
     * @param res
     * @throws IOException
     */
    private static void returnImage(byte[] byte_resultado,
            HttpServletResponse res) throws IOException {
        // Generamos el flujo de bytes para obtener la imagen
        ServletOutputStream imageOut = null;

        try {
            // Writes the bytes one at a time to the servlet stream. A null array writes nothing,
            // and the stream is flushed and closed in every case.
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

    /**
     * 
     * @param res
     * @param str_message
     * @param str_extendedMessage
     * @param str_nameFile
     * @throws IOException
     */
    private static void returnMessage(HttpServletResponse res,
            String str_message, String str_extendedMessage, String str_nameFile)
            throws IOException {
        // Renders the HTML error template through Od_Text_Analisis, passing the file name, the
        // message and the extended message in the Hashtable datos.
        PrintWriter out = null;
        String str_reportOut = null;
        Hashtable datos = new Hashtable(10);
        Od_Text_Analisis my_Od_Text_Analisis = new Od_Text_Analisis();
        // Base URL against which the template name is resolved.
        String str_path = ConfigurationManager.getInstance().getReportsURL()
                .toString().trim();
        String str_extendedMessageOneLine = null;

        // datos is an Hashtable, that use in order to send param to the
        // error report
        datos.put(_PARAM_REPORT_NAME_FILE, str_nameFile);

        Log.getInstance().trace(str_message + "||" + str_extendedMessage);
        str_reportOut = _REPORT_ERROR;

        // Fill main object in case of an error occurre
        datos.put(_PARAM_REPORT_MESSAGE, str_message);

        // As the message of error can conains carriage return, we kill this
        // carriages
        str_extendedMessageOneLine = String_helper.replace(str_extendedMessage,
                System.getProperty("line.separator"), " ");
        datos.put(_PARAM_REPORT_EXTENDED_MESSAGE, str_extendedMessageOneLine);

        // Definimos el tipo de salida del Servlet
        res.setContentType("text/html");
        try {
            out = new PrintWriter(res.getOutputStream(), true);
            my_Od_Text_Analisis.setPathHtml(str_path);
            my_Od_Text_Analisis.interpretaFicheroRelativoUrl(str_reportOut,
                    out, datos);
        } catch (MalformedURLException mex) {
            // A malformed template URL is only logged, and the writer is still closed in the
            // finally block.
            Log.getInstance().error(Exception_helper.getStackTrace(mex));
        } finally {
            out.close();
        }
    }

    /**
     * Shared logger used by the static helpers and by freeConnection.
     */
    private static Log _logInstance = Log.getInstance();
}
