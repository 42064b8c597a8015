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
* Interface for the execution of the method CENOPE_MET_INTERFASE_BO_H_TECGRF in the query system CENOPE
*/
public class CENOPE_MET_INTERFASE_BO_H_TECGRF implements IExecutorMethod
{
  // Variables definition section
  // Information related to the execution error
  private String strError = null;
  // Information about the method being executed
  private String strMethodName = null;
  // Vector with the arguments required to execute the queries
  private Vector vArguments = null;
  // Vector to store the data resulting from executing the queries
  private Vector vResultSet = null;
  // Flag indicating whether the connection of this transaction is assigned outside this method
  private boolean bSetConnection = false;
  // Prepared statement of the query
  private PreparedStatement psQuery = null;
  // DBConn information section
  private Pool refPool = Pool.getInstance();
  /**
   * Connection used for the query. Either it is taken from the pool by openConnections, or it is
   * supplied through setConnection and then owned by the caller.
   */
  private Connection conndbcenope = null;

/**
* Initialize common elements of the interface
* @param strMethod is the method to execute
* @param vArgumentValues is the argument values Vector in the vectorial form
* @param lUserId is the user identifier
* @param strUserName is the user account
* @param lProfileId is the profile identifier
* @param strLanguage is the language with the requests are done
* @param strCountry is the country
*/
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    // Initialize variables according to parameter values
    this.strMethodName = strMethod;
    // The Vector is kept by reference. Changes the caller makes to it before execute are seen by
    // prepare.
    this.vArguments = vArgumentValues;
  }

/**
* Defines the connection to be used when executing the methods defined in the interface
* @param conn is the connection to be used
*/

  public void setConnection (Connection conn)
  {
    // It should be used the connection that is offered
    if (conn != null) {
      // Connections associated to this class are closed
      this.closeConnections();
      // closeConnections runs while bSetConnection is still false. This hands any pooled
      // connection back to the pool before the caller's connection replaces it.
      this.conndbcenope = conn;
      // Nothing in this class sets the flag back to false. From here on, openConnections and
      // closeConnections never touch this connection, so the caller must close it.
      this.bSetConnection = true;
    }
  }

/**
* gets the maximum number of rows to return by the queries
* @return      Vector with the maximum number of rows (Integer) of each query, in the order of the queries
*/
  public Vector getMaxNumberOfRecords()
  {
    // The 0 here matches setMaxRows(0) in prepare: JDBC treats a maximum of 0 as no row limit.
    Vector vMaxNumberOfRecords = new Vector(1);
        // The query CENOPE_QRY_INTERFASE_BO_H_TECGRF has 0 as its maximum number of rows
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

/**
* Gets the ResultSet of a query of this method
* @param strQueryName is the query to return
* @return      ResultSet of the query. A NameNotFoundException is thrown when the strQueryName is not a query name
*/
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Only valid after a successful execute. Before that vResultSet is null and the lookup throws
    // NullPointerException. A null strQueryName also throws NullPointerException rather than
    // NameNotFoundException.
    ResultSet rsQueryResultSet = null;
    // Retrieves the query resultSet according to the name of the query
    if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_H_TECGRF"))
      rsQueryResultSet = (ResultSet) ((Vector)this.vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException (13L,strQueryName);
    return rsQueryResultSet;
  }

/**
* Executes the method specified in the variable private String strMethodName with the arguments
* specified in the variable Vector vArguments
* @return      boolean flag indicating the successfully execution
*/
  public boolean execute() throws GcqsQuerySystemException
  {
    return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }

/**
* Executes the method specified in the variable private String strMethodName with the arguments
* specified in the variable Vector vArguments
* @param nBrowseMode is the requested ResultSet type (ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE
* or ResultSet.TYPE_SCROLL_SENSITIVE), used as the result set type of the statement
* @return      boolean flag indicating the successfully execution
*/
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    // Uses the arguments stored by init or by an earlier execute; prepare throws
    // NullPointerException if none were given. closeStatements releases an earlier statement and
    // pooled connection first.
    try {
      this.closeStatements();
      // Prepares the connection to execute the queries
      this.prepare(nBrowseMode);

      // Executes the query
      return this.executeQuerys();
    } catch (GcqsQuerySystemException qsex) {
      // Rethrown unchanged so the codes raised in prepare (1, 6, 12) reach the caller.
      throw qsex;
    } catch (SQLException sqlex) {
      // Connection, statement and query failures all arrive here and share code -1.
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
  }

/**
* Executes the method specified in the variable private String strMethodName with the arguments
* specified in the variable Vector vArguments
* @param strMethod is the method to execute
* @param vArgumentsParam is the argument values Vector in the vectorial form
* @return      boolean flag indicating the successfully execution
*/
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

/**
* Executes the method specified in the variable private String strMethodName with the arguments
* specified in the variable Vector vArguments
* @param strMethod is the method to execute
* @param vArgumentsParam is the argument values Vector in the vectorial form
* @param nBrowseMode is the requested ResultSet type (ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE
* or ResultSet.TYPE_SCROLL_SENSITIVE), used as the result set type of the statement
* @return      boolean flag indicating the successfully execution
*/
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try {
      // Closing the previous statement also closes its ResultSet under JDBC rules, so results
      // obtained earlier become unusable. A pooled connection is released here and prepare takes a
      // fresh one. If the close throws, the method name and arguments are left unchanged.
      this.closeStatements();

      // Copy the parameter values to the fields
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;

      // Prepares the connection to execute the queries
      this.prepare(nBrowseMode);

      // Executes the query
      return this.executeQuerys();
    } catch (GcqsQuerySystemException qsex) {
      throw qsex;
    } catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
  }

