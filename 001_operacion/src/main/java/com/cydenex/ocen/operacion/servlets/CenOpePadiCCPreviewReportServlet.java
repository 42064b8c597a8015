/*
 * Serves a PDF preview report over GET or POST. doPost reads the date, element, central code,
 * image and logo URLs, profile flag and up to three group code/description pairs from the request
 * parameters, converts the date and takes a pooled database connection. generateRQ builds a
 * CenRqHeaderData (user, language, country, profile, error bundle) from properties files, and
 * handleXMLIn turns the parameters into a DOM Document. CenOpePaDiCCPreviewReport.makePDF renders
 * the report from both, and the bytes are written inline with no-cache headers. Every exception is
 * caught and printed, and the connection is committed and returned to the pool in finally.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.operacion.domain.CenOpePaDiCCPreviewReport;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *  Informes pdc en formato PDF
 * 
 */
public class CenOpePadiCCPreviewReportServlet extends HttpServlet {
    
    //Logline
    private static Log _logInstance = Log.getInstance();

    //ISO language code
    private static final String _CTE_LANGUAGE_CODE = "language_code";

    //ISO country code
    private static final String _CTE_COUNTRY_CODE = "country_code";

    //Fichero propiedades Negocio
    private static final String _SZFILEPROPERTIESGENERAL = "ocen.operacion.processBG.properties";

    // Fichero propiedades Bundle
    private static final String _SZFILEPROPERTIESBUNDLE = "ocen.operacion.bundle.properties";

    // Bundle package
    private static final String _SZBUNDLEPACKAGE = "com.cydenex.ocen.util.bundle";

    //User_Id
    private static final String _CTE_USER_ID = "user_id";

    //Perfil
    private static final String _CTE_PROFILE = "profile_id";

    //Vector initial size 
    private static final int _INITIAL_SIZE = 10;

    //Perfil
    private static String _strProfile = "";
    
    //char
    private static final char _CHAR_POINT = '.';

    //Bundle propertie
    private static final String _CTE_BUNDLE_NAME = "baseNameBundle";

    // Formato fecha dia-mes-anio
    private static final String _DATE_FORMAT_DATE_ES = "dd-MM-yyyy";

    // Formato fecha con hora
    private static final String _DATE_FORMAT_DATE_HOUR = "yyyy-MM-dd HH:mm:ss";

    
    /**
     * File name sent to the browser; it is only used in the Content-Disposition header set by
     * doPost.
     */
    private final String _szTemplateParteName =   "ParteDiarioCC.pdf";  
  
     /** Creates a new instance of CenOpePadiCCPreviewReportServlet */
    // Constructor
    public CenOpePadiCCPreviewReportServlet() {
    }
    
  /*This method is automatically called by the application server when
   * it starts up.  It allows you to initialize things.
   */
    @Override
    public void init(ServletConfig config)
    throws ServletException {
        // GenericServlet.init(ServletConfig) stores the config so getServletConfig works later;
        // nothing else is prepared because connections and properties are fetched per request.
        super.init(config);
    } //end init method

    /**
     * Nothing to release: each request takes and frees its own pooled connections inside doPost
     * and generateRQ.
     */
    @Override
    public void destroy() {
    } //end destroy method
        
    
    /**
     *  Metodo get
     *   
     *  @param req HttpServlet request
     *  @param res HttpServlet response
     *  @throws IOException
     *  @throws ServletException
     */
    @Override
    public void doGet(HttpServletRequest req, HttpServletResponse res)
        throws ServletException, IOException
    {   
        // GET is handled exactly like POST, so a plain link whose query string carries the same
        // parameters opens the report.
        this.doPost(req,res);
    }

