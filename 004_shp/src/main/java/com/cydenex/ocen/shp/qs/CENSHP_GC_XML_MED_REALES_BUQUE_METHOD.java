/*
 * Runs one parameterized SQL query on the dbcenshp database and returns its ResultSet wrapped in
 * nested Vectors, keyed by query name, for the query framework. The connection comes from one of
 * two places: a caller can hand one in through setConnection, and the object then uses it as is
 * and never frees it; otherwise openConnections borrows one from the Pool and closeConnections
 * returns it, with bSetConnection choosing between the two. Each execute call closes the previous
 * statement and any pooled connection, and prepare then checks the argument blocks, opens a
 * connection and prepares the statement. executeQuerys binds the placeholders from the single
 * argument block, runs the query and stores the result in vResultSet, which getResultSet and
 * getResults read until the next run.
 */
package com.cydenex.ocen.shp.qs;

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
*   <b> CENSHP_GC_XML_MED_REALES_BUQUE_METHOD </b><br>
*   Runs the CENSHP_GC_XML_MED_REALES_BUQUE_QUERY query.
*/
public class CENSHP_GC_XML_MED_REALES_BUQUE_METHOD implements IExecutorMethod {

  //Error buffer ( Error codes and messages )
  private String strError = null;

  //Method name to execute
  private String strMethodName = null;

  //Method parameters
  private Vector vArguments = null;

  //ResultSet list
  private Vector vResultSet = null;

  /**
   * Becomes true once setConnection receives a non-null connection, and no shown code sets it back
   * to false. While it is true, openConnections and closeConnections leave conndbcenshp alone, so
   * the caller owns that connection.
   */
  private boolean bSetConnection = false;

  /** PreparedStatement for each query defined in method */
  private PreparedStatement ps = null;

  /** Connections Pools instance */
  private Pool refPool = Pool.getInstance();


  /**
   * Holds the connection that ps is prepared on. With a pooled connection it is null between
   * closeConnections and the next openConnections.
   */
  private Connection conndbcenshp = null;

  /** Default Empty Constructor */
  public CENSHP_GC_XML_MED_REALES_BUQUE_METHOD() {
  }

  /** Implemented method declared in IExecutorMethod interface. */
  public void init (String strMethodName, Vector vArguments, long lUserId, String strUserName, 
                           long lProfileId, String strLanguage, String strCountry) {

    this.strMethodName = strMethodName;
    this.vArguments = vArguments;

  }

  /** Use connection received from GCQS.*/
  public void setConnection (Connection conn) {

    if (conn != null) {
      // Returns any pooled connection before the supplied one replaces it, so the pool does not
      // lose it. This has to run before bSetConnection is set, because closeConnections does
      // nothing once the flag is true.
      closeConnections();
      conndbcenshp = conn;
      bSetConnection = true;
    }

  }


  /** Implemented method declared in IExecutorMethod interface. */
  public Vector getMaxNumberOfRecords() {

    Vector vMaxNumberOfRecords = new Vector(1);

    // Holds one entry per query, and there is only one query. The 0 matches the ps.setMaxRows(0)
    // call in prepare.
    vMaxNumberOfRecords.add(0, new Integer(0) );

    return vMaxNumberOfRecords;

  }

  /** Implemented method declared in IExecutorMethod interface. */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

    if ( strQueryName.equals ("CENSHP_GC_XML_MED_REALES_BUQUE_QUERY") ) {
      // Index 0 of vResultSet is the only query's block, and index 1 of that block is its
      // ResultSet; index 0 holds the name. A successful execute must come first, or vResultSet is
      // still null.
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    }

