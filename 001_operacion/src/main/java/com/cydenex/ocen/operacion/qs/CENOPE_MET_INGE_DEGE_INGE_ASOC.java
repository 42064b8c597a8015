/*
 * Runs one fixed SQL query that, for a given ID_INGE_INCIDENCIA, returns in a single result set
 * the CENOPE_DEGE_DETALLE rows linked to it and the rows of the other INGE records related to it.
 * A caller stores the language and argument blocks with init, may hand in its own connection with
 * setConnection, and then calls execute. Each execute closes the previous statement and any pooled
 * connection, then prepare checks the arguments, opens a connection, builds the SQL with the
 * language put in and prepares it, and executeQuerys binds the id and runs it. The result is kept
 * as one [query name, ResultSet] pair, read back through getResults or getResultSet. A pooled
 * connection is taken and freed by this class, while one given through setConnection is never
 * freed or closed here.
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
 * Offers a single named query, CENOPE_QRY_INGE_DEGE_INGE_ASOC, through the IExecutorMethod calls;
 * all state lives in instance fields that each execute overwrites.
 */
public class CENOPE_MET_INGE_DEGE_INGE_ASOC implements IExecutorMethod
{


/**
 * Error text from the latest openConnections or closeConnections, each of which empties it first;
 * closeStatements saves its own part around that reset.
 */
private String strError = null;
private String strMethodName = null;
/**
 * Argument blocks, one Vector per query: prepare requires exactly one block, and executeQuerys
 * requires that block to hold exactly one String id.
 */
private Vector vArguments = null;
/**
 * Null until the first successful executeQuerys; after that, a one-element Vector whose element is
 * a two-element Vector holding the query name and its ResultSet.
 */
private Vector vResultSet = null;

/**
 * Becomes true once setConnection gets a non-null connection; from then on openConnections and
 * closeConnections skip the pool, so that connection stays the caller's to close. No shown code
 * sets it back to false.
 */
private boolean bSetConnection = false;
private String strLanguageUser = null;

/**
 * The only statement; under JDBC rules, closing it also closes the ResultSet it produced, so
 * results must be read before the next execute or closeStatements.
 */
private PreparedStatement statement = null;

/**
 * Connections are taken from and returned to this pool under the name dbcenope, with the class
 * name as the second argument.
 */
private Pool refPool = Pool.getInstance();
/**
 * Holds a pooled connection or the caller's one, depending on bSetConnection.
 */
private Connection conndbcenope = null;


/////////////////////////////////////////////////////////////////////////////
//NOMBRE: init()
//
//DESCRIPCION: inicializamos los parametros para el metodo
//
//PARAMETROS ENTRADA: nombre metodo, argumentos, id_usuario, name_usuario, perfil, idioma, pais
//
//PARAMETROS SALIDA: -
//
///////////////////////////////////////////////////////
public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
{

     strMethodName=strMethod;
     // strLanguage must not be null, since toUpperCase is called on it; for example es becomes ES
     // before it goes into the SQL.
     strLanguageUser=strLanguage.toUpperCase();
     // The caller's Vector is kept by reference, so changes the caller makes to it are seen by the
     // next execute.
     vArguments=vArgumentValues;

}// fin de init


/////////////////////////////////////////////////////////////////////////////
//NOMBRE: setConnection()
//
//DESCRIPCION: asignamos la conexion a la base de datos
//
//PARAMETROS ENTRADA: objecto connection
//
//PARAMETROS SALIDA: -
//
///////////////////////////////////////////////////////
public void setConnection(Connection conn)

{

     // Si existe alguna conexión abierta la cerramos

     if (conn!=null) {

          // Returns any pooled connection still held; this works only because bSetConnection is
          // still false here, since once it is set below, closeConnections skips the pool. A null
          // argument changes nothing.
          closeConnections();
          conndbcenope=conn;
          // From here on this instance neither takes nor frees connections.
          bSetConnection=true;

     }//fin de if principal
}// fin de metodo


/////////////////////////////////////////////////////////////////////////////
//NOMBRE: getMaxNumberOfRecords()
//
//DESCRIPCION:  metodo que obtenemos el numero maximo de regitro
//
//PARAMETROS ENTRADA: -
//
//PARAMETROS SALIDA: vector de numeros maximos records
//
///////////////////////////////////////////////////////
public Vector getMaxNumberOfRecords()

{

     Vector vMaxNumberOfRecords = new Vector(1);

     // A single limit of zero, the same value that prepare passes to setMaxRows, which JDBC reads
     // as no limit.
     vMaxNumberOfRecords.add(0, new Integer(0) );

     return vMaxNumberOfRecords;

}   // fin de getMaxNumberOfRecords


/////////////////////////////////////////////////////////////////////////////
//NOMBRE: getResultSet()
//
//DESCRIPCION:  metodo que obtenemos le resultset
//
//PARAMETROS ENTRADA: nombre query
//
//PARAMETROS SALIDA: resulset
//
///////////////////////////////////////////////////////

public ResultSet getResultSet(String strQueryName) throws NameNotFoundException

{

     // strQueryName must not be null; any other name, including one that differs only in case,
     // raises NameNotFoundException with code 13.
     if ( strQueryName.equals("CENOPE_QRY_INGE_DEGE_INGE_ASOC") )
     {
          // Index 0 is the only query block, and index 1 inside it is the ResultSet, after the
          // name. vResultSet stays null until an execute succeeds.
          return (ResultSet) ( (Vector) vResultSet.get(0) ).get(1);
     }
     else
          throw new NameNotFoundException(13, strQueryName);
}// fin de getResultSet


/////////////////////////////////////////////////////////////////////////////
//NOMBRE: execute()
//
//DESCRIPCION: ejecucion del metodo
//
//PARAMETROS ENTRADA: -
//
//PARAMETROS SALIDA: -
//
///////////////////////////////////////////////////////
public boolean execute()

throws GcqsQuerySystemException

{
     // Forward-only is the default browse mode.
     return execute(ResultSet.TYPE_FORWARD_ONLY);

}// fin del execute


/////////////////////////////////////////////////////////////////////////////
//NOMBRE: execute()
//
//DESCRIPCION: ejecucion
//
//PARAMETROS ENTRADA: -
//
//PARAMETROS SALIDA: boolean
//
///////////////////////////////////////////////////////
public boolean execute(int nBrowseMode)

throws GcqsQuerySystemException

{
     try
     {

          // Preparar

          closeStatements();
          // The order matters: closeStatements first frees the old statement and pooled
          // connection, then prepare opens a new one; the other way round would free the
          // connection that was just opened.
          prepare(nBrowseMode);

          // ANADIR LOS DEMAS ATRIBUTOS QUE SEAN NECESARIOS

          return executeQuerys();

     }// fin de try principal

     // Capturamos las excepciones
     catch (GcqsQuerySystemException ex)
     {
          // Errors from prepare and executeQuerys keep their own codes.
          throw ex;
     }
     catch (SQLException ex)
     {
          // SQL failures while closing, opening or preparing are wrapped with code -1 and the
          // driver text.
          throw new GcqsQuerySystemException(-1L, ex.toString() );
     }
}   // fin execute


/////////////////////////////////////////////////////////////////////////////
//NOMBRE: execute()
//
//DESCRIPCION: ejecucion
//
//PARAMETROS ENTRADA: nombre metodo, vector de argumentos
//
//PARAMETROS SALIDA: boolean
//
///////////////////////////////////////////////////////
public boolean execute(String strMethod, Vector vArgumentsParam )

throws GcqsQuerySystemException

{
     // Same default as execute(), except that the given method name and arguments replace those
     // from init.
     return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);

}// fin de execute


