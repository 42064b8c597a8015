/*
 * Looks up the greatest five-character slice of COD_PERM_TRABAJO among CENOPE_PTCC_PERM_TRABAJO
 * rows of one permit type whose year suffix matches and whose leading part equals two joined
 * values, answering 0 when no row matches. Four argument strings per call travel from init or an
 * execute overload with a method name into executeQuerys. prepare has already opened a connection
 * and built the read-only statement by then. Every execute closes the previous statement and
 * pooled connection first, so a ResultSet lasts only until the next execute or closeStatements. A
 * connection handed to setConnection is used instead of the shared Pool from then on and is left
 * for the caller to close.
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

/* 	
 * 
 *  [INICIO. ISF][1.id = CENOPE_QRY_PT_SEC_CODIGO_INDEPENDIENTE]
 *  	SELECT NVL (MAX (SUBSTR (PT.COD_PERM_TRABAJO, LENGTH(PT.COD_PERM_TRABAJO )-9 , 5) ), 0) as COD_PERM_TRABAJO
 *  		FROM CENOPE_PTCC_PERM_TRABAJO PT
 *    		WHERE  SUBSTR (PT.COD_PERM_TRABAJO , length ( COD_PERM_TRABAJO ) -3 , 4) = :YEAR_H
 *    		AND PT.ID_PTCC_TIPO = :ID_PTCC_TIPO
 *    		AND SUBSTR (PT.COD_PERM_TRABAJO , 1 , length ( COD_PERM_TRABAJO ) -11) = :PREFIJO || :LITERAL
 *  [FIN.ISF][1.id = CENOPE_QRY_PT_SEC_CODIGO_INDEPENDIENTE]
 *  
 */
public class CENOPE_MET_PT_SEC_CODIGO_INDEPENDIENTE implements IExecutorMethod {

	/**
	 * Message buffer for the close and pool helpers; each clears it on entry, and closeStatements
	 * combines both parts.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set by setConnection and never cleared, so afterwards this instance neither takes nor frees
	 * pool connections.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	/**
	 * Owns the ResultSet kept in vResultSet; closing the statement closes that result too.
	 */
	private PreparedStatement preparedStatement = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	/* (non-Javadoc)
	 * @see isf.domain.gcqs.IExecutorMethod#init
	 */
	public void init(String strMethod, Vector vArgumentValues,
			long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		 strMethodName     = strMethod;
		 // A null language throws NullPointerException; the upper-cased value is read only by
		 // replaceLanguage.
		 strLanguageUser   = strLanguage.toUpperCase();
		 vArguments        = vArgumentValues;
  }

  /* (non-Javadoc)
   * @see isf.domain.gcqs.IExecutorMethod#setConnection
   */
	public void setConnection(Connection conn){
	  if (conn != null){
		  // Frees a pooled connection before switching to the caller's; once an external
		  // connection is in use this releases nothing, and a null argument is ignored.
		  closeConnections();
		  conndbcenope = conn;
		  bSetConnection = true;
	  }
	}
	  
	/* (non-Javadoc)
	 * @see isf.domain.gcqs.IExecutorMethod#getMaxNumberOfRecords
	 */
	public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
  
	/* (non-Javadoc)
	 * @see isf.domain.gcqs.IExecutorMethod#getResultSet
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
		if (strQueryName.equals("CENOPE_QRY_PT_SEC_CODIGO_INDEPENDIENTE")) {
			// Returns element 1 of block 0; before a successful execute vResultSet is null and
			// this throws NullPointerException. Any name but the exact query name fails with code
			// 13.
			return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
		}
		throw new NameNotFoundException(13L,strQueryName);
	}

	/* (non-Javadoc)
	 * @see isf.domain.gcqs.IExecutorMethod#execute
	 */
	public boolean execute() throws GcqsQuerySystemException{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/* (non-Javadoc)
	 * @see isf.domain.gcqs.IExecutorMethod#execute
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
		try {
			// Releasing the previous statement, its ResultSet and any pooled connection before
			// preparing means a failed release stops the run with code -1.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}
	
	/* (non-Javadoc)
	 * @see isf.domain.gcqs.IExecutorMethod#execute(String,Vector)
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/* (non-Javadoc)
	 * @see isf.domain.gcqs.IExecutorMethod#execute
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{
		try {
			closeStatements();
			// Stored only after the close succeeded; a failed close keeps the previous name and
			// arguments.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}
	
	/* (non-Javadoc)
	 * @see isf.domain.gcqs.IExecutorMethod#getResults()
	 */
	public Vector getResults(){
		return vResultSet;
	}
	
	/* (non-Javadoc)
	 * @see isf.domain.gcqs.IExecutorMethod#closeStatements()
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

		//**************************** PREPARED STATEMENT **********************************/
		try {
			if (preparedStatement != null) 
			preparedStatement.close();
		}
		catch (SQLException sqlex) {
		 	strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n"; 
			bError = true;
		}
		preparedStatement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections resets strError, so the statement message saved before it is put back
		// in front; with an external connection only the statement close can cause the throw.
		strError = strStmtError + strError;
		if (bError || !bConnOk) throw new SQLException(strError);
	}
	
