/*
 * Runs one fixed SQL query over CENOPE_PTCC_PERM_TRABAJO and returns its rows as a ResultSet
 * stored under a query name. The rows are those whose id appears as ID_PERM_TR_ASOC in
 * CENOPE_PTCC_REL_PERMISOS for the permit ids passed in. The caller calls init to store the method
 * name, language and arguments, optionally calls setConnection, then calls execute. Execute closes
 * the previous statement, prepare checks the arguments, opens a connection, fills in the language
 * and binds one String array to both IN placeholders, and executeQuerys runs the statement.
 * Results are read through getResultSet or getResults, and the calls share fields without
 * synchronization.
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

public class CENOPE_MET_PTCC_GET_PTS_GENERICOS_DEL_ASOCIADO_LIST implements IExecutorMethod
{
	/**
	 * Holds messages from the last open or close step; openConnections and closeConnections each
	 * reset it, so closeStatements saves it before releasing the connection.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Outer Vector with one block per query; here it must hold exactly one block, whose only
	 * element is a non-empty String[] of ids.
	 */
	private Vector vArguments = null;

	/**
	 * Null until a successful run, then a one-entry Vector whose entry is itself a Vector of
	 * [query name, ResultSet].
	 */
	private Vector vResultSet = null;
	/**
	 * Once true, openConnections and closeConnections leave the pool alone and the caller-supplied
	 * connection is never released here.
	 */
	private boolean bSetConnection = false;

	private String strLanguageUser = null;
		
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;


	public void init(String strMethod,Vector vArgumentValues,long lUserId,	String strUserName,long lProfileId,String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		// Upper-cases the language, so "es" becomes "ES" before it replaces LAN_i18N; a null
		// language throws NullPointerException here.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}


	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Runs while bSetConnection may still be false, so a connection taken from the pool
			// earlier is returned before the external one replaces it.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}


	/**
	 * Returns one entry per query, 0, the same value passed to setMaxRows, where JDBC reads 0 as
	 * no row limit.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}


	/**
	 * Valid only after a successful execute; before that vResultSet is null and this throws
	 * NullPointerException, and any other name gives error code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
	// get the result set from the vector
		if (strQueryName.equals("CENOPE_QRY_PTCC_GET_PTS_GENERICOS_DEL_ASOCIADO_LIST"))
		{
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else
		{
			throw new NameNotFoundException(13L,strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException
	{
	// executes default method
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
	 * Closing first releases the previous statement and pooled connection, and closing a JDBC
	 * statement also closes its ResultSet, so earlier results must be read before the next call;
	 * SQLExceptions become code -1.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}


	public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
	{
	// executes a method in particular
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
	 * The given method name and arguments replace the stored ones and stay in place for later
	 * calls to execute().
	 */
	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
	{
	// executes a method in particular
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}



	public Vector getResults()
	{
	// get all the result sets
		return vResultSet;
	}


	public void closeStatements() throws SQLException
	{
	// close the statements and release the connection
		strError = new String();
		boolean bError = false;

		try
		{
			if (ps0 != null)
				ps0.close();
		}
		catch(java.sql.SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}



	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
	// prepare statements
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

		// A pool failure surfaces as an SQLException carrying the pool message, which execute
		// wraps as code -1.
		if (!openConnections())
			throw new SQLException(strError);

		// Both ? placeholders get the same id list: PTCC_ORIGEN selects those ids, and the join
		// ties each related row to the origin id that lists it, so a row related to two origin ids
		// appears twice. TIPO is 'G' when GENERICO is 1, else 'N' when the row has no REL_PERMISOS
		// entries as ID_PERM_TRABAJO, else 'A'.
		String sQueryToken0 = "SELECT P.ID_PERM_TRABAJO," + 
		"	P.COD_PERM_TRABAJO," + 
		"	P.ITEM_ELEMENTO," + 
		"	(SELECT MIN (NUM_OT)" + 
		"	FROM CENOPE_PTCC_OT" + 
		"	WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO)" + 
		"	AS NUM_OT," + 
		"	(SELECT COUNT (ID_OT)" + 
		"	FROM CENOPE_PTCC_OT" + 
		"	WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO)" + 
		"	AS TOTAL_OTS," + 
		"	(SELECT COUNT (ID_ACC_AISLAMIENTO)" + 
		"	FROM CENOPE_PTCC_ACC_AISLAMIENTO" + 
		"	WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO" + 
		"	AND ID_VERSION_LAA =" + 
		"	(SELECT MAX (ID_VERSION_LAA)" + 
		"	FROM CENOPE_PTCC_VERSIONES_LAA" + 
		"	WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO)" + 
		"	AND IND_ACCION_TARJETA = 'T')" + 
		"	AS NUM_TARJETAS," + 
		"	P.COD_NODO_ASOCIADO as COD_INSTALACION," + 
		"	(SELECT NOM_FUNCIONAL" + 
		"	FROM CENBDE_V_ELEMENTOS" + 
		"	WHERE ID_SECUENCIAL_ELEMENTOS = P.COD_NODO_ASOCIADO)" + 
		"	AS DES_INSTALACION," + 
		"	P.COD_ELEMENTO," + 
		"	(SELECT NOM_FUNCIONAL" + 
		"	FROM CENBDE_V_ELEMENTOS" + 
		"	WHERE ID_SECUENCIAL_ELEMENTOS = P.COD_ELEMENTO)" + 
		"	AS DES_ELEMENTO," + 
		"	P.ID_ESTADO AS COD_ESTADO," + 
		"	(SELECT CENBDT_TRASLATE_TEXT (DES_ESTADO , 'LAN_i18N')" + 
		"	FROM CENOPE_PTCC_ESTADOS" + 
		"	WHERE ID_ESTADO = P.ID_ESTADO)" + 
		"	AS DES_ESTADO," + 
		"	P.IND_DESCARGO," + 
		"	P.COD_AREA," + 
		"	CENBDT_TRASLATE_VIEWID('O1S', 'DES', P.COD_AREA, 'LAN_i18N')" + 
		"	AS DES_AREA," + 
		"	P.FEC_HOR_SOLICITUD AS FEC_HOR_SOLICITUD_TS," + 
		"	P.FEC_HOR_INI AS FEC_HOR_EJECUCION," + 
		"	P.COD_EJECUTOR AS COD_EJECUTOR," + 
		"	P.DES_EJECUTOR AS DES_EJECUTOR," + 
		"	P.COD_SOLICITANTE AS DES_SOLICITANTE," + 
		"	(SELECT ID_PTCC_TIPO_DESC" + 
		"	FROM CENOPE_PTCC_VERSIONES_LAA V" + 
		"	WHERE V.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO" + 
		"	AND V.FEC_HOR_ACT =" + 
		"	(SELECT MAX (FEC_HOR_ACT)" + 
		"	FROM CENOPE_PTCC_VERSIONES_LAA" + 
		"	WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO" + 
		"	AND NUM_VERSION =" + 
		"	(SELECT MAX (NUM_VERSION)" + 
		"	FROM CENOPE_PTCC_VERSIONES_LAA" + 
		"	WHERE ID_PERM_TRABAJO =" + 
		"	P.ID_PERM_TRABAJO)))" + 
		"	AS ID_PTCC_TIPO_DESC," + 
		"	P.OT_INTERFACE AS OT_INTERFACE," + 
		"	NVL (" + 
		"	(SELECT TD.DES_TIPO_DESC" + 
		"	FROM CENOPE_PTCC_VERSIONES_LAA V, CENOPE_PTCC_TIPOS_DESC TD" + 
		"	WHERE V.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO" + 
		"	AND V.FEC_HOR_ACT =" + 
		"	(SELECT MAX (FEC_HOR_ACT)" + 
		"	FROM CENOPE_PTCC_VERSIONES_LAA" + 
		"	WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO" + 
		"	AND NUM_VERSION =" + 
		"	(SELECT MAX (NUM_VERSION)" + 
		"	FROM CENOPE_PTCC_VERSIONES_LAA" + 
		"	WHERE ID_PERM_TRABAJO =" + 
		"	P.ID_PERM_TRABAJO))" + 
		"	AND TD.ID_PTCC_TIPO_DESC = V.ID_PTCC_TIPO_DESC)," + 
		"	'Sin Tipo Asociado')" + 
		"	AS DES_TIPO_DESC," + 
		"	P.OPTIMIST_LOCK," + 
		"	P.ALCANCE," + 
		"	P.IND_RIESGOS_ESP AS PTRE," + 
		"	DECODE (P.GENERICO," + 
		"	1, 'G'," + 
		"	(DECODE ( (SELECT COUNT (A.ID_PERM_TRABAJO)" + 
		"	FROM CENOPE_PTCC_REL_PERMISOS A" + 
		"	WHERE P.ID_PERM_TRABAJO = A.ID_PERM_TRABAJO)," + 
		"	0, 'N'," + 
		"	'A')))" + 
		"	AS TIPO," + 
		"	(SELECT MAX (H.FEC_HOR_CAMBIO)" + 
		"	FROM CENOPE_PTCC_HCO_ESTADOS H" + 
		"	WHERE H.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO AND H.ID_ESTADO = 5)" + 
		"	AS FEC_HOR_CIERRE_TS," + 
		"	(SELECT MAX (H.FEC_HOR_CAMBIO)" + 
		"	FROM CENOPE_PTCC_HCO_ESTADOS H" + 
		"	WHERE H.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO AND H.ID_ESTADO = 2)" + 
		"	AS FEC_HOR_AUTORIZACION_TS," + 
		"	(SELECT COUNT (ID_PERM_TRABAJO)" + 
		"	FROM CENOPE_PTCC_REL_PERMISOS A" + 
		"	WHERE A.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO)" + 
		"	AS NUM_GENERICOS," + 
		"	(SELECT COUNT (ID_PERM_TR_ASOC)" + 
		"	FROM CENOPE_PTCC_REL_PERMISOS A" + 
		"	WHERE A.ID_PERM_TR_ASOC = P.ID_PERM_TRABAJO)" + 
		"	AS NUM_ASOCIADOS," + 
		"	DECODE(P.IND_DESCARGO,1, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_yes'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_no')) AS DESCARGO," + 
		"	(select 1 from dual) as es_asociado ," +
		"	PTCC_ORIGEN.ID_PERM_TRABAJO as id_ptcc_origen "+
		"	FROM" + 
		"	CENOPE_PTCC_PERM_TRABAJO P ," +
		"	(select * from CENOPE_PTCC_PERM_TRABAJO WHERE ID_PERM_TRABAJO IN (? )) PTCC_ORIGEN"+
		"	WHERE" + 
		"	P.ID_PERM_TRABAJO IN" + 
		"	(SELECT CENOPE_PTCC_REL_PERMISOS.ID_PERM_TR_ASOC" +
		"	FROM CENOPE_PTCC_REL_PERMISOS" + 
		"	WHERE CENOPE_PTCC_REL_PERMISOS.ID_PERM_TRABAJO in ( ? )" +
		"   and PTCC_ORIGEN.ID_PERM_TRABAJO = CENOPE_PTCC_REL_PERMISOS.ID_PERM_TRABAJO)";
		
		
		

		// The inner call doubles single quotes so the language stays a valid SQL literal: "ES"
		// gives 'ES', and a value containing a quote such as O'X gives 'O''X'.
		sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",replaceLanguage(strLanguageUser,"'","''"));

		Vector vQueryArgument = null;

	// prepare SQL sentence: CENOPE_QRY_PTCC_GET_PTS_GENERICOS_DEL_ASOCIADO_LIST
		vQueryArgument = (Vector)vArguments.get(0);
		// The single block must contain exactly one element, the id array, even though it is bound
		// twice.
		if (vQueryArgument.size() != 1)
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

	// bind the same array argument to both placeholders of query 0
		boolean bArrayExpected = false;
		try
		{
			PatternTemplateSQL ptSQL0 = new PatternTemplateSQL(sQueryToken0);
			
			bArrayExpected = true;
			if (((String[])vQueryArgument.get(0)).length == 0)
				throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");
			// Binds the array to placeholder index 0, the first ? in the text; the call below
			// binds the same array to index 1, the second ?.
			ptSQL0.setArgumentArray(0,(String[])vQueryArgument.get(0),1);
			

			bArrayExpected = true;
			if (((String[])vQueryArgument.get(0)).length == 0)
				throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");
			ptSQL0.setArgumentArray(1,(String[])vQueryArgument.get(0),1);
			
			
			try
			{
				// The completed SQL carries the bound values, nBrowseMode sets the ResultSet type,
				// and the result is read-only.
				ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);

				// no limit on the number of rows returned
				ps0.setMaxRows(0);
			}
			catch(NotEnoughArgumentsException neaex)
			{
				// A missing argument becomes an SQLException, which execute reports as code -1.
				throw new SQLException(neaex.toString());
			}

		}
		catch (ClassCastException ex)
		{
			throw new GcqsQuerySystemException((bArrayExpected ? 11L : 12L),
			(bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
	}


	/**
	 * Replaces every occurrence left to right without rescanning inserted text, e.g. ("a'b'", "'",
	 * "''"): match at 1 appends "a" and "''", start 2; match at 3 appends "b" and "''", start 4;
	 * tail "" gives "a''b''". An empty pattern returns the input because indexOf("") would match
	 * at every index without advancing.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){

		if ( aOldPattern.equals("") ) {
			return aInput;
		}

		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );

			startIdx = idxOld + aOldPattern.length();
		}
		result.append( aInput.substring(startIdx) );

		return result.toString();
	}


	/**
	 * A pooled connection is fetched only when none is held, so repeated opens reuse it; a failure
	 * is recorded in strError and reported as false.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PTCC_GET_PTS_GENERICOS_DEL_ASOCIADO_LIST");
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}



	/**
	 * The field is cleared even when freeing fails, so the next open fetches a fresh connection
	 * instead of reusing the one that failed.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope","CENOPE_MET_PTCC_GET_PTS_GENERICOS_DEL_ASOCIADO_LIST",conndbcenope);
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


	/**
	 * vResultSet is replaced only after executeQuery succeeds; SQL errors map to code -1 and any
	 * other exception to -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
	// indexes: 0=Name of the query, 1=ResultSet
			vResultSetQuery.add(0,"CENOPE_QRY_PTCC_GET_PTS_GENERICOS_DEL_ASOCIADO_LIST");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		}
		catch(java.sql.SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
		catch( Exception ex )
		{
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}



}
