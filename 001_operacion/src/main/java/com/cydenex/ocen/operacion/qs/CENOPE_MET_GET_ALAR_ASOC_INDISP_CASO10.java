/*
 * Fetches the alarms linked to one unavailability id, either through the alarm's own ID_INDISP or
 * through CENOPE_ALAR_INDISP_ASOC, and keeps only alarms with ALARMA_COM or ALARMA_PULSO set. Each
 * execute call runs closeStatements, prepare and executeQuerys in that order. First the old
 * statement and pooled connection are released, then a connection is taken and the statement
 * built. Finally the id is bound and the open ResultSet is stored as one [query name, ResultSet]
 * pair, which getResultSet and getResults read. After setConnection, the caller's connection is
 * used and is never returned to the pool here.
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

public class CENOPE_MET_GET_ALAR_ASOC_INDISP_CASO10 implements IExecutorMethod
{
   private String strError = null;
   private String strMethodName = null;
   private Vector vArguments = null;
   private Vector vResultSet = null;
   private boolean bSetConnection = false;
   private String strLanguageUser = null;
   private PreparedStatement ps0 = null;
   private Pool refPool = Pool.getInstance();
   private Connection conndbcenope = null;

   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
                    String strLanguage, String strCountry)
   {
      this.strMethodName = strMethod;
      // The language is upper-cased once so prepare can substitute it into the query text; a null
      // language makes init throw.
      this.strLanguageUser = strLanguage.toUpperCase();
      this.vArguments = vArgumentValues;
   }

   public void setConnection(Connection conn)
   {
      // Any pooled connection already held is returned first, then the caller's connection is
      // adopted. bSetConnection then stays true for the life of the object, so openConnections and
      // closeConnections no longer touch the connection.
      if (conn != null)
      {
         closeConnections();
         this.conndbcenope = conn;
         this.bSetConnection = true;
      }
   }

   public Vector getMaxNumberOfRecords()
   {
      Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
   }

   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
   {
      if (strQueryName.equals("CENOPE_QRY_GET_ALAR_ASOC_INDISP_CASO10"))
      {
         // This needs a successful execute first, because vResultSet is null until then; index 1
         // of the stored pair is the ResultSet.
         return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
      }
      throw new NameNotFoundException(13L, strQueryName);
   }

   public boolean execute() throws GcqsQuerySystemException{
     return execute(ResultSet.TYPE_FORWARD_ONLY);
   }

       public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
   {
      try
      {
         // Closing the previous statement also closes its ResultSet, so a result from an earlier
         // run cannot be read after the next execute.
         closeStatements();
         prepare(nBrowseMode);
         return executeQuerys();
      }
      catch (GcqsQuerySystemException ex)
      {
         throw ex;
      }
      catch (SQLException ex)
      {
         throw new GcqsQuerySystemException(-1L, ex.toString());
      }
   }

   public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{
     return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }


   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
   {
      try
      {
         closeStatements();
         this.strMethodName = strMethod;
         this.vArguments = vArgumentsParam;
         prepare(nBrowseMode);
         return executeQuerys();
      }
      catch (GcqsQuerySystemException ex)
      {
         throw ex;
      }
      catch (SQLException ex)
      {
         throw new GcqsQuerySystemException(-1L, ex.toString());
      }
   }

   public Vector getResults()
   {
      return this.vResultSet;
   }

   public void closeStatements() throws SQLException
   {
      this.strError = new String();
      boolean bError = false;
      try
      {
         if (ps0 != null)
            this.ps0.close();
      }
      catch (SQLException sqlex)
      {
         this.strError = (this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
         bError = true;
      }
      this.ps0 = null;

      // closeConnections resets strError, so the statement error is kept here and placed before
      // any connection error; either failure makes the call throw with both messages.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if ((bError) || (!bConnOk))
      {
         throw new SQLException(this.strError);
      }
   }

   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
   {
      if (vArguments.size() != 1)
         throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
      if (!openConnections())
      {
         throw new SQLException(strError);
      }
      // UNION drops duplicate rows, so an alarm linked both directly and through the association
      // table is returned once; ORDER BY sorts the combined rows.
      String sQueryToken0 = "SELECT alar.ID_ALARMA,    alar.FEC_HOR_ALARMA_TS,    alar.FEC_HOR_FIN_ALAR_TS   FROM CENOPE_ALAR_ALARMAS alar   WHERE alar.ID_INDISP = ?   AND (alar.ALARMA_COM = 1   OR alar.ALARMA_PULSO = 1)   " +
      "UNION   SELECT asoc.ID_ALARMA,    a.FEC_HOR_ALARMA_TS,    a.FEC_HOR_FIN_ALAR_TS   FROM CENOPE_ALAR_INDISP_ASOC asoc,    C"+
      "ENOPE_ALAR_ALARMAS a   WHERE asoc.ID_ALARMA = a.ID_ALARMA   AND asoc.ID_INDISP = ?   AND (a.ALARMA_COM = 1   OR a.ALARMA_PULSO = 1)   ORDER BY ID_ALARMA ASC";
      sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", this.strLanguageUser);
      this.ps0 = this.conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      this.ps0.setMaxRows(0);
   }

   public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
   {
      // Each non-overlapping match is replaced from left to right, so "X LAN_i18N Y" with "ES"
      // becomes "X ES Y". An empty pattern returns the input at once, because indexOf would then
      // keep matching at startIdx without advancing and the loop would not end.
      if (aOldPattern.equals(""))
      {
         return aInput;
      }

      StringBuffer result = new StringBuffer();

      int startIdx = 0;
      int idxOld = 0;
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
      {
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
      this.strError = new String();
      // A caller-supplied connection is used as is; otherwise one is taken from the pool only if
      // none is held, and a failure is reported through strError and the return value.
      if (!this.bSetConnection)
      {
         try
         {
            if (this.conndbcenope == null)
            {
               this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_GET_ALAR_ASOC_INDISP_CASO10");
            }
         }
         catch (Exception excp)
         {
            this.strError = (this.strError + "Msg=" + excp.getMessage() + "\r\n");
            bOk = false;
         }
      }
      return bOk;
   }

   private boolean closeConnections()
   {
      boolean bOk = true;
      this.strError = new String();
      if (!this.bSetConnection)
      {
         try
         {
            if (this.conndbcenope != null)
            {
               this.refPool.freeConnection("dbcenope", "CENOPE_MET_GET_ALAR_ASOC_INDISP_CASO10", this.conndbcenope);
            }
         }
         catch (Exception excp)
         {
            this.strError = (this.strError + "Msg=" + excp.getMessage() + "\r\n");
            bOk = false;
         }
         // The connection is cleared even if freeing it failed, so the next openConnections asks
         // the pool again.
         this.conndbcenope = null;
      }
      return bOk;
   }

   private boolean executeQuerys() throws GcqsQuerySystemException
   {
      try
      {
         Vector vResultSetAux = new Vector(1);
         Vector vQueryArgument = (Vector)vArguments.get(0);
         if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
         // the same id is bound to both parts of the UNION
         this.ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
         this.ps0.setLong(2, (new Double((String)vQueryArgument.get(0))).longValue());
         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_GET_ALAR_ASOC_INDISP_CASO10");
         vResultSetQuery.add(1, this.ps0.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);
         this.vResultSet = vResultSetAux;
         return true;
      }
      catch (SQLException sqlex)
      {
         throw new GcqsQuerySystemException(-1L, sqlex.toString());
      }
      catch (GcqsQuerySystemException ex)
      {
    	  // The argument-count error keeps its own code instead of being wrapped as -2.
    	  throw ex;
      }
      catch (Exception ex)
      {
         throw new GcqsQuerySystemException(-2L, ex.toString());
      }
   }
}
