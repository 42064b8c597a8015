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

/** A custom query

 */
public class CENOPE_MET_PTCC_GET_INFO_M_A implements IExecutorMethod {

 /** Auxiliary variable. */
 private String strError = null;

 /** Auxiliary variable. */
 private String strMethodName = null;

 /** Arguments. */
 private java.util.Vector vArguments = null;

 /** Results. */
 private java.util.Vector vResultSet = null;

 /** True if the method receives a connection. */
 private boolean bSetConnection = false;

 /** Language of the user. */
 private String strLanguageUser = null;

 /** Query 1. */
 private PreparedStatement psDetail = null;

 /** Query 2. */
 private PreparedStatement psGeneralInfo = null;

 /** Reference to connection pool. */
 private isf.db.Pool refPool = isf.db.Pool.getInstance();

 /** Connection. */
 private java.sql.Connection conndbcenope = null;

 /** Initialize method.

 @param strMethod Method name.
 @param vArgumentValues Method arguments.
 @param lUserId id of the user.
 @param strUserName User name.
 @param lProfileId Profile id.
 @param strLanguage User codLanguage.
 @param strCountry User codCountry.
 */
 public void init(String strMethod, 
                  java.util.Vector vArgumentValues,
                  long lUserId,
                  String strUserName,
                  long lProfileId,
                  String strLanguage,
                  String strCountry) {

    // Only the method name, the arguments and the language are kept; the user, profile and country
    // values are not used. strLanguage must not be null, because it is uppercased immediately.
    strMethodName = strMethod;
    // The language is placed inside SQL string literals, so quotes are escaped
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    vArguments = vArgumentValues;
 }

 /** Sets connection.

 @param aConn Connection.
 */
 public void setConnection(Connection aConn) {
     if (aConn != null) {
        // This must run while bSetConnection is still false. Otherwise closeConnections would skip
        // the release, and a connection taken from the pool would never be returned.
        closeConnections();
        conndbcenope=aConn;
        // From here on the connection belongs to the caller. openConnections and closeConnections
        // leave it alone, and nothing in this class clears the flag again. A null argument is
        // ignored and changes nothing.
        bSetConnection = true;
     }
 }

 /** If the result set of this method/query cannot provide the exact number of
 records this method should return a zeroed Vector and the maximum number of
 records that can be retrieved will be unknown.

 On the other hand if the maximum number of retrievable records is known in
 advance, ExecutorQuery.execute() will check the number of records requested
 by the client against this value. If the number of requested records is
 greater than the maximum number of records supported by the result set,
 ExecutorQuery.execute() will not execute the current method and the entire
 query will fail at the GCQS (i.e. before anyone is aware it fails).

 @return A Vector where the first element (i.e. index 0 of the Vector) is the
 maximum number of records that this method can provide and the second
 element (i.e. index 1 of the Vector) is the maximum number of
 bytes that can be retrieved if each record provided by this method has the
 maximum length. If there is no way to know the maximum number of records
 that can be retrieved for this method this method shall return a zeroed
 vector (i.e new Integer(0), new Integer(0)).
 */
 public java.util.Vector getMaxNumberOfRecords() {
   Vector vMaxNumberOfRecords = null;

   // Index 0 is the record limit and index 1 the byte limit. Both being zero means unknown, so the
   // caller skips its limit check for this method.
   vMaxNumberOfRecords = new Vector(2);
   vMaxNumberOfRecords.add(0, new Integer(0));
   vMaxNumberOfRecords.add(1, new Integer(0));
   return vMaxNumberOfRecords;
 }

 /** Gets a ResultSet object.

 @param strQueryName Cursor name.
 @return ResultSet ResultSet object with the records returned after executing
 the method.
 @exception NameNotFoundException If the name of the cursor doesn't match with
 the result of the method.
 */
 public java.sql.ResultSet getResultSet(String strQueryName)
 throws NameNotFoundException {
    ResultSet rs = null;

    // These names must match the ones stored at 609 and 623, compared case-sensitively. Index 0
    // holds the detail and index 1 the general info, each as a [name, ResultSet] pair. This needs
    // a prior successful execute, since vResultSet is null before one. Any other name fails with
    // code 13.
    if (strQueryName.equals("CENOPE_QRY_PTCC_GET_DETAIL_M_A"))
       rs = (ResultSet)(((Vector)vResultSet.get(0)).get(1));
    else
  if (strQueryName.equals("CENOPE_QRY_PTCC_GET_INF_GEN_M_A"))
       rs = (ResultSet)(((Vector)vResultSet.get(1)).get(1));
  else
  throw new NameNotFoundException(13L,strQueryName);

   return rs;
 }

 /** Executes methods.

 @return boolean true if the method has been properly executed.
 @exception GcqsQuerySystemException If there is an SQL exception or any other
 exception. If the exception is not a GcqsQuerySystemException the argument
 of the exception will be the exception produced manifestation (e.g. an SQL
 exception).
 */
 public boolean execute() throws GcqsQuerySystemException {
     // The default is a forward-only ResultSet. prepare passes the browse mode straight to
     // prepareStatement as the result set type.
     return execute(ResultSet.TYPE_FORWARD_ONLY);
 }

