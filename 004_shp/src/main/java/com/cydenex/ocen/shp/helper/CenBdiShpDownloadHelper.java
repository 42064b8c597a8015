package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.persistence.CenshpDatosPi;
import com.cydenex.ocen.shp.persistence.CenshpDescarga;
import com.cydenex.ocen.shp.persistence.CenshpDescargaTanque;
import com.cydenex.ocen.shp.persistence.CenshpHistoricoDescargas;
import com.cydenex.ocen.shp.persistence.CenshpProcesoDescarga;
import com.cydenex.ocen.shp.persistence.CenshpPropietarioDescarga;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcNumSecuencia;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/** Esta clase se utiliza para el mantenimiento de descargas con las operaciones de alta, modificacion,
 * eliminacion y aprobacion.
 * Se encarga apropiadamente de realizar todas las validaciones de negocio que herede con las reglas necesarias.
 * Responde con errores de negocio controlados cuando se culmina de manera errónea las validaciones de negocio necesarias para concluir el mantenimiento.
 * Responde con el identificador de descarga en el caso que culmine el mantenimiento satisfactoriamente.
 */
public final class CenBdiShpDownloadHelper 
{

	// Resource Bundle con los errores de negocio necesarios.
	private static final String CEN_ERR_OPERATING_DB		="ErrorWhileOperatingDatabase";
	private static final String CEN_ERR_CORRUPTED_DATA		="CorruptedData";
	private static final String CEN_ERR_CODE_EXISTS		 	="DWN_DownLoadCodeExists";
	private static final String CEN_ERR_REG_EXI				="RegisterNotFound";
	private static final String CEN_ERR_REG_MOD				="RegisterWasModified";
	private static final String CEN_ERR_NOT_DEL				="DownloadNotDelete";
	// Estados con los que se calcula la DESCARGA
	private static final long COD_STATUS_NOT_CALCULATED		= 11L;
	/**
	 * 11 is not calculated, 12 calculated and 13 approved. Edits reset 12 to 11, and 13 blocks
	 * deletion.
	 */
	private static final long COD_STATUS_CALCULATED			= 12L;
	private static final long COD_STATUS_APROVED				= 13L;
	/**
	 * Stored as programaAct on every row this class creates.
	 */
	private static final String NAME_CLASS					="com.cydenex.ocen.shp.helper.CenBdiShpDownloadHelper";
	/**
	* Constructor de la clase.
	* No es necesario que nadie pueda instanciarla por que solo tiene metodos en variables static.
	*/
	private CenBdiShpDownloadHelper()
	{
	}
	/**
	* Metodo de mantenimiento de datos de las DESCARGAS haciendo el alta o modificacion de estas.
	*
	* @param headerData CenRqHeaderData Paquet de datos de cabecera necesarios para las transacciones. 
	* @param bundle ResourceBundle Paquete de recursos necesario para los mensajes de error. 
	* @param data CenBdiShpDownloadData Paquete de datos de la DESCARGA.
	* @return Lista con el identificador y el optimista de la DESCARGA dada de alta o modificada
	* @throws BusinessRuleException Excepcion de regla de negocio cuando ha ocurrido algun incoveniente en el proceso. 
	*/
	public static ArrayList managementDownload(CenRqHeaderData headerData, ResourceBundle bundle, CenBdiShpDownloadData data)
		throws BusinessRuleException
	{
		CenshpGcNumSecuencia secuenciaData 	= null;
		CenshpGcNumSecuencia secuenciaAntData 	= null;
		CenshpDescarga descargaData 			= null;
		CenshpProcesoDescarga descargaDataBefore 	= null;
		CenshpProcesoDescarga descargaDataAfter 	= null;
		CenshpPropietarioDescarga propDescarga 		= null;
		CenBdiShpDownloadData.CenShpDownloadTankData downloadTankData 	= null;
		ArrayList aResults 				= null;
		Log logInstance 				= null;
		int iListDownloadTanks 			= 0;
		Long lIdDescarga 					= new Long(0);
		Long lOptimistLock 				= new Long(0);
		boolean bInsert 					= false;
		String szCodCargo 				= "";
		aResults = new ArrayList();
		Vector vCargo = null;
		logInstance = Log.getInstance();
		Date dtDate						= new java.sql.Date(System.currentTimeMillis());
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() +  "]: Comienzo del m\u00e9todo managementDownload");

