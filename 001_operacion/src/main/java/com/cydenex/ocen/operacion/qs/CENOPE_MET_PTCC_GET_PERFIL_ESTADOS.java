/*
 * Lists the ID_PERFIL rows of CENOPE_PTCC_ESTADOS_PERFIL for one ID_ESTADO, optionally narrowed to
 * one ID_PTCC_TIPO, over a "dbcenope" connection. The open ResultSet is exposed under the name
 * CENOPE_QRY_PTCC_GET_PERFIL_ESTADOS_TIPO. An execute call runs closeStatements, then prepare
 * (argument-block check, connection, statement), then executeQuerys (binding three values and
 * running the query). These steps share the statement, connection, error text and result fields,
 * so one instance runs one query at a time. Once setConnection supplies a connection, the pool is
 * never used again by this instance.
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
/*MET_PTCC_GET_PERFIL_ESTADOS*/
public class CENOPE_MET_PTCC_GET_PERFIL_ESTADOS implements IExecutorMethod {
  
    /* Variables para la gestion de la QS */
    private String strError = null;
    private String strMethodName = null;
    /**
     * One argument block is accepted, and it must hold exactly three values.
     */
    private Vector vArguments = null;
    /**
     * Holds the query name and ResultSet pair after a successful run, otherwise null.
     */
    private Vector vResultSet = null;
    /**
     * Stays true once set; pooled fetching and releasing are then skipped.
     */
    private boolean bSetConnection = false;//Si se establece la conexion externamente
    /**
     * Upper-cased language from init, used only as the LAN_i18N substitute.
     */
    private String strLanguageUser = null;
  
    /* Objetos para la ejecucion de las QSs */
    private PreparedStatement psQuery = null;
  
    /* Objetos para conexion a la Base de Datos y Pool */
    private Pool refPool = Pool. getInstance();
  
    /**
     * Comes from the pool via openConnections, or from setConnection.
     */
    private Connection conndbcenope = null;

    // Constructor
    public CENOPE_MET_PTCC_GET_PERFIL_ESTADOS() {};

    /**
     * strLanguage must be non-null because new String(null) throws NullPointerException; arguments
     * are checked only when executing.
     */
    public void init (String strMethod, Vector vArgumentValues,
                      long lUserId, String strUserName, long lProfileId,
                      String strLanguage, String strCountry) {

        this.strMethodName = strMethod;
        this.strLanguageUser = new String(strLanguage).toUpperCase();

        this.vArguments = vArgumentValues;
    };

    /**
     * Ignores null; otherwise it frees a held pooled connection, discarding any release error,
     * before adopting the given one.
     */
    public void setConnection (Connection conn) {

        if (conn!=null) {
            closeConnections();
            this.conndbcenope = conn;
            bSetConnection = true;
        };
    };

    /**
     * The 0 reported here is the same value given to setMaxRows, meaning no JDBC row limit.
     */
    public Vector getMaxNumberOfRecords () {

        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0,new Integer(0));

