package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdeValorCaracLarga;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.bdi.persistence.CenbdmUbicacion;
import com.cydenex.ocen.operacion.persistence.CenopePadiEnelHidrMed;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.servlets.BusinessRuleException;
import isf.util.log.Log;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Derivation is a non-static inner class, so every Derivation instance is bound to an enclosing
 * CenOpePadiEnelDataProductSection instance and cannot be created without one.
 */
public class CenOpePadiEnelDataProductSection 
{

	/**
	 * This class establishes the data structure of a derivation
	 */
	public class Derivation
	{
	
		//---> Atributos

		
		/** Id secuencial (elementos) de la derivación	 */
		private Long _idDerivation = null;
		/** Id secuencial (inventario) de la derivación	 */
		private Long _idSecuencialInventario = null;
		
		/** Vector con los invasos de la derivación */
		private Invaso[] _listInvasos = null;
		/** Número de invasos que tiene la derivación */
		private int _NUM_INVASOS = 0;
		
		/** Vector con los grupos de la derivación */
		private Group[] _listGroups = null;
		/** Número de grupos que tiene la derivación */
		private int _NUM_GROUPS = 0;
		
		/** Vector con las derivaciones de monte */
		private Long[] _listDerivationsMonte = null;
		/** Número de derivaciones de monte que tiene la derivación */
		private int _NUM_DERIVATIONS_MONTE = 0;
		
		/** Categoría tecnica de la derivación */
		private String _codCaracTecCategTec = null;
		/** Valor de la caracteristica tecnica coeficiente energético medio */
		private Double _valueCaracTecCoefEnergMedio = null;
		/**	Valor de la caracteristica tecnica efec.modular calc. */
		private Boolean _valueCaracTecEfecModulCalc = null;
		/** Valor de la caracteristica tecnica rend.pompaggio */
		private Double _valueCaracTecRendPompaggio = null;
		/** Indica si es el primer año de ejercicio del elemento de inventario */
		private Boolean _firstYearExercise = null;
		/** Año inicial elaboración caracteristicas productividad */
		private Calendar _valueCaracTecAnyoIniElabProductiv = null;
		/** Porcentaje de la cuota máxima de regularización */
		private Double _pvalueCaracTecQuotaMaxReg = null;
		
		/** Código de la medida Producción Diaria */
		private Long _codMeasureProduccionDia = null;
		/** Código de la medida Consumo Diario */
		private Long _codMeasureConsumoDia = null;
		/** Código de la medida Variación Diaria de Inventario */
		private Long _codMeasureVariacInvaDia = null;
		/** Código de la medida Producción Propia Diaria (agua turbinada) */
		private Long _codMeasureProductivPropiaH2O = null;
		/** Código de la medida Producción Propia Diaria (energía producida) */
		private Long _codMeasureProductivPropiaEne = null;
		/** Código de la medida Producción Total Diaria (agua turbinada) */
		private Long _codMeasureProductivTotalH2O = null;
		/** Código de la medida Producción Total Diaria (energía producida) */
		private Long _codMeasureProductivTotalEne = null;
		/** Código de la medida Producción Total Mensual (energía producida) */
		private Long codMeasureProductivTotalEneMen = null;
		/** Código de la medida Productividad Media Diaria */
		private Long _codMeasureProductivMedDia = null;
		/** Código de la medida Productividad Mensual (producida) */
		private Long _codMeasureProductivMes = null;
		/** Código de la medida Productividad Media Mensual */
		private Long _codMeasureProductivMedMes = null;
		/** Código de la medida Coeficiente de Energía Marginal (producción) */
		private Long _codMeasureCoeEnerMargProd = null;
		/** Código de la medida Coeficiente de Energía Marginal (pompaggio) */
		private Long _codMeasureCoeEnerMargPomp = null;
		
		/** Data Report - Valor de Exceso */
		private Double _valueSpillDateReport = null;
		/** Data Report - Variación Inventario de la Derivación */
		private Double _valueVarInvDerivDateReport = null;
		/** Data Report - Cuota Media Inventario Principal de la Derivación */
		private Double _valueQuotaAveInvPrincDerivDateReport = null;
		/** Data Report - Energía Marginal Grupos de Producción */
		private Double _valueMargPowerCoeProducDateReport = null;
		/** Data Report - Energía Marginal Grupos de Consumo */
		private Double _valueMargPowerCoeConsumpDateReport = null;
		
		/** Data Report - Valor Variación Inventario de la Derivación ¿Indeterminada? */
		private Boolean _valueVarInvDerivDateReportIsIndefinite = null;
		/** Data Report - Valor Producción Total ¿Indeterminada? */
		private Boolean _valueProductivTotalDateReportIsIndefinite = null;
		/** Data Report - Valor Producción Propia ¿Indeterminada? */
		private Boolean _valueProductivPropiaDateReportIsIndefinite = null;
		
		/** Data Report - Valor Producción Total (agua turbinada) */
		private Double _valueProductivTotalH2ODateReport = null;
		/** Data Report - Valor Producción Total (energía producida) */
		private Double _valueProductivTotalEnergDateReport = null;

		/** Data Report - Valor Producción Propia (agua turbinada) */
		private Double _valueProductivPropiaH2ODateReport = null;
		/** Data Report - Valor Producción Propia (energía producida) */
		private Double _valueProductivPropiaEnergDateReport = null;

		
		//---> Métodos get y set
		
