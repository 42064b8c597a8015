/*
 * Reads one row of CENOPE_OPER_ESP and the rows of five related tables keyed by ID_OPER_ESP. Each
 * of the six queries has its own prepared statement. The caller supplies six argument blocks
 * through init or execute. Each execute closes the earlier statements, prepares all six queries on
 * one connection, binds the blocks in order and stores each ResultSet beside its query name in
 * vResultSet, where getResultSet finds it by name. The connection is borrowed from a shared pool
 * unless setConnection supplied one, and a supplied connection is never released here.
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
 * Implements the executor contract: init, optionally setConnection, then execute, and after that
 * getResultSet or getResults; statements, connection and results are kept in mutable fields with
 * no synchronization.
 */
public class CENOPE_MET_OPER_ESP_DETAILS implements IExecutorMethod
{
    /**
     * Collects error messages from closing statements and from connection handling;
     * openConnections and closeConnections start it afresh, so closeStatements saves its own part
     * before calling closeConnections.
     */
    private String            strError = null;
    private String      strMethodName = null;
    private Vector      vArguments = null;
    private Vector      vResultSet = null;
    /**
     * Becomes true only when setConnection receives a non-null connection and is never reset;
     * while true, openConnections and closeConnections leave the connection alone, so the caller
     * owns it.
     */
    private boolean           bSetConnection = false;
    /**
     * Set by init and substituted for the LAN_i18N token inside quoted SQL literals, which is why
     * init upper-cases it and doubles single quotes, e.g. es becomes ES.
     */
    private String            strLanguageUser = null;
    /**
     * One statement per query block; closeStatements closes each one and sets it to null, and
     * prepare recreates it on every execute; closing a statement also closes the ResultSet it
     * produced.
     */
    private PreparedStatement psDetail = null;
  private PreparedStatement psFugaVenteo = null;
  private PreparedStatement psLimitacion = null;
  private PreparedStatement psOtros = null;
  private PreparedStatement psComents = null;
  private PreparedStatement psHcoList = null;
  
  /**
   * Shared pool from which a connection named dbcenope is borrowed when setConnection supplied
   * none.
   */
  private Pool              refPool = Pool.getInstance();
 private Connection        conndbcenope = null;

