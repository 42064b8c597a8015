/*
 * Runs one read-only SQL query with no parameters that lists unavailabilities still open at the
 * current database time, each at its latest send time, and returns the ResultSet in a nested
 * Vector. Each execute closes the previous statement and frees the pooled "dbcenope" connection.
 * prepare then borrows a connection and builds the SQL with the user language spliced in, and
 * executeQuerys checks that the single argument block is empty and runs the query. A connection
 * passed to setConnection is used instead of the pool and is never freed by this class.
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

public class CENOPE_MET_INGE_INDISP_LIST implements IExecutorMethod  {
	private String					strError				= null; // Database error
	private String 					strMethodName   		= null; // Method name
	private Vector					vArguments				= null; // Argument values
	private Vector					vResultSet      		= null; // Vector of ResultSet of queries
	private boolean                 bSetConnection			= false;// Synchronize database connections
	private String					strLanguageUser			= null; // User language
	private PreparedStatement		ps						= null; // Queries
    // Conexion dbcenope dbcenope
	private Pool                  refPool       = Pool.getInstance();
	private Connection            conndbcenope  = null;
    
	/**
	 * Call before execute() without arguments; the stored argument Vector and language feed
	 * prepare, and a null language fails at toUpperCase.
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
			// Returns any pooled connection before adopting the caller's; after this,
			// closeStatements no longer releases or nulls conndbcenope.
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
		// Any other name throws; the ResultSet is index 1 of the first entry executeQuerys stored,
		// so this needs a prior successful execute.
		if (strQueryName.equals("CENOPE_QRY_INGE_INDISP_LIST")) { // Unique Query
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
			// The earlier statement, its ResultSet and any pooled connection are released before a
			// new connection is borrowed in prepare.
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
			// The new name and arguments stay stored, so a later execute() repeats this call.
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
		// Saved because closeConnections clears strError; the final message lists the statement
		// error first, then any pool error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}
	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Check Arguments
		if (vArguments.size() != 1) {
			// Exactly one argument block, since only one query runs.
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}

		if (!openConnections())
			throw new SQLException(strError);
	

		// Prepare Queries
		String sQuery = "";
		// Each row is one unavailability joined through its tramo and detail to its incidence,
		// whose COD_NODO_ASOCIADO is the central; names come from CENBDE_V_ELEMENTOS by numeric
		// element id.
		sQuery += "SELECT E.COD_NODO_ASOCIADO AS COD_CENTRAL ,    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( E.COD_NODO_ASOCIADO ) ) AS DES_CENTRAL ,    ";
		// DES_GRUPO: when global constant OPE_act_envio_indisp_mini_hidr is 'FALSE' in any case,
		// the group's own name. Otherwise the central's name if the central is listed in
		// CENOPE_CONF_INDISP_MINI_HID, and the group's name if not, because DECODE matches the
		// NULL from a missing row.
		sQuery += "J.COD_NODO_ASOCIADO AS COD_GRUPO ,    DECODE((SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_act_envio_indisp_mini_hidr'), 'FALSE',    ";
		sQuery += "(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(J.COD_NODO_ASOCIADO)),     DECODE((SELECT ID_SECUENCIAL_ELEMENTOS FROM ";
		sQuery += "CENOPE_CONF_INDISP_MINI_HID WHERE ID_SECUENCIAL_ELEMENTOS = E.COD_NODO_ASOCIADO),     NULL, (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ";
		sQuery += "TO_NUMBER(J.COD_NODO_ASOCIADO)),    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(E.COD_NODO_ASOCIADO)))) AS DES_GRUPO ,    ";
		sQuery += "A.ID_INGE_INDISP , A.OPTIMIST_LOCK ,    A.FEC_HOR_INI_TS ,    A.FEC_HOR_FIN_TS ,    A.COD_INDISP ,    TRUNC (A.POT_DISPONIBLE , 1 ) AS POT_DISPONIBLE ,    ";
		// POT_NOMINAL makes the same three-way choice. With the constant 'FALSE' it uses the
		// unavailability's own value; for an unlisted central, the detail's value. For a listed
		// central it is the sum, rounded to 2 places, of characteristic values of the
		// OPE_tipo_resto_POT_MAXIMA type over OPE_group_net elements found by walking down from
		// the central and limited to OPE_ID_COMUN_MODULOS_INDIS.
		sQuery += "DECODE((SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_act_envio_indisp_mini_hidr'), 'FALSE', (TRUNC(A.POT_NOMINAL,2)),    DECODE((SELECT ID_SECUENCIAL_ELEMENTOS FROM ";
		sQuery += "CENOPE_CONF_INDISP_MINI_HID WHERE ID_SECUENCIAL_ELEMENTOS = E.COD_NODO_ASOCIADO),    NULL, (TRUNC(J.POT_NOMINAL,2)),   (SELECT ROUND(SUM(V.VALOR_CARACTERISTICA), 2)FROM ";
		sQuery += "CENBDE_VALOR_CARAC_TIPO V, CENBDE_TIPO_RESTO T    WHERE T.ID_TIPO_RESTO = (SELECT TO_NUMBER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_POT_MAXIMA')    ";
		// The two CENBDT_TRASLATE_VIEWID calls carry the LAN_i18N token that prepare replaces with
		// the user language.
		sQuery += "AND V.ID_TIPO_RESTO = T.ID_TIPO_RESTO AND V.ID_SECUENCIAL_INVENTARIO IN (SELECT ID_SECUENCIAL_INVENTARIO      FROM CENBDE_ELEMENTOS EL WHERE EL.COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net')      AND EL.ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST WHERE ID_COMUN_MODULOS =          (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_INDIS'))        START WITH EL.ID_SECUENCIAL_ELEMENTOS = E.COD_NODO_ASOCIADO CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE)))) AS POT_NOMINAL ,    A.FEC_HOR_ENVIO_TS ,    A.NUM_VERSION , A.COD_INGE_ESTADO_IND ,    A.DES_COMENTARIO ,    A.IND_AVISO ,    A.IND_AJENO ,    A.ID_INGE_TRAMOS ,    A.IND_ETIQVALOR ,    CENBDT_TRASLATE_VIEWID('O1T', 'DES', A.IND_ETIQVALOR , 'LAN_i18N') AS DES_ETIQVALOR ,    A.IND_OK_OPSIS,    A.EXTERNA ,    A.COD_MOTIVO_INDISP ,    CENBDT_TRASLATE_VIEWID('OA2', 'DES', A.COD_MOTIVO_INDISP , 'LAN_i18N') AS DES_MOTIVO_INDISP,   A.PERIODO_INI,   A.PERIODO_FIN,   A.FLAG_CAMBIO_MOTIVO,   J.ID_INGE_INCIDENCIA,   J.COD_INGE_DETALLE_USU   FROM CENOPE_INGE_INDISP A ,    CENOPE_INGE_TRAMOS B ,    CENOPE_INGE_DETALLE J ,    CENOPE_INGE_INCIDENCIAS E   WHERE    ";
		// Unavailabilities that ended before the current database time are dropped.
		sQuery += "A.FEC_HOR_FIN_TS >= ( select sysdate  from dual )   AND A.ID_INGE_TRAMOS = B.ID_INGE_TRAMOS   AND B.ID_INGE_INCIDENCIA = J.ID_INGE_INCIDENCIA   ";
		// Only rows whose FEC_HOR_ENVIO_TS is the latest for their COD_INDISP are kept; if two
		// rows tie on that time, both remain.
		sQuery += "AND B.ID_INGE_DETALLE = J.ID_INGE_DETALLE   AND J.ID_INGE_INCIDENCIA = E.ID_INGE_INCIDENCIA   AND A.FEC_HOR_ENVIO_TS = ( SELECT MAX ( FEC_HOR_ENVIO_TS )    \t\t FROM CENOPE_INGE_INDISP    ";
		// Newest start first, then newest send time, then COD_INDISP descending.
		sQuery += "WHERE COD_INDISP = A.COD_INDISP )   ORDER BY A.FEC_HOR_INI_TS DESC , A.FEC_HOR_ENVIO_TS DESC , A.COD_INDISP DESC";
		// The language goes inside SQL string literals, so quotes are doubled
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser.replace("'", "''"));
		ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
	}

	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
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
	
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		// Open connection dbcenope
		if (!bSetConnection) {
			try {
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_INDISP_LIST"); //$NON-NLS-1$
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	
	/**
	 * Counterpart of openConnections: frees the pooled connection, nulls it even on failure and
	 * reports the error through strError and the return value.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		// Retorno las conexiones libres 
		if (!bSetConnection) {
			try {
				if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_INDISP_LIST", conndbcenope); //$NON-NLS-1$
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
			
			// Execute Query CENOPE_QRY_INGE_INDISP_LIST
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// The query has no placeholders, so its block must be empty; anything else fails with
			// code 1, which passes through the catch below.
			if (vQueryArgument.size() != 0) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		
			// Get ResultSet and add result to Vector
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INGE_INDISP_LIST"); //$NON-NLS-1$
			// The statement is left open so the caller can read this ResultSet until the next
			// closeStatements.
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			
			// Set Vector of ResultSet
			vResultSet = vResultSetAux;			
			return true;
		} catch (SQLException sqlex) {
			// SQL errors become code -1, and other failures such as a non-Vector argument block
			// become code -2.
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
