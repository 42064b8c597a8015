/*
 * Builds and runs one fixed Oracle query that lists incident time segments with their energy and
 * cause for elements found by walking an element hierarchy, and exposes the open ResultSet under
 * the name CENOPE_QRY_PADI_ENEL_UNAVA_SUMMARY. Callers run init, optionally setConnection, then an
 * execute overload. Execute closes the previous statement; prepare checks the single ten-value
 * argument block, splices each value into the SQL text through PatternTemplateSQL and prepares the
 * statement; executeQuerys stores the result for getResultSet and getResults. The connection is
 * either borrowed from the shared pool and given back in closeStatements, or supplied by the
 * caller and never closed here.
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

public class CENOPE_MET_PADI_ENEL_UNAVA_SUMMARY implements IExecutorMethod {

    /**
     * Messages from the last openConnections, closeConnections or closeStatements call, used as
     * the text of the SQLException thrown on failure; each of those methods resets it first.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * True once setConnection accepted a non-null connection; from then on the pool is neither
     * asked for nor given back a connection, so the caller keeps ownership of conndbcenope.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    /**
     * The only statement; replaced by every execute and closed by closeStatements, which in JDBC
     * also closes the ResultSet it produced, so a result must be read before the next execute.
     */
    private PreparedStatement ps = null;
    private Pool refPool = Pool.getInstance();
    /**
     * Either borrowed from refPool under the key dbcenope or supplied by the caller, depending on
     * bSetConnection.
     */
    private Connection conndbcenope = null;

    public void init(String strMethod,
            Vector vArgumentValues,
            long lUserId,
            String strUserName,
            long lProfileId,
            String strLanguage,
            String strCountry) {
        strMethodName = strMethod;
        // Upper-cased and quote-doubled because prepare splices it into the quoted literal
        // 'LAN_i18N' of the query text, so es ends up as 'ES'.
        strLanguageUser = escapeQuotes(strLanguage.toUpperCase());
        // Expected to hold exactly one inner Vector of ten values; prepare checks both counts.
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            // Gives back any pooled connection before adopting the caller's one; bSetConnection is
            // still false at this point, so closeConnections really frees it. A null argument
            // changes nothing.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Returns a one-element Vector holding 0; prepare likewise calls setMaxRows(0), which in JDBC
     * means no row limit.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // Valid only after a successful execute, since vResultSet stays null until executeQuerys
        // fills it; the layout is [[query name, ResultSet]], so index 0 then 1 reaches the
        // ResultSet. Any other name raises code 13.
        if (strQueryName.equals("CENOPE_QRY_PADI_ENEL_UNAVA_SUMMARY")) {
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        }
        throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        // Defaults to a forward-only cursor; the browse mode goes straight to prepareStatement,
        // with read-only concurrency.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing first releases the previous statement and any pooled connection, so prepare
            // borrows a fresh pooled connection unless one was supplied, and older ResultSets
            // become unusable.
            closeStatements();
            // Prepare the call
            prepare(nBrowseMode);
            // Execute querys
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            // Query-system errors pass through with their own codes; SQL failures, including
            // connection and close errors, are wrapped with code -1.
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Close prepared statements
            closeStatements();
            // Execute querys
            strMethodName = strMethod;
            // Replaces the argument block given to init, so later parameterless execute calls
            // reuse these arguments.
            vArguments = vArgumentsParam;
            // Prepare the call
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
        // Statement and connection errors are both collected here so one SQLException can report
        // all of them.
        strError = new String();
        boolean bError = false;

        // Close Statement
        try {
            if (ps != null) {
                ps.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even when close failed, so a later call does not try to close the same statement
        // again.
        ps = null;

        // closeConnections resets strError, so the statement message is kept aside and prepended
        // afterwards; a failed close plus a failed pool release yields both lines in one message.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Thrown only after both steps ran, so the connection is still released when closing the
        // statement fails.
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // One argument block per query, and this method has one query.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

// Open connections
        if (!openConnections()) {
            throw new SQLException(strError);
        }

// Statement CENOPE_QRY_PADI_ENEL_UNAVA_SUMMARY
        String sQuery = "SELECT   \t DECODE ( TABLA.COD_TIPO_NIVEL1 , ? , '' ,   \t \t\t\t\t\t ( SELECT CENBDE_V_ELEMENTOS.NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS   \t\t\t\t\t\t WHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = TABLA.ID_SEC_ELEMENTO_NIVEL0 ) ) AS NIVEL0 ,   \t DECODE ( TABLA.COD_TIPO_NIVEL1 , ? , '' ,   \t \t\t\t\t\t ( SELECT CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS   \t\t\t\t\t\t WHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = TABLA.ID_SEC_ELEMENTO_NIVEL0 ) ) AS ID_NIVEL0 ,   \t TABLA.AREA AS NIVEL1 ,   \t TABLA.ID_AREA AS ID_NIVEL1 ,   \t TABLA.CENTRAL AS NIVEL2 ,   \t TABLA.ID_CENTRAL AS ID_NIVEL2 ,   \t TABLA.GRUPO AS NIVEL3 ,   \t TABLA.ID_GRUPO AS ID_NIVEL3 ,   \t TABLA.ID_INCIDENCIA ,   \t TABLA.FEC_INI_TRAMO ,   \t TABLA.FEC_FIN_TRAMO ,   \t TABLA.ENERGY ,   \t TABLA.ID_CAUSA ,   \t TABLA.CAUSA,   \t TABLA.ID_COMUN_MODULO   FROM   \t (    \t SELECT DISTINCT   \t \t ( SELECT COD_TIPO_ELEMENTO FROM CENBDE_V_ELEMENTOS WHERE COD_FUNCIONAL =   \t\t\t\t\t ( SELECT COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS   \t\t\t\t\t WHERE COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE ) ) AS COD_TIPO_NIVEL1,   \t\t ( SELECT COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS WHERE COD_FUNCIONAL =   \t\t\t\t\t ( SELECT COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS   \t\t\t\t\t WHERE COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE ) ) AS ID_SEC_ELEMENTO_NIVEL0,   \t\t ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE COD_FUNCIONAL =   \t\t\t\t ( SELECT COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS   \t\t\t\t WHERE COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE ) ) AS AREA,   \t\t ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS WHERE COD_FUNCIONAL =   \t\t\t\t ( SELECT COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS   \t\t\t\t WHERE COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE ) ) AS ID_AREA,   \t\t ( SELECT CENBDE_V_ELEMENTOS.NOM_FUNCIONAL AS CENTRAL FROM CENBDE_V_ELEMENTOS   \t\t\tWHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE ) AS CENTRAL,   \t\t ( SELECT CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS CENTRAL FROM CENBDE_V_ELEMENTOS   \t\t\tWHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE ) AS ID_CENTRAL,   \t\tELEMENTOS.NOM_FUNCIONAL AS GRUPO,   \t\tELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO,   \t\tCENBDT_TRASLATE_TEXT(CENOPE_COMUN_CAUSA.DESCRIPCION , 'LAN_i18N')AS CAUSA,   \t\tCENOPE_COMUN_CAUSA_INGE_DEGE.ID_CAUSA,   \t\tTABLA_INCIDENCIAS.ID_INCIDENCIA,   \t\tTABLA_INCIDENCIAS.FEC_INI_TRAMO,   \t\tTABLA_INCIDENCIAS.FEC_FIN_TRAMO,   \t\tTABLA_INCIDENCIAS.ENERGY,   \t\tTABLA_INCIDENCIAS.ID_COMUN_MODULO   \tFROM   \t\t(SELECT   \t \t DECODE((SELECT CENOPE_DEGE_DETALLE.COD_DEGE_DESCARGOS_USU FROM CENOPE_DEGE_DETALLE WHERE CENOPE_DEGE_DETALLE.COD_DEGE_DESCARGOS_USU = CENOPE_INGE_DETALLE.COD_INGE_DETALLE_USU), NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_INGE'),(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_DEGE')) AS ID_COMUN_MODULO,   \t\t CENOPE_INGE_INCIDENCIAS.ID_INGE_INCIDENCIA AS ID_INCIDENCIA,   \t\t CENOPE_INGE_TRAMOS.FEC_HOR_INI_TS AS FEC_INI_TRAMO,   \t\t CENOPE_INGE_TRAMOS.FEC_HOR_FIN_TS AS FEC_FIN_TRAMO,   \t\t CENOPE_INGE_TRAMOS.ENE_INDISPONIBLE AS ENERGY,   \t\t\tCENOPE_INGE_DETALLE.COD_NODO_ASOCIADO,   \t\t\tCENOPE_INGE_INCIDENCIAS.ID_CAUSA   \t\t FROM   \t\t\tCENOPE_INGE_INCIDENCIAS,   \t\t\tCENOPE_INGE_DETALLE,   \t\t\tCENOPE_INGE_TRAMOS,   \t\t\tCENOPE_INGE_FUNCION_GRUPO   \t\t WHERE   \t\t \tCENOPE_INGE_INCIDENCIAS.ID_INGE_INCIDENCIA = CENOPE_INGE_DETALLE.ID_INGE_INCIDENCIA   \t\t\tAND CENOPE_INGE_DETALLE.ID_INGE_DETALLE = CENOPE_INGE_TRAMOS.ID_INGE_DETALLE   \t\t\t/*SE BUSCAN TRAMOS CUYO INICIO O FINAL ESTAN DENTRO DEL DIA SELECCIONADO */   \t\t\tAND CENOPE_INGE_TRAMOS.FEC_HOR_FIN_TS >= ? \t   \t\t\tAND CENOPE_INGE_TRAMOS.FEC_HOR_INI_TS <= ?   \t\t\tAND CENOPE_INGE_FUNCION_GRUPO.COD_MODO_FUNCIONAM = TO_CHAR(? )   \t\t\tAND CENOPE_INGE_FUNCION_GRUPO.ID_INGE_INCIDENCIA = CENOPE_INGE_INCIDENCIAS.ID_INGE_INCIDENCIA   \t\t) TABLA_INCIDENCIAS,   \t\tCENOPE_COMUN_CAUSA ,   \t\tCENOPE_COMUN_CAUSA_INGE_DEGE ,   \t \t(SELECT ID_SECUENCIAL_ELEMENTOS , COD_TIPO_ELEMENTO , NOM_FUNCIONAL ,   \t\t\t\tNUM_NIVEL , COD_FUNCIONAL_PADRE , ID_SECUENCIAL_INVENTARIO   \t\t FROM CENBDE_V_ELEMENTOS   \t\t WHERE (((SELECT VALOR   \t\t\t\t FROM CENBDT_GLOBAL_CTE   \t\t\t\t WHERE GLOBAL_CTE = 'OPE_periodicity_daily') = ?   \t\t\t \t \t\tAND ((SELECT TRIM(VALOR_CARACTERISTICA )   \t\t\t\t \t\t\t FROM CENBDE_VALOR_CARAC_TIPO   \t\t\t\t \t\t\t WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO   \t\t\t\t\t \t\t \t\t\t\t\t\t\t\t FROM CENBDE_V_ELEMENTOS ELEMENTOS   \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tWHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN'   \t\t\t\t\t \t\t\t\t\t\t\t\t \t\t\tSTART WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO   \t\t\t\t\t \t\t\t\t\t\t\t\t\t\t\tCONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)   \t\t\t\t\t\tAND ID_TIPO_RESTO = (SELECT VALOR   \t\t\t\t \t\t\t\t\t\t \t FROM CENBDT_GLOBAL_CTE   \t\t\t\t\t\t\t\t\t \t\t WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) IS NULL   \t\t\t\t OR   \t\t\t\t (SELECT VALOR_CARACTERISTICA   \t\t\t\t FROM CENBDE_VALOR_CARAC_TIPO   \t\t\t\t WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO   \t\t\t\t \t\t \t\t\t\t\t\t FROM CENBDE_V_ELEMENTOS ELEMENTOS   \t\t\t\t\t\t\t\t\t\t\t\t \t WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN'   \t\t\t\t \t\t\t\t\t\t\t\t\t START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO   \t\t\t \t\t\t\t\t\t\t\t\t\t CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)   \t\t\t\t\t\t AND ID_TIPO_RESTO = (SELECT VALOR   \t\t\t\t \t\t \t \t\t\t \t FROM CENBDT_GLOBAL_CTE   \t\t\t\t\t\t\t\t\t \t\t WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) = ? ))   \t\t OR   \t\t\t\t ((SELECT VALOR   \t\t\t\t FROM CENBDT_GLOBAL_CTE   \t\t\t\t \tWHERE GLOBAL_CTE = 'OPE_periodicity_monthly') = ?   \t\t\t \t\t \t AND (SELECT VALOR_CARACTERISTICA   \t\t\t\t \t\t \t FROM CENBDE_VALOR_CARAC_TIPO   \t\t\t\t \t\t\t WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO   \t\t\t\t\t \t\t \t\t \t\t\t\t\t\t \t FROM CENBDE_V_ELEMENTOS ELEMENTOS   \t\t\t\t\t\t\t\t\t\t\t\t\t \t\t\t WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN'   \t\t\t\t\t\t\t\t\t\t\t\t \t\t\t\t START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO   \t\t\t\t\t\t\t\t\t\t\t\t\t \t\t\t CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)   \t\t\t\t\t\t\t\t\t AND ID_TIPO_RESTO = (SELECT VALOR   \t\t\t\t \t\t\t\t\t \t \t\t\t \t FROM CENBDT_GLOBAL_CTE   \t\t\t\t\t\t\t\t\t \t\t\t\t\t WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) = ? ))   \t\t START WITH ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ? AND ? = ?   \t\t \t \t\t\t\t\t\t\t\t UNION   \t\t \t\t\t\t\t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> ? )   \t\t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE   \t\t AND NUM_NIVEL <= ?   \t\t) ELEMENTOS,   \t\t(SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST WHERE CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS = ( DECODE((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RRIE'),NULL, 34,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RRIE')))) ELEMENTOS_PADI,   \t\t(SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST WHERE CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS = ( DECODE((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_INGE'),NULL, 4,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_INGE' )))) ELEMENTOS_INGE   \tWHERE   \t\tTABLA_INCIDENCIAS.COD_NODO_ASOCIADO = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS   \t\tAND ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ELEMENTOS_PADI.ID_BDI_INST   \t\tAND ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ELEMENTOS_INGE.ID_BDI_INST   \t\tAND ELEMENTOS.COD_TIPO_ELEMENTO = ?   \t\tAND CENOPE_COMUN_CAUSA_INGE_DEGE.ID_CAUSA IN ( ? )   \t\tAND CENOPE_COMUN_CAUSA.ID_CAUSA_PADRE = CENOPE_COMUN_CAUSA_INGE_DEGE.ID_CAUSA   \t\tAND TABLA_INCIDENCIAS.ID_CAUSA = CENOPE_COMUN_CAUSA.ID_CAUSA   \t\t ) TABLA   ORDER BY NIVEL0, AREA, CENTRAL, GRUPO, ID_COMUN_MODULO, CAUSA, ID_CAUSA, ID_INCIDENCIA";
        // Every LAN_i18N, here the argument of CENBDT_TRASLATE_TEXT, becomes the user's language
        // code.
        sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
        Vector vQueryArgument = (Vector) vArguments.get(0);
        // Values: 0 and 1 window start and end, 2 mode code, 3 periodicity, 4 starting element
        // type, 5 start element id, 6 the value it is compared with, 7 maximum level, 8 final
        // element type, 9 a String array of cause ids.
        if (vQueryArgument.size() != 10) {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        }
        // Tells whether a failing cast read the array at index 9 or a scalar, so a
        // ClassCastException maps to code 11 or 12; it is reset before every scalar cast.
        boolean bArrayExpected = false;
        try {
            PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQuery);
            bArrayExpected = false;
            // Markers 0 and 1 compare the area's element type with argument 4; when they match,
            // NIVEL0 and ID_NIVEL0 yield ''. Mode 0 is used for values passed as given, mode 1 for
            // values this class first wrapped in TO_DATE or TO_NUMBER.
            ptSQL.setArgument(0, (String) vQueryArgument.get(4), 0);
            bArrayExpected = false;
            ptSQL.setArgument(1, (String) vQueryArgument.get(4), 0);
            bArrayExpected = false;
            // Each date is quote-escaped and wrapped in TO_DATE with a fixed format mask, so the
            // argument text must follow that mask.
            ptSQL.setArgument(2, "TO_DATE('" + escapeQuotes((String) vQueryArgument.get(0)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
            bArrayExpected = false;
            ptSQL.setArgument(3, "TO_DATE('" + escapeQuotes((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
            bArrayExpected = false;
            // Wrapped in TO_NUMBER, then compared through TO_CHAR with COD_MODO_FUNCIONAM.
            ptSQL.setArgument(4, toNumberLiteral((String) vQueryArgument.get(2)), 1);
            bArrayExpected = false;
            // Argument 3 fills markers 5 to 8: an element qualifies when the value equals the
            // daily constant and its CEN ancestor's characteristic is null or equal to it, or when
            // it equals the monthly constant and that characteristic equals it.
            ptSQL.setArgument(5, (String) vQueryArgument.get(3), 0);
            bArrayExpected = false;
            ptSQL.setArgument(6, (String) vQueryArgument.get(3), 0);
            bArrayExpected = false;
            ptSQL.setArgument(7, (String) vQueryArgument.get(3), 0);
            bArrayExpected = false;
            ptSQL.setArgument(8, (String) vQueryArgument.get(3), 0);
            bArrayExpected = false;
            ptSQL.setArgument(9, (String) vQueryArgument.get(4), 0);
            bArrayExpected = false;
            // Markers 10 to 14 choose the walk's roots: with arguments 5 and 6 both 7, the ? = ?
            // branch holds and the walk starts at every element of the argument 4 type; with 5 set
            // to 120 and 6 to 7, only the ? <> ? branch holds and the walk starts at element 120.
            ptSQL.setArgument(10, toNumberLiteral((String) vQueryArgument.get(5)), 1);
            bArrayExpected = false;
            ptSQL.setArgument(11, toNumberLiteral((String) vQueryArgument.get(6)), 1);
            bArrayExpected = false;
            ptSQL.setArgument(12, toNumberLiteral((String) vQueryArgument.get(5)), 1);
            bArrayExpected = false;
            ptSQL.setArgument(13, toNumberLiteral((String) vQueryArgument.get(5)), 1);
            bArrayExpected = false;
            ptSQL.setArgument(14, toNumberLiteral((String) vQueryArgument.get(6)), 1);
            bArrayExpected = false;
            // Maximum NUM_NIVEL the CONNECT BY walk may reach.
            ptSQL.setArgument(15, toNumberLiteral((String) vQueryArgument.get(7)), 1);
            bArrayExpected = false;
            // Element type that every row finally kept must have.
            ptSQL.setArgument(16, (String) vQueryArgument.get(8), 0);
            bArrayExpected = true;
            // Empty cause lists are refused with code 19 before any statement is prepared.
            if ( ( (String[]) vQueryArgument.get(9)).length == 0) {
                throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
            }
            // Each cause id becomes a TO_NUMBER literal, e.g. {"3","5"} gives TO_NUMBER('3') and
            // TO_NUMBER('5') for the IN list of marker 17.
            ptSQL.setArgumentArray(17, toNumberLiterals((String[]) vQueryArgument.get(9)), 1);
            // Prepare Statement
            try {
                ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                ps.setMaxRows(0);
            } catch (NotEnoughArgumentsException neaex) {
                // Rethrown as SQLException so execute reports it with code -1.
                throw new SQLException(neaex.toString());
            }
        } catch (ClassCastException ex) {
            // Wrong types in the argument block end here, e.g. a Long at index 2 gives 12 and a
            // String at index 9 gives 11.
            throw new GcqsQuerySystemException (bArrayExpected?11L:12L,
                                                (bArrayExpected?"An array value":"A primitive value") + " was expected");
        }
    }

    /**
     * Doubles each single quote so a value stays inside its SQL string literal, e.g. it's becomes
     * it''s; null is returned as null.
     */
    private static String escapeQuotes(String value) {
        if (value == null) {
            return null;
        }
        return value.replaceAll("'", "''");
    }

    /**
     * Turns "12" into TO_NUMBER('12'), leaving the numeric conversion to the database; null stays
     * null.
     */
    private static String toNumberLiteral(String value) {
        if (value == null) {
            return null;
        }
        return "TO_NUMBER('" + escapeQuotes(value) + "')";
    }

    /**
     * Converts element by element, keeping order and length.
     */
    private static String[] toNumberLiterals(String[] values) {
        String[] result = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = toNumberLiteral(values[i]);
        }
        return result;
    }

    /**
     * Replaces every non-overlapping occurrence left to right by plain text search, e.g.
     * 'LAN_i18N' with ES gives 'ES'; no regex is involved, so patterns need no escaping.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // An empty pattern would match at the same index forever, so the input is returned
        // untouched.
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
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        // A caller-supplied connection is used as is; otherwise one is borrowed only when none is
        // held, so repeated calls do not take a second connection.
        if (!bSetConnection) {
            try {
                if (conndbcenope == null) {
                    // Borrowed under the same key and class name that closeConnections uses to
                    // give it back.
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADI_ENEL_UNAVA_SUMMARY");
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;
        // Reset here, which is why closeStatements saves its own message before calling this.
        strError = new String();

        // Caller-supplied connections are left open and kept.
        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_ENEL_UNAVA_SUMMARY", conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Nulled even if freeing failed, so openConnections borrows a new one next time.
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * Builds the layout [[name, ResultSet]] in a new Vector and assigns vResultSet only after
     * executeQuery succeeds, so a failed run leaves the previous Vector in place, whose ResultSet
     * was already closed with its statement.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            // Prepare ResultSet output vector
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = null;
            // Execute Statement CENOPE_QRY_PADI_ENEL_UNAVA_SUMMARY
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add( 0, "CENOPE_QRY_PADI_ENEL_UNAVA_SUMMARY");
            vResultSetQuery.add( 1, ps.executeQuery());
            vResultSetAux.add( 0, vResultSetQuery);

            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            // SQL errors map to code -1 and any other exception to -2.
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }

    }

}
