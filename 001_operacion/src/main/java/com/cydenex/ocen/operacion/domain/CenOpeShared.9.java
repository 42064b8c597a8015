package com.cydenex.ocen.operacion.domain;
import com.cydenex.ocen.util.CenBusinessRuleException;

/**
 * Holds no state. Every getter calls getCteValue with a fixed key on each call, so nothing is
 * cached here and a CenBusinessRuleException from the lookup passes straight to the caller. The
 * key string is the only link between a getter and its value, so renaming a key changes which
 * value the getter returns.
 */
public final class CenOpeShared {

	/** DIV */
	public final static String getSistemaOrigenDIV() throws CenBusinessRuleException {
		return getCteValue("OPE_SISTEMA_ORIGEN_DIV");}
	public final static String getUrlDIV() throws CenBusinessRuleException {
		return getCteValue("OPE_URL_DIV");}
	public final static String getTipoContDespachoDIV() throws CenBusinessRuleException {
		// This key has no DIV suffix, unlike OPE_SISTEMA_ORIGEN_DIV and OPE_URL_DIV, so search by
		// the key text rather than by the method name.
		return getCteValue("OPE_TIPO_CONT_DESPACHO");}
	public final static String getTipoContDespachoDiariaDIV() throws CenBusinessRuleException {
		return getCteValue("OPE_TIPO_CONT_DESPACHO_DIARIA");}

	/** Hecho contable EOH */
	public final static String getDescHechoContableEOH() throws CenBusinessRuleException {
		return getCteValue("OPE_DESC_HEC_CONTABLE_EOH");}

	/** Hecho contable PE */
	public final static String getDescHechoContablePotNeta() throws CenBusinessRuleException {
		return getCteValue("OPE_DESC_HEC_CONTABLE_NETA");}

	/** Hecho contable PB */
	public final static String getDescHechoContablePotBruta() throws CenBusinessRuleException {
		return getCteValue("OPE_DESC_HEC_CONTABLE_BRUTA");}

	/** Hecho contable IT */
	public final static String getDescHechoContableDispTec() throws CenBusinessRuleException {
		return getCteValue("OPE_DESC_HEC_CONTABLE_DISP_TEC");}

	/** Tipos de hechos contables */
	public final static String getTipoHechoContableDiario() throws CenBusinessRuleException {
		return getCteValue("OPE_TYPE_HEC_CONTABLE_DIARIO");}
	public final static String getTipoHechoContableMensual() throws CenBusinessRuleException {
		return getCteValue("OPE_TYPE_HEC_CONTABLE_MENSUAL");}

	/** NGS */
	public final static String getCompanyNGS() throws CenBusinessRuleException {
		return getCteValue("OPE_NGS_COMPANY");}

	/** UFG */
	public final static String getCompanyUFG() throws CenBusinessRuleException {
		return getCteValue("OPE_UFG_COMPANY");}

	/** Elemento SEC Area Termo. */
	public final static long getOpeIdSecElemTermoArea() throws CenBusinessRuleException {
		// new Long(String) parses base 10, so "12" gives 12. It throws NumberFormatException,
		// which is unchecked and not declared here, for null, empty text, surrounding blanks such
		// as " 12", a decimal point, or anything outside the long range.
		return new Long(getCteValue("OPE_ID_SEC_ELEM_Termo_Area")).longValue();}

	/** OPE: Tipos de resto de combustibles */
	public final static long getTipoCombusLiquido() throws CenBusinessRuleException	{
		// The three fuel types are parsed independently, so a bad value in one key fails only its
		// own getter.
		return new Long(getCteValue("OPE_tipo_combus_liquido")).longValue();}
	public final static long getTipoCombusGaseoso() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_tipo_combus_gaseoso")).longValue();}
	public final static long getTipoCombusSolido() throws CenBusinessRuleException {
		return new Long(getCteValue("OPE_tipo_combus_solido")).longValue();}
	public final static String getUnidadCombusGaseoso() throws CenBusinessRuleException {
		return getCteValue("OPE_unidad_combus_gaseoso");}
	public final static String getUnidadCombusLiquidoSolido() throws CenBusinessRuleException {
		return getCteValue("OPE_unidad_combus_liquido_solido");}
	/** PAME EnelSection Rettifiche */
	public final static String getPaMeEnelSectionRettifiche() throws CenBusinessRuleException {
		return getCteValue("OPE_PAME_ENEL_SECTION_RETTIFICHE");}

