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
 * This class is responsible for generating a result set with a single selection of records.<BR>
 * The selection of records of the result set will always have the name
 * CENOPE_QRY_INTERFASE_BO_G_GRPERDIDAS which will be used when retrieving the information
 *
 */
public class  CENOPE_MET_INTERFASE_BO_G_GRPERDIDAS implements IExecutorMethod {
  /**
   * Message of the last open or close failure. It is reset to empty at the start of each attempt
   * and becomes the text of the SQLException thrown afterwards.
   */
  private String strError;
  private String strMethodName;
  private Vector vArguments;
  private Vector vResultSet;
  /**
   * Once true, the connection belongs to the caller and is never returned to the pool. Nothing
   * resets this flag to false.
   */
  private boolean bSetConnection;
  private PreparedStatement statement;
  private  Pool refPool;
  private Connection connection; 

  /**
   * Constructor of the class without parameters.
   */
  public  CENOPE_MET_INTERFASE_BO_G_GRPERDIDAS() {                     
    strError                 = null;
    strMethodName            = null;
    vArguments               = null;
    vResultSet               = null;  					   
    bSetConnection           = false;				   
    statement                = null;				   
    refPool                  = Pool.getInstance();				   
    connection               = null;				   
  }

  /**
   * Method for initialising the parameters of the method.
   * @param strMethod Name of the method to be executed.
   * @param vArgumentValues Vector of lists of arguments of the method corresponding to a query with results in SQL.
   * @param lUserId Identifier of the user in the domain.
   * @param strUserName User name in the domain.
   * @param lProfileId Profile identifier in the domain.
   * @param strLanguage Language in which the client wants to address the server.
   * @param strCountry Country of the server.
   */
  public void init(String strMethod,
		   Vector vArgumentValues,
		   long lUserId,
		   String strUserName,
		   long lProfileId,
		   String strLanguage,
		   String strCountry) {

    // Only the method name and argument vector are kept. User, profile, language and country play
    // no part in the query.
    strMethodName = strMethod;
    vArguments    = vArgumentValues;
  }

  /**
   * Uses the given connection instead of one taken from the pool.
   * @param conn Connection to use; ignored when null.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
      // A pooled connection held from before is released first, so replacing it does not leave it
      // checked out. Passing null keeps the current connection and ownership unchanged.
      closeConnections();
      connection     = conn;
      bSetConnection = true;
    }
  }

  /**
   * Method which returns a Vector vObject from where the field corresponding to the
   * maxi. In the list of arguments, every query results number should correspond to an integer indicating
   * the maxi. Number of records to return
   * @return <code>Vector</code> A vector vObject of "result set" list of objects having type Integer
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords;
    vMaxNumberOfRecords = new Vector(1);
    // There is one entry because the class runs one query. The value 0 matches setMaxRows(0),
    // which in JDBC means no row limit.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return(vMaxNumberOfRecords);
  }

  /**
   * Method which accepts as entry the name of a result in form of RecordSet and
   * returns the result set so that the usual operations may be carried out on the result set
   * The name of the result in form of record may only be: CENOPE_QRY_INTERFASE_BO_G_GRPERDIDAS.
   * @param strQueryName \String with name of the result query to be retrieved in form of results set
   */
  public ResultSet getResultSet(String strQueryName)
  throws NameNotFoundException {
  // A successful execute must come first, otherwise vResultSet is null. The name match is exact
  // and case-sensitive, and a null name throws NullPointerException rather than
  // NameNotFoundException.
  if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_G_GRPERDIDAS")) return(((ResultSet)((Vector)vResultSet.get(0)).get(1)));
    throw(new NameNotFoundException(13, strQueryName));
  }

  /**
   * Method executing the operations to produce the selection of records according to the QS method with the
   * {@link java.sql.ResultSet#TYPE_FORWARD_ONLY} browse mode and returning in ResultSet the data retrieved From the database.
   * @return <code>boolean</code> Boolean which will take the value true when the operation was carried out correctly.
   * @throws GcqsQuerySystemException Exception which includes the cause of the error.
   */
  public boolean execute()
  throws GcqsQuerySystemException {
    return(execute(ResultSet.TYPE_FORWARD_ONLY));
  }

