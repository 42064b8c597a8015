/*
 * Looks up the turn type of the latest closed shift entry for installations under a given element
 * and returns it as an open ResultSet through the IExecutorMethod contract. init stores the
 * arguments and the upper-cased user language. Each execute closes the previous statement and any
 * pooled connection, and prepare opens a connection, passes the SQL through replaceLanguage and
 * prepares it. executeQuerys then binds the one element id to both placeholders and stores the
 * result. A connection handed to setConnection is used instead of the pool from then on and is not
 * released here.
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

public class CENOPE_MET_RELA_OBT_TIPO_TURNO_ULT_ENTR implements IExecutorMethod {

 private String        strError        = null;
 private String        strMethodName   = null;
 private Vector        vArguments      = null;
 private Vector        vResultSet      = null;
 private boolean       bSetConnection  = false;
 /**
  * Upper-cased language from init, used by prepare as the replacement for LAN_i18N.
  */
 private String        strLanguageUser = null;

 private PreparedStatement preparedStatement = null;

 private Pool          refPool         = Pool.getInstance();
 private Connection    conndbcenope        = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    this.strMethodName     = strMethod;
    // toUpperCase needs a non-null language, so init throws NullPointerException when none is
    // given.
    this.strLanguageUser   = strLanguage.toUpperCase();
    this.vArguments     = vArgumentValues;
  }

  public void setConnection (Connection conn)
  {
    if (null != conn)
    {
      // Runs before the flag is set, so any pooled connection already held is returned to the pool
      // first.
      this.closeConnections ();

      this.conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if(strQueryName.equals("CENOPE_QRY_RELA_OBT_TIPO_TURNO_ULT_ENTR"))
    {
      // Needs a prior successful execute; block 0 is [query name, ResultSet].
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }

    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // closeStatements frees the pooled connection too, so each run starts with a new one from
      // the pool.
      this.closeStatements ();
      this.prepare(nBrowseMode);

      return this.executeQuerys() ;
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

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      this.closeStatements ();

      // Stored only after closing succeeds, so a failed close leaves the previous arguments
      // active.
      this.strMethodName = strMethod;
      this.vArguments    = vArgumentsParam;

      this.prepare(nBrowseMode);

      return this.executeQuerys();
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

  public Vector getResults()
  {
    return vResultSet;
  }

  public void closeStatements() throws SQLException
  {
    strError = new String ();
    boolean bError = false;

    try
    {
      if (null != preparedStatement)
      {
        preparedStatement.close ();
      }

    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage () +
                  ", Error code=" + sqlex.getErrorCode () +
                  ", State=" + sqlex.getSQLState () + "\r\n";
      bError = true;
    }

    // Nulled even when close threw, so it is not closed again on the next call.
    preparedStatement = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = this.closeConnections();
    strError = strStmtError + strError;
    if ((!bError) && (bConnOk))
    {
    }
    else
    {
      throw new SQLException (strError);
    }
  }


  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // One argument block for the one query; any other count fails with code 6.
    if (!(1 == vArguments.size()))
    {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }

    if (!this.openConnections ())
    {
      throw new SQLException (strError);
    }

    // Picks the turn type of the entry/exit row with the highest ID_RELA_AP_CIERRE among rows that
    // have both a closing timestamp and that id. Those rows must belong to the given element or
    // elements below it that are listed for the module in OPE_ID_COMUN_MODULOS_TURN. Each such
    // element's type, wrapped in hyphens, must also contain the TIPO_ELEM_CONSULTA text set for
    // the element's ancestor of type OPE_COD_TIPO_ELEMENTO_AREA.
    String query = "SELECT TIPOS.ID_TIPO_TURNO " +
                   "  FROM CENOPE_RELA_ENT_SAL_TURNO A, " +
                   "   CENOPE_RELA_CONFIG_TURNOS CONF, " +
                   "   CENOPE_RELA_TIPOS_TURNO TIPOS " +
                   "  WHERE A.ID_RELA_CONFIG_TURNOS = CONF.ID_RELA_CONFIG_TURNOS " +
                   "   AND CONF.ID_TIPO_TURNO = TIPOS.ID_TIPO_TURNO " +
                   "   AND A.ID_RELA_AP_CIERRE = (SELECT MAX(ID_RELA_AP_CIERRE) " +
                   "   FROM CENOPE_RELA_ENT_SAL_TURNO " +
                   "   WHERE COD_INSTALACION IN (SELECT ID_SECUENCIAL_ELEMENTOS " +
                   "   FROM CENBDE_ELEMENTOS " +
                   "   WHERE ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST " +
                   "   WHERE ID_COMUN_MODULOS = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_TURN')) " +
                   "   AND '-' || COD_TIPO_ELEMENTO || '-' LIKE '%' || (SELECT TIPO_ELEM_CONSULTA " +
                   "   FROM CENOPE_RELA_CONF_TURNOS " +
                   "   WHERE ID_SECUENCIAL_ELEMENTOS = (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS " +
                   "    WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA') " +
                   "    START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)) " +
                   "    || '%' " +
                   "    START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) " +
                   "   AND FEC_HOR_CIERRE_TS IS NOT NULL AND ID_RELA_AP_CIERRE IS NOT NULL)";

    // Any LAN_i18N token becomes the user's language in the SQL text itself, before the statement
    // is prepared, rather than as a bound value.
    query = replaceLanguage(query, "LAN_i18N", strLanguageUser);

    preparedStatement = conndbcenope.prepareStatement(query, nBrowseMode, ResultSet.CONCUR_READ_ONLY );

    preparedStatement.setMaxRows(0);
  }

  // Replaces every occurrence of aOldPattern in aInput with aNewPattern
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
  {
    // An empty pattern returns the input as is, because indexOf of an empty string matches at
    // startIdx every time and the loop would never advance.
    if (aOldPattern.equals(""))
    {
      return aInput;
    }

    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;

    // Scans left to right without overlap. For "A_LAN_i18N_B" with "ES", the match at 2 appends
    // "A_" and "ES" and sets startIdx to 10. The next search finds nothing, and the final append
    // adds "_B", giving "A_ES_B".
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
    {
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);
      startIdx = idxOld + aOldPattern.length();
    }

    result.append(aInput.substring(startIdx));

    return result.toString();
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection)
    {
      try
      {
        if (null == conndbcenope)
          conndbcenope = refPool.getConnection  ("dbcenope", "CENOPE_MET_RELA_OBT_TIPO_TURNO_ULT_ENTR");
      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage () + "\r\n";
        bOk       = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection)
    {
      try
      {
        if (null != conndbcenope)
          refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_OBT_TIPO_TURNO_ULT_ENTR", conndbcenope);
      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage () + "\r\n";
        bOk       = false;
      }
      // Cleared even if freeing failed, so openConnections will request a fresh pool connection.
      conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);

      Vector vQueryArgument = null;
      Vector vResultSetQuery = null;

      vQueryArgument = (Vector)vArguments.get(0);
      // The block must hold exactly one element id: [["305"]] passes, two values fail with code 1.
      if(vQueryArgument.size() != 1)
      {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      // The same id is parsed and truncated for both placeholders, so "305.7" binds 305 twice. The
      // first placeholder walks up from the element to its area ancestor, the second walks down to
      // the installations under it. Non-numeric text ends as code -2.
      preparedStatement.setLong (1,(new Double((String)vQueryArgument.get(0)).longValue()));
      preparedStatement.setLong (2,(new Double((String)vQueryArgument.get(0)).longValue()));

      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_RELA_OBT_TIPO_TURNO_ULT_ENTR");
      // The ResultSet is stored unread and stays open until the statement is closed on the next
      // run.
      vResultSetQuery.add(1, preparedStatement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

      vResultSet = vResultSetAux;

      return true;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(Exception ex)
    {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }

  }

}
