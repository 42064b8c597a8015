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
* Interface for the execution of the method CENOPE_MET_INTERFASE_BO_H_UNID_NEG in the query system CENOPE
*/
public class CENOPE_MET_INTERFASE_BO_H_UNID_NEG implements IExecutorMethod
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
    // The Vector is kept by reference; prepare reads it only when execute runs.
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
      // closeConnections has already run with bSetConnection false, so any pooled connection went
      // back to the pool first.
      this.conndbcenope = conn;
      // The flag is never reset. From now on the caller's connection is not freed by this class.
      this.bSetConnection = true;
    }
  }

/**
* gets the maximum number of rows to return by the queries
* @return      Vector with the maximum number of rows (Integer) of each query, in the order of the queries
*/
  public Vector getMaxNumberOfRecords()
  {
    // The 0 here matches setMaxRows(0): for JDBC a maximum of 0 means no row limit.
    Vector vMaxNumberOfRecords = new Vector(1);
        // The query CENOPE_QRY_INTERFASE_BO_H_UNID_NEG has 0 as its maximum number of rows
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
    // Only valid after a successful execute; before that vResultSet is null and this throws
    // NullPointerException.
    ResultSet rsQueryResultSet = null;
    // Retrieves the query resultSet according to the name of the query
    if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_H_UNID_NEG"))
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
    // Relies on vArguments from init or an earlier execute. An earlier statement is closed first.
    try {
      this.closeStatements();
      // Prepares the connection to execute the queries
      this.prepare(nBrowseMode);

      // Executes the query
      return this.executeQuerys();
    } catch (GcqsQuerySystemException qsex) {
      // Passed through unchanged so the codes from prepare survive.
      throw qsex;
    } catch (SQLException sqlex) {
      // Connection, statement and query failures share code -1.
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
      // Closing the old statement also closes its ResultSet under JDBC. A pooled connection is
      // released here and prepare takes a new one. If closing throws, the new method name and
      // arguments are not stored.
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

    // Cleared even after a failed close so it is not closed twice.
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
    // Exactly one argument block, for the single query. This check comes before any connection is
    // opened.
    if (!(this.vArguments.size() == 1)) {
      // Throw an exception
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    } else if (!this.openConnections())
      // Throw an exception
      throw new SQLException(this.strError);

    Vector vQueryArgument = (Vector)this.vArguments.get(0);
    // The SQL has no parameters, so the block must be empty. A failure here leaves the opened
    // connection held until closeStatements.
    if (!(vQueryArgument.size() == 0)) {
      // Throw an exception
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    }
    // Rows are tab-separated strings: element id, parent id, nom_funcional and fec_hor_act as
    // YYYYMMDDHH24:MI:SS, with CHR(58) supplying ':'. The tree is walked down from the element
    // coded under 4002. The WHERE filter on type and date is applied after CONNECT BY, so
    // filtered-out levels still link their children. The root row has a null parent id. The window
    // runs from midnight N days ago (N from COD_CLAVE 79) to today's midnight: with N = 1 it
    // covers yesterday only.
    try {
      // Generates the complete form of the select statement
      PatternTemplateSQL ptSQL = new PatternTemplateSQL("select id_secuencial_elementos||chr(9)||prior id_secuencial_elementos||chr(9)||nom_funcional||chr(9)||TO_CHAR(FEC_HOR_ACT,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') from cenbde_elementos a where cod_tipo_elemento = (select codigo as tipo_elemento_uni_neg from cenbdt_REF_cod_param where cod_clave = 4025) and fec_hor_act between trunc(sysdate,'DD') - (SELECT TO_NUMBER(CODIGO) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE=79) and trunc(sysdate,'DD') start with id_secuencial_elementos = (select codigo as filiera_hidro from cenbdt_REF_cod_param where cod_clave = 4002) connect by prior cod_funcional = cod_funcional_padre");
      try {
        // A NotEnoughArgumentsException from getCompleteForm becomes an SQLException, reported as
        // code -1.
        this.psQuery = this.conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // No limit on the number of rows returned
        this.psQuery.setMaxRows(0);
      } catch (NotEnoughArgumentsException neaex) {
        throw new SQLException(neaex.toString());
      }
    } catch (ClassCastException ex) {
      // bArrayExpected is never set to true, so this always reports code 12.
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
        // A connection already held is reused, so repeated executions take only one from the pool.
        if (this.conndbcenope == null) this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_H_UNID_NEG");
      } catch (Exception excp) {
        // The message is kept in strError, and prepare raises it as an SQLException.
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
        if (this.conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_H_UNID_NEG", this.conndbcenope);
      } catch (Exception excp) {
        this.strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even if freeConnection failed, so the connection is never freed twice.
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
      vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_H_UNID_NEG");
      // The ResultSet remains open together with psQuery until the next closeStatements.
      vResultSetQuery.add(1, this.psQuery.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // Replaced only after the query succeeds; a failure leaves the earlier results in place.
      this.vResultSet = vResultSetAux;

      return true;
    } catch (SQLException sqlex) {
      // Defines exception to be thrown
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } catch (Exception ex) {
      // Any non-SQL failure maps to code -2.
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
