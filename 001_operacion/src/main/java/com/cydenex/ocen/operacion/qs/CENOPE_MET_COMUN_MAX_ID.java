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

/**
 * Executes the single query CENOPE_QRY_COMUN_MAX_ID on datasource "dbcenope". It takes no query
 * parameters and returns one row of several maxima and related codes read from DUAL.
 */
public class CENOPE_MET_COMUN_MAX_ID implements IExecutorMethod
{
	private String			strError			= null;
	private String			strMethodName		= null;
	private Vector 			vArguments			= null;
	private Vector 			vResultSet			= null;
	private boolean 		bSetConnection 		= false;
	private String 			strLanguageUser		= null;	
	private PreparedStatement psQuery 			= null;
	

	
		
	private Pool			refPool				= Pool .getInstance();
	private Connection		conndbcenope		= null		;
	

	//Constructor	
	public CENOPE_MET_COMUN_MAX_ID() 
	{
	}
	
	//Initializes the method
	public void init(String strMethod, Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
	{
		strMethodName 	= strMethod;
		// strLanguage must not be null here. Its upper-cased form is what prepare substitutes for
		// LAN_i18N.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments		= vArgumentValues;
		
	}
	
	
	
	

	
	//This method sets the connection to use to execute the queries .
	public void setConnection(Connection conn) {
		
		// A null connection is ignored. Any pooled connection is released first, while
		// bSetConnection is still false. From then on open/close skip the pool, so the caller owns
		// conn and must close it.
		if(conn != null)		{
		
			//Close the old conection
			closeConnections();
			
			//Set the new connection					
			conndbcenope	= conn;  
			bSetConnection = true;
		}
	}
	
	//This method states the number of records that can be returned by each query
	//  in this method 
	public Vector getMaxNumberOfRecords() {
	
		Vector 	vMaxNumberOfRecords = new Vector(1);
		
		// A value of 0 pairs with setMaxRows(0), which JDBC treats as no row limit. The query
		// itself returns one row.
		vMaxNumberOfRecords.add(0,new Integer(0));//ID: dbcenope - CENOPE_QRY_COMUN_MAX_ID  
		return vMaxNumberOfRecords;

	}
	
	//Returns an specific ResultSet from a query name
	public ResultSet getResultSet(String strQueryName)
																	throws NameNotFoundException
	{
	
		if (strQueryName.equals("CENOPE_QRY_COMUN_MAX_ID"))
		{
			// Valid only after execute has succeeded. vResultSet is [[queryName, ResultSet]], so
			// element 1 of entry 0 is the open cursor. Any other name gives NameNotFoundException
			// code 13.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		
		throw new NameNotFoundException(13,strQueryName);	
	}
	
	public boolean execute() throws GcqsQuerySystemException 
	{
	
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	//Executes the method
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException 
	{

		try
		{	
			closeStatements();
			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw (ex);	
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1,ex.toString());
		}

	}

		public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	//Executes the method
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		// Closing first drops the previous statement and its result set and returns any pooled
		// connection before prepare takes a fresh one.
		try
		{	
			//Close all the statements
			closeStatements();
			
			//Executing the query
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			//Prepares the statements to execute the methods
			prepare(nBrowseMode);
			
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw (ex);	
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1,ex.toString());
		}

	}
	
	//Returns all the results of the method
	public Vector getResults() {
		
		return vResultSet; 
	}		
	

	public void closeStatements() throws SQLException {

		strError = new String();		
		boolean bError = false;
		
		//Closing the statements
		try 
		{
			if (psQuery != null) psQuery.close();	
		}
		catch(SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" +  sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// The statement is cleared even if close failed.
		psQuery = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk )
		{ 
			//everything is ok
		}
		else
		{ 
				throw new SQLException(strError);
		}
	}

