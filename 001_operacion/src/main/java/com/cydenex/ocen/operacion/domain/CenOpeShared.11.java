package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.util.CenBusinessRuleException;
import isf.util.log.Log;

/**
 * Each getter reads one named constant through getCteValue and only converts the text. No field is
 * kept, so every call does a fresh lookup and picks up whatever value is current.
 */
public final class CenOpeShared {

	/**
	 * new Long(String) uses the same rules as Long.parseLong. Text that is not a plain decimal
	 * integer, or a null value, throws NumberFormatException, which is unchecked and is not
	 * wrapped in CenBusinessRuleException.
	 */
	public final static Long getIdTipoRestoMaxPortataDeriv() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_TIPO_RESTO_MAX_PORTATA_DERIV"));
	}

	public final static Long getIdSecElemProdGeo() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_ID_SEC_ELEM_PROD_GEO"));
	}

	public final static Long getIdSecElemAdbGeo() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_ID_SEC_ELEM_Adb_GEO"));
	}

	public final static String getTypeAreaGeotermica() throws CenBusinessRuleException {
		return getCteValue("OPE_TYPE_AREA_GEOTERMICA");
	}
	
	public final static String getDegeStatusRejectedWA() throws CenBusinessRuleException {
		return getCteValue("OPE_dege_state_RejectedWA");
	}

	public final static String getPeriodicityMonthly() throws CenBusinessRuleException {
		return getCteValue("OPE_periodicity_monthly");
	}

	public final static String getPeriodicityDaily() throws CenBusinessRuleException {
		return getCteValue("OPE_periodicity_daily");
	}

	public final static Long getOpeDegeStateIncidencia() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_dege_state_INCIDENCIA"));
	}

	public final static String getOpeCodigoIndisponibilidadAnulada() throws CenBusinessRuleException {
		return getCteValue("OPE_CODIGO_INDISPONIBILIDAD_ANULADA");
	}

	public final static Long getOpeLevelNodes() throws CenBusinessRuleException{
		return new Long(getCteValue("OPE_LEVEL_NODES"));
	}

	/**
	 * The value is returned exactly as looked up. The local variable adds no conversion.
	 */
	public final static String getOpePadiSabonStationCode() throws CenBusinessRuleException{
		String cte = getCteValue("OPE_PADI_sabon_station_code");
		return cte;
	}

	public final static String getOpePadiSabonGroupICode() throws CenBusinessRuleException{
		String cte = getCteValue("OPE_PADI_sabon_group_I");
		return cte;
	}

	public final static String getOpeYes() throws CenBusinessRuleException{
		String cte = getCteValue("OPE_yes");
		return cte;
	}

	public final static String getOpeNo() throws CenBusinessRuleException{
		String cte = getCteValue("OPE_no");
		return cte;
	}

	public final static String getOpePadiSabonGroupIICode() throws CenBusinessRuleException{
		String cte = getCteValue("OPE_PADI_sabon_group_II");
		return cte;
	}

	public final static String getOpePadiSabonGroupIIICode() throws CenBusinessRuleException{
		String cte = getCteValue("OPE_PADI_sabon_group_III");
		return cte;
	}

	public final static String getOpeDegeStateTerminado() throws CenBusinessRuleException{
		return getCteValue("OPE_dege_state_TERMINADO");
	}
    
    public final static String getTypeAreaProduzione() throws CenBusinessRuleException{
        return getCteValue("OPE_TYPE_AREA_PRODUZIONE");
    }
    
    public final static String getOpePtccSinTipoAsociado() throws CenBusinessRuleException{
        return getCteValue("OPE_PTCC_SIN_TIPO_ASOCIADO");
    }

    /**
     * The mask is returned as text. Parsing or applying it is up to the caller.
     */
    public final static String getOpePadiIntegerFormatMask() throws CenBusinessRuleException{
		return getCteValue("OPE_padi_integer_format_mask");
    }

    public final static String getOpePadiDecimalFormatMask() throws CenBusinessRuleException{
		return getCteValue("OPE_padi_decimal_format_mask");
    }

    /**
     * The separator is returned as a String, not a char. Its length is not checked here.
     */
    public final static String getOpePadiDecimalSeparatorChar() throws CenBusinessRuleException{
		return getCteValue("OPE_padi_decimal_separator_char");
    }

    public final static String getOpePadiGroupSeparatorChar() throws CenBusinessRuleException{
		return getCteValue("OPE_padi_group_separator_char");
    }
    
    /**
     * Long.parseLong does not trim and accepts no decimals: "12" gives 12 and "-3" gives -3, but "
     * 12" or "12.0" throws NumberFormatException. The result is a primitive, unlike the getters
     * above that return Long.
     */
    public final static long getDegeStateDraft() throws CenBusinessRuleException{
    	return Long.parseLong(getCteValue("OPE_dege_state_DRAFT"));
    }
    
    public final static long getDegeStateAnalisisSMT() throws CenBusinessRuleException{
    	return Long.parseLong(getCteValue("OPE_dege_state_ANALISIS_SMT"));
    }
    
    public final static long getDegeStateAprobadaSMT() throws CenBusinessRuleException{
    	return Long.parseLong(getCteValue("OPE_dege_state_APROBADA_SMT"));
    }
    
    public final static long getDegeStatePropuestaCOE() throws CenBusinessRuleException{
    	return Long.parseLong(getCteValue("OPE_dege_state_PROPUESTA_COE"));
    }
    
    public final static long getDegeStateAnalisisCOE() throws CenBusinessRuleException{
    	return Long.parseLong(getCteValue("OPE_dege_state_ANALISIS_COE"));
    }
    
    public final static long getDegeStateFinalizada() throws CenBusinessRuleException{
    	return Long.parseLong(getCteValue("OPE_dege_state_FINALIZADA"));
    }
    
    public final static String getDegeCommentChangeStateBatch() throws CenBusinessRuleException{
    	return getCteValue("OPE_dege_default_coment_change_state_batch");
    }
    
    public final static String getOpeEnergyProductedImmessa() throws CenBusinessRuleException{
    	return getCteValue("OPE_energy_producted_immessa");
    }
    
    public final static String getOpeEnergyProductedPrelevata() throws CenBusinessRuleException{
    	return getCteValue("OPE_energy_producted_prelevata");
    }
    
    public final static String getOpeEnergyProductedSbilanciamento() throws CenBusinessRuleException{
    	return getCteValue("OPE_energy_producted_sbilanciamento");
    }
    
    public final static String getOpeEnergyProductedCausa() throws CenBusinessRuleException{
    	return getCteValue("OPE_energy_producted_causa");
    }
    
    /**
     * new Boolean(String) is true only for "true" in any letter case. "TRUE" gives true, while
     * "yes", "1", "si" or null give false. So a mistyped value quietly disables the option instead
     * of failing.
     */
    public final static boolean getActivarGestionTurnosNivelCentral()throws CenBusinessRuleException{
    	return new Boolean(getCteValue("OPE_ACTIVAR_GESTION_TURNOS_NIVEL_CENTRAL"));
    }
    
    public final static boolean getActivarGestionTurnosFecActualLibReg()throws CenBusinessRuleException{
    	return new Boolean(getCteValue("OPE_ACTIVAR_GESTION_TURNOS_FEC_ACTUAL_LIB_REG"));
    }
    
    /**
     * This is the only group of getters that does not let a lookup failure reach the caller. A
     * CenBusinessRuleException from the lookup is swallowed and the shared default from
     * CenBdiShared is returned instead. Any other exception still propagates.
     */
    public static String getWorkManagerBatchDefault()throws CenBusinessRuleException{
    	// Both branches assign before the return, so this empty string is only a placeholder.
    	String strWorkManager = "";
    	try{
    		strWorkManager = getCteValue("OPE_WORKMANAGER_BATCH_DEFAULT");
    	}catch(CenBusinessRuleException o_ex){
    		// The stack trace and trace message are the only record of the fallback. The caller
    		// gets a normal-looking value and cannot tell it came from the default.
    		o_ex.printStackTrace();
    		Log.getInstance().trace("No existe valor para la constante OPE_WORKMANAGER_BATCH_DEFAULT. Se tomará el WorkManager por defecto.");
    		strWorkManager = CenBdiShared.getWorkManagerDefault();
    	}
    	return strWorkManager;
    }
    /**
     * Same fallback as getWorkManagerBatchDefault, for the OPENLINK batch key.
     */
    public static String getWorkManagerBatchDefaultServOPENLINK()throws CenBusinessRuleException{
    	String strWorkManager = "";
    	try{
	    	strWorkManager = getCteValue("OPE_WORKMANAGER_BATCH_DEFAULT_SERV_OPENLINK");
		}catch(CenBusinessRuleException o_ex){
			o_ex.printStackTrace();
			Log.getInstance().trace("No existe valor para la constante OPE_WORKMANAGER_BATCH_DEFAULT_SERV_OPENLINK. Se tomará el WorkManager por defecto.");
			strWorkManager = CenBdiShared.getWorkManagerDefault();
		}
    	return strWorkManager;
    }
    
    /**
     * Same fallback as getWorkManagerBatchDefault, for the mail file sending key.
     */
    public static String getWorkManagerFicheroEnvMAIL() throws CenBusinessRuleException{
    	String strWorkManager = "";
    	try{
    		strWorkManager = getCteValue("OPE_WORKMANAGER_FICHERO_ENV_MAIL");
    	}catch(CenBusinessRuleException o_ex){
    		o_ex.printStackTrace();
    		Log.getInstance().trace("No existe valor para la constante OPE_WORKMANAGER_FICHERO_ENV_MAIL. Se tomará el WorkManager por defecto.");
    		strWorkManager = CenBdiShared.getWorkManagerDefault();
    	}
    	return strWorkManager;
    }
    
    /**
     * Same fallback as getWorkManagerBatchDefault, for the measurement insertion key.
     */
    public static String getWorkManagerMedicionesInsercion() throws CenBusinessRuleException{
    	String strWorkManager = "";
    	try{
    		strWorkManager = getCteValue("OPE_WORKMANAGER_MEDICIONES_INSERCION");
    	}catch(CenBusinessRuleException o_ex){
    		o_ex.printStackTrace();
    		Log.getInstance().trace("No existe valor para la constante OPE_WORKMANAGER_MEDICIONES_INSERCION. Se tomará el WorkManager por defecto.");
    		strWorkManager = CenBdiShared.getWorkManagerDefault();
    	}
    	return strWorkManager;
    }
    
    /**
     * Same fallback as getWorkManagerBatchDefault, for the PARTE key.
     */
    public static String getWorkManagerParteDefault() throws CenBusinessRuleException{
    	String strWorkManager = "";
    	try{
    		strWorkManager = getCteValue("OPE_WORKMANAGER_PARTE_DEFAULT");
    	}catch(CenBusinessRuleException o_ex){
    		o_ex.printStackTrace();
    		Log.getInstance().trace("No existe valor para la constante OPE_WORKMANAGER_PARTE_DEFAULT. Se tomará el WorkManager por defecto.");
    		strWorkManager = CenBdiShared.getWorkManagerDefault();
    	}
    	return strWorkManager;
    }
    
    /**
     * Same fallback as getWorkManagerBatchDefault, for the CEI key.
     */
    public static String getWorkManagerCEIDefault() throws CenBusinessRuleException{
    	String strWorkManager = "";
    	try{
    		strWorkManager = getCteValue("OPE_WORKMANAGER_CEI_DEFAULT");
    	}catch(CenBusinessRuleException o_ex){
    		o_ex.printStackTrace();
    		Log.getInstance().trace("No existe valor para la constante OPE_WORKMANAGER_CEI_DEFAULT. Se tomará el WorkManager por defecto.");
    		strWorkManager = CenBdiShared.getWorkManagerDefault();
    	}
    	return strWorkManager;
    }
    
    
    
    
    /**
     * Same conversion as the other boolean flags: only "true", ignoring case, enables it.
     */
    public final static boolean getActivarGestionTurnosOcupacionLibReg()throws CenBusinessRuleException{
    	return new Boolean(getCteValue("OPE_ACTIVAR_GESTION_TURNOS_OCUPACION_LIB_REG"));
    }
    
        /**
         * This boxes and then unboxes. The parse rules and the NumberFormatException on bad text
         * are those of Long.parseLong.
         */
        public final static long getAttrFicticio() throws CenBusinessRuleException{
    	return new Long(getCteValue("OPE_attr_ficticio")).longValue();
    }
    
    /**
     * Same conversion as getAttrFicticio. A non-numeric value throws NumberFormatException.
     */
    public static long getCodClaveParamPorCenUFG () throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_COD_CLAVE_PARAM_PORCEN_UFG")).longValue();

    }

    /**
     * The raw number is returned unchanged, and no date conversion happens here.
     */
    public static long getFechaPuestaMarcha () throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_FECHA_PUESTA_EN_MARCHA")).longValue();
    }

    public static long getIndiceGenArbolVirtual() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_INGE_ARBOL_VIRTUAL")).longValue();
    }
	/**
	 * The module ids from here to getIdComunModulosRPro all parse the same way. Each key must hold
	 * a plain integer.
	 */
	public static long getIdComunModulosRBil() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_ID_COMUN_MODULOS_RBIL")).longValue();
	}
	public static long getIdComunModulosRAnd() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_ID_COMUN_MODULOS_RAND")).longValue();
	}
	public static long getIdComunModulosRCon() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_ID_COMUN_MODULOS_RCON")).longValue();
	}
	public static long getIdComunModulosROre() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_ID_COMUN_MODULOS_RORE")).longValue();
	}
	public static long getIdComunModulosRAvv() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_ID_COMUN_MODULOS_RAVV")).longValue();
	}
	public static long getIdComunModulosRVel() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_ID_COMUN_MODULOS_RVEL")).longValue();
	}

	public static long getIdComunModulosRDat() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_ID_COMUN_MODULOS_RDAT")).longValue();
	}

	public static long getIdComunModulosRPro() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_ID_COMUN_MODULOS_RPRO")).longValue();
	}

	
	/**
	 * The interface flags from here on use new Boolean, so any value other than "true", ignoring
	 * case, reads as disabled.
	 */
	public final static boolean getEnableInterfazDDMEXHER() throws CenBusinessRuleException{
		return new Boolean(getCteValue("OPE_enable_interfaz_DD_MEX_HER"));		
	}
    
    public final static boolean getEnableInterfazDDMEXTUX() throws CenBusinessRuleException{
    	return new Boolean(getCteValue("OPE_enable_interfaz_DD_MEX_TUX"));	
    }
    
    public final static boolean getEnableInterfazDDMEXNAC() throws CenBusinessRuleException{
    	return new Boolean(getCteValue("OPE_enable_interfaz_DD_MEX_NAC"));	
    }
    public final static boolean getEnableInterfazDDMEXDUR() throws CenBusinessRuleException{
    	return new Boolean(getCteValue("OPE_enable_interfaz_DD_MEX_DUR"));	
    }
    /**
     * The company codes are returned as stored, with no trimming or case change.
     */
    public final static String getCompanyMEXHER() throws CenBusinessRuleException{
    	return getCteValue("OPE_MEX_HER_COMPANY");
    }
    
    public final static String getCompanyMEXTUX() throws CenBusinessRuleException{
    	return getCteValue("OPE_MEX_TUX_COMPANY");
    }
    
    public final static String getCompanyMEXNAC() throws CenBusinessRuleException{
    	return getCteValue("OPE_MEX_NAC_COMPANY");
    }
    public final static String getCompanyMEXDUR() throws CenBusinessRuleException{
    	return getCteValue("OPE_MEX_DUR_COMPANY");
    }
    
    public final static String getDescHechoContableFactCarga() throws CenBusinessRuleException{
    	return getCteValue("OPE_DESC_HEC_CONTABLE_FACT_CARGA");
    }
    
    public final static String getDescHechoContablePotGeneradaMax() throws CenBusinessRuleException{
    	return getCteValue("OPE_DESC_HEC_CONTABLE_GENERADA_MAX");
    }
             
    public final static boolean getEnableInterfazDDCOLEPS() throws CenBusinessRuleException{
    	return new Boolean(getCteValue("OPE_enable_interfaz_DD_COL_EPS"));
    }
    
    public final static String getCompanyCOLEPS() throws CenBusinessRuleException{
    	return getCteValue("OPE_COL_EPS_COMPANY");
    }
    
    public final static boolean getEnableInterfazDDCOLCET() throws CenBusinessRuleException{
    	return new Boolean(getCteValue("OPE_enable_interfaz_DD_COL_CET"));
    }
    
   public final static String getCompanyCOLCET() throws CenBusinessRuleException{
    	return getCteValue("OPE_COL_CET_COMPANY");
   }
  public final static boolean getActivarGestionIndispTiempoReposicion() throws CenBusinessRuleException{
   	return new Boolean(getCteValue("OPE_ACTIVAR_GESTION_INDISP_TIEMPO_REPOSICION"));
  }
   public final static String getCodTipReposicDiaria() throws CenBusinessRuleException{
     return getCteValue("OPE_COD_TIP_REPOSIC_DIARIA");
   }
  
  public final static String getCodTipReposicFinSemana() throws CenBusinessRuleException{
   	return getCteValue("OPE_COD_TIP_REPOSIC_FIN_SEMANA");
  }
  
 public final static String getAsuntoMailReportDege() throws CenBusinessRuleException{
  	return getCteValue("OPE_ASUNTO_MAIL_REPORT_DEGE");
 }
