/*
 * Saves one group situation report configuration from a request and rebuilds the list of report
 * hours for an element, using the connection of the ExecuteObject throughout. executeBusiness
 * first checks the mandatory fields of the request. It then searches the database to make sure no
 * other row has the same element and derived element, and inserts or updates the configuration row
 * through insertModiConfigInforme. When the report belongs to a derived element, the other rows of
 * that derived element take its PIH code and CTPB type. The stored hour rows of the element are
 * then deleted and rebuilt, one per request node, through insertHora; the connection is committed
 * and the result with the new ids and lock values is stored for getResult.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeIngeConfigInfHoras;
import com.cydenex.ocen.operacion.persistence.CenopeIngeConfigInfSitGru;
import com.cydenex.ocen.operacion.servlets.CenOpeIngeConfigInfSitGruRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIngeConfigInfSitGruResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeIngeConfigInfSitGruRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeIngeConfigInfSitGruResult;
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
import java.util.Vector;

/**
 * Handles one request per executeBusiness call and hands the answer back through getResult; its
 * only fields are static constants, so it keeps no state between calls.
 */
public class CenOpeIngeConfigInfSitGru extends CenOpeStandardService {

	/**
	 * Value passed to String_helper.format when the InvalidXMLFormat message is built for a
	 * request that could not be read.
	 */
	private static final int _INPUT = 0;
	
	
	
	/****************
	 * 
	 * Error Constants
	 * 
	 ****************/
	private static final int _ERROR_BUSSINES_CODE = -100;
	/**
	 * Bundle key for the message used when the persistence layer reports a corrupted register;
	 * like every exception thrown by this class, it carries the code -100.
	 */
	private static final String _CORRUPTED_REGISTER = "CorruptedRegister";