		/**	Returns the _idDerivation	@return Returns the _idDerivation
		 */
		public Long getIdDerivation() {
			// May be null until set; addGroup calls toString() on it, so it must be set before any
			// group is added.
			return _idDerivation;
		}
		/**	Sets the _idDerivation	@param idDerivation The _idDerivation to set
		 */
		private void setIdDerivation(Long idDerivation) {
			this._idDerivation = idDerivation;
		}
		
		
		/**	Returns the _idSecuencialInventario	@return Returns the _idSecuencialInventario
		 */
		private Long getIdSecuencialInventario() {
			return _idSecuencialInventario;
		}
		/**	Sets the _idSecuencialInventario	@param idSecuencialInventario The _idSecuencialInventario to set
		 */
		private  void setIdSecuencialInventario(Long idSecuencialInventario) {
			this._idSecuencialInventario = idSecuencialInventario;
		}
		
		/**	Returns the _listInvasos	@return Returns the _listInvasos
		 */
		private Invaso[] getListInvasos() {
			// Returns the internal array itself, not a copy. It is null whenever the count is zero
			// or less, and otherwise its length equals the count.
			return _listInvasos;
		}
		/**	Returns the _NUM_INVASOS	@return Returns the _NUM_INVASOS
		 */
		private int getNumInvasos() {
			return _NUM_INVASOS;
		}
		/**	Sets the _NUM_INVASOS	@param NUM_INVASOS The _NUM_INVASOS to set
		 */
		private void setNumInvasos(int NUM_INVASOS) {
			this._NUM_INVASOS = NUM_INVASOS;
			
			// Any previous array is discarded, not resized, so existing invasos are lost; callers
			// must copy them out before changing the count. A count of zero or less leaves the
			// list null rather than an empty array.
			if(_NUM_INVASOS > 0)
				_listInvasos = new Invaso[_NUM_INVASOS];
			else
				_listInvasos = null;
		}

		/**	Returns the _listDerivationsMonte	@return Returns the _listDerivationsMonte
		 */
		private Long[] getListDerivationsMonte() {
			// Returns the internal array itself; it is null while the count is zero or less.
			return _listDerivationsMonte;
		}
		/**	Returns the _NUM_DERIVATIONS_MONTE	@return Returns the _NUM_DERIVATIONS_MONTE
		 */
		private int getNumDerivationsMonte() {
			return _NUM_DERIVATIONS_MONTE;
		}
		/**	Sets the _NUM_DERIVATIONS_MONTE	@param NUM_DERIVATIONS_MONTE The _NUM_DERIVATIONS_MONTE to set
		 */
		private void setNumDerivationsMonte(int NUM_DERIVATIONS_MONTE) {
			this._NUM_DERIVATIONS_MONTE = NUM_DERIVATIONS_MONTE;
			
			// As with the invasos, a new array replaces the old one and its entries are lost; zero
			// or a negative count makes the list null, so readers must check for null before
			// indexing.
			if(_NUM_DERIVATIONS_MONTE > 0)
				_listDerivationsMonte = new Long[_NUM_DERIVATIONS_MONTE];
			else
				_listDerivationsMonte = null;
		}
		
		/**	Returns the _listGroups	@return Returns the _listGroups
		 */
		private Group[] getListGroups() {
			// Returns the internal array itself, null when there are no groups; after addGroup its
			// length always equals getNumGroups().
			return _listGroups;
		}
		
		/**	Returns the _NUM_GROUPS	@return Returns the _NUM_GROUPS
		 */
		private int getNumGroups() {
			return _NUM_GROUPS;
		}
		
