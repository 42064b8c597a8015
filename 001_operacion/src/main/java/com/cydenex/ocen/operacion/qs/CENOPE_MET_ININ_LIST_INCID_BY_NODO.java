/*
 * Runs one fixed SQL query that lists incidents of elements found under a given node of the
 * element hierarchy, and hands back its ResultSet through the IExecutorMethod calls. A caller
 * stores the method name, language and argument blocks with init, may supply its own connection
 * with setConnection, and then calls execute. execute closes the previous statement and any pooled
 * connection, prepare checks the arguments, takes a connection and fills the query template, and
 * executeQuerys runs the statement. The statement, connection, error text and result vector are
 * fields shared by these steps, so getResults and getResultSet only give data after a successful
 * execute.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Each instance keeps a single statement and a single connection in its fields, and a new execute
 * replaces both, so a ResultSet from an earlier execute should be read before executing again.
 */
public class CENOPE_MET_ININ_LIST_INCID_BY_NODO implements IExecutorMethod {

    /**
     * Error text built by closeStatements, openConnections and closeConnections; each resets it
     * first, and it becomes the message of the SQLException thrown on failure.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Argument blocks, one Vector per query; prepare requires exactly one block holding 42 values.
     */
    private Vector vArguments = null;

    /**
     * Result of the last successful execute: a Vector with one entry, itself a Vector of the query
     * name at index 0 and its ResultSet at index 1. It stays null until then.
     */
    private Vector    vResultSet          = null;
    /**
     * True once a caller has supplied a connection; from then on openConnections never fetches one
     * and closeConnections never frees or drops it, so the caller keeps ownership.
     */
    private boolean   bSetConnection      = false;
    /**
     * Language code in upper case with single quotes doubled, because replaceLanguage puts it
     * inside the quoted 'LAN_i18N' literals of the query.
     */
    private String    strLanguageUser     = null;
    /**
     * Statement of the current execution; closeStatements closes it and sets it to null before a
     * new one is prepared.
     */
    private PreparedStatement ps      = null;
    /**
     * Pool from which connections named dbcenope are borrowed and to which they are freed.
     */
    private Pool      refPool       = Pool.getInstance();
    /**
     * Either the caller's connection or one borrowed from the pool; null while no pooled
     * connection is held.
     */
    private Connection     conndbcenope     = null;


    public CENOPE_MET_ININ_LIST_INCID_BY_NODO() {
    }

    /**
     * Only stores values and opens no connection. The language must not be null, as it is
     * upper-cased at once.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
        strMethodName = strMethod;
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }


    /**
     * A null connection is ignored and leaves the current state as it is.
     */
    public void setConnection(Connection conn) {
      if (conn != null) {
          // Releases a pooled connection held from an earlier execute before switching to the
          // caller's one; if a caller connection was already set, nothing is freed and the old
          // reference is simply replaced.
          closeConnections();
          conndbcenope = conn;
          bSetConnection = true;
      }
    }


