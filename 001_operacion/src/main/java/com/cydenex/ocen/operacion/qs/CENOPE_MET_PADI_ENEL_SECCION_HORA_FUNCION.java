package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * The class implements IExecutorMethod interface and the necessary methods
 * for the execution of queries
 */
public class CENOPE_MET_PADI_ENEL_SECCION_HORA_FUNCION implements IExecutorMethod
{
  /**
   * This is rebuilt by each open or close step, so it only describes the latest failure.
   */
  private String strError=null;// String to save error messages
  private String strMethodName=null;// String to save the method name
  private Vector vArguments=null;// Vector with input arguments
  /**
   * This holds one entry per query, and each entry is a Vector of the query name and its
   * ResultSet.
   */
  private Vector vResultSet=null;// Vector with results sets to methods
  /**
   * This is true when the connection came from setConnection. In that case the pool is bypassed
   * for both opening and closing.
   */
  private boolean bSetConnection=false;// Flag that manages if it have been established any connection
  private String strLanguageUser=null;// Lenguage of user that make query
  // Prepared statements of querys
  private PreparedStatement psQuery=null;
  // SINGLETON de Pool
  private Pool refPool=Pool.getInstance();
  // Instance of any Connection Drivers to access the data base
  private Connection conndbcenope=null;

  /**
   * Constructor
   */
  public CENOPE_MET_PADI_ENEL_SECCION_HORA_FUNCION()
  {
  }

  /**
   * Method that is started from "GCQSMethodExecutor". The objective is to
   * determine user language (strCountry, strLanguage).
   *
   * @param strMethodName Methohd to execute.
   * @param vArguments Peformed arguments.
   * @param lUserId User id.
   * @param strUserName User name.
   * @param lProfileId Profile id.
   * @param strLanguage Leanguage of user that was obtained from gcqs server.
   * @param strCountry Country of user that necessary for know language.
   */
  public void init(String strMethodName,Vector vArguments,long lUserId,
    String strUserName,long lProfileId,String strLanguage,String strCountry)
  {
    // Save Method name
    this.strMethodName=strMethodName;
    // Save Language for consults
    strLanguageUser=strLanguage.toUpperCase();

    // Save Arguments
    this.vArguments=vArguments;
  }

  /**
   * Method that indicates if the Dispatcher sent a connection class instance.
   * If so, the pooled connection is released and the received one is kept.
   *
   * @param conn Connection instance received by the Dispatcher or the free in
   * pieces by the Pool executed Method.
   */
  public void setConnection(Connection conn)
  {
    // A null connection is ignored, and the current connection and mode are kept.
    if(conn!=null)
    {
      // The pooled connection must be released while bSetConnection is still false. Once the flag
      // is set, closeConnections no longer frees anything.
      closeConnections();

      // Save Connection
      conndbcenope=conn;
      // Nothing resets this flag, so from here on this instance never takes connections from the
      // pool or returns them. The caller owns the connection.
      bSetConnection=true;
    }
  }