/////////////////////////////////////////////////////////////////////////////
//NOMBRE: execute()
//
//DESCRIPCION: ejecucion
//
//PARAMETROS ENTRADA: nombre metodo, vector de argumentos, mode
//
//PARAMETROS SALIDA: boolean
//
///////////////////////////////////////////////////////
public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)

throws GcqsQuerySystemException

{
     try
     {

          // Runs before the new arguments are stored, so a failure while closing leaves the
          // earlier arguments in place.
          closeStatements();

          // Preparar

          strMethodName=strMethod;
          vArguments=vArgumentsParam;

          // prepare reads the vArguments stored just above, so the assignment has to come first.
          prepare(nBrowseMode);

          return executeQuerys();

     }// fin de try principal

     // Capturamos las excepciones
     catch (GcqsQuerySystemException ex)
     {
          throw ex;
     }
     catch (SQLException ex)
     {
          throw new GcqsQuerySystemException(-1L, ex.toString() );
     }
}   // fin de execute


/////////////////////////////////////////////////////////////////////////////
//NOMBRE: getResults()
//
//DESCRIPCION: resultado
//
//PARAMETROS ENTRADA: -
//
//PARAMETROS SALIDA: vector de resultset
//
///////////////////////////////////////////////////////
public Vector getResults()

