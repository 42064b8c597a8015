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

public class CENOPE_MET_SECO_OBT_SECUENCIA implements IExecutorMethod {
	
	private String strError = null;	/* for messages exceptions high priority */
	
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null; /* stack last execution */
	private boolean bSetConnection = false;
	private String strLanguageUser = null; /* Language user */
	
	/* Prepared Statements: one for each query needed */
	private PreparedStatement ps0 = null;
	
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

/* ====================================================================	init
/* ==================================================================== */
	public void init(
		String strMethod,
        Vector vArgumentValues,
        long lUserId,
        String strUserName,
        long lProfileId,
        String strLanguage,
        String strCountry
	) {
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	} /* init */
	
/* ====================================================================	setConnection */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	} /* setConnection */
	
/* ====================================================================	getMaxNumberOfRecords */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	} /* getMaxNumberOfRecords */
	
/* ====================================================================	getResultSet */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if(strQueryName.equals("CENOPE_QRY_SECO_OBT_SECUENCIA"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, strQueryName);
	} /* getResultSet */
	
/* ====================================================================	execute */
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	} /* execute */
	
/* ====================================================================	execute */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			this.prepare(nBrowseMode);
			return this.executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	} /* execute */
	
/* ====================================================================	execute */
	public boolean execute(String strMethod, Vector vArgumentsParam)
    		throws GcqsQuerySystemException {
		return this.execute(strMethod,
			vArgumentsParam,
			ResultSet.TYPE_FORWARD_ONLY);
	} /* execute */
	
/* ====================================================================	execute */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
			throws GcqsQuerySystemException {
	try {
		closeStatements();
		strMethodName = strMethod;
		vArguments = vArgumentsParam;
		this.prepare(nBrowseMode);
		return this.executeQuerys(); 
	} catch (GcqsQuerySystemException ex) {
		throw ex;
	} catch (SQLException ex) {
		throw new GcqsQuerySystemException(-1, ex.toString());
	}
	} /* execute */
	
/* ====================================================================	getResults */
	public Vector getResults() {
		return vResultSet;
	} /* getResults */
	
/* ==================================================================== closeStatements */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		/* Close Statements: one for each query needed */
		try { if(ps0 != null) ps0.close(); }
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage()
			+ ", Error code=" + sqlex.getErrorCode()
			+ ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		
		ps0 = null;
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if(bError == false && bConnOk)
			return;
		
		throw new SQLException(strError);
	} /* closeStatements */
	
/* ==================================================================== prepare */
	private void prepare(int nBrowseMode)
			throws SQLException, GcqsQuerySystemException {
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		
		if (this.openConnections() == false)
			throw new SQLException(strError);
		
		String sQueryToken0 =
		  "SELECT   CENBDT_TRASLATE_VIEWID('O18', 'DES', ? , 'LAN_i18N') AS DES_CORT_SECUENCIA  "
		+ " FROM DUAL";
		/* TRADUCCIÓN DESCRIPCION: quotes in the language are doubled so it stays inside the SQL literal */
		String strLanguageLiteral = (strLanguageUser == null) ? null
			: CENOPE_MET_SECO_OBT_SECUENCIA.replaceLanguage(strLanguageUser, "'", "''");
		sQueryToken0 = CENOPE_MET_SECO_OBT_SECUENCIA.replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageLiteral);	
		ps0 = conndbcenope.prepareStatement(
			sQueryToken0,
			nBrowseMode,
			ResultSet.CONCUR_READ_ONLY);
			ps0.setMaxRows(0);
	} /* prepare */
	
/* ==================================================================== replaceLanguage */
	// Helper for replacing strings
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		if (aOldPattern.equals("")) return aInput;	/* an empty pattern would cause problems */

		StringBuffer result = new StringBuffer();
		/* startIdx and idxOld delimit various chunks of aInput; these chunks always
		occur contiguously, in sequence. With i = startIdx, the following looks for idxOld such that
		aInput[0, i) + [i, idxOld) + aInput[idxOld, idxOld + aOldPattern.length)); that is, where
		brackets denote closed-open intervals with the usual meaning.*/
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf( aOldPattern, startIdx)) >= 0) {
			// grab a part of aInput which does not include aOldPattern
			result.append( aInput.substring(startIdx, idxOld) );
			// add aNewPattern to take place of aOldPattern
			result.append( aNewPattern );
			// reset the startIdx to just after the current match, to see
			// if there are any further matches
			startIdx = idxOld + aOldPattern.length();
		}
		// the final chunk will go to the end of aInput
		result.append( aInput.substring(startIdx) );
		return result.toString();
	} /* replaceLanguage */

/* ==================================================================== openConnections */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if(bSetConnection == false) {
			/* Create Connections */
			try{	/* only if it is necessary */
				if(conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_SECO_OBT_SECUENCIA");
			} catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	} /* openConnections */
	
/* ==================================================================== closeConnections */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if(bSetConnection == false) {
			try { /* free connection */
				if(conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_SECO_OBT_SECUENCIA", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	} /* closeConnections */
  
/* ==================================================================== executeQuerys */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			
			Vector vQueryArgument = (Vector) vArguments.get(0);
			if(vQueryArgument.size() != 1)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			ps0.setString( 1, (String) vQueryArgument.get(0));
			
			Vector vResultSetQuery =  new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_SECO_OBT_SECUENCIA");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			vResultSet = vResultSetAux;
			
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			  throw new GcqsQuerySystemException(-2, ex.toString());
		}
	} /* executeQuerys */	

} /* class CENOPE_MET_SECO_OBT_SECUENCIA */
