/*
 * Runs one parameterized SQL query that returns active CENBDT_INFORME_CONFIGURACION rows for
 * elements on the path from a start element up through its ancestors in a virtual element tree.
 * Only rows for the module named by the OPE_module_id constant are kept. COD_AGRE_FIS must also be
 * one of the element types reached by walking CENBDE_ELEMENTOS down by functional code from the
 * same start set. Callers give one seven-element argument block through init or execute. execute
 * releases the old statement and connection, prepare validates the block and binds it into a
 * PatternTemplateSQL, and executeQuerys stores the ResultSet under CENOPE_QRY_CEI_GET_REPORTS. A
 * connection passed to setConnection replaces the shared pool for the rest of the object's life.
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
 * Holds at most one statement and one connection at a time; calling execute again closes the
 * previous statement and with it any ResultSet a caller still reads.
 */
public class CENOPE_MET_CEI_GET_REPORTS implements IExecutorMethod
{
    /**
     * Stores only the method name and argument blocks; user, profile and locale values are ignored
     * and validation waits for prepare.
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
        // Null is ignored; otherwise a pooled connection still held goes back to the pool before
        // the field is overwritten.
        if ( conn != null )
        {
            closeConnections();
            conndbcenope = conn;
            // Never reset in this class, so the supplied connection is neither opened nor freed
            // here afterwards and stays the caller's to close.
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
     * Requires a successful execute first, since vResultSet is null until then; unknown names
     * raise code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        if (strQueryName.equals("CENOPE_QRY_CEI_GET_REPORTS"))
        {
            return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
        }
        throw new NameNotFoundException( 13L, strQueryName);
    }
    
    public boolean execute() throws GcqsQuerySystemException
    {
        // Forward-only by default; execute(int) takes any ResultSet type constant.
        return execute( ResultSet.TYPE_FORWARD_ONLY );
    }
    
    public boolean execute (int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Closing first frees the previous statement and pooled connection so repeated runs do
            // not accumulate them.
            closeStatements();
            prepare( nBrowseMode );
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            // Kept unchanged so argument codes 1, 6, 11, 12 and 19 reach the caller.
            throw ex;
        }
        catch (SQLException ex)
        {
            // Close, connection and SQL completion failures all surface as code -1 with the
            // SQLException text.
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
            // Runs before the new name and arguments are stored, so a failed close leaves the
            // previous ones in place.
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
     * Also frees a pooled connection, so callers can invoke it once done with the ResultSet; that
     * ResultSet closes with its statement.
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
        // Dropped even after a failed close so no later prepare reuses it.
        ps = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections wipes strError, so the statement message kept just above is prefixed to
        // the connection message before the combined SQLException.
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
        // Exactly one block, matching the single query.
        if ( vArguments.size() != 1 )
        {
            throw new GcqsQuerySystemException(6L,
                "Arguments blocks and number queries do not match");
        }
        // Open the connection
        if (!openConnections())
        {
            // The message comes from openConnections, which records the pool exception.
            throw new SQLException(strError);
        }
        // Arguments check and preparation for the CENOPE_QRY_CEI_GET_REPORTS
        Vector vQueryArgument = (Vector)vArguments.get(0);
        // Expected layout: 0 start switch or element id, 1 physical aggregation switch, 2 String[]
        // of COD_AGRE_FIS, 3 null temporal switch, 4 String[] of COD_AGRE_TEM, 5 report type
        // switch, 6 String[] of COD_TIPO_INFORME; all but 2, 4 and 6 are Strings.
        if (vQueryArgument.size() != 7)
        {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments" );
        }
        // Updated before each cast so the ClassCastException handler can report whether an array
        // or a String had the wrong type.
        boolean bArrayExpected = false;
        try
        {
            // Fourteen placeholders, in order: three per START WITH clause, then three filter
            // groups in WHERE. TARBOL follows PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL, so it
            // climbs from the start element to its ancestors. TAGREFIS descends through
            // COD_FUNCIONAL_PADRE links and collects the distinct element types found.
            PatternTemplateSQL ptSQL = new PatternTemplateSQL( "SELECT   " +
                                                        "\t IC.ID_SECUENCIAL_ELEMENTOS,   " +
                                                        "\t IC.ID_INFORME_CONF,   " +
                                                        "\t IC.DESCRIPCION,   " +
                                                        "\t IC.VERTICAL,   " +
                                                        "\t IC.LOGO,   " +
                                                        "\t IC.ID_DOCUM_LOGO,\t   " +
                                                        "\t IC.COD_TIPO_INFORME,\t \t \t   " +
                                                        "\t IC.COD_AGRE_FIS,   " +
                                                        "\t IC.COD_AGRE_TEM,   " +
                                                        "\t IC.EMAIL_FROM\t   " +
                                                    "FROM   " +
                                                        "\t (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   " +
                                                        "\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   " +
                                                        "\t START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   " +
                                                        "\t   UNION   " +
                                                        "\t\t \t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)   " +
                                                        "\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL\t   " +
                                                        "\t ) TARBOL,   " +
                                                        "\t (SELECT DISTINCT COD_TIPO_ELEMENTO FROM CENBDE_ELEMENTOS   " +
                                                        "\t START WITH ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1    " +
                                                        "\t\t\t \t\t\t\t\t\t \t\t\t\t\t\t\t\t\t\t \t\t\t\t \t\t UNION   " +
                                                        "\t \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)   " +
                                                        "\t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE   " +
                                                        "\t ) TAGREFIS,   " +
                                                        "\tCENBDT_INFORME_CONFIGURACION IC   " +
                                                    "WHERE   " +
                                                        "\t IC.ACTIVE = 1   " +
                                                        "\t AND (0 = ? OR (1 = ? AND IC.COD_AGRE_FIS IN (? )))   " +
                                                        "\t AND ((1 = ? AND IC.COD_AGRE_TEM IS NULL) OR IC.COD_AGRE_TEM IN (? ))   " +
                                                        "\t AND (0 = ? OR (1 = ? AND IC.COD_TIPO_INFORME IN (? )))\t   " +
                                                        "\t AND IC.COD_AGRE_FIS = TAGREFIS.COD_TIPO_ELEMENTO   " +
                                                        "\t AND IC.COD_MODULO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_module_id')   " +
                                                        "\t AND TARBOL.ID_ELEMENTO = IC.ID_SECUENCIAL_ELEMENTOS" );
            bArrayExpected = false;
            // Placeholders 0 to 5 all take element 0 so both trees start from the same set: "1"
            // selects every ARE element (the TO_NUMBER branch fails 1 <> 1), while "4520" skips
            // the ARE branch and starts at element 4520.
            ptSQL.setArgument( 0, (String)(vQueryArgument.get(0)), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 1, (String)(vQueryArgument.get(0)), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 2, (String)(vQueryArgument.get(0)), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 3, (String)(vQueryArgument.get(0)), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 4, (String)(vQueryArgument.get(0)), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 5, (String)(vQueryArgument.get(0)), 1 );
            bArrayExpected = false;
            // Placeholders 6 and 7 take element 1: "0" makes 0 = ? true and turns the physical
            // filter off, "1" requires COD_AGRE_FIS in element 2, and any other value satisfies
            // neither branch, so no row passes.
            ptSQL.setArgument( 6, (String)(vQueryArgument.get(1)), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 7, (String)(vQueryArgument.get(1)), 1 );
            bArrayExpected = true;
            // Checked whatever the switches say, so element 2 must hold at least one code even
            // when element 1 is "0"; an empty array gives code 19.
            if ( ((String[])vQueryArgument.get(2)).length == 0 )
            {
                throw new GcqsQuerySystemException(19L,
                    "Empty arrays not allowed");
            }
            ptSQL.setArgumentArray( 8, (String[])vQueryArgument.get(2), 0 );
            bArrayExpected = false;
            // Element 3 set to "1" also admits rows with a null COD_AGRE_TEM; any other value
            // keeps only rows whose code is in element 4.
            ptSQL.setArgument( 9, (String)(vQueryArgument.get(3)), 1 );
            bArrayExpected = true;
            // Element 4 is always used, since the temporal filter has no off switch, and it must
            // not be empty.
            if ( ((String[])vQueryArgument.get(4)).length == 0 )
            {
                throw new GcqsQuerySystemException(19L,
                    "Empty arrays not allowed");
            }
            ptSQL.setArgumentArray( 10, (String[])vQueryArgument.get(4), 0 );
            bArrayExpected = false;
            // Placeholders 11 and 12 take element 5 and switch the report type filter the same way
            // element 1 switches the physical one.
            ptSQL.setArgument( 11, (String)(vQueryArgument.get(5)), 1 );
            bArrayExpected = false;
            ptSQL.setArgument( 12, (String)(vQueryArgument.get(5)), 1 );
            bArrayExpected = true;
            // As with the other lists, element 6 must be non-empty even when element 5 is "0".
            if ( ((String[])vQueryArgument.get(6)).length == 0 )
            {
                throw new GcqsQuerySystemException(19L,
                    "Empty arrays not allowed");
            }
            ptSQL.setArgumentArray( 13, (String[])vQueryArgument.get(6), 0 );
            
            try {
                // nBrowseMode sets the ResultSet type; concurrency stays read-only.
                ps = conndbcenope.prepareStatement( ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
                // Zero means no JDBC row limit.
                ps.setMaxRows (0);

            } catch (NotEnoughArgumentsException neaex)
            {
                // Unbound placeholders in the template end up here and reach the caller as code
                // -1.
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
     * Reports failure through the return value and strError so prepare can throw one SQLException;
     * a connection from setConnection is used without touching the pool.
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError=new String();
        if (!bSetConnection)
        {
            try
            {
                // An already held connection is reused rather than drawing another from the pool.
                if (conndbcenope == null)
                {
                    
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_GET_REPORTS");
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
     * Frees only pooled connections; returns false with the message in strError when the pool call
     * throws.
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
                    refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_GET_REPORTS", conndbcenope);
                
            } catch (Exception excp)
            {
                strError+="Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Nulled even after a failed release so the next open requests a new connection.
            conndbcenope = null;
        }
        return bOk;
    }
    
    /**
     * Result layout: one entry per query, each a two-slot vector holding the query name and its
     * ResultSet; returns true or throws.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_CEI_GET_REPORTS");
            vResultSetQuery.add(1, ps.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            // Replaced only after executeQuery succeeds; on failure the old vector remains, though
            // its statement is already closed.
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
     * Message buffer reset by openConnections, closeConnections and closeStatements and used as
     * the text of the SQLExceptions they lead to.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Argument blocks, one per query; each block is a Vector whose layout prepare checks.
     */
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * True once a caller-owned connection is installed; pool handling is then skipped.
     */
    private boolean bSetConnection = false;
    private PreparedStatement ps = null;
    /**
     * Pool used for dbcenope connections.
     */
    private Pool refPool = Pool.getInstance();
    /**
     * Current connection, pooled or supplied; when pooled it is null after a close until prepare
     * opens it again.
     */
    private Connection conndbcenope = null;
    
}
