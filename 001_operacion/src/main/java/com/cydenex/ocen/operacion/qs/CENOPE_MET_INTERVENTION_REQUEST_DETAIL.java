/*
 * Fetches one intervention request by numeric ID through the IExecutorMethod contract, together
 * with the element names, translated function and status texts, and any linked installation
 * unavailability. Calls follow the same path as the other executor: init or execute supplies
 * arguments, closeStatements releases the old statement and pooled connection, prepare obtains a
 * connection and builds the SQL, and executeQuerys binds the ID and stores the result set under
 * its query name. The statement, connection and results live in instance fields that are
 * overwritten on each run.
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

public class CENOPE_MET_INTERVENTION_REQUEST_DETAIL implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance();

  private Connection conndbcenope = null;

  /*Method init.*/
  public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
  {
    strMethodName = strMethod;

    // Doubling quotes keeps the code inside the quoted literal it later replaces.
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");

    vArguments = vArgumentValues;
  } 
  /*Method setConnection.*/
  public void setConnection(Connection conn)
  {
    // A null connection is ignored, so the class keeps using the pool.
    if(conn != null)
    {
      //Close the active connections if they exist
      closeConnections();

      conndbcenope = conn;

      // The flag is set only after the pooled connection has been returned, because
      // closeConnections skips the pool once this is true.
      bSetConnection = true;
    }
  }
  /*Method getMaxNumberOfRecords.*/
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);

    vMaxNumberOfRecords.add(0,new Integer(0));

    return vMaxNumberOfRecords;
  }
  /*Method getResultSet.*/
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {

    if(strQueryName.equals("CENOPE_QRY_INTERVENTION_REQUEST_DETAIL"))
    {
      // Valid only after a successful execute, since vResultSet starts null.
      return (ResultSet)(((Vector)(vResultSet.get(0))).get(1));
    }

    throw new NameNotFoundException(13,strQueryName);
  }

  /*Method execute.*/
  public boolean execute() throws GcqsQuerySystemException
  {

    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  /*Method execute.*/
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Releases the previous statement and pooled connection before a new statement is built.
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
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }

  /*Method execute.*/
  public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }


  /*Method execute.*/
  public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();

      strMethodName = strMethod;
   
      // Replaces the blocks given to init; prepare then checks them again.
      vArguments = vArgumentsParam;
   
      prepare(nBrowseMode);
   
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(SQLException ex)
    {
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }
  /*Method getResults.*/
  public Vector getResults()
  {

    return vResultSet;
  }
  /*Method closeStatements.*/
  public void closeStatements() throws SQLException
  {
    strError = new String();
    boolean bError = false;

      try
      {
        if(ps != null) ps.close();
      }
      catch(SQLException sqlex)
      {
        strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";

        bError = true;
      }
      // Dropped whether or not close succeeded.
      ps = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // The statement and connection errors are joined into one message; either failure throws.
    if(bError || !bConnOk) throw new SQLException(strError);
  }

  /*Method prepare.*/
  private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
  {

    // Exactly one argument block is needed for the one query.
    if(vArguments.size() != 1)
    {
      throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
    }

    // A pool failure is raised as SQLException with the pool message, which execute turns into
    // code -1.
    if(!openConnections()) throw new SQLException(strError);

    // The (+) outer join keeps a request that has no linked unavailability, with nulls in those
    // columns. The ID is the single bind parameter, and both translation calls get the language
    // through the placeholder.
    String sQuery = "SELECT " +
	    "    CENOPE_GEST_SOL_INTV.ID_SOL_INTV , " +
	    "    CENOPE_GEST_SOL_INTV.CODIGO , " +
	    "    CENOPE_GEST_SOL_INTV.CODIGO_OPERACION , " +
	    "    CENOPE_GEST_SOL_INTV.DESCRIPCION , " +
	    "    (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( CENOPE_GEST_SOL_INTV.ELEM_INTV )) AS ID_ELEM_INTV , " +
	    "    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( CENOPE_GEST_SOL_INTV.ELEM_INTV )) AS DES_ELEM_INTV , " +
	    "   CENOPE_GEST_SOL_INTV.TIPO_FUNCION AS ID_FUNCION,    CENBDT_TRASLATE_VIEWID('O58', 'DES', CENOPE_GEST_SOL_INTV.TIPO_FUNCION ,'LAN_i18N') AS DESC_FUNCION , " +
	    "    CENOPE_GEST_SOL_INTV.FEC_INI_TS AS FEC_INI_INTV, " +
	    "    CENOPE_GEST_SOL_INTV.FEC_FIN_TS AS FEC_FIN_INTV , " +
	    "    CENOPE_GEST_SOL_INTV.FEC_NOT_INI_TS , " +
	    "    CENOPE_GEST_SOL_INTV.FEC_NOT_FIN_TS , " +
	    "   CENOPE_GEST_SOL_INTV.COD_ESTADO AS CODIGO_ESTADO,   " +
	    " CENBDT_TRASLATE_VIEWID('O53', 'DES', " +
	    "CENOPE_GEST_SOL_INTV.COD_ESTADO ,'LAN_i18N') AS DESC_ESTADO , " +
	    "    CENOPE_GEST_IND_INST.COD_IND_INST AS COD_INDISP , " +
	    "    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( CENOPE_GEST_SOL_INTV.ELEM_IND )) AS DES_ELEM_INDISP , " +
	    "    CENOPE_GEST_IND_INST.FEC_INI_TS AS FEC_INI_IND , " +
	    "    CENOPE_GEST_IND_INST.FEC_FIN_TS AS FEC_FIN_IND , " +
	    "    CENOPE_GEST_SOL_INTV.ID_IND_INST, CENOPE_GEST_IND_INST.ID_IND_INST, " +
	    "    CENOPE_GEST_SOL_INTV.TIPO_FUNCION, " +
	    "    CENOPE_GEST_SOL_INTV.COD_ESTADO " +
	    "  FROM " +
	    "    CENOPE_GEST_SOL_INTV , " +
	    "    CENOPE_GEST_IND_INST " +
	    "  WHERE " +
	    "    ( CENOPE_GEST_SOL_INTV.ID_IND_INST = CENOPE_GEST_IND_INST.ID_IND_INST(+) ) AND " +
	    "    ( CENOPE_GEST_SOL_INTV.ID_SOL_INTV = ? ) " +
	    "    ORDER BY CENOPE_GEST_SOL_INTV.COD_ESTADO";

    // Every occurrence is replaced, so both translated descriptions use the same language.
    sQuery = replaceLanguage(sQuery,"LAN_i18N",strLanguageUser);

    ps = conndbcenope.prepareStatement(sQuery,nBrowseMode,ResultSet.CONCUR_READ_ONLY);


    ps.setMaxRows(0);

  }
  /*Method replaceLanguage.*/
  public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern)
  {
    // Prevents an endless loop, because an empty pattern matches without moving forward.
    if ( aOldPattern.equals("") )
    {
    return aInput;
    }
    StringBuffer result = new StringBuffer();
    int idxOld = 0;
    int startIdx = 0;
    while ((idxOld = aInput.indexOf(aOldPattern,startIdx)) >= 0)
    {
      result.append( aInput.substring(startIdx,idxOld) );
      result.append( aNewPattern );
      // Skips past the match so inserted text is never searched again.
      startIdx = idxOld + (aOldPattern.length());
    }
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }
  /*Method openConnections.*/
  private boolean openConnections()
  {
    boolean bOk = true;

    strError = new String();

    if(!bSetConnection)
    {
      try
      {
        // The pool is used only when no connection is injected and none is held.
        if(conndbcenope == null)  conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERVENTION_REQUEST_DETAIL");
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";

        bOk = false;
      }
    }

    return bOk;
  }
  /*Method closeConnections.*/
  private boolean closeConnections()
  {
    boolean bOk = true;

    strError = new String();

    if(!bSetConnection)
    {
      try
      {
        if(conndbcenope != null)  refPool.freeConnection("dbcenope","CENOPE_MET_INTERVENTION_REQUEST_DETAIL",conndbcenope);
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";

        bOk = false;
      }

      // Cleared so a later openConnections fetches a fresh connection.
      conndbcenope = null;
    }

    return bOk;
  }
  /*Method executeQuerys.*/
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);

      Vector vQueryArgument = (Vector)vArguments.get(0);
      // The block must hold exactly the request ID.
      if(vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1,"Invalid number of arguments");

      // Parsed as a double, then truncated: "42" and "42.9" both bind 42; text that is not a
      // number ends as code -2.
      ps.setLong(1,(new Double((String)vQueryArgument.get(0)).longValue()));

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_INTERVENTION_REQUEST_DETAIL");
      // This result set stays readable only while ps is open, that is, until the next
      // closeStatements.
      vResultSetQuery.add(1,ps.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);

      // Replaced only after the query ran without an exception.
      vResultSet = vResultSetAux;

      return true;

    }
    catch(SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1,sqlex.toString());
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(Exception ex)
    {
      throw new GcqsQuerySystemException(-2,ex.toString());
    }
  }
}
