package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Consulta que recoje la informacion del catalogo de parametros generales, filtrando por clase, tipo de grupo y
 * codigo.
 */
public class CENOPE_MET_CEI_PAR_GEN implements IExecutorMethod {
    /**
     * Mensaje de error
     */
    private String strError = null;

    /**
     * Metodo a ejecutar
     */
    private String strMethodName = null;

    /**
     * Argumentos para las querys a ejecutar.
     * Debe contener un bloque de argumentos por cada query a ejecutar.
     * Los bloques deben estar ordenados de acuerdo al orden de definicion de las prepared statements.
     * El bloque de argumentos es un vector de datos en cada caso, de tal forma que cada posicion corresponde a un
     * argumento.
     */
    private Vector vArguments = null;

    /**
     * El conjunto de resultsets resultantes de ejecutar las querys
     * Cada elemento de esta estructura de datos corresponde a un resultset.
     * Cada uno de estos elementos tendra un vector con dos elementos.
     * El vector tendra:
     * Vector[0]: El nombre de la query que se ha ejecutado para obtener este resultset.
     * Vector[1]: El objeto ResultSet que contiene el resultado.
     */
    private Vector vResultSet = null;

    /**
     * Flag para identificar si la conexion con la base de datos ha sido establecida externamente o por este componente.
     */
    private boolean bSetConnection = false;


    /*
     * *************************************************************************************************************
     * *************************************************************************************************************
     * ********************* DEFINICION OBJETOS PARA CONEXION A BASES DE DATOS Y PARA FORMAR LAS QUERYS ****************
     * *************************************************************************************************************
     * *************************************************************************************************************
     */

    /**
     * El prepared statement a utilizar
     */
    private PreparedStatement preparedStatement = null;

    /**
     * Referencia al POOL de conexiones
     */
    private Pool refPool = Pool.getInstance();

    /**
     * Conexion con la BBDD que lleva los datos operativos.
     */
    private Connection conndbcenope = null;


    /**
     * Metodo que se lanza justo despues de realizar el new de la instancia. Se usa para pasar los parametros de
     * entrada.
     * @param strMethod Metodo que se ejecuta para este resultset.
     * @param vArgumentValues Vector con los parametros del metodo a ejecutar.
     * @param lUserId Id del usuario que ejecuta el metodo.
     * @param strUserName Nombre identificativo del usuario que ejecuta el metodo.
     * @param lProfileId Perfil del usuario que ejecuta el metodo.
     * @param strLanguage Identificador del idioma.
     * @param strCountry Identificador del pais.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
                     long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * Permite establecer la conexion existente sobre la que operar sin necesidad de que este componente acceda al Pool
     * en ningun momento.
     * @param conn Conexion con la base de datos.
     */
    @Override
	public void setConnection(Connection conn) {
        // A null connection is ignored. Any pooled connection is released before the flag is set,
        // because once bSetConnection is true the pool is never touched again. The supplied
        // connection is never closed by this class.
        if(conn != null){
            //primero cerramos las conexiones
            closeConnections();
            //seteamos la unica conexion que se va a utilizar.
            conndbcenope = conn;
            //seteamos el flag para que sepamos que con esta conexion es suficiente.
            bSetConnection = true;
        }//if(conn != null){
    }

    /**
     * Permite obtener el numero maximo de registros que se permite obtener por cada una de las querys que contiene
     * esta QST.
     * @return El vector con el numero maximo de registros para cada una de las querys.
     */
    @Override
	public Vector getMaxNumberOfRecords() {
        //el vector que devolveremos.
        Vector vMaxNumberOfRecords = new Vector(1);

        //numero maximo de registros de la unica query
        vMaxNumberOfRecords.add(0, (new Integer(0)));

        //devolvemos el vector
        return vMaxNumberOfRecords;
    }

    /**
     * Devuelve el ResultSet correspondiente a la QST identificada por el nombre method.
     * Si no existe dara una excepcion
     * @param strQueryName Nombre que identifica la QS.
     * @return El ResultSet correspondiente al method.
     * @exception  NameNotFoundException  Si el nombre de la QS no existe.
     */
    @Override
	public ResultSet getResultSet(String strQueryName)
            throws NameNotFoundException {
        //comprobamos si tiene el nombre de la unica query
        if (strQueryName.equals("CENOPE_QRY_CEI_PAR_GEN")) {
            //se ha encontrado
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        }

        //si no lo hemos encontrado salimos con excepcion.
        throw new NameNotFoundException(13L, strQueryName);
    }

