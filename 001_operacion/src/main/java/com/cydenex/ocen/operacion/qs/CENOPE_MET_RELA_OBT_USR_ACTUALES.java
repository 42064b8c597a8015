/*
 * Runs one query for the rows of cenope_rela_usuario_turno whose id_rela_apuntes is in a
 * caller-supplied string array, adding user, occupation and installation columns, behind the
 * IExecutorMethod contract. A caller calls init, may call setConnection, then calls an execute
 * overload. Each execute closes the earlier statement, then prepare checks the argument blocks,
 * opens a connection and prepares the SQL, and executeQuerys stores the open ResultSet under the
 * query name. The statement, connection and results live in instance fields, so one instance
 * serves one query at a time. closeStatements releases them, and the rows must be read before it
 * is called.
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

public class CENOPE_MET_RELA_OBT_USR_ACTUALES implements IExecutorMethod {
    /**
     * Holds the messages from the last open or close step; openConnections and closeConnections
     * reset it, and it becomes the text of the SQLExceptions thrown.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Set once setConnection adopts a connection; from then on openConnections and
     * closeConnections leave the connection alone, so the caller owns it.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    /**
     * Statement of the current execution; the ResultSet handed out by getResultSet depends on it
     * staying open until closeStatements or the next execute.
     */
    private PreparedStatement ps = null;
    private Pool refPool = Pool.getInstance();
    /**
     * Either the injected connection or one borrowed from pool "dbcenope"; it is null between
     * executions when pooled.
     */
    private Connection conndbcenope = null;

    /**
     * The language is upper-cased here and later substituted into the occupation filter by
     * prepare; the argument vector is kept by reference.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId,
        String strUserName, long lProfileId, String strLanguage,
        String strCountry) {
        strMethodName = strMethod;
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    /**
     * A null connection is ignored; on the first call closeConnections still runs with
     * bSetConnection false, so any pooled connection is returned before the injected one replaces
     * it.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();

            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * One entry per query in query order; 0 is given for the single query, and prepare likewise
     * calls setMaxRows(0), which JDBC treats as no limit.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0)); //CENOPE_QRY_RELA_OBT_USR_ACTUALES

        return vMaxNumberOfRecords;
    }

    /**
     * The ResultSet sits at index 1 of the first entry built by executeQuerys, so a successful
     * execute must come first; any other name raises code 13.
     */
    public ResultSet getResultSet(String strQueryName)
        throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_RELA_OBT_USR_ACTUALES")) {
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Closing first frees the previous statement and, when pooled, the previous connection, so
     * prepare borrows again; argument errors keep their own codes, while SQLExceptions, connection
     * failure included, become code -1.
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

    public boolean execute(String strMethod, Vector vArgumentsParam)
        throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Same path as execute(int), after replacing the method name and argument blocks, so one
     * instance can run again with new ids.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam,
        int nBrowseMode) throws GcqsQuerySystemException {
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

    public Vector getResults() {
        return vResultSet;
    }

    public void closeStatements() throws SQLException {
        strError = new String();

        boolean bError = false;

        // Closing the statement also closes the ResultSet returned earlier, as JDBC does.
        try {
            if (ps != null) {
                ps.close();
            }
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() +
                ", Error code=" + sqlex.getErrorCode() + ", State=" +
                sqlex.getSQLState() + "\r\n";

            bError = true;
        }

        // Cleared even when close failed, so the next call does not try to close it again.
        ps = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // closeConnections resets strError on entry, so the statement message saved above is put
        // back in front of the pool message.
        strError = strStmtError + strError;
        if (!bError && bConnOk) {
            return;
        }

        throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode)
        throws SQLException, GcqsQuerySystemException {
        // vArguments holds one block per query; with a single query, exactly one block is
        // accepted, else code 6.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L,
                "Arguments blocks and number queries do not match");
        }

        // The message collected by openConnections becomes the SQLException text, which execute
        // turns into code -1.
        if (!openConnections()) {
            throw new SQLException(strError);
        }

        // The (+) outer joins keep a shift row when its user, responsible user or occupation is
        // missing; because the filters on d also carry (+), they limit which occupation row joins
        // instead of dropping the shift row. The installation columns come from the node linked to
        // the shift type, and INST_PADRE walks up the element hierarchy from that node with
        // CONNECT BY.
        String sQuery =
            "SELECT id_rela_usuario_turno,   id_rela_apuntes,   cod_usuario,   e.descripcion AS codigo_usu,   b.descripcion,   fec_hor_entrada,   fec_hor_salida, id_rela_config_turnos AS cod_turno,   (SELECT des_turno FROM cenope_rela_config_turnos c WHERE c.id_rela_config_turnos = a.id_rela_config_turnos) AS des_turno,   fec_turno,   ind_dentro_turno,   a.optimist_lock,   cod_usu_resp_salida,   c.descripcion AS des_usu_responsable,   d.des AS ocupacion,   (SELECT E.COD_NODO_ASOCIADO FROM CENOPE_RELA_CONFIG_TURNOS C, CENOPE_RELA_TIPOS_TURNO E WHERE C.ID_RELA_CONFIG_TURNOS = A.ID_RELA_CONFIG_TURNOS AND C.ID_TIPO_TURNO = E.ID_TIPO_TURNO ) AS COD_INSTALACION,   (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS =    (SELECT E.COD_NODO_ASOCIADO FROM CENOPE_RELA_CONFIG_TURNOS C, CENOPE_RELA_TIPOS_TURNO E WHERE C.ID_RELA_CONFIG_TURNOS = A.ID_RELA_CONFIG_TURNOS AND C.ID_TIPO_TURNO = E.ID_TIPO_TURNO)) AS INSTALACION,   d.cod as cod_ocupacion,   (SELECT NOM_FUNCIONAL   FROM CENBDE_ELEMENTOS   WHERE COD_TIPO_ELEMENTO = (SELECT TIPO_ELEM_PADRE FROM CENBDT_V_OPE_TIPOS_ELEM_TURNOS TUR, CENOPE_RELA_CONF_TURNOS CONF    WHERE TUR.AREA = CONF.ID_SECUENCIAL_ELEMENTOS AND '-' || TUR.TIPO_ELEM || '-' LIKE '%' || CONF.TIPO_ELEM_CONSULTA || '%'    AND TUR.AREA = (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS    WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA')    START WITH ID_SECUENCIAL_ELEMENTOS = (SELECT E.COD_NODO_ASOCIADO FROM CENOPE_RELA_CONFIG_TURNOS C, CENOPE_RELA_TIPOS_TURNO E    WHERE C.ID_RELA_CONFIG_TURNOS = A.ID_RELA_CONFIG_TURNOS AND C.ID_TIPO_TURNO = E.ID_TIPO_TURNO)    CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL))   START WITH ID_SECUENCIAL_ELEMENTOS = (SELECT E.COD_NODO_ASOCIADO FROM CENOPE_RELA_CONFIG_TURNOS C, CENOPE_RELA_TIPOS_TURNO E    WHERE C.ID_RELA_CONFIG_TURNOS = A.ID_RELA_CONFIG_TURNOS AND C.ID_TIPO_TURNO = E.ID_TIPO_TURNO )   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS INST_PADRE    FROM cenope_rela_usuario_turno a,    cenbdt_v_usuarios b,    cenbdt_v_usuarios c,    CENBDT_TABLA d,    cenbdt_v_usuarios_cl e    WHERE id_rela_apuntes IN (? )    AND a.cod_usuario = b.codigo(+)    AND a.cod_usuario = e.codigo(+)    AND a.cod_usu_resp_salida = c.codigo(+)    AND a.cod_ocupacion = d.cod(+)   AND d.IDTAB(+) ='O1M' AND NVL(d.COD_IDIOMA(+), 'LAN_i18N') = 'LAN_i18N'";
        // The language code is upper-cased in init and its single quotes are doubled before it
        // replaces the LAN_i18N token, so it stays inside the quoted literal; for "ES" the filter
        // becomes NVL(d.COD_IDIOMA(+), 'ES') = 'ES'.
        sQuery = replaceLanguage(sQuery, "LAN_i18N",
                replaceLanguage(strLanguageUser, "'", "''"));

        // The block must hold exactly one value, the id array for IN (?), else code 1.
        Vector vQueryArgument = (Vector) vArguments.get(0);

        if (vQueryArgument.size() != 1) {
            throw new GcqsQuerySystemException(1L,
                "Invalid number of arguments");
        }

        //Arguments
        boolean bArrayExpected = false;

        try {
            PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQuery);

            // Set after the template is built, so a ClassCastException from the casts below
            // reports code 11 "An array value was expected", while one thrown earlier reports 12.
            bArrayExpected = true;

            // An empty id array is rejected with code 19 before it reaches the template.
            if (((String[]) vQueryArgument.get(0)).length == 0) {
                throw new GcqsQuerySystemException(19L,
                    "Empty arrays not allowed");
            }

            // The array goes to argument position 0, the only ? in the query; getCompleteForm then
            // yields the SQL text to prepare.
            ptSQL.setArgumentArray(0,
                (String[]) vQueryArgument.get(0),
                0);

            try {
                // Read-only statement in the caller's browse mode; a NotEnoughArgumentsException
                // becomes a SQLException, which execute reports as code -1.
                ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                ps.setMaxRows(0);

                return;
            } catch (NotEnoughArgumentsException neaex) {
                throw new SQLException(neaex.toString());
            }
        } catch (ClassCastException ex) {
            throw new GcqsQuerySystemException(bArrayExpected
                ? 11L
                : 12L,
                (bArrayExpected ? "An array value" : "A primitive value") +
                " was expected");
        }
    }

    /**
     * Replaces every occurrence left to right. Scanning resumes in the input after each match, so
     * inserted text is never rescanned: O'NEIL with ' replaced by '' gives O''NEIL. An empty
     * pattern returns the input unchanged, because indexOf("") would match at the same index
     * forever.
     */
    public static String replaceLanguage(String aInput, String aOldPattern,
        String aNewPattern) {
        if (aOldPattern.equals("")) {
            return aInput;
        }

        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);

            startIdx = idxOld + aOldPattern.length();
        }

        // Appends the tail after the last match, or the whole input when nothing matched.
        result.append(aInput.substring(startIdx));

        return result.toString();
    }

    /**
     * Borrows from the pool only when no connection was injected and none is held; an exception
     * becomes false, with its message in strError, instead of being thrown.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope",
                            "CENOPE_MET_RELA_OBT_USR_ACTUALES");
                }
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     * Only pooled connections are touched; the reference is cleared even when freeing fails, so it
     * is not reused.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope",
                        "CENOPE_MET_RELA_OBT_USR_ACTUALES", conndbcenope);
                }
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            conndbcenope = null;
        }

        return bOk;
    }

    /**
     * Builds a one-element Vector holding [query name, ResultSet], the layout getResultSet reads;
     * vResultSet is replaced only on success. SQLExceptions become code -1 and other exceptions
     * -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);

            vResultSetQuery.add(0, "CENOPE_QRY_RELA_OBT_USR_ACTUALES"); //*** Name ***
            vResultSetQuery.add(1, ps.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            vResultSet = vResultSetAux;

            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L,
                sqlex.toString());
        } catch (Exception ex) {
            //Excepcion no controlada
            throw new GcqsQuerySystemException(-2L,
                ex.toString());
        }
    }
}
