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
 * Runs the single query CENOPE_QRY_PTR_COD_USU_DETALLE with two String arguments.
 */
public class CENOPE_MET_PTR_COD_USU_DETALLE implements IExecutorMethod  {

    private String strError = null; // mensajes de chequeo

    private String strMethodName = null; // nombre del metodo
    private Vector vArguments = null;  // argumentos de las queries
    private Vector vResultSet = null;

    private boolean                bSetConnection = false;
    private  PreparedStatement ps0 = null;

    private Pool refPool = Pool.getInstance();
    private Connection          conndbcenope = null;

    /**
     * Constructor
     */
    public CENOPE_MET_PTR_COD_USU_DETALLE() {
    }

    /**
     * Inicializa el metodo
     */
    public void init(String strMethod, Vector vArgumentValues, 
    	long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {

        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }
                                                                                                              
    /**
     * Permite utilizar una conexion externa
     */
    public void setConnection(Connection conn) {
        // A null connection is ignored. Otherwise the held pool connection is returned first, and
        // from then on the caller owns the connection.
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Retorna el maximo de valores de salida esperado de cada query
     */
    public Vector getMaxNumberOfRecords(){
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Obtiene un ResultSet especifico
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
        // Only this name is accepted. vResultSet is null until a successful execute.
        if (strQueryName.equals("CENOPE_QRY_PTR_COD_USU_DETALLE"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        throw new NameNotFoundException(13L, strQueryName);
    }

    /**
     * Ejecuta el metodo
     */
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try{
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch(GcqsQuerySystemException ex) {
            throw ex;
        }
        catch(SQLException ex){
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /**
     * Ejecuta el metodo
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try{
            // Releases the previous statement and connection first. A failure here stops the run
            // with code -1.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch(GcqsQuerySystemException ex) {
            throw ex;
        }
        catch(SQLException ex){
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }
    

    /**
     * Obtiene los resultados de la ejecucion
     */
    public Vector getResults(){
        return vResultSet;
    }
    
    /**
     * Cierra la conexion al Pool
     */
    public void closeStatements() throws SQLException{
        strError = new String();
        boolean bError = false;
        try {
            if (ps0 != null) ps0.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        ps0 = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError && bConnOk) {
            // Nada...
        } else {
            throw new SQLException(strError);
        }
    }

    /**
     * Crea los recursos necesarios para ejecutar el metodo
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // One argument block for the one query. The argument count itself is checked later, at
        // execution.
        if (vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        if (!openConnections()) throw new SQLException(strError);

        // ps0 - SELECT NVL ( MAX ( SUBSTR ( CENOPE_ININ_INCIDENCIAS.IND_PTR_CODIGO_USU ,LENGTH(CENOPE_ININ_INCIDENCIAS.IND_PTR_CODIGO_USU )-6 , 4 ) ) , 0 ) AS COD_USU   FROM CENOPE_ININ_INCIDENCIAS   WHERE SUBSTR ( CENOPE_ININ_INCIDENCIAS.IND_PTR_CODIGO_USU , length ( IND_PTR_CODIGO_USU ) -1 , 2 ) = ? AND   COD_NODO_ASOCIADO = ?
        ps0 = conndbcenope.prepareStatement("SELECT NVL ( MAX ( SUBSTR ( CENOPE_ININ_INCIDENCIAS.IND_PTR_CODIGO_USU ,LENGTH(CENOPE_ININ_INCIDENCIAS.IND_PTR_CODIGO_USU )-6 , 4 ) ) , 0 ) AS COD_USU   FROM CENOPE_ININ_INCIDENCIAS   WHERE SUBSTR ( CENOPE_ININ_INCIDENCIAS.IND_PTR_CODIGO_USU , length ( IND_PTR_CODIGO_USU ) -1 , 2 ) = ? AND   COD_NODO_ASOCIADO = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // JDBC treats 0 as no row limit.
        ps0.setMaxRows(0);
    }
    
    /**
     * Obtiene el Pool de conexion a utilizar
     * La primera vez que se llama a este metodo obtiene la conexion del Pool
     * Devuelve true en caso de exito y pone en strError los mensajes devueltos por el sistema
     */
    private boolean openConnections(){
        boolean bOk = true;

        // A pool connection is taken only when none is held and no external one is set. Failure
        // returns false with the message in strError.
        strError = new String();
        if (!bSetConnection) {
            try {
               	if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTR_COD_USU_DETALLE");
            } catch(Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     * Devuelve la conexion al Pool
     * Devuelve true en caso de exito y pone en strError los mensajes devueltos por el sistema
     */
    private boolean closeConnections(){
        boolean bOk = true;

        // An external connection is left open. The pool connection field is cleared even when
        // freeConnection fails.
        strError = new String();
        if (!bSetConnection) {
            try {
                if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_PTR_COD_USU_DETALLE", conndbcenope);
           } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }

        return bOk;
    }

    /**
     * Ejecuta las queries
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            // Devuelve el resultset en un vector para facilitar el acceso por nombre
            Vector vResultSetAux = new Vector(1);

            // Recoge argumentos y ejecuta
            Vector vQueryArgument = (Vector) vArguments.get(0); // Obtiene los argumentos de la query
            // Checked after the statement is prepared: first the last two characters of the code,
            // then the node code.
            if (vQueryArgument.size() != 2) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

            // A non-String argument throws ClassCastException, which is reported as code -2.
            ps0.setString(1, (String)vQueryArgument.get(0));
            ps0.setString(2, (String)vQueryArgument.get(1));
            Vector vResultSetQuery = new Vector(2); // nombre, resultset

            vResultSetQuery.add(0, "CENOPE_QRY_PTR_COD_USU_DETALLE");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            vResultSet = vResultSetAux;

            return true;
        } catch(SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch(GcqsQuerySystemException ex) {
            throw ex;
        } catch(Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