{

     // Returns the held Vector itself, which is null before the first success; each successful
     // execute replaces it rather than changing it.
     return (vResultSet);

}// fin de getResult


/////////////////////////////////////////////////////////////////////////////
//NOMBRE: closeStatements()
//
//DESCRIPCION: cerramos los statement y la conexion
//
//PARAMETROS ENTRADA: -
//
//PARAMETROS SALIDA: -
//
///////////////////////////////////////////////////////
public void closeStatements()

throws SQLException

{

     // Reset so that the exception thrown below carries only this call's errors.
     strError = new String();
     boolean bError =false;


     // Cerra los statements
     try
     {

          // Closing the statement also closes the ResultSet of the previous run.
          if (statement!=null)
               statement.close();

     }
     catch (SQLException sqlex)
     {
          // Records the driver message, vendor code and SQLSTATE, then goes on so that the
          // connection is still released.
          strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
          bError=true;
     }

     // Cleared even if close failed, so the next prepare always makes a new statement.
     statement = null;

     // Cerramos la conexion
     String strStmtError = strError;
     // closeConnections empties strError, so the statement errors are saved before the call and
     // put in front after it.
     boolean bConnOk = closeConnections();
     strError = strStmtError + strError;
     // Thrown only after both steps have run; the message can hold statement and connection errors
     // together.
     if ( (bError) || (!bConnOk) )
          throw new SQLException(strError);

}// fin de closeStatemens