	/** Unidades */
	public final static String getUnitMwh() throws CenBusinessRuleException {
		return getCteValue("OPE_unit_Mwh");}
	public final static String getUnitTon() throws CenBusinessRuleException {
		return getCteValue("OPE_unit_ton");}
	public final static String getUnitPercent() throws CenBusinessRuleException {
		return getCteValue("OPE_unit_percent");}
	public final static String getUnitKCalKWh() throws CenBusinessRuleException {
		return getCteValue("OPE_unit_kCal_kWh");}
	public final static String getUnitGCal() throws CenBusinessRuleException {
		return getCteValue("OPE_unit_GCal");}

	/** PAME EnelSection IndicDisp*/
	public final static String getPameIndispKCI() throws CenBusinessRuleException {
		return getCteValue("OPE_PAME_INDISP_KCI");}
	public final static String getPameIndispKCII() throws CenBusinessRuleException {
		return getCteValue("OPE_PAME_INDISP_KCII");}
	public final static String getPameIndispKCE() throws CenBusinessRuleException {
		return getCteValue("OPE_PAME_INDISP_KCE");}
	public final static String getPameIndispKI() throws CenBusinessRuleException {
		return getCteValue("OPE_PAME_INDISP_KI");}
	public final static String getPaMeEnelSectionIndicDisp() throws CenBusinessRuleException {
		return getCteValue("OPE_PAME_ENEL_SECTION_INDICDISP");}
	public final static String getPaMeIndispPianificate() throws CenBusinessRuleException {
		return getCteValue("OPE_PAME_INDISP_PIANIFICATE");}
	public final static String getPaMeIndispDesPianificate() throws CenBusinessRuleException {
		return getCteValue("OPE_PAME_INDISP_DES_PIANIFICATE");}
	public final static String getPaMeIndispNonPianificate() throws CenBusinessRuleException {
		return getCteValue("OPE_PAME_INDISP_NON_PIANIFICATE");}
	public final static String getPaMeIndispDesNonPianificate() throws CenBusinessRuleException {
		return getCteValue("OPE_PAME_INDISP_DES_NON_PIANIFICATE");}

	/** Variables de entorno*/
	public final static String getPathScriptEnviromentVariables() throws CenBusinessRuleException {
		return getCteValue("PATH_SCRIPT_ENVIROMENT_VARIABLES");}
	public final static String getFileScriptEnviromentVariables() throws CenBusinessRuleException {
		return getCteValue("PATH_FILE_ENVIROMENT_VARIABLES");}

	/** ID TIPO RESTO CT */
	public final static String getIdTipoRestoCtUtf() throws CenBusinessRuleException {
		return getCteValue("OPE_ID_TIPO_RESTO_CT_UTF");}

	/** COD_UTF Regionales*/
	public final static String getOpeCodUtf111() throws CenBusinessRuleException {
		return getCteValue("OPE_CODEUTF_111");}

	public final static String getOpeCodUtf119() throws CenBusinessRuleException {
		return getCteValue("OPE_CODEUTF_119");}

	public final static String getOpeCodUtf511() throws CenBusinessRuleException{
		return getCteValue("OPE_CODEUTF_511");}

	public final static String getOpeCodUtf519() throws CenBusinessRuleException {
		return getCteValue("OPE_CODEUTF_519");}


	/** COD_UTF */
	public final static String getOpeCodUtf121X1() throws CenBusinessRuleException {
		return getCteValue("OPE_CODEUTF_121X1");}

	public final static String getOpeCodUtf521X1() throws CenBusinessRuleException {
		return getCteValue("OPE_CODEUTF_521X1");}

	public final static String getOpeCodUtf121X9() throws CenBusinessRuleException {
		return getCteValue("OPE_CODEUTF_121X9");}

	public final static String getOpeCodUtf521X9() throws CenBusinessRuleException {
		return getCteValue("OPE_CODEUTF_521X9");}

