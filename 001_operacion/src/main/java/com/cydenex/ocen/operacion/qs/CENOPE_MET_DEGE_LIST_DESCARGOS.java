/*
 * Builds and runs one read-only query listing CENOPE_DEGE_DESCARGOS rows joined to their
 * CENOPE_DEGE_DETALLE rows, the translated state text and, through an outer join, the motive.
 * Filters are an optional start-date range, an optional end-date range, an optional node filter, a
 * required state list, an optional IND_AGRUPACION value and a required list of associated nodes.
 * init stores the method name, upper-cased language and argument blocks. execute then closes the
 * previous statement and pooled connection, and prepare checks the single twelve-entry block,
 * expands each array into a matching run of placeholders and binds every value. executeQuerys runs
 * the statement and stores a [name, ResultSet] pair in vResultSet for getResultSet and getResults,
 * and strError is shared error text that each connection and close helper resets.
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

public class CENOPE_MET_DEGE_LIST_DESCARGOS implements IExecutorMethod {

	// Attributes ---------------------------------------------------------
  
	private String strError = null;
	private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * True once setConnection supplied the connection; pool get and free calls are then skipped.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;

  private PreparedStatement psDescargos = null;
	private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

	// operations ---------------------------------------------------------

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) { 
    strMethodName = strMethod;
    // Must not be null; prepare binds it twice, for the state and the motive translations.
    strLanguageUser = strLanguage.toUpperCase();    
    vArguments = vArgumentValues;
  }


	public void setConnection(Connection conn) {
  	// Any pooled connection is returned first; a null argument leaves the object using pool
  	// connections.
  	if (conn != null) {
    	// Close connections (only created in this class!!)
    	closeConnections();
    	// Change connection
    	conndbcenope = conn;
    	// Mark
    	bSetConnection = true;
 		}
	}


  public Vector getMaxNumberOfRecords() {
  	// A single zero, matching the single query.
  	Vector vMaxNumberOfRecords = new Vector(1);
  	vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }
  

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_DEGE_LIST_DESCARGOS")) {
			// Before a successful execute vResultSet is null, so this throws a
			// NullPointerException; any other name raises code 13.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
    throw new NameNotFoundException(13,strQueryName);
  }


  public boolean execute() throws GcqsQuerySystemException {
  	return execute(ResultSet.TYPE_FORWARD_ONLY);
  }


  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
  	try {
    	// Closing the old statement also closes the ResultSet handed out by the previous run.
    	closeStatements();
    	prepare(nBrowseMode);
    	return executeQuerys();
  	} catch (GcqsQuerySystemException ex) {
    	throw ex;
  	} catch (SQLException ex) {
    	throw new GcqsQuerySystemException(-1,ex.toString());
  	}
  }


  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
  	return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }


  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
  	try {
    	closeStatements();
    	// These replace the init values before prepare validates them again.
    	strMethodName = strMethod;
    	vArguments = vArgumentsParam;
    	prepare(nBrowseMode);
    	return executeQuerys();
  	} catch (GcqsQuerySystemException ex) {
    	throw ex;
  	} catch (SQLException ex) {
    	throw new GcqsQuerySystemException(-1,ex.toString());
  	}
  }


	public Vector getResults() {
  	return vResultSet;
	}


	public void closeStatements() throws SQLException {
  	strError = new String();
  	boolean bError = false;
  	// CENOPE_QRY_DEGE_LIST_DESCARGOS
  	try {
    	if (psDescargos != null) {
    	  psDescargos.close();  
    	}
  	} catch (SQLException sqlex) {
    	strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
    	bError = true;
  	}
  	psDescargos = null;
  	// The connection is released even when a statement failed to close; either failure ends
  	// in one SQLException.
  	String strStmtError = strError;
  	boolean bConnOk = closeConnections();
  	strError = strStmtError + strError;
  	if (bError || !bConnOk) {
    	throw new SQLException(strError);
  	}
	}


	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
  	// Exactly one argument block, for the one query; otherwise code 6.
  	if (vArguments.size() != 1) {
    	throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
  	}
    // Get Connections
    if (!openConnections()) {
    	throw new SQLException(strError);
  	}
    
    // Each "? = 0" or "? = 1" test lets a flag switch its filter off without changing the SQL. A
    // value of 0 in argument 0, 3 or 6 skips the start range, end range or node filter, and a
    // value of 1 in argument 9 skips the IND_AGRUPACION test. The LIST_... tokens are slots for
    // placeholder runs, and rows come newest start first, then by IND_AGRUPACION and user code.
    String sQueryDescargos = 
    	"SELECT " +
    	
    	"   A.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO , " +
    	"   B.ID_DEGE_DETALLE AS ID_DEGE_DETALLE , " +
			"   B.COD_DEGE_DESCARGOS_USU AS COD_DEGE_DESCARGOS_USU , " +
    	"   B.IND_AGRUPACION AS IND_AGRUPACION , " +
    	"   A.ID_DEGE_ESTADO AS ID_DEGE_ESTADO , " +
    	"   CENBDT_TRASLATE_TEXT(C.DES_ESTADO , ?)AS DES_ESTADO," +
    	"   A.FEC_HOR_INI_TS AS FEC_HOR_INI , " +
    	"   A.FEC_HOR_FIN_TS AS FEC_HOR_FIN , " +

    	"   A.COD_NODO_ASOCIADO AS COD_NODO_ASOCIADO , " +  
      "   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_NODO_ASOCIADO , " +
			"   B.COD_NODO_ASOCIADO AS COD_GRUPO , " +
			"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS DES_GRUPO , " + 
    	"   TRUNC ( B.POT_NOMINAL , 2 ) AS POT_NOMINAL , " +
    	"   TRUNC ( B.POT_DISPONIBLE , 2 ) AS POT_DISPONIBLE , " +
			"   TRUNC ( ( B.POT_NOMINAL - B.POT_DISPONIBLE ) , 2 ) AS POT_INDISPONIBLE , " +
			"   (SELECT SUM(ENE_INDISPONIBLE) " +
    	"   FROM CENOPE_DEGE_TRAMOS " +
    	"   WHERE ID_DEGE_DETALLE = B.ID_DEGE_DETALLE " +
    	"   AND ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO) AS ENE_INDISPONIBLE, " +

    	"   A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD , " +
    	"   A.OPTIMIST_LOCK AS OL_DESCARGO , " +
    	"   B.OPTIMIST_LOCK AS OL_DETALLE , " +
    	"   A.ID_INGE_REL_MOTIVO_TIPOGR AS ID_INGE_REL_MOTIVO , " +
    	"   A.IND_MODIFICABLE , " +
			"   D.COD_MOTIVOS AS COD_MOTIVO , " +
			"   (CENBDT_TRASLATE_VIEWID('O1I', 'DES', D.COD_MOTIVOS, ?)) AS DES_MOTIVO , " +
			"   A.des_trabajo_a_realizar as des_trabajo , " +
			"   ( SELECT MAX(F.ID_INGE_DETALLE) FROM CENOPE_DEGE_INGE_REL F WHERE F.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE ) ID_INGE_DETALLE, " +
			"   ( SELECT MAX(G.COD_INGE_DETALLE_USU) FROM CENOPE_DEGE_INGE_REL F, CENOPE_INGE_DETALLE G " +
			"   WHERE F.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE AND G.ID_INGE_DETALLE = F.ID_INGE_DETALLE ) COD_INGE_DETALLE_USU, "+
			"   A.cod_usu_solicitud " +

    	" FROM " +
    	"   CENOPE_DEGE_DESCARGOS A , " + 
    	"   CENOPE_DEGE_DETALLE B , " +
    	"   CENOPE_DEGE_ESTADOS_GEN C , " +
      "   CENOPE_INGE_REL_MOTIVO_TIPOGR D " +

    	" WHERE " +
    	"   ( ? = 0 " +
    	"   OR " +
    	"   ( A.FEC_HOR_INI_TS >= TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???') " +
    	"   AND " +
    	"   A.FEC_HOR_INI_TS <= TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???') )" +
    	"   )" + 
    	"   AND" +
    	"   ( ? = 0 " +
    	"   OR " +
    	"   ( A.FEC_HOR_FIN_TS >= TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???') " +
    	"   AND" +
    	"   A.FEC_HOR_FIN_TS <= TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???') " +
	    "   )" +
    	"   )" +
    	"   AND" +
    	"   ( ? = 0 " +
    	"   OR " +
    	"   ( B.COD_NODO_ASOCIADO IN ( LIST_COD_NODO_FILTRO ) )" +
    	"   )" +
    	"   AND " +
    	"   ( A.ID_DEGE_ESTADO IN ( LIST_ID_DEGE_ESTADO ) )" +
    	"   AND " +
    	"   ( ? = 1 " +
    	"   OR " +
    	"   B.IND_AGRUPACION = ? " +
    	"   )" +
    	"   AND " +
    	"   A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO " +
    	"   AND " +
    	"   A.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO " +
    	"   AND " +
    	"   A.ID_INGE_REL_MOTIVO_TIPOGR = D.ID_INGE_REL_MOTIVO_TIPOGR ( + ) " +
    	"   AND " +
    	"   B.COD_NODO_ASOCIADO IN ( LIST_COD_NODO_ASOCIADO )" +
    	
    	" ORDER BY FEC_HOR_INI DESC , IND_AGRUPACION , COD_DEGE_DESCARGOS_USU";


		// Language is bound as a statement parameter
		                              
		// prepare 'CENOPE_QRY_DEGE_LIST_DESCARGOS'
  	Vector vQueryArgument = null;
  	vQueryArgument = (Vector)vArguments.get(0);
    // Twelve entries: single strings at 0 to 6, 9 and 10, and string arrays at 7, 8 and 11.
    if (vQueryArgument.size() != 12) {
      throw new GcqsQuerySystemException(1,"Invalid number of arguments");
    }
    // Records which kind of value is being cast, so a ClassCastException reports code 11 when an
    // array was expected and code 12 when a single string was.
    boolean bArrayExpected = false;
    try {
      // Read arguments
      bArrayExpected = false;
      String strArg0 = (String)vQueryArgument.get(0);
      String strArg1 = (String)vQueryArgument.get(1);
      String strArg2 = (String)vQueryArgument.get(2);
      String strArg3 = (String)vQueryArgument.get(3);
      String strArg4 = (String)vQueryArgument.get(4);
      String strArg5 = (String)vQueryArgument.get(5);
      String strArg6 = (String)vQueryArgument.get(6);
      bArrayExpected = true;
      String[] astrArg7 = (String[])vQueryArgument.get(7);
      // Every array needs at least one value, since an empty one would leave "IN ( )". This code
      // 19 error is not caught by the ClassCastException handler and propagates as is.
      if (astrArg7.length == 0) {
        throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
      }
      bArrayExpected = true;
      String[] astrArg8 = (String[])vQueryArgument.get(8);
      if (astrArg8.length == 0) {
        throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
      }
      bArrayExpected = false;
      String strArg9 = (String)vQueryArgument.get(9);
      String strArg10 = (String)vQueryArgument.get(10);
      bArrayExpected = true;
      String[] astrArg11 = (String[])vQueryArgument.get(11);
      if (astrArg11.length == 0) {
        throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
      }
      // Construct prepared statement
      sQueryDescargos = replaceLanguage(sQueryDescargos,"LIST_COD_NODO_FILTRO",parameterList(astrArg7.length));
      sQueryDescargos = replaceLanguage(sQueryDescargos,"LIST_ID_DEGE_ESTADO",parameterList(astrArg8.length));
      sQueryDescargos = replaceLanguage(sQueryDescargos,"LIST_COD_NODO_ASOCIADO",parameterList(astrArg11.length));
      // Prepare statement
      psDescargos = conndbcenope.prepareStatement(sQueryDescargos, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      // Binding order mirrors the placeholders: 1 and 2 take the language and 3 to 9 take
      // arguments 0 to 6, followed by the arrays and the two grouping values. With arrays of 2, 3
      // and 4 values, argument 7 fills 10-11, argument 8 fills 12-14, arguments 9 and 10 take 15
      // and 16, and argument 11 fills 17-20.
      int nIndex = 1;
      psDescargos.setString(nIndex++,strLanguageUser);
      psDescargos.setString(nIndex++,strLanguageUser);
      psDescargos.setString(nIndex++,strArg0);
      // Date bounds are bound as strings and converted on the database side by TO_DATE with the
      // format written in the query.
      psDescargos.setString(nIndex++,strArg1);
      psDescargos.setString(nIndex++,strArg2);
      psDescargos.setString(nIndex++,strArg3);
      psDescargos.setString(nIndex++,strArg4);
      psDescargos.setString(nIndex++,strArg5);
      psDescargos.setString(nIndex++,strArg6);
      nIndex = setStringArray(psDescargos,nIndex,astrArg7);
      nIndex = setStringArray(psDescargos,nIndex,astrArg8);
      psDescargos.setString(nIndex++,strArg9);
      psDescargos.setString(nIndex++,strArg10);
      nIndex = setStringArray(psDescargos,nIndex,astrArg11);
  		psDescargos.setMaxRows(0);
    } catch (ClassCastException ex) {
      throw new GcqsQuerySystemException((bArrayExpected ? 11 : 12),(bArrayExpected ? "An array value": "A primitive value")+" was expected");
    }

	}

	
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
	    // Used here to swap the LIST_... tokens. An empty pattern would match at every index
	    // without advancing, so in that case the input comes back unchanged.
	    if (aOldPattern.equals("")) {
	      return aInput;
	    }
	    StringBuffer result = new StringBuffer();
	    int startIdx = 0;
	    int idxOld = 0;
	    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	      result.append(aInput.substring(startIdx, idxOld));
	      result.append(aNewPattern);
	      startIdx = idxOld + aOldPattern.length();
	    }
	    result.append(aInput.substring(startIdx));
	    return result.toString();
	}
    

	private static String parameterList(int nCount) {
	    // Returns nCount question marks separated by ", ", e.g. 3 gives "?, ?, ?" and 0 gives an
	    // empty string.
	    StringBuffer result = new StringBuffer();
	    for (int i = 0; i < nCount; i++) {
	      if (i > 0) {
	        result.append(", ");
	      }
	      result.append("?");
	    }
	    return result.toString();
	}


	private static int setStringArray(PreparedStatement ps, int nIndex, String[] astrValues) throws SQLException {
	    // Binds the values to consecutive indexes starting at nIndex and returns the next free
	    // index, e.g. nIndex 10 with three values binds 10, 11 and 12 and returns 13.
	    for (int i = 0; i < astrValues.length; i++) {
	      ps.setString(nIndex++, astrValues[i]);
	    }
	    return nIndex;
	}


	private boolean openConnections() {
  	boolean bOk = true;
  	strError = new String();
  	// dbcenope
  	if (!bSetConnection) {
    	try {
      	// A connection set from outside is used as given; otherwise an existing pooled connection
      	// is reused instead of fetched again.
      	if (conndbcenope == null) {
        	conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_DEGE_LIST_DESCARGOS");
      	}
    	} catch (Exception excp) {
      	strError += "Msg=" + excp.getMessage() + "\r\n";
      	bOk = false;
    	}
  	}
  	return bOk;
	}
  
  
	private boolean closeConnections() {
  	boolean bOk = true;
  	strError = new String();  
		// dbcenope
  	if (!bSetConnection) {
    	try {
      	if (conndbcenope != null) {
        	refPool.freeConnection("dbcenope","CENOPE_MET_DEGE_LIST_DESCARGOS",conndbcenope);
      	}
    	} catch (Exception excp) {
      	strError += "Msg=" + excp.getMessage() + "\r\n";
      	bOk = false;
    	}
    	// Cleared even when freeing failed, so the next run fetches a new connection.
    	conndbcenope = null;  
  	}
	  return bOk;
	}
  

  private boolean executeQuerys() throws GcqsQuerySystemException {
  	try {
  		// Argument checks all happen in prepare, so this only runs the statement and stores the
  		// pair.
  		Vector vResultSetAux = new Vector(1);
  		Vector vResultSetQuery = null;
  		
  		// ######################## CENOPE_QRY_DEGE_LIST_DESCARGOS
  		vResultSetQuery = new Vector(2);
  		vResultSetQuery.add(0,"CENOPE_QRY_DEGE_LIST_DESCARGOS");
    	vResultSetQuery.add(1,psDescargos.executeQuery());
    	vResultSetAux.add(0,vResultSetQuery);
    		
    	// Everything ok
    	vResultSet = vResultSetAux;
    	return true;
  	} catch (SQLException sqlex) {
    	// Driver errors map to -1 and any other exception maps to -2.
    	throw new GcqsQuerySystemException(-1,sqlex.toString());
  	} catch (Exception ex) {
    	throw new GcqsQuerySystemException(-2,ex.toString());
  	}
  }

}
