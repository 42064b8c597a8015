/*
 * Runs one parameterised query through the IExecutorMethod contract that returns legend values
 * (VALOR) for an element, a date and a module id. A caller calls init with the argument blocks and
 * the language, may call setConnection to supply its own connection, and then calls an execute
 * overload. Each execute closes the previous statement and pooled connection, prepare opens a
 * connection and builds the statement, and executeQuerys binds the arguments and stores the open
 * ResultSet in vResultSet. getResults or getResultSet then hand that ResultSet back, and it stays
 * usable until the next execute or closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_COMUN_GET_LEYENDA_METHOD implements IExecutorMethod {

	/**
	 * Reset by closeStatements, openConnections and closeConnections; it collects failure text
	 * that prepare or closeStatements then throw inside an SQLException.
	 */
	private String      strError         = null;
	private String      strMethodName    = null;             
	private Vector      vArguments       = null;
	/**
	 * Holds one entry per query, a two-element Vector of [query name, ResultSet]; it stays null
	 * until the first successful execute.
	 */
	private Vector      vResultSet       = null;
	/**
	 * Once setConnection stores a caller's connection this stays true, and openConnections and
	 * closeConnections then leave that connection alone, so the caller owns closing it.
	 */
	private boolean     bSetConnection   = false;
	private String      strLanguageUser  = null;

	private PreparedStatement ps0 = null; 

	private Pool       refPool     = Pool.getInstance();
	private Connection conndbcenope = null;

	// -----------------------------------------------------------------------------
	public void init (   String strMethod
						,Vector vArgumentValues
						,long lUserId
						,String strUserName
						,long lProfileId
						,String strLanguage
						,String strCountry) {

		strMethodName     = strMethod;
		// A null strLanguage throws here, so init needs a non-null language.
		strLanguageUser   = strLanguage.toUpperCase();
		vArguments        = vArgumentValues;
	}
	// -----------------------------------------------------------------------------
	public void setConnection(Connection conn) { 
		if (conn != null)  {
			// A pooled connection still held from an earlier execute goes back to the pool before
			// the field is overwritten by the caller's connection.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	// -----------------------------------------------------------------------------
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);

		// There is one entry per query, and this class prepares a single query, so the vector has
		// exactly one element.
		vMaxNumberOfRecords.add (0, new Integer(0));
		return (vMaxNumberOfRecords);
	}
    // -----------------------------------------------------------------------------
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_COMUN_GET_LEYENDA_QUERY")) {
			// Entry 0 is the only [name, ResultSet] pair, and index 1 is the ResultSet from the
			// last execute; calling this before any successful execute fails because vResultSet is
			// still null.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException(13,strQueryName);
	}
	// -----------------------------------------------------------------------------
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	// -----------------------------------------------------------------------------
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing first drops the previous statement, and under JDBC its open ResultSet, and
			// returns the pooled connection; prepare then opens a fresh one, so the two calls
			// cannot swap order.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}
	// -----------------------------------------------------------------------------
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}
	//------------------------------------------------------------------------------
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			// This overload replaces the method name and arguments given to init, so one instance
			// can be run again with new arguments.
			strMethodName     = strMethod;
			vArguments        = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}
	// -----------------------------------------------------------------------------
	public Vector getResults() {
		return vResultSet;
	}
	// -----------------------------------------------------------------------------
	public void closeStatements() throws SQLException {
		strError    = new String();
		boolean bError = false;
		try {
			if (ps0 != null) { ps0.close(); }
		} catch (SQLException sqlex)	{
			strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError =true;
		};
		ps0 = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections resets strError, so the statement error saved just before is put back
		// in front of any connection error.
		strError = strStmtError + strError;
		if (!bError && bConnOk)	return;			  
		throw new SQLException(strError);
	}
	// -----------------------------------------------------------------------------
	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {
		// Exactly one argument block is required, matching the single query; any other count fails
		// with code 6 before a connection is opened.
		if (vArguments.size()!=1) throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		if (!openConnections()) throw new SQLException(strError);
		// Keeps legend rows whose element is the given element or one of its descendants, because
		// the CONNECT BY walks down from the legend's element through cod_funcional_padre. The
		// row's interval must contain the given date, with a null end meaning open-ended, and the
		// module must match; the newest start date comes first, then the higher NUM_NIVEL.
		String sQueryToken0 = 
		  "SELECT VALOR "
		+ "  FROM CENOPE_COMUN_TARJ_LEYENDA LY, CENBDE_ELEMENTOS EL "
		+ "  WHERE ? IN "
		+ "   (SELECT ID_SECUENCIAL_ELEMENTOS "
		+ "   FROM cenbde_elementos "
		+ "   START WITH ID_SECUENCIAL_ELEMENTOS = LY.ID_SECUENCIAL_ELEMENTOS "
		+ "   CONNECT BY prior cod_funcional = cod_funcional_padre "
		+ "   ) "
		+ "  AND EL.ID_SECUENCIAL_ELEMENTOS = LY.ID_SECUENCIAL_ELEMENTOS "
		+ "  AND ? >= LY.FECHA_INICIAL_TS "
		+ "  AND (? <= LY.FECHA_FINAL_TS "
		+ "  OR LY.FECHA_FINAL_TS IS NULL) "
		+ "  AND LY.ID_COMUN_MODULOS = ? "
		+ "  ORDER BY LY.FECHA_INICIAL_TS DESC, EL.NUM_NIVEL DESC";


	
		sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
		// The browse mode passed to execute decides whether the ResultSet is forward-only or
		// scrollable; the ResultSet is always read-only, and the next line's setMaxRows(0) means
		// no row limit in JDBC.
		ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
    }
	// -----------------------------------------------------------------------------	
	public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern) {
	    // An empty pattern would match at every position without moving startIdx, so the input is
	    // returned unchanged to avoid an endless loop.
	    if ( aOldPattern.equals("") ) {
	      return aInput;
	    }
	    StringBuffer result = new StringBuffer();
	    int startIdx = 0;
	    int idxOld = 0;
	    // Scans left to right for non-overlapping matches; replacing "LAN_i18N" with "ES" in "x
	    // LAN_i18N y LAN_i18N" appends "x ", "ES", " y ", "ES" and returns "x ES y ES".
	    while ( (idxOld = aInput.indexOf(aOldPattern,startIdx)) >= 0 ) {
	      result.append( aInput.substring(startIdx,idxOld) );
	      result.append( aNewPattern );
	      startIdx = idxOld + aOldPattern.length();
	    }
	    result.append( aInput.substring(startIdx) );
	    return result.toString();
	}	
	// -----------------------------------------------------------------------------
	private boolean openConnections()	{
		boolean bOk = true;
		strError = new String();							
		if (!bSetConnection)	{
			try	{		
				// A connection already held is reused; the pool is asked only when none is open.
				if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_COMUN_GET_LEYENDA_METHOD");
			} catch (Exception excp)	{
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;				
			}
		}
		return (bOk);
	}
	// -----------------------------------------------------------------------------
	private boolean closeConnections()	{
		boolean bOk = true;
		strError = new String();							
		if (!bSetConnection)	{
			try	{		
			 if (conndbcenope!=null) refPool.freeConnection("dbcenope","CENOPE_COMUN_GET_LEYENDA_METHOD",conndbcenope);
			} catch (Exception excp)	{
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;				
			}
			// The field is cleared even when freeing failed, so the next openConnections fetches a
			// new connection.
			conndbcenope = null;
		}
		return (bOk);
	}
	//------------------------------------------------------------------------------
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux=null, vQueryArgument=null,vResultSetQuery=null;
			vResultSetAux = new Vector(1);
			vQueryArgument = (Vector)vArguments.get(0);
			// The block must hold three strings: [0] the date, bound to both date placeholders,
			// [1] the element id and [2] the module id; any other size fails with code 1.
			if (vQueryArgument.size()==3) {
				// Ids are parsed as Double and truncated, so "42" and "42.7" both bind 42; a
				// non-numeric string throws NumberFormatException, which the last catch turns into
				// code -2.
				ps0.setLong(1,(new Double((String)vQueryArgument.get(1))).longValue());
				ps0.setDate(2, new Date (DateConverse.stringToDate((String)vQueryArgument.get(0)).getTime()) );
				ps0.setDate(3, new Date (DateConverse.stringToDate((String)vQueryArgument.get(0)).getTime()) );
				ps0.setLong(4,(new Double((String)vQueryArgument.get(2))).longValue());
			}
			else
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");	  

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add (0,"CENOPE_COMUN_GET_LEYENDA_QUERY");
			vResultSetQuery.add (1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// vResultSet is replaced only after the query has run, so a failed execute leaves the
			// field holding the previous vector.
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) { 
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}
	// -----------------------------------------------------------------------------
}
