/*
 * Runs one fixed read-only query that lists the user-shift rows marked as inside the shift for an
 * installation element and the elements chosen from its tree, and hands the JDBC result set back
 * to a generic query framework. Arguments arrive through init or the execute overloads. Each
 * execute closes the previous statement, opens or reuses a connection, prepares the SQL and binds
 * the single element id to all three markers. The outcome is kept as a name/result-set pair read
 * through getResults or getResultSet. A connection given through setConnection is used as is and
 * never returned to the pool, while a borrowed one goes back on the next closeStatements.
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

public class CENOPE_MET_RELA_CALENDARIO_TURNO_ABIERTO_INST implements IExecutorMethod
/*Throwables: SQLException
*/
{

	/**
	 * Collects the messages of the last open, close or statement failure; each of those steps
	 * resets it to empty, and it becomes the text of the SQLException thrown.
	 */
	private String		strError			= null;

	private String		strMethodName		= null;

	private Vector		vArguments			= null;
	private Vector		vResultSet			= null;

	/**
	 * True once a caller supplies its own connection; from then on openConnections and
	 * closeConnections leave conndbcenope alone, so the caller owns its lifetime.
	 */
	private boolean		bSetConnection		= false;

	private String		strLanguageUser 	= null;

	/**
	 * Stays open after execute because the returned ResultSet depends on it; only the next
	 * closeStatements closes it.
	 */
	private PreparedStatement ps				= null;

	private Pool			refPool				= isf.db.Pool.getInstance();

	private Connection	conndbcenope			= null;

	public CENOPE_MET_RELA_CALENDARIO_TURNO_ABIERTO_INST ()
	{
	}

    public void init ( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
	{
		this.strMethodName = strMethod;

		strLanguageUser = strLanguage.toUpperCase ();

		this.vArguments = vArgumentValues;
	}

	public void setConnection ( Connection conn )
	{
		if ( conn != null )
		{
			// Any pool connection held so far is freed before the caller's connection is adopted;
			// this must happen first, because closeConnections only frees while bSetConnection is
			// still false.
			closeConnections ();

			conndbcenope = conn;

			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords ()
	{
		Vector vMaxNumberOfRecords;

		vMaxNumberOfRecords = new Vector ( 1 );

		// One entry per query, and this class runs exactly one query.
		vMaxNumberOfRecords.add ( 0, new Integer (0) );

		return vMaxNumberOfRecords;

	}

	public java.sql.ResultSet getResultSet ( String strQueryName ) throws NameNotFoundException
	{
		// Valid only after a successful execute, since vResultSet stays null until then; the
		// result set sits at index 1 of the first name/result pair.
		if ( strQueryName.equals ( "CENOPE_QRY_RELA_CALENDARIO_TURNO_ABIERTO_INST" ) )
				return (java.sql.ResultSet) ((Vector) vResultSet.get (0)).get (1);

		// Any other name is rejected with error code 13.
		throw new NameNotFoundException ( 13, strQueryName );

	}

	public boolean execute () throws GcqsQuerySystemException
	{
		return execute (ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute ( int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			// Closing first releases the previous statement, and with it per JDBC its ResultSet,
			// plus any pool connection, so results from an earlier run can no longer be read.
			closeStatements ();
			prepare (nBrowseMode);
			return executeQuerys ();
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch ( SQLException ex )
		{
			// SQL failures from closing or preparing reach the caller as code -1 with the driver's
			// text.
			throw new GcqsQuerySystemException ( -1, ex.toString() );
		}

	}

	public boolean execute ( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
	{
		return execute ( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
	}

	public boolean execute ( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements ();

			// The new method name and arguments replace the ones from init only after the old
			// statement has been closed.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare ( nBrowseMode );

			return executeQuerys ();
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch ( SQLException ex )
		{
			throw new GcqsQuerySystemException ( -1, ex.toString() );
		}
	}

	public Vector getResults ()
	/*
		public Vector Structure is showed below:

		[
			[ 0] = [
						[0] String: Name selection
						[1] ResultSet: Object ResultSet of the selection
				   ],
			:
			[ n] = [
						[0] String: Name selection
						[1] ResultSet: Object ResultSet of the selection
				   ]
		]
	*/
	{
		return vResultSet;

	}

	public void closeStatements () throws SQLException
	{
		boolean			bError = false;
		SQLException	sqlex;

		strError = new String ();

		try
		{

			if ( ps != null )
				ps.close ();

		}
		catch ( SQLException sql )
		{
			sqlex = sql;
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" +
				   sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps = null;

		// closeConnections resets strError, so the statement message is saved here and prepended
		// afterwards; ps is nulled and the connection released even when the statement close
		// failed, and both failures end up in one exception.
		String strStmtError = strError;
		boolean bConnOk = closeConnections ();
		strError = strStmtError + strError;
		if ( ( bError == false ) && bConnOk )
				return;

		throw new SQLException (strError);

	}

	private void prepare ( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
	{

		String sQuery;

		// Exactly one argument block is expected, matching the single query; any other count fails
		// with code 6 before a connection is taken.
		if ( vArguments.size() != 1 )
				throw new GcqsQuerySystemException ( 6, "Arguments blocks and number queries do not match" );

		if ( !openConnections () )
				throw new SQLException ( strError );

                // View D walks the element tree from the given root along COD_FUNCIONAL to
                // COD_FUNCIONAL_PADRE and keeps the root itself, plus elements of type GRU when
                // the global constant OPE_ACTIVAR_GESTION_TURNOS_NIVEL_CENTRAL reads 'true' in
                // lowercase; a missing constant counts as 'false'. FECHA_INI and FECHA_FIN join
                // the shift day with the configured start and end times, so a shift day plus an
                // end time of 15:00:00 gives that day at 15:00:00. UNIQUE drops duplicate rows.
                sQuery =
				"SELECT UNIQUE" +
				"    A.ID_RELA_APUNTES," +
				"    A.ID_RELA_CONFIG_TURNOS," +
				"    B.DES_TURNO," +
				"    G.COD_NODO_ASOCIADO," +
				"    TO_DATE(((SUBSTR(TO_CHAR(A.FEC_TURNO, 'DD/MM/YYYY'), 1, 10)) || " +
				"(TO_CHAR(b.HOR_INI, 'HH24:MI :SS' ))), 'DD/MM/YYYY HH24:MI :SS' ) AS FECHA_INI," +
				"    TO_DATE(((SUBSTR(TO_CHAR(A.FEC_TURNO, 'DD/MM/YYYY'), 1, 10)) || " +
				"(TO_CHAR(b.HOR_FIN, 'HH24:MI :SS' ))), 'DD/MM/YYYY HH24:MI :SS' ) AS FECHA_FIN" +
				"   FROM" +
				"    CENOPE_RELA_USUARIO_TURNO A," +
				"    CENOPE_RELA_CONFIG_TURNOS B," +
				"    CENOPE_RELA_APUNTES C," +
				"    (SELECT ID_SECUENCIAL_ELEMENTOS AS COD_INSTALACION" +
				"    FROM CENBDE_ELEMENTOS V" +
				"    WHERE" +
				"    (NVL((SELECT LOWER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ACTIVAR_GESTION_TURNOS_NIVEL_CENTRAL'),'false') = 'true' AND V.COD_TIPO_ELEMENTO = 'GRU')" +
				" OR (V.ID_SECUENCIAL_ELEMENTOS = ? )" +
				" OR " +
				"   (NVL((SELECT LOWER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ACTIVAR_GESTION_TURNOS_NIVEL_CENTRAL'),'false') = 'false' AND V.ID_SECUENCIAL_ELEMENTOS = ? )" +
				"    START WITH ID_SECUENCIAL_ELEMENTOS = ?" +
				"    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE" +
				"    ) D," +
				"    CENOPE_RELA_TIPOS_TURNO G" +
				"   WHERE A.IND_DENTRO_TURNO = 1" +
				"   AND A.ID_RELA_APUNTES = C.ID_RELA_APUNTES" +
				"   AND A.ID_RELA_CONFIG_TURNOS = B.ID_RELA_CONFIG_TURNOS" +
				"   AND B.ID_TIPO_TURNO = G.ID_TIPO_TURNO" +
				"   AND G.COD_NODO_ASOCIADO = D.COD_INSTALACION";

		sQuery = replaceLanguage ( sQuery , "LAN_i18N", strLanguageUser );

		ps = conndbcenope.prepareStatement ( sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		// Zero means the JDBC driver applies no row limit.
		ps.setMaxRows ( 0 );

	}


	/**
	 *  This method returns a modified string of a search-replace operation
	 *
	 *@param  aInput       string to modify
	 *@param  aOldPattern  pattern to replace
	 *@param  aNewPattern  pattern to insert
	 *@return              replaced string
	 */
	public static String replaceLanguage ( String aInput, String aOldPattern, String aNewPattern )
	{
		String result = "";
		if ( aOldPattern.equals("") ) {
			return aInput;                  //prevent endless loop while ""
		} // are a substring of ""
		StringBuffer result_buf = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Matches are replaced left to right without overlap, and the search resumes after each
		// match, so inserted text is never rescanned; replacing "ab" with "b" in "aabb" finds
		// index 1, appends "a" and "b", resumes at 3, then appends "b" for "abb".
		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
			//find next occurrence of old
			//pattern
			result_buf.append(aInput.substring(startIdx, idxOld));
			//append prev round
			result_buf.append(aNewPattern);
			//append new pattern
			startIdx = idxOld + aOldPattern.length();
		}

		// append rest of string
		result_buf.append(aInput.substring(startIdx));

		result = result_buf.toString();
		return result;
	}


	private boolean openConnections ()
	{
		boolean bOk;

		bOk = true;
		strError = new String ();

		if ( !bSetConnection )
		{

			try
			{
				// Borrows from the pool under the name "dbcenope" only when none is held, so
				// repeated opens without a close reuse one connection.
				if ( conndbcenope == null )
						conndbcenope = refPool.getConnection ( "dbcenope", "CENOPE_MET_RELA_CALENDARIO_TURNO_ABIERTO_INST" );
			}
			catch ( Exception excp )
			{
				// No exception here; prepare turns the false result into an SQLException carrying
				// this message.
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

		}

		return bOk;
	}

	private boolean closeConnections ()
	{
		boolean bOk;

		bOk = true;
		strError = new String ();

		if ( !bSetConnection )
		{

			try
			{
				if ( conndbcenope != null )
						refPool.freeConnection ( "dbcenope", "CENOPE_MET_RELA_CALENDARIO_TURNO_ABIERTO_INST", conndbcenope );
			}
			catch ( Exception excp )
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// The reference is dropped even when freeing failed, so the next open borrows a fresh
			// connection.
			conndbcenope = null;

		}

		return bOk;
	}

	private boolean executeQuerys () throws GcqsQuerySystemException
	{

		Vector		vResultSetAux;
		Vector		vResultSetQuery;
		Vector		vQueryArgument;

		try
		{

			vResultSetAux = new Vector ( 1 );

			vQueryArgument = (Vector) vArguments.get ( 0 );

			// The block must hold exactly one value, else code 1; a value that is not a String
			// fails the cast below and surfaces through the last handler as code -2.
			if ( vQueryArgument.size () != 1 )
					throw new GcqsQuerySystemException ( 1, "Invalid number of arguments" );

			// The same element id fills all three markers: the root test, the non-central test and
			// the START WITH root.
			ps.setString ( 1, (String) vQueryArgument.get ( 0 ) );
			ps.setString ( 2, (String) vQueryArgument.get ( 0 ) );
			ps.setString ( 3, (String) vQueryArgument.get ( 0 ) );

				vResultSetQuery = new Vector ( 2 );
				vResultSetQuery.add ( 0, "CENOPE_QRY_RELA_CALENDARIO_TURNO_ABIERTO_INST" );
				vResultSetQuery.add ( 1, ps.executeQuery() );
			vResultSetAux.add ( 0, vResultSetQuery );

			// Assigned only after executeQuery returns, so a failing run leaves the field as it
			// was.
			vResultSet = vResultSetAux;

			return true;

		}
		catch ( SQLException sqlex )
		{
			throw new GcqsQuerySystemException ( -1, sqlex.toString() );
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch ( Exception ex )
		{
			throw new GcqsQuerySystemException ( -2, ex.toString() );
		}

	}
}
