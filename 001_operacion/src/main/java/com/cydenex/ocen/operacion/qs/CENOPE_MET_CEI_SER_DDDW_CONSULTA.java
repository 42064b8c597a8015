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
 * Runs five fixed queries in one call and keeps their results together. vArguments holds one
 * argument block per query, in the same order as the results: TIP_REP, TIP_MAS, INP_VAL_MAS,
 * GRA_TIP_CON_ADQ, ELE_CON_ADQ_OPE_MAS.
 */
public class CENOPE_MET_CEI_SER_DDDW_CONSULTA implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    private String strLanguageUser = null;

    private PreparedStatement psTipRep = null;
    private PreparedStatement psTipMas = null;
    private PreparedStatement psInpValMas = null;
    private PreparedStatement psGraTipConAdq = null;
    private PreparedStatement psEleConAdqOpeMas = null;

    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    // Interface implementation
    public void init(String strMethod, Vector vArgumentValues, long lUserId,
            String strUserName, long lProfileId, String strLanguage,
            String strCountry) {
        // The language is upper-cased and has its quotes doubled because it replaces the
        // 'LAN_i18N' tag inside SQL literals. For example, "es" makes the tag read 'ES'. A null
        // strLanguage throws NullPointerException here.
        strMethodName = strMethod;
        // Force the language value to be in upper case; quotes are doubled
        // because the value is placed inside SQL string literals
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        // A null connection is ignored, so the current connection and ownership mode stay as they
        // were.
        if (conn != null) {
            // Release all the connections to data base
            closeConnections();
            conndbcenope = conn;
            // From here on openConnections and closeConnections skip the pool, so the caller owns
            // and releases this connection.
            this.bSetConnection = true;
        }
    }

    /**
     * Returns one entry per query, in result order. Every entry is 0, matching the setMaxRows(0)
     * applied to each statement, which JDBC treats as no row limit.
     */
    public Vector getMaxNumberOfRecords() {
        // Populate the Vector to return
        Vector vMaxNumberOfRecords = new Vector(5);
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        vMaxNumberOfRecords.add(2, new Integer(0));
        vMaxNumberOfRecords.add(3, new Integer(0));
        vMaxNumberOfRecords.add(4, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName)
            throws NameNotFoundException {
        // The indexes 0 to 4 must follow the order in which executeQuerys fills vResultSet. Before
        // the first successful run vResultSet is null and this throws NullPointerException. An
        // unknown name raises code 13.
        if (strQueryName.equals("CENOPE_QRY_CEI_PAR_TIP_REP"))
            // This is the CENOPE_QRY_CEI_PAR_TIP_REP query
            // The ResultSet is in the second component
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        else if (strQueryName.equals("CENOPE_QRY_CEI_PAR_TIP_MAS"))
            // This is the CENOPE_QRY_CEI_PAR_TIP_MAS query
            // The ResultSet is in the second component
            return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
        else if (strQueryName.equals("CENOPE_QRY_CEI_PAR_INP_VAL_MAS"))
            // This is the CENOPE_QRY_CEI_PAR_INP_VAL_MAS query
            // The ResultSet is in the second component
            return (ResultSet) ((Vector) vResultSet.get(2)).get(1);
        else if (strQueryName.equals("CENOPE_QRY_CEI_GRA_TIP_CON_ADQ"))
            // This is the CENOPE_QRY_CEI_GRA_TIP_CON_ADQ query
            // The ResultSet is in the second component
            return (ResultSet) ((Vector) vResultSet.get(3)).get(1);
        else if (strQueryName.equals("CENOPE_QRY_CEI_ELE_CON_ADQ_OPE_MAS"))
            // This is the CENOPE_QRY_CEI_ELE_CON_ADQ_OPE_MAS query
            // The ResultSet is in the second component
            return (ResultSet) ((Vector) vResultSet.get(4)).get(1);
        else
            // Raise an error
            throw new NameNotFoundException(13, strQueryName);
    }

    /**
     * execute - Interface IExecutorMethod
     * 
     * @throws GcqsQuerySystemException
     *             si se produce algún error
     * @return boolean
     * 
     */
    public boolean execute() throws GcqsQuerySystemException {
        // Forward-only is the default browse mode.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * execute - Interface IExecutorMethod
     * 
     * @param nBrowseMode
     *            ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE
     *            o ResultSet.TYPE_SCROLL_SENSITIVE
     * @throws GcqsQuerySystemException
     *             si se produce algún error
     * @return boolean
     * 
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            this.closeStatements();
            // Prepare all the queries
            this.prepare(nBrowseMode);
            return this.executeQuerys();
        } catch (GcqsQuerySystemException gcqsqsex) {
            // Query-system errors pass through with their own code. Only SQLException is wrapped,
            // as code -1.
            throw gcqsqsex;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
    }

    /**
     * execute - Interface IExecutorMethod
     * 
     * @param strMethod
     *            nombre del método a ejecutar
     * @param vArgumentsParam
     *            argumentos de ejecución
     * @throws GcqsQuerySystemException
     *             si se produce algún error
     * @return boolean
     * 
     */
    public boolean execute(String strMethod, Vector vArgumentsParam)
            throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam,
                ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * execute - Interface IExecutorMethod
     * 
     * @param strMethod
     *            nombre del método a ejecutar
     * @param vArgumentsParam
     *            argumentos de ejecución
     * @throws GcqsQuerySystemException
     *             si se produce algún error
     * @return boolean
     * 
     */
    public boolean execute(String strMethod, Vector vArgumentsParam,
            int nBrowseMode) throws GcqsQuerySystemException {
        // closeStatements also frees a pooled connection, so prepare then takes a fresh one from
        // the pool. If an earlier close failed, closeStatements throws and the run stops with code
        // -1.
        try {
            // Close previous PreparedStatements
            this.closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            // Prepare all the queries
            this.prepare(nBrowseMode);
            return this.executeQuerys();
        } catch (GcqsQuerySystemException gcqsqsex) {
            throw gcqsqsex;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
    }

    /**
     * getResults - Interface IExecutorMethod
     * 
     * @return Vector con los objetos resultantes de la select
     * 
     */
    public Vector getResults() {
        // Holds five [query name, ResultSet] pairs, or null before the first successful run. Under
        // JDBC, closing a statement closes its ResultSet, so these stay readable only until the
        // statements are closed.
        return vResultSet;
    }

    // Auxiliar methods
    /**
     * Close all the PreparedStatements
     * 
     * @throws SQLException
     *             if any error is produced when closing the
     *             PreparedStatements
     */
    public void closeStatements() throws SQLException {
        // Each close has its own try block, so one failure does not stop the others from closing.
        // Every message is collected in strError.
        strError = new String();
        boolean bError = false;
        try {
            if (psTipRep != null)
                psTipRep.close();
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code="
                    + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
                    + "\r\n";
            bError = true;
        }
        // Each reference is cleared even when its close failed, so a second call never closes the
        // same statement again.
        psTipRep = null;
        try {
            if (psTipMas != null)
                psTipMas.close();
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code="
                    + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
                    + "\r\n";
            bError = true;
        }
        psTipMas = null;
        try {
            if (psInpValMas != null)
                psInpValMas.close();
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code="
                    + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
                    + "\r\n";
            bError = true;
        }
        psInpValMas = null;
        try {
            if (psGraTipConAdq != null)
                psGraTipConAdq.close();
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code="
                    + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
                    + "\r\n";
            bError = true;
        }
        psGraTipConAdq = null;
        try {
            if (psEleConAdqOpeMas != null)
                psEleConAdqOpeMas.close();
        } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code="
                    + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
                    + "\r\n";
            bError = true;
        }
        psEleConAdqOpeMas = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            // If any error is produced rise an exception with all the errors
            throw new SQLException(strError);
        }
    }

    /**
     * Prepare all the PreparedStatements
     * 
     * @throws SQLException
     *             if any error is produced when preparing the PreparedStatement
     */
    private void prepare(int nBrowseMode) throws SQLException,
            GcqsQuerySystemException {
        // Check the number of arguments blocks
        if (vArguments.size() != 5)
            throw new GcqsQuerySystemException(6,
                    "Arguments blocks and number queries do not match");

        // Open all the connections to data base
        if (!openConnections())
            throw new SQLException(strError);
        // The SQL sentence for the CENOPE_QRY_CEI_PAR_TIP_REP query
        String sQueryTipRep = "SELECT "
                + "   \t CENOPE_CEI_PAR_TIP_REP.ID_PAR_TIP_REP,"
                + "   \t CENOPE_CEI_PAR_TIP_REP.COD_REP,"
                + "    CENBDT_TRASLATE_VIEWID('O85', 'DES', CENOPE_CEI_PAR_TIP_REP.COD_REP ,"
                + " 'LAN_i18N') AS DES_REP,"
                + "   \t CENOPE_CEI_PAR_TIP.ID_PAR_TIP,"
                + "   \t CENOPE_CEI_PAR_TIP.DES_PAR_TIP,"
                + "   \t CENOPE_CEI_PAR_TIP.COD_PAR_CLA,"
                + "   \t CENOPE_CEI_PAR_TIP.FLG_CON_OTR_PAR,"
                + "   \t CENOPE_CEI_PAR_TIP.FLG_PAR_LOC"
                + "   FROM CENOPE_CEI_PAR_TIP_REP,"
                + "   \t CENOPE_CEI_PAR_TIP"
                + "   WHERE CENOPE_CEI_PAR_TIP_REP.ID_PAR_TIP = CENOPE_CEI_PAR_TIP.ID_PAR_TIP"
                + "   \t AND (( 1 = ? AND COD_PAR_CLA IN ( ? ))"
                + "    OR ( 0 = ? AND COD_PAR_CLA IS NOT NULL )"
                + "   \t\t OR ( 1 = ? AND COD_PAR_CLA IS NULL )"
                + "   \t )"
                + "   \t AND ( 0 = ? OR COD_REP IN (? ))";
        // Set the TAGS with the right values
        sQueryTipRep = CENOPE_MET_CEI_SER_DDDW_CONSULTA.replaceLanguage(sQueryTipRep,
                "LAN_i18N", strLanguageUser);
        // Block 0 holds [0] a class array, [1] a flag, [2] a flag, [3] a flag and [4] a COD_REP
        // array. Flag [1] fills both "1 = ?" and "0 = ?". With [1]="1" and [2]="0", only the
        // listed classes come back. With [1]="0" and [2]="1", every row comes back, null classes
        // included. Flag [3]="0" turns off the COD_REP filter.
        Vector vQueryArgumentTipRep = (Vector) vArguments.get(0);
        // Check the arguments number
        if (vQueryArgumentTipRep.size() != 5)
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
        // Check the argument data type
        boolean bArrayExpectedTipRep = false;
        // The flag is set before each cast, so the catch below can report code 11 when an array
        // was expected and code 12 when a String was expected.
        try {
            // Prepare the query
            PatternTemplateSQL patternTipRep = new PatternTemplateSQL(
                    sQueryTipRep);
            bArrayExpectedTipRep = false;
            patternTipRep.setArgument(0,
                    (String) vQueryArgumentTipRep.get(1),
                    1);
            bArrayExpectedTipRep = true;
            // An empty array is rejected with code 19 even when its flag turns the IN filter off.
            // Callers must always send at least one element.
            if (((String[]) vQueryArgumentTipRep.get(0)).length == 0)
                throw new GcqsQuerySystemException(19,
                        "Empty arrays not allowed");
            patternTipRep.setArgumentArray(
                    1,
                    (String[]) vQueryArgumentTipRep.get(0),
                    0);
            bArrayExpectedTipRep = false;
            patternTipRep.setArgument(2,
                    (String) vQueryArgumentTipRep.get(1),
                    1);
            bArrayExpectedTipRep = false;
            patternTipRep.setArgument(3,
                    (String) vQueryArgumentTipRep.get(2),
                    1);
            bArrayExpectedTipRep = false;
            patternTipRep.setArgument(4,
                    (String) vQueryArgumentTipRep.get(3),
                    1);
            bArrayExpectedTipRep = true;
            if (((String[]) vQueryArgumentTipRep.get(4)).length == 0)
                throw new GcqsQuerySystemException(19,
                        "Empty arrays not allowed");
            patternTipRep.setArgumentArray(
                    5,
                    (String[]) vQueryArgumentTipRep.get(4),
                    0);
            // Prepare the PreparedStatement
            try {
                // The template fills every ? into the SQL text, and no parameters are bound on the
                // statement afterwards. A placeholder left unfilled is reported by getCompleteForm
                // as NotEnoughArgumentsException and rethrown as SQLException.
                psTipRep = conndbcenope
                        .prepareStatement(patternTipRep.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                // A value of 0 means JDBC applies no row limit.
                psTipRep.setMaxRows(0);

            } catch (NotEnoughArgumentsException neaex) {
                // Rise an exception if any error is produced
                throw new SQLException(neaex.toString());
            }
        } catch (ClassCastException ex) {
            // Rise an exception if any error is produced
            throw new GcqsQuerySystemException(
                    (bArrayExpectedTipRep ? 11 : 12), (bArrayExpectedTipRep
                            ? "An array value"
                            : "A primitive value")
                            + " was expected");
        }

        // The SQL sentence for the CENOPE_QRY_CEI_PAR_TIP_MAS query
        String sQueryTipMas = "SELECT "
                + "   CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP_MAS, "
                + "   CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP, "
                + "   CENOPE_CEI_PAR_TIP_MAS.COD_MAS, "
                + "   (CENBDT_TRASLATE_VIEWID('O73', 'DES', COD_MAS , 'LAN_i18N'))"
                + " AS DES_MAS"
                + "\t   FROM "
                + "   CENOPE_CEI_PAR_TIP_MAS"
                + "   WHERE (0 = ? OR ID_PAR_TIP IN ( ? )) "
                + "   AND (0 = ? OR COD_MAS IN ( ? ))";
        // Set the TAGS with the right values
        sQueryTipMas = CENOPE_MET_CEI_SER_DDDW_CONSULTA.replaceLanguage(sQueryTipMas,
                "LAN_i18N", strLanguageUser);
        // Block 1 holds [0] a flag and [1] an ID_PAR_TIP array, then [2] a flag and [3] a COD_MAS
        // array. A flag of "0" drops the filter for its pair.
        Vector vQueryArgumentTipMas = (Vector) vArguments.get(1);
        // Check the arguments number
        if (vQueryArgumentTipMas.size() != 4)
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
        // Check the argument data type
        boolean bArrayExpectedTipMas = false;
        try {
            // Prepare the query
            PatternTemplateSQL patternTipMas = new PatternTemplateSQL(
                    sQueryTipMas);
            bArrayExpectedTipMas = false;
            patternTipMas.setArgument(0,
                    (String) vQueryArgumentTipMas.get(0),
                    1);
            bArrayExpectedTipMas = true;
            if (((String[]) vQueryArgumentTipMas.get(1)).length == 0)
                throw new GcqsQuerySystemException(19,
                        "Empty arrays not allowed");
            patternTipMas.setArgumentArray(
                    1,
                    (String[]) vQueryArgumentTipMas.get(1),
                    1);
            bArrayExpectedTipMas = false;
            patternTipMas.setArgument(2,
                    (String) vQueryArgumentTipMas.get(2),
                    1);
            bArrayExpectedTipMas = true;
            if (((String[]) vQueryArgumentTipMas.get(3)).length == 0)
                throw new GcqsQuerySystemException(19,
                        "Empty arrays not allowed");
            patternTipMas.setArgumentArray(
                    3,
                    (String[]) vQueryArgumentTipMas.get(3),
                    0);
            // Prepare the PreparedStatement
            try {
                psTipMas = conndbcenope
                        .prepareStatement(patternTipMas.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                psTipMas.setMaxRows(0);

            } catch (NotEnoughArgumentsException neaex) {
                // Rise an exception if any error is produced
                throw new SQLException(neaex.toString());
            }
        } catch (ClassCastException ex) {
            // Rise an exception if any error is produced
            throw new GcqsQuerySystemException(
                    (bArrayExpectedTipMas ? 11 : 12), (bArrayExpectedTipMas
                            ? "An array value"
                            : "A primitive value")
                            + " was expected");
        }

        // The SQL sentence for the CENOPE_QRY_CEI_PAR_INP_VAL_MAS query
        String sQueryInpValMas = "SELECT "
                + "   CENOPE_CEI_PAR_INP_VAL_MAS.ID_PAR_INP_VAL_MAS, "
                + "   CENOPE_CEI_PAR_INP_VAL_MAS.MAS_PAR_INP_MAS, "
                + "   CENOPE_CEI_PAR_INP_VAL_MAS.VAL_PAR_INP_MAS, "
                + "   CENOPE_CEI_PAR_TIP_MAS.COD_MAS, "
                + "   CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP, "
                + "   CENOPE_CEI_PAR_INP_VAL_MAS.ID_PAR_TIP_MAS"
                + "   FROM CENOPE_CEI_PAR_INP_VAL_MAS, "
                + "   CENOPE_CEI_PAR_TIP_MAS"
                + "   WHERE CENOPE_CEI_PAR_INP_VAL_MAS.ID_PAR_TIP_MAS = CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP_MAS "
                + "   AND (0 = ? OR CENOPE_CEI_PAR_TIP_MAS.COD_MAS IN ( ? )) "
                + "   AND (0 = ? OR CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP IN ( ? ))";
        // Set the TAGS with the right values
        sQueryInpValMas = CENOPE_MET_CEI_SER_DDDW_CONSULTA.replaceLanguage(
                sQueryInpValMas, "LAN_i18N", strLanguageUser);
        // Block 2 holds [0] a flag and [1] a COD_MAS array, then [2] a flag and [3] an ID_PAR_TIP
        // array. A flag of "0" drops the filter for its pair.
        Vector vQueryArgumentInpValMas = (Vector) vArguments.get(2);
        // Check the arguments number
        if (vQueryArgumentInpValMas.size() != 4)
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
        // Check the argument data type
        boolean bArrayExpectedInpValMas = false;
        try {
            // Prepare the query
            PatternTemplateSQL patternInpValMas = new PatternTemplateSQL(
                    sQueryInpValMas);
            bArrayExpectedInpValMas = false;
            patternInpValMas.setArgument(0,
                    (String) vQueryArgumentInpValMas.get(0),
                    1);
            bArrayExpectedInpValMas = true;
            if (((String[]) vQueryArgumentInpValMas.get(1)).length == 0)
                throw new GcqsQuerySystemException(19,
                        "Empty arrays not allowed");
            patternInpValMas.setArgumentArray(
                    1,
                    (String[]) vQueryArgumentInpValMas.get(1),
                    0);
            bArrayExpectedInpValMas = false;
            patternInpValMas.setArgument(2,
                    (String) vQueryArgumentInpValMas.get(2),
                    1);
            bArrayExpectedInpValMas = true;
            if (((String[]) vQueryArgumentInpValMas.get(3)).length == 0)
                throw new GcqsQuerySystemException(19,
                        "Empty arrays not allowed");
            patternInpValMas.setArgumentArray(
                    3,
                    (String[]) vQueryArgumentInpValMas.get(3),
                    1);
            // Prepare the PreparedStatement
            try {
                psInpValMas = conndbcenope
                        .prepareStatement(patternInpValMas.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                psInpValMas.setMaxRows(0);

            } catch (NotEnoughArgumentsException neaex) {
                // Rise an exception if any error is produced
                throw new SQLException(neaex.toString());
            }
        } catch (ClassCastException ex) {
            // Rise an exception if any error is produced
            throw new GcqsQuerySystemException(
                    (bArrayExpectedInpValMas ? 11 : 12),
                    (bArrayExpectedInpValMas ? "An array value"
                            : "A primitive value") + " was expected");
        }

        // The SQL sentence for the CENOPE_QRY_CEI_GRA_TIP_CON_ADQ query
        String sQueryGraTipConAdq = "SELECT CCGTCA.ID_GRA_TIP_CON_ADQ,"
                + "   \t CCGTCA.ID_PAR_TIP,"
                + "   \t CCGTCA.COD_ELE_CLA,"
                + "   \t DECODE(CCGTCA.ID_PAR_TIP,"
                + "   \t \t\t NULL,"
                + "CENBDT_TRASLATE_VIEWID('O72', 'DES',CCGTCA.COD_ELE_CLA, 'LAN_i18N'),"
                + "   \t\t\t (SELECT DES_PAR_TIP FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCGTCA.ID_PAR_TIP)"
                + "   \t ) AS DES_ELE_CLA"
                + "   FROM"
                + "   \t CENOPE_CEI_GRA_TIP_CON_ADQ CCGTCA"
                + "   WHERE (0 = ? OR COD_ELE_CLA IN ( ? ))"
                + "   \t AND ((1 = ? AND ID_PAR_TIP IN ( ? ))"
                + "   \t OR (0 = ? AND ID_PAR_TIP IS NOT NULL )"
                + "   \t OR (1 = ? AND ID_PAR_TIP IS NULL ))";
        // Set the TAGS with the right values
        sQueryGraTipConAdq = CENOPE_MET_CEI_SER_DDDW_CONSULTA.replaceLanguage(
                sQueryGraTipConAdq, "LAN_i18N", strLanguageUser);
        // Block 3 is not stored in SQL placeholder order. [0] is the COD_ELE_CLA flag and [1] its
        // array. [2] is the ID_PAR_TIP array. [3] fills both "1 = ?" and "0 = ?", and [4] adds
        // rows with a null ID_PAR_TIP.
        Vector vQueryArgumentGraTipConAdq = (Vector) vArguments.get(3);
        // Check the arguments number
        if (vQueryArgumentGraTipConAdq.size() != 5)
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
        // Check the argument data type
        boolean bArrayExpectedGraTipConAdq = false;
        try {
            // Prepare the query
            PatternTemplateSQL patternGraTipConAdq = new PatternTemplateSQL(
                    sQueryGraTipConAdq);
            bArrayExpectedGraTipConAdq = false;
            patternGraTipConAdq.setArgument(0,
                    (String) vQueryArgumentGraTipConAdq.get(0),
                    1);
            bArrayExpectedGraTipConAdq = true;
            if (((String[]) vQueryArgumentGraTipConAdq.get(1)).length == 0)
                throw new GcqsQuerySystemException(19,
                        "Empty arrays not allowed");
            patternGraTipConAdq.setArgumentArray(
                    1,
                    (String[]) vQueryArgumentGraTipConAdq.get(1),
                    0);
            bArrayExpectedGraTipConAdq = false;
            // Element 3 is read again for placeholder 4, so a single flag chooses between the
            // ID_PAR_TIP list and all non-null ID_PAR_TIP values.
            patternGraTipConAdq.setArgument(2,
                    (String) vQueryArgumentGraTipConAdq.get(3),
                    1);
            bArrayExpectedGraTipConAdq = true;
            if (((String[]) vQueryArgumentGraTipConAdq.get(2)).length == 0)
                throw new GcqsQuerySystemException(19,
                        "Empty arrays not allowed");
            patternGraTipConAdq.setArgumentArray(
                    3,
                    (String[]) vQueryArgumentGraTipConAdq.get(2),
                    1);
            bArrayExpectedGraTipConAdq = false;
            patternGraTipConAdq.setArgument(4,
                    (String) vQueryArgumentGraTipConAdq.get(3),
                    1);
            bArrayExpectedGraTipConAdq = false;
            patternGraTipConAdq.setArgument(5,
                    (String) vQueryArgumentGraTipConAdq.get(4),
                    1);
            // Prepare the PreparedStatement
            try {
                psGraTipConAdq = conndbcenope
                        .prepareStatement(patternGraTipConAdq.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                psGraTipConAdq.setMaxRows(0);

            } catch (NotEnoughArgumentsException neaex) {
                // Rise an exception if any error is produced
                throw new SQLException(neaex.toString());
            }
        } catch (ClassCastException ex) {
            // Rise an exception if any error is produced
            throw new GcqsQuerySystemException(
                    (bArrayExpectedGraTipConAdq ? 11 : 12),
                    (bArrayExpectedGraTipConAdq ? "An array value"
                            : "A primitive value") + " was expected");
        }

        // The SQL sentence for the CENOPE_QRY_CEI_ELE_CON_ADQ_OPE_MAS query
        String sQueryEleConAdqOpeMas = "SELECT "
                + "   CENOPE_CEI_ELE_CON_ADQ_OPE_MAS.ID_ELE_CON_ADQ_OPE_MAS, "
                + "   CENOPE_CEI_ELE_CON_ADQ_OPE_MAS.ID_PAR_TIP_MAS, "
                + "   CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP, "
                + "   CENOPE_CEI_PAR_TIP_MAS.COD_MAS, "
                + "   CENOPE_CEI_ELE_CON_ADQ_OPE_MAS.COD_OPE, "
                + "   CENBDT_V_OPE_CEI_OPE_MAT.DESCRIPCION AS DES_OPE" + "   FROM "
                + "   CENOPE_CEI_ELE_CON_ADQ_OPE_MAS, "
                + "   CENBDT_V_OPE_CEI_OPE_MAT, "
                + "   CENOPE_CEI_PAR_TIP_MAS"
                + "   WHERE "
                + "   ((1 = ? AND CENOPE_CEI_ELE_CON_ADQ_OPE_MAS.ID_PAR_TIP_MAS IN (? )) OR "
                + "   (0 = ? AND CENOPE_CEI_ELE_CON_ADQ_OPE_MAS.ID_PAR_TIP_MAS IS NOT NULL) OR "
                + "   (1 = ? AND CENOPE_CEI_ELE_CON_ADQ_OPE_MAS.ID_PAR_TIP_MAS IS NULL) "
                + "   ) "
                + "   AND CENOPE_CEI_ELE_CON_ADQ_OPE_MAS.COD_OPE = CENBDT_V_OPE_CEI_OPE_MAT.CODIGO "
                + "   AND CENOPE_CEI_ELE_CON_ADQ_OPE_MAS.ID_PAR_TIP_MAS = CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP_MAS(+)";
        // Set the TAGS with the right values
        sQueryEleConAdqOpeMas = CENOPE_MET_CEI_SER_DDDW_CONSULTA
                .replaceLanguage(sQueryEleConAdqOpeMas, "LAN_i18N",
                        strLanguageUser);
        // Block 4 holds [0] an ID_PAR_TIP_MAS array, [1] a flag that fills both "1 = ?" and "0 =
        // ?", and [2] a flag that adds rows with a null ID_PAR_TIP_MAS. The (+) outer join keeps
        // those rows, with a null ID_PAR_TIP and COD_MAS.
        Vector vQueryArgumentEleConAdqOpeMas = (Vector) vArguments.get(4);
        // Check the arguments number
        if (vQueryArgumentEleConAdqOpeMas.size() != 3)
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
        // Check the argument data type
        boolean bArrayExpectedEleConAdqOpeMas = false;
        try {
            // Prepare the query
            PatternTemplateSQL patternEleConAdqOpeMas = new PatternTemplateSQL(
                    sQueryEleConAdqOpeMas);
            bArrayExpectedEleConAdqOpeMas = false;
            patternEleConAdqOpeMas.setArgument(0,
                    (String) vQueryArgumentEleConAdqOpeMas.get(1),
                    1);
            bArrayExpectedEleConAdqOpeMas = true;
            if (((String[]) vQueryArgumentEleConAdqOpeMas.get(0)).length == 0)
                throw new GcqsQuerySystemException(19,
                        "Empty arrays not allowed");
            patternEleConAdqOpeMas.setArgumentArray(
                    1,
                    (String[]) vQueryArgumentEleConAdqOpeMas.get(0),
                    1);
            bArrayExpectedEleConAdqOpeMas = false;
            patternEleConAdqOpeMas.setArgument(2,
                    (String) vQueryArgumentEleConAdqOpeMas.get(1),
                    1);
            bArrayExpectedEleConAdqOpeMas = false;
            patternEleConAdqOpeMas.setArgument(3,
                    (String) vQueryArgumentEleConAdqOpeMas.get(2),
                    1);
            // Prepare the PreparedStatement
            try {
                psEleConAdqOpeMas = conndbcenope
                        .prepareStatement(patternEleConAdqOpeMas
                                .getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                psEleConAdqOpeMas.setMaxRows(0);
            } catch (NotEnoughArgumentsException neaex) {
                // Rise an exception if any error is produced
                throw new SQLException(neaex.toString());
            }
        } catch (ClassCastException ex) {
            // Rise an exception if any error is produced
            throw new GcqsQuerySystemException(
                    (bArrayExpectedEleConAdqOpeMas ? 11 : 12),
                    (bArrayExpectedEleConAdqOpeMas ? "An array value"
                            : "A primitive value") + " was expected");
        }

    }

    /**
     * replaceLanguage - static method
     * 
     * @param aInput
     *            String
     * @param aOldPattern
     *            String
     * @param aNewPattern
     *            String
     * @return String
     * 
     */
    public static String replaceLanguage(String aInput, String aOldPattern,
            String aNewPattern) {
        // An empty pattern would match at every index, and startIdx would never advance. It is
        // returned unchanged to avoid that endless loop. A null pattern throws
        // NullPointerException.
        if (aOldPattern.equals(""))
            return aInput;
        StringBuffer result = new StringBuffer();
        // startIdx and idxOld delimit various chunks of aInput; these chunks
        // always end where aOldPattern begins
        int startIdx = 0;
        int idxOld = 0;
        // Matches are replaced left to right without overlap, and the search always runs on
        // aInput, so inserted text is never rescanned. For example, "a LAN_i18N b LAN_i18N" with
        // "ES" gives "a ES b ES".
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            // grab a part of aInput which does not include aOldPattern
            result.append(aInput.substring(startIdx, idxOld));
            // add aNewPattern to take place of aOldPattern
            result.append(aNewPattern);

            // reset the startIdx to just after the current aOldPattern
            startIdx = idxOld + aOldPattern.length();
        }
        // the final chunk will go to the end of aInput
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    /**
     * Open all the connections to data bases
     * 
     * @return boolean Returns TRUE if all the process success, FALSE in other
     *         case
     */
    private boolean openConnections() {
        // Resets strError, so prepare throws only the message from this attempt.
        boolean bOk = true;
        this.strError = new String();
        // A caller-supplied connection is used as is. A pooled connection is requested only when
        // none is held, so repeated calls reuse the same one.
        if (!bSetConnection) {
            // The connections not set by external clases
            try {
                // conn to pool DBCENOPE
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope",
                            "CENOPE_MET_CEI_SER_DDDW_CONSULTA");
            } catch (Exception excp) {
                strError += ("Msg=" + excp.getMessage() + "\r\n");
                bOk = false;
            }
        }
        return bOk;
    }

    /**
     * Release all the connections to data bases
     * 
     * @return boolean Returns TRUE if all the process success, FALSE in other
     *         case
     */
    private boolean closeConnections() {
        // Resets strError, which discards any text collected before this call.
        boolean bOk = true;
        this.strError = new String();
        if (!bSetConnection) {
            // The connections not set by external clases
            try {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope",
                            "CENOPE_MET_CEI_SER_DDDW_CONSULTA", conndbcenope);
            } catch (Exception excp) {
                strError += ("Msg=" + excp.getMessage() + "\r\n");
                bOk = false;
            }
            // The reference is cleared even when freeing failed, so the next openConnections asks
            // the pool for a new connection.
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * Run the queries
     * 
     * @return boolean Returns TRUE when all the queries have been run
     * @throws GcqsQuerySystemException
     *             if any error is produced running the queries
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        // Results are built in a local Vector and published only after all five queries have run.
        // If any query fails, getResults keeps returning the previous results, or null.
        try {
            // Vector Of Query ResulstSet
            Vector vResultSetAux = new Vector(5);

            // Run the CENOPE_QRY_CEI_PAR_TIP_REP query
            Vector vResultSetQueryTipRep = new Vector(2);
            // The name of the query as the first component
            vResultSetQueryTipRep.add(0, "CENOPE_QRY_CEI_PAR_TIP_REP");
            // The ResultSet as the second component
            vResultSetQueryTipRep.add(1, psTipRep.executeQuery());
            vResultSetAux.add(0, vResultSetQueryTipRep);
            // Run the CENOPE_QRY_CEI_PAR_TIP_MAS query
            Vector vResultSetQueryTipMas = new Vector(2);
            // The name of the query as the first component
            vResultSetQueryTipMas.add(0, "CENOPE_QRY_CEI_PAR_TIP_MAS");
            // The ResultSet as the second component
            vResultSetQueryTipMas.add(1, psTipMas.executeQuery());
            vResultSetAux.add(1, vResultSetQueryTipMas);
            // Run the CENOPE_QRY_CEI_PAR_INP_VAL_MAS query
            Vector vResultSetQueryInpValMas = new Vector(2);
            // The name of the query as the first component
            vResultSetQueryInpValMas.add(0, "CENOPE_QRY_CEI_PAR_INP_VAL_MAS");
            // The ResultSet as the second component
            vResultSetQueryInpValMas.add(1, psInpValMas.executeQuery());
            vResultSetAux.add(2, vResultSetQueryInpValMas);
            // Run the CENOPE_QRY_CEI_GRA_TIP_CON_ADQ query
            Vector vResultSetQueryGraTipConAdq = new Vector(2);
            // The name of the query as the first component
            vResultSetQueryGraTipConAdq.add(0, "CENOPE_QRY_CEI_GRA_TIP_CON_ADQ");
            // The ResultSet as the second component
            vResultSetQueryGraTipConAdq.add(1, psGraTipConAdq.executeQuery());
            vResultSetAux.add(3, vResultSetQueryGraTipConAdq);
            // Run the CENOPE_QRY_CEI_ELE_CON_ADQ_OPE_MAS query
            Vector vResultSetQueryEleConAdqOpeMas = new Vector(2);
            // The name of the query as the first component
            vResultSetQueryEleConAdqOpeMas.add(0,
                    "CENOPE_QRY_CEI_ELE_CON_ADQ_OPE_MAS");
            // The ResultSet as the second component
            vResultSetQueryEleConAdqOpeMas.add(1,
                    psEleConAdqOpeMas.executeQuery());
            vResultSetAux.add(4, vResultSetQueryEleConAdqOpeMas);
            // Set the vResultSet global variable
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (Exception ex) {
            // Any non-SQL failure while running a query is reported as code -2.
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
