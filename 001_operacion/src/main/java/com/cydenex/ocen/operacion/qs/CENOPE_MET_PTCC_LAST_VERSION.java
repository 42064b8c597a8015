/*
 * Fetches the latest LAA version row of a work permit in two forms. Query 0 takes the highest
 * ID_VERSION_LAA for the permit and adds the code of the user whose description matches USUARIO.
 * Query 1 takes the highest version among rows with pruebas = 0. Each execute closes the previous
 * statements and any pooled connection, opens a connection from the "dbcenope" pool unless the
 * caller supplied one, prepares both statements, binds each one and runs them in order. The
 * results are stored as [name, ResultSet] pairs at indexes 0 and 1, and getResultSet maps the two
 * query names to those indexes.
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

public class CENOPE_MET_PTCC_LAST_VERSION  implements IExecutorMethod 
{
	/**
	 * Members
	 */

	private String strError 		= null;
	private String strMethodName 	= null;
	private Vector vArguments 		= null;
	private Vector vResultSet 		= null;
	/**
	 * Set by setConnection; while true, openConnections and closeConnections leave the pool
	 * untouched.
	 */
	private boolean bSetConnection	= false;

	private PreparedStatement ps0	= null;
	private PreparedStatement ps1	= null;

	private Pool refPool 			= Pool.getInstance();
	private Connection conndbcenope	= null;


	/**
	 * Methods 'Public'
	 */

	//IExecutorMethod implementations:
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
							String strLanguage, String strCountry) 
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
		// Holds two zero entries, one for each of the two queries.
		Vector vMaxNumberOfRecords = new Vector(2);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// The names must match the labels written by executeQuerys; the _NP name maps to the
		// second pair.
		if (strQueryName.equals("CENOPE_QRY_PTCC_LAST_VERSION"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_PTCC_LAST_VERSION_NP"))
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException 
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException 
	{
		try 
		{
			// Closes both statements and returns a pooled connection before they are prepared
			// again, so repeated calls do not keep old statements open.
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
			throw new GcqsQuerySystemException(-1L, ex.toString()); 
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
			// The new argument blocks replace those given to init, for this run and for later
			// runs.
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
			throw new GcqsQuerySystemException(-1L, ex.toString()); 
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

		try{ if (ps0 != null) ps0.close(); } catch(SQLException sqlex){
			strError +=	"Msg=" + sqlex.getMessage() +
						", Error code=" + sqlex.getErrorCode() +
						", State=" + sqlex.getSQLState() +
						"\r\n";
			bError = true;
		}
		ps0= null;

		// ps1 is closed even if closing ps0 failed; both messages accumulate in strError and
		// produce a single SQLException.
		try{ if (ps1 != null) ps1.close(); } catch(SQLException sqlex){
			strError +=	"Msg=" + sqlex.getMessage() +
						", Error code=" + sqlex.getErrorCode() +
						", State=" + sqlex.getSQLState() +
						"\r\n";
			bError = true;
		}
		ps1= null;

		// closeConnections resets strError, so the statement errors are kept here and placed in
		// front of its own.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	/**
	 * Methods 'Private'
	 */
	
	//Prepare query that it is on Meta-Query:
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException 
	{
		// Two argument blocks are required, one for each query, in the same order as ps0 and ps1.
		if (vArguments.size() != 2)	
			throw  new GcqsQuerySystemException(6L, 
										"Arguments blocks and number queries do not match");
		//Open connections...
		if (!openConnections())
			throw new SQLException(strError);

		//Prepare query...
		ps0 = conndbcenope.prepareStatement("SELECT ID_VERSION_LAA, ID_PERM_TRABAJO, NUM_VERSION, COMENTARIOS, PRUEBAS, USUARIO, " +
													"  (SELECT COD_TIPO_DESC FROM CENOPE_PTCC_TIPOS_DESC A WHERE " +
													"  ID_PTCC_TIPO_DESC = cenope_ptcc_versiones_laa.ID_PTCC_TIPO_DESC) AS CODIGO, " +
													"  (SELECT DES_TIPO_DESC FROM CENOPE_PTCC_TIPOS_DESC A WHERE " +
													"  ID_PTCC_TIPO_DESC = cenope_ptcc_versiones_laa.ID_PTCC_TIPO_DESC) AS DESCRIPCION , " +
													"  (select codigo from cenbdt_v_usuarios where descripcion = usuario) as cod_usuario " +
													"  FROM cenope_ptcc_versiones_laa " +
													"  WHERE id_perm_trabajo=? " +
													"  AND id_version_laa = (SELECT MAX(ID_VERSION_LAA) FROM cenope_ptcc_versiones_laa " +
													"   WHERE id_perm_trabajo=? )", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// A limit of 0 means no row limit under JDBC.
		ps0.setMaxRows(0);
		// This is the same lookup as ps0 without the user-code column, and its MAX subquery only
		// considers rows with pruebas = 0. If no such row exists, MAX yields NULL, the equality
		// matches nothing and the ResultSet is empty.
		ps1 = conndbcenope.prepareStatement("SELECT ID_VERSION_LAA, ID_PERM_TRABAJO, NUM_VERSION, COMENTARIOS, PRUEBAS, USUARIO, " +
													"  (SELECT COD_TIPO_DESC FROM CENOPE_PTCC_TIPOS_DESC A WHERE " +
													"  ID_PTCC_TIPO_DESC = cenope_ptcc_versiones_laa.ID_PTCC_TIPO_DESC) AS CODIGO, " +
													"  (SELECT DES_TIPO_DESC FROM CENOPE_PTCC_TIPOS_DESC A WHERE " +
													"  ID_PTCC_TIPO_DESC = cenope_ptcc_versiones_laa.ID_PTCC_TIPO_DESC) AS DESCRIPCION " +
													"  FROM cenope_ptcc_versiones_laa " +
													"  WHERE id_perm_trabajo=? " +
													"  AND ID_VERSION_LAA = (SELECT MAX(ID_VERSION_LAA) FROM cenope_ptcc_versiones_laa " +
													"   WHERE id_perm_trabajo=? AND pruebas = 0)", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps1.setMaxRows(0);
	}

	//Open connections...:
	private boolean openConnections() 
	{
		boolean bOk = true;  strError = new String();

		if (!bSetConnection){
			// An existing connection is reused; a pool failure is recorded in strError and
			// returned as false instead of being thrown.
			try { if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_LAST_VERSION"); }
			catch(Exception excp){ strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
		}

		return bOk;
	}

	//Close connections...:
	private boolean closeConnections() 
	{
		boolean bOk = true;  strError = new String();

		if (!bSetConnection){
			try { if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_LAST_VERSION", conndbcenope); }
			catch(Exception excp){ strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
			// The reference is cleared even when freeing fails, so the next open asks the pool
			// again.
			conndbcenope= null;
		}

		return bOk;
	}

	//Execute query:
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try 
		{
			Vector vResultSetAux = new Vector(2);
			Vector vQueryArgument = null;

			// The first block must hold exactly one String, the permit identifier for query 0.
			vQueryArgument = (Vector)vArguments.get(0);
			if (vQueryArgument.size() != 1) 
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			
			
			// The same identifier fills both placeholders: the outer id_perm_trabajo filter and
			// the MAX subquery. Parsing through Double turns "7.0" into 7 and truncates "7.9" to
			// 7.
			ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue()); 
			
			ps0.setLong(2, new Double((String)vQueryArgument.get(0)).longValue());

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PTCC_LAST_VERSION"); 

			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// The second block is read on its own, so the two queries can be given different
			// permit identifiers; a bad count here fails after ps0 has already run.
			vQueryArgument = (Vector)vArguments.get(1);
			if (vQueryArgument.size() != 1) 
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			
			
			ps1.setLong(1, new Double((String)vQueryArgument.get(0)).longValue()); 
			
			ps1.setLong(2, new Double((String)vQueryArgument.get(0)).longValue());

			Vector vResultSetQuery1 = new Vector(2);
			vResultSetQuery1.add(0, "CENOPE_QRY_PTCC_LAST_VERSION_NP"); 

			// Both ResultSets stay open for the caller until the next closeStatements closes ps0
			// and ps1.
			vResultSetQuery1.add(1, ps1.executeQuery());
			vResultSetAux.add(1, vResultSetQuery1);

			// vResultSet is assigned only once both queries have run, so it always holds two pairs
			// in query order.
			vResultSet = vResultSetAux;

			return true;
		}
		catch(SQLException sqlex) { throw new GcqsQuerySystemException(-1L, sqlex.toString()); }
		catch(GcqsQuerySystemException ex) { throw ex; }
		catch(Exception ex) { throw new GcqsQuerySystemException(-2L, ex.toString()); }
	}
}
