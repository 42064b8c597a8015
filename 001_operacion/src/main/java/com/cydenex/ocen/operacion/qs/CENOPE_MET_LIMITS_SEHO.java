/*
 * Runs one fixed query that joins CENOPE_INGE_TRAMOS to CENOPE_INGE_DETALLE by incident id. It
 * keeps the rows whose start timestamp lies between two given dates and whose associated node is
 * in a given list. A caller either calls init and then execute, or passes the method name and
 * arguments straight to execute. Each execute first closes the previous statement and connection,
 * then prepare builds and binds the statement and executeQuerys runs it. The single named
 * ResultSet stays readable until the next closeStatements or execute. The connection comes from
 * the pool unless one was handed in through setConnection.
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

public class CENOPE_MET_LIMITS_SEHO implements IExecutorMethod
{
	/**
	 * Error text filled by closeStatements, openConnections and closeConnections; each of them
	 * resets it first, so it holds only the messages of the latest call.
	 */
	private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Set once a caller supplies the connection. From then on openConnections and closeConnections
     * leave the pool alone and the caller owns the connection; nothing here sets it back to false.
     */
    private boolean bSetConnection = false;
    private PreparedStatement statement = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;
    
	public CENOPE_MET_LIMITS_SEHO()
    {
	}

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
        // Any pooled connection still held is released first, while bSetConnection is still false;
        // a null argument is ignored and pool use continues.
        if(conn != null)
        {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Reports a limit of 0 in a one-element Vector, matching setMaxRows(0) in prepare, which in
     * JDBC means no row limit.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName)
        throws NameNotFoundException
    {
    	// Only CENOPE_QRY_LIMITS_SEHO is known, and it reads index 1 of the single entry built by
    	// executeQuerys, so a successful execute must come first; any other name gives code 13.
    	if(strQueryName.equals("CENOPE_QRY_LIMITS_SEHO"))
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
            // Closing first releases the previous statement and pooled connection, so a ResultSet
            // from an earlier run can no longer be read. SQLExceptions from closing or preparing
            // become code -1, while validation errors pass through unchanged.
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
            // Works like execute(int), but first replaces the method name and arguments stored by
            // init.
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
     * Call this once the results have been read, because execute leaves the statement and pooled
     * connection open.
     */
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
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        statement = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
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
        // The arguments must be one block holding three values: the start date string, the end
        // date string and a String[] of node codes.
        if(vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        if(!openConnections())
            throw new SQLException(strError);
        Vector vQueryArgument = (Vector)vArguments.get(0);
        if(vQueryArgument.size() != 3)
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        // Tracks which cast is running, so a ClassCastException reports code 11 (array expected)
        // for the node list or code 12 (primitive expected) for either date.
        boolean bArrayExpected = false;
        try
        {
            PatternTemplateSQL template = new PatternTemplateSQL("SELECT A.POT_DISPONIBLE AS ENE_INDISP, A.FEC_HOR_INI_TS AS FEC_INI, A.FEC_HOR_FIN_TS AS FEC_FIN, B.COD_NODO_ASOCIADO   FROM CENOPE_INGE_TRAMOS A, CENOPE_INGE_DETALLE B   WHERE A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA   AND A.FEC_HOR_INI_TS >= ?   AND A.FEC_HOR_INI_TS <= ?   AND B.COD_NODO_ASOCIADO IN ( ? )");
            bArrayExpected = false;
            // Both dates go into the SQL text as quoted literals rather than bound parameters,
            // which is why they are escaped; only the node codes are bound.
            template.setArgument(0, "TO_DATE('" + escapeSqlLiteral((String)vQueryArgument.get(0)) + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1);
            bArrayExpected = false;
            template.setArgument(1, "TO_DATE('" + escapeSqlLiteral((String)vQueryArgument.get(1)) + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1);
            bArrayExpected = true;
            String[] astrNodes = (String[])vQueryArgument.get(2);
            // An empty list is refused with code 19, because IN ( ) would otherwise have nothing
            // inside.
            if(astrNodes.length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            // Builds one placeholder per node. For {"N1","N2","N3"} the text is "?, ?, ?", and the
            // loop after prepareStatement binds N1, N2 and N3 to parameters 1, 2 and 3.
            StringBuffer sbNodes = new StringBuffer();
            for(int i = 0; i < astrNodes.length; i++)
            {
                if(i > 0)
                    sbNodes.append(", ");
                sbNodes.append("?");
            }
            template.setArgument(2, sbNodes.toString(), 1);
            try
            {
                statement = conndbcenope.prepareStatement(template.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                statement.setMaxRows(0);
                for(int i = 0; i < astrNodes.length; i++)
                    statement.setString(i + 1, astrNodes[i]);
            }
            catch(NotEnoughArgumentsException neaex)
            {
                // A template that cannot be completed is reported as an SQLException, which
                // execute turns into code -1.
                throw new SQLException(neaex.toString());
            }
        }
        catch(ClassCastException ex)
        {
            throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escapeSqlLiteral(String value)
    {
        // For O'Brien this returns O''Brien; a null value stays null, and the concatenation in
        // prepare then writes the text null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * With a supplied connection this does nothing. Otherwise it takes a pooled connection only
     * when none is held, and reports a pool failure by returning false with the message in
     * strError.
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        if(!bSetConnection)
            try
            {
                if(conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_LIMITS_SEHO");
            }
            catch(Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        return bOk;
    }

    /**
     * Returns a pooled connection to the pool and drops the reference even when the release fails;
     * a supplied connection is left open and kept.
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
                    refPool.freeConnection("dbcenope", "CENOPE_MET_LIMITS_SEHO", conndbcenope);
            }
            catch(Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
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
            // The result is a Vector holding one Vector of [query name, ResultSet]. vResultSet is
            // replaced only after executeQuery succeeds, so a failure leaves the previous value in
            // place.
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_LIMITS_SEHO");
            vResultSetQuery.add(1, statement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
            return true;
        }
        catch(SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch(Exception ex)
        {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
