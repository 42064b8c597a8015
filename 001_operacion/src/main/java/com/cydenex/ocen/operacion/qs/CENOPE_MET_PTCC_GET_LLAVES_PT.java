/*
 * Lists the CENOPE_PTCC_LLAVES rows whose ID_BUZON is assigned to a given ID_PERM_TRABAJO, with a
 * count of their CENOPE_PTCC_LLAVE_ASIG rows, and returns the ResultSet through IExecutorMethod.
 * execute() and execute(int) go straight to prepare, which closes only the old statement and
 * reuses a held connection. A pooled connection therefore stays checked out across runs until
 * closeStatements or setConnection releases it, while execute(strMethod, args) closes both first.
 * executeQuerys binds the single numeric argument and stores a [query name, ResultSet] pair read
 * by getResultSet and getResults.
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

public class CENOPE_MET_PTCC_GET_LLAVES_PT implements IExecutorMethod { 

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once setConnection runs, this stays true for the object's life, and the supplied connection
	 * is never released here.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	/**
	 * Replaced on every prepare; closing it also closes the last ResultSet, so callers must finish
	 * reading before running again.
	 */
	private PreparedStatement ps = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

		public CENOPE_MET_PTCC_GET_LLAVES_PT() {
			
		}
		
		public void init(String strMethod, Vector vArgumentValues, long lUserId, 
						String strUserName, long lProfileId, String strLanguage, String strCountry) {
			
		this.strMethodName = strMethod;
		this.strLanguageUser = strLanguage.toUpperCase();
		this.vArguments = vArgumentValues;
	}
	
	public void setConnection(Connection conn) {
		
		if (conn != null) {
			            
			// Returns a pooled connection first so it is not left checked out once the caller's
			// connection takes over.
			this.closeConnections();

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

		if (strQueryName.equals("CENOPE_QRY_PTCC_GET_LLAVES_PT"))
			return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}
	
	public boolean execute() throws GcqsQuerySystemException {
		
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try {

			// Unlike the overload with arguments, no closeStatements call happens here, so the
			// connection from the last run is kept and reused.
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

			// Frees the old statement and pooled connection before the new blocks are stored; a
			// failure keeps the old ones and reports code -1.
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
		strError = strStmtError + strError;
		if (bError || !bConnOk) throw new SQLException(this.strError);
	}
	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		// Exactly one argument block; any other count fails with code 6 before a connection is
		// touched.
		if (this.vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L, 
				"Arguments blocks and number queries do not match");
		}

		if (!this.openConnections()) {
			throw new SQLException(this.strError);
		}
		// ASIGNADA counts every CENOPE_PTCC_LLAVE_ASIG row with the same ID_LLAVE, for any permit,
		// so 0 means none exists; with no ORDER BY, row order is not fixed.
		String sQuery = "" +
"SELECT ID_LLAVE, COD_LLAVE, ID_BUZON, " +
"  (SELECT COUNT(*) FROM CENOPE_PTCC_LLAVE_ASIG ASIG WHERE ASIG.ID_LLAVE = LLAVES.ID_LLAVE) AS ASIGNADA " +
"  FROM CENOPE_PTCC_LLAVES LLAVES " +
"  WHERE LLAVES.ID_BUZON IN (SELECT ID_BUZON FROM CENOPE_PTCC_BUZON_ASIG WHERE ID_PERM_TRABAJO = ? )" +

"";
sQuery = replaceLanguage(sQuery, "LAN_i18N", this.strLanguageUser);

		// Needed because execute(int) skips closeStatements; closing the previous statement here
		// releases it and its ResultSet before ps is overwritten.
		if (this.ps != null) {
			this.ps.close();
		}

		this.ps = this.conndbcenope.prepareStatement(sQuery, 
			nBrowseMode,
			ResultSet.CONCUR_READ_ONLY);
		this.ps.setMaxRows(0);
	}

	public static String replaceLanguage(String aInput, 
               String aOldPattern, 
               String aNewPattern){
	    // Without this guard an empty pattern would be found at startIdx on every pass and the
	    // loop would never end.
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

				// With a connection already held, nothing is fetched; this is what lets repeated
				// execute(int) calls share one pool connection.
				if (this.conndbcenope == null) {
					
					this.conndbcenope = this.refPool.getConnection("dbcenope",
						"CENOPE_MET_PTCC_GET_LLAVES_PT");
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
					
					this.refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_LLAVES_PT", this.conndbcenope);
				}
			}
			catch (Exception excp) {
				this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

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
			
			// "3.0" and "3.7" both bind 3, as the String goes through Double and is truncated;
			// text that is not a number fails with code -2.
			this.ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_LLAVES_PT");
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
