/*
 * Runs three read-only queries on the dbcenshp connection, each returning the earliest date from a
 * different table among rows whose FEC_HOR_ACT lies between a caller-given date and SYSDATE:
 * minimum DIA_GAS of planning details, minimum FECHA_INICIAL of certain master-data rows, and
 * minimum FECHA_SALIDA of CENSHP_GC_CISTERNAS rows. Arguments arrive through init or the execute
 * overloads as three blocks, one per query. Each execute closes the previous statements and any
 * pooled connection, prepare opens a connection and builds the statements, and executeQuerys binds
 * each block and stores the named result sets in vResultSet. getResultSet and getResults read that
 * vector, so they need a successful execute first.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CENSHP_GC_GET_FECHA_INI_RECAL_BALANCES_PLANTA_CLIENT_CONT_METHOD implements IExecutorMethod
{
   // Declaraciones privadas e inicializaci n
   private String strError                     = null; 
   private String strMethodName                = null; 
   /**
    * Argument blocks in query order: block 0 holds four TIPO_PROG strings then a date string,
    * block 1 a TIPO string then a date string, block 2 a date string alone, for example [[a, b, c,
    * d, date], [t, date], [date]]; prepare and executeQuerys reject any other shape.
    */
   private Vector vArguments                   = null; 
   /**
    * Filled by executeQuerys with three two-element Vectors, each holding a query name at index 0
    * and its open ResultSet at index 1; null until the first successful run.
    */
   private Vector vResultSet                   = null; 
   /**
    * Once true it is never reset, and openConnections and closeConnections then skip the pool
    * entirely, so the caller that passed the connection keeps ownership of it.
    */
   private boolean bSetConnection              = false; 
   private PreparedStatement psBalancesPlanif  = null; 
   private PreparedStatement psContratosCist   = null; 
   private PreparedStatement psCisternas   = null; 
   private Pool refPool                        = Pool.getInstance(); 
   /**
    * Either taken from the dbcenshp pool or passed in by setConnection; openConnections fetches
    * one only while this is null, and closeConnections frees and clears it.
    */
   private Connection conndbcenshp             = null; 
    
   /**
    * M todo Init 
    */
   public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, 
                     long lProfileId, String strLanguage, String strCountry)
   {
      strMethodName = strMethod; 
      vArguments = vArgumentValues; 
   }
   
   /**
    * M todo SetConnection 
    */
   public void setConnection (Connection conn)
   {
      // A null argument is ignored, leaving any pooled connection in place.
      if (conn != null)
      {
         // Runs while bSetConnection may still be false, so a connection earlier taken from the
         // pool goes back before the caller's replaces it; the error result is ignored.
         closeConnections (); 
         conndbcenshp = conn; 
         bSetConnection = true; 
      }
   }
   
   /**
    * M todo getMaxNumberOfRecords 
    */
   public Vector getMaxNumberOfRecords ()
   {
      // One zero per query, three in all, matching the three statements built in prepare.
      Vector vMaxNumberOfRecords = new Vector (3); 

      vMaxNumberOfRecords.add (0, new Integer (0)); 
      vMaxNumberOfRecords.add (1, new Integer (0)); 
      vMaxNumberOfRecords.add (2, new Integer (0)); 
         
      return vMaxNumberOfRecords; 
   }
   
   public ResultSet getResultSet (String strQueryName)
      throws NameNotFoundException
   {
      // Each name maps to a fixed slot that executeQuerys fills in this order. Before a successful
      // execute vResultSet is null, so a call then fails; an unknown name raises code 13.
      if (strQueryName.equals ("CENSHP_GC_GET_FECHA_CHEQUEO_BALANCES_PLANIF_QUERY"))
         return (ResultSet) ( (Vector) vResultSet.get (0)).get (1); 
      else if (strQueryName.equals ("CENSHP_GC_GET_FECHA_CHEQUEO_CONTRATOS_CIST_QUERY"))
         return (ResultSet) ( (Vector) vResultSet.get (1)).get (1);           
      else if (strQueryName.equals ("CENSHP_GC_FECHA_CHEQUEO_CISTERNAS_QUERY"))
            return (ResultSet) ( (Vector) vResultSet.get (2)).get (1);  
      else 
         throw new NameNotFoundException (13L, strQueryName); 
   }
       
   /**
    * M todo Execute
    */
   public boolean execute () throws GcqsQuerySystemException
   {
      // TYPE_FORWARD_ONLY is passed to prepareStatement as the scroll type of every result set.
      return execute (ResultSet.TYPE_FORWARD_ONLY); 
   }
   
   /**
    * M todo Execute
    */
   public boolean execute (int nBrowseMode) throws GcqsQuerySystemException
   {
      try 
      {
         // Closing first releases the statements and pooled connection of an earlier run, which
         // also closes the result sets handed out from it, before new ones are built.
         closeStatements ();
         prepare (nBrowseMode); 
         return executeQuerys (); 
      }
      catch (GcqsQuerySystemException ex)
      {
         // Argument and query errors pass through unchanged; only SQLExceptions from closing or
         // preparing are wrapped, with code -1.
         throw ex; 
      }
      catch (SQLException ex)
      {
         throw new GcqsQuerySystemException (-1L, ex.toString ()); 
      }            
   }
   
   /**
    * M todo Execute
    */
   public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
   {
      return execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY); 
   }
      
   /**
    * M todo Execute
    */
   public boolean execute (String strMethod, Vector vArgumentsParam, 
                              int nBrowseMode) throws GcqsQuerySystemException
   {
      try 
      {
         closeStatements (); 
         // Method name and arguments are replaced only after the old statements close; if
         // closeStatements throws, the previous ones stay.
         strMethodName = strMethod; 
         vArguments = vArgumentsParam;
         prepare (nBrowseMode); 
         return executeQuerys (); 
      }
      catch (GcqsQuerySystemException ex)
      {
         throw ex; 
      }
      catch (SQLException ex)
      {
         throw new GcqsQuerySystemException (-1L, ex.toString ()); 
      }                  
   }
      
   /**
    * M todo getResults
    */   
   public Vector getResults ()
   {
      return vResultSet; 
   }
   
   /**
    * M todo CloseStatements 
    */
   public void closeStatements () throws SQLException
   {
      boolean bError = false; 
      
      // Collects one line per failed close, each with message, vendor error code and SQLState.
      strError = new String (); 
      
      try {if (psBalancesPlanif != null) psBalancesPlanif.close ();} catch (SQLException sqlex)  
      {
         strError = strError + "Msg=" + sqlex.getMessage () + ", Error code=" + 
            sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n"; 
         bError = true; 
      }
      // Cleared even when close failed, so no handle from this run survives into the next prepare.
      psBalancesPlanif = null; 
      
       try {if (psContratosCist != null) psContratosCist.close ();} catch (SQLException sqlex)  
      {
         strError = strError + "Msg=" + sqlex.getMessage () + ", Error code=" + 
            sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n"; 
         bError = true; 
      }
      psContratosCist = null;
      
       try {if (psCisternas != null) psCisternas.close ();} catch (SQLException sqlex)  
      {
         strError = strError + "Msg=" + sqlex.getMessage () + ", Error code=" + 
            sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n"; 
         bError = true; 
      }
      psCisternas = null;     
           
      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      // closeConnections resets strError, which is why the statement messages were copied aside
      // and are now put in front of any connection message.
      boolean bConnOk = closeConnections ();
      strError = strStmtError + strError;
      if (bError == false && bConnOk) return; 
      else 
         throw new SQLException (strError); 
   }
   
   /**
    * FM todo Prepare 
    */
   private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException 
   {  
      // Checked before a connection is taken, so a wrong block count fails with code 6 without
      // touching the pool.
      if (vArguments.size() != 3)
      {
         throw new GcqsQuerySystemException (6L,
            "Arguments blocks and number queries do not match"); 
      }
      
      // openConnections leaves its reason in strError, which becomes the exception message here.
      if (openConnections() == false)
         throw new SQLException (strError); 
         
      // Earliest DIA_GAS over planning rows whose TIPO_PROG equals any of four bound values and
      // whose detail FEC_HOR_ACT lies between the bound date and SYSDATE, both ends included. As
      // an aggregate without GROUP BY it yields exactly one row, with FECHA_DESDE null when
      // nothing matches.
      psBalancesPlanif = conndbcenshp.prepareStatement(
         "SELECT " +                    
         "  \t MIN(CENSHP_GC_PLANIF_DET.DIA_GAS) AS FECHA_DESDE " +
         "  FROM " +
         "  \t CENSHP_GC_PLANIF, " +
         "  \t CENSHP_GC_PLANIF_DET " + 
         "  WHERE " +
         "  \t (CENSHP_GC_PLANIF.TIPO_PROG = ? OR CENSHP_GC_PLANIF.TIPO_PROG = ? OR " +
         "  \t CENSHP_GC_PLANIF.TIPO_PROG = ? OR CENSHP_GC_PLANIF.TIPO_PROG= ? ) AND " +
         "  \t CENSHP_GC_PLANIF.ID_GC_PLANIF = CENSHP_GC_PLANIF_DET.ID_GC_PLANIF AND " +
         "  \t CENSHP_GC_PLANIF_DET.FEC_HOR_ACT BETWEEN ? AND SYSDATE", 
         nBrowseMode, ResultSet.CONCUR_READ_ONLY); 
      
      // Zero means no row limit in JDBC; each of these aggregates returns a single row anyway.
      psBalancesPlanif.setMaxRows (0); 
      
      // Earliest FECHA_INICIAL among rows of the bound TIPO updated since the bound date, whose
      // DESCRIPCION is a value of some global constant named SHP_GC_CODIGO_CONTRATO_INFRA_
      // followed by anything, and whose PUNTO is the id of the TIPO 6 row in the category held by
      // SHP_GC_CATEGORIA_PCCC. The subquery after = must yield at most one row or the database
      // raises an error, which reaches the caller as code -1.
      psContratosCist = conndbcenshp.prepareStatement(
         "SELECT " +                    
         "  \t MIN(FECHA_INICIAL) AS FECHA_DESDE " +
         "  FROM " +
         "  \t CENSHP_GC_DATOS_MAESTROS DAT " +
         "  WHERE " +
         "  \t TIPO = ? AND " +
         "  \t DAT.FEC_HOR_ACT BETWEEN ? AND SYSDATE AND " +
         "  \t DAT.DESCRIPCION IN (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE LIKE 'SHP_GC_CODIGO_CONTRATO_INFRA_%') AND " +
         "  \t DAT.PUNTO = (SELECT ID_GC_DATOS_MAESTROS " +
         "  \t \t\t\t FROM CENSHP_GC_DATOS_MAESTROS " + 
         "  \t\t\t\t WHERE TIPO = 6 AND CATEGORIA = (SELECT VALOR " + 
         "  \t\t\t\t \t\t \t \t \t \t\t\t FROM CENBDT_GLOBAL_CTE " +
         "  \t\t\t\t\t\t\t\t\t\t\t\t WHERE GLOBAL_CTE LIKE 'SHP_GC_CATEGORIA_PCCC'))", 
         nBrowseMode, ResultSet.CONCUR_READ_ONLY); 
      
      psContratosCist.setMaxRows (0);
      
      // Earliest FECHA_SALIDA among rows updated between the bound date and SYSDATE; the date is
      // the only parameter.
      psCisternas = conndbcenshp.prepareStatement(
         "SELECT " +                    
         "  \t MIN(FECHA_SALIDA) AS FECHA_DESDE " +
         "  FROM " +
         "  \t CENSHP_GC_CISTERNAS " +
         "  WHERE " +
         "  \t FEC_HOR_ACT BETWEEN ? AND SYSDATE", 
         nBrowseMode, ResultSet.CONCUR_READ_ONLY); 
      
      psCisternas.setMaxRows (0);           
   }

   /**
    *  FM todo openConnections
    */
   private boolean openConnections ()
   {
      boolean bOk = true;  
      
      // Reset so that after a failure strError carries only this attempt's message.
      strError = new String (); 
     
      // With a caller's connection nothing is fetched and the result is true.
      if (bSetConnection == false)
      {
         try 
         {            
            // An existing connection is reused; closeStatements clears it first, so each execute
            // normally takes a fresh one from the pool.
            if (conndbcenshp == null)
               conndbcenshp = refPool.getConnection ("dbcenshp", 
                  "CENSHP_GC_GET_FECHA_INI_RECAL_BALANCES_PLANTA_CLIENT_CONT_METHOD"); 
         }
         catch (Exception excp) 
         {
            strError = strError + "Msg=" + excp.getMessage () + "\r\n";
            bOk = false; 
         }
      }
      return bOk; 
   }
      
   /**
    *  FM todo closeConnections
    */
   private boolean closeConnections () 
   {
      boolean bOk = true; 

      strError = new String (); 

      // A caller-supplied connection is neither freed nor cleared here.
      if (bSetConnection == false)
      {
         try
         {
            if (conndbcenshp != null) 
               refPool.freeConnection ("dbcenshp", "CENSHP_GC_GET_FECHA_INI_RECAL_BALANCES_PLANTA_CLIENT_CONT_METHOD", 
                  conndbcenshp); 
         }
         catch (Exception excp) 
         {
            strError = strError + "Msg=" + excp.getMessage () + "\r\n";
            bOk = false; 
         }
         // Cleared even when freeing failed, so the next openConnections fetches a new one.
         conndbcenshp = null; 
      }
      return bOk; 
   }
   
   /**
    *  FM todo executeQuerys
    */
   private boolean executeQuerys () throws GcqsQuerySystemException
   {
      try 
      {
         
         // Built apart from vResultSet and assigned only after all three queries ran, so a failure
         // part way leaves the previous vResultSet as it was.
         Vector vResultSetAux = new Vector (3); 
         
         Vector vQueryArgumentBalances = (Vector) vArguments.get (0); 
         
         // Each block's size is checked before its values are cast; a wrong count raises code 1,
         // while a non-String element fails the cast and ends as code -2.
         if (vQueryArgumentBalances.size() !=  5)
         {
            throw new GcqsQuerySystemException (1L, 
               "Invalid number of arguments"); 
         }
         
         psBalancesPlanif.setString (1, (String) vQueryArgumentBalances.get (0)); 
         psBalancesPlanif.setString (2, (String) vQueryArgumentBalances.get (1)); 
         psBalancesPlanif.setString (3, (String) vQueryArgumentBalances.get (2)); 
         psBalancesPlanif.setString (4, (String) vQueryArgumentBalances.get (3)); 
         // Parameter 5 is the lower bound of the FEC_HOR_ACT range; the text is parsed by
         // DateConverse.stringLargerToDate and its millisecond value becomes the Timestamp.
         // Whatever that parse throws is mapped by the catch clauses below.
         psBalancesPlanif.setTimestamp (5, new Timestamp (
            DateConverse.stringLargerToDate ((String) vQueryArgumentBalances.get (4)).getTime ())); 
            
         Vector vResultSetQueryBalances = new Vector (2); 
         vResultSetQueryBalances.add (0, "CENSHP_GC_GET_FECHA_CHEQUEO_BALANCES_PLANIF_QUERY"); 
         // The ResultSet stays open and belongs to psBalancesPlanif, so it is closed along with
         // the statement by the next closeStatements.
         vResultSetQueryBalances.add (1, psBalancesPlanif.executeQuery ());
         vResultSetAux.add (0, vResultSetQueryBalances); 
                            
         Vector vQueryArgumentContratos = (Vector) vArguments.get (1); 
         
         if (vQueryArgumentContratos.size() !=  2)
         {
            throw new GcqsQuerySystemException (1L, 
               "Invalid number of arguments"); 
         }
         
         // Binds TIPO then the date lower bound, matching the order of the placeholders in the
         // statement.
         psContratosCist.setString (1, (String) vQueryArgumentContratos.get (0)); 
         psContratosCist.setTimestamp (2, new Timestamp (
            DateConverse.stringLargerToDate ((String) vQueryArgumentContratos.get (1)).getTime ()));          
            
         Vector vResultSetQueryContratos = new Vector (2); 
         vResultSetQueryContratos.add (0, "CENSHP_GC_GET_FECHA_CHEQUEO_CONTRATOS_CIST_QUERY"); 
         vResultSetQueryContratos.add (1, psContratosCist.executeQuery ());
         vResultSetAux.add (1, vResultSetQueryContratos); 
         
         Vector vQueryArgumentCisternas = (Vector) vArguments.get (2); 
         
         // The tank query takes only the date, so this block must hold exactly one element.
         if (vQueryArgumentCisternas.size() !=  1)
         {
            throw new GcqsQuerySystemException (1L, 
               "Invalid number of arguments"); 
         }
                  
         psCisternas.setTimestamp (1, new Timestamp (
            DateConverse.stringLargerToDate ((String) vQueryArgumentCisternas.get (0)).getTime ()));
         
         Vector vResultSetQueryCisternas = new Vector (2); 
         vResultSetQueryCisternas.add (0, "CENSHP_GC_FECHA_CHEQUEO_CISTERNAS_QUERY"); 
         
         // Slot 2 must stay in step with the name checked by getResultSet.
         vResultSetQueryCisternas.add (1, psCisternas.executeQuery ());  
         vResultSetAux.add (2, vResultSetQueryCisternas); 
          
         vResultSet = vResultSetAux; 
         
         return true;  
      }
      catch (SQLException sqlex)
      {
         // SQL errors map to code -1, argument-count errors keep code 1 from above, and any other
         // exception, such as a cast or date-parse failure, maps to code -2.
         throw new GcqsQuerySystemException (-1L, sqlex.toString ()); 
      }
      catch (GcqsQuerySystemException ex)
      {
         throw ex; 
      }      
      catch (Exception ex) 
      {
         throw new GcqsQuerySystemException (-2L, ex.toString ()); 
      }
   }
}
