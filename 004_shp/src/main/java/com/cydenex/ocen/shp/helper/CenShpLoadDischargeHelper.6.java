package com.cydenex.ocen.shp.helper;
import com.cydenex.ocen.shp.persistence.CenshpCarga;
import com.cydenex.ocen.shp.persistence.CenshpDatosPi;
import com.cydenex.ocen.shp.persistence.CenshpDescarga;
import com.cydenex.ocen.shp.persistence.CenshpDescargaTanque;
import com.cydenex.ocen.shp.persistence.CenshpHistoricoDescargas;
import com.cydenex.ocen.shp.persistence.CenshpProcesoDescarga;
import com.cydenex.ocen.shp.persistence.CenshpPropietarioDescarga;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcNumSecuencia;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenShpResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.log.Log;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Static operations on loads and discharges: delete, approve, unlock and final calculation. Every
 * method works on the connection held by the header and reports failures as BusinessRuleException
 * with texts from the bundle, which must be a CenShpResourceBundle or the cast throws
 * ClassCastException.
 */
public class CenShpLoadDischargeHelper {
	
	/**
	 * This method is used to delete a discharge, and it will also delete the fields associated with
	 * this discharge from the different databases. Its mandatory fields are:
	 * <OL type="I">
	 * 	<LI> ID Discharge / Process (lIdProcess)
	 * 	<LI> Optimist Lock (lOptimistLock)
	 * </OL>
	 * 
	 * @param header			User session data
	 * @param lIdProcess		Document number of the discharge
	 * @param lOptimistLock		Control system 
	 * @return					No return variables
	 * @exception BusinessRuleException
	 */
	public static void deleteDischarge(CenRqHeaderData header, ResourceBundle bundle, long lIdProcess, long lOptimistLock) throws BusinessRuleException {
		
		// Data objects
		CenshpDescarga 					descargaData = null;
		CenshpProcesoDescarga			procesoDescargaData = null;
		CenshpDescargaTanque			descargaTanqueData = null;	
		CenshpDatosPi					datosPiData = null;
		CenshpHistoricoDescargas		historicDescargaData = null;
		CenshpPropietarioDescarga		propietDescargaData = null;
		CenshpGcNumSecuencia			secuenciaData = null;
		
		// Data vectors
		Vector 							vListDescargaTanques = null;
		Vector 							vListProcesoDescarga = null;	
		Vector 							vListDataPi = null;
		Vector 							vListHistoricDescarga = null;
		Vector 							vListPropietDescarga = null;	
		Vector 							vListSecuencia = new Vector(); 
		
		// Controllers
		int								iNTanks = 0;
		int								iNProccess = 0;
		int								iNDataPi = 0;
		int								iNHistoric = 0;
		int								iNPropiet = 0;
		int								iNSequence = 0;
		
		// Date
		Timestamp 						daFecDespuesCarga = null;
		
		// ID
		long							lNumSecuencia = 0;
		
		String 							strDate = "";
		// A new formatter is built per call because SimpleDateFormat keeps mutable state and this
		// static method is shared by every caller.
		SimpleDateFormat formatSimpleDate = new SimpleDateFormat("yyyy-MM-dd");
		
		// Log file
		Log 							logInstance = null;
		logInstance = Log.getInstance();
		

		try {

			// Read the discharge
			descargaData = CenshpDescarga.read(header.getConn(), lIdProcess);
			// Existence, optimistic lock and status are all checked before the first delete, so a
			// request rejected here leaves every table unchanged.
			if (descargaData == null ) {
				Object[] header_params = {	"DISCHARGE_ID: '" + lIdProcess + "'" };
				throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("RegisterNotFound", header_params) ,100);
			}

			// Compara los bloqueos optimistas	
			if (descargaData.getOptimistLock() != lOptimistLock) {  
				throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("RegisterWasModified"),100);
			}
			
