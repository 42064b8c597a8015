/*
 * Runs one fixed Oracle hierarchical query against the pooled "dbcenope" database and returns an
 * open ResultSet of tab-separated text rows, one per group element updated within the configured
 * day window. An execute call first closes the previous statement and frees any pooled connection.
 * prepare then checks the argument blocks, gets a connection and prepares the statement, and
 * executeQuerys runs it and stores the result set by query name in vResultSet. getResultSet and
 * getResults read that state only, so they depend on a prior successful execute. When
 * setConnection has supplied a connection, the pool is not used and that connection is never
 * released here.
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

/* *****************************************************************
 * Query System  : CENOPE_MET_INTERFASE_BO_T_GRUPO
 * Class         : CENOPE_MET_INTERFASE_BO_T_GRUPO.java
 * ***************************************************************** */


public class CENOPE_MET_INTERFASE_BO_T_GRUPO implements IExecutorMethod {
   // ...Attributes...........................................................
   private String             strError              = null;
   private String             strMethodName         = null;
   /**
    * One Vector per query; prepare needs exactly one, and it must be empty because the query has
    * no parameters.
    */
   private Vector             vArguments            = null;
   /**
    * One entry, a two-element Vector of query name and open ResultSet, replaced only on a
    * successful run.
    */
   private Vector             vResultSet            = null;
   /**
    * Once true, the caller's connection is used and openConnections and closeConnections neither
    * draw nor free it.
    */
   private boolean            bSetConnection        = false;
 
 
   private PreparedStatement preparedStatement = null;
   private Pool               refPool               = Pool.getInstance();
   private Connection         conndbcenope          = null;

