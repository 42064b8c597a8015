package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiGruConHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGruConFlaCarGruUpdateRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGruConFlaCarGruUpdateResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiGruConFlaCarGruUpdateResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This service sets flg_par_inp_vig_car and/or flg_gra_vig_car of one concept on every group below
 * the given element, and returns each group's stored row.
 */
public class CenOpeCeiGruConFlaCarGruUpdate extends CenOpeStandardService
{  
  
  //Standard Service
  public String toString()
  {
    return ObjectAnalyzer.toString(this,false,true);
  }

//**************************************************************************                                                                                              
//Constantes                                                                                                                                                                     
//**************************************************************************

 // For XML
  private static final int    _ERROR_BUSINESS_CODE = -100;

  // Parameters                                                                                                                              
  private static final int   _INPUT                                                 = 0;

 // Key bundle de errores
  private static final String _ID_SECUENCIAL_ELEMENTOS_NOT_VALID                  =  "CeiIdSecuencialElementosNotValid";  
  private static final String _XML_INPUT_ERROR                                    =  "CeiXMLInputError";      
                                                                                                                                                                             
                                                                                                                                                                             
//**************************************************************************                                                                                              
//methods                                                                                                                                                                 
//**************************************************************************  

	protected void executeBusiness (ExecuteObject execObj)
		throws CenBusinessRuleException
	{

		executeBusinessImpl (execObj);
		
	}

	protected Result getResult(ExecuteObject execObj) 
			throws CenBusinessRuleException
	
	{
		// This returns what executeBusinessImpl stored. It is set only after every group was
		// updated, just before the commit.
		Result resultBusiness = (Result ) execObj.getBusinessObject();
		
		return resultBusiness;
	}

	//**************************************************************************
	// Implementación de métodos objetos de negocio
	//**************************************************************************

	private void executeBusinessImpl (ExecuteObject execObj)
		throws CenBusinessRuleException
	{
		CenOpeCeiGruConFlaCarGruUpdateRequestDOMImpl
			REQUEST;  
		Log log = Log.getInstance();
		
		try
		{
			REQUEST = (CenOpeCeiGruConFlaCarGruUpdateRequestDOMImpl)execObj.getRequest();
	
			ICenOpeCeiGruConFlaCarGruUpdateResult RESULT = new CenOpeCeiGruConFlaCarGruUpdateResultDOMImpl();		
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(execObj.getRequest(),
							execObj.getConnection(),execObj.getBundle(),log);        
			
			Long idSecEle = REQUEST.getIdSecuencialElementos();
			String codTipGru = REQUEST.getCodTipGru();
			Long idCon = REQUEST.getIdCon();
			Long idGraFan = REQUEST.getIdGraFam();
			boolean actFlgParInpVigCar = REQUEST.getActFlgParInpVigCar();
			boolean actFlgGraVigCar = REQUEST.getActFlgGraVigCar();
			
	        // Se miran si hay que actualizar el flg de parametro input vigilado por el cliente y el flag de grafica vigilada por el cliente del concepto
	        if (!actFlgParInpVigCar && !actFlgGraVigCar)
	        {
	        	// At least one of the two flags must be requested; otherwise there is nothing to
	        	// update.
	        	Object []  paramsError = {"act_flg_par_inp_vig_car o act_flg_gra_vig_car"};
	        	throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle (), CenOpeCeiGruConFlaCarGruUpdate._XML_INPUT_ERROR, paramsError);
	        }
	        
	        // Si hay que actualizar el flag de grafica vigilada por cliente se comprueba que viene el id del tipo de grafica del concepto
	        if (actFlgGraVigCar && idGraFan == null)
	        {
	        	 // The graph flag lookup and update take idGraFan, so it is mandatory only when
	        	 // that flag is requested.
	        	 Object []  paramsError = {"idGraFan"};
	        	 throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle (), CenOpeCeiGruConFlaCarGruUpdate._XML_INPUT_ERROR, paramsError);
	        }
	        
