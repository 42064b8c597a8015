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
 * Method class which executes GcQs queries
 * description: Class CENOPE_MET_SEHO_GET_UOG is responsible for executing the query
 * CENOPE_QRY_SEHO_GET_UOG. A PreparedStatement is created with the SQL command and
 * the ResultSet object returned by the JDBC driver is kept as the result of the query.
 */

public class CENOPE_MET_SEHO_GET_UOG implements IExecutorMethod
{
/* class members. */
private String				strError = null;
private String				strMethodName = null;
private Vector				vArguments = null;
private Vector				vResultSet = null;
private boolean				bSetConnection = false;
private PreparedStatement	preparedStatement = null;
private Pool				refPool = Pool.getInstance();
private Connection			conndbcenope = null;


/**
 * Constructor.
 */
public CENOPE_MET_SEHO_GET_UOG()
{
}


/**
 * Initializes the object for the execution of a method.
 */
public void init(String strMethod,
				 Vector vArgumentValues,
				 long lUserId,
				 String strUserName,
				 long lProfileId,
				 String strLanguage,
				 String strCountry)
{
/* initialization. */
	strMethodName = strMethod;
	vArguments = vArgumentValues;
}


/**
 * Allows to send a connection to the class.  In this way the class does not have
 * to catch a connection.
 */
public void setConnection(java.sql.Connection conn)
{	
	/* Close possibly open connections. */
	if (conn != null)
	{
		// Any connection taken from the pool is returned before the caller's one is adopted.
		closeConnections();
		conndbcenope = conn;
		// From here on open and close leave the pool alone, so the caller owns and closes this
		// connection. A null argument changes nothing.
		bSetConnection = true;
	}
}


/**
 * Returns the maximum number of records that each querys can return.
 * 0 corresponds to unlimited number of records.
 *
 * @return The maximum number of records that each querys can return.
 */
public Vector getMaxNumberOfRecords()
{
	Vector vMaxNumberOfRecords = new Vector(1);
	// One entry per query; 0 means unlimited.
	vMaxNumberOfRecords.add(0, new Integer(0));
	return vMaxNumberOfRecords;
}


/**
 * Returns the results of the query execution (ResultSet).
 */
public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
{
/* check the name of the query. */
	if (strQueryName.equals("CENOPE_QRY_SEHO_GET_UOG"))
		return (ResultSet) ((Vector) vResultSet.get(0)).get(1);

    // Code 13 marks an unknown query name. A matching name before any successful run fails on the
    // null result.
    throw new NameNotFoundException(13, strQueryName);
}


/**
 * Executes an method command.
 */
public boolean execute() throws GcqsQuerySystemException
{
/* execute. */
	return execute(ResultSet.TYPE_FORWARD_ONLY);
}


/**
 * Executes an method command. and fixes the class used to
 * browse the ResultSet received for the query.
 */
public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
{
/* execute. */
	try
	{
	/* prepare the statement. */
		closeStatements();
		prepare(nBrowseMode);

	/* execute the querys. */
		return executeQuerys();
	}
	catch (GcqsQuerySystemException ex)
	{
		// Own exceptions pass through unchanged; only SQL errors are wrapped with code -1.
		throw ex;
	}
	catch (SQLException ex)
	{
		throw new GcqsQuerySystemException(-1, ex.toString());
	}
}


/**
 * Executes an method command. The arguments with the querys to execute are
 * received as method arguments.
 */
public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
{
/* execute. */
	return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
}


/**
 * Executes an method command. The arguments with the querys to execute are
 * received as method arguments. It also fixes the class used to browse the ResultSet
 * received for the query.
 */
public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
{
/* execute. */
	try
	{
	/* close the previous prepared statement. */
		closeStatements();

	/* fills the attributes with the arguments received. */
		strMethodName = strMethod;
		vArguments = vArgumentsParam;

	/* prepare the statement. */
		prepare(nBrowseMode);

	/* execute the querys. */
		return executeQuerys();
	}
	catch (GcqsQuerySystemException ex)
	{
		throw ex;
	}
	catch (SQLException ex)
	{
		throw new GcqsQuerySystemException(-1, ex.toString());
	}
}


/**
 * Allows to obtain the result of executing a query.
 */
public Vector getResults()
{
/* return the resultset of the querys. */
	return vResultSet;
}


/**
 * Closes the statement and the connection to the data base.
 */
public void closeStatements() throws SQLException
{
/* close the statement. */
	strError = new String();
	boolean bError = false;

	try { if (preparedStatement != null) preparedStatement.close();}
	catch (SQLException sqlex)
	{
		strError += (("Msg=" + sqlex.getMessage()) + (", Error code=" + sqlex.getErrorCode()) + (", State=" + sqlex.getSQLState())) + "\r\n";
		bError = true;
	}

	// Cleared even on a failed close so the next call does not close the same statement again.
	preparedStatement = null;

	// The connection is released even when a statement failed to close; either failure ends
	// in one SQLException.
	String strStmtError = strError;
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	if (bError || !bConnOk)
		throw new SQLException(strError);
}


/**
 * Prepares the statement that will be executed.
 */
private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
{
/* get a free connection and a working ResultSet. */
	if (vArguments.size() != 1)
		throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

	if (!openConnections())
		throw new SQLException(strError);

	// The browse mode becomes the ResultSet type; rows are always read-only.
	preparedStatement = conndbcenope.prepareStatement("SELECT DISTINCT CARACTERISTICA.VALOR_CARACTERISTICA AS UNIDAD_OFERTA ,   \t "
        + "( SELECT DES_LARG_UOFERTA FROM CENBDT_V_UNIDADES_DE_OFERTA WHERE COD_UOFERTA = CARACTERISTICA.VALOR_CARACTERISTICA ) AS NOMBRE ,   \t "
        + "( SELECT DES_CORT_UOFERTA FROM CENBDT_V_UNIDADES_DE_OFERTA WHERE COD_UOFERTA = CARACTERISTICA.VALOR_CARACTERISTICA ) AS NOMBRE_CORTO   "
        + "FROM CENBDE_VALOR_CARAC_TIPO CARACTERISTICA ,   \t "
        + "( SELECT ID_SECUENCIAL_INVENTARIO , ID_SECUENCIAL_ELEMENTOS   \t "
        + "FROM CENBDE_ELEMENTOS   \t "
        + "where NUM_NIVEL< ( SELECT TO_NUMBER ( VALOR ) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_MAX_NIVEL_ELEM_GRUPO' )   \t "
        + "START WITH ID_SECUENCIAL_ELEMENTOS in ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   \t\t \t \t\t\t\t\t\t \t "
        + "UNION   \t\t\t\t\t\t\t\t\t\t "
        + "SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 )   \t "
        + "CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE   \t "
        + "/* Only Power Station and Groups to up */    ) ELEMENTOS   "
        + "WHERE CARACTERISTICA.ID_TIPO_RESTO = ( SELECT CODIGO FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 112 )   "
        + "AND CARACTERISTICA.ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO   "
        + "AND ( 0 = ? OR ELEMENTOS.ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM WHERE ID_ARBOL = ? ) )", nBrowseMode,
									ResultSet.CONCUR_READ_ONLY);
	// 0 means no row limit, matching the single 0 from getMaxNumberOfRecords.
	preparedStatement.setMaxRows(0);
}


/**
 * Opens the connection to the data base.
 */
private boolean openConnections()
{
/* initializations. */
	boolean bOk = true;
	strError = new String();

	// A caller-supplied connection is used as is.
	if (bSetConnection)
		return bOk;

	try
	{
	/* get a connection. */
		if (conndbcenope == null)
			conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_SEHO_GET_UOG");
	}
	catch (Exception excp)
	{
		strError += "Msg=" + excp.getMessage() + "\r\n";
		bOk = false;
	}

	return bOk;
}


/**
 * Closes the connection to the data base.
 */
private boolean closeConnections()
{
/* initializations. */
	boolean bOk = true;
	strError = new String();

	if (bSetConnection)
		return bOk;

	try
	{
	/* free the connection. */
		if (conndbcenope != null)
			refPool.freeConnection("dbcenope", "CENOPE_MET_SEHO_GET_UOG", conndbcenope);
	}
	catch (Exception excp)
	{
		strError += "Msg=" + excp.getMessage() + "\r\n";
		bOk = false;
	}

	// Cleared even when freeing fails, so the next open asks the pool for a new connection.
	conndbcenope = null;
	return bOk;
}


/**
 * Method which performs the querys, handing over the correct values for each argument block.
 */
private boolean executeQuerys() throws GcqsQuerySystemException
{
	try
	{
	/* declare the local variables. */
		Vector vResultSetQuery, vQueryArgument, vResultSetAux = new Vector(1);

		// Exactly one argument block is expected, and it must hold three numeric strings.
		vQueryArgument = (Vector) vArguments.get(0);

	/*	check number of parameters. */
		if (vQueryArgument.size() != 3)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");

	/* set the parameters. */
		preparedStatement.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
		// Placeholders 1 to 3 all take argument 0. When it is 1, the tree walk starts from every
		// element of type 'ARE'; otherwise it starts from the single element with that id, so
		// "345" roots the walk at element 345.
		preparedStatement.setLong(2, new Double((String) vQueryArgument.get(0)).longValue());
		// Each string is parsed as a double and truncated, so "12.7" binds 12. A non-numeric or
		// null element is reported as code -2.
		preparedStatement.setLong(3, new Double((String) vQueryArgument.get(0)).longValue());
		// Placeholder 4 set to 0 turns off the virtual tree filter; any other value keeps only
		// elements of the tree given by argument 2 in placeholder 5.
		preparedStatement.setLong(4, new Double((String) vQueryArgument.get(1)).longValue());
		preparedStatement.setLong(5, new Double((String) vQueryArgument.get(2)).longValue());

	/* create the local vectors. */
		vResultSetQuery = new Vector(2);

	/* the name of the query. */
		vResultSetQuery.add(0, "CENOPE_QRY_SEHO_GET_UOG");

	/* get the data from the querys. */
		vResultSetQuery.add(1, preparedStatement.executeQuery());

		// The result is one block holding the query name at index 0 and the ResultSet at index 1,
		// which getResultSet reads back.
		vResultSetAux.add(0, vResultSetQuery);
		// Replaced only after the query succeeds; a failed run keeps the previous result.
		vResultSet = vResultSetAux;

	/* return. */
		return true;
	}
	catch (SQLException sqlex)
	{
		throw new GcqsQuerySystemException(-1, sqlex.toString());
	}
	catch (GcqsQuerySystemException ex)
	{
		throw ex;
	}
	catch (Exception ex)
	{
		throw new GcqsQuerySystemException(-2, ex.toString());
	}
}
}
