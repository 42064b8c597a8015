/*
 * Runs one parameterised Oracle query that lists the CENOPE_RELA_APUNTES rows linked to a single
 * incidence id, and returns its open ResultSet under a fixed query name. A caller sets the method
 * name and arguments through init or through the execute overload that takes them, may call
 * setConnection, and then calls execute. Execute closes the previous statement and pooled
 * connection, prepare gets a connection and builds the statement with the user's language code
 * spliced in, and executeQuerys binds the id and stores the result. The result, the statement and
 * the connection stay in fields until the next execute or closeStatements, so results must be read
 * before either.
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

public class CENOPE_MET_INGE_EVENTOS_ASOCIADOS implements IExecutorMethod {

    /**
     * Holds error text from the open, close and statement steps; each step resets it before
     * appending, so it only holds messages from the most recent step.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * True once an external connection is supplied; from then on openConnections and
     * closeConnections leave conndbcenope alone, and nothing sets it back to false.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        // The language code is inlined into SQL literals, so quotes are escaped
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }

    /**
     * A null argument is ignored. Otherwise any pooled connection is returned first, while
     * bSetConnection is still false, so that it is not lost when the field is overwritten.
     */
    public void setConnection(java.sql.Connection conn)
    {
        if(conn == null)
            return;
        else
        {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
            return;
        }
    }

    /**
     * One entry per query, in result order, each holding 0.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Needs a successful execute first; before that vResultSet is null and the lookup throws
     * NullPointerException. Each result entry is a two-element Vector of query name and ResultSet,
     * so element 1 is the set.
     */
    public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
    {
        if(strQueryName.equals("CENOPE_QRY_INGE_EVENTOS_ASOCIADOS"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute()
    throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Closing first also returns the pooled connection, and prepare then gets a new one, so each
     * run uses its own connection unless one was supplied. SQL errors become code -1.
     */
    public boolean execute(int nBrowseMode)
    throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam)
    throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The method name and arguments are replaced only after closeStatements succeeds, so a failed
     * close leaves the old ones in place.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
    throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults()
    {
        return vResultSet;
    }

    /**
     * closeConnections resets strError, so the statement errors are saved before it runs and put
     * in front of its messages afterwards; both kinds of failure end up in one SQLException. The
     * statement field is nulled even when close fails.
     */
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
            strError = strError + (new StringBuilder("Msg=")).append(sqlex.getMessage()).append(", Error code=").append(sqlex.getErrorCode()).append(", State=").append(sqlex.getSQLState()).append("\r\n").toString();
            bError = true;
        }
        ps0 = null;
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError || !bConnOk)
            throw new SQLException(strError);
        else
            return;
    }

    private void prepare(int nBrowseMode)
    throws SQLException
    , GcqsQuerySystemException
    {
        // Exactly one argument block is expected, matching the one query.
        if(vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        if(!openConnections())
            throw new SQLException(strError);
        // Selects rows whose id is in CENOPE_INGE_REL_RELA for the bound incidence id, excluding
        // those whose COD_INSTALACION equals the OPE_ID_NODO_DESPACHO value in CENBDT_GLOBAL_CTE.
        // The (+) marks make B and C outer joins, so rows with no match there still appear, with
        // nulls. TIPO uses the translated type description when ID_RELA_EV_ACT is null and B's
        // name otherwise. ININ is 1 when any CENOPE_ININ_REL_RELA row references the row and 0
        // otherwise.
        String sQueryToken0 = "SELECT A.IND_RELEVANTE AS \"RELEVANTE\" ,    A.FEC_HOR_INI AS \"FECHA_CREACION\" ,   TO_CHAR ( A.FEC_HOR_INI , 'DD/MM/YYYY HH24.MI' ) AS \"FECHA_CREACION_INFORME\" ,   DECODE ( A.ID_RELA_EV_ACT , NULL , CENBDT_TRASLATE_VIEWID('O01', 'DES', A.COD_TIPO_APUNTE , 'LAN_i18N') , B.DES_NOMBRE_EV_ACT ) AS \"TIPO\" ,    A.DES_APUNTE AS \"DESCRIPCION\" ,    A.COD_USUARIO AS \"USUARIO\" ,    C.DESCRIPCION AS \"DES_USUARIO\" ,    A.ID_RELA_APUNTES AS \"ID\" ,    A.OPTIMIST_LOCK AS \"OL\" ,   A.COD_TIPO_APUNTE AS \"COD_TIPO_APUNTE\" ,   A.ID_RELA_EV_ACT AS \"ID_RELA_EV_ACT\" ,   A.IND_CORREGIDO AS IND_CORREGIDO,   A.ESTADO AS ACTIVO,   DECODE((SELECT COUNT(*) FROM CENOPE_ININ_REL_RELA REL WHERE REL.ID_RELA_APUNTES = A.ID_RELA_APUNTES), 0, 0, 1) AS ININ   FROM CENOPE_RELA_APUNTES A ,    CENOPE_RELA_EV_ACT B ,    CENBDT_V_USUARIOS C   WHERE A.ID_RELA_APUNTES IN ( SELECT C.ID_RELA_APUNTES FROM CENOPE_INGE_REL_RELA C WHERE C.ID_INGE_INCIDENCIA = ? )   AND A.COD_INSTALACION <> ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = \'OPE_ID_NODO_DESPACHO\')   AND A.ID_RELA_EV_ACT = B.ID_RELA_EV_ACT ( + )   AND A.COD_USUARIO = C.CODIGO ( + )   ORDER BY FECHA_CREACION ASC";
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // 0 means no JDBC row limit.
        ps0.setMaxRows(0);
    }

    /**
     * Replaces every non-overlapping occurrence, scanning left to right from the end of the
     * previous match. For input "xLANyLAN", pattern "LAN" and replacement "ES", the match at 1
     * gives "xES" and start 4, the match at 5 gives "xESyES" and start 8, and then the empty tail
     * is appended. An empty pattern returns the input unchanged; without that check, indexOf would
     * match at startIdx forever.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
        if(aOldPattern.equals(""))
            return aInput;
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        do
        {
            if((idxOld = aInput.indexOf(aOldPattern, startIdx)) < 0)
                break;
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            startIdx = idxOld + aOldPattern.length();
        } while(true);
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    /**
     * Gets a pooled connection only when none was supplied and none is held. A pool failure is
     * reported through strError and a false return, not as an exception.
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        if(!bSetConnection)
            try
            {
                if(conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_EVENTOS_ASOCIADOS");
            }
            catch(Exception excp)
            {
                strError = strError + (new StringBuilder("Msg=")).append(excp.getMessage()).append("\r\n").toString();
                bOk = false;
            }
        return bOk;
    }

    /**
     * With a supplied connection this does nothing and returns true. Otherwise the field is nulled
     * even when freeing fails, so a failed release is not retried.
     */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        if(!bSetConnection)
        {
            try
            {
                if(conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_EVENTOS_ASOCIADOS", conndbcenope);
            }
            catch(Exception excp)
            {
                strError = strError + (new StringBuilder("Msg=")).append(excp.getMessage()).append("\r\n").toString();
                bOk = false;
            }
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * The only normal exit returns true; every failure is thrown.
     */
    private boolean executeQuerys()
    throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector)vArguments.get(0);
            if(vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // The id arrives as a String that is parsed through Double and truncated, so "42.9"
            // binds 42. A non-numeric, null or non-String value falls through to the last catch,
            // with code -2.
            ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_INGE_EVENTOS_ASOCIADOS");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // vResultSet is replaced only here, so after a failure it keeps the previous entry,
            // whose ResultSet closeStatements has already closed.
            vResultSet = vResultSetAux;
            return true;
        }
        catch(SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(Exception ex)
        {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
