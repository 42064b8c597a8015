/*
 * Runs one fixed SQL query through the IExecutorMethod contract, following the same close,
 * prepare, bind and execute cycle as the other executor classes in this package. The query returns
 * each matching element's characteristic value as a third column. Through an IN list it accepts
 * two element-type codes from the constants table instead of one. Results are stored as a
 * one-element vector pairing the query name with its open ResultSet. Connections come from the
 * "dbcenope" pool unless setConnection hands over a caller-owned connection, which then stays open
 * after the instance is done.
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

public class CENOPE_ALAR_LINEAS_GRUPOS_METHOD implements IExecutorMethod {

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Set once by setConnection and never cleared, so from then on the pool is no longer used by
   * this instance.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;

  private PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance ();
  private Connection conndbcenope = null;

  public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
      long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    // Throws NullPointerException if no language is given; the value only feeds replaceLanguage in
    // prepare.
    strLanguageUser = strLanguage.toUpperCase ();
    vArguments = vArgumentValues;
  }

  public void setConnection (Connection conn) {
    if (conn != null) {
      // Returns any pooled connection first, because once bSetConnection is true closeConnections
      // no longer frees it.
      closeConnections ();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Always reports 0, matching the unlimited setMaxRows(0) applied to the statement.
   */
  public Vector getMaxNumberOfRecords () {
    Vector vMaxNumberOfRecords = new Vector (1);
    vMaxNumberOfRecords.add (0, new Integer (0));
    return vMaxNumberOfRecords;
  }

  /**
   * Any other name raises NameNotFoundException with code 13; calling this before execute fails
   * because vResultSet is still null.
   */
  public ResultSet getResultSet (String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals ("CENOPE_ALAR_LINEAS_GRUPOS_QUERY"))
      return (ResultSet)((Vector)vResultSet.get (0)).get (1);
    else
      throw new NameNotFoundException (13, strQueryName);
  }

  public boolean execute () throws GcqsQuerySystemException {
    return execute (ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute (int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Also releases the pooled connection, so each execute borrows a connection for its own
      // query and prepare fetches it again.
      closeStatements ();
      prepare (nBrowseMode);
      return executeQuerys ();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException (-1, ex.toString ());
    }
  }

  public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode) throws
      GcqsQuerySystemException {
    try {
      closeStatements ();
      strMethodName = strMethod;
      // The new vector must still contain exactly one block of two strings, or prepare and
      // executeQuerys reject it.
      vArguments = vArgumentsParam;
      prepare (nBrowseMode);
      return executeQuerys ();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException (-1, ex.toString ());
    }
  }

  public Vector getResults () {
    return vResultSet;
  }

  public void closeStatements () throws SQLException {
    strError = new String ();
    boolean bError = false;
    try {
      if (ps0 != null)
        ps0.close ();
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage () + ", Error code=" + sqlex.getErrorCode () +
          ", State=" + sqlex.getSQLState () + "\r\n";
      bError = true;
    }
    // Nulled even after a failed close, so the next call starts from a clean statement slot.
    ps0 = null;
    // strError is overwritten inside closeConnections, hence the copy that is joined back in front
    // of it.
    String strStmtError = strError;
    boolean bConnOk = closeConnections ();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException (strError);
  }

