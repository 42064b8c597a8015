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
 * CENOPE_QRY_PADI_MEDIDAS_CMB. An instance holds at most one statement and one connection at a
 * time.
 */
public class CENOPE_MET_PADI_MEDIDAS_CMB implements IExecutorMethod{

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
  public CENOPE_MET_PADI_MEDIDAS_CMB(){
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
    // A null connection is ignored. Any pooled connection is released before the caller's
    // connection is adopted. From then on, bSetConnection makes open and close leave the
    // connection to the caller.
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
    // Valid only after a successful execute, because vResultSet is assigned only there. Element 1
    // of the single name/ResultSet pair is the ResultSet. Any other name fails with code 13.
    if (strQueryName.equals("CENOPE_QRY_PADI_MEDIDAS_CMB"))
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
    // Arguments come from init. The previous statement is closed first, like in the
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
      // Closes the old statement and hands back a pooled connection, so prepare below fetches a
      // fresh one.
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

    // Cleared even when close failed, so a later call never closes the same statement twice.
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
    
    // Exactly one argument block is expected, matching the single query.
    if (vArguments.size()!=1) 
	    throw new GcqsQuerySystemException(6L,
	                                        "Arguments blocks and number queries do not match");
    //Open database connection
    if (!openConnections())
      throw new SQLException(strError);
      
     // The five placeholders are, in order: COD_NODO_ASOCIADO, COD_COMBUSTIBLE, an exclusive upper
     // date, COD_UBICACION and COD_PERIODO. The subquery keeps the greatest COD_UTILIZACION string
     // among SYS_ rows whose text, read as YYYY/MM/DD, is earlier than that date. If none
     // qualifies, the comparison is against NULL and no rows return. In LIKE, '_' matches any
     // single character, so 'SYS_%' accepts SYS followed by at least one more character.
     ps0 = conndbcenope.prepareStatement(
                                          "SELECT CENBDM_V_MEDIDAS.COD_MEDIDA AS COD_MEDIDA "+
                                                ",     CENOPE_PADI_CMB_DATA_A.DES_MEDIDA_OPE AS DES_MEDIDA_OPE "+
                                                ",     CENOPE_PADI_CONFIG_MEDIDAS_B.DES_MEDIDA_OPE AS ORIGEN_SYSTEM "+
                                           "   FROM CENBDM_V_MEDIDAS "+
                                                ",     CENBDT_REF_COD_PARAM CENBDT_REF_COD_PARAM_A "+
                                                ",     CENOPE_PADI_CMB_DATA CENOPE_PADI_CMB_DATA_A "+
                                                ",     CENBDT_REF_COD_PARAM CENBDT_REF_COD_PARAM_B "+
                                                ",     CENOPE_PADI_CONFIG_MEDIDAS CENOPE_PADI_CONFIG_MEDIDAS_B "+
                                                ",     CENBDT_REF_COD_PARAM CENBDT_REF_COD_PARAM_C "+
                                           "   WHERE CENOPE_PADI_CMB_DATA_A.COD_NODO_ASOCIADO = ? AND "+
                                           "   \t CENOPE_PADI_CMB_DATA_A.COD_COMBUSTIBLE = ? AND "+
                                           "   \t CENOPE_PADI_CMB_DATA_A.COD_PARAM = CENBDT_REF_COD_PARAM_A.COD_CLAVE AND "+
                                           "   CENBDT_REF_COD_PARAM_A.CODIGO = CENBDM_V_MEDIDAS.COD_PARAM AND "+
                                           "   CENOPE_PADI_CONFIG_MEDIDAS_B.DES_MEDIDA_OPE LIKE 'SYS_%' AND "+
                                           "    CENOPE_PADI_CONFIG_MEDIDAS_B.COD_UTILIZACION = ( SELECT MAX ( CENOPE_PADI_CONFIG_MEDIDAS.COD_UTILIZACION ) "+
                                           "     FROM CENOPE_PADI_CONFIG_MEDIDAS "+
                                           "    WHERE CENOPE_PADI_CONFIG_MEDIDAS.DES_MEDIDA_OPE LIKE 'SYS_%' AND "+
                                           "     TO_DATE ( CENOPE_PADI_CONFIG_MEDIDAS.COD_UTILIZACION , 'YYYY/MM/DD' ) < ? ) AND "+
                                           "   CENOPE_PADI_CONFIG_MEDIDAS_B.COD_PARAM = CENBDT_REF_COD_PARAM_B.COD_CLAVE AND "+
                                           "   CENBDT_REF_COD_PARAM_B.CODIGO = CENBDM_V_MEDIDAS.COD_TIPO_MEDIDA AND "+
                                           "   CENBDT_REF_COD_PARAM_C.COD_CLAVE = 6 AND "+
                                           "   CENBDT_REF_COD_PARAM_C.CODIGO = CENBDM_V_MEDIDAS.COD_TIPO_UBICACION AND "+
                                           "   CENBDM_V_MEDIDAS.COD_UBICACION = ? AND "+
                                           "   CENBDM_V_MEDIDAS.COD_PERIODO = ?" 
                                           ,nBrowseMode,ResultSet.CONCUR_READ_ONLY);


     // Zero means no row limit, consistent with getMaxNumberOfRecords.
     ps0.setMaxRows(0);
      
  }

 /**
	* Opens the connection
  *@return		boolean         connection result
 */
  private boolean openConnections(){
    // Fetches from the pool only when no caller connection was set and none is held yet. A failure
    // is reported through strError and false, which prepare turns into an SQLException.
    boolean bOk = true;

    strError = new String();

    //If the connection has not been setted before
    if (!bSetConnection){
      try {
         if ( conndbcenope == null){
               conndbcenope  = refPool.getConnection("dbcenope"
                                                    ,"CENOPE_MET_PADI_MEDIDAS_CMB");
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
    // A caller-supplied connection is never released here. The field is cleared even if freeing
    // fails, so the same pooled connection is not returned twice.
    boolean bOk = true;
    
    strError = new String();

    //If the connection has not been setted before
    if (!bSetConnection){
      try{
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_MEDIDAS_CMB", conndbcenope);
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
      
      // The block must hold exactly five values, each a String. A non-String value fails with code
      // -2.
      if (vQueryArgument.size()!=5) 
		    throw new GcqsQuerySystemException(1L,
									                                		"Invalid number of arguments");	
         ps0.setString(1 , (String)vQueryArgument.get(0));
         ps0.setString(2 , (String)vQueryArgument.get(1));
         // The third value goes through DateConverse.stringLargerToDate and is bound as a
         // Timestamp.
         ps0.setTimestamp(3, new Timestamp (DateConverse.stringLargerToDate((String)vQueryArgument.get(2)).getTime()));
         ps0.setString(4 , (String)vQueryArgument.get(3));
         // The value is parsed as a double and then truncated, so "12.0" binds 12 and "12.9" also
         // binds 12. Non-numeric text fails with code -2.
         ps0.setLong(5 , (new Double((String)vQueryArgument.get(4))).longValue());

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_PADI_MEDIDAS_CMB");
      vResultSetQuery.add(1,ps0.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);

      // Assigned only after the query ran, so a failed call leaves the previous results in place.
      vResultSet = vResultSetAux;
	
      return true;
    }catch (SQLException sqlex){
      throw new GcqsQuerySystemException(-1L,sqlex.toString()); 
    }catch (GcqsQuerySystemException ex){
		  throw ex;
    }catch (Exception ex){
		  // Catches casting and parsing errors raised by the argument values.
		  throw new GcqsQuerySystemException(-2L,ex.toString()); 
    }
  }
}
