/*
 * Runs one fixed query with no parameters that lists motive codes and short descriptions from
 * CENBDT_V_DEGE_INGE_MOTIVOS, ordered by code. execute closes any previous statement and pooled
 * connection, and prepare takes a connection and prepares the statement. executeQuerys then checks
 * the arguments, runs the query and stores a name and ResultSet pair for getResultSet.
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

public class CENOPE_MET_DEGE_INGE_LISTAMOTIVOS implements IExecutorMethod
{
  private String strError=null;
  private String strMethodName=null;
  private Vector vArguments=null;
  private Vector vResultSet=null;
  private boolean bSetConnection=false;
  // Statements VARS
  private PreparedStatement ps0=null;
  // Pool & Connection refs.
  private Pool refPool=Pool.getInstance();
  private Connection conndbcenope=null;
  /**
   * Only the method name and argument blocks are kept; the language, user, profile and country
   * values are not stored.
   */
  public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry )
  {
    this.strMethodName = strMethod;
    this.vArguments = vArgumentValues;
  }
  /**
   * Ignores null; otherwise it frees any pooled connection before adopting the given one, after
   * which the pool is no longer used.
   */
  public void setConnection(Connection conn)
  {
    if(conn != null)
    {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }
  /**
   * Valid only after a successful execute; any name other than CENOPE_QRY_DEGE_INGE_LISTAMOTIVOS
   * raises code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if ( strQueryName.equals("CENOPE_QRY_DEGE_INGE_LISTAMOTIVOS") ) {
      return(ResultSet)((Vector)vResultSet.get(0)).get(1);
    } else {
        throw new NameNotFoundException( 13, strQueryName );
      }
  }
  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  /**
   * Closing first releases the previous statement and pooled connection so the instance can run
   * again.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch( GcqsQuerySystemException ex ) {
       throw ex;
    }
    catch( SQLException ex ) {
       throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }
  public boolean execute(String strMethod, Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
	  this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch( GcqsQuerySystemException ex ) {
       throw ex;
    }
    catch( SQLException ex ) {
       throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }
  public Vector getResults()
  {
    return vResultSet;
  }
  public void closeStatements() throws SQLException
  {
    boolean bError=false;
    strError=new String(); 
    try {
      if (ps0 != null)
        ps0.close();
    }
    catch( SQLException sqlex ) {
      strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
      bError=true;
    }

    ps0=null;
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    // closeConnections clears strError, so the statement message is saved and put in front here.
    strError = strStmtError + strError;
    if (bError || !bConnOk) {
      throw new SQLException(strError);
    }
  }
  /**
   * Requires exactly one argument block (code 6 otherwise); what the block holds is checked later
   * in executeQuerys.
   */
  private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
  {
    if(vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
    }

    if(!openConnections()) {
      throw new SQLException(strError);
    }

    String sQueryToken0="SELECT COD_MOTIVOS, DES_CORT_MOTIVOS               FROM CENBDT_V_DEGE_INGE_MOTIVOS      ORDER BY COD_MOTIVOS";// QUERY 0
    ps0=conndbcenope.prepareStatement(sQueryToken0, nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows( 0 );
  }
  private boolean openConnections()
  {
    boolean bOk=true;
    strError=new String(); 
    if (!bSetConnection)
    {
      try {
        if(conndbcenope == null) {
          conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_DEGE_INGE_LISTAMOTIVOS");
        }
      }
      catch(Exception excp) {
        strError+="Msg="+excp.getMessage()+"\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk=true;
    strError=new String(); 

    if (!bSetConnection)
    {
      try {
        if(conndbcenope != null) {
           refPool.freeConnection("dbcenope" ,"CENOPE_MET_DEGE_INGE_LISTAMOTIVOS", conndbcenope);
        }
      }
      catch(Exception excp) {
        strError+="Msg="+excp.getMessage()+"\r\n";
        bOk = false;
      }

      // Cleared even if freeing failed, so a later openConnections asks the pool again.
      conndbcenope=null;
    }
    return bOk;
  }
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try {
      Vector vResultSetAux=new Vector(1);
      Vector vResultSetQuery;
      // The single block must be empty. This is checked after the statement is prepared, so a bad
      // call raises code 1 with the connection already held.
      Vector vQueryArgument = (Vector) vArguments.get(0);
      if(vQueryArgument.size() != 0) {
        throw new GcqsQuerySystemException(1,"Invalid number of arguments");
      }
      vResultSetQuery=new Vector(1+1);
      vResultSetQuery.add(0,"CENOPE_QRY_DEGE_INGE_LISTAMOTIVOS");
      vResultSetQuery.add(1,ps0.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);
      vResultSet=vResultSetAux;
      return true;
    }
    catch( SQLException sqlex ) {
      throw new GcqsQuerySystemException(-1,sqlex.toString());
    }
    catch( GcqsQuerySystemException ex ) {
      throw ex;
    }
    catch( Exception ex ) {
      throw new GcqsQuerySystemException(-2,ex.toString());
    }
  }
}
