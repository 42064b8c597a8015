/*
 * Answers a query for one element, identified by a sequential id. It checks the request and looks
 * up the central, group and module that the element belongs to. For each generation parameter it
 * lists the heat and consumption coefficients and an optional mix percentage, over a period
 * adjusted to the time aggregation code. executeBusiness delegates to executeBusinessImpl, which
 * builds the result, stores it in the ExecuteObject and commits. getResult later reads that stored
 * object back, so it must run after executeBusiness succeeds. Each handled failure becomes a
 * CenBusinessRuleException with code -100 and a bundle message key.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParCon;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiCurHorQueryRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiCurHorQueryResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiCurHorQueryResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.domain.gcqs.NameNotFoundException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

/**
 * Implementación del componente de Consulta de curvas, consumos e implantación de la lógica correspondiente.
 * Esta lógica está encapsulada en el método executeBusiness.
 * La clase extiende del StandardService, extendiéndolo según las especifidades de la aplicación y que son heredadas por todos los componentes a construir.
 *
 * @see com.cydenex.ocen.domain.CenOpeStandardService
 */

public class CenOpeCeiCurHorQuery extends CenOpeStandardService 
{
	// Constantes privadas
	private final static int _ERROR_BUSINESS_CODE			                  = -100;

	/**
	 * Method and query names for the parent lookup: the query system is invoked with the method
	 * name, and the result set is then fetched by the query name.
	 */
	private final static String _CENOPE_MET_CEI_PADRES_GRU 					= "CENOPE_MET_CEI_PADRES_GRU";
	private final static String _CENOPE_QRY_CEI_PADRES_GRU 					= "CENOPE_QRY_CEI_PADRES_GRU";	


	// Cadenas que son utilizadas para notificar al usuario
	private final static String _KEY_DATABASE_ERROR                   = "ErrorWhileOperatingDatabase";
	
	
	
	/**
	 * Builds the text form reflectively through ObjectAnalyzer instead of listing fields by hand.
	 */
	public String toString ()
	{
		return ObjectAnalyzer.toString(this, false,true);
	}
	
	
    /**
    * Implementación de la lógica de la aplicación.
    * @param object ExecuteObject Objeto contenedor con todos los parámetros necesarios para ejecutar el método.
    * @exception CenBusinessRuleException Excepción manejada por el Servlet que implementador para gestionar los errores de la aplicación.
    */ 
	public void executeBusiness ( ExecuteObject object ) 
		throws CenBusinessRuleException
    {
		// The public entry point only delegates; all the logic and error mapping live in the
		// private implementation.
		this.executeBusinessImpl(object);
    }


