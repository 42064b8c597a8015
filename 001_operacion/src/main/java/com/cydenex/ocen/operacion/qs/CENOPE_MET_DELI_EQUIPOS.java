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

/**
 * Runs five read-only lookups on one connection, each selecting the rows whose ID_DELI_DESCARGOS
 * equals that query's argument. Every query aliases its key column to id_equipo and returns the
 * same column labels, so callers can read all five result sets the same way.
 */
public class  CENOPE_MET_DELI_EQUIPOS implements IExecutorMethod
{
    /**
     * This class implements a query system for the methods.
     */

    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * True once a caller has supplied the connection. From then on openConnections and
     * closeConnections leave it alone, and the caller owns it.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement psEol = null;
    private PreparedStatement psAzt = null;
    private PreparedStatement psEzt = null;
    private PreparedStatement psJefe = null;
    private PreparedStatement psEquipoTrabajo = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_DELI_EQUIPOS()
    {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        /*
         * -----------------------------------------------------------
         * | Allows to init the query system executor for this method.
         * -----------------------------------------------------------
         */

        strMethodName = strMethod;
        // Throws NullPointerException if strLanguage is null. The upper-cased value is used only
        // as the replacement text for LAN_i18N in the SQL.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
        /*
         * -----------------------------------------------------------------------
         * | Allows to set the existance connection.
         * -----------------------------------------------------------------------
         */
        if (conn != null)
        {
            // Returns any connection taken from the pool to the pool before it is replaced. This
            // has to run while bSetConnection is still false, or closeConnections would skip it.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Holds one entry per query, and its positions must match those in vResultSet. A 0 means no
     * limit.
     */
    public Vector getMaxNumberOfRecords()
    {
        /*
         * -------------------------------------------------------------------------
         * | This method gets the maximum number of records to return by each query.
         * -------------------------------------------------------------------------
         * NOTES:
         * If no limit is required a cero (0) should be returned.
         * Must return a Vector object with a number of elements equals to
         * the number of queries defined. Every object element in the vector
         * must be a Integer object.
         */

        // No limit for any of the queries.
        // One for every query defined.

        Vector vMaxNumberOfRecords = new Vector(5);

        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        vMaxNumberOfRecords.add(2, new Integer(0));
        vMaxNumberOfRecords.add(3, new Integer(0));
        vMaxNumberOfRecords.add(4, new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     * Valid only after execute has succeeded, because vResultSet is null until then. The indices
     * here must follow the order in which executeQuerys fills the vector.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        /*
         * -----------------------------------------------------------------------
         * | This method is used by the query buffer to get separately a query
         * | result set.
         * -----------------------------------------------------------------------
         * Parameter:
         * strQueryName.- String. Name of the query to return its result set.
         *
         * Return: ResultSet
         */

        if (strQueryName.equals("CENOPE_QRY_DELI_EOL"))
           return (ResultSet)((Vector)(vResultSet.get(0))).get(1);
        if (strQueryName.equals("CENOPE_QRY_DELI_AZT"))
           return (ResultSet)((Vector)(vResultSet.get(1))).get(1);
        if (strQueryName.equals("CENOPE_QRY_DELI_EZT"))
           return (ResultSet)((Vector)(vResultSet.get(2))).get(1);
        if (strQueryName.equals("CENOPE_QRY_DELI_JEFE"))
           return (ResultSet)((Vector)(vResultSet.get(3))).get(1);
        if (strQueryName.equals("CENOPE_QRY_DELI_EQUIPO_TRABAJO"))
           return (ResultSet)((Vector)(vResultSet.get(4))).get(1);

        // Error code 13 is used for a query name this method does not define.
        throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException
    {
        /*
         * -----------------------------------------------------------
         * | Allows to execute the queries and return its resultsets
         * | as forward only.
         * -----------------------------------------------------------
         */

        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        /*
         * -----------------------------------------------------------
         * | Allows to execute the queries and return its resultsets
         * | with the requiered result set type.
         * -----------------------------------------------------------
         * Parameters:
         * nBrowseMode.- integer. Result set type (TYPE_FORWARD_ONLY, ...)
         */

        try
        {
            closeStatements();
            prepare(nBrowseMode);

            // SQL failures come out as GcqsQuerySystemException with code -1. Exceptions already
            // of that type pass through unchanged.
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

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        /*
         * -----------------------------------------------------------------------
         * | Allows to given another method to execute.
         * -----------------------------------------------------------------------
         *
         * Parameters:
         * strMethod.- String. Name of the method to execute.
         * vArgumentsParam.- Vector. Objects to execute queries.
         *
         * Return: boolean.
         */
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        /*
         * -----------------------------------------------------------------------
         * | Allows to given another method to execute.
         * -----------------------------------------------------------------------
         *
         * Parameters:
         * strMethod.- String. Name of the method to execute.
         * vArgumentsParam.- Vector. Objects to execute queries.
         * nBrowseMode.- integer. Result set type (TYPE_FORWARD_ONLY, ...)
         *
         * Return: boolean.
         */

        try
        {
            // Statements are closed first, which releases a pooled connection, so prepare then
            // takes a fresh one. Under JDBC, closing a statement also closes its result set, so
            // any result sets handed out earlier become unusable.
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

    public Vector getResults()
    {
        /*
         * -----------------------------------------------------------
         * | Allows to get a vector with the ResultSets for the
         * | queries defined on this method.
         * -----------------------------------------------------------
         * Return: Vector of vector. Vector is formated as follow
         * object[0] = query name
         * object[1] = resultset object
         */

        return vResultSet;
    }

    public void closeStatements() throws SQLException
    {
        /*
         * -----------------------------------------------------------
         * | Allows to close all the defined statements on the
         * | this method.
         * -----------------------------------------------------------
         */

        strError = new String();
        // Each statement is closed in its own try block, so one failure does not stop the others
        // from closing.
        boolean bError = false;

        try
        {
            if (psEol != null)
                psEol.close();
        }
        catch (SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        // The field is cleared even when close failed, so no later call reuses a broken statement.
        psEol = null;

        try
        {
            if (psAzt != null)
                psAzt.close();
        }
        catch (SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        psAzt = null;

        try
        {
            if (psEzt != null)
                psEzt.close();
        }
        catch (SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        psEzt = null;

        try
        {
            if (psJefe != null)
                psJefe.close();
        }
        catch (SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        psJefe = null;

        try
        {
            if (psEquipoTrabajo != null)
                psEquipoTrabajo.close();
        }
        catch (SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        psEquipoTrabajo = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ((bError) || (!bConnOk))
            throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        /*
         * -----------------------------------------------------------
         * | Allows to prepare all the defined statements
         * | for the this method.
         * -----------------------------------------------------------
         */

        if (vArguments.size() != 5)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        // openConnections returns false only when the pool could not supply a connection.
        if ((!openConnections()))
            throw new SQLException(strError);

        String sQueryEol = "select ID_DELI_EQUIPO_OL as id_equipo, numero, nombre, empresa, telefono, OPTIMIST_LOCK " +
           "   from CENOPE_DELI_EQUIPO_OL " +
           "   where ID_DELI_DESCARGOS = ?";
        // None of these query strings contains LAN_i18N, so this call leaves them unchanged.
        sQueryEol = replaceLanguage(sQueryEol, "LAN_i18N", strLanguageUser);
        // nBrowseMode becomes the result set type, for example ResultSet.TYPE_FORWARD_ONLY. The
        // result sets are always read-only.
        psEol = conndbcenope.prepareStatement(sQueryEol, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Under JDBC, 0 means no row limit, which matches getMaxNumberOfRecords.
        psEol.setMaxRows(0);

        String sQueryAzt = "select ID_DELI_AGENTE_ZT as id_equipo, numero, nombre, empresa, telefono, OPTIMIST_LOCK " +
           "   from CENOPE_DELI_AGENTE_ZT " +
           "   where ID_DELI_DESCARGOS = ?";
        sQueryAzt = replaceLanguage(sQueryAzt, "LAN_i18N", strLanguageUser);
        psAzt = conndbcenope.prepareStatement(sQueryAzt, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psAzt.setMaxRows(0);

        String sQueryEzt = "select ID_DELI_EQUIPO_ZT as id_equipo, numero, nombre, empresa, telefono, OPTIMIST_LOCK " +
           "   from CENOPE_DELI_EQUIPO_ZT " +
           "   where ID_DELI_DESCARGOS = ?";
        sQueryEzt = replaceLanguage(sQueryEzt, "LAN_i18N", strLanguageUser);
        psEzt = conndbcenope.prepareStatement(sQueryEzt, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psEzt.setMaxRows(0);

        String sQueryJefe = "select id_deli_jefe_trabajo as id_equipo, numero, nombre, empresa, telefono, OPTIMIST_LOCK " +
           "   from CENOPE_DELI_JEFE_TRABAJO " +
           "   where ID_DELI_DESCARGOS = ?";
        sQueryJefe = replaceLanguage(sQueryJefe, "LAN_i18N", strLanguageUser);
        psJefe = conndbcenope.prepareStatement(sQueryJefe, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psJefe.setMaxRows(0);

        String sQueryEquipoTrabajo = "SELECT ID_DELI_EQUIPO_TRABAJO AS ID_EQUIPO, NUMERO, NOMBRE, EMPRESA, TELEFONO, OPTIMIST_LOCK " +
           "   FROM CENOPE_DELI_EQUIPO_TRABAJO " +
           "   WHERE ID_DELI_DESCARGOS = ?";
        sQueryEquipoTrabajo = replaceLanguage(sQueryEquipoTrabajo, "LAN_i18N", strLanguageUser);
        psEquipoTrabajo = conndbcenope.prepareStatement(sQueryEquipoTrabajo, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psEquipoTrabajo.setMaxRows(0);
    }

    /**
     * Replaces non-overlapping occurrences from left to right. For example, ("a LAN_i18N b",
     * "LAN_i18N", "ES") gives "a ES b".
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
        /*
         * This method replaces every occurrence of the pattern
         * (e.g. 'LAN_i18N') by the given text.
         *
         * Parameters: SQL with patterns, pattern, replacement
         * Returns: SQL with the patterns replaced
         */

        if ( aOldPattern.equals("") ) {
            // An empty pattern would match at every index without advancing startIdx, so the loop
            // below would never end.
            return aInput;
        }

        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
        {
            result.append( aInput.substring( startIdx, idxOld ) );
            result.append( aNewPattern );
            startIdx = idxOld + aOldPattern.length();
        }
        result.append( aInput.substring(startIdx) );
        return result.toString();
    }

    private boolean openConnections()
    {
        /*
         * -----------------------------------------------------------
         * | Allows to open the requiered connections.
         * -----------------------------------------------------------
         * Return: boolean with true if no error, false if there is an error.
         *
         * Notes:
         * Nothing is opened when the connection was set from outside.
         */

        boolean bOk = true;
        strError = new String();

        // Open each connection
        if (!bSetConnection)
        {
            try
            {
                // An existing connection is reused, and only a null one is fetched from the
                // "dbcenope" pool.
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DELI_EQUIPOS");
            }
            catch(Exception excp)
            {
                // Only the failure is recorded here; prepare turns a false result into an
                // SQLException.
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    private boolean closeConnections()
    {
        /*
         * -----------------------------------------------------------
         * | Allows to close the requiered connections.
         * -----------------------------------------------------------
         * Return: boolean with true if no error, false if there is an error.
         *
         * Notes:
         * Nothing is closed when the connection was set from outside.
         */

        boolean bOk = true;
        strError = new String();

        // Close each connection
        if (! bSetConnection)
        {
            try
            {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_DELI_EQUIPOS", conndbcenope);
            }
            catch(Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // The field is cleared even when returning the connection to the pool failed, so the
            // next openConnections fetches a new one.
            conndbcenope =  null;
        }

        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        /*
         * -----------------------------------------------------------
         * | Allows to execute the queries and return its resultsets.
         * -----------------------------------------------------------
         * Return: boolean
         */

        try
{

            // Declare the provitional vector objects
            Vector vResultSetAux = new Vector(5);
            // Each argument block must be a Vector holding one String. The string is parsed as a
            // double and truncated to a long, so "12" gives 12, "12.9" gives 12 and "1e3" gives
            // 1000.
            Vector vQueryArgument = null;

            // Execute the query : CENOPE_QRY_DELI_EOL
            vQueryArgument = (Vector)(vArguments.get(0));
            // A block without exactly one element fails with error code 1. Queries that already
            // ran keep their open result sets, but those are not published.
            if (vQueryArgument.size() == 1)
               psEol.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
            else
               throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

           // Result set vector. Object[0] = query name; Object[1] = resultset object
           Vector vResultSetQuery = new Vector(2);
           vResultSetQuery.add(0,"CENOPE_QRY_DELI_EOL");
           vResultSetQuery.add(1,psEol.executeQuery());
           vResultSetAux.add(0,vResultSetQuery);

            // Execute the query : CENOPE_QRY_DELI_AZT
            vQueryArgument = (Vector)(vArguments.get(1));
            if (vQueryArgument.size() == 1)
               psAzt.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
            else
               throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

           // Result set vector. Object[0] = query name; Object[1] = resultset object
           Vector vResultSetQuery1 = new Vector(2);
           vResultSetQuery1.add(0,"CENOPE_QRY_DELI_AZT");
           vResultSetQuery1.add(1,psAzt.executeQuery());
           vResultSetAux.add(1,vResultSetQuery1);

            // Execute the query : CENOPE_QRY_DELI_EZT
            vQueryArgument = (Vector)(vArguments.get(2));
            if (vQueryArgument.size() == 1)
               psEzt.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
            else
               throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

           // Result set vector. Object[0] = query name; Object[1] = resultset object
           Vector vResultSetQuery2 = new Vector(2);
           vResultSetQuery2.add(0,"CENOPE_QRY_DELI_EZT");
           vResultSetQuery2.add(1,psEzt.executeQuery());
           vResultSetAux.add(2,vResultSetQuery2);

            // Execute the query : CENOPE_QRY_DELI_JEFE
            vQueryArgument = (Vector)(vArguments.get(3));
            if (vQueryArgument.size() == 1)
               psJefe.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
            else
               throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

           // Result set vector. Object[0] = query name; Object[1] = resultset object
           Vector vResultSetQuery3 = new Vector(2);
           vResultSetQuery3.add(0,"CENOPE_QRY_DELI_JEFE");
           vResultSetQuery3.add(1,psJefe.executeQuery());
           vResultSetAux.add(3,vResultSetQuery3);

            // Execute the query : CENOPE_QRY_DELI_EQUIPO_TRABAJO
            vQueryArgument = (Vector)(vArguments.get(4));
            if (vQueryArgument.size() == 1)
               psEquipoTrabajo.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
            else
               throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

           // Result set vector. Object[0] = query name; Object[1] = resultset object
           Vector vResultSetQuery4 = new Vector(2);
           vResultSetQuery4.add(0,"CENOPE_QRY_DELI_EQUIPO_TRABAJO");
           vResultSetQuery4.add(1,psEquipoTrabajo.executeQuery());
           vResultSetAux.add(4,vResultSetQuery4);

            // Finally fill the resultset definitive vector
            vResultSet = vResultSetAux;

            // vResultSet is replaced only after all five queries have run. A failure part way
            // through leaves the previous vector in place.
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
            // A non-numeric, null or non-String argument ends up here as error code -2, as does an
            // argument block that is not a Vector.
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
