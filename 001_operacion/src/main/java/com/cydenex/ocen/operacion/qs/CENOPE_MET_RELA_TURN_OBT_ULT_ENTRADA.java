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
 * Runs the single query CENOPE_QRY_RELA_TURN_OBT_ULT_ENTRADA, with the same lifecycle: init,
 * optionally setConnection, execute, read the ResultSet, closeStatements.
 */
public class CENOPE_MET_RELA_TURN_OBT_ULT_ENTRADA implements IExecutorMethod {
//------------------------------------------------------------------------------------------------------

private String 				strError            = null;
private String                              strMethodName       = null;
private Vector				vArguments          = null;
private Vector 				vResultSet          = null;
private boolean                             bSetConnection      = false;
private String                              strLanguageUser     = null;

private PreparedStatement 	ps0      = null;

private Pool           refPool             = null;
private Connection                          conndbcenope        = null;

public CENOPE_MET_RELA_TURN_OBT_ULT_ENTRADA() {

  refPool = Pool.getInstance();

  }
/*
* Inicializa el metodo, el idioma del usuario y los argumentos
*/

public void init(String strMethod,Vector vArgumentValues,
                 long lUserId,String strUserName,long lProfileId,
                 String strLanguage,String strCountry) {
  // A null strLanguage makes the upper-casing below throw a NullPointerException.
  strMethodName		= strMethod;
  // El idioma se guarda en mayusculas
  strLanguageUser	= strLanguage.toUpperCase();
  vArguments 		= vArgumentValues;
  }


/*
* Si existe conexion la cierra y se queda con la pasada.
* El boleano es para recordar que esta conexion no se debe
* devolver al pool porque se la paso el programador.
* Si se pasa null no se hace nada.
*/

public void setConnection(Connection conn) {

if (conn != null) {
  // Cierra las conexiones internas
  closeConnections();
  // La que pasa el programa cliente
  conndbcenope = conn;
  // The flag is never reset, so a connection passed in is never handed back to the pool by this
  // instance.
  bSetConnection = true;
  }

}

public Vector getMaxNumberOfRecords(){
Vector vMaxNumberOfRecords=new Vector(1);
vMaxNumberOfRecords.add(0, new Integer(0));
return vMaxNumberOfRecords;
}
/*
* Devuelve el ResultSet de la consulta indicada.
*/

public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

Vector v = null;

  if (strQueryName.equals("CENOPE_QRY_RELA_TURN_OBT_ULT_ENTRADA"))  {
    // This fails with a NullPointerException if no execute has succeeded yet. Index 1 holds the
    // ResultSet.
    v = (Vector)vResultSet.get(0);
    return (ResultSet)v.get(1);
    }

  throw new NameNotFoundException(13L,strQueryName);

  }


/*
* Ejecuta la consulta con un cursor de solo avance
*/

public boolean execute() throws GcqsQuerySystemException {
  return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

/* Prepara y ejecuta la consulta con el tipo de cursor indicado
*/

public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
try {
  closeStatements();
  prepare(nBrowseMode);
  return executeQuerys();
 } catch (GcqsQuerySystemException ex) { throw ex;
 } catch (SQLException ex) {  throw new GcqsQuerySystemException(-1L,ex.toString());
 }


  }

/*
* Cierra lo anterior y ejecuta el metodo con los argumentos dados
*/
 public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
  return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }

 public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {
try {

 // Closes the previous statement, and with it the ResultSet handed out earlier, before preparing
 // again.
 closeStatements();
 // Asigna arguments
 strMethodName		= strMethod;
 vArguments 		= vArgumentsParam;
 prepare(nBrowseMode);
 return executeQuerys();
 } catch (GcqsQuerySystemException ex) { throw ex;
 } catch (SQLException ex) {  throw new GcqsQuerySystemException(-1L,ex.toString());
 }

  }
/*
* Devuelve los ResultSet obtenidos
*/

public Vector getResults() {

  return vResultSet;

 }

/**
 * Cierra el statement y devuelve la conexion al pool si no vino de setConnection.
 * @exception SQLException  Excepcion de tipo SQL.
 */
public void closeStatements() throws SQLException {
		
		  strError = new String();
		  boolean bError = false;

try {
  if (ps0 != null) { ps0.close(); }
} catch (SQLException sqlex) { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true;  }
 ps0 = null;
 // The connection is released even when the statement failed to close. If the release fails,
 // strError holds the release message after any statement message.
 String strStmtError = strError;
 boolean bConnOk = closeConnections();
 strError = strStmtError + strError;
 if (!bError)  { if(bConnOk) { return; } }
 
  throw new SQLException(strError) ;
 }

