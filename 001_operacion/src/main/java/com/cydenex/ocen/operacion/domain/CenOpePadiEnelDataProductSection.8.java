package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.persistence.CenbdmMedicionC;
import com.cydenex.ocen.bdi.persistence.CenbdmMedicionS;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DateTime;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.log.Log;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * Gathers production and pumping-consumption data per derivation for a report. It holds the BDI
 * request header and the report's start and end timestamps that every measure request uses.
 */
public class CenOpePadiEnelDataProductSection {

	//Datos de cabecera para la llamada al BDI (ID de perfil y usuario logado en las peticiones)
	private CenRqHeaderData	_bdiHeader = null;
	//Fechas inicial y final para la petición de medidas al BDI
	private Timestamp		_tDateReportIni = null;
	private Timestamp		_tDateReportEnd = null;

	/**
	 * A derivation and its groups. Group measures are fetched at most once per non-empty answer
	 * and cached in _resultMeasuresGroups for both calculations.
	 */
	public class Derivation{
		private Group[]	_listGroups = null;	//lista de grupos que integran la derivación
		private List    _resultMeasuresGroups = null;	//medidas resultado de la llamada a CenBdiMeasureReadingsHelper.getMeasurementReadings()

		/************************************************************************************
		* Calcula los valores de Producción Total del Mes para los grupos que integran la derivación
		* y establece el valor de Production Total del Mes para la derivación.
		************************************************************************************/
		public void calculateValueMonthlyProducTotalGroups() throws SQLException, BusinessRuleException, InvalidRequest{
			int				i = 0;
			int				n = getNumGroups();
			int 			numDerivSupply = 0;
			List  		    measureValueAndValidAndCode = null;
			Long            codMeasure = null;
			boolean         bContinue = true;
			Double          valueMeasureProductionDateReport = null;
			Group           cGroup = null;
			Log             logInstance = Log.getInstance();

			logInstance.trace("Inicio de calculateValueMonthlyProducTotalGroups para la " +
							  "derivación con id_secuencial_elementos = " +
							  getIdDerivation().toString());

			// A null indefinite flag counts as "can be calculated"; only an explicit TRUE skips
			// the work.
			if ((getValueMonthlyProducTotalGroupsIsIndefinite() != null)&&
				 getValueMonthlyProducTotalGroupsIsIndefinite().booleanValue())
				logInstance.trace("Fin de calculateValueMonthlyProducTotalGroups() para la " +
								  "derivación con id_secuencial_elementos = " +
								  getIdDerivation().toString() + ": " +
								  "no puede calcularse por falta de datos.");
			else{
				//Si el atributo Derivation._resultMeasuresGroups no tiene valor (es null), obtiene las medidas
				//para los codigos de las medida de los grupos de la derivación
				if (getResultMeasuresGroups() == null)
					obtainResultMeasuresGroups();

				// With no measures or no groups, neither the total nor its indefinite flag is
				// touched.
				if ((getResultMeasuresGroups() == null)||(n<=0))
					logInstance.trace("Fin de calculateValueMonthlyProducTotalGroups() para la " +
									  "derivación con id_secuencial_elementos = " +
									  getIdDerivation().toString() + " " +
									  "porque no existen medidas.");
				else{
					//Recorre los grupos de la derivación para calcular la Producción mensual de cada grupo
					for(i=0; i<n; i++){
						// Only groups whose function characteristic flag is TRUE take part. A null
						// flag excludes the group.
						cGroup = getListGroups()[i];
						//Si el Grupo es simulable...
						if ((cGroup.getValueCaracTecFunctionIsIndefinite() != null)&&
							cGroup.getValueCaracTecFunctionIsIndefinite().booleanValue()){
							//Obtiene el código de la medida para la petición al BDI
							codMeasure = cGroup.getCodMeasureEnergiaCont();

							//Obtiene el valor de Producción del Mes del Grupo en la fecha del mes del informe
							if (codMeasure != null){
								measureValueAndValidAndCode = CenOpePadiEnelDataProductSection.this.getValueMeasure(getResultMeasuresGroups(), CenOpePadiEnelDataProductSection.this._tDateReportIni, 0, codMeasure.longValue());
								// Only a three-element answer is accepted. Element 0 is the value,
								// read as a Double.
								if ((measureValueAndValidAndCode!=null)&&(measureValueAndValidAndCode.size()==3)){
									valueMeasureProductionDateReport = (Double)measureValueAndValidAndCode.get(0);
									cGroup.setValueProducGroupDateReport(valueMeasureProductionDateReport);
								}
							}
						}
					}

					//Calcula la Producción Mensual de la Derivación
					valueMeasureProductionDateReport = null;
					for(i=0; i<n; i++){
						cGroup = getListGroups()[i];
						//Si el Grupo es simulable...
						if ((cGroup.getValueCaracTecFunctionIsIndefinite() != null)&&
							cGroup.getValueCaracTecFunctionIsIndefinite().booleanValue()){
							// A group may supply several derivations, so only its share counts
							// here. A group producing 120 that supplies 3 derivations adds 40. A
							// count of 0 skips the group, which also avoids dividing by zero.
							numDerivSupply = cGroup.getNumDerivSupplyGroupForProdTotalGroupsDeriv();
							//Si existe Producción Mensual para este grupo y a la Derivación abastece al menos un grupo
							if ((cGroup.getValueProducGroupDateReport() != null)&&(numDerivSupply != 0)){
								if (numDerivSupply != 1)
									logInstance.trace("La Producción Mensual del grupo " +
													  cGroup.getIdGroup().toString() + " se dividirá por " + numDerivSupply +
													  " para el cálculo de la Producción Mensual" +
													  " de la derivación");
								if (valueMeasureProductionDateReport == null)
									valueMeasureProductionDateReport = new Double((cGroup.getValueProducGroupDateReport().doubleValue()/numDerivSupply));
								else
									valueMeasureProductionDateReport = new Double(valueMeasureProductionDateReport.doubleValue() + (cGroup.getValueProducGroupDateReport().doubleValue()/numDerivSupply));
							}
						}
					}

					//Si no se ha obtenido ningún valor de Producción para los grupos simulables,
					//comprueba si existe al menos un grupo simulable con datos disponibles para poner a cero
					//el valor de la producción de la derivación.
					//Si ningún grupo simulable tiene datos, la producción de la derivación queda a valor indefinido
					//(valueMeasureProductionDateReport es null)
					if (valueMeasureProductionDateReport == null){
						// This runs only when no share was summed. It looks again for any
						// simulable group with a measure record on the report date and, on the
						// first hit, sets production to 0. So 0 means "data exists but nothing
						// contributed", for example when every group with a value has a supply
						// count of 0. If no group has a record, no value is set.
						for(i=0; (i<n)&&(bContinue); i++){
							cGroup = getListGroups()[i];
							//Si el Grupo es simulable...
							if ((cGroup.getValueCaracTecFunctionIsIndefinite() != null)&&
								cGroup.getValueCaracTecFunctionIsIndefinite().booleanValue()){
								//Obtiene el código de la medida para la petición al BDI
								codMeasure = cGroup.getCodMeasureEnergiaCont();

								//Obtiene el valor de Producción del Mes del Grupo en la fecha del mes del informe
								if (codMeasure != null){
									measureValueAndValidAndCode = CenOpePadiEnelDataProductSection.this.getValueMeasure(getResultMeasuresGroups(), CenOpePadiEnelDataProductSection.this._tDateReportIni, 0, codMeasure.longValue());
									if ((measureValueAndValidAndCode!=null)&&(measureValueAndValidAndCode.size()==3)){
										setValueProducTotalGroupsDateReport(new Double(0));
										bContinue = false;
									}
								}
							}
						}
					}
					else{
						//Establece el valor calculado de Producción Mensual
						setValueProducTotalGroupsDateReport(valueMeasureProductionDateReport);
					}

					// The flag is derived from the stored total, so it is TRUE whenever no total
					// is held.
					setValueProducTotalGroupsDateReportIsIndefinite(new Boolean(getValueProducTotalGroupsDateReport() == null));

					logInstance.trace("Fin de calculateValueMonthlyProducTotalGroups() para la " +
									  "derivación con id_secuencial_elementos = " +
									  getIdDerivation().toString());
				}
			}
		}

