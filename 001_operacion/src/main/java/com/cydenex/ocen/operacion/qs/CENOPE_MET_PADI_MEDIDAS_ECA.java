package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Runs one parameterised SELECT on the "dbcenope" pool and exposes its ResultSet under the name
 * CENOPE_QRY_PADI_MEDIDAS_ECA. An instance holds at most one statement and one connection at a
 * time.
 */
public class CENOPE_MET_PADI_MEDIDAS_ECA implements IExecutorMethod{

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  private PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;
  
 /**
  * Constructor default
  */
  public CENOPE_MET_PADI_MEDIDAS_ECA(){
  }

 /**
	* Params Initialization
  *@param		strMethod				Method name to be executed
  *@param		vArgumentValues	Argument values collection
  *@param		lUserId					User identifier
  *@param		strUserName			User name
  *@param		lProfileId			Profile identifier
  *@param		strLanguage			Language identifier
  *@param		strCountry			Country to use
 */
  public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,
                   long lProfileId,String strLanguage,String strCountry){
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

 /**
	* Sets connection
  *@param		conn			Connection
 */
  public void setConnection(Connection conn){
    // A null connection is ignored. A pooled connection is released before the caller's connection
    // is adopted, and afterwards bSetConnection keeps open and close from touching it.
    if (conn!=null){
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

 /**
	* Returns max number of records
  *@return	Max number of records
 */
  public Vector getMaxNumberOfRecords(){
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0)); //(No maximum)

    return vMaxNumberOfRecords;
  }

 /**
	* Gets ResultSet 
  *@param			strQueryName			Query name to get the ResultSet
  *
  *@return		ResultSet					ResultSet result of executing the query strQueryName
  *
  *@exception	NameNotFoundException
 */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
    // Requires a prior successful execute, since vResultSet is set only there. Element 1 of the
    // single name/ResultSet pair is returned. Other names fail with code 13.
    if (strQueryName.equals("CENOPE_QRY_PADI_MEDIDAS_ECA"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else 
      //Query name not found
      throw new NameNotFoundException(13L,strQueryName);
  }

 /**
	* Executes methods
  *
  *@return	boolean					true if succesfully executed
  *
  *@exception	GcqsQuerySystemException            
 */  
  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

 /**
	* Executes method
  *@param	nBrowseMode			Execution mode of the SELECT(Result Set's modality)
  *@return	boolean					true if succesfully executed
  *@exception	GcqsQuerySystemException            
 */  
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    // Uses the arguments given to init and closes the earlier statement first, like the
    // three-argument overload.
    try{
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }catch(GcqsQuerySystemException ex){
      throw ex;
    }catch(SQLException ex){
      throw new GcqsQuerySystemException(-1L,ex.toString()); 
    }
  }

 /**
	* Executes methods
  *@param		strMethod					Method name to be executed
  *@param		vArgumentsParam 	Argument values collection
  *@return	boolean						true if succesfully executed
  *@exception	GcqsQuerySystemException            
 */  
  public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

 /**
	* Executes methods
  *@param		strMethod					Method name to be executed
  *@param		vArgumentsParam 	Argument values collection
  *@param		nBrowseMode				Execution mode of the SELECT(Result Set's modality)
  *@return	boolean						true if succesfully executed
  *@exception	GcqsQuerySystemException            
 */  
  public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {
    try{
      // Closing first returns a pooled connection, so prepare obtains a new one.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam; 
      prepare(nBrowseMode);      
      return executeQuerys();
    }catch(GcqsQuerySystemException ex){
      throw ex;
    }catch(SQLException ex){
      throw new GcqsQuerySystemException(-1L,ex.toString()); 
    }
  }

 /**
	* Gets results
  *
  *@return	Vector				Results of method executions
 */  
  public Vector getResults() {
    return vResultSet;
  }

 /**
	* Close the Statements
  *
  *@exception	SQLException            
 */
  public void closeStatements() throws SQLException{
    strError = new String();      
    boolean bError = false;

    try{
      if (ps0!=null)ps0.close();  
    }catch (SQLException sqlex){
      strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", "+
                  "State="+sqlex.getSQLState()+"\r\n";
      bError = true;
    }

    // Cleared even after a failed close, so the same statement is never closed twice.
    ps0 = null;     
  
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (!bError && bConnOk)
      return;
    else
      throw new SQLException(strError);
  }

 /**
	* Create the statement with specified query.
	*@param	nBrowseMode			Execution mode of the SELECT queries (Result Set's modality)
  *@exception	SQLException,GcqsQuerySystemException            
 */

  private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException{
    
    // One argument block is required for the one query.
    if (vArguments.size()!=1) 
	    throw new GcqsQuerySystemException(6L,
	                                        "Arguments blocks and number queries do not match");
    //Open database connection
    if (!openConnections())
      throw new SQLException(strError);
      
     // The four placeholders are, in order: an exact C.COD_UTILIZACION, an exclusive upper date
     // for the SYS_ subquery, COD_UBICACION, and a value compared only with -1. That last test
     // references no column, so it keeps every row or none. COD_PERIODO is fixed in the SQL rather
     // than bound. TO_CHAR on both sides makes B.CODIGO and A.COD_PARAM compare as text. Because
     // '_' is a LIKE wildcard, 'SYS_%' matches SYS plus at least one character.
     ps0 = conndbcenope.prepareStatement("SELECT "+  
                                         "   A.COD_MEDIDA AS COD_MEDIDA "+
                                         ",    C.DES_MEDIDA_OPE AS DES_MEDIDA_OPE "+
                                         ",    E.DES_MEDIDA_OPE AS ORIGEN_SYSTEM "+
                                         ",    A.COD_PARAM AS COD_PARAM "+
                                         "   FROM "+
                                         "   CENBDM_V_MEDIDAS A "+
                                         ",    CENBDT_REF_COD_PARAM B "+
                                         ",    CENOPE_PADI_CONFIG_MEDIDAS C "+
                                         ",    CENBDT_REF_COD_PARAM D "+
                                         ",    CENOPE_PADI_CONFIG_MEDIDAS E "+
                                         ",    CENBDT_REF_COD_PARAM F "+
                                         "   WHERE "+
                                         "   C.COD_PARAM = B.COD_CLAVE "+
                                         "   AND TO_CHAR ( B.CODIGO ) = TO_CHAR ( A.COD_PARAM ) "+
                                         "   AND E.COD_PARAM = D.COD_CLAVE "+
                                         "   AND D.CODIGO = TO_CHAR ( A.COD_TIPO_MEDIDA ) "+
                                         "   AND F.COD_CLAVE = 6 "+
                                         "   AND F.CODIGO = A.COD_TIPO_UBICACION "+
                                         "   AND C.COD_UTILIZACION = ? "+
                                         "   AND E.COD_UTILIZACION = ( SELECT "+
                                         "   MAX ( G.COD_UTILIZACION ) "+
                                         "   FROM "+
                                         "  \t\t\t\t\t\t CENOPE_PADI_CONFIG_MEDIDAS G "+
                                         "   WHERE "+
                                         "  \t\t\t\t\t\t G.DES_MEDIDA_OPE LIKE 'SYS_%' "+
                                         "   AND TO_DATE ( G.COD_UTILIZACION , 'YYYY/MM/DD' ) < ? ) "+
                                         "   AND E.DES_MEDIDA_OPE LIKE 'SYS_%' "+
                                         "   AND A.COD_UBICACION = ? "+
                                         "   AND A.COD_PERIODO = 400 "+
                                         "   AND -1 < ?" 
                                         ,nBrowseMode,ResultSet.CONCUR_READ_ONLY);

     // Zero leaves the row count unlimited, matching getMaxNumberOfRecords.
     ps0.setMaxRows(0);
      
  }

 /**
	* Opens the connection
  *@return		boolean         connection result
 */
  private boolean openConnections(){
    // The pool is used only when no caller connection was set and none is held. A failure returns
    // false with the message in strError.
    boolean bOk = true;

    strError = new String();

    //If the connection has not been setted before
    if (!bSetConnection){
      try {
         if ( conndbcenope == null){
               conndbcenope  = refPool.getConnection("dbcenope"
                                                    ,"CENOPE_MET_PADI_MEDIDAS_ECA");
         }
      }catch ( Exception excp) {
             strError += "Msg="+excp.getMessage()+"\r\n";
             bOk = false;
      }
    }
    return bOk;
  }

 /**
	* Closes the connection
  *@return		boolean         connection result
 */
  private boolean closeConnections(){
    // Connections set by the caller are left open. The field is cleared even if freeing fails.
    boolean bOk = true;
    
    strError = new String();

    //If the connection has not been setted before
    if (!bSetConnection){
      try{
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_MEDIDAS_ECA", conndbcenope);
      }catch(Exception excp){
        strError += "Msg="+excp.getMessage()+"\r\n";
        bOk = false;
      }

      conndbcenope = null;
    }

    return bOk;
  }

 /**
	* Executes queries set in the list
  *@return		boolean         Execution result
  *@exception	GcqsQuerySystemException
 */
  private boolean executeQuerys() throws GcqsQuerySystemException {

    try{
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = null;
	
      vQueryArgument = (Vector)vArguments.get(0);
      
      // The block must hold exactly four String values. Any other type fails with code -2.
      if (vQueryArgument.size()!=4) 
		    throw new GcqsQuerySystemException(1L,
									                                		"Invalid number of arguments");	
         ps0.setString(1 , (String)vQueryArgument.get(0));
         // Parsed by DateConverse.stringLargerToDate and bound as a Timestamp for the subquery
         // bound.
         ps0.setTimestamp(2, new Timestamp (DateConverse.stringLargerToDate((String)vQueryArgument.get(1)).getTime()));
         ps0.setString(3 , (String)vQueryArgument.get(2));
         // Bound as text although the SQL compares it with the number -1.
         ps0.setString(4 , (String)vQueryArgument.get(3));

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_PADI_MEDIDAS_ECA");
      vResultSetQuery.add(1,ps0.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);

      // Replaced only after the query ran, so a failure keeps the earlier results.
      vResultSet = vResultSetAux;
	
      return true;
    }catch (SQLException sqlex){
      throw new GcqsQuerySystemException(-1L,sqlex.toString()); 
    }catch (GcqsQuerySystemException ex){
		  throw ex;
    }catch (Exception ex){
		  // Catches casting and date-parsing errors from the argument values.
		  throw new GcqsQuerySystemException(-2L,ex.toString()); 
    }
  }
}
