/*
 * Runs one fixed read-only query over CENOPE_VERTI_VERTIDOS for one function code, keeping records
 * whose central node is the 'CEN' element above a given element and whose start or end time falls
 * in a given window. The open cursor goes back to the query system. Arguments arrive through init
 * or the two-argument execute. An execute call then prepares the SQL and binds four string
 * arguments: function code, element id, window start and window end. It keeps the cursor in
 * vResultSet under the query name. The connection comes from the pool as dbcenope unless
 * setConnection supplied one, which this class then never opens or frees. strError carries failure
 * text between the open, close and statement routines.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CENOPE_QRY_GET_VERTIDOS implements IExecutorMethod 
{

	private String 			strError 		= null;
	private String 			strMethodName 	= null;  
	private Vector 			vArguments 		= null;
	/**
	 * After a successful execute, element 0 is a Vector of the query name and its open ResultSet;
	 * null until then.
	 */
	private Vector 			vResultSet 		= null;
	/**
	 * True once an external connection is set; openConnections and closeConnections then leave
	 * conndbcenope untouched.
	 */
	private boolean 		bSetConnection 	= false;
	private PreparedStatement ps0 		= null;
	private Pool 			refPool = Pool.getInstance();
	private Connection		conndbcenope 	= null;


	// CONSTRUCTOR OF CLASS ----------------------------------------------------------------------------
	public CENOPE_QRY_GET_VERTIDOS()	
	{
	}

	// METHOD CALLED TO INIT DISCREET LOGIC QUERY SYSTEM
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, 
	                        long lProfileId, String strLanguage, String strCountry)
	{
		// Only the method name and argument blocks are kept; user, profile, language and country
		// are ignored.
		strMethodName 			= strMethod;
		vArguments 				= vArgumentValues;
	}

	// METHOD CALLED TO RECEIVE EXTERNAL CONNECTION -------------------------------------------------------
	public void setConnection(Connection conn)		
	{
		if (conn != null)
		{
			// Frees any pooled connection before the external one takes its place; a null argument
			// changes nothing.
			closeConnections();
			conndbcenope 	= conn;
			bSetConnection 	= true;
		}
	}


	// METHOD TO RECEIVE MAXIMUM NUMBER OF RECORDS TO RETURN ---------------------------------------------
	public Vector getMaxNumberOfRecords()
	{

	    Vector vMaxNumberOfRecords = new Vector(1);

	    vMaxNumberOfRecords.add(0, new Integer(0));

    	return vMaxNumberOfRecords;
	}


	// METHOD TO RECEIVE CURSOR ---------------------------------------------------------------------
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{

		// Any other name gives NameNotFoundException code 13, and a lookup before a successful
		// execute fails on the null vResultSet.
		if (strQueryName.equals("CENOPE_QRY_GET_VERTIDOS"))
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
	    return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	// METHOD CALLED TO EXECUTE QUERYS CONFIGURED IN QUERY SYSTEM ------------------------------------------
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Only the statement is closed on this path. The pooled connection stays held, and
			// openConnections reuses it because conndbcenope is not null.
			if (ps0 != null) ps0.close();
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
			// Releases the previous statement, its cursor and the pooled connection before the new
			// arguments are checked.
			closeStatements();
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

	    
		// A close failure is noted rather than thrown, so the connection is still released below.
		try    {	if (ps0 != null) ps0.close();	}
		catch (SQLException sqlex)	{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + 
													", State=" + sqlex.getSQLState() + "\r\n";
			bError   = true;
		}
		ps0 = null;

		// closeConnections resets strError, so the statement message is saved first and put in
		// front of any pool message. Either failure then throws one SQLException.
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

		if (!openConnections() )		throw new SQLException(strError);

		// The subquery uses Oracle CONNECT BY to walk from the element in parameter 2 up through
		// COD_FUNCIONAL_PADRE, start element included. It keeps the one of type 'CEN', which must
		// equal the record's central node. A record qualifies if its start or end time lies
		// between parameters 3 and 4 (or 6 and 7), or equals parameter 5 (start) or 8 (end).
		ps0 =  conndbcenope.prepareStatement(

	"SELECT VER.COD_VERTIDO, EL1.NOM_FUNCIONAL AS CENTRAL, EL2.NOM_FUNCIONAL AS ELEMENTO, VER.COD_FUNCION,   " +
	"\t VER.FEC_HOR_INI, VER.FEC_HOR_FIN, VER.ID_VERTIDO " +  
	"  FROM CENOPE_VERTI_VERTIDOS VER, CENBDE_ELEMENTOS EL1,   " +
	"\t CENBDE_ELEMENTOS EL2 " +
	"  WHERE EL1.ID_SECUENCIAL_ELEMENTOS = VER.COD_NODO_CENTRAL   " + 
	"\t AND EL2.ID_SECUENCIAL_ELEMENTOS = VER.COD_ELEMENTO_AFECTADO   " +
	"\t AND (VER.COD_FUNCION = ? )   "+ 
	"\t AND VER.COD_NODO_CENTRAL = (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'CEN'  " + 
	" \t \t START WITH ID_SECUENCIAL_ELEMENTOS = ?   " +   
	"\t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)\t\t\t \t   " +
	"\tAND (( (VER.FEC_HOR_INI BETWEEN ? AND ? ) OR (VER.FEC_HOR_INI = ? ) )  "+  
	"  \tOR ( (VER.FEC_HOR_FIN BETWEEN ? AND ? ) OR (VER.FEC_HOR_FIN = ? ) ))"
	, nBrowseMode, ResultSet.CONCUR_READ_ONLY);


		// setMaxRows(0) means no row limit under JDBC, matching the 0 from getMaxNumberOfRecords.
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
		          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_QRY_GET_VERTIDOS");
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
	        if (conndbcenope != null) {   refPool.freeConnection("dbcenope", "CENOPE_QRY_GET_VERTIDOS", conndbcenope);   }
		  }
		  catch (Exception excp) 
		  {
	        strError += "Msg=" + excp.getMessage()  + "\r\n";
            bOk       = false;
		  }

		  // The reference is dropped whether or not the pool accepted it back.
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
	        if (vQueryArgument.size() != 4)	throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
             // Control variable assignation
            ps0.setString(1, (String)(vQueryArgument.get(0)));
            // The element id arrives as a string, parsed as a Double and truncated to a long:
            // "125", "125.0" and "125.9" all bind 125. A non-numeric string throws
            // NumberFormatException, reported as code -2.
            ps0.setLong(2, (new Double((String)(vQueryArgument.get(1)))).longValue());
            // Parameters 3 to 8 are window bounds converted by DateConverse.stringLargerToDate.
            // Argument 2 feeds parameters 3, 5 and 6, and argument 3 feeds 4, 7 and 8. The start
            // time is tested with BETWEEN arg2 AND arg3 or equality with arg2, and the end time
            // with BETWEEN arg2 AND arg3 or equality with arg3.
            ps0.setTimestamp(3, new Timestamp(DateConverse.stringLargerToDate((String)(vQueryArgument.get(2))).getTime()));
            ps0.setTimestamp(4, new Timestamp(DateConverse.stringLargerToDate((String)(vQueryArgument.get(3))).getTime()));
            ps0.setTimestamp(5, new Timestamp(DateConverse.stringLargerToDate((String)(vQueryArgument.get(2))).getTime()));
            ps0.setTimestamp(6, new Timestamp(DateConverse.stringLargerToDate((String)(vQueryArgument.get(2))).getTime()));
            ps0.setTimestamp(7, new Timestamp(DateConverse.stringLargerToDate((String)(vQueryArgument.get(3))).getTime()));
            ps0.setTimestamp(8, new Timestamp(DateConverse.stringLargerToDate((String)(vQueryArgument.get(3))).getTime()));
            // Query execution
            {
                // Query execution and include query name and cursor
                Vector vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "CENOPE_QRY_GET_VERTIDOS");
                // The cursor stays open until ps0 is closed by the next execute or by
                // closeStatements.
                vResultSetQuery.add(1, ps0.executeQuery());
                vResultSetAux.add(0, vResultSetQuery);
            }
            // Replaced only after the query ran, so a failed call leaves the earlier results in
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
			// Other runtime failures, such as an unparsable id or date, become code -2; a wrong
			// argument count keeps code 1.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
		return true;
	}

}