			//Chequeo de parámetros
			if (codTipGru != null)
			{
				// codTipGru is optional. When present, it is validated before any group lookup.
				CenOpeCeiGruConHelper.validateCodTipGru(header, codTipGru);
			}
	        
			
			//Obtengo todos los elementos por debajo (grupos) de este singular, filtrando por los valores de caracteristica del tipo de grupo si se indica
			java.util.Hashtable htEleCarac = new java.util.Hashtable();
			String codTipoElemento = CenBdiShared.getCodTipoElementoNivel3();
			String tipoResto = CenCeiShared.getIdTipoRestoTipoElementoNivel3();
			String[] arrCodValorCarac = CenOpeCeiGruConHelper.getArrCodValorCarac(header,codTipGru);
			boolean actFindValorCarac = true;
			
			// Without codTipGru the group lookup runs with no characteristic filter.
			if (codTipGru == null)
			{
				actFindValorCarac = false;
			}
			
			// htEleCarac is passed in empty and may be filled by the lookup. This method does not
			// read it afterwards.
			Vector vGru = CenCeiComunHelper.getElementUnderNodeWithCarac(header, codTipoElemento, tipoResto, actFindValorCarac, arrCodValorCarac, idSecEle, htEleCarac);

			//Si no se consigue ningún grupo por debajo del singular se lanza una excepción warning
			if (vGru.size() == 0)
			{
				// An element with no groups below it, or none matching the filter, is reported as
				// not valid instead of returning an empty list.
				String tipo = CenOpeCeiGruConHelper.getNomTipoElemento(header);
				
				 Object []  paramsError = {tipo, idSecEle};
				 throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle (), CenOpeCeiGruConFlaCarGruUpdate._ID_SECUENCIAL_ELEMENTOS_NOT_VALID, paramsError);
			}
			
			
			// Both maps are keyed by group id as Long, matching the elements of vGru. A map stays
			// empty when its flag was not requested.
			java.util.Hashtable htFlgParInp = new java.util.Hashtable();
			java.util.Hashtable htFlgGra = new java.util.Hashtable();
			
			// Dependiendo de los parametros cargados se obtiene la información de flg_par_inp_vig_car y flg_gra_vig_car de los grupos
			if (actFlgParInpVigCar && actFlgGraVigCar)
			{
				// Se buscan los flg_par_inp_vig_car y los flg_gra_vig_car
				Vector vFlgVigCar = CenCeiComunHelper.getFlgVigCar(header, idSecEle, idCon, idGraFan);
				
				// La primera posicion la ocupa el flg_par_inp_vig_car y la segunda el flg_gra_vig_car
				htFlgParInp = (java.util.Hashtable)vFlgVigCar.get(0);
				htFlgGra = (java.util.Hashtable)vFlgVigCar.get(1);
			}
			else if (actFlgParInpVigCar)
			{
				// Se buscan los flg_par_inp_vig_car de los grupos
				Vector vFlgParInp = CenCeiComunHelper.getFlgParInpVigCar(header, idSecEle, idCon);
				htFlgParInp = (java.util.Hashtable)vFlgParInp.get(0);
			}
			else if (actFlgGraVigCar)
			{
				// Se buscan los flg_gra_vig_car de los grupos
				Vector vFlgGra = CenCeiComunHelper.getFlgGraVigCar(header, idSecEle, idCon, idGraFan);
				htFlgGra = (java.util.Hashtable)vFlgGra.get(0);
			}
			
			//Se asigna el lisGru al result
			ICenOpeCeiGruConFlaCarGruUpdateResult.LisGru lisGru = new ICenOpeCeiGruConFlaCarGruUpdateResult.LisGru();
			RESULT.setLisGru(lisGru);
			
			//Para cada grupo hijo ahora actualizamos
			for (int i = 0; i < vGru.size(); i++)
			{
				//Generamos un objeto gru para el result
				ICenOpeCeiGruConFlaCarGruUpdateResult.LisGru.Gru gru = new ICenOpeCeiGruConFlaCarGruUpdateResult.LisGru.Gru();
				lisGru.addGru(gru);
				
				//Vector de resultado de la función de actualización del concepto
				Object [] result;

				Long idGrupo = ((Long) vGru.get(i));
				// A flag that was not requested, or a group missing from its map, is passed to the
				// update as null.
				String vFlgParInp = null;
				String vFlgGra = null;
				
				// Se consiguen los flag_par_inp_vig_car y flg_gra_vig_car para el grupo
				if (actFlgParInpVigCar)
				{
					vFlgParInp = (String)htFlgParInp.get(idGrupo);
				}
				
				if (actFlgGraVigCar)
				{
					vFlgGra = (String)htFlgGra.get(idGrupo);
				}
				
				
				//Actualizamos el concepto del grupo devolviendonos su id, optimistLock, flg_par_inp_vig_car y flg_gra_vig_car
				result = CenOpeCeiGruConHelper.updateFlgVigCar(header, idGrupo, idCon, vFlgParInp, vFlgGra);
				
				// Y se recogen los datos del result de la operacion
				Long idGruCon = (Long)result[0];
				// The positions follow the order in the comment above: id, optimistic lock value,
				// then the two flags as stored.
				Long optimistLock = (Long)result[1];
				String flgParInpVigCar = (String)result[2];
				String flgGraVigCar = (String)result[3];
				
				//Se rellena el objeto result
				gru.setIdGruCon(idGruCon);
				gru.setOptimistLock(optimistLock);
				gru.setIdSecuencialElementos(idGrupo);
				gru.setIdCon(idCon);
				
				// El servlet devolvera true si el flg_par_inp_vig_car del concepto esta activado y false en otro caso
				if (flgParInpVigCar.equals(CenCeiShared.getValorFlagActivado()))
				{
					// Any stored value other than the activated one maps to false. equals is
					// case-sensitive.
					gru.setFlgParInpVigCar(new Boolean(true));
				}
				else
				{
					gru.setFlgParInpVigCar(new Boolean(false));
				}

				// El servlet devolvera true si el flg_gra_vig_car del concepto esta activado y false en otro caso
				if (flgGraVigCar.equals(CenCeiShared.getValorFlagActivado()))
				{
					gru.setFlgGraVigCar(new Boolean(true));
				}
				else
				{
					gru.setFlgGraVigCar(new Boolean(false));
				}
			}
			
			//Inserción resultado en el data del execute object
			execObj.setBusinessObject(RESULT);
			// The commit runs only after every group was updated and the result stored. An
			// exception inside the loop skips it, so this method never commits a partial set.
			execObj.commit();
		}
		catch (InvalidRequest e)
		{								
						
			e.printStackTrace();	  
			log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

			final String Key = "InvalidRequestXMLFormat";       
			// _INPUT (0) fills the placeholder of the bundle message.
			String MESSAGE = String_helper.format(execObj.getBundleValue(Key),
															new Integer(_INPUT));

			// Every handled exception leaves as a CenBusinessRuleException with code -100, the
			// only checked type this method declares.
			throw Exception_helper
			.convertToCenBusinessRuleException(e,
			            _ERROR_BUSINESS_CODE, Key, MESSAGE);  
		}
		catch (InvalidResult e)
		{								
 
			e.printStackTrace();	  
			log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			
			final String KEY = "InvalidXMLFormat";    
			String MESSAGE = execObj.getBundleValue(KEY);                       

			throw Exception_helper
				.convertToCenBusinessRuleException(e,
				_ERROR_BUSINESS_CODE, KEY, MESSAGE);
		}
		catch(CenBusinessRuleException e)
		{
			e.printStackTrace();
			log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			// This is already a business exception, so it is rethrown unchanged after logging.
			throw e;	    
		}
	}
	
}