/**
* Gets the results of the last execution
* @return      Vector of Vectors with the pair of the name of the query (String) and ResultSet. The order of the Vector correspond the order of the queries
*/
  public Vector getResults()
  {
    return this.vResultSet;
  }

/**
* Releases the prepared statements and, optionaly connections, associated to this class
*/
  public void closeStatements() throws SQLException
  {
    boolean bError = false;
    this.strError = new String();

    // Close the querys
    try {
      if (this.psQuery != null) this.psQuery.close();
    } catch (SQLException sqlex) {
      this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    // Cleared even when close failed, so a later call does not close the same statement again.
    this.psQuery        = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = this.closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      // Throw an exception
      throw new SQLException(this.strError);
    else
      return;
  }

/**
* Prepares the query to be executed
* @param nBrowseMode is the requested ResultSet type (ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE
* or ResultSet.TYPE_SCROLL_SENSITIVE), used as the result set type of the statement
*/
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    boolean bArrayExpected = false;
    // One argument block per query, and this method has exactly one query. This check comes before
    // openConnections, so a wrong block count does not take a connection.
    if (!(this.vArguments.size() == 1)) {
      // Throw an exception
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    } else if (!this.openConnections())
      // Throw an exception
      throw new SQLException(this.strError);

    Vector vQueryArgument = (Vector)this.vArguments.get(0);
    // The SQL has no parameters, so the block must be empty. This check runs after the connection
    // is opened; on failure the connection stays held until closeStatements.
    if (!(vQueryArgument.size() == 0)) {
      // Throw an exception
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    }
    // Each row is one string of tab-separated (chr(9)) fields. Stored decimals with a comma are
    // turned into points and parsed with NLS_NUMERIC_CHARACTERS '.,', so '12,5' becomes 12.5
    // whatever the session settings. CHR(58) yields ':', giving YYYYMMDDHH24:MI:SS. The window
    // runs from midnight N days ago to today's midnight, where N is CODIGO for COD_CLAVE 79: with
    // N = 3 it covers three full days, and later changes today are excluded. Only the latest
    // fec_hor_act per inventory in that window is reported. The other codes are read from
    // cenbdt_ref_cod_param, so changing those rows changes the result without code changes. Scalar
    // subqueries returning several rows make Oracle fail the query.
    try {
      // Generates the complete form of the select statement
      PatternTemplateSQL ptSQL = new PatternTemplateSQL("select id_secuencial_elementos||chr(9)||c.valor_caracteristica||CHR(9)||(select to_number(replace(valor_caracteristica,',','.'),'999999999999999D999999999999999','NLS_NUMERIC_CHARACTERS=''.,''') from cenbde_valor_carac_tipo_mult where id_valor_carac_tipo = (select id_valor_carac_tipo from cenbde_valor_carac_tipo where id_tipo_resto = (select codigo as pot_max_neta from cenbdt_ref_cod_param where cod_clave = 4011) and id_secuencial_inventario = a.id_secuencial_inventario) and orden = c.orden)||CHR(9)||(select to_number(replace(valor_caracteristica,',','.'),'999999999999999D999999999999999','NLS_NUMERIC_CHARACTERS=''.,''') from cenbde_valor_carac_tipo where id_tipo_resto in (select codigo as pot_max_bruta from cenbdt_ref_cod_param where cod_clave = 4012) and id_secuencial_inventario = a.id_secuencial_inventario)||CHR(9)||TO_CHAR(mod.FEC_HOR_act,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as registro from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b, (select id_secuencial_elementos, id_secuencial_inventario from cenbde_elementos where cod_tipo_elemento = (select codigo as tipo_elemento_grupo from cenbdt_REF_cod_param where cod_clave = 4007) start with id_secuencial_elementos = (select codigo as filiera_hidro from cenbdt_REF_cod_param where cod_clave = 4002) connect by prior cod_funcional = cod_funcional_padre) a, (select id_secuencial_inventario, max(fec_hor_act) as fec_hor_act from cenbde_valor_carac_tipo where fec_hor_act between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD') group by id_secuencial_inventario) mod where a.id_secuencial_inventario = mod.id_secuencial_inventario and b.id_secuencial_inventario = a.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo");
      try {
        // A NotEnoughArgumentsException from getCompleteForm becomes an SQLException, which
        // execute reports as code -1.
        this.psQuery = this.conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // No limit on the number of rows returned
        this.psQuery.setMaxRows(0);
      } catch (NotEnoughArgumentsException neaex) {
        throw new SQLException(neaex.toString());
      }
    } catch (ClassCastException ex) {
      // bArrayExpected stays false, so this always reports code 12.
      throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
    }
    return;
  }

