/*
 * Lists the incidences attached to one node that have more than one linked unavailability outside
 * state 'AI' and fall on a given day or inside a date window, returning the open ResultSet through
 * the IExecutorMethod contract. init records the argument blocks and an upper-cased, quote-escaped
 * user language. Each execute closes the previous statement and pooled connection, builds the SQL
 * with the language inserted by replaceLanguage, prepares it on a pool connection (or one from
 * setConnection), binds four values and stores the result under one query name. getResultSet and
 * getResults only have data after a successful execute, and the result stays open until the next
 * execute or closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Permite consultar las indisponibilidades controladas cargadas en el sistema.
 */
public class CENOPE_MET_PADICC_LIST_INGE implements IExecutorMethod {

	/**
	 * Error text of the latest close or open step; each step resets it first.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * True after setConnection; from then on the connection is the caller's and the pool is never
	 * touched.
	 */
	private boolean bSetConnection = false;
	/**
	 * Language code prepared in init, written into the SQL text by prepare.
	 */
	private String strLanguageUser=null;
	private PreparedStatement ps0=null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope=null;

	/**
	 * CENOPE_MET_PADICC_LIST_INGE init method.
	 */
	public void init( String strMethod, Vector vArgumentValues, long lUserId, String theStrUserName, long lProfileId, String theStrLanguage, String theStrCountry ) {

		strMethodName = strMethod;
		// Doubling apostrophes keeps the value inside the single-quoted literal it replaces in the
		// SQL; for example, es becomes ES.
		strLanguageUser=theStrLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	
	}

	/**
	 * CENOPE_MET_PADICC_LIST_INGE setConnection method.
	 */
	public void setConnection (Connection conn) {
		// Null is ignored; otherwise any pool connection is returned before the caller's
		// connection takes its place.
		if(conn!=null){
			this.closeConnections();
			conndbcenope = conn; 
			bSetConnection = true;
		}
	}

	/**
	 * CENOPE_MET_PADICC_LIST_INGE getMaxNumberOfRecords method.
	 */
	public Vector getMaxNumberOfRecords() {

		Vector vMaxNumberOfRecords = new Vector(1);

		// A single zero limit, consistent with setMaxRows(0), which in JDBC means unlimited rows.
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	
	}

