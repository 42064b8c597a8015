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
 * Método GCQS CENOPE_MET_PTCC_GET_PERMISOS_ALTA.
 */
public class CENOPE_MET_PTCC_GET_PERMISOS_ALTA implements IExecutorMethod
{
    /**
     * Si se produce un error en el cierrede las conexiones se almacenan los errores.
     */
    private String strError=null;

    /**
     * Nombre del método.
     */
    private String strMethodName=null;

    /**
     * Array de argumentos.
     */
    private Vector vArguments=null;

    /**
     * Vector que contendrá los ResultSet de las consultas
     * el primero será el de CENOPE_QRY_PTCC_AREAS_AUTORIZ
     * y el segundo el de CENOPE_QRY_PTCC_CAMPOS_OBLIG_DATA.
     */
    private Vector vResultSet=null;

    /**
     * Indica si la conexión se ha seteado desde fuera.
     */
    private boolean bSetConnection=false;

    /**
     * Idioma.
     */
    private String strLanguageUser=null;

    /**
     * PreparedStatement que ejecuta CENOPE_QRY_PTCC_AREAS_AUTORIZ.
     */
    private PreparedStatement ps0=null;

    /**
     * PreparedStatement que ejecuta CENOPE_QRY_PTCC_CAMPOS_OBLIG_DATA.
     */
    private PreparedStatement ps1=null;

    /**
     * Instnacia del pool.
     */
    private Pool refPool=Pool.getInstance();

    /**
     * Connection en la base de datos dbcenope.
     */
    private Connection conndbcenope=null;

    /**
     * Cosntructor.
     */
    public CENOPE_MET_PTCC_GET_PERMISOS_ALTA()
    {
    }

  /**
   * Método que se ejecuta al iniciar un método GCQS desde la clase llamante.
   * @param   strMethod             Nombre del método a ejecutar.
   * @param   vArgumentValues       Array de argumentos para el método.
   * @param   lUserId               Identificador del usuario que ejecuta el método.
   * @param   strUserName           Nombre del usuario que ejecuta el método.
   * @param   lProfileId            Perfil del usuario que ejecuta el método.
   * @param   strLanguage           Idioma del usuario que ejecuta el método.
   * @param   strCountry            Pais del usuario que ejecuta el método.
   */
    public void init(String strMethod, Vector vArgumentValues,
                     long lUserId, String strUserName, long lProfileId,
                     String strLanguage, String strCountry)
    {
        strMethodName=strMethod;
        // strLanguage must not be null. The upper-cased value is bound as the language parameter
        // of both queries.
        strLanguageUser=strLanguage.toUpperCase();
        vArguments=vArgumentValues;
    }

    /**
     * Método que permite al usuario setear su conexión.
     * @param   conn  La conexión del usuario.
     */
    public void setConnection (Connection conn)
    {
        if (conn!=null)
        {
            // The pooled connection is handed back while bSetConnection is still false. Setting
            // the flag first would make closeConnections skip freeing it. From then on the caller
            // owns the connection, and openConnections and closeConnections leave it alone. A null
            // conn is ignored.
            closeConnections();
            conndbcenope=conn;
            bSetConnection=true;
        }
    }

    /**
     * Método que obtiene el número máximo de filas a obtener de cada query del
     * método y el tipo de las mismas.
     * 1) Será true si en el caso de superar el numero máximo de filas se lanza
     * la GcqsQuerySystemException con código SYSTEM_MAX_ROW.
     * 2) Será false si en el caso de superar el numero máximo de filas se
     * trunca el ResultSet.
     * @return  Vector con el máximo número de filas por sentencia en el método GCQS y
     *     si debe o no lanzar Excepcion de máximo número de filas alcanzador.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords=new Vector(2);

        // There is one entry per query, in the same order as vResultSet. Both are 0, matching
        // setMaxRows(0) in prepare.
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     * Método que obtiene el ResultSet del un query en concreto.
     * @param   strQueryName  El nombre de la query de la que se quiere obtener el ResulSet.
     * @return  El ResultSet correspondiente a la query.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Only these two names are recognised. Any other name raises NameNotFoundException with
        // code 13.
        if (strQueryName.equals("CENOPE_QRY_PTCC_AREAS_AUTORIZ"))
            return (ResultSet)((Vector)(vResultSet.get(0))).get(1);
        else if (strQueryName.equals("CENOPE_QRY_PTCC_CAMPOS_OBLIG_DATA"))
            return (ResultSet)((Vector)(vResultSet.get(1))).get(1);
        else
            throw new NameNotFoundException(13L,strQueryName);
    }

    /**
     * Método que ejecuta una vez por método GCQS permitiendo cachear objetos
     * entre sus queries o ejecutar directamente las sentencias.
     * Ejecuta todos los querys en el que consta el método
     * en modo navegación por defecto.
     * @return  true, si se han ejecutado todas las queries del método.
     */
    public boolean execute() throws GcqsQuerySystemException
    {
        // TYPE_FORWARD_ONLY is the value 1003 listed in the documentation of execute(int).
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }


    /**
     * Método que ejecuta una vez por método GCQS permitiendo cachear objetos
     * entre sus queries o ejecutar directamente las sentencias.
     * Además permite seleccionar el tipo de navegación de los ResultSet resultantes.
     * Ejecuta todos los querys en el que consta el método
     * @param   nBrowseMode   Tipo de navegación de los ResultSet resultantes.
     *     Las opciones son:
     *       - 1003: Navegable solo en dirección hacia adelante.
     * @return  true, si se han ejecutado todas las queries del método.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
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
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /**
     * Método que ejecuta una vez por método GCQS ó cada vez que el puntero
     * vuelve a la cabecera permitiendo cachear objetos entre sus queries y
     * ejecutar directamente las sentencias.
     * Permite cambiar los argumentos e incluso si gusta el método a invocar.
     * Ejecuta todos los querys en el que consta el método.
     * Las queries se ejecutan en modo navegación por defecto.
     * @param   strMethod   Nombre del método.
     * @param   vArgumentsParam   Parámetros de entrada al método.
     * @return  true, si se han ejecutado todas las queries del método.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Método que ejecuta una vez por método GCQS ó cada vez que el puntero
     * vuelve a la cabecera permitiendo cachear objetos entre sus queries y
     * ejecutar directamente las sentencias.
     * Ejecuta todos los querys en el que consta el método.
     * Permite cambiar los argumentos e incluso si gusta el método a invocar.
     * Además permite seleccionar el tipo de navegación de los ResultSet resultantes.
     * @param   strMethod   Nombre del método.
     * @param   vArgumentsParam   Parámetros de entrada al método.
     * @param   nBrowseMode   Tipo de navegación de los ResultSet resultantes.
     *     Las opciones son:
     *       - 1003: Navegable solo en dirección hacia adelante.
     * @return  true, si se han ejecutado todas las queries del método.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam,
        int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // This closes the previous statements and, unless the connection was set from outside,
            // returns the pooled connection so prepare takes a fresh one. A failure to close
            // aborts the call before anything is prepared.
            closeStatements();

            strMethodName=strMethod;
            vArguments=vArgumentsParam;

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

    /**
     * Método para obtener un vector con los resultSets a devolver al programa
     * GCQS llamante.
     * Se devolverá null si no se ha invocado al método
     * "execute()". El vector resultante tendrá tantas entradas como ResultSets
     * se generen en el método:
     *   - CENOPE_QRY_PTCC_AREAS_AUTORIZ
     *   - CENOPE_QRY_PTCC_CAMPOS_OBLIG_DATA
     * @return  Vector con resultSets.
     */
    public Vector getResults()
    {
        return vResultSet;
    }

    /**
     * Método para cerrar todos los objetos abiertos por el objeto GCQS.
     * En este caso, es necesario cerrar el objetos PreparedStatement y
     * devolver las conexiones al pool.
     * @exception java.sql.SQLException   Excepción SQL.
     */
    public void closeStatements() throws SQLException
    {
        boolean bError=false;

        // Messages from any earlier call are discarded, so the exception reports only this close.
        strError=new String();

        try
        {   //==============================================================
            //
            // Cerrar Preparadores CENOPE_QRY_PTCC_AREAS_AUTORIZ
            // cuyo nombre coincide con el del método del query
            //
            //==============================================================
            if (ps0!=null)
                ps0.close();
        }
        catch (SQLException sqlex)
        {
            strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
            bError=true;
        }
        // This is nulled even when close failed, so a later call neither retries nor closes it
        // twice.
        ps0=null;

        try
        {   //==============================================================
            //
            // Cerrar Preparadores CENOPE_QRY_PTCC_CAMPOS_OBLIG_DATA
            // cuyo nombre coincide con el del método del query
            //
            //==============================================================
            if (ps1!=null)
                ps1.close();
        }
        catch (SQLException sqlex)
        {
            strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
            bError=true;
        }
        ps1=null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
    }

