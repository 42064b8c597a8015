/*
 * Runs one SELECT that returns the BOTON values of active CENOPE_PTCC_CONFIG_IMPR_EST rows for a
 * set of ID_PERFIL_NODO values and one ID_PTCC_ESTADO, and exposes the ResultSet through
 * IExecutorMethod. The single argument block holds a String[] of profile ids and a String state.
 * prepare validates them, builds an IN list with one placeholder per profile and binds every
 * parameter, so executeQuerys only runs the statement and stores [queryName, ResultSet] in
 * vResultSet. Each execute first closes the previous statement and, in pooled mode, returns the
 * connection; setConnection switches to a caller-owned connection that is never returned to the
 * pool.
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

public class CENOPE_MET_PTCC_CONFIG_ESTADOS_IMPRESION implements IExecutorMethod
{
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * True after setConnection is given a non-null connection; from then on openConnections and
     * closeConnections leave the pool alone.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;

    private PreparedStatement preparedStatement = null;

    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_PTCC_CONFIG_ESTADOS_IMPRESION()
    {
    }

    /**
     * strLanguage must not be null, since it is upper-cased here for replaceLanguage.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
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

    /**
     * Only the name CENOPE_QRY_PTCC_CONFIG_ESTADOS_IMPRESION is known, and other names give code
     * 13; calling before a successful execute fails because vResultSet is still null.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        if (strQueryName.equals("CENOPE_QRY_PTCC_CONFIG_ESTADOS_IMPRESION"))
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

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

    /**
     * The given method name and arguments replace those from init, for this call and for later
     * calls to the shorter execute overloads.
     */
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
     * Closing the statement also closes the ResultSet from the last run, and in pooled mode this
     * is what returns the connection, so it should end every use.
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
        // The statement message, saved before closeConnections resets strError, comes first in the
        // combined text.
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
        else
            return;
    }


    /**
     * Checks run in this order: exactly one argument block (code 6), a connection (SQLException
     * with the pool message), exactly two arguments (code 1), then the array's type and length.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        if (!openConnections())
        {
            throw new SQLException(strError);
        } else
        {
            Vector queryArgument = null;
            // Tracks which cast is in progress, so a ClassCastException can be reported as a fault
            // in the array argument (code 11) or in the state argument (code 12).
            boolean bArrayExpected = false;
            queryArgument = (Vector) vArguments.get(0);
            if (queryArgument.size() != 2)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            try
            {
                // The arguments are bound as statement parameters
                bArrayExpected = true;
                String[] perfiles = (String[]) queryArgument.get(0);
                // SQL does not accept an empty IN list, so an empty array is rejected with code
                // 19; this exception is not a ClassCastException and passes straight out.
                if (perfiles.length == 0)
                    throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
                bArrayExpected = false;
                String estado = (String) queryArgument.get(1);
                StringBuffer placeholders = new StringBuffer();
                // For three profiles the loop yields "?, ?, ?", so the clause reads IN(?, ?, ? )
                // and the state placeholder is the fourth.
                for (int i = 0; i < perfiles.length; i++)
                {
                    if (i > 0)
                        placeholders.append(", ");
                    placeholders.append("?");
                }
                String query = "SELECT BOTON " +
"  FROM CENOPE_PTCC_CONFIG_IMPR_EST " +
"  WHERE ID_PERFIL_NODO IN(" + placeholders.toString() + " " + ") " +
"  AND ID_PTCC_ESTADO =" + "?" + " " +
"  AND ACTIVADO = 1";
                query = replaceLanguage(query, "LAN_i18N", strLanguageUser);
                // The result set takes nBrowseMode as its type and is read-only.
                preparedStatement = conndbcenope.prepareStatement(query, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setMaxRows(0);
                // Indices are 1-based: the profiles take 1 to perfiles.length and estado takes
                // perfiles.length + 1, for example 4 when there are three profiles.
                for (int i = 0; i < perfiles.length; i++)
                    preparedStatement.setString(i + 1, perfiles[i]);
                preparedStatement.setString(perfiles.length + 1, estado);
            } catch(ClassCastException ex)
            {
                throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
            }
        }
    }

    // Replaces every occurrence of aOldPattern in aInput with aNewPattern
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
        // An empty pattern is returned unchanged, because indexOf with an empty string would match
        // at startIdx forever without advancing.
        if (aOldPattern.equals(""))
            return aInput;
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
        {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            // Scanning resumes after the match, so matches never overlap and a replacement that
            // contains the pattern is not scanned again.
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
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_CONFIG_ESTADOS_IMPRESION");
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
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_CONFIG_ESTADOS_IMPRESION", conndbcenope);
            } catch(Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }

        return bOk;
    }

    /**
     * All parameters were bound in prepare, so this only runs the query; an SQLException maps to
     * code -1 and any other exception to -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        Vector resultSetAux = new Vector(1);

        try
        {
            Vector resultSetQuery = new Vector(2);
            resultSetQuery.add(0, "CENOPE_QRY_PTCC_CONFIG_ESTADOS_IMPRESION");
            resultSetQuery.add(1, preparedStatement.executeQuery());
            resultSetAux.add(0, resultSetQuery);
            vResultSet = resultSetAux;

            return true;
        } catch(SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch(Exception ex)
        {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }


}