  /**
   * Method executing the operations to produce the selection of records according to the QS method
   * and returning in ResultSet the data retrieved from the database.
   * @param  nBrowseType Integer describing the type of scrolling requested, applied to the prepared statement:
   *         {@link java.sql.ResultSet#TYPE_FORWARD_ONLY}
   *         {@link java.sql.ResultSet#TYPE_SCROLL_INSENSITIVE}
   *         {@link java.sql.ResultSet#TYPE_SCROLL_SENSITIVE}.
   * @return <code>boolean</code> Boolean which will take the value true when the operation was carried out correctly.
   * @throws GcqsQuerySystemException Exception which contains the cause of the error.
   */
  public boolean execute(int nBrowseType)
  throws GcqsQuerySystemException {
    try {
      closeStatements();
      prepare(nBrowseType);
      // This runs with the arguments given to init, after closing the statement of an earlier run.
      return(executeQuerys());
    } catch (GcqsQuerySystemException ex) {
      throw(ex);
    } catch (SQLException ex) {
      throw(new GcqsQuerySystemException(-1, ex.toString()));
    }
  }

  /**
   * Method executing the operations to produce the "result set" Necessary to
   * The selection of records required according to the QS method and the data required.
   * @param strMethod Name of the method to be executed.
   * @param vArgumentsParam Vector of lists of arguments of the method corresponding to a query delivering results in SQL.
   * @return <code>boolean</code> Boolean which will take the value true when the operation was carried out correctly.
   * @throws GcqsQuerySystemException Exception which Contains the cause of the error.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam)
  throws GcqsQuerySystemException {
  return(execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
  }

  /**
   * Method executing the operations to produce the selection of records according to the QS method
   * and the data required and returning in ResultSet the data required from the database.
   * @param strMethod Name Of the method to be executed.
   * @param vArgumentsParam Vector of lists of arguments of the method corresponding to a query giving
        results in SQL.
   * @param nBrowseType Integer describing the type of scrolling requested, applied to the prepared statement:
   *                   {@link java.sql.ResultSet#TYPE_FORWARD_ONLY}
   *                   {@link java.sql.ResultSet#TYPE_SCROLL_INSENSITIVE}
   *                   {@link java.sql.ResultSet#TYPE_SCROLL_SENSITIVE}.
   * @return <code>boolean</code> Boolean which will take the value <i>true</i> when the operation was carried out correctly.
   * @throws GcqsQuerySystemException Exception which contains the cause of the error.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseType)
  throws GcqsQuerySystemException {
    try {
      // Closing first releases the previous statement, its result set and any pooled connection. A
      // result set obtained earlier from getResultSet can no longer be read.
      closeStatements();
      strMethodName = strMethod;
      vArguments    = vArgumentsParam;
      prepare(nBrowseType);
      return(executeQuerys());
    } catch (GcqsQuerySystemException ex) {
      throw(ex);
    } catch(SQLException ex) {
      throw(new GcqsQuerySystemException(-1, ex.toString()));
    }
  }

  /**
   * Method returning the vector vObject resulting from the QS method execution.
   * It holds a single element: a vector whose 1st element is the name
   * CENOPE_QRY_INTERFASE_BO_G_GRPERDIDAS and whose 2nd element is the generated result set.
   * @return <code>Vector</code> Returns Vector vObject after execution of the QS method.
   */
  public Vector getResults() {
    return(vResultSet);
  }

