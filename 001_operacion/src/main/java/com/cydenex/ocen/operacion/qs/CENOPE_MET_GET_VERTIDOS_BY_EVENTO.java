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
 * Returns the vertidos linked to one ID_RELA_APUNTES value through CENOPE_VERTI_EVENTOS, as the
 * single result named CENOPE_QRY_GET_VERTIDOS_BY_EVENTO. Each instance holds one prepared
 * statement and at most one connection.
 */
public class CENOPE_MET_GET_VERTIDOS_BY_EVENTO implements IExecutorMethod {
    
    /** Mensaje de error */
    private String            strError             =  null;
    
    /** Nombre del metodo */
    private String            strMethodName        =  null;
    
    /** Almacena los valores suministrados para la query */
    private Vector            vArguments           =  null;
    
    /** Lista de ResultSets resultantes de cada consulta */
    private Vector            vResultSet           =  null;
    
    /** Indica si la conexion ha sido suministrada por el usuario */
    private boolean           bSetConnection       =  false; 
    
    /** Idioma del usuario */
    private String            strLanguageUser      =  null;
    
    /** Consulta preparada */
    private PreparedStatement ps0                  =  null;
    
    /** Pool de conexiones a base de datos */
    private Pool              refPool              =  Pool.getInstance();
    
    /** Conexion con la base de datos */
    private Connection        conndbcenope         =  null;
    
    
    
    /**
     * Inicializa el objeto con los parámetros de ejecución.
     * 
     * @param strMethod
     * @param vArgumentValues
     * @param lUserId
     * @param strUserName
     * @param lProfileId
     * @param strLanguage
     * @param strCountry
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, 
                     String strCountry) {

        strMethodName       =  strMethod;
        // A null language throws NullPointerException. The upper-cased value later replaces the
        // LAN_i18N tokens directly in the SQL text.
        strLanguageUser     =  strLanguage.toUpperCase().replace("'", "''");
        vArguments          =  vArgumentValues;
    } //Fin init
       
    
    /**
     * Establece el java.sql.Connection que el objeto proveedor de datos debe usar para conectarse con la base de datos.
     * 
     * @param conn
     */
    public void setConnection(Connection conn) {
       
       // A null connection leaves the current one in place. Order matters: the pooled connection
       // is freed while bSetConnection is still false, since afterwards closeConnections skips
       // releasing. The caller's connection is never handed back to the pool.
       if (conn != null) {
          closeConnections();
          conndbcenope = conn;
          bSetConnection = true;
       }
    } //Fin setConnection
    
    
    /**
     * Obtener el numero maximo de registros que los ResultSets pueden contener.
     * 
     * @return número máximo de registros.
     */
    public Vector getMaxNumberOfRecords() {
        
        Vector vMaxNumberOfRecords = new Vector(1);
        
        // A single 0 for the single query, consistent with setMaxRows(0), meaning no row limit in
        // JDBC.
        vMaxNumberOfRecords.add(0, new Integer(0));
        
        return vMaxNumberOfRecords;
    } //Fin getMaxNumberOfRecords
    
    
    /**
     * Obtener un ResultSet
     * 
     * @param  strQueryName  Id de la query
     * @return ResultSet de la query preguntada
     * @exception NameNotFoundException Si el ResultSet no ha sido encontrado
     */
    public ResultSet getResultSet(String strQueryName) 
                   throws NameNotFoundException {
        
        if (strQueryName.equals("CENOPE_QRY_GET_VERTIDOS_BY_EVENTO")) {
            // Throws NullPointerException if no execute has succeeded yet. Entry 0 is the pair
            // [query name, ResultSet].
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }

        throw new NameNotFoundException(13, strQueryName);
    } //Fin getResultSet

    
    /**
     * Ejecuta el método utilizando los valores suministrados
     * anteriormente. Utiliza un ResultSet de tipo
     * TYPE_FORWARD_ONLY y CONCUR_READ_ONLY por defecto.
     * 
     * @return Devuelve <b>true</b> si la cadena de ejecución ha tenido éxito
     * @exception GcqsQuerySystemException
     */
    public boolean execute() 
                   throws GcqsQuerySystemException {

       return execute(ResultSet.TYPE_FORWARD_ONLY);
    } //Fin execute


