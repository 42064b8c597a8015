/*
 * Runs one fixed Oracle query over CENOPE_INGE_INDISP, joined through its tramo, detail and
 * incidence rows, that selects records overlapping a time window and pads columns to fixed widths,
 * and returns the open ResultSet through IExecutorMethod. init keeps the method name, the language
 * and the argument blocks. Each execute closes the previous statement and pooled connection,
 * prepare opens a connection and prepares the query, and executeQuerys converts four date strings
 * into Timestamps, binds them and runs the query. A connection passed to setConnection belongs to
 * the caller and is never freed to the "dbcenope" pool.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * 
 *	Query méthod to export INDISPONIBILIDADES (CENOPE QUERYMETHOD)
 *
 */
public class  CENOPE_MET_INTERFASE_SGMER implements IExecutorMethod {

	  /**
	   * Holds only the latest open or close failure, because each helper resets it; it becomes the
	   * message of the SQLException that prepare or closeStatements throws.
	   */
	  private String strError = null;
	  private String strMethodName = null;
	  private Vector vArguments = null;
	  private Vector vResultSet = null;
	  /**
	   * Once true, the helpers leave the connection alone: nothing is borrowed from the pool and
	   * nothing is freed.
	   */
	  private boolean bSetConnection = false;
	  private String strLanguageUser = null;
	  /**
	   * The single statement, rebuilt on each execute and closed by closeStatements.
	   */
	  private PreparedStatement ps0 = null;
	  private Pool refPool = Pool.getInstance();
	  private Connection conndbcenope = null;
	
	  public void init(String strMethod, Vector vArgumentValues,
	      long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
	    strMethodName = strMethod;
	    // The language code is spliced into quoted SQL text, so single quotes are doubled; "fr"
	    // becomes "FR".
	    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
	    vArguments = vArgumentValues;
	  }

	  public void setConnection(Connection conn) {
	    if(conn!=null) {
	      // Any pooled connection still held is freed before the flag is set, because afterwards
	      // closeConnections would skip it.
	      closeConnections();
	      conndbcenope = conn;
	      bSetConnection = true;
	    }
	  }

