/*
 * Runs a fixed batch of ten read-only SQL queries on one database connection and hands back their
 * result sets by query name or by position. The caller supplies ten argument sub-Vectors in query
 * order, through init or the execute overloads that take a method name. Each execute call first
 * closes the statements of the previous run, then prepare takes a connection and prepares all ten
 * statements with the requested result-set type. executeQuerys then binds each block's strings and
 * runs the queries in order. Results are kept as ten [name, ResultSet] pairs, published only when
 * all ten have run. The connection comes from the shared Pool unless setConnection supplied one,
 * and closeStatements gives a pooled connection back.
 */
package com.cydenex.ocen.shp.qs;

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
 * Each instance keeps one run's statements, connection, arguments and results in plain fields, and
 * every execute overwrites them. One instance therefore serves one sequence of calls at a time,
 * and its results stay valid only until the next execute or closeStatements.
 */
public class CENSHP_GC_CAL_BALANCE_CLIENT implements IExecutorMethod
{
	/** Error string buffer **/
	private String				strError				= null;
	/** Method name **/
	private String				strMethodName			= null;
	/** Arguments vector**/
	private Vector				vArguments				= null;
	/** resultSet as a Vector of Vectors**/
	private Vector				vResultSet				= null;
	/** Whether the connection to dbcenshp was set from outside **/
	private boolean				bSetConnection			= false;

	/** Prepared Statement **/
	private PreparedStatement	stmtExistIniciales		= null;
	/** Prepared Statement **/
	private PreparedStatement	stmtDescargasBuques		= null;
	/** Prepared Statement **/
	private PreparedStatement	stmtCompras				= null;
	/** Prepared Statement **/
	private PreparedStatement	stmtCargaCisternas		= null;
	/** Prepared Statement **/
	private PreparedStatement	stmtVentas				= null;
	/** Prepared Statement **/
	private PreparedStatement	stmtClientes			= null;
	/** Prepared Statement **/
	private PreparedStatement	stmtRegasificacion		= null;
	/** Prepared Statement **/
	private PreparedStatement	stmtAcuerdosOper		= null;
	/** Prepared Statement **/
	private PreparedStatement	stmtExistFinDisponibles	= null;
	/** Prepared Statement **/
	private PreparedStatement	stmtCargasBuques		= null;

	/** The Pool instance **/
	private Pool				refPool					= Pool.getInstance();

	/** Access to dbcenshp server **/
	private Connection			conndbcenshp			= null;

	/**
	 * Initializes the Executor that represents the current class before the execution of a query
	 *
	 * @param strMethod  		Method name
	 * @param vArgumentValues	Vector of arguments. For every query, a sub-Vector is included
	 * @param lUserId			Current user id.
	 * @param strUserName		Current user name.
	 * @param lProfileId 		Current profile id.
	 * @param strLanguage		User language.
	 * @param strCountry		User country.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		// Only the method name and argument blocks are stored here. Preparation and binding wait
		// until an execute overload reads vArguments.
		strMethodName = strMethod;
		// The Vector is kept by reference, so changes the caller makes before execute are seen by
		// prepare and executeQuerys. It must hold ten sub-Vectors in query order: prepare checks
		// the outer count and each block's size is checked when it is used.
		vArguments = vArgumentValues;
	}

	/**
	 * Setting connection to the data base to the executor
	 * avoiding to open a new connection for every query,
	 * managing transactions between queries backgrounds
	 * @param conn	Connection to be set
	 */
	public void setConnection(Connection conn)
	{
		// A null connection is ignored, and the executor keeps using pooled connections.
		if (conn!=null)
		{
			// Closing all connections previously opened
			closeConnections();
			// closeConnections acts only while bSetConnection is false, so a pooled connection is
			// returned to the pool before this reference overwrites it. A connection given earlier
			// through this method is replaced without being closed.
			conndbcenshp = conn;
			// From here on, openConnections and closeConnections skip the pool, so the caller owns
			// this connection's lifetime and closeStatements does not free it. Nothing in this
			// class sets the flag back to false.
			bSetConnection = true;
		}
	}

