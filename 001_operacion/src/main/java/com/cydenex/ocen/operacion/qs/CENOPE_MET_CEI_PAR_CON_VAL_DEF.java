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
 * Consulta que recoje la informacion completa de un Grupo exclusivamente devolviendo los parametros configurables que
 * sean definitorios del vCEI.
 * - Se utiliza como entrada de datos el identificador del grupo del que hay que extraer toda la informacion.
 * - Se busca la informacion con respecto al grupo. Si este no posee ruta a traves del arbol lo que tenga asociado.
 *   Si el arbol posee ruta se informara tambien con respecto al elemento mas cercano, que puede ser o el area o un
 *   grupo inmediatamente superior al actual que tenga ruta.
 */
public class CENOPE_MET_CEI_PAR_CON_VAL_DEF implements IExecutorMethod {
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
        // The outer Vector must hold exactly one block, and that block exactly one String. Both
        // are checked only at execution.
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
        // because once bSetConnection is true, openConnections and closeConnections never touch
        // the pool. The supplied connection is never closed by this class.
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
        if (strQueryName.equals("CENOPE_QRY_CEI_PAR_CON_VAL_DEF")) {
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

        // Forward-only is the fixed mode when none is given.
        int nBrowseMode = ResultSet.TYPE_FORWARD_ONLY;
        bOk = execute(nBrowseMode);

        return (bOk);

    }

    /**
     * Ejecuta el metodo.
     * El metodo que se lanza es el que se ha cargado en el inicializador de esta clase y sus parametros son los que se
     * indicaron en el metodo init.
     * El argumento indica que tipo de ResultSet desea utilizar. TYPE_FORWARD_ONLY, TYPE_SCROLL_INSENSITIVE o
     * TYPE_SCROLL_SENSITIVE.
     * @param nBrowseMode Tipo del ResultSet de callback (TYPE_FORWARD_ONLY, TYPE_SCROLL_INSENSITIVE o
     *        TYPE_SCROLL_SENSITIVE).
     * @return TRUE ejecucion con exito.
     * @exception  GcqsQuerySystemException  Cualquier otro tipo de error cualificado.
     */
    @Override
	@SuppressWarnings("cast")
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        //el resultado devuelto.
        boolean bOk = false;

        // Uses the method and arguments stored by init. prepare fails with code 6 unless they hold
        // exactly one block, and SQL errors come out as code -1.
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
     * El argumento indica que tipo de ResultSet desea utilizar. TYPE_FORWARD_ONLY, TYPE_SCROLL_INSENSITIVE o
     * TYPE_SCROLL_SENSITIVE.
     * @param strMethod Metodo a ejecutar por la QS.
     * @param vArgumentsParam Vector con los parametros del metodo a ejecutar.
     * @param nBrowseMode Tipo del ResultSet de callback (TYPE_FORWARD_ONLY, TYPE_SCROLL_INSENSITIVE o
     *        TYPE_SCROLL_SENSITIVE).
     * @return TRUE ejecucion con exito.
     * @exception  GcqsQuerySystemException  Cualquier otro tipo de error cualificado.
     */
    @Override
	@SuppressWarnings("cast")
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        //el resultado devuelto.
        boolean bOk = false;

        // closeStatements runs first. Closing the statement also closes any ResultSet obtained
        // from it, so earlier results become unusable. It also returns a pooled connection, so
        // prepare takes a new one from the pool. A connection given through setConnection stays in
        // use.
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
        // Null until the first successful execution. Element 0 is a two-item Vector holding the
        // query name and its ResultSet.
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
        // Reset so messages from earlier calls are not carried into this one.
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
            // Even when close fails, the reference is still cleared below and the pooled
            // connection still released. The SQLException is thrown only after both steps.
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
     * Prepara los prepared statements de cara a una ejecucion.
     * @param nBrowseMode TYPE_FORWARD_ONLY, TYPE_SCROLL_INSENSITIVE o TYPE_SCROLL_SENSITIVE
     * @exception  SQLException  If a database access error occurs.
     * @exception  GcqsQuerySystemException  Cualquier otro error distinto a los de SQL.
     */
    @SuppressWarnings("cast")
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

        // The three placeholders are bound by position in executeQuerys: first the "? = 1" test,
        // then the id given to TO_NUMBER, then the "? <> 1" test. Adding or moving a placeholder
        // means changing those binds. Only stored values carrying the activated default flag are
        // returned. ELE_DECOD and VAL_ELE_DECOD choose their content from the mask code, and the
        // inner DECODE turns the count of mask entries into 0 or 1.
        String strTemp = null;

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

