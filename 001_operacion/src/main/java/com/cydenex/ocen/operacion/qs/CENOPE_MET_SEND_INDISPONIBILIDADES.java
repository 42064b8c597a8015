/*
 * Runs one fixed Oracle query for a given date and returns the open ResultSet through the
 * IExecutorMethod interface. Each row carries a type tag, element identifiers, start and end date
 * and time, unavailable energy and a reason. A caller sets the method name, language and arguments
 * with init, or passes name and arguments straight to execute, and may first install its own
 * Connection with setConnection. Each execute closes the previous statement, prepares the SQL with
 * the user's language inserted, binds the single date argument and stores the result as [[query
 * name, ResultSet]] for getResultSet and getResults. Without a supplied connection, a pooled
 * "dbcenope" connection is taken in prepare and returned by the next closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Instances keep per-run state (arguments, statement, connection), and each execute closes the
 * statement of the previous run, which under JDBC also closes the ResultSet that run handed out.
 */
public class  CENOPE_MET_SEND_INDISPONIBILIDADES implements IExecutorMethod
{
    /**
     * Error text collected by the open and close helpers; each helper resets it to empty first, so
     * it only holds messages from the latest call.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * One argument block per query: element 0 must itself be a Vector holding exactly one date
     * string, checked in prepare and executeQuerys.
     */
    private Vector vArguments = null;
    /**
     * Null until the first successful execute; afterwards a one-element Vector whose entry is the
     * pair [query name, ResultSet].
     */
    private Vector vResultSet = null;
    /**
     * True once a caller-supplied connection is installed; from then on openConnections and
     * closeConnections leave the connection alone and never hand it to the pool.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;

    /**
     * Kept so closeStatements can close it, together with its ResultSet, before the next run.
     */
    private PreparedStatement preparedStatement = null;

    private Pool refPool = Pool.getInstance();
    /**
     * Either a connection borrowed from refPool or the one given to setConnection, depending on
     * bSetConnection.
     */
    private Connection conndbcenope = null;


    public void init(String strMethod, Vector vArgumentValues, long lUserId,
                     String strUserName, long lProfileId, String strLanguage,
                     String strCountry)
    {
        strMethodName = strMethod;

        // Upper-cased here and later substituted into the SQL as the language argument of
        // CENBDT_TRASLATE_VIEWID; a null strLanguage throws at this point.
        strLanguageUser = strLanguage.toUpperCase();

        vArguments = vArgumentValues;
    }


    public void setConnection(Connection conn)
    {
        if (conn != null) {
            // Runs while bSetConnection is still false, so a pooled connection held from an
            // earlier run is returned to the pool instead of being overwritten. A null conn is
            // ignored.
            closeConnections();

            conndbcenope = conn;
            bSetConnection = true;
        }
    }


    public Vector getMaxNumberOfRecords()
    {
        // Reports 0, which agrees with setMaxRows(0) in prepare; JDBC reads zero as no row limit.
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }


    public ResultSet getResultSet(String strQueryName)
        throws NameNotFoundException
    {
        // Needs a successful execute first, since it reads the ResultSet stored at
        // vResultSet[0][1]; any other name raises code 13.
        if (strQueryName.equals("CENOPE_QRY_SEND_INDISPONIBILIDADES"))
        return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        else
        throw new NameNotFoundException(13L, strQueryName);
    }



