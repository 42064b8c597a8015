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
 * Esta clase es la que va a indentificar a la clase query class (la interfaz es IExecutorMethod)
 * para un caso de uso en particular.
 */
public class CENOPE_MET_CEI_CON_IND_MOD implements IExecutorMethod {

    private String strError;
    private String strMethodName;
    private Vector vArguments;
    private Vector vResultSet;

    private boolean bSetConnection;
    private PreparedStatement preparedStatement;
    private Pool refPool;
    private Connection conndbcenope;

    /**
     * Construct an empty object
     */
    public CENOPE_MET_CEI_CON_IND_MOD () {
        strError = null;
        strMethodName = null;
        vArguments = null;
        vResultSet = null;

        bSetConnection = false;
        preparedStatement = null;
        // Connections are taken from this pool under "dbcenope" only while no caller connection
        // has been set.
        refPool = Pool.getInstance();
        conndbcenope = null;
    }


    /**
     * Asigna el nombre del metodo y los argumentos del metodo
     * @param strMethod es el nombre del metodo
     * @param vArgumentValues vector de vectores, contiene los arugmentos para las querys, files y
     * lal ocurrencia donde vienen en el vector
     * @param lUserId identificador del usuario
     * @param strUserName nombre del usuariuo
     * @param lProfileId identificador del perfil
     * @param strLanguage Nombre del lenguaje
     * @param strCountry Nombre del pais
     */
    public void init (
            String strMethod, Vector vArgumentValues,
            long lUserId,
            String strUserName,
            long lProfileId,
            String strLanguage,
            String strCountry) {
        // User, profile, language and country are not kept; only the method name and arguments are
        // used.
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }


