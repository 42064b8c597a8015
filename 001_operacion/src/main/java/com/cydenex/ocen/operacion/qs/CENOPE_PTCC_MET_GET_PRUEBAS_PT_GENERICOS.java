/*
 * Returns the ID_PTCC_PRUEBA values recorded against each permit associated with a given permit.
 * It finds those permits through the cenope_ptcc_rel_permisos rows whose ID_PERM_TRABAJO equals
 * the single argument. init stores the arguments, and each execute call closes the prior statement
 * and pooled connection. prepare checks for one argument block, connects and prepares the SQL, and
 * executeQuerys binds the permit id and stores the open ResultSet under
 * CENOPE_PTCC_QRY_GET_PRUEBAS_PT_GENERICOS, the name that getResultSet answers to. psQuery and
 * conndbcenope are replaced on every run.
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

public class CENOPE_PTCC_MET_GET_PRUEBAS_PT_GENERICOS implements IExecutorMethod {

    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
	private Vector vResultSet = null;
    /**
     * Once set by setConnection, the pool is bypassed for both opening and releasing, and the
     * caller owns the connection.
     */
    private boolean bSetConnection = false;
	private String strLanguageUser = null;

	private PreparedStatement psQuery = null;
	
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public CENOPE_PTCC_MET_GET_PRUEBAS_PT_GENERICOS() {
	}

	public void init(String strMethod, Vector vArgumentValues,long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}

	}

	/**
	 * One entry, 0, for the single query; prepare also calls setMaxRows(0), which in JDBC means no
	 * row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer (0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Valid only after a successful execute, which stores [[name, ResultSet]]; other names
		// give code 13.
		if (strQueryName.equals("CENOPE_PTCC_QRY_GET_PRUEBAS_PT_GENERICOS")) return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}	


	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try {
			// Closing the previous statement also closes the ResultSet it produced, per JDBC.
			closeStatements();
			prepare(nBrowseMode);
			return (executeQuerys());
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(SQLException ex){
			throw new GcqsQuerySystemException(-1, ex.toString());
		}

	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}


	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return(executeQuerys());
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(SQLException ex){
			throw new GcqsQuerySystemException(-1, ex.toString());
		}

	}


	public Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		boolean bError = false;

		strError = new String();

		try{
			if(psQuery != null)  psQuery.close();
		}catch(SQLException sqlex){
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psQuery= null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((bError) || (!bConnOk)) throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		// One argument block is required, matching the single query.
		if (vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		if (!openConnections()) throw new SQLException(strError);

		StringBuffer sQuery = new StringBuffer();

		sQuery.append("SELECT ID_PTCC_PRUEBA  " );  
		sQuery.append("  FROM CENOPE_PTCC_PRUEBAS  "  );
		// Because IN is used, a permit with no associations yields an empty result, and an
		// associated permit listed twice does not duplicate any test rows.
		sQuery.append("  WHERE ID_PERM_TRABAJO IN (SELECT ID_PERM_TR_ASOC " ); 
		sQuery.append("    FROM cenope_ptcc_rel_permisos ");   
		sQuery.append("    WHERE ID_PERM_TRABAJO = ? )" ); 
  	 	  	 	        
		String sQueryAux = sQuery.toString();
		sQueryAux = replaceLanguage(sQueryAux,"LAN_i18N",strLanguageUser);

		psQuery = conndbcenope.prepareStatement(sQueryAux,  nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		psQuery.setMaxRows(0);
 	 	
	}

	/**
	 * Replaces each non-overlapping occurrence from left to right; the empty-pattern guard stops
	 * an endless loop, since indexOf("") would match at startIdx without advancing.
	 */
	public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern){
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}
	private boolean openConnections(){
		boolean bOk = true;			
		Exception excp;

		strError = new String();

		if (!bSetConnection){
			try{
				// Reuses an existing connection and only asks the "dbcenope" pool when none is
				// held; a pool failure leaves its message in strError.
				if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_PTCC_MET_GET_PRUEBAS_PT_GENERICOS");
			}catch(Exception excp2){
				excp = excp2;
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}			
		}

		return bOk;
	}

	private boolean closeConnections(){
		boolean bOk = true;			
		Exception excp;

		strError = new String();

		if (!bSetConnection){
			try{
				if(conndbcenope != null){ 
  					refPool.freeConnection("dbcenope", "CENOPE_PTCC_MET_GET_PRUEBAS_PT_GENERICOS", conndbcenope);
				}
			}catch(Exception excp2){
				excp = excp2;
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		} 


		return bOk;
	}
	
	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {
			Vector vResultSetAux = new Vector(1);

			Vector vQueryArgument = (Vector)vArguments.get(0);
			// Exactly one value is required for the single placeholder.
			if(vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			// The permit id is parsed through Double, so "7.8" binds 7; text that is not numeric
			// fails with code -2.
			psQuery.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_PTCC_QRY_GET_PRUEBAS_PT_GENERICOS");
			vResultSetQuery.add(1, psQuery.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Replaced only once executeQuery succeeds; if it fails, the previous vector remains.
			vResultSet = vResultSetAux;
			return true;
		}catch(SQLException sqlex){
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(Exception ex){
			throw new GcqsQuerySystemException(-2, ex.toString());
		}				
	}

}
