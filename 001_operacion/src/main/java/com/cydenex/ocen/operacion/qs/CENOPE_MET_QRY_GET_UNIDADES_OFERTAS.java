/*
 * Runs one parameterized SQL query that lists offer units found under an element hierarchy and
 * hands back its open ResultSet inside a nested Vector. Arguments come from init or from the
 * three-argument execute. Each execute closes the previous statement and any pooled connection,
 * then prepare validates the blocks, opens a connection and builds the statement, and
 * executeQuerys binds the value and runs it. The connection comes from the pool unless one was
 * supplied through setConnection. strError is shared scratch text that each open or close step
 * rebuilds.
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

public class CENOPE_MET_QRY_GET_UNIDADES_OFERTAS implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once true it never returns to false, so from then on openConnections and closeConnections
	 * neither borrow from nor free to the pool.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();	
	private Connection conndbcenope = null;	
 
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Runs while bSetConnection is still false, so a connection previously borrowed from
			// the pool is returned before being replaced.
			closeConnections();
			conndbcenope = conn;

			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// The ResultSet sits at index 1 of the single inner Vector that executeQuerys builds.
		if (strQueryName.equals("CENOPE_QRY_SEGE_GET_UNIDADES_OFERTAS"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Also frees any pooled connection, so every run borrows afresh; an SQLException from
			// closing is rethrown as code -1.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		try { if (ps0 != null) ps0.close(); } catch (SQLException sqlex) { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
																		", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		ps0 = null;
		// closeConnections resets strError, so the statement-close message is saved here and
		// prepended, and both failures reach one SQLException text.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (( bError ) || (! bConnOk )) throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
	{
		// One argument block per query; this class has exactly one statement, so any other count
		// fails with code 6.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, 
								"Arguments blocks and number queries do not match");
		if (! openConnections()) throw new SQLException(strError);
		// The same argument fills all three placeholders: when it equals 1 the walk starts from
		// every 'ARE' element, otherwise from the single id TO_NUMBER gives, e.g. "42" starts at
		// 42. CONNECT BY descends through COD_FUNCIONAL links but only into rows with NUM_NIVEL
		// below 5. Rows are kept only for active instances of the module named by a global
		// constant; UNIQUE removes duplicates and the output is ordered by long name.
		String sQueryToken0 = "SELECT UNIQUE CARACTERISTICA.VALOR_CARACTERISTICA AS UNIDAD_OFERTA ," + 
" UNIDADES_OFERTA.DES_LARG_UOFERTA AS NOMBRE, ELEM.ID_SECUENCIAL_ELEMENTOS  " + 
" FROM CENBDT_REF_COD_PARAM REF_COD_PARAM,   " + 
" CENBDE_VALOR_CARAC_TIPO CARACTERISTICA ,   " + 
" CENBDE_ELEMENTOS ELEM,   " + 
" ( SELECT ID_SECUENCIAL_INVENTARIO, ID_SECUENCIAL_ELEMENTOS   " + 
" FROM CENBDE_ELEMENTOS   " + 
" START WITH ID_SECUENCIAL_ELEMENTOS in" + 
" ( SELECT ID_SECUENCIAL_ELEMENTOS" + 
" FROM CENBDE_ELEMENTOS" + 
" WHERE COD_TIPO_ELEMENTO = 'ARE'" + 
" AND ? = 1   " + 
" UNION   " + 
" SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS" + 
" FROM DUAL" + 
" WHERE ? <> 1 )   " + 
" CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE   " + 
" AND NUM_NIVEL < 5 ) ELEMENTOS ,   " + 
" CENBDT_V_UNIDADES_DE_OFERTA UNIDADES_OFERTA ,   " + 
" CENOPE_COMUN_PARAMETROS,   " + 
" CENOPE_BDI_REL_MOD_INST NODE_REF  " + 
" WHERE REF_COD_PARAM.COD_CLAVE = 112  " + 
" AND REF_COD_PARAM.CODIGO = CARACTERISTICA.ID_TIPO_RESTO  " + 
" AND CARACTERISTICA.ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO  " + 
" AND CARACTERISTICA.VALOR_CARACTERISTICA = UNIDADES_OFERTA.COD_UOFERTA  " + 
" AND CARACTERISTICA.VALOR_CARACTERISTICA = CENOPE_COMUN_PARAMETROS.DES_PARAMETRO3  " + 
" AND ELEMENTOS.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO  " + 
" AND ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = NODE_REF.ID_BDI_INST  " + 
" AND NODE_REF.ID_COMUN_MODULOS =" + 
" (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_SEGE_HORARIO_MODULE')  " + 
" AND NODE_REF.VIGENTE = 1  " + 
" ORDER BY UNIDADES_OFERTA.DES_LARG_UOFERTA";
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		// nBrowseMode is the JDBC result-set type, TYPE_FORWARD_ONLY from the overloads without a
		// mode; setMaxRows(0) means no row limit.
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);	
		ps0.setMaxRows(0);
	}
	/**
	 * Replaces every non-overlapping match left to right, e.g. ("a_X_b_X", "X", "ES") gives
	 * "a_ES_b_ES". An empty pattern returns the input because indexOf would keep matching at
	 * startIdx and never advance.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
		if ( aOldPattern.equals("") ) return aInput;
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 )
		{
			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );
			startIdx = idxOld + aOldPattern.length();
		}
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}
	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();
		if (! bSetConnection)
		{
			try 
			{ 
				// Borrows only when none is held; a failure is recorded in strError and reported
				// by returning false.
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_QRY_GET_UNIDADES_OFERTAS");
			}
			catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
		}

		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (! bSetConnection)
		{ 
			try 
			{ 
				if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_QRY_GET_UNIDADES_OFERTAS", conndbcenope);
			}
			catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }

			// Cleared even when freeing fails, so the next open borrows a new connection.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = null;

			vQueryArgument = (Vector)vArguments.get(0);
			// The block must hold exactly one value, read as a String; otherwise code 1, and a
			// non-String value ends as code -2.
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			/* prepare of parameters for query CENOPE_QRY_SEGE_GET_UNIDADES_OFERTAS*/
			ps0.setString(1,(String)vQueryArgument.get(0));
			ps0.setString(2,(String)vQueryArgument.get(0));
			ps0.setString(3,(String)vQueryArgument.get(0));

			Vector vResultSetQuery = new Vector(2);
			/* name of executed querys */
			vResultSetQuery.add(0, "CENOPE_QRY_SEGE_GET_UNIDADES_OFERTAS"); 
			/* result of executed query */
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) { throw new GcqsQuerySystemException(-1L, sqlex.toString()); }
		catch (GcqsQuerySystemException ex) { throw ex; }
		catch (Exception ex) { throw new GcqsQuerySystemException(-2L, ex.toString()); }
	}

} //** Fin del QS **//
