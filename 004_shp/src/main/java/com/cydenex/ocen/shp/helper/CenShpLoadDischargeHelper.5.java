package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.persistence.CenshpCarga;
import com.cydenex.ocen.shp.persistence.CenshpCargaMedidor;
import com.cydenex.ocen.shp.persistence.CenshpCargaTanque;
import com.cydenex.ocen.shp.persistence.CenshpDatosPi;
import com.cydenex.ocen.shp.persistence.CenshpDescarga;
import com.cydenex.ocen.shp.persistence.CenshpDescargaTanque;
import com.cydenex.ocen.shp.persistence.CenshpHistoricoCargas;
import com.cydenex.ocen.shp.persistence.CenshpHistoricoDescargas;
import com.cydenex.ocen.shp.persistence.CenshpProcesoCarga;
import com.cydenex.ocen.shp.persistence.CenshpProcesoDescarga;
import com.cydenex.ocen.shp.persistence.CenshpPropietarioCarga;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcNumSecuencia;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenShpResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Helper for load and discharge processing.
 */
public class CenShpLoadDischargeHelper {
	
	/**
	 * set to 0 the field of cooling charge dependence
	 * and search existing definitive discharges to a charge of cooling date after of the final date of the cooling charge
	 * @param header 
	 * @param procesoBeforeData 
	 * @param procesoAfterData 
	 * @param descargaData discharge 
	 * @param lSecuencia sequence
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 * @throws BusinessRuleException
	 */		
private static void compruebaEnfriamiento(CenRqHeaderData header,CenshpProcesoDescarga procesoBeforeData, CenshpProcesoDescarga procesoAfterData, CenshpDescarga descargaData, long lSecuencia) throws SQLException, GcgcCorruptedRegisterException, BusinessRuleException { 

	// This pattern must match the TO_DATE mask 'YYYY/MM/DD HH24:MI:SS' in the query below. HH is
	// 24-hour, so 14:30 is written as 14:30:00, not 02:30:00. Changing one without the other
	// breaks the date comparison.
	SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");	

	
	// Comprobamos si es una carga de encfriamiento
	if (procesoBeforeData.getLecAntorcha()==0 && procesoBeforeData.getConsumo()==0 && procesoAfterData.getLecAntorcha()==0 && procesoAfterData.getConsumo()==0){
	//Si tiene todas las lecturas a 0 ---> ES UNA CARGA DE ENFRIAMIENTO
		
		Log.getInstance().trace("CARGA DE ENFRIAMIENTO.");
		Log.getInstance().trace("Lectura Medidor Antes Carga -->"+procesoBeforeData.getConsumo());
		Log.getInstance().trace("Lectura Medidor Antorcha Antes Carga -->"+procesoBeforeData.getLecAntorcha());
		Log.getInstance().trace("Lectura Medidor Despues Carga -->"+procesoAfterData.getConsumo());
		Log.getInstance().trace("Lectura Medidor Antorcha Despues Carga -->"+procesoAfterData.getLecAntorcha());
	
		
		// A cooling charge is flagged and never depends on another cooling charge. An id of 0
		// means no link.
		descargaData.setFlgEnfriamiento(true);
		descargaData.setIdCargaDescEnfriamiento(0);
		
		//Update
		descargaData.update(header.getConn());	
		
		//Si se ha cambiado las fechas de inicio o fin de una carga Enfriamiento
		//1.- se buscan cargas definitivas relacionadas con la de enfriamiento y se anulan las relaciones
		Vector<?> vCargasConEnfri=CenshpDescarga.search(header.getConn(), "ID_CARGA_DESC_ENFRIAMIENTO = "+descargaData.getIdDescarga(), "");
		
		CenshpDescarga descargaAnular=CenshpDescarga.read(header.getConn(), descargaData.getIdDescarga());
		Log.getInstance().trace("Se ha cambiado la fecha fin de la Carga de Enfriamiento. Se anulan las relaciones con cargas definitivas");
	
		// Every discharge that names this one as its cooling charge is unlinked first. This way,
		// if the cooling charge's start or end date moved, no link to it survives unless it is
		// rebuilt below.
		for (int i = 0; i < vCargasConEnfri.size(); i++) {
			descargaAnular = (CenshpDescarga) vCargasConEnfri.get(i);
			// anulamos la dependencia
			descargaAnular.setIdCargaDescEnfriamiento(0);
			// update
			descargaAnular.update(header.getConn());
		}
		
		//2.- se buscan las cargas definitivas con igual numero de secuencia, buque que no esten aprobadas, posteriores a la fecha de fin de la carga de Enfrimiento
		String str2=format.format(new Date(procesoAfterData.getFechaMedicionesTs().getTime()));
		// Selects arrival ('A') process rows of the same vessel and sequence whose discharge is
		// not a cooling charge and not approved. Rows measured exactly at the cooling end time are
		// included (>=).
		String strWhere = "F_AD = 'A' AND ID_DESCARGA IN(SELECT ID_DESCARGA FROM CENSHP_DESCARGA WHERE ID_DESCARGA IN( SELECT COD_DESCARGA FROM CENSHP_GC_NUM_SECUENCIA WHERE NUM_SECUENCIA= "+lSecuencia+") AND FLG_ENFRIAMIENTO = 0 AND ID_BUQUE = "+descargaData.getIdBuque()+" AND ESTADO <> '"+CenShpShared.getGlobalCteString(header.getConn(),"SHP_GC_ESTADO_APROBADA",header.getErrBundle())+"') AND FECHA_MEDICIONES >= TO_DATE ('"+str2+"' , 'YYYY/MM/DD HH24:MI:SS')";
		
		Log.getInstance().trace("Se buscan las cargas definitivas con igual numero de secuencia, buque que no esten aprobadas, posteriores a la fecha de fin de la carga de Enfrimiento: "+ descargaData.getIdDescarga());

		//Se buscan en CenshpProcesoDescarga la relacion con la descarga obtenida. Se encontraran las fecha a partir de la cual hay que buscar
		Vector<?> vCargaDefin = CenshpProcesoDescarga.search (header.getConn(), strWhere, "");
		
		//recorremos todas las cargas definitivas para enfriamiento
		for (int i = 0; i < vCargaDefin.size(); i++) {
			
			// Each definitive charge is relinked using its own measurement date, not the cooling
			// charge's date.
			CenshpProcesoDescarga procDesc = (CenshpProcesoDescarga) vCargaDefin.get(i);
			long loIdDescarga=procDesc.getIdDescarga();
			Date daFechaMedicion = new Date(procDesc.getFechaMedicionesTs().getTime());
			CenshpDescarga descargasDefi = CenshpDescarga.read(header.getConn(), loIdDescarga);
			//realizamos la actualizacion de la carga producida
			procesarCargasDefinitivas(header, descargasDefi, lSecuencia, daFechaMedicion);
			//Hacemos el update de la carga definitiva con la asociacion a la de enfriamiento
			descargasDefi.update(header.getConn());
		}


			
		
	} else {
	
		//Si no todas las lecturas son 0 ---> ES UNA CARGA DEFINITIVA
			
			//Se busca la carga de enfriamiento y se asocia a la carga producida
			//realizamos la actualizacion de la carga definitiva
			procesarCargasDefinitivas(header, descargaData, lSecuencia, procesoBeforeData.getFechaMediciones());																
			// Actualizamos la descarga
			descargaData.update(header.getConn());
		} // FIN DE COMPROBACION DE CARGA DE ENFRIAMEINTO
	}

/**
 * 
 * @param header 
 * @param descargaData 
 * @param loNumSeq long sequence
 * @param daFechaMedicion
 * @throws SQLException GcgcCorruptedRegisterException, CenBusinessRuleException
 */
public static void procesarCargasDefinitivas(CenRqHeaderData header, CenshpDescarga descargaData, long loNumSeq, Date daFechaMedicion) throws SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException
	{
		// Marks descargaData as definitive and links it to the nearest cooling charge, or to 0
		// when there is none. The flag and link change only in memory, so the caller must update
		// descargaData afterwards. Discharges that pointed at it are updated here.
		Log.getInstance().trace("CARGA DEFINITIVA.");
		
		//Se busca la carga de enfriamiento y se asocia a la carga producida
		long loIdCargaEnfriamiento=0; 

		//Se le mete un 0 al campo FLG_ENFRIAMIENTO
		descargaData.setFlgEnfriamiento(false);
		Log.getInstance().trace("Se pone a null el campo ID_CARGA_DESC_ENFRIAMIENTO, para la carga definitiva: "+descargaData.getIdDescarga());
		// A definitive charge cannot act as a cooling charge, so any discharge linked to it as one
		// is reset to 0.
		Vector<?> vCargasConEnfri=CenshpDescarga.search(header.getConn(), "ID_CARGA_DESC_ENFRIAMIENTO = "+descargaData.getIdDescarga(), "");
		
		CenshpDescarga descargaAnular=CenshpDescarga.read(header.getConn(), descargaData.getIdDescarga());
		for (int i = 0; i < vCargasConEnfri.size(); i++) {
			descargaAnular = (CenshpDescarga) vCargasConEnfri.get(i);
			// anulamos la dependencia
			descargaAnular.setIdCargaDescEnfriamiento(0);
			// update
			descargaAnular.update(header.getConn());
		
		}
				
		//Buscamos cargas de enfrimiento para asociar a la carga definitiva
		Log.getInstance().trace("Buscamos cargas de enfrimiento para asociar a la carga definitiva.");
		
		// The result replaces any previous link, including one set earlier by
		// compruebaEnfriamiento.
		loIdCargaEnfriamiento = obtenerCargaEnfriamiento(header.getConn(), loNumSeq, descargaData.getIdBuque(),daFechaMedicion);									
		
		descargaData.setIdCargaDescEnfriamiento(loIdCargaEnfriamiento);
	}

/**
 * search a CenshpProcesoDescarga of cooling charge
 * for the same sequence and vessel within a configurable number of days before the measurement date
 * @param conn 
 * @param loNumSeq long sequence 
 * @param idBuque long Id Vessel
 * @param daFechaMedicion Date measurement date
 * @return long Id of cooling charge, 0 if none
 * @throws CenBusinessRuleException
 * @throws SQLException
 */
private static long obtenerCargaEnfriamiento(Connection conn, long loNumSeq, long idBuque, Date daFechaMedicion) throws CenBusinessRuleException, SQLException
{
	// Returns the id of the latest departure ('D') cooling charge of the same sequence and vessel
	// measured within the configured number of days before daFechaMedicion. Both bounds are
	// inclusive. Returns 0 when nothing matches.
	int numDias=0;
	long lIdCargaEnfriamiento=0;
	
	//Obtenemos el numero de dias de configuracion para buscar la carga de enfriamiento correspondiente
	numDias = (new Integer(CenShpShared.getNumDiasCargaEnfriamiento())).intValue();
	
	//formato de fecha para las consultas
	SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");	

	
	Log.getInstance().trace("Numero de días para buscar la carga de enfriamiento: "+numDias);
	
	//calculo el intervalo de la fecha de medicion de la primera carga - X dias que seran configurables
	Calendar cFechaInicio = Calendar.getInstance();
	// The days are subtracted on a Calendar holding a copy, so the caller's Date is not altered.
	// Calendar.DATE also rolls month and year boundaries.
	cFechaInicio.setTime(new Date(daFechaMedicion.getTime()));
	/* --- Decrement the days number of dates ---*/
	cFechaInicio.add(Calendar.DATE, -numDias);
	
	// Example: with numDias 3 and a measurement on day D at 10:00:00, the window runs from day D-3
	// at 10:00:00 to day D at 10:00:00. With numDias 0 the window is that single instant.
	String sFechaInicio = format.format(cFechaInicio.getTime());
	String sFechaMedicion = format.format(new Date(daFechaMedicion.getTime()));
		
	//se buscan las cargas de enfriamiento de la misma secuencia del mismo buque con fechas de mediciones entre la carga definitiva - n dias y la carga definitiva
	
	String strWhere = "F_AD = 'D'"+
				" AND ID_DESCARGA IN(SELECT ID_DESCARGA FROM CENSHP_DESCARGA"+ 
				" WHERE ID_DESCARGA IN( SELECT COD_DESCARGA FROM CENSHP_GC_NUM_SECUENCIA"+ 
				" WHERE NUM_SECUENCIA= "+loNumSeq+")"+
				" AND FLG_ENFRIAMIENTO = 1"+
				" AND ID_BUQUE = "+idBuque+")"+
				" AND FECHA_MEDICIONES >= TO_DATE ('"+sFechaInicio+"' , 'YYYY/MM/DD HH24:MI:SS')"+ 
				" AND FECHA_MEDICIONES <= TO_DATE ('"+sFechaMedicion+"' , 'YYYY/MM/DD HH24:MI:SS')";		
		
		Log.getInstance().trace("Busca cargas con FLG_ENFRIAMIENTO =1, para el mismo buque, secuencia que la Carga Definitiva");
		
		//Se buscan en CenshpProcesoDescarga las descargas de enfriamiento anteriores a la carga definitiva
		Vector<?> vCargaEnfri = CenshpProcesoDescarga.search (conn,strWhere,"FECHA_MEDICIONES DESC");
		
		//cogemos la primera, es la que mas cerca tiene la fecha de mediciones respecto de la carga definitiva
		if (!vCargaEnfri.isEmpty()){
			
			// The list is sorted by FECHA_MEDICIONES descending, so element 0 is the cooling
			// charge measured closest before the definitive charge.
			CenshpProcesoDescarga procDesc = (CenshpProcesoDescarga) vCargaEnfri.get(0);
			lIdCargaEnfriamiento=procDesc.getIdDescarga();
					}

	return lIdCargaEnfriamiento;
}


/**
 *	Method for tank treatment (discharges/loads) -> insert or update data
 * @param header
 * @param bundle
 * @param tankData
 * @param lIdProcess
 * @param bInsert
 * @throws BusinessRuleException
 */
public static void managementDischargeTank(CenRqHeaderData header, ResourceBundle bundle, CenShpLDData.CenShpLoadDischargeTankData tankData, long lIdProcess, boolean bInsert, Date dtDate)
	throws BusinessRuleException
{
	// Inserts or updates the tank row of a load/discharge process. On update the row is found by
	// process id, tank id and A/D flag. A missing row gives RegisterNotFound and a different
	// optimistic lock gives RegisterWasModified, both with code 100.
	CenshpDescargaTanque descargaTanqueData = null;
	Log logInstance = null;

	logInstance = Log.getInstance();
	logInstance.trace("[" +
			                  new Timestamp(System.currentTimeMillis()).toString() +
			                  "]: Comienzo del método managementDischargeTank");

	try
	{
		//COMIENZA INSERT O UPDATE
		// Alta de la tabLa secundaria
		if (bInsert) {
			descargaTanqueData = new CenshpDescargaTanque();
		} else {
			descargaTanqueData = CenshpDescargaTanque.read(header.getConn(),lIdProcess, tankData.getIdTank(), tankData.getFlagAD());
			// Comprueba que el registro no haya sido modificado
			if (descargaTanqueData == null) {
				Object[] registerNotFound = {
						"TANK: " + lIdProcess};
				throw new BusinessRuleException(
						((CenShpResourceBundle) bundle).getString(
								"RegisterNotFound",
								registerNotFound), 100);
			} else {
				if (descargaTanqueData.getOptimistLock() != tankData.getOptimistLock()) {
					throw new BusinessRuleException(
							((CenShpResourceBundle) bundle).getString(
									"RegisterWasModified"), 100);
				}
			}

		} // Fin else
		// Crea el objeto de datos
		if (!tankData.getVolumeIsNull()) {
			// Values flagged as null are not written. On update the stored value is kept, and on
			// insert the field is left unset.
			descargaTanqueData.setVolumen(tankData.getVolume());
		}

		if (!tankData.getLiquidTempIsNull()) {
			descargaTanqueData.setMediaTempLiquido(tankData.getLiquidTemp());
		}

		if (!tankData.getVaporTempIsNull()) {
			descargaTanqueData.setMediaTempVapor(tankData.getVaporTemp());
		}

		descargaTanqueData.setFecHorActExtended(dtDate);
		descargaTanqueData.setCodUsuarioAct(Long.toString(header.getUser().getId()));

		// Key fields, the creation date and the program name are set only on insert. On update
		// they identify the existing row and stay unchanged.
		if (bInsert) {
			descargaTanqueData.newId(header.getConn());
			descargaTanqueData.setIdDescarga(lIdProcess);
			descargaTanqueData.setIdTanque(tankData.getIdTank());
			descargaTanqueData.setFAd(tankData.getFlagAD());
			descargaTanqueData.setFecHorCreacionExtended(dtDate);
			descargaTanqueData.setProgramaAct("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper");
			descargaTanqueData.insert(header.getConn());
		} else {
			descargaTanqueData.update(header.getConn());
		} // Fin else
	} // Fin del try

	catch (GcgcCorruptedRegisterException e) {
		logInstance.error("[" +
										  new Timestamp(System.currentTimeMillis()).toString() +
										  "]: Error [" + e.toString() + "]");
		throw new BusinessRuleException(((CenShpResourceBundle) bundle).getString("CorruptedData"),-100);

	} catch (SQLException e) {
		logInstance.error("[" +
										  new Timestamp(System.currentTimeMillis()).toString() +
										  "]: Error [" + e.toString() + "]");
		throw new BusinessRuleException(-100,((CenShpResourceBundle) bundle).getString("ErrorWhileOperatingDatabase"),
				e.toString());
	} catch (BusinessRuleException e) {
		// Business rule errors pass through unchanged. Only corrupted-register and SQL errors are
		// turned into messages with code -100.
		throw e;
	} // Fin del catch

	//TERMINA INSERT O UPDATE

} // Fin del management