	public final static String getOpeCodUtf129X1() throws CenBusinessRuleException {
		return getCteValue("OPE_CODEUTF_129X1");}

	public final static String getOpeCodUtf529X1() throws CenBusinessRuleException {
		return getCteValue("OPE_CODEUTF_529X1");}

	public final static String getOpeCodUtf129X9() throws CenBusinessRuleException	{
		return getCteValue("OPE_CODEUTF_129X9");}

	public final static String getOpeCodUtf529X9() throws CenBusinessRuleException {
		return getCteValue("OPE_CODEUTF_529X9");}

	public final static String getOpeCodUtf139X9() throws CenBusinessRuleException {

		return getCteValue("OPE_CODEUTF_139X9");}

	public final static String getOpeCodUtf539X9() throws CenBusinessRuleException {

		return getCteValue("OPE_CODEUTF_539X9");}

	public final static String getOpeCodUtf139X1() throws CenBusinessRuleException {

		return getCteValue("OPE_CODEUTF_139X1");}

	public final static String getOpeCodUtf539X1() throws CenBusinessRuleException{

		return getCteValue("OPE_CODEUTF_539X1");}

	public final static String getOpeCodUtf141X9() throws CenBusinessRuleException {

		return getCteValue("OPE_CODEUTF_141X9");}

	public final static String getOpeCodUtf541X9() throws CenBusinessRuleException {

		return getCteValue("OPE_CODEUTF_541X9");}

	public final static String getOpeCodUtf149X9() throws CenBusinessRuleException {

		return getCteValue("OPE_CODEUTF_149X9");}

	public final static String getOpeCodUtf549X9() throws CenBusinessRuleException {

		return getCteValue("OPE_CODEUTF_549X9");}

	/** SADA */
	public final static boolean getEnableInterfazSADA() throws CenBusinessRuleException {
		// new Boolean(String) yields true only for "true" in any letter case. Anything else,
		// including "1", "yes", " true", an empty string or null, gives false. A mistyped value
		// therefore turns the SADA interface off silently instead of raising an error.
		return (new Boolean(getCteValue("OPE_enable_interfaz_SADA")).booleanValue());}


	/** ID Tipos de nodo: Area Termo. */
	public final static String getIdNodoTermicas() throws CenBusinessRuleException {
		return getCteValue("OPE_ID_NODO_TERMICAS");}
	/** ID Tipos de nodo: Area Hidraulica. */
	public final static String getIdNodoHidraulica() throws CenBusinessRuleException {
		return getCteValue("OPE_ID_NODO_HIDRAULICA_AREA");}
	/** ID Tipos de nodo: Area Termo. Ciclo Combinado. */
	public final static String getIdNodoCicloCombinado() throws CenBusinessRuleException {
		return getCteValue("OPE_ID_NODO_CICLO_COMBINADO");}
	/** ID Tipos de nodo: Area Termo. Grupos de C. Combinado. */
	public final static String getIdNodoCiclosCombinados() throws CenBusinessRuleException {
		return getCteValue("OPE_ID_NODO_CICLOS_COMBINADOS");}

	/** EMS: Envío de Energia Posible y Energia a coemprar por cada AGO **/
	public final static boolean getEnableInterfazEMSEnergPosible() throws CenBusinessRuleException {
		// Follows the same rule as the SADA flag: only "true", in any case, enables sending
		// energia posible; any other stored text disables it without an error.
		return (new Boolean(getCteValue("OPE_enable_interfaz_EMS_Ener_Pos")).booleanValue());
	}


	/** EMS: Envio de Indisponibilidades **/
	public final static boolean getEnableInterfazEMSIndisponibilidades() throws CenBusinessRuleException {
		// Only "true", in any case, enables sending indisponibilidades; any other value reads as
		// false.
		return (new Boolean(getCteValue("OPE_enable_interfaz_EMS_Indisp")).booleanValue());
	}

