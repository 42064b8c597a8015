/*
 * Runs one fixed Oracle query that lists measures with their operational description, a unit, a
 * multiplier and a location, for the locations, period and usage code it is given. A caller passes
 * arguments through init or the execute overloads as a Vector holding exactly one block of eight
 * values. Each execute first closes the previous statement and connection, then prepare fills the
 * SQL template and prepares it, and executeQuerys runs it. The result is stored as a
 * name/ResultSet pair that getResults and getResultSet read. The connection comes from the pool
 * unless setConnection supplied one, and only a pooled connection is released here.
 */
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
  * CENOPE_MET_PADI_ENEL_MEASURES_INFO interface implementation
  *
  */
public class CENOPE_MET_PADI_ENEL_MEASURES_INFO implements IExecutorMethod {
 
  /* Private */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once true, openConnections and closeConnections leave the connection alone, so a connection
   * given by the caller is never fetched or freed here.
   */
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
      // Runs while the flag is still false, so a connection taken earlier from the pool is
      // returned before the caller's connection replaces it.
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
 
    // One entry for the one query; 0 matches setMaxRows(0) in prepare, which in JDBC means no row
    // limit.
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
 
    // vResultSet is null until an execute succeeds, so this must follow a successful execute; any
    // other name throws code 13.
    if (strQueryName.equals("CENOPE_QRY_PADI_ENEL_MEASURES_INFO"))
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
      // Closing first releases the statement and pooled connection of any earlier run, so repeated
      // calls do not pile up open statements.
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
    // closeConnections resets strError, so the statement error is saved in strStmtError and joined
    // back afterwards to keep both messages.
    strError = new String();

