/*
 * Runs one read-only report query that lists fact types with ORDEN_I above zero, in ORDEN_I order,
 * each joined with the fact recorded for one process id and date and with its predecessor type.
 * The open ResultSet is exposed under the name CENSHP_LD_DETAIL_ST_FACTS_REPORT. Each execute
 * closes the previous statement and releases the connection, takes a connection from the shared
 * Pool (or keeps one given through setConnection), prepares the SQL and binds two values. The
 * result is held in vResultSet as a [query name, ResultSet] pair and stays readable until the next
 * execute or closeStatements.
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

public class CENSHP_LD_DOC_LLS_METHOD implements IExecutorMethod
{
  private String strError=null;
  private String strMethodName=null;
  /**
   * Must hold one inner Vector with two Strings: ID_PROCESO, then F_LD.
   */
  private Vector vArguments=null;
  private Vector vResultSet=null;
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
    // A null connection is ignored. Otherwise a pooled connection still held is returned before
    // the caller's connection is stored, and after that the pool is not used.
    if(conn!=null)
    {
      closeConnections();
      conndbcenshp=conn;
      bSetConnection=true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords=new Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Any other name raises code 13; index 1 of the single stored pair is the ResultSet.
    if( strQueryName.equals("CENSHP_LD_DETAIL_ST_FACTS_REPORT") )
    {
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
      // Closing before the new arguments are stored frees the earlier statement, its ResultSet and
      // the connection.
      closeStatements();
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
    // closeConnections overwrites strError, so the saved statement text is put in front and one
    // exception carries both messages.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if( bError || !bConnOk )
      throw new SQLException(strError);
  }

  /**
   * T is outer-joined to H, the facts of the given process and date, and to A, the type whose
   * ORDEN_I equals T.ANTERIOR_I, so a type with no recorded fact still yields a row whose H
   * columns are null. NVL then falls back to the standard difference, and TO_DATE with 'SSSSS'
   * reads a count of seconds past midnight as a time of day: a DIFERENCIA_STD of 5400 gives
   * 01:30:00. The PROGRAMA_ACT test keeps types with no matching predecessor or with a predecessor
   * marked 'M', and drops the others.
   */
  private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
  {
    // Validate parameters
    if( vArguments.size()!=1 )
    {
      // Code 6 unless exactly one argument block is given.
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
    }
    if( !openConnections() )
    {
      // strError holds the pool's message when no connection could be obtained.
      throw new SQLException(strError);
    }
    // Create the statements and set the parameters
    statement=conndbcenshp.prepareStatement(
				"SELECT H.ID_LD_HECHOS, T.ID_TIPO_HECHO, T.DESC_I, "+
				"   T.ORDEN_I, T.ANTERIOR_I, "+
				"   A.DESC_I AS DESC_ANTERIOR_I, "+
				"   T.DIFERENCIA_STD AS DIF_STD, "+
				"   TO_DATE(T.DIFERENCIA_STD, 'SSSSS') AS DIF_STD_HHSS, "+
				"   H.FECHA_REAL, H.FECHA_PROG, "+
				"   NVL(H.DIFERENCIA, T.DIFERENCIA_STD) AS DIF, "+
				"   NVL(TO_DATE(H.DIFERENCIA, 'SSSSS'), TO_DATE(T.DIFERENCIA_STD, 'SSSSS')) AS DIF_HHSS, "+
				"   H.OBSERVACIONES, H.OPTIMIST_LOCK "+
				"  FROM CENSHP_LD_TIPO_HECHO T, "+
				"   (SELECT ID_LD_HECHOS, ID_TIPO_HECHO, FECHA_REAL, FECHA_PROG, DIFERENCIA, OBSERVACIONES, OPTIMIST_LOCK "+
				"   FROM CENSHP_LD_HECHOS WHERE ID_PROCESO = ? AND F_LD = ? ) H, "+
				"   (SELECT ORDEN_I, DESC_I, PROGRAMA_ACT FROM CENSHP_LD_TIPO_HECHO WHERE ORDEN_I > 0) A "+
				"  WHERE H.ID_TIPO_HECHO (+) = T.ID_TIPO_HECHO "+
				"   AND A.ORDEN_I (+) = T.ANTERIOR_I "+
				"   AND (A.PROGRAMA_ACT= 'M' OR A.PROGRAMA_ACT IS NULL) "+
				"   AND T.ORDEN_I > 0 "+
				"  ORDER BY T.ORDEN_I",
                         nBrowseMode,
                         ResultSet.CONCUR_READ_ONLY);
    // The number of rows is NOT limited
    statement.setMaxRows(0);
  }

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
          // The pool is asked only when no connection is held; a connection already held is
          // reused.
          conndbcenshp=refPool.getConnection("dbcenshp","CENSHP_LD_DOC_LLS_METHOD");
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
          refPool.freeConnection("dbcenshp","CENSHP_LD_DOC_LLS_METHOD",conndbcenshp);
        }
      }
      catch(Exception excp)
      {
        strError+="Msg="+excp.getMessage()+"\r\n";
        bOk=false;
      }
      // Cleared even after a failed release, so the next run asks the pool again.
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
      // Execute the query: CENSHP_LD_DETAIL_ST_FACTS_REPORT
      vQueryArgument=(Vector)vArguments.get(0);
      // Code 1 unless there are two values. Both placeholders sit in subquery H, so position 1 is
      // ID_PROCESO and position 2 is F_LD. The process id String is parsed as a Double and
      // truncated, so '42' and '42.9' both bind 42.
      if( vQueryArgument.size()!=2 ) 
      {
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
      }
      // ID_PROCESO
      statement.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
      // F_LD
      statement.setString(2,(String)vQueryArgument.get(1));
      // Execute the query and save the results
      vResultSetQuery=new Vector(2);
      vResultSetQuery.add(0,"CENSHP_LD_DETAIL_ST_FACTS_REPORT");
      // The ResultSet is left open on the statement, and closeStatements closes it along with the
      // statement.
      vResultSetQuery.add(1,statement.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);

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
      // A process id that is not a number ends here as code -2 through its NumberFormatException.
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
    return true;
  }
}
