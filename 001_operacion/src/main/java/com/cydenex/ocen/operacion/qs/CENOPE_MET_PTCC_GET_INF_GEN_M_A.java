/*
 * Runs three read-only queries keyed on one permit id: the row of CENOPE_PTCC_PERM_TRABAJO with
 * derived columns, its rows in CENOPE_PTCC_OT, and the documents linked through
 * CENOPE_PTCC_INSTR_SEG. The open result sets are handed back by query name. A caller supplies
 * three argument blocks, one per query. Each execute closes earlier statements, then prepare
 * obtains a connection and builds all three statements, and executeQuerys binds each block and
 * stores the results. The connection comes from the pool under "dbcenope" unless setConnection
 * supplied one, which this class then never returns to the pool.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Implements the framework's executor contract; one instance holds the statements and result sets
 * of its latest run, so results stay readable only until the next execute or closeStatements call.
 */
public class CENOPE_MET_PTCC_GET_INF_GEN_M_A extends Object implements isf.domain.gcqs.IExecutorMethod {
	
	/**
	 * Collects error text from the latest open or close; closeStatements and prepare put it into
	 * the SQLException they throw.
	 */
	private String strError			= null;
	private String strMethodName	= null;
	private Vector vArguments		= null;
	/**
	 * After a successful run, holds three two-element Vectors in query order, each with the query
	 * name at index 0 and its ResultSet at index 1.
	 */
	private Vector vResultSet		= null;
	/**
	 * Once true it stays true, so openConnections and closeConnections no longer fetch from or
	 * free to the pool.
	 */
	private boolean bSetConnection  = false;
	private String strLanguageUser = null;

	/**
	 * One statement per query, recreated by every prepare and closed by closeStatements.
	 */
	private PreparedStatement psPermiso 	= null;
	private PreparedStatement psOt 			= null;
	private PreparedStatement psInstrSeg	= null;

	private Pool refPool = Pool.getInstance();
	
	private Connection conndbcenope					= null;
   
public CENOPE_MET_PTCC_GET_INF_GEN_M_A() {
	super();
	}
    
public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
	// The language code is inlined into SQL literals, so quotes are escaped
	strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    vArguments = vArgumentValues;
}
	
/**
 * A null argument is ignored, leaving the current connection and mode unchanged.
 */
public void setConnection(Connection conn)
{
	if (conn != null) {
       // Frees any pooled connection first; bSetConnection is still false here, so
       // closeConnections really returns it before the field is overwritten.
       closeConnections();
       conndbcenope = conn;
       bSetConnection = true;
	}
}

/**
 * Holds one zero for each of the three queries, in the same order as the result Vector.
 */
public Vector getMaxNumberOfRecords() {
	Vector vMaxNumberOfRecords = new Vector(3);
	vMaxNumberOfRecords.add(0, new Integer(0));
	vMaxNumberOfRecords.add(1, new Integer(0));
	vMaxNumberOfRecords.add(2, new Integer(0));
	return vMaxNumberOfRecords;
}
	
/**
 * Only valid after a successful execute, since vResultSet is null before that; the indexes match
 * the order in which executeQuerys stores the results.
 */
public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
{
	if (strQueryName.equals("CENOPE_QRY_PTCC_GET_INF_GEN_M_A"))
		return (ResultSet) ((Vector) vResultSet.get(0)).get(1);

	if (strQueryName.equals("CENOPE_QRY_PTCC_DETALLE_PERMISO_OT"))
		return (ResultSet) ((Vector) vResultSet.get(1)).get(1);

	if (strQueryName.equals("CENOPE_QRY_PTCC_GET_INSTR_SEG"))
		return (ResultSet) ((Vector) vResultSet.get(2)).get(1);

	// Any name other than the three query names ends here with code 13.
	throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
}

public boolean execute() throws GcqsQuerySystemException {
	return execute(ResultSet.TYPE_FORWARD_ONLY);
}
	
/**
 * Closing first also frees a pooled connection, so prepare always fetches a fresh one; a failure
 * while closing surfaces as code -1 before anything runs.
 */
public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
	try {
		closeStatements();
		prepare(nBrowseMode);
		return executeQuerys();
	} catch (GcqsQuerySystemException ex) {
		throw ex;
	} catch (SQLException ex) {
		throw new GcqsQuerySystemException(-1L, ex.toString());
	}
}

public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
	return 	execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
}

/**
 * Same as execute(int) but first replaces the method name and argument blocks kept from init.
 */
