/*
 * Lists the contractors linked through delegations to one BDI element, returning their code,
 * description and the state id mapped from CENSHP_ESTADOS under entity 'TOL'. A contractor is kept
 * only if its code matches a client name from master data valid on the given date, or appears in a
 * global constants list. Each execute closes the previous statement and pooled connection,
 * prepares the SQL after language substitution, and binds a date and an element id from the single
 * argument block. The open ResultSet is stored under a fixed name for getResultSet and getResults.
 * After setConnection, the pool is no longer used.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_GET_CLIENTES_CON_CONTRATO_METHOD implements IExecutorMethod
{

  private String
    strError = null,
    strMethodName = null;
  private Vector
    vArguments = null,
    vResultSet = null;
  private boolean
    bSetConnection = false;
  /**
   * Holds the upper-cased language from init, and prepare substitutes it into the SQL text.
   */
  private String
    strLanguageUser = null;
  private PreparedStatement
    ps0 = null;
  private Pool
    refPool = Pool.getInstance();
  private Connection
    conndbcenshp = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    // Only init sets the language, and the execute overloads leave it alone, so prepare uses
    // whatever init last supplied; a null strLanguage would fail here.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }  

  public void setConnection(Connection conn)
  {
    if(conn != null)
    {
      // The pooled connection has to be freed while bSetConnection is still false, because after
      // that closeConnections skips the pool.
      closeConnections();
      conndbcenshp = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }
  
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // This is the only name accepted; it needs a prior successful execute, since vResultSet starts
    // as null.
    if(strQueryName.equals("CENSHP_GET_CLIENTES_CON_CONTRATO_QUERY"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13,strQueryName);
  }
  
  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closing the previous statement also closes the ResultSet it produced.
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
  
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }
  
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      strMethodName = strMethod;
      // These replace the arguments from init, but not the language.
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
      if(ps0 != null)
        ps0.close();
    }
    catch(SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true; 
    }
    // ps0 is cleared regardless of the close outcome, so the same statement is never closed twice.
    ps0 = null;
    // The text is saved because closeConnections resets strError; the final message joins the
    // statement and connection errors.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk)
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode)  throws SQLException, GcqsQuerySystemException 
  {
    //Check if the number of all queries arguments match
    if(vArguments.size() != 1)
      throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
    if(!openConnections())
      throw new SQLException(strError);
    // The first placeholder is the date checked against FECHA_INICIAL and FECHA_FINAL of the
    // master data, and the second is COD_ELEM_BDI. Rows are sorted by contractor description.
    String sQueryToken0 = "SELECT DISTINCT E.COD_CONTRATA , E.EMP_DES_CONTRATA, ST.ID_ESTADO AS COD_TIPO_CONTRATA " + 
                          "  FROM CENBDT_CONTRATA_EMPRESA E , " +
                          "  \t CENBDT_CONTRATA_DELEGACION D , " +
                          "  \t CENBDT_CONTRATA_ELEM_BDI B , " +
                          "  \t (SELECT ID_ESTADO, COD_ESTADO FROM CENSHP_ESTADOS WHERE ENTIDAD = 'TOL') ST , "  + 
                          "   (SELECT DISTINCT DM.RAZON_SOCIAL AS CLIENTE FROM " +
                          "   CENSHP_GC_DATOS_MAESTROS DM WHERE " +
                          "   DM.TIPO IN (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_GC_IDENT_TIPO_CONTRATO') AND " +
                          "   (? BETWEEN DM.FECHA_INICIAL AND DM.FECHA_FINAL)) CLIENTE_CONTRATO " + 
                          "  WHERE E.COD_CONTRATA = D.COD_CONTRATA AND " +
                          "  \t D.COD_DELEGACION = B.COD_DELEGACION AND " +
                          "  \t B.COD_ELEM_BDI = ? AND " +
                          "  \t ST.COD_ESTADO = D.COD_TIPO_CONTRATA " +
                          "   AND " +
                          "   (E.COD_CONTRATA IN (CLIENTE_CONTRATO.CLIENTE) " +
                          "   OR E.COD_CONTRATA IN(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_lista_propietarios_cargas_descargas')) " +
                          "   ORDER BY E.EMP_DES_CONTRATA";
    // Every occurrence of the marker LAN_i18N is replaced with the session language before the
    // statement is prepared.
    sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
    ps0 = conndbcenshp.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
 }
 
   /**
    * Replaces matches from left to right without overlap. For example, replacing "LAN_i18N" with
    * "ES" in "A_LAN_i18N_B" gives "A_ES_B", and replacing "aa" with "b" in "aaa" gives "ba".
    */
   public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern )
   {
     // An empty pattern would match at every index and never advance, so the input is returned
     // unchanged.
     if ( aOldPattern.equals("") )
       return aInput;
     StringBuffer result = new StringBuffer(); 
     int startIdx = 0, idxOld = 0;
     while ((idxOld = aInput.indexOf(aOldPattern,startIdx)) >= 0)
     {
       result.append( aInput.substring(startIdx, idxOld) );
       result.append( aNewPattern );            
       // The scan resumes after the match, so text that was just inserted is never searched again.
       startIdx = idxOld + aOldPattern.length();                 
     }           
     // Appends the tail after the last match; if nothing matched, this is the whole input.
     result.append( aInput.substring(startIdx) );
     return result.toString();
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection)
    {
    try
    {
      // Borrows from the pool only when no connection is held, so repeated opens reuse the same
      // one.
      if(conndbcenshp == null)
        conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GET_CLIENTES_CON_CONTRATO_METHOD");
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
    try
    {
      if(conndbcenshp != null)
        refPool.freeConnection("dbcenshp", "CENSHP_GET_CLIENTES_CON_CONTRATO_METHOD", conndbcenshp);
    }
    catch(Exception excp)
    {
      strError += "Msg=" + excp.getMessage() + "\r\n";
      bOk = false; 
    }
    // The field is nulled even if freeing failed, which forces the next open to borrow again.
    conndbcenshp = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1),
             vResultSetQuery = null,
             vQueryArgument = null;
      
        //Executes the query
        vQueryArgument = (Vector)vArguments.get(0);
        // The block holds exactly two strings: [0] is the numeric BDI element id and [1] is the
        // date.
        if(vQueryArgument.size() != 2)
          throw new GcqsQuerySystemException(1,"Invalid number of arguments");
        // The date at index 1 fills the first placeholder. It is parsed by DateConverse and then
        // narrowed to a java.sql.Date built from its millisecond value.
        ps0.setDate(1,new Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
        // The element id at index 0 fills the second placeholder. It is parsed as a Double and
        // truncated, so "42.7" binds 42; non-numeric text is reported with code -2.
        ps0.setLong(2,(new Double((String)vQueryArgument.get(0))).longValue());
        vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0,"CENSHP_GET_CLIENTES_CON_CONTRATO_QUERY");
        vResultSetQuery.add(1,ps0.executeQuery());
        vResultSetAux.add(0,vResultSetQuery);
      
      // vResultSet is replaced only after the query has run successfully.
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
