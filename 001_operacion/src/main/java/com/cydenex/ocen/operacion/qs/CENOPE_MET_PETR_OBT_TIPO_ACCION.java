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

public class CENOPE_MET_PETR_OBT_TIPO_ACCION implements IExecutorMethod
{
	// Error reporting
	private String 	strError = null;
	// Official name of the method involved
	private String	strMethodName = null;
	// List of vectors of the history of ResultSet (executed statements)
	private Vector 	vArguments = null;
	private Vector 	vResultSet = null;
	// =true if Connection are specified by the user
	private boolean bSetConnection = false;
	// Parameters of system
	private String strLanguageUser = null;        // Language of the user
	// Resources for CENOPE_QRY_PETR_OBT_TIPO_ACCION
	private PreparedStatement psTipoAccion = null;


	// Connections pool management
	private Pool refPool = null;
	private Connection conndbcenope = null;


	/**
	 * Constructor
	 */
	public CENOPE_MET_PETR_OBT_TIPO_ACCION()
	{
		this.refPool = Pool.getInstance();
	}


	/**
	 * Init: It initializes state variables.
	 */
	public void init(String	strMethod, Vector vArgumentValues, 
			 long lUserId, String strUserName, 
			 long lProfileId, String strLanguage, 
			 String strCountry) 
	{
		this.strMethodName = strMethod;
		// strLanguage must not be null.
		this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		this.vArguments = vArgumentValues;
	 
	}
	
	
	/**
	 * A non-null connection first returns any pooled one, then marks the instance as caller-owned.
	 * From then on open and close never touch the pool, since bSetConnection is never reset.
	 */
	public void setConnection(Connection conn)
	{
		if (conn!=null)
		{
			closeConnections();
			this.conndbcenope = conn;
			this.bSetConnection = true;
		}
	}
	
	
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_PETR_OBT_TIPO_ACCION"))
			return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}
	
	
	public boolean execute()
		throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	
	/**
	 * Execute: As Prepare() but running the querys immediately.
	 * @return boolean It returns 'true' if all the statements have been executed
	 * successfully, or an exception otherwise. 
	 */
	public boolean execute(int nBrowseMode)
		throws GcqsQuerySystemException
	{
                try
		{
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
			// SQL errors are wrapped with code -1, while query-system errors pass through with
			// their own code.
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}
	
	
	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws GcqsQuerySystemException
	{
                try
                {
			// Under JDBC, closing the earlier statement also closes its ResultSet, so results from
			// a previous run can no longer be read after this.
			closeStatements();
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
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
	
	
	public Vector getResults()
	{ 
		return this.vResultSet;
	}
	
	
	/** closeStatements: It closes the opened statements freeing the resources.
	 * If the connections has been assigned by the user, then no connection will be closed.
	 */
	public void closeStatements() throws SQLException
	{
		this.strError = new String();
		boolean bError = false;



		// Closing CENOPE_QRY_PETR_OBT_TIPO_ACCION statement
		try
		{
			if (this.psTipoAccion!=null)
				this.psTipoAccion.close();
		}
		catch (SQLException sqlex) 
		{
			this.strError += "Msg=" + sqlex.getMessage() + 
				", Error code=" + sqlex.getErrorCode() +
				", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		this.psTipoAccion = null;
		
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if (bError==true || !bConnOk)
			throw new SQLException(this.strError);
	}
	
	
	/**
	 * It prepares the PreparedStatements to be executed.
	 * When this method is called, the PreparedStatements are opened.
	 * The argument parameters are set.
	 */
	private void prepare(int nBrowseMode)
		throws SQLException, GcqsQuerySystemException
	{ 
		// Checking the correctness of the methods invocation
		if (this.vArguments.size()!=1)
			throw new GcqsQuerySystemException(6L,
				"Arguments blocks and number queries do not match");
		
		// Opening the connections
		if (!openConnections())
			throw new SQLException(this.strError);

		
		/** Preparing query CENOPE_QRY_PETR_OBT_TIPO_ACCION. 
		* Options: read-only, 
		*
		* SQL statement:
		*   SELECT id_tipo_ACC as id_accion,
		*   CENBDT_TRASLATE_TEXT (DES_TIPO_ACC, 'LAN_i18N') as des_accion,
		*   orden, optimist_lock
		*   from cenope_petr_tipo_accion
		*   where id_tipo_ACC = ?
		*/ 
		String sQuery = "SELECT id_tipo_ACC as id_accion,   ";
		sQuery += "CENBDT_TRASLATE_TEXT (DES_TIPO_ACC, 'LAN_i18N') as des_accion,   ";
		sQuery += "orden, optimist_lock   ";
		sQuery += "from cenope_petr_tipo_accion   ";
		sQuery += "where id_tipo_ACC = ?";
		// Puts the user's upper-cased language inside the quoted literal, so "es" becomes 'ES'.
		sQuery = replaceLanguage(sQuery, "LAN_i18N", this.strLanguageUser);
		this.psTipoAccion = this.conndbcenope.prepareStatement(sQuery, nBrowseMode,
			ResultSet.CONCUR_READ_ONLY);
		// In JDBC, zero means no row limit.
		this.psTipoAccion.setMaxRows(0);
	}

	/**
	 * Replaces every non-overlapping occurrence, left to right: ("a?b?", "?", "X") gives "aXbX".
	 * An empty pattern returns the input unchanged, since indexOf("") would otherwise match at
	 * startIdx forever.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		if ( aOldPattern.equals("") ) //a common error
				return aInput;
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

	/**
	 * It opens all the needed connections and initializes the connections. 
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		this.strError = new String();

		// Open Connections
		if (!this.bSetConnection)
		{
			try
			{
				if (this.conndbcenope==null)
					this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_PETR_OBT_TIPO_ACCION");
			}
			catch (Exception excp)
			{
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		
		return bOk;
	}
	
	
	/**
	 * It closes all the opened connections
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		this.strError = new String();

		// Close connections
		if (!this.bSetConnection)
		{
			try
			{
				if (this.conndbcenope!=null)
					this.refPool.freeConnection("dbcenope", "CENOPE_MET_PETR_OBT_TIPO_ACCION", this.conndbcenope);
			}
			catch (Exception excp)
			{
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The reference is dropped even if freeing fails, so the next open asks the pool for a
			// new one.
			this.conndbcenope = null;
		}
	
		return bOk;
	}



	/**
	 * It runs all the queries for one invocation of the execute method.
	 * @return boolean It returns 'true' if all the statements have been executed
	 * successfully, or an exception otherwise. 
	 */
	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{
		try
		{
			// Statements execution
			Vector	vResultSetAux = new Vector(1);
			
			/** Query CENOPE_QRY_PETR_OBT_TIPO_ACCION execution. */
			
			// Arguments
			Vector vQueryArgument = (Vector)this.vArguments.get(0);
			if (vQueryArgument.size()!=1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			// Argument #1: Id accion (Number)
			this.psTipoAccion.setLong(1, ( (new Double((String)vQueryArgument.get(0))) ).longValue());
			// Query execution
			
			Vector	vResultSetQuery = new Vector(2);
			// Each result is a [query name, ResultSet] pair, and getResultSet reads index 1.
			vResultSetQuery.add(0, "CENOPE_QRY_PETR_OBT_TIPO_ACCION");
			vResultSetQuery.add(1, this.psTipoAccion.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			
			// Stored only after the query succeeds, so a failure keeps the previous results.
			this.vResultSet = vResultSetAux;
			return true;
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
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}

}
