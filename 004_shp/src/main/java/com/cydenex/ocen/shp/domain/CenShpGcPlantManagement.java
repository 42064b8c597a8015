/*
 * Creates, updates or deletes a plant record along with its contract assignments and tax rows,
 * choosing the action from the request's method name. executeBusiness wraps executeBusinessImpl,
 * which runs managePlant or deletePlant and then stores a Result on the ExecuteObject for
 * getResult to return. Both workers write through the same object.getConnection() and commit once,
 * after their last write. Every exception type that executeBusiness handles first triggers a
 * rollback on that connection, and apart from CenBusinessRuleException each is turned into a
 * CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.shp.domain;

import com.cydenex.ocen.domain.CenShpStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.shp.persistence.CenshpGcPlanta;
import com.cydenex.ocen.shp.persistence.CenshpGcPlantaContrato;
import com.cydenex.ocen.shp.persistence.CenshpGcPlantaImpuestos;
import com.cydenex.ocen.shp.servlets.ICenShpGcPlantsDeleteInRequest;
import com.cydenex.ocen.shp.servlets.ICenShpGcPlantsManagementRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenShpResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.Vector;

public class CenShpGcPlantManagement extends CenShpStandardService {

	/**
	 * These constants are resource bundle keys passed to object.getBundleValue, and
	 * CEN_ERR_REG_EXI is also sent as the message key in checkRead.
	 */
	private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
	private static final String _INVALID_XML_FORMAT = "InvalidRequestXMLFormat";
	private static final String CEN_ERR_MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
	private static final String CEN_ERR_UNKNOWN_METHOD = "UnknownMethod";
	private static final String CEN_ERR_REG_EXI = "RegisterNotFound";

	// Error code para todos los errores de negocio de esta clase
	private static final int _ERROR_BUSINESS_CODE = -100;

	/**
	 * Each handler rolls back before it converts the exception. If that rollback fails, rollback's
	 * own database error replaces the original exception. A CenBusinessRuleException, such as the
	 * one from checkRead, is rethrown unchanged and keeps its own code.
	 */
	@Override
	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		try {
			executeBusinessImpl(object);
		} catch (CenBusinessRuleException cexc) {
			rollback(object);
			throw cexc;
		} catch (InvalidRequest e) {
			rollback(object);
			e.printStackTrace();
			String strKey = _INVALID_XML_FORMAT;
			// Fills the bundle message's placeholder with 0; the InvalidResult branch below uses
			// the bundle text without formatting.
			String strMessage = String_helper.format(object.getBundleValue(strKey), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, strKey, strMessage);
		} catch (InvalidResult e) {
			rollback(object);
			e.printStackTrace();
			String strKey = _INVALID_XML_FORMAT;
			String strMessage = object.getBundleValue(strKey);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, strKey, strMessage);
		} catch (GcgcCorruptedRegisterException e) {
			rollback(object);
			e.printStackTrace();
			String strKey = CEN_ERR_OPERATING_DB;
			String strMessage = object.getBundleValue(strKey);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, strKey, strMessage);
		} catch (MissingMandatoryFieldException e) {
			rollback(object);
			e.printStackTrace();
			String strKey = CEN_ERR_MISSING_MANDATORY_FIELD;
			String strMessage = object.getBundleValue(strKey);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, strKey, strMessage);
		} catch (InvalidValueFormatException exc) {
			rollback(object);
			exc.printStackTrace();
			Log.getInstance().error(exc.toString());
			String strKey = _INVALID_XML_FORMAT;
			String strMessage = String_helper.format(object.getBundleValue(strKey), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(exc, _ERROR_BUSINESS_CODE, strKey, strMessage);
		} catch (SQLException exc) {
			rollback(object);
			exc.printStackTrace();
			// The localized database error text is passed as both message arguments; the
			// SQLException itself is only printed.
			throw new CenBusinessRuleException(_ERROR_BUSINESS_CODE, object.getBundleValue(CEN_ERR_OPERATING_DB),
					object.getBundleValue(CEN_ERR_OPERATING_DB));
		} catch (MissingResourceException e) {
			rollback(object);
			e.printStackTrace();
			// Uses the exception's own message instead of a bundle lookup.
			throw new CenBusinessRuleException(_ERROR_BUSINESS_CODE, e.getMessage(), e.getMessage());
		} catch (BusinessRuleException e) {
			rollback(object);
			e.printStackTrace();
			throw new CenBusinessRuleException(_ERROR_BUSINESS_CODE, e.getMessage(), e.getMessage());
		}

	}

	/**
	 * Dispatches on the method name and then builds an empty Result that only echoes the request's
	 * method. Checked exceptions propagate to executeBusiness, which converts them.
	 */
	public Result executeBusinessImpl(ExecuteObject object) throws SQLException, InvalidRequest, InvalidResult,
			GcgcCorruptedRegisterException, MissingMandatoryFieldException, InvalidValueFormatException,
			BusinessRuleException {

		String strMethodName = object.getRequest().getMethod().getMethodName();

		Log.getInstance().detail(
				"[" + new Timestamp(System.currentTimeMillis()).toString()
						+ "]: INICIO FUNCION - MÃ©todo llamado :[" + strMethodName + "]");

		// Resultado
		Result rs = new ResultDOMImpl();

		// compareTo returning 0 means an exact, case-sensitive match of the method name.
		if (strMethodName.compareTo("CenShpGcPlantsManagement") == 0) {
			//
			// Creacion / actualizacion de planta
			//
			managePlant(object);

		} else if (strMethodName.compareTo("CenShpGcPlantsDeletion") == 0) {
			//
			// Borrado de planta
			//
			deletePlant(object);
		} else {
			// Error: metodo desconocido
			Object[] errores = { strMethodName, "CenShpGcPlantsManagement" };
			// An unknown method name raises this exception with code 100. executeBusiness
			// reports it with the -100 used by its other handlers.
			throw new BusinessRuleException(((CenShpResourceBundle) object.getBundle()).getString(CEN_ERR_UNKNOWN_METHOD,
					errores), 100);
		}

		// Reached only after a worker returns without throwing, so a stored Result always follows
		// a commit.
		rs.setMethod(object.getRequest().getMethod());

		// getResult later reads the Result from here; the return value is not needed by
		// executeBusiness.
		object.setBusinessObject(rs);

		return rs;
	}

	/**
	 * Deletes the plant's contract rows first, then its tax rows, and the plant row last, all on
	 * one connection with a single commit at the end.
	 */
	private void deletePlant(ExecuteObject object) throws InvalidRequest, CenBusinessRuleException, SQLException,
			GcgcCorruptedRegisterException {

		// DECLARACIONES
		ICenShpGcPlantsDeleteInRequest request = null;

		// INICIO

		// Tomar entrada
		request = (ICenShpGcPlantsDeleteInRequest) object.getRequest();

		// Tomar el id de la planta
		Long loIdPlanta = request.getPlantId();

		// Borrar los contratos de la planta
		Vector vContratos = CenshpGcPlantaContrato.search(object.getConnection(), "ID_PLANTA = " + loIdPlanta, "");

		// Each matching contract row is deleted one at a time through its own delete call.
		for (int i = 0; i < vContratos.size(); i++) {
			CenshpGcPlantaContrato plantaContratos = (CenshpGcPlantaContrato) vContratos.get(i);

			plantaContratos.delete(object.getConnection());
		}

		// Borrar los impuestos de la planta
		Vector vImpuestos = CenshpGcPlantaImpuestos.search(object.getConnection(), "ID_PLANTA = " + loIdPlanta, "");

		for (int i = 0; i < vImpuestos.size(); i++) {
			CenshpGcPlantaImpuestos plantaImpuestos = (CenshpGcPlantaImpuestos) vImpuestos.get(i);

			plantaImpuestos.delete(object.getConnection());
		}

		// Borrar el registro de CENSHP_GC_PLANTA
		CenshpGcPlanta planta = CenshpGcPlanta.read(object.getConnection(), loIdPlanta);
		// If the plant does not exist, its child rows have already been deleted in this
		// transaction, and the thrown business error makes executeBusiness roll those deletions
		// back.
		checkRead(object, planta, "PLANTA: " + loIdPlanta);
		planta.delete(object.getConnection());

		// Commit
		object.getConnection().commit();

	}

	/**
	 * Crea o actualiza los datos de una planta.
	 */
	private void managePlant(ExecuteObject object) throws InvalidRequest, CenBusinessRuleException, SQLException,
			GcgcCorruptedRegisterException, MissingMandatoryFieldException, InvalidValueFormatException, InvalidResult {

		// DECLARACIONES
		ICenShpGcPlantsManagementRequest rq = null;
		// The request is split into plants, contract assignments, taxes to save and taxes to
		// delete, and each section is handled in that order.
		ICenShpGcPlantsManagementRequest.PlantMng rqPlanta = null;
		ICenShpGcPlantsManagementRequest.PlantMng.Plant planta = null;
		CenshpGcPlanta cenShpGcPlanta = null;
		ICenShpGcPlantsManagementRequest.Contracts rqContratos = null;
		ICenShpGcPlantsManagementRequest.Contracts.Assignment contrato = null;
		CenshpGcPlantaContrato plantaContrato = null;
		ICenShpGcPlantsManagementRequest.Impuestos rqImpuestos = null;
		ICenShpGcPlantsManagementRequest.Impuestos.Impuesto impuesto = null;
		ICenShpGcPlantsManagementRequest.ImpuestosDelete rqImpDelete = null;
		ICenShpGcPlantsManagementRequest.ImpuestosDelete.ImpuestoDelete impDelete = null;
		CenshpGcPlantaImpuestos plantaImpuesto = null;
		// The ib* flags record whether the current loop item needs an insert or an update.
		int iPlanta = 0;
		boolean ibInserta = false;
		boolean ibInsertaContr = false;
		boolean ibInsertaImpuesto = false;
		long lIdPlanta = 0;

		// INICIO
		Log.getInstance().trace(
				"[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del mÃ©todo managePlant");

		// Tomar entrada
		rq = (ICenShpGcPlantsManagementRequest) object.getRequest();
		// Validar los campos obligatorios de la entrada
		rq.validateMandatoryFields();

		// Tomar datos de planta
		rqPlanta = rq.getPlantMng();

		// Crear objeto planta
		cenShpGcPlanta = new CenshpGcPlanta();

		// iterar sobre crear/modificar plantac
		iPlanta = rqPlanta.getPlantCount();

		// A plant id that is null or -1 marks a new plant. For example, id 57 reads and updates
		// row 57, while -1 gets a fresh id from newId and is inserted.
		for (int i = 0; i < iPlanta; i++) { // recorrer plantas
			planta = rqPlanta.getPlant(i);
			if (planta.getPlantId() != null && planta.getPlantId().longValue() != -1) {
				// Modificar planta existente
				cenShpGcPlanta = CenshpGcPlanta.read(object.getConnection(), planta.getPlantId());
				checkRead(object, cenShpGcPlanta, "PLANTA: " + planta.getPlantId());
				ibInserta = false;
			} else {
				// Alta planta
				// Generar el id de la planta
				cenShpGcPlanta = new CenshpGcPlanta();
				cenShpGcPlanta.newId(object.getConnection());
				ibInserta = true;
			}

			// Datos de la planta
			if (planta.getPlantCode() != null) {
				cenShpGcPlanta.setCodPlanta(planta.getPlantCode());
			}
			if (planta.getPlantDesc() != null)
				cenShpGcPlanta.setDesPlanta(planta.getPlantDesc());
			if (planta.getPlantTitular() != null) {
				cenShpGcPlanta.setTitular(planta.getPlantTitular());
			} else {
				cenShpGcPlanta.setNullTitular();
			}
			// Audit fields are refreshed on every save; the creation date is set only when the
			// plant is inserted.
			cenShpGcPlanta.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
			cenShpGcPlanta.setCodUsuarioAct(Long.toString(object.getRequest().getUser().getId()));
			cenShpGcPlanta.setProgramaAct(this.getClass().getName());

			if (ibInserta) {
				cenShpGcPlanta.setFecHorCreacionExtended(new java.sql.Date(new java.util.Date().getTime()));
				cenShpGcPlanta.insert(object.getConnection());
			} else {
				cenShpGcPlanta.update(object.getConnection());
			}

		} // recorrer plantas
		
		// cenShpGcPlanta is reassigned on every pass, so with several plants only the last one's
		// id is used for the contract cleanup below.
		lIdPlanta = cenShpGcPlanta.getIdPlanta();

		// Obtener el objeto contains los asignaciones de contratos
		rqContratos = rq.getContracts();

		// Crear un objeto para contratos de planta
		plantaContrato = new CenshpGcPlantaContrato();

		int iContratos = rqContratos.getAssignmentCount();

		Hashtable htUpdatedAssigns = new Hashtable();
		for (int i = 0; i < iContratos; i++) // recorrer contratos
		{
			contrato = rqContratos.getAssignment(i);
			// An assignment id that is null or 0 means new, unlike plants, where -1 means new.
			if (contrato.getAssingId() != null && contrato.getAssingId().longValue() != 0) {
				// Modificar asignacion existente
				plantaContrato = CenshpGcPlantaContrato.read(object.getConnection(), contrato.getAssingId());
				checkRead(object, plantaContrato, "PLANTA_CONTRATO: " + contrato.getAssingId());
				ibInsertaContr = false;
			} else {

				// Generar el id de la asignacion
				plantaContrato = new CenshpGcPlantaContrato();
				plantaContrato.newId(object.getConnection());
				// The creation date is stamped only on new assignments, before the shared data
				// fields are copied.
				plantaContrato.setFecHorCreacionExtended(new java.sql.Date(new java.util.Date().getTime()));
				// Marcar que debe ser insertada
				ibInsertaContr = true;
			}

			// Datos de la asignacion
			plantaContrato.setIdPlanta(contrato.getPlantId());
			if (contrato.getContract() != null) {
				plantaContrato.setCodContrato(contrato.getContract());
			}
			if (contrato.getInitialDate() != null) {
				// Timestamp.valueOf needs the JDBC escape form yyyy-[m]m-[d]d hh:mm:ss[.f...] and
				// throws IllegalArgumentException for any other text; only the date's millisecond
				// value is kept.
				plantaContrato.setFechaInicioExtended(new java.sql.Date(Timestamp.valueOf(contrato.getInitialDate())
						.getTime()));
			}
			if (contrato.getFinalDate() != null) {
				plantaContrato.setFechaFinExtended(new java.sql.Date(Timestamp.valueOf(contrato.getFinalDate())
						.getTime()));
			}
			if (contrato.getClient() != null) {
				plantaContrato.setIdCliente(contrato.getClient());
			}
			plantaContrato.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
			plantaContrato.setCodUsuarioAct(Long.toString(object.getRequest().getUser().getId()));
			plantaContrato.setProgramaAct(this.getClass().getName());

			if (ibInsertaContr) {
				plantaContrato.insert(object.getConnection());
			} else {
				plantaContrato.update(object.getConnection());
			}

			// Registrar la asignacion tratada
			htUpdatedAssigns.put(new Long(plantaContrato.getIdAsignacion()), new Long(plantaContrato.getIdAsignacion()));
		} // recorrer contratos

		// With a count of 0 the set is empty, so every stored assignment of lIdPlanta is deleted.
		if (iContratos >= 0) {
			// Borrar los contratos de la planta que no vienen en la entrada
			Vector vContratosDelete = CenshpGcPlantaContrato.search(object.getConnection(), "ID_PLANTA = " + lIdPlanta,
					null);
			if (!vContratosDelete.isEmpty()) {

				for (int j = 0; j < vContratosDelete.size(); j++) {
					CenshpGcPlantaContrato contratosPlantaData = (CenshpGcPlantaContrato) vContratosDelete.elementAt(j);
					// Removes rows the request no longer lists. For example, if rows 10, 11 and 12
					// are stored and the request sent 10 and 12, only 11 is deleted.
					if (!htUpdatedAssigns.containsKey(new Long(contratosPlantaData.getIdAsignacion()))) {
						contratosPlantaData.delete(object.getConnection());
					}
				}
			}
		}

		// Datos de los impuestos

		// Obtener el objeto contains impuestos
		rqImpuestos = rq.getImpuestos();

		// Crear un objeto para los impuestos de planta
		plantaImpuesto = new CenshpGcPlantaImpuestos();

		// iterar sobre crear/modificar impuesto

		int iImpuestos = rqImpuestos.getImpuestoCount();

		for (int i = 0; i < iImpuestos; i++) // recorrer impuestos
		{
			impuesto = rqImpuestos.getImpuesto(i);
			// A tax id that is null or 0 means new. Stored taxes left out of this list are not
			// deleted here; only the explicit delete list below removes them.
			if (impuesto.getIdImpuesto() != null && impuesto.getIdImpuesto().longValue() != 0) { // NO
																									// ES_NEW
				// Modificar imuesto existente
				plantaImpuesto = CenshpGcPlantaImpuestos.read(object.getConnection(), impuesto.getIdImpuesto());
				checkRead(object, plantaImpuesto, "PLANTA_IMPUESTOS: " + impuesto.getIdImpuesto());
				ibInsertaImpuesto = false;
			} else { // ES_NEW

				// Generar el id del impuesto
				plantaImpuesto = new CenshpGcPlantaImpuestos();
				plantaImpuesto.newId(object.getConnection());
				// The creation date is stamped only on new tax rows.
				plantaImpuesto.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
				// Marcar que debe ser insertado
				ibInsertaImpuesto = true;
			}

			// Datos del impuesto
			plantaImpuesto.setIdPlanta(impuesto.getIdPlanta());
			if (impuesto.getTipoImpuesto() != null) {
				plantaImpuesto.setCodTipoImpuesto(impuesto.getTipoImpuesto());
			}
			if (impuesto.getPorcentaje() != null) {
				plantaImpuesto.setPorcentaje(impuesto.getPorcentaje());
			}
			if (impuesto.getFechaEntVigor() != null) {
				// The entry's date is converted to java.sql.Date through its millisecond value.
				plantaImpuesto.setFechaEntVigor(new java.sql.Date(impuesto.getFechaEntVigor().getTime()));
			}
			plantaImpuesto.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
			plantaImpuesto.setCodUsuarioAct(Long.toString(object.getRequest().getUser().getId()));
			plantaImpuesto.setUpdateProgram(this.getClass().getName());

			if (ibInsertaImpuesto) {
				plantaImpuesto.insert(object.getConnection());
			} else {
				plantaImpuesto.update(object.getConnection());
			}

		} // recorrer impuestos

		// iterar sobre borrar impuesto

		// Obtener el objeto contains impuestos a berrar
		rqImpDelete = rq.getImpuestosDelete();

		// Crear un objeto para los impuestos de planta
		plantaImpuesto = new CenshpGcPlantaImpuestos();

		// Deletions are applied after the inserts and updates, so an id that appears in both lists
		// ends up deleted.
		int iImpuestosDelete = rqImpDelete.getImpuestoDeleteCount();

		for (int i = 0; i < iImpuestosDelete; i++) // recorrer impuestos
		{
			impDelete = rqImpDelete.getImpuestoDelete(i);
			// Entries whose id is null or 0 are skipped without any error.
			if (impDelete.getIdImpuesto() != null && impDelete.getIdImpuesto().longValue() != 0) { // ES_DELETE
				// Borrar impuesto existente
				CenshpGcPlantaImpuestos pImpuesto = CenshpGcPlantaImpuestos.read(object.getConnection(),
						impDelete.getIdImpuesto());
				// An unknown id aborts the whole request, and the rollback also undoes the plant,
				// contract and tax changes made above.
				checkRead(object, pImpuesto, "PLANTA_IMPUESTOS: " + impDelete.getIdImpuesto());
				pImpuesto.delete(object.getConnection());
			}
		} // recorrer impuestos

		// Commit
		object.getConnection().commit();

	}

	/**
	 * Returns the Result that executeBusinessImpl stored on the ExecuteObject.
	 */
	@Override
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		Result res = (Result) object.getBusinessObject();
		return res;
	}

	// A register that is not stored (never, or no longer) is a business error, not a null pointer.
	private static void checkRead(ExecuteObject object, Object register, String strRegister) throws CenBusinessRuleException {
		// This throws code 100 with the bundle key as the second argument and the formatted
		// message, naming the table and id, as the third.
		if (register == null) {
			throw new CenBusinessRuleException(100, CEN_ERR_REG_EXI,
					String_helper.format(object.getBundleValue(CEN_ERR_REG_EXI), strRegister));
		}
	}

	// ROLLBACK
	private static void rollback(ExecuteObject object) throws CenBusinessRuleException {
		// A rollback failure is reported as the -100 database error, which hides the exception
		// that caused the rollback.
		try {
			object.getConnection().rollback();
		} catch (SQLException e) {
			throw new CenBusinessRuleException(_ERROR_BUSINESS_CODE, object.getBundleValue(CEN_ERR_OPERATING_DB),
					object.getBundleValue(CEN_ERR_OPERATING_DB));
		}
	}

}
