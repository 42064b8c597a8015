/*
 * Runs three read-only lookups against CENBDT_TABLA for the codes 'A09', 'A10' and 'A11'. Each
 * lookup keeps rows whose COD_IDIOMA is null or equals the user's uppercased language, ordered by
 * ORDEN, and the results are later fetched by query name. Each execute first closes the previous
 * statements and hands a pooled connection back, then prepare opens a connection and builds the
 * statements, and executeQuerys runs them. A connection passed to setConnection replaces the pool
 * for all later runs. init, or the execute overloads that take arguments, must supply the argument
 * blocks before a run, and getResultSet only works after a successful one.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Vector;

public class CENSAP_CHECKS_S6 implements IExecutorMethod {


	/**
	 * Scratch message buffer shared by closeStatements, openConnections and closeConnections; each
	 * resets it, so it only holds the messages of the latest step and becomes the text of the
	 * SQLException that step raises.
	 */
	private String strError = null; 
	private String strMethodName = null;
	private Vector vArguments = null;

	private Vector vResultSet = null;
	/**
	 * Once true, the connection belongs to the caller, and openConnections and closeConnections
	 * leave it alone instead of using the pool.
	 */
	private boolean bSetConnection = false;
		/**
		 * Set only by init, so init must run before any execute for the language filter to use the
		 * user's language.
		 */
		private String strLanguageUser = null;
		
	/**
	 * ps0, ps1 and ps2 line up by index with the argument blocks in vArguments and with the
	 * entries of vResultSet.
	 */
	private java.sql.PreparedStatement ps0 = null;
	private java.sql.PreparedStatement ps1 = null;
	private java.sql.PreparedStatement ps2 = null;

	private Pool refPool = Pool.getInstance();

	private Connection conndbcensap = null;

	

	public void init(String strMethod,Vector vArgumentValues,long lUserId, String strUserName,long lProfileId,String strLanguage,String strCountry) 
	{
		strMethodName = strMethod;
		// quotes doubled because the language is placed inside SQL string literals
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
		return ;
	}
	

	public void setConnection(java.sql.Connection conn) 
	{
		if (conn!=null)
		{
			// While bSetConnection is still false, this hands any pooled connection back before it
			// is replaced by the caller's connection; a null argument changes nothing.
			closeConnections();
			conndbcensap = conn;
			bSetConnection = true;
		}
	}
	

	/**
	 * Holds one zero per query, the same value prepare passes to setMaxRows, which JDBC treats as
	 * no row limit.
	 */
	public Vector getMaxNumberOfRecords() 
	{
		Vector vMaxNumberOfRecords = new Vector(3);
		vMaxNumberOfRecords.add(0,new Integer(0));
		vMaxNumberOfRecords.add(1,new Integer(0));
		vMaxNumberOfRecords.add(2,new Integer(0));
		return vMaxNumberOfRecords;
	}
	

	/**
	 * Each entry of vResultSet is a name and ResultSet pair, so index 1 picks the ResultSet;
	 * before any successful execute vResultSet is null.
	 */
	public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException 
	{
		if (strQueryName.equals("CENSAP_CHECKS_S6_CV"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else  if (strQueryName.equals("CENSAP_CHECKS_S6_VER"))
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		else  if (strQueryName.equals("CENSAP_CHECKS_S6_ND"))
			return (ResultSet)((Vector)vResultSet.get(2)).get(1);
		else 
			throw new isf.domain.gcqs.NameNotFoundException(13,strQueryName);
	}
	

	public boolean execute() throws GcqsQuerySystemException 
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}	


	/**
	 * nBrowseMode becomes the result set type of each statement, for example
	 * ResultSet.TYPE_SCROLL_INSENSITIVE; SQL errors come back as GcqsQuerySystemException with
	 * code -1.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException 
	{
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}
	

	
	public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException 
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}	
	


	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException 
	{
		try {
			closeStatements();
			// The new method name and arguments are stored only after the previous statements are
			// closed, so a close failure leaves the old ones in place.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}
	


	public Vector getResults() 
	{
		return vResultSet;
	}
	

	public void closeStatements() throws java.sql.SQLException 
	{
		strError = new String();
		boolean bError = false;
		// Each statement is closed in its own try block, so a failure on one does not skip the
		// others; the messages pile up in strError.
		try {
			if (ps0 != null)
				ps0.close();
		} catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";	
			bError = true;
		}
		// The field is cleared even when close failed, so the next run never reuses or closes it
		// again.
		ps0 = null;
		try {
			if (ps1 != null)
				ps1.close();
		} catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";	
			bError = true;
		}
		ps1 = null;
		try {
			if (ps2 != null)
				ps2.close();
		} catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";	
			bError = true;
		}
		ps2 = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError == true || bConnOk == false)
			throw new java.sql.SQLException(strError); 
	}
	

	private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException 
	{
		// vArguments must hold exactly one block per query, three here, even though every block
		// must be empty.
		if (vArguments.size() != 3)
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		if (openConnections() != true)
			throw new java.sql.SQLException(strError);

		String sQueryToken0 = "SELECT COD AS CODIGO,    DES AS DESCRIPCION,    DES_LARGA,    ORDEN  FROM CENBDT_TABLA  WHERE IDTAB='A09'  AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')   ORDER BY ORDEN";
		// The placeholder sits inside quotes, so with language "es", which init turns into "ES",
		// the condition reads COD_IDIOMA = 'ES'.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		ps0 = conndbcensap.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
		String sQueryToken1 = "SELECT COD AS CODIGO,    DES AS DESCRIPCION,    DES_LARGA,    ORDEN  FROM CENBDT_TABLA  WHERE IDTAB='A10'  AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')   ORDER BY ORDEN";
		sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);
		ps1 = conndbcensap.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps1.setMaxRows(0);
		String sQueryToken2 = "SELECT COD AS CODIGO,    DES AS DESCRIPCION,    DES_LARGA,    ORDEN  FROM CENBDT_TABLA  WHERE IDTAB = 'A11'  AND (COD_IDIOMA IS NULL OR COD_IDIOMA    = 'LAN_i18N')    ORDER BY ORDEN";
		sQueryToken2 = replaceLanguage(sQueryToken2, "LAN_i18N", strLanguageUser);
		ps2 = conndbcensap.prepareStatement(sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps2.setMaxRows(0);

		return;
	}
	
	/**
	 * Replaces every non-overlapping match from left to right; for example, input "A'LAN_i18N'B"
	 * gives a match at index 2, so it appends "A'" and then the new text, moves idxOld to 10, and
	 * appends the tail "'B".
	 */
	public static String replaceLanguage(String aInput, String aOldPattern,
		String aNewPattern) {
		// An empty pattern would match at idxOld on every pass without moving forward, so the
		// input is returned unchanged.
		if (aOldPattern.equals("")) {
			return aInput;
		}
	
		StringBuffer result = new StringBuffer();
		int idxOld = 0;
		int idxNew = 0;
	
		while ((idxNew = aInput.indexOf(aOldPattern, idxOld)) >= 0) {
			result.append(aInput.substring(idxOld, idxNew));
			result.append(aNewPattern);
			idxOld = idxNew + aOldPattern.length();
		}
		
		result.append(aInput.substring(idxOld));
		
		return result.toString();
	}
	

	private boolean openConnections() 
	{
		boolean bOk = true;
		strError = new String();
		if (bSetConnection == false)
		{
			try {
				// An existing connection is reused; only a missing one is taken from the
				// "dbcensap" pool.
				if (conndbcensap == null) 
					conndbcensap = refPool.getConnection("dbcensap","CENSAP_CHECKS_S6");
			} catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	


	private boolean closeConnections() 
	{
		boolean bOk = true;
		strError = new String();
		if (bSetConnection == false)
		{
			try {
				if (conndbcensap!=null)
					refPool.freeConnection("dbcensap","CENSAP_CHECKS_S6",conndbcensap);
			} catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;			
			}
			// The field is cleared even if freeing failed, so openConnections will take a new
			// connection next time.
			conndbcensap = null;		
		}
		return bOk;
	}
	

	private boolean executeQuerys() throws GcqsQuerySystemException 
	{
		try {
			Vector vResultSetAux = new Vector(3);
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// None of the three queries has parameters, so each block must be empty; block 1 and
			// block 2 are checked only after the earlier queries have already run.
			if (vQueryArgument.size() != 0)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENSAP_CHECKS_S6_CV");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

			Vector vQueryArgument1 = (Vector)vArguments.get(1);
			if (vQueryArgument1.size() != 0)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			Vector vResultSetQuery1 = new Vector(2);
			vResultSetQuery1.add(0,"CENSAP_CHECKS_S6_VER");
			vResultSetQuery1.add(1,ps1.executeQuery());
			vResultSetAux.add(1,vResultSetQuery1);

			Vector vQueryArgument2 = (Vector)vArguments.get(2);
			if (vQueryArgument2.size() != 0)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			Vector vResultSetQuery2 = new Vector(2);
			vResultSetQuery2.add(0,"CENSAP_CHECKS_S6_ND");
			vResultSetQuery2.add(1,ps2.executeQuery());
			vResultSetAux.add(2,vResultSetQuery2);

			// vResultSet is replaced only after all three queries have run.
			vResultSet = vResultSetAux;
			return true;
		} catch(java.sql.SQLException sqlex) {
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(Exception ex) {
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}
}
