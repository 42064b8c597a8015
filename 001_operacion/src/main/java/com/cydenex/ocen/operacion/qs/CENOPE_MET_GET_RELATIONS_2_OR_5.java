/*
 * Runs one parameterised hierarchical query that pairs derived relations between two element
 * trees, each filtered by characteristic values, and exposes the open ResultSet under the name
 * CENOPE_QRY_GET_RELATIONS_2_OR_5. The arguments come from init or the three-argument execute.
 * Each execute closes the previous statement, then prepare checks the single seven-value argument
 * block and borrows a pooled connection unless setConnection supplied one. It then builds the SQL
 * with IN lists sized to the string array and binds every placeholder. executeQuerys runs the
 * statement and stores the result for getResults and getResultSet. The connection, statement and
 * strError are shared between these helpers.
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

public class CENOPE_MET_GET_RELATIONS_2_OR_5 implements IExecutorMethod {
    // Members
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Once true it stays true for the object's life: the open and close helpers then skip the pool
     * and leave the supplied connection to the caller.
     */
    private boolean bSetConnection = false;
    private PreparedStatement preparedStatement = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    /**
     * Keeps only the method name and argument vector; user, profile and locale values are dropped.
     * Must run before the no-argument execute, because prepare reads vArguments.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId,
            String strUserName, long lProfileId, String strLanguage,
            String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        // A null connection is ignored, keeping the current one.
        if (conn != null) {
            // Closes current connection and set another.
            closeConnections();
            conndbcenope = conn;
            // Set only after the closeConnections call above, which therefore still hands a pooled
            // connection back to the pool before the supplied one replaces it.
            bSetConnection = true;
        }
    }

    /**
     * Reports 0 for the single query, the same value prepare passes to setMaxRows, which in JDBC
     * means no row limit.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName)
            throws NameNotFoundException {
        // Needs a prior successful execute, since vResultSet is null until then; any other name
        // raises code 13.
        if (strQueryName.equals("CENOPE_QRY_GET_RELATIONS_2_OR_5"))
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);

        throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode)
            throws GcqsQuerySystemException {
        try {
            // Closing the old statement also closes the ResultSet it produced, so results from an
            // earlier run become unusable here.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            // Argument and execution errors pass through unchanged; only raw SQL errors are
            // wrapped, with code -1.
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam)
            throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam,
            int nBrowseMode)
            throws GcqsQuerySystemException {
        try {
            // Close connections, if any, and prepares statements.
            // If connection has be set to this querysystem, then it don't
            // close connection, but only its statements.
            closeStatements();
            // Set the new variables.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            // prepare reads vArguments, so the new block must be assigned first.
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults() {
        return this.vResultSet;
    }

    public void closeStatements() throws SQLException {
        strError = new String();
        // To know if have been any error.
        boolean bError = false;

        try {
            // Close all statements.
            if (preparedStatement != null)
                preparedStatement.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code="
                    + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
                    + "\r\n";
            bError = true;
        }
        // Cleared even when close failed, so the next call does not try to close the same
        // statement again.
        preparedStatement = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections resets strError, so the statement messages were copied aside first and
        // are put back in front on the next line.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    /**
     * Expects exactly one block of seven values: strings at positions 0 to 4 and 6, and a
     * non-empty String array at position 5.
     */
    private void prepare(int nBrowseMode)
            throws SQLException, GcqsQuerySystemException {
        // If the number of argument blocks dont' match with
        // the number of queries it throws a exception.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

        // Open a conection, if it cant' only throws a exception.
        if (!openConnections()) {
            // strError holds the pool's message recorded by openConnections.
            throw new SQLException(strError);
        }

        Vector vQueryArgument = (Vector) vArguments.get(0);
        // If number of arguments doesn't match.
        if (vQueryArgument.size() != 7) {
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
        }

        // Marks whether the cast in progress is the array slot, so a ClassCastException gives code
        // 11 for position 5 and 12 for a string slot; an Integer at position 6 gives 12.
        boolean bArrayExpected = false;
        try {

            bArrayExpected = false;
            String strArg0 = (String) vQueryArgument.get(0);
            String strArg1 = (String) vQueryArgument.get(1);
            String strArg2 = (String) vQueryArgument.get(2);
            String strArg3 = (String) vQueryArgument.get(3);
            String strArg4 = (String) vQueryArgument.get(4);
            bArrayExpected = true;
            String[] astrArg5 = (String[]) vQueryArgument.get(5);
            // An empty array would build IN ( ); this exception is not a ClassCastException, so it
            // passes straight out.
            if (astrArg5.length == 0) {
                throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
            }
            bArrayExpected = false;
            String strArg6 = (String) vQueryArgument.get(6);

            // Both subqueries walk down the element tree from the same start element, filtered by
            // the same element type. A value of -2 for positions 2 or 3, or '-2' for position 6,
            // makes the matching OR true for every row and drops that filter.
            String strSQL =
                    "SELECT   \t"
                    + "CT1.valor_caracteristica,   \t"
                    + "EL1.id_secuencial_inventario,   \t"
                    + "EL1.cod_funcional,   \t"
                    + "EL1.nom_funcional,   \t"
                    + "EL2.cod_funcional as cod_funcional2,   \t"
                    + "EL2.nom_funcional as nom_funcional2   "
                    + "FROM   \t"
                    + "cenbde_it_rel_deriv REL,   "
                    + "\t(SELECT id_secuencial_elementos, id_secuencial_inventario , cod_funcional , nom_funcional   "
                    + "\t FROM cenbde_elementos   "
                    + "\t WHERE cod_tipo_elemento = ?   "
                    + "\t START WITH id_secuencial_elementos = ?   "
                    + "\t CONNECT BY PRIOR cod_funcional = cod_funcional_padre) EL1,   "
                    + "\t(SELECT id_secuencial_elementos, id_secuencial_inventario , cod_funcional , nom_funcional   "
                    + "\t FROM cenbde_elementos   "
                    + "\t WHERE cod_tipo_elemento = ?   "
                    + "\t START WITH id_secuencial_elementos = ?   "
                    + "\t CONNECT BY PRIOR cod_funcional = cod_funcional_padre) EL2,   "
                    + "\tcenbde_valor_carac_tipo CT1,   "
                    + "\tcenbde_valor_carac_tipo CT2   "
                    + "WHERE   "
                    + "\tREL.cod_rel_ini = EL1.id_secuencial_elementos   "
                    + "\tAND REL.cod_rel_fin = EL2.id_secuencial_elementos   "
                    + "\tAND (REL.cod_rel_ini = ? OR ? = -2)   "
                    + "\tAND (REL.cod_rel_fin = ? OR ? = -2)   "
                    + "\tAND (REL.tipo_rel_deriv = ? )   "
                    + "\tAND (EL1.id_secuencial_inventario = CT1.id_secuencial_inventario)   "
                    + "\tAND CT1.id_tipo_resto IN (" + placeholders(astrArg5.length) + " )   "
                    + "\tAND (CT1.valor_caracteristica = ? OR ? = '-2')   "
                    + "\tAND (EL2.id_secuencial_inventario = CT2.id_secuencial_inventario)   "
                    + "\tAND CT2.id_tipo_resto IN (" + placeholders(astrArg5.length) + " )   "
                    + "\tAND (CT2.valor_caracteristica = ? OR ? = '-2')";

            // nBrowseMode becomes the ResultSet type; concurrency is fixed to read-only.
            preparedStatement = conndbcenope.prepareStatement(strSQL, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            // Binds in placeholder order, 13 plus twice the array length in all. With a
            // three-element array the array fills 10 to 12 and 15 to 17, and position 6 fills 13,
            // 14, 18 and 19.
            int nIndex = 1;
            preparedStatement.setString(nIndex++, strArg0);
            preparedStatement.setString(nIndex++, strArg1);
            preparedStatement.setString(nIndex++, strArg0);
            preparedStatement.setString(nIndex++, strArg1);
            preparedStatement.setString(nIndex++, strArg2);
            preparedStatement.setString(nIndex++, strArg2);
            preparedStatement.setString(nIndex++, strArg3);
            preparedStatement.setString(nIndex++, strArg3);
            preparedStatement.setString(nIndex++, strArg4);
            // The same array fills the CT1 list here and the CT2 list below, matching the two
            // placeholders calls.
            for (int i = 0; i < astrArg5.length; i++) {
                preparedStatement.setString(nIndex++, astrArg5[i]);
            }
            preparedStatement.setString(nIndex++, strArg6);
            preparedStatement.setString(nIndex++, strArg6);
            for (int i = 0; i < astrArg5.length; i++) {
                preparedStatement.setString(nIndex++, astrArg5[i]);
            }
            preparedStatement.setString(nIndex++, strArg6);
            preparedStatement.setString(nIndex++, strArg6);
        } catch (ClassCastException ex) {
            throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
        // Set a maximum of rows to first statement (default 0).
        preparedStatement.setMaxRows(0);


    }

    /**
     * Gives n comma-separated question marks: 3 gives "?, ?, ?". 0 gives an empty string, which
     * prepare avoids by rejecting empty arrays.
     */
    private static String placeholders(int nCount) {
        StringBuffer sbPlaceholders = new StringBuffer();
        for (int i = 0; i < nCount; i++) {
            if (i > 0) {
                sbPlaceholders.append(", ");
            }
            sbPlaceholders.append('?');
        }
        return sbPlaceholders.toString();
    }

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        // Open the connection; on failure records the error and returns false.
        if (!bSetConnection) {
            try {
                if (conndbcenope == null) {
                    // Borrowed only when no connection is held; closeConnections frees it with the
                    // same pool name and class name.
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_RELATIONS_2_OR_5");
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
        strError = new String();
        // Close connections only if wasn't set another connection.
        if (!bSetConnection) {
            // Close all connections in a list.
            try {
                if (conndbcenope
                        != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_GET_RELATIONS_2_OR_5",
                            conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Nulled even if freeConnection threw, so the next openConnections borrows a new
            // connection.
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * Stores the result as a one-element vector holding [query name, ResultSet], the shape
     * getResultSet reads.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            // Ejecuta query
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery;

            // Query# 1
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_GET_RELATIONS_2_OR_5");
            // The ResultSet stays tied to preparedStatement and is closed by the next
            // closeStatements.
            vResultSetQuery.add(1, preparedStatement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            // Everything was OK, so the vector can be assigned now.
            vResultSet = vResultSetAux;
        } catch (SQLException sqlex) {
            // vResultSet is replaced only after executeQuery succeeds, so on failure it keeps its
            // earlier vector. SQL errors map to -1 and anything else to -2.
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }

        // Reached only on success, so the method never returns false.
        return true;
    }

}