	/* Método en el que se preparan las sentencias para su ejecución
	 */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		//******************************************** FIND MAX COD_PERM_TRABAJO SECUENCIAL ************************************************************************/
  	// Comprobación del número de bloques
		if (vArguments.size() != 1) {
			// One block is required; a null vArguments surfaces as an unwrapped
			// NullPointerException.
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		}
		
		//*************************** CONNECTION **********************************/
		if (!openConnections()) {
			// strError holds the pool failure; execute maps it to code -1.
			throw new SQLException(strError);
		}

    // For a 20-character COD_PERM_TRABAJO the first parameter is matched with characters 17-20,
    // the third and fourth joined by || with characters 1-9, and MAX takes characters 11-15 as
    // text. The aggregate always gives one row, with NVL supplying 0 when nothing matches.
    String sQuery = "SELECT NVL ( MAX ( SUBSTR ( PT.COD_PERM_TRABAJO, LENGTH(PT.COD_PERM_TRABAJO )-9 , 5 ) ) , 0 ) AS COD_PERM_TRABAJO " +
      "   FROM CENOPE_PTCC_PERM_TRABAJO PT " +
      "  WHERE SUBSTR ( PT.COD_PERM_TRABAJO , length ( COD_PERM_TRABAJO ) -3 , 4 ) = ? " +
      "   AND PT.ID_PTCC_TIPO = ? " +
      "   AND SUBSTR ( PT.COD_PERM_TRABAJO , 1 , length ( COD_PERM_TRABAJO ) -11) = ? || ?";
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
		// nBrowseMode sets the result-set type, TYPE_FORWARD_ONLY when execute() is used, with
		// read-only concurrency.
		preparedStatement = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		preparedStatement.setMaxRows(0);
	}
	
	/* Sustituye todas las apariciones de aOldPattern en aInput por aNewPattern
	 */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
  	// Without this return an empty pattern would match at startIdx on every pass and never
  	// advance, so the loop would not end.
  	if (aOldPattern.equals("")) return aInput;
   	int j=0, startIdx=0;
    StringBuffer result = new StringBuffer();
    // Replacement runs left to right without overlap: "aaa" with "aa" replaced by "b" gives "ba".
    while((j=aInput.indexOf(aOldPattern, startIdx)) >= 0){
    	result.append(aInput.substring(startIdx, j));
      result.append(aNewPattern);
      startIdx=j+aOldPattern.length();
    }
    result.append(aInput.substring(startIdx));
    return result.toString();
  }

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		
		if (!bSetConnection) {
			try {
				// An already held connection is kept instead of taking another.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PT_SEC_CODIGO_INDEPENDIENTE");
		  }	
			catch (Exception excp) {
				// Every pool exception is turned into a false result plus a message in strError.
				strError += "Msg="+excp.getMessage()+"\r\n"; 
				bOk = false;
			}
		}
		return bOk;		
	}

	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		
		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_PT_SEC_CODIGO_INDEPENDIENTE", conndbcenope);
			}
			catch (Exception excp) {
				strError += "Msg="+excp.getMessage()+"\r\n"; 
				bOk = false;
			}
			// Reset even when freeConnection failed, so the next open asks the pool anew.
			conndbcenope = null;
		}
		return bOk;		
	}

  private boolean executeQuerys()	throws GcqsQuerySystemException {
		try {
			// Definición de variables
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = null;
			Vector vResultSetQuery = null;
			//******************************************************* Query 0 ********************************************************************
			vQueryArgument = (Vector)vArguments.get(0);
			// Comprobación del número de argumentos
			if (vQueryArgument.size() != 4) {
				// Code 1 unless the block holds exactly four values, in :YEAR_H, :ID_PTCC_TIPO,
				// :PREFIJO, :LITERAL order.
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			} 
			// Asignar parametros a la query 
			preparedStatement.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue()); 
			// Numeric strings pass through Double and lose any fraction ("15.0" binds 15, "15.8"
			// binds 15); unparsable, null or non-String values come out as code -2.
			preparedStatement.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue()); 
			preparedStatement.setString(3, (String)vQueryArgument.get(2)); 
			// The last two strings go in as they are, to be joined by || on the database side.
			preparedStatement.setString(4, (String)vQueryArgument.get(3)); 
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PT_SEC_CODIGO_INDEPENDIENTE");
			// The caller reads this open ResultSet; it is closed by the next closeStatements.
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Guardar todos los ResultSet de las querys ejecutadas
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
		 	throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {
			// Rethrows code 1 unchanged so the Exception catch below does not rewrap it as -2.
			throw ex;
		}
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
