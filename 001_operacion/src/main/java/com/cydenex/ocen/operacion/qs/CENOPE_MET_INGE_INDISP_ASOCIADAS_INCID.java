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
 * Runs a single query listing the indisp rows linked to the tramos of one incidence.
 */
public class CENOPE_MET_INGE_INDISP_ASOCIADAS_INCID implements IExecutorMethod {
    
    // State of the method execution
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    
    // JDBC statements
    private PreparedStatement ps0 = null;
    
    // JDBC connections
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

    // Gets the distributing information and defines the context of the method
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
        // Name of the executed method
        strMethodName = strMethod;
        // Arguments
        vArguments = vArgumentValues;
    }
    
    // Allows the caller to set the connection
    public void setConnection(Connection conn){
        // A null connection is ignored. A pooled connection still held is returned to the pool
        // first. Afterwards bSetConnection stays true, so the pool is never used again and the
        // caller owns the supplied connection.
        if(conn != null){
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }
    
    // Returns the maximum number of records for each query
    public Vector getMaxNumberOfRecords(){
        // There is one entry per query; 0 means no row limit, matching setMaxRows(0).
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
    }
    
    // Returns the ResultSet of the method
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
        // Valid only after a successful execute, because before that vResultSet is null. The name
        // must match exactly, otherwise code 13 is thrown.
        if(strQueryName.equals("CENOPE_QRY_INGE_INDISP_ASOCIADAS_INCID")) return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        
        throw new NameNotFoundException(13L, strQueryName);
    }
    
    // Executes querys inside the execution method
    public boolean execute() throws GcqsQuerySystemException{
        // Method executed with default navigation mode in the JDBC parameter of the connection
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    
    // Executes querys inside the execution method
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
        try{
            closeStatements();
            //Open connections and preparing querys statement
            prepare(nBrowseMode);
            //Executes the querys
            return executeQuerys();
        }catch(GcqsQuerySystemException ex){
            throw ex;
        }catch(SQLException ex){
            // SQL failures are reported as code -1; query system errors pass through unchanged.
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }
    
    // Executes querys inside the execution method
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{
        // Method executed with default navigation mode in the JDBC parameter of the connection
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    
    // Executes querys inside the execution method
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{
        try{
            // close statements and connections
            closeStatements();
            
            // Name of the executed method
            strMethodName = strMethod;
            
            // Arguments
            vArguments = vArgumentsParam;
            
            // Open connections and preparing querys statements
            prepare(nBrowseMode);
            
            // Executes the querys
            return executeQuerys();
        }catch(GcqsQuerySystemException ex){
            throw ex;
        }catch(SQLException ex){
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }
    
    // Returns the result sets
    public Vector getResults(){
        return vResultSet;
    }
    
    // Closes the statements
    public void closeStatements() throws SQLException{
        strError = new String();
        boolean bError = false;
        
        try{
            if(ps0 != null) ps0.close();
        }catch(SQLException sqlex){
            strError += "Msg=" + sqlex.getMessage() +
                        ", Error code=" + sqlex.getErrorCode() +
                        ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even when close fails, so a later call does not try to close it again.
        ps0 = null;
        
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError || !bConnOk) throw new SQLException(strError);
    }
    
    // Prepare the statements
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
        // Verify number of sets of querys through arguments
        if(vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        
        // Open the connections
        if(!openConnections()) throw new SQLException(strError);
        
        // Querys construction
        String sQueryToken0 = "SELECT CENOPE_INGE_INDISP.ID_INGE_INDISP " +
 ", CENOPE_INGE_INDISP.FEC_HOR_INI_TS" +
 ", CENOPE_INGE_TRAMOS.ID_INGE_DETALLE" +
 "   FROM CENOPE_INGE_TRAMOS , CENOPE_INGE_INDISP" +
 "   WHERE CENOPE_INGE_TRAMOS.ID_INGE_INCIDENCIA = ?" +
 "   AND CENOPE_INGE_INDISP.ID_INGE_TRAMOS = CENOPE_INGE_TRAMOS.ID_INGE_TRAMOS" +
 "   ORDER BY CENOPE_INGE_TRAMOS.ID_INGE_TRAMOS DESC, CENOPE_INGE_INDISP.FEC_HOR_INI_TS DESC";

        // Preparing the querys statements
        ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        // If value is zero, then there are no limits in the number of records
        ps0.setMaxRows(0);
    }
    
    // Open the connections
    private boolean openConnections(){
        boolean bOk = true;
        
        strError = new String();
        
    // If connection have not been set by the caller, we get them from the GCQS host
        if(!bSetConnection){
              try{
                 // A connection already taken from the pool is reused. On failure the message is
                 // left in strError for prepare to throw.
                 if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_INDISP_ASOCIADAS_INCID");
             }catch(Exception excp){
                 strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk =false;
            }
        }
        
        return bOk;
    }
    
    // Close the connections
    private boolean closeConnections(){
        boolean bOk = true;
        
        strError = new String();
        
    // If connection have not been set by the caller, we return them to the GCQS host
        if(!bSetConnection){
              try{
                if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_INDISP_ASOCIADAS_INCID",conndbcenope);
             }catch(Exception excp){
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk =false;
            }
            // Cleared even if freeing fails, so the next open takes a fresh connection.
            conndbcenope = null;
        }
        
        return bOk;
    }
    
    // Executing the querys
    private boolean executeQuerys() throws GcqsQuerySystemException{
        Vector vQueryArgument;
        Vector vResultSetAux;

        try{
            // Initializes the results
            vResultSetAux = new Vector(1);
            
            //-------------------------------- 0 CENOPE_QRY_INGE_INDISP_ASOCIADAS_INCID -----------------------------//
            vQueryArgument = (Vector) vArguments.get(0);

            // Verify the number of arguments for this query
            if(vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

            // The only placeholder is the incidence id. The string is parsed as a double and
            // truncated, so "12.9" binds 12. A non-numeric, null or non-string value ends as error
            // code -2.
            ps0.setLong(1,(new Double((String) vQueryArgument.get(0))).longValue());

            // Building the result for this query
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_INGE_INDISP_ASOCIADAS_INCID");
            // Rows come with the highest ID_INGE_TRAMOS first, then the latest FEC_HOR_INI_TS
            // first. An incidence with no matching rows gives an empty ResultSet, not an error.
            vResultSetQuery.add(1,ps0.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);
            // Published only after the query ran, so a failure leaves the previous results vector
            // in place.
            vResultSet = vResultSetAux;
                 
            return true;
        }catch(SQLException sqlex){
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }catch(GcqsQuerySystemException ex){
            throw ex;
        }catch(Exception ex){
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
