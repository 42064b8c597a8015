/*
 * Reads cod_medida, des_medida and cod_central from CENOPE_PADI_REPORTING_MED_MOD for one
 * cod_central, for a caller that drives it through IExecutorMethod. init stores the language and
 * argument blocks, and setConnection may replace the pooled connection with one the caller owns.
 * Each execute closes the earlier statement and connection, prepare opens a connection and
 * prepares the SQL, and executeQuerys binds the code and keeps the open ResultSet. These steps
 * share the statement, connection and result fields, so they only work in that order.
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

public class CENOPE_MET_PADI_REPORTING_RECUPERA_MEDIDAS_MODIF implements IExecutorMethod {

	private String						strError	= null;
	private String						strMethodName	= null;
	/**
	 * The argument blocks, one per query. This class needs exactly one block, and that block holds
	 * a single String with the cod_central value.
	 */
	private Vector						vArguments		= null;
	private Vector						vResultSet		= null;
	private boolean					bSetConnection	= false;
	private String						strLanguageUser= null;
	/**
	 * The prepared statement of the current run. closeStatements closes it and sets it to null
	 * before prepare builds the next one.
	 */
	private PreparedStatement	ps0				= null;
	private Pool 						refPool 		= Pool.getInstance();
	private Connection			conndbcenope			= null;

	public CENOPE_MET_PADI_REPORTING_RECUPERA_MEDIDAS_MODIF() {
		super();
	}
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName	= strMethod;
		strLanguageUser	= strLanguage. toUpperCase();
		vArguments		= vArgumentValues;
	}

	/**
	 * Any pooled connection is released while bSetConnection is still false. After that, the
	 * supplied connection is never freed by this class.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * There is one entry per query, here zero, the same value given to setMaxRows in prepare; JDBC
	 * reads that as no row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return	vMaxNumberOfRecords;
	}

	/**
	 * vResultSet stays null until an execute succeeds, so calling this earlier throws
	 * NullPointerException; an unknown name gives code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		if	(strQueryName.equals("CENOPE_QRY_PADI_REPORTING_RECUPERA_MEDIDAS_MODIF"))
			return	(ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw	new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return	execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try	{
			closeStatements();
			prepare(nBrowseMode);
			return	executeQuerys();
		}
		catch	(isf.util.GcqsQuerySystemException ex) {
			throw	ex;
		}
		catch	(SQLException ex) {
			throw	new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
		return	execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
	 * The new method name and arguments are stored after the old statement is closed and before
	 * prepare reads them.
	 */
	public boolean	execute(String strMethod, Vector	vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {

			closeStatements();
			strMethodName	= strMethod;
			vArguments		= vArgumentsParam;
			prepare(nBrowseMode);
			return	executeQuerys();
		}
		catch	(isf.util.GcqsQuerySystemException ex) {
			throw	ex;
		}
		catch	(SQLException ex) {
			throw	new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public Vector getResults() {
		return	vResultSet;
	}

	public void closeStatements() throws java.sql.SQLException {
		strError		= new String();
		boolean bError	= false;
		try {
			if	(ps0 != null)	ps0.close();
		}
		catch	(SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError	= true;
		}
		ps0		= null;

		// closeConnections starts by resetting strError, so the statement error is kept here and
		// joined in front of the connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if	(bError || !bConnOk)
			throw	new SQLException(strError);
	}

	private	void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		String sQueryToken0	= null;

		// One query means exactly one argument block; any other count fails with code 6 before a
		// connection is opened.
		if(vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		
		if	(!openConnections())
			throw	new SQLException(strError);

		sQueryToken0	=
			SENTENCE_PART1
			+ SENTENCE_PART2;

		// No LAN_i18N marker appears in this SQL, so the text comes back unchanged.
		sQueryToken0	= replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}

	/**
	 * Copies the text between matches and puts aNewPattern in place of each match; for example,
	 * ("x LAN_i18N y LAN_i18N", "LAN_i18N", "EN") gives "x EN y EN". An empty pattern returns the
	 * input, which stops the loop from matching at the same index forever.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
	      if ( aOldPattern.equals("") ) {
	        return aInput;
	      }
	      StringBuffer result = new StringBuffer();
	      int startIdx = 0;
	      int idxOld = 0;
	      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	        // grab a part of aInput which does not include aOldPattern
	        result.append(aInput.substring(startIdx, idxOld));
	        // add aNewPattern to take place of aOldPattern
	        result.append(aNewPattern);
	        // reset the startIdx to just after the current match, to see
	        // if there are any further matches
	        startIdx = idxOld + aOldPattern.length();
	      }
	      // the final chunk will go to the end of aInput
	      result.append(aInput.substring(startIdx));
	      return result.toString();
	}


	private	boolean openConnections () {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				// A connection is fetched only if none is held, so repeated opens reuse it. Any
				// exception becomes a false result with its message in strError.
				if	(conndbcenope == null)	conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADI_REPORTING_RECUPERA_MEDIDAS_MODIF");
			}
			catch	(Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return	bOk;
	}

	private	boolean closeConnections () {
		boolean	bOk	= true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if	(conndbcenope != null)	refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_REPORTING_RECUPERA_MEDIDAS_MODIF", conndbcenope);
			}
			catch	(Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The field is cleared even when freeing fails, so openConnections will ask the pool
			// again next time.
			conndbcenope = null;
		}
		return	bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try	{
			Vector	vResultSetAux	= null;
			Vector	vQueryArgument	= null;
			Vector	vResultSetQuery	= null;
			vResultSetAux	= new Vector(1);
			vQueryArgument	= (Vector)vArguments.get(0);
			if	(vQueryArgument.size() != 1)
				throw	new GcqsQuerySystemException(1, "Invalid number of arguments");
			// The value is parsed as a double and truncated to a long: "7" binds 7 and "7.9" binds
			// 7. A non-String or non-numeric value is reported with code -2.
			ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
			vResultSetQuery	= new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PADI_REPORTING_RECUPERA_MEDIDAS_MODIF");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Assigned only after executeQuery succeeds; until then getResultSet still sees the
			// earlier, already closed entry.
			vResultSet	= vResultSetAux;
			return	true;
		}
		catch	(SQLException sqlex) {
			throw	new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch	(isf.util.GcqsQuerySystemException ex) {
			throw	ex;
		}
		catch	(Exception ex) {
			throw	new GcqsQuerySystemException(-2, ex.toString());
		}
	}
	
	/**
	 * The single placeholder is cod_central, filled in by executeQuerys.
	 */
	private static final String	SENTENCE_PART1	=
		"select cod_medida,  "  // COD_MEDIDA
		+ " des_medida,  "  // DES_MEDIDA
		+ " cod_central  "  // COD_CENTRAL
		+ " from CENOPE_PADI_REPORTING_MED_MOD  "
		+ " where cod_central = ?" ;

	private static final String	SENTENCE_PART2	=
		"" ;
}
