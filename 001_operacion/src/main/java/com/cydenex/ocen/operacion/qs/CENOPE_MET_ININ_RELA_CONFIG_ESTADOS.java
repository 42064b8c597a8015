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

/**
  * CLASS CENOPE_MET_ININ_RELA_CONFIG_ESTADOS (executor method)<BR>
  * QueryClassName:   GRP_ININ_CENOPE<BR>
  * QueryPackage:     <BR>
  * QueryMethodName:  MET_ININ_RELA_CONFIG_ESTADOS<BR>
  * QueryDescription:  Relatorio de interrup&ccedil;&otilde;es por Estados<BR>
  *                      - Informe de interrupciones por Estados<BR>
  * QueryDBMS:        Genérico<BR>
  * QueryComment:     ­Sem observações­<BR>
  * CENOPE_QRY_ININ_RELA_CONFIG_ESTADOS (MET_ININ_RELA_CONFIG_ESTADOS)<BR>
  * 	--- SELECT -----------------------------------------------------------------------<BR>
  * 	SELECT DISTINCT<BR>
  * 	   A.ID_ININ_ESTADO,<BR>
  *    UPPER(CENBDT_TRASLATE_TEXT (B.DES_ESTADO, 'LAN_i18N')) AS DES_ESTADO,<BR>
  * 	   A.COD_NODO_ASOCIADO<BR>
  * 	FROM<BR>
  * 	   CENOPE_ININ_CONFIG_ESTADOS A,<BR>
  * 	   CENOPE_ININ_ESTADOS B<BR>
  * 	WHERE A.COD_NODO_ASOCIADO IN (<BR>
  * 		<% ${QUERY.NODOS}  $NULL $ARRAY%><BR>
  * 	   )<BR>
  * 	   AND A.IND_RELATORIO = 1<BR>
  * 	   AND A.ID_ININ_ESTADO = B.ID_ININ_ESTADO<BR>
  * 	ORDER BY COD_NODO_ASOCIADO<BR>
 */

public class CENOPE_MET_ININ_RELA_CONFIG_ESTADOS implements IExecutorMethod {

   //--- Properties
   private   String                 strError           = null;
   private   String                 strMethodName      = null;
   private   Vector                 vArguments         = null;
   private   Vector                 vResultSet         = null;
   /**
    * This is true once a caller supplied a connection. From then on this class never takes
    * conndbcenope from the pool or gives it back.
    */
   private   boolean                bSetConnection     = false;
   private   String                 strLanguageUser    = null;

   //--- Query properties (Query statements)
   private PreparedStatement ps0          = null;

   //Conections Pool
   private   Pool                   refPool      = Pool.getInstance();

   //Available Connections
   private   Connection             conndbcenope   = null;

   /**
     * This method initializes the executor method setting all
     * the parameters needed to ready for execution of the class.
     *
     * @param strMethod : It specifies the name of the method to execute
     * @param vArgumentValues : It specifies the vector of arguments for
     *                          each query -one vector per query- that is composed
     *                          of array objects or primitive values
     * @param lUserId : It specifies the user identifier related
     * @param strUserName : It specifies the user name related
     * @param lProfileId : It specifies the profile identifier related
     * @param strLanguage : It specifies the language related
     * @param strCountry : It specifies the country related
     *
     *		The structure of the vector of arguments has to match completely as follows:
     *
     *		The primitive values and arrays arguments can be mixed,
     *   but everything has to match according to this structure:
     *
     *		MET_ININ_RELA_CONFIG_ESTADOS
     *		   CENOPE_QRY_ININ_RELA_CONFIG_ESTADOS
     *		      Vector[1] -> (CENOPE_QRY_ININ_RELA_CONFIG_ESTADOS)
     *		         1 is the count of parameters for the array query
     *		         CENOPE_QRY_ININ_RELA_CONFIG_ESTADOS
     *		         1 - Object -> (${QUERY.NODOS})
     *		            It is an array query (nested array)
     */
   public void init(String strMethod, Vector vArgumentValues,
                    long lUserId, String strUserName,
                    long lProfileId, String strLanguage, String strCountry) {
      strMethodName = strMethod;
      // The uppercased value replaces the LAN_i18N marker in the SQL. A null strLanguage throws
      // NullPointerException here.
      strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
      vArguments = vArgumentValues;
   }

