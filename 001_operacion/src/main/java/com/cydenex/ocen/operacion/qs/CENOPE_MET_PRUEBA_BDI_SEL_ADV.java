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

public class CENOPE_MET_PRUEBA_BDI_SEL_ADV implements IExecutorMethod {
	private String strError			= null;
	private String strMethodName	= null;
	private Vector vArguments		= null;
	private Vector vResultSet		= null;

	private boolean bSetConnection = false;

	private PreparedStatement statement = null;
  
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope		= null;

	/** Initializes the object */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName	= strMethod;
		vArguments		= vArgumentValues;
	}

	/** Informs the methods is managing already open connectios */
	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			// close the already open connections
			closeConnections();
			conndbcenope = conn;

			bSetConnection = true;
		}
	}

	/** Retrieves the maximum number of records for each query */
	public Vector getMaxNumberOfRecords() {
		// set the qty on the vector
		Vector vMaxNumberOfRecords = new Vector(1);

				vMaxNumberOfRecords.add(0, new Integer(0));




		return vMaxNumberOfRecords;
	}

	/** Returns the result set of the named query */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_PRUEBA_BDI_SEL_ADV"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// prepare the statement objects
			prepare(nBrowseMode);

			// execute the queries
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}		
	}

	/** Executes the batch with the arguments specified */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// close the statements and connections previously open
			closeStatements();

			strMethodName	= strMethod;
			vArguments		= vArgumentsParam;

			// prepare the statement objects
			prepare(nBrowseMode);

			// execute the query
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	/** Returns all the results obtained with the last query executed */
	public Vector getResults() {
		return vResultSet;
	}

	/** Closes all the statements */
	public void closeStatements() throws java.sql.SQLException {
		strError = new String();
		boolean bError = false;
	
		// close the last statement
		try {
			if (statement != null)
				statement.close();
		}
		catch (java.sql.SQLException locsqlex) {
			strError += "Msg=" + locsqlex.getMessage() + ", Error code=" + locsqlex.getErrorCode() + ", State=" + locsqlex.getSQLState()+"\r\n";
			bError = true;
		}
		statement = null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError) {
			// close the connections
			if (bConnOk)
				return;
		}

		// throw any exception occurred
		throw new java.sql.SQLException(strError);
	}

	/** Prepares this query with the arguments received */
	private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException {
		// check arguments qty
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		// open the connections
		if (!openConnections())
			// something went wrong, throw the exception
			throw new java.sql.SQLException(strError);

				// close the previous statement, if any
				if (statement != null)
					statement.close();

				// prepare the prepared statement
				statement = 
					conndbcenope.prepareStatement("SELECT COD_ORIGEN " +
								" FROM CENOPE_ININ_INCIDENCIAS " +
								" WHERE COD_ORIGEN IS NOT NULL",
								nBrowseMode, ResultSet.CONCUR_READ_ONLY);

				statement.setMaxRows(0);
	}

	/** Gets the connections needed to execute this query */
	private boolean openConnections() {
		strError = new String();
		boolean bOk = true;
					
		if (!bSetConnection) {
			try {
				// get a connection to the dbcenope database
								if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PRUEBA_BDI_SEL_ADV");


			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage()+"\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	/** Closes the connections previously opened */
	private boolean closeConnections() {
		strError = new String();
		boolean bOk = true;

		if (!bSetConnection) {
			try {
				// close the connection to the dbcenope database
								if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_PRUEBA_BDI_SEL_ADV", conndbcenope);
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage()+"\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
	
		return bOk;
	}

	/** Executes the queries */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			// one Vector per query
			Vector vResultSetAux = new Vector(1);

					// get the arguments of the query
					Vector vQueryArgument = (Vector) vArguments.get(0);

					// check the number of arguments received. It MUST be 0 arguments
					if (vQueryArgument.size() != 0)
						throw new GcqsQuerySystemException(1, "Invalid number of arguments");

					// the results of this queryName
					Vector vResultSetQuery = new Vector(2);

					vResultSetQuery.add(0, "CENOPE_QRY_PRUEBA_BDI_SEL_ADV");
					vResultSetQuery.add(1, statement.executeQuery());
					
					vResultSetAux.add(0, vResultSetQuery);




			// assign the results
			vResultSet = vResultSetAux;
			return true;
		}
		catch (java.sql.SQLException sqlex) {
			// throw the SQLException
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (Exception ex) {
			// wrap any other exception
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
