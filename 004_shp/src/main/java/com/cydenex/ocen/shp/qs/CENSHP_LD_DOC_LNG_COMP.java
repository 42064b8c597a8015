/*
 * Runs one read-only query that joins CENSHP_DATOS_PI with CENSHP_MEDIDAS_CARGA on COD_COMP for
 * one load code and one F_LNG_BOIL value, keeps PI rows with F_MEDIA = 1, orders them by ID_MED_C,
 * and exposes the open ResultSet under the name CENSHP_LD_DOC_LNG_COMP. Here the arguments are
 * checked and bound in prepare, so executeQuerys only runs the prepared statement and stores the
 * [query name, ResultSet] pair in vResultSet. Each execute first closes the previous statement and
 * returns the pooled connection, then takes a connection from the Pool under dbcenshp again unless
 * setConnection supplied one. The ResultSet stays readable only until the next execute or
 * closeStatements.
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

public class CENSHP_LD_DOC_LNG_COMP implements IExecutorMethod
{
  private String strError=null;
  private String strMethodName=null;
  /**
   * Must hold one inner Vector of two Strings: the load code (COD_CARGA), then the F_LNG_BOIL
   * value.
   */
  private Vector vArguments=null;
  private Vector vResultSet=null;
  /**
   * Set to true once a caller's connection is stored; after that the pool is neither asked nor
   * given anything back.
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
    // A null connection is ignored. Otherwise any pooled connection still held is returned before
    // the caller's connection replaces it.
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
    // The lookup name matches the query name stored by executeQuerys; any other name raises code
    // 13.
    if( strQueryName.equals("CENSHP_LD_DOC_LNG_COMP") )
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
      // The old statement and connection are released before prepare opens a connection and builds
      // a new statement.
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
    // closeConnections resets strError, so the statement messages saved just before are put back
    // in front of any pool message.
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
      // Code 6 unless the outer Vector holds exactly one argument block.
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
    }
    // The connection must be open before the statement can be prepared and bound below.
    if( !openConnections() )
    {
      throw new SQLException(strError);
    }
    // Get the values of the input data
    Vector vQueryArgument=(Vector)vArguments.get(0);
    // Code 1 unless there are exactly two values; the check is made here because binding happens
    // in prepare.
    if( vQueryArgument.size()!=2 ) 
    {
      throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
    }
    // Create the statements and set the parameters
    boolean bArrayExpected=false;
    // A non-String argument throws ClassCastException at its cast. bArrayExpected is false at both
    // casts, so that case ends as code 12 with the text 'A primitive value was expected'.
    try
    {
      bArrayExpected=false;
      // P_COD_CARGA
      String strCodCarga=(String)vQueryArgument.get(0);
      bArrayExpected=false;
      // P_F_LNG_BOIL / CP_F_LNG_BOIL
      String strFLngBoil=(String)vQueryArgument.get(1);
      // Created with nBrowseMode as the browse mode, read-only. Each ? binds one value, so
      // IN ( ? ) matches just that
      // exact string. A comma-separated list is compared as a whole, not split. The same
      // F_LNG_BOIL value filters both PI and MED.
      statement=conndbcenshp.prepareStatement(
                      "SELECT MED.ID_MED_C, PI.F_LNG_BOIL , PI.COD_COMP , PI.DES_COMP , PI.VALOR "+
                      "  FROM CENSHP_DATOS_PI PI, "+
                      "  \t CENSHP_MEDIDAS_CARGA MED "+
                      "  WHERE PI.COD_CARGA = ? "+
                      "   AND PI.COD_COMP= MED.COD_COMP "+
                      "\t    AND PI.F_LNG_BOIL IN ( ? ) "+
                      "  \t AND MED.F_LNG_BOIL IN ( ? ) "+
                      "  \t AND PI.F_MEDIA = 1 "+
                      "  ORDER BY MED.ID_MED_C", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      // P_COD_CARGA
      statement.setString(1,strCodCarga);
      // P_F_LNG_BOIL
      statement.setString(2,strFLngBoil);
      // CP_F_LNG_BOIL
      statement.setString(3,strFLngBoil);
    }
    catch(ClassCastException ex)
    {
      throw new GcqsQuerySystemException(bArrayExpected?11L:
                                                        12L,
                                                        (bArrayExpected?"An array value":"A primitive value")+" was expected");
    }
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
          // The pool is asked only when no connection is held.
          conndbcenshp=refPool.getConnection("dbcenshp","CENSHP_LD_DOC_LNG_COMP");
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
          refPool.freeConnection("dbcenshp","CENSHP_LD_DOC_LNG_COMP",conndbcenshp);
        }
      }
      catch(Exception excp)
      {
        strError+="Msg="+excp.getMessage()+"\r\n";
        bOk=false;
      }
      // Cleared even after a failed release, so the next openConnections asks the pool again.
      conndbcenshp=null;
    }
    return bOk;
  }

  /**
   * Runs the statement that prepare has already bound; no argument checks happen here.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux=new Vector(1);
      Vector vResultSetQuery=null;

      // Execute the query: CENSHP_LD_DOC_LNG_COMP
      vResultSetQuery=new Vector(2);
      vResultSetQuery.add(0,"CENSHP_LD_DOC_LNG_COMP");
      // The ResultSet stays open until closeStatements closes the statement.
      vResultSetQuery.add(1,statement.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);

      vResultSet=vResultSetAux;
    }
    catch(SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
    }
    catch(Exception ex)
    {
      // Any other runtime failure becomes code -2.
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
    return true;
  }
}