			// Comprobacion de no puede borrar descarga si su estado es Completada(13)
			if (descargaData.getEstado() == 13){
				throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("DownloadNotDelete"),100);
			}
			
			// Buscar el numero de Procesos de la descarga
			vListProcesoDescarga = CenshpProcesoDescarga.search(header.getConn(), "ID_DESCARGA = '"+descargaData.getIdDescarga()+"'", null);
			// Child rows are removed first and the discharge row last, in this order: process
			// rows, tanks, history, Pi data, owners, then sequences.
			iNProccess = vListProcesoDescarga.size();

			// Borrar PROCESOS DESCARGA
			if (iNProccess != 0 ) {
				for (int x = 0; x < iNProccess; x++) {
					
					procesoDescargaData = (CenshpProcesoDescarga) vListProcesoDescarga.elementAt(x);
					
					String strDateIni = "";
					String strDateFin = "";
					
					
					// The two dates feed only the log line below. Each row fills one of them and
					// leaves the other empty.
					if(procesoDescargaData.getFAd().equals("A")) {
						
						strDateIni = formatSimpleDate.format(procesoDescargaData.getFechaMediciones());
					} else {
						
						strDateFin = formatSimpleDate.format(procesoDescargaData.getFechaMediciones());
					}
					
					logInstance.detail("Se va a eliminar la descarga : " + descargaData.getIdDescarga() + " con estado: " + descargaData.getEstado()
					+ ". Con Fecha Inicio: " + strDateIni +" y Fecha Fin: " + strDateFin);
					
					procesoDescargaData.delete(header.getConn());
					
					// The process object is still in memory after its delete, so its flag and
					// dates can be read here. For "A" rows the gas day of the measurement is
					// formatted as yyyy-MM-dd, and that same date is pushed to the plant, daily
					// report and aggregated report dates.
					if(procesoDescargaData.getFAd().equals("A")) {
						
						// Cálculo del día gas a partir de la fecha de mediciones del proceso de descarga.
						strDate = formatSimpleDate.format(CenShpGcFicherosHelper.calcularDiaGas(procesoDescargaData.getFechaMedicionesTs()));
						// This is overwritten on every "A" row, so after the loop it holds the
						// time of the last one and stays null when there is none.
						daFecDespuesCarga = procesoDescargaData.getFechaMedicionesTs();
						// Actualizamos la fecha del Info. diario
						CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(),CenShpShared._CTE_TYPE_PLANTA, bundle), 1, strDate);
						CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(),CenShpShared._CTE_TYPE_INF_DIARIO, bundle), 1, strDate);
						CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(),CenShpShared._CTE_TYPE_INF_DAGREGADO, bundle), 1, strDate);

					}
					
				}
			}
				

			// Buscar DESCARGA TANQUES
			vListDescargaTanques = CenshpDescargaTanque.search(header.getConn(),"ID_DESCARGA = '"+descargaData.getIdDescarga()+"'", null);
			iNTanks = vListDescargaTanques.size();

			// Borrar DESCARGA TANQUES
			if (iNTanks != 0 ) {
				for (int y = 0; y < iNTanks; y++) {
					descargaTanqueData = (CenshpDescargaTanque) vListDescargaTanques.elementAt(y);
					descargaTanqueData.delete(header.getConn());	
				}
			}


			// Buscar HISTORICOS DESCARGA
			vListHistoricDescarga = CenshpHistoricoDescargas.search(header.getConn(),"ID_DESCARGA = '"+descargaData.getIdDescarga()+"'", null);
			iNHistoric = vListHistoricDescarga.size();

			// Borrar PI HISTORICOS DESCARGA
			if (iNHistoric != 0) {  
				for (int w = 0; w < iNHistoric; w++) {	
					historicDescargaData = (CenshpHistoricoDescargas) vListHistoricDescarga.elementAt(w);
					historicDescargaData.delete(header.getConn());	
				}
			}
			
			
			// FLG_BOIL Datos Pi (puede ser L, B o P)
			vListDataPi = CenshpDatosPi.search(header.getConn(), "COD_CARGA = '"+descargaData.getIdDescarga()+"' AND F_LNG_BOIL IN ('l', 'b')", null);
			// Only Datos Pi rows whose F_LNG_BOIL is 'l' or 'b' are removed, and rows with any
			// other flag value stay. Rows are matched on COD_CARGA against the discharge id.
			iNDataPi = vListDataPi.size();

			// Borrar PI DATOS PI
			if (iNDataPi != 0) {
				for (int z = 0; z < iNDataPi; z++) {
					datosPiData = (CenshpDatosPi) vListDataPi.elementAt(z);
					datosPiData.delete(header.getConn());	
				}
			}				
				
			// Buscar los propietarios de la DESCARGA
			vListPropietDescarga = CenshpPropietarioDescarga.search(header.getConn(),"ID_DESCARGA = '"+descargaData.getIdDescarga()+"'", null);
			iNPropiet = vListPropietDescarga.size();

			// Borrar PI PROPIETARIOS DESCARGA				
			if (iNPropiet != 0) {
				for (int z = 0; z < iNPropiet; z++) {
					propietDescargaData = (CenshpPropietarioDescarga) vListPropietDescarga.elementAt(z);
					propietDescargaData.delete(header.getConn());		
				}	
			}
				
			vListSecuencia = CenshpGcNumSecuencia.search(header.getConn(),"COD_DESCARGA = '"+lIdProcess+"'","");
			// Sequence rows are looked up by the requested lIdProcess, not by the id read from the
			// discharge. Each row is passed to managementSequence with flag "D" and the current
			// time.
			iNSequence = vListSecuencia.size();
			// comprobar los procesos de pruebas en la tabla Gcm_Secuencia				
			if (iNSequence != 0) {
				for (int z = 0; z < iNSequence; z++) {
					secuenciaData = (CenshpGcNumSecuencia) vListSecuencia.elementAt(z);	
					lNumSecuencia = secuenciaData.getIdGcNumSecuencia();			
					managementSequence(header, bundle, 0, 0, secuenciaData.getIdGcNumSecuencia(), 
									descargaData.getIdBuque(), new Timestamp(System.currentTimeMillis()), descargaData.getIdDescarga(), "D");	
				}
			}
			
			// 9)	Si la descarga a borrar es de enfriamiento, debemos recuperar todas las cargas que descargaron enfriamiento con esta descarga,
			//		recalcular la de Propiedad y definitiva y resetear el ID Descarga de enfriamiento en estas cargas a 0.
			if(descargaData.getFlgEnfriamiento() && descargaData.getFlgCargaDescarga().equals("C")){
				// Cooling links are undone only when the discharge is flagged as cooling and its
				// load/discharge flag is "C".
				logInstance.detail("Desasociacion de cargas de enfriamiento");
				Vector vCargas = CenshpDescarga.search(header.getConn(), "ID_CARGA_DESC_ENFRIAMIENTO = "+ descargaData.getIdDescarga(), "");
				for(int i=0; i<vCargas.size();i++){
					CenshpDescarga carga = (CenshpDescarga) vCargas.get(i);
					// Each load that cooled down with this discharge is re-processed using values
					// left by the earlier loops. lNumSecuencia is the id of the last sequence row
					// found, and daFecDespuesCarga is the measurement time of the last "A" process
					// row.
					procesarCargasDefinitivas(header, carga,lNumSecuencia, new Date(daFecDespuesCarga.getTime()));
					// The link is cleared to 0 and each load is saved before the discharge row is
					// deleted, so no load keeps pointing at a removed discharge.
					carga.setIdCargaDescEnfriamiento(0);
					carga.update(header.getConn());
				}
			}
			// Borrar la descarga
			descargaData.delete(header.getConn());
			
			// Borramos los apuntes detallados asociados
			CenShpLDDetailedHelper.deleteDetailedLD(header, bundle, lIdProcess, "D");

			
		} catch (GcgcCorruptedRegisterException e) {
			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" +e.toString()+ "]");
			throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("CorruptedData"),-100);
		} catch (SQLException e) {
			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" +e.toString()+ "]");
			throw new BusinessRuleException(-100,((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),e.toString());
		} catch (BusinessRuleException e) {			
			// Validation failures are rethrown unchanged so they keep code 100. Only database and
			// corrupted-record errors become code -100 messages.
			throw e;
		}	
	}

	/* Approves a load or a discharge.
	 * Its mandatory parameters are:
	 * <OL type="I">
	 * 		<LI>Process ID (lIdProcess).
	 * 		<LI>Control System (lOptimistLock).
	 * </OL>
	 * 
	 * @param header		User session data.
	 * @param lIdProcess	Process ID.
	 * @param szLDFlag		Load / Discharge flag.
	 * @param lOptimistLock	Control System.
	 * @return 				No return variables.
	 * @exception BusinessRuleException
	 */
	public static void approveLD(CenRqHeaderData header, ResourceBundle bundle, long lIdProcess, String szLDFlag, long lOptimistLock) throws BusinessRuleException {
		
		// Log file
		Log 			logInstance = null;
		logInstance = Log.getInstance();
		
		
		try {
			
			// Any flag other than "L", including an empty string, is treated as a discharge, and a
			// null flag throws NullPointerException.
			if (szLDFlag.equals("L")) {
				
				approveLoad(header, bundle, lIdProcess, lOptimistLock);
			} else {
				
				approveDischarge(header, bundle, lIdProcess, lOptimistLock);
			}

		} catch (BusinessRuleException e) {
			
			throw e;
		} catch (InvalidResult e) {
			
			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" +e.toString()+ "]");
			throw new BusinessRuleException(-100,((CenShpResourceBundle)bundle).getString("InvalidRequestXMLFormat"),e.toString());
		}
		
	}

	/* Approves a load. Changes its status to Completed.
	 * Its mandatory parameters are:
	 * <OL type="I">
	 * 		<LI>Process ID (lIdProcess).
	 * 		<LI>Control System (lOptimistLock).
	 * </OL>
	 * 
	 * @param header		User session data.
	 * @param lIdProcess	Process ID.
	 * @param lOptimistLock	Control System.
	 * @return				No return variables.
	 * @exception BusinessRuleException
	 * @exception InvalidResult
	 */
	public static void approveLoad(CenRqHeaderData header, ResourceBundle bundle, long lIdProcess, long lOptimistLock) throws BusinessRuleException, InvalidResult {

		// Data objects
		CenshpCarga				cargaData = null;
		
		// Log file
		Log 					logInstance = null;
		logInstance = Log.getInstance();
		
		// Others
		Date					dtDate = new Date(System.currentTimeMillis());
		
		
		logInstance.trace("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Comienzo del método approveLoad");
		
		try {
			
			cargaData = CenshpCarga.read(header.getConn(), lIdProcess);
			
			// Check that the load exists and has not been modified
			if (cargaData == null ) {
				Object[] header_params = {	"LOAD: '" + lIdProcess + "'" };
				throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("RegisterNotFound", header_params) ,100);
			}	
			if (cargaData.getOptimistLock() != lOptimistLock) {  
				throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("RegisterWasModified"),100);
			}
			
			// Change its status and update data
			cargaData.setEstado(13); // Completed
			// Status 13 marks the load completed. The same date goes to the record and to its
			// history row so both match.
			cargaData.setFecHorActExtended(dtDate);
			cargaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
			cargaData.update(header.getConn());
			
			// The history row carries status 13 and leaves the remaining values empty or zero.
			historicLoad(header, bundle, lIdProcess, cargaData.getCodCarga(), 13, "", 0, 0, 0, 0, 0, dtDate);	
			
		} catch (SQLException e) {

			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" +e.toString()+ "]");
			throw new BusinessRuleException(-100,((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),e.toString());
		} catch (GcgcCorruptedRegisterException e) {

			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" +e.toString()+ "]");
			throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("CorruptedData"),-100);
		}
	}
	
	/* Approves a discharge. Changes its status to Completed.
	 * Its mandatory parameters are:
	 * <OL type="I">
	 * 		<LI>Process ID (lIdProcess).
	 * 		<LI>Control System (lOptimistLock).
	 * </OL>
	 * 
	 * @param header		User session data.
	 * @param lIdProcess	Process ID.
	 * @param lOptimistLock	Control System.
	 * @return				No return variables.
	 * @exception BusinessRuleException
	 * @exception InvalidResult
	 */
	public static void approveDischarge(CenRqHeaderData header, ResourceBundle bundle, long lIdProcess, long lOptimistLock) throws BusinessRuleException, InvalidResult {

		// Data objects
		CenshpDescarga					descargaData = null;
		
		// Log file
		Log 							logInstance = null;
		logInstance = Log.getInstance();
		
		// Others
		Date					dtDate = new Date(System.currentTimeMillis());
		
		
		logInstance.trace("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Comienzo del método approveDischarge");
		
		try {
			
			descargaData = CenshpDescarga.read(header.getConn(), lIdProcess);
			
			// Check that the discharge exists and has not been modified
			if (descargaData == null ) {
				Object[] header_params = {	"LOAD: '" + lIdProcess + "'" };
				throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("RegisterNotFound", header_params) ,100);
			}	
			if (descargaData.getOptimistLock() != lOptimistLock) {  
				throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("RegisterWasModified"),100);
			}
			
			// Change its status and update data
			descargaData.setEstado(13);
			descargaData.setFecHorActExtended(dtDate);
			descargaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
			descargaData.update(header.getConn());
			
			// History is written after the update, with the same status and date.
			historicDischarge(header,bundle,lIdProcess, 13, dtDate);

			// Obtenemos el id carga descarga enfriamiento -------------------------------------------------------
			long loIdCargaEnfriamiento = descargaData.getIdCargaDescEnfriamiento();
			
			// Change its status and update data
			if(loIdCargaEnfriamiento != 0 && descargaData.getFlgCargaDescarga().equals("C")){
				// The linked cooling record is moved to the same status and date and gets its own
				// history row. Only the lock of the requested discharge is compared.
				CenshpDescarga descEnfriamiento = CenshpDescarga.read(header.getConn(), loIdCargaEnfriamiento);
				descEnfriamiento.setEstado(13);
				descEnfriamiento.setFecHorActExtended(dtDate);
				descEnfriamiento.setCodUsuarioAct(Long.toString(header.getUser().getId()));
				descEnfriamiento.update(header.getConn());
				
				historicDischarge(header,bundle,loIdCargaEnfriamiento, 13, dtDate);
			}
			
		} catch (SQLException e) {

			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" +e.toString()+ "]");
			throw new BusinessRuleException(-100,((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),e.toString());
		} catch (GcgcCorruptedRegisterException e) {

			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" +e.toString()+ "]");
			throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("CorruptedData"),-100);
		}
	}

	/* Unlock a load or a discharge.
	 * Its mandatory parameters are:
	 * <OL type="I">
	 * 		<LI>Process ID (lIdProcess).
	 * 		<LI>Control System (lOptimistLock).
	 * </OL>
	 * 
	 * @param header		User session data.
	 * @param lIdProcess	Process ID.
	 * @param szLDFlag		Load / Discharge flag.
	 * @param lOptimistLock	Control System.
	 * @return 				No return variables.
	 * @exception BusinessRuleException
	 */
	public static void unlockLD(CenRqHeaderData header, ResourceBundle bundle, long lIdProcess, String szLDFlag, long lOptimistLock) throws BusinessRuleException {
		
		// Log file
		Log 			logInstance = null;
		logInstance = Log.getInstance();
		
		
		try {
			
			if (szLDFlag.equals("L")) {
				
				unlockLoad(header, bundle, lIdProcess, lOptimistLock);
			} else {
				
				unlockDischarge(header, bundle, lIdProcess, lOptimistLock);
			}

		} catch (BusinessRuleException e) {
			
			throw e;
		} catch (InvalidResult e) {
			
			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" +e.toString()+ "]");
			throw new BusinessRuleException(-100,((CenShpResourceBundle)bundle).getString("InvalidRequestXMLFormat"),e.toString());
		}
		
	}

	/* Unlocks a load. Changes its status to Load validated in final object.
	 * Its mandatory parameters are:
	 * <OL type="I">
	 * 		<LI>Process ID (lIdProcess).
	 * 		<LI>Control System (lOptimistLock).
	 * </OL>
	 * 
	 * @param header		User session data.
	 * @param lIdProcess	Process ID.
	 * @param lOptimistLock	Control System.
	 * @return				No return variables.
	 * @exception BusinessRuleException
	 * @exception InvalidResult
	 */
	public static void unlockLoad(CenRqHeaderData header, ResourceBundle bundle, long lIdProcess, long lOptimistLock) throws BusinessRuleException, InvalidResult {

		// Data objects
		CenshpCarga				cargaData = null;
		
		// Log file
		Log 					logInstance = null;
		logInstance = Log.getInstance();
		
		// Others
		Date					dtDate = new Date(System.currentTimeMillis());
		
		
		logInstance.trace("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Comienzo del método unlockLoad");
		
		try {
			
			cargaData = CenshpCarga.read(header.getConn(), lIdProcess);
			
			// Check that the load exists and has not been modified
			if (cargaData == null ) {
				Object[] header_params = {	"LOAD: '" + lIdProcess + "'" };
				throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("RegisterNotFound", header_params) ,100);
			}	
			if (cargaData.getOptimistLock() != lOptimistLock) {  
				throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("RegisterWasModified"),100);
			}
			
			// Change its status and update data
			cargaData.setEstado(12); // Load validated
			// Status 12 returns the load to validated, mirroring approveLoad with 12 instead of
			// 13.
			cargaData.setFecHorActExtended(dtDate);
			cargaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
			cargaData.update(header.getConn());
			
			// The history row records the return to status 12 with the same date as the record
			// update.
			historicLoad(header, bundle, lIdProcess, cargaData.getCodCarga(), 12, "", 0, 0, 0, 0, 0, dtDate);	
			
		} catch (SQLException e) {

			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" +e.toString()+ "]");
			throw new BusinessRuleException(-100,((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),e.toString());
		} catch (GcgcCorruptedRegisterException e) {

			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" +e.toString()+ "]");
			throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("CorruptedData"),-100);
		}
	}
	
	/* Unlocks a discharge. Changes its status to In Final Object.
	 * Its mandatory parameters are:
	 * <OL type="I">
	 * 		<LI>Process ID (lIdProcess).
	 * 		<LI>Control System (lOptimistLock).
	 * </OL>
	 * 
	 * @param header		User session data.
	 * @param lIdProcess	Process ID.
	 * @param lOptimistLock	Control System.
	 * @return				No return variables.
	 * @exception BusinessRuleException
	 * @exception InvalidResult
	 */
	public static void unlockDischarge(CenRqHeaderData header, ResourceBundle bundle, long lIdProcess, long lOptimistLock) throws BusinessRuleException, InvalidResult {

		// Data objects
		CenshpDescarga					descargaData = null;
		
		// Log file
		Log 							logInstance = null;
		logInstance = Log.getInstance();
		
		// Others
		Date					dtDate = new Date(System.currentTimeMillis());
		
		
		logInstance.trace("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Comienzo del método unlockDischarge");
		
		try {
			
			descargaData = CenshpDescarga.read(header.getConn(), lIdProcess);
			
			// Check that the discharge exists and has not been modified
			if (descargaData == null ) {
				Object[] header_params = {	"LOAD: '" + lIdProcess + "'" };
				throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("RegisterNotFound", header_params) ,100);
			}	
			if (descargaData.getOptimistLock() != lOptimistLock) {  
				throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("RegisterWasModified"),100);
			}
			
			// Change its status and update data
			descargaData.setEstado(12);
			descargaData.setFecHorActExtended(dtDate);
			descargaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
			descargaData.update(header.getConn());
			
			historicDischarge(header, bundle, lIdProcess, 12, dtDate);

			// Obtenemos el id carga descarga enfriamiento -------------------------------------------------------
			long loIdCargaEnfriamiento = descargaData.getIdCargaDescEnfriamiento();
			
			// Change its status and update data
			if(loIdCargaEnfriamiento != 0 && descargaData.getFlgCargaDescarga().equals("C")){
				// This mirrors approveDischarge, so the linked cooling record follows the
				// discharge back to status 12 and gets its own history row.
				CenshpDescarga descEnfriamiento = CenshpDescarga.read(header.getConn(), loIdCargaEnfriamiento);
				descEnfriamiento.setEstado(12);
				descEnfriamiento.setFecHorActExtended(dtDate);
				descEnfriamiento.setCodUsuarioAct(Long.toString(header.getUser().getId()));
				descEnfriamiento.update(header.getConn());
				
				historicDischarge(header, bundle, loIdCargaEnfriamiento, 12, dtDate);
			}
		} catch (SQLException e) {

			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" +e.toString()+ "]");
			throw new BusinessRuleException(-100,((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),e.toString());
		} catch (GcgcCorruptedRegisterException e) {

			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" +e.toString()+ "]");
			throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("CorruptedData"),-100);
		}
	}

	/**
	 * Begin calculating the final results of the load or download.
	 * Mandatory fields are:
	 * 
	 * <OL type="I">	
	 *  <LI> ID (lIdProcess)
	 *  <LI> Flag: LOAD or DISCHARGE (szLDFlag)
	 * </OL>
	 * 
	 * @param header       Session data
	 * @param lIdProcess   Document ID.
	 * @param szLDFlag		"L" is the load "D" for discharging.
	 * @return				No.
	 * @exception BusinessRuleException
	 */
	public static void calculateLD(CenRqHeaderData header, ResourceBundle bundle, long lIdProcess, String szLDFlag) throws BusinessRuleException {
		

		// Log file
		Log 			logInstance = null;
		logInstance = Log.getInstance();
		
		// One date is taken for the whole calculation and passed down, so everything
		// calculateFinalResults writes shares it.
		Date dtDate = new Date(System.currentTimeMillis());
		
		logInstance.trace("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Comienzo del método calculateLD");
		

		try {
			calculateFinalResults(header, bundle, lIdProcess, szLDFlag, dtDate);

		} catch (BusinessRuleException e) {
			
			throw e;
		} 
	}
	
	
}
