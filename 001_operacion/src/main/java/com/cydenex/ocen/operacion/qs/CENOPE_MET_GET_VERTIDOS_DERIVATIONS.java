package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;

/** 
* Descripcion: Permite seleccionar los diferentes variables que tiene una derivacion 
* */
public class CENOPE_MET_GET_VERTIDOS_DERIVATIONS implements IExecutorMethod {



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

    // A null connection is ignored. Otherwise any pooled connection held so far is released before
    // the flag is set. From then on open/close leave the connection to the caller.
    if (conn !=null)  {
      closeConnections();
      conndbcenope = conn;  /* Connection to the database dbcenope */
      bSetConnection = true;
    } 


  }

  // Method to get the maximum number of records that the method can return per query
  public java.util.Vector getMaxNumberOfRecords() {

    // One entry per query. 0 matches setMaxRows(0), which JDBC treats as no row limit.
    java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
    
      return vMaxNumberOfRecords;
      }

  // Getter for a result set
  public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

    // The result is stored as vResultSet[0] = [query name, ResultSet]. vResultSet stays null until
    // an execute succeeds.
    if (strQueryName.equals("CENOPE_QRY_GET_VERTIDOS_DERIVATIONS"))
      return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13/* Name not found */, strQueryName);
  }

  // Execute method with forward-only browse mode
  public boolean execute() throws GcqsQuerySystemException {
  
    return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  // Execute method with the browse mode given by the parameter nBrowseMode.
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

  // Execute method with forward-only browse mode.
  public boolean execute(final String strMethod, final java.util.Vector vArgumentsParam) throws GcqsQuerySystemException {
  
    return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  // Execute method with the browse mode given by the parameter nBrowseMode.
  public boolean execute(final String strMethod, final java.util.Vector vArgumentsParam, final int nBrowseMode) throws GcqsQuerySystemException {
  
    try {
      // Releases the previous statement and, when pooled, the connection before the new arguments
      // are bound. prepare reopens both.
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
      // Cleared even when close failed, so the next prepare never reuses it.
      ps0=null;
  
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
     throw new java.sql.SQLException(strError);
     }
 
  // Method that prepares the Statement according to the query, the arguments and the browse mode 
  private void prepare(final int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException {
    // Exactly one argument block is accepted, because this method runs a single query.
    if (vArguments.size() != 1)
      throw new isf.util.GcqsQuerySystemException(6/* Arguments blocks and number queries do not match */, "Arguments blocks and number queries do not match");

    if (!openConnections())
      throw new java.sql.SQLException(strError);

       java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get(0);

       // The block must hold [String[] derivation ids, String date].
       if (vQueryArgument.size() != 2)
          throw new isf.util.GcqsQuerySystemException(1/* Invalid number of arguments */, "Invalid number of arguments");

       boolean bArrayExpected = false;
       try{
          // Tracks which cast is running, so a ClassCastException maps to code 11 for the array or
          // 12 for the date.
          bArrayExpected=true;
          String[] aDerivaciones = (String[])vQueryArgument.get(0);
          // An empty array would produce "IN ( )", which is not valid SQL.
          if(aDerivaciones.length == 0)
            throw new isf.util.GcqsQuerySystemException(19/* Empty arrays not allowed */, "Empty arrays not allowed");

          bArrayExpected=false;
          String strFecha = (String)vQueryArgument.get(1);

          // One placeholder per derivation, e.g. 3 ids give "?, ?, ?".
          StringBuffer sbMarks = new StringBuffer();
          for (int i = 0; i < aDerivaciones.length; i++) {
            if (i > 0) sbMarks.append(", ");
            sbMarks.append("?");
          }

    // Placeholder order is the derivation ids, then the user language, then the date. The date is
    // compared as 'yyyy-mm-dd' text, so strFecha only matches in that exact form.
    String sQueryToken0 = "SELECT" + 
     "    CENOPE_VERTI_VERTIDOS.ID_DERIVACION," + 
     "    CENOPE_VERTI_VERTIDOS.ID_VERTIDO," + 
     "    CENOPE_VERTI_VALORES.VALOR," + 
     "    CENOPE_VERTI_VERTIDOS.COD_UNIDAD," + 
     "    CENBDT_V_UNIDADES_MAGN.CTE_VALOR_MULT" + 
     "   FROM" + 
     "    CENOPE_VERTI_VERTIDOS," + 
     "    CENOPE_VERTI_VALORES," + 
     "    CENBDT_V_UNIDADES_MAGN" + 
     "   WHERE" + 
     "    CENOPE_VERTI_VERTIDOS.ID_DERIVACION IN (" + sbMarks.toString() + " )" + 
     "    AND CENOPE_VERTI_VERTIDOS.ID_VERTIDO = CENOPE_VERTI_VALORES.ID_VERTIDO" + 
     "    AND CENOPE_VERTI_VERTIDOS.COD_UNIDAD = CENBDT_V_UNIDADES_MAGN.CODIGO" + 
     "    AND CENBDT_V_UNIDADES_MAGN.CODIGO = CENBDT_TRASLATE_VIEWID('O43','COD', CENBDT_V_UNIDADES_MAGN.CODIGO, ?)" + 
     "    AND TO_CHAR(CENOPE_VERTI_VALORES.FECHA,'yyyy-mm-dd') = ?";

          ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
          ps0.setMaxRows(0);
          // With 3 derivations, the ids bind to 1..3, the language to 4 and the date to 5.
          int nIndex = 1;
          for (int i = 0; i < aDerivaciones.length; i++) {
            ps0.setString(nIndex++, aDerivaciones[i]);
          }
          ps0.setString(nIndex++, strLanguageUser);
          ps0.setString(nIndex, strFecha);
       }catch (ClassCastException ex){
          throw new isf.util.GcqsQuerySystemException((bArrayExpected)?11/*An array value was expected */:12/*A primitive value was expected */,((bArrayExpected)?"An array value":"A primitive value") + " was expected");
       }

   }

   /**
    * Replaces every non-overlapping occurrence, scanning left to right. An empty pattern returns
    * the input unchanged, since indexOf("") would match at every position and never advance.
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
        // Borrows from the pool only when no caller connection was given and none is held yet.
        if(conndbcenope==null){conndbcenope = refPool.getConnection("dbcenope",  "CENOPE_MET_GET_VERTIDOS_DERIVATIONS");}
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
        // Only a pool-borrowed connection is returned. A caller-supplied one is left open.
        if(conndbcenope!=null){refPool.freeConnection("dbcenope", "CENOPE_MET_GET_VERTIDOS_DERIVATIONS", conndbcenope);}
      }catch(Exception excp){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      } 
       // Dropped even if freeing failed, so the next open borrows a fresh one.
       conndbcenope = null;
    }
    return bOk;   
  }

  //Method that perform the query
  private boolean executeQuerys() throws GcqsQuerySystemException {
 
    try {
      java.util.Vector vResultSetAux = new java.util.Vector(1);
      
      java.util.Vector vResultSetQuery = new java.util.Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_GET_VERTIDOS_DERIVATIONS");
      // The ResultSet stays open and is closed with ps0. It must be read before closeStatements or
      // the next execute(strMethod, ...).
      vResultSetQuery.add(1,ps0.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);
      // vResultSet is replaced only after the query succeeds.
      vResultSet = vResultSetAux;
      
      
      return true;
    
    }catch (java.sql.SQLException sqlex) {
        throw new isf.util.GcqsQuerySystemException(-1/* Database Error */, sqlex.toString());
    
    }catch (java.lang.Exception ex) {
        throw new isf.util.GcqsQuerySystemException(-2/* Runtime Error */, ex.toString());
    }
  }
}
