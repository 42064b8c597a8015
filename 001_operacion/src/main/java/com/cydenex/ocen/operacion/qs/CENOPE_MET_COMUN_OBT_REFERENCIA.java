/*
 * Returns the deepest element by NUM_NIVEL that is linked to a given module and lies on the path
 * from a given element up through its ancestors, the element itself included. execute closes the
 * previous statement and any pooled connection. prepare then opens a connection and compiles the
 * fixed SQL, and executeQuerys binds the two arguments and stores the open ResultSet under one
 * query name. No language text is used here. A connection passed to setConnection is never taken
 * from or returned to the pool.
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
  * SQL: CENOPE_MET_COMUN_OBT_REFERENCIA
  * 
  */

public class CENOPE_MET_COMUN_OBT_REFERENCIA implements IExecutorMethod
{

  private String strError = null; 
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Becomes true once setConnection supplies a connection and is never reset. From then on
   * openConnections and closeConnections skip the pool.
   */
  private boolean bSetConnection = false; 
  private PreparedStatement ps0 = null; 
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null; 

  public CENOPE_MET_COMUN_OBT_REFERENCIA() {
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
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    if (conn != null)
    {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    // The single 0 pairs with setMaxRows(0) in prepare, which under JDBC means no row limit.
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if (strQueryName.equals("CENOPE_QRY_COMUN_OBT_REFERENCIA"))
    {
      // Index 1 of the single stored pair is the ResultSet. Any other name gets
      // NameNotFoundException with code 13.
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
      // Release happens before the new arguments are stored, so a failed close leaves the old ones
      // in place.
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
      // Closing the statement also closes the ResultSet from the previous run.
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
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ( (!bError) && (bConnOk) ) return;
    else throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    if (vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    // openConnections reports pool failures only through strError and a false result. They are
    // turned here into an SQLException, which execute wraps with code -1.
    if (!openConnections()) throw  new SQLException(strError);
    // Each START WITH ... CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL subquery walks
    // upward from an element to its ancestors, the start row included. The inner select finds the
    // highest NUM_NIVEL among module-linked ancestors. The outer select returns the module-linked
    // ancestors at that level.
    ps0 = conndbcenope.prepareStatement("SELECT ELEM.ID_SECUENCIAL_ELEMENTOS AS NODO_REF    " +
   "FROM CENBDE_V_ELEMENTOS ELEM,    " +
   "\t\tCENOPE_BDI_REL_MOD_INST INST,   " +
   "\t\tCENOPE_COMUN_MODULOS MOD    " +
   "WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = INST.ID_BDI_INST    " +
   "AND MOD.ID_COMUN_MODULOS = INST.ID_COMUN_MODULOS   " +
   "\tAND MOD.ID_COMUN_MODULOS = ?   " +
   "\tAND ELEM.NUM_NIVEL = ( SELECT MAX(ELEM.NUM_NIVEL)   " +
   "\t\t\t\t\t\t\t FROM CENBDE_V_ELEMENTOS ELEM,   " +
   "\t\t\t\t\t\t\t \t\tCENOPE_BDI_REL_MOD_INST INST,   " +
   "\t\t\t\t\t\t\t\t\tCENOPE_COMUN_MODULOS MOD   " +
   "\t\t\t\t\t\t\t WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = INST.ID_BDI_INST   " +
   "\t\t\t\t\t\t\t AND MOD.ID_COMUN_MODULOS = INST.ID_COMUN_MODULOS   " +
   "\t\t\t\t\t\t\t\tAND MOD.ID_COMUN_MODULOS = ?   " +
   "\t\t\t\t\t\t\t \tAND\tELEM.ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_SECUENCIAL_ELEMENTOS   " +
   "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t FROM CENBDE_V_ELEMENTOS   " +
   "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ?   " +
   "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL))    " +
   "\tAND\tELEM.ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_SECUENCIAL_ELEMENTOS   " +
   "\t\t\t\t\t\t\t\t\t FROM CENBDE_V_ELEMENTOS   " +
   "\t\t\t\t\t\t\t\t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = ?   " +
   "\t\t\t\t\t\t\t\t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
 }

  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();


    if (!bSetConnection)
    {
      try
      {
        // A connection is borrowed only when none is held, so a second prepare without a close in
        // between reuses the current one.
        if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COMUN_OBT_REFERENCIA");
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
        if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_COMUN_OBT_REFERENCIA", conndbcenope);
      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even if freeing failed, so the next openConnections borrows anew.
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
  
      // Two values: the module id, then the element id.
      if (vQueryArgument.size() != 2) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      // Each value is bound twice because the SQL repeats it: with ["7", "42"], placeholders 1 and
      // 2 get 7 and placeholders 3 and 4 get 42. Strings are parsed as double and truncated, so
      // "42.9" binds 42, and non-numeric text ends as code -2.
      ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue()  );
      ps0.setLong(2, (new Double((String)vQueryArgument.get(0))).longValue()  );
      ps0.setLong(3, (new Double((String)vQueryArgument.get(1))).longValue()  );
      ps0.setLong(4, (new Double((String)vQueryArgument.get(1))).longValue()  );
 
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_COMUN_OBT_REFERENCIA");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // Replaced only after the query ran, so a failed execute leaves the previous reference
      // unchanged.
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) { throw new GcqsQuerySystemException(-1, sqlex.toString()); }
    catch (GcqsQuerySystemException ex) { throw ex; }
    catch (Exception ex) { throw new GcqsQuerySystemException(-2, ex.toString()); }
  }
}
