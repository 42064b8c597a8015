package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.operacion.domain.CenOpePtccCambioEstadoData;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.List;

/**
 * Marks or clears, per work permit, the execution and lifting steps of its isolations and the test
 * and discharge steps of its tests.
 */
public class CenOpePtccHelper {
	// lMode: 1 y 2 marcan ejecución y levantamiento en los aislamientos, 3 y 4 prueba y descargo en las pruebas
	public static void marcarSecuenciasEjecLev(CenOpeRqHeaderData rqHeader,CenOpePtccCambioEstadoData rqCambioEstadoData, int lMode, String strAgenteDesc) throws SQLException, GcgcCorruptedRegisterException,GcqsQuerySystemException, BusinessRuleException{
		// Any lMode other than 1 to 4 writes nothing. getFechaCambio must be non-null, since it is
		// read before the mode is checked.
		List vList = null;
		CenopePtccAccAislamiento pAislamiento = null;
		CenopePtccPruebas pPruebas = null;
        String sAgente = null;

		// 1- Se actualiza los estados de partida de la secuencia
        Date dFecha = new Date(rqCambioEstadoData.getFechaCambio().getTime());
		// From mobile, the agent is the user code and the step is flagged done. Otherwise the
		// caller's description is stored and the done flag is set false.
		if (rqCambioEstadoData.getModMobile())
			sAgente = rqCambioEstadoData.getCodUsuCambio().toString();
		else
			sAgente = strAgenteDesc;

        if (lMode == 1){
			// Only isolations with REL_TAR null belong to the sequence. An empty result updates
			// nothing.
			vList = CenopePtccAccAislamiento.search(rqHeader.getConn(), "ID_PERM_TRABAJO = " + rqCambioEstadoData.getIdPermTrabajo().toString() + " AND REL_TAR IS NULL", "");
			for (int i = 0; i < vList.size(); i++) {
				pAislamiento = (CenopePtccAccAislamiento) vList.get(i);
				// A step that already has an agent is left as it is, so the first marking wins and
				// repeated calls change nothing.
				if (pAislamiento.isNullSecEjecAgenteDesc()){
					pAislamiento.setSecEjecAgenteDesc(sAgente);
					pAislamiento.setSecEjecFechaHechoExtended(dFecha);
					pAislamiento.setSecEjecHecho(rqCambioEstadoData.getModMobile());
					pAislamiento.setOptimistLock(pAislamiento.getOptimistLock());
					pAislamiento.setCodUsuAct(String.valueOf(rqHeader.getUser().getId()));
					// The system date is read once per row, so rows in one call may get slightly
					// different update times.
					pAislamiento.setFecHorActExtended(new Date(CenOpeComunHelper.getSystemDate(rqHeader).getTime()));
					// Each row is written on its own. An exception stops the loop, and rows
					// written before it are not reverted here.
					pAislamiento.update(rqHeader.getConn());
				}
			}
        }else if (lMode == 2){
    		vList = CenopePtccAccAislamiento.search(rqHeader.getConn(), "ID_PERM_TRABAJO = " + rqCambioEstadoData.getIdPermTrabajo().toString() + " AND REL_TAR IS NULL", "");
    		for (int i = 0; i < vList.size(); i++) {
    			pAislamiento = (CenopePtccAccAislamiento) vList.get(i);
    			if (pAislamiento.isNullSecLevAgenteDesc()){
    				pAislamiento.setSecLevAgenteDesc(sAgente);
    				pAislamiento.setSecLevFechaHechoExtended(dFecha);
    				pAislamiento.setSecLevHecho(rqCambioEstadoData.getModMobile());
    				pAislamiento.setOptimistLock(pAislamiento.getOptimistLock());
    				pAislamiento.setCodUsuAct(String.valueOf(rqHeader.getUser().getId()));
    				pAislamiento.setFecHorActExtended(new Date(CenOpeComunHelper.getSystemDate(rqHeader).getTime()));
    				pAislamiento.update(rqHeader.getConn());
    			}
    		}
        }else if (lMode == 3){
			// Tests count only when ACTIVA_PRUEBA is 1 and they belong to one of the isolations
			// that modes 1 and 2 select.
			vList = CenopePtccPruebas.search(rqHeader.getConn(), "ID_PERM_TRABAJO = " + rqCambioEstadoData.getIdPermTrabajo().toString()
					+ " AND ID_ACC_AISLAMIENTO IN (SELECT ID_ACC_AISLAMIENTO FROM CENOPE_PTCC_ACC_AISLAMIENTO WHERE ID_PERM_TRABAJO = "
					+ rqCambioEstadoData.getIdPermTrabajo().toString() + " AND REL_TAR IS NULL)"
					+ " AND ACTIVA_PRUEBA = 1", "");
			for (int i = 0; i < vList.size(); i++) {
				pPruebas = (CenopePtccPruebas) vList.get(i);
				if (pPruebas.isNullPruebaAgenteDesc()){
					pPruebas.setPruebaAgenteDesc(sAgente);
					pPruebas.setPruebaFechaHechoExtended(dFecha);
					pPruebas.setPruebaHecho(rqCambioEstadoData.getModMobile());
					pPruebas.setOptimistLock(pPruebas.getOptimistLock());
					pPruebas.setUpdateUser(String.valueOf(rqHeader.getUser().getId()));
					pPruebas.setUpdateDateExtended(new Date(CenOpeComunHelper.getSystemDate(rqHeader).getTime()));
					pPruebas.update(rqHeader.getConn());
				}
			}
        }else if (lMode == 4){
			vList = CenopePtccPruebas.search(rqHeader.getConn(), "ID_PERM_TRABAJO = " + rqCambioEstadoData.getIdPermTrabajo().toString()
					+ " AND ID_ACC_AISLAMIENTO IN (SELECT ID_ACC_AISLAMIENTO FROM CENOPE_PTCC_ACC_AISLAMIENTO WHERE ID_PERM_TRABAJO = "
					+ rqCambioEstadoData.getIdPermTrabajo().toString() + " AND REL_TAR IS NULL)"
					+ " AND ACTIVA_PRUEBA = 1", "");
			for (int i = 0; i < vList.size(); i++) {
				pPruebas = (CenopePtccPruebas) vList.get(i);
				if (pPruebas.isNullDescAgenteDesc()){
					pPruebas.setDescAgenteDesc(sAgente);
					pPruebas.setDescFechaHechoExtended(dFecha);
					pPruebas.setDescHecho(rqCambioEstadoData.getModMobile());
					pPruebas.setOptimistLock(pPruebas.getOptimistLock());
					pPruebas.setUpdateUser(String.valueOf(rqHeader.getUser().getId()));
					pPruebas.setUpdateDateExtended(new Date(CenOpeComunHelper.getSystemDate(rqHeader).getTime()));
					pPruebas.update(rqHeader.getConn());
				}
			}
        }
	}

