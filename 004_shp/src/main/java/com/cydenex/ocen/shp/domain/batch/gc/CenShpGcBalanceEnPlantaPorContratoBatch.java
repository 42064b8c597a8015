package com.cydenex.ocen.shp.domain.batch.gc;

import com.cydenex.ocen.shp.domain.CenShpFormulationEvaluation;
import com.cydenex.ocen.shp.helper.CenShpFechasBalancesHelper;
import com.cydenex.ocen.shp.persistence.CenshpGcBalanceCalculos;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcCisternas;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcDatosMaestros;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Batch with which the balance in plant is calculated for each client and Contract
 */
public class CenShpGcBalanceEnPlantaPorContratoBatch
{

  private static String strloginName = "";
  private static String strlanguage = "";
  private static String strcountry = "";

// Global constants

  private static String cteIdentTipoCliente = "";
  private static String cteFechaBorradoReset = "";
  private static String cteTypeBalanPlantCliContrato = "";

// Constants for Accessing the Load Properties File
  private static final String CTE_LOGIN_NAME = "loginName";
  private static final String CTE_LANGUAGE_CODE = "languageCode";
  private static final String CTE_COUNTRY_CODE = "countryCode";
  private static final String SZFILEPROPERTIES = "ocen.shp.CenShpGcInterfacesXML.properties";

  private static Log logInstance = Log.getInstance();

  private static String strFechaUltActIni = "";
  private static String strTipoBalance = "";

// Error Texts
  private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";

// Business Exception Error Code
  private static final int ERROR_BUSINESS_CODE = -100;

// Variable for Sending mail
  private static boolean booErrorClient = false;
  
  private static String strMensajeClient = "";
  
  private static String strAsunto = "Error datos duplicados proceso batch BalanceEnPlantaPorContratoBatch";
  
  /**
   * toString method: creates a String representation of the object
   * @return the String representation
   */
  public String toString()
  {
    return ObjectAnalyzer.toString(this, false, true);
  }

  /**
   * start function for the class.
   * @param     strFechaHasta    : Date to which the calculations are made
   * @exception Exception        : Exception is launched.
   */
  public static void start(String strFechaHasta) throws Exception
  {
    Pool dbPool = null;
    Connection conn = null;
    GcqsQuerySystem querySystem = null;
    String strFechaUltAct = "";
    ResourceBundle errorBundle = null;

// Reset the email client variable
    booErrorClient = false;
    strMensajeClient = "";
    strAsunto  = "Error datos duplicados proceso batch";

    try
    {
// Get properties from file
      Properties propiedades = PropertiesLoader.getInstance().getProperties(SZFILEPROPERTIES);
      strloginName = propiedades.getProperty(CTE_LOGIN_NAME);
      strlanguage = propiedades.getProperty(CTE_LANGUAGE_CODE);
      strcountry = propiedades.getProperty(CTE_COUNTRY_CODE);

// Get a connection
      dbPool = Pool.getInstance();
      conn = dbPool.getConnection(CenShpShared.DB, (new CenShpGcBalanceEnPlantaPorContratoBatch()).getClass().getName());
      // Work is grouped manually, but the inner methods commit at their own points, not only at
      // the end.
      conn.setAutoCommit(false);

      errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle",
                                             new Locale(strlanguage,strcountry));

// Get the constants
      loadCtes(conn, errorBundle);
      // Keeps the slot 3 value as it was before this run, so the error path in start can write it
      // back after the rollback.
      strFechaUltActIni = CenShpFechasBalancesHelper.getDatesReports(conn, errorBundle, strTipoBalance, 3);

// Update the last processing field
       java.util.Date fechaActual = new java.sql.Date(new java.util.Date().getTime());
       java.text.SimpleDateFormat dat = new java.text.SimpleDateFormat ("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
       strFechaUltAct = dat.format (fechaActual);
       // Slot 3 is set to the current date and time before any balance is calculated, for example
       // "2024-03-05 14:07:09". It is restored to the saved value only if the run fails.
       CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, strTipoBalance, 3, strFechaUltAct);

// Checkear los balances a recalcular y borrarlos
      chequearBalancesEnPlantaContrato (conn, strlanguage, strcountry, strFechaHasta);

// Calcular balance a partir de máximo de fecha en balances
      calcBalanceEnPlantaPorContrato(conn, strlanguage, strcountry, strFechaHasta);

      conn.commit();
      logInstance.trace("Commit");

      // Mail is sent only after the final commit and only if some insert failed. No mail goes out
      // when the configured address list splits into nothing.
      if (booErrorClient)
      {

        String[] strDestinatarios = null;

        strDestinatarios = String_helper.split(CenShpShared.getShpDirCorreo(conn, errorBundle), ';');
        if (strDestinatarios != null  &&  strDestinatarios.length > 0)
        {
          CenShpGcBalanceInformeDiarioBatch.envioCorreo(CenShpGcBalanceEnPlantaPorContratoBatch.strAsunto,
                                                        strDestinatarios,
                                                        CenShpGcBalanceEnPlantaPorContratoBatch.strMensajeClient);
        }
      }
    }
    catch (Exception e)
    {
      logInstance.error("CenShpGcBalanceEnPlantaPorContratoBatch: " + e.getMessage());

      try
      {
// Rollback ...
        logInstance.trace ("rollback");
        // Undoes only work not yet committed. The deletion and each inserted balance row are
        // committed as they happen, so they remain after a failure.
        conn.rollback();

// Resetear constantes (preparacion por fallo)
        CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, strTipoBalance, 3, strFechaUltActIni);
        conn.commit();
      }
      catch(Exception e2)
      {
        logInstance.trace(e2.toString());
      }

