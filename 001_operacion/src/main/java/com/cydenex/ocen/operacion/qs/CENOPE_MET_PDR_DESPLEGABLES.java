package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.NameNotFoundException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Clase que implementa el metodo CENOPE_MET_PDR_DESPLEGABLES
 * 
 */
public class CENOPE_MET_PDR_DESPLEGABLES implements isf.domain.gcqs.IExecutorMethod {

    //Attributes
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private java.sql.PreparedStatement ps0 = null;
    private java.sql.PreparedStatement ps1 = null;
    private java.sql.PreparedStatement ps2 = null;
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
// strLanguage must not be null here, since toUpperCase is called on it. The upper-cased value is
// what prepare puts into the SQL text.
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
// first. From then on the caller owns conn, and openConnections and closeConnections never take it
// from or give it to the pool.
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
// There is one entry per query, in the same order as vResultSet. The value 0 matches
// setMaxRows(0), which in JDBC means no row limit.
Vector vMaxNumberOfRecords = new Vector(3);

vMaxNumberOfRecords.add(0,new Integer(0));
vMaxNumberOfRecords.add(1,new Integer(0));
vMaxNumberOfRecords.add(2,new Integer(0));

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
     
// The indexes follow the order in which executeQuerys fills vResultSet, and element 1 of each pair
// is the ResultSet. This is only valid after a successful execute, and only until closeStatements
// closes the statements, which also closes their result sets.
if (strQueryName.equals("CENOPE_QRY_PDR_ESTADOS")) 
return (java.sql.ResultSet) ((Vector) vResultSet.get( 0 )).get( 1 );
else if (strQueryName.equals("CENOPE_QRY_PDR_UNIDADES")) 
return (java.sql.ResultSet) ((Vector) vResultSet.get( 1 )).get( 1 );
else if (strQueryName.equals("CENOPE_QRY_PDR_PERCENTILES")) 
return (java.sql.ResultSet) ((Vector) vResultSet.get( 2 )).get( 1 );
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
	// Closing first also returns a pooled connection, so prepare takes a fresh one. A connection
	// given through setConnection is kept.
	closeStatements();
	// The method name and arguments are stored before prepare runs, so prepare's
	// block-count check sees the new vArguments.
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

// Each statement is closed in its own try so that one failure does not stop the others. The field
// is cleared even when close fails.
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
try {
	if( ps1 != null ) 
		ps1.close();
}
catch(SQLException ex) {
	sqlex = ex;
	strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
	bError = true;
}
ps1 = null;
try {
	if( ps2 != null ) 
		ps2.close();
}
catch(SQLException ex) {
	sqlex = ex;
	strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
	bError = true;
}
ps2 = null;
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
     * Prepara las sentencias SQL de las consultas del metodo.
     * 
     * @param nBrowseMode type of <code>ResultSet</code>.
     * 
     * @exception <code>SQLException</code> se captura cuando se produce un error en la consulta con la Base de Datos.
     * @exception <code>GcqsQuerySystemException</code> se captura cuando se produce un error general de ejecucion.
     */
    private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException {

// There must be exactly one argument block per query, and there are three queries.
if( vArguments.size() != 3 )
		throw new isf.util.GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

if( !openConnections() )
	throw new SQLException(strError);

// Doubling single quotes keeps the language inside the SQL string literal it is spliced into, e.g.
// O'X becomes O''X. A null language is appended by StringBuffer as the text null.
String sLanguage = (strLanguageUser == null) ? null : CENOPE_MET_PDR_DESPLEGABLES.replaceLanguage(strLanguageUser,"'","''");
String sQueryToken0 = "SELECT   ID_PDR_ESTADO,   CENBDT_TRASLATE_TEXT (DES_PDR_ESTADO,'"+"LAN_i18N"+"') AS DES_PDR_ESTADO  FROM CENOPE_PDR_ESTADOS   order by CENBDT_TRASLATE_TEXT (DES_PDR_ESTADO,'"+"LAN_i18N"+"')";
sQueryToken0 = CENOPE_MET_PDR_DESPLEGABLES.replaceLanguage(sQueryToken0,"LAN_i18N",sLanguage);
ps0 =
	conndbcenope.prepareStatement(sQueryToken0,
	                                  nBrowseMode,
	                                  java.sql.ResultSet.CONCUR_READ_ONLY);
ps0.setMaxRows(0);
String sQueryToken1 = "SELECT   ID_PDR_UNIDAD,   CENBDT_TRASLATE_TEXT (DESC_PDR_UNIDAD,'"+"LAN_i18N"+"') AS DESC_PDR_UNIDAD,  MULTIPLICA, DIVIDE, VALOR,  UNI_POR_DEFECTO  FROM CENOPE_PDR_UNIDAD_MEDIDA   order by CENBDT_TRASLATE_TEXT (DESC_PDR_UNIDAD,'"+"LAN_i18N"+"')";
sQueryToken1 = CENOPE_MET_PDR_DESPLEGABLES.replaceLanguage(sQueryToken1,"LAN_i18N",sLanguage);
ps1 =
	conndbcenope.prepareStatement(sQueryToken1,
	                                  nBrowseMode,
	                                  java.sql.ResultSet.CONCUR_READ_ONLY);
ps1.setMaxRows(0);
// Percentiles are sorted by id, while the other two lists are sorted by translated text.
String sQueryToken2 = "SELECT   ID_PDR_PERCENTIL,   CENBDT_TRASLATE_TEXT (DES_PDR_PERCENTIL,'"+"LAN_i18N"+"') AS DES_PDR_PERCENTIL  FROM CENOPE_PDR_PERCENTILES   order by ID_PDR_PERCENTIL";
sQueryToken2 = CENOPE_MET_PDR_DESPLEGABLES.replaceLanguage(sQueryToken2,"LAN_i18N",sLanguage);
ps2 =
	conndbcenope.prepareStatement(sQueryToken2,
	                                  nBrowseMode,
	                                  java.sql.ResultSet.CONCUR_READ_ONLY);
ps2.setMaxRows(0);

    }

    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
// An empty pattern would match at every index without advancing startIdx, so the loop below would
// never end.
if (aOldPattern.equals("")) {
	return aInput;
}
StringBuffer result = new StringBuffer();
int startIdx = 0;
int idxOld = 0;
// Matches are replaced left to right without overlap, and the inserted text is not scanned again.
// Replacing ' with '' in a'b' gives a''b''.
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
// A connection supplied through setConnection is used as is. Otherwise one is taken from the pool
// only if none is held, so repeated calls do not take a second one.
if( !bSetConnection ) {
	try {
		if( conndbcenope == null )
			conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_PDR_DESPLEGABLES" );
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
			refPool.freeConnection( "dbcenope", "CENOPE_MET_PDR_DESPLEGABLES", conndbcenope );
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
Vector vQueryArgument,vQueryArgument1,vQueryArgument2;

try {
	// Each block must be empty because none of the three queries has parameters. Results go into a
	// new vector that replaces vResultSet only after all three queries have run, so a failure
	// leaves the previous results in place.
	vResultSetAux = new Vector(3);
	vQueryArgument = (Vector) vArguments.get( 0 );
	if( vQueryArgument.size() != 0 )
		    throw new isf.util.GcqsQuerySystemException(1L,"Invalid number of arguments");
	Vector vResultSetQuery = new Vector(2);
	vResultSetQuery.add(0,"CENOPE_QRY_PDR_ESTADOS");
	vResultSetQuery.add(1,ps0.executeQuery());
	vResultSetAux.add(0,vResultSetQuery);
	vQueryArgument1 = (Vector) vArguments.get( 1 );
	if( vQueryArgument1.size() != 0 )
		    throw new isf.util.GcqsQuerySystemException(1L,"Invalid number of arguments");
	Vector vResultSetQuery1 = new Vector(2);
	vResultSetQuery1.add(0,"CENOPE_QRY_PDR_UNIDADES");
	vResultSetQuery1.add(1,ps1.executeQuery());
	vResultSetAux.add(1,vResultSetQuery1);
	vQueryArgument2 = (Vector) vArguments.get( 2 );
	if( vQueryArgument2.size() != 0 )
		    throw new isf.util.GcqsQuerySystemException(1L,"Invalid number of arguments");
	Vector vResultSetQuery2 = new Vector(2);
	vResultSetQuery2.add(0,"CENOPE_QRY_PDR_PERCENTILES");
	vResultSetQuery2.add(1,ps2.executeQuery());
	vResultSetAux.add(2,vResultSetQuery2);	
	vResultSet = vResultSetAux;
	return true;
}
catch( SQLException sqlex ) {
	throw new isf.util.GcqsQuerySystemException( -1L, sqlex.toString() );
}
catch( isf.util.GcqsQuerySystemException ex ) {
	throw ex;
}
catch( Exception ex ) {
	throw new isf.util.GcqsQuerySystemException( -2L, ex.toString() );
}

    }
}
