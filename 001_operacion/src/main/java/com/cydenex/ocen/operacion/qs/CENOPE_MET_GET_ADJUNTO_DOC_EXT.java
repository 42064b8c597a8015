/*
 * Reports whether the documents attached to a set of entities of one entity type all carry
 * content. TIENE_ADJUNTO is 1 when every matching document has non-empty bytes and a non-empty
 * file name, and also when no document matches; otherwise it is 0. Each execute first closes the
 * previous statement and pooled connection. prepare then checks the argument block, expands the IN
 * list to one placeholder per entity and binds the values. executeQuerys runs the query and stores
 * the ResultSet under CENOPE_QRY_GET_ADJUNTO_DOC_EXT, which getResultSet returns.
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

public class CENOPE_MET_GET_ADJUNTO_DOC_EXT implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	
	/**
	 * Set once a caller supplies a connection; after that the pool is neither asked for a
	 * connection nor given one back.
	 */
	private boolean bSetConnection = false;
	
	private String strLanguageUser = null;
	private PreparedStatement ps =   null;
	
	private Pool refPool = Pool.getInstance();
	
	private Connection conndbcenope = null;
	
	public void init(
		String strMethod,
		Vector vArgumentValues,
		long    lUserId,
		String  strUserName,
		long    lProfileId,
		String  strLanguage,
		String  strCountry) {

		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;

	}
  
	public void setConnection(Connection conn)
	{
		if(conn != null)
		{
			// Returns any pooled connection before the caller's connection is adopted, because
			// bSetConnection is still false at this point.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	
	public java.util.Vector getMaxNumberOfRecords() {

		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_GET_ADJUNTO_DOC_EXT"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}
	
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int  nBrowseMode) throws GcqsQuerySystemException {

		boolean bReturn = false;
		
		try {

			// Closing ps also closes any ResultSet handed out by an earlier run; a close failure
			// is rethrown as error -1.
			closeStatements();
			prepare(nBrowseMode);

			bReturn = executeQuerys();
		} catch ( GcqsQuerySystemException ex ) {

			throw ex;
		} catch ( SQLException ex ) {

			throw new GcqsQuerySystemException(-1L, ex.toString());
		}

		return bReturn;
	}

	public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {

		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

		boolean bReturn = false;
		
		try {

			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			bReturn = executeQuerys();
		} catch ( GcqsQuerySystemException ex ) {

			throw ex;
		} catch ( SQLException ex ) {

			throw new GcqsQuerySystemException(-1L, ex.toString());
		}

		return bReturn;
	}
	
	public Vector getResults() {
		return vResultSet;
	}
	
	/**
	 * ps is cleared even when close fails.
	 */
	public void closeStatements() throws SQLException {

		strError = new String();
		boolean bError = false;
	
		try
		{
			if(ps != null)
			{
				ps.close(); 
			}
		}
		catch(SQLException sqlex)
		{
			strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		ps = null;

		// Keeps the statement error text, because closeConnections resets strError before adding
		// its own message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(!bError && bConnOk)
			return;
		else
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {

		String sQuery = null;
		
		// Exactly one argument block is allowed; that block must then hold two values, checked
		// below.
		if ( vArguments.size() != 1 ) {
			
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}

		if(!openConnections())
			throw new SQLException(strError);
		
		// Each document scores 0 if its bytes or its file name are null or empty, and 1 otherwise.
		// MIN gives 1 only if every row scores 1, and NVL turns the NULL that MIN returns for zero
		// rows into 1.
		sQuery = "SELECT NVL(MIN(tiene_adjunto),1) AS TIENE_ADJUNTO   from ( " +
                "  select A.id_entidad AS DESC_TIPIF, " +
                "   DECODE (NVL(LENGTH(C.DOC_BYTES),0), 0, 0, " +     
                "   DECODE (NVL(LENGTH(C.NOMBRE_FICHERO),0), 0, 0, 1 )) AS TIENE_ADJUNTO  " + 
                "  from cenbdt_doc_entidades_docum A, " +
                "   cenbdt_doc_tipo_entidad B, " + 
                "   cenbdt_documentos C " +
                "   where B.cod_tipo_entidad = ? " + 
                "   and A.id_tipo_entidad = B.id_tipo_entidad " +
                "   and A.id_entidad in (? ) " +
                "   and C.id_docum = A.id_docum) tabla";
		sQuery = replaceLanguage( sQuery, "LAN_i18N", strLanguageUser );
		
		Vector vQueryArgument;
		// Records which cast is running, so a ClassCastException maps to error 12 when the entity
		// type code is not a String and to error 11 when the entities are not a String array.
		boolean bArrayExpected = false;
		int nArgPos = 0;
		vQueryArgument = (Vector)vArguments.get(0);
		if ( vQueryArgument.size() != 2 ) {
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		}
		
		try {

			bArrayExpected = false;
			String strCodTipoEntidad = (String)vQueryArgument.get(nArgPos++);
			bArrayExpected = true;
			String[] aEntidades = (String[])vQueryArgument.get(nArgPos++);
			// An empty array is rejected because it would produce IN () with no values, which is
			// not valid SQL.
			if(aEntidades.length == 0)
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			
			// For three entities this builds "?, ?, ?", and "(? )" becomes "(?, ?, ? )". The
			// type-code placeholder has no parentheses, so it is left alone.
			StringBuffer sbPlaceholders = new StringBuffer("?");
			for (int i = 1; i < aEntidades.length; i++) {
				sbPlaceholders.append(", ?");
			}
			sQuery = replaceLanguage( sQuery, "(? )", "(" + sbPlaceholders.toString() + " )" );
			
			ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			ps.setMaxRows(0);
			// Parameter 1 is the entity type code, and the entities take indexes 2 to n+1; for
			// example, three entities bind to 2, 3 and 4.
			ps.setString(1, strCodTipoEntidad);
			for (int i = 0; i < aEntidades.length; i++) {
				ps.setString(i + 2, aEntidades[i]);
			}
		} catch(ClassCastException ex) {
			throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value")+" was expected");
		}
	}
	
	/**
	 * Replaces each non-overlapping match from left to right. An empty pattern returns the input
	 * unchanged, since indexOf would otherwise keep matching at the same index without end.
	 */
	public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern) {

		if ( aOldPattern.equals( "" ) ) {

			return aInput;
		}

		StringBuffer result = new StringBuffer();

		int startIdx = 0;
		int idxOld = 0;
		while ( (idxOld = aInput.indexOf( aOldPattern, startIdx )) >= 0 )
		{
			result.append( aInput.substring( startIdx, idxOld ) );
			result.append( aNewPattern );

			startIdx = idxOld + aOldPattern.length();
    	}

    	result.append( aInput.substring( startIdx ) );

		return result.toString();
	}
	
	private boolean openConnections() {

		boolean bOk = true;
		strError = new String();
	
		if(!bSetConnection)
		{
			try
			{
				// The pool is asked only when no connection is held; failures are recorded in
				// strError and turned into an SQLException by prepare.
				if(conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_ADJUNTO_DOC_EXT");
			}
			catch(Exception excp)
			{
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
  
	private boolean closeConnections() {
	
		boolean bOk=true;
		strError = new String();
	
		if(!bSetConnection)
		{
			try
			{
				if(conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_GET_ADJUNTO_DOC_EXT", conndbcenope);
			}
			catch(Exception excp)
			{
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
			// Cleared even if freeing fails, so the next run fetches a new pooled connection.
			conndbcenope=null;
		}
		return bOk;
	}
	
	private boolean executeQuerys() throws GcqsQuerySystemException {

		boolean bOk = true;
		Vector vResultSetAux = null;
		Vector vResultSetQuery;
		
		try {

			vResultSetAux = new Vector(1);
			
			vResultSetQuery = new Vector(2);
			
			vResultSetQuery.add(0, "CENOPE_QRY_GET_ADJUNTO_DOC_EXT");
			// The ResultSet stays open until the next closeStatements closes ps.
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// vResultSet is replaced only once the query has run; the method returns true, and
			// failures are reported only as exceptions.
			vResultSet = vResultSetAux;
			
		} catch ( SQLException sqlex ) {

			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch ( Exception ex ) {

			throw new GcqsQuerySystemException(-2L, ex.toString());
		}

		return bOk;
	}
}