		try 
		{
			// Se lee el CODIGO SECUENCIA y, si viene, el CODIGO SECUENCIA anterior.
			secuenciaData = CenshpGcNumSecuencia.read(headerData.getConn(), data.getDownloadMainData().getIdGcNumSecuencia());
			// The previous sequence is read only for a nonzero id. Otherwise secuenciaAntData
			// stays null, and the unlink step below uses the same nonzero test.
			if (data.getDownloadMainData().getIdGcNumSecuenciaAnt().longValue() != 0)
				secuenciaAntData = CenshpGcNumSecuencia.read(headerData.getConn(), data.getDownloadMainData().getIdGcNumSecuenciaAnt());
			// Si me viene un CODIGO DESCARGA se trata de modificacion sino es un alta.
			if (data.getDownloadMainData().getIdDescarga().longValue() == 0)
			{
			
				descargaData 		= new CenshpDescarga();
				descargaDataBefore 	= new CenshpProcesoDescarga();
				descargaDataAfter 	= new CenshpProcesoDescarga();
				propDescarga 		= new CenshpPropietarioDescarga();
				bInsert 			= true;
			}
			else
			{
				// En el caso de que sea una modificacion se comprueba que el registro existe.
				descargaData = CenshpDescarga.read( headerData.getConn(), data.getDownloadMainData().getIdDescarga());
				// Flag "A" selects the process before the operation and "D" the process after it.
				// The same flags are written back below.
				descargaDataBefore = CenshpProcesoDescarga.read(headerData.getConn(), data.getDownloadMainData().getIdDescarga(),"A");
				descargaDataAfter = CenshpProcesoDescarga.read(headerData.getConn(), data.getDownloadMainData().getIdDescarga(),"D");
				if (descargaData == null)
				{

					Object[] pArguments = { "DOWNLOAD: " +data.getDownloadMainData().getIdDescarga().toString()};
					throw new BusinessRuleException(((CenBdiResourceBundle) bundle).getString(CEN_ERR_REG_EXI, pArguments), 100L);
				}

				// Se comprueba tambien en el caso de ser modificacion el OPTIMISTA de la descarga.
				if (descargaData.getOptimistLock() != data.getDownloadMainData().getOptimistLock().longValue())
					throw new BusinessRuleException(((CenBdiResourceBundle) bundle).getString(CEN_ERR_REG_MOD), 100L);
					
				// Se comprueba tambien en el caso de ser modificacion el OPTIMISTA del campo numcodigosecuencia.
				if (secuenciaData != null && secuenciaData.getOptimistLock() != data.getDownloadMainData().getOptimistSecuencia().longValue())
					throw new BusinessRuleException(((CenBdiResourceBundle) bundle).getString(CEN_ERR_REG_MOD), 100L);

				// Se comprueban los OPTIMISTAS de los procesos antes y despues de la descarga.
				if (descargaDataBefore.getOptimistLock() != data.getOptimistLockBefore().longValue())
					throw new BusinessRuleException(((CenBdiResourceBundle) bundle).getString(CEN_ERR_REG_MOD), 100L);
				if (descargaDataAfter.getOptimistLock() != data.getOptimistLockAfter().longValue())
					throw new BusinessRuleException(((CenBdiResourceBundle) bundle).getString(CEN_ERR_REG_MOD), 100L);
			}

			// Ahora la describo Id descarga que quiero historizar
			if (!data.getDownloadMainData().getIdDescargaIsNull())
				descargaData.setIdDescarga(data.getDownloadMainData().getIdDescarga());
			// Ahora la describo el Id de buque que quiero asignarle a la descarga 
			if (!data.getDownloadMainData().getIdBuqueIsNull())
				descargaData.setIdBuque(data.getDownloadMainData().getIdBuque());
			// si viene informado se utiliza sino no se utiliza.
			if (!data.getDownloadMainData().getCargoIsNull())
			{
				// En el caso de ser un alta se comprueba que no existe otra descarga con el mismo identificador.
				if (bInsert)
				{
					// The duplicate cargo check runs only on insert. On update the cargo is
					// overwritten without comparing it to other downloads.
					szCodCargo = data.getDownloadMainData().getCargo().toString();
					vCargo = com.cydenex.ocen.shp.persistence.CenshpDescarga.search(headerData.getConn(), 
						"CARGO = '"+ szCodCargo.replace("'", "''") + "'","");
					if (vCargo != null && !vCargo.isEmpty())
						throw new BusinessRuleException(((CenBdiResourceBundle) bundle).getString(CEN_ERR_CODE_EXISTS), 100L);
					descargaData.setCargo(data.getDownloadMainData().getCargo());
				}
				else
					descargaData.setCargo(data.getDownloadMainData().getCargo());
			}

			// Ahora la describo la PAIS 
			if (!data.getDownloadMainData().getPaisIsNull())
				descargaData.setPais(data.getDownloadMainData().getPais());
			// Ahora la describo el PUERTO
			if (!data.getDownloadMainData().getPuertoIsNull())
				descargaData.setPuerto(data.getDownloadMainData().getPuerto());
			// Si viene informado se actualiza el optimistLock
			if (!data.getDownloadMainData().getOptimistLockIsNull())
				descargaData.setOptimistLock(data.getDownloadMainData().getOptimistLock());
			
			// A calculated download (12) has results that depend on the data being edited. These
			// derived values are nulled and the history records the return to 11, so no stale
			// result outlives the change.
			if ((descargaData.isNullEstado() == false) && (descargaData.getEstado() == COD_STATUS_CALCULATED))
			{
				descargaData.setNullCondicionesRef();
				descargaData.setNullVolumen();
				descargaData.setNullBoilOffRetornado();
				descargaData.setNullBoilOffDensidad();
				descargaData.setNullBoilOffVolumen();
				descargaData.setNullBoilOffEnergia();
				descargaData.setNullLngHhv();
				descargaData.setNullLngDensidad();
				descargaData.setNullWobbe();
				descargaData.setNullMasa();
				descargaData.setNullEnergia();
				descargaData.setNullConsumoVolumen();
				descargaData.setNullConsumoEnergia();
				descargaData.setNullMasaFinal();
				descargaData.setNullEnergiaFinal();
				descargaData.setNullLngHhvMjM3();	
				descargaData.setNullK1();
				descargaData.setNullK2();
				
				CenBdiShpDownloadCalculateHelper.historicDownload(headerData, bundle, descargaData.getIdDescarga(), 
						COD_STATUS_NOT_CALCULATED, dtDate);
			}
			
			//  Pongo en el campo estado NO CALCULADO
			descargaData.setEstado(COD_STATUS_NOT_CALCULATED);
					
			// Se recogen las fechas antes de la carga.
			if (!data.getDateBeforeIsNull())
			{
				// The same instant is stored both as a date and as a timestamp.
				descargaDataBefore.setFechaMedicionesExtended(new java.sql.Date(data.getDateBefore().getTime()));
				descargaDataBefore.setFechaMedicionesTs(new Timestamp(data.getDateBefore().getTime()));
			}
			// Consumo is the only before field nulled when absent. Every other field keeps its
			// stored value on update when the request leaves it out.
			if( data.getConsumoBeforeIsNull())
				descargaDataBefore.setNullConsumo();
			else
				descargaDataBefore.setConsumo(data.getConsumoBefore());
			if(!data.getVaporBeforeIsNull())
				descargaDataBefore.setMediaTempVapor(data.getVaporBefore());
			if(!data.getLiquidoBeforeIsNull())
				descargaDataBefore.setMediaTempLiquido(data.getLiquidoBefore());
			if(!data.getPresionBeforeIsNull())
				descargaDataBefore.setMediaPresion(data.getPresionBefore());
			if (!data.getFechaPlanchaBeforeIsNull())
				descargaDataBefore.setFechaPlanchaExtended(new java.sql.Date(data.getFechaPlanchaBefore().getTime()));
			descargaDataBefore.setFAd("A");
							
			// Se recogen las fechas despues de la descarga.
			if (!data.getDateAfterIsNull())
			{
				descargaDataAfter.setFechaMedicionesExtended(new java.sql.Date(data.getDateAfter().getTime()));
				descargaDataAfter.setFechaMedicionesTs(new Timestamp(data.getDateAfter().getTime()));
			}
			// As with the before process, only consumo is cleared when absent.
			if(data.getConsumoAfterIsNull())
				descargaDataAfter.setNullConsumo();
			else
				descargaDataAfter.setConsumo(data.getConsumoAfter());
			if(!data.getVaporAfterIsNull())
				descargaDataAfter.setMediaTempVapor(data.getVaporAfter());
			if(!data.getLiquidoAfterIsNull())
				descargaDataAfter.setMediaTempLiquido(data.getLiquidoAfter());
			if(!data.getPresionAfterIsNull())
				descargaDataAfter.setMediaPresion(data.getPresionAfter());
			if (!data.getFechaPlanchaAfterIsNull())
				descargaDataAfter.setFechaPlanchaExtended(new java.sql.Date(data.getFechaPlanchaAfter().getTime()));
			descargaDataAfter.setFAd("D");
			// Actualizo el usuario y la fecha de actualizacion.
			descargaData.setFecHorActExtended(dtDate);
			// The user id is stored as its decimal string, for example 17 becomes "17".
			descargaData.setCodUsuarioAct(Long.toString(headerData.getUser().getId()));
			descargaDataBefore.setFecHorActExtended(dtDate);
			descargaDataBefore.setCodUsuarioAct(Long.toString(headerData.getUser().getId()));
			descargaDataAfter.setFecHorActExtended(dtDate);
			descargaDataAfter.setCodUsuarioAct(Long.toString(headerData.getUser().getId()));
			if (data.getDownloadMainData().getIdDescarga().longValue() == 0)
			{
				// Inserto el registro de DESCARGA.
				descargaData.newId(headerData.getConn());
				descargaData.setFecHorCreacionExtended(dtDate);
				descargaData.setProgramaAct(NAME_CLASS);
				descargaData.insert(headerData.getConn());
				// Inserto el registro de PROCESODESCARGA.
				descargaDataBefore.setFecHorCreacionExtended(dtDate);
				descargaDataBefore.setProgramaAct(NAME_CLASS);
				descargaDataBefore.setIdDescarga(descargaData.getIdDescarga());
				descargaDataBefore.insert(headerData.getConn());
				// Inserto el registro de PROCESODESCARGA.
				descargaDataAfter.setFecHorCreacionExtended(dtDate);
				descargaDataAfter.setProgramaAct(NAME_CLASS);
				descargaDataAfter.setIdDescarga(descargaData.getIdDescarga());
				descargaDataAfter.insert(headerData.getConn());
				// Inserto el registro de PROPIETARIODESCARGA.
				propDescarga.setFecHorActExtended(dtDate);
				propDescarga.setCodUsuarioAct(Long.toString(headerData.getUser().getId()));
				propDescarga.newId(headerData.getConn());
				propDescarga.setFecHorCreacionExtended(dtDate);
				propDescarga.setProgramaAct(NAME_CLASS);
				propDescarga.setIdDescarga(descargaData.getIdDescarga());
				propDescarga.setIdCliente(-1L);
				propDescarga.insert(headerData.getConn());
				// On insert the result is the new id and an optimistic value of 1, for example
				// [42, 1].
				aResults.add(new Long(descargaData.getIdDescarga()));
				aResults.add(new Long(1));

				//Se actualiza el historico de descargas con el nuevo estado.
				CenBdiShpDownloadCalculateHelper.historicDownload(headerData, bundle, descargaData.getIdDescarga(), 
					COD_STATUS_NOT_CALCULATED, dtDate);
			}//end alta de descarga
			else
			{
				// Update descarga.
				lIdDescarga = data.getDownloadMainData().getIdDescarga();
				// On update the returned optimistic value is the one the caller sent, not a value
				// read back after the update.
				lOptimistLock  = data.getDownloadMainData().getOptimistLock();
				descargaData.update(headerData.getConn());
				descargaDataBefore.update(headerData.getConn());
				descargaDataAfter.update(headerData.getConn());
				aResults.add(lIdDescarga);
				aResults.add(lOptimistLock);
			}

			// Sino es 0, se actualiza el CODIGO SECUENCIA con la descarga creada en la 
			// Orden asociada para la busqueda y vinculacion de los datos SQL.
			if (data.getDownloadMainData().getIdGcNumSecuencia().longValue() != 0)
			{
				// The new sequence is linked before the old one is unlinked. Both steps use the
				// ids sent in the request, not values stored on the download.
				secuenciaData.setCodDescarga(descargaData.getIdDescarga());
				secuenciaData.setFecHorActExtended(dtDate);
				secuenciaData.setCodUsuarioAct(Long.toString(headerData.getUser().getId()));
				secuenciaData.update(headerData.getConn());
			}

			// Si no es 0(cero) y no son iguales, es porque me han cambiado la Orden, es decir han modificado en el dato
			// de entrada CODIGOSECUENCIANT.
			// En este caso se debe actualizara la Orden que tenia con la misma descarga a nulo para que no tenga datos SQL la 
			// descarga.
			if (data.getDownloadMainData().getIdGcNumSecuenciaAnt().longValue() != 0 &&
				data.getDownloadMainData().getIdGcNumSecuenciaAnt().longValue() != data.getDownloadMainData().getIdGcNumSecuencia().longValue())
			{
				secuenciaAntData.setNullCodDescarga();
				secuenciaAntData.setFecHorActExtended(dtDate);
				secuenciaAntData.setCodUsuarioAct(Long.toString(headerData.getUser().getId()));
				secuenciaAntData.update(headerData.getConn());
			}

			// Se procesan los depositos.
			if (!data.getDownloadTankListIsNull())
			{
				iListDownloadTanks = data.getDownloadTankList().size();
				for (int i=0; i < iListDownloadTanks; i++)
				{
					
					downloadTankData = (CenBdiShpDownloadData.CenShpDownloadTankData)data.getDownloadTankList().elementAt(i);
					// En un alta se usa el identificador de la descarga recien creada.
					if (data.getDownloadMainData().getIdDescarga().longValue() == 0)
						managementDownloadTank(headerData, bundle, data, downloadTankData, new Long(descargaData.getIdDescarga()), bInsert,dtDate);
					else
						managementDownloadTank(headerData, bundle, data, downloadTankData, lIdDescarga, bInsert,dtDate);
				}//end for
			}//end if
			return (aResults);
		}//end primer try
		catch(GcgcCorruptedRegisterException e)
		{
			// Corrupted records become a business error with code -100. Rule failures above use
			// 100.
			logInstance.error("(" + new Timestamp(System.currentTimeMillis()).toString() + "): Error (" + e.toString()+ ")");
			throw new BusinessRuleException(((CenBdiResourceBundle) bundle).getString(CEN_ERR_CORRUPTED_DATA),-100L);
		}
		catch(SQLException e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +  "]: Error (" + e.toString() + ")");
			// SQL errors use the constructor that puts the code first and passes the driver
			// message as detail.
			throw new BusinessRuleException(-100L,((CenBdiResourceBundle) bundle).getString(CEN_ERR_OPERATING_DB),e.toString());	
		}
	}//end method managementDownload
	/**
	* Metodo de mantenimiento de datos de los DEPOSITOS asociados a las descargas.
	*
	* @param headerData CenRqHeaderData Paquet de datos de cabecera necesarios para las transacciones. 
	* @param bundle ResourceBundle Paquete de recursos necesario para los mensajes de error. 
	* @param data CenBdiShpDownloadData Paquete de datos de la DESCARGA.
	* @param downloadTankData CenShpDownloadTankData Paquete de datos del DEPOSITO.
	* @param lIdDescarga Long Identificador de la descarga que se puede haber dado de alta o no.
	* @param bInsert boolean Identificador de la bandera insertar o no.
	* @param dtDate Date Fecha de modificion o de alta.
	* @throws BusinessRuleException Excepcion de regla de negocio cuando ha ocurrido algun incoveniente en el proceso. 
	*/
	public static void managementDownloadTank(CenRqHeaderData headerData, ResourceBundle bundle, CenBdiShpDownloadData data,
			CenBdiShpDownloadData.CenShpDownloadTankData downloadTankData, Long lIdDescarga, boolean bInsert, Date dtDate)
		throws BusinessRuleException
	{
		CenshpDescargaTanque descargaTanqueData = null;
		Log logInstance 						= null;
		logInstance = Log.getInstance();
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() +  "]: Comienzo del m\u00e9todo managementDownloadTank");
		try
		{

			if (bInsert)
				descargaTanqueData = new CenshpDescargaTanque();
			else
			{
				// The tank row is keyed by download id, tank id and the A/D flag of the tank data.
				descargaTanqueData = CenshpDescargaTanque.read(headerData.getConn(), data.getDownloadMainData().getIdDescarga() , 
						downloadTankData.getIdTank(), downloadTankData.getFlagAD());
				if (descargaTanqueData == null)
				{

					Object[] pArguments = { "TANK: " + data.getDownloadMainData().getIdDescarga()};
					throw new BusinessRuleException(((CenBdiResourceBundle) bundle).getString(CEN_ERR_REG_EXI, pArguments), 100L);
				}
				// Se comprueba tambien en el caso de ser modificacion el OPTIMISTA del deposito.
				if (descargaTanqueData.getOptimistLock() != downloadTankData.getOptimistLock().longValue())
					throw new BusinessRuleException(((CenBdiResourceBundle) bundle).getString(CEN_ERR_REG_MOD), 100L);
			}
			
			// Ahora describo el volumen del tanque
			if (!downloadTankData.getVolumenIsNull())
				descargaTanqueData.setVolumen(downloadTankData.getVolumen());
			// Actualizo fecha y proceso de actualizacion.
			descargaTanqueData.setFecHorActExtended(dtDate);
			descargaTanqueData.setCodUsuarioAct(Long.toString(headerData.getUser().getId()));
			if (bInsert)
			{
				// Pongo los datos de la primera parte.		
				descargaTanqueData.setIdDescarga(lIdDescarga);
				descargaTanqueData.setIdTanque(downloadTankData.getIdTank());
				// Ahora se debe poner la bandera ad
				descargaTanqueData.setFAd(downloadTankData.getFlagAD());
				// Actualizo fecha y proceso de creacion.
				descargaTanqueData.setFecHorCreacionExtended(dtDate);
				descargaTanqueData.setProgramaAct(NAME_CLASS);
				// Ejecuto la operacion de insercion.
				descargaTanqueData.insert(headerData.getConn());
			}
			else
			{
				descargaTanqueData.update(headerData.getConn());
			}
		}
		catch(GcgcCorruptedRegisterException e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +  "]: Error (" + e.toString() +")");
			throw new BusinessRuleException(((CenBdiResourceBundle) bundle).getString(CEN_ERR_CORRUPTED_DATA),-100L);
		}
		catch(SQLException e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +  "]: Error (" + e.toString()+ ")");
			throw new BusinessRuleException(-100L,((CenBdiResourceBundle) bundle).getString(CEN_ERR_OPERATING_DB),e.toString());	
		}

	}//end managementDownloadTank

	/**
	* Metodo de borrado de datos de descargas.
	* @param headerData CenRqHeaderData Paquet de datos de cabecera necesarios para las transacciones. 
	* @param bundle ResourceBundle Paquete de recursos necesario para los mensajes de error. 
	* @param lIdDescarga Long Identificador de la descarga que se debe borrar.
	* @throws BusinessRuleException Excepcion de regla de negocio cuando ha ocurrido algun incoveniente en el proceso. 
	*/
	public static void deleteDownload(CenRqHeaderData headerData, ResourceBundle bundle, Long lIdDescarga)
		throws BusinessRuleException
	{
		CenshpDescarga descargaData 			= null;
		CenshpGcNumSecuencia secuenciaData 	= null;
		CenshpDescargaTanque descargaTanqueData = null;
		CenshpProcesoDescarga procesoDescargaData = null;
		com.cydenex.ocen.shp.persistence.CenshpDatosPi dataPiData 	= null;
		CenshpHistoricoDescargas historicDescargaData = null;
		CenshpPropietarioDescarga propietDescargaData = null;
		Vector vListDescargaTanques 	= null;
		Vector vListProcesoDescarga 	= null;
		Vector vListDataPi 				= null;
		Vector vListHistoricDescarga 	= null;
		Vector vListPropietDescarga 	= null;
		Vector vListSecuencia 			= new Vector();
		int iNTanks 						= 0;
		int iNProccess =0, iNDataPi 		= 0;
		int iNHistoric = 0, iNPropiet 		= 0;
		int iNSequence = 0;
		
		String strDate 					= "";
		// Dates are formatted as yyyy-MM-dd, for example 2020-03-05, in both the log and the
		// report date updates.
		SimpleDateFormat formatSimpleDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		Date dtDate						= new java.sql.Date(System.currentTimeMillis());
		Timestamp daFecDespuesCarga 	= null; 
		long lNumSecuencia 				= 0;
		
		Log logInstance 				= null;
		logInstance = Log.getInstance();
		try 
		{
			// Se lee la descarga.
			descargaData = CenshpDescarga.read( headerData.getConn(), lIdDescarga);
			if (descargaData == null)
			{
				Object[] pArguments = { "DOWNLOAD: " + lIdDescarga };
				throw new BusinessRuleException(((CenBdiResourceBundle) bundle).getString(CEN_ERR_REG_EXI, pArguments), 100L);
			}
			// Si la descarga esta aprobada no puede ser borrada
			if (descargaData.getEstado() == COD_STATUS_APROVED)
			{
				throw new BusinessRuleException(((CenBdiResourceBundle) bundle).getString(CEN_ERR_NOT_DEL), 100L);
			}
			// Hago el borrado de todo lo relacionado y luego el de la descarga.
			
			// Borro los procesos.
			vListProcesoDescarga = CenshpProcesoDescarga.search(headerData.getConn(), "ID_DESCARGA = '"+
				descargaData.getIdDescarga()+ "'", null);
			iNProccess = vListProcesoDescarga.size();
			if (iNProccess != 0)
			{
				for (int x = 0; x < iNProccess; x++)
				{
					procesoDescargaData = (CenshpProcesoDescarga)vListProcesoDescarga.elementAt(x);
					// The row is deleted before its fields are read. The object in memory still
					// holds the values that are logged and used for the report dates.
					procesoDescargaData.delete(headerData.getConn());
					String strDateIni 	= "";
					String strDateFin 	= "";
					if(procesoDescargaData.getFAd().equals("A")){
						strDateIni		= formatSimpleDate.format(procesoDescargaData.getFechaMediciones());
					}else{
						strDateFin 		= formatSimpleDate.format(procesoDescargaData.getFechaMediciones());
					}
					logInstance.detail("Se va a eliminar la descarga : " + descargaData.getIdDescarga() + " con estado: "+
						descargaData.getEstado() +
						". Con Fecha Inicio: "  +strDateIni+" y Fecha Fin: "+ strDateFin);

					// Si la foto calculo es de antes de carga actualizo las fechas del mensajes de los informes.
					// Para ello actualizo las fechas.
					if(procesoDescargaData.getFAd().equals("A"))
					{
						strDate = formatSimpleDate.format(procesoDescargaData.getFechaMediciones());
						// Report dates are driven by the gas day computed from the "A" measurement
						// timestamp. The same date is applied to the three report types named by
						// the plant, daily and aggregated constants.
						strDate = formatSimpleDate.format(com.cydenex.ocen.shp.helper.CenShpGcFicherosHelper.calcularDiaGas(procesoDescargaData.getFechaMedicionesTs()));
						// The "A" timestamp is kept for processing the cooling loads further down.
						daFecDespuesCarga=procesoDescargaData.getFechaMedicionesTs();
						com.cydenex.ocen.shp.helper.CenShpFechasBalancesHelper.updateDatesReports(headerData.getConn(), 
							bundle,         
							com.cydenex.ocen.shp.util.CenShpShared.getGlobalCteString(headerData.getConn(),
							com.cydenex.ocen.shp.util.CenShpShared._CTE_TYPE_PLANTA, bundle),
							1,strDate);
					
						com.cydenex.ocen.shp.helper.CenShpFechasBalancesHelper.updateDatesReports(headerData.getConn(), 
							bundle,         
							com.cydenex.ocen.shp.util.CenShpShared.getGlobalCteString(headerData.getConn(),
							com.cydenex.ocen.shp.util.CenShpShared._CTE_TYPE_INF_DIARIO, bundle),
							1,strDate);
				
						com.cydenex.ocen.shp.helper.CenShpFechasBalancesHelper.updateDatesReports(headerData.getConn(), 
							bundle,         
							com.cydenex.ocen.shp.util.CenShpShared.getGlobalCteString(headerData.getConn(),
							com.cydenex.ocen.shp.util.CenShpShared._CTE_TYPE_INF_DAGREGADO, bundle),
							1,strDate);
					}
				}//end for
			}
			// Borro los depositos.
			vListDescargaTanques = CenshpDescargaTanque.search( headerData.getConn(), 
				"ID_DESCARGA = '"+ descargaData.getIdDescarga()+ "'", null);
			iNTanks = vListDescargaTanques.size();
			if (iNTanks != 0)
			{
				for (int y = 0; y < iNTanks; y++)
				{
					descargaTanqueData = (CenshpDescargaTanque)vListDescargaTanques.elementAt(y);
					descargaTanqueData.delete(headerData.getConn());
				}//end for
			}//end if 
			// Borro los datos del historico de descargas.
			vListHistoricDescarga = CenshpHistoricoDescargas.search( headerData.getConn(), 
				"ID_DESCARGA = '"+ descargaData.getIdDescarga()+ "'", null);
			iNHistoric = vListHistoricDescarga.size();
			if (iNHistoric != 0)
			{
				for (int w=0; w < iNHistoric; w++)
				{
					historicDescargaData = (CenshpHistoricoDescargas)vListHistoricDescarga.elementAt(w);
					historicDescargaData.delete(headerData.getConn());
				}//end for
			}//end if
			
			// Para los datos PI, si son boil off o liquidos estos no tienen estación carga, se van a borrar
			// tambien los datos.
			vListDataPi = CenshpDatosPi.search( headerData.getConn(), "COD_CARGA = '"+ descargaData.getIdDescarga()+ 
				"' AND (F_LNG_BOIL='b' OR F_LNG_BOIL='l')",null);
			iNDataPi = vListDataPi.size();
			if (iNDataPi != 0)
			{
				for (int z=0; z < iNDataPi; z++)
				{
					dataPiData = (com.cydenex.ocen.shp.persistence.CenshpDatosPi)vListDataPi.elementAt(z);
					dataPiData.delete(headerData.getConn());
				}//end for
			}//end if

			// Borro los datos del propietario de la descarga.
			vListPropietDescarga = CenshpPropietarioDescarga.search( headerData.getConn(), 
				"ID_DESCARGA = '"+ descargaData.getIdDescarga()+ "'", null);
			iNPropiet = vListPropietDescarga.size();
			if (iNPropiet != 0)
			{
				for (int z=0; z < iNPropiet; z++)
				{
					propietDescargaData = (CenshpPropietarioDescarga)vListPropietDescarga.elementAt(z);
					propietDescargaData.delete(headerData.getConn());
				}//end for
			}//end if
			
			// Borro las referencias que tenga la DESCARGA en la SECUENCIA y las actualizo.
			vListSecuencia = CenshpGcNumSecuencia.search( headerData.getConn(), "COD_DESCARGA = '"+ lIdDescarga+ "'","");
			iNSequence = vListSecuencia.size();
			if (iNSequence != 0)
			{
				for (int z=0; z < iNSequence; z++)
				{
					secuenciaData = (CenshpGcNumSecuencia)vListSecuencia.elementAt(z);
					secuenciaData.setNullCodDescarga();
					// Actualizo fecha y proceso de actualizacion.
					secuenciaData.setFecHorActExtended(dtDate);
					secuenciaData.setCodUsuarioAct(Long.toString(headerData.getUser().getId()));
					secuenciaData.update(headerData.getConn());
				}//end for
			}//end if

			// This runs only for a cooling record flagged "C". Every load pointing at it through
			// ID_CARGA_DESC_ENFRIAMIENTO is processed and then unlinked.
			if(descargaData.getFlgEnfriamiento() && descargaData.getFlgCargaDescarga().equals("C"))
			{
				logInstance.detail("Desasociacion de cargas de enfriamiento");
				Vector vCargas = CenshpDescarga.search(headerData.getConn(),
						"ID_CARGA_DESC_ENFRIAMIENTO = " + descargaData.getIdDescarga(),"");
				for (int i = 0; i < vCargas.size(); i++) 
				{
					CenshpDescarga carga = (CenshpDescarga) vCargas.get(i);
					CenShpLoadDischargeHelper.procesarCargasDefinitivas(headerData,carga,lNumSecuencia, new java.sql.Date(daFecDespuesCarga.getTime()));
					// A link of 0 means no cooling record, the same value approve treats as
					// absent.
					carga.setIdCargaDescEnfriamiento(0L);
					carga.update(headerData.getConn());
				}
			}
			// Borro la descarga.	
			descargaData.delete(headerData.getConn());

	}
	catch(GcgcCorruptedRegisterException e)
	{
		logInstance.error("(" + new Timestamp(System.currentTimeMillis()).toString() + "): Error ["+ e.toString()+ "]");
		throw new BusinessRuleException(((CenBdiResourceBundle) bundle).getString(CEN_ERR_CORRUPTED_DATA),-100L);
	}
	catch(SQLException e)
	{
		logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
		throw new BusinessRuleException(-100L,((CenBdiResourceBundle) bundle).getString(CEN_ERR_OPERATING_DB),e.toString());	
	}
	}
	/**
	* Metodo de aprobacion de una DESCARGA, se actualiza su estado y el historico de descargas.
	* Previamente se comprueba la existencia del registro y el OPTIMISTA.
	* @param headerData CenRqHeaderData Paquet de datos de cabecera necesarios para las transacciones. 
	* @param bundle ResourceBundle Paquete de recursos necesario para los mensajes de error. 
	* @param lIdDescarga Long Identificador de la descarga que se debe aprobar.
	* @param lOptimist Long Valor del OPTIMISTA introducido por el usuario.
	* @param lStatus Long Nuevo estado de la descarga.
	* @throws BusinessRuleException Excepcion de regla de negocio cuando ha ocurrido algun incoveniente en el proceso. 
	* @throws InvalidResult Excepcion de resultado incorrecto.
	*/
	public static void approve(CenRqHeaderData headerData, ResourceBundle bundle, Long lIdDescarga, Long lOptimist, Long lStatus)
			throws BusinessRuleException, InvalidResult
	{
		
		CenshpDescarga descargaData 			= null;
		Log logInstance 				= null;
		logInstance = Log.getInstance();
		Date dtDate						= new java.sql.Date(System.currentTimeMillis());
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() +  "]: Comienzo del m\u00e9todo approve");

		try
		{
			descargaData = CenshpDescarga.read( headerData.getConn(), lIdDescarga );
			if ( descargaData == null )
			{

				Object[] pArguments = { "DOWNLOAD_ID: '" + lIdDescarga + "'" };
				throw new BusinessRuleException(((CenBdiResourceBundle) bundle).getString(CEN_ERR_REG_EXI, pArguments), 100L);
			}
			// Se busca la descarga y se comprueba el CODIGO OPTIMISTA.
			if ( descargaData.getOptimistLock() != lOptimist.longValue() )
				throw new BusinessRuleException(((CenBdiResourceBundle) bundle).getString(CEN_ERR_REG_MOD), 100L);
			
			//Se obtiene el identificador de la carga de enfriamiento si se trata de una carga
			long loIdCargaEnfriamiento = descargaData.getIdCargaDescEnfriamiento();
			// When a load "C" has a cooling link, the linked record receives the same status and
			// its own history entry before the load itself is updated.
			if (loIdCargaEnfriamiento !=0 && descargaData.getFlgCargaDescarga().equals("C"))
			{
				CenshpDescarga descEnfriamiento = CenshpDescarga.read(headerData.getConn(), loIdCargaEnfriamiento);
				descEnfriamiento.setEstado(lStatus);
				descEnfriamiento.setFecHorActExtended(dtDate);
				descEnfriamiento.setCodUsuarioAct(Long.toString(headerData.getUser().getId()));
				descEnfriamiento.update(headerData.getConn());
				CenBdiShpDownloadCalculateHelper.historicDownload(headerData, bundle, loIdCargaEnfriamiento, lStatus, dtDate);
			}
			
			// lStatus is written as given. This method applies no check on which status is
			// allowed.
			descargaData.setEstado(lStatus);
			// Actualizo fecha y proceso de actualizacion.
			descargaData.setFecHorActExtended( dtDate );
			descargaData.setCodUsuarioAct( Long.toString( headerData.getUser().getId()));
			
			descargaData.update(headerData.getConn());
			
			//Se actualiza el historico de descargas con el nuevo estado.
			CenBdiShpDownloadCalculateHelper.historicDownload(headerData, bundle, descargaData.getIdDescarga(), lStatus, dtDate);

		}
		catch(SQLException e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() +  "]");
			throw new BusinessRuleException(-100L,((CenBdiResourceBundle) bundle).getString(CEN_ERR_OPERATING_DB),e.toString());	
		}
		catch(GcgcCorruptedRegisterException e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() +  "]");
			throw new BusinessRuleException(((CenBdiResourceBundle) bundle).getString(CEN_ERR_CORRUPTED_DATA),-100L);
		}
	}//end method approve
	
}// end class
