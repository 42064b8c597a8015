/*
 * Runs one SELECT over CENOPE_CEI_PAR_INP_TIP_CON_ADQ, with a description column resolved in the
 * user's language, and hands back its ResultSet under the name CENOPE_QRY_CEI_PAR_INP_TIP_CON_ADQ.
 * Each execute first closes the previous statement and returns any pooled connection. Then prepare
 * checks the argument block, opens a connection, fills the SQL template and prepares the
 * statement, and executeQuerys runs it. The result is kept in vResultSet as one [query name,
 * ResultSet] pair for getResultSet and getResults, so both are meaningful only after a successful
 * execute and until the next one closes the statement.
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

public class CENOPE_MET_CEI_PAR_INP_TIP_CON_ADQ implements IExecutorMethod
{
   private String       strError = null;
   private String       strMethodName = null;
   private Vector       vArguments = null;
   private Vector       vResultSet = null;
   /**
    * True once a caller has supplied a connection; openConnections and closeConnections then skip
    * the pool, so that connection's lifetime belongs to the caller.
    */
   private boolean      bSetConnection = false;
   private String       strLanguageUser = null;

   /**
    * The only statement; closing it in closeStatements also closes the ResultSet handed out by the
    * previous execute.
    */
   private PreparedStatement ps0 = null;

   private Pool         refPool = Pool.getInstance();
   private Connection   conndbcenope = null;

   public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
   {
      strMethodName = strMethod;
      // Upper-cased once here and embedded into the SQL text in prepare; a null language throws
      // NullPointerException on this line.
      strLanguageUser = strLanguage.toUpperCase();
      vArguments = vArgumentValues;
   }

   public void setConnection( Connection conn )
   {
      if ( conn != null )
      {
         // On the first call bSetConnection is still false, so a connection taken from the pool
         // earlier is given back before it is replaced.
         closeConnections();
         conndbcenope = conn;
         bSetConnection = true;
      }
   }

   public Vector getMaxNumberOfRecords()
   {
      Vector vMaxNumberOfRecords = new Vector(1);
      // One entry for the one query; 0 matches the setMaxRows(0) in prepare, which in JDBC means
      // no row limit.
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
   }

   public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
   {
      // The name must match exactly; calling this before any execute throws NullPointerException
      // because vResultSet is still null.
      if ( strQueryName.equals("CENOPE_QRY_CEI_PAR_INP_TIP_CON_ADQ") ) return (ResultSet)((Vector)vResultSet.get(0)).get(1);
      else throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
   }

   public boolean execute() throws GcqsQuerySystemException
   {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }

   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
   {
      try
      {
         closeStatements();
         prepare(nBrowseMode);
         return executeQuerys();
      }
      catch (GcqsQuerySystemException ex)
      {
         // Passed through so its own error code survives; only SQLException is wrapped below, as
         // code -1 with the exception text.
         throw ex;
      }
      catch (SQLException ex)
      {
         throw new GcqsQuerySystemException(-1L, ex.toString());
      }
   }

   public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
   {
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }

   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
   {
      try
      {
         closeStatements();
         strMethodName = strMethod;
         vArguments = vArgumentsParam;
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
      return vResultSet;
   }

   public void closeStatements() throws SQLException
   {
      strError = new String();
      boolean bError = false;

      try { if ( ps0 != null ) ps0.close(); } catch (SQLException sqlex) { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
      ps0 = null;

      // Kept aside because closeConnections resets strError; both messages are joined into the
      // thrown SQLException, which makes execute stop with code -1 before preparing.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if ( bError || !bConnOk ) throw new SQLException(strError);
   }

   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
   {
      // Exactly one argument block is accepted, checked before any connection is opened; anything
      // else gives code 6.
      if ( vArguments.size() != 1 ) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

      if ( !openConnections() ) throw new SQLException(strError);

      // Oracle DECODE treats NULL as matching NULL, so rows without ID_PAR_TIP take their
      // description from CENBDT_TRASLATE_VIEWID in the user's language, and the others look it up
      // in CENOPE_CEI_PAR_TIP. In the WHERE clause each "0 = ?" or "1 = ?" acts as a switch: a "0"
      // in the first one makes the COD_ELE_CLA filter always true, and the ID_PAR_TIP branches
      // select the listed ids, every non-null id, or the null ids.
      String sQueryToken0 = "SELECT CCPITCA.ID_PAR_INP_TIP_CON_ADQ,   "
                          + "\t CCPITCA.ID_PAR_TIP,   "
                          + "\t CCPITCA.COD_ELE_CLA,   "
                          + "\t DECODE(CCPITCA.ID_PAR_TIP,   "
                          + "\t \t\t NULL, CENBDT_TRASLATE_VIEWID('O72', 'DES', CCPITCA.COD_ELE_CLA , 'LAN_i18N'),   "
                          + "\t\t\t (SELECT DES_PAR_TIP FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPITCA.ID_PAR_TIP)   "
                          + "\t ) AS DES_ELE_CLA   "
                          + "FROM    CENOPE_CEI_PAR_INP_TIP_CON_ADQ CCPITCA    "
                          + "WHERE (0 = ? OR COD_ELE_CLA IN ( ? ))   "
                          + "\t AND ((1 = ? AND ID_PAR_TIP IN ( ? ))   "
                          + "\t OR (0 = ? AND ID_PAR_TIP IS NOT NULL )   "
                          + "\t OR (1 = ? AND ID_PAR_TIP IS NULL ))";
      // Sustituye el marcador de idioma por el idioma del usuario
      sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", replaceLanguage(strLanguageUser, "'", "''"));

      // Five values, with String[] lists at positions 1 and 2 and plain Strings elsewhere; any
      // other count gives code 1.
      Vector vQueryArgument = (Vector)vArguments.get(0);
      if ( vQueryArgument.size() != 5 ) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

      // Set just before each cast so the ClassCastException handler knows what was expected: a
      // String where a list belongs gives code 11, and a list where a String belongs gives code
      // 12.
      boolean bArrayExpected = false;

      try
      {
         PatternTemplateSQL ptSQL0 = new PatternTemplateSQL(sQueryToken0);

         bArrayExpected = false;
         ptSQL0.setArgument(0, (String)vQueryArgument.get(0), 1);
         bArrayExpected = true;
         // An empty list is refused with code 19 before it reaches the template.
         if ( ((String[])vQueryArgument.get(1)).length == 0 ) throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
         ptSQL0.setArgumentArray(1, (String[])vQueryArgument.get(1), 0);
         bArrayExpected = false;
         ptSQL0.setArgument(2, (String)vQueryArgument.get(3), 1);
         bArrayExpected = true;
         if ( ((String[])vQueryArgument.get(2)).length == 0 ) throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
         ptSQL0.setArgumentArray(3, (String[])vQueryArgument.get(2), 1);
         bArrayExpected = false;
         ptSQL0.setArgument(4, (String)vQueryArgument.get(3), 1);
         bArrayExpected = false;
         ptSQL0.setArgument(5, (String)vQueryArgument.get(4), 1);

         try
         {
            // No JDBC parameters are bound afterwards, so the SQL from getCompleteForm runs as it
            // stands; a NotEnoughArgumentsException becomes an SQLException, reported by execute
            // as code -1.
            ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps0.setMaxRows(0);
         }
         catch(NotEnoughArgumentsException neaex) { throw new SQLException(neaex.toString()); }
      }
      catch(ClassCastException ex) { throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected"); }
   };
   
   //Reemplaza una cadena por otra
   public static String replaceLanguage(String aInput,
            String aOldPattern,
            String aNewPattern) {

	  // Without this guard an empty pattern would match at startIdx on every pass and the loop
	  // would never end.
	  if ( aOldPattern.equals("") ) {
	    return aInput; 
	  }
		  
	  final StringBuffer result = new StringBuffer();    
	    
	  int startIdx = 0;
	  int idxOld = 0;

	  // Replaces each occurrence from left to right and resumes after each match; for example,
	  // ("a'b", "'", "''") copies "a", appends "''", resumes at index 2 and yields "a''b".
	  while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	      result.append(aInput.substring(startIdx, idxOld));
	      result.append(aNewPattern);
	      startIdx = idxOld + aOldPattern.length();
	  }

	  result.append( aInput.substring(startIdx));
	  return result.toString();
  }
   

   private boolean openConnections()
   {
      boolean bOk = true;
      strError = new String();

      // An existing connection is reused and only a null one is requested from the "dbcenope"
      // pool; a failure is recorded in strError and returned as false.
      if ( !bSetConnection )
      {
         try { if ( conndbcenope == null )  conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_PAR_INP_TIP_CON_ADQ"); } catch(Exception excp) {strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
      }

      return bOk;
   }


   private boolean closeConnections()
   {
      boolean bOk = true;
      strError = new String();

      if ( !bSetConnection )
      {
         try { if ( conndbcenope != null )  refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_PAR_INP_TIP_CON_ADQ", conndbcenope); } catch(Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
         // Cleared even when freeConnection fails, so the next openConnections asks the pool
         // again.
         conndbcenope = null;
      }

      return bOk;
   }


   private boolean executeQuerys() throws GcqsQuerySystemException
   {
      try
      {
         Vector vResultSetAux = new Vector(1);

         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_CEI_PAR_INP_TIP_CON_ADQ" );
         vResultSetQuery.add(1, ps0.executeQuery() );
         vResultSetAux.add(0, vResultSetQuery);

         // Replaced only after executeQuery returns; on failure it still holds the previous pair,
         // whose statement closeStatements has already closed.
         vResultSet = vResultSetAux;
         return true;
      }
      catch(SQLException sqlex) { throw new GcqsQuerySystemException(-1L, sqlex.toString()); }
      catch(Exception ex) { throw new GcqsQuerySystemException(-2L, ex.toString()); }
   };

}
