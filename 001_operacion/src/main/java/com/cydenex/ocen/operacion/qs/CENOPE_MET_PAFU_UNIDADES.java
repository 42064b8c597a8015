/*
 * Runs a read-only SELECT of the id, code and type of every row in CENOPE_PAFU_UNIDADES, with no
 * filter and no parameters, and returns the result set under the name CENOPE_QRY_PAFU_UNIDADES.
 * Each execute overload first closes the previous statement and pooled connection, then checks the
 * arguments, prepares the SQL and runs it. Even though the query takes nothing, the caller must
 * pass exactly one argument block, and that block must be empty. The statement, connection and
 * results are held in fields until the next execute or closeStatements.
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

public class CENOPE_MET_PAFU_UNIDADES implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private java.util.Vector vArguments = null;
  private java.util.Vector vResultSet = null;
  /**
   * Once setConnection makes this true it stays true, and this class then never takes a connection
   * from the pool or returns one to it.
   */
  private boolean bSetConnection = false;
  private PreparedStatement preparedStatement = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;


  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    // Only the method name and argument blocks are used; the user and locale values are dropped.
    vArguments = vArgumentValues;
  }


  public void setConnection(java.sql.Connection conn)
  {
    if(conn != null)
    {
      // Frees a pooled connection from an earlier run before using the caller's connection; later
      // calls skip this, because bSetConnection is never reset.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }


  public java.util.Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    // Holds a single zero, matching setMaxRows(0) in prepare.
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }


  public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Valid only after a successful execute; index 1 of the single stored pair is the result set,
    // and any other name gives code 13.
    if(strQueryName.equals("CENOPE_QRY_PAFU_UNIDADES"))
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
      // Closing the old statement also closes its result set, so rows from a previous run can't be
      // read afterwards.
      closeStatements();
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


  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam ,ResultSet.TYPE_FORWARD_ONLY);
  }


  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
  {
    try{
      closeStatements();
      strMethodName = strMethod;
      // These arguments replace the ones from init for this call and any later call.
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
    // closeConnections overwrites strError, so the saved statement message is put back in front,
    // and both failures are reported in one SQLException.
    strError = strStmtError + strError;
    if(!bError && bConnOk) return;
    throw new SQLException(strError);
  }


  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    String query=null;

    // For example, vArguments = [[]] passes here and in executeQuerys, [] or two blocks fail here
    // with code 6, and [["x"]] passes here but fails later with code 1.
    if( (vArguments.size() != 1)
      ) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

    if(!openConnections()) throw new SQLException(strError);


    query = "SELECT ID_PAFU_UNIDADES, COD_UNIDAD, TIPO_UNIDAD"+
        "  FROM CENOPE_PAFU_UNIDADES";

    // The SQL has no placeholders, so nothing is bound before executeQuery.
    preparedStatement = conndbcenope.prepareStatement(query, nBrowseMode , ResultSet.CONCUR_READ_ONLY );

    // Zero means no row limit.
    preparedStatement.setMaxRows(0);
  }


  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();
    if( !bSetConnection)
    {
      try{
	   if( conndbcenope == null)
	   {
	     // Called only when no connection is held and none was supplied through setConnection.
	     conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PAFU_UNIDADES");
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
            refPool.freeConnection("dbcenope","CENOPE_MET_PAFU_UNIDADES",conndbcenope);
	   }
      }catch(Exception excp)
       {
         strError = strError + "Msg=" + excp.getMessage() + "\r\n";
         bOk = false;
       }
	// Cleared even if freeing failed, so the next run asks the pool again.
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
          // The block must be empty because the query takes no parameters; this check runs after
          // the connection was opened and the statement prepared, and both stay held until the
          // next closeStatements.
          if(vQueryArgument.size() != 0) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
          //Pair the query name with its resultset
          vResultSetQuery = new Vector(2);
          vResultSetQuery.add(0,"CENOPE_QRY_PAFU_UNIDADES");
          vResultSetQuery.add(1,preparedStatement.executeQuery());


          //Add resultset to vector of resultset's
 	  vResultSetAux.add(0,vResultSetQuery);
	  vResultSet = vResultSetAux;
	  return true;

	}catch(SQLException sqlex)
         {
	   // SQL errors become -1, the framework's own exceptions are rethrown, and any other failure,
	   // such as a block that is not a Vector, becomes -2.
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
