/*
 * Runs one fixed query that joins CENOPE_PTCC_PERM_TRABAJO with CENOPE_PTCC_TIPOS_CONFIG and hands
 * the caller a one-row ResultSet holding the greatest five-character slice of COD_HRO, or 0. The
 * caller first stores the argument blocks, through init or an execute overload that takes a method
 * name, and may hand in its own connection with setConnection. execute then closes the previous
 * statement, prepares the SQL and binds three values. The caller reads the ResultSet through
 * getResultSet or getResults, and it stays open until the next execute or closeStatements.
 * Connections come from the shared Pool unless setConnection supplied one, and then the caller
 * keeps ownership of that connection.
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

/* (non-Javadoc)
 * 
 *  [INICIO. ISF][1.id = CENOPE_QRY_PT_SEC_CODIGO_HRO_DEPENDIENTE]
 * 	SELECT NVL (MAX (SUBSTR (PT.COD_HRO, LENGTH(PT.COD_HRO )-9 , 5) ), 0) as COD_HRO
 * 		FROM CENOPE_PTCC_PERM_TRABAJO PT,
 * 			CENOPE_PTCC_TIPOS_CONFIG CONF
 * 		WHERE SUBSTR (PT.COD_HRO , length (PT.COD_HRO ) -3 , 4) = :YEAR_H
 * 			AND PT.ID_PTCC_TIPO = CONF.ID_PTCC_TIPO
 * 			AND CONF.IND_COD_INDEPEND = 0
 * 			AND CONF.ID_SECUENCIAL_ELEMENTOS = :ID_SEC_ELEM
 * 			AND SUBSTR (PT.COD_HRO , 1 , length(PT.COD_HRO ) -15) = :COD_HRO_WAT
 *  [FIN.ISF][1.id = CENOPE_QRY_PT_SEC_CODIGO_HRO_DEPENDIENTE]
 */
public class CENOPE_MET_PT_SEC_CODIGO_HRO_DEPENDIENTE implements IExecutorMethod {

