/*
 * Runs two read-only queries for one incidence id through the IExecutorMethod interface. The first
 * returns the CENOPE_PDP_PRESUPUESTOS rows reached through the incidence's change records,
 * filtered by state and with BORRADO null or 0. The second returns the vertidos linked to the
 * incidence, leaving out one state code. Each execute call closes the previous statements and
 * releases the pool connection, then prepares both statements, binds the two argument blocks and
 * stores every result as a name/ResultSet pair. Callers then read a ResultSet by query name or the
 * whole list through getResults.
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


public class CENOPE_MET_INGE_GET_PDP_VERTIDOS implements IExecutorMethod {


  /**
   * Reset by closeStatements, openConnections and closeConnections, so it holds only the messages
   * gathered by the latest of those calls.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Becomes true once a caller supplies a connection and is never cleared, so from then on the
   * pool is neither asked for nor given back a connection.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;

  private PreparedStatement psPdpPresupuestos = null;
  private PreparedStatement psVertidos = null;

  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;




  /**
   * strLanguage must be non-null or toUpperCase throws; user, profile and country values are not
   * kept.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {


    this.strMethodName = strMethod;

	this.strLanguageUser = strLanguage.toUpperCase();
	  
    this.vArguments = vArgumentValues;


  }

  /**
   * Releases any pooled connection first, so it is not leaked when replaced by the caller's one; a
   * null argument changes nothing.
   */
  public void setConnection(Connection conn) {


    if (conn != null) {

      closeConnections();
      this.conndbcenope = conn;
      this.bSetConnection = true;


    }

  }

  /**
   * One zero per query, in the same order as the result list, matching the setMaxRows(0) applied
   * to each statement (no row limit in JDBC).
   */
  public Vector getMaxNumberOfRecords() {


    Vector vMaxNumberOfRecords = new Vector(2);

    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));

    return vMaxNumberOfRecords;

  }

  /**
   * Only valid after a successful execute; index 0 is the budgets pair and index 1 the vertidos
   * pair, and element 1 of each pair is the ResultSet.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {


    if (strQueryName.equals("CENOPE_QRY_INGE_GET_PDP_PRESUPUESTOS")) {

      return (ResultSet)((Vector)vResultSet.get(0)).get(1);

    }
    else if (strQueryName.equals("CENOPE_QRY_INGE_GET_VERTIDOS")) {

      return (ResultSet)((Vector)vResultSet.get(1)).get(1);

    }
    else {

      throw new NameNotFoundException(13, strQueryName);

    }

  }

  public boolean execute() throws GcqsQuerySystemException {

 return execute(ResultSet.TYPE_FORWARD_ONLY);

  }

  /**
   * Closing the old statements also closes the ResultSets from the previous run, so earlier
   * results cannot be read after this call.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException( -1, ex.toString());
    }

  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {

    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);

  }

  /**
   * The new method name and arguments are stored only after the old statements are closed, so a
   * close failure leaves the previous ones in place.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

    try {

      closeStatements();
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
   catch (GcqsQuerySystemException ex) {

      throw ex;

    }
    catch (SQLException ex) {

      throw new GcqsQuerySystemException( -1, ex.toString());

    }

  }

  public Vector getResults() {

    return this.vResultSet;

  }

  /**
   * Each statement is closed in its own try, so a failure on the first still lets the second
   * close; both fields are nulled either way.
   */
  public void closeStatements() throws SQLException {


    this.strError = new String();
    SQLException sqlex;
    boolean bError = false;


    try {

      if (this.psPdpPresupuestos != null)
        this.psPdpPresupuestos.close();

    }
    catch (SQLException sqlex_psPdpPresupuestos) {

      sqlex = sqlex_psPdpPresupuestos;
      this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;

    }

    this.psPdpPresupuestos = null;

    try {

      if (this.psVertidos != null)
        this.psVertidos.close();

    }
    catch (SQLException sqlex_psVertidos) {

      sqlex = sqlex_psVertidos;
      this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;

    }

    this.psVertidos = null;

    // closeConnections resets strError, so the statement errors are saved here and put back in
    // front of the connection errors.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) {

      throw new SQLException(this.strError);

    }


  }


  /**
   * Needs exactly two argument blocks, one per query, and an open connection before any statement
   * is prepared.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {


    if (this.vArguments.size() != 2) {

      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

    }

    if (!openConnections()) {

      throw new SQLException(this.strError);

    }


	String sQueryToken0 = "SELECT ID_PDP_PRESUPUESTO," +
			  "    CODIGO_PDP," +
			  "    NUM_VERSION," +
			  "    ID_ESTADO," +
			  "    ID_DELTA_STORAGE " +
			  "  FROM CENOPE_PDP_PRESUPUESTOS " +
			  "  WHERE ID_PDP_PRESUPUESTO IN" +
			  "    (SELECT ID_PDP_PRESUPUESTO" +
			  "    FROM CENOPE_PDP_REL_INGE" +
			  "    WHERE ID_INGE_CAMBIOS_INC IN" +
			  "    (SELECT ID_INGE_CAMBIOS_INC" +
			  "    FROM CENOPE_INGE_CAMBIOS_INC" +
			  "    WHERE ID_INGE_INCIDENCIA = ?" +
			  "    )" +
			  "    )" +
			  "  AND ID_ESTADO IN" +
			  "    (SELECT ID_PDP_ESTADO FROM CENOPE_PDP_ESTADOS WHERE DELETE_INDISP = 0" +
			  "    )" +
			  "  AND NVL(BORRADO, 0) = 0";
	sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", this.strLanguageUser);
		this.psPdpPresupuestos = this.conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    this.psPdpPresupuestos.setMaxRows(0);


	// Parameter 1 is the incidence id and parameter 2 is the state code to leave out.
	String sQueryToken1 = "SELECT V.ID_VERTIDO," +
			  "    V.COD_ESTADO," +
			  "    V.COD_VERTIDO" +
			  "   FROM CENOPE_VERTI_VERTIDOS V," +
			  "    CENOPE_VERTI_INGE I" +
			  "   WHERE I.ID_VERTIDO = V.ID_VERTIDO" +
			  "   AND I.ID_INGE_INCIDENCIA = ?" +
			  "   AND COD_ESTADO <> (? )";
	sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", this.strLanguageUser);
		this.psVertidos = this.conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    this.psVertidos.setMaxRows(0);


  }
	
	/**
	 * Replaces every match from left to right; for example, input "A'LAN_i18N'B" with new pattern
	 * "ES" finds the match at index 2, appends "A'" and "ES", resumes at index 10 and appends
	 * "'B", giving "A'ES'B".
	 */
	public static String replaceLanguage(final String aInput,
		final String aOldPattern,
		final String aNewPattern) {
			// An empty pattern would match at every position without advancing startIdx, so the
			// input is returned unchanged instead.
			if (aOldPattern.equals("")) {
				return aInput;
			}
			final StringBuffer result = new StringBuffer();
			int startIdx = 0;
			int idxOld = 0;
			while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
				result.append(aInput.substring(startIdx, idxOld));
				result.append(aNewPattern);
				startIdx = idxOld + aOldPattern.length();
			}
			result.append(aInput.substring(startIdx));
			return result.toString(); 
			}

  /**
   * A pool connection is fetched only when none was injected and none is held yet; a failure is
   * reported through the return value and strError.
   */
  private boolean openConnections() {


    boolean bOk = true;
    this.strError = new String();

    if (!this.bSetConnection) {

      try {

        if (this.conndbcenope == null)
          this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_INGE_GET_PDP_VERTIDOS");

      }
      catch (Exception excp) {

        this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;

      }

    }


    return bOk;

  }

  /**
   * An injected connection is left untouched, because it belongs to the caller.
   */
  private boolean closeConnections() {


    boolean bOk = true;
    this.strError = new String();

    if (!this.bSetConnection) {

      try {

        if (this.conndbcenope != null)
          this.refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_GET_PDP_VERTIDOS", this.conndbcenope);

      }
      catch (Exception excp) {

        this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;

      }

      this.conndbcenope = null;

    }


    return bOk;

  }

  /**
   * Block 0 must hold one value (incidence id) and block 1 must hold two (incidence id, excluded
   * state code); each value must be a numeric String.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {

    try {

      Vector vResultSetAux = new Vector(2);

      Vector vQueryArgument = (Vector)this.vArguments.get(0);

      if (vQueryArgument.size() != 1) {

        throw new GcqsQuerySystemException(1, "Invalid number of arguments");

      }

      // The String is parsed as a Double and truncated, so "42" and "42.9" both bind 42; a
      // non-numeric text ends in the catch-all with code -2.
      this.psPdpPresupuestos.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_INGE_GET_PDP_PRESUPUESTOS");
      vResultSetQuery.add(1, this.psPdpPresupuestos.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      vQueryArgument = (Vector)this.vArguments.get(1);

      if (vQueryArgument.size() != 2) {

        throw new GcqsQuerySystemException(1, "Invalid number of arguments");

      }

      this.psVertidos.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
      this.psVertidos.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());

      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_INGE_GET_VERTIDOS");
      vResultSetQuery.add(1, this.psVertidos.executeQuery());
      vResultSetAux.add(1, vResultSetQuery);


      // Stored only after both queries succeed, so a failure leaves the previous results in place.
      this.vResultSet = vResultSetAux;

      return true;

    }
	catch (SQLException sqlex) {

      throw new GcqsQuerySystemException( -1, sqlex.toString());

    }
    catch (GcqsQuerySystemException ex) {

      throw ex;

    }
    catch (Exception ex) {

      // Any other failure, such as a bad number or a non-String argument, is wrapped with code -2.
      throw new GcqsQuerySystemException( -2, ex.toString());

    }

  }


}
