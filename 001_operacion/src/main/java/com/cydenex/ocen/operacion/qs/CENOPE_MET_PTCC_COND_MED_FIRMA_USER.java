/*
 * Runs one parameterized SELECT that lists, for a given ID_SECUENCIAL_ELEMENTOS value, the users
 * configured in CENOPE_PTCC_CONF_CON_MED_FIRMA with their COD_TIPO_FIRMA, user id, name and
 * COD_AREA, and exposes the ResultSet through the IExecutorMethod contract. A caller runs init, or
 * passes the method and arguments to execute. Each execute first closes the previous statement;
 * prepare then opens or reuses a connection and builds the statement, and executeQuerys binds the
 * single argument and stores the result as [queryName, ResultSet] in vResultSet. The connection
 * comes from the pool under the name "dbcenope" unless setConnection supplied one, and
 * bSetConnection records which case applies.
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

public class CENOPE_MET_PTCC_COND_MED_FIRMA_USER implements IExecutorMethod
{
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Once true, the connection belongs to the caller: openConnections and closeConnections then
     * neither take it from nor return it to the pool, and nothing here sets it back to false.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;

    private PreparedStatement preparedStatement = null;

    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_PTCC_COND_MED_FIRMA_USER()
    {
    }

    /**
     * Only the method name, the upper-cased language and the argument blocks are kept; strLanguage
     * must not be null because toUpperCase is called on it.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    /**
     * A pooled connection held from an earlier run is returned first, because closeConnections
     * still sees bSetConnection as false at this point; a null conn is ignored and pooled mode
     * stays on.
     */
    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
            closeConnections();

            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * One entry of 0 for the single query, matching setMaxRows(0), which under JDBC means no row
     * limit.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);

        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Valid only after a successful execute, since vResultSet stays null until executeQuerys sets
     * it; any other query name gets NameNotFoundException code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        if (strQueryName.equals("CENOPE_QRY_PTMOBILE_COND_MED_FIRMA_USER"))
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Closing first also closes any ResultSet from the previous run, because JDBC closes a
     * statement's results along with it; SQLExceptions from closing or preparing become
     * GcqsQuerySystemException code -1.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch(GcqsQuerySystemException ex)
        {
            throw ex;
        } catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch(GcqsQuerySystemException ex)
        {
            throw ex;
        } catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults()
    {
        return vResultSet;
    }

    /**
     * In pooled mode the connection stays checked out after execute, so callers must end with this
     * method to return it to the pool.
     */
    public void closeStatements() throws SQLException
    {
        strError = new String();
        boolean bError = false;
        try
        {
            if (preparedStatement != null)
                preparedStatement.close();
        } catch(SQLException sqlex)
        {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        preparedStatement = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // closeConnections resets strError, so the statement message saved above is put in front
        // of any connection message.
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
        else
            return;
    }


    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        if (!openConnections())
        {
            throw new SQLException(strError);
        } else
        {
            // COD_TIPO_FIRMA is limited to the valor entries of cenbdt_global_cte whose global_cte
            // starts with OPE_PTCC_CM_TIPO_FIRMA; the only parameter is bound later in
            // executeQuerys, not here.
            String query = "SELECT COD_TIPO_FIRMA, GCSS_USER.user_id AS USER_ID, GCSS_USER.NAME AS NOMBRE, COD_AREA " +
                            "  FROM CENOPE_PTCC_CONF_CON_MED_FIRMA, GCSS_USER " +
                            "  WHERE CENOPE_PTCC_CONF_CON_MED_FIRMA.user_id = GCSS_USER.user_id " +
                            "  AND COD_TIPO_FIRMA in (select valor from cenbdt_global_cte where global_cte like 'OPE_PTCC_CM_TIPO_FIRMA%') " +
                            "  AND CENOPE_PTCC_CONF_CON_MED_FIRMA.ID_SECUENCIAL_ELEMENTOS = ?";
            query = replaceLanguage(query, "LAN_i18N", strLanguageUser);

            preparedStatement = conndbcenope.prepareStatement(query, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

            preparedStatement.setMaxRows(0);
        }
    }

    // Replaces every occurrence of aOldPattern in aInput with aNewPattern
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
        // Without this guard an empty pattern would match at startIdx every time, and because
        // startIdx would never advance, the loop would never end.
        if (aOldPattern.equals(""))
            return aInput;
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
        {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            // Matches don't overlap: with aInput "aaa", pattern "aa" and replacement "X", the
            // match at 0 moves startIdx to 2, no further match is found, and the result is "Xa".
            startIdx = idxOld + aOldPattern.length();
        }

        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection)
            try
            {
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_COND_MED_FIRMA_USER");
            } catch(Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        return bOk;
    }

    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection)
        {
            try
            {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_COND_MED_FIRMA_USER", conndbcenope);
            } catch(Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }

        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        Vector resultSetAux = new Vector(1);

        try
        {
            Vector queryArgument = (Vector) vArguments.get(0);
            if (queryArgument.size() != 1)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // The argument must be a String holding a number; it is parsed as a double and
            // truncated, so "42" and "42.9" both bind 42, while a non-numeric or non-String value
            // ends in code -2.
            preparedStatement.setLong(1, (new Double((String) queryArgument.get(0))).longValue());
            Vector resultSetQuery = new Vector(2);
            resultSetQuery.add(0, "CENOPE_QRY_PTMOBILE_COND_MED_FIRMA_USER");
            resultSetQuery.add(1, preparedStatement.executeQuery());
            resultSetAux.add(0, resultSetQuery);
            vResultSet = resultSetAux;

            return true;
        } catch(SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch(GcqsQuerySystemException ex)
        {
            // This catch comes before the generic one so the code-1 argument error keeps its own
            // code instead of becoming -2.
            throw ex;
        } catch(Exception ex)
        {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }


}
