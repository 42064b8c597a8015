package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Clase que implementa el metodo CENOPE_MET_PDR_FILTRAR
 * 
 */
public class CENOPE_MET_PDR_FILTRAR implements isf.domain.gcqs.IExecutorMethod {

    //Attributes
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private java.sql.PreparedStatement ps0 = null;
    private isf.db.Pool refPool = isf.db.Pool.getInstance();
    private java.sql.Connection conndbcenope = null;

    // Methods
    /**
     * Inicializa los parametros generales necesarios para la ejecucion del metodo.
     * 
     * @param strMethod nombre del metodo que ejecutar generado por el GQS.
     * @param vArgumentValues listado de argumentos con sus valores.
     * @param lUserId identificador del usuario.
     * @param strUserName nombre del usuario.
     * @param lProfileId identificador del perfil.
     * @param strLanguage idioma del usuario.
     */	    
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {


strMethodName = strMethod;
// strLanguage must not be null here, since toUpperCase is called on it.
strLanguageUser = strLanguage.toUpperCase();
vArguments = vArgumentValues;
    }

    /**
     * Establece la conexion con la base de datos.
     * 
     * @param conn conexion con la base de datos.
     */
    public void setConnection(Connection conn) {
// A null conn leaves the current connection in place. Otherwise any pooled connection is returned
// first, and from then on the caller owns conn, which the pool methods never touch.
if (conn != null) {
	closeConnections();
	conndbcenope = conn;
	bSetConnection = true;
}
    } 

    /**
     * El numero maximo de resultados que devolvera cade una de las querys que
     * pertenezcan al metodo.
     * 
     * @return un vector con el maximo de resultados.
     */ 
    public Vector getMaxNumberOfRecords() {
// There is a single entry for the single query. The value 0 matches setMaxRows(0), meaning no JDBC
// limit; the row cap lives in the SQL.
Vector vMaxNumberOfRecords = new Vector(1);

vMaxNumberOfRecords.add(0,new Integer(0));

return vMaxNumberOfRecords;
    }

    /**
     * Obtiene los datos obtenidos de la ejecucion del metodo con el
     * nombre pasado como parametro.
     * 
     * @param strQueryName El nombre de la consulta que contiene los datos.
     *  
     * @return un resultset con los datos obtenidos.
     */ 
    public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
     
// This is only valid after a successful execute, and only until closeStatements closes ps0, which
// also closes its result set.
if (strQueryName.equals("CENOPE_QRY_PDR_FILTRAR")) 
return (java.sql.ResultSet) ((Vector) vResultSet.get( 0 )).get( 1 );
else 
throw new NameNotFoundException( 13L, strQueryName );
 
    }
    
    /**
     * Lanza la ejecucion del metodo.
     * 
     * @return <code>true</code> si se realizo correctamente la ejecucion.
     * 
     * @exception isf.util.GcqsQuerySystemException Se captura cuando ocurre un error conocido
     * durante el proceso de ejecucion.
     */ 
    public boolean execute() throws isf.util.GcqsQuerySystemException {

return execute(ResultSet.TYPE_FORWARD_ONLY);

    }

    /**
     * Lanza la ejecucion del metodo.
     * 
     * @param nBrowseMode type of <code>ResultSet</code>.
     * 
     * @return <code>true</code> si se realizo correctamente la ejecucion.
     * 
     * @exception isf.util.GcqsQuerySystemException
     * Se captura cuando ocurre un error conocido.
     */ 
    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
	
