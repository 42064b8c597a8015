package com.cydenex.ocen.operacion.domain;
import com.cydenex.ocen.util.CenBusinessRuleException;

// Static accessors that read operation settings by key and convert them to strings,
// booleans, numbers and related types.
public final class CenOpeShared {

	/**
	 * Each accessor looks its key up through getCteValue on every call. This class keeps no cached
	 * copy, so a call sees a changed setting as far as getCteValue reflects it.
	 */
	public static String getCodDocumPiePagPtccUnif() throws CenBusinessRuleException {
		return getCteValue("OPE_cod_docum_pie_pag_ptcc_unif");		
	}

	public static boolean getSegregacionNGSActiva() throws CenBusinessRuleException {
		// new Boolean(String) gives true only for "true" in any letter case, such as "TRUE" or
		// "True". Values like "1", "yes", " true" with a leading space, or null all give false, so
		// a missing or mistyped flag reads as off without any error.
		return (new Boolean(getCteValue("OPE_SEGREGACION_NGS_ACTIVA"))).booleanValue();				
	}		
	
	public static long getNodeNGS() throws CenBusinessRuleException {
		// new Long(String) accepts only a plain decimal integer, such as "322" or "-7". Inputs
		// like "", null, "7.0" or " 7" throw NumberFormatException, which is unchecked and is not
		// wrapped in the declared CenBusinessRuleException.
		return (new Long(getCteValue("OPE_GFSGM_322_node_CCC_NGS"))).longValue();				
	}		
	
	public static String getEsiosPriorityFile() throws CenBusinessRuleException {
		return getCteValue("OPE_esios_priority_file");		
	}
	
