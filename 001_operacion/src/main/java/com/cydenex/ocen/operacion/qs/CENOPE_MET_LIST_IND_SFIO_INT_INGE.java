/*
 * Builds and runs one read-only Oracle query that stacks six SELECT branches with UNION ALL into a
 * single list of rows tagged 'INDISP', 'INTV' or 'SFIO'. Each branch is limited to one root
 * element and its descendants in CENBDE_V_ELEMENTOS, and is narrowed by optional filters. A caller
 * stores the method name, argument block and language through init or the three-argument execute,
 * then calls execute. That closes the previous statement; prepare then checks the arguments, gets
 * a connection, fills the SQL template and prepares ps0, and executeQuerys stores the ResultSet in
 * vResultSet for getResults and getResultSet. The ResultSet stays readable only until the next
 * execute or closeStatements, and a connection given through setConnection is never closed by this
 * class.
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

/**
 * Implements IExecutorMethod for exactly one query, tagged CENOPE_QRY_LIST_IND_SFIO_INT_INGE. The
 * fields below carry state between init, execute and the result getters, so each new execute
 * replaces the previous statement and its ResultSet.
 */
public class CENOPE_MET_LIST_IND_SFIO_INT_INGE implements IExecutorMethod {

   /**
    * Collects error text for the last connection or statement operation. openConnections,
    * closeConnections and closeStatements each reset it to empty first, and prepare and
    * closeStatements turn it into the message of the SQLException they throw.
    */
   private String strError = null; //string error
   private String strMethodName = null; //Method name
   /**
    * Holds one inner Vector per query. prepare requires exactly one, and that block must have 27
    * entries, each either a String or a String[] according to its position.
    */
   private Vector vArguments = null; //final argument values
   /**
    * After a successful execute, holds one Vector per query, each a pair of the query tag at index
    * 0 and its ResultSet at index 1. It stays null until the first successful execute.
    */
   private Vector vResultSet = null; //Queries result sets
   /**
    * Becomes true once setConnection receives a non-null Connection and is never reset afterwards.
    * From then on openConnections and closeConnections leave conndbcenope alone, and the caller
    * owns that connection.
    */
   private boolean bSetConnection = false; //Setting a connection flag
   /**
    * Language code, uppercased and with quotes doubled, that replaces each LAN_i18N marker inside
    * the quoted SQL literals.
    */
   private String strLanguageUser = null;

   /**
    * The single statement for the one query. Closing it through closeStatements also closes the
    * ResultSet it produced, which is why results must be read before the next execute.
    */
   private java.sql.PreparedStatement ps0 = null;
   /**
    * Source of pooled connections, used only while bSetConnection is false.
    */
   private Pool refPool = Pool.getInstance();
   /**
    * Holds either a pooled connection fetched under the name dbcenope or the caller's own
    * connection, depending on bSetConnection.
    */
   private java.sql.Connection conndbcenope = null;


   /**
    * Constructor for the CENOPE_MET_LIST_IND_SFIO_INT_INGE class.
    */
   public CENOPE_MET_LIST_IND_SFIO_INT_INGE() {
   }


