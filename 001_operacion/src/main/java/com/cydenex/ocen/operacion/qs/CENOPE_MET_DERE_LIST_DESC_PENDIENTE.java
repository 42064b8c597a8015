/*
 * Runs one fixed SQL query against the pooled "dbcenope" database and returns its open ResultSet
 * under the name CENOPE_QRY_DERE_LIST_DESC_PENDIENTE. Callers store the method name, language and
 * argument vector with init, or pass them straight to execute. Each execute first closes the
 * previous statement and returns the pooled connection. prepare then reopens a connection and
 * fills the query's two IN lists from string arrays, and executeQuerys runs the statement. The
 * outcome is read with getResults or getResultSet. A connection given to setConnection takes the
 * place of the pool for all later calls and is never released here.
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
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public  class CENOPE_MET_DERE_LIST_DESC_PENDIENTE implements  IExecutorMethod{

	/**
	 * Reset at the start of each open, close or release step, so it describes the latest failure.
	 */
	private  String strError = null ;
	private  String strMethodName = null ;
	private  Vector vArguments = null ;
	private  Vector vResultSet = null ;
	/**
	 * Once true, openConnections and closeConnections leave conndbcenope alone, so the caller owns
	 * that connection's lifetime.
	 */
	private  boolean bSetConnection = false ;
	
	private  String strLanguageUser = null ;
	// Statements
	private  PreparedStatement psQuery = null ;
	// Connections
	private  Pool refPool = Pool.getInstance() ;
	private  Connection conndbcenope = null ;

	public void init(String strMethod , Vector vArgumentValues , long lUserId , String strUserName , long lProfileId ,String strLanguage,String strCountry ) {
		strMethodName = strMethod ;
		// Upper-cased for the LAN_i18N substitution in prepare; a null language throws here.
		strLanguageUser = strLanguage.toUpperCase() ;
		vArguments = vArgumentValues ;
	}

	public void setConnection(Connection conn) {
		// A null connection is ignored and the pool stays in use. Because the flag is still false
		// at this point, any pooled connection still held is returned first.
		if ( conn != null ){
                  closeConnections() ;
                  conndbcenope = conn ;
 		  bSetConnection = true ;
                }
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1) ;
		// The single 0 matches setMaxRows(0) in prepare, which JDBC reads as no row limit.
		vMaxNumberOfRecords.add(0,  new  Integer(0) ) ;

		return vMaxNumberOfRecords ;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Valid only after a successful execute, since vResultSet stays null until then. Element 0
		// is the pair [query name, ResultSet].
		if ( strQueryName.equals("CENOPE_QRY_DERE_LIST_DESC_PENDIENTE") ) {
			return (ResultSet) ( (Vector) vResultSet.get(0) ).get(1) ;
		} else {
			throw new NameNotFoundException(13,strQueryName) ;
                }
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY) ;
        }

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing the old statement also closes, per JDBC, the ResultSet from the previous
			// run. It also returns the pooled connection, which prepare fetches again.
			closeStatements() ;
			prepare(nBrowseMode) ;
			return executeQuerys() ;
		} catch (GcqsQuerySystemException ex) {
			throw ex ;
		} catch (java.sql.SQLException ex) {
			// Failures from closing or preparing are rewrapped with code -1, so callers see one
			// exception type.
			throw new GcqsQuerySystemException(-1,ex.toString()) ;
		}
	}

	public boolean execute(String strMethod , Vector vArgumentsParam ) throws GcqsQuerySystemException {
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY) ;
        }

	public boolean execute(String strMethod , Vector vArgumentsParam , int nBrowseMode)
		throws GcqsQuerySystemException {
		try {
			closeStatements() ;
			// The name and arguments are replaced only after the close succeeds, so a close
			// failure keeps the earlier ones.
			strMethodName = strMethod ;
			vArguments = vArgumentsParam ;
			prepare(nBrowseMode) ;
			return executeQuerys() ;
		} catch (GcqsQuerySystemException ex) {
			throw ex ;
		} catch (java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString()) ;
		}
	}

	public Vector getResults() {
		 return vResultSet ;
	}

	public void closeStatements() throws SQLException {
		this.strError = new String() ;
		boolean bError = false ;

		try {
			if (psQuery != null) psQuery.close() ;
		} catch (SQLException sqlex) {
		  this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n" ;
		  bError = true ;
		}
		psQuery = null ;

		// closeConnections clears strError, so the statement message is saved here and placed
		// before the connection message in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( bError || ! bConnOk )
			throw new SQLException(this.strError) ;
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Exactly one argument block is accepted, matching the single query.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match") ;
		// Connections
		if (! openConnections() )
			throw new SQLException(strError) ;
		String sQuery = "SELECT   \t CENOPE_DERE_DESCARGOS.ID_DERE_DESCARGO ,   \t\tCENOPE_DERE_DESCARGOS.ID_DERE_ESTADO AS COD_ESTADO ,   \t CENOPE_DERE_DESCARGOS.COD_DERE_DESCARGOS_USU AS CODIGO ,   \t(SELECT DESCRIPCION FROM CENBDT_V_OPE_ORIGEN_DERE WHERE CODIGO = CENOPE_DERE_DESCARGOS.ORIGEN) AS PETICIONARIO,   \t( SELECT CENBDT_TRASLATE_TEXT(DES_ESTADO , 'LAN_i18N') DES_ESTADO FROM CENOPE_DERE_ESTADOS_GEN WHERE    CENOPE_DERE_DESCARGOS.ID_DERE_ESTADO = CENOPE_DERE_ESTADOS_GEN.ID_DERE_ESTADO ) AS ESTADO ,   \t CENOPE_DERE_DESCARGOS.FEC_HOR_INI ,   \t CENOPE_DERE_DESCARGOS.FEC_HOR_FIN ,   \t ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS   \t WHERE ID_SECUENCIAL_ELEMENTOS = COD_NODO_CENTRAL ) AS CENTRAL , \t \t    COD_NODO_CENTRAL AS ID_CENTRAL   FROM   \t CENOPE_DERE_DESCARGOS   WHERE \t(ID_DERE_ESTADO IN (? ) AND FEC_HOR_INI <= SYSDATE)   OR (ID_DERE_ESTADO IN (? ) AND FEC_HOR_FIN <= SYSDATE)   ORDER BY FEC_HOR_INI ASC" ;
		// Quotes in the language are doubled because it lands inside a quoted literal: "ES" gives
		// CENBDT_TRASLATE_TEXT(DES_ESTADO , 'ES').
		sQuery = replaceLanguage (sQuery,"LAN_i18N",replaceLanguage (strLanguageUser,"'","''")) ;
		Vector vQueryArgument = (Vector) vArguments.get(0) ;
		// Needs two String arrays. The first fills the IN list paired with FEC_HOR_INI <= SYSDATE
		// and the second the one paired with FEC_HOR_FIN <= SYSDATE; a row matches if either pair
		// holds.
		if (vQueryArgument.size() != 2)
			throw new GcqsQuerySystemException(1,"Invalid number of arguments") ;
		boolean bArrayExpected = false ;
		try {
			PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQuery) ;
			// Set before each cast so a ClassCastException below reports code 11 (array expected)
			// instead of 12.
			bArrayExpected = true ;
			// An empty state list is refused with code 19 before binding.
			if ( ( (String[]) vQueryArgument.get(0) ).length == 0 )
				throw new GcqsQuerySystemException(19,"Empty arrays not allowed") ;
			ptSQL.setArgumentArray (0, (String[]) vQueryArgument.get(0), 0) ;
			bArrayExpected = true ;
			if ( ( (String[]) vQueryArgument.get(1) ).length == 0 )
				throw new GcqsQuerySystemException(19,"Empty arrays not allowed") ;
			ptSQL.setArgumentArray (1, (String[]) vQueryArgument.get(1), 0) ;
			try {
                          // A NotEnoughArgumentsException from this block becomes an SQLException,
                          // which execute reports with code -1.
                          psQuery = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY) ;
                          psQuery.setMaxRows(0) ;
			} catch (NotEnoughArgumentsException neaex) {
				throw new SQLException(neaex.toString()) ;
			}
                } catch (java.lang.ClassCastException ex) {
			throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected") ;
		}
	}

	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		// Without this guard, indexOf with an empty pattern would match at startIdx every time and
		// the loop would never end.
		if ( aOldPattern.equals("") ) { return aInput; }

		StringBuffer result = new StringBuffer();
		int startIdx   = 0;
		int idxOld  = 0;
		// Scans left to right without overlap, so ("aXXb","X","-") gives "a--b"; text after the
		// last match is appended after the loop.
		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();
		}

		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	private boolean openConnections() {
		boolean bOk = true ;

		this.strError = new String() ;
		// Fetches from the pool only for a pool-owned connection not yet held, so repeated calls
		// reuse it. Failures are recorded in strError and returned as false.
		if (! this.bSetConnection ) {
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_DERE_LIST_DESC_PENDIENTE") ;
			}catch (Exception excp) {
				this.strError += "Msg=" + excp.getMessage() + "\r\n" ;
				bOk = false ;
			}
		}
		return bOk ;
	}

	private boolean closeConnections() {
		boolean bOk = true ;

		this.strError = new String() ;
		// A supplied connection is neither released nor cleared. A pooled one is set to null even
		// when freeConnection fails.
		if (! this.bSetConnection ) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope","CENOPE_MET_DERE_LIST_DESC_PENDIENTE", conndbcenope) ;
			}catch (Exception excp) {
				this.strError += "Msg=" + excp.getMessage() + "\r\n" ;
				bOk = false ;
			}
			conndbcenope = null ;
		}

		return bOk ;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			// vResultSet changes only after executeQuery succeeds. On failure, getResults still
			// returns the earlier vector, whose ResultSet closeStatements already closed.
			Vector vResultSetAux = new Vector(1) ;
			Vector vResultSetQuery = new Vector(2) ;
			vResultSetQuery.add(0,"CENOPE_QRY_DERE_LIST_DESC_PENDIENTE") ;
			vResultSetQuery.add(1,psQuery.executeQuery()) ;
			vResultSetAux.add(0,vResultSetQuery) ;
			vResultSet = vResultSetAux ;
			return true ;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1,sqlex.toString()) ;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2,ex.toString()) ;
		}
	}

}