 /** Executes method.

 @param nBrowseMode Type of ResultSet.
 @return boolean true if the method has been properly executed.
 @exception GcqsQuerySystemException If there is an SQLException or any other
 exception. If the exception is not a GcqsQuerySystemException the argument
 of the exception will be the exception produced manifestation (e.g. an SQL
 exception).
 */
 public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
 
    try {
        closeStatements();
        prepare(nBrowseMode);
        return executeQuerys();
    }
    catch(GcqsQuerySystemException E) {
        // Rethrown unchanged so its own code survives. Only SQLException is wrapped, with code -1
        // and the exception text. Runtime exceptions from prepare propagate as they are.
        throw E;
    }
    catch (SQLException E) {
        throw new GcqsQuerySystemException(-1L,E.toString());
    }
 }

 /** Executes methods.

 @param strMethod Method name.
 @param vArgumentsParam Method arguments.
 @return boolean true if the method has been properly executed.
 @exception GcqsQuerySystemException If there is an SQL exception or any other
 exception. If the exception is not a GcqsQuerySystemException the argument
 of the exception will be the exception produced manifestation (e.g. an SQL
 exception).
 */
 public boolean execute(String strMethod, java.util.Vector vArgumentsParam)
 throws GcqsQuerySystemException {
     return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
 }

 /** Executes methods.

 @param strMethod Method name.
 @param vArgumentsParam Method arguments.
 @param nBrowseMode Type of ResultSet.
 @return boolean true if the method has been properly executed.
 @exception GcqsQuerySystemException If there is an SQL exception or any other
 exception. If the exception is not a GcqsQuerySystemException the argument
 of the exception will be the exception produced manifestation (e.g. an SQL
 exception).
 */
 public boolean execute(String strMethod, 
                        java.util.Vector vArgumentsParam,
                        int nBrowseMode)
 throws GcqsQuerySystemException {

    try {
        // This also returns a pooled connection to the pool and, as JDBC closes a statement's
        // current ResultSet with it, closes the result sets of the previous run. Those must be
        // read before calling this. A close failure surfaces as code -1 and no new query runs.
        closeStatements();
        strMethodName = strMethod;
        vArguments = vArgumentsParam;
        prepare(nBrowseMode);
        return executeQuerys();
    }
    catch(GcqsQuerySystemException E) {
        // Same as the other overload: GcqsQuerySystemException keeps its code, and SQLException
        // becomes code -1.
        throw E;
    }
    catch (SQLException E) {
        throw new GcqsQuerySystemException(-1L,E.toString());
    }
 }

 /** Gets a result set.

 @return java.util.Vector Result set.
 */
 public java.util.Vector getResults() {
    // The same two-element Vector of [name, ResultSet] pairs used by getResultSet, or null before
    // the first successful execute.
    return vResultSet;
 }

 /** Closes statements.

 @exception SQLException If there is an exception related with closing
 statements.
 */
 public void closeStatements() throws SQLException {
     boolean bError = false;

     strError= new String();

     // Each statement is closed on its own, so a failure on the first still lets the second be
     // closed. Every failure adds one CRLF-terminated line to strError.
     try {if (psDetail != null) psDetail.close();}
     catch(SQLException sqlex) {
    strError += "Msg=" + sqlex.getMessage() + ", " +
                "Error code=" + sqlex.getErrorCode() + ", " +
                "State=" + sqlex.getSQLState() + "\r\n";
    bError = true;
     }

     // The reference is dropped even when close failed, so prepare always builds a fresh
     // statement.
     psDetail = null;

     try {if (psGeneralInfo != null) psGeneralInfo.close();}
     catch(SQLException sqlex) {
    strError += "Msg=" + sqlex.getMessage() + ", " +
                "Error code=" + sqlex.getErrorCode() + ", " +
                "State=" + sqlex.getSQLState() + "\r\n";
    bError = true;
     }

     psGeneralInfo = null;

     // The connection is released even when a statement failed to close; either failure ends
     // in one SQLException.
     String strStmtError = strError;
     boolean bConnOk = closeConnections();
     strError = strStmtError + strError;
     if ((!bError)&&(bConnOk)) return;
     throw new SQLException(strError);
 }

 /** Prepare statements.

 @param nBrowseMode Type of ResultSet.
 @exception SQLException If there is an SQLException related to resource
 allocation. To access information related to the exception call
 "getErrorCode", "getMessage" or "getSQLState" over this exception.
 @exception GcqsQuerySystemException If there is an exception related to the
 characteristics of the query to execute.
 */
 private void prepare(int nBrowseMode) throws SQLException,
                                              GcqsQuerySystemException {
   String sQueryDetail;
   String sQueryGeneralInfo;

   // Exactly two argument blocks are required, one per query, in query order. This is checked
   // before a connection is taken, so a malformed request holds no pool connection. It fails with
   // code 6.
   if (vArguments.size() != 2)
      throw new GcqsQuerySystemException
                          (6L,"Arguments blocks and number queries do not match");
       
   // Fails before any statement is prepared, carrying the pool error text gathered by
   // openConnections.
   if (!openConnections()) throw new SQLException(strError);

   // INSTALACION is joined with no condition, so the detail returns rows only when the permit's
   // associated node exists in CENBDE_ELEMENTOS. ESTADO is an inner join, so a permit whose state
   // is missing returns nothing. BUZONES is an outer join: the permit gives one row per mailbox
   // assignment, or one row with null mailbox columns when it has none. Each scalar subquery must
   // yield at most one row, or the whole statement fails. ESTADO_FINAL is -1 with no type, 1 when
   // no transition leaves the current state, and 0 otherwise. ROWNUM = 1 caps that count at 1, so
   // a count of 0 gives 1 and a count of 1 gives 0.
   sQueryDetail = "SELECT PERMISO.ID_PERM_TRABAJO AS ID_PERMISO, " +
                "       PERMISO.COD_PERM_TRABAJO AS COD_PERMISO, " +
                "       PERMISO.COD_NODO_ASOCIADO AS COD_INST, " +
                "       (SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ELEM WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = PERMISO.COD_NODO_ASOCIADO) AS DES_INST, " +
                "       PERMISO.COD_ELEMENTO AS COD_ELEMENTO, " +
                "       DECODE(PERMISO.ELEMENT_DESC,'',(SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ELEM WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = PERMISO.COD_ELEMENTO), " +
               "         PERMISO.ELEMENT_DESC) AS DES_ELEMENTO, " + 
                "       PERMISO.COD_ELEMENTO AS COD_ITEM, " +
                "       DECODE(PERMISO.ITEM_ELEMENTO, '',(SELECT ITEM_F FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = PERMISO.COD_ELEMENTO),PERMISO.ITEM_ELEMENTO) AS DES_ITEM, " +
               "       PERMISO.COD_AREA AS COD_AREA, " +
               "       CENBDT_TRASLATE_VIEWID('O1S', 'DES', PERMISO.COD_AREA, 'LAN_i18N') AS DES_AREA, " +
               "       PERMISO.FEC_HOR_SOLICITUD AS FECHA, " +
               "       PERMISO.COD_SOLICITANTE AS COD_SOLICITANTE, SOLICITANTE.DESCRIPCION AS DES_SOLICITANTE, " +
               "       PERMISO.ID_ESTADO AS COD_ESTADO, " +
               "      CENBDT_TRASLATE_TEXT (ESTADO.DES_ESTADO,'LAN_i18N') AS DES_ESTADO, " +
               "       PERMISO.OPTIMIST_LOCK AS OPTIMIST_LOCK , PERMISO.OT_INTERFACE AS OT_INTERFACE, " +
               "       PERMISO.COD_SUPERVISOR, " +
               "       PERMISO.COD_AREA_SUPERVISOR AS COD_AREA_SUP, " +
               "       CENBDT_TRASLATE_VIEWID('O1S', 'DES', PERMISO.COD_AREA_SUPERVISOR, 'LAN_i18N') AS DES_AREA_SUP, " +
               "      PERMISO.ALCANCE, PERMISO.IND_DESCARGO, " +
               "       PERMISO.COPIA_SOLICITANTE AS COPIA_SOL, " +
               "       (SELECT OT.NUM_OT FROM CENOPE_PTCC_OT OT WHERE OT.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO AND OT.OT_PRINCIPAL = 1) AS NUM_OT, " +
               "       DECODE(PERMISO.ORD_EJECUCION, NULL, 1, PERMISO.ORD_EJECUCION) AS ORD_EJECUCION, " +
               "       DECODE(PERMISO.ORD_LEVANTAMIENTO, NULL, 1, PERMISO.ORD_LEVANTAMIENTO) AS ORD_LEVANTAMIENTO, " +
               "     DECODE(PERMISO.ORD_PRUEBAS, NULL, 1, PERMISO.ORD_PRUEBAS) AS ORD_PRUEBAS, " +
               "       DECODE(PERMISO.ORD_VUELTA_DESC, NULL, 1, PERMISO.ORD_VUELTA_DESC) AS ORD_VUELTA_DESC, " + 
               "      DECODE(PERMISO.PRUEBAS_AUT, NULL, 0, PERMISO.PRUEBAS_AUT) AS PRUEBAS_AUT, " +
               "      DECODE(PERMISO.DESCARGO_AUT, NULL, 0, PERMISO.DESCARGO_AUT) AS DESCARGO_AUT, " +
               "      PERMISO.GENERICO, " +
               "      PERMISO.OTROS AS OTROS, " +
               "      PERMISO.DES_MEDICIONES, " +
               "      PERMISO.OBSERVACIONES, " + 
               "      (SELECT HCO.ID_ESTADO FROM CENOPE_PTCC_HCO_ESTADOS HCO WHERE HCO.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO " +
               "        AND HCO.FEC_HOR_ACT = (SELECT MAX(FEC_HOR_ACT) FROM CENOPE_PTCC_HCO_ESTADOS WHERE ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO " +
               "        AND FEC_HOR_ACT < PERMISO.FEC_HOR_ACT)) AS ESTADO_OLD, " +
               "      PERMISO.ELEM_ADIC_AUTORIZANTE, " +
               "      DECODE(PERMISO.IND_DESCARGO, NULL, 0, PERMISO.IND_DESCARGO) AS DESCARGO_SOL, " +
               "      PERMISO.ELEMENTOS_ADICIONALES || ' ' || PERMISO.ELEM_ADIC_AUTORIZANTE as elem_adic, " +
               "      PERMISO.NUM_DIAS_DEV , " +
               "      PERMISO.ID_PTCC_TIPO, " +
               "      BUZONES.ID_BUZON, " +
               "      BUZONES.COD_BUZON, " +
               "      (SELECT ID_PERM_TRABAJO FROM CENOPE_PTCC_REL_PERMISOS_AUX WHERE ID_PERM_TR_AUX = PERMISO.ID_PERM_TRABAJO) AS ID_PERM_PRINCIPAL, " +
               "      (SELECT PERM.COD_PERM_TRABAJO FROM CENOPE_PTCC_PERM_TRABAJO PERM WHERE PERM.ID_PERM_TRABAJO = " +
               "        (SELECT ID_PERM_TRABAJO FROM CENOPE_PTCC_REL_PERMISOS_AUX WHERE ID_PERM_TR_AUX = PERMISO.ID_PERM_TRABAJO)) AS COD_PERM_PRINCIPAL, " +
               "       PERMISO.IMPRESO, " +
               "       PERMISO.PRUEBAS_LAA, " +
               " (SELECT MIN(ID_BUZON) FROM CENOPE_PTCC_BUZON_ASIG ASIG " +
               "         WHERE ASIG.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO " +
               "         AND EXISTS (SELECT LLAVES.ID_LLAVE FROM CENOPE_PTCC_LLAVE_ASIG LLAVE_ASIG, CENOPE_PTCC_LLAVES LLAVES " +
               "         WHERE LLAVES.ID_BUZON = ASIG.ID_BUZON AND LLAVES.ID_LLAVE = LLAVE_ASIG.ID_LLAVE " +
               "         AND LLAVE_ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralAutorizante'))) AS BUZON, " +
               " (SELECT LLAVES.ID_LLAVE FROM CENOPE_PTCC_LLAVES LLAVES, CENOPE_PTCC_LLAVE_ASIG ASIG, CENOPE_PTCC_BUZON_ASIG BUZON " +
               "         WHERE LLAVES.ID_BUZON = BUZON.ID_BUZON AND BUZON.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO " +
               "         AND LLAVES.ID_LLAVE = ASIG.ID_LLAVE " +
               "         AND ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralAutorizante')) AS ID_LLAVE_AUT, " +
               " (SELECT LLAVES.COD_LLAVE FROM CENOPE_PTCC_LLAVES LLAVES, CENOPE_PTCC_LLAVE_ASIG ASIG, CENOPE_PTCC_BUZON_ASIG BUZON " +
               "         WHERE LLAVES.ID_BUZON = BUZON.ID_BUZON AND BUZON.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO " +
               "         AND LLAVES.ID_LLAVE = ASIG.ID_LLAVE " +
               "         AND ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralAutorizante')) AS DES_LLAVE_AUT, " +
               " NVL((SELECT LLAVES.MANUAL FROM CENOPE_PTCC_LLAVES LLAVES, CENOPE_PTCC_LLAVE_ASIG ASIG, CENOPE_PTCC_BUZON_ASIG BUZON " +
               "         WHERE LLAVES.ID_BUZON = BUZON.ID_BUZON AND BUZON.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO " +
               "         AND LLAVES.ID_LLAVE = ASIG.ID_LLAVE " +
               "         AND ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralAutorizante')),0) AS LLAVE_AUT_MAN, " +
               " (SELECT LLAVES.ID_LLAVE FROM CENOPE_PTCC_LLAVES LLAVES, CENOPE_PTCC_LLAVE_ASIG ASIG, CENOPE_PTCC_BUZON_ASIG BUZON " +
               "         WHERE LLAVES.ID_BUZON = BUZON.ID_BUZON AND BUZON.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO " +
               "         AND LLAVES.ID_LLAVE = ASIG.ID_LLAVE " +
               "         AND (ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralSupervisor') " +
               "         OR ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralEjecutor') " +
               "         OR ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralInterlocutor'))) AS ID_LLAVE_SUP, " +
               " (SELECT LLAVES.COD_LLAVE FROM CENOPE_PTCC_LLAVES LLAVES, CENOPE_PTCC_LLAVE_ASIG ASIG, CENOPE_PTCC_BUZON_ASIG BUZON " +
               "         WHERE LLAVES.ID_BUZON = BUZON.ID_BUZON AND BUZON.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO " +
               "         AND LLAVES.ID_LLAVE = ASIG.ID_LLAVE " +
               "         AND (ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralSupervisor') " +
               "         OR ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralEjecutor') " +
               "         OR ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralInterlocutor'))) AS DES_LLAVE_SUP, " +
               " NVL((SELECT LLAVES.MANUAL FROM CENOPE_PTCC_LLAVES LLAVES, CENOPE_PTCC_LLAVE_ASIG ASIG, CENOPE_PTCC_BUZON_ASIG BUZON " +
               "         WHERE LLAVES.ID_BUZON = BUZON.ID_BUZON AND BUZON.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO " +
               "         AND LLAVES.ID_LLAVE = ASIG.ID_LLAVE " +
               "         AND (ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralSupervisor') " +
               "         OR ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralEjecutor') " +
               "         OR ASIG.ENTREGADA_A IN (SELECT DES_ERROR FROM CENBDT_ERROR_CLI WHERE COD_ERROR = 'LiteralInterlocutor'))),0) AS LLAVE_SUP_MAN, " +
               "       PERMISO.COD_EJECUTOR, " +
               "       PERMISO.OT_EXTERNA, " +
               "       PERMISO.TRAMITACION AS COD_TRAMITACION, " +
               " CENBDT_TRASLATE_VIEWID('OC0', 'DES', PERMISO.TRAMITACION, 'LAN_i18N') AS DES_TRAMITACION, " + 
               "       (select count(*) from cenope_ptcc_esquemas e where e.id_perm_trabajo = PERMISO.ID_PERM_TRABAJO) AS DOC_EXT, " + 
               " (SELECT DECODE(COUNT(*), 0, 1, 0) " +
               "        FROM CENOPE_PTCC_ACC_AISLAMIENTO ACC " +
               "        WHERE ACC.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO " +
               "        AND ACC.IND_ACCION_TARJETA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PTCC_TIPO_ACCION_S') " +
               "        AND (NVL(ACC.MAN_REALIZ_CONSIG, 0) = 0 OR NVL(ACC.MAN_REALIZ_DESCONS, 0) = 0)) AS OK_CHECKS, " +
               " (SELECT TRIM(XMLAGG (XMLELEMENT (E, NUM_OT  " +
               "             || (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PTS_SEPARADOR_OTS_EXTERNAS'))).EXTRACT ('//text()')) " +
               "        FROM CENOPE_PTCC_OT PT_OT " +
               "        WHERE PT_OT.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO " +
               "        AND PT_OT.OT_EXTERNA = 1) AS OTS_EXTERNAS, " +
              " DECODE(PERMISO.ID_PTCC_TIPO, NULL, -1, DECODE((SELECT COUNT(*) FROM CENOPE_PTCC_REL_ESTADOS WHERE ID_PTCC_TIPO = PERMISO.ID_PTCC_TIPO " +
               "        AND ID_ESTADO_PADRE = PERMISO.ID_ESTADO AND ROWNUM = 1), 1, 0, 1)) AS ESTADO_FINAL, " +
              " (SELECT EST.MODIF_SOLICITANTE FROM CENOPE_PTCC_ESTADOS EST WHERE EST.ID_ESTADO = PERMISO.ID_ESTADO) AS MODIF_SOLICITANTE, " +
               " NVL((SELECT PT_EST.IND_ASOC_INDISP FROM CENOPE_PTCC_ESTADOS PT_EST WHERE PT_EST.ID_ESTADO = PERMISO.ID_ESTADO),0) as IND_ASOC_INDISP, " +
               " NVL(PERMISO.IND_MOBILE, 0) AS IND_MOBILE, " +
               " (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = USER_ORIGEN) AS USER_ORIGEN, " +
               " TABLET_ORIGEN, " +
               "(SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = USER_DESTINO) AS USER_DESTINO, " +
               " TABLET_DESTINO, " +
               " FECHA_DESCARGA, " + 
               " PERMISO.AGENTE_DESC, " +
               " (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = PERMISO.AGENTE_DESC) AS NAME_AGENTE_DESC, " +
               "( SELECT DISTINCT ID_SECUENCIAL_ELEMENTOS " +
               "   FROM CENBDE_ELEMENTOS , " +
               "        (SELECT COD_TIPO_ELEMENTO, MAX(NUM_NIVEL) AS NUM_NIVEL " +
               "          FROM CENBDE_ELEMENTOS " +
               "         WHERE COD_TIPO_ELEMENTO = (SELECT CODIGO FROM CENBDT_ADMINIS.CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 200) " +
               "         GROUP BY COD_TIPO_ELEMENTO " +
               "         START WITH ID_SECUENCIAL_ELEMENTOS =(SELECT COD_NODO_ASOCIADO FROM CENOPE_PTCC_PERM_TRABAJO WHERE ID_PERM_TRABAJO = ? ) " +
               "         CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) MAXIMO_NIVEL " +
               " WHERE  " +
               "           CENBDE_ELEMENTOS.COD_TIPO_ELEMENTO = (SELECT CODIGO FROM CENBDT_ADMINIS.CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 200) "  +
               "           AND MAXIMO_NIVEL.NUM_NIVEL = CENBDE_ELEMENTOS.NUM_NIVEL " +
               "           AND MAXIMO_NIVEL.COD_TIPO_ELEMENTO = CENBDE_ELEMENTOS.COD_TIPO_ELEMENTO " +
               "         START WITH ID_SECUENCIAL_ELEMENTOS =PERMISO.COD_NODO_ASOCIADO " +
               "        CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS ID_SEC_ELEM_CENTRAL, " +
               "(SELECT DECODE((SELECT COUNT(*) FROM CENBDT_DOC_ENTIDADES_DOCUM A, "+
               "CENBDT_DOC_TIPO_ENTIDAD B WHERE B.COD_TIPO_ENTIDAD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_entity_PTCC') "+
               "AND A.ID_TIPO_ENTIDAD = B.ID_TIPO_ENTIDAD AND A.ID_ENTIDAD = ? ),0,0,1) AS DOC_ASOCIADOS FROM DUAL) AS DOC_ASOCIADOS, " + 
               " PERMISO.COD_HRO, "+
               " SISTEMA_ORIGEN " +
               "  FROM    CENOPE_PTCC_PERM_TRABAJO PERMISO, " +
                "           (SELECT * FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ( " +
                "  SELECT COD_NODO_ASOCIADO FROM CENOPE_PTCC_PERM_TRABAJO WHERE ID_PERM_TRABAJO = ? )) INSTALACION, " +
               "           CENBDT_V_USUARIOS SOLICITANTE, " +
                "           CENOPE_PTCC_ESTADOS ESTADO, " +
                "         (SELECT BU.ID_BUZON, BU.COD_BUZON , ID_PERM_TRABAJO " +
                "           FROM CENOPE_PTCC_BUZONES BU, CENOPE_PTCC_BUZON_ASIG BA WHERE " +
                "           BU.ID_BUZON = BA.ID_BUZON) BUZONES " +
                " WHERE " +
                "       PERMISO.ID_PERM_TRABAJO = ? " +
                "  AND ESTADO.ID_ESTADO = PERMISO.ID_ESTADO " +
                "  AND SOLICITANTE.CODIGO(+) = PERMISO.COD_SOLICITANTE " +
                "  AND PERMISO.ID_PERM_TRABAJO = BUZONES.ID_PERM_TRABAJO (+)"
                ;

   // The language must be substituted before preparing, because the SQL text is fixed from then
   // on. Every LAN_i18N sits inside quotes, so the language becomes a string literal, not a bind
   // value. For that reason init must have run first, and its quote doubling keeps the literal
   // closed.
   sQueryDetail = replaceLanguage(sQueryDetail,"LAN_i18N",strLanguageUser);
   psDetail = conndbcenope.prepareStatement
                          (sQueryDetail,nBrowseMode,ResultSet.CONCUR_READ_ONLY);

   /* AVISO DE USO DE "POSIBLE" FETCH SIZE NO CORRECTO POR DEFECTO AL NO
      DETECTARSE FETCH SIZE EN LA QUERY. */
   psDetail.setMaxRows(0);

   sQueryGeneralInfo = "SELECT PERMISO.ID_PERM_TRABAJO AS ID_PERM_TRABAJO, " +
               " \t PERMISO.OPTIMIST_LOCK AS OPTIMIST_LOCK, " +
            " \t PERMISO.DES_EJECUTOR AS EJECUTOR, " +
            " \t PERMISO.COD_EJECUTOR AS COD_EJECUTOR, " +
            " \t PERMISO.FEC_HOR_INI AS FEC_INI, " +
            " \t PERMISO.DURACION AS DURACION, " +
            " \t DECODE(PERMISO.IND_RIESGOS_ESP, NULL, 0, PERMISO.IND_RIESGOS_ESP) AS RIESGO, " +
            " \t PERMISO.COD_RIESGO_ESP AS COD_RIESGO, " +
            " \t DECODE(PERMISO.IND_DESCARGO, NULL, 0, PERMISO.IND_DESCARGO) AS DESCARGO, " +
            " \t DECODE(PERMISO.IND_PRUEBAS, NULL, 0, PERMISO.IND_PRUEBAS) AS PRUEBAS, " +
            " \t PERMISO.ALCANCE AS ALCANCE, " +
            " \t PERMISO.OTROS AS OTROS, " +
               "  PERMISO.OT_INTERFACE, " +
               "  PERMISO.GENERICO, " +
               "  DECODE(PERMISO.COD_AREA_EJEC,'-1',PERMISO.DES_AREA_EJEC, " +
               "  CENBDT_TRASLATE_VIEWID('O1S', 'DES', PERMISO.COD_AREA_EJEC, 'LAN_i18N')) AS SERV_EMPRESA, " +
               "  DECODE(PERMISO.COD_AREA_EJEC,'-1',PERMISO.DES_AREA_EJEC,PERMISO.COD_AREA_EJEC) AS COD_SERV_EMPRESA, " +
               "  PERMISO.COD_ELEMENTO AS COD_ELEMENTO, " +
               "  (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = PERMISO.COD_ELEMENTO) AS NOM_ELEMENTO, " +
            " \tPERMISO.ORD_EJECUCION AS ORD_EJEC, " +
            " \tPERMISO.ORD_LEVANTAMIENTO AS ORD_LEV, " +
            " \tPERMISO.ORD_PRUEBAS AS ORD_PRUEBAS, " +
            " \tPERMISO.ORD_VUELTA_DESC AS ORD_DESC, " +
            " \tPERMISO.IND_DESCARGADO, " +
            " \tPERMISO.IND_TIERRA, " +
            " \tPERMISO.TOMAS_TIERRA, " +
            " \tPERMISO.DES_MEDICIONES, " +
            " \tPERMISO.OBSERVACIONES, " +
            " \tPERMISO.ELEMENTOS_ADICIONALES, " +
            " \tDECODE(PERMISO.EJECUTOR_EXTERNO, NULL, 0, PERMISO.EJECUTOR_EXTERNO) AS EJECUTOR_EXTERNO, " +
            " \tPERMISO.OTRAS_CONDICIONES, " +
            " \tDECODE(PERMISO.PRUEBAS_AUT, NULL, 0, PERMISO.PRUEBAS_AUT) AS PRUEBAS_AUT, " +
            " \tDECODE(PERMISO.DESCARGO_AUT, NULL, 0, PERMISO.DESCARGO_AUT) AS DESCARGO_AUT, " +
            " \t(SELECT OT.NUM_OT FROM CENOPE_PTCC_OT OT WHERE OT.ID_PERM_TRABAJO = PERMISO.ID_PERM_TRABAJO AND OT_PRINCIPAL = 1) AS OT_PRINCIPAL, " +
            " \tPERMISO.ELEM_ADIC_AUTORIZANTE, " +
            " \tNVL(PERMISO.AUXILIAR, 0) AS AUXILIAR, " +
             " \tPERMISO.FECHA_FIN_ACORDADA, " +
            " \tPERMISO.DEV_DIARIA, " +
            " \tPERMISO.DEV_FINDE, " +
            " \t(SELECT CENBDT_TRASLATE_TEXT (DES_TIPO,'LAN_i18N') FROM CENOPE_PTCC_TIPOS TI WHERE TI.ID_PTCC_TIPO = PERMISO.ID_PTCC_TIPO) AS DES_TIPO, " +
             " \tPERMISO.ID_PTCC_TIPO, " +
             " \tPERMISO.SISTEMAS_CONTROL, " +
             " \tPERMISO.REMOTAS_TELEC, " +
             " \tPERMISO.COMUNICACIONES, " +
           " \tPERMISO.DESC_DELEGADO, " +
            " \tPERMISO.COMPROB_CCPH, " +
            " \tPERMISO.NUM_ZONAS_TRAB, " +
             " \tPERMISO.MOTIVO_APLAZ, " +
             " \tPERMISO.OBSERVACION, " +
             " \tPERMISO.OBSERV_PROGRAM " +
             " \tFROM CENOPE_PTCC_PERM_TRABAJO PERMISO , " +
            " \tCENBDT_V_USUARIOS U " +
            " \tWHERE PERMISO.ID_PERM_TRABAJO = ? AND " +
            " \tU.CODIGO(+) = PERMISO.COD_EJECUTOR ";
            
   // Same substitution as for the detail query. This query has a single placeholder, bound at
   // execution time.
   sQueryGeneralInfo = replaceLanguage(sQueryGeneralInfo,"LAN_i18N",strLanguageUser);
   psGeneralInfo = conndbcenope.prepareStatement
                   (sQueryGeneralInfo,nBrowseMode,ResultSet.CONCUR_READ_ONLY);

   /* AVISO DE USO DE "POSIBLE" FETCH SIZE NO CORRECTO POR DEFECTO AL NO
      DETECTARSE FETCH SIZE EN LA QUERY. */
   psGeneralInfo.setMaxRows(0);

 }

 /** Replaces String occurrences inside a String.

 @param aInput String where the replace operation is done.
 @param aOldPattern String to be replaced.
 @param aNewPattern String to replace with.
 @return Equal String with the new String substituting the original one.
 */
 public static String replaceLanguage(String aInput,
                          String aOldPattern,
                          String aNewPattern){
  // Without this guard, indexOf("") would match at startIdx every time and never advance, so the
  // loop would never end.
  if (aOldPattern.equals("")) return aInput;

  StringBuffer result = new StringBuffer();

  int startIdx = 0;
  int idxOld = 0;

  // Replaces every non-overlapping match from left to right. For example,
  // "T('LAN_i18N'),T('LAN_i18N')" with "ES" gives "T('ES'),T('ES')".
  while ((idxOld = aInput.indexOf(aOldPattern,startIdx)) >= 0) {
      result.append( aInput.substring(startIdx,idxOld));
      result.append(aNewPattern);
      // The search resumes after the match in the input, never inside the inserted text. A
      // replacement that contains the pattern therefore cannot loop.
      startIdx = idxOld + aOldPattern.length();
  }

  // Appends the tail after the last match, or the whole input when there is no match.
  result.append(aInput.substring(startIdx));

  return result.toString();
 }

 /** Opens a connection.

 @return boolean true if all the connections have been successfully opened.
 Else false.
 */
 private boolean openConnections() {
     boolean bOk = true;

     strError = new String();

     if (!bSetConnection) {

        try { 
        // A connection already held is reused. A new one comes from the pool only when none is
        // held and none was supplied by setConnection.
        if (conndbcenope == null)
                conndbcenope = refPool.getConnection("dbcenope",
                                                     "CENOPE_MET_PTCC_GET_INFO_M_A");
        }

        catch (Exception excp) {
        // Any failure, not only SQLException, is turned into false plus a message. prepare then
        // raises that message as an SQLException.
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
        }
     }

     return bOk;
 }

 /** Closes a connection.

 @return boolean true if all the connections have been successfully closed.
 Else false.
 */
 private boolean closeConnections() {
     boolean bOk = true;

     strError = new String();

     if (!bSetConnection) {

        try {
           // A supplied connection is never freed here, and the method still returns true for it.
           if (conndbcenope != null) 
                   refPool.freeConnection("dbcenope",
                                          "CENOPE_MET_PTCC_GET_INFO_M_A",
                                          conndbcenope);
        }

        catch (Exception excp) {
           strError += "Msg=" + excp.getMessage() + "\r\n";
           bOk = false;
        }

        // Cleared even when freeConnection threw, so the next openConnections asks the pool for a
        // new connection.
        conndbcenope = null;
     }

     return bOk;
 }

 /** Executes querys.

 @return boolean true if all the querys have been successfully executed.
 @exception GcqsQuerySystemException If there is an SQL exception or any other
 exception. If the exception is not a GcqsQuerySystemException the argument
 of the exception will be the exception produced manifestation (e.g. an SQL
 exception).
 */
 private boolean executeQuerys() throws GcqsQuerySystemException {
  Vector vResultSetAux;

  try {
     vResultSetAux = new Vector(2);

     Vector vQueryArgument = (Vector)vArguments.get(0);

     // Each block must hold exactly one value, the permit id. Otherwise the call fails with code
     // 1.
     if (vQueryArgument.size() != 1)
    throw new GcqsQuerySystemException
                          (1L,"Invalid number of arguments");

	 // The detail query has four placeholders, and all of them take the same permit id. In textual
	 // order they are the START WITH of ID_SEC_ELEM_CENTRAL, the ID_ENTIDAD of DOC_ASOCIADOS, the
	 // INSTALACION inline view and the outer WHERE. Adding a ? anywhere in that SQL shifts these
	 // indexes. The id arrives as text and goes through Double, so "1234" and "1234.0" both bind
	 // 1234, "1234.9" binds 1234, and ids above 2^53 may be rounded. Non-numeric, null or
	 // non-String values fail here and leave through the generic catch with code -2.
	 psDetail.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
         psDetail.setLong(2,new Double((String)vQueryArgument.get(0)).longValue());
         psDetail.setLong(3,new Double((String)vQueryArgument.get(0)).longValue());
         psDetail.setLong(4,new Double((String)vQueryArgument.get(0)).longValue());
     
         
	 Vector vResultSetQuery = new Vector(2);

     vResultSetQuery.add(0,"CENOPE_QRY_PTCC_GET_DETAIL_M_A");
     vResultSetQuery.add(1,psDetail.executeQuery());
     vResultSetAux.add(0,vResultSetQuery);

     Vector vQueryArgument1 = (Vector)vArguments.get(1);

     // The second block must also hold exactly one value. It may differ from the first, since each
     // query binds its own block.
     if (vQueryArgument1.size() != 1)
    throw new GcqsQuerySystemException
                          (1L,"Invalid number of arguments");

	 // Parsed the same way as the detail id: text through Double, truncated to a long.
	 psGeneralInfo.setLong(1,new Double((String)vQueryArgument1.get(0)).longValue());
     
	 Vector vResultSetQuery1 = new Vector(2);

     vResultSetQuery1.add(0,"CENOPE_QRY_PTCC_GET_INF_GEN_M_A");
     vResultSetQuery1.add(1,psGeneralInfo.executeQuery());
     vResultSetAux.add(1,vResultSetQuery1);


     // Results are published only after both queries have run. On any failure, vResultSet keeps
     // whatever the previous successful run left there.
     vResultSet = vResultSetAux;

         return true;
  }

  catch (SQLException sqlex) {
     throw new GcqsQuerySystemException(-1L,sqlex.toString());
  }

  catch (GcqsQuerySystemException ex) {
     // Keeps the code-1 argument errors from being rewrapped by the generic catch below.
     throw ex;
  }

  catch (Exception ex) {
     // Catches number-format, cast and null failures from reading the arguments, reported with
     // code -2.
     throw new GcqsQuerySystemException(-2L,ex.toString());
  }
 }

}