try {
		closeStatements();
		prepare(nBrowseMode);
		return executeQuerys();
}
catch(isf.util.GcqsQuerySystemException ex) {
		throw ex;
}
catch(java.sql.SQLException ex) {
		throw new isf.util.GcqsQuerySystemException(-1L,ex.toString());
}
    }
    
    /**
     * Lanza la ejecucion del metodo.
     * 
     * @param strMethod nombre del metodo que ejecutar generado por el GQS
     * @param vArgumentsParam argumentos con sus valores.
     * 
     * @return <code>true</code> si se realizo correctamente la ejecucion.
     * 
     * @exception isf.util.GcqsQuerySystemException
     * se captura cuando ocurre un error conocido.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam)  throws isf.util.GcqsQuerySystemException {

return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);

    }

    /**
     * Lanza la ejecucion del metodo.
     * 
     * @param strMethod nombre del metodo que ejecutar generado por el GQS
     * @param vArgumentsParam argumentos con sus valores.
     * @param nBrowseMode tipo de <code>ResultSet</code>.
     * 
     * @return <code>true</code> si se realizo correctamente la ejecucion.
     * 
     * @exception isf.util.GcqsQuerySystemException Se captura cuando ocurre un error conocido.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)  throws isf.util.GcqsQuerySystemException {

try {
	// Closing first also returns a pooled connection, so prepare takes a fresh one.
	closeStatements();
	// The values passed here are stored before prepare binds them.
	strMethodName = strMethod;	
	vArguments = vArgumentsParam;	
	prepare(nBrowseMode);
	return executeQuerys();
}
catch(isf.util.GcqsQuerySystemException ex) {
	throw ex;
}
catch(java.sql.SQLException ex) {
	throw new isf.util.GcqsQuerySystemException(-1L,ex.toString());
}

    }

    /**
     * Recoge el valor de las querys.
     * 
     * @return un vector con los valores adquiridos.
     */
    public Vector getResults() {

return vResultSet;

    }
	
    /**
     * Cierra todas las conexiones del metodo.
     * 
     * @exception <code>SQLException</code> salta cuando no se puede cerrar la conexio con la base de datos.
     */
    public void closeStatements() throws SQLException {
	
SQLException sqlex;  
boolean bError;

strError = new String();
bError = false;

// The statement field is cleared even if close fails.
try {
	if( ps0 != null ) 
		ps0.close();
}
catch(SQLException ex) {
	sqlex = ex;
	strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
	bError = true;
}
ps0 = null;
// The connection is released even when a statement failed to close; either failure ends
// in one SQLException.
String strStmtError = strError;
boolean bConnOk = closeConnections();
strError = strStmtError + strError;
if( bError || !bConnOk ) {
		throw new SQLException(strError);
}

    }

    /**
     * Prepara la sentencia SQL de la consulta del metodo con sus argumentos.
     * 
     * @param nBrowseMode type of <code>ResultSet</code>.
     * 
     * @exception <code>SQLException</code> se captura cuando se produce un error en la consulta con la Base de Datos.
     * @exception <code>GcqsQuerySystemException</code> se captura cuando se produce un error general de ejecucion.
     */
    private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException {

Vector vQueryArgument;
PatternTemplateSQL ptSQL0;
boolean bArrayExpected;

// There is exactly one argument block, for the single query.
if( vArguments.size() != 1 )
		throw new isf.util.GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

if( !openConnections() )
	throw new SQLException(strError);

// The five ? markers map in order to arguments 0 to 4. Arguments 1 and 3 switch off the state and
// year filters when they equal 0. The outer join with the max timestamp keeps only the latest
// history row per PDR, or none. The cap from OPE_PDR_MAX_NUM_SEARCH applies after ORDER BY, so
// the lowest PDR codes come back. Rows with BORRADO null are dropped too,
// since NULL <> 1 is not true.
String sQueryToken0 = "SELECT * FROM (SELECT   CAL.ID_PDR,   CAL.CODIGO_PDR,   CAL.ID_PDR_ESTADO,   CENBDT_TRASLATE_TEXT ((SELECT DES_PDR_ESTADO FROM CENOPE_PDR_ESTADOS WHERE ID_PDR_ESTADO = CAL.ID_PDR_ESTADO),'"+"LAN_i18N"+"') AS DES_PDR_ESTADO,   CAL.ID_SECUENCIAL_ELEMENTOS,   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CAL.ID_SECUENCIAL_ELEMENTOS) AS NOM_FUNCIONAL,   (SELECT COD_ESTADO_BORRADO||COD_ESTADO_DISPONIBLE||COD_ESTADO_ACTIVO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CAL.ID_SECUENCIAL_ELEMENTOS) AS COD_ESTADO,   CAL.ANNO,   CAL.ID_PDR_PERCENTIL,   NVL(CENBDT_TRASLATE_TEXT ((SELECT DES_PDR_PERCENTIL FROM CENOPE_PDR_PERCENTILES WHERE ID_PDR_PERCENTIL = CAL.ID_PDR_PERCENTIL),'"+"LAN_i18N"+"'),PERC_PERSONALIZADO) AS DES_PDR_PERCENTIL,   CAL.VERSION,   CRIT.ANNO_INICIO,   CRIT.ANNO_FIN,   CAL.VALOR_ANUAL,   EST.USUARIO_CAMBIO AS ID_USUARIO,   (SELECT NAME FROM GCSS_USER WHERE USER_ID = EST.USUARIO_CAMBIO) AS DES_USUARIO,   CAL.MANUAL,   CAL.COMPLETO,   CAL.OPTIMIST_LOCK,   /*para el expand*/   CRIT.ANNOS_EXCLUIDOS,   CAL.VALOR_ENERO,   CAL.VALOR_FEBRERO,   CAL.VALOR_MARZO,   CAL.VALOR_ABRIL,   CAL.VALOR_MAYO,   CAL.VALOR_JUNIO,   CAL.VALOR_JULIO,   CAL.VALOR_AGOSTO,   CAL.VALOR_SEPTIEMBRE,   CAL.VALOR_OCTUBRE,   CAL.VALOR_NOVIEMBRE,   CAL.VALOR_DICIEMBRE,   CAL.VALOR_DESV_EST,   CAL.VALOR_VARIANZA,   CAL.VALOR_DEV_EST_RELAT,   CAL.ID_PDR_UNIDAD,   CENBDT_TRASLATE_TEXT ((SELECT DESC_PDR_UNIDAD FROM CENOPE_PDR_UNIDAD_MEDIDA WHERE ID_PDR_UNIDAD = CAL.ID_PDR_UNIDAD),'"+"LAN_i18N"+"') AS DES_PDR_UNIDAD   FROM CENOPE_PDR_CALCULO CAL,   CENOPE_PDR_CRITERIOS_CALCULO CRIT,   CENOPE_PDR_HCO_ESTADOS EST   WHERE   CAL.ID_PDR_CRIT_CALC = CRIT.ID_PDR_CRIT_CALC AND   EST.ID_PDR(+) = CAL.ID_PDR AND   CAL.ID_SECUENCIAL_ELEMENTOS IN (? ) AND   (? = 0 OR CAL.ID_PDR_ESTADO IN (? )) AND   (? = 0 OR (ANNO IN (? ))) AND   (EST.FEC_HOR_CAMBIO_TS is null or EST.FEC_HOR_CAMBIO_TS = (select max(FEC_HOR_CAMBIO_TS) FROM CENOPE_PDR_HCO_ESTADOS WHERE ID_PDR = EST.ID_PDR )) AND   CAL.BORRADO <> 1   ORDER BY CAL.CODIGO_PDR ASC) WHERE ROWNUM <= (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PDR_MAX_NUM_SEARCH')";
// Doubling single quotes keeps the language inside the SQL string literal, e.g. O'X becomes O''X.
// A null language is appended by StringBuffer as the text null.
String sLanguage = (strLanguageUser == null) ? null : CENOPE_MET_PDR_FILTRAR.replaceLanguage(strLanguageUser,"'","''");
sQueryToken0 = CENOPE_MET_PDR_FILTRAR.replaceLanguage(sQueryToken0,"LAN_i18N",sLanguage);
vQueryArgument = (Vector) vArguments.get( 0 );
// The block holds element ids, state switch, states, year switch and years, in that order.
if( vQueryArgument.size() != 5 )
		    throw new isf.util.GcqsQuerySystemException(1L,"Invalid number of arguments");
// This flag is set before each cast so that a ClassCastException can report whether an array or a
// single value was expected.
bArrayExpected = false;
try {
	ptSQL0 = new isf.domain.gcqs.PatternTemplateSQL(sQueryToken0);
	bArrayExpected = true;
	if( ((String[]) vQueryArgument.get( 0 )).length == 0 )
		throw new isf.util.GcqsQuerySystemException(19L,"Empty arrays not allowed");
	ptSQL0.setArgumentArray( 0,(String[]) vQueryArgument.get( 0 ),1);
	bArrayExpected = false;
	ptSQL0.setArgument( 1, (String) vQueryArgument.get( 1 ), 1 );
	bArrayExpected = true;
	// This array must be non-empty even when argument 1 is 0 and the state filter is off. To skip
	// the filter, pass 0 with any non-empty array.
	if( ((String[]) vQueryArgument.get( 2 )).length == 0 )
		throw new isf.util.GcqsQuerySystemException(19L,"Empty arrays not allowed");
	ptSQL0.setArgumentArray( 2,(String[]) vQueryArgument.get( 2 ),1);
	bArrayExpected = false;
	ptSQL0.setArgument( 3, (String) vQueryArgument.get( 3 ), 1 );
	bArrayExpected = true;
	// This array must be non-empty even when argument 3 is 0.
	if( ((String[]) vQueryArgument.get( 4 )).length == 0 )
		throw new isf.util.GcqsQuerySystemException(19L,"Empty arrays not allowed");
	ptSQL0.setArgumentArray( 4,(String[]) vQueryArgument.get( 4 ),0);
	// No parameters are set on ps0 before executeQuery, so the text from getCompleteForm must
	// carry every value.
	try {
		ps0 =
		conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}
	catch( isf.util.NotEnoughArgumentsException neaex ) {
		// This becomes an SQLException, which execute reports as code -1.
		throw new SQLException(neaex.toString());
	}
}
catch( ClassCastException ex ) {
	// Code 11 means an array was expected and code 12 means a single String was expected.
	throw new isf.util.GcqsQuerySystemException(bArrayExpected?11L:12L,(bArrayExpected?"An array value":"A primitive value") + " was expected");
}

    }

    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
