/*
 * Runs three read-only queries for a plant panel on one "dbcenshp" connection and returns their
 * result sets by query name. A caller supplies a Vector holding three argument Vectors, one per
 * query, through init or through an execute overload. Each execute first closes the previous
 * statements and connection. prepare then checks the block count, opens a pooled connection unless
 * setConnection supplied one, and prepares the statements. executeQuerys binds the arguments and
 * runs the queries in order. The results are kept in vResultSet as [name, ResultSet] pairs at
 * indexes 0 to 2, which getResultSet and getResults read; strError is scratch text that each open
 * or close helper rebuilds.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_GC_PLANT_PANEL implements IExecutorMethod{

  private String                strError;
  private String                strMethodName;
  private Vector                vArguments;
  private Vector                vResultSet;
  /**
   * Becomes true once a caller passes a connection and is never reset, so from then on
   * openConnections and closeConnections leave conndbcenshp alone instead of borrowing it from or
   * returning it to the pool.
   */
  private boolean               bSetConnection;

  private PreparedStatement     psPlantList;        
  private PreparedStatement     psClientContract;        
  private PreparedStatement     psContractList;        
  private Pool                  refPool;
  private Connection            conndbcenshp;

  public CENSHP_GC_PLANT_PANEL(){
    strError         = null;
    strMethodName    = null;
    vArguments       = null;
    vResultSet       = null;
    bSetConnection   = false;
    psPlantList      = null;
    psClientContract = null;
    psContractList   = null;
    refPool          = Pool.getInstance();
    conndbcenshp     = null;
  }

  public void init(String strMethod, Vector vArgumentValues, long idUser, String strUserName, long idProfile, String strUserLanguage, String strUserCountry){
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**
   * closeConnections runs before the field is overwritten, so a connection already borrowed from
   * the pool goes back to it; a null argument is ignored and changes nothing.
   */
  public void setConnection(Connection conn){
    if (conn != null){
      closeConnections();
      conndbcenshp = conn;
      bSetConnection = true;
    }
  }
  
  /**
   * One zero per query, in the same order as the result slots 0, 1 and 2.
   */
  public Vector getMaxNumberOfRecords(){
    Vector vMaxNumberOfRecords = new Vector(3);
    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));
    vMaxNumberOfRecords.add(2, new Integer(0));
    return(vMaxNumberOfRecords);
  }
  
  /**
   * Maps a query name to its slot in vResultSet; vResultSet stays null until an execute completes,
   * so this must follow a successful execute, and an unknown name raises NameNotFoundException
   * with code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
    if(strQueryName.equals("CENSHP_GC_PLANT_LIST")){
      return((ResultSet)(((Vector)vResultSet.get(0)).get(1)));
    }
    else if(strQueryName.equals("CENSHP_GC_PLANT_CLIENT_CONTRACT")){
      return((ResultSet)(((Vector)vResultSet.get(1)).get(1)));
    }
    else if(strQueryName.equals("CENSHP_GC_PLANT_CONTRACT_LIST")){
      return((ResultSet)(((Vector)vResultSet.get(2)).get(1)));
    }
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException{
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Closing first releases the statements and any pooled connection from the previous run before
   * new ones are prepared; a SQLException from any step is rethrown as GcqsQuerySystemException
   * with code -1.
   */
  public boolean execute(int resultSetType) throws GcqsQuerySystemException{
    try{
      closeStatements();
      prepare(resultSetType);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException e){
      throw e;
    }
    catch(SQLException sqlex){
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
  }
  
  public boolean execute(String strMethod, Vector vArgumentValues) throws GcqsQuerySystemException{
    return execute(strMethod, vArgumentValues, ResultSet.TYPE_FORWARD_ONLY);
  }  

  /**
   * Old statements are closed before the new method name and arguments replace the ones stored by
   * init.
   */
  public boolean execute(String strMethod, Vector vArgumentValues, int resultSetType) throws GcqsQuerySystemException{
    try{
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentValues;
      prepare(resultSetType);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException e){
      throw e;
    }
    catch(SQLException sqlex){
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
  }

  public Vector getResults(){
    return(vResultSet);
  }
  
  /**
   * Each statement is closed in its own try, so one failure does not leave the others open, and
   * every field is nulled either way.
   */
  public void closeStatements() throws SQLException{
    strError = new String();
    boolean bError = false;
    try{
      if(psPlantList != null)
        psPlantList.close();
    }
    catch(SQLException sqlex){
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    finally{
      psPlantList = null;
    }
    try{
      if(psClientContract != null)
        psClientContract.close();
    }
    catch(SQLException sqlex){
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    finally{
      psClientContract = null;
    }
    try{
      if(psContractList != null)
        psContractList.close();
    }
    catch(SQLException sqlex){
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    finally{
      psContractList = null;
    }
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // Throws if any statement failed to close or the pooled connection could not be released.
    if(!(!bError && bConnOk))
      throw new SQLException(strError);
  }

  private void prepare(int resultSetType) throws SQLException, GcqsQuerySystemException{

    // Exactly three argument blocks are needed, one per query; this is checked before a connection
    // is opened, so a mismatch takes nothing from the pool.
    if(vArguments.size() != 3)
      throw(new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match")); 
      if (!openConnections())
      throw new SQLException(strError);
    // ORDEN_PLANTA sorts plants: INSTR returns 0 when the code contains none of the listed letters
    // or punctuation, and such codes are left-padded with zeros to 60 characters so they sort
    // numerically; for example "7" and "12" become 59 zeros + "7" and 58 zeros + "12", putting 7
    // first, while other codes sort as they are.
    psPlantList = conndbcenshp.prepareStatement("SELECT ID_PLANTA, COD_PLANTA, DES_PLANTA, OPTIMIST_LOCK, TITULAR,  \t   DECODE(INSTR(translate(UPPER(cod_planta), 'ABCDEFGHIJKLMN?OPQRSTUVWXYZ-+().,[]', 'XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX'), 'X'),  \t   \t\t  0, LPAD(COD_PLANTA, 60, '0'), COD_PLANTA) AS ORDEN_PLANTA  FROM CENSHP_GC_PLANTA    ORDER BY ORDEN_PLANTA", resultSetType, ResultSet.CONCUR_READ_ONLY);
    // Under JDBC, a max-rows value of 0 means no row limit.
    psPlantList.setMaxRows(0);
    
    // Lists each company once: the distinct RAZON_SOCIAL values of master data with the bound
    // TIPO, joined to the company table and ordered by description.
    psClientContract = conndbcenshp.prepareStatement("SELECT EMP.COD_CONTRATA AS COD_EMPRESA,   \t EMP.EMP_DES_CONTRATA AS DES_EMPRESA   FROM (SELECT DISTINCT RAZON_SOCIAL FROM CENSHP_GC_DATOS_MAESTROS WHERE TIPO = ? ) DAT,   \t CENBDT_CONTRATA_EMPRESA EMP   WHERE EMP.COD_CONTRATA = DAT.RAZON_SOCIAL   ORDER BY DES_EMPRESA", resultSetType, ResultSet.CONCUR_READ_ONLY);
    psClientContract.setMaxRows(0);

    // The bound TIPO selects the master data; rows must have a DESCRIPCION among the global
    // constants named SHP_GC_CODIGO_CONTRATO_INFRA_*, and a PUNTO equal to the id of the TIPO 6
    // record whose CATEGORIA matches the SHP_GC_CATEGORIA_PCCC constant.
    psContractList = conndbcenshp.prepareStatement("SELECT DAT.CODIGO,   \tDAT.RAZON_SOCIAL AS COD_EMPRESA,   \tDAT.FECHA_INICIAL,   \tDAT.FECHA_FINAL\t\t\t   FROM (SELECT * FROM CENSHP_GC_DATOS_MAESTROS WHERE TIPO = ? ) DAT,   \tCENBDT_CONTRATA_EMPRESA\t   WHERE COD_CONTRATA=DAT.RAZON_SOCIAL AND   \tDAT.DESCRIPCION IN (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE LIKE 'SHP_GC_CODIGO_CONTRATO_INFRA_%') AND   \tDAT.PUNTO = (SELECT ID_GC_DATOS_MAESTROS FROM CENSHP_GC_DATOS_MAESTROS WHERE TIPO = 6 AND CATEGORIA =   \t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE LIKE 'SHP_GC_CATEGORIA_PCCC'))", resultSetType, ResultSet.CONCUR_READ_ONLY);
    psContractList.setMaxRows(0);

  }

  /**
   * Borrows from the pool only when no connection was injected and none is held yet; on failure it
   * returns false and leaves the message in strError for prepare to throw.
   */
  private boolean openConnections(){
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection){
      try{
        if (conndbcenshp == null)
          conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_PLANT_PANEL");
      }
      catch(Exception excp){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return(bOk);
  }

  /**
   * The finally block nulls the field even when the release fails, so the next openConnections
   * borrows a fresh connection.
   */
  private boolean closeConnections(){
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection){
      try{
         if (conndbcenshp != null)
           refPool.freeConnection("dbcenshp", "CENSHP_GC_PLANT_PANEL", conndbcenshp);
      }
      catch(Exception excp){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      finally{
        conndbcenshp = null;
      }
    }
    return(bOk);
  }

  /**
   * Results are gathered in a local Vector and assigned to vResultSet only after all three queries
   * have run.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException{
    try{
      Vector vResultSetAux = new Vector(3);
      int iParam = 1;
      Vector vQueryArgument;

      vQueryArgument = (Vector)vArguments.get(0);
    // The plant query has no placeholders, so its block must be empty.
    if(vQueryArgument.size() != 0){
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    }
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENSHP_GC_PLANT_LIST");
      vResultSetQuery.add(1, psPlantList.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      vQueryArgument = (Vector)vArguments.get(1);
    if(vQueryArgument.size() != 1){
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    }
    iParam = 1;
    // The argument arrives as a String and is parsed as a Double, then truncated, so "3" and "3.9"
    // both bind 3; text that is not a number raises NumberFormatException, which ends as code -2.
    psClientContract.setLong(iParam++, new Double((String)(vQueryArgument.get(0))).longValue());
      Vector vResultSetQuery1 = new Vector(2);
      vResultSetQuery1.add(0, "CENSHP_GC_PLANT_CLIENT_CONTRACT");
      vResultSetQuery1.add(1, psClientContract.executeQuery());
      vResultSetAux.add(1, vResultSetQuery1);
      vQueryArgument = (Vector)vArguments.get(2);
    if(vQueryArgument.size() != 1){
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    }
    iParam = 1;
    psContractList.setLong(iParam++, new Double((String)(vQueryArgument.get(0))).longValue());
      Vector vResultSetQuery2 = new Vector(2);
      vResultSetQuery2.add(0, "CENSHP_GC_PLANT_CONTRACT_LIST");
      vResultSetQuery2.add(1, psContractList.executeQuery());
      vResultSetAux.add(2, vResultSetQuery2);
      vResultSet = vResultSetAux;
      return(true);
    }
    catch(SQLException sqlex){
      // Codes: -1 for database errors, 1 for a wrong argument count (passed through unchanged),
      // and -2 for any other failure, such as a cast or parse error.
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch(GcqsQuerySystemException e){
       throw e;
    }
    catch(Exception ex){
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
