/*
 * Runs one fixed Oracle query that lists incidences with IND_FACTURACION = 1 whose start time
 * falls inside a range given by the caller, and returns the open ResultSet through
 * IExecutorMethod. init stores the method name, the language and the argument blocks. Each execute
 * first releases the previous statement and pooled connection, then prepare builds the statement
 * and executeQuerys binds the two range strings and runs it. The connection comes from the
 * "dbcenope" pool unless setConnection supplied one, in which case the caller owns it and it is
 * never freed to the pool.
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

public  class CENOPE_MET_INTERFASE_LIQUIDACIONES implements IExecutorMethod {

	  /**
	   * Error text built by the open and close helpers; each helper resets it, so it holds only
	   * the latest failure and becomes the message of the SQLException thrown by prepare or
	   * closeStatements.
	   */
	  private String strError = null;
	  private String strMethodName = null;
	  private Vector vArguments = null;
	  private Vector vResultSet = null;
	  /**
	   * Becomes true once setConnection receives a non-null connection; after that openConnections
	   * and closeConnections do nothing, so the external connection is neither replaced nor freed.
	   */
	  private boolean bSetConnection = false;
	  private String strLanguageUser = null;
	  /**
	   * The only statement; it is closed and rebuilt on every execute.
	   */
	  private PreparedStatement ps0 = null;
	  private Pool refPool = Pool.getInstance();
	  private Connection conndbcenope = null;
	
	  public void init(String strMethod, Vector vArgumentValues,
	      long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
	    strMethodName = strMethod;
	    // Quotes are doubled because replaceLanguage splices this text into the SQL literal
	    // 'LAN_i18N'; for example "es" becomes "ES".
	    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
	    vArguments = vArgumentValues;
	  }

	  public void setConnection(Connection conn) {
	    if(conn!=null) {
	      // A pooled connection still held is given back first, while bSetConnection is still
	      // false; once the flag is set, closeConnections would skip it.
	      closeConnections();
	      conndbcenope = conn;
	      bSetConnection = true;
	    }
	  }

	  public Vector getMaxNumberOfRecords() {
	    Vector vMaxNumberOfRecords = new Vector(1);
	    // Zero matches setMaxRows(0) in prepare, which JDBC reads as no row limit.
	    vMaxNumberOfRecords.add(0, new Integer(0));
	    return vMaxNumberOfRecords;
	  }

	  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
	    // Valid only after a successful execute, because vResultSet is null before then. Element 1
	    // of the first pair is the ResultSet that executeQuerys stored.
	    if(strQueryName.equals("CENOPE_QRY_INTERFASE_LIQUIDACIONES"))
	      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
	    else
	      throw new NameNotFoundException(13L, strQueryName);
	  }

	  public boolean execute() throws GcqsQuerySystemException {
	    return execute(ResultSet.TYPE_FORWARD_ONLY);
	  }
	  
	  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
	    try {
	      // Closes the last run's statement and, in pooled mode, returns its connection, so
	      // prepare always starts fresh; a close failure aborts the run with code -1.
	      closeStatements();
	      prepare(nBrowseMode);
	      return executeQuerys();
	    } catch (GcqsQuerySystemException ex) {
	      throw ex;
	    } catch (java.sql.SQLException ex) {
	      throw new GcqsQuerySystemException(-1L, ex.toString());
	    }
	  }
	  
	  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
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
	    } catch (java.sql.SQLException ex) {
	      throw new GcqsQuerySystemException(-1L, ex.toString());
	    }
	  }
	  
	  public Vector getResults(){
	    return vResultSet;
	  }

	  public void closeStatements() throws SQLException {
	    strError = new String();
	    boolean bError = false;

	    // A close failure is recorded rather than thrown, so the connection below is still
	    // released.
	    try { if(ps0!=null) ps0.close(); } catch(SQLException sqlex) { strError+= "Msg=" + sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";bError = true; }
	    ps0 = null;
	    // closeConnections resets strError, so the statement error is saved here and prepended
	    // afterwards to keep both messages.
	    String strStmtError = strError;
	    boolean bConnOk = closeConnections();
	    strError = strStmtError + strError;
	    if(bError || !bConnOk) throw new SQLException(strError);
	  }

	  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
	    // The method holds a single query, so exactly one argument block is accepted.
	    if(!(vArguments.size()==1))throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
	    if(!openConnections()) throw new SQLException(strError);

	    {
	      // Both placeholders are inclusive bounds parsed by TO_DATE with 'YYYYMMDDHH24.MI.SS'.
	      // Motives and tollers use outer joins (+), so an incidence with neither still appears
	      // with blank descriptions, but a missing state row drops the incidence. That format
	      // yields 16 characters, so LPAD(...,16) leaves a full timestamp unchanged and turns a
	      // null into 16 blanks.
	      String sQueryToken0="SELECT    A.ID_SUIN_INCIDENCIAS , "+
	        "   A.OPTIMIST_LOCK , "+
	        "   LPAD ( A.COD_NODO_ASOCIADO , 10 ) AS COD_NODO_ASOCIADO , "+
	        "   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_NODO_ASOCIADO , "+
	        "   A.COD_SUIN_USU , "+
	        "   A.ID_SUIN_ESTADO , "+
	        "   CENBDT_TRASLATE_TEXT (B.DES_ESTADO, 'LAN_i18N') AS DES_ESTADO, "+
	        "   LPAD ( NVL ( TO_CHAR ( A.FEC_HOR_INI_TS , 'YYYYMMDDHH24.MI.SS' ) , ' ' ) , 16 ) AS FEC_HOR_INI_TS , "+
	        "   LPAD ( NVL ( TO_CHAR ( A.FEC_HOR_FIN_TS , 'YYYYMMDDHH24.MI.SS' ) , ' ' ) , 16 ) AS FEC_HOR_FIN_TS , "+
	        "   LPAD ( NVL ( TO_CHAR ( A.ID_TOLLER ) , ' ' ) , 10 ) AS ID_TOLLER , "+
	        "   D.DES_TOLLER , "+
	        "   RPAD ( NVL ( A.COD_MOTIVO , ' ' ) , 8 ) AS COD_MOTIVO , "+
	        "   CENBDT_TRASLATE_VIEWID('O1U', 'DES', A.COD_MOTIVO, 'LAN_i18N') AS DES_CORT_MOTIVOS , "+
	        "  RPAD ( NVL ( A.DES_COMENTARIO , ' ' ) , 200 ) AS DES_COMENTARIO , "+
	        "   A.IND_FACTURACION , "+
	        "   A.COD_USUARIO , "+
	        "  LPAD ( NVL ( TO_CHAR ( A.NUM_VALOR ) , ' ' ) , 18 ) AS NUM_VALOR , "+
	        "   A.FEC_HOR_SOLICITUD_TS "+ 
	        "  FROM "+
	        "  CENOPE_SUIN_INCIDENCIAS A , "+
	        "  CENOPE_SUIN_ESTADOS B , "+
	        "  CENBDT_V_SUIN_MOTIVOS C , "+
	        "  CENBDT_V_TOLLERS D "+ 
	        "  WHERE "+
	        "   ( A.FEC_HOR_INI_TS >= TO_DATE ( ? , 'YYYYMMDDHH24.MI.SS' ) AND A.FEC_HOR_INI_TS <= TO_DATE ( ? , 'YYYYMMDDHH24.MI.SS' ) ) AND "+
	        "   A.IND_FACTURACION = 1 AND "+
	        "  A.ID_SUIN_ESTADO = B.ID_SUIN_ESTADO AND "+
	        "  A.COD_MOTIVO = C.CODIGO ( + ) AND "+
	        "  A.ID_TOLLER = D.COD_TOLLER ( + ) "+
	        "  ORDER BY FEC_HOR_INI_TS DESC";


	      // Each 'LAN_i18N' marker, including those inside the translation function calls, becomes
	      // the user's language before the statement is prepared.
	      sQueryToken0 = CENOPE_MET_INTERFASE_LIQUIDACIONES.replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
	      ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	      ps0.setMaxRows(0); 
	    }
	  } // prepare

	    public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern) {

	      // An empty pattern would match at every index without advancing, so the input is
	      // returned untouched.
	      if (aOldPattern.equals ("")) {
	              return aInput;
	      }

	      StringBuffer result = new StringBuffer ();

	      int startIdx = 0;
	      int idxOld = 0;
	      // Copies the text between non-overlapping matches from left to right; "x LAN_i18N y
	      // LAN_i18N" with "FR" gives "x FR y FR".
	      while ((idxOld = aInput.indexOf (aOldPattern, startIdx)) >= 0) {
	              result.append (aInput.substring (startIdx, idxOld));
	              result.append (aNewPattern);

	              startIdx = idxOld + aOldPattern.length ();
	      }
	      // Appends the tail after the last match, or the whole input when nothing matched.
	      result.append (aInput.substring (startIdx));
	      return result.toString ();
	}

	  /**
	   * openConnections
	   */
	  private boolean openConnections() {
	    boolean bOk = true;
	    strError = new String();
	    if(!bSetConnection) {
	      try {
	        // Borrows only when no connection is held, so a second open without a close reuses the
	        // same connection.
	        if(conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_LIQUIDACIONES");
	      } catch (Exception excp) { strError+= "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
	    }
	    return bOk;
	  }
	
	  /**
	   * closeConnections
	   */
	  private boolean closeConnections() {
	    boolean bOk = true;
	    strError = new String();
	    if(!bSetConnection) {
	      try {
	        if(conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_LIQUIDACIONES", conndbcenope);
	      } catch (Exception excp) { strError+= "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
	      // Cleared even when freeConnection failed, so the next open borrows a new connection.
	      conndbcenope = null;
	    }
	    return bOk;
	  }
	
	  private boolean executeQuerys() throws GcqsQuerySystemException {
	    try {
	      Vector vResultSetAux = new Vector(1);
	      Vector vQueryArgument = null;
	      Vector vResultSetQuery = null;

	      {
	        vQueryArgument = (Vector)vArguments.get(0);
	        // The block must hold exactly two String values: the start and the end of the range.
	        if(!(vQueryArgument.size()==2))throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
	        ps0.setString(1, (String)vQueryArgument.get(0));
	        ps0.setString(2, (String)vQueryArgument.get(1));
	        vResultSetQuery = new Vector(2);
	        vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_LIQUIDACIONES");
	        // The pair is [query name, open ResultSet]; the result set lives only until ps0 is
	        // closed by the next execute or closeStatements.
	        vResultSetQuery.add(1, ps0.executeQuery());
	        vResultSetAux.add(0, vResultSetQuery);
	      }
	      vResultSet = vResultSetAux;
	    } catch(java.sql.SQLException sqlex) {
	      throw new GcqsQuerySystemException(-1L, sqlex.toString());
	    } catch(GcqsQuerySystemException ex) {
	      throw ex;
	    } catch(Exception ex) {
	      // Any other failure, such as a ClassCastException for an argument that is not a String,
	      // is reported with code -2.
	      throw new GcqsQuerySystemException(-2L, ex.toString());
	    }
	    return true;
	  }

	}
