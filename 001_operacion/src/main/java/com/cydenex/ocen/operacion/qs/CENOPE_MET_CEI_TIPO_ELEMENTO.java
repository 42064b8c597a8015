package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Runs the single query CENOPE_QRY_CEI_TIPO_ELEMENTO, returning element type codes with names
 * translated into the user's language. Call init, optionally setConnection, then execute before
 * reading results.
 */
public class CENOPE_MET_CEI_TIPO_ELEMENTO implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	
	private boolean bSetConnection = false;
	/**
     * Idioma del usuario (en mayusculas). La consulta lo pasa a
     * CENBDT_TRASLATE_TEXT para devolver los nombres de tipo elemento
     * solo en ese idioma.
     */
	private String strLanguageUser = null;
	
	private PreparedStatement preparedStatement = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public CENOPE_MET_CEI_TIPO_ELEMENTO()
	{
	}

	/**	
		init method
	*/
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		// strLanguage must not be null. It is upper-cased once here and later placed inside the
		// SQL text, so "es" ends up as 'ES'.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	/**
		Sets the connection.
	*/
	public void setConnection(Connection conn)
	{
		// A null connection is ignored and pooled mode stays. Otherwise any pooled connection held
		// is returned first, and from then on the caller owns the connection: openConnections and
		// closeConnections leave it alone.
		if(conn != null)
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
		Gets the maximum records number of queries
		@return a vector holding the maximum number of records of the query
	*/
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0) );

		return vMaxNumberOfRecords;
	}
	
	/**
		Get for result set
		@param strQueryName Query name of result set that want get
		@return the resultset
	*/
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if(strQueryName.equals("CENOPE_QRY_CEI_TIPO_ELEMENTO"))
		{
			// Valid only after a successful execute, since vResultSet is null before that. Closing
			// the statement also closes this result set, so read it before closeStatements.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else
		{
			throw new NameNotFoundException(13L,strQueryName);
		}
	}

	/**
		Executes queries
		@return true when the queries have been executed
		@exception GcqsQuerySystemException
	*/
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
		Executes queries
		@param nBrowseMode browse mode
		@return true when the queries have been executed
		@exception GcqsQuerySystemException
	*/
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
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
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}	
	}
	/**
		Executes queries
		@param strMethod method name
		@param vArgumentsParam argument values
		@return true when the queries have been executed
		@exception GcqsQuerySystemException
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
		Executes queries
		@param strMethod method name
		@param vArgumentsParam argument values
		@param nBrowseMode browse mode
		@return true when the queries have been executed
		@exception GcqsQuerySystemException
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Releases the previous statement and any pooled connection, so prepare borrows a
			// fresh one.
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
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}	
	}

	/**
		Return vResultSet, a vector holding one vector per query.
		Each of these holds the name of the query and the resultset
		obtained when executing the prepared statement
		@return vResultSet stored in a vector
	*/
	public Vector getResults()
	{
		return vResultSet;
	}

	/**
		Close all statement associated
		@exception SQLException.
	*/
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		try
		{
			if(preparedStatement != null)
				preparedStatement.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		// Cleared even when close failed, so a later call never reuses that statement.
		preparedStatement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError == true || bConnOk == false)
			throw new SQLException(strError);
	}

	/**	
		Prepare queries
		@param nBrowseMode browse mode
		@exception SQLException.  GcqsQuerySystemException
	*/
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is allowed, one for the one query.
		if(vArguments.size() !=1)
		{
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		}
		if(openConnections()==false)
		{
			throw new SQLException(strError);
		}
		
		// When the first argument binds to 0 the first condition holds and every type is returned.
		// Otherwise rows are limited to the codes in the array.
		String query = 
			"SELECT " +
			"   COD_TIPO_ELEMENTO, " +
			"   CENBDT_TRASLATE_TEXT (NOM_TIPO_ELEMENTO, 'LAN_i18N') as NOM_TIPO_ELEMENTO, " +
			"   CENBDT_TRASLATE_TEXT (NOM_LARGO_TIPO_ELEMENTO, 'LAN_i18N') as NOM_LARGO_TIPO_ELEMENTO " +
			"  FROM " +
			"   CENBDE_TIPO_ELEMENTO " +
			"  WHERE " +
			"   0 = ? " +
			"OR COD_TIPO_ELEMENTO IN (? )";

		// Doubling single quotes keeps the language inside the SQL literal. For example, x'y
		// becomes 'X''Y' instead of ending the string early.
		query = replaceLanguage(query, "LAN_i18N", replaceLanguage(strLanguageUser, "'", "''"));

		Vector vQueryArgument = (Vector)vArguments.get(0);
		if( vQueryArgument.size() !=2 )
		{
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
		}
		// Records which argument is being cast. The ClassCastException handler then reports 12 for
		// a non-String first argument and 11 for a non-String[] second one.
		boolean bArrayExpected = false;
		try
		{
			PatternTemplateSQL patternTemplate = new PatternTemplateSQL(query);
			bArrayExpected = false;
			patternTemplate.setArgument(0, (String)vQueryArgument.get(0), 1);
			
				bArrayExpected = true;
				// An empty array is refused with code 19 before it is bound.
				if( ((String[])vQueryArgument.get(1)).length == 0){
					throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
				}
				patternTemplate.setArgumentArray(1, (String[])vQueryArgument.get(1), 0);
			
			
			try
			{
				preparedStatement = conndbcenope.prepareStatement(patternTemplate.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// Zero means no row limit in JDBC.
				preparedStatement.setMaxRows(0);
			}
			catch(NotEnoughArgumentsException neaex)
			{
				throw new SQLException(neaex.toString());
			}
		}
		catch(ClassCastException ex)
		{
			throw new GcqsQuerySystemException((bArrayExpected)?11L:12L,(bArrayExpected)?"An array value was expected":"A primitive value was expected");
		}
	}
	
	/**
	 * Replaces every non-overlapping match, scanning left to right. Inserted text is never
	 * rescanned, so ("a'b", "'", "''") gives "a''b" and does not expand endlessly.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
      // An empty pattern would match at every index without moving startIdx, so the input is
      // returned unchanged.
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
      // the final chunk will go to the end of aInput
      result.append( aInput.substring(startIdx) );
      return result.toString();
    }

	/**
		Opens the connexions 
		@return bOk with true value if open connections ok
	*/
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		// With a caller-supplied connection nothing is borrowed. Otherwise a connection is
		// borrowed only when none is held, so repeated calls reuse it.
		if(bSetConnection == false)
		{
			try
			{
				{
					if(conndbcenope==null)
						conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_TIPO_ELEMENTO");
				}
			}
			catch(Exception excp)
			{
				// Failures are collected in strError and signalled by the false return. prepare
				// turns them into an SQLException.
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
		Close connections
		@return bOk with true value if close connections ok
	*/
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		// A caller-supplied connection is never freed here. A pooled one is dropped even if
		// freeing failed, so it is not freed twice.
		if(bSetConnection == false)
		{
			try
			{
				
				if ( conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_TIPO_ELEMENTO",conndbcenope);
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}

	/**	
		Execute queries
		@return true when the queries have been executed
		@exception GcqsQuerySystemException
	*/
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			{
				Vector vResultSetQuery = new Vector(2);
				{
					{
						vResultSetQuery.add(0,"CENOPE_QRY_CEI_TIPO_ELEMENTO");
						vResultSetQuery.add(1,preparedStatement.executeQuery());
					}
				}
				vResultSetAux.add(0,vResultSetQuery);
			}
			// Replaced only after the query succeeds, so a failed run leaves the previous results
			// in place.
			vResultSet = vResultSetAux;
			return true;
		} catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}

}
