/*
 * Runs one parameterized query over CENOPE_INGE_INDISP, CENOPE_INGE_TRAMOS and
 * CENOPE_INGE_DETALLE. For the latest version of each unavailability record that overlaps a date
 * range, it returns the node code, start and end date and time, and available power as fixed-width
 * text. Each execute call closes the previous statement and pooled connection, checks that there
 * is one argument block, and opens a pooled connection unless one was injected. prepare builds the
 * SQL, and executeQuerys binds the two date strings and runs it. The open ResultSet is kept under
 * the query name, and init's upper-cased language replaces the LAN_i18N token in the SQL text
 * through replaceLanguage.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Query provider for method CENOPE_MET_INTERFASE_GOME
 */
public class
CENOPE_MET_INTERFASE_GOME
implements IExecutorMethod
{
    private String                          strError                = null;
    private String                          strMethodName           = null;
    private Vector                          vArguments              = null;
    private Vector                          vResultSet              = null;
    private boolean                         bSetConnection          = false;
    /**
     * The upper-cased language from init; it stays null until init runs.
     */
    private String                          strLanguageUser         = null;
    private PreparedStatement               ps0                     = null;
    private isf.db.Pool               refPool                 = null;

    // Connections
    private Connection                      conndbcenope             = null;

    /**
     * Constructor for the CENOPE_MET_INTERFASE_GOME object
     */
    public
    CENOPE_MET_INTERFASE_GOME()
    {
        refPool = isf.db.Pool.getInstance();
    }

    public
    void
    init (
            String       strMethod,
            Vector       vArgumentValues,
            long         lUserId,
            String       strUserName,
            long         lProfileId,
            String       strLanguage,
            String       strCountry
        )
    {
        strMethodName   =   strMethod;
        // init needs a non-null strLanguage, because it is upper-cased here.
        strLanguageUser =   strLanguage.toUpperCase();
        vArguments      =   vArgumentValues;
    }

    /**
     * Sets the connection attribute of the CENOPE_MET_INTERFASE_GOME object
     *
     *@param  conn  The new connection value
     */
    public
    void
    setConnection(
            Connection conn
        )
    {
        // A null connection is ignored and the current one stays in use.
        if(conn != null )
        {
            // Frees a pooled connection while bSetConnection is still false; reversing these steps
            // would leave the pooled connection unreleased.
            closeConnections();
            conndbcenope              =   conn;
            bSetConnection              =   true;
        }
    }

    public
    Vector
    getMaxNumberOfRecords(
        )
    {
        Vector vMaxNumberOfRecords              = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     * Gets the resultSet attribute of the CENOPE_MET_INTERFASE_GOME object
     *
     *@return                                    The resultSet value
     */
    public
    ResultSet
    getResultSet(
            String strQueryName
        )
    throws
            NameNotFoundException
    {
        if(strQueryName.equals( "CENOPE_QRY_INTERFASE_GOME"))
        return (ResultSet) ( (Vector) vResultSet.get(0) ).get(1);


        throw new NameNotFoundException( 13, strQueryName);
    }

    public
    boolean
    execute(
        )
    throws
            GcqsQuerySystemException
    {


        return execute( java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    public
    boolean
    execute(
        int nBrowseMode
        )
    throws
            GcqsQuerySystemException
    {
        try
        {
            // Releases the previous statement, ResultSet and pooled connection before preparing; a
            // close failure becomes code -1.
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
            throw new GcqsQuerySystemException( -1, ex.toString() );
        }
    }

    public
    boolean
    execute(
            String strMethod,
            Vector vArgumentsParam
        )
    throws
            GcqsQuerySystemException
    {


        return execute( strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    public
    boolean
    execute(
            String strMethod,
            Vector vArgumentsParam,
            int nBrowseMode
        )
    throws
            GcqsQuerySystemException
    {
        try
        {
            // The method name and arguments are replaced only after the old statement is closed.
            closeStatements();
            strMethodName   =   strMethod;
            vArguments      =   vArgumentsParam;
            prepare(nBrowseMode);

            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException( -1, ex.toString() );
        }
    }

    public
    Vector
    getResults(
        )
    {
        return vResultSet;
    }

    public
    void
    closeStatements(
        )
    throws
            SQLException
    {
        // Reset so that only errors from this close are reported.
        strError            =   new String();
        boolean bError      =   false;

        try
        {
            if (ps0 != null) ps0.close();
        }
        catch (SQLException sqlex)
        {
            strError    +=  "Msg="          + sqlex.getMessage() +
                ", Error code=" + sqlex.getErrorCode() +
                ", State="      + sqlex.getSQLState() + "\r\n";
            bError      =   true;
        }
        ps0 = null;

        // closeConnections overwrites strError, so the statement error is kept and put in front of
        // any pool error in the thrown SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
        throw new SQLException(strError);
    }

    private
    void
    prepare(
        int nBrowseMode
        )
    throws
            SQLException,
            GcqsQuerySystemException
    {
        // Only the number of blocks is checked here; the contents of the block are checked later,
        // in executeQuerys.
        if(vArguments.size() != 1)
        throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        if (!openConnections())
        throw new SQLException(strError);

            // Keeps records whose day span overlaps the two YYYYMMDD arguments: end day >= first,
            // start day <= second. Only the highest ID_INGE_INDISP per COD_INDISP counts, and
            // state 'AI' and unsent rows are dropped. A null IND_ETIQVALOR passes only if
            // '#'||motive||'#' appears in the global constant. For example, '#M1#M2#' accepts M2
            // but not M. Hours and minutes are padded to three characters, so 9 becomes '009'.
            // Power is null-to-zero and truncated to three decimals, so 12.34567 becomes 12.345.
            String sQueryToken0 =
"SELECT" +
                " LPAD ( C.COD_NODO_ASOCIADO , 7 , ' ' ) AS COD_GG ," +
                "    TO_CHAR ( A.FEC_HOR_INI_TS , 'YYYYMMDD' ) AS FECHA_INI ," +
                "    TO_CHAR ( A.FEC_HOR_FIN_TS , 'YYYYMMDD' ) AS FECHA_FIN ," +
                "    LPAD ( TO_CHAR ( A.FEC_HOR_INI_TS , 'HH24' ) , 3 , '0' ) AS HORA_INI ," +
                "    LPAD ( TO_CHAR ( A.FEC_HOR_INI_TS , 'MI' ) , 3 , '0' ) AS MINUTO_INI ," +
                "    LPAD ( TO_CHAR ( A.FEC_HOR_FIN_TS , 'HH24' ) , 3 , '0' ) AS HORA_FIN ," +
                "    LPAD ( TO_CHAR ( A.FEC_HOR_FIN_TS , 'MI' ) , 3 , '0' ) AS MINUTO_FIN ," +
                "    TO_CHAR ( TRUNC ( NVL ( A.POT_DISPONIBLE , 0 ) , 3 ) , '00000000D000' ) AS VALOR ," +
                "    A. IND_ETIQVALOR  " +
" FROM " +
                "CENOPE_INGE_INDISP A , CENOPE_INGE_TRAMOS B , CENOPE_INGE_DETALLE C  " +
" WHERE TRUNC ( A.FEC_HOR_FIN_TS ) >= TO_DATE ( ? , 'YYYYMMDD' ) AND " +
                "   TRUNC ( A.FEC_HOR_INI_TS ) <= TO_DATE ( ? , 'YYYYMMDD' ) AND" +
                "    A.ID_INGE_INDISP = ( SELECT MAX ( ID_INGE_INDISP )" +
                "    FROM CENOPE_INGE_INDISP P " +
                "   WHERE P.COD_INDISP = A.COD_INDISP ) AND" +
                "    A.COD_INGE_ESTADO_IND <> 'AI' AND " +
                "   A.FEC_HOR_ENVIO_TS IS NOT NULL AND" +
                "    ( A.IND_ETIQVALOR = 1 OR ( NVL(A.IND_ETIQVALOR, '-1') = '-1' AND INSTR ( NVL( (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_Motivo_Indisp_Valid_Padi'), ''), '#' || A.COD_MOTIVO_INDISP || '#') > 0 )) AND" +
                "    B.ID_INGE_TRAMOS = A.ID_INGE_TRAMOS AND" +
                "    C.ID_INGE_DETALLE = B.ID_INGE_DETALLE AND " +
                "   C.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA  " +
" ORDER BY C.COD_NODO_ASOCIADO , A.COD_INDISP" + "";
            sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);

            // The statement is prepared before the arguments are checked, so a wrong argument
            // block still takes a connection and prepares the SQL before failing.
            ps0 = conndbcenope.prepareStatement( sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

            // 0 means no row limit
            ps0.setMaxRows( 0);

    }

     /**
     * Replaces every occurrence of a pattern in a String
     *
     * @param aInput
     *            the original String
     * @param aOldPattern
     *            the pattern that will be replaced
     * @param aNewPattern
     *            the text to use instead of the old pattern
     * @return a String with the new pattern replacing the old pattern
     */
    public static String replaceLanguage(String aInput, String aOldPattern,
            String aNewPattern) {

        // An empty pattern would match at every index without moving startIdx, which loops
        // forever, so the input is returned unchanged.
        if (aOldPattern.equals(""))
            return aInput;

        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // Scanning restarts after each match, so inserted text is never rescanned. For example,
        // "aXa" with "a" replaced by "aa" gives "aaXaa".
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            startIdx = idxOld + aOldPattern.length();
        }
        // Appends the text after the last match, or the whole input when there is no match.
        result.append(aInput.substring(startIdx));

        return result.toString();
    }

    private
    boolean
    openConnections(
        )
    {
        boolean bOk             =   true;
        strError                =   new String();

        // An injected connection needs no opening, so the method returns true.
        if (!bSetConnection)
        {
            // conndbcenope
            try
            {
                // A connection still held is reused instead of taking another from the pool.
                if(conndbcenope == null)
                conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_GOME");
            }
            catch(Exception excp)
            {
                strError    +=  "Msg=" + excp.getMessage() + "\r\n";
                bOk         =   false;
            }
        }

        return bOk;
    }

    private
    boolean
    closeConnections(
        )
    {
        boolean bOk             =   true;
        strError                =   new String();

        // An injected connection is left open and kept; its caller owns it.
        if (!bSetConnection)
        {
            // conndbcenope
            try
            {
                if(conndbcenope != null)
                refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_GOME", conndbcenope);
            }
            catch(Exception excp)
            {
                strError    +=  "Msg=" + excp.getMessage() + "\r\n";
                bOk         =   false;
            }

            // Cleared even if the release threw, so the next open requests a fresh connection.
            conndbcenope        =   null;
        }

        return bOk;
    }

    private
    boolean
    executeQuerys(
        )
    throws
            GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux        =   new Vector(1);
            // The single block must hold exactly two values, or it fails with code 1.
            Vector vQueryArgument       =   (Vector) vArguments.get( 0);
            if( vQueryArgument.size() != 2)
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");

            // Binds the first date to the end-day lower bound and the second date to the start-day
            // upper bound. A value that is not a String throws ClassCastException, which becomes
            // code -2.
            ps0.setString( 1, (String) vQueryArgument.get(0) );
            ps0.setString( 2, (String) vQueryArgument.get(1) );

            // Stored as the pair [query name, open ResultSet] inside a one-entry vector;
            // getResultSet reads index 1 of that pair.
            Vector vResultSetQuery                  = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_GOME");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet                              = vResultSetAux;

            return true;
        }
        catch ( SQLException sqlex )
        { throw new GcqsQuerySystemException( -1, sqlex.toString() ); }
        catch ( GcqsQuerySystemException ex )
        { throw ex; }
        catch (Exception ex)
        {
            throw new GcqsQuerySystemException( -2, ex.toString() );
        }
    }
}