   // ...init.................................................................
   public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
      strMethodName = strMethod;
      vArguments = vArgumentValues;
   }

   // ...setConnection...........................................................
   public void setConnection (Connection conn) {
      // Null is ignored, leaving pooled mode on.
      if (conn != null) {
         // Runs before the flag is set, so a pooled connection in hand is returned to the pool
         // first.
         closeConnections();
         conndbcenope = conn;
         bSetConnection = true;
      }
   }

   // ...getMaxNumberOfRecords..................................................
   public Vector getMaxNumberOfRecords () {
      Vector vMaxNumberOfRecords = new Vector(1);

      // Zero pairs with setMaxRows(0), which in JDBC means no row limit.
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
   }

   // ...getResultSet...........................................................
   public ResultSet getResultSet (String strQueryName) throws NameNotFoundException {

      // Only this name resolves, to element 1 of the first block from executeQuerys; any other
      // name raises code 13.
      if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_GRUPO"))
         return (ResultSet)((Vector) vResultSet.get(0)).get(1);
 

      throw new NameNotFoundException(13L, strQueryName);
   }

   // ...execute................................................................
   public boolean execute () throws GcqsQuerySystemException {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }

   // ...execute with browseMode.................................................
   public boolean execute (int browseMode) throws GcqsQuerySystemException {
      try {
         // Frees the previous statement, which closes its result set as well, and gives back the
         // pooled connection before prepare runs.
         closeStatements();
         prepare(browseMode);
         return executeQuerys();
      }
      catch (GcqsQuerySystemException excp) {
         throw excp;
      }
      catch (SQLException excp) {
         throw new GcqsQuerySystemException(-1L, excp.toString());
      }
   }

   // ...execute with other method and other arguments...........................
   public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }

   // ...execute with other method and other arguments...........................
   public boolean execute (String strMethod, Vector vArgumentsParam, int browseMode) throws GcqsQuerySystemException {
      try {
         // Runs before the new method name and arguments replace the old ones, so a failure keeps
         // the old arguments.
         closeStatements();
         strMethodName = strMethod;
         vArguments = vArgumentsParam;
         prepare(browseMode);
         return executeQuerys();
      }
      catch (GcqsQuerySystemException excp) {
         throw excp;
      }
      catch (SQLException excp) {
         throw new GcqsQuerySystemException(-1L, excp.toString());
      }
   }

   // ...getResults..........................................................
   public Vector getResults () {
      return vResultSet;
   }

   // ...closeStatements.........................................................
   public void closeStatements()
               throws SQLException {
      strError = new String();
      boolean bError = false;

      try {
         if ( preparedStatement != null)
            preparedStatement.close();
      }
      catch (SQLException excp) {
         strError += "Msg=" + excp.getMessage()     + ", " +
                     "Error code=" + excp.getErrorCode() + ", " +
                     "State=" + excp.getSQLState() + "\r\n";
         bError = true;
      }
      // Nulled even when close failed, so it is not closed twice.
      preparedStatement = null;

      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      // closeConnections resets strError, so the statement message saved beforehand is prefixed to
      // its connection message.
      strError = strStmtError + strError;
      if (bError || !bConnOk)
         throw new SQLException(strError);
   }
   // ...prepare....................................................... 
   private void prepare(int browseMode)
                   throws SQLException, GcqsQuerySystemException {
      // Checked before any connection is taken from the pool.
      if (vArguments.size() != 1) {
         throw new GcqsQuerySystemException (6L, "Arguments blocks and number queries do not match");
      }
      if (!openConnections())
         throw new SQLException(strError);
      Vector vQueryArgument = (Vector) vArguments.get(0);

      // A failure here leaves the connection opened above held until the next closeStatements.
      if (vQueryArgument.size() != 0)
         throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

      boolean bArrayExpected = false;

      try {
         // The window covers fec_hor_act from midnight today minus the day count in parameter 79,
         // through midnight today, both ends included. With a count of 3 on the 20th, updates from
         // the 17th at 00:00:00 to the 20th at 00:00:00 are kept.
         PatternTemplateSQL patternSql = null;

         // Walks down the element tree from the element whose id is parameter 4001, linking each
         // child by cod_funcional_padre to its parent's cod_funcional. Oracle applies WHERE after
         // the walk, so elements of other types are still traversed to reach groups below them.
         // Rows kept are elements of the type in parameter 4007. Fields are the id, the functional
         // code, the parent's id if the parent is of the type in parameter 4006 or else the row's
         // own id, the functional name, and fec_hor_act as YYYYMMDDHH24:MI:SS.
         patternSql = new PatternTemplateSQL (
                "select id_secuencial_elementos||chr(9)||cod_FUNCIOnal||chr(9)||"+
                 "decode(prior cod_tipo_elemento,(select codigo as tipo_elemento_modulo from cenbdt_REF_cod_param where cod_clave = 4006),"+
                 "prior id_secuencial_elementos, id_secuencial_elementos)||chr(9)||nom_funcional||CHR(9) ||"+
                 "TO_CHAR (FEC_HOR_ACT , 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) as registro "+
                 "from cenbde_elementos a "+
                 "where cod_tipo_elemento = (select codigo as tipo_elemento_grupo from cenbdt_REF_cod_param where cod_clave = 4007) "+
                 "and fec_hor_act between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD') "+
                 "start with id_secuencial_elementos = (select codigo as filiera_termo from cenbdt_REF_cod_param where cod_clave = 4001) "+
                 "connect by prior cod_funcional = cod_funcional_padre"
                );
            
         
         try {
            // Cursor type follows browseMode and the result set is read-only; a template that
            // cannot be completed is rethrown as an SQLException.
            preparedStatement = conndbcenope.prepareStatement(patternSql.getCompleteForm(), browseMode, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setMaxRows(0);
         }
         catch (NotEnoughArgumentsException excp) {
            throw new SQLException(excp.toString());
         }
      }
      catch (ClassCastException excp) {
          throw new GcqsQuerySystemException ((bArrayExpected ? 11L : 12L),
                                              (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
      }
   }

   // ...openConnections............................................................
   private boolean openConnections () {
      boolean bOk = true;

      strError = new String();

      // The caller's connection is used unchanged. Otherwise an existing connection is reused, and
      // only a missing one is drawn from the pool under the class name.
      if (!bSetConnection) {
         try {
            if (conndbcenope == null)
               conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_GRUPO");

         }
         catch (Exception excp) {
            // The failure is recorded in strError and reported by returning false.
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
      }

      return bOk;
   }

   // ...closeConnections......................................................
   private boolean closeConnections () {
      boolean bOk = true;

      strError = new String();

      // A caller-supplied connection is left open.
      if (!bSetConnection) {
         try {
            if (conndbcenope != null)
               refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_GRUPO", conndbcenope);

         }
         catch (Exception excp) {
            strError += "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }

         // Cleared even after a failed free, so the next openConnections draws a new one.
         conndbcenope           = null;
      }

      return bOk;

   }

   // ...executeQuerys.............................................................
   private boolean executeQuerys ()
                             throws GcqsQuerySystemException {
      try {


         Vector 
         vResultSetAux = new Vector(1),

         vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_T_GRUPO");
         // Vector vResultSet changes only if this succeeds; SQL errors map to -1 and any other
         // exception to -2.
         vResultSetQuery.add(1, preparedStatement.executeQuery());

         vResultSetAux.add(0, vResultSetQuery);

         vResultSet = vResultSetAux;

         return true;
      }
      catch (SQLException excp) {
         throw new GcqsQuerySystemException(-1L,     excp.toString());
      }
      catch (Exception excp) {
         throw new GcqsQuerySystemException(-2L,excp.toString());
      }
   }

}
