/*
 * Runs one Oracle query that, for every group-type element (type code from constant OPE_group_net)
 * at or below a given element, returns the group's ID and name, the station-type element above it
 * and its net production measurement code, skipping groups with no such code. A caller calls init,
 * then optionally setConnection, then execute, which closes the previous statement and connection,
 * prepares the SQL and binds the single string argument. The open ResultSet is read through
 * getResultSet or getResults and stays tied to the statement and connection until closeStatements
 * runs or execute is called again.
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

public class CENOPE_MET_RAME_TERMO_GET_INDISP_MEDS implements IExecutorMethod {

        private String strError = null;
        private String strMethodName = null;
        /**
         * One block is expected, holding a single numeric string: the element where the group
         * search starts.
         */
        private Vector vArguments = null;
        private Vector vResultSet = null;
        /**
         * Set once a caller supplies a connection; pool calls are then skipped from that point on,
         * and nothing sets it back to false.
         */
        private boolean bSetConnection = false;
        private PreparedStatement ps0 = null;
        private Pool refPool = Pool.getInstance();
        private Connection conndbcenope = null;

        /**
         * Only the method name and arguments are kept; user, profile, language and country are
         * ignored, as the query has no per-language text.
         */
        public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
                this.strMethodName = strMethod;
                this.vArguments = vArgumentValues;
        }

        public void setConnection(Connection conn) {
                if (conn != null) {
                        // Runs before bSetConnection becomes true, so a pooled connection still
                        // held is returned before the caller's one replaces it.
                        closeConnections();
                        conndbcenope = conn;
                        bSetConnection = true; }
        }

        public Vector getMaxNumberOfRecords() {
                Vector vMaxNumberOfRecords = new Vector(1);
                // One entry, 0, for the single query, matching the setMaxRows value, which JDBC
                // reads as no row limit.
                vMaxNumberOfRecords.add(0, new Integer(0));
                return vMaxNumberOfRecords;
        }

        public ResultSet getResultSet(String strQueryName) throws NameNotFoundException         {
                // Results hold one pair, query name then ResultSet; any other name fails with code
                // 13.
                if (strQueryName.equals("CENOPE_QRY_RAME_TERMO_GET_INDISP_MEDS"))
                        return (ResultSet) ((Vector)this.vResultSet.get(0)).get(1);

                throw new NameNotFoundException(13L, strQueryName);
        }
        public boolean execute()
                throws GcqsQuerySystemException         {
                return execute(ResultSet.TYPE_FORWARD_ONLY);         }
        public boolean execute(int nBrowseMode) throws GcqsQuerySystemException         {
                try             {
                        // Releases the last statement and pooled connection before preparing a new
                        // one; a failed close is wrapped with code -1.
                        closeStatements();
                        prepare(nBrowseMode);
                        return executeQuerys();
                }
                catch (GcqsQuerySystemException ex)             {
                        throw ex;        }
                catch (SQLException ex) {
                        throw new GcqsQuerySystemException(-1L, ex.toString());  }
        }
        public boolean execute(String strMethod, Vector vArgumentsParam)
                throws GcqsQuerySystemException         {
                return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);         }
        public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException         {
                try             {
                        closeStatements();
                        this.strMethodName = strMethod;
                        // Old resources are freed before these arguments are installed, so a later
                        // validation failure still leaves nothing open from the last run.
                        this.vArguments = vArgumentsParam;
                        prepare(nBrowseMode);
                        return executeQuerys();         }
                catch (GcqsQuerySystemException ex)             {
                throw ex;        }
                catch (SQLException ex)             {
                        throw new GcqsQuerySystemException(-1L, ex.toString());         }
        }
        public Vector getResults()         {
                return this.vResultSet;        }
        public void closeStatements()         throws SQLException         {
                this.strError = new String();
                boolean bError = false;
                try             {
                        if (ps0 != null)
                        ps0.close();         }
                catch (SQLException sqlex)             {
                        this.strError = (this.strError +
                                "Msg=" + sqlex.getMessage() +
                                ", Error code=" + sqlex.getErrorCode() +
                                ", State=" + sqlex.getSQLState() + "\r\n");
                        bError = true;         }
                // Cleared even when close failed, so the statement is not closed twice.
                ps0 = null;
                // Saved because closeConnections resets strError; the statement message goes first
                // in the final text.
                String strStmtError = strError;
                boolean bConnOk = closeConnections();
                strError = strStmtError + strError;
                // Both closes are attempted before reporting, and one exception carries both
                // messages.
                if ((bError) || (!bConnOk))
                throw new SQLException(this.strError);         }

        private void prepare(int nBrowseMode)
                throws SQLException, GcqsQuerySystemException {
                // Any vector other than exactly one block fails with code 6 before a connection is
                // taken.
                if (this.vArguments.size() != 1) {
                        throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");         }
                if (!openConnections()) {
                        throw new SQLException(this.strError);         }
                        // GRUPOS walks down from the bound element (PRIOR COD_FUNCIONAL =
                        // COD_FUNCIONAL_PADRE), keeping group-type rows. The ID_CENTRAL subquery
                        // walks up from each group (PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL),
                        // keeping station-type rows, and yields null when no such ancestor exists.
                        String  sQueryToken0= "SELECT   \t MED.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO,   \t (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = MED.ID_SECUENCIAL_ELEMENTOS) AS DES_GRUPO,   \t\t(SELECT ID_SECUENCIAL_ELEMENTOS   \t\t FROM CENBDE_V_ELEMENTOS WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')   \t\t START WITH ID_SECUENCIAL_ELEMENTOS = MED.ID_SECUENCIAL_ELEMENTOS    \t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS ID_CENTRAL,   \t\tMED.COD_MED_ENER_NETTA_PROD   FROM   \t CENOPE_PAME_MED MED,   \t (SELECT ID_SECUENCIAL_ELEMENTOS, NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE    \t WHERE GLOBAL_CTE = 'OPE_group_net')   \t\t START WITH ID_SECUENCIAL_ELEMENTOS = ?   \t\t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ) GRUPOS   WHERE   \t MED.ID_SECUENCIAL_ELEMENTOS = GRUPOS.ID_SECUENCIAL_ELEMENTOS   \t AND MED.COD_MED_ENER_NETTA_PROD IS NOT NULL";
                // The cursor type comes from the caller and the result is read-only.
                ps0 = this.conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                ps0.setMaxRows(0);
        }

        private boolean openConnections() {
                boolean bOk = true;
                this.strError = new String();
                if (!this.bSetConnection) {
                        try {
                                // Reuses a connection still held, or else borrows from the
                                // dbcenope pool under this class's name, which freeConnection
                                // repeats on release.
                                if (this.conndbcenope == null)
                                this.conndbcenope = this.refPool.getConnection(
                                          "dbcenope",
                                          "CENOPE_MET_RAME_TERMO_GET_INDISP_MEDS");         }
                        catch (Exception excp) {
                                // Pool errors become a false result plus a message, which prepare
                                // raises as an SQLException.
                                this.strError = (this.strError + "Msg=" + excp.getMessage() + "\r\n");
                                bOk = false;         }
                }
                return bOk;
        }

        private boolean closeConnections()         {
                boolean bOk = true;
                this.strError = new String();
                if (!this.bSetConnection) {
                        try        {
                                if (this.conndbcenope != null) {
                                        this.refPool.freeConnection(
                                        "dbcenope",
                                        "CENOPE_MET_RAME_TERMO_GET_INDISP_MEDS",
                                        this.conndbcenope);         }         }
                        catch (Exception excp) {
                                this.strError = (this.strError + "Msg=" + excp.getMessage() + "\r\n");
                                bOk = false;         }
                        // Cleared even on a failed release, so the next open borrows a fresh
                        // connection.
                        this.conndbcenope = null;        }
                return bOk;
        }

        private boolean executeQuerys() throws GcqsQuerySystemException {
                try {
                        Vector vResultSetAux = new Vector(1);
                        Vector vQueryArgument = (Vector)this.vArguments.get(0);
                        // Exactly one value is required; any other count fails with code 1.
                        if (vQueryArgument.size() != 1) {
                                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
                        }
                        // Parsed through Double and truncated, so "7.0" binds 7; a non-numeric
                        // string throws NumberFormatException, reported as code -2.
                        this.ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
                        Vector vResultSetQuery = new Vector(2);
                        vResultSetQuery.add(0, "CENOPE_QRY_RAME_TERMO_GET_INDISP_MEDS");
                        vResultSetQuery.add(1, this.ps0.executeQuery());
                        vResultSetAux.add(0, vResultSetQuery);
                        // Stored only after execution succeeds, so a failed run keeps the previous
                        // results.
                        this.vResultSet = vResultSetAux;
                }
                catch (SQLException sqlex) {
                        throw new GcqsQuerySystemException(-1L, sqlex.toString()); }
                catch (GcqsQuerySystemException ex) {
                        // Listed before the general Exception clause so code 1 keeps its value.
                        throw ex; }
                catch (Exception ex) {
                        throw new GcqsQuerySystemException(-2L, ex.toString());         }
                return true;
        }
}
