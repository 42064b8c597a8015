/*
 * Runs one fixed read-only query that lists the elements found at either end of a
 * CENBDE_IT_REL_DERIV relation, leaving out two element types given by the caller, and hands the
 * open cursor to the query system. Arguments arrive through init or the two-argument execute. An
 * execute call then closes the earlier statement and pooled connection, prepares the SQL, binds
 * the arguments and stores the cursor in vResultSet. The connection is either borrowed from the
 * pool under the name dbcenope or supplied by setConnection, and in that case this class never
 * opens or frees it. strError is shared by the open, close and statement routines and holds the
 * text of the latest failure.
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

public class CENOPE_QRY_GET_RELATION_NODES implements IExecutorMethod 
{

	/**
	 * Error text from the latest open or close routine; each of them resets it on entry, so it
	 * reflects only that last call.
	 */
	private String 			strError 		= null;
	private String 			strMethodName 	= null;  
	/**
	 * Argument blocks, one per query; this class needs exactly one block, holding the two element
	 * type codes to exclude.
	 */
	private Vector 			vArguments 		= null;
	/**
	 * After a successful execute, element 0 is a Vector of the query name and its open ResultSet;
	 * null until then.
	 */
	private Vector 			vResultSet 		= null;
	/**
	 * True once an external connection is set; from then on openConnections and closeConnections
	 * leave conndbcenope untouched.
	 */
	private boolean 		bSetConnection 	= false;
	private PreparedStatement ps0 		= null;
	private Pool 			refPool = Pool.getInstance();
	private Connection		conndbcenope 	= null;


	// CONSTRUCTOR OF CLASS ----------------------------------------------------------------------------
	public CENOPE_QRY_GET_RELATION_NODES()	
	{
	}

	// METHOD CALLED TO INIT DISCREET LOGIC QUERY SYSTEM
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, 
	                        long lProfileId, String strLanguage, String strCountry)
	{
		// Only the method name and argument blocks are kept; user, profile, language and country
		// are ignored here.
		strMethodName 			= strMethod;
		vArguments 				= vArgumentValues;
	}

	// METHOD CALLED TO RECEIVE EXTERNAL CONNECTION -------------------------------------------------------
	public void setConnection(Connection conn)		
	{
		if (conn != null)
		{
			// Releases any connection already borrowed from the pool before it is replaced; a null
			// argument changes nothing.
			closeConnections();
			conndbcenope 	= conn;
			bSetConnection 	= true;
		}
	}


	// METHOD TO RECEIVE MAXIMUM NUMBER OF RECORDS TO RETURN ---------------------------------------------
	public Vector getMaxNumberOfRecords()
	{

	    Vector vMaxNumberOfRecords = new Vector(1);

	    // A single 0 entry; the statement itself runs with setMaxRows(0), which JDBC treats as no
	    // row limit.
	    vMaxNumberOfRecords.add(0, new Integer(0));

    	return vMaxNumberOfRecords;
	}


	// METHOD TO RECEIVE CURSOR ---------------------------------------------------------------------
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{

		// Only the name stored by executeQuerys is accepted, and any other name gives
		// NameNotFoundException code 13. vResultSet must already be filled by a successful
		// execute, or the lookup fails on null.
		if (strQueryName.equals("CENOPE_QRY_GET_RELATION_NODES"))
		{
		  // Get ResultSet
		  return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
		}
		else
		{
		  throw new NameNotFoundException(13L, strQueryName);
		}
	}


	// METHOD CALLED TO EXECUTE QUERYS CONFIGURED IN QUERY SYSTEM ------------------------------------------
	public boolean execute() throws GcqsQuerySystemException
	{
	    // The default browse mode is forward-only; other callers can pass a scrollable type that
	    // prepare hands to prepareStatement.
	    return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	// METHOD CALLED TO EXECUTE QUERYS CONFIGURED IN QUERY SYSTEM ------------------------------------------
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing first releases the previous statement and the pooled connection, so prepare
			// borrows a fresh connection. By JDBC rules this also closes any cursor the earlier
			// call returned.
			closeStatements();
			prepare(nBrowseMode);
		  return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			// Any SQL failure from closing, opening or preparing is reported as code -1 with the
			// exception text.
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	// OTHER METHOD CALLED TO EXECUTE QUERYS CONFIGURED IN QUERY SYSTEM ---------------------------------------
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
	    return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

	// OTHER METHOD CALLED TO EXECUTE QUERYS CONFIGURED IN QUERY SYSTEM ---------------------------------------
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// The new method name and argument blocks replace those given to init before prepare
			// checks them.
			strMethodName 	= strMethod;
			vArguments 		= vArgumentsParam;
			prepare(nBrowseMode);
		  
      return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	// METHOD TO RECEIVE EXECUTION RESULTS ----------------------------------------------------------------------
	public Vector getResults()
	{
		return vResultSet;
	}

	// METHOD TO CLOSE STATEMENTS ----------------------------------------------------------------------------
	public void closeStatements() throws SQLException
	{
		strError  = new String();
		boolean   bError    = false;

	    
		try    {	if (ps0 != null) ps0.close();	}
		catch (SQLException sqlex)	{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + 
													", State=" + sqlex.getSQLState() + "\r\n";
			bError   = true;
		}
		// Cleared even when close failed, so the next execute always prepares a new statement.
		ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if  (bError || !bConnOk ) throw new SQLException(strError);	

	}

	// METHOD TO PREPARE STATEMENT -------------------------------------------------------------------------------
	private void prepare(int nBrowseMode)  throws SQLException, GcqsQuerySystemException
	{
		// Check size of arguments Vector and number of querys
		if (vArguments.size() != 1)
		{
			throw new GcqsQuerySystemException(6L,
								"Arguments blocks and number queries do not match");
		}

		// strError still holds the pool message set by openConnections, which becomes the
		// exception text.
		if (!openConnections() )		throw new SQLException(strError);

		// The two halves pick the element at the start and at the end of each relation. UNION
		// merges them and drops duplicates, so an element that is both a start and an end appears
		// once. Parameters 1 and 3 take the first excluded type, and 2 and 4 take the second.
		ps0 =  conndbcenope.prepareStatement(
"SELECT EL1.ID_SECUENCIAL_ELEMENTOS, EL1.NOM_FUNCIONAL , EL1.COD_TIPO_ELEMENTO " +
"  FROM CENBDE_IT_REL_DERIV REL, CENBDE_ELEMENTOS EL1 " +
"  WHERE REL.COD_REL_INI = EL1.ID_SECUENCIAL_ELEMENTOS " +
"  AND (EL1.COD_TIPO_ELEMENTO <> ? AND EL1.COD_TIPO_ELEMENTO <> ? )" +
"  UNION " +
"  SELECT EL1.ID_SECUENCIAL_ELEMENTOS, EL1.NOM_FUNCIONAL , EL1.COD_TIPO_ELEMENTO " +
"  FROM CENBDE_IT_REL_DERIV REL, CENBDE_ELEMENTOS EL1 " +
"  WHERE REL.COD_REL_FIN = EL1.ID_SECUENCIAL_ELEMENTOS " +
"  AND (EL1.COD_TIPO_ELEMENTO <> ? AND EL1.COD_TIPO_ELEMENTO <> ? )",
		nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		ps0.setMaxRows(0);		
	}

  // ROUTINES TO OPEN AND CLOSE CONNECTIONS-----------------------------------------------------------------------

	// Open connections
	private boolean openConnections()
	{
		boolean		bOk = true;
		
		strError  = new String();

		if (!bSetConnection) 
		{
		  try
		  {
		      // Open connection CENOPE
		      if (conndbcenope == null)
		      {
		          // A connection is borrowed only when none is held, so one kept from an earlier
		          // call is reused.
		          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_QRY_GET_RELATION_NODES");
		      }
		  }
		  catch (Exception excp) 
		  {
	        strError += "Msg=" + excp.getMessage()  + "\r\n";
            bOk       = false;
		  }
		}

		return bOk;
	}

	// Close connections
	private boolean closeConnections()
	{	
		boolean		bOk = true;
		
		strError  = new String();

		if (!bSetConnection) 
		{
		  try
		  {
	        // A pool failure is recorded in strError and reported through the false return; the
	        // reference is dropped in either case.
	        if (conndbcenope != null) {   refPool.freeConnection("dbcenope", "CENOPE_QRY_GET_RELATION_NODES", conndbcenope);   }
		  }
		  catch (Exception excp) 
		  {
	        strError += "Msg=" + excp.getMessage()  + "\r\n";
            bOk       = false;
		  }

		  conndbcenope = null;
		}

		return bOk;
	}

    // EXECUTE QUERY ----------------------------------------------------------------------
	private boolean executeQuerys()throws GcqsQuerySystemException
	{
		try
		{
		    Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument; 

	        // Vector with method arguments 
            vQueryArgument = (Vector) vArguments.get(0);
            // Check number of arguments
	        if (vQueryArgument.size() != 2)	throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
             // Control variable assignation
            ps0.setString(1, (String)(vQueryArgument.get(0)));
            // Parameters 1 to 4 take arguments 0, 1, 0, 1, so both halves of the UNION exclude the
            // same two types: arguments "A" and "B" bind A, B, A, B. A non-String argument fails
            // the cast and becomes code -2.
            ps0.setString(2, (String)(vQueryArgument.get(1)));
            ps0.setString(3, (String)(vQueryArgument.get(0)));
            ps0.setString(4, (String)(vQueryArgument.get(1)));
            // Query execution
            {
                // Query execution and include query name and cursor
                Vector vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "CENOPE_QRY_GET_RELATION_NODES");
                // executeQuery opens the cursor that getResultSet returns later; it stays open
                // until closeStatements closes ps0.
                vResultSetQuery.add(1, ps0.executeQuery());
                vResultSetAux.add(0, vResultSetQuery);
            }
            // Replaced only after the query ran, so a failed call leaves the previous results in
            // place.
            vResultSet = vResultSetAux;
		}
		catch (SQLException sqlex)
		{  
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{  
			throw ex;
		}
		catch (Exception ex)
		{
			// Other runtime failures, such as a failed cast of an argument, become code -2; a
			// wrong argument count keeps its own code 1.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
		return true;
	}

}
