/*
 * Runs seven read-only SQL queries about one record id over a single connection and hands back
 * their open ResultSets, looked up by query name. `init` stores the method name, the user language
 * and the argument blocks. Each `execute` first closes the statements from the previous run, which
 * also returns a pool-owned connection. It then calls `prepare`, which opens a connection and
 * builds the seven statements with the language put into the SQL text. Last it calls
 * `executeQuerys`, which binds one id argument block per statement, runs all seven and publishes
 * the [name, ResultSet] pairs that `getResultSet` and `getResults` read. Those ResultSets stay
 * usable only until the next `execute` or `closeStatements` call.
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

/**
 * All state lives in instance fields, so each execute replaces the statements, connection and
 * results of the previous one.
 */
public class CENOPE_MET_DEIN_DESCARGO_DETAIL implements IExecutorMethod
{
	/**
	 * Scratch message buffer, reset by openConnections, closeConnections and closeStatements, and
	 * used as the text of thrown SQLExceptions.
	 */
	private String           strError = null;
	private String           strMethodName = null;
	/**
	 * Seven blocks, one per query, each a Vector of numeric Strings; block 0 must hold two values
	 * and the other blocks one each, as checked in executeQuerys.
	 */
	private Vector           vArguments = null;
	/**
	 * Null until the first fully successful executeQuerys; each element is a two-element Vector
	 * holding the query name and its ResultSet, at the same index as its statement.
	 */
	private Vector           vResultSet = null;
	/**
	 * True once a caller supplied a connection; from then on openConnections and closeConnections
	 * leave the pool alone, so the caller owns that connection.
	 */
	private boolean          bSetConnection = false;
	/**
	 * Already upper-cased and quote-escaped by init, because it is pasted into SQL text rather
	 * than bound as a parameter.
	 */
	private String           strLanguageUser = null;

	// Statement to query
	private PreparedStatement ps0 = null;
	/**
	 * ps0 to ps6 line up by index with the argument blocks in vArguments and the entries of
	 * vResultSet; query 0 is the main record, and 1 to 6 are its detail lists.
	 */
	private PreparedStatement ps1 = null;
	private PreparedStatement ps2 = null;
	private PreparedStatement ps3 = null;
	private PreparedStatement ps4 = null;
	private PreparedStatement ps5 = null;
	private PreparedStatement ps6 = null;


	// Pool reference to get connection
	private Pool             refPool = Pool.getInstance();

	// Connections to DBMS
	private Connection       conndbcenope = null;

