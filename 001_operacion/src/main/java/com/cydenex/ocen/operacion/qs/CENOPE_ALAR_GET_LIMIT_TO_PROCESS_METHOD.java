/*
 * Runs one read-only query that joins CENOPE_DELI_DESCARGOS rows to their CENOPE_DELI_TRAMOS rows
 * inside a time window. For each row a scalar subquery adds a tag code valid at the first given
 * instant. Arguments come from init or from the three-argument execute. Each execute closes the
 * previous statement, then prepare checks the block count, opens a pooled connection unless
 * setConnection supplied one, puts the user language into the SQL and prepares it. executeQuerys
 * then binds two date strings and stores the ResultSet under its query name, readable through
 * getResultSet or getResults until the next execute or closeStatements.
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

public class CENOPE_ALAR_GET_LIMIT_TO_PROCESS_METHOD implements IExecutorMethod {
/***************************************************************************
 *		INITIALIZE INSTANCE ATTRIBUTES GLOBALLY FOR THIS CLASS
 ***************************************************************************/
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Expected to hold one block of two date strings; how each one is used is set out where the
	 * placeholders are bound.
	 */
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * True once setConnection has supplied a connection; from then on the pool is neither asked
	 * for nor given back a connection.
	 */
	private boolean bSetConnection = false;
	/**
	 * Upper-cased language from init, substituted for the LAN_i18N token in the SQL text.
	 */
	private String strLanguageUser = null;

/***************************************************************************
 *		VARIABLES DECLARATION FOR QUERY PREPARED STATEMENT OBJECT
 ***************************************************************************/
	private PreparedStatement ps0 = null;

/***************************************************************************
 *		OBJECT WITHIN A CONNECTION CLASS TO ACCESS TO THE DATABASE
 ***************************************************************************/
	private Pool refPool = Pool.getInstance();

/***************************************************************************
 *		CONNECTION TO THE DATABASE
 ***************************************************************************/
	private Connection conndbcenope = null;


//	The following method will initialize the method name, the user language and the arguments
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		// strLanguage must not be null, since toUpperCase is called on it directly.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	/**
	 * A null argument is ignored; otherwise any pooled connection is handed back before the
	 * caller's connection replaces it.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	//	One entry per result set; 0 means no limit on the number of records
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

