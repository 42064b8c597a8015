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

/**
  * CLASS CENOPE_MET_ININ_REL_ESTADOS (executor method)<BR>
  * QueryClassName:   GRP_ININ_CENOPE<BR>
  * QueryPackage:     <BR>
  * QueryMethodName:  MET_ININ_REL_ESTADOS<BR>
  * QueryDescription:  Consulta de estados diferentes asociados al estado padre<BR>
  *                      - Query de estados diferentes asociados al estado padre<BR>
  * QueryDBMS:        Genérico<BR>
  * QueryComment:     ­Sem observações­<BR>
  * CENOPE_QRY_ININ_REL_ESTADOS (MET_ININ_REL_ESTADOS)<BR>
  * 	--- SELECT -----------------------------------------------------------------------<BR>
  * 	SELECT ID_ININ_ESTADO, <BR>
  * 	 (SELECT CENBDT_TRASLATE_TEXT(DES_ESTADO,'LAN_i18N') FROM CENOPE_ININ_ESTADOS WHERE ID_ININ_ESTADO = CENOPE_ININ_REL_ESTADOS.ID_ININ_ESTADO) as
  * DES_ESTADO<BR>
  *    FROM CENOPE_ININ_REL_ESTADOS<BR>
  *    WHERE ID_ININ_ESTADO_PADRE = <% ? $INT 0%><BR>
 */

public class CENOPE_MET_ININ_REL_ESTADOS implements IExecutorMethod {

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
     *		MET_ININ_REL_ESTADOS
     *		   CENOPE_QRY_ININ_REL_ESTADOS
     *		      Vector[1] -> (CENOPE_QRY_ININ_REL_ESTADOS)
     *		         1 is the count of parameters for this query
     *		         CENOPE_QRY_ININ_REL_ESTADOS
     *		         1 - Object -> (0)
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
         // Any pooled connection is given back first, while bSetConnection is still false.
         // Afterwards the pool is never used for conndbcenope, so the caller owns the connection
         // and must close it. A null conn is ignored and pooling stays in effect.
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
     *     1 - Integer -> <MAX NUMBER OF RECORDS QUERY CENOPE_QRY_ININ_REL_ESTADOS FOR (1)>
     */
   public Vector getMaxNumberOfRecords() {
      Vector  vMaxNumberOfRecords   = new Vector(1);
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
      if (strQueryName.equals("CENOPE_QRY_ININ_REL_ESTADOS")) {
         // Index 0 holds the only per-query vector; inside it, index 0 is the query name and index
         // 1 the ResultSet. Before a successful execute vResultSet is null and this throws
         // NullPointerException.
         return (ResultSet)((Vector)vResultSet.get(0)).get(1);
      } else {
         throw new NameNotFoundException(13L, strQueryName);
      }
   }

