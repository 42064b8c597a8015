/*
 * Support routines for a process that works outside a user session. They build request header data
 * from a properties file and a pooled connection, load message bundles, unpack a web service reply
 * and its Axis attachments, parse date strings, read DOM attributes, and run lookups against
 * configuration tables and the query system. getHeaderData takes a connection from the dbcenope
 * pool and stores it in the header, and freeConnection gives a connection back to that pool under
 * the same owner name. obtenerGrupoUog and obtenerPotNeta read the user, profile, language,
 * country and connection from such a header, so it must be filled first. Several methods catch
 * their own errors, print the stack trace and return null, zero or the value reached so far
 * instead of throwing.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.operacion.persistence.CenopeConfigLoadIndisp;
import com.cydenex.ocen.operacion.servlets.ParametroPeticion;
import com.cydenex.ocen.operacion.servlets.RespuestaPeticion;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;
import isf.xml.DOMHelper;

import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.Vector;

import javax.activation.DataHandler;

import org.apache.axis.attachments.AttachmentPart;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * All members are static. Instances are created only to get the class name that is passed to the
 * pool as owner name.
 */
public class CenOpeIngeObtenerFicheroHelper {
  
    //Nombre del pool de conexiones
    private static final String DB = "dbcenope";
        
    //Propiedades del interfaz general
    private static final String SZ_FILE_PROPERTIES_GENERAL = "ocen.operacion.ContTensInterf.properties";
    
    //Constantes para los nombres de los atributos en el fichero de propiedades.
    private static final String CTE_LANGUAGE_CODE = "language_code";
    /**
     * Both locale codes come from the general properties file and feed both the header and the
     * locale of each error bundle.
     */
    private static final String CTE_COUNTRY_CODE = "country_code";
    private static final String CTE_USER_NAME = "user_name";
    /**
     * This property must hold a number, since fillHeader parses it with Long.parseLong.
     */
    private static final String CTE_PROFILE = "profile_id";  
    
    //Datos para obtener el bundle de mensajes del módulo de operación.
    private static final String SZ_OPE_PROPERTIES_BUNDLE =  "ocen.operacion.bundle.properties";
    private static final String SZ_BUNDLE_PACKAGE = "com.cydenex.ocen.util.bundle";
    /**
     * Key in each bundle properties file whose value is appended to SZ_BUNDLE_PACKAGE to form the
     * bundle class name.
     */
    private static final String CTE_BUNDLE_NAME = "baseNameBundle";
  
    //Datos para obtener el bundle de mensajes del módulo de bdi.
    private static final String SZ_BDI_PROPERTIES_BUNDLE =  "ocen.bdi.bundle.properties";  
  
  
  
    public static CenRqHeaderData getHeaderData()
    {
      Pool dbPool = null;
      Connection conn = null;
      CenRqHeaderData header = null;
      try {
      dbPool = Pool.getInstance();
      // The owner name given with the connection is this class's name, the same one freeConnection
      // uses to return it.
      conn = dbPool.getConnection(DB, new CenOpeIngeObtenerFicheroHelper().getClass().getName());
      // With auto-commit off, work done on this connection stays pending until whoever holds the
      // header commits or rolls back.
      conn.setAutoCommit(false); 
      header = new CenRqHeaderData();   
      
      // The header carries the BDI message bundle, not the OPE one.
      CenOpeIngeObtenerFicheroHelper.fillHeader(header, conn, CenOpeIngeObtenerFicheroHelper.getErrorBundleBDI());

      }catch(SQLException sqle){
        sqle.printStackTrace();
      }catch(BusinessRuleException ex){
        ex.printStackTrace();
      }
    
      // On a SQL or business rule error the trace is printed and the header is returned as it
      // stands. It is null if the failure came before it was created, otherwise it may be only
      // partly filled.
      return header;
    }
    
