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
 * Runs one fixed query, CENOPE_QRY_SECO_LIST_PLAN_CONFIG, against dbcenope and keeps its result
 * set until the next execute.
 */
public class CENOPE_MET_SECO_LIST_PLAN_CONFIG implements IExecutorMethod
{
	private String				strError          = null;   //buffer with errors messages
	private String				strMethodName     = null;   //name of the method
	private Vector				vArguments        = null;   //array of blocks param
	private Vector				vResultSet     = null;   //array containing the array of resultSet of the querys that make up the method
	private boolean				bSetConnection    = false;  //it is true if the connection was set with setConnection
	private String				strLanguageUser	= null;
	
	private PreparedStatement	ps				= null;

	private Pool             	refPool         	= Pool.getInstance();  //to manage the pool of connections
	private Connection         conndbcenope = null;                   //connection for database dbcenope

	/**
	 * Stores the method name, its argument blocks and the user language
	*/
   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
   {
	   strMethodName = strMethod;
	   // A null language throws here. The upper-cased value is later substituted into the SQL text
	   // wherever LAN_i18N appears.
	   strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
   }
   
	public void setConnection(Connection conn)
	{
		if(conn != null)
		{
			// Any connection taken from the pool is returned before it is replaced. After this
			// call the caller owns the connection and the pool is never used again. A null
			// argument is ignored.
			closeConnections();
			this.conndbcenope = conn;
			this.bSetConnection = true;
		}
	}	
	 
