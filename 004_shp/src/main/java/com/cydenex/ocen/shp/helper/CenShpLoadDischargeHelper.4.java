package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.persistence.CenshpDescarga;
import com.cydenex.ocen.shp.persistence.CenshpEstados;
import com.cydenex.ocen.shp.persistence.CenshpHistoricoCargas;
import com.cydenex.ocen.shp.persistence.CenshpProcesoDescarga;
import com.cydenex.ocen.shp.persistence.CenshpPropietarioDescarga;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcNumSecuencia;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenShpResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenShpLoadDischargeHelper {

	/**
	 * Writes one row to the load history. szCampo must not be null; an empty szCampo records only
	 * the status and always inserts, while a field name inserts only when the previous and new
	 * values differ.
	 */
	public static void historicLoad(CenRqHeaderData cenHeaderData,
								ResourceBundle theResourceBundle,
								long lIdCarga,
								String szCodCarga, 
								long lStatus,
								String szCampo,
								double dValorAnterior,
								double dValorNuevo, 
								long lIdTanque,
								long lIdMedidor, 
								long lCodAjuste,
								Date dtDate) 
							   throws BusinessRuleException
	{

		//
		// Declaraci\u00f3n de variables locales
		//
		CenshpHistoricoCargas historicoData = null;
		CenshpHistoricoCargas historicoTmpData = null;
		Vector vecHistoricSearch = null;
		Log m_cat = null;
		double dValorAnteriorAux = 0;
		int iTamVector = 0;
		String szCampos = "";
		boolean bHaCambiado = true;
		
		
		//
		//	Obtenemos el objeto logger
		//
		m_cat = Log.getInstance();
		m_cat.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del m\u00e9todo historicLoad");

		
		try
		{
			//
			//	Creamos un nuevo registro en el hist\u00f3rico de cargas
			//		con los valores de la carga que se pasan como parametros.
			//
			historicoData = new CenshpHistoricoCargas();
			historicoData.setIdCarga(lIdCarga);
			historicoData.setCodCarga(szCodCarga);
			historicoData.setStatus(lStatus);
			
			//
			//	Si se pretende registrar el cambio de un atributo, se busca el
			//		ultimo registro de ese atributo y se compara el valor anterior
			//		con el nuevo. Si no son iguales, se crea un registro nuevo.
			//
			if (!szCampo.equals(""))
			{
				// Single quotes are doubled so a value such as A'B becomes A''B and stays inside
				// the SQL literal.
				szCampos = "COD_CARGA = '" + (szCodCarga == null ? null : szCodCarga.replace("'", "''")) + "' AND CAMPO = '" + szCampo.replace("'", "''") + "'"; 
					szCampos += " AND COD_AJUSTE = " + lCodAjuste;
				// Only the first row in ID_HISTORIC order is used as the latest entry for this
				// field and adjustment.
				vecHistoricSearch = CenshpHistoricoCargas.search(cenHeaderData.getConn(),szCampos, "ID_HISTORIC");
				iTamVector = vecHistoricSearch.size();
				if (iTamVector == 0) dValorAnteriorAux = dValorAnterior;
				else {
					historicoTmpData = (CenshpHistoricoCargas)vecHistoricSearch.elementAt(0);
					// When the latest row has no meter id, it is deleted here, before the
					// comparison below, so if its previous value then equals the new value no
					// history row is left for this field and adjustment.
					if (historicoTmpData.isNullIdMedidor()){
						//Es una entrada de Ajuste manual y por lo tanto el anterior
						// prevalece sobre el registro que se ha almacenado en el histórico
						dValorAnteriorAux = historicoTmpData.getValorAnterior();
						historicoTmpData.delete(cenHeaderData.getConn());
					}
					else
					   dValorAnteriorAux = dValorAnterior;
				}


				//
				//	COMPROBAMOS SI LOS VALORES DE ENTRADA SON IGUALES 
				//
				if (Double.compare(dValorAnteriorAux, dValorNuevo) == 0 )
				{
					bHaCambiado = false;
				}
				else {
					historicoData.setCampo(szCampo);
					historicoData.setValorAnterior(dValorAnteriorAux);
					historicoData.setValorNuevo(dValorNuevo);
					historicoData.setCodAjuste(lCodAjuste);
					// A tank or meter id of 0 means none, and the column is left unset.
					if (lIdTanque != 0)
						historicoData.setIdTanque(lIdTanque);
					if (lIdMedidor != 0)
						historicoData.setIdMedidor(lIdMedidor);
				}
			}
			
			// Audit fields are filled even when no row is inserted, because the row is only stored
			// when bHaCambiado is true.
			historicoData.setFecHorActExtended(dtDate);
			historicoData.setFecHorCreacionExtended(dtDate);
			historicoData.setCodUsuarioAct(Long.toString(cenHeaderData.getUser().getId()));
			historicoData.setProgramaAct("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper");
			//
			//	Insertamos el nuevo registro en la tabla
			//
			if (bHaCambiado)
			{
				// A new id is taken only for rows that are really inserted.
				historicoData.newId(cenHeaderData.getConn());
				historicoData.insert(cenHeaderData.getConn());
			}			
		}
		catch (GcgcCorruptedRegisterException gcgce)
		{
			m_cat.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + gcgce.toString() + "]");
			// Both error kinds are raised again as BusinessRuleException with code -100 and the
			// message from the bundle.
			throw new BusinessRuleException (((CenShpResourceBundle) theResourceBundle).getString("CorruptedData"), -100);
		}
		catch (SQLException sqlE)
		{
			//
			//	Error al crear el nuevo registro en la tabla. Cancelamos la operatoria.
			//
			m_cat.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + sqlE.toString() + "]");
			throw new BusinessRuleException(-100, ((CenShpResourceBundle) theResourceBundle).getString("ErrorWhileOperatingDatabase"), sqlE.toString() );
		}
		
		//
		//	FIN del processo de operatoria de historico de ajustes
		//
	}
	
	/**
	 * Creates or updates a discharge together with its before ("A") and after ("D") process rows,
	 * then its sequence, tanks and report dates, all on the request's connection.
	 */
	public static ArrayList managementDischarge(CenRqHeaderData cenHeaderData,
												ResourceBundle theResourceBundle,
												CenShpLDData theCenShpLDData) 
												throws BusinessRuleException
	{

		//
		// DECLARACION DE VARIABLES LOCALES
		//
		CenshpDescarga descargaData = null;
		CenshpProcesoDescarga procesoBData = null;
		CenshpProcesoDescarga procesoADData = null;
		CenshpPropietarioDescarga propietarioDescargaData = null;
		String strDate = "";
		java.text.SimpleDateFormat sDateFormatter = new java.text.SimpleDateFormat ("yyyy-MM-dd");
		CenShpLDData.CenShpLoadDischargeTankData theCenShpLoadDischargeTankData = null;
		CenshpEstados estadosData = null;
		
		ArrayList aResults = null;
		String strOldDate = "";
		Timestamp tNewDate = null;
		Timestamp tOldDate = null;
		java.text.SimpleDateFormat formatter = 
			new java.text.SimpleDateFormat ("yyyy-MM-dd");
		//	Obtenemos el objeto logger
		//
		Log m_cat = null; 
		long lIdDescarga = 0;

		int iTamVector = 0;
		boolean bInsert = false;
		aResults = new ArrayList();
		String szModo = "";
		m_cat = Log.getInstance();
		Date dtDate = new Date(System.currentTimeMillis());

		m_cat.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del m\u00e9todo managementDischarge");

		try	
		{
			//
			//
			// COMPROBACION DE LOCK OPTIMISTA
			//
			if (theCenShpLDData.getIdProcessIsNull() || theCenShpLDData.getIdProcess() == 0)   //Registro Nuevo
			{
				descargaData = new CenshpDescarga ();
				procesoBData = new CenshpProcesoDescarga();
				procesoADData = new CenshpProcesoDescarga();
				propietarioDescargaData = new CenshpPropietarioDescarga();
				bInsert = true;
			} else {
				//
				//	OBTENEMOS la descarga
				//	
				lIdDescarga = theCenShpLDData.getIdProcess ();
				descargaData = CenshpDescarga.read(cenHeaderData.getConn(), lIdDescarga);
				procesoBData = CenshpProcesoDescarga.read(cenHeaderData.getConn(), lIdDescarga,"A");
				procesoADData = CenshpProcesoDescarga.read(cenHeaderData.getConn(), lIdDescarga,"D");
				if (descargaData == null)
				{
					Object[] args = {"CARGA: " + theCenShpLDData.getIdProcess() };
					throw new BusinessRuleException (((CenShpResourceBundle) theResourceBundle).getString("RegisterNotFound", args), 100);
				}
				// All three optimistic lock values must match what the client read, otherwise the
				// request is rejected with code 100 before anything is written.
				if (descargaData.getOptimistLock() != theCenShpLDData.getOptimistLock())
					throw new BusinessRuleException (((CenShpResourceBundle) theResourceBundle).getString("RegisterWasModified"), 100);		
				if (procesoBData.getOptimistLock() != theCenShpLDData.getOptimistLockBefore())
				   throw new BusinessRuleException (((CenShpResourceBundle) theResourceBundle).getString("RegisterWasModified"), 100);		
				if (procesoADData.getOptimistLock() != theCenShpLDData.getOptimistLockAfter())
				   throw new BusinessRuleException (((CenShpResourceBundle) theResourceBundle).getString("RegisterWasModified"), 100);		

			   // The stored before date is kept so it can be compared with the new one once the
			   // request's values are mapped.
			   if (!procesoBData.isNullFechaMediciones()) {
			   		strOldDate = formatter.format(procesoBData.getFechaMedicionesTs());
					tOldDate =  procesoBData.getFechaMedicionesTs();
			   }
			}
			  
			//
			//	MAPEOS
			//
			//Descarga
			if (!theCenShpLDData.getIdProcessIsNull())
				descargaData.setIdDescarga(theCenShpLDData.getIdProcess ());
			if (!theCenShpLDData.getIdVesselIsNull())
				descargaData.setIdBuque(theCenShpLDData.getIdVessel ()); 
			if (!theCenShpLDData.getCountryIsNull())
				descargaData.setPais(theCenShpLDData.getCountry ()); 
			 if (!theCenShpLDData.getPortIsNull())
			 	descargaData.setPuerto(theCenShpLDData.getPort ()); 
			if (!theCenShpLDData.getCountryIsNull())
				descargaData.setPais(theCenShpLDData.getCountry ()); 
			if (!theCenShpLDData.getConsigIsNull())
				descargaData.setConsignatario (theCenShpLDData.getConsig ()); 
			if (!theCenShpLDData.getCargaDescargaIsNull())
				descargaData.setFlgCargaDescarga (theCenShpLDData.getCargaDescarga ()); 
			if (bInsert){
				//Establecer el Código del Cargo
				estadosData = CenshpEstados.read(cenHeaderData.getConn(),2061);
				if (estadosData != null && !estadosData.isNullCodEstado()){
					szModo = estadosData.getCodEstado();
				}			
				// Only in mode "AS" is the cargo code generated; otherwise, including when the
				// state row or its code is missing and szModo stays empty, the request must supply
				// it.
				if (szModo.equals("AS")) 
					descargaData.setCargo(generateCargoCode(cenHeaderData, theResourceBundle, "D")); 

				else { 
					if (theCenShpLDData.getCargoIsNull()) {
	 					throw new BusinessRuleException (((CenShpResourceBundle) theResourceBundle).getString ("ErrorCargoNoExist"), 100);
					 }
					else	 descargaData.setCargo(theCenShpLDData.getCargo()); 
				}
				
			} else descargaData.setCargo(theCenShpLDData.getCargo()); 
			descargaData.setCondicionesRef(getRefConditions(cenHeaderData, theResourceBundle));
			//Si el estado es 12, anulamos los campos de los valores de los cálculos.
			if (!descargaData.isNullEstado() && descargaData.getEstado()==12){
				descargaData.setNullMasa();
				descargaData.setNullEnergia();
				descargaData.setNullBoilOffRetornado();
				descargaData.setNullBoilOffDensidad();
				descargaData.setNullBoilOffVolumen();
				descargaData.setNullBoilOffEnergia();
				descargaData.setNullConsumoVolumen();
				descargaData.setNullConsumoEnergia();
				descargaData.setNullLngDensidad();
				descargaData.setNullLngHhv();
				descargaData.setNullLngHhvMjM3();
				descargaData.setNullWobbe();
				descargaData.setNullK1();
				descargaData.setNullK2();
				descargaData.setNullMasa2();
				descargaData.setNullEnergia2();
				descargaData.setNullMasaFinal();
				descargaData.setNullEnergiaFinal();

				//Se registra en el histórico el estado 11
				historicDischarge(cenHeaderData,theResourceBundle,
	  					  descargaData.getIdDescarga(),11L,
	  					  dtDate);				
			}			
			//Establecer El estado
			descargaData.setEstado (11L);
			
			//Mediciones Antes
			if (!theCenShpLDData.getIdProcessIsNull())
				procesoBData.setIdDescarga(theCenShpLDData.getIdProcess ());

			procesoBData.setFAd("A");//Antes
			
			if (!theCenShpLDData.getDateBeforeIsNull()) {
				procesoBData.setFechaMedicionesExtended(new java.sql.Date(theCenShpLDData.getDateBefore().getTime()));
				procesoBData.setFechaMedicionesTs(new Timestamp(theCenShpLDData.getDateBefore().getTime()));
			}
			if (!theCenShpLDData.getConsumptionBeforeIsNull()) 
				procesoBData.setConsumo(theCenShpLDData.getConsumptionBefore ()); 
			if (!theCenShpLDData.getConsumptionBeforeUnitIsNull()){
				// Any unit other than 1 is stored as false.
				if (theCenShpLDData.getConsumptionBeforeUnit()==1)
						procesoBData.setUnidadConsumo(true); //Tn
				else procesoBData.setUnidadConsumo(false); //Nm3
			}
			
			// The consumption anomaly is also cleared when absent, so the request always carries
			// the full value for it.
			if (theCenShpLDData.getConsumptionBeforeAnomalyIsNull()) 
				procesoBData.setNullAnomaliaConsumo();
			else procesoBData.setAnomaliaConsumo(theCenShpLDData.getConsumptionBeforeAnomaly ());
			
			if (!theCenShpLDData.getSteamTempBeforeIsNull()) 
				procesoBData.setMediaTempVapor(theCenShpLDData.getSteamTempBefore ()); 
			if (!theCenShpLDData.getLiquidTempBeforeIsNull()) 
				procesoBData.setMediaTempLiquido(theCenShpLDData.getLiquidTempBefore ()); 
			if (!theCenShpLDData.getPressureBeforeIsNull()) 
				procesoBData.setMediaPresion(theCenShpLDData.getPressureBefore ()); 
			// Unlike most fields, which keep the stored value when the request leaves them null,
			// laytime start is cleared when it is absent.
			if (theCenShpLDData.getLaytimeStartIsNull())
				procesoBData.setFechaPlanchaExtended(null);
			else 
				procesoBData.setFechaPlanchaExtended(new java.sql.Date(theCenShpLDData.getLaytimeStart().getTime ()));
			if (!theCenShpLDData.getOptimistLockBeforeIsNull()) 
				procesoBData.setOptimistLock(theCenShpLDData.getOptimistLockBefore ()); 

			//LEC_ANTORCHA
			if (!theCenShpLDData.getLecAntorchaBeforeIsNull()) 
				procesoBData.setLecAntorcha(theCenShpLDData.getLecAntorchaBefore ()); 


			//Mediciones Despues
			if (!theCenShpLDData.getIdProcessIsNull())
				procesoADData.setIdDescarga(theCenShpLDData.getIdProcess ());

			procesoADData.setFAd("D");//Despues
			if (!theCenShpLDData.getDateAfterIsNull()) {
				procesoADData.setFechaMedicionesExtended(new java.sql.Date(theCenShpLDData.getDateAfter().getTime()));
				procesoADData.setFechaMedicionesTs(new Timestamp(theCenShpLDData.getDateAfter().getTime()));			
			}				
			if (!theCenShpLDData.getConsumptionAfterIsNull()) 
				procesoADData.setConsumo(theCenShpLDData.getConsumptionAfter ()); 
    
			if (!theCenShpLDData.getConsumptionAfterUnitIsNull()){
				if (theCenShpLDData.getConsumptionAfterUnit()==1)
					procesoADData.setUnidadConsumo(true); //Tn
				else procesoADData.setUnidadConsumo(false); //Nm3
			}

			if (theCenShpLDData.getConsumptionAfterAnomalyIsNull()) 
				procesoADData.setNullAnomaliaConsumo();
			else procesoADData.setAnomaliaConsumo(theCenShpLDData.getConsumptionAfterAnomaly ());

			if (!theCenShpLDData.getSteamTempAfterIsNull()) 
				procesoADData.setMediaTempVapor(theCenShpLDData.getSteamTempAfter ()); 
			if (!theCenShpLDData.getLiquidTempAfterIsNull()) 
				procesoADData.setMediaTempLiquido(theCenShpLDData.getLiquidTempAfter ()); 
			if (!theCenShpLDData.getPressureAfterIsNull()) 
				procesoADData.setMediaPresion(theCenShpLDData.getPressureAfter ()); 
			if (theCenShpLDData.getLaytimeEndIsNull())
				procesoADData.setFechaPlanchaExtended(null);				
			else
				procesoADData.setFechaPlanchaExtended(new java.sql.Date(theCenShpLDData.getLaytimeEnd().getTime ())); 
			if (!theCenShpLDData.getOptimistLockAfterIsNull()) 
				procesoADData.setOptimistLock(theCenShpLDData.getOptimistLockAfter ()); 
			//LEC_ANTORCHA
			if (!theCenShpLDData.getLecAntorchaAfterIsNull()) 
				procesoADData.setLecAntorcha(theCenShpLDData.getLecAntorchaAfter ()); 
			
			descargaData.setFecHorActExtended(dtDate);
			descargaData.setCodUsuarioAct(Long.toString(cenHeaderData.getUser().getId()));
			procesoBData.setFecHorActExtended(dtDate);
			procesoBData.setCodUsuarioAct(Long.toString(cenHeaderData.getUser().getId()));

			procesoADData.setFecHorActExtended(dtDate);
			procesoADData.setCodUsuarioAct(Long.toString(cenHeaderData.getUser().getId()));
			
			//MANTENIMIENTO
			if (theCenShpLDData.getIdProcessIsNull() || theCenShpLDData.getIdProcess() == 0)
			{
	  			// The parent row is inserted first because both process rows and the owner row
	  			// take their IdDescarga from the id it gets here.
	  			descargaData.newId(cenHeaderData.getConn ());
	  			descargaData.setFecHorCreacionExtended(dtDate);
  			    descargaData.setProgramaAct("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper");
  			    descargaData.insert(cenHeaderData.getConn ());
  			    
	  			procesoBData.newId(cenHeaderData.getConn ());
	  			procesoBData.setIdDescarga(descargaData.getIdDescarga());
	  			procesoBData.setFecHorCreacionExtended(dtDate);
	  			procesoBData.setProgramaAct ("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper");
  			    procesoBData.insert(cenHeaderData.getConn ());
  			    procesoADData.newId(cenHeaderData.getConn ());
  			    procesoADData.setIdDescarga(descargaData.getIdDescarga());
  			    procesoADData.setFecHorCreacionExtended(dtDate);
  			    procesoADData.setProgramaAct ("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper");
				procesoADData.insert(cenHeaderData.getConn ());

				//Indicamos que se ha insertado una nueva descarga==>se inserta el propietario
				//de la misma
				//Propietario Descarga
				propietarioDescargaData.newId(cenHeaderData.getConn());
				propietarioDescargaData.setIdDescarga (descargaData.getIdDescarga()); 
				// A new discharge always starts with a single owner row whose client is -1.
				propietarioDescargaData.setIdCliente(-1); 
				propietarioDescargaData.setFecHorActExtended(dtDate);
				propietarioDescargaData.setCodUsuarioAct (Long.toString(cenHeaderData.getUser().getId()));
				propietarioDescargaData.setFecHorCreacionExtended(dtDate);
				propietarioDescargaData.setProgramaAct("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper");
				propietarioDescargaData.insert(cenHeaderData.getConn());

				// On insert the result is [id, 1]; on update it is [id, current optimistic lock of
				// the discharge].
				aResults.add (new Long(descargaData.getIdDescarga ()));
  			    aResults.add (new Long(1));
  			    
  			    //Se registra en el histórico el estado 11
  			    historicDischarge(cenHeaderData,theResourceBundle,
 			    		descargaData.getIdDescarga(),11L,
 			    		dtDate);

			}
			else
			{
				descargaData.update(cenHeaderData.getConn ());
				procesoBData.update(cenHeaderData.getConn ());
				procesoADData.update(cenHeaderData.getConn ());
				
  				aResults.add (new Long(theCenShpLDData.getIdProcess ()));
				aResults.add (new Long(descargaData.getOptimistLock()));

			}

			
			
			//Chequeamos si es carga de Enfriamiento y si hemos cambiado la secuencia
			m_cat.trace("Chequeamos si es carga de Enfriamiento");
			// The sequence number is read before managementSequence runs so that the old sequence
			// is still known afterwards; 0 means no sequence row was linked to this discharge.
			Vector vSecuencia = CenshpGcNumSecuencia.search(cenHeaderData.getConn(), "COD_DESCARGA="+descargaData.getIdDescarga(), "");
			long lSecuenciaOld = 0;
			if(!vSecuencia.isEmpty()) lSecuenciaOld = ((CenshpGcNumSecuencia)vSecuencia.get(0)).getNumSecuencia();
			
			// Proceso para la Gesti\u00f3n de los registros de secuencia
			
			managementSequence(cenHeaderData, theResourceBundle, 
					theCenShpLDData.getIdGcNumSeq(),
					theCenShpLDData.getOptimistLockSeq(),
					theCenShpLDData.getIdGcNumSeqPrevious(),
					descargaData.getIdBuque(), new java.sql.Timestamp(procesoBData.getFechaMediciones().getTime()),
					descargaData.getIdDescarga(), "D");
			
			//Chequeamos enfriamiento antes de guardar los datos de los tanques
			if(theCenShpLDData.getCargaDescarga().equals("C") && theCenShpLDData.getIdGcNumSeq() != lSecuenciaOld && lSecuenciaOld != 0){
				//Chequeamos la secuencia Nueva
				compruebaEnfriamiento(cenHeaderData, procesoBData, procesoADData, descargaData, theCenShpLDData.getIdGcNumSeq());			

				//Volvemos a chequear la de antes
				compruebaEnfriamiento(cenHeaderData, procesoBData, procesoADData, descargaData, lSecuenciaOld);
				
			} else{
				// Volvemos a chequear la secuencia
				compruebaEnfriamiento(cenHeaderData, procesoBData, procesoADData, descargaData, theCenShpLDData.getIdGcNumSeq());	
			}
			
			if (!theCenShpLDData.getProcessTankListIsNull())
			{
				iTamVector = theCenShpLDData.getProcessTankList().size();
				for (int i = 0; i < iTamVector; i++)
				{
					theCenShpLoadDischargeTankData = (CenShpLDData.CenShpLoadDischargeTankData)theCenShpLDData.getProcessTankList().elementAt(i);
					// Each tank is saved with the discharge id and the insert flag, after the
					// sequence and cooling checks.
					managementDischargeTank(cenHeaderData, theResourceBundle,theCenShpLoadDischargeTankData, descargaData.getIdDescarga(), bInsert, dtDate);
				}
			}
			
			//
			// TRATAMIENTO DE FECHAS DE BALANCES
			//
			strDate = formatter.format (procesoBData.getFechaMedicionesTs());
			 
			//Se toma la menor de las fechas de mediciones anterior y nueva.
			if (!bInsert){
				tNewDate = procesoBData.getFechaMedicionesTs();  
				if (tOldDate != null && tOldDate.before(tNewDate))
					tNewDate = tOldDate;
			}
			//Cogemos la inicial del día de gas a tratar
			 strDate = sDateFormatter.format(CenShpGcFicherosHelper.calcularDiaGas(procesoBData.getFechaMedicionesTs())); 


			//
			//	Parametro enviado 1= Tratar todo. 
			//
			CenShpFechasBalancesHelper.updateDatesReports(cenHeaderData.getConn(), theResourceBundle,
									   (String)CenShpShared.getGlobalCteString(cenHeaderData.getConn(),CenShpShared._CTE_TYPE_PLANTA,theResourceBundle),
											1, strDate);
			CenShpFechasBalancesHelper.updateDatesReports(cenHeaderData.getConn(), theResourceBundle,
									   (String)CenShpShared.getGlobalCteString(cenHeaderData.getConn(),CenShpShared._CTE_TYPE_INF_DIARIO,theResourceBundle),
											1, strDate);
			CenShpFechasBalancesHelper.updateDatesReports(cenHeaderData.getConn(), theResourceBundle,
									   (String)CenShpShared.getGlobalCteString(cenHeaderData.getConn(),CenShpShared._CTE_TYPE_INF_DAGREGADO,theResourceBundle),
											1, strDate);
			
			return aResults;
		}
		catch (GcgcCorruptedRegisterException gcgce)
		{
			m_cat.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + gcgce.toString() + "]");
			throw new BusinessRuleException (((CenShpResourceBundle) theResourceBundle).getString("CorruptedData"), -100);
		}
		catch (SQLException sqlE)
		{
			m_cat.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + sqlE.toString() + "]");
			//
			//TRATAMIENTO DE ERRORES
			//
			throw new BusinessRuleException(-100,((CenShpResourceBundle) theResourceBundle).getString("ErrorWhileOperatingDatabase"), sqlE.toString() );
		}
		catch (BusinessRuleException bre) {
			// Business errors raised inside, such as lock conflicts, pass through unchanged
			// instead of becoming database errors.
			throw bre;
		}
	}
	
}
