package com.cydenex.ocen.shp.qs;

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
 * Executor for a single named query that lists the contractors linked through their delegation to
 * one COD_ELEM_BDI. Each contractor's COD_TIPO_CONTRATA is replaced by the ID_ESTADO of the 'TOL'
 * status with the same code. Contractors whose type has no such status are left out by the inner
 * join.
 */
public class CENSHP_TOLLER_CONTRACTOR_TYPE implements IExecutorMethod {
	private String strError=null;
	private String strMethodName=null;
	private Vector vArguments=null;
	private Vector vResultSet=null;
	private boolean bSetConnection=false;
	private PreparedStatement ps=null;
	private Pool refPool=	Pool.getInstance();
	private Connection conndbcenshp=null;

	/**
	* Executor method initialization
	* 
	* @param strMethod Name of the method
	* @param vArgumentValues Vector of arguments
	* @param lUserId User identification
	* @param strUserName User name
	* @param lProfileId Profile identification
	* @param strLanguage Language
	* @param strCountry Country	 	 
 	*/	
	public void init(
		String strMethod,
		Vector	vArgumentValues,
		long lUserId,
		String strUserName,
		long lProfileId,
		String strLanguage,
		String strCountry) {

		strMethodName=strMethod;
		vArguments=vArgumentValues;
	}

	/**
	* Sets a connection [to be] used for the termination
	*
	* @param conn Connection object
	*/
	public void setConnection(Connection conn) {
		if (conn!=null) {
			// Null is ignored. A borrowed pool connection is returned before the supplied one
			// takes over, and the supplied one is never freed here.
			closeConnections();
			conndbcenshp=conn;
			bSetConnection=true;
		}
	}