	public String toString() {

		// Text form built by ObjectAnalyzer from this instance, with both flags passed as fixed
		// values.
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 **********************************************************************************************
	 * 
	 * <p>
	 * Title: public void executeBusiness(ExecuteObject object)
	 * </p>
	 * 
	 * Description: Executes the business logic
	 * 
	 * @param object
	 *            : Contains the Request and the business object in which the
	 *            result is going to be set
	 * @throws CenBusinessRuleException
	 *             : Any error that occurs
	 * 
	 *                      ********************************************************
	 *                      **************************
	 */
	public void executeBusiness(ExecuteObject object)
			throws CenBusinessRuleException {
		
		// All the work, including the commit, happens in executeBusinessImpl; this method adds
		// nothing around it.
		executeBusinessImpl(object);
	}

	/**
	 **********************************************************************************************
	 * 
	 * <p>
	 * Title: private void executeBusinessImpl(ExecuteObject object)
	 * </p>
	 * 
	 * Description: Implements the business logic
	 * 
	 * @param object
	 *            : Contains the Request and the business object in which the
	 *            result is going to be set
	 * @throws CenBusinessRuleException
	 *             :
	 * 
	 *                      ********************************************************
	 *                      **************************
	 */
	@SuppressWarnings("unchecked")
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {

		// Number of hour nodes in the request; zero leaves the element with no hour rows once the
		// old ones are deleted.
		int intNumHoras = 0;
		int SIZE = 0;
		long loIdSecuencialElto = 0;
		String sWhere = "";
		// Reused by both searches: first for the other rows of the derived element, then for the
		// stored hour rows.
		Vector resultado = new Vector();
		Long loIdSecuenEltoDeriv = null;
		Long loCodMedidaPIHDeriv = null;
		long loIdTipoRestoCTPB = 0;

		// Variables para comunicación
		CenOpeIngeConfigInfSitGruRequestDOMImpl REQUEST = 

									(CenOpeIngeConfigInfSitGruRequestDOMImpl) object.getRequest();
		ICenOpeIngeConfigInfSitGruRequest.Informe rqInforme = null;
		ICenOpeIngeConfigInfSitGruRequest.DatosHoras rqDaHoras = null;
		ICenOpeIngeConfigInfSitGruRequest.DatosHoras.NodoHora rqHora = null;
		

		ICenOpeIngeConfigInfSitGruResult result = null;
		ICenOpeIngeConfigInfSitGruResult.Informe rsInforme = null;
		ICenOpeIngeConfigInfSitGruResult.DatosHoras rsDaHoras = null;
		ICenOpeIngeConfigInfSitGruResult.DatosHoras.NodoHora rsHora = null;
		
		CenopeIngeConfigInfSitGru pCenopeIngeConfigInfSitGru = null;
		CenopeIngeConfigInfHoras pCenopeIngeConfigInfHoras = null;

		Log logInstance = Log.getInstance();

		try {
			
			// Instanciamos el result
			result = new CenOpeIngeConfigInfSitGruResultDOMImpl();
			// The result carries the requesting user back together with the saved ids.
			result.setUser(REQUEST.getUser());
			// The hour result list is created up front so the insert loop can append one node per
			// saved hour.
			rsDaHoras = new ICenOpeIngeConfigInfSitGruResult.DatosHoras();
			
			// The structural check runs first, so the duplicate search below only sees requests
			// whose mandatory fields are present.
			REQUEST.validateMandatoryFields();
			
			// Throws before anything is written when another row already holds the same element
			// and derived element pair, or when an update lacks its lock.
			validateMandatoryFieldsLogical(object);
			
			// Insertar configuración de informe horario
			rqInforme = REQUEST.getInforme();
			// Inserts when the request has no configuration id and updates otherwise; either way
			// the returned row has its id and lock set.
			pCenopeIngeConfigInfSitGru = insertModiConfigInforme(rqInforme, object);
			
			rsInforme = new ICenOpeIngeConfigInfSitGruResult.Informe();
			// The result Informe is filled here, before the group block, because the loop there
			// reassigns pCenopeIngeConfigInfSitGru to each of the other rows of the group.
			rsInforme.setIdIngeConfigInforme(pCenopeIngeConfigInfSitGru.getIdIngeConfigInfSitGru());
			rsInforme.setOptimistLock(pCenopeIngeConfigInfSitGru.getOptimistLock());
			result.setInforme(rsInforme);
			
			
			// Comprobación de si es un Grupo de departamentos
			loIdSecuenEltoDeriv = rqInforme.getIdSecuencialElementosDeriv();
			// Only a report tied to a derived element passes its values on; with no derived id, no
			// other row is touched.
			if (loIdSecuenEltoDeriv != null) {
				// Guardar sobre cada elto del grupo la configuración últimamente
				// introducida sobre el grupo
				loCodMedidaPIHDeriv = rqInforme.getCodMedidaPihDeriv();
				loIdTipoRestoCTPB = rqInforme.getIdTipoRestoCtpb();

				// Selects the rows of the same derived element and leaves out the row just saved.
				// Example: derived id 40 and saved id 7 give ID_SECUENCIAL_ELEMENTOS_DERIV IS NOT
				// NULL AND ID_SECUENCIAL_ELEMENTOS_DERIV = 40 AND ID_INGE_CONFIG_INF_SIT_GRU <> 7.
				sWhere = "ID_SECUENCIAL_ELEMENTOS_DERIV IS NOT NULL AND " +
						 "ID_SECUENCIAL_ELEMENTOS_DERIV = " 
						 + loIdSecuenEltoDeriv.toString() + " AND " +
						 "ID_INGE_CONFIG_INF_SIT_GRU <> " 
						 + pCenopeIngeConfigInfSitGru.getIdIngeConfigInfSitGru();
				resultado = pCenopeIngeConfigInfSitGru.search(
										object.getConnection(), 
										sWhere, 
										"");
				SIZE = resultado.size();
				if (SIZE > 0){
					for (int i = 0; i < SIZE; i++){
						pCenopeIngeConfigInfSitGru = (CenopeIngeConfigInfSitGru)resultado.get(i);
						// Each of these rows takes the PIH code and CTPB type of the request and
						// loses both vapor causes; its other fields keep the values read from the
						// table.
						pCenopeIngeConfigInfSitGru.setCodMedidaPih(loCodMedidaPIHDeriv);
						pCenopeIngeConfigInfSitGru.setIdTipoRestoCtpb(loIdTipoRestoCTPB);
						pCenopeIngeConfigInfSitGru.setNullIdCausaVaporPlanif();
						pCenopeIngeConfigInfSitGru.setNullIdCausaVaporNoPlanif();
						
						// Each row is updated on the shared connection, so these changes are
						// committed together with the rest below; if anything throws first, this
						// method never reaches the commit.
						pCenopeIngeConfigInfSitGru.update(object.getConnection());
					}
				}
			}
	
			
			/**************************************
			* Insertar datos hora.
			**************************************/
			
			rqDaHoras = REQUEST.getDatosHoras();
			// The hour list is keyed by the element id inside DatosHoras, which is read separately
			// from the element id in Informe.
			loIdSecuencialElto = rqDaHoras.getIdSecuencialElementos();
			// Seleccionamos idinge_configinf_horas por if_secuencial_elem = idSecuencialElto;
			intNumHoras = rqDaHoras.getNodoHoraCount();
			
			// Example: element 12 selects every stored hour row of element 12.
			sWhere = "ID_SECUENCIAL_ELEMENTOS = " + loIdSecuencialElto;
			resultado = pCenopeIngeConfigInfHoras.search(
									object.getConnection(), 
									sWhere, 
									"");
			SIZE = resultado.size();
			// SI existe configuración previa -> 
			// borrar_lista_horas:
			if (SIZE > 0){
				for (int i = 0; i < SIZE; i++){
					pCenopeIngeConfigInfHoras = new CenopeIngeConfigInfHoras();
					pCenopeIngeConfigInfHoras = (CenopeIngeConfigInfHoras)resultado.get(i);
					pCenopeIngeConfigInfHoras.delete(object.getConnection());
				}
			}
			// insertar_lista_horas:
			for (int i = 0; i < intNumHoras; i++) {
				pCenopeIngeConfigInfHoras = new CenopeIngeConfigInfHoras();
				rsHora = new ICenOpeIngeConfigInfSitGruResult.DatosHoras.NodoHora();
				rqHora = rqDaHoras.getNodoHora(i);
				// Each node becomes its own row; the result nodes receive the new ids and lock
				// values in the same order as the request nodes.
				pCenopeIngeConfigInfHoras = insertHora(rqHora, loIdSecuencialElto, object);
				
				rsHora.setIdIngeConfigInfHora(pCenopeIngeConfigInfHoras.getIdIngeConfigInfHora());
				rsHora.setOptimistLock(pCenopeIngeConfigInfHoras.getOptimistLock());
				rsDaHoras.addNodoHora(rsHora);
			}
			
			result.setDatosHoras(rsDaHoras);
			// The commit is reached only after every write above has succeeded; any exception
			// jumps to a catch block and skips both the commit and setBusinessObject.
			object.commit();
			object.setBusinessObject(result);
		} 
		catch (BusinessRuleException ex) {
			
			// A business rule failure keeps its own description as both message texts and gets the
			// code -100.
			logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
			
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
											   ex.getErrorDescription(),
											   ex.getErrorDescription());
			
		}catch (InvalidRequest e) {

			String Key = "InvalidXMLFormat";
			
			// Bundle text formatted with _INPUT, which is 0.
			String MESSAGE = String_helper.format(object.getBundleValue("InvalidXMLFormat"),
												  new Integer(_INPUT));
					
			
			throw Exception_helper.convertToCenBusinessRuleException(	e, 
																_ERROR_BUSSINES_CODE, 
																Key, 
																MESSAGE);

		} catch (InvalidResult e) {
			
			String KEY = "InvalidXMLFormat";
			
			// Uses the same key as an unreadable request, but the bundle text is used without
			// formatting.
			String MESSAGE = object.getBundleValue("InvalidXMLFormat");
			
			throw Exception_helper.convertToCenBusinessRuleException(	e, 
																_ERROR_BUSSINES_CODE, 
																"InvalidXMLFormat", 
																MESSAGE);
			
		

		} catch (MissingMandatoryFieldException e) {
			
			logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String KEY = "MissingMandatoryFieldInRequestXML";
			
			// The failure is logged, then reported with the bundle text for a missing mandatory
			// field.
			String MESSAGE = object.getBundleValue("MissingMandatoryFieldInRequestXML");
			
			throw Exception_helper.convertToCenBusinessRuleException(	e, 
					_ERROR_BUSSINES_CODE, 
					"MissingMandatoryFieldInRequestXML", 
					MESSAGE);
			
			
		} catch (InvalidValueFormatException e) {
			
			String KEY = "InvalidRequestXMLFormat";
			
			String MESSAGE = object.getBundleValue("InvalidRequestXMLFormat");
			
			throw Exception_helper.convertToCenBusinessRuleException(	e, 
					_ERROR_BUSSINES_CODE, 
					"InvalidRequestXMLFormat", 
					MESSAGE);
			
		
		} catch (SQLException e) {
			
			// Database failures are logged and reported under ErrorWhileOperatingDatabase; this
			// includes the SQLException that insertHora throws when an insert returns false.
			logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String KEY = "ErrorWhileOperatingDatabase";
			
			
			
			String MESSAGE = object.getBundleValue("ErrorWhileOperatingDatabase");
			throw Exception_helper.convertToCenBusinessRuleException(	e, 
					_ERROR_BUSSINES_CODE, 
					"ErrorWhileOperatingDatabase", 
					MESSAGE);
			
			
		} catch (GcgcCorruptedRegisterException e) {
			
			logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
		
			
			String KEY = _CORRUPTED_REGISTER;
			
			
			// A corrupted register reported by the persistence layer is logged and mapped to its
			// own bundle message.
			String MESSAGE = object.getBundleValue(_CORRUPTED_REGISTER);
			throw Exception_helper.convertToCenBusinessRuleException(	e, 
					_ERROR_BUSSINES_CODE, 
					_CORRUPTED_REGISTER, 
					MESSAGE);
			
		}
		
	}
	
	
	/**
	 **********************************************************************************************
	 * 
	 * <p>
	 * Title: private void validateMandatoryFieldsLogical(ExecuteObject object)
	 * </p>
	 * 
	 * Description: Validacion logica de la existencia de una fila en la tabla
	 * cenope_inge_config_inf_sit_gru con una misma clave primara (single o concatenada)
	 * 
	 * @param object
	 *            : Contains the request
	 *            
	 * @throws InvalidRequest
	 *             : error en la peticion
	 * @throws SQLException
	 *             : error de acceso a la BBDD
	 * @throws CenBusinessRuleException
	 *             : excepcion de negocio
	 * 
	 * 
	 * @return None
	 * 
	 * 
	 * ********************************************************************************
	 * ********************
	 */
	@SuppressWarnings("unchecked")
	private void validateMandatoryFieldsLogical(ExecuteObject object)
													throws SQLException, 
													       CenBusinessRuleException,
													       InvalidRequest
													       {
		Long loIdIngeConfigInforme = null;
		Long loIdSecuenEltoDeriv = null;
		long loIdSecuenElto = 0;
		String sWhere = "";
		Vector resultado = new Vector();
		
		// Variables para comunicación
		CenOpeIngeConfigInfSitGruRequestDOMImpl REQUEST = 
			(CenOpeIngeConfigInfSitGruRequestDOMImpl) object.getRequest();
		// Reads the Informe from the request itself, since executeBusinessImpl passes only the
		// ExecuteObject.
		ICenOpeIngeConfigInfSitGruRequest.Informe rqInforme = REQUEST.getInforme();
		
		// A non-null configuration id means the request updates an existing row.
		loIdIngeConfigInforme = rqInforme.getIdIngeConfigInforme();
		loIdSecuenEltoDeriv = rqInforme.getIdSecuencialElementosDeriv();
		loIdSecuenElto = rqInforme.getIdSecuencialElementos();
		
		// Comprobación de no introducción duplicada de la configuración
		if (loIdSecuenEltoDeriv == null) {
			// Without a derived element, a duplicate is any row for the same element that also has
			// no derived element.
			sWhere = "ID_SECUENCIAL_ELEMENTOS_DERIV IS NULL AND " +
			         "ID_SECUENCIAL_ELEMENTOS = " + loIdSecuenElto;
		} else if (rqInforme.getCodMedidaPihDeriv() == null) {

			// A derived element requires its PIH code; if it is missing, the request is rejected
			// with the missing mandatory field message before any search runs.
			String KEY = "MissingMandatoryFieldInRequestXML";
			
			
			String MESSAGE = object.getBundleValue("MissingMandatoryFieldInRequestXML");
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
											   MESSAGE,
											   MESSAGE);
		}else {
			// With a derived element, a duplicate is any row with the same derived element and the
			// same element.
			sWhere = "ID_SECUENCIAL_ELEMENTOS_DERIV IS NOT NULL AND " +
			         "ID_SECUENCIAL_ELEMENTOS_DERIV = " + loIdSecuenEltoDeriv + " AND " +
			         "ID_SECUENCIAL_ELEMENTOS = " + loIdSecuenElto;
		}
			
