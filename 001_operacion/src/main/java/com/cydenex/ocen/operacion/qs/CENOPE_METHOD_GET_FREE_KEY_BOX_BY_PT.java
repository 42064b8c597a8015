/*
 * Runs one parameterized SQL query that lists the keys in the key boxes assigned to a given work
 * permit whose outer-joined key assignment has no permit id, and returns the open result set under
 * a fixed query name. A caller sets the method name and argument blocks through init or an execute
 * overload. Execute first closes any earlier statement, then prepare checks the arguments, obtains
 * a connection and builds the statement, and executeQuerys binds the permit id and stores the
 * result. Connections come from the shared pool unless one was supplied through setConnection. A
 * result set stays readable until the next execute or closeStatements, because closing the
 * statement also closes its result set.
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

@SuppressWarnings({ "unchecked", "rawtypes" })
public class CENOPE_METHOD_GET_FREE_KEY_BOX_BY_PT implements IExecutorMethod 
{

	// Holds error text from the last open or close attempt; openConnections and closeConnections
	// each reset it, so closeStatements saves its own text before releasing the connection.
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	// Becomes true once a caller supplies a connection; from then on this class neither fetches
	// nor frees pooled connections.
	private boolean bSetConnection = false;
	private String strLanguageUser = null;

	private PreparedStatement ps0 = null;

	private Pool refPool = null;
	private Connection conndbcenope = null;

	public CENOPE_METHOD_GET_FREE_KEY_BOX_BY_PT() 
	{
		refPool = Pool.getInstance();
	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) 
	{
		strMethodName = strMethod;
		// Doubling single quotes keeps the value valid inside the quoted SQL literal it replaces;
		// for example "es" becomes "ES".
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) 
	{

		if (conn != null) 
		{

			// Any pooled connection still held is returned before the caller's one is adopted; a
			// null argument changes nothing.
			closeConnections();
			conndbcenope = conn; 
			bSetConnection = true;
		}

	}

	public Vector getMaxNumberOfRecords() 
	{

		Vector vMaxNumberOfRecords = new Vector(1);

		vMaxNumberOfRecords.add(0, new Integer(0));

		return (vMaxNumberOfRecords);

	}

	public ResultSet getResultSet(String strQueryName)  throws NameNotFoundException 
	{

		if (strQueryName.equals("CENOPE_QRY_GET_FREE_KEY_BOX_BY_PT")) 
		{

			// The results vector holds one pair, the query name at index 0 and the ResultSet at
			// index 1.
			return ((ResultSet) ((Vector) vResultSet.get(0)).get(1));

		}

		// Any other query name raises error code 13.
		throw new NameNotFoundException(13, strQueryName);

	}

	public boolean execute() throws GcqsQuerySystemException 
	{

		return (this.execute(ResultSet.TYPE_FORWARD_ONLY));

	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException 
	{

		try 
		{

			// Frees the previous statement and pooled connection before prepare takes a fresh
			// connection.
			closeStatements();
			prepare(nBrowseMode);
			return (executeQuerys());

		} 
		catch (GcqsQuerySystemException ex) 
		{

			throw ex;

		} 
		catch (SQLException ex) 
		{

			throw new GcqsQuerySystemException(-1, ex.toString());

		}

	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException 
	{

		return (this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));

	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) 
			throws GcqsQuerySystemException 
	{

		try 
		{

			closeStatements();
			// Overwrites the values set by init, so a later parameterless execute reuses these.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);

			return (executeQuerys());

		} 
		catch (GcqsQuerySystemException ex) 
		{

			throw ex;

		} 
		catch (SQLException ex) 
		{

			throw new GcqsQuerySystemException(-1, ex.toString());

		}

	}

	public Vector getResults() 
	{

		return (vResultSet);

	}

	public void closeStatements() throws SQLException 
	{
		strError = new String();
		boolean bError = false;

		try 
		{
			if (ps0 != null) {
				ps0.close();
			}
		} 
		catch (SQLException sqlex) 
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
					+ sqlex.getSQLState() + "\r\n";

			bError = true;
		}
		// Cleared even when close failed, so the same statement is never closed twice.
		ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError == false && bConnOk == true) 
		{
			return;
		}

		throw new SQLException(strError);

	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException 
	{

		String sQueryToken0;

		// One argument block is expected per query, and this class runs a single query.
		if (vArguments.size() != 1) 
		{

			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		}

		if (openConnections() == false) 
		{

			throw new SQLException(strError);

		}

		// Attach to token 0
		sQueryToken0 = "SELECT"
				+ "   CENOPE_PTCC_LLAVES.id_buzon,"
				+ "   CENOPE_PTCC_LLAVES.id_llave,"
				+ "   cod_llave,"
				+ "   asignada,"
				+ "   entregada_a,"
				+ "   CENOPE_PTCC_LLAVE_ASIG.ID_PERM_TRABAJO,"
				+ "   PT.alcance, PT.COD_PERM_TRABAJO,"
				+ "   CENBDT_TRASLATE_TEXT ((SELECT ES.DES_ESTADO FROM CENOPE_PTCC_ESTADOS ES WHERE ES.ID_ESTADO = PT.ID_ESTADO), 'LAN_i18N') AS DES_ESTADO,"
				+ "   PT.DES_EJECUTOR,"
				+ "   (SELECT NAME FROM GCSS_USER WHERE USER_ID = PT.COD_SUPERVISOR) AS DES_SUPERVISOR,"
				+ "   BU.COD_BUZON as COD_BUZON_PADRE"
				+ "   FROM"
				+ "   CENOPE_PTCC_LLAVES, CENOPE_PTCC_LLAVE_ASIG,"
				+ "   CENOPE_PTCC_BUZONES BU, CENOPE_PTCC_PERM_TRABAJO PT ,"
				+ "   (SELECT ID_BUZON FROM CENOPE_PTCC_BUZON_ASIG WHERE ID_PERM_TRABAJO = ? ) BUZON_ASIG"
				+ "   WHERE"
				+ "   BU.ID_BUZON = BUZON_ASIG.ID_BUZON AND"
				+ "   CENOPE_PTCC_LLAVES.ID_BUZON = BU.ID_BUZON"
				+ "   AND CENOPE_PTCC_LLAVES.ID_LLAVE = CENOPE_PTCC_LLAVE_ASIG.ID_LLAVE(+)"
				+ "   AND CENOPE_PTCC_LLAVE_ASIG.ID_PERM_TRABAJO = PT.ID_PERM_TRABAJO(+)"
				+ "   AND CENOPE_PTCC_LLAVE_ASIG.ID_PERM_TRABAJO IS NULL" 
				+ "   ORDER BY ID_BUZON, COD_LLAVE";

		// Puts the language from init into the translation call's 'LAN_i18N' literal before the
		// statement is prepared.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);

		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);
		// Under JDBC, 0 means no limit on returned rows.
		ps0.setMaxRows(0);

	}

	// Replaces every non-overlapping occurrence from left to right; for example, replacing "X"
	// with "ES" in "a-X-X" gives "a-ES-ES". An empty pattern returns the input unchanged, because
	// indexOf of "" always matches and the loop would never end.
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		if (aOldPattern.equals("")) {
			return aInput;
		}
		final StringBuffer result = new StringBuffer();

		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
		{
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);

			startIdx = idxOld + aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	private boolean openConnections() 
	{

		boolean bOk = true;
		strError = new String();

		if (bSetConnection == false) 
		{

			try 
			{

				if (conndbcenope == null) 
				{
					// A connection is fetched only when none is held, so repeated calls reuse the
					// same one.
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_METHOD_GET_FREE_KEY_BOX_BY_PT");
				}

			} 
			catch (Exception excp) 
			{

				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;

			}

		}

		return (bOk);

	}

	private boolean closeConnections() 
	{

		boolean bOk = true;
		strError = new String();

		if (bSetConnection == false) 
		{

			try 
			{

				if (conndbcenope != null) 
				{
					refPool.freeConnection("dbcenope", "CENOPE_METHOD_GET_FREE_KEY_BOX_BY_PT", conndbcenope);

				}

			} 
			catch (Exception excp) 
			{

				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;

			}
			// The reference is dropped even when freeing fails, so a later open fetches a new
			// connection.
			conndbcenope = null;
		}

		return (bOk);

	}

	private boolean executeQuerys() throws GcqsQuerySystemException 
	{

		Vector vQueryArgument;
		Vector vResultSetAux;
		Vector vResultSetQuery;

		try 
		{

			vResultSetAux = new Vector(1);

			// Execute Query 0
			vQueryArgument = (Vector) vArguments.get(0);

			if (vQueryArgument.size() != 1) 
			{

				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			}

			// The permit id arrives as text, is parsed as a double and then truncated, so "42" and
			// "42.0" both bind 42 and "42.9" binds 42. Non-numeric or non-String input ends as
			// error code -2.
			ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_FREE_KEY_BOX_BY_PT");
			vResultSetQuery.add(1, ps0.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

			// Assigned only after the query succeeds, so a failure leaves the earlier results
			// vector in place.
			vResultSet = vResultSetAux;

			return (true);

		} 
		catch (SQLException sqlex) 
		{

			throw new GcqsQuerySystemException(-1, sqlex.toString());

		} 
		catch (GcqsQuerySystemException ex) 
		{

			throw ex;

		} 
		catch (Exception ex) 
		{

			throw new GcqsQuerySystemException(-2, ex.toString());

		}

	}

}