    public boolean execute()
        throws GcqsQuerySystemException
    {
        // Defaults to a forward-only cursor.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }


    public boolean execute(int nBrowseMode)
        throws GcqsQuerySystemException
    {
        boolean bOk = false;

        try {
            // Closing first releases the previous statement and, in pooled mode, the previous
            // connection, which prepare then borrows again.
            closeStatements();
            prepare(nBrowseMode);

            bOk = executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            // SQL errors from closing or preparing are wrapped with code -1;
            // GcqsQuerySystemException passes through unchanged.
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }

        return bOk;
    }


    public boolean execute(String strMethod, Vector v)
        throws GcqsQuerySystemException
    {
        return execute(strMethod, v, ResultSet.TYPE_FORWARD_ONLY);
    }


    public boolean execute(String strMethod, Vector v, int nBrowseMode)
        throws GcqsQuerySystemException
    {
        boolean bOk = false;

        try {
            closeStatements();

            // Replaces what init stored, so a later getResultSet reads results for these
            // arguments.
            strMethodName = strMethod;
            vArguments = v;

            prepare(nBrowseMode);

            bOk = executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }

        return bOk;
    }


    public Vector getResults()
    {
        return vResultSet;
    }


    public void closeStatements() throws SQLException
    {
        // Reset so the message thrown below holds only errors from this close.
        strError = new String();

        boolean bError = false;

        try {
            if (preparedStatement != null) {
                preparedStatement.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() +
                        ", Error code=" + sqlex.getErrorCode() +
                        ", State=" + sqlex.getSQLState() + "\r\n";

            bError = true;
        }

        // Cleared even when close failed, so the statement is never closed twice.
        preparedStatement = null;

        // Copied because closeConnections resets strError; the thrown message joins both texts,
        // statement errors first.
        String strStatementError = strError;
        boolean bConnOk = closeConnections();
        if (bError || !bConnOk) {
            throw new SQLException(strStatementError + strError);
        }
    }



    private void prepare(int browseMode)
        throws SQLException, GcqsQuerySystemException
    {
        // There is one query, so exactly one argument block is required; any other count raises
        // code 6.
        if ( vArguments.size() != 1){
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

        // On failure strError holds the pool's message.
        if (!openConnections()) {
            throw new SQLException(strError);
        }

        // The statement is the UNION of three SELECTs with the same columns, and UNION also drops
        // duplicate rows. Branch one takes INGE sections of incidents in the state configured
        // under 'OPE_inge_state_in_curso' that contain the date or start after it. Branch two
        // takes DEGE sections of descargos in the 'OPE_dege_state_AUTORIZADO' state that start
        // after the date, skipping any whose COD_DEGE_DESCARGOS_USU matches a COD_INGE_DETALLE_USU
        // selected under branch one's conditions. Seven '?' appear, 2, 3 and 2 by branch, all
        // bound to one date in executeQuerys.
        String query = null;

        // Branch three reads CENOPE_INGE_INDISP rows not in status 'AI', keeping for each
        // COD_INDISP only rows with its latest FEC_HOR_ENVIO_TS. Its element is COD_NODO_ASOCIADO,
        // or when that is null the node of the INGE detail reached through ID_INGE_TRAMOS. Energy
        // is hours times (maximum power minus POT_DISPONIBLE), truncated to two decimals, where
        // maximum power is the 'OPE_tipo_resto_POT_MAXIMA' characteristic or POT_NOMINAL when that
        // is 0: a 3-hour span with maximum 100 and available 40 gives 3*60 = 180, shown as 180
        // with two decimals.
        query = "SELECT 'INGE' AS TIPO, " +
        "   (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
        "       WHERE ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE " +
        "                                 WHERE GLOBAL_CTE = 'OPE_tipo_resto_UP')" +
        "           AND ID_SECUENCIAL_INVENTARIO = " +
                    "(SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS " +
                        "WHERE ID_SECUENCIAL_ELEMENTOS = DETALLE.COD_NODO_ASOCIADO) ) AS UOG, " +
        "   (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
        "       WHERE ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE " +
        "                                 WHERE GLOBAL_CTE = 'OPEIdCodOperador') " +
        "           AND ID_SECUENCIAL_INVENTARIO = " +
                    "(SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS " +
                        "WHERE ID_SECUENCIAL_ELEMENTOS = DETALLE.COD_NODO_ASOCIADO) ) AS CODIGO_OPERADOR, " +
        "   (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS " +
        "       WHERE ID_SECUENCIAL_ELEMENTOS = DETALLE.COD_NODO_ASOCIADO) AS UNIDAD_FISICA, " +
        "   TO_CHAR(TRAMOS.FEC_HOR_INI_TS,'DD/MM/YYYY') AS FECHA_INI, " +
        "   TO_CHAR(TRAMOS.FEC_HOR_FIN_TS,'DD/MM/YYYY') AS FECHA_FIN, " +
        "   TO_CHAR(TRAMOS.FEC_HOR_INI_TS,'HH24:MI' ) AS HORA_INI, " +
        "   TO_CHAR(TRAMOS.FEC_HOR_FIN_TS,'HH24:MI' ) AS HORA_FIN, " +
        "   TO_CHAR(TRAMOS.ENE_INDISPONIBLE,'FM999999999999999999D00') AS ENE_INDISPONIBLE, " +
        "   CENBDT_TRASLATE_VIEWID('O1I', 'DES', (SELECT COD_MOTIVOS FROM CENOPE_INGE_REL_MOTIVO_TIPOGR WHERE ID_INGE_REL_MOTIVO_TIPOGR = INCIDENCIAS.ID_INGE_REL_MOTIVO_TIPOGR), 'LAN_i18N') AS MOTIVO " +
        "   FROM CENOPE_INGE_TRAMOS TRAMOS, " +
        "   CENOPE_INGE_DETALLE DETALLE, " +
        "   CENOPE_INGE_INCIDENCIAS INCIDENCIAS " +
        "   WHERE TRAMOS.ID_INGE_DETALLE = DETALLE.ID_INGE_DETALLE " +
        "   AND TRAMOS.ID_INGE_INCIDENCIA = DETALLE.ID_INGE_INCIDENCIA " +
        "   AND INCIDENCIAS.ID_INGE_INCIDENCIA = DETALLE.ID_INGE_INCIDENCIA " +
        "   AND (? BETWEEN TRAMOS.FEC_HOR_INI_TS AND TRAMOS.FEC_HOR_FIN_TS " +
        "   OR TRAMOS.FEC_HOR_INI_TS > ? )" +
        "   AND INCIDENCIAS.ID_INGE_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE " +
                                            "WHERE GLOBAL_CTE = 'OPE_inge_state_in_curso')" +
        "  UNION " +
        "  SELECT 'INGE' AS TIPO, " +
        "   (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
        "       WHERE ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE " +
        "                                 WHERE GLOBAL_CTE = 'OPE_tipo_resto_UP')" +
        "           AND ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS " +
                    "WHERE ID_SECUENCIAL_ELEMENTOS = DETALLE.COD_NODO_ASOCIADO) ) AS UOG, " +
        "   (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
        "       WHERE ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE " +
        "                                 WHERE GLOBAL_CTE = 'OPEIdCodOperador') " +
        "           AND ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS " +
                    "WHERE ID_SECUENCIAL_ELEMENTOS = DETALLE.COD_NODO_ASOCIADO) ) AS CODIGO_OPERADOR," +
        "  (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS " +
        "       WHERE ID_SECUENCIAL_ELEMENTOS = DETALLE.COD_NODO_ASOCIADO) AS UNIDAD_FISICA, " +
        "   TO_CHAR(TRAMOS.FEC_HOR_INI_TS,'DD/MM/YYYY') AS FECHA_INI, " +
        "   TO_CHAR(TRAMOS.FEC_HOR_FIN_TS,'DD/MM/YYYY') AS FECHA_FIN, " +
        "   TO_CHAR(TRAMOS.FEC_HOR_INI_TS,'HH24:MI' ) AS HORA_INI, " +
        "   TO_CHAR(TRAMOS.FEC_HOR_FIN_TS,'HH24:MI' ) AS HORA_FIN, " +
        "   TO_CHAR(TRAMOS.ENE_INDISPONIBLE,'FM999999999999999999D00') AS ENE_INDISPONIBLE, " +
        "   CENBDT_TRASLATE_VIEWID('O1I', 'DES',(SELECT COD_MOTIVOS FROM CENOPE_INGE_REL_MOTIVO_TIPOGR WHERE ID_INGE_REL_MOTIVO_TIPOGR = DESCARGOS.ID_INGE_REL_MOTIVO_TIPOGR) , 'LAN_i18N') AS MOTIVO " +
        "   FROM CENOPE_DEGE_TRAMOS TRAMOS, " +
        "   CENOPE_DEGE_DETALLE DETALLE, " +
        "   CENOPE_DEGE_DESCARGOS DESCARGOS " +
        "   WHERE TRAMOS.ID_DEGE_DETALLE = DETALLE.ID_DEGE_DETALLE " +
        "   AND TRAMOS.ID_DEGE_DESCARGO = DETALLE.ID_DEGE_DESCARGO " +
        "   AND DESCARGOS.ID_DEGE_DESCARGO = DETALLE.ID_DEGE_DESCARGO" +
        "   AND TRAMOS.FEC_HOR_INI_TS > ? " +
        "   AND DESCARGOS.ID_DEGE_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE " +
                                        "WHERE GLOBAL_CTE = 'OPE_dege_state_AUTORIZADO')" +
        "   AND DETALLE.COD_DEGE_DESCARGOS_USU NOT IN (SELECT DETALLE.COD_INGE_DETALLE_USU " +
        "   FROM CENOPE_INGE_TRAMOS TRAMOS, " +
        "   CENOPE_INGE_DETALLE DETALLE, " +
        "   CENOPE_INGE_INCIDENCIAS INCIDENCIAS " +
        "   WHERE TRAMOS.ID_INGE_DETALLE = DETALLE.ID_INGE_DETALLE " +
        "   AND TRAMOS.ID_INGE_INCIDENCIA = DETALLE.ID_INGE_INCIDENCIA " +
        "   AND INCIDENCIAS.ID_INGE_INCIDENCIA = DETALLE.ID_INGE_INCIDENCIA " +
        "   AND (? BETWEEN TRAMOS.FEC_HOR_INI_TS AND TRAMOS.FEC_HOR_FIN_TS " +
        "   OR TRAMOS.FEC_HOR_INI_TS > ? )" +
        "   AND INCIDENCIAS.ID_INGE_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE " +
                                             "WHERE GLOBAL_CTE = 'OPE_inge_state_in_curso'))" +
        "  UNION " +
        "  SELECT DISTINCT 'INDI' AS TIPO, " +
        "   (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
        "       WHERE ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE " +
        "                                 WHERE GLOBAL_CTE = 'OPE_tipo_resto_UP')" +
        "           AND ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS " +
                    "WHERE ID_SECUENCIAL_ELEMENTOS = NVL(INDISP.COD_NODO_ASOCIADO,(SELECT COD_NODO_ASOCIADO FROM CENOPE_INGE_DETALLE WHERE ID_INGE_DETALLE = (SELECT ID_INGE_DETALLE FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_TRAMOS = INDISP.ID_INGE_TRAMOS)))) ) AS UOG, " +
        "   (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
        "       WHERE ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE " +
        "                                 WHERE GLOBAL_CTE = 'OPEIdCodOperador') " +
        "           AND ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS " +
                    "WHERE ID_SECUENCIAL_ELEMENTOS = NVL(INDISP.COD_NODO_ASOCIADO,(SELECT COD_NODO_ASOCIADO FROM CENOPE_INGE_DETALLE WHERE ID_INGE_DETALLE = (SELECT ID_INGE_DETALLE FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_TRAMOS = INDISP.ID_INGE_TRAMOS)))) ) AS CODIGO_OPERADOR," +
        "  (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS " +
        "       WHERE ID_SECUENCIAL_ELEMENTOS = NVL(INDISP.COD_NODO_ASOCIADO,(SELECT COD_NODO_ASOCIADO FROM CENOPE_INGE_DETALLE WHERE ID_INGE_DETALLE = (SELECT ID_INGE_DETALLE FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_TRAMOS = INDISP.ID_INGE_TRAMOS)))) AS UNIDAD_FISICA, " +
        "   TO_CHAR(FEC_HOR_INI_TS,'DD/MM/YYYY') AS FECHA_INI, " +
        "   TO_CHAR(FEC_HOR_FIN_TS,'DD/MM/YYYY') AS FECHA_FIN, " +
        "   TO_CHAR(FEC_HOR_INI_TS,'HH24:MI' ) AS HORA_INI, " +
        "   TO_CHAR(FEC_HOR_FIN_TS,'HH24:MI' ) AS HORA_FIN, " +
        "   TO_CHAR(TRUNC(( FEC_HOR_FIN_TS - FEC_HOR_INI_TS ) *24* ( decode((SELECT TO_NUMBER(REPLACE(VALOR_CARACTERISTICA,'.',SUBSTR( 1/10 , 1 , 1 ))) " +
            "FROM CENBDE_VALOR_CARAC_TIPO " +
                "WHERE ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_POT_MAXIMA')  " +
                 "AND ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS  " +
                    "WHERE ID_SECUENCIAL_ELEMENTOS = NVL(INDISP.COD_NODO_ASOCIADO,(SELECT COD_NODO_ASOCIADO FROM CENOPE_INGE_DETALLE WHERE ID_INGE_DETALLE = (SELECT ID_INGE_DETALLE FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_TRAMOS = INDISP.ID_INGE_TRAMOS)))) ) " +
            ",0, (SELECT POT_NOMINAL FROM CENOPE_INGE_DETALLE " +
                    "WHERE ID_INGE_DETALLE = (SELECT ID_INGE_DETALLE FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_TRAMOS = INDISP.ID_INGE_TRAMOS))  " +
            ",(SELECT TO_NUMBER(REPLACE(VALOR_CARACTERISTICA,'.',SUBSTR( 1/10 , 1 , 1 ))) FROM CENBDE_VALOR_CARAC_TIPO " +
                    "WHERE ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_POT_MAXIMA')  " +
                    "AND ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS  " +
                    "WHERE ID_SECUENCIAL_ELEMENTOS =  NVL(INDISP.COD_NODO_ASOCIADO,(SELECT COD_NODO_ASOCIADO FROM CENOPE_INGE_DETALLE WHERE ID_INGE_DETALLE = (SELECT ID_INGE_DETALLE FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_TRAMOS = INDISP.ID_INGE_TRAMOS)))) ) ) - POT_DISPONIBLE ) , 2 ),'FM999999999999999999D00') as ene_indispONIBLE, " +
        "   DES_COMENTARIO AS MOTIVO " +
        "   FROM CENOPE_INGE_INDISP INDISP " +
        "   WHERE (? BETWEEN FEC_HOR_INI_TS AND FEC_HOR_FIN_TS " +
        "   OR FEC_HOR_INI_TS > ? )" +
        "   AND COD_INGE_ESTADO_IND <> 'AI'" +
        "  AND FEC_HOR_ENVIO_TS = ( SELECT MAX ( FEC_HOR_ENVIO_TS ) " +
        "   FROM CENOPE_INGE_INDISP " +
        "   WHERE COD_INDISP = INDISP.COD_INDISP )"
        ;


        // The language code is placed inside an SQL string literal, so quotes are escaped
        query = replaceLanguage(query,"LAN_i18N",strLanguageUser.replace("'", "''"));



        // Uses the caller's cursor type with read-only concurrency; the language has already been
        // substituted, so only the date placeholders remain.
        preparedStatement = conndbcenope.prepareStatement(query, browseMode,
                                                ResultSet.CONCUR_READ_ONLY);


        // Zero lifts any row limit, so every matching row is returned.
        preparedStatement.setMaxRows(0);


    }



    public static String replaceLanguage(String aInput, String aOldPattern,
                                         String aNewPattern)
    {
        // An empty pattern would match at startIdx on every pass without advancing, looping
        // forever, so the input is returned unchanged.
        if (aOldPattern.equals("")) {
            return aInput;
        }

        StringBuffer result = new StringBuffer();

        int startIdx = 0;
        int idxOld = 0;
        // For example, "a LAN_i18N b" with replacement "ES": the match is at 2, "a " and "ES" are
        // appended, startIdx becomes 10, the next search returns -1 and " b" is appended, giving
        // "a ES b".
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            // Scanning resumes after the matched text, so a replacement that contains the pattern
            // is not scanned again.
            startIdx = idxOld + aOldPattern.length();
        }

        // Appends the text after the last match; with no match this copies the whole input.
        result.append(aInput.substring(startIdx));

        return result.toString();
    }


    private boolean openConnections()
    {
        boolean bOk = true;

        strError = new String();

        // Only pooled mode borrows; a caller-supplied connection is used as given.
        if (!bSetConnection) {
            try {

                // A pooled connection still held is reused rather than borrowed twice.
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope",
                                                      "CENOPE_MET_SEND_INDISPONIBILIDADES");
                }

            } catch (Exception excp) {
                // The failure is reported through the return value and strError, not by throwing;
                // prepare turns it into an SQLException.
                strError += "Msg=" + excp.getMessage() + "\r\n";

                bOk = false;
            }
        }

        return bOk;
    }


