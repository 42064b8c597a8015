/*
 * Runs as a batch from main and marks old, still-new alarms as recognized in two alarm tables
 * through one database connection. main computes a reference date by moving the current time back
 * by the number of months in the constant SAP_MonthsAutoReconAlarms. It opens a pooled connection
 * with auto-commit off and loads the user, language and country from the batch properties file. It
 * then reads the new and recognized state codes and calls recognizeAlarm and then recognizeAlarmS6
 * with the same formatted date. A single commit follows both calls, and the connection is returned
 * to the pool in finally.
 */
package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiRefCodParamHelper;
import com.cydenex.ocen.sap.persistence.CensapAlarmasHis;
import com.cydenex.ocen.sap.persistence.CensapS6Alarms;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Updates to recognized all the alarms not yet recognized whose last update
 * date is older than the configured number of months.
 */
public class CenSapAlarmsAutoRecognize {

    /**
     * Constant dbProfile.
     */
    private static final String CTE_DB = "dbProfile";

    /**
     * Constant  CenBdiResourceBundle.class.
     */
    private static final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";
    /**
     * Constant ocen.sap.CenSapAlarmsAutoRecognizeBatch.properties.
     */
    private static final String _szFileProperties =
        "ocen.sap.CenSapAlarmsAutoRecognizeBatch.properties";

    /**
     * Constant yyyyMMdd HHmmss.
     */
    private static final String _szDateParseString = "yyyyMMdd HHmmss";

    /**
     * Constant ErrorWhileOperatingDatabase
     */
    private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";

    /**
     * Keys read from the batch properties file: the user stamped on each updated alarm and the
     * locale used for the error bundle, the reference-code lookups and the date formatter.
     */
    private static final String CTE_USER_ID = "userID";
    private static final String CTE_LANGUAGE_CODE = "languageCode";
    private static final String CTE_COUNTRY_CODE = "countryCode";
    /**
     * Parameter ids passed to CenBdiRefCodParamHelper.getRefCodeParam to look up the state code
     * that selects alarms still new.
     */
    private static final long _REF_COD_PARAM_STATUS_NEW =
        553L - 46L;
    /**
     * Parameter id for the state code written into each alarm once it is recognized.
     */
    private static final long _REF_COD_PARAM_STATUS_RECON =
        553L - 50L;

    /**
     * Method main.
     * @param args void
     */
    public static void main(final String[] args) {
        ResourceBundle errorBundle = null;
        Connection conn = null;
        SimpleDateFormat fmtDateFormatter = null;
        //Fecha de referencia de alarma que  se va a recocnocer.
        Date refDateQuery = null;
        // fecha de proceso del batch que actualiza la alarma.
        Date processDate = new Date();
        Log logInstance = Log.getInstance();
        String alarmsStateNew = null;
        String alarmsStateRecognize = null;
        String szMonths = null;
        int months = 6;
        try {
          logInstance.trace("Batch Recognize Alarms, START");
          // processDate is both the base for the age cutoff and the update timestamp written to
          // every alarm, so the whole run shares one instant.
          processDate = new Date();
          szMonths = CenBdiShared.getCteValueWithOutException("SAP_MonthsAutoReconAlarms");
          if ( szMonths != null )
          {
            // The configured count is negated so that moveDate shifts back in time; for example
            // "6" gives -6 and a reference date six months before processDate.
            months = -Integer.parseInt(szMonths);
          }
          refDateQuery = CenBdiDateFunctionsHelper.moveDate(processDate, 0, months, 0, 0, 0, 0);
          // errorBundle is still null here because the locale is only known after the properties
          // are read, so a connection failure reports the raw key.
          conn = obtenerConexion ("CenSapAlarmsAutoRecognize", errorBundle);
          /* Obtenemos los datos del fichero de propiedades*/
          PropertiesLoader lFactoryProp = PropertiesLoader.getInstance();
          Properties propiedades = lFactoryProp.getProperties(_szFileProperties);
          String userID = propiedades.getProperty(CTE_USER_ID);
          String sLanguage = propiedades.getProperty(CTE_LANGUAGE_CODE);
          String sCountry = propiedades.getProperty(CTE_COUNTRY_CODE);
          errorBundle = ResourceBundle.getBundle(_szBundleClassName, 
              new Locale(sLanguage, sCountry));
          // The state codes come back as text that is spliced unquoted into the SQL filter and
          // later parsed with Long.parseLong, so they must be numeric.
          alarmsStateNew = CenBdiRefCodParamHelper
          .getRefCodeParam(conn, _REF_COD_PARAM_STATUS_NEW,
              sLanguage, sCountry);
          alarmsStateRecognize = CenBdiRefCodParamHelper
          .getRefCodeParam(conn, _REF_COD_PARAM_STATUS_RECON,
              sLanguage, sCountry);
          // The pattern yyyyMMdd HHmmss must stay in step with the 'yyyymmdd HH24miss' format used
          // in the TO_DATE filters of both recognize methods.
          fmtDateFormatter = new SimpleDateFormat(_szDateParseString,
              new Locale(sLanguage, sCountry));
          logInstance.trace("Batch Recognize Alarms, Date Reference: "+ 
              fmtDateFormatter.format(refDateQuery));
          recognizeAlarm(conn, fmtDateFormatter.format(refDateQuery), 
                         alarmsStateNew, alarmsStateRecognize, userID, processDate);
          recognizeAlarmS6(conn, fmtDateFormatter.format(refDateQuery), 
              alarmsStateNew, alarmsStateRecognize, userID, processDate);
          // Both tables are committed together only after both methods return; because per-alarm
          // errors are only logged, the alarms that did update are still committed.
          conn.commit();
          logInstance.trace("Batch Recognize Alarms, END");
        } catch (BusinessRuleException e) {
          logInstance.error(Exception_helper.getStackTrace(e));
        } catch (SQLException e) {
          logInstance.error(Exception_helper.getStackTrace(e));
        } finally {
          // Runs even when opening the connection failed, in which case conn is still null.
          liberarConexion ("CenSapAlarmsAutoRecognize", conn);
          logInstance.dump();
        }
    }

