/*
 * Given one OT id, runs a single SQL query that joins CENOPE_PTCC_OT, CENOPE_PTCC_PERM_TRABAJO and
 * CENOPE_PTCC_ESTADOS. It returns the OT id, the work permit, its state and the state description
 * translated into the caller's language. Callers call init, may supply a connection with
 * setConnection, then call execute and read the ResultSet through getResultSet or getResults. Each
 * execute closes the previous statement and any pooled connection, reopens, prepares, binds and
 * runs the query.
 */
package com.cydenex.ocen.operacion.qs;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_PTCC_GET_PTS_OT implements isf.domain.gcqs.IExecutorMethod 
{
	
  
	/**
	 * Error text from the last open or close step; each of those steps resets it first.
	 */
	private String 									strError 				= null;
  private String                  strMethodName   = null;
	private Vector									vArguments 				= null;
	/**
	 * After a successful run holds one pair, the query name and its ResultSet; it is null before
	 * the first run.
	 */
	private Vector									vResultSet				= null;
	/**
	 * Once a caller connection is set, the pool is no longer used to open or free connections.
	 */
	private boolean									bSetConnection			= false;
	private String 									strLanguageUser			= null;
	private PreparedStatement 						ps 						= null;
	
  private isf.db.Pool						    refPool				    = isf.db.Pool.getInstance();
  private java.sql.Connection 		conndbcenope 			  = null;

	
	public CENOPE_MET_PTCC_GET_PTS_OT() 
  {
  }
	
  
	public void init(java.lang.String strMethod,
	                 java.util.Vector vArgumentValues,
	                 long lUserId,
	                 java.lang.String strUserName,
	                 long lProfileId,
	                 java.lang.String strLanguage,
	                 java.lang.String strCountry) 
  {
    strMethodName         = strMethod;
    this.strLanguageUser  = strLanguage.toUpperCase();
    vArguments            = vArgumentValues;	
  }
  
	
  /**
   * A null connection is ignored; otherwise any pooled connection is handed back before the
   * caller's connection is taken over.
   */
  public void setConnection(java.sql.Connection conn) 
  {
   	if (conn != null)
   	{
      this.closeConnections();
    	conndbcenope = conn;
    	bSetConnection = true;
   	}
  }
  

  public java.util.Vector getMaxNumberOfRecords() 
  {
    Vector  vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }
  
  
  /**
   * Requires a prior successful execute; only the one known query name is accepted, and any other
   * name raises code 13.
   */
  public java.sql.ResultSet getResultSet(java.lang.String strQueryName) throws isf.domain.gcqs.NameNotFoundException 
  { 
 
   if (strQueryName.equals("CENOPE_QRY_PTCC_GET_PTS_OT")) return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
    
    throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
  }
  

  public boolean execute() throws isf.util.GcqsQuerySystemException 
  {
   	return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  
  
  /**
   * Running execute again closes the old statement, so any ResultSet it produced is invalidated.
   */
  public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException 
  {
    try 
    {
      this.closeStatements();
      this.prepare(nBrowseMode);
      return(this.executeQuerys());
    } 
    catch (isf.util.GcqsQuerySystemException ex) 
    {
      throw ex;
    } 
    catch (SQLException ex) 
    {
      throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
    }
  }
  

  public boolean execute(java.lang.String strMethod, java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException 
  {
   	return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
  
  
  public boolean execute(java.lang.String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException 
  {
    try 
    {
      this.closeStatements();
      strMethodName   = strMethod;
      vArguments      = vArgumentsParam;
      this.prepare(nBrowseMode);
    	return(this.executeQuerys());
    } 
    catch (isf.util.GcqsQuerySystemException ex) 
    {
      throw ex;
    } 
    catch (SQLException ex) 
    {
      throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
    }
  }
  

  public java.util.Vector getResults() 
  {
    return vResultSet;
  }
  

  /**
   * The statement is nulled even if closing it fails. Errors from the statement and the connection
   * release are combined into one SQLException.
   */
  public void closeStatements () throws java.sql.SQLException 
  {
    strError  = new String();
    boolean bError = false;
      
    try 
    {
    	if (ps != null) ps.close();
    } 
    catch (SQLException sqlex) 
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    } 
    
    ps = null;
    
    // Kept aside because closeConnections resets strError.
    String strStmtError = strError;
    boolean bConnOk = this.closeConnections();
    strError = strStmtError + strError;
    if ((bError) || (!bConnOk))  
    {
      throw new java.sql.SQLException(strError); 
    }
  }

  
  private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException 
  {    
  	// Exactly one argument block is required, one per query, or it fails with code 6.
  	if (vArguments.size() != 1) throw new isf.util.GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
  	if(!this.openConnections()) throw new SQLException(strError);

		String  sQuery;
		
		// The single placeholder is the OT id, and LAN_i18N is replaced by the language code
		// before the statement is prepared.
		sQuery  = "SELECT "
			+ "  OT.ID_OT, "
			+ "  PT.ID_PERM_TRABAJO, "
			+ "  PT.ID_ESTADO, "
			+ "  CENBDT_TRASLATE_TEXT (ES.DES_ESTADO , 'LAN_i18N') as DES_ESTADO "
			+ "  FROM CENOPE_PTCC_PERM_TRABAJO PT, CENOPE_PTCC_OT OT, CENOPE_PTCC_ESTADOS ES "
			+ "  WHERE OT.ID_OT = ? "
			+ "  AND OT.ID_PERM_TRABAJO = PT.ID_PERM_TRABAJO "
			+ "  AND PT.ID_ESTADO = ES.ID_ESTADO";		
		// the language code ends up inside SQL string literals, so its quotes are doubled
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser == null ? null : strLanguageUser.replace("'", "''"));
		
    this.ps = conndbcenope.prepareStatement(sQuery,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    this.ps.setMaxRows(0);
  }
  
  
  /**
   * Replaces every occurrence left to right; an empty pattern returns the input as is, because it
   * would otherwise match forever at the same index.
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
	    if (aOldPattern.equals("")) {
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
	    result.append(aInput.substring(startIdx));
	    return result.toString();
  }
  
  
  private boolean openConnections() 
  {
    boolean bOk;
    bOk = true;
    strError   = new String();
  	
    if (!bSetConnection)
    {
    	try 
    	{
    		// A pooled connection is taken only when none is held yet.
    		if (conndbcenope == null)  conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_PTS_OT");
    	} 
    	catch (Exception excp) 
    	{
    		strError += "Msg=" + excp.getMessage() + "\r\n";
    		bOk = false;
    	}
    }

    return bOk;
  }
  
  
  private boolean closeConnections() 
  {
    boolean bOk;
    bOk = true;
    strError   = new String();
    
    if (!bSetConnection)
    {
	   	try 
     	{ 
				if (conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_PTCC_GET_PTS_OT", conndbcenope);
			} 
			catch (Exception excp) 
     	{
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      } 
  
	    // Reset even after a failed release, so the next open asks the pool again.
	    conndbcenope = null;
    }
  
    return bOk;
  }
	   
  private boolean executeQuerys() throws isf.util.GcqsQuerySystemException 
	{
	   	  
	   	try 
	   	{
	
	   	  Vector vResultSetAux = new Vector(1);
	   		
        Vector vQueryArgument = (Vector)vArguments.get(0);
        // The block must carry exactly one value, the OT id; otherwise it fails with code 1.
        if (vQueryArgument.size() != 1) throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
  
        	// Parsed through Double and truncated, so "7.0" binds 7; text that is not numeric ends
        	// in code -2.
        	this.ps.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
      
    	  Vector vResultSetQuery = new Vector(2);
	      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_PTS_OT");
	      vResultSetQuery.add(1, this.ps.executeQuery());

	      vResultSetAux.add(0, vResultSetQuery);

	      // Replaced only once the query has run, so an error keeps the previous results.
	      vResultSet = vResultSetAux;

	      return true;
	   	  
	   	} 
	   	catch (SQLException sqlex) 
	   	{
	      throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
	    } 
	    catch (isf.util.GcqsQuerySystemException ex) 
	    {
	      throw ex;
	    } 
	    catch (Exception ex) 
	    {
	      throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
	    } 
	 }
}
