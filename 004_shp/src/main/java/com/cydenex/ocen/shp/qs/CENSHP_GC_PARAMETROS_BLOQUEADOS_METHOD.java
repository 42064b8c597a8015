/*
 * Lists the rows of CENSHP_GC_PARAM whose BLOQUEADO is 1, returning ID_GC_PARAM as CODIGO and
 * NOMBRE as DESCRIPCION, through the IExecutorMethod calls. Each execute releases the last
 * statement and connection, prepare checks the argument blocks and compiles the query, and
 * executeQuerys runs it and keeps the open ResultSet in vResultSet. The query takes no parameters,
 * but the arguments must still be one block holding an empty Vector.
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

/* Implementation of the IExecutorMethod interface for the Method 
  "CENSHP_GC_PARAMETROS_BLOQUEADOS_METHOD" */
public class CENSHP_GC_PARAMETROS_BLOQUEADOS_METHOD implements IExecutorMethod
{
  private String strError = null;

  private String strMethodName = null;

  /**
   * This is the outer Vector of argument blocks, one per query; each block is a Vector of values
   * for that query.
   */
  private Vector vArguments = null;

  private Vector vResultSet = null;

  private boolean bSetConnection = false;

  private PreparedStatement ps = null;

  private Pool refPool = Pool.getInstance();

  private Connection conndbcenshp = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId,
    String strUserName, long lProfileId, String strLanguage, 
    String strCountry)
  { strMethodName= strMethod;
    vArguments   = vArgumentValues;
  }

  public void setConnection(Connection conn)
  { if (conn != null)
    { closeConnections();
      conndbcenshp = conn;
      bSetConnection = true;
    }
  }
  
  
  public Vector getMaxNumberOfRecords()
  { Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) 
  					throws NameNotFoundException
  {
    // This reads index 1 of the single stored pair, so it needs an earlier successful execute.
    if (strQueryName.equals("CENSHP_GC_PARAMETROS_BLOQUEADOS_QUERY"))
    return (ResultSet) (((Vector)vResultSet.get(0)).get(1));
    else throw new NameNotFoundException(13, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException
  { return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    { closeStatements(); prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    { throw ex; }
    catch(SQLException ex)
    { throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam)
                                throws GcqsQuerySystemException
  { return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY); }

  public boolean execute(String strMethod, Vector vArgumentsParam, 
  			 int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    { closeStatements();
      strMethodName = strMethod; 
      vArguments = vArgumentsParam;
      prepare(nBrowseMode); 
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    { throw ex; }
    catch(SQLException ex)
    { throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public Vector getResults()
  { return vResultSet; }

  
  /**
   * ps is cleared even when close fails.
   */
  public void closeStatements() throws SQLException
  { boolean bError=false;
    strError= new String();
    try
     { if (ps != null) ps.close();
     }
    catch(SQLException sqlex)
     { strError= strError+
            "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+
            ", State="+sqlex.getSQLState()+"\r\n";
       bError= true;
     }
    // ps is cleared either way, so a statement that failed to close is not closed again on the
    // next call.
    ps= null;
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((!bError) && (bConnOk)) return;
    else throw new SQLException(strError);
  }

  
  
  private void prepare(int nBrowseMode) 
                 throws SQLException, GcqsQuerySystemException
  {
    if (vArguments.size() != 1) 
    throw new GcqsQuerySystemException(6, 
    		"Arguments blocks and number queries do not match");
    // When no connection is obtained, the collected message becomes a SQLException, which execute
    // turns into code -1.
    if (!openConnections()) throw new SQLException(strError);

      ps= conndbcenshp.prepareStatement("SELECT "+
      " CENSHP_GC_PARAM.ID_GC_PARAM AS CODIGO, "+
      " CENSHP_GC_PARAM.NOMBRE AS DESCRIPCION "+
      " FROM "+
      " CENSHP_GC_PARAM "+
      " WHERE "+
      " CENSHP_GC_PARAM.BLOQUEADO=1",	
     	  nBrowseMode,ResultSet.CONCUR_READ_ONLY);

    // Zero means no row limit, which matches the 0 from getMaxNumberOfRecords.
    ps.setMaxRows(0);
  }


  private boolean openConnections()
  { boolean bOk= true; 
    strError= new String();
    // With a caller's connection nothing is taken. Otherwise a pooled connection already held is
    // reused, and a new one is asked for only when none is held.
    if (!bSetConnection)
     {
      try
       { if (conndbcenshp == null) conndbcenshp= 
      		refPool.getConnection("dbcenshp","CENSHP_GC_PARAMETROS_BLOQUEADOS"+"_"+"METHOD"); 
       }
      catch(Exception excp)
       { strError= strError+"Msg="+excp.getMessage()+"\r\n";
         bOk= false;
       }
     } 
    return bOk;	
  }


  private boolean closeConnections()
  { boolean bOk= true; 
    strError= new String();
    if (!bSetConnection)
     {
      try
       { if (conndbcenshp != null) refPool.freeConnection("dbcenshp","CENSHP_GC_PARAMETROS_BLOQUEADOS"+"_"+"METHOD",conndbcenshp);
       }
      catch(Exception excp)
       { strError= strError+"Msg="+excp.getMessage()+"\r\n";
         bOk= false;
       }  
      // This is cleared only on the pooled path, so the next openConnections asks the pool again
      // even if freeing failed.
      conndbcenshp= null;
     } 
    return bOk;	
  }



  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {	  
      Vector vResultSetAux= new Vector(1); /* Array of queries for this method */
      Vector vQueryArgument = null; /* Arguments for current query */
      Vector vResultSetQuery = null;
      vQueryArgument= (Vector) vArguments.get(0);
      // For example, arguments [[]] pass and [["x"]] raises code 1, while [] or [[],[]] have
      // already failed with code 6 in prepare.
      if (vQueryArgument.size() != 0) throw new GcqsQuerySystemException(1,
				"Invalid number of arguments");
      
      vResultSetQuery= new Vector(2);
      vResultSetQuery.add(0, "CENSHP_GC_PARAMETROS_BLOQUEADOS"+"_"+"QUERY");
      vResultSetQuery.add(1,ps.executeQuery());
       
      vResultSetAux.add(0, vResultSetQuery);
      vResultSet= vResultSetAux;	 
      return true;
    }
    catch(SQLException sqlex)
    { throw new GcqsQuerySystemException(-1, sqlex.toString()); }
    catch(GcqsQuerySystemException ex)
    { throw ex; }
    catch(Exception ex)
    { throw new GcqsQuerySystemException(-2, ex.toString()); }
  }
}
