/*
 * Runs one parameterised query on a dbcenope connection and hands its ResultSet to callers through
 * IExecutorMethod. init stores the argument blocks and the upper-cased language. Each execute
 * first closes the prior statement and any pooled connection. prepare then checks the blocks,
 * opens a connection and prepares the SQL, and executeQuerys binds the single numeric value and
 * stores a [query name, ResultSet] pair that getResultSet and getResults read. The ResultSet stays
 * usable only until the next execute or closeStatements closes its statement.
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

public class CENOPE_MET_PTCC_GET_LIST_DESC_TIPIFICADOS implements IExecutorMethod { 

	/**
	 * Error text buffer: openConnections and closeConnections each reset it and append one line
	 * per failure, and it becomes the message of the SQLException thrown by prepare or
	 * closeStatements.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set by setConnection; while true, the pool is never used and the supplied connection is
	 * neither replaced nor freed here, so its owner must close it.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement ps = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

		public CENOPE_MET_PTCC_GET_LIST_DESC_TIPIFICADOS() {
			
		}
		
		public void init(String strMethod, Vector vArgumentValues, long lUserId, 
						String strUserName, long lProfileId, String strLanguage, String strCountry) {
			
		this.strMethodName = strMethod;
		this.strLanguageUser = strLanguage.toUpperCase();
		this.vArguments = vArgumentValues;
	}
	
	public void setConnection(Connection conn) {
		
		if (conn != null) {
			            
			// Any connection taken from the pool is returned first so it is not left checked out
			// once the caller's connection takes over; a null argument changes nothing.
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

		// Only this name is known; the ResultSet sits at index 1 of the first pair built by
		// executeQuerys, and other names fail with code 13.
		if (strQueryName.equals("CENOPE_QRY_PTCC_GET_LIST_DESC_TIPIFICADOS"))
			return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}
	
	public boolean execute() throws GcqsQuerySystemException {
		
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try {

			// Closing first frees the previous statement and pooled connection, so each run works
			// on a connection freshly taken in prepare.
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

		// closeConnections resets strError, so the statement error is saved and put back in front
		// of any connection error before the joined text is thrown.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) throw new SQLException(this.strError);
	}
	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		// One block per query: an empty Vector or two blocks fails with code 6 before any
		// connection is taken.
		if (this.vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L, 
				"Arguments blocks and number queries do not match");
		}

		if (!this.openConnections()) {
			throw new SQLException(this.strError);
		}
		// Starts at the CENBDE_ELEMENTOS row whose ID_SECUENCIAL_ELEMENTOS is bound here and walks
		// down to rows whose COD_FUNCIONAL_PADRE equals a parent's COD_FUNCIONAL. It then keeps
		// CENOPE_PTCC_TIPOS_DESC rows with ESTADO = 1 whose COD_ELEMENTO is any element of that
		// subtree, root included, sorted by DES_TIPO_DESC.
		String sQuery = "" +
"SELECT    A.ID_PTCC_TIPO_DESC ," +

"    A.DES_TIPO_DESC ," +

"    A.COD_TIPO_DESC ," +

"    A.COD_ELEMENTO ," +

"    NOM_FUNCIONAL AS DES_ELEMENTO ," +

"    ITEM_F AS ITEM " +
"  " +
"FROM    CENOPE_PTCC_TIPOS_DESC A," +

"    (SELECT ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NOM_FUNCIONAL, ITEM_F FROM CENBDE_ELEMENTOS" +
"    START WITH ID_SECUENCIAL_ELEMENTOS IN (? )" +
"    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ) ELEMENTOS " +
" " +
" " +


"WHERE "+
"  A.COD_ELEMENTO = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
"  AND A.ESTADO = 1 " +
"  " +
"ORDER BY    A.DES_TIPO_DESC" +
"";
// This SQL holds no LAN_i18N token, so the text comes back unchanged.
sQuery = replaceLanguage(sQuery, "LAN_i18N", this.strLanguageUser);

		this.ps = this.conndbcenope.prepareStatement(sQuery, 
			nBrowseMode,
			ResultSet.CONCUR_READ_ONLY);
		this.ps.setMaxRows(0);
	}

	public static String replaceLanguage(String aInput, 
               String aOldPattern, 
               String aNewPattern){
	    // An empty pattern would match at the same index forever, since startIdx would never
	    // advance, so the input is returned untouched.
	    if (aOldPattern.equals("")) { 
	      return aInput; 
	    }    

	    final StringBuffer result = new StringBuffer(); 

	    int startIdx = 0; 
	    int idxOld = 0; 
	    // Each match copies the text before it plus the replacement, then resumes after it; e.g.
	    // "A LAN_i18N B" with "ES" gives "A ES B".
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

				if (this.conndbcenope == null) {
					
					this.conndbcenope = this.refPool.getConnection("dbcenope",
						"CENOPE_MET_PTCC_GET_LIST_DESC_TIPIFICADOS");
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
					
					this.refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_LIST_DESC_TIPIFICADOS", this.conndbcenope);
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
			
			// The String is parsed through Double and truncated, so "15" and "15.9" both bind 15;
			// a non-numeric or non-String value ends as code -2.
			this.ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_LIST_DESC_TIPIFICADOS");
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
