package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.bdi.comunef.helper.CenBdiGestDocumData;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.Properties_helper;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Manejo de anulación de documentos por supresión de ficheros de logo
 */

public class CenSapCancelDocumentsHelper
{
	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}

	private static Log log = null;

	private static String strUserName;
	private static String strLanguage;
	private static String strCountry;
				
	/*
	 * Checks, for each document id, whether the document can be cancelled
	 * (1) or not (0).
	 */
	
 	public static ArrayList cancellationDocument(Connection conn, ArrayList arrDataInput) throws SQLException
	{		
				
		//Parámetros de entrada
					
		ArrayList arLstDocs = null;
		Long lonIdDoc = null;
		// The result has one element: a list with an Integer per document id in input order, 1 if
		// cancellable, 0 if not. Ids [7, 9] with only 9 in use give [[1, 0]].
		ArrayList arrListReturn = new ArrayList();
		ArrayList arrListCheckCanc = new ArrayList();
		
		Pool dbPool = null;
		Connection connOCENSAP = null;	
				
		try
		{
			// Only the first input element is read. An empty input list throws
			// IndexOutOfBoundsException, which is caught below, and an empty result is returned.
			CenBdiGestDocumData cenBdiGestDocumData = (CenBdiGestDocumData)arrDataInput.get(0);
			arLstDocs = cenBdiGestDocumData.getlistIdDocum();								
			
			log = Log.getInstance();	
			dbPool = Pool.getInstance();
			// The checks run on a connection from the dbcensap pool, taken under this class name.
			connOCENSAP = dbPool.getConnection(DB_SAP,NAME_CLASS);
					
			log.trace("Interfaz Documentos Annul Init");
			//Recorremos el array enviado y llamamos a la función que actua sobre el documento
			for (int intCo1 = 0; intCo1 < arLstDocs.size(); intCo1++)
			{
				lonIdDoc = (Long)arLstDocs.get(intCo1);
				arrListCheckCanc.add(new Integer(checkCancellationDocument(lonIdDoc.longValue(), connOCENSAP)));
			}	
			arrListReturn.add(arrListCheckCanc);
			
			log.trace("Interfaz Documentos Annul End");
		}
		catch(IndexOutOfBoundsException e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (connOCENSAP != null)
			{
				// Rolled back before release so the connection goes back to the pool with no open
				// transaction.
				connOCENSAP.rollback();
				dbPool.freeConnection(DB_SAP, NAME_CLASS, connOCENSAP);	
			}
		}
		return arrListReturn;
	}
	
	/**
	 * Returns 0 as soon as one configured query finds a row for the document, skipping the
	 * remaining queries, and 1 otherwise.
	 */
	private static int checkCancellationDocument(long loIdDoc, Connection conn) throws SQLException
	{
		GcqsQuerySystem querySystem = null;
		
		Vector vecArgumentsValues = null;
		Vector vecResults = null;
		ResultSet rs = null;
		
		int iResult = 0;
	
		boolean booAnullDocum = true;	
	
		// User, profile, language and country for the query system are read again from
		// configuration before each check.
		loadConfiguration();
				
		try
		{
			//Generación del vector de parámetros
			vecArgumentsValues = getArgumentsMethodAnnul(loIdDoc);
		
			String strMethodName = METHOD_DOC_ANULL;
					
			querySystem = new GcqsQuerySystem(strMethodName,vecArgumentsValues, loUserId, strUserName,loProfileId,strLanguage,strCountry);
			querySystem.setConnection(conn);
			querySystem.execute();
			vecResults 	= querySystem.getResults();
			
			Vector vecAux = new Vector();
			for (int i = 0; i < vecResults.size() && booAnullDocum; i++)
			{
				vecAux = (Vector) vecResults.elementAt(i);	//vector with cod query and results query
				// Each result entry is a vector whose second element is the ResultSet.
				rs = (ResultSet) vecAux.elementAt(1);
				if(rs.next())
					booAnullDocum = false;	
			}	    	
		}
		catch (GcqsQuerySystemException e)
		{
			e.printStackTrace();
			booAnullDocum = false;
		}
		catch (CenBusinessRuleException e) 
		{
			e.printStackTrace();
		}
		finally
		{
			if (querySystem != null)
			{
				querySystem.closeStatements();
				if (rs != null)
				{
					rs.close();
				}
			}
		}	
		
		return booAnullDocum ? 1:0;
	} 
	
	/**
	* Generate a Vector with the arguments for the method of annul
	* @param loIdDoc
	*		Id of document
	* @return Vector
	* 		Vector with the arguments
	*
	**/
	private static Vector getArgumentsMethodAnnul(long loIdDoc)throws CenBusinessRuleException	
	{
	//  Resultado de la generacion del vector de parametros para la llamada a query system 
		Vector vecResults	=	new Vector();
	//Parametros de la query como tal 
		Vector vecParamsQuery	=	new Vector();
	//Parámetros de entrada
	
		vecParamsQuery.addElement(Long.toString(loIdDoc));
	
	//UNIT VECTOR
		vecResults.addElement(vecParamsQuery);
		
		// For id 42 this gives [["42"]]: one parameter set holding the id as text.
		return vecResults;
	}	

	/**
	* Load the query system call properties from the configuration
	*
	**/
	private static void loadConfiguration()
	{   
		strUserName = Properties_helper.getPropertyFromNode(QUERY_SYSTEM, USER_NAME);
		strLanguage = Properties_helper.getPropertyFromNode(QUERY_SYSTEM, LANGUAGE);
		strCountry = Properties_helper.getPropertyFromNode(QUERY_SYSTEM, COUNTRY);
		// user_id and profile_id must be numeric, or Long.parseLong throws NumberFormatException.
		loUserId = Long.parseLong(Properties_helper.getPropertyFromNode(QUERY_SYSTEM, USER_ID));
		loProfileId = Long.parseLong(Properties_helper.getPropertyFromNode(QUERY_SYSTEM, PROFILE_ID));
	}
	
	
	private static long loUserId = 0;
    private static long loProfileId = 0;
     
    private static final String NAME_CLASS = new CenSapCancelDocumentsHelper().getClass().getName();
    
    private final static String QUERY_SYSTEM				= "ocen.sap.query_system_call";
    private final static String USER_NAME           		= "user_name"; 
    private final static String LANGUAGE            		= "language_code";
	private final static String COUNTRY             		= "country_code";
	private final static String USER_ID             		= "user_id"; 	
	private final static String PROFILE_ID          		= "profile_id";
	
	private final static String METHOD_DOC_ANULL        	= "CENSAP_LOGO_USED_IN_REPORT_METHOD";
	
	private final static String DB_SAP = "dbcensap";
	
}