    try {
      if (statement != null)
        statement.close();
    } catch (SQLException sqlex) {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" +
                 sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    // Cleared even when close failed, so the next prepare never reuses a broken statement.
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

    // Exactly one argument block is accepted because the method runs one query.
    if ((vArguments.size() != 1) /* The number of blocks arguments must match the number of querys */)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    if (! openConnections())
      throw new SQLException(strError);

    //================ QUERY STATEMENT: CENOPE_QRY_PADI_ENEL_MEASURES_INFO ================
    boolean bArrayExpected = false;
    Vector vQueryArgument = (Vector)vArguments.get(0); /* vQueryArgument is a Vector of Strings or arrays of Strings */
    // The eight values fill the SQL placeholders in order of appearance: unit codes for h, the two
    // strings cut into slices for g, the slice count, the usage code, the date bound, the location
    // list and the period.
    if (vQueryArgument.size() != 8) /* The number of arguments in the block must match the number of arguments in the SQL statement */
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

    try {
      // In g, row num takes a 60-character slice of the first string and a 10-character slice of
      // the second; for num = 2 these are characters 61 to 120 and 11 to 20. MULTIPLICADOR is
      // h.cte_valor_mult / i.cte_valor_mult when the measure's magnitude matches a requested unit,
      // for example 1000 / 1 = 1000, and 1 otherwise. Rows are ordered by measure code, location
      // and description.
      patternSql = new PatternTemplateSQL("SELECT a.COD_MEDIDA AS COD_MEDIDA ,   \t \t c.DES_MEDIDA_OPE AS DES_MEDIDA_OPE ,   \t\t decode ( a.cod_magnitud , h.cod_magnitud , h.cod_unidad , a.COD_UNIDAD ) AS COD_UNIDAD ,   \t\t decode ( a.cod_magnitud , h.cod_magnitud , h.cte_valor_mult/i.cte_valor_mult , 1 ) as MULTIPLICADOR ,   \t\t a.cod_ubicacion as ubicacion    FROM CENBDM_V_MEDIDAS a ,   \t\t CENBDT_REF_COD_PARAM b ,   \t\t CENOPE_PADI_CONFIG_MEDIDAS c ,   \t\t CENBDT_REF_COD_PARAM d ,   \t\t CENOPE_PADI_CONFIG_MEDIDAS e ,   \t\t CENBDT_REF_COD_PARAM f ,   \t\t ( select * from CENBDT_UNIDAD where COD_UNIDAD in ( ? ) ) h ,   \t\t ( select rtrim ( substr ( ? , 60 * ( num-1 ) +1 , 60 ) ) as des_medida_ope ,   \t\t \t\t rtrim ( substr ( ? , 10 * ( num-1 ) +1 , 10 ) ) as cod_origen   \t\t from cenbdt_sys_cf   \t\t where num <= ?   \t\t ) g ,   \t\t CENBDT_UNIDAD i    WHERE c.COD_UTILIZACION = ?   \tAND b.COD_CLAVE = c.COD_PARAM   \tAND f.COD_CLAVE = 6   \tAND e.COD_UTILIZACION = ( SELECT MAX ( COD_UTILIZACION )   \t\t\t\t FROM CENOPE_PADI_CONFIG_MEDIDAS   \t\t\t\tWHERE DES_MEDIDA_OPE LIKE 'SYS_%'   \t\t\t\t AND TO_DATE ( COD_UTILIZACION , 'YYYY/MM/DD' ) < ?   \t\t\t\t )   \tAND e.DES_MEDIDA_OPE LIKE 'SYS_%'   \tAND d.COD_CLAVE = e.COD_PARAM   \tAND a.COD_TIPO_MEDIDA = d.CODIGO   \tAND a.COD_TIPO_UBICACION = f.CODIGO   \tAND a.COD_PARAM = b.CODIGO   \tAND a.COD_UBICACION in ( ? )   \tAND a.COD_PERIODO = ?   \tAND i.COD_unidad = a.cod_unidad   \tAND i.cod_magnitud = h.cod_magnitud ( + )   \tAND a.cod_origen = decode ( c.des_medida_ope , g.des_medida_ope , g.cod_origen , a.cod_origen )   \tand c.des_medida_ope = g.des_medida_ope ( + )   order by 1 , 5 , 2");

      // Set before each cast so that a ClassCastException reports whether an array (code 11) or a
      // single String (code 12) was expected at that slot.
      bArrayExpected = true;
      // An empty unit list would leave the IN clause with nothing in it, so it is refused with
      // code 19.
      if (((String[])vQueryArgument.get(0)).length == 0)
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      patternSql.setArgumentArray(0, (String[])vQueryArgument.get(0), 1); // Array

      bArrayExpected = false;
      patternSql.setArgument(1, (String)vQueryArgument.get(1), 0); // String

      bArrayExpected = false;
      patternSql.setArgument(2, (String)vQueryArgument.get(2), 0); // String

      bArrayExpected = false;
      patternSql.setArgument(3, (String)vQueryArgument.get(3), 1); // String

      bArrayExpected = false;
      patternSql.setArgument(4, (String)vQueryArgument.get(4), 0); // String

      bArrayExpected = false;
      // Single quotes are doubled, so an input of a'b becomes a''b and stays inside the quoted
      // TO_DATE literal.
      patternSql.setArgument(5, "TO_DATE('" + ((String)vQueryArgument.get(5)).replaceAll("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1); // String para Oracle

      bArrayExpected = true;
      // The location list gets the same empty-array check as the unit list.
      if (((String[])vQueryArgument.get(6)).length == 0)
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      patternSql.setArgumentArray(6, (String[])vQueryArgument.get(6), 1); // Array

      bArrayExpected = false;
      patternSql.setArgument(7, (String)vQueryArgument.get(7), 1); // String

      try {
        // Prepare the statement
        statement = connection.prepareStatement(patternSql.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        // Sets the maximum number of rows a statement should generate
        statement.setMaxRows(0);

      } catch (NotEnoughArgumentsException neaex) {
        // A template with unfilled placeholders is reported as an SQLException, which execute then
        // wraps with code -1.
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

    // A connection is taken from the pool only when none was supplied and none is already held, so
    // repeated prepares reuse it.
    if (! bSetConnection) {
      // The connection was created when a setConnection
      // method doesn't was invoked.

      try {
        if (connection == null)
          connection = refPool.getConnection("dbcenope", "CENOPE_MET_PADI_ENEL_MEASURES_INFO");
      } catch (Exception excp) { // Pool errors
        // Pool failures are turned into a message here; prepare throws it as an SQLException when
        // this returns false.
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
          refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_ENEL_MEASURES_INFO", connection);
      } catch (Exception excp) { // Pool errors
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // Nulled even if freeing failed, so openConnections asks the pool for a fresh connection on
      // the next run.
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

      // Slot 0 holds the query name and slot 1 its ResultSet, the layout getResultSet reads.
      vResultSetQuery.add(0, "CENOPE_QRY_PADI_ENEL_MEASURES_INFO");
      vResultSetQuery.add(1, statement.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // Assigned only after executeQuery returns, so a failed run leaves the previous result
      // vector in place.
      vResultSet = vResultSetAux;

    } catch (SQLException sqlex) {
      // SQL errors map to code -1 and any other failure to code -2, matching the codes used by
      // execute.
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
    return bResult;
  }
 
}