/////////////////////////////////////////////////////////////////////////////
//NOMBRE: prepare()
//
//DESCRIPCION: preparamos las querys
//
//PARAMETROS ENTRADA: -
//
//PARAMETROS SALIDA: -
//
///////////////////////////////////////////////////////
private void prepare(int nBrowseMode)
throws SQLException, GcqsQuerySystemException
{


     // One block per query and this class runs one query, so 0 or 2 blocks fail with code 6 before
     // any connection is opened.
     if (vArguments.size() != 1)
     {
          throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
     }


     // openConnections returns false only when the pool throws; its message becomes the
     // SQLException text, which execute wraps with code -1.
     if ( !openConnections() )
          throw new SQLException(strError);


     // Four UNION ALL branches, all with the same columns in the same order. The first gives one
     // 'D' row with TRAMO 0 per CENOPE_DEGE_DETALLE linked through CENOPE_DEGE_INGE_REL. The
     // second adds one TRAMO 1 row per CENOPE_DEGE_TRAMOS row, but only when the detail has more
     // than one. The third and fourth do the same as 'I' rows for INGE records joined through
     // CENOPE_INGE_REL_INGE on either side, leaving out the given id. Example: a detail with three
     // tramos gives one TRAMO 0 row plus three TRAMO 1 rows, and a detail with one tramo gives
     // only the TRAMO 0 row.
     String query =  "SELECT 'D' AS TIPO_TRABAJO,"
                   + "    DET_DEGE.COD_DEGE_DESCARGOS_USU AS COD_TRABAJO,"
                   + "    DEGE.FEC_HOR_INI_TS AS FEC_INI,"
                   + "    DEGE.FEC_HOR_FIN_TS AS FEC_FIN,"
                   + "    (SELECT EST.ID_DEGE_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN EST WHERE EST.ID_DEGE_ESTADO = DEGE.ID_DEGE_ESTADO) AS COD_ESTADO,"
                   + "   (SELECT CENBDT_TRASLATE_TEXT (EST.DES_ESTADO, 'LAN_i18N')"
                   + "DES_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN EST"
                   + " WHERE EST.ID_DEGE_ESTADO = DEGE.ID_DEGE_ESTADO) AS DES_ESTADO,"
                   + "    (SELECT CENBDT_TRASLATE_TEXT (CAUSA.DESCRIPCION,'LAN_i18N') FROM CENOPE_COMUN_CAUSA CAUSA WHERE CAUSA.ID_CAUSA = DEGE.ID_CAUSA) AS DES_CAUSA,"
                   + "    TRUNC(DET_DEGE.POT_DISPONIBLE, 2) AS POT_DISPONIBLE,"
                   + "    (SELECT SUM ( ENE_INDISPONIBLE )"
                   + " FROM CENOPE_DEGE_TRAMOS"
                   + " WHERE ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE ) AS ENE_INDISPONIBLE,"
                   + "    DET_DEGE.IND_AGRUPACION,"
                   + "    DEGE.ID_DEGE_DESCARGO AS ID_PRINCIPAL,"
                   + "    (SELECT COUNT(ID_DEGE_DESCARGO) FROM CENOPE_DEGE_DETALLE"
                   + "    WHERE ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO ) AS NUM_GRUPOS,"
                   + "    DEGE.COD_NODO_ASOCIADO AS COD_NODO,"
                   + "    (SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ELEM WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = DET_DEGE.COD_NODO_ASOCIADO) AS DES_NODO,"
                   + "    0 AS TRAMO,"
                   + "    DET_DEGE.ID_DEGE_DETALLE AS ID_DETAIL,"
                   + "    DEGE.OPTIMIST_LOCK AS OL,"
                   + "    NULL AS ORIGEN"
                   + "   FROM CENOPE_INGE_INCIDENCIAS INGE,"
                   + "    CENOPE_DEGE_INGE_REL REL,"
                   + "    CENOPE_INGE_DETALLE DET,"
                   + "    CENOPE_DEGE_DETALLE DET_DEGE,"
                   + "    CENOPE_DEGE_DESCARGOS DEGE"
                   + "   WHERE INGE.ID_INGE_INCIDENCIA = ?"
                   + "    AND DET.ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA"
                   + "    AND REL.ID_INGE_DETALLE = DET.ID_INGE_DETALLE"
                   + "    AND DET_DEGE.ID_DEGE_DETALLE = REL.ID_DEGE_DETALLE"
                   + "    AND DEGE.ID_DEGE_DESCARGO = DET_DEGE.ID_DEGE_DESCARGO"
                   + "   UNION ALL"   
                   // en caso de que haya mas de un tramo en el grupo de descargo
                   + "   SELECT 'D' AS TIPO_TRABAJO,"   
                   + "    DET_DEGE.COD_DEGE_DESCARGOS_USU AS COD_TRABAJO,"
                   + "    TRAMOS.FEC_HOR_INI_TS AS FEC_INI,"
                   + "    TRAMOS.FEC_HOR_FIN_TS AS FEC_FIN,"
                   + "    (SELECT EST.ID_DEGE_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN EST WHERE EST.ID_DEGE_ESTADO = DEGE.ID_DEGE_ESTADO) AS COD_ESTADO,"
                   + "   (SELECT CENBDT_TRASLATE_TEXT (EST.DES_ESTADO, 'LAN_i18N')"
                   + " FROM CENOPE_DEGE_ESTADOS_GEN EST"
                   + " WHERE EST.ID_DEGE_ESTADO = DEGE.ID_DEGE_ESTADO) AS DES_ESTADO,"
                   + "    (SELECT CENBDT_TRASLATE_TEXT (CAUSA.DESCRIPCION,'LAN_i18N') FROM CENOPE_COMUN_CAUSA CAUSA WHERE CAUSA.ID_CAUSA = DEGE.ID_CAUSA) AS DES_CAUSA,"
                   + "    TRAMOS.POT_DISPONIBLE AS POT_DISPONIBLE,"
                   + "    TRAMOS.ENE_INDISPONIBLE AS ENE_INDISPONIBLE,"
                   + "    DET_DEGE.IND_AGRUPACION,"
                   + "    DEGE.ID_DEGE_DESCARGO AS ID_PRINCIPAL,"
                   + "    (SELECT COUNT(ID_DEGE_DESCARGO) FROM CENOPE_DEGE_DETALLE"
                   + "    WHERE ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO ) AS NUM_GRUPOS,"
                   + "    DEGE.COD_NODO_ASOCIADO AS COD_NODO,"
                   + "    (SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ELEM WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = DET_DEGE.COD_NODO_ASOCIADO) AS DES_NODO,"
                   + "    1 AS TRAMO,"
                   + "    DET_DEGE.ID_DEGE_DETALLE AS ID_DETAIL,"
                   + "    DEGE.OPTIMIST_LOCK AS OL,"
                   + "    NULL AS ORIGEN"
                   + "   FROM CENOPE_INGE_INCIDENCIAS INGE,"
                   + "    CENOPE_DEGE_INGE_REL REL,"
                   + "    CENOPE_INGE_DETALLE DET,"
                   + "    CENOPE_DEGE_DETALLE DET_DEGE,"
                   + "    CENOPE_DEGE_DESCARGOS DEGE,"
                   + "    CENOPE_DEGE_TRAMOS TRAMOS"
                   + "   WHERE INGE.ID_INGE_INCIDENCIA = ?"
                   + "    AND DET.ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA"
                   + "    AND REL.ID_INGE_DETALLE = DET.ID_INGE_DETALLE"
                   + "    AND DET_DEGE.ID_DEGE_DETALLE = REL.ID_DEGE_DETALLE"
                   + "    AND DEGE.ID_DEGE_DESCARGO = DET_DEGE.ID_DEGE_DESCARGO"
                   + "    AND TRAMOS.ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE"
                   + "    AND (SELECT COUNT(ID_DEGE_TRAMOS) FROM CENOPE_DEGE_TRAMOS WHERE ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE) > 1"
                   + "   UNION ALL"
                   + "   SELECT 'I' AS TIPO_TRABAJO,"
                   + "    DET.COD_INGE_DETALLE_USU AS COD_TRABAJO,"
                   + "    INGE.FEC_HOR_INI_TS AS FEC_INI,"
                   + "    INGE.FEC_HOR_FIN_TS AS FEC_FIN,"
                   + "    (SELECT EST.ID_INGE_ESTADO FROM CENOPE_INGE_ESTADOS EST WHERE EST.ID_INGE_ESTADO = INGE.ID_INGE_ESTADO) AS COD_ESTADO,"
                   + "    (SELECT CENBDT_TRASLATE_TEXT (EST.DES_ESTADO, 'LAN_i18N') FROM CENOPE_INGE_ESTADOS EST WHERE EST.ID_INGE_ESTADO = INGE.ID_INGE_ESTADO) AS DES_ESTADO,"
                   + "    (SELECT CENBDT_TRASLATE_TEXT (CAUSA.DESCRIPCION,'LAN_i18N') FROM CENOPE_COMUN_CAUSA CAUSA WHERE CAUSA.ID_CAUSA = INGE.ID_CAUSA) AS DES_CAUSA,"
                   + "    (SELECT DISTINCT TRUNC(POT_DISPONIBLE, 2) "
                   + "   FROM CENOPE_INGE_TRAMOS"
                   + "    WHERE ID_INGE_DETALLE = DET.ID_INGE_DETALLE"
                   + "    AND ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA"
                   + "    AND NUM_ORDEN = (SELECT MAX(NUM_ORDEN)"
                   + "    FROM CENOPE_INGE_TRAMOS"
                   + "    WHERE ID_INGE_DETALLE = DET.ID_INGE_DETALLE"
                   + "    AND ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA))AS POT_DISPONIBLE,"
                   + "    (SELECT TRUNC(SUM(ENE_INDISPONIBLE), 2) FROM CENOPE_INGE_TRAMOS"
                   + "    WHERE ID_INGE_DETALLE = DET.ID_INGE_DETALLE AND ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA) AS ENE_INDISPONIBLE,"
                   + "    DET.IND_AGRUPACION,"
                   + "    INGE.ID_INGE_INCIDENCIA AS ID_PRINCIPAL,"
                   + "    (SELECT COUNT(ID_INGE_INCIDENCIA) FROM CENOPE_INGE_DETALLE"
                   + "    WHERE ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA ) AS NUM_GRUPOS,"
                   + "    INGE.COD_NODO_ASOCIADO AS COD_NODO,"
                   + "    (SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ELEM WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = DET.COD_NODO_ASOCIADO) AS DES_NODO,"
                   + "    0 AS TRAMO,"
                   + "    DET.ID_INGE_DETALLE AS ID_DETAIL,"
                   + "    INGE.OPTIMIST_LOCK AS OL,"
                   + "   (SELECT DET.ID_INGE_DETALLE"
                   + "    FROM CENOPE_DEGE_DETALLE"
                   + "    WHERE INGE.ID_INGE_INCIDENCIA = DET.ID_INGE_INCIDENCIA"
                   + "    AND CENOPE_DEGE_DETALLE.COD_DEGE_DESCARGOS_USU = DET.COD_INGE_DETALLE_USU"
                   + "    AND CENOPE_DEGE_DETALLE.COD_NODO_ASOCIADO = DET.COD_NODO_ASOCIADO) AS ORIGEN"
                   + "   FROM CENOPE_INGE_INCIDENCIAS INGE,"
                   + "    CENOPE_INGE_DETALLE DET,"
                   + "    CENOPE_INGE_REL_INGE REL"
                   + "   WHERE ( INGE.ID_INGE_INCIDENCIA IN (REL.ID_INGE_ASOC, REL.ID_INGE_ORIG))"
                   + "    AND INGE.ID_INGE_INCIDENCIA = DET.ID_INGE_INCIDENCIA"
                   + "    AND ( REL.ID_INGE_ASOC = ? OR REL.ID_INGE_ORIG = ? )"
                   + "    AND INGE.ID_INGE_INCIDENCIA <> ?"
                   + "   UNION ALL"
                   // en caso de que en el trabajo asociado hayan mas de un tramo  
                   + "   SELECT 'I' AS TIPO_TRABAJO,"
                   + "    DET.COD_INGE_DETALLE_USU AS COD_TRABAJO,"
                   + "    TRAMOS.FEC_HOR_INI_TS AS FEC_INI,"
                   + "    TRAMOS.FEC_HOR_FIN_TS AS FEC_FIN,"
                   + "    (SELECT EST.ID_INGE_ESTADO FROM CENOPE_INGE_ESTADOS EST WHERE EST.ID_INGE_ESTADO = INGE.ID_INGE_ESTADO) AS COD_ESTADO,"
                   + "    (SELECT CENBDT_TRASLATE_TEXT (EST.DES_ESTADO, 'LAN_i18N') FROM CENOPE_INGE_ESTADOS EST WHERE EST.ID_INGE_ESTADO = INGE.ID_INGE_ESTADO) AS DES_ESTADO,"
                   + "    (SELECT CENBDT_TRASLATE_TEXT (CAUSA.DESCRIPCION,'LAN_i18N') FROM CENOPE_COMUN_CAUSA CAUSA WHERE CAUSA.ID_CAUSA = INGE.ID_CAUSA) AS DES_CAUSA,"
                   + "    TRAMOS.POT_DISPONIBLE,"
                   + "    TRAMOS.ENE_INDISPONIBLE,"
                   + "    DET.IND_AGRUPACION,"
                   + "    INGE.ID_INGE_INCIDENCIA AS ID_PRINCIPAL,"
                   + "    (SELECT COUNT(ID_INGE_INCIDENCIA) FROM CENOPE_INGE_DETALLE"
                   + "    WHERE ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA ) AS NUM_GRUPOS,"
                   + "    INGE.COD_NODO_ASOCIADO AS COD_NODO,"
                   + "    (SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ELEM WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = DET.COD_NODO_ASOCIADO) AS DES_NODO,"
                   + "    1 AS TRAMO,"
                   + "    DET.ID_INGE_DETALLE AS ID_DETAIL,"
                   + "    INGE.OPTIMIST_LOCK AS OL,"
                   + "   (SELECT DET.ID_INGE_DETALLE"
                   + "    FROM CENOPE_DEGE_DETALLE"
                   + "    WHERE INGE.ID_INGE_INCIDENCIA = DET.ID_INGE_INCIDENCIA"
                   + "    AND CENOPE_DEGE_DETALLE.COD_DEGE_DESCARGOS_USU = DET.COD_INGE_DETALLE_USU"
                   + "    AND CENOPE_DEGE_DETALLE.COD_NODO_ASOCIADO = DET.COD_NODO_ASOCIADO) AS ORIGEN"
                   + "   FROM CENOPE_INGE_INCIDENCIAS INGE,"
                   + "    CENOPE_INGE_DETALLE DET,"
                   + "    CENOPE_INGE_REL_INGE REL,"
                   + "    CENOPE_INGE_TRAMOS TRAMOS"
                   + "   WHERE ( INGE.ID_INGE_INCIDENCIA IN (REL.ID_INGE_ASOC, REL.ID_INGE_ORIG))"
                   + "    AND INGE.ID_INGE_INCIDENCIA = DET.ID_INGE_INCIDENCIA"
                   + "    AND TRAMOS.ID_INGE_DETALLE = DET.ID_INGE_DETALLE"
                   + "    AND ( (REL.ID_INGE_ASOC = ? OR REL.ID_INGE_ORIG = ? ))"
                   + "    AND (SELECT COUNT(ID_INGE_TRAMOS) FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_DETALLE = DET.ID_INGE_DETALLE) > 1"
                   + "    AND INGE.ID_INGE_INCIDENCIA <> ?";



     // el idioma va dentro de un literal SQL: se duplican las comillas simples
     query = replaceLanguage(query, "LAN_i18N", strLanguageUser == null ? null : strLanguageUser.replace("'", "''"));

     // The branches hold 1, 1, 3 and 3 placeholders, 8 in all. The result-set type comes from the
     // caller's browse mode and concurrency is fixed to read-only. The statement belongs to
     // conndbcenope, so that connection must stay open while rows are read.
     statement = conndbcenope.prepareStatement(query, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

     // Zero means no row limit under JDBC.
     statement.setMaxRows(0);


} // prepare

/**
 * Replaces each non-overlapping match of aOldPattern from left to right, and the text put in is
 * not searched again; for example ("a X b X", "X", "ES") gives "a ES b ES".
 */
public static String replaceLanguage(String aInput, String aOldPattern, java.lang.String aNewPattern) {
  
    // An empty pattern would be found at startIdx on every pass without moving it, so the loop
    // would never end; the input is returned unchanged instead.
    if( aOldPattern.equals("") ) {
      return aInput;
   }

    final StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    // Searching from startIdx finds the next match after the one just replaced.
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
     result.append( aInput.substring(startIdx, idxOld) );
      // StringBuffer appends a null aNewPattern as the text null.
      result.append( aNewPattern );

   // Moves past the match so it is not found again.
   startIdx = idxOld + aOldPattern.length();
  }

  // Adds the tail after the last match, or the whole input when nothing matched.
  result.append( aInput.substring(startIdx) );
  return result.toString();
}