	public static void borrarSecuenciasEjecLev(CenOpeRqHeaderData rqHeader,CenOpePtccCambioEstadoData rqCambioEstadoData, int lMode) throws SQLException, GcgcCorruptedRegisterException,GcqsQuerySystemException, BusinessRuleException{
		// Unlike marking, clearing nulls every selected row whatever its current state. An lMode
		// outside 1 to 4 writes nothing.
		List vList = null;
		CenopePtccAccAislamiento pAislamiento = null;
		CenopePtccPruebas pPruebas = null;

		if (lMode == 1){
			vList = CenopePtccAccAislamiento.search(rqHeader.getConn(), "ID_PERM_TRABAJO = " + rqCambioEstadoData.getIdPermTrabajo().toString() + " AND REL_TAR IS NULL", "");
			for (int i = 0; i < vList.size(); i++) {
				pAislamiento = (CenopePtccAccAislamiento) vList.get(i);
				pAislamiento.setNullSecEjecAgenteDesc();
				pAislamiento.setNullSecEjecFechaHecho();
				pAislamiento.setNullSecEjecHecho();
				// Clearing execution or lifting also nulls Candado. Modes 3 and 4 never touch it.
				pAislamiento.setNullCandado();
				pAislamiento.setOptimistLock(pAislamiento.getOptimistLock());
				pAislamiento.setCodUsuAct(String.valueOf(rqHeader.getUser().getId()));
				pAislamiento.setFecHorActExtended(new Date(CenOpeComunHelper.getSystemDate(rqHeader).getTime()));
				pAislamiento.update(rqHeader.getConn());
			}
        }else if (lMode == 2){
    		vList = CenopePtccAccAislamiento.search(rqHeader.getConn(), "ID_PERM_TRABAJO = " + rqCambioEstadoData.getIdPermTrabajo().toString() + " AND REL_TAR IS NULL", "");
    		for (int i = 0; i < vList.size(); i++) {
    			pAislamiento = (CenopePtccAccAislamiento) vList.get(i);
				pAislamiento.setNullSecLevAgenteDesc();
				pAislamiento.setNullSecLevFechaHecho();
				pAislamiento.setNullSecLevHecho();
				pAislamiento.setNullCandado();
				pAislamiento.setOptimistLock(pAislamiento.getOptimistLock());
				pAislamiento.setCodUsuAct(String.valueOf(rqHeader.getUser().getId()));
				pAislamiento.setFecHorActExtended(new Date(CenOpeComunHelper.getSystemDate(rqHeader).getTime()));
				pAislamiento.update(rqHeader.getConn());
    		}
        }else if (lMode == 3){
			vList = CenopePtccPruebas.search(rqHeader.getConn(), "ID_PERM_TRABAJO = " + rqCambioEstadoData.getIdPermTrabajo().toString()
					+ " AND ID_ACC_AISLAMIENTO IN (SELECT ID_ACC_AISLAMIENTO FROM CENOPE_PTCC_ACC_AISLAMIENTO WHERE ID_PERM_TRABAJO = "
					+ rqCambioEstadoData.getIdPermTrabajo().toString() + " AND REL_TAR IS NULL)"
					+ " AND ACTIVA_PRUEBA = 1", "");
			for (int i = 0; i < vList.size(); i++) {
				pPruebas = (CenopePtccPruebas) vList.get(i);
				pPruebas.setNullPruebaAgenteDesc();
				pPruebas.setNullPruebaFechaHecho();
				pPruebas.setNullPruebaHecho();
				pPruebas.setOptimistLock(pPruebas.getOptimistLock());
				pPruebas.setUpdateUser(String.valueOf(rqHeader.getUser().getId()));
				pPruebas.setUpdateDateExtended(new Date(CenOpeComunHelper.getSystemDate(rqHeader).getTime()));
				pPruebas.update(rqHeader.getConn());
			}
        }else if (lMode == 4){
			vList = CenopePtccPruebas.search(rqHeader.getConn(), "ID_PERM_TRABAJO = " + rqCambioEstadoData.getIdPermTrabajo().toString()
					+ " AND ID_ACC_AISLAMIENTO IN (SELECT ID_ACC_AISLAMIENTO FROM CENOPE_PTCC_ACC_AISLAMIENTO WHERE ID_PERM_TRABAJO = "
					+ rqCambioEstadoData.getIdPermTrabajo().toString() + " AND REL_TAR IS NULL)"
					+ " AND ACTIVA_PRUEBA = 1", "");
			for (int i = 0; i < vList.size(); i++) {
				pPruebas = (CenopePtccPruebas) vList.get(i);
				pPruebas.setNullDescAgenteDesc();
				pPruebas.setNullDescFechaHecho();
				pPruebas.setNullDescHecho();
				pPruebas.setOptimistLock(pPruebas.getOptimistLock());
				pPruebas.setUpdateUser(String.valueOf(rqHeader.getUser().getId()));
				pPruebas.setUpdateDateExtended(new Date(CenOpeComunHelper.getSystemDate(rqHeader).getTime()));
				pPruebas.update(rqHeader.getConn());
			}
        }
	}
}