private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {

   // Por cada query en strQuery tiene que haber uno de campos
   if (vArguments.size() != 1) throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
	 // Coge una conexion con el conndbcenope pool
   if (!openConnections()) throw new SQLException(strError);


String sQueryToken0 = null;

// Picks the entry whose closing id is the highest among installations below the given element that
// match the area's TIPO_ELEM_GESTION pattern and module set. ROWNUM = 1 keeps one row even if
// several entries share that id. ID_TIPO_TURNO_CONF is the shift type with the same description,
// taken from the configuration node reached by walking up from that entry's installation.
sQueryToken0 = "SELECT NUM_ORDEN, " + 
"   ID_TIPO_TURNO, " + 
"   (SELECT ID_TIPO_TURNO " + 
"   FROM CENOPE_RELA_TIPOS_TURNO " + 
"   WHERE COD_NODO_ASOCIADO = " + 
"   (SELECT ID_SECUENCIAL_ELEMENTOS " + 
"   FROM CENBDE_ELEMENTOS " + 
"   WHERE COD_TIPO_ELEMENTO = " + 
"   (SELECT TIPOS_ELEM_CONF " + 
"   FROM CENOPE_RELA_CONF_TURNOS " + 
"   WHERE ID_SECUENCIAL_ELEMENTOS = " + 
"   (SELECT ID_SECUENCIAL_ELEMENTOS " + 
"   FROM CENBDE_ELEMENTOS " + 
"   WHERE COD_TIPO_ELEMENTO IN " + 
"   (SELECT VALOR " + 
"   FROM CENBDT_GLOBAL_CTE " + 
"   WHERE GLOBAL_CTE LIKE 'OPE_COD_TIPO_ELEMENTOS_CONF_TURNOS%' " + 
"   ) " + 
"   START WITH ID_SECUENCIAL_ELEMENTOS = B.COD_INSTALACION " + 
"   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " + 
"   ) " + 
"   ) " + 
"   START WITH ID_SECUENCIAL_ELEMENTOS = B.COD_INSTALACION " + 
"   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " + 
"   ) " + 
"   AND DES_TIPO_TURNO = " + 
"   (SELECT DES_TIPO_TURNO " + 
"   FROM CENOPE_RELA_TIPOS_TURNO " + 
"   WHERE ID_TIPO_TURNO = A.ID_TIPO_TURNO " + 
"   ) " + 
"   ) AS ID_TIPO_TURNO_CONF " + 
"  FROM CENOPE_RELA_CONFIG_TURNOS A, " + 
"   CENOPE_RELA_ENT_SAL_TURNO B " + 
"  WHERE A.ID_RELA_CONFIG_TURNOS = B.ID_RELA_CONFIG_TURNOS " + 
"  AND B.ID_RELA_AP_CIERRE = " + 
"   (SELECT MAX(B2.ID_RELA_AP_CIERRE) " + 
"   FROM CENOPE_RELA_ENT_SAL_TURNO B2, " + 
"   CENOPE_RELA_CONFIG_TURNOS A2, " + 
"   CENOPE_RELA_TIPOS_TURNO C " + 
"   WHERE C.ID_TIPO_TURNO = A2.ID_TIPO_TURNO " + 
"   AND A2.ID_RELA_CONFIG_TURNOS = B2.ID_RELA_CONFIG_TURNOS " + 
"   AND B2.COD_INSTALACION IN " + 
"   (SELECT ID_SECUENCIAL_ELEMENTOS " + 
"   FROM CENBDE_ELEMENTOS " + 
"   WHERE '-' " + 
"   || COD_TIPO_ELEMENTO " + 
"   || '-' LIKE " + 
"   (SELECT TIPO_ELEM_GESTION " + 
"   FROM CENOPE_RELA_CONF_TURNOS CONF " + 
"   WHERE CONF.ID_SECUENCIAL_ELEMENTOS = " + 
"   (SELECT ID_SECUENCIAL_ELEMENTOS " + 
"   FROM CENBDE_ELEMENTOS " + 
"   WHERE COD_TIPO_ELEMENTO IN " + 
"   (SELECT VALOR " + 
"   FROM CENBDT_GLOBAL_CTE " + 
"   WHERE GLOBAL_CTE LIKE 'OPE_COD_TIPO_ELEMENTOS_CONF_TURNOS%' " + 
"   ) " + 
"   START WITH ID_SECUENCIAL_ELEMENTOS = ? " + 
"   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " + 
"   ) " + 
"   ) " + 
"   AND ID_SECUENCIAL_ELEMENTOS IN " + 
"   (SELECT ID_BDI_INST " + 
"   FROM CENOPE_BDI_REL_MOD_INST " + 
"   WHERE ID_COMUN_MODULOS = " + 
"   (SELECT VALOR " + 
"   FROM CENBDT_GLOBAL_CTE " + 
"   WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_TURN' " + 
"   ) " + 
"   ) " + 
"   START WITH ID_SECUENCIAL_ELEMENTOS = ? " + 
"   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE " + 
"   ) " + 
"   ) " + 
"  AND ROWNUM = 1";

   
sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);

ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
// Zero leaves the row count unlimited, the same value getMaxNumberOfRecords reports.
ps0.setMaxRows(0);

}

