/*
 * Runs one fixed read-only query on dbcenope that lists the distinct ID_APARTADO values and their
 * descriptions from CENOPE_PADI_REGAS_APARTADOS, ordered by id. It returns the ResultSet through
 * the IExecutorMethod contract. The query takes no parameters, but the caller must still pass one
 * empty argument block. Each execute closes the previous statement and pooled connection, borrows
 * a connection again, prepares and runs the query. A connection given to setConnection is used as
 * it is and never freed to the pool.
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

/*
 * ---------------------
 * Class Definition
 * ---------------------
 */
public class CENOPE_MET_PDR_OBTENER_CONCEPTOS implements IExecutorMethod{

	/**
	 * Scratch error text. openConnections and closeConnections each clear it on entry.
	 */
	private String			strError			= null;
	private String			strMethodName		= null;
	/**
	 * Must be a Vector with exactly one element, and that element must be an empty Vector, because
	 * the query binds nothing.
	 */
	private Vector			vArguments			= null;
	private Vector			vResultSet			= null;
	/**
	 * Once true, the helpers never borrow from or free to the pool, so an injected connection
	 * stays under its owner's control.
	 */
	private boolean			bSetConnection		= false;
	
	private PreparedStatement	ps0 = null;
	
	private Pool            refPool    = Pool.getInstance();
	private Connection 		conndbcenope;
	/*
	 * ---------------------
	 * Constructor
	 * ---------------------
	 */
	public CENOPE_MET_PDR_OBTENER_CONCEPTOS(){

		conndbcenope = null;
		
	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){

		// The language and user arguments are not kept, because the query text is fixed.
		strMethodName		= strMethod;
		vArguments			= vArgumentValues;
		
	}
	
	public void setConnection(Connection conn){

		if (conn != null){
			
			// Releases any pooled connection before adopting the caller's connection. The flag
			// comes last because closeConnections acts only while it is false.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
			
		}
		
	}

	public Vector getMaxNumberOfRecords(){

		// One entry of 0, in line with setMaxRows(0), which sets no row limit.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
		
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{

		// Needs a successful execute beforehand, because vResultSet is null until then.
		if (strQueryName.equals("CENOPE_QRY_PDR_OBTENER_CONCEPTOS"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, strQueryName);
			
	}

	public boolean execute() throws GcqsQuerySystemException{

		return execute(ResultSet.TYPE_FORWARD_ONLY);

	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{

		try{
			
			// Closes the earlier statement and frees its connection, so each run borrows a fresh
			// connection in prepare.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
			
		}catch(GcqsQuerySystemException ex){
			
			throw ex;
			
		}catch(SQLException ex){
			
			throw new GcqsQuerySystemException(-1, ex.toString());
			
		}
		
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{

		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);

	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{

		try{
			
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
			
		}catch(GcqsQuerySystemException ex){
			
			throw ex;
			
		}catch(SQLException ex){
			
			throw new GcqsQuerySystemException(-1, ex.toString());
			
		}
		
	}

	public Vector getResults(){
		
		return vResultSet;
		
	}

	/* ----------------------------
	 * Public method : closeStatements
	 * ----------------------------
	 */
	public void closeStatements() throws SQLException{

		strError = new String();
		boolean bError = false;

		try{
			if (ps0 != null)
				ps0.close();
		}catch(SQLException sqlex){
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;

		// closeConnections overwrites strError, so the statement error is kept here and joined
		// with the connection error for one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);

	}

	/*
	 * ----------
	 * Procedures
	 * ----------
	 */

	/* -------------------
	 * Procedure : prepare
	 * -------------------
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{

		// Check query count
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		// If borrowing fails, strError holds the message that becomes the SQLException text.
		if (!openConnections())
			throw new SQLException(strError);

		// DISTINCT applies to the whole row, not only to ID_APARTADO. One id with two different
		// descriptions therefore appears twice.
		ps0 = conndbcenope.prepareStatement("SELECT DISTINCT(A.ID_APARTADO) AS CONCEPTO, " +
		  "  \t A.DESCRIPCION AS DESCRIPCION " +
		  "  FROM CENOPE_PADI_REGAS_APARTADOS A " +
		  " ORDER BY A.ID_APARTADO" , nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);

	}

	/* ------------------------
	 * Procedure : openConnections
	 * ------------------------
	 */
	private boolean openConnections(){

		boolean bOk = true;
		strError = new String();

		if (!bSetConnection){

			try{

				// Borrows from the pool only when this object manages its own connection and holds
				// none yet.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PDR_OBTENER_CONCEPTOS");
				
			}catch(Exception excp){
				
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
				
			}
			
		}
		
		return bOk;
		
	}

	/* ------------------------
	 * Procedure : closeConnections
	 * ------------------------
	 */
	private boolean closeConnections(){

		boolean bOk = true;
		strError = new String();

		if (!bSetConnection){

			try{

				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_PDR_OBTENER_CONCEPTOS", conndbcenope);
				
			}catch(Exception excp){
				
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
				
			}
			// Nulled even if freeing threw, so a later open always borrows again.
			conndbcenope = null;
			
		}
		
		return bOk;
		
	}

	/* -----------------------
	 * Procedure : executeQuerys
	 * -----------------------
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException{

		try{

			Vector vResultSetAux	= new Vector(1);
			Vector vQueryArgument	= (Vector)vArguments.get(0);
			
			// Check block data
			if (vQueryArgument.size() != 0)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PDR_OBTENER_CONCEPTOS");
			vResultSetQuery.add(1, ps0.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;

			return true;
			
		}catch(SQLException sqlex){
			
			// SQL errors become code -1 and this class's own exceptions pass through. Any other
			// failure, such as a cast error on the argument block, becomes code -2.
			throw new GcqsQuerySystemException(-1, sqlex.toString());
			
		}catch(GcqsQuerySystemException ex){
			
			throw ex;
			
		}catch(Exception ex){
			
			throw new GcqsQuerySystemException(-2, ex.toString());
			
		}

	}

}
