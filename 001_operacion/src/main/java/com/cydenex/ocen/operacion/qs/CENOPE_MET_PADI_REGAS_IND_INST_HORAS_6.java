/*
 * Runs one fixed read-only query over CENOPE_GEST_IND_INST that returns rows starting no later
 * than a first timestamp and ending no earlier than a second one or having no end, with the
 * element name and a translated cause description, leaving out rows whose state is listed under a
 * global constant. execute first releases any earlier statement and connection. prepare then takes
 * a pooled connection, unless setConnection supplied one, and builds the statement, and
 * executeQuerys binds both dates and stores the open result set in vResultSet. The caller reads it
 * through getResultSet and must later call closeStatements to release the statement and
 * connection.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CENOPE_MET_PADI_REGAS_IND_INST_HORAS_6 implements IExecutorMethod{
    private String strError = null ;
    private String strMethodName = null;
    private Vector  vArguments   = null;
    private Vector  vResultSet = null;
    /**
     * Set to true by setConnection and never reset; while true, openConnections and
     * closeConnections leave conndbcenope untouched, so the caller who supplied it owns closing
     * it.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null ;

    public CENOPE_MET_PADI_REGAS_IND_INST_HORAS_6 (){
    }


    public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
        strMethodName = strMethod;
        // Uppercased, with single quotes doubled, because the value replaces LAN_i18N inside a
        // quoted SQL literal; en becomes EN, so the text reads 'EN'.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }


    public void setConnection(Connection conn)
    {
        if (conn!=null)
        {
            // A pooled connection taken earlier is returned first, because closeConnections stops
            // touching conndbcenope once bSetConnection is true.
            closeConnections ();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }


    public Vector getMaxNumberOfRecords(){
        Vector vMaxNumberOfRecords = new Vector(1);
        // One entry per query, here zero, which matches the setMaxRows(0) in prepare that JDBC
        // treats as no row limit.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }


    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
        // vResultSet is filled only by executeQuerys, so this works only after a successful
        // execute and until closeStatements closes the statement; any other name fails with code
        // 13.
        if (strQueryName.equals("CENOPE_QRY_PADI_REGAS_IND_INST_HORAS_6"))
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
            // Closing first releases the previous statement, its result set and any pooled
            // connection, so running execute again on the same instance reuses the arguments from
            // init without leaking.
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
            // Failures from closing, opening or preparing reach here as SQLException and are
            // reported as code -1 with the driver text.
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
        // closeConnections resets strError, so the statement message saved above is put back in
        // front of any connection message.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(!bError && bConnOk)
            return;
        throw new SQLException(strError); 
    }


    private void prepare (int nBrowseMode) 
        throws SQLException, GcqsQuerySystemException
    {
        // One argument block per query is required; any other count fails with code 6 before a
        // connection is taken.
        if (vArguments.size()!=1)
        throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        if(!openConnections())
            throw new SQLException(strError); 

        // The first placeholder bounds FEC_INI_TS from above and the second bounds FEC_FIN_TS from
        // below; a null FEC_FIN_TS passes the end test for any second value.
        String sQueryToken0 = "SELECT COD_IND_INST,   "
            + "\t ELEM_IND,   "
            + "\t (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ELEM_IND) AS DES_ELEM_IND,   "
            + "\t FEC_INI_TS,   "
            + "\t FEC_FIN_TS,   "
            + "\t ID_CAUSA,   "
            + "\t(SELECT CENBDT_TRASLATE_TEXT(DESCRIPCION , 'LAN_i18N')DESCRIPCION FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = CENOPE_GEST_IND_INST.ID_CAUSA) AS DES_CAUSA,   "
            + "\t DESCRIPCION    "
            + "FROM CENOPE_GEST_IND_INST    "
            + "WHERE FEC_INI_TS <= ?    "
            + "AND (FEC_FIN_TS >= ? "
            + "OR FEC_FIN_TS IS NULL)    "
            + "AND COD_ESTADO NOT IN (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_estado_indisp_annulata')"
            ;
            // Replaces every LAN_i18N; here the only one is the language argument of the cause
            // translation.
            sQueryToken0 = replaceLanguage (sQueryToken0,"LAN_i18N",strLanguageUser);
        // nBrowseMode becomes the result set type, with read-only concurrency.
        ps0 = conndbcenope.prepareStatement (sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
    }


    public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern)
    {
            // An empty pattern would be found at startIdx every time without advancing, so the
            // input comes back unchanged instead of looping forever.
            if ( aOldPattern.equals("") ) 
            {
                    return aInput;
            }
            StringBuffer result = new StringBuffer();
            int startIdx = 0;
            int idxOld = 0;
            // For "a X b X" with X replaced by Y, the match at 2 appends "a " and "Y" and moves
            // startIdx to 3, and the match at 6 appends " b " and "Y"; the empty tail then gives
            // "a Y b Y".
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
                // The pool is asked only when no connection is held, so a second prepare without
                // closeStatements reuses the held connection.
                if(conndbcenope == null)
                    {conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADI_REGAS_IND_INST_HORAS_6");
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
                    {refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_REGAS_IND_INST_HORAS_6", conndbcenope);
                    }
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeing fails, so the next openConnections asks the pool again.
            conndbcenope = null;
        }
        return bOk;
    }


    private boolean executeQuerys () throws GcqsQuerySystemException{
        try{
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector)vArguments.get(0);
            // Exactly two date strings are required; any other count fails with code 1.
            if ( vQueryArgument.size()!=2 )
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // Each string is converted by DateConverse and passed on as a Timestamp of the same
            // milliseconds.
            ps0.setTimestamp(1,new Timestamp((DateConverse.stringLargerToDate((String)vQueryArgument.get(0))).getTime()));
            ps0.setTimestamp(2,new Timestamp((DateConverse.stringLargerToDate((String)vQueryArgument.get(1))).getTime()));
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PADI_REGAS_IND_INST_HORAS_6");
            // The name and result set pair sits inside a one-element vector, which is the layout
            // getResultSet reads back by index.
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
            // Any other failure, such as an argument that is not a String, is reported as code -2.
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }


} /* class wrapper on the query system method */
