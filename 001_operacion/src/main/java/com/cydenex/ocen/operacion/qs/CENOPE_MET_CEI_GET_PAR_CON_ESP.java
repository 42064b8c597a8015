/*
 * Runs one parameterized SQL query that returns output parameter rows (ID_PAR_OUT, COD_PAR_GEN,
 * DES_PAR_GEN and two stored values) for elements whose type equals the
 * OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3 constant and that lie under a start element in a virtual
 * element tree. Callers pass one argument block through init or execute. Each execute first closes
 * the previous statement and connection. prepare then checks the block, binds it into a
 * PatternTemplateSQL and prepares the statement, and executeQuerys runs it and stores the
 * ResultSet under the name CENOPE_QRY_CEI_GET_PAR_CON_ESP. Connections come from the shared pool
 * unless setConnection supplies one, which this class then never opens or frees.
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

/**
 * Holds at most one statement and one connection at a time; each execute releases the previous
 * pair before preparing a new one, so a ResultSet from an earlier run is closed once execute is
 * called again.
 */
public class CENOPE_MET_CEI_GET_PAR_CON_ESP implements IExecutorMethod
{
    /**
     * Only records the method name and argument blocks; the user, profile and locale values are
     * ignored, and nothing is checked until prepare runs inside execute().
     */
    public void init(String strMethod, Vector vArgumentValues,
        long lUserId, String strUserName, long lProfileId,
        String strLanguage, String strCountry )
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }
    
    public void setConnection( Connection conn )
    {
        // A null connection is ignored; otherwise any pooled connection still held is returned to
        // the pool first, so it is not lost when the field is overwritten.
        if ( conn != null )
        {
            closeConnections();
            conndbcenope = conn;
            // Nothing in this class sets the flag back to false, so from here on openConnections
            // and closeConnections leave the supplied connection alone and its owner must close
            // it.
            bSetConnection = true;
        }
    }
    
    /**
     * One entry, holding 0, for the single query this class runs.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords;
        vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }
    
    /**
     * Valid only after a successful execute, since vResultSet stays null until then; any other
     * name raises code 13, and a match reads slot 1 of the first per-query vector built by
     * executeQuerys.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        if (strQueryName.equals("CENOPE_QRY_CEI_GET_PAR_CON_ESP"))
        {
            return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
        }
        throw new NameNotFoundException( 13L, strQueryName);
    }
    
    public boolean execute() throws GcqsQuerySystemException
    {
        // Defaults to a forward-only ResultSet; execute(int) accepts any ResultSet type constant.
        return execute( ResultSet.TYPE_FORWARD_ONLY );
    }
    
    public boolean execute (int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Releasing the old statement and pooled connection first keeps repeated calls from
            // leaking them; prepare then takes a fresh connection.
            closeStatements();
            prepare( nBrowseMode );
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            // Rethrown as is so argument errors keep their own codes (1, 6, 11, 12, 19) instead of
            // being folded into -1.
            throw ex;
        }
        catch (SQLException ex)
        {
            // Failures to close, to obtain a connection or to complete the SQL text all arrive
            // here and share code -1, with the SQLException text as message.
            throw new GcqsQuerySystemException(-1L, ex.toString() );
        }
    }
    
    public boolean execute (String strMethod, Vector vArgumentsParam )
        throws GcqsQuerySystemException
    {
        return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
    }
    
    public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode)
        throws GcqsQuerySystemException
    {
        try
        {
            // The close runs before the new method name and arguments are stored, so if it throws,
            // the object still holds the previous ones.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare( nBrowseMode );
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L, ex.toString() );
        }
    }
    
    public Vector getResults()
    {
        return vResultSet;
    }
    
    /**
     * Public so callers can release the statement and, when pooled, the connection after reading
     * the ResultSet; closing the statement also closes that ResultSet.
     */
    public void closeStatements() throws SQLException
    {
        strError=new String();
        boolean bError = false;
        try
        {
            if ( ps!=null )
                ps.close();
        }
        catch (SQLException sqlex)
        {
            strError+="Msg=" + sqlex.getMessage() +
                ", Error code=" + sqlex.getErrorCode() +
                ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even after a failed close so the next prepare never reuses that statement.
        ps = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections resets strError, so the statement message saved just above is put in
        // front of any connection message; a failed close plus a pool error yields both lines in
        // one exception.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ( bError || !bConnOk )
        {
            throw new SQLException(strError);
        }
    }
    
    private void prepare( int nBrowseMode )
        throws SQLException,GcqsQuerySystemException
    {
        // The block count must equal the number of queries, which is one here.
        if ( vArguments.size() != 1 )
        {
            throw new GcqsQuerySystemException(6L,
                "Arguments blocks and number queries do not match");
        }
        // Open the connection
        if (!openConnections())
        {
            // strError holds the message recorded by openConnections when the pool call failed.
            throw new SQLException(strError);
        }
        // Arguments check and preparation for the CENOPE_QRY_CEI_GET_PAR_CON_ESP
        Vector vQueryArgument = (Vector)vArguments.get(0);
        // Expected layout: element 0 is a String[] of COD_PAR_GEN codes, element 1 a String used
        // both as the start switch and as the element id, element 2 a String group event id.
        if (vQueryArgument.size() != 3)
        {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments" );
        }
        // Set before each cast so the ClassCastException handler below can tell whether an array
        // or a single String had the wrong type.
        boolean bArrayExpected = false;
        try
        {
            // Placeholders in order: three in START WITH, the COD_PAR_GEN IN list, the element id
            // and ID_GRU_EVE; PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE walks from each node to
            // its children, and CENBDT_GLOBAL_CTE values fix the tree, element type and accepted
            // COD_PAR_CLA and COD_TIP_GRU codes.
            PatternTemplateSQL ptSQL = new PatternTemplateSQL( "SELECT    " +
                                                "CCPO.ID_PAR_OUT,    " +
                                                "CCPG.COD_PAR_GEN,    " +
                                                "CCPG.DES_PAR_GEN,    " +
                                                "CCPOV.VAL_PAR_OUT_DECOD,    " +
                                                "CCPOV.VAL_PAR_OUT_COS   " +
                                            "FROM    " +
                                                "(SELECT ID_SECUENCIAL_ELEMENTOS, ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS    " +
                                                "WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )    " +
                                                ") TGRUPOS,    " +
                                                "(SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM    " +
                                                "WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')    " +
                                                "START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   " +
                                                "\t \t\t \t\t\t\t UNION   " +
                                                "\t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)    " +
                                                "CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE    " +
                                                ") TARBOL,    " +
                                                "CENOPE_CEI_PAR_GEN CCPG,    " +
                                                "CENOPE_CEI_PAR_OUT CCPO,    " +
                                                "CENOPE_CEI_PAR_OUT_VAL CCPOV   " +
                                            "WHERE    " +
                                                "TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS    " +
                                                "AND TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCPO.ID_SECUENCIAL_ELEMENTOS    " +
                                                "AND CCPG.ID_PAR_GEN = CCPO.ID_PAR_GEN    " +
                                                "AND CCPO.ID_PAR_OUT = CCPOV.ID_PAR_OUT    " +
                                                "AND (CCPG.COD_PAR_CLA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT') OR CCPG.COD_PAR_CLA IS NULL)    " +
                                            "AND ((CCPG.COD_TIP_GRU = (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO    " +
                                                    "\t \t\t\t\t\t WHERE ID_SECUENCIAL_INVENTARIO = TGRUPOS.ID_SECUENCIAL_INVENTARIO    " +
                                                "\t\t\t\t\t\t \t AND ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_TIPO_RESTO_CT_TIPO_GRUPO_ELEMENTO_NIVEL_3')   " +
                                            "\t\t\t\t\t\t ) AND   " +
                                                "\t\tCCPG.COD_TIP_GRU IN (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE LIKE 'OPE_CEI_COD_TIPO_GRUPO_VALIDO_%')\t\t\t\t   " +
                                          "\t ) \t\t\t\t   " +
                                            "\t OR CCPG.COD_TIP_GRU IS NULL   " +
                                            "\t )    " +
                                            "AND CCPG.COD_PAR_GEN IN (? )    " +
                                            "AND CCPO.ID_SECUENCIAL_ELEMENTOS = ?    " +
                                            "AND CCPOV.ID_GRU_EVE = ?" );
            bArrayExpected = false;
            // Placeholders 0 to 2 all take element 1: with "1" the walk starts at every ARE
            // element and the TO_NUMBER branch drops out because 1 <> 1 is false; with "4520" the
            // ARE branch is false and the walk starts at element 4520.
            ptSQL.setArgument( 0, (String)(vQueryArgument.get(1)), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 1, (String)(vQueryArgument.get(1)), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 2, (String)(vQueryArgument.get(1)), 1 );
            bArrayExpected = true;
            // An empty code list is refused with code 19 before it reaches the IN clause.
            if ( ((String[])vQueryArgument.get(0)).length == 0 )
            {
                throw new GcqsQuerySystemException(19L,
                    "Empty arrays not allowed");
            }
            ptSQL.setArgumentArray( 3, (String[])vQueryArgument.get(0), 0 );
            bArrayExpected = false;
            // Element 1 is bound again to CCPO.ID_SECUENCIAL_ELEMENTOS, so only rows of the
            // element with that id can match.
            ptSQL.setArgument( 4, (String)(vQueryArgument.get(1)), 1 );
            bArrayExpected = false;
            // Element 2 filters on CCPOV.ID_GRU_EVE.
            ptSQL.setArgument( 5, (String)(vQueryArgument.get(2)), 1 );
            
            try {
                // nBrowseMode becomes the ResultSet type; concurrency is always read-only.
                ps = conndbcenope.prepareStatement( ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
                // Zero means no JDBC row limit.
                ps.setMaxRows (0);

            } catch (NotEnoughArgumentsException neaex)
            {
                // Raised when the template still has unbound placeholders; converted so execute
                // reports it as -1.
                throw new SQLException(neaex.toString());
            }
        }
        catch (ClassCastException ex)
        {
            // Code 11 when an array cast failed, 12 when a String cast failed.
            throw new GcqsQuerySystemException( bArrayExpected ? 11L : 12L,
                ( bArrayExpected ? "An array value" : "A primitive value" ) + " was expected"  );
        }
    }
    
    /**
     * Returns false with the cause in strError instead of throwing, so prepare can raise a single
     * SQLException; a connection from setConnection is used as is.
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError=new String();
        if (!bSetConnection)
        {
            try
            {
                // A connection already held is reused rather than taking a second one from the
                // pool.
                if (conndbcenope == null)
                {
                    
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_GET_PAR_CON_ESP");
                }
                
            } catch (Exception excp)
            {
                strError+="Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }
    
    /**
     * Resets strError and returns false on a pool error; a connection given through setConnection
     * is never freed here.
     */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError=new String();
        if (!bSetConnection)
        {
            try
            {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_GET_PAR_CON_ESP", conndbcenope);
                
            } catch (Exception excp)
            {
                strError+="Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeing failed so the next openConnections asks the pool for a new
            // connection.
            conndbcenope = null;
        }
        return bOk;
    }
    
    /**
     * Builds a vector with one entry per query, each a two-slot vector of query name and
     * ResultSet; it returns true or throws.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_CEI_GET_PAR_CON_ESP");
            vResultSetQuery.add(1, ps.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            // Assigned only after executeQuery returns, so on failure getResults still shows the
            // previous vector, whose statement closeStatements has already closed.
            vResultSet = vResultSetAux;
            
            return true;
        }
        catch (SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1L, sqlex.toString() );
        }
        catch (Exception ex)
        {
            // Any non-SQL exception gets code -2.
            throw new GcqsQuerySystemException(-2L, ex.toString() );
        }
    }
    
    /**
     * Message buffer reset by openConnections, closeConnections and closeStatements; it carries
     * pool and close errors into SQLException messages.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Vector of argument blocks, one per query; each block is itself a Vector checked in prepare.
     */
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * True once setConnection has supplied a connection that this class must not open or free.
     */
    private boolean bSetConnection = false;
    private PreparedStatement ps = null;
    /**
     * Pool used for connections to the dbcenope source.
     */
    private Pool refPool = Pool.getInstance();
    /**
     * Current connection, pooled or supplied; when pooled it is null between a close and the next
     * prepare.
     */
    private Connection conndbcenope = null;
    
}