		/**	Sets the _NUM_GROUPS	@param NUM_GROUPS The _NUM_GROUPS to set
		 */
		private void setNumGroups(int NUM_GROUPS) {
			this._NUM_GROUPS = NUM_GROUPS;
			
			// addGroup depends on this replacing _listGroups with a new all-null array of exactly
			// NUM_GROUPS slots; it clones the old array before calling this, or the existing
			// groups would be lost.
			if(_NUM_GROUPS > 0)
				_listGroups = new Group[_NUM_GROUPS];
			else
				_listGroups = null;
		}
		
		
		/**	Add el grupo cGroup a la lista de grupos	
		 * 	@param cGroup
		 */
		public void addGroup(Group cGroup) throws SQLException, BusinessRuleException
		{
			Log log = Log.getInstance();
			Vector vSearch = null;
			List vMedidas = null;
			long idUbicacion = 0; 
			
			// Both the group id and the derivation id are dereferenced here, so addGroup throws
			// NullPointerException unless both are set before it is called.
			log.trace("Inicio de adicionar grupo con id_secuencial_elementos = "
					+ cGroup.getIdGroup().toString()
					+" para la derivación "
					+ "con id_secuencial_elementos = "
					+ getIdDerivation().toString()
			);

			// Chequear si está definido el ID_SECUENCIAL_INVENTARIO del grupo
			// Si no está definido leerlo de la tabla CenbdeElementos
			if(cGroup.getIdSecuencialInventarioGroup() == null)
			{
				// Buscar el ID_SECUENCIAL_INVENTARIO
				vSearch = CenbdeElementos.search(
						getConnection(),
						"ID_SECUENCIAL_ELEMENTOS = "
								+ cGroup.getIdGroup().toString(),null);
				
				// No element row means the inventory id cannot be resolved; the exception (code
				// -100) is thrown before the group is added, so the derivation's group list stays
				// unchanged.
				if((vSearch == null) || (vSearch.isEmpty())	)
				{
					// Single argument filling the placeholder of the "NotFound" message.
					Object[] errors =
					{
						"ID_SECUENCIAL_ELEMENTOS"
					};
					
					throw new BusinessRuleException(
						((CenOpeResourceBundle) 
						getResourceBundle()).getString("NotFound", errors), -100L);
				}
				
				// Only the first matching row is used; any further rows with the same element id
				// are ignored.
				cGroup.setIdSecuencialInventarioGroup(
					new Long(((CenbdeElementos) vSearch.get(0)).
					getIdSecuencialInventario()));

			}

			// Chequear si está definida la característica técnica FUNZIONE del grupo
			if(cGroup.getValueCaracTecFunctionIsIndefinite() == null)
			{
				// Buscar FUNZIONE
				vSearch = CenbdeValorCaracLarga.search(
					getConnection(),"ID_TIPO_RESTO = " + getIdTipoRestoFunzioneGrupo().toString() +
					"AND ID_SECUENCIAL_INVENTARIO = " +
					cGroup.getIdSecuencialInventarioGroup().toString(), null);
				
				if((vSearch != null) && (!vSearch.isEmpty()))
				{
					// Any matching row counts as FUNZIONE being defined, whatever its value. The
					// flag is inverted: false here means "defined". This block runs only while the
					// flag is null, so a value set beforehand skips the query.
					cGroup.setValueCaracTecFunctionIsIndefinite(new Boolean(false));
					
					// A group with FUNZIONE defined is excluded from the derivation's total
					// production, so its supply count is reset to 0.
					cGroup.setNumDerivSupplyGroupForProdTotalGroupsDeriv(0);

					log.trace(
						"El grupo no se tendrá en cuenta para el cálculo de la "
						+ "Producción Diaria ni para el Consumo Diario (si es el caso)"
						+ " porque está definida la característica técnica FUNZIONE");

				}
				//Si no está definido el valor de la función del grupo suponemos
				//que el grupo será de generación y consumo
				else
				{
					// True means FUNZIONE is undefined, and the group is then treated as both
					// generating and consuming. The unboxing of this flag further down relies on
					// this block having left it non-null.
					cGroup.setValueCaracTecFunctionIsIndefinite(new Boolean(true));
					
					log.trace
						("No está definida la característica técnica FUNZIONE del grupo");
					log.trace
						("El grupo se tendrá en cuenta para el cálculo de la "					
						+ "Producción Diaria y para el Consumo Diario (si es el caso)");

				}
			}
			
			// Chequear si está definida la medida COD_POT_MED_CUARTO_HORA del grupo
			// Si no está definida se leera la tabla CenopePadiEnelHidrMed
			if (cGroup.getCodMeasurePotMedCuartoHora() == null)
			{
				// Buscar la medida en CenopePadiEnelHidrMed
				vSearch = CenopePadiEnelHidrMed.search(getConnection(),
					"COD_NODO_HIDR_ASOCIADO = " +
					cGroup.getIdGroup().toString(),null);
				
				if((vSearch != null) && (!vSearch.isEmpty()))
				{
					// Only the first row for the hydraulic node is examined.
					if(!((CenopePadiEnelHidrMed) vSearch.get(0)).isNullCodPotMedCuartoHora())
					{
						cGroup.setCodMeasurePotMedCuartoHora(new Long(((CenopePadiEnelHidrMed) vSearch.get(0)).getCodPotMedCuartoHora()));
					}
					else
					{
						// A row with a null quarter-hour code only logs; unlike the no-row case
						// below, it does not mark production or consumption as indefinite.
						log.trace
							("No está definida la medida COD_POT_MED_CUARTO_HORA "
							+ "en la tabla CENOPE_PADI_ENEL_HIDR_MED");
					}
				}
				else
				{
					// Si no está definida la característica FUNZIONE el grupo
					// cuenta para la Producción Diaria de los Grupos
					// y para el Consumo diario en las derivaciones de bombeo,
					// por lo que sin la medida ese cálculo queda indefinido
					if(cGroup.getValueCaracTecFunctionIsIndefinite())
					{
						// Reached only when no CENOPE_PADI_ENEL_HIDR_MED row exists and FUNZIONE
						// is undefined: without the quarter-hour measure, the daily production of
						// the groups cannot be computed.
						setValueProducTotalGroupsDateReportIsIndefinite(new Boolean(true));
						
						// A null category skips the pumping check, so only production is marked
						// indefinite.
						if(getCodCaracTecCategTec() != null)
						{
							// Consumption only matters for the three pumping categories: pure
							// pumping, mixed with reservoir and mixed with basin. Any other
							// category leaves the consumption flag untouched.
							if(
								(getCodCaracTecCategTec().
									compareTo(getCodEnumCategDerivPompaggioPuro()) == 0) ||
								(getCodCaracTecCategTec().
									compareTo(getCodEnumCategDerivPompaggioMixtoSerbatoio()) == 0) ||
								(getCodCaracTecCategTec().
									compareTo(getCodEnumCategDerivPompaggioMixtoBacino()) == 0))
							{
								// Set to true only, never back to false, so one group lacking the
								// measure marks the whole derivation's consumption as indefinite.
								setValueConsumptionTotalGroupsDateReportIsIndefinite(new Boolean(true));
							}
						}
					}
					
					// Logged for every group without a row, whether or not it counts toward
					// production.
					log.trace
					("No están definida la medida COD_POT_MED_CUARTO_HORA "
					+ "en la tabla CENOPE_PADI_ENEL_HIDR_MED");
				}
			}
			
			// En el modo de ejecución 2, si no está definida la medida Energía
			// Contabilizada, se buscan en la tabla MEDIDAS las medidas mensuales
			// Energía Lorda y Energía Bruta Pompaggio del grupo
			if(getExecutionMode() == 2 && cGroup.getCodMeasureEnergiaCont() == null)
			{
				// Reset for each call. If no location row is found it stays 0, and both measure
				// searches below then run with ID_UBICACION = 0.
				idUbicacion=0L;
				// Buscar la ubicación del grupo
				vMedidas = CenbdmUbicacion.search(getConnection(),
					"COD_UBICACION = '"+ cGroup.getIdGroup()+"'", ""); 
				
				// Only the first location row whose code equals the group id is used.
				if(!vMedidas.isEmpty())
					 idUbicacion=((CenbdmUbicacion) vMedidas.get( 0 )).getIdUbicacion();
				
				// Buscar medida Energía Lorda
				vMedidas = CenbdmMedidas.search(getConnection(),
					"ID_UBICACION = " + idUbicacion + " AND " +
					"COD_PARAM = " +
					// Energía Lorda -me
					CenBdiShared.getBDIvalueParamEnergiaLorda() + " AND " +
					"COD_TIPO_MEDIDA IN (" +
					CenBdiShared.getBdiTipoMedidaBalanceEnergia() + ") AND " +
					"COD_ORIGEN = " +
					CenOpeShared.getTipoCalc().longValue() + " AND " +
					"COD_PERIODO = " +
					CenOpeShared.getMeasurePeriodicityMonthly(),"");

				// The first monthly Energía Lorda measure found stands in for the Energía
				// Contabilizada code. Later calls then skip this mode-2 lookup, because the code
				// is no longer null.
				if(!vMedidas.isEmpty())
				{
					// Usar el código de la medida Energía Lorda 
					// como código de la medida Energía Contabilizada
					cGroup.setCodMeasureEnergiaCont(
						((CenbdmMedidas) vMedidas.get(0)).getCodMedida());
				}else
				{
					// Si no está definida la característica FUNZIONE el grupo
					// cuenta para la Producción Mensual de los Grupos
					// y para el Consumo en las derivaciones de bombeo,
					// por lo que sin la medida ese cálculo queda indefinido
					if(cGroup.getValueCaracTecFunctionIsIndefinite())
					{
						// Monthly counterpart of the daily flag. It applies only to groups with
						// FUNZIONE undefined, because groups with FUNZIONE defined are excluded
						// from the monthly production.
						setValueMonthlyProducTotalGroupsIsIndefinite(new Boolean(true));
						
						// Same pumping-category test as in the daily case; a null category leaves
						// the consumption flag unchanged.
						if(getCodCaracTecCategTec() != null)
						{
							if(
								(getCodCaracTecCategTec().
									compareTo(getCodEnumCategDerivPompaggioPuro()) == 0) ||
								(getCodCaracTecCategTec().
									compareTo(getCodEnumCategDerivPompaggioMixtoSerbatoio()) == 0) ||
								(getCodCaracTecCategTec().
									compareTo(getCodEnumCategDerivPompaggioMixtoBacino()) == 0))
							{
								setValueConsumptionTotalGroupsDateReportIsIndefinite(new Boolean(true));
							}
						}
					}
					
					// The missing measure is only logged; execution continues with the Energía
					// Bruta Pompaggio search.
					log.trace("No existe la medida Energia Lorda -me");
				}
				
				// Buscar medida Energía Bruta Pompaggio
				vMedidas = CenbdmMedidas.search(getConnection(),
						"ID_UBICACION = "
						+ idUbicacion + " AND "
						+ "COD_PARAM = "
						// Energía Bruta Pompaggio 	
						+ CenOpeShared.getOpeCodParamEnergiaBrutaBombeo() + " AND "
						+ "COD_TIPO_MEDIDA IN ("
						+ CenBdiShared.getBdiTipoMedidaBalanceEnergia() + ") AND "
						+ "COD_ORIGEN = "
						+ CenOpeShared.getTipoCalc().longValue() + " AND "
						+ "COD_PERIODO = "
						+ CenOpeShared.getMeasurePeriodicityMonthly(),"");
	
				// This search runs whether or not Energía Lorda was found. When it finds nothing,
				// the pumping energy code stays null and no indefinite flag is set.
				if(!vMedidas.isEmpty())
				{
					// Poner el código de la medida Energía Bruta Pompaggio
					// obtenida como código de la medida Energía Bruta Pompaggio
					cGroup.setCodMeasureEnerPomp(
						((CenbdmMedidas) vMedidas.get(0)).getCodMedida());
				}
				else
					log.trace("No existe la medida Energia Lorda da Pompaggio");
			}
			
			
			
			// Añadir al proceso de cálculo el grupo de la derivación
			
			// Número actual de grupos de la derivación
			int i = getNumGroups();
			
			// First group: setNumGroups(1) creates a one-slot array for it. The count and the
			// array length are kept equal in both branches.
			if(i <= 0)
			{
                // Actualizar el número de grupos de la derivación
                setNumGroups(1);

			//  No existen grupos para la derivación
				_listGroups[0] = cGroup;
			}
			else
			{
			// Ya existen grupos para la derivacion
				Group[] listGroups = (Group[]) _listGroups.clone();
				
                // Actualizar el número de grupos de la derivación
                setNumGroups(i+1);
                
				// Volver a generar el vector con los grupos de la derivación
				// con espacio para el nuevo grupo de la derivación
				
			   // Copiar los grupos de la derivación

				int j = 0;
				
				// Example: with two groups, i = 2. The clone keeps slots 0 and 1, setNumGroups(3)
				// creates three null slots, this loop copies back slots 0 and 1, and the new group
				// goes in slot 2. The loop stops at i because the clone holds only i entries.
				for(j=0; j < i; j++)
				{
					// Copies references only; the same Group objects are shared with the clone.
					_listGroups[j] = listGroups[j];
				}

				//  Añadir el nuevo grupo al resto ya existente
				_listGroups[i] = cGroup;
			}
			
			// Dereferences the same two ids as the opening trace, so they must still be non-null
			// when the method ends.
			log.trace("Fin de adicionar grupo con id_secuencial_elementos = "
					+ cGroup.getIdGroup().toString()
					+" para la derivación "
					+ "con id_secuencial_elementos = "
					+ getIdDerivation().toString()
					);
		}

		
		/**	Returns the _valueSpillDateReport	@return Returns the _valueSpillDateReport
		 */
		public Double getValueSpillDateReport() {
			return _valueSpillDateReport;
		}
		
