/*
 * Finds the highest five-character sequence already used in the COD_INDISP codes of
 * CENOPE_INDISP_INDISP that match a given prefix and suffix. One argument block of three strings
 * comes from init or from the two-argument execute. Each execute closes the previous statement and
 * connection, prepares the SELECT on a pool connection or on one given to setConnection, binds the
 * strings and keeps the open ResultSet. That ResultSet is stored under
 * CENOPE_INDISP_GET_SEQUENCE_QUERY. It stays readable only until the next execute or
 * closeStatements.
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

public class CENOPE_INDISP_GET_SEQUENCE_METHOD implements IExecutorMethod
{

    private String strError;
    private String strMethodName;
    private Vector vArguments;
    private Vector vResultSet;
    /**
     * Set once setConnection receives a non-null connection. After that the pool is neither asked
     * for nor given back a connection, and the caller owns it. This class never clears the flag.
     */
    private boolean bSetConnection;
    private PreparedStatement ps;
    private Pool refPool;
    private Connection conndbcenope;

    public CENOPE_INDISP_GET_SEQUENCE_METHOD()
    {
        strError = null;
        strMethodName = null;
        vArguments = null;
        vResultSet = null;
        bSetConnection = false;
        ps = null;
        refPool = Pool.getInstance();
        conndbcenope = null;
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * Frees any pool connection still held before adopting the caller's, because closeConnections
     * skips the pool once the flag is true.
     */
    public void setConnection(Connection conn)
    {
        if(conn != null)
        {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * One entry for the single query; 0 matches setMaxRows(0), meaning no row limit in JDBC.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Only valid after a successful execute, because vResultSet is null until then. Any other
     * query name throws code 13.
     */
    public ResultSet getResultSet(String strQueryName)
        throws NameNotFoundException
    {
        if(strQueryName.equals("CENOPE_INDISP_GET_SEQUENCE_QUERY"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute()
        throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The browse mode is passed through as the ResultSet type. init must have supplied the
     * arguments, since prepare reads their size. An SQLException from closing or preparing becomes
     * code -1.
     */
    public boolean execute(int nBrowseMode)
        throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam)
        throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The old statement and connection are closed before the new method name and arguments replace
     * the stored ones.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
        throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults()
    {
        return vResultSet;
    }

    /**
     * Closing the statement also closes the ResultSet handed out by the last execute, so callers
     * must read it before calling this or execute again.
     */
    public void closeStatements()
        throws SQLException
    {
        strError = new String();
        boolean bError = false;
        try
        {
            if(ps != null)
                ps.close();
        }
        catch(SQLException sqlex)
        {
            strError += (new StringBuilder("Msg=")).append(sqlex.getMessage()).append(", Error code=").append(sqlex.getErrorCode()).append(", State=").append(sqlex.getSQLState()).append("\r\n").toString();
            bError = true;
        }
        ps = null;
        // Saved because closeConnections starts strError afresh; the two messages are joined
        // afterwards so neither is lost.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError || !bConnOk)
            throw new SQLException(strError);
        else
            return;
    }

    private void prepare(int nBrowseMode)
        throws SQLException, GcqsQuerySystemException
    {
        // Exactly one argument block is accepted, matching the one query, else code 6.
        if(vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        if(openConnections())
        {
            // In LIKE each '_' matches exactly one character, so the code must carry exactly five
            // characters between the two hyphens. SUBSTR yields text, so MAX compares the slices
            // as strings. With no match, NVL turns the NULL maximum into 0.
            ps = conndbcenope.prepareStatement("SELECT NVL(MAX(SUBSTR(COD_INDISP,LENGTH(? ) + LENGTH(? ) + 1,5)),0) AS MAX_SEQUENCE   FROM CENOPE_INDISP_INDISP   WHERE COD_INDISP LIKE ? ||'-_____-' || ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps.setMaxRows(0);
        } else
        {
            throw new SQLException(strError);
        }
    }

    /**
     * Does nothing when a caller's connection is in use or one is already held. A pool failure is
     * kept in strError and reported as false.
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        if(!bSetConnection)
            try
            {
                if(conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_INDISP_GET_SEQUENCE_METHOD");
            }
            catch(Exception excp)
            {
                strError += (new StringBuilder("Msg=")).append(excp.getMessage()).append("\r\n").toString();
                bOk = false;
            }
        return bOk;
    }

    /**
     * Releases the pool connection and clears the field only when the connection came from the
     * pool. A release error is recorded and reported as false.
     */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        if(!bSetConnection)
        {
            try
            {
                if(conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_INDISP_GET_SEQUENCE_METHOD", conndbcenope);
            }
            catch(Exception excp)
            {
                strError += (new StringBuilder("Msg=")).append(excp.getMessage()).append("\r\n").toString();
                bOk = false;
            }
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys()
        throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector)vArguments.get(0);
            // The block must contain exactly three strings, else code 1.
            if(vQueryArgument.size() != 3)
            {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            } else
            {
                // Parameters 1 and 3 take element 1, parameter 2 takes element 0, and parameter 4
                // takes element 2. The slice starts at LENGTH(e1)+LENGTH(e0)+1: for e0 "AB-" and
                // e1 "C1" that is 2+3+1 = 6, reading characters 6 to 10. The pattern 'C1-_____-' is
                // followed by element 2, so COD_INDISP must be element 1, '-', five characters, '-'
                // and element 2, which leaves out the codes of a child such as "C1-G1".
                ps.setString(1, (String)vQueryArgument.get(1));
                ps.setString(2, (String)vQueryArgument.get(0));
                ps.setString(3, (String)vQueryArgument.get(1));
                ps.setString(4, (String)vQueryArgument.get(2));
                Vector vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "CENOPE_INDISP_GET_SEQUENCE_QUERY");
                // Any element that is not a String fails its cast above and is reported as code
                // -2. The ResultSet is stored in the pair layout that getResultSet unpacks.
                vResultSetQuery.add(1, ps.executeQuery());
                vResultSetAux.add(0, vResultSetQuery);
                vResultSet = vResultSetAux;
                return true;
            }
        }
        catch(SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(Exception ex)
        {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
