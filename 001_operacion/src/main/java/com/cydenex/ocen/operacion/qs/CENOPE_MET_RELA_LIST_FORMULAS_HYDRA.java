/*
 * Runs one SQL query with one parameter against the dbcenope database and hands back its open
 * ResultSet under the name CENOPE_QRY_RELA_LIST_FORMULAS_HYDRA. A caller can supply a connection
 * through setConnection. Otherwise openConnections borrows one from the shared Pool. Each execute
 * runs prepare to build the statement and then executeQuerys, which binds the single origin code
 * and runs the query. The statement, the connection and the result vector stay in fields between
 * calls, so the ResultSet can be read only until closeStatements or the next statement close.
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

public class CENOPE_MET_RELA_LIST_FORMULAS_HYDRA implements IExecutorMethod
{
private String strError=null;
private String strMethodName=null;
/**
 * Holds argument blocks, one Vector of String values per query; here exactly one block holding one
 * value is expected.
 */
private Vector vArguments=null;
private Vector vResultSet=null;
/**
 * Once true, the connection belongs to the caller: openConnections never borrows and
 * closeConnections never frees or clears it; nothing sets it back to false.
 */
private boolean bSetConnection=false;

private PreparedStatement ps0=null;

private Pool refPool = Pool.getInstance();
private Connection conndbcenope = null;



public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
{
	strMethodName = strMethod;
	vArguments = vArgumentValues;
}


public void setConnection(Connection conn)
{
	if (conn!=null)
	{
		// Frees a pooled connection before it is overwritten, while bSetConnection is still false
		// so the release really happens.
		closeConnections();
		conndbcenope = conn;
		bSetConnection = true;
	}
}


public Vector getMaxNumberOfRecords()
{
	Vector vMaxNumberOfRecords = new Vector(1);
	vMaxNumberOfRecords.add(0,new Integer(0));

	return vMaxNumberOfRecords;
}


public ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException
{

	if (strQueryName.equals("CENOPE_QRY_RELA_LIST_FORMULAS_HYDRA"))
	{
		// Takes the ResultSet from the [name, ResultSet] pair that executeQuerys stores at index
		// 0; before a successful execute vResultSet is null and this throws NullPointerException.
		return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
	}

	throw new NameNotFoundException(13L,strQueryName);

}


public boolean execute() throws GcqsQuerySystemException
{
	return execute( ResultSet.TYPE_FORWARD_ONLY);
}


public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
{
	try
	 {
		// This path skips closeStatements, so prepare closes any leftover statement itself and
		// openConnections keeps the current connection.
		prepare(nBrowseMode);
		return executeQuerys();
	}
	catch(GcqsQuerySystemException ex)
	{
		throw ex;
	}
	catch(SQLException ex)
	{
		throw new GcqsQuerySystemException(-1L,"" + ex.toString());
	}
}

public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
{
	return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
}


/**
 * The previous statement and pooled connection are released before a new statement is prepared.
 * The new arguments are stored before prepare checks them.
 */
public boolean execute(String strMethod,Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
{
	/* Closing statements in case they are open from a previous
		method execution */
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
		throw new GcqsQuerySystemException(-1L,"" + ex.toString());
	}
}


public Vector getResults()
{
	return vResultSet;
}


public void closeStatements() throws SQLException
{
	strError = new String();
	boolean bError=false;


	// Finally, close all open statements resources
	try
	{
		if (ps0 != null) ps0.close();

	}
	catch (SQLException sqlex)
	{
		// Kept in strStmtError below, because closeConnections resets strError to an empty string.
		strError += "Msg="+ sqlex.getMessage() + ", Error code="+ sqlex.getErrorCode() + ", State="+ sqlex.getSQLState() + "\r\n";
		bError = true;
	}
	ps0=null;

	String strStmtError = strError;
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	if (bError || ! bConnOk)
		throw new SQLException(strError);
}


private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
{

	// One argument block per query; any other count fails with error 6 before a connection is
	// taken.
	if (vArguments.size() != 1)
	{
	  throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

	}


	if (!openConnections())
	{
		throw new SQLException(strError);
	}

	if (ps0 != null)
	{
		// The field is cleared before close, so a failing close cannot leave a closed statement in
		// ps0.
		PreparedStatement psOld = ps0;
		ps0 = null;
		psOld.close();
	}

	// The single placeholder is bound to C.COD_ORIGEN in executeQuerys; rows sort by formula id,
	// then parameter id, and the caller's browse mode sets the read-only ResultSet type.
	ps0 = conndbcenope.prepareStatement ("SELECT B.ID_COMUN_FORMULA AS ID_COMUN_FORMULA, B.ID_PARAMETRO AS ID_PARAMETRO,                    B.COD_OPERADOR AS COD_OPERADOR, B.DES_OPERANDO AS DES_OPERANDO, A.ID_RELA_EV_ACT AS ID_TABLA,                    0 AS ID_AUXILIAR                    FROM CENOPE_RELA_EV_ACT A, CENOPE_COMUN_FORMULA B ,           CENBDM_V_MEDIDAS C          WHERE A.COD_TIPO_GENERACION = 'A' AND  IND_ACTUAL_VISIBLE = 1 AND                   B.ID_COMUN_FORMULA = A.ID_COMUN_FORMULA  AND                  C.COD_MEDIDA = B.ID_PARAMETRO AND          C.COD_ORIGEN = ?          ORDER BY 1,2",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
	// Zero means no row limit.
	ps0.setMaxRows(0);
}


private boolean openConnections()
{
	boolean bOk=true;

	strError = new String();

	if (!bSetConnection)
	{
		// Connecting to database dbcenope

		try
		{
			if (conndbcenope == null)
			{
				conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_LIST_FORMULAS_HYDRA");
			}
		}
		catch (Exception excp)	{
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}
	}
	return bOk;
}


private boolean closeConnections()
{
	boolean bOk=true;

	strError = new String();

	if (!bSetConnection)
	{
		// Closing database connection for database dbcenope

		try
		{
			if (conndbcenope != null)
			{
				refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_LIST_FORMULAS_HYDRA", conndbcenope);
			}
		}
		catch (Exception excp)	{
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}
		// Cleared even when freeing fails, so the next openConnections borrows a fresh connection.
		conndbcenope = null;
	}

	return bOk;
}





private boolean executeQuerys() throws GcqsQuerySystemException
{
	try
	{
		Vector vResultSetAux = new Vector(1);

		Vector vQueryArgument;


		vQueryArgument = (Vector) vArguments.get(0);

		if (vQueryArgument.size() != 1)
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

		// The text passes through Double, so "42" and "42.9" both bind 42; non-numeric text throws
		// NumberFormatException, reported as error -2.
		ps0.setLong(1,(new Double((String) vQueryArgument.get(0))).longValue());

		Vector vResultSetQuery = new Vector(2);
		vResultSetQuery.add(0,"CENOPE_QRY_RELA_LIST_FORMULAS_HYDRA");
		vResultSetQuery.add(1,ps0.executeQuery());
		vResultSetAux.add(0,vResultSetQuery);
		// Assigned only after the query runs, so a failure leaves the previous result vector in
		// place.
		vResultSet = vResultSetAux;

		return true;
	}
	catch(SQLException sqlex)
	{
		throw new GcqsQuerySystemException(-1L,"" + sqlex.toString());
	}
		catch(GcqsQuerySystemException ex)
	{
		throw ex;
	}
	catch(Exception ex)
	{
		throw new GcqsQuerySystemException(-2L,"" + ex.toString());
	}

}

} // end class