//	The following method will get the specific results for every resultset according to its name
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// The name differs from the class name, so callers must pass this exact string or get
		// error 13; before any execute vResultSet is null and this throws NullPointerException.
		if ( strQueryName.equals("CENOPE_ALAR_GET_LIMIT_TO_PROCESS_QUERY") ) {
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing the old statement also closes its ResultSet and, in pooled use, frees the
			// connection that prepare then takes again.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			// -1 marks a database failure; query-system errors pass through unchanged.
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			// These replace what init stored and are reused by later no-argument execute calls.
			this.strMethodName = strMethod;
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

	public Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		// closeConnections resets strError, so the statement message is saved first and joined in
		// front of any connection message; either failure ends in one SQLException with both
		// texts.
		strError = new String();
		boolean bError = false;
		// Close query statement for CENOPE_ALAR_GET_LIMIT_TO_PROCESS_METHOD.
		try {
			if ( ps0 != null )
				ps0.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError == true || bConnOk == false)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Error 6: exactly one argument block is required because only one query runs.
		if ( vArguments.size() != 1 )
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		if( openConnections() == false)
			throw new SQLException(strError);

		//		*** The prepared statement for CENOPE_ALAR_GET_LIMIT_TO_PROCESS_METHOD method.
		String sQueryToken0 =
		"SELECT " +
		"   LIM.ID_DELI_DESCARGOS, " +
		"   TRAM.ID_DELI_TRAMO, " +
		"   TRAM.FEC_HOR_INI_TS, " +
		"   TRAM.FEC_HOR_FIN_TS, " +
		"   POTENCIA, " +
		"   (SELECT CENBDM_TAG.COD_TAG_MEDIDA " +
		"   FROM CENBDE_TIPO_RESTO, CENBDE_VALOR_CARAC_TIPO, " +
		"   CENBDE_ELEMENTOS, CENBDM_MEDIDA_TAG, CENBDM_TAG " +
		"   WHERE " +
		"   CENBDE_TIPO_RESTO.COD_CARACTERISTICA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE " +
		"    WHERE GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_ENERGIA_PRODUCIBLE') " +
		"   AND CENBDE_TIPO_RESTO.ID_TIPO_RESTO = CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO " +
		"   AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = " +
		"   CENBDE_ELEMENTOS.ID_SECUENCIAL_INVENTARIO " +
		"   AND CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = LIM.ID_NODO_INSTAL " +
		"   AND CENBDM_MEDIDA_TAG.COD_MEDIDA = " +
		"   TRIM(SUBSTR(CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA, " +
		"   INSTR(CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA, '-', -1) +1)) " +
		"   AND CENBDM_TAG.ID_TAG = CENBDM_MEDIDA_TAG.ID_TAG " +
		"   AND (CENBDM_MEDIDA_TAG.FECHA_DESDE <= ? ) " +
		"   AND (CENBDM_MEDIDA_TAG.FECHA_HASTA IS NULL OR CENBDM_MEDIDA_TAG.FECHA_HASTA >= ? )) AS MEDIDA, " +
		"   LIM.ID_NODO_INSTAL " +
		"   FROM " +
		"   CENOPE_DELI_DESCARGOS LIM, CENOPE_DELI_TRAMOS TRAM " +
		"   WHERE " +
		"   LIM.ID_DELI_DESCARGOS = TRAM.ID_DELI_DESCARGOS " +
		"   AND TRAM.FEC_HOR_FIN_TS <= ? " +
		"   AND LIM.FEC_HOR_INI_REAL_TS <= ? " +
		"   AND LIM.TIENE_INDISP = 0 " +
		"   AND LIM.FEC_HOR_FIN_REAL_TS >= ? " +
		"   AND LIM.COD_ESTADO <> (select valor from cenbdt_global_cte where global_cte = 'OPE_estado_descargo_limitacion_solic')";
		// Every occurrence of the token is replaced literally with the language from init, so init
		// must run before execute.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		// The MEDIDA subquery takes the text after the last '-' of VALOR_CARACTERISTICA, trimmed,
		// as COD_MEDIDA: for "AB - M7", INSTR with -1 finds the '-' at position 4, SUBSTR from 5
		// gives " M7" and TRIM gives "M7". As a scalar subquery it must yield at most one row per
		// record or the execution fails; with no match MEDIDA is null.
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
//		*** No limit on the number of rows ***
		ps0.setMaxRows(0);
	}

	/**
	 * Replaces each non-overlapping occurrence left to right, with no regular expressions.
	 * Example: ("A_X_B_X", "X", "ES") finds X at 2, appends "A_" and "ES", resumes at 3, finds X
	 * at 6, appends "_B_" and "ES", then the empty tail, giving "A_ES_B_ES".
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
	      // The early return is required: indexOf of an empty pattern matches at startIdx every
	      // time, so startIdx would never advance and the loop would not end.
	      if ( aOldPattern.equals("") ) {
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
	        //add aNewPattern to take place of aOldPattern
	        result.append( aNewPattern );
	        //reset the startIdx to just after to the current extract
	        startIdx = idxOld + aOldPattern.length();
	      }
	      //the final chunk will go to the end of aInput
	      result.append( aInput.substring(startIdx) );
	      return result.toString();
	    }


	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if (bSetConnection == false) {
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_ALAR_GET_LIMIT_TO_PROCESS_METHOD");
			}
			catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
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
					refPool.freeConnection("dbcenope", "CENOPE_ALAR_GET_LIMIT_TO_PROCESS_METHOD", conndbcenope);
			}
			catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeing fails, so the next openConnections asks the pool for a new
			// connection.
			conndbcenope = null;
		}
		return bOk;
	}


	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery;
			Vector vQueryArgument;

			vQueryArgument = (Vector) vArguments.get(0);
			// Error 1 unless the block holds exactly two values.
			if( vQueryArgument.size() != 2)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			//			*** The prepared statement assign parameters for CENOPE_ALAR_GET_LIMIT_TO_PROCESS_METHOD method. ***
			ps0.setTimestamp(  1, new Timestamp(DateConverse.stringLargerToDate((String) vQueryArgument.get(0)).getTime())  );
			ps0.setTimestamp(  2, new Timestamp(DateConverse.stringLargerToDate((String) vQueryArgument.get(0)).getTime())  );
			ps0.setTimestamp(  3, new Timestamp(DateConverse.stringLargerToDate((String) vQueryArgument.get(0)).getTime())  );
			ps0.setTimestamp(  4, new Timestamp(DateConverse.stringLargerToDate((String) vQueryArgument.get(0)).getTime())  );
			// The second date string is the lower bound on FEC_HOR_FIN_REAL_TS, keeping records
			// whose real end falls at or after it.
			ps0.setTimestamp(  5, new Timestamp(DateConverse.stringLargerToDate((String) vQueryArgument.get(1)).getTime())  );

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_ALAR_GET_LIMIT_TO_PROCESS_QUERY");
			// The ResultSet stays bound to ps0 and must be read before that statement is closed.
			vResultSetQuery.add(1, ps0.executeQuery());

			// *** Add all the result set query to the execution result vector object. ***
			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (Exception ex) {
			// Other failures, such as an argument that is not a String, become error -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
