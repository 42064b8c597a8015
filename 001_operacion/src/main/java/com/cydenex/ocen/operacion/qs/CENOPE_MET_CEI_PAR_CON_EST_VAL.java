/*
 * Runs one fixed Oracle query (DECODE, CONNECT BY, DUAL) that lists CENOPE_CEI_PAR_CON_EST_VAL
 * rows for group elements found in a virtual element tree. Several columns are decoded by way of
 * constants read from CENBDT_GLOBAL_CTE. Execute closes the previous statement and returns any
 * pooled connection. prepare then checks the argument block, opens a connection and prepares the
 * SQL without binding anything. executeQuerys validates the single argument, binds it to all three
 * parameters, runs the query and stores a [name, ResultSet] pair for getResultSet and getResults.
 * A connection passed to setConnection replaces the pool for all later calls.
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

public class CENOPE_MET_CEI_PAR_CON_EST_VAL implements IExecutorMethod
{
  private String strError=null;
  private String strMethodName=null;
  private Vector vArguments=null;
  private Vector vResultSet=null;
  private boolean bSetConnection=false;
  private PreparedStatement preparedStatement=null;

  private Pool refPool=Pool.getInstance();
  private Connection conndbcenope=null;

  public CENOPE_MET_CEI_PAR_CON_EST_VAL()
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
      // Called before bSetConnection turns true, so a pooled connection from an earlier run is
      // released rather than dropped.
      closeConnections();
      conndbcenope=conn;
      bSetConnection=true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords=new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet (String strQueryName) throws NameNotFoundException
  {
    // Index 0 is the only stored pair, and index 1 of that pair is the ResultSet. This needs a
    // successful execute first, because vResultSet starts as null.
    if (strQueryName.equals("CENOPE_QRY_CEI_PAR_CON_EST_VAL"))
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
      // Closing first means each run works with a new PreparedStatement, and a pooled connection
      // is taken again in prepare.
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

    // strError is saved because closeConnections clears it, so the thrown SQLException carries the
    // statement and connection messages together.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }

  /**
   * The outer block count is checked here, but the argument count inside it is only checked after
   * preparing, in executeQuerys. The joined rows are groups of the element type named by
   * OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3 that also lie in the OPE_CEI_ID_ARBOL_CALC tree. For
   * ELE_DECOD and VAL_ELE_DECOD, the inner DECODE turns a row count into a flag, for example 3
   * becomes 1 and 0 stays 0. That flag is used only when COD_MAS matches none of three configured
   * codes. With a flag of 1 the mask branch is used, with 0 the
   * OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR constant.
   */
  private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    //Correct number of blocks check
    if (vArguments.size()!=1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    //Connection
    if (!openConnections())
      throw new SQLException (strError);

    //Compilation and prepare the query
    preparedStatement=conndbcenope.prepareStatement("SELECT CCPC.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO,"
  + "   \t CCPC.ID_PAR_CON AS ID_PAR_CON,"
  + "   \t CCPCEV.ID_PAR_CON_EST_VAL AS ID_PAR_CON_EST_VAL,"
  + "   \t CCPCEV.ORD_PAR_CON_EST_VAL AS ORD_ESTADO,"
  + "   \t CCPTM.COD_MAS,"
  + "   \t DECODE(CCPTM.COD_MAS,"
  + "   \t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CAU'),"
  + "   \t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_DECIMAL'),"
  + "   \t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_ENTERO'),\t\t\t"
  + "   \t\t\tDECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_CON_EST_MAS WHERE ID_PAR_TIP_MAS = CCPC.ID_PAR_TIP_MAS), 0, 0, 1),"
  + "   \t\t\t 1, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CON_EST_MAS'),"
  + "   \t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR')"
  + "   \t\t\t\t )"
  + "   \t ) AS ELE_DECOD,"
  + "   \t CCPCEV.VAL_PAR_CON_EST_DECOD,"
  + "   \t DECODE(CCPTM.COD_MAS,"
  + "   \t \t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT COD_PAR_CAU FROM CENOPE_CEI_PAR_CAU WHERE ID_PAR_CAU = CCPCEV.VAL_PAR_CON_EST_DECOD),"
  + "   \t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), CCPCEV.VAL_PAR_CON_EST_DECOD,"
  + "   \t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), CCPCEV.VAL_PAR_CON_EST_DECOD,\t\t\t"
  + "   \t\t\tDECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_CON_EST_MAS WHERE ID_PAR_TIP_MAS = CCPC.ID_PAR_TIP_MAS), 0, 0, 1),"
  + "   \t\t\t 1, (SELECT MAS_PAR_CON_EST_MAS FROM CENOPE_CEI_PAR_CON_EST_MAS WHERE ID_PAR_CON_EST_MAS = CCPCEV.VAL_PAR_CON_EST_DECOD),"
  + "   \t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR')"
  + "   \t\t\t\t )"
  + "   \t ) AS VAL_ELE_DECOD,"
  + "   \t CCPCEV.FLG_DEF_PAR_CON_EST_VAL AS FLG_DEF_PAR_CON_EST_VAL,"
  + "   \t (SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = CCPC.ID_PAR_TIP_MAS) AS COD_EST_MAS,"
  + "   \t CCPC.ID_PAR_TIP_MAS,"
  + "   \t CCPCEV.OPTIMIST_LOCK AS LOCK_PAR_CON_EST_VAL"
  + "   FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS"
  + "   \t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )"
  + "   \t ) TGRUPOS,"
  + "   \t (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM"
  + "   \t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')"
  + "   \t START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1"
   + "   \t\t \t\t \t\t\t\t UNION"
   + "   \t\t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)"
  + "   \t CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE"
  + "   \t ) TARBOL,"
  + "   \t CENOPE_CEI_PAR_CON CCPC,"
  + "   \t CENOPE_CEI_PAR_CON_EST_VAL CCPCEV,"
  + "   \t CENOPE_CEI_PAR_TIP_MAS CCPTM"
  + "   WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCPC.ID_SECUENCIAL_ELEMENTOS "
  + "   \t AND CCPCEV.ID_PAR_CON = CCPC.ID_PAR_CON"
  + "   \t AND CCPC.ID_PAR_TIP_MAS = CCPTM.ID_PAR_TIP_MAS"
  + "   \t AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // A limit of 0 means JDBC returns every row, matching the 0 reported by getMaxNumberOfRecords.
    preparedStatement.setMaxRows(0);
  }

  /**
   * Only asks the pool when no connection was injected and none is held. Errors are kept in
   * strError for prepare to rethrow.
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
          conndbcenope=refPool.getConnection("dbcenope", "CENOPE_MET_CEI_PAR_CON_EST_VAL");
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
   * The field is cleared even when freeConnection fails. An injected connection is neither freed
   * nor cleared.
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
          refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_PAR_CON_EST_VAL", conndbcenope);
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
   * A block without exactly one argument fails with code 1, after the statement has already been
   * prepared on the connection.
   */
  private boolean executeQuerys () throws GcqsQuerySystemException
  {
    try
    {
      //Method result
      Vector vResultSetAux=new Vector(1);

      // *****************************************************
      // *  Research Query: CENOPE_QRY_CEI_PAR_CON_EST_VAL  *
      // *****************************************************

      //Construction of the arguments array for this method and this query
      Vector vQueryArgument=(Vector)vArguments.get(0);

      //Control of correct number of replacements
      if (vQueryArgument.size()!=1)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

      //Binds the single argument to the three statement parameters
      preparedStatement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
      // Parameter 1 is the "? = 1" test, parameter 2 is the TO_NUMBER value and parameter 3 is the
      // "? <> 1" test. With the argument "1", the tree starts from every element whose
      // COD_TIPO_ELEMENTO is 'ARE', and the DUAL branch yields nothing. With "2045", the 'ARE'
      // branch yields nothing and the tree starts from element 2045 alone.
      preparedStatement.setLong(2, new Double((String)vQueryArgument.get(0)).longValue());
      // The String is parsed as a Double and truncated, so "12.7" binds as 12. A non-numeric text
      // throws NumberFormatException and a non-String value throws ClassCastException, and both
      // reach the catch that reports code -2.
      preparedStatement.setLong(3, new Double((String)vQueryArgument.get(0)).longValue());

      Vector vResultSetQuery=new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_CEI_PAR_CON_EST_VAL");

      //Execute the query
      vResultSetQuery.add(1, preparedStatement.executeQuery());

      //Assign the ResultSet
      vResultSetAux.add(0, vResultSetQuery);

      //Assign the results
      vResultSet=vResultSetAux;

    }
    catch (SQLException sqlex)
    {
      // Driver errors from binding or executing become code -1, while the code 1 argument error
      // passes through unchanged.
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (Exception ex)
    {
      // Any other exception, such as a parse or cast failure on the argument, becomes code -2.
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
    return true;
  }
}
