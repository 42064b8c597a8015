/*
 * Runs one fixed Oracle query that joins CENOPE_PTCC_PERM_TRABAJO rows for a given list of
 * COD_NODO_ASOCIADO values and a set of states to cenope_ptcc_acc_aislamiento rows, and exposes
 * the ResultSet by query name through IExecutorMethod. Arguments arrive through init or execute;
 * execute closes any previous statement and pooled connection, prepare builds the SQL from a
 * template filled with the node array, and executeQuerys runs it and stores a name and ResultSet
 * pair in vResultSet. Connection, statement and error text are instance state shared by these
 * calls, with no synchronization. A connection given to setConnection is used from then on instead
 * of the pool and is never freed or closed here.
 */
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

public class CENOPE_MET_PTCC_VIS_ACC_AISLAMIENTO implements IExecutorMethod  {

    /**
     * Reset by openConnections, closeConnections and closeStatements, so it holds only the
     * messages of the latest of those calls.
     */
    private String strError = null; // mensajes de chequeo

    private String strMethodName = null; // nombre del metodo
    /**
     * Expected shape: a Vector with one block, itself a Vector holding one String[] of node codes.
     */
    private Vector vArguments = null;  // argumentos de las queries
    /**
     * After a successful run, a Vector with one element: a Vector of the query name at index 0 and
     * its ResultSet at index 1.
     */
    private Vector vResultSet = null;

    /**
     * Once true it is never reset, so the pool is no longer used by this instance.
     */
    private boolean                bSetConnection = false;
    private  PreparedStatement ps0 = null;

    private Pool refPool = Pool.getInstance();
    private Connection          conndbcenope = null;