    /**
     * Ejecuta el metodo.
     * El metodo que se lanza es el que se ha cargado en el inicializador de esta clase y sus parametros son los que se
     * indicaron en el metodo init.
     * @return TRUE ejecucion con exito.
     * @exception  GcqsQuerySystemException  Cualquier otro tipo de error cualificado.
     */
    @Override
	@SuppressWarnings("cast")
	public boolean execute() throws GcqsQuerySystemException {
        //vamos a obligar a que se utilice un ResultSet de solo avance
        boolean bOk = false;

        int nBrowseMode = ResultSet.TYPE_FORWARD_ONLY;
        bOk = execute(nBrowseMode);

        return (bOk);

    }

    /**
     * Ejecuta el metodo.
     * El metodo que se lanza es el que se ha cargado en el inicializador de esta clase y sus parametros son los que se
     * indicaron en el metodo init.
     * @param nBrowseMode Tipo del ResultSet de callback (no se utiliza en esta query).
     * @return TRUE ejecucion con exito.
     * @exception  GcqsQuerySystemException  Cualquier otro tipo de error cualificado.
     */
    @Override
	@SuppressWarnings("cast")
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        //el resultado devuelto.
        boolean bOk = false;

        // Uses the method and arguments stored by init. A wrong block or argument count fails with
        // code 6 or 1, and SQL errors come out as code -1.
        try {
            closeStatements();
            //preparamos la ejecucion
            prepare(nBrowseMode);
            //ejecutamos la query
            bOk = executeQuerys();

        }// fin de TRY
        catch (GcqsQuerySystemException ex) {
            //volvemos a lanzar la excepcion
            throw ex;
        }// fin de CATCH
        catch (SQLException ex) {
            //nuestra excepcion particular
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }//fin de CATCH