      throw e;
    }
    finally
    {
      if(querySystem != null)
      {
        querySystem.closeStatements();
        querySystem = null;
      }
      try
      {
        if(conn != null)
          conn.rollback();
        logInstance.dump();
      }
      catch (SQLException e)
      {
        e.printStackTrace();
        String message = String_helper.format(errorBundle.getString(CEN_ERR_OPERATING_DB), e.getMessage(), new Integer(0));
        throw Exception_helper.convertToCenBusinessRuleException(e , ERROR_BUSINESS_CODE, CEN_ERR_OPERATING_DB, message);
      }
      finally
      {
        dbPool.freeConnection(CenShpShared.DB, (new CenShpGcBalanceEnPlantaBatch()).getClass().getName(), conn);
      }
    }
  }// End start


  /**
   *  loadCtes function for the class.
   *  This function loads the global constants used by the batch.
   *
   *   @param     conn            : conexion de Base de Datos.
   *   @param     errorBundle     : ResourceBundle with the messages.
   *   @exception BusinessRuleException Exception is launched if there is any problem in load Constants.
   */
  public static void loadCtes(Connection conn, ResourceBundle errorBundle) throws BusinessRuleException
  {

    try
    {
      // The reset marker is this fixed literal. chequearBalancesEnPlantaContrato writes the same
      // literal back into slot 1, so both must stay identical.
      cteFechaBorradoReset =  "YYYY-MM-DD";
      logInstance.trace("_CTE_FECHA_BORRADO_RESET =" + cteFechaBorradoReset + ";");

      cteIdentTipoCliente = CenShpShared.getGlobalCteString(conn, "SHP_GC_IDENT_TIPO_CLIENTE", errorBundle);
      logInstance.trace("_CTE_IDENT_TIPO_CLIENTE =" + cteIdentTipoCliente + ";");

      cteTypeBalanPlantCliContrato = CenShpShared.getGlobalCteString(conn,
        CenShpShared.SHP_GC_TIPO_BALANCE_EN_PLANTA_CLIENT_POR_CONTRATO, errorBundle);
      logInstance.trace("_CTE_TYPE_BALANCE_PLANTA_CLIENT_POR_CONTRATO=" + cteTypeBalanPlantCliContrato + ";");

      // strTipoBalance keys every slot read and written through CenShpFechasBalancesHelper, so
      // loadCtes must run before the first of those calls.
      strTipoBalance = CenShpShared.getGlobalCteString(conn, CenShpShared._CTE_TYPE_CONTRATO, errorBundle);
      logInstance.trace("_tipoBalance = " + strTipoBalance + " ; ");
    }
    catch (SQLException e)
    {
     logInstance.trace("Error (1) al cargar las constantes");
     throw new BusinessRuleException(errorBundle.getString("ErrorLoadCtes"), CenShpShared.ERROR_CODE );
    }
    catch (Exception e)
    {
      logInstance.trace("Error (2) al cargar las constantes");
      throw new BusinessRuleException(errorBundle.getString("ErrorLoadCtes"), CenShpShared.ERROR_CODE );
    }

    // All four constants must be non-empty, otherwise the batch stops before any date slot is
    // touched.
    if ((cteFechaBorradoReset.equals("")) || (cteIdentTipoCliente.equals("")) ||
      (cteTypeBalanPlantCliContrato.equals("")) || (strTipoBalance.equals("")) )
    {
      logInstance.trace("Error (3) al cargar las constantes");
      throw new BusinessRuleException(errorBundle.getString("ErrorLoadCtes"), CenShpShared.ERROR_CODE );
    }
  }

  /**
    * Search the next date depending on the period and the number to add
    * @param     java.sql.Date   fecha        : Date to increment
    * @param     String          tipoPeriodos: Type of periods
    * @param     int             nPeriodos   : Number of periods
    * @return    java.sql.Date : Data result
    */
  public static java.sql.Date calculaFecha(java.sql.Date fecha, String tipoPeriodos, int nPeriodos)
  {
    int liResult = 0;

// Calculate the  date of the day after
    java.util.Calendar calendar = java.util.Calendar.getInstance();
    calendar.clear();
    calendar.setTime(fecha);

// Hourly
    if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_HOURLY))
      calendar.add(java.util.Calendar.HOUR, nPeriodos);

