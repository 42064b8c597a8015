/*
 * Writes the rows that link an action to a sequence. insertRelConfigAcc fills a new persistence
 * row from the data object, the two given IDs, the current user and the system date, then inserts
 * it. updateRelConfigAcc first checks that the sequence exists. It then either delegates to the
 * insert method, when the data carries no action ID, or updates the existing row, including the
 * request's lock value. Query-system failures, and in the update path SQL failures, become a
 * BusinessRuleException with code -100. The errorBundle argument must be a CenOpeResourceBundle,
 * because it is cast to that type to build each message.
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

public class CenOpeSeCoRelConfigAccHelper {
	
	/**
	 * Shared logger; each failure is written with a timestamp before it is converted.
	 */
	private static Log logInstance = Log.getInstance();
	
	/**
	 * Returns the boolean result of the row's insert. SQLException is not caught here, so it
	 * passes to the caller as declared.
	 */
	public boolean insertRelConfigAcc(CenOpeRqHeaderData header, CenOpeSeCoRelConfigAccData relConfigAccData, 
			long idSecoConfigSec, long idSecoAcciones, ResourceBundle errorBundle) throws BusinessRuleException, SQLException {

		// Definicion de variables
		boolean bInsert = false;
		Date fecHorActual;
		CenopeSecoRelConfigAcc relConfigAccPersistence;
		
		try {
			
			// El componente obtiene la fecha y hora del sistema.
			fecHorActual = CenOpeComunHelper.getSystemDate(header);
			
			relConfigAccPersistence = new CenopeSecoRelConfigAcc();
			relConfigAccPersistence.setIdSecoConfigSec(idSecoConfigSec);
			// The action ID comes from the parameter, never from the data object.
			relConfigAccPersistence.setIdSecoAcciones(idSecoAcciones);
			relConfigAccPersistence.setNumOrden(relConfigAccData.getNumOrden());
			relConfigAccPersistence.setNumMinTdi(relConfigAccData.getNumMinTdi());
			relConfigAccPersistence.setNumMinTmdi(relConfigAccData.getNumMinTmdi());
			// A duration that the data class holds as null arrives here as 0, because that is the
			// value its getter returns.
			relConfigAccPersistence.setNumMinDuracion(relConfigAccData.getNumMinDuracion());
			
			if (relConfigAccData.getDesComentario() == null){
				relConfigAccPersistence.setNullDesComentario();				
			} else{
				relConfigAccPersistence.setDesComentario(relConfigAccData.getDesComentario());
			}
			
			// Concatenating with "" turns the user ID into the string that the column setter
			// takes.
			relConfigAccPersistence.setCodUsuarioAct(new String("")+header.getUser().getId());
			relConfigAccPersistence.setFecHorActExtended(fecHorActual);
			
			bInsert = relConfigAccPersistence.insert(header.getConn());
			
		} catch (GcqsQuerySystemException e) {
			// Traza
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString()+"]");
			// The message carries no detail from the exception, which goes only to the log.
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100);
		}
		
		return bInsert;
	}
	
	public boolean updateRelConfigAcc(CenOpeRqHeaderData header, CenOpeSeCoRelConfigAccData relConfigAccData, 
			long idSecoConfigSec, long idSecoAcciones, ResourceBundle errorBundle) throws BusinessRuleException, GcgcCorruptedRegisterException {
		// Definicion de variables
		boolean bModif = false;
		Date fecHorActual;
		String sWhere;
		Vector vBusqueda;
		Object[] errores;
		CenopeSecoRelConfigAcc relConfigAccPersistence = null;
		
		try {
			// El componente obtiene la fecha y hora del sistema.
			fecHorActual = CenOpeComunHelper.getSystemDate(header);
			
			/* Recuperar la secuencia seleccionada con el código ID_SECO_CONFIG_SEC.
			  Si no se encuentra, el componente termina con excepción indicando que no se han encontrado datos para la secuencia.*/
			sWhere = "ID_SECO_CONFIG_SEC = " + idSecoConfigSec;
			// Searches with a WHERE clause built from the numeric ID. An empty result stops the
			// method with a NotFound message whose argument is the bundle's "Sequence" text.
			vBusqueda = CenopeSecoConfigSec.search(header.getConn(), sWhere, "");
			if (vBusqueda.size() == 0){
				Object[] errores1 = {(((CenOpeResourceBundle)errorBundle).getString("Sequence"))};
				throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("NotFound", errores1), -100);
			}
			
			// Si la acción no trae ID_SECO_ACCIONES se inserta la relación con la secuencia.
			if (relConfigAccData.getIdSecoAcciones() == 0){
				// An action ID of 0 in the data object means the update constructor found it
				// missing or non-positive, so the relation is inserted using the idSecoAcciones
				// parameter. Any SQLException from that insert is caught below and wrapped.
				bModif = insertRelConfigAcc(header, relConfigAccData, idSecoConfigSec, idSecoAcciones, errorBundle);
			}
			
			// En otro caso se actualiza la fila en la tabla SECO_REL_CONFIG_ACC
			else {
				// Both key IDs come from the parameters, not from the data object.
				relConfigAccPersistence = new CenopeSecoRelConfigAcc();
				
				// Parametros
				relConfigAccPersistence.setIdSecoAcciones(idSecoAcciones);
				relConfigAccPersistence.setIdSecoConfigSec(idSecoConfigSec);
				
				relConfigAccPersistence.setNumOrden(relConfigAccData.getNumOrden());
				relConfigAccPersistence.setNumMinTdi(relConfigAccData.getNumMinTdi());
				relConfigAccPersistence.setNumMinTmdi(relConfigAccData.getNumMinTmdi());
				relConfigAccPersistence.setNumMinDuracion(relConfigAccData.getNumMinDuracion());
				
				// The getter turns a null comment into "", so an empty string is written instead
				// of a null.
				relConfigAccPersistence.setDesComentario(relConfigAccData.getDesComentario());
				// Passes the request's lock value through, which is 0 when the request had none or
				// sent 0.
				relConfigAccPersistence.setOptimistLock(relConfigAccData.getOptimistLock());
				
				relConfigAccPersistence.setCodUsuarioAct(new String("")+header.getUser().getId());
				relConfigAccPersistence.setFecHorActExtended(fecHorActual);
				
				// GcgcCorruptedRegisterException is not caught in this method and goes to the
				// caller as declared.
				bModif = relConfigAccPersistence.update(header.getConn());
			}
			
		} catch (SQLException e) {
			errores = new Object[1];
			errores[0] = e.toString();
			
			// Traza
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString()+"]");
			// Unlike the query-system case below, the message includes the SQLException text as
			// its argument.
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
		} catch (GcqsQuerySystemException e) {
			// Traza
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString()+"]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100);
		}
		
		return bModif;
	}

}