		/***************************************************************************************
		* Calcula el Valor de Consumo Total de Grupos en la Fecha del Informe de la derivación.
		***************************************************************************************/
		public void calculateValueConsumptionTotalGroupsDateReport() throws SQLException, BusinessRuleException, InvalidRequest{
			int				i = 0;
			int				n = getNumGroups();
			List  		    measureValueAndValidAndCode = null;
			Long            codMeasure = null;
			Double          valueMeasureConsumptionDateReport = null;
			Group           cGroup = null;
			Date            dtDateMeasure = null;
			Log             logInstance = Log.getInstance();

			logInstance.trace("Inicio de calculateValueConsumptionTotalGroupsDateReport() para la " +
							  "derivación con id_secuencial_elementos = " +
							  getIdDerivation().toString());

			//Si no puede calcularse, no se establecerá valor.
			if ((getValueConsumptionTotalGroupsDateReportIsIndefinite() != null)&&
				getValueConsumptionTotalGroupsDateReportIsIndefinite().booleanValue()){
				logInstance.trace("Fin de calculateValueConsumptionTotalGroupsDateReport() para la " +
								  "derivación con id_secuencial_elementos = " +
								  getIdDerivation().toString() + ": " +
								  "no puede calcularse por falta de datos.");
				return;
			}
			else{
				//Si la Derivación es de tipo POMPAGGIO PURO, POMPAGGIO MIXTO a Serbatoio o a Bacino...
				if ((getCodCaracTecCategTec() != null)&&
					((getCodCaracTecCategTec().compareTo(CenOpePadiEnelDataProductSection.this.getCodEnumCategDerivPompaggioPuro()) == 0)||
					 (getCodCaracTecCategTec().compareTo(CenOpePadiEnelDataProductSection.this.getCodEnumCategDerivPompaggioMixtoSerbatoio()) == 0)||
					 (getCodCaracTecCategTec().compareTo(CenOpePadiEnelDataProductSection.this.getCodEnumCategDerivPompaggioMixtoBacino()) == 0))){
					//Si el atributo Derivation._resultMeasuresGroups no tiene valor (es null), obtiene las medidas
					//para los codigos de las medida de los grupos de la derivación
					if (getResultMeasuresGroups() == null)
						obtainResultMeasuresGroups();

					if ((getResultMeasuresGroups() == null)||(n<=0)){
						logInstance.trace("Fin de calculateValueConsumptionTotalGroupsDateReport() para la " +
										  "derivación con id_secuencial_elementos = " +
										  getIdDerivation().toString() + " " +
										  "porque no existen medidas.");
						return;
					}
					else{
						//Recorre los grupos de la Derivación para obtener el consumo de los grupos de la derivación
						for(i=0; i<n; i++){
							cGroup = getListGroups()[i];
							//Si el Grupo es simulable...
							if ((cGroup.getValueCaracTecFunctionIsIndefinite() != null)&&
								cGroup.getValueCaracTecFunctionIsIndefinite().booleanValue()){
								// Reset for each group so a previous group's measure is never
								// reused when this group has no code.
								measureValueAndValidAndCode = null;
								//Modo Horario
								if (CenOpePadiEnelDataProductSection.this.getExecutionMode() == 1){
									codMeasure = cGroup.getCodMeasurePotMedCuartoHora();
									if (codMeasure != null)
										measureValueAndValidAndCode = CenOpePadiEnelDataProductSection.this.getValueMeasureForSplitter(getResultMeasuresGroups(),
																								 CenOpePadiEnelDataProductSection.this.getDateReport(),
																								 0,
																								 codMeasure.longValue(),
																								 '-',
																								 4);
								}
								//Modo Diario
								else if (CenOpePadiEnelDataProductSection.this.getExecutionMode() == 2){
									codMeasure = cGroup.getCodMeasureEnerPomp();
									if (codMeasure != null)
										measureValueAndValidAndCode = CenOpePadiEnelDataProductSection.this.getValueMeasure(getResultMeasuresGroups(), CenOpePadiEnelDataProductSection.this._tDateReportIni, 0, codMeasure.longValue());
								}

								if ((measureValueAndValidAndCode!=null)&&(measureValueAndValidAndCode.size()==3)){
									valueMeasureConsumptionDateReport = (Double)measureValueAndValidAndCode.get(0);
									cGroup.setValueConsumptionGroupDateReport(valueMeasureConsumptionDateReport);
								}
							}
						}

						// Unlike production, consumption is summed whole per group, with no
						// division by the number of derivations supplied.
						valueMeasureConsumptionDateReport = null;

						//Calcula el valor de Consumo diario de la Derivación
						for(i=0; i<n; i++){
							cGroup = getListGroups()[i];
							//Si el Grupo es simulable y tiene valor del Consumo de Grupo en la fecha del informe...
							if ((cGroup.getValueCaracTecFunctionIsIndefinite() != null)&&
								cGroup.getValueCaracTecFunctionIsIndefinite().booleanValue()&&
								(cGroup.getValueConsumptionGroupDateReport() != null)){
								if (valueMeasureConsumptionDateReport == null)
									valueMeasureConsumptionDateReport = cGroup.getValueConsumptionGroupDateReport();
								else
									valueMeasureConsumptionDateReport = new Double(valueMeasureConsumptionDateReport.doubleValue() + cGroup.getValueConsumptionGroupDateReport().doubleValue());
							}
						}

						//Si no se ha obtenido ningún valor de Consumo para los grupos simulables, comprueba si existe
						//al menos un grupo simulable con datos disponibles para poner a cero ("0.00") el valor del
						//consumo del Grupo en la fecha del informe. Si ningún grupo simulable tiene datos, el
						//Consumo Total Grupos en la Fecha del Informe queda a valor indefinido (valueMeasureConsumptionDateReport es null)
						if (valueMeasureConsumptionDateReport == null){
							// Here presence of a record is checked with getValueMeasure even in
							// hourly mode, where the value itself came from
							// getValueMeasureForSplitter. Any record for the group's code on that
							// date turns the total into 0; the loop stops at the first one.
							for(i=0; (i<n); i++){
								cGroup = getListGroups()[i];
								//Si el Grupo es simulable y...
								if ((cGroup.getValueCaracTecFunctionIsIndefinite() != null)&&
									cGroup.getValueCaracTecFunctionIsIndefinite().booleanValue()){
									//Obtiene el código de la medida para la petición al BDI
									if (CenOpePadiEnelDataProductSection.this.getExecutionMode() == 1){
										codMeasure = cGroup.getCodMeasurePotMedCuartoHora();
										dtDateMeasure = CenOpePadiEnelDataProductSection.this.getDateReport();
									}
									else if (CenOpePadiEnelDataProductSection.this.getExecutionMode() == 2){
										codMeasure = cGroup.getCodMeasureEnerPomp();
										dtDateMeasure = CenOpePadiEnelDataProductSection.this._tDateReportIni;
									}

									if (codMeasure != null){
										measureValueAndValidAndCode = CenOpePadiEnelDataProductSection.this.getValueMeasure(getResultMeasuresGroups(), dtDateMeasure, 0, codMeasure.longValue());
										if ((measureValueAndValidAndCode != null) && (measureValueAndValidAndCode.size()==3)){
											setValueConsumptionTotalGroupsDateReport(new Double(0));
											break;
										}
									}
								}
							}//for
						}
						else{//if
							//Establece el valor de Consumo Total de Grupos en la Fecha del Informe
							setValueConsumptionTotalGroupsDateReport(valueMeasureConsumptionDateReport);
						}
						//Si no hay valor para el Consumo Total Grupos en la Fecha del Informe, se marca como No Disponible
						setValueConsumptionTotalGroupsDateReportIsIndefinite(new Boolean(getValueConsumptionTotalGroupsDateReport() == null));
					}//else
				}//if (Derivación es POMPAGGIO)
			}

			logInstance.trace("Fin de calculateValueConsumptionTotalGroupsDateReport() para la " +
							  "derivación con id_secuencial_elementos = " +
							  getIdDerivation().toString());
		}

