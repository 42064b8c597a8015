/*
 * Runs one read-only query listing group elements from a virtual tree together with their
 * CENOPE_CEI_PRO rows and the name and description of the linked CENOPE_CEI_PRO_GEN entry.
 * Arguments arrive through init or the execute overloads; each execute closes the previous
 * statement and connection, prepares the query, binds the single argument three times and stores
 * the result set for getResultSet or getResults. The connection is taken from the pool under
 * "dbcenope" unless setConnection supplied one, which bSetConnection records so that open and
 * close leave it alone. The result set stays open until the next execute or closeStatements.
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

public class CENOPE_MET_CEI_PRO_GRU_DATOS_GENERALES implements IExecutorMethod
{
	/**
	 * Error text from the last open or close step, reset at the start of each and used as the
	 * SQLException message.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Outer Vector of argument blocks; exactly one block is allowed, holding a single String.
	 */
	private Vector vArguments = null;
	/**
	 * One pair [query name, ResultSet]; null until executeQuerys first succeeds.
	 */
	private Vector vResultSet = null;
	/**
	 * When true, this class neither takes nor frees the connection; nothing here resets it.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement ps0 = null;

    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Returns a pooled connection already held before replacing it; after the first call
			// bSetConnection is true and this does nothing.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		// 0 mirrors setMaxRows(0) in prepare, meaning no row limit under JDBC.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException
	{
		// The accepted name differs from the class name; any other name throws
		// NameNotFoundException code 13.
		if (strQueryName.equals("CENOPE_QRY_CEI_PRO_GRU"))
			return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute()
		throws GcqsQuerySystemException
	{
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try
		{
			// Closing the old statement closes its result set too, so previous results cannot be
			// read after this.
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
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try
		{
			//Se cierran todos los cursores y conexiones con la bd
			closeStatements();

			//Se copian valores
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			//Se vuelven a abrir nuevamente cursores y conexiones
			prepare(nBrowseMode);

			//Se ejecutan las consultas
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
		//Devuelve el conjunto de parejas (vectores) nombre de la consulta (String)
		// y result set (ResultSet)
		return vResultSet;
	}

	public void closeStatements()
		throws SQLException
	{
		strError = new String();
		boolean bError = false;

		//Se cierran los cursores
		try
		{
			if (ps0 != null)
				ps0.close();
		}
		catch (SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even after a failed close so prepare never reuses it.
		ps0 = null;
		
		// closeConnections overwrites strError, so the statement message is kept and placed before
		// the pool message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || (!bConnOk))
			throw new SQLException(strError);
	}

	/**
	 * The tree walk starts from every element of type 'ARE' when the argument equals 1, otherwise
	 * from the element whose id is the argument; for example "57" starts at element 57 only.
	 * Groups reached are joined to CENOPE_CEI_PRO, and only elements of the type named by the
	 * global constant are kept.
	 */
	private void prepare(int nBrowseMode)
		throws SQLException, GcqsQuerySystemException
	{
		//Se chequea si el número de bloques de parámetros coincide con el número de consultas
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		//Se conecta con la BD
		if (!openConnections())
			throw new SQLException(strError);

		//Se preparan las consultas
		ps0 = conndbcenope.prepareStatement (""
							 + "SELECT CCP.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO "
							 + ",   			 CCP.ID_PRO "
							 + ",   			 CCP.ID_PRO_GEN "
							 + ",   			 ( SELECT NOM_PRO_GEN FROM CENOPE_CEI_PRO_GEN WHERE CENOPE_CEI_PRO_GEN.ID_PRO_GEN = CCP.ID_PRO_GEN ) AS NOM_PRO_GEN "
							 + ",   			 ( SELECT DES_PRO_GEN FROM CENOPE_CEI_PRO_GEN WHERE CENOPE_CEI_PRO_GEN.ID_PRO_GEN = CCP.ID_PRO_GEN ) AS DES_PRO_GEN "
							 + ",   			 CCP.FLG_ACT "
							 + ",   			 CCP.OPTIMIST_LOCK "
							 + "  FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS "
							 + "  	WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' ) "
							 + "  	) TGRUPOS, "
							 + "  	(SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM "
							 + "  	WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') "
							 + "  	START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 "
							 + "  									UNION "
							 + "   									SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1) "
							 + "  	CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE "
							 + "  	) TARBOL,  "
							 + "   	CENOPE_CEI_PRO CCP "
							 + "  WHERE	TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCP.ID_SECUENCIAL_ELEMENTOS "
							 + " 		AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS"
			, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY
		);

		//Se ponen las opciones por defecto
		ps0.setMaxRows(0);
	}

	/**
	 * Acquires only when no connection is held and none was supplied; failure is returned as false
	 * with the message in strError.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_PRO_GRU_DATOS_GENERALES");
			}
			catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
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
			//Se devuelve la conexion
			try
			{
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_PRO_GRU_DATOS_GENERALES", conndbcenope);
			}
			catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing failed, so the next open asks the pool again.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{
		try
		{
			// Built locally and assigned to vResultSet only after executeQuery succeeds, so a
			// failed run keeps the earlier pair.
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = null;
			Vector vQueryArgument = null;

			// Parámetros de la consulta 0: CENOPE_QRY_CEI_PRO_GRU
			vQueryArgument = (Vector)vArguments.get(0);

			// Exactly one argument is required; it feeds all three placeholders: the "= 1" test,
			// the TO_NUMBER start id and the "<> 1" test.
			if (!(vQueryArgument.size() == 1))
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			//vQueryArgument.get(0) es de tipo Object y según el IDE debe ser String
			ps0.setLong(1, new java.lang.Double((String)vQueryArgument.get(0)).longValue());

			//vQueryArgument.get(0) es de tipo Object y según el IDE debe ser String
			ps0.setLong(2, new java.lang.Double((String)vQueryArgument.get(0)).longValue());

			//vQueryArgument.get(0) es de tipo Object y según el IDE debe ser String
			ps0.setLong(3, new java.lang.Double((String)vQueryArgument.get(0)).longValue());

			// Pair layout is name at index 0 and ResultSet at index 1, as getResultSet expects.
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_CEI_PRO_GRU");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex)
		{
			// SQL failures are wrapped with code -1.
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			// Other failures, such as a non-numeric argument making the Double parse throw
			// NumberFormatException, get code -2; a value like "12.9" parses but is truncated to
			// 12.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
