/*
 * Runs one fixed, read-only SQL query against the dbcenope pool and returns its ResultSet through
 * the IExecutorMethod calls. A caller supplies argument blocks through init or the three-argument
 * execute. Then execute releases the previous statement and connection, prepare checks the
 * arguments and builds the statement, and executeQuerys runs it and stores the result under the
 * query name. Because the statement and connection are shared fields, each execute ends the
 * ResultSet of the run before it.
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

public class CENOPE_MET_INTERFASE_BO_REP_T_GRHORA_FUNC implements IExecutorMethod
{	
	/**
	 * Error text from the open and close helpers; each helper resets it first, so it keeps only
	 * the latest helper's messages unless a caller saves them.
	 */
	private			String					strError				= null;
	private			String					strMethodName			= null;
	/**
	 * Holds one block per query; prepare requires exactly one block, and that block must be an
	 * empty Vector because the query has no parameters.
	 */
	private			Vector					vArguments				= null;
	/**
	 * Null until executeQuerys succeeds; after that, a one-element Vector whose entry is the pair
	 * [query name, ResultSet].
	 */
	private			Vector					vResultSet				= null;

	/**
	 * True once a caller has supplied a connection; the open and close helpers then leave the pool
	 * alone.
	 */
	private	boolean							bSetConnection			= false;
	private	PreparedStatement				statement				= null;
	private Pool							refPool					= Pool.getInstance();
	private Connection						conndbcenope			= null;

	public CENOPE_MET_INTERFASE_BO_REP_T_GRHORA_FUNC()
	{
		super();
	}
								
	public void init(String strMethod, Vector vArgumentValues, 
					long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;	
		vArguments = vArgumentValues;
	}

	/**
	 * A null connection is ignored; otherwise any pooled connection still held is freed first, and
	 * this object never frees the given one.
	 */
	public void setConnection(Connection conn)
	{
		if(conn != null)
		{
			//	Close any connection 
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
	
	/**
	 * Only valid after a successful execute, because vResultSet is null before then; any other
	 * name fails with code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_T_GRHORA_FUNC"))
			return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closing first frees the previous run's statement and pooled connection, which under JDBC
	 * also closes its ResultSet; if that step fails, the error is wrapped with code -1 and nothing
	 * is prepared.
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
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}	
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * The new method name and arguments are stored after the old statement is closed and before
	 * prepare checks them.
	 */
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
		catch(GcqsQuerySystemException ex)
		{
			throw ex;	
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}	
	}
	
	public Vector getResults()
	{
		return this.vResultSet;
	}
	
	public void closeStatements() throws SQLException
	{
		boolean										bError;
		SQLException								sqlex;

		strError = new String();
		bError = false;

		//	Free the Query
		try
		{
			if (statement != null)
				statement.close();
		}
		catch(SQLException ee)
		{
			sqlex = ee;
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		statement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, so the saved statement message is put back in front of
		// the connection message.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError == false && bConnOk == true)
			return;
		else
			throw new SQLException(strError);	
	}
	
	/**
	 * For example, vArguments = [[]] passes; [] fails with code 6 before any connection is taken;
	 * [[x]] fails with code 1 after the connection is already open.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		PatternTemplateSQL			patternSql;
		Vector						vQueryArgument;
		boolean						bArrayExpected;		

		bArrayExpected = false;

		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		// ESTABLISH CONNECTIONS
		if (!openConnections())
			throw new SQLException(strError);		

		vQueryArgument = (Vector)(vArguments.get(0));
		if (vQueryArgument.size() != 0)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		// Each row is one Registro column that joins, with tab characters, the element id, the
		// function type, the value to six decimals and the measurement date. The function type
		// comes from the disposition in force at that date, and from the inventory characteristic
		// when none matches. Only config 3339 measurements are read, with FEC_HOR_ACT from
		// midnight N days back through today's midnight, where N is parameter 79; with N = 7 on
		// day D, the window runs from D-7 00:00 to D 00:00.
		try
		{
			// CREATE STATEMENT TEMPLATE			
			patternSql = new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| "+
							"nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d "+
							"where d.id_elemento = melem.id_secuencial_elementos " + 
							"and d.cod_config = 4019 /* Param Asseto en Vigor */ "+
							"and b.cod_medida = d.cod_medida "+
							"and b.fecha = mc.fecha "+
							"and a.id_secuencial_elementos = melem.id_secuencial_elementos "+
							"and a.id_sec_disposition = b.valor ), "+
							"(select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b "+
							"where b.id_secuencial_inventario = melem.id_secuencial_inventario "+
							"and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) "+
							"and b.id_valor_carac_tipo = c.id_valor_carac_tipo "+
							"and rownum < 2 ))||chr(9)|| trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro "+
							"from (select cod_medida, a.id_secuencial_elementos, decode(b.cod_tipo_elemento,(select codigo as tipo_elemento_modulo from cenbdt_REF_cod_param where cod_clave = 4006), b.id_secuencial_elementos,a.id_secuencial_elementos) as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen "+
							"from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3339 /* Param Indicadores. Horas de Funcionamiento por Grupo [Actual]per Gruppo */ "+
							"and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc "+
							"where mc.COD_MEDIDA = melem.COD_MEDIDA "+
							"and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");
			try
			{
				// setMaxRows(0) means no row limit under JDBC, matching the 0 reported by
				// getMaxNumberOfRecords.
				this.statement = conndbcenope.prepareStatement(patternSql.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				this.statement.setMaxRows(0);
			}
			catch (NotEnoughArgumentsException neaex)
			{
				throw new SQLException(neaex.toString());
			}
		}
		catch(ClassCastException ex)
		{
			throw new GcqsQuerySystemException(bArrayExpected?11L:12L, (bArrayExpected?"An array value":"A primitive value") + " was expected");
		}		
	}
	
	/**
	 * Asks the pool only when no connection was supplied and none is held; a pool failure returns
	 * false and leaves its message in strError for prepare to throw.
	 */
	private boolean openConnections()
	{
		boolean					bOk;

		strError = new String();
		bOk = true;

		if (bSetConnection == false)
		{
			try
			{
				// dbcenope
				if(conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_GRHORA_FUNC"); 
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
	 * The field is cleared even when freeing fails, so the next open takes a new connection; a
	 * supplied connection is never touched.
	 */
	private boolean closeConnections()
	{		
		boolean					bOk;

		strError = new String();
		bOk = true;

		if (bSetConnection == false)
		{
			try
			{
				// dbcenope
				if(conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_GRHORA_FUNC", conndbcenope); 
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
	 * SQL errors map to code -1 and any other exception to -2; vResultSet is replaced only when
	 * the query succeeds.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		Vector								vResultSetAux;
		Vector								vResultSetQuery;

		try
		{
			//	Execute queries from the results must begin at 0 index.
			vResultSetAux = new Vector(1);

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_T_GRHORA_FUNC");
			vResultSetQuery.add(1, statement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
		return true;
	}
}
