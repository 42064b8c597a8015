/*
 * Finds the latest CENOPE_VERTI_VERTIDOS_H history entries for one derivation that meet three
 * conditions: the time span crosses two given timestamps, the state belongs to a flagged set in
 * CENBDT_TABLA, and the cause matches by id or code. It returns their ID_VERTI_H values. The
 * caller supplies one block of five string arguments through init or an execute overload. execute
 * closes the previous statement and pooled connection; prepare checks the block count, obtains a
 * connection and prepares the SQL; executeQuerys binds the arguments and stores the open ResultSet
 * under the query name for getResultSet and getResults. When setConnection supplies a connection,
 * the pool is bypassed and the caller keeps that connection.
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
import java.sql.Timestamp;
import java.util.Vector;

public class CENOPE_MET_VERTI_HIST_BY_DATE_CAU implements IExecutorMethod{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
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
			// Any pooled connection is freed while bSetConnection is still false; afterwards this
			// call does nothing.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
		if (strQueryName.equals("CENOPE_QRY_VERTI_HIST_BY_DATE_CAU")){
			// Index 1 of the stored pair is the ResultSet; closing the statement through execute
			// or closeStatements also closes it.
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
			// Closing before the arguments are replaced means a close failure leaves the previous
			// arguments in place.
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
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk){
			throw new SQLException(strError);
		}
	}
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
		// Only one argument block is valid; any other count gives code 6.
		if (vArguments.size() != 1){
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}
		if (!openConnections()){
			throw new SQLException(strError);
		}
		// FEC_HOR_INI_TS < ? takes the second argument and FEC_HOR_FIN_TS > ? takes the third,
		// both strict. With the second at hour 10 and the third at hour 8, an entry spanning hours
		// 9 to 11 qualifies, but one ending at hour 8 does not. NVL makes a null COD_ALTER count
		// as 0, so those states are excluded. The last condition keeps an entry only if it has the
		// highest ID_VERTI_H of its ID_VERTIDO, so a matching older entry is dropped once a newer
		// one exists.
		String sQuery = ""
				+ "SELECT HIST.ID_VERTI_H "
				+ "FROM   CENOPE_VERTI_VERTIDOS_H HIST "
				+ "  WHERE HIST.ID_DERIVACION = ? "
				+ "  AND HIST.FEC_HOR_INI_TS < ? AND HIST.FEC_HOR_FIN_TS > ? "
				+ "  AND HIST.COD_ESTADO IN (SELECT COD FROM CENBDT_TABLA WHERE IDTAB = 'O1X' AND NVL(COD_ALTER, 0) = 1) "
				+ "  AND (HIST.ID_CAUSA = ? OR HIST.COD_CAUSA = ? ) "
				+ "  AND HIST.ID_VERTI_H = (SELECT MAX(ID_VERTI_H) FROM CENOPE_VERTI_VERTIDOS_H WHERE ID_VERTIDO = HIST.ID_VERTIDO)";
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
		preparedStatement =
			conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		preparedStatement.setMaxRows( 0);
	}
	
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // An empty pattern is returned unchanged because indexOf would match it at startIdx
        // without advancing.
        if (aOldPattern.equals("")) {
            return aInput;
        }
        StringBuffer result= new StringBuffer();
        int startIdx= 0;
        int idxOld= 0;
        while ((idxOld= aInput.indexOf(aOldPattern, startIdx)) >= 0) {
          result.append(aInput.substring(startIdx, idxOld));
          result.append(aNewPattern);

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
					conndbcenope= refPool.getConnection("dbcenope", "CENOPE_MET_VERTI_HIST_BY_DATE_CAU");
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
					refPool.freeConnection("dbcenope", "CENOPE_MET_VERTI_HIST_BY_DATE_CAU", conndbcenope);
			}catch(Exception excp){
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeing fails, so the next openConnections borrows a fresh
			// connection.
			conndbcenope= null;
		}
		return bOk;
	}	
	private boolean executeQuerys() throws GcqsQuerySystemException{
		try{
			// Declaracion de variables
			Vector vResultSetAux = new Vector(1);
			// Query: CENOPE_QRY_VERTI_HIST_BY_DATE_CAU
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// Comprobacion del numero de elementos
			if (vQueryArgument.size() != 5){
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}
			// Anyadir por orden ascendente los criterios de seleccion
			preparedStatement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			// Bound as a Timestamp, which keeps whatever time of day the parsed Date carries for
			// the strict comparisons.
			preparedStatement.setTimestamp(2, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(1)).getTime()));
			preparedStatement.setTimestamp(3, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(2)).getTime()));
			// Both cause values are bound as strings. An entry passes if ID_CAUSA equals the first
			// or COD_CAUSA equals the second.
			preparedStatement.setString(4, (String)vQueryArgument.get(3));
			preparedStatement.setString(5, (String)vQueryArgument.get(4));
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_VERTI_HIST_BY_DATE_CAU");
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Asignar a la variable global de resultSet
			vResultSet= vResultSetAux;
		}catch(SQLException sqlex){
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(Exception ex){
			// Parse failures, casts of non-String arguments and other non-SQL exceptions all end
			// as code -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
		
		return true;
	}
}
