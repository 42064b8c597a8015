package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Writes SECO_DEP_CONFIG rows for dependencies built from a request.
 */
public class CenOpeSeCoDepConfigHelper {
	
	private static Log logInstance = Log.getInstance();
	
	/**
	 * Inserts one row whose id is the idSeCoDepConfig supplied by the caller, and returns the
	 * result of insert. A missing action or a database error becomes a BusinessRuleException with
	 * code -100. optimistLock is not set on insert.
	 */
	public boolean insertDepConfig(CenOpeRqHeaderData header, CenOpeSeCoDepConfigData depConfigData, 
			long idSeCoDepConfig, CenOpeSeCoAccionesHelper seCoAccionesHelper, ResourceBundle errorBundle) throws BusinessRuleException {
		
		// Definicion de variables
		boolean bInsert = false;
		Date fecHorActual ;
		String sWhere ;
		Vector vBusqueda ;
		Object[] errores ;
		CenopeSecoDepConfig depConfigPersistence = null;
		CenopeSecoAcciones accionesPersistence = null;
		CenopeSecoConfigSec secuenciasPersistence= null;
		
		try {
		    fecHorActual = CenOpeComunHelper.getSystemDate(header);
		    
		    // Recuperamos la información de la acción relacionada.
			sWhere = "ID_SECO_ACCIONES = " + seCoAccionesHelper.getIdSecoAcciones(depConfigData.getDependeDe());
			// dependeDe is mapped to an ID_SECO_ACCIONES through seCoAccionesHelper. That id is a
			// long, so the where clause only ever gets digits.
			vBusqueda = CenopeSecoAcciones.search(header.getConn(), sWhere, "");
			
			// An unknown action stops the insert before any row is built, so no row points at a
			// missing action.
			if (vBusqueda.size() == 0){
				errores = new Object[1];
				errores[0] = ((CenOpeResourceBundle)errorBundle).getString("Action");
				throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("NotFound", errores), -100);
			}
			
			// Crear una fila en la tabla SECO_DEP_CONFIG
			depConfigPersistence = new CenopeSecoDepConfig();
			
			// Parámetros
			//   o	ID_SECO_DEP_CONFIG: ID de la tabla SECO_DEP_CONFIG recibido como parámetro
			depConfigPersistence.setIdSecoDepConfig(idSeCoDepConfig);		
			//   o	ID_SECO_ACCIONES: El atributo ID_SECO_ACCIONES de la accion seleccionada para obtener el valor del nodo atributo “dependeDe”
			long idSecoAcciones = seCoAccionesHelper.getIdSecoAcciones(depConfigData.getDependeDe());
			depConfigPersistence.setIdSecoAcciones(idSecoAcciones);
			//   o	COD_TIPO_MODALIDAD: Atributo “codTipoModalidad” del campo dependencia
			depConfigPersistence.setCodTipoModalidad(depConfigData.getCodTipoModalidad());
			//   o	COD_USUARIO_ACT: Código del usuario de inserción o actualización del registro
			depConfigPersistence.setCodUsuarioAct(new String("")+header.getUser().getId());
			//   o	FEC_HOR_ACT: Fecha y hora del sistema.
			depConfigPersistence.setFecHorActExtended(fecHorActual);
			
			bInsert = depConfigPersistence.insert(header.getConn());
			
			
		//Excepción no del tipo ISF
		} catch (SQLException e) {
			// For SQLException the exception text is passed as an argument to the error message.
			// The GcqsQuerySystemException branch below sends the message without arguments.
			errores = new Object[1];
			errores[0] = e.toString();
			
			// Traza
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString()+"]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
		} catch (GcqsQuerySystemException e) {
			// Traza
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString()+"]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100);
		}
		
		return bInsert;
	}

}
