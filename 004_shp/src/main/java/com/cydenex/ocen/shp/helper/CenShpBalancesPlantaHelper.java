package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Static helpers for plant balances. The private constructor prevents instances.
 */
final public class CenShpBalancesPlantaHelper
{
	//constructor privado
	private CenShpBalancesPlantaHelper()
	{
	}
	
	//Valor de la cte que debe actualizarse en el caso de BP CCS
	private static String cteTypeBalancePlantaClient = "";
	//objeto encargado de las llamadas de log
	private static Log logInstance = Log.getInstance();
	
	private static final int ERROR_BUSINESS_CODE = -100; 
	private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
	
	/**
	 * The client-plant type is read once and cached in a static field. The lookup runs only while
	 * the cached value is still empty, so an empty result is fetched again on the next call.
	 */
	public static void loadCtes(Connection conn, ResourceBundle errorBundle)
	throws BusinessRuleException, SQLException
	{
		// Cte Balance de Planta de Cliente-Agente (BP CCS)  
		if (cteTypeBalancePlantaClient.equals(""))
		{
			// Se carga una sola vez el valor de la cte
			cteTypeBalancePlantaClient = CenShpShared.getGlobalCteString(conn,	
			CenShpShared.SHP_GC_TIPO_BALANCE_PLANTA_CLIENT , errorBundle); 
		}
		logInstance.trace("_CTE_TYPE_BALANCE_PLANTA_CLIENT=" + cteTypeBalancePlantaClient + ";");	
	}

	/**
	 * Carga la información de los registros bloqueados para un determinado Balance de Planta.
	 * 
	 * @param conn
	 * @param errorBundle
	 * @param hFieldBlocked
	 * @param dfechaDesde
	 * @param dFechaHasta
	 * @param cteTypeBalancePlanta
	 * @param strLanguage
	 * @param strCountry
	 * @throws BusinessRuleException
	 */
	public static void loadFieldBlocked(Connection conn, ResourceBundle errorBundle, 
	Map hFieldBlocked, Date dfechaDesde, Date dFechaHasta, String cteTypeBalancePlanta,
	String strLanguage, String strCountry)
	throws BusinessRuleException
	{
		// Fills hFieldBlocked with one key per blocked row. Values are empty strings, so only key
		// presence matters. A key is FECHA_ID_GC_BALANCE_CONFIG, with _COD_CLIENTE appended when
		// cteTypeBalancePlanta equals the cached client-plant type; with config 7 and client C1
		// that gives "<date>_7_C1". Existing entries are kept, and equal keys are overwritten.
		String strKey = "", strMethodName = "";
		ResultSet resul = null;
		Vector results = new Vector();
		GcqsQuerySystem querySystem = null;

		Vector argumentos = new Vector(); 
		Vector arguments = new Vector();

		try
		{
			// Se cargan las CTES
			loadCtes(conn, errorBundle);
	
			// Argumentos del metodo
			arguments.add(cteTypeBalancePlanta);
			// java.sql.Date.toString gives yyyy-mm-dd. A null date throws here and ends as the
			// generic BusinessRuleException below.
			arguments.add(dfechaDesde.toString());
			arguments.add(dFechaHasta.toString());
			// The query system takes a list of argument lists, so the arguments for this single
			// call are wrapped once more.
			argumentos.add(arguments);
			// El nombre del metodo es unico independientemente del idioma
			strMethodName = "CENSHP_GC_GET_BALANCE_FIELD_BLOCKED_METHOD";
			// Se crea el GcqsQuerySystem
			querySystem = new GcqsQuerySystem(strMethodName, argumentos
					,0L, null, 0L, strLanguage, strCountry );
			// The caller owns the connection; only the statements and the result set are closed
			// here.
			querySystem.setConnection( conn );
			// Se invoca el Stored Procedure devuelve un objeto Results
			querySystem.execute();
			// Objeto de tipo "Results"
			results = querySystem.getResults();
			
			// Se obtiene un vector con toda la informacion
			// La posicion 1 de los resultados es un objeto de tipo ResultSet
			Vector aux = (Vector)results.get(0);
			resul =  (ResultSet) aux.elementAt(1);
			
			// Se recorre el resultset y se carga el hashmap
			while ( resul.next() )
			{
				// Creacion de las claves
				if( cteTypeBalancePlanta.equals(cteTypeBalancePlantaClient) )
					strKey = resul.getDate("FECHA") + "_" + 
									 resul.getString("ID_GC_BALANCE_CONFIG") + "_" + 
									 resul.getString("COD_CLIENTE");
				else
					strKey = resul.getDate("FECHA") + 	
									 "_" + resul.getString("ID_GC_BALANCE_CONFIG");
				// Insercion de las claves en el hashmap
				// El valor es indiferente
				hFieldBlocked.put(strKey,"");
			}
		}
		catch (Exception e)
		{
			// Any failure, including the constant lookup, is logged and replaced by one generic
			// BusinessRuleException without the original exception attached.
			logInstance.error(e.getMessage());
			e.printStackTrace(); 
			throw new BusinessRuleException(errorBundle.getString(
					"ErrorCalcBPlantaCallEvalueMethod"), CenShpShared.ERROR_CODE);
		}
		finally
		{
			// An exception thrown while closing replaces any exception already leaving the try or
			// catch block. A failure here also skips closing the result set.
			if( querySystem != null )
			{
				try
				{
					querySystem.closeStatements();
				}
				catch(SQLException e)
				{
					e.printStackTrace();
			        String message = String_helper.format( errorBundle.getString( CEN_ERR_OPERATING_DB ) , 
			                                               new Object []{ e.getMessage(),
			                                                              new Integer(0) } );
			        throw Exception_helper.convertToCenBusinessRuleException(e, 
			                                 CenShpBalancesPlantaHelper.ERROR_BUSINESS_CODE, 
			                                 CenShpBalancesPlantaHelper.CEN_ERR_OPERATING_DB , 
			                                 message );
				}
			}
			if( resul != null )
			{
				try
				{
					resul.close();
				}
				catch(SQLException e)
				{
					e.printStackTrace();
			        String message = String_helper.format( errorBundle.getString( CEN_ERR_OPERATING_DB ) , 
			                                               new Object []{ e.getMessage(),
			                                                              new Integer(0) } );
			        throw Exception_helper.convertToCenBusinessRuleException(e, 
			                                 CenShpBalancesPlantaHelper.ERROR_BUSINESS_CODE, 
			                                 CenShpBalancesPlantaHelper.CEN_ERR_OPERATING_DB , 
			                                 message );
				}
			}
		}
	}	//loadFieldBlocked()
}
