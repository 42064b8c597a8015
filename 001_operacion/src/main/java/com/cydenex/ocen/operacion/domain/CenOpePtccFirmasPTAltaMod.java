package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenopePtccFirmasHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePtccFirmasData;
import com.cydenex.ocen.operacion.persistence.CenOpePtccHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccFirmas;
import com.cydenex.ocen.operacion.persistence.CenopePtccFirmasEstados;
import com.cydenex.ocen.operacion.persistence.CenopePtccPermTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopePtccRelEstados;
import com.cydenex.ocen.operacion.servlets.CenOpePtccFirmasPTAltaModRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccFirmasPTAltaModResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccFirmasPTAltaModRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccFirmasPTAltaModResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * Handles a signature screen for one work permit (PT). It records one new version row, then
 * inserts or updates each signature under that version. It may also move the PT to a new state
 * automatically. Everything is committed in one step at the end.
 */
public class CenOpePtccFirmasPTAltaMod extends CenOpeStandardService  {
	
	private final static String MODE_A = "A";
	private final static String MODE_M = "M";

	/**Nombre de la clase*/
	public final static String NAME_CLASS = "com.cydenex.ocen.operacion.domain.CenopePtccFirmasPTAltaMod";

	/**Error funcional*/
	private static final int _ERROR_BUSSINES_CODE = -100;
	
