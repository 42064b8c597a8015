/*
 * Runs one read-only query on the dbcenope connection that joins each report configuration's
 * detail rows with their measures, measure details, element codes and optional measure
 * descriptions, ordered for display. The call path is the same as in the two-query variant:
 * execute closes the old statement and pooled connection, prepare checks the single four-value
 * block and builds the statement, and executeQuerys stores one name and ResultSet pair. That
 * result set stays usable until the next execute or closeStatements.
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

public class CENOPE_MET_PADI_CONF_INF_GEN implements IExecutorMethod {
  
  private String strError = null;                       //error in execution
  private String strMethodName = null;                  //method to execute  
  private Vector vArguments = null;                     //arguments to queries
  private Vector vResultSet = null;                     //result sets in execution
  /**
   * Once set true by setConnection it stays true, so the pool is no longer used and the caller
   * owns the connection.
   */
  private boolean bSetConnection = false;               //free or not connection objects? (must be set via setConnection to take effect)
  private PreparedStatement psGen = null;               //prepared query for GEN
  private Pool refPool = Pool.getInstance();            //resource pool
  private Connection conndbcenope = null;               //connection for dbcenope

  /**
   * Only the method name and the arguments are kept; vArguments must contain exactly one Vector of
   * four values.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }
  
  /**
   * Any pooled connection is released before the given one is adopted; null is ignored.
   */
  public void setConnection(Connection conn) {
    if(conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }
  
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));	// GEN
    return vMaxNumberOfRecords;
  }
  
  /**
   * Needs a prior successful execute, because vResultSet is null until then; any other name raises
   * NameNotFoundException with code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    ResultSet rs = null;
    if(strQueryName.equals("CENOPE_QRY_PADI_CONF_INF_GEN")) rs = (ResultSet) ((Vector) vResultSet.get(0)).get(1); 
    else throw new NameNotFoundException (13L, strQueryName);
    return rs;
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing the statement also closes the result set of the previous run.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex) { throw ex; }
    catch(SQLException ex) { throw new GcqsQuerySystemException(-1L, ex.toString()); }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex) { throw ex; }
    catch(SQLException ex) { throw new GcqsQuerySystemException(-1L, ex.toString()); }
  }  

  public Vector getResults() {
    return vResultSet;
  }  

  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;

    try{ if(psGen != null) psGen.close(); }
    catch(SQLException sqlex) {
      strError += ("Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
      bError = true;
    }
    psGen = null;
    
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(!bError && bConnOk) return;
    else throw new SQLException(strError);
  }  

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // The block count is checked before the connection is opened; errors after openConnections
    // leave the connection held until the next closeStatements.
    if(vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    if(!openConnections()) throw new SQLException(strError);

    Vector vQueryArgument = (Vector)vArguments.get(0);
    // Value 0 switches the report-id filter, value 1 is the id list, value 2 switches the element
    // filter and value 3 fills the last three placeholders.
    if (vQueryArgument.size() != 4) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    boolean bArrayExpected = false;
    try {
      int nArgumentCounter = 0;
      // The (+) outer join keeps measure details without a matching row in CENBDM_MEDIDAS, with
      // DES_MEDIDA null, and DECODE falls back to the measure description when the detail has
      // none. Example: values 0, {1}, 1, 1 ignore the id list and keep detail rows on any element
      // of type ARE.
      PatternTemplateSQL ptGen = new PatternTemplateSQL(""
      		+ "SELECT"
      		+ "    I.ID_CONF_INF,"
      		+ "    I.DES_CONF_INF,"
      		+ "    ID.ID_CONF_INF_DET,"
      		+ "    ID.ID_SECUENCIAL_ELEMENTOS,"
      		+ "    ELE.COD_FUNCIONAL,"
      		+ "    M.ID_CONF_MED,"
      		+ "    M.DES_MED,"
      		+ "    M.NUM_ORDEN AS NUM_ORDEN_M,"
      		+ "    MD.ID_CONF_MED_DET,"
      		+ "    MD.NUM_ORDEN AS NUM_ORDEN_MD,"
      		+ "    MD.COD_MEDIDA,"
      		+ "    DECODE (MD.DES_MED_DET, NULL, M.DES_MED, MD.DES_MED_DET) AS DES_MED_DET,"
      		+ "    MED.DES_MEDIDA"
      		+ "   FROM"
      		+ "    CENOPE_PADI_CONF_INF I,"
      		+ "    CENOPE_PADI_CONF_INF_DET ID,"
      		+ "    CENOPE_PADI_CONF_MED M,"
      		+ "    CENOPE_PADI_CONF_MED_DET MD,"
      		+ "    CENBDM_MEDIDAS MED,"
      		+ "    CENBDE_ELEMENTOS ELE"
      		+ "   WHERE"
      		+ "    I.ID_CONF_INF = ID.ID_CONF_INF"
      		+ "    AND M.ID_CONF_MED = MD.ID_CONF_MED"
      		+ "    AND MD.ID_CONF_INF_DET = ID.ID_CONF_INF_DET"
      		+ "    AND MD.COD_MEDIDA = MED.COD_MEDIDA(+)"
      		+ "\t    AND ID.ID_SECUENCIAL_ELEMENTOS = ELE.ID_SECUENCIAL_ELEMENTOS"
      		+ "    AND (0=? OR I.ID_CONF_INF IN (? ))"
      		+ "    AND (0=? OR ID.ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1"
      		+ "       UNION"
      		+ "       SELECT TO_NUMBER (? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1"
      		+ "   \t\t\t\t\t\t\t\t\t\t\t\t\t\t )" 
      		+ "   \t )"
      		+ "   ORDER BY ID_CONF_INF, NUM_ORDEN_M, NUM_ORDEN_MD");
      
      // Tells the ClassCastException handler whether a String[] (code 11) or a String (code 12)
      // was being cast.
      bArrayExpected = false;
      ptGen.setArgument(nArgumentCounter, (String) vQueryArgument.get(nArgumentCounter), 1);
      nArgumentCounter++;
      
      bArrayExpected = true;
      // An empty list is refused with code 19 instead of reaching the IN ( ) clause.
      if(((String[]) vQueryArgument.get(1)).length == 0) throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      ptGen.setArgumentArray(nArgumentCounter, (String[]) vQueryArgument.get(1), 1);
      nArgumentCounter++;
      
      bArrayExpected = false;
      ptGen.setArgument(nArgumentCounter, (String) vQueryArgument.get(2), 1);
      nArgumentCounter++;
      
      bArrayExpected = false;
      ptGen.setArgument(nArgumentCounter, (String) vQueryArgument.get(3), 1);
      nArgumentCounter++;
      
      // Placeholders 4 and 5 reuse value 3; the block holds only four values for six placeholders.
      bArrayExpected = false;
      ptGen.setArgument(nArgumentCounter, (String) vQueryArgument.get(3), 1);
      nArgumentCounter++;
      
      bArrayExpected = false;
      ptGen.setArgument(nArgumentCounter, (String) vQueryArgument.get(3), 1);
      nArgumentCounter++;
		      
      try { 
        // The statement gets no parameters afterwards, so getCompleteForm must yield the full SQL
        // text; setMaxRows(0) means no row limit.
        psGen = conndbcenope.prepareStatement(ptGen.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psGen.setMaxRows(0);
      } catch (NotEnoughArgumentsException neaex) { throw new SQLException(neaex.toString()); }

    } catch (ClassCastException ex) { throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected?"An array value":"A primitive value") + " was expected"); }
  }

  /**
   * Asks the pool only when no connection is held and none was supplied; failure is returned as
   * false with strError filled.
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    
    if(!bSetConnection) {
      //dbcenope
      try{ if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADI_CONF_INF_GEN"); }
      catch(Exception excp) {
        strError += ("Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }
    }
    return bOk;
  }
  
  /**
   * Clears the field after returning the pooled connection; a supplied connection is left
   * untouched.
   */
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    
    if(!bSetConnection) {
      //dbcenope
      try{ if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_CONF_INF_GEN", conndbcenope); }
      catch(Exception excp) {
        strError += ("Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }
      conndbcenope = null;
    }
    return bOk;
  }  
    
  /**
   * vResultSet changes only on success; SQL errors map to code -1 and other exceptions to -2.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try {
      Vector vResultSetAux = new Vector(1); // one vector for each select
      Vector vResultSetQuery = null;
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PADI_CONF_INF_GEN");
      vResultSetQuery.add(1, psGen.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex) { throw new GcqsQuerySystemException(-1L, sqlex.toString()); }
    catch(Exception ex)       { throw new GcqsQuerySystemException(-2L, ex.toString()); }
  }
}