        //devolvemos el resultado.
        return bOk;

    }

    /**
     * Ejecuta uno de los metodos incluidos en esta QT con los correspondientes argumentos.
     * El metodo es el primer argumento.
     * Los argumentos van en un vector de vectores. Cada vector es el conjunto de argumentos para las sentencias SQL que
     * requiera el metodo seleccionado.
     * @param strMethod Metodo a ejecutar
     * @param vArgumentsParam Vector con los parametros del metodo a ejecutar.
     * @return TRUE ejecucion con exito.
     * @exception  GcqsQuerySystemException  Cualquier otro tipo de error cualificado.
     */
    @Override
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        //el resultado devuelto.
        boolean bOk = false;

        //vamos a obligar a que se utilice un ResultSet de solo avance
        int nBrowseMode = ResultSet.TYPE_FORWARD_ONLY;

        //preparamos la ejecucion
        bOk = execute(strMethod, vArgumentsParam, nBrowseMode);

        //devolvemos el resultado.
        return bOk;
    }

    /**
     * Ejecuta uno de los metodos incluidos en esta QST con los correspondientes argumentos.
     * El metodo es el primer argumento.
     * Los argumentos van en un vector de vectores. Cada vector es el conjunto de argumentos para las sentencias SQL que
     * requiera el metodo seleccionado.
     * @param strMethod Metodo a ejecutar por la QS.
     * @param vArgumentsParam Vector con los parametros del metodo a ejecutar.
     * @param nBrowseMode Tipo del ResultSet de callback (no se utiliza en esta query).
     * @return TRUE ejecucion con exito.
     * @exception  GcqsQuerySystemException  Cualquier otro tipo de error cualificado.
     */
    @Override
	@SuppressWarnings("cast")
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        //el resultado devuelto.
        boolean bOk = false;

        // closeStatements runs first. Closing the statement also closes any ResultSet obtained
        // from it, and it returns a pooled connection, so prepare takes a new one. A connection
        // given through setConnection stays in use.
        try {
            //cerramos los statements si no lo estaban ya cerrados.
            closeStatements();
            //almacenamos el metodo
            strMethodName = strMethod;
            //almacenamos los argumentos.
            vArguments = vArgumentsParam;
            //preparamos la ejecucion
            prepare(nBrowseMode);
            //ejecutamos la query
            bOk = executeQuerys();

        }// fin de TRY
        catch (GcqsQuerySystemException ex) {
            //volvemos a lanzar la excepcion
            throw ex;
        }// fin de CATCH
        catch (SQLException ex) {
            //nuestra excepcion particular
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }//fin de CATCH

        //devolvemos el resultado.
        return bOk;

    }

    /**
     * Devuelve el vector de resultados de la ejecucion de execute.
     * Siempre es el ultimo ejecutado.
     * @return Vector El vector de resultsets.
     */
    @Override
	public Vector getResults() {
        // Null until the first successful execution. Element 0 holds the query name and its
        // ResultSet.
        return vResultSet;
    }

    /**
     * Cierra todos los Statements correspondientes a las querys de la QST.
     * @exception  SQLException  Cualquier error SQL que se produzca irrecuperable.
     */
    @Override
	public void closeStatements() throws SQLException {
        //objeto excepcion
        boolean bError = false;
        strError = new String();

        try {
            //cerramos el prepared statement
            if (preparedStatement != null) {
                preparedStatement.close();
            }//if (preparedStatement != null){
        }//fin de try
        catch (SQLException sqlex) {
            //actualizamos el error
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" +
                       sqlex.getSQLState() + "\r\n";
            // Even when close fails, the reference is still cleared and the pooled connection
            // still released. The SQLException is thrown only after both steps.
            bError = true;
        }//fin de CATCH

        //valoramos la referencia al statement a null para que el garbage collector trabaje cuanto antes.
        preparedStatement = null;

        //cerramos las conexiones que fueron abiertas.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            //ha habido error por lo tanto lanzamos excepcion.
            throw new SQLException(strError);
        }//if(){

        //no ha habido error
    }

    /**
     * Prepara los argumentos para la query y el prepared statement de cara a una ejecucion.
     * @param nBrowseMode Tipo del ResultSet (no se utiliza en esta query).
     * @exception  SQLException  If a database access error occurs.
     * @exception  GcqsQuerySystemException  Cualquier otro error distinto a los de SQL.
     */
    @SuppressWarnings("cast")
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

        // PARA ESTA QUERY RECIBIMOS 8 PARAMETROS
        int nArgument = 8;

        //variable que almacenara la query para ser usada con el nuevo esquema Pattern Template SQL
        PatternTemplateSQL patternSql = null;
        //flag para controlar si lo que se intenta setear es tipo primitivo o array
        boolean bArrayExpected = false;
        //bloque de comprobacion de argumentos (se ejecuta una sola vez)
        while (true){
            //comprobacion del numero de argumentos
            if (vArguments.size() != 1) {
                //excepcion de inconsistencias en el numero de argumentos y el numero de querys
                throw new GcqsQuerySystemException(6L,
                                                   "Arguments blocks and number queries do not match");
            }//if (vArguments.size() != 1){

            //abrimos las conexiones
            if (!openConnections()) {
                //lanzamos la excepcion.
                throw new SQLException(strError);
            }

            //CREAMOS TODOS LOS PREPARED STATEMENTS

            //la query CENOPE_QRY_CEI_PAR_GEN.
            Vector vQueryArgument = (Vector) vArguments.get(0);
            //comprobacion del numero de argumentos para la query
            if (vQueryArgument.size() != nArgument) {
                //excepcion de numero de argumentos incorrecto
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }//if (vQueryArgument.size() != nArguments){

            //str intermedia para contener la query
            patternSql = new PatternTemplateSQL
            ("SELECT ID_PAR_GEN , " +
            "  \t COD_PAR_GEN , " +
            "  \t DES_PAR_GEN , " +
            "  \t COD_PAR_CLA , " +
            "  \t COD_TIP_GRU , " +
            "  \t OPTIMIST_LOCK " +
            "  FROM CENOPE_CEI_PAR_GEN " +
            "  WHERE ( " +
            "  \t ( 1 = ? AND COD_PAR_CLA IN ( ? ) ) " +
            "  \t OR ( 0 = ? AND COD_PAR_CLA IS NOT NULL ) " +
            "  \t OR ( 1 = ? AND COD_PAR_CLA IS NULL ) " +
            "  \t )  " +
            "  \t AND " +
            "  \t ( " +
            "  \t ( 1 = ? AND COD_TIP_GRU = ? ) " +
            "  \t OR ( 0 = ? AND COD_TIP_GRU IS NOT NULL ) " +
            "  \t OR ( 1 = ? AND COD_TIP_GRU IS NULL ) " +
            "  \t ) " +
            //COD_PAR_LIKE
            "  \t AND " +
            "  \t ( 0 = ? OR UPPER ( COD_PAR_GEN ) LIKE \'%\' || UPPER ( ? ) || \'%\' )"
            );

            // Template positions 0 to 9 follow the placeholders in the query text. The argument
            // vector supplies them as follows: 0 class codes (String[]), 1 class flag (used at
            // positions 0 and 2), 2 null-class flag, 3 group type, 4 group flag (used at positions
            // 4 and 6), 5 null-group flag, 6 code-filter flag, 7 code text. Eight arguments are
            // always required.
            try{
                //cambiamos la variable para identificar si es array o primitivo
                bArrayExpected = false;
                // With argument 1 = "1", only classes in the array match. With "0", any non-null
                // class matches. Argument 2 = "1" also admits rows without a class. For example,
                // {"A","B"}, "1", "0" returns only classes A and B.
                patternSql.setArgument(0, (String) vQueryArgument.get(1), 1); //IND_DATOS
                //cambiamos la variable para identificar si es array o primitivo
                bArrayExpected = true;
                //comprobamos que el array no este vacio.
                if(((String[])(String[])vQueryArgument.get(0)).length == 0){
                    // An IN list with no items is not valid SQL, so an empty array is rejected
                    // with code 19 before any further binding. The array is required even when
                    // argument 1 is "0".
                    throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
                }//if(((String[])vQueryArgument.get(0)).length == 0){
                // The whole array fills the single IN placeholder, and any length above zero is
                // accepted.
                patternSql.setArgumentArray(1, (String[])(String[])vQueryArgument.get(0), 0);  //COD_PAR_CLA_ARRAY
                //cambiamos la variable para identificar si es array o primitivo
                bArrayExpected = false;
                patternSql.setArgument(2, (String) vQueryArgument.get(1), 1); //IND_DATOS
                //cambiamos la variable para identificar si es array o primitivo
                bArrayExpected = false;
                patternSql.setArgument(3, (String) vQueryArgument.get(2), 1); //IND_GEN
                //cambiamos la variable para identificar si es array o primitivo
                bArrayExpected = false;
                // Argument 4 = "1" keeps rows whose group type equals argument 3. "0" keeps any
                // non-null group type, and argument 5 = "1" adds rows without one.
                patternSql.setArgument(4, (String) vQueryArgument.get(4), 1); //IND_DATOS
                //cambiamos la variable para identificar si es array o primitivo
                bArrayExpected = false;
                patternSql.setArgument(5, (String) vQueryArgument.get(3), 0); //COD_TIP_GRU
                //cambiamos la variable para identificar si es array o primitivo
                bArrayExpected = false;
                patternSql.setArgument(6, (String) vQueryArgument.get(4), 1); //IND_DATOS
                //cambiamos la variable para identificar si es array o primitivo
                bArrayExpected = false;
                patternSql.setArgument(7, (String) vQueryArgument.get(5), 1); //IND_GEN
                //cambiamos la variable para identificar si es array o primitivo
                bArrayExpected = false;
                // Argument 6 = "0" disables the code filter. Otherwise argument 7 is matched
                // case-insensitively anywhere in COD_PAR_GEN, so "ab" matches "XABY".
                patternSql.setArgument(8, (String) vQueryArgument.get(6), 1); //IND_DATOS
                //cambiamos la variable para identificar si es array o primitivo
                bArrayExpected = false;
                patternSql.setArgument(9, (String) vQueryArgument.get(7), 0); //COD_PAR_LIKE
            }catch(ClassCastException ex){
                // bArrayExpected is set before every bind, so a ClassCastException reports code 11
                // when a String[] was expected and code 12 when a String was expected.
                throw new GcqsQuerySystemException((bArrayExpected)?11L:12L, ((bArrayExpected)?"An array value":"A primitive value") + " was expected");
            }

            // The loop body runs once, and this break is what ends it. Without it the checks and
            // binds would repeat forever. After the loop the statement is built with nBrowseMode as
            // its result set type, read-only. A template
            // with unfilled positions fails as NotEnoughArgumentsException, is wrapped as an
            // SQLException and is reported with code -1.
            break;
        } //while (true){

        //LLEGADO A ESTE PUNTO SE CREA EL PREPARED STATEMENT CON LA QUERY COMPLETA
        try{
            //creamos el prepared statement
            preparedStatement = conndbcenope.prepareStatement(patternSql.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);

            //sin limite de registros
            preparedStatement.setMaxRows(0);

        }catch(NotEnoughArgumentsException neaex){
            //la envolvemos en una SQLException.
            throw new SQLException(neaex.toString());
        }

    }

    /**
     * Abre la conexion con la base de datos. Se llama cada vez que queremos ejecutar.
     * @return TRUE apertura con exito FALSE ha habido algun error en al apertura.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        // With an external connection nothing is taken from the pool and true is returned.
        if(!bSetConnection){
            try {
                // An existing connection is kept, so repeated calls reuse it instead of taking a
                // second one from the pool.
                if(conndbcenope == null){
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_PAR_GEN");
                }
            
            }//fin de TRY
            catch (Exception excp) {
                //actualizamos el mensaje de error
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";

                //indicamos que hubo error
                bOk = false;
            }//fin de CATCH
        }//if(!bSetConnection){

        return bOk;
    }

    /**
     * Cierra la conexion con la base de datos. Se llama al cerrar los statements o al establecer una conexion externa.
     * @return TRUE cerrado con exito FALSE ha habido algun error en el cierre.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        // An external connection is left open for its owner to close.
        if(!bSetConnection){
            try {
                if (conndbcenope != null){
                    // The reference is cleared below even if this throws, so the same connection
                    // is never handed back twice.
                    refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_PAR_GEN", conndbcenope);
                }
            }//fin de TRY
            catch (Exception excp) {
                //actualizamos el mensaje de error
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                //indicamos que hubo error
                bOk = false;
            }//fin de CATCH

            //valoramos la referencia a la conexion a null para que el garbage collector trabaje cuanto antes.
            conndbcenope = null;

        }//if(!bSetConnection){

        return bOk;
    }

    /**
     * Se definen en esta funcion todas las ejecuciones a establecer sobre la QS.
     * - Ejecuta las querys.
     * - Almacena los resultados en vResultSet.
     * @return TRUE ejecucion con exito.
     * @exception  GcqsQuerySystemException  Cualquier error que se produzca. Los posibles errores SQL se envuelven en
     *            GcqsQuerySystemException.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        //resultset intermedio: contiene todos los result set de las querys que deban ejecutarse
        Vector vResultSetAux = new Vector(1);

        // Nothing is bound here, because the values are already part of the statement text built
        // in prepare.
        try {

            //creamos el vector para el resultado
            Vector vResultSetQuery = new Vector(2);

            //nombre de la query
            vResultSetQuery.add(0, "CENOPE_QRY_CEI_PAR_GEN");
            // vResultSet is replaced only after executeQuery returns, so a failed execution does
            // not overwrite the previous Vector.
            vResultSetQuery.add(1, preparedStatement.executeQuery());

            //actualizamos la matriz de resultados
            vResultSetAux.add(0, vResultSetQuery);

            //asignamos los resultados.
            vResultSet = vResultSetAux;

        }//fin de TRY
        catch (SQLException sqlex) {
            //formamos la excepcion envolviendo en esta la SQLException; con esto ayudamos al debug
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }//fin de CATCH
        catch (Exception ex) {
            //formamos la excepcion envolviendo en esta la excepcion original; con esto ayudamos al debug
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }//fin de CATCH

        // Always true when it returns, because every failure leaves as an exception.
        return true;
    }
}
