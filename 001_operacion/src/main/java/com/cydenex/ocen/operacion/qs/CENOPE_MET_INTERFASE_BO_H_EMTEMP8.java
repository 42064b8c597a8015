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

//---------------------------------------------------------------------------
// This class implements the methods declared in its IExecutorMethod
//---------------------------------------------------------------------------
public class CENOPE_MET_INTERFASE_BO_H_EMTEMP8 implements IExecutorMethod {

  /**
   * Fields are plain and unsynchronized, so concurrent execute calls on one instance would share
   * ps and conndbcenope.
   */
  private String        strError = null;
  private String        strMethodName = null;
  private Vector        vArguments = null;
  private Vector        vResultSet = null;
  /**
   * Set to true once a caller supplies the connection and never reset, so from then on this
   * instance neither fetches from nor returns to the pool.
   */
  private boolean       bSetConnection = false;
  private PreparedStatement ps = null;

  private Pool	refPool = Pool.getInstance();       // Connection Pool
  private Connection	conndbcenope     = null;


  //---------------------------------------------------------------------------
  // Execution initialization
  // Parameters:
  //          - strMethod: Method's alias name.
  //          - vArgumentValues: Values of all arguments within the query method; this is a
  //            Vector object, whose size equals the number of queries contained in the
  //            method, where each one is a Vector object containing the Strings arguments
  //            of that specific query (the array is read first horizontal and then vertical).
  //          - lUserId: User's identification number.
  //          - strUserName: User's username.
  //          - strLanguage: Language id.
  //          - strCountry: Country id.
  //---------------------------------------------------------------------------
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    // Only the method name and argument blocks are kept; the user, profile, language and country
    // values are dropped.
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }


  //---------------------------------------------------------------------------
  // Gets a predefined connection to the data base.
  // Parameter:
  //          - conn: The connection.
  //---------------------------------------------------------------------------
  public void setConnection(Connection conn) {
    // A null connection is ignored and ownership stays as it was. Any pooled connection is handed
    // back before being overwritten; after this, closing the supplied connection is the caller's
    // job.
    if (conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }


  //---------------------------------------------------------------------------
  // Gets the maximum number of records defined for each query within the method.
  //---------------------------------------------------------------------------
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords;
    
    vMaxNumberOfRecords = new Vector(1);
    // One entry per query; 0 matches setMaxRows(0), meaning no row limit.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  //---------------------------------------------------------------------------
  // Gets just one of the query result sets.
  //---------------------------------------------------------------------------
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    // The name must match exactly. vResultSet is null until a run succeeds, so calling this
    // earlier throws NullPointerException; slot 0 holds the query name, slot 1 the ResultSet.
    if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_H_EMTEMP8")) return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13L, strQueryName);
  }


  //---------------------------------------------------------------------------
  // Single method execution
  //---------------------------------------------------------------------------
  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }


  //---------------------------------------------------------------------------
  // Single method execution
  //---------------------------------------------------------------------------
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      // Uses the arguments stored by init or by an earlier execute call.
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }


  //---------------------------------------------------------------------------
  // Runs a method.
  // Parameters:
  //          - strMethod: Method's alias name.
  //          - vArgumentsParam: Values of all arguments within the query method; this is a
  //            Vector object, whose size equals the number of queries contained in the
  //            method, where each one is a Vector object containing the Strings arguments
  //            of that specific query (the array is read first horizontal and then vertical).
  //---------------------------------------------------------------------------
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }


  //---------------------------------------------------------------------------
  // Same as above, with a browse mode
  //---------------------------------------------------------------------------
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing first also returns a pooled connection, so prepare fetches a new one. If closing
      // fails, the new name and arguments are not stored and the failure surfaces as code -1.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }


  //---------------------------------------------------------------------------
  // Gets the queries' Vector result.
  //---------------------------------------------------------------------------
  public Vector getResults() {
    return vResultSet;
  }



  //---------------------------------------------------------------------------
  // Closes opened statements.
  //---------------------------------------------------------------------------
  public void closeStatements() throws SQLException {
    boolean bError = false;

    strError = new String();
    try {
      // Closing ps also closes the ResultSet handed out by getResultSet, so results must be read
      // before this call.
      if (ps != null)  ps.close();
    }
    catch (SQLException sqlex) {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Cleared even when close failed, so a retry doesn't close the same statement again; on that
    // failure the connection is still released and strError is thrown.
    ps = null;

    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError == false)
      if (bConnOk) return;

    // At this point, either an error occurred or DB connections couldn't be closed
    throw new SQLException(strError);
  }


  //---------------------------------------------------------------------------
  // Prepare statement for a database query operation.
  //---------------------------------------------------------------------------
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    PatternTemplateSQL ptSQL;

    // Exactly one argument block is expected, one per query; a null vArguments throws
    // NullPointerException.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    // Open Database Connections...
    if (!openConnections())
      throw new SQLException(strError);

    // The connection is already open here, so a rejected block leaves it held until
    // closeStatements. The query has no placeholders, so the block must be empty.
    Vector vQueryArgument = (Vector)vArguments.get(0);
    if (vQueryArgument.size() != 0)
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

    // Never set to true, so a ClassCastException below always maps to code 12.
    boolean bArrayExpected = false;
    // One column, Registro: element id, value and timestamp joined by tabs (chr(9)); CHR(58) is a
    // colon, giving YYYYMMDDHH24:MI:SS. The value has up to nine integer and six decimal digits,
    // so 12.5 becomes 12.500000 after trim drops the sign space; wider values print as '#'. The
    // window starts N days before today's midnight, where N is CODIGO under COD_CLAVE 79, and runs
    // through today's midnight inclusive. With N = 2 it covers two full days plus readings stamped
    // exactly 00:00:00 today.
    try {

    // Prepare String for 'CENOPE_QRY_INTERFASE_BO_H_EMTEMP8'
    ptSQL = new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS|| chr(9) || trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA, 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) as Registro from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config =3632 /* Param Indicadores. Temp. a las 8.00 por Embalse [Actual] per Nodi Idrolici */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");
    try {
      ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      // 0 means no limit on returned rows.
      ps.setMaxRows(0);
    }
    catch (NotEnoughArgumentsException neaex) {
      // Rethrown as SQLException so that execute reports it with code -1.
      throw new SQLException(neaex.toString());
    }
    }
    catch (ClassCastException ex) {
      throw new GcqsQuerySystemException((bArrayExpected ? 11L : 12L), ((bArrayExpected ? "An array value" : "A primitive value") + " was expected"));
    }
  }


  //---------------------------------------------------------------------------
  // Open database connections
  //---------------------------------------------------------------------------
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();

    // If no connection was set, get one from the database pool
    if (bSetConnection == false) {
      // A connection still held from an earlier run is reused. Any failure, not only SQLException,
      // becomes a false return with its message in strError.
      try {
        if ( conndbcenope == null) conndbcenope	= refPool.getConnection("dbcenope",	"CENOPE_MET_INTERFASE_BO_H_EMTEMP8");
      }
      catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }


  //---------------------------------------------------------------------------
  // Close database connections
  //---------------------------------------------------------------------------
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();

    // If connection is got from database pool, return it
    if (bSetConnection == false) {
      // With a caller-supplied connection nothing happens and true is returned.
      try {
        if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_H_EMTEMP8", conndbcenope);
      }
      catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Nulled even if freeConnection threw, so the next open asks the pool again.
      conndbcenope = null;
    }
    return bOk;
  }


  //---------------------------------------------------------------------------
  // Executes all the method's queries.
  //---------------------------------------------------------------------------
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      // vResultSet is replaced only after the query runs, so a failed run leaves the previous
      // results visible. There is one entry per query, each a two-slot Vector of name and
      // ResultSet.
      Vector vResultSetAux = new Vector(1);

      // Open 'CENOPE_QRY_INTERFASE_BO_H_EMTEMP8' Query
      {
        Vector vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_H_EMTEMP8");
        vResultSetQuery.add(1, ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      }

      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) {
      // -1 for database errors, -2 for anything else.
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