public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {

// An empty pattern would match at the same index forever, so it returns the input unchanged.
if (aOldPattern.equals("")) { return aInput; }

StringBuffer result2 = new StringBuffer();
// Startindex y idxOld define las posiciones en la cadena de partida
int startIdx = 0;
int idxOld = 0;
while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
  // Hay que copiar los caracteres intermedios de la subcadena partiendo en startIdx hasta idxOld
  result2.append(aInput.substring(startIdx, idxOld));
  // Example: "aLAN_i18NbLAN_i18N" with "EN" gives "aENbEN". The scan resumes after each match.
  result2.append(aNewPattern);
  // Por si el "pattern" se repitiera hay que poner el indice donde acabó para mirar a partir de aqui
  startIdx = idxOld + aOldPattern.length();
  }

// Para concatenar la segunda parte de la subcadena (hasta el final)
result2.append(aInput.substring(startIdx));
return result2.toString();
}

/*
******************************************************************************
* Apertura y cierre de la conexion con el pool.
******************************************************************************
*/

private boolean openConnections() {

boolean bOk = true;
strError = new String();

if (!bSetConnection) {
  try {
    //El programador no paso las conexiones
    if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RELA_TURN_OBT_ULT_ENTRADA");
    } catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false;  }
  }
  return bOk;
}

private boolean closeConnections() {

boolean bOk = true;
strError = new String();

if (!bSetConnection) {
  try {
	//Devuelve la conexion al pool solo SI no vino de "setConnection"
    if (conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_RELA_TURN_OBT_ULT_ENTRADA",conndbcenope);
     } catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
     // Set to null even after a failed freeConnection, so openConnections always requests a new
     // one.
     conndbcenope = null; // Para que openConnections obtenga una nueva
  }

  return bOk;
}

/**
 * @exception GcqsQuerySystemException  Excepcion de tipo Gcqs.
 * @return Devuelve true si se ejecuto la consulta.
 */  
 private boolean executeQuerys() throws GcqsQuerySystemException {
 
	    	try {

         Vector vQueryArgument = null;
         Vector vResultSetQuery = null;

// resultados de las consultas
         Vector vResultSetAux = new Vector(1);
	
//inicio query0
   vQueryArgument = (Vector)vArguments.get(0);

   // Un unico argumento, usado en los dos parametros de la consulta
  if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

    // The argument is parsed as a Double and then truncated, so "1234.9" binds 1234. A
    // non-numeric, null or non-String value is reported through the generic catch with code -2.
    ps0.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());
    // Both placeholders take the same element id. The first climbs to the configuration element
    // and the second walks down from the given element to its installations.
    ps0.setLong(2,(new Double((String)vQueryArgument.get(0))).longValue());
 vResultSetQuery = new Vector(2);
 
   vResultSetQuery.add(0,"CENOPE_QRY_RELA_TURN_OBT_ULT_ENTRADA");
   vResultSetQuery.add(1,ps0.executeQuery());
 
 
 
vResultSetAux.add(0,vResultSetQuery);
//fin query0
// Guarda resultados para los ResultSet
 vResultSet = vResultSetAux;
 return true;

       } catch (SQLException sqlex)  { throw new GcqsQuerySystemException(-1L,sqlex.toString());
       } catch (GcqsQuerySystemException ex) { throw ex;
       } catch (Exception ex)  {  throw new GcqsQuerySystemException(-2L,ex.toString());
         }

 }
}
