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
 * Data method with two queries over one connection. Each query takes its own argument block
 * holding one planning id, for example [["42"], ["42"]]. Index 0 returns the detail rows and index
 * 1 returns the planning row.
 */
public class CENOPE_MET_SEGE_RECUPERA_PLANIFICACION implements IExecutorMethod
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
  private PreparedStatement ps1 = null;

  /**
   * The pool is fetched once per instance. It is used only while no connection has been supplied
   * through setConnection.
   */
  private Pool refPool = Pool.getInstance();

  // Connection established by a controller
  private Connection conndbcenope = null;


    /**
     * Inicia los atributos.
     * @param strMethod String con el identificador del método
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
        strMethodName = strMethod;
        // Language and user data are not kept, because neither query uses them.
        vArguments = vArgumentValues;
    }
    
    
    /**
     * Método que obtiene el valor de la conexión.
     * @param conn con la conexión a la base de datos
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
        // One entry per query, in the same order as the queries; 0 means no row limit for either.
        Vector vMaxNumberOfRecords = new Vector(2);
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        
        return vMaxNumberOfRecords;
    }


    /**
     * Obtiene un conjunto de resultados de una consulta a través de su nombre
     * @param strQueryName String con el nombre de la consulta
     * @return ResultSet con el conjunto de datos de la consulta
     * @throws NameNotFoundException
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // The indexes here must follow the order in which executeQuerys adds the results: detail
        // rows at 0, planning row at 1. Before a successful execute vResultSet is null and this
        // throws NullPointerException.
        if (strQueryName.equals("CENOPE_QRY_SEGE_RECUPERA_DATOS_PLANIF"))
        {
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }

        if (strQueryName.equals("CENOPE_QRY_SEGE_RECUPERA_PLANIF"))
        {
            return (ResultSet)((Vector)vResultSet.get(1)).get(1);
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
     * @param nBrowseMode
     * @throws GcqsQuerySystemException
     * @return true cuando el método se ejecuta correctamente.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Runs with the arguments held from init or from the last execute call. SQL errors are
            // wrapped with code -1.
            closeStatements();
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
     * En este caso, se usa el método getResultSet para acceder a los DCQS
     * @param strMethod Nombre del método.
     * @param vArgumentsParam Vector con los argumentos del método.
     * @param nBrowseMode
     * @return boolean si el metodo se ejecuto correctamente
     * @throws GcqsQuerySystemException
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
        throws GcqsQuerySystemException
    {
        // closeStatements closes both statements together with their result sets and returns a
        // pooled connection. prepare then takes a fresh one.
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
        // Returns the field itself, with two name and ResultSet pairs, or null before the first
        // successful execute.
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
        // Both statements are closed independently, and any failure ends in a single SQLException
        // after both attempts.
        strError = new String();
        boolean bError = false;

        // Close statement for query CENOPE_QRY_SEGE_RECUPERA_DATOS_PLANIF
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
        // Cleared even when close failed, and ps1 is still closed afterwards.
        ps0 = null;

        // Close statement for query CENOPE_QRY_SEGE_RECUPERA_PLANIF
        try
        {
            // Attempted even if closing ps0 failed.
            if (ps1 != null)
                ps1.close();
        }
        catch(SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", " +
                        "Error code=" + sqlex.getErrorCode() + ", " +
                        "State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps1 = null;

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
     * @param nBrowseMode
     * @throws SQLException
     * @throws GcqsQuerySystemException
     */
    private void prepare(int nBrowseMode)
                throws SQLException, GcqsQuerySystemException
    {
        // Arguments and statements must concur
        if( vArguments.size() != 2 )
        {
            // Two queries need exactly two argument blocks, in query order. The values inside each
            // block are checked in executeQuerys.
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
        
        // >>>>>  QUERY : CENOPE_QRY_SEGE_RECUPERA_DATOS_PLANIF <<<<<
        // -------------> Variables
        // :p1 -> IN ?
        String sQueryToken0 = "SELECT ID_SEGE_DATOS_PLANIF "   
                + ", FEC_HOR_PLANIFICACION_TS "  
                + ", NUM_POT_PLAN " 
                + ", NUM_ENERG_PLAN "   
                + ", NUM_RAMPA"  
                + " FROM CENOPE_SEGE_DATOS_PLANIF "
                + "WHERE ID_SEGE_PLANIFICACION = ? "
                + "ORDER BY FEC_HOR_PLANIFICACION_TS" ; 

        // ---- Create statement of query CENOPE_QRY_SEGE_RECUPERA_DATOS_PLANIF
        ps0 = conndbcenope.prepareStatement(sQueryToken0, 
        								nBrowseMode, 
        								ResultSet.CONCUR_READ_ONLY);
        // Detail rows come back ordered by FEC_HOR_PLANIFICACION_TS; 0 means no row limit.
        ps0.setMaxRows(0);


        // >>>>>  QUERY : CENOPE_QRY_SEGE_RECUPERA_PLANIF <<<<<
        // -------------> Variables
        // :p1 -> IN ?
        String sQueryToken1 = "SELECT FEC_HOR_INI_TS AS FECHA_INI , FEC_HOR_FIN_TS AS FECHA_FIN "   
                + ", NUM_POT_INICIO "  
                + ", NUM_POT_FIN "  
                + ", NUM_ENERGIA "  
                + ", COD_MANIOBRA_OPERACION "
                + ", NUM_RAMPA_MAX_SUBIR AS RAMPA_SUBIR "  
                + ", NUM_RAMPA_MAX_BAJAR AS RAMPA_BAJAR "
                + ", NUM_POT_PROGRAMADA "
                + ", OPTIMIST_LOCK "
                + ", COD_ESTADO"  
                + " FROM CENOPE_SEGE_PLANIFICACION "
                + "WHERE ID_SEGE_PLANIFICACION = ?" ; 

        // ---- Create statement of query CENOPE_QRY_SEGE_RECUPERA_PLANIF
        ps1 = conndbcenope.prepareStatement(sQueryToken1, 
        								nBrowseMode, 
        								ResultSet.CONCUR_READ_ONLY);
        // Both statements share one connection, so their result sets stay open at the same time.
        ps1.setMaxRows(0);


    }







    /**
     * Obtiene la conexión a la base de datos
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
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_SEGE_RECUPERA_PLANIFICACION");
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
                    refPool.freeConnection("dbcenope", "CENOPE_MET_SEGE_RECUPERA_PLANIFICACION", conndbcenope);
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
        // else, such as a non-numeric id.
        try
        {
            // Forward result sets
            Vector vResultSetAux = new Vector(2);

            // ********** EXECUTE QUERY CENOPE_QRY_SEGE_RECUPERA_DATOS_PLANIF **********
            // Bind the variables to the query
            Vector vQueryArgument = (Vector)vArguments.get(0);
            // Process the occurrence QueryArgument [1]
            if (vQueryArgument.size() != 1)
            {
                // Each block holds one id, parsed as a Double and truncated to long, so "42" and
                // "42.7" both bind 42.
                throw new GcqsQuerySystemException(
                    1L,
                    "Invalid number of arguments");
            }
            // Set the argument for the query
            ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
            // Execute query
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_SEGE_RECUPERA_DATOS_PLANIF");
            // If the second query fails after this, the first result set stays open under ps0
            // until closeStatements.
            vResultSetQuery.add(1, ps0.executeQuery());
            // Add to the result set
            vResultSetAux.add(0, vResultSetQuery);

            // ********** EXECUTE QUERY CENOPE_QRY_SEGE_RECUPERA_PLANIF **********
            // Bind the variables to the query
            vQueryArgument = (Vector)vArguments.get(1);
            // Process the occurrence QueryArgument [1]
            if (vQueryArgument.size() != 1)
            {
                // The second block is checked on its own; it need not hold the same id as the
                // first.
                throw new GcqsQuerySystemException(
                    1L,
                    "Invalid number of arguments");
            }
            // Set the argument for the query
            ps1.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
            // Execute query
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_SEGE_RECUPERA_PLANIF");
            // Added at index 1, which getResultSet reads for CENOPE_QRY_SEGE_RECUPERA_PLANIF.
            vResultSetQuery.add(1, ps1.executeQuery());
            // Add to the result set
            vResultSetAux.add(1, vResultSetQuery);

            // --- Set the output into the attribute vResultSet
            // Return boolean true
            vResultSet = vResultSetAux;
            // vResultSet is replaced only after both queries succeeded. A failure in either leaves
            // the previous results in place.
            return(true);
        }
        
        // Data base source reported an error
        catch (SQLException sqlex)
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
