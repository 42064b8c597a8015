/*
 * Runs two read-only queries over the same unavailability data for one incidence identifier and
 * hands back their open ResultSets by query name. Each execute call first closes the previous
 * statements and releases a pooled connection. prepare then checks the argument blocks, opens a
 * connection and builds both statements with the user's language spliced into the SQL.
 * executeQuerys binds one numeric argument per query and stores each result as a name and
 * ResultSet pair. init must run before execute, because prepare reads the language it stores.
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

/**
 * Clase de acceso a base de datos.
 * 
 */
public class CENOPE_MET_INGE_CONS_INDISP_ALTER implements IExecutorMethod {

	/**
	 * Error text built by closeStatements, openConnections and closeConnections; each of them
	 * resets it to empty before appending.
	 */
	private String strError = null;
	
	private String strMethodName = null;
	
	private Vector vArguments = null;

	private Vector vResultSet = null;
	
	/**
	 * Set to true by setConnection and never cleared in this class; while it is true,
	 * openConnections and closeConnections leave conndbcenope alone, so the caller keeps ownership
	 * of that connection.
	 */
	private boolean bSetConnection = false;

	private String strLanguageUser = null;
	
	
	private PreparedStatement psIndisp = null;
	private PreparedStatement psNotAnnulled = null;
	
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;	
	
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		
		strMethodName = strMethod;
		
