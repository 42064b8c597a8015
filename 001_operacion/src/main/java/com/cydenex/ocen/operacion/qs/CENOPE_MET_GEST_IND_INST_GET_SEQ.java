/*
 * Looks up the highest five-character number embedded in COD_IND_INST values whose last four
 * characters match a given string, behind the IExecutorMethod lifecycle. init stores the argument
 * blocks, and setConnection may supply an outside connection. Each execute closes the previous
 * statement and its pooled connection, prepares the query and binds the single argument. It then
 * stores a one-row ResultSet for getResultSet or getResults. The helpers share strError for error
 * text and conndbcenope, borrowed from the "dbcenope" pool unless supplied.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.util.Vector;

public class CENOPE_MET_GEST_IND_INST_GET_SEQ implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * True once setConnection accepted a connection; from then on the open and close helpers leave
   * the pool alone, and nothing shown sets it back to false.
   */
  private boolean bSetConnection = false;

  private java.sql.PreparedStatement statement = null; 

  private Pool refPool = Pool.getInstance();
  private java.sql.Connection conndbcenope = null;
  
  // Query CENOPE_QRY_GEST_IND_INST_GET_SEQ

  // Init definition 
  public void init(
    String strMethod, 
    Vector vArgumentValues,
    long lUserId,
    String strUserName,
    long lProfileId,
    String strLanguage,
    String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  // Setconnection definition 
  public void setConnection(java.sql.Connection conn) {
    if (conn != null) {
      // Runs before the flag is set, so a connection borrowed from the pool is returned rather
      // than overwritten.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  // GetMaxNumberOfRecords definition 
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    // A single 0, one entry for the single query here.
    vMaxNumberOfRecords.add(0, new java.lang.Integer(0));
    return vMaxNumberOfRecords;
  }

  // GetResultset definition 
  public java.sql.ResultSet getResultSet(String strQueryName)
  throws NameNotFoundException {
    // Works only after a successful execute; vResultSet is null before that, and the ResultSet is
    // element 1 of the stored name/result pair.
    if (strQueryName.equals("CENOPE_QRY_GEST_IND_INST_GET_SEQ"))
      return (java.sql.ResultSet)((Vector)vResultSet.elementAt(0)).elementAt(1); 
    else
      throw new NameNotFoundException(13L, strQueryName);
  }

  // Execute definition 
  public boolean execute()
  throws GcqsQuerySystemException {
    return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode)
  throws GcqsQuerySystemException {

    try {
      // Closing the previous statement closes any ResultSet it produced, so callers must read a
      // result before the next execute.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (java.sql.SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }
   
  // Execute definition 
  public boolean execute(String strMethod, Vector vArgumentsParam)
  throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }
  
  public boolean execute(String strMethod, Vector vArgumentsParam,  int nBrowseMode)
  throws GcqsQuerySystemException {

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

  // GetResults definition
  public Vector getResults() {
    return vResultSet;
  }

  // CloseStatements definition 
  public void closeStatements()
  throws java.sql.SQLException {
    strError = new String();
    boolean bError = false;
    
      try {
        if (statement != null)
          statement.close();
      } catch (java.sql.SQLException sqlex) {
        strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
        bError = true;
      }
      statement = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    // closeConnections resets strError on entry, so the statement error is saved first and joined
    // after, keeping both messages in one exception.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new java.sql.SQLException(strError);
  }

  private void prepare(int nBrowseMode)
  throws java.sql.SQLException, GcqsQuerySystemException {
    // One argument block is expected; another count fails with code 6 before any connection is
    // taken.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    if (!openConnections())
      throw new java.sql.SQLException(strError);
    

   // For each code whose last four characters equal the bound argument, the five characters
   // starting ten from the end are taken. For a 14-character code, LENGTH-9 is 5, so characters 5
   // to 9 are taken and characters 11 to 14 are compared. NVL gives 0 when nothing matches. Both
   // SELECTs aggregate without GROUP BY, so the result is always one row, COD_IND.
   statement = conndbcenope.prepareStatement(
   "SELECT MAX(NUMERO)\t /* Cod_Fun-SSSSS-YYYY*/ "+
   "  AS COD_IND\t "+
   "  FROM   "+
   "\t (SELECT NVL(MAX(SUBSTR(CENOPE_GEST_IND_INST.COD_IND_INST, LENGTH(CENOPE_GEST_IND_INST.COD_IND_INST)-9,5)),0) AS NUMERO   "+
   "\t FROM CENOPE_GEST_IND_INST   "+
   "\t WHERE SUBSTR(CENOPE_GEST_IND_INST.COD_IND_INST,LENGTH(CENOPE_GEST_IND_INST.COD_IND_INST)-3,4) = ? )", 
    	nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // Zero means no row limit under JDBC.
    statement.setMaxRows(0);
  }

  private boolean openConnections() {
    boolean bOk = true;

    strError = new String();
    if (bSetConnection == false) {
      // conndbcenope creation 
      try {
        // Borrows only when no connection is held; closeConnections nulls it in pool mode.
        if (conndbcenope == null) 
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GEST_IND_INST_GET_SEQ");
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
    if (bSetConnection == false) {
      // conndbcenope freeing
      try {
        if (conndbcenope != null) 
          refPool.freeConnection("dbcenope", "CENOPE_MET_GEST_IND_INST_GET_SEQ", conndbcenope);
      } catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // An outside connection is never cleared here.
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys()
  throws GcqsQuerySystemException {

    try {
      // Temporal definition
      Vector vResultSetAux = new Vector(1);

      Vector vQueryArgument = (Vector)vArguments.elementAt(0);
      // Exactly one value is required and cast to String. A wrong count gives code 1, and a
      // non-String value reaches the last catch as code -2.
      if (vQueryArgument.size() == 1) {
      
        // Parameters set
        statement.setString(1, (String)vQueryArgument.elementAt(0));

        Vector vResultSetQuery = new Vector(2);

        // ResultSet access
        vResultSetQuery.add(0, "CENOPE_QRY_GEST_IND_INST_GET_SEQ");
        vResultSetQuery.add(1, statement.executeQuery());
        vResultSetAux.add(0, vResultSetQuery);
      }
      else
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

      // Set only after executeQuery succeeds; on failure the earlier value remains.
      vResultSet = vResultSetAux;
    } catch (java.sql.SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }

    return true;
  }
}
