/*
 * Runs one parameterized query that returns the state history rows for one ID_DEIN_DESCARGO value,
 * ordered by state time, with each state description passed through a translation function in the
 * user's language. Each execute call first closes the previous statement and releases the pooled
 * connection, then prepare opens a connection and builds the statement, and executeQuerys binds
 * the id and runs it. A connection given through setConnection replaces the pool and is never
 * released here. getResultSet must follow a successful execute.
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

public class CENOPE_MET_DEIN_DESCARGO_HISTOR implements IExecutorMethod {

  /**
   * Error text; openConnections, closeConnections and closeStatements each reset it on entry, so
   * it holds only the latest call's messages.
   */
  private String strError                 = null;
  private String strMethodName            = null;
  /**
   * One argument block: a Vector whose single element is a Vector holding one id string.
   */
  private Vector vArguments               = null;
  /**
   * One-element Vector holding a [query name, ResultSet] pair; null until the first successful
   * execute.
   */
  private Vector vResultSet               = null;
  /**
   * True once setConnection supplied a connection, which makes openConnections and
   * closeConnections no-ops so the caller keeps ownership.
   */
  private boolean bSetConnection          = false;
  private String strLanguageUser          = null;

  private PreparedStatement ps0           = null;

  private Pool refPool                    = Pool.getInstance();
  private Connection conndbcenope         = null;

  //Constructor de Clase
  public CENOPE_MET_DEIN_DESCARGO_HISTOR() {
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    this.strMethodName = strMethod;
    // Upper-cased and with single quotes doubled because prepare splices this value into a quoted
    // SQL literal instead of binding it, e.g. o'x becomes O''X.
    this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    this.vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    if(conn != null){
        // Runs before bSetConnection is set, so a pooled connection still held is returned to the
        // pool first.
        closeConnections();
        this.conndbcenope = conn;
        this.bSetConnection = true;
    }
  }
  public Vector getMaxNumberOfRecords()
  {
    // One entry for the single query, matching setMaxRows(0) in prepare.
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // The ResultSet sits at index 1 of the first pair in vResultSet.
    if (strQueryName.equals("CENOPE_QRY_DEIN_HISTDESC")) {
      return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
    }
    throw new NameNotFoundException(13L,strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  /**
   * nBrowseMode becomes the ResultSet type in prepareStatement; SQL errors are wrapped with code
   * -1 while argument errors keep their own codes.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }
  /**
   * The method name and arguments given here replace those from init and stay for later calls.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
  {
    try {
      closeStatements();
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }
  public Vector getResults()
  {
    return this.vResultSet;
  }

  public void closeStatements() throws SQLException
  {
    this.strError = new String();
    boolean bError = false;

    try {
      if(ps0 != null)
        ps0.close();      
    }
    catch (SQLException sqlex) {
      this.strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    this.ps0 = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (!bError && bConnOk)
      return;
    throw new SQLException(this.strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // Exactly one argument block is accepted, else code 6.
    if (this.vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    if (!openConnections()) {
        throw new SQLException(this.strError);
    }

    String sQueryToken0 = "SELECT A.ID_DEIN_DESCARGO," +
      "CENBDT_TRASLATE_TEXT(B.DES_ESTADO , 'LAN_i18N') DES_ESTADO," +
      " A.COD_USUARIO, C.DESCRIPCION AS DES_USUARIO, "+
      "  A.DES_COMENTARIO, A.FEC_HOR_ESTADO_TS AS FEC_HOR_ESTADO, A.IND_AUTORIZADO, A.OPTIMIST_LOCK    FROM CENOPE_DEIN_REL_EST_DESC A, CENOPE_DEIN_ESTADOS B, CENBDT_V_USUARIOS C" +
      "   WHERE A.ID_DEIN_DESCARGO = ?"+
      "   AND A.ID_DEIN_ESTADO = B.ID_DEIN_ESTADO"+
      "   AND A.COD_USUARIO = C.CODIGO (+)" +
      "   ORDER BY FEC_HOR_ESTADO";
    // Every LAN_i18N token becomes the user's language, so the function receives e.g. 'ES'.
    sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",this.strLanguageUser);
    ps0 = this.conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }

    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
        // An empty pattern would match at every index without advancing, so the input comes back
        // unchanged.
        if ( aOldPattern.equals("") ){
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // Search resumes after each match, so inserted text is never rescanned; "a X b X" with X
        // to ES gives "a ES b ES".
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append( aInput.substring(startIdx, idxOld) );
            result.append( aNewPattern );

            startIdx = idxOld + aOldPattern.length();
        }
        result.append( aInput.substring(startIdx) );
        return result.toString();
    }

  private boolean openConnections()
  {
    boolean bOk = true;
    this.strError = new String();
    // A caller-supplied connection needs no opening; otherwise the pool is asked only when none is
    // held.
    if(bSetConnection)
        return bOk;

    try {
      if(this.conndbcenope == null)
         this.conndbcenope = refPool.getConnection("dbcenope" ,"CENOPE_MET_DEIN_DESCARGO_HISTOR");
    }
    catch (Exception excp) {
      this.strError += "Msg="+excp.getMessage()+"\r\n";
      bOk = false;
    }
    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;
    this.strError = new String();
    if(this.bSetConnection)
        return bOk;

    try {
    	if(this.conndbcenope != null)
            refPool.freeConnection("dbcenope","CENOPE_MET_DEIN_DESCARGO_HISTOR", this.conndbcenope);
    }
    catch (Exception excp) {
      this.strError += "Msg="+excp.getMessage()+"\r\n";
      bOk = false;
    }
    // Cleared even when freeing fails, so the next openConnections asks the pool again.
    this.conndbcenope = null;
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);

      Vector vQueryArgument = (Vector)this.vArguments.get(0);
      if (vQueryArgument.size() != 1)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      // The id arrives as text, is parsed as a double and truncated: "42" and "42.9" both bind 42;
      // non-numeric text ends in code -2.
      this.ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());

      Vector vResultSetQuery = new Vector(2);

      vResultSetQuery.add(0, "CENOPE_QRY_DEIN_HISTDESC");
      vResultSetQuery.add(1, this.ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      this.vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
  }

}