    /**
     * Method recognizeAlarm.
     * This method search all the alarms previous to the dateRefQuery
     * and update its status to recognized.
     * @param conn Connection
     * @param dateRefQuery String
     * @param alarmsStateNew String
     * @param alarmsStateRecognize String
     * @param userID String
     * @param processDate Date
     */
    private static void recognizeAlarm(final Connection conn,
                                       final String dateRefQuery,
                                       final String alarmsStateNew,
                                       final String alarmsStateRecognize,
                                       final String userID,
                                       final Date processDate) {
        Vector vAlarmas = null;
        CensapAlarmasHis alarma = null;
        // The filter selects rows whose fec_hor_act is strictly before the reference date and
        // whose estado equals the new-state code, and is passed as the where clause with an empty
        // ordering argument.
        String query = " fec_hor_act < TO_DATE ('"
            + dateRefQuery + "' , 'yyyymmdd HH24miss' )"
            + " AND estado = "
            + alarmsStateNew;
        try {
          vAlarmas = CensapAlarmasHis.search(conn, query, "");
        } catch (SQLException e) {
          Log.getInstance().error("Error searching alarms" +
              Exception_helper.getStackTrace(e));
        }
        Log.getInstance().trace("Batch Recognize Alarms, alarms founded:"
            + vAlarmas.size());
        // Each alarm is updated in its own try, so one failing row is logged and skipped while the
        // loop continues with the next.
        for (int indexAlarm = 0; indexAlarm < vAlarmas.size(); indexAlarm++) {
          try {
            alarma = (CensapAlarmasHis) vAlarmas.elementAt(indexAlarm);
            // A non-numeric recognized state or userID throws NumberFormatException here or at
            // setUsrReconoce, which skips only this alarm.
            alarma.setEstado(Long.parseLong(alarmsStateRecognize));
            // Only the millisecond value of processDate is carried into the java.sql.Date stored
            // as the update time.
            alarma.setFecHorActExtended(new java.sql.Date (processDate.
                getTime()));
            // The same userID is stored twice: as text in the update-user field and parsed to a
            // long as the recognizing user.
            alarma.setCodUsuarioAct(userID);
            alarma.setUsrReconoce(Long.parseLong(userID));
            // The update runs on the shared connection with auto-commit off, so nothing is
            // persisted until main commits.
            alarma.update(conn);
          } catch (NumberFormatException ne) {
            Log.getInstance().error("Error updating alarm, number formats " +
                Exception_helper.getStackTrace(ne));
          } catch (SQLException e) {
            Log.getInstance().error("Error updating alarm, cod_measure: "
                + alarma.getCodMedida() + ", date: " + alarma.getFecha() +
                Exception_helper.getStackTrace(e));
          } catch (GcgcCorruptedRegisterException e) {
            Log.getInstance().warning(
                "Error corrupted Exception, cod_measure: "
                + alarma.getCodMedida() + ", date: " + alarma.getFecha() +
                Exception_helper.getStackTrace(e));
          }
        }
    }

