/*
 * Builds a list of e-mail addresses from the mail group named by the MAIL_COM parameter, together
 * with the parameter's other two values, and leaves out addresses registered to a given user id.
 * It follows the IExecutorMethod flow. init stores the arguments and the language, and an optional
 * setConnection swaps in the caller's connection. Each execute closes any previous statement and
 * pooled connection, prepares the statement on a fresh connection, binds the user id and keeps the
 * open ResultSet in vResultSet. Callers read that ResultSet through getResults, or through
 * getResultSet with the name CENOPE_COTA_SEND_MAIL.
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

public class CENOPE_COTA_SEND_MAIL implements IExecutorMethod {

	/**
	 * Failure text built while opening or closing, thrown by prepare or closeStatements as an
	 * SQLException.
	 */
	private String      strError         = null;
	private String      strMethodName    = null;             
	private Vector      vArguments       = null;
	/**
	 * A single [query name, ResultSet] pair after a successful execute; it is null before the
	 * first one.
	 */
	private Vector      vResultSet       = null;
	/**
	 * Sticky flag: once a caller supplies a connection, this object stops fetching and freeing
	 * pool connections.
	 */
	private boolean     bSetConnection   = false;
	private String      strLanguageUser  = null;

	private PreparedStatement ps0 = null; 

	private Pool       refPool     = Pool.getInstance();
	/**
	 * Comes either from the "dbcenope" pool or from setConnection.
	 */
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
		// A null language throws a NullPointerException here.
		strLanguageUser   = strLanguage.toUpperCase();
		vArguments        = vArgumentValues;
	}
	// -----------------------------------------------------------------------------
	public void setConnection(Connection conn) { 
		if (conn != null)  {
			// Releases a pool connection held from an earlier run before the caller's connection
			// replaces it.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	// -----------------------------------------------------------------------------
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);

		vMaxNumberOfRecords.add (0, new Integer(0));
		return (vMaxNumberOfRecords);
	}
    // -----------------------------------------------------------------------------
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_COTA_SEND_MAIL")) {
			// The lookup name is the same string as the class name; other names fail with code 13.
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
			// Closing first also closes, under JDBC, the ResultSet handed out by the previous run,
			// so callers must finish reading it before executing again.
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
			// Replaces the init arguments so the same instance can be rerun for another user id.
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
		// The statement error is saved before closeConnections resets strError, then put back in
		// front of the connection error.
		strError = strStmtError + strError;
		if (!bError && bConnOk)	return;			  
		throw new SQLException(strError);
	}
	// -----------------------------------------------------------------------------
	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {
		// One argument block for the one query; anything else is code 6, raised before a
		// connection is taken.
		if (vArguments.size()!=1) throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		if (!openConnections()) throw new SQLException(strError);
		// Recipients of the group configured under MAIL_COM, excluding the requesting user's own address
		String sQueryToken0 = 
		  "SELECT A.DES_PARAMETRO1,  "
		+ "  A.DES_PARAMETRO2,  "
		+ "  B.DIRECCION_CORREO AS EMAIL  "
		+ "  FROM CENOPE_COMUN_PARAMETROS A,  "
		+ "  CENBDT_CORREO_GRUPOS_DET C,  "
		+ "  CENBDT_CORREO_ELECTRONICO B  "
		+ "  WHERE A.COD_PARAMETRO = 'MAIL_COM'  "
		+ "  AND C.ID_CORREO_GRUPO = A.DES_PARAMETRO3  "
		+ "  AND C.ID_CORREO_ELECTRONICO = B.ID_CORREO_ELECTRONICO  "
		+ "  AND B.DIRECCION_CORREO NOT IN (SELECT DIRECCION_CORREO   "
		+ "  FROM CENBDT_CORREO_ELECTRONICO    "
		+ "  WHERE COD_USUARIO = (SELECT LOGIN_NAME    "
		+ "  FROM GCSS_USER WHERE USER_ID = ? ))";
	

		sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
		// Read-only statement whose scrolling follows the caller's browse mode; setMaxRows(0)
		// leaves rows unlimited.
		ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
    }
	// -----------------------------------------------------------------------------	
	public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern) {
	    // An empty pattern would match forever at the same index, so it short-circuits.
	    if ( aOldPattern.equals("") ) {
	      return aInput;
	    }
	    StringBuffer result = new StringBuffer();
	    int startIdx = 0;
	    int idxOld = 0;
	    // Copies the text before each match, then the replacement, then skips the match; "aXbX"
	    // with X→Y gives "aYbY".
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
				// Reuses a held connection and asks the pool only when none is open.
				if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_COTA_SEND_MAIL");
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
			 // Returns the connection to the pool only when this object fetched it itself.
			 if (conndbcenope!=null) refPool.freeConnection("dbcenope","CENOPE_COTA_SEND_MAIL",conndbcenope);
			} catch (Exception excp)	{
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;				
			}
			// Cleared even if freeing threw, so the next run fetches a new connection.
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
			// The block must contain exactly one string, the user id; any other size raises code
			// 1.
			if (vQueryArgument.size()==1) {
				// The id is parsed as Double and truncated, so "15.0" binds 15; non-numeric text
				// becomes code -2 in the last catch.
				ps0.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());

			}
			else
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");	  

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add (0,"CENOPE_COTA_SEND_MAIL");
			vResultSetQuery.add (1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// Set only after the query runs, so a failure leaves the old vector in the field.
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			// SQL failures map to -1; the argument-count error is rethrown unchanged.
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) { 
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}
	// -----------------------------------------------------------------------------
}