   /**
    * Sets the method name, argument values and other info
    * for the current query execution
    * @param strMethod Method name that will executed
    * @param vArgumentValues Argument values
    * @param lUserId User Id to which execute the methods and queries
    * @param strUserName User Oracle name to which execute the methods and queries
    * @param lProfileId Profile Id in Oracle to which execute the methods and queries
    * @param strLanguage Language (Oracle) to which execute the methods and queries
    * @param strCountry Country to which execute the methods and queries
    */
   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
      strMethodName = strMethod;
      // strLanguage must not be null, because toUpperCase is called on it. Doubling each single
      // quote keeps the value inside the quoted literal it replaces in the SQL. For example, en
      // becomes EN, and a'b becomes A''B.
      strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
      // The Vector is stored as given, so changes the caller makes to it before execute still
      // reach the query.
      vArguments = vArgumentValues;
   }


   /**
    * Sets Connection for this method class
    * @param conn Connection
    */
   public void setConnection(Connection conn) {
      // A null Connection is ignored, and the current connection is kept.
      if (conn != null) {
         // On the first call the flag is still false, so a pooled connection held from an earlier
         // execute is returned to the Pool before it is replaced. On later calls the flag is
         // already true, so the previous caller connection is only dropped from this object and
         // not closed.
         closeConnections();
         conndbcenope  = conn;
         bSetConnection = true;
      }
   }


   /**
    * Returns the max values of rows to retrieve by
    * all the queries in the current executed method
    * @return A Vector with one element for each query
    */
   public Vector getMaxNumberOfRecords() {
      // Unlimited
      Vector vMaxNumberOfRecords = new Vector(1);
      // Holds one entry for the single query. Index 0 lines up with index 0 of vResultSet and
      // matches the setMaxRows(0) applied to ps0 in prepare.
      vMaxNumberOfRecords.add(0,new Integer(0));

      return vMaxNumberOfRecords;
   }


   /**
    * Returns a JDBC Resultset with the data retrieved by
    * a tagged query
    * @param strQueryName Query tag name
    * @throws NameNotFoundException If query tag is not found
    * @exception NameNotFoundException Query tag not found
    * @return A ResultSet
    */
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException  {
      ResultSet result = null;

      // Only the one tag this class runs is accepted, and the comparison is case-sensitive. Any
      // other name raises NameNotFoundException with code 13.
      if (strQueryName.equals("CENOPE_QRY_LIST_IND_SFIO_INT_INGE"))  {
             // Reads the ResultSet at index 1 of the first pair in vResultSet, so execute must
             // have succeeded first, because before that vResultSet is null. The object returned
             // is the live ResultSet owned by ps0.
             result =
                 (ResultSet)
                     ((Vector) vResultSet.get(0)).get(1);
       }
      else
         throw new NameNotFoundException(13L, strQueryName);

      return result;
   }


   /**
    * Executes the current method with READ_ONLY Commit Read Resultsets
    * WARNING: If you want use the returned ResultSet after this method execution
    * you must do it BEFORE execute a getResults method, issue any commit over the
    * active connection or close this connection.
    * This is due the returned ResultSet(s) are associated with the
    * connection(s) used by this method class to execute the queries methods.
    * @exception GcqsQuerySystemException Query System Exception
    * @return true if execution was OK.
    */
   public boolean execute() throws GcqsQuerySystemException {
      // Forward-only is the default browse mode. Concurrency is always read-only, and that is
      // fixed in prepare.
      return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
   }

       
    /**
    * Executes the current method with READ_ONLY Commit Read Resultsets.
    * WARNING: If you want use the returned ResultSet after this method execution
    * you must do it BEFORE execute a getResults method, issue any commit over the
    * active connection or close this connection.
    * This is due the returned ResultSet(s) are associated with a connection(s)
    * used by this method class to execute the queries methods.
    * @param nBrowseMode ResulSet execution mode
    * @exception GcqsQuerySystemException Query System Exception
    * @return true if execution was OK.
    */
   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

       try {
            // Closing first releases ps0, and with it the earlier ResultSet, and returns any
            // pooled connection. This order matters because prepare assigns a new statement to
            // ps0, and without this step the old statement would stay open.
            closeStatements();
            // Throws GcqsQuerySystemException for argument problems and SQLException for
            // connection or preparation failures.
            prepare(nBrowseMode);

            // Returns true whenever it returns at all. Every failure surfaces as an exception
            // instead of false.
            return executeQuerys();
        }
       catch (GcqsQuerySystemException ex) {
           // Argument and execution errors already carry their own codes, so they pass through
           // unchanged.
           throw ex;
       }
       catch (SQLException ex) {
           // SQLExceptions from closing, opening or preparing are wrapped with code -1 and their
           // text.
           throw new GcqsQuerySystemException(-1, ex.toString());
       }
   }


   /**
    * Executes the current method with READ_ONLY Commit Read Resultsets.
    * Reuses the current method result sets
    * and others data and objects.
    * WARNING: If you want use the returned ResultSet after this method execution
    * you must do it BEFORE execute a getResults method, issue any commit over the
    * active connection or close this connection.
    * This is due the returned ResultSet(s) are associated with a connection(s)
    * used by this method class to execute the queries methods.
    * @param strMethod Method name that will executed
    * @param vArgumentsParam Argument values
    * @exception GcqsQuerySystemException Query System Exception
    * @return true if execution was OK.
    */
   public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
      // Behaves like the three-argument form with forward-only browsing.
      return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
   }


   /**
    * Executes the current method with READ_ONLY Commit Read Resultsets.
    * Reuses the current method result sets
    * and others data and objects.
    * WARNING: If you want use the returned ResultSet after this method execution
    * you must do it BEFORE execute a getResults method, issue any commit over the
    * active connection or close this connection.
    * This is due the returned ResultSet(s) are associated with a connection(s)
    * used by this method class to execute the queries methods.
    * @param strMethod Method name that will executed
    * @param vArgumentsParam Argument values
    * @param nBrowseMode ResulSet execution mode
    * @exception GcqsQuerySystemException Query System Exception
    * @return true if execution was OK.
    */
   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();

            // The name and arguments are replaced after closeStatements but before prepare, so
            // prepare validates and inserts the new block rather than the one given to init.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;

            prepare(nBrowseMode);

            // As with execute(int), a normal return is always true.
            return executeQuerys();
        }
       catch (GcqsQuerySystemException ex) {
           throw ex;
       }
       catch (SQLException ex) {
           throw new GcqsQuerySystemException(-1, ex.toString());
       }
   }


   /**
    * Gets the results of all the methods queries
    * @return A Vector of Vector (one for each query)
    */
   public Vector getResults() {
      // Returns the field itself, which is null before the first successful execute. Its ResultSet
      // is the same object that getResultSet returns.
      return vResultSet;
   }


   /**
    * Closes the internal default PreparedStatements created by the prepare method
    * for execute the aquery. Due it use prepare to execute the queries, maybe you can
    * use it to release database hooks and have some performance gain.
    * You can use it but in this case you must remember call the prepare method again
    * before execute each query method in order to create a default PreparedStament.
    * If you want use this method make sure of don't have retrieved resultsets still
    * in use
    * @throws SQLException
    * @exception SQLException Sql exception
    */
   public void closeStatements() throws SQLException {
      boolean bError;

      // The error text is reset so this call reports only its own errors.
      strError = new String();
      bError = false;

      // A failed close is recorded rather than thrown at once, so the connection below is still
      // released.
      try {
         if (ps0 != null)     ps0.close();
      } catch (java.sql.SQLException sqlex) {
              strError = strError +
                         "Msg=" + sqlex.getMessage() +
                         ", Error code=" + sqlex.getErrorCode() +
                         ", State=" + sqlex.getSQLState() +  "\r\n";
              bError = true;
      }
      // ps0 is cleared even when the close failed, so a later call does not try to close the same
      // statement again.
      ps0 = null;

      // closeConnections resets strError, so the statement error text is saved first and put back
      // in front afterwards. The final message holds the statement part, then the connection part.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      // The exception is thrown only after both steps have run, so a statement failure never keeps
      // a pooled connection held.
      if (bError || (!bConnOk))
         throw new SQLException(strError);
   }


   /**
    * Prepares the internal default PreparedStatements
    * for execute each query
    * @throws SQLException
    * @exception SQLException Sql exception
    */
   private void prepare(int nBrowseMode)  throws SQLException, GcqsQuerySystemException {

      // Checks the argument shape, makes sure a connection is open, builds the SQL text with every
      // value inserted, and prepares ps0 from it. Each of the six branches starts an ELEMENTOS
      // subquery at one root element id and, through CONNECT BY PRIOR COD_FUNCIONAL =
      // COD_FUNCIONAL_PADRE, keeps that element and all its descendants. Each branch also walks
      // upward from its row's element to the ancestor whose element type equals the
      // OPE_station_net value in CENBDT_GLOBAL_CTE, and returns that ancestor's name as CENTRAL.
      int nQueryCount =  1;

      // One query means one argument block. Any other count fails with code 6 before a connection
      // is taken.
      if (vArguments.size() != nQueryCount)
         throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

      // On failure strError holds the pool message, which becomes the SQLException text. The SQL
      // that follows returns twelve columns per row: a tag, a source id prefixed with IN, IG or
      // DE, a code, CENTRAL, NOM_ELEM_IND, the element id, start and end times, a state code
      // prefixed with INDISP_ or SFIO_, a translated state, a cause and a cause code. The column
      // names come from the first branch, and INTV rows leave the cause and cause code empty.
      if (!openConnections())
         throw new SQLException(strError);

      //Defined tokens tags block...
      
      String sQueryToken0 = 
"SELECT 'INDISP' AS INDISP," +  
"    'IN'    ||I.ID_IND_INST AS ID_IND_INST," +  
"    I.COD_IND_INST," +  
"    (SELECT NOM_FUNCIONAL" +  
"    FROM CENBDE_V_ELEMENTOS ELEM" +  
"    WHERE COD_TIPO_ELEMENTO =" +  
"    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net'" +  
"    )" +  
"    START WITH ELEM.ID_SECUENCIAL_ELEMENTOS = I.ELEM_IND" +  
"    CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL" +  
"    ) CENTRAL," +  
"    (SELECT NOM_FUNCIONAL" +  
"    FROM CENBDE_ELEMENTOS" +  
"    WHERE ID_SECUENCIAL_ELEMENTOS = I.ELEM_IND" +  
"    ) AS NOM_ELEM_IND," +  
"    I.ELEM_IND," +  
"    I.FEC_INI_TS," +  
"    I.FEC_FIN_TS," +  
"    'INDISP_'    ||I.COD_ESTADO AS_COD_ESTADO," +  
"    CENBDT_TRASLATE_VIEWID('O54', 'DES', I.COD_ESTADO , 'LAN_i18N') AS ESTADO," +  
"    (SELECT CENBDT_TRASLATE_TEXT(DESCRIPCION, 'LAN_i18N')" +  
"    FROM CENOPE_COMUN_CAUSA" +  
"    WHERE ID_CAUSA = I.ID_CAUSA" +  
"    ) AS CAUSA," +  
"    (SELECT CENBDT_TRASLATE_TEXT(CODIGO, 'LAN_i18N')" +  
"    FROM CENOPE_COMUN_CAUSA" +  
"    WHERE ID_CAUSA = I.ID_CAUSA" +  
"    ) AS COD_CAUSA" +  
"   FROM CENOPE_GEST_IND_INST I," +  
"    (SELECT ID_SECUENCIAL_ELEMENTOS" +  
"    FROM CENBDE_V_ELEMENTOS" +  
"    START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ?" +  
"    CONNECT BY PRIOR COD_FUNCIONAL =COD_FUNCIONAL_PADRE" +  
"    ) ELEMENTOS" +  
"   WHERE ((? = 0)" +  
"   OR (I.COD_MODO_FUNCIONAM = ? ))" +  
"   AND ((? = 0)" +  
"   OR (I.COD_ESTADO IN (? )))" +  
"   AND ((? = 0)" +  
"   OR (I.IND_IND_POT = ? ))" +  
"   AND ((? = 0)" +  
"   OR (I.IND_SFIORO = ? ))" +  
"   AND ((? = 0)" +  
"   OR (I.ID_CAUSA IN (? ) ))" +  
"   AND ((? = 0)" +  
"   OR (I.ELEM_INTV IN (? )))" +  
"   AND ((? = 0)" +  
"   OR (I.FEC_INI_TS BETWEEN ? AND ? ))" +  
"   AND ((? = 0)" +  
"   OR (I.FEC_FIN_TS BETWEEN ? AND ? ))" +  
"   AND ((? = 0)" +  
"   OR (I.COD_ESTADO = ? )" +  
"   OR ((I.FEC_INI_TS BETWEEN ? AND ? )" +  
"   OR ( I.FEC_FIN_TS BETWEEN ? AND ? )))" +  
"   AND I.ELEM_IND = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS" +  
"   UNION ALL" +  
"   SELECT 'INDISP'," +  
"    'IG'    ||INGE.ID_INGE_INCIDENCIA," +  
"    INGE_DETALLE.COD_INGE_DETALLE_USU," +  
"    (SELECT NOM_FUNCIONAL" +  
"    FROM CENBDE_V_ELEMENTOS ELEM" +  
"    WHERE COD_TIPO_ELEMENTO =" +  
"    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net'" +  
"    )" +  
"    START WITH ELEM.ID_SECUENCIAL_ELEMENTOS = INGE_DETALLE.COD_NODO_ASOCIADO" +  
"    CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL" +  
"    ) CENTRAL," +  
"    (SELECT NOM_FUNCIONAL" +  
"    FROM CENBDE_ELEMENTOS" +  
"    WHERE ID_SECUENCIAL_ELEMENTOS = INGE_DETALLE.COD_NODO_ASOCIADO" +  
"    ) AS NOM_ELEM_IND," +  
"    TO_NUMBER(INGE_DETALLE.COD_NODO_ASOCIADO)," +  
"    INGE.FEC_HOR_INI_TS," +  
"    INGE.FEC_HOR_FIN_TS," +  
"    'INDISP_'    ||" +  
"    (SELECT DES_PARAMETRO1" +  
"    FROM CENOPE_COMUN_PARAMETROS" +  
"    WHERE ID_COMUN_MODULOS = 27" +  
"    AND DES_PARAMETRO2 = TO_CHAR(INGE.ID_INGE_ESTADO)" +  
"    )," +  
"    (SELECT CENBDT_ADMINIS.CENBDT_TRASLATE_TEXT(DES_ESTADO,'LAN_i18N')" +  
"    FROM CENOPE_INGE_ESTADOS" +  
"    WHERE ID_INGE_ESTADO = INGE.ID_INGE_ESTADO" +  
"    ) AS DES_ESTADO," +  
"    (SELECT DESCRIPCION FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = INGE.ID_CAUSA" +  
"    )," +  
"    (SELECT CENBDT_TRASLATE_TEXT(CODIGO, 'LAN_i18N')" +  
"    FROM CENOPE_COMUN_CAUSA" +  
"    WHERE ID_CAUSA = INGE.ID_CAUSA" +  
"    )" +  
"   FROM CENOPE_INGE_INCIDENCIAS INGE," +  
"    CENOPE_INGE_DETALLE INGE_DETALLE," +  
"    (SELECT ID_SECUENCIAL_ELEMENTOS" +  
"    FROM CENBDE_V_ELEMENTOS" +  
"    START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ?" +  
"    CONNECT BY PRIOR COD_FUNCIONAL =COD_FUNCIONAL_PADRE" +  
"    ) ELEMENTOS" +  
"   WHERE INGE.ID_INGE_INCIDENCIA = INGE_DETALLE.ID_INGE_INCIDENCIA" +  
"   AND ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = INGE.COD_NODO_ASOCIADO" +  
"   AND ((? = 0)" +  
"   OR ((SELECT COD_MODO_FUNCIONAM" +  
"    FROM CENOPE_INGE_FUNCION_GRUPO" +  
"    WHERE ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA) = ? ))" +  
"   AND ((? = 0)" +  
"   OR (INGE.ID_INGE_ESTADO IN (? )))" +  
"   AND ((? = 0)" +  
"   OR (INGE.ID_CAUSA IN (? ) ))" +  
"   AND ((? = 0)" +  
"   OR (INGE.FEC_HOR_INI_TS BETWEEN ? AND ? ))" +  
"   AND ((? = 0)" +  
"   OR (INGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ))" +  
"   AND ((? = 0)" +  
"   OR (INGE.ID_INGE_ESTADO = ? )" +  
"   OR ((INGE.FEC_HOR_INI_TS BETWEEN ? AND ? )" +  
"   OR ( INGE.FEC_HOR_FIN_TS BETWEEN ? AND ? )))" +  
"   UNION ALL" +  
"   SELECT 'INDISP'," +  
"    'DE'    ||DEGE.ID_DEGE_DESCARGO," +  
"    DEGE_DETALLE.COD_DEGE_DESCARGOS_USU," +  
"    (SELECT NOM_FUNCIONAL" +  
"    FROM CENBDE_V_ELEMENTOS ELEM" +  
"    WHERE COD_TIPO_ELEMENTO =" +  
"    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net'" +  
"    )" +  
"    START WITH ELEM.ID_SECUENCIAL_ELEMENTOS = DEGE_DETALLE.COD_NODO_ASOCIADO" +  
"    CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL" +  
"    ) CENTRAL," +  
"    (SELECT NOM_FUNCIONAL" +  
"    FROM CENBDE_ELEMENTOS" +  
"    WHERE ID_SECUENCIAL_ELEMENTOS = DEGE_DETALLE.COD_NODO_ASOCIADO" +  
"    ) AS NOM_ELEM_IND," +  
"    TO_NUMBER(DEGE_DETALLE.COD_NODO_ASOCIADO)," +  
"    DEGE.FEC_HOR_INI_TS," +  
"    DEGE.FEC_HOR_FIN_TS," +  
"    'INDISP_'    ||" +  
"    (SELECT DES_PARAMETRO1" +  
"    FROM CENOPE_COMUN_PARAMETROS" +  
"    WHERE ID_COMUN_MODULOS = 27" +  
"    AND DES_PARAMETRO3 = TO_CHAR(DEGE.ID_DEGE_ESTADO)" +  
"    )," +  
"    (SELECT CENBDT_TRASLATE_TEXT(DES_ESTADO , 'LAN_i18N')DES_ESTADO" +  
"    FROM CENOPE_DEGE_ESTADOS_GEN" +  
"    WHERE ID_DEGE_ESTADO = DEGE.ID_DEGE_ESTADO" +  
"    )," +  
"    (SELECT DESCRIPCION FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = DEGE.ID_CAUSA" +  
"    )," +  
"    (SELECT CENBDT_TRASLATE_TEXT(CODIGO, 'LAN_i18N')" +  
"    FROM CENOPE_COMUN_CAUSA" +  
"    WHERE ID_CAUSA = DEGE.ID_CAUSA" +  
"    )" +  
"   FROM CENOPE_DEGE_DESCARGOS DEGE," +  
"    CENOPE_DEGE_DETALLE DEGE_DETALLE," +  
"    (SELECT ID_SECUENCIAL_ELEMENTOS" +  
"    FROM CENBDE_V_ELEMENTOS" +  
"    START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ?" +  
"    CONNECT BY PRIOR COD_FUNCIONAL =COD_FUNCIONAL_PADRE" +  
"    ) ELEMENTOS" +  
"   WHERE DEGE.ID_DEGE_DESCARGO = DEGE_DETALLE.ID_DEGE_DESCARGO" +  
"   AND ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = DEGE.COD_NODO_ASOCIADO" +  
"   AND ((? = 0)" +  
"   OR ((SELECT COD_MODO_FUNCIONAM" +  
"    FROM CENOPE_DEGE_FUNCION_GRUPODESC" +  
"    WHERE ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO) = ? ))" +  
"   AND DEGE.ID_DEGE_ESTADO = ?" +  
"   AND ((? = 0)" +  
"   OR (DEGE.ID_CAUSA IN (? ) ))" +  
"   AND ((? = 0)" +  
"   OR (DEGE.FEC_HOR_INI_TS BETWEEN ? AND ? ))" +  
"   AND ((? = 0)" +  
"   OR (DEGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ))" +  
"   AND ((? = 0)" +  
"   OR (DEGE.ID_DEGE_ESTADO = ? )" +  
"   OR ((DEGE.FEC_HOR_INI_TS BETWEEN ? AND ? )" +  
"   OR ( DEGE.FEC_HOR_FIN_TS BETWEEN ? AND ? )))" +  
"   UNION ALL" +  
"   SELECT 'INTV'," +  
"    'IN'    ||INTV.ID_IND_INST," +  
"    INTV.CODIGO," +  
"    (SELECT NOM_FUNCIONAL" +  
"    FROM CENBDE_V_ELEMENTOS ELEM" +  
"    WHERE COD_TIPO_ELEMENTO =" +  
"    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net'" +  
"    )" +  
"    START WITH ELEM.ID_SECUENCIAL_ELEMENTOS =" +  
"    (SELECT ELEM_IND" +  
"    FROM CENOPE_GEST_IND_INST" +  
"    WHERE ID_IND_INST = INTV.ID_IND_INST" +  
"    )" +  
"    CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL" +  
"    ) CENTRAL," +  
"    (SELECT NOM_FUNCIONAL" +  
"    FROM CENBDE_ELEMENTOS" +  
"    WHERE ID_SECUENCIAL_ELEMENTOS =" +  
"    (SELECT ELEM_IND" +  
"    FROM CENOPE_GEST_IND_INST" +  
"    WHERE ID_IND_INST = INTV.ID_IND_INST" +  
"    )" +  
"    ) AS NOM_ELEM_IND," +  
"    (SELECT ELEM_IND" +  
"    FROM CENOPE_GEST_IND_INST" +  
"    WHERE ID_IND_INST = INTV.ID_IND_INST" +  
"    ) ELEM_IND," +  
"    FEC_INI_TS," +  
"    FEC_FIN_TS," +  
"    'INDISP_'    || INTV.COD_ESTADO AS_COD_ESTADO," +  
"    CENBDT_TRASLATE_VIEWID('O54', 'DES', INTV.COD_ESTADO , 'LAN_i18N') AS ESTADO," +  
"    '' CAUSA ," +  
"    '' COD_CAUSA" +  
"   FROM CENOPE_GEST_SOL_INTV INTV," +  
"    (SELECT I.ID_IND_INST," +  
"    NVL(ORIGEN,0) AS ORIGEN" +  
"    FROM CENOPE_GEST_IND_INST I," +  
"    (SELECT ID_SECUENCIAL_ELEMENTOS" +  
"    FROM CENBDE_V_ELEMENTOS" +  
"    START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ?" +  
"    CONNECT BY PRIOR COD_FUNCIONAL =COD_FUNCIONAL_PADRE" +  
"    ) ELEMENTOS" +  
"    WHERE ((? = 0)" +  
"    OR (I.COD_MODO_FUNCIONAM = ? ))" +  
"    AND ((? = 0)" +  
"    OR (I.COD_ESTADO IN (? )))" +  
"    AND ((? = 0)" +  
"    OR (I.IND_IND_POT = ? ))" +  
"    AND ((? = 0)" +  
"    OR (I.IND_SFIORO = ? ))" +  
"    AND ((? = 0)" +  
"    OR (I.ID_CAUSA IN (? ) ))" +  
"    AND ((? = 0)" +  
"    OR (I.ELEM_INTV IN (? )))" +  
"    AND ((? = 0)" +  
"    OR (I.FEC_INI_TS BETWEEN ? AND ? ))" +  
"    AND ((? = 0)" +  
"    OR (I.FEC_FIN_TS BETWEEN ? AND ? ))" +  
"    AND ((? = 0)" +  
"    OR (I.COD_ESTADO = ? )" +  
"    OR ((I.FEC_INI_TS BETWEEN ? AND ? )" +  
"    OR ( I.FEC_FIN_TS BETWEEN ? AND ? )))" +  
"    AND I.ELEM_IND = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS" +  
"    ) INDINST" +  
"   WHERE INTV.ID_IND_INST = INDINST.ID_IND_INST" +  
"   UNION ALL" +  
"   SELECT 'SFIO'," +  
"    'IN'    ||VERTI.ID_IND_INST," +  
"    (SELECT COD_VERTIDO" +  
"    FROM CENOPE_VERTI_VERTIDOS" +  
"    WHERE ID_VERTIDO = VERTI.ID_VERTIDO" +  
"    ) AS CODIGO," +  
"    (SELECT NOM_FUNCIONAL" +  
"    FROM CENBDE_V_ELEMENTOS ELEM" +  
"    WHERE COD_TIPO_ELEMENTO =" +  
"    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net'" +  
"    )" +  
"    START WITH ELEM.ID_SECUENCIAL_ELEMENTOS =" +  
"    (SELECT ELEM_IND" +  
"    FROM CENOPE_GEST_IND_INST" +  
"    WHERE ID_IND_INST = VERTI.ID_IND_INST" +  
"    )" +  
"    CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL" +  
"    ) CENTRAL," +  
"    (SELECT NOM_FUNCIONAL" +  
"    FROM CENBDE_ELEMENTOS" +  
"    WHERE ID_SECUENCIAL_ELEMENTOS =" +  
"    (SELECT ELEM_IND" +  
"    FROM CENOPE_GEST_IND_INST" +  
"    WHERE ID_IND_INST = VERTI.ID_IND_INST" +  
"    )" +  
"    ) AS NOM_ELEM_IND," +  
"    TO_NUMBER(" +  
"    (SELECT COD_ELEMENTO_AFECTADO" +  
"    FROM CENOPE_VERTI_VERTIDOS" +  
"    WHERE ID_VERTIDO = VERTI.ID_VERTIDO" +  
"    )) AS ELEM_IND," +  
"    (SELECT FEC_HOR_INI" +  
"    FROM CENOPE_VERTI_VERTIDOS" +  
"    WHERE ID_VERTIDO = VERTI.ID_VERTIDO" +  
"    ) AS FEC_INI_TS," +  
"    (SELECT FEC_HOR_FIN" +  
"    FROM CENOPE_VERTI_VERTIDOS" +  
"    WHERE ID_VERTIDO = VERTI.ID_VERTIDO" +  
"    ) AS FEC_FIN_TS," +  
"    'SFIO_'    ||" +  
"    (SELECT COD_ESTADO" +  
"    FROM CENOPE_VERTI_VERTIDOS" +  
"    WHERE ID_VERTIDO = VERTI.ID_VERTIDO" +  
"    ) AS_COD_ESTADO," +  
"    CENBDT_TRASLATE_VIEWID('O1X', 'DES'," +  
"    (SELECT COD_ESTADO" +  
"    FROM CENOPE_VERTI_VERTIDOS" +  
"    WHERE ID_VERTIDO = VERTI.ID_VERTIDO" +  
"    ), 'LAN_i18N') AS ESTADO," +  
"    CENBDT_TRASLATE_VIEWID('O1Y', 'DES'," +  
"    (SELECT COD_CAUSA" +  
"    FROM CENOPE_VERTI_VERTIDOS" +  
"    WHERE ID_VERTIDO = VERTI.ID_VERTIDO" +  
"    ), 'LAN_i18N') AS CAUSA ," +  
"    (SELECT CENBDT_TRASLATE_TEXT(COD_CAUSA, 'LAN_i18N')" +  
"    FROM CENOPE_VERTI_VERTIDOS" +  
"    WHERE ID_VERTIDO = VERTI.ID_VERTIDO" +  
"    ) AS COD_CAUSA" +  
"   FROM CENOPE_GEST_REL_IND_INST_VERTI VERTI," +  
"    (SELECT I.ID_IND_INST," +  
"    NVL(ORIGEN,0) AS ORIGEN" +  
"    FROM CENOPE_GEST_IND_INST I," +  
"    (SELECT ID_SECUENCIAL_ELEMENTOS" +  
"    FROM CENBDE_V_ELEMENTOS" +  
"    START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ?" +  
"    CONNECT BY PRIOR COD_FUNCIONAL =COD_FUNCIONAL_PADRE" +  
"    ) ELEMENTOS" +  
"    WHERE ((? = 0)" +  
"    OR (I.COD_MODO_FUNCIONAM = ? ))" +  
"    AND ((? = 0)" +  
"    OR (I.COD_ESTADO IN (? )))" +  
"    AND ((? = 0)" +  
"    OR (I.IND_IND_POT = ? ))" +  
"    AND ((? = 0)" +  
"    OR (I.IND_SFIORO = ? ))" +  
"    AND ((? = 0)" +  
"    OR (I.ID_CAUSA IN (? ) ))" +  
"    AND ((? = 0)" +  
"    OR (I.ELEM_INTV IN (? )))" +  
"    AND ((? = 0)" +  
"    OR (I.FEC_INI_TS BETWEEN ? AND ? ))" +  
"    AND ((? = 0)" +  
"    OR (I.FEC_FIN_TS BETWEEN ? AND ? ))" +  
"    AND ((? = 0)" +  
"    OR (I.COD_ESTADO = ? )" +  
"    OR ((I.FEC_INI_TS BETWEEN ? AND ? )" +  
"    OR ( I.FEC_FIN_TS BETWEEN ? AND ? )))" +  
"    AND I.ELEM_IND = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS" +  
"    ) INDINST" +  
"   WHERE VERTI.ID_IND_INST = INDINST.ID_IND_INST" +  
"   UNION ALL" +  
"   SELECT 'SFIO'," +  
"    'IG'    ||VERTI.ID_INGE_INCIDENCIA," +  
"    (SELECT COD_VERTIDO" +  
"    FROM CENOPE_VERTI_VERTIDOS" +  
"    WHERE ID_VERTIDO = VERTI.ID_VERTIDO" +  
"    ) AS CODIGO," +  
"    (SELECT NOM_FUNCIONAL" +  
"    FROM CENBDE_V_ELEMENTOS ELEM" +  
"    WHERE COD_TIPO_ELEMENTO =" +  
"    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net'" +  
"    )" +  
"    START WITH ELEM.ID_SECUENCIAL_ELEMENTOS =" +  
"    (SELECT COD_ELEMENTO_AFECTADO" +  
"    FROM CENOPE_VERTI_VERTIDOS" +  
"    WHERE ID_VERTIDO = VERTI.ID_VERTIDO" +  
"    )" +  
"    CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL" +  
"    ) CENTRAL," +  
"    (SELECT NOM_FUNCIONAL" +  
"    FROM CENBDE_ELEMENTOS" +  
"    WHERE ID_SECUENCIAL_ELEMENTOS =" +  
"    (SELECT COD_ELEMENTO_AFECTADO" +  
"    FROM CENOPE_VERTI_VERTIDOS" +  
"    WHERE ID_VERTIDO = VERTI.ID_VERTIDO" +  
"    )" +  
"    ) AS NOM_ELEM_IND," +  
"    TO_NUMBER(" +  
"    (SELECT COD_ELEMENTO_AFECTADO" +  
"    FROM CENOPE_VERTI_VERTIDOS" +  
"    WHERE ID_VERTIDO = VERTI.ID_VERTIDO" +  
"    )) AS ELEM_IND," +  
"    (SELECT FEC_HOR_INI" +  
"    FROM CENOPE_VERTI_VERTIDOS" +  
"    WHERE ID_VERTIDO = VERTI.ID_VERTIDO" +  
"    ) AS FEC_INI_TS," +  
"    (SELECT FEC_HOR_FIN" +  
"    FROM CENOPE_VERTI_VERTIDOS" +  
"    WHERE ID_VERTIDO = VERTI.ID_VERTIDO" +  
"    ) AS FEC_FIN_TS," +  
"    'SFIO_'    ||" +  
"    (SELECT COD_ESTADO" +  
"    FROM CENOPE_VERTI_VERTIDOS" +  
"    WHERE ID_VERTIDO = VERTI.ID_VERTIDO" +  
"    ) AS_COD_ESTADO," +  
"    CENBDT_TRASLATE_VIEWID('O1X', 'DES'," +  
"    (SELECT COD_ESTADO" +  
"    FROM CENOPE_VERTI_VERTIDOS" +  
"    WHERE ID_VERTIDO = VERTI.ID_VERTIDO" +  
"    ), 'LAN_i18N') AS ESTADO," +  
"    CENBDT_TRASLATE_VIEWID('O1Y', 'DES'," +  
"    (SELECT COD_CAUSA" +  
"    FROM CENOPE_VERTI_VERTIDOS" +  
"    WHERE ID_VERTIDO = VERTI.ID_VERTIDO" +  
"    ), 'LAN_i18N') AS CAUSA," +  
"    (SELECT CENBDT_TRASLATE_TEXT(COD_CAUSA, 'LAN_i18N')" +  
"    FROM CENOPE_VERTI_VERTIDOS" +  
"    WHERE ID_VERTIDO = VERTI.ID_VERTIDO" +  
"    ) AS COD_CAUSA" +  
"   FROM CENOPE_VERTI_INGE VERTI," +  
"    (SELECT INGE.ID_INGE_INCIDENCIA," +  
"    1 AS ORIGEN" +  
"    FROM CENOPE_INGE_INCIDENCIAS INGE," +  
"    (SELECT ID_SECUENCIAL_ELEMENTOS" +  
"    FROM CENBDE_V_ELEMENTOS" +  
"    START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ?" +  
"    CONNECT BY PRIOR COD_FUNCIONAL =COD_FUNCIONAL_PADRE" +  
"    ) ELEMENTOS" +  
"    WHERE ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = INGE.COD_NODO_ASOCIADO" +  
"    AND ((? = 0)" +  
"    OR ((SELECT COD_MODO_FUNCIONAM" +  
"    FROM CENOPE_INGE_FUNCION_GRUPO" +  
"    WHERE ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA) = ? ))" +  
"    AND ((? = 0)" +  
"    OR (INGE.ID_INGE_ESTADO IN (? )))" +  
"    AND ((? = 0)" +  
"    OR (INGE.ID_CAUSA IN (? ) ))" +  
"    AND ((? = 0)" +  
"    OR (INGE.FEC_HOR_INI_TS BETWEEN ? AND ? ))" +  
"    AND ((? = 0)" +  
"    OR (INGE.FEC_HOR_FIN_TS BETWEEN ? AND ? ))" +  
"    AND ((? = 0)" +  
"    OR (INGE.ID_INGE_ESTADO = ? )" +  
"    OR ((INGE.FEC_HOR_INI_TS BETWEEN ? AND ? )" +  
"    OR ( INGE.FEC_HOR_FIN_TS BETWEEN ? AND ? )))" +  
"    ) INDINST" +  
"   WHERE VERTI.ID_INGE_INCIDENCIA = INDINST.ID_INGE_INCIDENCIA";


  
      // Replacing the language
      sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);

      // Arguments block for this procedure...
      Vector vQueryArgument = (Vector) vArguments.get(0);

      // The 27 entries are reused across the branches. Index 10 is the root element id. Most
      // filters pair a flag with a value, and a flag of 0 makes (? = 0) true, which switches that
      // filter off. The pairs are 11/12 for COD_MODO_FUNCIONAM, 13 with array 2 or 14 for state
      // lists, 3/4 for IND_IND_POT, 5/6 for IND_SFIORO, 15 with array 16 for ID_CAUSA, 7 with
      // array 8 for ELEM_INTV, 17 with 18/19 for start dates, 20 with 21/22 for end dates, and 23
      // for the state-or-window test.
      if (vQueryArgument.size() != 27)
         throw new GcqsQuerySystemException(1L, "Invalid number of arguments");


      
      // Set before each cast, so the ClassCastException handler at the end can tell whether a
      // String[] (code 11) or a String (code 12) was expected at the failing position.
      boolean bArrayExpected = false;
      
      // Trying to evaluate argument types
      try {
        
      // The argument indexes run from 0 to 130, matching the 131 ? marks in the text in order of
      // appearance. Indexes 0-24 cover the first branch, 25-43 the CENOPE_INGE_INCIDENCIAS branch,
      // and 44-61 the CENOPE_DEGE_DESCARGOS branch. Indexes 62-86 and 87-111 cover the
      // CENOPE_GEST_IND_INST subqueries of the INTV branch and the first SFIO branch, and 112-130
      // cover the last SFIO branch.
      PatternTemplateSQL ptSQL0 = new PatternTemplateSQL(sQueryToken0);
      bArrayExpected = false;
      // Entry 10, the root element id, is the first value of each of the six blocks, at indexes 0,
      // 25, 44, 62, 87 and 112.
      ptSQL0.setArgument(0, (String)vQueryArgument.get(10), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(1, (String)vQueryArgument.get(11), 1);
      bArrayExpected = false;
      // The third argument is 0 only for entries 12, 2, 9, 24 and 1, and 1 for all others. Every
      // reuse of a given entry keeps the same third argument, so keep it that way when adding
      // positions.
      ptSQL0.setArgument(2, (String)vQueryArgument.get(12), 0);
      bArrayExpected = false;
      ptSQL0.setArgument(3, (String)vQueryArgument.get(13), 1);
      bArrayExpected = true;
      // An empty array fails with code 19 before it is used. The setArgumentArray call written
      // after the throw runs only when the array is not empty.
      if(((String[])(vQueryArgument.get(2))).length == 0)
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");      ptSQL0.setArgumentArray(4, (String[])(vQueryArgument.get(2)), 0);
      bArrayExpected = false;
      ptSQL0.setArgument(5, (String)vQueryArgument.get(3), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(6, (String)vQueryArgument.get(4), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(7, (String)vQueryArgument.get(5), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(8, (String)vQueryArgument.get(6), 1);
      bArrayExpected = false;
      // Entry 15 flags the ID_CAUSA filter, and array 16 holds the cause ids. Both are inserted in
      // all six blocks, which is why the empty check on 16 repeats.
      ptSQL0.setArgument(9, (String)vQueryArgument.get(15), 1);
      bArrayExpected = true;
      if(((String[])(vQueryArgument.get(16))).length == 0)
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");      ptSQL0.setArgumentArray(10, (String[])(vQueryArgument.get(16)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(11, (String)vQueryArgument.get(7), 1);
      // Entry 7 and array 8 filter ELEM_INTV, and they appear only in the three blocks built on
      // CENOPE_GEST_IND_INST.
      bArrayExpected = true;
      if(((String[])(vQueryArgument.get(8))).length == 0)
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");      ptSQL0.setArgumentArray(12, (String[])(vQueryArgument.get(8)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(13, (String)vQueryArgument.get(17), 1);
      bArrayExpected = false;
      // Dates go through toDateExpression, so they enter the text as TO_DATE expressions. Entries
      // 18/19 bound the FEC_INI_TS range, and 21/22 bound the FEC_FIN_TS range.
      ptSQL0.setArgument(14, toDateExpression((String)vQueryArgument.get(18)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(15, toDateExpression((String)vQueryArgument.get(19)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(16, (String)vQueryArgument.get(20), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(17, toDateExpression((String)vQueryArgument.get(21)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(18, toDateExpression((String)vQueryArgument.get(22)), 1);
      bArrayExpected = false;
      // Entry 23 flags a combined test. A row passes when its state equals the value inserted
      // next, or when its start or end time falls within the window formed by 25/26. A flag of 0
      // switches the whole test off.
      ptSQL0.setArgument(19, (String)vQueryArgument.get(23), 1);
      bArrayExpected = false;
      // The state compared here depends on the source: entry 9 for CENOPE_GEST_IND_INST blocks, 24
      // for CENOPE_INGE_INCIDENCIAS blocks, and 1 for the CENOPE_DEGE_DESCARGOS block.
      ptSQL0.setArgument(20, (String)vQueryArgument.get(9), 0);
      bArrayExpected = false;
      // Entries 25 and 26 are each inserted twice per block, once for the start-time window and
      // once for the end-time window.
      ptSQL0.setArgument(21, toDateExpression((String)vQueryArgument.get(25)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(22, toDateExpression((String)vQueryArgument.get(26)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(23, toDateExpression((String)vQueryArgument.get(25)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(24, toDateExpression((String)vQueryArgument.get(26)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(25, (String)vQueryArgument.get(10), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(26, (String)vQueryArgument.get(11), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(27, (String)vQueryArgument.get(12), 0);
      bArrayExpected = false;
      ptSQL0.setArgument(28, (String)vQueryArgument.get(13), 1);
      bArrayExpected = true;
      // Blocks on CENOPE_INGE_INCIDENCIAS filter ID_INGE_ESTADO with array 14, instead of the
      // array 2 used by CENOPE_GEST_IND_INST blocks.
      if(((String[])(vQueryArgument.get(14))).length == 0)
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");      ptSQL0.setArgumentArray(29, (String[])(vQueryArgument.get(14)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(30, (String)vQueryArgument.get(15), 1);
      bArrayExpected = true;
      if(((String[])(vQueryArgument.get(16))).length == 0)
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");      ptSQL0.setArgumentArray(31, (String[])(vQueryArgument.get(16)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(32, (String)vQueryArgument.get(17), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(33, toDateExpression((String)vQueryArgument.get(18)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(34, toDateExpression((String)vQueryArgument.get(19)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(35, (String)vQueryArgument.get(20), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(36, toDateExpression((String)vQueryArgument.get(21)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(37, toDateExpression((String)vQueryArgument.get(22)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(38, (String)vQueryArgument.get(23), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(39, (String)vQueryArgument.get(24), 0);
      bArrayExpected = false;
      ptSQL0.setArgument(40, toDateExpression((String)vQueryArgument.get(25)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(41, toDateExpression((String)vQueryArgument.get(26)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(42, toDateExpression((String)vQueryArgument.get(25)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(43, toDateExpression((String)vQueryArgument.get(26)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(44, (String)vQueryArgument.get(10), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(45, (String)vQueryArgument.get(11), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(46, (String)vQueryArgument.get(12), 0);
      bArrayExpected = false;
      // Entry 0 fills DEGE.ID_DEGE_ESTADO = ?, the one test with no paired flag, so it always
      // narrows the CENOPE_DEGE_DESCARGOS branch.
      ptSQL0.setArgument(47, (String)vQueryArgument.get(0), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(48, (String)vQueryArgument.get(15), 1);
      bArrayExpected = true;
      if(((String[])(vQueryArgument.get(16))).length == 0)
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");      ptSQL0.setArgumentArray(49, (String[])(vQueryArgument.get(16)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(50, (String)vQueryArgument.get(17), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(51, toDateExpression((String)vQueryArgument.get(18)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(52, toDateExpression((String)vQueryArgument.get(19)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(53, (String)vQueryArgument.get(20), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(54, toDateExpression((String)vQueryArgument.get(21)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(55, toDateExpression((String)vQueryArgument.get(22)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(56, (String)vQueryArgument.get(23), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(57, (String)vQueryArgument.get(1), 0);
      bArrayExpected = false;
      ptSQL0.setArgument(58, toDateExpression((String)vQueryArgument.get(25)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(59, toDateExpression((String)vQueryArgument.get(26)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(60, toDateExpression((String)vQueryArgument.get(25)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(61, toDateExpression((String)vQueryArgument.get(26)), 1);
      bArrayExpected = false;
      // Indexes 62-86 repeat the sequence of 0-24 entry for entry, so INTV rows pass through the
      // same CENOPE_GEST_IND_INST filters as the first branch.
      ptSQL0.setArgument(62, (String)vQueryArgument.get(10), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(63, (String)vQueryArgument.get(11), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(64, (String)vQueryArgument.get(12), 0);
      bArrayExpected = false;
      ptSQL0.setArgument(65, (String)vQueryArgument.get(13), 1);
      bArrayExpected = true;
      if(((String[])(vQueryArgument.get(2))).length == 0)
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");      ptSQL0.setArgumentArray(66, (String[])(vQueryArgument.get(2)), 0);
      bArrayExpected = false;
      ptSQL0.setArgument(67, (String)vQueryArgument.get(3), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(68, (String)vQueryArgument.get(4), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(69, (String)vQueryArgument.get(5), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(70, (String)vQueryArgument.get(6), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(71, (String)vQueryArgument.get(15), 1);
      bArrayExpected = true;
      if(((String[])(vQueryArgument.get(16))).length == 0)
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");      ptSQL0.setArgumentArray(72, (String[])(vQueryArgument.get(16)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(73, (String)vQueryArgument.get(7), 1);
      bArrayExpected = true;
      if(((String[])(vQueryArgument.get(8))).length == 0)
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");      ptSQL0.setArgumentArray(74, (String[])(vQueryArgument.get(8)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(75, (String)vQueryArgument.get(17), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(76, toDateExpression((String)vQueryArgument.get(18)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(77, toDateExpression((String)vQueryArgument.get(19)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(78, (String)vQueryArgument.get(20), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(79, toDateExpression((String)vQueryArgument.get(21)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(80, toDateExpression((String)vQueryArgument.get(22)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(81, (String)vQueryArgument.get(23), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(82, (String)vQueryArgument.get(9), 0);
      bArrayExpected = false;
      ptSQL0.setArgument(83, toDateExpression((String)vQueryArgument.get(25)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(84, toDateExpression((String)vQueryArgument.get(26)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(85, toDateExpression((String)vQueryArgument.get(25)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(86, toDateExpression((String)vQueryArgument.get(26)), 1);
      bArrayExpected = false;
      // Indexes 87-111 repeat that same sequence again, for the SFIO rows linked through
      // CENOPE_GEST_REL_IND_INST_VERTI.
      ptSQL0.setArgument(87, (String)vQueryArgument.get(10), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(88, (String)vQueryArgument.get(11), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(89, (String)vQueryArgument.get(12), 0);
      bArrayExpected = false;
      ptSQL0.setArgument(90, (String)vQueryArgument.get(13), 1);
      bArrayExpected = true;
      if(((String[])(vQueryArgument.get(2))).length == 0)
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");      ptSQL0.setArgumentArray(91, (String[])(vQueryArgument.get(2)), 0);
      bArrayExpected = false;
      ptSQL0.setArgument(92, (String)vQueryArgument.get(3), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(93, (String)vQueryArgument.get(4), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(94, (String)vQueryArgument.get(5), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(95, (String)vQueryArgument.get(6), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(96, (String)vQueryArgument.get(15), 1);
      bArrayExpected = true;
      if(((String[])(vQueryArgument.get(16))).length == 0)
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");      ptSQL0.setArgumentArray(97, (String[])(vQueryArgument.get(16)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(98, (String)vQueryArgument.get(7), 1);
      bArrayExpected = true;
      if(((String[])(vQueryArgument.get(8))).length == 0)
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");      ptSQL0.setArgumentArray(99, (String[])(vQueryArgument.get(8)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(100, (String)vQueryArgument.get(17), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(101, toDateExpression((String)vQueryArgument.get(18)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(102, toDateExpression((String)vQueryArgument.get(19)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(103, (String)vQueryArgument.get(20), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(104, toDateExpression((String)vQueryArgument.get(21)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(105, toDateExpression((String)vQueryArgument.get(22)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(106, (String)vQueryArgument.get(23), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(107, (String)vQueryArgument.get(9), 0);
      bArrayExpected = false;
      ptSQL0.setArgument(108, toDateExpression((String)vQueryArgument.get(25)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(109, toDateExpression((String)vQueryArgument.get(26)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(110, toDateExpression((String)vQueryArgument.get(25)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(111, toDateExpression((String)vQueryArgument.get(26)), 1);
      bArrayExpected = false;
      // Indexes 112-130 repeat the sequence of 25-43, so SFIO rows linked through
      // CENOPE_VERTI_INGE follow the same filters as the CENOPE_INGE_INCIDENCIAS branch.
      ptSQL0.setArgument(112, (String)vQueryArgument.get(10), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(113, (String)vQueryArgument.get(11), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(114, (String)vQueryArgument.get(12), 0);
      bArrayExpected = false;
      ptSQL0.setArgument(115, (String)vQueryArgument.get(13), 1);
      bArrayExpected = true;
      if(((String[])(vQueryArgument.get(14))).length == 0)
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");      ptSQL0.setArgumentArray(116, (String[])(vQueryArgument.get(14)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(117, (String)vQueryArgument.get(15), 1);
      bArrayExpected = true;
      if(((String[])(vQueryArgument.get(16))).length == 0)
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");      ptSQL0.setArgumentArray(118, (String[])(vQueryArgument.get(16)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(119, (String)vQueryArgument.get(17), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(120, toDateExpression((String)vQueryArgument.get(18)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(121, toDateExpression((String)vQueryArgument.get(19)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(122, (String)vQueryArgument.get(20), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(123, toDateExpression((String)vQueryArgument.get(21)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(124, toDateExpression((String)vQueryArgument.get(22)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(125, (String)vQueryArgument.get(23), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(126, (String)vQueryArgument.get(24), 0);
      bArrayExpected = false;
      ptSQL0.setArgument(127, toDateExpression((String)vQueryArgument.get(25)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(128, toDateExpression((String)vQueryArgument.get(26)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(129, toDateExpression((String)vQueryArgument.get(25)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument(130, toDateExpression((String)vQueryArgument.get(26)), 1);

      try {
                   // ps0 receives no bind values afterwards, so the text from getCompleteForm runs
                   // as it is. nBrowseMode becomes the JDBC result set type, and concurrency is
                   // read-only. A NotEnoughArgumentsException from getCompleteForm is rethrown as
                   // SQLException, which execute turns into code -1.
                   ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                   // In JDBC, 0 means no row limit, which matches the entry from
                   // getMaxNumberOfRecords.
                   ps0.setMaxRows(0);

         } catch (NotEnoughArgumentsException neaex) { throw new SQLException(neaex.toString()); }
     }
      catch(ClassCastException ex) {
          // A value of the wrong type at any position ends up here, and bArrayExpected picks code
          // 11 or 12. For example, a String placed at entry 8 fails the String[] cast while the
          // flag is true, which gives code 11.
          throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array" : "A primitive") + " value was expected");
      }

   }


   /* Method to replace every occurrence of a text with another in a string
    * Remarks: The replacement is case sensitive.
    *
    * @param aInput Original string
    * @param aOldPattern Text to search and to replace
    * @param aNewPattern New text
    */
   public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
        // An empty pattern returns the input unchanged. Without this check, indexOf with an empty
        // string would match at startIdx every time, and the loop would never advance.
        if(aOldPattern.equals("")) return aInput;
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // Each pass copies the text before the match, then the replacement, then resumes after the
        // match, so inserted text is never scanned again. For example, with input aXbX, pattern X
        // and replacement YY, matches at 1 and 3 give a, YY, b, YY, and the empty tail adds
        // nothing, returning aYYbYY.
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
                result.append( aInput.substring(startIdx, idxOld) );
                result.append( aNewPattern );
                startIdx = idxOld + aOldPattern.length();
        }
        // Appends whatever follows the last match, or the whole input when there was no match.
        result.append( aInput.substring(startIdx) );
        return result.toString();
   }


   /* Builds the TO_DATE expression for a date argument in YYYY-MM-DD format,
    * doubling any quote so the value stays inside its SQL string literal.
    *
    * @param strDate Date text
    */
   private static String toDateExpression(String strDate) {
        // Doubling quotes keeps a value such as a'b inside the literal as a''b.
        String strValue = (strDate == null) ? null : strDate.replace("'", "''");
        // The text is not checked here. Conversion to a date is left to the database, using the
        // fixed YYYY-MM-DD format.
        return "TO_DATE('" + strValue + "', 'YYYY-MM-DD')";
   }


   /**
    * Opens the databases connections needed for this method.
    * If a Connection was set, nothing will be done.
    *
    * @return true if this method connections were opened.
    */
   private boolean openConnections()  {
      // Starts as success, and stays true when a caller connection is in use or a pooled one is
      // already held.
      boolean bOk = true;

      strError = new String();

      // With a caller connection, nothing is fetched from the pool.
      if (!bSetConnection)  {
         try {
            // Reuses a pooled connection already held. closeStatements sets it to null beforehand,
            // so each execute fetches a fresh one from the Pool.
            if (conndbcenope == null)
                conndbcenope = refPool.getConnection("dbcenope",
                        "CENOPE_MET_LIST_IND_SFIO_INT_INGE");
        }
         catch (Exception excp) {
            // Any exception from the pool becomes a false result, and its message is kept in
            // strError for prepare to report.
            strError = strError +
                         "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
      }

      return bOk;
   }


   /**
    * Closes this method databases connections.
    * If the connections was set using a Connection, nothing
    * will be done.
    *
    * @return true if this method connections were closed.
    */
   private boolean closeConnections()  {
      boolean bOk = true;

      strError = new String();

      // A caller's connection is neither freed nor forgotten here.
      if (!bSetConnection)  {
         // Close the methods connections if there are any
         try {
            // Uses the same pool name and class name that openConnections used to fetch the
            // connection.
            if (conndbcenope != null)
                refPool.freeConnection("dbcenope", "CENOPE_MET_LIST_IND_SFIO_INT_INGE", conndbcenope);
         }
         catch (Exception excp)  {
            strError = strError +
                         "Msg=" + excp.getMessage() + "\r\n";
            // A failed release is reported through the return value and strError, and is not
            // thrown.
            bOk = false;
         }

         // The reference is cleared even when freeing failed, so this object never hands the same
         // connection back to the pool twice.
         conndbcenope = null;
      }

      return bOk;
   }


   /**
    * Executes the current method querys. PreparedStatement needed to execute them
    * must be set previously by the prepare method.
    * That PreparedStatement is closed when closeStatements method is called
    *
    * @return true if query executions were OK.
    */
   private boolean executeQuerys() throws GcqsQuerySystemException      {

      try {
        // The result is built in local Vectors and is assigned to vResultSet only after
        // executeQuery returns, so a failed run leaves vResultSet as it was.
        Vector vResultSetAux = new Vector(1);
        Vector vResultSetQuery = null;

        vResultSetQuery = new Vector(2);
        // The tag stored at index 0 is the same name that getResultSet accepts.
        vResultSetQuery.add(0,"CENOPE_QRY_LIST_IND_SFIO_INT_INGE");
        // The ResultSet belongs to ps0 and is left open, so it closes when ps0 is closed.
        vResultSetQuery.add(1,ps0.executeQuery());

        vResultSetAux.add(0,vResultSetQuery);

        vResultSet = vResultSetAux;

        return true;
      }
      catch (SQLException sqlex)  {
            // SQL failures map to code -1, as in execute.
            throw new GcqsQuerySystemException(-1, sqlex.toString());
      }
      catch (Exception ex)  {
            // Any other exception maps to code -2 with its text.
            throw new GcqsQuerySystemException(-2, ex.toString());
      }

   }

}
