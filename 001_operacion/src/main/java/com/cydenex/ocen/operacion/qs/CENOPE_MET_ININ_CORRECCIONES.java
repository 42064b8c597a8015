/*
 * Runs two related SELECTs for one incident on the "dbcenope" connection. A header query reads
 * three plan description columns from CENOPE_ININ_INCIDENCIAS, and a second query lists the
 * incident's corrective actions joined with user descriptions, ordered by NUM_ORDEN. Each execute
 * closes both earlier statements and any pooled connection, prepare checks for two argument blocks
 * and prepares both statements, and executeQuerys binds each block and stores [name, ResultSet]
 * pairs at positions 0 and 1 of vResultSet. getResultSet maps the two query names to those
 * positions. Connections come from the shared Pool unless setConnection supplies one, which is
 * then kept and never freed here.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;

import java.util.Vector;

public class CENOPE_MET_ININ_CORRECCIONES implements isf.domain.gcqs.IExecutorMethod
{

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  /**
   * Upper-cased language from init, passed to replaceLanguage as the replacement for the LAN_i18N
   * token.
   */
  private String strLanguageUser = null;
  private java.sql.PreparedStatement stmtCabecera = null;
  private java.sql.PreparedStatement stmtAcciones = null;
  private Pool refPool = Pool.getInstance();
  private java.sql.Connection conndbcenope = null;

  /**
   * init must run before any execute, because prepare uses strLanguageUser and the argument-taking
   * execute does not set it.
   */
  public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    this.strMethodName = strMethod;
    this.strLanguageUser=strLanguage.toUpperCase();
    this.vArguments = vArgumentValues;
  }

  /**
   * Null is ignored. A non-null connection first causes any pooled connection to be returned, then
   * replaces it and switches pool handling off.
   */
  public void setConnection(java.sql.Connection conn)
  {
    if( conn != null )
    {
      closeConnections();
      this.conndbcenope = conn;
      this.bSetConnection = true;
    }
  }

  /**
   * Two entries, one per query, both 0.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(2);

    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));

    return vMaxNumberOfRecords;
  }

  /**
   * Header results sit at index 0 and action results at index 1; any other name gives
   * NameNotFoundException code 13. Only meaningful after a successful execute.
   */
  public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
  {
    if( strQueryName.equals("CENOPE_QRY_ININ_CORRECCIONES_A_P_Y_S_A") )
      return (java.sql.ResultSet)((Vector)this.vResultSet.get(0)).get(1);
    else if( strQueryName.equals("CENOPE_QRY_ININ_CORRECCIONES_AC_COR") )
      return (java.sql.ResultSet)((Vector)this.vResultSet.get(1)).get(1);
    else
      throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws isf.util.GcqsQuerySystemException
  {
    return this.execute( java.sql.ResultSet.TYPE_FORWARD_ONLY );
  }

  /**
   * Closing both statements first also closes their previous ResultSets. An SQLException is
   * wrapped with code -1.
   */
  public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
  {
    try
    {
      this.closeStatements();
      this.prepare(nBrowseMode);
      return this.executeQuerys();
    }
    catch(isf.util.GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(java.sql.SQLException ex)
    {
      throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
  {
    return this.execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * The method name and argument blocks are swapped in between cleanup and prepare.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException
  {
    try
    {
      this.closeStatements();
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      this.prepare(nBrowseMode);
      return this.executeQuerys();
    }
    catch(isf.util.GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(java.sql.SQLException ex)
    {
      throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults()
  {
    return this.vResultSet;
  }

  public void closeStatements() throws java.sql.SQLException
  {
    this.strError = new String();
    boolean bError = false;

    try
    {
      if( this.stmtCabecera != null )
        this.stmtCabecera.close();
    }
    catch(java.sql.SQLException sqlex)
    {
      this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    this.stmtCabecera = null;
    // Each statement is closed in its own try, so a failure on the first still closes and clears
    // the second; all messages accumulate in strError.
    try
    {
      if( this.stmtAcciones != null )
        this.stmtAcciones.close();
    }
    catch(java.sql.SQLException sqlex)
    {
      this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    this.stmtAcciones = null;

    // Saved because closeConnections resets strError; the joined text goes into a single
    // SQLException if any step failed.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if( bError || !bConnOk )
      throw new java.sql.SQLException(this.strError);
  }

  private void prepare(int nBrowseMode)
    throws java.sql.SQLException, isf.util.GcqsQuerySystemException
  {
    // One argument block per statement: block 0 for the header query, block 1 for the actions
    // query.
    if( this.vArguments.size() != 2 )
      throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    if( !openConnections() )
      throw new java.sql.SQLException(this.strError);

	String sQueryToken0="SELECT DES_PLAN_PREL AS \"D_PRELIMINAR\",   DES_PLAN_FINAL AS \"D_FINAL\",   DES_PLAN_NOTES AS \"D_NOTES\"   FROM CENOPE_ININ_INCIDENCIAS   WHERE ID_INCIDENCIA = ?";
    sQueryToken0=CENOPE_MET_ININ_CORRECCIONES.replaceLanguage(sQueryToken0,"LAN_i18N",this.strLanguageUser);
    this.stmtCabecera = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
    this.stmtCabecera.setMaxRows(0);

	// Takes three parameters. The first two go to CENBDT_F_SRV_TO_USR_DATE together with
	// FEC_HOR_PLAZO_EJEC_TS, once returned as a value and once formatted as 'DD/MM/YYYY HH24.MI'.
	// The third selects the incident.
	String sQueryToken1="SELECT TACOR.COD_USU_RESPON AS \"COD_USU\" ,   TUSU.DESCRIPCION AS \"USUARIO\" ,   TACOR.DES_ACCION AS \"D_ACCION\" ,   CENBDT_F_SRV_TO_USR_DATE (TACOR.FEC_HOR_PLAZO_EJEC_TS, ? ) AS \"PLAZO_EJEC\" ,   TO_CHAR ( CENBDT_F_SRV_TO_USR_DATE(TACOR.FEC_HOR_PLAZO_EJEC_TS, ? ) , 'DD/MM/YYYY HH24.MI' ) AS PLAZO_EJEC_INFORME ,   TACOR.OPTIMIST_LOCK AS \"OL\" ,   TACOR.ID_ACC_CORR AS \"ID\" ,   TACOR.IND_ENVIADO AS \"ENVIADO\" ,   TACOR.NUM_ORDEN AS \"N_ORDEN\"   FROM CENOPE_ININ_INCIDENCIAS TININ , CENOPE_ININ_ACC_CORR TACOR , CENBDT_V_USUARIOS TUSU   WHERE TININ.ID_INCIDENCIA = ? AND TININ.ID_INCIDENCIA = TACOR.ID_INCIDENCIA   AND TACOR.COD_USU_RESPON = TUSU.CODIGO   ORDER BY TACOR.NUM_ORDEN ASC";
    sQueryToken1=CENOPE_MET_ININ_CORRECCIONES.replaceLanguage(sQueryToken1,"LAN_i18N",this.strLanguageUser);
    this.stmtAcciones = conndbcenope.prepareStatement(sQueryToken1,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
    this.stmtAcciones.setMaxRows(0);
  }

// Replaces every occurrence of aOldPattern in aInput with aNewPattern
public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern)
{
  // An empty pattern returns the input unchanged; without this check indexOf would match at the
  // same index forever.
  if ( aOldPattern.equals ("") )
    return aInput;

  StringBuffer result = new StringBuffer();
  int startIdx = 0;
  int idxOld = 0;
  // Scanning resumes after each match, so inserted text is never rescanned. Example: ("aXbX", "X",
  // "YY") appends "a"+"YY" and moves to 2, appends "b"+"YY" and moves to 4, then appends the empty
  // tail, giving "aYYbYY".
  while ( (idxOld = aInput.indexOf (aOldPattern, startIdx )) >= 0 )
  {
    result.append ( aInput.substring (startIdx, idxOld) );
    result.append ( aNewPattern );
    startIdx = idxOld + aOldPattern.length();
  }
  result.append (aInput.substring ( startIdx ));
  return result.toString();
}

  private boolean openConnections()
  {
    boolean bOk = true;
    this.strError = new String();

    // With an adopted connection no fetch happens and the method reports success.
    if( !this.bSetConnection ) {
    try
    {

      if (this.conndbcenope == null)
        this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_ININ_CORRECCIONES");
    }
    catch(Exception excp)
    {
      this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
      bOk = false;
    }
    }
    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;
    this.strError = new String();

    // Adopted connections are left open and kept in the field.
    if( !this.bSetConnection ) {
    try
    {
      if (this.conndbcenope != null)
        this.refPool.freeConnection("dbcenope", "CENOPE_MET_ININ_CORRECCIONES", this.conndbcenope );
    }
    catch(Exception excp)
    {
      this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
      bOk = false;
    }

    this.conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys()
    throws isf.util.GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(2);

      Vector vQueryArgument = (Vector)this.vArguments.get(0);

      // Block 0 must hold a single value, the incident id.
      if( vQueryArgument.size() != 1 )
        throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");


			// Parsed through Double and truncated, so "15.7" binds 15; bad text fails as a runtime
			// exception mapped to code -2.
			this.stmtCabecera.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

      Vector vResultSetQuery = new Vector(2);

      vResultSetQuery.add(0, "CENOPE_QRY_ININ_CORRECCIONES_A_P_Y_S_A");
      vResultSetQuery.add(1, this.stmtCabecera.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      Vector vQueryArgument1 = (Vector)this.vArguments.get(1);

      // Block 1 holds two values: index 0 is the incident id, and index 1 is passed twice to
      // CENBDT_F_SRV_TO_USR_DATE.
      if( vQueryArgument1.size() != 2 )
        throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");


			// Index 1 fills parameters 1 and 2, and index 0 fills parameter 3, matching their
			// order in the SQL text.
			this.stmtAcciones.setLong(1, new Double((String)vQueryArgument1.get(1)).longValue());
			this.stmtAcciones.setLong(2, new Double((String)vQueryArgument1.get(1)).longValue());
			this.stmtAcciones.setLong(3, new Double((String)vQueryArgument1.get(0)).longValue());

      Vector vResultSetQuery1 = new Vector(2);

      vResultSetQuery1.add(0, "CENOPE_QRY_ININ_CORRECCIONES_AC_COR");
      vResultSetQuery1.add(1, this.stmtAcciones.executeQuery());
      vResultSetAux.add(1, vResultSetQuery1);
      // Assigned only after both queries run. If block 1 is rejected, the header ResultSet already
      // opened is not stored and vResultSet keeps its previous value.
      this.vResultSet = vResultSetAux;
    }
    catch(java.sql.SQLException sqlex)
    {
      throw new isf.util.GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch(isf.util.GcqsQuerySystemException ex)
    {
      // Rethrown unchanged to keep its own code instead of the -2 from the generic catch.
      throw ex;
    }
    catch(Exception ex)
    {
      throw new isf.util.GcqsQuerySystemException(-2L, ex.toString());
    }

    return true;
  }

}
