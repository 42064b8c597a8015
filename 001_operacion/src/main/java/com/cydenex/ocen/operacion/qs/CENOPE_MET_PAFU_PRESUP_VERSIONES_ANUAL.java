/*
 * Runs one read-only SELECT over CENOPE_PAFU_PRESUP_GESTION_H for a node and a year, and returns
 * each row's id, creation date, version number and the name of the user held in UPDATE_USER,
 * oldest first, under the name CENOPE_QRY_PAFU_PRESUP_VERSIONES_ANUAL. Each execute overload
 * closes the previous statement and pooled connection, checks that there is one argument block,
 * prepares the fixed SQL, then binds the two string arguments and runs it. The statement,
 * connection and result set are kept in fields, so the results can be read only until the next
 * execute or closeStatements.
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

public class CENOPE_MET_PAFU_PRESUP_VERSIONES_ANUAL implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private java.util.Vector vArguments = null;
  private java.util.Vector vResultSet = null;
  /**
   * Set by setConnection and never reset; while it is true the pool is never asked for a
   * connection or given one back.
   */
  private boolean bSetConnection = false;
  private PreparedStatement preparedStatement = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;


  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    // Only the method name and argument blocks are kept; the user, profile and locale values are
    // ignored.
    vArguments = vArgumentValues;
  }


  public void setConnection(java.sql.Connection conn)
  {
    if(conn != null)
    {
      // Releases a pooled connection held from an earlier run before taking the caller's
      // connection; after the first call this does nothing, because bSetConnection stays true.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }


  public java.util.Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    // Holds one zero entry, in line with setMaxRows(0), which JDBC treats as unlimited.
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }


  public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Requires a successful execute first; vResultSet holds one [name, ResultSet] pair with the
    // result set at index 1, and any other name gives code 13.
    if(strQueryName.equals("CENOPE_QRY_PAFU_PRESUP_VERSIONES_ANUAL"))
      return (ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
    else throw new NameNotFoundException(13,strQueryName);
  }


  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }


  public boolean	execute(int nBrowseMode) throws  GcqsQuerySystemException
  {
    try{
      // Closing the old statement also closes the result set it produced, so rows from an earlier
      // run can't be read after this.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }catch(GcqsQuerySystemException ex)
     {
       throw ex;
     }catch(SQLException ex)
     {
       // SQL failures are wrapped with code -1; the framework's own exceptions pass through
       // unchanged.
       throw new GcqsQuerySystemException(-1,ex.toString());
     }
  }


  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam ,ResultSet.TYPE_FORWARD_ONLY);
  }


  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
  {
    try{
      closeStatements();
      // These values replace the ones from init for this call and any later call.
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }catch(GcqsQuerySystemException ex)
     {
       throw ex;

     }catch(SQLException ex)
     {
       throw new GcqsQuerySystemException(-1,ex.toString());
     }

  }


  public java.util.Vector getResults()
  {
    return vResultSet;
  }


  public void closeStatements() throws SQLException
  {
    strError = new String();
    boolean bError = false;

    try
	{
    	if(preparedStatement != null) preparedStatement.close();
	}catch(SQLException sqlex)
 	 {
 	   strError = strError + "Msg=" + sqlex.getMessage() + ", Error code="+sqlex.getErrorCode()+ ", State="+sqlex.getSQLState() + "\r\n";
	   bError = true;
	 }


    preparedStatement = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    // closeConnections resets strError, so the statement message saved above is put back in front,
    // and both failures reach the caller in one SQLException.
    strError = strStmtError + strError;
    if(!bError && bConnOk) return;
    throw new SQLException(strError);
  }


  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // Exactly one argument block is needed for the single query, and it is checked before any
    // connection is taken.
    if( (vArguments.size() != 1)
      ) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

    if(!openConnections()) throw new SQLException(strError);



    // The subquery gives the user's name for each row, or null when no gcss_user row matches;
    // ordering by fecha sorts the rows by creation date, oldest first.
    preparedStatement = conndbcenope.prepareStatement("select GH.id_pafu_presupuesto_h as id_presup_h,    GH.create_date as fecha,    GH.num_version as version,    (select name from gcss_user where user_id = GH.UPDATE_USER ) as responsable   from    CENOPE_PAFU_PRESUP_GESTION_H GH   where    GH.COD_NODO_ASOCIADO = ?    AND    GH.ANIO = ?   order by fecha", nBrowseMode , ResultSet.CONCUR_READ_ONLY );

    // A value of zero means no limit on returned rows.
    preparedStatement.setMaxRows(0);
  }


  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();
    if( !bSetConnection)
    {
      try{
	   // A connection already held is reused; the "dbcenope" pool is asked, under this class name,
	   // only when the field is null.
	   if( conndbcenope == null)
	   {
	     conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PAFU_PRESUP_VERSIONES_ANUAL");
	   }
      }catch(Exception excp)
       {
         strError = strError + "Msg=" + excp.getMessage() + "\r\n";
         bOk = false;
       }
    }
    return bOk;
  }


  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();
    if( !bSetConnection)
    {
      try{
	   if( conndbcenope != null )
	   {
            refPool.freeConnection("dbcenope","CENOPE_MET_PAFU_PRESUP_VERSIONES_ANUAL",conndbcenope);
	   }
      }catch(Exception excp)
       {
         strError = strError + "Msg=" + excp.getMessage() + "\r\n";
         bOk = false;
       }
	// Cleared even when the pool call failed, so the next run requests a new connection.
	conndbcenope = null;
   }
   return bOk;
  }


  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try{
         java.util.Vector vResultSetAux = new Vector(1);
         Vector vQueryArgument = null;
         Vector vResultSetQuery = null;

         //querys execution

          vQueryArgument = (java.util.Vector)vArguments.get(0);
          // Two strings are expected, the node code and then the year, bound to COD_NODO_ASOCIADO
          // and ANIO; any other count gives code 1.
          if(vQueryArgument.size() != 2) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
          //jdbc stmnt define statement
          preparedStatement.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
          // Both values are parsed as doubles and truncated, so "2023.0" binds 2023; text that
          // isn't numeric, or a null, ends as code -2.
          preparedStatement.setLong(2,new Double((String)vQueryArgument.get(1)).longValue());

          //Pair the query name with its resultset
          vResultSetQuery = new Vector(2);
          vResultSetQuery.add(0,"CENOPE_QRY_PAFU_PRESUP_VERSIONES_ANUAL");
          vResultSetQuery.add(1,preparedStatement.executeQuery());


          //Add resultset to vector of resultset's
 	  vResultSetAux.add(0,vResultSetQuery);
	  vResultSet = vResultSetAux;
	  return true;

	}catch(SQLException sqlex)
         {
	   // SQL errors become -1, the framework's own exceptions are rethrown, and any other failure,
	   // such as a parse or cast error, becomes -2.
	   throw new GcqsQuerySystemException(-1,sqlex.toString());

         }catch(GcqsQuerySystemException ex)
          {
           throw ex;

          }catch(Exception ex)
           {
     	     throw new GcqsQuerySystemException(-2,ex.toString());
           }
  }
}