/////////////////////////////////////////////////////////////////////////////
//NOMBRE: openConnections()
//
//DESCRIPCION: abrimos las conexiones de la base de datos
//
//PARAMETROS ENTRADA: -
//
//PARAMETROS SALIDA: boolean
//
///////////////////////////////////////////////////////
private boolean openConnections()

{

     boolean bOk = true;
     // Cleared so that only this call's failure is reported.
     strError = new String();

     // With a caller's connection nothing is opened and the result is true.
     if (!bSetConnection)
     {

          // A connection already held is reused, and the pool is asked only when none is held,
          // which after closeStatements is the pooled case.
          try
          {

               // Cogemos la conexion al esquema cenope
               if ( conndbcenope==null )
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_DEGE_INGE_ASOC");

          }
          catch (Exception excp)
          {

               //Si se produce algun error salimos
               strError = strError + "Msg=" + excp.getMessage() +"\r\n";
               // prepare turns this false into a SQLException carrying strError.
               bOk = false;

          }// fin de catch principal

     }// fin de if principal

     return bOk;

}// fin openConnections


/////////////////////////////////////////////////////////////////////////////
//NOMBRE: closeConnections()
//
//DESCRIPCION: cerramos las conexiones de la base de datos
//
//PARAMETROS ENTRADA: -
//
//PARAMETROS SALIDA: boolean
//
///////////////////////////////////////////////////////
private boolean closeConnections()