    public static void fillHeader(CenRqHeaderData header, Connection conn,
                                  ResourceBundle errorBundle)
                                  throws CenBusinessRuleException
    {
      PropertiesLoader propertiesLoader = null;
      Properties prop = null;
      
      String strLanguageCode = null;
      String strCountryCode = null;
      String strLoginName = null;
      String strProfile = null;
      long userId =0;            
      
      propertiesLoader = PropertiesLoader.getInstance();            
      // The same general properties file supplies locale, login name and profile; a missing key
      // yields null for that value.
      prop = propertiesLoader.getProperties(SZ_FILE_PROPERTIES_GENERAL);
      strLanguageCode = prop.getProperty(CTE_LANGUAGE_CODE);
      strCountryCode = prop.getProperty(CTE_COUNTRY_CODE);
      strLoginName = prop.getProperty(CTE_USER_NAME);
      strProfile = prop.getProperty(CTE_PROFILE);
      
      // The user id comes from CenOpeShared, not from the properties file; only the user name is
      // configured.
      userId = CenOpeShared.getIdUsuarioSistemaParaDemonioOperacion();
            
        User user = new User();
        user.setName(strLoginName);
        user.setId(userId);
        
        Language language = new Language();
        language.setLanguageCode(strLanguageCode);

        Country country = new Country();
        country.setCountryCode(strCountryCode);

        Profile profile = new Profile();
        // A missing or non-numeric profile_id throws NumberFormatException, which is unchecked and
        // is not caught by getHeaderData's handlers.
        profile.setId(Long.parseLong(strProfile));

        // The connection is stored in the header, so every method that receives this header works
        // on the same connection and transaction.
        header.setConn(conn);        
        header.setErrBundle(errorBundle);
        header.setUser(user);
        header.setLanguage(language);
        header.setProfile(profile);
        header.setCountry(country);            
    }
    
    public static ResourceBundle getErrorBundleOPE() throws CenBusinessRuleException
    {
      ResourceBundle errorBundle = null;
      PropertiesLoader propertiesLoader = null;
      Properties prop = null;
      String bundleClass = null;
      String strLanguageCode = null;
      String strCountryCode = null;
  
      propertiesLoader = PropertiesLoader.getInstance();            
      prop = propertiesLoader.getProperties(SZ_OPE_PROPERTIES_BUNDLE);
  
      // For example, a baseNameBundle value X gives the bundle name
      // com.cydenex.ocen.util.bundle.X.
      bundleClass = SZ_BUNDLE_PACKAGE + "." + prop.getProperty(CTE_BUNDLE_NAME);
  
      prop = propertiesLoader.getProperties(SZ_FILE_PROPERTIES_GENERAL);
      strLanguageCode = prop.getProperty(CTE_LANGUAGE_CODE);
      strCountryCode = prop.getProperty(CTE_COUNTRY_CODE);
  
      // The OPE bundle is loaded through CenOpeResourceBundle, while getErrorBundleBDI uses the
      // standard ResourceBundle.getBundle.
      errorBundle=CenOpeResourceBundle.getBundle(bundleClass,
                                        new Locale(strLanguageCode, strCountryCode));
      
      return errorBundle;
    }

    public static ResourceBundle getErrorBundleBDI() throws CenBusinessRuleException
    {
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
  
      // Standard lookup: if no bundle exists for the package-qualified name,
      // MissingResourceException is thrown.
      errorBundle=ResourceBundle.getBundle(bundleClass,
                                        new Locale(strLanguageCode, strCountryCode));
      
      return errorBundle;
    }
    
    public static ByteArrayOutputStream procesarObjetoRetornoWebService(ArrayList arrResult)
    {
      ByteArrayOutputStream out = null;
      
      RespuestaPeticion[]  respuesta = null;
      ParametroPeticion[] paramsRec = null;   
      DataHandler dh = null; 
      Iterator it = null;
      AttachmentPart apart = null; 
      ArrayList objRetorno = null; 
      
      // The logged size is 0 when arrResult is null.
      Log.getInstance().info("Procesando objeto retorno webservice:"+(arrResult != null ? arrResult.size() : 0));
      
      // Expected shape: arrResult element 0 is a list whose element 0 is a RespuestaPeticion array
      // and whose optional element 1 is an Iterator of Axis AttachmentPart objects.
      if(arrResult != null && !arrResult.isEmpty())
      {
           //Compruebo que respuestas es de tipo RespuestaPeticion[]
            objRetorno = (ArrayList)arrResult.get(0);
            if(objRetorno != null && !objRetorno.isEmpty())
            {
                // The cast assumes that array type. Any other type throws ClassCastException,
                // which no handler here catches because the try covers only the attachment loop.
                respuesta = (RespuestaPeticion[])objRetorno.get(0);
                // The replies are only logged, parameter by parameter; nothing from them goes into
                // the returned stream.
                for(int i=0; i<respuesta.length; i++)
                {
                    paramsRec = respuesta[i].getParametros();
                    for(int j=0; j<paramsRec.length; j++)
                    {
                        Log.getInstance().info("Param:"+paramsRec[j].getNombre()+" - Valor:"+paramsRec[j].getValor());
                    }
                }
                
                //Compruebo que en el caso de que venga respuesta adjunta venga en los atachments del axis
                if(objRetorno.size() > 1)
                {
                    if(objRetorno.get(1) != null)
                    {
                        it = (Iterator)objRetorno.get(1);
                        while(it.hasNext())
                        {
                            try{
                                apart = (org.apache.axis.attachments.AttachmentPart) it.next();
                                Log.getInstance().info("Hay datos adjuntos: "+apart.getContentId());
                                dh = apart.getDataHandler();
                                
                                // A new stream is made for each attachment, so with several
                                // attachments only the last one's bytes are returned; with none,
                                // the result stays null.
                                out = new ByteArrayOutputStream();
                                
                                dh.writeTo(out);
                            }catch(Exception ex){
                                // A failing attachment is skipped after its trace is printed, and
                                // the loop goes on to the next one.
                                ex.printStackTrace();
                            }
                        }
                        
                        //Finalmente para limpiar objetos
                        dh = null;
                        // Only the last attachment handled is disposed here.
                        if(apart != null){
                            apart.dispose();
                            apart = null;
                        }
                    }
                }
            }                    
      }                
      
      return(out);
    }
    