   /**
     * It specifies if the method has a setConnection method so this
     * connection will always be used for all the queries that belongs to this class.
     *
     * SetConnection method only accepts a connection pointer if this pointer is
     * not null -previous closeConnections method executed-.
     *
     * When setConnection is not executed this "closeConnections" and "openConnections"
     * methods will be executed to handle the connection using a pool of connections
     *
     * @param conn : Connection pointer -JDBC Connection class-
     */
   public void setConnection(Connection conn) {
      if (conn != null) {
         // Any pooled connection is given back first, while bSetConnection is still false. After
         // this, openConnections and closeConnections leave the connection alone, so the caller
         // owns it and must close it. A null conn is ignored and pooling stays in effect.
         closeConnections();
         conndbcenope = conn;
         bSetConnection = true;
      }
   }

   /**
     * This method obtain the corresponding max number records
     * field values of the executed queries
     *
     * @return Vector containing integer objects that represent the max
     * number of records to return if it is set.
     *     ---Example of vector sctructure---
     *     1 - Integer -> <MAX NUMBER OF RECORDS QUERY CENOPE_QRY_ININ_RELA_CONFIG_ESTADOS FOR (1)>
     */
   public Vector getMaxNumberOfRecords() {
      Vector  vMaxNumberOfRecords   = new Vector(1);
      // This is always 0, the limit passed to setMaxRows for the one query.
      vMaxNumberOfRecords.add(0,new Integer(0));
      return vMaxNumberOfRecords;
   }