	 /** 
	 * Implementación de la lógica de la aplicación.
	 * @param object ExecuteObject Objeto contenedor con todos los parámetros necesarios para ejecutar el método.
	 * @exception CenBusinessRuleException Excepción manejada por el Servlet que implementador para gestionar los errores de la aplicación.
	 */ 
	private void executeBusinessImpl ( ExecuteObject object ) 
		throws CenBusinessRuleException
	{
   		// Casting del objeto de request
		CenOpeCeiCurHorQueryRequestDOMImpl REQUEST = (CenOpeCeiCurHorQueryRequestDOMImpl)object.getRequest();
		// Both are declared outside the try and start as null, so the finally block can tell
		// whether anything is still open when an exception leaves the try.
		GcqsQuerySystem querySystem                = null;
		ResultSet rsResult                         = null;


		Log logInstance = Log.getInstance();
		
		try
		{
		    // Se inicializa la instancia del objeto de salida
		    ICenOpeCeiCurHorQueryResult RESULT = new CenOpeCeiCurHorQueryResultDOMImpl();
		    RESULT.setUser(REQUEST.getUser());
		    
		    // Validación de los campos del request
		    REQUEST.validateMandatoryFields();
		    
	
		    // Se crea la instancia del objeto de persistencia
			CenOpeRqHeaderData header = new CenOpeRqHeaderData ( object.getRequest(), object.getConnection(), object.getBundle(), logInstance );
			
			// The same connection serves both the parent query and the CenopeCeiParCon searches
			// below.
			Connection conn = header.getConn();
			
			String    sCodAgreTem = REQUEST.getCodAgreTem();

			Date        dFecIniPer = REQUEST.getFecIniPerTs();
			Date        dFecFinPer = REQUEST.getFecFinPerTs();
			Long      lIdSecElemento  = REQUEST.getIdSecuencialElementos();
			// The helper turns the requested period into the one used for the aggregation code;
			// elements 0 and 1 are its start and end, and these are the dates the response
			// reports. This call runs before the aggregation code is validated below.
			Vector vDates             = CenCeiComunHelper.getDatesForAgreTem(sCodAgreTem , dFecIniPer , dFecFinPer);
			Date dFecIniPerForAgreTem = (Date) vDates.get(0);
			Date dFecFinPerForAgreTem = (Date) vDates.get(1);
			
			
			ICenOpeCeiCurHorQueryResult.LisSub LIST_SUB_RESULT 
				= new ICenOpeCeiCurHorQueryResult.LisSub();
			ICenOpeCeiCurHorQueryResult.LisSub.Sub.Calor CALOR_RESULT 
				= new ICenOpeCeiCurHorQueryResult.LisSub.Sub.Calor();
			ICenOpeCeiCurHorQueryResult.LisSub.Sub.Consumo CONSUMO_RESULT 
				= new ICenOpeCeiCurHorQueryResult.LisSub.Sub.Consumo();
			ICenOpeCeiCurHorQueryResult.LisSub.Sub.Calor.CoeRef CALOR_COE_REF_RESULT 
				= new ICenOpeCeiCurHorQueryResult.LisSub.Sub.Calor.CoeRef();
			ICenOpeCeiCurHorQueryResult.LisSub.Sub.Calor.CoeFun CALOR_COE_FUN_RESULT 
				= new ICenOpeCeiCurHorQueryResult.LisSub.Sub.Calor.CoeFun();
			ICenOpeCeiCurHorQueryResult.LisSub.Sub.Consumo.CoeRef CONSUMO_COE_REF_RESULT 
				= new ICenOpeCeiCurHorQueryResult.LisSub.Sub.Consumo.CoeRef();
			ICenOpeCeiCurHorQueryResult.LisSub.Sub.Consumo.CoeFun CONSUMO_COE_FUN_RESULT 
				= new ICenOpeCeiCurHorQueryResult.LisSub.Sub.Consumo.CoeFun();
			
			// These three period codes are the only non-empty aggregation codes the check below
			// accepts.
			String sCodPerMes = CenCeiShared.getCodPerMes();
			String sCodPerDia = CenCeiShared.getCodPerDia();
			String sCodPerFec = CenCeiShared.getCodPerFec();

				// A null or empty aggregation code passes. Any other code that equals none of the
				// month, day or date codes raises InvalidRequest, which the first catch reports as
				// InvalidRequestXMLFormat.
				if (  (sCodAgreTem!=null && !sCodAgreTem.equals("")) && (
					  (!sCodAgreTem.equals(sCodPerMes)) && (!sCodAgreTem.equals(sCodPerDia))
					  && (!sCodAgreTem.equals(sCodPerFec))
					 )
			    )
				{
					throw new InvalidRequest("Invalid XML");
				}
				
				
				// Buscamos los datos relativos a la central 
				String sMethodName = _CENOPE_MET_CEI_PADRES_GRU;
				String sQueryName = _CENOPE_QRY_CEI_PADRES_GRU;

				// Fijamos los argumentos de la query
				Vector vQueryArgs = new Vector();
				// The element id is the query's only argument, passed as its decimal string.
				vQueryArgs.add(lIdSecElemento.toString());
					
				// Ejecutamos la query para sacar los datos de la central
				querySystem = 
					CenCeiComunHelper.callQuery(conn, sMethodName, vQueryArgs);
				rsResult = querySystem.getResultSet(sQueryName);
				// Each row overwrites the same fields, so with several rows the last one wins.
				// With no rows, the central, group, module and period dates are never set.
				while ( rsResult != null && rsResult.next() )
				{
					// Añadimos los datos de la central
					RESULT.setIdCentral(
						new Long(rsResult.getLong("ID_IMPIANTO")));
					RESULT.setCodCentral(
						rsResult.getString("COD_IMPIANTO"));
					RESULT.setNomCentral(
						rsResult.getString("NOM_IMPIANTO"));

					// Añadimos los datos del grupo
					RESULT.setIdGrupo(new Long(rsResult.getLong("ID_GRUPO")));
					RESULT.setCodGrupo(rsResult.getString("COD_GRUPO"));
					RESULT.setNomGrupo(rsResult.getString("NOM_GRUPO"));

					// Añadimos los datos del módulo
					RESULT.setIdModulo(
						new Long(rsResult.getLong("ID_MODULO")));
					RESULT.setCodModulo(rsResult.getString("COD_MODULO"));
					RESULT.setNomModulo(rsResult.getString("NOM_MODULO"));

					RESULT.setFecIniPerTs(dFecIniPerForAgreTem);
					RESULT.setFecFinPerTs(dFecFinPerForAgreTem);
				}
				 // Cerramos el resultset y la query system
				if ( rsResult != null )
				{
							 // Closing and nulling here means the finally block skips these
							 // resources on the normal path instead of closing them twice.
							 rsResult.close(); rsResult = null;
				}
				if ( querySystem != null )
				{
							 querySystem.closeStatements();
							 querySystem= null;
				}
				

				// Output argument: the helper fills it, and it is read only after the parameter
				// loop.
				Vector             vGra0100 = new Vector();
				// Each returned element is a Vector: index 0 is the parameter code String, indexes
				// 1 and 2 are Vectors of three Doubles (A, B, C at positions 0 to 2), and index 3
				// is an optional Double mix percentage.
				Vector vConsumpAndHeat   = CenCeiComunHelper.getCoeConsumpCoeHeatAndPercentMix (header,lIdSecElemento,sCodAgreTem ,dFecIniPerForAgreTem ,  dFecFinPerForAgreTem ,vGra0100);
				
	            if ( vConsumpAndHeat == null )
	            {
					// With no data, the response carries a count of zero and no sub list at all.
					RESULT.setNumSubComb(new Long(0));
	            }
	            else
	            {
					int iSize = vConsumpAndHeat.size();

					Vector vElement = new Vector(3);
		            // The group type and the classification code do not depend on the parameter,
		            // so they are computed once and reused for each parameter id lookup.
		            String sCodTipoGrupo = CenCeiComunHelper.obtainCodTipoGrupo(header, lIdSecElemento);
					String sCodParCla = CenCeiShared.getCodEleClaConfig();
		            long idParCon = -1;
		            Double pMix = null;
		           
		            for ( int i=0 ; i<iSize ; i++ )
		            {
		                vElement           = (Vector) vConsumpAndHeat.get(i);
		                String sCodParGen  = (String) vElement.get(0);
		                long idParGen      = CenCeiComunHelper.obtainIdParGen(header, sCodParGen, sCodParCla, sCodTipoGrupo );

						// Both ids are numeric, so the filter is built by plain concatenation,
						// e.g. " ID_PAR_GEN = 7 AND ID_SECUENCIAL_ELEMENTOS = 42".
						String sWhere = " ID_PAR_GEN = " + idParGen + " AND ID_SECUENCIAL_ELEMENTOS = " + lIdSecElemento.longValue();
						Vector vCenopeCeiParCon = CenopeCeiParCon.search(conn, sWhere, null);
						// Only the first matching row supplies the id reported for the parameter.
						CenopeCeiParCon cenopeCeiParCon = (CenopeCeiParCon) vCenopeCeiParCon.get(0);

                        idParCon = cenopeCeiParCon.getIdParCon();
		                
						ICenOpeCeiCurHorQueryResult.LisSub.Sub SUB_RESULT 
							= new ICenOpeCeiCurHorQueryResult.LisSub.Sub();
						SUB_RESULT.setIdParCon(new Long(idParCon));
		                SUB_RESULT.setCodParGen(sCodParGen);
		                // The mix is set only when the helper supplied one; otherwise this Sub
		                // carries no mix value.
		                if ( vElement.get(3) != null )
		                {
							pMix = (Double) vElement.get(3);
							SUB_RESULT.setPMix(pMix);
		                }

		                // Fresh instances on every pass give each Sub its own heat and consumption
		                // objects, instead of sharing them with earlier entries; the instances
		                // created before the loop are replaced on the first pass.
		                CALOR_RESULT = 
		                	new ICenOpeCeiCurHorQueryResult.LisSub.Sub.Calor();
		                CONSUMO_RESULT = 
		                	new ICenOpeCeiCurHorQueryResult.LisSub.Sub.Consumo();
		                CALOR_COE_REF_RESULT = 
		                	new ICenOpeCeiCurHorQueryResult.LisSub.Sub.Calor.CoeRef();
		                CALOR_COE_FUN_RESULT = 
		                	new ICenOpeCeiCurHorQueryResult.LisSub.Sub.Calor.CoeFun();
		                CONSUMO_COE_REF_RESULT = 
		                	new ICenOpeCeiCurHorQueryResult.LisSub.Sub.Consumo.CoeRef();
		                CONSUMO_COE_FUN_RESULT = 
		                	new ICenOpeCeiCurHorQueryResult.LisSub.Sub.Consumo.CoeFun();
		                
		                Vector vConsumoReferencia    = (Vector) vElement.get(1);
		                Vector vConsumoFuncionamiento = (Vector) vElement.get(2);
		                
     					// The consumption and heat blocks are filled from the same two vectors:
     					// element 1 feeds each CoeRef, element 2 feeds each CoeFun, and positions
     					// 0, 1 and 2 become A, B and C.
     					CONSUMO_COE_REF_RESULT.setA((Double)vConsumoReferencia.get(0));
     					CONSUMO_COE_REF_RESULT.setB((Double)vConsumoReferencia.get(1));
     					CONSUMO_COE_REF_RESULT.setC((Double)vConsumoReferencia.get(2));

     					CONSUMO_COE_FUN_RESULT.setA((Double)vConsumoFuncionamiento.get(0));
     					CONSUMO_COE_FUN_RESULT.setB((Double)vConsumoFuncionamiento.get(1));
     					CONSUMO_COE_FUN_RESULT.setC((Double)vConsumoFuncionamiento.get(2));

     					CALOR_COE_REF_RESULT.setA((Double)vConsumoReferencia.get(0));
     					CALOR_COE_REF_RESULT.setB((Double)vConsumoReferencia.get(1));
     					CALOR_COE_REF_RESULT.setC((Double)vConsumoReferencia.get(2));

     					CALOR_COE_FUN_RESULT.setA((Double)vConsumoFuncionamiento.get(0));
     					CALOR_COE_FUN_RESULT.setB((Double)vConsumoFuncionamiento.get(1));
     					CALOR_COE_FUN_RESULT.setC((Double)vConsumoFuncionamiento.get(2));
     					
     					CALOR_RESULT.setCoeRef(CALOR_COE_REF_RESULT);
     					CALOR_RESULT.setCoeFun(CALOR_COE_FUN_RESULT);
     					CONSUMO_RESULT.setCoeRef(CONSUMO_COE_REF_RESULT);
     					CONSUMO_RESULT.setCoeFun(CONSUMO_COE_FUN_RESULT);

     					SUB_RESULT.setCalor(CALOR_RESULT);
     					SUB_RESULT.setConsumo(CONSUMO_RESULT);

     					// Sub entries keep the order in which the helper returned the parameters.
     					LIST_SUB_RESULT.addSub(SUB_RESULT);
		            }

		            RESULT.setLisSub(LIST_SUB_RESULT);
					// The count equals the number of helper elements; for example, three elements
					// give NumSubComb 3 and three Sub entries.
					RESULT.setNumSubComb(new Long(iSize));

		            // Point count and units are copied only when the helper left at least four
		            // entries. Position 1 is the Long point count, positions 2 and 3 are the X and
		            // Y unit strings, and position 0 is not read here.
		            if (  vGra0100 != null & vGra0100.size()>=4 )
		            {
						RESULT.setNumPuntos((Long)vGra0100.get(1));
						RESULT.setArvUnidadX((String) vGra0100.get(2));
						RESULT.setArvUnidadY((String) vGra0100.get(3));
		            } 
	            }
	            
				
		    // Se fija el objeto de negocio en el contenedor de datos y se hace el commit
		    object.setBusinessObject(RESULT);
			// The commit is reached only when every step above succeeded; any exception skips both
			// storing the result and committing.
			object.commit();
		} 
		catch (InvalidRequest e) 
		{
			e.printStackTrace();
			// Every handler logs the same way: a timestamp followed by the exception text.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
			String Key = "InvalidRequestXMLFormat";
			String MESSAGE = object.getBundleValue("InvalidRequestXMLFormat");
			// Request format problems map to the InvalidRequestXMLFormat key with code -100,
			// through the helper that converts the original exception.
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "InvalidRequestXMLFormat", MESSAGE);
		} 
		catch (InvalidResult e) 
		{
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
			String KEY = "InvalidXMLFormat";
			String MESSAGE = object.getBundleValue("InvalidXMLFormat");
			// Result-side format problems use the separate InvalidXMLFormat key.
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "InvalidXMLFormat", MESSAGE);  
		} 
		catch (MissingMandatoryFieldException e) 
		{
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
			String KEY = "MissingMandatoryFieldInRequestXML";
			String MESSAGE = object.getBundleValue("MissingMandatoryFieldInRequestXML");
			// A missing mandatory field detected by validateMandatoryFields is reported under its
			// own key.
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "MissingMandatoryFieldInRequestXML", MESSAGE);  
		} 
		catch (InvalidValueFormatException e) 
		{
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
			String KEY = "InvalidRequestXMLFormat";
			String MESSAGE = object.getBundleValue("InvalidRequestXMLFormat");
			// A badly formatted request value is reported with the same key as InvalidRequest.
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "InvalidRequestXMLFormat", MESSAGE);  
		}
		catch (SQLException e) 
		{
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
			String KEY = _KEY_DATABASE_ERROR;	
			String MESSAGE = object.getBundleValue(KEY);
			// Database errors build a new exception directly from the bundle message, without
			// passing the SQLException along.
			throw new CenBusinessRuleException(_ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);  
		}
		catch ( NameNotFoundException nnfex ) 
		{
			nnfex.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + nnfex.toString() + "]" );
			String KEY = _KEY_DATABASE_ERROR;
			String MESSAGE = object.getBundleValue(KEY);
			// A query name that cannot be found is reported as a database error too, with the same
			// key.
			throw new CenBusinessRuleException(_ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);  
		}
		catch (CenBusinessRuleException e) 
		{
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
			// Business-rule exceptions from the helpers are logged and rethrown unchanged.
			// Exceptions not listed here, such as runtime ones, leave the method without
			// conversion.
			throw e;
		}
		finally
		{
			try
			{
				// These checks only close what is still open, which happens only when an exception
				// left the try early.
				if ( rsResult != null )
				{
					rsResult.close();
				}
				if ( querySystem != null )
				{
					querySystem.closeStatements();
				}
			}
			catch (SQLException e)
			{
				// A failure while closing is printed and swallowed, so it never replaces the
				// exception already propagating.
				e.printStackTrace();
			}
		}
    }
			

	/**
     * Obtención del resultado de la implantación de la lógica de la aplicación.
     * @param object ExecuteObject Objeto contenedor con todos los parámetros necesarios para ejecutar el método.
     * @return Result XML con el resultado del tratamiento del servicio.
     * @exception CenBusinessRuleException Excepción manejada por el Servlet que implementador para gestionar los errores de la aplicación.
     */ 
	public Result getResult(ExecuteObject object) 
		throws CenBusinessRuleException
	{
		// Returns the object stored by executeBusinessImpl, cast to Result.
		Result result = (Result)object.getBusinessObject();
		
		return result;
	}
}