    /**
     * Asigna una conexion inicial para hcerla disponible para el ejecutor como la conexion en uso
     * @param conn es la conexion de la base de datos
     */
    public void setConnection (Connection conn) {
        if (conn != null) {
            // Any pooled connection still held is returned before the caller's one is adopted.
            // From then on bSetConnection stays true, so openConnections and closeConnections
            // never touch the pool and the caller keeps ownership. A null argument is ignored.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }


    /**
     * Contruye un objeto para dar el numero máximo de registros por cada querys.
     * @return Un vector de tamano igual al numero de querys, cada elemento debe
     * contener la descripcion numerica de cada querys.
     */
    public Vector getMaxNumberOfRecords () {
        // One entry because this method runs a single query, and its limit is 0 as set on the
        // statement.
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }


    /**
     *obtiene el resultset
     * @param strQueryName El nombre de la query cuyo resultado se retorna
     * @throws isf.domain.gcqs.NameNotFoundException cuando el nombre del metodo no es encontrado
     * @return el resultset
     */
     public ResultSet getResultSet (String strQueryName) throws NameNotFoundException {
        if ( strQueryName.equals("CENOPE_QRY_CEI_CON_IND_MOD")) {
            // Before any successful execute, vResultSet is null and this throws
            // NullPointerException.
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException(13, strQueryName);
        }
    }

    /**
     * Ejecata el metodo
     * @throws isf.util.GcqsQuerySystemException se lanza cuando hay un error al realizar la consulta
     * @return true si la consulta se ha ejecutado
     */
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Ejecata el metodo
     * @throws isf.util.GcqsQuerySystemException se lanza cuando tiene un error la consulta.
     * @return true si la consulta se ha ejecutado
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            // Rethrown unchanged so the validation codes from prepare (1, 6, 11, 12, 19) reach the
            // caller; only SQLException is wrapped as -1.
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }
    

    /**
     * Asigna el nuevo metodo y los argumentos
     * @param strMethod nuevo metodo
     * @param vArgumentsParam nuevos argumentos
     * @throws isf.util.GcqsQuerySystemException se lanza cuando hay error en la consulta
     * @return true si la consulta se ha ejecutado
     */
    public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Asigna el nuevo metodo y los argumentos
     * @param strMethod nuevo metodo
     * @param vArgumentsParam nuevos argumentos
     * @throws isf.util.GcqsQuerySystemException se lanza cuando hay error en la consulta
     * @return true si la consulta se ha ejecutado
     */
    public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode)
            throws GcqsQuerySystemException {
        try {
            // Closing first releases the previous statement and, for a pooled connection, returns
            // it; prepare then takes a fresh one. The previous ResultSet is closed with its
            // statement.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    /**
     * obtiene el resultado de la consulta
     * @return vector con el nombre de la query y su resultset
     */
    public Vector getResults () {
        return vResultSet;
    }


    /**
     *Cierra los recursos disponibles y los prepared statements.
     * @throws java.sql.SQLException se lanza cuando es un error SQL o cuando no se puede cerrar la conexion con la b.d
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;
        try {
            if (preparedStatement != null) preparedStatement.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        preparedStatement = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError && bConnOk)
            return;
        throw new SQLException(strError);
    }

    /**
     * Inicializa los argumentos del metodo en el preparedstatement
     * @param nBrowseMode modo de recorrido (no se utiliza)
     * @throws java.sql.SQLException
     * @throws isf.util.GcqsQuerySystemException
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        //Validate data before execution, number or queries and arguments blocks.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        // Pool failures are collected in strError and surface as SQLException, which execute wraps
        // with code -1.
        if (!openConnections())
            throw new SQLException(strError);

            // vArguments holds one block per query. This query takes exactly one argument: the
            // String[] of element ids for the IN list.
            Vector vQueryArgument = (Vector)vArguments.get(0);
            if (vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");

            boolean bArrayExpected = false;
            try {
                // Oracle hierarchical query. For each level-2 element whose id is in the given
                // list and in the calculation tree, the first three columns walk up the tree
                // (PRIOR parent = child) to its level-1 ancestor. These are scalar subqueries, so
                // more than one such ancestor makes the query fail and none yields NULL.
                // ID_GRUPO_EJEMPLO walks down instead (PRIOR child = parent) and keeps the lowest
                // level-3 descendant id, or NULL if there is none. Ids that are not level-2
                // elements of that tree drop out of the join, so there can be fewer rows than
                // array entries.
                PatternTemplateSQL ptSQL = new PatternTemplateSQL("SELECT    ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1' )    " +
                        "\t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   " +
                        "\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   " +
                        "\t\t\t\t\t\t\t START WITH ID_ELEMENTO = TMODULOS.ID_SECUENCIAL_ELEMENTOS   " +
                        "\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   " +
                        "\t\t\t\t\t\t\t)\t    ) AS ID_CENTRAL," +

                        "    ( SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1' )    " +
                        "\t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   " +
                        "\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   " +
                        "\t\t\t\t\t\t\t START WITH ID_ELEMENTO = TMODULOS.ID_SECUENCIAL_ELEMENTOS   " +
                        "\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   " +
                        "\t\t\t\t\t\t\t)\t    ) AS COD_CENTRAL," +

                        "    ( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1' )    " +
                        "\t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   " +
                        "\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   " +
                        "\t\t\t\t\t\t\t START WITH ID_ELEMENTO = TMODULOS.ID_SECUENCIAL_ELEMENTOS   " +
                        "\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   " +
                        "\t\t\t\t\t\t\t)\t    ) AS NOM_CENTRAL," +

                        "    TMODULOS.ID_SECUENCIAL_ELEMENTOS AS ID_MODULO," +
                        "    (SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TMODULOS.ID_SECUENCIAL_ELEMENTOS) AS COD_MODULO,"+
                        "    (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TMODULOS.ID_SECUENCIAL_ELEMENTOS) AS NOM_MODULO,"+
                        "    (SELECT MIN(ID_SECUENCIAL_ELEMENTOS) FROM CENBDE_ELEMENTOS" +
                        "    WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )" +
                        "    AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   " +
                        "\t\t\t\t\t\t\t \t \t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   " +
                        "\t\t\t\t\t\t\t \t\t START WITH ID_ELEMENTO = TMODULOS.ID_SECUENCIAL_ELEMENTOS   " +
                        "\t\t\t\t\t\t\t \t\t CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE   " +
                        "\t\t\t\t\t\t\t\t\t)\t    ) AS ID_GRUPO_EJEMPLO"+
                        "   FROM" +
                        "    ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS"+
                        "    WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2')"+
                        "    ) TMODULOS," +

                        "    (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM"+
                        "    WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')"+
                        "    AND ID_ELEMENTO IN (? )"+
                        "    ) TARBOL"+
                        "\t   WHERE"+
                        "    TARBOL.ID_ELEMENTO = TMODULOS.ID_SECUENCIAL_ELEMENTOS");
                
                // Set just before the cast, so a first argument that is not a String[] is reported
                // as code 11. Code 12 can only come from a cast failure before this point.
                bArrayExpected = true;
                String[] arArgument = (String[])vQueryArgument.get(0);
                // An empty array would leave the IN list without values, so it is rejected with
                // code 19.
                if (arArgument.length == 0)
                    throw new GcqsQuerySystemException(19, "Empty arrays not allowed");

                ptSQL.setArgumentArray(0, arArgument, 1);

                //The query has been constructed, a preparedStatement is created
                try {
                    preparedStatement = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                    // In JDBC, zero means no row limit.
                    preparedStatement.setMaxRows(0);
                } catch (NotEnoughArgumentsException neaex) {
                    throw new SQLException(neaex.toString());
                }
            } catch (ClassCastException ex) {
                throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
            }
    }

    /**
     * Abre la conexion para el metodo especificado
     * @return true si la conexion esta disponible
     */
    private boolean openConnections () {
        boolean bOk = true;
        strError = new String();

        // With a caller's connection nothing is checked and true is returned.
        if (!bSetConnection) {
            try {
                // A pooled connection already held is reused across executions that did not close
                // it.
                if (conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_CON_IND_MOD");
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }


    /**
     * Cierra la conexion para el metodo especificado
     * @return resultado
     */
    private boolean closeConnections () {
        boolean bOk = true;
    strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope != null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_CON_IND_MOD", conndbcenope);
                }
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeConnection throws, so the same connection is not freed twice
            // and the next openConnections asks the pool again.
            conndbcenope = null;
        }

        return bOk;
    }


    /**
     * Ejecuta la consulta preparada y guarda su resultset junto al nombre de la query
     * @return true si la consulta se ha ejecutado
     */
    private boolean executeQuerys () throws GcqsQuerySystemException {
        try {
            // The new vector replaces vResultSet only after executeQuery succeeds, so a failed run
            // leaves the previous results in place. Element 0 is the pair [query name, ResultSet].
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_CEI_CON_IND_MOD");
            vResultSetQuery.add(1, preparedStatement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            // SQL errors map to code -1. Anything else, for example no prepared statement, maps to
            // -2.
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }

}