   /**
     * This method returns the ResultSet of the named query.
     *
     * @param strQueryName : String containing the query name
     *
     * @return ResultSet : The ResultSet in the result set from execution
     * @throws NameNotFoundException : If the query name passed in
     * the parameter is not a query of this method.
     */
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
      if (strQueryName.equals("CENOPE_QRY_ININ_RELA_CONFIG_ESTADOS")) {
         // Index 0 holds the only per-query vector; inside it, index 0 is the query name and index
         // 1 the ResultSet. Before a successful execute vResultSet is null and this throws
         // NullPointerException. The name match is case-sensitive.
         return (ResultSet)((Vector)vResultSet.get(0)).get(1);
      } else {
         throw new NameNotFoundException(13L, strQueryName);
      }
   }

   /**
     * It executes the current method with a default ResultSet
     * type value ResultSet.TYPE_FORWARD_ONLY. This method uses
     * methods closeStatements, prepare and executeQuerys.
     *
     * @return boolean if execute is successful or not
     *
     * @throws GcqsQuerySystemException it may contains
     * following exceptions: NotEnoughArgumentsException and SQLException to get
     * the ResultSet source of the any query non-defined in the SourceResultSetQuery
     */
   public boolean execute() throws GcqsQuerySystemException {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }

   /**
     * It executes the current method. This method uses methods
     * closeStatements, prepare and executeQuerys.
     *
     * @param nBrowseMode : It specifies the RecordSet type
     * (ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE,
     * ResultSet.TYPE_SCROLL_SENSITIVE).
     *
     * @return boolean if execute is successful or not
     *
     * @throws GcqsQuerySystemException it may contains
     * following exceptions: NotEnoughArgumentsException and SQLException to get
     * the ResultSet source of the any query non-defined in the SourceResultSetQuery
     */
   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
      try {
         closeStatements();
         prepare(nBrowseMode);
         return executeQuerys();
      } catch (GcqsQuerySystemException ex) {
         throw ex;
      } catch (SQLException ex) {
         throw new GcqsQuerySystemException(-1L,
                                            ex.toString());
      }
   }

   /**
     * It executes the current method with a default ResultSet
     * type value ResultSet.TYPE_FORWARD_ONLY. This method uses methods closeStatements,
     * prepare and executeQuerys
     *
     * @param strMethod : It specifies the method's name to execute
     * @param vArgumentsParam : It specifies the vector of arguments for
     *                          each query -one vector per query- that is composed
     *                          of array objects or primitive values. See init documentation
     *                          for "vArgumentValues" to know the values order
     *
     * @return boolean if execute is successful or not
     *
     * @throws GcqsQuerySystemException it may contains
     * following exceptions: NotEnoughArgumentsException and SQLException to get
     * the ResultSet source of the any query non-defined in the SourceResultSetQuery
     */
   public boolean execute(String strMethod, Vector vArgumentsParam)
             throws GcqsQuerySystemException {
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }

   /**
     * This method executes the current method.
     * This method uses methods closeStatements, prepare and executeQuerys
     *
     * @param strMethod : It specifies the method's name to execute
     * @param vArgumentsParam : It specifies the vector of arguments for
     *                          each query -one vector per query- that is composed
     *                          of array objects or primitive values See init documentation
     *                          for "vArgumentValues" to know the values order
     * @param nBrowseMode : It specifies the RecordSet type
     * (ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE,
     * ResultSet.TYPE_SCROLL_SENSITIVE)
     *
     * @return boolean if execute is successful or not
     *
     * @throws GcqsQuerySystemException it may contains
     * following exceptions: NotEnoughArgumentsException and SQLException to get
     * the ResultSet source of the any query non-defined in the SourceResultSetQuery
     */
   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
             throws GcqsQuerySystemException {
      try {
         // Closing the previous statement also closes its ResultSet, so results of an earlier
         // execute cannot be read after this. A pooled connection is given back here and fetched
         // again by prepare. If this fails, the new method name and arguments are not stored.
         closeStatements();
         strMethodName = strMethod;
         vArguments = vArgumentsParam;
         prepare(nBrowseMode);
         return executeQuerys();
      } catch (GcqsQuerySystemException ex) {
         throw ex;
      } catch (SQLException ex) {
         throw new GcqsQuerySystemException(-1L,
                                            ex.toString());
      }
   }

   /**
     * This method gets all the results values from query
     * executions provided by the getResultSet method.
     *
     * @return vector with all the ResultSet for the executed method
     * Structure is:
     * MET_ININ_RELA_CONFIG_ESTADOS
     *    CENOPE_QRY_ININ_RELA_CONFIG_ESTADOS
     *       (1)   1 - ResultSet -> <Result set value>
     */
   public Vector getResults() {
      return vResultSet;
   }

   /**
     * This method closes all the PreparedStatement objects referenced in this
     * class and releases the pooled connection to dbcenope.
     *
     * @throws SQLException if a statement or the connection
     * could not be closed
     */
   public void closeStatements() throws SQLException {
      //--- Initialization
      strError = new String();
      boolean  bError       = false;

      //--- Query: CENOPE_QRY_ININ_RELA_CONFIG_ESTADOS (MET_ININ_RELA_CONFIG_ESTADOS)
      try {
         if (ps0 != null) {
            ps0.close();
         }
      } catch (SQLException sqlex) {
         strError += "Msg=" + sqlex.getMessage() +
                     ", Error code=" + sqlex.getErrorCode() +
                     ", State=" + sqlex.getSQLState() +
                     "\r\n";
         bError = true;
      }
      // The statement is dropped even when close failed, so a later call never retries closing it.
      ps0 = null;
      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (bError || !bConnOk) {
         throw new SQLException(strError);
      }
   }

   /**
     * This method opens the connection and prepares the query
     * statement with the array arguments.
     *
     * @param nBrowseMode : It specifies the RecordSet type
     * (ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE,
     * ResultSet.TYPE_SCROLL_SENSITIVE)
     *
     * @throws GcqsQuerySystemException if the arguments don't match the query
     * @throws SQLException if the connection can't be opened or the
     * statement can't be prepared
     */
   private void prepare(int nBrowseMode)
                throws SQLException, GcqsQuerySystemException {

      //--- Check arguments length blocks matching query length
      if (vArguments.size() != 1) {
         // There is one argument block per query, and this method runs exactly one. A null
         // vArguments, as with execute() before init, fails here with a NullPointerException.
         throw new GcqsQuerySystemException(6L,
                                            "Arguments blocks and number queries do not match");
      }

      //--- Open all connections needed
      if (!openConnections()) {
         // The connection is taken before the per-query argument checks below, so an argument
         // error leaves it held until closeStatements runs. The pool failure text collected by
         // openConnections becomes this message, which execute wraps with code -1.
         throw new SQLException(strError);
      }

      //--- Prepare query
      //--- Query: CENOPE_QRY_ININ_RELA_CONFIG_ESTADOS (MET_ININ_RELA_CONFIG_ESTADOS)
      String sQueryToken0  =
         "SELECT DISTINCT "+
             "   A.ID_ININ_ESTADO, "+
             "   UPPER(CENBDT_TRASLATE_TEXT (B.DES_ESTADO, 'LAN_i18N')) AS DES_ESTADO, "+
             "   A.COD_NODO_ASOCIADO "+
          "  FROM "+
             "   CENOPE_ININ_CONFIG_ESTADOS A, "+
             "   CENOPE_ININ_ESTADOS B "+
          "  WHERE A.COD_NODO_ASOCIADO IN (? ) "+
             "   AND A.IND_RELATORIO = 1 "+
             "   AND A.ID_ININ_ESTADO = B.ID_ININ_ESTADO "+
          "  ORDER BY COD_NODO_ASOCIADO";

      // The marker sits inside a quoted SQL literal, so the user's language becomes a string
      // constant. After init with "pt" the call reads CENBDT_TRASLATE_TEXT (B.DES_ESTADO, 'PT').
      sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);

      // This cast is outside the ClassCastException handler below. A block that is not a Vector
      // leaves execute as an unchecked ClassCastException, not a GcqsQuerySystemException.
      Vector vQueryArgument = (Vector)vArguments.get(0);

      if (vQueryArgument.size() != 1) {
         throw new GcqsQuerySystemException(1L,
                                            "Invalid number of arguments");
      }

      boolean bArrayExpected = false;

      try {
         PatternTemplateSQL ptSQL0 = new PatternTemplateSQL(sQueryToken0);
         // This is set only once the template object exists. A ClassCastException from the
         // String[] casts below reports code 11 (array expected), while one raised earlier reports
         // code 12.
         bArrayExpected = true;

         // An empty node array is refused with code 19 rather than building an IN list with no
         // values.
         if (((String[])vQueryArgument.get(0)).length == 0) {
            throw new GcqsQuerySystemException(19L,
                                               "Empty arrays not allowed");
         } else {
            // No parameter is bound on ps0 afterwards, so the statement depends on the complete
            // form already holding the node values in its SQL text. The text therefore changes
            // with the argument and is prepared again on every call.
            ptSQL0.setArgumentArray(0, (String [])vQueryArgument.get(0), 1);
         }

         try {
            ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            // Zero means no row limit in JDBC, the same value getMaxNumberOfRecords reports.
            ps0.setMaxRows(0);
         } catch (NotEnoughArgumentsException neaex) {
            // A template still short of values becomes an SQLException, which execute reports with
            // code -1.
            throw new SQLException(neaex.toString());
         }
      } catch (ClassCastException ex) {
         throw new GcqsQuerySystemException(bArrayExpected?11L:
                                                           12L,
                                            (bArrayExpected?"An array value":"A primitive value") + " was expected");
      }
   }

   /** Replaces occurences of string within string.
     * It is used to substitute the language marker
     * of the SQL text with the user's language.
     *
     * If present, aInput and aPattern should not be null.
     *
     * @param aInput - the initial SQL text with the marker
     * @param aOldPattern - marker
     * @param aNewPattern - language illustration
     *
     * @return String containing the initial SQL text with
     * the language illustration inserted
     */
   public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {

      // An empty pattern would be found at the same index forever without advancing, so the input
      // is returned unchanged. A null aOldPattern throws NullPointerException here.
      if ( aOldPattern.equals("") ) {
         return aInput;
      }
      StringBuffer result = new StringBuffer();

      //startIdx and idxOld delimit various chunks of aInput; these
      //chunks always end where aOldPattern begins
      int startIdx = 0;
      int idxOld = 0;
      // Searching resumes after the whole match, so matches never overlap and inserted text is
      // never scanned again. Replacing "AA" with "B" in "AAA" gives "BA".
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
         //grab a part of aInput which does not include aOldPattern
         result.append(aInput.substring(startIdx, idxOld));
         // add aNewPattern to take place of aOldPattern
         result.append(aNewPattern);
         // reset the startIdx to just after the current match, to see
         // if there are any further matches
         startIdx = idxOld + aOldPattern.length();
      }

      //the final chunk will go to the end of aInput
      result.append(aInput.substring(startIdx));
      return result.toString();
   }

   /**
     * It opens all the connections used in this class like
     * for databases needed.
     *
     * @return true if connections are properly opened otherwise false
     */
   private boolean openConnections() {
      //--- Initialization
      boolean bOk = true;
      strError = new String();

      //--- Try to open all connections needed
      if (!bSetConnection) {
         try {
            // A held connection is reused rather than taken again from the pool.
            if (conndbcenope == null) {
               conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_ININ_RELA_CONFIG_ESTADOS");
            }
         } catch (Exception excp) {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
      }
      return bOk;
   }

   /**
     * It closes all the connections referenced in the methods.
     *
     * @return true if connections are properly closed otherwise false
     */
   private boolean closeConnections() {
      //--- Initialization
      boolean bOk = true;
      strError = new String();

      //--- Try to close all connections opened
      if (!bSetConnection) {
         try {
            if (conndbcenope != null) {
               refPool.freeConnection("dbcenope","CENOPE_MET_ININ_RELA_CONFIG_ESTADOS",conndbcenope);
            }
         } catch (Exception excp) {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
         // The reference is cleared even if freeConnection failed, so the next openConnections
         // takes a fresh connection from the pool.
         conndbcenope = null;
      }
      return bOk;
   }

   /**
     * This method executes all queries-sql belonging to MET_ININ_RELA_CONFIG_ESTADOS method
     * and sets the ResultSet variable. To get the result of each execution
     * use getResults() method.
     *
     * @return true once the queries are executed
     * @throws GcqsQuerySystemException if the execution fails
     */
   private boolean executeQuerys() throws GcqsQuerySystemException {
      try {
         //--- Execution of Query
         Vector vResultSetAux = new Vector(1);

         //--- Execute Query: CENOPE_QRY_ININ_RELA_CONFIG_ESTADOS (MET_ININ_RELA_CONFIG_ESTADOS)
         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0,"CENOPE_QRY_ININ_RELA_CONFIG_ESTADOS");
         vResultSetQuery.add(1,ps0.executeQuery());
         vResultSetAux.add(0,vResultSetQuery);

         // This is assigned only after the query succeeded. On failure getResults still returns
         // the previous vector, whose ResultSet closeStatements may already have closed.
         vResultSet = vResultSetAux;
         return true;
      } catch (SQLException sqlex) {
         throw new GcqsQuerySystemException(-1L,
                                            sqlex.toString());
      } catch (Exception ex) {
         // Any other failure, such as ps0 being null, gets code -2.
         throw new GcqsQuerySystemException(-2L,
                                            ex.toString());
      }
   }
}
