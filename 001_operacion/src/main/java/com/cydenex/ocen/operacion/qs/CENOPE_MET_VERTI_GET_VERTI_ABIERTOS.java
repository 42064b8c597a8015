/*
 * Returns the COD_VERTIDO codes of CENOPE_VERTI_VERTIDOS records that meet three conditions: start
 * and end both fall in a date window, the state is none of three states read from
 * CENBDT_GLOBAL_CTE, and the affected element lies in the hierarchy rooted at a given element.
 * execute first calls closeStatements to release the previous statement and pooled connection.
 * prepare then borrows or reuses a connection and builds the statement, and executeQuerys binds
 * the three string arguments and stores the open ResultSet under the query name. The user's
 * language from init is upper-cased and passed through replaceLanguage before the SQL is prepared.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_VERTI_GET_VERTI_ABIERTOS implements IExecutorMethod{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	/**
	 * Only init sets this. The execute overloads that take a new method and new arguments keep the
	 * language given earlier.
	 */
	private String strLanguageUser = null;

	
	private PreparedStatement preparedStatement = null;
	
	private Pool refPool = Pool.getInstance();
	
	private Connection conndbcenope	= null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}
	public void setConnection(Connection conn){
		if (conn != null){
			closeConnections();
			conndbcenope = conn;
			// From here on the pool is bypassed, and closeStatements closes only the statement,
			// never this connection.
			bSetConnection = true;
		}
	}
	public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
		if (strQueryName.equals("CENOPE_QRY_VERTI_GET_VERTI_ABIERTOS")){
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}else throw new NameNotFoundException(13, strQueryName);
		
	}// No hay clones, devolvemos en this el resultSet directamente
	
	public boolean execute() throws GcqsQuerySystemException{

		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
		try{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(SQLException ex){
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{
		try{
			// Runs before the new arguments are stored, so a close failure aborts the call and
			// leaves the previous method name and arguments in place.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(SQLException ex){
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}
	public Vector getResults(){
		return vResultSet;
	}
	public void closeStatements() throws SQLException{
		strError = new String();
		boolean bError = false;
		try{
			if (preparedStatement != null){
				preparedStatement.close();
			}
		}catch(SQLException sqlex){
			strError += "Msg=" + sqlex.getMessage() 
							+ ", Error code=" + sqlex.getErrorCode()
							+ ", State=" + sqlex.getSQLState()
							+ "\r\n";
			bError = true;
		}
		preparedStatement = null;
		String strStmtError = strError;
		// The statement error is copied first because closeConnections resets strError.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk){
			throw new SQLException(strError);
		}
	}
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
		// Exactly one argument block is accepted, matching the one query; otherwise code 6.
		if (vArguments.size() != 1){
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}
		if (!openConnections()){
			throw new SQLException(strError);
		}
		// Both dates are bound twice, so a record qualifies only when FEC_HOR_INI and FEC_HOR_FIN
		// both lie between the first and second date, inclusive. Each <> compares against a scalar
		// subquery; if that constant has no row, the comparison is unknown and no record passes.
		// The IN list walks CENBDE_V_ELEMENTOS from the bound element down through rows whose
		// COD_FUNCIONAL_PADRE equals the parent's COD_FUNCIONAL, so the root and all its
		// descendants count.
		String sQuery = ""
				+ "SELECT COD_VERTIDO "
				+ "   FROM CENOPE_VERTI_VERTIDOS "
				+ "   WHERE FEC_HOR_INI BETWEEN ? AND ? "
				+ "   AND FEC_HOR_FIN BETWEEN ? AND ? "
				+ "   AND COD_ESTADO <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_estado_vertido_cerrado') "
				+ "   AND COD_ESTADO <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_estado_indisp_realizzatta') "
				+ "   AND COD_ESTADO <> ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_VERTI_COD_ESTADO_ANULADO' ) "
				+ "   AND COD_ELEMENTO_AFECTADO IN (SELECT ID_SECUENCIAL_ELEMENTOS "
				+ "   \t \t\t\t\t\t \t FROM CENBDE_V_ELEMENTOS "
				+ "  \t\t\t\t\t\t\t START WITH ID_SECUENCIAL_ELEMENTOS = ? "
				+ "  \t\t\t\t\t\t\t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE)";
		// Swaps every LAN_i18N token for the upper-cased user language before the SQL is prepared.
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
		preparedStatement =
			conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		preparedStatement.setMaxRows( 0);
	}
	
	/**
	 * Replaces non-overlapping matches from left to right. For example, ("x LAN_i18N y",
	 * "LAN_i18N", "ES") gives "x ES y", and ("aaa", "aa", "b") gives "ba".
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // An empty pattern would match at startIdx forever without advancing, so the input is
        // returned unchanged.
        if (aOldPattern.equals("")) {
            return aInput;
        }
        StringBuffer result= new StringBuffer();
        int startIdx= 0;
        int idxOld= 0;
        while ((idxOld= aInput.indexOf(aOldPattern, startIdx)) >= 0) {
          result.append(aInput.substring(startIdx, idxOld));
          result.append(aNewPattern);

          // Resuming after the whole match keeps inserted text from being searched again.
          startIdx= idxOld + aOldPattern.length();
        }
        result.append(aInput.substring(startIdx));
        return result.toString();
	  }	
	
	private boolean openConnections(){
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection){
			try{
				if (conndbcenope == null)
					conndbcenope= refPool.getConnection("dbcenope", "CENOPE_MET_VERTI_GET_VERTI_ABIERTOS");
			}catch(Exception excp){
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	private boolean closeConnections(){
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection){
			try{
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_VERTI_GET_VERTI_ABIERTOS", conndbcenope);
			}catch(Exception excp){
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope= null;
		}
		return bOk;
	}	
	private boolean executeQuerys() throws GcqsQuerySystemException{
		try{
			// Declaracion de variables
			Vector vResultSetAux = new Vector(1);
			// Query: CENOPE_QRY_VERTI_GET_VERTI_ABIERTOS
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// Comprobacion del numero de elementos
			if (vQueryArgument.size() != 3){
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}
			// Anyadir por orden ascendente los criterios de seleccion
			preparedStatement.setDate(1, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(0)).getTime()));
			preparedStatement.setDate(2, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
			preparedStatement.setDate(3, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(0)).getTime()));
			preparedStatement.setDate(4, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
			// The id goes through Double so decimal text is accepted: "12.0" and "12.9" both bind
			// 12, because longValue truncates.
			preparedStatement.setLong(5, new Double((String)vQueryArgument.get(2)).longValue());
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_VERTI_GET_VERTI_ABIERTOS");
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Asignar a la variable global de resultSet
			vResultSet= vResultSetAux;
		}catch(SQLException sqlex){
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(Exception ex){
			// Non-SQL failures, such as a failed date parse or a non-String argument, become code
			// -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
		
		// true is the only result; every failure leaves through an exception.
		return true;
	}
}
