package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.CenBusinessRuleException;

/**
 * Holds no state. Each getter reads one configuration constant by a fixed key through getCteValue
 * and returns it either unchanged as text or parsed into a number or a flag. Nothing is cached, so
 * every call does a fresh lookup. Any CenBusinessRuleException from the lookup reaches the caller
 * unwrapped.
 */
public final class CenOpeShared {

	// Operacion
	/**
	 * Identificador del tipo resto del vol. util regulable FIT
	 * @return Tipo resto de "VOL_UTIL_REG_FIT"
	 */
	public static final Long getTipoRestoVolUtilRegFIT() throws CenBusinessRuleException {
		// The stored text must be a plain decimal long. For example, "12" and "+12" give 12L,
		// while " 12", "12.0" and "" throw NumberFormatException. That exception is unchecked and
		// is not turned into a CenBusinessRuleException, so callers catching only the declared
		// exception will not see a bad value. The result is boxed but never null.
		return new Long(getCteValue("OPE_tipo_resto_VOL_UTIL_REG_FIT"));
	}

	//-----------------------------------------------------------------------------//

	public static final String getPadiEnelSectionProduct() throws CenBusinessRuleException {
		// Returned as stored, with no parsing or trimming. Any comparison or conversion is the
		// caller's job.
		return getCteValue("OPE_padi_enel_sec_product");
	}

	//-----------------------------------------------------------------------------------//