    /**
     * Método que parsea una fecha en formato de cadena en objeto fecha con el formato aaaa-MM-dd'T'HH:mm'Z'
     * (o aaaa-MM-dd'T'HH:mm:ss'Z' si se procesan los segundos).
     * @param strDate
     * @param bProcessSeg
     * @return java.sql.Date
     */
    public static java.sql.Date decodeDate(String strDate, boolean bProcessSeg)
    {
        SimpleDateFormat sdf;
        java.util.Date dFecha = null;
        java.sql.Date   dFecRet = null;
        
        try
        {
          Calendar cal= Calendar.getInstance();
          
          // Without seconds the text must look like yyyy-MM-dd'T'HH:mm followed by a Z. With
          // bProcessSeg it must also carry :ss before the Z.
          if(!bProcessSeg){
            sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'",Locale.getDefault());
          }else{
            sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'",Locale.getDefault());
          }
          // The trailing Z is a quoted literal, so it does not set the zone. The zone comes from
          // the calendar: GMT when CtGuardarHoraLocal is "1", otherwise the JVM default.
          if (CenOpeShared.getCtGuardarHoraLocal().equals("1"))
            {
              TimeZone tz = TimeZone.getTimeZone("GMT");
              cal.setTimeZone(tz);
            }
          // The formatter reads the fields in the zone of this calendar, so the same text gives
          // different instants under the two settings.
          sdf.setCalendar(cal);
          
          try {
            // A parse error is printed here and null is returned.
            dFecha = sdf.parse(strDate);
          }
          catch (ParseException pex) {
            pex.printStackTrace();
            return(dFecRet);
          }
          
          // The calendar round trip keeps the same instant; the java.sql.Date wraps that
          // millisecond value, time of day included.
          cal.setTime(dFecha);
          dFecRet = new java.sql.Date(cal.getTimeInMillis());          
        }
        catch (CenBusinessRuleException bex) {
          // A business rule error from CenOpeShared is printed and null is returned, as with a
          // parse error.
          bex.printStackTrace();
        }
        
        return(dFecRet);
    }
    
    /**
     * Parsea una fecha en formato de cadena en objeto fecha con el formato aaaa-MM-dd'T'HH:mm'Z'
     * En este caso devuelve un array con dos fechas.
     * @param strDate
     * @return java.util.ArrayList
     */
    public static ArrayList decodeDateInterval(String strDate)
    {
        java.util.Date dInt1, dInt2;
        ArrayList arrRetorno = new ArrayList();
        String strDate1 = null;
        String strDate2 = null;
        int iPosSeparador = 0;
        
        // The text is split at the first '/'. Without a '/', indexOf gives -1 and substring throws
        // StringIndexOutOfBoundsException; a null strDate throws NullPointerException.
        iPosSeparador = strDate.indexOf('/');
        strDate1 = strDate.substring(0, iPosSeparador);
        strDate2 = strDate.substring(iPosSeparador + 1, strDate.length());
        
        if(strDate1 != null && strDate2 != null)
        {
            // Each half is parsed without seconds. A half that fails to parse adds a null entry,
            // so once splitting succeeds the list always has two elements, start first.
            dInt1 = CenOpeIngeObtenerFicheroHelper.decodeDate(strDate1, false);
            dInt2 = CenOpeIngeObtenerFicheroHelper.decodeDate(strDate2, false);
            
            arrRetorno.add(dInt1);
            arrRetorno.add(dInt2);
        }
        
        return(arrRetorno);
    }
    
