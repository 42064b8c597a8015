/*
 * Runs one parameterized SELECT on a "dbcenope" connection, reading NUM_DIAS and ID_SEC_ELEMENTOS
 * from CENOPE_PTCC_CONFIG_EST_DEV for one ID_SEC_ELEMENTOS, and hands back the open ResultSet
 * under the query name CENOPE_QRY_PTCC_GET_NUM_DIAS_DEVOLUCION. Every execute overload first calls
 * closeStatements. Then prepare checks the argument blocks, opens a connection and prepares the
 * statement, and executeQuerys binds the value and runs it. The statement, connection, error text
 * and result vector are instance state shared by these steps, so one instance serves one query at
 * a time. After setConnection the instance uses that connection and leaves the pool alone.
 */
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

/*METODOS*/
/*MET_PTCC_GET_NUM_DIAS_DEVOLUCION*/
public class CENOPE_MET_PTCC_GET_NUM_DIAS_DEVOLUCION implements IExecutorMethod {  
    /* Variables para la gestion de la QS */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Outer Vector of argument blocks: prepare demands exactly one block, and executeQuerys
     * demands that the block hold exactly one value.
     */
    private Vector vArguments = null;
    /**
     * Holds one entry, a two-element Vector of query name then ResultSet; stays null until
     * executeQuerys succeeds.
     */
    private Vector vResultSet = null;
    /**
     * Nothing here sets it back to false, so once a connection is supplied the pool is skipped for
     * the life of the instance.
     */
    private boolean bSetConnection = false;//Si se establece la conexion externamente
    /**
     * Uppercased copy of the init language, used only as the LAN_i18N replacement in prepare.
     */
    private String strLanguageUser = null;
  
    /* Objetos para la ejecucion de las QSs */
    private PreparedStatement psQuery = null;
  
    /* Objetos para conexion a la Base de Datos y Pool */
    private Pool refPool = Pool. getInstance();
  
    /**
     * Either a pooled connection fetched by openConnections and released and nulled by
     * closeConnections, or the one passed to setConnection.
     */
    private Connection conndbcenope = null;

    // Constructor
    public CENOPE_MET_PTCC_GET_NUM_DIAS_DEVOLUCION() {};

    /**
     * Stores the method name and arguments without checking them; strLanguage must not be null,
     * since new String(null) throws NullPointerException.
     */
    public void init (String strMethod, Vector vArgumentValues,
                      long lUserId, String strUserName, long lProfileId,
                      String strLanguage, String strCountry) {

        this.strMethodName = strMethod;
        this.strLanguageUser = new String(strLanguage).toUpperCase();

        this.vArguments = vArgumentValues;
    };

    /**
     * A null argument is ignored. Otherwise any pooled connection is handed back first, its
     * release error is dropped, and the given one is used from then on.
     */
    public void setConnection (Connection conn) {

        if (conn!=null) {
            closeConnections();
            this.conndbcenope = conn;
            bSetConnection = true;
        };
    };

    /**
     * Reports a limit of 0, the same value prepare passes to setMaxRows, where JDBC reads zero as
     * no row limit.
     */
    public Vector getMaxNumberOfRecords () {

        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0,new Integer(0));

