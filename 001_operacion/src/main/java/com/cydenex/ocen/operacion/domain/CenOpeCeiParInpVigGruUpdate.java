/*
 * Updates a batch of current input parameters for groups in one transaction and returns each
 * parameter's ID and new optimistic-lock value. executeBusiness validates the request and checks
 * that every listed parameter matches the first one's group and configuration. It then writes each
 * parameter through CenOpeCeiParInpVigGruHelper and reads the stored row back to collect each
 * distinct group and its con ID. Finally it recomputes and stores one flag per collected group and
 * commits. getResult hands back the result object that executeBusinessImpl stored on the
 * ExecuteObject, so it is only meaningful after a successful executeBusiness.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiGruConHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiParInpVigGruHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInpVig;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiParInpVigGruUpdateRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiParInpVigGruUpdateResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiParInpVigGruUpdateRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiParInpVigGruUpdateResult;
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

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Servicio para modificar los parametros de entrada vigentes en la gestion de
 * grupos.
 */
public class CenOpeCeiParInpVigGruUpdate extends CenOpeStandardService
{
	// CONSTANTES
	private static final int _ERROR_BUSINESS_CODE = -100;
	/**
	 * Index of the reference parameter in the request list. It is also the argument inserted into
	 * the "InvalidRequestXMLFormat" bundle message.
	 */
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
	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException 
	{
		// All work, including the commit, happens in executeBusinessImpl; any failure reaches the
		// caller as a CenBusinessRuleException.
		executeBusinessImpl(object);
	}
	
	/**
	 * Obtiene el resultado de la ejecuci&oacute;n.
	 * @param object Datos de la ejecuci&oacute;n
	 * @return Resultado 
	 */
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException 
	{
        // Returns whatever executeBusinessImpl stored with setBusinessObject. If the business step
        // failed before that point, this yields what the ExecuteObject already held.
        Result result = (Result) object.getBusinessObject();
		return result;
	}
	
