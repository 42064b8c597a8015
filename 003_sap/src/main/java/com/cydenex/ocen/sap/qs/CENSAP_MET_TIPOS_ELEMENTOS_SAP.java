/*
 * Looks up the element types of one module from CENBDT_V_TIPOS_ELEM_POR_MODULO, sorted by name,
 * and returns the open ResultSet through IExecutorMethod. init or a method-name execute stores the
 * argument blocks. execute closes the old statement and any pooled connection, prepare opens a
 * connection and prepares the statement, and executeQuerys binds the module and runs it. Rows
 * carry the aliases TIPO, DESCR, MODULO and OPTIMIST_LOCK, and no language is kept or bound.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSAP_MET_TIPOS_ELEMENTOS_SAP implements IExecutorMethod
{
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * True after setConnection receives a non-null connection. From then on openConnections and
     * closeConnections bypass the pool.
     */
    private boolean bSetConnection = false;
    private PreparedStatement ps = null;
    private Pool refPool = null;
    private Connection conndbcensap = null;

    public CENSAP_MET_TIPOS_ELEMENTOS_SAP()
    {
        refPool = Pool.getInstance();
    }

    /* Metodo - init */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName  = strMethod;
        vArguments = vArgumentValues;
    }

    /* Metodo - setConnection */
    public void setConnection(Connection conn)
    {
        // Releases any pooled connection first, because once bSetConnection is true
        // closeConnections no longer returns it to the pool.
        if (conn!=null)
        {
            closeConnections();
            conndbcensap = conn;
            bSetConnection = true;
        }
    }

    /* Metodo - getMaxNumberOfRecords */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /* Metodo - getResultSet */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
      	// Only this one query name is known. Its ResultSet sits at element 1 of the first pair. An
      	// execute must have succeeded first, because vResultSet starts as null.
      	if(strQueryName.equals("CENSAP_VIEW_TIPOS_ELEMENTOS_SAP"))
		    return (ResultSet) ((Vector) vResultSet.get(0)).get(1);

      	throw new NameNotFoundException(13L, strQueryName);
    } // getResultSet

    /* Metodo - execute */
    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /* Metodo - execute */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Closing also returns a pooled connection, which prepare then requests again from the
            // pool.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /* Metodo - execute */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /* Metodo - execute */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /* Metodo - getResults */
    public Vector getResults()
    {
        return vResultSet;
    }

    /* Metodo - closeStatements */
    public void closeStatements() throws SQLException
    {
        // closeConnections resets strError too, so the statement error is kept in strStmtError and
        // put back in front afterwards. A SQLException follows if either the close or the release
        // failed.
        strError = new String();
        boolean bError = false;

        try
        {
            if (ps != null) {ps.close();}
        }
        catch (SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }        
        ps = null;
	    String strStmtError = strError;
	    boolean bConnOk = closeConnections();
	    strError = strStmtError + strError;
	    if (!(!bError && bConnOk)) throw new SQLException(strError);

    }

    /* Metodo - prepare */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // Exactly one argument block is required. The check runs before a connection is opened, so
        // a bad count takes nothing from the pool.
        if (vArguments.size()!= 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        if (!openConnections()) throw new SQLException(strError);

        /* Query CENSAP_VIEW_TIPOS_ELEMENTOS_SAP */
        ps = conndbcensap.prepareStatement("SELECT COD_TIPO_ELEMENTO AS TIPO , " +
                                                    "   NOM_TIPO_ELEMENTO AS DESCR , " +
                                                    "   MODULO AS MODULO , " +
                                                    "   OPTIMIST_LOCK AS OPTIMIST_LOCK " +
                                                    "   FROM CENBDT_V_TIPOS_ELEM_POR_MODULO WHERE MODULO = ? ORDER BY NOM_TIPO_ELEMENTO", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // The MODULO placeholder is left unbound here and executeQuerys sets it, so prepare must
        // always be followed by executeQuerys. setMaxRows(0) means no row limit.
        ps.setMaxRows(0);

    }

    /* Metodo - openConnections */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();

		if (!bSetConnection)
		{
            try
            {
                // The pool connection is requested under this class's name, and only when none is
                // held.
                if (conndbcensap==null)
                    conndbcensap = refPool.getConnection("dbcensap", "CENSAP_MET_TIPOS_ELEMENTOS_SAP");
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
	    }

		return bOk;
    }

    /* Metodo - closeConnections */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();

		// A caller-supplied connection is never released here. A pooled one is freed, and the
		// field is set to null even if freeConnection throws.
		if (!bSetConnection)
		{
            try
            {
                if (conndbcensap!=null)
                    refPool.freeConnection("dbcensap", "CENSAP_MET_TIPOS_ELEMENTOS_SAP", conndbcensap);
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }  
	        conndbcensap = null;
	    }
	    return bOk;
    }

    /* Metodo - executeQuerys */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery;
            Vector vQueryArgument;
            
            vQueryArgument = (Vector) vArguments.get(0);
            // The block must hold exactly one value, the module, and a wrong count fails with code
            // 1. The value is cast to String, so a non-String element raises a ClassCastException,
            // which ends as code -2.
            if (vQueryArgument.size()!=1)
    		    throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        	ps.setString(1, (String) vQueryArgument.get(0));
 
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENSAP_VIEW_TIPOS_ELEMENTOS_SAP");	    
	        vResultSetQuery.add(1, ps.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Replaced only after the query ran, so a failed execute leaves the previous
            // vResultSet in place.
            vResultSet = vResultSetAux;

            return true;
        }
        catch (SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