	/**
	* Init the method
	* @param strMethod                       Method name
	* @param vArgumentValues                 Vector of Simple arguments
	* @param lUserId                         Logged User id
	* @param strUserName                     Logged User name
	* @param lProfileId                      Logged User profile identifier
	* @param strLanguage                     Logged User language
	* @param strCountry                      Logged User country
	*/
	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
	{
		strMethodName  = strMethod;
		// Single quotes are doubled because the value replaces a token inside quoted SQL literals;
		// for example "es" becomes "ES". A null language throws NullPointerException here.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	/**
	* Set the connection
	* @param conn                  Connection
	*/
	public void setConnection( Connection conn )
	{
		// A null connection is ignored, so the instance keeps its current connection and mode.
		if( conn != null )
		{
			// Runs while bSetConnection is still false the first time, so a connection already
			// taken from the pool is returned before being replaced. Once a connection has been
			// set, this does nothing and the old reference is simply overwritten.
			closeConnections();
			conndbcenope = conn;
			// No code path sets this back to false, so after this call the instance never uses the
			// pool again.
			bSetConnection = true;
		}
	}

	/**
	* Return a vector with number of records for each Query
	*/
	public Vector getMaxNumberOfRecords()
	{
		// One entry per query in statement order; the values match the setMaxRows calls in
		// prepare, 1 for the main record and 0 for the lists.
		Vector vMaxNumberOfRecords = new Vector( 7 );
		vMaxNumberOfRecords.add( 0 , new Integer( 1 ) );
		vMaxNumberOfRecords.add( 1 , new Integer( 0 ) );
		vMaxNumberOfRecords.add( 2 , new Integer( 0 ) );
		vMaxNumberOfRecords.add( 3 , new Integer( 0 ) );
		vMaxNumberOfRecords.add( 4 , new Integer( 0 ) );
		vMaxNumberOfRecords.add( 5 , new Integer( 0 ) );
		vMaxNumberOfRecords.add( 6 , new Integer( 0 ) );
		return( vMaxNumberOfRecords );
	}

	/**
	* Return a ResultSet of a Query
	* @param strQueryName               Query Name
	* @exception                        NameNotFoundException
	*/
	public java.sql.ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	{
		// Names are matched exactly and case-sensitively against the names stored in
		// executeQuerys. Before any successful execute, vResultSet is null and this lookup throws
		// NullPointerException.
		if( strQueryName.equals("CENOPE_QRY_DEIN_DESCARGO") )
			return( (ResultSet)((Vector)(vResultSet.get(0))).get(1) );
		if( strQueryName.equals("CENOPE_QRY_DEIN_HISTDESC") )
			return( (ResultSet)((Vector)(vResultSet.get(1))).get(1) );
		if( strQueryName.equals("CENOPE_QRY_LIST_GRP_ACTIONS_DESCR") )
			return( (ResultSet)((Vector)(vResultSet.get(2))).get(1) );
		if( strQueryName.equals("CENOPE_QRY_TARJETAS_DE_PELIGRO") )
			return( (ResultSet)((Vector)(vResultSet.get(3))).get(1) );
		if( strQueryName.equals("CENOPE_QRY_DEIN_TARJ_PREC") )
			return( (ResultSet)((Vector)(vResultSet.get(4))).get(1) );
		if( strQueryName.equals("CENOPE_QRY_DEIN_COMENTARIOS") )
			return( (ResultSet)((Vector)(vResultSet.get(5))).get(1) );
		if( strQueryName.equals("CENOPE_QRY_DEIN_LIST_OTS") )
			return( (ResultSet)((Vector)(vResultSet.get(6))).get(1) );
		// Any name outside the seven listed ends here with code 13.
		throw new NameNotFoundException( 13 , strQueryName );
	}

	/**
	* Execute the Method with Forward Only as default
	* @exception                   GcqsQuerySystemException
	*/
	public boolean execute() throws GcqsQuerySystemException
	{
		// Forward-only cursors are the default; the mode is passed on to every prepareStatement
		// call in prepare.
		return( execute( ResultSet.TYPE_FORWARD_ONLY ) );
	}

	/**
	* Execute the Method
	* @exception                   GcqsQuerySystemException
	*/
	public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			// Closing first releases the old statements, and with them their ResultSets, before
			// new ones are prepared. A failure while closing surfaces as code -1 and stops this
			// run.
			closeStatements();
			prepare( nBrowseMode );
			return( executeQuerys() );
		}
		catch( GcqsQuerySystemException ex )
		{
			// GcqsQuerySystemException passes through unchanged, keeping codes 1, 6 and -2; only
			// SQLException from closing, opening or preparing becomes code -1.
			throw ex;
		}
		catch( SQLException ex )
		{
			throw new GcqsQuerySystemException( -1 , ex.toString() );
		}
	}

	/**
	* Execute the Method with different arguments, Forward Only as default
	* @param strMethod                       Method name
	* @param vArgumentsParam                 New arguments to execute method
	* @exception                             GcqsQuerySystemException
	*/
	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
	{
		return( execute( strMethod , vArgumentsParam , ResultSet.TYPE_FORWARD_ONLY ) );
	}

	/**
	* Execute the Method  with different arguments
	* @param strMethod                       Method name
	* @param vArgumentsParam                 New arguments to execute method
	* @exception                             GcqsQuerySystemException
	*/
	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			// Old statements are closed before the new name and arguments are stored, so if
			// closing throws, the instance keeps its previous arguments.
			closeStatements();
			strMethodName  = strMethod;
			vArguments = vArgumentsParam;
			prepare( nBrowseMode );
			return( executeQuerys() );
		}
		catch( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch( SQLException ex )
		{
			throw new GcqsQuerySystemException( -1 , ex.toString() );
		}
	}

	/**
	* Get Results
	*/
	public Vector getResults()
	{
		// Returns the live shared vector, not a copy; it is null before the first successful
		// execute.
		return( vResultSet );
	}

	/**
	* Close the statements
	* @exception                   SQLException
	*/
	public void closeStatements() throws SQLException
	{
		// Messages from each failed close are appended here in the form "Msg=..., Error code=...,
		// State=..." followed by CRLF.
		strError = new String();
		boolean bError = false;

		try
		{
			// Each statement is closed in its own try block, so one failure does not keep the rest
			// from being closed.
			if( ps0 != null )
				ps0.close();
		}
		catch( SQLException sqlex )
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// The field is cleared even when close threw, so a later call does not try to close it
		// again.
		ps0 = null;
		try
		{
			if( ps1 != null )
				ps1.close();
		}
		catch( SQLException sqlex )
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps1 = null;
		try
		{
			if( ps2 != null )
				ps2.close();
		}
		catch( SQLException sqlex )
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps2 = null;
		try
		{
			if( ps3 != null )
				ps3.close();
		}
		catch( SQLException sqlex )
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps3 = null;
		try
		{
			if( ps4 != null )
				ps4.close();
		}
		catch( SQLException sqlex )
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps4 = null;
		try
		{
			if( ps5 != null )
				ps5.close();
		}
		catch( SQLException sqlex )
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps5 = null;
		try
		{
			if( ps6 != null )
				ps6.close();
		}
		catch( SQLException sqlex )
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps6 = null;
		// The pooled connection is released even when a statement failed to close; then the
		// collected messages are thrown.
		String strStmtError = strError;
		// closeConnections resets strError to hold only its own messages, which is why the
		// statement messages were saved just above and are put back in front on the next line.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// The method returns normally only when every statement closed and the connection release
		// succeeded; otherwise the SQLException carries all collected messages. With a caller-set
		// connection, closeConnections always reports success.
		if( !bError )
		{
			if( bConnOk )
				return;
			else
				throw new SQLException( strError );
		}
		else
			throw new SQLException( strError );
	}

	/**
	* Prepare the Querys
	* @exception                   SQLException
	*/
	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
	{
		// String of queries
		String sQueryToken0 = "";
		String sQueryToken1 = "";
		String sQueryToken2 = "";
		String sQueryToken3 = "";
		String sQueryToken4 = "";
		String sQueryToken5 = "";
		String sQueryToken6 = "";

		// Checked before a connection is taken, so a wrong block count (code 6) holds no
		// connection.
		if( vArguments.size() != 7 )
			throw new GcqsQuerySystemException( 6 , "Arguments blocks and number queries do not match" );

		// Reuses a connection already held or set by the caller; only a failed pool request makes
		// this throw, with the pool's message.
		if( !openConnections() )
			throw new SQLException( strError );

		// UNION ALL of two branches for the same id. The first handles records with a type and
		// joins the type table; the second handles records with a null type and puts the constants
		// 0 and 'SIN TIPO ASOCIADO ' in place of the type columns. The branches are combined by
		// position, so any column added to one must be added to the other at the same place. (+)
		// marks Oracle outer joins, which keep the record when the joined row is missing.
		sQueryToken0 =
			  " SELECT B.COD_DEIN_DESCARGO_USU , "
			+ "    B.COD_ACT_FISICO , "
			+ "    ( SELECT COD_FUNCIONAL "
			+ "    FROM CENBDE_V_ELEMENTOS "
			+ "    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_ACT_FISICO ) "
			+ "    ) AS COD_FUNCIONAL , "
			+" ( SELECT ITEM_F "
			+ "    FROM CENBDE_V_ELEMENTOS "
			+ "    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_ACT_FISICO ) "
			+ "    ) AS COD_FUNCIONAL_ALTERN , "
			+ "    B.ID_AGR_ACC , "
			+ "    B.ID_AGR_TARJ , "
			+ "    B.ID_DEIN_DESCARGO , "
			+ "    B.ID_DEIN_ESTADO , "
			+ "    B.COD_NODO_ASOCIADO AS COD_INSTALACION , "
			+ "    B.COD_SERV_SOLICITANTE , "
			+ "    (CENBDT_TRASLATE_VIEWID('M04', 'DES', B.COD_SERV_SOLICITANTE, 'LAN_i18N')) AS DES_SERV_SOLICITANTE , "
			+ "    B.ID_DEIN_TIPOS_DESC , "
			+ "    D.DES_TIPO_DESCARGO , "
			+ "    B.COD_USU_RESP_TRABAJO , "
			+ "    A.DESCRIPCION AS DES_USU_RESP_TRABAJO , "
			+ "    B.COD_USU_SOLICITANTE , "
			+ "    G.DESCRIPCION AS DES_USU_SOLICITANTE , "
			+ "    B.DES_MOTIVO , "
			+ "    B.FEC_HOR_FIN_TS AS FEC_HOR_FIN , "
			+ "    B.FEC_HOR_INI_TS AS FEC_HOR_INI , "
			+ "    B.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD , "
			+ "    B.IND_REPOSICION , "
			+ "    B.IND_TARJ_PELIGRO , "
			+ "    B.IND_TARJ_SOLICITUD , "
			+ "    B.IND_RELATORIO , "
			+ "    B.NUM_MIN_REPOS_EMERG , "
			+ "    B.OPTIMIST_LOCK , "
			+ "    CENBDT_TRASLATE_TEXT(C.DES_ESTADO , "
			+ "'LAN_i18N') DES_ESTADO, "
			+ "    B.COD_USU_AGENTE , "
			+ "    B.DES_USU_AGENTE , "
			+ "    B.COD_AUTORIZANTE , "
			+ "    (CENBDT_TRASLATE_VIEWID('O1S', 'DES', B.COD_AUTORIZANTE, 'LAN_i18N')) AS DES_AUTORIZANTE , "
			+ "    E.ID_DEGE_DESCARGO , "
			+ "    I.COD_DEGE_DESCARGOS_USU "
			+ "  FROM CENOPE_DEIN_DESCARGOS B , "
			+ "    CENOPE_DEIN_ESTADOS C , "
			+ "    CENOPE_DEIN_TIPOS_DESC D , "
			+ "    CENBDT_V_EM_SERVICIOS F , "
			+ "    CENBDT_V_USUARIOS G , "
			+ "    CENBDT_V_USUARIOS A , "
			+ "    CENOPE_REL_DEIN_DEGE E , "
			+ "    CENOPE_DEGE_DETALLE I , "
			+ "    CENBDT_V_AREAS_AUTORIZANTES J "
			+ "  WHERE B.ID_DEIN_DESCARGO = ? "
			+ "    AND B.ID_DEIN_TIPOS_DESC = D.ID_DEIN_TIPOS_DESC "
			+ "    AND B.ID_DEIN_TIPOS_DESC IS NOT NULL "
			+ "    AND B.COD_USU_RESP_TRABAJO = A.CODIGO ( + ) "
			+ "    AND B.ID_DEIN_ESTADO = C.ID_DEIN_ESTADO "
			+ "    AND B.COD_SERV_SOLICITANTE = F.CODIGO ( + ) "
			+ "    AND B.COD_USU_SOLICITANTE = G.CODIGO ( + ) "
			+ "    AND B.COD_AUTORIZANTE = J.CODIGO ( + ) "
			+ "    AND B.ID_DEIN_DESCARGO = E.ID_DEIN_DESCARGO ( + ) "
			+ "    AND E.ID_DEGE_DESCARGO = I.ID_DEGE_DESCARGO ( + ) "
			+ "  UNION ALL "
			+ "  SELECT C.COD_DEIN_DESCARGO_USU , "
			+ "    C.COD_ACT_FISICO , "
			+ "    ( SELECT COD_FUNCIONAL "
			+ "    FROM CENBDE_V_ELEMENTOS "
			+ "    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( C.COD_ACT_FISICO ) "
			+ "    ) AS COD_FUNCIONAL , "
			+" ( SELECT ITEM_F "
			+ "    FROM CENBDE_V_ELEMENTOS "
			+ "    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( C.COD_ACT_FISICO ) "
			+ "    ) AS COD_FUNCIONAL_ALTERN , "
			+ "    C.ID_AGR_ACC , "
			+ "    C.ID_AGR_TARJ , "
			+ "    C.ID_DEIN_DESCARGO , "
			+ "    C.ID_DEIN_ESTADO , "
			+ "    C.COD_NODO_ASOCIADO AS COD_INSTALACION , "
			+ "    C.COD_SERV_SOLICITANTE , "
			+ "    (CENBDT_TRASLATE_VIEWID('M04', 'DES', C.COD_SERV_SOLICITANTE, 'LAN_i18N')) AS DES_SERV_SOLICITANTE , "
			+ "    0 , "
			+ "    'SIN TIPO ASOCIADO ' , "
			+ "    C.COD_USU_RESP_TRABAJO , "
			+ "    B.DESCRIPCION AS DES_USU_RESP_TRABAJO , "
			+ "    C.COD_USU_SOLICITANTE , "
			+ "    A.DESCRIPCION AS DES_USU_SOLICITANTE , "
			+ "    C.DES_MOTIVO , "
			+ "    C.FEC_HOR_FIN_TS AS FEC_HOR_FIN , "
			+ "    C.FEC_HOR_INI_TS AS FEC_HOR_INI , "
			+ "    C.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD , "
			+ "    C.IND_REPOSICION , "
			+ "    C.IND_TARJ_PELIGRO , "
			+ "    C.IND_TARJ_SOLICITUD , "
			+ "    C.IND_RELATORIO , "
			+ "    C.NUM_MIN_REPOS_EMERG , "
			+ "    C.OPTIMIST_LOCK , "
			+ "    D.DES_ESTADO , "
			+ "    C.COD_USU_AGENTE , "
			+ "    C.DES_USU_AGENTE , "
			+ "    C.COD_AUTORIZANTE , "
			+ "    (CENBDT_TRASLATE_VIEWID('O1S', 'DES', C.COD_AUTORIZANTE, 'LAN_i18N')) AS DES_AUTORIZANTE , "
			+ "    F.ID_DEGE_DESCARGO , "
			+ "    H.COD_DEGE_DESCARGOS_USU "
			+ "  FROM CENOPE_DEIN_DESCARGOS C , "
			+ "    CENOPE_DEIN_ESTADOS D , "
			+ "    CENBDT_V_EM_SERVICIOS E , "
			+ "    CENBDT_V_USUARIOS B , "
			+ "    CENBDT_V_USUARIOS A , "
			+ "    CENOPE_REL_DEIN_DEGE F , "
			+ "    CENOPE_DEGE_DETALLE H , "
			+ "    CENBDT_V_AREAS_AUTORIZANTES J "
			+ "  WHERE C.ID_DEIN_DESCARGO = ? "
			+ "    AND C.ID_DEIN_ESTADO = D.ID_DEIN_ESTADO "
			+ "    AND C.ID_DEIN_TIPOS_DESC IS NULL "
			+ "    AND C.COD_SERV_SOLICITANTE = E.CODIGO ( + ) "
			+ "    AND C.COD_USU_SOLICITANTE = A.CODIGO ( + ) "
			+ "    AND C.COD_USU_RESP_TRABAJO = B.CODIGO ( + ) "
			+ "    AND C.COD_AUTORIZANTE = J.CODIGO ( + ) "
			+ "    AND C.ID_DEIN_DESCARGO = F.ID_DEIN_DESCARGO ( + ) "
			+ "    AND F.ID_DEGE_DESCARGO = H.ID_DEGE_DESCARGO ( + ) ";
		// Every LAN_i18N occurrence becomes the language code; for example 'LAN_i18N' turns into
		// 'ES' inside the call arguments.
		sQueryToken0 = replaceLanguage( sQueryToken0 , "LAN_i18N" , strLanguageUser );
		ps0 = conndbcenope.prepareStatement( sQueryToken0 , nBrowseMode , java.sql.ResultSet.CONCUR_READ_ONLY );
		// Only the first row is kept. This matters if the outer joins return more than one row for
		// the record, for example when several related rows exist.
		ps0.setMaxRows( 1 );

		// State history of the record, joined to the state table and outer-joined to users so rows
		// with an unknown user still appear, ordered by state time.
		sQueryToken1 =
			  " SELECT A.ID_DEIN_DESCARGO,"
			+ "CENBDT_TRASLATE_TEXT(B.DES_ESTADO , "
			+ "'LAN_i18N') DES_ESTADO, "
			+ "A.COD_USUARIO, C.DESCRIPCION AS DES_USUARIO, "
			+ "  A.DES_COMENTARIO, A.FEC_HOR_ESTADO_TS AS FEC_HOR_ESTADO, A.IND_AUTORIZADO, A.OPTIMIST_LOCK "
			+ "  FROM CENOPE_DEIN_REL_EST_DESC A, CENOPE_DEIN_ESTADOS B, CENBDT_V_USUARIOS C "
			+ " WHERE A.ID_DEIN_DESCARGO = ? "
			+ " AND A.ID_DEIN_ESTADO = B.ID_DEIN_ESTADO "
			+ " AND A.COD_USUARIO = C.CODIGO (+) "
			+ " ORDER BY FEC_HOR_ESTADO";
		sQueryToken1 = replaceLanguage( sQueryToken1 , "LAN_i18N" , strLanguageUser );
		ps1 = conndbcenope.prepareStatement( sQueryToken1 , nBrowseMode , java.sql.ResultSet.CONCUR_READ_ONLY );
		// A JDBC max-rows value of 0 means no row limit.
		ps1.setMaxRows( 0 );

		// Actions of the group referenced by the record's ID_AGR_ACC, in NUM_ORDEN order. All
		// joins are inner joins, so a record with no group, or an action missing from
		// CENOPE_DEIN_ACCIONES, gives no rows.
		sQueryToken2 =
			  " SELECT A.ID_DEIN_DESCARGO , "
			+ "    B.ID_ACCION , "
			+ "    B.ID_DEIN_AGR_ACC , "
			+ "    B.COD_EQUIPO_AFECTADO , "
			+ "  "
			+ "    ( SELECT NOM_FUNCIONAL "
			+ "    FROM CENBDE_V_ELEMENTOS "
			+ "    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_EQUIPO_AFECTADO ) "
			+ "    ) AS DES_EQUIPO_AFECTADO , "
			+ "    ( SELECT COD_FUNCIONAL "
			+ "    FROM CENBDE_V_ELEMENTOS "
			+ "    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_EQUIPO_AFECTADO ) "
			+ "    ) AS COD_FUNC_EQUIPO , "
			+ "    B.NUM_ORDEN , "
			+ "    B.OPTIMIST_LOCK , "
			+ "    C.DES_ACCION "
			+ "  FROM CENOPE_DEIN_DESCARGOS A , "
			+ "    CENOPE_DEIN_AGR_ACC B , "
			+ "    CENOPE_DEIN_ACCIONES C  "
			+ "   WHERE B.ID_AGR_ACC = A.ID_AGR_ACC "
			+ "  AND A.ID_DEIN_DESCARGO = ? "
			+ "  AND B.ID_ACCION = C.ID_ACCION "
			+ "  ORDER BY B.NUM_ORDEN";
		// This text has no LAN_i18N token, so replaceLanguage returns it unchanged.
		sQueryToken2 = replaceLanguage( sQueryToken2 , "LAN_i18N" , strLanguageUser );
		ps2 = conndbcenope.prepareStatement( sQueryToken2 , nBrowseMode , java.sql.ResultSet.CONCUR_READ_ONLY );
		ps2.setMaxRows( 0 );

		// Cards of the group referenced by the record's ID_AGR_TARJ, in NUM_ORDEN order.
		// DES_CODIGO is the constant 'ACTIVO', and both the card and the group-link
		// optimistic-lock values are returned under different names.
		sQueryToken3 =
			  " SELECT A.ID_DEIN_DESCARGO , "
			+ "   B.ID_DEIN_AGR_TARJ , "
			+ "   B.ID_TARJETA , B.NUM_ORDEN , "
			+ "    'ACTIVO' AS DES_CODIGO , "
			+ "    C.COD_ACT_FISICO , "
			+ "    C.DES_ACT_FISICO AS DES_ACTIVO_FISICO , "
			+ "    ( SELECT COD_FUNCIONAL "
			+ "    FROM CENBDE_V_ELEMENTOS "
			+ "    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( C.COD_ACT_FISICO ) "
			+ "    ) AS COD_FUNC_EQUIPO , "
			+ "    ( SELECT ITEM_F "
			+ "    FROM CENBDE_V_ELEMENTOS "
			+ "    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( C.COD_ACT_FISICO ) "
			+ "    ) AS COD_FUNC_ALTERN , "
			+ "    C.COD_POS_DESCARGO , "
			+ "    CENBDT_TRASLATE_VIEWID('O1C', 'DES', C.COD_POS_DESCARGO , "
			+ "'LAN_i18N') AS DES_POS_DESCARGO, "
			+ "    C.COD_POS_MARCHA , "
			+ "    CENBDT_TRASLATE_VIEWID('O1F', 'DES', C.COD_POS_MARCHA , "
			+ "'LAN_i18N') AS DES_POS_MARCHA, "
			+ "    C.DES_SITUACION , "
			+ "    C.OPTIMIST_LOCK , "
			+ "    B.OPTIMIST_LOCK AS OPTIMIST_LOCK_AGR_TARJ "
			+ "  FROM CENOPE_DEIN_DESCARGOS A , CENOPE_DEIN_AGR_TARJ B , CENOPE_DEIN_TARJ C "
			+ " WHERE A.ID_DEIN_DESCARGO = ? "
			+ "   AND B.ID_AGR_TARJ = A.ID_AGR_TARJ "
			+ "   AND C.ID_TARJETA = B.ID_TARJETA "
			+ "  ORDER BY B.NUM_ORDEN ";
		sQueryToken3 = replaceLanguage( sQueryToken3 , "LAN_i18N" , strLanguageUser );
		ps3 = conndbcenope.prepareStatement( sQueryToken3 , nBrowseMode , java.sql.ResultSet.CONCUR_READ_ONLY );
		ps3.setMaxRows( 0 );

		// Rows of CENOPE_DEIN_TARJ_PREC for the id, read straight from that table and ordered by
		// NUM_ORDEN.
		sQueryToken4 =
			  " SELECT CENOPE_DEIN_TARJ_PREC.ID_DEIN_DESCARGO , CENOPE_DEIN_TARJ_PREC.ID_DEIN_TARJ_PREC , CENOPE_DEIN_TARJ_PREC.NUM_ORDEN , CENOPE_DEIN_TARJ_PREC.DES_ETIQUETA , "
			+ "  CENOPE_DEIN_TARJ_PREC.OPTIMIST_LOCK "
			+ "   FROM CENOPE_DEIN_TARJ_PREC "
			+ "     WHERE CENOPE_DEIN_TARJ_PREC.ID_DEIN_DESCARGO = ? "
			+ "     ORDER BY CENOPE_DEIN_TARJ_PREC.NUM_ORDEN ";
		sQueryToken4 = replaceLanguage( sQueryToken4 , "LAN_i18N" , strLanguageUser );
		ps4 = conndbcenope.prepareStatement( sQueryToken4 , nBrowseMode , java.sql.ResultSet.CONCUR_READ_ONLY );
		ps4.setMaxRows( 0 );

		// Comments for the id, outer-joined to users. There is no ORDER BY, so the row order is
		// whatever the database returns.
		sQueryToken5 =
			  " SELECT A.ID_DEIN_COMENTARIOS, A.ID_DEIN_DESCARGO, A.COD_USUARIO_COMENTARIO, B.DESCRIPCION AS DES_USUARIO_COMENTARIO, "
			+ "  A.DES_COMENTARIO, A.FEC_HOR_COMENTARIO_TS AS FEC_HOR_COMENTARIO, A.OPTIMIST_LOCK "
			+ "   FROM CENOPE_DEIN_COMENTARIOS A, CENBDT_V_USUARIOS B "
			+ "  WHERE A.ID_DEIN_DESCARGO = ? "
			+ "   AND A.COD_USUARIO_COMENTARIO = B.CODIGO (+)";
		sQueryToken5 = replaceLanguage( sQueryToken5 , "LAN_i18N" , strLanguageUser );
		ps5 = conndbcenope.prepareStatement( sQueryToken5 , nBrowseMode , java.sql.ResultSet.CONCUR_READ_ONLY );
		ps5.setMaxRows( 0 );

		// Rows of CENOPE_REL_OT_DESC linked to the record, ordered by ID_OT; the inner join to the
		// main table drops them if the record itself does not exist.
		sQueryToken6 =
			  " SELECT "
			+ "  b.ID_OT, "
			+ "  b.fec_hor_act "
			+ "  FROM "
			+ "  cenope_dein_descargos A , "
			+ "  CENOPE_REL_OT_DESC b "
			+ "  WHERE "
			+ "  a.id_dein_descargo = ? "
			+ "  and "
			+ "  a.ID_DEIN_DESCARGO = b.ID_DEIN_DESCARGO "
			+ "  order by b.id_ot";
		sQueryToken6 = replaceLanguage( sQueryToken6 , "LAN_i18N" , strLanguageUser );
		ps6 = conndbcenope.prepareStatement( sQueryToken6 , nBrowseMode , java.sql.ResultSet.CONCUR_READ_ONLY );
		ps6.setMaxRows( 0 );
	}

	// String replace function, used to put the user language into the queries
	public static String replaceLanguage ( String aInput , String aOldPattern , String aNewPattern )
	{
		// An empty pattern would match at every position without advancing startIdx, so it is
		// returned early to avoid an endless loop.
		if( aOldPattern.equals( "" ) )
			return aInput;                              // if aOldPattern is empty, we return input

		StringBuffer result = new StringBuffer();       // saving working buffer
		int startIdx = 0;                               // string start searching index
		int idxOld = 0;                                 // old pattern index
		// Scans left to right for non-overlapping matches and resumes after each one, so the
		// inserted text is never rescanned. For example, "a LAN_i18N b LAN_i18N" with "ES" gives
		// "a ES b ES".
		while( (idxOld = aInput.indexOf( aOldPattern , startIdx )) >= 0 )
		{
			result.append( aInput.substring( startIdx , idxOld ) ); // adding prefix
			// A null replacement is appended by StringBuffer as the text "null", which happens if
			// execute runs before init.
			result.append( aNewPattern );           // adding new pattern
			startIdx = idxOld + aOldPattern.length();
		}
		// Adds the tail after the last match, or the whole input when nothing matched.
		result.append( aInput.substring( startIdx ) ); // adding the end of string
		return result.toString();
	}

	/**
	* Open the connections
	*/
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		// With a caller-set connection nothing is opened; the caller's connection is used as is.
		if( !bSetConnection )
		{
			try
			{
				// An existing pooled connection is reused rather than requested again.
				if( conndbcenope == null )
					conndbcenope = refPool.getConnection("dbcenope" , "CENOPE_MET_DEIN_DESCARGO_DETAIL");
			}
			catch(Exception excp)
			{
				// On failure the connection stays null and prepare throws an SQLException with
				// this message.
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return( bOk );
	}

	/**
	* Close the connections
	*/
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		// A caller-set connection is never returned to the pool or cleared here.
		if( !bSetConnection )
		{
			try
			{
				if( conndbcenope != null )
					refPool.freeConnection( "dbcenope" , "CENOPE_MET_DEIN_DESCARGO_DETAIL" , conndbcenope );
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeConnection threw, so the next openConnections asks the pool for
			// a fresh connection.
			conndbcenope = null;
		}
		return( bOk );
	}

	/**
	* Execute the Querys
	* @exception                   GcqsQuerySystemException
	*/
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			// Vector of Vector resultset, with a name and resultSet of prepared statement to extraer informacion
			Vector vResultSetAux = new Vector( 7 );

			// Get arguments for query CENOPE_QRY_DEIN_DESCARGO
			Vector vQueryArgument      = (Vector)vArguments.get(0);
			// Check if number of arguments are correct
			if( vQueryArgument.size() != 2 )
				throw new GcqsQuerySystemException( 1 , "Invalid number of arguments" );
			// Each argument is a String parsed as a Double and truncated toward zero, so "12"
			// gives 12, "12.9" gives 12 and "1e3" gives 1000. Non-numeric text or a non-String
			// element ends as code -2. The two placeholders feed the typed and untyped branches of
			// the UNION ALL.
			ps0.setLong( 1 , (new Double( (String)vQueryArgument.get(0) )).longValue() );
			ps0.setLong( 2 , (new Double( (String)vQueryArgument.get(1) )).longValue() );

			// Create the new Vector of ResultSet
			Vector vResultSetQuery = new Vector( 2 );
			vResultSetQuery.add( 0 , "CENOPE_QRY_DEIN_DESCARGO" );
			// Each query runs as soon as it is bound. If a later block fails, the ResultSets
			// already produced stay open until the next closeStatements.
			vResultSetQuery.add( 1 , ps0.executeQuery() );
			vResultSetAux.add( 0 ,  vResultSetQuery );
			// Get arguments for query CENOPE_QRY_DEIN_HISTDESC
			Vector vQueryArgument1      = (Vector)vArguments.get(1);
			// Check if number of arguments are correct
			if( vQueryArgument1.size() != 1 )
				throw new GcqsQuerySystemException( 1 , "Invalid number of arguments" );
			// Binds the single placeholder of the history query.
			ps1.setLong( 1 , (new Double( (String)vQueryArgument1.get(0) )).longValue() );

			// Create the new Vector of ResultSet
			Vector vResultSetQuery1 = new Vector( 2 );
			vResultSetQuery1.add( 0 , "CENOPE_QRY_DEIN_HISTDESC" );
			vResultSetQuery1.add( 1 , ps1.executeQuery() );
			vResultSetAux.add( 1 ,  vResultSetQuery1 );
			// Get arguments for query CENOPE_QRY_LIST_GRP_ACTIONS_DESCR
			Vector vQueryArgument2      = (Vector)vArguments.get(2);
			// Check if number of arguments are correct
			if( vQueryArgument2.size() != 1 )
				throw new GcqsQuerySystemException( 1 , "Invalid number of arguments" );
			// Binds the id used to find the action group.
			ps2.setLong( 1 , (new Double( (String)vQueryArgument2.get(0) )).longValue() );

			// Create the new Vector of ResultSet
			Vector vResultSetQuery2 = new Vector( 2 );
			vResultSetQuery2.add( 0 , "CENOPE_QRY_LIST_GRP_ACTIONS_DESCR" );
			vResultSetQuery2.add( 1 , ps2.executeQuery() );
			vResultSetAux.add( 2 ,  vResultSetQuery2 );
			// Get arguments for query CENOPE_QRY_TARJETAS_DE_PELIGRO
			Vector vQueryArgument3      = (Vector)vArguments.get(3);
			// Check if number of arguments are correct
			if( vQueryArgument3.size() != 1 )
				throw new GcqsQuerySystemException( 1 , "Invalid number of arguments" );
			// Binds the id used to find the card group.
			ps3.setLong( 1 , (new Double( (String)vQueryArgument3.get(0) )).longValue() );

			// Create the new Vector of ResultSet
			Vector vResultSetQuery3 = new Vector( 2 );
			vResultSetQuery3.add( 0 , "CENOPE_QRY_TARJETAS_DE_PELIGRO" );
			vResultSetQuery3.add( 1 , ps3.executeQuery() );
			vResultSetAux.add( 3 ,  vResultSetQuery3 );
			// Get arguments for query CENOPE_QRY_DEIN_TARJ_PREC
			Vector vQueryArgument4      = (Vector)vArguments.get(4);
			// Check if number of arguments are correct
			if( vQueryArgument4.size() != 1 )
				throw new GcqsQuerySystemException( 1 , "Invalid number of arguments" );
			// Binds the id for the precaution label rows.
			ps4.setLong( 1 , (new Double( (String)vQueryArgument4.get(0) )).longValue() );

			// Create the new Vector of ResultSet
			Vector vResultSetQuery4 = new Vector( 2 );
			vResultSetQuery4.add( 0 , "CENOPE_QRY_DEIN_TARJ_PREC" );
			vResultSetQuery4.add( 1 , ps4.executeQuery() );
			vResultSetAux.add( 4 ,  vResultSetQuery4 );
			// Get arguments for query CENOPE_QRY_DEIN_COMENTARIOS
			Vector vQueryArgument5      = (Vector)vArguments.get(5);
			// Check if number of arguments are correct
			if( vQueryArgument5.size() != 1 )
				throw new GcqsQuerySystemException( 1 , "Invalid number of arguments" );
			// Binds the id for the comment rows.
			ps5.setLong( 1 , (new Double( (String)vQueryArgument5.get(0) )).longValue() );

			// Create the new Vector of ResultSet
			Vector vResultSetQuery5 = new Vector( 2 );
			vResultSetQuery5.add( 0 , "CENOPE_QRY_DEIN_COMENTARIOS" );
			vResultSetQuery5.add( 1 , ps5.executeQuery() );
			vResultSetAux.add( 5 ,  vResultSetQuery5 );
			// Get arguments for query CENOPE_QRY_DEIN_LIST_OTS
			Vector vQueryArgument6      = (Vector)vArguments.get(6);
			// Check if number of arguments are correct
			if( vQueryArgument6.size() != 1 )
				throw new GcqsQuerySystemException( 1 , "Invalid number of arguments" );
			// Binds the id for the linked CENOPE_REL_OT_DESC rows.
			ps6.setLong( 1 , (new Double( (String)vQueryArgument6.get(0) )).longValue() );

			// Create the new Vector of ResultSet
			Vector vResultSetQuery6 = new Vector( 2 );
			vResultSetQuery6.add( 0 , "CENOPE_QRY_DEIN_LIST_OTS" );
			vResultSetQuery6.add( 1 , ps6.executeQuery() );
			vResultSetAux.add( 6 ,  vResultSetQuery6 );
			// Results are published only after all seven queries succeed; on any failure
			// vResultSet keeps what it held before.
			vResultSet = vResultSetAux;
			return( true );
		}
		catch( SQLException sqlex )
		{
			// Database errors become code -1 with the driver's full text.
			throw new GcqsQuerySystemException( -1 , sqlex.toString() );
		}
		catch( GcqsQuerySystemException ex )
		{
			// The argument count check (code 1) is passed through unchanged.
			throw ex;
		}
		catch( Exception ex )
		{
			// Anything else, such as a parse, cast or index failure in the argument blocks,
			// becomes code -2.
			throw new GcqsQuerySystemException( -2 , ex.toString() );
		}
	}
}
