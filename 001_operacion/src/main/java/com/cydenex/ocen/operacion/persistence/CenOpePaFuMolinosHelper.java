/*
 * Copies one molinos data object into a new CenopePafuMolinos row and inserts it. insertMolino
 * asks for a new id, copies each field, stamps the acting user and the current system date, then
 * inserts on the request header's connection. A GcqsQuerySystemException is logged and rethrown as
 * a BusinessRuleException with a localized message, while SQLException and the other declared
 * exceptions pass straight to the caller.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ResourceBundle;

/**
 * Clase para insercion de Molinos de plan/programa de funcionamiento de unidades térmicas
 * */
public class CenOpePaFuMolinosHelper {
	
	/** Inserta un molino para el plan/programa de funcionamiento de unidades térmicas  
	 * @param hd Cabecera de la peticion
	 * @param paFuMolinosData Datos del molino
	 * @param rbundle Recursos de mensajes de error
	 * @return True, si oks en BD
	 * @throws BusinessRuleException 
	 * @throws SQLException 
	 * @throws CenOpeClassMethodBadUseException 
	 * @throws GcgcCorruptedRegisterException 
	 * 
	 */
	public boolean insertMolino(CenOpeRqHeaderData hd, CenOpePaFuMolinosData paFuMolinosData, ResourceBundle rbundle) throws BusinessRuleException, GcgcCorruptedRegisterException, CenOpeClassMethodBadUseException, SQLException
	{
		CenopePafuMolinos paFuMolinoPersistence = null;
		boolean bInsert = false;
		try {
			// The system date is read once through the header before anything is built, so the row
			// gets a single timestamp.
			java.sql.Date fecHorActual = CenOpeComunHelper.getSystemDate(hd);
			
			paFuMolinoPersistence = new CenopePafuMolinos();
			// newId and insert both use hd.getConn(), so the id comes from the same connection
			// that writes the row.
			paFuMolinoPersistence.newId(hd.getConn());

			paFuMolinoPersistence.setIdPafuTermicas(paFuMolinosData.getIdPafuTermicas());
			
			if(paFuMolinosData.getDesNumMolinos()==null)
				paFuMolinoPersistence.setNullDesNumMolinos();
			else
				paFuMolinoPersistence.setDesNumMolinos(paFuMolinosData.getDesNumMolinos());
			
			// The three carga getters return the raw field, so a null value there becomes an
			// explicit NULL column through setNull instead of being passed on.
			if(paFuMolinosData.getNumCargaDesde()==null)
				paFuMolinoPersistence.setNullNumCargaDesde();
			else
				paFuMolinoPersistence.setNumCargaDesde(paFuMolinosData.getNumCargaDesde());
			
			if(paFuMolinosData.getNumCargaHasta()==null)
				paFuMolinoPersistence.setNullNumCargaHasta();
			else
				paFuMolinoPersistence.setNumCargaHasta(paFuMolinosData.getNumCargaHasta());
			
			if(paFuMolinosData.getNumCargaPreferente()==null)
				paFuMolinoPersistence.setNullNumCargaPreferente();
			else
				paFuMolinoPersistence.setNumCargaPreferente(paFuMolinosData.getNumCargaPreferente());
			
			// These data getters turn both null and the literal text "null" into "", so these
			// setters always get a string, never null.
			paFuMolinoPersistence.setDesRegulacionSecundaria(paFuMolinosData.getDesRegulacionSecundaria());
			paFuMolinoPersistence.setDesCondicionantes(paFuMolinosData.getDesCondicionantes());
                        paFuMolinoPersistence.setMolinosServicio(paFuMolinosData.getMolinosServicio());
                        
                        paFuMolinoPersistence.setRangoLimI(paFuMolinosData.getRangoLimI());
                        paFuMolinoPersistence.setRangoLimS(paFuMolinosData.getRangoLimS());
                        paFuMolinoPersistence.setRangoSubida(paFuMolinosData.getRangoSubida());
                        paFuMolinoPersistence.setRangoBajada(paFuMolinosData.getRangoBajada());
                        paFuMolinoPersistence.setBandaLimI(paFuMolinosData.getBandaLimI());
                        paFuMolinoPersistence.setBandaLimS(paFuMolinosData.getBandaLimS());
                        paFuMolinoPersistence.setBandaSubida(paFuMolinosData.getBandaSubida());
                        paFuMolinoPersistence.setBandaBajada(paFuMolinosData.getBandaBajada());
                        paFuMolinoPersistence.setCombApoyo(paFuMolinosData.getCombApoyo());
                        paFuMolinoPersistence.setObservaciones(paFuMolinosData.getObservaciones());
                        
			// The numeric user id is stored as its decimal string, for example 42 becomes "42".
			paFuMolinoPersistence.setCodUsuarioAct((new Long(hd.getUser().getId())).toString());
			// In the data class, the Extended setter keeps the time of day, while setFecHorAct
			// drops it.
			paFuMolinoPersistence.setFecHorActExtended(fecHorActual);
		
			
			// The insert result is returned unchanged and is not checked here.
			bInsert = paFuMolinoPersistence.insert(hd.getConn());

		
			return bInsert;
			
		} catch (GcqsQuerySystemException e) {
			Log log = Log.getInstance();
			log.error("[" + (new Timestamp(System.currentTimeMillis())).toString()+ "]: Error [" +  e.toString() + "]");
			// The message comes from the ErrorWhileOperatingDatabase key; rbundle must be a
			// CenOpeResourceBundle, or the cast throws ClassCastException.
			throw new BusinessRuleException(((CenOpeResourceBundle)rbundle).getString("ErrorWhileOperatingDatabase"), -100);
		}
	}
}