	public static final String getCodTipoElementoDerivacion() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_TIPO_ELEMENTO_DERIVACION");
	}

	//-----------------------------------------------------------------------------------//

	public static final Long getTipoRestoCuencaHidraDER() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_tipo_resto_CUENCA_HIDRA_DER"));
	}

	public static final Long getTipoRestoCuencaHidraProDER() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_tipo_resto_CUENCA_HIDRA_PRO_DER"));
	}

	public static final Long getTipoRestoEnvalsePrincipalDER() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_tipo_resto_EMBALSE_PRINCIPAL_DER"));
	}
	
	public static final Long getIdTablaCorrelacionCurvaEnvalse() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_ID_TABLA_CORRELACION_CURVA_EMBALSE"));
	}
	
	public static final Long getIdTablaCorrelacionCurvaEnvalsePompaggio() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_ID_TABLA_CORRELACION_CURVA_EMBALSE_POMPAGGIO"));
	}
	

	//-----------------------------------------------------------------------------------//

	// Cte relaciones de derivación
	public static final String getTipoRelDerivDerivacionGrupo() throws CenBusinessRuleException {
		return getCteValue("OPE_TIPO_REL_DERIV_DERIVACION-GRUPO");
	}

	public static final String getCodTipoGrupoCC() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_TIPO_GRUPO_CC");
	}
	
	public static final String getTipoGrupoCC() throws CenBusinessRuleException {
		return getCteValue("OPE_TIPO_GRUPO_CC");
	}

	public static final String getTipoRelDerivNodoHidMonteDerivacValle() throws CenBusinessRuleException {
		return getCteValue("OPE_TIPO_REL_DERIV_NODOHIDMONTE-DERIVACVALLE");
	}

	public static final String getTipoRelDerivDerivacMonteDerivacValle() throws CenBusinessRuleException {
		return getCteValue("OPE_TIPO_REL_DERIV_DERIVACMONTE-DERIVACVALLE");
	}

	
	//	activación de unidades de programación desde INGE
	public static final Long getActivateUpFromInge() throws CenBusinessRuleException {
		// This activation setting is parsed as a number, not as a "1"-only boolean like the flags
		// further down. Any long value passes, and the caller decides what it means.
		return new Long(getCteValue("OPE_activate_UP_from_INGE"));
	}

	public static final Long getIdTypeTechnology() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_id_type_technology"));
	}


	//cod padiEnel para tecnologia

	public static final String getPadiEnelTecTerm() throws CenBusinessRuleException {
		return getCteValue("OPE_padi_enel_tec_term");
	}	
	public static final String getPadiEnelTecHidr() throws CenBusinessRuleException {
		return getCteValue("OPE_padi_enel_tec_hidr");
	}
	public static final String getPadiEnelTecGeo() throws CenBusinessRuleException {
		return getCteValue("OPE_padi_enel_tec_geo");
	}
	public static final String getPadiEnelTecEol() throws CenBusinessRuleException {
		return getCteValue("OPE_padi_enel_tec_eol");
	}
	public static final String getFunctionPompaggio() throws CenBusinessRuleException {
			return getCteValue("OPE_Function_Type_Pompaggio");
		}
	


	public static final Long getTipoRestoEfecModulCalcDeriv() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_tipo_resto_EFEC_MODUL_CALC"));
	}


	//tipo_resto para el rendimiento de pompaggio

	public static final Long getTipoRestoRendPompaggioDeriv() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_tipo_resto_REND_POMPAGGIO_DERIV"));
	}

	//tipo resto para coeficiente energetico medio

	public static final Long getTipoRestoCoefEnergMedioDeriv() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_tipo_resto_COEF_ENERG_MEDIO_DERIV"));
	}

	//tipo para elaboracion productiv
	public static final Long getTipoRestoAnyoIniElabProductivDeriv() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_tipo_resto_ANYO_INI_ELAB_PRODUCTIV_DERIV"));
	}
	

	//-----------------------------------------------------------------------------------//

	public static final Long getTipoRestoCategTecDeriv() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_tipo_resto_CATEG_TEC_DERIV"));
	}



	public static final String getCodEnumCategTecDerivFluente() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_ENUM_CATEG_TEC_DERIV_FLUENTE");
	}

	public static final String getCodEnumCategTecDerivPompaggioPuro() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_ENUM_CATEG_TEC_DERIV_POMPAGGIO_PURO");
	}

	public static final String getCodEnumCategTecDerivPompaggioMixtoSerbatoio() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_ENUM_CATEG_TEC_DERIV_POMPAGGIO_MIXTO_SERBATOIO");
	}

	public static final String getCodEnumCategTecDerivPompaggioMixtoBacino() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_ENUM_CATEG_TEC_DERIV_POMPAGGIO_MIXTO_BACINO");
	}

	//-----------------------------------------------------------------------------------//

	public static final Long getMaxNivelElemGrupo() throws CenBusinessRuleException {
		// A maximum level read as a Long with no bounds check. Zero or negative stored values are
		// returned as parsed.
		return new Long(getCteValue("OPE_MAX_NIVEL_ELEM_GRUPO"));
	}

	public static final Long getIdComunModuloRelatorio() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_ID_COMUN_MODULO_RELATORIO"));
	}

	public static final Long getIdComunModulosInge() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_ID_COMUN_MODULOS_INGE"));
	}

	public static final Long getIdComunModulosDege() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_ID_COMUN_MODULOS_DEGE"));
	}

	public static final Long getIdUsuarioSistemaParaDemonioOperacion() throws CenBusinessRuleException {
		// The user id is parsed as a Long on each call. It follows the same format rules as the
		// other numeric getters, with leading or trailing spaces rejected.
		return new Long(getCteValue("OPE_ID_USUARIO_SISTEMA_PARA_DEMONIO_OPERACION"));
	}	
	
	// Padi-Enel
	public static final String getPadiEnelOraFuoriParallelo() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ORA_FUORI_PARALLELO");
	}
	public static final String getPadiEnelOraRientro() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ORA_RIENTRO");
	}
	public static final String getPadiEnelOraCausaFP() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ORA_CAUSA_FP");
	}
	public static final String getPadiEnelOraPianificaz() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ORA_PIANIFICAZ");
	}


	public static final String getMeasurePeriodicityWeekly() throws CenBusinessRuleException {
		return getCteValue("OPE_MEASURE_PERIODICITY_WEEKLY");
	}

	public static final String getMeasurePeriodicityDaily() throws CenBusinessRuleException {
		// The key is read exactly as spelled here. The looked-up value depends on this literal,
		// not on the method name.
		return getCteValue("OPE_MEASURE_PEDIODICITY_DAILY");
	}

	public static final String getMeasurePeriodicityHour() throws CenBusinessRuleException {
		return getCteValue("OPE_MEASURE_PERIODICITY_HOUR");
	}

	public static final String getMeasurePeriodicityMonthly() throws CenBusinessRuleException {
		return getCteValue("OPE_MEASURE_PERIODICITY_MONTHLY");
	}

	public static final String getMeasurePeriodicityAnnual() throws CenBusinessRuleException {
		return getCteValue("OPE_MEASURE_PERIODICITY_ANNUAL");
	}

	public static final String getFormuladorOperacion() throws CenBusinessRuleException {
		return getCteValue("FORMULADOR_OPERACION");
	}
	//-----------------------------------------------------------------------------------//
	
	/******************************************************************************************************************/
    //
	//multiformula allowed
    //
	public static final boolean getOPEMultiformulaAllowed() throws CenBusinessRuleException {
		boolean enabled = false;
		// Only the exact text "1" enables the feature. "0", "true", "01" and " 1" all give false.
		// The comparison is called on the looked-up value, so a null result throws
		// NullPointerException instead of meaning false.
		if (getCteValue("OPE_multiformula_allowed").equals("1"))
			enabled=true;
		else
			enabled=false;

		return enabled;
	}	
	/******************************************************************************************************************/
    //
	//Valores para el detach
    //
	public static final String getDetachEnergy() throws CenBusinessRuleException {
		return getCteValue("OPE_detach_energy");
	}
	
	public static final String getDetachPrice() throws CenBusinessRuleException {
		return getCteValue("OPE_detach_price");
	}
	
	public static final String getDetachVersionEnergy() throws CenBusinessRuleException {
		return getCteValue("OPE_detach_ver_energy");
	}
	/******************************************************************************************************************/
	/**
	 * indisponibilidad preprogramada 
	 */
	public static final long getPadiEnelIndModule() throws CenBusinessRuleException {
		// Parsed straight to a primitive long, so it follows the same parsing rules as the boxed
		// getters. For example, "7" gives 7, and non-numeric text throws NumberFormatException.
		// There is no null result for callers to check.
		return  Long.parseLong( getCteValue("OPE_padi_enel_ind_module"));
	}
	//-----------------------------------------------------------------------------------//

	
	// Especifica si se aprueban o no los DEGEs automáticamente
	public static final String getActivacionAutoaprobacionDege() throws CenBusinessRuleException {
		// The approval setting is returned as raw text, not reduced to true or false. The caller
		// decides which values mean "on".
		return getCteValue("OPE_activacion_autoaprobacion_dege");
	}


	
	public static final String getPadiEnelMeasureBalEneGross()throws CenBusinessRuleException{
		return getCteValue("OPE_PADI_ENEL_BALAN_ACT_BRUTA_D");
	}
	public static final String getPadiEnelMeasureBalEneNet() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ENEL_BALAN_ACT_NETA_D");
	}
	public static final String getPadiEnelMeasureBalEneNaturalNet() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ENEL_BALAN_NAT_NETA_D");
	}	

	public static final String getPadiEnelMeasureBalEneProducedPump() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ENEL_BALAN_BOM_PROD_D");
	}
	public static final String getPadiEnelMeasureBalEneAbsorbedPump() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ENEL_BALAN_BOM_ABSR_D");
	}
	public static final String getPadiEnelMeasureBalEneAuxiliaryConsumption() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ENEL_BALAN_CSMO_AUX_D");
	}
	public static final String getPadiEnelMeasureBalEneLoss() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ENEL_BALAN_PERDIDAS_D");
	}

	public static final String getPadiEnelMeasureLoadCurveGrossPower() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ENEL_CURVE_POT_BRUTA_H");
	}
	public static final String getPadiEnelMeasureLoadCurveNetPower() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ENEL_CURVE_POT_NETA_H");
	}

	public static final String getPadiEnelMeasureSpeedWindAvg() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ENEL_SPEED_VELOC_MED_D");
	}
	public static final String getPadiEnelMeasureSpeedWindMax() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ENEL_SPEED_VELOC_MAX_D");
	}
	public static final String getPadiEnelMeasureSpeedWindMin() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ENEL_SPEED_VELOC_MIN_D");
	}
	public static final String getPadiEnelMeasureSteamConsumption() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ENEL_STEAM_CSMO_VAPOR_D");
	}
	public static final String getPadiEnelMeasureSteamEnthalpy() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ENEL_STEAM_ENTALP_VAPOR_D");
	}
	public static final String getPadiEnelMeasureSteamThermalEnergy() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ENEL_STEAM_ENER_TERM_D");
	}
	public static final String getPadiEnelMeasureSteamSpecificGross() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ENEL_STEAM_CSMO_ESP_BRUT_D");
	}
	
	public static final String getPadiEnelMeasureSteamSpecificNet() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_ENEL_STEAM_CSMO_ESP_NET_D");
	}