    /**
     *  Genera objeto requestData para acceder a los en los manteniemnto genericos
     * @return requestData
     */
    private CenRqHeaderData generateRQ(ResourceBundle errorBundle, Connection conn){

       // Builds the request header from configuration rather than from the HTTP request: the
       // bundle base name comes from the bundle properties file, and the user name, language,
       // country and profile id come from the general properties file. It takes its own pooled
       // connection, then commits and returns it in finally. Only SQLException is caught here;
       // anything else leaves through the caller after finally has run.
       Pool dbPool = null;
       String  sLoginName = "";
       String sLanguage = "";
       String sCountry = "";
        //Cargamos el fichero de propiedades
       Properties propiedades = null;
       PropertiesLoader propertiesLoader = null;
       String bundleClass = null; // String para componer la clase bundle
       // Created before the try so a header is returned even when an SQLException is caught; in
       // that case it holds none of the values set below, because every setter comes after the SQL
       // calls.
       CenRqHeaderData  rqHeader = new CenRqHeaderData();
       
       try{

             dbPool = Pool.getInstance();
             // The class name serves as the borrower tag; the same pool name and tag are passed to
             // freeConnection in finally.
             conn = dbPool.getConnection("dbcenope", (new CenOpePadiCCPreviewReportServlet()).getClass().getName());
             // With auto-commit off, the commit in finally ends the transaction on this
             // connection.
             conn.setAutoCommit(false);

            // Objetos para acceder a las propiedades para recuperar el nombre del bundle
            propertiesLoader = PropertiesLoader.getInstance();
            propiedades = propertiesLoader.getProperties(_SZFILEPROPERTIESBUNDLE);
            // The full class name is the package plus the baseNameBundle property, e.g. a value of
            // Errores gives com.cydenex.ocen.util.bundle.Errores.
            bundleClass = _SZBUNDLEPACKAGE+ _CHAR_POINT + propiedades.getProperty(_CTE_BUNDLE_NAME); //bundleClass = nombre completo de la clase
             
            // Recuperamos los datos del camp/ activamos el bundle
            propiedades = propertiesLoader.getProperties(_SZFILEPROPERTIESGENERAL);
            // The locale comes from language_code and country_code in the general properties file,
            // so messages follow configuration and not the browser. The errorBundle parameter is
            // only a local variable here; the caller gets the bundle through
            // rqHeader.setErrBundle.
            errorBundle = ResourceBundle.getBundle(bundleClass,new Locale(propiedades.getProperty(_CTE_LANGUAGE_CODE),propiedades.getProperty(_CTE_COUNTRY_CODE)));  
            
            // Pasamos data del camp a Requets data
            propiedades = null;
            // Reads the general file again; these are the same values the locale above was built
            // from.
            propiedades = PropertiesLoader.getInstance().getProperties(_SZFILEPROPERTIESGENERAL);
            sLoginName = propiedades.getProperty(_CTE_USER_ID); // user id
            sLanguage = propiedades.getProperty(_CTE_LANGUAGE_CODE); // language code
            sCountry = propiedades.getProperty(_CTE_COUNTRY_CODE); // country code
            // Static field: shared by all requests and overwritten on each call.
            _strProfile =  propiedades.getProperty(_CTE_PROFILE);
 
            User user = new User();
            user.setName(sLoginName);
            Language language = new Language();
            language.setLanguageCode(sLanguage);
            Country country = new Country();
            country.setCountryCode(sCountry);
            Profile profile = new Profile();
            // Long.parseLong throws NumberFormatException for a missing (null) or non-numeric
            // profile_id; this method catches only SQLException, so the exception reaches doPost's
            // catch-all after finally runs.
            profile.setId(Long.parseLong(_strProfile));
 
            rqHeader.setConn(conn);
            rqHeader.setUser(user);
            rqHeader.setLanguage(language);
            rqHeader.setProfile(profile);
            rqHeader.setCountry(country);
            rqHeader.setErrBundle(errorBundle);
  
       }catch (SQLException e){
           // Only logged; the header built so far is still returned.
           _logInstance.error(e.toString());
       }finally{
           // The log is dumped on every path, success or failure.
           _logInstance.dump();
           try{
                if (conn != null)
                    conn.commit();
           }catch (SQLException ex) {
            _logInstance.error(ex.toString());
           }
           // Returns the connection taken at the start of the try, under the same pool name and
           // tag; the null assignment clears only the local variable.
           dbPool.freeConnection("dbcenope", (new CenOpePadiCCPreviewReportServlet()).getClass().getName(),conn);
           conn = null;
       }
        
        return rqHeader;
       
    }
   
