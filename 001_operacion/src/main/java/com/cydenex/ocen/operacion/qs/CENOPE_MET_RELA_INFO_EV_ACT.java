/*
 * Runs two read-only lookups for a record identified by ID_RELA_APUNTES in the dbcenope database
 * and exposes their result sets by query name. A caller calls init, or the execute overload that
 * takes a method name and arguments, to supply a language and two argument blocks, may hand in its
 * own connection with setConnection, and then calls execute. execute closes earlier statements,
 * prepares both queries with the language substituted, binds the blocks and stores the two result
 * sets. Those result sets stay usable until the next execute or closeStatements. A connection
 * taken from the pool is released by closeStatements; one set by the caller is left open.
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
 * This class is the representation of the GcqsQuerySystem method with name
 * CENOPE_MET_RELA_INFO_EV_ACT.
 */
public class CENOPE_MET_RELA_INFO_EV_ACT implements IExecutorMethod {

    /**
     * Collects diagnostic text from the open and close steps; it is reset at the start of each of
     * them and becomes the message of the SQLException thrown on failure.
     */
    private String strError = null;
        // ATTRIBUTES
    private String strMethodName = null;
    /**
     * Expected to hold two blocks, each a Vector of numeric Strings: block 0 for the first query
     * and block 1 for the second.
     */
    private java.util.Vector vArguments = null;
    /**
     * Holds two [query name, ResultSet] pairs at indexes 0 and 1, built by executeQuerys; it is
     * null until the first successful execute.
     */
    private Vector vResultSet = null;
    /**
     * When true, the connection belongs to the caller, so openConnections and closeConnections
     * leave the pool alone.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    // THE PREPARED STATEMENTS
    private PreparedStatement ps0 = null;
    private PreparedStatement ps1 = null;
    private Pool refPool = Pool.getInstance();
    /**
     * Either the caller's connection or one borrowed from the pool, depending on bSetConnection.
     */
    private Connection conndbcenope = null;