		if (loIdIngeConfigInforme != null) {
			// An update must carry its lock value; the check happens here, before any row is read
			// or written.
			if (rqInforme.getOptimistLock() == null){
				
				String KEY = "MissingMandatoryFieldInRequestXML";
				
				
				String MESSAGE = object.getBundleValue("MissingMandatoryFieldInRequestXML");
				throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
						MESSAGE,
						MESSAGE);
				
			}
			// Leaves out the row being updated so it does not count as its own duplicate. Example:
			// id 7, element 12 and no derived element give ID_SECUENCIAL_ELEMENTOS_DERIV IS NULL
			// AND ID_SECUENCIAL_ELEMENTOS = 12 AND ID_INGE_CONFIG_INF_SIT_GRU <> 7.
			sWhere += " AND ID_INGE_CONFIG_INF_SIT_GRU <> " + loIdIngeConfigInforme;
		}
			
		resultado = CenopeIngeConfigInfSitGru.search(object.getConnection(), sWhere, "");
		// A single match is enough to reject the request with the RegisterWasCreated message.
		if (resultado.size() > 0) {

			String KEY = "RegisterWasCreated";
			
			
			String MESSAGE = object.getBundleValue("RegisterWasCreated");
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
											   MESSAGE,
											   MESSAGE);
		}
			
		
		
	}
	
	
	
	/**
	 **********************************************************************************************
	 * 
	 * <p>
	 * Title: public Result getResult(ExecuteObject object)
	 * </p>
	 * 
	 * Description: Retreives the Result
	 * 
	 * @param object
	 *            : Contains the Request and the business object in which the
	 *            result is going to be set
	 * @return : Result
	 * 
	 *         ********************************************************************
	 *         ******************************
	 */
	public Result getResult(ExecuteObject object)
			throws CenBusinessRuleException {
		// Returns what executeBusinessImpl stored as its last step; this class stores nothing when
		// that method throws.
		Result result = (Result) object.getBusinessObject();
		return result;
	}

	/**
	 **********************************************************************************************
	 * 
	 * <p>
	 * Title: protected static CenopeIngeConfigInfSitGru
	 * insertModiConfigInforme(ICenOpeIngeConfigInfSitGruRequest.Informe,
	 * ExecuteObject)
	 * </p>
	 * 
	 * Description: Introduce o modifica una fila en la tabla
	 * cenope_inge_config_inf_sit_gru
	 * 
	 * @param rqInforme
	 *            : Estructura de tipo Informe request de la clase
	 *            CenOpeIngeConfigInfSitGruRequest.
	 * 
	 * @param object
	 *            : Contains the request
	 * 
	 * @throws InvalidRequest
	 *             : error en la peticion
	 * @throws CenBusinessRuleException
	 *             : Any error that occurs
	 * @throws SQLException
	 *             : error en acceso a la bbdd
	 * @throws GcgcCorruptedRegisterException
	 *             : error que indica que el registro se ha corrompido en un nivel de acceso a datos
	 * 
	 * @return CenopeIngeConfigInfSitGru
	 * 
	 *         ********************************************************************
	 *         *********************************************
	 */
	protected static CenopeIngeConfigInfSitGru insertModiConfigInforme (
			ICenOpeIngeConfigInfSitGruRequest.Informe rqInforme,
			ExecuteObject object) 
			throws InvalidRequest, CenBusinessRuleException, 
					SQLException, GcgcCorruptedRegisterException {

		// In the update branch this instance only serves to call read and is replaced by the row
		// read; in the insert branch it becomes the new row.
		CenopeIngeConfigInfSitGru pCenopeIngeConfigInfSitGru = new CenopeIngeConfigInfSitGru();
		Long loIdSecuenEltoDeriv = null;
		Long loCodMedidaPIHDeriv = null;
		long loIdSecuenElto = 0;
		long loIdTipoRestoCTPB = 0;
		long loIdTipoRestoCTPN = 0;
		long loCodMedidaPE = 0;
		Long loIdCauseVapPlan = null;
		Long loIdCauseVapNPlan = null;
		Long loOptimistLock = null;
		Long loIdIngeConfigInforme = null;
		// The class name is recorded as the update program in both branches.
		String sProgram = CenOpeIngeConfigInfSitGru.class.getName(); 
		
		loIdSecuenElto = rqInforme.getIdSecuencialElementos();
		loIdTipoRestoCTPB = rqInforme.getIdTipoRestoCtpb();
		loIdTipoRestoCTPN = rqInforme.getIdTipoRestoCtpn();
		loCodMedidaPE = rqInforme.getCodMedidaPe();
		loIdCauseVapPlan = rqInforme.getIdCauseVaporPlan();
		loIdCauseVapNPlan = rqInforme.getIdCauseVaporNplan();
		loIdSecuenEltoDeriv = rqInforme.getIdSecuencialElementosDeriv();
		loCodMedidaPIHDeriv = rqInforme.getCodMedidaPihDeriv();

		if (rqInforme.getIdIngeConfigInforme() != null) {
			// Actualizar el informe
			loIdIngeConfigInforme = rqInforme.getIdIngeConfigInforme();
			loOptimistLock = rqInforme.getOptimistLock();

			// The existing row is loaded first, so any column this method does not set keeps its
			// stored value.
			pCenopeIngeConfigInfSitGru = pCenopeIngeConfigInfSitGru.read(
													object.getConnection(),
													loIdIngeConfigInforme);

			// The derived element and the PIH code are set or cleared together, so a row saved
			// here never keeps a PIH code without a derived element.
			if (loIdSecuenEltoDeriv == null) {
				pCenopeIngeConfigInfSitGru.setNullIdSecuencialElementosDeriv();
				pCenopeIngeConfigInfSitGru.setNullCodMedidaPih();
			} else {
				pCenopeIngeConfigInfSitGru.setIdSecuencialElementosDeriv(loIdSecuenEltoDeriv);
				pCenopeIngeConfigInfSitGru.setCodMedidaPih(loCodMedidaPIHDeriv);
			}

			pCenopeIngeConfigInfSitGru.setIdSecuencialElementos(loIdSecuenElto);
			pCenopeIngeConfigInfSitGru.setIdTipoRestoCtpb(loIdTipoRestoCTPB);
			pCenopeIngeConfigInfSitGru.setIdTipoRestoCtpn(loIdTipoRestoCTPN);
			pCenopeIngeConfigInfSitGru.setCodMedidaPe(loCodMedidaPE);
			// A missing vapor cause is written as null rather than left at its previous value.
			if (loIdCauseVapPlan == null) {
				pCenopeIngeConfigInfSitGru.setNullIdCausaVaporPlanif();
			} else {
				pCenopeIngeConfigInfSitGru.setIdCausaVaporPlanif(loIdCauseVapPlan);
			}
			if (loIdCauseVapNPlan == null) {
				pCenopeIngeConfigInfSitGru.setNullIdCausaVaporNoPlanif();
			} else {
				pCenopeIngeConfigInfSitGru.setIdCausaVaporNoPlanif(loIdCauseVapNPlan);
			}

			pCenopeIngeConfigInfSitGru.setUpdateProgram(sProgram);
			pCenopeIngeConfigInfSitGru.setUpdateUser(String.valueOf(object.getRequest().getUser().getId()));
			// Only the update date changes here; the create date read from the table is kept.
			pCenopeIngeConfigInfSitGru.setUpdateDateExtended(new java.sql.Date( (new java.util.Date()).getTime()));
			// The lock value sent by the client, not the one just read, is the value passed into
			// the update.
			pCenopeIngeConfigInfSitGru.setOptimistLock(loOptimistLock);

			pCenopeIngeConfigInfSitGru.update(object.getConnection());
		}
		else {
			// Insertar el informe
			if (loIdSecuenEltoDeriv == null) {
				pCenopeIngeConfigInfSitGru.setNullIdSecuencialElementosDeriv();
				pCenopeIngeConfigInfSitGru.setNullCodMedidaPih();
			} else {
				pCenopeIngeConfigInfSitGru.setIdSecuencialElementosDeriv(loIdSecuenEltoDeriv);
				pCenopeIngeConfigInfSitGru.setCodMedidaPih(loCodMedidaPIHDeriv);
			}

			pCenopeIngeConfigInfSitGru.setIdSecuencialElementos(loIdSecuenElto);
			pCenopeIngeConfigInfSitGru.setIdTipoRestoCtpb(loIdTipoRestoCTPB);
			pCenopeIngeConfigInfSitGru.setIdTipoRestoCtpn(loIdTipoRestoCTPN);
			pCenopeIngeConfigInfSitGru.setCodMedidaPe(loCodMedidaPE);
			if (loIdCauseVapPlan == null) {
				pCenopeIngeConfigInfSitGru.setNullIdCausaVaporPlanif();
			} else {
				pCenopeIngeConfigInfSitGru.setIdCausaVaporPlanif(loIdCauseVapPlan);
			}
			if (loIdCauseVapNPlan == null) {
				pCenopeIngeConfigInfSitGru.setNullIdCausaVaporNoPlanif();
			} else {
				pCenopeIngeConfigInfSitGru.setIdCausaVaporNoPlanif(loIdCauseVapNPlan);
			}

			pCenopeIngeConfigInfSitGru.setUpdateProgram(sProgram);
			pCenopeIngeConfigInfSitGru.setUpdateUser(String.valueOf(object.getRequest().getUser().getId()));
			// A new row takes both its create and update dates from the current time.
			pCenopeIngeConfigInfSitGru.setCreateDateExtended(new java.sql.Date( (new java.util.Date()).getTime()));
			pCenopeIngeConfigInfSitGru.setUpdateDateExtended(new java.sql.Date( (new java.util.Date()).getTime()));

			// newId runs before insert so the row has its key; the caller then reads that key
			// through getIdIngeConfigInfSitGru.
			pCenopeIngeConfigInfSitGru.newId(object.getConnection());
			pCenopeIngeConfigInfSitGru.insert(object.getConnection());
		}

		return pCenopeIngeConfigInfSitGru;
	
	}

	
	/**
	 **********************************************************************************************
	 * 
	 * <p>
	 * Title: protected static CenopeIngeConfigInfHoras
	 * insertHora(NodoHora, long, ExecuteObject)
	 * </p>
	 * 
	 * Description: Introduce una fila en la tabla CenopeIngeConfigInfHoras
	 * 
	 * @param rqHora
	 *            : Una hora para las que serán datos de configuración de información de situación 
	 * 			  de grupo. Forma parte de la estructura NodoHora.
	 * @param loIdSecuencialElto
	 *            : Valor de idSecuenElto para el que se introduce
	 *              la configuración.
	 *            
	 * @param object
	 *            : Contains the request
	 * 
	 * @throws InvalidRequest
	 *             : error en la peticion
	 * @throws CenBusinessRuleException
	 *             : Any error that occurs
	 * @throws SQLException
	 *             : error en acceso a la bbdd
	 * @throws GcgcCorruptedRegisterException
	 *             : error que indica que el registro se ha corrompido en un nivel de acceso a datos
	 * 
	 * @return CenopeIngeConfigInfHoras
	 * 
	 *         ********************************************************************
	 *         *********************************************
	 */
	protected static CenopeIngeConfigInfHoras insertHora(
										ICenOpeIngeConfigInfSitGruRequest.DatosHoras.NodoHora rqHora,
										long loIdSecuencialElto,
										ExecuteObject object) 
										throws InvalidRequest, CenBusinessRuleException, 
											   SQLException, GcgcCorruptedRegisterException {
		CenopeIngeConfigInfHoras pCenopeIngeConfigInfHoras = new CenopeIngeConfigInfHoras();
		java.util.Date daHora = null;
		String sProgram = CenOpeConfigMargenes.class.getName();
		boolean bInsert = false;
		
		daHora = rqHora.getHora();
		
		pCenopeIngeConfigInfHoras.setIdSecuencialElementos(loIdSecuencialElto);
		// Only the hour value is kept, converted to java.sql.Date through getTime; a null hour
		// throws NullPointerException here, which none of the catch blocks in executeBusinessImpl
		// map.
		pCenopeIngeConfigInfHoras.setHoraExtended(new java.sql.Date(daHora.getTime()));
		pCenopeIngeConfigInfHoras.setUpdateProgram(sProgram);
		pCenopeIngeConfigInfHoras.setUpdateUser(String.valueOf(object.getRequest().getUser().getId()));
		pCenopeIngeConfigInfHoras.setCreateDateExtended(new java.sql.Date( (new java.util.Date()).getTime()));
		pCenopeIngeConfigInfHoras.setUpdateDateExtended(new java.sql.Date( (new java.util.Date()).getTime()));
		// As with the report row, the key is assigned before the insert so the caller can read it
		// afterwards.
		pCenopeIngeConfigInfHoras.newId(object.getConnection());
		
		bInsert = pCenopeIngeConfigInfHoras.insert(object.getConnection());
		
		// A false return from insert becomes an SQLException, so the caller reports it under
		// ErrorWhileOperatingDatabase.
		if (!bInsert) {
			throw new SQLException("No rows inserted in table CENOPE_INGE_CONFIG_INF_HORAS");
		}
		
		return pCenopeIngeConfigInfHoras;
	}
	
}
