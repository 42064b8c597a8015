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
* Clase QueryExecutor para el servlet de GCQS<br>
*	Apuntes Varios: Esta serie de tablas realiza una primera consulta retornando masas precargadas con as que el usuario da de alta documentos, loslistados retornados pueden ser susceptibles de mostrarse en un componente combo<br>
*/
public class CENOPE_MET_DEGE_DATOS_ALTA implements IExecutorMethod {

    /** Texto con el error. */
    private String strError = null;

    /** Nombre del método. */
    private String strMethodName = null;

    /** Vector con los argumentos. */
    private Vector vArguments = null;

    /** ResultSets. */
    private Vector vResultSet = null;

    /** Boolean con el flag que indica si se ha pasado una connection. */
    private boolean bSetConnection = false;

    /** Idioma de usuario. */
    private String strLanguageUser = null;

    /** Statement. */
    private PreparedStatement ps = null;

    /** Statement. */
    private PreparedStatement psReposiciones = null;

    /** refPool. */
    private Pool refPool = Pool.getInstance();

    /** Conn. */
    private Connection conndbcenope = null;


    /**
    * Este método prepara el ejecutor para su uso posterior.<br>
    *
    * @param strMethod	El nombre del método de servicio a ejecutar
    * @param vArgumentValues	Los valores de los argumentos usados durante la ejecución
    * @param lUserId	código de usuario conectado
    * @param strUserName	Nombre del usuario conectado
    * @param lProfileId	Código de perfil del usuario conectado
    * @param strLanguage	Idioma seleccionado
    * @param strCountry	País seleccionado
    */
    public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
    {
        // The method name is only stored. The two queries run are always the ones built in
        // prepare.
        strMethodName = strMethod;
        // El idioma se inserta dentro de un literal SQL: se escapan las comillas simples
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        // The caller's vector is kept by reference, so its two blocks are read only when execute
        // runs.
        vArguments = vArgumentValues;
    }


    /**
    * Este método permite cambiar la conexión a utilizar internamente por
    * la aplicación.<br>
    * Si es utilizado, debe llamarse mientras la aplicación se encuentra en un estado inicial..<br>
    *
    * @param conn	Una nueva conexión de datos para usar
    */
    public void setConnection(Connection conn) {
        // A null connection is ignored, and the pooled connection stays in use.
        if(conn != null) {
           // Any pooled connection is handed back first. Once bSetConnection is set, the pool is
           // never used again, and the caller owns closing this connection.
           closeConnections();
           conndbcenope = conn;
           bSetConnection = true;
        }
    }



    /**
    * Obtener el número máximo de registros del resultset.<br>
    *
    * @return Vector con el número máximo de registros del resultset, en el mismo orden que en ellos fueron declarados como salida.<br>
    */
    public Vector getMaxNumberOfRecords() {
        // There is one entry per result set in getResultSet order, motives first and repositions
        // second. The value 0 matches setMaxRows(0), meaning no row limit.
        Vector vMaxNumberOfRecords = new Vector(2);
        vMaxNumberOfRecords.add(0,new Integer(0));
        vMaxNumberOfRecords.add(1,new Integer(0));
        return vMaxNumberOfRecords;
    }


