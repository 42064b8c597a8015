package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.PatternTemplateSQL;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_CEI_GET_ELEMENTS_UNDER_NODE_CARAC_TEC implements IExecutorMethod {
    /* mensajes error    */
    private String strError = null;
    /* nombre de metodo */
    private String strMethodName = null;
    /* vector argumentos */
    private Vector vArguments = null;
    /* vector con el resultado obtenido */
    private Vector vResultSet = null;
    /* indicacion de que en este objeto se ha usado, en vez de Connection del pool, una pasada por setConnection()*/
    private boolean bSetConnection = false;
    /* sentencia dml */
    private PreparedStatement statement = null;
    /* Pool de conexiones */
    private Pool refPool = Pool.getInstance();
    /* Conexion a la base de datos */
    private Connection connection = null;

    /**
     * El método init recibe los parametros necesarios para instanciar el objeto querymethod.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
                     long lProfileId,
                     String strLanguage,
                     String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * @param conn
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            // Gives back any pool connection held so far before the reference is overwritten.
            closeConnections();
            // From here on the caller owns the connection: openConnections never replaces it and
            // closeConnections never frees it. A null argument is ignored and leaves the current
            // state unchanged.
            connection = conn;
            bSetConnection = true;
        }
    }

    /**
     * Método que retorna un vector con el número de registros devueltos por los querys.
     * Siempre devolverá 0.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        // One entry for the single query, holding the same 0 passed to setMaxRows.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Método que devuelve el resultset de un query cuyo nombre se le pasa como argumento.
     */
    public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_CEI_GET_ELEMENTS_UNDER_NODE_CARAC_TEC")) {
            // Valid only after a successful execute, since vResultSet is null before that. Index 1
            // of the single entry holds the ResultSet stored by executeQuerys.
            return (java.sql.ResultSet) (((Vector) vResultSet.get(0)).get(1));
        } else {
            throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
        }
    }

    /**
     * Método execute que ejecuta todas querys
     * que forman el template  según el metodo y browsemode por defecto.
     * @throws isf.util.GcqsQuerySystemException
     * @return true si ejecuta correctamente el template
     */
    public boolean execute() throws isf.util.GcqsQuerySystemException {
        return (execute(ResultSet.TYPE_FORWARD_ONLY));
    }

    /**
     * Método execute que ejecuta todas querys
     * que forman el template con metodo por defecto y browsemode pasado como argumento.
     * @param nBrowseMode
     * @throws isf.util.GcqsQuerySystemException
     * @return true si ejecuta correctamente el template
     */
    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        // Runs with the method and arguments stored by init or by the last execute that received
        // arguments.
        try {
            closeStatements();
            prepare(nBrowseMode);
            return (executeQuerys());
        } catch (isf.util.GcqsQuerySystemException ex) {
            throw ex; //para que al ser catch de SQLException no se convierta los posibles errores generados en prepare o executeQuerys
        } catch (SQLException ex) {
            throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
        }
    }

    /**
     * Método execute que ejecuta todas querys
     * que forman el template con un determinado metodo pasado como argumento y el browsemode por defecto.
     * @param strMethod
     * @param vArgumentsParam
     * @throws isf.util.GcqsQuerySystemException
     * @return true si ejecuta correctamente el template
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
        return (execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
    }


    /**
     * Método execute que ejecuta todas querys
     * que forman el template con un determinado metodo y browsemode pasados como argumentos.
     * @param strMethod
     * @param vArgumentsParam
     * @param nBrowseMode
     * @throws isf.util.GcqsQuerySystemException
     * @return true si ejecuta correctamente el template
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try {
            // Closing the old statement also closes any ResultSet handed out by a previous run. A
            // pool connection is returned here and fetched again in prepare.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return (executeQuerys());
        } catch (isf.util.GcqsQuerySystemException ex) {
            throw ex; //para que al ser catch de SQLException no se convierta los posibles errores generados en prepare o executeQuerys
        } catch (SQLException ex) {
            throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
        }
    }


    /**
     * Método que devuelve los objetos con los resultados obtenidos después
     * de que en el método execute se hayan ejecutado todas las sentencias. 
     * 
     * @return Vetor de vectores con los resultados obtenidos de la ejecución.
     */
    public Vector getResults() {
        return this.vResultSet;
    }

    /**
     * Cierra la sentencia y libera la conexión con la base de datos.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;
        try {
            if (statement != null)
                statement.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +
                        "\r\n";
            bError = true;
        }
        // The reference is dropped even when close failed, so a later call never closes the same
        // statement again.
        statement = null;
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
    }

    //Prepara y rellena las sentencias a ejecutar        
    private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException {

        //Comprobación del rango de argumentos obtenido. Si no es el correcto se lanza una excepción.
        if (vArguments.size() != 1)
            throw new isf.util.GcqsQuerySystemException(6,
                                                        "Arguments blocks and number queries do not match");

        //Apertura de las conexiones con la base de datos
        if (!openConnections())
            throw new SQLException(strError);

        // Expected layout is Strings at 0, 2, 3 and 4 and a String[] at 1. The connection is
        // already held at this point, so a wrong count leaves it taken until closeStatements or
        // the next execute with arguments.
        Vector vQueryArgument = (Vector) vArguments.get(0);
        //Comprobación del rango de parámetros asociado a la query. Si no es el correcto se lanza una excepción.
        if (vQueryArgument.size() != 5)
            throw new isf.util.GcqsQuerySystemException(1,
                                                        "Invalid number of arguments");

        boolean bArrayExpected = false;
        try {

            // Seven placeholders are filled 0 to 6 in text order: ID_TIPO_RESTO, the
            // COD_TIPO_ELEMENTO IN list, the NUM_NIVEL ceiling, ID_ARBOL, and then the start-node
            // selector three times. CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE walks
            // from each start node down to its descendants. Only tree rows that are also in
            // TELEMENTOS are kept, sorted by NOM_FUNCIONAL. The VALOR_CARAC_TEC subquery gives
            // null when no row matches and makes the query fail when more than one row matches.
            PatternTemplateSQL template =
                new PatternTemplateSQL("SELECT    TELEMENTOS.ID_SECUENCIAL_ELEMENTOS,    TELEMENTOS.COD_FUNCIONAL,    TELEMENTOS.NOM_FUNCIONAL," +
                                       "    (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO WHERE ID_TIPO_RESTO = ? AND ID_SECUENCIAL_INVENTARIO = TELEMENTOS.ID_SECUENCIAL_INVENTARIO) AS VALOR_CARAC_TEC  " +
                                       " FROM    (SELECT ID_SECUENCIAL_ELEMENTOS, ID_SECUENCIAL_INVENTARIO, COD_FUNCIONAL, NOM_FUNCIONAL    FROM CENBDE_ELEMENTOS    WHERE COD_TIPO_ELEMENTO IN (? ) AND NUM_NIVEL <= ?    ) TELEMENTOS," +
                                       "    (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM    WHERE ID_ARBOL = ?    START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1  " +
                                       " \t \t\t \t\t\t\t UNION  " +
                                       " \t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)    CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE    ) TARBOL  " +
                                       " WHERE    TARBOL.ID_ELEMENTO = TELEMENTOS.ID_SECUENCIAL_ELEMENTOS  " +
                                       " ORDER BY    TELEMENTOS.NOM_FUNCIONAL");
            bArrayExpected = false;
            String strTemp = (String) vQueryArgument.get(0);
            template.setArgument(0, strTemp, 1);
            // bArrayExpected is set before each cast, so a ClassCastException reports the argument
            // being read as 11 (array expected) or 12 (single value expected).
            bArrayExpected = true;
            // An empty list is refused with code 19 before it reaches setArgumentArray.
            if (((String[]) vQueryArgument.get(1)).length == 0)
                throw new isf.util.GcqsQuerySystemException(19,
                                                            "Empty arrays not allowed");
            template.setArgumentArray(1, (String[]) vQueryArgument.get(1),
                                      0);
            bArrayExpected = false;
            strTemp = (String) vQueryArgument.get(2);
            template.setArgument(2, strTemp, 1);
            bArrayExpected = false;
            String strTempe = (String) vQueryArgument.get(3);
            template.setArgument(3, strTempe, 1);
            // Argument 4 fills placeholders 4, 5 and 6, so only one START WITH branch applies at a
            // time. A value of "1" starts from every 'ARE' element, while "5023" starts only from
            // element 5023. The value must be numeric text, or the database conversion fails.
            bArrayExpected = false;
            String strTempeC = (String) vQueryArgument.get(4);
            template.setArgument(4, strTempeC, 1);
            bArrayExpected = false;
            template.setArgument(5,
                                 (String) vQueryArgument.get(4),
                                 1);
            bArrayExpected = false;
            template.setArgument(6,
                                 (String) vQueryArgument.get(4),
                                 1);

            try {
                statement = connection.prepareStatement(template.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                /* Los límites de acceso a los registros del objeto ResultSet_generado
                 * por una query pueden ser controlados por el método setMaxRows. 
                 * Si el método es invocado con el 0, el límite será el máximo que 
                 * permita la base de datos, el valor por defecto. */
                statement.setMaxRows(0);
            } catch (isf.util.NotEnoughArgumentsException neaex) {
                // Unfilled placeholders surface as an SQLException, which execute turns into code
                // -1.
                throw new SQLException(neaex.toString());
            }
        } catch (ClassCastException ex) {
            throw new isf.util.GcqsQuerySystemException((bArrayExpected ?
                                                         11 :
                                                         12),
                                                        (bArrayExpected ?
                                                         "An array value" :
                                                         "A primitive value") +
                                                        " was expected");
        }
    }

    /*
       Abre las conexiones necesarias con la base de datos.
     */
    private boolean openConnections() {

        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                // A pool connection already held is reused. Only the first call, or a call after
                // closeConnections, takes one from the pool.
                if (connection == null)
                    connection = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_GET_ELEMENTS_UNDER_NODE_CARAC_TEC");
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    //Cierra todas las conexioines con la base de datos
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        //Cierre de la conexion si la conexión no fue creada explícitamente
        if (!bSetConnection) {
            try {
                if (connection != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_GET_ELEMENTS_UNDER_NODE_CARAC_TEC",
                                           connection);
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Nulled even when freeConnection threw, so the next openConnections asks the pool for
            // a new one.
            connection = null;
        }
        return bOk;
    }

    /*
       Ejecuta todas las querys seleccionando su tipo y las incluye en el vResultSet,
       que será devuelto de forma correcta cuando se haya ejecutado correctamente
       todo el template
     */
    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_CEI_GET_ELEMENTS_UNDER_NODE_CARAC_TEC");
            vResultSetQuery.add(1, statement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Assigned only after executeQuery succeeds, so a failed run leaves the previous
            // results in place. Layout is one entry holding [query name, ResultSet].
            vResultSet = vResultSetAux;
            return (true);
        }
        /* Si durante la ejecución del template se ha producido alguna
           excepción SQLException y la excepción es convertida en GcqsQuerySystemException
           para ser mostrada. */
        catch (SQLException sqlex) {
            throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
        }
        /* Si durante la ejecución del template se ha producido alguna
            excepción y esta no es ni GcqsQuerySystemException ni SQLException.
            La posible excepción es convertida en GcqsQuerySystemException para
            ser mostrada. */
        catch (Exception ex) {
            // Anything else, such as a NullPointerException when no statement was prepared,
            // becomes code -2.
            throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
        }
    }

} /* end of CENOPE_MET_CEI_GET_ELEMENTS_UNDER_NODE_CARAC_TEC.java */
