package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasurementReadingsData;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.operacion.domain.CenOpeIndispCaractData;
import com.cydenex.ocen.operacion.domain.CenOpeIndispCaracterizacionBatch;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeAlarAlarmas;
import com.cydenex.ocen.operacion.persistence.CenopeAlarIndispConfig;
import com.cydenex.ocen.operacion.persistence.CenopeDeliDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeIndispDeli;
import com.cydenex.ocen.operacion.persistence.CenopeIndispHist;
import com.cydenex.ocen.operacion.persistence.CenopeIndispIndisp;
import com.cydenex.ocen.operacion.persistence.CenopeIndispOt;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Helper that centralize the actions to characterize an indisp
 *
 */
public class CenOpeIndispCaractCasesHelper {

	/**
	 * Método para caracterizar la indisponibilidad por casación de energía.
	 * Devuelve 1 si la indisponibilidad queda caracterizada, 0 si no y -1 si el registro está corrupto.
	 * Los casos posibles son:
	 * 1.- Inicio indisp no coincide con ninguna medida en el intervalo -> NO caracterizada
	 * 2.- Inicio indisponibilidad coincide con alguna medida en el intervalo -> caracterizada, comprobar ahora fin indisp
	 * 3.- Fin indisp no coincide con ninguna medida en el intervalo -> dividir indisp
	 * 4.- Fin indisp coincide con alguna medida en el intervalo -> caracterizada
	 * 5.- Fin indisp en medida <fecha fin indisp -> caracterizada, dividir indisp (fecha inicio última medida = fecha fin indisp primera indisp y fecha siguiente medida futura fecha fin indisponibilidad)
	 * 
	 * @param header El objeto con los datos de cabecera que permite realizar la consulta con WSBdi (y poder devolver el valor)
	 * @param objIndisp El objeto con los datos para caracterizar la indisponibilidad
	 * @throws BusinessRuleException 
	 * @throws SQLException 
	 * @throws GcqsQuerySystemException 
	 * @throws InterruptedException 
	 */
	public static long setCharactCase11(CenOpeRqHeaderData header, CenOpeIndispCaractData objIndisp)  throws BusinessRuleException, SQLException, GcqsQuerySystemException, InterruptedException {
		// Case 11 returns 1 when characterized, with or without a split, 0 when not, and -1 for a
		// corrupted register. It only runs for uncharacterized AERO records that have an
		// energy-casación measurement code.
		List lConfig = null;	
		long lCaracterizado = 0;
		long lMinAntes = 0;
		long lMinDespues = 0;
		long lIdNewIndisp = 0;
		CenopeAlarIndispConfig pConfig=null;
		CenopeIndispHist pIndispHist=null;
		CenopeIndispIndisp pIndisp=null;
	    CenBdiMeasurementReadingsData measurementReadingsAeroData = new CenBdiMeasurementReadingsData();
	    measurementReadingsAeroData.setExecutionType(1);		
		
	    Log.getInstance().info("CASO 11 - Precio Mercado Pool (Casación de Energía)");		

	    try{
	    	Calendar cal1= Calendar.getInstance();
	    	Calendar cal2= Calendar.getInstance();

	    	
	    	if (!objIndisp.getCaracterizado() && objIndisp.getCodMedCasacionEnergia()!=null && objIndisp.getTipoInstal().toString().equals(CenOpeShared.getProcessAlaIndispAeroType())) {
				lConfig = CenopeAlarIndispConfig.search(header.getConn(),"1=1", null);
			  
				/* Obtenemos de la configuración los minutos antes y después del intervalo de búsqueda */
				if (! lConfig.isEmpty()) {
				  pConfig = (CenopeAlarIndispConfig) lConfig.get(0);

				  lMinAntes = pConfig.getIntAntCasacEnerg();
				  lMinDespues = pConfig.getIntPosCasacEnerg(); 
					
				}
				
				/* Obtenemos el intervalo para el peticionario de la medida donde buscar en función de la fecha de inicio indisp*/
				Timestamp ldtIniStartDate=null, ldtIniEndDate=null, ldtFinStartDate=null, ldtFinEndDate=null, ldtUltMedIni=null, ldtUltMedFin=null, ldtEnd=null;
				// The minutes are negated to move backwards. Example: start 10:00 with 15 minutes
				// before and 30 after gives the window 09:45–10:30.
				ldtIniStartDate = CenBdiDateFunctionsHelper.moveDate(objIndisp.getStartDate(), 0,0,0,0,new Long(lMinAntes).intValue() * -1,0);
				Log.getInstance().trace("Intervalo INICIO Indisp (INI): " + ldtIniStartDate );
				
				ldtIniEndDate = CenBdiDateFunctionsHelper.moveDate(objIndisp.getStartDate(), 0,0,0,0,new Long(lMinDespues).intValue(),0);					
				Log.getInstance().trace("Intervalo INICIO Indisp (FIN): " + ldtIniEndDate );

				// A null result means no measurement in the start window. Nothing is written and 0
				// is returned.
				ldtUltMedIni = CenOpeIndispCaracterizacionHelper.existsCasacEnergy(header, objIndisp, ldtIniStartDate, ldtIniEndDate);			
				if (ldtUltMedIni != null){
					Log.getInstance().trace("Fecha última medición en inicio indisp = " + ldtUltMedIni);
					/* Obtenemos el intervalo para el peticionario de la medida donde buscar en función de la fecha de fin indisp*/
					ldtFinStartDate = CenBdiDateFunctionsHelper.moveDate(objIndisp.getEndDate(), 0,0,0,0,new Long(lMinAntes).intValue() * -1,0);
					Log.getInstance().trace("Intervalo FIN Indisp (INI): " + ldtFinStartDate );
					
					ldtFinEndDate = CenBdiDateFunctionsHelper.moveDate(objIndisp.getEndDate(), 0,0,0,0,new Long(lMinDespues).intValue(),0);					
					Log.getInstance().trace("Intervalo FIN Indisp (FIN): " + ldtFinEndDate );
										
					ldtUltMedFin =  CenOpeIndispCaracterizacionHelper.existsCasacEnergy(header, objIndisp, ldtFinStartDate, ldtFinEndDate);
					// Measurements in both the start and end windows characterize the record as
					// is, with no split.
					if (ldtUltMedFin != null){
						Log.getInstance().trace("Fecha última medición en fin indisp = " + ldtUltMedFin);
						updateIndisp("CASE_11", objIndisp, header);
						lCaracterizado = 1;						
					}else{
						/* Implementamos división de indisponibilidad en dos indisponibilidades, la segunda creada a partir de la última medición válida en el intervalo con condición futura sobre fin indisp
						 * 	La primera indisp creada a partir de medición inicial en intervalo y sobre la fecha inicio de indisponibilidad. La original se guarda en HISTORICO. 
						 */
						
						/* 1º Duplicamos en el histórico */
						Log.getInstance().trace("Hay que dividir la indisponibilidad, primero hacemos una copia en histórico");
						pIndispHist = new CenopeIndispHist();
						pIndispHist.newId(header.getConn());						

						pIndisp = CenopeIndispIndisp.read(header.getConn(), objIndisp.getIdIndisp());						
						CenOpeIndispCaracterizacionHelper.copyDataToHist(pIndisp, pIndispHist);
											
						// The history copy is inserted before pIndisp is modified, so history
						// keeps the original start and end dates. addIndispHistRel later links the
						// split records to this history id.
						pIndispHist.insert(header.getConn());
						
						/* Buscamos la fecha fin de la primera indisponibilidad que se corresponde con la fecha inicio de la segunda indisponibilidad */
						ldtEnd= CenOpeIndispCaracterizacionHelper.getDateEndIndisp(header, objIndisp, ldtIniEndDate, ldtFinStartDate, lMinDespues, ldtUltMedIni);
						Log.getInstance().trace("Fecha Fin = " + ldtEnd + " seteada en FecHorFinRealTs a Indisp = "+pIndisp.getIdIndisp());
						
						/* Calculamos el CALC_DATE de la indisponibilidad acortada */
						pIndisp.setFecHorFinRealTs(ldtEnd);
						pIndisp.setCalcDate(CenOpeComunHelper.getSystemDate(header));
						
						Log.getInstance().trace("CalcDate = " + CenOpeComunHelper.getSystemDate(header) + " seteada a Indisp = "+pIndisp.getIdIndisp());

						/* Lo actualizamos */
						pIndisp.update(header.getConn());					

						
						
						// updateIndisp re-reads the record from the database, so it must run after
						// pIndisp.update has stored the shortened end date. Calling it earlier
						// would let pIndisp.update write back the stale caracterizado, tipo and
						// nombre values and undo the characterization.
						updateIndisp("CASE_11", objIndisp, header);					
						lCaracterizado = 1;
						
						/* Cálculo de la indisponibilidad dividida */
						cal1.setTime(ldtEnd); //Fecha de fin de la primera indisponibilidad dividida
						// objIndisp still holds the pre-split end date, because only pIndisp was
						// changed. This is what lets the comparison detect a remaining stretch.
						cal2.setTime(objIndisp.getEndDate()); //Fecha de fin de la segunda indisponibilidad dividida
						
						// A second record is created only when the computed end falls strictly
						// before the original end. If ldtEnd equals or passes
						// objIndisp.getEndDate(), the shortened record stands alone and no history
						// relation is added.
						if (cal1.compareTo(cal2) < 0){ // Existe indisp dividida: se crea una copia para el tramo restante
							/* 2º Relacionar las indisponibilidades hijas con la indisponibilidad padre */
							CenOpeIndispCaracterizacionHelper.addIndispHistRel(pIndispHist.getIdIndispHist(), objIndisp.getIdIndisp(),header);

							/* Creamos la copia de la indisponibilidad dividida */
							lIdNewIndisp=CenOpeIndispCaracterizacionHelper.duplicateIndisp(pIndisp, objIndisp,  header);
							Log.getInstance().trace("Se crea una nueva Indisponibilidad con id = " + lIdNewIndisp + " con fecha inicio = " + pIndisp.getFecHorFinRealTs()  + " con calcDate fecha actual" + " y con fecha fin = " + objIndisp.getEndDate());

							/* 3º Relacionar las indisponibilidades hijas con la indisponibilidad padre */
							CenOpeIndispCaracterizacionHelper.addIndispHistRel(pIndispHist.getIdIndispHist(), lIdNewIndisp,header);
						}							
					}							
				}				
				// The pause runs only when the eligibility check passed. Records filtered out
				// return immediately.
				Thread.sleep(CenOpeShared.getOpeBatchCaractSleep());
			}
	    }catch (GcgcCorruptedRegisterException e) {			
			//Exceptión
			Log.getInstance().trace("Registro Corrupto. Indisponibilidad : ID - " + objIndisp.getIdIndisp().longValue());
			lCaracterizado=-1;
		}
		return lCaracterizado;
	}		
	
	
	/**
	 * Método para caracterizar la indisponibilidad por COMPROBACIÓN DE DESCARGOS
	 * @param header El objeto con los datos de cabecera que permite realizar la consulta con WSBdi (y poder devolver el valor)
	 * @param objIndisp El objeto con los datos para caracterizar la indisponibilidad
	 * @throws BusinessRuleException 
	 * @throws SQLException 
	 * @throws GcqsQuerySystemException 
	 * @throws InterruptedException 
	 */
	
