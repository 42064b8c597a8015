/*
 * Runs one fixed read-only query on the dbcenope connection and exposes its result through
 * IExecutorMethod. init, or the execute overload that takes arguments, stores the argument blocks.
 * Each execute then closes the previous statement, prepares the query and runs it. The connection
 * comes from the shared Pool, fetched in prepare and given back on the next closeStatements,
 * unless setConnection supplied one. The result is kept as a vector holding one [query name,
 * ResultSet] pair, so getResultSet works only after a successful execute.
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

public class CENOPE_MET_INGE_LIST_INDISP_SINEST  implements IExecutorMethod
{
	//Global variables
	private String strError						= null;
	private String strMethodName				= null;
	private Vector vArguments					= null;
	private Vector vResultSet					= null;
	/**
	 * Set once an outside connection arrives through setConnection; from then on openConnections
	 * and closeConnections leave the pool alone, and no method sets it back to false.
	 */
	private boolean bSetConnection				= false;
	private PreparedStatement psIndisp	= null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;
		
	public void init(
		String strMethod,
		Vector vArgumentValues,
		long lUserId,
		String strUserName,
		long lProfileId,
		String strLanguage,
		String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if (conn != null) {
			// Runs while bSetConnection is still false, so any pooled connection is returned
			// before it is replaced; a null argument changes nothing.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1); // 1 entidad
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		//recuperar la query a partir del nombre
		if (strQueryName.equals("CENOPE_QRY_INGE_LIST_INDISP_SINEST")) {
			// Index 0 holds the pair stored by executeQuerys; vResultSet stays null until an
			// execute succeeds.
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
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
		 	// Closing a JDBC statement also closes its current ResultSet, so result sets from an
		 	// earlier execute must not be read after this call.
		 	closeStatements();
		 	prepare(nBrowseMode);
		 	return (executeQuerys());
		 }
		 catch (GcqsQuerySystemException ex)
		 {
		 	throw ex;
		 }
		 catch ( SQLException ex )
		 {
		 	throw new GcqsQuerySystemException ( -1L, ex.toString() );
		 }
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return(executeQuerys());
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch (	SQLException ex )
		{
			throw new GcqsQuerySystemException ( -1L, ex.toString() );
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
		try {
			if(psIndisp!=null) psIndisp.close();
		} catch ( SQLException sqlex ) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" +
					sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		psIndisp=null;
		// closeConnections resets strError, so the statement errors are saved here and put back in
		// front of any connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Throws only after both steps have run, so a failed statement close still gives the
		// connection back.
		if(bError||!bConnOk) throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		if(vArguments.size()!=1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		
		if(!openConnections()) throw new SQLException(strError);
		
		// Each file name is built from the send timestamp as eight date digits, a dot and
		// NUM_VERSION, for rows whose IND_OK_OPSIS is '-'.
		psIndisp = conndbcenope.prepareStatement(
			"SELECT TO_CHAR ( FEC_HOR_ENVIO_TS , 'YYYYMMDD' ) || '.' || NUM_VERSION AS FILE_NAME " +
  			"  FROM CENOPE_INGE_INDISP " +
  			"  WHERE IND_OK_OPSIS = '-'",
		nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit in JDBC.
		psIndisp.setMaxRows(0);
	}

	private boolean openConnections()
	{
		boolean bOk=true;
		strError = new String();
		if(!bSetConnection)
		{
			try
			{
				// Reuses a connection that is still held; a pool failure goes into strError and
				// becomes an SQLException in prepare.
				if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope",
					"CENOPE_MET_INGE_LIST_INDISP_SINEST");
			}
			catch ( Exception excp )
			{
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
		if(!bSetConnection)
		{
			try
			{
				if(conndbcenope != null) refPool.freeConnection("dbcenope",
					"CENOPE_MET_INGE_LIST_INDISP_SINEST",conndbcenope);
			}
			catch ( Exception excp )
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope=null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux 	= new Vector(1);        //se crea un vector de uno por la existencia de 1 query
			Vector vQueryArgument;
			Vector vResultSetQuery;
			//--------------Se ejecuta la CENOPE_QRY_INGE_LIST_INDISP_SINEST -----------------------------------
			vQueryArgument = (Vector) vArguments.get(0);
			// The query has no parameters, so its block must be an empty vector; a block that is
			// not a Vector raises ClassCastException, reported as code -2.
			if (vQueryArgument.size()!=0) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			//Query results
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_INGE_LIST_INDISP_SINEST");
			vResultSetQuery.add(1,psIndisp.executeQuery());
			//add query resultset to resultset
			vResultSetAux.add(0,vResultSetQuery);
			
			// Assigned only after the query ran, so a failure leaves the previous vResultSet in
			// place.
			vResultSet=vResultSetAux;
			return true;
		}
		catch ( SQLException sqlex )
		{
			throw new GcqsQuerySystemException(-1L, sqlex.toString() );
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch ( Exception ex )
		{
			throw new GcqsQuerySystemException(-2L, ex.toString() );
		}
	}
}