	/** Conversion Kwh */
	public final static long getUnitKwh() throws CenBusinessRuleException {
		// Long.parseLong accepts a leading sign, so "-1000" parses as well as "1000". Nothing here
		// rejects zero or a negative conversion factor, and text that is not a whole number throws
		// NumberFormatException.
		return Long.parseLong(getCteValue("OPE_unit_Kwh"));
	}

	/** Conversion Gwh */
	public final static long getUnitGwh() throws CenBusinessRuleException {
		return Long.parseLong(getCteValue("OPE_unit_Gwh"));
	}

	/** Conversion Mwh/m3 */
	public final static long getUnitMwhm3() throws CenBusinessRuleException {
		// The key contains a slash and is passed to the lookup exactly as written.
		return Long.parseLong(getCteValue("OPE_unit_Mwh/m3"));
	}

	/** Conversion Kwh/m3 */
	public final static long getUnitKwhm3() throws CenBusinessRuleException {
		// The key contains a slash and is passed to the lookup exactly as written.
		return Long.parseLong(getCteValue("OPE_unit_Kwh/m3"));
	}

	/** ID INTERFASE CENBDMRS01 */
	public final static String getIdInterfCENBDMRS01() throws CenBusinessRuleException {
		return getCteValue("OPE_ID_INTERFASE_CENBDMRS01");}

	/** Constante de ID Comun de los modulos de contingencias */
	public final static long getIdComunModuleCont() throws CenBusinessRuleException {
		// A non-numeric value fails with NumberFormatException on every call, because nothing is
		// parsed once and kept.
		return Long.parseLong(getCteValue("OPE_ID_COMUN_MODULOS_CONT"));}

	// OPE Cons: Estados de vertido de la tabla tiposvertido.
	public final static String getEstadoVertidoAbierto() throws CenBusinessRuleException {
		return getCteValue("OPE_estado_vertido_abierto");}

	public final static String getEstadoVertidoCerrado() throws CenBusinessRuleException	{
		return getCteValue("OPE_estado_vertido_cerrado");}

	// OPE Cons: Estados de la tabla DATCOMISINGENIERIA.
	public final static long getIngeEstadoAbierto() throws CenBusinessRuleException {
		// The key is the in curso state, not one spelled "abierto". The returned code is whatever
		// that key holds, parsed as a long.
		return Long.parseLong(getCteValue("OPE_inge_state_in_curso"));}

	public final static long getIngeEstadoFinalizada() throws CenBusinessRuleException {
		return Long.parseLong(getCteValue("OPE_inge_state_FINALIZADA"));}

	/* Comprueban si se cambia de estado en las demandas*/
	public final static boolean getOpeIngeDegeEnableChangeStateFinish() throws CenBusinessRuleException{
		// Only "true", in any case, allows the state change; any other value reads as false.
		return (new Boolean(getCteValue("OPE_INGE_ENABLE_CHANGE_STATE_FINISH")).booleanValue());
	}

	/** Constante Datos ONS*/
	public final static Boolean getDegeDatosOns() throws CenBusinessRuleException {

		// Returns a boxed Boolean that is never null. new Boolean always builds a fresh object, so
		// comparing it with == against Boolean.TRUE or against another call's result is always
		// false; use booleanValue() or equals instead. The same holds for the other Boolean
		// getters below.
		return (new Boolean(getCteValue("OPE_DegeDatosOns")));

	}

	public final static Boolean getDegeIngeModifyByProfile() throws CenBusinessRuleException  {
		return (new Boolean(getCteValue("OPE_dege_inge_modify_by_profile")));
		}

	// Constante de actualizacion de demandas rechazadas
	public final static Boolean getDegeRechazadaUpdate() throws CenBusinessRuleException {

		return (new Boolean(getCteValue("OPE_DEGE_RECHAZADA_UPDATE")));
	}

	// Constante Datos Send Report Inge
	public final static Boolean getIngeSendReportNewInge() throws CenBusinessRuleException {

		return (new Boolean(getCteValue("OPE_INGE_SEND_REPORT_NEW_INGE")));
	}

	// Flag de habilitacion de logs xml de las peticiones batch que cambian de estados de portales
	public final static Boolean getOpeDegeEnableXmlLogChangeStateBatch() throws CenBusinessRuleException {
		return (new Boolean(getCteValue("OPE_dege_enable_xml_log_change_state_batch")));
	}



