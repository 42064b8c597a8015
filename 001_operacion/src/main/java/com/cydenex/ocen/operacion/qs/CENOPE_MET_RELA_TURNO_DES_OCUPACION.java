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
 * Looks up the description of one occupation code in the user's language. The result is kept until
 * the next execute or closeStatements.
 */
public class CENOPE_MET_RELA_TURNO_DES_OCUPACION implements IExecutorMethod
{
	// Private members
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement ps = null;
	
	// Reference
	private Pool refPool = Pool.getInstance();
	
	// Connections
	private Connection conndbcenope = null;

	
	public void init(String strMethod, Vector vArgumentValues,
			  long lUserId, String strUserName, long lProfileId,
			  String strLanguage, String strCountry)
 	{
		strMethodName = strMethod;
		// strLanguage must not be null. It is upper-cased here because it is pasted verbatim into
		// the SQL text, so "es" becomes "ES".
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	
	public void setConnection(Connection conn)
  	{
		if (conn!=null)
		{
			// Hands back any pool connection first. After this, the caller owns the connection and
			// this class never frees it.
			this.closeConnections();
  		this.conndbcenope = conn;
  		bSetConnection = true;
  	}
	}

	
	@SuppressWarnings( "rawtypes" )
	public Vector getMaxNumberOfRecords()
  	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		
		return vMaxNumberOfRecords;
	}

	
	@SuppressWarnings( "rawtypes" )
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  	{
		if (strQueryName.equals("CENOPE_QRY_RELA_TURNO_DES_OCUPACION"))
  		{
			// Valid only after a successful execute. Index 1 of the single entry is the open
			// ResultSet.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
  		}
  		else
		{
			throw new NameNotFoundException(13,strQueryName);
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
    		// First of all, closes the associated resources if they are opened for this method
    		closeStatements();
      	// Prepares the instance for this method
      	prepare(nBrowseMode);
      	// Executes all queries
      	return executeQuerys();
  		}
  		catch (GcqsQuerySystemException ex)
  		{
  			throw ex;
  		}
  		catch (SQLException ex)
  		{
  			throw new GcqsQuerySystemException(-1L,ex.toString());
  		}
	}

	
	public boolean execute(String strMethod, @SuppressWarnings( "rawtypes" ) Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  	}

	
	public boolean execute(String strMethod, @SuppressWarnings( "rawtypes" ) Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  	{
		try
  		{
    		// First of all, closes the associated resources if they are opened for this method
    		closeStatements();
      // Initializes instance's new values
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      	// Prepares the instance for this method
      prepare(nBrowseMode);
      // Executes all queries for the above prepared method
      return executeQuerys();
  		}
  		catch (GcqsQuerySystemException ex)
  		{
  			throw ex;
  		}
  		catch (SQLException ex)
  		{
  			throw new GcqsQuerySystemException(-1L,ex.toString());
  		}
	}

	
	@SuppressWarnings( "rawtypes" )
	public Vector getResults()
  	{
  		return vResultSet;
  	}


	public void closeStatements() throws SQLException
  	{
  		this.strError = new String();
  		boolean bError = false;
  		
  		// Prepared statements
		try
  		{
  			if (ps!=null) ps.close();
  		} 
  		catch (SQLException sqlex)
  		{
  			this.strError += "Msg=" + sqlex.getMessage() +
  							 ", Error code=" + sqlex.getErrorCode() +
  							 ", State=" + sqlex.getSQLState() + "\r\n";
  			bError = true;
  		}

  		// Cleared even when close fails, so a closed statement is never reused.
  		ps=null;
 		

  		// The connection is released even when a statement failed to close; either failure ends
  		// in one SQLException.
  		String strStmtError = strError;
  		boolean bConnOk = closeConnections();
  		strError = strStmtError + strError;
  		if (bError || !bConnOk)
  		{
  			throw new SQLException(strError);
  		}
  	}


  	// Private methods
	@SuppressWarnings( "rawtypes" )
	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
	{
  		if (vArguments.size()!=1)
  		{
  			throw new GcqsQuerySystemException(6L,
	     	                                	  "Arguments blocks and number queries do not match");
  		}
  		
  		
  		// Open the necessary connections
  		if (!openConnections()) throw new SQLException(strError);
  		
  		// Rows with no COD_IDIOMA apply to every language. LAN_i18N is a marker replaced by the
  		// user's language before preparing, so the language is part of the SQL text and not a
  		// bound parameter.
  		String sQuery = "SELECT COD AS COD_OCUPACION, " +
   	   	   	"  DES AS DES_OCUPACION " +
   	   	   	"  FROM CENBDT_TABLA " +
   	   	   	"  WHERE IDTAB ='O1M' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N') " +
   	   	   	"  AND COD= ?";
		
   		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
    
  		ps = conndbcenope.prepareStatement(sQuery,
  		                nBrowseMode ,ResultSet.CONCUR_READ_ONLY);

    
    // 0 means no row limit, matching getMaxNumberOfRecords.
    ps.setMaxRows(0);
    
	}

	
	/**
	 * Replaces every non-overlapping occurrence, from left to right. Example: ("COD_IDIOMA =
	 * 'LAN_i18N'", "LAN_i18N", "ES") gives "COD_IDIOMA = 'ES'".
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
      // indexOf with an empty pattern matches at every index, so the loop below would never end
      // without this early return.
      if ( aOldPattern.equals("") ) {
        return aInput;
      }

      //a lot of things can be done to improve efficiency here
      StringBuffer result = new StringBuffer();
      //startIdx and idxOld delimit various chunks of aInput; these
      //chunks always end where aOldPattern begins
      int startIdx = 0;
      int idxOld = 0;
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
        //grab a part of aInput which does not include aOldPattern
        result.append( aInput.substring(startIdx, idxOld) );
        //add aNewPattern to take place of aOldPattern
        result.append( aNewPattern );

        //reset the startIdx to just after the current match, to see 
        //if there are any further matches
        startIdx = idxOld + aOldPattern.length();
      }
      //the final chunk will go to the end of aInput
      result.append( aInput.substring(startIdx) );
      return result.toString();
    }

  	private boolean openConnections()
  	{
  		boolean bOk = true;
  		
  		this.strError = new String();
    
	  	if (!bSetConnection)
	  	{
	  		try
	  		{
		  		if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_TURNO_DES_OCUPACION");
				}
	  		catch (Exception excp)
	  		{
	  			this.strError += "Msg=" + excp.getMessage() + "\r\n";
	  			bOk = false;
	  		}
	  	}
	  	
	  	return bOk;
  	}

  	
  	private boolean closeConnections()
  	{
  		boolean bOk = true;
  		
  		this.strError = new String();
    
	  	if (!this.bSetConnection)
	  	{
	  		try
	  		{
		  		if (this.conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_TURNO_DES_OCUPACION",this.conndbcenope);
				}
	  		catch (Exception excp)
	  		{
	  			this.strError += "Msg=" + excp.getMessage() + "\r\n";
	  			bOk = false;
	  		}
	  		this.conndbcenope = null;		  		
	  	}
	  	
	  	return bOk;
  	}

  	
  	@SuppressWarnings( { "unchecked", "rawtypes" } )
	private boolean executeQuerys() throws GcqsQuerySystemException
  	{
  		try
  		{
  			// Prepares resulting Vector
  			Vector vResultSetAux = new Vector(1);
  			// Queries
			Vector vQueryArgument = (Vector)vArguments.get(0);
			
      if (vQueryArgument.size()!=1)
      {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      
      // The one argument is the occupation code. A non-String fails the cast and is reported as
      // error -2.
      ps.setString (1, (String)vQueryArgument.get(0));
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_RELA_TURNO_DES_OCUPACION");
      // Left open for the caller. It is closed with ps in closeStatements.
      vResultSetQuery.add(1, ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      
      vResultSet = vResultSetAux;

		}
  		catch (SQLException sqlex)
  		{
  			throw new GcqsQuerySystemException(-1L,
  											   sqlex.toString());
  		}
  		catch (GcqsQuerySystemException ex)
  		{
  			throw ex;
  		}
  		catch (Exception ex)
  		{
  			throw new GcqsQuerySystemException(-2L,
  											   ex.toString());
  		}
 		
 		return true;
  	}
}
