/*
 * Runs a single read-only SQL lookup of the CENOPE_PETR_AISLAMIENTO rows for one ID_PERMISO value,
 * behind the IExecutorMethod interface. The user's upper-cased language code is spliced into the
 * SQL in place of LAN_i18N before the statement is prepared. Each execute call follows the same
 * path: closeStatements releases the previous statement and any pooled connection, then prepare
 * checks the argument blocks, opens a connection and builds the statement. Finally executeQuerys
 * binds the id and stores the open ResultSet, which getResultSet and getResults expose. The
 * connection comes from the pool on each run unless setConnection supplied one first.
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

public class CENOPE_MET_PETR_DETALLE_PERMISO_AISLAM implements IExecutorMethod
{
    /**
     * Error text filled by the close and connection steps. openConnections and closeConnections
     * each reset it, so closeStatements saves its own part before calling closeConnections.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Becomes true once setConnection has supplied a connection. From then on, openConnections and
     * closeConnections leave the pool alone and the caller owns that connection.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public void init( String strMethod, Vector vArgumentValues, long lUserId,
                      String strUserName, long lProfileId, String strLanguage,
                      String strCountry)
    {
        strMethodName = strMethod;
        // Upper-cased once here so prepare can splice it straight into the SQL; for example "es"
        // becomes "ES".
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
            // Runs while bSetConnection is still false, so a connection taken from the pool is
            // returned before the supplied one replaces it. On a later call it does nothing.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);

        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Only this one query name is accepted. The ResultSet is read from entry 0, position 1 of
        // vResultSet, so a successful execute must have run first.
        if (strQueryName.equals("CENOPE_QRY_PETR_DETALLE_PERMISO_AISLAM"))

            return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Closing first releases the previous statement, its ResultSet and any pooled
            // connection before a new statement is prepared.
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
            // SQLException from closing or preparing is wrapped with code -1.
            // GcqsQuerySystemException from the argument checks passes through unchanged.
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws
        GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode
                           ) throws GcqsQuerySystemException
    {
        try
        {
            // Closing happens before the new method name and arguments are stored, so if closing
            // fails the previous ones stay in place.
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
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
    }

    public Vector getResults()
    {
        // Holds one entry, itself a Vector of the query name and its open ResultSet, or null
        // before the first successful execute.
        return vResultSet;
    }

    public void closeStatements() throws SQLException
    {
        String sqlstate, errormsg;
        int errorcode;
        strError = new String();
        boolean bError = false;

        try
        {
            if (ps0 != null)
            {
                ps0.close();
            }

        }
        catch (SQLException sqlex)
        {
            sqlstate = sqlex.getSQLState();
            errormsg = sqlex.getMessage();
            errorcode = sqlex.getErrorCode();
            strError += "Msg=" + errormsg + ", Error code=" + errorcode +
                ", State=" + sqlstate + "\r\n";
            bError = true;
        }
        // Cleared even when close failed, so a later closeStatements does not try to close the
        // same statement again.
        ps0 = null;

        // closeConnections resets strError, so the statement error is kept here and put back in
        // front of any connection error.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ((bError) || (!bConnOk))
        {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException,
        GcqsQuerySystemException
    {
        String sQueryToken0;

        // Exactly one argument block is required, one for the single query this class runs.
        if (vArguments.size() != 1)
        {
            throw new GcqsQuerySystemException(6L,
                "Arguments blocks and number queries do not match");
        }

        if (!openConnections())
        {
            throw new SQLException(strError);
        }

        // The one ? is bound in executeQuerys, and rows come back ordered by N_AISLAMIENTO. Each
        // 'LAN_i18N' literal is replaced just below.
        sQueryToken0 =
            "SELECT A.ID_AISLAMIENTO, A.COD_TPELIGRO, A.N_AISLAMIENTO, A.ELEMENTO AS ELEM_ID,   (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.ELEMENTO) AS ELEM_DESC,   " +
            "(SELECT ITEM_F FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.ELEMENTO) AS COD_FUNC_ALTERNATIVO,   A.ESTADO_AIS AS ID_ESTADO,   " +
            "(SELECT CENBDT_TRASLATE_TEXT (DES_ESTADO_AIS, 'LAN_i18N') FROM CENOPE_PETR_ESTADOS_AISL WHERE ID_ESTADO_AIS = A.ESTADO_AIS) AS ESTADO_AIS,   " +
            "CENBDT_TRASLATE_VIEWID('O1C', 'DES',A.POSICION_CONEXION , 'LAN_i18N') AS POS_CONEXION,   " +
            "CENBDT_TRASLATE_VIEWID('O1F', 'DES', A.POSICION_DESCONEXION, 'LAN_i18N') AS POS_DESCONEXION,   POSICION_CONEXION as COD_POSICION_CONEXION,   " +
            "POSICION_DESCONEXION as COD_POS_DESCONEXION,   A.TRABAJO,   A.OPTIMIST_LOCK,   A.ID_AISLA_GEN   " +
            "FROM CENOPE_PETR_AISLAMIENTO A   WHERE A.ID_PERMISO = ?   ORDER BY N_AISLAMIENTO";

        //Replacing the name LAN_i18N by the user's language in the query (quotes escaped for the SQL literal)
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N",
                    strLanguageUser == null ? null : strLanguageUser.replace("'", "''"));
        // nBrowseMode becomes the ResultSet type; the no-mode overloads pass TYPE_FORWARD_ONLY.
        ps0 = this.conndbcenope.prepareStatement(sQueryToken0,
                    nBrowseMode,
                    ResultSet.CONCUR_READ_ONLY);
        // A limit of 0 means no row limit under JDBC.
        ps0.setMaxRows(0);



    }

    //Rutina para reemplazar cada aparicion de aOldPattern en aInput por aNewPattern
    public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern) {
        // An empty pattern would match at every index without advancing startIdx, so the input is
        // returned unchanged instead.
        if (aOldPattern.equals("")) {
            return aInput;
        }
        final StringBuffer result= new StringBuffer();
        int startIdx= 0;
        int idxOld= 0;
        // Matches are replaced left to right without overlap, and startIdx moves past each match
        // so the inserted text is not scanned again. For example, "'LAN_i18N' x LAN_i18N" with
        // "ES" gives "'ES' x ES".
        while ( (idxOld= aInput.indexOf(aOldPattern,startIdx)) >= 0 ) {
            result.append( aInput.substring(startIdx,idxOld) );
            result.append(aNewPattern);
            startIdx= idxOld + aOldPattern.length();
        }
        // Appends whatever follows the last match, or the whole input when there was no match.
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection)
        {
            try
            {
                // A connection still held is reused rather than fetched again. After
                // closeStatements it is always null here.
                if (this.conndbcenope == null)
                {
                    this.conndbcenope =
                        refPool.getConnection("dbcenope",
                                              "CENOPE_MET_PETR_DETALLE_PERMISO_AISLAM");

                }

            }
            catch (Exception excp)
            {
                // The failure is turned into text and false, which prepare rethrows as an
                // SQLException.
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

        if (!bSetConnection)
        {
            try
            {
                if (this.conndbcenope != null)
                {
                    refPool.freeConnection("dbcenope",
                                           "CENOPE_MET_PETR_DETALLE_PERMISO_AISLAM",
                                           this.conndbcenope);
                }
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Nulled even when freeing failed, so the next openConnections fetches a fresh
            // connection.
            this.conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        Vector vResultSetQuery;
        Vector vResultSetAux;
        Vector vQueryArgument;

        try
        {
            vResultSetAux = new Vector(1);
            vQueryArgument = (Vector)vArguments.get(0);

            if (vQueryArgument.size()!=1)
            {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }

            // The id arrives as a String that is parsed as a double and then truncated, so "42"
            // and "42.9" both bind 42. A non-numeric value or a non-String ends up as code -2.
            ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());

            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,
                                "CENOPE_QRY_PETR_DETALLE_PERMISO_AISLAM");


            // The ResultSet is left open for the caller. It stays usable until closeStatements, or
            // the next execute, closes ps0.
            vResultSetQuery.add(1, ps0.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

            vResultSet = vResultSetAux;

            return true;
        }
        catch (SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1L,sqlex.toString());
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            // Anything else, such as a parse or cast failure, is reported with code -2.
            throw new GcqsQuerySystemException(-2L,ex.toString());
        }

    }

}
