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

/*
    |  Class for executing the query
    |  CENOPE_QRY_INTERFASE_BO_G_GRMPOTN.
 */

public class CENOPE_MET_INTERFASE_BO_G_GRMPOTN implements IExecutorMethod {
  /**************************************************/
  /************ Variable declarations ***************/
  /**************************************************/
  /**************************************************/
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null; /* Argument values; a vector with vectors and arrays. */
  private Vector vResultSet = null; /* ResultSets */
  /**
   * Once true, openConnections and closeConnections leave the connection alone and the caller owns
   * it. Nothing in this class sets it back to false.
   */
  private boolean bSetConnection = false;
  private PreparedStatement preparedStatement = null; /* JDBC Statement */
  private Pool refPool = Pool.getInstance(); /* Pool of connections */
  private Connection conndbcenope = null; /* JDBC Connection */
  /**************************************************/

  /**************************************************/
  /********************* init ***********************/
  /**************************************************/
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String
      strLanguage, String strCountry) {
    // Only the method name and the argument block are kept. The user, profile and locale values
    // are not used by this query.
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**************************************************/
  /******************* setConnection ****************/
  /**************************************************/
  /* All connections for this method are set to
   * given parameter.
   * This is a database connection interface
   * method:
   *    setConnection(Connection connection);
   */
  public void setConnection(Connection conn) {
    // A null argument is ignored, so the current connection and pool mode stay as they were.
    // closeConnections must run before the flag is set, or a pooled connection would not be
    // returned.
    if (conn != null) { /* Get rid of current opened connections */
      closeConnections();
      /* Set the given connection */
      conndbcenope = conn;

      /* Set the Flag to True */
      bSetConnection = true;
    }
  } /* setConnection */

  /*************************************************/
  /***************** maxNumberOfRecords ************/
  /*************************************************/
  /* Defines the maximum number of records for each
   * Result Set obtained by those queries in this class.
   */
  public Vector getMaxNumberOfRecords() {
    /* Get the maximum number of records for each query.
     * Only 1 query is being used in this class; the
     * Vector index identifies the query. Currently we
     * have a 0 value for all queries.
     */
    Vector vMaxNumberOfRecords = new Vector(1);

    // One entry per query, with the index matching the query position. The 0 agrees with
    // setMaxRows(0), meaning no row limit.
    vMaxNumberOfRecords.add(0, new Integer(0)); /* CENOPE_QRY_INTERFASE_BO_G_GRMPOTN */
    return vMaxNumberOfRecords;
  } /* getMaxNumberOfRecords */

  /*************************************************/
  /************** getResultSet(String) *************/
  /*************************************************/
  /* Returns the resultset whose associated query
   * had the name given as a parameter
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    /* This compares the given String name with all the
    *  names that are associated to every resultset */
    if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_G_GRMPOTN")) {
      // vResultSet holds one pair per query: index 0 is the query name and index 1 its ResultSet.
      // Before a successful execute vResultSet is null and this throws NullPointerException. The
      // name match is case sensitive.
      return ((ResultSet) ( (Vector) vResultSet.get(0)).get(1));
    }
    /* If it reaches this line then the given name is not
       associated to any query, then an exception is thrown */
    else {
      // Code 13 is thrown for any name other than the one query.
      throw new NameNotFoundException(13L, strQueryName);
    }
  } /* getResultSet(String) */

  /*************************************************/
  /****************** execute() ********************/
  /*************************************************/
  public boolean execute() throws GcqsQuerySystemException {
    // Forward-only is the default browse mode.
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  } /* execute() */

  /**************************************************/
  /************** execute(int nbrowseMode) **********/
  /**************************************************/
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      prepare(nBrowseMode);
      /* Process results */
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      // Rethrown unchanged so its error code is kept. Only SQLException is mapped, to code -1.
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  } /* execute(int nbrowseMode) */

  /**************************************************/
  /************ execute(String,Vector) **************/
  /**************************************************/
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  } /* execute(String,Vector) */

  /**************************************************/
  /********* execute(String,Vector,int data)    *****/
  /**************************************************/
  /* This method executes the strMethod given name,
   * with the given list of parameter values; besides
   * the result set type is given to allow a specific
   * type of result set to be returned.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      /* Discard any previous statements and do the job */
      closeStatements();
      /* Set new values */
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      // closeStatements runs first so a pooled connection is freed and prepare takes a fresh one.
      // prepare checks the argument block of vArgumentsParam, stored above.
      prepare(nBrowseMode);
      /* Process results */
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  } /* execute(String,Vector,int) */

  /**************************************************/
  /****************** getResults *****************/
  /**************************************************/
  /* Returns all resultsets that were obtained as
   * a result of execute method
   */
  public Vector getResults() {
    // Null until the first successful execute. After that it is a one-element Vector holding
    // [query name, ResultSet].
    return vResultSet;
  } /* getResults */

  /***************************************************/
  /******************** closeStatements() ************/
  /***************************************************/
  public void closeStatements() throws SQLException {
    /* This method closes every query Statement. */
    strError = new String();
    boolean bError = false;
    try {
      if (preparedStatement != null)
        preparedStatement.close();
    } catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.
          getSQLState() + "\r\n";
      bError = true;
    }
    // Cleared even when close failed, so the same statement is not closed twice.
    preparedStatement = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);
  } /* closeStatements */

  /*************************************************/
  /*********************** prepare() ***************/
  /*************************************************/
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    /* Check that the blocks in vArguments matches # queries */
    if ( (vArguments.size()) != 1) {
      // Code 6: there must be exactly one argument block, one per query.
      throw new GcqsQuerySystemException(6L,
                                         "Arguments blocks and number queries do not match");
    }
    /* Open connections to those the database which the queries refer */
    if (!openConnections()) {
      // strError holds the message collected by openConnections.
      throw new SQLException(strError);
    }
    /* Block of arguments for the statement 0 */
    Vector vQueryArgument = (Vector) vArguments.get(0);
    /* Check the number of arguments; this query takes none */
    /* 0 */ if (vQueryArgument.size() != 0) {
      // Code 1: the SQL has no placeholders, so block 0 must be empty.
      throw new GcqsQuerySystemException(1L,
                                         "Invalid number of arguments");
    }
    /* Variable used for argument type checking */
    boolean bArrayExpected = false;
    // Only casts inside this block map to codes 11/12. The cast of block 0 above is outside it.
    try {
      // Builds one tab-separated text column, Registro: element id, function type, value and
      // timestamp. Function type comes from the disposition in force at the same timestamp (config
      // 4020), else from the first characteristic value of type parameter 4010. Elements come from
      // config 3419 and need a parent element, because the inner join drops the rest. The value
      // prints with up to 9 integer digits and 6 decimals, using the session decimal separator;
      // wider values print as '#'. CHR(58) is ':', so the timestamp reads YYYYMMDDHH24:MI:SS. The
      // window runs from midnight N days back up to today's midnight inclusive, where N is
      // parameter 79. With N = 7 that is seven full days plus readings stamped exactly at today's
      // midnight.
      PatternTemplateSQL patternSql = null;
      /* Argument checking and query population */
      /* 0 */patternSql = new PatternTemplateSQL(
          "select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)||" +
          " nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4020 /* Param Asseto en Vigor Geo */ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)||" +
          " trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) ||" +
          " TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS')" +
          " as Registro from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3419 /* Param Indicadores. Media Pot. Neta por Grupo [Actual]per Gruppo */" +
          " and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional" +
          " ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA " +
          "and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')"
          );
      /* End argument checking and query population */
      try {
        preparedStatement = conndbcenope.prepareStatement(patternSql.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        // 0 means no row limit, matching getMaxNumberOfRecords.
        preparedStatement.setMaxRows(0);
      } catch (NotEnoughArgumentsException neaex) {
        // Mapped to SQLException, which execute turns into code -1.
        throw new SQLException(neaex.toString());
      }
    } catch (ClassCastException ex) {
      // bArrayExpected is never set true here, so a cast failure reports code 12.
      throw new GcqsQuerySystemException(bArrayExpected ? 11L :
                                         12L, ( (bArrayExpected) ?
          "An array value" : "A primitive value") + " was expected");
    }
  } /* prepare */

  /***************************************************/
  /******************* openConnections() *************/
  /***************************************************/
  private boolean openConnections() {
    boolean bOk = true;
    /* Always check first if the connection was assigned using
     * the public method setConnection(Connection). Otherwise,
     * a flag, for this purpose, should be on. Regardless of how
     * this connection was generated.
     */
    strError = new String();
    // A caller-set connection is used as is. setConnection never stores null.
    if (!bSetConnection) {
      try {
        // A pooled connection already held is reused.
        if (conndbcenope == null) {
          // The pool name and owner must match the freeConnection call.
          conndbcenope = refPool.getConnection("dbcenope",
                                               "CENOPE_MET_INTERFASE_BO_G_GRMPOTN");

        }
      } catch (Exception excp) {
        // On failure conndbcenope stays null and prepare throws with this message.
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  } /* openConnections */

  /***************************************************/
  /******************* closeConnections() ************/
  /***************************************************/
  private boolean closeConnections() {
    boolean bOk = true;
    /* Always check first if the connection was assigned using
     * the public method setConnection(Connection). Otherwise,
     * a flag, for this purpose, should be on. Regardless of how
     * this connection was generated.
     */
    strError = new String();
    if (!bSetConnection) {
      try {
        if (conndbcenope != null) {
          refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_G_GRMPOTN",
                                 conndbcenope);
        }
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Dropped even when freeing failed, so the next open asks the pool for a new one.
      conndbcenope = null;
    }
    return bOk;
  } /* closeConnections */

  /***************************************************/
  /******************* executeQuerys() ***************/
  /***************************************************/
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = null;

      /* Execute All Queries */
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_G_GRMPOTN");
      // The ResultSet is left open for the caller. Closing the statement in closeStatements also
      // closes it.
      vResultSetQuery.add(1, preparedStatement.executeQuery());
      /* This is the number of query */
      vResultSetAux.add(0, vResultSetQuery);
      /* Copy auxiliar Vector to global Vector */
      vResultSet = vResultSetAux;
    } catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString()
                                         );
    } catch (Exception ex) {
      // Any other failure, for example a null statement, maps to code -2.
      throw new GcqsQuerySystemException(-2L,
                                         ex.toString());
    }
    // Always true; failures surface only as exceptions.
    return true;
  } /* executeQuerys */
}