	/**
	* Gets the maximum number of records
	*  
	* @return Vector of Integer objects containing the maximum number of records for each executed query
	*/
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	/**
	* Gets the ResultSet object for a given prepared statement
	*
	* @param strQueryName The name of the query to retrieve records from
	* @return The ResultSet object
	* @exception isf.domain.gcqs.NameNotFoundException Incorrect query name
	*/
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENSHP_TOLLER_CONTRACTOR_TYPE")) {
			// Valid only after a successful execute. Entry 0 of vResultSet holds the query name
			// and then its ResultSet.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		} else {
			throw(new NameNotFoundException(13L, strQueryName));
		}
	}

	/**
	* Executes end-user entered query
	*
	* @return true to indicate end of execution. false to get ViewRecord screen
	* @exception isf.util.GcqsQuerySystemException Execution error
	*/
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
		
	/**
	* Executes end-user entered query
	*
	* @param nBrowseMode Type of ResultSet
	* @return true to indicate end of execution. false to get ViewRecord screen
	* @exception isf.util.GcqsQuerySystemException Execution error
	*/
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw(ex);
		} catch (SQLException ex) {
			throw (new GcqsQuerySystemException(-1L,ex.toString()));
		}
	}			
	/**
	* Executes all queries within the selected method
	*
	* @param strMethod Name of the method
	* @param vArgumentsParam Vector of arguments
	* @return true to indicate end of execution. false to get ViewRecord screen
	* @exception isf.util.GcqsQuerySystemException Execution error
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
		
	/**
	* Executes all queries within the selected method
	*
	* @param strMethod Name of the method
	* @param vArgumentsParam Vector of arguments
	* @param nBrowseMode Type of ResultSet
	* @return true to indicate end of execution. false to get ViewRecord screen
	* @exception isf.util.GcqsQuerySystemException Execution error
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			strMethodName=strMethod;
			vArguments=vArgumentsParam;
			// Closes the previous statement and returns a borrowed connection before preparing
			// again. A failure there stops the run with code -1.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw(ex);
		} catch (SQLException ex) {
			throw (new GcqsQuerySystemException(-1L,ex.toString()));
		}
	}	

	/**
	* Retrieves the vector of ResultSets created by the execution of the queries within the selected method
	*
	* @return Vector of resultsets
	*/
	public Vector getResults() {
		return vResultSet;
	}
	
	/**
	* Closes the PrepareStatement objects belonging to the selected method and the connections too
	*
	* @exception java.sql.SQLException SQL error
	*/
	public void closeStatements() throws SQLException {
		strError=new String();
		boolean bError=false;
	
		try {
			if (ps!=null) {
				ps.close();
			}
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage()+", Error code="+
						sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		// Cleared even when close failed.
		ps=null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			throw(new java.sql.SQLException(strError));
		}
	}
	
	/**
   * Prepares the queries for the selected method adding proper FROM clause entries and search filters
   *
   * @param nBrowseMode Type of ResultSet
   * @exception java.sql.SQLException SQL error
   * @exception isf.util.GcqsQuerySystemException For example when a query pattern element is of the wrong type
   */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		if(vArguments.size() != 1) {
			throw(new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match"));
		}
		if (!openConnections()) {
			throw(new java.sql.SQLException(strError));
		}
		
		// The status subquery filters on the literal 'TOL', so only the element code is bound.
		// nBrowseMode picks the ResultSet type, and updates are not allowed.
		ps=conndbcenshp.prepareStatement("SELECT E.COD_CONTRATA , E.EMP_DES_CONTRATA, ST.ID_ESTADO AS COD_TIPO_CONTRATA "+
  "  FROM CENBDT_CONTRATA_EMPRESA E , "+
  "  \t CENBDT_CONTRATA_DELEGACION D , "+
  "  \t CENBDT_CONTRATA_ELEM_BDI B , "+
  "  \t (SELECT ID_ESTADO, COD_ESTADO FROM CENSHP_ESTADOS WHERE ENTIDAD = 'TOL') ST "+
  "  WHERE E.COD_CONTRATA = D.COD_CONTRATA AND "+
  "  \t D.COD_DELEGACION = B.COD_DELEGACION AND "+
  "  \t B.COD_ELEM_BDI = ? AND "+
  "  \t ST.COD_ESTADO = D.COD_TIPO_CONTRATA "+
  "  ORDER BY E.EMP_DES_CONTRATA",
                                   nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    	    		
		// In JDBC, 0 means no row limit.
		ps.setMaxRows(0);
	}
	
	/**
	* Opens the database connections needed for method execution
	* 
	* @return true When connections have been opened successfully false otherwise
	*/
	private boolean openConnections() {
		boolean bOk=true;
		strError=new String();
		if (!bSetConnection) {
			try {
				if (conndbcenshp==null) {
					conndbcenshp=refPool.getConnection("dbcenshp","CENSHP_TOLLER_CONTRACTOR_TYPE");
				}
			} catch (Exception excp) {
				strError+="Msg=" + excp.getMessage()+"\r\n";
				bOk=false;
			}
		}
		return bOk;
	}
	
	/**
	* Closes the "local" database connections
	*
	* @return true When connections have been closed successfully false otherwise
	*/
	private boolean closeConnections() {
		boolean bOk=true;
		strError=new String();
		if (!bSetConnection) {
			try {
				if (conndbcenshp!=null) {
					refPool.freeConnection("dbcenshp","CENSHP_TOLLER_CONTRACTOR_TYPE", conndbcenshp);
				}
			} catch (Exception excp) {
				strError+="Msg=" + excp.getMessage()+"\r\n";
				bOk=false;
			}
			// Cleared even if freeing failed, so the connection is never freed twice.
			conndbcenshp=null;
		}
		
		return bOk;
	}
	
	/**
	* Executes the prepared queries
	*
	* @return true to indicate end of execution. false to get ViewRecord screen
	* @exception isf.util.GcqsQuerySystemException Execution error
	*/	
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery=null;
			Vector vQueryArgument=(Vector)vArguments.get(0);
			  // The block must hold exactly one value, the element code as a String. The check
			  // runs after the statement is prepared.
			  if(vQueryArgument.size() != 1){
 			   throw(new GcqsQuerySystemException(1L, "Invalid number of arguments"));
 			 }
 			 // The text is parsed as a double and truncated: "12" binds 12, "12.9" binds 12 and
 			 // "1E3" binds 1000. Non-numeric text or null fails here and is reported as -2.
 			 ps.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_TOLLER_CONTRACTOR_TYPE");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Replaced only after the query ran, so a failed run keeps the previous results.
			vResultSet=vResultSetAux;
			return true;
		} catch(java.sql.SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		} catch(GcqsQuerySystemException ex) {
			// Must come before the Exception catch, or code 1 would be rewrapped as -2.
			throw(ex);
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}
}
