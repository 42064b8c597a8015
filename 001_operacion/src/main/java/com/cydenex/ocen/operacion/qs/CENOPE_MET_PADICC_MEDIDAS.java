/*
 * Runs one parameterized, read-only query that lists measure rows (code, description, unit, period
 * and indicator) filtered by a central code and a location. It hands the open ResultSet back
 * through the IExecutorMethod interface. Arguments come from init or from the two-argument
 * execute. Each execute first closes the previous statement, then prepare checks the argument
 * blocks, gets a connection and builds the statement. executeQuerys then binds the argument and
 * stores a name/ResultSet pair. That ResultSet is usable until the next execute or
 * closeStatements, which closes the statement and hands a pooled connection back.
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

public class CENOPE_MET_PADICC_MEDIDAS implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Holds the argument blocks, one per query: prepare requires exactly one block, and
	 * executeQuerys requires that block to hold exactly one String.
	 */
	private Vector vArguments = null;
	/**
	 * Holds a single entry, itself a two-element Vector of query name and open ResultSet; it is
	 * null until the first successful execute, so getResultSet called earlier fails.
	 */
	private Vector vResultSet = null;
	/**
	 * Set once a caller injects a connection and never cleared, so from then on openConnections
	 * and closeConnections leave the connection to the caller.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement ps = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection (Connection conn)
	{
		// A null argument is ignored, keeping pool handling; a pooled connection still held is
		// handed back first so it is not lost when the field is overwritten.
		if (conn != null)
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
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
		// The ResultSet sits at index 1 of the single entry built by executeQuerys; any other name
		// is rejected with code 13.
		if (strQueryName.equals("CENOPE_QRY_PADICC_MEDIDAS"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing first hands back the earlier statement and pooled connection, which also
			// closes the previous run's ResultSet, so each run starts from a fresh statement.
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
			// Failures while closing or preparing are wrapped with code -1, the same code
			// executeQuerys uses for SQL errors.
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try
		{
			if (ps != null)
			{
				ps.close();
			}
		}
		catch (SQLException sqlex)
		{
			strError += ("Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
			bError = true;
		}

		ps = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((! bError) && bConnOk)
		{
			return;
		}
		throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is accepted because a single query is run; anything else is
		// reported with code 6 before any connection is taken.
		if (vArguments.size() != 1)
		{
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}
		if (!openConnections())
		{
			throw new SQLException(strError);
		}

		// The four placeholders take the central code in both central filters and the element id
		// twice: once for a direct location match and once to find the element whose children's
		// locations also match.
		ps= conndbcenope.prepareStatement
			("SELECT A.COD_MEDIDA AS COD_PARAM,   " +
			"\t A.DES_MEDIDA AS DES_PARAM,   " +
			"\t A.COD_UNIDAD AS COD_UNIDAD,   " +
			"\t A.ARV_UNIDAD AS ARV_UNIDAD,   " +
			"\t A.COD_PERIODO AS COD_PERIODO,   " +
			"\t A.DES_PERIODO AS DES_PERIODO,   " +
			"\t C.IND_BDM AS IND_MED_OPE   " +
			"FROM CENBDM_V_MEDIDAS A,   " +
			"\t CENBDT_REF_COD_PARAM B,   " +
			"\t CENOPE_PADICC_CONF_MEDIDAS C,   " +
			"\t CENOPE_PADICC_REL_SUB_MED D,   " +
			"\t CENOPE_PADICC_SUBAPART_CENTRAL E,   " +
			"\t CENOPE_PADICC_SUBAPART F, CENOPE_PADICC_APARTADOS G   " +
			"WHERE TO_CHAR(A.COD_PARAM) = TO_CHAR(B.CODIGO)   " +
			"AND (B.COD_CLAVE = C.COD_MEDIDA_OPE)   " +
			"AND C.ID_CONFIG_MEDIDA = D.ID_CONFIG_MEDIDA   " +
			"AND (A.COD_ORIGEN = D.COD_ORIGEN_MEDIDA AND D.COD_CENTRAL = ? )   " +
			"AND D.ID_SUBAPARTADO = E.ID_SUBAPARTADO   " +
			"AND\t E.ID_SUBAPARTADO = F.ID_SUBAPARTADO   " +
			"AND F.ID_APARTADO = G.ID_APARTADO   " +
			"AND (A.COD_UBICACION = ? OR   " +
			"\t A.COD_UBICACION IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS   " +
			"\t\t\t\t\t \tWHERE COD_FUNCIONAL_PADRE = (SELECT COD_FUNCIONAL   " +
			"\t \t\t\t\t\tFROM CENBDE_V_ELEMENTOS   " +
			"\t\t\t\t\t\tWHERE ID_SECUENCIAL_ELEMENTOS = ? )))   " +
			"AND E.COD_CENTRAL = ?   " +
			"AND C.IND_BDM = 1   " +
			"AND A.COD_UNIDAD IS NOT NULL   " +
			"ORDER BY A.DES_PARAM",
			nBrowseMode,
			java.sql.ResultSet.CONCUR_READ_ONLY);

			// Under JDBC, zero means the row count is not limited.
			ps.setMaxRows(0);
	}

	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();
		// With an injected connection nothing is borrowed; a pooled connection already held is
		// reused rather than borrowed again.
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope == null)
				{
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADICC_MEDIDAS");
				}
			}
			catch (Exception excp)
			{
				strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null)
				{
					refPool.freeConnection("dbcenope", "CENOPE_MET_PADICC_MEDIDAS", conndbcenope);
				}
			}
			catch (Exception excp)
			{
				strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}
			// Cleared even if freeing failed, so the next openConnections borrows a new connection
			// instead of reusing a doubtful one.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);

		  	Vector vQueryArgument = (Vector)vArguments.get(0);

	    	if (vQueryArgument.size() != 1)
			{
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}
		  	// The one String argument fills all four placeholders; for argument "15", both central
		  	// filters use 15 and rows match location 15 or any element under element 15.
		  	ps.setString(1, (String)vQueryArgument.get(0));
		  	ps.setString(2, (String)vQueryArgument.get(0));
		  	ps.setString(3, (String)vQueryArgument.get(0));
		  	ps.setString(4, (String)vQueryArgument.get(0));

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PADICC_MEDIDAS");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

           vResultSet = vResultSetAux;
           return true;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
