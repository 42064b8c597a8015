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
 * Runs the single query CENOPE_QRY_ININ_ADM_OBT_ALIAS on the "dbcenope" pool, reading ALIAS_ADM
 * from CENBDT_CONFIG_USU for one USER_ID.
 */
public class CENOPE_MET_ININ_ADM_OBT_ALIAS implements IExecutorMethod
{

    private String strError       = null;
    private String strMethodName  = null;
    private Vector vArguments     = null;
    private Vector vResultSet     = null;
    private boolean bSetConnection = false;
    private PreparedStatement ps0 = null;
    private Pool  refPool         = Pool.getInstance(); // Referencia Pool base de datos
    private Connection conndbcenope = null;

    public CENOPE_MET_ININ_ADM_OBT_ALIAS()
    {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        // The lUserId given here is not used. The USER_ID bound to the query comes only from the
        // argument block.
        strMethodName = strMethod;
        vArguments    = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
        // A null connection is ignored. A pooled connection is freed before the outside one
        // replaces it.
        if(conn != null) {
            // Si se pasa una conexión se cierran las actuales
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        // Zero matches setMaxRows(0) in prepare, meaning no row limit.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName)
        throws NameNotFoundException
    {
        // Only this query name is accepted. Any other name raises NameNotFoundException with code
        // 13.
        if( strQueryName.equals("CENOPE_QRY_ININ_ADM_OBT_ALIAS") ) return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        else throw new NameNotFoundException(13L, strQueryName);
    }


    /**
     * Método execute sin argumentos.
     * Se cierran los statements anteriores y se llama al método prepare para crear los preparedStatement
     * Se leen los argumentos del Vector de entrada que se ha cargado en el initialize y se rellenan los preparedStatements.
     * Se ejecutan y se obtiene el ResultSet
     *
     */
    public boolean execute()
        throws GcqsQuerySystemException
    {
       return execute(ResultSet.TYPE_FORWARD_ONLY);
    }


    /**
     * Método execute con modo de navegación.
     * Se cierran los statements anteriores y se llama al método prepare para crear los preparedStatement
     * Se leen los argumentos del Vector de entrada que se ha cargado en el initialize y se rellenan los preparedStatements.
     * Se ejecutan y se obtiene el ResultSet
     *
     */
    public boolean execute(int nBrowseMode)
        throws GcqsQuerySystemException
    {

        try
        {
            closeStatements();
            // Se prepara la query
            prepare(nBrowseMode);

            // Se ejecuta
            return executeQuerys();
        }
        catch( GcqsQuerySystemException ex )
        {
            // Rethrown unchanged to keep its error code. Plain SQL errors become code -1.
            throw ex;
        }
        catch( SQLException ex )
        {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }


    /**
     * Método execute con nombre de método y argumentos.
     * Se cierran los statements anteriores, se cargan los argumentos y se llama al método prepare para crear los preparedStatement.
     * Se ejecutan y se obtiene el ResultSet
     *
     */
    public boolean execute(String strMethod, Vector vArgumentsParam)
        throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
        throws GcqsQuerySystemException
    {
        try
        {
            // Cerramos los ps anteriores
            closeStatements();
            // Se cargan los argumentos
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            // Se prepara la query
            prepare(nBrowseMode);
            // Se ejecuta
            return executeQuerys();
        }
        catch( GcqsQuerySystemException ex )
        {
            throw ex;
        }
        catch( SQLException ex )
        {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }


    public Vector getResults()
    {
        return vResultSet;
    }

    public void closeStatements() throws SQLException
    {
        strError = new String();
        boolean bError = false;

        // ps0
        try
        {
            if(ps0 != null) ps0.close();
        }
        catch( SQLException sqlex )
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps0 = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError || !bConnOk) throw new SQLException(strError);
    }



/**
 * Método prepare
 *
 */
    private void prepare(int nBrowseMode)
        throws SQLException, GcqsQuerySystemException
    {

        // Exactly one argument block is expected for the single query. An unknown USER_ID yields
        // an empty ResultSet, not an error.
        if(vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

        // Abrimos conexión y creamos Statement
        if(!openConnections()) throw new SQLException(strError);

        // Query CENOPE_QRY_ININ_ADM_OBT_ALIAS
          ps0=conndbcenope.prepareStatement( "SELECT ALIAS_ADM   " +
                                             "FROM CENBDT_CONFIG_USU   " +
                                             "WHERE USER_ID = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY );

        ps0.setMaxRows(0);

    }


    /**
     * Método openConnections
     *
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();

        // dbcenope
        if(!bSetConnection)
        {
            try
            {
                // Taken from the pool only when no outside connection is set and none is held.
                if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_ININ_ADM_OBT_ALIAS");
            }
            catch( Exception excp )
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    /**
     * Método closeConnections
     *
     */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();

        // dbcenope
        if(!bSetConnection)
        {
            try
            {
                // Returned under the same pool and owner names used to take it. An outside
                // connection stays open.
                if(conndbcenope != null)  refPool.freeConnection("dbcenope", "CENOPE_MET_ININ_ADM_OBT_ALIAS", conndbcenope);
            }
            catch( Exception excp )
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * Método executeQuerys
     *
     */
    private boolean executeQuerys()
        throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(1); // En este vector se almacena un vector (uno por cada query) con los resultados
            Vector vQueryArgument = (Vector) vArguments.get(0); // Se leen los argumentos de la primera query

            // Exactly one value is required. It is parsed as a Double and truncated, so "7.9"
            // binds 7. Non-numeric text ends as code -2.
            if(vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

            // Query CENOPE_QRY_ININ_ADM_OBT_ALIAS
            ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
            Vector vResultSetQuery = new Vector(2);  // En este vector se almacena el nombre de la query y su ResultSet
            vResultSetQuery.add(0, "CENOPE_QRY_ININ_ADM_OBT_ALIAS");
            // The ResultSet remains open for the caller until closeStatements closes ps0.
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery); // Se guarda el vector relativo a la query

            // Set only after the query succeeds, so earlier results survive a failure.
            vResultSet = vResultSetAux;
        }
        catch( SQLException sqlex )
        {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch( GcqsQuerySystemException ex )
        {
            throw ex;
        }
        catch( Exception ex )
        {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }

        return true;
    }
}
