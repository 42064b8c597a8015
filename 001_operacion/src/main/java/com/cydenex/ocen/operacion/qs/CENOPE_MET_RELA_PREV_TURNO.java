/*
 * Reads shift configuration rows for one installation: either the row with a given order number,
 * or the row with the highest order number among the installation's currently visible rows. Each
 * execute closes the previous statement and releases the pooled connection. prepare checks for one
 * argument block, opens a connection unless one was injected, and prepares the SQL. executeQuerys
 * binds four string arguments to five placeholders and stores the ResultSet under
 * CENOPE_QRY_RELA_PREV_TURNO.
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

public class CENOPE_MET_RELA_PREV_TURNO implements IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;

	private PreparedStatement ps0 = null;
	private Pool refPool = isf.db.Pool.getInstance();
	private Connection conndbcenope = null;

	/**
	 * Only the method name and the argument Vector are kept; the user, profile and locale values
	 * are ignored.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	public void setConnection(Connection conn) {
		if (conn != null) {
			// Releases any pooled connection before taking the caller's; after this,
			// closeConnections leaves the connection open because bSetConnection stays true.
			closeConnections();
			conndbcenope = conn; 
			bSetConnection=true;
		}
	}
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if ( strQueryName.equals("CENOPE_QRY_RELA_PREV_TURNO") ) {
			// The single stored entry is a Vector of query name and ResultSet, so index 1 is the
			// ResultSet; other names give error 13.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		} else {
			throw new NameNotFoundException(13L, strQueryName);
		}
	}
	/** Ejecuta el sentencia almacenada en el metodo con el valor de Browse por defecto*/
	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	/** Ejecuta el sentencia almacenada en el metodo*/
	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			// Closing the previous statement closes its ResultSet too, so results must be consumed
			// before the next execute.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}
	public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}
	public Vector getResults() {
		return vResultSet;
	}
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

		try {
			if (ps0 != null) ps0.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// The statement error text is saved before closeConnections clears strError, so both
		// messages reach the thrown SQLException.
		strError = strStmtError + strError;
		if ((bError) || (!bConnOk))
			throw new SQLException(strError);
	}
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		if (!openConnections()) {
			throw new SQLException(strError);
		}
		// The OR can select rows through either branch. The first applies when its flag is
		// non-zero and NUM_ORDEN equals the given order. The second applies when its flag is zero
		// and NUM_ORDEN equals the maximum among the installation's rows with IND_ACTUAL_VISIBLE =
		// 1.
		ps0 = conndbcenope.prepareStatement("SELECT \"ID_RELA_CONFIG_TURNOS\"," +
		"\"COD_INSTALACION\", " +
		"\"DES_TURNO\", " +
		"\"NUM_ORDEN\", " +
		"\"HOR_INI\", " +
		"\"HOR_FIN\" " +
		"   FROM \"CENOPE_RELA_CONFIG_TURNOS\" " +
		"   WHERE (COD_INSTALACION = ? ) AND " +
		"   \t (( 0 <> ? AND \"NUM_ORDEN\" = ? ) OR " +
		"   \t ( 0 = ? AND \"NUM_ORDEN\" = ( SELECT MAX ( \"NUM_ORDEN\" ) " +
		"FROM \"CENOPE_RELA_CONFIG_TURNOS\" where COD_INSTALACION =? AND IND_ACTUAL_VISIBLE = 1)))", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);


	}
	private boolean openConnections() {
		boolean bOk = true;

		/** Inicializar */
		strError = new String();

		if (!bSetConnection) {
			/** Obtener conexion a base de datos conndbcenope*/
			try {
				// A pooled connection is fetched only when none is held and none was injected; a
				// failure sets strError and returns false.
				if (conndbcenope == null) {
					conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_RELA_PREV_TURNO");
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

		/** Inicializar */
		strError = new String();

		if (!bSetConnection) {
			/** Liberar conexion a base de datos conndbcenope*/
			try {
				if (conndbcenope != null) {
					this.refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_PREV_TURNO", conndbcenope);
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The reference is cleared even if freeing failed, so the next open requests a new
			// connection.
			conndbcenope = null;
		}
		return bOk;
	}
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try 
        {
			/** Por cada resultset generado en la query*/
			Vector vResultSetAux = new Vector(1);

			// The block must hold four Strings: [0] the flag for an explicit order, [1] the order
			// number, [2] the flag for the latest visible order, [3] the installation code. Each
			// is parsed through Double and truncated, so "3.0" binds 3. For example
			// {"1","3","1","7"} selects order 3 of installation 7, while {"0","0","0","7"} selects
			// its highest visible order.
			Vector vQueryArgument = (Vector)vArguments.get(0);

			/** comprobar el numero de argumentos mediante el vector*/
			if (vQueryArgument.size() != 4)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			/** asignar valores a los argumentos*/
			ps0.setLong(1, (new Double((String)vQueryArgument.get(3))).longValue());
			ps0.setLong(2, (new Double((String)vQueryArgument.get(0))).longValue());
			ps0.setLong(3, (new Double((String)vQueryArgument.get(1))).longValue());
			ps0.setLong(4, (new Double((String)vQueryArgument.get(2))).longValue());
			// The installation code is bound a second time, for the subquery's own COD_INSTALACION
			// filter.
			ps0.setLong(5, (new Double((String)vQueryArgument.get(3))).longValue());

			/** Por cada resultset generado en la query*/
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_PREV_TURNO");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Replaced only on success; after a failure the old Vector remains, though its
			// ResultSet was closed.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex)
        {
            throw new GcqsQuerySystemException
                (
                -1L,
                sqlex.toString()
                );
		}
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
		catch (Exception ex)
        {
			// Casting or number-format failures in the arguments surface here as code -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