// Daily
    if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_DAILY))
      calendar.add(java.util.Calendar.DATE, nPeriodos);

// Weekly
    if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_WEEKLY))
    {
      liResult = nPeriodos * 7;
      calendar.add(java.util.Calendar.DATE, liResult);
    }

// Month
    if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_MONTHLY))
      calendar.add(java.util.Calendar.MONTH, nPeriodos);

// Quarterly
    if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_QUARTELY))
    {
      liResult = nPeriodos * 3;
      calendar.add(java.util.Calendar.MONTH, liResult);
    }

// Half-Yearly
    if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_HALFYEARLY))
    {
      liResult = nPeriodos * 6;
      calendar.add(java.util.Calendar.MONTH, liResult);
    }

// YearlY
    if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_YEARLY))
      calendar.add(java.util.Calendar.YEAR, nPeriodos);

    return new java.sql.Date(calendar.getTime().getTime());
  }

  /**
    * calcBalanceEnPlantaPorContrato function for the class.
    * @param conn         : Data Base Connection
    * @param strLanguage  : Language in which it is running the application
    * @param strCountry   : Country in which it is running the application
    * @param strFechaHasta: Date up to which the calculations are made
    * @exception Exception: Exception is launched if there is any problem.
    */
  private static void calcBalanceEnPlantaPorContrato(Connection conn, String strLanguage,
    String strCountry, String strFechaHasta)
  throws Exception
  {
    String strFechaDesde = "";
    String strMethodName = "";
    boolean booFechaDesde = false;

    Vector resultsFechaDesde= new Vector();
    Vector results= new Vector();
    Vector vFechaDesde = new Vector();
    Vector vTiposClients = new Vector();
    Vector vBalancesClient = new Vector();
    Vector argumentsValues = new Vector();
    Vector argumentsIniciales = new Vector();
    Vector arguments = new Vector();
    Vector argumentsIni= new Vector();

    ResultSet resul = null;
    GcqsQuerySystem querySystem = null;

    logInstance.trace("INIT CalcBalanceEnPlantaPorContrato");
    ResourceBundle errorBundle = null;

    try
    {
/**
* Creamos el Profile especial, con id = 1
*/
      Profile profile = new Profile();
      profile.setId(1);

/**
* Instantance ResourceBundle
*/
      errorBundle  = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle",
                                              new Locale(strLanguage,strCountry));
      CenshpGcBalanceCalculos shpBalanceCalculos = null;

// Fecha desde
      argumentsIniciales = new Vector();
      // The start date query receives the same balance type for both of its parameters.
      argumentsIniciales.add(cteTypeBalanPlantCliContrato);
      argumentsIniciales.add(cteTypeBalanPlantCliContrato);
      argumentsIni.add(argumentsIniciales);
      strMethodName = "CENSHP_GC_GET_FECHADESDE_BALANCE_CALCULOS_METHOD";
      querySystem = new GcqsQuerySystem(strMethodName,
                                        argumentsIni,
                                        0 /*Not needed*/,
                                        null,
                                        0 /*Not needed*/,
                                        strLanguage,
                                        strCountry);
      querySystem.setConnection(conn);
      querySystem.execute();
      resultsFechaDesde= querySystem.getResults();

// Obtención de resultset
      Vector auxFecha = (Vector)resultsFechaDesde.get(0);

// Second item of the Vector:  resultset of the Method
      resul = (ResultSet)auxFecha.elementAt(1);
      // With no row at all, strFechaDesde stays empty and the fallback below supplies slot 2.
      // booFechaDesde is then set to true there, so that first day is calculated too.
      if (resul.next())
      {
        vFechaDesde = new Vector(1);
        strFechaDesde = resul.getString("FECHA_DESDE");
        if (resul.wasNull())
        {
          booFechaDesde = true;
// Null: La fecha desde es la inicial del sistema
          strFechaDesde = CenShpFechasBalancesHelper.getDatesReports(conn, errorBundle, strTipoBalance, 2);
          logInstance.trace("FECHA_DESDE NULA " + strFechaDesde);
        }
        else
        {
          vFechaDesde.add(strFechaDesde);
          strFechaDesde = (String)vFechaDesde.elementAt(0);
// Remove the time
          strFechaDesde = strFechaDesde.substring(0,10);
          logInstance.trace("FECHA_DESDE NO NULA APLICANDO FORMATO:" + strFechaDesde);
        }
      }

// Comprobación que está informada
      if ((strFechaDesde.equals("")) || (strFechaDesde.equals(null)))
      {
        booFechaDesde = true;
        strFechaDesde = CenShpFechasBalancesHelper.getDatesReports(conn, errorBundle, strTipoBalance, 2);
      }

// Receive the client types
      arguments = new Vector();
      // The two argument groups give two result sets in this order: index 0 holds the client codes
      // and index 1 the balance configurations.
      arguments.add(cteIdentTipoCliente);
      argumentsValues.add(arguments);
// Receive the balance configurations of type cteTypeBalanPlantCliContrato
      arguments = new Vector();
      arguments.add(cteTypeBalanPlantCliContrato);
      argumentsValues.add(arguments);
      strMethodName = "CENSHP_GC_CAL_BALANCES_PLANTA_POR_CONTRATO_METHOD";
      if (querySystem != null) querySystem.closeStatements();
      querySystem = new GcqsQuerySystem(strMethodName,
                                        argumentsValues,
                                        0 /*Not needed*/,
                                        null,
                                        0 /*Not needed*/,
                                        strLanguage,
                                        strCountry);
      querySystem.setConnection(conn);
      querySystem.execute();
      results= querySystem.getResults();

// Obtención de resultset
      Vector aux = (Vector)results.get(0);

// Second item of the Vector:  resultset of the Method
      resul = (ResultSet)aux.elementAt(1);
      vTiposClients = new Vector();
      while (resul.next())
      {
        vTiposClients.add(resul.getString("CODIGO"));
      }

// Obtención de resultset de configuraciones de balance
      aux = (Vector)results.get(1);

// Second item of the Vector:  resultset of the Method
      resul = (ResultSet)aux.elementAt(1);
      Vector vBClient = new Vector();
      while (resul.next())
      {
        // Positional row layout read by calcBalanceEnPlantaClientPorContrato: 0 config id, 2
        // decimals, 3 infrastructure, 4 connection point, 5 formula SQL.
        vBalancesClient = new Vector(6);
        vBalancesClient.add(resul.getString("ID_GC_BALANCE_CONFIG"));
        vBalancesClient.add(resul.getString("COD_FORMULA"));
        vBalancesClient.add(new Integer(resul.getInt("DECIMALES")));
        vBalancesClient.add(resul.getString("INFRAESTRUCTURA"));
        vBalancesClient.add(resul.getString("PUNTO_CONEX"));
        vBalancesClient.add(resul.getString("DES_IDI_SQL"));
        vBClient.add(vBalancesClient);
      }

// Calculate Amounts
      calcBalanceEnPlantaClientPorContrato(conn, strFechaHasta, strFechaDesde, vTiposClients, vBClient,
        shpBalanceCalculos, booFechaDesde, errorBundle);
    }
    catch (Exception e)
    {
      logInstance.error(e.getMessage());
      e.printStackTrace();

//Throw the BusinessRuleException
      throw new BusinessRuleException(errorBundle.getString("ErrorCalcBalanceEnPlantaPorContratoMethod"), CenShpShared.ERROR_CODE);
    }
    finally
    {
      if (resul != null)
      {
        resul.close();
        resul=null;
      }

      if (querySystem != null)
      {
        querySystem.closeStatements();
        querySystem = null;
      }
    }

    logInstance.trace("END CalcBalanceEnPlantaPorContrato");
  }

  /**
    * calcBalanceEnPlantaClientPorContrato function for the class.
    * @param conn              : Data Base Connection
    * @param strFechaHasta     : Date up to which the calculations are made
    * @param strFechaDesde     : Start date of the calculations (plus one day if booFechaDesde is false)
    * @param vTiposClients     : Clients in whose gave the output the calculations
    * @param vBClient          : Balance configurations
    * @param shpBalanceCalculos: Balance of calculations
    * @param booFechaDesde     : True: fecha desde es la inicial inventada, false: fecha desde es la de la base de datos
    * @param errorBundle       : ResourceBundle with the message
    * @exception Exception: Exception is launched if there is any problem.
    */
  private static void calcBalanceEnPlantaClientPorContrato(Connection conn, String strFechaHasta, String strFechaDesde,
                                                      Vector vTiposClients, Vector vBClient,
                                                      CenshpGcBalanceCalculos shpBalanceCalculos,
                                                      boolean booFechaDesde,
                                                      ResourceBundle errorBundle)
  throws Exception
  {
    java.text.SimpleDateFormat dat = new java.text.SimpleDateFormat ("yyyy-MM-dd", Locale.getDefault());
    String strTipoPeriodo = "";
    String strIdCliente = "";
    String strCodInfra = "";
    String strPuntoConex = "";
    String strWhere = "";
    String strContrato = "";
    String strDesIdiSql = "";
    int nSizeBalanceClient = 0;
    int nSizeClients = 0;
    int nSizeContratos = 0;
    Hashtable hshArguments = new Hashtable();
    Vector vecResult = new Vector();
    double dvalor = 0.0;
    String strIdGcConfig = "";
    long lonIdGcConfig = 0;
    CenShpFormulationEvaluation shpFormulationEval = null;
    int intDecimales = 0;
    CenshpGcDatosMaestros pDatosMaestros = null;

    try
    {
      logInstance.trace("BEGIN CalcBalanceEnPlantaClientPorContrato");

      nSizeBalanceClient = vBClient.size();
      nSizeClients = vTiposClients.size();

      shpFormulationEval = new CenShpFormulationEvaluation();
      hshArguments = new Hashtable();

// Calculate the calendar
      java.sql.Date datFechaDesde = null;
      java.sql.Date datFechaHasta = null;

// Convert the start and end of the period in dates
      datFechaDesde = new java.sql.Date(dat.parse(strFechaDesde).getTime());
      datFechaHasta = new java.sql.Date(dat.parse(strFechaHasta).getTime());
      strTipoPeriodo = CenShpShared.SHP_GC_PERIOD_DAILY;

      // A start date read from the balances is the last day already calculated, so the loop begins
      // the day after. The system initial date from slot 2 is calculated itself. For example,
      // 2024-03-05 from the table with an end date of 2024-03-07 processes the 6th and 7th only.
      if (!booFechaDesde) datFechaDesde = calculaFecha(datFechaDesde, strTipoPeriodo, 1);

      // The end date is inclusive. If the start is already after the end, nothing is calculated
      // and no tanks are distributed.
      while (datFechaDesde.compareTo(datFechaHasta) <= 0)
      {
        for (int i = 0; i < nSizeBalanceClient; i++)
        {
          Vector vBalancesClient = new Vector();
          vBalancesClient = (Vector)vBClient.elementAt(i);

          strIdGcConfig = (String)vBalancesClient.get(0);
          intDecimales =  ((Integer)vBalancesClient.get(2)).intValue();
          strCodInfra =   (String)vBalancesClient.get(3);
          strPuntoConex = (String)vBalancesClient.get(4);
          strDesIdiSql =  (String)vBalancesClient.get(5);

          for (int j = 0; j < nSizeClients; j++)
          {

// Get the customer to which to evaluate the formula
            strIdCliente = (String)vTiposClients.elementAt(j);
            strWhere = "TIPO='9' AND RAZON_SOCIAL='" + strIdCliente + "'" +
            " AND DESCRIPCION='" + strCodInfra + "'" +
            " AND PUNTO ='" + strPuntoConex + "'" +
            " AND TO_DATE ('" + datFechaDesde + "', 'YYYY-MM-DD')" +
            " BETWEEN  TO_DATE (TO_CHAR(FECHA_INICIAL, 'YYYY-MM-DD'), 'YYYY-MM-DD')" +
            " AND" +
            " TO_DATE (TO_CHAR(FECHA_FINAL, 'YYYY-MM-DD'), 'YYYY-MM-DD')";
            // Contracts of this client, infrastructure and connection point whose validity covers
            // the day. When none is found, no balance row is written for this combination.
            Vector vContratos = CenshpGcDatosMaestros.search(conn, strWhere, null);
            nSizeContratos = vContratos.size();
            for(int k = 0; k< nSizeContratos; k++)
            {
              pDatosMaestros = (CenshpGcDatosMaestros)vContratos.get(k);
              if (pDatosMaestros != null)
              {
                strContrato = pDatosMaestros.getCodigo();
              }

// Evaluate the balance
              hshArguments.put(CenShpShared.SHP_PARAM_FORMULATE_DATE, datFechaDesde.toString());
              hshArguments.put(CenShpShared.SHP_PARAM_CLIENTE, strIdCliente);
              hshArguments.put(CenShpShared.SHP_PARAM_CONTRATO, strContrato);

              try
              {
                vecResult = shpFormulationEval.evalue(strDesIdiSql, hshArguments, conn, errorBundle);
              }
              catch (Exception e)
              {
                logInstance.trace("Error en CalcBalanceEnPlantaClientPorContrato en la llamada función evalue");
                e.printStackTrace();
                vecResult = new Vector();
                vecResult.addElement(null);

//Throw the BusinessRuleException
                throw new BusinessRuleException(errorBundle.getString("ErrorCalcBPlantaClientPorContCallEvalueMethod"), CenShpShared.ERROR_CODE);
              }

              shpBalanceCalculos = new CenshpGcBalanceCalculos();

// Create automatically the identifying
              shpBalanceCalculos.newId(conn);
              // The configuration id is parsed as a double and truncated, so "12" and "12.0" both
              // give 12.
              lonIdGcConfig = (Double.valueOf(strIdGcConfig)).longValue();
              shpBalanceCalculos.setIdGcBalanceConfig(lonIdGcConfig);
              shpBalanceCalculos.setCodCliente(new Long(strIdCliente));

              if(!strContrato.equals(""))
              {
                if(vecResult.elementAt(0)==null)
                  shpBalanceCalculos.setValor(0.0);
                else
                {
                  dvalor = Double.valueOf(vecResult.elementAt(0).toString()).doubleValue();
// Round the value
                  dvalor = roundDecimal(dvalor,intDecimales);
                  shpBalanceCalculos.setValor(dvalor);
                }
              }
              else
              {
                shpBalanceCalculos.setValor(0.0);
              }
              shpBalanceCalculos.setContrato(strContrato);
              shpBalanceCalculos.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
              shpBalanceCalculos.setCodUsuarioAct(strloginName);
              shpBalanceCalculos.setFecha(datFechaDesde);
              shpBalanceCalculos.setFecHorCreaccionExtended(new java.sql.Date(new java.util.Date().getTime()));
              shpBalanceCalculos.setProgramaAct((new CenShpGcBalanceEnPlantaPorContratoBatch()).getClass().getName());
              try
              {
                // Each balance row is committed on its own, so a failed insert does not undo the
                // rows before it, and the rollback in start cannot undo rows already written. A
                // failed insert is recorded for the mail and the loop goes on; only the last
                // failure's text is kept.
                shpBalanceCalculos.insert(conn);
                conn.commit();
                logInstance.trace("Commit Registro Insertado");
              }
              catch (java.sql.SQLException sqlEx)
              {
// No lanzar exception
                booErrorClient = true;
                strMensajeClient = "Error al insertar registro para fecha " + datFechaDesde + " cliente " + strIdCliente +
                                      " en proceso CenShpGcBalanceEnPlantaPorContratoBatch" +
                                      ".calcBalanceEnPlantaClientPorContrato";
                logInstance.trace("Error al insertar para fecha " + datFechaDesde + " Cliente " + strIdCliente);
                logInstance.trace("Error: " + sqlEx.getMessage());
              }
            }
          }
        }

        CenshpGcCisternas shpCister = null;
        // After all balances of the day are inserted, the tanks selected for that day are
        // distributed one by one, each committed separately.
        strWhere = "FECHA_SALIDA BETWEEN CENSHP_F_CAMBIO_FECHA(TO_DATE('" + datFechaDesde + "', 'YYYY-MM-DD'), 0, 0, 0) " +
          "AND CENSHP_F_CAMBIO_FECHA(TO_DATE('" + datFechaDesde + "', 'YYYY-MM-DD'), 1, -1, 0)";
        Vector vCisternas = CenshpGcCisternas.search(conn, strWhere, "");
        Log.getInstance().trace("Nº CISTERNAS: " + vCisternas.size());

        for(int i=0;i<vCisternas.size();i++)
        {
          shpCister = (CenshpGcCisternas)vCisternas.get(i);
          Log.getInstance().trace("CISTERNA: "+shpCister.getIdGcCisternas());
          CenShpGcCisternasHelper pCisternasHelper = new CenShpGcCisternasHelper();
          pCisternasHelper.reparto( shpCister, conn, errorBundle, strlanguage, strcountry, strloginName );
          conn.commit();
        }

// Next day
        datFechaDesde = calculaFecha(datFechaDesde, strTipoPeriodo, 1);
      }
    }
    catch (Exception e)
    {
      logInstance.error(e.getMessage());
      e.printStackTrace();

//Throw the BusinessRuleException
      throw new BusinessRuleException(errorBundle.getString("ErrorCalcBPlantaClientPorContMethod"), CenShpShared.ERROR_CODE);
    }

    logInstance.trace("END CalcBalanceEnPlantaClientPorContrato");
  }


  /**
    * Round an number in the BigDecimal one
    * @param dValor      : Value to transform
    * @param intPrecision: Decimals to which round the value
    */
  private static double roundDecimal(double dValor, int intPrecision)
  {
    double dResultado = 0.0;
    java.math.BigDecimal bigDecimal = null;
    java.lang.Double doubleValor = new java.lang.Double(dValor);

    // BigDecimal cannot represent NaN or infinity, so such values become 0.0. HALF_UP works on the
    // exact binary value of the double. For example, 2.345 is stored just below 2.345 and rounds
    // to 2.34 at precision 2.
    if(!doubleValor.isInfinite() && !doubleValor.isNaN())
    {
      bigDecimal = new java.math.BigDecimal(dValor);
      dResultado = (bigDecimal.setScale(intPrecision, java.math.BigDecimal.ROUND_HALF_UP)).doubleValue();
    }
    return dResultado;
  }

  /**
    * chequearBalancesEnPlantaContrato function for the class.
    * @param conn           : Data Base Connection
    * @param strLanguage       : Language in which it is running the application
    * @param strCountry        : Country in which it is running the application
    * @param strFechaHasta     : Date to which the calculations are made
    * @exception BusinessRuleException Exception is launched if there is any problem.
    */
  public static void chequearBalancesEnPlantaContrato (Connection conn, String strLanguage,
    String strCountry, String strFechaHasta)
  throws BusinessRuleException, SQLException
  {
    logInstance.trace("BEGIN ChequearBalancesEnPlantaPorClienteContrato");

/**
    * Instantance Language
    */
    Language language = new Language();
    language.setLanguageCode(strLanguage);

/**
    * Instantance Country
    */
    Country country = new Country();
    country.setCountryCode(strCountry);

/**
    * Creamos el Profile especial, con id = 1
    */
    Profile profile = new Profile();
    profile.setId(1);

// Asignación de variables para su uso
    GcqsQuerySystem querySystem = null;
    ResultSet resul = null;
    java.sql.Date datFechaDesde = null;
    java.sql.Date datFechaDesdeConst = null;
    java.sql.Date datFechaDesdeBorrado = null;
    String strFechaDesde = "";
    String strFechaDesdeConst = "";
    java.text.SimpleDateFormat dat = new java.text.SimpleDateFormat ("yyyy-MM-dd", Locale.getDefault());
    ResourceBundle errorBundle = null;

    try
    {
      errorBundle  = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle",
                                                new Locale(strLanguage,strCountry));
      String strFechaActualizadoHasta = "";

// Recuperar la fecha de actualizado hasta
      strFechaActualizadoHasta = CenShpFechasBalancesHelper.getDatesReports(conn, errorBundle, strTipoBalance, 1);

// Si la fecha de actualizado hasta no es la de reset, es la fecha desde
      if (!cteFechaBorradoReset.equals(strFechaActualizadoHasta))
      {
        strFechaDesde = strFechaActualizadoHasta;
        // Slot 1 must hold a yyyy-MM-dd date when it is not the marker, otherwise the parse fails
        // and the method throws.
        datFechaDesdeBorrado = new java.sql.Date(dat.parse(strFechaDesde).getTime());

        if (datFechaDesde == null)
          datFechaDesde = datFechaDesdeBorrado;
        else if (datFechaDesdeBorrado.compareTo(datFechaDesde) <= 0)
          datFechaDesde = datFechaDesdeBorrado;

// Dejar la fecha de reset en YYYY-MM-DD
        CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, strTipoBalance, 1, "YYYY-MM-DD");
      }

