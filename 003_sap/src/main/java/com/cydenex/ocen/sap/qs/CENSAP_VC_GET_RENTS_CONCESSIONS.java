/*
 * Runs one parameterised SQL query that lists concession rows with their rates and powers, plus
 * looked-up central, derivation, region, province and typology names, optionally filtered by
 * region, province and typology. Callers hand in a vector holding one argument block through init
 * or execute. execute prepares the statement on a pooled connection, or on one supplied through
 * setConnection, binds the nine arguments and stores the result as a [name, ResultSet] pair in
 * vResultSet. getResultSet and getResults read that stored pair, so they are only meaningful after
 * a successful execute and before closeStatements, which closes the statement and hands a pooled
 * connection back.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSAP_VC_GET_RENTS_CONCESSIONS implements IExecutorMethod
{
	/**
	 * Error text built by the connection helpers and closeStatements; each of them resets it to
	 * empty first, so it only holds the latest call's messages.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * True once setConnection has supplied an outside connection; from then on openConnections and
	 * closeConnections neither take that connection from the pool nor return it.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement statement = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcensap = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if(conn != null)
		{
			// Returns any pool connection held so far before it is replaced; the flag set below
			// then stops closeConnections from touching the pool, so without this call that pooled
			// connection would not be given back.
			closeConnections();
			conndbcensap = conn;
			bSetConnection = true;
		}
	}

	public java.util.Vector getMaxNumberOfRecords() 
	{
		// One entry per query, each 0, i.e. no row limit for the single query.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
	{
		// The result is the second element of the first pair stored by executeQuerys; before a
		// successful execute vResultSet is still null and this call fails.
		if(strQueryName.equals("CENSAP_VC_GET_RENTS_CONCESSIONS"))
			return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
		throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
	}

	public boolean execute()throws isf.util.GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode)throws isf.util.GcqsQuerySystemException
	{
		try
		{
			// Unlike the overload that takes arguments, this path does not call closeStatements
			// first; prepare closes the previous statement itself and reuses the connection
			// already held.
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			// SQL errors are wrapped with code -1, the same code executeQuerys uses for them.
			throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException
	{
		try
		{
			// Closes the old statement and frees a pooled connection before the new arguments are
			// stored; prepare then fetches a fresh connection.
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
			throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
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

		try
		{
			if(statement != null)
				statement.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
							", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		statement = null;

		// closeConnections resets strError, so the statement messages are saved here and put in
		// front of any connection messages.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Throws only after both the statement and the connection have been released, so a failing
		// statement close still frees the connection.
		if(bError || !bConnOk)
			throw new SQLException(strError);
	}

	//private methods
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// vArguments holds one argument block per query; this class runs one query, so anything
		// other than exactly one block is rejected with code 6.
		if(vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		if(!openConnections())
			throw new SQLException(strError);

		if(statement != null)
			statement.close();
		// Nine placeholders, bound in executeQuerys: 1 is the element type looked for while
		// walking up the element tree from the node for CENTRAL, 2 and 3 select the characteristic
		// type for REGION and PROVINCIA, and 4 to 9 are three value/switch pairs for the region,
		// province and typology filters. Each filter reads "match OR 0 = switch", so a switch of 0
		// turns that filter off, while a region value with switch 1 keeps only nodes whose region
		// characteristic equals that value.
		statement = conndbcensap.prepareStatement("SELECT   " +
												"\t(SELECT NOM_FUNCIONAL   " +
												"\t \tFROM CENBDE_ELEMENTOS   " +
												"\t WHERE COD_TIPO_ELEMENTO= ?   " +
												"\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = CONC.ID_NODE   " +
												"\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS CENTRAL,   " +
												"\t(SELECT NOM_FUNCIONAL   " +
												"\t\tFROM CENBDE_ELEMENTOS   " +
												"\t\tWHERE ID_SECUENCIAL_ELEMENTOS =CONC.ID_NODE) as DERIVACION,    " +
												"\t(SELECT COD_FUNCIONAL   " +
												"\t\tFROM CENBDE_ELEMENTOS   " +
												"\t\tWHERE ID_SECUENCIAL_ELEMENTOS =CONC.ID_NODE) as COD_FUNC_DERIV,   " +
												"\t(SELECT DESCRIPCION   " +
												"\t\tFROM CENBDT_V_IT_REGION, CENBDE_VALOR_CARAC_TIPO   " +
												"\t\tWHERE CENBDT_V_IT_REGION.CODIGO = CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA   " +
												"\t\t\t AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ID_NODE)   " +
												"\t\t\t AND CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO =? ) AS REGION,   " +
												"\t(SELECT DESCRIPCION   " +
												"\t\tFROM CENBDT_V_IT_PROVINCIA, CENBDE_VALOR_CARAC_TIPO   " +
												"\t\tWHERE CENBDT_V_IT_PROVINCIA.CODIGO = CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA   " +
												"\t\t\t AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ID_NODE)   " +
												"\t\t\t AND CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO =? ) AS PROVINCIA,   " +
												"\t(SELECT DESCRIPCION FROM CENBDT_V_SAP_TIPOLOGIA WHERE CENBDT_V_SAP_TIPOLOGIA.CODIGO = CONC.TIPOLOGIA) AS TIPOLOGIA,   " +
												"\tCONC.ID_NODE,   " +
												"\tCONC.ID_CONCESSION,   " +
												"\tCONC.RATE_CAN_PUB AS RATE_CD,   " +
												"\tCONC.RATE_OUT_COAST AS RATE_RIV,   " +
												"\tCONC.RATE_OUT_BIM AS RATE_BIM,   " +
												"\tCONC.POWER_AVE_NOM,   " +
												"\tCONC.ADDITIONAL_REGIONAL AS ADIC_REG,   " +
												"\tCONC.OPTIMIST_LOCK,    " +
												"CONC.POWER_CAN_PUB,   " +
												"\tCONC.POWER_OUT_COAST,   " +
												"\tCONC.POWER_OUT_BIM   " +
												"\t   " +
												"FROM   " +
												"\t CENSAP_VC_CONCESSION CONC   " +
												"WHERE   " +
												"\t (CONC.ID_NODE IN (SELECT ID_SECUENCIAL_ELEMENTOS   " +
												"\t \tFROM CENBDE_VALOR_CARAC_TIPO, CENBDE_ELEMENTOS E   " +
												"\t\tWHERE ID_TIPO_RESTO =   " +
												"\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE   " +
												"\t\tGLOBAL_CTE = 'SAP_ID_TIPO_RESTO_REGIONE')   " +
												"\t \tAND VALOR_CARACTERISTICA = ?   " +
												"\t\tAND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = E.ID_SECUENCIAL_INVENTARIO)\t   " +
												"\tOR 0 = ? )   " +
												"\tAND (CONC.ID_NODE IN (SELECT ID_SECUENCIAL_ELEMENTOS   " +
												"\t \tFROM CENBDE_VALOR_CARAC_TIPO, CENBDE_ELEMENTOS E   " +
												"\t\tWHERE ID_TIPO_RESTO =   " +
												"\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE   " +
												"\t\tGLOBAL_CTE = 'SAP_ID_TIPO_RESTO_PROVINCIA')   " +
												"\t \tAND VALOR_CARACTERISTICA = ?   " +
												"\t\tAND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = E.ID_SECUENCIAL_INVENTARIO)\t   " +
												"\tOR 0 = ? )   " +
												"\tAND (CONC.TIPOLOGIA = ? OR 0 = ? )", 
												nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		// Zero means no limit on the rows returned.
		statement.setMaxRows(0);
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if(!bSetConnection)
		{
			try
			{
				// Reuses a connection already held, so repeated execute calls without
				// closeStatements keep one pooled connection.
				if(conndbcensap == null)
					conndbcensap = refPool.getConnection("dbcensap", "CENSAP_VC_GET_RENTS_CONCESSIONS");
			}
			catch(Exception excp)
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
		
		if(!bSetConnection)
		{
			try
			{
				if(conndbcensap != null)
					refPool.freeConnection("dbcensap", "CENSAP_VC_GET_RENTS_CONCESSIONS", conndbcensap);
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk=false;
			}		
			// Cleared even if freeing failed, so the next openConnections asks the pool for a new
			// one.
			conndbcensap=null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);

			//Query[0] "CENSAP_VC_GET_RENTS_CONCESSIONS"
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// Exactly nine values, one per placeholder, else code 1.
			if(vQueryArgument.size() != 9) 
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments") ;

			statement.setString(1, (String)vQueryArgument.get(0));
			// Numeric arguments arrive as strings and are parsed as a double, then truncated
			// toward zero, so "2.9" binds 2; a non-numeric string or a value that is not a String
			// ends in the last catch with code -2.
			statement.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
			statement.setLong(3, new Double((String)vQueryArgument.get(2)).longValue());
			statement.setString(4, (String)vQueryArgument.get(3));
			statement.setLong(5, new Double((String)vQueryArgument.get(4)).longValue());
			statement.setString(6, (String)vQueryArgument.get(5));
			statement.setLong(7, new Double((String)vQueryArgument.get(6)).longValue());
			statement.setString(8, (String)vQueryArgument.get(7));
			statement.setLong(9, new Double((String)vQueryArgument.get(8)).longValue());

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENSAP_VC_GET_RENTS_CONCESSIONS");
			// The ResultSet stays tied to the open statement; it is read later through
			// getResultSet and is closed when closeStatements closes the statement.
			vResultSetQuery.add(1,statement.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

			// The field is replaced only once the query has run, so a failure above does not
			// overwrite it.
			vResultSet=vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}		
	}
}