    /**
     * Genera XML necesario para pintar el servlet
     * @return documento XML con los datos mapeados
     */
    private static Document handleXMLIn(CenRqHeaderData rq, String sCodCentralParam, String sElemento, String sFecha, String sFechaFormateada,
                                        String sPerfilGn, String sUrlImg, String sUrlLogo, List vCodeGroups, 
                                        List vDesGroups)
                                        throws InvalidRequest,
                                               MissingMandatoryFieldException,
                                               ParserConfigurationException, InvalidValueFormatException{

            // Builds a document whose root is content, with the attributes method, user, userName,
            // language, country, sessionId and profileId. Its children are cod_central, fecha,
            // elemento, fecha_formateada, perfil_gn, url_img and url_logo, each holding its
            // parameter as text, plus grupos with one grupo element per group carrying codigo and
            // descripcion attributes.
            Document document = null;
            Document dom = null;
            
            String sUserId = String.valueOf(rq.getUser().getId());
            String sUserName = rq.getUser().getName();
            String sDesGrupo = "";
   
            // The method attribute is this servlet's fully qualified class name.
            String sMethod = (new CenOpePadiCCPreviewReportServlet()).getClass().getName();
            String sLanguage = rq.getLanguage().getLanguageCode(); 
            String sCountry = rq.getCountry().getCountryCode();
            Element atri;

            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            document = builder.newDocument();
                        
            //Create the 'content' as a root element of XML document
            Element content = document.createElement("content");
            content.setAttribute("method", sMethod);
            content.setAttribute("user", sUserId);
            content.setAttribute("userName", sUserName);
            content.setAttribute("language", sLanguage);
            content.setAttribute("country", sCountry);
            content.setAttribute("sessionId", rq.getSessionId());
            content.setAttribute("profileId", String.valueOf(rq.getProfile().getId()));
      
            //Add data
            Element item = document.createElement("cod_central");
            item.appendChild(document.createTextNode(sCodCentralParam));
            content.appendChild(item);
            
            item = document.createElement("fecha");
            // fecha holds the timestamp string converted in doPost; fecha_formateada below holds
            // the date as it was received.
            item.appendChild(document.createTextNode(sFecha));
            content.appendChild(item);
            
            item = document.createElement("elemento");
            item.appendChild(document.createTextNode(sElemento));
            content.appendChild(item);
            
            item = document.createElement("fecha_formateada");
            item.appendChild(document.createTextNode(sFechaFormateada));
            content.appendChild(item);
            
            item = document.createElement("perfil_gn");
            item.appendChild(document.createTextNode(sPerfilGn));
            content.appendChild(item);
            
            item = document.createElement("url_img");
            item.appendChild(document.createTextNode(sUrlImg));
            content.appendChild(item);
            
            item = document.createElement("url_logo");
            item.appendChild(document.createTextNode(sUrlLogo));
            content.appendChild(item);
            
            // Miramos aqui si estan informados los grupos
           item = document.createElement("grupos");

            // Lista de resultados
            dom = builder.newDocument();

            // Both lists are read up to the size of the code list, so vDesGroups needs at least as
            // many entries. doPost always adds a code and its description together, which keeps
            // the i-th description paired with the i-th code.
            final int _NUM_GROUPS = vCodeGroups.size();
            for (int i=0; i<_NUM_GROUPS; i++){
                String sCodigoGrupo = (String) vCodeGroups.get(i);
                sDesGrupo = (String) vDesGroups.get(i);
                atri = document.createElement("grupo");
                atri.setAttribute("codigo",sCodigoGrupo);
                atri.setAttribute("descripcion",sDesGrupo);
                item.appendChild(atri);
            }
        
            // grupos is appended even when no group was sent, giving an empty element.
            content.appendChild(item);
            document.appendChild(content);
  
            return document;
            
    }
   