		/**	Sets the _valueSpillDateReport	@param valueSpillDateReport The _valueSpillDateReport to set
		 */
		public void setValueSpillDateReport(Double valueSpillDateReport) {
			this._valueSpillDateReport = valueSpillDateReport;
		}
		
		
		/**	Returns the _codCaracTecCategTec	@return Returns the _codCaracTecCategTec
		 */
		public String getCodCaracTecCategTec() {
			// May be null. addGroup checks for null before comparing it against the pumping
			// categories.
			return _codCaracTecCategTec;
		}
		/**	Sets the _codCaracTecCategTec	@param codCaracTecCategTec The _codCaracTecCategTec to set
		 */
		private  void setCodCaracTecCategTec(
				String codCaracTecCategTec) {
			this._codCaracTecCategTec = codCaracTecCategTec;
		}
		
		/**	Returns the _valueCaracTecCoefEnergMedio	@return Returns the _valueCaracTecCoefEnergMedio
		 */
		public Double getValueCaracTecCoefEnergMedio() {
			return _valueCaracTecCoefEnergMedio;
		}
		
		/**	Sets the _valueCaracTecCoefEnergMedio	@param valueCaracTecCoefEnergMedio The _valueCaracTecCoefEnergMedio to set
		 */
		private  void setValueCaracTecCoefEnergMedio(Double valueCaracTecCoefEnergMedio) {
			this._valueCaracTecCoefEnergMedio = valueCaracTecCoefEnergMedio;
		}	
		