public final static String getIdGrupoMailReportDege() throws CenBusinessRuleException{
 	return getCteValue("OPE_ID_GRUPO_CORREO");
}
   
    
    public final static String getTipoRestoUp() throws CenBusinessRuleException{
        return getCteValue("OPE_tipo_resto_UP");
    }
    
    public final static String getIdLogoImage() throws CenBusinessRuleException{
         return getCteValue("OPE_ID_LOGO_IMAGE");
    }
    
    
    public final static String getOmerSistema() throws CenBusinessRuleException{
        return getCteValue("OPE_CT_OMER_SISTEMA");
    }
    public final static String getOmerOperador() throws CenBusinessRuleException{
        return getCteValue("OPE_CT_OMER_OPERADOR");
    }
    public final static String getOmerAgente() throws CenBusinessRuleException{
        return getCteValue("OPE_CT_OMER_AGENTE");
    }
    public final static String getCodFichConsigna() throws CenBusinessRuleException{
        return getCteValue("OPE_CT_COD_FICH_CONSIGNA");
    }
    public final static String getCtCodInterface() throws CenBusinessRuleException{
        return getCteValue("OPE_CT_COD_INTERFACE");
    }
    public final static String getOmerAgenteNgs() throws CenBusinessRuleException{
        return getCteValue("OPE_CT_OMER_AGENTE_NGS");
    }
    public final static String getNomSaguntoFich() throws CenBusinessRuleException{
        return getCteValue("OPE_CT_NOM_SAGUNTO_FICH");
    }
    public final static String getCodFichSegCump() throws CenBusinessRuleException{
        return getCteValue("OPE_CT_COD_FICH_SEG_CUMP");
    }
    public final static String getNomSaguntoOcen() throws CenBusinessRuleException{
        return getCteValue("OPE_CT_NOM_SAGUNTO_OCEN");
    }
    public final static String getCodFichLiqProv() throws CenBusinessRuleException{
        return getCteValue("OPE_CT_COD_FICH_LIQ_PROV");
    }
    public final static String getCodFichLiqDef() throws CenBusinessRuleException{
        return getCteValue("OPE_CT_COD_FICH_LIQ_DEF");
    }
    public final static String getCodTipoFichProv() throws CenBusinessRuleException{
        return getCteValue("OPE_CT_TIPO_FICH_PROV");
    }
    public final static String getCodTipoFichDef() throws CenBusinessRuleException{
        return getCteValue("OPE_CT_TIPO_FICH_DEF");
    }
    
    public final static String getCtGuardarHoraLocal() throws CenBusinessRuleException{
        return getCteValue("OPE_CT_GUARDAR_HORA_LOCAL");
    }

	public final static String getCtCodInterfaceAgc() throws CenBusinessRuleException {
		return getCteValue("OPE_CT_COD_INTERFACE_AGC");
	}

	public final static String getCtNomFichAgc() throws CenBusinessRuleException {
		return getCteValue("OPE_CT_NOM_FICH_AGC");
	}


	public final static String getCodFichIndispCierre() throws CenBusinessRuleException {
		return getCteValue("OPE_OMER_COD_FIC_IND_CIERR");
	}
    
	public final static String getOpeEstadoIngeNueva() throws CenBusinessRuleException{
    	return getCteValue("OPE_ESTADO_INGE_NUEVA");
    }
    public final static String getOpeEstadoIngeCff() throws CenBusinessRuleException{
    	return getCteValue("OPE_ESTADO_INGE_CFF");
    }
    public final static String getOpeEstadoIngeCfi() throws CenBusinessRuleException{
    	return getCteValue("OPE_ESTADO_INGE_CFI");
    }

    public final static String getOpeEstadoIngeCif() throws CenBusinessRuleException{
    	return getCteValue("OPE_ESTADO_INGE_CIF");
    }
    
    public final static String getOpeEstadoIngeAnul() throws CenBusinessRuleException{
    	return getCteValue("OPE_ESTADO_INGE_ANUL");
    }
    
    
	
	public final static String getPtccCodTipoElementoFiltro() throws CenBusinessRuleException{
    	return getCteValue("OPE_PTCC_COD_TIPO_ELEMENT_FILTRO");
    }
	
	public static String getOpePtccLaaABvalv() throws CenBusinessRuleException{
		return getCteValue("OPE_PTCC_LAA_AB_valv");			
	}

	public static String getOpePtccLaaCRvalv() throws CenBusinessRuleException{
		return getCteValue("OPE_PTCC_LAA_CR_valv");			
	}

	public static String getOpePtccLaaBLvalvInt() throws CenBusinessRuleException{
		return getCteValue("OPE_PTCC_LAA_BL_valv_int");			
	}
	
	public static String getOpePtccLaaABint() throws CenBusinessRuleException{
		return getCteValue("OPE_PTCC_LAA_AB_int");			
	}

	public static String getOpePtccLaaCRint() throws CenBusinessRuleException{
		return getCteValue("OPE_PTCC_LAA_CR_int");			
	}

	public static String getOpePtccLaaEXint() throws CenBusinessRuleException{
		return getCteValue("OPE_PTCC_LAA_EX_int");			
	}

	public static String getOpePtccLaaINInt() throws CenBusinessRuleException{
		return getCteValue("OPE_PTCC_LAA_IN_INT");			
	}
	
	public static String getOpePtccLaaATint() throws CenBusinessRuleException{
		return getCteValue("OPE_PTCC_LAA_AT_int");			
	}

	/**
	 * The result matches new Boolean for any non-null text: true only for "true", ignoring case.
	 * The difference is that a null value throws NullPointerException here instead of giving
	 * false.
	 */
	public static boolean getOpeNewXlsPtccLaa() throws CenBusinessRuleException{
	   	// Always overwritten by the if/else below, so this initial true is never returned.
	   	boolean newXls = true;

    	if (getCteValue("OPE_NEW_XLS_PTCC_LAA").equalsIgnoreCase("true")){
    		newXls = true;
    	}else{
    		newXls = false;
    	}
		return newXls;
	}	
	

	public static String getOpeAl1CodInterface() throws CenBusinessRuleException{
		return getCteValue("OPE_AL1_COD_INTERFACE");			
	}

	public static String getOpeAl2CodInterface() throws CenBusinessRuleException{
		return getCteValue("OPE_AL2_COD_INTERFACE");			
	}

	public static String getOpeAl3CodInterface() throws CenBusinessRuleException{
		return getCteValue("OPE_AL3_COD_INTERFACE");			
	}

	public static String getOpeAl4CodInterface() throws CenBusinessRuleException{
		return getCteValue("OPE_AL4_COD_INTERFACE");			
	}
	
	
	/**
	 * These report ids are returned boxed as Long, so callers comparing them must use equals
	 * rather than ==, except for small values.
	 */
	public final static Long getReportBpActualOutput() throws CenBusinessRuleException{
		return new Long(getCteValue("OPE_REPORT_BP_ACTUAL_OUTPUT"));
	}
	public final static Long getReportBpQuantityQuality() throws CenBusinessRuleException{
		return new Long(getCteValue("OPE_REPORT_BP_QUANTITY_QUALITY"));
	}
	public final static Long getReportBpMonthlySummary() throws CenBusinessRuleException{
		return new Long(getCteValue("OPE_REPORT_BP_MONTHLY_SUMMARY"));
	}
	/**
	 * Like the other flags, only "true", ignoring case, activates the interface.
	 */
	public final static boolean getOpeActivateInterfaceAllegro() throws CenBusinessRuleException{
		return new Boolean(getCteValue("OPE_activate_Interface_Allegro"));
	}
	public final static String getOpeAllegroInterfacesUser() throws CenBusinessRuleException{
		return getCteValue("OPE_ALLEGRO_INTERFACES_USER");
	}
	public final static String getOpeAllegroInterfacesPwd() throws CenBusinessRuleException{
		return getCteValue("OPE_ALLEGRO_INTERFACES_PWD");
	}
	public final static String getOpeAllegroInterfacesDomain() throws CenBusinessRuleException{
		return getCteValue("OPE_ALLEGRO_INTERFACES_DOMAIN");
	}

	public final static Long getReportBpBopManagement() throws CenBusinessRuleException{
		return new Long(getCteValue("OPE_REPORT_BP_BOP_MANAGEMENT"));
	}
	public final static Long getReportBpFeedGas() throws CenBusinessRuleException{
		return new Long(getCteValue("OPE_REPORT_BP_FEED_GAS"));
	}

	
    public final static String getAllegroDailyLngProduction() throws CenBusinessRuleException{
    	return getCteValue("OPE_Allegro_Daily_Lng_Production");
    }
	
}
