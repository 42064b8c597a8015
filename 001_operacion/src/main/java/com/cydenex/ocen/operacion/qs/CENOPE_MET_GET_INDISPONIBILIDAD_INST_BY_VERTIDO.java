/*
 * Runs one parameterized lookup on the "dbcenope" database and returns the still-open ResultSet
 * wrapped in nested Vectors. A caller either calls init and then execute(), or passes the method
 * name and argument blocks straight to execute(String, Vector). Every execute first runs
 * closeStatements, which closes the last statement and, unless setConnection supplied the
 * connection, gives the pooled connection back. prepare then checks the argument blocks, opens a
 * connection and compiles the SQL, and executeQuerys binds the single id and runs it. getResultSet
 * and getResults read the stored result.
 */
package com.cydenex.ocen.operacion.qs;

import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Vector;

public class CENOPE_MET_GET_INDISPONIBILIDAD_INST_BY_VERTIDO implements isf.domain.gcqs.IExecutorMethod
{

    /**
     * Error text for the latest openConnections, closeConnections or closeStatements call; each
     * resets it to empty first, so it never carries text from an earlier call.
     */
    private String strError = null;

    private String strMethodName = null;

    private Vector vArguments = null;

    private Vector vResultSet = null;

    /**
     * Set to true by setConnection and never reset; while true the pool is neither asked for nor
     * given back a connection, so the caller who supplied it keeps ownership.
     */
    private boolean bSetConnection = false;

    private PreparedStatement psQuery = null;

    private isf.db.Pool refPool = isf.db.Pool.getInstance();

    private Connection conndbcenope = null;

    public void init(String strMethod,
            Vector vArgumentValues,
             long lUserId,
             String strUserName,
             long lProfileId,
             String strLanguage,
             String strCountry)
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * A pooled connection still held is given back before the caller's one replaces it; a null
     * argument changes nothing and the pool stays in use.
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
     * One entry, 0, the same value prepare passes to setMaxRows, which JDBC reads as no row limit.
     */
    public java.util.Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Only this one query name is accepted, compared case-sensitively; any other gives
     * NameNotFoundException with code 13. vResultSet is null until an execute has succeeded.
     */
    public java.sql.ResultSet getResultSet(String strQueryName)
            throws isf.domain.gcqs.NameNotFoundException
    {
        if (strQueryName.equals("CENOPE_QRY_GET_INDISPONIBILIDAD_INST_BY_VERTIDO"))
            return(java.sql.ResultSet)
                    ((Vector)vResultSet.get(0)).get(1);
        else
            throw new isf.domain.gcqs.NameNotFoundException(
                    13L,
                    strQueryName);
    }