	/**
	 * Provides the number of records for every query execution.
	 * A 0 value means there is no limit and all the records are returned.
	 *
	 * @return	Returns a Vector of Integers representing the maximum number of records
	 * 			in every query record set. A 0 value means there is no limit and all the records
	 *			are returned.
	 */
	public Vector getMaxNumberOfRecords()
	{
		// Position i corresponds to query i in the order that executeQuerys and getResultSet use,
		// so adding a query means adding an entry here. Every entry is 0, which matches the
		// setMaxRows(0) call that prepare makes on each statement.
		Vector vMaxNumberOfRecords = new Vector(10);
		vMaxNumberOfRecords.add(0,			new Integer(0));
		vMaxNumberOfRecords.add(1,			new Integer(0));
		vMaxNumberOfRecords.add(2,			new Integer(0));
		vMaxNumberOfRecords.add(3,			new Integer(0));
		vMaxNumberOfRecords.add(4,			new Integer(0));
		vMaxNumberOfRecords.add(5,			new Integer(0));
		vMaxNumberOfRecords.add(6,			new Integer(0));
		vMaxNumberOfRecords.add(7,			new Integer(0));
		vMaxNumberOfRecords.add(8,			new Integer(0));
		vMaxNumberOfRecords.add(9,			new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Gets the resultSet for a given query name
	 *
	 * @param strQueryName the query name
	 * @return ResultSet result of the query associated to the query name
	 * @throws NameNotFoundException when the query name not defined for the current method
	 */
	public ResultSet getResultSet(String strQueryName)throws NameNotFoundException
	{
		// Each name selects a fixed slot of vResultSet, and element 1 of the pair is the ResultSet
		// (element 0 holds the name). For example, "CENSHP_GC_BALANCE_VENTAS_QUERY" returns
		// vResultSet.get(4).get(1). vResultSet is null until a run has finished, so a call before
		// that throws NullPointerException, and so does a null strQueryName.
		if (strQueryName.equals("CENSHP_GC_CAL_BALANCE_EXIST_INICIALES_QUERY"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else if (strQueryName.equals("CENSHP_GC_BALANCE_DESCARGAS_BUQUES_QUERY"))
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		else if (strQueryName.equals("CENSHP_GC_BALANCE_COMPRAS_QUERY"))
			return (ResultSet)((Vector)vResultSet.get(2)).get(1);
		else if (strQueryName.equals("CENSHP_GC_BALANCE_CARGA_CISTERNAS_QUERY"))
			return (ResultSet)((Vector)vResultSet.get(3)).get(1);
		else if (strQueryName.equals("CENSHP_GC_BALANCE_VENTAS_QUERY"))
			return (ResultSet)((Vector)vResultSet.get(4)).get(1);
		else if (strQueryName.equals("CENSHP_GC_CLIENTES_BALANCE_QUERY"))
			return (ResultSet)((Vector)vResultSet.get(5)).get(1);
		else if (strQueryName.equals("CENSHP_GC_BALANCE_REGASIFICACION_QUERY"))
			return (ResultSet)((Vector)vResultSet.get(6)).get(1);
		else if (strQueryName.equals("CENSHP_GC_BALANCE_ACUERDOS_OPER_QUERY"))
			return (ResultSet)((Vector)vResultSet.get(7)).get(1);
		else if (strQueryName.equals("CENSHP_GC_BALANCE_EXIST_FIN_DISPONIBLES_QUERY"))
			return (ResultSet)((Vector)vResultSet.get(8)).get(1);
		else if (strQueryName.equals("CENSHP_GC_BALANCE_CARGAS_BUQUES_QUERY"))
			return (ResultSet)((Vector)vResultSet.get(9)).get(1);

		// equals is case-sensitive, so any name outside the ten, including one that differs only
		// in letter case, ends here with code 13.
		throw new NameNotFoundException(13L, strQueryName);
	}

	/**
	 * Executes all the queries wrapped by the current executor with forward-only result sets
	 * and current arguments.
	 * For execution of parameterized queries another execute method is provided.
	 *
	 * @return execution result code
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute()throws GcqsQuerySystemException
	{
		// A forward-only result set can be read once, front to back. Callers that need to scroll
		// pass another ResultSet type to the overload below.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Executes the queries wrapped by the current executor with a given result set type
	 * and current arguments.
	 * For execution of parameterized queries another execute method is provided.
	 *
	 * @param nBrowseMode Result set type.
	 * @return execution result code
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute(int nBrowseMode)throws GcqsQuerySystemException
	{
		// Preparing and executing querys
		try
		{
			// This overload closes the statements from a previous run before preparing them again,
			// like the overload that takes a method name.
			closeStatements();
			// prepare checks the number of argument blocks before it takes a connection. It also
			// binds block 8 itself, so argument errors for that block appear here rather than
			// during execution.
			prepare(nBrowseMode);
			// executeQuerys either returns true or throws, so callers learn of failures only
			// through exceptions.
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			// This is rethrown unchanged so its own code (1, 6, 11, 12, 19 and so on) is not
			// replaced by the generic -1 of the branch below.
			throw ex;
		}
		catch (SQLException ex)
		{
			// Failures from the driver or from closing and opening connections all become code -1,
			// with the exception text as the message.
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/**
	 * Executes the queries wrapped by the current executor with forward-only result sets for a
	 * parmeterized query with proper structure
	 *
	 * @return execution result code
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam)throws GcqsQuerySystemException
	{
		// This defaults to forward-only results, like the argument-less execute.
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Executes the queries wrapped by the current executor with a given result set type
	 * for a parmeterized query with proper structure
	 *
	 * @param nBrowseMode Result set type.
	 * @return execution result code
	 * @throws GcqsQuerySystemException when execution fails
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)throws GcqsQuerySystemException
	{
		// The two execute overloads that take a method name differ from the others only in
		// replacing strMethodName and vArguments before preparing.
		try
		{
			// Closing the statements also closes their ResultSets (JDBC closes them with the
			// statement), so results from an earlier run become unusable from this point. A pooled
			// connection is returned here too, and prepare takes a new one.
			closeStatements();
			// These fields are replaced only after closeStatements succeeds. If closing throws,
			// the previous method name and arguments stay in place.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			// Any exception from here on can leave a connection and some prepared statements held.
			// The next closeStatements releases them.
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			// This keeps the executor's own error codes intact, as in the other overload.
			throw ex;
		}
		catch (SQLException ex)
		{
			// SQL failures from closing, opening or preparing are reported as code -1 with the
			// driver's text.
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/**
	 * Provides the execution result set
	 *
	 * @return A Vector containing a representation of ResultSets in a Vector
	 * 		   format. The Vector indexes correspond to the query order inside
	 * 		   this executor
	 */
	public Vector getResults()
	{
		// This returns the live field, not a copy. It is null before the first complete run, and
		// each entry is a two-element Vector [query name, ResultSet] at the index that
		// getResultSet uses.
		return vResultSet;
	}

	/**
	 * Closes all statements
	 *
	 * @throws SQLException if the statement closing fails
	 */
	public void  closeStatements() throws SQLException
	{
		// strError is reset so it collects only this call's messages. Each statement is closed in
		// its own try block, so one failure does not stop the others from being closed.
		strError = new String();
		// The exception is deferred: bError only records that some close failed, and the throw
		// happens after every statement and the connection have been handled.
		boolean bError = false;

		// CENSHP_GC_CAL_BALANCE_EXIST_INICIALES_QUERY
		try
		{
			// The null check covers the first call, before any run, and a second call after the
			// statements were already cleared.
			if (stmtExistIniciales!=null)
				stmtExistIniciales.close();
		}
		catch (SQLException sqlex)
		{
			// Each failure adds one line of the form "Msg=..., Error code=..., State=..." ending
			// in CRLF, so several failures produce several lines.
			strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// The field is cleared even when close failed, so a later call does not try to close the
		// same statement again.
		stmtExistIniciales= null;

		// CENSHP_GC_BALANCE_DESCARGAS_BUQUES_QUERY
		try
		{
			// The same close, record and clear pattern repeats for each of the remaining nine
			// statements. The order does not matter because errors are only collected.
			if (stmtDescargasBuques!=null)
				stmtDescargasBuques.close();
		}
		catch (SQLException sqlex)
		{
			strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		stmtDescargasBuques= null;

		// CENSHP_GC_BALANCE_COMPRAS_QUERY
		try
		{
			if (stmtCompras!=null)
				stmtCompras.close();
		}
		catch (SQLException sqlex)
		{
			strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		stmtCompras= null;

		// CENSHP_GC_BALANCE_CARGA_CISTERNAS_QUERY
		try
		{
			if (stmtCargaCisternas!=null)
				stmtCargaCisternas.close();
		}
		catch (SQLException sqlex)
		{
			strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		stmtCargaCisternas= null;

		// CENSHP_GC_BALANCE_VENTAS_QUERY
		try
		{
			if (stmtVentas!=null)
				stmtVentas.close();
		}
		catch (SQLException sqlex)
		{
			strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		stmtVentas= null;

		// CENSHP_GC_CLIENTES_BALANCE_QUERY
		try
		{
			if (stmtClientes!=null)
				stmtClientes.close();
		}
		catch (SQLException sqlex)
		{
			strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		stmtClientes= null;

		// CENSHP_GC_BALANCE_REGASIFICACION_QUERY
		try
		{
			if (stmtRegasificacion!=null)
				stmtRegasificacion.close();
		}
		catch (SQLException sqlex)
		{
			strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		stmtRegasificacion= null;

		// CENSHP_GC_BALANCE_ACUERDOS_OPER_QUERY
		try
		{
			if (stmtAcuerdosOper!=null)
				stmtAcuerdosOper.close();
		}
		catch (SQLException sqlex)
		{
			strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		stmtAcuerdosOper= null;

		// CENSHP_GC_BALANCE_EXIST_FIN_DISPONIBLES_QUERY
		try
		{
			if (stmtExistFinDisponibles!=null)
				stmtExistFinDisponibles.close();
		}
		catch (SQLException sqlex)
		{
			strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		stmtExistFinDisponibles= null;

		// CENSHP_GC_BALANCE_CARGAS_BUQUES_QUERY
		try
		{
			if (stmtCargasBuques!=null)
				stmtCargasBuques.close();
		}
		catch (SQLException sqlex)
		{
			strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		stmtCargasBuques= null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError itself, which is why the statement messages were saved
		// in strStmtError on the line above.
		boolean bConnOk = closeConnections();
		// Statement messages come first, followed by the pool message if there is one. For
		// example, one failed close plus a failed freeConnection gives a two-line message.
		strError = strStmtError + strError;
		// With a caller-supplied connection, closeConnections always returns true, so only
		// statement close failures can reach the throw.
		if (bError || !bConnOk)
		{
			// Only the joined text survives. The individual error codes and SQL states remain
			// inside the message string.
			throw new SQLException(strError);
		}
	}

	// Creating all the prepared statements for a function
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Only the outer count is checked here. Block 8 is checked below and the others in
		// executeQuerys. The check comes before openConnections, so a wrong count fails with code
		// 6 without taking a pooled connection.
		if (vArguments.size()!=10)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		// Open connections
		if (!openConnections())
			throw new SQLException(strError);

		// CENSHP_GC_CAL_BALANCE_EXIST_INICIALES_QUERY
		stmtExistIniciales = conndbcenshp.prepareStatement("SELECT "+
			"  ID_CLIENTE,"+
			"  FECHA,"+
			"  ENERGIA_EXIST_FIN,"+
			"  VOLUMEN_EXIST_FIN"+
			"  FROM"+
			"  CENSHP_GC_BALANCE_CLIENT"+
			"  WHERE"+
			"  TO_DATE(TO_CHAR(FECHA, 'YYYY-MM-DD'), 'YYYY-MM-DD') = TO_DATE(? , 'YYYY-MM-DD')", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// The query above has one placeholder, a day string in YYYY-MM-DD form. The TO_CHAR and
		// TO_DATE round trip drops the time of FECHA, so every row stored on that calendar day
		// matches. setMaxRows(0) means no row limit.
		stmtExistIniciales.setMaxRows(0);

		// CENSHP_GC_BALANCE_DESCARGAS_BUQUES_QUERY
		stmtDescargasBuques = conndbcenshp.prepareStatement("SELECT "+
			"  	 TABLA_AUX.ID_CLIENTE,"+
			"  	 TABLA_AUX.ID_DESCARGA,"+
			"  	 TABLA_AUX.ENERGIA,"+
			"  	 TABLA_AUX.VOLUMEN,"+
			"  	 TABLA_AUX.PORCENTAJE,"+
			"  	 TABLA_AUX.FECHA_INICIAL,"+
			"  	 TABLA_AUX.FECHA_FINAL,"+
			"  	 ((TABLA_AUX.FECHA_FINAL - TABLA_AUX.FECHA_INICIAL)*24) AS HORAS_TOTALES"+
			"  	 FROM"+
			"  	 ("+
			"  	 SELECT"+
			"  	 DISTINCT"+
			"  	 CENSHP_DESCARGA.ID_DESCARGA,"+
			"  	 CENSHP_DESCARGA.ENERGIA_FINAL AS ENERGIA,"+
			"  	 CENSHP_DESCARGA.VOLUMEN,"+
			"  	 TABLA_DESCARGAS_VALIDADAS.PORCENTAJE,"+
			"  	 TABLA_DESCARGAS_VALIDADAS.ID_CLIENTE,"+
			"  	 (SELECT P_DES.FECHA_MEDICIONES"+
			"  	 \t FROM CENSHP_PROCESO_DESCARGA P_DES"+
			"  	 \t WHERE P_DES.ID_DESCARGA = CENSHP_DESCARGA.ID_DESCARGA"+
			"  	 \t \t\t AND P_DES.F_AD = 'A'"+
			"  	 \t ) AS FECHA_INICIAL,"+
			"  	 (SELECT P_DES.FECHA_MEDICIONES"+
			"  	 \t FROM CENSHP_PROCESO_DESCARGA P_DES"+
			"  	 \t WHERE P_DES.ID_DESCARGA = CENSHP_DESCARGA.ID_DESCARGA"+
			"  	 \t \t\t AND P_DES.F_AD = 'D'"+
			"  	 \t ) AS FECHA_FINAL"+
			"  	 FROM"+
			"  	 ("+
			"  	 SELECT DISTINCT"+
			"  	 CENSHP_PROPIETARIO_DESCARGA.ID_DESCARGA,"+
			"  	 CENSHP_PROPIETARIO_DESCARGA.ID_CLIENTE,"+
			"  	 CENSHP_PROPIETARIO_DESCARGA.PORCENTAJE"+
			"  	 FROM"+
			"  	 CENSHP_PROPIETARIO_DESCARGA,"+
			"  	 CENSHP_PROCESO_DESCARGA DES_F_INICIAL,"+
			"  	 CENSHP_PROCESO_DESCARGA DES_F_FINAL"+
			"  	 WHERE"+
			"  	 DES_F_INICIAL.ID_DESCARGA = CENSHP_PROPIETARIO_DESCARGA.ID_DESCARGA"+
			"  	 AND DES_F_INICIAL.ID_DESCARGA = DES_F_FINAL.ID_DESCARGA"+
			"  	 AND DES_F_INICIAL.F_AD = 'A'"+
			"  	 AND DES_F_FINAL.F_AD = 'D'"+
			"  	 AND"+
			"  	 ("+
			"  	 ("+
			"  	 TO_DATE(TO_CHAR(DES_F_INICIAL.FECHA_MEDICIONES, 'YYYY-MM-DD'), 'YYYY-MM-DD')"+
			"  	 BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND"+
			"  	 \t\t TO_DATE(? , 'YYYY-MM-DD')"+
			"  	 )"+
			"  	 OR"+
			"  	 ("+
			"  	 TO_DATE(TO_CHAR(DES_F_FINAL.FECHA_MEDICIONES, 'YYYY-MM-DD'), 'YYYY-MM-DD')"+
			"  	 BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND"+
			"  	 \t\t TO_DATE(? , 'YYYY-MM-DD')"+
			"  	 )"+
			"  	 OR"+
			"  	 ("+
			"  	 TO_DATE(TO_CHAR(DES_F_FINAL.FECHA_MEDICIONES,'YYYY-MM-DD'),'YYYY-MM-DD') >= TO_DATE(? , 'YYYY-MM-DD')"+
			"  	 AND"+
			"  	 TO_DATE(TO_CHAR(DES_F_INICIAL.FECHA_MEDICIONES,'YYYY-MM-DD'),'YYYY-MM-DD')<= TO_DATE(? , 'YYYY-MM-DD')"+
			"  	 )"+
			"  	 )"+
			"  	 )TABLA_DESCARGAS_VALIDADAS,"+
			"  	 CENSHP_PROCESO_DESCARGA,"+
			"  	 CENSHP_DESCARGA"+
			"  	 WHERE"+
			"  	 TABLA_DESCARGAS_VALIDADAS.ID_DESCARGA = CENSHP_PROCESO_DESCARGA.ID_DESCARGA AND"+
			"  	 TABLA_DESCARGAS_VALIDADAS.ID_DESCARGA = CENSHP_DESCARGA.ID_DESCARGA AND"+
			"  	 (CENSHP_DESCARGA.ESTADO = ? OR CENSHP_DESCARGA.ESTADO = ? )) TABLA_AUX"+
			"  	 ORDER BY"+
			"  	 TABLA_AUX.ID_CLIENTE,"+
			"  	 TABLA_AUX.ID_DESCARGA", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// This query has eight placeholders. Six feed three date tests on the arrival ('A') and
		// departure ('D') measurements: start inside the range, end inside the range, or a span
		// that covers the whole range. The last two are accepted ESTADO values. HORAS_TOTALES is
		// an Oracle date difference in days times 24; for example, a 1.25-day gap gives 30 hours.
		// Each scalar subquery must find at most one row per ID_DESCARGA and F_AD, otherwise the
		// query fails.
		stmtDescargasBuques.setMaxRows(0);

		// CENSHP_GC_BALANCE_COMPRAS_QUERY
		stmtCompras = conndbcenshp.prepareStatement("SELECT  "+
			"  CENSHP_GC_PLANIF.ID_CLIENTE,"+
			"  TO_CHAR(CENSHP_GC_PLANIF_DET.DIA_GAS, 'YYYY-MM-DD') AS FECHA,"+
			"  SUM(CENSHP_GC_PLANIF_DET.ENERGIA) AS COMPRAS_ENERGIA"+
			"  FROM"+
			"  CENSHP_GC_PLANIF,"+
			"  CENSHP_GC_PLANIF_DET"+
			"  WHERE"+
			"  ((CENSHP_GC_PLANIF.TIPO_PROG = ? ) AND"+
			"  CENSHP_GC_PLANIF.ID_CLIENTE NOT IN (SELECT P.ID_CLIENTE"+
			"  	 	FROM "+
			"  	   	CENSHP_GC_PLANIF P,"+
			"  		CENSHP_GC_PLANIF_DET DET "+
			"  		WHERE"+
			"  		P.ID_GC_PLANIF = DET.ID_GC_PLANIF AND"+
			"  		(P.TIPO_PROG= ?"+
			"  		OR P.TIPO_PROG= ? ) AND"+
			"  		TO_DATE(TO_CHAR(CENSHP_GC_PLANIF_DET.DIA_GAS, 'YYYY-MM-DD'), 'YYYY-MM-DD') = TO_DATE(TO_CHAR(DET.DIA_GAS, 'YYYY-MM-DD'), 'YYYY-MM-DD') AND"+
			"  		CENSHP_GC_PLANIF.ID_CLIENTE = P.ID_CLIENTE AND"+
			"  		DET.INDICADOR =? AND"+
			"   	P.DETALLE =? AND"+
			"  		DET.CONTRATO=CENSHP_GC_PLANIF_DET.CONTRATO)    "+
			"  	OR (CENSHP_GC_PLANIF.TIPO_PROG = ? OR CENSHP_GC_PLANIF.TIPO_PROG = ? )) "+
			"  AND	 "+
			"  CENSHP_GC_PLANIF.ID_GC_PLANIF = CENSHP_GC_PLANIF_DET.ID_GC_PLANIF AND"+
			"  CENSHP_GC_PLANIF_DET.INDICADOR =? AND"+
			"  CENSHP_GC_PLANIF.DETALLE =? AND"+
			"  TO_DATE(TO_CHAR(CENSHP_GC_PLANIF_DET.DIA_GAS, 'YYYY-MM-DD'), 'YYYY-MM-DD') BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND"+
			"  TO_DATE(? , 'YYYY-MM-DD')"+
			"  GROUP BY"+
			"  CENSHP_GC_PLANIF.ID_CLIENTE,"+
			"  TO_CHAR(CENSHP_GC_PLANIF_DET.DIA_GAS, 'YYYY-MM-DD')", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// This query has eleven placeholders. A row counts if its TIPO_PROG equals the first type
		// and the same client has no detail of the second or third type for the same gas day and
		// contract, or if its TIPO_PROG is the second or third type itself. AND binds tighter than
		// OR in that clause. ENERGIA is summed per client per gas day, with the day returned as a
		// YYYY-MM-DD string.
		stmtCompras.setMaxRows(0);

		// CENSHP_GC_BALANCE_CARGA_CISTERNAS_QUERY
		stmtCargaCisternas = conndbcenshp.prepareStatement("SELECT "+
			"  	 TABLA_AUX.ID_CLIENTE,"+
			"  	 TABLA_AUX.FECHA, "+
			"  	 TABLA_AUX.REGULARIZACION,"+
			"  	 TABLA_AUX.ENERGIA_CARGAS_CISTERNAS,"+
			"  	 TABLA_AUX.VOLUMEN_CARGAS_CISTERNAS"+
			"  	 FROM"+
			"  	 ("+
			"  	   SELECT"+
			"  	   ID_CLIENTE,"+
			"  	   TO_CHAR(FECHA_SALIDA, 'YYYY-MM-DD') AS FECHA,"+
			"  	   0 AS REGULARIZACION,"+
			"  	   SUM(ENERGIA) AS ENERGIA_CARGAS_CISTERNAS,"+
			"  	   SUM(VOLUMEN) AS VOLUMEN_CARGAS_CISTERNAS"+
			"  	   FROM"+
			"  	   CENSHP_GC_CISTERNAS"+
			"  	   WHERE"+
			"  	   TO_DATE(TO_CHAR(FECHA_SALIDA, 'YYYY-MM-DD'), 'YYYY-MM-DD') BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND"+
			"  	   TO_DATE(? , 'YYYY-MM-DD')"+
			"  	   GROUP BY"+
			"  	   ID_CLIENTE,"+
			"  	   TO_CHAR(FECHA_SALIDA, 'YYYY-MM-DD')   "+
			"  	   UNION ALL"+
			"  	   SELECT"+
			"  	   ID_CLIENTE,"+
			"  	   TO_CHAR(FECHA_REGULARIZ, 'YYYY-MM-DD') AS FECHA,"+
			"  	   1 AS REGULARIZACION,"+
			"  	   SUM(ENERGIA_REGULARIZ) AS ENERGIA_CARGAS_CISTERNAS,"+
			"  	   SUM(PESO_REGULARIZ) AS VOLUMEN_CARGAS_CISTERNAS"+
			"  	   FROM"+
			"  	   CENSHP_GC_CISTERNAS"+
			"  	   WHERE"+
			"  	   TO_DATE(TO_CHAR(FECHA_REGULARIZ, 'YYYY-MM-DD'), 'YYYY-MM-DD') BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND"+
			"  	   TO_DATE(? , 'YYYY-MM-DD')"+
			"  	   GROUP BY"+
			"  	   ID_CLIENTE,"+
			"  	   TO_CHAR(FECHA_REGULARIZ, 'YYYY-MM-DD')) TABLA_AUX"+
			"  	   ORDER BY FECHA", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// The first half of the UNION ALL sums departures per client and FECHA_SALIDA day, flagged
		// REGULARIZACION 0. The second half sums regularizations per FECHA_REGULARIZ day, flagged
		// 1. A client with both kinds on one day yields two rows told apart by the flag. FECHA is
		// a YYYY-MM-DD string, so ORDER BY FECHA sorts in calendar order.
		stmtCargaCisternas.setMaxRows(0);

		// CENSHP_GC_BALANCE_VENTAS_QUERY
		stmtVentas = conndbcenshp.prepareStatement("SELECT  "+
			"  CENSHP_GC_PLANIF.ID_CLIENTE,"+
			"  TO_CHAR(CENSHP_GC_PLANIF_DET.DIA_GAS, 'YYYY-MM-DD') AS FECHA,"+
			"  SUM(CENSHP_GC_PLANIF_DET.ENERGIA) AS VENTAS_ENERGIA"+
			"  FROM"+
			"  CENSHP_GC_PLANIF,"+
			"  CENSHP_GC_PLANIF_DET"+
			"  WHERE"+
			"  ((CENSHP_GC_PLANIF.TIPO_PROG = ? ) AND"+
			"  CENSHP_GC_PLANIF.ID_CLIENTE NOT IN (SELECT P.ID_CLIENTE"+
			"  	 	FROM "+
			"  	   	CENSHP_GC_PLANIF P,"+
			"  		CENSHP_GC_PLANIF_DET DET "+
			"  		WHERE"+
			"  		P.ID_GC_PLANIF = DET.ID_GC_PLANIF AND"+
			"  		(P.TIPO_PROG= ?"+
			"  		OR P.TIPO_PROG= ? ) AND"+
			"  		TO_DATE(TO_CHAR(CENSHP_GC_PLANIF_DET.DIA_GAS, 'YYYY-MM-DD'), 'YYYY-MM-DD') = TO_DATE(TO_CHAR(DET.DIA_GAS, 'YYYY-MM-DD'), 'YYYY-MM-DD') AND"+
			"  		CENSHP_GC_PLANIF.ID_CLIENTE = P.ID_CLIENTE AND"+
			"  		DET.INDICADOR =? AND"+
			"   	  P.DETALLE =? AND"+
			"  		DET.CONTRATO=CENSHP_GC_PLANIF_DET.CONTRATO)     "+
			"  	OR (CENSHP_GC_PLANIF.TIPO_PROG = ? OR CENSHP_GC_PLANIF.TIPO_PROG = ? )) "+
			"  AND	 "+
			"  CENSHP_GC_PLANIF.ID_GC_PLANIF = CENSHP_GC_PLANIF_DET.ID_GC_PLANIF AND"+
			"  CENSHP_GC_PLANIF_DET.INDICADOR =? AND"+
			"  CENSHP_GC_PLANIF.DETALLE =? AND"+
			"  TO_DATE(TO_CHAR(CENSHP_GC_PLANIF_DET.DIA_GAS, 'YYYY-MM-DD'), 'YYYY-MM-DD') BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND"+
			"  TO_DATE(? , 'YYYY-MM-DD')"+
			"  GROUP BY"+
			"  CENSHP_GC_PLANIF.ID_CLIENTE,"+
			"  TO_CHAR(CENSHP_GC_PLANIF_DET.DIA_GAS, 'YYYY-MM-DD')", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// This query has the same shape and placeholder order as the purchases query, apart from
		// the VENTAS_ENERGIA alias. The results differ only through the values passed in block 4.
		stmtVentas.setMaxRows(0);

		// CENSHP_GC_CLIENTES_BALANCE_QUERY
		stmtClientes = conndbcenshp.prepareStatement("SELECT"+
			"  REL.CODIGO_SHP AS CODIGO,"+
			"  DAT.RAZON_SOCIAL "+
			"  FROM"+
			"  CENSHP_GC_DATOS_MAESTROS DAT,"+
			"  CENSHP_GC_TABLA_RELACION REL    "+
			"  WHERE DAT.TIPO = ? AND"+
			"  DAT.CODIGO = REL.CODIGO_EXTERNO"+
			"  AND REL.TIPO_ENTIDAD = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Both placeholders receive the single value of block 5, so DAT.TIPO and REL.TIPO_ENTIDAD
		// are filtered by the same string. CODIGO_SHP is returned under the name CODIGO.
		stmtClientes.setMaxRows(0);

		// CENSHP_GC_BALANCE_REGASIFICACION_QUERY
		stmtRegasificacion = conndbcenshp.prepareStatement("SELECT"+
			"  	 TABLA_Q1.ID_CLIENTE AS ID_CLIENTE,"+
			"  	 TABLA_Q1.FECHA AS FECHA,"+
			"  	 TABLA_Q1.ENERGIA_NOMINADA AS ENERGIA_NOMINADA, "+
			"  \t TABLA_Q2.ENERGIA_NOMINADA AS ENERGIA_NOMINADA_TOTAL,"+
			"  \t NVL(TABLA_ENERGIA.VALOR, 0) AS VALOR_ENERGIA"+
			"  	 FROM"+
			"  	 ("+
			"  	 SELECT"+
			"  	 CENSHP_GC_PLANIF.ID_CLIENTE,"+
			"  	 CENSHP_GC_PLANIF_DET.DIA_GAS AS FECHA,"+
			"  	 SUM(CENSHP_GC_PLANIF_DET.ENERGIA) AS ENERGIA_NOMINADA"+
			"  	 FROM"+
			"  	 CENSHP_GC_PLANIF,"+
			"  	 CENSHP_GC_PLANIF_DET"+
			"  	 WHERE"+
			"  	 ((CENSHP_GC_PLANIF.TIPO_PROG = ? OR CENSHP_GC_PLANIF.TIPO_PROG = ? ) AND"+
			"  	 CENSHP_GC_PLANIF.ID_CLIENTE NOT IN (SELECT P.ID_CLIENTE "+
			"  	 FROM"+
			"  									CENSHP_GC_PLANIF P,"+
			"  									CENSHP_GC_PLANIF_DET DET"+
			"  									WHERE"+
			"  									P.ID_GC_PLANIF = DET.ID_GC_PLANIF AND"+
			"  									P.TIPO_PROG = ? AND"+
			"  									TO_DATE(TO_CHAR(CENSHP_GC_PLANIF_DET.DIA_GAS, 'YYYY-MM-DD'), 'YYYY-MM-DD') = TO_DATE(TO_CHAR(DET.DIA_GAS, 'YYYY-MM-DD'), 'YYYY-MM-DD') AND"+
			"  									CENSHP_GC_PLANIF.ID_CLIENTE = P.ID_CLIENTE AND"+
			"  									DET.CONTRATO=CENSHP_GC_PLANIF_DET.CONTRATO AND"+
			"  									P.DETALLE = ? )"+
			"  			 OR (CENSHP_GC_PLANIF.TIPO_PROG = ? ) AND"+
			"  			 CENSHP_GC_PLANIF.ID_CLIENTE NOT IN (SELECT P.ID_CLIENTE "+
			"  	 FROM"+
			"  														CENSHP_GC_PLANIF P,"+
			"  														CENSHP_GC_PLANIF_DET DET"+
			"  														WHERE"+
			"  														P.ID_GC_PLANIF = DET.ID_GC_PLANIF AND"+
			"  														(P.TIPO_PROG = ? OR P.TIPO_PROG= ?"+
			"  														OR P.TIPO_PROG= ? ) AND"+
			"  														TO_DATE(TO_CHAR(CENSHP_GC_PLANIF_DET.DIA_GAS, 'YYYY-MM-DD'), 'YYYY-MM-DD') = TO_DATE(TO_CHAR(DET.DIA_GAS, 'YYYY-MM-DD'), 'YYYY-MM-DD') AND"+
			"  														CENSHP_GC_PLANIF.ID_CLIENTE = P.ID_CLIENTE AND"+
			"  														DET.CONTRATO=CENSHP_GC_PLANIF_DET.CONTRATO AND"+
			"  														P.DETALLE = ? )"+
			"  			 OR (CENSHP_GC_PLANIF.TIPO_PROG = ? ))     "+
			" "+
			"  		 	 AND	"+
			"  CENSHP_GC_PLANIF.ID_GC_PLANIF = CENSHP_GC_PLANIF_DET.ID_GC_PLANIF AND"+
			   "  	CENSHP_GC_PLANIF.DETALLE = ? AND"+
			"  	 TO_DATE(TO_CHAR(CENSHP_GC_PLANIF_DET.DIA_GAS, 'YYYY-MM-DD'), 'YYYY-MM-DD') BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND"+
			"  	 TO_DATE(? , 'YYYY-MM-DD')"+
			"  	 GROUP BY"+
			"  	 CENSHP_GC_PLANIF.ID_CLIENTE,"+
			"  	 CENSHP_GC_PLANIF_DET.DIA_GAS"+
			"  	 ) TABLA_Q1,     "+
			" "+
			"  (  "+
			"  	 SELECT"+
			"  	 CENSHP_GC_PLANIF_DET.DIA_GAS AS FECHA,"+
			"  	 SUM(CENSHP_GC_PLANIF_DET.ENERGIA) AS ENERGIA_NOMINADA"+
			"  	 FROM"+
			"  	 CENSHP_GC_PLANIF,"+
			"  	 CENSHP_GC_PLANIF_DET"+
			"  	 WHERE"+
			"  	 ((CENSHP_GC_PLANIF.TIPO_PROG = ? OR CENSHP_GC_PLANIF.TIPO_PROG = ? ) AND"+
			"  	 CENSHP_GC_PLANIF.ID_CLIENTE NOT IN (SELECT P.ID_CLIENTE "+
			"  	 FROM"+
			"  									CENSHP_GC_PLANIF P,"+
			"  									CENSHP_GC_PLANIF_DET DET"+
			"  									WHERE"+
			"  									P.ID_GC_PLANIF = DET.ID_GC_PLANIF AND"+
			"  									P.TIPO_PROG = ? AND"+
			"  									TO_DATE(TO_CHAR(CENSHP_GC_PLANIF_DET.DIA_GAS, 'YYYY-MM-DD'), 'YYYY-MM-DD') = TO_DATE(TO_CHAR(DET.DIA_GAS, 'YYYY-MM-DD'), 'YYYY-MM-DD') AND"+
			"  									CENSHP_GC_PLANIF.ID_CLIENTE = P.ID_CLIENTE AND"+
			"  									DET.CONTRATO=CENSHP_GC_PLANIF_DET.CONTRATO AND"+
			"  									P.DETALLE = ?"+
			"  	  							)"+
			"  			 OR (CENSHP_GC_PLANIF.TIPO_PROG = ? ) AND"+
			"  			 CENSHP_GC_PLANIF.ID_CLIENTE NOT IN (SELECT P.ID_CLIENTE "+
			"  	 FROM"+
			"   														CENSHP_GC_PLANIF P,"+
			"  														CENSHP_GC_PLANIF_DET DET"+
			"  														WHERE"+
			"  														P.ID_GC_PLANIF = DET.ID_GC_PLANIF AND"+
			"  														(P.TIPO_PROG = ? OR P.TIPO_PROG= ?"+
			"  														OR P.TIPO_PROG= ? ) AND"+
			"  														TO_DATE(TO_CHAR(CENSHP_GC_PLANIF_DET.DIA_GAS, 'YYYY-MM-DD'), 'YYYY-MM-DD') = TO_DATE(TO_CHAR(DET.DIA_GAS, 'YYYY-MM-DD'), 'YYYY-MM-DD') AND"+
			"  														CENSHP_GC_PLANIF.ID_CLIENTE = P.ID_CLIENTE AND"+
			"  														DET.CONTRATO=CENSHP_GC_PLANIF_DET.CONTRATO AND"+
			"  														P.DETALLE = ? )"+
			"  			 OR (CENSHP_GC_PLANIF.TIPO_PROG = ? ))"+
			"  			 AND"+
			"  			 CENSHP_GC_PLANIF.ID_GC_PLANIF = CENSHP_GC_PLANIF_DET.ID_GC_PLANIF AND"+
			"  			 CENSHP_GC_PLANIF.DETALLE = ? AND"+
			"  			 TO_DATE(TO_CHAR(CENSHP_GC_PLANIF_DET.DIA_GAS, 'YYYY-MM-DD'), 'YYYY-MM-DD') BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND"+
			"  			 TO_DATE(? , 'YYYY-MM-DD')"+
			"  	 GROUP BY"+
			"  	 CENSHP_GC_PLANIF_DET.DIA_GAS"+
			"  ) TABLA_Q2, "+
			"  (  SELECT"+
			"  	\t MED.FECHA AS FECHA,"+
			"  	\t MED.VALOR AS VALOR"+
			"  	 FROM"+
			"  	 \t CENBDM_MEDICION_S MED"+
			"  	 WHERE "+
			"  	 MED.COD_MEDIDA = ?"+
			"  	 AND TO_DATE(TO_CHAR(MED.FECHA, 'YYYY-MM-DD'), 'YYYY-MM-DD') BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND"+
			"  	 \t \t \t\t \t\t TO_DATE(? , 'YYYY-MM-DD')"+
			"  	 ORDER BY FECHA,"+
			"  	 \t COD_MEDIDA"+
			"  ) TABLA_ENERGIA"+
			"  WHERE TABLA_Q1.FECHA = TABLA_Q2.FECHA"+
			"  	 AND TABLA_Q1.FECHA = TABLA_ENERGIA.FECHA (+)", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// This query has 29 placeholders. TABLA_Q1 sums nominated energy per client per gas day.
		// TABLA_Q2 applies the same filters without grouping by client, which gives each day's
		// total. TABLA_ENERGIA reads measurement values for one measure code in the range. The
		// Oracle (+) join keeps days that have no measurement, and NVL reports those as 0. The
		// joins compare the raw date values, including their time part.
		stmtRegasificacion.setMaxRows(0);

		// CENSHP_GC_BALANCE_ACUERDOS_OPER_QUERY
		stmtAcuerdosOper = conndbcenshp.prepareStatement("SELECT     "+
			"  	 CENSHP_GC_ACUERDOS_OPER.FECHA_ACUERDO,    "+
			"  	 CENSHP_GC_ACUERDOS_OPER.ENERGIA_PLANTA,    "+
			"  	 CENSHP_GC_ACUERDOS_OPER.ENERGIA_OTROS,    "+
			"  	 CENSHP_GC_ACUERDOS_OPER.SALDO    "+
			"  	 FROM     "+
			"  	 CENSHP_GC_ACUERDOS_OPER     "+
			"  	 WHERE    "+
			"  	 TO_DATE(TO_CHAR(CENSHP_GC_ACUERDOS_OPER.FECHA_ACUERDO , 'YYYY-MM-DD'), 'YYYY-MM-DD') BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND     "+
			"  	 TO_DATE(? , 'YYYY-MM-DD')", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// This query has two placeholders, the start and end of the range on FECHA_ACUERDO. There
		// is no ORDER BY, so the database determines row order.
		stmtAcuerdosOper.setMaxRows(0);

		// CENSHP_GC_BALANCE_EXIST_FIN_DISPONIBLES_QUERY
		Vector vArgsExistFinDisponibles = (Vector)vArguments.get(8);
		// This block's values are written into the SQL text through PatternTemplateSQL before the
		// statement is prepared, so executeQuerys binds nothing for it. It must contain exactly
		// four elements, or code 1 is returned.
		if (vArgsExistFinDisponibles.size()!= 4 )
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
		// The flag records whether the value currently being cast should be an array, so the
		// ClassCastException handler can report code 11 (array expected) or code 12 (plain value
		// expected).
		boolean bArrayExpected = false;
		try
		{
			PatternTemplateSQL patternSql = new PatternTemplateSQL("SELECT  "+
				"  DISTINCT"+
				"  CENSHP_GC_DATOS_MAESTROS.CODIGO,"+
				"  CENSHP_GC_DATOS_MAESTROS.RAZON_SOCIAL,"+
				"  TO_CHAR(CENSHP_GC_DATOS_MAESTROS.FECHA_INICIAL , 'YYYY-MM-DD') AS FECHA_INICIAL,"+
				"  TO_CHAR(CENSHP_GC_DATOS_MAESTROS.FECHA_FINAL , 'YYYY-MM-DD') AS FECHA_FINAL,"+
				"  CENSHP_GC_DATOS_MAESTROS.CAPACIDAD"+
				"  FROM"+
				"  CENSHP_GC_DATOS_MAESTROS"+
				"  WHERE"+
				"  CENSHP_GC_DATOS_MAESTROS.TIPO=? AND"+
				"  CENSHP_GC_DATOS_MAESTROS.DESCRIPCION IN (? ) AND"+
				"  (TO_DATE(TO_CHAR(CENSHP_GC_DATOS_MAESTROS.FECHA_INICIAL, 'YYYY-MM-DD'), 'YYYY-MM-DD')"+
				"  	 BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND TO_DATE(? , 'YYYY-MM-DD')"+
				"  	 OR"+
				"  	 TO_DATE(TO_CHAR(CENSHP_GC_DATOS_MAESTROS.FECHA_FINAL, 'YYYY-MM-DD'), 'YYYY-MM-DD')"+
				"  	 BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND TO_DATE(? , 'YYYY-MM-DD')"+
				"  	 OR"+
				"  	 (TO_DATE(TO_CHAR(CENSHP_GC_DATOS_MAESTROS.FECHA_FINAL, 'YYYY-MM-DD'), 'YYYY-MM-DD')"+
				"  	 >= TO_DATE(? , 'YYYY-MM-DD') AND"+
				"  	 TO_DATE(TO_CHAR(CENSHP_GC_DATOS_MAESTROS.FECHA_INICIAL, 'YYYY-MM-DD'), 'YYYY-MM-DD')"+
				"  	 <= TO_DATE(? , 'YYYY-MM-DD')))"+
				"  	 ORDER BY"+
				"  	 CENSHP_GC_DATOS_MAESTROS.RAZON_SOCIAL,"+
				"  	 CENSHP_GC_DATOS_MAESTROS.CODIGO");
			// PatternTemplateSQL placeholders are counted from 0 here, unlike JDBC's setString,
			// which starts at 1. Element 0 fills the TIPO placeholder.
			bArrayExpected = false;
			patternSql.setArgument(0,(String)vArgsExistFinDisponibles.get(0),0);
			bArrayExpected = true;
			// The cast to String[] comes before the length test. A non-array element therefore
			// gives code 11, while an array of length 0 gives code 19 before anything is bound.
			if (((String[])vArgsExistFinDisponibles.get(1)).length==0)
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			// The array fills the DESCRIPCION IN list, placeholder 1.
			patternSql.setArgumentArray(1,(String[])vArgsExistFinDisponibles.get(1),0);
			bArrayExpected = false;
			// In placeholders 2 to 7, element 3 is the range start and element 2 the range end.
			// Both BETWEEN tests run from element 3 to element 2, and the overlap test requires
			// FECHA_FINAL >= element 2 and FECHA_INICIAL <= element 3.
			patternSql.setArgument(2,(String)vArgsExistFinDisponibles.get(3),0);
			bArrayExpected = false;
			patternSql.setArgument(3,(String)vArgsExistFinDisponibles.get(2),0);
			bArrayExpected = false;
			patternSql.setArgument(4,(String)vArgsExistFinDisponibles.get(3),0);
			bArrayExpected = false;
			patternSql.setArgument(5,(String)vArgsExistFinDisponibles.get(2),0);
			bArrayExpected = false;
			patternSql.setArgument(6,(String)vArgsExistFinDisponibles.get(2),0);
			bArrayExpected = false;
			patternSql.setArgument(7,(String)vArgsExistFinDisponibles.get(3),0);
			try
			{
				// This statement is prepared with nBrowseMode as the type of the result set at
				// index 8.
				stmtExistFinDisponibles = conndbcenshp.prepareStatement(patternSql.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// The statement text is the completed template, so the executeQuery call later
				// needs no parameter binding.
				stmtExistFinDisponibles.setMaxRows(0);
			}
			catch (NotEnoughArgumentsException neaex)
			{
				// A placeholder left without a value surfaces as an SQLException, which the
				// execute overloads report as code -1.
				throw new SQLException(neaex.toString());
			}
		}
		catch (ClassCastException ex)
		{
				// This handles any cast failure on elements 0 to 3 inside the try, with the code
				// chosen from bArrayExpected as set just before that cast.
				throw new GcqsQuerySystemException((bArrayExpected)?11L:12L, ((bArrayExpected)? "An array value" : "A primitive value") +" was expected");
		}

		// CENSHP_GC_BALANCE_CARGAS_BUQUES_QUERY
		stmtCargasBuques = conndbcenshp.prepareStatement("SELECT "+
			"  	 \t TABLA_AUX.ID_CLIENTE,"+
			"  	 \t TABLA_AUX.ID_CARGA,"+
			"  	 \t TABLA_AUX.ENERGIA,"+
			"  	 \t TABLA_AUX.VOLUMEN,"+
			"  	 \t TABLA_AUX.PORCENTAJE,"+
			"  	 \t TABLA_AUX.FECHA_INICIAL,"+
			"  	 \t TABLA_AUX.FECHA_FINAL,"+
			"  	 \t ((TABLA_AUX.FECHA_FINAL - TABLA_AUX.FECHA_INICIAL)*24) AS HORAS_TOTALES"+
			"  	 FROM"+
			"  	 ("+
			"  	 SELECT"+
			"  	 DISTINCT"+
			"  	 CENSHP_CARGA.ID_CARGA,"+
			"  	 CENSHP_CARGA.ENERGIA_FINAL AS ENERGIA,"+
			"  	 CENSHP_CARGA.VOLUMEN,"+
			"  	 TABLA_CARGAS_VALIDADAS.PORCENTAJE,"+
			"  	 TABLA_CARGAS_VALIDADAS.ID_CLIENTE,"+
			"  	 (SELECT P_CAR.FECHA_MEDICIONES"+
			"  	 \t FROM CENSHP_PROCESO_CARGA P_CAR"+
			"  	 \t WHERE P_CAR.ID_CARGA = CENSHP_CARGA.ID_CARGA"+
			"  	 \t \t\t AND P_CAR.F_AD = 'A'"+
			"  	 \t ) AS FECHA_INICIAL,"+
			"  	 (SELECT P_CAR.FECHA_MEDICIONES"+
			"  	 \t FROM CENSHP_PROCESO_CARGA P_CAR"+
			"  	 \t WHERE P_CAR.ID_CARGA = CENSHP_CARGA.ID_CARGA"+
			"  	 \t \t\t AND P_CAR.F_AD = 'D'"+
			"  	 \t ) AS FECHA_FINAL"+
			"  	 FROM"+
			"  	 ("+
			"  	 SELECT DISTINCT"+
			"  	 CENSHP_PROPIETARIO_CARGA.ID_CARGA,"+
			"  	 CENSHP_PROPIETARIO_CARGA.ID_CLIENTE,"+
			"  	 CENSHP_PROPIETARIO_CARGA.PORCENTAJE"+
			"  	 FROM"+
			"  	 CENSHP_PROPIETARIO_CARGA,"+
			"  	 CENSHP_PROCESO_CARGA CAR_F_INICIAL,"+
			"  	 CENSHP_PROCESO_CARGA CAR_F_FINAL"+
			"  	 WHERE"+
			"  	 CAR_F_INICIAL.ID_CARGA = CENSHP_PROPIETARIO_CARGA.ID_CARGA"+
			"  	 AND CAR_F_INICIAL.ID_CARGA = CAR_F_FINAL.ID_CARGA"+
			"  	 AND CAR_F_INICIAL.F_AD = 'A'"+
			"  	 AND CAR_F_FINAL.F_AD = 'D'"+
			"  	 AND"+
			"  	 ("+
			"  	 ("+
			"  	 TO_DATE(TO_CHAR(CAR_F_INICIAL.FECHA_MEDICIONES, 'YYYY-MM-DD'), 'YYYY-MM-DD')"+
			"  	 BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND"+
			"  	 \t\t TO_DATE(? , 'YYYY-MM-DD')"+
			"  	 )"+
			"  	 OR"+
			"  	 ("+
			"  	 TO_DATE(TO_CHAR(CAR_F_FINAL.FECHA_MEDICIONES, 'YYYY-MM-DD'), 'YYYY-MM-DD')"+
			"  	 BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND"+
			"  	 \t\t TO_DATE(? , 'YYYY-MM-DD')"+
			"  	 )"+
			"  	 OR"+
			"  	 ("+
			"  	 TO_DATE(TO_CHAR(CAR_F_FINAL.FECHA_MEDICIONES,'YYYY-MM-DD'),'YYYY-MM-DD') >= TO_DATE(? , 'YYYY-MM-DD')"+
			"  	 AND"+
			"  	 TO_DATE(TO_CHAR(CAR_F_INICIAL.FECHA_MEDICIONES,'YYYY-MM-DD'),'YYYY-MM-DD')<= TO_DATE(? , 'YYYY-MM-DD')"+
			"  	 )"+
			"  	 )"+
			"  	 )TABLA_CARGAS_VALIDADAS,"+
			"  	 CENSHP_PROCESO_CARGA,"+
			"  	 CENSHP_CARGA"+
			"  	 WHERE"+
			"  	 TABLA_CARGAS_VALIDADAS.ID_CARGA = CENSHP_PROCESO_CARGA.ID_CARGA AND"+
			"  	 TABLA_CARGAS_VALIDADAS.ID_CARGA = CENSHP_CARGA.ID_CARGA AND"+
			"  	 (CENSHP_CARGA.ESTADO = ? OR CENSHP_CARGA.ESTADO = ? )) TABLA_AUX"+
			"  	 ORDER BY"+
			"  	 TABLA_AUX.ID_CLIENTE,"+
			"  	 TABLA_AUX.ID_CARGA", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// This query has the same structure and eight-placeholder layout as the ship discharge
		// query, but runs on the load tables (CENSHP_CARGA, CENSHP_PROCESO_CARGA,
		// CENSHP_PROPIETARIO_CARGA). Block 9 is bound the same way as block 1.
		stmtCargasBuques.setMaxRows(0);
	}

	// This method opens the only connection necessary for the executor functionality
	// In success, true value is returned; otherwise false
	// In error situations, the strError String holds the error description.
	private boolean openConnections()
	{
		// The method returns false only when the pool call threw. prepare then raises the message
		// in strError as an SQLException.
		boolean bOk = true;

		// The field is reset so that, after a false return, it holds only this attempt's message.
		strError = new String();
		// A caller-supplied connection is not opened or checked here, and the method returns true.
		if (!bSetConnection)
		{
			// Accessing to dbcenshp
			try
			{
				// A connection is taken only when none is held. closeStatements frees it and
				// clears the field, so each execute normally starts with a fresh pooled
				// connection.
				if (conndbcenshp==null) conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_CAL_BALANCE_CLIENT");
			}
			catch(Exception excp)
			{
				// Only the message is kept, not the exception, so its type and stack are lost.
				strError+="Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	// This method closes the only connection opened in order to executing methods
	private boolean closeConnections()
	{
		// The method returns false only when returning a pooled connection threw. closeStatements
		// adds strError to its message in that case.
		boolean bOk = true;

		// This reset erases any statement errors already in strError, which is why closeStatements
		// saves them first.
		strError = new String();
		// A connection given through setConnection is left open, because the caller owns it.
		if (!bSetConnection)
		{
			// Returning dbcenshp
			try
			{
				// The connection is returned under the same pool name and requester name that
				// openConnections used to obtain it.
				if (conndbcenshp!=null) refPool.freeConnection("dbcenshp", "CENSHP_GC_CAL_BALANCE_CLIENT", conndbcenshp);
			}
			catch(Exception excp)
			{
				strError+="Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The field is cleared even if freeing failed, so the next openConnections asks the
			// pool for a new connection instead of reusing this one.
			conndbcenshp = null;
		}

		return bOk;
	}

	/**
	 * This function binds the arguments and executes every query
	 *
	 * @return true if execution was successful for every query
	 * @exception GcqsQuerySystemException
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		// Each block is checked and bound just before its query runs. A bad block is therefore
		// detected only after the earlier queries have already executed, and their ResultSets stay
		// open until the next closeStatements.
		try
		{
			// Results are gathered in this local Vector and assigned to vResultSet only after all
			// ten queries have run. A failure partway leaves the field pointing at the previous
			// run's Vector, whose statements are already closed.
			Vector vResultSetAux = new Vector(10);
			Vector vArgsExistIniciales;
			Vector vArgsDescargasBuques;
			Vector vArgsCompras;
			Vector vArgsCargaCisternas;
			Vector vArgsVentas;
			Vector vArgsClientes;
			Vector vArgsRegasificacion;
			Vector vArgsAcuerdosOper;
			Vector vResultExistFinDisponibles;
			Vector vArgsCargasBuques;

			// CENSHP_GC_CAL_BALANCE_EXIST_INICIALES_QUERY arguments rearrange
			vArgsExistIniciales = (Vector)vArguments.get(0);
			// Every block whose size is wrong fails with code 1.
			if (vArgsExistIniciales.size()!= 1 )
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			// The single element is the day string for the initial-stock query.
			stmtExistIniciales.setString(1,(String)vArgsExistIniciales.get(0));
			Vector vResultExistIniciales = new Vector(2);
			vResultExistIniciales.add(0, "CENSHP_GC_CAL_BALANCE_EXIST_INICIALES_QUERY");
			vResultExistIniciales.add(1,stmtExistIniciales.executeQuery());
			vResultSetAux.add(0, vResultExistIniciales);
			// CENSHP_GC_BALANCE_DESCARGAS_BUQUES_QUERY arguments rearrange
			vArgsDescargasBuques = (Vector)vArguments.get(1);
			// Block 1 holds four strings: element 0 is the range end, element 1 the range start,
			// and elements 2 and 3 two accepted ESTADO values. Placeholders 1 to 6 take elements
			// 1,0,1,0,0,1, so each BETWEEN runs from start to end and the overlap test is final >=
			// end and initial <= start.
			if (vArgsDescargasBuques.size()!= 4 )
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			stmtDescargasBuques.setString(1,(String)vArgsDescargasBuques.get(1));
			stmtDescargasBuques.setString(2,(String)vArgsDescargasBuques.get(0));
			stmtDescargasBuques.setString(3,(String)vArgsDescargasBuques.get(1));
			stmtDescargasBuques.setString(4,(String)vArgsDescargasBuques.get(0));
			stmtDescargasBuques.setString(5,(String)vArgsDescargasBuques.get(0));
			stmtDescargasBuques.setString(6,(String)vArgsDescargasBuques.get(1));
			stmtDescargasBuques.setString(7,(String)vArgsDescargasBuques.get(2));
			stmtDescargasBuques.setString(8,(String)vArgsDescargasBuques.get(3));
			Vector vResultDescargasBuques = new Vector(2);
			vResultDescargasBuques.add(0, "CENSHP_GC_BALANCE_DESCARGAS_BUQUES_QUERY");
			// Each pair goes in at the same index that getResultSet and getMaxNumberOfRecords use
			// for this query.
			vResultDescargasBuques.add(1,stmtDescargasBuques.executeQuery());
			vResultSetAux.add(1, vResultDescargasBuques);
			// CENSHP_GC_BALANCE_COMPRAS_QUERY arguments rearrange
			vArgsCompras = (Vector)vArguments.get(2);
			// Block 2 holds seven strings: element 0 is the main program type, elements 1 and 2
			// the paired types, element 3 INDICADOR, element 4 DETALLE, and elements 5 and 6 the
			// range start and end. Elements 1 to 4 are bound twice because the subquery and the
			// outer clause repeat those filters.
			if (vArgsCompras.size()!= 7 )
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			stmtCompras.setString(1,(String)vArgsCompras.get(0));
			stmtCompras.setString(2,(String)vArgsCompras.get(1));
			stmtCompras.setString(3,(String)vArgsCompras.get(2));
			stmtCompras.setString(4,(String)vArgsCompras.get(3));
			stmtCompras.setString(5,(String)vArgsCompras.get(4));
			stmtCompras.setString(6,(String)vArgsCompras.get(1));
			stmtCompras.setString(7,(String)vArgsCompras.get(2));
			stmtCompras.setString(8,(String)vArgsCompras.get(3));
			stmtCompras.setString(9,(String)vArgsCompras.get(4));
			stmtCompras.setString(10,(String)vArgsCompras.get(5));
			stmtCompras.setString(11,(String)vArgsCompras.get(6));
			Vector vResultCompras = new Vector(2);
			vResultCompras.add(0, "CENSHP_GC_BALANCE_COMPRAS_QUERY");
			vResultCompras.add(1,stmtCompras.executeQuery());
			vResultSetAux.add(2, vResultCompras);
			// CENSHP_GC_BALANCE_CARGA_CISTERNAS_QUERY arguments rearrange
			vArgsCargaCisternas = (Vector)vArguments.get(3);
			// Block 3 holds the range start and end. They are bound twice, once for each half of
			// the UNION ALL.
			if (vArgsCargaCisternas.size()!= 2 )
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			stmtCargaCisternas.setString(1,(String)vArgsCargaCisternas.get(0));
			stmtCargaCisternas.setString(2,(String)vArgsCargaCisternas.get(1));
			stmtCargaCisternas.setString(3,(String)vArgsCargaCisternas.get(0));
			stmtCargaCisternas.setString(4,(String)vArgsCargaCisternas.get(1));
			Vector vResultCargaCisternas = new Vector(2);
			vResultCargaCisternas.add(0, "CENSHP_GC_BALANCE_CARGA_CISTERNAS_QUERY");
			vResultCargaCisternas.add(1,stmtCargaCisternas.executeQuery());
			vResultSetAux.add(3, vResultCargaCisternas);
			// CENSHP_GC_BALANCE_VENTAS_QUERY arguments rearrange
			vArgsVentas = (Vector)vArguments.get(4);
			// Block 4 has the same seven-element layout and binding order as block 2.
			if (vArgsVentas.size()!= 7 )
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			stmtVentas.setString(1,(String)vArgsVentas.get(0));
			stmtVentas.setString(2,(String)vArgsVentas.get(1));
			stmtVentas.setString(3,(String)vArgsVentas.get(2));
			stmtVentas.setString(4,(String)vArgsVentas.get(3));
			stmtVentas.setString(5,(String)vArgsVentas.get(4));
			stmtVentas.setString(6,(String)vArgsVentas.get(1));
			stmtVentas.setString(7,(String)vArgsVentas.get(2));
			stmtVentas.setString(8,(String)vArgsVentas.get(3));
			stmtVentas.setString(9,(String)vArgsVentas.get(4));
			stmtVentas.setString(10,(String)vArgsVentas.get(5));
			stmtVentas.setString(11,(String)vArgsVentas.get(6));
			Vector vResultVentas = new Vector(2);
			vResultVentas.add(0, "CENSHP_GC_BALANCE_VENTAS_QUERY");
			vResultVentas.add(1,stmtVentas.executeQuery());
			vResultSetAux.add(4, vResultVentas);
			// CENSHP_GC_CLIENTES_BALANCE_QUERY arguments rearrange
			vArgsClientes = (Vector)vArguments.get(5);
			// The single value fills both placeholders, DAT.TIPO and REL.TIPO_ENTIDAD.
			if (vArgsClientes.size()!= 1 )
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			stmtClientes.setString(1,(String)vArgsClientes.get(0));
			stmtClientes.setString(2,(String)vArgsClientes.get(0));
			Vector vResultClientes = new Vector(2);
			vResultClientes.add(0, "CENSHP_GC_CLIENTES_BALANCE_QUERY");
			vResultClientes.add(1,stmtClientes.executeQuery());
			vResultSetAux.add(5, vResultClientes);
			// CENSHP_GC_BALANCE_REGASIFICACION_QUERY arguments rearrange
			vArgsRegasificacion = (Vector)vArguments.get(6);
			// Block 6 holds eight strings: elements 0 to 3 are program types, element 4 DETALLE,
			// element 5 the measure code, and elements 6 and 7 the range start and end.
			// Placeholders 1 to 13 fill TABLA_Q1, placeholders 14 to 26 repeat the same sequence
			// for TABLA_Q2, and 27 to 29 fill the measurement subquery.
			if (vArgsRegasificacion.size()!= 8 )
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			// In each half, elements 1 and 2 select the first branch, excluded when element 3
			// exists for the same day and contract. Element 0 selects the second branch, excluded
			// when element 3, 1 or 2 exists. Element 3 alone selects the third branch, and element
			// 4 fills every DETALLE test.
			stmtRegasificacion.setString(1,(String)vArgsRegasificacion.get(1));
			stmtRegasificacion.setString(2,(String)vArgsRegasificacion.get(2));
			stmtRegasificacion.setString(3,(String)vArgsRegasificacion.get(3));
			stmtRegasificacion.setString(4,(String)vArgsRegasificacion.get(4));
			stmtRegasificacion.setString(5,(String)vArgsRegasificacion.get(0));
			stmtRegasificacion.setString(6,(String)vArgsRegasificacion.get(3));
			stmtRegasificacion.setString(7,(String)vArgsRegasificacion.get(1));
			stmtRegasificacion.setString(8,(String)vArgsRegasificacion.get(2));
			stmtRegasificacion.setString(9,(String)vArgsRegasificacion.get(4));
			stmtRegasificacion.setString(10,(String)vArgsRegasificacion.get(3));
			stmtRegasificacion.setString(11,(String)vArgsRegasificacion.get(4));
			stmtRegasificacion.setString(12,(String)vArgsRegasificacion.get(6));
			stmtRegasificacion.setString(13,(String)vArgsRegasificacion.get(7));
			stmtRegasificacion.setString(14,(String)vArgsRegasificacion.get(1));
			stmtRegasificacion.setString(15,(String)vArgsRegasificacion.get(2));
			stmtRegasificacion.setString(16,(String)vArgsRegasificacion.get(3));
			stmtRegasificacion.setString(17,(String)vArgsRegasificacion.get(4));
			stmtRegasificacion.setString(18,(String)vArgsRegasificacion.get(0));
			stmtRegasificacion.setString(19,(String)vArgsRegasificacion.get(3));
			stmtRegasificacion.setString(20,(String)vArgsRegasificacion.get(1));
			stmtRegasificacion.setString(21,(String)vArgsRegasificacion.get(2));
			stmtRegasificacion.setString(22,(String)vArgsRegasificacion.get(4));
			stmtRegasificacion.setString(23,(String)vArgsRegasificacion.get(3));
			stmtRegasificacion.setString(24,(String)vArgsRegasificacion.get(4));
			stmtRegasificacion.setString(25,(String)vArgsRegasificacion.get(6));
			stmtRegasificacion.setString(26,(String)vArgsRegasificacion.get(7));
			// Element 5 is used only here, as COD_MEDIDA, followed by the same range as the other
			// subqueries.
			stmtRegasificacion.setString(27,(String)vArgsRegasificacion.get(5));
			stmtRegasificacion.setString(28,(String)vArgsRegasificacion.get(6));
			stmtRegasificacion.setString(29,(String)vArgsRegasificacion.get(7));
			Vector vResultRegasificacion = new Vector(2);
			vResultRegasificacion.add(0, "CENSHP_GC_BALANCE_REGASIFICACION_QUERY");
			vResultRegasificacion.add(1,stmtRegasificacion.executeQuery());
			vResultSetAux.add(6, vResultRegasificacion);
			// CENSHP_GC_BALANCE_ACUERDOS_OPER_QUERY arguments rearrange
			vArgsAcuerdosOper = (Vector)vArguments.get(7);
			// Block 7 holds the range start and end on FECHA_ACUERDO.
			if (vArgsAcuerdosOper.size()!= 2 )
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			stmtAcuerdosOper.setString(1,(String)vArgsAcuerdosOper.get(0));
			stmtAcuerdosOper.setString(2,(String)vArgsAcuerdosOper.get(1));
			Vector vResultAcuerdosOper = new Vector(2);
			vResultAcuerdosOper.add(0, "CENSHP_GC_BALANCE_ACUERDOS_OPER_QUERY");
			vResultAcuerdosOper.add(1,stmtAcuerdosOper.executeQuery());
			vResultSetAux.add(7, vResultAcuerdosOper);
			// CENSHP_GC_BALANCE_EXIST_FIN_DISPONIBLES_QUERY (arguments already bound in prepare)
			vResultExistFinDisponibles = new Vector(2);
			// Nothing is bound here because block 8 was checked and written into the statement
			// text during prepare.
			vResultExistFinDisponibles.add(0, "CENSHP_GC_BALANCE_EXIST_FIN_DISPONIBLES_QUERY");
			vResultExistFinDisponibles.add(1,stmtExistFinDisponibles.executeQuery());
			vResultSetAux.add(8, vResultExistFinDisponibles);
			// CENSHP_GC_BALANCE_CARGAS_BUQUES_QUERY arguments rearrange
			vArgsCargasBuques = (Vector)vArguments.get(9);
			// Block 9 uses the same four-element layout as block 1: range end, range start, then
			// two ESTADO values.
			if (vArgsCargasBuques.size()!= 4 )
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			stmtCargasBuques.setString(1,(String)vArgsCargasBuques.get(1));
			stmtCargasBuques.setString(2,(String)vArgsCargasBuques.get(0));
			stmtCargasBuques.setString(3,(String)vArgsCargasBuques.get(1));
			stmtCargasBuques.setString(4,(String)vArgsCargasBuques.get(0));
			stmtCargasBuques.setString(5,(String)vArgsCargasBuques.get(0));
			stmtCargasBuques.setString(6,(String)vArgsCargasBuques.get(1));
			stmtCargasBuques.setString(7,(String)vArgsCargasBuques.get(2));
			stmtCargasBuques.setString(8,(String)vArgsCargasBuques.get(3));
			Vector vResultCargasBuques = new Vector(2);
			vResultCargasBuques.add(0, "CENSHP_GC_BALANCE_CARGAS_BUQUES_QUERY");
			vResultCargasBuques.add(1,stmtCargasBuques.executeQuery());
			vResultSetAux.add(9, vResultCargasBuques);
			// All ten queries have run, so the complete set is published at once.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex)
		{
			// Driver errors from binding or executing become code -1.
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			// Code 1 from a wrong block size passes through unchanged.
			throw ex;
		}
		catch (Exception ex)
		{
			// Any other failure becomes code -2, with the exception text as the message. Examples
			// are a block that is not a Vector or an element that is not a String, both of which
			// throw ClassCastException.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}

	}
}
