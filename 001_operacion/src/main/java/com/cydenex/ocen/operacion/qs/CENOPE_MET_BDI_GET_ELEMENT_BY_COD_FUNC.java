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

public class CENOPE_MET_BDI_GET_ELEMENT_BY_COD_FUNC implements IExecutorMethod
{
	//Private Members
	private String       strError = null;
	private String       strMethodName = null;
	private Vector       vArguments = null;
	private Vector       vResultSet = null;
	private boolean      bSetConnection = false;
	private String       strLanguageUser = null;

	// Declaración de querys del bloque.
	private PreparedStatement ps0 = null;

	// DB Connections.
	private Pool       refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	//Constructor
	public CENOPE_MET_BDI_GET_ELEMENT_BY_COD_FUNC()
	{
	}

	//Initialize, we request calling execute later
	public void init(String strMethod, Vector vArgumentValues,
			long lUserId, String strUserName, long lProfileId,
			String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		// strLanguage must not be null. It is upper-cased because replaceLanguage puts it in place
		// of the LAN_i18N token, which the query below does not contain.
		strLanguageUser = strLanguage.toUpperCase();

		vArguments = vArgumentValues;
	}

	//Set an especific connection
	public void setConnection(java.sql.Connection conn)
	{
		if (conn != null)
		{
			// This releases any pool connection while bSetConnection is still false. Once the flag
			// is set, closeConnections skips the release.
			closeConnections();

			conndbcenope = conn;
			// From here on the caller owns the connection: open and close never fetch or free it,
			// and the flag is never cleared.
			bSetConnection = true;
		}
	}

