package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenopePtccFirmasHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePtccFirmasData;
import com.cydenex.ocen.operacion.persistence.CenOpePtccHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccFirmasCm;
import com.cydenex.ocen.operacion.servlets.CenOpePtccFirmasCyMAltaModRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccFirmasCyMAltaModResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccFirmasCyMAltaModRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccFirmasCyMAltaModResult;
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

import java.sql.SQLException;

/**
 * Da de alta o modifica las firmas de una condición de medios, acepta dos modos
 * insertar o actualizar.
 */

public class CenOpePtccFirmasCyMAltaMod extends CenOpeStandardService {

	
	//definimos los modos, Insertar y Actualizar
	private static final String MODE_A = "A";				//Insert
	private static final String MODE_M = "M";				//Update
	public static final String NAME_CLASS = "com.cydenex.ocen.operacion.domain.CenopePtccFirmasCyMAltaMod";
	private static final int _ERROR_BUSSINES_CODE = -100;
	private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
	private static final String _ERROR_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
	private static final String _INVALID_REQUEST = "InvalidRequestXMLFormat";
	private static final String _REGISTER_MODIFIED = "RegisterWasModified";
	private static final String _ERROR_DB = "ErrorWhileOperatingDatabase";
	
	/**
	* Obtener información sobre ésta clase
	* 
	* @return String  La información que fué desplegada
	*/
	public String toString() {
	return ObjectAnalyzer.toString (this, false, true);
	}
	
	
	/**
	* Método general llamado por el Framework 
	* para desempeñar el envió de los datos, necesarios para la llamada a 
	* Reglas de Negocio 
	* 
	* @param object Un objeto Execute Object que tiene información
	* acerca del collabore
	* @throws CenBusinessRuleException 
	*/
	protected void executeBusiness (ExecuteObject object)
			throws CenBusinessRuleException {
		executeBusinessImpl (object);
	}

	
	/**
	* En el cuál se implementan todas las reglas de Negocio 
	* 
	* @param object Un objeto Execute Object que tiene información
	* acerca del collabore
	* @throws CenBusinessRuleException 
	*/
	private void executeBusinessImpl (ExecuteObject object)
	
