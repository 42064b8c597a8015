/*
 * Runs a lookup query without parameters on CENBDT_TABLA for IDTAB 'O99', returning CODIGO and
 * DESCRIPCION for rows in the user's language or with no language. Calls run in this order: init,
 * an optional setConnection, then execute, which closes the old statement, prepares the SQL, runs
 * it and stores a [query name, ResultSet] pair for getResultSet and getResults. Its single
 * argument block must be empty; executeQuerys checks this after the statement has been prepared.
 * The bSetConnection flag makes caller-supplied connections the caller's to manage, while a pooled
 * "dbcenope" connection is taken on open and returned in closeStatements.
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

public class CENOPE_MET_INGE_ORIGEN implements IExecutorMethod 
{
   private String strError = null;

   private String strMethodName = null;

   private Vector vArguments = null;

   private Vector vResultSet = null;

   /**
    * Set once setConnection receives a non-null connection. It then stops openConnections and
    * closeConnections from touching the connection.
    */
   private boolean bSetConnection = false;

   private String strLanguageUser = null;

   private PreparedStatement ps0 = null;

   private Pool refPool = Pool.getInstance();

   private Connection conndbcenope = null;

   public void init(String strMethod, Vector vArgumentValues, long lUserId,
      String strUserName, long lProfileId, String strLanguage,
      String strCountry)
   {
      this.strMethodName = strMethod;
      // The language replaces the text inside the quoted 'LAN_i18N' literal, so single quotes are
      // doubled. For example, "es" gives COD_IDIOMA = 'ES'.
      this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
      this.vArguments = vArgumentValues;
   } 

   public void setConnection(Connection conn)
   {
      if(conn != null)
      {
         // A pooled connection held before is freed while the flag is still false; after the flag
         // is set it could no longer be freed.
         this.closeConnections();
         this.conndbcenope = conn;
         this.bSetConnection = true;
      }
   } 

   public Vector getMaxNumberOfRecords()
   {
      Vector vMaxNumberOfRecords = new Vector(1);
      // One entry, 0, the same value passed to setMaxRows, meaning no row limit in JDBC.
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
   } 

   public ResultSet getResultSet(String strQueryName)
      throws NameNotFoundException 
   {
      // Until execute has stored a result, vResultSet is null and this lookup fails with
      // NullPointerException.
      if(strQueryName.equals("CENOPE_QRY_INGE_ORIGEN"))
         return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
      else
         throw new NameNotFoundException(13,strQueryName);
   } 

   public boolean execute()
      throws GcqsQuerySystemException
   {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   } 

   public boolean execute(int nBrowseMode)
      throws GcqsQuerySystemException
   {
      try
      {
         // Closes the previous statement (and with it its ResultSet) and frees a pooled connection
         // before preparing again.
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
         throw new GcqsQuerySystemException(-1L,
            ex.toString());
      }
   } 

   public boolean execute(String strMethod, Vector vArgumentsParam)
      throws GcqsQuerySystemException
   {
      return execute(strMethod, vArgumentsParam,
         ResultSet.TYPE_FORWARD_ONLY);
   } 

   public boolean execute(String strMethod, Vector vArgumentsParam,
      int nBrowseMode)
      throws GcqsQuerySystemException
   {
      try
      {
         this.closeStatements();
         this.strMethodName = strMethod;
         // These replace the values from init and are reused by later no-argument execute calls.
         this.vArguments = vArgumentsParam;
         prepare(nBrowseMode);
         return executeQuerys();
      }
      catch(GcqsQuerySystemException ex)
      {
         throw ex;
      }
      catch(SQLException ex)
      {
         throw new GcqsQuerySystemException(-1L,
            ex.toString());
      }
   } 

   public Vector getResults()
   {
      return this.vResultSet;
   } 

   public void closeStatements()
      throws SQLException
   {
      strError = new String();
      boolean bError = false;
      try
      {
         // Statement errors are collected rather than thrown, so the connection cleanup below
         // still runs.
         if(this.ps0 != null)
            this.ps0.close();
      }
      catch(SQLException sqlex)
      {
         strError =
               strError + "Msg=" + sqlex.getMessage() + ", Error code=" +
               sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }
      ps0 = null;
      // Kept aside because closeConnections starts strError again from empty.
      String strStmtError = strError;
      boolean bConnOk = this.closeConnections();
      strError = strStmtError + strError;
      if(bError || !bConnOk)
         throw new SQLException(strError);
   } 
   
                       
   private void prepare(int nBrowseMode)
      throws SQLException,
      GcqsQuerySystemException
   {
     
      String sQueryToken0;
      // The block count must be exactly one, but its contents are checked later, in executeQuerys.
      if(this.vArguments.size() != 1)
         throw new GcqsQuerySystemException(6L, 
            "Arguments blocks and number queries do not match");
      if(!this.openConnections())
         throw new SQLException(strError);

      // QUERY: CENOPE_QRY_INGE_ORIGEN - BEGIN

      sQueryToken0 =  "SELECT COD AS CODIGO,  DES AS DESCRIPCION FROM CENBDT_TABLA WHERE IDTAB = 'O99'  AND (COD_IDIOMA = 'LAN_i18N'  OR COD_IDIOMA IS NULL)";
      // Gives a condition such as COD_IDIOMA = 'ES' OR COD_IDIOMA IS NULL.
      sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N",this.strLanguageUser);
      // The SQL has no placeholders, so nothing is bound before executeQuery.
      ps0 = this.conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
      ps0.setMaxRows(0);

      // QUERY: CENOPE_QRY_INGE_ORIGEN - END

   } 

   /**
    * Literal left-to-right replacement of every occurrence. An empty pattern returns the input
    * unchanged so the indexOf loop always advances.
    */
   public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
     {
       if (aOldPattern.equals("")) {
         return aInput;
       }
       StringBuffer result = new StringBuffer();
       int startIdx = 0;
       int idxOld = 0;
       while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
         result.append(aInput.substring(startIdx, idxOld));
         result.append(aNewPattern);
         startIdx = idxOld + aOldPattern.length();
       }
       result.append(aInput.substring(startIdx));
       return result.toString();
     }
   
   private boolean openConnections()
   {
      boolean bOk = true;
      strError = new String();
      // A pool connection is fetched only when none was supplied or is already held. A failure
      // gives false with the message in strError.
      if(!this.bSetConnection)
      {
         
         try
         {
            if(this.conndbcenope == null)
               this.conndbcenope 
               = this.refPool.getConnection("dbcenope","CENOPE_MET_INGE_ORIGEN");
         }
         catch(Exception excp)
         {
            strError = strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
      }
      return bOk;
   }

   private boolean closeConnections()
   {
      boolean bOk = true;
      strError = new String();
      // The pool connection is returned and the field cleared even if freeing throws. A caller's
      // connection is left untouched.
      if(!this.bSetConnection)
      {
         try
         {
            if(this.conndbcenope != null)
               this.refPool.freeConnection("dbcenope","CENOPE_MET_INGE_ORIGEN",this.conndbcenope);
         }
         catch(Exception excp)
         {
            strError = strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
         this.conndbcenope = null;
      }
      return bOk;
   }
   
   private boolean executeQuerys()
      throws GcqsQuerySystemException
   {
      try
      {
         Vector vResultSetAux = new Vector(1);

         /*QRY0*/
         Vector vResultSetPair = new Vector(2);
         vResultSetPair.add(0,"CENOPE_QRY_INGE_ORIGEN");
         // A non-empty argument block is rejected with code 1 only here, after the statement has
         // already been prepared.
         Vector vQueryArgument = (Vector) this.vArguments.get(0);
         if(vQueryArgument.size() != 0)
            throw new GcqsQuerySystemException(1L,
               "Invalid number of arguments");
         vResultSetPair.add(1,this.ps0.executeQuery());
         vResultSetAux.add(0,vResultSetPair);

         this.vResultSet = vResultSetAux;
         return true;
      }
      catch(SQLException sqlex)
      {
         throw new GcqsQuerySystemException(-1L,
            sqlex.toString());
      }
      catch(GcqsQuerySystemException ex)
      {
         throw ex;
      }
      catch(Exception ex)
      {
         // Any other failure, such as a cast error on the argument block, becomes code -2.
         throw new GcqsQuerySystemException(-2L,
         ex.toString());
      }
   } 

}
