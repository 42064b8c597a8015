/*
 * Writes action records through CenopeSecoAcciones for one configuration sequence and remembers,
 * per request order number, the database id each action got. insertAccion and updateAccion first
 * look up the parent CenopeSecoConfigSec row by id and stop with RecordNotFound when there is
 * none. They then copy a CenOpeSeCoAccionesData into a persistence object, stamp the current user
 * and system date, and insert or update it, with updateAccion sending actions whose id is 0 to
 * insertAccion. SQL and query-system errors are logged and rethrown as BusinessRuleException with
 * code -100. The ordenIds map is shared by all calls on one instance.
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
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeSeCoAccionesHelper {

	/**
	 * Keys and values are Long objects: an order number mapped to a stored action id; a later
	 * action with the same order number replaces the earlier entry.
	 */
	public Hashtable ordenIds = new Hashtable();
// Devuelve el id de la acción guardada para el número de orden indicado
	public long getIdSecoAcciones(long posicion) {
		// The order number must already be stored on this instance; otherwise get returns null and
		// the cast-and-unbox throws NullPointerException.
		return ((Long)ordenIds.get(new Long(posicion))).longValue();
	}

	public long insertAccion(CenOpeRqHeaderData header,
								   CenOpeSeCoAccionesData accionesData,
								   long idSecoConfigSec,
								   ResourceBundle errorBundle)
					throws BusinessRuleException {
		boolean bInsert;
		long idSecoAcciones = 0;
		CenopeSecoAcciones accionesPersistence=null;
		CenOpeSeCoDepConfigHelper depConfigHelper=null;
		try {
			// The system date is obtained through CenOpeComunHelper from the request header and
			// stored later with setFecHorActExtended.
			Date fecHorActual = CenOpeComunHelper.getSystemDate(header);
			// The parent id is concatenated into the where clause, so 42 gives "ID_SECO_CONFIG_SEC
			// = 42".
			String sWhere = "ID_SECO_CONFIG_SEC = " + idSecoConfigSec;
			Vector vBusqueda = CenopeSecoConfigSec.search(header.getConn(), sWhere, "");
			// Without a parent sequence row the call stops with the RecordNotFound message and
			// code -100 before any new id is drawn.
			if (vBusqueda.size() == 0) {
				Object[] errores = { ((CenOpeResourceBundle)errorBundle).getString("Sequence") };
				throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("RecordNotFound"), -100L);
			}
			accionesPersistence=new CenopeSecoAcciones();
			depConfigHelper=new CenOpeSeCoDepConfigHelper();
			// Introducir datos acción
			accionesPersistence.newId(header.getConn());
			idSecoAcciones=accionesPersistence.getIdSecoAcciones();
			// Lets getIdSecoAcciones resolve this order number to the new id on later calls to
			// this instance.
			ordenIds.put(new Long(accionesData.getNumOrden()), new Long(accionesPersistence.getIdSecoAcciones()));
			accionesPersistence.setIdSecoAccion(accionesData.getIdSecoAccion());
			if (accionesData.getCodActFisico()==null) {
				accionesPersistence.setNullCodActFisico();
			} else {
				accionesPersistence.setCodActFisico(accionesData.getCodActFisico());
			}
			accionesPersistence.setCodTipoAccion(accionesData.getCodTipoAccion());
			accionesPersistence.setCodTipoGeneracion(accionesData.getCodTipoGeneracion());
			accionesPersistence.setIndAparicion(accionesData.getIndAparicion());
			accionesPersistence.setIndRelatorio(accionesData.getIndRelatorio());
			accionesPersistence.setIndAviso(accionesData.getIndAviso());

			// The user id becomes text by concatenation with an empty string.
			accionesPersistence.setCodUsuarioAct(""+header.getUser().getId());
			accionesPersistence.setFecHorActExtended(fecHorActual);

            if(accionesData.getIdComunFormula1() > 0)
                accionesPersistence.setIdComunFormulaI(accionesData.getIdComunFormula1());
            else
                accionesPersistence.setNullIdComunFormulaI();

            if(accionesData.getIdComunFormula2() > 0)
                accionesPersistence.setIdComunFormulaF(accionesData.getIdComunFormula2());
            else
                accionesPersistence.setNullIdComunFormulaF();

			bInsert=accionesPersistence.insert(header.getConn());
			return idSecoAcciones;
		} catch (SQLException e) {
			Log logInstance = Log.getInstance();
			Object[] errores = { e.toString() };
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
		}
		catch(GcqsQuerySystemException e) {
			Log logInstance = Log.getInstance();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100L);
		}
	} // insertAccion

	public long updateAccion(CenOpeRqHeaderData header,
								   CenOpeSeCoAccionesData accionesData,
								   long idSecoConfigSec,
								   ResourceBundle errorBundle)
					throws BusinessRuleException, GcgcCorruptedRegisterException {
		boolean bModif;
		long idSecoAcciones = 0;
		CenopeSecoAcciones accionesPersistence=null;
		CenOpeSeCoDepConfigHelper depConfigHelper=null;
		try {
			Date fecHorActual = CenOpeComunHelper.getSystemDate(header);
			String sWhere = "ID_SECO_CONFIG_SEC = " + idSecoConfigSec;
			Vector vBusqueda = CenopeSecoConfigSec.search(header.getConn(), sWhere, "");
			if (vBusqueda.size() == 0) {
				Object[] errores = { ((CenOpeResourceBundle)errorBundle).getString("Sequence") };
				throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("RecordNotFound"), -100L);
			}
			// An id of 0, as the update constructor gives to actions sent without an id or with 0,
			// goes through insertAccion, which runs its own parent lookup again.
			if (accionesData.getIdSecoAcciones()==0) {
				idSecoAcciones=insertAccion(header, accionesData, idSecoConfigSec, errorBundle);
			} else {
				accionesPersistence=new CenopeSecoAcciones();
				depConfigHelper=new CenOpeSeCoDepConfigHelper();
				// Modificar datos acción ya existente
				idSecoAcciones=accionesData.getIdSecoAcciones();
				accionesPersistence.setIdSecoAcciones(idSecoAcciones);
				ordenIds.put(new Long(accionesData.getNumOrden()), new Long(idSecoAcciones));
				accionesPersistence.setIdSecoAcciones(idSecoAcciones);
				accionesPersistence.setIdSecoAccion(accionesData.getIdSecoAccion());
				if (accionesData.getCodActFisico()==null) {
					accionesPersistence.setNullCodActFisico();
				} else {
					accionesPersistence.setCodActFisico(accionesData.getCodActFisico());
				}
				accionesPersistence.setCodTipoAccion(accionesData.getCodTipoAccion());
				accionesPersistence.setCodTipoGeneracion(accionesData.getCodTipoGeneracion());
				accionesPersistence.setIndAparicion(accionesData.getIndAparicion());
				accionesPersistence.setIndRelatorio(accionesData.getIndRelatorio());
				accionesPersistence.setIndAviso(accionesData.getIndAviso());

				// The lock value from the request is passed on to the update; an update request
				// without one leaves it at 0.
				accionesPersistence.setOptimistLock(accionesData.getOptimistLock());
				accionesPersistence.setCodUsuarioAct(""+header.getUser().getId());
				accionesPersistence.setFecHorActExtended(fecHorActual);

                if(accionesData.getIdComunFormula1() > 0)
                    accionesPersistence.setIdComunFormulaI(accionesData.getIdComunFormula1());
                else
                    accionesPersistence.setNullIdComunFormulaI();

                if(accionesData.getIdComunFormula2() > 0)
                    accionesPersistence.setIdComunFormulaF(accionesData.getIdComunFormula2());
                else
                    accionesPersistence.setNullIdComunFormulaF();

				bModif=accionesPersistence.update(header.getConn());
			}
			return idSecoAcciones;
		} catch (SQLException e) {
			Log logInstance = Log.getInstance();
			Object[] errores = { e.toString() };
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
		}
		catch(GcqsQuerySystemException e) {
			Log logInstance = Log.getInstance();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100L);
		}
	} // updateAccion

	public void updateDependencias(CenOpeRqHeaderData header,
								   CenOpeSeCoAccionesData accionesData,
								   ResourceBundle errorBundle)
					throws BusinessRuleException, GcgcCorruptedRegisterException {
		CenOpeSeCoDepConfigHelper depConfigHelper=null;
		// Reads the id held in accionesData itself; insertAccion and updateAccion return their id
		// rather than storing it back into accionesData.
		long idSecoAcciones=accionesData.getIdSecoAcciones();
		depConfigHelper=new CenOpeSeCoDepConfigHelper();
		// Dependencies are inserted in list order with one insertDepConfig call each, receiving
		// this helper as an argument; an action with no dependencies does nothing here.
		for (int i=0; i<accionesData.numDependencias(); i++) {
			CenOpeSeCoDepConfigData dependencia=accionesData.getDependencia(i);
			depConfigHelper.insertDepConfig(header, dependencia, idSecoAcciones, this, errorBundle);
		}
	} // updateDependencias

} // CenOpeSeCoAccionesHelper
