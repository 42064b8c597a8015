/*
 * Returns an element's type code and that type's name, translated into the user's language, for a
 * given element sequential id, through the IExecutorMethod contract. init records the arguments
 * and the language, and setConnection may hand in an external connection. Each execute overload
 * first releases the previous statement and pooled connection, then prepare builds the SQL with
 * the language spliced into its text, and executeQuerys binds the id and runs it. The open
 * ResultSet is kept in vResultSet and is read back through getResults, or through getResultSet
 * under the name CENOPE_COMUN_OBT_TIPO_ELEMENTO_QRY.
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

public class CENOPE_COMUN_OBT_TIPO_ELEMENTO_MET implements IExecutorMethod {

	/**
	 * Failure text from opening or closing, which prepare and closeStatements throw as an
	 * SQLException message.
	 */
	private String      strError         = null;
	private String      strMethodName    = null;             
	private Vector      vArguments       = null;
	/**
	 * After a successful execute this holds a single [query name, ResultSet] pair at index 0.
	 */
	private Vector      vResultSet       = null;
	/**
	 * Set by a non-null setConnection and never reset; from then on this object neither fetches
	 * nor frees connections from the pool.
	 */
	private boolean     bSetConnection   = false;
	private String      strLanguageUser  = null;

	/**
	 * The one statement: prepare creates it, and closeStatements closes it and sets it back to
	 * null.
	 */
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
		// The language is written into the quoted literal 'LAN_i18N' of the SQL text instead of
		// being bound, so each single quote is doubled to keep the literal closed; o'x becomes
		// O''X.
		strLanguageUser   = strLanguage.toUpperCase().replace("'", "''");
		vArguments        = vArgumentValues;
	}
	// -----------------------------------------------------------------------------
	public void setConnection(Connection conn) { 
		if (conn != null)  {
			// Returns any pool connection still held before the caller's connection takes its
			// place.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	// -----------------------------------------------------------------------------
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);

		// One count for the one query this class runs.
		vMaxNumberOfRecords.add (0, new Integer(0));
		return (vMaxNumberOfRecords);
	}
    // -----------------------------------------------------------------------------
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Only this name is recognised; any other name throws NameNotFoundException with code 13.
		if (strQueryName.equals("CENOPE_COMUN_OBT_TIPO_ELEMENTO_QRY")) {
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
			// The order matters: closing after prepare would close the statement that was just
			// built.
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
			strMethodName     = strMethod;
			// The arguments replace those from init, and they are checked again in prepare and
			// executeQuerys.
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
			if (ps0!=null) { ps0.close(); }
		} catch (SQLException sqlex)	{
			strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError =true;
		};
		ps0 = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections overwrote strError, so the saved statement error is prefixed back
		// before deciding whether to throw.
		strError = strStmtError + strError;
		if (!bError && bConnOk)	return;			  
		throw new SQLException(strError);
	}
	// -----------------------------------------------------------------------------
	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {
		// There is one block per query and one query, so the outer vector must have size 1;
		// otherwise code 6 is thrown.
		if (vArguments.size()!=1) throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		if (!openConnections()) throw new SQLException(strError);
		// Joins the element view to the type view on COD_TIPO_ELEMENTO and passes the type name
		// through CENBDT_TRASLATE_TEXT with the language code; the only placeholder is the element
		// id.
		String sQueryToken0 = 
		  	"SELECT CENBDE_V_ELEMENTOS.COD_TIPO_ELEMENTO "
		  + ",   CENBDT_TRASLATE_TEXT(CENBDE_V_TIPO_ELEMENTO.NOM_TIPO_ELEMENTO , 'LAN_i18N') as NOM_TIPO_ELEMENTO "
		  + "  FROM CENBDE_V_ELEMENTOS , CENBDE_V_TIPO_ELEMENTO "
		  + "  WHERE CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ? "
		  + "  AND CENBDE_V_ELEMENTOS.COD_TIPO_ELEMENTO = CENBDE_V_TIPO_ELEMENTO.COD_TIPO_ELEMENTO";

		// Replaces the marker with the escaped, upper-cased language, so a language of es gives
		// 'ES' as the function's second argument.
		sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
		// The caller's browse mode picks forward-only or scrollable; concurrency is always
		// read-only.
		ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
    }
	// -----------------------------------------------------------------------------	
	public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern) {
	    // An empty pattern would never advance the scan, so the input is returned as is.
	    if ( aOldPattern.equals("") ) {
	      return aInput;
	    }
	    StringBuffer result = new StringBuffer();
	    int startIdx = 0;
	    int idxOld = 0;
	    while ( (idxOld = aInput.indexOf(aOldPattern,startIdx)) >= 0 ) {
	      result.append( aInput.substring(startIdx,idxOld) );
	      result.append( aNewPattern );
	      // The scan resumes just past the match, so text that has just been inserted is never
	      // rescanned.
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
				// Only fetches from the "dbcenope" pool when nothing is held and no external
				// connection was set.
				if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_COMUN_OBT_TIPO_ELEMENTO_MET");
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
				if (conndbcenope!=null) refPool.freeConnection("dbcenope","CENOPE_COMUN_OBT_TIPO_ELEMENTO_MET",conndbcenope);
			} catch (Exception excp)	{
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;				
			}
			// Cleared even on failure, so no freed connection is reused.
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
			// The block must hold exactly one string, the element id; any other size fails with
			// code 1.
			if (vQueryArgument.size()==1) {
				// Parsed as Double and truncated, so "7.0" binds 7; bad text ends as code -2.
				ps0.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());
			}
			else
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");	  

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add (0,"CENOPE_COMUN_OBT_TIPO_ELEMENTO_QRY");
			vResultSetQuery.add (1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// Assigned only after executeQuery succeeds.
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