        return vMaxNumberOfRecords;
    };

    /**
     * Accepts only the one query name; any other name throws NameNotFoundException with code 13.
     * Must follow a successful execute, since vResultSet is null before that.
     */
    public ResultSet getResultSet (String strQueryName)
        throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_PTCC_GET_NUM_DIAS_DEVOLUCION"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13, strQueryName);
    };

    public boolean execute ()
        throws GcqsQuerySystemException {

        return execute(ResultSet.TYPE_FORWARD_ONLY);
    };

    /**
     * Closing first returns the statement and pooled connection from an earlier run; SQLExceptions
     * from the close or from prepare are rethrown as code -1.
     */
    public boolean execute (int nBrowseMode)
        throws GcqsQuerySystemException {

        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex){ throw ex; }
        catch(SQLException ex){
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    };

    public boolean execute (String strMethod, Vector vArgumentsParam)
        throws GcqsQuerySystemException {

        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    };

    /**
     * The new method name and arguments are stored only after closeStatements succeeds, so a
     * failed close leaves the previous ones in place.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam,int nBrowseMode)
        throws GcqsQuerySystemException {

        try {
            closeStatements();
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;
            prepare(nBrowseMode);

            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex){ throw ex; }
        catch(SQLException ex){
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    };

    /**
     * Returns the internal result vector itself, live ResultSet included.
     */
    public Vector getResults(){ return vResultSet; }

    /**
     * Closing the statement also closes the ResultSet handed out by getResultSet. If the statement
     * fails to close, the connection is still released and the collected error text is thrown.
     * Otherwise only a failed pool release throws.
     */
    public void closeStatements () throws SQLException {

        // Reset so error text from earlier calls is not reported again.
        strError = new String();

        boolean bError = false;

        try{if(psQuery!=null) psQuery.close();}
        catch(SQLException sqlex){
            strError = strError + "Msg=" + sqlex.getMessage() +
                ", Error code=" + sqlex.getErrorCode() +
                ", State=" + sqlex.getSQLState() + "\r\n";
            bError=true;};
        // Cleared even when close failed, so the next call does not try to close it again.
        psQuery=null;

        // closeConnections resets strError, so the statement text is kept here and placed in front
        // of any pool message.
        String strStmtError = this.strError;
        boolean bConnOk = closeConnections();
        this.strError = strStmtError + this.strError;
        // Returns quietly only when the statement close and the connection release both succeeded.
        if (!bError){if(bConnOk) return;};

        throw new SQLException(this.strError);
    };

    // Funcion para preparar las QSs
    private void prepare(int nBrowseMode)
        throws SQLException, GcqsQuerySystemException {

        // Exactly one argument block, matching the single query; any other count throws code 6
        // before a connection is opened.
        if(vArguments.size() != 1){
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        };
        // Control apertura de conexiones centralizado
        if (!openConnections()) {throw new SQLException(strError);};
  
        // DECLARE
        String sQuery = new String("SELECT NUM_DIAS, ID_SEC_ELEMENTOS    "+
            "FROM CENOPE_PTCC_CONFIG_EST_DEV    "+
            "WHERE ID_SEC_ELEMENTOS = ?");
  
        // The SQL has no LAN_i18N placeholder, so the text comes back unchanged.
        sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
    
        // RECUPERACION QUERYS
        psQuery = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    
        psQuery.setMaxRows(0);

    };

    // Sustituye todas las apariciones de aOldPattern en aInput por aNewPattern
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {

        // An empty pattern would match at every index without advancing, so the input is returned
        // as is.
        if (aOldPattern.equals("")) {return aInput;};

        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // Copies the text before each match plus the replacement, then skips past the match; e.g.
        // "x LAN_i18N y" with "ES" becomes "x ES y".
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            startIdx = idxOld + aOldPattern.length();
        };
        // Appends whatever follows the last match, or the whole input when there was none.
        result.append(aInput.substring(startIdx));
        return result.toString();
    };
  
    /**PROCEDIMIENTO DE CONECTAR CON LA BBDD**/
    private boolean openConnections() {

        boolean bOk = true;
        // Reset so a failure message describes only this attempt; prepare throws it as an
        // SQLException.
        this.strError = new String();

        /* conexion */ 
        if(!bSetConnection) {
            try{ 
                // Fetches only when none is held, so an existing connection is reused.
                if(this.conndbcenope == null)
                    this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_NUM_DIAS_DEVOLUCION");
            }
            catch(Exception excp){this.strError = this.strError +
                "Msg=" + excp.getMessage() + "\r\n"; bOk = false;};
        };
  
        return bOk;
    };//openConnections
  
    private boolean closeConnections() {
        boolean bOk = true;
        this.strError = new String();

        /* conexion */ 
        if(!bSetConnection) {
            try{
                if(this.conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_NUM_DIAS_DEVOLUCION", this.conndbcenope);
            }
            catch(Exception excp){this.strError = this.strError +
                "Msg=" + excp.getMessage() + "\r\n"; bOk = false;};
            // Nulled even when the release threw, so that connection is not used again.
            this.conndbcenope = null;
        };
        return bOk;
    };//closeConnections
  
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument;
            vQueryArgument = (Vector) this.vArguments.get(0);
            // The block must hold exactly one value, else code 1.
            if (vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");
            
            // Parsed as a Double and truncated, so "42" and "42.9" both bind 42; a non-numeric
            // string or a non-String element ends as code -2.
            this.psQuery.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_PTCC_GET_NUM_DIAS_DEVOLUCION");
            // The ResultSet stays open and belongs to psQuery; the next closeStatements closes it.
            vResultSetQuery.add(1,this.psQuery.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);
            // Replaced only on success, so after a failure the previous vector is still held.
            this.vResultSet = vResultSetAux;
            return true;
        }
        catch(SQLException sqlex){
            // SQL errors become code -1; anything else not already a GcqsQuerySystemException
            // becomes -2.
            throw new GcqsQuerySystemException(-1,sqlex.toString());
        }
        catch(GcqsQuerySystemException ex){
            throw ex;
        }
        catch(Exception ex){
            throw new GcqsQuerySystemException( -2,ex.toString());
        }
    }
}//CENOPE_MET_PTCC_GET_NUM_DIAS_DEVOLUCION
