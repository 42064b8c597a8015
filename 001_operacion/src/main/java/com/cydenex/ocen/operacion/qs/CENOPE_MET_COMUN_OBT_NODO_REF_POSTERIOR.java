/*
 * Finds the elements that hang below a given start element in the functional hierarchy, belong to
 * a given company and are linked to a given module, using one JDBC query. A caller runs init, may
 * call setConnection, then execute, and reads the rows through getResultSet or getResults. Each
 * execute first closes the previous statement and hands back any pooled connection. prepare then
 * builds the statement on a connection, and executeQuerys binds the three numeric arguments and
 * runs it. Failures from the statement, the pool and the argument checks reach the caller as
 * GcqsQuerySystemException.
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
  * SQL: CENOPE_MET_COMUN_OBT_NODO_REF_POSTERIOR
  * 
  */

public class CENOPE_MET_COMUN_OBT_NODO_REF_POSTERIOR implements IExecutorMethod
{

  private String strError = null; 
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false; 
  private String strLanguageUser = null; 
  private PreparedStatement ps0 = null; 
  private Pool refPool = Pool.getInstance();
  /**
   * Holds either the caller's connection or one borrowed from the pool as "dbcenope". It is null
   * after a pooled connection is released and before the next prepare.
   */
  private Connection conndbcenope = null; 

  public CENOPE_MET_COMUN_OBT_NODO_REF_POSTERIOR() {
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
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    if (conn != null)
    {
      // Any pool connection held so far is given back before the caller's is taken. This works
      // because bSetConnection is still false on the first call; a later call only replaces the
      // connection.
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
    if (strQueryName.equals("CENOPE_QRY_COMUN_OBT_NODO_REF_POSTERIOR"))
    {
      // vResultSet holds a single pair of query name and ResultSet, so index 1 is the ResultSet.
      // Before a successful execute vResultSet is null and this throws NullPointerException.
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
      // Under JDBC, closing ps0 also closes the ResultSet handed out by the previous execute, so
      // that one must be read first.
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
      // The previous statement and any pooled connection are released before prepare opens a new
      // one. The new arguments are stored before prepare checks their block count.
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
    // closeConnections clears strError, so the statement text saved just above is joined back in
    // front of it afterwards.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ( (!bError) && (bConnOk) ) return;
    else throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // There is one argument block per query and this class runs one query. Any other count fails
    // with code 6 before a connection is taken.
    if (vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    if (!openConnections()) throw  new SQLException(strError);

    // From the element in the second placeholder, the query walks down to rows whose parent code
    // equals the previous row's code. It keeps rows of the company in the first placeholder, then
    // only those linked to the module in the third. In an Oracle CONNECT BY query the WHERE filter
    // runs after the tree is built, so a row filtered out still leads on to its children.
    String sQueryToken0 = "select id_secuencial_elementos as nodo_ref " +
  "  from ( SELECT DISTINCT ( ID_SECUENCIAL_ELEMENTOS ) " +
  "  FROM CENBDE_V_ELEMENTOS " +
  "  WHERE ID_SECUENCIAL_EMPRESA = ? " +
  "  START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
  "  CONNECT BY COD_FUNCIONAL_PADRE = PRIOR COD_FUNCIONAL  " +
  "  ) " +
  "  where id_secuencial_elementos in " +
  "( SELECT id_bdi_inst " +
  "  FROM CENOPE_BDI_REL_MOD_INST " +
  "  WHERE ID_COMUN_MODULOS = ? )";

    // The query text holds no LAN_i18N token, so this returns it unchanged.
    sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
 }
 public static String replaceLanguage(String aInput, 
                            String aOldPattern, 
                            String aNewPattern){
    // An empty pattern would match at every index without moving startIdx, so the loop below would
    // never end.
    if ( aOldPattern.equals("") ) {
      return aInput;
    }

    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    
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
    strError = new String();


    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COMUN_OBT_NODO_REF_POSTERIOR");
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
        if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_COMUN_OBT_NODO_REF_POSTERIOR", conndbcenope);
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
  
      if (vQueryArgument.size() != 3) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      // Each string is parsed as a double and truncated to long, so "12.9" binds 12. Non-numeric
      // text or a null entry lands in the last catch as code -2.
      ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue()  );
      ps0.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue()  );
      ps0.setLong(3, (new Double((String)vQueryArgument.get(2))).longValue()  );
 
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_COMUN_OBT_NODO_REF_POSTERIOR");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) { throw new GcqsQuerySystemException(-1, sqlex.toString()); }
    catch (GcqsQuerySystemException ex) { throw ex; }
    catch (Exception ex) { throw new GcqsQuerySystemException(-2, ex.toString()); }
  }
}