		/**	Returns the _valueCaracTecEfecModulCalc	@return Returns the _valueCaracTecEfecModulCalc
		 */
		public Boolean getValueCaracTecEfecModulCalc() {
			return _valueCaracTecEfecModulCalc;
		}
			
		/**	Sets the _valueCaracTecEfecModulCalc	@param valueCaracTecEfecModulCalc The _valueCaracTecEfecModulCalc to set
		 */
		private  void setValueCaracTecEfecModulCalc(Boolean valueCaracTecEfecModulCalc) {
			this._valueCaracTecEfecModulCalc = valueCaracTecEfecModulCalc;
		}
		

		
		/**	Returns the _valueCaracTecRendPompaggio	@return Returns the _valueCaracTecRendPompaggio
		 */
		public Double getValueCaracTecRendPompaggio() {
			return _valueCaracTecRendPompaggio;
		}
		/**	Sets the _valueCaracTecRendPompaggio	@param valueCaracTecRendPompaggio The _valueCaracTecRendPompaggio to set
		 */
		private  void setValueCaracTecRendPompaggio(Double valueCaracTecRendPompaggio) {
			this._valueCaracTecRendPompaggio = valueCaracTecRendPompaggio;
		}
		
		
		/**	Returns the _firstYearExercise	@return Returns the _firstYearExercise
		 */
		public Boolean getFirstYearExercise() {
			return _firstYearExercise;
		}
		/**	Sets the _firstYearExercise	@param FirstYearExercise The _firstYearExercise to set
		 */
		private  void setFirstYearExercise(Boolean FirstYearExercise) {
			this._firstYearExercise = FirstYearExercise;
		}
		
