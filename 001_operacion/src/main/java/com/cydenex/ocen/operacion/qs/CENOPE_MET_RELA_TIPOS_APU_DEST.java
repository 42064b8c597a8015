/*
 * Runs one fixed read-only query that, for a given element, selects destination rows by
 * annotation-type choice and by destination nodes, groups them by ID_GRUPO_CORREO, joins
 * CENBDT_CORREO_GRUPOS, and flags each group 1 when its summed IND_SMS or IND_CORREO is above
 * zero. A caller sets arguments through init or the execute overload that takes them, then calls
 * execute. Each execute closes the previous statement, opens a connection, prepares and runs the
 * query, and stores the result. The result is read back through getResultSet or getResults. The
 * connection is either supplied by setConnection or borrowed from the "dbcenope" pool and returned
 * on the next closeStatements.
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

public class CENOPE_MET_RELA_TIPOS_APU_DEST implements IExecutorMethod 
{
  /**
   * Error text from the last open, close or release attempt; each of those resets it before
   * appending.
   */
  private String strError            = null;
  private String strMethodName       = null;
  private Vector vArguments          = null;
  /**
   * After a successful execute this holds one entry, itself a two-element Vector of the query name
   * and its ResultSet.
   */
  private Vector vResultSet          = null;

  /**
   * Once true, openConnections and closeConnections leave conndbcenope alone, so the caller owns
   * the supplied connection.
   */
  private boolean bSetConnection     = false;
  private String strLanguageUser     = null;

  private PreparedStatement psQuery = null;

  private Pool  refPool      = null;

  private Connection conndbcenope = null;

  
  public CENOPE_MET_RELA_TIPOS_APU_DEST () 
  { 
    this.refPool   = Pool.getInstance ();
  }
  
  
  public void init (
    String strMethod, 
    Vector vArgumentValues,
    long lUserId, 
    String strUserName, 
    long lProfileId,
    String strLanguage, 
    String strCountry 
  ){
    this.strMethodName = strMethod;
    this.strLanguageUser = strLanguage.toUpperCase ();
    this.vArguments = vArgumentValues;
  }
  
  
  public void setConnection (Connection conn) 
  {
    // A null argument is ignored. Otherwise any pool connection still held is returned first, and
    // only then is the caller's connection adopted.
    if(conn != null){
      closeConnections ();
      this.conndbcenope = conn;
      bSetConnection = true;
    }
  }
  
  
  /**
   * Returns a single entry of 0, the same limit that prepare passes to setMaxRows.
   */
  public Vector getMaxNumberOfRecords () 
  {
    Vector vMaxNumberOfRecords = new Vector (1);

    vMaxNumberOfRecords.add (0, new Integer(0));

    return vMaxNumberOfRecords;
  }

  
  public java.sql.ResultSet getResultSet (String strQueryName) throws NameNotFoundException 
  {
    // Requires a prior successful execute, since the ResultSet is read from the stored [name,
    // ResultSet] pair. Any other name raises code 13.
    if(strQueryName.equals ("CENOPE_QRY_RELA_TIPOS_APU_DEST"))
      return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
    
    
    throw new NameNotFoundException(13,strQueryName);
  }
  
  
  public boolean execute () throws GcqsQuerySystemException 
  {
    return execute (ResultSet.TYPE_FORWARD_ONLY);
  }

  
  public boolean execute (int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closing the old statement also closes its ResultSet under JDBC, so results from an earlier
      // execute are unusable after this call.
      closeStatements ();
      prepare (nBrowseMode);
      return executeQuerys ();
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
  

  public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException 
  {
    return execute(strMethod, vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }


  public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException 
  {
    try 
    {
      closeStatements ();
  
      // These values replace those given to init, so later calls to execute() reuse them.
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
  
      prepare (nBrowseMode);
  
      return executeQuerys ();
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
  

  public Vector getResults () 
  {
    return vResultSet;
  }
  

  /**
   * psQuery is cleared even if close fails, so a later call does not close it twice. The
   * connection release is attempted even after a close failure.
   */
  public void closeStatements () throws SQLException 
  {
    strError = new String();
    boolean bError = false;
  
    try 
    {
      if ( psQuery != null) psQuery.close ();
    }
    catch (SQLException sqlex) 
    {
      strError += "Msg=" + sqlex.getMessage () + ", Error code=" + 
      sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n";
      bError = true;
    }
  
    psQuery = null;
  
    // closeConnections resets strError, so the statement-close message is saved here and prepended
    // afterwards to keep both failures in the thrown text.
    String strStmtError = strError;
    boolean bConnOk = closeConnections ();
    strError = strStmtError + strError;
    if (bError) 
    {
      throw new SQLException (strError);
    }
    else if (!bConnOk)
    {
      throw new SQLException (strError);
    }
  }
  
  
  
  private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException 
  {
    Vector vQueryArgument;
    String sQuery = null;

    // Exactly one argument block is accepted because this method runs a single query.
    if (vArguments.size () != 1)
      throw new GcqsQuerySystemException (6,
        "Arguments blocks and number queries do not match");
  
    if (!openConnections ())
      throw new SQLException (strError);
  
    // There are seven placeholders, in this order: element id, two flag slots, annotation type,
    // the destination-node IN list, the START WITH IN list, and ID_RELA_EV_ACT. They are filled
    // from five arguments below.
    sQuery =
        "select grupos.id_grupo_correo, G.NOMBRE_GRUPO, G.PRIVADO,   case when grupos.num_sms>0 then 1 else 0 end as ind_sms,   " +
         "case when grupos.num_correo>0 then 1 else 0 end as ind_correo   from   CENBDT_CORREO_GRUPOS G,    " +
        "(select D.ID_GRUPO_CORREO,    sum(D.IND_SMS) as num_sms,    sum(D.IND_CORREO) as num_correo    from cenope_rela_tipos_apu_sms_dest D,    " +
        "cenope_rela_tipos_apu_sms S    where S.ID_SECUENCIAL_ELEMENTOS = ?" +
        "    AND S.ID_RELA_TIPOS_APU_SMS = D.ID_RELA_TIPOS_APU_SMS" +
        "    AND    ((1=? AND S.COD_TIPO_APUNTE IS NULL) OR" +
        " (0=? AND S.COD_TIPO_APUNTE = ? ))" +
        "    AND (D.ID_NODO_DESTINO in (? )    "+
        "OR    D.ID_NODO_DESTINO in (" +
        "    SELECT ID_SECUENCIAL_ELEMENTOS    " +
        "FROM CENBDE_V_ELEMENTOS    " +
        "WHERE COD_TIPO_ELEMENTO IN ('CEN')    START WITH ID_SECUENCIAL_ELEMENTOS in (? )" +
        "    CONNECT BY PRIOR COD_FUNCIONAL_PADRE=COD_FUNCIONAL )" +
        "    OR    D.ID_NODO_DESTINO " +
        "IN (" +
        "SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'CENOPE_RELA_TIPO_APU_DEST_TODOS')    )    " +
        "AND ( ID_RELA_EV_ACT IN (" +
        "SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'CENOPE_RELA_TIPO_APU_DEST_TODOS')    OR ID_RELA_EV_ACT = ? ) " +
        "   group by D.ID_GRUPO_CORREO    ) GRUPOS   WHERE GRUPOS.ID_GRUPO_CORREO = G.ID_CORREO_GRUPO"
      ;
  
    sQuery = replaceLanguage (
      sQuery, 
      "LAN_i18N", 
      strLanguageUser
    );
  
    vQueryArgument = (Vector)vArguments.get (0);
  
    if(vQueryArgument.size () != 5)
      throw new GcqsQuerySystemException(1,"Invalid number of arguments");
  
    // Records whether the cast about to run expects String[] or String, so a ClassCastException
    // maps to code 11 or code 12.
    boolean bArrayExpected = false;
    
    try
    {
      PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQuery);
      bArrayExpected = false;
      ptSQL.setArgument(0, (String)vQueryArgument.get(0), 1);
      bArrayExpected = false;
      // Argument 1 fills both flag slots. With "1", 1=? holds and 0=? fails, so rows with a null
      // COD_TIPO_APUNTE match. With "0", only rows whose type equals argument 2 match.
      ptSQL.setArgument(1, (String)vQueryArgument.get(1), 1);
      bArrayExpected = false;
      ptSQL.setArgument(2, (String)vQueryArgument.get(1), 1);
      bArrayExpected = false;
      ptSQL.setArgument(3, (String)vQueryArgument.get(2), 0);
      bArrayExpected = true;
      // An empty destination array is rejected with code 19 before any array is bound.
      if (((String[])vQueryArgument.get(3)).length == 0)
        throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
      ptSQL.setArgumentArray(4,((String[])vQueryArgument.get(3)),1);
      bArrayExpected = true;
      if (((String[])vQueryArgument.get(3)).length == 0)
        throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
      // The same destination array feeds both the direct IN list and the START WITH of the
      // hierarchical subquery.
      ptSQL.setArgumentArray(5,((String[])vQueryArgument.get(3)),1);
      bArrayExpected = false;
      ptSQL.setArgument(6, (String)vQueryArgument.get(4), 1);
      try
      {
        // A NotEnoughArgumentsException from here becomes an SQLException, which execute reports
        // as code -1.
        psQuery = conndbcenope.prepareStatement (ptSQL.getCompleteForm (), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Under JDBC, 0 means no row limit.
        psQuery.setMaxRows (0);
      }
      catch(NotEnoughArgumentsException neaex)
      {
        throw new SQLException(neaex.toString());
      }
    }
    catch(ClassCastException ex)
    {
      throw new GcqsQuerySystemException(
        bArrayExpected ? 11 : 12,
        (bArrayExpected ? "An array value" : "A primitive value") + " was expected"
      );
    }
  }
  
  
  /**
   * Replaces every occurrence of aOldPattern in aInput with aNewPattern.
   */
  public static String replaceLanguage (
    String aInput, 
    String aOldPattern, 
    String aNewPattern
  )
  {
    // An empty pattern returns the input unchanged. indexOf("") would otherwise match at startIdx
    // on every pass without ever advancing.
    if ( aOldPattern.equals ("") ) 
    {
      return aInput;
    }
    
    StringBuffer result = new StringBuffer ();
    int startIdx = 0;
    int idxOld = 0;
    
    while ( (idxOld = aInput.indexOf (aOldPattern, startIdx)) >= 0) 
    {
      result.append (aInput.substring (startIdx, idxOld));
      result.append (aNewPattern);
      // Scanning resumes after the replaced text. For example, "a-LAN_i18N-b" with "ES" gives
      // "a-ES-b".
      startIdx = idxOld + aOldPattern.length();
    }
    
    result.append (aInput.substring(startIdx));
    return result.toString();
  }
  
  
  private boolean openConnections () 
  {
    boolean bOk = true;
  
    strError = new String();
  
    // A pool connection is borrowed only when none was supplied and none is already held. A
    // failure is reported through strError and a false return.
    if (!bSetConnection) 
    {
      try 
      {
        if (conndbcenope == null ) 
          conndbcenope = refPool.getConnection ("dbcenope", "CENOPE_MET_RELA_TIPOS_APU_DEST");
      }
      catch (Exception excp) 
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    
    return bOk;
  }
  
  
  private boolean closeConnections () 
  {
    boolean bOk = true;
  
    strError = new String();
  
    if (!bSetConnection) 
    {
      try
      {
        if (conndbcenope != null ) 
          refPool.freeConnection ("dbcenope" , "CENOPE_MET_RELA_TIPOS_APU_DEST", conndbcenope);
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage () + "\r\n";
        bOk = false;
      }
   
      // Cleared even when the release failed, so the next open borrows afresh rather than reusing
      // a connection the pool was asked to take back.
      conndbcenope = null;
    }
  
    return bOk;
  }
  
  
  private boolean executeQuerys ()throws GcqsQuerySystemException 
  {
    Vector vResultSetAux;
  
    try 
    {
      vResultSetAux = new Vector (1);
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_RELA_TIPOS_APU_DEST");
      // vResultSet is replaced only after executeQuery succeeds. On failure, the previous value
      // stays in place.
      vResultSetQuery.add(1,psQuery.executeQuery ());
      vResultSetAux.add(0, vResultSetQuery);
  
      vResultSet = vResultSetAux;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1,sqlex.toString());
    }
    catch (Exception ex)
    {
      // Failures other than SQLException, such as an unset statement, surface as code -2.
      throw new GcqsQuerySystemException(-2,ex.toString());
    }
    
    return true;
  }
}
