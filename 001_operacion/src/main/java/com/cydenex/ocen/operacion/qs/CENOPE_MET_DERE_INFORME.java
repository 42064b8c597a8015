package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/*---------------------------- CENOPE_MET_DERE_INFORME ----------------------------*/

/*------------------------------- Main Class --------------------------------*/


public class CENOPE_MET_DERE_INFORME implements IExecutorMethod
{
/*------------------------------ Class Attributes ---------------------------*/

	private String strError       = null;
	/* Method name */
	private String strMethodName  = null;
	/* Arguments, blocks of queries */
	private Vector vArguments     = null;
	/* Result set for every query */
	private Vector vResultSet     = null;
	/* Flag for setting connection to database and free it */
	private boolean bSetConnection = false;
	/* Language of user */
	private String strLanguageUser = null;
	/* PreparedStatements for queries, all of them */
	private PreparedStatement ps0 = null, ps1 = null, ps2 = null, ps3 = null;
	/* Database Pool */
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	/* Connection to database */
	private Connection conndbcenope = null;
/*-------------------------------- Constructors -----------------------------*/


/*------------------------------ Instance Methods ---------------------------*/

	/** Constructor */
	public CENOPE_MET_DERE_INFORME() {}

	/**
	 * Initiate de request
	 * @param  strMethod Name of the method
	 * @param vArgumentValues Set of the query arguments
	 * @param lUserId Id. User
	 * @param strUserName Name of user
	 * @param lProfileId Number of profile
	 * @param strLanguage Country language
	 * @param strCountry Country of user
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId,
  		String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		// strLanguage must not be null. It is upper-cased once here and later pasted into every
		// query in place of LAN_i18N, so "es" is sent to the database as 'ES'.
		this.strMethodName = strMethod;
		this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		this.vArguments = vArgumentValues;
	}

	/**
	 * Set connection to database
	 * @param conn Database connection
	 */
	public void setConnection(Connection conn)
	{
		// A null argument is ignored, so the class keeps using, or later opening, a pooled
		// connection.
		if(conn != null)
		{
			// This runs while bSetConnection is still false, so any connection taken from the pool
			// is returned first. Once the flag is set, openConnections and closeConnections do
			// nothing, and the caller keeps ownership of conn.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Returns the number of maximun query execution
	 * @return Vector of queries' size
	 */
	public Vector getMaxNumberOfRecords()
	{
		// There is one entry per query, in the same order as ps0..ps3. Zero matches setMaxRows(0),
		// which in JDBC means no row limit.
		Vector vMaxNumberOfRecords = new Vector(4);

		vMaxNumberOfRecords.add(0,new Integer(0));
		vMaxNumberOfRecords.add(1,new Integer(0));
		vMaxNumberOfRecords.add(2,new Integer(0));
		vMaxNumberOfRecords.add(3,new Integer(0));

		return vMaxNumberOfRecords;
	}

	/**
	 * This is only valid after a successful execute, because vResultSet stays null until then.
	 * Each entry is a pair of [query name, ResultSet], so get(1) is the result set.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if(strQueryName.equals("CENOPE_QRY_DERE_INFORME"))
			return (ResultSet)(((Vector)(vResultSet.get(0))).get(1));
		if(strQueryName.equals("CENOPE_QRY_DERE_COMENTARIO_SOLICITADO_INFORME"))
			return (ResultSet)(((Vector)(vResultSet.get(1))).get(1));
		if(strQueryName.equals("CENOPE_QRY_DERE_COMENTARIO_AUTORIZADO_INFORME"))
			return (ResultSet)(((Vector)(vResultSet.get(2))).get(1));
		if(strQueryName.equals("CENOPE_QRY_INFORME_ESTADO_DERE"))
			return (ResultSet)(((Vector)(vResultSet.get(3))).get(1));

		// Code 13 means the name matched none of the four queries.
		throw new NameNotFoundException((long) 13, strQueryName );
	}

	/**
	 * Execute the query without limits to browse the ResultsSet
	 * @return <tt>true</tt> if the method has been executed with success
	 * @exception GcqsQuerySystemException
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Execute the query and prepare the browse mode of the ResultsSet
	 * @param nBrowseMode Desired browse type: forward, backward, etc..
	 * @return <tt>true</tt> if the method has been executed with success
	 * @exception GcqsQuerySystemException
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			/*	Prepare the PreparedStatements for execute querys */
			closeStatements();
			prepare(nBrowseMode);
			/* Execute query and set ResultsSet*/
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex) { throw ex; }
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException( (long)-1, ex.toString());
		}
	}


	/*
	 *  Methods when definition of query may be modified
	 */
	/**
	 * Execute the specified method when definition query may be modified, without limits to browse the result
	 * @param strMethod Name of the method
	 * @param vArgumentsParam Arguments of the method
	 * @return boolean Success or failure execution of method
	 * @exception GcqsQuerySystemException
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Execute the queries again with the given method name and arguments
	 * @param strMethod Name of the method
	 * @param vArgumentsParam Arguments of the method
	 * @param nBrowseMode Desired streaming: forward, backward, etc..
	 * @return boolean Success or failure execution of method
	 * @exception GcqsQuerySystemException
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode )
		throws GcqsQuerySystemException
	{
		// Closing the old statements also closes their result sets and frees a pooled connection,
		// so prepare takes a fresh one.
		try
		{
			/* Close the Query Statements */
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			/*	Prepare the PreparedStatements for execute querys */
			prepare(nBrowseMode);

			/* Execute query and set ResultsSet*/
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex) { throw ex; }
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException( (long)-1, ex.toString());
		}
	}

	/**
	 * Get the Vector of queries' resultSet 
	 * @return Vector with the vector of queries resultSet 
	 */
	public Vector getResults()
	{
		return this.vResultSet;
	}

	/**
	 * Close the open Statements
	 * @exception SQLException
	 */
	public void closeStatements()
		throws SQLException
	{
		// Every statement gets a close attempt even if an earlier one fails. All failure messages
		// go into one SQLException, raised after the last attempt.
		strError = new String();
		boolean bError = false;
		try
		{ 
			if(ps0 != null) 
				ps0.close(); 
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + 
				sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// The field is cleared even when close failed, so a later prepare never reuses a failed
		// statement.
		ps0 = null;
		try
		{ 
			if(ps1 != null) 
				ps1.close(); 
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + 
				sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps1 = null;
		try
		{ 
			if(ps2 != null) 
				ps2.close(); 
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + 
				sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps2 = null;
		try
		{ 
			if(ps3 != null) 
				ps3.close(); 
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + 
				sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps3 = null;

		// The connection is returned to the pool even when a statement failed to close.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError)
			throw new SQLException(strError );

		/* Close Connections */
		if(!bConnOk)
			throw new SQLException(strError );
	}


	/*----------------------------- Prepare the querys --------------------*/
	/**
	 *	Prepare the Statements to execute every queries
	 * @param nBrowseMode Desired streaming: forward, backward, etc..
	 * @exception SQLException
	 * @exception GcqsQuerySystemException
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		/* Check the blocks */
		if(this.vArguments.size() != 4)
			throw new GcqsQuerySystemException((long) 6, "Arguments blocks and number queries do not match" );

		/* Open Connections */
		if(!openConnections())
			throw new SQLException(strError );

		/*  Prepare query number 0 - CENOPE_QRY_DERE_INFORME  */
		String sQueryToken0 = "SELECT " +
			"  TO_CHAR ( a.fec_hor_solicitud , 'dd/mm/yyyy' ) AS fec_hor_solicitud ," +
			"   b.descripcion AS des_usuario ," +
			"   a.des_trabajo_a_realizar AS des_trabajo ," +
			"   CENBDT_TRASLATE_VIEWID('O00', 'DES', a.COD_REPOS , 'LAN_i18N') AS des_repos ," +
			"   TO_CHAR ( a.fec_hor_ini_repos , 'hh24.mi' ) AS fec_hor_ini_repos ," +
			"   TO_CHAR ( a.fec_hor_fin_repos , 'hh24.mi' ) AS fec_hor_fin_repos ," +
			"   TRUNC ( A.NUM_MIN_REP_EMERG/60 , 0 ) AS NUM_HOR ," +
			"   MOD ( A.NUM_MIN_REP_EMERG , 60 ) AS NUM_MIN ," +
			"   TO_CHAR ( a.fec_hor_ini , 'dd/mm/yyyy hh24.mi' ) AS fec_hor_ini ," +
			"   TO_CHAR ( a.fec_hor_fin , 'dd/mm/yyyy hh24.mi' ) AS fec_hor_fin ," +
			"   a.tension AS tension," +
			"   a.posicion AS posicion," +
			"   a.agente AS agente," +
			"    ( SELECT NOM_FUNCIONAL" +
			" FROM CENBDE_V_ELEMENTOS" +
			" WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO )" +
			" ) AS DES_ELEMENTO," +
			"    ( SELECT NOM_FUNCIONAL" +
			" FROM CENBDE_V_ELEMENTOS" +
			" WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_CENTRAL )" +
			" ) AS DES_CENTRAL," +
			"   a.generacion_afectada AS GENERACION_CONDICIONADA," +
			"   a.cod_dere_descargos_usu cod_dere ," +
			"   (SELECT CENBDT_TRASLATE_TEXT (CENBDT_V_UNIDADES_MAGN.ARV_UNIDAD,'LAN_i18N')" +
			"    FROM CENBDT_V_UNIDADES_MAGN" +
			"    WHERE CODIGO = a.COD_UNIDAD)" +
			" AS COD_UNIDAD" +
			"   FROM" +
			"   CENOPE_DERE_DESCARGOS a ," +
			"   cenbdt_v_usuarios b" +
			"   WHERE" +
			"   a.id_dere_descargo = ?" +
			"   AND a.cod_usu_solicitud = b.codigo";
		// The placeholder sits inside quoted SQL literals such as 'LAN_i18N'. It is replaced by
		// plain text substitution, so the language code ends up as a string literal in the
		// statement text.
		sQueryToken0=replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
		// Every statement uses the caller's browse mode and is read-only. Query 0 has one
		// parameter: the id of the descargo.
		this.ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		/* Modify the max Rows return by the DB at the query */
		this.ps0.setMaxRows(0);

		/*  Prepare query number 1 - CENOPE_QRY_DERE_COMENTARIO_SOLICITADO_INFORME  */
		String sQueryToken1 = "SELECT " +
			"  A.ID_DERE_ESTADO ," +
			"   CENBDT_TRASLATE_TEXT(C.DES_ESTADO , 'LAN_i18N') || ' - ' || B.DES_COMENTARIO AS COMENTARIO_SOLICITADO," +
			"   B.ID_DERE_COMENTARIO AS ID_DERE_COMENTARIO" +
			"   FROM" +
			"   CENOPE_DERE_CAMBIOS_DESC A ," +
			"   CENOPE_DERE_COMENTARIOS B ," +
			"   CENOPE_DERE_ESTADOS_GEN C" +
			"   WHERE" +
			"   A.ID_DERE_DESCARGO = ?" +
			"   AND A.ID_DERE_ESTADO = 2" +
			"   AND A.ID_DERE_ESTADO = C.ID_DERE_ESTADO" +
			"   AND A.ID_DERE_COMENTARIO = B.ID_DERE_COMENTARIO" +
			"   AND A.FEC_HOR_ACT = (SELECT MAX ( CENOPE_DERE_CAMBIOS_DESC.FEC_HOR_ACT) FROM CENOPE_DERE_CAMBIOS_DESC where CENOPE_DERE_CAMBIOS_DESC.ID_DERE_DESCARGO = ? AND CENOPE_DERE_CAMBIOS_DESC.ID_DERE_ESTADO = 2)";
		// This query has two placeholders, both bound to the same descargo id. It returns the
		// comment on the most recent change to state 2.
		sQueryToken1=replaceLanguage(sQueryToken1,"LAN_i18N",strLanguageUser);
		this.ps1 = conndbcenope.prepareStatement(sQueryToken1,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		/* Modify the max Rows return by the DB at the query */
		this.ps1.setMaxRows(0);

		/*  Prepare query number 2 - CENOPE_QRY_DERE_COMENTARIO_AUTORIZADO_INFORME  */
		String sQueryToken2 = "SELECT " +
			"  A.ID_DERE_ESTADO ," +
			"   CENBDT_TRASLATE_TEXT(C.DES_ESTADO , 'LAN_i18N') || ' - ' || B.DES_COMENTARIO AS COMENTARIO_AUTORIZADO," +
			"   B.ID_DERE_COMENTARIO AS ID_DERE_COMENTARIO" +
			"   FROM" +
			"   CENOPE_DERE_CAMBIOS_DESC A ," +
			"   CENOPE_DERE_COMENTARIOS B ," +
			"   CENOPE_DERE_ESTADOS_GEN C" +
			"   WHERE" +
			"   A.ID_DERE_DESCARGO = ?" +
			"   AND A.ID_DERE_ESTADO = 4" +
			"   AND A.ID_DERE_ESTADO = C.ID_DERE_ESTADO" +
			"   AND A.ID_DERE_COMENTARIO = B.ID_DERE_COMENTARIO" +
			"   AND A.FEC_HOR_ACT = (SELECT MAX ( CENOPE_DERE_CAMBIOS_DESC.FEC_HOR_ACT) FROM CENOPE_DERE_CAMBIOS_DESC where CENOPE_DERE_CAMBIOS_DESC.ID_DERE_DESCARGO = ? AND CENOPE_DERE_CAMBIOS_DESC.ID_DERE_ESTADO = 4)";
		// This is the same shape as query 1, but for state 4.
		sQueryToken2=replaceLanguage(sQueryToken2,"LAN_i18N",strLanguageUser);
		this.ps2 = conndbcenope.prepareStatement(sQueryToken2,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		/* Modify the max Rows return by the DB at the query */
		this.ps2.setMaxRows(0);

		/*  Prepare query number 3 - CENOPE_QRY_INFORME_ESTADO_DERE  */
		String sQueryToken3 = "SELECT " +
			"  A.FEC_HOR_ACT AS FEC_HOR_ESTADO ," +
			"   A.ID_DERE_ESTADO AS ID_DERE_ESTADO ," +
			"   CENBDT_TRASLATE_TEXT(D.DES_ESTADO , 'LAN_i18N')AS DES_ESTADO," +
			"   A.COD_USU_CAMBIO AS COD_USUARIO ," +
			"   C.DESCRIPCION AS DESCRIPCION ," +
			"   B.DES_COMENTARIO AS COMENTARIO" +
			"   FROM" +
			"   CENOPE_DERE_CAMBIOS_DESC A ," +
			"   CENOPE_DERE_COMENTARIOS B ," +
			"   CENBDT_V_USUARIOS C ," +
			"   CENOPE_DERE_ESTADOS_GEN D" +
			"   WHERE" +
			"   A.ID_DERE_DESCARGO = ?" +
			"   AND   A.ID_DERE_COMENTARIO = B.ID_DERE_COMENTARIO" +
			"   AND   B.ID_DERE_DESCARGO = A.ID_DERE_DESCARGO" +
			"   AND   A.COD_USU_CAMBIO = C.CODIGO" +
			"   AND   A.ID_DERE_ESTADO = D.ID_DERE_ESTADO" +
			"   AND   A.FEC_HOR_ACT = (SELECT MAX (CENOPE_DERE_CAMBIOS_DESC.FEC_HOR_ACT) FROM" +
			"   CENOPE_DERE_CAMBIOS_DESC" +
			"   WHERE" +
			"   CENOPE_DERE_CAMBIOS_DESC.ID_DERE_DESCARGO = ?" +
			" )";
		// Both placeholders take the descargo id. The query returns the latest change in any
		// state, joined to its user and comment. NUM_HOR and NUM_MIN in query 0 split minutes, so
		// 135 becomes 2 hours and 15 minutes.
		sQueryToken3=replaceLanguage(sQueryToken3,"LAN_i18N",strLanguageUser);
		this.ps3 = conndbcenope.prepareStatement(sQueryToken3,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		/* Modify the max Rows return by the DB at the query */
		this.ps3.setMaxRows(0);

	}

	/**
	 *	Replace the given strings.
	 * aInput is a String of text
	 * aOldPattern is the old text
	 * aNewPattern is the new text
	 * returns the string where all aOldPattern have been replaced with 
	 * aNewPattern
	 */
	static public String replaceLanguage(String aInput,String aOldPattern,String aNewPattern)
	{
		// An empty pattern would match at every index and never advance, so the input is returned
		// unchanged.
		if(aOldPattern.equals("")){return aInput;}
		StringBuffer result = new StringBuffer();
		// startIdx and idxOld delimit various chunks of aInput; these 
		// chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		// Matches do not overlap. After each replacement the search resumes just past the old
		// pattern. For example, "aLAN_i18NbLAN_i18N" with "EN" gives "aENbEN".
		while ( (idxOld = aInput.indexOf(aOldPattern,startIdx)) >= 0)  
		{
			// grab a part of aInput which does not include aOldPattern
			result.append( aInput.substring(startIdx, idxOld ) );
			// add aNewPattern to take place of aOldPattern
			result.append(aNewPattern);
			// reset the startIdx to just after the current match, to 
			// see if there are any further matches
			startIdx = idxOld + aOldPattern.length();
		}
		// the final chunk will go to the end of aInput
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}

	/** Open the connection to databases */
	private boolean openConnections()
	{
		// strError is reset on every call, so it only holds messages from this attempt.
		boolean bOk = true;
		strError = new String();
		// A connection is borrowed from the pool only when the caller has supplied none and none
		// is already held.
		if(!bSetConnection)
		{
	/* Open the connection to databases */
			try
			{

				/* Opening the database connections */
				if(conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DERE_INFORME" );
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/** Close the connection to databases */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		// A caller-supplied connection is never freed here. A pooled one is always dropped, even
		// if freeConnection threw.
		if(!bSetConnection)
		{
	/* Close the connection to databases */
			try
			{

				/* Closing the database connections */
				if(conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_DERE_INFORME", conndbcenope);
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}
		
	/** Executes the PreparedStatements 
	 *  @return boolean  True execution Query OK
	 */
	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{
		// GcqsQuerySystemException is caught and rethrown before the generic handler. That keeps
		// code 1 from turning into -2. SQL errors map to -1. Any other failure maps to -2, such as
		// a non-String or non-numeric argument.
		try
		{
			int i = 0;
			
			/* Result set for every query */
			Vector vResultSetAux = new Vector(4);
			/* Vector values of the query */
			Vector vQueryArgument;

			/* For every argument execute particular query */
			/* 0 - CENOPE_QRY_DERE_INFORME */
			/* Set arguments to query  CENOPE_QRY_DERE_INFORME */
			vQueryArgument = (Vector)this.vArguments.get(0);
			// Each argument block must hold exactly one value, the descargo id. Otherwise the
			// result is code 1.
			if(vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException((long) 1, "Invalid number of arguments" );

			// The id is parsed as a Double and then truncated, so "42", "42.0" and "42.9" all bind
			// 42.
			ps0.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());

			Vector vResultSetQuery = new Vector(2);
			/* Store the query name and the result set*/
			vResultSetQuery.add(0, "CENOPE_QRY_DERE_INFORME" );
			/* ResultSet q00 */
			vResultSetQuery.add(1, ps0.executeQuery() );
			vResultSetAux.add(i,vResultSetQuery);

			/* 1 - CENOPE_QRY_DERE_COMENTARIO_SOLICITADO_INFORME */
			/* Set arguments to query  CENOPE_QRY_DERE_COMENTARIO_SOLICITADO_INFORME */
			vQueryArgument = (Vector)this.vArguments.get(1);
			if(vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException((long) 1, "Invalid number of arguments" );

			// Both placeholders of query 1 take the same id, one for the outer filter and one for
			// the MAX subquery.
			ps1.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());

			ps1.setLong(2,new Double((String)vQueryArgument.get(0)).longValue());

			Vector vResultSetQuery1 = new Vector(2);
			/* Store the query name and the result set*/
			vResultSetQuery1.add(0, "CENOPE_QRY_DERE_COMENTARIO_SOLICITADO_INFORME" );
			/* ResultSet q01 */
			vResultSetQuery1.add(1, ps1.executeQuery() );
			vResultSetAux.add(i+1,vResultSetQuery1);

			/* 2 - CENOPE_QRY_DERE_COMENTARIO_AUTORIZADO_INFORME */
			/* Set arguments to query  CENOPE_QRY_DERE_COMENTARIO_AUTORIZADO_INFORME */
			vQueryArgument = (Vector)this.vArguments.get(2);
			if(vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException((long) 1, "Invalid number of arguments" );

			ps2.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());

			ps2.setLong(2,new Double((String)vQueryArgument.get(0)).longValue());

			Vector vResultSetQuery2 = new Vector(2);
			/* Store the query name and the result set*/
			vResultSetQuery2.add(0, "CENOPE_QRY_DERE_COMENTARIO_AUTORIZADO_INFORME" );
			/* ResultSet q02 */
			vResultSetQuery2.add(1, ps2.executeQuery() );
			vResultSetAux.add(i+2,vResultSetQuery2);

			/* 3 - CENOPE_QRY_INFORME_ESTADO_DERE */
			/* Set arguments to query  CENOPE_QRY_INFORME_ESTADO_DERE */
			vQueryArgument = (Vector)this.vArguments.get(3);
			if(vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException((long) 1, "Invalid number of arguments" );

			ps3.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());

			ps3.setLong(2,new Double((String)vQueryArgument.get(0)).longValue());

			Vector vResultSetQuery3 = new Vector(2);
			/* Store the query name and the result set*/
			vResultSetQuery3.add(0, "CENOPE_QRY_INFORME_ESTADO_DERE" );
			/* ResultSet q03 */
			vResultSetQuery3.add(1, ps3.executeQuery() );
			vResultSetAux.add(i+3,vResultSetQuery3);

			/* Set vResultSet */
			this.vResultSet = vResultSetAux;

		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException((long)-1,sqlex.toString());
		}
		catch(GcqsQuerySystemException ex) { throw ex; }
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException((long)-2,ex.toString());
		}

	return true;
	}
}
