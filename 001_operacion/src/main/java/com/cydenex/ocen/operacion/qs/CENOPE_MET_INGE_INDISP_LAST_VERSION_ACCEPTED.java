/*
 * Runs one read-only SQL query for an incidence id and returns its ResultSet inside the nested
 * Vector that getResults and getResultSet expose. Each execute first closes the previous statement
 * and frees the pooled connection. prepare then borrows a connection and builds the SQL with the
 * user language spliced in, and executeQuerys binds the two ids and runs the query. A connection
 * given to setConnection replaces the "dbcenope" pool for all later runs, and a ResultSet handed
 * out stays readable only until the next execute or closeStatements.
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

public class CENOPE_MET_INGE_INDISP_LAST_VERSION_ACCEPTED implements IExecutorMethod  {
	/**
	 * Reset to empty by closeStatements, openConnections and closeConnections; it gathers one
	 * "Msg=..." line per failure and becomes the text of the SQLException that follows.
	 */
	private String					strError				= null; // Database error
	private String 					strMethodName   		= null; // Method name
	private Vector					vArguments				= null; // Argument values
	private Vector					vResultSet      		= null; // Vector of ResultSet of queries
	/**
	 * Set once setConnection receives a non-null connection and never cleared; from then on
	 * openConnections and closeConnections leave conndbcenope alone, so the caller owns that
	 * connection.
	 */
	private boolean                 bSetConnection			= false;// Synchronize database connections
	private String					strLanguageUser			= null; // User language
	private PreparedStatement		ps						= null; // Queries
    // Conexion dbcenope dbcenope
	private Pool                  refPool       = Pool.getInstance();
	private Connection            conndbcenope  = null;
    
	/**
	 * Must run before the no-argument execute, which relies on the arguments and language stored
	 * here; strLanguage must not be null because it is upper-cased at once.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName    = strMethod;
		strLanguageUser  = strLanguage.toUpperCase();
		vArguments       = vArgumentValues;
	}
	
	/* (non-Javadoc)
	 * @see isf.domain.gcqs.IExecutorMethod#setConnection(java.sql.Connection)
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			// Any connection already borrowed from the pool goes back first; once bSetConnection
			// is true this frees nothing and the new connection simply replaces the old one.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;			
		}
	}
	
	public Vector getMaxNumberOfRecords() {
		// Vector Max Num of Records
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));

		// Return matrix records
		return vMaxNumberOfRecords;
	}

	/* (non-Javadoc)
	 * @see isf.domain.gcqs.IExecutorMethod#getResultSet(java.lang.String)
	 */
	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {
		// Only this query name is known; its ResultSet is index 1 of the first entry built by
		// executeQuerys, so the call is meaningful only after a successful execute.
		if (strQueryName.equals("CENOPE_QRY_INGE_INDISP_LAST_VERSION_ACCEPTED")) { // Unique Query
			return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
		} else
			throw new NameNotFoundException(13L, strQueryName);
	}

	/* (non-Javadoc)
	 * @see isf.domain.gcqs.IExecutorMethod#execute()
	 */
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing first also closes the ResultSet from the previous run and frees its pooled
			// connection; prepare then borrows a fresh one.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}		
	}

	/*
	 *  (non-Javadoc)
	 * @see isf.domain.gcqs.IExecutorMethod#execute(java.lang.String, java.util.Vector)
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam)
			throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments  = vArgumentsParam;				
			prepare(nBrowseMode);
			return executeQuerys();
			
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/* (non-Javadoc)
	 * @see isf.domain.gcqs.IExecutorMethod#getResults()
	 */
	public Vector getResults() {
		return vResultSet;
	}

	/* (non-Javadoc)
	 * @see isf.domain.gcqs.IExecutorMethod#closeStatements()
	 */
	public void closeStatements() throws SQLException {
		// ps is dropped and the connection released even if closing failed.
		strError = new String();
		boolean bError = false;
		try {
			if (ps != null) ps.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() +
						", Error code=" + sqlex.getErrorCode() + 
						", State=" + sqlex.getSQLState() +
						"\r\n";
			bError = true;
		}
		ps = null;
		// closeConnections resets strError, so the statement error is saved here and put back in
		// front of any pool error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}
	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Check Arguments
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}

		// A failed borrow leaves its reason in strError; execute turns the resulting SQLException
		// into code -1.
		if (!openConnections())
			throw new SQLException(strError);
	

		// Prepare Queries
		String sQuery = "";
		// First branch, IND_TRAMO 1: for the incidence bound to the first placeholder, each row
		// with IND_OK_OPSIS 'S' whose FEC_HOR_ACT equals the latest FEC_HOR_ACT among rows of the
		// same COD_INDISP that have IND_OK_OPSIS 'S' and a state other than 'AI', joined to its
		// tramo and detail.
		sQuery += "SELECT    1 AS IND_TRAMO ,    A.ID_INGE_INDISP ,    C.ID_INGE_INCIDENCIA ,    B.ID_INGE_TRAMOS ,    C.COD_NODO_ASOCIADO AS COD_GRUPO ,    ";
		sQuery += "( SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( C.COD_NODO_ASOCIADO )    ";
		sQuery += ") AS NOM_FUNCIONAL ,    A.FEC_HOR_INI_TS AS FEC_HOR_INI ,    A.FEC_HOR_FIN_TS AS FEC_HOR_FIN ,    TRUNC ( A.POT_DISPONIBLE , 1 ) AS POT_DISPONIBLE ,    ";
		sQuery += "A.FEC_HOR_ENVIO_TS AS FEC_HOR_ENVIO ,    TO_CHAR ( A.NUM_VERSION ) AS NUM_VERSION ,    A.COD_INGE_ESTADO_IND ,    A.COD_INDISP ,    ";
		sQuery += "TO_CHAR ( TRUNC ( C.POT_NOMINAL , 2 ) ) AS POT_NOMINAL ,    TO_CHAR ( A.IND_ETIQVALOR ) AS IND_ETIQVALOR ,    ";
		sQuery += "TO_CHAR ( CENBDT_TRASLATE_VIEWID('O1T', 'DES', A.IND_ETIQVALOR , 'LAN_i18N') ) AS DES_ETIQVALOR ,    A.COD_MOTIVO_INDISP ,    ";
		sQuery += "CENBDT_TRASLATE_VIEWID('OA2', 'DES', A.COD_MOTIVO_INDISP , 'LAN_i18N') AS DES_MOTIVO_INDISP ,    B.FEC_HOR_INI_TS AS FEC_HOR_TRAMO,   ";
		// ENERG_INDISPONIBLE follows parameter 'REE'. At 1 it is (end - start) * 24 * (POT_NOMINAL
		// - POT_DISPONIBLE), truncated to 2 places; with the difference in days, a 2 hour span
		// with nominal 100 and available 40 gives 2 * 60 = 120. At 0 it is 0. Any other value adds
		// one minute, 1/(24*60) of a day, giving (2 + 1/60) * 60 = 121.
		sQuery += "DECODE((SELECT DES_PARAMETRO1 FROM CENOPE_COMUN_PARAMETROS WHERE COD_PARAMETRO = 'REE'), 1,   ";
		sQuery += "TRUNC ( ( A.FEC_HOR_FIN_TS - A.FEC_HOR_INI_TS ) *24* ( C.POT_NOMINAL - A.POT_DISPONIBLE ) , 2 ) ,0,   ";
		sQuery += "0 ,   TRUNC(((A.FEC_HOR_FIN_TS - A.FEC_HOR_INI_TS +(1/(24*60)))*24*(C.POT_NOMINAL - A.POT_DISPONIBLE)), 2)) AS ENERG_INDISPONIBLE,   A.IND_OK_OPSIS,   A.PERIODO_INI,   ";
		sQuery += "A.PERIODO_FIN,   A.FLAG_CAMBIO_MOTIVO   FROM    CENOPE_INGE_INDISP A ,    CENOPE_INGE_TRAMOS B ,    CENOPE_INGE_DETALLE C   WHERE    ";
		sQuery += "C.ID_INGE_INCIDENCIA = ?    AND    A.IND_OK_OPSIS = 'S'   AND   A.FEC_HOR_ACT in ( SELECT MAX ( D.FEC_HOR_ACT ) ";
		sQuery += "FROM CENOPE_INGE_INDISP D WHERE A.COD_INDISP = D.COD_INDISP AND D.COD_INGE_ESTADO_IND <> 'AI' AND D.IND_OK_OPSIS = 'S' )    AND    A.ID_INGE_TRAMOS = B.ID_INGE_TRAMOS    ";
		// Second branch, IND_TRAMO 0: one row per tramo of the incidence bound to the second
		// placeholder, with blanks or zeros in the unavailability columns, so tramos that have no
		// matching row still appear.
		sQuery += "AND    B.ID_INGE_DETALLE = C.ID_INGE_DETALLE   UNION ALL   SELECT    0 AS IND_TRAMO ,    0 AS ID_INGE_INDISP ,    C.ID_INGE_INCIDENCIA ,    B.ID_INGE_TRAMOS ,    ";
		sQuery += "C.COD_NODO_ASOCIADO AS COD_GRUPO ,    ( SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( C.COD_NODO_ASOCIADO ) ) AS NOM_FUNCIONAL ,    ";
		sQuery += "B.FEC_HOR_INI_TS AS FEC_HOR_INI ,    B.FEC_HOR_FIN_TS AS FEC_HOR_FIN ,    TRUNC ( B.POT_DISPONIBLE , 1 ) AS POT_DISPONIBLE ,    TO_DATE ( NULL ) AS FEC_HOR_ENVIO ,    '' AS NUM_VERSION ,    '' AS COD_INGE_ESTADO_IND ,    ";
		sQuery += "'' AS COD_INDISP ,    '' AS POT_NOMINAL ,    '' AS IND_ETIQVALOR ,    '' AS DES_ETIQVALOR ,    '' AS COD_MOTIVO_INDISP ,    '' AS DES_MOTIVO_INDISP ,    B.FEC_HOR_INI_TS AS FEC_HOR_TRAMO ,   ";
		sQuery += "0 AS ENERG_INDISPONIBLE,   '' IND_OK_OPSIS, NULL PERIODO_INI, NULL PERIODO_FIN,   0 AS FLAG_CAMBIO_MOTIVO   FROM    CENOPE_INGE_TRAMOS B ,    ";
		// Both branches set FEC_HOR_TRAMO to the tramo's start, so ending the sort on IND_TRAMO
		// puts each tramo's 0 row just before its 1 rows.
		sQuery += "CENOPE_INGE_DETALLE C   WHERE    C.ID_INGE_INCIDENCIA = ?    AND    B.ID_INGE_DETALLE = C.ID_INGE_DETALLE   ORDER BY fec_hor_TRAMO , NOM_FUNCIONAL , ID_INGE_TRAMOS , IND_TRAMO";
		// The language goes inside SQL string literals, so quotes are doubled
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser.replace("'", "''"));
		ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
	}

	/**
	 * Literal, left-to-right, non-overlapping replacement with no regex; for example ("a LAN_i18N
	 * b LAN_i18N", "LAN_i18N", "ES") gives "a ES b ES", and inserted text is never searched again.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		// An empty pattern would match at the same index forever, so the input is returned
		// unchanged.
		if (aOldPattern.equals("")) { //a common magic case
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

			//reset the startIdx to just after the current match, to see 
			//if there are any further matches
			startIdx = idxOld + aOldPattern.length();
		}
		//the final chunk will go to the end of aInput
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}
	
	/**
	 * Reports failure by returning false instead of throwing; with a connection from setConnection
	 * it does nothing and returns true.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		// Open connection dbcenope
		if (!bSetConnection) {
			try {
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_INDISP_LAST_VERSION_ACCEPTED"); //$NON-NLS-1$
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	
	/**
	 * Frees a pooled connection and nulls the field even when freeing fails, returning false with
	 * the reason in strError; a connection from setConnection is never freed here.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		// Retorno las conexiones libres 
		if (!bSetConnection) {
			try {
				if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_INDISP_LAST_VERSION_ACCEPTED", conndbcenope); //$NON-NLS-1$
			} catch (Exception excp) {
				strError +=  "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}
	
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			// Vector of ResultSet
			Vector vResultSetAux = new Vector(1);
			
			// Execute Query CENOPE_QRY_INGE_INDISP_LAST_VERSION_ACCEPTED
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// The single block needs exactly two values: the first for the first branch's
			// placeholder and the second for the second branch's.
			if (vQueryArgument.size() != 2) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			// Format Argument 1 in Query CENOPE_QRY_INGE_INDISP_LAST_VERSION_ACCEPTED
			ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			// Format Argument 2 in Query CENOPE_QRY_INGE_INDISP_LAST_VERSION_ACCEPTED
			ps.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
			// Get ResultSet and add result to Vector
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INGE_INDISP_LAST_VERSION_ACCEPTED"); //$NON-NLS-1$
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			
			// Set Vector of ResultSet
			vResultSet = vResultSetAux;			
			return true;
		} catch (SQLException sqlex) {
			// Error codes: -1 for SQL errors and -2 for anything else, such as a bad number; code
			// 1 from the argument check passes through unchanged.
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