  /**
   * Método para preparar los objetos PreparedStatement.
   * @exception java.sql.SQLException   Excepción SQL.
   *  @exception   GcqsQuerySystemException  Excepción del sistema GCQS.
   */
    private void prepare(int nBrowseMode) throws SQLException,
        GcqsQuerySystemException
    {
        String sQueryToken="";

        // Lanzar excep la bloques y array de querys no coinciden
        if (vArguments.size()!=2)
        {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

        if (!openConnections())
        {
            throw new SQLException(strError);
        }

        sQueryToken="SELECT COD AS CODIGO,DES AS DESCRIPCION, "+
        " ORDEN AS FILTRAR, "+
        " COD_ALTER AS AREA "+
        " FROM CENBDT_TABLA "+
        " WHERE IDTAB ='O1S' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = ?)";

        // nBrowseMode is passed to JDBC as the result set type, and the result sets are always
        // read-only.
        ps0=conndbcenope.prepareStatement(sQueryToken, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);

        // This is the COD_IDIOMA placeholder. Rows with a null COD_IDIOMA match for every
        // language.
        ps0.setString(1, strLanguageUser);

        // In JDBC, zero means no row limit.
        ps0.setMaxRows(0);


        sQueryToken="SELECT COD_CAMPO, "+
          "  CENBDT_TRASLATE_TEXT (DES_CAMPO, ?) "+
          " as DES_CAMPO, "+
          "  IND_OBLIGATORIO, COD_NODO_ASOCIADO "+
          " FROM CENOPE_PTCC_CONFIGURACION "+
          " WHERE IND_OBLIGATORIO = 1";

        ps1=conndbcenope.prepareStatement(sQueryToken, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);

        // Here the language is the second argument of CENBDT_TRASLATE_TEXT, so DES_CAMPO comes
        // back translated.
        ps1.setString(1, strLanguageUser);

        ps1.setMaxRows(0);


    }

    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
        // An empty pattern would make indexOf match at startIdx forever without advancing, so the
        // input is returned unchanged.
        if (aOldPattern.equals(""))
            return aInput;

        StringBuffer result = new StringBuffer();
        // Startindex  und Idx von aOldPattern
        int startIdx = 0;
        int idxOld = 0;
        while((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
        {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            // Scanning resumes after the match, so inserted text is never rescanned. For example,
            // replaceLanguage("aXbX", "X", "ES") gives "aESbES", and ("aa", "a", "aa") gives
            // "aaaa".
            startIdx = idxOld + aOldPattern.length();
        }
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    /**
     * Método que abre las conexiones a la base de datos extrayéndolas del pool
     * de conexiones.
     * @return  true si no hubo errores.
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError=new String();

        if (!bSetConnection)
        {
            try
            {
                // A connection already held is reused. The pool is asked only when there is none
                // and the connection was not set from outside.
                if (conndbcenope == null)
                {
                    conndbcenope=refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_PERMISOS_ALTA");
                }
            }
            catch (Exception excp)
            {
                strError+="Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     * Método que devuelve las conexiones a base de datos al pool.
     * @return  true si no hubo error.
     */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError=new String();

        if (!bSetConnection)
        {
            try
            {
                if (conndbcenope != null)
                {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_PERMISOS_ALTA", conndbcenope);
                }
            }
            catch (Exception excp)
            {
                strError+="Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }

            // This is cleared even if freeConnection threw, so the next openConnections fetches a
            // new connection instead of reusing this one.
            conndbcenope = null;
        }

        return bOk;
    }

    /**
     * Ejecución de los preparadores.
     * @return   true si no hubo error.
     * @exception   GcqsQuerySystemException  Excepción del sistema GCQS.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(2);
            Vector vQueryArgument;
            Vector vResultSetQuery;

            vQueryArgument = (Vector)vArguments.get(0);

            // Neither query takes caller arguments, since the language comes from init. Each
            // argument block must therefore be an empty Vector, otherwise code 1 is raised.
            if (vQueryArgument.size()!=0)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PTCC_AREAS_AUTORIZ");
            // Each entry is a pair of [query name, ResultSet]. getResultSet and callers of
            // getResults read the ResultSet from index 1.
            vResultSetQuery.add(1, ps0.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

            vQueryArgument = (Vector)vArguments.get(1);

            if (vQueryArgument.size()!=0)
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PTCC_CAMPOS_OBLIG_DATA");
            vResultSetQuery.add(1, ps1.executeQuery());

            vResultSetAux.add(1, vResultSetQuery);

            // vResultSet is replaced only after both queries have run. If either query fails, the
            // previous results, or null, stay in place.
            vResultSet=vResultSetAux;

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
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
