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
*/
public class CENOPE_MET_DEGE_CONFIG_CAMPOS_NODO implements IExecutorMethod {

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
        // The method name is only stored. The query run is always the one built in prepare,
        // whatever name is given.
        strMethodName = strMethod;
        // strLanguage must not be null. It is upper-cased, e.g. "es" becomes "ES", before being
        // substituted for the LAN_i18N marker.
        strLanguageUser = strLanguage.toUpperCase();
        // The caller's vector is kept by reference, so its blocks are read only when execute runs.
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
           // Any pooled connection is handed back first. Once bSetConnection is set,
           // openConnections and closeConnections never touch the pool again, so the caller owns
           // closing this connection.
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
        // There is one entry per result set, in getResultSet order. The value 0 matches
        // setMaxRows(0) in prepare, meaning no row limit.
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0,new Integer(0));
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
        // The name is matched exactly and case-sensitively. In each result entry, element 0 is the
        // query name and element 1 is its ResultSet.
        if(strQueryName.equals("CENOPE_QRY_DEGE_CONFIG_CAMPOS_NODO")) return (ResultSet)((Vector)vResultSet.get(0)).get(1);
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
            // prepare runs first so that the connection and statement exist before arguments are
            // bound.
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
            // Closes the previous statement, which also closes any ResultSet it returned, and
            // releases a pooled connection. Results from an earlier run can't be read after this.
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
        // ps is cleared even if close fails, so the next prepare starts from a fresh statement.
        try { if(ps != null) ps.close(); }
        catch(SQLException sqlex) { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
        ps = null;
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
        // Exactly one argument block is required, because this method runs one query. A mismatch
        // fails with code 6 before any connection is taken.
        if(vArguments.size() != 1) throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
        // The pool error text collected in strError becomes the SQLException message.
        if(!openConnections()) throw new SQLException(strError);
        String sQuery = "SELECT COD_CAMPO AS COD_CAMPO,   DES_CAMPO as DES_CAMPO,   IND_OBLIGATORIO AS IND_OBLIGATORIO,   COD_NODO_APLICA AS COD_NODO_APLICA   FROM CENOPE_DEGE_CONFIG_CAMPOS   WHERE CENOPE_DEGE_CONFIG_CAMPOS.COD_NODO_APLICA = ?";
        // This query has no LAN_i18N marker, so the text is left unchanged.
        sQuery = replaceLanguage(sQuery,"LAN_i18N",strLanguageUser);
        ps = conndbcenope.prepareStatement(sQuery,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        // 0 means no limit on the rows returned.
        ps.setMaxRows(0);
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
        // in "aaa" gives "Xa", and replacing the marker with "ES" in "COD = 'LAN_i18N'" gives "COD
        // = 'ES'".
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
               if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_DEGE_CONFIG_CAMPOS_NODO");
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
               if(conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_DEGE_CONFIG_CAMPOS_NODO",conndbcenope);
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
        // exception, such as an unparsable number or a non-String argument, maps to code -2.
        try {
            Vector vResultSetAux = new Vector(1);

            Vector vQueryArgument = (Vector)vArguments.get(0);
            // The single block must hold exactly one value, the node code; otherwise the call
            // fails with code 1.
            if(vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1,"Invalid number of arguments");

            // The value must be a String holding a number. It is parsed as a double and truncated
            // toward zero, e.g. "42.9" binds 42 and "-3.5" binds -3.
            ps.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_DEGE_CONFIG_CAMPOS_NODO");
            // The ResultSet stays open on ps, so read it before closeStatements or the next
            // execute.
            vResultSetQuery.add(1,ps.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);

            // vResultSet is replaced only after the query has run. On any exception it keeps its
            // previous value.
            vResultSet = vResultSetAux;
            return true;
        }
        catch(SQLException sqlex) { throw new GcqsQuerySystemException(-1,sqlex.toString()); }
        catch(GcqsQuerySystemException e){ throw e; }
        catch(Exception ex) { throw new GcqsQuerySystemException(-2,ex.toString()); }
    }

}
