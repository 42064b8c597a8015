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
 * Runs the single query CENOPE_QRY_CEI_PRO_GEN over CENOPE_CEI_PRO_GEN. It expects one argument
 * block of five strings.
 */
public class CENOPE_MET_CEI_PRO_GEN implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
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

	public java.sql.ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException
	{
		// Only this query name is accepted. vResultSet stays null until a query has run.
		if (strQueryName.equals("CENOPE_QRY_CEI_PRO_GEN"))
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
		// The statement is dropped even when close failed, and the connection is still released
		// afterwards.
		ps0 = null;
		
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || (!bConnOk))
			throw new SQLException(strError);
	}

	/**
	 * The filter combines flag arguments. With arg1 = 1, only rows whose COD_TIP_GRU equals arg0
	 * are kept. With arg1 = 0, every row with a non-null COD_TIP_GRU is kept. With arg2 = 1, rows
	 * with a null COD_TIP_GRU are added as well. With arg3 = 0, the name filter is off. With any
	 * other arg3 value, NOM_PRO_GEN must contain arg4, ignoring case. Any % or _ inside arg4 acts
	 * as a LIKE wildcard.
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
			 + "SELECT ID_PRO_GEN "
			 + ",   	 NOM_PRO_GEN "
			 + ",   	 DES_PRO_GEN "
             + ",   	 COD_TIP_GRU "
             + ",      OPTIMIST_LOCK "
			 + "  FROM CENOPE_CEI_PRO_GEN "
			 + "  WHERE ("
             + "   			 ( 1 = ? AND COD_TIP_GRU = ? ) "
             + "  	 		OR ( 0 = ? AND COD_TIP_GRU IS NOT NULL ) "
             + "  	 		OR ( 1 = ? AND COD_TIP_GRU IS NULL ) "
             + "			 ) "
             + "			 AND "
             + "			 ( 0 = ? OR UPPER ( NOM_PRO_GEN ) LIKE '%' || UPPER ( ? ) || '%' )"
			, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY
		);

		//Se ponen las opciones por defecto
		ps0.setMaxRows(0);
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_PRO_GEN");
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
					refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_PRO_GEN", conndbcenope);
			}
			catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = null;
			Vector vQueryArgument = null;

			// Parámetros de la consulta 0: CENOPE_QRY_CEI_PRO_GEN
			vQueryArgument = (Vector)vArguments.get(0);

			// Five arguments: the type code, three numeric flags and the name fragment.
			if (!(vQueryArgument.size() == 5))
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			//vQueryArgument.get(1) es de tipo Object y según el IDE debe ser String
			ps0.setLong(1, new java.lang.Double((String)vQueryArgument.get(1)).longValue());

			//vQueryArgument.get(0) es de tipo Object y según el IDE debe ser String
			ps0.setString(2, (String)vQueryArgument.get(0));

			//vQueryArgument.get(1) es de tipo Object y según el IDE debe ser String
			ps0.setLong(3, new java.lang.Double((String)vQueryArgument.get(1)).longValue());

			//vQueryArgument.get(2) es de tipo Object y según el IDE debe ser String
			ps0.setLong(4, new java.lang.Double((String)vQueryArgument.get(2)).longValue());

			//vQueryArgument.get(3) es de tipo Object y según el IDE debe ser String
			ps0.setLong(5, new java.lang.Double((String)vQueryArgument.get(3)).longValue());

			//vQueryArgument.get(4) es de tipo Object y según el IDE debe ser String
			ps0.setString(6, (String)vQueryArgument.get(4));

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_CEI_PRO_GEN");
			// The ResultSet is closed together with ps0 by closeStatements, so it must be read
			// before the next execute.
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Results are replaced only after the query succeeds.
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
