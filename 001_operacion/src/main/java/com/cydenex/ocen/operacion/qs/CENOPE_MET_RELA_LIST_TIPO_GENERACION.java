/*
 * Runs one fixed query that lists code and short description rows of CENBDT_TABLA with IDTAB 'O02'
 * whose language is unset or equals the user's language, and hands back the open ResultSet. init
 * stores the method name, the argument blocks and the escaped language. Each execute call first
 * closes the previous statement and connection. prepare then opens a connection and builds the
 * statement, and executeQuerys runs it and stores the result under the query name for getResults
 * and getResultSet. Connections come from the pool under "dbcenope" unless setConnection supplied
 * one, which this class then neither takes nor frees.
 */
package com.cydenex.ocen.operacion.qs;

import java.util.Vector;

public class CENOPE_MET_RELA_LIST_TIPO_GENERACION implements isf.domain.gcqs.IExecutorMethod
{
// VARIABLES
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once setConnection sets this true it stays true, and both openConnections and closeConnections
   * then skip the pool.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;

  private java.sql.PreparedStatement ps0 = null;

  private isf.db.Pool refPool = isf.db.Pool.getInstance();
  private java.sql.Connection conndbcenope = null;


// MÉTODOS
  public void init(String strMethod, Vector vArgumentValues,
                  long lUserId, String strUserName, long lProfileId,
                  String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    // The language is spliced into SQL text between single quotes, so it is uppercased and each
    // quote is doubled. For example "es" becomes "ES", and "a'b" becomes "A''B", which keeps the
    // literal closed.
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    vArguments = vArgumentValues;
  }

  public void setConnection(java.sql.Connection conn)
  {
    if(conn != null)
    {
      // Runs before the flag is set, so a pooled connection still held from an earlier execute
      // goes back to the pool instead of being dropped.
      closeConnections();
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

  public java.sql.ResultSet getResultSet(String strQueryName)
    throws isf.domain.gcqs.NameNotFoundException
  {
    // This is the only known name. The ResultSet sits at index 1 of the single entry that
    // executeQuerys builds, so it can only be read after a successful execute.
    if(strQueryName.equals("CENOPE_QRY_BDT_TIPO_GENERACION"))
      return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);

    throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
  }

  public boolean execute() throws isf.util.GcqsQuerySystemException
  {
    return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
  {
    try
    {
      // Under JDBC, closing the old statement also closes its ResultSet, so results from a
      // previous call cannot be read once execute runs again.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(isf.util.GcqsQuerySystemException ex) { throw ex; }
    catch(java.sql.SQLException ex) { throw new isf.util.GcqsQuerySystemException(-1, ex.toString()); }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam)
    throws isf.util.GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
    throws isf.util.GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(isf.util.GcqsQuerySystemException ex) { throw ex; }
    catch(java.sql.SQLException ex) { throw new isf.util.GcqsQuerySystemException(-1, ex.toString()); }
  }

  public Vector getResults()
  {
    return vResultSet;
  }

  public void closeStatements() throws java.sql.SQLException
  {
    strError = new String();
    boolean bError = false;

    try { if(ps0 != null) ps0.close(); }
    catch(java.sql.SQLException sqlex) 
    { 
      strError += "Msg=" + sqlex.getMessage()
                       + ", Error code=" + String.valueOf(sqlex.getErrorCode())
                       + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps0 = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(!bError && bConnOk) { }
    else
      throw new java.sql.SQLException(strError);
  }

  private void prepare(int nBrowseMode)
    throws java.sql.SQLException, isf.util.GcqsQuerySystemException
  {
    if(vArguments.size() != 1)
      throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");   
    else if(!openConnections()) throw new java.sql.SQLException(strError);
    else
    {
      String sQueryToken0 = "SELECT COD AS COD_GENERACION, "
                                  + "    DES AS DES_CORT_GENERACION "
                                  + "  FROM CENBDT_TABLA "
                                  + "  WHERE IDTAB='O02' "
                                  + "  AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')";

      // Swaps every LAN_i18N token for the language, so with "ES" the filter ends in COD_IDIOMA =
      // 'ES'.
      sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
      
      ps0 = conndbcenope.prepareStatement(sQueryToken0,
                                     nBrowseMode, 
                                     java.sql.ResultSet.CONCUR_READ_ONLY);
      ps0.setMaxRows(0);
    }
  }
  
  // Reemplaza todas las apariciones del patrón en la entrada por el nuevo patrón.
   public static String replaceLanguage(
        String aInput,
        String aOldPattern,
        String aNewPattern) {

        // An empty pattern is returned unchanged. Otherwise indexOf would match it at startIdx
        // every time, startIdx would never advance, and the loop would not end.
        if ( aOldPattern.equals("")) {
          return aInput;
        }

        StringBuffer result = new StringBuffer();

        int startIdx = 0;
        int idxOld = 0;
        // Copies the text before each match, then the replacement, and resumes after the match.
        // Replacing "LAN" by "ES" in "a-LAN-b-LAN" finds index 2 and then 8, and yields
        // "a-ES-b-ES".
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {

          result.append(aInput.substring(startIdx, idxOld));
          result.append(aNewPattern);

          startIdx = idxOld + aOldPattern.length();
        }
        result.append(aInput.substring(startIdx));

        return result.toString();
    } 

  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();

    if(!bSetConnection)
    {
      // Get the requested connections 
      try
      {
         if (conndbcenope == null)
           conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_LIST_TIPO_GENERACION");
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();

    if(!bSetConnection)
    {
      // Free the requested connections 
      try
      {
       if (conndbcenope != null)
         refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_LIST_TIPO_GENERACION", conndbcenope);
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when freeing failed, so the next openConnections asks the pool for a fresh
      // connection.
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys()
    throws isf.util.GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument;
      Vector vResultSetQuery;

          vQueryArgument = (Vector)vArguments.get(0);
          // This query takes no parameters, so its single block must be empty; any value in it is
          // rejected with code 1.
          if(vQueryArgument.size() != 0)
            throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");
          vResultSetQuery = new Vector(2);
          vResultSetQuery.add(0, "CENOPE_QRY_BDT_TIPO_GENERACION");
          vResultSetQuery.add(1, ps0.executeQuery());
          vResultSetAux.add(0, vResultSetQuery);
      // The field is set only after the entry is fully built, so a failing query leaves it as it
      // was.
      vResultSet = vResultSetAux;
    }
    catch(java.sql.SQLException sqlex) {
      throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString()); 
    }
    catch(isf.util.GcqsQuerySystemException ex) {
      throw ex; 
    }
    catch(Exception ex) {
      // Any other exception becomes code -2, for example a ClassCastException when the block is
      // not a Vector; SQL errors become code -1.
      throw new isf.util.GcqsQuerySystemException(-2, ex.toString()); 
    }

    return true;
  }
}