	/** APP OPR - Indisponibilidades **/
	public final static long getOpeTipoRestoOPR() throws CenBusinessRuleException {
		// The tipo resto for App OPR indisponibilidades is returned as a primitive long, not a
		// boxed Long, so it can be compared with ==.
		return Long.parseLong(getCteValue("OPE_tipo_resto_APP_OPR_INDISP"));
	}

	public final static long getOpeCodCaracOPR() throws CenBusinessRuleException {
		return Long.parseLong(getCteValue("OPE_cod_caract_APP_OPR_INDISP"));}

	/**INGE - Constante de los parametros de ingeSendReport */
	public final static String getOpeIngeSendReportNameNewInge() throws CenBusinessRuleException {
		return getCteValue("OPE_INGE_SEND_REPORT_NAME_NEW_INGE");}

	public final static String getOpeIngeSendReportMethodNewInge() throws CenBusinessRuleException {
		return getCteValue("OPE_INGE_SEND_REPORT_METHOD_NEW_INGE");}

	public final static String getOpeIngeSendReportNewIngeIdGroup() throws CenBusinessRuleException {
		return getCteValue("OPE_INGE_SEND_REPORT_NEW_INGE_ID_GROUP");}

	/**
	 * The closed state comes from its own key and is parsed like the other two inge states, so any
	 * of the three may hold a value that fails to parse.
	 */
	public final static long getIngeEstadoCerrado() throws CenBusinessRuleException {
		return Long.parseLong(getCteValue("OPE_inge_state_closed"));}

	/** Constantes: Caracteristica de resto de UOG y tipo de relacion entre UOG*/


	public final static String getOpeCodUog() throws CenBusinessRuleException {
		return getCteValue("OPE_COD_UOG");}

	public final static String getOpeUogRela() throws CenBusinessRuleException {
		return getCteValue("OPE_UOG_RELA");}

	// Constante de Tipos de generacion generica. Duplicado el Id_combustible
	public final static String getManualTypeGeneration() throws CenBusinessRuleException {
		return getCteValue("OPE_manual_type_generation");}

	// Constantes modulos iniciativas
	public final static Long getIdComunModulosInin() throws CenBusinessRuleException {
		// Each call allocates a new Long, so == between two results, or against a Long from
		// Long.valueOf, is false even when the numbers are equal; compare with equals or
		// longValue(). Unboxing the result never meets null, because the constructor either
		// returns an object or throws NumberFormatException.
		return (new Long(getCteValue("OPE_ID_COMUN_MODULOS_ININ")));
	}

