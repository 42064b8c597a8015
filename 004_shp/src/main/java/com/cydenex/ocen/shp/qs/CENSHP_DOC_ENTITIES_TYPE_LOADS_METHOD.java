/*
 * Looks up the CENSHP_CARGA rows linked to one document id and entity type id through the dbcenshp
 * pool, returning vessel name, cargo and the measurement dates of the 'A' and 'D' process rows.
 * Callers set arguments with init or pass them to execute. Execute then releases the old statement
 * and connection, prepares the SQL on a connection from the pool or from setConnection, binds two
 * numbers and keeps the ResultSet for getResultSet and getResults. All state lives in
 * unsynchronized fields, so calls on one instance must not overlap.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_DOC_ENTITIES_TYPE_LOADS_METHOD implements IExecutorMethod
{

    public CENSHP_DOC_ENTITIES_TYPE_LOADS_METHOD()
    {
        strError = null;
        strMethodName = null;
        vArguments = null;
        vResultSet = null;
        bSetConnection = false;
        statement = null;
        refPool = Pool.getInstance();
        conndbcenshp = null;
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        // Only the method name and argument blocks are kept; user, profile and locale values are
        // ignored. The expected shape is a Vector holding one Vector of two numeric strings.
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
        if(conn != null)
        {
            closeConnections();
            conndbcenshp = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        // Zero matches setMaxRows(0) in prepare, which JDBC treats as no row limit.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName)
        throws NameNotFoundException
    {
        if(strQueryName.equals("CENSHP_DOC_ENTITIES_TYPE_LOADS_METHOD"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute()
        throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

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

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
        throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            // The previous statement is closed before the new arguments replace the stored ones,
            // and by JDBC rules its ResultSet closes with it.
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

    public void closeStatements()
        throws SQLException
    {
        strError = new String();
        boolean bError = false;
        try
        {
            if(statement != null)
                statement.close();
        }
        catch(SQLException sqlex)
        {
            strError = (new StringBuilder()).append(strError).append("Msg=").append(sqlex.getMessage()).append(", Error code=").append(sqlex.getErrorCode()).append(", State=").append(sqlex.getSQLState()).append("\r\n").toString();
            bError = true;
        }
        // Cleared even when close failed, so the next run never reuses a broken statement; the
        // pooled connection is still released below.
        statement = null;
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
        // One block per query: any other count throws code 6 before a connection is opened.
        if(vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        if(!openConnections())
        {
            throw new SQLException(strError);
        } else
        {
            // Placeholders bind the document id, then the entity type id. START_DATE and END_DATE
            // are scalar subqueries on CENSHP_PROCESO_CARGA with f_ad 'A' and 'D', so each must
            // find at most one row per id_carga or the database raises an error; a missing row
            // gives null.
            statement = conndbcenshp.prepareStatement("SELECT   CAR.id_carga AS ID_ENTIDAD,   BUQ.nombre AS VESSEL,   CAR.cargo,   (SELECT fecha_mediciones FROM CENSHP_PROCESO_CARGA WHERE f_ad = 'A' AND id_carga = CAR.id_carga) AS START_DATE,   (SELECT fecha_mediciones FROM CENSHP_PROCESO_CARGA WHERE f_ad = 'D' AND id_carga = CAR.id_carga) AS END_DATE   FROM   CENSHP_BUQUE BUQ,   CENSHP_CARGA CAR,   CENBDT_V_DOC_ENTIDADES_DOCUM DOC   WHERE   DOC.ID_DOCUM = ?   AND DOC.ID_TIPO_ENTIDAD = ?   AND BUQ.ID_INV_BUQUE = CAR.ID_BUQUE   AND DOC.ID_ENTIDAD = CAR.ID_CARGA", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            statement.setMaxRows(0);
            return;
        }
    }

    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        if(!bSetConnection)
            try
            {
                // Reuses a connection already held and borrows one only when none is; a pool
                // failure becomes false with the message in strError rather than an exception.
                if(conndbcenshp == null)
                    conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_DOC_ENTITIES_TYPE_LOADS_METHOD");
            }catch(Exception excp)
            {
                strError = (new StringBuilder()).append(strError).append("Msg=").append(excp.getMessage()).append("\r\n").toString();
                bOk = false;
            }
        return bOk;
    }

    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        if(!bSetConnection)
        {
            try
            {
                if(conndbcenshp != null)
                    refPool.freeConnection("dbcenshp", "CENSHP_DOC_ENTITIES_TYPE_LOADS_METHOD", conndbcenshp);
            }
            catch(Exception excp)
            {
                strError = (new StringBuilder()).append(strError).append("Msg=").append(excp.getMessage()).append("\r\n").toString();
                bOk = false;
            }
            conndbcenshp = null;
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
            if(vQueryArgument.size() == 2)
            {
                // Both values go through Double then longValue, so "8" binds 8 and "8.7" binds 8;
                // non-numeric text raises NumberFormatException, reported as code -2.
                statement.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
                statement.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue());
                Vector vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "CENSHP_DOC_ENTITIES_TYPE_LOADS_METHOD");
                vResultSetQuery.add(1, statement.executeQuery());
                vResultSetAux.add(0, vResultSetQuery);
                // Set only after the query ran, so a failed run leaves the earlier entry, whose
                // ResultSet the preceding closeStatements already closed.
                vResultSet = vResultSetAux;
                return true;
            } else
            {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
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

    private String strError;
    private String strMethodName;
    private Vector vArguments;
    private Vector vResultSet;
    /**
     * True after setConnection received a non-null connection; openConnections and
     * closeConnections then leave that connection to the caller.
     */
    private boolean bSetConnection;
    private PreparedStatement statement;
    private Pool refPool;
    private Connection conndbcenshp;
}
