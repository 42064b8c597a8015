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

//---------------------------------------------------------------------
//  QUERY SYSTEM CENOPE_MET_RELA_CALEND_ULT_TURNO
//---------------------------------------------------------------------

public class CENOPE_MET_RELA_CALEND_ULT_TURNO implements IExecutorMethod {
	
	private String strError=null;
	private String strMethodName=null;
	private Vector vArguments=null;
	private Vector vResultSet=null;
	private boolean bSetConnection=false;
	private String strLanguageUser=null;
 
	//Declare SQL statements/result sets (if any)
	private PreparedStatement ps=null;
 
	//Connections to the database
	private Pool refPool=Pool.getInstance();
	private Connection conndbcenope=null;

	/**
	 * Constructor.
	 */
	public CENOPE_MET_RELA_CALEND_ULT_TURNO() {
	}

	/**
	 * Initializes query system: store method parameters into internal variables.
	 *
	 * @param strMethod semantic query method name
	 * @param vArgumentValues query argument blocks
	 * @param lUserId application user identifier
	 * @param strUserName application user name
	 * @param lProfileId application user's profile
	 * @param strLanguage application user's language
	 * @param strCountry application user's country
	 */
	public void init(String strMethod,
		Vector vArgumentValues,
		long lUserId,
		String strUserName,
		long lProfileId,
		String strLanguage,
		String strCountry) {
		strMethodName=strMethod;
		// strLanguage must not be null; it is upper-cased here before replaceLanguage substitutes
		// it into the query.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments=vArgumentValues;
	}

	/**
	 * A null connection is ignored. Any pooled connection is released first, while bSetConnection
	 * is still false. From then on openConnections and closeConnections never touch the supplied
	 * connection, so the caller owns it, and the flag is never reset.
	 */
	public void setConnection(Connection conn) {
		if(conn!=null) {
			closeConnections();
			conndbcenope=conn;
			bSetConnection=true;
		}
	}
		
