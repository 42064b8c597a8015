/*
 * Looks up, for one offer unit code, distinct rows giving the unit's long description and element
 * and company sequence ids, joined through characteristics whose type matches reference key 112,
 * with an optional filter to the elements of one virtual tree. Each execute closes the previous
 * statement and may return a pooled connection, prepare checks the block count, opens a connection
 * and prepares the SQL, and executeQuerys checks and binds the three arguments, then runs the
 * query. The connection comes from the "dbcenope" pool unless one is supplied through
 * setConnection. The ResultSet is stored by query name for getResultSet and getResults.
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

public class CENOPE_MET_SEHO_GET_IDS_OF_UOG implements IExecutorMethod {

   private String strError=null;
   private String strMethodName=null;
   private Vector vArguments=null;
   private Vector vResultSet=null;
   /**
    * Set only by setConnection and never cleared, so from then on the pool is neither asked for
    * nor given back a connection.
    */
   private boolean bSetConnection=false;
   private PreparedStatement preparedStatement=null;
   private Pool refPool = Pool.getInstance();
   private Connection conndbcenope=null;

   public CENOPE_MET_SEHO_GET_IDS_OF_UOG() {
   }

   public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry) {
      strMethodName=strMethod;
      vArguments=vArgumentValues;
   }

   public void setConnection(Connection conn) {
      if(conn != null) {
         // Hands back any pooled connection before adopting the caller's, as later closes skip the
         // pool.
         closeConnections();
         conndbcenope=conn;
         bSetConnection=true;
      }
   }

   public Vector getMaxNumberOfRecords() {
      Vector vMaxNumberOfRecords=new Vector(1);
      vMaxNumberOfRecords.add(0,new Integer(0));
      return vMaxNumberOfRecords;
   }

   public ResultSet getResultSet(final String strQueryName) throws NameNotFoundException {
      if(strQueryName.equals("CENOPE_QRY_SEHO_GET_IDS_OF_UOG")) {
         // Needs a prior successful execute; until then vResultSet is null and this throws
         // NullPointerException.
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
         // Releasing the old statement first also closes its ResultSet, so earlier results cannot
         // be read after a new execute.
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
    * Closes the statements and releases a pooled connection, even when a statement failed to close.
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
      // The statement message is kept aside because closeConnections clears strError, then both
      // are joined for the thrown SQLException.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if(!bError && bConnOk) {
         return;
      }
      throw new SQLException(strError);
   }

   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
      // One argument block is required because the class runs exactly one query.
      if(vArguments.size() != 1) {
         throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
      }
      if(!openConnections()) {
         throw new SQLException(strError);
      }
      // SELECT UNIQUE removes duplicate rows; marker 2 switches the tree filter, since a value of
      // 0 makes the OR true and skips the subquery on tree id marker 3.
      preparedStatement=conndbcenope.prepareStatement("SELECT UNIQUE CARACTERISTICA.VALOR_CARACTERISTICA AS UNIDAD_OFERTA ,   " +
  		  "\t UNIDADES_OFERTA.DES_LARG_UOFERTA AS NOMBRE ,\t   " +
  		  "\t CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS,    " +
		"CENBDE_V_ELEMENTOS.ID_SECUENCIAL_EMPRESA,    " +
  		"CENBDE_V_ELEMENTOS.ID_SECUENCIAL_EMPRESA   " +
  		  "FROM CENBDT_REF_COD_PARAM REF_COD_PARAM ,   " +
  		  "\t\t CENBDE_VALOR_CARAC_TIPO CARACTERISTICA,\t\t    " +
  		  "\t \t CENBDT_V_UNIDADES_DE_OFERTA UNIDADES_OFERTA,   " +
  		  "\t\t CENBDE_V_ELEMENTOS   " +
  		  "WHERE   UNIDADES_OFERTA.COD_UOFERTA = ?   " +
  		  "AND REF_COD_PARAM.COD_CLAVE = 112   " +
  		  "AND REF_COD_PARAM.CODIGO = CARACTERISTICA.ID_TIPO_RESTO   " +
  		  "AND CARACTERISTICA.VALOR_CARACTERISTICA = UNIDADES_OFERTA.COD_UOFERTA   " +
  		  "AND CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CARACTERISTICA.ID_SECUENCIAL_INVENTARIO   " +
  		  "AND (0 = ? OR CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM WHERE ID_ARBOL = ? ))"
,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      // Zero means no row limit in JDBC, consistent with getMaxNumberOfRecords.
      preparedStatement.setMaxRows(0);
   }


   private boolean openConnections() {
      boolean bOk=true;
      strError=new String();
      if(!bSetConnection) {
         try {
            // A connection still held from an earlier call is reused instead of borrowing another.
            if(conndbcenope == null) {
               conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_SEHO_GET_IDS_OF_UOG");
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
               refPool.freeConnection("dbcenope","CENOPE_MET_SEHO_GET_IDS_OF_UOG",conndbcenope);
            }
         }
         catch(Exception excp) {
            strError=strError+"Msg="+excp.getMessage()+"\r\n";
            bOk=false;
         }
         // Cleared whether or not freeing succeeded, so a failed free is not retried later.
         conndbcenope=null;
      }
      return bOk;
   }

   private boolean executeQuerys() throws GcqsQuerySystemException {
      try {
         //Query 0.
         Vector vResultSetAux=new Vector(1);
         Vector vQueryArgument=null;
         Vector vResultSetQuery;
         vQueryArgument=(Vector)vArguments.get(0);
         // The arguments are checked only here, after the statement is prepared, so a wrong count
         // still leaves the connection borrowed.
         if(vQueryArgument.size() != 3) {
            throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
         }

        preparedStatement.setString(1,(String)vQueryArgument.get(0));
				// Numeric arguments arrive as strings and are parsed through Double, so "5.9"
				// binds as 5; a non-numeric value throws NumberFormatException, reported as code
				// -2.
				preparedStatement.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
				// Example: arguments "U1", "0", "7" return all matching elements, while "U1", "1",
				// "7" keep only elements in tree 7.
				preparedStatement.setLong(3, new Double((String)vQueryArgument.get(2)).longValue());

           vResultSetQuery=new Vector(2);
            // The result is stored as a [query name, ResultSet] pair inside a one-element vector,
            // the shape getResultSet reads.
            vResultSetQuery.add(0,"CENOPE_QRY_SEHO_GET_IDS_OF_UOG");
            vResultSetQuery.add(1,preparedStatement.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);

         vResultSet=vResultSetAux;
         return true;
      }
      catch(SQLException sqlex) {
         throw new GcqsQuerySystemException(-1,sqlex.toString());
      }
      catch(GcqsQuerySystemException ex) {
         // Rethrown as-is so the argument-count error keeps its code 1 instead of becoming the
         // generic -2.
         throw ex;
      }
      catch(Exception ex) {
         throw new GcqsQuerySystemException(-2,ex.toString());
      }
   }
}
