/*
 * Runs one parameterized SQL query that lists distinct sequence type codes, each with a translated
 * short description, for a given set of associated node codes, ordered by description. Callers
 * either call init and then execute, or pass the method and arguments straight to execute. Each
 * run first closes the previous statement and pooled connection, then prepare validates the
 * arguments, opens a connection and builds the statement. executeQuerys then stores the open
 * ResultSet under the query name, where getResultSet finds it. Connection, statement and results
 * are instance state shared across calls.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_SECO_LIST_TIPO_SEC_ID implements IExecutorMethod{

	//Connection references
	private Connection 		conndbcenope;

	// TRUE if the connections are set externally
	private boolean 		bSetConnection;

	private Pool 			refPool;
	/**
	 * Collects error text from the open and close helpers; each helper resets it, and it becomes
	 * the message of any SQLException thrown from here.
	 */
	private String			strError;
	private PreparedStatement	preparedStatement;
	private String			strMethodName;
	private Vector			vArguments;
	/**
	 * Null until a run succeeds; then it holds one entry, a two-element vector of the query name
	 * and its ResultSet.
	 */
	private Vector			vResultSet;
	private String			strLanguageUser;
	public CENOPE_MET_SECO_LIST_TIPO_SEC_ID() {
		strError  					= null;
		strMethodName 				= null;
		vArguments 					= null;
		vResultSet			 	= null;
		bSetConnection 				= false;
		strLanguageUser  			= null;
		preparedStatement  			= null;
		refPool  					= Pool.getInstance();
		conndbcenope  					= null;



	}

	/**
	 * Only the method name, arguments and upper-cased language are kept; the other parameters are
	 * ignored, and a null lang throws NullPointerException.
	 */
	public void init(String method, Vector arguments,long lobjID, String loggedUser,long profile,String lang,String ctry) {
		strMethodName 		= method;
		strLanguageUser 	= lang.toUpperCase();
		vArguments 			= arguments;

	}

	/**
	 * A null connection is ignored. Otherwise any pooled connection is returned first, and from
	 * then on the open and close helpers leave the external connection to its owner.
	 */
	public void setConnection(java.sql.Connection connection) {
		// Closes the not external connections
		if (connection != null) {
			// Closes the previous connections
			closeConnections();
			//Sets the connection by an external source
			conndbcenope=connection;
			bSetConnection = true;

		}
	}

	/**
	 * The single 0 entry matches the setMaxRows(0) call in prepare, which JDBC reads as no row
	 * limit.
	 */
	public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords=null;
		vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Returns to ResultSet through its name
	 * @param queryName name of the query
	 * @exception NameNotFoundException
	 * @return java.sql.ResultSet Data
	 */
	public java.sql.ResultSet getResultSet(String queryName) throws NameNotFoundException {
		// Only this one name is known, and it reads the slot filled by executeQuerys; calling this
		// before a successful execute fails on the null vResultSet.
		if (queryName.equals("CENOPE_QRY_SECO_LIST_TIPO_SEC_ID")){
			return (java.sql.ResultSet)(((Vector)vResultSet.get(0)).get(1));
		}
		throw new NameNotFoundException(13L,queryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(int mode) throws GcqsQuerySystemException {
		boolean bSuccessfulExecution = false;
		try{
			// Closing first returns the previous connection, so prepare always starts by
			// reopening; a close failure surfaces as code -1 and the query does not run.
			closeStatements();
			prepare(mode);
			bSuccessfulExecution = executeQuerys();
		}catch(GcqsQuerySystemException e){
			throw e;
		}catch(SQLException ex){
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
		return bSuccessfulExecution;
	}


	public boolean execute(String method,Vector arguments )throws GcqsQuerySystemException{
		return execute( method, arguments , java.sql.ResultSet.TYPE_FORWARD_ONLY );
	}

	public boolean execute(String method,Vector arguments ,int mode)throws GcqsQuerySystemException{
		boolean bSuccessfulExecution = false;
		try{
			closeStatements();
			strMethodName=method;
			vArguments = arguments;
			prepare(mode);
			bSuccessfulExecution = executeQuerys();
		}catch(GcqsQuerySystemException e){
			throw e;
		}catch(SQLException ex){
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
		return bSuccessfulExecution;
	}

	public Vector getResults(){
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		strError      = new String();
		boolean bCond = false;
		try{
			//For standard queries
			if(preparedStatement!=null){
				preparedStatement.close();
			}
		}catch(SQLException sqlex){
			strError += "Msg="+ sqlex.getMessage() + ", Error code="+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()+"\r\n";
			bCond = true;
		}
		preparedStatement = null;
		// closeConnections overwrites strError, so the statement error is saved here and prepended
		// afterwards.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Both close steps are attempted before throwing, so the connection goes back to the pool
		// even when the statement close failed.
		if(bCond || !bConnOk){
			// Throws exceptions in the addition of the errors
			throw new SQLException(strError);
		}
	}
	private void prepare(int iType) throws SQLException, GcqsQuerySystemException {
		// Exactly one argument block is required, one per query: a vector whose single element is
		// itself a vector holding a String array of node codes.
		if(((vArguments.size())!=1))
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		if(!openConnections())
			throw new SQLException(strError);
		// The SQL below carries the placeholder inside quotes as 'LAN_i18N'. replaceLanguage swaps
		// it for the quoted-safe language, so for language es the text becomes 'ES'.
		String sQuery="";
		PatternTemplateSQL patternSQL;
		Vector vQueryArgument;
		boolean bSingleExpected;

		///////////////////////////////////////////////////////
		//  Query 1: CENOPE_QRY_SECO_LIST_TIPO_SEC_ID Prepare
		///////////////////////////////////////////////////////

		sQuery = "SELECT"
				+"   DISTINCT B.COD_TIPO_SECUENCIA AS COD_SECUENCIA , "
				+"   CENBDT_TRASLATE_VIEWID('O18','DES',B.COD_TIPO_SECUENCIA ,'LAN_i18N') AS DES_CORT_SECUENCIA "
				+"  FROM"
				+"   CENOPE_SECO_SECUENCIAS B "
				+"  WHERE"
				+"   B.COD_NODO_ASOCIADO IN ( ? ) "
				+"  ORDER BY DES_CORT_SECUENCIA";
			//Language tag Replacement
			sQuery = replaceLanguage(sQuery,"LAN_i18N",quoteLiteral(strLanguageUser));
		vQueryArgument = (Vector)vArguments.get(0);

			if(vQueryArgument.size()!=1)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			// The flag is set true just before the String[] cast. A ClassCastException from that
			// cast then reports code 11, An array value was expected, and one raised earlier
			// reports code 12.
			bSingleExpected = false;
			try{
				patternSQL = new PatternTemplateSQL(sQuery);
				bSingleExpected = true;
				// An empty node list is rejected with code 19 before it reaches the IN
				// placeholder.
				if(((String[])vQueryArgument.get(0)).length==0)
					throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");
				patternSQL.setArgumentArray(0,(String[])vQueryArgument.get(0),0);
				try{
					preparedStatement = conndbcenope.prepareStatement(patternSQL.getCompleteForm(),iType,java.sql.ResultSet.CONCUR_READ_ONLY);
					preparedStatement.setMaxRows(0);
				}catch (NotEnoughArgumentsException neaex){
					throw new SQLException(neaex.toString());
				}
			}catch(ClassCastException ex){
				throw new GcqsQuerySystemException(bSingleExpected?11L:12L,(bSingleExpected?"An array value":"A primitive value")+" was expected");
			}
			//////////////////////////////////////////////////////////
			//  END Query 1: CENOPE_QRY_SECO_LIST_TIPO_SEC_ID Prepare
			//////////////////////////////////////////////////////////



	}
	/**
	 * Doubles every single quote so the value stays one SQL string literal, e.g. O'X becomes O''X;
	 * null is passed through unchanged.
	 */
	private static String quoteLiteral(String aValue){
	  if(aValue == null){
	    return null;
	  }
	  return replaceLanguage(aValue, "'", "''");
	}
	/**
	 * Replaces every non-overlapping occurrence from left to right, e.g. replacing ' with '' in
	 * a'b' gives a''b''. An empty pattern returns the input as is, because indexOf of an empty
	 * string matches at every position and the loop would never end.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
	  if(aOldPattern.equals("")){
	    return aInput;
	  }
	  StringBuffer result = new StringBuffer();
	  //startIdx and idxOld delimit various chunks of aInput; these
	  //chunks always end where aOldPattern begins
	  int startIdx = 0;
	  int idxOld = 0;
	  while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	    //grab a part of aInput which does not include aOldPattern
	    result.append( aInput.substring(startIdx, idxOld) );
	    result.append(aNewPattern);
	    //reset the startIdx to just after the current match, to see 
	    //if there are any further matches
	    startIdx = idxOld + aOldPattern.length();
	  }
	  //the final chunk will go to the end of aInput
	  result.append( aInput.substring(startIdx) );
	  return result.toString();
	}
	/**
	 * Fetches from the pool only when no external connection was set and none is held. On failure
	 * the message goes to strError and false makes prepare throw.
	 */
	private boolean openConnections(){
		boolean bCond=true;
		strError      = new String();
		if(!bSetConnection){
			try{
				if(conndbcenope==null){
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_SECO_LIST_TIPO_SEC_ID");
				}
			}catch(Exception excp){
				strError += "Msg="+ excp.getMessage() +"\r\n";
				bCond 	= false;
			}
		}
		return bCond;
	}
	/**
	 * The reference is dropped even if freeing it fails, so a broken connection is never reused;
	 * external connections are left open.
	 */
	private boolean closeConnections(){
		boolean bCond=true;
		strError      = new String();
		if(!bSetConnection){
			try{
				if(conndbcenope!=null){
					refPool.freeConnection("dbcenope","CENOPE_MET_SECO_LIST_TIPO_SEC_ID",conndbcenope);
				}
			}catch(Exception excp){
				strError += "Msg="+ excp.getMessage() +"\r\n";
				bCond 	= false;
			}
			conndbcenope = null;
		}
		return bCond;
	}


	/**
	 * vResultSet is replaced only after executeQuery succeeds, so a failure keeps the previous
	 * results. SQL errors map to code -1 and any other error to -2; without an exception the
	 * result is true.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		boolean bCond = true;
		try{
		Vector vResultSetAux = new Vector(1);
		Vector vResultSetQuery;

		///////////////////////////////////////////////////////
		//  Query 1: CENOPE_QRY_SECO_LIST_TIPO_SEC_ID Execution
		///////////////////////////////////////////////////////

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_SECO_LIST_TIPO_SEC_ID");
			// The ResultSet stays open and bound to preparedStatement; the next closeStatements
			// closes that statement and, under JDBC, its ResultSet too.
			vResultSetQuery.add(1,preparedStatement.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
		vResultSet = vResultSetAux;
		/////////////////////////////////////////////////////////
		// END Query 1: CENOPE_QRY_SECO_LIST_TIPO_SEC_ID Execution
		/////////////////////////////////////////////////////////

		}catch(SQLException sqlex){
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}catch(Exception ex){
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
		return bCond;
	}

}