	/**
	 * Method for treatment of the table Historic of Process (IInsert)
	 *  @param header
	 *  @param bundle
	 *  @param lIdProcess
	 *  @param lStatus
	 *  @throws BusinessRuleException
	 */
	public static void historicDischarge(CenRqHeaderData header, ResourceBundle bundle, long lIdProcess, long lStatus, Date dtDate)
	throws BusinessRuleException {
		// Always inserts a new history row and never updates one. Creation and update timestamps
		// both take dtDate.
		CenshpHistoricoDescargas historicData = null;
		Log logInstance = null;

		logInstance = Log.getInstance();
		logInstance.trace("[" +
				                  new Timestamp(System.currentTimeMillis()).toString() +
				                  "]: Comienzo del método historicDischarge");
		try {
			//COMIENZA INSERT
			// Alta de la tabLa secundaria
			historicData = new CenshpHistoricoDescargas();
			historicData.setIdDescarga(lIdProcess);
			historicData.setStatus(lStatus);
			historicData.setFecHorActExtended(dtDate);
			historicData.setFecHorCreacionExtended(dtDate);
			historicData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
			historicData.setProgramaAct("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper");
			historicData.newId(header.getConn());
			// Inserción de los datos
			historicData.insert(header.getConn());
		}catch (SQLException e) {
			logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			throw new BusinessRuleException(-100,
					((CenShpResourceBundle) bundle).getString(
							"ErrorWhileOperatingDatabase"), e.toString());
		}
	} // Fin del historic de procesos


public static void deleteLD(CenRqHeaderData header, ResourceBundle bundle,long lIdProcess, String szLDFlag, long lOptimistLock)
	throws	BusinessRuleException {
	// Comienza el borrado
	try {
		// Only "L" deletes a load, and any other flag deletes a discharge. A null flag throws
		// NullPointerException before either runs.
		if (szLDFlag.equals("L")) {
			//Se borra la carga
			deleteLoad(header, bundle, lIdProcess, lOptimistLock);
		} else {
			//Se borra la descarga
			deleteDischarge(header, bundle, lIdProcess, lOptimistLock);
		}
	} catch (BusinessRuleException e) {
		throw e;
	} // Fin del catch
	// Termina el borrado
} // Fin de la cancelacion de datos

/**
 * Method to delete a charge
 * @param header
 * @param bundle
 * @param lIdProcess
 * @param lOptimistLock
 * @throws BusinessRuleException
 */
public static void deleteLoad(CenRqHeaderData header, ResourceBundle bundle, long lIdProcess, long lOptimistLock)
		throws BusinessRuleException{
		
		// Deletes a load and everything hanging from it. Existence, optimistic lock and state are
		// checked first, so a rejected delete removes nothing. Dependent rows go before the load
		// row: processes, tanks, meters, history, PI data, owners, then sequences. The detailed
		// data is deleted last.
		CenshpCarga cargaData = null;
		CenshpProcesoCarga procesoCargaData = null;
		CenshpCargaTanque cargaTanqueData = null;
		CenshpCargaMedidor cargaMedData = null;
		CenshpDatosPi datosPIData = null;
		CenshpHistoricoCargas historicCargaData = null;
		CenshpPropietarioCarga propietCargaData = null;
		CenshpGcNumSecuencia secuenciaData = null;
		
		Vector<?> vListCargaTanques = null;
		Vector<?> vListCargaMedidores = null;
		Vector<?> vListProcesoCarga = null;
		Vector<?> vListDataPi = null;
		Vector<?> vListHistoricCarga = null;
		Vector<?> vListPropietCarga = null;
		Vector<?> vListSecuencia = new Vector<Object>(); 
		
		int iNTanks = 0, iNMed = 0, iNProccess = 0, iNDataPi = 0, iNHistoric=0, iNPropiet=0, iNSequence=0;		
		
		String strDate = "";
		SimpleDateFormat formatSimpleDate = new SimpleDateFormat("yyyy-MM-dd");		
		
		Log logInstance = null;
		logInstance = Log.getInstance();		
		
		try
		{					
			
			// Lectura de CenshpCarga
			cargaData = CenshpCarga.read(header.getConn(), lIdProcess);
			
			// Comprueba que el registro no haya sido moficado o eliminado
			
			if (cargaData == null) {
				Object[] registerNotFound = {
						"LOAD_ID: '" + lIdProcess };
				throw new BusinessRuleException(
						((CenShpResourceBundle) bundle).getString(
								"RegisterNotFound",registerNotFound), 100);
			} else {
				// The caller must pass the lock value it read. Any difference means another change
				// happened in between, and the delete is refused.
				if (cargaData.getOptimistLock() != lOptimistLock) {
					throw new BusinessRuleException(
							((CenShpResourceBundle) bundle).getString(
									"RegisterWasModified"), 100);
				}
			}
			
			//Si la charge se ha descargado al viejo se muestra mensaje
			if (cargaData.getEstado()==13l){ //DESCARGADO AL VIEJO			
				throw new BusinessRuleException(
					((CenShpResourceBundle) bundle).getString("DownloadNotDelete"),100);
			
			}					
			
			/*******************************************************************************/
			//Comprobamos si tiene Procesos de Carga relacionadas
			vListProcesoCarga = CenshpProcesoCarga.search(header.getConn(),"ID_CARGA = '"+cargaData.getIdCarga()+"'", null);			
			iNProccess = vListProcesoCarga.size(); 
			
			if (iNProccess != 0)
			{
				//Si los hay se recorren y se borran
				for (int x = 0; x < iNProccess; ++x)
				{
					// Lectura de CenshpProcesoCarga. Almacena el registro a eliminar
					procesoCargaData = (CenshpProcesoCarga) vListProcesoCarga.elementAt(x);					
					
					//Borrado del objeto
					procesoCargaData.delete(header.getConn());
					
					//Se realiza el updateDates
					if (procesoCargaData.getFAd().equals("A")){
						// Only arrival ('A') processes trigger report date updates. The
						// measurement date is cut to yyyy-MM-dd, so the three report types are
						// refreshed for that whole day. The in-memory object still holds the date
						// after its row is deleted.
						strDate = formatSimpleDate.format(procesoCargaData.getFechaMediciones());
						CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(),CenShpShared._CTE_TYPE_PLANTA,bundle), 1, strDate);
						CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(),CenShpShared._CTE_TYPE_INF_DIARIO,bundle), 1, strDate);
						CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(),CenShpShared._CTE_TYPE_INF_DAGREGADO,bundle), 1, strDate);
					}
					
				}				
			}
			
			
			/*******************************************************************************/			
			//Comprobamos si tiene tanques relacionados
			vListCargaTanques = CenshpCargaTanque.search(header.getConn(),"ID_CARGA = '"+cargaData.getIdCarga()+"'", null);	
			iNTanks = vListCargaTanques.size();    
			
			if (iNTanks != 0)
			{
				//Si los hay se recorren y se borran
				for (int y = 0; y < iNTanks; ++y)
				{
					// Lectura de CenshpCargaTanque. Almacena el registro a eliminar
					cargaTanqueData = (CenshpCargaTanque) vListCargaTanques.elementAt(y);						
					
					//Borrado del objeto
					cargaTanqueData.delete(header.getConn());					
					
				}				
			}			
			
			/*******************************************************************************/	
			//Comprobamos si tiene medidores relacionados
			vListCargaMedidores = CenshpCargaMedidor.search(header.getConn(),"ID_CARGA = '"+cargaData.getIdCarga()+"'", null);
			iNMed = vListCargaMedidores.size();  
			
			if (iNMed != 0)			{			
				//Si los hay se recorren y se borran
				for (int z = 0; z < iNMed; ++z){
					// Lectura de CenshpCargaMedidor. Almacena el registro a eliminar
					cargaMedData = (CenshpCargaMedidor) vListCargaMedidores.elementAt(z);						
					
					//Borrado del objeto
					cargaMedData.delete(header.getConn());					
					
				}				
			}			
			
			/*******************************************************************************/
			//Comprobamos si tiene historico las cargas
			vListHistoricCarga = CenshpHistoricoCargas.search(header.getConn(),"ID_CARGA = '"+cargaData.getIdCarga()+"'", null);			
			iNHistoric = vListHistoricCarga.size();
			
			if (iNHistoric != 0){
				//Si los hay los recorremos y se borran
				for (int w = 0; w < iNHistoric; ++w){
					// Lectura de CenshpHistoricoCargas. Almacenalos registros a eliminar
					historicCargaData = (CenshpHistoricoCargas) vListHistoricCarga.elementAt(w);	
					
					//Borrado del objeto
					historicCargaData.delete(header.getConn());							
					
				}				
			}
			
			/*******************************************************************************/	
			//Comprobamos los datos relacionados en CenshpDatosPi. (IE: Borrado)
			
				
			vListDataPi = CenshpDatosPi.search(header.getConn(), "COD_CARGA = '"+cargaData.getCodCarga()+"' AND F_LNG_BOIL IN ('L', 'B')", null);
			// PI data is keyed by COD_CARGA, not ID_CARGA, and only rows with F_LNG_BOIL 'L' or
			// 'B' are removed.
			iNDataPi = vListDataPi.size();
			
			if (iNDataPi != 0){					
				//Si los hay los recorremos y se borran
				for (int z = 0; z < iNDataPi; ++z){
					// Lectura de CenshpDatosPi. Almacena el registro a eliminar
					datosPIData = (CenshpDatosPi) vListDataPi.elementAt(z);						
					
					//Borrado del objeto
					datosPIData.delete(header.getConn());					
					
				}				
			}	
			
			
			/*******************************************************************************/	
			//Comprobamos el propietario carga
			vListPropietCarga = CenshpPropietarioCarga.search(header.getConn(), "ID_CARGA = '"+cargaData.getIdCarga()+"'", null);
			iNPropiet = vListPropietCarga.size();
			
			if (iNPropiet != 0){					
				//Si los hay los recorremos y se borran
				for (int z = 0; z < iNPropiet; ++z){
					// Lectura de CenshpPropietarioCarga. Almacena el registro a eliminar
					propietCargaData = (CenshpPropietarioCarga) vListPropietCarga.elementAt(z);						
					
					//Borrado del objeto
					propietCargaData.delete(header.getConn());					
					
				}				
			}
		  
			
			/*******************************************************************************/
			//Comprobamos si la carga tiene una secuencia asociada (Se deben liberar los valores)
			vListSecuencia = CenshpGcNumSecuencia.search(header.getConn(), "COD_CARGA = '"+lIdProcess+"'", "");
			// Sequence rows are matched on COD_CARGA against the process id. They are released
			// before the load row is deleted, while cargaData still supplies the vessel and load
			// id passed along.
			iNSequence = vListSecuencia.size();				

			if (iNSequence != 0){					
				//Si los hay los recorremos y se liberan
				for (int z = 0; z < iNSequence; ++z){
					// Lectura de CenshpGcNumSecuencia. Almacena el registro a tratar
					secuenciaData = (CenshpGcNumSecuencia) vListSecuencia.elementAt(z);						

					// Se llama al método que gestiona las secuencias
					CenShpLoadDischargeHelper.managementSequence(header, bundle, 0L, 0L,
							secuenciaData.getIdGcNumSecuencia(), cargaData.getIdBuque(),
							new Timestamp(System.currentTimeMillis()), cargaData.getIdCarga() ,"L");					
					
				}				
			}
		 

			/*******************************************************************************/	
			//Borrado del objeto Carga
			cargaData.delete(header.getConn());		
			
			//Se borran los datos detallados asociados a esa carga
    			CenShpLDDetailedHelper.deleteDetailedLD(header, bundle, lIdProcess, "L");	
			
			
		} //Fin del try				

		catch (GcgcCorruptedRegisterException e) {
			logInstance.error("[" +
											  new Timestamp(System.currentTimeMillis()).toString() +
											  "]: Error [" + e.toString() + "]");
			// Corrupted-register errors are reported with code -100, unlike the rule errors above,
			// which use 100.
			throw new BusinessRuleException(((CenShpResourceBundle) bundle).getString("CorruptedData"),-100);
			
		} catch (SQLException e) {
			logInstance.error("[" +
											  new Timestamp(System.currentTimeMillis()).toString() +
											  "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100,((CenShpResourceBundle) bundle).getString("ErrorWhileOperatingDatabase"),
					e.toString());
		} catch (BusinessRuleException e) {
			throw e;
		} // Fin del catch
	
		//TERMINA EL BORRADO				
		
}	

}
