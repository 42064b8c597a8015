/*
 * Runs one Oracle hierarchical query as an IExecutorMethod. The query walks a virtual tree down
 * from a given element and returns each element it reaches, with its level and its UPS values.
 * Arguments come through init or the two-argument execute, and must form one block that holds one
 * numeric string. Each execute first closes the previous statement and pooled connection. Then
 * prepare opens a connection and builds the statement, and executeQuerys binds the element id,
 * runs the query and stores a name/ResultSet pair that getResultSet reads back. A connection
 * passed to setConnection replaces the pool and is never released by this class.
 */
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

public class CENOPE_MET_TEN_ARBOL_UPS_INST implements IExecutorMethod {

  // --- CAMPOS ----------------

  private String strError = null;

  private String strMethodName = null;

  /**
   * Vector of argument blocks, each itself a Vector of values; this method accepts exactly one
   * block.
   */
  private Vector vArguments = null;

  /**
   * Filled by a successful executeQuerys: element 0 is a Vector holding the query name at index 0
   * and the open ResultSet at index 1.
   */
  private Vector vResultSet = null;

  /**
   * Once true, openConnections and closeConnections stop touching the pool, so the caller keeps
   * ownership of the connection it supplied.
   */
  private boolean bSetConnection = false;

  private String strLanguageUser = null;

  /**
   * Left open after the query so the caller can read its ResultSet; it is closed by the next
   * execute or by closeStatements.
   */
  private PreparedStatement ps = null;

  private Pool refPool = Pool.getInstance ();

  private Connection conndbcenope = null;

  // -- METODOS std ------------