			throws CenBusinessRuleException {
		
		// Obtenemos el request para acceder al XML
		CenOpePtccFirmasCyMAltaModRequestDOMImpl rq =
				(CenOpePtccFirmasCyMAltaModRequestDOMImpl)object.getRequest();
		
		ICenOpePtccFirmasCyMAltaModResult result = null;
		
		//obtenemos el tablet, para poder guardarlo
		String strTablet = "";
		try {			
			//Indica el inicio del método en el log
			Log.getInstance().trace("START method CenOpePtccFirmasCyMAltaMod");
			
			//INICIO->Impresión del XML
			String strXml = CenopePtccFirmasHelper.printXMLEntry (rq.getDocument ());
			Log.getInstance().trace("*** XML INPUT: " + strXml + " ***");
			//FIN->Impresión del XML
				
			//Validar que el XML contenga los campos obligatorios
			rq.validateMandatoryFields ();
			
			//Crear los datos de cabecera
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(),object.getConnection());
			header.setErrBundle(object.getBundle());
				
			//Creamos el result
			result = new CenOpePtccFirmasCyMAltaModResultDOMImpl();
			//leemos el identificador de la condición de medios
			long lIdCondMedios = rq.getIdCondMedios();
		
			//verificar si existe el tablet en el xml del Request		
			if (rq.existsTablet()){
				strTablet = rq.getTablet();
			}
			//Verificar que no esté bloqueado por ingeniería 
			//el estado de esta condición de medios no esté en ingeniería 
			//(CEN_OPE_PTCC_CABECERA.IND_MOBILE = 0)
			CenOpePtccHelper.checkCyMIngenMobile(lIdCondMedios, header);
			
			Log.getInstance().trace("La CyM no se encuentra bloqueada. IND_MOBILE = 0.");
			
			//crear las firmas 		
			if(rq.existsListFirmas()){
				//generar las firmas, depende del mode que nos manden
				long lNumVersion = CenopePtccFirmasHelper.getNextNumVersionCm(
						header, lIdCondMedios);
				Log.getInstance().trace("@NUM.VERSION = "+ lNumVersion);
				// A single version row is inserted per request, and its id is passed to every
				// signature insert or update below.
				long lIdFirmaVersion = CenopePtccFirmasHelper.insertFirmasVersionCm (header, lIdCondMedios,
						strTablet, NAME_CLASS, lNumVersion);
				// Declaramos la lista de las firmas
				ICenOpePtccFirmasCyMAltaModResult.ListFirmas listFirmasResult = null;  
				//creamos la lista de las firmas
				listFirmasResult = new ICenOpePtccFirmasCyMAltaModResult.ListFirmas();
				//verificar cada una de las firmas
				for (int i = 0; i < rq.getListFirmas().getFirmaCount(); i ++){
					CenopePtccFirmasCm pFirma = null;
					ICenOpePtccFirmasCyMAltaModRequest.ListFirmas.Firma firma = rq.getListFirmas().getFirma(i);
					//creamos la firma que nos devolveran en el result
					ICenOpePtccFirmasCyMAltaModResult.ListFirmas.Firma firmaResult = null;
					firmaResult = new ICenOpePtccFirmasCyMAltaModResult.ListFirmas.Firma();
					CenOpePtccFirmasData firmaData = new CenOpePtccFirmasData(firma, lIdCondMedios, NAME_CLASS, lNumVersion, strTablet);
					// Mode "A" goes to the insert helper and "M" to the update helper. Both
					// receive the same version id.
					if(firma.getModo().equals(MODE_A)){
						pFirma = CenopePtccFirmasHelper.insertFirmaAndHcoCm(header, firmaData, lIdFirmaVersion);
					}else if(firma.getModo().equals(MODE_M)){
						pFirma = CenopePtccFirmasHelper.updateFirmaAndHcoCm(header, firmaData,lIdFirmaVersion);
					}
					// Each result entry carries the id, optimistic-lock value and config id of the
					// stored signature, in request order.
					firmaResult.setIdFirmas(pFirma.getIdFirmasCm());
					firmaResult.setOptimistLock(pFirma.getOptimistLock());
					firmaResult.setIdFirmasConfig(pFirma.getIdFirmasConfig());
					listFirmasResult.addFirma(firmaResult);
				}
				result.setListFirmas(listFirmasResult);
			}
			// One commit covers the version row and every signature, so a failure on any signature
			// leaves the whole request uncommitted.
			header.getConn().commit ();
			object.setBusinessObject (result);	
			Log.getInstance().trace("END method CenOpePtccFirmasCyMAltaMod");
		
		} catch (SQLException e) {		
			String key = _ERROR_DB;
			String message = object.getBundleValue(key);
				
			object.rollback();
	        throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		} catch (BusinessRuleException e){
			// The error description is used as both key and message, with no bundle lookup.
			throw new CenBusinessRuleException (_ERROR_BUSSINES_CODE,
					 e.getErrorDescription(), e.getErrorDescription());
		} catch (InvalidRequest e) {
			String key = _INVALID_XML_FORMAT;
			String message = object.getBundleValue(key);
				
			object.rollback();
	        throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		} catch (MissingMandatoryFieldException e) {		
			String key = _ERROR_MANDATORY_FIELD;
			String message = object.getBundleValue(key);
			
			object.rollback();
	        throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		} 
		catch (InvalidValueFormatException e) {		
			String key = _INVALID_REQUEST;
			String message = object.getBundleValue(key);
				
			object.rollback();
	        throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		} catch (GcqsQuerySystemException e) {
			// Query-system errors share the database error key with SQLException.
			String key = _ERROR_DB;
			String message = object.getBundleValue(key);
				
			object.rollback();
	        throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		}  catch (InvalidResult e) {
			String key = _INVALID_XML_FORMAT;
			String message = object.getBundleValue(key);
			
			object.rollback();
	        throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);					
		}
		catch (GcgcCorruptedRegisterException e) {
			// A corrupted register is reported under the RegisterWasModified key, not
			// CorruptedRegister.
			String key = _REGISTER_MODIFIED;
			String message = object.getBundleValue(key); 

			object.rollback();
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		}
		finally{
			// Runs on every exit, also after the commit above, and rolls back whatever is still
			// pending on the connection. This is the only rollback on the BusinessRuleException
			// path.
			try {
				if(object.getConnection()!= null){
	    			object.getConnection().rollback();
				}
	    	} catch (SQLException e1) {
				// A failed rollback is only printed, so it never replaces the exception already
				// being thrown.
				e1.printStackTrace();
			}
		}
	}
	

	
	/** 
	* Obtiene los datos en un objeto correspondiente al XML Respuesta
	* 
	* @param object Un objeto Execute Object que tiene información
	* acerca del collabore
	*/	
	protected Result getResult (ExecuteObject object)
			throws CenBusinessRuleException {
		// Returns what executeBusinessImpl stored after the commit. The stored result must
		// implement Result for this cast to hold.
		Result result = (Result) object.getBusinessObject();
		return  result;
	} 

}
