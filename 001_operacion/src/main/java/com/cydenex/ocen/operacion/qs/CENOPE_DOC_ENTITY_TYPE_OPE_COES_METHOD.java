/*
 * Runs one parameterized lookup of a special-condition record by its identifier and exposes the
 * result under one query name to a query executor. A caller either calls init and then execute(),
 * or passes the method name and arguments straight to execute(String, Vector). Each execute first
 * closes the previous statement and releases the pooled connection. prepare then opens a
 * connection and compiles the SQL, and executeQuerys binds the single identifier and stores the
 * ResultSet in vResultSet, which getResultSet and getResults read afterwards. Once setConnection
 * supplies a connection, the pool is no longer used to open or free it.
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

public class CENOPE_DOC_ENTITY_TYPE_OPE_COES_METHOD implements IExecutorMethod {
  private String strError       =  null; //Error string.
  private String strMethodName  =  null;
  /**
   * Holds one argument block per query, each block a Vector of String values; this class accepts
   * exactly one block holding exactly one identifier, for example [["15"]].
   */
  private Vector vArguments     =  null;
  private Vector vResultSet     =  null; //Vector of Vectors of 2 positions. First query name, second query ResultSet.
  private boolean bSetConnection = false; //True when the connection was supplied externally instead of taken from the pool.
  private String strLanguageUser = null; //Language of the user, in upper case.

  private PreparedStatement psQuery        = null; //Query for the method.
  //Pool of connections instance.
  private Pool refPool = Pool.getInstance();
  //DB connection.
  private Connection dbConnection = null;

  public CENOPE_DOC_ENTITY_TYPE_OPE_COES_METHOD(){
    super();
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
    strMethodName=strMethod;
    strLanguageUser = strLanguage.toUpperCase();
    vArguments=vArgumentValues;
  }

  /**
   * A null connection is ignored and the current one is kept; otherwise any pooled connection is
   * given back first, and the flag set below then stops openConnections and closeConnections from
   * touching dbConnection, so the caller keeps ownership of it.
   */
  public void setConnection(Connection conn){
    if(conn == null){
      return;
    }
    closeConnections();
    dbConnection = conn;
    bSetConnection = true;
  }

  public Vector getMaxNumberOfRecords(){
    //One position for each query.
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }

  /**
   * Only this name is accepted, and it returns the ResultSet of the latest execute; the next
   * execute closes that statement, and under JDBC this also closes its ResultSet.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
    if(strQueryName.equals("CENOPE_QRY_DOC_ENTITY_TYPE_OPE_COES")){
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }else{
      throw new NameNotFoundException(13L, strQueryName);
    }
  }

  public boolean execute()throws GcqsQuerySystemException{
    //Forward-only cursor by default.
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Closing before preparing means every run starts with a fresh statement and, when pooled, a
   * freshly taken connection.
   */
  public boolean execute(int nBrowseMode)throws GcqsQuerySystemException{
    try{
      closeStatements();
      prepare(nBrowseMode);

      return executeQuerys();
    }catch(GcqsQuerySystemException ex){
      throw ex;
    }catch(SQLException ex){
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam)throws GcqsQuerySystemException{
    //Forward-only cursor by default.
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)throws GcqsQuerySystemException{
    try{
      closeStatements();

      // The new arguments are stored before prepare, because prepare validates vArguments and
      // executeQuerys binds from it.
      strMethodName=strMethod;
      vArguments=vArgumentsParam;

      prepare(nBrowseMode);

      return executeQuerys();
    }catch(GcqsQuerySystemException ex){
      throw ex;
    }catch(SQLException ex){
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults(){
    return vResultSet;
  }

  public void closeStatements()throws SQLException{
    strError = new String();
    boolean bError = false;

    try{
      if(psQuery!=null) psQuery.close();
    }catch(SQLException sqlex){
      strError = strError + "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
      bError = true;
    }
    psQuery=null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    // closeConnections resets strError itself, so the statement message is saved first and placed
    // ahead of any connection message in the thrown text.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk){
      throw new SQLException(strError);
    }
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
    // Exactly one argument block must match the one query; two blocks, for example, fail with code
    // 6 before any connection is opened.
    if(vArguments.size()!=1){
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }

    // The pool's message left in strError becomes this SQLException, which execute wraps as code
    // -1.
    if(!openConnections()){
      throw new SQLException(strError);
    }

    // Sub-selects turn stored ids into names and codes, and each yields null when no row matches;
    // NUM_TARJETAS is the count of linked card rows plus one, so two linked cards give 3, while
    // closing and cancellation times come back as formatted text and the creation time as its raw
    // column.
    String sQuery = "SELECT ID_COND_ESP,   "+
                    "COD_COND_ESPECIAL,   "+
                    "(SELECT DES_ESTADO FROM CENOPE_COES_ESTADOS WHERE ID_ESTADO = CENOPE_COES_COND_ESP.ID_ESTADO) AS DES_ESTADO,   "+
                    "(SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ID_GRUPO) AS GRUPO,   "+
                    "(SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ID_EQUIPO_BDI) AS EQUIPO_BDI,   "+
                    "(SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ID_EQUIPO_BDI) AS DES_EQUIPO_BDI,   "+
                    "DES_EQUIPO_NO_BDI,   "+
                    "(SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ID_SISTEMA) AS DES_SISTEMA,   "+
                    "ITEM_KKS AS KKS,   "+
                    "INSTRUCCION,   "+
                    "NUM_OT,   "+
                    "(SELECT NAME FROM GCSS_USER WHERE USER_ID = RESPONSABLE_ALTA) as RESPONSABLE_ALTA,   "+
                    "(SELECT NAME FROM GCSS_USER WHERE USER_ID = RESPONSABLE_CIERRE) as RESPONSABLE_CIERRE,   "+
                    "FEC_HOR_ALTA_TS as FECHA_ALTA,   "+
                    "to_char(FEC_HOR_CIERRE_TS,'DD/MM/YYYY HH24:MI :SS' ) AS FECHA_CIERRE,   "+
                    "to_char(FEC_HOR_CANCEL_TS,'DD/MM/YYYY HH24:MI :SS' ) AS FECHA_CANCELACION,   "+
                    "(SELECT COUNT(*) FROM CENOPE_COES_TARJETAS WHERE CENOPE_COES_TARJETAS.ID_COND_ESP =   "+
                    "CENOPE_COES_COND_ESP.ID_COND_ESP) + 1 AS NUM_TARJETAS,   "+
                    "IND_RELA as LIBRO_REGISTROS,   "+
                    "IND_NOTIFICACION AS NOTIFICACION   "+
                    "FROM   "+
                    "CENOPE_COES_COND_ESP   "+
                    "WHERE   "+
                    "CENOPE_COES_COND_ESP.ID_COND_ESP = ?";

    //Replace the language placeholder with the user's language.
    sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);

    // The cursor type comes from the caller, and the statement is always read-only.
    psQuery = dbConnection.prepareStatement(sQuery,
                                            nBrowseMode,
                                            ResultSet.CONCUR_READ_ONLY);
    // Under JDBC a limit of zero means no row limit.
    psQuery.setMaxRows(0);

  }

  /**
   * Replaces every non-overlapping occurrence from left to right; for example "A_X_X" with "X" to
   * "ES" copies "A_", then "ES", then "_", then "ES", giving "A_ES_ES". An empty pattern returns
   * the input at once, since indexOf would otherwise match at startIdx forever.
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) 
  {
    if (aOldPattern.equals("")) return aInput;       
    final StringBuffer result = new StringBuffer();
              
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
    {
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);
      // Scanning resumes after the matched text, so replacement text is never rescanned; replacing
      // "A" with "AA" ends after one pass.
      startIdx = idxOld + aOldPattern.length();
    }
      
    result.append(aInput.substring(startIdx));
    return result.toString();
  }

  private boolean openConnections(){
    boolean bOk = true;

    strError = new String();
    // A pooled connection is taken only when none is held; with an external connection nothing is
    // done and the result is true.
    if(!bSetConnection){
      try{
        if(dbConnection == null){
          dbConnection = refPool.getConnection("dbcenope","CENOPE_DOC_ENTITY_TYPE_OPE_COES_METHOD");
        }
      }catch(Exception excp){
        strError = strError + "Msg="+excp.getMessage()+"\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections(){
    boolean bOk = true;

    strError = new String();
    if(!bSetConnection){
      try{
        if(dbConnection != null){
          refPool.freeConnection("dbcenope","CENOPE_DOC_ENTITY_TYPE_OPE_COES_METHOD",dbConnection);
        }
      }catch(Exception excp){
        strError = strError + "Msg="+excp.getMessage()+"\r\n";
        bOk = false;
      }
      // The reference is dropped even when freeing fails, so the next openConnections asks the
      // pool again.
      dbConnection = null;
    }

    return bOk;
  }

  private boolean executeQuerys()throws GcqsQuerySystemException{
    Vector vResultSetQuery = null;    // - Vector of 2 positions: [0]Name of the query, [1]ResultSet.
    Vector vResultSetAux   = null;
    Vector vQueryArgument  = null; //Aux to collect the arguments of the query.
    try{
      //Results.
      vResultSetAux = new Vector(1);

      vQueryArgument = (Vector)vArguments.get(0);
      if(vQueryArgument.size() != 1){
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      // The text is parsed as a double and truncated, so "42.9" binds 42; non-numeric text or a
      // non-String element reaches the generic catch and becomes code -2.
      psQuery.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_DOC_ENTITY_TYPE_OPE_COES");
      vResultSetQuery.add(1, psQuery.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // The shared vector is replaced only after executeQuery has returned.
      vResultSet = vResultSetAux;

      return true;
    }catch(SQLException  sqlex){
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }catch(GcqsQuerySystemException ex){
      throw ex;
    }catch(Exception  ex){
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