//   Methods private

  private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException {

    // Checked before openConnections so that a malformed call never borrows a connection.
    if (vArguments.size () != 1) {
      throw new GcqsQuerySystemException (6, "Arguments blocks and number queries do not match");
    }

    if (!openConnections ()) {
      throw new SQLException (strError);
    }
    // Selects name, element id and the characteristic value that matched. The root element is
    // bound to the first placeholder, and the same technology string is bound to the last three,
    // where a null value disables that filter.
    String sQueryToken0 = "SELECT    ELEM.NOM_FUNCIONAL,    ELEM.ID_SECUENCIAL_ELEMENTOS,    C.VALOR_CARACTERISTICA   FROM    CENBDE_VALOR_CARAC_TIPO C, CENBDE_TIPO_RESTO R, CENBDE_VALOR_CARAC_TIPO CARAC_TECNO, CENBDE_TIPO_RESTO RESTO,    CENBDE_V_ELEMENTOS ELEM,    (SELECT ID_ELEMENTO    FROM CENBDT_ARBOL_VIRTUAL_ELEM AV    START WITH AV.ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE CTE WHERE CTE.GLOBAL_CTE = 'OPE_PROCESS_ALA_INDISP_ID_TREE')    AND AV.ID_ELEMENTO = ?    CONNECT BY PRIOR AV.ID_ELEM_ARBOL= AV.ID_ELEM_ARBOL_PADRE) ARBOL   WHERE    C.ID_TIPO_RESTO = R.ID_TIPO_RESTO    AND R.COD_CARACTERISTICA = (SELECT VALOR    FROM CENBDT_GLOBAL_CTE CTE    WHERE CTE.GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TIPO_ELEMENTO')    AND C.VALOR_CARACTERISTICA IN ((SELECT VALOR    FROM CENBDT_GLOBAL_CTE CTE    WHERE CTE.GLOBAL_CTE = 'OPE_VALOR_CARACTERISTICA_TIPO_ELEMENTO_GRUPO'),    (SELECT valor    FROM cenbdt_global_cte    WHERE global_cte = 'OPE_valor_caract_tipo_elemento_LINEA'))    AND C.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO    AND ELEM.ID_SECUENCIAL_ELEMENTOS = ARBOL.ID_ELEMENTO    AND CARAC_TECNO.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO    AND CARAC_TECNO.ID_TIPO_RESTO = RESTO.ID_TIPO_RESTO    AND RESTO.COD_CARACTERISTICA = (SELECT VALOR    FROM CENBDT_GLOBAL_CTE CTE    WHERE CTE.GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TECNOLOGIA')    AND (CARAC_TECNO.VALOR_CARACTERISTICA = ? OR ? IS NULL OR ? ='')   ORDER BY NOM_FUNCIONAL ASC";
    sQueryToken0 = replaceLanguage (sQueryToken0, "LAN_i18N", strLanguageUser);
    ps0 = conndbcenope.prepareStatement (sQueryToken0, nBrowseMode,
                                         ResultSet.CONCUR_READ_ONLY);
    // A limit of zero lets every row through.
    ps0.setMaxRows (0);

  }

  static public String replaceLanguage (String aInput, String aOldPattern, String aNewPattern) {
    // Guards against an endless loop: indexOf with an empty pattern matches at startIdx forever.
    if (aOldPattern.equals (""))
      return aInput;
    StringBuffer result = new StringBuffer ();
    int startIdx = 0;
    int idxOld = 0;
    // Replacement text is appended and skipped, so replaceLanguage("X-X", "X", "XX") yields
    // "XX-XX" rather than growing without end.
    while ( (idxOld = aInput.indexOf (aOldPattern, startIdx)) >= 0) {
      result.append (aInput.substring (startIdx, idxOld));
      result.append (aNewPattern);
      startIdx = idxOld + aOldPattern.length ();
    }
    result.append (aInput.substring (startIdx));
    return result.toString ();
  }

  private boolean openConnections () {
    boolean bOk = true;
    strError = new String ();
    // With a caller-owned connection nothing is fetched and bOk stays true.
    if (!bSetConnection) {
      try {
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection ("dbcenope",
              "CENOPE_ALAR_LINEAS_GRUPOS_METHOD");
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage () + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections () {
    boolean bOk = true;
    strError = new String ();
    // Only pooled connections are freed; a caller-owned connection is left open.
    if (!bSetConnection) {
      try {
        if (conndbcenope != null)
          refPool.freeConnection ("dbcenope", "CENOPE_ALAR_LINEAS_GRUPOS_METHOD",
                                  conndbcenope);
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage () + "\r\n";
        bOk = false;
      }
      // Cleared even when freeing threw, so the next prepare always borrows again.
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys () throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector (1);
      Vector vQueryArgument = null;
      vQueryArgument = (Vector) vArguments.get (0);
      // Exactly two values are expected: the element id and the technology filter; anything else
      // fails with code 1.
      if (vQueryArgument.size () != 2) {
        throw new GcqsQuerySystemException (1, "Invalid number of arguments");
      }
      // The id string goes through Double, so a value such as "7.0" binds as 7, while a
      // non-numeric value ends with code -2.
      ps0.setLong (1, (new Double ( (String) vQueryArgument.get (0))).longValue ());
      // One value fills three placeholders because the query tests it for equality, for null and
      // for the empty string.
      ps0.setString (2, (String) vQueryArgument.get (1));
      ps0.setString (3, (String) vQueryArgument.get (1));
      ps0.setString (4, (String) vQueryArgument.get (1));

      Vector vResultSetQuery = new Vector (2);
      // getResultSet expects this exact name; the two must be changed together.
      vResultSetQuery.add (0, "CENOPE_ALAR_LINEAS_GRUPOS_QUERY");
      vResultSetQuery.add (1, ps0.executeQuery ());
      vResultSetAux.add (0, vResultSetQuery);

      // Published only after executeQuery succeeds; on failure the earlier vector is left as it
      // was.
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException (-1, sqlex.toString ());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException (-2, ex.toString ());
    }
  }
}