	public static long getIdTipoRestoCalcPotIndispPi() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_id_tipo_resto_calc_pot_indisp_pi"))).longValue();
	}
	
	public static String getUrlWsM4Plants() throws CenBusinessRuleException {
		return getCteValue("OPE_dege_url_ws_m4plants");
	}
	
	public static String getContentWsM4Plants() throws CenBusinessRuleException {
		// The key is spelled "mp4plants", unlike the "m4plants" in the URL key above. Each key is
		// looked up with its exact spelling.
		return getCteValue("OPE_dege_charset_content_ws_mp4plants");
	}

	public static boolean getMultiAreaUsuario() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_multi_area_usuario"))).booleanValue();
	}
	
	public static boolean getOpeActHistoricoEnvioIndisp() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_act_historico_envio_indisp"))).booleanValue();
	}
	
	public static int getOpePetrDiasAmpliacion() throws CenBusinessRuleException {
		// new Integer(String) parses the same way but within int range. "2147483647" is the
		// largest value accepted; "3000000000" throws NumberFormatException instead of wrapping
		// around.
		return (new Integer(getCteValue("OPE_petr_dias_ampliacion"))).intValue();
	}
	
	public static boolean getOpeActEntityCodeFormatoMeses() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_act_Entity_code_formato_meses"))).booleanValue();
	}
	
	public static String getIngeLiteralAsocInin() throws CenBusinessRuleException {
		return getCteValue("OPE_INGE_literal_asoc_ININ");
	}
	
	public static boolean getOpePtccActSinMan() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_ptcc_act_sin_man"))).booleanValue();
	}
	
	public static boolean getOpeActivateNewColumnsCtGi() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_activate_new_columns_CT_GI"))).booleanValue();
	}
	
	public static boolean getOpeRelaConfEstadosTipoApunte() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_RELA_CONF_ESTADOS_TIPO_APUNTE"))).booleanValue();
	}
	
	public static String getOpeCodDocumLogoPetrobras() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_DOCUM_LOGO_PETROBRAS");
	}
	
	/**
	 * Devuelve el número de caracteres máximo de un nombre OT para una indisponibilidad
	 */
	public static String getOpeIndispCarNumCaracteresNombreOT() throws CenBusinessRuleException {
		// The value is returned as unparsed text even though it holds a character count. Callers
		// convert it and must cope with text that is not a number.
		return getCteValue("OPE_INDISP_CARACT_NUM_CARACTERES_NOMBRE_OT");
	}
	
	/**
	 * Devuelve el número de caracteres máximo de las observaciones asociadas a una OT
	 */
	public static String getOpeIndispCarNumCaracteresObservOT() throws CenBusinessRuleException {
		// The value is returned as text even though it holds a character count, so parsing is left
		// to the caller.
		return getCteValue("OPE_INDISP_CARACT_NUM_CARACTERES_OBSERV_OT");
	}
	
	/**
	 * Devuelve si es limitación automatica
	 */
	public static boolean getAplicaProcesoLimitAutom() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_rnv_aplica_proceso_limit_autom"))).booleanValue();
	}
	
	/**
	 * Devuelve el id del solicitador de la limitación automática
	 */
	public static long getProcLimitAutoIdSolicitante() throws CenBusinessRuleException {
		// The value must be a plain integer within long range. An empty setting throws
		// NumberFormatException instead of returning a default.
		return (new Long(getCteValue("OPE_PROC_LIMIT_AUTO_ID_SOLICITANTE"))).longValue();
	}
	
	/**
	 * Devuelve el Literal de la limitación automática
	 */
	public static String getOpeProcLimitAutoLimitAuto() throws CenBusinessRuleException {
		return getCteValue("OPE_PROC_LIMIT_AUTO_LITERAL_LIMIT_AUTOMATICA");
	}
	
	public static String getOpeProcLimitReposicionPorDefecto() throws CenBusinessRuleException {
		return getCteValue("OPE_PROC_LIMIT_REPOSICION_POR_DEFECTO");
	}
	
	public static String getOpeProcLimitMotivoPorDefecto() throws CenBusinessRuleException {
		return getCteValue("OPE_PROC_LIMIT_MOTIVO_POR_DEFECTO");
	}
	
	public static String getOpeProcLimitOrigenPorDefecto() throws CenBusinessRuleException {
		return getCteValue("OPE_PROC_LIMIT_ORIGEN_POR_DEFECTO");
	}

	/**
	 * Devuelve el id del elemeto raiz del arbol virtual.
	 */
	public static long getIdElemRaizArbolVirtual() throws CenBusinessRuleException {
		// The value is parsed as a long with no fallback. A missing or non-numeric value throws
		// instead of pointing at some default root.
		return (new Long(getCteValue("OPE_ID_ELEM_RAIZ_ARBOL_VIRTUAL"))).longValue();
	}

	public static String getTipoEvento() throws CenBusinessRuleException {
		return getCteValue("OPE_Tipo_Evento");		
	}
	
	public static String getTipoActividad() throws CenBusinessRuleException {
		return getCteValue("OPE_Tipo_Actividad");		
	}
	
	public static boolean getRelaPopUpBorradoLogico() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_RELA_POP_UP_BORRADO_LOGICO"))).booleanValue(); 
	}
	
	public static String getCodTipoIndispCasoDefault() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_TIPO_INDISP_CASO_DEFAULT");		
	}

	public static boolean getAplicaCaso3ScadaCaract() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_APLICA_CASO_3_SCADA_CARACT"))).booleanValue();
	}

	public static String getEstadosLimitaciones() throws CenBusinessRuleException {
		return getCteValue("OPE_LIMITACIONES_ESTADOS");		
	}
	
	public static String getEstadosDescargos() throws CenBusinessRuleException {
		return getCteValue("OPE_DESCARGOS_ESTADOS");		
	}
	
	public static long getCaractOffsetTimeAero() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_CARACT_OFFSET_TIME_AERO"))).longValue();		
	}
	
	public static long getCaractResetTimeAero() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_CARACT_RESET_TIME_AERO"))).longValue();		
	}
	
	public static String getCaractShortTimeType() throws CenBusinessRuleException {
		return getCteValue("OPE_CARACT_SHORT_TIME_TYPE");		
	}
	
	public static boolean getOpeRelaSaltoLinea() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_RELA_SALTO_LINEA"))).booleanValue();
	}
	
	public static String getOpeLiteralGuion() throws CenBusinessRuleException {
		return getCteValue("OPE_LITERAL_GUION");
	}

	public static String getOpeLiteralREE() throws CenBusinessRuleException {
		return getCteValue("OPE_LITERAL_REE");
	}
	
	public static String getOpeSubtypeCaractCaseDefault() throws CenBusinessRuleException {
		return getCteValue("OPE_SUBTYPE_CARACT_CASE_DEFAULT");
	}
	
	public static boolean getOpeAlarPiActCheckXml() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_ALAR_PI_ACT_CHECK_XML"))).booleanValue();
	}
	
	public static boolean getOpeTabIndispIae() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_TAB_INDISP_IAE"))).booleanValue();
	}

	public static boolean getOpeRelaActFilterFecHorApunte() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_rela_act_filter_fec_hor_apunte"))).booleanValue();
	}
	
	public static boolean getOpeRunGenLimit() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_RUN_GEN_LIMITACIONES")).booleanValue();
	}
	
	public static boolean getOpeRunAsociaIndisp() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_RUN_ASOCIA_INDISP")).booleanValue();
	}

	public static boolean getOpeRunAsociaEnergiasIndisp() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_RUN_ASOCIA_ENERGIAS_INDISP")).booleanValue();
	}

	public static boolean getOpeRunIneficiencias() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_RUN_INEFICIENCIAS")).booleanValue();
	}

	public static boolean getOpeRunAsociaOts() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_RUN_ASOCIA_OTS")).booleanValue();
	}
	
	public static boolean getOpeRunAsociaAutoLimit() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_RUN_ASOCIA_AUTO_LIMIT")).booleanValue();
	}
	
	public static boolean getOpeRunAsociaAutoDesc() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_RUN_ASOCIA_AUTO_DESC")).booleanValue();
	}
	
	public static boolean getOpeRunBatchCaract() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_RUN_BATCH_CARACTERIZACION")).booleanValue();
	}

	public static boolean getOpeRunAgrupIndispDescCaract() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_RUN_AGRUP_INDISP_DESC_CARACT")).booleanValue();
	}

	public static boolean getOpeActivaPresupVistaPestanas() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_activa_presup_vista_pestanas")).booleanValue();
	}
	
	public static long getOpeTimeoutWsPI() throws CenBusinessRuleException {
		// The timeout is parsed as a long exactly as stored. This method applies no unit
		// conversion or minimum.
		return (new Long(getCteValue("OPE_RNV_TIMEOUT_WS_PI"))).longValue();
	}
	
	public static boolean getOpeActivateNumDecPotIngeDege() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_ACTIVATE_NUM_DEC_POT_INGE_DEGE"))).booleanValue();
	}
	