    /**
    * Devuelve el resultset para una query con el nombre dado. Si la query no existe en el método ejecutado, excepción.<br>
    *
    * @param strQueryName	Nombre de la query declarada en los resultsets generados por la ejecución del método
    * @return ResultSet generado por la ejecución
    * @exception NameNotFoundException	Si la query con nombre 'name' no existe en el método ejecutado
    */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // This is valid only after a successful execute, because vResultSet is null before that.
        // Names are matched exactly. Index 0 of vResultSet holds the motives list and index 1 the
        // repositions list.
        if(strQueryName.equals("CENOPE_QRY_INGE_LISTMOTIVOS")) return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        if(strQueryName.equals("CENOPE_QRY_DEGE_LISTAREPOSICIONES")) return (ResultSet)((Vector)vResultSet.get(1)).get(1);
        else
            throw new NameNotFoundException(13,strQueryName);
    }


    /**
    * Este método ejecuta el método de servicio sobre el que ha sido preparado el ejecutor.<br>
    * No se admite la ejecución dinámica de un método distinto.<br>
    * Llama a <code>execute(java.sql.ResultSet.TYPE_FORWARD_ONLY)</code> internamente<br>
    *
    * @return booleano indicando si la ejecución se realizó sin errores
    * @exception GcqsQuerySystemException Cuando se produce un error
    */
    public boolean execute() throws GcqsQuerySystemException
    {
        // Uses the arguments given to init, with forward-only as the default browse mode.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }


    /**
    * Este método ejecuta el método de servicio sobre el que ha sido preparado el ejecutor.<br>
    * No se admite la ejecución dinámica de un método distinto.<br>
    *
    * @param nBrowseMode	Especifica si las consultas devolverán ResultSets navegables de algún modo
    * @return booleano indicando si la ejecución se realizó sin errores
    * @exception GcqsQuerySystemException Cuando se produce un error
    */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try {
            closeStatements();
            // prepare runs first so that both statements exist before arguments are bound.
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException e){ throw e; }
        catch(SQLException e){ throw new GcqsQuerySystemException(-1,e.toString()); }
    }


    /**
    * Este método ejecuta el método de servicio dado.<br>
    * Equivale a llamar a <code>execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY)</code>.<br>
    *
    * @param strMethod	El nombre del método de servicio a ejecutar
    * @param vArgumentsParam	Los valores de proveedor para los parámetros de entrada Los valores se pueden pasar mediante un <code>isf.types.IType</code> u <code>Object</code>.<br>
    *<pre>vArgumentsParam.add(new Integer(1111));</pre>
    * o bien<br>
    *<pre>vArgumentsParam.add(new JInteger(1111));</pre>
    * Para <code>Date</code>, se pueden usar los métodos <code>toString(int ansiSQLType)</code> y <code>toString(int ansiSQLType,String formatPattern)</code> de <code>isf.types.JDateTime</code>:<br>
    *<pre>vArgumentsParam.add(myDate.toString(Types.DATE,"yyyy-MM-dd"));</pre>
    *<pre>vArgumentsParam.add(new JDateTime().toString(Types.TIMESTAMP));</pre>
    * o mediante <code>JTimestamp</code>, <code>JSQLTimestamp</code>, <code>JDate</code> y <code>JSQLDate</code><br>
    *<pre>vArgumentsParam.add(new JTimestamp().setValue("2.999.12.31 00:00:00"));</pre>
    *<pre>vArgumentsParam.add(new JSQLTimestamp().setValue("2.999.12.31 00:00:00"));</pre>
    * Las tres últimas formas de operar son equivalentes.<br>
    *<pre >El proveedor <code>vArgumentsParam</code> se comporta como una matriz, en este caso de dos dimensiones, donde cada elemento es, a su vez, un vector.<br>
    *Cada bloque de argumentos deberá declararse como un vector de sus argumentos.<br>
    *Todas las consultas ejecutadas en un método (bloques) deberán definir un vector para sus argumentos, incluso si no requieren argumentos.<br>
    *Así, vArgumentsParam será el vector de bloques de argumentos del método para ser ejecutado.<br></pre>
    * @return booleano indicando si la ejecución se realizó sin errores
    * @exception GcqsQuerySystemException Cuando se produce un error
    */
    public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }


    /**
    * Este método ejecuta el método de servicio dado.<br>
    *
    * @param strMethod	El nombre del método de servicio a ejecutar
    * @param vArgumentsParam	Los valores de proveedor para los parámetros de entrada Los valores se pueden pasar mediante un <code>isf.types.IType</code> u <code>Object</code>.<br>
    *<pre>vArgumentsParam.add(new Integer(1111));</pre>
    * o bien<br>
    *<pre>vArgumentsParam.add(new JInteger(1111));</pre>
    * Para <code>Date</code>, se pueden usar los métodos <code>toString(int ansiSQLType)</code> y <code>toString(int ansiSQLType,String formatPattern)</code> de <code>isf.types.JDateTime</code>:<br>
    *<pre>vArgumentsParam.add(myDate.toString(Types.DATE,"yyyy-MM-dd"));</pre>
    *<pre>vArgumentsParam.add(new JDateTime().toString(Types.TIMESTAMP));</pre>
    * o mediante <code>JTimestamp</code>, <code>JSQLTimestamp</code>, <code>JDate</code> y <code>JSQLDate</code><br>
    *<pre>vArgumentsParam.add(new JTimestamp().setValue("2.999.12.31 00:00:00"));</pre>
    *<pre>vArgumentsParam.add(new JSQLTimestamp().setValue("2.999.12.31 00:00:00"));</pre>
    * Las tres últimas formas de operar son equivalentes.<br>
    *<pre >El proveedor <code>vArgumentsParam</code> se comporta como una matriz, en este caso de dos dimensiones, donde cada elemento es, a su vez, un vector.<br>
    *Cada bloque de argumentos deberá declararse como un vector de sus argumentos.<br>
    *Todas las consultas ejecutadas en un método (bloques) deberán definir un vector para sus argumentos, incluso si no requieren argumentos.<br>
    *Así, vArgumentsParam será el vector de bloques de argumentos del método para ser ejecutado.<br></pre>
    * @param nBrowseMode	Especifica si las consultas devolverán ResultSets navegables de algún modo
    * @return booleano indicando si la ejecución se realizó sin errores
    * @exception GcqsQuerySystemException Cuando se produce un error
    */
    public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
    {
        try {
            // Closes both previous statements, which also closes the ResultSets they returned, and
            // releases a pooled connection. Earlier results can't be read after this.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException e){ throw e; }
        catch(SQLException e){ throw new GcqsQuerySystemException(-1,e.toString()); }
    }


    /**
    * Obtener los resultados de la ejecución.<br>
    *
    * @return Vector con los resultados de la ejecución
    */
    public Vector getResults() {
        return vResultSet;
    }



    /**
    * Cierra los Statements devueltos por getResults() y libera la conexión.<br>
    *
    * @exception SQLException Cuando se produce un error
    */
    public void closeStatements() throws SQLException
    {
        // strError is reset so that messages from earlier calls are not reported again.
        strError = new String();
        boolean bError = false;
        try { if(ps != null) ps.close(); }
        catch(SQLException sqlex) { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
        ps = null;
        // The second statement is closed even if the first close failed, and messages from both
        // accumulate in strError.
        try { if(psReposiciones != null) psReposiciones.close(); }
        catch(SQLException sqlex) { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
        psReposiciones = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(!bError && bConnOk) return;
        else throw new SQLException(strError);
    }




    /**
    * Este método prepara el ejecutor para su uso posterior.<br>
    *
    * @param nBrowseMode	Especifica si las consultas devolverán resultados navegables de algún modo
    * @exception SQLException Cuando se produce un error
    * @exception GcqsQuerySystemException Cuando se produce un error
    */
    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
    {
        // Exactly two argument blocks are required, one per query, even though the second query
        // takes no parameters. A mismatch fails with code 6 before any connection is taken.
        if(vArguments.size() != 2) throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
        if(!openConnections()) throw new SQLException(strError);
        String sQuery = "SELECT A.ID_INGE_REL_MOTIVO_TIPOGR ,CENBDT_TRASLATE_VIEWID('O1I', 'DES', A.COD_MOTIVOS , 'LAN_i18N') AS \"DES_CORT_MOTIVOS\" , A.COD_MOTIVOS   FROM CENOPE_INGE_REL_MOTIVO_TIPOGR A   WHERE A.COD_TIPO_GRUPO = ?   ORDER BY DES_CORT_MOTIVOS";
        // The first query has the marker inside a quoted SQL literal. The language from init,
        // upper-cased with its single quotes doubled, is spliced in there, so "es" yields 'ES'.
        sQuery = replaceLanguage(sQuery,"LAN_i18N",strLanguageUser);
        ps = conndbcenope.prepareStatement(sQuery,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        ps.setMaxRows(0);
        // Rows whose COD_IDIOMA is null are returned alongside the rows for the user's language.
        String sQueryReposiciones = "SELECT COD AS COD_REPOSICIONES, DES AS DES_CORT_REPOSICIONES  FROM CENBDT_TABLA WHERE  IDTAB = 'O00' AND (COD_IDIOMA = 'LAN_i18N' OR COD_IDIOMA IS NULL) ORDER BY COD";
        sQueryReposiciones = replaceLanguage(sQueryReposiciones,"LAN_i18N",strLanguageUser);
        psReposiciones = conndbcenope.prepareStatement(sQueryReposiciones,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        // 0 means no limit on the rows returned.
        psReposiciones.setMaxRows(0);
    }


    /**
    * Sustituye todas las apariciones de aOldPattern en aInput por aNewPattern.<br>
    */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
        // An empty pattern returns the input unchanged. Without this check, indexOf would keep
        // matching at startIdx without advancing, and the loop would never end.
        if ( aOldPattern.equals("") ){
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // Matches are replaced left to right without overlap. For example, replacing "aa" with "X"
        // in "aaa" gives "Xa", and replacing the marker with "ES" in "COD_IDIOMA = 'LAN_i18N'"
        // gives "COD_IDIOMA = 'ES'".
        while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            startIdx = idxOld + aOldPattern.length();
        }
        result.append(aInput.substring(startIdx));
        return result.toString();
    }


    /**
    * Obtiene las conexiones.<br>
    *
    * @return booleano indicando si se pudieron obtener las conexiones.<br>
    */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        // With a caller-supplied connection nothing is opened. A pooled connection that is already
        // held is reused rather than requested again.
        if(!bSetConnection) {
           try {
               if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_DEGE_DATOS_ALTA");
           }
           catch(Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
        }
        return bOk;
    }


    /**
    * Libera las conexiones.<br>
    *
    * @return booleano indicando si se pudieron liberar las conexiones.<br>
    */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        if(!bSetConnection) {
           try {
               if(conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_DEGE_DATOS_ALTA",conndbcenope);
           }
           catch(Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
           // The reference is dropped even if freeing fails, so the next openConnections asks the
           // pool for a new connection.
           conndbcenope = null;
        }
        return bOk;
    }


    /**
    * Este método ejecuta los métodos asociados al método de servicio anteriormente preparado.<br>
    *
    * @return booleano indicando si la ejecución se realizó sin errores
    * @exception GcqsQuerySystemException Cuando se produce un error
    */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        // GcqsQuerySystemException is rethrown as is. SQL errors map to code -1, and any other
        // exception, such as a non-String argument, maps to code -2.
        try {
            Vector vResultSetAux = new Vector(2);

            Vector vQueryArgument = (Vector)vArguments.get(0);
            // The first block must hold exactly one value; otherwise the call fails with code 1.
            if(vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1,"Invalid number of arguments");

            // The value must be a String bound to COD_TIPO_GRUPO. Any other type fails the cast
            // and is reported with code -2.
            ps.setString(1,(String)vQueryArgument.get(0));
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_INGE_LISTMOTIVOS");
            // The ResultSet stays open on ps, so read it before closeStatements or the next
            // execute.
            vResultSetQuery.add(1,ps.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);

            Vector vQueryArgumentReposiciones = (Vector)vArguments.get(1);
            // The second block must be present and empty, because the repositions query has no
            // parameters; otherwise the call fails with code 1.
            if(vQueryArgumentReposiciones.size() != 0) throw new GcqsQuerySystemException(1,"Invalid number of arguments");

            Vector vResultSetQueryReposiciones = new Vector(2);
            vResultSetQueryReposiciones.add(0,"CENOPE_QRY_DEGE_LISTAREPOSICIONES");
            // If this query fails, the motives ResultSet already opened is not published, because
            // vResultSet is assigned only afterwards.
            vResultSetQueryReposiciones.add(1,psReposiciones.executeQuery());
            vResultSetAux.add(1,vResultSetQueryReposiciones);

            // vResultSet is replaced only after both queries have run. On any exception it keeps
            // its previous value.
            vResultSet = vResultSetAux;
            return true;
        }
        catch(SQLException sqlex) { throw new GcqsQuerySystemException(-1,sqlex.toString()); }
        catch(GcqsQuerySystemException e){ throw e; }
        catch(Exception ex) { throw new GcqsQuerySystemException(-2,ex.toString()); }
    }

}
