/*
 * Counts the entries dated inside a given time window that have the event type named by global
 * constant OPE_COD_TIPO_EV_ACT_CIERRE_TURNO, are not marked deleted, and whose installation is the
 * node of a given shift configuration's shift type. Arguments come through init or through the
 * execute overloads that take them. Each execute closes the earlier statement, hands back any
 * pooled connection, then prepares and runs the query again. The connection is borrowed from the
 * pool as "dbcenope" unless setConnection supplies one, which is then never released here. The
 * result is kept as one [query name, ResultSet] pair.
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
import java.sql.Timestamp;
import java.util.Vector;

public class CENOPE_MTD_EXIST_EVENT_CLOSE_SHIFT_CONF implements IExecutorMethod
{
   /**
    * Collects messages from the open and close steps; each of those steps resets it, so it must be
    * read right after the call that filled it.
    */
   private String strError=null;
   private String strMethodName=null;
   private Vector vArguments=null;
   private Vector vResultSet=null;
   /**
    * Set once a caller's connection is installed; from then on openConnections and
    * closeConnections leave the connection alone, so the caller owns closing it.
    */
   private boolean bSetConnection=false;
   private String  strLanguageUser=null;
   private PreparedStatement ps0=null;
   private Pool refPool=Pool.getInstance();
   private Connection conndbcenope=null;
   public void init(String strMethod,Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
      this.strMethodName=strMethod;   
      this.strLanguageUser=strLanguage.toUpperCase();
      this.vArguments=vArgumentValues;
   } 
   public void setConnection(Connection conn){
      if(conn!=null)
      {
         // Runs while the flag is still false, so a pooled connection held so far goes back to the
         // pool before the caller's connection replaces it.
         this.closeConnections();
         this.conndbcenope=conn;
         this.bSetConnection=true;
      }
   }       
   public Vector getMaxNumberOfRecords(){
      // Holds one zero per query, matching setMaxRows(0) in prepare, where zero means no row limit
      // under JDBC.
      Vector vMaxNumberOfRecords=new Vector(1);
      vMaxNumberOfRecords.add(0,(new Integer(0)));
      return vMaxNumberOfRecords;
   }
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
      if (strQueryName.equals("CENOPE_QRY_EXIST_EVENT_CLOSE_SHIFT_CONF")){
         // Valid only after a successful execute: entry 0 is the pair built in executeQuerys and
         // its element 1 is the ResultSet; any other name raises code 13.
         return (ResultSet)(((Vector)(vResultSet.get(0))).get(1));
      }
      throw new NameNotFoundException(13,strQueryName);
   }
   public boolean execute()throws GcqsQuerySystemException{
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }
   public boolean execute(int nBrowseMode)throws GcqsQuerySystemException{
      try
      {        
         // Closing first also hands a pooled connection back, so prepare always reopens; a
         // ResultSet read from an earlier run closes with its statement.
         this.closeStatements();
         prepare(nBrowseMode);
         return executeQuerys();
      }
      catch(GcqsQuerySystemException ex)
      {
         throw ex;
      }
      catch(SQLException ex)
      {
         throw new GcqsQuerySystemException(-1,ex.toString());
      }
   }
   public boolean execute(String strMethod,Vector vArgumentsParam)throws GcqsQuerySystemException{
      return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
   }
   public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode)throws GcqsQuerySystemException{
      try
      {
         this.closeStatements(); 
         this.strMethodName=strMethod;
         this.vArguments=vArgumentsParam;
         this.prepare(nBrowseMode);
         return this.executeQuerys();
      }
      catch(GcqsQuerySystemException ex)
      {
         throw ex;
      }
      catch(SQLException ex)
      {
         throw new GcqsQuerySystemException(-1,ex.toString());
      }
   }
   public Vector getResults(){
      return vResultSet;
   }
   public void closeStatements()throws SQLException
   {
      this.strError=new String();
      boolean bError=false;
      try{ if(ps0!=null) ps0.close(); }
      catch(SQLException sqlex){
         this.strError+=("Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n");
         bError=true;
      }
      ps0=null;
      // closeConnections resets strError, so statement errors are saved here and put back in
      // front, and both kinds reach the one SQLException.
      String strStmtError = strError;
      boolean bConnOk = this.closeConnections();
      strError = strStmtError + strError;
      if(bError||(!bConnOk))
      {
         throw new SQLException(this.strError);
      }
   }
   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
      // Exactly one argument block is accepted, one per query.
      if(vArguments.size()!=1)throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
      if(!this.openConnections())throw new SQLException(strError);
      // COUNT(*) always gives one row whose EXISTE_EVENTO is the match count, zero when nothing
      // matches; BETWEEN keeps both window ends, and a NULL BORRADO counts as not deleted.
      String sQueryToken0=("SELECT COUNT(*) AS EXISTE_EVENTO "+
   "  FROM CENOPE_RELA_EV_ACT CONF, "+
   "   CENOPE_RELA_APUNTES APU, "+
   "   CENOPE_RELA_TIPOS_TURNO TIPO, "+
   "   CENOPE_RELA_CONFIG_TURNOS CONFIG "+
   "  WHERE CONF.COD_TIPO_EV_ACT = "+
   "   (SELECT VALOR "+
   "   FROM CENBDT_GLOBAL_CTE "+
   "   WHERE GLOBAL_CTE = 'OPE_COD_TIPO_EV_ACT_CIERRE_TURNO' "+
   "   ) "+
   "  AND APU.ID_RELA_EV_ACT = CONF.ID_RELA_EV_ACT "+
   "  AND APU.FEC_HOR_APUNTE BETWEEN ? AND ? "+
   "  AND (APU.BORRADO <> 1 OR APU.BORRADO IS NULL) "+
   "  AND CONFIG.ID_RELA_CONFIG_TURNOS = ? "+
   "  AND CONFIG.ID_TIPO_TURNO = TIPO.ID_TIPO_TURNO "+
   "  AND TIPO.COD_NODO_ASOCIADO = CONF.COD_INSTALACION");
      // The query text holds no LAN_i18N token, so this leaves it unchanged.
      sQueryToken0=(replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser));
      this.ps0=this.conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
      this.ps0.setMaxRows(0);
   }
   public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern)
   {
      // With an empty pattern indexOf would match at startIdx on every pass and the loop would
      // never advance.
      if(aOldPattern.equals(""))
      {
         return aInput;
      }
      StringBuffer result=new StringBuffer();
      int startIdx=0;
      int idxOld=0;
      // Example: "a LAN_i18N b" with "ES" becomes "a ES b"; the search resumes after each match,
      // so matches never overlap.
      while((idxOld=aInput.indexOf(aOldPattern,startIdx))>=0)
      {
         result.append(aInput.substring(startIdx,idxOld));
         result.append(aNewPattern);
         startIdx=idxOld+aOldPattern.length();
      }
      result.append(aInput.substring(startIdx));
      return result.toString();
   }
   private boolean openConnections()
   {
         boolean bOk=true;
         strError=new String();
         if(!bSetConnection){
            // A held connection is reused and only a null one is fetched; a pool failure turns
            // into false plus a message.
            try{ if(this.conndbcenope==null) this.conndbcenope=refPool.getConnection("dbcenope","CENOPE_MTD_EXIST_EVENT_CLOSE_SHIFT_CONF");
            }
            catch(Exception excp){
               bOk=false;
               strError+=("Msg="+excp.getMessage()+"\r\n");
            }
         }
     return bOk;
   }
   private boolean closeConnections(){
      boolean bOk=true;
      strError=new String();
      if(!bSetConnection){
            try{if(this.conndbcenope!=null)refPool.freeConnection("dbcenope","CENOPE_MTD_EXIST_EVENT_CLOSE_SHIFT_CONF",conndbcenope); }
            catch(Exception excp){
               strError+=("Msg="+excp.getMessage()+"\r\n");
               bOk=false;
            }
            // Cleared even when freeing fails, so the next openConnections asks the pool again.
            conndbcenope=null;
       }
       return bOk;
   }  
   private boolean executeQuerys()throws GcqsQuerySystemException{ 
      try{ 
         Vector vResultSetAux=new Vector(1);
         Vector vQueryArgument=null;
         vQueryArgument=(Vector)(vArguments.get(0));
         // The block holds window start, window end and shift configuration id as strings, in that
         // order.
         if(vQueryArgument.size()!=3) throw new GcqsQuerySystemException(1,"Invalid number of arguments");
         this.ps0.setTimestamp(1,new Timestamp(isf.util.DateConverse.stringLargerToDate((String)(vQueryArgument.get(0))).getTime()));
         this.ps0.setTimestamp(2,new Timestamp(isf.util.DateConverse.stringLargerToDate((String)(vQueryArgument.get(1))).getTime()));
         // The id is parsed as a double and truncated, so "42" and "42.9" both bind 42; a
         // non-numeric string ends as code -2.
         this.ps0.setLong(3,(new Double((String)(vQueryArgument.get(2)))).longValue());
         Vector vResultSetQuery=new Vector(2);
         vResultSetQuery.add(0,"CENOPE_QRY_EXIST_EVENT_CLOSE_SHIFT_CONF");
         vResultSetQuery.add(1,this.ps0.executeQuery());
         vResultSetAux.add(0,vResultSetQuery);
         // Assigned only after the query runs, so a failed run leaves the earlier vResultSet in
         // place.
         this.vResultSet=vResultSetAux;
         return true;
      }
      catch(SQLException sqlex){
         throw new GcqsQuerySystemException(-1,sqlex.toString());
      }
      catch(GcqsQuerySystemException ex){
         throw ex;
      }
      catch(Exception ex){
         throw new GcqsQuerySystemException(-2,ex.toString());
      }         
   }   
}
