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
 *  Clase que implementa los atributos y métodos de un DCQS.
 */
public class CENOPE_MET_SEGE_RECUPERA_MENSAJES implements IExecutorMethod
{
  // Persistence attributes -------------------------------------------------------------------------------
  // Error description
  private String strError = null;
  
  // Query system method name
  private String strMethodName = null;

  // Arguments
  private Vector vArguments = null;
  
  // Result set
  private Vector vResultSet = null;
  
  // -- Pool attributes -----------------------------------------------------------------
  // It has been set a connection to this instance
  private boolean bSetConnection = false;
  
  // Statements involved in the query system method
  private PreparedStatement ps0 = null;

  /**
   * The pool is fetched once per instance. It is used only while no connection has been supplied
   * through setConnection.
   */
  private Pool refPool = Pool.getInstance();

  // Connection established by a controller
  private Connection conndbcenope = null;

    /**
     * Inicia los atributos.
     * @param strMethod String con el identificador del métodode datos 
     * @param vArgumentValues Vector que contiene los valores de los argumentos usados por cada consulta.
     * @param lUserId long con el identificador del usuario
     * @param strUserName String con el nombre de usaurio
     * @param lProfileId long con el identificador del perfil usado
     * @param strLanguage String con el idioma de usuario
     * @param strCountry String con el pais de usuario
     */
    public void init(
            String strMethod, Vector vArgumentValues,
            long lUserId, String strUserName,
            long lProfileId, String strLanguage, String strCountry
            )
    {
        // Language and user data are not kept, because the query has no language placeholder and
        // no parameters.
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }
    
    
    /**
     * Método que obtiene el valor de la conexión.
     * @param conn Connection con la conexión a la base de datos
     */
    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
            // The order matters. A pooled connection is returned while bSetConnection is still
            // false, because once it is true this instance never returns a connection to the pool.
            // A null argument is ignored.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    
    /**
     * Método que obtiene el número máximo de registros en una consulta de datos
     * @return Vector que contiene el número máximo de registros por consulta. Un número 0 equivale a todos los registros
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        // One entry for the single query; 0 means no row limit, matching setMaxRows(0).
        vMaxNumberOfRecords.add(0, new Integer(0));
        
        return vMaxNumberOfRecords;
    }


    /**
     * Obtiene un conjunto de resultados de una consulta a través de su nombre
     * @param strQueryName String con el nombre de la consulta
     * @return Resulset con el conjunto de datos de la consulta
     * @throws NameNotFoundException
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // vResultSet holds one name and ResultSet pair. Before a successful execute it is null and
        // this throws NullPointerException; any other name raises code 13.
        if (strQueryName.equals("CENOPE_QRY_SEGE_RECUPERA_MENSAJES"))
        {
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }

        // Method not allowed
        throw new NameNotFoundException(
                13L,
                strQueryName);
    }


    /**
     * Ejecuta un método de datos.
     * @throws GcqsQuerySystemException
     * @return boolean si el metodo se ejecuto correctamente
     */
    public boolean execute() throws GcqsQuerySystemException
    {
        // Forward method
        return( execute(ResultSet.TYPE_FORWARD_ONLY) );
    }


 /**
     * Ejecuta un método de datos.
     * @param nBrowseMode tipo de consulta. @see ResultSet
     * @throws GcqsQuerySystemException
     * @return true cuando el método se ejecuta correctamente.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            // Runs with the arguments held from init or from the last execute call. SQL errors are
            // wrapped with code -1.
            prepare(nBrowseMode);
            return(executeQuerys());
        }
        // Query system method error
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        // Data base source reported an error
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(
                    -1L,
                    ex.toString());
        }
    }
    
    
    /**
     * Prepara y ejecuta el método de datos. Se puede usar para ejecutar un mismo método de datos varias veces con diferentes argumentos.
     * El método de datos siempre se ejecuta con forward. En este caso, se usa el método getResultSet para acceder a los DCQS
     * @param strMethod String con el nombre del método invocado
     * @param vArgumentsParam Vector con los argumentos del método
     * @throws GcqsQuerySystemException
     * @return boolean si el metodo se ejecuto correctamente
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        // Forward mode
        return(execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
    }
    
   
    /**
     * Prepara y ejecuta el método de datos. Se puede usar para ejecutar un mismo método de datos varias veces con diferentes argumentos.
     * En este caso, se usa el método getResultSet para acceder a los DCQS.
     * @param strMethod Nombre del método.
     * @param vArgumentsParam Vector con los argumentos del método.
     * @param nBrowseMode tipo de ResultSet para las consultas.
     * @return boolean si el metodo se ejecuto correctamente
     * @throws GcqsQuerySystemException
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
        throws GcqsQuerySystemException
    {
        // closeStatements closes ps0 together with its result set and returns a pooled connection.
        // prepare then takes a fresh one, and earlier result sets become unusable.
        try
        {
            // Close the statements
            closeStatements();
            
            // Keep arguments
            strMethodName = strMethod;
            
            // Keep arguments
            vArguments = vArgumentsParam;
            
            // Prepare data before execution
            prepare(nBrowseMode);
            
            // Execute
            return(executeQuerys());
        }
        
        // Query system method error
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        
        // Data base source reported an error
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(
                -1L,
                ex.toString());
        }
    }
    
    
    /**
     * Obtiene los resultados en un vector.
     * @return Vector con los resultados
     */
    public Vector getResults()
    {
        // Returns the field itself, or null before the first successful execute.
        return(vResultSet);
    }
    

