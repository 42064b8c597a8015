package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

// Descripción: Conceptos de Documentos Históricos.
public class CENSAP_VC_MET_CONC_DOC_HIST_DATA implements IExecutorMethod {

	// Global variables
	private String strError = null, strMethodName = null;
	private Vector vArguments = null, vResultSet = null;
	/**
	 * True after setConnection; the caller then owns the connection and it is never returned to
	 * the pool here.
	 */
	private boolean bSetConnection = false;

	// Prepared statements
	private PreparedStatement  	psDocument = null, psArgument = null;
	

	private Pool refPool = Pool.getInstance(); 
	private Connection  conndbcensap = null;

	public CENSAP_VC_MET_CONC_DOC_HIST_DATA() {
		super();
	}

	/**
	 * The language and user arguments are not used by these queries.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		this.strMethodName = strMethod;
		this.vArguments = vArgumentValues;
	}
	/**
	 * @param conn java.sql.Connection
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			// Close the automatic connections and assigns the new ones
			closeConnections();
			conndbcensap = conn;
			bSetConnection = true;
		}
	}
	/**
	 * @return java.util.Vector
	 */
	public Vector getMaxNumberOfRecords() {
		// One entry per query: index 0 for the document query, index 1 for the argument query.
		Vector vMaxNumberOfRecords = new Vector(2);	// Number of definitions 
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		return vMaxNumberOfRecords;
	}
	/**
	 * Returns the result set of the named query.
	 * @return java.sql.ResultSet
	 * @param strQueryName java.lang.String
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Query names differ from the class name; index 0 holds the document result and index 1
		// the argument result, both set by a successful execute. Other names give code 13.
		if (strQueryName.equals("CENSAP_VC_QRY_CONC_DOC_HIST_DATA")) {
			return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
		} else if (strQueryName.equals("CENSAP_VC_QRY_CONC_DOC_HIST_DATA2")) {
			return (ResultSet)(((Vector)vResultSet.get(1)).get(1));
		} else {
			throw new NameNotFoundException(13L, strQueryName);
		}
	}
	/**
	 * Executes the assigned queries.
	 * @return boolean
	 */
	public boolean execute() throws GcqsQuerySystemException {
		// nBrowseMode sets the ResultSet scroll type of both statements; the overloads without it
		// use TYPE_FORWARD_ONLY.
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	/**
	 * Executes the assigned queries.
	 * @return boolean
	 * @param nBrowseMode int
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			// Prepare the queries
			prepare(nBrowseMode);

			// Executes queries
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex; 
		} catch (SQLException ex) { 
			throw new GcqsQuerySystemException(-1L, ex.toString()); 
		}
	}
	/**
	 * @return boolean
	 * @param strMethod java.lang.String
	 * @param vArgumentsParam java.util.Vector
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	/**
	 * @return boolean
	 * @param strMethod java.lang.String
	 * @param vArgumentsParam java.util.Vector
	 * @param nBrowseMode int
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		// Closing first frees the previous statements and any pooled connection, so prepare starts
		// from a fresh connection.
		try {
			// Closes statements
			closeStatements();

			// Take values
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			// Prepare the queries
			prepare(nBrowseMode);
			
			// Executes queries
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) { 
			throw ex; 
		} catch (SQLException ex) { 
			throw new GcqsQuerySystemException(-1L, ex.toString()); 
		}
	}
	/**
	 * @return java.util.Vector
	 */
	public Vector getResults() {
		return this.vResultSet;
	}
	/**
	 * Closes the statements and the connections assigned in prepare.
	 */
	public void closeStatements() throws SQLException {
		// Declares variables
		strError = new String();
		boolean bError = false;

		// Close the principal statement
		try {
			if (psDocument != null) {
				psDocument.close();
			}
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + 
				", Error code=" + sqlex.getErrorCode() + 
				", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psDocument = null;
		
		// Closed independently of psDocument so a failure on one still closes the other; messages
		// accumulate in strError.
		try {
			if (psArgument != null) {
				psArgument.close();
			}
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + 
				", Error code=" + sqlex.getErrorCode() + 
				", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psArgument = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}
	/**
	 * Prepares the document and argument queries.
	 * @param nBrowseMode int
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Block 0 feeds the document query and block 1 the argument query; each must hold exactly
		// one value, which executeQuerys checks.
		if (vArguments.size() != 2) {
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}

		// Open the connections needed
		if (!openConnections()) {
			throw new SQLException(strError);
		}

		// The join with HIST returns one row per tariff history row of the document, and none if
		// it has none.
		psDocument = conndbcensap.prepareStatement(
				"SELECT DOC.ID_DOCUMENT,    "
				+ "\t\tHIST.REGION,   "
				+ "\t\tHIST.PROVINCIA,   "
				+ "\t\tHIST.TIPOLOGIA,   "
				+ "\t\tHIST.TARIFA,   "
				+ "\t\tHIST.IMPORTEA,   "
				+ "\t\tHIST.IMPORTEB,   "
				+ "\t\tHIST.IMPORTEC,   "
				+ "\t DOC.TYPE_DOCUMENT,   "
				+ "\t (SELECT TDOC.DESCRIPCION FROM CENBDT_V_SAP_VC_TYPE_DOCUMENT TDOC WHERE DOC.TYPE_DOCUMENT = TDOC.CODIGO) AS TDOCU,   "
				+ "\t DOC.EMISSION_DATE,   "
				+ "\t DOC.NUM_DOCUMENT,   "
				+ "\t DOC.BENEFICIARY,   "
				+ "\t DOC.TYPE_BENEFECIARY,   "
				+ "\t (SELECT TBEN.VISTA FROM CENBDT_V_SAP_VC_TBENEFICIARY TBEN WHERE TBEN.CODIGO (+) = DOC.TYPE_BENEFECIARY) AS VISTA,   "
				+ "\t DOC.INITIAL_DATE,   "
				+ "\t DOC.END_DATE,   "
				+ "\t DOC.ACTIVE,   "
				+ "\t DOC.DESCRIPTION,   "
				+ "\t DOC.SIPAD_CODE,   "
				+ "\t DOC.OPTIMIST_LOCK   " 
				+ " FROM CENSAP_VC_CONC_DOC_HIST DOC,    " 
				+ "\t CENSAP_VC_CONC_HIST_TARIF HIST   " 
				+ " WHERE DOC.ID_DOCUMENT = ?   "
				+ " AND HIST.ID_ACT_MASIV = DOC.ID_ACT_MASIV",
			nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// 0 means no row limit.
		psDocument.setMaxRows(0);
	
		// Filters on ID_DOCUMENT_HIST, bound from block 1, which need not equal the document id in
		// block 0.
		psArgument = conndbcensap.prepareStatement(
				"SELECT TARG.CODIGO,    "
				+ "TARG.DESCRIPCION AS ARGUMENTO    "
				+ "FROM CENSAP_VC_DOCUMENT_ARG ARG,    "
				+ "CENBDT_V_SAP_VC_TYPE_ARGUMENT TARG    "
				+ "WHERE ARG.ID_DOCUMENT_HIST = ?    "
				+ "AND TARG.CODIGO = ARG.TYPE_ARGUMENT",
			nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psArgument.setMaxRows(0);
	}
	/**
	 * Opens the connections required.
	 * @return boolean
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		// Gets the data base connection
		if (!bSetConnection) {
			try {
				if (conndbcensap == null)
					conndbcensap = refPool.getConnection("dbcensap", "CENSAP_VC_MET_CONC_DOC_HIST_DATA"); 
			} catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	/**
	 * Closes the connections assigned.
	 * @return boolean
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();

		// Close the data base connection
		if (!bSetConnection) {
			try {
				if (conndbcensap != null)
					refPool.freeConnection("dbcensap", "CENSAP_VC_MET_CONC_DOC_HIST_DATA", conndbcensap);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Assign null values to connection
			conndbcensap = null;
		}
		return bOk;
	}
	/**
	 * Binds the arguments and executes both queries.
	 * @return boolean
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try { 
			Vector vArgumentQueryArgument;
			
			// Fill the resultset vector
			Vector vResultSetAux = new Vector(2);
			
			// Fill document hist
			Vector vQueryArgument = (Vector)vArguments.get(0);
			if (vQueryArgument.size() != 1) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			// The value is parsed as a double and truncated, e.g. "125" and "125.9" both bind 125;
			// a non-numeric string or a non-String element ends as code -2.
			psDocument.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			
			// Fill the information to send the client
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSAP_VC_QRY_CONC_DOC_HIST_DATA");		
			
			// Execute Query
			vResultSetQuery.add(1, psDocument.executeQuery());
			
			// Set the resultset to the global variable
			vResultSetAux.add(0, vResultSetQuery);
			 
			// Fill argument hist
			vArgumentQueryArgument = (Vector)vArguments.get(1);
			if (vArgumentQueryArgument.size() != 1) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			// The document query has already run when this check fails, but vResultSet is not
			// updated until both queries succeed.
			psArgument.setLong(1, new Double((String)vArgumentQueryArgument.get(0)).longValue());
			
			// Fill data to send to the client
			Vector vArgumentResultSetQuery = new Vector(2);
			vArgumentResultSetQuery.add(0, "CENSAP_VC_QRY_CONC_DOC_HIST_DATA2");		
			
			// Execute Query
			vArgumentResultSetQuery.add(1, psArgument.executeQuery());
			
			// Set the resultset to the global variable
			vResultSetAux.add(1, vArgumentResultSetQuery);
			
			// Assign results to the global variable
			vResultSet = vResultSetAux;

			return true;
		} catch (SQLException sqlex) { 
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) { 
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
