/*
 * Prepares and runs a report query with no parameters against the "dbcenope" connection pool, and
 * publishes its ResultSet under a single query name. Each execute call runs closeStatements, then
 * prepare, then executeQuerys. prepare validates the argument blocks, opens a connection and
 * prepares the SQL; executeQuerys runs it and stores the result for getResultSet and getResults.
 * After setConnection the object uses a connection owned by the caller, and the pool is neither
 * asked for a connection nor given one back.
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
 * Runs one fixed report query that has no bind parameters. The results stay open until
 * closeStatements runs or execute is called again.
 */
public class CENOPE_MET_INTERFASE_BO_REP_H_GRENERB implements IExecutorMethod 
{
	/**
	 * Error text shared by the open and close helpers. Each helper resets it on entry, so callers
	 * must read it right after the helper returns.
	 */
	private String strError 		= null;
	private String strMethodName 	= null;
	private Vector vArguments 		= null;
	private Vector vResultSet 		= null;
	/**
	 * Marks the connection as owned by the caller. Nothing here sets it back to false, and while
	 * it is true the pool helpers do nothing.
	 */
	private boolean bSetConnection 	= false;
	
	private PreparedStatement preparedStatement = null;
	
	private Pool refPool = Pool.getInstance();
	
	private Connection conndbcenope = null;
	
	
	public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	
	/**
	 * Releases any pooled connection before taking the caller's one, because once bSetConnection
	 * is true closeConnections stops returning connections. A null connection changes nothing.
	 */
	public void setConnection(Connection conn)
	{
		if(conn != null)
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	
	/**
	 * Returns one entry of 0, the same value prepare passes to setMaxRows, meaning the number of
	 * rows is not capped.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));

		return vMaxNumberOfRecords;
	}
	
	/**
	 * The name must match exactly, including case; any other name gets NameNotFoundException code
	 * 13. The ResultSet sits at index 1 of the first inner vector built by executeQuerys.
	 * vResultSet is null until a query has run.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException 
	{
		if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_H_GRENERB"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13,strQueryName);
	}

	
	
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	 * The browse mode sets the ResultSet type, for example ResultSet.TYPE_FORWARD_ONLY from the
	 * overload with no arguments. A GcqsQuerySystemException is rethrown as it is, and a
	 * SQLException becomes code -1.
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
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	
	public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	 * Replaces the stored method name and arguments before preparing, so later calls to execute()
	 * reuse these arguments.
	 */
	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Close previous statements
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
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	
	public Vector getResults()
	{
		return vResultSet;
	}
	
	/**
	 * The connection release is attempted even if the statement close fails. Both messages are
	 * joined into a single SQLException.
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		
		boolean bError = false;
		
		try
		{
			if(preparedStatement != null)
				preparedStatement.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		
		preparedStatement = null;
		
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// The statement message is put back in front because closeConnections cleared strError.
		strError = strStmtError + strError;
		if(bError || !bConnOk)
			throw new SQLException(strError);
	}
	
	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
	{
		// Exactly one argument block is required, and it must be empty because the query has no
		// placeholders. An empty outer vector fails with code 6, and a block holding one value
		// fails with code 1.
		if(vArguments.size() != 1)
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		
		if(!openConnections())
			throw new SQLException(strError);
		
		Vector vQueryArgument = (Vector)vArguments.get(0);
			
		if(vQueryArgument.size() != 0)
			throw new GcqsQuerySystemException(1,"Invalid number of arguments");
		
		PatternTemplateSQL patternTemplate = null;
		boolean bArrayExpected = false;
		
		try
		{
			// Produces one tab-separated column per measurement. The fields are the element id,
			// the function type, an empty field created by two consecutive tabs, the origin code,
			// the value with six decimals, and the timestamp. The function type comes from the
			// disposition in force at the measurement time, or else from an inventory
			// characteristic. It selects measurements configured under code 3657 with FEC_HOR_ACT
			// from today's midnight minus the day count in parameter 79, through today's midnight.
			patternTemplate = new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4021 /* Param Asseto en Vigor Hidro*/ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)"
					+" ||chr(9)||cod_origen||chr(9)||trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3657 /* Param Recepci\u00f3n indicador Energ\u00eda Bruta por Grupoper Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");
			
			try
			{
				preparedStatement = conndbcenope.prepareStatement(patternTemplate.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				preparedStatement.setMaxRows(0);
				return ;
			}
			catch(NotEnoughArgumentsException neaex)
			{
				throw new SQLException(neaex.toString());
			}
		}
		catch(ClassCastException ex)
		{
			throw new GcqsQuerySystemException(bArrayExpected?11:12,(bArrayExpected?"An array value":"A primitive value") + " was expected");
		}
	}
	
	/**
	 * If the pool throws, the message goes into strError and false is returned. Nothing is fetched
	 * when a connection is already held or the caller owns it.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		
		strError = new String();
		
		if(!bSetConnection)
		{
			try
			{
				if(conndbcenope == null)
				{
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_H_GRENERB");
				}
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
	 * For a pooled connection the reference is cleared even when freeing fails, so openConnections
	 * will request a new one next time.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		
		strError = new String();
		
		if(!bSetConnection)
		{
			try
			{
				if(conndbcenope != null)
				{
					refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_H_GRENERB",conndbcenope);
				}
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
	 * On success vResultSet becomes [[query name, ResultSet]]; on failure it keeps its earlier
	 * value. A SQLException maps to code -1 and anything else to -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_REP_H_GRENERB");
			vResultSetQuery.add(1,preparedStatement.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			
			vResultSet = vResultSetAux;
			
			return true;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}
}
