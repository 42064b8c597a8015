package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopePadiBloqueos;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiBloqueosRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiBloqueosResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiBloqueosRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiBloqueosResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Inserts or updates one CENOPE_PADI_BLOQUEOS row per installation and report date, and returns
 * the row's id and optimistic lock.
 */
public class CenOpePaDiBloqueos extends CenOpeStandardService {

	
	private static final int _NUMBER = 19;
	/**
	 * Esta constante indica el tipo de parametro que es.
	 */
	private static final int _INPUT = 0;
	/**
	 * Codigo de error de negocio
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	/**
	 * Clave para registro corrupto.
	 */
	private static final String _CORRUPTED_REGISTER = "CorruptedRegister";

	

	public String toString(){
		return ObjectAnalyzer.toString(this,false,true);		
	}
	
	/**
	 * Implementa los principales estados del Workflow.
	 * En este caso se ha puesto para que el estado
	 * se ejecute correctamente.
	 * @param object objeto de ejecución del servicio.
	 * @throws CenBusinessRuleException en caso de algún error.
	 */
	public void executeBusiness(ExecuteObject object)
		throws CenBusinessRuleException {
		executeBusinessImpl(object);
	}
	
	/**
	 * Inserta o actualiza los bloqueos de cada instalación de la petición.
	 */
	 private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException{
		int intNumInstalations=0;
		final CenOpePaDiBloqueosRequestDOMImpl REQUEST =
			(CenOpePaDiBloqueosRequestDOMImpl)
			object.getRequest();
		ICenOpePaDiBloqueosResult result=null;
		ICenOpePaDiBloqueosResult.Global rsGlobal = new ICenOpePaDiBloqueosResult.Global();
		ICenOpePaDiBloqueosResult.Global.Instalacion rsInstalacion = null;
		CenopePadiBloqueos pCenopePadiBloqueos=null;
		//Creamos el objeto log
		Log logInstance = Log.getInstance();

		try {
			REQUEST.validateMandatoryFields();
			final ICenOpePaDiBloqueosRequest.Global rqGlobal = REQUEST.getGlobal();
			ICenOpePaDiBloqueosRequest.Global.Instalacion rqInstalation = null;
			intNumInstalations = rqGlobal.getInstalacionCount();
			// Installations are handled in request order. An exception ends the loop before the
			// commit, so nothing from this method is committed.
			for(int i=0;i<intNumInstalations;i++){
				pCenopePadiBloqueos = new CenopePadiBloqueos(); 
				rsInstalacion = new ICenOpePaDiBloqueosResult.Global.Instalacion (); 
				rqInstalation = rqGlobal.getInstalacion(i);
				pCenopePadiBloqueos=insertModiPaDiBlock(rqInstalation,object);
		
				rsInstalacion.setIdPadiBloqueos(pCenopePadiBloqueos.getIdPadiBloqueos());
				rsInstalacion.setOptimistLock(pCenopePadiBloqueos.getOptimistLock());
				rsGlobal.addInstalacion(rsInstalacion);
				
			}
			
			//Al acabar la ejecución del servicio se lleva a cabo un commit
			//para considerar todas las transacciones como una unidad.
			object.commit();
			result = new CenOpePaDiBloqueosResultDOMImpl();
			// The result echoes the requesting user along with the stored ids.
			result.setUser(REQUEST.getUser());
			result.setGlobal(rsGlobal);
			object.setBusinessObject(result);
						
		}catch(BusinessRuleException ex){
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "
			+"Error ["+ex.toString()+"]");			
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
			ex.getErrorDescription(),
			ex.getErrorDescription());			
		}catch (InvalidRequest e) {
			//se lanza cuando el XML no tiene un formato correcto
			final String Key = ("InvalidXMLFormat");			
			final String MESSAGE=String_helper.format(object.getBundleValue("InvalidXMLFormat"),
														new Integer(CenOpePaDiBloqueos._INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e,
												  _ERROR_BUSSINES_CODE,
												  Key,
												  MESSAGE);
		}catch (InvalidResult e) {
			//se lanza cuando el XML no tiene un formato correcto
			
			final String KEY=("InvalidXMLFormat");			
			final String MESSAGE=object.getBundleValue("InvalidXMLFormat");
			throw Exception_helper.convertToCenBusinessRuleException(e,
												  _ERROR_BUSSINES_CODE,
												  KEY,
												  MESSAGE);
		}catch (MissingMandatoryFieldException e) {
			//se lanza cuando falta algún campo obligatorio
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "
			+"Error ["+e.toString()+"]");
			

			final String KEY=("MissingMandatoryFieldInRequestXML");			
			final String MESSAGE=object.getBundleValue("MissingMandatoryFieldInRequestXML");
			throw Exception_helper.convertToCenBusinessRuleException(e,
												  _ERROR_BUSSINES_CODE,
												  KEY,
												  MESSAGE);
		}catch (InvalidValueFormatException e){			
			//se lanza cuando un campo no cumple con el formato regular
			final String KEY=("InvalidRequestXMLFormat");
			final String MESSAGE=object.getBundleValue("InvalidRequestXMLFormat");
			throw Exception_helper.convertToCenBusinessRuleException(e,
												  _ERROR_BUSSINES_CODE,
												  KEY,
												  MESSAGE);
		}catch (SQLException e){			
			//se lanza cuando hay algún problema con la bd
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "
			+"Error ["+e.toString()+"]");			
			
			final String KEY=("ErrorWhileOperatingDatabase");
			final String MESSAGE=object.getBundleValue("ErrorWhileOperatingDatabase");			
			throw Exception_helper.convertToCenBusinessRuleException(e,
												  _ERROR_BUSSINES_CODE,
												  KEY,
												  MESSAGE);
		}catch(GcgcCorruptedRegisterException e){			
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "
			+"Error ["+e.toString()+"]");			
			
			final String KEY = (_CORRUPTED_REGISTER);
			final String MESSAGE
				  = object.getBundleValue(_CORRUPTED_REGISTER);
			throw Exception_helper.convertToCenBusinessRuleException(e,
												_ERROR_BUSSINES_CODE,
												KEY,
												MESSAGE);			
		}

    }
	
	
	public Result getResult(ExecuteObject object)throws  CenBusinessRuleException{

		// Returns null if executeBusiness did not finish and set the business object.
		Result result = (Result)object.getBusinessObject();
		return (result);

	}
	
	 /**
   * Insert or update CENOPE_PADI_BLOQUEOS elements in the table.
   * @param  rqInstalation information from the request documment
   * @param  object  <CODE> ExecuteObject </CODE>   that give us information 
   * about the state of the system and other useful datas .
   * @return CenopePadiBloqueos object inserted or updated in the table.
   * @exception InvalidRequest if somone field has a wrong format
   * @exception CenBusinessRuleException
   * @exception java.sql.SQLException If there is an error in the DataBase
   * @exception GcgcCorruptedRegisterException If there is an corrupted register 
   */
  protected static CenopePadiBloqueos insertModiPaDiBlock(
    final  ICenOpePaDiBloqueosRequest.Global.Instalacion  rqInstalation,
          ExecuteObject object) throws InvalidRequest,CenBusinessRuleException,
                                       SQLException,GcgcCorruptedRegisterException {
		
	CenopePadiBloqueos pCenopePadiBloqueos=null;
    long loCodInstalacion=0;     
    boolean bIndProtegido=false;
    Date daFecHorParte=null;
    Long loOptimistLock=null;

  	loCodInstalacion=rqInstalation.getCodInstalacion();
  	bIndProtegido=rqInstalation.getIndProtegido();
  	loOptimistLock=rqInstalation.getOptimistLock();
  	daFecHorParte=rqInstalation.getFecHorParte();
  		
  	List resultado = new ArrayList();
  	
  	// Matches the installation and the report date to the second. Timestamp.toString gives
  	// yyyy-mm-dd hh:mm:ss.fffffffff, and substring(0, 19) drops the fraction, so "...12:30:45.5"
  	// is compared as "...12:30:45". The date must not be null.
  	resultado=CenopePadiBloqueos.search(object.getConnection(),
				   "COD_INSTALACION = "+loCodInstalacion+" AND FEC_HOR_PARTE = TO_DATE('"+
				   	(new Timestamp(daFecHorParte.getTime())).toString().substring(0, 19)+"','yyyy-mm-dd hh24:mi:ss') ", "");
  	

  	// Exactly one match means the existing row is updated in place.
  	if(resultado.size() ==1){
  		pCenopePadiBloqueos = new CenopePadiBloqueos();
  		pCenopePadiBloqueos=(CenopePadiBloqueos)resultado.get(0);
  		pCenopePadiBloqueos.setIndProtegido(bIndProtegido);
    	// The requesting user's id and the current time are stored as the last update.
    	pCenopePadiBloqueos.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));
		pCenopePadiBloqueos.setFecHorActExtended(new java.sql.Date((new Date()).getTime()));
		// A lock of -1 keeps the stored value. Any other value replaces it before update. The
		// request must carry a non-null lock whenever a row exists.
		if (loOptimistLock.longValue()==-1){
			pCenopePadiBloqueos.setOptimistLock(pCenopePadiBloqueos.getOptimistLock());			
		}
		else{
			pCenopePadiBloqueos.setOptimistLock(loOptimistLock);	
		}
		pCenopePadiBloqueos.update(object.getConnection());
  	}else if(resultado.size() ==0){  		
  		pCenopePadiBloqueos = new CenopePadiBloqueos();
  		pCenopePadiBloqueos.setCodInstalacion(loCodInstalacion);
  		pCenopePadiBloqueos.setFecHorParteExtended(new java.sql.Date(daFecHorParte.getTime()));
  	    pCenopePadiBloqueos.setIndProtegido(bIndProtegido);
  	    pCenopePadiBloqueos.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));
        pCenopePadiBloqueos.setFecHorActExtended(new java.sql.Date((new Date()).getTime()));
  		pCenopePadiBloqueos.newId(object.getConnection());
        pCenopePadiBloqueos.insert(object.getConnection());        
  	}else{  		
  		Log.getInstance().info("Incongruencia de datos de bbdden la tabla CENOPE_PADI_BLOQUEOS");
  	}
   
    return pCenopePadiBloqueos;
	
  }
}