    /**
     * Ejecuta el método utilizando los valores suministrados
     * anteriormente y con el tipo de ResultSet especificado.
     * 
     * @param nBrowseMode  Tipo de ResultSet
     *                     ResultSet.TYPE_FORWARD_ONLY
     *                     ResultSet.TYPE_SCROLL_INSENSITIVE
     *                     ResultSet.TYPE_SCROLL_SENSITIVE
     * @return Devuelve <b>true</b> si la cadena de ejecución ha tenido éxito
     * @exception GcqsQuerySystemException
     */
    public boolean execute(int nBrowseMode)
                   throws GcqsQuerySystemException
    {     
        try {
            closeStatements();
            prepare(nBrowseMode); //si ya tengo los values
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
           throw ex;
        }
        catch (SQLException ex) {
           throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }


    /**
     * Ejecuta el método con los valores que recibe por argumento
     * Utiliza ResultSet = ResultSet.TYPE_FORWARD_ONLY por defecto.
     * 
     * @param strMethod        Nombre del método
     * @param vArgumentsParam  Vector de Vectores con los argumentos
     * @return Devuelve <b>true</b> si la cadena de ejecución ha tenido exito
     * @exception GcqsQuerySystemException
     */
    public boolean execute(String strMethod, Vector vArgumentsParam)
                   throws GcqsQuerySystemException
    {
       return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }


    /**
     * Ejecuta el método con los valores que recibe por argumento
     * y con el tipo de ResultSet especificado.
     * 
     * @param strMethod        Nombre del método
     * @param vArgumentsParam  Vector de Vectores con los argumentos
     * @param nBrowseMode      Tipo de ResultSet
     *                         ResultSet.TYPE_FORWARD_ONLY
     *                         ResultSet.TYPE_SCROLL_INSENSITIVE
     *                         ResultSet.TYPE_SCROLL_SENSITIVE
     * @return Devuelve <b>true</b> si la cadena de ejecución ha tenido exito
     * @exception GcqsQuerySystemException
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
                   throws GcqsQuerySystemException
    {  
        try {
            // Releases the earlier statement and pooled connection before the new arguments are
            // stored. If this throws, the previous method name and arguments remain.
            closeStatements();
            strMethodName = strMethod;
            vArguments    = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }
    
    /**
     * Obtiene todos los resultados
     * 
     * @return Vector de queries
     */
    public Vector getResults() {
        return vResultSet;
    } //Fin getResuls

    
    /**
     * Cierra la sentencia preparada y libera la conexion obtenida del pool
     * 
     * @exception SQLException      Alguna excepción al cerrar la sentencia o las conexiones
     */
    public void closeStatements() 
                throws SQLException {
        
        strError = new String();
        boolean bError = false;
        
        try { 
            //se cierran todas las sentencias
            if (ps0 != null) ps0.close();
        }
        catch(SQLException  sqlex) {  
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
                                          + ", State=" + sqlex.getSQLState() + "\r\n";
            bError     = true;
        }
        ps0 = null;  

        //se cierran todas las conexiones
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    } //Fin closeStaments
    
    
    /**
     * Prepara el objeto para su ejecución
     * 
     * @param nBrowseMode  Tipo de ResultSet
     * @exception SQLException
     * @exception GcqsQuerySystemException
     */
    private void prepare(int nBrowseMode)
                 throws SQLException, GcqsQuerySystemException 
    {
        String sQueryToken0;
        
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }
        
        if (!openConnections()) {
           throw new SQLException(strError); 
        }

        // One row per matching CENOPE_VERTI_EVENTOS link row. POTENCIA is null for a vertido
        // without CENOPE_VERTI_VALORES rows. Column order differs from the descargo query and
        // there are no rolling columns, so code reading columns by position cannot be shared
        // between the two.
        sQueryToken0 = "SELECT v.ID_VERTIDO, "
                     + "   (SELECT a.NOM_FUNCIONAL "
                     + "FROM CENBDE_V_ELEMENTOS a "
                     + "WHERE a.ID_SECUENCIAL_ELEMENTOS = v.COD_ELEMENTO_AFECTADO) DES_ELEMENTO, "
                     + "   (SELECT b.NOM_FUNCIONAL "
                     + "FROM CENBDE_V_ELEMENTOS b "
                     + "WHERE b.ID_SECUENCIAL_ELEMENTOS = v.COD_NODO_CENTRAL) DES_NODO_CENTRAL, "
                     + "   CENBDT_TRASLATE_VIEWID('O1X', 'DES', v.COD_ESTADO, 'LAN_i18N') AS DES_ESTADO, "
                     + "   v.COD_ELEMENTO_AFECTADO, "
                     + "   v.COD_NODO_CENTRAL, "
                     + "   v.FEC_HOR_INI, "
                     + "   v.FEC_HOR_FIN, "
                     + "   v.COD_CAUSA, "
                     + "   (SELECT SUM(p.VALOR) "
                     + "FROM CENOPE_VERTI_VALORES p "
                     + "WHERE p.ID_VERTIDO = v.ID_VERTIDO) POTENCIA, "
                     + "   v.COD_UNIDAD, "
                     + "   v.COD_ESTADO, "
                     + "   v.COD_FUNCION,"
                     + "   CENBDT_TRASLATE_VIEWID('O58', 'DES',v.COD_FUNCION , 'LAN_i18N') AS DES_FUNCION, "
                     + "   v.CREATE_DATE, "
                     + "   v.UPDATE_DATE, "
                     + "   v.UPDATE_PROGRAM, "
                     + "   v.UPDATE_USER, "
                     + "   v.OPTIMIST_LOCK, "              
                     + "   v.COD_VERTIDO " 
                     + "  FROM CENOPE_VERTI_VERTIDOS v, "
                     + "   CENOPE_VERTI_EVENTOS e "
                     + "  WHERE e.ID_VERTIDO = v.ID_VERTIDO and "
                     + "   e.ID_RELA_APUNTES = ?";


        // Both LAN_i18N occurrences sit inside quoted literals and become the upper-cased
        // language. For example, "en" gives 'EN'.
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
        
        // Prepara la query e indica el tipo de ResultSet y
        // el numero maximo de registros que debe devolver 
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, 
                                            ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
    } //Fin prepare


