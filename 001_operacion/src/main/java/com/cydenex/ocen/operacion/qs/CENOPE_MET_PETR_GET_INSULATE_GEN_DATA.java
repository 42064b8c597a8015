/*
 * Runs one parameterised SELECT on CENOPE_PETR_AISLA_GEN for a single ID_AISLA_GEN, adding element
 * type, description and functional code from CENBDE_V_ELEMENTOS, and hands the open ResultSet to
 * the caller. The expected order is init, optionally setConnection, then execute, then
 * getResultSet or getResults. Each execute closes the previous statement and releases any pooled
 * connection through closeStatements, then opens a connection and prepares the query, binds the
 * argument and runs it. No language substitution is done, so the language passed to init is
 * ignored.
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

public class CENOPE_MET_PETR_GET_INSULATE_GEN_DATA implements IExecutorMethod{
	private String      strError 	   = null;
	private String      strMethodName	   = null;
	private Vector	    vArguments	   = null;
	private Vector	    vResultSet	   = null;
	/**
	 * When true, conndbcenope came from setConnection and the pool helpers leave it alone; the
	 * caller owns it.
	 */
	private boolean     bSetConnection = false;

		//Queries Statements Declaration
	private PreparedStatement ps0 = null;

		//DataBase Objects declaration
	private Pool refPool = Pool.getInstance();

		// DDBB Connections declaration
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {

		this.strMethodName = strMethod;

		this.vArguments = vArgumentValues;

	}

	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// bSetConnection is still false here, so any connection already taken from the pool is
			// freed before it is replaced.
			this.closeConnections();
			this.conndbcenope = conn;
			this.bSetConnection = true;

		}
	}

	public Vector getMaxNumberOfRecords() {

		Vector vMaxNumberOfRecords = new Vector(1);

		vMaxNumberOfRecords.add(0,new Integer(0));

		return vMaxNumberOfRecords;

	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{

		if (strQueryName.equals("CENOPE_QRY_PETR_GET_INSULATE_GEN_DATA")){
			// Needs a prior successful execute; vResultSet then holds one [query name, ResultSet]
			// pair.
			return (ResultSet)((Vector)(this.vResultSet.get(0))).get(1);

		}
		else{
			// Any other query name fails with code 13.
			throw new NameNotFoundException((long)13, strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException {

		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}


	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try{
			// Closing the previous statement closes its ResultSet too, so earlier results cannot
			// be read after this point.
			this.closeStatements();
			this.prepare(nBrowseMode);

			return this.executeQuerys();
		}
		catch(GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(SQLException ex){
			// SQLExceptions from closing, connecting or preparing are reported with code -1.
			throw new GcqsQuerySystemException((long)-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}


	public boolean execute(String strMethod,Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {


		try{
			this.closeStatements();
			this.strMethodName = strMethod;
			// These values replace those stored by init.
			this.vArguments = vArgumentsParam;

			this.prepare(nBrowseMode);
			return this.executeQuerys();
		}
		catch(GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(SQLException ex){
			throw new GcqsQuerySystemException((long)-1, ex.toString());
		}
	}

		// IExecutorMethod Methods, end

	public Vector getResults(){
		return this.vResultSet;
	}

		// Internal Methods, begin
	public void closeStatements() throws SQLException{
		this.strError = new String();
		boolean bError = false;

		try{
			if (this.ps0 != null){ this.ps0.close();}
		}
		catch(SQLException  sqlex){
			this.strError += "Msg=" + sqlex.getMessage()+ ", Error code=" +  sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()+"\r\n";
			bError = true;
		}

		this.ps0 = null;

		// closeConnections clears strError, so the statement message is kept aside and joined in
		// front of the connection message.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if( bError || !bConnOk ) throw new SQLException(this.strError);

	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{

		// Exactly one argument block must be supplied; otherwise the call fails with code 6 before
		// any connection is opened.
		if (this.vArguments.size() != 1) throw new GcqsQuerySystemException((long) 6, "Arguments blocks and number queries do not match");

		if (!this.openConnections()) throw new SQLException(this.strError);


		// CENOPE_QRY_PETR_GET_INSULATE_GEN_DATA
		this.ps0 =  this.conndbcenope.prepareStatement("SELECT   A.ID_AISLA_GEN,   A.ELEMENTO AS ELEM_ID,   "
				+ "(SELECT COD_TIPO_ELEMENTO FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.ELEMENTO) AS TIPO_ELEM,   "
				+ "(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.ELEMENTO) AS ELEM_DESC,   "
				+ "(SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.ELEMENTO) AS COD_FUNCIONAL,   "
				+ "A.POSICION_CONEXION,   A.POSICION_DESCONEXION,   A.TRABAJO,   A.OPTIMIST_LOCK   "
				+ "FROM CENOPE_PETR_AISLA_GEN A   WHERE A.ID_AISLA_GEN = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// A limit of 0 places no cap on the rows returned.
		this.ps0.setMaxRows(0);

	}

	private boolean openConnections() {

		boolean bOk = true;
		this.strError = new String();

		if (!this.bSetConnection){
			try{
				// A connection is taken from the "dbcenope" pool only when none is already held
				// and none was supplied from outside.
				if (this.conndbcenope  == null ) this.conndbcenope  = this.refPool.getConnection("dbcenope", "CENOPE_MET_PETR_GET_INSULATE_GEN_DATA");		}
			catch(Exception excp) {
				this.strError += "Msg=" + excp.getMessage()+"\r\n";
				bOk = false;
			}
		}

		return bOk;

	}

	private boolean closeConnections() {

		boolean bOk = true;
		this.strError = new String();

		if (!this.bSetConnection){
			try{
				// The field is set to null afterwards even when freeing fails, so the next open
				// always takes a fresh connection.
				if (this.conndbcenope  != null ) this.refPool.freeConnection("dbcenope", "CENOPE_MET_PETR_GET_INSULATE_GEN_DATA", this.conndbcenope);
			}
			catch(Exception excp) {
				this.strError += "Msg=" + excp.getMessage()+"\r\n";
				bOk = false;
			}

			this.conndbcenope  = null;
		}

		return bOk;

	}


	private boolean executeQuerys()throws GcqsQuerySystemException {

		try{
			//Defining necessary objects and variables

			Vector vQueryArgument = null;

			// The one argument is read as a String, parsed as a Double and truncated to long, so
			// "7.0" binds 7; a wrong type or bad number is reported with code -2.
			Vector vResultSetQuery = null;
			Vector vResultSetAux = new Vector(1);
			// Query CENOPE_QRY_PETR_GET_INSULATE_GEN_DATA
			vQueryArgument = (Vector)this.vArguments.get(0);
			// Checking arguments number
			if (vQueryArgument.size() != 1)	throw new GcqsQuerySystemException((long)1, "Invalid number of arguments");

			// Filling arguments
				this.ps0.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());

			// Obtaining Query ResultSet
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_PETR_GET_INSULATE_GEN_DATA");
			// The ResultSet stays open for the caller and is closed by the next closeStatements.
			vResultSetQuery.add(1,this.ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);


			// Only a successful run replaces vResultSet.
			this.vResultSet = vResultSetAux;

			return true;
		}
		catch(SQLException  sqlex){
			// SQLExceptions while binding or running are reported with code -1.
			throw new GcqsQuerySystemException((long)-1, sqlex.toString());
		}
		catch(GcqsQuerySystemException  ex){
			throw ex;
		}
		catch(Exception  ex){
			throw new GcqsQuerySystemException((long)-2, ex.toString());
		}

	}

}
