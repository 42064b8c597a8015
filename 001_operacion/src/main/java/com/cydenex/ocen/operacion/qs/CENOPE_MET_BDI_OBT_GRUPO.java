/*
 * Runs one fixed hierarchical SQL query on a "dbcenope" connection and hands back its open
 * ResultSet under the name CENOPE_QRY_BDI_OBT_GRUPO. Arguments come from init or the two-argument
 * execute. execute then closes the previous statement, prepare opens or reuses the connection and
 * compiles the SQL, and executeQuerys binds the three numeric arguments and runs it. The
 * connection, statement and result vector are fields shared by these steps, so each execute
 * replaces the results of the last one.
 */
package com.cydenex.ocen.operacion.qs;

public class CENOPE_MET_BDI_OBT_GRUPO implements isf.domain.gcqs.IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  private java.util.Vector vArguments = null;
  private java.util.Vector vResultSet = null;
  private boolean bSetConnection = false;
  private java.sql.PreparedStatement ps0 = null;
  private isf.db.Pool refPool = isf.db.Pool.getInstance();
  private java.sql.Connection conndbcenope = null;

  /**
   * Creates a new CENOPE_MET_BDI_OBT_GRUPO object.
   */
  public CENOPE_MET_BDI_OBT_GRUPO() {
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
   * A non-null connection first releases any pooled one, since the flag is still false at that
   * point. It is then marked as supplied, so openConnections and closeConnections stop using the
   * pool. A null argument changes nothing.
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
    // The single 0 matches setMaxRows(0) in prepare, which JDBC reads as no row limit.
    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }

  public java.sql.ResultSet getResultSet(String strQueryName)
    throws isf.domain.gcqs.NameNotFoundException {

    // Only this one query name is known; any other name raises code 13. The lookup needs a prior
    // successful execute, because vResultSet is null until then.
    if (strQueryName.equals("CENOPE_QRY_BDI_OBT_GRUPO")) {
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
      // Closing the previous statement also closes the ResultSet it produced, so earlier results
      // must be read before running again.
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

    // Cleared even when close failed, so the next prepare always builds a fresh statement.
    ps0 = null;

    // closeConnections resets strError, so the statement message is saved here and placed in front
    // of any connection message.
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

    // Exactly one argument block is accepted for the one query; any other count gives code 6.
    if (vArguments.size() != 1) {
      throw new isf.util.GcqsQuerySystemException(6,
        "Arguments blocks and number queries do not match");
    }

    if (!openConnections()) {
      throw new java.sql.SQLException(strError);
    }

    // The first and third placeholders are compared with ID_SECUENCIAL_EMPRESA, and the second is
    // the START WITH row. From that row, CONNECT BY steps to the row whose COD_FUNCIONAL equals
    // the current COD_FUNCIONAL_PADRE. The UNION adds a CENBDE_EMPRESA row with literal type and
    // name, and the join keeps only rows whose COD_TIPO_ELEMENTO has a CODIGO under COD_CLAVE 201.
    ps0 = conndbcenope.prepareStatement(
        "SELECT " + "ID_SECUENCIAL_ELEMENTOS ," + "  NOM_FUNCIONAL as DES_CENTRAL " +
        "  FROM    ( SELECT DISTINCT ( ID_SECUENCIAL_ELEMENTOS ) , COD_TIPO_ELEMENTO , NOM_FUNCIONAL " +
        "  FROM CENBDE_V_ELEMENTOS " +
        "  WHERE ID_SECUENCIAL_EMPRESA = ? " +
        "  START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
        "  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " + "  UNION " +
        "  SELECT ID_SECUENCIAL_EMPRESA , 'XXX' , 'YYY' " + "  FROM CENBDE_EMPRESA " +
        "  WHERE ID_SECUENCIAL_EMPRESA = ? ) ," + "  CENBDT_REF_COD_PARAM " +
        "  WHERE COD_TIPO_ELEMENTO = CODIGO " + "  AND COD_CLAVE = 201", nBrowseMode,
        java.sql.ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();

    // With a supplied connection the pool is skipped; otherwise a connection is taken only when
    // none is held.
    if (!bSetConnection) {
      try {
        if (conndbcenope == null) {
          conndbcenope = refPool.getConnection("dbcenope",
              "CENOPE_MET_BDI_OBT_GRUPO");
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

    // Only pool-owned connections are returned, and the field is nulled even if freeConnection
    // failed.
    if (!bSetConnection) {
      try {
        if (conndbcenope != null) {
          refPool.freeConnection("dbcenope", "CENOPE_MET_BDI_OBT_GRUPO",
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

      // The block must hold exactly three strings, in placeholder order; otherwise code 1.
      if (vQueryArgument.size() != 3) {
        throw new isf.util.GcqsQuerySystemException(1,
          "Invalid number of arguments");
      }

      // Each string is parsed as a Double and truncated toward zero: "12.9" binds 12 and "-3.7"
      // binds -3. A non-numeric string throws NumberFormatException, which is reported as code -2.
      ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
      ps0.setLong(2, (new Double((String) vQueryArgument.get(1))).longValue());
      ps0.setLong(3, (new Double((String) vQueryArgument.get(2))).longValue());

      // The result is a one-entry vector holding the pair [query name, ResultSet], the shape that
      // getResultSet reads.
      java.util.Vector vResultSetQuery = new java.util.Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_BDI_OBT_GRUPO");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      vResultSet = vResultSetAux;

      return true;
    } catch (java.sql.SQLException sqlex) {
      throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
    } catch (isf.util.GcqsQuerySystemException ex) {
      // Caught before the generic Exception so the code 1 error reaches the caller unchanged
      // instead of becoming -2.
      throw ex;
    } catch (Exception ex) {
      throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
    }
  }
}
