/*
 * Runs four parameterized queries on one connection to load the setup of a ptcc type. The first
 * returns its visibility flags per cod_pestana. The second returns its fields with ind_obligatorio
 * for a node. The third returns its indicator columns for an element sequence. The fourth returns
 * its states whose parent is the value of global constant OPE_estado_ptcc_borrador. Each execute
 * closes the earlier statements, hands back any pooled connection, prepares all four again and
 * runs them in order, one argument block per query. The connection comes from the pool as
 * "dbcenope" unless setConnection supplies one that the caller keeps owning. Results are four
 * [query name, ResultSet] pairs reached by name.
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

public class CENOPE_MTD_GET_CONFIG_PT implements IExecutorMethod
{
   /**
    * Reset by every open and close step, so it holds only the messages of the latest one.
    */
   private String strError=null;
   private String strMethodName=null;
   private Vector vArguments=null;
   private Vector vResultSet=null;
   /**
    * Once true, the connection belongs to the caller and is neither fetched from nor returned to
    * the pool here.
    */
   private boolean bSetConnection=false;
   private String  strLanguageUser=null;
   /**
    * One statement per query, indexed like the argument blocks and the result pairs; all four are
    * prepared on conndbcenope.
    */
   private PreparedStatement ps0=null;
   private PreparedStatement ps1=null;
   private PreparedStatement ps2=null;
   private PreparedStatement ps3=null;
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
         // Returns a pooled connection still held before it is overwritten, since the flag is
         // still false at this point.
         this.closeConnections();
         this.conndbcenope=conn;
         this.bSetConnection=true;
      }
   }       
   public Vector getMaxNumberOfRecords(){
      // One zero per statement in query order; zero matches the unlimited setMaxRows(0) used in
      // prepare.
      Vector vMaxNumberOfRecords=new Vector(4);
      vMaxNumberOfRecords.add(0,(new Integer(0)));
      vMaxNumberOfRecords.add(1,(new Integer(0)));
      vMaxNumberOfRecords.add(2,(new Integer(0)));
      vMaxNumberOfRecords.add(3,(new Integer(0)));
      return vMaxNumberOfRecords;
   }
   /**
    * Names map to fixed positions 0 to 3 that executeQuerys fills, so a renamed or reordered query
    * needs both places changed; a successful execute must come first.
    */
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
      if (strQueryName.equals("CENOPE_QRY_GET_CONFIG_TAB_PT_BY_ID_TYPE_PT")){
         return (ResultSet)(((Vector)(vResultSet.get(0))).get(1));
      }
      else if (strQueryName.equals("CENOPE_QRY_GET_OBLIG_FIELD_CONF")){
         return (ResultSet)(((Vector)(vResultSet.get(1))).get(1));
      }
      else if (strQueryName.equals("CENOPE_QRY_GET_VALUE_FLAGS_CONFIG_PT")){
         return (ResultSet)(((Vector)(vResultSet.get(2))).get(1));
      }
      else if (strQueryName.equals("CENOPE_QRY_GET_STATE_WP_TYPE")){
         return (ResultSet)(((Vector)(vResultSet.get(3))).get(1));
      }
      throw new NameNotFoundException(13,strQueryName);
   }
   public boolean execute()throws GcqsQuerySystemException{
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }
   public boolean execute(int nBrowseMode)throws GcqsQuerySystemException{
      try
      {        
         // Closing first frees the previous four statements and returns a pooled connection, so
         // each run prepares on a fresh one.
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
      // Each statement is closed in its own try, so a failure on one still closes and nulls the
      // rest; messages pile up before one SQLException.
      try{ if(ps0!=null) ps0.close(); }
      catch(SQLException sqlex){
         this.strError+=("Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n");
         bError=true;
      }
      ps0=null;
      try{ if(ps1!=null) ps1.close(); }
      catch(SQLException sqlex){
         this.strError+=("Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n");
         bError=true;
      }
      ps1=null;
      try{ if(ps2!=null) ps2.close(); }
      catch(SQLException sqlex){
         this.strError+=("Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n");
         bError=true;
      }
      ps2=null;
      try{ if(ps3!=null) ps3.close(); }
      catch(SQLException sqlex){
         this.strError+=("Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n");
         bError=true;
      }
      ps3=null;
      // closeConnections resets strError, so statement errors are kept here and put in front of
      // any connection error.
      String strStmtError = strError;
      boolean bConnOk = this.closeConnections();
      strError = strStmtError + strError;
      if(bError||(!bConnOk))
      {
         throw new SQLException(this.strError);
      }
   }
   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
      // Four blocks are required, one per statement in the order ps0 to ps3; any other count fails
      // before a connection is opened.
      if(vArguments.size()!=4)throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
      if(!this.openConnections())throw new SQLException(strError);
      // Takes the type id as its only parameter, bound from block 0.
      String sQueryToken0=("select   "+
 " id_ptcc_tipos_pest,   "+
 " id_ptcc_tipo,   "+
 " cod_pestana,   "+
 " visible_alta,   "+
 " visible_detalle,   "+
 " visible_modif,   "+
 " visible_historico "+
 "  from   "+
 " cenope_ptcc_tipos_pestanas "+
 "  where   "+
 " id_ptcc_tipo = ?");
      // None of the four query texts contains LAN_i18N, so these calls leave them unchanged.
      sQueryToken0=(replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser));
      this.ps0=this.conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
      this.ps0.setMaxRows(0);
      // The parameter order is node code, then type id, which matches the bindings from block 1.
      String sQueryToken1=("select   "+
 " id_ptcc_configuracion,   "+
 " cod_campo,   "+
 " des_campo,   "+
 " ind_obligatorio,   "+
 "cod_nodo_asociado,   "+
 " id_ptcc_tipo "+
 "  from   "+
 " cenope_ptcc_configuracion "+
 "  where   "+
 " cod_nodo_asociado = ?"+
 " AND   "+
 " id_ptcc_tipo = ?");
      sQueryToken1=(replaceLanguage(sQueryToken1,"LAN_i18N",strLanguageUser));
      this.ps1=this.conndbcenope.prepareStatement(sQueryToken1,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
      this.ps1.setMaxRows(0);
      // Filters on id_secuencial_elementos, then type id, both bound from block 2.
      String sQueryToken2=("select   "+
" id_ptcc_tipos_config,   "+
" id_ptcc_tipo,   "+
" prefijo,   "+
" ind_cod_independ,   "+
" ind_re,   "+
" ind_pruebas,   "+
" ind_descargo,   "+
" ind_generico,   "+
" ind_modificable,  "+
" IND_VALIDACION_YELLOW_TAG "+
"  from   "+
" cenope_ptcc_tipos_config  "+
 "  where   "+
" id_secuencial_elementos = ?"+
" AND   "+
" id_ptcc_tipo = ?");
      sQueryToken2=(replaceLanguage(sQueryToken2,"LAN_i18N",strLanguageUser));
      this.ps2=this.conndbcenope.prepareStatement(sQueryToken2,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
      this.ps2.setMaxRows(0);
      // The parent state is read from the global constant row, so only states whose parent is that
      // value are returned for the type.
      String sQueryToken3=("select ID_ESTADO, ID_ESTADO_PADRE, ID_PTCC_TIPO"+ 
" from cenope_ptcc_rel_estados where id_ptcc_tipo = ?"+
" and id_estado_padre = (select valor    "+
    "from cenbdt_global_cte where global_cte = 'OPE_estado_ptcc_borrador')");
      sQueryToken3=(replaceLanguage(sQueryToken3,"LAN_i18N",strLanguageUser));
      this.ps3=this.conndbcenope.prepareStatement(sQueryToken3,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
      this.ps3.setMaxRows(0);
   }
   public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern)
   {
      // Guard against an empty pattern, which indexOf would find at startIdx forever without
      // advancing.
      if(aOldPattern.equals(""))
      {
         return aInput;
      }
      StringBuffer result=new StringBuffer();
      int startIdx=0;
      int idxOld=0;
      // Example: "LAN_i18N-LAN_i18N" with "EN" becomes "EN-EN"; each search starts after the last
      // replaced match.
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
            // Only a missing connection is fetched; an existing one is reused and a pool failure
            // becomes false with a message.
            try{ if(this.conndbcenope==null) this.conndbcenope=refPool.getConnection("dbcenope","CENOPE_MTD_GET_CONFIG_PT");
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
            try{if(this.conndbcenope!=null)refPool.freeConnection("dbcenope","CENOPE_MTD_GET_CONFIG_PT",conndbcenope); }
            catch(Exception excp){
               strError+=("Msg="+excp.getMessage()+"\r\n");
               bOk=false;
            }
            // Dropped even if freeing failed, so openConnections fetches anew next time.
            conndbcenope=null;
       }
       return bOk;
   }  
   private boolean executeQuerys()throws GcqsQuerySystemException{ 
      try{ 
         Vector vResultSetAux=new Vector(4);
         Vector vQueryArgument=null;
         vQueryArgument=(Vector)(vArguments.get(0));
         // Block sizes are checked one at a time just before binding, so a bad later block fails
         // after the earlier queries have already run.
         if(vQueryArgument.size()!=1) throw new GcqsQuerySystemException(1,"Invalid number of arguments");
         // Strings are parsed as doubles and truncated toward zero, so "7" and "7.8" both bind 7.
         this.ps0.setLong(1,(new Double((String)(vQueryArgument.get(0)))).longValue());
         Vector vResultSetQuery=new Vector(2);
         vResultSetQuery.add(0,"CENOPE_QRY_GET_CONFIG_TAB_PT_BY_ID_TYPE_PT");
         vResultSetQuery.add(1,this.ps0.executeQuery());
         vResultSetAux.add(0,vResultSetQuery);
         vQueryArgument=(Vector)(vArguments.get(1));
         if(vQueryArgument.size()!=2) throw new GcqsQuerySystemException(1,"Invalid number of arguments");
         // Block 1 holds node code, then type id.
         this.ps1.setLong(1,(new Double((String)(vQueryArgument.get(0)))).longValue());
         this.ps1.setLong(2,(new Double((String)(vQueryArgument.get(1)))).longValue());
         vResultSetQuery=new Vector(2);
         vResultSetQuery.add(0,"CENOPE_QRY_GET_OBLIG_FIELD_CONF");
         vResultSetQuery.add(1,this.ps1.executeQuery());
         vResultSetAux.add(1,vResultSetQuery);
         vQueryArgument=(Vector)(vArguments.get(2));
         if(vQueryArgument.size()!=2) throw new GcqsQuerySystemException(1,"Invalid number of arguments");
         // Block 2 holds element sequence id, then type id.
         this.ps2.setLong(1,(new Double((String)(vQueryArgument.get(0)))).longValue());
         this.ps2.setLong(2,(new Double((String)(vQueryArgument.get(1)))).longValue());
         vResultSetQuery=new Vector(2);
         vResultSetQuery.add(0,"CENOPE_QRY_GET_VALUE_FLAGS_CONFIG_PT");
         vResultSetQuery.add(1,this.ps2.executeQuery());
         vResultSetAux.add(2,vResultSetQuery);
         vQueryArgument=(Vector)(vArguments.get(3));
         if(vQueryArgument.size()!=1) throw new GcqsQuerySystemException(1,"Invalid number of arguments");
         // Block 3 holds only the type id.
         this.ps3.setLong(1,(new Double((String)(vQueryArgument.get(0)))).longValue());
         vResultSetQuery=new Vector(2);
         vResultSetQuery.add(0,"CENOPE_QRY_GET_STATE_WP_TYPE");
         vResultSetQuery.add(1,this.ps3.executeQuery());
         vResultSetAux.add(3,vResultSetQuery);
         // Assigned only once all four queries have run, so a failed run leaves vResultSet as it
         // was.
         this.vResultSet=vResultSetAux;
         return true;
      }
      catch(SQLException sqlex){
         // SQL errors map to code -1, argument-count errors keep code 1 via the next catch, and
         // anything else, such as a non-numeric string, maps to -2.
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
