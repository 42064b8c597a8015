/*
 * Runs one read-only SQL query that, for a single ID_DERE_DESCARGO value, returns the latest
 * change row per state with its comment, a translated state description and a MOSTRAR flag. init
 * stores the method name, the upper-cased language and the argument blocks. Each execute call
 * first closes the previous statement and releases any pooled connection. Then prepare checks the
 * blocks, opens a connection and builds the statement, and executeQuerys binds the id and runs it.
 * The ResultSet is kept in vResultSet for getResultSet and stays usable only until the next
 * execute or closeStatements. A connection given through setConnection replaces the pool for all
 * later calls and is never released here.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
  *  Metodo para recuperar los comentarios, y si hay que recuperar o no 
 * el boton de mostrar comentario.
  */


public class CENOPE_MET_DERE_COMENTARIO_MOSTRAR implements IExecutorMethod
{

   /**
    * Error text of the current open or close step; openConnections and closeConnections reset it,
    * and prepare and closeStatements turn it into an SQLException message.
    */
   private String strError = null;
   private String strMethodName = null;
   /**
    * Argument blocks: a vector that must hold exactly one vector of String values, checked by
    * prepare and executeQuerys.
    */
   private java.util.Vector vArguments = null;
   /**
    * One entry, itself a two-element vector of query name and ResultSet; null until the first
    * successful execute.
    */
   private java.util.Vector vResultSet = null;
   /**
    * True once setConnection has supplied a connection; from then on the pool is not touched and
    * the caller owns that connection.
    */
   private boolean bSetConnection = false;
   private String strLanguageUser = null;
   /**
    * Statement from the last prepare; closing it in closeStatements also closes the ResultSet held
    * in vResultSet, as JDBC closes a statement's current result.
    */
   private java.sql.PreparedStatement ps = null;
   private isf.db.Pool refPool = isf.db.Pool.getInstance();
   private java.sql.Connection conndbcenope = null;


   public CENOPE_MET_DERE_COMENTARIO_MOSTRAR()
   {
   }



   /**
    * Must run before any execute, because prepare reads strLanguageUser; a null strLanguage fails
    * here on toUpperCase. User, profile and country are not kept.
    */
   public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
   {
      strMethodName = strMethod;
      strLanguageUser = strLanguage.toUpperCase();
      vArguments = vArgumentValues ;
   }



   /**
    * A pooled connection still held is freed first, while bSetConnection is still false; a null
    * conn is ignored and the pool stays in use.
    */
   public void setConnection(Connection conn) {
      if(conn != null) {
         closeConnections();
         conndbcenope = conn;
         bSetConnection = true;
      }
   }



   public java.util.Vector getMaxNumberOfRecords()
   {
      java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
   }



   /**
    * Only valid after execute returned true, since vResultSet is null before that; the name must
    * match exactly, case included.
    */
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
   {
      if (strQueryName.equals("CENOPE_QRY_DERE_COMENTARIO_MOSTRAR"))
         return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
      throw new NameNotFoundException(13L, strQueryName);
   }



   public boolean execute() throws GcqsQuerySystemException
   {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }



   /**
    * nBrowseMode becomes the ResultSet type of prepareStatement, for example
    * ResultSet.TYPE_SCROLL_INSENSITIVE for a scrollable result; SQLExceptions from closing or
    * preparing are wrapped, GcqsQuerySystemException passes through as is.
    */
   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
   {
      try
         {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
         }
      catch(GcqsQuerySystemException ex)
         {
            throw ex;
         }
      catch(SQLException ex)
         {
            throw new GcqsQuerySystemException(-1, ex.toString());
         }
   }



   public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws GcqsQuerySystemException
   {
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }



   /**
    * Like execute(int) but swaps in a new method name and argument blocks first; the language set
    * by init is kept.
    */
   public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
   {
      try
         {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
         }
      catch(GcqsQuerySystemException ex)
         {
            throw ex;
         }
      catch(SQLException ex)
         {
            throw new GcqsQuerySystemException(-1, ex.toString());
         }
   }