	public static long setCharactCase1(CenOpeRqHeaderData header, CenOpeIndispCaractData objIndisp)
        throws SQLException, GcqsQuerySystemException, BusinessRuleException, InterruptedException {
		
		// Case 1 runs unconditionally, without checking the caracterizado flag. It returns 1 when
		// a descargo overlaps the start window, otherwise 0, and also 0 on a corrupted register.
		long lCaracterizado = 0;
		long lSeconds = 0;
		long lIdDescargo = 0;
		boolean booCaracterizado = false;
		String strCodDescargo = null;
		String strMethodName = "CENOPE_MET_GET_DELI_INDISP_FOR_CHARACTERIZATION";
		Object[][] obQueryValue = new Object[1][3];
		Object[] record = null;
		Iterator iterator = null;
		CenopeAlarIndispConfig pConfig = null;
		List lConfig = null;
		long lMinAntes = 0;
		long lMinDespues = 0;

		try{
			Log.getInstance().info("CASO 1 - Comprobación de Descargos asociados");
			
			lConfig = CenopeAlarIndispConfig.search(header.getConn(),"1=1", null);
			  
			/* Obtenemos de la configuración los minutos antes y después del intervalo de búsqueda */
			if (! lConfig.isEmpty()) {
			  pConfig = (CenopeAlarIndispConfig) lConfig.get(0);
			  
			  // The margins come from the configuration table's descargo fields. Without a row
			  // they stay 0.
			  lMinAntes = pConfig.getIntAntCaracDes();
			  lMinDespues = pConfig.getIntPosCaracDes();
				
			}
			Log.getInstance().trace("Ejecutamos el método "+ strMethodName);
			
			/*
			 * La Fecha inicio intervalo es la fecha de inicio de indisponibilidad menos los minutos antes
			 * La Fecha fin intervalo es la fecha de inicio de indisponibilidad más los minutos después
			 */
			Timestamp ldtStartDate = CenBdiDateFunctionsHelper.moveDate(objIndisp.getStartDate(), 0,0,0,0,new Long(lMinAntes).intValue() * -1,0);
			Log.getInstance().trace("INTERVALO FEC_INI = "+ ldtStartDate );
			Timestamp ldtEndDate = CenBdiDateFunctionsHelper.moveDate(objIndisp.getStartDate(), 0,0,0,0,new Long(lMinDespues).intValue(),0);					
			Log.getInstance().trace("INTERVALO FEC_FIN = "+ ldtEndDate );

			
			obQueryValue[0][0] = objIndisp.getIdIndisp();
			obQueryValue[0][1] = ldtEndDate;
			// The window end is bound at [0][1] and the start at [0][2]. This order must match
			// what CENOPE_MET_GET_DELI_INDISP_FOR_CHARACTERIZATION expects.
			obQueryValue[0][2] = ldtStartDate;

			Log.getInstance().trace(" PARAMETROS: ");
			Log.getInstance().trace("[0][0] - "+objIndisp.getIdIndisp());
			Log.getInstance().trace("[0][1] - "+ldtEndDate);
			Log.getInstance().trace("[0][2] - "+ldtStartDate);
				
			List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, header);
			
			// A null result skips characterization, but the pause below still runs.
			if (vecQS != null){
				List queryResult = (List) vecQS.get(0);
				iterator = queryResult.iterator();
				// Nos quedamos con el descargo de mayor solapamiento
				Log.getInstance().trace("___Recorremos la lista de descargos___");
				while (iterator.hasNext()){
					record = (Object[]) iterator.next();
					lIdDescargo = new Long(record[0].toString()).longValue();
					strCodDescargo = record[1].toString();
					java.sql.Timestamp ldtStartDescargo = new java.sql.Timestamp(((java.util.Date)record[2]).getTime());
					java.sql.Timestamp ldtEndDescargo = new java.sql.Timestamp(((java.util.Date)record[3]).getTime());
	
					Log.getInstance().trace("@ ID_DESCARGO = " + lIdDescargo);
					Log.getInstance().trace("@ FEC_HOR_INI_REAL_TS = " + ldtStartDescargo);
					Log.getInstance().trace("@ FEC_HOR_FIN_REAL_TS = " + ldtEndDescargo);
					
					// All comparisons are strict. Example: window 09:45–10:30, descargo
					// 09:00–10:00, overlap 10:00 minus 09:45 = 900 s. A descargo starting or
					// ending exactly on a window edge matches none of the four branches and scores
					// the full window of 2700 s.
					if(ldtStartDescargo.compareTo(ldtStartDate) < 0 && ldtEndDescargo.compareTo(ldtEndDate) < 0 && ldtEndDescargo.compareTo(ldtStartDate) > 0){
						// El descargo empieza antes del intervalo y termina dentro de él
							lSeconds = CenOpeIndispCaracterizacionHelper.secondsBetweenDates(ldtEndDescargo,ldtStartDate);
						
					}else if(ldtStartDescargo.compareTo(ldtStartDate) > 0 && ldtEndDescargo.compareTo(ldtEndDate) > 0 && ldtStartDescargo.compareTo(ldtEndDate) < 0){
						// El descargo empieza dentro del intervalo y termina después de él
							lSeconds = CenOpeIndispCaracterizacionHelper.secondsBetweenDates(ldtEndDate,ldtStartDescargo);
							
					}else if(ldtStartDescargo.compareTo(ldtStartDate) > 0 && ldtEndDescargo.compareTo(ldtEndDate) < 0 && ldtStartDescargo.compareTo(ldtEndDate) < 0 && ldtEndDescargo.compareTo(ldtStartDate) > 0){
						// El descargo está contenido en el intervalo
						lSeconds = CenOpeIndispCaracterizacionHelper.secondsBetweenDates(ldtEndDescargo,ldtStartDescargo);
						
					}else if(ldtStartDescargo.compareTo(ldtStartDate) < 0 && ldtStartDescargo.compareTo(ldtEndDate) < 0 && ldtEndDescargo.compareTo(ldtEndDate) > 0 && ldtEndDescargo.compareTo(ldtStartDate) > 0){
						// El descargo cubre todo el intervalo
						lSeconds = CenOpeIndispCaracterizacionHelper.secondsBetweenDates(ldtEndDate,ldtStartDate);				
					}else {
						// En el resto de casos se toma la duración completa del intervalo
							lSeconds = CenOpeIndispCaracterizacionHelper.secondsBetweenDates(ldtEndDate,ldtStartDate);
						
					}
	
					Log.getInstance().trace("@ SEGUNDOS DESCARGO = " + lSeconds);
					Log.getInstance().trace("@ SEGUNDOS INDISP SOLAPAMIENTO = " + objIndisp.getSecondSolapamiento());
					
					// The bar starts at the overlap already stored on objIndisp, and only a
					// strictly larger overlap replaces it. On ties the earlier row keeps the
					// descargo id, code and dates.
					if (lSeconds > objIndisp.getSecondSolapamiento()) {
						objIndisp.setSecondSolapamiento(lSeconds);
						objIndisp.setIdDescargo(lIdDescargo);
						objIndisp.setCodDescargo(strCodDescargo);
						objIndisp.setStartDateDescargo(ldtStartDescargo);
						objIndisp.setEndDateDescargo(ldtEndDescargo);							
						booCaracterizado = true;
					}
				}
	
				if (booCaracterizado){
					lCaracterizado = 1;
					updateIndisp("CASE_1", objIndisp, header);
					// updateDescPrincipal marks as principal the link whose id equals
					// objIndisp.getIdDescargo(), chosen by the loop above. All other links of the
					// indisp are set non-principal.
					updateDescPrincipal(objIndisp,header);
					objIndisp.setCaracterizado(true);
				}
			}
			Thread.sleep(CenOpeShared.getOpeBatchCaractSleep());
		  } catch (GcgcCorruptedRegisterException e) {
			  //Exceptión
			  Log.getInstance().trace("Registro Corrupto. Indisponibilidad : ID -  "  + objIndisp.getIdIndisp().longValue());
				lCaracterizado=0;
		  }
	return lCaracterizado;
	}
	
	/**
	 * Método para caracterizar la indisponibilidad por COMUNICACIONES SCADA
	 * Criterio: Se caracteriza si el tiempo entre dos medidas consecutivas supera la duración configurada
	 * @param objIndisp El objeto con los datos para caracterizar la indisponibilidad
	 * @throws BusinessRuleException 
	 * @throws SQLException 
	 * @throws GcqsQuerySystemException 
	 * @throws InterruptedException 
	 */	
	public static long setCharactCase3(CenOpeRqHeaderData header, CenOpeIndispCaractData objIndisp) throws BusinessRuleException, SQLException, GcqsQuerySystemException, InterruptedException{
		// Case 3 runs only when its SCADA flag is on. Its window uses the shared before/after
		// minute constants, not the configuration table.
		long lCaracterizado = 0;
	    
		CenBdiMeasureReadingsValuesData measureDataValues=null;
		List listMeasures=null;
		List listMeasurements = null;
		long lSeconds = 0;
		CenRqHeaderData headerBDI = new CenRqHeaderData(header.getConn(),
														header.getUser(), 
														header.getProfile(), 
														header.getLanguage(), 
														header.getCountry());		
	    CenBdiMeasurementReadingsData measurementReadingsData = new CenBdiMeasurementReadingsData();

	    try{
	    	if( CenOpeShared.getAplicaCaso3ScadaCaract() ) {
			    measurementReadingsData.setExecutionType(1);			    
				/* Obtenemos el intervalo en función de la fecha de inicio indisp */			    
				Timestamp ldtStartDate = CenBdiDateFunctionsHelper.moveDate(objIndisp.getStartDate(), 0,0,0,0,new Long(CenOpeShared.getIndispCaractMinAntes()).intValue() * -1,0);					
				Timestamp ldtEndDate = CenBdiDateFunctionsHelper.moveDate(objIndisp.getStartDate(), 0,0,0,0,new Long(CenOpeShared.getIndispCaractMinDespues()).intValue(),0);					
				
				
				if (!objIndisp.getCaracterizado()){
	
					Log.getInstance().info("CASO 3 - Comprobación de Comunicaciones SCADA");						
					Log.getInstance().info("La Indisponibilidad que va a caracterizar es:   " + objIndisp.getIdIndisp().longValue());				
					
					listMeasures = CenOpeIndispCaracterizacionHelper.prepareCallBdm(objIndisp,"CASE_3");
		
					listMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(headerBDI, (ArrayList)listMeasures, measurementReadingsData);
					/* Recorremos la lista de valores devueltos al consultar los de indisp */
					for (int i = 0; ((i < listMeasurements.size()) && (lCaracterizado == 0)); i++) {					
						measureDataValues = (CenBdiMeasureReadingsValuesData) listMeasurements.get(i);
						
						if(new Double(measureDataValues.getValue()) != null){
							// The first reading is measured from the window start. Each later
							// reading is measured from the previous reading, because ldtStartDate
							// is moved forward below. The last reading instead takes the window
							// end minus the previous reading. Example: window 09:45–10:15,
							// readings at 09:50 and 10:05 give 300 s, then 10:15 minus 09:50 =
							// 1500 s.
							if (i == listMeasurements.size()-1){ // calcular los segundos de duración de una medida respecto a la siguiente
								lSeconds = CenOpeIndispCaracterizacionHelper.secondsBetweenDates(ldtEndDate,ldtStartDate);
							}else {
								lSeconds = CenOpeIndispCaracterizacionHelper.secondsBetweenDates(measureDataValues.getMeasureDate(),ldtStartDate);
							}
							ldtStartDate = measureDataValues.getMeasureDate();
		
							// The gap must strictly exceed the configured SCADA duration. The
							// first gap that does so ends the loop through the lCaracterizado
							// condition.
							if (lSeconds > CenOpeShared.getDuracionCaractIndispScada()) 
							{
								lCaracterizado = 1;
								updateIndisp("CASE_3", objIndisp, header);
								objIndisp.setCaracterizado(true);							
							}
						}
					}
				}
				Thread.sleep(CenOpeShared.getOpeBatchCaractSleep());	
			}
	    }catch (GcgcCorruptedRegisterException e) {
			//Exceptión
			Log.getInstance().trace("Registro Corrupto. Indisponibilidad : ID - " + objIndisp.getIdIndisp().longValue());
			lCaracterizado=0;
		}
		return lCaracterizado;
	}
	
	

	/**
	 * Método para caracterizar la indisponibilidad por ESTADOS IRREALES
	 * Criterio: energía producida >= porcentaje_estados_irreales * energía producible
	 * @param objIndisp El objeto con los datos para caracterizar la indisponibilidad
	 * @throws BusinessRuleException 
	 * @throws SQLException 
	 * @throws GcqsQuerySystemException 
	 */
	public static long setCharactCase4(CenOpeRqHeaderData header, CenOpeIndispCaractData objIndisp) throws BusinessRuleException, SQLException, GcqsQuerySystemException{

		Double doPotProducible = null;
		Double doPotProducida = null;
		long lCaracterizado = 0;
		CenopeIndispIndisp pIndisp=null;
	    try{
	    	
	    	// Case 4 is gated by the getActivaCaso3BatchCaract flag. Unlike the other measurement
	    	// cases, it does not pause.
	    	if(CenOpeShared.getActivaCaso3BatchCaract()){
				Log.getInstance().info("CASO 4 - Comprobación de Estados Irreales");
				Log.getInstance().info("La Indisponibilidad que va a caracterizar es:  " + objIndisp.getIdIndisp().longValue());
	
					pIndisp = CenopeIndispIndisp.read(header.getConn(), objIndisp.getIdIndisp());
					if (pIndisp != null){
						// Both energies must be non-null, otherwise the comparison is skipped and
						// 0 is returned.
						if((!pIndisp.isNullEnergiaProducible()) && (!pIndisp.isNullEnergiaProducida())){
							doPotProducible = new Double(pIndisp.getEnergiaProducible());
							doPotProducida = new Double(pIndisp.getEnergiaProducida());
						}
					}
	
					if (	(doPotProducible != null) && 
							(doPotProducida != null) && 
							(doPotProducida >= CenOpeIndispCaracterizacionHelper.percentNumber(doPotProducible, CenOpeShared.getPorcentajeEstadosIrreales())) ){
						
						lCaracterizado = 1;				
						updateIndisp("CASE_4", objIndisp, header);
						objIndisp.setCaracterizado(true);
					}
	    	}
	  } catch (GcgcCorruptedRegisterException e) {
		  //Exception
		  Log.getInstance().trace("Registro Corrupto. Indisponibilidad : ID - "  + objIndisp.getIdIndisp().longValue());															
			lCaracterizado=-1;
		}
		return lCaracterizado;
	}
	
	/**
	 * Método para caracterizar la indisponibilidad por INTERRUPTORES SET DE CABECERA
	 * Criterio: Medida de interruptores en la zona toma el valor indicador activo (CenOpeShared.getIndicadorActivoBatchCaract()) 
	 * @param objIndisp El objeto con los datos para caracterizar la indisponibilidad
	 * @throws BusinessRuleException 
	 * @throws SQLException 
	 * @throws GcqsQuerySystemException 
	 * @throws InterruptedException 
	 */
	
	public static long setCharactCase5(CenOpeRqHeaderData header, CenOpeIndispCaractData objIndisp)  throws BusinessRuleException, SQLException, GcqsQuerySystemException, InterruptedException {
		
		long lCaracterizado = 0;
		int lNumMedidas=0;
		int iPosEnd=0,iPosInic=0,iContad=0;
		List listMeasures=null;
		List listMeasurements = null;
		String strMedidas = null;
		CenBdiMeasureReadingsValuesData measureDataValues=null;
		CenBdiMeasurementReadingsData measurementReadingsData = new CenBdiMeasurementReadingsData();
		
		CenRqHeaderData headerBDI = new CenRqHeaderData(header.getConn(),
				header.getUser(), 
				header.getProfile(), 
				header.getLanguage(), 
				header.getCountry());
		
	    try{
		    measurementReadingsData.setExecutionType(1);
			Log.getInstance().info("CASO 5 - Comprobación de Interruptores SET de Cabecera");
			
			strMedidas=objIndisp.getCodMedInterrZona();
			Long lArrayMedidas[]; 
			
			if (strMedidas!=null) {
				Log.getInstance().trace("__MEDIDAS: "+strMedidas);
				// Codes are ';'-separated and trimmed, for example "12; 34;56" gives 12, 34, 56.
				// The token count sizes the array, so every entry must be a numeric code. iPosInic
				// stays 0 because the consumed prefix is cut off each turn.
				lNumMedidas = new StringTokenizer(strMedidas,";").countTokens();
				if (lNumMedidas >0){
					lArrayMedidas = new Long[lNumMedidas];	
					
					while ( iPosEnd>=0 ) {

						iPosEnd=strMedidas.indexOf(';');
						if (iPosEnd >=0){
							lArrayMedidas[iContad] = new Long(strMedidas.substring(iPosInic,iPosEnd).trim());

							strMedidas= strMedidas.substring(iPosEnd+1,strMedidas.length());
							iContad++;
						}else{
							lArrayMedidas[iContad] = new Long(strMedidas.substring(iPosInic,strMedidas.length()).trim());
							iContad++;
						}
						
					}
				}else{
					lArrayMedidas = new Long[1];
					lArrayMedidas[0] = new Long(strMedidas);
				}
			}else{
				lArrayMedidas = new Long[0];	
			}
 
			// An empty code list, when the field is null, skips the measurement call entirely.
			if ((!objIndisp.getCaracterizado()) && (lArrayMedidas.length > 0)) {
				
				Log.getInstance().info("La Indisponibilidad que va a caracterizar es:  " + objIndisp.getIdIndisp().longValue());
				
				/* Preparamos vector de medidas para pasar por parámetro a la llamada al método BDI equivalente al ISMax */
				listMeasures = CenOpeIndispCaracterizacionHelper.prepareCallBdmList(objIndisp,lArrayMedidas);	
				listMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(headerBDI, (ArrayList)listMeasures, measurementReadingsData);
				
				/* Recorremos la lista de valores devueltos al consultar los de indisp */
				for (int i = 0; ((i < listMeasurements.size()) && (lCaracterizado == 0)); i++) {					
					measureDataValues = (CenBdiMeasureReadingsValuesData) listMeasurements.get(i);		
					
					if(new Double(measureDataValues.getValue()) != null){
						Log.getInstance().trace("@ VALOR MEDIDA = " + measureDataValues.getValueString());
						Log.getInstance().trace("@ VALOR CTE = " + CenOpeShared.getIndicadorActivoBatchCaract());
					}					
					// The reading's string form must equal the active-indicator constant exactly.
					// The first match ends the loop.
					if ( (new Double(measureDataValues.getValue()) != null) &&
						 (measureDataValues.getValueString().equals(CenOpeShared.getIndicadorActivoBatchCaract())) ){

						lCaracterizado = 1;				
						updateIndisp("CASE_5", objIndisp, header);
						objIndisp.setCaracterizado(true);
					}
				}
			}
			Thread.sleep(CenOpeShared.getOpeBatchCaractSleep());	
		}catch (GcgcCorruptedRegisterException e) {
			//Exceptión
			Log.getInstance().trace("Registro Corrupto. Indisponibilidad: ID -  "  + objIndisp.getIdIndisp().longValue());															
			lCaracterizado=-1;
		}
		return lCaracterizado;
	}
	
	
	/**
	 * Método para caracterizar la indisponibilidad por INTERRUPTORES SET PARQUE
	 * Criterio: Medida de interruptores del parque toma el valor indicador activo (CenOpeShared.getIndicadorActivoBatchCaract()) 
	 * @param objIndisp El objeto con los datos para caracterizar la indisponibilidad
	 * @throws BusinessRuleException 
	 * @throws SQLException 
	 * @throws GcqsQuerySystemException 
	 * @throws InterruptedException 
	 */
	
	public static long setCharactCase6(CenOpeRqHeaderData header, CenOpeIndispCaractData objIndisp)  throws BusinessRuleException, SQLException, GcqsQuerySystemException, InterruptedException {
		
		long lCaracterizado = 0;
		int lNumMedidas=0;
		int iPosEnd=0,iPosInic=0,iContad=0;
		List listMeasures=null;
		List listMeasurements = null;
		String strMedidas = null;
		CenBdiMeasureReadingsValuesData measureDataValues=null;
		CenBdiMeasurementReadingsData measurementReadingsData = new CenBdiMeasurementReadingsData();
		
		CenRqHeaderData headerBDI = new CenRqHeaderData(header.getConn(),
				header.getUser(), 
				header.getProfile(), 
				header.getLanguage(), 
				header.getCountry());

	    try{
		    measurementReadingsData.setExecutionType(1);
			Log.getInstance().info("CASO 6 - Comprobación de Interruptores SET Parque");
			Long lArrayMedidas[]; 
			
			strMedidas=objIndisp.getCodMedInterrParque();
			if (strMedidas!=null) {
				Log.getInstance().trace("__MEDIDAS: "+strMedidas);
				// The parsing here follows the same rules as setCharactCase5.
				lNumMedidas = new StringTokenizer(strMedidas,";").countTokens();
				if (lNumMedidas >0){
					lArrayMedidas = new Long[lNumMedidas];	
					
					while ( iPosEnd>=0 ) {

						iPosEnd=strMedidas.indexOf(';');
						if (iPosEnd >=0){
							lArrayMedidas[iContad] = new Long(strMedidas.substring(iPosInic,iPosEnd).trim());

							strMedidas= strMedidas.substring(iPosEnd+1,strMedidas.length());
							iContad++;
						}else{
							lArrayMedidas[iContad] = new Long(strMedidas.substring(iPosInic,strMedidas.length()).trim());
							iContad++;
						}
						
					}
				}else{
					lArrayMedidas = new Long[1];
					lArrayMedidas[0] = new Long(strMedidas);
				}
			}else{
				lArrayMedidas = new Long[0];	
			}
 
			if ((!objIndisp.getCaracterizado()) && (lArrayMedidas.length > 0)){
				
				Log.getInstance().info("La Indisponibilidad que va a caracterizar es:  " + objIndisp.getIdIndisp().longValue());
				
				/* Preparamos vector de medidas para pasar por parámetro a la llamada al método BDI equivalente al ISMax */
				listMeasures = CenOpeIndispCaracterizacionHelper.prepareCallBdmList(objIndisp,lArrayMedidas);	
				listMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(headerBDI, (ArrayList)listMeasures, measurementReadingsData);

				/* Recorremos la lista de valores devueltos al consultar los de indisp */
				for (int i = 0; ((i < listMeasurements.size()) && (lCaracterizado == 0)); i++) {					
					measureDataValues = (CenBdiMeasureReadingsValuesData) listMeasurements.get(i);		
					
					if(new Double(measureDataValues.getValue()) != null){
						Log.getInstance().trace("@ VALOR MEDIDA = " + measureDataValues.getValueString());
						Log.getInstance().trace("@ VALOR CTE = " + CenOpeShared.getIndicadorActivoBatchCaract());
					}						
					
					if ( (new Double(measureDataValues.getValue()) != null) &&
						 (measureDataValues.getValueString().equals(CenOpeShared.getIndicadorActivoBatchCaract())) ){

						lCaracterizado = 1;				
						updateIndisp("CASE_6", objIndisp, header);
						objIndisp.setCaracterizado(true);
					}
						
				}
			}
			Thread.sleep(CenOpeShared.getOpeBatchCaractSleep());	
		}catch (GcgcCorruptedRegisterException e) {
			//Exceptión
			Log.getInstance().trace("Registro Corrupto. Indisponibilidad: ID -  "  + objIndisp.getIdIndisp().longValue());															
			lCaracterizado=-1;
		}
		return lCaracterizado;
	}	

	/**
	 * Método para caracterizar la indisponibilidad por INTERRUPTORES LÍNEA
	 * Criterio: La instalación es de tipo AERO o LÍNEA.
	 * 			 Medida de interruptores de la línea toma el valor indicador activo
	 * 			 (CenOpeShared.getIndicadorActivoBatchCaract()) 
	 * @param objIndisp El objeto con los datos para caracterizar la indisponibilidad
	 * @throws BusinessRuleException 
	 * @throws SQLException 
	 * @throws GcqsQuerySystemException 
	 * @throws InterruptedException 
	 */
	
	public static long setCharactCase7(CenOpeRqHeaderData header, CenOpeIndispCaractData objIndisp)  throws BusinessRuleException, SQLException, GcqsQuerySystemException, InterruptedException {
		
		long lCaracterizado = 0;
		int lNumMedidas=0;
		int iPosEnd=0,iPosInic=0,iContad=0;
		List listMeasures=null;
		List listMeasurements = null;
		String strMedidas = null;
		CenBdiMeasureReadingsValuesData measureDataValues=null;
		CenBdiMeasurementReadingsData measurementReadingsData = new CenBdiMeasurementReadingsData();
		
		CenRqHeaderData headerBDI = new CenRqHeaderData(header.getConn(),
				header.getUser(), 
				header.getProfile(), 
				header.getLanguage(), 
				header.getCountry());

	    try{		    
		    measurementReadingsData.setExecutionType(1);
		    Log.getInstance().info("CASO 7 - Comprobación de Interruptores Línea");
			
			Long lArrayMedidas[]; 
			strMedidas=objIndisp.getCodMedInterrLinea();
			if (strMedidas!=null) {
				Log.getInstance().trace("__MEDIDAS: "+strMedidas);
				lNumMedidas = new StringTokenizer(strMedidas,";").countTokens();
				if (lNumMedidas >0){
					lArrayMedidas = new Long[lNumMedidas];	
					
					while ( iPosEnd>=0 ) {

						iPosEnd=strMedidas.indexOf(';');
						if (iPosEnd >=0){
							lArrayMedidas[iContad] = new Long(strMedidas.substring(iPosInic,iPosEnd).trim());

							strMedidas= strMedidas.substring(iPosEnd+1,strMedidas.length());
							iContad++;
						}else{
							lArrayMedidas[iContad] = new Long(strMedidas.substring(iPosInic,strMedidas.length()).trim());
							iContad++;
						}
						
					}
				}else{
					lArrayMedidas = new Long[1];
					lArrayMedidas[0] = new Long(strMedidas);
				}
			}else{
				lArrayMedidas = new Long[0];	
			}
 
			// Only AERO or LINEA installations with at least one line breaker code are evaluated.
			if ((!objIndisp.getCaracterizado()) && 
					((objIndisp.getTipoInstal().toString().equals(CenOpeShared.getProcessAlaIndispAeroType()) || (objIndisp.getTipoInstal().toString().equals(CenOpeShared.getProcessAlaIndispLineaType())))) &&
					(lArrayMedidas.length  > 0)){
				
				Log.getInstance().info("La Indisponibilidad que se va a caracterizar es: " + objIndisp.getIdIndisp().longValue());
				
				/* Preparamos vector de medidas para pasar por parámetro a la llamada al método BDI equivalente al ISMax */
				listMeasures = CenOpeIndispCaracterizacionHelper.prepareCallBdmList(objIndisp,lArrayMedidas);
				listMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(headerBDI, (ArrayList)listMeasures, measurementReadingsData);

				/* Recorremos la lista de valores devueltos al consultar los de indisp */
				for (int i = 0; ((i < listMeasurements.size()) && (lCaracterizado == 0)); i++) {					
					measureDataValues = (CenBdiMeasureReadingsValuesData) listMeasurements.get(i);		
					
					if(new Double(measureDataValues.getValue()) != null){
						Log.getInstance().trace("@ VALOR MEDIDA = " + measureDataValues.getValueString());
						Log.getInstance().trace("@ VALOR CTE = " + CenOpeShared.getIndicadorActivoBatchCaract());
					}

					if ( (new Double(measureDataValues.getValue()) != null) &&
						 (measureDataValues.getValueString().equals(CenOpeShared.getIndicadorActivoBatchCaract())) ){

						lCaracterizado = 1;				
						updateIndisp("CASE_7", objIndisp, header);
						objIndisp.setCaracterizado(true);
					}
				}
			}
			Thread.sleep(CenOpeShared.getOpeBatchCaractSleep());	
		}catch (GcgcCorruptedRegisterException e) {
			//Excepción
			Log.getInstance().trace("Registro Corrupto. Indisponibilidad:ID - "  + objIndisp.getIdIndisp().longValue());															
			lCaracterizado=-1;
		}
		return lCaracterizado;
	}	
	
	
	/**
	 * Método para caracterizar la indisponibilidad por ALARMAS
	 * @param header El objeto con los datos de cabecera que permite realizar la consulta con WSBdi (y poder devolver el valor)
	 * @param objIndisp El objeto con los datos para caracterizar la indisponibilidad
	 * @throws BusinessRuleException 
	 * @throws SQLException 
	 * @throws GcqsQuerySystemException 
	 */
	public static long setCharactCase9(CenOpeRqHeaderData header, CenOpeIndispCaractData objIndisp)  throws BusinessRuleException, SQLException, GcqsQuerySystemException {
		long lCaracterizado = 0;
		CenopeAlarAlarmas pAlarma = null;
		List vAlarmas = null;
		String strWhere = null;
		Object[][] obQueryValue = new Object[1][1];
		String strQuery = "CENOPE_MET_GET_ALAR_ASOC_INDISP";
		
	    try{
			Log.getInstance().info("CASO 9 - Comprobación de Alarmas (solo tipo AERO)");	    
			
			
			// Only uncharacterized AERO records are evaluated. Other types return 0 without
			// querying alarms.
			if (!objIndisp.getCaracterizado() && (objIndisp.getTipoInstal().toString().equals(CenOpeShared.getProcessAlaIndispAeroType()))){
				Log.getInstance().info("La Indisponibilidad que se va a caracterizar es: " + objIndisp.getIdIndisp().longValue());
				obQueryValue[0][0] = objIndisp.getIdIndisp();
				
				Log.getInstance().trace("-- Ejecutamos la query CENOPE_MET_GET_ALAR_ASOC_INDISP --");
				Log.getInstance().trace(" PARAMETROS: ");
				Log.getInstance().trace("[0][0] - " + objIndisp.getIdIndisp());
				vAlarmas = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strQuery, header);
			
				/* Si el vector está vacío no existe alarma y hay que salir del método (no se caracteriza la indisp) */
				if (vAlarmas != null && !vAlarmas.isEmpty()){
					Log.getInstance().info("Buscamos si existe alguna alarma con la fecha de inicio exactamente igual que la fecha de inicio de la indisponibilidad y si existe caracterizamos,"+
								 " si existen varias iguales o no hay ninguna pasamos a evaluar por la de mayor duración");					
					
					// The alarm selection rule lives in chequeaAlarmas. A null result means no
					// alarm qualified, and the method returns 0.
					pAlarma = CenOpeIndispCaracterizacionHelper.chequeaAlarmas(vAlarmas, objIndisp,header);
					if (pAlarma != null){
						Log.getInstance().trace("Alarma que caracteriza la Indisp, ID_ALARMA = " + pAlarma.getIdAlarma());
						lCaracterizado = 1;				
						// updateIndisp with CASE_9 reads name, type, subtype, IAE and DOCE from
						// the principal alarm, so it must be stored on objIndisp before that call.
						objIndisp.setAlarPrincipal(pAlarma);

						updateIndisp("CASE_9", objIndisp, header);
				
						/* Marcamos la alarma como principal */
						CenOpeIndispCaracterizacionHelper.setAlarmPrincipal(pAlarma.getIdAlarma(), header,objIndisp);
						objIndisp.setCaracterizado(true);
					}
				}
			}
		} catch (GcgcCorruptedRegisterException e) {
			//Excepción
			Log.getInstance().trace("Registro Corrupto. Indisponibilidad:  ID - "  + objIndisp.getIdIndisp().longValue());															
			lCaracterizado=-1;
	    }
	    return lCaracterizado;
	}		
	
	/** 
	 * Método para caracterizar la indisponibilidad por OTs
	 * @param header El objeto con los datos de cabecera que permite realizar la consulta a CenOca (y poder devolver el valor)
	 * @param objIndisp El objeto con los datos para caracterizar la indisponibilidad
	 * @throws BusinessRuleException 
	 * @throws SQLException 
	 * @throws GcqsQuerySystemException 
	 */	
	public static long setCharactCase8(CenOpeRqHeaderData header, CenOpeIndispCaractData objIndisp)  throws BusinessRuleException, SQLException, GcqsQuerySystemException {
		boolean bCaracterizado = false;
		long lCaracterizado = 0;
		List vParadas = null;
		String strWhere = null;
		
		try {
			Log.getInstance().info("CASO 8 - Comprobación de Mantenimiento");
			
			if (!objIndisp.getCaracterizado()){
				strWhere = "ID_INDISP = " + objIndisp.getIdIndisp();
				// The OTs are read from the OT link table by indisp id. With no linked rows, the
				// record is not characterized.
				vParadas = CenopeIndispOt.search(header.getConn(), strWhere,""); 
				Log.getInstance().info("La Indisponibilidad que va a caracterizar es: " + objIndisp.getIdIndisp().longValue());
				if (vParadas != null && !vParadas.isEmpty()) {
					Log.getInstance().trace("_Se llama a la interfaz para obtener la información sobre las OTs asociadas a las Paradas_");
					Log.getInstance().trace("Llamamos a la consulta CENMAN_EM_WO_QUERY_BY_INDISP_METHOD");
					bCaracterizado = CenOpeIndispCaracterizacionHelper.callGetOts(objIndisp, vParadas, header);
					if (bCaracterizado){
						// updateIndisp with CASE_8 reads the OT name, type, cause and observations
						// from objIndisp. They must be filled by the time callGetOts returns true.
						updateIndisp("CASE_8", objIndisp, header);					
						objIndisp.setCaracterizado(true);
						lCaracterizado = 1;
					}
				}
			}
		} catch (GcgcCorruptedRegisterException e) {
			//Exceptión
			Log.getInstance().trace("Registro Corrupto. Indisponibilidad: ID - " + objIndisp.getIdIndisp().longValue());															
			lCaracterizado=-1;
		}
		return lCaracterizado;
	}	
	
	
	/** 
	 * Método para caracterizar la indisponibilidad por FALLO DE COMUNICACIÓN (CASE_10)
	 * Criterios	- La indisp no es por casación de energía
					- La primera alarma asociada es de comunicaciones
					- No hay alarmas de pulso sin comunicaciones asociadas a la indisp
	 * @param header El objeto con los datos de cabecera que permite realizar la consulta a CenOca (y poder devolver el valor)
	 * @param objIndisp El objeto con los datos para caracterizar la indisponibilidad
	 * @throws BusinessRuleException 
	 * @throws SQLException 
	 * @throws GcqsQuerySystemException 
	 */	
	public static long setCharactCase10(CenOpeRqHeaderData header, CenOpeIndispCaractData objIndisp)  throws BusinessRuleException, SQLException, GcqsQuerySystemException {
		long lCaracterizado = 0;
		List vAlarmas = null;
		List vAlarmasAux = null;
		String strWhere = null;
		CenopeAlarAlarmas pAlarm = null;
		CenopeAlarAlarmas pAlarmAux = null;
		boolean booPulso = false;
		Object[][] obQueryValue = new Object[1][1];
		Object[] record = null;
		String strQuery = "CENOPE_MET_GET_ALAR_ASOC_INDISP_CASO10";
		Iterator iterator = null;
		
		try {
			if (CenOpeShared.getOpeAplicaCaso10FalloComunic()){
				
				CenopeIndispIndisp pIndisp = CenopeIndispIndisp.read(header.getConn(), objIndisp.getIdIndisp());			
				
				// The record is skipped if it is already characterized, or if it was marked by
				// energy casación in case 11.
				if (!objIndisp.getCaracterizado() && !pIndisp.getCasacionEnergia()){
					
					Log.getInstance().info("CASO 10 - Fallo Comunicaciones");
					Log.getInstance().info("La Indisponibilidad que va a caracterizar es: " + objIndisp.getIdIndisp().longValue());

					obQueryValue[0][0] = objIndisp.getIdIndisp();
					
					List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strQuery, header);
					
			 		if (vecQS != null && !vecQS.isEmpty()){						
						List queryResult = (List) vecQS.get(0);
						iterator = queryResult.iterator();						

						if (iterator.hasNext()){
							/* Si la primera alarma es de comunicaciones, buscamos alarmas de pulso que descarten el caso */
							record = (Object[]) iterator.next();													
							pAlarm = CenopeAlarAlarmas.read(header.getConn(), new Long(record[0].toString()));
							// Only the first alarm in query order decides eligibility. If it is
							// not a communications alarm, the remaining rows are never read and
							// the record stays uncharacterized.
							if (pAlarm.getAlarmaCom()){
								while (iterator.hasNext()){
									record = (Object[]) iterator.next();
															
									pAlarmAux = CenopeAlarAlarmas.read(header.getConn(), new Long(record[0].toString()));
												
									// A single later alarm that is pulse and not communications is
									// enough to cancel characterization. The loop still reads
									// every remaining row.
									if (pAlarmAux.getAlarmaPulso() && !pAlarmAux.getAlarmaCom()){
										booPulso = true;
									}
								}
								// vecQS holds result sets, not rows. When the query returned a
								// single result set, the alarm table is also searched for pulse
								// alarms without communications in the indisp period on the same
								// node. For AERO the search also uses the same group, and it
								// excludes the first alarm. Any hit rules the case out.
								if (vecQS.size()==1){
									vAlarmasAux = CenopeAlarAlarmas.search(header.getConn(),buildQueryAlarm(pAlarm, objIndisp.getStartDate(), objIndisp.getEndDate()),"ID_ALARMA ASC");
									if (!vAlarmasAux.isEmpty()){
										booPulso = true;
									}									
								}
								if (!booPulso){
									/* Caracterizamos la indisponibilidad */							
									lCaracterizado = 1;
									updateIndisp("CASE_10", objIndisp, header);
									objIndisp.setCaracterizado(true);
								}							
							}
				 		}
					}
				}
			}
		} catch (GcgcCorruptedRegisterException e) {
			//Exceptión
			Log.getInstance().trace("Registro Corrupto. Indisponibilidad: ID - " + objIndisp.getIdIndisp().longValue());															
			lCaracterizado=-1;
		}
		return lCaracterizado;
	}	
	
	/**
	 * 
	 * Método para caracterizar la indisponibilidad por CORTA DURACIÓN
	 * Criterio: La Fecha Fin de la Indisp menos la Fecha Inicio de la Indisp es inferior al mínimo establecido 
	 * @param objIndisp El objeto con los datos para caracterizar la indisponibilidad
	 * @throws BusinessRuleException 
	 * @throws SQLException 
	 * @throws GcqsQuerySystemException 
	 */	
	public static long setCharactCaseShortLength(CenOpeRqHeaderData header, CenOpeIndispCaractData objIndisp) throws BusinessRuleException, SQLException, GcqsQuerySystemException {
		long lCaracterizado = 0;
		
		try {
			Log.getInstance().info("CASO -4 - Corta Duración");
			
			// The decision rests entirely on isShortLength(). There is no pause and no data
			// lookup.
			if (objIndisp.isShortLength()){
				Log.getInstance().info("La Indisponibilidad que va a caracterizar por corta duración es:  " + objIndisp.getIdIndisp().longValue());
				updateIndisp("CASE_SHORT_LENGTH", objIndisp, header);
				objIndisp.setCaracterizado(true);
				lCaracterizado = 1;				
			}
		} catch (GcgcCorruptedRegisterException e) {
			//Exceptión
			Log.getInstance().trace("Registro Corrupto. Indisponibilidad: ID - " + objIndisp.getIdIndisp().longValue());															
			lCaracterizado=-1;
		}
		return lCaracterizado;
	}	
	
	/**
	 * Caso21 de caracterizacion. 
	 * 
	 * Si alguna limitación asociada tiene como motivo el Servicio de Ajuste y su fecha de inicio
	 * es anterior al fin del intervalo de inicio de la indisp, actualizaremos el campo COD_SUBTIPO 
	 * con el valor de la constante.
	 * @param 	header			CenOpeRqHeaderData	Objeto con cabecera
	 * 			objIndisp		CenOpeIndispCaractData	Objeto con los datos de la indisp pendiente de analisis
	 * @return	caracterizado	long				1 si la indisp queda caracterizada
	 * @exception	GcqsQuerySystemException, SQLException, BusinessRuleException, InterruptedException
	 */

	public static long setCharactCase21(CenOpeRqHeaderData header, CenOpeIndispCaractData objIndisp) 
			throws SQLException, GcqsQuerySystemException, BusinessRuleException, InterruptedException {
		
		List lLimitaciones = null;
		long lCaracterizado = 0;
		long lIdLimitacion = 0;
		boolean booCaracterizado = false;
		boolean bFecFin = false;
		Timestamp ldtDateRef=null,ldtDateIniIndisp=null,ldtDateFinIndisp=null;
		CenopeIndispDeli pIndispDesc = null;
		CenopeDeliDescargos pDeli = null;
	
		/* Estas variables las utilizaremos para coger los valores del caso de aéreas si la instalación es de este tipo */
		List listMeasuresAero = null;
		List listMeasurementsAero = null;
		CenBdiMeasureReadingsValuesData measureAeroDataValues = null;
		CenBdiMeasurementReadingsData measurementReadingsAeroData = new CenBdiMeasurementReadingsData();
	
		CenRqHeaderData headerBDI = new CenRqHeaderData(header.getConn(),
														header.getUser(), 
														header.getProfile(), 
														header.getLanguage(), 
														header.getCountry());

		try{
			Log.getInstance().info("CASO 21 - Limitaciones (Servicio de Ajuste)");
			
			/* Obtenemos la fecha de referencia y el intervalo alrededor de la fecha de inicio de la indisp (inicio menos constante e inicio más constante) */
			ldtDateRef = new Timestamp(CenOpeComunHelper.getSystemDate(header).getTime());

			ldtDateIniIndisp = CenBdiDateFunctionsHelper.moveDate(objIndisp.getStartDate(), 0,0,0,0,new Long(CenOpeShared.getIndispCaractMinAntes()).intValue() * -1,0);
			Log.getInstance().trace("INTERVALO INDISP INICIO = " + ldtDateIniIndisp);	
			ldtDateFinIndisp = CenBdiDateFunctionsHelper.moveDate(objIndisp.getStartDate(), 0,0,0,0,new Long(CenOpeShared.getIndispCaractMinDespues()).intValue(),0);					
			Log.getInstance().trace("INTERVALO INDISP FIN = " + ldtDateFinIndisp);			
			
			// With no linked limitations, 0 is returned and no pause is taken.
			lLimitaciones = CenopeIndispDeli.search(header.getConn(), "ID_INDISP = " + objIndisp.getIdIndisp(), "");
			
			if (!lLimitaciones.isEmpty()){

				Log.getInstance().info("Comprobamos para cada una de las Limitaciones asociadas si la Fecha Inicio Real de la Limitación" +
						" es anterior o igual a la Fecha Inicio Real de la Indisponibilidad menos los minutos almacenados en la constante " + 
						"OPE_INDISP_CARACT_MIN_ANTES ó si la Fecha Inicio de la Limitación está comprendida en el intervalo de Fecha Inicio Indisponibilidad " +
						"menos valor de constante OPE_INDISP_CARACT_MIN_ANTES y Fecha Inicio Indisponibilidad más valor de constante OPE_INDISP_CARACT_MIN_DESPUES.");
				Log.getInstance().info("Si se cumple alguna de las dos condiciones y además el motivo es el de Servicio de Ajuste se caracteriza la Indisponibilidad");
				
				for(int i=0; i< lLimitaciones.size(); i++) {
					
					pIndispDesc = (CenopeIndispDeli) lLimitaciones.get(i);
					pDeli = CenopeDeliDescargos.read(header.getConn(), pIndispDesc.getIdDeliDescargos());
					Log.getInstance().trace("@ LIMITACIÓN " + i + " con ID = " + pDeli.getIdDeliDescargos());
					Log.getInstance().trace("@ FECHA INICIO = " + pDeli.getFecHorIniRealTs());
					Log.getInstance().trace("@ FECHA FIN = " + pDeli.getFecHorFinRealTs());
					
					// The two alternatives together accept any start up to and including the
					// window start, or inside [window start, window end). Example: window
					// 09:45–10:30, a start at 08:00 or 10:29 qualifies and 10:30 does not. The
					// motive must also equal the servicio de ajuste code.
					if (((pDeli.getFecHorIniRealTs().compareTo(ldtDateIniIndisp) <=0) || ((pDeli.getFecHorIniRealTs().compareTo(ldtDateIniIndisp) >=0) && (pDeli.getFecHorIniRealTs().compareTo(ldtDateFinIndisp) < 0))) && (pDeli.getCodMotivo().equals(CenOpeShared.getOpeDeliMotivoServAjuste()))) {
						booCaracterizado = true;
						/* Seteamos el subtipo del caso en el objeto del tipo de datos CenOpeIndispCaractData */
						objIndisp.setCodSubTipo(CenOpeShared.getOpeCodSubTipoIndispCaso21());
						
						/* Seteamos el idDescargo (que coincide con el idLimitación) de la limitación que empieza antes,
						 * para poder hacer el vínculo principal. 
						 * La comparación la hacemos con la fecha de referencia (inicialmente la fecha actual) */
						if (pDeli.getFecHorIniRealTs().compareTo(ldtDateRef)<0){
							ldtDateRef = pDeli.getFecHorIniRealTs();
							lIdLimitacion = pDeli.getIdDeliDescargos();
							objIndisp.setIdDescargo(lIdLimitacion);
						}						
					}
				}
				if (booCaracterizado){
					// SET and LINEA are characterized directly. AERO additionally needs a reading
					// equal to getValorAlarmaLimit(). Any other installation type is left
					// uncharacterized, although codSubTipo and idDescargo were already set on
					// objIndisp.
					if(objIndisp.getTipoInstal().toString().equals(CenOpeShared.getProcessAlaIndispSetType()) || objIndisp.getTipoInstal().toString().equals(CenOpeShared.getProcessAlaIndispLineaType())){
						lCaracterizado = 1;				
						updateIndisp("CASE_21", objIndisp, header);
						updateDescPrincipal(objIndisp,header);
						objIndisp.setCaracterizado(true);
					}else if(objIndisp.getTipoInstal().toString().equals(CenOpeShared.getProcessAlaIndispAeroType())){
						Log.getInstance().info("Comprobamos si el AERO está en PAUSA. Llamamos a BDI");
						// AERO reuses the CASE_21_AERO measurement set, and the reading must equal
						// the limitation alarm value.
						listMeasuresAero = CenOpeIndispCaracterizacionHelper.prepareCallBdm(objIndisp,"CASE_21_AERO");
						listMeasurementsAero = CenBdiMeasureReadingsHelper.getMeasurementReadings(headerBDI, (ArrayList)listMeasuresAero, measurementReadingsAeroData);
						Log.getInstance().trace("Valor alarma limitación === " + objIndisp.getValorAlarmaLimit());
															
						Log.getInstance().trace("Recorremos la lista de mediciones obtenidas:");
						for (int k = 0; ((k < listMeasurementsAero.size())  && (!bFecFin)); k++) {
							measureAeroDataValues = (CenBdiMeasureReadingsValuesData) listMeasurementsAero.get(k);
							
							if(new Double(measureAeroDataValues.getValue()) != null){
								Log.getInstance().trace("@ VALOR MEDIDA = " + measureAeroDataValues.getValueString());
							}								
	
							if ( (new Double(measureAeroDataValues.getValue()) != null) &&
								 (measureAeroDataValues.getValueString().equals(objIndisp.getValorAlarmaLimit())) ){

								lCaracterizado = 1;				
								updateIndisp("CASE_21", objIndisp, header);
								updateDescPrincipal(objIndisp,header);
								objIndisp.setCaracterizado(true);
							}
						}
					}
					
				}
				// The pause runs only when the indisp has at least one linked limitation.
				Thread.sleep(CenOpeShared.getOpeBatchCaractSleep());	
			} // if (!lLimitaciones.isEmpty()) 

		}catch (GcgcCorruptedRegisterException e) {
			//Exceptión.
			Log.getInstance().trace("Registro Corrupto. Indisponibilidad : ID -  " + objIndisp.getIdIndisp().longValue());															
			// Unlike most cases, a corrupted register here returns 0 rather than -1, so the caller
			// sees it as not characterized. Cases 1 and 2 behave the same way.
			lCaracterizado=0;
		}
		return lCaracterizado;
	}

	/**
	 * 
	 * Método para caracterizar la indisponibilidad por MOTIVO DE LIMITACIÓN 
	 * Criterio: El motivo de alguna limitación asociada es Congestión/Evacuación, Exceso de Producción u Otros.
	 * 			 Para instalaciones AERO además la medida debe tomar el valor de alarma de limitación
	 * @param header El objeto con los datos de cabecera que permite realizar la consulta a CenDes (y poder devolver el valor)
	 * @param objIndisp El objeto con los datos para caracterizar la indisponibilidad
	 * @throws BusinessRuleException 
	 * @throws SQLException 
	 * @throws GcqsQuerySystemException 
	 * @throws InterruptedException 
	 */	
	public static long setCharactCase2(CenOpeRqHeaderData header, CenOpeIndispCaractData objIndisp)
    	   throws SQLException, GcqsQuerySystemException, BusinessRuleException, InterruptedException {

		long lCaracterizado = 0;
		boolean booCaracterizado = false;
		String strMethodName = "CENOPE_MET_GET_LIMIT_INDISP_FOR_CHARACTERIZATION";
		Object[][] obQueryValue = new Object[1][3];
		Iterator iterator = null;
		Object[] record = null;
		String strCodMotivo="";
		String strSubTipo="";
		boolean bFecFin = false;
		Timestamp ldtDateIniIndisp=null,ldtDateFinIndisp=null;
		
		/* Estas variables las utilizaremos para coger los valores del caso de aéreas si la instalación es de este tipo */
		List listMeasuresAero = null;
		List listMeasurementsAero = null;
		CenBdiMeasureReadingsValuesData measureAeroDataValues = null;
		CenBdiMeasurementReadingsData measurementReadingsAeroData = new CenBdiMeasurementReadingsData();
		
	    CenRqHeaderData headerBDI = new CenRqHeaderData(header.getConn(),
	    												header.getUser(), 
	    												header.getProfile(), 
	    												header.getLanguage(), 
	    												header.getCountry());	    
	    try{
			Log.getInstance().info("CASO 2 - Limitaciones (limitacion REE)");

			ldtDateIniIndisp = CenBdiDateFunctionsHelper.moveDate(objIndisp.getStartDate(), 0,0,0,0,new Long(CenOpeShared.getIndispCaractMinAntes()).intValue() * -1,0);
			Log.getInstance().trace("INTERVALO INDISP INICIO = " + ldtDateIniIndisp);	
			ldtDateFinIndisp = CenBdiDateFunctionsHelper.moveDate(objIndisp.getStartDate(), 0,0,0,0,new Long(CenOpeShared.getIndispCaractMinDespues()).intValue(),0);					
			Log.getInstance().trace("INTERVALO INDISP INICIO = " + ldtDateFinIndisp);			
			
			obQueryValue[0][0] = objIndisp.getIdIndisp();
			
			// The query binds the window end before the window start. Keep this order when
			// changing parameters. setCharactCase1 uses the same layout.
			obQueryValue[0][1] = ldtDateFinIndisp;
			obQueryValue[0][2] = ldtDateIniIndisp;
	
			List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, header);
			
			if (vecQS != null){
				List queryResult = (List) vecQS.get(0);
				iterator = queryResult.iterator();

		        while (iterator.hasNext()){
					record = (Object[]) iterator.next();

					// strCodMotivo is not reset per row. A row with a null motive is therefore
					// judged with the previous row's motive, or with "" for the first row.
					if(record[1] != null){ 
						strCodMotivo = record[1].toString();
						Log.getInstance().trace("@ MOTIVO = " + strCodMotivo);
						Log.getInstance().trace("¿Es alguno de estos?: ");
						Log.getInstance().trace("Motivo 1: " + CenOpeShared.getOpeDeliMotivoCongestionEvacua());
						Log.getInstance().trace("Motivo 2: " + CenOpeShared.getOpeDeliMotivoExceProduc());
						Log.getInstance().trace("Motivo 3: " + CenOpeShared.getOpeDeliMotivoOtros());
					}					
					if (strCodMotivo.equals(CenOpeShared.getOpeDeliMotivoCongestionEvacua())){
						strSubTipo = CenOpeShared.getOpeCodSubTipoIndispIndispConges();
					}
					if (strCodMotivo.equals(CenOpeShared.getOpeDeliMotivoExceProduc())){
						strSubTipo = CenOpeShared.getOpeCodSubTipoIndispIndispExced();
					}
					if (strCodMotivo.equals(CenOpeShared.getOpeDeliMotivoOtros())){
						strSubTipo = CenOpeShared.getOpeCodSubTipoIndispIndispOtros();
					}
					// Every qualifying row overwrites the subtype, so the last qualifying row in
					// query order sets COD_SUBTIPO.
					if (strCodMotivo.equals(CenOpeShared.getOpeDeliMotivoCongestionEvacua()) || strCodMotivo.equals(CenOpeShared.getOpeDeliMotivoExceProduc())	|| strCodMotivo.equals(CenOpeShared.getOpeDeliMotivoOtros())){
						booCaracterizado = true;
						/* Seteamos el subtipo del caso en el objeto del tipo de datos CenOpeIndispCaractData */
						objIndisp.setCodSubTipo(strSubTipo);
					}
				}
			}
		
			if (booCaracterizado){
				// SET and LINEA are characterized as CASE_2. AERO needs a matching reading and is
				// stored as CASE_2_AERO. Other types are not characterized.
				if(objIndisp.getTipoInstal().toString().equals(CenOpeShared.getProcessAlaIndispSetType()) || objIndisp.getTipoInstal().toString().equals(CenOpeShared.getProcessAlaIndispLineaType())){
					lCaracterizado = 1;				
					updateIndisp("CASE_2", objIndisp, header);
					objIndisp.setCaracterizado(true);
				}else if(objIndisp.getTipoInstal().toString().equals(CenOpeShared.getProcessAlaIndispAeroType())){
					
					// Case 2 also uses the CASE_21_AERO measurement set for AERO checks.
					listMeasuresAero = CenOpeIndispCaracterizacionHelper.prepareCallBdm(objIndisp,"CASE_21_AERO");
					listMeasurementsAero = CenBdiMeasureReadingsHelper.getMeasurementReadings(headerBDI, (ArrayList)listMeasuresAero, measurementReadingsAeroData);
					
					for (int k = 0; ((k < listMeasurementsAero.size()) && (!bFecFin)); k++) {					
						measureAeroDataValues = (CenBdiMeasureReadingsValuesData) listMeasurementsAero.get(k);
	
						if ( (new Double(measureAeroDataValues.getValue()) != null) &&
							 (measureAeroDataValues.getValueString().equals(objIndisp.getValorAlarmaLimit())) ){
	
							lCaracterizado = 1;				
							updateIndisp("CASE_2_AERO", objIndisp, header);
							objIndisp.setCaracterizado(true);

						}
							
					}
				}
			}
			Thread.sleep(CenOpeShared.getOpeBatchCaractSleep());	
	  }catch (GcgcCorruptedRegisterException e) {
		  //Exceptión.
		  Log.getInstance().trace("Registro Corrupto. Indisponibilidad : ID -  " + objIndisp.getIdIndisp().longValue());															
		lCaracterizado=0;
	  }
	return lCaracterizado;
	}		
	

	/**
	 * Método para actualizar el descargo (limitación) principal (si más de una)
	 * @param objIndisp 	El objeto con los datos necesarios para caracterizar la indisp
	 * @param header 	El objeto con los datos de CABECERA
	 * @throws BusinessRuleException 
	 * @throws SQLException 
	 * @throws GcqsQuerySystemException 
	 * @throws GcgcCorruptedRegisterException 
	 */	
	private static void updateDescPrincipal(CenOpeIndispCaractData objIndisp,CenOpeRqHeaderData header)  throws SQLException, GcqsQuerySystemException, BusinessRuleException, GcgcCorruptedRegisterException {
		List lIndispDesc = null;
		CenopeIndispDeli pIndispDesc = null;
		
		/*  Obtenemos todas las limitaciones asociadas a la indisponibilidad y las principalizamos */
		lIndispDesc = CenopeIndispDeli.search(header.getConn(), "ID_INDISP = " + objIndisp.getIdIndisp(), "");
		if (!lIndispDesc.isEmpty()){
			for (int i=0; i<lIndispDesc.size(); i++){
				pIndispDesc = (CenopeIndispDeli) lIndispDesc.get(i);
				// getIdDescargo() must be non-null here because it is unboxed. Both callers set it
				// before calling: case 1 in its overlap loop, case 21 when a limitation starts
				// before the reference date.
				if (pIndispDesc.getIdDeliDescargos() == objIndisp.getIdDescargo().longValue()){
					pIndispDesc.setPrincipal(true);
					Log.getInstance().trace("DESCARGO/LIMITACIÓN QUE CARACTERIZA LA INDISPONIBILIDAD: " + objIndisp.getCodDescargo() );
				} else {
					pIndispDesc.setPrincipal(false);
				}
				pIndispDesc.setUpdateDateExtended(CenOpeComunHelper.getSystemDate(header));
				// The update program is recorded as the batch class name, the same way as in
				// updateIndisp.
				pIndispDesc.setUpdateProgram((new CenOpeIndispCaracterizacionBatch()).getClass().getName());
				pIndispDesc.setUpdateUser(String.valueOf(header.getUser().getId()));
				pIndispDesc.update(header.getConn());
				
			}
		}		
		return;
	}	
	
	/**
	 * Método para actualizar los datos de la indisponibilidad de acuerdo con el caso de caracterización
	 * @param strCase La descripción del caso de caracterizacion
	 * @param objIndisp 	El objeto con los datos necesarios para caracterizar la indisp
	 * @param header 	El objeto con los datos de CABECERA
	 * @throws BusinessRuleException 
	 * @throws SQLException 
	 * @throws GcqsQuerySystemException 
	 * @throws GcgcCorruptedRegisterException 
	 */	
	public static void updateIndisp(String strCase, CenOpeIndispCaractData objIndisp, CenOpeRqHeaderData header) throws SQLException, GcqsQuerySystemException, BusinessRuleException, GcgcCorruptedRegisterException  {
		CenopeIndispIndisp pIndisp = null;		
		
		pIndisp = CenopeIndispIndisp.read(header.getConn(), objIndisp.getIdIndisp());
		
		// If the record can no longer be read, nothing is written and no error is raised.
		if (pIndisp != null){
			Log.getInstance().trace(" @@@ INDISPONIBILIDAD = " + pIndisp.getIdIndisp() + " CARACTERIZADA @@@");
			// Cause, observations and subtype are cleared first, so each case below sets only the
			// fields it owns. An unrecognised strCase writes just these common resets.
			pIndisp.setCaracterizado(true);
			pIndisp.setIndicativoIae(false);
			pIndisp.setUpdateProgram((new CenOpeIndispCaracterizacionBatch()).getClass().getName());
			pIndisp.setUpdateDateExtended(CenOpeComunHelper.getSystemDate(header));
			pIndisp.setUpdateUser(String.valueOf(header.getUser().getId()));
			pIndisp.setNullCodCausa();
			pIndisp.setNullObservaciones();
			pIndisp.setNullCodSubtipo();

		    if (strCase.equals("CASE_1")){
				pIndisp.setNombre(((CenOpeResourceBundle)header.getErrBundle()).getString("NameCaractIndispCase0"));
				pIndisp.setCodTipo(CenOpeShared.getCodTipoIndispCasoDescargo());
				pIndisp.setIndicativoIae(true);
				pIndisp.setCasoCarac(1);
				pIndisp.setIndDoce(true);
				
				Log.getInstance().trace(" CASO = 1 "); 

			}else if (strCase.equals("CASE_2")){
				pIndisp.setNombre(((CenOpeResourceBundle)header.getErrBundle()).getString("NameCaractIndispCase1"));
				pIndisp.setCodTipo(CenOpeShared.getCodTipoIndispCaso1());
				pIndisp.setCasoCarac(2);
				pIndisp.setIndDoce(false);
				pIndisp.setCodSubtipo(objIndisp.getCodSubTipo());
				// CASE_2 requires getCodSubTipo() to be non-null. setCharactCase2 sets it whenever
				// it reaches this call.
				if (objIndisp.getCodSubTipo().equals(CenOpeShared.getOpeCodSubTipoIndispIndispOtros())){
					pIndisp.setIndicativoIae(true);
				}
				Log.getInstance().trace(" CASO = 2 "); 

			}else if (strCase.equals("CASE_2_AERO")){
				// The name depends on getCase1TipoFecFin(). Type, case number, DOCE and subtype
				// follow the same rules as CASE_2.
				if (objIndisp.getCase1TipoFecFin()){
					pIndisp.setNombre(((CenOpeResourceBundle)header.getErrBundle()).getString("NameCaractIndispAeroCase1"));
				}else{
					pIndisp.setNombre(((CenOpeResourceBundle)header.getErrBundle()).getString("NameCaractIndispCase1"));
				}
				pIndisp.setCodTipo(CenOpeShared.getCodTipoIndispCaso1());
				pIndisp.setCasoCarac(2);
				pIndisp.setIndDoce(false);
				pIndisp.setCodSubtipo(objIndisp.getCodSubTipo());
				if (objIndisp.getCodSubTipo().equals(CenOpeShared.getOpeCodSubTipoIndispIndispOtros())){
					pIndisp.setIndicativoIae(true);
				}
				Log.getInstance().trace(" CASO = 2 "); 
			}else if (strCase.equals("CASE_3")){
				pIndisp.setNombre(((CenOpeResourceBundle)header.getErrBundle()).getString("NameCaractIndispCase2"));
				pIndisp.setCodTipo(CenOpeShared.getCodTipoIndispCaso2());
				pIndisp.setCasoCarac(3);
				pIndisp.setIndDoce(false);
				
				Log.getInstance().trace(" CASO = 3 "); 
			}else if (strCase.equals("CASE_4")){
				pIndisp.setNombre(((CenOpeResourceBundle)header.getErrBundle()).getString("NameCaractIndispCase3"));
				pIndisp.setCodTipo(CenOpeShared.getCodTipoIndispCaso3());
				pIndisp.setCasoCarac(4);
				pIndisp.setIndDoce(false);

				Log.getInstance().trace(" CASO = 4 "); 
			}else if (strCase.equals("CASE_5")){
				pIndisp.setNombre(((CenOpeResourceBundle)header.getErrBundle()).getString("NameCaractIndispCase4"));
				pIndisp.setCodTipo(CenOpeShared.getCodTipoIndispCaso4());
				pIndisp.setIndicativoIae(true);
				pIndisp.setCasoCarac(5);
				pIndisp.setIndDoce(true);

				Log.getInstance().trace(" CASO = 5 "); 
			}else if (strCase.equals("CASE_6")){
				pIndisp.setNombre(((CenOpeResourceBundle)header.getErrBundle()).getString("NameCaractIndispCase5"));
				pIndisp.setCodTipo(CenOpeShared.getCodTipoIndispCaso5());
				pIndisp.setIndicativoIae(true);
				pIndisp.setCasoCarac(6);
				pIndisp.setIndDoce(true);
				
				Log.getInstance().trace(" CASO = 6 "); 
			}else if (strCase.equals("CASE_7")){
				pIndisp.setNombre(((CenOpeResourceBundle)header.getErrBundle()).getString("NameCaractIndispCase6"));
				pIndisp.setCodTipo(CenOpeShared.getCodTipoIndispCaso6());
				pIndisp.setIndicativoIae(true);
				pIndisp.setCasoCarac(7);
				pIndisp.setIndDoce(true);
				
				Log.getInstance().trace(" CASO = 7 "); 
			}else if (strCase.equals("CASE_8")){
				pIndisp.setNombre(objIndisp.getNameOTPrincipal());
				pIndisp.setCodTipo(objIndisp.getCodTipoOT());
				pIndisp.setIndicativoIae(true);
				pIndisp.setCasoCarac(8);
				pIndisp.setIndDoce(true);
				pIndisp.setCodCausa(objIndisp.getCodCausa());
				pIndisp.setObservaciones(objIndisp.getObservacionesOT());
				
				Log.getInstance().trace(" CASO = 8 "); 
			}else if (strCase.equals("CASE_9")){
				pIndisp.setNombre(objIndisp.getAlarmaPrincipal().getDesAlarma());
				// When the alarm has no type, the indisp type is explicitly nulled. A missing
				// alarm subtype keeps the null set above.
				if (!objIndisp.getAlarmaPrincipal().isNullCodTipoAlarma()){
					pIndisp.setCodTipo(objIndisp.getAlarmaPrincipal().getCodTipoAlarma());
				}else{
					pIndisp.setNullCodTipo();
				}
				if (!objIndisp.getAlarmaPrincipal().isNullCodSubtipoAlarma()){
					pIndisp.setCodSubtipo(objIndisp.getAlarmaPrincipal().getCodSubtipoAlarma());
				}
				pIndisp.setIndicativoIae(objIndisp.getAlarmaPrincipal().getIndIae());
				pIndisp.setCasoCarac(9);
				pIndisp.setIndDoce(objIndisp.getAlarmaPrincipal().getIndDoce());
	
				Log.getInstance().trace(" CASO = 9 "); 
			}else if (strCase.equals("CASE_10")){
				pIndisp.setIndDoce(false);
				pIndisp.setIndicativoIae(false);
				// The case number is -1 here. CASE_DEFAULT uses -2, CASE_11_DEFAULT -3 and
				// CASE_SHORT_LENGTH -4, while CASE_21 uses 14.
				pIndisp.setCasoCarac(-1);
				pIndisp.setNombre(((CenOpeResourceBundle)header.getErrBundle()).getString("NameCaractIndispCase10"));
				pIndisp.setCodTipo(CenOpeShared.getCodTipoIndispCaso10());			
				pIndisp.setCodSubtipo(CenOpeShared.getCodSubTipoIndispCaso10());
	
				Log.getInstance().trace(" CASO = -1 "); 
			}else if (strCase.equals("CASE_DEFAULT")){
				pIndisp.setNombre(((CenOpeResourceBundle)header.getErrBundle()).getString("NameCaractIndispCaseDefault"));
				pIndisp.setIndDoce(true);
				pIndisp.setIndicativoIae(true);
				pIndisp.setCasoCarac(-2);
				pIndisp.setNullCodSubtipo();
				pIndisp.setNullCodTipo();
	
				Log.getInstance().trace(" CASO = -2 "); 			
			}else if (strCase.equals("CASE_SHORT_LENGTH")){
				pIndisp.setNombre(((CenOpeResourceBundle)header.getErrBundle()).getString("NameCaractIndispCaseShortLength"));
				pIndisp.setIndDoce(false);
				pIndisp.setIndicativoIae(false);
				pIndisp.setCasoCarac(-4);
				pIndisp.setNullCodSubtipo();
				pIndisp.setNullCodTipo();
				pIndisp.setNullObservaciones();
				pIndisp.setNullCodCausa();
				
				Log.getInstance().trace(" CASO = -4 "); 			
			}else if (strCase.equals("CASE_11")){
				pIndisp.setNombre(((CenOpeResourceBundle)header.getErrBundle()).getString("NameCaractIndispCase11"));
				pIndisp.setCodTipo(CenOpeShared.getOpeCodTipoIndispCaso11());
				pIndisp.setCodSubtipo(CenOpeShared.getOpeCodSubTipoIndispCaso11());
				pIndisp.setIndDoce(false);
				pIndisp.setIndicativoIae(false);
				pIndisp.setCasoCarac(11);
				// This flag is what makes setCharactCase10 skip the record later. Case 11 must
				// therefore run before case 10 for that exclusion to apply.
				pIndisp.setCasacionEnergia(true);

				Log.getInstance().trace(" CASO = 11 "); 			
			}else if (strCase.equals("CASE_11_DEFAULT")){
				pIndisp.setNombre(((CenOpeResourceBundle)header.getErrBundle()).getString("NameCaractIndispCaseDefaultCasacEnerg"));
				pIndisp.setCodTipo(CenOpeShared.getOpeCodTipoIndispCaso11Default());
				pIndisp.setIndDoce(true);
				pIndisp.setIndicativoIae(true);
				pIndisp.setCasoCarac(-3);

				Log.getInstance().trace(" CASO = -3 "); 			
			}else if (strCase.equals("CASE_21")){
				pIndisp.setNombre(((CenOpeResourceBundle)header.getErrBundle()).getString("NameCaractIndispCase21"));
				pIndisp.setCodTipo(CenOpeShared.getCodTipoIndispCaso1());
				pIndisp.setIndDoce(false);
				pIndisp.setIndicativoIae(false);
				// CASE_21 is stored as case number 14, with the same type as CASE_2.
				pIndisp.setCasoCarac(14);
				pIndisp.setCodSubtipo(objIndisp.getCodSubTipo());
				pIndisp.setCodTipo(CenOpeShared.getCodTipoIndispCaso1());

				Log.getInstance().trace(" CASO = 14 "); 			
			}
			pIndisp.update(header.getConn());
		}
		return;
	}
	
	/**
	 * Builds a WHERE clause for pulse alarms without communications on the alarm's node, and also
	 * on its group for AERO. The clause excludes the alarm itself. BETWEEN makes both date ends
	 * inclusive.
	 */
	private static String buildQueryAlarm(CenopeAlarAlarmas pAlarm, Timestamp ltsDateIni, Timestamp ltsDateEnd) throws CenBusinessRuleException{
		String strWhere = null;
		
		strWhere = " id_nodo_instal = " + pAlarm.getIdNodoInstal();
		
		if (pAlarm.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispAeroType())){
			strWhere = strWhere + " and id_nodo_grupo = " + pAlarm.getIdNodoGrupo();
		}
		
		// simpleDateToFullString must produce text matching the 'yyyy-mm-dd hh24:mi:ss' mask given
		// to to_date, or the database rejects the literal.
		strWhere = strWhere + " and fec_hor_alarma_ts between  to_date('" + SQLLanguageHelper.simpleDateToFullString(ltsDateIni) 
							+ "', 'yyyy-mm-dd hh24:mi:ss') and " + "to_date('" + SQLLanguageHelper.simpleDateToFullString(ltsDateEnd) 
							+ "', 'yyyy-mm-dd hh24:mi:ss') and alarma_pulso = 1 and alarma_com = 0 " 
							+ " and id_alarma <> " + pAlarm.getIdAlarma();
		
		Log.getInstance().trace("Consulta alarmas DISP para caracterizar: " + strWhere);				
		
		return strWhere;
	}
}
