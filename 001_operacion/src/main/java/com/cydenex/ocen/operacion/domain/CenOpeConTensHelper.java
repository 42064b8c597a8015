/*
 * Supports a background job that calls an external interface through a web service and handles its
 * reply. Static methods build a request header from a properties file and a system user id, and
 * take connections from and return them to the "dbcenope" pool under this class's name. Others
 * turn dates into the day and time-slot strings sent in requests, and parse timestamps and
 * intervals. Others look up interface unit ids in the CenopeTenUps table, unpack the web service
 * reply into attachment bytes, a path and a content id, and check that those bytes parse as XML.
 * The class keeps no state between calls; the connection opened in getHeaderData travels inside
 * the header until freeConnection releases it.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.operacion.persistence.CenopeTenUps;
import com.cydenex.ocen.operacion.servlets.ParametroPeticion;
import com.cydenex.ocen.operacion.servlets.RespuestaPeticion;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.PropertiesLoader;
import isf.util.log.Log;
import isf.xml.DOMHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.Vector;

import javax.activation.DataHandler;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.axis.attachments.AttachmentPart;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class CenOpeConTensHelper {

  /**
   * Pool name used both when taking a connection in getHeaderData and when returning it in
   * freeConnection; the two must match.
   */
  private static final String DB = "dbcenope";

  /**
   * Holds the language, country, user name and profile id used for the header and for the error
   * bundle locales.
   */
  private static final String SZ_FILE_PROPERTIES_GENERAL = "ocen.operacion.ContTensInterf.properties";

  private static final String CTE_LANGUAGE_CODE = "language_code";

  private static final String CTE_COUNTRY_CODE = "country_code";

  private static final String CTE_USER_NAME = "user_name";

  private static final String CTE_PROFILE = "profile_id";

  private static final String SZ_OPE_PROPERTIES_BUNDLE = "ocen.operacion.bundle.properties";

  private static final String SZ_BUNDLE_PACKAGE = "com.cydenex.ocen.util.bundle";

  private static final String CTE_BUNDLE_NAME = "baseNameBundle";

  private static final String SZ_BDI_PROPERTIES_BUNDLE = "ocen.bdi.bundle.properties";

  /**
   * Opens a pooled connection and wraps it in a header together with the BDI error bundle. The
   * connection is not released here. On SQLException or BusinessRuleException the trace is
   * printed. The result is then null if the failure came before the header was created, or partly
   * filled if it came inside fillHeader.
   */
  public static CenRqHeaderData getHeaderData() {

    Pool dbPool = null;
    Connection conn = null;
    CenRqHeaderData header = null;

    try {

      dbPool = Pool.getInstance();
      // The pool records the owner by class name, and freeConnection passes the same name when
      // handing the connection back.
      conn = dbPool.getConnection(DB, new CenOpeConTensHelper().getClass()
          .getName());
      // With autocommit off, any writes made through the header's connection stay pending until
      // the caller commits.
      conn.setAutoCommit(false);

      header = new CenRqHeaderData();

      fillHeader(header, conn, getErrorBundleBDI());

    }
    catch (SQLException sqle) {
      sqle.printStackTrace();
    }
    catch (BusinessRuleException ex) {
      ex.printStackTrace();
    }

    return header;

  }

  public static void fillHeader(CenRqHeaderData header, Connection conn,
      ResourceBundle errorBundle) throws CenBusinessRuleException {
    // Fills the header only from configuration: language, country, login name and profile id come
    // from the general properties file. The user id comes from CenOpeShared, not from the file.
    PropertiesLoader propertiesLoader = null;
    Properties prop = null;
    String strLanguageCode = null;
    String strCountryCode = null;
    String strLoginName = null;
    String strProfile = null;
    long userId = 0;

    propertiesLoader = PropertiesLoader.getInstance();
    prop = propertiesLoader.getProperties(SZ_FILE_PROPERTIES_GENERAL);
    strLanguageCode = prop.getProperty(CTE_LANGUAGE_CODE);
    strCountryCode = prop.getProperty(CTE_COUNTRY_CODE);
    strLoginName = prop.getProperty(CTE_USER_NAME);
    strProfile = prop.getProperty(CTE_PROFILE);

    userId = CenOpeShared.getIdUsuarioSistemaParaDemonioOperacion();

    User user = new User();
    user.setName(strLoginName);
    user.setId(userId);

    Language language = new Language();
    language.setLanguageCode(strLanguageCode);

    Country country = new Country();
    country.setCountryCode(strCountryCode);

    Profile profile = new Profile();

    // profile_id must hold a whole number; otherwise Long.parseLong throws NumberFormatException,
    // which is unchecked and leaves the header partly filled.
    profile.setId(Long.parseLong(strProfile));

    header.setConn(conn);
    header.setErrBundle(errorBundle);
    header.setUser(user);
    header.setLanguage(language);
    header.setProfile(profile);
    header.setCountry(country);

  }

  /**
   * Permite acceder a los errores del paquete cenope.
   * 
   * @return ResourceBundle de errores
   */
  public static ResourceBundle getErrorBundleOPE()
      throws CenBusinessRuleException {
    // The bundle name is the util.bundle package plus the baseNameBundle entry of the OPE bundle
    // file. The locale is built from the language and country codes in the general file, and the
    // lookup goes through CenOpeResourceBundle.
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

    errorBundle = CenOpeResourceBundle.getBundle(bundleClass, new Locale(
        strLanguageCode, strCountryCode));

    return errorBundle;
  }

  /**
   * Permite acceder a los errores del paquete cenbdi.
   * 
   * @return ResourceBundle de errores
   */
  public static ResourceBundle getErrorBundleBDI()
      throws CenBusinessRuleException {
    // Same name and locale building as getErrorBundleOPE, but reads the BDI bundle file and uses
    // the standard ResourceBundle lookup. getHeaderData uses this bundle.
    ResourceBundle errorBundle = null;
    PropertiesLoader propertiesLoader = null;
    Properties prop = null;
    String bundleClass = null;
    String strLanguageCode = null;
    String strCountryCode = null;

    propertiesLoader = PropertiesLoader.getInstance();

    prop = propertiesLoader.getProperties(SZ_BDI_PROPERTIES_BUNDLE);
    bundleClass = SZ_BUNDLE_PACKAGE + "." + prop.getProperty(CTE_BUNDLE_NAME);

    prop = propertiesLoader.getProperties(SZ_FILE_PROPERTIES_GENERAL);
    strLanguageCode = prop.getProperty(CTE_LANGUAGE_CODE);
    strCountryCode = prop.getProperty(CTE_COUNTRY_CODE);

    errorBundle = ResourceBundle.getBundle(bundleClass, new Locale(
        strLanguageCode, strCountryCode));

    return errorBundle;
  }

  /**
   * Builds a yyyyMMdd string in the default time zone. Calendar months start at 0, hence the +1:
   * month index 2 with day 5 gives "03" and "05". The year is appended unpadded.
   */
  public static String getDateFormatted(Date fecha) {
    StringBuffer strDate = new StringBuffer();
    StringBuffer strYear = new StringBuffer();
    StringBuffer strMonth = new StringBuffer();
    StringBuffer strDay = new StringBuffer();

    Calendar calendar = Calendar.getInstance();
    calendar.setTime(fecha);
    strYear.append(String.valueOf(calendar.get(Calendar.YEAR)));
    strMonth.append(String.valueOf(calendar.get(Calendar.MONTH) + 1));
    strDay.append(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));

    if (strMonth.length() < 2) {
      strMonth.insert(0, "0");
    }
    if (strDay.length() < 2) {
      strDay.insert(0, "0");
    }

    strDate.append(strYear.toString());
    strDate.append(strMonth.toString());
    strDate.append(strDay.toString());

    return strDate.toString();
  }

  public static String getTimeFormatted(Date fecha) {
    StringBuffer strDate = new StringBuffer();
    StringBuffer strHour = new StringBuffer();
    StringBuffer strMinute = new StringBuffer();
    int iMin = 0;

    // Produces an HHmm string where the minutes are snapped to one of the slot marks 02, 17, 32 or
    // 47.
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(fecha);

    // The day comes from getDateFormatted of the same date, so the hour is not taken back
    // past midnight.
    if (calendar.get(Calendar.MINUTE) <= 1 && calendar.get(Calendar.HOUR_OF_DAY) > 0) {
      calendar.add(Calendar.HOUR_OF_DAY, -1);
    }
    strHour.append(String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)));
    strMinute.append(String.valueOf(calendar.get(Calendar.MINUTE)));

    // The minute is read after any one-hour rollback, which changes only the hour. At 14:01 the
    // hour becomes 13 and the minute stays 1, giving "1347".
    iMin = Integer.parseInt(strMinute.toString());

    // The buffer is reused to hold the slot mark instead of the raw minute.
    strMinute = new StringBuffer();

    if (strHour.length() < 2) {
      strHour.insert(0, "0");
    }

    // At 10:05 the result is "1002" and at 10:20 it is "1017". At 10:00 it is "0947", because the
    // slot belongs to the previous hour; at 00:00 it stays "0047".
    if (iMin >= 2 && iMin <= 17) {
      strMinute.append("02");
    }
    else if (iMin >= 18 && iMin <= 32) {
      strMinute.append("17");
    }
    else if (iMin >= 33 && iMin <= 47) {
      strMinute.append("32");
    }
    else if (iMin >= 48 || iMin <= 1) {
      strMinute.append("47");
    }

    if (strMinute.length() < 2) {
      strMinute.insert(0, "0");
    }

    strDate.append(strHour);
    strDate.append(strMinute);
    
    // Logs the hour and slot actually requested, after rounding.
    Log.getInstance().info("Hora a solicitar=" + strHour + ":" + strMinute);

    return strDate.toString();
  }

  public static java.sql.Date decodeDate(String strDate, boolean bProcessSeg) {
    Date dFecha = null;
    java.sql.Date dFecRet = null;
    // The text must follow yyyy-MM-ddTHH:mm followed by a literal Z, with :ss added before the Z
    // when bProcessSeg is true. The T and Z are literals, not zone parsing.
    try {
    	TimeZone tz;
    	Calendar cal = Calendar.getInstance();
    	SimpleDateFormat sdf;
    	if(bProcessSeg == false){
    		sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale
    	          .getDefault());
    	}
    	else{
    		sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale
    				.getDefault());    		
    	}
    	// When the stored-local-time flag is "1", the text is read as GMT; otherwise it is read in
    	// the JVM's default zone. If reading the flag throws CenBusinessRuleException, the trace
    	// is printed and null is returned.
    	if (CenOpeShared.getCtGuardarHoraLocal()
        .equals("1")) {
    		tz = TimeZone.getTimeZone("GMT");
    		cal.setTimeZone(tz);
    	}
      sdf.setCalendar(cal);
      try {
        dFecha = sdf.parse(strDate);
      }
      catch (ParseException pex) {
        pex.printStackTrace();
      }	
      cal.setTime(dFecha);
      // The java.sql.Date is built from the full millisecond value, so the parsed hour and minute
      // stay inside it.
      dFecRet = new java.sql.Date(cal.getTimeInMillis());	
      
      
    }
    catch (CenBusinessRuleException bex) {
      bex.printStackTrace();
    }

    return dFecRet;
  }

  /**
   * Splits an interval written as start/end at the first '/' and parses both halves without
   * seconds, returning a two-element list in that order.
   */
  public static ArrayList decodeDateInterval(String strDate) {
    ArrayList arrRetorno = new ArrayList();
    String strDate1 = null;
    String strDate2 = null;
    int iPosSeparador = 0;

    // Without a '/', indexOf returns -1 and substring(0, -1) throws
    // StringIndexOutOfBoundsException.
    iPosSeparador = strDate.indexOf('/');

    strDate1 = strDate.substring(0, iPosSeparador);
    strDate2 = strDate.substring(iPosSeparador + 1, strDate.length());

    if (strDate1 != null && strDate2 != null) {

      Date dInt1 = CenOpeConTensHelper.decodeDate(strDate1, false);
      Date dInt2 = CenOpeConTensHelper.decodeDate(strDate2, false);

      arrRetorno.add(dInt1);
      arrRetorno.add(dInt2);
    }

    return arrRetorno;
  }

  /**
   * Returns null when doc or nodeParent is null, when DOMHelper finds no node of that name, or
   * when the node lacks the attribute.
   */
  public static String getAttrValueFromNode(Document doc, Node nodeParent,
      String strNodeName, String strAttrName) {
    String strNodeValue = null;
    Node nodo;
    Node attr = null;
    NamedNodeMap nodosAttr;

    if (doc != null && nodeParent != null) {
      nodo = DOMHelper.getNodeByKeyFromNode(strNodeName, nodeParent);
      if (nodo != null) {
        nodosAttr = nodo.getAttributes();
        // Scans every attribute, so if a match is found, the value kept is that of the last
        // attribute whose name matches.
        for (int k = 0; k < nodosAttr.getLength(); k++) {
          attr = nodosAttr.item(k);
          if (attr.getNodeName().equals(strAttrName)) {
            strNodeValue = attr.getNodeValue();
          }
        }
      }
    }

    return strNodeValue;
  }

  // Duplica las comillas simples para usar el valor dentro de un literal SQL
  private static String escapeSql(String valor) {
    return valor == null ? null : valor.replace("'", "''");
  }

  /**
   * Returns the id of the first CenopeTenUps row matching all three keys, but only if that row is
   * active. Returns 0 for an inactive row (which is also logged), for no rows, or after an
   * SQLException.
   */
  public static long getIdUps(String b1, String b2, String b3, Connection conn) {
    long lIdUps = 0L;
    CenopeTenUps pUps = null;
    char strActivo = '1';
    String strWhere = "B1UPS = \'" + escapeSql(b1) + "\' AND " + "B2UPS = \'"
        + escapeSql(b2) + "\' AND " + "B3UPS = \'" + escapeSql(b3) + "\'";
    List vTenUps = null;

    try {
      vTenUps = CenopeTenUps.search(conn, strWhere, "");

      if (!vTenUps.isEmpty()) {
        pUps = (CenopeTenUps) vTenUps.get(0);
        if (pUps != null && pUps.getActivo()) {
          lIdUps = pUps.getIdUps();
        }
        else if (!pUps.getActivo()) {
          lIdUps = 0L;
          Log.getInstance().info("La interfaz para "+ pUps.getB1ups()+" NO esta ACTIVA");
        }
      }
    }
    catch (SQLException ex) {
      ex.printStackTrace();
    }

    return lIdUps;
  }
  
  
  public static long getIdUps(String b1, Connection conn) {
    long lIdUps = 0L;
    CenopeTenUps pUps = null;
    // Looks up by B1UPS alone. When b1 equals the file-side name from getNomSaguntoFich, it is
    // first replaced by getNomSaguntoOcen, the name used in the table.
    String strB1 = b1;
    
    try {
      
      if(strB1.equals(CenOpeShared.getNomSaguntoFich())){
        strB1 = CenOpeShared.getNomSaguntoOcen();
      }
      
      String strWhere = "B1UPS = \'" + escapeSql(strB1) + "\'";
      List vTenUps = null;
      vTenUps = CenopeTenUps.search(conn, strWhere, "");

      if (!vTenUps.isEmpty()) {
        pUps = (CenopeTenUps) vTenUps.get(0);
        if (pUps != null && pUps.getActivo()) {
          lIdUps = pUps.getIdUps();
        }
        else if (!pUps.getActivo()) {
          lIdUps = 0L;
          Log.getInstance().info("La interfaz para "+ pUps.getB1ups()+" NO esta ACTIVA");
        }
      }
    }
    catch (SQLException ex) {
      ex.printStackTrace();
    }
    catch (BusinessRuleException bex) {
    	bex.printStackTrace();
	}

    return lIdUps;
  }

  /**
   * Maps each active unit's name to its id as a Long. The alternate B1 name is used as the key
   * when present, otherwise B1UPS. When two rows yield the same key, the later row overwrites the
   * earlier one. The map is empty on no rows or after an SQLException.
   */
  public static HashMap getHashMapUps(Connection conn) {
    HashMap hmRetorno = new HashMap();
    CenopeTenUps pUps = null;
    List vTenUps = null;

    try {
    
      String swhere = "activo = '1'";      
      vTenUps = CenopeTenUps.search(conn, swhere, "");

      if (!vTenUps.isEmpty()) {
    	  for (int i = 0;i< vTenUps.size();i++){
    		  pUps = (CenopeTenUps) vTenUps.get(i);
         
    		  if (!pUps.isNullB1upsAlternativo()) {              
    			  hmRetorno.put(pUps.getB1upsAlternativo(), new Long((pUps
    						.getIdUps())));
          }
          else {
        	  hmRetorno.put(pUps.getB1ups(), new Long((pUps
                  .getIdUps())));                    
          }       
        }

      }
      
    }
    catch (SQLException sqle) {
      sqle.printStackTrace();
    }

    return hmRetorno;
  }

  /**
   * Expects element 0 of arrResult to be a list holding a RespuestaPeticion array at index 0 and,
   * optionally, an Iterator of AttachmentPart at index 1. It always returns three items in order:
   * the attachment bytes (null when no attachment was read), the path and the attachment content
   * id (empty string when none).
   */
  public static List procesarObjetoRetornoWebService(ArrayList arrResult) {

    ByteArrayOutputStream out = null;
    ParametroPeticion[] paramsRec = null;
    DataHandler dh = null;
    AttachmentPart apart = null;
    List lReturn = new Vector();
    RespuestaPeticion[] respuesta = null;
    String strXmlName = "";
    String strPath = "";
    ArrayList objRetorno = null;

    Log.getInstance().info(
        "Procesando objeto retorno webservice:" + arrResult.size());

    if (arrResult != null && !arrResult.isEmpty()) {
      objRetorno = (ArrayList) arrResult.get(0);
      if (objRetorno != null && !objRetorno.isEmpty()) {
        respuesta = (RespuestaPeticion[]) objRetorno.get(0);

        for (int i = 0; i < respuesta.length; i++) {
          // Procesar respuesta si es necesario:
          paramsRec = respuesta[i].getParametros();
          for (int j = 0; j < paramsRec.length; j++) {
            Log.getInstance().info(
                "Param:" + paramsRec[j].getNombre() + " - Valor:"
                    + paramsRec[j].getValor());

            // If several responses carry rutaFichero, the last one read wins.
            if (paramsRec[j].getNombre().equals("rutaFichero")) {
              strPath = paramsRec[j].getValor();
            }
          }
        }

        // Procesar Sobre adjunto (Xml con el resultado)
        if (objRetorno.size() > 1 && objRetorno.get(1) != null) {
          Iterator it = (Iterator) objRetorno.get(1);

          while (it.hasNext()) {
            try {
              apart = (AttachmentPart) it.next();
              Log.getInstance().info(
                  "Hay datos adjuntos: " + apart.getContentId());
              strXmlName = apart.getContentId();
              // Cuts the path at its last '/', so "/a/b/c.xml" becomes "/a/b". This runs once per
              // attachment, so each further attachment removes one more segment.
              strPath = strPath.substring(0, strPath.lastIndexOf('/'));
              Log.getInstance().info("Path:" + strPath);
              dh = apart.getDataHandler();

              // Obtenemos el adjunto en ByteArrayOutputStream
              out = new ByteArrayOutputStream();
              dh.writeTo(out);

            }
            catch (Exception ex) {
              ex.printStackTrace();
            }
          }
          dh = null;

          // apart holds the last attachment taken from the iterator.
          if (apart != null) {
            apart.dispose();
            apart = null;
          }
        }
      }
    }

    lReturn.add(out);
    lReturn.add(strPath);
    lReturn.add(strXmlName);

    return lReturn;

  }

  /**
   * Uses the interface code configured in CenOpeShared and passes the caller's header, including
   * its connection, to the launch helper. The helper's output is returned unchanged, and
   * BusinessRuleException propagates to the caller.
   */
  public static ArrayList llamarWebService(ArrayList arrParams,
      ArrayList arrLabels, CenRqHeaderData header) throws BusinessRuleException {

    ArrayList arrOutputData = null;

    Log.getInstance().info(
        "Llamando al webservice: " + CenOpeShared.getCtCodInterface());

    arrOutputData = CenBdiInterfaceLaunchHelper.launchInterface(header,
        CenOpeShared.getCtCodInterface(), arrParams, arrLabels);

    return arrOutputData;
  }

  public static void freeConnection(Connection connection) {

    // Gives the connection back under the same pool name and owner class name that getHeaderData
    // used when taking it.
    Pool refPool = null;
    refPool = Pool.getInstance();

    refPool.freeConnection(DB, new CenOpeConTensHelper().getClass().getName(),
        connection);
  }

  /**
   * Returns true only when the bytes are non-empty and parse without IOException or SAXException;
   * the parsed document itself is discarded. ParserConfigurationException from the feature
   * settings or the builder propagates to the caller.
   */
  public static boolean checkParseOutXml (ByteArrayOutputStream outUf)
      throws ParserConfigurationException {
    ByteArrayInputStream is = null;
    Document doc = null;
    DocumentBuilderFactory dBF = null;
    DocumentBuilder documentBuilder = null;
    boolean booObtenidoOk = true;
    
    if(outUf != null && outUf.size() != 0){
      is = new ByteArrayInputStream(outUf.toByteArray());
      dBF = DocumentBuilderFactory.newInstance();
      // No resolver entidades externas del XML recibido
      dBF.setFeature("http://xml.org/sax/features/external-general-entities", false);
      dBF.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      dBF.setExpandEntityReferences(false);
      documentBuilder = dBF.newDocumentBuilder();
      is.reset();
      
      try {
        doc = documentBuilder.parse(new InputSource(is));
        
      }
      catch (IOException ex) {
        booObtenidoOk = false;
      }
      catch (SAXException ex) {
        booObtenidoOk = false;
      }
    }
    else{
      booObtenidoOk = false;
    }
    
    return booObtenidoOk;
  }

}
