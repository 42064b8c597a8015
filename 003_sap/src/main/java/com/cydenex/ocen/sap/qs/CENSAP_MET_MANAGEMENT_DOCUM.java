package com.cydenex.ocen.sap.qs;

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
 * This class contains the IExecutorMethod implementation
 * that reads the documents of an element.
 */
public class CENSAP_MET_MANAGEMENT_DOCUM implements IExecutorMethod {
	// Fields
	private String					strError = null;
	/**
	 * strError is reset by openConnections and closeConnections, so it holds only the latest
	 * failure text.
	 */
	private String					strMethodName = null;
	private Vector					vArguments = null;
	private Vector					vResultSet = null;
	private boolean					bSetConnection = false;
	private PreparedStatement		psQuery = null;
	private Pool					refPool = Pool.getInstance();
	private Connection  conndbcensap = null;

	/**
	 * This method is invoked each time the method was
	 * obtained.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments    = vArgumentValues;
	}

	/**
	 * This method defines the Connection object using in
	 * database operations.
	 * @param conn Connection object to use with database.
	 */
	public void setConnection(Connection conn) {
		// A null connection is ignored. Otherwise any pool connection is released before the
		// caller's connection is adopted.
		if(conn != null) {
			closeConnections();
			conndbcensap = conn;
			bSetConnection = true;
	    }
	}

	/**
	 * This method gets the maximum number of records returned by
	 * the queries of the method.
	 * @return vMaxNumberOfRecords Vector containing the maximum
	 * number of records returned by the queries of the method.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0)); 
		return vMaxNumberOfRecords;
	}

	/**
	 * This method gets a query ResultSet.
	 * @param strQueryName String object containing the query name.
	 * @return ResultSet object containing the query ResultSet.
	 * @throws isf.domain.gcqs.NameNotFoundException
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// The result name is CENSAP_DOCUM_ELEMENTO, not the class name. Callers must ask for
		// exactly this string.
		if (strQueryName.equals("CENSAP_DOCUM_ELEMENTO"))
			return((ResultSet)((Vector)vResultSet.get(0)).get(1));
		
		throw new NameNotFoundException(13, strQueryName);
	}

	/**
	 * This method executes the queries of the method using a default
	 * browse mode. The default browse mode is ResultSet.TYPE_FORWARD_ONLY.
	 * @return true if all the queries were executed successfully.
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute() throws GcqsQuerySystemException {
		return(execute(ResultSet.TYPE_FORWARD_ONLY));
	}

	/**
	 * This method executes the queries of the method.
	 * @param nBrowseMode Browse mode.
	 * @return true if all the queries were executed successfully.
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return(executeQuerys());
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	/**
	 * This method executes the queries of the method.
	 * @param strMethod String object containing the method name
	 * that has been called.
	 * @param vArgumentsParam Vector object containing the
	 * query argument values.
	 * @return true if all the queries were executed successfully.
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return(execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
	}
	  
	/**
	 * This method executes the queries of the method.
	 * @param strMethod String object containing the method name
	 * that has been called.
	 * @param vArgumentsParam Vector object containing the
	 * query argument values.
	 * @return true if all the queries were executed successfully.
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// The earlier statement, and a pool connection, are released before a new one is
			// prepared.
			closeStatements();
			strMethodName   = strMethod;
			vArguments      = vArgumentsParam;
			prepare(nBrowseMode);
			return(executeQuerys());
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	/**
	 * This method gets the query results.
	 * @return vResultSet Vector object containing the query results.
	 * Every set of the vector is a pair vector containing the
	 * query name in the first element and the ResultSet in the
	 * second.
	 */
	public Vector getResults() {
		return(vResultSet);
	}
   
	/**
	 * This method closes the PreparedStatements and the 
	 * Connection objects of the method.
	 * @throws SQLException
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

		// closes the results of the previous execution
		try {
			if(psQuery != null)
				psQuery.close();
		}
		catch(SQLException sqlex) {
			strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		psQuery = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk)
			throw new SQLException(strError);
	}

	/**
	 * This method prepares database PreparedStatements of the method.
	 * @param nBrowseMode Browse mode.
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		if(vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		// Open connections
		if(!openConnections())
			throw new SQLException(strError);

		// Two numeric parameters, in order: ID_SECUENCIAL_ELEMENTO and F_EMPRESA.
		psQuery = conndbcensap.prepareStatement("SELECT ID_DOCUM , "
												+"ID_SECUENCIAL_ELEMENTO , "
												+"PATH_DOCUM , "
												+"F_FOTOINI , "
												+"OPTIMIST_LOCK , "
												+"TIPO_DOCUM "
												+"  FROM CENBDT_V_DOCUM_ELEMENTOS "
												+"  WHERE ID_SECUENCIAL_ELEMENTO = ? AND "
												+"   F_EMPRESA = ?"
										, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit, matching getMaxNumberOfRecords.
		psQuery.setMaxRows(0);
	}

	/**
	 * This method opens all database connections.
	 * @return true if all database connections were
	 * opened successfully.
	 */
	private boolean openConnections() {
		boolean bOk=true;
		strError = new String();
 
		// With a caller's connection, nothing is taken from the pool.
		if(!bSetConnection) {
			try {
				if (conndbcensap == null)
					conndbcensap = refPool.getConnection("dbcensap", "CENSAP_MET_MANAGEMENT_DOCUM");
			} catch (Exception excp) {
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
		}
		return(bOk);
	}

	/**
	 * This method closes all database connections.
	 * @return true if all database connections were
	 * closed successfully.
	 */
	private boolean closeConnections() {
		boolean bOk=true;
		strError = new String();

		// Only pool connections are freed and forgotten. A caller's connection is left open and
		// still referenced.
		if(!bSetConnection) {
			try	{
				if(conndbcensap != null)
					refPool.freeConnection("dbcensap", "CENSAP_MET_MANAGEMENT_DOCUM", conndbcensap);
			} catch(Exception excp) {
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
			conndbcensap = null;
		}
		return(bOk);
	}

	/**
	 * This method executes the queries of the method.
	 * @return true if all the queries were executed successfully.
	 * @throws GcqsQuerySystemException.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux  = new Vector(1);
			Vector vQueryArgument;
			Vector vResultSetQuery;

			vQueryArgument = (Vector) vArguments.get(0);
                
			// There must be exactly two values: the element first, then F_EMPRESA.
			if (vQueryArgument.size() != 2)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
                  		    
			// CENSAP_DOCUM_ELEMENTO
			psQuery.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			psQuery.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
            
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSAP_DOCUM_ELEMENTO");
			vResultSetQuery.add(1, psQuery.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

			// Results are replaced only after the query succeeds, so a failure keeps the previous
			// ones.
			vResultSet = vResultSetAux;
			return(true);
		} catch(SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
