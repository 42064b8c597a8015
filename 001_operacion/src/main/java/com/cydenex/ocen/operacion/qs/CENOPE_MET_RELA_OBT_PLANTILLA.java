/*
 * Runs two read-only SQL queries for one call and returns their open result sets by query name. A
 * caller calls init, or the execute overload that takes a method name and arguments, and may call
 * setConnection first. Each execute first closes the previous statements, then prepare gets a
 * connection and builds both statements, then executeQuerys binds the first query's values and
 * runs both. The results are stored in vResultSet as name and ResultSet pairs. A pooled connection
 * is returned in closeStatements, but a connection given through setConnection is never freed
 * here.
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
import java.util.Vector;

public class CENOPE_MET_RELA_OBT_PLANTILLA implements IExecutorMethod
{
  private String strError;
  private String strMethodName;

  private Vector vArguments;
  private Vector vResultSet;

  /**
   * Becomes true once a caller supplies a connection and is never reset, so from then on
   * openConnections and closeConnections leave conndbcenope untouched.
   */
  private boolean bSetConnection;

  private String strLanguageUser;

  private PreparedStatement ps0;
  private PreparedStatement ps1;

  private Pool refPool;
  private Connection conndbcenope;


  public CENOPE_MET_RELA_OBT_PLANTILLA()
  {
    strError = null;
    strMethodName = null;

    vArguments = null;
    vResultSet = null;

    bSetConnection = false;

    strLanguageUser = null;

    ps0 = null;
    ps1 = null;

    refPool = null;
    conndbcenope = null;

    refPool = Pool.getInstance();
  }


  public void init(
    String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;

    // A null language throws NullPointerException here. The upper-cased code is later put into the
    // SQL text of both queries in place of the LAN_i18N marker.
    strLanguageUser = strLanguage.toUpperCase();

    // Asignar los valores de los argumentos a las variables miembro
    // con las que accedemos a ellos a lo largo de la clase
    vArguments = vArgumentValues;
  }


  public void setConnection(Connection conn)
  {
    // En qué conexión de las disponibles se va a ejecutar la consulta
    if (conn != null) {
      // While the connection is still pooled, this hands it back before the reference is replaced.
      // After the first supplied connection it does nothing, so a later connection simply
      // overwrites the earlier one.
      closeConnections();

      conndbcenope = conn;
      bSetConnection = true;
    }
  }


  public Vector getMaxNumberOfRecords()
  {
    // Always returns two zero entries, which fits the setMaxRows(0) calls in prepare.
    Vector vMaxNumberOfRecords = new Vector(2);

    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));

    return vMaxNumberOfRecords;
  }


  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // execute must have succeeded first, because vResultSet stays null until then. Entry 0 holds
    // the first query and entry 1 the second, each as a name and ResultSet pair, and any other
    // name raises code 13.
    if (strQueryName.equals("CENOPE_QRY_RELA_OBT_DATOS_PROPIOS"))
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    else if (strQueryName.equals("CENOPE_QRY_RELA_OBT_VAL_ENUM"))
      return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
    else
      throw new NameNotFoundException(13L, strQueryName);
  }


  public boolean execute() throws GcqsQuerySystemException
  {
    return this.execute (ResultSet.TYPE_FORWARD_ONLY);
  }


  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try {
      // Closing also returns a pooled connection, so prepare fetches a fresh one. If closing
      // fails, the SQLException becomes code -1 and no query runs.
      closeStatements();
      prepare(nBrowseMode);

      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }


  public boolean execute(String strMethod, Vector vArgumentsParam)
    throws GcqsQuerySystemException
  {
    return this.execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
    throws GcqsQuerySystemException
  {
    try {
      closeStatements();

      // These values replace the ones stored by init for this call and for any later call to the
      // no-argument execute.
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


  public Vector getResults()
  {
    return vResultSet;
  }


  public void closeStatements() throws SQLException
  {
    strError = new String();
    boolean bError = false;

    try { if (ps0 != null) ps0.close(); } catch (SQLException sqlex) {
      strError += new String("Msg=" + sqlex.getMessage() + ", Error code=" +
        sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
      bError = true;
    }

    ps0 = null;

    try { if (ps1 != null) ps1.close(); } catch (SQLException sqlex) {
      strError += new String("Msg=" + sqlex.getMessage() + ", Error code=" +
        sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
      bError = true;
    }

    ps1 = null;

    // closeConnections resets strError itself, so the statement errors are saved first and joined
    // back afterwards. Both kinds of failure end up in one message.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }


  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // vArguments must hold exactly one argument block per query: block 0 for the first query and
    // block 1 for the second.
    if (vArguments.size() != 2)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    if (!openConnections())
      throw new SQLException(strError);


    /* Query <CENOPE_QRY_RELA_OBT_DATOS_PROPIOS> */

    String sQueryToken0 = "SELECT ID_RELA_DATOS_PROPIOS AS ID_RELA_DATOS_PROPIOS ,    CENOPE_RELA_DATOS_PROPIOS.OPTIMIST_LOCK AS OPTIMIST_LOCK ,    NUM_ORDEN AS NUM_ORDEN ,    DES_CAMPO_PROPIO AS DES_CAMPO_PROPIO ,    COD_TIPO_CAMPO AS COD_TIPO_CAMPO ,    " +
                     "(CENBDT_TRASLATE_VIEWID('I02', 'DES', CENOPE_RELA_DATOS_PROPIOS.COD_TIPO_CAMPO, 'LAN_i18N')) AS DES_TIPO_CAMPO ,    COD_TIPO_ENUM AS COD_TIPO_ENUM ,    CENBDT_TRASLATE_TEXT (CENBDT_V_TIPOS_ENUMERADOS.DESCRIPCION, 'LAN_i18N') AS DES_TIPO_ENUM ,    CENOPE_RELA_DATOS_PROPIOS.COD_UNIDAD AS COD_UNIDAD ,    CENBDT_UNIDAD_IDIOMA.ARV_UNIDAD AS DES_UNIDAD ," +
                     "    CENOPE_RELA_DATOS_PROPIOS.IND_DESCRIPCION AS IND_DESCRIPCION," +
                     "    CENOPE_RELA_DATOS_PROPIOS.IND_OBLIGATORIO," +
                     "    NVL((SELECT IND_MODIFICABLE    FROM CENOPE_RELA_CONF_DATOS_ESTADOS    WHERE TIPO_DATO = 'P'    AND ID_RELA_DATOS = ID_RELA_DATOS_PROPIOS    AND ID_APUNTES_ESTADOS = ? ), 0) AS IND_MODIFICABLE," +
                     "    (SELECT RTRIM (XMLAGG (XMLELEMENT (E,ID_PERFIL_NODE || ',')).EXTRACT ('//text()'), ',') ID_PERFIL_NODE    FROM CENOPE_RELA_DATO_PROPIO_PERFIL PERFIL    WHERE    PERFIL.ID_RELA_DATOS_PROPIOS = CENOPE_RELA_DATOS_PROPIOS.ID_RELA_DATOS_PROPIOS) AS ID_PERFIL_NODE," +
                     "    (SELECT RTRIM (XMLAGG (XMLELEMENT (E,DES_PERFIL_NODE || ',')).EXTRACT ('//text()'), ',') DES_PERFIL_NODE    FROM CENOPE_RELA_DATO_PROPIO_PERFIL PERFIL, CENBDT_SYP_PERFIL_NODE    WHERE    PERFIL.ID_RELA_DATOS_PROPIOS = CENOPE_RELA_DATOS_PROPIOS.ID_RELA_DATOS_PROPIOS    AND CENBDT_SYP_PERFIL_NODE.ID_PERFIL_NODE = PERFIL.ID_PERFIL_NODE) AS DES_PERFIL_NODE," +
                     "   IN_REPERIBILITA, CENOPE_RELA_DATOS_PROPIOS.NAME_SGM, CENOPE_RELA_DATOS_PROPIOS.IND_CODIGO, ORDEN_DEPENDIENTE    FROM CENOPE_RELA_DATOS_PROPIOS ,    CENBDT_V_TIPOS_ENUMERADOS ,    CENBDT_UNIDAD_IDIOMA    WHERE ID_RELA_EV_ACT = ?    AND CENOPE_RELA_DATOS_PROPIOS.COD_TIPO_ENUM = CENBDT_V_TIPOS_ENUMERADOS.CODIGO ( + )    AND CENOPE_RELA_DATOS_PROPIOS.COD_UNIDAD = CENBDT_UNIDAD_IDIOMA.COD_UNIDAD ( + )    AND (CENBDT_UNIDAD_IDIOMA.COD_IDIOMA IS NULL OR CENBDT_UNIDAD_IDIOMA.COD_IDIOMA = 'LAN_i18N')   ORDER BY NUM_ORDEN";
    // Single quotes in the language are doubled first, so a code like O'X becomes 'O''X' inside
    // the SQL literals. Every marker is replaced, not just the first.
    sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", replaceLanguage(strLanguageUser, "'", "''"));

    // This statement uses the browse mode, and so does ps1.
    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // Zero means no row limit in JDBC.
    ps0.setMaxRows(0);

    /* Query <CENOPE_QRY_RELA_OBT_VAL_ENUM> */

    String sQueryToken1 = "SELECT TIPO AS TIPO,   CODIGO AS CODIGO,   CENBDT_TRASLATE_TEXT (DESCRIPCION, 'LAN_i18N') AS DESCRIPCION   FROM CENBDT_V_VALORES_ENUMERADOS   WHERE ? = 1 OR   TIPO in (";
    sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", replaceLanguage(strLanguageUser, "'", "''"));

    Vector vQueryArgument = (Vector) vArguments.get(1);

    if (vQueryArgument.size() != 2)
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

    // The flag records which cast is being tried, so a ClassCastException maps to code 12 when the
    // first value is not a String and to code 11 when the second is not a String array.
    boolean bArrayExpected = false;

    try {
      bArrayExpected = false;
      String strArgument0 = (String) vQueryArgument.get(0);
      bArrayExpected = true;

      String[] astrArgument1 = (String[]) vQueryArgument.get(1);
      if (astrArgument1.length == 0)
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");

      StringBuffer sbQuery1 = new StringBuffer(sQueryToken1);
      // For three values this appends "?, ?, ?" and then " )", giving "TIPO in (?, ?, ? )".
      for (int i = 0; i < astrArgument1.length; i++)
        sbQuery1.append(i == 0 ? "?" : ", ?");
      sbQuery1.append(" )");

      ps1 = conndbcenope.prepareStatement(sbQuery1.toString(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      ps1.setMaxRows(0);
      ps1.setString(1, strArgument0);
      // Parameter 1 is the "? = 1" switch, so element i goes to position i + 2, and three values
      // fill positions 2, 3 and 4.
      for (int i = 0; i < astrArgument1.length; i++)
        ps1.setString(i + 2, astrArgument1[i]);
    } catch (ClassCastException ex) {
      throw new GcqsQuerySystemException((bArrayExpected ? 11L : 12L),
        (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
    }

  }


  /**
   * Replaces every non-overlapping literal occurrence from left to right, with no regular
   * expressions. For example, replacing ' with '' turns a'b' into a''b''. An empty pattern returns
   * the input unchanged, because indexOf would otherwise keep matching at startIdx without moving
   * forward.
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
  {
    if (aOldPattern.equals(""))
      return aInput;
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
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

    // A connection is taken from the pool only when none was supplied and none is held yet. A
    // failure is recorded in strError and reported as false, which makes prepare throw.
    if (!bSetConnection) {
      try {
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_OBT_PLANTILLA");
      } catch (Exception excp) {
        strError += new String("Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }
    }

    return bOk;
  }


  private boolean closeConnections()
  {
    boolean bOk = true;

    strError = new String();

    if (!bSetConnection) {
      try {
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_OBT_PLANTILLA", conndbcenope);
      } catch (Exception excp) {
        strError += new String("Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }

      // The reference is cleared even if freeing failed, so the next openConnections asks the pool
      // for a new connection.
      conndbcenope = null;
    }

    return bOk;
  }


  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try {
      Vector vResultSetAux = new Vector(2);


      /* Query <CENOPE_QRY_RELA_OBT_DATOS_PROPIOS> */
      Vector vQueryArgument = (Vector) vArguments.get(0);
      if (vQueryArgument.size() != 2)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      // Each value is parsed as a Double and truncated, so "12.0" gives 12 and "12.7" gives 12,
      // while text that is not a number raises code -2. This first value fills the
      // ID_APUNTES_ESTADOS placeholder in the IND_MODIFICABLE subquery, and the second value fills
      // ID_RELA_EV_ACT.
      ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
      ps0.setLong(2, (new Double((String) vQueryArgument.get(1))).longValue());
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_RELA_OBT_DATOS_PROPIOS");
      vResultSetQuery.add(1, ps0.executeQuery());

      vResultSetAux.add(0, vResultSetQuery);


      /* Query <CENOPE_QRY_RELA_OBT_VAL_ENUM> */
      Vector vResultSetQuery1 = new Vector(2);
      vResultSetQuery1.add(0, "CENOPE_QRY_RELA_OBT_VAL_ENUM");
      vResultSetQuery1.add(1, ps1.executeQuery());

      vResultSetAux.add(1, vResultSetQuery1);


      // The field is assigned only after both queries have run, so it never holds just one of the
      // two results.
      vResultSet = vResultSetAux;

      return true;
    } catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } catch (Exception ex) { //capturar los acceso a argumentos inexistentes
      // This catches other failures such as a missing argument block, a value of the wrong type,
      // or a number that cannot be parsed.
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