    public static String getAttrValueFromNode (Document doc, Node nodeParent, String strNodeName, String strAttrName)
    {
      String strNodeValue = null;
      Node nodo, attr;
      NamedNodeMap nodosAttr;
      
      attr = null;
      
      // Returns null when doc or nodeParent is null, when DOMHelper finds no node with that name
      // below nodeParent, or when the node has no attribute with that name.
      if(doc != null && nodeParent != null)
      {
        //Obtenemos el nodo
        nodo = DOMHelper.getNodeByKeyFromNode(strNodeName, nodeParent);
        if(nodo != null)
        {
          nodosAttr = nodo.getAttributes();
         
          for(int k=0; k<nodosAttr.getLength(); k++)
          {
            attr = nodosAttr.item(k);
            //Si el nombre coincide con el del atributo recibido
            if(attr.getNodeName().equals(strAttrName))
            {
                //Obtenemos el valor del nodo.
                strNodeValue = attr.getNodeValue();
            }
          }
         }
      }
      
      return(strNodeValue);
    }

    
    /**
     * Método que indica si la unidad de oferta recibida está entre la configurada en load indisp.
     * @param conn
     * @param strUnidad
     * @return boolean
     */
    public static boolean estaUnidadOferta(Connection conn, String strUnidad) throws SQLException
    {
        List vLoadIndisp = null;
        boolean booReturn = false;
            
        // Se duplican las comillas simples para que el valor no altere la condición.
        vLoadIndisp = CenopeConfigLoadIndisp.search(conn, "cod_uoferta = '"+(strUnidad == null ? null : strUnidad.replace("'", "''"))+"'", null);
        // Any matching row counts; a null or empty search result gives false.
        if(vLoadIndisp != null && !vLoadIndisp.isEmpty())
        {
            booReturn = true;
        }
        
        return(booReturn);
    }
    
    /**
     * Obtiene la diferencia en horas entre dos instantes de tiempo.
     * @param dFechaIni
     * @param dFechaFin
     * @return double
     */
    public static double obtenerDifHoras(java.util.Date dFechaIni, java.util.Date dFechaFin)
    {
        double dblDifHoras = 0;
        long lDifMs = 0;
        
        // The difference is in milliseconds and is negative when the end comes before the start; a
        // null argument throws NullPointerException.
        lDifMs = (dFechaFin.getTime() - dFechaIni.getTime());
        
        // Dividing by 3600000.0, the milliseconds in an hour, keeps fractions: 5400000 ms gives
        // 1.5 hours.
        dblDifHoras = lDifMs/3600000.0;
        
        return(dblDifHoras);
    }
    
    /**
     * Obtiene el grupo UOG.
     * @param header
     * @param strUOG
     * @return long
     */
    public static long obtenerGrupoUog(CenRqHeaderData header, String strUOG)
    throws CenBusinessRuleException
    {
        long lonIdSecElem = 0;
        long lonIdSecElemTmp = 0;
        CenbdeElementos pElem = null;
        
        // The query takes one argument vector wrapped in an outer vector. The two arguments are
        // the type code from CenOpeShared.getTipoRestoUp() and the UOG code.
        Vector vArguments = new Vector();
        vArguments.addElement(CenOpeShared.getTipoRestoUp());
        vArguments.addElement(strUOG);

        Log.getInstance().info("(UOG)Parámetro 1, id_tipo_resto = "+ vArguments.get(0));
        Log.getInstance().info("(UOG)Parámetro 2, UOG = "+ vArguments.get(1));

        Vector vArgumentsForQuery = new Vector();
        vArgumentsForQuery.add(vArguments);

        GcqsQuerySystem querySystem = null;
        ResultSet rs = null;

        try {
            String sMethodName = "CENOPE_MET_BDI_LIST_NODES_CARAC_TIPO";

            // User, profile, language and country are read from the header, so fillHeader must
            // have run. A header with a null user or profile throws NullPointerException here,
            // outside the handlers below.
            querySystem = new GcqsQuerySystem(sMethodName
                                             ,vArgumentsForQuery
                                             ,header.getUser().getId()
                                             ,header.getUser().getName()
                                             ,header.getProfile().getId()
                                             ,header.getLanguage().getLanguageCode()
                                             ,header.getCountry().getCountryCode());

            // The query runs on the header's own connection, inside its transaction.
            querySystem.setConnection(header.getConn());

            querySystem.execute();

            Vector vAux = querySystem.getResults();
            Vector vResults = (Vector)vAux.elementAt(0);

            // The rows are the result set at index 1 of the first result entry; their first column
            // is an element id.
            rs = (ResultSet)vResults.elementAt(1);
            while (rs.next()) {
                lonIdSecElemTmp = rs.getLong(1);
                
                // Ids of zero or less are skipped. Each remaining id is read as an element, and
                // the first whose type code equals CenOpeShared.getCodGroupNet() is returned. If
                // none matches or the query fails, the result is 0.
                if(lonIdSecElemTmp > 0){
                    pElem = CenbdeElementos.read(header.getConn(), lonIdSecElemTmp);
                    if(pElem.getCodTipoElemento().equals(CenOpeShared.getCodGroupNet()))
                    {
                        lonIdSecElem = lonIdSecElemTmp;
                        break;
                    }
                }
            }
        
        }catch(GcqsQuerySystemException ex){
          ex.printStackTrace();
        }catch(SQLException ex){
          ex.printStackTrace();
        }finally{
          // Statements are closed before the result set; each close failure is printed and not
          // rethrown.
          if(querySystem != null){
            try{
              querySystem.closeStatements();
            }catch(SQLException e){
              e.printStackTrace();
            }
          }
          if(rs != null){
            try{
              rs.close();
            }catch(SQLException e){
              e.printStackTrace();
            }
          }
        }

        Log.getInstance().info("Se obtiene id_secuencial_elementos = " + lonIdSecElem);

        return(lonIdSecElem);
      }
    