public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
{
	try {
		closeStatements();
		strMethodName = strMethod;
		vArguments = vArgumentsParam;
		prepare(nBrowseMode);
		return executeQuerys();
	} catch (GcqsQuerySystemException ex) {
		throw ex;
	} catch (SQLException ex) {
		throw new GcqsQuerySystemException(-1L, ex.toString());
	} 
}

public Vector getResults()
{
	return vResultSet;
}

/**
 * Closes all three statements even if one fails, which also closes their result sets, and then
 * releases the connection.
 */
public void closeStatements()
	throws SQLException
{
	boolean bError = false;  
	strError = new String();

	try { if (psPermiso != null) psPermiso.close(); } catch (SQLException sqlex) {strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError=true;};
	psPermiso = null;
	try { if (psOt != null) psOt.close(); } catch (SQLException sqlex) {strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError=true;};
	psOt = null;
	try { if (psInstrSeg != null) psInstrSeg.close(); } catch (SQLException sqlex) {strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError=true;};
	psInstrSeg = null;									  

	// closeConnections resets strError, so the statement errors are saved and prepended to keep
	// both sets of messages.
	String strStmtError = strError;
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	if (bError || !bConnOk) throw new SQLException(strError);
}

private void prepare(int nBrowseMode)
	throws SQLException,GcqsQuerySystemException 
	{
	// The argument Vector must have exactly one block per query; any other count fails with code 6
	// before a connection is opened.
	if (vArguments.size() != 3) throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

	if (!openConnections()) throw new SQLException(strError);

	String sQueryPermiso	= "SELECT PERMISO.ID_PERM_TRABAJO AS ID_PERM_TRABAJO, " +
						"  \t PERMISO.OPTIMIST_LOCK AS OPTIMIST_LOCK, " +
						"  \t PERMISO.DES_EJECUTOR AS EJECUTOR, " +
						"  \t PERMISO.COD_EJECUTOR AS COD_EJECUTOR, " +
						"  \t PERMISO.FEC_HOR_INI AS FEC_INI, " +
						"  \t PERMISO.DURACION AS DURACION, " +
						"  \t DECODE(PERMISO.IND_RIESGOS_ESP, NULL, 0, PERMISO.IND_RIESGOS_ESP) AS RIESGO, " +
						"  \t PERMISO.COD_RIESGO_ESP AS COD_RIESGO, " +
						"  \t DECODE(PERMISO.IND_DESCARGO, NULL, 0, PERMISO.IND_DESCARGO) AS DESCARGO, " +
						"  \t DECODE(PERMISO.IND_PRUEBAS, NULL, 0, PERMISO.IND_PRUEBAS) AS PRUEBAS, " +
						"  \t PERMISO.ALCANCE AS ALCANCE, " +
						"  \t PERMISO.OTROS AS OTROS, " +
						"   PERMISO.OT_INTERFACE, " +
						"   PERMISO.GENERICO, " +
						"   DECODE(PERMISO.COD_AREA_EJEC,'-1',PERMISO.DES_AREA_EJEC, " +
						"   CENBDT_TRASLATE_VIEWID('O1S', 'DES', PERMISO.COD_AREA_EJEC, 'LAN_i18N')) AS SERV_EMPRESA, " +
						"   DECODE(PERMISO.COD_AREA_EJEC,'-1',PERMISO.DES_AREA_EJEC,PERMISO.COD_AREA_EJEC) AS COD_SERV_EMPRESA, " +
						"   PERMISO.COD_ELEMENTO AS COD_ELEMENTO, " +
						"   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = PERMISO.COD_ELEMENTO) AS NOM_ELEMENTO, " +
						"  PERMISO.ORD_EJECUCION AS ORD_EJEC, " +
						"  PERMISO.ORD_LEVANTAMIENTO AS ORD_LEV, " +
						"  PERMISO.ORD_PRUEBAS AS ORD_PRUEBAS, " +
						"  PERMISO.ORD_VUELTA_DESC AS ORD_DESC, " +
						"  PERMISO.IND_DESCARGADO, " +
						"  PERMISO.IND_TIERRA, " +
						"  PERMISO.TOMAS_TIERRA, " +
						"  PERMISO.DES_MEDICIONES, " +
						"  PERMISO.OBSERVACIONES, " +
						"  PERMISO.ELEMENTOS_ADICIONALES, " +
						"  DECODE(PERMISO.EJECUTOR_EXTERNO, NULL, 0, PERMISO.EJECUTOR_EXTERNO) AS EJECUTOR_EXTERNO, " +
						"  PERMISO.OTRAS_CONDICIONES, " +
						"  DECODE(PERMISO.PRUEBAS_AUT, NULL, 0, PERMISO.PRUEBAS_AUT) AS PRUEBAS_AUT, " +
						"  DECODE(PERMISO.DESCARGO_AUT, NULL, 0, PERMISO.DESCARGO_AUT) AS DESCARGO_AUT, " +
						"  (SELECT OT.NUM_OT FROM CENOPE_PTCC_OT OT WHERE OT.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO AND OT_PRINCIPAL = 1) AS OT_PRINCIPAL, " +
						"  PERMISO.ELEM_ADIC_AUTORIZANTE, " +
						"  NVL(PERMISO.AUXILIAR, 0) AS AUXILIAR, " +
						"  PERMISO.FECHA_FIN_ACORDADA, " + 
						"  PERMISO.DEV_DIARIA, " +
						"  PERMISO.DEV_FINDE, " +
						"  (SELECT CENBDT_TRASLATE_TEXT (DES_TIPO,'LAN_i18N') FROM CENOPE_PTCC_TIPOS TI WHERE TI.ID_PTCC_TIPO = PERMISO.ID_PTCC_TIPO) AS DES_TIPO, " +
						"  PERMISO.ID_PTCC_TIPO, " +
						"  PERMISO.SISTEMAS_CONTROL, " +
						"  PERMISO.REMOTAS_TELEC, " +
						"  PERMISO.COMUNICACIONES, " +
						"  PERMISO.DESC_DELEGADO, " +
						"  PERMISO.COMPROB_CCPH, " +
						"  PERMISO.NUM_ZONAS_TRAB, " +
						"  PERMISO.MOTIVO_APLAZ, " +
						"  PERMISO.OBSERVACION, " +
						"  PERMISO.OBSERV_PROGRAM " +
						"  FROM CENOPE_PTCC_PERM_TRABAJO PERMISO , " +
						"   CENBDT_V_USUARIOS U " +
						"  WHERE PERMISO.ID_PERM_TRABAJO = ? AND " +
						"   U.CODIGO(+) = PERMISO.COD_EJECUTOR";

	// Only this query contains the placeholder; each LAN_i18N becomes the quoted language code,
	// e.g. "es" from init gives 'ES' in the translation calls.
	sQueryPermiso= replaceLanguage(sQueryPermiso ,"LAN_i18N",strLanguageUser);
	psPermiso = conndbcenope.prepareStatement(sQueryPermiso, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	// Zero means the driver applies no row limit.
	psPermiso.setMaxRows(0);
		
	String sQueryOt			= "SELECT O.ID_OT, NVL(OT_PRINCIPAL, 0) AS OT_PRINCIPAL, NUM_OT, OT_EXTERNA " +
						"  FROM CENOPE_PTCC_OT O " +
						"  WHERE O.ID_PERM_TRABAJO = ?";

	// The text has no placeholder, so this call returns it unchanged.
	sQueryOt= replaceLanguage(sQueryOt ,"LAN_i18N",strLanguageUser);
	psOt = conndbcenope.prepareStatement(sQueryOt, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	psOt.setMaxRows(0);
	
	String sQueryInstrSeg		= "SELECT " +
						 "   CENBDT_DOCUMENTOS.ID_DOCUM, " +
						 "   CENBDT_DOCUMENTOS.COD_DOCUM, " +
						 "   CENBDT_DOCUMENTOS.TITULO_DOCUM, " +
						 "   CENBDT_DOCUMENTOS.TIPO_ALMACENAMIENTO, " +
						 "   CENBDT_DOCUMENTOS.COD_EXTERNO, " +
						 "   CENBDT_DOCUMENTOS.PATH_DOCUM, " +
						 "   CENBDT_DOCUMENTOS.COD_TIPO_DOCUM " +
						 "  FROM " +
						 "  CENOPE_PTCC_INSTR_SEG, " +
						 "  CENBDT_DOCUMENTOS " +
						 "  WHERE " +
						 "   CENOPE_PTCC_INSTR_SEG.ID_DOCUM = CENBDT_DOCUMENTOS.ID_DOCUM " +
						 "   AND CENOPE_PTCC_INSTR_SEG.ID_PERM_TRABAJO = ?" ;

	sQueryInstrSeg= replaceLanguage(sQueryInstrSeg ,"LAN_i18N",strLanguageUser);
	psInstrSeg = conndbcenope.prepareStatement(sQueryInstrSeg, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	psInstrSeg.setMaxRows(0);
	}

/**
 * Copies the text between matches and appends the new pattern at each match; e.g. ("a XX b XX",
 * "XX", "ES") gives "a ES b ES".
 */
public static String replaceLanguage(String aInput, String aOldPattern, 
String aNewPattern){
// An empty pattern would match at startIdx on every pass without advancing, so the input is
// returned unchanged instead.
if ( aOldPattern.equals("") ) {
      return aInput;
    }
    StringBuffer result= new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    while ( (idxOld = aInput.indexOf(aOldPattern, startIdx))>= 0 ) {
      result.append( aInput.substring(startIdx,idxOld) );
      result.append( aNewPattern );
      // Resumes after the replaced text, so matches never overlap and text inserted by the new
      // pattern is never searched again.
      startIdx = idxOld + aOldPattern.length();
    } 
    result.append( aInput.substring(startIdx) );
    return result.toString();
}

	//Allows you to open database connections.
private boolean openConnections()
{
	boolean bOk = true;
	strError = new String();
	
	// An externally set connection is used as is; otherwise an already held pooled connection is
	// reused and only a null field triggers a fetch.
	if (!bSetConnection) {
		try {
		if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_INF_GEN_M_A");
		} catch (Exception excp) {
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}
	}		  
	return bOk;
	
}
	/**
	 *Allows you to close database connections.
	*/
private boolean closeConnections()
{
	boolean bOk = true;
	strError = new String();

	if (!bSetConnection) {
		try {		
			if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_INF_GEN_M_A", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		// Cleared even when freeing failed, so the next openConnections asks the pool for a new
		// connection.
		conndbcenope = null;
	}
	return bOk;
}

private boolean executeQuerys()
	throws GcqsQuerySystemException
{
	try {
		Vector vQueryArgument = null;
		Vector vResultSetQuery = null;
		// Results are built in a local Vector and published only after all three queries succeed,
		// so a failure leaves the previous vResultSet in place.
		Vector vResultSetAux = new Vector(3);
		
//Query CENOPE_QRY_PTCC_GET_INF_GEN_M_A
		vQueryArgument = (Vector) vArguments.get(0);
		// Each block must hold exactly one value; otherwise code 1 is thrown before this query
		// runs.
		if (vQueryArgument.size() != 1)
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
	
			// The String is parsed as a double and truncated, so "42" and "42.9" both bind 42;
			// text that is not a number fails with code -2.
			psPermiso.setLong(1,new Double((String) vQueryArgument.get(0)).longValue());
		vResultSetQuery = new Vector(2);
		vResultSetQuery.add(0,"CENOPE_QRY_PTCC_GET_INF_GEN_M_A");
		vResultSetQuery.add(1, psPermiso.executeQuery());
		vResultSetAux.add(0, vResultSetQuery);
		
//Query CENOPE_QRY_PTCC_DETALLE_PERMISO_OT
		vQueryArgument = (Vector) vArguments.get(1);
		if (vQueryArgument.size() != 1)
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
	
			// Unlike the other two queries, this id is bound as the String itself without numeric
			// parsing.
			psOt.setString(1,(String) vQueryArgument.get(0));
		vResultSetQuery = new Vector(2);
		vResultSetQuery.add(0,"CENOPE_QRY_PTCC_DETALLE_PERMISO_OT");
		vResultSetQuery.add(1, psOt.executeQuery());
		vResultSetAux.add(1, vResultSetQuery);
		
//Query CENOPE_QRY_PTCC_GET_INSTR_SEG
		vQueryArgument = (Vector) vArguments.get(2);
		if (vQueryArgument.size() != 1)
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
	
			// Same parsing as the first query: the value is read as a double and truncated to a
			// long.
			psInstrSeg.setLong(1,new Double((String) vQueryArgument.get(0)).longValue());
		vResultSetQuery = new Vector(2);
		vResultSetQuery.add(0,"CENOPE_QRY_PTCC_GET_INSTR_SEG");
		vResultSetQuery.add(1, psInstrSeg.executeQuery());
		vResultSetAux.add(2, vResultSetQuery);
	
		vResultSet = vResultSetAux;
		return true;
	} catch (SQLException sqlex) {
		throw new GcqsQuerySystemException(-1L, sqlex.toString());
	} catch (GcqsQuerySystemException ex) {
		throw ex;
	} catch (Exception ex) {
		throw new GcqsQuerySystemException(-2L, ex.toString());
	}
}

}
