/*
 * Runs one characteristic-value query for a list of element ids and a list of type ids, and
 * returns its open ResultSet under CENOPE_QRY_BDI_TECH_CHARAC_ELEMENTS. The SQL is built at run
 * time with one placeholder per list item. prepare both reads the argument block and binds every
 * value, so executeQuerys only runs the statement and stores the result. Each execute first closes
 * the previous statement and its ResultSet, reuses or takes a "dbcenope" connection, and replaces
 * the shared result vector. A connection given through setConnection is used instead of the pool
 * and is not released here.
 */
package com.cydenex.ocen.operacion.qs;

public class CENOPE_MET_BDI_TECH_CHARAC_ELEMENTS implements isf.domain.gcqs.IExecutorMethod {
  private String strError = null;

  private String strMethodName = null;

  private java.util.Vector vArguments = null;

  private java.util.Vector vResultSet = null;

  private boolean bSetConnection = false;

  private java.sql.PreparedStatement ps0 = null;

  private isf.db.Pool refPool = isf.db.Pool.getInstance();

  private java.sql.Connection conndbcenope = null;

  /**
   * Creates a new CENOPE_MET_BDI_TECH_CHARAC_ELEMENTS object.
   */
  public CENOPE_MET_BDI_TECH_CHARAC_ELEMENTS() {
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
   * A non-null connection first lets any pooled one go back to the pool, while the flag is still
   * false. Later opens and closes then leave this connection alone. Null is ignored.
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
    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }

  public java.sql.ResultSet getResultSet(String strQueryName)
    throws isf.domain.gcqs.NameNotFoundException {

    // Valid only after a successful execute, because vResultSet stays null until then. Other names
    // give code 13.
    if (strQueryName.equals("CENOPE_QRY_BDI_TECH_CHARAC_ELEMENTS")) {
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
      // This also closes the ResultSet of the previous run, so read it fully before executing
      // again.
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

    // closeConnections overwrites strError, so the statement message is kept and joined in front
    // of the connection message.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || (!bConnOk)) {
      throw new java.sql.SQLException(strError);
    } else {
      return;
    }
  }

