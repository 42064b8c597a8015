/*
 * Counts how many rows in each of nine tables match an id, running one count(*) query per table.
 * The caller passes nine argument blocks in a fixed order, one per query. Each execute closes the
 * earlier statements and releases any pool connection, opens a connection unless setConnection
 * supplied one, prepares all nine statements, then binds and runs them in index order. The results
 * are kept as nine [name, ResultSet] pairs in vResultSet, and getResultSet finds them by name. The
 * strError field is shared: openConnections and closeConnections reset it, so closeStatements
 * saves its own messages first.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSAP_ELEMENT_USED_IN_SAP implements IExecutorMethod {

  /**
   * Holds error text for closeStatements, openConnections and closeConnections. Each of these
   * starts it empty, so it describes only the latest call, except that closeStatements merges its
   * statement messages back in.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Set by setConnection and never cleared in this class; while it is true, openConnections takes
   * nothing from the pool and closeConnections frees nothing.
   */
  private boolean bSetConnection = false;

  // ------------------------------
  // prepared statements
  // ------------------------------
  // prepared statement for query 0
  private PreparedStatement ps0 = null;
  // prepared statement for query 1
  private PreparedStatement ps1 = null;
  // prepared statement for query 2
  private PreparedStatement ps2 = null;
  // prepared statement for query 3
  private PreparedStatement ps3 = null;
  // prepared statement for query 4
  private PreparedStatement ps4 = null;
  // prepared statement for query 5
  private PreparedStatement ps5 = null;
  // prepared statement for query 6
  private PreparedStatement ps6 = null;
  // prepared statement for query 7
  private PreparedStatement ps7 = null;
  // prepared statement for query 8
  private PreparedStatement ps8 = null;
  // glosario de conexiones
  private Pool refPool = Pool.getInstance();

  // glosario de conexiones
  private Connection conndbcensap = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
          long lProfileId, String strLanguage, String strCountry) {

    // Store method name and values of the external arguments in the call
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {

    // A null connection is ignored and leaves the current connection and the flag unchanged.
    // Otherwise a pool connection this object took itself is returned first; a connection a caller
    // supplied earlier is simply replaced.
    if (conn != null) {

      // Disconnect automatically from databases
      closeConnections();

      conndbcensap = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() {

    // Nine entries, one per query, in the same order as the result slots and argument blocks; each
    // entry is 0.
    Vector vMaxNumberOfRecords = new Vector(9);

    // *****************************************************
    // CENSAP_ELEMENT_USED_IN_CENSAP_TEMPLATES_REPORT
    vMaxNumberOfRecords.add(0, new Integer(0));
    // CENSAP_ELEMENT_USED_IN_CENSAP_MODEL_S6
    vMaxNumberOfRecords.add(1, new Integer(0));
    // CENSAP_ELEMENT_USED_IN_CENSAP_VC_CONCESSION
    vMaxNumberOfRecords.add(2, new Integer(0));
    // CENSAP_ELEMENT_USED_IN_CENSAP_VC_DOCUMENT
    vMaxNumberOfRecords.add(3, new Integer(0));
    // CENSAP_ELEMENT_USED_IN_CENSAP_VC_LIBERATION
    vMaxNumberOfRecords.add(4, new Integer(0));
    // CENSAP_ELEMENT_USED_IN_CENSAP_VC_BOND
    vMaxNumberOfRecords.add(5, new Integer(0));
    // CENSAP_ELEMENT_USED_IN_CENSAP_CONF_S6
    vMaxNumberOfRecords.add(6, new Integer(0));
    // CENSAP_ELEMENT_USED_IN_CENSAP_TEMPLATE_CONFIG
    vMaxNumberOfRecords.add(7, new Integer(0));
    // CENSAP_ELEMENT_USED_IN_CENBDT_DOCUM_ELEMENTOS
    vMaxNumberOfRecords.add(8, new Integer(0));
    // *****************************************************

    return (vMaxNumberOfRecords);
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

    // Each query name maps to a fixed slot from 0 to 8, matching the order in which executeQuerys
    // fills them. For example, CENSAP_ELEMENT_USED_IN_CENSAP_VC_BOND reads slot 5 and returns
    // element 1 of that pair. An unknown name gives code 13.
    if (strQueryName.equals("CENSAP_ELEMENT_USED_IN_CENSAP_TEMPLATES_REPORT") == true) {

        return ((ResultSet) ((Vector) vResultSet.get(0)).get(1));
    } else if (strQueryName.equals("CENSAP_ELEMENT_USED_IN_CENSAP_MODEL_S6") == true) {

        return ((ResultSet) ((Vector) vResultSet.get(1)).get(1));
    } else if (strQueryName.equals("CENSAP_ELEMENT_USED_IN_CENSAP_VC_CONCESSION") == true) {

        return ((ResultSet) ((Vector) vResultSet.get(2)).get(1));
    } else if (strQueryName.equals("CENSAP_ELEMENT_USED_IN_CENSAP_VC_DOCUMENT") == true) {

        return ((ResultSet) ((Vector) vResultSet.get(3)).get(1));
    } else if (strQueryName.equals("CENSAP_ELEMENT_USED_IN_CENSAP_VC_LIBERATION") == true) {

        return ((ResultSet) ((Vector) vResultSet.get(4)).get(1));
    } else if (strQueryName.equals("CENSAP_ELEMENT_USED_IN_CENSAP_VC_BOND") == true) {

        return ((ResultSet) ((Vector) vResultSet.get(5)).get(1));
    } else if (strQueryName.equals("CENSAP_ELEMENT_USED_IN_CENSAP_CONF_S6") == true) {

        return ((ResultSet) ((Vector) vResultSet.get(6)).get(1));
    } else if (strQueryName.equals("CENSAP_ELEMENT_USED_IN_CENSAP_TEMPLATE_CONFIG") == true) {

        return ((ResultSet) ((Vector) vResultSet.get(7)).get(1));
    } else if (strQueryName.equals("CENSAP_ELEMENT_USED_IN_CENBDT_DOCUM_ELEMENTOS") == true) {

        return ((ResultSet) ((Vector) vResultSet.get(8)).get(1));
    } else {
      throw (new NameNotFoundException(13L, strQueryName));
    }
  }

  public boolean execute() throws GcqsQuerySystemException {

    return (execute(ResultSet.TYPE_FORWARD_ONLY));
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

    try {
      // Close previous operation
      closeStatements();

      // Allocate connections and prepare statements
      prepare(nBrowseMode);

      // Execute all queries
      return (executeQuerys());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      // Database errors from cleanup or preparation surface as code -1.
      throw (new GcqsQuerySystemException(-1L, ex.toString()));
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {

    // Forward-only is the default browse mode passed on to prepareStatement.
    return (execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
          throws GcqsQuerySystemException {

    try {

      // Close previous operation
      closeStatements();

      // Use the new provided data
      strMethodName = strMethod;
      vArguments = vArgumentsParam;

      // Allocate connections and prepare statements
      prepare(nBrowseMode);

      // Execute all queries
      return (executeQuerys());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw (new GcqsQuerySystemException(-1L, ex.toString()));
    }

  }

  public Vector getResults() {
    return (vResultSet);
  }

  public void closeStatements() throws SQLException {

    // The text starts empty for this run. It is a field rather than a local because
    // closeConnections writes the same field.
    strError = new String();
    boolean bError = false;

    // Close prepared statement 0
    try {
      if (ps0 != null) {
        ps0.close();
      }
    } catch (SQLException sqlex) {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
              + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Each statement is nulled whether or not its close succeeded, so this method can be called
    // repeatedly and prepare always starts from nulls.
    ps0 = null;

    // Close prepared statement 1
    try {
      if (ps1 != null) {
        ps1.close();
      }
    } catch (SQLException sqlex) {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
              + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps1 = null;

    // Close prepared statement 2
    try {
      if (ps2 != null) {
        ps2.close();
      }
    } catch (SQLException sqlex) {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
              + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps2 = null;

    // Close prepared statement 3
    try {
      if (ps3 != null) {
        ps3.close();
      }
    } catch (SQLException sqlex) {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
              + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps3 = null;

    // Close prepared statement 4
    try {
      if (ps4 != null) {
        ps4.close();
      }
    } catch (SQLException sqlex) {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
              + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps4 = null;

    // Close prepared statement 5
    try {
      if (ps5 != null) {
        ps5.close();
      }
    } catch (SQLException sqlex) {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
              + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps5 = null;

    // Close prepared statement 6
    try {
      if (ps6 != null) {
        ps6.close();
      }
    } catch (SQLException sqlex) {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
              + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps6 = null;

    // Close prepared statement 7
    try {
      if (ps7 != null) {
        ps7.close();
      }
    } catch (SQLException sqlex) {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
              + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps7 = null;

    // Close prepared statement 8
    try {
      if (ps8 != null) {
        ps8.close();
      }
    } catch (SQLException sqlex) {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
              + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps8 = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    // closeConnections resets strError, so the statement messages were saved in strStmtError and
    // are put in front of the connection messages. For example, a failed close of ps3 plus a
    // failed pool release gives both lines in one message.
    strError = strStmtError + strError;
    // Any failure, in a statement close or in the release, ends in one SQLException. When only the
    // release failed, the message holds just the pool error.
    if ((bError == false) && (bConnOk == true)) {
      return;
    } else {
      throw (new SQLException(strError));
    }
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

    // Nine blocks are required, one per query. The check comes before any connection is opened, so
    // a mismatch (code 6) takes nothing from the pool.
    if (vArguments.size() != 9) {
      throw (new GcqsQuerySystemException(6L,
              "Arguments blocks and number queries do not match"));
    }

    // openConnections leaves its pool error text in strError, which becomes this exception's
    // message; execute turns it into code -1.
    if (openConnections() == false) {
      throw (new SQLException(strError));
    }

    // Prepare Queries
    // creating statement for CENSAP_ELEMENT_USED_IN_CENSAP_TEMPLATES_REPORT
    ps0 = conndbcensap
            .prepareStatement(
                    "select count(*) As CONTADOR from CENSAP_TEMPLATES_REPORT where CENSAP_TEMPLATES_REPORT.ID_NODE =?",
                    nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // A max-rows value of 0 means no JDBC row limit; each count(*) returns a single row.
    ps0.setMaxRows(0);
    // creating statement for CENSAP_ELEMENT_USED_IN_CENSAP_MODEL_S6
    ps1 = conndbcensap
            .prepareStatement(
                    "select count(*) As CONTADOR from CENSAP_MODEL_S6 where CENSAP_MODEL_S6.ID_NODE =?",
                    nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps1.setMaxRows(0);
    // creating statement for CENSAP_ELEMENT_USED_IN_CENSAP_VC_CONCESSION
    ps2 = conndbcensap
            .prepareStatement(
                    "select count(*) As CONTADOR from CENSAP_VC_CONCESSION where CENSAP_VC_CONCESSION.ID_NODE =?",
                    nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps2.setMaxRows(0);
    // creating statement for CENSAP_ELEMENT_USED_IN_CENSAP_VC_DOCUMENT
    ps3 = conndbcensap
            .prepareStatement(
                    "select count(*) As CONTADOR from CENSAP_VC_DOCUMENT where CENSAP_VC_DOCUMENT.ID_NODE =?",
                    nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps3.setMaxRows(0);
    // creating statement for CENSAP_ELEMENT_USED_IN_CENSAP_VC_LIBERATION
    ps4 = conndbcensap
            .prepareStatement(
                    "select count(*) As CONTADOR from CENSAP_VC_LIBERATION where CENSAP_VC_LIBERATION.ID_NODE =?",
                    nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps4.setMaxRows(0);
    // creating statement for CENSAP_ELEMENT_USED_IN_CENSAP_VC_BOND
    ps5 = conndbcensap
            .prepareStatement(
                    "select count(*) As CONTADOR from CENSAP_VC_BOND where CENSAP_VC_BOND.ID_NODE =?",
                    nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps5.setMaxRows(0);
    // creating statement for CENSAP_ELEMENT_USED_IN_CENSAP_CONF_S6
    ps6 = conndbcensap
            .prepareStatement(
                    "select count(*) As CONTADOR from CENSAP_CONF_S6 where CENSAP_CONF_S6.ID_SECUENCIAL_ELEMENTOS =?",
                    nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // This query filters on ID_SECUENCIAL_ELEMENTOS and the next two filter on ID_FUNCTIONAL and
    // ID_SECUENCIAL_ELEMENTO rather than ID_NODE. The caller's block for each slot supplies the
    // matching value.
    ps6.setMaxRows(0);
    // creating statement for CENSAP_ELEMENT_USED_IN_CENSAP_TEMPLATE_CONFIG
    ps7 = conndbcensap
            .prepareStatement(
                    "select count(*) As CONTADOR from CENSAP_TEMPLATE_CONFIG where CENSAP_TEMPLATE_CONFIG.ID_FUNCTIONAL =?",
                    nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps7.setMaxRows(0);
    // creating statement for CENSAP_ELEMENT_USED_IN_CENBDT_DOCUM_ELEMENTOS
    ps8 = conndbcensap
            .prepareStatement(
                    "select count(*) As CONTADOR from CENBDT_DOCUM_ELEMENTOS where CENBDT_DOCUM_ELEMENTOS.ID_SECUENCIAL_ELEMENTO =?",
                    nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps8.setMaxRows(0);
  }

  private boolean openConnections() {

    // Returns false rather than throwing, so prepare can raise one SQLException that carries the
    // collected text.
    boolean bOk = true;
    strError = new String();

    // Only get connection if it was not provided by a caller
    if (bSetConnection == false) {
      try {
        // A connection already held is kept. After closeStatements it is normally null, so each
        // run takes a new pool connection.
        if (conndbcensap == null) {
          conndbcensap = refPool.getConnection("dbcensap", "CENSAP_ELEMENT_USED_IN_SAP");
        }
      } catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return (bOk);
  }

  private boolean closeConnections() {

    // Also called by setConnection before a caller's connection is installed. A connection
    // supplied by a caller is never freed or nulled here.
    boolean bOk = true;
    strError = new String();

    // Only free connection if it was not provided by a caller
    if (bSetConnection == false) {
      try {
        if (conndbcensap != null) {
          refPool.freeConnection("dbcensap", "CENSAP_ELEMENT_USED_IN_SAP", conndbcensap);
        }
      } catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // The connection is nulled even when freeing it threw, so the next openConnections fetches a
      // new one instead of reusing it.
      conndbcensap = null;
    }

    return (bOk);
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {

    try {

      // Results are gathered in a local vector and published only at the end, so if any of the
      // nine queries fails, vResultSet keeps its earlier value.
      Vector vResultSetAux = new Vector(9);
      Vector vQueryArgument = null;

      // ****************************************
      // CENSAP_ELEMENT_USED_IN_CENSAP_TEMPLATES_REPORT
      // ****************************************

      // Obtener argumento 0
      vQueryArgument = (Vector) vArguments.get(0);
      // Each block holds exactly one value. A block of any other size stops the run with code 1,
      // and the ResultSets already produced in this run are not published.
      if (vQueryArgument.size() != 1) {
        throw (new GcqsQuerySystemException(1L,
                "Invalid number of arguments"));
      }
      // The id is parsed from a String as a double and then truncated, so "17" binds 17 and "17.6"
      // binds 17. Text that is not numeric raises NumberFormatException, reported as code -2.
      ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

      // Executing query
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENSAP_ELEMENT_USED_IN_CENSAP_TEMPLATES_REPORT");
      // The query runs now, one after another from 0 to 8. The slot index used here must match the
      // index getResultSet reads for the same name.
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // ****************************************
      // CENSAP_ELEMENT_USED_IN_CENSAP_MODEL_S6
      // ****************************************

      // Obtener argumento 0
      vQueryArgument = (Vector) vArguments.get(1);
      if (vQueryArgument.size() != 1) {
        throw (new GcqsQuerySystemException(1L,
                "Invalid number of arguments"));
      }
      ps1.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

      // Executing query
      Vector vResultSetQuery1 = new Vector(2);
      vResultSetQuery1.add(0, "CENSAP_ELEMENT_USED_IN_CENSAP_MODEL_S6");
      vResultSetQuery1.add(1, ps1.executeQuery());
      // The local pair vectors are distinct objects for each slot, so no slot shares its pair with
      // another.
      vResultSetAux.add(1, vResultSetQuery1);

      // ****************************************
      // CENSAP_ELEMENT_USED_IN_CENSAP_VC_CONCESSION
      // ****************************************

      // Obtener argumento 0
      vQueryArgument = (Vector) vArguments.get(2);
      if (vQueryArgument.size() != 1) {
        throw (new GcqsQuerySystemException(1L,
                "Invalid number of arguments"));
      }
      ps2.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

      // Executing query
      Vector vResultSetQuery2 = new Vector(2);
      vResultSetQuery2.add(0, "CENSAP_ELEMENT_USED_IN_CENSAP_VC_CONCESSION");
      vResultSetQuery2.add(1, ps2.executeQuery());
      vResultSetAux.add(2, vResultSetQuery2);

      // ****************************************
      // CENSAP_ELEMENT_USED_IN_CENSAP_VC_DOCUMENT
      // ****************************************

      // Obtener argumento 0
      vQueryArgument = (Vector) vArguments.get(3);
      if (vQueryArgument.size() != 1) {
        throw (new GcqsQuerySystemException(1L,
                "Invalid number of arguments"));
      }
      ps3.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

      // Executing query
      Vector vResultSetQuery3 = new Vector(2);
      vResultSetQuery3.add(0, "CENSAP_ELEMENT_USED_IN_CENSAP_VC_DOCUMENT");
      vResultSetQuery3.add(1, ps3.executeQuery());
      vResultSetAux.add(3, vResultSetQuery3);

      // ****************************************
      // CENSAP_ELEMENT_USED_IN_CENSAP_VC_LIBERATION
      // ****************************************

      // Obtener argumento 0
      vQueryArgument = (Vector) vArguments.get(4);
      if (vQueryArgument.size() != 1) {
        throw (new GcqsQuerySystemException(1L,
                "Invalid number of arguments"));
      }
      ps4.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

      // Executing query
      Vector vResultSetQuery4 = new Vector(2);
      vResultSetQuery4.add(0, "CENSAP_ELEMENT_USED_IN_CENSAP_VC_LIBERATION");
      vResultSetQuery4.add(1, ps4.executeQuery());
      vResultSetAux.add(4, vResultSetQuery4);

      // ****************************************
      // CENSAP_ELEMENT_USED_IN_CENSAP_VC_BOND
      // ****************************************

      // Obtener argumento 0
      vQueryArgument = (Vector) vArguments.get(5);
      if (vQueryArgument.size() != 1) {
        throw (new GcqsQuerySystemException(1L,
                "Invalid number of arguments"));
      }
      ps5.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

      // Executing query
      Vector vResultSetQuery5 = new Vector(2);
      vResultSetQuery5.add(0, "CENSAP_ELEMENT_USED_IN_CENSAP_VC_BOND");
      vResultSetQuery5.add(1, ps5.executeQuery());
      vResultSetAux.add(5, vResultSetQuery5);

      // ****************************************
      // CENSAP_ELEMENT_USED_IN_CENSAP_CONF_S6
      // ****************************************

      // Obtener argumento 0
      vQueryArgument = (Vector) vArguments.get(6);
      if (vQueryArgument.size() != 1) {
        throw (new GcqsQuerySystemException(1L,
                "Invalid number of arguments"));
      }
      // Slots 6 to 8 bind their ids the same way even though the filtered columns differ, and the
      // value is still truncated to a long.
      ps6.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

      // Executing query
      Vector vResultSetQuery6 = new Vector(2);
      vResultSetQuery6.add(0, "CENSAP_ELEMENT_USED_IN_CENSAP_CONF_S6");
      vResultSetQuery6.add(1, ps6.executeQuery());
      vResultSetAux.add(6, vResultSetQuery6);

      // ****************************************
      // CENSAP_ELEMENT_USED_IN_CENSAP_TEMPLATE_CONFIG
      // ****************************************

      // Obtener argumento 0
      vQueryArgument = (Vector) vArguments.get(7);
      if (vQueryArgument.size() != 1) {
        throw (new GcqsQuerySystemException(1L,
                "Invalid number of arguments"));
      }
      ps7.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

      // Executing query
      Vector vResultSetQuery7 = new Vector(2);
      vResultSetQuery7.add(0, "CENSAP_ELEMENT_USED_IN_CENSAP_TEMPLATE_CONFIG");
      vResultSetQuery7.add(1, ps7.executeQuery());
      vResultSetAux.add(7, vResultSetQuery7);

      // ****************************************
      // CENSAP_ELEMENT_USED_IN_CENBDT_DOCUM_ELEMENTOS
      // ****************************************

      // Obtener argumento 0
      vQueryArgument = (Vector) vArguments.get(8);
      if (vQueryArgument.size() != 1) {
        throw (new GcqsQuerySystemException(1L,
                "Invalid number of arguments"));
      }
      ps8.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

      // Executing query
      Vector vResultSetQuery8 = new Vector(2);
      vResultSetQuery8.add(0, "CENSAP_ELEMENT_USED_IN_CENBDT_DOCUM_ELEMENTOS");
      vResultSetQuery8.add(1, ps8.executeQuery());
      // This fills the last slot, so the vector now holds all nine pairs in slot order.
      vResultSetAux.add(8, vResultSetQuery8);

      // Store the result set
      vResultSet = vResultSetAux;
      // true is the only value ever returned; every failure is thrown as an exception instead.
      return (true);
    } catch (SQLException sqlex) {
      // Database errors become code -1. Code 1 from a bad block is rethrown unchanged. Anything
      // else, such as a block element that is not a String, becomes code -2.
      throw (new GcqsQuerySystemException(-1L, sqlex.toString()));
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (Exception ex) {
      throw (new GcqsQuerySystemException(-2L, ex.toString()));
    }
  }
}
