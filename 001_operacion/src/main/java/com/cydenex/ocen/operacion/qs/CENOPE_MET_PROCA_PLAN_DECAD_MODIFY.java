package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Runs one query returning the decadal plans linked, through the relation table, to a plan of a
 * given element on an exact plan date.
 */
public class CENOPE_MET_PROCA_PLAN_DECAD_MODIFY implements IExecutorMethod
{

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set once a caller supplies the connection; from then on this object never frees it.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;

	private Pool refPool;
	private Connection conndbcenope = null;

	/**
	 * Constructor del objeto 
	 */
	public CENOPE_MET_PROCA_PLAN_DECAD_MODIFY()
	{
		refPool = Pool.getInstance();
	}
	/**
	 * Recibe los parametros y los establece en los correspondientes atributos
	 */ 
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	/**
	 * Establece la conexion con la base de datos
	 */
	public void setConnection(Connection conn)
	{
		if (conn == null) return;
		// A connection taken from the pool is freed before the given one is adopted.
		closeConnections();
		conndbcenope = conn;
		bSetConnection = true;
	}
	/**
	 * Contiene la cantidad de registros a devolver
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1); 
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	/**
	 * Devuelve el resultset obtenido en la consulta a la base de datos
	 */ 
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{ 
		// Valid only after a successful execute; closeStatements closes the statement that owns
		// this result set.
		if (strQueryName.equals("CENOPE_QRY_PROCA_PLAN_DECAD_MODIFY") != true) throw new NameNotFoundException(13L, strQueryName);
		return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
	}
	/**
	 * Ejecuta la consulta sql con un modo de visualizacion por defecto
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);   	
	}
	/**
	 * Ejecuta la consulta sql con el modo de visualizacion seleccionado
	 */  
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();

		}catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}
	/**
	 * Ejecuta la consulta sql con los argumentos indicados
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException 
	{ 
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	
	/**
	 * Ejecuta la consulta sql
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException 
	{ 
		try 
		{
			// Closes the previous statement and frees a pool connection before the new arguments
			// are used.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}
	/**
	 * Devuelve los resultados de la consulta
	 */
	public Vector getResults()
	{
		return vResultSet;
	}
	/**
	 * Cierra las sentencias y las conexiones
	 */  	
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try
		{
			if (ps0 != null) ps0.close();
		}catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()+"\r\n"; 
			bError = true;
		}

		ps0 = null;  

		// The connection is freed even if the statement failed to close; then the statement error
		// is thrown.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError == false) if(bConnOk == true) return; 
		throw new SQLException(strError);
	}
	/**
	 * Prepara la consulta sql  
	 */	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{ 
		// One argument block per query, and this method runs a single query.
		if (vArguments.size() != 1) throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		// Fails with the pool message, which execute reports as code -1. The statement below
		// returns one row per link between a decadal plan and a plan of the element, so a decadal
		// plan linked to several such plans repeats.
		if (openConnections() == false) throw new SQLException(strError);

		//prepared statements
		ps0 = conndbcenope.prepareStatement("SELECT   DECAD.ID_PROCA_DECADALE,"+
		"   DECAD.FEC_PLAN,"+
		"   DECAD.COD_ESTADO,"+
		"   DECAD.COD_USUARIO_CONV,"+
		"   DECAD.FEC_CONVALIDA,"+
		"   DECAD.OPTIMIST_LOCK,"+
		"   PLANES.ID_PLAN,"+
		"   DECAD.FEC_INI_PERIODO,"+
		"   DECAD.FEC_FIN_PERIODO"+
		"   FROM"+
		"   CENOPE_PROCA_DECADALE DECAD,"+
		"   CENOPE_PROCA_REL_DIARIO_DECAD REL,"+
		"   CENOPE_PROCA_PLANES PLANES"+
		"   WHERE"+
		"   DECAD.FEC_PLAN = ?"+
		"   AND DECAD.ID_PROCA_DECADALE = REL.ID_PROCA_DECADALE"+
		"   AND REL.ID_PLAN = PLANES.ID_PLAN"+
		"   AND PLANES.ID_SECUENCIAL_ELEMENTOS = ?",
		nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit in JDBC.
		ps0.setMaxRows(0);
	} 
	/**
	 * Establece la conexion con la base de datos
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		
		if(bSetConnection==false)
		{
			try
			{
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PROCA_PLAN_DECAD_MODIFY");
			}catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage()+"\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	/**
	 * Cierra las conexiones con la base de datos
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		if(bSetConnection==false)
		{
			try
			{
				if (conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_PROCA_PLAN_DECAD_MODIFY",conndbcenope);
			}catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage()+"\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}   	
		return bOk;
	}
	/**
	 * Ejecuta la consulta sql y carga los argumentos
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{ 
		try
		{  
			Vector vResultSetAux= new Vector(1);
			Vector vQueryArgument;

			//SELECT 0
			vQueryArgument = (Vector)vArguments.get(0);
			// Expected order: plan date string, element id.
			if (vQueryArgument.size() != 2) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			// FEC_PLAN is compared for equality with the full timestamp, so the parsed time part
			// must match stored values, not just the day.
			ps0.setTimestamp(1,new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(0)).getTime())); 
			// The id is parsed as a double and truncated, so "57.0" and "57.6" both bind 57.
			// Non-numeric text ends as code -2.
			ps0.setLong(2,(new Double((String)vQueryArgument.get(1))).longValue());
			Vector vResultSetQuery= new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_PROCA_PLAN_DECAD_MODIFY");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

			// Replaced only after the query ran, so a failed call keeps the previous results.
			vResultSet=vResultSetAux;
			return true;

		}catch(SQLException sqlex)
		{  
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}catch(GcqsQuerySystemException ex)
		{  
			throw ex;
		}catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
