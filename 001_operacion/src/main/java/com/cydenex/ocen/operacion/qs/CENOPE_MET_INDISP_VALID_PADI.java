/*
 * Runs one fixed Oracle query that lists unavailability records with their available and nominal
 * power and functional node name, for a set of node codes and a date window. It keeps only the
 * newest sent version of each unavailability per detail. A caller either injects a connection
 * through setConnection or lets each execute borrow one from the pool. Each execute closes the
 * previous statement and connection, builds the SQL through PatternTemplateSQL with one block of
 * seven arguments, and runs it, leaving the open ResultSet for getResults and getResultSet.
 * strError carries pool and JDBC messages from the open and close helpers into the exceptions
 * thrown.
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

public class CENOPE_MET_INDISP_VALID_PADI implements IExecutorMethod {
    /**
     * Error text gathered by openConnections, closeConnections and closeStatements; each resets it
     * first, so it only describes the latest step.
     */
    private String strError = null;

    private String strMethodName = null;

    private Vector vArguments = null;

    private Vector vResultSet = null;

    /**
     * Becomes true once a non-null connection is injected; from then on the pool is never touched
     * and this class never frees or clears that connection.
     */
    private boolean bSetConnection = false;

    private String strLanguageUser = null;

    private PreparedStatement preparedStatement = null;

    /**
     * Pool that lends and takes back connections to the dbcenope source under this class's name.
     */
    private Pool refPool = Pool.getInstance();

    private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
            String strLanguage, String strCountry) {
        strMethodName = strMethod;
        // Upper-cased because prepare substitutes it for every LAN_i18N marker in the SQL; a null
        // language fails here with NullPointerException.
        strLanguageUser = strLanguage.toUpperCase();
        // Store the arguments.
        vArguments = vArgumentValues;
    }

    // Set connection -----------------------------------
    public void setConnection(Connection conn) {
        if (conn != null) {
            // Returns any pool connection still held before switching, because bSetConnection is
            // still false at this point; once it is true, later calls to closeConnections leave
            // the injected connection alone.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }

    }// End of 'setConnection()'

    // Get max. number of records per query --------------
    public Vector getMaxNumberOfRecords() {
        // One entry per connection source; the single zero belongs to dbcenope.
        Vector vMaxNumberOfRecords = new Vector(1);

        // dbcenope
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    // Get the ResultSet by name of the query ------------
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // Valid only after a successful execute, since vResultSet is null until executeQuerys
        // fills it; the ResultSet sits at index 1 of the single block, after the query name.
        if (strQueryName.equals("CENOPE_QRY_INDISP_VALID_PADI"))
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        throw new NameNotFoundException(13L, strQueryName);
    }// End of 'getResultSet()'

    // Execute queries of the method -----------------------------
    public boolean execute() throws GcqsQuerySystemException {
        // Forward-only is the default scroll type; callers wanting scrolling pass another
        // ResultSet type to the overload.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }// End of 'execute()'

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing the previous statement also closes its ResultSet under JDBC rules and
            // returns a pooled connection, so results from an earlier call stop being usable;
            // prepare then borrows a fresh one.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            // Rethrown unchanged so its specific code is kept; only plain SQLExceptions are
            // wrapped, with code -1.
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }// End of 'execute()'

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }// End of 'execute()'

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
            throws GcqsQuerySystemException {
        try {
            closeStatements();

            // Overwrites the stored method and arguments, so a later no-argument execute reruns
            // with these values.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;

            prepare(nBrowseMode);

            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }// End of 'execute()'

    // Get results of queries ----------------------------------------
    public Vector getResults() {
        return vResultSet;
    }// End of 'getResults()'

    // Close JDBC statements -----------------------------------------
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;

        try {
            if (preparedStatement != null)
                preparedStatement.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
                    + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        // Cleared even when close failed, so the next call does not try to close the same
        // statement again.
        preparedStatement = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // closeConnections reset strError, so the statement message saved above is put back in
        // front of any connection message.
        strError = strStmtError + strError;
        if (!bError && bConnOk)
            return;

        throw new SQLException(strError);
    }// End of 'closeStatements()'

    // Prepare queries -----------------------------------------------
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // Exactly one argument block is required because this method runs a single query; the
        // check comes before a connection is borrowed.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L,
                    "Arguments blocks and number queries do not match");

        // Open connection...
        if (!openConnections())
            throw new SQLException(strError);

        // Prepare the following statement...
        String strQuery = "SELECT D.FEC_HOR_INI_TS AS FEC_HOR_INI ,"
                + "    D.FEC_HOR_FIN_TS AS FEC_HOR_FIN ,"
                + "    TRUNC ( D.POT_DISPONIBLE , 2 ) AS POT_DISPONIBLE ,"
                + "    TRUNC ( B.POT_NOMINAL , 2 ) AS POT_NOMINAL ,"
                + "    ( SELECT NOM_FUNCIONAL"
                + "    FROM CENBDE_V_ELEMENTOS"
                + "    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO )"
                + "    ) AS NOM_FUNCIONAL,    A.COD_NODO_ASOCIADO"
                
                + "   FROM CENOPE_INGE_INCIDENCIAS A ,"
                + "    CENOPE_INGE_DETALLE B ,"
                + "    CENOPE_INGE_TRAMOS C ,"
                + "    CENOPE_INGE_INDISP D ,"
                + "    /*( SELECT MAX ( FEC_HOR_ENVIO_TS ) AS FECHA_MAX ,"
                + "    COD_INDISP"
                + "    FROM CENOPE_INGE_INDISP"
                + "    GROUP BY COD_INDISP"
                + "    ) MAXFEC */"
                + "    (SELECT MAX (tabla.fec_hor_envio_ts) AS fecha_max,"
                + "    tabla.cod_indisp, tabla.detalle"
                + "    FROM (SELECT fec_hor_envio_ts, cod_indisp,"
                + "    (SELECT tr.id_inge_detalle"
                + "    FROM cenope_inge_tramos tr"
                + "    WHERE tr.id_inge_tramos = cenope_inge_indisp.id_inge_tramos) AS detalle"
                + "    FROM cenope_inge_indisp where cenope_inge_indisp.ind_ok_opsis = 'S') tabla"
                + "    GROUP BY cod_indisp, detalle) maxfec   WHERE A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA"
                
                + "    AND"
                + "    B.ID_INGE_DETALLE = C.ID_INGE_DETALLE"
                + "    AND"
                + "    C.ID_INGE_TRAMOS = D.ID_INGE_TRAMOS"

                + "    AND"
                + "    ( D.IND_ETIQVALOR = 1 OR ( NVL(D.IND_ETIQVALOR, '-1') = '-1' AND INSTR ( NVL("
                + " (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_Motivo_Indisp_Valid_Padi'), '')"
                + ", '#' || D.COD_MOTIVO_INDISP || '#') > 0 )) AND"
                + "    ( D.IND_OK_OPSIS = 'S') AND"
                + "    ( D.FEC_HOR_INI_TS BETWEEN to_date ( ? , 'yyyy-mm-dd' )"
                + "    AND to_date ( ? , 'yyyy-mm-dd' )"
                + "    OR D.FEC_HOR_FIN_TS BETWEEN to_date ( ? , 'yyyy-mm-dd' )"
                + "    AND to_date ( ? , 'yyyy-mm-dd' )"
                + "    OR ( D.FEC_HOR_INI_TS <= to_date ( ? , 'yyyy-mm-dd' )"
                + "    AND    D.FEC_HOR_FIN_TS >= to_date ( ? , 'yyyy-mm-dd' ) ) )"
                + "    AND    B.COD_NODO_ASOCIADO IN ( ? )"
                
                + "    AND"
                + "    D.FEC_HOR_ENVIO_TS = MAXFEC.FECHA_MAX"
                + "    AND"
                + "    D.COD_INDISP = MAXFEC.COD_INDISP"
                + "    AND"
                + "    C.ID_INGE_DETALLE = MAXFEC.DETALLE"
                
                + "   AND D.COD_INGE_ESTADO_IND <> 'AI'"
                
                + "   ORDER BY FEC_HOR_INI";

        // ------- Replace language pattern by its value -------
        strQuery = replaceLanguage(strQuery, "LAN_i18N", strLanguageUser);
        // -----------------------------------------------------

        // The block of arguments of the following query...
        Vector vQueryArgument = (Vector) vArguments.get(0);

        // Verify number of arguments...
        if (vQueryArgument.size() != 7) {
            // The block must hold seven values: six date strings followed by one String array of
            // node codes.
            throw new GcqsQuerySystemException(1L,
                    "Invalid number of arguments");
        }

        // Load the string query with arguments...
        boolean bArrayExpected = false;
        // The maxfec subquery takes the latest FEC_HOR_ENVIO_TS per unavailability code and detail
        // among rows with IND_OK_OPSIS 'S', and the join on it keeps only that latest sent
        // version; rows in state 'AI' are dropped and output is ordered by start time.
        try {
            // Markers are filled in text order: arguments 0 and 1 bound FEC_HOR_INI_TS, 2 and 3
            // bound FEC_HOR_FIN_TS, and 4 and 5 catch records spanning the window (start on or
            // before 4, end on or after 5), all read as yyyy-mm-dd. Rows pass with IND_ETIQVALOR
            // 1, or with it null or '-1' and a motive listed in OPE_Motivo_Indisp_Valid_Padi: for
            // a constant '#A#B#' and motive B, INSTR finds '#B#'.
            PatternTemplateSQL patternTemplate = new PatternTemplateSQL(strQuery);
            bArrayExpected = false;
            patternTemplate.setArgument(0, (String) vQueryArgument.get(0), 0);
            bArrayExpected = false;
            patternTemplate.setArgument(1, (String) vQueryArgument.get(1), 0);
            bArrayExpected = false;
            patternTemplate.setArgument(2, (String) vQueryArgument.get(2), 0);
            bArrayExpected = false;
            patternTemplate.setArgument(3, (String) vQueryArgument.get(3), 0);
            bArrayExpected = false;
            patternTemplate.setArgument(4, (String) vQueryArgument.get(4), 0);
            bArrayExpected = false;
            patternTemplate.setArgument(5, (String) vQueryArgument.get(5), 0);
            // Set before the seventh value is cast, so a ClassCastException there reports code 11
            // and a non-String among the first six reports code 12.
            bArrayExpected = true;
            // An empty node list is rejected with code 19 before it is expanded into the IN
            // marker.
            if (((String[]) vQueryArgument.get(6)).length == 0)
                throw new GcqsQuerySystemException(19L,
                        "Empty arrays not allowed");
            patternTemplate.setArgumentArray(6, (String[]) vQueryArgument.get(6), 0);

            try {
                // Create the statement...
                preparedStatement = conndbcenope.prepareStatement(patternTemplate.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                // Zero means no row limit under JDBC.
                preparedStatement.setMaxRows(0);
            } catch (NotEnoughArgumentsException neaex) {
                // A template still missing values surfaces as an SQLException, which execute wraps
                // with code -1.
                throw new SQLException(neaex.toString());
            }
        } // try of arguments
        catch (java.lang.ClassCastException ex) {
            throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L,
                    (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }

    }// End of 'prepare()'

    /**
     * Replaces every non-overlapping occurrence of aOldPattern from left to right; for example "x
     * LAN_i18N y LAN_i18N" with "ES" becomes "x ES y ES".
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // An empty pattern would be found at startIdx again and again without advancing, so the
        // input comes back unchanged instead.
        if (aOldPattern.equals("")) {
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        //startIdx and idxOld delimit various chunks of aInput; these
        //chunks always end where aOldPattern begins
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            //grab a part of aInput which does not include aOldPattern
            result.append(aInput.substring(startIdx, idxOld));
            //add aNewPattern to take place of aOldPattern
            result.append(aNewPattern);

            //reset the startIdx to just after the current match, to see
            //if there are any further matches
            startIdx = idxOld + aOldPattern.length();
        }
        //the final chunk will go to the end of aInput
        result.append(aInput.substring(startIdx));
        return result.toString();
    }// End of 'replaceLanguage'

    // Open and close connections --------------------------------------------
    private boolean openConnections() {
        boolean bOk = true;
        // Reset so that the text prepare throws describes only this attempt.
        strError = new String();

        // If setConnection() has not been used...
        if (!bSetConnection) {
            try {
                // dbcenope
                if (conndbcenope == null) {
                    // Borrowed under this class's name; closeConnections returns it under the same
                    // name.
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INDISP_VALID_PADI");
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                // A failed borrow is reported through the return value and strError rather than
                // thrown, so prepare can raise it as an SQLException.
                bOk = false;
            }
        }

        return bOk;
    }// End of 'openConnections()'

    private boolean closeConnections() {
        boolean bOk = true;
        // Reset here, which is why closeStatements saves its own message before calling this.
        strError = new String();

        // If setConnection() has not been used, release connections...
        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_INDISP_VALID_PADI", conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Cleared even when freeing failed, so the next openConnections borrows a new
            // connection instead of reusing this one.
            conndbcenope = null;
        }

        return bOk;
    }// End of 'closeConnections()'

    // Execute and obtain results for each query ---------------------------
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            // Prepare for several results...
            Vector vResultSetAux = new Vector(1);
            // Results are one block per query, holding the query name then the ResultSet, which is
            // the layout getResultSet reads.
            Vector vResultSetQuery = null;

            // Execute query...
            vResultSetQuery = new Vector(2);

            // Query name
            vResultSetQuery.add(0, "CENOPE_QRY_INDISP_VALID_PADI");
            // ResultSet
            vResultSetQuery.add(1, preparedStatement.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

            // Assigned only after executeQuery succeeded, so on failure vResultSet keeps its
            // previous value.
            vResultSet = vResultSetAux;

            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (Exception ex) {
            // Failures other than SQLException map to code -2.
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }// End of 'executeQuerys()'

}// End of 'CENOPE_MET_INDISP_VALID_PADI'
