package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
  * CENOPE_MET_PADI_ENEL_MEASURES interface implementation
  *
  */
public class CENOPE_MET_PADI_ENEL_MEASURES implements IExecutorMethod {
 
  /* Private */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  private PreparedStatement statement = null;
 
  // Use Pool to obtain connection
  private Pool refPool = Pool.getInstance();
  private Connection connection = null;
 
 
  /**
    * {@inheritDoc}
    *
    * @param strMethod
    * @param vArgumentValues
    * @param lUserId
    * @param strUserName
    * @param lProfileId
    * @param strLanguage
    * @param strCountry
    */
  public void init(String strMethod, Vector vArgumentValues, long lUserId,
    String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }
 
 
  /**
    * {@inheritDoc}
    *
    * @param conn
    */
  public void setConnection(Connection conn) {
    if (conn != null) {
      closeConnections();
      connection = conn;
      bSetConnection = true;
    }
  }
 
 
  /**
    * {@inheritDoc}
    *
    * @return
    */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
 
    vMaxNumberOfRecords.add(0, new Integer(0));
 
    return vMaxNumberOfRecords;
  }
 
 
  /**
    * {@inheritDoc}
    *
    * @param strQueryName
    */
  public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException {
 
    if (strQueryName.equals("CENOPE_QRY_PADI_ENEL_MEASURES"))
      return (ResultSet) (((Vector)vResultSet.get(0)).get(1));
    else
      throw new NameNotFoundException(13L, strQueryName);
  }
 
 
  /**
    * {@inheritDoc}
    *
    * @throws isf.util.GcqsQuerySystemException
    */
  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
 
 
  /**
    * {@inheritDoc}
    *
    * @param nBrowseMode
    * @throws isf.util.GcqsQuerySystemException
    */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
 
    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }
 
 
  /**
    * {@inheritDoc}
    *
    * @param strMethod
    * @param vArgumentsParam
    * @throws isf.util.GcqsQuerySystemException
    */
  public boolean execute(String strMethod, Vector vArgumentsParam)
    throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam,
                    ResultSet.TYPE_FORWARD_ONLY);
  }


  /**
    * {@inheritDoc}
    *
    * @param strMethod
    * @param vArgumentsParam
    * @param nBrowseMode
    * @throws isf.util.GcqsQuerySystemException
    */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
    throws GcqsQuerySystemException {

    try {
       closeStatements();
       strMethodName = strMethod;
       vArguments = vArgumentsParam;
       prepare(nBrowseMode);
       return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }


  /**
    * {@inheritDoc}
    *
    * @return
    */
  public Vector getResults() {
    return vResultSet;
  }


  /**
    * {@inheritDoc}
    *
    * @throws java.sql.SQLException
    */
  public void closeStatements() throws SQLException {
    boolean bError = false;
    strError = new String();

    try {
      if (statement != null)
        statement.close();
    } catch (SQLException sqlex) {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" +
                 sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    statement = null;
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || (!bConnOk))
      throw new SQLException(strError);
  }


  /**
    * Prepare the sql statement for query execution
    *
    * @throws java.sql.SQLException
    * @throws isf.util.GcqsQuerySystemException
    */
  private void prepare(int nBrowseMode)
    throws SQLException, GcqsQuerySystemException {
    PatternTemplateSQL patternSql = null;

    if ((vArguments.size() != 1) /* The number of blocks arguments must match the number of querys */)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    if (! openConnections())
      throw new SQLException(strError);

    //================ QUERY STATEMENT: CENOPE_QRY_PADI_ENEL_MEASURES ================
    boolean bArrayExpected = false;
    Vector vQueryArgument = (Vector)vArguments.get(0); /* vQueryArgument is a Vector of Strings or arrays of Strings */
    if (vQueryArgument.size() != 4) /* The number of arguments in the block must match the number of arguments in the SQL statement */
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

    try {
      patternSql = new PatternTemplateSQL("SELECT CENBDM_V_MEDIDAS.COD_MEDIDA AS COD_MEDIDA ,    CENOPE_PADI_CONFIG_MEDIDAS_A.DES_MEDIDA_OPE AS DES_MEDIDA_OPE ,    CENBDM_V_MEDIDAS.COD_ORIGEN,    /*CENOPE_PADI_CONFIG_MEDIDAS_B.DES_MEDIDA_OPE AS ORIGEN_SYSTEM ,*/    CENBDM_V_MEDIDAS.COD_UNIDAD AS COD_UNIDAD ,    CENBDM_V_MEDIDAS.COD_MAGNITUD AS COD_MAGNITUD ,    CENBDM_V_MEDIDAS.COD_UBICACION    FROM    CENBDM_V_MEDIDAS ,    CENBDT_REF_COD_PARAM CENBDT_REF_COD_PARAM_A ,    CENOPE_PADI_CONFIG_MEDIDAS CENOPE_PADI_CONFIG_MEDIDAS_A ,    CENBDT_REF_COD_PARAM CENBDT_REF_COD_PARAM_B ,    CENOPE_PADI_CONFIG_MEDIDAS CENOPE_PADI_CONFIG_MEDIDAS_B ,    CENBDT_REF_COD_PARAM CENBDT_REF_COD_PARAM_C    WHERE    ( CENOPE_PADI_CONFIG_MEDIDAS_A.COD_PARAM = CENBDT_REF_COD_PARAM_A.COD_CLAVE ) AND    ( TO_CHAR ( CENBDT_REF_COD_PARAM_A.CODIGO ) = TO_CHAR ( CENBDM_V_MEDIDAS.COD_PARAM ) ) AND    ( CENOPE_PADI_CONFIG_MEDIDAS_B.COD_PARAM = CENBDT_REF_COD_PARAM_B.COD_CLAVE ) AND    ( CENBDT_REF_COD_PARAM_B.CODIGO = TO_CHAR ( CENBDM_V_MEDIDAS.COD_TIPO_MEDIDA ) ) AND    ( CENBDT_REF_COD_PARAM_C.COD_CLAVE = 6 ) AND    ( CENBDT_REF_COD_PARAM_C.CODIGO = TO_CHAR ( CENBDM_V_MEDIDAS.COD_TIPO_UBICACION ) ) AND    ( CENOPE_PADI_CONFIG_MEDIDAS_A.COD_UTILIZACION = ? ) AND    ( CENOPE_PADI_CONFIG_MEDIDAS_B.COD_UTILIZACION ) = ( SELECT MAX ( CENOPE_PADI_CONFIG_MEDIDAS.COD_UTILIZACION )    FROM CENOPE_PADI_CONFIG_MEDIDAS    WHERE CENOPE_PADI_CONFIG_MEDIDAS.DES_MEDIDA_OPE LIKE 'SYS_%' AND    TO_DATE ( CENOPE_PADI_CONFIG_MEDIDAS.COD_UTILIZACION , 'YYYY/MM/DD' ) < ? ) AND    ( CENOPE_PADI_CONFIG_MEDIDAS_B.DES_MEDIDA_OPE LIKE 'SYS_%' ) AND    ( CENBDM_V_MEDIDAS.COD_UBICACION IN ( ? ) ) AND    ( CENBDM_V_MEDIDAS.COD_PERIODO = ? )");

      // COD_UTILIZACION
      bArrayExpected = false;
      patternSql.setArgument(0, (String)vQueryArgument.get(0), 0); // String

      bArrayExpected = false;
      patternSql.setArgument(1, "TO_DATE('" + ((String)vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1); // String para Oracle

      bArrayExpected = true;
      if (((String[])vQueryArgument.get(2)).length == 0)
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      patternSql.setArgumentArray(2, (String[])vQueryArgument.get(2), 1); // Array

      bArrayExpected = false;
      patternSql.setArgument(3, (String)vQueryArgument.get(3), 1); // String

      try {
        // Prepare the statement
        statement = connection.prepareStatement(patternSql.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        // Sets the maximum number of rows a statement should generate
        statement.setMaxRows(0);

      } catch (NotEnoughArgumentsException neaex) {
        throw new SQLException(neaex.toString());
      }
    } catch (ClassCastException ex) {
      throw new GcqsQuerySystemException(bArrayExpected?11L:12L, (bArrayExpected?"An array value":"A primitive value") + " was expected");
    }
  }


  /**
    * Open an JDBC connection
    *
    * @return true on success, in otherwise false
    */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();

    if (! bSetConnection) {
      // The connection was created when a setConnection
      // method doesn't was invoked.

      try {
        if (connection == null)
          connection = refPool.getConnection("dbcenope", "CENOPE_MET_PADI_ENEL_MEASURES");
      } catch (Exception excp) { // Pool errors
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }


  /**
    * JDBC close connections
    *
    * @return true on success, in otherwise false
    */
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();

    if (! bSetConnection) {
      // The connection was created when a setConnection
      // method doesn't was invoked.

      try {
        if (connection != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_ENEL_MEASURES", connection);
      } catch (Exception excp) { // Pool errors
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      connection = null; // ...must be 'null'
    }

    return bOk;
  }


  /**
    * Execute the defined statements
    *
    * @return true on success, in otherwise false
    * @throws isf.util.GcqsQuerySystemException
    */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    boolean bResult = false;

    try {
      bResult = true;
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = new Vector(2);

      vResultSetQuery.add(0, "CENOPE_QRY_PADI_ENEL_MEASURES");
      vResultSetQuery.add(1, statement.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      vResultSet = vResultSetAux;

    } catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
    return bResult;
  }
 
}