	/**Mensaje que se muestra cuando el formato XML es invalido*/
	private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
	/**Mensaje que se muestra cuando un campo obligatorio esta vacio*/
	private static final String _ERROR_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
	/**Mensaje que se muestra cuando hay un error en alguno de los campos*/
	private static final String _INVALID_REQUEST = "InvalidRequestXMLFormat";
	/**Mensaje que se muestra cuando y registro fue previamente modificado*/
	private static final String _REGISTER_MODIFIED = "RegisterWasModified";
	/**Mensaje que se muestra cuando se produce un error SQL*/
	private static final String _ERROR_DB = "ErrorWhileOperatingDatabase";


	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		
		return ObjectAnalyzer.toString(this, false, true);
	}

	
	protected void executeBusiness(ExecuteObject object)
		throws CenBusinessRuleException{
		executeBusinessImpl(object);
	}

	/**
	 * @param object
	 * @throws CenBusinessRuleException	
	 */
	private void executeBusinessImpl(ExecuteObject object)
		throws CenBusinessRuleException{
		
		CenOpePtccFirmasPTAltaModRequestDOMImpl rq = (CenOpePtccFirmasPTAltaModRequestDOMImpl)object.getRequest();
		
		ICenOpePtccFirmasPTAltaModResult result = null;
		// Stays empty when the request has no tablet, and that empty value is what gets stored
		// with the version and each signature.
		String strTablet = "";
		String strErrorChangeStatus = "";
		// The second value keeps the last non-zero state produced by any signature, so a later
		// signature with no transition does not reset it to 0.
		long lIdEstadoPT = 0, lIdEstadoPtReturn = 0;
		

	    try{
	        Log.getInstance().trace("START method " + "CenOpePtccFirmasPTAltaMod");
	

	        //Escritura en el log del XML de entrada
	        String strXml = CenopePtccFirmasHelper.printXMLEntry(rq.getDocument());
			Log.getInstance().trace("*** XML INPUT: " + strXml + " ***");

			// validamos los campos obligatorios
			rq.validateMandatoryFields();
			
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection());
			header.setErrBundle(object.getBundle());
			
			// factoria para crear el resultado
			result = new CenOpePtccFirmasPTAltaModResultDOMImpl();
			
			//Si el tablet esta informado, obtenemos el valor
			long lIdPermTrabajo = rq.getIdPermTrabajo();
			if(rq.existsTablet()){
				strTablet = rq.getTablet();
			}
			
			// Consultamos el IND_MOBILE para ese PT
			// Si el IND_MOBILE es 1 es porque el PT se encuentra bloqueado, no es posible bloquearlo
			if(!rq.existsTablet()){
				// The IND_MOBILE check runs only when no tablet is sent. A request that carries a
				// tablet skips it.
				CenOpePtccHelper.checkIngenMobile(lIdPermTrabajo, header);
			}
			
			Log.getInstance().trace("El PT no se encuentra bloqueado. IND_MOBILE = 0.");
			
			//Comprobamos si existe algun ID de firma para la pantalla
			if (rq.existsListFirmas()){
				
				// Obtenemos el siguiente valor disponible de @NUM.VERSION de la tabla CENOPE_PTCC_FIRMAS
				long lNumVersion = CenopePtccFirmasHelper.getNextNumVersion(header, lIdPermTrabajo);
				// One version number serves the whole request: the version row and every signature
				// in the list share it.
				Log.getInstance().trace("@NUM.VERSION = " + lNumVersion);
				
				//insertamos un registro en la tabla CENOPE_PTCC_FIRMAS_VERSION
				long lIdFirmaVersion = CenopePtccFirmasHelper.insertFirmasVersion(header, lIdPermTrabajo, 
																				  strTablet, NAME_CLASS,lNumVersion);
				ICenOpePtccFirmasPTAltaModResult.ListFirmas listFirmasResult = new ICenOpePtccFirmasPTAltaModResult.ListFirmas();  
				
				/*
	            * ----------------------------------------------------------------------------------------------
	            * --                 LIST FIRMAS                                                             --
	            * ----------------------------------------------------------------------------------------------
				*/
				for (int i = 0; i < rq.getListFirmas().getFirmaCount(); i++){
					
					CenopePtccFirmas pFirma = null;
					ICenOpePtccFirmasPTAltaModRequest.ListFirmas.Firma firma = rq.getListFirmas().getFirma(i);
					ICenOpePtccFirmasPTAltaModResult.ListFirmas.Firma firmaResult = new ICenOpePtccFirmasPTAltaModResult.ListFirmas.Firma();  
					
					// Each signature's data carries the same version number and tablet value as
					// the version row.
					CenOpePtccFirmasData firmaData = new CenOpePtccFirmasData(firma, lIdPermTrabajo, NAME_CLASS, lNumVersion, strTablet);
					
					//comprobamos si el modo es ALTA
					if(firma.getModo().equals(MODE_A)){
						pFirma = CenopePtccFirmasHelper.insertFirmaAndHco(header, firmaData, lIdFirmaVersion);
					}
					// el modo es MODIFICACION
					else if (firma.getModo().equals(MODE_M)){
						pFirma = CenopePtccFirmasHelper.updateFirmaAndHco(header, firmaData, lIdFirmaVersion);
					}

	            	
					
					// Only signatures marked as actually signed can trigger an automatic state
					// change.
					if (firmaData.isRealizaFirma()){
						//Llamamos al cambio de estado automatico
						try{
		            		// A failure in the state change is caught here so the signature rows
		            		// are still committed. Only the message of the last failure is kept
		            		// for the result.
		            		lIdEstadoPT = changeState(lIdPermTrabajo, pFirma, header);
		            	}catch(Exception excep){
		            		strErrorChangeStatus = excep.getMessage();
		            	}
	            		
						//SOLO en el caso que sea diferente de 0 el ID_ESTADO_ACTUAL
						//A todas las firmas
	            		if (lIdEstadoPT != 0)
		            		lIdEstadoPtReturn = lIdEstadoPT;
					}
					
					
					//Cargamos los datos de salida con los datos del resultado
					firmaResult.setIdFirmas(pFirma.getIdFirmas());
					firmaResult.setOptimistLock(pFirma.getOptimistLock());
					firmaResult.setIdFirmasConfig(pFirma.getIdFirmasConfig());
					//Metemos el Firma en la lista
					listFirmasResult.addFirma(firmaResult);
					
				}

				//Cargamos los datos de salida con los datos e lista de firmas
				result.setListFirmas(listFirmasResult);
				// Holds the state from the last signature that applied a transition, or 0 if none
				// did.
				result.setIdEstadoActualPT(lIdEstadoPtReturn);
				// An empty string means no state change failed.
				result.setErrorChangeState(strErrorChangeStatus);
				
			}//fin IF list de firmas 
			
			//Realizamos el commit y devolvemos el resultado
            header.getConn().commit();
            
            // Without a signature list the result is still returned and the commit still runs, but
            // no list, state or error is set.
            object.setBusinessObject(result);
	
	        Log.getInstance().trace("END method " + "CenOpePtccFirmasPTAltaMod");
    
	     }catch(SQLException e){
	        // The SQL and query failures map to the database message key. Format problems map to
	        // the XML keys. A version clash maps to the modified-record key.
	        String key = _ERROR_DB;
	        String message =  object.getBundleValue(key);
	        object.rollback();
	        throw Exception_helper.convertToCenBusinessRuleException(
	                e,
	                _ERROR_BUSSINES_CODE,
	                key,
	                message);
	    }catch(BusinessRuleException e){
	        // This path does no explicit rollback. The rollback in the finally block discards the
	        // uncommitted work.
	        throw new CenBusinessRuleException(
	                _ERROR_BUSSINES_CODE,
	                e.getErrorDescription(),
	                e.getErrorDescription());
	    }catch(InvalidRequest e){
	        String key = _INVALID_XML_FORMAT;
	        String message =  object.getBundleValue(key);
	        object.rollback();
	        throw Exception_helper.convertToCenBusinessRuleException(
	                e,
	                _ERROR_BUSSINES_CODE,
	                key,
	                message);
	    }catch(MissingMandatoryFieldException e){
	        String key = _ERROR_MANDATORY_FIELD;
	        String message =  object.getBundleValue(key);
	        object.rollback();
	        throw Exception_helper.convertToCenBusinessRuleException(
	                e,
	                _ERROR_BUSSINES_CODE,
	                key,
	                message);
	    }catch(InvalidValueFormatException e){
	        String key = _INVALID_REQUEST;
	        String message =  object.getBundleValue(key);
	        object.rollback();
	        throw Exception_helper.convertToCenBusinessRuleException(
	                e,
	                _ERROR_BUSSINES_CODE,
	                key,
	                message);
	    }catch(GcqsQuerySystemException e){
	        String key = _ERROR_DB;
	        String message =  object.getBundleValue(key);
	        object.rollback();
	        throw Exception_helper.convertToCenBusinessRuleException(
	                e,
	                _ERROR_BUSSINES_CODE,
	                key,
	                message);
	     }catch(InvalidResult e){
	         String key = _INVALID_XML_FORMAT;
	         String message =  object.getBundleValue(key);
	         object.rollback();
	         throw Exception_helper.convertToCenBusinessRuleException(
	                 e,
	                 _ERROR_BUSSINES_CODE,
	                 key,
	                 message);
	     }catch(GcgcCorruptedRegisterException e){
	         String key = _REGISTER_MODIFIED;
	         String message =  object.getBundleValue(key);
	         object.rollback();
	         throw Exception_helper.convertToCenBusinessRuleException(
	                 e,
	                 _ERROR_BUSSINES_CODE,
	                 key,
	                 message);
	      }finally{
	        // Runs on every exit. After a successful commit there is nothing left to undo. On any
	        // failure, including unchecked exceptions, it discards whatever was not committed.
	        try{
	            if ( object.getConnection() != null )
	                object.getConnection().rollback();
	        }catch(SQLException e){
	            // A failing rollback is only printed, so it never replaces the exception already
	            // in flight.
	            e.printStackTrace();
	        }
	    }//end try

	}
	

	/**
	 * Cambio de estado automatico
	 * @param lIdPermTrabajo
	 * @param pFirma
	 * @param header
	 * @return
	 * @throws SQLException
	 * @throws RemoteException
	 * @throws InvalidRequest
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 * @throws BusinessRuleException
	 * @throws InvalidResult
	 * @throws ParseException
	 */
	private long changeState(long lIdPermTrabajo, CenopePtccFirmas pFirma, 
                             CenOpeRqHeaderData header)
									throws SQLException, RemoteException, 
										   InvalidRequest, GcgcCorruptedRegisterException, 
										   GcqsQuerySystemException, BusinessRuleException, 
										   InvalidResult, ParseException{
		
		//1) Llamamos a la tabla CENOPE_PTCC_FIRMAS_ESTADOS para saber si el IDFIRMA_CONFIG tiene 
		//   asociado algun cambio de estado automatico
		long lIdEstado = 0;
		
		// Finds the automatic transitions configured for this signature's config id. If there are
		// no rows, the method returns 0 without reading the PT.
		List listFirmaEstado = CenopePtccFirmasEstados.search(header.getConn(), 
															  "ID_FIRMAS_CONFIG = "+pFirma.getIdFirmasConfig(),
															  "");
		
		if (!listFirmaEstado.isEmpty()){
			
			// The PT is read once, before the loop. Every configured transition is checked against
			// this same state and lock value, even after an earlier one in the loop has changed
			// the PT.
			CenopePtccPermTrabajo pPT = CenopePtccPermTrabajo.read(header.getConn(), lIdPermTrabajo);
			
			for (int j=0; j< listFirmaEstado.size(); j++){
				
				CenopePtccFirmasEstados pFirmaEstado = (CenopePtccFirmasEstados) listFirmaEstado.get(j);	
				
				//2) Comprobamos si el campo ID_RELESTADOS es un nulo o no. Si contiene el valor proseguimos
				if(!pFirmaEstado.isNullIdRelEstados()){
					
					// 3) Recuperamos los estados origen y destino para el ID que hemos cargado 
					//    en el campo ID_RELESTADOS
					CenopePtccRelEstados pRelEstados = CenopePtccRelEstados.read(header.getConn(), 
															 		 			 pFirmaEstado.getIdRelEstados()); 
					
					// 4)Para cada relacion de estados comprobamos si el PT se encuentra en un estado origen.
					if(pRelEstados != null){
						
						Log.getInstance().trace("CAMBIO DE ESTADO AUTOMÁTICO");
						Log.getInstance().trace("Estado Origen = " + pRelEstados.getIdEstadoPadre());
						Log.getInstance().trace("Estado Destino = " + pRelEstados.getIdEstado());
						
						// A transition applies only when the PT is currently in its origin state.
						// Otherwise nothing is changed and the state is just logged.
						if (pPT.getIdEstado() == pRelEstados.getIdEstadoPadre()){
							
							CenOpePtccCambioEstadoData rqCambEstData = new CenOpePtccCambioEstadoData();
							
							// Cargamos el objeto con los datos para realizar el cambio
							rqCambEstData.setIdPermTrabajo(lIdPermTrabajo);
							rqCambEstData.setIdEstado(pRelEstados.getIdEstado());
							rqCambEstData.setFechaCambio(new Date());
							rqCambEstData.setCodUsuCambio(header.getUser().getId());
							rqCambEstData.setComentario(header.getErrBundle().getString("PtccFirmaCambioEstadoAuto"));
							// Passes the lock value taken from the PT read above.
							rqCambEstData.setOptimistLock(pPT.getOptimistLock());
							rqCambEstData.setObservaciones(null);
							rqCambEstData.setHeader(header);
							// The change runs on the request's connection, so it belongs to the
							// caller's transaction.
							CenOpePtccHelper.ptccChangeState(header.getConn(), header.getErrBundle(), rqCambEstData, false, false);	
							
							//ID_ESTADO a devolver (si es diferente de 0
							lIdEstado = pRelEstados.getIdEstado();
							
						} else {
							Log.getInstance().trace("El PT no se encuentra en el estado ORIGEN de la transición que tiene configurada.");
							Log.getInstance().trace("ESTADO ACTUAL PT = " + pPT.getIdEstado());
						}
						
					}else {
						// 5)La relacion de estados configurada no existe, no realizamos el cambio de estado
						Log.getInstance().trace("No existe el cambio de estado en la tabla CENOPE_PTCC_REL_ESTADOS");
						Log.getInstance().trace("ID_RELESTADOS = " + pFirmaEstado.getIdRelEstados());
					}
					
				}

			}
		}
		
		// Returns the destination of the last transition applied, or 0 when none applied.
		return lIdEstado;
	}
	
	
	
	protected Result getResult(ExecuteObject object)
	throws CenBusinessRuleException{
	    // This is the object stored by executeBusinessImpl. It stays unset if processing failed
	    // before that point.
	    Result result = (Result) object.getBusinessObject();

	    return result;
	}

}
