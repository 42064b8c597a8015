/*
 * Runs one read-only query that lists, for an incidence id, the CENOPE_PDP_PRESUPUESTOS rows
 * linked through its change records. Each row carries the budget type description, a translated
 * state description, the change record's start and end timestamps and the summed ENE_INDISPONIBLE
 * of the incidence's CENOPE_INGE_TRAMOS. Each execute call closes the previous statement and
 * releases the pool connection, prepares the query on a pool connection or on one set by
 * setConnection, binds the id and stores the result as a name/ResultSet pair. Callers read it by
 * query name or through getResults.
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


public class CENOPE_MET_INGE_GET_PREVISION implements IExecutorMethod {


  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  private String strLanguageUser = null;

  private PreparedStatement psPrevision = null;

  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;




  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {


    this.strMethodName = strMethod;

	// Upper-cased and with single quotes doubled, because the value is pasted inside a quoted SQL
	// literal; for example "es" becomes "ES" and "a'b" becomes "A''B".
	this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
	  
    this.vArguments = vArgumentValues;


  }

  public void setConnection(Connection conn) {


    if (conn != null) {

      closeConnections();
      this.conndbcenope = conn;
      this.bSetConnection = true;


    }

  }

  /**
   * A single zero for the single query, matching the setMaxRows(0) below.
   */
  public Vector getMaxNumberOfRecords() {


    Vector vMaxNumberOfRecords = new Vector(1);

    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;

  }

  /**
   * Valid only after a successful execute; the list holds one name/ResultSet pair and element 1 is
   * the ResultSet.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {


    if (strQueryName.equals("CENOPE_QRY_INGE_GET_PREVISION")) {

      return (ResultSet)((Vector)vResultSet.get(0)).get(1);

    }
    else {

      throw new NameNotFoundException(13, strQueryName);

    }

  }

  public boolean execute() throws GcqsQuerySystemException {

 return execute(ResultSet.TYPE_FORWARD_ONLY);

  }

  /**
   * The previous ResultSet is closed together with its statement, so earlier results are unusable
   * after this call.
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
   * The statement field is cleared even when close fails, so a later call never closes it twice.
   */
  public void closeStatements() throws SQLException {


    this.strError = new String();
    SQLException sqlex;
    boolean bError = false;


    try {

      if (this.psPrevision != null)
        this.psPrevision.close();

    }
    catch (SQLException sqlex_psPrevision) {

      sqlex = sqlex_psPrevision;
      this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;

    }

    this.psPrevision = null;

    // closeConnections wipes strError, so the statement message is kept and prepended.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) {

      throw new SQLException(this.strError);

    }


  }


  /**
   * Exactly one argument block is required, matching the single query.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {


    if (this.vArguments.size() != 1) {

      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

    }

    if (!openConnections()) {

      throw new SQLException(this.strError);

    }


	// Only budgets whose state has SHOW_INDISP = 1 and whose BORRADO is null or 0 are returned;
	// the one parameter is the incidence id.
	String sQueryToken0 = "SELECT PDP.ID_PDP_PRESUPUESTO," +
			  "    PDP.CODIGO_PDP," +
			  "    PDP.ANIO," +
			  "    PDP.ID_TIPO_PDP," +
			  "    (SELECT DESCRIPCION FROM CENOPE_PDP_TIPOS WHERE ID_PDP_TIPO = PDP.ID_TIPO_PDP) AS DES_TIPO_PDP," +
			  "    PDP.NUM_VERSION," +
			  "    PDP.ID_ESTADO," +
			  "    CENBDT_TRASLATE_TEXT((SELECT DES_ESTADO FROM CENOPE_PDP_ESTADOS WHERE ID_PDP_ESTADO = PDP.ID_ESTADO), 'LAN_i18N') AS DES_ESTADO," +
			  "    PDP.MANUAL," +
			  "    PDP.ID_PERDIDA_ESTADISTICA," +
			  "    PDP.ID_DELTA_STORAGE," +
			  "    HCO.FEC_HOR_INI_TS," +
			  "    HCO.FEC_HOR_FIN_TS," +
			  "    ( SELECT SUM ( ENE_INDISPONIBLE )" +
			  "    FROM CENOPE_INGE_TRAMOS" +
			  "    WHERE ID_INGE_INCIDENCIA = HCO.ID_INGE_INCIDENCIA ) AS ENERGIA_INDISP" +
			  "    FROM CENOPE_INGE_CAMBIOS_INC HCO," +
			  "    CENOPE_PDP_REL_INGE REL_PDP," +
			  "    CENOPE_PDP_PRESUPUESTOS PDP" +
			  "    WHERE HCO.ID_INGE_INCIDENCIA = ?" +
			  "    AND REL_PDP.ID_INGE_CAMBIOS_INC = HCO.ID_INGE_CAMBIOS_INC" +
			  "    AND PDP.ID_PDP_PRESUPUESTO = REL_PDP.ID_PDP_PRESUPUESTO" +
			  "    AND NVL(PDP.BORRADO, 0) = 0" +
			  "    AND PDP.ID_ESTADO IN (SELECT ID_PDP_ESTADO FROM CENOPE_PDP_ESTADOS WHERE SHOW_INDISP = 1)";
	// Puts the escaped language code into the 'LAN_i18N' literal passed to CENBDT_TRASLATE_TEXT,
	// so "es" yields 'ES'.
	sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", this.strLanguageUser);
		this.psPrevision = this.conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    this.psPrevision.setMaxRows(0);


  }
	
	/**
	 * Copies text between matches and appends the new pattern for each match; input "x LAN_i18N y"
	 * with "EN" gives "x EN y".
	 */
	public static String replaceLanguage(final String aInput,
		final String aOldPattern,
		final String aNewPattern) {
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
   * Reuses a held connection; a pool failure is returned as false with its message in strError.
   */
  private boolean openConnections() {


    boolean bOk = true;
    this.strError = new String();

    if (!this.bSetConnection) {

      try {

        if (this.conndbcenope == null)
          this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_INGE_GET_PREVISION");

      }
      catch (Exception excp) {

        this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;

      }

    }


    return bOk;

  }

  /**
   * Returns the connection to the pool only when it came from the pool, and forgets it afterwards.
   */
  private boolean closeConnections() {


    boolean bOk = true;
    this.strError = new String();

    if (!this.bSetConnection) {

      try {

        if (this.conndbcenope != null)
          this.refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_GET_PREVISION", this.conndbcenope);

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
   * The single block must hold exactly one numeric String, the incidence id.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {

    try {

      Vector vResultSetAux = new Vector(1);

      Vector vQueryArgument = (Vector)this.vArguments.get(0);

      if (vQueryArgument.size() != 1) {

        throw new GcqsQuerySystemException(1, "Invalid number of arguments");

      }

      // Parsed through Double and truncated, so "7.0" binds 7.
      this.psPrevision.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_INGE_GET_PREVISION");
      vResultSetQuery.add(1, this.psPrevision.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);


      // Assigned only after the query succeeds.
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

      // Parse and cast failures reach here and are wrapped with code -2.
      throw new GcqsQuerySystemException( -2, ex.toString());

    }

  }


}
