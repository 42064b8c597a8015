/*
 * Runs one read-only SQL query that joins time sections to their detail records for a set of
 * associated node codes and keeps each section overlapping a start/end date window, ordered by
 * start time. Each execute closes the previous statement, then prepare validates the single
 * argument block, opens a connection and binds the values, and executeQuerys runs the query and
 * stores the ResultSet under its query name for getResultSet and getResults. The connection is
 * either borrowed from the "dbcenope" pool and returned on close, or supplied through
 * setConnection, after which the pool is no longer used.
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

public class CENOPE_MET_SEHO_ENE_INCID implements IExecutorMethod {

   /**
    * Holds the messages of the last open, close or statement-close step; openConnections and
    * closeConnections each reset it before use.
    */
   private String strError=null;
   private String strMethodName=null;
   private Vector vArguments=null;
   private Vector vResultSet=null;
   /**
    * Once true it is never reset, so a connection supplied by the caller is never freed to the
    * pool or replaced from it.
    */
   private boolean bSetConnection=false;
   private PreparedStatement preparedStatement=null;
   private Pool refPool = Pool.getInstance();
   private Connection conndbcenope=null;

   public CENOPE_MET_SEHO_ENE_INCID() {
   }

   public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry) {
      strMethodName=strMethod;
      vArguments=vArgumentValues;
   }

   public void setConnection(Connection conn) {
      if(conn != null) {
         // Returns any pooled connection first, because after the flag is set closeConnections no
         // longer touches the pool.
         closeConnections();
         conndbcenope=conn;
         bSetConnection=true;
      }
   }

   public Vector getMaxNumberOfRecords() {
      Vector vMaxNumberOfRecords=new Vector(1);
      // The single 0 matches the setMaxRows(0) used when preparing, which in JDBC means no row
      // limit.
      vMaxNumberOfRecords.add(0,new Integer(0));
      return vMaxNumberOfRecords;
   }

   public ResultSet getResultSet(final String strQueryName) throws NameNotFoundException {
      if(strQueryName.equals("CENOPE_QRY_SEHO_ENE_INCID")) {
         // Valid only after a successful execute; before that vResultSet is null and this lookup
         // throws NullPointerException.
         return (ResultSet)((Vector)vResultSet.get(0)).get(1);
      }
      else {
         throw new NameNotFoundException(13L, strQueryName);
      }
   }

   public boolean execute() throws GcqsQuerySystemException {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }

   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
      try {
         // Closing first releases the previous statement and its ResultSet and returns a pooled
         // connection before prepare borrows one again.
         closeStatements();
         prepare(nBrowseMode);
         return executeQuerys();
      }
      catch(GcqsQuerySystemException ex) {
         throw ex;
      }
      catch(SQLException ex) {
         throw new GcqsQuerySystemException(-1,ex.toString());
      }
   }

   public boolean execute(final String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
      return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
   }

   public boolean execute(final String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {
      try {
         closeStatements();
         strMethodName=strMethod;
         vArguments=vArgumentsParam;
         prepare(nBrowseMode);
         return executeQuerys();
      }
      catch(GcqsQuerySystemException ex) {
         throw ex;
      }
      catch(SQLException ex) {
         throw new GcqsQuerySystemException(-1,ex.toString());
      }
   }

   public Vector getResults() {
      return vResultSet;
   }

   /**
    * The statement reference is dropped even if closing it fails.
    */
   public void closeStatements() throws SQLException {
      strError=new String();
      boolean bError=false;
      try {
         if(preparedStatement != null) {
            preparedStatement.close();
         }
      }
      catch(SQLException sqlex) {
         strError=strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
         bError=true;
      }

      preparedStatement=null;
      // closeConnections resets strError, so the statement message is saved here and put in front
      // of any connection message.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if(!bError && bConnOk) {
         return;
      }
      // Results read through getResultSet must be consumed before this call, since closing a JDBC
      // statement also closes its ResultSet.
      throw new SQLException(strError);
   }

   // Builds the comma-separated list of bind markers for an IN clause.
   private static String bindMarkers(int nCount) {
      StringBuffer sbMarkers=new StringBuffer();
      for(int i=0;i<nCount;i++) {
         if(i > 0) {
            sbMarkers.append(",");
         }
         sbMarkers.append("?");
      }
      return sbMarkers.toString();
   }

   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
      // Exactly one argument block is accepted, matching the single query this class runs.
      if(vArguments.size() != 1) {
         throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
      }
      // The connection is opened before the argument checks, so a rejected argument leaves it held
      // until the next closeStatements.
      if(!openConnections()) {
         throw new SQLException(strError);
      }
      Vector vQueryArgument=(Vector)vArguments.get(0);
      // The block must hold a String array of node codes at index 0, then start and end dates as
      // 'YYYY-MM-DD' strings.
      if(vQueryArgument.size() != 3) {
         throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
      }
      boolean bArrayExpected=false;
      String[] arrayString=null;
      try {
         // The flag records which cast is running so the catch can report code 11 for the array
         // and 12 for a date string.
         bArrayExpected=true;
         arrayString=(String[])vQueryArgument.get(0);
         if(arrayString.length == 0) {
            throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");
         }
         bArrayExpected=false;
         // The four OR tests keep a section if it starts in the window, ends in the window, or
         // contains the window's start or end date.
         String strQuery="select fec_hor_ini_ts , "+
   		   			 "fec_hor_fin_ts , "+
										"to_number(POT_DISPONIBLE), "+
 										"cenope_inge_detalle.ID_INGE_DETALLE as ID_INCID,   "+
 										"cenope_inge_detalle.cod_nodo_asociado   "+
 									  "from cenope_inge_tramos , cenope_inge_detalle   "+
 		  "where cenope_inge_tramos.id_inge_detalle=cenope_inge_detalle.id_inge_detalle   "+
 		  "and cenope_inge_detalle.cod_nodo_asociado in ("+bindMarkers(arrayString.length)+" )   "+
 		  "AND ((FEC_HOR_INI_TS BETWEEN TO_DATE(?, 'YYYY-MM-DD') AND TO_DATE(?, 'YYYY-MM-DD') ) OR   "+
 		  "\t (FEC_HOR_FIN_TS BETWEEN TO_DATE(?, 'YYYY-MM-DD') AND TO_DATE(?, 'YYYY-MM-DD') ) OR   "+
 		  "\t ( TO_DATE(?, 'YYYY-MM-DD') BETWEEN FEC_HOR_INI_TS AND FEC_HOR_FIN_TS) OR   "+
 		  "\t ( TO_DATE(?, 'YYYY-MM-DD') BETWEEN FEC_HOR_INI_TS AND FEC_HOR_FIN_TS))   "+
 		  "order by fec_hor_ini_ts asc";
         String strFechaIni=(String)vQueryArgument.get(1);
         String strFechaFin=(String)vQueryArgument.get(2);
         preparedStatement=conndbcenope.prepareStatement(strQuery,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
         preparedStatement.setMaxRows(0);
         // Node codes take markers 1 to n and the dates follow in query order; with two codes, 3,
         // 5 and 7 get the start date and 4, 6 and 8 the end date.
         int nParam=1;
         for(int i=0;i<arrayString.length;i++) {
            preparedStatement.setString(nParam++,arrayString[i]);
         }
         preparedStatement.setString(nParam++,strFechaIni);
         preparedStatement.setString(nParam++,strFechaFin);
         preparedStatement.setString(nParam++,strFechaIni);
         preparedStatement.setString(nParam++,strFechaFin);
         preparedStatement.setString(nParam++,strFechaIni);
         preparedStatement.setString(nParam++,strFechaFin);
      }
      catch(ClassCastException ex) {
         // Only cast failures are mapped here; the empty-array exception thrown inside the try
         // passes through unchanged.
         throw new GcqsQuerySystemException((bArrayExpected ? 11L : 12L),(bArrayExpected ? "An array value" : "A primitive value")+" was expected");
      }
   }

   private boolean openConnections() {
      boolean bOk=true;
      strError=new String();
      // Reuses a connection that is still held and borrows from the pool only when none was
      // supplied.
      if(!bSetConnection) {
         try {
            if(conndbcenope == null) {
               conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_SEHO_ENE_INCID");
            }
         }
         catch(Exception excp) {
            strError=strError+"Msg="+excp.getMessage()+"\r\n";
            bOk=false;
         }
      }
      return bOk;
   }

   private boolean closeConnections() {
      boolean bOk=true;
      strError=new String();
      if(!bSetConnection) {
         try {
            if(conndbcenope != null) {
               refPool.freeConnection("dbcenope","CENOPE_MET_SEHO_ENE_INCID",conndbcenope);
            }
         }
         catch(Exception excp) {
            strError=strError+"Msg="+excp.getMessage()+"\r\n";
            bOk=false;
         }
         // The reference is cleared even when freeing fails, so the next open borrows a fresh
         // connection.
         conndbcenope=null;
      }
      return bOk;
   }

   private boolean executeQuerys() throws GcqsQuerySystemException {
      try {
         //Query 0.
         Vector vResultSetAux=new Vector(1);
         Vector vResultSetQuery;
            vResultSetQuery=new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_SEHO_ENE_INCID");
            // Each result is stored as a [query name, ResultSet] pair inside a one-element vector,
            // the layout getResultSet reads.
            vResultSetQuery.add(1,preparedStatement.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);
         vResultSet=vResultSetAux;
         return true;
      }
      catch(SQLException sqlex) {
         throw new GcqsQuerySystemException(-1,sqlex.toString());
      }
      catch(Exception ex) {
         // Any other runtime failure is reported with code -2, apart from SQL errors, which use
         // -1.
         throw new GcqsQuerySystemException(-2,ex.toString());
      }
   }
}