		/*************************************************************************************************
		* Solicita al BDI las medidas de los grupos de la derivación (COD_ENERGIA_CONT, COD_ENER_POMP y
		* COD_POT_MED_CUARTO_HORA) en el periodo del informe y las guarda en _resultMeasuresGroups.
		* El valor obtenido quedará a null si no existen datos.
		**************************************************************************************************/
		private void obtainResultMeasuresGroups() throws BusinessRuleException{
			// Builds one request per available code. Mode 1 asks only for COD_POT_MED_CUARTO_HORA;
			// every other mode asks for COD_ENERGIA_CONT and COD_ENER_POMP. Groups without a code
			// add nothing, and no groups leaves the cache unchanged.
			List					listMeasures = new ArrayList();
			Long					codMeasure = null;
			int						i = 0;
			int						n = getNumGroups();
			Log                     logInstance = Log.getInstance();

			logInstance.trace("Inicio de obtainResultMeasuresGroups() " +
							  "(solicitud de medidas para los grupos de la derivación con " +
							  "id_secuencial_elementos = " + getIdDerivation().toString() + ")");

			if (n<=0)
				logInstance.trace("Fin de obtainResultMeasuresGroups() porque no existen grupos para la derivación");
			else{
				//Recorre los grupos de la Derivación para obtener los datos para todos los grupos de la misma de cada
				//una de las medidas listadas arriba
				for(i=0;i<n;i++){
					if (CenOpePadiEnelDataProductSection.this.getExecutionMode() == 1){
						//Solicita al BDI el valor de la medida COD_POT_MED_CUARTO_HORA en el periodo del Informe
						codMeasure = _listGroups[i].getCodMeasurePotMedCuartoHora();
						if (codMeasure != null){
							logInstance.trace("Se solicitará medida COD_POT_MED_CUARTO_HORA para el código " + codMeasure.toString());
							CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
							measureData.initAll();
							measureData.setMeasureCode(codMeasure);
							measureData.setIniDate(CenOpePadiEnelDataProductSection.this._tDateReportIni);
							measureData.setEndDate(CenOpePadiEnelDataProductSection.this._tDateReportEnd);
							listMeasures.add(measureData);
						}
					}
					else{
						//Solicita al BDI el valor de la medida COD_ENERGIA_CONT en el periodo del Informe
						codMeasure = _listGroups[i].getCodMeasureEnergiaCont();
						if (codMeasure != null){
							logInstance.trace("Se solicitará medida COD_ENERGIA_CONT para el código " + codMeasure.toString());
							CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
							measureData.initAll();
							measureData.setMeasureCode(codMeasure);
							measureData.setIniDate(CenOpePadiEnelDataProductSection.this._tDateReportIni);
							measureData.setEndDate(CenOpePadiEnelDataProductSection.this._tDateReportEnd);
							listMeasures.add(measureData);
						}

						//Solicita al BDI la Medida COD_ENER_POMP en el periodo del Informe
						codMeasure = _listGroups[i].getCodMeasureEnerPomp();
						if (codMeasure != null){
							logInstance.trace("Se solicitará medida COD_ENER_POMP para el código " + codMeasure.toString());
							CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
							measureData.initAll();
							measureData.setMeasureCode(codMeasure);
							measureData.setIniDate(CenOpePadiEnelDataProductSection.this._tDateReportIni);
							measureData.setEndDate(CenOpePadiEnelDataProductSection.this._tDateReportEnd);
							listMeasures.add(measureData);
						}
					}
				}

				//Si existe al menos una medida...
				if (!listMeasures.isEmpty()){
					logInstance.trace("Se llama para obtener " + listMeasures.size() + " medidas");

					Log.getInstance().trace("CenOpePadeEnelDataProductSection - "+CenOpePadiEnelDataProductSection.this._bdiHeader.getUser());
					// The cast holds because listMeasures is always created as an ArrayList.
					_resultMeasuresGroups = CenBdiMeasureReadingsHelper.getMeasurementReadings(CenOpePadiEnelDataProductSection.this._bdiHeader,
																							  (ArrayList)listMeasures,
																							   false);

					logInstance.trace("Se obtienen " + _resultMeasuresGroups.size() + " medidas");

					// An empty answer is stored as null, the same as "not yet requested". So each
					// calculate method asks the BDI again when an earlier request returned
					// nothing.
					if (_resultMeasuresGroups.isEmpty())
						_resultMeasuresGroups = null;
				}
				else{
					logInstance.trace("No se llamará para obtener medidas");
					_resultMeasuresGroups = null;
				}

				logInstance.trace("Fin de obtainResultMeasuresGroups() " +
								  "(solicitud de medidas para los grupos de la derivación con " +
								  "id_secuencial_elementos = " + getIdDerivation().toString() + ")");
			}
		}

