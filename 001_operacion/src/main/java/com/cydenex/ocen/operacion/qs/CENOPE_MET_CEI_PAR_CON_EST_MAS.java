/*
 * Runs one fixed query joining CENOPE_CEI_PAR_CON_EST_MAS with CENOPE_CEI_PAR_TIP_MAS, optionally
 * filtered by lists of COD_MAS and ID_PAR_TIP values. The arguments come from init or an execute
 * overload. Execute closes the previous statement, checks the arguments and gets a pooled
 * connection unless setConnection supplied one. It then fills the SQL pattern through
 * PatternTemplateSQL, runs it and stores the ResultSet that getResultSet and getResults read.
 * strError is scratch text that openConnections, closeConnections and closeStatements each reset
 * before filling.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_CEI_PAR_CON_EST_MAS implements IExecutorMethod
{
  private String strError=null;
  private String strMethodName=null;
  private Vector vArguments=null;
  private Vector vResultSet=null;
  /**
   * Becomes true once setConnection receives a non-null connection. From then on the caller owns
   * that connection, and openConnections and closeConnections neither take it from nor return it
   * to the pool.
   */
  private boolean bSetConnection=false;
  private PreparedStatement preparedStatement=null;

  private Pool refPool=Pool.getInstance();
  private Connection conndbcenope=null;

  public CENOPE_MET_CEI_PAR_CON_EST_MAS()
  {
  }

  public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName=strMethod;
    vArguments=vArgumentValues;
  }

  public void setConnection (Connection conn)
  {
    if (conn!=null)
    {
      // Runs while bSetConnection is still false, so a pooled connection held from an earlier
      // execute goes back to the pool before the caller's one replaces it.
      closeConnections();
      conndbcenope=conn;
      bSetConnection=true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords=new Vector(1);
    // Reports one limit, 0, for the single query, matching the setMaxRows(0) in prepare, which
    // JDBC treats as no row limit.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet (String strQueryName) throws NameNotFoundException
  {
    // vResultSet holds one element, a two-item vector of query name and ResultSet, so index 0 and
    // then index 1 reach the ResultSet. It stays null until an execute succeeds.
    if (strQueryName.equals("CENOPE_QRY_CEI_PAR_CON_EST_MAS"))
      return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute () throws GcqsQuerySystemException
  {
    return (execute(ResultSet.TYPE_FORWARD_ONLY));
  }

  public boolean execute (int nBrowseMode) throws GcqsQuerySystemException
  {
    boolean bParserResult=true;

    try
    {
      // The old statement is closed and any pooled connection returned before prepare takes a
      // connection again.
      closeStatements();
      prepare(nBrowseMode);
      bParserResult=executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
    return bParserResult;
  }

  public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return (execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
  }

  public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    boolean bParserResult=true;

    try
    {
      closeStatements();  //Closes open statements
      strMethodName=strMethod;
      vArguments=vArgumentsParam;

      prepare(nBrowseMode);  //Prepares a new PreparedStatements object

      bParserResult=executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
    return bParserResult;
  }

  public Vector getResults()
  {
    return vResultSet;
  }

  public void closeStatements () throws SQLException
  {
    strError=new String();
    boolean bError=false;

    try
    {
      if (preparedStatement!=null)
        (preparedStatement).close();
    }
    catch(SQLException sqlex)
    {
      strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
      bError=true;
    }

    preparedStatement=null;

    // closeConnections resets strError, so the statement error is set aside and put in front of
    // the connection error, letting one SQLException report both.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }

  private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    //Correct number of blocks check
    if (vArguments.size()!=1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    //Connection
    if (!openConnections())
      throw new SQLException (strError);

    //Creation of an array of arguments for this Query
    Vector vQueryArgument=(Vector)vArguments.get(0);

    //Control of correct number of replacements
    if (vQueryArgument.size()!=4)
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

    //Replaces the arguments in the pattern
    boolean bArrayExpected=false;
    // bArrayExpected records which kind of value the next cast expects. A ClassCastException is
    // then reported as code 11 when an array was expected, or code 12 when a single String was.
    try
    {
      PatternTemplateSQL patternTemplateSQL=new PatternTemplateSQL("SELECT"
    + "    CENOPE_CEI_PAR_CON_EST_MAS.ID_PAR_CON_EST_MAS,"
    + "    CENOPE_CEI_PAR_CON_EST_MAS.MAS_PAR_CON_EST_MAS,"
    + "    CENOPE_CEI_PAR_CON_EST_MAS.VAL_PAR_CON_EST_MAS,"
    + "    CENOPE_CEI_PAR_TIP_MAS.COD_MAS AS COD_EST_MAS,"
    + "    CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP,"
    + "    CENOPE_CEI_PAR_CON_EST_MAS.ID_PAR_TIP_MAS"
    + "   FROM"
    + "    CENOPE_CEI_PAR_CON_EST_MAS,"
    + "    CENOPE_CEI_PAR_TIP_MAS"
    + "   WHERE CENOPE_CEI_PAR_CON_EST_MAS.ID_PAR_TIP_MAS = CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP_MAS"
    + "    AND (0 = ? OR CENOPE_CEI_PAR_TIP_MAS.COD_MAS IN ( ? ))"
    + "    AND (0 = ? OR CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP IN ( ? ))");

      //Argument #0
      bArrayExpected=false;
      // Arguments 0 and 2 act as switches for the pattern's "0 = ? OR ..." conditions. A value of
      // 0 makes the condition true and turns off the IN filter after it, while any other value
      // applies the list from argument 1 or 3.
      patternTemplateSQL.setArgument(0, (String)vQueryArgument.get(0), 1);

      //Argument #1
      bArrayExpected=true;
      // An empty list is refused with code 19 before setArgumentArray runs, even when its switch
      // would turn that filter off.
      if (((String[])vQueryArgument.get(1)).length==0)
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      patternTemplateSQL.setArgumentArray(1, (String[])vQueryArgument.get(1), 0);

      //Argument #2
      bArrayExpected=false;
      patternTemplateSQL.setArgument(2, (String)vQueryArgument.get(2), 1);

      //Argument #3
      bArrayExpected=true;
      if (((String[])vQueryArgument.get(3)).length==0)
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      patternTemplateSQL.setArgumentArray(3, (String[])vQueryArgument.get(3), 1);

      //Compilation and prepare the query
      try
      {
        // Uses the caller's browse mode with read-only concurrency. A NotEnoughArgumentsException
        // is rewrapped as an SQLException, which execute turns into code -1.
        preparedStatement=conndbcenope.prepareStatement(patternTemplateSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        preparedStatement.setMaxRows(0);
      }
      catch (NotEnoughArgumentsException neaex)
      {
        throw new SQLException (neaex.toString());
      }
    }
    catch (ClassCastException ex)
    {
      throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, 
        (bArrayExpected ? "An array value":"A primitive value")+" was expected");
    }
  }

  /**
   * Takes a pool connection only when none was injected and none is already held. On failure the
   * message goes into strError and false is returned, which prepare turns into an SQLException.
   */
  private boolean openConnections ()
  {
    boolean bOk=true;
    strError=new String();

    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope==null)
          conndbcenope=refPool.getConnection("dbcenope", "CENOPE_MET_CEI_PAR_CON_EST_MAS");
      }
      catch (Exception excp)
      {
        strError+="Msg="+excp.getMessage()+"\r\n";
        bOk=false;
      }
    }

    return bOk;
  }

  /**
   * Returns a pooled connection and clears the field even if freeConnection throws. A connection
   * given through setConnection is left open and kept.
   */
  private boolean closeConnections ()
  {
    boolean bOk=true;
    strError=new String();

    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope!=null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_PAR_CON_EST_MAS", conndbcenope);
      }
      catch (Exception excp)
      {
        strError+="Msg="+excp.getMessage()+"\r\n";
        bOk=false;
      }

      conndbcenope=null;
    }

    return bOk;
  }

  /**
   * vResultSet is replaced only after executeQuery returns. SQL failures become code -1, any other
   * exception becomes code -2, and true is returned whenever nothing is thrown.
   */
  private boolean executeQuerys () throws GcqsQuerySystemException
  {
    try
    {
      //Method result
      Vector vResultSetAux=new Vector(1);

      // *****************************************************
      // *  Research Query: CENOPE_QRY_CEI_PAR_CON_EST_MAS  *
      // *****************************************************

      Vector vResultSetQuery=new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_CEI_PAR_CON_EST_MAS");

      //Execute the query
      vResultSetQuery.add(1, preparedStatement.executeQuery());

      //Assign the ResultSet
      vResultSetAux.add(0, vResultSetQuery);

      //Assign the results
      vResultSet=vResultSetAux;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
    return true;
  }
}