    public boolean execute()
            throws isf.util.GcqsQuerySystemException
    {
        return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * SQL failures from closing or preparing come back as code -1; argument errors keep their own
     * codes.
     */
    public boolean execute(int nBrowseMode)
            throws isf.util.GcqsQuerySystemException
    {
        try
        {
            // Uses the arguments given to init. It closes a statement left from an earlier run first.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (isf.util.GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (java.sql.SQLException ex)
        {
            throw new isf.util.GcqsQuerySystemException(
                    -1L ,
                    ex.toString());
        }
    }

    public boolean execute(String strMethod,
            Vector vArgumentsParam)
            throws isf.util.GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam,
                java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod,
            Vector vArgumentsParam,
            int nBrowseMode)
            throws isf.util.GcqsQuerySystemException
    {
        try
        {
            // If closing throws here, the new method name and arguments are never stored and the
            // previous ones remain.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (isf.util.GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (java.sql.SQLException ex)
        {
            throw new isf.util.GcqsQuerySystemException(
                    -1L ,
                    ex.toString());
        }
    }

    /**
     * A Vector with one element, itself a Vector holding the query name at index 0 and the
     * ResultSet at index 1; null until an execute succeeds.
     */
    public java.util.Vector getResults()
    {
        return vResultSet;
    }

    public void closeStatements()
            throws java.sql.SQLException
    {
        strError = new String();
        boolean bError = false;
        try
        {
            if (psQuery != null)
                psQuery.close();
        }
        catch (java.sql.SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
                    sqlex.getErrorCode() + ", State=" +
                    sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        // Cleared even when close failed, so a later run never reuses that statement.
        psQuery = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new java.sql.SQLException(strError);
    }

    private void prepare(int nBrowseMode)
            throws java.sql.SQLException, isf.util.GcqsQuerySystemException
    {
        // Exactly one block is needed because this class runs one query, for example vArguments =
        // [["42"]]; any other count gives code 6.
        if (vArguments.size() != 1)
            throw new isf.util.GcqsQuerySystemException(
                    6L,
                    "Arguments blocks and number queries do not match" );

        if (!openConnections())
            throw new java.sql.SQLException(strError);

        // Yields one row per link between the given vertido and an installation unavailability
        // record, each row carrying the sum of all VALOR entries of that vertido; a vertido with
        // no links yields no rows.
        psQuery = conndbcenope.prepareStatement(
                "SELECT    CENOPE_VERTI_VERTIDOS.ID_VERTIDO,"+
        "    CENOPE_GEST_REL_IND_INST_VERTI.ID_IND_INST_VERTIDOS,"+
        "    CENOPE_GEST_REL_IND_INST_VERTI.OPTIMIST_LOCK AS OPT_LOCK_IND_INST_VERTIDOS,"+
        "    CENOPE_GEST_IND_INST.ID_IND_INST,"+
        "    CENOPE_GEST_IND_INST.COD_IND_INST,"+
        "    CENOPE_GEST_IND_INST.FEC_INI_TS AS FEC_INI_IND_INST,"+
        "    CENOPE_GEST_IND_INST.FEC_FIN_TS AS FEC_FIN_IND_INST,"+
        "    CENOPE_GEST_IND_INST.COD_ESTADO AS COD_ESTADO_IND_INST,"+
        "    CENOPE_GEST_IND_INST.OPTIMIST_LOCK AS OPT_LOCK_IND_INST,"+
        "    (SELECT SUM(CENOPE_VERTI_VALORES.VALOR) FROM CENOPE_VERTI_VALORES WHERE CENOPE_VERTI_VALORES.ID_VERTIDO = CENOPE_VERTI_VERTIDOS.ID_VERTIDO) AS SUM_VALOR_VERT_IND_INST"+
        "  "+
        " FROM"+
        "    CENOPE_VERTI_VERTIDOS,"+
        "    CENOPE_GEST_REL_IND_INST_VERTI,"+
        "    CENOPE_GEST_IND_INST"+
        "   WHERE"+
        "    CENOPE_VERTI_VERTIDOS.ID_VERTIDO = ? AND"+
        "    CENOPE_VERTI_VERTIDOS.ID_VERTIDO = CENOPE_GEST_REL_IND_INST_VERTI.ID_VERTIDO AND"+
        "    CENOPE_GEST_REL_IND_INST_VERTI.ID_IND_INST = CENOPE_GEST_IND_INST.ID_IND_INST",
                nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY );

        psQuery.setMaxRows(0); // 0 : sin limite por defecto.
    }

    /**
     * A connection already held is reused; the pool is asked only when none is held and none was
     * supplied. A pool failure becomes false, with its message in strError.
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection)
            try
            {
              if (conndbcenope == null)
              {
                conndbcenope = refPool.getConnection("dbcenope",
                                                        "CENOPE_MET_GET_INDISPONIBILIDAD_INST_BY_VERTIDO");
              } // if (conndbcenope == null)
            } // try
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            } // catch (Exception excp)

        return bOk;
    }

    /**
     * Only a pooled connection is given back; a supplied one is left open and kept.
     */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection)
        {
          try
          {
            if(conndbcenope != null)
              refPool.freeConnection("dbcenope", "CENOPE_MET_GET_INDISPONIBILIDAD_INST_BY_VERTIDO", conndbcenope);
          } // try
          catch (Exception excp)
          {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
          } // catch (Exception excp)
          // Cleared even when freeing failed, so the next openConnections asks the pool again.
          conndbcenope = null;
        }

        return bOk;
    }

    private boolean executeQuerys()
        throws isf.util.GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector) vArguments.get(0);
            // The block must hold exactly one value, the vertido id; otherwise code 1.
            if (vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(
                       1L,
                "Invalid number of arguments");

            // The id string is parsed as a double and truncated, so "42" and "42.9" both bind 42
            // and "1e3" binds 1000; a non-numeric string or a non-String value ends in code -2.
            psQuery.setLong(1,
                    (new Double((String) vQueryArgument.get(0))).longValue());

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,
                    "CENOPE_QRY_GET_INDISPONIBILIDAD_INST_BY_VERTIDO");
            vResultSetQuery.add(1, psQuery.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
        }
        catch (java.sql.SQLException sqlex)
        {
            throw new isf.util.GcqsQuerySystemException(
                    -1L ,
                    sqlex.toString());
        }
        catch (isf.util.GcqsQuerySystemException ex)
        {
            // Rethrown here so that code 1 is not rewrapped as -2 by the general handler below.
            throw ex;
        }
        catch (Exception ex)
        {
            throw new isf.util.GcqsQuerySystemException(
                    -2L ,
                    ex.toString());
        }

        return true;
    }
}