    throw new NameNotFoundException (13, strQueryName);
  }

  /**
   * Execute method.
   */
  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Execute method.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing first drops the previous statement, which also closes its ResultSet under JDBC,
      // and returns any pooled connection. If either close fails, the resulting SQLException
      // becomes code -1 below and the query does not run.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  /**
   * Execute method with the given method name and arguments.
   */
  public boolean execute(String strMethodName, Vector vArguments) throws GcqsQuerySystemException {
    return execute(strMethodName, vArguments, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Execute method with the given method name and arguments.
   *
   * nBrowseMode will be used for all queries executed.
   *
   */
  public boolean execute(String strMethodName, Vector vArguments, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      // The new name and arguments replace the ones from init only after the old statement has
      // closed, so a close failure leaves the fields unchanged.
      this.strMethodName = strMethodName;
      this.vArguments = vArguments;
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }


  public Vector getResults() {

    return (vResultSet);

  }

  /**
   *  Closes all statements associated and frees the pooled connection.
   */
  public void closeStatements() throws SQLException {

    // Resetting strError here means the final message reports only this call's failures.
    strError = new String();
    boolean bError = false;


    try {
      if (ps != null) {
        ps.close();
      }
    } catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }


    ps = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    // closeConnections clears strError itself, so the statement message saved just before goes
    // back in front of any connection message. For example, failures A and B become
    // "Msg=A...\r\nMsg=B\r\n" in a single SQLException.
    strError = strStmtError + strError;
    if (bError || !bConnOk) {
      throw new SQLException(strError);
    }

  }  //CloseStatements


  /**
   * Prepare queries (In this case 1 query.)
   * @param nBrowseMode Used to prepare queries.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

    // Expects exactly one argument block because there is one query. Two blocks, for example,
    // raise code 6 before any connection is opened.
    if (vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    }

    if (!openConnections()) {
      throw new SQLException(strError);
    }

    // Returns TR.CODIGO_EXTERNO for each discharge whose ID_BUQUE matches TR.CODIGO_SHP and that
    // has both an 'A' and a 'D' process row. The 'D' day must be on or after placeholder 1 and the
    // 'A' day on or before placeholder 2. The TO_CHAR/TO_DATE pair drops the time of day, so only
    // whole days are compared. Placeholder 3 filters the client and placeholder 4 filters
    // TR.TIPO_ENTIDAD. nBrowseMode sets the scroll type, and the result is read-only.
    ps = conndbcenshp.prepareStatement(
            "SELECT  " +
            "	TR.CODIGO_EXTERNO AS CODIGOBUQUE " +
            "  FROM  " +
            "	CENSHP_GC_TABLA_RELACION TR, " +
            "	CENSHP_DESCARGA DES, " +
            "	CENSHP_PROPIETARIO_DESCARGA CLIENTE_D, " +
            "	( " +
            "	SELECT UNIQUE  " +
            "	 DES_F_INICIAL.ID_DESCARGA  " +
            "  FROM  " +
            "	CENSHP_PROCESO_DESCARGA DES_F_INICIAL, " +
            "	CENSHP_PROCESO_DESCARGA DES_F_FINAL " +
            "	WHERE DES_F_INICIAL.ID_DESCARGA = DES_F_FINAL.ID_DESCARGA " +
            "	 AND DES_F_INICIAL.F_AD = 'A' " +
            "	 AND DES_F_FINAL.F_AD = 'D' " +
            "	 AND  " +
            "		( " +
            "		 TO_DATE(TO_CHAR(DES_F_FINAL.FECHA_MEDICIONES, 'YYYY-MM-DD'), 'YYYY-MM-DD') " +
            "		 >= TO_DATE(?  , 'YYYY-MM-DD') " +
            "		 AND " +
            "		 TO_DATE(TO_CHAR(DES_F_INICIAL.FECHA_MEDICIONES, 'YYYY-MM-DD'), 'YYYY-MM-DD') " +
            "		 <= TO_DATE(?  , 'YYYY-MM-DD') " +
            "		) " +
            "	) TABLA_PROCESOS " +
            "	WHERE DES.ID_DESCARGA = TABLA_PROCESOS.ID_DESCARGA " +
            "	AND CLIENTE_D.ID_DESCARGA = TABLA_PROCESOS.ID_DESCARGA " +
            "	AND CLIENTE_D.ID_CLIENTE = ?  " +
            "	AND TR.TIPO_ENTIDAD = ?  " +
            "	AND TR.CODIGO_SHP = DES.ID_BUQUE " ,
            nBrowseMode,
            ResultSet.CONCUR_READ_ONLY
    );

    // In JDBC, 0 means no row limit, so every matching row is returned.
    ps.setMaxRows(0);

  }



  /** Open connections */
  private boolean openConnections() {

    boolean bOk = true;

    // Clears the error buffer. A caller-supplied connection skips the pool and returns true, and a
    // pooled connection already held is reused rather than borrowed again.
    strError = new String();

    if (!bSetConnection) {

      try {

        //dbcenshp connection
        if (conndbcenshp == null) {
          conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_XML_MED_REALES_BUQUE_METHOD");
        }

      } catch(Exception excp) {
        // Any pool failure is reported as false, with the message left for prepare to raise.
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

    }

    return (bOk);

  }  //openConnections

  /** Closes connections */
  private boolean closeConnections() {

    boolean bOk = true;

    strError = new String();

    if (!bSetConnection) {
      try {

        //dbcenshp connection
        if (conndbcenshp != null)
          refPool.freeConnection("dbcenshp", "CENSHP_GC_XML_MED_REALES_BUQUE_METHOD", conndbcenshp);

      } catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // The field is cleared even when freeConnection threw, so the next openConnections borrows a
      // fresh connection.
      conndbcenshp = null;
    }

    return (bOk);

  }  //closeConnections


  /** Execute all querys defined in method. */
  private boolean executeQuerys() throws GcqsQuerySystemException {

    try {

      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = null;

      //Execute query QUERY
      vQueryArgument = (Vector) vArguments.get(0);

      //Invalid
      if (vQueryArgument.size() != 3)
        throw new GcqsQuerySystemException (1, "Invalid number of arguments");

      // The same date bounds both ends of the range
      ps.setString(1, (String) vQueryArgument.get(0));
      ps.setString(2, (String) vQueryArgument.get(0));
      // Argument 1 binds the client id and argument 2 binds the entity type. For example, the
      // block {"D","C","T"} binds D twice, then C, then T. Every element must be a String, or the
      // cast failure comes out as code -2.
      ps.setString(3, (String) vQueryArgument.get(1));
      ps.setString(4, (String) vQueryArgument.get(2));


      Vector vResultSetQuery = new Vector(2);

      vResultSetQuery.add(0, "CENSHP_GC_XML_MED_REALES_BUQUE_QUERY");

      // The ResultSet stays usable only while ps stays open, so the next closeStatements ends it.
      vResultSetQuery.add(1, ps.executeQuery());

      vResultSetAux.add(0, vResultSetQuery);

      // vResultSet is replaced only after the query has succeeded, so a failed run leaves it as it
      // was.
      vResultSet = vResultSetAux;

      return true;

    } catch (SQLException sqlex) {
      throw new GcqsQuerySystemException (-1, sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch ( Exception ex ) {
      // Covers the remaining runtime errors, such as a bad cast or a missing argument block, and
      // reports them with code -2.
      throw new GcqsQuerySystemException (-2, ex.toString());
    }
  }    //executeQuerys

}  //CENSHP_GC_XML_MED_REALES_BUQUE_METHOD
