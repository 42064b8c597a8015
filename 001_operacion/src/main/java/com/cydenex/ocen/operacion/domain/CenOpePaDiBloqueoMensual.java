package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasurementHelper;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeBloqueoMensualHelper;
import com.cydenex.ocen.operacion.persistence.CenopeBloqueoMensual;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiBloqueoMensualRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiBloqueoMensualResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiBloqueoMensualRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiBloqueoMensualResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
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
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Records the monthly block state of each central in the request, then blocks or unblocks the
 * measurements of the affected elements.
 */
public class CenOpePaDiBloqueoMensual extends CenOpeStandardService {

	private final static String _INVALID_XML_FORMAT = "InvalidXMLFormat";
	private final static String _MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
	private final static String _INVALID_REQ_XML_FORMAT = "InvalidRequestXMLFormat";
	private final static String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
	private final static String _INSERT = "Insert";
	private final static String _TABLE_NAME = "CENOPE_BLOQUEO_MENSUAL";
	private static final int _ERROR_BUSSINES_CODE = -100;
	private static final String _CORRUPTED_REGISTER = "CorruptedRegister";
	/**
	 * Esta constante indica el tipo de parametro que es.
	 */
	private static final int _INPUT = 0;

	
	/**
	 * Regresa una representación legible del objeto
	 * 
	 * @return  mensaje de texto que representa al objeto.
	 */	
	public String toString(){
		return ObjectAnalyzer.toString(this,false,true);		
	}
	
	/**
	 * Genera el objeto Result de acuerdo a los resultados
	 * obtenidos en executeBusiness.
	 *
	 * @param object recibe como parametro el ExecuteObject
	 * @return Result propio para este servicio
	 */
	protected Result getResult(ExecuteObject object)
		throws CenBusinessRuleException {
		
		// The business object must implement both the result interface and Result, or the cast
		// throws ClassCastException.
		ICenOpePaDiBloqueoMensualResult result =
				(ICenOpePaDiBloqueoMensualResult)object.getBusinessObject();
		 
		 return (Result) result;
	
	}
	
	/**
	 * Implementa los principales estados del Workflow.
	 * En este caso se ha puesto para que el estado
	 * se ejecute correctamente.
	 * @param object objeto de ejecución del servicio.
	 * @throws CenBusinessRuleException en caso de algún error.
	 */
	protected void executeBusiness(ExecuteObject object)
		throws CenBusinessRuleException {
		executeBusinessImpl(object);
		
	}
	