		// Upper-casing and doubling single quotes keep the value valid inside the quoted
		// 'LAN_i18N' literals, so es becomes ES; a null language throws NullPointerException here.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
  
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
		// A null argument is ignored. A pooled connection still held is released first, because
		// once the flag is set closeConnections would no longer return it to the pool.
		if (conn != null){
			closeConnections();	
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Holds one zero per query, at the same indices as the results; prepare calls setMaxRows(0) on
	 * both statements, which in JDBC means no row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector (2);

		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));

		return vMaxNumberOfRecords;
	}

	/**
	 * Index 0 holds the full query and index 1 the not-annulled query, each as a pair whose
	 * element 1 is the ResultSet. An unknown name throws code 13. A ResultSet stays usable only
	 * until the next execute or closeStatements closes its statement.
	 */
	public ResultSet getResultSet (String strQueryName) throws NameNotFoundException {

		if (strQueryName.equals ("CENOPE_QRY_INGE_CONS_INDISP_ALTER")) {
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);

		} else if (strQueryName.equals ("CENOPE_QRY_INGE_CONS_INDISP_NOT_ANNULLED_ALTER")) {
			return (ResultSet) ((Vector) vResultSet.get(1)).get(1);

		} else {
			throw new NameNotFoundException(13L, strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing first also closes the previous run's ResultSets, since closing a JDBC
			// statement closes its result set. It also returns the pooled connection, which
			// prepare then fetches again.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();

		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException (-1L, ex.toString());
		} 
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException  {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);

	}

	/**
	 * The new method name and argument blocks replace the stored ones, so later calls to execute
	 * without arguments reuse them.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();

		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException (-1L, ex.toString());
		} 
	}

	public Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		strError = new String();

		boolean bError = false;
		try {
			if (psIndisp != null) {
				psIndisp.close();
			}
		} catch (SQLException sqlex) {
			strError = strError + "Msg="        + sqlex.getMessage()   + ", "
					+            "Error code=" + sqlex.getErrorCode() + ", "
					+            "State="      + sqlex.getSQLState()  + "\r\n";
			bError = true;
		} 
		// Cleared even when close fails, so prepare always starts from a null reference.
		psIndisp = null;   
		try {
			if (psNotAnnulled != null) {
				psNotAnnulled.close();
			}
		} catch (SQLException sqlex) {
			strError = strError + "Msg="        + sqlex.getMessage()   + ", "
					+            "Error code=" + sqlex.getErrorCode() + ", "
					+            "State="      + sqlex.getSQLState()  + "\r\n";
			bError = true;
		} 
		psNotAnnulled = null;   
		// closeConnections resets strError, so the statement errors are saved and put before any
		// connection error, and one SQLException reports both.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || (! bConnOk)) {
			throw new SQLException (strError);
		}
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// The outer vector needs exactly one argument block per query, two here; executeQuerys
		// checks the contents of each block later.
		if (vArguments.size() != 2) {
			throw new GcqsQuerySystemException(6L,  
					"Arguments blocks and number queries do not match");
		}


		if (! openConnections()) {
			throw new SQLException (strError);
		}    

		// Keeps only the latest version of each unavailability, the row whose FEC_HOR_ACT equals
		// the maximum for its COD_INDISP, for the bound incidence, joined through its tramo and
		// detail rows. ENERG_INDISPONIBLE depends on the REE parameter: 1 multiplies the date
		// difference by 24 and by POT_NOMINAL minus POT_DISPONIBLE, 0 gives 0, and any other value
		// first adds 1/1440. With a difference of 2/24, nominal 100 and available 40, parameter 1
		// gives 120 and the default gives 121.
		String sQueryIndisp = "SELECT    1 AS IND_TRAMO "
			+ ",    A.ID_INGE_INDISP "
			+ ",    C.ID_INGE_INCIDENCIA "
			+ ",    B.ID_INGE_TRAMOS "
			+ ",    C.COD_NODO_ASOCIADO AS COD_GRUPO "
			+ ",    ( SELECT NOM_FUNCIONAL "
			+ "    FROM CENBDE_V_ELEMENTOS "
			+ "    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( C.COD_NODO_ASOCIADO ) "
			+ "    ) AS NOM_FUNCIONAL "
			+ ",    A.FEC_HOR_INI_TS AS FEC_HOR_INI "
			+ ",    A.FEC_HOR_FIN_TS AS FEC_HOR_FIN "
			+ ",    TRUNC ( A.POT_DISPONIBLE , 1 ) AS POT_DISPONIBLE "
			+ ",    A.FEC_HOR_ENVIO_TS AS FEC_HOR_ENVIO "
			+ ",    TO_CHAR ( A.NUM_VERSION ) AS NUM_VERSION "
			+ ",    A.COD_INDISP "
			+ ",    TO_CHAR ( TRUNC ( C.POT_NOMINAL , 2 ) ) AS POT_NOMINAL "
			+ ",    TO_CHAR ( A.IND_ETIQVALOR ) AS IND_ETIQVALOR "
			+ ",    TO_CHAR (CENBDT_TRASLATE_VIEWID('O1T', 'DES', A.IND_ETIQVALOR , 'LAN_i18N') ) AS DES_ETIQVALOR "
			+ ",    A.COD_MOTIVO_INDISP "
			+ ",    CENBDT_TRASLATE_VIEWID('OA2', 'DES', A.COD_MOTIVO_INDISP , 'LAN_i18N') AS DES_MOTIVO_INDISP "
			+ ",    B.FEC_HOR_INI_TS AS FEC_HOR_TRAMO"
			+ ",   DECODE((SELECT DES_PARAMETRO1 FROM CENOPE_COMUN_PARAMETROS WHERE COD_PARAMETRO = 'REE'), 1,  "
			+ " TRUNC ( ( A.FEC_HOR_FIN_TS - A.FEC_HOR_INI_TS ) *24* ( C.POT_NOMINAL - A.POT_DISPONIBLE ) , 2 ) ,0,  "
			+ " 0 ,  "
			+ " TRUNC(((A.FEC_HOR_FIN_TS - A.FEC_HOR_INI_TS +(1/(24*60)))*24*(C.POT_NOMINAL - A.POT_DISPONIBLE)), 2)) AS ENERG_INDISPONIBLE"
			+ ",   A.DES_COMENTARIO"
			+ ",   A.IND_OK_OPSIS"
			+ ",   A.PERIODO_INI"
			+ ",   A.PERIODO_FIN"
			+ ",   A.FLAG_CAMBIO_MOTIVO"
			+ "   FROM    CENOPE_INGE_INDISP A ,    CENOPE_INGE_TRAMOS B ,    CENOPE_INGE_DETALLE C ,    CENBDT_V_INGE_TIPIFICACION D  "
			+ " WHERE    C.ID_INGE_INCIDENCIA = ?   "
			+ " AND    A.FEC_HOR_ACT = ( SELECT MAX ( D.FEC_HOR_ACT )    FROM CENOPE_INGE_INDISP D    WHERE A.COD_INDISP = D.COD_INDISP )   "
			+ " AND    A.ID_INGE_TRAMOS = B.ID_INGE_TRAMOS   "
			+ " AND    B.ID_INGE_DETALLE = C.ID_INGE_DETALLE   "
			+ " AND    A.IND_ETIQVALOR = D.COD_TIPIFICACION";
		// Both LAN_i18N placeholders inside the translation calls become the user's language.
		sQueryIndisp = replaceLanguage(sQueryIndisp, "LAN_i18N", strLanguageUser);

		// The caller's browse mode decides whether the result is forward-only or scrollable; it is
		// always read-only.
		psIndisp = conndbcenope.prepareStatement(sQueryIndisp, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psIndisp.setMaxRows(0);   

		// Differs from the first query only by the COD_INGE_ESTADO_IND condition inside the MAX
		// subquery. Since it tests the outer row A, a latest version marked 'AI' yields no maximum
		// and is dropped, not replaced by an earlier version.
		String sQueryNotAnnulled = "SELECT    1 AS IND_TRAMO "
			+ ",    A.ID_INGE_INDISP "
			+ ",    C.ID_INGE_INCIDENCIA "
			+ ",    B.ID_INGE_TRAMOS "
			+ ",    C.COD_NODO_ASOCIADO AS COD_GRUPO "
			+ ",    ( SELECT NOM_FUNCIONAL "
			+ "    FROM CENBDE_V_ELEMENTOS "
			+ "    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( C.COD_NODO_ASOCIADO ) "
			+ "    ) AS NOM_FUNCIONAL "
			+ ",    A.FEC_HOR_INI_TS AS FEC_HOR_INI "
			+ ",    A.FEC_HOR_FIN_TS AS FEC_HOR_FIN "
			+ ",    TRUNC ( A.POT_DISPONIBLE , 1 ) AS POT_DISPONIBLE "
			+ ",    A.FEC_HOR_ENVIO_TS AS FEC_HOR_ENVIO "
			+ ",    TO_CHAR ( A.NUM_VERSION ) AS NUM_VERSION "
			+ ",    A.COD_INDISP "
			+ ",    TO_CHAR ( TRUNC ( C.POT_NOMINAL , 2 ) ) AS POT_NOMINAL "
			+ ",    TO_CHAR ( A.IND_ETIQVALOR ) AS IND_ETIQVALOR "
			+ ",    TO_CHAR (CENBDT_TRASLATE_VIEWID('O1T', 'DES', A.IND_ETIQVALOR , 'LAN_i18N') ) AS DES_ETIQVALOR "
			+ ",    A.COD_MOTIVO_INDISP "
			+ ",    CENBDT_TRASLATE_VIEWID('OA2', 'DES', A.COD_MOTIVO_INDISP , 'LAN_i18N') AS DES_MOTIVO_INDISP "
			+ ",    B.FEC_HOR_INI_TS AS FEC_HOR_TRAMO"
			+ ",   DECODE((SELECT DES_PARAMETRO1 FROM CENOPE_COMUN_PARAMETROS WHERE COD_PARAMETRO = 'REE'), 1,  "
			+ " TRUNC ( ( A.FEC_HOR_FIN_TS - A.FEC_HOR_INI_TS ) *24* ( C.POT_NOMINAL - A.POT_DISPONIBLE ) , 2 ) ,0,  "
			+ " 0 ,  "
			+ " TRUNC(((A.FEC_HOR_FIN_TS - A.FEC_HOR_INI_TS +(1/(24*60)))*24*(C.POT_NOMINAL - A.POT_DISPONIBLE)), 2)) AS ENERG_INDISPONIBLE"
			+ ",   A.DES_COMENTARIO"
			+ ",   A.IND_OK_OPSIS"
			+ ",   A.PERIODO_INI"
			+ ",   A.PERIODO_FIN"
			+ ",   A.FLAG_CAMBIO_MOTIVO"
			+ "   FROM    CENOPE_INGE_INDISP A ,    CENOPE_INGE_TRAMOS B ,    CENOPE_INGE_DETALLE C ,    CENBDT_V_INGE_TIPIFICACION D  "
			+ " WHERE    C.ID_INGE_INCIDENCIA = ?   "
			+ " AND    A.FEC_HOR_ACT = ( SELECT MAX ( D.FEC_HOR_ACT )    FROM CENOPE_INGE_INDISP D    WHERE A.COD_INDISP = D.COD_INDISP   "
			+ " AND A.COD_INGE_ESTADO_IND <> 'AI')   "
			+ " AND    A.ID_INGE_TRAMOS = B.ID_INGE_TRAMOS   "
			+ " AND    B.ID_INGE_DETALLE = C.ID_INGE_DETALLE   "
			+ " AND    A.IND_ETIQVALOR = D.COD_TIPIFICACION";
		sQueryNotAnnulled = replaceLanguage(sQueryNotAnnulled, "LAN_i18N", strLanguageUser);

		psNotAnnulled = conndbcenope.prepareStatement(sQueryNotAnnulled, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psNotAnnulled.setMaxRows(0);   
	}

	/**
	 * Realiza los reemplazos correspondientes para un lenguaje de usuario
	 * @param aInput es el String original, aOldPattern es la "palabra" a reemplazar, aNewPattern es la "palabra nueva"
	 * @return String con todas las ocurrencias reemplazadas
	 */
	public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern) {

		// global "replaceAll". Si el patron esta vacio devuelve la entrada sin cambios.
		if (aOldPattern.equals("")) {
			return aInput;
		}

		// The text between matches and the replacement are copied into the buffer, and the search
		// resumes after each match, so a replacement containing the pattern is not replaced again;
		// 'LAN_i18N' with ES gives 'ES'.
		final StringBuffer result = new StringBuffer();

		// Busca las ocurrencias de aOldPattern.
		int startIdx = 0;
		int idxOld = 0;

		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			//agrega lo que rodea al original
			result.append(aInput.substring(startIdx, idxOld));
			// agrega el reemplazo correspondiente
			result.append(aNewPattern);
			// establece un nuevo punto de comparacion
			startIdx = idxOld + aOldPattern.length();
		}

		// agrega lo restante del original.
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError    = new String();

		// Fetches from the pool only when no connection was supplied and none is held, so repeated
		// calls reuse it; a pool failure is recorded in strError and returns false, which prepare
		// turns into an SQLException.
		if (! bSetConnection) {
			try {
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INGE_CONS_INDISP_ALTER");
				}
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk = true;
		strError    = new String();
		// A supplied connection is neither freed nor forgotten; a pooled one is dropped even when
		// freeing it fails.
		if (! bSetConnection) {
			try {
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope","CENOPE_MET_INGE_CONS_INDISP_ALTER",conndbcenope);
				} 
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			} 
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			// Each block must hold exactly one value or code 1 is thrown. vResultSet is assigned
			// only after both queries have run.
			Vector vResultSetAux = new Vector (2),  vQueryArgument = null, vResultSetQuery = null;

			// CENOPE_QRY_INGE_CONS_INDISP_ALTER.
			vQueryArgument = (Vector) vArguments.get(0);
			if (vQueryArgument.size() != 1) {
				throw new GcqsQuerySystemException (1L, "Invalid number of arguments");
			}   
			// The string argument goes through Double, so 12.9 binds 12. Non-numeric text or a
			// non-String value raises an exception reported as code -2.
			psIndisp.setLong (1, (new Double ((String) vQueryArgument.get(0))).longValue());


			vResultSetQuery = new Vector (2);
			vResultSetQuery.add (0, "CENOPE_QRY_INGE_CONS_INDISP_ALTER");
			vResultSetQuery.add (1, psIndisp.executeQuery());        
			vResultSetAux.add (0, vResultSetQuery);

			// CENOPE_QRY_INGE_CONS_INDISP_NOT_ANNULLED_ALTER.
			vQueryArgument = (Vector) vArguments.get(1);
			if (vQueryArgument.size() != 1) {
				throw new GcqsQuerySystemException (1L, "Invalid number of arguments");
			}   
			psNotAnnulled.setLong (1, (new Double ((String) vQueryArgument.get(0))).longValue());

			Vector vResultSetQueryNotAnnulled = new Vector (2);
			vResultSetQueryNotAnnulled.add (0, "CENOPE_QRY_INGE_CONS_INDISP_NOT_ANNULLED_ALTER");
			vResultSetQueryNotAnnulled.add (1, psNotAnnulled.executeQuery());        
			vResultSetAux.add (1, vResultSetQueryNotAnnulled);

			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException (-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException (-2L, ex.toString());
		}
	}
}
