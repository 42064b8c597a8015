/*
 * Lists rows of CENOPE_DEIN_DESCARGOS joined to their state and type rows; the state description
 * is passed through CENBDT_TRASLATE_TEXT with the user's language. init stores the upper-cased
 * language and the argument blocks. Each execute closes the prior statement and connection,
 * prepare opens a connection and binds the language, and executeQuerys checks that the argument
 * block is empty before running the query. The result is capped at 100 rows and held as one named
 * ResultSet until the next closeStatements or execute. A connection passed to setConnection is
 * used instead of the pool and is never released here.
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

public class CENOPE_MET_LIST_DEIN implements IExecutorMethod {
	private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    /**
     * Upper-cased language from init, bound as the only query parameter; init needs a non-null
     * language.
     */
    private String strLanguageUser = null;
    private PreparedStatement statement = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;
    
    
	@Override
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
			String strLanguage, String strCountry) {
		strMethodName = strMethod;
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
	}

	@Override
	public void setConnection(Connection conn) {
		// Any pooled connection is released before the supplied one takes its place; a null
		// argument changes nothing.
		if(conn != null)
        {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
	}

	@Override
	public Vector getMaxNumberOfRecords() {
		// Reports 100, the same cap that prepare sets with setMaxRows.
		Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(100));
        return vMaxNumberOfRecords;
	}

	@Override
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Answers only for CENOPE_QRY_LIST_DEIN and needs a prior successful execute; any other
		// name gives code 13.
		if(strQueryName.equals("CENOPE_QRY_LIST_DEIN"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName);
	}

	@Override
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	@Override
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try
        {
            // The statement and connection from a previous run are closed before the new statement
            // is prepared, so any earlier ResultSet becomes unreadable.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
	}

	@Override
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	@Override
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try
        {
            // Replaces the stored method name and arguments, then continues exactly as
            // execute(int).
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
	}

	@Override
	public Vector getResults() {
		 return vResultSet;
	}

	@Override
	public void closeStatements() throws SQLException {
		    // Call this after reading the results, since execute leaves the statement and pooled
		    // connection open; failures from both closes end in one SQLException.
		    strError = new String();
	        boolean bError = false;

	        try
	        {
	            if(statement != null)
	                statement.close();
	        }
	        catch(SQLException sqlex)
	        {
	            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
	            bError = true;
	        }
	        statement = null;

	        // Saved because closeConnections resets strError.
	        String strStmtError = strError;
	        boolean bConnOk = closeConnections();
	        strError = strStmtError + strError;
	        if(bError || !bConnOk)
	            throw new SQLException(strError);
	        else
	            return;
	}

	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // Only the block count is checked here; the block's contents are checked later in
        // executeQuerys, after the statement is already prepared.
        if(vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        if(!openConnections())
            throw new SQLException(strError);
        
        // Query definition
        String query = "SELECT CENOPE_DEIN_DESCARGOS.ID_DEIN_DESCARGO AS COD_DESCARGO,  " + 
        		"     CENBDT_TRASLATE_TEXT(CENOPE_DEIN_ESTADOS.DES_ESTADO , ?)DES_ESTADO,   " + 
        		"     CENOPE_DEIN_DESCARGOS.COD_ACT_FISICO, CENOPE_DEIN_TIPOS_DESC.DES_TIPO_DESCARGO,    " + 
        		"     CENOPE_DEIN_DESCARGOS.COD_SERV_SOLICITANTE, CENOPE_DEIN_DESCARGOS.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD    " + 
        		"     FROM CENOPE_DEIN_DESCARGOS, CENOPE_DEIN_ESTADOS, CENOPE_DEIN_TIPOS_DESC     " + 
        		"     WHERE CENOPE_DEIN_DESCARGOS.ID_DEIN_ESTADO = CENOPE_DEIN_ESTADOS.ID_DEIN_ESTADO AND     " + 
        		"     CENOPE_DEIN_DESCARGOS.COD_ACT_FISICO = CENOPE_DEIN_TIPOS_DESC.COD_ACT_FISICO AND     " + 
        		"     CENOPE_DEIN_DESCARGOS.ID_DEIN_TIPOS_DESC = CENOPE_DEIN_TIPOS_DESC.ID_DEIN_TIPOS_DESC"; 
        // Bind the user's language to the query
        statement = conndbcenope.prepareStatement(query, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // The join matches each row to its state by ID_DEIN_ESTADO and to its type by both
        // COD_ACT_FISICO and ID_DEIN_TIPOS_DESC.
        statement.setString(1, strLanguageUser);
        // Caps the result at 100 rows to match getMaxNumberOfRecords. The query has no ORDER BY,
        // so the database decides which 100 rows come back.
        statement.setMaxRows(100);
    }
	
	/**
	 * Replaces every non-overlapping occurrence of aOldPattern, scanning from left to right:
	 * replaceLanguage("A-B-A", "A", "X") gives "X-B-X".
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
	    // An empty pattern would match at every index without moving startIdx forward, so the
	    // input is returned unchanged.
	    if ( aOldPattern.equals("") ) {
	      return aInput;
	    }
	    StringBuffer result = new StringBuffer();
	    //startIdx and idxOld delimit various chunks of aInput; these 
	    //chunks always end where aOldPattern begins
	    int startIdx = 0;
	    int idxOld = 0;
	    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	      //grab a part of aInput which does not include aOldPattern
	      result.append( aInput.substring(startIdx, idxOld) );
	      // add aNewPattern to take place of aOldPattern
	      result.append( aNewPattern );
	      
	      //reset the startIdx to just after the current match, to see 
	      //if there are any further matches
	      startIdx = idxOld + aOldPattern.length();
	    }
	    //the final chunk will go to the end of aInput
	    result.append( aInput.substring(startIdx) );
	    return result.toString();
	}
	
	/**
	 * With a supplied connection this does nothing; otherwise it takes a pooled connection only
	 * when none is held, and returns false with the message in strError on failure.
	 */
	private boolean openConnections() {
		 boolean bOk = true;
	     strError = new String();
	     if(!bSetConnection)
	     try
	     {
	         if(conndbcenope == null)
	             conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_LIST_DEIN");
	     }
	     catch(Exception excp)
	     {
	         strError = strError + "Msg=" + excp.getMessage() + "\r\n";
	         bOk = false;
	     }
	     return bOk;
	}

	/**
	 * Releases a pooled connection and drops the reference even when the release fails; a supplied
	 * connection stays with the caller.
	 */
	private boolean closeConnections() {
		   boolean bOk = true;
	       strError = new String();
	       if(!bSetConnection)
	       {
	           try
	           {
	               if(conndbcenope != null)
	                   refPool.freeConnection("dbcenope", "CENOPE_MET_LIST_DEIN", conndbcenope);
	           }
	           catch(Exception excp)
	           {
	               strError = strError + "Msg=" + excp.getMessage() + "\r\n";
	               bOk = false;
	           }
	           conndbcenope = null;
	       }
	       return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException	{
		try
        {
            Vector vResultSetAux = new Vector(1);
            // Parameters validation
            Vector vQueryArgument = (Vector)vArguments.get(0);
            // The only accepted argument shape is a Vector holding one empty Vector; any value in
            // the block gives code 1.
            if(vQueryArgument.size() != 0)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_LIST_DEIN");
            vResultSetQuery.add(1, statement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
        }
        catch(SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(Exception ex)
        {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
       
        // vResultSet is replaced only after the query runs, so a failure leaves the previous
        // value.
        return true;
	}
}
