/*
 * Runs one fixed, parameterless SQL query and returns its open ResultSet under a single query
 * name, implementing IExecutorMethod. Each execute first closes the previous statement and
 * releases the connection, then prepare checks the arguments, opens a connection and prepares the
 * statement, and executeQuerys runs it and stores the result. The connection is borrowed from the
 * shared Pool under the key "dbcenope" unless setConnection supplied one. strError is shared
 * scratch text that every helper resets, so it holds only the latest helper's messages.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_INTERFASE_BO_REP_H_EMCAUDALBOMB implements IExecutorMethod  {

   private String          strError;
   private String          strMethodName;
   private Vector          vArguments;
   private Vector          vResultSet;
   /**
    * Becomes true once setConnection gets a non-null connection and never returns to false; from
    * then on the pool is left alone and the caller owns closing the connection.
    */
   private boolean         bSetConnection;
   private PreparedStatement preparedStatement;

   private Pool            refPool;

   private Connection conndbcenope;


   public CENOPE_MET_INTERFASE_BO_REP_H_EMCAUDALBOMB() {
      strError = null;
      strMethodName = null;
      vArguments = null;
      vResultSet = null;
      bSetConnection = false;
      preparedStatement = null;
      refPool = Pool.getInstance();
      conndbcenope = null;
   }


   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)   {
      strMethodName = strMethod;
      vArguments = vArgumentValues;
   }
   /**
    * A null argument is ignored. Otherwise any pooled connection is returned first, while
    * bSetConnection is still false, and only then is the external one adopted.
    */
   public void setConnection(Connection conn) {
      if (conn!=null) {
         closeConnections();
         conndbcenope = conn;
         bSetConnection = true;
      }
   }


   public Vector getMaxNumberOfRecords() {
      Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0, new Integer(0) );
      return vMaxNumberOfRecords;
   }


   /**
    * vResultSet is null until an execute succeeds, so this must follow one. The ResultSet sits in
    * slot 1 of the single block; any other name raises code 13.
    */
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
      if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_H_EMCAUDALBOMB") ) {
         return (ResultSet)((Vector)vResultSet.get(0)).get(1);
      }
      throw new NameNotFoundException((long)13, strQueryName);
   }


   public boolean execute() throws GcqsQuerySystemException {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }


   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
      try {
         // Closing the previous statement also closes the ResultSet handed out before, so that
         // ResultSet stays usable only until the next execute.
         closeStatements();
         prepare(nBrowseMode);
         return executeQuerys();
      } catch (GcqsQuerySystemException ex) {
         throw ex;
      } catch (SQLException ex) {
         throw new GcqsQuerySystemException((long)-1, ex.toString());
      }
   }
   public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }


   /**
    * New arguments are stored only after closeStatements succeeds, so a close failure keeps the
    * previous ones.
    */
   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
      try {
         closeStatements();
         strMethodName = strMethod;
         vArguments = vArgumentsParam;
         prepare(nBrowseMode);
         return executeQuerys();
      } catch (GcqsQuerySystemException ex) {
         throw ex;
      } catch (SQLException ex) {
         throw new GcqsQuerySystemException((long)-1, ex.toString());
      }
   }


   public Vector getResults() {
      return vResultSet;
   }


   public void closeStatements() throws SQLException {
      strError = new String();
      boolean bError = false;
      try { if (preparedStatement!=null) 
                preparedStatement.close();    
      } catch (SQLException sqlex) {
         strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }
      preparedStatement = null;
      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      // closeConnections resets strError, so the statement message saved just above is put back in
      // front of the connection message.
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if ( (bError) || (!bConnOk) ) throw new SQLException(strError);
   }


   /**
    * vArguments must hold exactly one block, itself an empty Vector: one empty block passes, two
    * blocks give code 6, and a block with any element gives code 1.
    */
   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
      PatternTemplateSQL patternTemplateSQL;
      boolean bArrayExpected;
      if (vArguments.size()!=1) throw new GcqsQuerySystemException((long)6, "Arguments blocks and number queries do not match");
      if (!openConnections()) throw new SQLException(strError);
      Vector vQueryArgument = (Vector)vArguments.get(0);
      if (vQueryArgument.size()!=0) throw new GcqsQuerySystemException((long)1, "Invalid number of arguments");
      bArrayExpected = false;
      try {
         // Each row is one text column: element id, value formatted by to_char and FECHA, joined
         // with chr(9). Elements with configuration code 3630 are inner-joined to their parent, so
         // elements without a matching parent drop out. FEC_HOR_ACT must lie between today's
         // midnight minus N days and today's midnight, both ends included, with N read from
         // CENBDT_REF_COD_PARAM; for N = 2, that runs from midnight two days ago to midnight
         // today.
         patternTemplateSQL = new PatternTemplateSQL( "select melem.ID_SECUENCIAL_ELEMENTOS|| chr(9) || trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA, 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) as Registro "
        + "from "
        + "(select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, "
		+ "a.cod_funcional, a.id_secuencial_inventario,cod_origen "
	    + "from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b "
	    + "where med.cod_config =3630 /* Param Indicadores. Caudal Medio Bombeado por Embalse [Actual] per Nodi Idrolici */ "
        + "and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS "
	    + "and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc "
        + "where mc.COD_MEDIDA = melem.COD_MEDIDA "
        + "and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')"
);
         try {
            // The browse mode becomes the result set type; under JDBC, setMaxRows(0) means no row
            // limit.
            preparedStatement = conndbcenope.prepareStatement(patternTemplateSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY); 
            preparedStatement.setMaxRows(0);
         } catch (NotEnoughArgumentsException neaex) {
            throw new SQLException(neaex.toString());
         }
      } catch (ClassCastException ex) {
         throw new GcqsQuerySystemException((bArrayExpected)?(long)11:(long)12, ((bArrayExpected)?"An array value":"A primitive value") + " was expected");
      }
   }


   /**
    * Borrows only when no external connection is set and none is held. A failure is kept in
    * strError and returned as false, which prepare turns into a SQLException.
    */
   private boolean openConnections() {
      boolean bOk = true;
      strError = new String();
      if (!bSetConnection) {
         try { if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_H_EMCAUDALBOMB");
         } catch (Exception excp) {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
      }
      return bOk;
   }


   /**
    * The reference is cleared even when the release throws, so the next openConnections borrows
    * afresh. An external connection is left open.
    */
   private boolean closeConnections() {
      boolean bOk = true;
      strError = new String();
      if (!bSetConnection) {
         try { if (conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_H_EMCAUDALBOMB", conndbcenope);
         } catch (Exception excp) {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
         conndbcenope = null;
      }
      return bOk;
   }


   /**
    * On success vResultSet is replaced by one block of query name and open ResultSet; on failure
    * it keeps its old value. SQL errors become code -1, anything else code -2.
    */
   private boolean executeQuerys() throws GcqsQuerySystemException {
      try { Vector vResultSetAux = new Vector(1);
      { 
         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_H_EMCAUDALBOMB");
         vResultSetQuery.add(1, preparedStatement.executeQuery()); 
         vResultSetAux.add(0, vResultSetQuery);
         
      }
         vResultSet = vResultSetAux;
         return true;
      }
      catch (SQLException sqlex) { throw new GcqsQuerySystemException((long)-1, sqlex.toString()); }
      catch (Exception ex) { throw new GcqsQuerySystemException((long)-2, ex.toString()); }
   }
}