  /**
   * Reemplaza en un string un patrón.
   *
   * @param aInput documento de entrada
   * @param aOldPattern patrón a reemplazar
   * @param aNewPattern patrón de sustitución
   * @return String documento con los patrones sustituidos
   */
   public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
      // Needed to avoid an endless loop: an empty pattern is found at startIdx every time, so
      // startIdx would stay put.
      if ( aOldPattern.equals("") ) { return aInput;}      
      StringBuffer result = new StringBuffer();
      int startIdx = 0;
      for (int idxOld = 0
          ;(idxOld = aInput.indexOf(aOldPattern, startIdx) )>= 0
          ; startIdx = idxOld + aOldPattern.length() ){
         result.append(aInput.substring(startIdx, idxOld));
         result.append(aNewPattern);
      }
      result.append(aInput.substring(startIdx));
      return result.toString();   
   }

    
    /**
     * Abre las conexiones convenientes
     * 
     * @return Devuelve <b>true</b> si todas las conexiones se abrieron satisfactoriamente
     */
    private boolean openConnections() {  
        
        boolean bOk = true;
        
        strError = new String();
        if (!bSetConnection) {
            try {
                // Reuses a connection still held from a previous run rather than taking a second
                // one.
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", 
                                      "CENOPE_MET_GET_VERTIDOS_BY_EVENTO");
                }
            }
            catch (Exception excp) {      
                // Only recorded here; prepare raises it as an SQLException.
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        } 
        return bOk;
    } //Fin openConnections
    
    
    /**
     * Cierra las conexiones convenientes
     * 
     * @return Devuelve <b>true</b> si todas las conexiones se cerraron satisfactoriamente
     */
    private boolean closeConnections() {

        boolean bOk = true;
        
        strError = new String();
        // A caller-supplied connection stays referenced and is not freed.
        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope",
                               "CENOPE_MET_GET_VERTIDOS_BY_EVENTO", conndbcenope);
                }
            }
            catch (Exception excp) {          
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }  
            // Cleared even when freeing failed, so the next run fetches a new pooled connection.
            conndbcenope = null;
        }
        return bOk;
    } //Fin closeConnections
    
    
    /**
     * Ejecuta las sentencias vinculadas al metódo
     * 
     * @return Devuelve <b>true</b> si todas las sentencias se han ejecutado satisfactoriamente
     * @exception GcqsQuerySystemException
     */
    private boolean executeQuerys() 
                    throws GcqsQuerySystemException {

        Vector vResultSetQuery = null;
        Vector vResultSetAux   = null;
        Vector vQueryArgument  = null;
        
        try {
            vResultSetAux = new Vector(1);
                
            //se ejecuta cada una de las sentencias
            vQueryArgument = (Vector)vArguments.get(0);
            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }
            // Only a String value is accepted; it is parsed as a double and truncated, so "7.8"
            // binds 7. Anything unparsable ends as code -2 below.
            ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_GET_VERTIDOS_BY_EVENTO");
            // The ResultSet stays tied to ps0 and is closed when ps0 is, so it must be read before
            // statements are closed again.
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            
            //se devuelve el Vector de queries
            vResultSet = vResultSetAux;
            
            return true;
        }
        catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    } //Fin executeQuerys
    
} //Fin de CENOPE_MET_GET_VERTIDOS_BY_EVENTO