    /**
     * Always reports a single limit of 0, matching the setMaxRows(0) call in prepare, where JDBC
     * takes 0 as no row limit.
     */
    public Vector getMaxNumberOfRecords() {
      Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0,new Integer(0));
      return vMaxNumberOfRecords;
    }


    /**
     * Must be called after a successful execute, because it reads vResultSet, which is null before
     * that.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
      // Only the one query name of this method is accepted; any other name raises
      // NameNotFoundException with code 13.
      if (strQueryName.equals("CENOPE_QRY_ININ_LIST_INCID_BY_NODO"))
        return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
      else
        throw new NameNotFoundException (13, strQueryName);
    }


    /**
     * Use this method for executing queries as a batch.
     *
     * @return boolean Returns true in case of success.
     * @throws GcqsQuerySystemException Exception thrown in case of error.
     * @remark After calling execute, the results are obtained by calling
     *         the getResults method.
     *         Another way to obtain the results of queries is to make use
     *         of getResultSet method.
     */
    public boolean execute() throws GcqsQuerySystemException {
        // Forward-only is the ResultSet type used when no browse mode is given.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

     /**
     * Use this method for executing queries as a batch.
     *
     * @param nBrowseMode Requested browse mode, used when preparing the statement.
     * @return boolean Returns true in case of success.
     * @throws GcqsQuerySystemException Exception thrown in case of error.
     * @remark After calling execute, the results are obtained by calling
     *         the getResults method.
     *         Another way to obtain the results of queries is to make use
     *         of getResultSet method.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
      try {
        // Closing first releases the previous statement and any pooled connection, so a ResultSet
        // from an earlier run is closed along with its statement.
        closeStatements();
        prepare(nBrowseMode);
        return executeQuerys();
      } catch (GcqsQuerySystemException ex) {
        // Argument errors pass through with their own code, while SQLException from connection or
        // statement work is wrapped with code -1.
        throw ex;
      } catch (SQLException ex) {
        throw new GcqsQuerySystemException(-1,ex.toString());
      }
    }


    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Same steps as execute(int), but the new method name and argument blocks replace those from
     * init before prepare reads them; the language from init is still used.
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
        throw new GcqsQuerySystemException(-1,ex.toString());
      }
    }

    /**
     * Use this method for getting the resultset(s) for the executed queries.
     *
     */
    public Vector getResults() {
        // Returns the field itself, null before the first successful execute, in the shape built
        // by executeQuerys.
        return vResultSet;
    }

     /**
      * Tries both steps even when the first fails: the statement is closed, then closeConnections
      * runs, and one SQLException reports whatever went wrong in either.
      */
     public void closeStatements() throws SQLException {
        strError = new String();
        boolean   bError = false;

        try {
          if (this.ps != null)
            this.ps.close();
        } catch (SQLException sqlex) {
          strError = strError + "Msg=" + sqlex.getMessage();
          strError = strError + ", Error code=" + sqlex.getErrorCode();
          strError = strError + ", State=" + sqlex.getSQLState() + "\r\n";
          bError   = true;
        }

        // Dropped even if close failed, so a later call does not try to close it again.
        this.ps = null;

        // closeConnections resets strError, so the statement message is saved here and put in
        // front of the connection message.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // With a clean statement close and a failed pool release, bError is false but bConnOk is
        // false, so the exception carries only the pool message.
        if (bError || !bConnOk)
          throw new SQLException(strError);
    }



      /**
     * Prepares statements according to arguments passed for executing the
     * class method code.
     *
     * @throws SQLException Exception thrown in case of error.
     * @remark In many cases SQLException has been created with the
     *         exception message but it doesn't mean that the error has
     *         occurred in the SQL layer.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
      // Exactly one argument block is required because this method runs a single query; zero or
      // two blocks give code 6.
      if (vArguments.size() != 1)
        throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");  

      // openConnections returns false only when the pool call fails, leaving its message in
      // strError.
      if (!openConnections()) {
        throw new SQLException(strError);
      }

      // The inline view ELEMENTOS walks CENBDE_ELEMENTOS down from a start node through
      // COD_FUNCIONAL_PADRE, and incidents are kept only if COD_ACT_FISICO is one of those ids.
      // Most filters take the form (column = ? OR 1 = ?), where a flag of 1 switches the filter
      // off. Each of the three count groups reads 1 = ? OR ((0 = ? OR count <= 0) AND (0 = ? OR
      // count > 0)), as AND binds tighter than OR: with a leading 0, flags 1,0 keep rows with
      // count 0, flags 0,1 keep rows with a positive count, and 0,0 keep all.
      String sQuery = "SELECT    B.ID_ININ_ESTADO AS ID_ININ_ESTADO ,    B.DES_ESTADO AS ESTADO ,    A.COD_ININ_INCIDENCIAS_USU AS COD_EXT_ININ ,    A.FEC_HOR_INI_TS AS FECHA_INI ,    A.FEC_HOR_FIN_TS AS FECHA_FIN ,    A.COD_ACT_FISICO AS ELEMENTO ,    ( SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_ACT_FISICO ) ) AS DES_ELEMENTO ,    A.COD_NODO_ASOCIADO AS INSTALACION ,    ( SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_INSTALACION ,    A.COD_TIPO AS TIPO ,    A.COD_FALLO AS FALLO ,    A.COD_ORIGEN AS ORIGEN ,    (SELECT COUNT(ID_INCIDENCIA_INT)    FROM CENOPE_ININ_REL_INGE    WHERE ID_INCIDENCIA_INT = A.ID_INCIDENCIA) AS IN_GEN_ASOC,    DECODE((SELECT COUNT(ID_INCIDENCIA)    FROM CENOPE_ININ_REL_IND_INST    WHERE ID_INCIDENCIA = A.ID_INCIDENCIA),0,0,1) AS IN_IND_INST,    A.ID_INCIDENCIA AS COD_INT_ININ ,    A.OPTIMIST_LOCK AS OL ,    TRUNC ( A.POT_AFECTADA ) AS POT_AFECTADA ,    A.IND_INGE AS IND_INGE ,    ( SELECT d.IND_ACTUALIZADO    FROM CENOPE_ININ_INFORMES D , CENOPE_ININ_TIPOS_INFORME E    WHERE D.ID_INCIDENCIA = A.ID_INCIDENCIA    AND D.ID_ININ_TIPOS_INFORME = E.ID_ININ_TIPOS_INFORME    AND ( E.COD_TIPO_INFORME = 'TERMO_PREL' OR E.COD_TIPO_INFORME = 'HIDRO_PREL' )    AND E.COD_NODO_ASOCIADO = A.COD_NODO_ASOCIADO ) AS IND_PREL ,    ( SELECT DECODE ( D.IND_ACTUALIZADO , 1 , 1 , 0 )    FROM CENOPE_ININ_INFORMES D , CENOPE_ININ_TIPOS_INFORME E    WHERE D.ID_INCIDENCIA = A.ID_INCIDENCIA    AND D.ID_ININ_TIPOS_INFORME = E.ID_ININ_TIPOS_INFORME    AND ( E.COD_TIPO_INFORME = 'TERMO_FIN' OR E.COD_TIPO_INFORME = 'HIDRO_FIN' )    AND E.COD_NODO_ASOCIADO = A.COD_NODO_ASOCIADO ) AS IND_FIN ,    DECODE((SELECT COUNT(ID_INCIDENCIA_INT)    FROM CENOPE_ININ_REL_INGE    WHERE ID_INCIDENCIA_INT = A.ID_INCIDENCIA),0,0,NULL,0,1) AS IND_INDISP,    A.COD_MODO_FUNCIONAM AS FUNCION,    CENBDT_TRASLATE_VIEWID('O36', 'DES', A.COD_PRIORIDAD, 'LAN_i18N')AS PRIORIDAD,    DECODE(A.COD_AVISO_MTTO, NULL, DECODE(A.IND_AVISO_MTTO, 0, NULL, (select CENBDT_TRASLATE_TEXT(valor, 'LAN_i18N')    from cenbdt_global_cte    where global_cte = 'OPE_anomalia_stato_adm')), A.COD_AVISO_MTTO) AS COD_AVISO_MTTO,    ( SELECT COUNT(ID_INCIDENCIA)    FROM CENOPE_ININ_REL_RELA    WHERE ID_INCIDENCIA = A.ID_INCIDENCIA) AS EVENTO,    A.IND_PTR_CODIGO_USU AS CODIGO_PTR,    A.FEC_HOR_APERTURA_ADM_TS AS FECHA_INI_ADM,    A.FEC_HOR_CIERRE_ADM_TS AS FECHA_FIN_ADM,    DECODE(A.FEC_HOR_CIERRE_ADM_TS, NULL, (SELECT CENBDT_TRASLATE_TEXT(VALOR, 'LAN_i18N')    FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_anomalia_stato_adm_open'), (SELECT CENBDT_TRASLATE_TEXT(VALOR, 'LAN_i18N')    FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_anomalia_stato_adm_close')) AS ESTADO_ADM,    A.DES_SITUACION_PREVIA ,    A.FEC_BLOQUEO_TS,    NVL(A.GIUST_FALLIMENTO,0) AS GIUST_FALLIMENTO,   A.INTE,    CENBDT_TRASLATE_VIEWID('O58', 'DES', A.COD_MODO_FUNCIONAM, 'LAN_i18N')AS DES_FUNCION,    CENBDT_TRASLATE_VIEWID('O1G', 'DES', A.COD_ORIGEN, 'LAN_i18N')AS DES_ORIGEN,    CENBDT_TRASLATE_VIEWID('O1E', 'DES', A.COD_FALLO, 'LAN_i18N')AS DES_FALLO,    CENBDT_TRASLATE_VIEWID('O1H', 'DES', A.COD_TIPO, 'LAN_i18N')AS DES_TIPO,   DECODE(( SELECT COUNT(*) - 1 AS NUM_REOPEN   FROM CENOPE_ININ_REL_EST_INC ININ   WHERE ININ.ID_INCIDENCIA = A.ID_INCIDENCIA   AND ININ.ID_ININ_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ININ_STATE_OPEN')),0,0,1)AS IND_REOPEN,   DECODE(A.COD_AVISO_MTTO, NULL, DECODE(A.IND_AVISO_MTTO, 0, NULL, (select valor    from cenbdt_global_cte where global_cte = 'OPE_anomalia_stato_adm')), A.COD_AVISO_MTTO) AS COD_AVISO_MTTO_BASE,   DECODE(A.FEC_HOR_CIERRE_ADM_TS, NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_anomalia_stato_adm_open'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_anomalia_stato_adm_close')) AS ESTADO_ADM_BASE    FROM    CENOPE_ININ_INCIDENCIAS A ,    CENOPE_ININ_ESTADOS B,    (SELECT ID_SECUENCIAL_ELEMENTOS    FROM CENBDE_ELEMENTOS    WHERE ? = 1 OR CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS IN (? )    START WITH CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ?    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEMENTOS   WHERE   A.ID_ININ_ESTADO = B.ID_ININ_ESTADO   AND ( 1 = ? OR ( 0 = ? OR (SELECT COUNT(ID_INCIDENCIA_INT)    FROM CENOPE_ININ_REL_INGE    WHERE ID_INCIDENCIA_INT = A.ID_INCIDENCIA) <= 0)   AND ( 0 = ? OR (SELECT COUNT(ID_INCIDENCIA_INT)    FROM CENOPE_ININ_REL_INGE    WHERE ID_INCIDENCIA_INT = A.ID_INCIDENCIA) > 0 ))   AND ( 1 = ? OR ( 0 = ? OR (SELECT COUNT(ID_INCIDENCIA_INT)    FROM CENOPE_ININ_REL_INGE    WHERE ID_INCIDENCIA_INT = A.ID_INCIDENCIA) <= 0 )   AND ( 0 = ? OR (SELECT COUNT(ID_INCIDENCIA_INT)    FROM CENOPE_ININ_REL_INGE    WHERE ID_INCIDENCIA_INT = A.ID_INCIDENCIA) > 0 ))   AND ( 1 = ? OR ( 0 = ? OR (SELECT COUNT(ID_INCIDENCIA)    FROM CENOPE_ININ_REL_IND_INST    WHERE ID_INCIDENCIA = A.ID_INCIDENCIA) <= 0 )   AND ( 0 = ? OR (SELECT COUNT(ID_INCIDENCIA)    FROM CENOPE_ININ_REL_IND_INST    WHERE ID_INCIDENCIA = A.ID_INCIDENCIA) > 0 ))   AND ( A.ID_ININ_ESTADO = ? OR 1 = ? )   AND ( A.COD_ACT_FISICO IN ( ? ) OR 1 = ? )   AND ( A.COD_TIPO = ? OR 1 = ? )   AND ( A.COD_FALLO = ? OR 1 = ? )   AND ( A.COD_ORIGEN = ? OR 1 = ? )   AND ( ( A.FEC_HOR_INI_TS BETWEEN ? AND ? ) OR 1 = ? )   AND ( ( A.FEC_HOR_FIN_TS BETWEEN ? AND ? ) OR 1 = ? )   AND ( (? IS NULL AND (A.FEC_HOR_FIN_TS IS NULL OR A.FEC_HOR_FIN_TS >= ? ))    OR (? IS NOT NULL AND (A.FEC_HOR_INI_TS <= ? AND A.FEC_HOR_FIN_TS >= ? ))    OR 1 = ? )   AND ( A.COD_MODO_FUNCIONAM = ? OR 1 = ? )   AND ( A.COD_PRIORIDAD = ? OR 1 = ? )   AND ( A.IND_PTR = ? OR 1 = ? )   AND ( A.IND_AVISO_MTTO = ? OR 1 = ? )   AND (0 = ? OR A.DES_CAUSA_APARENTE LIKE ? )   AND (COD_ACT_FISICO = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS)   AND (0 = ? OR COD_TIPO_PE = ? )   ORDER BY A.FEC_HOR_INI_TS DESC";
      // Every 'LAN_i18N' passed to the translation calls becomes the user language before the
      // template is built, so the language is part of the SQL text and not a bound value.
      sQuery = replaceLanguage(sQuery,"LAN_i18N",strLanguageUser);
      // Only the first block is used; the check above ensures it is the only one.
      Vector vQueryArgument = (Vector)vArguments.get(0);

      // 42 values fill 46 placeholders because some are used more than once: value 1 fills two,
      // value 27 three and value 28 two.
      if (vQueryArgument.size() != 42)
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");

      // Set before each cast so that a ClassCastException reports code 11 when the expected
      // String[] is not an array, or code 12 when an expected String is of another type.
      boolean bArrayExpected = false;
      try {
        PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQuery);
                bArrayExpected = false;
                // Placeholders are filled in the order they appear in the query. Value 0 is the
                // flag in the ELEMENTOS view: 1 keeps every node reached by the walk, any other
                // value keeps only the start node, since the IN list gets the same value as START
                // WITH.
                ptSQL.setArgument(0, (String)vQueryArgument.get(0), 1);
                bArrayExpected = false;
                // Value 1 goes to both the IN list and START WITH, so it is the node id the walk
                // begins from.
                ptSQL.setArgument(1, (String)vQueryArgument.get(1), 1);
                bArrayExpected = false;
                ptSQL.setArgument(2, (String)vQueryArgument.get(1), 1);
                bArrayExpected = false;
                // Values 2 to 4 are the flags of the first CENOPE_ININ_REL_INGE count group,
                // values 5 to 7 of the second one, which tests the same count, and values 8 to 10
                // of the CENOPE_ININ_REL_IND_INST group.
                ptSQL.setArgument(3, (String)vQueryArgument.get(2), 1);
                bArrayExpected = false;
                ptSQL.setArgument(4, (String)vQueryArgument.get(3), 1);
                bArrayExpected = false;
                ptSQL.setArgument(5, (String)vQueryArgument.get(4), 1);
                bArrayExpected = false;
                ptSQL.setArgument(6, (String)vQueryArgument.get(5), 1);
                bArrayExpected = false;
                ptSQL.setArgument(7, (String)vQueryArgument.get(6), 1);
                bArrayExpected = false;
                ptSQL.setArgument(8, (String)vQueryArgument.get(7), 1);
                bArrayExpected = false;
                ptSQL.setArgument(9, (String)vQueryArgument.get(8), 1);
                bArrayExpected = false;
                ptSQL.setArgument(10, (String)vQueryArgument.get(9), 1);
                bArrayExpected = false;
                ptSQL.setArgument(11, (String)vQueryArgument.get(10), 1);
                bArrayExpected = false;
                // Values 11 and 12 give the state id and its off flag.
                ptSQL.setArgument(12, (String)vQueryArgument.get(11), 1);
                bArrayExpected = false;
                ptSQL.setArgument(13, (String)vQueryArgument.get(12), 1);
                bArrayExpected = true;
// An empty array is refused with code 19, as it would leave the IN list on COD_ACT_FISICO with
// nothing inside.
if (((String[])vQueryArgument.get(13)).length == 0)
            throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
        // Value 13 must be a String[]; its items become the list of element codes.
        ptSQL.setArgumentArray(14, (String[])vQueryArgument.get(13), 0);
                bArrayExpected = false;
                ptSQL.setArgument(15, (String)vQueryArgument.get(14), 1);
                bArrayExpected = false;
                // The last argument is 0 for the values compared with COD_TIPO, COD_FALLO,
                // COD_ORIGEN, COD_MODO_FUNCIONAM, COD_PRIORIDAD, COD_TIPO_PE and the LIKE pattern,
                // as for the array, and 1 for the flags and the other values.
                ptSQL.setArgument(16, (String)vQueryArgument.get(15), 0);
                bArrayExpected = false;
                ptSQL.setArgument(17, (String)vQueryArgument.get(16), 1);
                bArrayExpected = false;
                ptSQL.setArgument(18, (String)vQueryArgument.get(17), 0);
                bArrayExpected = false;
                ptSQL.setArgument(19, (String)vQueryArgument.get(18), 1);
                bArrayExpected = false;
                ptSQL.setArgument(20, (String)vQueryArgument.get(19), 0);
                bArrayExpected = false;
                ptSQL.setArgument(21, (String)vQueryArgument.get(20), 1);
                bArrayExpected = false;
                // Date values are each wrapped in a TO_DATE call with a fixed format, with single
                // quotes doubled by quoteLiteral so a quote in the value stays part of the
                // literal. Values 21 and 22 bound the start time range and value 23 is its off
                // flag.
                ptSQL.setArgument(22, "TO_DATE('" + quoteLiteral((String)vQueryArgument.get(21)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
                bArrayExpected = false;
                ptSQL.setArgument(23, "TO_DATE('" + quoteLiteral((String)vQueryArgument.get(22)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
                bArrayExpected = false;
                ptSQL.setArgument(24, (String)vQueryArgument.get(23), 1);
                bArrayExpected = false;
                // Values 24 and 25 bound the end time range and value 26 is its off flag.
                ptSQL.setArgument(25, "TO_DATE('" + quoteLiteral((String)vQueryArgument.get(24)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
                bArrayExpected = false;
                ptSQL.setArgument(26, "TO_DATE('" + quoteLiteral((String)vQueryArgument.get(25)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
                bArrayExpected = false;
                ptSQL.setArgument(27, (String)vQueryArgument.get(26), 1);
                bArrayExpected = false;
                // Values 27 and 28 drive the overlap test: value 27 fills the IS NULL, IS NOT NULL
                // and start-time checks, value 28 both end-time checks, and value 29 switches the
                // whole test off.
                ptSQL.setArgument(28, "TO_DATE('" + quoteLiteral((String)vQueryArgument.get(27)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
                bArrayExpected = false;
                ptSQL.setArgument(29, "TO_DATE('" + quoteLiteral((String)vQueryArgument.get(28)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
                bArrayExpected = false;
                ptSQL.setArgument(30, "TO_DATE('" + quoteLiteral((String)vQueryArgument.get(27)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
                bArrayExpected = false;
                ptSQL.setArgument(31, "TO_DATE('" + quoteLiteral((String)vQueryArgument.get(27)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
                bArrayExpected = false;
                ptSQL.setArgument(32, "TO_DATE('" + quoteLiteral((String)vQueryArgument.get(28)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
                bArrayExpected = false;
                ptSQL.setArgument(33, (String)vQueryArgument.get(29), 1);
                bArrayExpected = false;
                // Values 30 to 37 are pairs of a value and an off flag for COD_MODO_FUNCIONAM,
                // COD_PRIORIDAD, IND_PTR and IND_AVISO_MTTO.
                ptSQL.setArgument(34, (String)vQueryArgument.get(30), 0);
                bArrayExpected = false;
                ptSQL.setArgument(35, (String)vQueryArgument.get(31), 1);
                bArrayExpected = false;
                ptSQL.setArgument(36, (String)vQueryArgument.get(32), 0);
                bArrayExpected = false;
                ptSQL.setArgument(37, (String)vQueryArgument.get(33), 1);
                bArrayExpected = false;
                ptSQL.setArgument(38, (String)vQueryArgument.get(34), 1);
                bArrayExpected = false;
                ptSQL.setArgument(39, (String)vQueryArgument.get(35), 1);
                bArrayExpected = false;
                ptSQL.setArgument(40, (String)vQueryArgument.get(36), 1);
                bArrayExpected = false;
                ptSQL.setArgument(41, (String)vQueryArgument.get(37), 1);
                bArrayExpected = false;
                // Value 38 is an on flag, the reverse of the pairs above: 0 skips the LIKE test on
                // DES_CAUSA_APARENTE, and value 39 is its pattern.
                ptSQL.setArgument(42, (String)vQueryArgument.get(38), 1);
                bArrayExpected = false;
                ptSQL.setArgument(43, (String)vQueryArgument.get(39), 0);
                bArrayExpected = false;
                // Values 40 and 41 work the same way for COD_TIPO_PE: 0 in value 40 drops that
                // filter.
                ptSQL.setArgument(44, (String)vQueryArgument.get(40), 1);
                bArrayExpected = false;
                ptSQL.setArgument(45, (String)vQueryArgument.get(41), 0);

        try {
          // No parameters are bound on the statement afterwards, so the complete form from the
          // template is the final SQL text; the browse mode becomes the ResultSet type and the
          // results are read-only.
          this.ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
          this.ps.setMaxRows(0);
        } catch (NotEnoughArgumentsException neaex) {
          throw new SQLException(neaex.toString());
        }
      } catch (ClassCastException ex) {
        throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12,
            (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
      }
    }


    /**
     * This method replaces the strings for particular
     * language in the query.
     *
     * @param aInput Query where we want change strings.
     * @param aOldPattern String pattern to replace.
     * @param aNewPattern New string pattern.
     * @return String Modified query.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // An empty pattern would match at the same index forever without advancing, so the input
        // is returned as is.
        if (aOldPattern.equals("")) {
          return aInput;
        }
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // Scans left to right over the original text; replacing X by ES in aXbX gives aESbES, and
        // since scanning resumes after each match in the input, inserted text is never searched
        // again.
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
          result.append(aInput.substring(startIdx, idxOld));
          result.append(aNewPattern);
          startIdx = idxOld + aOldPattern.length();
        }
        // Appends the tail after the last match, or the whole input when there was none.
        result.append(aInput.substring(startIdx));
        return result.toString();
    }


    /**
     * This method open the connection to the GC system.
     * The connection is obtained from the pool if necessary.
     *
     * @return boolean Returns true in case of success or false otherwise.
     * @remark This method can be called anytime and doesn't make any effect
     *         if the connection has been already initialized.
     */
    private boolean openConnections() {
      boolean bOk = true;

      // Cleared here so prepare reports only this call's failure.
      this.strError = new String();

      // Nothing is fetched while a caller connection is set, and a pooled connection already held
      // is reused, so repeated calls hold at most one pooled connection.
      if (!bSetConnection) {
        try {
          if (conndbcenope == null)
            conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_ININ_LIST_INCID_BY_NODO");
        } catch (Exception excp) {
          this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
          bOk = false;
        }
      }
    return bOk;
    }

    /**
     * This method close the connection to the GC system.
     *
     * @return boolean Returns true in case of success or false otherwise.
     * @remark This method can be called anytime and doesn't make any effect
     *         if the connection was not initialized.
     */
    private boolean closeConnections() {
      boolean bOk = true;

      this.strError = new String();

      // Only a pooled connection is returned to the pool; a caller's connection stays open and
      // referenced.
      if (!this.bSetConnection) {
        try {
          if (this.conndbcenope != null)
            refPool.freeConnection("dbcenope","CENOPE_MET_ININ_LIST_INCID_BY_NODO", this.conndbcenope);
        } catch (Exception excp) {
          this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
          bOk = false;
        }
        // Cleared even when freeing fails, so the next openConnections borrows a fresh connection.
        this.conndbcenope = null;
      }
      return bOk;
    }

    /**
     * Doubles each single quote so the value can sit inside a quoted SQL literal; null stays null.
     */
    private static String quoteLiteral(String strValue) {
      return strValue == null ? null : strValue.replaceAll("'", "''");
    }

    /**
     * Builds the result as a one-entry Vector holding the pair of query name and ResultSet, the
     * shape read by getResultSet and returned by getResults.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
      try {
        Vector vResultSetAux = new Vector(1);
        Vector vResultSetQuery;
        vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0, "CENOPE_QRY_ININ_LIST_INCID_BY_NODO");
        // The ResultSet stays tied to ps and the connection, so it is valid only until the next
        // execute closes them.
        vResultSetQuery.add(1, this.ps.executeQuery());
        vResultSetAux.add(0, vResultSetQuery);
        // Assigned only after the query runs, so a failure leaves the previous result vector in
        // place.
        vResultSet = vResultSetAux;
        return true;
      } catch (SQLException sqlex) {
        throw new GcqsQuerySystemException(-1,sqlex.toString());
      } catch (Exception ex) {
        // Other errors are reported with code -2 to tell them apart from SQL errors, which get -1.
        throw new GcqsQuerySystemException(-2,ex.toString());
      }
    }



}
