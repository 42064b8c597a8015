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
 * Lists distinct elements whose inventory record has a characteristic of the given type with the
 * given value. UNIQUE is Oracle's synonym for DISTINCT.
 */
public class CENOPE_MET_BDI_LIST_NODES_CARAC_TIPO implements IExecutorMethod
{
	//Private Members
	private String       strError = null;
	private String       strMethodName = null;
	private Vector       vArguments = null;
	private Vector       vResultSet = null;
	private boolean      bSetConnection = false;

	// Declaración de querys del bloque.
	private PreparedStatement ps0 = null;

	// DB Connections.
	private Pool       refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	//Constructor
	public CENOPE_MET_BDI_LIST_NODES_CARAC_TIPO()
	{
	}

	//Initialize, we request calling execute later
	public void init(String strMethod, Vector vArgumentValues,
			long lUserId, String strUserName, long lProfileId,
			String strLanguage, String strCountry)
	{
		strMethodName = strMethod;

		vArguments = vArgumentValues;
	}

	//Set an especific connection
	public void setConnection(java.sql.Connection conn)
	{
		if (conn != null)
		{
			// This frees any pool connection before switching, while bSetConnection is still
			// false.
			closeConnections();

			conndbcenope = conn;
			// The caller owns this connection from now on; the flag is never cleared.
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
		// Valid only after a successful execute; unknown names give code 13.
		if ( strQueryName.equals("CENOPE_QRY_BDI_LIST_NODES_CARAC_TIPO") )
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

		// Cleared even when close failed, so prepare never reuses it.
		this.ps0 = null;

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
		// Exactly one argument block, one per query; otherwise code 6.
		if (this.vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		//Open connections to execute the query always
		if (!openConnections())
		{
			throw new SQLException(this.strError);
		}

		// Placeholder 1 is the numeric ID_TIPO_RESTO and placeholder 2 the value, compared as a
		// string. UNIQUE collapses elements that match through several characteristic rows.
		String query =
			"SELECT UNIQUE   A.ID_SECUENCIAL_ELEMENTOS,   A.NOM_FUNCIONAL   " +
			"FROM   CENBDE_ELEMENTOS A,   CENBDE_VALOR_CARAC_TIPO B   " +
			"WHERE   B.ID_SECUENCIAL_INVENTARIO = A.ID_SECUENCIAL_INVENTARIO   " +
			"AND B.ID_TIPO_RESTO = ?   " +
			"AND B.VALOR_CARACTERISTICA = ?";

		this.ps0 = conndbcenope.prepareStatement( query, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		this.ps0.setMaxRows(0);		// Max Rows, 0 removes the limit on fetched records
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
				if (this.conndbcenope == null)
				{
					this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_BDI_LIST_NODES_CARAC_TIPO");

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
					this.refPool.freeConnection("dbcenope", "CENOPE_MET_BDI_LIST_NODES_CARAC_TIPO", this.conndbcenope);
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

			// The block must be exactly [type id, value]. The type id is parsed as a double and
			// truncated, so "12.9" binds 12; null or non-numeric values give code -2.
			if (vQueryArgument.size() != 2)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			//Set input parameters

			this.ps0.setLong(1, new Double((String )vQueryArgument.get(0)).longValue());

			// The value is bound as text exactly as given, with no trimming or case change.
			this.ps0.setString(2, (String )vQueryArgument.get(1));

			//Execute
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_BDI_LIST_NODES_CARAC_TIPO");
			vResultSetQuery.add(1, this.ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Replaced only on success; the ResultSet closes with ps0.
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