	//Gets the maximum number of records that resultsets query can get
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);

		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	//Gets query by name
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Valid only after a successful execute; before that vResultSet is null. Unknown names
		// give code 13.
		if ( strQueryName.equals("CENOPE_QRY_BDI_GET_ELEMENT_BY_COD_FUNC") )
			return (ResultSet )((Vector )this.vResultSet.get(0)).get(1);
		else
            throw new NameNotFoundException( 13, strQueryName );
	}

	//Execute all querys from method
	public boolean execute() throws GcqsQuerySystemException
	{
		return this.execute( ResultSet.TYPE_FORWARD_ONLY );
	}

	//Execute all querys from method
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare( nBrowseMode );
			return executeQuerys();
		} 
		catch (GcqsQuerySystemException ex) 
		{
			throw ex;
		} 
		catch (SQLException ex) 
		{
			throw new GcqsQuerySystemException(-1, ex.toString() );
		}
	}

	//Re-initialize and execute all querys from method
	public boolean execute(String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
	{
		return this.execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
	}

	//Re-initialize and execute all querys from method
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();

			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare( nBrowseMode );

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) 
		{
			throw ex;
		}
		catch (SQLException ex) 
		{
			throw new GcqsQuerySystemException(-1, ex.toString() );
		}
	}

	//Result queries
	public Vector getResults() { return vResultSet; }

	//Close and free pointers and connections and reset the status to call execute again
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try 
		{
			if (ps0 != null)
				ps0.close();
		}
		catch (SQLException sqlex) 
		{
			this.strError = this.strError.concat( "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState());
			this.strError = this.strError.concat( "\r\n" ); //New line

			bError = true;
		}

		// Cleared even when close failed, so a later prepare never reuses it.
		this.ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk)
		{//Clear and close all statements and connections in this method

		} 
		else 
		{
			throw new SQLException(this.strError);
		}
	}

	//Prepare querys from block
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is expected, one per query; otherwise code 6.
		if (this.vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		//Open connections to execute the query always
		if (!openConnections())
		{
			throw new SQLException(this.strError);
		}

		// Parameter 1 is a LIKE pattern, so any wildcards come from the caller. Parameter 2 is the
		// root id: CONNECT BY walks down COD_FUNCIONAL_PADRE links from it, and START WITH
		// includes the root itself.
		String sQueryToken0 = "SELECT ID_SECUENCIAL_ELEMENTOS, NOM_FUNCIONAL, COD_FUNCIONAL, COD_TIPO_ELEMENTO, ITEM_F    " +
							"FROM CENBDE_ELEMENTOS   " +
							"WHERE COD_FUNCIONAL LIKE ?    " +
							"AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS   " +
							"START WITH ID_SECUENCIAL_ELEMENTOS = ?   " +
							"CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE)";

		sQueryToken0 = replaceLanguage( sQueryToken0, "LAN_i18N", this.strLanguageUser );
		this.ps0 = this.conndbcenope.prepareStatement( sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		this.ps0.setMaxRows(0);		// Max Rows, 0 removes the limit on fetched records
	}

    /**
     * Replaces every non-overlapping occurrence, left to right. An empty pattern returns the input
     * as is; indexOf("") would match at every index and never stop. Example:
     * ("A_LAN_i18N_LAN_i18N", "LAN_i18N", "ES") gives "A_ES_ES".
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) 
    {
    	if ( aOldPattern.equals("") ) 
    	{
    		return aInput;
    	}
    	final StringBuffer result = new StringBuffer();
    	int startIdx = 0;
    	int idxOld = 0;

    	while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
    	{
    		result.append(aInput.substring(startIdx, idxOld));
    		result.append(aNewPattern);
    		// Scanning resumes after the match, so inserted text is never rescanned and replacing
    		// "A" by "AA" still ends.
    		startIdx = idxOld + aOldPattern.length();
    	}
   		result.append(aInput.substring(startIdx));

   		return result.toString();
    }

	// Open connections.
	private boolean openConnections()
	{
		boolean bOk = true;
		this.strError = new String();

		if (!this.bSetConnection)
		{//Get connection from pool
			try 
			{
				// A connection already held is reused, so repeated execute() calls keep one pool
				// connection.
				if (this.conndbcenope == null)
				{
					this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_BDI_GET_ELEMENT_BY_COD_FUNC");

				}
			} 
			catch (Exception excp) 
			{
				this.strError = this.strError.concat( "Msg=" + excp.getMessage());
				this.strError = this.strError.concat( "\r\n" ); //New line

				bOk = false;
			}
		} 
		else 
		{
			//User connection already has ben set

		}

		return bOk;
	}

	// Close connections.
	private boolean closeConnections()
	{
		boolean bOk = true;
		this.strError = new String();

		if (!this.bSetConnection)
		{//Free connection to pool
			try 
			{
				if (this.conndbcenope != null)
				{
					this.refPool.freeConnection("dbcenope", "CENOPE_MET_BDI_GET_ELEMENT_BY_COD_FUNC", this.conndbcenope);
				}
			} 
			catch (Exception excp) 
			{
				this.strError = this.strError.concat( "Msg=" + excp.getMessage());
				this.strError = this.strError.concat( "\r\n" ); //new line

				bOk = false;
			}

			// Cleared even if freeing failed, so the next open takes a fresh connection.
			this.conndbcenope = null;
		} 
		else 
		{
			//User connection, do nothing

		}

		return bOk;
	}

	// Execute all querys from block.
	@SuppressWarnings("unchecked")
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try 
		{
			Vector vResultSetAux = new Vector(1);

			//RESET INPUT PARAMETERS AND EXECUTE QUERYS

			Vector vQueryArgument = (Vector )this.vArguments.get(0);

			// The block must be exactly [pattern, root id], both strings.
			if (vQueryArgument.size() != 2)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			//Set input parameters

			this.ps0.setString(1, (String )vQueryArgument.get(0));

			// The root id arrives as a String parsed as a double and truncated, so "42", "42.0"
			// and "42.9" all bind 42. A null or non-numeric string fails here and is reported with
			// code -2.
			this.ps0.setLong(2, new Double((String )vQueryArgument.get(1)).longValue());

			//Execute
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_BDI_GET_ELEMENT_BY_COD_FUNC");
			// The ResultSet belongs to ps0, and closing the statement closes it. Read results
			// before closeStatements or a re-execute.
			vResultSetQuery.add(1, this.ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// vResultSet is replaced only after the query succeeds, so a failed run leaves the
			// previous result in place.
			this.vResultSet = vResultSetAux;

			return true;
		} 
		catch (SQLException sqlex) 
		{
			throw new GcqsQuerySystemException(-1, sqlex.toString() );

		} 
		catch (GcqsQuerySystemException ex) 
		{
			throw ex;

		} 
		catch (Exception ex) 
		{
			throw new GcqsQuerySystemException(-2, ex.toString() ); // Unknown error

		}
	}
}