		/*******************************************************************************************
		* Obtiene los datos Históricos de las Medidas de Producción Diaria de la Derivación desde el
		* Año de Inicio de Cálculo de Producción hasta el día anterior al del Informe. Los datos obtenidos se
		* almacenan en el atributo Derivation.hYearWithValueProducHistDaily.
		* Si el atributo Derivation.valueProducTotalGroupsDateReport de la derivación tiene valor
		* (diferente de null), se obtendrá el Año del Informe y se almacenará este valor en el hash
		* Derivation.hYearWithValueProducHistDaily con el año del informe como clave.
		********************************************************************************************/
		private void obtainMeasurementProducHistDaily() throws SQLException{
			int					j = 0;
			Long				fieldDateMeasurement = null;
			Double				valueMeasurement = null;
			Double				valueMeasurementAux = null;
			HashMap				hYearWithValue = null;
			Vector				vecData = null;
			Calendar           	cCalendar = Calendar.getInstance();
			String				sdateReport = null;
			String				sdateIni = null;
			String				sdateFin = null;
			StringBuffer		sSelectIn = null;
			boolean				booMedicionC = false;

			//Solo se obtendrán los datos históricos de las medidas si la derivación contiene el Código de
			//la medida de Producción Diaria y tiene asociada un Año de Inicio de Cálculo de Producción.
			if ((getValueCaracTecAnyoIniElabProductiv() != null)&&(getCodMeasureProduccionDia() != null)){
				//Búsqueda en Medición_S (y si no hay datos en Medición_C) de los datos de Producción Diaria de la Derivación
				sSelectIn = new StringBuffer("COD_MEDIDA = ");
				sSelectIn.append(getCodMeasureProduccionDia().toString());
				//Dia y mes del Informe
				cCalendar.setTime(CenOpePadiEnelDataProductSection.this.getDateReport());
				sdateReport = DateTime.DateTimeToString(new java.sql.Date(cCalendar.getTime().getTime()));
				// substring(5,10) takes the "MM-DD" part of a "yyyy-MM-dd..." string. This
				// restricts the search to the report's day and month in every year of the range.
				sSelectIn.append(" AND TO_CHAR(FECHA,'MM-DD') = '" + sdateReport.substring(5,10) + "'");
				//Desde Año de Inicio de Producción...
				cCalendar = getValueCaracTecAnyoIniElabProductiv();
				sdateIni = DateTime.DateTimeToString(new java.sql.Date(cCalendar.getTime().getTime()));
				// FECHA is compared as text. This keeps chronological order only because
				// 'yyyy-MM-dd HH24:mi:ss' is fixed width and zero padded, and only while
				// DateTimeToString returns that same layout.
				sSelectIn.append(" AND TO_CHAR(FECHA,'yyyy-MM-dd HH24:mi:ss') >= '" + sdateIni + "'");
				//Hasta el final del día anterior al del Informe...
				cCalendar.setTime(CenOpePadiEnelDataProductSection.this.getDateReport());
				// The range ends at 23:59:59 of the day before the report, so the report day is
				// left out of the history. Its value is added afterwards from the monthly total.
				cCalendar.add(Calendar.DATE, -1);
				cCalendar.set(Calendar.HOUR_OF_DAY, 23);
				cCalendar.set(Calendar.MINUTE, 59);
				cCalendar.set(Calendar.SECOND, 59);
				cCalendar.set(Calendar.MILLISECOND, 0);
				sdateFin = DateTime.DateTimeToString(new java.sql.Date(cCalendar.getTime().getTime()));
				sSelectIn.append(" AND TO_CHAR(FECHA,'yyyy-MM-dd HH24:mi:ss') <= '" + sdateFin + "'");
				//Solo las particiones mensuales del periodo
				sSelectIn.append(" AND COD_PART_MES_AGR >= " + sdateIni.substring(0,4) + sdateIni.substring(5,7) + "00" +
								 " AND COD_PART_MES_AGR <= " + sdateFin.substring(0,4) + sdateFin.substring(5,7) + "99");
				// MEDICION_S is read first. MEDICION_C is queried only when MEDICION_S returns no
				// rows, and the two are never merged. booMedicionC records which row type to cast
				// to below.
				vecData = CenbdmMedicionS.search(CenOpePadiEnelDataProductSection.this.getConnection(), sSelectIn.toString(), null);
				//Si no existe ninguna la petición se repite en la BDM::MEDICION_C
				if (vecData.isEmpty()){
					vecData = CenbdmMedicionC.search(CenOpePadiEnelDataProductSection.this.getConnection(), sSelectIn.toString(), null);
					booMedicionC = true;
				}

				if ((vecData != null)&&(!vecData.isEmpty()))
					//Recorre los datos obtenidos de la consulta y los carga en hash de datos históricos
					for(j=0;j<vecData.size();j++){
						//Valor
						if (booMedicionC){
							cCalendar.setTime(((CenbdmMedicionC)vecData.get(j)).getFecha());
							valueMeasurement = new Double(((CenbdmMedicionC)vecData.get(j)).getValor());
						}
						else{
							cCalendar.setTime(((CenbdmMedicionS)vecData.get(j)).getFecha());
							valueMeasurement = new Double(((CenbdmMedicionS)vecData.get(j)).getValor());
						}
						//Año
						fieldDateMeasurement = new Long(cCalendar.get(Calendar.YEAR));

						//Recupera el Hash con los valores de Producción Diaria de la Derivación para la llamada actual
						hYearWithValue = getHYearWithValueProducHistDaily();

						//Se añade el dato con clave (AÑO), valor (MEDIDA) al hash con los valores de
						//producción diaria de la derivación para la llamada actual
						if (hYearWithValue.containsKey(fieldDateMeasurement)){
							// Removing and then putting is a plain replacement of the year's
							// running sum.
							valueMeasurementAux = (Double)hYearWithValue.get(fieldDateMeasurement);
							hYearWithValue.remove(fieldDateMeasurement);
							valueMeasurementAux = new Double(valueMeasurementAux.doubleValue() + valueMeasurement.doubleValue());
							hYearWithValue.put(fieldDateMeasurement, valueMeasurementAux);
						}
						else
							hYearWithValue.put(fieldDateMeasurement, valueMeasurement);

						//Establece el hash de valores de Producción Diaria de la Derivación para la llamada actual
						setHYearWithValueProducHistDaily(hYearWithValue);
					}//for
			}//if

			//Si en la fecha del Informe tiene Producción Total Mensual de Grupos, se almacenará este valor como
			//valor de Producción Diaria de la Derivación en el hash de datos históricos.
			if (getValueProducTotalGroupsDateReport() != null){
				// The report year's entry is replaced, not added to, with the total production of
				// the groups on the report date.
				valueMeasurement = getValueProducTotalGroupsDateReport();
				//Recupera el Hash con los valores de Producción Diaria de la Derivación para la llamada actual
				hYearWithValue = getHYearWithValueProducHistDaily();
				//Año del informe
				cCalendar.setTime(CenOpePadiEnelDataProductSection.this.getDateReport());
				fieldDateMeasurement = new Long(cCalendar.get(Calendar.YEAR));
				//Si ya existe en año como clave, se sustituye el valor
				if (hYearWithValue.containsKey(fieldDateMeasurement))
					hYearWithValue.remove(fieldDateMeasurement);

				hYearWithValue.put(fieldDateMeasurement, valueMeasurement);

				//Establece el hash de valores de Producción Diaria de la Derivación para la llamada actual
				setHYearWithValueProducHistDaily(hYearWithValue);
			}
		}
	}//Derivation

}
