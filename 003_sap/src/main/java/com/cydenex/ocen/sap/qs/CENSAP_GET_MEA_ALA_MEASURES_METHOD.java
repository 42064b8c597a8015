/*
 * Runs one read-only query that returns alarm measures matching two lists, one of measure codes
 * and one of measure types, ordered by measure code. Unlike the single-id variants, the arguments
 * are String arrays, placed into the SQL through a PatternTemplateSQL in prepare, so executeQuerys
 * binds nothing and only runs the statement. The lifecycle is shared: each execute closes the
 * previous statement and returns any pooled "dbcensap" connection before preparing again.
 * getResultSet then returns the stored ResultSet by query name until the next execute or close.
 */
package com.cydenex.ocen.sap.qs;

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

public class CENSAP_GET_MEA_ALA_MEASURES_METHOD implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * True after setConnection; while set, the pool is neither used to open the connection nor to
     * release it.
     */
    private boolean bSetConnection = false;
    private PreparedStatement statement = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcensap = null;

    public CENSAP_GET_MEA_ALA_MEASURES_METHOD() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        this.strMethodName = strMethod;
        this.vArguments = vArgumentValues;
    }

    /**
     * The earlier pooled connection goes back to the pool first, so switching to a caller's
     * connection does not keep two.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            this.closeConnections();
            this.conndbcensap = conn;
            this.bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Only the one query name is accepted; any other name gives code 13, and calling before a
     * successful execute finds no stored results.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENSAP_GET_MEA_ALA_MEASURES_QUERY")) {
            return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }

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

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The new arguments are stored only after the previous statement and connection are closed,
     * and prepare then checks their shape before any SQL runs.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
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

    public Vector getResults() {
        return this.vResultSet;
    }

    /**
     * Releases in a fixed order, statement before connection, and reports both failures in one
     * SQLException; a statement close failure still lets the connection be released.
     */
    public void closeStatements() throws SQLException {
        this.strError = new String();
        boolean bError = false;

        try {
            if (this.statement != null) {
                this.statement.close();
            }
        } catch (SQLException sqlex) {
            this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        this.statement = null;
        // closeConnections overwrites strError, so the statement message is held aside and put
        // back in front.
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(this.strError);
        }
    }

    /**
     * Requires one argument block holding exactly two entries, both non-empty String arrays: codes
     * first, types second. For example, {"M1","M2"} and {"A"} pass; an empty array ends with code
     * 19, and a wrong entry count ends with code 1.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        if (this.vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        } else if (!this.openConnections()) {
            throw new SQLException(this.strError);
        } else {
            Vector vQueryArgument = (Vector)this.vArguments.get(0);
            if (vQueryArgument.size() != 2) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }

            // Already true before each array cast, so any entry that is not a String array reports
            // code 11, "An array value was expected".
            boolean bArrayExpected = false;

            try {
                // Selects measures whose COD_MEDIDA is in the first list and whose TIPO_MEDIDA is
                // in the second; DES_MEDIDA comes from the CENBDM_MEDIDAS row matching
                // COD_MEDIDA_ANT, not COD_MEDIDA.
                PatternTemplateSQL patternTemplate = new PatternTemplateSQL("SELECT   \tCENSAP_ALARMS_MEASURES.COD_MEDIDA,   \tCENSAP_ALARMS_MEASURES.COD_MEDIDA_ANT,   \tCENBDM_MEDIDAS.DES_MEDIDA,   \t CENSAP_ALARMS_MEASURES.TIPO_MEDIDA   FROM   \tCENSAP_ALARMS_MEASURES,   \tCENBDM_MEDIDAS   WHERE   \t CENSAP_ALARMS_MEASURES.COD_MEDIDA IN (? )   \t AND CENSAP_ALARMS_MEASURES.TIPO_MEDIDA IN (? )   \t AND CENBDM_MEDIDAS .COD_MEDIDA = CENSAP_ALARMS_MEASURES.COD_MEDIDA_ANT   ORDER BY COD_MEDIDA");
                bArrayExpected = true;
                if (((String[])vQueryArgument.get(0)).length == 0) {
                    throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
                }

                // The first array fills template argument 0 and the second fills argument 1; their
                // order must match the order of the two IN lists.
                patternTemplate.setArgumentArray(0, (String[])vQueryArgument.get(0), 1);
                bArrayExpected = true;
                if (((String[])vQueryArgument.get(1)).length == 0) {
                    throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
                }

                patternTemplate.setArgumentArray(1, (String[])vQueryArgument.get(1), 0);

                try {
                    // The statement is built from the filled template text, and executeQuerys sets
                    // no parameters, so the list values must already be in that text. A
                    // NotEnoughArgumentsException becomes an SQLException, which execute reports
                    // as code -1.
                    this.statement = this.conndbcensap.prepareStatement(patternTemplate.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                    // Zero means JDBC applies no row limit.
                    this.statement.setMaxRows(0);
                    return;
                } catch (NotEnoughArgumentsException neaex) {
                    throw new SQLException(neaex.toString());
                }
            } catch (ClassCastException ex) {
                throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
            }
        }
    }

    /**
     * Only a null field triggers a pool request; a failure leaves its message in strError for
     * prepare to throw.
     */
    private boolean openConnections() {
        boolean bOk = true;
        this.strError = new String();
        if (!this.bSetConnection) {
            try {
                if (this.conndbcensap == null) {
                    this.conndbcensap = this.refPool.getConnection("dbcensap", "CENSAP_GET_MEA_ALA_MEASURES_METHOD");
                }
            } catch (Exception excp) {
                this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     * With a pooled connection, the field is set to null even when freeing it fails, so the next
     * open asks the pool again.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        this.strError = new String();
        if (!this.bSetConnection) {
            try {
                if (this.conndbcensap != null) {
                    this.refPool.freeConnection("dbcensap", "CENSAP_GET_MEA_ALA_MEASURES_METHOD", this.conndbcensap);
                }
            } catch (Exception excp) {
                this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            this.conndbcensap = null;
        }

        return bOk;
    }

    /**
     * Runs the prepared statement as is and stores a one-entry Vector holding [query name,
     * ResultSet], the layout getResultSet reads; SQL errors become code -1 and any other failure
     * becomes code -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENSAP_GET_MEA_ALA_MEASURES_QUERY");
            vResultSetQuery.add(1, this.statement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            this.vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
