/*
 * Fetches CENOPE_TEN_CONSIG_SERIES_TEMP series joined to their CENOPE_TEN_CONSIG_INTERVALOS
 * intervals for a set of UPS ids. It keeps only intervals that overlap a time window, that is,
 * ending after the start and beginning before the end, both strictly. The single argument block
 * must hold a String[] of UPS ids, then the start string, then the end string. prepare does all
 * the validation, builds one placeholder per id and binds every value, so executeQuerys only runs
 * the statement and stores the name/ResultSet pair for getResultSet. Each execute closes the
 * previous statement first, and the connection comes from the pool unless setConnection supplied
 * one.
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

public class CENOPE_MET_TEN_CONSIGNAS implements IExecutorMethod {

  // --- CAMPOS ----------------

  private String strError = null;

  private String strMethodName = null;

  private Vector vArguments = null;

  private Vector vResultSet = null;

  /**
   * After setConnection the supplied connection is used and never freed here; otherwise each run
   * takes and returns a pool connection.
   */
  private boolean bSetConnection = false;

  /**
   * Holds both the SQL and its bound values from prepare until the next closeStatements.
   */
  private PreparedStatement ps = null;

  private Pool refPool = Pool.getInstance ();

  private Connection conndbcenope = null;

  // -- METODOS std ------------

  public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
      String strLanguage, String strCountry) {
    strMethodName = strMethod;

    vArguments = vArgumentValues;
  }

  public void setConnection (Connection conn) {
    if (conn != null) {
      // A pooled connection still held is returned before the caller's one is stored.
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

    // Returns the ResultSet at index 1 of the stored pair; before any successful execute
    // vResultSet is null and this throws NullPointerException.
    if (strQueryName.equals ("CENOPE_QRY_TEN_CONSIGNAS")) {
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
      // Also closes the prior run's ResultSet, as JDBC closes a statement's results together with
      // it.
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

    // closeConnections overwrites strError, so the statement message is kept and put back in
    // front.
    String strStmtError = strError;
    boolean bConnOk = closeConnections ();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException (strError);
  }

  // -- Prepara la sentencia SQL
  private void prepare (int nBrowseMode) throws SQLException,
      GcqsQuerySystemException {

    // --- Verifica el mismo número de querys y arguments blocks
    if(vArguments.size()!=1)
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

    // --- Se abre las conexiones
    if (!openConnections ())
      throw new SQLException (strError);

    // --- Extrae los argumentos de invocació pasados
    Vector vQueryArgument = null;
    vQueryArgument = (Vector) vArguments.get (0);
    // Exactly three values: the UPS id array, the window start and the window end.
    if (vQueryArgument.size() != 3)
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

    // Records which kind of value is being cast, so a ClassCastException is reported as an
    // expected array or an expected primitive value.
    boolean bArrayExpected = false;
    try {        
      // --- Extrae los valores de los parámetros
      bArrayExpected = true;
      String[] aIdsUps = (String[]) vQueryArgument.get (0);
      // An empty array is refused because it would leave the IN list empty, which is not valid
      // SQL.
      if (aIdsUps.length == 0)
        throw new GcqsQuerySystemException (19L, "Empty arrays not allowed");
      bArrayExpected = false;
      String strFechaInicio = (String) vQueryArgument.get (1);
      bArrayExpected = false;
      String strFechaFin = (String) vQueryArgument.get (2);

      StringBuffer sbIdsUps = new StringBuffer ();
      // One placeholder per id, separated by commas: three ids give "?, ?, ?".
      for (int i = 0; i < aIdsUps.length; i++) {
        if (i > 0)
          sbIdsUps.append (", ");
        sbIdsUps.append ("?");
      }

      // --- Se prepara la sentencia SQL
      String sQuery = ("SELECT SERIES.B1UPS, " +
        "  	 SERIES.B2UPS, " +
        "  	 SERIES.B3UPS, " +
        "  	 SERIES.ID_UPS, " +
        "  	 INTERV.FECHA_INICIO, " +
        "  	 INTERV.FECHA_FIN, " +
        "  	 INTERV.TENSION_SUP, " +
        "  	 INTERV.TENSION_INF " +
		"  FROM CENOPE_TEN_CONSIG_SERIES_TEMP SERIES, " +
        "  	 CENOPE_TEN_CONSIG_INTERVALOS INTERV " +
		"  WHERE INTERV.ID_SERIE = SERIES.ID_SERIE " +
        "  	 AND SERIES.ID_UPS IN (" + sbIdsUps.toString () + ") " +
        "  	 AND INTERV.FECHA_FIN > TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.?') " +
        "  	 AND INTERV.FECHA_INICIO < TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.?')") ;      

      // --- Se prepara el statement
      ps = conndbcenope.prepareStatement (sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY) ;
      ps.setMaxRows(0);

      // --- Establecer los parámetros de la sentencia
      int nParam = 1;
      // Ids take positions 1 to n in array order, then the start takes n+1 and the end n+2; with
      // three ids the dates go to 4 and 5.
      for (int i = 0; i < aIdsUps.length; i++)
        ps.setString (nParam++, aIdsUps[i]);
      ps.setString (nParam++, strFechaInicio);
      ps.setString (nParam, strFechaFin);
    } catch (ClassCastException ex) {
      // Raised when the first value is not a String[], or when a date value is not a String.
      throw new GcqsQuerySystemException (((bArrayExpected) ? 11L :
                             12L),
                             (((bArrayExpected) ? "An array value" : "A primitive value") +
                              " was expected"));
    }
  }


  // Abre las conexiones DB
  private boolean openConnections () {
    boolean bOk = true;
    strError = new String ();

    if (!bSetConnection) {
      try {
        // An already held connection is reused, so repeated opens take only one from the pool.
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection ("dbcenope",
                                                "CENOPE_MET_TEN_CONSIGNAS");
      } catch (Exception excp) {
        // The text ends up in the SQLException that prepare throws.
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

    // Only pool connections are handed back; a caller's connection is left open.
    if (!bSetConnection) {
      try {
        if (conndbcenope != null)
          refPool.freeConnection ("dbcenope",
                                  "CENOPE_MET_TEN_CONSIGNAS", conndbcenope);
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage () + "\r\n";
        bOk = false;
      }
      // Cleared even if freeing failed, so the next open starts with a fresh pool connection.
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

      // --- Concret Result Set
      Vector vResultSetQuery = null;
      vResultSetQuery = new Vector (2);

      vResultSetQuery.add (0, "CENOPE_QRY_TEN_CONSIGNAS");
      // All parameters were bound in prepare, so the statement runs as is.
      vResultSetQuery.add (1, ps.executeQuery ());

      // Stored only after the query succeeded; a failure leaves the previous vResultSet in place.
      vResultSetAux.add (0, vResultSetQuery);

      // --- Se guarda y retorna los resultados --------------
      vResultSet = vResultSetAux;

      return true;
    } catch (SQLException sqlex) {
      throw new GcqsQuerySystemException (-1, sqlex.toString ());
    } catch (Exception ex) {
      throw new GcqsQuerySystemException (-2, ex.toString ());
    }
  }
}