{

     boolean bOk = true;
     // Cleared so that only this call's failure is reported to closeStatements.
     strError = new String();

     // A caller's connection is left open and kept.
     if (!bSetConnection)
     {

          try{

               // Frees the connection under the same name it was taken with.
               if ( conndbcenope!=null )
                    refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_DEGE_INGE_ASOC", conndbcenope);

          }
          catch (Exception excp)
          {
               strError = strError + "Msg=" + excp.getMessage() +"\r\n";
               bOk = false;
          }// fin de catch

          // Dropped even if freeing failed, so the next openConnections asks the pool again.
          conndbcenope = null;

     }// fin principal

     return bOk;


}// fin de closeConnections


/////////////////////////////////////////////////////////////////////////////
//NOMBRE: executeQuerys()
//
//DESCRIPCION: ejecucion de las querys del metodo
//
//PARAMETROS ENTRADA: -
//
//PARAMETROS SALIDA: boolean
//
///////////////////////////////////////////////////////
private boolean executeQuerys()

throws GcqsQuerySystemException

{


     try
     {

          // Cogemos el resultset

          Vector                                vResultSetAux = new Vector(1);
          // The first and only block, whose count prepare has already checked.
          Vector                                vQueryArgument = (Vector) vArguments.get(0);



          // The block must hold exactly the one id value; otherwise the code is 1.
          if (vQueryArgument.size() != 1)
               throw new GcqsQuerySystemException(1L, "Invalid number of arguments");


          // The value must be a String; it is parsed as a double and cut to a long, so "1234"
          // gives 1234 and "1234.9" gives 1234. Text that is not a number throws
          // NumberFormatException, which the catch below wraps with code -2.
          statement.setLong(1, new Double( (String) vQueryArgument.get(0) ).longValue());
          // Every placeholder gets the same id: 1 and 2 in the first two branches, 3 to 5 for
          // REL.ID_INGE_ASOC, REL.ID_INGE_ORIG and the exclusion in branch three, and 6 to 8 for
          // the same in branch four.
          statement.setLong(2, new Double( (String) vQueryArgument.get(0) ).longValue());
          statement.setLong(3, new Double( (String) vQueryArgument.get(0) ).longValue());
          statement.setLong(4, new Double( (String) vQueryArgument.get(0) ).longValue());
          statement.setLong(5, new Double( (String) vQueryArgument.get(0) ).longValue());
          statement.setLong(6, new Double( (String) vQueryArgument.get(0) ).longValue());
          statement.setLong(7, new Double( (String) vQueryArgument.get(0) ).longValue());
          statement.setLong(8, new Double( (String) vQueryArgument.get(0) ).longValue());


          // Pairs the query name with its ResultSet; getResultSet reads index 1 of this pair.
          Vector vResultSetQuery = new Vector(2);
          vResultSetQuery.add(0, "CENOPE_QRY_INGE_DEGE_INGE_ASOC");
          // The query runs here, and its ResultSet stays open until the statement is closed by the
          // next execute or by closeStatements.
          vResultSetQuery.add(1, statement.executeQuery() );
          vResultSetAux.add(0, vResultSetQuery);


          // Actulizamos los resultset
          vResultSet = vResultSetAux ;
          // vResultSet is replaced only on success; after a failure the earlier Vector remains,
          // but its ResultSet was closed along with the earlier statement.
          return true;
     }// fin de try principal
     // Capturamos las excepciones
     catch (SQLException sqlex)
     {
          // Code -1 covers driver errors while binding or running.
          throw new GcqsQuerySystemException(-1L, sqlex.toString());
     }
     catch (GcqsQuerySystemException ex)
     {
          // Rethrown as is, so that code 1 from the argument check reaches the caller unchanged.
          throw ex;
     }
     catch (Exception ex)
     {
          // Code -2 covers the remaining failures, such as a number that will not parse or a
          // non-String argument that raises ClassCastException.
          throw new GcqsQuerySystemException(-2L, ex.toString());
     }

}// fin de executeQuerys

}   // fin de CENOPE_MET_INGE_DEGE_INGE_ASOC
