/*
 * Runs one read-only query. Given an ID_PERM_TRABAJO, it finds the other CENOPE_PTCC_PERM_TRABAJO
 * rows that share at least one ID_SECUENCIAL_ELEMENTOS with it in cenope_ptcc_acc_aislamiento and
 * whose ID_ESTADO is among the CENBDT_GLOBAL_CTE values of the three listed constants. A caller
 * either calls init and then execute(), or passes the method and arguments straight to execute.
 * Each execute closes the old statement and connection, opens a connection, builds the statement
 * in prepare, then binds and runs it in executeQuerys, storing the open ResultSet in vResultSet.
 * The connection comes from the pool unless setConnection supplied one, after which open and close
 * leave it to the caller.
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

public class CENOPE_MET_PTCC_AUTO_VERIFICATION implements IExecutorMethod
{
  /**
   * Collects error text from the latest open or close step; each of those steps resets it first,
   * so it never carries text over from an earlier call.
   */
  private String strError      = null;
  private String strMethodName = null;
  /**
   * One block per query, each a Vector of String values; this method needs exactly one block
   * holding one value.
   */
  private Vector  vArguments   = null;
  /**
   * Set by executeQuerys: element 0 is a two-item Vector holding the query name and its ResultSet.
   */
  private Vector  vResultSet   = null;
  /**
   * Becomes true once setConnection accepts a non-null connection and is never reset, so from then
   * on openConnections and closeConnections do not fetch or free conndbcenope.
   */
  private boolean bSetConnection = false;

  private String   strLanguageUser   = null;

  private PreparedStatement statement = null;

  private Pool      refPool = Pool.getInstance();

  private Connection conndbcenope = null;

  public CENOPE_MET_PTCC_AUTO_VERIFICATION()
  {
  }

  public void init(String strMethod,
                   Vector vArgumentValues,
                   long   lUserId,
                   String strUserName,
                   long   lProfileId,
                   String strLanguage,
                   String strCountry)
  {
    strMethodName = strMethod;
    // strLanguage must not be null; for example "es" becomes "ES", which prepare later substitutes
    // for LAN_i18N in the SQL.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  public void setConnection(java.sql.Connection conn)
  {
    if (conn != null)
    {
      // Runs before the swap so that a pooled connection held from an earlier call is freed;
      // bSetConnection is still false at this point, so the release really happens.
      closeConnections(); //Debemos cerrar las conexiones abiertas anteriormente

      conndbcenope = conn;

      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
     Vector vMaxNumberOfRecords = new Vector(1);
     
     vMaxNumberOfRecords.add(0, new Integer(0));
     
     return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if (strQueryName.equals("CENOPE_QRY_PTCC_AUTO_VERIFICATION"))
    {
      // This ResultSet stays open only until the next closeStatements or execute, because closing
      // its statement closes it.
      return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
    }
    else
      throw new NameNotFoundException(13L,strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    return (execute(ResultSet.TYPE_FORWARD_ONLY));
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closing first releases the previous statement, its ResultSet and the pooled connection; if
      // that fails, execute stops with code -1 before anything new is prepared.
      closeStatements();
      prepare(nBrowseMode);

      return (executeQuerys());
    }
    catch (GcqsQuerySystemException ex)
    {
      // Caught before the SQLException branch so that codes such as 6 or 1 from prepare and
      // executeQuerys reach the caller unchanged.
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();

      // These replace the values given to init for this run and for any later plain execute().
      strMethodName = strMethod;
      vArguments    = vArgumentsParam;

      prepare(nBrowseMode);

      return ( executeQuerys());
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults()
  {
    return vResultSet;
  }

  public void closeStatements() throws SQLException
  {
    strError = new String();

    boolean bError = false;

    try
    {
      if (statement != null)
      {
        statement.close();
      }
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    statement = null;

    // closeConnections resets strError, so the statement error text is saved here and put in front
    // afterwards, and both failures end up in one SQLException message.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
    {
      throw new SQLException(strError);
    }
  }

  private void prepare(int nBrowseMode) throws SQLException,
                                               GcqsQuerySystemException
  {
    //Verificamos que el número de bloques coincida con el número de querys
    if(vArguments.size()!=1)
    {
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
    }

    if (!openConnections())
    {
      throw new SQLException(strError);
    }

    // Both placeholders take the same id. The first selects that permit's ID_SECUENCIAL_ELEMENTOS
    // values, and the second removes the permit itself from the matches.
    String sQuery = "SELECT PT.ID_PERM_TRABAJO,"+
 		    "    PT.COD_PERM_TRABAJO,"+
 		    "    AA.ID_SECUENCIAL_ELEMENTOS,"+
 		    "    AA.NOM_FUNCIONAL"+
 		    "   FROM CENOPE_PTCC_PERM_TRABAJO PT ,"+
 		    "    cenope_ptcc_acc_aislamiento AA"+
 		    "   WHERE PT.ID_PERM_TRABAJO = AA.ID_PERM_TRABAJO"+
 		    "   AND AA.ID_SECUENCIAL_ELEMENTOS IN"+
 		    "    (SELECT ID_SECUENCIAL_ELEMENTOS"+
 		    "    FROM cenope_ptcc_acc_aislamiento"+
 		    "    WHERE ID_PERM_TRABAJO = ?"+
 		    "    )"+
 		    "   AND PT.ID_ESTADO IN"+
 		    "    (SELECT VALOR"+
 		    "    FROM CENBDT_GLOBAL_CTE"+
 		    "    WHERE global_cte IN ( 'OPE_estado_ptcc_autorizado' ,'OPE_estado_ptcc_pruebas' ,'OPE_estado_ptcc_deposito' )"+
 		    "    )"+
 		    "   AND PT.ID_PERM_TRABAJO != ?";
    
    sQuery = replaceLanguage( sQuery, "LAN_i18N", strLanguageUser );

    statement = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY );

    // Under JDBC zero means no limit on the number of rows.
    statement.setMaxRows(0);
  }

  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
     // With an empty pattern, indexOf would keep matching at startIdx without advancing, so the
     // input is returned unchanged instead.
     if ( aOldPattern.equals("") ) {
       return aInput;
     }

     final StringBuffer result = new StringBuffer();

     int startIdx = 0;
     int idxOld = 0;
     // Example: input "a X b X", pattern "X", replacement "ES". Matches at 2 and 6 append "a ",
     // "ES", " b ", "ES", then the empty tail, giving "a ES b ES". The search resumes after each
     // match, so the inserted text is never scanned again.
     while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
       result.append( aInput.substring(startIdx, idxOld) );

       result.append( aNewPattern );

       startIdx = idxOld + aOldPattern.length();
     }

     result.append( aInput.substring(startIdx) );

     return result.toString();
  }

  private boolean openConnections()
  {
    boolean bOk = true;

    strError = new String();

    if (!bSetConnection)
    {
      try
      {
        // Reuses a connection that is already held; closeConnections sets it to null, so a new one
        // is fetched after each close.
        if (conndbcenope == null)
        {
          conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PTCC_AUTO_VERIFICATION");
        }
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n" ;
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;

    strError = new String();

    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope != null)
        {
          refPool.freeConnection("dbcenope","CENOPE_MET_PTCC_AUTO_VERIFICATION",conndbcenope);
        }
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when freeing failed, so the next openConnections fetches a fresh connection.
      conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);

      Vector vQueryArgument = (Vector)vArguments.get(0);

      // The single block must carry exactly one value, the permit id.
      if (vQueryArgument.size() != 1)
      {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }

      // The string is parsed as a double and truncated, so "1234.0" and "1234.9" both bind 1234. A
      // non-numeric string raises NumberFormatException, which is reported as code -2.
      statement.setLong(1, Double.valueOf( (String)vQueryArgument.get(0)).longValue());
      statement.setLong(2, Double.valueOf( (String)vQueryArgument.get(0)).longValue());

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_PTCC_AUTO_VERIFICATION");
      vResultSetQuery.add(1,statement.executeQuery());

      vResultSetAux.add(0,vResultSetQuery);

      vResultSet = vResultSetAux;

      return true;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
  }
}