   /**
     * It executes the current method with a default ResultSet
     * type value ResultSet.TYPE_FORWARD_ONLY and ResultSet concurrency
     * value ResultSet.CONCUR_READ_ONLY. This method uses methods
     * prepare and executeQuerys.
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
     * It executes the current method with a specific ResultSet
     * type value and a ResultSet concurrency value ResultSet.CONCUR_READ_ONLY.
     *
     * @param nBrowseMode : It specifies the RecordSet type
     * (ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE,
     * ResultSet.TYPE_SCROLL_SENSITIVE). This method uses methods
     * prepare and executeQuerys.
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
     * type value ResultSet.TYPE_FORWARD_ONLY and ResultSet concurrency
     * value ResultSet.CONCUR_READ_ONLY. This method uses methods closeStatements,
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
     * This method executes the current method with a specific ResultSet
     * type value and a ResultSet concurrency value ResultSet.CONCUR_READ_ONLY.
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
         // Closing the previous statement also closes its ResultSet, so earlier results cannot be
         // read after this. The pooled connection is returned here and taken again by prepare. If
         // this fails, the new method name and arguments are not stored.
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
     * MET_ININ_REL_ESTADOS
     *    CENOPE_QRY_ININ_REL_ESTADOS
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

      //--- Query: CENOPE_QRY_ININ_REL_ESTADOS (MET_ININ_REL_ESTADOS)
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
     * statement with the given browse mode.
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
         // vArguments, as with execute() before init, throws NullPointerException here.
         throw new GcqsQuerySystemException(6L,
                                            "Arguments blocks and number queries do not match");
      }

      //--- Open all connections needed
      if (!openConnections()) {
         // The pool failure text collected by openConnections becomes this message, which execute
         // wraps with code -1.
         throw new SQLException(strError);
      }

      //--- Prepare query
      //--- Query: CENOPE_QRY_ININ_REL_ESTADOS (MET_ININ_REL_ESTADOS)
      String sQueryToken0  =
         "SELECT ID_ININ_ESTADO,   "+
         "\t (SELECT CENBDT_TRASLATE_TEXT(DES_ESTADO,'LAN_i18N') FROM CENOPE_ININ_ESTADOS WHERE ID_ININ_ESTADO = CENOPE_ININ_REL_ESTADOS.ID_ININ_ESTADO) as DES_ESTADO "+
         "   FROM CENOPE_ININ_REL_ESTADOS "+
         "   WHERE ID_ININ_ESTADO_PADRE = ?";

      // The marker sits inside a quoted SQL literal, so after init with "pt" the subquery reads
      // CENBDT_TRASLATE_TEXT(DES_ESTADO,'PT').
      sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);

      // The SQL text is fixed and its one placeholder is bound in executeQuerys. nBrowseMode
      // chooses the ResultSet type, and the ResultSet is always read-only.
      ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      // Zero means no row limit in JDBC, matching the 0 from getMaxNumberOfRecords.
      ps0.setMaxRows(0);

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
      // is returned unchanged. A null pattern throws NullPointerException here.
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
            // A held connection is reused, so repeated execute(int) calls take only one connection
            // from the pool.
            if (conndbcenope == null) {
               conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_ININ_REL_ESTADOS");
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
               refPool.freeConnection("dbcenope","CENOPE_MET_ININ_REL_ESTADOS",conndbcenope);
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
     * This method executes all queries-sql belonging to MET_ININ_REL_ESTADOS method
     * and sets the ResultSet variable. To get the result of each execution
     * use getResults() method. This method binds the argument values
     * and executes the prepared statement.
     *
     * @return true once the queries are executed
     * @throws GcqsQuerySystemException if the arguments are invalid
     * or the execution fails
     */
   private boolean executeQuerys() throws GcqsQuerySystemException {
      try {
         //--- Execution of Query
         Vector vResultSetAux = new Vector(1);

         //--- Execute Query: CENOPE_QRY_ININ_REL_ESTADOS (MET_ININ_REL_ESTADOS)
         Vector vQueryArgument = (Vector)vArguments.get(0);

         // The count is checked only here, after the statement was prepared and the connection
         // taken, so a wrong count still leaves both held until closeStatements.
         if (vQueryArgument.size() != 1) {
            throw new GcqsQuerySystemException(1L,
                                               "Invalid number of arguments");
         }

         // The value must be a String. It is parsed as a Double and truncated toward zero, so "42"
         // binds 42, "42.9" binds 42 and "4.2e1" binds 42. Non-numeric text, a null or a
         // non-String value ends as code -2 in the generic handler below.
         ps0.setLong(1 ,new Double((String)vQueryArgument.get(0)).longValue());

         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0,"CENOPE_QRY_ININ_REL_ESTADOS");
         vResultSetQuery.add(1,ps0.executeQuery());
         vResultSetAux.add(0,vResultSetQuery);
         // This is assigned only after the query succeeded. On failure getResults still returns
         // the previous vector, whose ResultSet closeStatements may already have closed.
         vResultSet = vResultSetAux;
         return true;
      } catch (SQLException sqlex) {
         throw new GcqsQuerySystemException(-1L,
                                            sqlex.toString());
      } catch (GcqsQuerySystemException ex) {
         // The exception is rethrown as is so the code 1 from the count check survives. The
         // generic Exception handler below would otherwise rewrap it as -2.
         throw ex;
      } catch (Exception ex) {
         // Parse and cast failures of the argument, and a null ps0, land here with code -2.
         throw new GcqsQuerySystemException(-2L,
                                            ex.toString());
      }
   }
}
