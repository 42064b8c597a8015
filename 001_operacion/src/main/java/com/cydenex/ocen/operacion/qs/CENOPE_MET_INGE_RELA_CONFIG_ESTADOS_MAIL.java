/*
 * Runs one fixed query for the gcqs executor. For a set of node codes, it lists each configured
 * mail state with its mail and SMS group settings, and unions in every state with zero defaults so
 * that states with no configuration still appear. A call to execute runs closeStatements, then
 * prepare, then executeQuerys. closeStatements drops the previous statement and pooled connection,
 * prepare checks the arguments, opens a connection and binds the array, and executeQuerys stores
 * the open ResultSet under its query name. A connection given to setConnection is used as is and
 * never freed here; otherwise one is borrowed from the "dbcenope" pool on each run.
 */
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
 * Method CENOPE_MET_INGE_RELA_CONFIG_ESTADOS_MAIL
 * Default RecordsPerPage: 0
 */
public class CENOPE_MET_INGE_RELA_CONFIG_ESTADOS_MAIL implements IExecutorMethod {

  /**
   * strError holds the text of the last open or close failure; openConnections and
   * closeConnections reset it on entry.
   */
  private String strError = null, strMethodName = null;
  /**
   * vArguments holds one block per query, and each block is a Vector whose single element is a
   * String[]; vResultSet holds a single [queryName, ResultSet] pair.
   */
  private Vector vArguments = null, vResultSet = null;
  /**
   * Once true, the connection belongs to the caller, and the open and close methods skip the pool.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  // Constructor vacio
  public CENOPE_MET_INGE_RELA_CONFIG_ESTADOS_MAIL() {
  }

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
		String strLanguage, String strCountry) {

    strMethodName = strMethod;
 		vArguments = vArgumentValues;
	}

  public void setConnection(Connection conn) {
    if (conn != null) {
      // This runs while bSetConnection is still false, so a pooled connection is returned before
      // the caller's connection replaces it.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  };

	/**
	 * Zero matches setMaxRows(0), which in JDBC means no row limit.
	 */
	public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if(strQueryName.equals("CENOPE_QRY_INGE_RELA_CONFIG_ESTADOS_MAIL")) {
      // vResultSet is set only by a successful execute.
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    }
    else
      throw new NameNotFoundException(13L, strQueryName);
   }

	public boolean execute() throws GcqsQuerySystemException { return execute(ResultSet.TYPE_FORWARD_ONLY); }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

    try {
      // Closing ps also closes any ResultSet handed out by the previous run.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      // Failures while closing or preparing are wrapped with code -1.
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
	}

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

    try {
      closeStatements();
      // These values replace those from init before prepare reads them.
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
	}

	public Vector getResults() { return vResultSet; }

  public void closeStatements() throws SQLException {

    strError = new String();
    boolean bError = false;
    try {
      if (ps != null) ps.close();
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

		ps = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    // closeConnections resets strError, so the statement message is saved first.
    boolean bConnOk = closeConnections();
    // For example, "Msg=A…" from the statement and "Msg=B…" from the pool give one message with
    // A's line first, then B's.
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		// There is only one query, so exactly one argument block is accepted; any other count
		// gives code 6.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L,
		    "Arguments blocks and number queries do not match");

    if (!openConnections())
      throw new SQLException(strError);

		Vector vQueryArgument;
    PatternTemplateSQL ptSQL;

		vQueryArgument = (Vector) vArguments.get(0);

		// The block must hold exactly one value, the array of node codes.
		if(vQueryArgument.size() != 1)
			throw new GcqsQuerySystemException(1L,
		    "Invalid number of arguments");
		boolean bArrayExpected = false;
		try {
			// The second UNION branch has no filter, so it gives a zero-count row for every state.
			// Sorting by COUNT1 DESC puts a configured row first: if state 5 is configured once,
			// row (1,5,…) comes before (0,5,…).
			ptSQL = new PatternTemplateSQL("SELECT COUNT(1) as COUNT1 "+
																				 ",    A.ID_INGE_ESTADO"+
																				 ",    B.DES_ESTADO"+
																				 ",    A.IND_ENVIO_LIBRO"+
																				 ",    A.IND_CORREO"+
																				 ",    A.ID_GRUPO_CORREO"+
																				 ",    (SELECT NOMBRE_GRUPO FROM CENBDT_CORREO_GRUPOS WHERE ID_CORREO_GRUPO = A.ID_GRUPO_CORREO) AS DES_GRUPO_CORREO"+
																				 ",    A.IND_SMS"+
																				 ",    A.ID_GRUPO_SMS"+
																				 ",    (SELECT NOMBRE_GRUPO FROM CENBDT_CORREO_GRUPOS WHERE ID_CORREO_GRUPO = A.ID_GRUPO_SMS) AS DES_GRUPO_SMS "+
                                               "  FROM CENOPE_INGE_CONF_EST_MAIL A, "+
                                               "  CENOPE_INGE_ESTADOS B "+
                                               "  WHERE A.COD_NODO_ASOCIADO IN (? ) "+
                                               "   AND A.ID_INGE_ESTADO = B.ID_INGE_ESTADO (+) "+
                                               "  GROUP BY A.ID_INGE_ESTADO, A.IND_ENVIO_LIBRO, A.IND_CORREO, A.ID_GRUPO_CORREO, A.IND_SMS, A.ID_GRUPO_SMS, B.DES_ESTADO "+
                                               "  union "+
                                               "  SELECT 0 COUNT1 "+
                                               ",    ID_INGE_ESTADO"+
                                               ",    DES_ESTADO"+
                                               ",    0 as IND_ENVIO_LIBRO"+
                                               ",    0 as IND_CORREO"+
                                               ",    null as DES_GRUPO_CORREO"+
                                               ",    null as ID_GRUPO_CORREO"+
                                               ",    0 as IND_SMS"+
                                               ",    null as ID_GRUPO_SMS"+
                                               ",    null as DES_GRUPO_SMS "+
                                               "  FROM CENOPE_INGE_ESTADOS "+
                                               "  ORDER BY ID_INGE_ESTADO ASC, COUNT1 DESC");
			// A ClassCastException after this point, such as from the String[] cast below, is
			// reported as code 11; one raised earlier is reported as code 12.
			bArrayExpected = true;
			// An empty array is rejected with code 19 before it reaches the template.
			if (((String[]) vQueryArgument.get(0)).length == 0)
				throw new GcqsQuerySystemException(19L,
			    "Empty arrays not allowed");
			else
				ptSQL.setArgumentArray(0, (String []) vQueryArgument.get(0), 1);

  		try {
    		// The browse mode sets the result-set type; concurrency is always read-only.
    		ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      	ps.setMaxRows(0);
  		}
  		catch (NotEnoughArgumentsException neaex) {
    		// Converted so that it ends up wrapped as code -1 by execute.
    		throw new SQLException(neaex.toString());
  		}
		}
		catch (ClassCastException ex) {
			throw new GcqsQuerySystemException( bArrayExpected ?
							11L : 
							12L, 
			    (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
	}

	private boolean openConnections() {

		boolean bOk = true;

    strError = new String();

    // A caller-supplied connection is used without opening anything.
    if (!bSetConnection) {
			try {
				// A pooled connection that is already held is reused.
				if(conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_RELA_CONFIG_ESTADOS_MAIL");
			}
			catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
    }

		return bOk;
	}

	private boolean closeConnections() {

		boolean bOk = true;

    strError = new String();

    if (!bSetConnection) {
			try {
				if(conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_RELA_CONFIG_ESTADOS_MAIL", conndbcenope);
			}
			catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

      // The reference is dropped even if freeing failed, so the next open borrows a new
      // connection.
      conndbcenope = null;
    }

		return bOk;
	}

  private boolean executeQuerys() throws GcqsQuerySystemException {

		try {
      Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INGE_RELA_CONFIG_ESTADOS_MAIL");
					// The ResultSet stays open, tied to ps and the connection, until the next
					// closeStatements.
					vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// vResultSet is replaced only after executeQuery succeeds, so a failed run leaves the
			// previous value in place.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (Exception ex) {
			// Any other runtime failure gets code -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