	//Prepares all the elements to execute the method
	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {
		//Checks the arguments corresponding to the queries
		if (vArguments.size() != 1)
		{
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		}

		if (!openConnections()) {
			throw new SQLException(strError);
		}

		//The columns after MAX_FEC_MODIF_PREAV are disabled by an SQL comment inside the query text
		String sQuery= 
		"SELECT "+     
		"     (SELECT MAX(ID_RELA_COMUNIC_DG) FROM CENOPE_RELA_COMUNIC_DG) AS MAX_ID_COMUNIC, "+    
		"     (SELECT MAX(ID_DEGE_DESCARGO) FROM CENOPE_DEGE_DESCARGOS) AS MAX_ID_DEGE, "+     
		"     (SELECT MAX(ID_DERE_DESCARGO) FROM CENOPE_DERE_DESCARGOS) AS MAX_ID_DERE, "+    
		"     (select COD_DERE_DESCARGOS_USU from CENOPE_DERE_DESCARGOS where  "+  
		"          ID_DERE_DESCARGO =(SELECT MAX(ID_DERE_DESCARGO) FROM CENOPE_DERE_DESCARGOS)) AS MAX_COD_DERE, "+             
		"     (SELECT MAX(ID_INGE_COMENTARIO) FROM CENOPE_INGE_COMENTARIOS) AS MAX_ID_COMENT, "+  
		"     (SELECT DET.COD_INGE_DETALLE_USU FROM CENOPE_INGE_DETALLE DET WHERE ID_INGE_INCIDENCIA = " +
		"      (SELECT ID_INGE_INCIDENCIA FROM CENOPE_INGE_COMENTARIOS WHERE ID_INGE_COMENTARIO = "+        
		"      (SELECT MAX(ID_INGE_COMENTARIO) FROM CENOPE_INGE_COMENTARIOS)) AND ROWNUM = 1) AS COD_INGE, " + 
		"     (SELECT MAX(FEC_MODIF) FROM CENOPE_PRIORI_FUNC_CICLA) AS MAX_FEC_MODIF_PRIOR, "+ 
		"     (SELECT MAX(FEC_MODIF) FROM CENOPE_PREAVISO_GRUPOS) AS MAX_FEC_MODIF_PREAV/*, "+
		"     (SELECT FEC_HOR_CHANGE FROM ( "+
		"       SELECT FEC_HOR_CHANGE FROM "+       
		"       (SELECT MAX(CD2.FEC_HOR_ACT) AS FEC_HOR_PREVIOUS, FEC_HOR_CHANGE, CD2.ID_DERE_DESCARGO  FROM "+      
		"       (SELECT MAX(CD.FEC_HOR_ACT) AS FEC_HOR_CHANGE, CD.ID_DERE_DESCARGO "+            
		"             FROM CENOPE_DERE_CAMBIOS_DESC CD "+            
		"             WHERE CD.ID_DERE_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DERE_ESTADO_RECHAZADO') "+            
		"             GROUP BY CD.ID_DERE_DESCARGO "+                 
		"             ORDER BY FEC_HOR_CHANGE DESC) CAMBIOS, "+       
		"       CENOPE_DERE_CAMBIOS_DESC CD2  "+       
		"        WHERE CAMBIOS.ID_DERE_DESCARGO = CD2.ID_DERE_DESCARGO "+       
		"       AND CD2.FEC_HOR_ACT < FEC_HOR_CHANGE "+       
		"       GROUP BY CD2.ID_DERE_DESCARGO, FEC_HOR_CHANGE) CAMBIOS, "+       
		"       CENOPE_DERE_CAMBIOS_DESC CD2 "+         
		"         WHERE CD2.ID_DERE_DESCARGO = CAMBIOS.ID_DERE_DESCARGO "+         
		"         AND CD2.FEC_HOR_ACT = CAMBIOS.FEC_HOR_PREVIOUS "+         
		"         AND CD2.ID_DERE_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DERE_ESTADO_CANCELADO') "+         
		"         ORDER BY FEC_HOR_CHANGE DESC) " +
		"         WHERE ROWNUM = 1) AS LAST_DERE_CHANGE_DATE, " + 
		"     (SELECT (SELECT DD.COD_DERE_DESCARGOS_USU FROM CENOPE_DERE_DESCARGOS DD "+
		"        WHERE DD.ID_DERE_DESCARGO = LAST_REGISTER.ID_DERE_DESCARGO) AS LAST_DERE_CHANGE_DATE FROM "+       
		"       (SELECT CD2.ID_DERE_DESCARGO FROM "+       
		"       (SELECT MAX(CD2.FEC_HOR_ACT) AS FEC_HOR_PREVIOUS, FEC_HOR_CHANGE, CD2.ID_DERE_DESCARGO  FROM "+      
		"       (SELECT MAX(CD.FEC_HOR_ACT) AS FEC_HOR_CHANGE, CD.ID_DERE_DESCARGO "+            
		"             FROM CENOPE_DERE_CAMBIOS_DESC CD "+            
		"             WHERE CD.ID_DERE_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DERE_ESTADO_RECHAZADO') "+            
		"             GROUP BY CD.ID_DERE_DESCARGO "+                 
		"             ORDER BY FEC_HOR_CHANGE DESC) CAMBIOS, "+       
		"       CENOPE_DERE_CAMBIOS_DESC CD2  "+       
		"        WHERE CAMBIOS.ID_DERE_DESCARGO = CD2.ID_DERE_DESCARGO "+       
		"       AND CD2.FEC_HOR_ACT < FEC_HOR_CHANGE "+       
		"       GROUP BY CD2.ID_DERE_DESCARGO, FEC_HOR_CHANGE) CAMBIOS, "+       
		"       CENOPE_DERE_CAMBIOS_DESC CD2 "+       
		"       WHERE CD2.ID_DERE_DESCARGO = CAMBIOS.ID_DERE_DESCARGO "+       
		"       AND CD2.FEC_HOR_ACT = CAMBIOS.FEC_HOR_PREVIOUS "+       
		"       AND CD2.ID_DERE_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DERE_ESTADO_CANCELADO') "+       
		"       ORDER BY FEC_HOR_CHANGE DESC) LAST_REGISTER "+  
		"       WHERE ROWNUM = 1) AS LAST_DERE_CHANGE_STATE,"+   
		"  (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = (SELECT NVL(COD_NODO_CENTRAL, -1) "+        
		"         FROM CENOPE_DERE_DESCARGOS WHERE ID_DERE_DESCARGO =(SELECT MAX(ID_DERE_DESCARGO) FROM CENOPE_DERE_DESCARGOS))) AS CENTRAL_DERE,"+
		"  (select COD_DEGE_DESCARGOS_USU from CENOPE_DEGE_DETALLE where  "+  
		"          ID_DEGE_DETALLE = (SELECT MIN(ID_DEGE_DETALLE) FROM CENOPE_DEGE_DETALLE "+          
		"          WHERE ID_DEGE_DESCARGO = (SELECT MAX(ID_DEGE_DESCARGO) FROM CENOPE_DEGE_DESCARGOS))) AS MAX_COD_DEGE, "+    
		"       (SELECT SUBSTR(RTRIM(XMLAGG (XMLELEMENT (E, NOM_FUNCIONAL || ','))."+
		"EXTRACT ('//text()'), ','), 1, 1975)        FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS IN ((SELECT COD_NODO_ASOCIADO FROM CENOPE_DEGE_DETALLE DET       "+ 
		" WHERE ID_DEGE_DESCARGO = (SELECT MAX(ID_DEGE_DESCARGO) FROM CENOPE_DEGE_DESCARGOS)))) AS NODO_DEGE*/ "+
		" FROM DUAL";

		// The query text holds no LAN_i18N, so this returns it unchanged. Any such placeholder
		// would be replaced by the upper-cased language from init.
		sQuery = replaceLanguage(sQuery,"LAN_i18N",strLanguageUser);
		
		psQuery = conndbcenope.prepareStatement (sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		psQuery.setMaxRows(0);
	
  	}

	//Replaces every occurrence of a pattern in the input with the new text
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
		// An empty pattern returns the input as is. indexOf("") matches at startIdx every time, so
		// the loop below would never advance.
		if (aOldPattern.equals(""))
		{
			return aInput;
		}

		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Matches are replaced left to right without overlap. For example, ("x LAN_i18N y
		// LAN_i18N", "LAN_i18N", "ES") gives "x ES y ES", and ("aaa", "aa", "b") gives "ba".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
		{
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}



	//open a connection to a datasource
	private boolean openConnections() {
		boolean bOk= true; 
		strError = new String();
		
		//If we have a connection set we don't need to open the connection
		if (bSetConnection) return bOk;

		try{
				//We get the connection with the datasource
				
				//If connection exists, it is not necessary to open it
				//Connection with the datasource "dbcenope"
				if (conndbcenope== null) conndbcenope = refPool.getConnection("dbcenope" , "CENOPE_MET_COMUN_MAX_ID");		} 
		catch (Exception excp){
			
			strError = strError + "Msg=" + excp.getMessage() + "\r\n";
			bOk= false;
			
		}
		return bOk;
	}
	
	//closes a connection to a datasource
	private boolean closeConnections () {
		
		boolean bOk= true; 
		strError = new String();
		
		//In case of a set connection, do nothing
		if (bSetConnection) return bOk;

		try{
			//If connection exists, it is close
		    // Connection with the datasource "dbcenope"
		    if (conndbcenope!= null)
		  refPool.freeConnection("dbcenope"  , "CENOPE_MET_COMUN_MAX_ID", conndbcenope);		} 
		catch (Exception excp){
			
			// The reference is dropped below even when freeConnection fails, and the failure is
			// reported through the false return.
			strError = strError + "Msg=" + excp.getMessage() + "\r\n";
			bOk= false;
			
		}
		
		//Indicate that the connections are closed
		//Closing connection to the datasource "dbcenope"
	 conndbcenope = null;
		
		return bOk;
					
	}	
	
	
	//Execute the queries of the method
	private boolean executeQuerys() throws GcqsQuerySystemException {

		try
		{
			Vector vResultSetQuery,vResultSetAux;			
			Vector vQueryArgument; 

			//Number of query 1
			
			vResultSetAux = new Vector(1);
			// There must be one argument block per query (checked in prepare), and this query's
			// block must be empty. A block that is not a Vector surfaces as code -2.
			vQueryArgument = (Vector) vArguments.get(0); 			
			if (vQueryArgument.size() != 0)
			{
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			}			
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_COMUN_MAX_ID");
			// The ResultSet stays open for the caller; closing psQuery in closeStatements closes
			// it as well.
			vResultSetQuery.add(1,psQuery.executeQuery());			
			vResultSetAux.add(0,vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{ 
			throw (ex);
		}			
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
		
	}

}