	/**
	 * Maximum number of records to be retrieved.
	 * Default returned value of Integer(0) means no restriction.
	 *
	 * @return Vector of Integers
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		//Initialize array with minimum values
		vMaxNumberOfRecords.add(0, new Integer(0));
		return(vMaxNumberOfRecords);
	}

	//Get result sets in this Query System.

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if(strQueryName.equals("CENOPE_QRY_RELA_CALEND_ULT_TURNO")) {
			return((ResultSet)((Vector)vResultSet.get(0)).get(1));
		} else {
			throw(new NameNotFoundException(13, strQueryName));
		}
	}

	/**
	 * Executes Query System using a forward-only cursor.
	 *
	 * @return true for success
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute() throws GcqsQuerySystemException {
		return(execute(ResultSet.TYPE_FORWARD_ONLY));
	}

	/**
	 * Executes Query System using a cursor of the specified type.
	 *
	 * @return true for success
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return(executeQuerys());
		} catch(GcqsQuerySystemException ex) {
			throw(ex);
		} catch(SQLException ex) {
			throw (new GcqsQuerySystemException(-1, ex.toString()));
		}
	}

	/**
	 * Executes Query System using a forward-only cursor and overrides the parameters.
	 *
	 * @return true for success
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return(execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
	}

	/**
	 * Executes Query System using a cursor of the specified type and overrides the parameters.
	 *
	 * @return true for success
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closes the previous statement and releases a pooled connection before preparing
			// again; a failure here is reported as code -1.
			closeStatements();
			strMethodName=strMethod;
			vArguments=vArgumentsParam;
			prepare(nBrowseMode);
			return(executeQuerys());
		} catch(GcqsQuerySystemException ex) {
			throw(ex);
		} catch(SQLException ex) {
			throw(new GcqsQuerySystemException(-1, ex.toString()));
		}
	}

	// Get result sets to send back to client
	public Vector getResults() {
		return(vResultSet);
	}

	/**
	 * Closes all Query System statements and its associated result sets.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		// Close preparedStatements from query statement
		try {
			if(ps!=null) ps.close();
		} catch ( SQLException sqlex ) { (strError)+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError=true; } ps=null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(!bError && bConnOk) {
		} else throw(new SQLException(strError));
	}

	/**
	 * Creates and prepares all statements
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Create sql statements for main query
		if(vArguments.size()!=1) throw(new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match"));
		if(!openConnections()) throw(new SQLException(strError));
		// The query always yields exactly one row, since the innermost MAX has no GROUP BY; if no
		// user-shift row matches, every column is null. The row describes the user-shift with the
		// highest ID_RELA_USUARIO_TURNO whose configuration belongs to a shift type of a selected
		// installation. Installations come from the hierarchy under the given element. The element
		// itself always qualifies. Every GRU element also qualifies when the global constant
		// OPE_ACTIVAR_GESTION_TURNOS_NIVEL_CENTRAL reads 'true' in any letter case, and a missing
		// constant counts as 'false'. IND_DENTRO_TURNO is the maximum over all user rows of that
		// configuration and date. SALIDA is 1 only when every such row has FEC_HOR_SALIDA set: two
		// rows with an exit time and one without give MIN(1, 1, 0) = 0. MAX_ORDEN is the highest
		// NUM_ORDEN among configurations of the same shift type.
		String sQuery="SELECT TABLA.FEC_TURNO, " + 
				   "   TABLA.NUM_ORDEN, " + 
				   "   (SELECT MAX(USU.IND_DENTRO_TURNO) " + 
				   "   FROM CENOPE_RELA_USUARIO_TURNO USU " + 
				   "   WHERE USU.ID_RELA_CONFIG_TURNOS = " + 
				   "   (SELECT ID_RELA_CONFIG_TURNOS " + 
				   "   FROM CENOPE_RELA_USUARIO_TURNO " + 
				   "   WHERE ID_RELA_USUARIO_TURNO = TABLA.ID_RELA_USU " + 
				   "   ) " + 
				   "   AND USU.FEC_TURNO = TABLA.FEC_TURNO " + 
				   "   ) AS IND_DENTRO_TURNO, " + 
				   "   (SELECT MIN(DECODE(USU.FEC_HOR_SALIDA, NULL, 0, 1)) " + 
				   "   FROM CENOPE_RELA_USUARIO_TURNO USU " + 
				   "   WHERE USU.ID_RELA_CONFIG_TURNOS = " + 
				   "   (SELECT ID_RELA_CONFIG_TURNOS " + 
				   "   FROM CENOPE_RELA_USUARIO_TURNO " + 
				   "   WHERE ID_RELA_USUARIO_TURNO = TABLA.ID_RELA_USU " + 
				   "   ) " + 
				   "   AND USU.FEC_TURNO = TABLA.FEC_TURNO " + 
				   "   ) AS SALIDA, " + 
				   "   (SELECT MAX(NUM_ORDEN) " + 
				   "   FROM CENOPE_RELA_CONFIG_TURNOS " + 
				   "   WHERE ID_TIPO_TURNO = TABLA.ID_TIPO_TURNO " + 
				   "   ) AS MAX_ORDEN, " + 
				   "   TABLA.HOR_INI, " + 
				   "   TABLA.HOR_FIN, " + 
				   "  (SELECT ID_RELA_CONFIG_TURNOS " + 
				   "   FROM CENOPE_RELA_USUARIO_TURNO " + 
				   "   WHERE ID_RELA_USUARIO_TURNO = TABLA.ID_RELA_USU) AS ID_RELA_CONFIG_TURNOS " + 
				   "  FROM " + 
				   "   (SELECT " + 
				   "   (SELECT USU.FEC_TURNO " + 
				   "   FROM CENOPE_RELA_USUARIO_TURNO USU " + 
				   "   WHERE USU.ID_RELA_USUARIO_TURNO = ID_RELA_USU " + 
				   "   ) AS FEC_TURNO, " + 
				   "   (SELECT CONFIG.NUM_ORDEN " + 
				   "   FROM CENOPE_RELA_USUARIO_TURNO USU, " + 
				   "   CENOPE_RELA_CONFIG_TURNOS CONFIG " + 
				   "   WHERE USU.ID_RELA_USUARIO_TURNO = AUX.ID_RELA_USU " + 
				   "   AND USU.ID_RELA_CONFIG_TURNOS = CONFIG.ID_RELA_CONFIG_TURNOS) AS NUM_ORDEN, " + 
				   "   (SELECT CONFIG.HOR_INI " + 
				   "   FROM CENOPE_RELA_USUARIO_TURNO USU, " + 
				   "   CENOPE_RELA_CONFIG_TURNOS CONFIG " + 
				   "   WHERE USU.ID_RELA_USUARIO_TURNO = AUX.ID_RELA_USU " + 
				   "   AND USU.ID_RELA_CONFIG_TURNOS = CONFIG.ID_RELA_CONFIG_TURNOS) AS HOR_INI, " + 
				   "   (SELECT CONFIG.HOR_FIN " + 
				   "   FROM CENOPE_RELA_USUARIO_TURNO USU, " + 
				   "   CENOPE_RELA_CONFIG_TURNOS CONFIG " + 
				   "   WHERE USU.ID_RELA_USUARIO_TURNO = AUX.ID_RELA_USU " + 
				   "   AND USU.ID_RELA_CONFIG_TURNOS = CONFIG.ID_RELA_CONFIG_TURNOS) AS HOR_FIN, " + 
				   "   AUX.ID_RELA_USU, " + 
				   "   (SELECT ID_TIPO_TURNO " + 
				   "   FROM CENOPE_RELA_CONFIG_TURNOS " + 
				   "   WHERE ID_RELA_CONFIG_TURNOS = " + 
				   "   (SELECT ID_RELA_CONFIG_TURNOS " + 
				   "   FROM CENOPE_RELA_USUARIO_TURNO " + 
				   "   WHERE ID_RELA_USUARIO_TURNO = ID_RELA_USU " + 
				   "   ) " + 
				   "   ) AS ID_TIPO_TURNO " + 
				   "   FROM " + 
				   "   (SELECT MAX(ID_RELA_USUARIO_TURNO) AS ID_RELA_USU " + 
				   "   FROM " + 
				   "   (SELECT CONFIG.ID_RELA_CONFIG_TURNOS " + 
				   "   FROM CENOPE_RELA_TIPOS_TURNO TIPOS, " + 
				   "   CENOPE_RELA_CONFIG_TURNOS CONFIG, " + 
				   "   (SELECT ID_SECUENCIAL_ELEMENTOS AS COD_INSTALACION " + 
				   "   FROM CENBDE_ELEMENTOS V " + 
				   "   WHERE (NVL( " + 
				   "   (SELECT LOWER(VALOR) " + 
				   "   FROM CENBDT_GLOBAL_CTE " + 
				   "   WHERE GLOBAL_CTE = 'OPE_ACTIVAR_GESTION_TURNOS_NIVEL_CENTRAL' " + 
				   "   ),'false') = 'true' " + 
				   "   AND V.COD_TIPO_ELEMENTO = 'GRU') " + 
				   "   OR (V.ID_SECUENCIAL_ELEMENTOS = ? ) " + 
				   "   OR (NVL( " + 
				   "   (SELECT LOWER(VALOR) " + 
				   "   FROM CENBDT_GLOBAL_CTE " + 
				   "   WHERE GLOBAL_CTE = 'OPE_ACTIVAR_GESTION_TURNOS_NIVEL_CENTRAL' " + 
				   "   ),'false') = 'false' " + 
				   "   AND V.ID_SECUENCIAL_ELEMENTOS = ? ) " + 
				   "   START WITH ID_SECUENCIAL_ELEMENTOS = ? " + 
				   "   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE " + 
				   "   ) INST " + 
				   "   WHERE TIPOS.COD_NODO_ASOCIADO = INST.COD_INSTALACION " + 
				   "   AND CONFIG.ID_TIPO_TURNO = TIPOS.ID_TIPO_TURNO " + 
				   "   ) CONF, " + 
				   "   CENOPE_RELA_USUARIO_TURNO USU " + 
				   "   WHERE USU.ID_RELA_CONFIG_TURNOS= CONF.ID_RELA_CONFIG_TURNOS " + 
				   "   ) AUX " + 
				   "   ) TABLA";
		sQuery=replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
		ps=conndbcenope.prepareStatement (sQuery,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit, matching the 0 returned by getMaxNumberOfRecords.
		ps.setMaxRows(0);
	// end of prepare
	}

	/**
	 * Reemplaza un patrón de string por otro.
	 *
	 * @param aInput el String a filtrar
	 * @param aOldPattern palabra a buscar
	 * @param aNewPattern la nueva palabra
	 * @return el String filtrado
	 */
	public static String replaceLanguage(String aInput, 
	                                    String aOldPattern, String aNewPattern){
	    // An empty pattern must return early, because indexOf("") matches at startIdx every time
	    // and the loop would never advance.
	    if(aOldPattern.equals("")){
	        return aInput;
	    }
	    StringBuffer result = new StringBuffer();
	    
	    int startIdx = 0;
	    int idxOld = 0;
	    // Matches are replaced left to right without overlap, so replaceLanguage("aaaa", "aa",
	    // "b") returns "bb" and replaceLanguage("aaa", "aa", "b") returns "ba".
	    while((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
	        result.append(aInput.substring(startIdx, idxOld));
	        result.append(aNewPattern);
	        startIdx = idxOld + aOldPattern.length();
	    }
	    result.append(aInput.substring(startIdx));
	    return result.toString();
	}
	
	private boolean openConnections() {
		boolean bOk=true;
		strError = new String();
		if(!bSetConnection) {
			try {
				// A connection is borrowed only when none is held, so repeated execute calls reuse
				// it until closeStatements runs.
				if(conndbcenope==null) conndbcenope=refPool.getConnection("dbcenope", "CENOPE_MET_RELA_CALEND_ULT_TURNO");
			} catch (Exception excp) {
				(strError)+="Msg=" + excp.getMessage() + "\r\n";
				bOk=false;
			}
		}
		return(bOk);
	}

	private boolean closeConnections() {
		boolean bOk=true;
		strError = new String();
		if(!bSetConnection) {
			try {
				if(conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_CALEND_ULT_TURNO", conndbcenope);
			} catch (Exception excp) {
				(strError)+="Msg=" + excp.getMessage() + "\r\n";
				bOk=false;
			}
			conndbcenope=null;
		}
		return(bOk);
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux=new Vector(1);
			Vector vQueryArgument=null;
			vQueryArgument=(Vector)vArguments.get(0);
			if(vQueryArgument.size()!=1) throw(new GcqsQuerySystemException(1, "Invalid number of arguments"));
			// The single argument is bound to all three placeholders: the two installation tests
			// and START WITH all use the same element id. The string is parsed as a double and
			// truncated, so "42.9" binds 42. A non-numeric value raises NumberFormatException,
			// which is reported as code -2.
			ps.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
			ps.setLong(2, (new Double((String)vQueryArgument.get(0))).longValue());
			ps.setLong(3, (new Double((String)vQueryArgument.get(0))).longValue());
			
			Vector vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_CALEND_ULT_TURNO");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// vResultSet is replaced only after executeQuery succeeds, so a failed run leaves the
			// earlier results in place. Entry 0 holds the query name and the ResultSet, and
			// getResultSet reads the ResultSet at index 1.
			vResultSet=vResultSetAux;
			return(true);
		} catch(SQLException sqlex) {
			throw(new GcqsQuerySystemException(-1, sqlex.toString()));
		} catch(GcqsQuerySystemException ex) {
			throw(ex);
		} catch(Exception ex) {
			throw (new GcqsQuerySystemException(-2, ex.toString()));
		}
	}
}
