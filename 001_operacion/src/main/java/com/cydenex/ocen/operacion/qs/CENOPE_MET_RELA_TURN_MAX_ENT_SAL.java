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
 * Runs the single query CENOPE_QRY_RELA_TURN_MAX_ENT_SAL. Call init, optionally setConnection,
 * then execute, read the ResultSet, and call closeStatements.
 */
public class CENOPE_MET_RELA_TURN_MAX_ENT_SAL implements IExecutorMethod {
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

public CENOPE_MET_RELA_TURN_MAX_ENT_SAL() {

  refPool = Pool.getInstance();

  }
/*
* Inicializa el metodo, el idioma del usuario y los argumentos
*/

public void init(String strMethod,Vector vArgumentValues,
                 long lUserId,String strUserName,long lProfileId,
                 String strLanguage,String strCountry) {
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
  // From here on this instance never takes or returns pooled connections, because the flag is
  // never cleared.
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

  if (strQueryName.equals("CENOPE_QRY_RELA_TURN_MAX_ENT_SAL"))  {
    // vResultSet is set only by a successful execute, so calling this earlier fails with a
    // NullPointerException. Entry 0 of the inner vector is the query name and entry 1 the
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

 // Closing first releases the previous statement together with its ResultSet and returns any
 // pooled connection. Prepare then takes a connection again.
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
 // The connection is released even if the statement failed to close; then the exception carries
 // the statement error. If the release itself fails, its message follows the statement error.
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

// Returns distinct opening entries that are still open, meaning they have no closing entry and no
// closing timestamp. They must belong to installations below the given element whose type code,
// wrapped in dashes, matches the area's TIPO_ELEM_GESTION pattern, and which are in the module set
// named by OPE_ID_COMUN_MODULOS_TURN.
sQueryToken0 = "SELECT DISTINCT " + 
"   (SELECT COD_TIPO_APUNTE FROM CENOPE_RELA_APUNTES WHERE ID_RELA_APUNTES = A.ID_RELA_AP_APERTURA) AS COD_TIPO_APUNTE, " + 
"   A.ID_RELA_AP_APERTURA AS ID_RELA_APUNTES, " + 
"   A.ID_RELA_CONFIG_TURNOS " + 
"  FROM CENOPE_RELA_ENT_SAL_TURNO A " + 
"  WHERE A.COD_INSTALACION IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS " + 
"   WHERE '-' || COD_TIPO_ELEMENTO || '-' LIKE (SELECT TIPO_ELEM_GESTION FROM CENOPE_RELA_CONF_TURNOS CONF " + 
"   WHERE CONF.ID_SECUENCIAL_ELEMENTOS = (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS " + 
"   WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA') " + 
"   START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)) " + 
"   AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST " + 
"   WHERE ID_COMUN_MODULOS = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_TURN')) " + 
"  START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) " + 
"  AND A.ID_RELA_AP_CIERRE IS NULL " + 
"  AND A.FEC_HOR_CIERRE_TS IS NULL";

   
sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);

ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
// Zero means no row limit, which matches the single 0 reported by getMaxNumberOfRecords.
ps0.setMaxRows(0);

}

public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {

// With an empty pattern, indexOf would keep matching at startIdx without advancing, so the input
// is returned as is.
if (aOldPattern.equals("")) { return aInput; }

StringBuffer result = new StringBuffer();
// Startindex y idxOld define las posiciones en la cadena de partida
int startIdx = 0;
int idxOld = 0;
while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
  // Hay que copiar los caracteres intermedios de la subcadena partiendo en startIdx hasta idxOld
  result.append(aInput.substring(startIdx, idxOld));
  // Example: "xLAN_i18Ny" with "ES" gives "xESy". Matches are found left to right and do not
  // overlap.
  result.append(aNewPattern);
  // Por si el "pattern" se repitiera hay que poner el indice donde acabó para mirar a partir de aqui
  startIdx = idxOld + aOldPattern.length();
  }

// Para concatenar la segunda parte de la subcadena (hasta el final)
result.append(aInput.substring(startIdx));
return result.toString();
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
    if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RELA_TURN_MAX_ENT_SAL");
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
    if (conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_RELA_TURN_MAX_ENT_SAL",conndbcenope);
     } catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
     // Cleared even when freeConnection failed, so the next openConnections asks the pool for a
     // new connection.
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

    // The argument arrives as a String, is parsed as a Double and then truncated, so "1234" and
    // "1234.9" both bind 1234. A non-numeric or null value ends in the generic catch with code -2,
    // and so does an element that is not a String.
    ps0.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());
    // The same element id fills both placeholders. The first walks up the hierarchy to the area
    // element; the second walks down from the given element to collect installations.
    ps0.setLong(2,(new Double((String)vQueryArgument.get(0))).longValue());
 vResultSetQuery = new Vector(2);
 
   vResultSetQuery.add(0,"CENOPE_QRY_RELA_TURN_MAX_ENT_SAL");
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
