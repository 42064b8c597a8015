/*
 * Runs four read-only SQL queries on the dbcenshp database for one discharge record and hands back
 * their open result sets by query name. Each execute first closes the previous statements and
 * releases a pooled connection. Then prepare opens a connection and builds all four statements,
 * and executeQuerys binds the argument blocks and runs them in order. Argument block i feeds query
 * i: a discharge id for the detail query and for the tank query, a string array for the precision
 * IN list, and an entity string for the status query. The result sets stay open only until the
 * next execute or closeStatements.
 */
package com.cydenex.ocen.shp.qs;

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

public class CENSHP_DWN_DETAIL_METHOD implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  /**
   * Four argument blocks, in the same order as the queries; each block is a Vector that must hold
   * exactly one value.
   */
  private Vector vArguments = null;
  /**
   * After a successful run, holds four pairs [query name, open ResultSet] at indexes 0 to 3;
   * getResultSet reads each ResultSet by its fixed index.
   */
  private Vector vResultSet = null;
  /**
   * True once a caller has supplied the connection; openConnections and closeConnections then
   * leave it alone instead of going to the pool.
   */
  private boolean bSetConnection = false; 
  private PreparedStatement psData = null; 
  private PreparedStatement psTanks = null; 
  private PreparedStatement psPrecision = null; 
  private PreparedStatement psStatus = null; 
  
  private Pool refPool = Pool.getInstance();
  /**
   * Either the caller's connection or one borrowed from the pool under the key "dbcenshp"; when
   * pooled, it is null between runs.
   */
  private Connection conndbcenshp = null;


  public void init(String strMethod, Vector vArgumentValues,
                   long lUserId, String strUserName,
                   long lProfileId, String strLanguage,
                   String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**
   * A null argument is ignored. A non-null one first returns any pooled connection, then serves
   * every later run.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
      closeConnections();
      conndbcenshp = conn;
      bSetConnection = true;
    }
  }

  /**
   * One zero per query, in query order, matching the setMaxRows(0) calls, where zero means no row
   * limit in JDBC.
   */
  public Vector getMaxNumberOfRecords() { 
    Vector vMaxNumberOfRecords = new Vector(4); 
    vMaxNumberOfRecords.add(0,new Integer(0));
    vMaxNumberOfRecords.add(1,new Integer(0));
    vMaxNumberOfRecords.add(2,new Integer(0));
    vMaxNumberOfRecords.add(3,new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Works only after a successful execute, because vResultSet is null before that; any unknown
   * name raises NameNotFoundException code 13.
   */
  public ResultSet getResultSet(String strQueryName) 
      throws NameNotFoundException { 
     if (strQueryName.equals( "CENSHP_DWN_DETAIL_DATA_QUERY" )) { 
       return (ResultSet)((Vector)( vResultSet.get(0))).get(1); 
     } 
     if (strQueryName.equals( "CENSHP_DWN_DETAIL_TANKS_QUERY" )) { 
       return (ResultSet)((Vector)( vResultSet.get(1))).get(1); 
     } 
     if (strQueryName.equals( "CENSHP_PRECISION_UNIT" )) { 
       return (ResultSet)((Vector)( vResultSet.get(2))).get(1); 
     } 
     if (strQueryName.equals( "CENSHP_STATUS_ENTITY" )) { 
       return (ResultSet)((Vector)( vResultSet.get(3))).get(1); 
     } 
    throw new NameNotFoundException(13L,strQueryName); 
  }

  /**
   * Uses a forward-only result set type.
   */
  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) 
      throws GcqsQuerySystemException {
    
    try {
      // Releases the statements and connection of the previous run before prepare replaces them; a
      // close failure aborts the run as code -1.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) 
      throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) 
      throws GcqsQuerySystemException {
    
    try {
      // Same sequence as execute(int), except that the new method name and argument blocks are
      // stored after the old statements close and before prepare reads them.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public Vector getResults() {
    return vResultSet;
  }

  /**
   * Tries to close every statement even when an earlier close fails, then releases the connection,
   * gathering all messages in strError; closing a statement also closes the ResultSet handed out
   * for it.
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false; // Control del cierre de Statements
    try {
      if (psData!=null) { psData.close(); }
    } catch(SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psData=null;
    try {
      if (psTanks!=null) { psTanks.close(); }
    } catch(SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psTanks=null;
    try {
      if (psPrecision!=null) { psPrecision.close(); }
    } catch(SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psPrecision=null;
    try {
      if (psStatus!=null) { psStatus.close(); }
    } catch(SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psStatus=null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    // closeConnections resets strError, so the statement messages saved above are put back in
    // front of its own.
    strError = strStmtError + strError;
    if (bError || !bConnOk) {
      throw new SQLException(strError);
    }
  }

  private void prepare(int nBrowseMode) 
      throws SQLException,GcqsQuerySystemException {
    // Comprobaciones de las estructuras de consulta
    if (vArguments.size() != 4) throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
  
    // Pool failures come back only through strError; here they become a SQLException, which
    // execute wraps as code -1.
    if (!openConnections()) {
        throw new SQLException(strError);
    }

    // QUERY Data. Sentencia
 psData = conndbcenshp.prepareStatement("SELECT DES.ID_BUQUE ,   DES.FLG_CARGA_DESCARGA,    DES.ESTADO ,    DES.CARGO ,    PD_A.FECHA_MEDICIONES AS FECHA_A ,    ROUND(PD_A.CONSUMO, (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 14)) AS CONSUMO_A ,    PD_A.UNIDAD_CONSUMO AS UNIDAD_A ,    PD_A.ANOMALIA_CONSUMO AS ANOMALIA_A,    ROUND(PD_A.MEDIA_TEMP_VAPOR, (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 10)) AS TEMP_A ,    ROUND(PD_A.MEDIA_TEMP_LIQUIDO, (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 8))AS LIQ_A ,    ROUND(PD_A.MEDIA_PRESION, (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 12))AS PRESION_A ,    PD_A.OPTIMIST_LOCK AS OPTIMIST_LOCK_A,    PD_A.FECHA_PLANCHA AS FECHA_PLANCHA_A,    PD_D.FECHA_MEDICIONES AS FECHA_D ,    PD_D.ANOMALIA_CONSUMO AS ANOMALIA_D,    ROUND(PD_D.CONSUMO, (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 14)) AS CONSUMO_D ,    PD_D.UNIDAD_CONSUMO AS UNIDAD_D ,    ROUND(PD_D.MEDIA_TEMP_VAPOR, (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 10)) AS TEMP_D ,    ROUND(PD_D.MEDIA_TEMP_LIQUIDO, (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 8))AS LIQ_D ,    ROUND(PD_D.MEDIA_PRESION, (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 12))AS PRESION_D ,    PD_D.OPTIMIST_LOCK AS OPTIMIST_LOCK_D ,    PD_D.FECHA_PLANCHA AS FECHA_PLANCHA_D,    DES.OPTIMIST_LOCK,    DES.PUERTO,    DES.PAIS,    DES.CONSIGNATARIO,    PD_A.LEC_ANTORCHA AS LEC_ANTORCHA_A,    PD_D.LEC_ANTORCHA AS LEC_ANTORCHA_D,    DES.FLG_ENFRIAMIENTO FLAG_ENFRIAMIENTO,    NVL(DES.ID_CARGA_DESC_ENFRIAMIENTO, 0) ID_CARGA_ENFRI,    NVL((select ESTADO from CENSHP_DESCARGA CAR_ENFR where    CAR_ENFR.ID_DESCARGA(+) = DES.ID_CARGA_DESC_ENFRIAMIENTO), 0) ESTADO_CARGA_ENFRI   FROM CENSHP_PROCESO_DESCARGA PD_A ,    CENSHP_PROCESO_DESCARGA PD_D ,    CENSHP_DESCARGA DES   WHERE DES.ID_DESCARGA= ? AND    ( PD_A.ID_DESCARGA = DES.ID_DESCARGA AND PD_A.F_AD = 'A' ) AND    ( PD_D.ID_DESCARGA = DES.ID_DESCARGA AND PD_D.F_AD = 'D' )", 
 				nBrowseMode, ResultSet.CONCUR_READ_ONLY);

 // Zero means no row limit. The query above joins the discharge to two process rows, F_AD 'A' and
 // 'D', so a discharge lacking either one yields no row; values are rounded to the decimals set in
 // CENSHP_CFG_PRECISION.
 psData.setMaxRows(0);

 /* QUERY Tanks. Sentencia */
 psTanks = conndbcenshp.prepareStatement("SELECT DT.F_AD ,   \t DT.ID_DESCARGA ,   \t DT.ID_TANQUE ,   \t ROUND(DT.VOLUMEN, (SELECT DECIMALES FROM CENSHP_CFG_PRECISION WHERE ID_PREC = 6)) AS VOLUMEN ,    \t DT.OPTIMIST_LOCK,   \t DT.media_temp_vapor,   \t DT.media_temp_liquido   FROM CENSHP_DESCARGA_TANQUE DT , CENSHP_DESCARGA DES   WHERE DT.ID_DESCARGA = DES.ID_DESCARGA AND   \t DES.ID_DESCARGA = ?   ORDER BY DT.F_AD", 
 				nBrowseMode, ResultSet.CONCUR_READ_ONLY);

 // Tank rows are sorted by F_AD, so rows that share an F_AD value come back together.
 psTanks.setMaxRows(0);

  /* Bloque de argumentos de los parametros de las consultas */
    Vector vQueryArgument = (Vector) ( vArguments.get(2) ); // CENSHP_PRECISION_UNIT
    // Block 2 must hold exactly one value, the array of ID_PREC values for the IN list.
    if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
    boolean bArrayExpected = false;
    // bArrayExpected is set just before the String[] casts, so a ClassCastException from them maps
    // to code 11; an empty array is refused with code 19 before it reaches the template.
    try {
      PatternTemplateSQL ptSQL2 = new PatternTemplateSQL("SELECT ID_PREC, MAGNITUD, DECIMALES, FORMATO, MASCARA   FROM CENSHP_CFG_PRECISION   WHERE ID_PREC IN (? )");  
      
      bArrayExpected = true;
      if (((String[])vQueryArgument.get(0)).length == 0) throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");
      ptSQL2.setArgumentArray(0,(String[])vQueryArgument.get(0),1);
      
      try {
        // Prepared with nBrowseMode as the result-set type. The IN list is expanded into the SQL
        // text by the template.
        psPrecision = conndbcenshp.prepareStatement(ptSQL2.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psPrecision.setMaxRows(0);
      } catch ( NotEnoughArgumentsException neaex ) { 
        // A template missing a value for its placeholder surfaces as a SQLException, which execute
        // later wraps as code -1.
        throw new SQLException(neaex.toString());
      }
    } catch (ClassCastException ex) {
      throw new GcqsQuerySystemException(
        bArrayExpected ? 11L : 12L, 
        (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
    }

 // The entity value is bound from block 3 only when executeQuerys runs.
 psStatus = conndbcenshp.prepareStatement("SELECT ID_ESTADO , COD_ESTADO , DES_ESTADO , OPTIMIST_LOCK   FROM CENSHP_ESTADOS   WHERE ENTIDAD = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

 psStatus.setMaxRows(0);

  }

  /**
   * Borrows from the pool only when no caller connection is set and none is held yet; on failure
   * it returns false with the message in strError.
   */
  private boolean openConnections() {
    boolean bOk = true;
    
    strError = new String();
    // Conexion a la base de datos
    if (!bSetConnection) {
      try {
        if (conndbcenshp == null) {
          conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_DWN_DETAIL_METHOD");
        }
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    
    return bOk;
  }

  /**
   * Returns a pooled connection and clears the field even when the return fails, so the next
   * openConnections borrows a fresh one; a caller-set connection is never released here.
   */
  private boolean closeConnections() {
    boolean bOk = true;
    
    strError = new String();
    if (!bSetConnection) {
      try {
        if(conndbcenshp != null) {
          refPool.freeConnection("dbcenshp", "CENSHP_DWN_DETAIL_METHOD", conndbcenshp);
        }
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenshp = null;
    }
    
    return bOk;
  }

  /**
   * Binds and runs the four statements in query order, collecting the results in a new Vector so
   * that vResultSet is replaced only when all four succeed.
   */
  private boolean executeQuerys() 
      throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(4);
  
      // Argumentos de la consulta inicial
      Vector vQueryArgument = (Vector)vArguments.get(0); // CENSHP_DWN_DETAIL_DATA_QUERY
      if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
      
      // The id arrives as a string, is parsed as a double and then truncated, so "1234.0" binds
      // 1234 and "12.9" binds 12; a non-numeric string raises NumberFormatException, reported as
      // code -2.
      psData.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());

      // CENSHP_DWN_DETAIL_DATA_QUERY
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENSHP_DWN_DETAIL_DATA_QUERY");
      vResultSetQuery.add(1,psData.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);
    
      // Argumentos de la consulta de tanques
      vQueryArgument = (Vector)vArguments.get(1); // CENSHP_DWN_DETAIL_TANKS_QUERY
      if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
      
      // The tank query takes its own id from block 1, separate from the one in block 0.
      psTanks.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());

      // CENSHP_DWN_DETAIL_TANKS_QUERY
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENSHP_DWN_DETAIL_TANKS_QUERY");
      vResultSetQuery.add(1,psTanks.executeQuery());
      vResultSetAux.add(1,vResultSetQuery);
    
      // CENSHP_PRECISION_UNIT
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENSHP_PRECISION_UNIT");
      // Nothing is bound here, because prepare already wrote the precision values into the SQL
      // text.
      vResultSetQuery.add(1,psPrecision.executeQuery());
      vResultSetAux.add(2,vResultSetQuery);
    
      // Argumentos de la consulta de estados
      vQueryArgument = (Vector)vArguments.get(3); // CENSHP_STATUS_ENTITY
      if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
      
      psStatus.setString(1,(String)vQueryArgument.get(0)); 
    
      // CENSHP_STATUS_ENTITY
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENSHP_STATUS_ENTITY");
      vResultSetQuery.add(1,psStatus.executeQuery());
      vResultSetAux.add(3,vResultSetQuery);
    
      // If any step above fails, the earlier vResultSet stays in place, although its statements
      // were already closed at the start of execute.
      vResultSet = vResultSetAux;
     
      return true;
    } catch (SQLException sqlex) {
      // SQL errors map to code -1, argument errors pass through as thrown, and anything else, such
      // as a bad cast or number, maps to -2.
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }    
  }
}