	/**
	 * Implementa los principales estados del Workflow.
	 * Implementacion de CenOpeBloqueoMensual.
	 * @param object objeto de ejecución del servicio.
	 * @throws CenBusinessRuleException en caso de algún error.
	 */
	private static void executeBusinessImpl(ExecuteObject object)
		throws CenBusinessRuleException {

		final CenOpePaDiBloqueoMensualRequestDOMImpl REQUEST
				=
				  (CenOpePaDiBloqueoMensualRequestDOMImpl)object.getRequest();
		ICenOpePaDiBloqueoMensualResult.Central rCentral = null;
		ICenOpePaDiBloqueoMensualResult.Central.Datos rDatos = null;
		ICenOpePaDiBloqueoMensualResult result = null;
		Log logInstance = Log.getInstance();
		final String _BDIBundleClassName
		  = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";
		
		List listArgsBlock = null;
		List listArgsUnBlock = null;
		List listUnBlock = null;
		List listBlock = null;
		List listMeasures = null;
		// Starts at 1 so an entry that skips the interface call goes to the save branch. It is
		// reset per entry, so such an entry does not reuse the code left by the previous entry.
		int iResultInt = 1;
		ArrayList arrResult = new ArrayList();
		String strDesEsito = null;
		CenopeBloqueoMensual pCenopeBloqueoMensual = null;
		int intNumCentrales=0;
		
		try {

			REQUEST.validateMandatoryFields();
			rCentral = new ICenOpePaDiBloqueoMensualResult.Central();
			ICenOpePaDiBloqueoMensualRequest.Central rqCentral = REQUEST.getCentral();
			ICenOpePaDiBloqueoMensualRequest.Central.Datos  rqDatos = null;
			
			// With zero entries the loop is skipped, both lists stay empty and only an empty
			// Central is returned after the commits.
			intNumCentrales = rqCentral.getDatosCount();
			
			listUnBlock = new Vector(intNumCentrales);
			listBlock = new Vector(intNumCentrales);
			listArgsBlock = new Vector(intNumCentrales);
			listArgsUnBlock = new Vector(intNumCentrales);
			
			// A new instance is created for every entry. The id and optimistic lock are set only
			// when present. After the loop it holds the last entry's data, which setBlocked then uses.
			CenOpeBloqueosData rqBloqData = new CenOpeBloqueosData();
			final CenRqHeaderData header = new CenRqHeaderData();
			// The header shares the service connection, so the measurement helpers work in the
			// transaction committed after the block and unblock calls.
			header.setConn(object.getConnection());
			header.setUser(object.getRequest().getUser());
			header.setLanguage(object.getRequest().getLanguage());
			header.setProfile(object.getRequest().getProfile());
			header.setCountry(object.getRequest().getCountry());
			
			// Loaded with the service's locale and handed to the measurement helpers for their
			// messages.
			final ResourceBundle bundleBDI = 
				ResourceBundle.getBundle(_BDIBundleClassName,
										 object.getBundle().getLocale());

			for(int i = 0;i<intNumCentrales;i++){

				pCenopeBloqueoMensual = new CenopeBloqueoMensual();
				rqBloqData = new CenOpeBloqueosData();
				iResultInt = 1;
				strDesEsito = null;
				rDatos = new ICenOpePaDiBloqueoMensualResult.Central.Datos();
					
				rqDatos = new ICenOpePaDiBloqueoMensualRequest.Central.Datos();
				rqDatos = rqCentral.getDatos(i);
					
				if(rqDatos.getIdCenopeBloqueoMensual()!=null){
					rqBloqData.setIdCenopeBloqueoMensual(rqDatos.getIdCenopeBloqueoMensual());					
				}
				rqBloqData.setIdSecuencialElementos(rqDatos.getIdSecuencialElementos());
									
				rqBloqData.setAnno(rqDatos.getAno());
				rqBloqData.setMes(rqDatos.getMes());
				rqBloqData.setBloqImp(rqDatos.getBloqueado());
				rqBloqData.setBloqOpr(rqDatos.getBloqOpr());
				rqBloqData.setChangeB(rqDatos.getChangeB());
				rqBloqData.setChangeBOpr(rqDatos.getChangeBOpr());
											
				if(rqDatos.getOptimistLock()!=null){
					rqBloqData.setOptLockMensual(rqDatos.getOptimistLock());							
				}
						
				boolean booIsBlock = false;
						
				// Without an id the row counts as not blocked in SAP, and the object stays a fresh
				// empty instance.
				if(rqDatos.getIdCenopeBloqueoMensual()!=null){
					pCenopeBloqueoMensual =
						CenopeBloqueoMensual.read(object.getConnection(),
												  rqDatos.getIdCenopeBloqueoMensual());
					booIsBlock = pCenopeBloqueoMensual.getBloqueadoSap();							
				}
				
				// The interface is called only when a block change is requested and the stored row
				// is not already blocked in SAP.
				if(rqDatos.getChangeB() && !booIsBlock){
					arrResult = CenOpeBloqueoMensualHelper.activeInterface(rqBloqData,
																			  object);
					
					iResultInt = ((Integer)arrResult.get(0)).intValue();
					strDesEsito = (String)arrResult.get(1);							
				}			
						
				// Un resultado de 0 solo se informa; -1 o positivo guarda el bloqueo
				if(iResultInt <= 0 && iResultInt != -1){
					// Any other negative code except -1 adds nothing to the response and stores
					// nothing. Code 0 is reported with the stored id and lock. Code -2 is dropped.
					// Code -1 or 3 is saved.
					if(iResultInt == 0){
						rDatos.setIdCenopeBloqueoMensual(pCenopeBloqueoMensual.getIdCenopeBloqueoMensual());
						rDatos.setOptimistLock(pCenopeBloqueoMensual.getOptimistLock());
						
						rDatos.setCodExito(iResultInt);
						rDatos.setDesExito(strDesEsito);
						
						rCentral.addDatos(rDatos);						
					}					
				}else{
					// The interface result code is passed to the save, so it can affect what is
					// stored.
					pCenopeBloqueoMensual = 
						CenOpeBloqueoMensualHelper.insertUpdateBloqueoMensual(rqBloqData,
																			  iResultInt,
																			  object);	
							
					rDatos.setIdCenopeBloqueoMensual(pCenopeBloqueoMensual.getIdCenopeBloqueoMensual());
					rDatos.setOptimistLock(pCenopeBloqueoMensual.getOptimistLock());
							
					rDatos.setCodExito(iResultInt);
					rDatos.setDesExito(strDesEsito);
							
					rCentral.addDatos(rDatos);			
						
					// An element is blocked when the operational block is on and changed.
					// Otherwise it is unblocked only when the operational block is off and either
					// it changed or the entry was unblocked with a block change.
					if(rqDatos.getBloqOpr() && rqDatos.getChangeBOpr()){
						listArgsBlock.add(new Long(rqDatos.getIdSecuencialElementos()));
					}else if((!rqDatos.getBloqueado() && rqDatos.getChangeB() &&
						!rqDatos.getBloqOpr()) || rqDatos.getChangeBOpr()){
						if(!rqDatos.getBloqOpr()){
							listArgsUnBlock.add(new Long(rqDatos.getIdSecuencialElementos()));
						}					
					}
				}
			}
			
			// Commits the saved rows before touching measurements, so a failure in the block or
			// unblock calls does not undo them.
			object.commit();
			
			// Measurements are fetched only when ids were collected. The block state applied comes
			// from the shared request data, that is, the last entry.
			if(listArgsBlock.size()>0){
				listMeasures = CenOpeBloqueoMensualHelper.retrieveMeasures(object, listArgsBlock);
				listBlock = CenOpeBloqueoMensualHelper.setBlocked(rqBloqData, listMeasures);
				CenBdiMeasurementHelper.blockMeasurement(header, (Vector) listBlock, bundleBDI);			
			}
			
			if(listArgsUnBlock.size()>0){
				listMeasures = CenOpeBloqueoMensualHelper.retrieveMeasures(object, listArgsUnBlock);
				listUnBlock = CenOpeBloqueoMensualHelper.setBlocked(rqBloqData, listMeasures);
				CenBdiMeasurementHelper.unblockMeasurement(header, (Vector) listUnBlock, bundleBDI);			
			}
			
			//Al acabar la ejecución del servicio se lleva a cabo un commit
			//para considerar todas las transacciones como una unidad.
			header.getConn().commit();		

			result = new CenOpePaDiBloqueoMensualResultDOMImpl();
			result.setCentral(rCentral);
			object.setBusinessObject(result);
			
		}catch(BusinessRuleException ex){
			// The original description is used both as key and as message.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
			ex.getErrorDescription(),
			ex.getErrorDescription());
		}catch (InvalidRequest e) {
			//se lanza cuando el XML no tiene un formato correcto
			final String Key = ("InvalidXMLFormat");
			// The bundle message takes _INPUT (0) as its only argument.
			final String MESSAGE=String_helper.format(object.getBundleValue(_INVALID_XML_FORMAT),
														new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e,
												  _ERROR_BUSSINES_CODE,
												  Key,
												  MESSAGE);
		}catch (MissingMandatoryFieldException e) {
			//se lanza cuando falta algún campo obligatorio
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "
			+"Error ["+e.toString()+"]");
			final String KEY=("MissingMandatoryFieldInRequestXML");
			final String MESSAGE=object.getBundleValue(_MISSING_MANDATORY_FIELD);
			throw Exception_helper.convertToCenBusinessRuleException(e,
												  _ERROR_BUSSINES_CODE,
												  KEY,
												  MESSAGE);
		}catch (InvalidValueFormatException e){
			//se lanza cuando un campo no cumple con el formato regular
			final String KEY=("InvalidRequestXMLFormat");
			final String MESSAGE=object.getBundleValue(_INVALID_REQ_XML_FORMAT);
			throw Exception_helper.convertToCenBusinessRuleException(e,
												  _ERROR_BUSSINES_CODE,
												  KEY,
												  MESSAGE);
		}catch (SQLException e){
			//se lanza cuando hay algún problema con la bd
			final String strAction = _INSERT;
			logInstance.error(e.getMessage());
			final String KEY=("CantMakeTheActionInTable");
			// Every SQL failure in this service is reported as an insert on
			// CENOPE_BLOQUEO_MENSUAL, whichever statement failed.
			final String MESSAGE=String_helper.format(object.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE),
														object.getBundleValue(strAction),
														_TABLE_NAME);
			throw Exception_helper.convertToCenBusinessRuleException(e,
												  _ERROR_BUSSINES_CODE,
												  KEY,
												  MESSAGE);
		}catch(InvalidResult ex){
			Log.getInstance().error(ex.getMessage());
			final String KEY=("InvalidXMLFormat");
			final String MESSAGE=String_helper.format(object.getBundleValue(_INVALID_XML_FORMAT),
														new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(ex,
												  _ERROR_BUSSINES_CODE,
												  KEY,
												  MESSAGE);
		}catch(GcgcCorruptedRegisterException e){
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "
			+"Error ["+e.toString()+"]");
			final String KEY = (_CORRUPTED_REGISTER);
			final String MESSAGE = object.getBundleValue(_CORRUPTED_REGISTER);
			throw Exception_helper.convertToCenBusinessRuleException(e,
												_ERROR_BUSSINES_CODE,
												KEY,
												MESSAGE);
		}catch(GcqsQuerySystemException e){
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "
			+"Error ["+e.toString()+"]");
			// The key is given literally here; the other handlers use constants or literals
			// matching the bundle keys.
			final String KEY = ("ErrorWhileExecutingMethod");
			final String MESSAGE = String_helper.format(object.getBundleValue("ErrorWhileExecutingMethod"),
														new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e,
												_ERROR_BUSSINES_CODE,
												KEY,
												MESSAGE);
		}
	}
}
