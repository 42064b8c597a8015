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
 * Runs two read-only queries for one download record: its basic data and its owner shares. Results
 * are blocks of [query name, ResultSet], with block 0 for the basic query and block 1 for the
 * sharing query.
 */
public class CENSHP_DWN_REPORT_PANEL implements IExecutorMethod {
    
    private String strError         = null;
    private String strMethodName    = null;
    private Vector vArguments       = null;
    private Vector vResultSet       = null;
    private boolean bSetConnection  = false;
    private PreparedStatement ps0   = null;
    private PreparedStatement ps1   = null;
    private Pool refPool            = Pool.getInstance();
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
        // A null connection is ignored, so pool mode stays on. Any pooled connection is returned
        // first so it is not lost when the field is overwritten. After this, opening and closing
        // never touch the pool.
        if (conn!=null) {
         this.closeConnections();
         conndbcenshp = conn;
         bSetConnection=true;
        } 
     }
    
    /**
     * Holds one entry per query, in the same order as the result blocks.
     */
    public Vector getMaxNumberOfRecords(){
      Vector vMaxNumberOfRecords = new Vector(2);
      vMaxNumberOfRecords.add(0, new Integer(0));
      vMaxNumberOfRecords.add(1, new Integer(0));
      return vMaxNumberOfRecords;
    }

    /**
     * These indexes follow the order in which executeQuerys fills vResultSet, so a change there
     * must be made here too. Call this only after a successful execute.
     */
    public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException{
      if(strQueryName.equals("CENSHP_DWN_REPORT_BASIC")){
        return (java.sql.ResultSet) ((Vector)vResultSet.get(0)).get(1);
      }
      else if(strQueryName.equals("CENSHP_DWN_REPORT_SHARING")){
        return (java.sql.ResultSet) ((Vector)vResultSet.get(1)).get(1);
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
         // Releases the previous statements and any pooled connection before preparing again.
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
      // Each statement is closed in its own try, so a failure on the first still closes the
      // second. Both fields are nulled even when close fails.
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
      try{
         if(ps1!=null) ps1.close();
      }
      catch(SQLException sqlex){
        strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
        bError=true;
      }
      ps1=null;
      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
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
      // The outer Vector must hold exactly one argument block per query, in query order: block 0
      // for the basic query, block 1 for the sharing query.
      if(vArguments.size()!=2){ // Arguments don't match
         throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
      }

      if(!this.openConnections()) throw new SQLException(strError);

      // Each scalar subquery must return at most one row. A download with two 'A' or two 'D'
      // process rows makes the query fail.
      ps0 = conndbcenshp.prepareStatement("SELECT D.ID_DESCARGA,   \t "+
                                          "(SELECT NOMBRE FROM CENSHP_BUQUE WHERE ID_INV_BUQUE = D.ID_BUQUE) AS BUQUE,  "+
                                          " \t D.CARGO,  "+
                                          " \t (SELECT FECHA_MEDICIONES FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A') AS FECHA_INICIO,  "+
                                          " \t (SELECT FECHA_MEDICIONES FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D') AS FECHA_FIN  "+
                                          " FROM CENSHP_DESCARGA D  "+
                                          " WHERE D.ID_DESCARGA = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      // In JDBC, zero means no row limit.
      ps0.setMaxRows(0);
      // Owners are listed highest percentage first.
      ps1 = conndbcenshp.prepareStatement("SELECT ID_CLIENTE,   \t "+
                                          "(SELECT EMP_DES_CONTRATA FROM CENBDT_CONTRATA_EMPRESA WHERE COD_CONTRATA = ID_CLIENTE) AS DESC_CLIENTE,  "+
                                          " \t PORCENTAJE  "+
                                          " FROM CENSHP_PROPIETARIO_DESCARGA  "+
                                          " WHERE ID_DESCARGA = ?  "+ 
                                          " ORDER BY PORCENTAJE DESC", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      ps1.setMaxRows(0);
    }
    
    private boolean openConnections(){
       boolean bOk=true;
       strError = new String();
       // An external connection is used as given. A pooled one is borrowed only when none is held,
       // so repeated calls reuse it.
       if(!bSetConnection){
          try{               
             if(conndbcenshp==null){ 
                conndbcenshp=refPool.getConnection("dbcenshp", "CENSHP_DWN_REPORT_PANEL");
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
        // Only a pool-borrowed connection goes back to the pool; an external one stays open and
        // assigned. The field is cleared even if freeConnection throws.
        if(!bSetConnection){
         try{               
           if(conndbcenshp!=null){ 
              refPool.freeConnection("dbcenshp", "CENSHP_DWN_REPORT_PANEL", conndbcenshp);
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
            Vector vResultSetAux = new Vector(2);
            Vector vQueryArgument;
            Vector vResultSetQuery;
    
            
            vQueryArgument = (Vector)vArguments.get(0);
            if(vQueryArgument.size()!=1)
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            	// The text is parsed as a Double and then truncated. For example, "12" and "12.9"
            	// both bind 12, and "1e3" binds 1000. A non-numeric or null entry ends as error
            	// -2.
            	ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
            vResultSetQuery=new Vector(2);
            vResultSetQuery.add(0, "CENSHP_DWN_REPORT_BASIC");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);            
            
            vQueryArgument = (Vector)vArguments.get(1);
            if(vQueryArgument.size()!=1)
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            	ps1.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
            vResultSetQuery=new Vector(2);
            vResultSetQuery.add(0, "CENSHP_DWN_REPORT_SHARING");
            vResultSetQuery.add(1, ps1.executeQuery());
            vResultSetAux.add(1, vResultSetQuery);            
            
            // Results are assigned only after both queries ran, so a failure leaves the previous
            // results in place. The ResultSets stay open until closeStatements closes their
            // statements.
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
            // Errors that are neither SQL nor query-system errors, such as a bad cast or number
            // format, are reported as code -2.
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }

}