    private boolean closeConnections()
    {
        boolean bOk = true;

        strError = new String();

        // A caller-supplied connection is never returned to the pool here.
        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope",
                                            "CENOPE_MET_SEND_INDISPONIBILIDADES",
                                            conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";

                bOk = false;
            }

            // Cleared even when freeing failed, so the next openConnections borrows a fresh
            // connection.
            conndbcenope = null;
        }

        return bOk;
    }


    private boolean executeQuerys()
        throws GcqsQuerySystemException
    {
        boolean bOk = false;

        try {
            Vector vResultSetAux = new Vector(1);

            // The argument block; its single element is the date string parsed below.
            Vector vQueryArgument = (Vector) vArguments.get(0);

            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }


            // The same date string is parsed for each of the seven placeholders: 1 and 2 belong to
            // branch one, 3 to 5 to branch two, and 6 and 7 to branch three.
            preparedStatement.setDate(1,new java.sql.Date(
            DateConverse.stringToDate((String) vQueryArgument.get(0)).getTime()));
            preparedStatement.setDate(2,new java.sql.Date(
            DateConverse.stringToDate((String) vQueryArgument.get(0)).getTime()));
            preparedStatement.setDate(3,new java.sql.Date(
            DateConverse.stringToDate((String) vQueryArgument.get(0)).getTime()));
            preparedStatement.setDate(4,new java.sql.Date(
            DateConverse.stringToDate((String) vQueryArgument.get(0)).getTime()));
            preparedStatement.setDate(5,new java.sql.Date(
            DateConverse.stringToDate((String) vQueryArgument.get(0)).getTime()));
            preparedStatement.setDate(6,new java.sql.Date(
            DateConverse.stringToDate((String) vQueryArgument.get(0)).getTime()));
            preparedStatement.setDate(7,new java.sql.Date(
            DateConverse.stringToDate((String) vQueryArgument.get(0)).getTime()));

            // Pair layout that getResultSet reads, with the ResultSet at index 1.
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_SEND_INDISPONIBILIDADES");
            vResultSetQuery.add(1, preparedStatement.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

            // Replaced only after executeQuery returns, so a failure here leaves vResultSet
            // unchanged.
            vResultSet = vResultSetAux;

            bOk = true;

        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            // Other failures, such as a ClassCastException when an argument is not a Vector or a
            // String, are reported with code -2.
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }

        return bOk;
    }


}