    /**
     * Constructor
     */
    public CENOPE_MET_PTCC_VIS_ACC_AISLAMIENTO() {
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
        // A null connection is ignored; otherwise any pooled connection is returned first, and its
        // failure result is discarded.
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
        // One entry because there is one query; 0 matches the setMaxRows(0) used in prepare.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Obtiene un ResultSet especifico
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
        // vResultSet is null until an execute succeeds, so this must follow a successful execute;
        // any other name fails with code 13.
        if (strQueryName.equals("CENOPE_QRY_PTCC_VIS_ACC_AISLAMIENTO"))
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
            // Closing the old statement also closes the ResultSet of the previous run, and the
            // pooled connection is returned here and fetched again in prepare.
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

    /**
     * closeStatements runs before the new method name and arguments are stored, so if it throws,
     * the previous arguments stay in place.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try{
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

        // closeConnections clears strError, so the statement messages are saved here and placed
        // ahead of the connection messages.
        String strStmtError = strError;
        // The connection is released even if the statement failed to close; either failure ends in
        // one SQLException.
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
        Vector vQueryArgument;
        // Code 6 when the number of argument blocks is not one, the single query's count.
        if (vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        if (!openConnections()) throw new SQLException(strError);

        vQueryArgument = (Vector) vArguments.get(0); // Obtiene los argumentos de la query
        // Code 1 unless the block holds exactly one value, the String[] reused for every
        // placeholder.
        if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        boolean bArrayExpected = false;
        try {
            // El mismo array de valores se aplica a los tres IN ( ? ) de la plantilla
            PatternTemplateSQL ptSQL0 = new PatternTemplateSQL("SELECT P.COD_PERM_TRABAJO ,   \t ( SELECT MIN ( NUM_OT ) FROM CENOPE_PTCC_OT WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO ) AS NUM_OT ,   \t P.ID_PERM_TRABAJO ,   \t A.*   FROM cenope_ptcc_acc_aislamiento A ,   /*\t ( SELECT UNIQUE A.id_perm_trabajo , A.ID_VERSION_LAA FROM cenope_ptcc_acc_aislamiento A , CENOPE_PTCC_PERM_TRABAJO P WHERE A.id_perm_trabajo = P.ID_PERM_TRABAJO AND P.ID_ESTADO IN ( SELECT valor from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE IN ( 'OPE_PTCC_ESTADO_SOLICITADO' , 'OPE_PTCC_ESTADO_AUTORIZADO' , 'OPE_PTCC_ESTADO_PRUEBAS' , 'OPE_PTCC_ESTADO_DEVUELTO' , 'OPE_PTCC_ESTADO_BORRADOR' ) ) AND P.COD_NODO_ASOCIADO IN ( ? ) AND A.ID_VERSION_LAA = ( SELECT MAX ( ID_VERSION_LAA ) FROM cenope_ptcc_versiones_laa WHERE id_perm_trabajo=A.ID_PERM_TRABAJO ) ) V , */   \t ( SELECT UNIQUE A.id_perm_trabajo , A.ID_VERSION_LAA FROM cenope_ptcc_acc_aislamiento A , CENOPE_PTCC_PERM_TRABAJO P WHERE A.id_perm_trabajo = P.ID_PERM_TRABAJO AND P.ID_ESTADO IN ( SELECT valor from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE IN ( 'OPE_estado_ptcc_solicitado' , 'OPE_estado_ptcc_autorizado' , 'OPE_estado_ptcc_pruebas' , 'OPE_estado_ptcc_devuelto' , 'OPE_estado_ptcc_borrador' ) ) AND P.COD_NODO_ASOCIADO IN ( ? ) AND A.ID_VERSION_LAA = ( SELECT MAX ( ID_VERSION_LAA ) FROM cenope_ptcc_versiones_laa WHERE id_perm_trabajo=A.ID_PERM_TRABAJO ) ) V ,\t    \t CENOPE_PTCC_PERM_TRABAJO P   WHERE A.id_perm_trabajo ( + ) = P.ID_PERM_TRABAJO AND   /*\t P.ID_ESTADO IN ( SELECT valor from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE IN ( 'OPE_estado_ptcc_solicitado' , 'OPE_PTCC_ESTADO_AUTORIZADO' , 'OPE_estado_ptcc_pruebas' , 'OPE_estado_ptcc_devuelto' , 'OPE_estado_ptcc_borrador' ) ) AND */   \t P.ID_ESTADO IN ( SELECT valor from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE IN ( 'OPE_estado_ptcc_solicitado' , 'OPE_estado_ptcc_autorizado' , 'OPE_estado_ptcc_pruebas' , 'OPE_estado_ptcc_devuelto' , 'OPE_estado_ptcc_borrador' ) ) AND   \t P.COD_NODO_ASOCIADO IN ( ? ) AND   \t A.id_perm_trabajo = V.id_perm_trabajo ( + ) AND    \t A.ID_VERSION_LAA = V.ID_VERSION_LAA ( + )   ORDER BY P.COD_PERM_TRABAJO , NUM_OT , ORDEN_EJEC");
          // Set before the first cast inside the try, so any ClassCastException caught below
          // reports code 11.
          bArrayExpected = true;
          // An empty array is rejected with code 19, since an empty IN ( ) list is not valid SQL.
          if (((String[])vQueryArgument.get(0)).length == 0)
          	throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
          	ptSQL0.setArgumentArray(0, (String[]) vQueryArgument.get(0), 1);
          	 bArrayExpected = true;
             	 if (((String[])vQueryArgument.get(0)).length == 0)
             	 	throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
             	 ptSQL0.setArgumentArray(1, (String[]) vQueryArgument.get(0), 1);
         	 	 bArrayExpected = true;
                 if (((String[])vQueryArgument.get(0)).length == 0)
                 	throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
                 ptSQL0.setArgumentArray(2, (String[]) vQueryArgument.get(0), 1);
            try {
                // The values are already in the text returned by getCompleteForm, so executeQuerys
                // binds no parameters; nBrowseMode is used as the ResultSet type.
                ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                ps0.setMaxRows(0);
            } catch (NotEnoughArgumentsException neaex) {
                // Converted so execute reports it as code -1.
                throw new SQLException(neaex.toString());
            }
        }
        catch (ClassCastException ex) {
            throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
       }
    }
    
    /**
     * Obtiene el Pool de conexion a utilizar
     * La primera vez que se llama a este metodo obtiene la conexion del Pool
     * Devuelve true en caso de exito y pone en strError los mensajes devueltos por el sistema
     */
    private boolean openConnections(){
        boolean bOk = true;

        strError = new String();
        if (!bSetConnection) {
            try {
               	// A connection already held is reused; only a missing one is requested from the
               	// pool under the name dbcenope.
               	if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_VIS_ACC_AISLAMIENTO");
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

        strError = new String();
        if (!bSetConnection) {
            try {
                if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_VIS_ACC_AISLAMIENTO", conndbcenope);
           } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeConnection fails, so the next openConnections requests a new
            // connection.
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
            Vector vResultSetQuery = new Vector(2); // nombre, resultset

            vResultSetQuery.add(0, "CENOPE_QRY_PTCC_VIS_ACC_AISLAMIENTO");
            // The only SQL failures here come from running the query; execute maps them to code
            // -1, and any other exception, such as a null ps0, to code -2.
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            // Assigned only after executeQuery succeeds; on failure vResultSet keeps the previous
            // pair, whose ResultSet closeStatements has already closed.
            vResultSet = vResultSetAux;

            return true;
        } catch(SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch(Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
