package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeRelaJasperReportHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.Od_Text_Analisis;
import com.cydenex.ocen.util.Properties_helper;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.domain.gcrs.ConfigurationManager;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CenOpeRelaJasperReportServlet extends HttpServlet {

    /**
     * Clave del mensaje de error en llamadas a m&eacute;todo.
     */
    private static final String ERRORWHILEEXECUTINGMETHOD = "ErrorWhileExecutingMethod";
    /**
     * nombre de fichero de propiedades de ocen.operacion.
     */
    private static final String SZFILEPROPERTIESGENERAL = "ocen.operacion.general";

    /**
     * Debe existir como propiedad en el fichero de propiedades.
     *
     * Es el perfil de conexi&oacute;n a la base de datos a utilizar.
     */
    private static final String CTE_DB="dbProfileName";	//NOI18N

    /**
     * par&aacute;metros a enviar a plantilla html.
     * Nombre de fichero
     */
    private static final String PARAM_REPORT_NAME_FILE="NAME_FILE";//NOI18N

    /**
     * nombre de plantilla html, solo usada en caso de error al no poder resolver la petici&oacute;n.
     */
    private static final String REPORT_ERROR="GetBlobWithErrorReport.htm";//NOI18N
    /**
     * Descripci&oacute;n del error, par&aacute;metro de plantilla html.
     */
    private static final String PARAM_REPORT_MESSAGE="DES_ERROR";		//NOI18N
    /**
     * Descripci&oacute;n extendida del error, par&aacute;metro de plantilla html.
     */
    private static final String PARAM_REPORT_EXTENDED_MESSAGE="EXTENDED_ERROR";//NOI18N

    /**
     * Debe existir como propiedad en el fichero de propiedades.
     *
     * Es el c&oacute;digo de idioma a utilizar cuando se resuelven las traducciones
     * (mediante la asignaci&oacute;n de un objeto java.util.Locale, junto con
     * la propiedad CTE_COUNTRY_CODE )
     */
    private static final String CTE_LANGUAGE_CODE="languageCode";		//NOI18N

    /**
     * Debe existir como propiedad en el fichero de propiedades.
     *
     * Es el c&oacute;digo de pa&iacute;s a utilizar cuando se resuelven las traducciones
     * (mediante la asignaci&oacute;n de un objeto java.util.Locale, junto con
     * la propiedad CTE_LANGUAGE_CODE )
     */
    private static final String CTE_COUNTRY_CODE="countryCode";		//NOI18N

    /**
     * Debe existir como propiedad en el fichero de propiedades.
     *
     * Se trata del nombre del usuario con el que se realiza la petici&oacute;n.
     */
    private static final String CTE_USER_NAME="userName";			//NOI18N

    /**
     * Debe existir como propiedad en el fichero de propiedades.
     *
     * Se trata del user_id del usuario con el que se realiza la petici&oacute;n.
     */
    private static final String CTE_USER_ID="userId";			//NOI18N

    /**
     * Debe existir como propiedad en el fichero de propiedades.
     *
     * Se trata del c&oacute;digo del perfil con el cual opera el usuario.
     *
     */
    private static final String CTE_PROFILE="profileId";		//NOI18N
    /**
     * paquete base para los ficheros de recursos (bundle) de errores
     */
    private static final String SZ_BUNDLE_PACKAGE="com.cydenex.ocen.util.bundle";//NOI18N
    /**
     * Debe existir como propiedad en el fichero de propiedades.
     * Esta entrada se encuentra en ocen.operacion.bundle.properties
     *
     * Este parámetro especifica el nombre base al que se le añade el c&oacute;digo
     * de idioma y localizaci&oacute;n correspondiente.
     */
    private static final String CTE_BUNDLE_NAME="baseNameBundle";			//NOI18N


    /**
     * fichero de propiedades para operacion
     */
    private static final String SZ_OPE_PROPERTIES_BUNDLE="ocen.operacion.bundle.properties";//NOI18N
    private static final String SZ_FILE_PROPERTIES_GENERAL="ocen.operacion.CenOpeReportPDF.properties";//NOI18N

    public void doGet(HttpServletRequest req, HttpServletResponse res)
           throws IOException {

        doPost(req, res);
    }


    /**
     * Implements toString().
     *
     * @return The String representation of this object.
     */
    @Override
    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * Genera el report en formato Pdf y lo devuelve en la respuesta.
     */
    @SuppressWarnings({"CallToThreadDumpStack", "UnusedAssignment"})
    public void doPost(HttpServletRequest req, HttpServletResponse res)
            throws IOException {
        Pool refPool = null;
        Connection conn = null;
        String strNameFile = "";
        boolean booGotError = false;
        String strMessage = " ";
        String strExtendedMessage = " ";
        ResourceBundle errorBundle = null;
        String profileDb = null;
        CenOpeRqHeaderData cenOpeHeader = null;


        try {
            String strArchivo = "Report";

            res.setHeader("expires", "0");
            res.setHeader("Pragma", "public");
            res.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
            res.setHeader("max-age", "0");
            res.setContentType("application/pdf");
            res.setHeader("Content-Disposition", "inline; filename=\"" + strArchivo + ".pdf\"");

            profileDb = Properties_helper.getPropertyFromNode(SZFILEPROPERTIESGENERAL,
                    CTE_DB);        

            errorBundle = getErrorBundleOPE();

            refPool = Pool.getInstance();
            conn = refPool.getConnection(profileDb, getClass().getName());
            conn.setAutoCommit(false);

            cenOpeHeader = initialize(conn, errorBundle);
            
            getPdf(res, req, cenOpeHeader);

        } catch (Exception ex) {
            ex.printStackTrace();
            booGotError = true;
            strExtendedMessage = Exception_helper.getStackTrace(ex);
        }
        finally {
            if (refPool != null)
                refPool.freeConnection(profileDb, getClass().getName(), conn);
            conn=null;
        }

        if (booGotError) {
            returnMessage(res, strMessage, strExtendedMessage, strNameFile);
        }

    }

    /**
     * Obtiene el report en formato Pdf
     * @throws java.lang.Exception
     *
     */
    private void getPdf(HttpServletResponse res, HttpServletRequest req,
            CenOpeRqHeaderData cenOpeHeader) throws Exception {

        //attributes para el error
        boolean booGotError=false;
        String strMessage=" ";
        String strExtendedMessage=" ";
        String strNameFile="";
       
        CenOpeRelaJasperReportHelper relaJasperHelper = null;
        byte[] bytes= null;
        ICenOpeRelaFiltroRequest rqXml= null;
        String strFilter = null;
        String strFecIni = null;
        String strFecEnd = null;
        String strDesEquipo = null;
        String strSort = null;
        long lFilterName = 0;
        String strNameEvAct = null;
        String strFilter1 = null;
        String strFilter2 = null;
        long lFilterFather = 0;

        ServletOutputStream servletOutputStream = res.getOutputStream();

        try{
            relaJasperHelper = new CenOpeRelaJasperReportHelper();

            rqXml = CenOpeRelaJasperReportHelper.buildRequest(req, cenOpeHeader.getErrBundle());

            strFecIni = req.getParameter("fec_ini");
            strFecEnd = req.getParameter("fec_end");
            strDesEquipo = escapeSqlLiteral(req.getParameter("des_equipo"));
            lFilterFather = Long.parseLong(req.getParameter("filter_father"));
            strFilter = req.getParameter("filter");
            lFilterName = Long.parseLong(req.getParameter("filtro_nombre"));
            strNameEvAct = escapeSqlLiteral(req.getParameter("nombre_ev_act"));

            if (lFilterFather == 1){
                strFilter = strFilter + " AND NVL((" +
                                                "SELECT NOM_FUNCIONAL" +
                                                " FROM CENBDE_ELEMENTOS" +
                                                " WHERE COD_TIPO_ELEMENTO = '" + CenOpeShared.getCodStationNet() + "'" +
                                                " START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(a.cod_equipo_afectado)" +
                                                " CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL AND ROWNUM = 1),"+
                                                " (SELECT NOM_FUNCIONAL" +
                                                " FROM CENBDE_ELEMENTOS" +
                                                " WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(A.COD_INSTALACION))"+
                                            " = '" + strDesEquipo + "' ";
            }
            else if (lFilterFather == 0){
                strFilter =  strFilter + " AND (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS "+
                                                "WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(a.cod_equipo_afectado))"+
                                                " = '" + strDesEquipo + "' ";
            }
            if (lFilterName == 1){
                strFilter1 = strFilter + " AND (CENBDT_TRASLATE_VIEWID('O01', 'DES', A.COD_TIPO_APUNTE, 'LAN_i18N')) = '" + strNameEvAct + "'";
                strFilter2 = strFilter + " AND B.DES_NOMBRE_EV_ACT = '" + strNameEvAct + "'";
             }
            else {
                strFilter1 = strFilter;
                strFilter2 = strFilter;
            }

            strSort = req.getParameter("sort");
            strSort = strSort.replace("fec_hor_local", "fec_hor_ini");
            strSort = strSort.replace(" A", " Asc");
            strSort = strSort.replace(" A,", " Asc,");
            strSort = strSort.replace(" D", " Desc");
            strSort = strSort.replace(" D,", " Desc,");
            strSort =" order by " + strSort;

            bytes = relaJasperHelper.getPdf(rqXml, strFilter1,strFilter2, strSort, strFecIni, strFecEnd, cenOpeHeader);
            servletOutputStream.write(bytes, 0, bytes.length);
            servletOutputStream.flush();
            servletOutputStream.close();
        }
        
        catch (Exception nex){
            nex.printStackTrace();
                
            booGotError=true;
            strMessage = cenOpeHeader.getErrBundle().getString(ERRORWHILEEXECUTINGMETHOD);
            Log.getInstance().error(Exception_helper.getStackTrace(nex));
        } catch (Throwable nex) {
            nex.printStackTrace();
                booGotError=true;
                strMessage = cenOpeHeader.getErrBundle().getString(ERRORWHILEEXECUTINGMETHOD);
                Log.getInstance().error(Exception_helper.getStackTrace(nex));
        }
        
        if(booGotError){
            returnMessage(res, strMessage, strExtendedMessage, strNameFile);
        }
        
    }

    /**
     * Duplica las comillas simples para poder usar el valor dentro de un literal SQL.
     */
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

     private static void returnMessage(HttpServletResponse res, String strMessage,
                String strExtendedMessage, String strNameFile) throws IOException {
        PrintWriter out = null;
        String strReportOut = null;
        Hashtable datos=new Hashtable(10);
        Od_Text_Analisis myOdTextAnalisis = new Od_Text_Analisis();
        String strPath = ConfigurationManager.getInstance().getReportsURL().toString().trim();
        String strExtendedMessageOneLine = null;

        datos.put(PARAM_REPORT_NAME_FILE, strNameFile);

        Log.getInstance().trace(strMessage + "||" + strExtendedMessage);
        strReportOut = REPORT_ERROR;

        datos.put(PARAM_REPORT_MESSAGE, strMessage);
        // se quitan los saltos de línea
        strExtendedMessageOneLine = String_helper.replace(
                strExtendedMessage,
                System.getProperty("line.separator"),
                " ");//NOI18N
        datos.put(PARAM_REPORT_EXTENDED_MESSAGE,
                strExtendedMessageOneLine);


        res.setContentType("text/html");

        try {
            out = new PrintWriter(res.getOutputStream(), true);
            myOdTextAnalisis.setPathHtml(strPath);
            myOdTextAnalisis.interpretaFicheroRelativoUrl(strReportOut, out, datos);
        } catch (MalformedURLException mex) {
           Log.getInstance().error(Exception_helper.getStackTrace(mex));
           return;
        }
        finally {
            out.close();
        }


    }

     /**
     * Obtiene el fichero de recursos de traducciones de OPE, indicado en ocen.operacion.bundle.properties
     * que identificará el paquete base y lenguaje a cargar
     */
    private static ResourceBundle getErrorBundleOPE()
            throws CenBusinessRuleException {
        ResourceBundle errorBundle = null;
        PropertiesLoader propertiesLoader = null;
        Properties prop = null;
        String bundleClass = null;
        String strLanguageCode = null;
        String strCountryCode = null;

        propertiesLoader = PropertiesLoader.getInstance();
        prop = propertiesLoader.getProperties(SZ_OPE_PROPERTIES_BUNDLE);

        bundleClass = SZ_BUNDLE_PACKAGE + "." + prop.getProperty(CTE_BUNDLE_NAME);

        prop = propertiesLoader.getProperties(SZ_FILE_PROPERTIES_GENERAL);

        strLanguageCode = prop.getProperty(CTE_LANGUAGE_CODE);
        strCountryCode = prop.getProperty(CTE_COUNTRY_CODE);


        errorBundle = ResourceBundle.getBundle(bundleClass, new Locale(
                strLanguageCode, strCountryCode));

        return errorBundle;
    }
    
    /**
     * Construye la cabecera de sesión con los datos de usuario, perfil, idioma
     * y país configurados en el fichero de propiedades.
     *
     * @param conn La conexión a la base de datos.
     * @param errorBundle El fichero de recursos de errores.
     * @throws java.sql.SQLException
     */
    @SuppressWarnings({"CallToThreadDumpStack", "UnusedAssignment"})
    public static CenOpeRqHeaderData initialize(Connection conn, ResourceBundle errorBundle) throws SQLException  {

        Properties prop = null;
        String strLanguageCode=null;
        String strCountryCode=null;
        String strLoginName=null;
        String strProfile=null;
        long userId=0;
        CenOpeRqHeaderData batchSessionObject = null;

        PropertiesLoader propertiesLoader = PropertiesLoader.getInstance();

        prop = propertiesLoader.getProperties(SZ_FILE_PROPERTIES_GENERAL);

        strLanguageCode = prop.getProperty(CTE_LANGUAGE_CODE);
        strCountryCode = prop.getProperty(CTE_COUNTRY_CODE);
        strLoginName = prop.getProperty(CTE_USER_NAME);
        strProfile=prop.getProperty(CTE_PROFILE);
        userId=(new Long(prop.getProperty(CTE_USER_ID))).longValue();

        User user = new User();
        user.setName(strLoginName);
        user.setId(userId);

        Language language = new Language();
        language.setLanguageCode(strLanguageCode);

        Country country = new Country();
        country.setCountryCode(strCountryCode);

        Profile profile= new Profile();
        profile.setId(Long.parseLong(strProfile));
        batchSessionObject = new CenOpeRqHeaderData(conn, user, profile, language, country);
        batchSessionObject.setErrBundle(errorBundle);

        return batchSessionObject;
    }


}