		/**	Returns the _valueCaracTecAnyoIniElabProductiv	@return Returns the _valueCaracTecAnyoIniElabProductiv
		 */
		public Calendar getValueCaracTecAnyoIniElabProductiv() {
			return _valueCaracTecAnyoIniElabProductiv;
		}
		/**	Sets the _valueCaracTecAnyoIniElabProductiv	@param valueCaracTecAnyoIniElabProductiv The _valueCaracTecAnyoIniElabProductiv to set
		 */
		private  void setValueCaracTecAnyoIniElabProductiv(
				Calendar valueCaracTecAnyoIniElabProductiv) {
			this._valueCaracTecAnyoIniElabProductiv = valueCaracTecAnyoIniElabProductiv;
		}
		
		/**	Returns the _pvalueCaracTecQuotaMaxReg	@return Returns the _pvalueCaracTecQuotaMaxReg
		 */
		public Double getValueCaracTecQuotaMaxReg() {
			return _pvalueCaracTecQuotaMaxReg;
		}
		/**	Sets the _pvalueCaracTecQuotaMaxReg	@param valueCaracTecQuotaMaxReg The _pvalueCaracTecQuotaMaxReg to set
		 */
		private  void setValueCaracTecQuotaMaxReg(Double valueCaracTecQuotaMaxReg) {
			this._pvalueCaracTecQuotaMaxReg = valueCaracTecQuotaMaxReg;
		}
		
	
		/**	Returns the _codMeasureProduccionDia	@return Returns the _codMeasureProduccionDia
		 */
		public Long getCodMeasureProduccionDia() {
			return _codMeasureProduccionDia;
		}
		/**	Sets the _codMeasureProduccionDia	@param codMeasureProduccionDia The _codMeasureProduccionDia to set
		 */
		private  void setCodMeasureProduccionDia(Long codMeasureProduccionDia) {
			this._codMeasureProduccionDia = codMeasureProduccionDia;
		}
		
		
		/**	Returns the _codMeasureConsumoDia	@return Returns the _codMeasureConsumoDia
		 */
		public Long getCodMeasureConsumoDia() {
			return _codMeasureConsumoDia;
		}
		/**	Sets the _codMeasureConsumoDia	@param codMeasureConsumoDia The _codMeasureConsumoDia to set
		 */
		private  void setCodMeasureConsumoDia(Long codMeasureConsumoDia) {
			this._codMeasureConsumoDia = codMeasureConsumoDia;
		}
				
		
		/**	Returns the _codMeasureVariacInvaDia	@return Returns the _codMeasureVariacInvaDia
		 */
		public Long getCodMeasureVariacInvaDia() {
			return _codMeasureVariacInvaDia;
		}
		/**	Sets the _codMeasureVariacInvaDia	@param codMeasureVariacInvaDia The _codMeasureVariacInvaDia to set
		 */
		private  void setCodMeasureVariacInvaDia(Long codMeasureVariacInvaDia) {
			this._codMeasureVariacInvaDia = codMeasureVariacInvaDia;
		}
		
		/**	Returns the _codMeasureProductivPropiaH2O	@return Returns the _codMeasureProductivPropiaH2O
		 */
		public Long getCodMeasureProductivPropiaH2O() {
			return _codMeasureProductivPropiaH2O;
		}
		
		/**	Sets the _codMeasureProductivPropiaH2O	@param codMeasureProductivPropiaH2O The _codMeasureProductivPropiaH2O to set
		 */
		private  void setCodMeasureProductivPropiaH2O(
				Long codMeasureProductivPropiaH2O) {
			this._codMeasureProductivPropiaH2O = 
				codMeasureProductivPropiaH2O;
		}
		
		/**	Returns the _codMeasureProductivPropiaEne	@return Returns the _codMeasureProductivPropiaEne
		 */
		public Long getCodMeasureProductivPropiaEne() {
			return _codMeasureProductivPropiaEne;
		}
		
		/**	Sets the _codMeasureProductivPropiaEne	@param codMeasureProductivPropiaEne The _codMeasureProductivPropiaEne to set
		 */
		private  void setCodMeasureProductivPropiaEne(Long codMeasureProductivPropiaEne) {
			this._codMeasureProductivPropiaEne = codMeasureProductivPropiaEne;
		}
			
		/**	Returns the _codMeasureProductivTotalH2O	@return Returns the _codMeasureProductivTotalH2O
		 */
		public Long getCodMeasureProductivTotalH2O() {
			return _codMeasureProductivTotalH2O;
		}
		/**	Sets the _codMeasureProductivTotalH2O	@param codMeasureProductivTotalH2O The _codMeasureProductivTotalH2O to set
		 */
		private  void setCodMeasureProductivTotalH2O(Long codMeasureProductivTotalH2O) {
			this._codMeasureProductivTotalH2O = codMeasureProductivTotalH2O;
		}
		
		/**	Returns the _codMeasureProductivTotalEne	@return Returns the _codMeasureProductivTotalEne
		 */
		public Long getCodMeasureProductivTotalEne() {
			return _codMeasureProductivTotalEne;
		}
		/**	Sets the _codMeasureProductivTotalEne	@param codMeasureProductivTotalEne The _codMeasureProductivTotalEne to set
		 */
		private  void setCodMeasureProductivTotalEne(Long codMeasureProductivTotalEne) {
		    this._codMeasureProductivTotalEne = codMeasureProductivTotalEne;
		}

