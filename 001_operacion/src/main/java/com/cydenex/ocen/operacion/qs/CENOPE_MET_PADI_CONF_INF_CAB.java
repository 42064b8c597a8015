/*
 * Runs two related read-only queries on the dbcenope connection: one lists report configurations,
 * the other lists the header rows attached to those reports' detail rows, both narrowed by the
 * same kind of filters. A caller gives the argument blocks through init or the execute overloads.
 * execute closes earlier statements; prepare checks both blocks, opens or reuses the connection
 * and builds both statements; executeQuerys runs them and stores the result sets. Results are read
 * by position through getResults or by query name through getResultSet, and stay usable only until
 * the next execute or closeStatements.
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

// consulta de informes (obtener)
public class CENOPE_MET_PADI_CONF_INF_CAB implements IExecutorMethod {
  
  /**
   * Reset to an empty string by closeStatements, openConnections and closeConnections, then filled
   * with one line per failure; its text becomes the message of the SQLException that reports the
   * failure.
   */
  private String strError = null;                       //error in execution
  private String strMethodName = null;                  //method to execute  
  private Vector vArguments = null;                     //arguments to queries
  private Vector vResultSet = null;                     //result sets in execution
  /**
   * Once true it is never reset, so from then on openConnections and closeConnections leave the
   * connection alone and the caller that supplied it must close it.
   */
  private boolean bSetConnection = false;               //free or not connection objects? (must be set via setConnection to take effect)
  private PreparedStatement psInf = null;               //prepared query for INF
  private PreparedStatement psCab = null;               //prepared query for CAB
  private Pool refPool = Pool.getInstance();            //resource pool
  private Connection conndbcenope = null;               //connection for dbcenope

  /**
   * Only the method name and argument blocks are kept; the user, profile and locale values are
   * dropped. vArguments must hold one Vector per query, INF first and CAB second, each with four
   * values.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }
  
  /**
   * A null connection is ignored; otherwise any pooled connection is returned first, while
   * bSetConnection is still false, and the given one replaces it.
   */
  public void setConnection(Connection conn) {
    if(conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }
  
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(2);
    vMaxNumberOfRecords.add(0, new Integer(0));	// INF
    vMaxNumberOfRecords.add(1, new Integer(0));	// CAB
    return vMaxNumberOfRecords;
  }
  
  /**
   * Looks up by position in vResultSet, where each entry is a name and ResultSet pair, so it needs
   * a successful execute first; before that vResultSet is null.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    ResultSet rs = null;
    if(strQueryName.equals("CENOPE_QRY_PADI_CONF_INF")) rs = (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    else if(strQueryName.equals("CENOPE_QRY_PADI_CONF_INF_CAB")) rs = (ResultSet) ((Vector) vResultSet.get(1)).get(1);
    else throw new NameNotFoundException (13L, strQueryName);
    return rs;
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing first closes the previous run's result sets, since closing a JDBC statement closes
      // its result set; a pooled connection is released here and taken again in prepare.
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

  /**
   * Replaces the stored method name and arguments, which later execute calls without arguments
   * then reuse.
   */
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

    try{ if(psInf != null) psInf.close(); }
    catch(SQLException sqlex) {
      strError += ("Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
      bError = true;
    }
    psInf = null;

    try{ if(psCab != null) psCab.close(); }
    catch(SQLException sqlex) {
      strError += ("Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
      bError = true;
    }
    psCab = null;
    
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    // closeConnections resets strError, so the statement messages are saved first and put back in
    // front of any connection message.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(!bError && bConnOk) return;
    else throw new SQLException(strError);
  }  

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Checked before a connection is opened; from the connection step on, an error thrown here
    // leaves the connection held until the next closeStatements.
    if(vArguments.size() != 2) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    if(!openConnections()) throw new SQLException(strError);
    
    // psInf
    Vector argsInf = (Vector) vArguments.get(0);
    // Four values feed six placeholders: values 0, 1 and 2 fill the first three, and value 3 fills
    // the last three.
    if (argsInf.size() != 4) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    
    boolean bArrayExpectedInf = false;
    try {
      int nArgumentCounter = 0;
      // The first filter is skipped when value 0 is 0; otherwise the report id must be in the list
      // from value 1. The second is skipped when value 2 is 0; otherwise the detail element must
      // be any element of type ARE when value 3 is 1, or the element whose id is value 3
      // otherwise. Example: values 1, {5,7}, 1, 42 keep reports 5 and 7 having a detail on element
      // 42. A report row repeats once per passing detail row.
      PatternTemplateSQL ptInf = new PatternTemplateSQL(""
      		+ "SELECT "
      		+ "   INF.ID_CONF_INF, "
      		+ "   INF.DES_CONF_INF, "
      		+ "   INF.NOM_PLANTILLA, "
      		+ "   INF.OPTIMIST_LOCK"
      		+ "   FROM"
      		+ "    CENOPE_PADI_CONF_INF INF,"
      		+ "    CENOPE_PADI_CONF_INF_DET ID \t"
      		+ "   WHERE "
      		+ "   (0=? OR INF.ID_CONF_INF IN (? )) "
      		+ "   AND INF.ID_CONF_INF = ID.ID_CONF_INF "
      		+ "   AND (0=? OR ID.ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1"
      		+ "   \t\t\t \t\t\t\t UNION"
      		+ "   \t\t\t\t \t\t\t SELECT TO_NUMBER (? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1))"
      );
      // Records whether the next cast expects a String[] or a String, so the ClassCastException
      // handler reports code 11 or 12.
      bArrayExpectedInf = false;
      ptInf.setArgument(nArgumentCounter, (String) argsInf.get(nArgumentCounter), 1);
      nArgumentCounter++;
      
      bArrayExpectedInf = true;
      if(((String[]) argsInf.get(nArgumentCounter)).length == 0) throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      ptInf.setArgumentArray(nArgumentCounter, (String[]) argsInf.get(nArgumentCounter), 1);
      nArgumentCounter++;
      
      bArrayExpectedInf = false;
      ptInf.setArgument(nArgumentCounter, (String) argsInf.get(nArgumentCounter), 1);
      nArgumentCounter++;
      
      bArrayExpectedInf = false;
      ptInf.setArgument(nArgumentCounter, (String) argsInf.get(nArgumentCounter), 1);
      nArgumentCounter++;
      
      bArrayExpectedInf = false;
      // Placeholders 4 and 5 read value 3 again rather than the counter's index, which would run
      // past the four values.
      ptInf.setArgument(nArgumentCounter, (String) argsInf.get(3), 1);
      nArgumentCounter++;
      
      bArrayExpectedInf = false;
      ptInf.setArgument(nArgumentCounter, (String) argsInf.get(3), 1);
      nArgumentCounter++;
      
      try { 
        // No parameters are set on the statement afterwards, so the values must already be in the
        // SQL text from getCompleteForm. setMaxRows(0) sets no row limit.
        psInf = conndbcenope.prepareStatement(ptInf.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psInf.setMaxRows(0);
      } catch (NotEnoughArgumentsException neaex) { throw new SQLException(neaex.toString()); }
    } catch (ClassCastException ex) { throw new GcqsQuerySystemException(bArrayExpectedInf ? 11L : 12L, (bArrayExpectedInf?"An array value":"A primitive value") + " was expected"); }

    // psCab
    Vector argsCab = (Vector) vArguments.get(1);
    if (argsCab.size() != 4) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    
    boolean bArrayExpectedCab = false;
    try {
      int nArgumentCounter = 0;
      PatternTemplateSQL ptCab = new PatternTemplateSQL(""
      		+ "SELECT CAB.ID_CONF_CAB,"
      		+ "   \t CAB.ID_CONF_INF_DET,"
      		+ "   \t CAB.COD_CAB,"
      		+ "   \t CAB.DES_CAB,"
      		+ "   \t CAB.OPTIMIST_LOCK"
      		+ "   \t FROM CENOPE_PADI_CONF_CAB CAB, "
      		+ "   \t \t \t CENOPE_PADI_CONF_INF INF,"
      		+ "   \t \t \t CENOPE_PADI_CONF_INF_DET ID \t"
      		+ "   \t \t \t WHERE CAB.ID_CONF_INF_DET = id.ID_CONF_INF_DET"
      		+ "   \t\t\t AND (0=? OR INF.ID_CONF_INF IN (? ))"
      		+ "   \t\t\t AND INF.ID_CONF_INF = ID.ID_CONF_INF"
      		+ "   \t\t\t AND (0=? OR ID.ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1"
      		+ "   \t\t\t\t UNION"
      		+ "   \t\t\t\t SELECT TO_NUMBER (? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1))"
      );
      bArrayExpectedCab = false;
      ptCab.setArgument(nArgumentCounter, (String) argsCab.get(nArgumentCounter), 1);
      nArgumentCounter++;
      
      bArrayExpectedCab = true;
      if(((String[]) argsCab.get(nArgumentCounter)).length == 0) throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      ptCab.setArgumentArray(nArgumentCounter, (String[]) argsCab.get(nArgumentCounter), 1);
      nArgumentCounter++;
      
      bArrayExpectedCab = false;
      ptCab.setArgument(nArgumentCounter, (String) argsCab.get(nArgumentCounter), 1);
      nArgumentCounter++;
      
      bArrayExpectedCab = false;
      ptCab.setArgument(nArgumentCounter, (String) argsCab.get(nArgumentCounter), 1);
      nArgumentCounter++;
      
      bArrayExpectedCab = false;
      ptCab.setArgument(nArgumentCounter, (String) argsCab.get(3), 1);
      nArgumentCounter++;
      
      bArrayExpectedCab = false;
      ptCab.setArgument(nArgumentCounter, (String) argsCab.get(3), 1);
      nArgumentCounter++;
      
      try { 
        psCab = conndbcenope.prepareStatement(ptCab.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psCab.setMaxRows(0);
      } catch (NotEnoughArgumentsException neaex) { throw new SQLException(neaex.toString()); }

    } catch (ClassCastException ex) { throw new GcqsQuerySystemException(bArrayExpectedCab ? 11L : 12L, (bArrayExpectedCab?"An array value":"A primitive value") + " was expected"); }
  }

  /**
   * Takes a pooled connection only when none is held and none was supplied; a failure is recorded
   * in strError and returned as false for prepare to throw.
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    
    if(!bSetConnection) {
      //dbcenope
      try{ if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADI_CONF_INF_CAB"); }
      catch(Exception excp) {
        strError += ("Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }
    }
    return bOk;
  }
  
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    
    if(!bSetConnection) {
      //dbcenope
      try{ if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_CONF_INF_CAB", conndbcenope); }
      catch(Exception excp) {
        strError += ("Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }
      conndbcenope = null;
    }
    return bOk;
  }  
    
  /**
   * vResultSet is replaced only after both queries succeed, so on failure it keeps the previous
   * vector, whose result sets closeStatements already closed. SQL errors map to code -1, anything
   * else to -2.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try {
      Vector vResultSetAux = new Vector(2); // one vector for each select
      Vector vResultSetQuery = null;
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PADI_CONF_INF");
      vResultSetQuery.add(1, psInf.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PADI_CONF_INF_CAB");
      vResultSetQuery.add(1, psCab.executeQuery());
      vResultSetAux.add(1, vResultSetQuery);
      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex) { throw new GcqsQuerySystemException(-1L, sqlex.toString()); }
    catch(Exception ex)       { throw new GcqsQuerySystemException(-2L, ex.toString()); }
  }
}
