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
 * Runs one parameterised query that lists B.UNIDAD for every sub-section of one ID_APARTADO,
 * ordered by ID_SUBAPARTADO. The arguments must be a Vector holding exactly one block, which holds
 * exactly one String. Results are exposed as a single [query name, ResultSet] pair.
 */
public class CENOPE_MET_PADICC_GET_UNITS_SUBMODULE implements IExecutorMethod { 
    
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Once this is true, this object never frees the connection. The caller that passed it in owns
     * commit, rollback and release.
     */
    private boolean bSetConnection = false;    
    private PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;
    
    /**
    * Inicializa el metodo con los datos necesarios para la ejecucion de una query.
    * @param strMethod El nombre del metodo a ejecutar (i.e., querys) para el Statement asociado.
    * @param vArgumentValues Un vector con los valores que se asignaran a los parametros de las 
    *        querys del metodo.
    * @param lUserId El id del usuario.
    * @param strUserName La cuenta del usuario.
    * @param lProfileId El id del perfil del usuario.
    * @param strLanguage Lenguaje.
    * @param strCountry Pais.   
    */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, 
                     long lProfileId, String strLanguage, String strCountry) { 
        
      strMethodName = strMethod;
      vArguments = vArgumentValues;
    }
  
    /**
    * Setea la conexion con la base de datos. Si este metodo es llamado, el QS usara la conexion 
    * seteada y las operaciones commit o rollback deberan ser realizda por el invocador.
    * @param conn Conexion a la base de datos.
    */
    public void setConnection(Connection conn) {
        if (conn != null) {
            // Releases any connection taken from the pool before adopting the caller's, so the
            // pooled one is not kept after the switch.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }
  
    /**
    * Retorna el numero maximo de registros de cada metodo. El numero de registros que retorna este
    * metodo se asocia al metodo, no al query. En caso de que un query obtenga mas registros que el
    * numero limite solo se retornaran hasta el limite.
    * @return Un vector con el numero de registros de cada query del metodo.
    */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        // Holds one entry because the method runs one query. The value 0 matches setMaxRows(0) in
        // prepare, which in JDBC means no row limit.
        vMaxNumberOfRecords.add(0, new Integer(0));            
            
        return vMaxNumberOfRecords;
    }
  
    /**
    * Obtiene el ResultSet del Query especificado, una vez que el metodo execute se ha ejecutado
    * exitosamente.
    * @param strQueryName Nombre de la query.
    * @return Un resultSet conteniendo los resultados de la query.
    * @exception NameNotFoundException.
    */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException { 
        // Only valid after a successful execute, since vResultSet is null before that. Any other
        // name, including a differently cased one, throws code 13.
        if (strQueryName.equals("CENOPE_QRY_PADICC_GET_UNITS_SUBMODULE")) {
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }
  
    /**
    * Ejecuta todos los querys de un metodo de la clase usando el PreparedStatement asociado y 
    * utilizando los argumentos enviados al llamar al metodo init.
    * @return True o false dependiendo del resultado.
    * @exception GcqsQuerySystemException.
    */
    public boolean execute() throws GcqsQuerySystemException { 
        // Forward-only is the default browse mode. A scrollable ResultSet must be requested
        // through execute(int).
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
  
    /**
    * Ejecuta todos los querys de un metodo del Statement utilizando el tipo de ResultSet indicado
    * en el parametro y utilizando los argumentos enviados al llamar al metodo init.
    * @param nBrowseMode Tipo de ResultSet a usar.
    * @return True o false dependiendo del resultado.
    * @exception GcqsQuerySystemException.
    */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            
            // Never returns false, because executeQuerys either returns true or throws.
            return executeQuerys();            
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            // Failures while opening the connection or preparing the statement surface as code -1
            // with the SQLException text.
            throw new GcqsQuerySystemException(-1L, 
                ex.toString());
        }
    }
    
    /**
    * Ejecuta todos los querys de un metodo de la clase usando el PreparedStatement asociado y 
    * utilizando los argumentos recibidos.
    * @param strMethod El nombre del metodo del Statement a ejecutar (i.e., querys).
    * @param vArgumentsParam Un vector con los valores que se asignaran a los parametros de los 
    *        querys del metodo.       
    * @return True o false dependiendo del resultado.
    * @exception GcqsQuerySystemException.
    */
    public boolean execute(String strMethod, Vector vArgumentsParam) 
                           throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
  
    /**    
    * Ejecuta todos los querys de un metodo del Statement utilizando el tipo de ResultSet indicado
    * en el parametro y utilizando los argumentos recibidos.
    * @param strMethod El nombre del metodo del Statement a ejecutar (i.e., querys).
    * @param vArgumentsParam Un vector con los valores que se asignaran a los parametros de los
    *        querys del metodo.
    * @param nBrowseMode Tipo de ResultSet a usar.
    * @return True o false dependiendo del resultado.
    * @exception GcqsQuerySystemException.
    */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) 
                            throws GcqsQuerySystemException {
        try {
            // Closes the previous statement and releases a pooled connection. prepare then takes a
            // fresh connection from the pool.
            closeStatements();
            
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            
            prepare(nBrowseMode);        
            
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, 
                ex.toString());
        }
    }
    
    /**
    * Obtiene los resultados de todas las querys del metodo. Este metodo retorna un vector de
    * resultados por cada Query del metodo en donde el primer elemento es el nombre de la  
    * query y el segundo el ResultSet con su resultado.
    */
    public Vector getResults() {
        return vResultSet;
    }
    
    /**
    * Cierra los PreparedStatement relacionados con el metodo y libera la conexion.
    * @exception SQLException.
    */
    public void closeStatements() throws SQLException {
        strError              = new String();
        boolean bError        = false;  // True = There was an error during the closing method.     
        
        try {                                        
            if (ps0 != null) {
                ps0.close();
            }            
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() 
                        + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }         
        // Cleared even when close fails, so later calls never touch the old statement again.
        ps0 = null;
    
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);                
        }
    }
    
    /**
    * Prepara las querys de un metodo y crea el PreparedStatement.
    * @param nBrowseMode Tipo de ResultSet a usar.
    * @exception SQLException, GcqsQuerySystemException.
    */    
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // Code 6 means the number of argument blocks differs from the number of queries, which is
        // one here.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L, 
                "Arguments blocks and number queries do not match");
        }
        
        if (!openConnections()) {
            throw new SQLException(strError);
        }
        
        // Se crean los preparedStatements.
        String strQuery0 = "select B.UNIDAD   from   CENOPE_PADICC_APARTADOS A,   CENOPE_PADICC_SUBAPART B   WHERE   A.ID_APARTADO = B.ID_APARTADO   and   A.ID_APARTADO = ?   order by B.ID_SUBAPARTADO";

        ps0 = conndbcenope.prepareStatement(strQuery0, 
                                            nBrowseMode,
                                            ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
    }    
    
    /**
    * Inicia la conexion a la base de datos.
    */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        
        // Si no se utiliza la conexion seteada, se obtiene del pool.
        if (!bSetConnection) {
            try {
                // A connection already held is reused instead of being fetched again.
                if (conndbcenope == null) {
                    // The pool name and this class name form the same pair that freeConnection
                    // receives.
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADICC_GET_UNITS_SUBMODULE");
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }    
        
        return bOk;
    }
  
    /**
    * Cierra la conexion a la base de datos.
    */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        
        // Si no utilizo la conexion seteada la cierro.
        if (!bSetConnection) {
            try {                          
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PADICC_GET_UNITS_SUBMODULE", conndbcenope);
                }     
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even if freeing fails, so the next openConnections asks the pool for a new
            // connection.
            conndbcenope = null;
        }        
        
        return bOk;
    }
       
    /**
    * Ejecuta las querys del metodo.
    * @return True en caso de completarse correctamente.
    * @exception GcqsQuerySystemException.
    */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {          
            Vector vResultSetAux = new Vector(1);
            
            Vector vQueryArgument = (Vector)vArguments.get(0);

            // control to check length of QueryArgument fields
            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1L, 
                    "Invalid number of arguments");
            } 
            
            // The id is bound as the text it arrived in, with no numeric parsing. An element that
            // is not a String ends in code -2 through the cast.
            ps0.setString(1, (String)vQueryArgument.get(0));
             
            // Se guiarda el resultado de la query en un vector.
            Vector vResultSetQuery = new Vector(2);
            
            vResultSetQuery.add(0, "CENOPE_QRY_PADICC_GET_UNITS_SUBMODULE");
            vResultSetQuery.add(1, ps0.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);
            // Assigned only after the query has run, so a failed execution leaves the previous
            // results in place.
            vResultSet = vResultSetAux;
            
            return true;
        } catch (SQLException sqlex) {            
            throw new GcqsQuerySystemException(-1L, 
                sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {                        
            // Error codes here are 1 for a wrong argument count in the block, -1 for SQL errors,
            // and -2 for anything else, such as a bad cast.
            throw new GcqsQuerySystemException(-2L, 
                ex.toString());
        }
    }
}
