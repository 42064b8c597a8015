package com.cydenex.ocen.operacion.domain;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.helper.CenBdiRefCodParamHelper;
import com.cydenex.ocen.operacion.persistence.CenopePadiEnelHidrMed;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.DateHelper;
import isf.util.log.Log;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class CenOpePadiEnelDataProductSection
{
	/************************************************************************/
	/** Función para obtener el valor de una medida							*/
	/************************************************************************/ 

	private List getValueMeasure(List resultMeasures, java.util.Date dateMeasure, long NumDaysDifferenceWithDateMeasure, long codMeasure)
	throws SQLException, BusinessRuleException, InvalidRequest
	{
		// Verifica si la lista es null o vacia.
		if(resultMeasures == null || resultMeasures.isEmpty())
			return null;		
		
		// Obtiene cantidad de elementos en la lista de medidas.
		int numElements = resultMeasures.size();
		
		// Flag para salir del for.
		boolean enc = false;
		
		// Valor y flag valida de la medida. List<Double value, String FlagValida, Long COD_MEASURE>
		List measureValueAndValidAndCode = null;
		
		// The value is reassigned for every matching reading and is only meaningful inside the
		// loop.
		long NumDays;
		
		// Para determinar si la medida esta bloqueada.
		String szCodeBlocked = null;
		
		// Obtiene los valores de los parametros globales
		szCodeBlocked = CenBdiRefCodParamHelper.getRefCodeParam(getConnection(), 3127L, getCodLanguage(), getCodCountry());
				
		// Obtiene referencia a Log para pintar los mensajes. 
		Log logInstance = Log.getInstance();
		
		// The parameter lookup above runs before the empty-list return can no longer happen, so it
		// is paid on every call with a non-empty list, even when nothing matches.
		logInstance.trace("Inicio de getValueMeasure()");
		
		// Bicle para extraer las medidas.
		for(int intContMeasure = 0; intContMeasure < numElements; intContMeasure++)
		{
			// Obtiene valor de la medida en posicion actual.
			CenBdiMeasureReadingsValuesData value = (CenBdiMeasureReadingsValuesData) resultMeasures.get(intContMeasure);
			
			// The code must match before the date is checked, so readings of other measures never
			// reach the date conversion.
			if(codMeasure == value.getMeasureCode())
			{
				// Obtiene cantidad de dias de diferencia entre fecha consultada y fecha de la medida obtenida.
				NumDays = Math.abs(DateHelper.getNumDaysBetweenDates(new java.sql.Date(value.getMeasureDate().getTime()), new java.sql.Date(dateMeasure.getTime())).longValue());
				
				// The day difference is absolute, so a reading 3 days before or 3 days after
				// dateMeasure both match a requested difference of 3.
				if(NumDays == NumDaysDifferenceWithDateMeasure)
				{
					// Adiciona valor de la medida.
					measureValueAndValidAndCode = new ArrayList();
					measureValueAndValidAndCode.add(0,new Double(value.getValue()));
					
					// The flag is "1" only when the reading has a blocking code equal to reference
					// parameter 3127. A null blocking code always gives "0".
					if(!value.getCodFlagBloqueoMeIsNull() && value.getCodFlagBloqueoMe().equals(szCodeBlocked))
						measureValueAndValidAndCode.add(1,"1");
					else
						measureValueAndValidAndCode.add(1,"0");
					
					// The returned list always has three entries: Double value at 0, String flag
					// "1" or "0" at 1, Long code at 2. It is null when nothing matched.
					measureValueAndValidAndCode.add(2, new Long(codMeasure));
					
					// Activa flag y sale del for.
					enc = true;
					// Only the first matching reading counts, so the order of resultMeasures
					// decides which value is returned when several share the code and the day.
					break;
				}
			}			
		}
			
		// The casts below depend on enc being true only when the list was built with the layout
		// above.
		if(enc)
		{
			logInstance.trace("Se obtuvo medida para el código " + codMeasure);
			logInstance.trace("measureValueAndValidAndCode.size() = " + measureValueAndValidAndCode.size());
			logInstance.trace("Measure - Value = " + ((Double) measureValueAndValidAndCode.get(0)).toString());
			logInstance.trace("Measure - Flag Valid = " + (String) measureValueAndValidAndCode.get(1));
			logInstance.trace("Measure - Code = " + ((Long) measureValueAndValidAndCode.get(2)).toString());
		}
		else
			logInstance.trace("No Se obtuvo medida para el código " + codMeasure);
		
		logInstance.trace("Fin de getValueMeasure()");
	
		// Devuelve información de la medida.
		return measureValueAndValidAndCode;
	}

	
	/********************************************************************************************/
	/** Función para obtener el valor de una medida luego de calcular un promedio.				*/
	/********************************************************************************************/ 

	private List getValueMeasureAverage(List resultMeasures, java.util.Date dateMeasure, long NumDaysDifferenceWithDateMeasure, long codMeasure, char signMeasure) 	
	throws SQLException, BusinessRuleException, InvalidRequest
	{
		// Verifica si la lista es null o vacia.
		if(resultMeasures == null || resultMeasures.isEmpty())
			return null;		
		
		// Obtiene cantidad de elementos en la lista de medidas.
		int numElements = resultMeasures.size();
		
		// Flag que indica si se encontró alguna medida.
		boolean enc = false;
		
		// Variable para el promedio.
		double sumMeasures = 0;
		
		// Otras.
		long NumDays;
		// numData is counted as a double, so the division after the loop is never integer
		// division.
		double numData = 0;
		
		// Valor y flag valida de la medida. List<Double value, String FlagValida, Long COD_MEASURE>
		List measureValueAndValidAndCode = null;
		
		// Para determinar si la medida esta bloqueada.
		String szCodeBlocked = null;
		
		// Obtiene los valores de los parametros globales
		szCodeBlocked = CenBdiRefCodParamHelper.getRefCodeParam(getConnection(), 3127L, getCodLanguage(), getCodCountry());
				
		// Obtiene referencia a Log para pintar los mensajes. 
		Log logInstance = Log.getInstance();
		
		logInstance.trace("Inicio de getValueMeasureAverage()");
		
		// Bicle para extraer las medidas.
		for(int intContMeasure = 0; intContMeasure < numElements; intContMeasure++)
		{
			// Obtiene valor de la medida en posicion actual.
			CenBdiMeasureReadingsValuesData value = (CenBdiMeasureReadingsValuesData) resultMeasures.get(intContMeasure);
			
			// Readings with another measure code are skipped, so one mixed list can serve several
			// codes.
			if(codMeasure == value.getMeasureCode())
			{
				// Obtiene cantidad de dias de diferencia entre fecha consultada y fecha de la medida obtenida.
				NumDays = Math.abs(DateHelper.getNumDaysBetweenDates(new java.sql.Date(value.getMeasureDate().getTime()), new java.sql.Date(dateMeasure.getTime())).longValue());
				
				// With '+' only non-negative readings are added, with '-' only negative ones, and
				// any other sign adds every reading on the matching day.
				if(NumDays == NumDaysDifferenceWithDateMeasure)
				{
					// Con signo '+' solo se suman los valores no negativos.
					if(signMeasure == '+' && value.getValue() >= 0)
					{
						sumMeasures = sumMeasures + value.getValue();
						numData++;
						enc = true;
					}
					else
					{
						// Con signo '-' solo se suman los valores negativos.
						if(signMeasure == '-' && value.getValue() < 0)
						{
							sumMeasures = sumMeasures + value.getValue();
							numData++;
							enc = true;
						}
						else
						{
							// Any character other than '+' or '-' accepts the reading whatever its
							// sign.
							if(signMeasure != '+' && signMeasure != '-')
							{
								// Cualquier otro caso lo adiciona
								sumMeasures = sumMeasures + value.getValue();
								numData++;
								enc = true;
							}
						}
					}
					
					// The blocking flag and the code come only from the first accepted reading.
					// Later readings add to the sum but never change positions 1 and 2.
					if(enc && measureValueAndValidAndCode == null)
					{
						measureValueAndValidAndCode = new ArrayList();
						// Placeholder only. Position 0 is replaced after the loop with the
						// computed value.
						measureValueAndValidAndCode.add(0,new Double(0));
						
						if(!value.getCodFlagBloqueoMeIsNull() && value.getCodFlagBloqueoMe().equals(szCodeBlocked))
							measureValueAndValidAndCode.add(1,"1");
						else
							measureValueAndValidAndCode.add(1,"0");
						
						measureValueAndValidAndCode.add(2, new Long(codMeasure));
					}
				}
			}
		}	
		
		if(enc)
		{
			// Añade el promedio. Se remueve el anterior.
			measureValueAndValidAndCode.remove(0);
			// numData is at least 1 here, because enc is only set in the same branch that
			// increments it. Example with sign '+' and readings 4, -2 and 6 on the matching day:
			// sum 10, numData 2, stored value 5.0.
			measureValueAndValidAndCode.add(0,new Double(sumMeasures / numData));
			
			logInstance.trace("Se obtuvo medida para el código " + codMeasure);
			logInstance.trace("measureValueAndValidAndCode.size() = " + measureValueAndValidAndCode.size());
			logInstance.trace("Measure - Value = " + ((Double) measureValueAndValidAndCode.get(0)).toString());
			logInstance.trace("Measure - Flag Valid = " + (String) measureValueAndValidAndCode.get(1));
			logInstance.trace("Measure - Code = " + ((Long) measureValueAndValidAndCode.get(2)).toString());
		}
		else
			logInstance.trace("No Se obtuvo medida para el código " + codMeasure);		
		
		logInstance.trace("Fin de getValueMeasureAverage()");
		
		// Devuelve información de la medida.
		return measureValueAndValidAndCode;
	}
	

	/************************************************************************/
	/** Función para obtener el valor de una medida dividido por splitter	*/
	/************************************************************************/ 

	private List getValueMeasureForSplitter(List resultMeasures, java.util.Date dateMeasure, long NumDaysDifferenceWithDateMeasure, long codMeasure, char signMeasure, double splitter)
	throws SQLException, BusinessRuleException, InvalidRequest
	{
		// Verifica si la lista es null o vacia.
		if(resultMeasures == null || resultMeasures.isEmpty())
			return null;
		
		// Obtiene cantidad de elementos en la lista de medidas.
		int numElements = resultMeasures.size();
		
		// Flag que indica si se encontró alguna medida.
		boolean enc = false;
		
		// Variables para los valores.
		double sumMeasures = 0;
		
		// Variables para revisar medidas.
		long NumDays;
		
		// Valor y flag valida de la medida. List<Double value, String FlagValida, Long COD_MEASURE>
		List measureValueAndValidAndCode = null;
		
		// Para determinar si la medida esta bloqueada.
		String szCodeBlocked = null;

		// Obtiene los valores de los parametros globales
		szCodeBlocked = CenBdiRefCodParamHelper.getRefCodeParam(getConnection(), 3127L, getCodLanguage(), getCodCountry());
		
		// Obtiene referencia a Log para pintar los mensajes. 
		Log logInstance = Log.getInstance();
		
		logInstance.trace("Inicio de getValueMeasureForSplitter()");
		
		 
		// Bicle para extraer las medidas.
		for(int intContMeasure = 0; intContMeasure < numElements; intContMeasure++)
		{
			// Obtiene valor de la medida en posicion actual.
			CenBdiMeasureReadingsValuesData value = (CenBdiMeasureReadingsValuesData) resultMeasures.get(intContMeasure);
			
			// A reading whose date is null would fail in the conversion below, because it is only
			// reached after the code matches.
			if(codMeasure == value.getMeasureCode())
			{
				// Obtiene cantidad de dias de diferencia entre fecha consultada y fecha de la medida obtenida.
				NumDays = Math.abs(DateHelper.getNumDaysBetweenDates(new java.sql.Date(value.getMeasureDate().getTime()), new java.sql.Date(dateMeasure.getTime())).longValue());
				
				// The sign filter matches getValueMeasureAverage, but the readings are only
				// summed, not counted.
				if(NumDays == NumDaysDifferenceWithDateMeasure)
				{
					// Con signo '+' solo se suman los valores no negativos.
					if(signMeasure == '+' && value.getValue() >= 0)
					{
						sumMeasures = sumMeasures + value.getValue();
						enc = true;
					}
					else
					{
						// Con signo '-' solo se suman los valores negativos.
						if(signMeasure == '-' && value.getValue() < 0)
						{
							sumMeasures = sumMeasures + value.getValue();
							enc = true;
						}
						else
						{
							if(signMeasure != '+' && signMeasure != '-')
							{
								// Cualquier otro caso lo adiciona
								sumMeasures = sumMeasures + value.getValue();
								enc = true;
							}
						}
					}
					
					// As in the average, the flag and the code come from the first accepted
					// reading only.
					if(enc && measureValueAndValidAndCode == null)
					{
						measureValueAndValidAndCode = new ArrayList();
						measureValueAndValidAndCode.add(0,new Double(0));	
						
						if(!value.getCodFlagBloqueoMeIsNull() && value.getCodFlagBloqueoMe().equals(szCodeBlocked))
							measureValueAndValidAndCode.add(1,"1");
						else
							measureValueAndValidAndCode.add(1,"0");
						
						measureValueAndValidAndCode.add(2, new Long(codMeasure));
					}
				}
			}
		}	
		
		if(enc)
		{
			// Añade la suma dividida por splitter. Se remueve el valor anterior.
			measureValueAndValidAndCode.remove(0);
			// Unlike the average, the sum is divided by splitter and not by the number of
			// readings. Example with sign '-', readings -3, -5 and 2, and splitter 2: sum -8,
			// stored value -4.0. A splitter of 0 yields Infinity or NaN, not an exception.
			measureValueAndValidAndCode.add(0,new Double(sumMeasures / splitter));
			
			logInstance.trace("Se obtuvo medida para el código " + codMeasure);
			logInstance.trace("measureValueAndValidAndCode.size() = " + measureValueAndValidAndCode.size());
			logInstance.trace("Measure - Value = " + ((Double) measureValueAndValidAndCode.get(0)).toString());
			logInstance.trace("Measure - Flag Valid = " + (String) measureValueAndValidAndCode.get(1));
			logInstance.trace("Measure - Code = " + ((Long) measureValueAndValidAndCode.get(2)).toString());
		}
		else
			logInstance.trace("No Se obtuvo medida para el código " + codMeasure);		
		
		logInstance.trace("Fin de getValueMeasureForSplitter()");

		// Devuelve información de la medida.
		return measureValueAndValidAndCode;
	}

	
	/***************************************************************************************************************************/
	/** Inner Class del producto que almacena los datos de una derivación principal.										*/
	/***************************************************************************************************************************/

	public class Derivation
	{
		// Atributos de cada derivación.
		private int _NUM_INVASOS = 0;
		/**
		 * The loops use these counters, not the array lengths, as the bound, so they must stay
		 * equal to the number of filled positions.
		 */
		private int _NUM_GROUPS = 0;
		private int _NUM_DERIVATIONS_MONTE = 0;

		private Long _idDerivation = null;
		private Long _idSecuencialInventario = null;
		private Long _idInvasoPrinc = null;

		// Arrays de invasos y grupos.
		private Invaso[] _listInvasos = null;
		private Group[] _listGroups = null;

		// Lista de derivaciones de Monte.
		private Long[] _listDerivationsMonte = null;

		// Vectores de medidas de los invasos y grupos.
		private List _resultMeasuresInvasos = null;
		private List _resultMeasuresGroups = null;

		// Datos de características técnicas recuperados desde BD.
		private String _codCaracTecCategTec = null;
		private Double _valueCaracTecCoefEnergMedio = null;
		private Boolean _valueCaracTecEfecModulCalc = null;
		private Double _valueCaracTecRendPompaggio = null;
		private Boolean _firstYearExercise = null;
		private Calendar _valueCaracTecAnyoIniElabProductiv = null;
		private Double _pvalueCaracTecQuotaMaxReg = null;

		private Long _codMeasureProduccionDia = null;
		private Long _codMeasureConsumoDia = null;
		private Long _codMeasureVariacInvaDia = null;

		private Long _codMeasureProductivPropiaH2O = null;
		private Long _codMeasureProductivPropiaEne = null;
		private Long _codMeasureProductivTotalH2O = null;
		private Long _codMeasureProductivTotalEne = null;
		
		private Long codMeasureProductivTotalEneMen = null;
		
		private Long _codMeasureProductivMedDia = null;

		private Long _codMeasureProductivMes = null;
		private Long _codMeasureProductivMedMes = null;
		private Long _codMeasureCoeEnerMargProd = null;
		private Long _codMeasureCoeEnerMargPomp = null;

		// Atributos para el cálculo de la productividad.
		private Double _valueSpillDateReport = null;
		private Double _valueVarInvDerivDateReport = null;
		private Boolean _valueVarInvDerivDateReportIsIndefinite = null;
		private Double _valueQuotaAveInvPrincDerivDateReport = null;
		private Double _valueMargPowerCoeProducDateReport = null;
		private Double _valueMargPowerCoeConsumpDateReport = null;
		private Boolean _valueProductivTotalDateReportIsIndefinite = null;
		private Boolean _valueProductivPropiaDateReportIsIndefinite = null;
		private Double _valueProductivTotalH2ODateReport = null;
		private Double _valueProductivTotalEnergDateReport = null;
		
		private Double _valueProductivMonthly = null;
		
		private Integer _numYearsProductivAveDaily;
		private Double _valueProductivAveDaily = null;
		
		private Integer _numYearsProductivAveMonthly;
		private Double _valueProductivAveMonthly = null;
		
		private Integer _numYearsProducHistMonthly;
		private Double _valueProducHistMonthly = null;
		
		private Double _valueProductivPropiaH2ODateReport = null;
		private Double _valueProductivPropiaEnergDateReport = null;
		
		private Double _valueProducTotalGroupsDateReport = null;
		private Boolean _valueProducTotalGroupsDateReportIsIndefinite = null;
		
		private Boolean valueMonthlyProducTotalGroupsIsIndefinite = null;
		
		private Double _valueConsumptionTotalGroupsDateReport = null;
		private Boolean _valueConsumptionTotalGroupsDateReportIsIndefinite = null;

		// Hashmaps para almacenar valores por año.
		private HashMap _hYearWithValueProductivMonthly = null;
		private HashMap _hYearWithValueProducHistDaily = null;
		private HashMap _hYearWithValueProducHistMonthly = null;

		/**
		 * Creates a new instance of class that holds the data of a derivation.
		 * 
		 * @param idDerivation id secuencial de la derivación.
		 * 
		 */
		public Derivation(Long idDerivation)
		{
			// Inicia idDerivation.
			setIdDerivation(idDerivation);

			// Inicia atributos hashmap.
			initHashMap();
		}

		// Inicia atributos hashmap.
		private void initHashMap()
		{
			// Called from the constructor, so the three per-year maps are never null on a
			// constructed Derivation.
			_hYearWithValueProductivMonthly = new HashMap();
			
			_hYearWithValueProducHistDaily = new HashMap();
			
			_hYearWithValueProducHistMonthly = new HashMap();
		}
				
		/**
		 * Verifies if derivation with id it exists in list.
		 * 
		 * @param idDerivationMonte id_secuencial_elementos de la derivación MONTE buscada.
		 * 
		 */
		public boolean containsDerivationMonte(Long idDerivationMonte)
		{
			// false is returned when the count is zero, without touching the array.
			boolean result = false;

			int n = getNumDerivationsMonte();

			if(n > 0)
			{
				// Obtiene elementos del array.
				int i = 0;

				for(i = 0; i < n; i++)
				{
					// The ids are compared by longValue, so equal ids held in different Long
					// objects match. A null argument throws NullPointerException.
					if(_listDerivationsMonte[i].longValue() == idDerivationMonte.longValue())
					{
						result = true;
						break;
					}
				}
			}

			return result;
		}
		
		/**
		 * Adiciona derivación MONTE a la lista de MONTES asociadas a esta derivación.
		 * 
		 * @param idDerivationMonte id_secuencial_elementos de la derivación MONTE que se quiere almacenar.
		 * 
		 */
		public void addDerivationMonte(Long idDerivationMonte) throws SQLException
		{
			// Obtiene referencia a Log para pintar los mensajes. 
			Log logInstance = Log.getInstance();
			
			logInstance.trace("Inicio de adicionar derivación MONTE con id_secuencial_elementos = " + idDerivationMonte.toString() + " para la derivación " + 
								"con id_secuencial_elementos = " + getIdDerivation().toString());

			// Duplicate ids are not rejected, but containsDerivationMonte can check first. A null
			// idDerivationMonte fails in the trace call above before anything is stored.
			int n = getNumDerivationsMonte();

			if(n <= 0)
			{
				// Adiciona la primera derivación MONTE para esta derivación.
				setNumDerivationsMonte(1);

				// Almacena la derivación MONTE.
				_listDerivationsMonte[0] = idDerivationMonte;
			}
			else
			{
				// Copia el array.
				Long[] listDerivationsMonte = (Long[]) _listDerivationsMonte.clone();

				// Incrementa el número de derivaciones MONTES y crea las nuevas posiciones.
				setNumDerivationsMonte(n + 1);

				// The clone was taken before the resize, so entries 0 to n-1 are copied back from
				// it and position n receives the new id. Each add grows the array by one and
				// copies all earlier entries.
				int i = 0;

				// Almacena valores.
				for(i = 0; i < n; i++)
					_listDerivationsMonte[i] = listDerivationsMonte[i];

				// Almacena la nueva derivación MONTE.
				_listDerivationsMonte[n] = idDerivationMonte;
			}

			logInstance.trace("Fin de adicionar derivación MONTE con id_secuencial_elementos = " + idDerivationMonte.toString() + " para la derivación " + 
					"con id_secuencial_elementos = " + getIdDerivation().toString());
		}
		
		/**
		 * Crea clase que contiene los datos de un invaso relacionado con la derivación.
		 * 
		 * @param idInvaso id secuencial del invaso asociado.
		 * 
		 */
		public Invaso getNewClassInvaso(Long idInvaso)
		{
			return new Invaso(idInvaso);
		}

		/**
		 * Obtiene de la lista el invaso con el id buscado, o null si no está.
		 * 
		 * @param idInvaso id del invaso buscado.
		 */
		public Invaso getInvaso(Long idInvaso)
		{
			int n = getNumInvasos();

			// With no invasos the array is not read, so a null array is fine while the count is
			// zero.
			if(n > 0)
			{
				// Obtiene elementos del array.
				int i = 0;

				for(i = 0; i < n; i++)
				{
					// The comparison is by longValue, so a null idInvaso, or an invaso stored
					// without an id, throws NullPointerException.
					if(_listInvasos[i].getIdInvaso().longValue() == idInvaso.longValue())
					{
						return _listInvasos[i];
					}
				}
			}

			return null;
		}

		/**
		 * Verifica si el invaso está en la lista.
		 * 
		 * @param idInvaso id del invaso buscado.
		 * 
		 */
		public boolean containsInvaso(Long idInvaso)
		{
			boolean result = false;

			int n = getNumInvasos();

			// The same scan as getInvaso, returning only whether the id is present.
			if(n > 0)
			{
				// Obtiene elementos del array.
				int i = 0;

				for(i = 0; i < n; i++)
				{
					if(_listInvasos[i].getIdInvaso().longValue() == idInvaso.longValue())
					{
						result = true;
						break;
					}
				}
			}

			return result;
		}

		/**
		 * Adiciona invaso a la lista de invasos asociados a esta derivación.
		 * 
		 * @param cInvaso referencia a invaso que se desea almacenar.
		 * 
		 */
		public void addInvaso(Invaso cInvaso) throws SQLException
		{
			// Obtiene referencia a Log para pintar los mensajes. 
			Log logInstance = Log.getInstance();
			
			logInstance.trace("Inicio de adicionar invaso con id_secuencial_elementos = " + cInvaso.getIdInvaso().toString() + " para la derivación " + 
								"con id_secuencial_elementos = " + getIdDerivation().toString());
			
			// The table lookup runs only when at least one of the three measure codes is missing.
			// Codes already set on the invaso are kept.
			if(cInvaso.getCodMeasureInvaHora24() == null || cInvaso.getCodMeasureCotaMedHora() == null || cInvaso.getCodMeasureCotaMedDia() == null)
			{
				// Obtiene las medidas que falten desde la tabla CENOPE_PADI_ENEL_HIDR_MED.
				Vector vSearch = CenopePadiEnelHidrMed.search(getConnection(), "COD_NODO_HIDR_ASOCIADO = " + cInvaso.getIdInvaso().toString(), null);
				
				// Only the first row returned by the search is used, even when several rows match
				// the invaso.
				if(vSearch != null && !vSearch.isEmpty())
				{
					// Por cada tipo de medida verifica si ya está definida.
					if(cInvaso.getCodMeasureInvaHora24() == null && !((CenopePadiEnelHidrMed) vSearch.get(0)).isNullCodInvaHora24())
						cInvaso.setCodMeasureInvaHora24(new Long(((CenopePadiEnelHidrMed) vSearch.get(0)).getCodInvaHora24()));
					else if(cInvaso.getCodMeasureInvaHora24() == null)
					{
						// Only a missing COD_INVA_HORA_24 marks the inventory variation as
						// indefinite. Missing COTA_MED codes are just traced.
						setValueVarInvDerivDateReportIsIndefinite(new Boolean(true));
						logInstance.trace("No está definida la medida COD_INVA_HORA_24 en la tabla CENOPE_PADI_ENEL_HIDR_MED");
					}
				
					if(cInvaso.getCodMeasureCotaMedHora() == null && !((CenopePadiEnelHidrMed) vSearch.get(0)).isNullCodCotaMedHora())
						cInvaso.setCodMeasureCotaMedHora(new Long(((CenopePadiEnelHidrMed) vSearch.get(0)).getCodCotaMedHora()));
					else
						logInstance.trace("No está definida la medida COD_COTA_MED_HORA en la tabla CENOPE_PADI_ENEL_HIDR_MED");
					
					if(cInvaso.getCodMeasureCotaMedDia() == null && !((CenopePadiEnelHidrMed) vSearch.get(0)).isNullCodCotaMedDia())
						cInvaso.setCodMeasureCotaMedDia(new Long(((CenopePadiEnelHidrMed) vSearch.get(0)).getCodCotaMedDia()));
					else
						logInstance.trace("No está definida la medida COD_COTA_MED_DIA en la tabla CENOPE_PADI_ENEL_HIDR_MED");				
				}
				else
				{
					// No está definido el invaso en la tabla CENOPE_PADI_ENEL_HIDR_MED.
					setValueVarInvDerivDateReportIsIndefinite(new Boolean(true));
					// Even without a table row the invaso is still added below, with its undefined
					// codes left null.
					logInstance.trace("No está definido el invaso en la tabla CENOPE_PADI_ENEL_HIDR_MED");
				}
			}

			
			// The invaso is appended whatever the lookup found. Duplicates are not rejected here,
			// but containsInvaso can check first.
			int n = getNumInvasos();

			if(n <= 0)
			{
				// Adiciona el primer invaso para esta derivación.
				setNumInvasos(1);

				// Almacena el invaso.
				_listInvasos[0] = cInvaso;
			}
			else
			{
				// Copia el array.
				Invaso[] listInvasos = (Invaso[]) _listInvasos.clone();

				// Incrementa el número de invasos y crea las nuevas posiciones.
				setNumInvasos(n + 1);

				int i = 0;

				// Almacena los invasos anteriores.
				for(i = 0; i < n; i++)
					_listInvasos[i] = listInvasos[i];

				// Almacena el nuevo invaso.
				_listInvasos[n] = cInvaso;
			}

			logInstance.trace("Fin de adicionar invaso con id_secuencial_elementos = " + cInvaso.getIdInvaso().toString() + " para la derivación " + 
					"con id_secuencial_elementos = " + getIdDerivation().toString());
		}

		/**
		 * Crea clase que contiene los datos de un grupo relacionado con la derivación.
		 * 
		 * @param idGroup id secuencial del grupo asociado.
		 * 
		 */
		public Group getNewClassGroup(Long idGroup)
		{
			return new Group(idGroup);
		}

		/**
		 * Obtiene de la lista el grupo con el id buscado, o null si no está.
		 * 
		 * @param idGroup id del grupo buscado.
		 */
		private Group getGroup(Long idGroup)
		{
			int n = getNumGroups();

			if(n > 0)
			{
				// Obtiene elementos del array.
				int i = 0;

				for(i = 0; i < n; i++)
				{
					// This is the same lookup as getInvaso, by longValue, returning null when the
					// count is zero or nothing matches.
					if(_listGroups[i].getIdGroup().longValue() == idGroup.longValue())
					{
						return _listGroups[i];
					}
				}
			}

			return null;
		}

		/**
		 * Verifica si el grupo está en la lista.
		 * 
		 * @param idGroup id del grupo buscado.
		 * 
		 */
		public boolean containsGroup(Long idGroup)
		{
			boolean result = false;

			int n = getNumGroups();

			// With no groups the array is not read.
			if(n > 0)
			{
				// Obtiene elementos del array.
				int i = 0;

				for(i = 0; i < n; i++)
				{
					if(_listGroups[i].getIdGroup().longValue() == idGroup.longValue())
					{
						result = true;
						break;
					}
				}
			}

			return result;
		}		
	}

}
