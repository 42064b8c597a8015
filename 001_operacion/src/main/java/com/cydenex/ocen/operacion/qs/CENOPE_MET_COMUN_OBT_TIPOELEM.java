/*
 * Reads the short and long names of one element type by its code, translated into the caller's
 * language by the database function CENBDT_TRASLATE_TEXT. init stores the language, and prepare
 * writes it into the SQL text in place of LAN_i18N before compiling. executeQuerys binds the type
 * code as a string and keeps the open ResultSet. Before each run, execute closes the previous
 * statement and any pooled connection. A connection given through setConnection stays with the
 * caller.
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

/**
  * CLASE QUE IMPLEMENTA LA QS JDBC
  * 
  * SQL: CENOPE_MET_COMUN_OBT_TIPOELEM
  * 
  */

public class CENOPE_MET_COMUN_OBT_TIPOELEM implements IExecutorMethod
{

  private String strError = null; 
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false; 
  /**
   * Upper-cased with each single quote doubled, because it is written inside a quoted SQL literal
   * instead of being bound. init throws NullPointerException on a null language.
   */
  private String strLanguageUser = null; 
  private PreparedStatement ps0 = null; 
  private Pool refPool = Pool.getInstance();
  /**
   * Either the caller's connection or one borrowed from the pool as "dbcenope"; null after a
   * pooled release.
   */
  private Connection conndbcenope = null; 

  public CENOPE_MET_COMUN_OBT_TIPOELEM() {
  }
  
  public void init(String strMethod,    // Name of the method to execute
                   Vector vArgumentValues,   // Vector of arguments
                   long lUserId,        // User identification
                   String strUserName,   // User name
                   long lProfileId, 	// Profile identification
                   String strLanguage, // Language
                   String strCountry)    // Country
  {
    strMethodName = strMethod;
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    if (conn != null)
    {
      // Gives back a pool connection held from earlier before taking the caller's. On a second
      // call bSetConnection is already true, so nothing is freed.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if (strQueryName.equals("CENOPE_QRY_COMUN_OBT_TIPO_ELEMENTO"))
    {
      // Only the name stored by executeQuerys is accepted; others get code 13. Before a successful
      // execute vResultSet is null and this throws NullPointerException.
      return (ResultSet)( ((Vector)vResultSet.get(0)).get(1) );
    }
    else throw new NameNotFoundException(13, strQueryName);
  }  

  public boolean execute() throws GcqsQuerySystemException
  {
    return (execute(ResultSet.TYPE_FORWARD_ONLY));
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return (execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
  }
  
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Old statement and pooled connection are released first. prepare sees the new vArguments,
      // because they are stored before it.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public Vector getResults()
  {
    // Holds one element, a Vector of the query name and the open ResultSet. It is null until the
    // first successful execute.
    return vResultSet;
  }

  public void closeStatements() throws SQLException
  {
    boolean bError = false;
    strError = new String();

    try
    {
      if (ps0!= null) ps0.close();
    }
    catch (SQLException sqlex) 
    { 
      strError+= "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps0= null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    // closeConnections clears strError, so the statement error saved above is put back in front of
    // the connection error.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ( (!bError) && (bConnOk) ) return;
    else throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // There is one argument block for the one query. Other counts fail with code 6 before a
    // connection is taken.
    if (vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    if (!openConnections()) throw  new SQLException(strError);

    String sQueryToken0 = "SELECT " +
  "  CENBDT_TRASLATE_TEXT(NOM_TIPO_ELEMENTO , 'LAN_i18N') as NOM_TIPO_ELEMENTO, " +
  "  CENBDT_TRASLATE_TEXT(NOM_LARGO_TIPO_ELEMENTO , 'LAN_i18N') as NOM_LARGO_TIPO_ELEMENTO " +
  "  FROM CENBDE_V_TIPO_ELEMENTO " +
  "  WHERE COD_TIPO_ELEMENTO = ?";

    // With language "es", init stores "ES" and both 'LAN_i18N' literals become 'ES'. An input x'y
    // becomes 'X''Y', which is still one literal.
    sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
 }
 /**
  * Replaces each non-overlapping occurrence, scanning left to right: ("a X b X", "X", "ES") gives
  * "a ES b ES".
  */
 public static String replaceLanguage(String aInput, 
                            String aOldPattern, 
                            String aNewPattern){
    // An empty pattern matches at every index without advancing startIdx, so the loop would never
    // end.
    if ( aOldPattern.equals("") ) {
      return aInput;
    }

    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      result.append( aInput.substring(startIdx, idxOld) );
      result.append( aNewPattern ); 
      // Moves past the match so replaced text is never searched again.
      startIdx = idxOld + aOldPattern.length();
    }
    
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();


    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COMUN_OBT_TIPOELEM");
      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();


    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_COMUN_OBT_TIPOELEM", conndbcenope);
      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenope= null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector)vArguments.get(0);
  
      // Exactly one value, the type code.
      if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      // Bound as text, with no numeric parsing.
      ps0.setString(1,  (String)vQueryArgument.get(0)  );
 
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_COMUN_OBT_TIPO_ELEMENTO");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // Set only after the query ran, so a failure keeps the previous reference.
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) { throw new GcqsQuerySystemException(-1, sqlex.toString()); }
    catch (GcqsQuerySystemException ex) { throw ex; }
    catch (Exception ex) { throw new GcqsQuerySystemException(-2, ex.toString()); }
  }
}
