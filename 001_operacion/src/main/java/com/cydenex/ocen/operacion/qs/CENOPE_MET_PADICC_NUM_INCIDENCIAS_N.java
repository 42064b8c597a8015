/*
 * Counts the distinct incidents that have a detail row whose associated node is in a caller-given
 * list and whose start and end times fall in, or span, a date window. It runs as one query behind
 * the generic query executor interface. execute first closes the previous statement and pooled
 * connection. prepare then checks the argument block, opens a connection, builds the IN list and
 * binds the values, and executeQuerys runs the statement and stores the open ResultSet under the
 * query name. Statement and connection stay open so the rows can be read, until the next execute
 * or closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.util.NotEnoughArgumentsException;

import java.sql.ResultSet;
import java.util.Vector;

public class CENOPE_MET_PADICC_NUM_INCIDENCIAS_N implements isf.domain.gcqs.IExecutorMethod {
	
	private String strError  = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * True once setConnection supplied a connection: from then on the caller owns it, and
	 * openConnections and closeConnections skip the pool. Nothing in this class sets it back to
	 * false.
	 */
	private boolean bSetConnection = false;
	private java.sql.PreparedStatement ps = null;
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcenope = null;
		
	
	public void init(String strMethod, Vector vArgumentValues, 
		      long lUserId, String strUserName, long lProfileId, 
		      String strLanguage, String strCountry) {
	    strMethodName = strMethod;
	    vArguments = vArgumentValues;		
	}
	
	public void setConnection(java.sql.Connection conn) {
	    if (conn == null) return;
	    
	    closeConnections();
	    conndbcenope = conn;
	    bSetConnection = true;	
	}
		
	public java.util.Vector getMaxNumberOfRecords() {
	    java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
	    vMaxNumberOfRecords.add(0, new Integer(0));
	    return vMaxNumberOfRecords;
	}
		
	/**
	 * vResultSet stays null until an execute succeeds. Its entry 0 is the pair [query name,
	 * ResultSet] built in executeQuerys, so index 1 is the ResultSet. Any other query name throws
	 * code 13.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName)
    throws isf.domain.gcqs.NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_PADICC_NUM_INCIDENCIAS_N")) {
			return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
		}
		else throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
    }       
    
	public boolean execute()  throws isf.util.GcqsQuerySystemException {
	    return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	 * The browse mode goes to prepareStatement as the ResultSet type. SQL errors from closing or
	 * preparing become code -1, and query-system errors pass through unchanged.
	 */
	public boolean execute(int nBrowseMode) 
	throws isf.util.GcqsQuerySystemException {	
	    try {
		    closeStatements();
		    prepare(nBrowseMode);
		    return executeQuerys();
	    }
	    catch (isf.util.GcqsQuerySystemException ex) {
	    	throw ex;
	    }
		catch (java.sql.SQLException ex) {
	    	throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
	    }
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam) 
	throws isf.util.GcqsQuerySystemException {
	    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);	    
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) 
	throws isf.util.GcqsQuerySystemException {	    
	    try {
		    closeStatements();
		    strMethodName = strMethod;
		    vArguments = vArgumentsParam;
		    prepare(nBrowseMode);
		    return executeQuerys();
	    }
	    catch (isf.util.GcqsQuerySystemException ex) {
	    	throw ex;
	    }
		catch (java.sql.SQLException ex) {
	    	throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
	    }
	}
	
	public java.util.Vector getResults() {
	    return vResultSet;
	}
	
	/**
	 * Closing the statement also closes the ResultSet from the last execute, so rows must be read
	 * before this runs. The connection is released even when the statement close fails.
	 */
	public void closeStatements() throws java.sql.SQLException {
		strError = new String();
	    boolean bError = false;
		try	{
			if (ps != null) {
			    ps.close();
			}
		}
		catch(java.sql.SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
	    ps = null;
	    // closeConnections clears strError, so the statement error is saved here and put back in
	    // front of any pool error before throwing.
	    String strStmtError = strError;
	    boolean bConnOk = closeConnections();
	    strError = strStmtError + strError;
	    if (bError) {
	    	throw new java.sql.SQLException(strError);
	    }	    
	    if (!bConnOk) {
			throw new java.sql.SQLException(strError);
	    }
	}
	
	private void prepare(int nBrowseMode) 
	throws java.sql.SQLException, isf.util.GcqsQuerySystemException  {	
		if (vArguments.size() != 1) {
			throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
	    if (!openConnections()) {
			throw new java.sql.SQLException(strError);
	    }
	    
		java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get(0);
		if (vQueryArgument.size() != 7) {
			throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
		}
		
		// tells the ClassCastException handler which kind of value was expected
		boolean bArrayExpected = false;
		try {
			String[] array0 = null;
			
			bArrayExpected = true;
			array0 = (String[])vQueryArgument.get(0);
			if (array0.length == 0) {
				throw new isf.util.GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}
			// One placeholder per node code: three codes give "?, ?, ?", matching the values bound
			// below one to one.
			StringBuffer sbInList = new StringBuffer();
			for (int i = 0; i < array0.length; i++) {
				if (i > 0) {
					sbInList.append(", ");
				}
				sbInList.append("?");
			}
			
			// Entries 1 to 6 are date strings read by to_date as yyyy-mm-dd. The first pair bounds
			// the start time and the second pair the end time. The fifth must be on or after the
			// start and the sixth on or before the end, so an incident spanning the whole window
			// also counts.
			String[] arrayDates = new String[6];
			for (int i = 1; i <= 6; i++) {
				bArrayExpected = false;
				arrayDates[i - 1] = (String)vQueryArgument.get(i);
			}
			
			ps = conndbcenope.prepareStatement("select count(DISTINCT A.ID_INGE_INCIDENCIA) AS NUM_INDISP   from CENOPE_INGE_INCIDENCIAS A, CENOPE_INGE_DETALLE B   where   A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA   AND   B.COD_NODO_ASOCIADO IN (" + sbInList.toString() + " )   AND   "
					+ "((A.FEC_HOR_INI_TS BETWEEN to_date ( ? , 'yyyy-mm-dd' ) AND to_date ( ? , 'yyyy-mm-dd' )   OR A.FEC_HOR_FIN_TS BETWEEN to_date ( ? , 'yyyy-mm-dd' ) AND to_date ( ? , 'yyyy-mm-dd' ))   OR ( A.FEC_HOR_INI_TS <= to_date ( ? , 'yyyy-mm-dd' ) AND A.FEC_HOR_FIN_TS >= to_date ( ? , 'yyyy-mm-dd' ) ))", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			
			// Parameters follow the SQL order, node codes first and then the six dates: with three
			// codes, the dates take positions 4 to 9.
			int nIndex = 1;
			for (int i = 0; i < array0.length; i++) {
				ps.setString(nIndex++, array0[i]);
			}
			for (int i = 0; i < arrayDates.length; i++) {
				ps.setString(nIndex++, arrayDates[i]);
			}
		}
		catch (ClassCastException ex) {
			throw new isf.util.GcqsQuerySystemException((bArrayExpected ? 11L : 12L), (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
				
	    ps.setMaxRows(0);
	}
	
	private boolean openConnections() {
	    boolean bOk = true;
	    strError = new String();
	    
	    if (!bSetConnection) {
		    try {
			    if (conndbcenope == null) {
			        conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADICC_NUM_INCIDENCIAS_N");
			    }	    
		    }    
		    catch (java.lang.Exception excp) {
			    strError = strError + "Msg=" + excp.getMessage() + "\r\n";
			    bOk = false;
			}
	    }    
	    return bOk;
	}
	
	private boolean closeConnections() {
	    boolean bOk = true;
	    strError = new String();
	    
	    if (!bSetConnection) {
		    try {
		        if (conndbcenope != null) {
		            refPool.freeConnection("dbcenope", "CENOPE_MET_PADICC_NUM_INCIDENCIAS_N", conndbcenope);
		        }
		    }
		    catch (java.lang.Exception excp) {
			    strError = strError + "Msg=" + excp.getMessage() + "\r\n";
			    bOk = false;
			}
			// Cleared even when freeing fails, so the next openConnections asks the pool for a new
			// connection.
			conndbcenope = null;
	    }    
	    
	    return bOk;
	}
	
	private boolean executeQuerys() 
	throws isf.util.GcqsQuerySystemException {
		try {
			java.util.Vector vResultSetAux = new java.util.Vector();
			
			java.sql.ResultSet rs = null;
			java.util.Vector vResultSetQuery = null;
			
			vResultSetQuery = new java.util.Vector();
			vResultSetQuery.add(0, "CENOPE_QRY_PADICC_NUM_INCIDENCIAS_N");
		    rs = ps.executeQuery();
		    vResultSetQuery.add(1, rs);
		    vResultSetAux.add(0, vResultSetQuery);
		    // Replaced only after executeQuery succeeds; a failure keeps the earlier result
		    // vector.
		    vResultSet = vResultSetAux;
		    return true;
		}
		catch (java.sql.SQLException sqlex) {
			throw new isf.util.GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (java.lang.Exception ex) {
			throw new isf.util.GcqsQuerySystemException(-2L, ex.toString());
		}	
	}		
	
}