// An empty pattern would match at every index without advancing startIdx, so the loop would never
// end.
if (aOldPattern.equals("")) {
	return aInput;
}
StringBuffer result = new StringBuffer();
int startIdx = 0;
int idxOld = 0;
// Matches are replaced left to right without overlap, and the inserted text is not scanned again:
// a'b' with ' replaced by '' gives a''b''.
while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	result.append(aInput.substring(startIdx, idxOld));
	result.append(aNewPattern);
	startIdx = idxOld + aOldPattern.length();
}
result.append(aInput.substring(startIdx));
return result.toString();
    }

    /**
     * Abre una conexion con la base de datos.
     * 
     * @return <code>true</code> si se pudo conectar, sino devuelve <code>false</code>.
     */		    
    private boolean openConnections() {

boolean bOk = true;

strError = new String();
// A connection supplied through setConnection is used as is. Otherwise the pool is asked only when
// no connection is held.
if( !bSetConnection ) {
	try {
		if( conndbcenope == null )
			conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_PDR_FILTRAR" );
	}
	catch( Exception excp ) {
		strError += "Msg=" + excp.getMessage() + "\r\n";
		bOk = false;
	}
}
return bOk;

    }

    /**
     * Cierra una conexion con la base de datos.
     * 
     * @return <code>true</code> si pudo cerrar la conexion, sino <code>false</code>.
     */
    private boolean closeConnections() {
	
boolean bOk = true;

strError = new String();
// conndbcenope is cleared even when freeConnection fails, so the next open asks the pool again.
if( !bSetConnection ) {
	try {
		if( conndbcenope != null )
			refPool.freeConnection( "dbcenope", "CENOPE_MET_PDR_FILTRAR", conndbcenope );
	}
	catch( Exception excp ) {
		strError += "Msg=" + excp.getMessage() + "\r\n";
		bOk = false;
	}
	conndbcenope = null;
}
return bOk;

    }

    /**
     * Metodo que envia la consulta a la DB y recoge el Resulset.
     * 
     * @return <code>true</code> si pudo realizar la consulta.
     * 
     * @exception <code>GcqsQuerySystemException</code> se captura cuando se produce un error de ejecucion.
     */  
    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
    	
Vector vResultSetAux;

try {
	// The argument count was already checked in prepare. vResultSet is replaced only after the
	// query succeeds, so a failure leaves the previous results in place.
	vResultSetAux = new Vector(1);
	Vector vResultSetQuery = new Vector(2);
	vResultSetQuery.add(0,"CENOPE_QRY_PDR_FILTRAR");
	vResultSetQuery.add(1,ps0.executeQuery());
	vResultSetAux.add(0,vResultSetQuery);	
	vResultSet = vResultSetAux;
	return true;
}
catch( SQLException sqlex ) {
	throw new isf.util.GcqsQuerySystemException( -1L, sqlex.toString() );
}
catch( Exception ex ) {
	throw new isf.util.GcqsQuerySystemException( -2L, ex.toString() );
}

    }
}
