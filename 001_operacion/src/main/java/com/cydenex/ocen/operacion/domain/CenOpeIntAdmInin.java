package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenopeIninIncidencias;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.util.PropertiesLoader;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * Static helpers that run outside a request. They take their own pooled connection and load the
 * error bundle from properties files.
 */
public class CenOpeIntAdmInin
{
   private static final int ERROR_BUSSINES_CODE = -100;
   private static final String STR_CLASS_NAME = "CenOpeIntAdmInin";
   private static final String SZ_OPE_PROPERTIES_BUNDLE = "ocen.operacion.bundle.properties";
   private static final String SZ_BUNDLE_PACKAGE = "com.cydenex.ocen.util.bundle";
   private static final char CHAR_POINT = '.';
   private static final String CTE_BUNDLE_NAME = "baseNameBundle";

   //Properties
   private static final String SZ_FILE_PROPERTIES_GENERAL ="ocen.operacion.InterfaceIntAdmInin.properties";
   private static final String CTE_LANGUAGE_CODE = "language_code";
   private static final String CTE_COUNTRY_CODE = "country_code";

   /**
    * Inserta el Ininicidente
    * @param tsFecDetec Fecha de Inicio
    * @param loIdElement Id Secuencial elementos
    * @param strRespon Responsable del Elemento
    * @param strDesPrel Description del Prelevamiento
    * @param strPriori Prioridad 0-3, depende del evento
    */
   public static ArrayList setAdminInin(Timestamp tsFecDetec, long loIdElement, String strRespon, String strDesPrel, String strPriori) throws CenBusinessRuleException, SQLException
   {
       // Always returns a one-element list: "0" on success and "1" on any failure. Errors from
       // loading the bundle or getting the connection are caught by the generic handler and also
       // give "1".
       Connection conn = null;
       ResourceBundle errorBundle = null;
       ArrayList arrLstRetorno = new ArrayList();
       CenopeIninIncidencias pCenopeIninIncidencias = null;
       try
       {
         errorBundle = getErrorBundleOPE();
         conn = getConnection(errorBundle);

         pCenopeIninIncidencias = new CenopeIninIncidencias();
         pCenopeIninIncidencias.setFecHorIniTs(tsFecDetec);
         // The class name is recorded as the acting user.
         pCenopeIninIncidencias.setCodUsuarioAct(STR_CLASS_NAME);
         pCenopeIninIncidencias.setCodUsuarioRespon(strRespon);
         pCenopeIninIncidencias.setDesPrel(strDesPrel);
         pCenopeIninIncidencias.setCodPrioridad(strPriori);
         java.sql.Date date = new java.sql.Date(new java.util.Date().getTime());
         pCenopeIninIncidencias.setFecHorActExtended(date);
         // The id must be assigned before insert.
         pCenopeIninIncidencias.newId(conn);
         pCenopeIninIncidencias.insert(conn);
         // getConnection turns autocommit off, so this commit is required to keep the row.
         conn.commit();
         arrLstRetorno.add("0");
         return arrLstRetorno;
       }
       catch (SQLException e)
       {
          e.printStackTrace();
          arrLstRetorno.add("1");
          return arrLstRetorno;
       }
       catch (Exception e)
       {
          e.printStackTrace();
          arrLstRetorno.add("1");
          return arrLstRetorno;
       }
       finally
       {
         if (conn != null)
         {
           Pool.getInstance().freeConnection(CenOpeShared.getDbProfile(), STR_CLASS_NAME, conn);
         }
       }
   }

   /**
    * Obtiene el Bundle con los mensajes de errores necesarios
    * @throws CenBusinessRuleException en caso de que el fichero de propiedades no cargue.
    * @return: ResourceBundle. Nos devuelve el bundle con los mensajes de error del
    * componente de Operación.
    */
   public static ResourceBundle getErrorBundleOPE() throws CenBusinessRuleException
   {
      ResourceBundle errorBundle = null;
      PropertiesLoader propertiesLoader = null;
      Properties prop = null;
      String bundleClass  = null;
      String strLanguageCode = null;
      String strCountryCode = null;

      propertiesLoader = PropertiesLoader.getInstance();
      prop = propertiesLoader.getProperties(SZ_OPE_PROPERTIES_BUNDLE);
      // The bundle base name is the package plus '.' plus the baseNameBundle property. For
      // example, a value of X gives com.cydenex.ocen.util.bundle.X.
      bundleClass = SZ_BUNDLE_PACKAGE + CHAR_POINT + prop.getProperty(CTE_BUNDLE_NAME);
      prop = propertiesLoader.getProperties(SZ_FILE_PROPERTIES_GENERAL);
      strLanguageCode = prop.getProperty(CTE_LANGUAGE_CODE);
      strCountryCode = prop.getProperty(CTE_COUNTRY_CODE);
      // The locale comes from the language_code and country_code properties of the interface
      // properties file.
      errorBundle = ResourceBundle.getBundle(bundleClass, new Locale(strLanguageCode, strCountryCode));
      return errorBundle;
   }

   /**
    * Returns a pooled connection with autocommit off. The caller must commit and free it. On
    * SQLException, errorBundle must be non-null to build the message.
    */
   public static Connection getConnection(ResourceBundle errorBundle) throws CenBusinessRuleException
   {
      Pool refPool;
      Connection refConnection;

      // step 1: get the connection

      //Referencia al pool
      refPool = null;
      // conexion a BBDD
      refConnection = null;

      try
      {
         // nos conectamos
         refPool = Pool.getInstance();
         // The pool name used when taking the connection.
         refConnection = refPool.getConnection("dbcenope", STR_CLASS_NAME);

         // Autocommit off
         refConnection.setAutoCommit(false);
         return refConnection;
      }
      catch (SQLException e)
      {
         // Inaccesible Base de Datos o Base de Datos caida
         String strKey = "ErrorWhileOperatingDatabase";

         // Cargamos el fichero con los mensajes de Error
         String strMessage =
            String_helper.format(errorBundle.getString(strKey), e.getMessage());

         // The key is passed as the description, and the formatted text, which includes the SQL
         // message, is passed as the extended one.
         throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strKey,
                                            strMessage);
      }
   }

}
