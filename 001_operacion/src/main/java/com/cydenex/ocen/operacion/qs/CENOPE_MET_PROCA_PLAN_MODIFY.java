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
 * Devuelve los datos de un plan para una fecha y un elemento
 */
public class CENOPE_MET_PROCA_PLAN_MODIFY implements IExecutorMethod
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
	public CENOPE_MET_PROCA_PLAN_MODIFY()
	{
		refPool = Pool.getInstance();
	}
	/**
	 * Obtiene los parametros y los establece en los correspondientes atributos 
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
	 * Devuelve el resultset obtenido en la consulta
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{ 
		if (strQueryName.equals("CENOPE_QRY_PROCA_PLAN_MODIFY") != true) throw new NameNotFoundException(13L, strQueryName);
		// Valid only after a successful execute; closeStatements closes the statement that owns
		// this result set.
		return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
	}
	
	/**
	 * Ejecuta la consulta sql con el modo de visualizacion por defecto
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);   	
	}
	/**
	 * Ejecuta la consulta sql con el modo de visualizacion indicado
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
	 * Ejecuta la consulta sql con los argumentos y el modo de visualizacion indicados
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
	 * Devuelve los resultados obtenidos al ejecutar la consulta
	 */
	public Vector getResults()
	{
		return vResultSet;
	}
	/**
	 * Cierra las conexiones de consulta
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
		// Fails with the pool message, which execute reports as code -1. The statement below reads
		// the plans of one element on one plan date; no match gives an empty result set, not an
		// error.
		if (openConnections() == false) throw new SQLException(strError);

		//prepared statements
		ps0 = conndbcenope.prepareStatement("SELECT   ID_PLAN,"+
		"   ID_SECUENCIAL_ELEMENTOS,"+
		"   COD_ESTADO,"+
		"   COD_USUARIO_CONV,"+
		"   FEC_PLAN,"+
		"   FEC_CONVALIDA,"+
		"   OPTIMIST_LOCK,"+
		"   TIPO_MERCADO"+
		"   FROM"+
		"   CENOPE_PROCA_PLANES"+
		"   WHERE"+
		"   FEC_PLAN = ?"+
		"   AND ID_SECUENCIAL_ELEMENTOS = ?",
		nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	} 
	/**
	 * Establece la conexion con la fuente de datos   
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		
		if(bSetConnection==false)
		{
			try
			{
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PROCA_PLAN_MODIFY");
			}catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage()+"\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	/**
	 * Desengancha la referencia a la fuente de datos
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		if(bSetConnection==false)
		{
			try
			{
				if (conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_PROCA_PLAN_MODIFY",conndbcenope);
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
	 * Ejecuta la consulta sql 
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
			// FEC_PLAN is compared for equality with the full timestamp, so the time part must
			// match as well as the day.
			ps0.setTimestamp(1,new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(0)).getTime())); 
			// Truncated after parsing as a double: "57.0" and "57.6" both bind 57. Non-numeric
			// text ends as code -2.
			ps0.setLong(2,(new Double((String)vQueryArgument.get(1))).longValue());
			Vector vResultSetQuery= new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_PROCA_PLAN_MODIFY");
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
			// Parse and cast errors are reported with code -2; SQL errors use -1.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
