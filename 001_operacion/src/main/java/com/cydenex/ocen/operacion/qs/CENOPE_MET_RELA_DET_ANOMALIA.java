/*
 * Runs five read-only SQL queries for one record and hands back their open result sets, each
 * paired with a query name. The caller first calls init with the language and five argument
 * blocks, and may call setConnection to supply its own connection. Each execute call then closes
 * the previous run, has prepare check the blocks, open a connection and build the statements, and
 * has executeQuerys bind the blocks in order and store the results. getResultSet looks a result up
 * by name, and closeStatements releases the statements and, unless the caller supplied it, the
 * connection. Slot index, statement index and argument block index match from 0 to 4.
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

public class CENOPE_MET_RELA_DET_ANOMALIA implements IExecutorMethod {
    // Variables
    private String   strError       = null;
    private String   strMethodName  = null;
    /**
     * Expected to hold exactly five Vectors of String values, one per query in slot order; prepare
     * rejects any other count.
     */
    private Vector   vArguments     = null;
    /**
     * Stays null until the first run completes, and is only replaced after all five queries have
     * run.
     */
    private Vector   vResultSet     = null;
    /**
     * Once true, openConnections and closeConnections leave conndbcenope alone, so a supplied
     * connection stays owned by the caller; nothing shown sets it back to false.
     */
    private boolean  bSetConnection = false;
    /**
     * Upper-cased with single quotes doubled because it is pasted inside quoted SQL literals in
     * place of LAN_i18N; for example "es" becomes "ES".
     */
    private String   strLanguageUser = null;

    // QUEYS:
    private PreparedStatement ps0 = null;
    /**
     * Each statement is recreated by prepare on every execute and set to null by closeStatements.
     */
    private PreparedStatement ps1 = null;
    private PreparedStatement ps2 = null;
    private PreparedStatement ps3 = null;
    private PreparedStatement ps4 = null;
    // Base datos
    private Pool refPool                 = Pool.getInstance();
    private Connection conndbcenope = null;

    /**
     * This method will be called before the method execute and tells what method (platform
     * method) has to be executed
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
            long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        // strLanguage must not be null, since it is dereferenced at once.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }

    /**
     * This method will be called before the method execute only if a connection has to be set and
     * not retrieved by the object
     */
    public void setConnection(Connection conn) {
        // A null argument is ignored and the current connection stays in use.
        if (conn != null) {
            // Runs before the flag is set, so a pooled connection already held goes back to the
            // pool rather than being dropped.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Returns the maxim rows array.
     */
    public Vector getMaxNumberOfRecords() {
        // One entry per query, all zero, which is the same value prepare passes to setMaxRows.
        Vector vMaxNumberOfRecords = new Vector(5);
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        vMaxNumberOfRecords.add(2, new Integer(0));
        vMaxNumberOfRecords.add(3, new Integer(0));
        vMaxNumberOfRecords.add(4, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Returns the result set of the query with the given name.
     * @throws NameNotFoundException
     */
    public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        /* *********************indicamos el resultado esperado**************************** */
        if (strQueryName.equals("CENOPE_QRY_RELA_DET_APUNTE"))
            return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
        // Names map to fixed slots in the order executeQuerys fills them; calling this before a
        // successful run fails because vResultSet is still null.
        if (strQueryName.equals("CENOPE_QRY_RELA_OBT_COMENTARIOS"))
            return (java.sql.ResultSet) ((Vector) vResultSet.get(1)).get(1);
        if (strQueryName.equals("CENOPE_QRY_RELA_OBT_ININ"))
            return (java.sql.ResultSet) ((Vector) vResultSet.get(2)).get(1);
        if (strQueryName.equals("CENOPE_QRY_RELA_APUNTE_CORREGIDO"))
            return (java.sql.ResultSet) ((Vector) vResultSet.get(3)).get(1);
        if (strQueryName.equals("CENOPE_QRY_RELA_CONFIG_ANOMAL"))
            return (java.sql.ResultSet) ((Vector) vResultSet.get(4)).get(1);
        // Any other name, including a wrong-case one, raises code 13 with the name as text.
        throw new NameNotFoundException(13L,
                strQueryName);
    }

    /**
     * Executes the query(ries) and return the result sets which have to be closed by the client
     * class. This is the method to use by the client applications
     */
    public boolean execute() throws GcqsQuerySystemException {
        // Forward-only is the default scroll type for the statements.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Executes the query(ries) and return the result sets which have to be closed by the client
     * class. This is the method to use by the client applications
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing the old statements first also returns a pooled connection, so prepare
            // fetches a fresh one; under JDBC, closing a statement also closes its result set, so
            // results from the previous run become unusable.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.sql.SQLException ex) {
            // SQL errors from closing or preparing are wrapped with code -1 and the exception
            // text.
            throw new GcqsQuerySystemException(-1L, ex
                    .toString());
        }
    }

    /**
     * Executes the query(ries) and return the result sets which have to be closed by the client
     * class. This is the method to use by the client applications
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Executes the query(ries) and return the result sets which have to be closed by the client
     * class. This is the method to use by the client applications
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
            throws GcqsQuerySystemException {
        try {
            closeStatements();
            // Must be assigned before prepare, which checks and later binds vArguments.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.sql.SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex
                    .toString());
        }
    }

    /**
     * Returns a generic array result set. The number of elements is the same as the queries to be
     * executed. Each array element is a vector with two fields (each query): Query name and its
     * result set
     */
    public Vector getResults() {
        return vResultSet;
    }

    /**
     * Close all used statements (queries)
     */
    public void closeStatements() throws java.sql.SQLException {
        // Starts a fresh error text for this close pass.
        strError = new String();
        boolean bError = false;

        try {
            if (ps0 != null)
                ps0.close();
        } catch (java.sql.SQLException sqlex) {
            // A failure is recorded and closing continues, so one bad statement does not leave the
            // others open; each reference is set to null either way.
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
                    + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps0 = null;
        try {
            if (ps1 != null)
                ps1.close();
        } catch (java.sql.SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
                    + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps1 = null;
        try {
            if (ps2 != null)
                ps2.close();
        } catch (java.sql.SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
                    + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps2 = null;
        try {
            if (ps3 != null)
                ps3.close();
        } catch (java.sql.SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
                    + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps3 = null;
        try {
            if (ps4 != null)
                ps4.close();
        } catch (java.sql.SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
                    + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps4 = null;
        // Saved because closeConnections overwrites strError; the two texts are then joined with
        // the statement errors first.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Thrown only after every statement and the connection have been handled, with all
        // collected messages.
        if (bError || !bConnOk)
            throw new java.sql.SQLException(strError);
    }

    // aux
    private void prepare(int nBrowseMode) throws java.sql.SQLException,
            GcqsQuerySystemException {
        // Checked before any connection is taken, so a wrong block count costs no pool access; it
        // raises code 6.
        if (vArguments.size() != 5)
            throw new GcqsQuerySystemException(
                    6L,
                    "Arguments blocks and number queries do not match");
        // Open connections
        if (!openConnections())
            throw new java.sql.SQLException(strError);
        /* **********consulta*********** */
        String sQueryToken0 = "SELECT A.ID_RELA_APUNTES , A.FEC_HOR_APUNTE , "+
            "   A.FEC_HOR_INI , A.FEC_HOR_FIN,  "+
            "  A.FEC_HOR_FIN_PREVISTA,  "+
            "  A.COD_EQUIPO_AFECTADO ,  "+
            "  C.COD_TIPO_ODC,  "+
            "  ( SELECT NOM_FUNCIONAL  "+
            "  FROM CENBDE_V_ELEMENTOS  "+
            "  WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_EQUIPO_AFECTADO ) ) AS DES_EQUIPO_AFECTADO ,  "+
            "  A.COD_INSTALACION,  "+
            "  ( SELECT NOM_FUNCIONAL  "+
            "  FROM CENBDE_V_ELEMENTOS  "+
            "  WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_INSTALACION ) ) AS DES_INSTALACION ,  "+
            "  ( SELECT V1.ID_SECUENCIAL_ELEMENTOS  "+
            "  FROM CENBDE_V_ELEMENTOS V , CENBDE_V_ELEMENTOS V1  "+
            "  WHERE V.ID_SECUENCIAL_ELEMENTOS = A.COD_INSTALACION  "+
            "  AND V1.ID_SECUENCIAL_ELEMENTOS = ( SELECT V2.ID_SECUENCIAL_ELEMENTOS  "+
            "  FROM CENBDE_V_ELEMENTOS V2  "+
            "  WHERE V2.COD_FUNCIONAL = V.COD_FUNCIONAL_PADRE ) ) AS COD_PADRE ,  "+
            "  A.COD_TIPO_APUNTE ,  "+
            "  A.COD_USUARIO ,  "+
            "  B.DESCRIPCION AS DES_USUARIO ,  "+
            "  A.DES_APUNTE ,  "+
            "  A.DES_DESCRIPCION ,  "+
            "  A.ID_RELA_ESTADOS ,  "+
            "  A.ID_RELA_EV_ACT ,  "+
            "  ( SELECT B.DES_NOMBRE_EV_ACT  " + 
            "  FROM CENOPE_RELA_EV_ACT B  " + 
            "  WHERE B.ID_RELA_EV_ACT = A.ID_RELA_EV_ACT ) AS DES_RELA_EV_ACT ,  " + 
            "  A.IND_INCIDENCIA,  "+
            "  A.IND_RELEVANTE , A.IND_CORREGIDO ,  "+
            "  A.ID_APUNTE_AUX AS ID_APUNTE_ANTERIOR ,  "+
            "  A.OPTIMIST_LOCK,  "+
            "  C.COD_TIPO_EV_ACT,  "+
            "  A.ENVIO_LIBRO_DG,  "+
            "  C.COD_NODO_ASOCIADO AS COD_NODO_EV_ACT,  "+
            "  DECODE((SELECT COUNT(ID_RELA_APUNTES) FROM CENOPE_ININ_REL_RELA WHERE ID_RELA_APUNTES = A.ID_RELA_APUNTES),0,0,1) AS IND_INCIDENCIA_ININ,  "+
            "  ( SELECT COMUN.IND_OBLIGATORIO  "+
            "  FROM CENOPE_RELA_REL_DATOS_COMUNES COMUN  "+
            "  WHERE COMUN.ID_RELA_EV_ACT = C.ID_RELA_EV_ACT  "+
            "  AND COMUN.ID_RELA_DATOS_COMUNES = ? ) AS OBLI_PASS,  "+
            "  ( SELECT COD_FUNCIONAL  "+
            "  FROM CENBDE_V_ELEMENTOS  "+
            "  WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_EQUIPO_AFECTADO ) ) AS COD_FUNC_EQUIPO_AFECTADO,  "+
            "  C.IND_BLOQ_MENSUAL AS IND_BLOQUEO,  " +
            "  A.ID_RELA_DG, " +
            "  (SELECT OPTIMIST_LOCK FROM CENOPE_RELA_APUNTES WHERE ID_RELA_APUNTES = A.ID_RELA_DG) AS OL_RELA_DG, " +
            "  (SELECT ID_RELA_APUNTES FROM CENOPE_RELA_APUNTES AP WHERE AP.ID_RELA_DG = A.ID_RELA_APUNTES) AS ID_ORIGEN,  " +
            "  DECODE(A.ID_OT, null, 0, 1) as ind_ot_asociada ,  "+
            "  A.ID_OT,  "+
            "  A.NUM_OT,  "+
            "  (SELECT COD_TIPO_ELEMENTO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(A.COD_EQUIPO_AFECTADO)) AS TIPO_ELEM_EQ, "+
            "  COD_TIPO_DOCUM, "+
            "  A.ID_APUNTE_ESTADO, "+
            "  CENBDT_TRASLATE_TEXT((SELECT DESCRIPCION FROM CENOPE_RELA_APUNTES_ESTADOS WHERE ID_APUNTES_ESTADOS = A.ID_APUNTE_ESTADO), 'LAN_i18N') AS DES_APUNTE_ESTADO, "+
            "  C.IND_VEGE, "+
            "  C.IND_ANOMALIA, "+
            "  A.ESTADO AS ACTIVO, "+
            "  A.IND_REPERIBILITA AS IND_RETEN "+
            "  FROM CENOPE_RELA_APUNTES A ,  "+
            "  CENBDT_V_USUARIOS B,  "+
            "  CENOPE_RELA_EV_ACT C "+
            "  WHERE A.ID_RELA_APUNTES = ?  "+
            "  AND A.COD_USUARIO = B.CODIGO ( + )  "+
            "  AND A.ID_RELA_EV_ACT = C.ID_RELA_EV_ACT ( + )";
        // Query 0 has two placeholders: the first is in the OBLI_PASS subquery and the second
        // selects the record id, so block 0 supplies them in that order. The (+) outer joins keep
        // the record even without a matching user or event row. LAN_i18N appears once here.
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N",strLanguageUser);
        // Read-only with the caller's scroll type; an unsupported type surfaces as SQLException
        // wrapped with code -1.
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode,
                ResultSet.CONCUR_READ_ONLY);
        // Zero means no row limit under JDBC.
        ps0.setMaxRows(0);
        /* **********consulta*********** */
        /* **********consulta*********** */
        String sQueryToken1 = "SELECT A.FEC_HOR_COMENTARIO , A.COD_USUARIO_COMENTARIO , B.DESCRIPCION AS DES_USUARIO ,  "+
            "  A.DES_COMENTARIO , A.OPTIMIST_LOCK  "+
            "  FROM CENOPE_RELA_COMENTARIOS A , CENBDT_V_USUARIOS B  "+
            "  WHERE ID_RELA_APUNTES = ?  "+
            "  AND A.COD_USUARIO_COMENTARIO = B.CODIGO "+
            "  ORDER BY A.FEC_HOR_COMENTARIO DESC , A.FEC_HOR_ACT DESC";
        // No LAN_i18N marker is present, so the replacement returns the text unchanged. Comments
        // join users with an inner join, so a comment whose user has no match is left out, and the
        // newest come first.
        sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);
        ps1 = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode,
                ResultSet.CONCUR_READ_ONLY);
        ps1.setMaxRows(0);
        /* **********consulta*********** */
        /* **********consulta*********** */
        String sQueryToken2 = "SELECT A.ID_INCIDENCIA, A.COD_ININ_INCIDENCIAS_USU, A.FEC_HOR_INI_TS AS FEC_HOR_INI, "+
            "   A.FEC_HOR_FIN_TS AS FEC_HOR_FIN, A.COD_ACT_FISICO, H.NOM_FUNCIONAL, "+
            "  A.ID_ININ_ESTADO, A.COD_TIPO, "+
            "  A.COD_FALLO, A.COD_ORIGEN, "+
            "  (CENBDT_TRASLATE_VIEWID('O1H', 'DES',A.COD_TIPO , 'LAN_i18N')) AS DES_CORT_TIPOS, "+
            "  CENBDT_TRASLATE_TEXT(D.DES_ESTADO,'LAN_i18N') AS DES_ESTADO, "+
            "  (CENBDT_TRASLATE_VIEWID('O1E', 'DES', A.COD_FALLO, 'LAN_i18N')) AS DES_CORT_FALLOS, "+
            "  (CENBDT_TRASLATE_VIEWID('O1G', 'DES', A.COD_ORIGEN, 'LAN_i18N')) AS DES_CORT_ORIGENES, "+
            "  NVL(COUNT(G.ID_INCIDENCIA_INT), 0) AS IND_ININ_REL_INGE "+
            "  FROM CENOPE_ININ_INCIDENCIAS A, CENOPE_ININ_REL_RELA B, "+
            "  CENOPE_ININ_ESTADOS D, "+
            "  CENOPE_ININ_REL_INGE G, CENBDE_V_ELEMENTOS H "+
            "  WHERE B.ID_RELA_APUNTES = ? "+
            "  AND B.ID_INCIDENCIA = A.ID_INCIDENCIA "+
            "  AND A.ID_ININ_ESTADO = D.ID_ININ_ESTADO (+) "+
            "  AND A.ID_INCIDENCIA = G.ID_INCIDENCIA_INT (+) "+
            "  AND A.COD_ACT_FISICO = H.ID_SECUENCIAL_ELEMENTOS "+
            "  GROUP BY A.ID_INCIDENCIA,A.COD_ININ_INCIDENCIAS_USU, A.FEC_HOR_INI_TS, A.FEC_HOR_FIN_TS, "+
            "   A.COD_ACT_FISICO, H.NOM_FUNCIONAL, A.ID_ININ_ESTADO, A.COD_TIPO, "+
            "  A.COD_FALLO, A.COD_ORIGEN, D.DES_ESTADO";
        // Every LAN_i18N marker, five in all, gets the same language code. The outer join to
        // CENOPE_ININ_REL_INGE plus GROUP BY gives one row per incident with a count of related
        // rows, which is 0 when there are none.
        sQueryToken2 = replaceLanguage(sQueryToken2, "LAN_i18N", strLanguageUser);
        ps2 = conndbcenope.prepareStatement(sQueryToken2, nBrowseMode,
                ResultSet.CONCUR_READ_ONLY);
        ps2.setMaxRows(0);
        /* **********consulta*********** */
        /* **********consulta*********** */
        String sQueryToken3 = "SELECT A.ID_RELA_APUNTES,A.FEC_HOR_APUNTE, "+
            "  A.FEC_HOR_INI,A.FEC_HOR_FIN, "+
            "  A.COD_EQUIPO_AFECTADO,A.COD_INSTALACION, "+
            "  A.COD_TIPO_APUNTE,A.COD_USUARIO, "+
            "  A.DES_APUNTE,A.ID_RELA_ESTADOS, "+
            "  A.ID_RELA_EV_ACT,A.IND_INCIDENCIA, "+
            "  A.IND_RELEVANTE, A.IND_CORREGIDO, "+
            "  A.ID_APUNTE_AUX AS ID_APUNTE_ANTERIOR, A.OPTIMIST_LOCK "+
            "   FROM CENOPE_RELA_APUNTES A "+
            "   WHERE A.ID_APUNTE_AUX = ?";
        // Returns the records whose ID_APUNTE_AUX equals the given id; no marker is present, so
        // the text is unchanged.
        sQueryToken3 = replaceLanguage(sQueryToken3, "LAN_i18N", strLanguageUser);
        ps3 = conndbcenope.prepareStatement(sQueryToken3, nBrowseMode,
                ResultSet.CONCUR_READ_ONLY);
        ps3.setMaxRows(0);
        /* **********consulta*********** */
        /* **********consulta*********** */
        String sQueryToken4 = "SELECT COD_CAMPO, IND_OBLIGATORIO, OPTIMIST_LOCK "+
            "       FROM CENOPE_RELA_CONFIG_ANOM "+
            "           WHERE COD_INSTALACION = ?";
        // The single placeholder is bound as a string from block 4.
        sQueryToken4 = replaceLanguage(sQueryToken4, "LAN_i18N", strLanguageUser);
        ps4 = conndbcenope.prepareStatement(sQueryToken4, nBrowseMode,
                ResultSet.CONCUR_READ_ONLY);
        ps4.setMaxRows(0);
        /* **********consulta*********** */
    }
    
    /**
     * Replaces every non-overlapping match from left to right; for example "'LAN_i18N' x
     * 'LAN_i18N'" with "ES" gives "'ES' x 'ES'". An empty pattern returns the input as is, since
     * indexOf of "" always matches and the loop would never advance.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
        if ( aOldPattern.equals("") ) {
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // Copies the text before each match, then the replacement, and resumes just after the
        // match.
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append( aInput.substring(startIdx, idxOld) );
            result.append( aNewPattern );
            startIdx = idxOld + aOldPattern.length();
        }
        // Appends whatever follows the last match, or the whole input when nothing matched.
        result.append( aInput.substring(startIdx) );
        return result.toString();
    }

    // Abrimos las conecciones
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        // A supplied connection is used as is; otherwise an existing pooled one is reused and the
        // pool is only asked when none is held.
        if (!bSetConnection) {
            try {
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope",
                            "CENOPE_MET_RELA_DET_ANOMALIA");
            } catch (Exception excp) {
                // Any pool failure is turned into text and false so prepare can throw SQLException
                // with it.
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    // Liberamos las conecciones usadas
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        // A caller-supplied connection is never freed here.
        if (!bSetConnection) {
            try {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_DET_ANOMALIA",
                            conndbcenope);
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even if freeing failed, so the next open asks the pool again.
            conndbcenope = null;
        }
        return bOk;
    }

    // Ejecutamos las Queys
    private boolean executeQuerys() throws GcqsQuerySystemException {
        // vResultSet is assigned only after all five queries succeed; a failure partway leaves it
        // holding the previous run's Vector.
        try {
            /* **********consulta*********** */
            Vector vResultSetAux = new Vector(
                    5);
            // Block 0 holds two values: a string for the OBLI_PASS subquery and a numeric string
            // for the record id.
            Vector vQueryArgument = (Vector) vArguments.get(0);
            // A wrong size in any block raises code 1 before that query runs.
            if (vQueryArgument.size() != 2)
                throw new GcqsQuerySystemException(
                        1L,
                        "Invalid number of arguments");
            ps0.setString(1, (String) vQueryArgument.get(0));
            // Numeric strings go through Double and are truncated, so "42.0" and "42.9" both bind
            // 42; non-numeric text raises NumberFormatException, reported as code -2.
            ps0.setLong(2, new Double((String) vQueryArgument.get(1)).longValue());
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_RELA_DET_APUNTE");
            // The result set is left open and stored under its query name for getResultSet.
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            /* **********consulta*********** */
            /* **********consulta*********** */
            Vector vQueryArgument1 = (Vector) vArguments.get(1);
            if (vQueryArgument1.size() != 1)
                throw new GcqsQuerySystemException(
                        1L,
                        "Invalid number of arguments");
            // Blocks 1 to 3 each carry one numeric string, parsed the same way as the id in block
            // 0.
            ps1.setLong(1, new Double((String) vQueryArgument1.get(0)).longValue());
            Vector vResultSetQuery1 = new Vector(2);
            vResultSetQuery1.add(0, "CENOPE_QRY_RELA_OBT_COMENTARIOS");
            vResultSetQuery1.add(1, ps1.executeQuery());
            vResultSetAux.add(1, vResultSetQuery1);
            /* **********consulta*********** */
            /* **********consulta*********** */
            Vector vQueryArgument2 = (Vector) vArguments.get(2);
            if (vQueryArgument2.size() != 1)
                throw new GcqsQuerySystemException(
                        1L,
                        "Invalid number of arguments");
            ps2.setLong(1, new Double((String) vQueryArgument2.get(0)).longValue());
            Vector vResultSetQuery2 = new Vector(2);
            vResultSetQuery2.add(0, "CENOPE_QRY_RELA_OBT_ININ");
            vResultSetQuery2.add(1, ps2.executeQuery());
            vResultSetAux.add(2, vResultSetQuery2);
            /* **********consulta*********** */
            /* **********consulta*********** */
            Vector vQueryArgument3 = (Vector) vArguments.get(3);
            if (vQueryArgument3.size() != 1)
                throw new GcqsQuerySystemException(
                        1L,
                        "Invalid number of arguments");
            ps3.setLong(1, new Double((String) vQueryArgument3.get(0)).longValue());
            Vector vResultSetQuery3 = new Vector(2);
            vResultSetQuery3.add(0, "CENOPE_QRY_RELA_APUNTE_CORREGIDO");
            vResultSetQuery3.add(1, ps3.executeQuery());
            vResultSetAux.add(3, vResultSetQuery3);
            /* **********consulta*********** */
            /* **********consulta*********** */
            Vector vQueryArgument4 = (Vector) vArguments.get(4);
            if (vQueryArgument4.size() != 1)
                throw new GcqsQuerySystemException(
                        1L,
                        "Invalid number of arguments");
            // The installation code is bound as text without numeric parsing.
            ps4.setString(1, (String) vQueryArgument4.get(0));
            Vector vResultSetQuery4 = new Vector(2);
            vResultSetQuery4.add(0, "CENOPE_QRY_RELA_CONFIG_ANOMAL");
            vResultSetQuery4.add(1, ps4.executeQuery());
            vResultSetAux.add(4, vResultSetQuery4);
            /* **********consulta*********** */
            // Asignamos
            vResultSet = vResultSetAux;
            return true;
        } catch (java.sql.SQLException sqlex) {
            // SQL failures become code -1, errors this class raised pass through unchanged, and
            // any other exception, such as a bad cast or number, becomes code -2.
            throw new GcqsQuerySystemException(-1L,
                    sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L,
                    ex.toString());
        }
    }
}
