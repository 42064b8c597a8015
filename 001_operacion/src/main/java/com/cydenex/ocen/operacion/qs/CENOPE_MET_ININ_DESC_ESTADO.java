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
 * Looks up the translated description of one state by ID_ININ_ESTADO, in the user's language. Its
 * result is published under the name CENOPE_QRY_ININ_DESC_ESTADO.
 */
public class CENOPE_MET_ININ_DESC_ESTADO implements IExecutorMethod
{
	// Query System information
	private String	strError            = null; 
	private String	strMethodName       = null;
	private Vector	vArguments          = null;
	private Vector	vResultSet          = null;
	
	// Context variables
	private boolean	bSetConnection      = false;
	/**
	 * Set only by init, so init must run before any execute. A null language throws
	 * NullPointerException in init.
	 */
	private String	strLanguageUser     = null;
		
	private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null; 
  	
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		// quotes are doubled because the language is inserted into an SQL literal
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		
		strMethodName = strMethod;
		vArguments = vArgumentValues;
		
	}

	public void setConnection(Connection conn)
	{
		if(conn == null) return;

		// Runs before the flag is set, so that a connection borrowed from the pool is returned
		// first. A null argument leaves the current connection in place.
		closeConnections();
    conndbcenope = conn;
    bSetConnection = true;
  }
	
	public Vector getMaxNumberOfRecords()
	{
		// One entry per query; the 0 matches the setMaxRows(0) applied in prepare.
		Vector vMaxNumberOfRecords = new Vector(1);

		// get the correct numbers of each query
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	/* (non-Javadoc)
	 * @see isf.domain.gcqs.IExecutorMethod#getResultSet(java.lang.String)
	 */
	public ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException
	{
		
		// Only valid after a successful execute, because vResultSet is null before that. A null
		// name throws NullPointerException.
		if(strQueryName.equals("CENOPE_QRY_ININ_DESC_ESTADO")){
		  return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		} else {
		  throw new NameNotFoundException(13L, strQueryName);
		}
	}
	
	/* (non-Javadoc)
	 * @see isf.domain.gcqs.IExecutorMethod#execute()
	 */
	public boolean execute() throws isf.util.GcqsQuerySystemException
	{
		// Call execute(int nBrowseMode)
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
	{
		try{
			this.closeStatements();
			// Prepare necessary statements
			prepare(nBrowseMode);
			
			// Execute the method's queries
			return this.executeQuerys();    
		}catch (isf.util.GcqsQuerySystemException ex){
			throw ex;
		}catch (SQLException ex){
			throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
		}
	}	
/**
	 * This method does a combination of prepare and executeQuerys.
	 *
	 * @param String strMethod -- name of method to be executed.
	 * @param Vector vArgumentsParam -- arguments for queries of method to be executed.
	 * @exception GcqsQuerySystemException
	 *
	 * @see isf.domain.gcqs.IExecutorMethod#execute(java.lang.String, java.util.Vector)
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
	{
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException
	{
		// closeStatements also returns a pool-borrowed connection, so prepare borrows a fresh one.
		try{
			// Close previously opened prepared statements
			this.closeStatements();
	
			// Store method name and arguments
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
		
			// Prepare necessary statements
			prepare(nBrowseMode);
			
			// Execute the method's queries
			return this.executeQuerys();    
		}catch (isf.util.GcqsQuerySystemException ex){
			throw ex;
		}catch (SQLException ex){
			throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
		}
	}
		
	/**
	 * Implementation of the IExecutorMethod interface method
	 * 
	 * @return Vector -- vResultSet.
	 */
	public Vector getResults() {return vResultSet;}
	
	/**
	 * Implementation of the IExecutorMethod inteface method
	 *
	 * @exception SQLException
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
	
		// Close prepared statements
		try { if (ps != null) ps.close();
				}catch (SQLException sqlex){
					strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
					bError = true;
				}

		ps = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) throw new SQLException(strError);
	}

	/** 
	 * prepare - initiate the instance variables and prepare the statements.
	 * 
	 * @param nBrowseMode - Type of ResultSet
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Check block and number of queries
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}

		// Get the connections to any query of the method
		if (!this.openConnections()) throw new SQLException(strError);
		
		String sQuery = "SELECT CENBDT_TRASLATE_TEXT (DES_ESTADO, 'LAN_i18N') as DES_ESTADO   FROM CENOPE_ININ_ESTADOS   WHERE ID_ININ_ESTADO = ?";

	  // The placeholder sits inside a quoted literal and is replaced as text, not bound. For
	  // example, language "es" gives CENBDT_TRASLATE_TEXT (DES_ESTADO, 'ES'), so each language
	  // yields different SQL text.
	  sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);

		// Prepare the statements
		ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
	 }

  /**
   * Replaces every non-overlapping occurrence from left to right, without rescanning inserted
   * text. For example, ("a X b X", "X", "ES") gives "a ES b ES".
   */
  public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern) {
    // Needed because indexOf("") matches at startIdx; startIdx would never advance and the loop
    // would not end.
    if ( aOldPattern.equals("") ) {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      result.append( aInput.substring(startIdx, idxOld) );
      result.append( aNewPattern );
      
      startIdx = idxOld + aOldPattern.length();
    }
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }

	/**
	 * Open the required connections verifying if they has been set.
	 * @return boolean -- true if all connections have been open succesfully, false otherwise
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		
		if (!bSetConnection) {
			try {
				// A connection already borrowed is reused. Pool errors go to
				// strError, which prepare throws as SQLException.
				if (conndbcenope == null)	{ conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_ININ_DESC_ESTADO"); }
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}	
		return bOk;
	}
	
	/**
	 * Close the open connections verifying if they has been set.
	 * @return boolean -- true if all connections have been closed succesfully, false otherwise
	 */
	private boolean closeConnections()
	{ 
		boolean bOk = true;
		strError = new String();

		// If the connections has not been set, free them
		if (! bSetConnection) {
			  try {
					// Only a pool connection is freed; one from setConnection stays open for its
					// owner. The field is cleared even if freeing fails.
					if (conndbcenope != null)	{ refPool.freeConnection("dbcenope", "CENOPE_MET_ININ_DESC_ESTADO", conndbcenope); }
				} catch (Exception excp) {
					strError += "Msg=" + excp.getMessage() + "\r\n";
					bOk = false;
				}
				conndbcenope = null;
		  }

		return bOk;
	}
	
	/** 
	 * executeQuerys - Executes the queries of the method.
	 * 
	 * @return boolean -- true if all queries executed succesfully
	 */
	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
	{
		try {
			// Result layout: one pair of query name and ResultSet per query; getResultSet reads
			// index 1.
			Vector vResultSetAux = new Vector(1);
			
			// Get the query's parameters
			Vector vQueryArgument = (Vector) vArguments.get(0);
			
			// Exactly one value, bound to the single placeholder.
			if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			// Parsed through Double, then truncated: "12" and "12.9" both bind 12. Non-numeric
			// text or a non-String value ends up as code -2. Above 2^53 precision is lost:
			// "9007199254740993" binds 9007199254740992.
			ps.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

			// Execute query
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_ININ_DESC_ESTADO");
			vResultSetQuery.add(1, ps.executeQuery());
			// vResultSet is replaced only after success; the ResultSet closes when closeStatements
			// closes ps.
			vResultSetAux.add(0, vResultSetQuery);

			// Set the global result set
			vResultSet = vResultSetAux;

			// Successful execution; return true
			return true;		
		}catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
