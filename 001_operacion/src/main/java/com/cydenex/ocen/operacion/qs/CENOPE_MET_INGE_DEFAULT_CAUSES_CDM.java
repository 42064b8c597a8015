/*
 * Looks up the causes tied to the ARE element flagged default_cdm above a given element, with
 * descriptions translated into the user's language, and returns them as one ResultSet. execute
 * closes the previous statement and releases a pooled connection. prepare checks for a single
 * argument block, opens a connection and builds the statement. executeQuerys binds the element
 * identifier and stores the name and ResultSet pair. A connection passed to setConnection is used
 * as is and never returned to the pool here.
 */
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
 * Business logic for CENOPE_QRY_INGE_DEFAULT_CAUSES_CDM query system.
 */
public class CENOPE_MET_INGE_DEFAULT_CAUSES_CDM implements IExecutorMethod {
  
  private String strError = null;
  
  private String strMethodName = null;
  
  private Vector vArguments = null;
  
  private Vector vResultSet = null;
  
  /**
   * Once setConnection sets this, openConnections and closeConnections stop managing conndbcenope.
   */
  private boolean bSetConnection = false;
  
  private String strLanguageUser = null;  
  
  private PreparedStatement psCauses = null;

  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null; 
  
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {

    strMethodName = strMethod;

    // Doubling single quotes keeps the value valid inside the quoted 'LAN_i18N' literal.
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");

    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    // A pooled connection is released before the supplied one replaces it, since afterwards
    // closeConnections skips the pool.
    if (conn != null){
        closeConnections(); 
        conndbcenope = conn;
        bSetConnection = true;
    } 
  }

  public Vector getMaxNumberOfRecords() {
    // One zero for the single query, matching the setMaxRows(0) in prepare.
    Vector vMaxNumberOfRecords = new Vector (1);

    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }

  /**
   * The only known name maps to index 0, whose pair holds the ResultSet at element 1; the result
   * set closes with the next execute or closeStatements.
   */
  public ResultSet getResultSet (String strQueryName) throws NameNotFoundException {

    if (strQueryName.equals ("CENOPE_QRY_INGE_DEFAULT_CAUSES_CDM")) {
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    } else {
      throw new NameNotFoundException(13L, strQueryName);
    }
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing first closes the prior ResultSet and frees the pooled connection that prepare
      // fetches again.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();

    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException (-1L, ex.toString());
    } 
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);

  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();

    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException (-1L, ex.toString());
    } 
  }

  public Vector getResults() {
    return vResultSet;
  }

  public void closeStatements() throws SQLException {
    strError = new String();

    boolean bError = false;

    try {
      if (psCauses != null) {
        psCauses.close();
      }
    } catch (SQLException sqlex) {
      strError = strError + "Msg="        + sqlex.getMessage()   + ", "
                           + "Error code=" + sqlex.getErrorCode() + ", "
                           + "State="      + sqlex.getSQLState()  + "\r\n";
      bError = true;
    } 
  
    psCauses = null;

    // closeConnections resets strError, so the statement error is saved and joined with any
    // connection error into one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || (! bConnOk)) {
      throw new SQLException (strError);
    }
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Exactly one argument block is expected, matching the one query.
    if (vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6L,  
                                         "Arguments blocks and number queries do not match");
    }


    if (! openConnections()) {
      throw new SQLException (strError);
    }    

    // The inner query starts at the bound element and climbs through cod_funcional_padre, each
    // step reaching the element whose cod_funcional equals the previous parent code; only ARE
    // elements with default_cdm = 1 on that path are kept. Because the result is compared with =,
    // it must give at most one distinct identifier, otherwise Oracle raises an error reported as
    // code -1. If it gives none, no causes are returned.
    String sQueryCauses = 
            "SELECT id_causa, CENBDT_TRASLATE_TEXT(DESCRIPCION,'LAN_i18N') AS descripcion, id_secuencial_elementos, default_cdm "
      + "   FROM cenope_comun_causa "
      + "   WHERE id_secuencial_elementos = "
      + "   (SELECT DISTINCT id_secuencial_elementos "
      + "   FROM cenbde_elementos "
      + "   WHERE (cod_tipo_elemento = 'ARE' "
      + "   AND default_cdm = 1) "
      + "   CONNECT BY PRIOR cod_funcional_padre = cod_funcional "
      + "   START WITH id_secuencial_elementos = ? )";
      
      
    sQueryCauses = replaceLanguage(sQueryCauses, "LAN_i18N", strLanguageUser);

    psCauses = conndbcenope.prepareStatement(sQueryCauses, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    psCauses.setMaxRows(0);         
  }  

  public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern) {
      // global "replaceAll". Si el patron esta vacio devuelve la entrada sin cambios.
      if (aOldPattern.equals("")) {
          return aInput;
      }

      // Appends the text between matches and then the replacement, resuming after each match, so
      // ES replaces 'LAN_i18N' with 'ES'.
      final StringBuffer result = new StringBuffer();
 
      // Busca las ocurrencias de aOldPattern. 
      int startIdx = 0;
      int idxOld = 0;
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
        //agrega lo que rodea al original
        result.append(aInput.substring(startIdx, idxOld));
        // agrega el reemplazo correspondiente
        result.append(aNewPattern);
        // establece un nuevo punto de comparacion
        startIdx = idxOld + aOldPattern.length();
      }
      // agrega lo restante del original.
      result.append(aInput.substring(startIdx));
      return result.toString();
  }    
  
  private boolean openConnections() {
    boolean bOk = true;
    strError    = new String();

    // A pool failure is recorded in strError and returns false, which prepare turns into an
    // SQLException.
    if (! bSetConnection) {
      try {
        if (conndbcenope == null) {
          conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INGE_DEFAULT_CAUSES_CDM");
        }
      } catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk = true;
    strError    = new String();
    // A pooled connection is dropped even when freeing it fails.
    if (! bSetConnection) {
      try {
        if (conndbcenope != null) {
          refPool.freeConnection("dbcenope","CENOPE_MET_INGE_DEFAULT_CAUSES_CDM",conndbcenope);
        } 
      } catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      } 
      conndbcenope = null;
   }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector (1),  vQueryArgument = null, vResultSetQuery = null;

      // CENOPE_QRY_INGE_DEFAULT_CAUSES_CDM.
      vQueryArgument = (Vector) vArguments.get(0);
      // Any count other than one value throws code 1.
      if (vQueryArgument.size() != 1) {
        throw new GcqsQuerySystemException (1L, "Invalid number of arguments");
      }   
      // The string goes through Double, so 12.9 binds 12; non-numeric text ends up as code -2.
      psCauses.setLong (1, (new Double ((String) vQueryArgument.get(0))).longValue());        
  
  
      vResultSetQuery = new Vector (2);
      vResultSetQuery.add (0, "CENOPE_QRY_INGE_DEFAULT_CAUSES_CDM");
      vResultSetQuery.add (1, psCauses.executeQuery());        
      vResultSetAux.add (0, vResultSetQuery);

      
      vResultSet = vResultSetAux;
      
      return true;
    } catch (SQLException sqlex) {
      throw new GcqsQuerySystemException (-1L, sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new GcqsQuerySystemException (-2L, ex.toString());
    }
  }
}
