/*
 * Runs one read-only query that merges INGE rows, tagged 'I', with DEGE rows, tagged 'D'. It keeps
 * rows whose segments overlap a date window, for given lists of nodes and inspection types. It
 * then collapses them per code, node, inspection type, translated state and tag into the earliest
 * start and latest end. A caller calls init, optionally setConnection, then execute. Execute
 * closes the previous statement, builds the SQL text with every value written in by
 * PatternTemplateSQL, prepares it and stores the ResultSet for getResultSet or getResults. The
 * statement, connection and result vector are instance state reused across calls, so calls on one
 * instance must not overlap.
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

public class CENOPE_MET_GET_INGE_DEGE_DATES_BY_TYPE_INSPECTION implements IExecutorMethod
{
  /**
   * Collects error text from the last close or open step; closeStatements, openConnections and
   * closeConnections each reset it to empty before appending.
   */
  private String strError                    = null;
  private String strMethodName               = null;
  /**
   * Holds one block per query, here exactly one: a Vector of four entries, node codes as String[],
   * inspection types as String[], then the window start and end as strings.
   */
  private Vector vArguments                  = null;
  /**
   * After a successful run, a Vector of one entry, which is a two-element Vector of the query name
   * and its ResultSet; null until then.
   */
  private Vector vResultSet                  = null;
  /**
   * True once a caller supplies a connection; from then on this class never fetches or frees the
   * connection itself, and nothing here resets the flag.
   */
  private boolean bSetConnection             = false;
  private String strLanguageUser             = null;
  
  private PreparedStatement psQuery          = null;
  
  private Pool refPool                       = Pool.getInstance();
  
  private Connection conndbcenope            = null;
  
  /**
   * strLanguage must be non-null because it is upper-cased here; the result later replaces
   * LAN_i18N in the SQL, so "es" ends up as 'ES'.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
  
    strLanguageUser = strLanguage.toUpperCase();
    
    vArguments = vArgumentValues;
  }
  
  /**
   * A null connection is ignored; otherwise any pool connection still held is returned first, then
   * conn is adopted and left open by closeConnections.
   */
  public void setConnection(Connection conn) 
  {
    if (conn == null) 
      return;
    closeConnections();
    conndbcenope = conn;
    bSetConnection = true;
  }
  
  /**
   * One entry per query; the single 0 matches the setMaxRows(0) given to the statement.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);

    vMaxNumberOfRecords.add(0,new Integer(0));

    return vMaxNumberOfRecords;
  }
  
  /**
   * Valid only after a successful execute, since it reads the ResultSet out of vResultSet; any
   * other name gets NameNotFoundException with code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if (strQueryName.equals("CENOPE_QRY_GET_INGE_DEGE_DATES_BY_TYPE_INSPECTION"))
    {
      return (ResultSet)  ((Vector) vResultSet.get(0)).get(1);                  
    }

    throw new NameNotFoundException(13L, strQueryName);
  }
  
  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  
  /**
   * nBrowseMode becomes the ResultSet type of the statement. Closing first also closes the
   * ResultSet of an earlier run, so read it before calling again; SQL failures come back as code
   * -1.
   */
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
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }
  
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Replaces the method name and argument blocks from init before preparing, so the new blocks
   * must follow the same four-entry layout.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      prepare(nBrowseMode);     
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1, ex.toString());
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
      if (psQuery  != null) psQuery.close(); 
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; 
      bError = true;
    }
    // Cleared even after a failed close so the next run never reuses it.
    psQuery = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    // closeConnections resets strError, so the statement message is saved beforehand and put in
    // front of any connection message.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) throw new SQLException(strError);
  }
  
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // Exactly one argument block is accepted, for the one query; otherwise code 6 is raised before
    // any connection is taken.
    if (vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    // Takes a pool connection unless one was supplied; the pool's message becomes the SQLException
    // text.
    if (!openConnections()) throw new SQLException(strError);
//    PREPARE QUERY CENOPE_QRY_GET_INGE_DEGE_DATES_BY_TYPE_INSPECTION
    String sQuery="SELECT TABLA.CODIGO, "+
   "   TABLA.NODO, "+
   "   TABLA.TIPO_INSPECCION, "+
   "   TABLA.DES_ESTADO, "+
   "   MIN(TABLA.FEC_INI) AS FEC_INI, "+
   "   MAX(TABLA.FEC_FIN) AS FEC_FIN, "+
   "   TABLA.TIPO "+ 
   "  FROM "+
   "   (SELECT DET.COD_INGE_DETALLE_USU AS CODIGO, "+
   "   DET.COD_NODO_ASOCIADO AS NODO, "+
   "   TRAMOS.TIPO_INSPECCION, "+
   "   CENBDT_TRASLATE_TEXT (EST.DES_ESTADO, 'LAN_i18N') as DES_ESTADO, "+
   "   TRAMOS.FEC_HOR_INI_TS AS FEC_INI, "+
   "   TRAMOS.FEC_HOR_FIN_TS AS FEC_FIN, "+
   "   'I' AS TIPO "+ 
   "   FROM CENOPE_INGE_DETALLE DET, "+
   "   CENOPE_INGE_INCIDENCIAS INGE, "+
   "   CENOPE_INGE_TRAMOS TRAMOS, "+
   "   CENOPE_INGE_ESTADOS EST "+
   "   WHERE DET.COD_NODO_ASOCIADO IN (? ) "+
   "   AND TRAMOS.TIPO_INSPECCION IN (? ) "+
   "   AND DET.ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA "+
   "   AND DET.ID_INGE_DETALLE = TRAMOS.ID_INGE_DETALLE "+
   "   AND EST.ID_INGE_ESTADO = INGE.ID_INGE_ESTADO "+
   "   AND TRAMOS.FEC_HOR_FIN_TS >= ? "+
   "   AND TRAMOS.FEC_HOR_INI_TS <= ? "+
   "   UNION ALL "+
   "   SELECT DET.COD_DEGE_DESCARGOS_USU AS CODIGO, "+
   "   DET.COD_NODO_ASOCIADO AS NODO, "+
   "   TRAMOS.TIPO_INSPECCION, "+
   "   CENBDT_TRASLATE_TEXT(EST.DES_ESTADO , 'LAN_i18N')DES_ESTADO, "+
   "   TRAMOS.FEC_HOR_INI_TS AS FEC_INI, "+
   "   TRAMOS.FEC_HOR_FIN_TS AS FEC_FIN, "+
   "  'D' AS TIPO "+ 
   "   FROM CENOPE_DEGE_DETALLE DET, "+
   "   CENOPE_DEGE_DESCARGOS DEGE, "+
   "   CENOPE_DEGE_TRAMOS TRAMOS, "+
   "   CENOPE_DEGE_ESTADOS_GEN EST "+
   "   WHERE DET.COD_NODO_ASOCIADO IN (? ) "+
   "   AND TRAMOS.TIPO_INSPECCION IN (? ) "+
   "   AND DET.ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO "+
   "   AND DET.ID_DEGE_DETALLE = TRAMOS.ID_DEGE_DETALLE "+
   "   AND EST.ID_DEGE_ESTADO = DEGE.ID_DEGE_ESTADO "+
   "   AND TRAMOS.FEC_HOR_FIN_TS >= ? "+
   "   AND TRAMOS.FEC_HOR_INI_TS <= ? ) TABLA "+
   "  GROUP BY CODIGO, NODO, TIPO_INSPECCION, DES_ESTADO, TIPO";

    
    // Every LAN_i18N marker becomes the escaped, quoted language. The query keeps a segment when
    // its end is at or after the window start and its start at or before the window end: a segment
    // from day 3 to day 9 matches a window from day 5 to day 7 because 9 >= 5 and 3 <= 7.
    sQuery = replaceLanguage(sQuery,"LAN_i18N",escapeLiteral(strLanguageUser));
    // END TRANSLATION
    Vector vQueryArgument = (Vector) vArguments.get(0);
    
    // The block must hold exactly four entries, else code 1.
    if (vQueryArgument.size() != 4)throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

    // Set before each cast to name the kind of the next entry, so a ClassCastException reports
    // code 11 when an array was expected or 12 when a plain value was.
    boolean bArrayExpected = false;
    try
    {
      PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQuery);
      
      bArrayExpected = true;
      
      // An empty list is refused with code 19, so each IN list gets at least one value.
      if(((String [])vQueryArgument.get(0)).length==0){throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");}
      ptSQL.setArgumentArray(0, (String [])vQueryArgument.get(0),0);
      bArrayExpected = true;
      
      if(((String [])vQueryArgument.get(1)).length==0){throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");}
      ptSQL.setArgumentArray(1, (String [])vQueryArgument.get(1),0);
      bArrayExpected = false;
      
      // Placeholder 2 is the window start, compared with the segment end; the escaped string is
      // written into a TO_DATE call as a literal.
      ptSQL.setArgument(2, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
      bArrayExpected = false;
      
      // Placeholder 3 is the window end, compared with the segment start.
      ptSQL.setArgument(3, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(3)) + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
      bArrayExpected = true;
      
      // Placeholders 4 to 7 repeat the same four values, in the same order, for the DEGE half of
      // the UNION ALL.
      if(((String [])vQueryArgument.get(0)).length==0){throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");}
      ptSQL.setArgumentArray(4, (String [])vQueryArgument.get(0),0);
      bArrayExpected = true;
      
      if(((String [])vQueryArgument.get(1)).length==0){throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");}
      ptSQL.setArgumentArray(5, (String [])vQueryArgument.get(1),0);
      bArrayExpected = false;
      
      ptSQL.setArgument(6, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
      bArrayExpected = false;
      
      ptSQL.setArgument(7, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(3)) + "', 'YYYY-MM-DD HH24:MI:SS.???')",1);
      try
      {
        // Every value is already part of the SQL text, so nothing is bound later; a
        // NotEnoughArgumentsException from getCompleteForm is rethrown as SQLException, which
        // execute reports as code -1.
        psQuery = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Zero means no row limit under JDBC.
        psQuery.setMaxRows(0);
      }
      catch (NotEnoughArgumentsException neaex)
      {
        throw new SQLException(neaex.toString()) ;
      }
    }
    catch (ClassCastException ex)
    {
      throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected" );
    }
  }
  
  // Doubles single quotes so the value stays inside the SQL string literal
  private static String escapeLiteral(String sValue)
  {
    // For example a'b becomes a''b; null passes through as null.
    return sValue == null ? null : sValue.replace("'", "''");
  }

  /**
   * Replaces every non-overlapping match from left to right. An empty pattern returns the input
   * unchanged, because indexOf would keep matching at the same index and the loop would never
   * advance.
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
  {
    if ( aOldPattern.equals( "" ) )
    {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    while ( (idxOld = aInput.indexOf( aOldPattern, startIdx ) ) >= 0 )
    {
      result.append( aInput.substring( startIdx, idxOld ) );
      result.append( aNewPattern );
      startIdx = idxOld + aOldPattern.length();
    }
    result.append( aInput.substring( startIdx ) );
    return result.toString();
  }

  /**
   * Does nothing when a connection was supplied. Otherwise it reuses a held connection or borrows
   * one from the dbcenope pool under this class name, turning any exception into false with its
   * message in strError.
   */
  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String(); 
    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_INGE_DEGE_DATES_BY_TYPE_INSPECTION");
      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  /**
   * Frees only a connection taken from the pool and forgets it even if freeing failed; a supplied
   * connection stays open and set.
   */
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String(); 
    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_GET_INGE_DEGE_DATES_BY_TYPE_INSPECTION", conndbcenope); 
      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }
    return bOk;
  }
  
  /**
   * Stores the result under the query name that getResultSet looks up; failures are wrapped as
   * code -1 for SQL errors or -2 otherwise, and a normal return is always true.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      // Número de ResultSet igual al número de queries
    Vector vResultSetAux = new Vector(1);
    Vector vResultSetQuery = new Vector(2);

    vResultSetQuery.add(0, "CENOPE_QRY_GET_INGE_DEGE_DATES_BY_TYPE_INSPECTION");
    // The ResultSet stays tied to psQuery and is closed by the next closeStatements.
    vResultSetQuery.add(1, psQuery.executeQuery());
    vResultSetAux.add(0, vResultSetQuery);

    vResultSet = vResultSetAux;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
     
    return true;
  }
}