        //la query CENOPE_QRY_CEI_PAR_CON_VAL_DEF.
        strTemp =
        "SELECT CCPC.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO, " +
            "  \t CCPC.ID_PAR_CON, " + //Este es el que se devuelve como identificativo del param_con
            "  \t CCPC.ID_PAR_GEN, " +
            "  \t ( SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPC.ID_PAR_GEN ) AS COD_PAR_GEN , " +
            "  \t ( SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPC.ID_PAR_GEN ) AS DES_PAR_GEN , " +
            "  \t CCPC.FLG_PAR_CON_ADQ_MAN, " +
            "  \t CCPTM.ID_PAR_TIP, " +
            "  \t CCPTM.COD_MAS,\t " +
            "  \t CCPC.ID_PAR_TIP_MAS, " +
            "  \t DECODE(CCPTM.COD_MAS, " +
            "  \t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CAU'), " +
            "  \t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_DECIMAL'), " +
            "  \t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_ENTERO'),\t\t\t " +
            "  \t\t\tDECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_CON_EST_MAS WHERE ID_PAR_TIP_MAS = CCPC.ID_PAR_TIP_MAS), 0, 0, 1), " +
            "  \t\t\t 1, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CON_EST_VAL'), " +
            "  \t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " +
            "  \t\t\t\t ) " +
            "  \t ) AS ELE_DECOD, " +
            "  \t DECODE(CCPTM.COD_MAS, " +
            "  \t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT COD_PAR_CAU FROM CENOPE_CEI_PAR_CAU WHERE ID_PAR_CAU = CCPCEV.VAL_PAR_CON_EST_DECOD), " +
            "  \t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), CCPCEV.VAL_PAR_CON_EST_DECOD, " +
            "  \t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), CCPCEV.VAL_PAR_CON_EST_DECOD,\t\t\t " +
            "  \t\t\tDECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_CON_EST_MAS WHERE ID_PAR_TIP_MAS = CCPC.ID_PAR_TIP_MAS), 0, 0, 1), " +
            "  \t\t\t 1, (SELECT MAS_PAR_CON_EST_MAS FROM CENOPE_CEI_PAR_CON_EST_MAS WHERE ID_PAR_CON_EST_MAS = CCPCEV.VAL_PAR_CON_EST_DECOD), " +
            "  \t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') " +
            "  \t\t\t\t ) " +
            "  \t ) AS VAL_ELE_DECOD, " +
            "  \t CCPCEV.VAL_PAR_CON_EST_DECOD, " +
            "  \t CCPCEV.ID_PAR_CON_EST_VAL\t\t " +
            "  FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS " +
            "  \t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' ) " +
            "  \t ) TGRUPOS, " +
            "  \t (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM " +
            "  \t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') " +
            "  \t START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 " + //1 -> id del area
            "  \t\t \t\t \t\t\t\t UNION " +
            "  \t\t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1) " +  //2 -> (ID_SECUENCIAL_ELEMENTOS). 3 -> 1 es area
            "  \t CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE " +
            "  \t ) TARBOL, " +
            "  \t CENOPE_CEI_PAR_CON CCPC, " +
            "  \t CENOPE_CEI_PAR_CON_EST_VAL CCPCEV, " +
            "  \t CENOPE_CEI_PAR_TIP_MAS CCPTM " +
            "  WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCPC.ID_SECUENCIAL_ELEMENTOS  "+
            "  \t AND CCPCEV.ID_PAR_CON = CCPC.ID_PAR_CON "+
            "  \t AND CCPCEV.FLG_DEF_PAR_CON_EST_VAL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO')\t "+
            "  \t AND CCPC.ID_PAR_TIP_MAS = CCPTM.ID_PAR_TIP_MAS "+
            "  \t AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS";


        //creamos el prepared statement
        preparedStatement = conndbcenope.prepareStatement(strTemp, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        //sin limite de registros
        preparedStatement.setMaxRows(0);

    }

    /**
     * Abre la conexion con la base de datos. Se llama cada vez que queremos ejecutar.
     * @return TRUE apertura con exito FALSE ha habido algun error en al apertura.
     */
    private boolean openConnections() {
        boolean bOk = true;
        // Reset on every call. After a failure it holds only the pool's message, which prepare
        // throws as an SQLException.
        strError = new String();

        // With an external connection nothing is taken from the pool and true is returned.
        if(!bSetConnection){
            try {
                // An existing connection is kept, so repeated calls without closing reuse it
                // instead of taking a second one from the pool.
                if(conndbcenope == null){
                    // The second argument identifies this class to the pool, and freeConnection
                    // uses the same pair.
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_PAR_CON_VAL_DEF");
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
                    refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_PAR_CON_VAL_DEF", conndbcenope);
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

        // False only when the pool threw on release.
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

        // The block must hold exactly one String, and that one value is bound to all three
        // placeholders. The tree walk starts from every element of type 'ARE' when the value is 1,
        // and from the element with that id otherwise. For "4523" the "? = 1" branch is empty and
        // the "? <> 1" branch yields 4523. The text goes through Double and longValue, so "12.7"
        // binds as 12. A non-numeric text ends as code -2, and a count other than one as code 1.
        try {

            //Vector arg que va a posicionar todos los argumentos para ser ejecutado
            Vector vQueryArgument = (Vector) vArguments.get(0);

            //comprobamos que la ejecucion es correcta.
            if (vQueryArgument.size() != 1){
                //error en el numero de argumentos
                throw new GcqsQuerySystemException(1L,
                                                   "Invalid number of arguments");
            }//if(){

            //la informacion necesaria para el area que se necesita es
            //para el area que no tengo id grupo tendre el id area para enviarlo
            preparedStatement.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue()); // El id area es siempre numerico
            //para el area que si tengo id grupo
            preparedStatement.setLong(2, (new Double((String) vQueryArgument.get(0))).longValue()); // El id grupo es siempre numerico
            //comprobamos que es tipo area o por el contrario es un grupo
            preparedStatement.setLong(3, (new Double((String) vQueryArgument.get(0))).longValue()); // Es el tipo del id recibido al ser real o area.

            //creamos el vector para el resultado
            Vector vResultSetQuery = new Vector(2);

            //nombre de la query
            vResultSetQuery.add(0, "CENOPE_QRY_CEI_PAR_CON_VAL_DEF");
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
        catch (GcqsQuerySystemException ex) {
            // Rethrown unchanged so that code 1 is not turned into code -2 by the generic catch
            // below.
            throw ex;
        }//fin de CATCH
        catch (Exception ex) {
            //formamos la excepcion envolviendo en esta la excepcion original; con esto ayudamos al debug
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }//fin de CATCH

        // Always true when it returns, because every failure leaves as an exception.
        return true;
    }
}