	/**
	* Returns an vector with the maximum number of records into each result set
	* of the queries into a method. The vector contains only one item because
	* contains only one query per each method. The return is a vector with one
	* and only one item that are an Integer object value with a 0 value
	*
	* @return Vector with the maximum number of records into each result set
	*/
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// This holds a single entry because there is only one query.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	/**
	 *
	 * Returns the resultSet asociated to the query "CENOPE_QRY_SECO_LIST_PLAN_CONFIG"
	 *
	 * @return ResultSet asociated to the query
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException 
	{
		// Valid only after a successful execute; before that vResultSet is null. Index 1 of the
		// inner vector is the ResultSet and index 0 is the query name.
		if (strQueryName.equals("CENOPE_QRY_SECO_LIST_PLAN_CONFIG"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}  
	
	/**
	* This method is responsible for executing the methods
	*
	* @return true if the execution of CENOPE_MET_SECO_LIST_PLAN_CONFIG.java was successful; errors are thrown
	*/

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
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
			throw new GcqsQuerySystemException(-1L, ex.toString()); 
		}
	}	
	/**
	* This method is responsible for executing the method
	*
	* @param $strMethod strMethod with method name to executed
	* @param $arrBlocksParam arrayu with arguments to executed the methods
	*
	* @return true if the execution of CENOPE_MET_SECO_LIST_PLAN_CONFIG.java was successful; errors are thrown
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing the old statement also closes the ResultSet it returned. A pooled connection
			// is freed here, and prepare takes a fresh one.
			closeStatements();
	
			strMethodName	= strMethod;
			vArguments	= vArgumentsParam;
	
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
	
	public Vector getResults()
	{
		//
		//Returns arrResultSet associated with the method to be executed
		//
		return vResultSet;
	}


	 /**
	  * Closes the statement and gives the connection back to the pool,
	  * unless it was set with setConnection
	  *
	  * @throws SQLException all the message of SQLException
	  */
	 public void closeStatements() throws SQLException
	 {
		strError = new String();
		boolean bError = false;

		try
		{
			//Close the statamanet
			if (ps != null) ps.close();
		}
		catch (SQLException sqlex)
		{
			strError +=
				"Msg="		+ sqlex.getMessage()	+ ", "
				+ "Error code="	+ sqlex.getErrorCode()	+ ", "
				+ "State="		+ sqlex.getSQLState() 	+ "\r\n";
			bError = true;
		}
		
		// This is cleared even if close failed, so a broken statement is never closed twice.
		ps = null;
	
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
		{
			SQLException ex = new SQLException(strError);
			throw ex;
		}
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException		 
	{
		//Validate the number of arguments passed to the method ...
		if(vArguments.size() != 1)
		{
			// One argument block per query, and this method has exactly one query.
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
		
		//Open connection to database dbcenope
		if(!openConnections()) throw new SQLException(strError);
		
		//Prepare sql statement making up the query SELECT
		String query = 	"SELECT CONFIG_SEC.ID_SECO_CONFIG_SEC AS ID_SECO_CONFIG_SEC , "
		 				+ "  CONFIG_SEC.OPTIMIST_LOCK AS OPTIMIST_LOCK , "
		 				+ "  CONFIG_SEC.DES_NOMBRE AS DES_NOMBRE , "
		 				+ "  CONFIG_SEC.NUM_MIN_DURACION AS NUM_MIN_DURACION , "
		 				+ "  CONFIG_SEC.COD_TIPO_SECUENCIA AS COD_TIPO_SECUENCIA , "
		 				+ "  CONFIG_SEC.COD_NODO_ASOCIADO AS COD_NODO_ASOCIADO , "
		 				+ "   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = COD_NODO_ASOCIADO ) AS DES_NODO_ASOCIADO , "
		 				+ "  CENBDT_TRASLATE_VIEWID('O18','DES',CONFIG_SEC.COD_TIPO_SECUENCIA ,'LAN_i18N') AS DES_TIPO_SECUENCIA "
		 				+ "  FROM CENOPE_SECO_CONFIG_SEC CONFIG_SEC "
		 				+ "  WHERE IND_ACTUAL_VISIBLE = 1 "
		 				+ "  AND COD_TIPO_SECUENCIA IN ( ? ) "
		 				+ "  AND COD_NODO_ASOCIADO IN ( ? ) "
		 				+ "  AND ( DES_NOMBRE = ? OR 1 = ? ) "
		 				+ "  ORDER BY CONFIG_SEC.COD_TIPO_SECUENCIA , CONFIG_SEC.DES_NOMBRE";
		
		// Quotes in the language are doubled so it stays inside the 'LAN_i18N' literal. For
		// example, "es" becomes 'ES' in both places.
		query = replaceLanguage(query, "LAN_i18N", replaceLanguage(strLanguageUser, "'", "''"));
		
		//Arguments of the only query of the method
		Vector vQueryArgument = (Vector)vArguments.get(0);

		//Validate the number of arguments passed to the query
		if(vQueryArgument.size() != 4)
		{
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		}
		
		// Records which kind of cast was being attempted, so a ClassCastException maps to code 11
		// (array) or 12 (single value).
		boolean bArrayExpected = false;
		try
		{
			//Working with the query passing the template to the patterntemplateSQL class
			PatternTemplateSQL patternSql = new PatternTemplateSQL(query);
			
			//Set the values of the host variables

			bArrayExpected = true;

			// Empty arrays are rejected with code 19 before anything is bound to the IN list.
			if (((String[])vQueryArgument.get(0)).length == 0) {
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			} else {
				patternSql.setArgumentArray(0, (String[])vQueryArgument.get(0), 0);
			}
	
			bArrayExpected = true;

			if (((String[])vQueryArgument.get(1)).length == 0) {
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			} else {
				patternSql.setArgumentArray(1, (String[])vQueryArgument.get(1), 0);
			}
			bArrayExpected = false;
			patternSql.setArgument(2, (String)vQueryArgument.get(2), 0);
			bArrayExpected = false;
			// The name filter is bypassed when this fourth value equals 1, because "1 = ?" is then
			// true for every row. Any other value requires an exact DES_NOMBRE match.
			patternSql.setArgument(3, (String)vQueryArgument.get(3), 1);

			try
			{
				//Prepare the query with the SQL complete
				ps = this.conndbcenope.prepareStatement(patternSql.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// In JDBC, 0 means no row limit.
				ps.setMaxRows(0);
			}
			catch(NotEnoughArgumentsException neaex)
			{
				// This is rethrown as SQLException, which execute turns into code -1.
				throw new SQLException(neaex.toString());
			}
		}
		catch(java.lang.ClassCastException ex)
		{
			throw new GcqsQuerySystemException(
				(bArrayExpected ? 11L : 12L),
				(bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
	}
	
    /**
     * Iterates through the string <code>aInput</code>,
     * and replaces each occurance of <code>aOldPattern</code> with <code>aNewPattern</code>.
     *
     * @param aInput the original <code>String</code> to replace in. Must not be <code>null</code>.
     * @param aOldPattern the pattern to replace in <code>aInput</code>. Must not be <code>null</code>
     * @param aNewPattern the new pattern to replace <code>aOldPattern</code>. Must not be <code>null</code>.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // Without this guard an empty pattern would match at every index without advancing
        // startIdx, and the loop would never end.
        if (aOldPattern.equals("")) {
			return aInput;
        }
      
        final StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			// Searching resumes after the replaced text, so a replacement that contains the
			// pattern is not rescanned. For example, "'" becomes "''" only once.
			startIdx = idxOld + aOldPattern.length();
        }
        result.append(aInput.substring(startIdx));
      
        return result.toString();
    }
   
	 /**
	  * Takes a connection to database dbcenope from the pool,
	  * unless one was set with setConnection
	  *
	  * @return true if OK or false otherwise
	  */

	 private boolean openConnections()
	 {
		 boolean bOk = true;

		strError = new String();

		if(!bSetConnection)
		{
			try
			{
				if(this.conndbcenope == null) {
					// An existing connection is reused; the pool is used only when none is held
					// and none was set from outside.
					this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_SECO_LIST_PLAN_CONFIG");
			}
		}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	 }
	 
	 /**
	  * Gives the connection to database dbcenope back to the pool,
	  * unless it was set with setConnection
	  *
	  * @return true if OK or false otherwise
	  */

	 private boolean closeConnections()
	 {
		boolean bOk = true;

		strError = new String();

		if(!bSetConnection)
		{
			try
			{
				// A connection set through setConnection is never freed here.
				if(this.conndbcenope != null) this.refPool.freeConnection("dbcenope", "CENOPE_MET_SECO_LIST_PLAN_CONFIG", this.conndbcenope);
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// This is cleared even if freeing fails, so the same connection is never freed twice.
			this.conndbcenope = null;
		}

		return bOk;
	 }


	 /**
	  * Executes the prepared query and stores its result set
	  * associated with the method to be executed
	  *
	  * @return true if the execution was successful; errors are thrown
	  */

	 private boolean executeQuerys() throws GcqsQuerySystemException
	 {
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0, "CENOPE_QRY_SECO_LIST_PLAN_CONFIG");
			vResultSetQuery.add(1, this.ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// vResultSet is assigned only after executeQuery returns, so a failed query leaves the
			// previous value in place.
			vResultSet = vResultSetAux;

			return true;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L, sqlex.toString()); 
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L, ex.toString()); 
		}
	 }
}