 public void init(String strMethod, Vector vArgumentValues, long lUserId,
                    String strUserName, long lProfileId, String strLanguage,
                    String strCountry)
    {
        //Save out execution method name
        strMethodName = strMethod;

        //Save out language (quotes doubled, it is placed inside SQL literals)
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");

        //Save out query parameters
        vArguments = vArgumentValues;
    }
     public void setConnection(java.sql.Connection conn)
    {
        //Controlar valor asignado de forma segura
        if (conn != null)
        {
       // Returns any connection this instance borrowed from the pool before taking the caller's;
       // it must run while bSetConnection is still false, or closeConnections would skip the
       // release.
       closeConnections();
              conndbcenope = conn;
       bSetConnection = true;
        }
    }
     /**
      * Reports a value of zero for each of the six query blocks, in the same order as the results.
      */
     public java.util.Vector getMaxNumberOfRecords()
    {

    Vector vMaxNumberOfRecords = new
                                       Vector(6);
            vMaxNumberOfRecords.add(0, new Integer(0));
            vMaxNumberOfRecords.add(1, new Integer(0));
            vMaxNumberOfRecords.add(2, new Integer(0));
            vMaxNumberOfRecords.add(3, new Integer(0));
            vMaxNumberOfRecords.add(4, new Integer(0));
            vMaxNumberOfRecords.add(5, new Integer(0));

        return vMaxNumberOfRecords;
    }
      public java.sql.ResultSet getResultSet(String strQueryName) throws
        isf.domain.gcqs.NameNotFoundException
    {
    // Each query name maps to a fixed position in vResultSet, and each entry there is a
    // two-element Vector with the name at index 0 and the ResultSet at index 1; vResultSet is
    // filled only by a successful execute, so one must run first, and any other name raises
    // NameNotFoundException with code 13.
    if (strQueryName.equals("CENOPE_QRY_OPER_ESP_DETAIL"))
    return (java.sql.ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
    else if (strQueryName.equals("CENOPE_QRY_OPER_ESP_FUGA_VENTEO"))
    return (java.sql.ResultSet) ((Vector) this.vResultSet.get(1)).get(1);
    else if (strQueryName.equals("CENOPE_QRY_OPER_ESP_LIMITACION"))
    return (java.sql.ResultSet) ((Vector) this.vResultSet.get(2)).get(1);
    else if (strQueryName.equals("CENOPE_QRY_OPER_ESP_OTROS"))
    return (java.sql.ResultSet) ((Vector) this.vResultSet.get(3)).get(1);
    else if (strQueryName.equals("CENOPE_QRY_OPER_ESP_COMENTS"))
    return (java.sql.ResultSet) ((Vector) this.vResultSet.get(4)).get(1);
    else if (strQueryName.equals("CENOPE_QRY_OPER_ESP_HCO_LIST"))
    return (java.sql.ResultSet) ((Vector) this.vResultSet.get(5)).get(1);

    else
    throw new NameNotFoundException(13L,
                                        strQueryName);

    }
     /**
      * Runs with forward-only ResultSets, using the arguments already stored by init or by an
      * earlier execute.
      */
     public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
     public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
          try
          {
              // Closing first releases the statements of any earlier run and, for a pooled
              // connection, returns it so that prepare borrows again; ResultSets from the earlier
              // run are closed with their statements.
              closeStatements();
              prepare(nBrowseMode);
              return executeQuerys();
          }
          catch (GcqsQuerySystemException ex)
          {
              throw ex;
          }
          catch (SQLException ex)
          {
              // Failures from closing or preparing are reported with code -1 and the driver's
              // message text.
              throw new GcqsQuerySystemException(-1L,
                                                 ex.toString());
          }
    }
     public boolean execute(String strMethod, Vector vArgumentsParam) throws
        GcqsQuerySystemException
    {
       return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
     public boolean execute(String strMethod, Vector vArgumentsParam,
                           int nBrowseMode) throws GcqsQuerySystemException
    {
         try
         {
             closeStatements();
             // The new method name and arguments stay stored, so a later execute without arguments
             // reuses them.
             strMethodName = strMethod;
             vArguments = vArgumentsParam;
             prepare(nBrowseMode);
             return executeQuerys();
         }
         catch (GcqsQuerySystemException ex)
         {
             throw ex;
         }
         catch (SQLException ex)
         {
             throw new GcqsQuerySystemException(-1L, ex.toString());
         }
    }
     public java.util.Vector getResults()
    {
       // Returns the six-entry Vector of [name, ResultSet] pairs, or null before the first
       // successful execute.
       return vResultSet;
    }
     public void closeStatements() throws java.sql.SQLException
    {
      // Each statement is closed in its own try block, so one failure does not stop the rest from
      // closing; each message is appended with error code and SQL state.
      strError = new String();
      boolean bError = false;
          try
          {
              if (psDetail != null)
                  psDetail.close();
          }
          catch (SQLException sqlex)
          {
              strError += "Msg=" + sqlex.getMessage() +
                          ", Error code=" + sqlex.getErrorCode() + ", State=" +
                          sqlex.getSQLState() + "\r\n";
              bError = true;
          }
          // Nulled even when close failed, so the next prepare always creates a new statement.
          psDetail = null;
      try
      {
      if (psFugaVenteo != null)
      psFugaVenteo.close();
      }
      catch (SQLException sqlex)
      {
      strError += "Msg=" + sqlex.getMessage() +
                    ", Error code=" + sqlex.getErrorCode() + ", State=" +
          sqlex.getSQLState() + "\r\n";
      bError = true;
      }
      psFugaVenteo = null;
      try
      {
      if (psLimitacion != null)
      psLimitacion.close();
      }
      catch (SQLException sqlex)
      {
      strError += "Msg=" + sqlex.getMessage() +
                    ", Error code=" + sqlex.getErrorCode() + ", State=" +
          sqlex.getSQLState() + "\r\n";
      bError = true;
      }
      psLimitacion = null;
      try
      {
      if (psOtros != null)
      psOtros.close();
      }
      catch (SQLException sqlex)
      {
      strError += "Msg=" + sqlex.getMessage() +
                    ", Error code=" + sqlex.getErrorCode() + ", State=" +
          sqlex.getSQLState() + "\r\n";
      bError = true;
      }
      psOtros = null;
      try
      {
      if (psComents != null)
      psComents.close();
      }
      catch (SQLException sqlex)
      {
      strError += "Msg=" + sqlex.getMessage() +
                    ", Error code=" + sqlex.getErrorCode() + ", State=" +
          sqlex.getSQLState() + "\r\n";
      bError = true;
      }
      psComents = null;
      try
      {
      if (psHcoList != null)
      psHcoList.close();
      }
      catch (SQLException sqlex)
      {
      strError += "Msg=" + sqlex.getMessage() +
                    ", Error code=" + sqlex.getErrorCode() + ", State=" +
          sqlex.getSQLState() + "\r\n";
      bError = true;
      }
      psHcoList = null;
          // closeConnections starts strError afresh, so the statement messages are saved here and
          // placed before any connection message.
          String strStmtError = strError;
          boolean bConnOk = closeConnections();
          strError = strStmtError + strError;
          // Throws only after every statement and the connection have been handled, with all
          // collected messages in one exception.
          if (bError || !bConnOk)
          {
              throw new SQLException(this.strError);
          }
    }
     private void prepare(int nBrowseMode) throws SQLException,
        GcqsQuerySystemException
    {
            // vArguments must hold exactly six blocks, one per query and in result order: detail,
            // FUGA_VENTEO, LIMITACION, OTROS, COMENTS, HCO_LIST; any other count fails with code 6
            // before a connection is opened.
            if (this.vArguments.size() != 6)
            {
                throw new GcqsQuerySystemException(
                    6L,
                    "Arguments blocks and number queries do not match");
            }
          //Open connection to data bases
            if (!openConnections())
            {
                throw new SQLException(this.strError);
            }
    // Takes two placeholders. The first, inside the DESC_CT subquery, is the element whose
    // COD_FUNCIONAL must be the CT's parent code, and the second is ID_OPER_ESP. The GROUP BY in
    // TIPO_INFRA_DESC collapses all inventory rows of one class into one group, so that scalar
    // subquery yields a single value.
    String sQueryDetail = "" +
                               "SELECT ID_OPER_ESP, " +
                               "  OPTIMIST_LOCK, " +
                               "  ESTADO, " +
                               "  CODIGO, " +
                               "  VERSION, " +
                               "  POSICION, " +
                               "  (SELECT COD_FUNCIONAL || '-' || NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = OESP.POSICION) AS DES_POSICION, " +
                               "  TLF_POSICION, " +
                               "  CT, " +
                               "  (SELECT NOM_FUNCIONAL AS CENTRO " +
                               "  FROM " +
                               "   CENBDE_ELEMENTOS " +
                               "  WHERE " +
                               "   COD_FUNCIONAL_PADRE = " +
                               "   (SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ? ) AND ID_SECUENCIAL_ELEMENTOS = OESP.CT) AS DESC_CT, " +
                               "  DESCRIPCION, " +
                               "  (SELECT NAME FROM GCSS_USER WHERE USER_ID = OESP.USUARIO) AS USUARIO, " +
                               "  FEC_INI_PREVISTA, " +
                               "  FEC_FIN_PREVISTA, " +
                               "  FEC_INI_REAL, " +
                               "  FEC_FIN_REAL, " +
                               "  TIPO_INFRAEST, " +
                               "  (SELECT (CENBDT_TRASLATE_VIEWID('I00', 'DES', " +
                               "CENBDE_INVENTARIO.COD_CLASE_ELEMENTO, " +
                               "'LAN_i18N')) AS TIPO_INFRA " +
                               "from CENBDE_INVENTARIO WHERE COD_CLASE_ELEMENTO = OESP.TIPO_INFRAEST " +
                               "GROUP BY COD_CLASE_ELEMENTO) AS TIPO_INFRA_DESC, " +
                               "  (SELECT ELEM.COD_ESTADO_ACTIVO || ELEM.COD_ESTADO_BORRADO " +
                               "   FROM CENBDE_ELEMENTOS ELEM " +
                               "   WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = OESP.POSICION) AS ESTADO_POSICION, " +
                               "   (SELECT ELE.COD_ESTADO_ACTIVO || ELE.COD_ESTADO_BORRADO " +
                               "   FROM CENBDE_ELEMENTOS ELE " +
                               "   WHERE ELE.ID_SECUENCIAL_ELEMENTOS = OESP.CT) AS ESTADO_CT " +
                               "  FROM CENOPE_OPER_ESP OESP " +
                               "WHERE ID_OPER_ESP = ?";
      // Puts the user language into the quoted LAN_i18N argument of the translation call; the
      // FUGA_VENTEO, LIMITACION, OTROS and COMENTS texts contain no such token, so their calls
      // return them unchanged.
      sQueryDetail = replaceLanguage(sQueryDetail, "LAN_i18N", strLanguageUser);
      // The caller's browse mode becomes the ResultSet type, always read-only; setMaxRows(0) means
      // JDBC applies no row limit.
      psDetail = conndbcenope.prepareStatement(sQueryDetail, nBrowseMode,
                                                         ResultSet.CONCUR_READ_ONLY);
      psDetail.setMaxRows(0);

    // USUARIO resolves the updating user's name, while ID_USUARIO keeps the raw id beside it.
    String sQueryFugaVenteo = "" +
                              "SELECT ID_FUGA_VENTEO, " +
                              "  OPTIMIST_LOCK, " +
                              "  FECHA_INICIO, " +
                              "  FECHA_FIN, " +
                              "  TIPO, " +
                              "  PRESION, " +
                              "  PCS, " +
                              "  CANTIDAD, " +
                              "  DURACION, " +
                              "  (SELECT NAME FROM GCSS_USER WHERE USER_ID = OESP.UPDATE_USER) AS USUARIO, " +
                              "  OESP.UPDATE_USER AS ID_USUARIO " +
                              "  FROM CENOPE_OPER_ESP_FUGA_VENTEO OESP " +
                              "WHERE ID_OPER_ESP = ?";
    sQueryFugaVenteo = replaceLanguage(sQueryFugaVenteo, "LAN_i18N", strLanguageUser);
    psFugaVenteo = conndbcenope.prepareStatement(sQueryFugaVenteo, nBrowseMode,
                                                ResultSet.CONCUR_READ_ONLY);
    psFugaVenteo.setMaxRows(0);

    // SERVICIO looks up the description of ID_SERVICIO in CENOPE_OPER_ESP_SERVICIOS.
    String sQueryLimitacion = "" +
                              "SELECT ID_LIMITACION, " +
                              "  OPTIMIST_LOCK, " +
                              "  FECHA_INICIO, " +
                              "  FECHA_FIN, " +
                              "  ID_SERVICIO, " +
                              "  (SELECT DESC_SERVICIO FROM CENOPE_OPER_ESP_SERVICIOS WHERE ID_OPER_ESP_SERVICIO = OESP.ID_SERVICIO) AS SERVICIO, " +
                              "  LIMIT_CONTRAT, " +
                              "  LIMIT_FISICA, " +
                              "  DESCRIPCION, " +
                              "  (SELECT NAME FROM GCSS_USER WHERE USER_ID = OESP.UPDATE_USER) AS USUARIO, " +
                              "  OESP.UPDATE_USER AS ID_USUARIO " +
                              "  FROM CENOPE_OPER_ESP_LIMITACIONES OESP " +
                              "WHERE ID_OPER_ESP = ?";
    sQueryLimitacion = replaceLanguage(sQueryLimitacion, "LAN_i18N", strLanguageUser);
    psLimitacion = conndbcenope.prepareStatement(sQueryLimitacion, nBrowseMode,
                                                ResultSet.CONCUR_READ_ONLY);
    psLimitacion.setMaxRows(0);

    String sQueryOtros = "" +
                              "SELECT ID_OTROS, " +
                              "  OPTIMIST_LOCK, " +
                              "  FECHA_INICIO, " +
                              "  FECHA_FIN, " +
                              "  DURACION, " +
                              "  DESCRIPCION, " +
                              "  (SELECT NAME FROM GCSS_USER WHERE USER_ID = OESP.UPDATE_USER) AS USUARIO, " +
                              "  OESP.UPDATE_USER AS ID_USUARIO " +
                              "  FROM CENOPE_OPER_ESP_OTROS OESP " +
                              "WHERE ID_OPER_ESP = ?";
    sQueryOtros = replaceLanguage(sQueryOtros, "LAN_i18N", strLanguageUser);
    psOtros = conndbcenope.prepareStatement(sQueryOtros, nBrowseMode,
                                                ResultSet.CONCUR_READ_ONLY);
    psOtros.setMaxRows(0);

    // Comments come newest first by FECHA_TS.
    String sQueryComents = "" +
                           "SELECT ID_OPER_ESP_COMENT, " +
                           "  OPTIMIST_LOCK, " +
                           "  FECHA_TS, " +
                           "  (SELECT NAME FROM GCSS_USER WHERE USER_ID = OPESP.USUARIO) AS USUARIO, " +
                           "  COMENTARIO " +
                           "  FROM CENOPE_OPER_ESP_COMENTARIOS OPESP " +
                           "WHERE ID_OPER_ESP = ? order by fecha_ts desc";
    sQueryComents = replaceLanguage(sQueryComents, "LAN_i18N", strLanguageUser);
    psComents = conndbcenope.prepareStatement(sQueryComents, nBrowseMode,
                                                ResultSet.CONCUR_READ_ONLY);
    psComents.setMaxRows(0);

    // History rows come highest VERSION first, with each ESTADO translated into DESC_ESTADO in the
    // user language.
    String sQueryHcoList = "" +
                           "SELECT ID_OPER_ESP_HCO, " +
                           "  CREATE_DATE_TS, " +
                           "  OPTIMIST_LOCK, " +
                           "  ESTADO, " +
                           "  CODIGO, " +
                           "  VERSION, " +
                           "  (SELECT NAME FROM GCSS_USER WHERE USER_ID = OESP.USUARIO) AS USUARIO, " +
                           "  CENBDT_TRASLATE_VIEWID('OD6', 'DES', ESTADO, 'LAN_i18N') AS DESC_ESTADO " +
                           "  FROM CENOPE_OPER_ESP_HCO OESP " +
                           "WHERE ID_OPER_ESP = ? ORDER BY VERSION DESC";
    sQueryHcoList = replaceLanguage(sQueryHcoList, "LAN_i18N", strLanguageUser);
    psHcoList = conndbcenope.prepareStatement(sQueryHcoList, nBrowseMode,
                                                ResultSet.CONCUR_READ_ONLY);
    psHcoList.setMaxRows(0);

    }
    /**
     * Replaces every non-overlapping occurrence from left to right, e.g. ("a LAN_i18N b LAN_i18N",
     * "LAN_i18N", "ES") gives "a ES b ES"; text with no occurrence comes back unchanged.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
      // An empty pattern would match at startIdx on every pass without advancing it, so the loop
      // would never end; the input is returned as is instead.
      if (aOldPattern.equals("")) {
         return aInput;
      }

      StringBuffer result = new StringBuffer();

      int idxOld = 0;
      int startIdx = 0;

      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
        result.append(aInput.substring(startIdx, idxOld));
        result.append(aNewPattern);

        // Resumes the search just after the match, so inserted text is never searched again, even
        // if it contains the pattern.
        startIdx = idxOld + aOldPattern.length();
      }
        // Appends the tail after the last match, or the whole input when nothing matched.
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    /**
     * Borrows a pool connection only when none was set externally and none is held yet; on failure
     * it returns false with the message in strError instead of throwing.
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        this.strError = new String();
        //Open connection to data bases
        if (!bSetConnection)
        {
            try
            {
              if (conndbcenope == null)
               conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_OPER_ESP_DETAILS");
            }
            catch (Exception excp)
            {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    /**
     * Returns a pooled connection and clears the field even if freeing fails, so the next
     * openConnections borrows anew; an external connection is never touched.
     */
    private boolean closeConnections()
    {
        boolean bOk = true;
        this.strError = new String();
        if (! bSetConnection)
        {
            try
            {
              if (conndbcenope != null)
                refPool.freeConnection("dbcenope", "CENOPE_MET_OPER_ESP_DETAILS", conndbcenope);
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
             conndbcenope = null;
        }
        return bOk;
    }
  /**
   * Binds each block's values and runs the six queries in order. A block with the wrong number of
   * values fails with code 1, SQL errors with -1, and other failures with -2, such as a
   * non-numeric value or one that is not a String.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {


        try
        {
                // Results are gathered here and assigned to vResultSet only after all six queries
                // have run, so a failure partway leaves the earlier Vector in place.
                Vector vResultSetAux = new Vector(6);

                /* Detail */
                Vector vArgDetail = (Vector) vArguments.get(0);
                if (vArgDetail.size() != 2)
                        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
                // Values arrive as strings and pass through Double before truncating to long, so
                // "45", "45.0" and "45.9" all bind 45. The detail block is [ID_OPER_ESP, element
                // id] and is bound swapped because the element placeholder comes first in the SQL,
                // e.g. ["123","45"] binds 45 and then 123.
                psDetail.setLong(1, new Double((String) vArgDetail.get(1)).longValue());
                psDetail.setLong(2, new Double((String) vArgDetail.get(0)).longValue());
                Vector vQueryDetail = new Vector(2);
                vQueryDetail.add(0, "CENOPE_QRY_OPER_ESP_DETAIL");
                vQueryDetail.add(1, psDetail.executeQuery());
                vResultSetAux.add(0, vQueryDetail);

                /* Fuga/Venteo */
                Vector vArgFugaVenteo = (Vector) vArguments.get(1);
                if (vArgFugaVenteo.size() != 1)
                        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
                // Each remaining block carries one value, the ID_OPER_ESP for its table.
                psFugaVenteo.setLong(1, new Double((String) vArgFugaVenteo.get(0)).longValue());
                Vector vQueryFugaVenteo = new Vector(2);
                vQueryFugaVenteo.add(0, "CENOPE_QRY_OPER_ESP_FUGA_VENTEO");
                vQueryFugaVenteo.add(1, psFugaVenteo.executeQuery());
                vResultSetAux.add(1, vQueryFugaVenteo);

                /* Limitaciones */
                Vector vArgLimitacion = (Vector) vArguments.get(2);
                if (vArgLimitacion.size() != 1)
                        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
                psLimitacion.setLong(1, new Double((String) vArgLimitacion.get(0)).longValue());
                Vector vQueryLimitacion = new Vector(2);
                vQueryLimitacion.add(0, "CENOPE_QRY_OPER_ESP_LIMITACION");
                vQueryLimitacion.add(1, psLimitacion.executeQuery());
                vResultSetAux.add(2, vQueryLimitacion);

                /* Otros */
                Vector vArgOtros = (Vector) vArguments.get(3);
                if (vArgOtros.size() != 1)
                        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
                psOtros.setLong(1, new Double((String) vArgOtros.get(0)).longValue());
                Vector vQueryOtros = new Vector(2);
                vQueryOtros.add(0, "CENOPE_QRY_OPER_ESP_OTROS");
                vQueryOtros.add(1, psOtros.executeQuery());
                vResultSetAux.add(3, vQueryOtros);

                /* Comentarios */
                Vector vArgComents = (Vector) vArguments.get(4);
                if (vArgComents.size() != 1)
                        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
                psComents.setLong(1, new Double((String) vArgComents.get(0)).longValue());
                Vector vQueryComents = new Vector(2);
                vQueryComents.add(0, "CENOPE_QRY_OPER_ESP_COMENTS");
                vQueryComents.add(1, psComents.executeQuery());
                vResultSetAux.add(4, vQueryComents);

                /* Historico */
                Vector vArgHcoList = (Vector) vArguments.get(5);
                if (vArgHcoList.size() != 1)
                        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
                psHcoList.setLong(1, new Double((String) vArgHcoList.get(0)).longValue());
                Vector vQueryHcoList = new Vector(2);
                vQueryHcoList.add(0, "CENOPE_QRY_OPER_ESP_HCO_LIST");
                vQueryHcoList.add(1, psHcoList.executeQuery());
                vResultSetAux.add(5, vQueryHcoList);

                this.vResultSet = vResultSetAux;
                return true;
        }
        catch (SQLException sqlex)
        {
                // Queries that already ran keep their ResultSets open on their statements until
                // the next closeStatements.
                throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch (GcqsQuerySystemException ex)
        {
                throw ex;
        }
        catch (Exception ex)
        {
                throw new GcqsQuerySystemException(-2L, ex.toString());
        }
  }
}