    /**
     * Only the method name, language and arguments are kept. The language is upper-cased and any
     * single quote is doubled so the value stays within the quoted 'LAN_i18N' literal it replaces;
     * for example "es" becomes "ES". A null language throws NullPointerException.
     */
    public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }

    /**
     * A null argument is ignored. Otherwise any pooled connection is released first, so it is not
     * held while the caller's connection is in use. A caller connection that was set earlier is
     * not closed when it is replaced.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            this.closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Returns two Integer zeros at indexes 0 and 1.
     */
    public java.util.Vector getMaxNumberOfRecords() {
        java.util.Vector vMaxNumberOfRecords = new java.util.Vector(2);
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Looks up by fixed position, not by the name stored in each pair: index 0 holds the own-data
     * query and index 1 the info-parameter query. Any other name throws NameNotFoundException with
     * code 13. Calling this before a successful execute fails because vResultSet is still null.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_RELA_EV_ACT_DATOS_PROP")) {
            return (ResultSet) ((java.util.Vector) vResultSet.get(0)).get(1);
        } else if (strQueryName.equals("CENOPE_QRY_RELA_EV_ACT_PARAM_INFO")) {
            return (ResultSet) ((java.util.Vector) vResultSet.get(1)).get(1);
        }
        throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * closeStatements runs first, which closes the previous statements and their result sets and
     * returns a pooled connection; prepare then borrows a fresh one. GcqsQuerySystemException is
     * rethrown as is so its own code is kept, while SQL errors are wrapped with code -1.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
        	this.closeStatements();
        	this.prepare(nBrowseMode);
        	return this.executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws GcqsQuerySystemException {
        return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Same flow as execute(int), but it first replaces the stored method name and argument blocks,
     * so one instance can be rerun with new arguments.
     */
    public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            this.closeStatements();
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;
            this.prepare(nBrowseMode);
            return this.executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public java.util.Vector getResults() {
        return vResultSet;
    }

    /**
     * Each statement is closed in its own try, so a failure on ps0 still lets ps1 and the
     * connection be released. Both fields are nulled even when close fails. The statement errors
     * are saved in strStmtError because closeConnections resets strError. A single SQLException
     * carrying all messages is thrown only after every step has run.
     */
    public void closeStatements() throws SQLException {
        boolean bError = false;

        strError = new String();
        try {
            if (ps0 != null) {
                ps0.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps0 = null;
        try {
            if (ps1 != null) {
                ps1.close();
            }
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps1 = null;
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    /**
     * Exactly two argument blocks are required, one per query; otherwise code 6 is thrown. A
     * failed connection open surfaces as an SQLException that execute wraps with code -1.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        String sQueryToken = null;

        // Check parameters consistency
        if (vArguments.size() != 2) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

        // Open connections
        if (!this.openConnections()) {
            throw new SQLException(strError);
        }
        // The first ? is the state id used in the IND_MODIFICABLE subquery and the second is
        // B.ID_RELA_APUNTES; executeQuerys binds them in that order. The (+) outer joins keep rows
        // that have no enum type or unit, and the language test accepts a NULL COD_IDIOMA so those
        // rows are not filtered out.
        sQueryToken = "SELECT A.ID_RELA_DATOS_PROPIOS , " +
                                  "B.ID_RELA_APUNTES , " +
                                  "B.DES_VALOR , " +
                                  "B.OPTIMIST_LOCK , " +
                                  "A.ID_RELA_EV_ACT , " +
                                  "A.NUM_ORDEN , " +
                                  "A.DES_CAMPO_PROPIO , " +
                                  "A.COD_TIPO_CAMPO , " +
                                  "(CENBDT_TRASLATE_VIEWID('I02', 'DES', A.COD_TIPO_CAMPO, 'LAN_i18N')) AS DES_TIPO_CAMPO , " +
                                  "A.COD_TIPO_ENUM AS COD_TIPO_ENUM , " +
                                  "CENBDT_TRASLATE_TEXT (D.DESCRIPCION, 'LAN_i18N') AS DES_TIPO_ENUM , " +
                                  "A.COD_UNIDAD , " +
                                  "NVL ( A.IND_DESCRIPCION , 0 ) AS IND_DESCRIPCION , " +
                                  "E.ARV_UNIDAD AS DES_UNIDAD,  " +
                                  "A.IND_OBLIGATORIO, " +
                                  "A.IND_INI_EST,  " +
                                  "(SELECT IND_MODIFICABLE  " +
                                  "FROM CENOPE_RELA_CONF_DATOS_ESTADOS  " +
                                  "WHERE TIPO_DATO = 'P' " +
                                  " AND ID_RELA_DATOS = A.ID_RELA_DATOS_PROPIOS " +
                                  " AND ID_APUNTES_ESTADOS = ? ) AS IND_MODIFICABLE , " +
                                  "NVL(A.VALIDA_FECHA,0) AS VALIDA_FECHA, " +
                                  "A.IN_REPERIBILITA,  " +
                                  "A.IND_MODIF_SAP, " +
                                  "A.ORDEN_DEPENDIENTE " +
                                  "  FROM CENOPE_RELA_DATOS_PROPIOS A , " +
                                  "CENOPE_RELA_APUNTE_DATO_PROPIO B , " +
                                  "CENBDT_V_TIPOS_ENUMERADOS D , " +
                                  "CENBDT_UNIDAD_IDIOMA E " +
                                  " WHERE B.ID_RELA_APUNTES = ? " +
                                  "  AND A.ID_RELA_DATOS_PROPIOS = B.ID_RELA_DATOS_PROPIOS " +
                                  "  AND A.COD_TIPO_ENUM = D.CODIGO ( + ) " +
                                  "  AND A.COD_UNIDAD = E.COD_UNIDAD ( + ) " +
                                  "  AND (E.COD_IDIOMA IS NULL OR E.COD_IDIOMA = 'LAN_i18N') " +
                                  "  ORDER BY A.NUM_ORDEN";
        sQueryToken = this.replaceLanguage(sQueryToken, "LAN_i18N", this.strLanguageUser);
        // nBrowseMode becomes the result set type, which is forward-only when the no-mode execute
        // overloads are used. Under JDBC, setMaxRows(0) means there is no row limit.
        this.ps0 = conndbcenope.prepareStatement(sQueryToken, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
        // This query has no LAN_i18N placeholder, so replaceLanguage returns it unchanged. ORDER
        // BY 5 sorts on A.NUM_ORDEN, the fifth selected column.
        sQueryToken = "SELECT B.ID_RELA_PARAM_INFO, " +
                                  "B.ID_RELA_APUNTES, " +
                                  "B.OPTIMIST_LOCK, " +
                                  "B.DES_VALOR, " +
                                  "A.NUM_ORDEN, " +
                                  "A.COD_PARAM_INFO, " +
                                  "A.ID_RELA_EV_ACT  " +
                                  "  FROM CENOPE_RELA_PARAM_INFO A, " +
                                  "CENOPE_RELA_APUNTE_PARAM_INFO B " +
                                  " WHERE B.ID_RELA_APUNTES = ? " +
                                  "  AND A.ID_RELA_PARAM_INFO = B.ID_RELA_PARAM_INFO " +
                                  "  ORDER BY 5";
        sQueryToken = this.replaceLanguage(sQueryToken, "LAN_i18N", this.strLanguageUser);
        this.ps1 = conndbcenope.prepareStatement(sQueryToken, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps1.setMaxRows(0);
    }

    /**
     * Replaces every non-overlapping occurrence literally, from left to right, without regex
     * rules. For example, ("x 'LAN_i18N' y 'LAN_i18N'", "LAN_i18N", "ES") gives "x 'ES' y 'ES'".
     * An empty pattern returns the input as is, because indexOf("") would match at startIdx
     * forever. Inserted text is never rescanned because the search runs over aInput, not the
     * result.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {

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
    }

    /**
     * Borrows from the pool only when the caller has not set a connection and none is already
     * held. Errors are recorded in strError and reported as false rather than thrown.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_INFO_EV_ACT");
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    /**
     * Only a pooled connection is returned. The field is nulled even when freeConnection fails, so
     * the next open borrows a new one instead of reusing it.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_INFO_EV_ACT", conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * Each argument is parsed as a Double and truncated to long, so "12.7" binds 12 and "1e3"
     * binds 1000. A non-numeric String or a non-String value ends up in the last catch with code
     * -2. If the second block is invalid, the first result set has already been opened and stays
     * open until the next closeStatements.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            // Exec statement
            java.util.Vector vResultSetAux = new java.util.Vector(2);

            java.util.Vector vQueryArgument = (java.util.Vector) vArguments.get(0);
            // Block 0 must hold exactly two values: the state id, then the ID_RELA_APUNTES value.
            if (vQueryArgument.size() != 2) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            ps0.setLong(1, (new Double ((String) vQueryArgument.get(0))).longValue());
            ps0.setLong(2, (new Double ((String) vQueryArgument.get(1))).longValue());
            // ResultSet build
            java.util.Vector vResultSetQuery = new java.util.Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_RELA_EV_ACT_DATOS_PROP");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            java.util.Vector vQueryArgument1 = (java.util.Vector) vArguments.get(1);
            // Block 1 must hold exactly one value, the ID_RELA_APUNTES value for the
            // info-parameter query.
            if (vQueryArgument1.size() != 1) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            ps1.setLong(1, (new Double ((String) vQueryArgument1.get(0))).longValue());
            // ResultSet build
            java.util.Vector vResultSetQuery1 = new java.util.Vector(2);
            vResultSetQuery1.add(0, "CENOPE_QRY_RELA_EV_ACT_PARAM_INFO");
            vResultSetQuery1.add(1, ps1.executeQuery());
            vResultSetAux.add(1, vResultSetQuery1);

            // vResultSet is replaced only after both queries succeed; on failure it keeps the
            // previous vector, whose result sets were already closed by closeStatements.
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
