/*
 * Runs one read-only query that lists the comment rows (ORDEN, TEXTO) of CENSHP_LD_OBSERVACIONES
 * for one entity, process id and date, in ORDEN order, and exposes the open ResultSet under the
 * name CENSHP_LD_DETAIL_COMMENTS. A caller sets the arguments through init or through the
 * argument-taking execute. Each execute closes the previous statement and releases the connection,
 * gets a connection again, prepares the SQL and binds the three values. The connection comes from
 * the shared Pool under the key dbcenshp unless setConnection supplied one; a supplied connection
 * is used as is and is never returned to the pool. The ResultSet stays tied to the statement, so
 * it must be read before the next execute or closeStatements.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_LD_DOC_COMMENTS implements IExecutorMethod
{
  private String strError=null;
  private String strMethodName=null;
  /**
   * Must hold exactly one inner Vector (one query) whose three String entries are ENTIDAD,
   * ID_PROCESO and F_LD, in that order.
   */
  private Vector vArguments=null;
  /**
   * After a successful run this is a one-element Vector whose entry is the pair [query name,
   * ResultSet]; it is null until then.
   */
  private Vector vResultSet=null;
  /**
   * Set to true once setConnection stores a caller's connection; from then on openConnections and
   * closeConnections leave the connection alone.
   */
  private boolean bSetConnection=false;
  private PreparedStatement statement=null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenshp=null;

  // Set the properties that {strMethodName,vArguments} represent
  public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
  {
    strMethodName=strMethod;
    vArguments=vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    // A null connection is ignored, so the pool stays in use; otherwise any pooled connection
    // still held is returned before the flag turns off pool handling for this instance.
    if(conn!=null)
    {
      closeConnections();
      conndbcenshp=conn;
      bSetConnection=true;
    }
  }

  /**
   * Holds a single entry, 0, the same value prepare passes to setMaxRows.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords=new Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if( strQueryName.equals("CENSHP_LD_DETAIL_COMMENTS") )
    {
      // Entry 0 of vResultSet is the inner pair, and index 1 of that pair is the ResultSet; any
      // other name raises code 13.
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }
    else
    {
      throw new NameNotFoundException(13L,strQueryName);
    }
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closing first frees the previous statement, its ResultSet and the pooled connection, so
      // prepare takes a fresh connection.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      // The old statement is closed before the new method name and arguments are stored.
      strMethodName=strMethod;
      vArguments=vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public Vector getResults()
  {
    return vResultSet;
  }

  public void closeStatements() throws SQLException
  {
    strError=new String();
    boolean bError=false;
    // Close all the open statements
    try
    {
      if(statement!=null) statement.close();
    }
    catch(SQLException sqlex)
    {
      strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
      bError=true;
    }
    statement=null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    // closeConnections resets strError, so the statement text is saved first and put in front; a
    // statement close failure plus a pool failure give both messages in one SQLException.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if( bError || !bConnOk )
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
  {
    // Validate parameters
    if( vArguments.size()!=1 )
    {
      // Code 6 when the outer Vector does not hold exactly one argument block.
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
    }
    if( !openConnections() )
    {
      throw new SQLException(strError);
    }
    // Create the statements and set the parameters
    statement=conndbcenshp.prepareStatement(
                         "SELECT ORDEN, TEXTO "+
                         "  FROM CENSHP_LD_OBSERVACIONES "+
                         "  WHERE ENTIDAD = ? "+
                         "  \t AND ID_PROCESO = ? "+
                         "  \t AND F_LD = ? "+
                         "  ORDER BY ORDEN",
                         nBrowseMode,
                         ResultSet.CONCUR_READ_ONLY);
    // The number of rows is NOT limited
    statement.setMaxRows(0);
  }

  /**
   * With a caller's connection nothing is fetched and the result is true; otherwise a pool failure
   * is recorded in strError and false is returned, which prepare turns into an SQLException.
   */
  private boolean openConnections()
  {
    boolean bOk=true;
    strError=new String();
    if( !bSetConnection )
    {
      // Open all the connections
      try
      {
        if( conndbcenshp==null )
        {
          conndbcenshp=refPool.getConnection("dbcenshp","CENSHP_LD_DOC_COMMENTS");
        }
      }
      catch(Exception excp)
      {
        strError+="Msg="+excp.getMessage()+"\r\n";
        bOk=false;
      }
    }
    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk=true;
    strError=new String();
    if( !bSetConnection )
    {
      // Close all the connections
      try
      {
        if( conndbcenshp!=null )
        {
          refPool.freeConnection("dbcenshp","CENSHP_LD_DOC_COMMENTS",conndbcenshp);
        }
      }
      catch(Exception excp)
      {
        strError+="Msg="+excp.getMessage()+"\r\n";
        bOk=false;
      }
      // Clearing the reference makes the next openConnections fetch a new pooled connection.
      conndbcenshp=null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux=new Vector(1);
      Vector vResultSetQuery=null;

      // Get the values of the input data into variables
      Vector vQueryArgument;
      // Execute the query: CENSHP_LD_DETAIL_COMMENTS
      vQueryArgument=(Vector)vArguments.get(0);
      // Code 1 unless the block has three values. The values arrive as Strings, and the process id
      // goes through Double and is truncated, so '15.0' and '15.7' both bind 15; text that is not
      // a number raises NumberFormatException, which the last catch turns into code -2.
      if( vQueryArgument.size()!=3 )
      {
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
      }
      // ENTIDAD
      statement.setString(1,(String)vQueryArgument.get(0));
      // ID_PROCESO
      statement.setLong(2,new Double((String)vQueryArgument.get(1)).longValue());
      // F_LD
      statement.setString(3,(String)vQueryArgument.get(2));
      // Execute the query and save the results
      vResultSetQuery=new Vector(2);
      vResultSetQuery.add(0,"CENSHP_LD_DETAIL_COMMENTS");
      // The ResultSet is left open; it stays valid until closeStatements closes the statement.
      vResultSetQuery.add(1,statement.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);

      // vResultSet is replaced only after the query has run.
      vResultSet=vResultSetAux;
    }
    catch(SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(Exception ex)
    {
      // Any other failure, such as a cast or number error on an argument, becomes code -2.
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
    return true;
  }
}
