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
 *  Type 'select'. Class that implements the 'CENOPE_DOC_ENTITIES_TYPE_EVACT' method
 */
public class CENOPE_DOC_ENTITIES_TYPE_EVACT_METHOD implements IExecutorMethod {

  private String strError = null;
  private String strMethodName = null;
  private Vector  vArguments   = null;
  private Vector  vResultSet   = null;
  private boolean bSetConnection = false;

  private PreparedStatement ps0  = null;

  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  /**
   *  Init the method with his arguments.
   *
   *  @param  String    strMethod:     method name
   *  @param  Vector    vArgumentValues:  arguments
   *  @param  long      lUserId:  user identification
   *  @param  String    strUserName:  user name
   *  @param  long      lProfileId:  security profile identification
   *  @param  String    strLanguage:  language code in ISO 639 standard
   *  @param  String    strCountry:  country code in ISO 3166 standard
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId,
      String strUserName, long lProfileId, String strLanguage,
      String strCountry) {

    strMethodName = strMethod;

    vArguments = vArgumentValues;

  }

  /**
   * To set a different connection to the database from the default defined
   * for the external system. 
   * 
   * @param Connection conn:	connection to be used instead of the default for
   * 	execute the method statements. When a new connection is set, the old one
   * 	(if there was any) is closed.
   */
  public void setConnection(Connection conn) {
    
    // A null connection is ignored. A pooled connection is freed before the flag is set; from then
    // on the caller owns the connection and the pool is no longer used.
    if(conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Purpose: Obtain the maximun number of records corrsponding to paradigm methods
   */
  public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
  }



  /**
   *  Retrieves the ResultSet related with queryName.
   *
   *  @param String strQueryName: name of the queryName
   *  @return ResultSet result: ResultSet of queryName
   */

   public ResultSet getResultSet(String strQueryName)
       throws NameNotFoundException {

      // Before a successful execute, vResultSet is null and this throws NullPointerException.
      // Other names raise NameNotFoundException.
      if (strQueryName.equals("CENOPE_DOC_ENTITIES_TYPE_EVACT_QUERY")){
          return (ResultSet)  ((Vector) vResultSet.get(0)).get(1);
      }

      throw new NameNotFoundException (13, strQueryName);

   }

  /**
   *  Execute all queryNames and obtain their ResultSets
   *  @return boolean: true if execution of queryNames has been ok.
   */
  public boolean execute() throws GcqsQuerySystemException {

    return execute(ResultSet.TYPE_FORWARD_ONLY);

  }

  /**
   *  Execute all queryNames and obtain their ResultSets
   *  @return boolean: true if execution of queryNames has been ok.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

    try {

      closeStatements();
      prepare(nBrowseMode);

      return executeQuerys();

    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }

  }

  /**
   *  Execute the method.
   *  @param  String strMethod:  method name
   *  @param  Vector vArgumentsParam:  arguments
   *  @return boolean: true if execution of queryNames has been ok.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam)
      throws GcqsQuerySystemException {

    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }


  /**
   *  Execute the method.
   *  @param  String strMethod:  method name
   *  @param  Vector vArgumentsParam:  arguments
   *  @return boolean: true if execution of queryNames has been ok.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
      throws GcqsQuerySystemException {

    try {

      // Releases the prior statement and any pooled connection; prepare then obtains a fresh one.
      closeStatements();

      strMethodName = strMethod;

      vArguments = vArgumentsParam;

      prepare(nBrowseMode);

      return executeQuerys();

    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }

  }


  /**
   *  Obtain the executed queries' result sets.
   *  @return Vector:  result sets
   */
  public Vector getResults() {
    return vResultSet;
  }


  /**
   *  Statement closer.
   */
  public void closeStatements() throws SQLException {

    strError = new String();

    boolean bError = false;

    // Cierre del PreparedStatement ps0

    try {
      if (ps0 != null)  {
        ps0.close();
      }
    } catch (SQLException sqlex0) {
      strError += "Msg=" + sqlex0.getMessage() +
          ", Error code=" + sqlex0.getErrorCode() +
          ", State=" + sqlex0.getSQLState() +
          "\r\n";
      bError = true;
    }

    // Nulled even if close threw, so a later call does not close it twice.
    ps0 = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (!bError && bConnOk) {
      return;
    } else {
      throw new SQLException(strError);
    }
  }


  /**
   *  Implementar SQL for RDB environments.
   *
   * @param   nBrowseMode   result set type of the statement
   */
  private void prepare(int nBrowseMode) throws SQLException,
      GcqsQuerySystemException {
    // Exactly one argument block is required for the single query. This is checked before any
    // connection is taken from the pool.
    if (vArguments.size() != 1) {
      throw new GcqsQuerySystemException (6,"Arguments blocks and number queries do not match") ;
    }

    if(!openConnections())
      throw new SQLException(strError);

    // Inner joins: a note appears only when its user code matches a row in C and its event type
    // matches a row in B. The ? are bound in executeQuerys, document id first and entity type id
    // second.
    ps0 = conndbcenope.prepareStatement("select   " +
"\tA.ID_RELA_APUNTES AS ID_ENTIDAD,   " +
"\tA.ID_RELA_APUNTES,   " +
"\tA.FEC_HOR_APUNTE,   " +
"\tA.FEC_HOR_INI,   " +
"\tA.FEC_HOR_FIN,   " +
"\tA.COD_EQUIPO_AFECTADO,   " +
"\t(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS =   " +
"\tTO_NUMBER(A.COD_EQUIPO_AFECTADO )) AS DES_EQUIPO_AFECTADO,   " +
"\tA.COD_INSTALACION,   " +
"\t(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS =   " +
"\tTO_NUMBER(A.COD_INSTALACION)) AS DES_INSTALACION,   " +
"\tA.COD_TIPO_APUNTE,   " +
"\tA.COD_USUARIO,   " +
"\tC.DESCRIPCION AS DES_USUARIO,   " +
"\tA.DES_APUNTE,   " +
"\tA.ID_RELA_ESTADOS,   " +
"\tA.ID_RELA_EV_ACT,   " +
"\tA.IND_INCIDENCIA,   " +
"\tA.IND_RELEVANTE,   " +
"\tA.IND_CORREGIDO,   " +
"\tA.OPTIMIST_LOCK,   " +
"\tB.DES_NOMBRE_EV_ACT AS DES_TIPO_APUNTE,   " +
"\tB.COD_TIPO_GENERACION,   " +
"\t(SELECT NVL(COUNT(*),0) FROM CENOPE_RELA_COMENTARIOS WHERE ID_RELA_APUNTES = A.ID_RELA_APUNTES) AS IND_COMENTARIOS,   " +
"\t(SELECT IND_ANOMALIA FROM CENOPE_RELA_EV_ACT WHERE ID_RELA_EV_ACT = A.ID_RELA_EV_ACT) AS IND_ANOMALIA,   " +
"\t(SELECT COUNT(ID_RELA_APUNTES) FROM CENOPE_ININ_REL_RELA X WHERE X.ID_RELA_APUNTES = A.ID_RELA_APUNTES) AS IND_ININ,   " +
"\t(SELECT COUNT(ID_RELA_APUNTES) FROM CENOPE_INGE_REL_RELA X WHERE X.ID_RELA_APUNTES = A.ID_RELA_APUNTES) AS IND_INGE,    " +
"(SELECT COUNT(ID_RELA_APUNTES_USR) FROM CENOPE_RELA_APUNTES_USR X WHERE X.ID_RELA_APUNTES = A.ID_RELA_APUNTES AND X.USER_ID = A.COD_USUARIO) AS IND_LEIDO   " +
"FROM CENOPE_RELA_APUNTES A,   " +
"\t CENOPE_RELA_EV_ACT B,   " +
"\t CENBDT_V_USUARIOS C ," +
"\t    CENBDT_V_DOC_ENTIDADES_DOCUM D   " +
"WHERE   " +
"\tD.ID_DOCUM = ?   " +
"\tAND D.ID_TIPO_ENTIDAD = ?   " +
"\tAND A.ID_RELA_APUNTES = D.ID_ENTIDAD   " +
"\tAND A.COD_USUARIO = C.CODIGO   " +
"\tAND B.ID_RELA_EV_ACT = A.ID_RELA_EV_ACT",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    // Zero means no row limit in JDBC, consistent with the 0 from getMaxNumberOfRecords.
    ps0.setMaxRows(0);
  }

  /**
   * connections opener
   */
  private boolean openConnections() {

    boolean bOk = true;
    strError = new String();

    // A connection set by the caller is used as is; a pooled one already held is reused.
    if(!bSetConnection) {
      try {
        if(conndbcenope==null)
          conndbcenope = refPool.
              getConnection("dbcenope", "CENOPE_DOC_ENTITIES_TYPE_EVACT_METHOD");

      } catch (Exception excp) {
        strError += "Msg="+excp.getMessage()+"\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  /**
   * connections closer
   */
  private boolean closeConnections() {

    boolean bOk = true;
    strError = new String();

    // Only a pool-owned connection is freed and cleared; a connection set by the caller is left
    // alone.
    if(!bSetConnection) {
      try {
        if(conndbcenope != null)
          refPool.freeConnection("dbcenope",
              "CENOPE_DOC_ENTITIES_TYPE_EVACT_METHOD", conndbcenope);
      } catch (Exception excp) {
        strError += "Msg="+excp.getMessage()+"\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }
    return bOk;
  }

  /**
   *  Execute the select queries.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {

    try {

      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument;

      vQueryArgument = (Vector) vArguments.get(0);
      if (vQueryArgument.size() != 2) {
         throw new GcqsQuerySystemException (1, "Invalid number of arguments");
      }
      // Strings are parsed as Double and truncated, so "7.9" binds 7. Non-numeric, null or
      // non-String values surface as code -2.
      ps0.setLong(1,new Double((String)  vQueryArgument.get(0)).longValue());
      ps0.setLong(2,new Double((String)  vQueryArgument.get(1)).longValue());

      // Block layout is [query name, ResultSet]; getResultSet takes index 1 of block 0.
      Vector vResultSetQuery = new Vector (2);
      vResultSetQuery.add (0, "CENOPE_DOC_ENTITIES_TYPE_EVACT_QUERY");
      vResultSetQuery.add (1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // Assigned only on success, so the earlier results survive a failed run.
      vResultSet = vResultSetAux;

      return true;

    } catch (SQLException sqlex) {
      // SQL errors become -1, this method's own errors are rethrown as they are, and all others
      // become -2.
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }

  }

} // End of 'CENOPE_DOC_ENTITIES_TYPE_EVACT_METHOD'
