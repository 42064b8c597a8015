/*
 * Runs one parameterized read against CENOPE_DELI_RESPOSICION for a given ID_DELI_DESCARGOS value
 * and hands back the open ResultSet through the IExecutorMethod contract. Arguments come from init
 * or from the two-argument execute overloads. Each execute closes the previous statement, releases
 * a pooled connection, takes a fresh one, then prepares and runs the query. The connection is
 * taken from the pool "dbcenope" unless setConnection supplied one, in which case this class never
 * frees it. Results are kept as a vector of [query name, ResultSet] pairs that getResultSet reads
 * by name, and strError is a scratch buffer that each open or close helper resets.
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

public class CENOPE_MET_DELI_GET_RESPOSICION implements IExecutorMethod
{
	/**
	 * Holds the error text of the latest open or close step; every helper starts it empty, so it
	 * never carries messages across steps on its own.
	 */
	private String strError = null; 
	private String strMethodName = null; 
	private Vector vArguments = null; 
	private Vector vResultSet = null; 
	/**
	 * Becomes true once a caller supplies a connection; from then on openConnections and
	 * closeConnections leave conndbcenope alone, and nothing in this class sets it back to false.
	 */
	private boolean bSetConnection = false; 
	private String strLanguageUser = null; 
	private  PreparedStatement psResposicion = null; 
	private Pool refPool = Pool.getInstance(); 
	private Connection conndbcenope = null; 

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) 
	{ 
		strMethodName = strMethod; 
		// strLanguage must not be null, because it is upper-cased here and later passed to
		// replaceLanguage as the replacement text.
		strLanguageUser = strLanguage.toUpperCase(); 
		vArguments = vArgumentValues; 	
	} 

	public void setConnection(Connection conn)
	{ 
		if (conn != null)
		{ 
			// While bSetConnection is still false, this returns any connection taken from the
			// pool; on later calls it does nothing, and the previously supplied connection is
			// simply replaced.
			closeConnections(); 
			conndbcenope = conn; 
			bSetConnection = true; 
		} 
	}

	public Vector getMaxNumberOfRecords()
	{ 
		Vector vMaxNumberOfRecords = new Vector(1); 
		// There is one entry per query, and the zero matches setMaxRows(0), which in JDBC means no
		// row limit.
		vMaxNumberOfRecords.add(0, new Integer(0)); 
		return vMaxNumberOfRecords; 
	} 

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{ 
		if (strQueryName.equals("CENOPE_QRY_DELI_GET_RESPOSICION")) 
		{ 
			// Valid only after a successful execute, since vResultSet is null until then; index 0
			// is the single [name, ResultSet] pair and element 1 is the ResultSet.
			return  (ResultSet)((Vector) vResultSet.get(0)).get(1); 
		} 
		else 
		{ 
			throw new NameNotFoundException(13, strQueryName); 
		} 
	} 

	public boolean execute() throws GcqsQuerySystemException
	{ 
		return execute(ResultSet.TYPE_FORWARD_ONLY); 
	} 

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{ 
		try 
		{ 
			// Closing first drops the old statement and its result set and returns a pooled
			// connection, so prepare always starts from a fresh one; a close failure surfaces as
			// code -1.
			closeStatements();
			prepare(nBrowseMode); 
			return executeQuerys(); 
		} 
		catch (GcqsQuerySystemException ex)
		{ 
			throw ex; 
		} 
		catch (java.sql.SQLException ex)
		{ 
			throw new GcqsQuerySystemException(-1, ex.toString()); 
		} 
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{ 
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY); 
	} 

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{ 
		try 
		{ 
			closeStatements(); 
			strMethodName = strMethod; 
			vArguments = vArgumentsParam; 
			prepare(nBrowseMode); 
			return executeQuerys(); 
		}
		catch (GcqsQuerySystemException ex)
		{ 
			throw ex; 
		} 
		catch (java.sql.SQLException ex)
		{ 
			throw new GcqsQuerySystemException(-1, ex.toString()); 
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
			if (psResposicion != null)
			{ 
				psResposicion.close(); 
			} 
		} 
		catch (SQLException sqlex) 
		{ 
			strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n"; 
			bError = true; 
		} 
		psResposicion = null; 
		
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, so the statement messages are saved first and placed
		// in front of any connection message.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk) 	
		{ 
			return; 
		} 
		else 
		{ 
			throw new SQLException(strError); 
		} 
	} 

	private void prepare(int nBrowseMode)
			throws SQLException, GcqsQuerySystemException
	{ 
		// vArguments holds one argument block per query, so with a single query any other count is
		// refused before a connection is taken.
		if (vArguments.size() != 1)
		{ 
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match"); 
		} 

		if (!openConnections())
		{ 
			throw new SQLException(strError); 
		} 
		
		String sQuery;
		// ORDER_DATE is the planned start when that is not null and the real start otherwise, but
		// rows are returned in ID_DELI_RESPOSICION order.
		sQuery = "SELECT ID_DELI_RESPOSICION,   FEC_HOR_INI_PREVISTA_TS,   FEC_HOR_FIN_PREVISTA_TS,   FEC_HOR_INI_REAL_TS,   FEC_HOR_FIN_REAL_TS,   UPDATE_DATE,   OPTIMIST_LOCK,   NVL(FEC_HOR_INI_PREVISTA_TS, FEC_HOR_INI_REAL_TS) AS ORDER_DATE   " + 
									"FROM CENOPE_DELI_RESPOSICION   " + 
									"WHERE ID_DELI_DESCARGOS = ?   " + 
									"ORDER BY ID_DELI_RESPOSICION ASC"; 
		
		// Swaps each occurrence of LAN_i18N in the SQL text for the upper-cased language from
		// init; text without the token passes through unchanged.
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser); 
		psResposicion = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY); 
		psResposicion.setMaxRows(0); 
 
	}
	

	/**
	 * Literal left-to-right replacement with no regex, so ("a X b X", "X", "ES") gives "a ES b
	 * ES". The empty-pattern guard stops indexOf from matching at the same position forever.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) 
	{  
	    if (aOldPattern.equals("")) 
	    {   
	    	return aInput;  
	    }  
	    StringBuffer result = new StringBuffer();  
	    int startIdx = 0;  
	    int idxOld = 0;  
	    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
	    {   
	      result.append(aInput.substring(startIdx, idxOld));  
	      result.append(aNewPattern);    
	      startIdx = idxOld + aOldPattern.length();  
	    }  
	    result.append (aInput.substring(startIdx));  
	    return result.toString();
	} 

	private boolean openConnections()
	{ 
		boolean bOk = true; 
		strError = new String(); 
		
		if (!bSetConnection) 
		{ 
			try 
			{ 
				if (conndbcenope == null) 
				{ 
					conndbcenope= refPool.getConnection("dbcenope", "CENOPE_MET_DELI_GET_RESPOSICION"); 
				} 
			} 
			catch (Exception excp) 
			{ 
				strError += "Msg="+excp.getMessage()+"\r\n"; 
				bOk = false; 
			} 
		} 
		
		return bOk; 
	} 

	private boolean closeConnections()
	{ 
		boolean bOk = true; 
		strError = new String(); 
		
		if (!bSetConnection) 
		{ 
			try 
			{ 
				if (conndbcenope != null) 
				{ 
					// Only a pool-acquired connection is handed back. The field is cleared even if
					// freeing fails, so the next openConnections asks the pool again.
					refPool.freeConnection("dbcenope", "CENOPE_MET_DELI_GET_RESPOSICION", conndbcenope); 
				} 
			} 
			catch (Exception excp) 
			{
				strError += "Msg="+excp.getMessage()+"\r\n"; 
				bOk = false; 
			} 
			
			conndbcenope = null; 
		} 
	
		return bOk; 
	} 

	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{ 
		try 
		{ 
			Vector vResultSetAux = new Vector(1); 

			Vector vQueryArgument = (Vector) vArguments.get(0); 
			if (vQueryArgument.size() != 1)
			{ 
				throw new GcqsQuerySystemException(1, "Invalid number of arguments"); 
			} 
						
			 
			// The id arrives as a String, is parsed as a Double and then truncated, so "1234" and
			// "1234.7" both bind 1234. A non-String or non-numeric value ends as code -2.
			psResposicion.setLong(1, new Double((String) vQueryArgument.get(0)).longValue()); 
 
			Vector vResultSetQuery = new Vector(2); 
			vResultSetQuery.add(0, "CENOPE_QRY_DELI_GET_RESPOSICION");
			vResultSetQuery.add(1, psResposicion.executeQuery()); 
			vResultSetAux.add(0, vResultSetQuery); 
 
			// The field is replaced only after the query has run, so a failure leaves the previous
			// results in place.
			vResultSet = vResultSetAux; 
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
		
		return true; 
	}
}