  public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
      String strLanguage, String strCountry) {
    strMethodName = strMethod;
    // Upper-cased once for replaceLanguage in prepare; a null strLanguage throws
    // NullPointerException here.
    strLanguageUser = strLanguage.toUpperCase ();
    vArguments = vArgumentValues;
  }

  public void setConnection (Connection conn) {
    if (conn != null) {
      // Hands back any pooled connection before adopting the caller's one; a null conn is ignored
      // and leaves pool handling unchanged.
      closeConnections ();

      conndbcenope = conn;

      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector (1);
    vMaxNumberOfRecords.add (0, new Integer (0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet (String strQueryName) throws NameNotFoundException {
    Vector vResultSetInternal = null;

    if (strQueryName.equals ("CENOPE_QRY_TEN_ARBOL_UPS_INST")) {
      // vResultSet stays null until a successful execute, so reading earlier throws
      // NullPointerException.
      vResultSetInternal = (Vector) vResultSet.get (0);
      return (ResultSet) vResultSetInternal.get (1);
    }
    throw new NameNotFoundException (13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute (ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute (int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Under JDBC, closing the previous statement also closes its ResultSet, so results from an
      // earlier run cannot be read once a new execute starts.
      closeStatements ();
      prepare (nBrowseMode);

      return executeQuerys ();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException (-1, ex.toString ());
    }
  }

  public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode)
      throws GcqsQuerySystemException {
    try {
      closeStatements ();

      strMethodName = strMethod;

      vArguments = vArgumentsParam;

      prepare (nBrowseMode);

      return executeQuerys ();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException (-1, ex.toString ());
    }
  }

  public Vector getResults () {
    return vResultSet;
  }

  public void closeStatements () throws SQLException {
    strError = new String ();
    boolean bError = false;

    try {
      if (ps != null)
        ps.close ();
    } catch (SQLException sqlex) {
      // --- Do not break up
      strError += "Msg=" + sqlex.getMessage () + ", Error code=" +
          sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () +
          "\r\n";
      bError = true;
    }
    ps = null;

    // closeConnections resets strError, so the statement-close message is saved here and put back
    // in front, letting both failures reach one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections ();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException (strError);
  }

  // -- Prepara la sentencia SQL
  private void prepare (int nBrowseMode) throws SQLException,
      GcqsQuerySystemException {
    // Exactly one argument block is accepted, matching the single query.
    if(vArguments.size()!=1)
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

    // --- Se abre las conexiones
    if (!openConnections ())
      throw new SQLException (strError);

    // CONNECT BY starts at the row whose ID_ELEMENTO is the bound id, inside the tree whose id is
    // read from CENBDT_GLOBAL_CTE, and follows child links downward. Each reached element is
    // joined to CENBDE_V_ELEMENTOS, its ID_UPS, B1UPS and B3UPS are looked up through
    // CENOPE_TEN_NOMINALES, and rows come ordered by NUM_NIVEL.
    String sQuery = "SELECT UNIQUE(ELEM.ID_SECUENCIAL_ELEMENTOS)," + "    ELEM.COD_FUNCIONAL," + "    ELEM.NOM_FUNCIONAL," + "    ELEM.COD_FUNCIONAL_PADRE," + "    ELEM.COD_TIPO_ELEMENTO," +
		" ELEM.NUM_NIVEL," + "    (SELECT B1UPS" + "    FROM CENOPE_TEN_UPS UPS" +
		"    WHERE UPS.ID_UPS = (SELECT N.ID_UPS" + "    FROM CENOPE_TEN_NOMINALES N" +
		"    WHERE N.ID_SECUENCIAL_ELEMENTOS = ELEM.ID_SECUENCIAL_ELEMENTOS)" +
		"    AND ROWNUM = 1) AS B1UPS," + "    (SELECT B3UPS" + "    FROM CENOPE_TEN_UPS UPS" +
		"    WHERE UPS.ID_UPS = (SELECT N.ID_UPS" + "    FROM CENOPE_TEN_NOMINALES N" +
		"    WHERE N.ID_SECUENCIAL_ELEMENTOS = ELEM.ID_SECUENCIAL_ELEMENTOS)" +
		"    AND ROWNUM = 1) AS B3UPS," + "    (SELECT N.ID_UPS" + "    FROM CENOPE_TEN_NOMINALES N" +
		"    WHERE N.ID_SECUENCIAL_ELEMENTOS = ELEM.ID_SECUENCIAL_ELEMENTOS) AS ID_UPS " + 
        "  FROM (SELECT ID_ELEMENTO" +
		"    FROM CENBDT_ARBOL_VIRTUAL_ELEM" +
		"    START WITH ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_TEN_ID_ARBOL_UPS')" +
		"    AND ID_ELEMENTO = ?" +
		"    CONNECT BY PRIOR ID_ELEM_ARBOL= ID_ELEM_ARBOL_PADRE) ARBOL" +
		"   INNER JOIN CENBDE_V_ELEMENTOS ELEM ON ARBOL.ID_ELEMENTO = ELEM.ID_SECUENCIAL_ELEMENTOS" +
        "   ORDER BY ELEM.NUM_NIVEL"; 

    // --- Sustitución de i18N de las etiquetas SYS
    sQuery = CENOPE_MET_TEN_ARBOL_UPS_INST.replaceLanguage (sQuery, "LAN_i18N", strLanguageUser);

    // --- Se prepara el statement
    ps = conndbcenope.prepareStatement (sQuery, nBrowseMode,
                                   ResultSet.CONCUR_READ_ONLY);

    // In JDBC a limit of zero means no row limit.
    ps.setMaxRows (0);
  }

  /**
   * Replaces each non-overlapping occurrence, scanning left to right; for example ("a_X_b_X", "X",
   * "ES") yields "a_ES_b_ES".
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {

    // An empty pattern would match at startIdx on every pass without advancing, so the loop would
    // never end.
    if (aOldPattern.equals(""))
        return aInput;

    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
        result.append(aInput.substring(startIdx, idxOld));
        result.append(aNewPattern);
        // Resumes after the match, so the inserted text is never scanned again.
        startIdx = idxOld + aOldPattern.length();
    }
    result.append(aInput.substring(startIdx));
    return result.toString();
  }


  // Abre las conexiones DB
  private boolean openConnections () {
    boolean bOk = true;
    strError = new String ();

    // Fetches only in pool-managed mode, and reuses a connection already held instead of taking a
    // second one.
    if (!bSetConnection) {
      try {
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection ("dbcenope",
                                                "CENOPE_MET_TEN_ARBOL_UPS_INST");
      } catch (Exception excp) {
        // prepare turns this message into the SQLException it throws when bOk is false.
        strError += "Msg=" + excp.getMessage () + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  // Cierra las conexiones DB
  private boolean closeConnections () {
    boolean bOk = true;
    strError = new String ();

    if (!bSetConnection) {
      try {
        if (conndbcenope != null)
          refPool.freeConnection ("dbcenope",
                                  "CENOPE_MET_TEN_ARBOL_UPS_INST", conndbcenope);
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage () + "\r\n";
        bOk = false;
      }
      // Cleared even when freeing fails, so the next openConnections asks the pool for a fresh
      // connection.
      conndbcenope = null;
    }
    return bOk;
  }

  // -- Ejecuta todas las querys SQL que lleva el método
  private boolean executeQuerys () throws GcqsQuerySystemException {

    try {

      // --- Result set internal
      Vector vResultSetAux = null;
      vResultSetAux = new Vector (1);

      Vector vQueryArgument = null;
      vQueryArgument = (Vector) vArguments.get (0);
      if (vQueryArgument.size () != 1)
        throw new GcqsQuerySystemException (
            1L,
            "Invalid number of arguments");

    // The id string is parsed as a Double and truncated, so "125" and "125.7" both bind 125. A
    // non-numeric string raises NumberFormatException and a non-String value raises
    // ClassCastException; the last catch rewraps both with code -2.
    ps.setLong(1,((new Double((String)vQueryArgument.get(0))).longValue()));

      // --- Concret Result Set
      Vector vResultSetQuery = null;
      vResultSetQuery = new Vector (2);

      vResultSetQuery.add (0, "CENOPE_QRY_TEN_ARBOL_UPS_INST");
      vResultSetQuery.add (1, ps.executeQuery ());

      // vResultSet is replaced only after the query ran, so on failure it keeps the previous
      // value.
      vResultSetAux.add (0, vResultSetQuery);

      // --- Se guarda y retorna los resultados --------------
      vResultSet = vResultSetAux;

      return true;
    } catch (SQLException sqlex) {
      throw new GcqsQuerySystemException (-1, sqlex.toString ());
       }catch (GcqsQuerySystemException  ex) {
      throw ex;
    } catch (Exception ex) {
      throw new GcqsQuerySystemException (-2, ex.toString ());
    }
  }
}
