/*
 * Runs one query over CENOPE_ININ_HIST_REOPEN joined to CENOPE_ININ_INCIDENCIAS for a String array
 * of ID_INCIDENCIA values. Description columns are translated into the language given to init.
 * Here prepare builds the statement text itself: it replaces the LAN_i18N placeholder, hands the
 * id array to a PatternTemplateSQL and prepares the template's complete form. executeQuerys then
 * only runs the statement and stores the ResultSet. The connection handling and the
 * close-before-prepare order in execute work as in the other query classes in this package.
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

public class CENOPE_MET_ININ_GET_REOPEN implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  private java.util.Vector vArguments = null;
  private java.util.Vector vResultSet = null;
  private boolean bSetConnection = false;
  /**
   * The language from init, upper-cased, for example "es" becomes "ES". prepare substitutes it for
   * each LAN_i18N, so the SQL text depends on the user's language.
   */
  private String strLanguageUser = null;
  private PreparedStatement preparedStatement = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  /**
   * A null connection is ignored. A pooled connection is released before bSetConnection is set,
   * since closeConnections skips release once it is true.
   */
  public void setConnection(java.sql.Connection conn) {
    if (conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * One entry, 0, for the single query; as with setMaxRows(0), it means no row limit.
   */
  public java.util.Vector getMaxNumberOfRecords() {
    java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Reads element 1 of the single [name, ResultSet] block. Any other query name throws code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_ININ_GET_REOPEN")) {
      return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
    }
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * closeStatements, prepare, then executeQuerys. Argument errors already surface in prepare, and
   * SQLExceptions become code -1.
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

  public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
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

  public java.util.Vector getResults() {
    return vResultSet;
  }

  /**
   * The statement is nulled even when close fails. The statement error is saved because
   * closeConnections resets strError, then prefixed to the connection error in one SQLException.
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;

    try {
      if (preparedStatement != null) preparedStatement.close();

    } catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    preparedStatement = null;

    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Exactly one argument block, holding the id array, else code 6.
    if (vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    //Query --CENOPE_QRY_ININ_GET_REOPEN

    if (!openConnections()) throw new SQLException(strError);

    // Columns are read by alias. H.IND_INDISP comes back as IN_GEN_ASOC and H.IND_OS as
    // IND_INDISP. ESTADO is the same on every row: the DES_ESTADO whose id is the
    // CENBDT_GLOBAL_CTE value OPE_ININ_STATE_OPEN. There is no ORDER BY, so the database decides
    // the row order.
    String query="SELECT"+
    "   H.ID_INCIDENCIA,"+
    "   H.COD_TIPO,"+
    "   H.COD_FALLO,"+
    "   H.COD_ORIGEN,"+
    "   (SELECT INI.COD_ININ_INCIDENCIAS_USU"+
    "    FROM CENOPE_ININ_INCIDENCIAS INI"+
    "    WHERE H.ID_INCIDENCIA = INI.ID_INCIDENCIA) AS COD_EXT_ININ,"+
    "   H.IND_INDISP AS IN_GEN_ASOC,"+
    "   H.IND_OS AS IND_INDISP,"+
    "   H.IND_PREL AS IND_PREL,"+
    "   H.IND_FINAL AS IND_FIN,"+
    "   (SELECT E.DES_ESTADO FROM CENOPE_ININ_ESTADOS E WHERE E.ID_ININ_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ININ_STATE_OPEN')) AS ESTADO,"+
    "   H.FEC_HOR_INI_TS AS FECHA_INI,"+
    "   H.FEC_HOR_FIN_TS AS FECHA_FIN,"+
    "   ( SELECT NOM_FUNCIONAL"+
    "    FROM CENBDE_V_ELEMENTOS"+
    "    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( H.COD_NODO_ASOCIADO ) ) AS ELEMENTO,"+
    "   CENBDT_TRASLATE_VIEWID('O1H', 'DES', H.COD_TIPO, 'LAN_i18N')"+
    "AS DES_TIPO,"+
    "   CENBDT_TRASLATE_VIEWID('O1E', 'DES', H.COD_FALLO, 'LAN_i18N')"+
    "AS DES_FALLO,"+
    "   CENBDT_TRASLATE_VIEWID('O1G', 'DES', H.COD_ORIGEN, 'LAN_i18N')"+
    "AS DES_ORIGEN,"+
    "   H.FEC_CREATE_DATE_TS AS CREATE_DATE"+
    "   FROM CENOPE_ININ_HIST_REOPEN H, CENOPE_ININ_INCIDENCIAS ININ"+
    "   WHERE H.ID_INCIDENCIA IN (? )"+
    "    AND ININ.ID_INCIDENCIA = H.ID_INCIDENCIA"+
    "    /*AND (ININ.ID_ININ_ESTADO <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ININ_STATE_OPEN')"+
    "    OR (ININ.ID_ININ_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ININ_STATE_OPEN')"+
    "    AND (H.FEC_CREATE_DATE_TS <> (SELECT MAX(FEC_CREATE_DATE_TS) FROM CENOPE_ININ_HIST_REOPEN RE WHERE RE.ID_INCIDENCIA = H.ID_INCIDENCIA))))*/";
    // The language is placed inside SQL string literals, so quotes are escaped
    query = replaceLanguage(query, "LAN_i18N", strLanguageUser == null ? null : strLanguageUser.replace("'", "''"));

    java.util.Vector vQueryArgument = null;

      // Get arguments
      vQueryArgument = (java.util.Vector)vArguments.get(0);
      // Checked here, not in executeQuerys, because the argument shapes the SQL text; a wrong
      // count gives code 1.
      if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

    // Define PatternTemplateSQL for the SQLStatement
      boolean bArrayExpected = false;
      try {
      PatternTemplateSQL patternTemplate = new PatternTemplateSQL(query);

      // -> Complex arguments => included inside arrays
        bArrayExpected = true;
        // The argument must be a String[] with at least one entry; an empty array gives code 19.
        if (((String[])vQueryArgument.get(0)).length == 0) 
          throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
        
        // The id array is argument 0. executeQuerys binds no parameters, so the ids reach the
        // statement only through this template.
        patternTemplate.setArgumentArray(0 /* idxArgument */, (String[])vQueryArgument.get(0) /* argument */, 1 /* idxFrom */); 

      // Creation of the PreparedStatement with the corresponding SQL template and the complex arguments (arrays) included in their values
      try {
        preparedStatement = conndbcenope.prepareStatement(patternTemplate.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        preparedStatement.setMaxRows(0);
        
      } catch (NotEnoughArgumentsException neaex) {
        // Becomes an SQLException, which execute reports as code -1.
        throw new SQLException(neaex.toString());
      }

      // Exceptions
      } catch (ClassCastException ex) {
        throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ?  "An array value" : "A primitive value") + " was expected");
    }
  }

  /**
   * Replaces, from left to right, each non-overlapping occurrence of aOldPattern, and does not
   * rescan the inserted text. With "aLANb", "LAN" and "ES", the match is at index 1, so "a" and
   * "ES" are appended, startIdx becomes 4 and the tail gives "aESb". An empty pattern would match
   * at startIdx forever, so the input is returned unchanged.
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
    if(aOldPattern.equals("")) return aInput;
    StringBuffer result=new StringBuffer();
    int startIdx=0, idxOld = 0;
    while( (idxOld=aInput.indexOf(aOldPattern, startIdx))>=0){
          result.append( aInput.substring(startIdx,idxOld) );
          result.append( aNewPattern );
          startIdx = idxOld + aOldPattern.length();
    }
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }

  /**
   * Does nothing for a caller-supplied connection. Otherwise a pool connection is fetched only if
   * none is held, and any exception turns into false with its message in strError.
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection) {
      try {

        if (conndbcenope == null) {
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_ININ_GET_REOPEN");
        }
      } catch (java.lang.Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  /**
   * Frees a pooled connection and always nulls the field, so a failed free still leads to a fresh
   * fetch next time.
   */
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection) {
      try {

        if (conndbcenope != null) {
          refPool.freeConnection("dbcenope", "CENOPE_MET_ININ_GET_REOPEN", conndbcenope);
        }
      } catch (java.lang.Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      conndbcenope = null;
    }
    return bOk;
  }

  /**
   * The statement is fully built and bound in prepare, so only execution and storage happen here.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {

    try {
      java.util.Vector vResultSetAux = new java.util.Vector(1);
      java.util.Vector vResultSetQuery = null;

//***---> Query --CENOPE_QRY_ININ_GET_REOPEN
      //  -> Default settings; store reference to ResultSet
      // <---- Execute query ----> //
      vResultSetQuery = new java.util.Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_ININ_GET_REOPEN");
      // The ResultSet lives only as long as preparedStatement, which the next execute or
      // closeStatements closes.
      vResultSetQuery.add(1, preparedStatement.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
        vResultSet = vResultSetAux;
//<---End Query --CENOPE_QRY_ININ_GET_REOPEN

    } catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());

    } catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }

    return true;
  }

}
