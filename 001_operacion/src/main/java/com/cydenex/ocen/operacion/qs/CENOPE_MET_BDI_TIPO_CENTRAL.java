/*
 * Fetches the VALOR_CARACTERISTICA rows linked to one element id for characteristic code 29, and
 * returns them as an open ResultSet named CENOPE_QRY_BDI_TIPO_CENTRAL. execute closes any prior
 * statement. prepare then checks the argument blocks, takes a pooled "dbcenope" connection unless
 * one was supplied, and compiles the fixed SQL. executeQuerys binds the single numeric argument
 * and runs the query. The statement, connection and result vector are fields reused across calls,
 * so each run discards the previous results.
 */
package com.cydenex.ocen.operacion.qs;

public class CENOPE_MET_BDI_TIPO_CENTRAL implements isf.domain.gcqs.IExecutorMethod {
  private String strError = null;

  private String strMethodName = null;

  private java.util.Vector vArguments = null;

  private java.util.Vector vResultSet = null;

  private boolean bSetConnection = false;

  private java.sql.PreparedStatement ps0 = null;

  private isf.db.Pool refPool = isf.db.Pool.getInstance();

  private java.sql.Connection conndbcenope = null;

  /**
   * Creates a new CENOPE_MET_BDI_TIPO_CENTRAL object.
   */
  public CENOPE_MET_BDI_TIPO_CENTRAL() {
    super();
  }

  public void init(
    String strMethod, java.util.Vector vArgumentValues, long lUserId,
    String strUserName, long lProfileId, String strLanguage,
    String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**
   * A non-null connection releases any pooled one first, then turns off pool handling for open and
   * close. Null leaves everything as it was.
   */
  public void setConnection(java.sql.Connection conn) {
    if (conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public java.util.Vector getMaxNumberOfRecords() {
    java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
    // The 0 matches setMaxRows(0), which JDBC reads as no row limit.
    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }

  public java.sql.ResultSet getResultSet(String strQueryName)
    throws isf.domain.gcqs.NameNotFoundException {

    // Requires a successful execute first, since vResultSet starts null; unknown names give code
    // 13.
    if (strQueryName.equals("CENOPE_QRY_BDI_TIPO_CENTRAL")) {
      return (java.sql.ResultSet) ((java.util.Vector) vResultSet.get(
          0)).get(1);
    }

    throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
  }

  /** Runs the query with a forward-only cursor. */
  public boolean execute() throws isf.util.GcqsQuerySystemException {
    return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode)
    throws isf.util.GcqsQuerySystemException {

    try {
      // Closing the old statement also closes its ResultSet, so earlier results become unreadable.
      closeStatements();
      prepare(nBrowseMode);

      return executeQuerys();
    } catch (isf.util.GcqsQuerySystemException ex) {
      throw ex;
    } catch (java.sql.SQLException ex) {
      throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public boolean execute(String strMethod,
    java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam,
      java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, java.util.Vector vArgumentsParam,
    int nBrowseMode) throws isf.util.GcqsQuerySystemException {

    try {
      closeStatements();

      strMethodName = strMethod;
      vArguments = vArgumentsParam;

      prepare(nBrowseMode);

      return executeQuerys();
    } catch (isf.util.GcqsQuerySystemException ex) {
      throw ex;
    } catch (java.sql.SQLException ex) {
      throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public java.util.Vector getResults() {
    return vResultSet;
  }

  /**
   * Closes the statement and releases the pooled connection.
   *
   * @exception SQLException if either of them fails
   */
  public void closeStatements() throws java.sql.SQLException {
    strError = new String();

    boolean bError = false;

    try {
      if (ps0 != null) {
        ps0.close();
      }
    } catch (java.sql.SQLException sqlex) {
      strError += ("Msg=" + sqlex.getMessage() + ", Error code=" +
      sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
      bError = true;
    }

    ps0 = null;

    // Saved because closeConnections resets strError; both messages end up in the thrown
    // SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || (!bConnOk)) {
      throw new java.sql.SQLException(strError);
    } else {
      return;
    }
  }

  private void prepare(int nBrowseMode)
    throws java.sql.SQLException, isf.util.GcqsQuerySystemException {

    // Exactly one argument block, for the single query; otherwise code 6.
    if (vArguments.size() != 1) {
      throw new isf.util.GcqsQuerySystemException(6,
        "Arguments blocks and number queries do not match");
    }

    if (!openConnections()) {
      throw new java.sql.SQLException(strError);
    }

    // The placeholder picks one element in CENBDE_V_ELEMENTOS. Its CENBDE_VALOR_CARAC_TIPO rows
    // are matched by ID_SECUENCIAL_INVENTARIO and kept only when their ID_TIPO_RESTO has
    // COD_CARACTERISTICA 29, so more than one row can return.
    ps0 = conndbcenope.prepareStatement(
        "SELECT C.VALOR_CARACTERISTICA " + "FROM   CENBDE_V_ELEMENTOS A, " +
        "  CENBDE_TIPO_RESTO B, " + "  CENBDE_VALOR_CARAC_TIPO C " +
        "  WHERE A.ID_SECUENCIAL_ELEMENTOS = ? " +
        "  AND B.COD_CARACTERISTICA = 29 " +
        "  AND B.ID_TIPO_RESTO = C.ID_TIPO_RESTO " +
        "  AND A.ID_SECUENCIAL_INVENTARIO = C.ID_SECUENCIAL_INVENTARIO", nBrowseMode,
        java.sql.ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();

    // The pool is consulted only without a supplied connection, and only when none is held.
    if (!bSetConnection) {
      try {
        if (conndbcenope == null) {
          conndbcenope = refPool.getConnection("dbcenope",
              "CENOPE_MET_BDI_TIPO_CENTRAL");
        }
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();

    // Only a pool-owned connection is returned, and the field is nulled even if that fails.
    if (!bSetConnection) {
      try {
        if (conndbcenope != null) {
          refPool.freeConnection("dbcenope", "CENOPE_MET_BDI_TIPO_CENTRAL",
            conndbcenope);
        }
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {

    try {
      java.util.Vector vResultSetAux = new java.util.Vector(1);
      java.util.Vector vQueryArgument = null;

      vQueryArgument = (java.util.Vector) vArguments.get(0);

      // The block must hold exactly one string; otherwise code 1.
      if (vQueryArgument.size() != 1) {
        throw new isf.util.GcqsQuerySystemException(1,
          "Invalid number of arguments");
      }

      // Parsed as a Double and truncated toward zero: "42.9" binds 42. Non-numeric text ends up as
      // code -2.
      ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());

      // Stored as a [query name, ResultSet] pair inside a one-entry vector, the layout
      // getResultSet reads.
      java.util.Vector vResultSetQuery = new java.util.Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_BDI_TIPO_CENTRAL");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      vResultSet = vResultSetAux;

      return true;
    } catch (java.sql.SQLException sqlex) {
      throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
    } catch (isf.util.GcqsQuerySystemException ex) {
      // Caught ahead of the generic Exception so code 1 is passed on unchanged rather than
      // rewrapped as -2.
      throw ex;
    } catch (Exception ex) {
      throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
    }
  }
}
