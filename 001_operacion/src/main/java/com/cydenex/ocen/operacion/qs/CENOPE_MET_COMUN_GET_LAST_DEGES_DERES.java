/*
 * Lists records from the DERE and DEGE tables whose ids exceed given last ids, using one UNION ALL
 * query. Each row has the entity id, a user code, a 'DERE' or 'DEGE' label and node name text.
 * init stores the arguments and the upper-cased language, which prepare passes to replaceLanguage
 * before preparing the SQL. Each execute closes the previous statement and pooled connection,
 * borrows a connection unless the caller gave one, binds the single argument block and stores the
 * open ResultSet under the query name. That ResultSet stays readable until the next execute or
 * closeStatements.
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

public class CENOPE_MET_COMUN_GET_LAST_DEGES_DERES implements IExecutorMethod
{
  
  /**
   * Reset by open, close and closeStatements, so it carries only the latest call's messages.
   */
  private String strError = null;
  
  private String strMethodName = null;
  
  private Vector vArguments = null;
  /**
   * One entry, the query name paired with its open ResultSet; null until the first successful
   * execute.
   */
  private Vector vResultSet = null;
  
  /**
   * After setConnection it stays true, the pool is skipped and the caller's connection is never
   * released here.
   */
  private boolean bSetConnection = false;
  
  /**
   * Used by prepare as the replacement text for the LAN_i18N token.
   */
  private String strLanguageUser = null;
  
  private PreparedStatement ps0 = null;
  
  private Pool refPool = Pool.getInstance();
  
  private Connection conndbcenope = null;
  
  /** Constructor of the class */
  public CENOPE_MET_COMUN_GET_LAST_DEGES_DERES() {}
  
  public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
  {
    strMethodName = strMethod;
    // toUpperCase makes init throw a NullPointerException when the language is null.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }
  
  /** if you have the connection, you pass it to the methods, not open 
    * any connection
   */
  public void setConnection(Connection conn)
  {
    if (conn!=null)
    {
      // Gives back any pooled connection before taking the caller's, so none stays borrowed.
      closeConnections();
      
      conndbcenope = conn;
      
      bSetConnection = true;
    }
  }
  
  /** Returns the Max Number Of Records of each SELECT 
   */
  public java.util.Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    
    // Single 0 matching setMaxRows(0), meaning no row limit in JDBC.
    vMaxNumberOfRecords.add(0,new Integer(0));

    return vMaxNumberOfRecords;
  }
  
  /** Returns the resultset (name=strQueryName)
   * @param strQueryName - set name
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Valid only after a successful execute; before it vResultSet is null. Any other name raises
    // error 13.
    if (strQueryName.equals("CENOPE_QRY_COMUN_GET_LAST_DEGES_DERES"))
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    
    throw new NameNotFoundException(13L,strQueryName);
  }
  
  /** Executes the method 
   */
  public boolean execute() throws isf.util.GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  
  /** Executes the method 
   */
  public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
  {
    try
    {
      // Reuses init's arguments; closing first also closes the ResultSet from the previous run.
      closeStatements();
      prepare(nBrowseMode);
      
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(java.sql.SQLException ex)
    {
      // Failures from closing, connecting or preparing arrive as SQLException and leave as code
      // -1.
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }
  
  /** Executes the method
   * @param strMethod        - GCQS method name 
   * @param vArgumentsParam  - arguments values
   */
  public boolean execute(String strMethod,Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
  {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }
  
  /** Executes the method
   * @param strMethod        - GCQS method name
   * @param vArgumentsParam  - arguments values
   */
  public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws isf.util.GcqsQuerySystemException
  {
    try
    {
      // Closes all the prepared statements
      closeStatements();
      
      // Assigned only after closing succeeds, so a close failure keeps the earlier arguments.
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      
      prepare(nBrowseMode);
      
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(java.sql.SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  /** Returns the result of the execution
   */
  public java.util.Vector getResults()
  {
    return vResultSet;
  }

  /**
   * Close all PreparedStatements objects
   */ 
  public void closeStatements() throws java.sql.SQLException {
    strError=new String();
    boolean bError=false;

    try 
    {
      if (ps0 != null)
        ps0.close();
    } 
    catch (SQLException sqlex) 
    {
      strError=strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError=true;
    }

    ps0=null;
  
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }
  
  private void prepare(int nBrowseMode) throws java.sql.SQLException,isf.util.GcqsQuerySystemException
  {
    // Error 6 unless exactly one argument block is supplied.
    if (vArguments.size()!=1)
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
    
    // Opens all the connections
    if (!openConnections())
      // In case of error, we wraps the strError in a SQLException
      throw new SQLException(strError);

    // NODO_CENTRAL looks up the element name of COD_NODO_CENTRAL, using -1 when it is null. A DEGE
    // row takes its user code from the detail with the smallest ID_DEGE_DETALLE. NODO_DEGE joins
    // the names of all associated nodes, each followed by a comma, strips trailing commas and
    // keeps at most 1975 characters.
    String sQueryToken0 = "SELECT DERE.ID_DERE_DESCARGO AS ID_ENTIDAD, " +
                          "   DERE.COD_DERE_DESCARGOS_USU AS COD_ENTIDAD, " +
                          "   'DERE' AS TIPO_ENTIDAD, " +
                          "   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = NVL(DERE.COD_NODO_CENTRAL, -1)) AS NODO_CENTRAL " +
                          "  FROM CENOPE_DERE_DESCARGOS DERE " +
                          "  WHERE ? = -1 AND ROWNUM = 0 OR ? > 0 AND DERE.ID_DERE_DESCARGO > ? " +
                          "  UNION ALL " +
                          "  SELECT DEGE.ID_DEGE_DESCARGO AS ID_ENTIDAD, " +
                          "   (SELECT COD_DEGE_DESCARGOS_USU FROM CENOPE_DEGE_DETALLE WHERE ID_DEGE_DETALLE = " +
                          "   (SELECT MIN(ID_DEGE_DETALLE) FROM CENOPE_DEGE_DETALLE DET WHERE DET.ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO)) AS COD_ENTIDAD, " +
                          "   'DEGE' AS TIPO_ENTIDAD, " +
                          "   (SELECT SUBSTR(RTRIM(XMLAGG (XMLELEMENT (E, NOM_FUNCIONAL || ',')).EXTRACT ('//text()'), ','), 1, 1975) " +
                          "   FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS IN (SELECT COD_NODO_ASOCIADO FROM CENOPE_DEGE_DETALLE DET " +
                          "   WHERE ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO)) AS NODO_DEGE " +
                          "  FROM CENOPE_DEGE_DESCARGOS DEGE " +
                          "  WHERE ? = -1 AND ROWNUM = 0 OR ? > 0 AND DEGE.ID_DEGE_DESCARGO > ?";
    
    // Swaps every LAN_i18N token in the SQL for the user's language before the statement is
    // prepared.
    sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }

  /**
   * Replaces each non-overlapping match, scanning left to right and resuming after the match, so
   * inserted text is never rescanned. An empty pattern returns the input unchanged, because
   * indexOf would keep matching at the same index and the loop would not end. Example: ("X
   * LAN_i18N Y", "LAN_i18N", "ES") gives "X ES Y".
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    { 
      if (aOldPattern.equals("") ) 
        return aInput;
      
      StringBuffer result = new StringBuffer();
      int startIdx = 0;
      int idxOld = 0;
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
      { 
        result.append(aInput.substring(startIdx, idxOld));
        result.append(aNewPattern);
     
        // Skipping the whole match ensures progress; pattern "aa" over "aaa" matches once at 0 and
        // keeps the last "a".
        startIdx = idxOld + aOldPattern.length(); 
      } 
      // Appends the text after the last match, or the whole input when there was no match.
      result.append(aInput.substring(startIdx));
      return result.toString(); 
    }
  
 
  private boolean openConnections()
  {
    boolean bOk = true;
    strError=new String();

    if (!bSetConnection)
    {
      // Initializates the connection for each query
      try
      {    
        // Borrows from the "dbcenope" pool only when nothing is held; a failure returns false with
        // a message.
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_COMUN_GET_LAST_DEGES_DERES");
      }
      catch (Exception excp)
      {
        bOk = false;
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
      }
    }
    
    return bOk;
  }
  
  private boolean closeConnections()
    {
    boolean bOk = true;
    strError=new String();
    
    // Releases the connection of each query
    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope","CENOPE_MET_COMUN_GET_LAST_DEGES_DERES",conndbcenope);
      }
      catch (Exception excp)
      {
        bOk = false;
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
      }

      // Nulled even after a failed release, so the next open borrows a fresh connection.
      conndbcenope=null;
    }
    
    return bOk;
  }
  
  private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
  {
    try 
    {
      /** Local variables */
      Vector vResultSetAux = new Vector(1);
      Vector vArgument = null;
      Vector vResultSetQuery = null;
      Double dTemp = null;

      vArgument = (Vector) vArguments.get(0);
      
      // Error 1 unless exactly two values are given: last DERE id and last DEGE id.
      if (vArgument.size() != 2)
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      
      // Last DERE id, bound to the three placeholders of the DERE branch
      dTemp = new Double((String) vArgument.get(0));
      // The branch filter is "? = -1 AND ROWNUM = 0 OR ? > 0 AND id > ?", where AND binds before
      // OR. -1 needs ROWNUM = 0, which Oracle never satisfies, so the branch is empty. A positive
      // n returns rows with id above n, and 0 or another negative makes both parts false. Values
      // pass through Double and longValue, so "120.7" binds 120.
      ps0.setLong(1, dTemp.longValue());
      
      dTemp = new Double((String) vArgument.get(0));
      ps0.setLong(2, dTemp.longValue());
      
      dTemp = new Double((String) vArgument.get(0));
      ps0.setLong(3, dTemp.longValue());
      
      // Last DEGE id, bound to the three placeholders of the DEGE branch
      dTemp = new Double((String) vArgument.get(1));
      // Example: arguments "120" and "-1" give DERE rows with id above 120 and no DEGE rows.
      ps0.setLong(4, dTemp.longValue());
      
      dTemp = new Double((String) vArgument.get(1));
      ps0.setLong(5, dTemp.longValue());
              
      dTemp = new Double((String) vArgument.get(1));
      ps0.setLong(6, dTemp.longValue());
      
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_COMUN_GET_LAST_DEGES_DERES");
      // Runs only after all six placeholders are bound; vResultSet is replaced only if it
      // succeeds.
      vResultSetQuery.add(1,ps0.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);

      vResultSet=vResultSetAux;
      
      return true;
    }
    catch (SQLException sqlex) 
    {
      throw new GcqsQuerySystemException(-1L,sqlex.toString());      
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