/*****************************/
	public static final String getTypeGenerationAutomatic() throws CenBusinessRuleException {
		return getCteValue("OPE_automatic_type_generation");
	}

	
	
	public static final String getSaggasDailyProduction() throws CenBusinessRuleException {
		return getCteValue("OPE_PDR_ID_APARTADO_DAILY_PRODUCTION");
	}
	
	
	/******************************************************************************************************************/
    //
	//activación de la gestión de tipos de comunicación
    //
	public static final boolean getOpeActivateManagementComunicationTypes() throws CenBusinessRuleException {
		boolean enabled = false;
		// Same rule as the multiformula flag: only "1" turns the feature on. Anything else turns
		// it off, and a null lookup result throws NullPointerException.
		if (getCteValue("OPE_activate_management_comunication_types").equals("1"))
			enabled=true;
		else
			enabled=false;

		return enabled;
	}	
	
	
	public static final String getSaggasConsumption() throws CenBusinessRuleException {
		return getCteValue("OPE_PDR_ID_APARTADO_CONSUMPTION");
	}

	public static final String getSaggasLevelTanks() throws CenBusinessRuleException {
		return getCteValue("OPE_PDR_ID_APARTADO_LEVEL_TANKS");
	}


	public static final String getSaggasOperationHours() throws CenBusinessRuleException {
		return getCteValue("OPE_PDR_ID_APARTADO_OPERATION_HOURS");
	}

	public static final String getSaggasConsumoElectrico() throws CenBusinessRuleException {
		return getCteValue("OPE_PDR_ID_APARTADO_CONSUMO_ELECTRICO");
	}	


	public static final String getSaggasDescApartCEDiaryMeasure() throws CenBusinessRuleException {
		return getCteValue("OPE_PDR_APART_CONSUMO_ELECT_DIARY_MEASURE");
	}	

	public static final String getSaggasDescApartCEMensualMeasure() throws CenBusinessRuleException {
		return getCteValue("OPE_PDR_APART_CONSUMO_ELECT_MENSUAL_MEASURE");
	}	

	public static final String getSaggasDescApartCEAnnualMeasure() throws CenBusinessRuleException {
		return getCteValue("OPE_PDR_APART_CONSUMO_ELECT_ANNUAL_MEASURE");
	}	
	public static final String getSaggasLoadedCisterns() throws CenBusinessRuleException {
		return getCteValue("OPE_PDR_ID_APARTADO_LOADED_CISTERNS");
	}

	public static final String getSaggasLoadCurve() throws CenBusinessRuleException {
		return getCteValue("OPE_PDR_ID_APARTADO_LOAD_CURVE");
	}


	public static final String getSaggasAuxLevelTanks() throws CenBusinessRuleException {
		return getCteValue("OPE_PDR_ID_APARTADO_AUX_LEVEL_TANKS");
	}


	public static final String getSaggasComments() throws CenBusinessRuleException {
		return getCteValue("OPE_PDR_ID_APARTADO_COMMENTS");
	}


	public static final String getSaggasInci() throws CenBusinessRuleException {
		return getCteValue("OPE_PDR_ID_APARTADO_INCI");
	}
	
	
	public static final String getXslPdrSaggas() throws CenBusinessRuleException {
		return getCteValue("OPE_XSL_PDR_SAGGAS");
	}
	public static final String getDegeStatusPrepared() throws CenBusinessRuleException {
		return getCteValue("OPE_dege_state_prepared");
	}
	/**
	 * The margin is returned as text and is not parsed here. A non-numeric value only fails where
	 * a caller converts it.
	 */
	public static final String getMarginOPRcte()  throws CenBusinessRuleException{
		return getCteValue("OPE_margin_OPR");
	}
	public static final String getMarginGRTNcte()  throws CenBusinessRuleException{
		return getCteValue("OPE_margin_GRTN");
	}
	
	//-----------------------------------------------------------------------------------//

	public static final String getIninadmTypeWarning() throws CenBusinessRuleException {
		return getCteValue("OPE_ininadm_type_warning");
	}
	

	public static final String getDegeHistoricStatusDeletion() throws CenBusinessRuleException {
		// This setting is returned as raw text rather than as a boolean, so its interpretation is
		// left to the caller.
		return getCteValue("OPE_activate_req_DEGE_status_deletion");
	}
	public static final String getXslPadiCC() throws CenBusinessRuleException {
		return getCteValue("OPE_XSL_PADICC");
	}
	public static final String getLogoPadiCCUFG() throws CenBusinessRuleException {
		return getCteValue("OPE_LOGO_PADICC_UFG");
	}

	public static final String getLogoPadiCCNGS() throws CenBusinessRuleException {
		return getCteValue("OPE_LOGO_PADICC_NGS");
	}
	
	public static final String getXslPadiCCPalos() throws CenBusinessRuleException {
		return getCteValue("OPE_XSL_PADICC_PALOS");
	}
	
	public static final String getXslPadiCCNGS() throws CenBusinessRuleException {
		return getCteValue("OPE_XSL_PADICC_NGS");
	}
	public static final String getXslPadiCCAceca() throws CenBusinessRuleException {
		return getCteValue("OPE_XSL_PADICC_ACECA");
	}
	public static final String getXslPadiCCSabon() throws CenBusinessRuleException {
		return getCteValue("OPE_XSL_PADICC_SABON");
	}
	//-----------------------------------------------------------------------



	public static final String getOPEAreaCiclos() throws CenBusinessRuleException {
		return getCteValue("OPE_area_ciclos");
	}
	
	public static final String getSaggasShip() throws CenBusinessRuleException {
		return getCteValue("OPE_PDR_ID_APARTADO_SHIP");
	}
	
	public static final String getSaggasGasQuality() throws CenBusinessRuleException {
		return getCteValue("OPE_PDR_ID_APARTADO_GAS_QUALITY");
	}
	
	
	// tipos de restricciones
	public static final long getRestTypeUP() throws CenBusinessRuleException {
		// Returned as a primitive long, while most other tipo_resto getters return Long and some
		// return String. Callers must compare with the matching type.
		return  Long.parseLong( getCteValue("OPE_tipo_resto_UP"));
	}


	public static final String getTermoArea() throws CenBusinessRuleException {
		return getCteValue("OPE_Termo_Area");
	}
	
	public static final String getHidroArea() throws CenBusinessRuleException {
		return getCteValue("OPE_Hidro_Area");
	}

	public static final String getAssetoModalityCom() throws CenBusinessRuleException {
		return getCteValue("OPE_Asseto_Modality_Com");
	}

	public static final String getAssetoModalityIso() throws CenBusinessRuleException {
		return getCteValue("OPE_Asseto_Modality_Iso");
	}

	public static final String getGroupTypeTG() throws CenBusinessRuleException {
		return getCteValue("OPE_Group_Type_Turbogas");
	}

	public static final String getGroupTypeTV() throws CenBusinessRuleException {
		return getCteValue("OPE_Group_Type_Vapor");
	}

	public static final String getLogoPdrSaggas() throws CenBusinessRuleException {
		return getCteValue("OPE_LOGO_PDR_SAGGAS");
	}	
	
	
	public static final int getGestTemporarySeparation() throws CenBusinessRuleException {
		// Parsed as an int, not a long. A value above 2147483647 or below -2147483648 throws
		// NumberFormatException even though a long getter would accept it.
		return (new Integer(getCteValue("OPE_gest_temporary_separation"))).intValue();

	}
	
	
	
	public static final String getDegeStatusRequested() throws CenBusinessRuleException {
		return getCteValue("OPE_dege_state_requested");
	}
	public static final String getDegeStatusFinished() throws CenBusinessRuleException {
		return getCteValue("OPE_dege_state_finished");
	}
	public static final String getDegeStatusPreparedCod() throws CenBusinessRuleException {
		return getCteValue("OPE_dege_state_prepared_cod");
	}
	public static final String getDegeStatusFinishedCod() throws CenBusinessRuleException {
		return getCteValue("OPE_dege_state_finished_cod");
	}
	public static final String getDegeStatusRequestedCod() throws CenBusinessRuleException {
		return getCteValue("OPE_dege_state_requested_cod");
	}
		
	
	/**
	 * Identificador del tipo resto de Potencia Máxima 
	 * @return  Tipo resto de "POT_MAXIMA"
	 */
	public static final String getTipoRestoPotMaxima() throws CenBusinessRuleException {
		// This tipo_resto is returned as raw text, unlike the numeric tipo_resto getters above. A
		// caller comparing it with a Long identifier must convert it first.
		return  getCteValue("OPE_tipo_resto_POT_MAXIMA");
	} 
	
	public static final String getDdTipoRestoPotBruta() throws CenBusinessRuleException {
		return getCteValue("OPE_DD_tipo_resto_POT_BRUTA");
	}
	
	public static final String getDdTipoRestoPotNeta() throws CenBusinessRuleException {
		return getCteValue("OPE_DD_tipo_resto_POT_NETA");
	}
	
	public static final String getSeGePrefijoColumna() throws CenBusinessRuleException {
		return getCteValue("OPE_SEGE_PREFIJO_COLUMNA");
	}
	
	public static final String getSeGeEnergyCode() throws CenBusinessRuleException {
		return getCteValue("OPE_SEGE_ENERGY_CODE");
	}
	
	public static final String getSeGePriceCode() throws CenBusinessRuleException {
		return getCteValue("OPE_SEGE_PRICE_CODE");
	}
	
	public static final String getSeGeEmptyValue() throws CenBusinessRuleException {
		return getCteValue("OPE_SEGE_EMPTY_VALUE");
	}
	
	public static final int getSeGeColStartPrice() throws CenBusinessRuleException {
		// A column position parsed as an int. It has the same overflow and format rules as the
		// other int getters. No range or ordering is checked against the energy start column.
		return (new Integer(getCteValue("OPE_SEGE_NUM_COL_START_PRICE"))).intValue();
	}
	
	public static final int getSeGeColStartEnergy() throws CenBusinessRuleException {
		// Parsed independently of the price start column. Nothing here stops both constants from
		// naming the same column.
		return (new Integer(getCteValue("OPE_SEGE_NUM_COL_START_ENERGY"))).intValue();
	}
	
	public static final String getTipoRestoPotMinima() throws CenBusinessRuleException {
		return getCteValue("OPE_tipo_resto_POT_MINIMA");
	}
	
	public static final String getTipoRestoSemibanda() throws CenBusinessRuleException {
		return getCteValue("OPE_tipo_resto_SEMIBANDA");
	}
	
	public static final String getTipoRestoGradUp() throws CenBusinessRuleException {
		return getCteValue("OPE_tipo_resto_GRAD_UP");
	}
	
	public static final String getTipoRestoGradDown() throws CenBusinessRuleException {
		return getCteValue("OPE_tipo_resto_GRAD_DOWN");
	}
	
	public static final String getTipoRestoTArranque() throws CenBusinessRuleException {
		return getCteValue("OPE_tipo_resto_TARRANQUE");
	}
	
	public static final String getTipoRestoTParada() throws CenBusinessRuleException {
		return getCteValue("OPE_tipo_resto_TPARADA");
	}
	
	public static final String getCodModule() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_TIPO_ELEMENTO_MODULO");
	}
	
	public static final String getCodIndispPropostaStatus() throws CenBusinessRuleException {
		return getCteValue("OPE_estado_indisp_proposta");
	}
	
	public static final String getCodIndispRichiestaStatus() throws CenBusinessRuleException {
		return getCteValue("OPE_estado_indisp_richiesta");
	}
	
	public static final String getCodIndispLettaStatus() throws CenBusinessRuleException {
		return getCteValue("OPE_estado_indisp_letta");
	}



}
