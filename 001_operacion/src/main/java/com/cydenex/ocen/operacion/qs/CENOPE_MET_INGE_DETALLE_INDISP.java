/*
 * Runs one read-only query returning the CENOPE_INGE_INDISP rows for a single COD_INDISP, with two
 * description columns translated into the user's language. init stores the upper-cased language
 * and the argument block. Each execute closes the previous statement and releases any pooled
 * connection, prepare opens a connection and prepares the fixed SQL, and executeQuerys binds the
 * language twice and the code once before running it. The result set is then available under
 * CENOPE_QRY_INGE_DETALLE_INDISP or through getResults. A connection given to setConnection is
 * used instead of the pool and is not released here.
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

// Devuelve los registros de CENOPE_INGE_INDISP de un COD_INDISP.
public class CENOPE_MET_INGE_DETALLE_INDISP implements IExecutorMethod {
  private String strError             = null;           // dynamic query error message
  private String strMethodName       = null;           // dynamic query name
  private Vector vArguments           = null;           // a vector of arguments
  private Vector vResultSet           = null;           // a vector of result sets
  private boolean bSetConnection      = false;
  /**
   * Bound to both translation placeholders; it stays null until init is called.
   */
  private String strLanguageUser     = null;
   
  private PreparedStatement ps0      = null;
  private Pool refPool                = Pool.getInstance();
  private Connection conndbcenope =  null;

  public CENOPE_MET_INGE_DETALLE_INDISP() {
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {

    strMethodName   = strMethod;
    // strLanguage must be non-null; it is upper-cased once here and reused by every later execute,
    // including those that pass new arguments.
    strLanguageUser = strLanguage.toUpperCase();                 
    vArguments      = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if ( conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }
  
  /**
   * One entry, 0, for the single query, matching setMaxRows(0), which JDBC treats as no limit.
   */
  public Vector getMaxNumberOfRecords() {
    // get the defined max number of rows for each query
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }

  /**
   * Element 1 of slot 0 is the ResultSet; vResultSet is null until an execute succeeds, and any
   * other name throws code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    
    if ( strQueryName.equals("CENOPE_QRY_INGE_DETALLE_INDISP") ) {
        Vector vData = (Vector) vResultSet.get(0);
        return (ResultSet) vData.get(1);
    } else 
      throw new NameNotFoundException(13, strQueryName);
  }

  // execute current dynamic querys with default browse type --> nBrowseMode = ResultSet.TYPE_FORWARD_ONLY
  public boolean execute() throws GcqsQuerySystemException {

    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  // execute current dynamic querys and want define result set browse type --> nBrowseMode = ResultSet.TYPE_FORWARD_ONLY or ResultSet.TYPE_SCROLL_INSENSITIVE
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing first also closes the result set of the previous run, since JDBC closes a
      // statement's result sets along with it.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex) {
      throw ex;
    }
    catch(SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  // execute a new dynamic querys with a new argument set and default browse type --> nBrowseMode = ResultSet.TYPE_FORWARD_ONLY
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {

    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  // execute a new dynamic querys with a new argument set and want define result set browse type --> nBrowseMode = ResultSet.TYPE_FORWARD_ONLY or ResultSet.TYPE_SCROLL_INSENSITIVE
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // The new method name and arguments are stored only after the old statement and connection
      // have been released.
      closeStatements();
      strMethodName   = strMethod;
                  
      vArguments      = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex) {
      throw ex;
    }
    catch(SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  // return all querys result set within a vector
  public Vector getResults() {

    return vResultSet;
  }

  // close all querys statement
  public void closeStatements() throws SQLException {
    strError        = new String();
    boolean bError  = false;

    try {
      if ( ps0 != null) {
        ps0.close();
      }
    }
    catch(SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Nulled even when close fails, so the next prepare starts from an empty field.
    ps0 = null;

    // closeConnections resets strError, so the statement error is saved and put in front.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ( !bError && bConnOk ) {
      return;
    }
    else {
      throw new SQLException(strError);
    }
  }

  /**
   * Only the number of blocks is checked here. The block's single item, the COD_INDISP string, is
   * checked and bound in executeQuerys, because this SQL uses plain placeholders instead of a
   * template.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Verify that the number of arguments blocks matches the number of active dynamic queries
    if ( vArguments.size() != 1 ) {
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    }

    // open the connections to work
    if ( !openConnections() ) {
      throw new SQLException(strError);
    }

    // PrepareStatement #0
    String sQueryToken0 = "SELECT ID_INGE_INDISP ,    " +
                         "FEC_HOR_INI_TS AS FEC_HOR_INI ,    " +
                         "FEC_HOR_FIN_TS AS FEC_HOR_FIN ,    " +
                         "COD_INDISP ,    " +
                         "TRUNC ( POT_DISPONIBLE , 1 ) AS POT_DISPONIBLE ,    " +
                         "FEC_HOR_ENVIO_TS AS FEC_HOR_ENVIO ,    " +
                         "NUM_VERSION ,    " +
                         "COD_INGE_ESTADO_IND ,    " +
                         "DES_COMENTARIO ,    " +
                         "IND_AVISO ,    " +
                         "IND_AJENO ,    " +
                         "ID_INGE_TRAMOS ,    " +
                         "PERIODO_INI ,    " +
                         "PERIODO_FIN ,    " +
                         "IND_ETIQVALOR ,    " +
                         "IND_OK_OPSIS,    " +
                         "CENBDT_TRASLATE_VIEWID('O1T', 'DES', IND_ETIQVALOR , ?) AS DES_ETIQVALOR ,    " +
                         "COD_MOTIVO_INDISP ,    " +
                         "CENBDT_TRASLATE_VIEWID('OA2', 'DES', COD_MOTIVO_INDISP , ?) AS DES_MOTIVO_INDISP,    " +
                         "FLAG_CAMBIO_MOTIVO,   " +
                         "ID_INGE_INCIDENCIA   " +
                         "FROM CENOPE_INGE_INDISP   " +
                         "WHERE COD_INDISP = ?";

    // Prepared read-only with the caller's browse mode, which is TYPE_FORWARD_ONLY unless an
    // execute overload passes another.
    ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
   
  }
  /**
   * Replaces every non-overlapping occurrence of aOldPattern, scanning left to right: ("AAA",
   * "AA", "B") gives "BA". An empty pattern returns the input unchanged, since indexOf would match
   * at every position and the loop would never advance.
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
      if ( aOldPattern.equals("") ) return aInput;
      final StringBuffer result = new StringBuffer();
      int startIdx = 0;
      int idxOld = 0;
      while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
        result.append( aInput.substring(startIdx, idxOld) );
        result.append( aNewPattern );
        // Scanning resumes after the replaced text, so a match is never counted twice and inserted
        // text is not rescanned.
        startIdx = idxOld + aOldPattern.length();
      }
      result.append( aInput.substring(startIdx) );
      return result.toString();
  }

  /* Open connection to work with dbcenope on some enterprise java bean application environment */
  private boolean openConnections() {
    boolean bOk  = true;
    strError     = new String();

    // With an external connection nothing is taken and the result is true.
    if (!bSetConnection) {
      try { 
        // A held connection is reused, so repeated calls do not take more connections from the
        // pool.
        if ( conndbcenope == null) {
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_DETALLE_INDISP");
         
        }
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  /* Close connection to work with dbcenope on some enterprise java bean application environment */
  private boolean closeConnections() {
    boolean bOk  = true;
    strError     = new String();


    // Only a pooled connection is returned; an external one stays open and assigned.
    if (!bSetConnection) {
      try { 
        if ( conndbcenope != null ) {
          refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_DETALLE_INDISP", conndbcenope);
        }
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even if freeConnection failed, so a new connection is taken next time.
      conndbcenope = null;
    }

    return bOk;
  }

  // execute Querys
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
    Vector vResultSetAux;
    vResultSetAux = new Vector(1);

    //QUERY 0
    
		Vector vQueryArgument = (Vector) vArguments.get(0);
		// A block with other than one item is rejected with code 1 before any parameter is bound.
		if ( vQueryArgument.size() != 1) {
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		}
		
		// the user's language goes to both translations
		ps0.setString(1, strLanguageUser);
		ps0.setString(2, strLanguageUser);
		// The item is cast to String; any other type reaches the Exception handler and becomes
		// code -2.
		ps0.setString(3, (String) vQueryArgument.get(0));
		
    
       Vector vResultSetQuery = new Vector(2);
       vResultSetQuery.add(0, "CENOPE_QRY_INGE_DETALLE_INDISP");
       vResultSetQuery.add(1, ps0.executeQuery());
       vResultSetAux.add(0, vResultSetQuery);
     
    // Assigned only after the query has run, so a failure keeps the previous vector.
    vResultSet = vResultSetAux;

    return true;
  }
  catch(SQLException sqlex) {
    throw new GcqsQuerySystemException(-1, sqlex.toString());
  }
	catch(GcqsQuerySystemException ex) {
		// Rethrown as it is, so the argument-count error keeps code 1 instead of being wrapped as
		// -2 by the handler below.
		throw ex;
	}
  catch(Exception ex) {
    throw new GcqsQuerySystemException(-2, ex.toString());
  }
}
}
