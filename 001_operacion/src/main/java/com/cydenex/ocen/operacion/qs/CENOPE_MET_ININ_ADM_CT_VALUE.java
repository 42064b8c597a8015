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
 * Runs the single query CENOPE_QRY_ININ_ADM_CT_VALUE on the "dbcenope" pool, filtered by
 * COD_TIPO_ELEMENTO, NOM_CARACTERISTICA and ID_SECUENCIAL_ELEMENTOS.
 */
public class CENOPE_MET_ININ_ADM_CT_VALUE implements IExecutorMethod
{

    private String strError       = null;
    private String strMethodName  = null;
    private Vector vArguments     = null;
    private Vector vResultSet     = null;
    /**
     * True once an outside connection is given. After that, openConnections and closeConnections
     * leave the pool alone.
     */
    private boolean bSetConnection = false;
    private PreparedStatement ps0 = null;
    private Pool  refPool         = Pool.getInstance(); // Referencia Pool base de datos
    private Connection conndbcenope = null;

    public CENOPE_MET_ININ_ADM_CT_VALUE()
    {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        // Only the method name and arguments are kept. The user, profile and locale values are not
        // used by this query.
        strMethodName = strMethod;
        vArguments    = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
        // A null connection is ignored. Any pooled connection is returned first so two connections
        // are never held at once.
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
        if( strQueryName.equals("CENOPE_QRY_ININ_ADM_CT_VALUE") ) return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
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
            // Kept as is to preserve its error code. Plain SQL errors become code -1.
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
        // Set to null even when close failed, so a retry does not close it again.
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

        // Exactly one argument block is expected, one per query. The query takes the value from
        // CENBDE_VALOR_CARAC_TIPO and, through NVL, falls back to CENBDE_VALOR_CARAC_LARGA when
        // that gives null. Each scalar subquery must match at most one row, or the database raises
        // an error. REST and ELEM are not joined to each other, so every REST row matching code
        // and name yields one row for the element.
        if(vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

        // Abrimos conexión y creamos Statement
        if(!openConnections()) throw new SQLException(strError);

        // Query CENOPE_QRY_ININ_ADM_CT_VALUE
          ps0=conndbcenope.prepareStatement( "SELECT NVL((SELECT CARAC.VALOR_CARACTERISTICA   " +
                                             "FROM CENBDE_VALOR_CARAC_TIPO CARAC   " +
                                             "WHERE CARAC.ID_TIPO_RESTO = REST.ID_TIPO_RESTO   " +
                                             "AND CARAC.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO),   " +
                                             "(SELECT LARG.VALOR_CARACTERISTICA   " +
                                             "FROM CENBDE_VALOR_CARAC_LARGA LARG   " +
                                             "WHERE LARG.ID_TIPO_RESTO = REST.ID_TIPO_RESTO   " +
                                             "AND LARG.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO)) AS VALOR_CARACTERISTICA   " +
                                             "FROM CENBDE_TIPO_RESTO REST, CENBDE_ELEMENTOS ELEM   " +
                                             "WHERE REST.COD_TIPO_ELEMENTO = ?   " +
                                             "AND REST.NOM_CARACTERISTICA = ?   " +
                                             "AND ELEM.ID_SECUENCIAL_ELEMENTOS = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY );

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
                // A connection already held is reused rather than taken again.
                if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_ININ_ADM_CT_VALUE");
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
                // Given back under the same pool and owner names it was taken with. An outside
                // connection is never freed here.
                if(conndbcenope != null)  refPool.freeConnection("dbcenope", "CENOPE_MET_ININ_ADM_CT_VALUE", conndbcenope);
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

            // The block needs exactly three values, in placeholder order: type code,
            // characteristic name, element id.
            if(vQueryArgument.size() != 3) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

            // Query CENOPE_QRY_ININ_ADM_CT_VALUE
            ps0.setString(1, (String) vQueryArgument.get(0));
            ps0.setString(2, (String) vQueryArgument.get(1));
            // The id text is parsed as a Double and truncated: "15.0" binds 15 and "2.5e2" binds
            // 250. Non-numeric text ends as code -2.
            ps0.setLong(3, new Double((String) vQueryArgument.get(2)).longValue());
            Vector vResultSetQuery = new Vector(2);  // En este vector se almacena el nombre de la query y su ResultSet
            vResultSetQuery.add(0, "CENOPE_QRY_ININ_ADM_CT_VALUE");
            // Left open for the caller. It closes when ps0 is closed in closeStatements.
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery); // Se guarda el vector relativo a la query

            // Replaced only after a successful run, so a failure keeps the earlier result.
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
