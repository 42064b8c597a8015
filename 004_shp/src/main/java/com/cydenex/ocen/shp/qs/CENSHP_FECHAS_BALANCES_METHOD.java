package com.cydenex.ocen.shp.qs;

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
 * Runs one read-only query that returns the latest balance calculation time for a balance type
 * code. The result is a single block of [query name, ResultSet].
 */
public class CENSHP_FECHAS_BALANCES_METHOD  implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    private PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenshp = null;

    /**	 
     * Initialize object and arguments
     * 
     * @param String The name of the method(query)
     * @param Vector The arguments values
     * @param long This value is the user identifier
     * @param String This string value is the user name
     * @param long This value is the user profile
     * @param String This value is the language
     * @param String This value is the country
     * 
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
       strMethodName = strMethod;
       vArguments = vArgumentValues;
    }

    /**	 
     * Set an externally managed database connection
     * 
     * @param Connection The connection to database
     * 
     */
    public void setConnection(Connection conn) {
        // A null connection is ignored. Any pooled connection is returned before the external one
        // replaces it, and from then on the pool is never used.
        if (conn!=null) {
         this.closeConnections();
         conndbcenshp = conn;
         bSetConnection=true;
        } 
     }
    
    /**
     * Holds a single entry because there is only one query.
     */
    public Vector getMaxNumberOfRecords(){
      Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
    }

    public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException{
      // Index 0 is the only block that executeQuerys fills. Call this only after a successful
      // execute.
      if(strQueryName.equals("CENSHP_GET_LAST_UPDATE_BALANCE")){
        return (java.sql.ResultSet) ((Vector)vResultSet.get(0)).get(1);
      }
      else {
         throw new NameNotFoundException(13, strQueryName);
      }
    }

     /**	 
     * Executes queries set(NO TRANSACTIONAL)
     * 
     */
    public boolean execute() throws GcqsQuerySystemException{
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**	 
     * Executes all queries set(NO TRANSACTIONAL)
     * 
     * @param int The properties of the result
     * 
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
      try{
         this.closeStatements();
         this.prepare(nBrowseMode);
         return this.executeQuerys();
      }
      catch(GcqsQuerySystemException ex){
         throw ex;
      }
      catch(SQLException ex){
         throw new GcqsQuerySystemException(-1, ex.toString());
      }
    }
    
    /**	 
     * Executes all queries set(NO TRANSACTIONAL)
     * 
     * @param String The name of the method
     * @param Vector The arguments
     * 
     */    
    public boolean execute(String strMethod, Vector vArgumentsParam)throws GcqsQuerySystemException{
      return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    /**	 
     * Executes all queries set(NO TRANSACTIONAL)
     * 
     * @param String The name of the method
     * @param Vector The arguments specifies a set of queries to be executed; must not be null
     * @param int The properties of the result
     */    
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)throws GcqsQuerySystemException{
      try{
         // Releases the previous statement and any pooled connection before preparing again.
         this.closeStatements();
         this.strMethodName=strMethod;
         this.vArguments = vArgumentsParam;
         this.prepare(nBrowseMode);
         return this.executeQuerys();
      }
      catch(GcqsQuerySystemException ex){
         throw ex;
      }
      catch(SQLException ex){
         throw new GcqsQuerySystemException(-1, ex.toString());
      }
    }

    public java.util.Vector getResults(){
      return this.vResultSet;
    }

    /**	 
     * Closes all pre-compiled instructions
     * 
     */
    public void closeStatements()throws SQLException{
      // The statement field is nulled even if close fails, and the pooled connection is still
      // released before the exception is raised.
      strError = new String();
      boolean bError=false;
      try{
         if(ps0!=null) ps0.close();
      }
      catch(SQLException sqlex){
        strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
        bError=true;
      }
      ps0=null;
      String strStmtError = strError;
      boolean bConnOk = this.closeConnections();
      strError = strStmtError + strError;
      if(bError || !bConnOk) throw new SQLException(strError);
    }
    
    /**	 
     * Get database connections and make all pre-compiled instructions
     * 
     * @param int The properties of the result
     * 
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
      // Exactly one argument block is accepted because there is one query.
      if(vArguments.size()!=1){ // Arguments don't match
         throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
      }

      if(!this.openConnections()) throw new SQLException(strError);

      // MAX always returns exactly one row, and FECHA is NULL when no calculation matches the type
      // code.
      ps0 = conndbcenshp.prepareStatement("SELECT MAX(C.FEC_HOR_ACT) AS FECHA  "+
                                          " FROM CENSHP_GC_BALANCE_CALCULOS C  "+
                                          " WHERE C.ID_GC_BALANCE_CONFIG IN (SELECT A.ID_GC_BALANCE_CONFIG  " +
                                          " \t \t\t\t\t\t\t \t FROM CENSHP_GC_BALANCE_CONFIG A  " +
                                          " \t\t\t\t\t\t\t\t WHERE A.COD_TIPO_BALANCE = ? )", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      // In JDBC, zero means no row limit.
      ps0.setMaxRows(0);
    }
    
    private boolean openConnections(){
       boolean bOk=true;
       strError = new String();
       // A pooled connection is borrowed only when no external one was set and none is held.
       if(!bSetConnection){
          try{               
             if(conndbcenshp==null){ 
                conndbcenshp=refPool.getConnection("dbcenshp", "CENSHP_FECHAS_BALANCES_METHOD");
             }
          }
          catch(Exception excp){
             strError += "Msg="+excp.getMessage()+"\r\n";
             bOk=false;
          }
       }
       return bOk;
    }

    private boolean closeConnections(){
        boolean bOk = true;
        strError = new String();
        // Only a pool-borrowed connection goes back to the pool. The field is cleared even if
        // freeConnection throws, while an external connection is kept open.
        if(!bSetConnection){
         try{               
           if(conndbcenshp!=null){ 
              refPool.freeConnection("dbcenshp", "CENSHP_FECHAS_BALANCES_METHOD", conndbcenshp);
           }
        }
        catch(Exception excp){
           strError += "Msg="+excp.getMessage()+"\r\n";
           bOk=false;
        }
        conndbcenshp = null;
      }
      return bOk;
    }

    /**	 
     * Executes all queries in the query set
     * @return boolean True when all queries were executed
     */
    private boolean executeQuerys()throws GcqsQuerySystemException{
        try{
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument;
            Vector vResultSetQuery;
    
            vQueryArgument = (Vector)vArguments.get(0);
            if(vQueryArgument.size()!=1)
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            	// The block must hold exactly one value, and it is bound as text without numeric
            	// parsing. A non-String entry fails the cast and becomes error -2.
            	ps0.setString(1, (String)vQueryArgument.get(0));
            vResultSetQuery=new Vector(2);
            vResultSetQuery.add(0, "CENSHP_GET_LAST_UPDATE_BALANCE");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Results are assigned only after the query ran, so a failure keeps the previous
            // results. The ResultSet stays open until closeStatements.
            vResultSet = vResultSetAux;
    
            return true;
        }
        catch(SQLException sqlex){
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch(GcqsQuerySystemException ex){
            throw ex;
        }
        catch(Exception ex){
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
