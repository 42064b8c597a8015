/*
 * Loads a slice of the element hierarchy for one company and module as a single read-only
 * ResultSet through the IExecutorMethod lifecycle. Each execute releases the prior statement and
 * pooled connection, prepares the tree query, binds six numeric arguments from the single argument
 * block and stores the result under the name CENOPE_QRY_BDI_ARBOL_NODOS_REF. getResultSet then
 * returns that ResultSet by name. Connections come from the "dbcenope" pool on every run unless
 * setConnection has supplied one, which the caller keeps owning.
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

public class CENOPE_MET_BDI_ARBOL_NODOS_REF implements IExecutorMethod 
{
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;

    /**
     * When true, the connection belongs to the caller, and openConnections and closeConnections
     * leave it untouched.
     */
    private boolean bSetConnection = false;

    private PreparedStatement ps0 = null;

    private Pool 		refPool = Pool.getInstance();    
    private Connection 	conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
                     long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
        if (conn != null) {
            // The pooled connection must be released before the flag flips, because once
            // bSetConnection is true closeConnections no longer frees anything and the connection
            // would be lost to the pool.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Needs a prior successful execute; vResultSet then holds one pair of name and ResultSet,
        // and any other name raises code 13.
        if (strQueryName.equals("CENOPE_QRY_BDI_ARBOL_NODOS_REF"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException
    {
    	return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try {
            // Closing the old statement also closes any ResultSet previously returned by
            // getResultSet, so callers must finish reading it before re-executing.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try {
            // The close runs before the new method name and arguments are stored, so if it throws,
            // the executor keeps its earlier arguments.
            closeStatements();

            strMethodName = strMethod;
            vArguments = vArgumentsParam;

            prepare(nBrowseMode);

            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults()
    {
        return vResultSet;
    }

    public void closeStatements() throws SQLException
    {
        strError = new String();
        boolean bError = false;

        try { if (ps0 != null) ps0.close(); } catch (SQLException sqlex) {strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true;}

        ps0 = null;

        // closeConnections resets strError, so the statement errors are kept aside and prefixed to
        // any connection error in the thrown message.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // One argument block is expected because this executor runs a single query; any other size
        // fails with code 6.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        if (!openConnections()) throw new SQLException(strError);
        
             // The inner hierarchical subquery starts at every element when the third argument is
             // -1, otherwise at the element whose id is the fourth, descends through
             // COD_FUNCIONAL_PADRE links, and keeps rows of the company in the first argument
             // linked to the module in the second through CENOPE_BDI_REL_MOD_INST. The outer
             // CONNECT BY climbs from those rows to all their ancestors. W sets a floor on
             // NUM_NIVEL, and GROUP BY merges duplicates that appear when starting nodes share
             // ancestors or a row passes both W rows.
             ps0 = conndbcenope.prepareStatement(
            "SELECT V.ID_SECUENCIAL_ELEMENTOS, V.COD_FUNCIONAL, V.NOM_FUNCIONAL, V.COD_FUNCIONAL_PADRE, V.NUM_NIVEL               FROM               ( SELECT ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NOM_FUNCIONAL, NUM_NIVEL, COD_FUNCIONAL_PADRE               FROM CENBDE_V_ELEMENTOS               START WITH ID_SECUENCIAL_ELEMENTOS IN                ( SELECT ID_SECUENCIAL_ELEMENTOS                FROM CENBDE_V_ELEMENTOS                                            WHERE ID_SECUENCIAL_EMPRESA = ? AND                                            ID_SECUENCIAL_ELEMENTOS IN                                             ( SELECT ID_BDI_INST                                             FROM CENOPE_BDI_REL_MOD_INST                                             WHERE ID_COMUN_MODULOS = ? )                                            START WITH                                  (  ? = -1 OR (  ID_SECUENCIAL_ELEMENTOS =  ? ) )            CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE )               CONNECT BY PRIOR  COD_FUNCIONAL_PADRE=COD_FUNCIONAL) V,               ( SELECT -1 AS ID_SECUENCIAL_ELEMENTOS, 0 AS NUM_NIVEL         FROM DUAL WHERE ? = -1        UNION        SELECT ID_SECUENCIAL_ELEMENTOS, NUM_NIVEL                FROM CENBDE_V_ELEMENTOS                WHERE         ID_SECUENCIAL_ELEMENTOS = ? ) W                WHERE V.NUM_NIVEL >= W.NUM_NIVEL               GROUP BY V.ID_SECUENCIAL_ELEMENTOS, V.COD_FUNCIONAL, V.NOM_FUNCIONAL, V.COD_FUNCIONAL_PADRE, V.NUM_NIVEL               ORDER BY V.NUM_NIVEL, V.COD_FUNCIONAL_PADRE", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        
        // Zero means no row limit, which matches the 0 reported by getMaxNumberOfRecords.
        ps0.setMaxRows(0);
    }

    private boolean openConnections()
    {
        boolean bOk = true;

        strError = new String();

        if (!bSetConnection) {
            try {
            	if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_BDI_ARBOL_NODOS_REF"); } 
            catch (Exception excp) {strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false;}
        }

        return bOk;
    }

    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try { if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_BDI_ARBOL_NODOS_REF", conndbcenope); } catch (Exception excp) {strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false;}
            conndbcenope = null;
        }

        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try {
            Vector vQueryArgument = null;
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = null;

 {
                vQueryArgument = (Vector)vArguments.get(0);
                // The six values fill the six placeholders in order; any other count fails with
                // code 1 before anything is bound.
                if (vQueryArgument.size() != 6) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
                // Positions: 1 company id, 2 module id, 3 the -1 switch that opens the start
                // filter, 4 the start element id, 5 the -1 switch that adds a level-0 row to W, 6
                // the element whose NUM_NIVEL becomes a floor. Example: "8","3","-1","0","-1","0"
                // starts from all elements of company 8 linked to module 3, and the level-0 W row
                // keeps every row with NUM_NIVEL of at least 0. Each value passes through Double
                // and is truncated, so "3.0" binds 3.
                ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
                ps0.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue());
                ps0.setLong(3, (new Double((String)vQueryArgument.get(2))).longValue());
                ps0.setLong(4, (new Double((String)vQueryArgument.get(3))).longValue());
                ps0.setLong(5, (new Double((String)vQueryArgument.get(4))).longValue());
                ps0.setLong(6, (new Double((String)vQueryArgument.get(5))).longValue());
                vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "CENOPE_QRY_BDI_ARBOL_NODOS_REF");
                vResultSetQuery.add(1, ps0.executeQuery());
                vResultSetAux.add(0, vResultSetQuery);
            }
            // The stored results change only after executeQuery succeeds; on failure the earlier
            // vector stays, with its ResultSet already closed.
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            // SQL errors become code -1; a non-String or non-numeric argument surfaces as code -2
            // from the generic handler.
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
