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
 * Program unit code: CENOPE_MET_COMUN_BDT_UNIDADES
 */
public class CENOPE_MET_COMUN_BDT_UNIDADES implements IExecutorMethod {

    /**
     * Runs one fixed query on the "dbcenope" pool, with the caller's language written into the SQL
     * text, and keeps its ResultSet. Call init, then an execute overload, then getResultSet or
     * getResults. The ResultSet belongs to the statement, so closeStatements or the next execute
     * closes it.
     */
    private String 						strError = null ;				            // Last error ocurred
    private String 						strMethodName = null;					 	// Execution method name
    private Vector 						vArguments = null;						 	// Method arguments
    private Vector 						vResultSet = null;						 	// Resultsets retrurned
    /**
     * Once true it is never reset, so this object never returns that connection to the pool and
     * never drops it.
     */
    private boolean 					bSetConnection = false;					 	// Only TRUE if a connection has benn set
    /**
     * Upper-cased and quote-doubled language code that replaces the placeholder in the query.
     */
    private String 						strLanguageUser = null;

    private PreparedStatement 			statement = null;							// SQL statement
    private Pool 						refPool = Pool.getInstance();				// Reference to the connection pool
    private Connection 					conndbcenope = null;


    /**
     * Initializes the executor.
     *
     * @param strMethod Method to be executed.
     * @param vArgumentValues Arguments for the program unit execution.
     * @param lUserId User Id for the service.
     * @param strUserName Username for the service call.
     * @param lProfileId Profile Id for the service call.
     * @param strLanguage Language for the service call.
     * @param strCountry Country for the service call.
     */
    public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){

        // strLanguage must not be null. For example, "es" becomes "ES", and "x'y" becomes "X''Y".
        strMethodName   = strMethod;
        // The language is put into SQL literals, so quotes are escaped
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments	    = vArgumentValues;
    }


    /**
     * Sets the connection to be used by the query system.
     *
     * Because when using this method, the query system is not going to be
     * responsible of closing the connection, only use it when launching
     * more than one query to the same database in the same transaction.
     *
     * @param conn db connection to use.
     */
    public void setConnection (Connection conn){
        if( conn != null ) {
            // Frees any connection this object took from the pool before replacing it. A null
            // argument is ignored.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }


    /**
     * Builds a vector with the maximum number of records that can be
     * returned by each query.<br>
     * For example, if the ProgramUnit has 3 queries the result should
     * be a Vector of 3 elements containing the maximun number of rows
     * of every query.
     *
     * @return Vector with the # of records to return by query.
     */
    public Vector getMaxNumberOfRecords (){
        Vector vMaxNumberOfRecords = new Vector(1);
        // One entry, because this unit runs one query.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }


    /**
     * It returns the resultset associated to a query name
     *
     * @param strQueryName SQL Query name.
     * @return It returns the resultset.
     */
    public ResultSet getResultSet (String strQueryName) throws NameNotFoundException {
        // Only this query name is known; any other name gives error code 13. Call this only after
        // a successful execute, since vResultSet is null before that.
        if(strQueryName.equals("CENOPE_QRY_COMUN_BDT_UNIDADES"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        throw new NameNotFoundException(13L,strQueryName);
    }


    /**
     * this opens the connection if needed, and executes
     * the designated method.
     *
     * @return a value indicating if the execution was
     *         successful.
     */
    public boolean execute() throws GcqsQuerySystemException{
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }


    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
        try{
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }catch (GcqsQuerySystemException ex){
            throw ex;
        }catch (SQLException ex){
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
    }


    public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException{
        return execute(strMethod,vArgumentsParam,java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }


    public boolean execute(String strMethod,Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{
        try{
            // Releases the previous statement and pooled connection first, and prepare then takes
            // a connection from the pool again.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }catch (GcqsQuerySystemException ex){
            throw ex;
        }catch (SQLException ex){
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
    }


    /**
     * it returns a Vector containing: <br>
     * element 0: Vector where: <br>
     *      element 0:  String with the query name (used to
     *                  get the resultset from the queryset).<br>
     *      element 1:  ResultSet.<br>
     *
     * @return a Vector containing the operation results.
     */
    public Vector getResults(){
        return vResultSet;
    }


    /**
     * it closes the statement and the database connections.
     *
     * @exception SQLException When an error occurs.
     */
    public void closeStatements() throws SQLException{

        strError = new String();
        boolean bError = false;

        try{
            if(statement != null)
                statement.close();
        } catch (SQLException sqlex){
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even when close failed, so a repeated call does not close the same statement
        // again.
        statement = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError || !bConnOk)
            throw new SQLException(strError);
    }


    /**
     * opens the database connections and prepares the query
     *
     * @exception isf.util.GcqsQuerySystemException.
     *            SQLException
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{

        // One argument block per query, and this unit has one query; any other count gives error
        // code 6.
        if(vArguments.size() != 1)
            throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

        //Opens the Connection
        if(!openConnections())
            throw new SQLException(strError);

        //sentencia SQL
        String sQuery = "SELECT    CODIGO" + 
",  CENBDT_TRASLATE_TEXT (DESCRIPCION,'LAN_i18N') AS DESCRIPCION " +  
",   ARV_UNIDAD " + 
",   COD_MAGNITUD " + 
",   CTE_FORMULA " + 
",   CTE_VALOR_MULT " + 
"  FROM CENBDT_V_UNIDADES_MAGN";

        // With language "ES" the call becomes CENBDT_TRASLATE_TEXT (DESCRIPCION,'ES').
        sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
        statement = conndbcenope.prepareStatement( sQuery, nBrowseMode,ResultSet.CONCUR_READ_ONLY);

        // In JDBC zero means no row limit.
        statement.setMaxRows(0);

    }


    /**
     * Replaces every non-overlapping occurrence of aOldPattern, scanning left to right; inserted
     * text is never searched. For example, ("a='L' or b='L'", "L", "ES") gives "a='ES' or b='ES'".
     * Null arguments are not handled.
     */
    public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern){

        // An empty pattern would match at the same index forever, because startIdx would never
        // advance.
        if(aOldPattern.equals("")){ return aInput; }

        StringBuffer result = new StringBuffer();
        int startIdx = 0, idxPattern = 0;

        while((idxPattern = aInput.indexOf(aOldPattern, startIdx)) >= 0){
            result.append(aInput.substring(startIdx, idxPattern));
            result.append(aNewPattern);
            startIdx = idxPattern + aOldPattern.length();
        }

        // The remaining part
        result.append(aInput.substring(startIdx));
        return result.toString();
    }


    /**
     * opens the db pool connection if needed (it isn't set
     * by other queryset)
     *
     * @return a value indicating if the connection was
     *         successful.
     */
    private boolean openConnections() {

        boolean bOk = true;
        strError    = new String();

        if( !bSetConnection ) {
            try{
                // Reuses a connection already held, so repeated execute calls without
                // closeStatements take no extra pool connections.
                if(conndbcenope == null) {
                    conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_COMUN_BDT_UNIDADES");
                }
            }catch(Exception excp){
                strError += "Msg=" + excp.getMessage() + "\r\n";
                // The caller turns false into an SQLException carrying strError.
                bOk = false;
            }
        }
        return bOk;
    }


    /**
     * closes the db pool connection if it is open
     * and its not being used by other queryset.
     *
     * @return a value indicating if the connection closing
     *         was successful.
     */
    private boolean closeConnections() {

        boolean bOk = true;
        strError    = new String();

        // A connection supplied through setConnection belongs to the caller and is left open.
        if( !bSetConnection ) {
            try{
                if(conndbcenope != null) {
                    refPool.freeConnection("dbcenope","CENOPE_MET_COMUN_BDT_UNIDADES",conndbcenope);
                }
            }catch(Exception excp){
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Dropped even if freeing failed, so openConnections fetches a new one next time.
            conndbcenope = null;
        }
        return bOk;
    }


    /**
     * It executes the queries for the given method and it returns the
     * created ResultSets in a Vector.<br>
     * Any exception wich could happen will be catched and relaunched
     * as an GcqsQuerySystemException and managed by the queryset.
     *
     * @return true when the query has been executed.<br>
     * @exception isf.util.GcqsQuerySystemException.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException{
        try{
            ResultSet rsSelect = null;
            Vector vResultSetQuery=null;
            Vector vResultSetAux=new Vector(1);
            Vector vQueryArgument=null;
            //Users Argument Vector
            vQueryArgument = (Vector)vArguments.get(0);
            // The query has no parameters, so its argument block must be empty; otherwise error
            // code 1.
            if(vQueryArgument.size() !=0 ) throw new GcqsQuerySystemException(1,"Invalid number of arguments");

            //Query call to execute the query and getting the SQLResultSet
            vResultSetQuery=new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_COMUN_BDT_UNIDADES");
            rsSelect = statement.executeQuery();
            vResultSetQuery.add(1,rsSelect);
            vResultSetAux.add(0,vResultSetQuery);
            //vector result 
            vResultSet = vResultSetAux;
            return true;
        }catch (SQLException sqlex){
            throw new GcqsQuerySystemException(-1,sqlex.toString());
        }catch (GcqsQuerySystemException ex){
            throw ex;
        }catch (Exception ex){
            // Any other failure, such as an argument block that is not a Vector, becomes code -2.
            throw new GcqsQuerySystemException(-2,ex.toString());
        }
    }
}