    /**
     * Obtiene la potencia neta.
     * @param header
     * @param lonIdSecElementos
     * @return double
     */
    public static double obtenerPotNeta(CenRqHeaderData header, long lonIdSecElementos)
    throws CenBusinessRuleException
    {
        double dblValor = 0;
            
        Vector vArguments = new Vector();
        // Both arguments are passed as strings: the maximum-power type code and the element id.
        vArguments.addElement(String.valueOf(CenOpeShared.getTipoRestoPotMaxima()));
        vArguments.addElement(String.valueOf(lonIdSecElementos));

        Log.getInstance().info("(POT NETA)Parámetro 1, id_tipo_resto = "+ vArguments.get(0));
        Log.getInstance().info("(POT NETA)Parámetro 2, id_sec_elementos = "+ vArguments.get(1));

        Vector vArgumentsForQuery = new Vector();
        vArgumentsForQuery.add(vArguments);

        GcqsQuerySystem querySystem = null;
        ResultSet rs = null;

        try {
            String sMethodName = "CENBDI_VALUE_CARACT_METHOD";

            querySystem = new GcqsQuerySystem(sMethodName
                                             ,vArgumentsForQuery
                                             ,header.getUser().getId()
                                             ,header.getUser().getName()
                                             ,header.getProfile().getId()
                                             ,header.getLanguage().getLanguageCode()
                                             ,header.getCountry().getCountryCode());

            querySystem.setConnection(header.getConn());

            querySystem.execute();

            Vector vAux = querySystem.getResults();
            Vector vResults = (Vector)vAux.elementAt(0);

            rs = (ResultSet)vResults.elementAt(1);
            // Each row overwrites the value, so the first column of the last row wins. With no
            // rows or a query error the result is 0.
            while (rs.next()) {
                dblValor = rs.getDouble(1);
            }

      }catch(GcqsQuerySystemException ex){
        ex.printStackTrace();
      }catch(SQLException ex){
        ex.printStackTrace();
      }finally{
        if(querySystem != null){
          try{
            querySystem.closeStatements();
          }catch(SQLException e){
            e.printStackTrace();
          }
        }
        if(rs != null){
          try{
            rs.close();
          }catch(SQLException e){
            e.printStackTrace();
          }
        }
      }

      Log.getInstance().info("Se obtiene pot. neta = " + dblValor);

      return(dblValor);
    }
    
    /**
     * Obtiene el número de periodo horario correspondiente a una fecha.
     * @param dFecha
     * @return int
     */
    public static int obtenerPeriodo(java.util.Date dFecha)
    {
        Calendar cal;
        int iPer = 0;
        
        cal = Calendar.getInstance();
        // The hour is read in the JVM default zone, so a time of 13:45 gives period 14 and 23:10
        // gives period 24.
        cal.setTime(dFecha);
        iPer = cal.get(Calendar.HOUR_OF_DAY) + 1; //+1 porque el periodo 1 es de 0h-1h.
        
        return(iPer);
    }

  /**
   * Frees the connection back to the pool.
   * @param connection
   */
  public static void freeConnection(Connection connection)
  {
        Pool refPool = null;

        refPool = Pool.getInstance();

        // Uses the same pool name and owner name as getHeaderData, so the connection goes back to
        // the pool it came from.
        refPool.freeConnection(DB, new CenOpeIngeObtenerFicheroHelper().getClass().getName(), connection);        
  }
  
  
}
