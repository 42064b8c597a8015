/*
 * Runs two read-only queries in one call. The first lists the common data fields tied to one
 * ID_RELA_EV_ACT, with their description passed through CENBDT_TRASLATE_TEXT in the user's
 * language and an IND_MODIFICABLE flag looked up for one state. The second returns the current
 * date as text, either converted by CENBDT_F_SRV_TO_USR_DATE or taken directly from SYSDATE. The
 * lifecycle matches the other executor: init stores the arguments and language, execute closes,
 * prepares, binds and runs both queries, and getResultSet hands back the stored result sets by
 * query name. A pooled "dbcenope" connection is used unless one was supplied through
 * setConnection.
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

public class CENOPE_MET_RELA_BUSCA_CAMPOS implements IExecutorMethod {

    private String strError             = null;
    private String strMethodName        = null;
    private Vector vArguments      = null;
    private Vector vResultSet      = null;
    private boolean        bSetConnection     = false;
    /**
     * Holds the language from init, which is written as a literal into the SQL text in place of
     * LAN_i18N.
     */
    private String strLanguageUser      = null;
    private PreparedStatement ps0=null;
    private PreparedStatement ps1=null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    /**
     * strLanguage must not be null, because toUpperCase is called on it. Statements are built only
     * at execute.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId,
      String    strUserName, long lProfileId, String strLanguage, String strCountry) {

      strMethodName           = strMethod;
      // the language is placed inside a SQL string literal, so quotes are escaped
      strLanguageUser         = strLanguage.toUpperCase().replace("'", "''");
      vArguments        = vArgumentValues;

    } //  init

    public void setConnection (Connection conn) {

      if (conn != null) {
        closeConnections();
        conndbcenope       = conn;
        bSetConnection = true;
      }
    } //setConnection

    /**
     * One zero per query, in the same order as the stored results.
     */
    public Vector getMaxNumberOfRecords() {
      Vector vMaxNumberOfRecords = new Vector (2);
      vMaxNumberOfRecords.add(0, new Integer(0));
      vMaxNumberOfRecords.add(1, new Integer(0));

      return vMaxNumberOfRecords;
    }  // getMaxNumberOfRecords

    /**
     * Each name maps to a fixed index in vResultSet: the common-fields query to 0 and the date
     * query to 1.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

      if (strQueryName.equals             ("CENOPE_QRY_RELA_OBT_DATOS_COMUNES"))
        return                                  (ResultSet) ((Vector)vResultSet.get(0)).get(1);
      else if (strQueryName.equals        ("CENOPE_QRY_COMUN_SYSDATE_FMTO"))
        return                                  (ResultSet) ((Vector)vResultSet.get(1)).get(1);
      else
        throw                                   new NameNotFoundException           (13L, strQueryName);

    }  // getResultSet


    public boolean execute() throws GcqsQuerySystemException
    {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
    } // execute

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
      try {
        closeStatements();
        prepare(nBrowseMode);

        return executeQuerys();
      }

      catch(GcqsQuerySystemException ex) {
        throw ex;
      }

      catch(SQLException ex) {
        throw new GcqsQuerySystemException(-1L, ex.toString());
      }

    } // execute

    public boolean execute(String strMethod, Vector vArgumentsParam)
    throws GcqsQuerySystemException{

      return execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);

    } // execute


    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
    throws GcqsQuerySystemException {

      try {
        closeStatements();
        strMethodName         = strMethod;
        vArguments      = vArgumentsParam;

        prepare(nBrowseMode);

        return                executeQuerys();
      }

      catch(GcqsQuerySystemException ex) {
        throw ex;
      }

      catch(SQLException ex) {
        throw new GcqsQuerySystemException(-1L, ex.toString());
      }
    } // execute

    public Vector getResults() {
      return                           vResultSet;

    }  // getResults

    /**
     * Both statements are closed and set to null even if one fails. Every failure is appended to
     * the message thrown at the end.
     */
    public void closeStatements() throws SQLException {

      strError = new String();
      boolean bError           = false;

      try { if (ps0 != null) { ps0.close();  } } catch (SQLException sqlex) { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()+ ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
      ps0 = null;
      try { if (ps1 != null) { ps1.close();  } } catch (SQLException sqlex) { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()+ ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
      ps1 = null;
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (!bError && bConnOk) return;
      throw new SQLException(strError);

    } //closeStatements

    private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {

      // Two argument blocks are required, one per query, otherwise code 6.
      if (vArguments.size() != 2) {
        throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
      }

      if (!openConnections())
        throw new SQLException(strError);
      // The first placeholder feeds the scalar subquery's ID_APUNTES_ESTADOS, which yields NULL
      // when no 'C' configuration row exists. The second filters on ID_RELA_EV_ACT.
      String               sQueryToken0   = "SELECT CENOPE_RELA_REL_DATOS_COMUNES.IND_OBLIGATORIO AS IND_OBLIGATORIO,    CENOPE_RELA_DATOS_COMUNES.ID_RELA_DATOS_COMUNES AS ID_RELA_DATOS_COMUNES,    CENOPE_RELA_DATOS_COMUNES.COD_CAMPO AS COD_CAMPO ,    CENBDT_TRASLATE_TEXT (CENOPE_RELA_DATOS_COMUNES.DES_CAMPO,'LAN_i18N') AS DES_CAMPO,    CENOPE_RELA_EV_ACT.COD_TIPO_EV_ACT,    (SELECT IND_MODIFICABLE    FROM CENOPE_RELA_CONF_DATOS_ESTADOS    WHERE TIPO_DATO = 'C'    AND ID_RELA_DATOS = CENOPE_RELA_DATOS_COMUNES.ID_RELA_DATOS_COMUNES    AND ID_APUNTES_ESTADOS = ? ) AS IND_MODIFICABLE,    CENOPE_RELA_REL_DATOS_COMUNES.IND_MODIF_SAP    FROM CENOPE_RELA_REL_DATOS_COMUNES,    CENOPE_RELA_DATOS_COMUNES,    CENOPE_RELA_EV_ACT    WHERE CENOPE_RELA_REL_DATOS_COMUNES.ID_RELA_DATOS_COMUNES = CENOPE_RELA_DATOS_COMUNES.ID_RELA_DATOS_COMUNES    AND CENOPE_RELA_REL_DATOS_COMUNES.ID_RELA_EV_ACT = ?    AND CENOPE_RELA_REL_DATOS_COMUNES.ID_RELA_EV_ACT = CENOPE_RELA_EV_ACT.ID_RELA_EV_ACT";
      // Every LAN_i18N becomes the stored language, so an init language of "es" yields
      // CENBDT_TRASLATE_TEXT(..., 'ES').
      sQueryToken0 = replaceLanguage     (sQueryToken0,"LAN_i18N", strLanguageUser);
      ps0=conndbcenope.prepareStatement              (sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

      ps0.setMaxRows (0);
      // DECODE on the first placeholder picks a branch. With 1, SYSDATE is passed with the second
      // placeholder through CENBDT_F_SRV_TO_USR_DATE and formatted with the third; with 0, SYSDATE
      // is formatted with the fourth. Any other value yields NULL.
      String               sQueryToken1   = "SELECT decode (? , 1, TO_CHAR(CENBDT_F_SRV_TO_USR_DATE (sysdate, ? ) , ? ), 0, TO_CHAR(SYSDATE, ? )) as fecha from dual";
      sQueryToken1 = replaceLanguage     (sQueryToken1,"LAN_i18N", strLanguageUser);
      ps1=conndbcenope.prepareStatement              (sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

      ps1.setMaxRows (0);
    } //prepare

    /**
     * Replaces each non-overlapping occurrence literally from left to right, so ("a LAN_i18N b
     * LAN_i18N", "LAN_i18N", "ES") gives "a ES b ES". An empty pattern returns the input
     * unchanged; otherwise indexOf would keep matching at i and the loop would not end.
     */
    public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern){
      if (aOldPattern.equals(""))
      {
      return aInput;
      }
      StringBuffer result           = new StringBuffer();
      int i                   = 0;
      int idxOld              = 0;
      while ((idxOld = aInput.indexOf(aOldPattern, i)) >= 0){
        result.append( aInput.substring(i, idxOld) );
        result.append( aNewPattern );
        i = idxOld + aOldPattern.length();
      }
      result.append( aInput.substring(i) );
      return result.toString();
    }  // replaceLanguage

    private boolean openConnections() {

      boolean bOk = true;
      strError = new String();
      if (!bSetConnection) {
        try {
          if (conndbcenope == null)
            conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_BUSCA_CAMPOS");
        }
        catch(Exception excp) {
          strError = strError + "Msg=" + excp.getMessage() + "\r\n"; bOk = false;
        }

      }
      return bOk;
    } // openConnections

    private boolean closeConnections() {

      boolean bOk = true;
      strError = new String();

      if (!bSetConnection) {
        try {
          if (conndbcenope != null)
            refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_BUSCA_CAMPOS", conndbcenope);
        }
        catch(Exception excp) {
          strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false;
        }
        conndbcenope = null;
      }
      return bOk;
    } // closeConnections

    private boolean executeQuerys() throws GcqsQuerySystemException {

      try {

        Vector  vResultSetAux = new Vector (2);
        Vector  vResultSetQuery;

        Vector vQueryArgument   = null;
        Object oArgument        = null;
        int    nBindPosition              = 0;


        // INI QUERY
        // QUERY ARGUMENTS
        vQueryArgument = (Vector)vArguments.get(0);

        // Both values are numeric strings parsed as Double and truncated, so "12.9" binds 12.
        // Index 0 is the state for the subquery and index 1 the ID_RELA_EV_ACT.
        if (vQueryArgument.size() != 2) {
          throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        }

        nBindPosition++;
        oArgument = vQueryArgument.get(0);
        ps0.setLong (nBindPosition, new Double                 ((String)oArgument).longValue());

        nBindPosition++;
        oArgument = vQueryArgument.get(1);
        ps0.setLong (nBindPosition, new Double                 ((String)oArgument).longValue());

        vResultSetQuery = new Vector (2);
        vResultSetQuery.add(0, "CENOPE_QRY_RELA_OBT_DATOS_COMUNES");
        vResultSetQuery.add(1, ps0.executeQuery());
        vResultSetAux.add(0, vResultSetQuery);

        // END QUERY

        // INI QUERY
        // QUERY ARGUMENTS
        vQueryArgument = (Vector)vArguments.get(1);
        // Positions restart at 1 for the second statement.
        nBindPosition = 0;

        // The block holds the format string at 0, the argument to CENBDT_F_SRV_TO_USR_DATE at 1
        // and the branch flag at 2, and it is bound in reverse order. For ["DD/MM/YYYY","5","1"],
        // the flag 1 selects the converted branch with argument 5 and format 'DD/MM/YYYY'.
        if (vQueryArgument.size() != 3) {
          throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        }

        nBindPosition++;
        oArgument = vQueryArgument.get(2);
        ps1.setLong (nBindPosition, new Double                 ((String)oArgument).longValue());

        nBindPosition++;
        oArgument = vQueryArgument.get(1);
        ps1.setLong (nBindPosition, new Double                 ((String)oArgument).longValue());

        nBindPosition++;
        oArgument = vQueryArgument.get(0);
        // The same format string fills both the third and the fourth placeholder, so either DECODE
        // branch formats the same way.
        ps1.setString              (nBindPosition, (String)oArgument);

        nBindPosition++;
        oArgument = vQueryArgument.get(0);
        ps1.setString              (nBindPosition, (String)oArgument);

        // If the first query ran but this one fails, vResultSet keeps its earlier value and the
        // first result set is only released by the next closeStatements.
        vResultSetQuery = new Vector (2);
        vResultSetQuery.add(0, "CENOPE_QRY_COMUN_SYSDATE_FMTO");
        vResultSetQuery.add(1, ps1.executeQuery());
        vResultSetAux.add(1, vResultSetQuery);

        // END QUERY

        vResultSet = vResultSetAux;
        return                                      true;



        }
        catch(SQLException sqlex) {
          throw                                       new GcqsQuerySystemException                                       (-1L, sqlex.toString());
      }

    catch(GcqsQuerySystemException ex) {
      throw ex;

    }
      catch(Exception ex) {
        // Parse failures such as a NumberFormatException from new Double, or a non-String
        // argument, become code -2.
        throw                                       new GcqsQuerySystemException(-2L,
      ex.toString());

      }

    } //executeQuerys
}