  /**
   * Method closing the statements and resultset opened in order to produce the results of the QS method execution.
   * @throws SQLException Exception which contains a possible error which it has encountered closing statements and connections.
   */
  public void closeStatements()
  throws SQLException {
    strError    = new String();
    boolean bError = false;
    try {
      if (statement!= null) statement.close();
    } catch (SQLException sqlex) {
      strError += "Msg="+ sqlex.getMessage() +", Error code="+ sqlex.getErrorCode() +", State="+ sqlex.getSQLState() +"\r\n" ;
      bError  = true;
    }

    // This is cleared even when close failed, so a later call does not try to close the same
    // statement again.
    statement = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) throw(new SQLException(strError));
  }

  /**
   * Method that prepares the system for the statement execution.
   * @param nBrowseType It is an integer describing the type of scrolling requested:
   *                     see <code>ResultSet</code>
   * @throws SQLException Exception in case of impossible to open the connection.
   * @throws GcqsQuerySystemException Exception in case of invalid arguments.
   */
  private void prepare(int nBrowseType)
  throws SQLException, GcqsQuerySystemException {
    // Exactly one argument block is required, one per query. This is checked before any connection
    // is taken.
    if (vArguments.size() != 1)
      throw(new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match"));

    if (!openConnections()) throw(new SQLException(strError));

    Vector vQueryArgument = ((Vector)vArguments.get(0));

    // The SQL has no placeholders, so the single block must be empty. This check runs after the
    // connection was opened, which stays held until closeStatements.
    if (!(vQueryArgument.size() == 0))
      throw(new GcqsQuerySystemException(1, "Invalid number of arguments"));

    // This is never set to true, so a ClassCastException caught below is always reported as code
    // 12.
    boolean bArrayExpected = false;
    try {
      // Builds one column, Registro, of five tab-separated fields: element id, function type,
      // cod_origen, value and timestamp. The function type comes from the disposition recorded at
      // the same instant as the reading, or else from the first characteristic row found (rownum <
      // 2), which follows no set order. Readings are kept from midnight N days ago through
      // midnight today inclusive, where N is CODIGO of parameter row 79. With N = 3 that is three
      // whole days plus a reading stamped exactly at today's midnight. VALOR allows up to nine
      // integer and six decimal digits with the session decimal separator, and trim drops the sign
      // space, so 12.5 becomes 12.500000. Larger values print as '#' characters. The timestamp
      // reads YYYYMMDDHH24:MI:SS, with the colons built from CHR(58).
      PatternTemplateSQL patternSql = new PatternTemplateSQL( "select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4020 /* Param Asseto en Vigor Geo*/ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)|| cod_origen||chr(9)||trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3421 /* Param Indicadores. Pérdidas por Grupo [Actual]per Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");
      try {
        statement = connection.prepareStatement(patternSql.getCompleteForm(), nBrowseType, ResultSet.CONCUR_READ_ONLY);
        // 0 leaves the row count unlimited, as reported by getMaxNumberOfRecords.
        statement.setMaxRows(0);
      } catch (NotEnoughArgumentsException notEnoughArgumentsEx) {
        // Reaches the caller as code -1 through execute.
        throw(new SQLException(notEnoughArgumentsEx.toString()));
      }
    } catch (ClassCastException ex) {
      throw(new GcqsQuerySystemException(bArrayExpected ?  11 : 12, (bArrayExpected ? "An array value" : "A primitive value") +" was expected"));
    }

  }

  /**
   * Method opening the connections associated to statements as long as it does not have the connection passed as an argument in the method.
   * setConnection().
   * If there is a problem during the connection opening, it stores the error caused by it, so that it can be visualised and processed from the
   * the method which invoked this private method.
   * @return <code>boolean</code> A boolean where the value of true means that the connections could be properly opened.
   */
  private boolean openConnections() {
    boolean bOk    = true;
    strError       = new String();
    if (!bSetConnection) {
      try {
          // A held connection is reused; a new one is taken only when none is held.
          if (connection == null)
        connection = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_G_GRPERDIDAS");
      }
      catch(Exception excp) {
          strError += "Msg="+ excp.getMessage() +"\r\n" ;
          bOk       = false;
      }
    }
    return(bOk);
  }

  /**
   * Method closing the connections associated to the generation of the result set.
   * If there is a problem during the connection closure, the error caused by it is stored in order to be visualised
   * or processed from the method which invoked this private method.
   * @return <code>boolean</code>A boolean where the value of true means that the connections could be properly closed.
   */
  private boolean closeConnections() {
    boolean bOk  = true;
    strError     = new String();
    if (!bSetConnection) {
      try {
          if (connection != null)
        refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_G_GRPERDIDAS", connection);
      }
      catch(Exception excp) {
          strError += "Msg="+ excp.getMessage() +"\r\n" ;
          bOk     = false;
      }
      // This sits inside the branch so that a caller's connection is kept. A pooled one is dropped
      // even when freeing it failed.
      connection = null;
    }
    return(bOk);
  }

  /**
   * Method executing the QS method and including the results in the resulting vector vObject
   * to be returned by this method.
   * @return <code>boolean</code> A boolean where the value of true indicates that query execution was properly carried out.
   * @throws GcqsQuerySystemException Exception in case of SQL error eith the query execution.
   */
  private boolean executeQuerys()
  throws GcqsQuerySystemException {
  try {
    // The result vector is replaced only after executeQuery succeeds, so a failed run leaves the
    // previous results visible through getResults.
    Vector vResultSetAux = new Vector(1);
    Vector vResultSetQuery = new Vector(2);
    vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_G_GRPERDIDAS");
    vResultSetQuery.add(1, statement.executeQuery());
    vResultSetAux.add(0, vResultSetQuery);      
    vResultSet = vResultSetAux;
  } catch (SQLException sqlex) {
    throw(new GcqsQuerySystemException(-1, sqlex.toString()));
  } catch (Exception ex) {
    throw(new GcqsQuerySystemException(-2, ex.toString()));
  }
  // Always true. Every failure leaves as an exception, with code -1 for SQL errors and -2 for any
  // other error.
  return(true);
  }

}