        return vMaxNumberOfRecords;
    };

    /**
     * The accepted name ends in _TIPO, unlike the class name; any other name throws code 13.
     */
    public ResultSet getResultSet (String strQueryName)
        throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_PTCC_GET_PERFIL_ESTADOS_TIPO"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else           
            throw new NameNotFoundException(13, strQueryName);
    };

    public boolean execute ()
        throws GcqsQuerySystemException {

        return execute(ResultSet.TYPE_FORWARD_ONLY);
    };

    /**
     * Close, prepare and run happen in this order so a re-run never stacks statements; SQL
     * failures become code -1.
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
     * The new method and arguments are kept only once the close has succeeded.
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
     * Exposes the internal vector, open ResultSet included.
     */
    public Vector getResults(){ return vResultSet; }

    /**
     * Closing the statement also closes the ResultSet given out by getResultSet. A failed
     * statement close still releases the connection and throws the collected text. Otherwise only a
     * failed pool release throws.
     */
    public void closeStatements () throws SQLException {

        strError = new String();

        boolean bError = false;

        try{if(psQuery!=null) psQuery.close();}
        catch(SQLException sqlex){
            strError = strError + "Msg=" + sqlex.getMessage() +
                ", Error code=" + sqlex.getErrorCode() +
                ", State=" + sqlex.getSQLState() + "\r\n";
            bError=true;};
        psQuery=null;

        // Preserved because closeConnections clears strError; the statement text leads the final
        // message.
        String strStmtError = this.strError;
        boolean bConnOk = closeConnections();
        this.strError = strStmtError + this.strError;
        // Throws after both steps are attempted if either failed.
        if (!bError){if(bConnOk) return;};

        throw new SQLException(this.strError);
    };

    // Funcion para preparar las QSs
    private void prepare(int nBrowseMode)
        throws SQLException, GcqsQuerySystemException {

        // Any block count other than one throws code 6 before a connection is opened.
        if(vArguments.size() != 1){
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        };
        // Control apertura de conexiones centralizado
        if (!openConnections()) {throw new SQLException(strError);};

        // DECLARE
        String sQuery = new String("SELECT ID_PERFIL    "+
            "FROM CENOPE_PTCC_ESTADOS_PERFIL    "+
            "WHERE ID_ESTADO = ?    "+
            "AND (? = 0 OR ID_PTCC_TIPO = ? )");

        // The SQL holds no LAN_i18N, so the text is unchanged.
        sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);

        // RECUPERACION QUERYS
        psQuery = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        psQuery.setMaxRows(0);

    };

    // Sustituye todas las apariciones de aOldPattern en aInput por aNewPattern
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {

        // Guards against an empty pattern, which would match at the same index forever.
        if (aOldPattern.equals("")) {return aInput;};

        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // Replaces each match left to right without overlap; e.g. "a LAN_i18N b LAN_i18N" with
        // "EN" gives "a EN b EN".
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            startIdx = idxOld + aOldPattern.length();
        };
        result.append(aInput.substring(startIdx));
        return result.toString();
    };
  
    /**PROCEDIMIENTO DE CONECTAR CON LA BBDD**/
    private boolean openConnections() {
        boolean bOk = true;
        // Cleared so only this attempt's pool error is reported.
        this.strError = new String();

        /* conexion */
        if(!bSetConnection) {
            try{
                if(this.conndbcenope == null)
                    this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_PERFIL_ESTADOS");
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
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_PERFIL_ESTADOS", this.conndbcenope);
            }
            catch(Exception excp){this.strError = this.strError +
                "Msg=" + excp.getMessage() + "\r\n"; bOk = false;};
            // Nulled even after a failed release so the connection is not reused.
            this.conndbcenope = null;
        };
        return bOk;
    };//closeConnections

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument;
            vQueryArgument = (Vector) this.vArguments.get(0);
            // Fewer or more than three values throws code 1.
            if (vQueryArgument.size() != 3)
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");

            // Each value is parsed as a Double and truncated, and bad text becomes code -2. Values
            // ["5","0","0"] give every profile of state 5, while ["5","2","2"] keep only type 2,
            // so callers pass the type twice.
            this.psQuery.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
            this.psQuery.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
            this.psQuery.setLong(3, new Double((String)vQueryArgument.get(2)).longValue());
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_PTCC_GET_PERFIL_ESTADOS_TIPO");
            // The ResultSet stays open, owned by psQuery, until the next closeStatements.
            vResultSetQuery.add(1,this.psQuery.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);
            // Set only on success, so a failed run leaves the previous vector in place.
            this.vResultSet = vResultSetAux;
            return true;
        }
        catch(SQLException sqlex){
            throw new GcqsQuerySystemException(-1,sqlex.toString());
        }
        catch(GcqsQuerySystemException ex){
            throw ex;
        }
        catch(Exception ex){
            throw new GcqsQuerySystemException( -2,ex.toString());
        }
    }
}//CENOPE_MET_PTCC_GET_PERFIL_ESTADOS