  /**
   * Builds the SQL with one placeholder per current argument and
   * prepares the statement with the arguments bound.
   *
   * @exception SQLException
   * @exception GcqsQuerySystemException
   */
  private void prepare(int nBrowseMode)
    throws java.sql.SQLException, isf.util.GcqsQuerySystemException {

    // One block for the one query; any other count is code 6.
    if (vArguments.size() != 1) {
      throw new isf.util.GcqsQuerySystemException(6,
        "Arguments blocks and number queries do not match");
    }

    if (!openConnections()) {
      throw new java.sql.SQLException(strError);
    }

    java.util.Vector vQueryArgument = null;
    vQueryArgument = (java.util.Vector) vArguments.get(0);

    // The block must be [String value, String[] element ids, String[] type ids]; any other size
    // gives code 1.
    if (vQueryArgument.size() != 3) {
      throw new isf.util.GcqsQuerySystemException(1,
        "Invalid number of arguments");
    }

    // Tells which kind of argument was being read when a cast fails
    boolean bArrayExpected = false;
    String strValue;
    String[] astrElements;
    String[] astrTipos;

    try {
      // Set just before each cast, so a failed cast on the first entry reports code 12 and one on
      // either array reports code 11.
      bArrayExpected = false;
      strValue = (String) vQueryArgument.get(0);
      bArrayExpected = true;
      astrElements = (String[]) vQueryArgument.get(1);

      // An empty array would leave an IN list with nothing between the parentheses, so it is
      // rejected with code 19 before any SQL is built.
      if (astrElements.length == 0) {
        throw new isf.util.GcqsQuerySystemException(19,
          "Empty arrays not allowed");
      }

      bArrayExpected = true;
      astrTipos = (String[]) vQueryArgument.get(2);

      if (astrTipos.length == 0) {
        throw new isf.util.GcqsQuerySystemException(19,
          "Empty arrays not allowed");
      }
    } catch (ClassCastException ex) {
      throw new isf.util.GcqsQuerySystemException((bArrayExpected ? 11 : 12),
        ((bArrayExpected ? "An array value" : "A primitive value") +
        " was expected"));
    }

    // When T.b_multiple is 'N' the stored value is used as is. Otherwise the subquery returns the
    // value with the same orden as the row whose valor_caracteristica equals the first
    // placeholder, or 0 if none is found. Commas are replaced by the first character of 1/10 as
    // text. The result is then parsed, truncated to two decimals and formatted with 'FM99990D00'.
    // For example, '3,456' yields 3.45 when that character is '.'.
    ps0 = conndbcenope.prepareStatement(
          "SELECT " +
          "  E.ID_SECUENCIAL_ELEMENTOS, " +
          "  T.ID_TIPO_RESTO, " +
          "  TO_CHAR ( TRUNC ( TO_NUMBER( REPLACE ( " +
          "  \t\t\t DECODE(T.b_multiple, 'N', V.VALOR_CARACTERISTICA,( " +
          "  \t\t\t\t NVL(( " +
          "  \t\t\t\t SELECT mult.valor_caracteristica \t\t " +
          "  \t\t\t\t\tFROM cenbde_valor_carac_tipo_mult mult, " +
          "  \t\t\t\t \t\t cenbde_valor_carac_tipo_mult mult2, " +
          "  \t\t\t\t\t\t cenbde_tipo_resto resto2, " +
          "  \t\t\t\t\t\t cenbde_valor_carac_tipo tipo2 " +
          "  \t\t\t\t\tWHERE \t\t " +
          "  \t\t\t\t\t\t mult.id_valor_Carac_tipo = V.id_valor_carac_tipo " +
          "  \t\t\t\t\t\t AND V.id_tipo_resto = resto2.id_tipo_resto_asoc " +
          "  \t\t\t\t\t\t AND resto2.id_tipo_resto = tipo2.id_tipo_resto " +
          "  \t\t\t\t\t\t AND tipo2.id_secuencial_inventario = I.ID_SECUENCIAL_INVENTARIO " +
          "  \t\t\t\t\t\t and tipo2.id_valor_carac_tipo = mult2.id_valor_carac_tipo (+) " +
          "  \t\t\t\t\t\t and mult2.valor_caracteristica = TO_CHAR(? ) " +
          "  \t\t\t\t\t\t and mult.orden = mult2.orden ), 0) " +
          "  \t\t\t\t\t) /* NVL */ " +
          "  \t\t\t\t ) /* decode */\t\t\t\t " +
          "  \t\t , ',' , SUBSTR ( 1/10 , 1 , 1 ) ) ) , 2 ) , 'FM99990D00' ) AS VALOR_CARACTERISTICA\t\t " +
          "  FROM " + "  CENBDE_ELEMENTOS E , " +
          "  CENBDE_INVENTARIO I , " + "  CENBDE_VALOR_CARAC_TIPO V , " +
          "  /*CENBDT_REF_COD_PARAM R ,*/ " + "  CENBDE_TIPO_RESTO T " +
          "  WHERE /*E.ID_SECUENCIAL_EMPRESA = -P_ID_EMP " +
          "  AND*/ E.ID_SECUENCIAL_ELEMENTOS IN ( " +
          placeholders(astrElements.length) + " ) " +
          "  /*AND R.COD_CLAVE = 110*/ " +
          "  AND I.ID_SECUENCIAL_INVENTARIO = E.ID_SECUENCIAL_INVENTARIO " +
          "  AND I.ID_SECUENCIAL_EMPRESA = E.ID_SECUENCIAL_EMPRESA " +
          "  /*AND I.COD_TIPO_ELEMENTO = 'GRU'*/ " +
          "  AND I.COD_TIPO_ELEMENTO = E.COD_TIPO_ELEMENTO " +
          "  AND V.ID_SECUENCIAL_INVENTARIO = I.ID_SECUENCIAL_INVENTARIO " +
          "  AND V.COD_INVENTARIO = I.COD_INVENTARIO " +
          "  AND V.ID_TIPO_RESTO = T.ID_TIPO_RESTO " +
          "  AND T.COD_TIPO_ELEMENTO = I.COD_TIPO_ELEMENTO " +
          "  AND T.ID_TIPO_RESTO IN ( " + placeholders(astrTipos.length) +
          " )", nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
    // Zero means no row limit in JDBC, matching the 0 from getMaxNumberOfRecords.
    ps0.setMaxRows(0);

    // Placeholders are numbered in text order: the subquery value first, then the elements, then
    // the types. With 2 elements and 3 types, index 1 takes strValue, indexes 2 to 3 take the
    // elements and 4 to 6 take the types. Every value is bound as a string.
    int nIndex = 1;
    ps0.setString(nIndex++, strValue);

    for (int i = 0; i < astrElements.length; i++) {
      ps0.setString(nIndex++, astrElements[i]);
    }

    for (int i = 0; i < astrTipos.length; i++) {
      ps0.setString(nIndex++, astrTipos[i]);
    }
  }

  /**
   * Returns nCount comma-separated question marks: 3 gives "?, ?, ?" and 0 gives an empty string.
   */
  private static String placeholders(int nCount) {
    StringBuffer sb = new StringBuffer();

    for (int i = 0; i < nCount; i++) {
      sb.append((i == 0) ? "?" : ", ?");
    }

    return sb.toString();
  }

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();

    // The pool is used only when no connection was supplied, and only if none is already held.
    if (!bSetConnection) {
      try {
        if (conndbcenope == null) {
          conndbcenope = refPool.getConnection("dbcenope",
              "CENOPE_MET_BDI_TECH_CHARAC_ELEMENTS");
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

    // Releases and clears only a pool-owned connection; the field is nulled even when
    // freeConnection fails.
    if (!bSetConnection) {
      try {
        if (conndbcenope != null) {
          refPool.freeConnection("dbcenope",
            "CENOPE_MET_BDI_TECH_CHARAC_ELEMENTS", conndbcenope);
        }
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      conndbcenope = null;
    }

    return bOk;
  }

  /**
   * Parameters are already bound, so this only runs the statement and wraps the ResultSet as a
   * [query name, ResultSet] pair in a one-entry vector.
   */
  private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {

    try {
      java.util.Vector vResultSetAux = new java.util.Vector(1);

      java.util.Vector vResultSetQuery = new java.util.Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_BDI_TECH_CHARAC_ELEMENTS");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      vResultSet = vResultSetAux;

      return true;
    } catch (java.sql.SQLException sqlex) {
      throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
    } catch (Exception ex) {
      throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
    }
  }
}