   public java.util.Vector getResults()
   {
      return vResultSet;
   }



   /**
    * Called at the start of every execute, so the previous ResultSet is closed and a pooled
    * connection is returned before a new one is taken.
    */
   public void closeStatements() throws java.sql.SQLException
   {
      strError = new String();
      boolean bError = false;
      try
         {
            if (ps != null) ps.close();
         }
      catch(SQLException sqlex)
         {
            strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState() + "\r\n";
            bError = true;
         }
      ps = null;

      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      // closeConnections starts strError afresh, so the statement message saved just above is put
      // back in front of its result.
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if(!bError && bConnOk)
         return;

      throw new SQLException(strError);
   }



   /**
    * Fails before touching the database when vArguments does not hold exactly one block; a failed
    * pool checkout becomes an SQLException carrying the pool message.
    */
   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
   {
      if (vArguments.size() != 1)
         throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

      if (!openConnections())
         throw new SQLException(strError);

      // Inner TABLA keeps, for the bound id, the change rows joined to their comment and state,
      // only at each state's latest FEC_HOR_ACT. MOSTRAR is MOSTRAR_COMENT for this state whose
      // parent is the state of the latest earlier change (lower ID_DERE_CAMBIOS_DESC, other state)
      // and whose PETICIONARIO equals the record's ORIGEN; NVL gives 0 when none matches.
      String sQuery = "select    "
   + "TABLA.*,    "
   + "NVL((SELECT DISTINCT MOSTRAR_COMENT    "
   + "FROM CENOPE_DERE_REL_ESTADOS WHERE    "
   + "CENOPE_DERE_REL_ESTADOS.ID_DERE_ESTADO = TABLA.ID_DERE_ESTADO    "
   + "AND CENOPE_DERE_REL_ESTADOS.ID_DERE_PADRE = (SELECT CAM.ID_DERE_ESTADO FROM CENOPE_DERE_CAMBIOS_DESC CAM WHERE    "
   + "CAM.ID_DERE_DESCARGO = TABLA.ID_DERE_DESCARGO AND CAM.FEC_HOR_ACT = (SELECT MAX ( CAMB.FEC_HOR_ACT) FROM CENOPE_DERE_CAMBIOS_DESC CAMB where CAMB.ID_DERE_DESCARGO = TABLA.ID_DERE_DESCARGO    "
   + "AND CAMB.ID_DERE_ESTADO <> TABLA.ID_DERE_ESTADO AND CAMB.ID_DERE_CAMBIOS_DESC < TABLA.ID_DERE_CAMBIOS_DESC))    "
   + "AND CENOPE_DERE_REL_ESTADOS.PETICIONARIO =    "
   + "(SELECT ORIGEN FROM CENOPE_DERE_DESCARGOS    "
   + "WHERE ID_DERE_DESCARGO = TABLA.ID_DERE_DESCARGO)    "
   + "),0)    "
   + "AS MOSTRAR   "
   + "FROM (    "
   + "SELECT    "
   + "A.ID_DERE_DESCARGO, A.ID_DERE_ESTADO , A.FEC_HOR_ACT,    "
   + "CENBDT_TRASLATE_TEXT(C.DES_ESTADO , 'LAN_i18N')AS DES_ESTADO,    "
   + "B.ID_DERE_COMENTARIO AS ID_DERE_COMENTARIO ,    "
   + "B.DES_COMENTARIO AS DES_COMENTARIO, A.ID_DERE_CAMBIOS_DESC    "
   + "FROM    "
   + "CENOPE_DERE_CAMBIOS_DESC A ,    "
   + "CENOPE_DERE_COMENTARIOS B ,    "
   + "CENOPE_DERE_ESTADOS_GEN C    "
   + "WHERE    "
   + "A.ID_DERE_DESCARGO = ?    "
   + "AND A.ID_DERE_ESTADO = C.ID_DERE_ESTADO    "
   + "AND A.ID_DERE_COMENTARIO = B.ID_DERE_COMENTARIO    "
   + "AND A.FEC_HOR_ACT = (SELECT MAX ( CENOPE_DERE_CAMBIOS_DESC.FEC_HOR_ACT) FROM CENOPE_DERE_CAMBIOS_DESC where CENOPE_DERE_CAMBIOS_DESC.ID_DERE_DESCARGO = A.ID_DERE_DESCARGO AND CENOPE_DERE_CAMBIOS_DESC.ID_DERE_ESTADO = A.ID_DERE_ESTADO)    "
   + ") TABLA   "
   + "ORDER BY TABLA.FEC_HOR_ACT";

      // the language code lands inside a quoted SQL literal, so quotes are doubled
      sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser.replace("'", "''"));
      ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      // Zero means no row limit in JDBC.
      ps.setMaxRows(0);
   }


  /**

  *     Replace all occurrences of a a substring of this string with a new substring.
  *     Global substitute.
  *     @param input           String that may-be contain a substring to be replaced
  *     @param oldPattern    the substring to search for
  *     @param newPattern     the substring to replace with
  *     @return                       String whit substring reemplazated.
  */

   public static String replaceLanguage(String input, String oldPattern, String newPattern)
   {

      // Without this guard an empty pattern would match at startIdx on every pass, and startIdx
      // would never advance.
      if( oldPattern.equals("") ) return input;

      StringBuffer result = new StringBuffer();

      //startIdx and idxOld  delimit various chunks of input; these
      //chunks always end where "old" ;  Append/concatenate
      //put all the substitute strings into a single large init string.

      int startIdx = 0;
      int idxOld = 0;
      // Example: input "aLANb LAN", old "LAN", new "X" matches at 1 and 6, giving "a", "X", "b ",
      // "X" and an empty tail, so "aXb X". Searching continues in input, not result, so newPattern
      // is never rescanned.
      while( (idxOld = input.indexOf(oldPattern, startIdx)) >= 0 ) {
           result.append( input.substring( startIdx, idxOld ) );
           result.append( newPattern );
           startIdx = idxOld + oldPattern.length();
      }

      result.append( input.substring(startIdx) );

      return result.toString();
   }



   /**
    * Takes a connection from the "dbcenope" pool only when none is held and none was injected;
    * returns false with the message in strError if getConnection throws.
    */
   private boolean openConnections()
   {
      boolean bOk = true;
      strError = new String();

      if(!bSetConnection) {
         try
         {
            if (conndbcenope == null)
               conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DERE_COMENTARIO_MOSTRAR");
         }
         catch(Exception excp)
         {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
      }

      return bOk;
   }



   /**
    * Returns a pooled connection and nulls the field even if freeConnection threw, so the next
    * openConnections fetches a fresh one; with an injected connection it does nothing and returns
    * true.
    */
   private boolean closeConnections()
   {
      boolean bOk = true;
      strError = new String();

      if(!bSetConnection) {
         try
         {
            if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_DERE_COMENTARIO_MOSTRAR", conndbcenope);
         }
         catch(Exception excp)
         {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
         conndbcenope = null;
      }

      return bOk;
   }



   /**
    * The single value is parsed through Double and truncated to long, so "42" and "42.9" both bind
    * 42; a non-numeric or non-String value ends in the last catch.
    */
   private boolean executeQuerys() throws GcqsQuerySystemException
   {
      try
         {
            java.util.Vector vResultSetAux = new java.util.Vector(1);
            java.util.Vector vQueryArgument = null;
            vQueryArgument = (java.util.Vector)vArguments.get(0);
            if (vQueryArgument.size() != 1)
               throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

            java.util.Vector vResultSetQuery = new java.util.Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_DERE_COMENTARIO_MOSTRAR");
            vResultSetQuery.add(1, ps.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

            // Assigned only after executeQuery has returned.
            vResultSet = vResultSetAux;
            return true;
         }
       catch(SQLException sqlex)
         {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
         }
       catch(GcqsQuerySystemException ex)
         {
            throw ex;
         }
       catch(Exception ex)
         {
            throw new GcqsQuerySystemException(-2L, ex.toString());
         }
   }
}