	public final static Long getActivateRequirementsEnel() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_activate_requirements_ENEL")));
	}

	public final static Long getRelaStateInSopeso() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_RELA_STATE_IN_SOPESO")));
	}

	public final static Long getIdComunModulosSfioro() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_ID_COMUN_MODULOS_SFIORO")));
	}

	public final static Long getIdComunModulosBloq() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_ID_COMUN_MODULOS_BLOQ")));
	}

	public final static Long getIdComunModulosProca() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_ID_COMUN_MODULOS_PROCA")));
	}

	/**
	 * Each relation id is parsed from its own key on every call, so a bad value fails only that
	 * getter, with NumberFormatException.
	 */
	public final static Long getRelaComunUsuario() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_RelaDatComunUSUARIO")));
	}

	public final static Long getRelaComunPwd() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_RelaDatComunPASSWORD")));
	}

	public final static Long getRelaComunFFin() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_RelaDatComunFECHAFIN")));
	}

	public final static Long getRelaComunFFinPrev() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_RelaDatComunFECHAFINPREV")));
	}

	public final static Long getRelaComunComentario() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_RelaDatComunCOMENTARIO")));
	}

	public final static Long getRelaComunEAfectado() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_RelaDatComunEAFECTADO")));
	}

	public final static Long getRelaComunAdb() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_RelaDatComunADB")));
	}

	public final static Long getActivateIntGisEnel() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_activate_int_gis_enel")));
	}

	public final static String getIndisStatoGisEnel() throws CenBusinessRuleException {
		// new String copies the looked-up text, so == against a literal or another call's result
		// is false; compare with equals. If the lookup returns null, the copy throws
		// NullPointerException, whereas the plain String getters above would hand the null back to
		// the caller.
		return (new String(getCteValue("OPE_indis_stato_gis_enel")));
	}

	public final static String getIndisStatoGisModEnel() throws CenBusinessRuleException {
		return (new String(getCteValue("OPE_indis_stato_gis_mod_enel")));
	}

	public final static String getIndisStatoGisEliEnel() throws CenBusinessRuleException {
		return (new String(getCteValue("OPE_indis_stato_gis_eli_enel")));
	}

	public final static String getIndisStatoGisConEnel() throws CenBusinessRuleException {
		return (new String(getCteValue("OPE_indis_stato_gis_con_enel")));
	}

	//Constantes de los numeros de restos de las TA.
	public final static Long getTipoRestoIntMaxIndTa() throws CenBusinessRuleException {
		// The TA resto type ids are returned boxed, so the equals rule applies when comparing
		// them.
		return (new Long(getCteValue("OPE_intMaxIndTa_IdTipoResto_enel")));
	}

	public final static Long getTipoRestoDurMaxIndTa() throws CenBusinessRuleException {
		return (new Long(getCteValue("OPE_durMaxIndTa_IdTipoResto_enel")));
	}

	//PADI G3E PLUGIN
	public final static String getPadiG3ECodGraf() throws CenBusinessRuleException {
		return getCteValue("OPE_cod_graf_g3e");}

	public final static String getPadiG3EBalEnergia() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_BAL_ENERGIA");}

	public final static String getPadiG3EOperacion() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_OPERACION");}

	public final static String getPadiG3EMeteorologia() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_METEOROLOGIA");}

	public final static String getPadiG3EPrueba() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_PRUEBA");}

	public final static String getPadiG3EMatPrimas() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_MAT_PRIMAS");}

	public final static String getPadiG3ETG1() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_TG1");}

	public final static String getPadiG3ETG2() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_TG2");}

	public final static String getPadiG3ETG3() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_TG3");}

	public final static String getPadiG3ETG4() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_TG4");}

	public final static String getPadiG3ETV() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_TV");}

	public final static String getPadiG3EAux() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_AUX");}

	public final static String getPadiG3EBalTot() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_BAL_TOT");}

	public final static String getPadiG3EHorOpe() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_HOR_OPE");}

	public final static String getPadiG3EArranques() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_ARRANQUES");}

	public final static String getPadiG3EFreqUtil() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_FREQ_UTIL");}

	public final static String getPadiG3EFactCarga() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_FACT_CARGA");}

	public final static String getPadiG3EAgua() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_AGUA");}

	public final static String getPadiG3EAguaDes() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_AGUA_DES");}

	public final static String getPadiG3EGasNat() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_GAS_NAT");}

	public final static String getPadiG3EVapor() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_VAPOR");}

	public final static String getPadiG3ECondGen() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_COND_GEN");}

	public final static String getPadiG3EPruCap() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_PRU_CAP");}

	public final static String getPadiG3EPotInst() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_POT_INST");}

	public final static String getPadiG3EEBrutaD() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_ENERGIA_BRUTA_D");}

	public final static String getPadiG3EEBrutaM() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_ENERGIA_BRUTA_M");}

	public final static String getPadiG3EEBrutaA() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_ENERGIA_BRUTA_A");}

	public final static String getPadiG3EETeoricaD() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_ENERGIA_TEORICA_D");}

	public final static String getPadiG3EETeoricaM() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_ENERGIA_TEORICA_M");}

	public final static String getPadiG3EETeoricaA() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_ENERGIA_TEORICA_A");}

	public final static String getPadiG3EENetaD() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_ENERGIA_NETA_D");}

	public final static String getPadiG3EENetaM() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_ENERGIA_NETA_M");}

	public final static String getPadiG3EENetaA() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_ENERGIA_NETA_A");}

	public final static String getPadiG3EEAuxD() throws CenBusinessRuleException {
		return getCteValue("OPE_PADI_G3E_ENERGIA_AUX_D");}

}
