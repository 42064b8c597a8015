/*
 * Runs one read-only query on a dbcenope connection that lists CENOPE_PTCC_LLAVES entries linked
 * to the permits related to a given ID_PERM_TRABAJO, and returns the ResultSet through
 * IExecutorMethod. init or execute(strMethod, args) stores the argument blocks, and
 * closeStatements drops the last statement and pooled connection. prepare then checks the blocks,
 * opens a connection and prepares the SQL, and executeQuerys binds the one numeric value and
 * stores a [query name, ResultSet] pair. A connection passed to setConnection is used instead of
 * the pool and is left open by this class.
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

public class CENOPE_MET_PTCC_GET_LLAVES_GENERICOS_SOL_EJEC implements IExecutorMethod { 

	private String strError = null;
	private String strMethodName = null;
	/**
	 * Vector of argument blocks, one per query; the only block holds one String value, the
	 * ID_PERM_TRABAJO to match.
	 */
	private Vector vArguments = null;
	/**
	 * Holds one [query name, ResultSet] pair after a successful run and is null before the first
	 * one.
	 */
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement ps = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

		public CENOPE_MET_PTCC_GET_LLAVES_GENERICOS_SOL_EJEC() {
			
		}
		
		public void init(String strMethod, Vector vArgumentValues, long lUserId, 
						String strUserName, long lProfileId, String strLanguage, String strCountry) {
			
		this.strMethodName = strMethod;
		this.strLanguageUser = strLanguage.toUpperCase();
		this.vArguments = vArgumentValues;
	}
	
	public void setConnection(Connection conn) {
		
		if (conn != null) {
			            
			this.closeConnections();

			// From here on the pool is bypassed: openConnections and closeConnections skip this
			// connection, which its owner must close.
			this.conndbcenope = conn;
			this.bSetConnection = true;
		}
	}
	
	public Vector getMaxNumberOfRecords() {
		  
		Vector vMaxNumberOfRecords = new Vector(1);
		  
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

		// Other names fail with code 13; the matching name reads the ResultSet at index 1 of the
		// stored pair.
		if (strQueryName.equals("CENOPE_QRY_PTCC_GET_LLAVES_GENERICOS_SOL_EJEC"))
			return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}
	
	public boolean execute() throws GcqsQuerySystemException {
		
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try {

			this.closeStatements();
			this.prepare(nBrowseMode);
			return this.executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		
		try {

			// Runs before the new arguments are stored, so a close failure leaves the old blocks
			// in place and surfaces as code -1.
			this.closeStatements();
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			this.prepare(nBrowseMode);
			return this.executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults() {

		return this.vResultSet;
	}

	public void closeStatements() throws SQLException {

		this.strError = new String();
		boolean bError = false;

		try {

			if (this.ps != null) {

				this.ps.close();
			}
		}
		catch (SQLException sqlex) {

			this.strError = this.strError + "Msg=" + sqlex.getMessage() + 
				", Error code=" + sqlex.getErrorCode() + 
				", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		this.ps = null;

		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		// Statement errors come first, since closeConnections clears strError; either failure
		// throws the joined text.
		strError = strStmtError + strError;
		if (bError || !bConnOk) throw new SQLException(this.strError);
	}
	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		if (this.vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L, 
				"Arguments blocks and number queries do not match");
		}

		if (!this.openConnections()) {
			throw new SQLException(this.strError);
		}
		// The inner query takes every CENOPE_PTCC_REL_PERMISOS row whose ID_PERM_TR_ASOC is also
		// linked to the bound ID_PERM_TRABAJO and joins its CENOPE_PTCC_PERM_TRABAJO row. As LLAVE
		// it picks the ID_LLAVE assigned to that permit whose ID_BUZON is assigned to the
		// ID_PERM_TR_ASOC. Rows without one are dropped, and GROUP BY, having no aggregates,
		// removes duplicates. The outer query adds COD_LLAVE as DES_LLAVE, MANUAL (0 when null or
		// missing), and the COD_BUZON and ID_BUZON of that LLAVE.
		String sQuery = "" +
"SELECT TABLA.*, " +
"  (SELECT COD_LLAVE FROM CENOPE_PTCC_LLAVES WHERE ID_LLAVE = TABLA.LLAVE) AS DES_LLAVE, " +
"  NVL((SELECT MANUAL FROM CENOPE_PTCC_LLAVES WHERE ID_LLAVE = TABLA.LLAVE), 0) AS MANUAL, " +
"  (SELECT COD_BUZON FROM CENOPE_PTCC_BUZONES WHERE ID_BUZON = (SELECT ID_BUZON FROM CENOPE_PTCC_LLAVES WHERE ID_LLAVE = TABLA.LLAVE)) AS DES_BUZON, " +
"  (SELECT ID_BUZON FROM CENOPE_PTCC_BUZONES WHERE ID_BUZON = (SELECT ID_BUZON FROM CENOPE_PTCC_LLAVES WHERE ID_LLAVE = TABLA.LLAVE)) AS ID_BUZON " +
"  FROM " +
"  ( " +
"  SELECT RP.ID_PERM_TR_ASOC AS ID_PT_GENERICO, " +
"  PT.COD_AREA, " +
"  PT.COD_SUPERVISOR, " +
"  PT.COD_EJECUTOR, " +
"  (SELECT LLAVE_ASIG.ID_LLAVE FROM CENOPE_PTCC_LLAVE_ASIG LLAVE_ASIG, CENOPE_PTCC_LLAVES LLAVES " +
"  WHERE LLAVE_ASIG.ID_LLAVE = LLAVES.ID_LLAVE AND LLAVE_ASIG.ID_PERM_TRABAJO = PT.ID_PERM_TRABAJO " +
"  AND LLAVES.ID_BUZON IN (SELECT ID_BUZON FROM CENOPE_PTCC_BUZON_ASIG WHERE ID_PERM_TRABAJO = RP.ID_PERM_TR_ASOC)) AS LLAVE " +
"  FROM CENOPE_PTCC_REL_PERMISOS RP, CENOPE_PTCC_PERM_TRABAJO PT " +
"  WHERE RP.ID_PERM_TR_ASOC IN (SELECT ID_PERM_TR_ASOC FROM CENOPE_PTCC_REL_PERMISOS WHERE ID_PERM_TRABAJO = ? ) " +
"  AND RP.ID_PERM_TRABAJO = PT.ID_PERM_TRABAJO) TABLA " +
"  WHERE LLAVE IS NOT NULL " +

"  GROUP BY ID_PT_GENERICO, COD_AREA, COD_SUPERVISOR, COD_EJECUTOR, LLAVE" +


"";
// No LAN_i18N token occurs in this SQL, so the call leaves it unchanged.
sQuery = replaceLanguage(sQuery, "LAN_i18N", this.strLanguageUser);

		this.ps = this.conndbcenope.prepareStatement(sQuery, 
			nBrowseMode,
			ResultSet.CONCUR_READ_ONLY);
		// A max row count of 0 means no limit.
		this.ps.setMaxRows(0);
	}

	public static String replaceLanguage(String aInput, 
               String aOldPattern, 
               String aNewPattern){
	    // Guards the empty pattern, which indexOf would find at startIdx on every pass without
	    // advancing, looping forever.
	    if (aOldPattern.equals("")) { 
	      return aInput; 
	    }    

	    final StringBuffer result = new StringBuffer(); 

	    int startIdx = 0; 
	    int idxOld = 0; 
	    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) { 

	      result.append( aInput.substring(startIdx, idxOld) );         
	      result.append( aNewPattern );                
	      startIdx = idxOld + aOldPattern.length(); 
	    } 

	    result.append( aInput.substring(startIdx) ); 

	    return result.toString(); 
  }


	private boolean openConnections() {

		boolean bOk = true;

		this.strError = new String();

		if (!this.bSetConnection) {

			try {

				// Only a missing connection is fetched, so a second open before a close keeps the
				// same one.
				if (this.conndbcenope == null) {
					
					this.conndbcenope = this.refPool.getConnection("dbcenope",
						"CENOPE_MET_PTCC_GET_LLAVES_GENERICOS_SOL_EJEC");
				}
			}
			catch (Exception excp) {
				this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	private boolean closeConnections() {
		
		boolean bOk = true;
		
		this.strError = new String();
		
		if (!this.bSetConnection) {
		
			try {

				if (this.conndbcenope != null) {
					
					this.refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_LLAVES_GENERICOS_SOL_EJEC", this.conndbcenope);
				}
			}
			catch (Exception excp) {
				this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Reset whether or not freeConnection succeeded, so a later open asks the pool again.
			this.conndbcenope = null;
		}
		
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		
		try {

			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector)this.vArguments.get(0);
			
			if (vQueryArgument.size() != 1) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			
			// Parsing through Double accepts forms like "7.0" or "7E2" (700) and drops any
			// fraction, so "7.8" binds 7; a null or non-numeric value fails with code -2.
			this.ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_LLAVES_GENERICOS_SOL_EJEC");
			vResultSetQuery.add(1, this.ps.executeQuery());
			
			vResultSetAux.add(0, vResultSetQuery);

			this.vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
	
}
