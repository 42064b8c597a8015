/*
 * Runs one parameterized query that lists the event/activity relations of a node, limited to one
 * relation type, on behalf of a generic query executor. A caller supplies method name and argument
 * blocks through init or the execute overload that takes them, then calls execute, which closes
 * any earlier statement and pooled connection, prepares the SQL and runs it. The result is then
 * read by query name through getResultSet or as name/ResultSet pairs through getResults. The
 * statement and any pooled connection stay open until closeStatements runs.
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

public class CENOPE_MET_RELA_LISTA_EV_ACT_MAN_TIPOS implements IExecutorMethod
{
	private String strError					= null;
	private String strMethodName			= null;
	private Vector vArguments				= null;
	private Vector vResultSet				= null;
	/**
	 * Set once a non-null connection arrives through setConnection; from then on the pool is
	 * neither asked for a connection nor given this one back, so the caller keeps ownership of it.
	 */
	private boolean bSetConnection			= false;
	private String strLanguageUser			= null;

	private PreparedStatement ps0			= null;

	private Pool refPool					= Pool.getInstance();
	private Connection conndbcenope			= null;

	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
	{
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	public void setConnection( Connection conn )
	{
		if ( conn != null )
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector( 1 );
		vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
		return vMaxNumberOfRecords;
	}

	/**
	 * Only valid after a successful execute has filled vResultSet, whose entry 0 is the
	 * name/ResultSet pair; any other name raises NameNotFoundException with code 13.
	 */
	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	{
		if ( strQueryName.equals( "CENOPE_QRY_RELA_LISTA_EV_ACT_MAN_TIPOS" ) ) return ( ResultSet )( ( ( Vector )vResultSet.get( 0 ) ).get( 1 ) );
		else throw new NameNotFoundException( 13L, strQueryName );
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute( ResultSet.TYPE_FORWARD_ONLY );
	}

	/**
	 * Closing first drops the previous statement, which under JDBC also closes its ResultSet, so
	 * result sets from an earlier run cannot be read after this call; SQL failures surface with
	 * code -1.
	 */
	public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare( nBrowseMode );
			return executeQuerys();
		}
		catch ( GcqsQuerySystemException ex ) { throw ex; }
		catch ( SQLException ex ) { throw new GcqsQuerySystemException( -1L, ex.toString() ); }
	}

	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
	{
		return execute( strMethod, vArgumentsParam , ResultSet.TYPE_FORWARD_ONLY );
	}

	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare( nBrowseMode );
			return executeQuerys();
		}
		catch ( GcqsQuerySystemException ex ) { throw ex; }
		catch ( SQLException ex ) { throw new GcqsQuerySystemException( -1L, ex.toString() ); }
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try { if ( ps0 != null ) ps0.close(); } catch ( SQLException sqlex ) { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		ps0 = null;

		// closeConnections resets strError, so the statement errors are saved here and put back in
		// front of any connection error; the connection is still released when closing the
		// statement failed.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( bError || ( ! bConnOk ) ) throw new SQLException( strError );
	}

	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is expected, one per query this class runs; any other count
		// fails with code 6 before a connection is taken.
		if ( vArguments.size() != 1 ) throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );
		if ( ! openConnections() ) throw new SQLException( strError );

		// Joins relations of the node in the first parameter to their types and keeps those whose
		// type equals the second parameter, dropping rows generated with code 'A' or not visible.
		// The global constant decides the IND_MOSTRAR filter: with VALOR '1' only rows with
		// IND_MOSTRAR = 1 pass, with '0' the flag is ignored, and with any other value or no row
		// neither branch holds, so no rows come back. NVL turns null anomaly flags into 0.
		String sQueryToken0 = "SELECT A.COD_INSTALACION," +
							"    A.COD_NODO_ASOCIADO," +
							"    ( SELECT NOM_FUNCIONAL" +
							"    FROM CENBDE_V_ELEMENTOS" +
							"    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_NODO_ASOCIADO," +
							"    A.COD_TIPO_APUNTE,A.COD_TIPO_GENERACION," +
							"    A.DES_NOMBRE_EV_ACT,A.DES_PLANTILLA," +
							"    A.ID_RELA_EV_ACT,A.IND_ACTUAL_VISIBLE," +
							"    A.OPTIMIST_LOCK, A.NUM_OCURRENCIAS," +
							"    A.IND_RELEVANTE," +
							"    A.COD_EQUIPO_AFECTADO," +
							"    ( SELECT NOM_FUNCIONAL" +
							"    FROM CENBDE_V_ELEMENTOS" +
							"    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_EQUIPO_AFECTADO ) ) AS DES_EQUIPO_AFECTADO," +
							"    ( SELECT COD_TIPO_ELEMENTO" +
							"    FROM CENBDE_V_ELEMENTOS" +
							"    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_EQUIPO_AFECTADO ) ) AS COD_TIPO_ELEMENTO," +
							"    IND_BLOQ_MENSUAL," +
							"    NVL(IND_ANOMALIA_OBLI,0) AS IND_ANOMALIA_OBLI," +
							"    NVL(IND_ANOMALIA,0) AS IND_ANOMALIA," +
							"    NVL(IND_ANOMALIA_AUTO,0) AS IND_ANOMALIA_AUTO," +
							"    NVL(ADM_AUTO, 0) AS ADM_AUTO," +
							"   A.COD_TIPO_EV_ACT" +
							"    FROM CENOPE_RELA_EV_ACT A," +
							"    CENOPE_RELA_EV_ACT_TIPOS B" +
							"   WHERE A.COD_NODO_ASOCIADO = ?" +
							"    AND A.COD_TIPO_GENERACION <> 'A'" +
							"    AND IND_ACTUAL_VISIBLE = 1" +
							"    AND ((A.IND_MOSTRAR = 1 AND ((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_APLICA_MOSTRAR_TIPO_EV_PARAM') = '1'))" +
							"    OR" +
							"    ((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_APLICA_MOSTRAR_TIPO_EV_PARAM') = '0'))" +
							"   AND A.ID_RELA_EV_ACT = B.ID_RELA_EV_ACT" +
							"   AND B.COD_RELA_TIPO = ?";
							
		sQueryToken0 = replaceLanguage( sQueryToken0, "LAN_i18N", strLanguageUser );
		ps0 = conndbcenope.prepareStatement( sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		ps0.setMaxRows( 0 );
	}

	// Método para recibir aInput, y sustituir el token aOldPattern por el valor de aNewPattern.
	// El método devuelve el resultado.
	public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern )
	{
		// With an empty pattern indexOf would match at startIdx every time while startIdx never
		// advances, so the input is returned unchanged instead.
		if ( aOldPattern.equals( "" ) ) return aInput;
		final StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		int startLen = 0;
		startLen = aOldPattern.length();
		// Matches are replaced left to right without overlap, e.g. input "a-X-X", pattern "X", new
		// value "Y" gives "a-Y-Y"; with no match the input comes back as is.
		while ( ( idxOld = aInput.indexOf( aOldPattern, startIdx ) ) >= 0 )
		{
			//hay más...
			result.append( aInput.substring( startIdx, idxOld ) );
			result.append( aNewPattern );
			//"reseteo el índice"
			startIdx = idxOld + startLen;
		}
		//rellenar el final
		result.append( aInput.substring( startIdx ) );
		return result.toString();
	}

	/**
	 * Takes a pool connection only when none was supplied and none is held yet; a failure returns
	 * false with the message in strError, which prepare turns into an SQLException.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if ( ! bSetConnection )
		{
			try
			{
				if ( conndbcenope == null ) conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_RELA_LISTA_EV_ACT_MAN_TIPOS" );
			}
			catch ( Exception excp )
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		if ( ! bSetConnection )
		{
			try { if ( conndbcenope != null ) refPool.freeConnection( "dbcenope", "CENOPE_MET_RELA_LISTA_EV_ACT_MAN_TIPOS", conndbcenope ); }
			catch ( Exception excp ) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector( 1 );
			Vector vQueryArgument = null;
			Vector vResultSetQuery = null;

			vQueryArgument = ( Vector )vArguments.get( 0 );
			// The block must hold exactly two strings, the node code for the first placeholder and
			// the relation type for the second; a non-String value becomes a ClassCastException
			// reported with code -2.
			if ( vQueryArgument.size() != 2 ) throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
			ps0.setString( 1, ( String )vQueryArgument.get( 0 ) );
			ps0.setString( 2, ( String )vQueryArgument.get( 1 ) );

			vResultSetQuery = new Vector( 2 );
			vResultSetQuery.add( 0, "CENOPE_QRY_RELA_LISTA_EV_ACT_MAN_TIPOS" );
			vResultSetQuery.add( 1, ps0.executeQuery() );
			vResultSetAux.add( 0, vResultSetQuery );

			// Assigned only after the query has run, so a failure leaves vResultSet as it was.
			vResultSet = vResultSetAux;
			return true;
		}
		catch ( SQLException sqlex ) { throw new GcqsQuerySystemException( -1L, sqlex.toString() ); }
		catch ( GcqsQuerySystemException ex ) { throw ex; }
		catch ( Exception ex ) { throw new GcqsQuerySystemException( -2L, ex.toString() ); }
	}
}