/*
* Gets the connections required to execute the quieries associated to this class
* @return      boolean flag indicating the successfully execution
*/
  private boolean openConnections()
  {
    boolean bOk = true;
    this.strError = new String();

    // Opens the connections associated to this class (querys and procedures)
    if (!this.bSetConnection) {
      try {
        // Reuses a connection that is already held, so repeated executions take only one pooled
        // connection.
        if (this.conndbcenope == null) this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_H_TECGRF");
      } catch (Exception excp) {
        // The message is kept in strError. prepare turns a false result into an SQLException
        // carrying it.
        this.strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

/*
* Free the connections associated to this class
* @return      boolean flag indicating the successfully execution
*/
  private boolean closeConnections()
  {
    // Connections associated to this class are closed
    boolean bOk = true;
    this.strError = new String();

    // Release the connections associated to this class
    if (!this.bSetConnection) {
      try {
        if (this.conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_H_TECGRF", this.conndbcenope);
      } catch (Exception excp) {
        this.strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even if freeConnection failed, so the same connection is never freed twice.
      this.conndbcenope = null;
    }
    return bOk;
  }

/*
* Executes the query and stores its ResultSet
* @return      boolean flag indicating the successfully execution
*/
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try {
      // Allocates the vector to return the datasets
      Vector vResultSetAux = new Vector(1);

      // Executes the query
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_H_TECGRF");
      // The ResultSet stays open together with psQuery until the next closeStatements.
      vResultSetQuery.add(1, this.psQuery.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // Replaced only after the query succeeds; on failure the previous results stay in place.
      this.vResultSet = vResultSetAux;

      return true;
    } catch (SQLException sqlex) {
      // Defines exception to be thrown
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } catch (Exception ex) {
      // Any non-SQL failure, such as psQuery being null, maps to code -2.
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