	/**
	 * CENOPE_MET_PADICC_LIST_INGE getResultSet method.
	 */
	public ResultSet getResultSet(String theStrQueryName) throws NameNotFoundException {
	
		// One [name, ResultSet] pair is stored, read at index 0 then index 1; other names raise
		// NameNotFoundException code 13.
		if(theStrQueryName.equals("CENOPE_QRY_PADICC_LIST_INGE"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, theStrQueryName);
	
	}

	/**
	 * CENOPE_MET_PADICC_LIST_INGE execute method.
	 */
	public boolean execute() throws GcqsQuerySystemException {
	
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	
	}

	/**
	 * CENOPE_MET_PADICC_LIST_INGE execute method.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try {
			// Closing first closes the previous statement and therefore its ResultSet, and frees
			// the pool connection before prepare takes one.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		   }
	
		catch (GcqsQuerySystemException gcqsEx) {
			throw gcqsEx;
		}

		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
	
	}

	/**
	 * CENOPE_MET_PADICC_LIST_INGE execute method.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
	
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	
	}

	/**
	 * CENOPE_MET_PADICC_LIST_INGE execute method.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

		try {
			closeStatements();
			// New arguments are taken only after the old statement closed cleanly.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
	}

	catch (GcqsQuerySystemException gcqsEx) {
		throw gcqsEx;
	}

	catch (SQLException sqlex) {
		throw new GcqsQuerySystemException(-1, sqlex.toString());
	}
	}

	/**
	 * CENOPE_MET_PADICC_LIST_INGE getResults method.
	 */
	public Vector getResults() {
	
		return vResultSet;
	
	}

	/**
	 * CENOPE_MET_PADICC_LIST_INGE closeStatements method.
	 */
	public void closeStatements() throws SQLException {

		strError = new String();
		boolean bError = false;

		try{
			if (ps0 != null){
				ps0.close();
			}
		}catch(SQLException sqlex){
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()+"\r\n";
			bError = true;
		}	
	
		ps0 = null;
	   // The connection is released even when a statement failed to close; either failure ends
	   // in one SQLException.
	   String strStmtError = strError;
	   boolean bConnOk = closeConnections();
	   // closeConnections cleared strError, so the saved statement message is joined to its own
	   // before a single SQLException is thrown.
	   strError = strStmtError + strError;
	   if (bError || !bConnOk) {
		throw new SQLException(strError);
	   }
	}

	/**
	 * CENOPE_MET_PADICC_LIST_INGE prepare method.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
	
		// A single argument block for the single query, or code 6 before any connection is opened.
		if(vArguments.size() != 1){
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		}
	
	  if (!openConnections()) {
			throw new SQLException(strError);
	   }
	
		// Prepared statements generation
	
		String sQueryToken0 = "(SELECT A.ID_INGE_INCIDENCIA AS ID_INGE, A.FEC_HOR_INI_TS AS FEC_HOR_INI, A.FEC_HOR_FIN_TS AS FEC_HOR_FIN,   " + 
																											  "\t (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = B.COD_NODO_ASOCIADO) AS ELEMENTO_AFECTADO,   " + 
																											  "\t (SELECT TRUNC(SUM(ENE_INDISPONIBLE),2) FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA) AS ENE_INDISP,   " + 
																											  "\t B.COD_INGE_DETALLE_USU AS COD_INGE,   " + 
																											  "\t (SELECT COM1.DES_COMENTARIO   " + 
																											  "\t FROM CENOPE_INGE_COMENTARIOS COM1   " + 
																											  "\t WHERE COM1.ID_INGE_COMENTARIO = (SELECT MIN(COM2.ID_INGE_COMENTARIO)   " + 
																											  "\t \t\t\t\t\t\t \t \t \t FROM CENOPE_INGE_COMENTARIOS COM2   " + 
																											  "\t\t\t\t\t\t\t\t \t\t WHERE COM2.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA)) AS COMENTARIO,   " + 
																											  "\t CENBDT_TRASLATE_TEXT (EST.DES_ESTADO, 'LAN_i18N') AS ESTADO,   " + 
																											  "\t (B.POT_NOMINAL - (SELECT TRUNC(SUM(POT_DISPONIBLE),2) FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA)) AS POT_AFECTADA   " + 
																											  "FROM CENOPE_INGE_INCIDENCIAS A,   " + 
																											  "\t CENOPE_INGE_DETALLE B,   " + 
																											  "\t (SELECT A.ID_INGE_INCIDENCIA, COUNT(C.ID_INGE_INDISP) AS NUM_INDISP   " + 
																											  "\t FROM CENOPE_INGE_INCIDENCIAS A,   " + 
																											  "\t \t CENOPE_INGE_TRAMOS B,   " + 
																											  "\t \t CENOPE_INGE_INDISP C   " + 
																											  "\t\t WHERE A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA   " + 
																											  "\t\t AND B.ID_INGE_TRAMOS = C.ID_INGE_TRAMOS\t   " + 
																											  "\t\t AND C.COD_INGE_ESTADO_IND <> 'AI'   " + 
																											  "\t\t GROUP BY A.ID_INGE_INCIDENCIA) D,   " + 
																											  "\t CENOPE_INGE_ESTADOS EST   " + 
																											  "WHERE A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA   " + 
																											  "AND D.NUM_INDISP > 1   " + 
																											  "AND A.ID_INGE_INCIDENCIA = D.ID_INGE_INCIDENCIA   " +
																											  "AND ((to_date(? , 'DD/MM/YYYY') BETWEEN A.FEC_HOR_INI_TS and A.FEC_HOR_FIN_TS) OR   " +
																											  "\t (A.FEC_HOR_INI_TS >= ? AND   " +
																											  "\t A.FEC_HOR_FIN_TS <= ? ))   " +
																											  "AND B.COD_NODO_ASOCIADO = ?   " +
																											  "AND EST.ID_INGE_ESTADO = A.ID_INGE_ESTADO)";

		// The SQL passes 'LAN_i18N' as a quoted literal to CENBDT_TRASLATE_TEXT. Substituting the
		// language here, before preparing, makes it part of the statement text rather than a bind
		// parameter, so the statement is rebuilt on every execute.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", this.strLanguageUser);
		
		// Rows need the detail node to equal parameter 4 and D.NUM_INDISP above 1. They must also
		// either span the day given by parameter 1 as DD/MM/YYYY text, or start on or after
		// parameter 2 and end on or before parameter 3.
		ps0 = conndbcenope.prepareStatement(sQueryToken0,
																												 nBrowseMode,
																												 ResultSet.CONCUR_READ_ONLY);

		// POT_AFECTADA is nominal power minus the summed available power truncated to two
		// decimals: nominal 100 with sections of 30.456 and 20 gives TRUNC(50.456,2) = 50.45, so
		// the result is 49.55. COMENTARIO is the comment with the lowest id for the incidence.
		ps0.setMaxRows(0);
	
	}

	/**
	 * Replaces every non-overlapping occurrence of aOldPattern, scanning left to right;
	 * replaceLanguage("x LAN_i18N y", "LAN_i18N", "ES") returns "x ES y".
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		// An empty pattern would be found at startIdx on every pass and never advance, so the
		// input comes back unchanged.
		if ( aOldPattern.equals("")){
			return aInput;
		}
	
		StringBuffer result = new StringBuffer();
		
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
			// grab a part of aInput which does not include aOldPattern
			result.append( aInput.substring(startIdx, idxOld));
			result.append( aNewPattern);
			
			// Resuming after the match stops the same occurrence being found again, and text
			// inserted from aNewPattern is never rescanned.
			startIdx = idxOld + aOldPattern.length();
		}
		// get rest of aInput
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	/**
	 * CENOPE_MET_PADICC_LIST_INGE openConnections method.
	 */
	private boolean openConnections() {
	
		boolean bOk = true;
		strError = new String();
	
		// The pool is asked only when nothing was injected and no connection is held.
		if (!bSetConnection) {
			try {
				if(conndbcenope==null){conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADICC_LIST_INGE");}
	
			}catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	
	}

	/**
	 * CENOPE_MET_PADICC_LIST_INGE closeConnections method.
	 */
	private boolean closeConnections() {
	
		boolean bOk = true;
		strError = new String();
	
		if( !bSetConnection ) {
			try {
				// Only pool-owned connections are freed; the field is cleared even if that fails,
				// so the next open starts over.
				if (conndbcenope != null) {refPool.freeConnection("dbcenope", "CENOPE_MET_PADICC_LIST_INGE", conndbcenope);}
			}catch (Exception excp) {
				strError+="Msg=" + excp.getMessage() + "\r\n";
				bOk  =false;
			}
			conndbcenope=null;
		}	
	
		return bOk;
	
	}

	/**
	 * CENOPE_MET_PADICC_LIST_INGE executeQuerys method.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
	
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector)vArguments.get(0);
	
			// Four values are required in order: a day string for to_date, two date strings for
			// the window and the node code. Any other count fails with code 1.
			if (vQueryArgument.size() != 4)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
	
			// Bound as text and parsed by the database with the DD/MM/YYYY mask, so it must follow
			// that day-month-year form.
			ps0.setString(1, (String)vQueryArgument.get(0));
			// The window bounds become java.sql.Date from the parsed value's milliseconds. Any
			// non-SQL exception raised here, such as a failed cast, is reported as code -2 by the
			// last catch.
			ps0.setDate(2, new Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
			ps0.setDate(3, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));
			ps0.setString(4, (String)vQueryArgument.get(3));
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_PADICC_LIST_INGE");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// The stored result changes only after executeQuery succeeds.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch (GcqsQuerySystemException gcqsEx) {
			throw gcqsEx;
		}
	
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	
	}

}
