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
 * This class uses JDBC System calls.
 */
public class CENOPE_MET_INGE_ESTADO_IND implements IExecutorMethod
{
	private String strError = null;

	private String strMethodName = null;
	private Vector vArguments = null;

	private Vector vResultSet = null;

	private boolean bSetConnection = false;

	/**
	 * Upper-cased user language, inlined into the query text in prepare.
	 */
	private String strLanguageUser = null;

	private PreparedStatement ps = null;

	private Pool refPool = Pool.getInstance();

	private Connection conndbcenope = null;

	// Constructor
	public CENOPE_MET_INGE_ESTADO_IND()
	{
	}

	/**
	 * strLanguage must not be null, since it is upper-cased immediately.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
			long lProfileId, String strLanguage, String strCountry)
	{
		this.strMethodName = strMethod;
		// Get the current language for the user
		this.strLanguageUser = strLanguage.toUpperCase();
		this.vArguments = vArgumentValues;
	}


	public void setConnection(Connection conn)
	{
		if(conn != null)
		{
			// Runs before bSetConnection is set, so a pooled connection is returned before the
			// caller's replaces it.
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
		if(strQueryName.equals("CENOPE_QRY_INGE_ESTADO_IND"))
		{
			// Valid only after a successful execute; returns the ResultSet stored second in the
			// single name/result pair.
			return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException(13,strQueryName);
	}


	public boolean execute() throws GcqsQuerySystemException
	{
		// Get a default ResultSet
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
	 * Executes a given method based on the arguments contained in <code>vArguments</code>.
	 * @return True if the method was executed with success.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// Prepare SQL
			prepare(nBrowseMode);
			// Execute
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			// Throw again!
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}


	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		// Get a default ResultSet
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}


	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Close any previously initiated statements
			closeStatements();
			// Assign method to the executor
			this.strMethodName = strMethod;
			// Assign Arguments
			this.vArguments = vArgumentsParam;
			// Prepare SQL
			prepare(nBrowseMode);
			// Execute
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			// Throw again!
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}


	public Vector getResults()
	{
		return this.vResultSet;
	}


	public void closeStatements() throws SQLException
	{
		// Initialize errors string
		this.strError = new String();
		boolean bError = false;
		// Close what needs to be closed in the try-catch!
		try
		{
			if(this.ps != null)
				this.ps.close();
		}
		catch(SQLException sqlex)
		{
			this.strError += ("Msg=" + sqlex.getMessage() + ", ");
			this.strError += ("Error code=" + sqlex.getErrorCode() + ", ");
			this.strError += ("State=" + sqlex.getSQLState() + "\r\n");
			bError = true;
		}
		ps = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || bConnOk == false)
			throw new SQLException(this.strError);
	}


	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{

		// A single argument block is required because this method runs one query.
		if(this.vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		// Open connections if needed (also, initializes the strError variable)
		if(openConnections() == false)
			throw new SQLException(this.strError);

		// Prepare SQL
		String sQuery = "SELECT COD AS COD_ESTADO, DES_LARGA AS DES_LARG_ESTADO, DES AS DES_CORT_ESTADO   "+
		   " FROM CENBDT_TABLA   "+ 
		   " WHERE IDTAB = 'O11'   " +
		   " AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')   "+
		   " AND COD = ?";

		// The language is inlined into a quoted literal, so quotes are doubled
		sQuery = replaceLanguage(sQuery, "LAN_i18N", this.strLanguageUser.replace("'", "''"));

		// This executor honours the browse mode and opens a read-only result. Rows with no
		// COD_IDIOMA match every language, and COD is bound later in executeQuerys.
		this.ps = this.conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		this.ps.setMaxRows(0);
	}


	//-------------------------------------------------------------------------//


	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
	/*
	aOldPattern must be non-empty and non-null
	*/
	if ( aOldPattern.equals("") ){
		// Returning early keeps the loop below from spinning forever, since indexOf of an empty
		// pattern never advances startIdx.
		return aInput;
	}
 

	StringBuffer result = new StringBuffer();
 

	int startIdx = 0;
	int idxOld = 0;
	// Replaces every non-overlapping match left to right, and inserted text is not searched again;
	// ("a X b X", "X", "ES") gives "a ES b ES".
	while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
		result.append( aInput.substring(startIdx, idxOld) );
		result.append( aNewPattern );
		startIdx = idxOld + aOldPattern.length();
	}
	// Appends the text after the last match, or the whole input when nothing matched.
	result.append( aInput.substring(startIdx) );
	return result.toString();
	}


	private boolean openConnections()
	{
		boolean bOk = true;
		this.strError = new String();
		if(!bSetConnection)
		{
			try
			{
				// Get connection to dbcenope
				if(conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_ESTADO_IND");
			} // try
			// In case of failure, return false for Error. Save message.
			catch(Exception excp)
			{
				this.strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}
		} // if

		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		this.strError = new String();
		if(!bSetConnection)
		{
			// First dbcenope
			try
			{
				if(conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_ESTADO_IND", conndbcenope);
			}
			catch(Exception excp)
			{
				this.strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}
			// The reference is dropped even if the release failed, so the connection is never
			// freed twice.
			conndbcenope = null;

		} // if

		return bOk;
	}


	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			// Define aux variables
			Vector vResultSetAux = new Vector(1), vResultSetQuery = null;
			// Set the arguments
			Vector vQueryArgument = null;
			vQueryArgument = (Vector) this.vArguments.get(0);
			// The single state code is checked and bound here rather than in prepare.
			if(vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			// A value that is not a String throws ClassCastException, which is reported as code
			// -2.
			this.ps.setString(1, (String) vQueryArgument.get(0));
			// Execute the first 
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INGE_ESTADO_IND");
			vResultSetQuery.add(1, this.ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Assign result
			this.vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			// Throw again!
			throw ex;
		}
		catch(Exception ex)
		{
			// The argument count error above keeps its code 1 because it is caught earlier; only
			// other failures become -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