//	si OPE_ACTIVATE_NUM_DEC_POT_INGE_DEGE, para decimales potencia INGE DEGE
	public static long getOpeNumDecPotIngeDege() throws CenBusinessRuleException {
		// This reads OPE_RELA_NUM_DEC_POT_INGE_DEGE, a different key from the activation flag read
		// by getOpeActivateNumDecPotIngeDege. This method does not check that flag, so it parses
		// the value whether the flag is on or not.
		return (new Long(getCteValue("OPE_RELA_NUM_DEC_POT_INGE_DEGE"))).longValue();
	}
	
	public static String getOpeTipoDatoLinkElementos() throws CenBusinessRuleException {
		return getCteValue("OPE_tipo_dato_link_elementos");
	}
	
	public static int getProcessInefMaxValues() throws CenBusinessRuleException {
		// The value is parsed as an int with no bound check here, so zero or a negative number
		// passes through to callers unchanged.
		return (new Integer(getCteValue("OPE_process_inef_max_values"))).intValue();
	}
	
	public static String getOpeTipoDatoPerfil() throws CenBusinessRuleException {
		return getCteValue("OPE_tipo_dato_perfil");
	}
	
	public static long getOpePetrAccType() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_PETR_ACC_TYPE"))).longValue();
	}

	public static long getOpePtccDescTipEstadoActivo() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_PTCC_DESC_TIP_ESTADO_ACTIVO"))).longValue();		
	}
	
	/**
	 * The value is returned as text even though it holds a number of days, so converting it is up
	 * to the caller.
	 */
	public static String getOpeLogProcessDataMaxDays() throws CenBusinessRuleException {
		return getCteValue("OPE_LOG_PROCESS_DATA_MAX_DAYS");
	}
	
	public static String getOpeLiteralTarjPeligroCodPlant() throws CenBusinessRuleException {
		return getCteValue("OPE_literal_tarj_peligro_COD_PLANT");		
	}
	
	public static String getCodTipoIndispCaso10() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_TIPO_INDISP_CASO_10");		
	}
	
	public static String getCodSubTipoIndispCaso10() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_SUBTIPO_INDISP_CASO_10");		
	}
	
	public static boolean getOpeActResponsableDeges() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_activate_responsable_deges")).booleanValue();
	}

	public static Boolean getOpeIninActHistReapertura() throws CenBusinessRuleException {
		// booleanValue() yields a primitive that is boxed again on return, so this Boolean is
		// never null. A missing value, or any value other than "true", comes back as
		// Boolean.FALSE.
		return (new Boolean(getCteValue("OPE_ININ_ACT_HIST_REAPERTURA"))).booleanValue();
	}

	public static String getOpeStatesDelisDuplicateVal() throws CenBusinessRuleException {
		return getCteValue("OPE_STATES_DELIS_DUPLICATE_VAL");
	}
	
	public static boolean getOpeCheckExistsApunte() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_check_exists_apunte"))).booleanValue();
	}
	
	public static long getOpeNumMaxReaperturas() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_ININ_NUM_MAX_REAPERTURAS"))).longValue();
	}
	
	public static Boolean getOpeIninMaxPower() throws CenBusinessRuleException {
		// The primitive is boxed again on return, so the result is never null. Any value other
		// than "true" in some letter case gives Boolean.FALSE.
		return (new Boolean(getCteValue("OPE_ININ_MAX_POWER"))).booleanValue();
	}

	public static String getCodMotivoIndispOpeRee() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_MOTIVO_INDISP_OPERAC_REE");
	}

	public static String getCodMotivoIndispMantPrevRee() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_MOTIVO_INDISP_MANT_PREV_REE");
	}

	public static boolean getOpeRelaSeveralBooks() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_RELA_SEVERAL_BOOKS"))).booleanValue();
	}

	public static String getOpeCodTipGenEvActMixto() throws CenBusinessRuleException {
		// The method name and the key differ: this reads
		// OPE_COD_TIP_GENE_EV_ACT_FORMULADOR_VALOR_2. Search by key, not by method name, when
		// tracing where the setting is used.
		return getCteValue("OPE_COD_TIP_GENE_EV_ACT_FORMULADOR_VALOR_2");
	}

	public static boolean getOpeRelaEvCierreGeneraEnviaInforme() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_RELA_EV_CIERRE_GENERA_ENVIA_INFORME"))).booleanValue();
	}

	public static String getOpeCodInterfaseOpeManDataBook() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_INTERFASE_OPE_MAN_DATA_BOOK");
	}
	
	public static boolean getOpeRelaActUgColumn() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_rela_act_ug_column")).booleanValue();
	}
	
	public static long getOpeCodCaractNombreCorto() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_cod_caract_nombre_corto"))).longValue();
	}
	
	public static boolean getOpeActivarTiposPtcc() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_Activar_Tipos_PTCC"))).booleanValue();
	}
	
	public static boolean getOpeLiteralAutorElectr() throws CenBusinessRuleException {
		// The key's value is parsed as a boolean, not returned as text, so only "true" in some
		// letter case gives true.
		return (new Boolean(getCteValue("OPE_PTCC_LITERAL_AUTORIZAC_DIRECTA"))).booleanValue();
	}
	
	public static boolean getOpeRelaActNombreCortoInstalacion() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_rela_act_nombre_corto_instalacion")).booleanValue();
	}
	
	public static boolean getOpeDeliActivarPestañaReposicion() throws CenBusinessRuleException {
		// The key contains "Ñ", so the string passed to getCteValue depends on the source file
		// being compiled with the encoding it was saved in. Changing the file encoding changes the
		// key.
		return (new Boolean(getCteValue("OPE_DELI_ACTIVAR_PESTAÑA_REPOSICION"))).booleanValue();
	}
	
	public static long getCodClaveMedPrecioEnerg() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_COD_CLAVE_MED_PRECIO_ENERGIA"))).longValue();
	}

	public static boolean getOpeDaemonValidateEnum() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_DAEMON_VALIDATE_ENUM")).booleanValue();		
	}

	public static String getOpeUrlWOStatusMaximo() throws CenBusinessRuleException {
		return getCteValue("OPE_url_wostatus_maximo");		
	}

	public static long getWpPtaType() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_WP_PTA_type")).longValue();
	}

	public static String getWpCodUserMaximo() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_USER_MAXIMO");			
	}	

	public static String getInterfManWoMaximo() throws CenBusinessRuleException {
		return getCteValue("OPE_INTERF_MAN_OT_MAXIMO");			
	}	

	public static String getPtccChangeStateIntPend() throws CenBusinessRuleException {
		// These four keys start with CENOPE_ rather than OPE_. The full key, prefix included, is
		// what gets looked up.
		return getCteValue("CENOPE_PTCC_CHANGE_STATE_INT_PEND");
	}

	public static String getPtccChangeStateIntInProgress() throws CenBusinessRuleException {
		return getCteValue("CENOPE_PTCC_CHANGE_STATE_INT_IN_PROGRESS");
	}

	public static String getPtccChangeStateIntOk() throws CenBusinessRuleException {
		return getCteValue("CENOPE_PTCC_CHANGE_STATE_OK");
	}

	public static String getPtccChangeStateIntKo() throws CenBusinessRuleException {
		return getCteValue("CENOPE_PTCC_CHANGE_STATE_KO");
	}
	
	public static String getOpeStringSiteId() throws CenBusinessRuleException {
		return getCteValue("OPE_string_site_id");			
	}	
	
	public static long getBatchChangeStatusMaximoMailGroup() throws CenBusinessRuleException {
		// This key starts with BATCH_ and has no OPE_ prefix. The value must be a plain integer
		// within long range.
		return new Long(getCteValue("BATCH_CHNG_ST_MAX_MAIL_GROUP")).longValue();		
	}

	public static boolean getOpeActCambEstPropuestaPPODege() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_act_camb_est_PropuestaPPO_DEGE")).booleanValue();		
	}
	
	public static int getOpeNumDiasCambioEstadoPropuestaPPODege() throws CenBusinessRuleException {
		// The value is parsed as an int, so a day count such as "30" is read as 30, and a value
		// above int range throws.
		return new Integer(getCteValue("OPE_NumDiasCambioEstadoPropuestaPPO_DEGE")).intValue();		
	}
	
	public static long getOpeDegeStateRequestedPPO() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_dege_state_requested_ppo"))).longValue();		
	}

	public static boolean getOpeActCambEstAutBorradorDege() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_act_camb_est_aut_Borrador_DEGE")).booleanValue();		
	}
	
	public static long getOpeDegeStateReviewed() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_dege_state_reviewed"))).longValue();		
	}
	
	public static boolean getOpeActCheckConsumeCmb() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_act_check_consumes_cmb")).booleanValue();		
	}	
	
	public static long getDecimalsPadiConsumos() throws CenBusinessRuleException {
		// The value is parsed as a long even though it holds a number of decimals, so "2" reads as
		// 2 and "2.0" throws.
		return new Long(getCteValue("OPE_decimals_padi_consumos")).longValue();
	}	

	public static boolean getZonaHorariaPlantillaCasEnergia() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_zona_horaria_Plantilla_CasEnergia")).booleanValue();		
	}
	
	public static long getOpeCodCaracteristicaCasacionEnerg() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_COD_CARACTERISTICA_CASACION_ENERG"))).longValue();
	}
	
	public static String getProcessAlaIndispLineaType() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_TIPO_INSTALACION_LINEA");		
	}

        public  static String getOpeCodTipoIndispCaso11() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_TIPO_INDISP_CASO_11");		
	}
        public  static String getOpeCodTipoIndispCaso11Default() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_TIPO_INDISP_CASO_11_DEFAULT");		
	}
        public  static String getOpeCodSubTipoIndispCaso11() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_SUBTIPO_INDISP_CASO_11");		
	}
	
	public  static boolean getActNameEvPlantilla() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_act_name_ev_plantilla")).booleanValue();		
	}

	public  static boolean getLiteralTarjPeligroActivarCodPlantillaEd3() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_literal_tarj_peligro_activar_COD_PLANTILLA_ED3")).booleanValue();		
	}

	public  static String getOpeLiteralTarjPeligroCodPlantEd3() throws CenBusinessRuleException {
		return getCteValue("OPE_literal_tarj_peligro_COD_PLANT_ED3");		
	}
	
	public  static String getOpeLiteralNumeroBuzon() throws CenBusinessRuleException {
		return getCteValue("OPE_literal_N_BUZON");		
	}	
	
	public  static String getOpePtDateChangePt() throws CenBusinessRuleException {
		// The value is returned as raw text, and any date format in it is for the caller to parse.
		return getCteValue("OPE_PT_DATE_CHANGE_PT");		
	}	

	public static long getOpeDegeStateLeida() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_dege_state_leida"))).longValue();		
	}
	
	
	public static long getOpeNumDiasChangeDegeAnaSMTProPPO() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_NumDiasChangeDegeAnaSMTProPPO"))).longValue();		
	}
	
	public static String getOpeApplyDateChangePadi() throws CenBusinessRuleException {
		// The value is returned as raw text, and any date format in it is for the caller to parse.
		return getCteValue("OPE_APPLY_DATE_CHANGE_PADI");			
	}	
	

	public static String getOpeServidorControlTensiones() throws CenBusinessRuleException {
		return getCteValue("OPE_Servidor_Control_Tensiones");			
	}

	public static boolean getOpeDeleteBackupControlTensiones() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_delete_backup_control_tensiones")).booleanValue();		
	}	
	
	public static boolean getOpeAplicaEjecutorExt() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_APLICA_EJECUTOR_EXT")).booleanValue();
	}

	public static String getOpeCoesLiteralFijoCod() throws CenBusinessRuleException {
		return getCteValue("OPE_coes_literal_fijo_cod");			
	}	
	
	public static long getOpeCoesEstadoCancelando() throws CenBusinessRuleException {
		// The method name and the key differ: this reads OPE_estado_coe_cancelado, and the result
		// is parsed as a long.
		return (new Long(getCteValue("OPE_estado_coe_cancelado"))).longValue();		
	}	

	public static String getOpeRelaCodTipoApunteCoes() throws CenBusinessRuleException {
		return getCteValue("OPE_rela_cod_tipo_apunte_coes");			
	}	
	
	public static String getOpeCodInterfaceGetOtsByIdNum() throws CenBusinessRuleException {
		return getCteValue("OPE_cod_interface_get_ots_by_id_num");
	}

	public static String getOpeTipoApunteOt() throws CenBusinessRuleException {
		return getCteValue("OPE_tipo_apunte_OT");
	}

	public static boolean getOpeIndispReeSendNew() throws CenBusinessRuleException {
		return new Boolean(getCteValue("OPE_INDISP_REE_SEND_NEW")).booleanValue();
	}

	public static String getOpeUrlIndispReeNew() throws CenBusinessRuleException {
		return getCteValue("OPE_URL_INDISP_REE_NEW");
	}

	public static int getMonthsAlarmOpenRnvProcess() throws CenBusinessRuleException {
		return new Integer(getCteValue("OPE_months_alarm_open_rnv_process")).intValue();
	}
	
	public static int getConTensIntentosObtenerFichero() throws CenBusinessRuleException {
		// This key is written in camel case with no OPE_ prefix. The value must fit in an int; for
		// example "3" means three.
		return new Integer(getCteValue("CenOpeConTensIntentosObtenerFichero")).intValue();
	}
	
}
