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
 * Method implementation class
 */
public class CENOPE_MET_INTERFASE_BO_REP_H_EMPRECACUM implements IExecutorMethod
{
	private	String	strError = null;
	private	String	strMethodName = null;
	private	Vector	vArguments = null;
	private	Vector	vResultSet = null;
	private	boolean	bSetConnection = false;
	private	PreparedStatement	preparedStatement = null;
	private	Pool	refPool = Pool.getInstance();
	private	Connection	conndbcenope = null;

	/**
	 * Initialize argument values.
	 */
	public void init
		(
		 String	strMethod,
		 Vector	vArgumentValues,
		 long	lUserId,
		 String	strUserName,
		 long	lProfileId,
		 String	strLanguage,
		 String	strCountry
		)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Set a connection different to a regular pool connection.<p>
	 *    Must be called before "execute" methods.
	 */
	public void setConnection(Connection conn)
	{
		// A null connection is ignored and the pool stays in use.
		if(conn != null)
		{
			// Frees any pool connection already held, while bSetConnection is still false.
			closeConnections();
			conndbcenope = conn;
			// The caller now owns the connection, and open and close skip the pool for the rest of
			// this object's life.
			bSetConnection = true;
		}
	}

	/**
	 * Returns the maximum number of records that will be retrieved for each query.
	 * The position of each record is the same position in that the queries are in the method.
	 * Returns: A Vector that contains a group of integers with the maximum number of records for each query
	 * of the method
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector	vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Get the resultset retrieved by specific query name
	 * Returns: A ResultSet Object
	 */
	public ResultSet getResultSet(String strQueryName)
	throws NameNotFoundException
	{
		if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_H_EMPRECACUM"))
		{
			// Valid only after a successful execute, since vResultSet is null before that.
			// closeStatements closes the statement and with it this ResultSet.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException(13L,
										strQueryName);
	}

	/**
	 * Execute the queries configured for method
	 */
	public boolean execute()
	throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Execute the queries configured for method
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
		catch(GcqsQuerySystemException ex) { throw ex; }
		catch(SQLException ex) { throw new GcqsQuerySystemException(-1L, ex.toString()); }
	}

	/**
	 * Execute the queries configured for method
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam)
	throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Execute the queries configured for method
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
	throws GcqsQuerySystemException
	{
		try
		{
			// Releases the earlier statement and pool connection before preparing again.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex) { throw ex; }
		catch(SQLException ex) { throw new GcqsQuerySystemException(-1L, ex.toString()); }
	}

	/**
	 * Get the Vector that contains the resultsets retrieved.
	 */
	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * Close the resources associated localy to the object
	 */
	public void closeStatements()
	throws SQLException
	{
		strError = new String();
		boolean	bError = false;

		try
		{
			if(preparedStatement != null)
				preparedStatement.close();
		}
		catch(SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() +
								", Error code=" + sqlex.getErrorCode() +
								", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		// Cleared even when close failed, so a retry does not close it twice.
		preparedStatement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk)
		  throw new SQLException(strError);
	}

	/**
	 * Open resources to execute a method.
	 */
	private void prepare(int nBrowseMode)
	throws SQLException, GcqsQuerySystemException
	{
		// One argument block is expected per query, and this method runs exactly one.
		if(vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L,
												"Arguments blocks and number queries do not match");
		if(!openConnections())
			throw new SQLException(strError);

		Vector	vQueryArgument = (Vector)vArguments.get(0);

		// The SQL has no parameters, so the block must be empty. Failing here keeps the freshly
		// opened connection held until closeStatements.
		if(vQueryArgument.size() != 0)
			throw new GcqsQuerySystemException(1L,
												"Invalid number of arguments");

		boolean	bArrayExpected = false;

		try
		{
			// Each row is a single Registro column with three fields joined by chr(9) tabs: the
			// element id, the value and the timestamp. The value format allows nine integer digits
			// and six decimal digits in the session's decimal character. trim drops the blank sign
			// position, so 12.5 becomes "12.500000". Rows are taken from midnight N days back to
			// midnight today, both ends inclusive, with N read from CENBDT_REF_COD_PARAM. N = 1
			// covers all of yesterday plus midnight today. A missing parameter row gives a null
			// bound and no rows. Several parameter rows make the query fail.
			PatternTemplateSQL patternTemplate = new PatternTemplateSQL
			(
"select melem.ID_SECUENCIAL_ELEMENTOS|| chr(9) || trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA, 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) as Registro " +
"from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen " +
"from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b " +
"where med.cod_config =3636 /* Param Indicadores. Precipitacion Acumulada por Embalse [Actual] per Nodi Idrolici */ " +
"and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS " +
"and a.cod_funcional_padre = b.cod_funcional " +
") melem, cenbdm_medicion_s mc " +
"where mc.COD_MEDIDA = melem.COD_MEDIDA " +
"and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')"
			);
			try
			{
				preparedStatement = conndbcenope.prepareStatement(patternTemplate.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// Zero means no row limit, in line with getMaxNumberOfRecords.
				preparedStatement.setMaxRows(0);
			}
			catch(NotEnoughArgumentsException neaex)
			{
				throw new SQLException(neaex.toString());
			}

		}
		catch(ClassCastException ex)
		{
			throw new GcqsQuerySystemException(bArrayExpected  ? 11L :
																 12L,
												(bArrayExpected ? "An array value" : "A primitive value") +
												" was expected");
		}
	}

	/**
	 * Open connection
	 */
	private boolean openConnections()
	{
		boolean	bOk = true;
		strError = new String();

		if(!bSetConnection)
		{
			// connection[0]
			try
			{
				// Reuses a held connection. The name pair must match the one passed to
				// freeConnection.
				if(conndbcenope == null)
	conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_H_EMPRECACUM");
			}
			catch(Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	/**
	 * Close connection
	 */
	private boolean closeConnections()
	{
		boolean	bOk = true;
		strError = new String();

		if(!bSetConnection)
		{
			// connection[0]
			try
			{
				if(conndbcenope != null)
	refPool.freeConnection(	"dbcenope",
"CENOPE_MET_INTERFASE_BO_REP_H_EMPRECACUM", conndbcenope);
			}
			catch(Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			conndbcenope = null;
		}

		return bOk;
	}

	/**
	 * Execute the queries configured for method
	 * Returns: success or failure of method
	 */
	private boolean executeQuerys()
	throws GcqsQuerySystemException
	{
		try
		{
			Vector	vResultSetAux = new Vector(1);
			Vector	vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_H_EMPRECACUM");
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Set only after the query has run, so a failure keeps the earlier results. Each entry
			// pairs a query name with its ResultSet, in the layout getResultSet reads.
			vResultSet = vResultSetAux;

			return true;
		}
		catch(SQLException sqlex) { throw new GcqsQuerySystemException(-1L, sqlex.toString()); }
		catch(Exception ex) { throw new GcqsQuerySystemException(-2L, ex.toString()); }
	}
}
