/*
 * Runs one fixed read-only query that lists the distinct measures from CENBDM_MEDIDAS linked
 * through the configuration tables to active subsections, with their unit, period, translated
 * period description and a constant 1 as IND_MED_OPE. The single argument block must hold one
 * numeric string, which executeQuerys parses and binds to both placeholders. Control passes from
 * execute through closeStatements, then prepare, which takes a pooled connection unless
 * setConnection supplied one and substitutes the language, then executeQuerys. executeQuerys
 * leaves the open result set in vResultSet for getResultSet until the next execute or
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

public class CENOPE_MET_PADI_REGAS_PARAM_INST implements IExecutorMethod{
    private String strError = null ;
    private String strMethodName = null;
    private Vector  vArguments   = null;
    private Vector  vResultSet = null;
    /**
     * Becomes true when setConnection adopts a caller's connection and stays true; from then on
     * the pool is neither asked nor given back a connection.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null ;

    public CENOPE_MET_PADI_REGAS_PARAM_INST (){
    }


    public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
        strMethodName = strMethod;
        // The language fills quoted SQL literals, so it is uppercased and any single quote is
        // doubled; fr becomes FR and the filter reads 'FR'.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }


    public void setConnection(Connection conn)
    {
        if (conn!=null)
        {
            // Any pooled connection is freed before the caller's one takes its place, since after
            // this line closeConnections no longer frees anything.
            closeConnections ();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }


    public Vector getMaxNumberOfRecords(){
        Vector vMaxNumberOfRecords = new Vector(1);
        // A single zero for the single query, consistent with setMaxRows(0), which JDBC reads as
        // unlimited rows.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }


    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
        // Reads the pair stored by executeQuerys, so it needs a prior successful execute and an
        // unclosed statement; other names fail with code 13.
        if (strQueryName.equals("CENOPE_QRY_PADI_REGAS_PARAM_INST"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else throw new NameNotFoundException(13L, strQueryName);
    }


    public boolean execute () throws GcqsQuerySystemException{
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }


    public boolean execute (int nBrowseMode) 
        throws GcqsQuerySystemException
    {
        try
        {
            // The old statement, its result set and a pooled connection are released before
            // preparing again, so repeated calls reuse the arguments from init without leaking.
            closeStatements ();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }


    public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{
        return execute(strMethod, vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }


    public boolean execute (String strMethod, Vector vArgumentsParam,int nBrowseMode) 
        throws GcqsQuerySystemException
    {
        try
        {
            //Si ya habia consultas preparadas las cerramos:
            closeStatements ();
            strMethodName = strMethod;
            // The method name and arguments change only after the previous run has been closed
            // successfully.
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys ();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }

    }


    public Vector getResults(){
        return vResultSet;
    }


    public void closeStatements()
        throws SQLException
    {
        strError = new String();
        boolean bError = false;
        try
        {
            if(ps0 != null)
                ps0.close();
        }
        catch(SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps0 = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // strError is reset inside closeConnections, so the statement message is kept aside and
        // joined back in front of it.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(!bError && bConnOk)
            return;
        throw new SQLException(strError); 
    }


    private void prepare (int nBrowseMode) 
        throws SQLException, GcqsQuerySystemException
    {
        // Exactly one argument block, for the one query; otherwise code 6 is thrown before any
        // connection is opened.
        if (vArguments.size()!=1)
        throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        if(!openConnections())
            throw new SQLException(strError); 

        // The first placeholder filters SC.COD_CENTRAL among active subsections and the second
        // filters RSM.COD_INSTALACION; the unit join keeps rows in the user's language or with no
        // language.
        String sQueryToken0 = "SELECT DISTINCT M.COD_MEDIDA AS COD_PARAM,   "
            + "M.DES_MEDIDA AS DES_PARAM,   "
            + "M.COD_UNIDAD AS COD_UNIDAD,   "
            + "U.DESCRIPCION AS ARV_UNIDAD ,   "
            + "M.COD_PERIODO AS COD_PERIODO,   "
            + "CENBDT_TRASLATE_TEXT(P.DESCRIPCION , 'LAN_i18N')AS DES_PERIODO,   "
            + "1 AS IND_MED_OPE   "
            + "FROM CENBDM_MEDIDAS M,   "
            + "CENBDT_V_MED_UNIDAD U,   "
            + "CENBDT_V_MED_PERIODO P,   "
            + "(SELECT DISTINCT CM.COD_MEDIDA_BDM FROM CENOPE_PADI_REGAS_CONF_MEDIDAS CM, CENOPE_PADI_REGAS_REL_SUB_MED RSM,    "
            + "( SELECT DISTINCT SC.ID_SUBAPARTADO FROM CENOPE_PADI_REGAS_SUBAPART_CEN SC    "
            + "WHERE SC.COD_CENTRAL = ? AND SC.ACTIVO = 1 ) S    "
            + "WHERE S.ID_SUBAPARTADO = RSM.ID_SUBAPARTADO    "
            + "AND RSM.COD_INSTALACION = ?    "
            + "AND RSM.ID_CONF_MEDIDA = CM.ID_CONF_MEDIDA) MP   "
            + "WHERE MP.COD_MEDIDA_BDM = M.COD_MEDIDA   "
            + "AND M.COD_UNIDAD = U.CODIGO   "
            + "AND M.COD_PERIODO = P.CODIGO   "
            + "AND (U.COD_IDIOMA = 'LAN_i18N' OR U.COD_IDIOMA IS NULL)"
            ;
            // Both LAN_i18N occurrences are replaced: the period translation argument and the unit
            // language filter.
            sQueryToken0 = replaceLanguage (sQueryToken0,"LAN_i18N",strLanguageUser);
        ps0 = conndbcenope.prepareStatement (sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
    }


    public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern)
    {
            // indexOf finds an empty pattern at startIdx without moving it, which would never end,
            // so the input is returned as given.
            if ( aOldPattern.equals("") ) 
            {
                    return aInput;
            }
            StringBuffer result = new StringBuffer();
            int startIdx = 0;
            int idxOld = 0;
            // With pattern AB and replacement Z, "xABy" has a match at 1: "x" and "Z" are
            // appended, startIdx moves to 3, and the tail "y" gives "xZy".
            while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
            {
                    result.append( aInput.substring(startIdx, idxOld) );
                    result.append( aNewPattern );
                    startIdx = idxOld + aOldPattern.length();
            } result.append( aInput.substring(startIdx) );
            return result.toString();

    };


    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        if(!bSetConnection)
        {
            try
            {
                // The pool is used only if nothing is held, so preparing twice without closing
                // keeps one connection.
                if(conndbcenope == null)
                    {conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADI_REGAS_PARAM_INST");
                    }
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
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
                if(conndbcenope != null)
                    {refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_REGAS_PARAM_INST", conndbcenope);
                    }
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Set to null even after a failed free, so the next openConnections requests a fresh
            // connection.
            conndbcenope = null;
        }
        return bOk;
    }


    private boolean executeQuerys () throws GcqsQuerySystemException{
        try{
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector)vArguments.get(0);
            // One argument is required; any other count fails with code 1.
            if ( vQueryArgument.size()!=1 )
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // The text is parsed as a double and truncated toward zero, so 12.7 binds 12 and -3.9
            // binds -3; text that is not a number gives NumberFormatException, reported as code
            // -2.
            ps0.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());
            ps0.setLong(2,(new Double((String)vQueryArgument.get(0))).longValue());
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PADI_REGAS_PARAM_INST");
            // The result set is stored beside the query name inside a one-element vector, which is
            // the layout getResultSet indexes.
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
            return true;
        }
        catch(SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(Exception ex)
        {
            // Unexpected failures, including a bad number or an argument that is not a String,
            // become code -2.
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }


} /* class wrapper on the query system method */
