/*
 * Inserts, updates and deletes action records through CenopeSecoAccion, taking field values from a
 * CenOpeSeCoAccionData and the connection, user and system date from the request header. Update
 * and delete first read the record by id and reject a missing one with RecordNotFound. Each
 * operation logs a database failure with a timestamp and rethrows it as a BusinessRuleException
 * with code -100. That exception's message comes from the error bundle, which must be a
 * CenOpeResourceBundle because it is cast to one.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeSeCoAccionHelper {
	private static Log logInstance = Log.getInstance();

	public static boolean insertAccion(CenOpeRqHeaderData header, CenOpeSeCoAccionData accionData,
			ResourceBundle errorBundle) throws BusinessRuleException {

		boolean bInsert = false;
		CenopeSecoAccion accionPersistence = null;

		try {

			// The system date comes through the header and is passed to setFecHorActExtended
			// rather than setFecHorAct.
			Date fecHorActual = CenOpeComunHelper.getSystemDate(header);

			// Asignación del Código Nodo Asociado
			accionPersistence = new CenopeSecoAccion();
			// A new id is obtained from the connection before the fields are copied; the data
			// object's own id is never read here.
			accionPersistence.newId(header.getConn());
			accionPersistence.setCodNodoAsociado(accionData.getCodNodoAsociado());
			accionPersistence.setCodAccion(accionData.getCodAccion());
			accionPersistence.setDesAccion(accionData.getDesAccion());
			// Concatenating with an empty string turns the user id into its string form, whatever
			// its type.
			accionPersistence.setCodUsuarioAct(new String("") + header.getUser().getId());
			accionPersistence.setFecHorActExtended(fecHorActual);
			bInsert = accionPersistence.insert(header.getConn());
			
		} catch (SQLException e) {
			// Only the SQLException path passes the exception text as a message argument; the
			// query-system path below uses the bare message.
			Object[] errores = {e.toString()};
			logInstance.error(
				"[" + new Timestamp(System.currentTimeMillis()).toString() +
				"]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(
				((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
		} catch (GcqsQuerySystemException e) {

			logInstance.error(
				"[" + new Timestamp(System.currentTimeMillis()).toString() +
				"]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(
				((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100);
		}
		return bInsert;
	}

	public static boolean updateAccion (CenOpeRqHeaderData header, CenOpeSeCoAccionData accionData,
			ResourceBundle errorBundle) throws BusinessRuleException {

		boolean bModif = false;
		CenopeSecoAccion accionPersistence = null;

		try {
			
			Date fecHorActual = CenOpeComunHelper.getSystemDate(header);

			// Obtener el registro actual
			long idSecoAccion = accionData.getIdSecoAccion();
			accionPersistence = CenopeSecoAccion.read(header.getConn(), idSecoAccion);

			// A missing record is rejected here, inside the try, and this BusinessRuleException
			// passes straight out because none of the catch clauses match it.
			if (accionPersistence == null) {
				Object[] errores = {
					((CenOpeResourceBundle)errorBundle).getString("Action")
				};
				throw new BusinessRuleException(
					((CenOpeResourceBundle)errorBundle).getString("RecordNotFound", errores),
					-100);
			}

			// Modificar campos
			accionPersistence.setCodAccion(accionData.getCodAccion());
			accionPersistence.setDesAccion(accionData.getDesAccion());
			// The lock value from the request replaces the one just read, so update() works with
			// what the client sent; a GcgcCorruptedRegisterException from it is reported below as
			// RegisterWasModified.
			accionPersistence.setOptimistLock(accionData.getOptimistLock());
			accionPersistence.setCodUsuarioAct(new String("") + header.getUser().getId());
			accionPersistence.setFecHorActExtended(fecHorActual);
			bModif = accionPersistence.update(header.getConn());
			
		} catch (SQLException e) {
			Object[] errores = {e.toString()};
			logInstance.error(
				"[" + new Timestamp(System.currentTimeMillis()).toString() +
				"]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(
				((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
		} catch (GcgcCorruptedRegisterException e) {

			logInstance.error(
				"[" + new Timestamp(System.currentTimeMillis()).toString() +
				"]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"), -100);
		} catch (GcqsQuerySystemException e) {

			logInstance.error(
				"[" + new Timestamp(System.currentTimeMillis()).toString() +
				"]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(
				((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100);
		}
		return bModif;
	}

	public static void deleteAccion(CenOpeRqHeaderData header, CenOpeSeCoAccionData accionData,
			ResourceBundle errorBundle) throws BusinessRuleException {

		String sWhere = "";
		CenopeSecoAccion accionPersistence = null;

		try {
		
		// Obtener el registro actual
		long idSecoAccion = accionData.getIdSecoAccion();
	
		// The where clause is built from the numeric id alone, so id 42 gives ID_SECO_ACCION = 42.
		sWhere = "ID_SECO_ACCION = " + idSecoAccion;

		accionPersistence = CenopeSecoAccion.read(header.getConn(), idSecoAccion);

		if (accionPersistence == null) {
			Object[] errores = {
				((CenOpeResourceBundle)errorBundle).getString("Action")
			};
			throw new BusinessRuleException(
				((CenOpeResourceBundle)errorBundle).getString("RecordNotFound", errores), -100);
		}

		// Comprobar que la acción no tiene registros asociados
		Vector vBusqueda = CenopeSecoAcciones.search(header.getConn(), sWhere, ""); 
		// Deletion is refused with CantDeleteRegistersAssociated when the CenopeSecoAcciones
		// search with that clause and an empty second argument returns any row.
		if (vBusqueda.size() > 0) {
			throw new BusinessRuleException(
				((CenOpeResourceBundle)errorBundle).getString("CantDeleteRegistersAssociated"),
				-100);
		}
		
		// Eliminar la acción
		accionPersistence.setOptimistLock(accionData.getOptimistLock());
		// As in update, the request's lock value is set on the record just read, immediately
		// before delete.
		accionPersistence.delete(header.getConn());

		} catch (SQLException e) {
			Object[] errores = {e.toString()};
			logInstance.error(
				"[" + new Timestamp(System.currentTimeMillis()).toString() +
				"]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(
				((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
		} catch (GcgcCorruptedRegisterException e) {

			logInstance.error(
				"[" + new Timestamp(System.currentTimeMillis()).toString() +
				"]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(
				((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"),
				-100);
		}
	}
}
