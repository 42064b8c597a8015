package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Runs two count queries on the dbcenope database, one over CENOPE_ININ_INCIDENCIAS and one over
 * CENOPE_DEIN_DESCARGOS. Each is filtered by three node codes and a date range. The arguments are
 * a Vector of two blocks: block 0 for the first query and block 1 for the second.
 */
public class CENOPE_EST_USO_OPE_INCID_DESC implements IExecutorMethod
{
	/* STRING con la descripcion del error */
	private String strError = null;
	/* STRING con el nombre del metodo */
	private String strMethodName = null;
	/* VECTOR con los argumentos de entrada del metodo */
	private Vector vArguments = null;
	/* VECTOR con el conjunto de resultados de las querys del metodo */
	private Vector vResultSet = null;
	/**
	 * Si TRUE, la conexion a la Base de datos se establecio mediante el metodo
	 * setConnection.
	 */
	private boolean bSetConnection = false;
	/* Declaracion de los statements prepared */
	private java.sql.PreparedStatement psIncidencias = null;
	private java.sql.PreparedStatement psDescargos = null;
	/* Objeto Pool (patron Singleton) */
	private Pool refPool = Pool.getInstance();
	/* Conexiones a las BBDD */
	private java.sql.Connection conndbcenope = null;

	/**
	 * <BR>
	 * Inicializa el metodo con su nombre y sus argumentos
	 * <HR>
	 * 
	 * @param strMethod
	 *            --> STRING que contiene el nombre del metodo a ejecutar en esta
	 *            clase
	 * @param vArgumentValues
	 *            --> VECTOR con los argumentos de entrada del metodo
	 * @param lUserId
	 *            --> LONG que contiene el identificador del usuario que ejecuta el
	 *            metodo
	 * @param strUserName
	 *            --> STRING que contiene el nombre del usuario que ejecuta el metodo
	 * @param lProfileId
	 *            --> LONG que contiene el identificador del perfil del usuario que
	 *            ejecuta el metodo
	 * @param strLanguage
	 *            --> STRING que contiene el indetificador del lenguaje del usuario
	 *            que ejecuta el metodo
	 * @param strCountry
	 *            --> STRING que contiene el identificador del pais del usuario que
	 *            ejecuta el metodo
	 **/
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * <BR>
	 * Method to set the external connections. If this method is called, the
	 * given connection is used instead of taking one from the pool.
	 * <HR>
	 * 
	 * @param conn
	 *            --> Connection Reference
	 **/
	public void setConnection(java.sql.Connection conn)
	{
		// A null connection is ignored. Any pooled connection is returned first, because once
		// bSetConnection is true the pool methods skip this connection for the rest of the
		// object's life. Closing it is left to the caller.
		if (conn != null)
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * <BR>
	 * Method to get the maximum number of records that each query can return.<BR>
	 * The returned vector contains as many Integers as the number of querys that
	 * form the method. Each Integer contains the maximum number of records which
	 * may be returned by the equivalent querys.
	 * <HR>
	 * 
	 * @return VECTOR con los valores del maximo numero de registros.
	 **/
	public Vector getMaxNumberOfRecords()
	{
		// There is one entry per query, in vResultSet order. Both are 0, the same value passed to
		// setMaxRows, which in JDBC means no row limit.
		Vector vMaxNumberOfRecords = new Vector(2);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Consulta el ResultSet mediante el nombre que le fue asignado a la query
	 * @param strQueryName Nombre asignado a la query
	 * @return ResultSet deseado
	 * @exception NameNotFoundException Si no se encuentra el nombre deseado.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// This works only after a successful execute, because vResultSet is null before that.
		// strQueryName must not be null. The names must match those stored in executeQuerys, and
		// the index order is fixed: 0 for incidencias, 1 for descargos.
		if (strQueryName.equals("CENOPE_EST_USO_OPE_INCID_INTERNAS")){
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		if (strQueryName.equals("CENOPE_EST_USO_OPE_DESC_INTER")){
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		}
		throw new NameNotFoundException(13L, strQueryName);
	}

	/**
	 * <BR>
	 * Method to execute all the methods' querys.
	 * <HR>
	 * 
	 * @return boolean --> true, si la ejecucion fue correcta.
	 **/
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * <BR>
	 * Method to execute all the methods' querys with the cursor mode specified. It
	 * is the cursor mode used in order to create the resultset.
	 * <HR>
	 * 
	 * @param nBrowseMode
	 *            --> Cursor Mode
	 * @return boolean --> true, si la ejecucion fue correcta.
	 **/
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex)
		{
			throw ex;
		} catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	/**
	 * <BR>
	 * Method to execute ALL the querys, able to be called more than once.
	 * <HR>
	 * 
	 * @param strMethod
	 *            --> STRING que contiene el nombre del metodo a ejecutar en esta
	 *            clase
	 * @param vArgumentsParam
	 *            --> VECTOR con los argumentos de entrada del metodo
	 * 
	 * @return boolean --> true, si se ejecturo correctamente el metodo.
	 **/
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * <BR>
	 * Method to execute ALL the querys, able to be called more than once.
	 * <HR>
	 * 
	 * @param strMethod
	 *            --> STRING que contiene el nombre del metodo a ejecutar en esta
	 *            clase
	 * @param vArgumentsParam
	 *            --> VECTOR con los argumentos de entrada del metodo
	 * @param nBrowseMode
	 *            --> Cursor Mode
	 * 
	 * @return boolean --> true, si se ejecturo correctamente el metodo.
	 **/
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			// The previous statements are closed and the pooled connection is returned before
			// preparing again, so prepare takes a fresh connection. A close failure aborts with
			// code -1.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex)
		{
			throw ex;
		} catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	/**
	 * <BR>
	 * Method to get the querys results.
	 * <HR>
	 * 
	 * @return VECTOR [Reserved object]. Each vector node is a vector with two
	 *         nodes: The first is a String with the query name.
	 *         <LI>The second node is a resultset with the query result.
	 **/
	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * <BR>
	 * Method to close all the querys statements in order to resume the process.
	 * <HR>
	 * 
	 * @exception java.sql.SQLException
	 *                --> error al cerrar los statements o la conexion
	 **/

	public void closeStatements() throws SQLException
	{
		// Both closes are attempted even if the first fails, and both references are nulled either
		// way. The gathered messages are thrown together as one SQLException.
		strError = new String();
		boolean bError = false;
		try
		{
			if (psIncidencias != null)
				psIncidencias.close();
		} catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psIncidencias = null;
		try
		{
			if (psDescargos != null)
				psDescargos.close();
		} catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psDescargos = null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((bError == true) || (bConnOk == false))
			throw new SQLException(strError);
	}

	/**
	 * <BR>
	 * Method to prepare all the querys statements.
	 * <HR>
	 * 
	 * @param nBrowseMode
	 *            --> Cursor Mode.
	 * 
	 * @exception java.sql.SQLException
	 *                --> error de base de datos
	 * @exception isf.util.GcqsQuerySystemException
	 *                --> Tipo incorrecto de los argumenos
	 **/
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// This check runs before a connection is taken, so a wrong block count never draws a
		// connection from the pool.
		if (vArguments.size() != 2)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		if (openConnections() == false)
			throw new SQLException(strError);

		// count(*) without GROUP BY always returns exactly one row, which is 0 when nothing
		// matches. A row whose node equals any of the three codes is counted once, so the codes
		// "5", "5", "7" just count nodes 5 and 7. BETWEEN includes both dates, and a start later
		// than the end gives 0.
		psIncidencias = conndbcenope.prepareStatement(
				"select count (*) as cuenta " + " from CENOPE_ININ_INCIDENCIAS " + " where (TO_NUMBER(cod_nodo_asociado) = ? " + "  or TO_NUMBER(cod_nodo_asociado) = ? " + "  or TO_NUMBER(cod_nodo_asociado) = ? ) " + "  and fec_hor_act between ? and ?",
				nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);

		psIncidencias.setMaxRows(0);

		psDescargos = conndbcenope.prepareStatement(
				"select count (*) as cuenta " + " from CENOPE_DEIN_DESCARGOS " + " where (TO_NUMBER(cod_nodo_asociado) = ? " + "  or TO_NUMBER(cod_nodo_asociado) = ? " + "  or TO_NUMBER(cod_nodo_asociado) = ? ) " + " and fec_hor_act between ? and ?",
				nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);

		psDescargos.setMaxRows(0);

	}

