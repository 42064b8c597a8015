/*
 * Finds the highest sequence number already used in code values for a given event type, node and
 * four-character suffix, through one prepared query. The single-row ResultSet is returned to the
 * query-system caller. Arguments arrive with init or with the three-argument execute. execute
 * first releases the earlier statement and connection; prepare then validates the argument block
 * and compiles the SQL, and executeQuerys binds three strings and runs the query. The result is
 * kept in vResultSet as one [query name, ResultSet] block for getResultSet or getResults. A
 * connection given through setConnection belongs to the caller and is never freed here; otherwise
 * the pool lends one on each execute and closeStatements gives it back.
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


public class CENOPE_MET_RELA_GET_SEQ implements IExecutorMethod {
	
	private String strError=null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set by setConnection. While it is false, this class borrows its own connection from rPool
	 * and frees it.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser=null;
	
	private PreparedStatement  ps0 = null;
	private Pool              rPool = Pool.getInstance();
	private Connection  conndbcenope = null;
	
	
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
	    // A null language passed to init throws NullPointerException here.
	    strLanguageUser=strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	
	public void setConnection (Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}


	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		// Zero means no row limit under JDBC, the same as setMaxRows(0) in prepare.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}


	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

		if (strQueryName.equals("CENOPE_QRY_RELA_GET_SEQ")) {
			// Calling this before any execute fails because vResultSet is still null.
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Releasing first means a previous ResultSet is closed together with its statement
			// before the new query runs.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString());		}
	
	}
		

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
		
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
		
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();			
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;	
		 }
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString());	
		}
	}

	
	public Vector getResults() {
		return vResultSet;
	}


	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

		try {
		if (ps0!=null) ps0.close();
	
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared whatever the close outcome, so the next prepare always creates a new statement.
		ps0=null;
		String strStmtError = strError;
		// closeConnections clears strError, which is why the statement message is copied above and
		// concatenated afterwards.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError == true || bConnOk==false){
			throw new SQLException(strError);
		}
	}
	

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		// One argument block is expected for the one query; any other size raises code 6.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
		if (!openConnections()) {
			throw new SQLException(strError);
		}

		// Oracle SUBSTR counts from 1. For DES_VALOR "AB-00123-XY77" (length 13), the suffix test
		// reads positions 10 to 13, "XY77", and NUMERO takes five characters from position 4,
		// "00123". MAX compares these values as strings. NVL yields 0 when no row matches, so
		// COD_RELA is 0 for a new suffix. Only values whose data definition has IND_CODIGO = 1 are
		// counted.
		String sQueryToken0 = "SELECT MAX(NUMERO) AS COD_RELA   FROM (SELECT NVL(MAX(SUBSTR(PROPIO.DES_VALOR, LENGTH(PROPIO.DES_VALOR)-9,5)),0) AS NUMERO    FROM CENOPE_RELA_APUNTE_DATO_PROPIO PROPIO, CENOPE_RELA_DATOS_PROPIOS DATOS, CENOPE_RELA_EV_ACT EV    WHERE PROPIO.ID_RELA_DATOS_PROPIOS = DATOS.ID_RELA_DATOS_PROPIOS    AND DATOS.ID_RELA_EV_ACT = EV.ID_RELA_EV_ACT    AND EV.COD_TIPO_EV_ACT = ?    AND EV.COD_NODO_ASOCIADO = ?    AND DATOS.IND_CODIGO = 1    AND SUBSTR(PROPIO.DES_VALOR, LENGTH(PROPIO.DES_VALOR)-3,4) = ? )";
    // No LAN_i18N appears in this SQL, so the text passes through unchanged.
    sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		
		ps0.setMaxRows(0);
	}


  // Replaces every occurrence of aOldPattern in aInput with aNewPattern
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
    // Guards against an empty pattern, which indexOf would find at every index, so the loop would
    // never end.
    if (aOldPattern.equals("")){
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
      result.append( aInput.substring(startIdx, idxOld) );
      result.append( aNewPattern );
      // Moves past the whole match so replacements never overlap; for example, "xLAN_i18Ny" with
      // "EN" becomes "xENy".
      startIdx = idxOld + aOldPattern.length();
    }
    result.append( aInput.substring(startIdx) );

    return result.toString();
  }


	private boolean openConnections() {
		boolean bOk = true;

		strError = new String();
		if (bSetConnection == false) {
			try {
				// Borrowing only when nothing is held keeps this object to one connection at a
				// time.
				if (conndbcenope == null)
					conndbcenope = rPool.getConnection("dbcenope", "CENOPE_MET_RELA_GET_SEQ");
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}


	private boolean closeConnections() {
		boolean bOk = true;

		strError = new String();
		if (bSetConnection == false) {
			try {
				if (conndbcenope != null)
					rPool.freeConnection("dbcenope", "CENOPE_MET_RELA_GET_SEQ", conndbcenope);
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Set to null even when freeing throws, so the next open borrows a new connection.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector) vArguments.get(0);
			
			// Three strings are expected, in order: event type code, node code and four-character
			// suffix. Any other count raises code 1.
			if (vQueryArgument.size() != 3) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			// Values are bound as text without parsing; an element that is not a String fails the
			// cast and ends as code -2.
			ps0.setString(1, ((String) vQueryArgument.get(0)));
			ps0.setString(2, ((String) vQueryArgument.get(1)));
			ps0.setString(3, ((String) vQueryArgument.get(2)));
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_GET_SEQ");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			
			// Replaced only after the query succeeds, so a failure leaves the earlier vector in
			// place.
			vResultSet = vResultSetAux;
			return true;
		
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	
	}
	
}