  /**
   * This returns one entry, holding 0, for the single query of this class.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /** Return ResultSet
   * @param String: name of the query
   * @return ResultSet: ResultSet of the query
   * @exception: exception if th query not exist
   */
  public ResultSet getResultSet(String strQryName) throws NameNotFoundException
  {
    // Get Results of Query
    if(strQryName.equals("CENOPE_QRY_PADI_ENEL_SECCION_HORA_FUNCION"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException((long)13,strQryName);
  }

  /**
   * Method that executes the performed query.
   *
   * @return true if the process was successful or false if something failed.
   */
  public boolean execute() throws GcqsQuerySystemException
  {
    // Return
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Method that executes the performed query.
   *
   * @param nBrowseMode Canon. Navegation mode of ResultSet.
   * @return true if the process was successful or false if something failed.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    // GcqsQuerySystemException is rethrown as it is, so codes such as 6 survive. SQL errors from
    // prepare are wrapped as code -1.
    try
    {
      closeStatements();
      // Prepare querys
      prepare(nBrowseMode);
      // Return
      return executeQuerys();
    }
    catch(GcqsQuerySystemException gqs)
    {
      // Return
      throw gqs;
    }
    catch(SQLException sql)
    {
      // Only the text of the SQLException is kept; its error code and state appear only inside
      // that text.
      throw new GcqsQuerySystemException(-1L,sql.toString());
    }
  }

  /**
   * Method that executes the performed query.
   *
   * @param strMethodName Name of the query to execute.
   * @param vArguments Vector of arguments to execute the query.
   * @return true if the process was successful or false if something failed.
   */
  public boolean execute(String strMethodName,Vector vArguments)
    throws GcqsQuerySystemException
  {
    // Return
    return execute(strMethodName,vArguments,ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Method that executes the performed query.
   *
   * @param strMethodName Name of the query to execute.
   * @param vArguments Vector of arguments to execute the query.
   * @param nBrowseMode Canon. Navegation mode of ResultSet.
   * @return true if the process was successful or false if something failed.
   */
  public boolean execute(String strMethodName,Vector vArguments,
    int nBrowseMode) throws GcqsQuerySystemException
  {
    // Closing first releases the previous statement, which per JDBC also closes the ResultSet held
    // in vResultSet. It also returns a pooled connection, so prepare then takes a new one.
    try
    {
      // Close statements
      closeStatements();
      // Save Arguments
      this.strMethodName=strMethodName;
      this.vArguments=vArguments;
      // Prepara querys
      prepare(nBrowseMode);
      // Return
      return executeQuerys();
    }
    catch(GcqsQuerySystemException gqs)
    {
      // Return
      throw gqs;
    }
    catch(SQLException sql)
    {
      // This uses the same -1 wrapping as the single-argument execute.
      throw new GcqsQuerySystemException(-1L,sql.toString());
    }
  }

  /**
   * Method that gets the results sets to the performed Method.
   *
   * @return Vector with results sets.
   */
  public Vector getResults()
  {
    // This is null until a query has run successfully. Its only element is a Vector holding the
    // query name at 0 and its ResultSet at 1.
    return vResultSet;
  }

  /**
   * Method that close connections.
   *
   * @exception SQLException If unable in close this Class.
   */
  public void closeStatements() throws SQLException
  {
    // Initializations
    strError=new String();
    // Either a failed statement close or a failed connection release ends in a single
    // SQLException.
    boolean bError=false;

    // Close Querys
    try
    { if(psQuery!=null) psQuery.close(); }
    catch (SQLException sql)
    {
      // The failure is recorded but the method goes on, so the connection is still released below.
      bError=true;
      strError+="Msg="+sql.getMessage()+", Error code="+sql.getErrorCode()+
        ", State="+sql.getSQLState()+"\r\n";
    }
    // The reference is cleared even when close failed, so a later call never closes the same
    // statement twice.
    psQuery=null;

    // Test Managment
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk) throw new SQLException(strError);
  }

  /**
   * This requires exactly one argument block, because the class runs a single query; any other
   * count fails with code 6. A null vArguments gives an unwrapped NullPointerException.
   */
  private void prepare(int nBrowseMode) throws SQLException,
    GcqsQuerySystemException
  {
    // Initialization
    String sQuery=null;

    // Check if arguments exist in correspondence with the querys
    if(vArguments.size()!=1) throw new GcqsQuerySystemException(6L,
      "Arguments blocks and number queries do not match");

    // Open connections
    if(!openConnections()) throw new SQLException(strError);

        //------ QUERY_CENOPE_QRY_PADI_ENEL_SECCION_HORA_FUNCION ------
        //-------------------------------------------------------------
        sQuery="SELECT" +
            "   \t TABLA.TECNOLOGIA," +
            "   \t TABLA.AREA_ID AS NIVEL0_ID ," +
            "   \t TABLA.AREA_DESC AS NIVEL0_DESC ," +
            "   \t TABLA.UBU_ID AS NIVEL1_ID ," +
            "   \t TABLA.UBU_DESC AS NIVEL1_DESC ," +
            "   \t TABLA.CENTRAL_ID AS NIVEL2_ID ," +
            "   \t TABLA.CENTRAL_DESC AS NIVEL2_DESC ," +
            "   \t TABLA.GRUPO_ID AS NIVEL3_ID ," +
            "   \t TABLA.GRUPO_DESC AS NIVEL3_DESC," +
            "   \t TABLA.PRODUCCION AS PRODUCION," +
            "   \t TABLA.BOMBEO AS BOMBEO," +
            "   \t TABLA.SINCRONO," +
            "    \t TABLA.HORAS_INACT," +
            "    TABLA.HORAS_LISTAS" +
            "   FROM" +
            "   \t (" +
            "   \t SELECT" +
            "   \t \t (SELECT TIPO.VALOR_CARACTERISTICA" +
            "   \t FROM CENBDE_VALOR_CARAC_TIPO TIPO" +
            "   \t WHERE TIPO.ID_TIPO_RESTO = ?" +
            "   \t AND TIPO.ID_SECUENCIAL_INVENTARIO = (SELECT CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO AS CENTRAL FROM CENBDE_V_ELEMENTOS" +
            "   \t\t\t\t\t\t\t\t\t\t\t WHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = (SELECT COD_FUNCIONAL" +
            "   \t\t\t\t\t\t\t\t\t\t\t \t\t \t\t\t\t\t\t\t\t \t FROM CENBDE_V_ELEMENTOS" +
            "   \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE COD_TIPO_ELEMENTO = ?" +
            "   \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t START WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS" +
            "   \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL))) TECNOLOGIA," +
            "   \t \t ( SELECT CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS CENTRAL FROM CENBDE_V_ELEMENTOS" +
            "   \t\t\tWHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = (SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS" +
            "   \t\t\tWHERE COD_TIPO_ELEMENTO = ?" +
            "   \t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS" +
            "   \t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) ) AS AREA_ID ," +
            "   \t\t ( SELECT CENBDE_V_ELEMENTOS.NOM_FUNCIONAL AS CENTRAL FROM CENBDE_V_ELEMENTOS" +
            "   \t\t\tWHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = (SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS" +
            "   \t\t\tWHERE COD_TIPO_ELEMENTO = ?" +
            "   \t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS" +
            "   \t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) ) AS AREA_DESC ," +
            "    \t\t ( SELECT CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS CENTRAL FROM CENBDE_V_ELEMENTOS" +
            "   \t\t\tWHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = (SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS" +
            "   \t\t\tWHERE COD_TIPO_ELEMENTO = ?" +
            "   \t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS" +
            "   \t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) ) AS UBU_ID ," +
            "   \t\t ( SELECT CENBDE_V_ELEMENTOS.NOM_FUNCIONAL AS CENTRAL FROM CENBDE_V_ELEMENTOS" +
            "   \t\t\tWHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = (SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS" +
            "   \t\t\tWHERE COD_TIPO_ELEMENTO = ?" +
            "   \t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS" +
            "   \t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) ) AS UBU_DESC ," +
            "    \t\t ( SELECT CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS CENTRAL FROM CENBDE_V_ELEMENTOS" +
            "   \t\t\tWHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = (SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS" +
            "   \t\t\tWHERE COD_TIPO_ELEMENTO = ?" +
            "   \t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS" +
            "   \t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) ) AS CENTRAL_ID ," +
            "   \t\t ( SELECT CENBDE_V_ELEMENTOS.NOM_FUNCIONAL AS CENTRAL FROM CENBDE_V_ELEMENTOS" +
            "   \t\t\tWHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = (SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS" +
            "   \t\t\tWHERE COD_TIPO_ELEMENTO = ?" +
            "   \t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS" +
            "   \t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) ) AS CENTRAL_DESC ," +
            "    \t\t ( SELECT PRODUCCION FROM CENOPE_PADI_ENEL_CONF_HORAFUNC WHERE ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ID_SECUENCIAL) AS PRODUCCION," +
            "   \t\t ( SELECT BOMBEO FROM CENOPE_PADI_ENEL_CONF_HORAFUNC WHERE ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ID_SECUENCIAL) AS BOMBEO," +
            "   \t\t ( SELECT SINCRONO FROM CENOPE_PADI_ENEL_CONF_HORAFUNC WHERE ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ID_SECUENCIAL) AS SINCRONO," +
            "   \t\t ( SELECT HORAS_INACT FROM CENOPE_PADI_ENEL_CONF_HORAFUNC WHERE ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ID_SECUENCIAL) AS HORAS_INACT," +
            "    ( SELECT HORAS_LISTAS FROM CENOPE_PADI_ENEL_CONF_HORAFUNC WHERE ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ID_SECUENCIAL) AS HORAS_LISTAS," +
            "    ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS GRUPO_ID," +
            "    ELEMENTOS.NOM_FUNCIONAL AS GRUPO_DESC" +
            "   \tFROM" +
            "   \t\t ( SELECT ID_SECUENCIAL_ELEMENTOS , COD_TIPO_ELEMENTO , NOM_FUNCIONAL ," +
            "   \t\t\t\tNUM_NIVEL , COD_FUNCIONAL_PADRE , ID_SECUENCIAL_INVENTARIO" +
            "   \t\t FROM CENBDE_V_ELEMENTOS" +
            "   \t\t WHERE COD_TIPO_ELEMENTO = ?" +
            "    \t AND" +
            "   \t (((SELECT VALOR" +
            "   \t FROM CENBDT_GLOBAL_CTE" +
            "   \t WHERE GLOBAL_CTE = 'OPE_periodicity_daily') = ?" +
            "   \t AND" +
            "   \t ((SELECT VALOR_CARACTERISTICA" +
            "   \t FROM CENBDE_VALOR_CARAC_TIPO" +
            "   \t WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO" +
            "   \t FROM CENBDE_V_ELEMENTOS ELEMENTOS" +
            "   \t\t\t\t\t\t\t\t\t\t WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN'" +
            "   \t\t\t\t\t\t\t\t\t START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO" +
            "   \t\t\t\t\t\t\t\t\t\t CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)" +
            "   \t \t\t\t\t\t\t\t\t AND" +
            "   \t\t\t\t\t\t\t\t\t\t ID_TIPO_RESTO = (SELECT VALOR" +
            "   \t \t\t\t\t \t\t\t FROM CENBDT_GLOBAL_CTE" +
            "    \t\t\t\t\t\t WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) IS NULL" +
            "   \t OR" +
            "   \t (SELECT VALOR_CARACTERISTICA" +
            "   \t FROM CENBDE_VALOR_CARAC_TIPO" +
            "   \t WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO" +
            "   \t FROM CENBDE_V_ELEMENTOS ELEMENTOS" +
            "   \t\t\t\t\t\t\t\t\t\t WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN'" +
            "   \t\t\t\t\t\t\t\t\t\t START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO" +
            "   \t\t\t\t\t\t\t\t\t\t CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)" +
            "   \t\t\t\t\t\t\t\t\t AND ID_TIPO_RESTO = (SELECT VALOR" +
            "   \t\t\t\t\t\t\t\t\t FROM CENBDT_GLOBAL_CTE" +
            "   \t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) = ? ))" +
            "   \t OR" +
            "   \t ((SELECT VALOR" +
            "   \t FROM CENBDT_GLOBAL_CTE" +
            "   \t\tWHERE GLOBAL_CTE = 'OPE_periodicity_monthly') = ?" +
            "   \t AND" +
            "   \t\t(SELECT VALOR_CARACTERISTICA" +
            "   \t\t FROM CENBDE_VALOR_CARAC_TIPO" +
            "   \t\t WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO" +
            "   \t\t FROM CENBDE_V_ELEMENTOS ELEMENTOS" +
            "   \t\t\t\t\t\t\t\t\t\t WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN'" +
            "   \t\t\t\t\t\t\t\t\t\t START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO" +
            "   \t\t\t\t\t\t\t\t\t\t CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)" +
            "   \t\t\t\t\t\t\t\t\t\t AND ID_TIPO_RESTO = (SELECT VALOR" +
            "   \t\t\t\t\t\t\t\t\t\t FROM CENBDT_GLOBAL_CTE" +
            "   \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) = ? ))" +
            "   \t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ? AND ? = 1" +
            "   \t\t \t \t\t\t\t\t\t \t UNION" +
            "   \t\t\t\t\t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 )" +
            "   \t\t\tCONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE" +
            "   \t\t\tAND NUM_NIVEL <= ? )" +
            "   \t\t ELEMENTOS," +
            "   \t\t CENOPE_BDI_REL_MOD_INST" +
            "   \tWHERE CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS =" +
            "   \t\t (DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR" +
            "   \t\t FROM CENBDT_GLOBAL_CTE" +
            "   \t\t\t\t WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RORE'),NULL,35," +
            "   \t\t\t\t (SELECT CENBDT_GLOBAL_CTE.VALOR" +
            "   \t\t\t\t FROM CENBDT_GLOBAL_CTE" +
            "   \t\t\t\t WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RORE')))" +
            "   \t\t AND CENOPE_BDI_REL_MOD_INST.ID_BDI_INST = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS ) TABLA";
        // Replace keyword for language
        sQuery=replaceLanguage(sQuery,"LAN_i18N",strLanguageUser);
        // Initializate prepare statement
        psQuery=conndbcenope.prepareStatement(sQuery,nBrowseMode,
            ResultSet.CONCUR_READ_ONLY);
        // For JDBC a limit of 0 means no row limit.
        psQuery.setMaxRows(0);
  }

  /**
   * Retunr new String Objectthat is determined from thr original String
   * Object replacing all matches with substring 2.
   *
   * @param aInput Original String
   * @param aStrFind Substring 1
   * @param aStrNew Substring 2
   */
  public static String replaceLanguage(String aInput,String aStrFind,
    String aStrNew)
  {
    // An empty search string would match at every index without moving startIdx, so the loop would
    // never end. Returning the input unchanged avoids that.
    if (aStrFind.equals("")) return aInput;

    StringBuffer result=new StringBuffer();

    int startIdx=0;
    int idxOld=0;

    // Matches are replaced left to right without overlapping. For example, replacing "aa" with "b"
    // in "aaa" gives "ba".
    while ((idxOld=aInput.indexOf(aStrFind,startIdx))>=0)
    {
      result.append(aInput.substring(startIdx,idxOld)).append(aStrNew);
      // The search resumes after the match in the input, so text that was already inserted is
      // never searched again.
      startIdx=idxOld+aStrFind.length();
    }
    // This appends the tail after the last match, or the whole input when nothing matched.
    result.append(aInput.substring(startIdx));
    return result.toString();
  }

  /**
   * Method that open connections.
   *
   * @return true if the process was successful or false if something failed.
   */
  private boolean openConnections()
  {
    // Initialization
    boolean bOk=true;
    // The message is reset so it describes only this attempt.
    strError=new String();

    // Test if Dispatcher sent a connection instance
    if(!bSetConnection)
    {
      try
      {
        // An existing pooled connection is reused rather than taking a second one.
        if(conndbcenope==null)
          conndbcenope=refPool.getConnection("dbcenope",
          "CENOPE_MET_PADI_ENEL_SECCION_HORA_FUNCION");
      }
      catch (Exception excp)
      {
        // The pool failure is turned into a false result, and prepare raises it as an SQLException
        // carrying this message.
        strError+="Msg="+excp.getMessage()+"\r\n";
        bOk=false;
      }
    }

    return bOk;
  }

  /**
   * Method that close connections.
   *
   * @return true if the process was successful or false if something failed.
   */
  private boolean closeConnections()
  {
    // Initialization
    boolean bOk=true;
    // This resets the message text, so it holds only errors from releasing the connection.
    strError=new String();

    // Test if Dispatcher send a connection instance
    if(!bSetConnection)
    {
      try
      {
        // Only a connection taken from the pool is returned to it. One given through setConnection
        // never reaches this branch.
        if(conndbcenope!=null)
          refPool.freeConnection("dbcenope",
        "CENOPE_MET_PADI_ENEL_SECCION_HORA_FUNCION",conndbcenope);
      }
      catch (Exception excp)
      {
        strError+="Msg="+excp.getMessage()+"\r\n";
        bOk=false;
      }
      // The reference is dropped even if freeing failed, so openConnections will ask the pool for
      // a new one.
      conndbcenope=null;
    }

    return bOk;
  }

  /**
   * Method that executes querys.
   *
   * @return true if querys were executed staisfactorily.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    // The query has 18 placeholders filled from 8 string arguments, so most arguments are bound
    // more than once. A GcqsQuerySystemException is caught before the generic Exception, so its
    // own code (1 for a wrong argument count) reaches the caller unchanged. SQL errors become code
    // -1. Anything else, such as a non-String argument or an unparsable number, becomes code -2.
    try
    {
      // Initializations
      Vector vQueryArgument=null,vResultSetQuery=null,
        vResultSetAux=new Vector(1);


      //------ QUERY CENOPE_QRY_PADI_ENEL_SECCION_HORA_FUNCION ------
      //-------------------------------------------------------------
      // Obtain query arguments
      vQueryArgument=(Vector)vArguments.get(0);

      // Check number of arguments to query
      if(vQueryArgument.size()!=8
              )throw new GcqsQuerySystemException(1L,
        "Invalid number of arguments");
      // Set arguments to prepared statement
      // Arguments
      psQuery.setLong(1,
        new Double((String)vQueryArgument.get(0)).longValue());
      // Arguments
      psQuery.setString(2,(String)vQueryArgument.get(5));
      // Placeholders 2 to 4 are the COD_TIPO_ELEMENTO filters of the TECNOLOGIA, AREA_ID and
      // AREA_DESC columns, and all of them take argument 5. Placeholder 1, bound above, is
      // ID_TIPO_RESTO and takes argument 0.
      psQuery.setString(3,(String)vQueryArgument.get(5));
      psQuery.setString(4,(String)vQueryArgument.get(5));
      // Placeholders 5 and 6 pick the UBU level from argument 1. Placeholders 7 and 8 pick the
      // CENTRAL level from argument 2.
      psQuery.setString(5,(String)vQueryArgument.get(1));
      psQuery.setString(6,(String)vQueryArgument.get(1));
      psQuery.setString(7,(String)vQueryArgument.get(2));
      psQuery.setString(8,(String)vQueryArgument.get(2));
      // Placeholder 9 is the element type of the rows that come out as GRUPO.
      psQuery.setString(9,(String)vQueryArgument.get(3));
      // Placeholders 10 to 13 all compare against argument 4. They check it against the daily and
      // monthly periodicity constants and against the central's OPE_Periodicidad_Rapporto
      // characteristic.
      psQuery.setString(10,(String)vQueryArgument.get(4));
      psQuery.setString(11,(String)vQueryArgument.get(4));
      psQuery.setString(12,(String)vQueryArgument.get(4));
      psQuery.setString(13,(String)vQueryArgument.get(4));
      // Placeholder 14 reuses argument 5 as the element type of the tree roots.
      psQuery.setString(14,(String)vQueryArgument.get(5));
      // Placeholders 15 to 17 all take argument 6. When it is 1, the tree starts at every element
      // of the argument 5 type. Otherwise it starts at the single element whose id is argument 6.
      // Numbers pass through Double and are truncated toward zero, so "12.9" binds 12.
      psQuery.setLong(15,
        new Double((String)vQueryArgument.get(6)).longValue());
      psQuery.setLong(16,
        new Double((String)vQueryArgument.get(6)).longValue());
      psQuery.setLong(17,
        new Double((String)vQueryArgument.get(6)).longValue());
      // Placeholder 18 limits the depth of the tree: only elements with NUM_NIVEL up to argument 7
      // are kept.
      psQuery.setLong(18,
        new Double((String)vQueryArgument.get(7)).longValue());
      

      // Initializate result to query
      vResultSetQuery=new Vector(2);
      // Save ResultSet of query
      // Name of query
      vResultSetQuery.add(0,"CENOPE_QRY_PADI_ENEL_SECCION_HORA_FUNCION");
          // ResultSet of query
      vResultSetQuery.add(1,psQuery.executeQuery());
      // Save ResultSet of query
      vResultSetAux.add(0,vResultSetQuery);

      // Save Results
      vResultSet=vResultSetAux;

      // Return
      return true;
    }
    catch (SQLException sql)
    {
      // Return to "GcqsQuerySystemImpl"
      throw new GcqsQuerySystemException(-1L,sql.toString());
    }
    catch (GcqsQuerySystemException gqs)
    {
      // Return to "GcqsQuerySystemImpl"
      throw gqs;
    }
    catch (Exception excp)
    {
      // Return to "GcqsQuerySystemImpl"
      throw new GcqsQuerySystemException(-2L,excp.toString());
    }
  }
}
