package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class CENOPE_MET_GET_COUNTERS_MEASURES implements IExecutorMethod{

	/** Error message */
	private String strError=null;
	/** Name of the Executor Method */
	private String strMethodName=null;
	/** Arguments values */
	private java.util.Vector vArguments=null;
	/** Results of the method */
	private java.util.Vector vResultSet=null;
	
	/** True when the connection was supplied externally instead of taken from the pool */
	private boolean bSetConnection=false;

	/** Language of the user, in upper case */
	private String strLanguageUser = null;
	/** Reference to the PreparedStatement of the query */
	private PreparedStatement ps0=null;
	
	private Pool refPool	= Pool.getInstance();		// manager pools	
	/** Reference to the connection */
	private java.sql.Connection conndbcenope=null;

	
	/**
	* Set the necessary variables.
	* @param strMethod Name of the executor method. 
	* @param vArgumentValues Arguments values.
	* @param lUserId User identifier
	* @param strUserName User name
	* @param lProfileId User profile identifier
	* @param strLanguage Language selected 
	* @param strCountry Country selected 
	* @return void 
	*/
	public void init (String strMethod, java.util.Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry){	
		
		strMethodName=strMethod;
		// A null language throws NullPointerException here.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		//Load all the arguments values in the file.
		vArguments=vArgumentValues;
	}
		
	
	/**
	* Manage a Connection between an instance of an applicative server and a data base without using the Data Base Connections Pool.
	* @see isf.domain.gcqs.IExecutorMethod#setConnection(Connection connection)
	* @param conn Reference to a Connection (Database)
	* @return void 
	*/ 
	public void setConnection (java.sql.Connection conn){

		if(conn!=null){

			// The pooled connection must be released before the flag is set, because once
			// bSetConnection is true closeConnections leaves the connection alone. A null argument
			// is ignored and keeps the current connection.
			closeConnections();

			conndbcenope=conn;
	
			// From here on the caller owns the connection: openConnections and closeConnections no
			// longer take or free it.
			bSetConnection=true;

		}

		
	}//end of setConnection

		
	
	/**
	* Get the maximum number of record to return for each SELECT.
	* @return java.util.Vector 
	*/
	public java.util.Vector getMaxNumberOfRecords(){
	
		java.util.Vector vMaxNumberOfRecords=new java.util.Vector(1);

		// One entry for the single query, 0 meaning no row limit, as with setMaxRows(0).
		vMaxNumberOfRecords.add(0, new Integer(0));	
		return vMaxNumberOfRecords;
	
	}//end of	getMaxNumberOfRecords



	/**
	* Get the results from a SELECT.
	* @param strQueryName Query name.
	* @return ResultSet 
	* @throws isf.domain.gcqs.NameNotFoundException
	*/	
	public java.sql.ResultSet getResultSet(java.lang.String strQueryName) throws NameNotFoundException{
		
		// The only result is stored as element 0, a pair of [query name, ResultSet]. Before
		// execute has run, vResultSet is null and this throws NullPointerException.
		if(strQueryName.equals("CENOPE_QRY_GET_COUNTERS_MEASURES")){
						
			// Results of the SELECT 
			return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
		}
		else
			throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
	

	}//end of getResultSet


	/**
	* Execute the Executor Method in TYPE_FORWARD_ONLY mode.
	* @see isf.domain.gcqs.IExecutorMethod#execute()
	* @return boolean 
	* @throws isf.util.GcqsQuerySystemException 
	*/
	public boolean execute() throws GcqsQuerySystemException {
		
		return 	execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}//end of execute	



	/**
	* Execute the Executor Method in the desired result set type.
	* @param nBrowseMode Way of browsing a result (result set type).
	* @return boolean 
	* @throws isf.util.GcqsQuerySystemException 
	*/
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{

		try{

			closeStatements();
			prepare(nBrowseMode);
			
			return executeQuerys();
			
					
		}catch(GcqsQuerySystemException ex){
			
			throw ex;
			
		}catch(SQLException ex){

			throw new GcqsQuerySystemException(-1,ex.toString());
		}		

	}//end of execute
	




	/**
	* Execute the desired Executor Method in TYPE_FORWARD_ONLY mode and after preparing it.
	* @param strMethod Name of the executor method.
	* @param vArgumentsParam Arguments values.		
	* @return boolean 
	* @throws isf.util.GcqsQuerySystemException 
	*/
	public boolean execute(String strMethod,java.util.Vector vArgumentsParam) throws GcqsQuerySystemException{

		return execute(strMethod,vArgumentsParam,java.sql.ResultSet.TYPE_FORWARD_ONLY);

	}//end of execute
	
	



	/**
	* Execute the desired Executor Method in the desired result set type and after preparing it.
	* @param strMethod Name of the executor method.
	* @param vArgumentsParam Arguments values.	
	* @param nBrowseMode Way of browsing a result (result set type).
	* @return boolean 
	* @throws isf.util.GcqsQuerySystemException 
	*/
	public boolean execute(String strMethod,java.util.Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException{

		try{
			//Close previous opened auxiliary jdbc ResulSet.
			closeStatements();

			//Load the new arguments values.
			strMethodName=strMethod;
			vArguments=vArgumentsParam;

			//Prepare the new method to execute.
			prepare(nBrowseMode);

			return executeQuerys();
			
		}catch(GcqsQuerySystemException ex){

			throw ex;
			
		}catch(java.sql.SQLException ex){
	
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
		
	}//end of execute
	
	
	


	/**
	* Get the results of a SELECT.
	* @return java.util.Vector
	*/
	public java.util.Vector getResults(){

		return vResultSet;

	}//end of getResults
	
	

	/**
	* Close the property of the class "Statement".
	* @return void 
	* @throws java.sql.SQLException
	*/
	public void closeStatements() throws java.sql.SQLException{

		strError= new String();
		
		boolean bError=false;


		try{
            
			if(ps0!=null) ps0.close();

		}catch(SQLException sqlex){
		
			strError=strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";

			bError=true;
		}
		
		ps0=null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError||!bConnOk)
		
			throw new java.sql.SQLException(strError);
		

	}//end of closeStatements
	







	

	/**
	* Prepare a method.	
	* @param nBrowseMode Way of browsing a result.
	* @return void 
	* @throws java.sql.SQLException , isf.util.GcqsQuerySystemException 
	*/
	private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException{

		// Exactly one argument block is allowed, matching the single query.
		if(vArguments.size()!=1)
		
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");


		if(!openConnections()) //Open the connections.

		throw new java.sql.SQLException(strError);



		// The date selects rows valid on that day in a half-open window: FECHA_INI_VIGENCIA <=
		// date < FECHA_FIN_VIGENCIA, and a null bound is open on that side.
		String sQueryToken0 = "SELECT "
+ "  MED.COD_MEDIDA, "
+ "  DECODE "
+ "   ( "
+ "   NVL " 
+ "     ( "
+ "     NVL "
+ "       ( "
+ "       ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO WHERE ID_TIPO_RESTO = ? AND ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO ) , "
+ "         ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_LARGA WHERE ID_TIPO_RESTO = ? AND ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO ) "
+ "       ) , 'Ficticio' "
+ "     ) , "
+ "   'Ficticio' , "
+ "   MEDIDAS.COD_MEDIDA , "
+ "   ( SELECT COD_MEDIDA "
+ "   FROM CENBDM_MEDIDAS VMED , CENBDM_MEDIDAS_ORIGEN CMO , CENBDM_UBICACION CU "
+ "   WHERE VMED.COD_ORIGEN = CMO.COD_ORIGEN "
+ "   AND VMED.ID_UBICACION = CU.ID_UBICACION "
+ "   AND CU.COD_UBICACION = MED.COD_UBICACION "
+ "   AND VMED.COD_TIPO_MEDIDA = MED.COD_TIPO_MEDIDA "
+ "   AND CMO.ES_CALCULADO = 'S' "
+ "   AND VMED.COD_PERIODO = MED.COD_PERIODO "
+ "   AND ROWNUM = 1 ) "
+ "   ) ENERGIA, "
+ "  ( SELECT EL.ID_SECUENCIAL_ELEMENTOS "
+ "   FROM CENBDE_V_ELEMENTOS EL "
+ "   WHERE EL.COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') " 
+ "   AND EL.ID_SECUENCIAL_EMPRESA = 1 "
+ "   START WITH ID_SECUENCIAL_ELEMENTOS = MED.COD_UBICACION "
+ "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) CENTRAL, "
+ "  MED.COD_PERIODO, "
+ "  DECODE "
+ "   ( "
+ "   NVL "
+ "     ( "
+ "     NVL "
+ "       ( "
+ "       ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO WHERE ID_TIPO_RESTO = ? AND ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO ) , "
+ "         ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_LARGA WHERE ID_TIPO_RESTO = ? AND ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO ) "
+ "       ) , 'Ficticio' "
+ "     ) , "
+ "   'Ficticio' , "
+ "   MEDIDAS.COD_PERIODO , "
+ "   ( SELECT COD_PERIODO "
+ "   FROM CENBDM_MEDIDAS VMED , CENBDM_MEDIDAS_ORIGEN CMO , CENBDM_UBICACION CU "
+ "   WHERE VMED.COD_ORIGEN = CMO.COD_ORIGEN "
+ "   AND VMED.ID_UBICACION = CU.ID_UBICACION "
+ "   AND CU.COD_UBICACION = MED.COD_UBICACION "
+ "   AND VMED.COD_TIPO_MEDIDA = MED.COD_TIPO_MEDIDA "
+ "   AND CMO.ES_CALCULADO = 'S' "
+ "   AND VMED.COD_PERIODO = MED.COD_PERIODO "
+ "   AND ROWNUM = 1 ) "
+ "   ) COD_PER_ENERGIA "
+ "  FROM "
+ "  CENBDM_MEDIDAS MEDIDAS, "
+ "  ( SELECT ID_SECUENCIAL_ELEMENTOS , ID_SECUENCIAL_INVENTARIO , NOM_FUNCIONAL "
+ "   FROM CENBDE_V_ELEMENTOS "
+ "   START WITH ID_SECUENCIAL_ELEMENTOS = ? "
+ "   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ) ELEM, "
+ "  ( SELECT COD_PARAMETRO_PI , COD_INSTALACION , NUM_ORDEN "
+ "   FROM CENOPE_CONFIG_COUNTER CONFIG ) CONFIG , "
+ "  ( SELECT CMP.COD_TIPO_PARAM , CENBDT_TRASLATE_TEXT (CMTP.DES_TIPO_PARAM, 'LAN_i18N') AS DES_TIPO_PARAM , MEDI.DES_MEDIDA , "
+ "  UBI.COD_UBICACION , MEDI.COD_MEDIDA , MEDI.COD_TIPO_MEDIDA , MEDI.COD_PERIODO , CENMO.ES_CALCULADO "
+ "   FROM CENBDM_MEDIDAS MEDI , CENBDM_UBICACION UBI , CENBDM_MEDIDAS_PARAM CMP , CENBDM_MEDIDAS_TIPO_PARAM CMTP , CENBDM_MEDIDAS_ORIGEN CENMO "
+ "   WHERE MEDI.ID_UBICACION = UBI.ID_UBICACION AND MEDI.COD_PARAM = CMP.COD_PARAM AND "
+ "   CMP.COD_TIPO_PARAM = CMTP.COD_TIPO_PARAM AND MEDI.COD_ORIGEN = CENMO.COD_ORIGEN ) MED "
+ "  WHERE "
+ "  MEDIDAS.COD_MEDIDA = MED.COD_MEDIDA "
+ "  AND MEDIDAS.COD_MEDIDA = CONFIG.COD_PARAMETRO_PI "
+ "  AND ELEM.ID_SECUENCIAL_ELEMENTOS = MED.COD_UBICACION "
+ "  AND ((? >= FECHA_INI_VIGENCIA OR FECHA_INI_VIGENCIA IS NULL) "
+ "  AND (? < FECHA_FIN_VIGENCIA OR FECHA_FIN_VIGENCIA IS NULL))";

		// The quoted 'LAN_i18N' token becomes the upper-cased user language as literal SQL text,
		// so the language is not a bind parameter and does not shift the placeholder positions.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);

		ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);

		// 0 means no JDBC row limit.
		ps0.setMaxRows(0);	
	
	}//end of prepare

	

	
	   /** Replace every occurrence of aOldPattern in aInput by aNewPattern. */
	   public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern){
       // An empty pattern must return early, since indexOf("") matches at every position and the
       // loop below would never advance.
       if ( aOldPattern.equals("") ) {
         return aInput;
       }
      StringBuffer result = new StringBuffer();
      int startIdx = 0;
      int idxOld = 0;
      // Replacement text is never rescanned, because the search resumes after the old pattern.
      // Example: ("x LAN_i18N y", "LAN_i18N", "ES") gives "x ES y".
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
        result.append (aInput.substring(startIdx, idxOld));
        result.append (aNewPattern);
        startIdx = idxOld + aOldPattern.length();
      }

      result.append(aInput.substring(startIdx));

      return result.toString();
         }

	
	/**
	* Open a connection .	
	* @return boolean 
	*/
	private boolean openConnections(){

		boolean bOk=true;

		strError = new String();


		if(bSetConnection==false){

			try{
								
				// An open connection is reused, so repeated prepare calls take only one connection
				// from the pool.
				if (conndbcenope==null)
 				conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_GET_COUNTERS_MEASURES");																			
							
				
			}catch(Exception excp){
			
				strError=strError+"Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}

		}//end if(bSetConnection==false)

		return bOk;
		
	}//end of openConnections




	/**
	* Close a connection .	
	* @return boolean 
	*/
	private boolean closeConnections(){

		boolean bOk=true;

		strError = new String();


		if(bSetConnection==false){

			try{
								
				if (conndbcenope!=null)
 					refPool.freeConnection( "dbcenope", "CENOPE_MET_GET_COUNTERS_MEASURES" ,conndbcenope);																			
							
				
			}catch(Exception excp){
			
				strError=strError+"Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
			// The reference is dropped even if freeing it failed, so the next open takes a new
			// connection.
			conndbcenope=null;
		}//end if(bSetConnection==false)

		return bOk;
		
	}//end of closeConnections




	
	
	/**
	* Execute the query(s) through the JDBC connection and load the results.	
	* @return boolean 
	* @throws isf.util.GcqsQuerySystemException 
	*/
	private boolean executeQuerys() throws GcqsQuerySystemException {

		try{
			
			java.util.Vector vResultSetAux=new java.util.Vector(1);

	
			//Evaluate the query.
		
		java.util.Vector vQueryArgument=(java.util.Vector)vArguments.get(0);

		// The block must hold three strings: type id, root element id and a date that DateConverse
		// can parse.
		if(vQueryArgument.size()!=3){

			throw new GcqsQuerySystemException(1,"Invalid number of arguments");
		}

		// The SQL has seven placeholders in text order: four ID_TIPO_RESTO lookups, then the START
		// WITH root element, then the two validity-date bounds. Argument 0 feeds the first four,
		// argument 1 the root and argument 2 both dates, so reordering the SQL means rebinding
		// here.
		ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
		ps0.setLong(2, new Double((String)vQueryArgument.get(0)).longValue());
		ps0.setLong(3, new Double((String)vQueryArgument.get(0)).longValue());
		ps0.setLong(4, new Double((String)vQueryArgument.get(0)).longValue());
		ps0.setLong(5, new Double((String)vQueryArgument.get(1)).longValue());
		ps0.setDate(6, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));
		ps0.setDate(7, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));
	
			java.util.Vector vResultSetQuery=new java.util.Vector(2);

			vResultSetQuery.add(0, "CENOPE_QRY_GET_COUNTERS_MEASURES");

			vResultSetQuery.add(1, ps0.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

			//Load the result.
			vResultSet=vResultSetAux;

			return true;
						
								
		}catch(SQLException sqlex){

			throw new GcqsQuerySystemException(-1,sqlex.toString());
			
		}catch(GcqsQuerySystemException ex){
				
			throw ex;
			
		}catch(Exception ex){

			// Conversion failures such as NumberFormatException or ClassCastException are reported
			// with code -2, and SQL failures with code -1.
			throw new GcqsQuerySystemException(-2,ex.toString());
		}		
		
	}//end of executeQuerys


	
}