		/**	Returns the codMeasureProductivTotalEneMen	@return Returns the codMeasureProductivTotalEneMen
		 */
		public Long getCodMeasureProductivTotalEneMen() {
			return codMeasureProductivTotalEneMen;
		}
		/**	Sets the codMeasureProductivTotalEneMen	@param loCodMeasureProductivTotalEneMen The codMeasureProductivTotalEneMen to set
		 */
		private  void setCodMeasureProductivTotalEneMen(Long loCodMeasureProductivTotalEneMen) {
			this.codMeasureProductivTotalEneMen = loCodMeasureProductivTotalEneMen;
		}

		/**	Returns the _codMeasureProductivMedDia	@return Returns the _codMeasureProductivMedDia
		 */
		public Long getCodMeasureProductivMedDia() {
			return _codMeasureProductivMedDia;
		}
		/**	Sets the _codMeasureProductivMedDia	@param codMeasureProductivMedDia The _codMeasureProductivMedDia to set
		 */
		private  void setCodMeasureProductivMedDia(Long codMeasureProductivMedDia) {
			this._codMeasureProductivMedDia = codMeasureProductivMedDia;
		}
		
		/**	Returns the _codMeasureProductivMes	@return Returns the _codMeasureProductivMes
		 */
		public Long getCodMeasureProductivMes() {
			return _codMeasureProductivMes;
		}
		/**	Sets the _codMeasureProductivMes	@param codMeasureProductivMes The _codMeasureProductivMes to set
		 */
		private  void setCodMeasureProductivMes(
				Long codMeasureProductivMes) {
			this._codMeasureProductivMes = codMeasureProductivMes;
		}

		/**	Returns the _codMeasureProductivMedMes	@return Returns the _codMeasureProductivMedMes
		 */
		public Long getCodMeasureProductivMedMes() {
			return _codMeasureProductivMedMes;
		}
		/**	Sets the _codMeasureProductivMedMes	@param codMeasureProductivMedMes The _codMeasureProductivMedMes to set
		 */
		private  void setCodMeasureProductivMedMes(Long codMeasureProductivMedMes) {
			this._codMeasureProductivMedMes = codMeasureProductivMedMes;
		}
		
		/**	Returns the _codMeasureCoeEnerMargProd	@return Returns the _codMeasureCoeEnerMargProd
		 */
		public Long getCodMeasureCoeEnerMargProd() {
			return _codMeasureCoeEnerMargProd;
		}
		/**	Sets the _codMeasureCoeEnerMargProd	@param codMeasureCoeEnerMargProd The _codMeasureCoeEnerMargProd to set
		 */
		private  void setCodMeasureCoeEnerMargProd(
				Long codMeasureCoeEnerMargProd) {
			this._codMeasureCoeEnerMargProd = codMeasureCoeEnerMargProd;
		}
		
		/**	Returns the _codMeasureCoeEnerMargPomp	@return Returns the _codMeasureCoeEnerMargPomp
		 */
		public Long getCodMeasureCoeEnerMargPomp() {
			return _codMeasureCoeEnerMargPomp;
		}
		/**	Sets the _codMeasureCoeEnerMargPomp	@param codMeasureCoeEnerMargPomp The _codMeasureCoeEnerMargPomp to set
		 */
		private  void setCodMeasureCoeEnerMargPomp(
				Long codMeasureCoeEnerMargPomp) {
			this._codMeasureCoeEnerMargPomp = codMeasureCoeEnerMargPomp;
		}
	
		/**	Returns the _valueVarInvDerivDateReport	@return Returns the _valueVarInvDerivDateReport
		 */
		public Double getValueVarInvDerivDateReport() {
			return _valueVarInvDerivDateReport;
		}
			
		/**	Sets the _valueVarInvDerivDateReport	@param valueVarInvDerivDateReport The _valueVarInvDerivDateReport to set
		 */
		private  void setValueVarInvDerivDateReport(Double valueVarInvDerivDateReport) {
			this._valueVarInvDerivDateReport = valueVarInvDerivDateReport;
		}
		
		/**	Returns the _valueVarInvDerivDateReportIsIndefinite	@return Returns the _valueVarInvDerivDateReportIsIndefinite
		 */
		public Boolean getValueVarInvDerivDateReportIsIndefinite() {
			return _valueVarInvDerivDateReportIsIndefinite;
		}
		/**	Sets the _valueVarInvDerivDateReportIsIndefinite	@param valueVarInvDerivDateReportIsIndefinite The _valueVarInvDerivDateReportIsIndefinite to set
		 */
		private  void setValueVarInvDerivDateReportIsIndefinite(
				Boolean valueVarInvDerivDateReportIsIndefinite) {
			this._valueVarInvDerivDateReportIsIndefinite = valueVarInvDerivDateReportIsIndefinite;
		}
		