	/**
	 * <BR>
	 * Method to open all the connections needed from the pool.
	 * <HR>
	 * 
	 * @return TRUE if the connections have been succesfully opened, and
	 *         <CODE>FALSE</CODE> if they haven't been opened
	 **/
	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (bSetConnection == false)
		{
			try
			{
				// A connection already held is reused. A pool failure is reported only through
				// strError and the false return, which prepare turns into an SQLException.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_EST_USO_OPE_INCID_DESC");
			} catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * <BR>
	 * Method to close all the connections used to the pool.
	 * <HR>
	 * 
	 * @return TRUE if the connections have been succesfully closed, and FALSE if
	 *         they haven't been closed
	 **/

	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (bSetConnection == false)
		{
			try
			{
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_EST_USO_OPE_INCID_DESC", conndbcenope);
			} catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The field is cleared even when freeConnection fails, so the next openConnections
			// asks the pool again.
			conndbcenope = null;
		}
		return bOk;
	}

	/**
	 * <BR>
	 * Method to execute all of the methods querys.
	 * <HR>
	 * 
	 * @return boolean --> true, if the execution was correct.
	 * 
	 * @exception GcqsQuerySystemException
	 *                --> Error en un argumento
	 **/
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{

			Vector vResultSetAux = new Vector(2);

			Vector vQueryArgument;

			Vector vResultSetQuery;

			/*************************
			 *** QUERY: INCIDENCIAS ***
			 *************************/
			vQueryArgument = (Vector) vArguments.get(0);

			// Each block must hold exactly five Strings: three node codes at 0 to 2, then the
			// start and end dates at 3 and 4 in the form DateConverse.stringToDate reads. A
			// non-String element raises a ClassCastException, which the last catch reports as code
			// -2.
			if (vQueryArgument.size() != 5)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			psIncidencias.setString(1,((String)vQueryArgument.get(0)));
			psIncidencias.setString(2,((String)vQueryArgument.get(1)));
			psIncidencias.setString(3,((String)vQueryArgument.get(2)));
			psIncidencias.setDate(4,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
			psIncidencias.setDate(5,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime()));

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_EST_USO_OPE_INCID_INTERNAS");
			vResultSetQuery.add(1,psIncidencias.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

			/**********************
			 *** QUERY: DESCARGOS ***
			 **********************/
			vQueryArgument = (Vector) vArguments.get(1);

			// This is checked only after the first query has run. If it fails, that result set is
			// dropped and vResultSet keeps its previous value.
			if (vQueryArgument.size() != 5)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			psDescargos.setString(1,((String)vQueryArgument.get(0)));
			psDescargos.setString(2,((String)vQueryArgument.get(1)));
			psDescargos.setString(3,((String)vQueryArgument.get(2)));
			psDescargos.setDate(4,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
			psDescargos.setDate(5,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime()));

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_EST_USO_OPE_DESC_INTER");
			vResultSetQuery.add(1,psDescargos.executeQuery());
			vResultSetAux.add(1,vResultSetQuery);

			// The results are published only after both queries succeed, so getResults never
			// returns a half-filled vector.
			vResultSet = vResultSetAux;

			return true;
		} catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex)
		{
			throw ex;
		} catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