        /**
        *  Metodo post
        *
        *  @param request HttpServlet request
        *  @param response HttpServlet response
        *  @throws IOException
        *  @throws ServletException
        */
        @Override
        public void doPost(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {


            // errorBundle stays null in this method; the report uses the bundle carried by the
            // header that generateRQ returns.
            ResourceBundle errorBundle = null;
            Document document = null;
            Connection conn = null;
            Pool dbPool = null;
            
            // Grupos a listar
            List vCodeGroups = new Vector(_INITIAL_SIZE);
            List vDesGroups = new Vector(_INITIAL_SIZE);
            
            String sCodGI = "";
            String sCodGII = "";
            String sCodGIII = "";
            
            String sDesGI = "";
            String sDesGII = "";
            String sDesGIII = "";
            
            String sFecha = "";
            String sGn = "";

            try{
            
                sCodGI = request.getParameter("cod_gI");
                sCodGII = request.getParameter("cod_gII");
                sCodGIII = request.getParameter("cod_gIII");
                
                sDesGI = request.getParameter("des_gI");
                sDesGII = request.getParameter("des_gII");
                sDesGIII = request.getParameter("des_gIII");
                
                // is_gn is optional; null becomes an empty string before it reaches makePDF.
                sGn = request.getParameter("is_gn");
                
                // si viene a null le pasamos un blanco
                if (sGn == null){
                    sGn = "";
                }
                
                // Groups are added in the order I, II, III and only when the code parameter is
                // present, so the positions close up: with only cod_gII and cod_gIII sent, they
                // become entries 0 and 1. The description is added with its code even when des_g*
                // is absent, so both lists stay the same length.
                if (sCodGI !=null){
                    vCodeGroups.add(sCodGI);
                    vDesGroups.add(sDesGI);
                }
                    
                if (sCodGII!=null){
                    vCodeGroups.add(sCodGII);
                    vDesGroups.add(sDesGII);
                }
                
                if (sCodGIII!=null){
                    vCodeGroups.add(sCodGIII);
                    vDesGroups.add(sDesGIII);
                }

                // fecha_formateada is required: if it is missing, replace throws
                // NullPointerException, the final catch takes it, and no PDF is written.
                String sFechaFormateada = request.getParameter("fecha_formateada");
                String sElemento = request.getParameter("elemento");
                String sCodCentral = request.getParameter("cod_central");
                String sUrlImg = request.getParameter("url_img");
                String sUrlLogo = request.getParameter("url_logo");
                String sPerfilGn = request.getParameter("perfil_gn");
                SimpleDateFormat formatter = new SimpleDateFormat(_DATE_FORMAT_DATE_HOUR);
                SimpleDateFormat formatES = new SimpleDateFormat(_DATE_FORMAT_DATE_ES);
                CenOpePaDiCCPreviewReport previewReport = new CenOpePaDiCCPreviewReport();
                // Slashes become hyphens, the text is parsed with dd-MM-yyyy and printed with
                // yyyy-MM-dd HH:mm:ss. Because the input has no time, day 5 of month 3 comes out
                // as year-03-05 00:00:00. SimpleDateFormat is lenient by default, so a day of 32
                // rolls into the next month instead of failing, while text that does not match
                // throws ParseException.
                sFecha = sFechaFormateada.replace('/','-');
                sFecha = formatter.format(formatES.parse(sFecha));
                
     
                // This connection is separate from the one generateRQ takes and frees; makePDF
                // uses it, and the finally block commits and returns it.
                dbPool = Pool.getInstance();
                conn = dbPool.getConnection("dbcenope", (new CenOpePadiCCPreviewReportServlet()).getClass().getName());
                conn.setAutoCommit(false);
                
                CenRqHeaderData rq = generateRQ(errorBundle, conn);
                
                    Document doc = handleXMLIn(rq, sCodCentral, sElemento, sFecha, sFechaFormateada, sPerfilGn, sUrlImg,sUrlLogo,vCodeGroups,vDesGroups);
                    
                    // The whole PDF is built in memory before any header is set, so a failure
                    // inside makePDF leaves the response untouched.
                    ByteArrayOutputStream baosPdf = previewReport.makePDF(doc, rq, conn, rq.getErrBundle(), sGn);
                    
                    //change the response type to "application/pdf"
                    response.setHeader("expires", "0");
                    response.setContentType("application/pdf");
                    response.setHeader("Pragma", "public");
                    response.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
                    response.setHeader("pragma", "no-cache");
                    response.setHeader("max-age", "0");
                    // inline lets the browser display the PDF instead of downloading it; the file
                    // name applies if the user saves it.
                    response.setHeader("Content-Disposition", "inline; filename=\"" + _szTemplateParteName + "\"");
                    response.setContentType("application/pdf"); 
                    // The length is the exact byte count of the buffer, which is written in one
                    // call below.
                    response.setContentLength(baosPdf.size());
                    response.getOutputStream().write(baosPdf.toByteArray());
                    response.getOutputStream().flush();

            }catch (SQLException ex) {
                ex.printStackTrace();
            }catch (ParseException ex) {
                ex.printStackTrace();
            }catch (InvalidValueFormatException ex) {
                ex.printStackTrace();
            }catch (ParserConfigurationException ex) {
                ex.printStackTrace();
            }catch (MissingMandatoryFieldException ex) {
                ex.printStackTrace();
            }catch (InvalidRequest ex) {
                ex.printStackTrace();
            }catch (IOException ex) {
                ex.printStackTrace();
            }catch (GcgcCorruptedRegisterException ex){
                ex.printStackTrace();
            }catch (GcqsQuerySystemException ex){
                ex.printStackTrace();
            }catch (BusinessRuleException ex){
                ex.printStackTrace();
            }catch (InvalidResult ex){
                ex.printStackTrace();
            }catch (Exception ex) {
                ex.printStackTrace();
            }finally{
                // The log is dumped even after an error.
                _logInstance.dump();
                // Solo se libera la conexion si se llego a obtener
                if (conn != null){
                    try{
                        conn.commit();
                    }catch (SQLException ex) {
                        _logInstance.error(ex.toString());
                    }
                    dbPool.freeConnection("dbcenope",(new CenOpePadiCCPreviewReportServlet()).getClass().getName(),conn);
                    conn = null;
                }
            }
        }
}