		/**	Returns the _valueQuotaAveInvPrincDerivDateReport	@return Returns the _valueQuotaAveInvPrincDerivDateReport
		 */
		public Double getValueQuotaAveInvPrincDerivDateReport() {
			return _valueQuotaAveInvPrincDerivDateReport;
		}
		/**	Sets the _valueQuotaAveInvPrincDerivDateReport	@param valueQuotaAveInvPrincDerivDateReport The _valueQuotaAveInvPrincDerivDateReport to set
		 */
		private  void setValueQuotaAveInvPrincDerivDateReport(
				Double valueQuotaAveInvPrincDerivDateReport) {
			this._valueQuotaAveInvPrincDerivDateReport = valueQuotaAveInvPrincDerivDateReport;
		}	

		
		/**	Returns the _valueMargPowerCoeConsumpDateReport	@return Returns the _valueMargPowerCoeConsumpDateReport
		 */
		public Double getValueMargPowerCoeConsumpDateReport() {
			return _valueMargPowerCoeConsumpDateReport;
		}
		/**	Sets the _valueMargPowerCoeConsumpDateReport	@param valueMargPowerCoeConsumpDateReport The _valueMargPowerCoeConsumpDateReport to set
		 */
		private  void setValueMargPowerCoeConsumpDateReport(
				Double valueMargPowerCoeConsumpDateReport) {
			this._valueMargPowerCoeConsumpDateReport = valueMargPowerCoeConsumpDateReport;
		}

		
		/**	Returns the _valueMargPowerCoeProducDateReport	@return Returns the _valueMargPowerCoeProducDateReport
		 */
		public Double getValueMargPowerCoeProducDateReport() {
			return _valueMargPowerCoeProducDateReport;
		}
		/**	Sets the _valueMargPowerCoeProducDateReport	@param valueMargPowerCoeProducDateReport The _valueMargPowerCoeProducDateReport to set
		 */
		private  void setValueMargPowerCoeProducDateReport(
				Double valueMargPowerCoeProducDateReport) {
			this._valueMargPowerCoeProducDateReport = valueMargPowerCoeProducDateReport;
		}
		
		
		/**	Returns the _valueProductivTotalDateReportIsIndefinite	@return Returns the _valueProductivTotalDateReportIsIndefinite
		 */
		public Boolean getValueProductivTotalDateReportIsIndefinite() {
			return _valueProductivTotalDateReportIsIndefinite;
		}
		/**	Sets the _valueProductivTotalDateReportIsIndefinite	@param valueProductivTotalDateReportIsIndefinite The _valueProductivTotalDateReportIsIndefinite to set
		 */
		private  void setValueProductivTotalDateReportIsIndefinite(
				Boolean valueProductivTotalDateReportIsIndefinite) {
			this._valueProductivTotalDateReportIsIndefinite = valueProductivTotalDateReportIsIndefinite;
		}
		
		/**	Returns the _valueProductivPropiaDateReportIsIndefinite	@return Returns the _valueProductivPropiaDateReportIsIndefinite
		 */
		public Boolean getValueProductivPropiaDateReportIsIndefinite() {
			return _valueProductivPropiaDateReportIsIndefinite;
		}
		/**	Sets the _valueProductivPropiaDateReportIsIndefinite	@param valueProductivPropiaDateReportIsIndefinite The _valueProductivPropiaDateReportIsIndefinite to set
		 */
		private  void setValueProductivPropiaDateReportIsIndefinite(
				Boolean valueProductivPropiaDateReportIsIndefinite) {
			this._valueProductivPropiaDateReportIsIndefinite = valueProductivPropiaDateReportIsIndefinite;
		}
		
		

		/**	Returns the _valueProductivPropiaH2ODateReport	@return Returns the _valueProductivPropiaH2ODateReport
		 */
		public Double getValueProductivPropiaH2ODateReport() {
			return _valueProductivPropiaH2ODateReport;
		}
		/**	Sets the _valueProductivPropiaH2ODateReport	@param valueProductivPropiaH2ODateReport The _valueProductivPropiaH2ODateReport to set
		 */
		private  void setValueProductivPropiaH2ODateReport(
				Double valueProductivPropiaH2ODateReport) {
			this._valueProductivPropiaH2ODateReport = 
				valueProductivPropiaH2ODateReport;
		}
		
		/**	Returns the _valueProductivPropiaEnergDateReport	@return Returns the _valueProductivPropiaEnergDateReport
		 */
		public Double getValueProductivPropiaEnergDateReport() {
			return _valueProductivPropiaEnergDateReport;
		}
		/**	Sets the _valueProductivPropiaEnergDateReport	@param valueProductivPropiaEnergDateReport The _valueProductivPropiaEnergDateReport to set
		 */
		private  void setValueProductivPropiaEnergDateReport(
				Double valueProductivPropiaEnergDateReport) {
			this._valueProductivPropiaEnergDateReport = 
				valueProductivPropiaEnergDateReport;
		}

		
		
		/**	Returns the _valueProductivTotalH2ODateReport	@return Returns the _valueProductivTotalH2ODateReport
		 */
		public Double getValueProductivTotalH2ODateReport() {
			return _valueProductivTotalH2ODateReport;
		}
		/**	Sets the _valueProductivTotalH2ODateReport	@param valueProductivTotalH2ODateReport The _valueProductivTotalH2ODateReport to set
		 */
		private  void setValueProductivTotalH2ODateReport(
				Double valueProductivTotalH2ODateReport) {
			this._valueProductivTotalH2ODateReport = valueProductivTotalH2ODateReport;
		}
		
		/**	Returns the _valueProductivTotalEnergDateReport	@return Returns the _valueProductivTotalEnergDateReport
		 */
		public Double getValueProductivTotalEnergDateReport() {
			return _valueProductivTotalEnergDateReport;
		}
		
	}

}
