package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiParOutHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiParOutGruUpdateRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiParOutGruUpdateResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiParOutGruUpdateRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiParOutGruUpdateResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Timestamp;

/**
 * Servicio de actualizaci\u00f3n de Par\u00e1metros de Salida de un Grupo.
 */
public class CenOpeCeiParOutGruUpdate extends CenOpeStandardService
{
	// CONSTANTES
	private static final int _ERROR_BUSINESS_CODE = -100;
	private static final int _INPUT = 0;
	/**
	 * Metodo toString.
	 * Obtiene un String representando el estado de un objeto.
	 * 
	 * @return String con el estado
	 */
	@Override
	public String toString()
	{
		return ObjectAnalyzer.toString(this,false,true);		
	}
	
	/**
	 * Realiza los pasos necesarios para la ejecucion del servicio.
	 * @param object Datos de entrada del servicio
	 */
	public void executeBusiness(ExecuteObject object)throws CenBusinessRuleException 
	{
		executeBusinessImpl(object);
	}

	/**
	 * Ejecuta la l&oacute;gica de negocio del servicio.
	 * @param object 
	 */
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
	{
        // Recupero el objeto de entrada y un log.
		CenOpeCeiParOutGruUpdateRequestDOMImpl request = (CenOpeCeiParOutGruUpdateRequestDOMImpl) object.getRequest();		
        Log logInstance = Log.getInstance();
    	
    	try
    	{    		
    		// The result is built before validation but is only stored once all three lists have
    		// been processed.
    		ICenOpeCeiParOutGruUpdateResult result = new CenOpeCeiParOutGruUpdateResultDOMImpl();
    		    		
    		// Validar todos los campos requeridos de un WS
    		request.validateMandatoryFields();
    		    		
	        CenOpeRqHeaderData header = new CenOpeRqHeaderData (object.getRequest(),
		    											      object.getConnection(),
		    											      object.getBundle(),
		    											      logInstance);	        
	        
	        // Obtener los parámetros
	        String codAction = request.getCodAccServ();
	        // Every deleted, modified and new parameter belongs to this group. For the copy
	        // action, validateXMLForCopy and the group check both run before anything is written,
	        // so a copy can carry only new parameters.
	        long idSecEle = request.getIdSecuencialElementos();
	        
	        // Sólo se podrá copiar si no existe ninguno 	    			
			if (codAction.equals(CenCeiShared.getCodAccServJavaCopiar()))
			{
			    // Hay que validar que el registro llega vacío
			    validateXMLForCopy(header, request);

			    // hay que validar el grupo
			    CenOpeCeiParOutHelper.validateOutputBeforeCopy(header, idSecEle);
			}

			// Obtener el tipo de grupo
			String codTipGru = CenCeiComunHelper.obtainCodTipoGrupo(header, idSecEle);
			// The output class code and group type are used only to resolve a generic parameter
			// when the request gives its code and description instead of its ID.
			String codParCla = CenCeiShared.getCodEleClaOutput();
			
			// Obtener la lista de parámetros a borrar
			ICenOpeCeiParOutGruUpdateRequest.LisParBorra lisParBorra = request.getLisParBorra();
			
			// Deletions run first, then modifications, then new parameters. A parameter is deleted
			// only when validateBeforeDelete returns true; otherwise it is skipped without error
			// and gets no result entry.
			for (int iDel = 0; iDel < lisParBorra.getParCount(); iDel++)
			{
				// Obtener los datos del parametro
				ICenOpeCeiParOutGruUpdateRequest.LisParBorra.Par par = lisParBorra.getPar(iDel);

				// Obtenemos los parametros
				long idParOut = par.getIdParOut();
				
				// The client's lock value is passed to the delete so the helper can compare it
				// with the stored row.
				long optLock = par.getOptimistLock();

				// Validar antes de borrar
				if (CenOpeCeiParOutHelper.validateBeforeDelete(header, idParOut))
				{
					// Se puede borrar
					CenOpeCeiParOutHelper.deleteParOut(header, idParOut, optLock);
				}
   			}			
        	
			// Obtener la lista de parámetros a modificar
			ICenOpeCeiParOutGruUpdateRequest.LisParModi parModiList = request.getLisParModi();
			
			
	        // Objeto lista de resultados
	        ICenOpeCeiParOutGruUpdateResult.LisParModi listParModiResult = new ICenOpeCeiParOutGruUpdateResult.LisParModi();
	        result.setLisParModi(listParModiResult);
			
			// Recorrer la lista de parámetros a modificar
			for (int iMod = 0; iMod < parModiList.getParCount(); iMod++)
			{
				// Obtener los datos del parametro
				ICenOpeCeiParOutGruUpdateRequest.LisParModi.Par parModi = parModiList.getPar(iMod);
				
				// Creo una nuevo resultado
				ICenOpeCeiParOutGruUpdateResult.LisParModi.Par parModiResult = new ICenOpeCeiParOutGruUpdateResult.LisParModi.Par();
				listParModiResult.addPar(parModiResult);
				
				// Campos de la operacion
	        	Long idParOut		= null;
	        	Long codUnidad  	= null;
	        	Long idParOutCos  	= null;
	        	Long codUnidadCos  	= null;
	        	Long idParLoc		= null;
	        	Long codForMedDia	= null;	        	
	            Long codMedDia		= null;	            
	        	String flgConOtrParOut = null;

				// Para la busqueda
	         	idParOut		= parModi.getIdParOut();
	         	long optLock 	= parModi.getOptimistLock();
				// The value 0 is overwritten in both branches below: either by the ID sent by the
				// client or by a lookup on code and description.
				long idParGen 	= 0;
				// Obtener el ID, si existe
				if (parModi.getIdParGen() != null)
				{
					idParGen = parModi.getIdParGen();
				}
				else
				{
					String codParGen = parModi.getCodParGen();
					String desParGen = parModi.getDesParGen();
					// The lookup uses the code, description, output class and group type, so the
					// same code may resolve differently for another group type.
					idParGen = CenCeiComunHelper.obtainIdParGen(header, codParGen, desParGen, codParCla, codTipGru);
				}

				long idParTipMas	= parModi.getIdParTipMas();
	         	codUnidad			= parModi.getCodUnidad();
	         	idParLoc			= parModi.getIdParLoc();
	         	if (parModi.getFlgConOtrParOut() != null)
	         	{
	         		if (parModi.getFlgConOtrParOut().booleanValue())
	         		{
	         			flgConOtrParOut = CenCeiShared.getValorFlagActivado();
	         		}
	         		else
	         		{
	         			flgConOtrParOut = CenCeiShared.getValorFlagDesactivado();
	         		}
	         	}
	         	idParOutCos			= parModi.getIdParOutCos();
	         	codUnidadCos		= parModi.getCodUnidadCos();
	         	codForMedDia		= parModi.getCodForMedDia();
	            codMedDia			= parModi.getCodMedDia();

				// The helper returns the stored ID at index 0 and the new lock at index 1.
				long [] resultMod = CenOpeCeiParOutHelper.insertUpdateParOut(header, idSecEle, idParOut, optLock,
						idParGen, idParTipMas, 
						codUnidad, 
						idParLoc, 
						flgConOtrParOut, 
						idParOutCos, 
						codUnidadCos, 
						codForMedDia,
						codMedDia);				
				
				idParOut = new Long(resultMod[0]);
				long optLockNew = resultMod[1];				
				
				// Datos del resultado de la operación
				parModiResult.setIdParOut(idParOut);
				// The client needs this new lock value to modify or delete the same parameter
				// again.
				parModiResult.setOptimistLock(new Long(optLockNew));
			}
        	
        	
			// Obtener la lista de parámetros nuevos
			ICenOpeCeiParOutGruUpdateRequest.LisParNue parNewList = request.getLisParNue();
			
	        // Objeto lista de resultados
	        ICenOpeCeiParOutGruUpdateResult.LisParNue listParNewResult = new ICenOpeCeiParOutGruUpdateResult.LisParNue();
	        result.setLisParNue(listParNewResult);
			
			// Recorrer la lista de parámetros a nuevo
			for (int iNew = 0; iNew < parNewList.getParCount(); iNew++)
			{
				// Obtener los datos del parametro
				ICenOpeCeiParOutGruUpdateRequest.LisParNue.Par parNew = parNewList.getPar(iNew);
				
				// Creo una nuevo resultado
				ICenOpeCeiParOutGruUpdateResult.LisParNue.Par parNewResult = new ICenOpeCeiParOutGruUpdateResult.LisParNue.Par();
				listParNewResult.addPar(parNewResult);				

				// Para la busqueda
	         	Long idParOut		= null;
	         	Long codUnidad		= null;
				// New parameters start with no ID. Passing a null ID and a lock of 0 to the same
				// helper makes it insert, and the returned ID is the one generated.
				long idParGen 		= 0;
				// Obtener el ID, si existe
				if (parNew.getIdParGen() != null)
				{
					idParGen = parNew.getIdParGen();
				}
				else
				{
					String codParGen = parNew.getCodParGen();
					String desParGen = parNew.getDesParGen();
					idParGen = CenCeiComunHelper.obtainIdParGen(header, codParGen, desParGen, codParCla, codTipGru);
				}

				long idParTipMas	= parNew.getIdParTipMas();
	         	codUnidad			= parNew.getCodUnidad();
	         	Long idParLoc		= parNew.getIdParLoc();
	         	String flgConOtrParOut	= null;
	         	if (parNew.getFlgConOtrParOut() != null)
	         	{
	         		if (parNew.getFlgConOtrParOut().booleanValue())
	         		{
	         			flgConOtrParOut = CenCeiShared.getValorFlagActivado();
	         		}
	         		else
	         		{
	         			flgConOtrParOut = CenCeiShared.getValorFlagDesactivado();
	         		}
	         	}
	         	Long idParOutCos	= parNew.getIdParOutCos();
	         	Long codUnidadCos	= parNew.getCodUnidadCos();
	         	Long codForMedDia	= parNew.getCodForMedDia();
	            Long codMedDia		= parNew.getCodMedDia();

				// Same helper as for modifications; only the null ID and the zero lock distinguish
				// an insert.
				long [] resultNew = CenOpeCeiParOutHelper.insertUpdateParOut(header, idSecEle, 
						idParOut, 0,
						idParGen, idParTipMas, codUnidad, 
						idParLoc, 
						flgConOtrParOut,
						idParOutCos, 
						codUnidadCos, 
						codForMedDia, 
						codMedDia);				

				// recuperar datos
				idParOut = new Long(resultNew[0]);
				long optLockNew = resultNew[1];
				
				// Datos del resultado de la operación
				parNewResult.setIdParOut(idParOut);
				// The generated ID and the initial lock let the client address the new parameter
				// in later requests.
				parNewResult.setOptimistLock(new Long(optLockNew));				
			}	        
	        
	        // Añadir los resultados
	        object.setBusinessObject(result);
	        
	        // Commit
	        object.commit();    		
    	}
        catch(InvalidRequest ex)
        {
            ex.printStackTrace();
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
            // El formato del XML en request no es correcto.
            String errStrCode = "InvalidRequestXMLFormat";
            // Only this branch formats its message, using _INPUT as the argument.
            String strMsg = String_helper.format(object.getBundleValue(errStrCode), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(
				ex, _ERROR_BUSINESS_CODE, errStrCode, strMsg);            
        }
        catch(InvalidResult ex)
        {
            ex.printStackTrace();
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
            // El objeto resultado no es correcto
            String errStrCode = "InvalidXMLFormat";
			String strMsg = object.getBundleValue(errStrCode);
			throw Exception_helper.convertToCenBusinessRuleException(
				ex, _ERROR_BUSINESS_CODE, errStrCode, strMsg);            
        }
        catch(MissingMandatoryFieldException ex)
        {
            ex.printStackTrace();
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
            // Faltan campos obligatorios en el XML de request
            String errStrCode = "MissingMandatoryFieldInRequestXML";
            String strMsg = object.getBundleValue(errStrCode);
			throw Exception_helper.convertToCenBusinessRuleException(
				ex, _ERROR_BUSINESS_CODE, errStrCode, strMsg);            
        }
        catch(InvalidValueFormatException ex)
        {
            ex.printStackTrace();
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
            // Existen valores invalidos en el XML de request
            String errStrCode = "InvalidRequestXMLFormat";
            String strMsg = object.getBundleValue(errStrCode);
    		throw Exception_helper.convertToCenBusinessRuleException(
    			ex, _ERROR_BUSINESS_CODE, errStrCode, strMsg);            
        }
        catch(CenBusinessRuleException ex)
        {
            ex.printStackTrace();
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
            // Business rule exceptions are rethrown unchanged so their own codes survive.
            throw ex;
        }        
	}
		
    /**
     * Obtiene el resultado de la ejecuci&oacute;n.
     * @param object Datos de la ejecuci&oacute;n
     * @return Resultado 
     */
    public Result getResult(ExecuteObject object) throws CenBusinessRuleException
    {
        Result result = (Result) object.getBusinessObject();
    	return result;
    }


	/**
	 * Valida que una petici&oacute;n de copia no traiga par&aacute;metros a modificar ni a borrar.
	 */
	private static boolean validateXMLForCopy (CenOpeRqHeaderData header, CenOpeCeiParOutGruUpdateRequestDOMImpl request) throws InvalidRequest, CenBusinessRuleException
	{
		// Both lists are checked before throwing, so a single error covers either non-empty list.
		boolean valid = true;
		
		// Verificar que no existan parámetros a modificar
		ICenOpeCeiParOutGruUpdateRequest.LisParModi lisParModi = request.getLisParModi();
		if (lisParModi.getParCount() > 0)
		{
			valid = false;
		}

		// Verificar que no existan parámetros a borrar
		ICenOpeCeiParOutGruUpdateRequest.LisParBorra lisParBorra = request.getLisParBorra();
		if (lisParBorra.getParCount() > 0)
		{
			valid = false;
		}
		
		if (!valid)
		{
			// La petición de copia trae parámetros a modificar o borrar
			String errStrCode = "InvalidRequestXMLFormat";
			// The error is built from the header's error bundle under the invalid-request key.
			throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), errStrCode, null);        
		}	    	
		
		// Reached only when both lists are empty, so the returned value is always true.
		return valid;   
	}
}
