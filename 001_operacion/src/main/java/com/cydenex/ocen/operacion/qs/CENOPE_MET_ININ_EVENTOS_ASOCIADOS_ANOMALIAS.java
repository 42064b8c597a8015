/*
 * Runs one read-only query that lists the entries linked to an incident, ordered by creation time.
 * A flag keeps only the entries whose installation matches, or only those that differ from, the
 * dispatch-node constant. The result comes back as a ResultSet under
 * CENOPE_QRY_ININ_EVENTOS_ASOCIADOS_ANOMALIAS. Callers call init, may call setConnection, then
 * call execute, and each execute closes the last statement, prepares, binds the one argument block
 * and stores the result. The entry type is translated in SQL using the user's language, which is
 * pasted into the query text. A pooled "dbcenope" connection is used unless an external one was
 * set.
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

public class CENOPE_MET_ININ_EVENTOS_ASOCIADOS_ANOMALIAS implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  // Querys
  private PreparedStatement ps0 = null;

  // Glue variables
  private Pool refPool = Pool.getInstance ();
  private Connection conndbcenope = null;

  /**
   * The language is pasted into a SQL string literal, so each single quote is doubled, and "o'x"
   * becomes "O''X". The other parameters are unused.
   */
  public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    strLanguageUser = strLanguage.toUpperCase ().replace("'", "''");
    vArguments = vArgumentValues;
  }

  /**
   * Any pooled connection is freed first. After that, this class never opens or frees the given
   * connection.
   */
  public void setConnection (Connection conn)
  {
    if (conn != null) {
      closeConnections ();
      conndbcenope = conn;  // Secondary Connection
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords ()
  {
    Vector vMaxNumberOfRecords = new Vector (1);
    vMaxNumberOfRecords.add (0, new Integer (0));
    return vMaxNumberOfRecords;
  }

  /**
   * Returns the ResultSet stored by the last successful execute. Any other name raises code 13.
   */
  public ResultSet getResultSet (String strQueryName) throws NameNotFoundException
  {
    if (strQueryName.equals ("CENOPE_QRY_ININ_EVENTOS_ASOCIADOS_ANOMALIAS"))
      return (ResultSet) ((Vector) vResultSet.get (0)).get (1);
    throw new NameNotFoundException (13, strQueryName);
  }

  public boolean execute () throws GcqsQuerySystemException
  {
    return (execute (ResultSet.TYPE_FORWARD_ONLY));
  }

  /**
   * Reuses the arguments set by init and turns SQLExceptions into code -1.
   */
  public boolean execute (int nBrowseMode) throws GcqsQuerySystemException
  {
    try {
      closeStatements ();
      prepare (nBrowseMode);
      return (executeQuerys ());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException (-1, ex.toString ());
    }
  }

  public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return (execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
  }

  /**
   * Stores the new method name and argument blocks, which later execute(int) calls reuse.
   */
  public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try {
      closeStatements ();
      strMethodName = strMethod;  // Now the method name is defined
      vArguments = vArgumentsParam;
      prepare (nBrowseMode);
      return (executeQuerys ());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException (-1, ex.toString ());
    }
  }

  public Vector getResults ()
  {
    return vResultSet;
  }

  /**
   * Closing ps0 also closes the previous ResultSet, so results must be read before the next
   * execute. The pooled connection is freed as well, and prepare takes one again.
   */
  public void closeStatements () throws SQLException
  {
    strError = new String ();
    boolean bError = false;

    // Closing prepared statement
    try {
      if (ps0 != null)
        ps0.close ();
    } catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage () + ", Error code=" + sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n";
      bError = true;
    }
    ps0 = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections ();
    // closeConnections clears strError, so the statement message saved above is put back in front.
    strError = strStmtError + strError;
    if (!bError && bConnOk)
      return;
    // Reached when either close failed.
    throw new SQLException (strError);
  }

  /**
   * There are three placeholders: the incident id, then the same flag twice. Flag 1 keeps entries
   * whose COD_INSTALACION equals the OPE_ID_NODO_DESPACHO value, 0 keeps the others, and any other
   * value matches no row. FECHA_CREACION_INFORME formats FEC_HOR_INI as stored, with no conversion
   * function.
   */
  private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // Verification about the number of queries
    if (vArguments.size () != 1)
      throw new GcqsQuerySystemException (6, "Arguments blocks and number queries do not match");

    // If the connections are not set externaly, must be opened.
    if (!openConnections ())
      throw new SQLException (strError);

    // Query 0
    String sQueryToken0 = "SELECT A.IND_RELEVANTE AS \"RELEVANTE\" ,"
    + "    A.FEC_HOR_INI AS \"FECHA_CREACION\" ,"
    + "   TO_CHAR ( A.FEC_HOR_INI , 'DD/MM/YYYY HH24.MI' ) AS \"FECHA_CREACION_INFORME\" ,"
    + "    DECODE ( A.ID_RELA_EV_ACT , NULL , CENBDT_TRASLATE_VIEWID('O01', 'DES', A.COD_TIPO_APUNTE ,'LAN_i18N') , B.DES_NOMBRE_EV_ACT ) AS \"TIPO\" ,"
    + "    A.DES_APUNTE AS \"DESCRIPCION\" ,"
    + "    A.COD_USUARIO AS \"USUARIO\" ,"
    + "    C.DESCRIPCION AS \"DES_USUARIO\" ,"
    + "    A.ID_RELA_APUNTES AS \"ID\" ,"
    + "    A.OPTIMIST_LOCK AS \"OL\" ,"
    + "   A.COD_TIPO_APUNTE AS \"COD_TIPO_APUNTE\" ,"
    + "   A.ID_RELA_EV_ACT AS \"ID_RELA_EV_ACT\" ,"
	+ "   A.IND_CORREGIDO AS IND_CORREGIDO,"
	+ "   A.ESTADO AS ACTIVO"
    + "   FROM CENOPE_RELA_APUNTES A ,"
    + "    CENOPE_RELA_EV_ACT B ,"
    + "    CENBDT_V_USUARIOS C"
    + "   WHERE A.ID_RELA_APUNTES IN ( SELECT C.ID_RELA_APUNTES FROM CENOPE_ININ_REL_RELA C WHERE C.ID_INCIDENCIA = ? )"
    + "   AND A.ID_RELA_EV_ACT = B.ID_RELA_EV_ACT ( + )"
    + "   AND A.COD_USUARIO = C.CODIGO ( + )"
    + "   AND (? = 1 AND A.COD_INSTALACION = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_NODO_DESPACHO') OR"
    + "    ? = 0 AND A.COD_INSTALACION <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_NODO_DESPACHO'))"
    + "   ORDER BY FECHA_CREACION ASC";

    // Filter the Application Resources and replace with the language
    sQueryToken0 = replaceLanguage (sQueryToken0, "LAN_i18N", strLanguageUser);

    // The browse mode sets the ResultSet type, while concurrency is always read-only.
    // setMaxRows(0) sets no row limit.
    ps0 = conndbcenope.prepareStatement (sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows (0);
  }

  /**
   * Replaces each occurrence from left to right. Here it fills the 'LAN_i18N' literal, so "ES"
   * yields CENBDT_TRASLATE_VIEWID('O01', 'DES', A.COD_TIPO_APUNTE ,'ES').
   */
  public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern)
  {
    // An empty pattern would match at startIdx each time without moving, so the loop would never
    // end.
    if (aOldPattern.equals (""))
      return aInput;
    StringBuffer result = new StringBuffer ();
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf (aOldPattern, startIdx)) >= 0) {
      result.append (aInput.substring (startIdx, idxOld));
      result.append (aNewPattern);
      startIdx = idxOld + aOldPattern.length ();
    }
    result.append (aInput.substring (startIdx));
    return result.toString ();
  }

  /**
   * Takes a pool connection only when none is held and none was set externally. A pool failure
   * returns false with the message in strError.
   */
  private boolean openConnections ()
  {
    boolean bOk = true;
    strError = new String ();
    if (!bSetConnection) {
      try {
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection ("dbcenope", "CENOPE_MET_ININ_EVENTOS_ASOCIADOS_ANOMALIAS");
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage () + "" + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  /**
   * Clears conndbcenope even if freeing throws, so the next open takes a new connection.
   */
  private boolean closeConnections ()
  {
    boolean bOk = true;
    strError = new String ();
    if (!bSetConnection) {
      // Close the Major Connection
      try {
        if (conndbcenope != null)
          refPool.freeConnection ("dbcenope", "CENOPE_MET_ININ_EVENTOS_ASOCIADOS_ANOMALIAS", conndbcenope);
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage () + "" + "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }
    return bOk;
  }

  /**
   * Needs exactly two strings, each parsed as a Double and truncated. For example, ["4711", "1"]
   * binds incident 4711 and flag 1 twice, and "1.7" would bind 1. Text that is not a number fails
   * with code -2, and JDBC errors fail with -1.
   */
  private boolean executeQuerys () throws GcqsQuerySystemException
  {
    try {
      Vector vResultSetAux = new Vector (1);
      Vector vQueryArgument;

      //************************** Query 0 Block of Arguments -> 0
      vQueryArgument = (Vector) vArguments.get(0);
      if (vQueryArgument.size() != 2)
        throw new GcqsQuerySystemException (1, "Invalid number of arguments");
      ps0.setLong (1, new Double ((String) vQueryArgument.get(0)).longValue ());
      ps0.setLong (2, new Double ((String) vQueryArgument.get(1)).longValue ());
      ps0.setLong (3, new Double ((String) vQueryArgument.get(1)).longValue ());
      Vector vResultSetQuery = new Vector (2);
      vResultSetQuery.add (0, "CENOPE_QRY_ININ_EVENTOS_ASOCIADOS_ANOMALIAS");
      vResultSetQuery.add (1, ps0.executeQuery ());
      vResultSetAux.add (0, vResultSetQuery);
      // Return the vResultSet
      vResultSet = vResultSetAux;
      return true;
    } catch (SQLException sqlex) {
      throw new GcqsQuerySystemException (-1, sqlex.toString ());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new GcqsQuerySystemException (-2, ex.toString ());
    }
  }
}