    /**
     * Method recognizeAlarmS6.
     * This method search all the alarms previous to the dateRefQuery
     * and update its status to recognized.
     * @param conn Connection
     * @param dateRefQuery String
     * @param alarmsStateNew String
     * @param alarmsStateRecognize String
     * @param userID String
     * @param processDate Date
     */
    private static void recognizeAlarmS6(final Connection conn,
                                         final String dateRefQuery,
                                         final String alarmsStateNew,
                                         final String alarmsStateRecognize,
                                         final String userID,
                                         final Date processDate) {
        Vector vAlarmasS6 = null;
        CensapS6Alarms alarma = null;
        // Same filter as recognizeAlarm, but this table's update-time column is named
        // fec_hora_act.
        String query = " fec_hora_act < TO_DATE ('"
            + dateRefQuery + "' , 'yyyymmdd HH24miss' )"
            + " AND estado = "
            + alarmsStateNew;
        try {
          vAlarmasS6 = CensapS6Alarms.search(conn, query, "");
        } catch (SQLException e) {
          Log.getInstance().error("Error searching alarms" +
              Exception_helper.getStackTrace(e));
        }
        Log.getInstance().trace("Batch Recognize Alarms, alarms S6 founded:"
            + vAlarmasS6.size());
        for (int indexAlarm = 0; indexAlarm < vAlarmasS6.size(); indexAlarm++) {
          try {
            alarma = (CensapS6Alarms) vAlarmasS6.elementAt(indexAlarm);
            alarma.setEstado(Long.parseLong(alarmsStateRecognize));
            // Uses the S6 setter name setFecHoraActExtended, which matches the column difference
            // in the query.
            alarma.setFecHoraActExtended(new java.sql.Date (processDate.
                getTime()));
            alarma.setCodUsuarioAct(userID);
            alarma.setUsrReconoce(Long.parseLong(userID));
            alarma.update(conn);
          } catch (NumberFormatException ne) {
            Log.getInstance().error("Error updating alarm s6, number formats " +
                Exception_helper.getStackTrace(ne));
          } catch (SQLException e) {
            // The S6 alarm is identified in logs by characteristic id and alarm date instead of
            // measure code.
            Log.getInstance().error("Error updating alarm s6, id_charact: "
                + alarma.getIdCharacteristic() + ", date: " + alarma.
                getAlarmDate() +
                Exception_helper.getStackTrace(e));
          } catch (GcgcCorruptedRegisterException e) {
            Log.getInstance().warning(
                "Error corrupted Exception, id_charact: "
                + alarma.getIdCharacteristic() + ", date: " +
                alarma.getAlarmDate() +
                Exception_helper.getStackTrace(e));
          }
        }
    }

    /**
     * Method obtenerConexion.
     *
     * @param assignedTo String
     * @param errorBundle ResourceBundle
     * @return Connection
     * @throws BusinessRuleException
     */
    private static Connection obtenerConexion(final String assignedTo, final ResourceBundle errorBundle) throws BusinessRuleException{
        Pool refPool = null;
        Connection refConnection = null;

        //Obtenemos el nombre del profile contra la base de datos
        //desde el fichero de propiedades.
        PropertiesLoader lFactoryProp = PropertiesLoader.getInstance();
        Properties propiedades = lFactoryProp.getProperties(_szFileProperties);
        // The pool profile name is read again from the properties file on each call, and
        // liberarConexion reads it the same way so that both use the same profile.
        String profileDb = propiedades.getProperty(CTE_DB);

        try {
            refPool = Pool.getInstance();
            refConnection = refPool.getConnection(profileDb, assignedTo);
            // Auto-commit is turned off so that main's single commit covers every alarm update in
            // both tables.
            refConnection.setAutoCommit(false);
        } catch (SQLException sqle) {
            // The bundle is not loaded yet when called from main
            String errorMessage = errorBundle != null
                ? ((CenBdiResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB)
                : CEN_ERR_OPERATING_DB;
            // Any SQLException from getting the pool, the connection or the auto-commit setting
            // becomes a business exception with code -100, carrying the SQL stack trace.
            throw new CenBusinessRuleException(-100,
                                             CEN_ERR_OPERATING_DB,
                                             errorMessage,
                                             Exception_helper.
                                             getStackTrace(sqle));
        }
        return refConnection;
    }


    /**
     * Method liberarConexion.
     *
     * @param assignedTo String
     * @param connection Connection
     * @return Connection
     */
    private static Connection liberarConexion(final String assignedTo, final Connection connection) {
        //Obtenemos el nombre del profile contra la base de datos
        //desde el fichero de propiedades.
        PropertiesLoader lFactoryProp = PropertiesLoader.getInstance();
        Properties propiedades = lFactoryProp.getProperties(_szFileProperties);
        String profileDb = propiedades.getProperty(CTE_DB);

        Pool refPool = null;
        refPool = Pool.getInstance();
        // The connection is released under the same profile and assignedTo name used to obtain it;
        // the method always returns null.
        refPool.freeConnection(profileDb, assignedTo, connection);
        return null;
    }

}