	/**
	 * Ejecuta la l&oacute;gica de negocio del servicio.
	 * @param object 
	 */
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException 
	{
        // Recupero el objeto de entrada y un log.
		CenOpeCeiParInpVigGruUpdateRequestDOMImpl request = (CenOpeCeiParInpVigGruUpdateRequestDOMImpl) object.getRequest();
		
		// Agrupaciones Conceptuales
		Vector idGrus = new Vector();
		// Parallel to idGrus: the entry at index i is the con ID of the first parameter seen for
		// group idGrus[i]. The two vectors must be appended together so that indices stay paired.
		Vector idCons = new Vector();
		
        Log logInstance = Log.getInstance();

        try
        {
			// 0. Validar campos requeridos
			request.validateMandatoryFields();
	        
			// Creo en objeto de salida
	        ICenOpeCeiParInpVigGruUpdateResult result = new CenOpeCeiParInpVigGruUpdateResultDOMImpl();
	
	        // Bundles the request, connection, resource bundle and log so that every helper call
	        // below works on the same connection and therefore inside the same transaction.
	        CenOpeRqHeaderData header = new CenOpeRqHeaderData (object.getRequest(),
	        											      object.getConnection(),
	        											      object.getBundle(),
	        											      logInstance);

	        // Si hay más de un Parámetro.....
	        ICenOpeCeiParInpVigGruUpdateRequest.LisParVig lisParVig = request.getLisParVig();
	        ICenOpeCeiParInpVigGruUpdateRequest.LisParVig.Par par = lisParVig.getPar(_INPUT);
	        
	        // With two or more parameters, each later entry (from index 1) is validated against
	        // the entry at index 0. A single-entry list runs no validation calls.
	        if (lisParVig.getParCount() > 0)
	        {
	        	// Recuperar el ID del parámetro de referencia
	        	long idParInpVigRef = par.getIdParInpVig();
	        	
		        // Obtengo los datos de uno en uno
		        for (int iPar = 1; iPar < lisParVig.getParCount(); iPar++)
		        {	        	
		        	par = lisParVig.getPar(iPar);
		        	long idParInpVig = par.getIdParInpVig();
		        	// Validar los parámetros con el mismo grupo y parámetro de configuración
		        	CenOpeCeiParInpVigGruHelper.validateGroupAndConf(header, idParInpVigRef, idParInpVig);	
		        }	        	
		        
	        }

	        // Creo el objeto resultado
	        ICenOpeCeiParInpVigGruUpdateResult.LisParVig lisParResult = new ICenOpeCeiParInpVigGruUpdateResult.LisParVig();
	        result.setLisParVig(lisParResult);
	        	        
	        
	        // Obtengo los datos de uno en uno
	        for (int iPar = 0; iPar < lisParVig.getParCount(); iPar++)
	        {
	        	// Creo el resultado
		        ICenOpeCeiParInpVigGruUpdateResult.LisParVig.Par parResult = new ICenOpeCeiParInpVigGruUpdateResult.LisParVig.Par();
		        lisParResult.addPar(parResult);	        	
	        	par = lisParVig.getPar(iPar);
           
	            String flgParInpAdqMan 		= null;
	            String flgParInpAdqAut 		= null;
	            Long idParInpCal 			= null;
	            Long idGru					= null;
	            String valParInpAdqConDecod = null;
				Double limValInfParInp 		= null;
				Double limValSupParInp 		= null;

	            // A null or new ID and the client's lock value are passed through unchanged.
	            // insertUpdatePar decides whether to insert or update and checks the lock.
	            Long idParInpVig = par.getIdParInpVig();
	            Long optimistLock = par.getOptimistLock();
	            
	            // A Boolean flag becomes the shared activated or deactivated value. If the flag is
	            // absent, the value stays null and is passed as null to the helper. The same
	            // mapping is applied to the automatic-acquisition flag below.
	            if (par.getFlgParInpAdqMan() != null)
	            {
	            	if (par.getFlgParInpAdqMan().booleanValue())
	            	{
	            		flgParInpAdqMan = CenCeiShared.getValorFlagActivado();
	            	}
	            	else
	            	{
	            		flgParInpAdqMan = CenCeiShared.getValorFlagDesactivado();
	            	}
	            }	            

	            if (par.getFlgParInpAdqAut() != null)
	            {
	            	if (par.getFlgParInpAdqAut().booleanValue())
	            	{
	            		flgParInpAdqAut = CenCeiShared.getValorFlagActivado();
	            	}
	            	else
	            	{
	            		flgParInpAdqAut = CenCeiShared.getValorFlagDesactivado();
	            	}
	            }	            

	            // Optional fields stay null unless the request carries them. Copying only non-null
	            // values keeps the types the helper expects.
	            if (par.getIdParInpCal() != null)
	            {
	            	idParInpCal = par.getIdParInpCal();
	            }	            

	            if (par.getValParInpAdqConDecod() != null)
	            {
	            	valParInpAdqConDecod = par.getValParInpAdqConDecod();
	            }	            

	            if (par.getLimValInfParInp() != null)
	            {
	            	limValInfParInp = par.getLimValInfParInp();
	            }	            

	            if (par.getLimValSupParInp() != null)
	            {
	            	limValSupParInp = par.getLimValSupParInp();
	            }	            
	           
	            Long[] stResult = CenOpeCeiParInpVigGruHelper.insertUpdatePar(header, 
																		idParInpVig,
																		optimistLock,
																		flgParInpAdqMan,
																		flgParInpAdqAut,
																		idParInpCal,
																		valParInpAdqConDecod,
																		limValInfParInp,
																		limValSupParInp);
	            
	            // By the helper's contract, index 0 is the stored parameter ID and index 1 is its
	            // new optimistic-lock value. Both are echoed to the client, which must send the
	            // new lock on its next update.
	            idParInpVig = stResult[0];
	            Long	optLockNew = stResult[1];
		        
				parResult.setIdParInpVig(idParInpVig);
				parResult.setOptimistLock( optLockNew );

				// Para pode publicar hay que recuperar el where con el ID para poder consultar
				String strWhere = "ID_PAR_INP_VIG = " + idParInpVig.toString();
				
                Vector regs = CenopeCeiParInpVig.search(header.getConn(), strWhere, "");
                CenopeCeiParInpVig parInpVig = (CenopeCeiParInpVig) regs.get(0);            
                
                // CALCULO DE VALOR
                // Hay que obtener el ID de Agrupación Espacial que me permitirá acceder a la información del grupo
                idGru = new Long(parInpVig.getIdSecuencialElementos());
                // Groups are deduplicated on the group ID alone. For example, parameters in groups
                // 7, 7 and 9 give idGrus [7, 9], and the con of the first group-7 parameter is the
                // one kept.
                if (!idGrus.contains(idGru))
                {
                	idGrus.add(idGru);
                	idCons.add(new Long(parInpVig.getIdCon()));
                } 
	        }
	        
	        // Flags de parámetros
	        Hashtable flgParInpTable  = new Hashtable();
	        
	        Vector flgParInpList = null;
	        String flgParInp = null;
	        
            // Runs once per distinct group, after every parameter in the request has been written,
            // instead of once per parameter.
            for (int i = 0; i < idGrus.size(); i++)
            {
            	// The first element of the returned vector is a Hashtable keyed by group ID. The
            	// value for this group is the flag string that is then written with
            	// updateFlgVigCar for the group and con pair.
            	flgParInpList = CenCeiComunHelper.getFlgParInpVigCar(header, (Long)idGrus.get(i), (Long)idCons.get(i));

            	// Flags de parámetros
            	flgParInpTable = (Hashtable)flgParInpList.get(0);
            	flgParInp = (String)flgParInpTable.get((Long)idGrus.get(i));
	        	CenOpeCeiGruConHelper.updateFlgVigCar(header, (Long)idGrus.get(i), (Long)idCons.get(i), flgParInp, null); 	
            }	 	        	        
	        
	        logInstance.trace(result.toString());
	        
	        // The result must be stored before the commit because getResult reads it back from the
	        // ExecuteObject afterwards.
	        object.setBusinessObject(result);
            
	        // Commit
	        object.commit();
        }
        catch(InvalidRequest ex)
        {
            // Each catch logs with a timestamp and rethrows as a CenBusinessRuleException with
            // code -100. The message text is looked up in the resource bundle under the key named
            // in that catch.
            ex.printStackTrace();
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");

			String errStrCode = "InvalidRequestXMLFormat";
			// Only this handler formats its bundle message, using _INPUT (0) as the argument. The
			// other handlers use the bundle text unchanged.
			String strMsg = String_helper.format(object.getBundleValue(errStrCode),
												new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(
				ex, _ERROR_BUSINESS_CODE, errStrCode, strMsg);            
        }
        catch(InvalidResult ex)
        {
            ex.printStackTrace();
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");

            String errStrCode = "InvalidXMLFormat";
			String strMsg = object.getBundleValue(errStrCode);
			throw Exception_helper.convertToCenBusinessRuleException(
				ex, _ERROR_BUSINESS_CODE, errStrCode, strMsg);            
        }
        catch(MissingMandatoryFieldException ex)
        {
            ex.printStackTrace();
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");

            String errStrCode = "MissingMandatoryFieldInRequestXML";
            String strMsg = object.getBundleValue(errStrCode);
			throw Exception_helper.convertToCenBusinessRuleException(
				ex, _ERROR_BUSINESS_CODE, errStrCode, strMsg);            
        }
        catch(InvalidValueFormatException ex)
        {
            ex.printStackTrace();
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");

            String errStrCode = "InvalidRequestXMLFormat";
            String strMsg = object.getBundleValue(errStrCode);
			throw Exception_helper.convertToCenBusinessRuleException(
				ex, _ERROR_BUSINESS_CODE, errStrCode, strMsg);            
        }
        catch(CenBusinessRuleException ex)
        {
            ex.printStackTrace();
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
            
            // Business-rule errors raised by the helpers are logged and rethrown unchanged, so
            // their own codes and messages reach the caller.
            throw ex;
        }
        catch(SQLException ex)
        {
            ex.printStackTrace();
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
			
            // Database errors are reported under the "InvalidXMLFormat" bundle key, the same key
            // used for an invalid result object.
            String errStrCode = "InvalidXMLFormat";
			String strMsg = object.getBundleValue(errStrCode);
			throw Exception_helper.convertToCenBusinessRuleException(
				ex, _ERROR_BUSINESS_CODE, errStrCode, strMsg);            
        }

	}
}
