/*
 * Runs one query that builds codes from three parts joined with '-': a prefix of a given element's
 * functional code, a number padded to five digits, and the year of a date. Matches are taken from
 * that element's ancestors whose technology characteristic matches an entity code and a
 * caller-supplied list of reference keys. The lifecycle matches the other executor classes:
 * execute closes the prior statement and pooled connection, and prepare validates the arguments,
 * builds an IN list sized to the key array and binds every value. executeQuery then stores the
 * open result set for getResultSet and getResults. The connection comes from the "dbcenope" pool
 * unless one was given through setConnection, which is never freed here.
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

public class CENOPE_MET_COMUN_OBTAIN_NEW_TECH_ENTITY_CODE implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;


	/**
	 * After setConnection this stays true, so the pool is no longer used for borrowing or
	 * returning.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement statement = null;

	private Pool refPool = Pool.getInstance();

	/* Data connections */
	private Connection conndbcenope = null;

public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
{
	strMethodName = strMethod;
	vArguments = vArgumentValues;
	}

public void setConnection(Connection conn)
	{
	if(conn!=null)
		{
		// The flag is still false at this point, so any pooled connection is returned before the
		// external one takes its place.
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
	// Only this exact name is accepted; the result set is read from position 1 of the first block,
	// and other names throw code 13.
	if(strQueryName.equals("CENOPE_QRY_COMUN_OBTAIN_NEW_TECH_ENTITY_CODE"))
		return((ResultSet)(((Vector)vResultSet.get(0)).get(1)));
	throw new NameNotFoundException(13, strQueryName);
	}

public boolean execute() throws GcqsQuerySystemException
	{
	return(execute(ResultSet.TYPE_FORWARD_ONLY));
	}
public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
	try
		{
		// This also returns the pooled connection, so every execute works on a freshly borrowed
		// one.
		closeStatements();
		prepare(nBrowseMode);
		return(executeQuerys());
		}
	catch(GcqsQuerySystemException ex)
		{
		throw ex;
		}
	catch(SQLException ex)
		{
		throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
	return(execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
	}
public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
	try
		{
		closeStatements();

		// These overwrite the values given to init.
		strMethodName = strMethod;
		vArguments = vArgumentsParam;
		prepare(nBrowseMode);
		return(executeQuerys());
		}
	catch(GcqsQuerySystemException ex)
		{
		throw ex;
		}
	catch(SQLException ex)
		{
		throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

public Vector getResults()
	{
	return(vResultSet);
	}

public void closeStatements() throws SQLException
	{
	strError = new String();
	boolean bError = false;

	try
		{
		if(statement!=null) statement.close();
		}
	catch(SQLException sqlex)
		{
		strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bError = true;
		}
	statement= null;

	// The message is saved because closeConnections resets strError; the two messages are then
	// concatenated.
	String strStmtError = strError;
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	if(bError || !bConnOk) throw new SQLException(strError);
	}


private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
	// One argument block for the single query.
	if(vArguments.size()!=1)
		throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

	if(!openConnections()) throw new SQLException(strError);

	int nStatementIndex = 0;

	Vector vQueryArgument = (Vector)vArguments.get(nStatementIndex);

	// Argument order is: 0 the number to pad, 1 a date string in 'YYYY-MM-DD HH24.MI.SS' form, 2
	// the element id matched as D, 3 a String array of reference keys, 4 the entity code.
	if(vQueryArgument.size()!=5)
		throw new GcqsQuerySystemException(1, "Invalid number of arguments");

	// Tells which kind of value was being read when a ClassCastException occurs
	boolean bArrayExpected = false;
	try
		{
		bArrayExpected = false;
		String strArgument0 = (String)vQueryArgument.get(0);
		bArrayExpected = false;
		String strArgument1 = (String)vQueryArgument.get(1);
		bArrayExpected = false;
		String strArgument2 = (String)vQueryArgument.get(2);
		// Only index 3 is cast to an array, so only this cast reports code 11 on failure; every
		// other cast reports code 12.
		bArrayExpected = true;
		String[] astrArgument3 = (String[])vQueryArgument.get(3);
		// An empty array would produce "IN (  )", which is not valid SQL, so it is rejected with
		// code 19.
		if(astrArgument3.length==0)
			throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
		bArrayExpected = false;
		String strArgument4 = (String)vQueryArgument.get(4);

		StringBuffer sbInList = new StringBuffer();
		// One placeholder is added per key; three keys give "? , ? , ?".
		for(int i = 0; i < astrArgument3.length; i++)
			sbInList.append(i==0 ? "?" : " , ?");

		// The number is formatted with '00000', so 42 becomes ' 00042' and TRIM turns this into
		// '00042'; the date contributes only its four-digit year. Rows come back with the highest
		// NUM_NIVEL first.
		statement = conndbcenope.prepareStatement("SELECT UNIQUE SUBSTR ( D.COD_FUNCIONAL , 0 , NUM_POSICION ) ||'-'" +
			"||TRIM ( TO_CHAR ( ? , '00000' ) ) ||'-'" +
			"||TO_CHAR ( TO_DATE ( ? , 'YYYY-MM-DD HH24.MI.SS' ) , 'YYYY' ) CODIGO , E.NUM_NIVEL " +
			"   FROM CENOPE_COMUN_ADM_CODIGOS A , " +
			"   CENBDE_ELEMENTOS E , " +
			"   CENBDE_ELEMENTOS D , " +
			"   CENBDE_INVENTARIO I , " +
			"   CENBDE_VALOR_CARAC_TIPO V , " +
			"   CENBDT_REF_COD_PARAM R , " +
			"   CENBDE_TIPO_RESTO T " +
			"   WHERE E.ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS " +
			"   \t \t\t\tFROM CENBDE_V_ELEMENTOS " +
			"  \t\t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = D.ID_SECUENCIAL_ELEMENTOS " +
			"  \t\t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " +
			"  \t\t\t\t ) " +
			"   AND D.ID_SECUENCIAL_ELEMENTOS = ? " +
			"   AND I.ID_SECUENCIAL_INVENTARIO = E.ID_SECUENCIAL_INVENTARIO " +
			"   AND V.ID_SECUENCIAL_INVENTARIO = I.ID_SECUENCIAL_INVENTARIO " +
			"   AND V.ID_TIPO_RESTO = T.ID_TIPO_RESTO " +
			"   AND R.COD_CLAVE IN ( " + sbInList.toString() + " ) " +
			"   AND T.COD_TIPO_ELEMENTO = I.COD_TIPO_ELEMENTO " +
			"   AND TO_CHAR ( T.ID_TIPO_RESTO ) = R.CODIGO " +
			"   AND A.COD_TECNOLOGIA = V.VALOR_CARACTERISTICA " +
			"   AND A.COD_ENTIDAD = ? " +
			"  ORDER BY E.NUM_NIVEL DESC", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		// Indexes follow placeholder order; with three keys, arguments 0 to 2 take positions 1 to
		// 3, the keys take 4 to 6, and the entity code takes 7.
		int nParameter = 1;
		statement.setString(nParameter++, strArgument0);
		statement.setString(nParameter++, strArgument1);
		statement.setString(nParameter++, strArgument2);
		for(int i = 0; i < astrArgument3.length; i++)
			statement.setString(nParameter++, astrArgument3[i]);
		statement.setString(nParameter++, strArgument4);
		}
	catch(ClassCastException ex)
		{
		// Each cast follows its own flag update, so the flag always names the kind of value that
		// failed.
		throw new GcqsQuerySystemException(bArrayExpected?11:12, (bArrayExpected?"An array value":"A primitive value") + " was expected");
		}

	// A JDBC max-rows value of 0 means no row limit.
	statement.setMaxRows(0);
	}

/**
 * With an external connection this returns true at once; otherwise it borrows a connection only
 * when none is held.
 */
private boolean openConnections()
	{
	boolean bOk = true;

	strError = new String();

	// Data connections
	if(!bSetConnection)
		{
		try
			{
			if(conndbcenope == null)
				conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COMUN_OBTAIN_NEW_TECH_ENTITY_CODE");
			}
		catch(Exception excp)
			{
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
			}
		}
	
	return(bOk);
	}

private boolean closeConnections()
	{
	boolean bOk = true;

	strError = new String();
	
	// Data connections
	if(!bSetConnection)
		{
		try
			{
			if(conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_COMUN_OBTAIN_NEW_TECH_ENTITY_CODE", conndbcenope);
			}
		catch(Exception excp)
			{
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
			}
		// Cleared even when returning the connection failed, so the next open borrows anew.
		conndbcenope = null;
		}

	return(bOk);
	}

/**
 * All binding is done in prepare, so this method only runs the query; SQL errors map to code -1
 * and any other error to code -2.
 */
private boolean executeQuerys() throws GcqsQuerySystemException
	{
	try
		{
		Vector vResultSetAux = new Vector(1);

		Vector vResultSetQuery = new Vector(2);
		vResultSetQuery.add(0, "CENOPE_QRY_COMUN_OBTAIN_NEW_TECH_ENTITY_CODE");
		// The result set stays open until the statement is closed by the next execute or by
		// closeStatements.
		vResultSetQuery.add(1, statement.executeQuery());
		vResultSetAux.add(0, vResultSetQuery);

		vResultSet = vResultSetAux;
		return(true);
		}
	catch(SQLException sqlex)
		{
		throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
	catch(Exception ex)
		{
		throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}

}
