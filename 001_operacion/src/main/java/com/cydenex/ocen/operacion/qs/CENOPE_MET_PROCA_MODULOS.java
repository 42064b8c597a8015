/*
 * Runs one fixed, read-only query that lists module rows, each with a translated type description
 * and a default disposition name, for a given plan date and sequential-elements id. Each execute
 * closes the previous statement and any pooled connection; prepare then opens a connection, fills
 * the user's language into the SQL text and compiles it, and executeQuerys binds the two arguments
 * and stores the result set. The language is taken only from init; the execute overloads that take
 * a method name change the arguments but not the language.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.util.Vector;

public class CENOPE_MET_PROCA_MODULOS implements IExecutorMethod
{
  // Private fields
  private String     strError        = null;
  private String     strMethodName   = null;
  private Vector     vArguments      = null;
  private Vector     vResultSet      = null;          
  private boolean    bSetConnection  = false;
  /**
   * Upper-cased language from init, with single quotes doubled, spliced into the SQL text rather
   * than bound as a parameter.
   */
  private String     strLanguageUser = null;
  
  private java.sql.PreparedStatement ps          = null;
  private Pool               refPool         = Pool.getInstance();
  private java.sql.Connection  conndbcenope    = null;

  public CENOPE_MET_PROCA_MODULOS() {}

  public void init(String strMethod, Vector vArgumentValues, 
                     long lUserId, String strUserName, long lProfileId, 
                     String strLanguage, String strCountry)
  {
    strMethodName   = strMethod;
    // Doubling quotes keeps the value inside the quoted literal it replaces; for example "es"
    // becomes "ES" and "o'x" becomes "O''X".
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    vArguments      = vArgumentValues;
  }

  public void setConnection(java.sql.Connection conn)
  {
    if (conn != null)
    {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords  = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public java.sql.ResultSet getResultSet(String strQueryName) 
    throws NameNotFoundException
  {
    if (strQueryName.equals("CENOPE_QRY_PROCA_MODULOS"))
      return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (java.sql.SQLException ex)
    {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) 
    throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) 
    throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      strMethodName   = strMethod;
      vArguments      = vArgumentsParam;
      prepare(nBrowseMode);

      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(java.sql.SQLException ex)
    {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public Vector getResults()
  {
    return vResultSet;
  }

  /**
   * Closing the statement also closes the result set handed out by getResultSet; any pooled
   * connection is then released, and errors from both steps are joined into one SQLException.
   */
  public void closeStatements() throws java.sql.SQLException
  {
    strError = new String();
    boolean bError = false;
    try
    {
      if (ps != null)
      {
        ps.close();
      }
    }
    catch(java.sql.SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", " + "Error code=" + sqlex.getErrorCode()
                + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    ps = null;

    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new java.sql.SQLException(strError);
  }

  // Auxiliary methods

  private void prepare(int nBrowseMode)
          throws java.sql.SQLException, GcqsQuerySystemException
  { 
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

    // Open only QS connections
    if(!openConnections())
      throw new java.sql.SQLException(strError);

    // The scalar subquery gives null for DES_DISPOSITION_DEF when no disposition row matches.
    String sQueryToken0=
                "SELECT "+
                "   MODULOS.ID_PROCA_MODULOS, "+
                "   MODULOS.COD_TIPO_MODULO, "+
                "   (CENBDT_TRASLATE_VIEWID('O52', 'DES',MODULOS.COD_TIPO_MODULO , 'LAN_i18N')) AS DES_TIPO_MODULO, "+
                "   MODULOS.NUM_GVR1, "+
                "   MODULOS.NUM_GVR2, "+
                "   MODULOS.ID_SEC_DISPOSITION_DEF, "+
                "   (SELECT DISP_NAME FROM CENOPE_DISPOSITION WHERE ID_SEC_DISPOSITION = MODULOS.ID_SEC_DISPOSITION_DEF) DES_DISPOSITION_DEF, "+
                "   MODULOS.OPTIMIST_LOCK "+
                "FROM "+
                "   CENOPE_PROCA_PLANES PLANES, "+
                "   CENOPE_PROCA_CJTO_GRUPOS GRUPOS, "+
                "   CENOPE_PROCA_MODULOS MODULOS "+
                "WHERE "+
                "   PLANES.FEC_PLAN = ? "+
                "   AND PLANES.ID_PLAN = GRUPOS.ID_PLAN "+
                "   AND GRUPOS.ID_PROCA_CJTO_GRUPOS = MODULOS.ID_PROCA_CJTO_GRUPOS "+
                "   AND MODULOS.ID_SECUENCIAL_ELEMENTOS =?";

    // The text LAN_i18N inside the quoted function argument is part of the SQL itself, not a bind
    // parameter, so it is swapped for the language before preparing, on every call.
    sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N",strLanguageUser);

    ps = conndbcenope.prepareStatement(sQueryToken0,
                nBrowseMode, 
                java.sql.ResultSet.CONCUR_READ_ONLY);

    ps.setMaxRows(0);
  }
      
  /**
   * Replaces every non-overlapping occurrence of aOldPattern from left to right; for example "A
   * LAN_i18N B" with "ES" gives "A ES B".
   */
  public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern) {
        // An empty pattern would match at startIdx forever without advancing it, so the input is
        // returned unchanged.
        if ( aOldPattern.equals( "" ) ) {
            return aInput;
        }

        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ( ( idxOld = aInput.indexOf( aOldPattern, startIdx ) ) >= 0 ) {
            result.append( aInput.substring( startIdx, idxOld ) );
            result.append( aNewPattern );

            // Scanning resumes after the match, so text inserted from aNewPattern is never
            // searched again, even if it contains the pattern.
            startIdx = idxOld + aOldPattern.length();
        }

        // Appends the tail after the last match, or the whole input when nothing matched.
        result.append( aInput.substring( startIdx ) );

        return result.toString();
    }


  // Force open all connections
  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection)
    {
      // Get dbcenope connection (if not set)
      try
      {
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PROCA_MODULOS");
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  // Close all open connections
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_PROCA_MODULOS", conndbcenope);
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() 
         throws GcqsQuerySystemException 
  {
    Vector vResultSetAux;
    Vector vResultSetQuery;
    Vector vQueryArgument;
    try
    {
      vResultSetAux = new Vector(1);
      vQueryArgument = (Vector)vArguments.get(0);
      // The block holds two strings, in order: plan date, then sequential-elements id.
      if (vQueryArgument.size() != 2)
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");

      // FEC_PLAN is compared by equality, so only rows whose plan date equals the parsed timestamp
      // exactly are returned.
      ps.setTimestamp(1, new java.sql.Timestamp((DateConverse.stringLargerToDate((String)vQueryArgument.get(0))).getTime())); 
      // Parsed as a Double and truncated, so "77.0" binds 77; a non-numeric value ends as code -2.
      ps.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue());
      
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PROCA_MODULOS");
      vResultSetQuery.add(1, ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      
      vResultSet = vResultSetAux;
      return true;
    }
    catch(java.sql.SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(Exception ex)
    {
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }

} // End class
