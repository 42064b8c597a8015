/*
 * Runs one fixed query that, for elements in a subtree of the element hierarchy, lists their
 * characteristic values that match offer-unit codes, each with a long name and the element ID,
 * sorted by name. A caller calls init, may call setConnection, then calls an execute overload,
 * then getResultSet or getResults. Each execute first closes the previous statement and frees any
 * pooled connection. prepare then opens a connection and prepares the statement, and executeQuerys
 * checks and binds the single argument before running it. The statement and its result set stay
 * open until the next execute or closeStatements.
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

public class CENOPE_MET_SEGE_GET_UNIDADES_OFERTAS implements IExecutorMethod
{

    /**
     * Error text built by closeStatements and the connection helpers; each of them resets it
     * first, so it only reflects the call that last set it.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * True once a caller supplies its own connection; after that the pool is never used and
     * closeConnections keeps that connection.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    /**
     * Either a pooled connection, fetched lazily by openConnections, or the one passed to
     * setConnection.
     */
    private Connection conndbcenope = null;

    public void init(String strMethodName, Vector vArguments, long lIdUser,
                     String strUser, long lProfileId, String strLanguageUser, String strCountry)
    {
        this.strMethodName = strMethodName;
        // A null language throws a NullPointerException here.
        this.strLanguageUser = strLanguageUser.toUpperCase();
        this.vArguments = vArguments;
    }

    public void setConnection(Connection connection)
    {
        if (connection != null)
        {
            // Frees any pooled connection before the flag is set, because closeConnections does
            // nothing once the flag is true.
            this.closeConnections();
            this.conndbcenope = connection;
            this.bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords()
    {
        Vector maxNumberOfRecords = new Vector(1);
        maxNumberOfRecords.add(0, new Integer(0));
        return maxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName)
        throws NameNotFoundException
    {
        // Only valid after a successful execute, since vResultSet is null before that; the result
        // set is entry 1 of the single name/result pair.
        if (strQueryName.equals("CENOPE_QRY_SEGE_GET_UNIDADES_OFERTAS"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute()
        throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int iBrowseMode)
        throws GcqsQuerySystemException
    {
        boolean bResult;
        try
        {
            // Closing the previous statement also closes its result set, so earlier results can no
            // longer be read.
            closeStatements();
            prepare(iBrowseMode);
            bResult = executeQuerys();
        }
        catch (GcqsQuerySystemException gcqsqsex)
        {
            throw gcqsqsex;
        }
        catch (SQLException e)
        {
            throw new GcqsQuerySystemException(-1L, e.toString());
        }
        return bResult;
    }

    public boolean execute(String strMethodName, Vector vArguments)
        throws GcqsQuerySystemException
    {
        return execute(strMethodName, vArguments, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethodName, Vector vArguments, int iBrowseMode)
        throws GcqsQuerySystemException
    {
        boolean bResult;
        try
        {
            closeStatements();
            this.strMethodName = strMethodName;
            this.vArguments = vArguments;
            prepare(iBrowseMode);
            bResult = executeQuerys();
        }
        catch (GcqsQuerySystemException gcqsqsex)
        {
            throw gcqsqsex;
        }
        catch (SQLException e)
        {
            throw new GcqsQuerySystemException(-1L, e.toString());
        }
        return bResult;
    }

    public Vector getResults()
    {  
        return vResultSet;
    }

    public void closeStatements()
        throws SQLException
    {
        strError = new String();
        boolean bhaveErrors = false;
            try
            {
                if (ps0 != null)
                    ps0.close();
            }
            catch (SQLException e)
            {
                strError = (strError + "Msg=" + e.getMessage() + ", Error code=" + e.getErrorCode() + ", State=" + e.getSQLState()) + "\r\n";
                bhaveErrors = true;
            }
        // Cleared even when close failed, so the same statement is never closed twice.
        ps0 = null;
        // closeConnections resets strError, so the statement error is saved first and both
        // messages are joined afterwards, statement first.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bhaveErrors || !bConnOk)
            throw new SQLException(strError);
        else
            return;
    }

    private void prepare(int iBrowseMode)
        throws SQLException, GcqsQuerySystemException
    {
        // One argument block for the one query; what the block contains is only checked later, in
        // executeQuerys.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        if (!openConnections())
            throw new SQLException(strError);
        // The inline view picks its start rows. If the argument equals 1, it starts from every
        // element whose type is 'ARE'; otherwise it starts only from the element whose ID is the
        // argument. It then follows rows whose COD_FUNCIONAL_PADRE equals the prior COD_FUNCIONAL,
        // keeping children with NUM_NIVEL below 5. For example, argument 57 starts from element 57
        // alone. UNIQUE drops duplicate result rows.
        final String SQLQT0 = "SELECT UNIQUE CARACTERISTICA.VALOR_CARACTERISTICA AS UNIDAD_OFERTA , UNIDADES_OFERTA.DES_LARG_UOFERTA AS NOMBRE, ELEM.ID_SECUENCIAL_ELEMENTOS   FROM CENBDT_REF_COD_PARAM REF_COD_PARAM,    CENBDE_VALOR_CARAC_TIPO CARACTERISTICA ,    CENBDE_ELEMENTOS ELEM,    ( SELECT ID_SECUENCIAL_INVENTARIO    FROM CENBDE_ELEMENTOS    START WITH ID_SECUENCIAL_ELEMENTOS in ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1    UNION    SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 )    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE    AND NUM_NIVEL < 5 ) ELEMENTOS ,    CENBDT_V_UNIDADES_DE_OFERTA UNIDADES_OFERTA ,    CENOPE_COMUN_PARAMETROS   WHERE REF_COD_PARAM.COD_CLAVE = 112   AND REF_COD_PARAM.CODIGO = CARACTERISTICA.ID_TIPO_RESTO   AND CARACTERISTICA.ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO   AND CARACTERISTICA.VALOR_CARACTERISTICA = UNIDADES_OFERTA.COD_UOFERTA   AND CARACTERISTICA.VALOR_CARACTERISTICA = CENOPE_COMUN_PARAMETROS.DES_PARAMETRO3   AND ELEMENTOS.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO   ORDER BY UNIDADES_OFERTA.DES_LARG_UOFERTA";
        // The query text contains no LAN_i18N token, so this returns it unchanged and the user's
        // language has no effect.
        final String strQT0 = replaceLanguage(SQLQT0, "LAN_i18N", strLanguageUser);
        // iBrowseMode is the result set type: execute() passes 1003, ResultSet.TYPE_FORWARD_ONLY.
        ps0 = conndbcenope.prepareStatement(strQT0, iBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // 0 means the statement has no row limit.
        ps0.setMaxRows(0);
    }
    
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) 
    {
        // An empty pattern would match at every index and never advance, so the input is returned
        // unchanged.
        if (aOldPattern.equals("")) 
            return aInput;
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // Replaces matches left to right without overlap; for example, aLAN_i18Nb with LAN_i18N
        // replaced by ES gives aESb.
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
        {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            startIdx = idxOld + aOldPattern.length();
        }
        result.append(aInput.substring(startIdx));
        return result.toString();
    }                

   private boolean openConnections()
    {
        boolean iok = true;
        strError = new String();
        if (!bSetConnection)
        {
                try
                {
                    // Reuses a pooled connection that is still held. A pool failure goes into
                    // strError and is returned as false instead of being thrown.
                    if (conndbcenope == null)
                        conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_SEGE_GET_UNIDADES_OFERTAS");
                }
                catch (Exception e)
                {
                    strError = (strError + "Msg=" + e.getMessage()) + "\r\n";
                    iok = false;
                }
        }
        return iok;
    }

    private boolean closeConnections()
    {
        boolean bok = true;
        strError = new String();
        if (!bSetConnection)
        {
                try
                {
                    if (conndbcenope != null)
                        refPool.freeConnection("dbcenope", "CENOPE_MET_SEGE_GET_UNIDADES_OFERTAS", conndbcenope);
                }
                catch (Exception e)
                {
                    strError = (strError + "Msg=" + e.getMessage()) + "\r\n";
                    bok = false;
                }
            // Cleared even if freeing failed, so the next openConnections fetches a fresh
            // connection.
            conndbcenope = null;
        }
        return bok;
    }

    private boolean executeQuerys()
        throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector)vArguments.get(0);
            // This check runs after prepare has already opened the connection, so a bad count
            // leaves it held until the next closeStatements.
            if (vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // the single argument is bound to all three placeholders
            ps0.setString(1, (String)vQueryArgument.get(0));
            ps0.setString(2, (String)vQueryArgument.get(0));
            ps0.setString(3, (String)vQueryArgument.get(0));

            Vector vResultSetQuery = new Vector(2);
            // Builds a one-element Vector holding a [query name, ResultSet] pair, the shape
            // getResultSet reads.
            vResultSetQuery.add(0, "CENOPE_QRY_SEGE_GET_UNIDADES_OFERTAS");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Replaced only after the query succeeds.
            vResultSet = vResultSetAux;
            return true;
        }
        catch (SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch (GcqsQuerySystemException gcqsqsex)
        {
            // Rethrown unchanged so the argument-count error keeps code 1 instead of being wrapped
            // as -2 by the final catch.
            throw gcqsqsex;
        }
        catch (Exception ex)
        {
            // Among other errors, this catches the ClassCastException thrown when the argument is
            // not a String.
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
    
}