    /**
     * Cierra los statements utilizados por la instancia 
     * (libera memoria). Si el método de datos no está utilizando una conexión
     * suministrada por un controlador, se liberan las conexiones empleadas
     * @throws SQLException
     */
    public void closeStatements() throws SQLException
    {
        // Failures from closing the statement and from releasing the connection both end in a
        // single SQLException.
        strError = new String();
        boolean bError = false;

        // Close statement for query CENOPE_QRY_SEGE_RECUPERA_MENSAJES
        try
        {
            if (ps0 != null)
                ps0.close();
        }
        catch(SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", " +
                        "Error code=" + sqlex.getErrorCode() + ", " +
                        "State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even when close failed, so the statement is not closed twice.
        ps0 = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
        {
            throw new SQLException(strError);
        }
    }
    


    // ---------------------------------------------------------------------------------------------


    /**
     * Prepara los datos imprescindibles antes de ejecutar las sentencias
     * @param nBrowseMode int con el modo del ResultSet para las consultas
     * @throws SQLException
     * @throws GcqsQuerySystemException
     */
    private void prepare(int nBrowseMode)
                throws SQLException, GcqsQuerySystemException
    {
        // Arguments and statements must concur
        if( vArguments.size() != 1 )
        {
            // Exactly one argument block is required even though the query has no parameters. That
            // block must itself be empty.
            throw new GcqsQuerySystemException(
                6L,
                "Arguments blocks and number queries do not match");
        }

        // Open connections
        if( !openConnections() )
        {
            // strError holds the pool error recorded by openConnections.
            throw new SQLException(strError);
        }
        
        // >>>>>  QUERY : CENOPE_QRY_SEGE_RECUPERA_MENSAJES <<<<<
        String sQueryToken0 = "SELECT CODIGO "   
                + ", DESCRIPCION"  
                + "   FROM CENBDT_V_SEGE_MENSAJES_OP" ; 

        // ---- Create statement of query CENOPE_QRY_SEGE_RECUPERA_MENSAJES
        ps0 = conndbcenope.prepareStatement(sQueryToken0, 
        								nBrowseMode, 
        								ResultSet.CONCUR_READ_ONLY);
        // 0 means no limit on the number of rows returned.
        ps0.setMaxRows(0);


    }







    /**
     * Obtiene la conexión a la base de datos.
     * @return booleano que indica si se produce algún error en la conexión
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        
        // With a supplied connection nothing is opened. Otherwise a held connection is reused, and
        // only a missing one is taken from the "dbcenope" pool.
        if (!bSetConnection)
        {
            try
            {
                // ---- Obtain a connection from the pool (one connection
                // for all method prepared statements)
                if (conndbcenope == null)
                {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_SEGE_RECUPERA_MENSAJES");
                }
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                // Pool failures are reported through the return value and strError instead of
                // being thrown.
                bOk = false;
            }
        }

        return bOk;
    }


    /**
     * Libera la conexión a la base de datos
     * @return boolean que indica si se produce algún error en la liberación de la conexión
     */
    private boolean closeConnections()
    {
        boolean bOk = true;
        // strError is reset here, which replaces any text collected before this call.
        strError = new String();

        // Free the connections used by this method (if a connection does not 
        // depend of an externally defined connection manager)
        if (!bSetConnection)
        {
            try
            {
                // ---- Return the connection to the pool
                if (conndbcenope != null)
                {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_SEGE_RECUPERA_MENSAJES", conndbcenope);
                }            
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when returning it failed, so the next open takes a new connection.
            conndbcenope = null;
        }
        
        return bOk;
    }

    
    /**
     * Ejecuta cada una de las sentencias regidas por los datos.
     * @return boolean indica si se ha ejecutado correctamente el método
     * @throws GcqsQuerySystemException
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        // Error codes are -1 for SQL errors, 1 for a wrong number of values, and -2 for anything
        // else.
        try
        {
            // Resulset variable
            Vector vResultSetAux = new Vector(1);

            // ********** EXECUTE QUERY CENOPE_QRY_SEGE_RECUPERA_MENSAJES **********
            Vector vQueryArgument = (Vector)vArguments.get(0);
            // The query takes no arguments
            if (vQueryArgument.size() != 0)
            {
                // Any value in the block is rejected, so callers pass one empty Vector inside the
                // outer Vector.
                throw new GcqsQuerySystemException(
                    1L,
                    "Invalid number of arguments");
            }
            // Execute the query
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_SEGE_RECUPERA_MENSAJES");
            // The view is read with no filter and no ORDER BY, so row order is whatever the
            // database returns.
            vResultSetQuery.add(1, ps0.executeQuery());
            // The pair order of name then ResultSet is what getResultSet reads with index 1.
            vResultSetAux.add(0, vResultSetQuery);

            // --- Set the output into the attribute vResultSet
            // Return boolean true
            vResultSet = vResultSetAux;
            // vResultSet is replaced only after the query succeeded.
            return(true);
        }
        // Data base source reported an error
        catch(SQLException sqlex)
        {
            throw new GcqsQuerySystemException(
                -1L,
                sqlex.toString());
        }
        // Query system method error
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        // Another errors
        catch(Exception ex)
        {
            throw new GcqsQuerySystemException(
                -2L,
                ex.toString());
        }
    }


}
