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
 * Runs the single query CENOPE_QRY_ININ_ACT_INFORMES_ENVIADOS on the "dbcenope" pool and keeps its
 * open ResultSet for the caller.
 */
public class CENOPE_MET_ININ_ACT_INFORMES_ENVIADOS implements IExecutorMethod
{

    private String strError       = null;
    private String strMethodName  = null;
    private Vector vArguments     = null;
    private Vector vResultSet     = null;
    /**
     * True once an outside connection is given. From then on this object never takes connections
     * from the pool or returns them.
     */
    private boolean bSetConnection = false;
    private PreparedStatement ps0 = null;
    private Pool  refPool         = Pool.getInstance(); // Referencia Pool base de datos
    private Connection conndbcenope = null;

    public CENOPE_MET_ININ_ACT_INFORMES_ENVIADOS()
    {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        vArguments    = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
        // A null connection is ignored and the pool stays in use. Any pooled connection is handed
        // back first, so it is not held alongside the new one.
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
        // Zero matches setMaxRows(0) in prepare, which JDBC reads as no row limit.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName)
        throws NameNotFoundException
    {
        // Only this query name is known. The ResultSet is element 1 of the first name/ResultSet
        // pair built by executeQuerys.
        if( strQueryName.equals("CENOPE_QRY_ININ_ACT_INFORMES_ENVIADOS") ) return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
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
            // Rethrown unchanged so its own error code is kept. Only plain SQL errors are mapped
            // to code -1.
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
            // Closing errors are gathered into strError, which becomes the message of the thrown
            // SQLException.
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even when close failed, so a later call never closes the same statement twice.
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

        // One argument block is needed per query, and this class has exactly one. The query
        // returns only reports whose IND_ACTUALIZADO is 0 or 1.
        if(vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

        // Abrimos conexión y creamos Statement
        if(!openConnections()) throw new SQLException(strError);

        // Query CENOPE_QRY_ININ_ACT_INFORMES_ENVIADOS
          ps0=conndbcenope.prepareStatement( "SELECT A.IND_ACTUALIZADO AS \"ACTUALIZADO\",      " +
                                             "\t   B.ID_ININ_TIPOS_INFORME AS \"ID_TIPO_INFORME\"      " +
                                             "FROM CENOPE_ININ_INFORMES A,      " +
                                             "\t CENOPE_ININ_TIPOS_INFORME B      " +
                                             "WHERE A.ID_INCIDENCIA = ?        " +
                                             "\t  AND A.ID_ININ_TIPOS_INFORME = B.ID_ININ_TIPOS_INFORME       " +
                                             "\t  AND A.IND_ACTUALIZADO IN (0,1)", nBrowseMode, ResultSet.CONCUR_READ_ONLY );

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
                // An already held connection is reused, so repeated prepares hold at most one pool
                // connection.
                if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_ININ_ACT_INFORMES_ENVIADOS");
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
                // Returned under the same pool and owner names used in openConnections. An outside
                // connection is left open for its owner.
                if(conndbcenope != null)  refPool.freeConnection("dbcenope", "CENOPE_MET_ININ_ACT_INFORMES_ENVIADOS", conndbcenope);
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

            // The block must hold exactly one String. It is parsed as a Double and truncated, so
            // "42.9" binds 42 and "1e3" binds 1000, and ids are exact only up to 2^53. Non-numeric
            // text or a non-String element ends as code -2.
            if(vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

            // Query CENOPE_QRY_ININ_ACT_INFORMES_ENVIADOS
            ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
            Vector vResultSetQuery = new Vector(2);  // En este vector se almacena el nombre de la query y su ResultSet
            vResultSetQuery.add(0, "CENOPE_QRY_ININ_ACT_INFORMES_ENVIADOS");
            // The ResultSet stays open after return. It is read through getResults or getResultSet
            // and is closed together with ps0 in closeStatements.
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery); // Se guarda el vector relativo a la query

            // Assigned only after the query ran, so a failed execution leaves the previous results
            // in place.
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
