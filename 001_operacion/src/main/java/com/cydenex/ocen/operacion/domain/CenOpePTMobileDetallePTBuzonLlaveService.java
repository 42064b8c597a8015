/*
 * Answers two mobile lookups for a PT: the buzones of its central together with the generic PTs
 * linked to it, and the free candados of a buzón, plus those of a generic PT's buzón when one is
 * given. executeBusiness picks the lookup from the request's method name and stores the built
 * result in the ExecuteObject, where getResult reads it back. Both lookups take the PT's element
 * code, resolve its central through CenOpePtccHelper.obtainCentral and run a named query through
 * CenOpeQuerySystemHelper, whose returned list holds the rows as its first element.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.persistence.CenOpePtccHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccBuzonAsig;
import com.cydenex.ocen.operacion.persistence.CenopePtccPermTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopePtccRelPermisos;
import com.cydenex.ocen.operacion.servlets.CenOpePTMobileDetallePTBuzonLlavesRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePTMobileDetallePTBuzonLlavesResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePTMobileDetallePTBuzonesRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePTMobileDetallePTBuzonesResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePTMobileDetallePTBuzonLlavesResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePTMobileDetallePTBuzonesResult;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.util.log.Log;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

public class CenOpePTMobileDetallePTBuzonLlaveService extends CenOpeStandardService {
	private final Log logInstance = Log.getInstance();
	
	/**
	 * Compared with equals against the request's method name, so the match is exact and
	 * case-sensitive.
	 */
	private static final String _METHOD_BUZONES="CenOpePTMobileDetallePTBuzones";
	private static final String _METHOD_LLAVES="CenOpePTMobileDetallePTLlaves";
	
	/**
	 * The result is not returned here; it travels in the ExecuteObject's business object, which
	 * getResult later returns.
	 */
	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		executeBusinessImpl(object);

	}

	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
		Method method = null;
		String methodName = null;
		// se declara un requests generico quedara almacenado el request del
		// metodo invocado
		Request request = null;
		// Se declaran los objetos result
		Result result =   (Result) object.getBusinessObject();
		try{
			
			// Recoger datos y prepara estructuras
			request = object.getRequest();
			method = object.getRequest().getMethod();
			methodName = method.getMethodName();
			// The header carries the request, the connection and the error bundle, so the helpers
			// and queries below can run SQL and build localized errors.
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection());
			header.setErrBundle(object.getBundle());
			object.getBundle();
			logInstance.info("START method " + methodName);

			// Validacion de que metodo se pide
			if (methodName.equals(_METHOD_BUZONES)) {
				result = cenOpePTMobileGetPtBuzones(request, header);
			}else if(methodName.equals(_METHOD_LLAVES)) {
				result = cenOpePTMobileGetPtLlaves(request, header);
			}
			// If the method name matches neither constant, result is still the business object
			// read at the start, and it gets the user and method set and is stored back unchanged.
			result.setUser(object.getRequest().getUser());
			result.setMethod(method);
			// Log end method
			logInstance.info("END method " + methodName);
			object.setBusinessObject(result);
		} catch (MissingMandatoryFieldException e) {
			// Each checked failure, including the NumberFormatException that parsing row ids can
			// raise, is turned into a CenBusinessRuleException with the localized bundle;
			// BusinessRuleException at the end is converted without the bundle.
			throw CenOpeTreatExceptions.getBusinessRuleException(e,object.getBundle());
		} catch (InvalidValueFormatException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e,object.getBundle());
		} catch (InvalidRequest e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e,object.getBundle());
		} catch (NumberFormatException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e,object.getBundle());
		} catch (InvalidResult e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e,object.getBundle());
		} catch (BusinessRuleException be) {
			throw CenOpeTreatExceptions.getBusinessRuleException(be);
		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e,object.getBundle());
		}
	
	}

	/**
	 * Returns an empty result, with neither detail section set, when no PT exists for the
	 * requested id; otherwise both sections are set, even if they hold no entries.
	 */
	private ResultDOMImpl cenOpePTMobileGetPtBuzones(Request rq, CenOpeRqHeaderData header)  throws MissingMandatoryFieldException, InvalidValueFormatException, InvalidRequest, java.sql.SQLException, CenBusinessRuleException, InvalidResult {
		CenOpePTMobileDetallePTBuzonesRequestDOMImpl request = null;
		CenOpePTMobileDetallePTBuzonesResultDOMImpl result = new CenOpePTMobileDetallePTBuzonesResultDOMImpl();
		ICenOpePTMobileDetallePTBuzonesResult.DetalleBuzones rDetalleBuzones = new ICenOpePTMobileDetallePTBuzonesResult.DetalleBuzones();
		ICenOpePTMobileDetallePTBuzonesResult.DetallePtsGenericos rDetalleGenericos = new ICenOpePTMobileDetallePTBuzonesResult.DetallePtsGenericos();
		ICenOpePTMobileDetallePTBuzonesResult.DetallePtsGenericos.ListPtsGenericos rListPtsGenericos = null;
		ICenOpePTMobileDetallePTBuzonesResult.DetalleBuzones.ListBuzones rListBuzones = null;
		CenopePtccPermTrabajo pPtccPermTrabajo = null;
		// The buzón query takes a single row with a single value: the central resolved from the
		// PT's element code.
		Object[][] obQueryValue = new Object[1][1];
		List query = null;
		List lBuzones = null;
		Iterator iterator = null;

		// Obtenemos el request y validamos los datos mandatorios.
		request = (CenOpePTMobileDetallePTBuzonesRequestDOMImpl) rq;
		request.validateMandatoryFields();
		// Extraemos el parametro de entrada del request
		long lIdPt =request.getIdPt();

		//Se obtiene los datos del pt
		pPtccPermTrabajo=CenopePtccPermTrabajo.read(header.getConn(), lIdPt);		
		if(null != pPtccPermTrabajo){
			// Se obtiene la central
			long lCentral = CenOpePtccHelper.obtainCentral(new Long(pPtccPermTrabajo.getCodElemento()), header);
			//llamada a la query que nos devolvera los datos
			obQueryValue[0][0]=lCentral;			
			// A null return leaves the buzones section empty; otherwise each row is an Object[] of
			// which column 0 is the id, column 2 the code shown as description and column 3 is
			// tested for null.
			lBuzones = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, "CENOPE_MET_GET_MAIL_BOX_BY_NODE", header);
			if (lBuzones != null) {
				query = (List) lBuzones.get(0);
				iterator = query.iterator();
				while (iterator.hasNext()) {
					Object[] datosBuzon = (Object[]) iterator.next();
					// Parsed through toString so any numeric column type works; a row {"15", x,
					// "B-01", null} gives a ListBuzones entry with id 15 and description "B-01".
					long lIdBuzon = new Long(datosBuzon[0].toString()).longValue();
					String strCodBuzon = datosBuzon[2].toString();
					
					// Comprobamos si no tiene asignado un PT no Genérico, si lo tiene no se muestra en el listado
					if (null == datosBuzon[3]) {
						// Creamos listBuzones 
						rListBuzones = new ICenOpePTMobileDetallePTBuzonesResult.DetalleBuzones.ListBuzones();
						// Informamos los datos del buzon 
						rListBuzones.setIdBuzon(lIdBuzon);
						rListBuzones.setDescBuzon(strCodBuzon);
						// agregamos el buzon 
						rDetalleBuzones.addListBuzones(rListBuzones);
					}
				}				
			}
			//procesamiento de los pts genericos 
			//comprobamos que sea genérico o no
			if (!pPtccPermTrabajo.getGenerico()){
				// Runs only for a non-generic PT; a generic PT gets an empty generic section.
				List vList=null;
				CenopePtccRelPermisos ptccRelPermisos=null;
				//Se trata de un NO-genérico		
				//Se buscan los PT Genericos que tiene asociados
				vList=CenopePtccRelPermisos.search(header.getConn(), "ID_PERM_TRABAJO = "+lIdPt,null);
				for (int i=0;i<vList.size();i++){
					ptccRelPermisos=(CenopePtccRelPermisos) vList.get(i);
					// The variable is reused here, so from this point it no longer holds the
					// requested PT; relations whose associated PT cannot be read are skipped.
					pPtccPermTrabajo=CenopePtccPermTrabajo.read(header.getConn(), ptccRelPermisos.getIdPermTrAsoc());
					if(null != pPtccPermTrabajo){
						rListPtsGenericos = new ICenOpePTMobileDetallePTBuzonesResult.DetallePtsGenericos.ListPtsGenericos();
						rListPtsGenericos.setIdPt(pPtccPermTrabajo.getIdPermTrabajo());
						rListPtsGenericos.setCodPt(pPtccPermTrabajo.getCodPermTrabajo());	
						rDetalleGenericos.addListPtsGenericos(rListPtsGenericos);					
					}
				}				
			}
			result.setDetalleBuzones(rDetalleBuzones);
			result.setDetallePtsGenericos(rDetalleGenericos);
		}
		return result;
	}	
	
	/**
	 * The two parts are independent: the buzón keys are filled only when the main PT exists, while
	 * the generic keys depend only on the optional generic PT id and whether that PT exists.
	 */
	private ResultDOMImpl cenOpePTMobileGetPtLlaves(Request rq, CenOpeRqHeaderData header)  throws MissingMandatoryFieldException, InvalidValueFormatException, InvalidResult, InvalidRequest, java.sql.SQLException, CenBusinessRuleException {
		CenOpePTMobileDetallePTBuzonLlavesRequestDOMImpl request = null;
		CenOpePTMobileDetallePTBuzonLlavesResultDOMImpl result =  new CenOpePTMobileDetallePTBuzonLlavesResultDOMImpl();
		ICenOpePTMobileDetallePTBuzonLlavesResult.DetalleLlaves rDetalleLlaves=new  ICenOpePTMobileDetallePTBuzonLlavesResult.DetalleLlaves();
		ICenOpePTMobileDetallePTBuzonLlavesResult.DetalleLlavesGenerico.ListLlaves rListLlavesGenerico = null;
		ICenOpePTMobileDetallePTBuzonLlavesResult.DetalleLlavesGenerico rDetalleLlavesGenerico=new ICenOpePTMobileDetallePTBuzonLlavesResult.DetalleLlavesGenerico(); 
		List query = null;
		List lLlaves = null;
		Iterator iterator =null;
		CenopePtccPermTrabajo pPtccPermTrabajo = null;
		List vList=null;
		List lLlavesGenericas = null;
		CenopePtccBuzonAsig pCenopePtccBuzonAsig =null;
		
		// Obtenemos el request y validamos los datos mandatorios.
		request = (CenOpePTMobileDetallePTBuzonLlavesRequestDOMImpl) rq;
		request.validateMandatoryFields();
		
		//Extraemos los parámetros de entrada	
		long lIdPt =request.getIdPt();
		//Se obtiene los datos del pt
		pPtccPermTrabajo=CenopePtccPermTrabajo.read(header.getConn(), lIdPt);
		if(null != pPtccPermTrabajo){
			// Se obtienen los candados libres del buzon
			lLlaves = getCandadosLibresByBuzon(header ,request.getIdBuzon(), pPtccPermTrabajo.getCodElemento());
			// Rows from the candados query carry the id in column 0 and the code in column 1.
			if(lLlaves !=null){
				query = (List)lLlaves.get(0);
				iterator =query.iterator();
				while (iterator.hasNext()) {
					Object[] datosLlaves = (Object[]) iterator.next();
					long lIdLlave = new Long(datosLlaves[0].toString()).longValue();
					String strCodLlave = datosLlaves[1].toString();
					
					//Obtenemos el listado de llaves del Buzon
					ICenOpePTMobileDetallePTBuzonLlavesResult.DetalleLlaves.ListLlaves rListLlaves=new ICenOpePTMobileDetallePTBuzonLlavesResult.DetalleLlaves.ListLlaves();
					rListLlaves.setIdLlave(lIdLlave);
					rListLlaves.setCodLlave(strCodLlave);
					rDetalleLlaves.addListLlaves(rListLlaves);
				}					
			}
			result.setDetalleLlaves(rDetalleLlaves);
									
		}
		
		//Si es un PT no genérico se recoge tambien las llaves del genérico
		if(request.existsIdPtGenerico()){
			// Present only when the caller sends a generic PT id, which the existsIdPtGenerico
			// check guards.
			long lIdPtGenerico = request.getIdPtGenerico();
			//Se obtiene los datos del pt generico
			pPtccPermTrabajo=CenopePtccPermTrabajo.read(header.getConn(), lIdPtGenerico);
			if(null != pPtccPermTrabajo){
				//Obtenemos el buzón correspondiente
				vList=CenopePtccBuzonAsig.search(header.getConn(), "ID_PERM_TRABAJO = "+lIdPtGenerico,null);
				// Only the first buzón assignment of the generic PT is used when several rows
				// match; with none, the generic section is set but left empty.
				if(!vList.isEmpty()){
					pCenopePtccBuzonAsig = (CenopePtccBuzonAsig)vList.get(0);
					// Here the generic PT's own element code decides the central, not the main
					// PT's.
					lLlavesGenericas = getCandadosLibresByBuzon(header ,pCenopePtccBuzonAsig.getIdBuzon(), pPtccPermTrabajo.getCodElemento());
					if(lLlavesGenericas !=null){
						query = (List)lLlavesGenericas.get(0);
						iterator =query.iterator();
						//Obtenemos el listado de llaves genericas del Buzon
						while (iterator.hasNext()) {
							Object[] datosLlaves = (Object[]) iterator.next();
							long lIdLlave = new Long(datosLlaves[0].toString()).longValue();
							String strCodLlave = datosLlaves[1].toString();
													
							rListLlavesGenerico = new ICenOpePTMobileDetallePTBuzonLlavesResult.DetalleLlavesGenerico.ListLlaves();
							rListLlavesGenerico.setIdLlave(lIdLlave);
							rListLlavesGenerico.setCodLlave(strCodLlave);
							rDetalleLlavesGenerico.addListLlaves(rListLlavesGenerico);
						}						
					}
				}
				// Set whenever the generic PT exists, even with no buzón or no free keys, so the
				// caller gets an empty generic section rather than none.
				result.setDetalleLlavesGenerico(rDetalleLlavesGenerico);
			}
		}
		return result;
		
	}
	
	/**
	 * Builds a one-row parameter array of central then buzón, e.g. [central, 7] for buzón 7, and
	 * returns the raw query-system list, whose first element the callers read as the rows.
	 */
	private List getCandadosLibresByBuzon(CenOpeRqHeaderData header ,long lIdBuzon, long lCodElemento) throws InvalidRequest, CenBusinessRuleException
	{
		Object[][] obQueryValue = new Object[1][2];
		// Se obtiene la central
		long lCentral = CenOpePtccHelper.obtainCentral(new Long(lCodElemento), header);
		obQueryValue[0][0] = lCentral;
		obQueryValue[0][1]=lIdBuzon;
		
		List lLlaves =CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, "CENOPE_MET_PTCC_CANDADOS_LIBRES_BY_BUZON", header);
		return lLlaves;
	}
	
	/**
	 * Devuelve el result de la operacion.
	 * Para el caso de que se queiera hacer algo distinto a lo realizado en (ExecuteObject object)
	 */
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		// Returns whatever executeBusinessImpl stored in the business object, without further
		// processing.
		Result result =   (Result) object.getBusinessObject();
		return result;
	}
}