// Get the date in database from which to start the processing
      strFechaDesdeConst = CenShpFechasBalancesHelper.getDatesReports(conn, errorBundle, strTipoBalance, 2);

      String strFecha = "";
      String strMethodName = "";
      // Slot 2 must always parse as yyyy-MM-dd. It is also the start date when no balance has been
      // calculated yet.
      datFechaDesdeConst = new java.sql.Date(dat.parse(strFechaDesdeConst).getTime());

// Delete the registers by recalculation
      if (datFechaDesde != null)
      {
// The deletion starts no earlier than the processing start date
       if (datFechaDesde.compareTo(datFechaDesdeConst) <= 0)
       {
        datFechaDesde = datFechaDesdeConst;
       }

       logInstance.trace("El valor de fecha_desde COMIENZO BUCLE A ELIMINAR: " + datFechaDesde);
       strFecha = datFechaDesde.toString();

       Vector argumentsRecal = new Vector();
       Vector argumentsRecalculo = new Vector();
       argumentsRecalculo.add(cteTypeBalanPlantCliContrato);
       argumentsRecalculo.add(cteTypeBalanPlantCliContrato);
       // Arguments of the delete: the balance type twice, then the first date to delete in
       // yyyy-MM-dd form.
       argumentsRecalculo.add(strFecha);
       argumentsRecal.add(argumentsRecalculo);
       strMethodName = "CENSHP_GC_DELETE_RECALCULO_BALANCE_CALCULOS_METHOD";
       querySystem = new GcqsQuerySystem(strMethodName,
         argumentsRecal,
         0, // Not needed
         null,
         0, // Not needed
         strlanguage,
         strcountry);
       querySystem.setConnection(conn);
       querySystem.execute();
       // Commits the deletion together with the slot 1 reset. When slot 1 already holds the
       // marker, nothing is deleted and nothing is committed here.
       conn.commit();
       logInstance.trace("Commit Delete Registry/ies by Recalculo");
      }
    }
    catch (Exception e)
    {
      logInstance.error(e.getMessage());
      e.printStackTrace();

// Throw the BusinessRuleException
     throw new BusinessRuleException(errorBundle.getString("ErrorChequearBalancesEnPlantaPorContMethod"), CenShpShared.ERROR_CODE);
    }
    finally
    {
      if (resul != null)
      {
        resul.close();
        resul=null;
      }

      if (querySystem != null)
      {
        querySystem.closeStatements();
        querySystem=null;
      }
    }
    logInstance.trace("END ChequearBalancesEnPlantaContrato");
  }


  public static void main(String[] args)
  {
    try
    {
      // Exactly one argument, a yyyy-MM-dd date, is required. Otherwise only the usage is logged
      // and nothing is processed.
      if (args.length != 1)
      {
        logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() +
                           "] Error : Not enough inputs");
        logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() +
                           "] Usage : CenShpGcBalanceEnPlantaBatch <Date>");
        logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() +
                           "] \t\tDate: Date with \"yyyy-MM-dd\" format");
        logInstance.dump();
        return;
      }
      start(args[0]);
    }
    catch (IllegalArgumentException e)
    {
      logInstance.error("CenShpGcBalanceEnPlantaBatchPorContrato: " + e.getMessage());
      logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "] Error : Format date");
      logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() +
                         "] Usage : CenShpGcBalanceEnPlantaBatchPorContrato <Date>");
      logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() +
                         "] \t\tDate: Date with \"yyyy-MM-dd\" format");
      logInstance.dump();
      return;
   }
   catch (Exception e)
   {
     // Errors are only logged, and main returns normally in every case.
     logInstance.error("CenShpGcBalanceEnPlantaBatchPorContrato:" + e.getMessage());
   }
  }
}