	  public Vector getMaxNumberOfRecords() {
	    Vector vMaxNumberOfRecords = new Vector(1);
	    // One entry for the one query; zero matches setMaxRows(0), which JDBC reads as no limit.
	    vMaxNumberOfRecords.add(0, new Integer(0));
	    return vMaxNumberOfRecords;
	  }

	  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
	    // Needs a prior successful execute, because vResultSet is null until executeQuerys assigns
	    // it.
	    if(strQueryName.equals("CENOPE_QRY_INTERFASE_SGMER"))
	      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
	    else
	      throw new NameNotFoundException(13L, strQueryName);
	  }

	  public boolean execute() throws GcqsQuerySystemException {
	    return execute(ResultSet.TYPE_FORWARD_ONLY);
	  }
	  
	  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
	    try {
	      // Frees the previous statement and pooled connection so prepare starts clean; a failure
	      // to close turns into code -1.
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

	    // A statement close error is noted but not thrown, so the connection below is still
	    // released.
	    try { if(ps0!=null) ps0.close(); } catch(SQLException sqlex) { strError+= "Msg=" + sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";bError = true; }
	    ps0 = null;
	    // closeConnections clears strError, so the statement message is kept here and joined in
	    // front of any connection message.
	    String strStmtError = strError;
	    boolean bConnOk = closeConnections();
	    strError = strStmtError + strError;
	    if(bError || !bConnOk) throw new SQLException(strError);
	  }

	  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
	    // Exactly one argument block is expected, matching the single query.
	    if(!(vArguments.size()==1))throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
	    if(!openConnections()) throw new SQLException(strError);

	    {
	      // A row qualifies when it starts in [p1, p2) or when it started at or before p3 and ends
	      // after p4. The correlated MAX keeps, for each COD_INDISP, only rows with its latest
	      // FEC_HOR_ENVIO_TS. All joins are inner, so a record lacking a tramo, detail or
	      // incidence is dropped. LPAD(TRUNC(POT_DISPONIBLE,1),9) turns 123.456 into "    123.4",
	      // which is nine characters. The final ORDER BY on COD_INDISP fixes the order of rows
	      // whose two times are equal.
	      String sQueryToken0="SELECT E.COD_NODO_ASOCIADO AS COD_CENTRAL ,  "+
	        " RPAD ( NVL ( ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( E.COD_NODO_ASOCIADO ) ) , ' ' ) , 70 ) AS DES_CENTRAL , "+
	        "   J.COD_NODO_ASOCIADO AS COD_GRUPO ,   RPAD ( NVL ( ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( J.COD_NODO_ASOCIADO ) ) , ' ' ) , 70 ) AS DES_GRUPO , "+
	        "   A.ID_INGE_INDISP , A.OPTIMIST_LOCK , "+
	        "   LPAD ( NVL ( TO_CHAR ( A.FEC_HOR_INI_TS , 'YYYYMMDDHH24.MI.SS' ) , ' ' ) , 16 ) AS FEC_HOR_INI_TS , "+
	        "   LPAD ( NVL ( TO_CHAR ( A.FEC_HOR_FIN_TS , 'YYYYMMDDHH24.MI.SS' ) , ' ' ) , 16 ) AS FEC_HOR_FIN_TS , "+
	        "   A.COD_INDISP , "+
	        "  LPAD ( TRUNC ( A.POT_DISPONIBLE , 1 ) , 9 ) AS POT_DISPONIBLE , "+
	        "   TRUNC ( J.POT_NOMINAL , 1 ) AS POT_NOMINAL , "+
	        "   A.FEC_HOR_ENVIO_TS , "+
	        "   A.NUM_VERSION , A.COD_INGE_ESTADO_IND , "+
	        "  RPAD ( NVL ( A.DES_COMENTARIO , ' ' ) , 500 ) AS DES_COMENTARIO ,  "+
	        " LPAD ( NVL ( A.IND_AVISO , 0 ) , 1 ) AS IND_AVISO , "+
	        "   A.IND_AJENO , "+
	        "   A.ID_INGE_TRAMOS , "+
	        "   A.IND_ETIQVALOR , "+
	        "   CENBDT_TRASLATE_VIEWID('O1T', 'DES', A.IND_ETIQVALOR ,'LAN_i18N') AS DES_ETIQVALOR "+
	        "   FROM CENOPE_INGE_INDISP A , "+
	        "   CENOPE_INGE_TRAMOS B , "+
	        "   CENOPE_INGE_DETALLE J , "+
	        "   CENOPE_INGE_INCIDENCIAS E "+
	        "  WHERE "+
	        "   ( ( A.FEC_HOR_INI_TS >= ? AND A.FEC_HOR_INI_TS < ? ) "+
	        "   OR ( A.FEC_HOR_INI_TS <= ? AND \tA.FEC_HOR_FIN_TS > ? ) ) "+
	        "\t   AND A.ID_INGE_TRAMOS = B.ID_INGE_TRAMOS "+
	        "  AND B.ID_INGE_INCIDENCIA = J.ID_INGE_INCIDENCIA "+
	        "  AND B.ID_INGE_DETALLE = J.ID_INGE_DETALLE "+
	        "  AND J.ID_INGE_INCIDENCIA = E.ID_INGE_INCIDENCIA "+
	        "  AND A.FEC_HOR_ENVIO_TS = ( SELECT MAX ( FEC_HOR_ENVIO_TS )   "+
	        " \t\t FROM CENOPE_INGE_INDISP "+
	        "   WHERE COD_INDISP = A.COD_INDISP ) "+
	        "  ORDER BY A.FEC_HOR_INI_TS DESC , A.FEC_HOR_ENVIO_TS DESC , A.COD_INDISP DESC";


	      // Every 'LAN_i18N' marker is replaced so CENBDT_TRASLATE_VIEWID receives the user's
	      // language.
	      sQueryToken0 = CENOPE_MET_INTERFASE_SGMER.replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
	      ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	      ps0.setMaxRows(0); 
	    }
	  } // prepare

	    public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern) {

	      // An empty pattern matches at every index and the loop would never advance, so the input
	      // is returned unchanged.
	      if (aOldPattern.equals ("")) {
	              return aInput;
	      }

	      StringBuffer result = new StringBuffer ();

	      int startIdx = 0;
	      int idxOld = 0;
	      // Collects the text between non-overlapping matches; "a LAN_i18N b" with "FR" becomes "a
	      // FR b".
	      while ((idxOld = aInput.indexOf (aOldPattern, startIdx)) >= 0) {
	              result.append (aInput.substring (startIdx, idxOld));
	              result.append (aNewPattern);

	              startIdx = idxOld + aOldPattern.length ();
	      }
	      // Adds what follows the last match, or the whole input when nothing matched.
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
	        // Borrows only when none is held, so repeated opens without a close share one
	        // connection.
	        if(conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_SGMER");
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
	        if(conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_SGMER", conndbcenope);
	      } catch (Exception excp) { strError+= "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
	      // Nulled even if freeing failed, so the next open asks the pool again.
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
	        // Four values are required, one per placeholder, in the order the query uses them.
	        if(!(vQueryArgument.size()==4))throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
	        // Each String goes through DateConverse.stringLargerToDate, and its millisecond value
	        // becomes a Timestamp, so the query compares real timestamps rather than text.
	        ps0.setTimestamp(1, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(0)).getTime()));
	        ps0.setTimestamp(2, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(1)).getTime()));
	        ps0.setTimestamp(3, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(2)).getTime()));
	        ps0.setTimestamp(4, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(3)).getTime()));
	        vResultSetQuery = new Vector(2);
	        vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_SGMER");
	        // The stored pair is [query name, open ResultSet]; the result set lives only until ps0
	        // is closed.
	        vResultSetQuery.add(1, ps0.executeQuery());
	        vResultSetAux.add(0, vResultSetQuery);
	      }
	      vResultSet = vResultSetAux;
	    } catch(java.sql.SQLException sqlex) {
	      throw new GcqsQuerySystemException(-1L, sqlex.toString());
	    } catch(GcqsQuerySystemException ex) {
	      throw ex;
	    } catch(Exception ex) {
	      // Other runtime failures, such as a ClassCastException for an argument that is not a
	      // String or an error raised during date conversion, are reported with code -2.
	      throw new GcqsQuerySystemException(-2L, ex.toString());
	    }
	    return true;
	  }

	}