	/**
	 * Error text from the last close or pool call; each helper clears it on entry, and
	 * closeStatements merges the statement and connection messages into it.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Only setConnection sets this, and nothing resets it, so from then on openConnections and
	 * closeConnections never touch the pool.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	/**
	 * Closing this statement in closeStatements also closes the ResultSet kept in vResultSet, as
	 * JDBC closes a statement's results with it.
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
		 // A null strLanguage throws NullPointerException here; the value is used only by
		 // replaceLanguage in prepare.
		 strLanguageUser   = strLanguage.toUpperCase();
		 vArguments        = vArgumentValues;
  }

  /* (non-Javadoc)
   * @see isf.domain.gcqs.IExecutorMethod#setConnection
   */
	public void setConnection(Connection conn){
	  if (conn != null){
		  // Any pooled connection is given back before the external one is adopted; once an
		  // external connection is set this call releases nothing, and a null argument is ignored.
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
		if (strQueryName.equals("CENOPE_QRY_PT_SEC_CODIGO_HRO_DEPENDIENTE")) {
			// Block 0 holds the query name followed by its ResultSet; before the first successful
			// execute vResultSet is null and this throws NullPointerException. The name must match
			// exactly, case included, and any other name gets code 13.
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
			// Closing first drops the previous statement, its ResultSet and any pooled connection,
			// so each run prepares on a freshly taken connection; a close failure aborts the run
			// as code -1.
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
			// The new name and arguments are stored only after the old statement closed, so a
			// failed close keeps the previous ones.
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
		// closeConnections clears strError on entry, which is why the statement message was copied
		// first and is prepended here; with an external connection closeConnections always returns
		// true, so only the statement close can throw.
		strError = strStmtError + strError;
		if (bError || !bConnOk) throw new SQLException(strError);
	}
	
	/* Método en el que se preparan las sentencias para su ejecución
	 */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		//******************************************** FIND MAX COD_HRO SECUENCIAL ************************************************************************/
  	// Comprobación del número de bloques
		if (vArguments.size() != 1) {
			// Exactly one argument block is accepted; a null vArguments raises
			// NullPointerException, which execute does not wrap.
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		}
		
		//*************************** CONNECTION **********************************/
		if (!openConnections()) {
			// strError now holds the pool's message; execute turns this SQLException into code -1.
			throw new SQLException(strError);
		}

    // For a 20-character COD_HRO the first parameter is compared with characters 17-20, the third
    // with characters 1-5, and MAX takes characters 11-15 as text. As an aggregate without GROUP
    // BY it yields one row, and NVL gives 0 when nothing matches. Only types whose configuration
    // has IND_COD_INDEPEND = 0 and the given ID_SECUENCIAL_ELEMENTOS take part.
    String sQuery = "SELECT NVL ( MAX ( SUBSTR ( PT.COD_HRO, LENGTH(PT.COD_HRO )-9 , 5 ) ) , 0 ) AS COD_HRO " +
      "   FROM CENOPE_PTCC_PERM_TRABAJO PT, " +
      "   CENOPE_PTCC_TIPOS_CONFIG CONF " +
      "  WHERE SUBSTR ( PT.COD_HRO , length ( PT.COD_HRO ) -3 , 4 ) = ? " +
      "   AND PT.ID_PTCC_TIPO = CONF.ID_PTCC_TIPO " +
      "   AND CONF.IND_COD_INDEPEND = 0 " +
      "   AND CONF.ID_SECUENCIAL_ELEMENTOS = ? " +
      "   AND SUBSTR ( PT.COD_HRO , 1 , length ( PT.COD_HRO ) -15) = ?";
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
		// nBrowseMode becomes the result-set type with read-only concurrency; execute() passes
		// TYPE_FORWARD_ONLY.
		preparedStatement = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		preparedStatement.setMaxRows(0);
	}
	
	/* Sustituye todas las apariciones de aOldPattern en aInput por aNewPattern
	 */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
  	// indexOf of an empty pattern matches at startIdx every time and startIdx would never move, so
  	// without this guard the loop would not end.
  	if (aOldPattern.equals("")) return aInput;
   	int j=0, startIdx=0;
    StringBuffer result = new StringBuffer();
    // Matches are replaced left to right without overlap: "aaa" with pattern "aa" and replacement
    // "b" gives "ba".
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
				// A held connection is reused, so prepare without a close in between takes only
				// one from the pool.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PT_SEC_CODIGO_HRO_DEPENDIENTE");
		  }	
			catch (Exception excp) {
				// Any pool exception, checked or not, becomes a false result with its message in
				// strError instead of being thrown.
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
					refPool.freeConnection("dbcenope", "CENOPE_MET_PT_SEC_CODIGO_HRO_DEPENDIENTE", conndbcenope);
			}
			catch (Exception excp) {
				strError += "Msg="+excp.getMessage()+"\r\n"; 
				bOk = false;
			}
			// Cleared even when freeConnection throws, so the next openConnections asks the pool
			// for a new connection.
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
			if (vQueryArgument.size() != 3) {
				// Code 1 unless the block holds exactly three values, bound in :YEAR_H,
				// :ID_SEC_ELEM, :COD_HRO_WAT order.
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			} 
			// Asignar parametros a la query 
			preparedStatement.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue()); 
			// Both numbers arrive as strings parsed through Double and truncated, so "2024.0"
			// binds 2024 and "7.9" binds 7; a non-numeric, null or non-String value ends as code
			// -2.
			preparedStatement.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue()); 
			preparedStatement.setString(3, (String)vQueryArgument.get(2)); 
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PT_SEC_CODIGO_HRO_DEPENDIENTE");
			// The ResultSet stays open for the caller until the next closeStatements.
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
			// Rethrown as is so the code-1 error is not rewrapped as -2 by the Exception catch
			// below.
			throw ex;
		}
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
