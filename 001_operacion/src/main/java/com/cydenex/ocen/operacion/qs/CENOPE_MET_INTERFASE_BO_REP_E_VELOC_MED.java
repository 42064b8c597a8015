/*
 * Runs one fixed read-only query on the "dbcenope" pool database and exposes its open ResultSet
 * through the IExecutorMethod contract. The query yields one tab-separated line per measurement of
 * configuration code 3516, within a window of days ending at today's midnight. A caller passes
 * arguments with init or the three-argument execute, then calls execute. Each execute runs
 * closeStatements to close the previous statement and release a pooled connection, then prepare to
 * open a connection and build the statement, then executeQuerys to run it and keep the result.
 * These steps share instance fields, so concurrent executions on one instance overwrite each
 * other.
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

public class CENOPE_MET_INTERFASE_BO_REP_E_VELOC_MED implements IExecutorMethod
{
    /**
     * Error text. openConnections, closeConnections and closeStatements each reset it before
     * appending, so it carries only the latest such call's messages.
     */
    private String                       strError          = null;
    private String                       strMethodName     = null;
    /**
     * Argument blocks. Exactly one block is accepted, and it must be empty: [[]] passes, [] fails
     * with code 6 and [[1]] with code 1.
     */
    private Vector                       vArguments        = null;
    /**
     * Results shaped as [[query name, ResultSet]], overwritten only by a successful query.
     */
    private Vector                       vResultSet        = null;
    /**
     * Set once setConnection gives a connection. From then on it is never freed to the pool or
     * cleared, and nothing resets the flag.
     */
    private boolean                      bSetConnection    = false;
    /**
     * Left open after executeQuerys since its ResultSet is handed out. The next execute or
     * closeStatements closes it, and JDBC closes that ResultSet along with it.
     */
    private PreparedStatement            ps                = null;
    private Pool                         refPool           = Pool.getInstance();
    /**
     * Obtained lazily from the pool under the key "dbcenope" and this class name, or supplied by
     * the caller.
     */
    private Connection                   conndbcenope      = null;
    /**
     *
     * @param strMethod String
     * @param vArgumentValues Vector
     * @param lUserId long
     * @param strUserName String
     * @param lProfileId long
     * @param strLanguage String
     * @param strCountry String
     */
    public  void init                   ( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
    {
        // Stores just the method name and arguments; the remaining parameters are unused, and no
        // query runs until execute.
        strMethodName = strMethod;
        vArguments    = vArgumentValues;
    }
    /**
     *
     * @param conn Connection
     */
    public  void setConnection          ( Connection conn )
    {
        if ( conn != null )
        {
            // Frees any pooled connection already held before adopting the caller's. A null
            // argument is ignored.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }
    /**
     *
     * @return Vector
     */
    public  Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector ( 1 );
        // One entry for the single query, holding 0.
        vMaxNumberOfRecords.add ( 0, new Integer (0) );
        return vMaxNumberOfRecords;
    }
    /**
     *
     * @param strQueryName String
     * @return ResultSet
     * @throws NameNotFoundException
     */
    public  ResultSet getResultSet      ( String strQueryName ) throws NameNotFoundException
    {
        // Only this exact name is recognized. The ResultSet comes from vResultSet, so execute must
        // have succeeded, and rows must be read before the next execute closes them.
        if ( strQueryName.equals ( "CENOPE_QRY_INTERFASE_BO_REP_E_VELOC_MED" ) ) return ( ResultSet ) ( ( Vector ) vResultSet.get ( 0 ) ).get ( 1 );
        throw new NameNotFoundException ( 13, strQueryName );
    }
    /**
     *
     * @return boolean
     * @throws GcqsQuerySystemException
     */
    public  boolean execute             () throws GcqsQuerySystemException
    {
        // Forward-only is the default browse mode and becomes the ResultSet type.
        return execute ( ResultSet.TYPE_FORWARD_ONLY );
    }
    /**
     *
     * @param nBrowseMode int
     * @return boolean
     * @throws GcqsQuerySystemException
     */
    public  boolean execute             ( int nBrowseMode ) throws GcqsQuerySystemException
    {
        // Framework errors propagate unchanged. SQLExceptions from closing, opening or preparing
        // become code -1 with their text.
        try
        {
            // Closing first releases the earlier statement and pooled connection, so repeated
            // calls never hold two.
            closeStatements();
            prepare ( nBrowseMode );
            return executeQuerys();
        }
        catch ( GcqsQuerySystemException ex ) { throw ex; }
        catch ( SQLException ex ) { throw new GcqsQuerySystemException ( -1, ex.toString() ); }
    }
    /**
     *
     * @param strMethod String
     * @param vArgumentsParam Vector
     * @return boolean
     * @throws GcqsQuerySystemException
     */
    public  boolean execute ( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
    {
        return execute ( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
    }
    /**
     *
     * @param strMethod String
     * @param vArgumentsParam Vector
     * @param nBrowseMode int
     * @return boolean
     * @throws GcqsQuerySystemException
     */
    public  boolean execute             ( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
    {

        try
        {
            closeStatements();
            // Stored after the old statement closes, so prepare validates these exact arguments.
            strMethodName = strMethod;
            vArguments    = vArgumentsParam;
            prepare ( nBrowseMode );
            return executeQuerys();
        }
        catch ( GcqsQuerySystemException ex ) { throw ex; }
        catch ( SQLException ex ) { throw new GcqsQuerySystemException ( -1, ex.toString() ); }
    }
    /**
     *
     * @return Vector
     */
    public  Vector getResults           ()
    {
        return vResultSet;
    }
    /**
     *
     * @throws SQLException
     */
    public  void closeStatements        () throws SQLException
    {
        // Reset so only this call's messages are gathered.
        strError = new String();
        boolean bError = false;

        try
        {
            if ( ps != null ) ps.close();
        }
        catch ( SQLException sqlex )
        {
            strError += "Msg=" + sqlex.getMessage()+ ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError    = true;
        }

        // Cleared even if close failed, so the statement is never closed twice.
        ps = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // closeConnections resets strError, so the saved statement message is placed first. When
        // both fail the text reads "Msg=…, Error code=…, State=…\r\nMsg=…\r\n".
        strError = strStmtError + strError;
        if ( ! bError && bConnOk ) return;
        throw new SQLException ( strError );
    }
    /**
     *
     * @param nBrowseMode int
     * @throws SQLException
     * @throws GcqsQuerySystemException
     */
    private void prepare (int nBrowseMode) throws SQLException,GcqsQuerySystemException
    {
        // Checked before any connection is taken, so a wrong block count never touches the pool.
        if (vArguments.size () !=1)
            throw new GcqsQuerySystemException (6, "Arguments blocks and number queries do not match");
        // A pool failure turns into an SQLException with the "Msg=" text, reported by execute as
        // code -1.
        if (!openConnections () ) throw new SQLException (strError) ;
        Vector vQueryArgument = (Vector)vArguments.get (0);
        // Checked after opening, so when it fails the connection is held until the next
        // closeStatements.
        if (vQueryArgument.size () !=0)
            throw new GcqsQuerySystemException (1, "Invalid number of arguments") ;
        boolean bArrayExpected = false;
        // Rows are kept when FEC_HOR_ACT is between today's midnight minus N days and today's
        // midnight, both ends included. N comes from CENBDT_REF_COD_PARAM with COD_CLAVE 79; for N
        // = 1 the window covers yesterday. A missing row makes N null and nothing matches;
        // duplicate rows make Oracle raise an error. Elements without a matching parent element
        // are dropped by the join.
        try
        {
            // Each row is one column joining element id, value and time with tabs, the time as
            // YYYYMMDDHH24:MI:SS using CHR(58) for the colons. The value shows 9 integer and 6
            // decimal digits with the session's decimal character, and trim removes the sign
            // space: 0.25 gives ".250000". Values with more than 9 integer digits print as '#'
            // characters.
            PatternTemplateSQL ptSQL = new PatternTemplateSQL("""
select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3516 /* Param Indicadores. Velocidad Media por Grupo [Actual]per Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')""");
            try
            {
                // The browse mode becomes the ResultSet type and the set is read-only.
                // setMaxRows(0) means no row limit under JDBC.
                ps = conndbcenope.prepareStatement( ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
                ps.setMaxRows ( 0 );
            }
            catch ( NotEnoughArgumentsException neaex ) { throw new SQLException ( neaex.toString() ); }
        }
        catch ( ClassCastException ex ) { throw new GcqsQuerySystemException ( bArrayExpected ? 11 : 12, (( bArrayExpected ? "An array value" : "A primitive value" ) + " was expected") ); }
    }
    /**
     *
     * @return boolean
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        // A caller-supplied connection is used as given. A pooled one is fetched only when none is
        // held, so repeat calls reuse it.
        if (!bSetConnection)
       {
            try
            {
                if (conndbcenope == null) conndbcenope = refPool.getConnection ("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_E_VELOC_MED");
            }
            catch(Exception excp)
            {
                // Any pool exception is reduced to its message and signalled through the false
                // return.
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return (bOk);
    }

    /**
     *
     * @return boolean
     */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        // A caller-supplied connection is neither freed nor cleared and stays the caller's.
        if(!bSetConnection)
        {
            try
            {
                if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_E_VELOC_MED", conndbcenope);
            }
            catch(Exception excp)
            {
                strError+="Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }
         // Cleared even when freeing failed, so the next openConnections fetches a new connection.
         conndbcenope=null;
        }
        return(bOk);
    }

    /**
     *
     * @return boolean
     * @throws GcqsQuerySystemException
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        // executeQuery failures map to code -1 and any other exception to -2.
        try
        {
            Vector vResultSetAux = new Vector ( 1 );
            Vector vResultSetQuery = new Vector ( 2 );
            vResultSetQuery.add ( 0, "CENOPE_QRY_INTERFASE_BO_REP_E_VELOC_MED" );
            vResultSetQuery.add ( 1, ps.executeQuery() );
            vResultSetAux.add ( 0, vResultSetQuery );
            // Assigned only after executeQuery returns, so a failing query keeps the earlier
            // value.
            vResultSet = vResultSetAux;
            return true;
        }
        catch ( SQLException sqlex ) { throw new GcqsQuerySystemException ( -1, sqlex.toString() ); }
        catch ( Exception ex ) { throw new GcqsQuerySystemException ( -2, ex.toString() ); }
    }
}
