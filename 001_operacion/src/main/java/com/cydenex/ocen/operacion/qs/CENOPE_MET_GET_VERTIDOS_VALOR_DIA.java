package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;

/** 
* Descripcion: Obtiene los vertidos de una derivacion con su valor, unidad y origen entre dos fechas 
* */
public class CENOPE_MET_GET_VERTIDOS_VALOR_DIA implements IExecutorMethod {



  // Internal variables
  private String strError = null;
  private String strMethodName = null;
  private java.util.Vector vArguments = null;
  private java.util.Vector vResultSet = null;
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  private java.sql.PreparedStatement ps0 = null;
  private isf.db.Pool refPool = isf.db.Pool.getInstance();
  private java.sql.Connection conndbcenope = null;


  // Initialization variables
  public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
 
  }

  // Method to give a connection to the method
  public void setConnection(final Connection conn) {

    // A null connection is ignored. Otherwise any pooled connection is released first, and
    // afterwards the caller owns the connection.
    if (conn !=null)  {
      closeConnections();
      conndbcenope = conn;  /* Connection to the database dbcenope */
      bSetConnection = true;
    } 


  }

  // Method to get the maximum number of records that the method can return per query
  public java.util.Vector getMaxNumberOfRecords() {

    // One entry per query. 0 matches setMaxRows(0), meaning no row limit.
    java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
    
      return vMaxNumberOfRecords;
      }

  // Getter for a result set
  public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

    // The result is stored as vResultSet[0] = [query name, ResultSet]. It is null until an execute
    // succeeds.
    if (strQueryName.equals("CENOPE_QRY_GET_VERTIDOS_VALOR_DIA"))
      return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13/* Name not found */, strQueryName);
  }

  // Execute method with forward-only read-only ResultSets
  public boolean execute() throws GcqsQuerySystemException {
  
    return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  // Execute method with read-only ResultSets whose type is given
  // by the parameter nBrowseMode.
  public boolean execute(final int nBrowseMode) throws GcqsQuerySystemException {
  
    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    
    } catch (isf.util.GcqsQuerySystemException ex) {
        throw ex;

    } catch (java.sql.SQLException ex) {
        throw new isf.util.GcqsQuerySystemException(-1/* Database Error */, ex.toString());
    }
  }

  // Execute method with forward-only read-only ResultSets.
  public boolean execute(final String strMethod, final java.util.Vector vArgumentsParam) throws GcqsQuerySystemException {
  
    return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  // Execute method with read-only ResultSets whose type is given
  // by the parameter nBrowseMode.
  public boolean execute(final String strMethod, final java.util.Vector vArgumentsParam, final int nBrowseMode) throws GcqsQuerySystemException {
  
    try {
      // Frees the previous statement and pooled connection, then prepare reopens them for the new
      // arguments.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    
    } catch (isf.util.GcqsQuerySystemException ex) {
        throw ex;

    } catch (java.sql.SQLException ex) {
        throw new isf.util.GcqsQuerySystemException(-1/* Database Error */, ex.toString());
    }
  }

  // Getter for a Vector of result sets
  public java.util.Vector getResults() {

    return vResultSet;
  }

  // Method to close the statements of the queries
  public void closeStatements() throws java.sql.SQLException {
  
    strError = new String();
    boolean bError = false;
  
    //1. Trying to close the statements
    try{
      if (ps0 != null)ps0.close();
    }catch (java.sql.SQLException sqlex){
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
      ps0=null;
  
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
     throw new java.sql.SQLException(strError);
     }
 
  // Method that prepares the Statement according to the query and the browse mode 
  private void prepare(final int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException {
    // Exactly one argument block is accepted for the single query.
    if (vArguments.size() != 1)
      throw new isf.util.GcqsQuerySystemException(6/* Arguments blocks and number queries do not match */, "Arguments blocks and number queries do not match");

    if (!openConnections())
      throw new java.sql.SQLException(strError);

    // VALOR converts the stored value from the vertido's unit to unit 10 of the same magnitude:
    // ((v - sumA) / multA) * multB + sumB, with a null value taken as 0. E.g. v=5, sumA=0,
    // multA=1000, multB=1, sumB=0 gives 0.005. Placeholders are: 1 language for UNIDAD, 2 language
    // for ORIGEN, 3 derivation id, 4 and 5 the date bounds. BETWEEN includes both bounds.
    String sQueryToken0 = "SELECT VERTI.COD_VERTIDO," + 
     "    VALOR.FECHA," + 
     "    (SELECT ((((NVL(VALOR.VALOR,0) - CENBDT_UNIDAD_A.CTE_VALOR_SUM) / (CENBDT_UNIDAD_A.CTE_VALOR_MULT)) * (CENBDT_UNIDAD_B.CTE_VALOR_MULT)) + CENBDT_UNIDAD_B.CTE_VALOR_SUM) AS CONV_VAL" + 
     "    FROM CENBDT_UNIDAD CENBDT_UNIDAD_A," + 
     "    CENBDT_UNIDAD CENBDT_UNIDAD_B" + 
     "    WHERE ( CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD ) AND" + 
     "    ( ( CENBDT_UNIDAD_A.COD_UNIDAD = VERTI.COD_UNIDAD ) AND" + 
     "    ( CENBDT_UNIDAD_B.COD_UNIDAD = 10 ) ) ) VALOR," + 
     "    (SELECT ARV_UNIDAD AS DESCRIPCION FROM CENBDT_UNIDAD_IDIOMA WHERE COD_UNIDAD = VERTI.COD_UNIDAD AND (COD_IDIOMA IS NULL OR COD_IDIOMA = ?)) AS UNIDAD," + 
     "    CENBDT_TRASLATE_VIEWID('O1Y', 'DES', VERTI.COD_CAUSA, ?) AS ORIGEN," + 
     "    VERTI.COD_UNIDAD" + 
     "    FROM CENOPE_VERTI_VERTIDOS VERTI," + 
     "    CENOPE_VERTI_VALORES VALOR" + 
     "    WHERE VERTI.ID_VERTIDO = VALOR.ID_VERTIDO" + 
     "    AND VERTI.ID_DERIVACION = ?" + 
     "    AND VALOR.FECHA BETWEEN ? AND ?";
    // nBrowseMode becomes the ResultSet type. Concurrency is always read-only.
    ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);

    // 0 means no row limit.
    ps0.setMaxRows(0);

   }

   /**
    * Replaces every non-overlapping occurrence. An empty pattern returns the input unchanged,
    * since indexOf("") would never advance.
    */
   public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
      if ( aOldPattern.equals("") ) {
         return aInput;
      }
      StringBuffer result = new StringBuffer();
      int startIdx = 0;
      int idxOld = 0;
      while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
         result.append( aInput.substring(startIdx, idxOld) );
         result.append( aNewPattern );
         startIdx = idxOld + aOldPattern.length();
      }
      result.append( aInput.substring(startIdx) );
      return result.toString();
   }


  // Method that open the connections to databases
  private boolean openConnections() {
 
    boolean bOk = true;
    strError = new String();

    // 1. Open all the necessary connections
    if (!bSetConnection){
      try{
        // Borrows from the pool only without a caller connection and when none is held.
        if(conndbcenope==null){conndbcenope = refPool.getConnection("dbcenope",  "CENOPE_MET_GET_VERTIDOS_VALOR_DIA");}
      }catch(Exception excp){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      } 


    }
    return bOk;
  }

  // Method that release the connections into the pool 
  private boolean closeConnections() {
 
    boolean bOk = true;
    strError = new String();

    // 1. Release all the connections
    if (!bSetConnection){
      try{
        // Only a pool-borrowed connection is returned. A caller-supplied one stays open.
        if(conndbcenope!=null){refPool.freeConnection("dbcenope", "CENOPE_MET_GET_VERTIDOS_VALOR_DIA", conndbcenope);}
      }catch(Exception excp){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      } 
       // Dropped even if freeing failed.
       conndbcenope = null;
    }
    return bOk;   
  }

  //Method that binds the arguments and performs the query
  private boolean executeQuerys() throws GcqsQuerySystemException {
 
    try {
      java.util.Vector vResultSetAux = new java.util.Vector(1);
      
       // Arguments are checked and bound here, after prepare has already opened the connection and
       // prepared the statement. The block must hold [derivation id, from date, to date] as
       // strings.
       java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get(0);
       
       if (vQueryArgument.size() != 3)
          throw new isf.util.GcqsQuerySystemException(1/* Invalid number of arguments */, "Invalid number of arguments");
         
           // The same user language feeds both the unit description and the ORIGEN translation.
           ps0.setString(1,strLanguageUser);
           ps0.setString(2,strLanguageUser);
           ps0.setString(3,(String)vQueryArgument.get(0));
           // Date strings are parsed into java.sql.Date. Any runtime failure during parsing or
           // casting surfaces as code -2.
           ps0.setDate(4,new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
           ps0.setDate(5,new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));
         
      java.util.Vector vResultSetQuery = new java.util.Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_GET_VERTIDOS_VALOR_DIA");
      // The ResultSet stays open and closes with ps0. Read it before closeStatements or
      // re-executing.
      vResultSetQuery.add(1,ps0.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);
      vResultSet = vResultSetAux;
      
      
      return true;
    
    }catch (java.sql.SQLException sqlex) {
        throw new isf.util.GcqsQuerySystemException(-1/* Database Error */, sqlex.toString());
    
    }catch (GcqsQuerySystemException ex) {
        // Rethrown unchanged so code 1 is not rewrapped as -2 by the generic catch below.
        throw ex ;
    
    }catch (java.lang.Exception ex) {
        throw new isf.util.GcqsQuerySystemException(-2/* Runtime Error */, ex.toString());
    }
  }
}
