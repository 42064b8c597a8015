package com.cydenex.ocen.operacion.domain;

/**
 * Every field holds one string key, and every value in this class is different from the others.
 * Keep new values unique, because two fields with the same string would name the same key. The
 * class is final, so it cannot be subclassed, and its fields are read as CenOpeShared._NAME.
 */
public final class CenOpeShared {
	/**
	 * The five keys on this line and the next ones have the same "_POS_ENERG" suffix and differ
	 * only in the word before it.
	 */
	private final static String _OPE_SCADA_INTERFACE_ENABLE_POS_ENERG = "OPE_SCADA_INTERFACE_ENABLE_POS_ENERG";
	private final static String _OPE_SCADA_INTERFACE_CODE_POS_ENERG   = "OPE_SCADA_INTERFACE_CODE_POS_ENERG";
	private final static String _OPE_SCADA_INTERFACE_NAME_POS_ENERG   = "OPE_SCADA_INTERFACE_NAME_POS_ENERG";
	private final static String _OPE_SCADA_INTERFACE_SEPARATOR_POS_ENERG = "OPE_SCADA_INTERFACE_SEPARATOR_POS_ENERG";
	private final static String _OPE_SCADA_ROUND_PRECISION = "OPE_SCADA_ROUND_PRECISION";
	private final static String _OPE_SCADA_VALUES_SEPARATOR= "OPE_SCADA_VALUES_SEPARATOR";
	private final static String _OPE_SCADA_CERO_VALUE= "OPE_SCADA_CERO_VALUE";
	private final static String _OPE_SCADA_NUM_PERIOD= "OPE_SCADA_NUM_PERIOD";


	/**
	 * The value contains a dot and mixed case that the field name leaves out. It must be written
	 * exactly as it is, because String.equals treats case and punctuation as significant.
	 */
	private final static String _OPE_ACTIVA_RQ2010_014_NOTA_EJERCICIO= "OPE_Activa_RQ2010.014ENEL_Nota_Ejercicio";

	private final static String _OPE_Activa_Send_Mail_Report_ININ= "OPE_Activa_Send_Mail_Report_ININ";
	private final static String _OPE_Activa_FirmaSPM_Perm_Trab_Ext= "OPE_Activa_FirmaSPM_Perm_Trab_Ext";
	private final static String _OPE_Activa_Flag_Indisponibilidad_Tecnica= "OPE_Activa_Flag_Indisponibilidad_Tecnica";

	private final static String _OPE_DESVIOS_DB = "OPE_Desvios_DB";
	private final static String _OPE_IND_GEN_LIMITE_GESTIONABILIDAD = "OPE_IND_GEN_LIMITE_GESTIONABILIDAD";

	private final static String _OPE_FEC_ALTA_INGE_INDICE_INDISPONIBILIDAD = "OPE_fec_alta_inge_Indice_Indisponibilidad";
	private final static String _OPE_fec_Implantacion_Cambios_Caracteristicas_term = "OPE_fec_Implantacion_Cambios_Caracteristicas_term";
	private final static String _OPE_fec_Implantacion_Cambios_Caracteristicas_ciclos = "OPE_fec_Implantacion_Cambios_Caracteristicas_ciclos";
	
	private final static String _OPE_COD_INTERFASE_OPE_MAN_AMS_INDISP = "OPE_COD_INTERFASE_OPE_MAN_AMS_INDISP";
	private final static String _OPE_COD_INTERFASE_OPE_MAN_WOS_INDISP = "OPE_COD_INTERFASE_OPE_MAN_WOS_INDISP";
	private final static String _OPE_COD_INTERFASE_OPE_MAN_WOS_STOPS  = "OPE_COD_INTERFASE_OPE_MAN_WOS_STOPS";
	private final static String _OPE_estado_descargo_limitacion_solic = "OPE_estado_descargo_limitacion_solic";
	private final static String _OPE_act_delete_apuntes_aut_DG = "OPE_act_delete_apuntes_aut_DG";
	private final static String _OPE_act_inge_rel_inin_all_status = "OPE_act_inge_rel_inin_all_status";
	
	private final static String _OPE_DELI_REPOSICION_DIARIA = "OPE_DELI_REPOSICION_DIARIA";
	private final static String _OPE_DELI_REPOSICION_NODIARIA = "OPE_DELI_REPOSICION_NODIARIA";
	private final static String _OPE_DELI_MOTIVO_EXCEL = "OPE_DELI_MOTIVO_EXCEL";
	private final static String _OPE_DELI_ORIGEN_EXCEL = "OPE_DELI_ORIGEN_EXCEL";
	
    private final static String _OPE_OCULTA_RP_IN_PT = "OPE_oculta_rp_in_pt";
	private final static String _OPE_Activa_Flag_Campos_Extra_Dege = "OPE_Activa_Flag_Campos_Extra_Dege";
	private final static String _OPE_Rango_Valido_Calidad_Pi = "OPE_Rango_Valido_Calidad_Pi";

	private final static String _OPE_act_flag_evidencia_rela = "OPE_act_flag_evidencia_rela";
	private final static String _OPE_Inge_Delete_Variac = "OPE_Inge_Delete_Variac";
	
	/**
	 * The value uses different capitalisation from the field name, for example "IdOrden". The
	 * string as written is the key.
	 */
	private final static String _OPE_indisp_idOrden_tipo_cadena = "OPE_Indisp_IdOrden_Tipo_Cadena";
	
	private final static String _OPE_id_tipo_entidad_evact = "OPE_id_tipo_entidad_evact";
	
	private final static String _OPE_act_caract_sumin_ciclos = "OPE_act_caract_sumin_ciclos";
	private final static String _OPE_act_caract_sumin_termicas = "OPE_act_caract_sumin_termicas";
	private final static String _OPE_id_doc_impreso_caracteristicas_term = "OPE_id_doc_impreso_caracteristicas_term";
	private final static String _OPE_id_doc_impreso_caracteristicas_ciclos = "OPE_id_doc_impreso_caracteristicas_ciclos";
	
	private final static String _OPE_id_tipo_resto_pt_gestore = "OPE_id_tipo_resto_pt_gestore";

	private final static String _OPE_Separador_Mails_Variaciones = "OPE_Separador_Mails_Variaciones";
	private final static String _OPE_VariacNotifDefaultRecipients = "OPE_VariacNotifDefaultRecipients";
	private final static String _OPE_Correo_Concepto_OASI ="OPE_Correo_Concepto_OASI";
	private final static String _OPE_PETR_TIPO_ACCION_AISLAMIENTO ="OPE_PETR_TIPO_ACCION_AISLAMIENTO";
	
	private final static String _OPE_url_wostatus_maximo = "OPE_url_wostatus_maximo";
	
	private final static String _OPE_ACTIVE_RQ_2016_001_WORK_PERMIT = "OPE_ACTIVE_RQ_2016_001_WORK_PERMIT";
	private final static String _OPE_XSL_PTCC_SOLICITUD_2016_01 = "OPE_XSL_PTCC_SOLICITUD_2016_01";	
	private final static String _OPE_LOGO_PADICC_RQ_2016_01 = "OPE_LOGO_PADICC_RQ_2016_01";
	
	/**
	 * The "_STR_" prefix belongs only to the field name. The value starts with "OPE_" like the
	 * other keys.
	 */
	private final static String _STR_ACTIVATE_BOP_REPORT_SEND_MAILS = "OPE_Activate_Bop_Report_Send_Mails";	

	private final static String _OPE_DELI_TIPO_LIMITACION_DES = "OPE_DELI_TIPO_LIMITACION_DES";
	private final static String _OPE_DELI_ESTADO_AUTORIZADO = "OPE_DELI_ESTADO_AUTORIZADO";
	
	/**
	 * This field name has no OPE prefix, but its value does. The two margin keys below follow the
	 * same pattern.
	 */
	private final static String _DEGE_STATE_PREPARED = "OPE_dege_state_prepared";
	
	private final static String _MARGIN_OPR = "OPE_margin_OPR";
	private final static String _MARGIN_GRTN = "OPE_margin_GRTN";
	
	/**
	 * The value, "OPE_activate_req_DEGE_status_deletion", is longer than the field name and worded
	 * differently. Edit the string, not the name, to change the key.
	 */
	private final static String _OPE_DEGE_STATUS_DELETION = "OPE_activate_req_DEGE_status_deletion";
	
	/**
	 * These public fields are compile-time constants, so Java copies their values into each class
	 * that reads them. After changing a value, recompile those classes or they keep using the old
	 * string.
	 */
	public final static String _OPE_XSL_PADICC ="OPE_XSL_PADICC";
	public final static String _OPE_LOGO_PADICC_UFG = "OPE_LOGO_PADICC_UFG";
	public final static String _OPE_LOGO_PADICC_NGS = "OPE_LOGO_PADICC_NGS";
	public final static String _OPE_XSL_PADICC_PALOS = "OPE_XSL_PADICC_PALOS";
	public final static String _OPE_XSL_PADICC_NGS = "OPE_XSL_PADICC_NGS";
	public final static String _OPE_XSL_PADICC_ACECA = "OPE_XSL_PADICC_ACECA";
	public final static String _OPE_XSL_PADICC_SABON = "OPE_XSL_PADICC_SABON";
	
	private final static String _OPE_WORKMANAGER_BATCH_DEFAULT = "OPE_WORKMANAGER_BATCH_DEFAULT";
	private final static String _OPE_WORKMANAGER_BATCH_DEFAULT_SERV_OPENLINK = "OPE_WORKMANAGER_BATCH_DEFAULT_SERV_OPENLINK";
	/**
	 * The field name repeats "OPE_", but the value contains it only once. The value is the key.
	 */
	private final static String _OPE_OPE_WORKMANAGER_FICHERO_ENV_MAIL = "OPE_WORKMANAGER_FICHERO_ENV_MAIL";
	private final static String _OPE_WORKMANAGER_MEDICIONES_INSERCION = "OPE_WORKMANAGER_MEDICIONES_INSERCION";
	private final static String _OPE_WORKMANAGER_PARTE_DEFAULT =  "OPE_WORKMANAGER_PARTE_DEFAULT";
	private final static String _OPE_WORKMANAGER_CEI_DEFAULT = "OPE_WORKMANAGER_CEI_DEFAULT"; 
	private final static String _OPE_COD_CLAVE_PARAM_PORCEN_UFG = "OPE_COD_CLAVE_PARAM_PORCEN_UFG";
	
	private final static String _OPE_FECHA_PUESTA_EN_MARCHA = "OPE_FECHA_PUESTA_EN_MARCHA";
	private final static String _OPE_INGE_ARBOL_VIRTUAL = "OPE_INGE_ARBOL_VIRTUAL";
	
	/**
	 * These four public keys are inlined into callers at compile time, like the XSL and logo keys
	 * above. The company keys next to them are private, so only this class can read those.
	 */
	public final static String _OPE_enable_interfaz_DD_MEX_HER = "OPE_enable_interfaz_DD_MEX_HER";
	public final static String _OPE_enable_interfaz_DD_MEX_TUX = "OPE_enable_interfaz_DD_MEX_TUX";
	public final static String _OPE_enable_interfaz_DD_MEX_NAC = "OPE_enable_interfaz_DD_MEX_NAC";
	public final static String _OPE_enable_interfaz_DD_MEX_DUR = "OPE_enable_interfaz_DD_MEX_DUR";
	private final static String _OPE_MEX_HER_COMPANY = "OPE_MEX_HER_COMPANY";
	private final static String _OPE_MEX_TUX_COMPANY = "OPE_MEX_TUX_COMPANY";
	private final static String _OPE_MEX_NAC_COMPANY = "OPE_MEX_NAC_COMPANY";
	private final static String _OPE_MEX_DUR_COMPANY = "OPE_MEX_DUR_COMPANY";
	private final static String _OPE_DESC_HEC_CONTABLE_FACT_CARGA = "OPE_DESC_HEC_CONTABLE_FACT_CARGA";
	private final static String _OPE_DESC_HEC_CONTABLE_GENERADA_MAX = "OPE_DESC_HEC_CONTABLE_GENERADA_MAX";
	
	/**
	 * The public and private keys alternate here. Only the public ones can be read outside this
	 * class, and their values are compiled into callers.
	 */
	public final static String _OPE_enable_interfaz_DD_COL_EPS = "OPE_enable_interfaz_DD_COL_EPS";
	private final static String _OPE_COL_EPS_COMPANY = "OPE_COL_EPS_COMPANY";
	public final static String _OPE_enable_interfaz_DD_COL_CET = "OPE_enable_interfaz_DD_COL_CET";
	private final static String _OPE_COL_CET_COMPANY = "OPE_COL_CET_COMPANY";
	
	private final static String _OPE_ACTIVAR_GESTION_INDISP_TIEMPO_REPOSICION = "OPE_ACTIVAR_GESTION_INDISP_TIEMPO_REPOSICION";
	private final static String _OPE_COD_TIP_REPOSIC_DIARIA = "OPE_COD_TIP_REPOSIC_DIARIA";
	private final static String _OPE_COD_TIP_REPOSIC_FIN_SEMANA = "OPE_COD_TIP_REPOSIC_FIN_SEMANA";
	
	private final static String _OPE_ASUNTO_MAIL_REPORT_DEGE = "OPE_ASUNTO_MAIL_REPORT_DEGE";
	/**
	 * The value "OPE_ID_GRUPO_CORREO" has a different wording from the field name. Keep the string
	 * as it is if the field is renamed.
	 */
	private final static String _ID_GRUPO_MAIL_REPORT_DEGE = "OPE_ID_GRUPO_CORREO";
	/**
	 * The value is in mixed case and ends in "_UP", which the field name does not show.
	 */
	private final static String _OPE_TIPO_RESTO =  "OPE_tipo_resto_UP";
	private final static String _OPE_ID_LOGO_IMAGE_REPORT = "OPE_ID_LOGO_IMAGE";
	private final static String _OPE_CT_OMER_SISTEMA  = "OPE_CT_OMER_SISTEMA";
	private final static String _OPE_CT_OMER_OPERADOR = "OPE_CT_OMER_OPERADOR";
	private final static String _OPE_CT_OMER_AGENTE = "OPE_CT_OMER_AGENTE";
	private final static String _OPE_CT_COD_FICH_CONSIGNA= "OPE_CT_COD_FICH_CONSIGNA";
	
	private final static String _OPE_CT_COD_FICH_SEG_CUMP= "OPE_CT_COD_FICH_SEG_CUMP";
	private final static String _OPE_CT_COD_FICH_LIQ_PROV= "OPE_CT_COD_FICH_LIQ_PROV";
	private final static String _OPE_CT_COD_FICH_LIQ_DEF= "OPE_CT_COD_FICH_LIQ_DEF";	
	private final static String _OPE_CT_COD_INTERFACE = "OPE_CT_COD_INTERFACE";
	private final static String _OPE_CT_OMER_AGENTE_NGS = "OPE_CT_OMER_AGENTE_NGS";	
	private final static String _OPE_CT_NOM_SAGUNTO_FICH = "OPE_CT_NOM_SAGUNTO_FICH";
	private final static String _OPE_CT_NOM_SAGUNTO_OCEN = "OPE_CT_NOM_SAGUNTO_OCEN";
	private final static String _OPE_CT_TIPO_FICH_PROV = "OPE_CT_TIPO_FICH_PROV";
	private final static String _OPE_CT_TIPO_FICH_DEF = "OPE_CT_TIPO_FICH_DEF";
	private final static String _OPE_CT_GUARDAR_HORA_LOCAL = "OPE_CT_GUARDAR_HORA_LOCAL";
	private final static String _OPE_CT_COD_INTERFACE_AGC = "OPE_CT_COD_INTERFACE_AGC";
	private final static String _OPE_CT_NOM_FICH_AGC = "OPE_CT_NOM_FICH_AGC";
	
	private final static String _OPE_OMER_COD_FIC_IND_CIERR = "OPE_OMER_COD_FIC_IND_CIERR";

	private final static String _OPE_ESTADO_INGE_NUEVA = "OPE_ESTADO_INGE_NUEVA";
	private final static String _OPE_ESTADO_INGE_CFF = "OPE_ESTADO_INGE_CFF";
	private final static String _OPE_ESTADO_INGE_CFI = "OPE_ESTADO_INGE_CFI";
	private final static String _OPE_ESTADO_INGE_CIF = "OPE_ESTADO_INGE_CIF";
	private final static String _OPE_ESTADO_INGE_ANUL = "OPE_ESTADO_INGE_ANUL";
	
	private final static String _OPE_PTCC_COD_TIPO_ELEMENT_FILTRO = "OPE_PTCC_COD_TIPO_ELEMENT_FILTRO";
	
	private final static String _OPE_DESVIOS_LOG_DIRECTORY = "OPE_Desvios_Log_Directory";
	private final static String _OPE_DESVIOS_LOG_DATE_FORMAT = "OPE_Desvios_Log_Date_Format";

	
	/**
	 * These five status keys differ only in their last word. Each value matches its field name
	 * exactly, including case.
	 */
	private final static String _OPE_Desvios_Estado_Carga = "OPE_Desvios_Estado_Carga";
	private final static String _OPE_Desvios_Estado_Modificado = "OPE_Desvios_Estado_Modificado";
	private final static String _OPE_Desvios_Estado_Informado = "OPE_Desvios_Estado_Informado";
	private final static String _OPE_Desvios_Estado_Actualizado = "OPE_Desvios_Estado_Actualizado";
	private final static String _OPE_Desvios_Estado_Rechazado = "OPE_Desvios_Estado_Rechazado";
	
	private final static String _OPE_WORKMANAGER_DESVIOS = "OPE_WORKMANAGER_DESVIOS";
	
	
	private final static String _OPE_TIPO_CAUSA_DESV_MACRO = "OPE_TIPO_CAUSA_DESV_MACRO";
	private final static String _OPE_TIPO_CAUSA_DESV_CAUSA = "OPE_TIPO_CAUSA_DESV_CAUSA";
	private final static String _OPE_TIPO_CAUSA_DESV_TECNICA = "OPE_TIPO_CAUSA_DESV_TECNICA";

	private final static String _OPE_Desvios_XSD_Docum	="OPE_Desvios_XSD_Docum";
	private final static String _OPE_interf_man_pts_closed = "OPE_interf_man_pts_closed";
	/**
	 * This key is public while the key just above it is private. A change to its value reaches
	 * other classes only when they are recompiled.
	 */
	public final static String _OPE_activate_man_pts_closed = "OPE_activate_man_pts_closed";
	
	private final static String _OPE_WORKMANAGER_PROCESS_ALA_INDISP  = "OPE_WORKMANAGER_PROCESS_ALA_INDISP";
	
	private final static String _OPE_Variaciones_XSD_Docum	="OPE_Variaciones_XSD_Docum";
	
	private final static String _OPE_INDISP_ENERG_DELAY_SET_AERO = "OPE_INDISP_ENERG_DELAY_SET_AERO";
	
	private final static String _OPE_COD_INTERFASE_OPENLINK_HORAS_VIENTO   = "OPE_COD_INTERFASE_OPENLINK_HORAS_VIENTO";
	private final static String _OPE_COD_CARACTERISTICA_ENERGIA_PRODUCIBLE = "OPE_COD_CARACTERISTICA_ENERGIA_PRODUCIBLE";
	private final static String _OPE_COD_CARACTERISTICA_ENERGIA_PRODUCIDA  = "OPE_COD_CARACTERISTICA_ENERGIA_PRODUCIDA";
	private final static String _OPE_COD_CARACTERISTICA_HORAS_VIENTO = "OPE_COD_CARACTERISTICA_HORAS_VIENTO";
	
	private final static String _OPE_PROCESS_ALA_INDISP_MANUAL_TYPE   = "OPE_PROCESS_ALA_INDISP_MANUAL_TYPE";
	private final static String _OPE_PROCESS_ALA_INDISP_SLEEP_TIME    = "OPE_PROCESS_ALA_INDISP_SLEEP_TIME";
	private final static String _OPE_PROCESS_ALA_INDISP_SOURCE        = "OPE_PROCESS_ALA_INDISP_SOURCE";
	/**
	 * The value here is not the field name. Any lookup sees the value, so renaming the field
	 * changes nothing, while editing the string changes the key. The next field follows the same
	 * pattern.
	 */
	private final static String _OPE_PROCESS_ALA_INDISP_SET_TYPE  = "OPE_COD_TIPO_INSTALACION_SET";
	private final static String _OPE_PROCESS_ALA_INDISP_AERO_TYPE = "OPE_COD_TIPO_INSTALACION_AERO";
	private final static String _OPE_PROCESS_ALA_INDISP_PROCESS         = "OPE_PROCESS_ALA_INDISP_PROCESS";
	private final static String _OPE_PROCESS_ALA_INDISP_LIMITATION_TYPE = "OPE_PROCESS_ALA_INDISP_LIMITATION_TYPE";
	private final static String _OPE_COD_TIP_GENE_EV_ACT_FORMULADOR_VALOR_1 = "OPE_COD_TIP_GENE_EV_ACT_FORMULADOR_VALOR_1";
	private final static String _OPE_PROCESS_ALA_INDISP_RELA_EV_ACT    = "OPE_PROCESS_ALA_INDISP_RELA_EV_ACT";
	private final static String _OPE_PROCESS_ALA_INDISP_ID_TREE     = "OPE_PROCESS_ALA_INDISP_ID_TREE";
	private final static String _OPE_PROCESS_INDISP_DELI_SEPARATOR  = "OPE_PROCESS_INDISP_DELI_SEPARATOR";
	
	private final static String _OPE_PROCESS_CALL_OPENLINK_MAX_VALUES   = "OPE_PROCESS_CALL_OPENLINK_MAX_VALUES";
	private final static String _OPE_COD_INTERFASE_OPENLINK_MAXIMO  = "OPE_COD_INTERFASE_OPENLINK_MAXIMO";
	private final static String _OPE_COD_INTERFASE_OPENLINK_TOTAL  = "OPE_COD_INTERFASE_OPENLINK_TOTAL";
	private final static String _OPE_COD_INTERFASE_VALORES_REALES       = "OPE_COD_INTERFASE_VALORES_REALES";
	private final static String _OPE_PROCESS_NUM_DAYS_BACK = "OPE_PROCESS_NUM_DAYS_BACK";
	
	private final static String _OPE_DELI_TIPO_DESCARGO_DES = "OPE_DELI_TIPO_DESCARGO_DES";
	private final static String _OPE_DELI_ESTADO_SOLICITADO = "OPE_DELI_ESTADO_SOLICITADO";
	
	private final static String _OPE_COD_CARACTERISTICA_CUT_IN = "OPE_COD_CARACTERISTICA_CUT_IN";
	private final static String _OPE_COD_CARACTERISTICA_CUT_OFF = "OPE_COD_CARACTERISTICA_CUT_OFF";
	private final static String _OPE_COD_CARACTERISTICA_POTENCIA = "OPE_COD_CARACTERISTICA_POTENCIA";
	/**
	 * The key is the alarm event-type string, not a string built from the field name. Edit the
	 * value, not the name, to change which key is used.
	 */
	private final static String _OPE_PROCESS_RELA_EV_ACT_TYPE = "OPE_COD_TIPO_EVENTO_ALARMA";

	private final static String _OPE_ACTIVATE_ALARM_CONFIG = "OPE_activate_alarm_config";

	private final static String _OPE_COD_TIPO_ELEM_TECNOLOGIA = "OPE_COD_TIPO_ELEM_TECNOLOGIA";

	
	private final static String _OPE_DELI_POT_MAX_ID_TIPO_RESTO = "OPE_DELI_POT_MAX_ID_TIPO_RESTO";
	private final static String _OPE_COD_CARACTERISTICA_TIPO_ELEMENTO  = "OPE_COD_CARACTERISTICA_TIPO_ELEMENTO";
	
	/**
	 * Each of these values is in mixed case, with a lower-case middle part that differs from line
	 * to line.
	 */
	private final static String _OPE_motivo_deli_longitud = "OPE_motivo_deli_longitud";	;
	private final static String _OPE_origen_deli_longitud = "OPE_origen_deli_longitud";	;
	private final static String _OPE_agente_deli_longitud = "OPE_agente_deli_longitud";	;
	private final static String _OPE_Generacion_deli_longitud = "OPE_Generacion_deli_longitud";	;
	private final static String _OPE_posicion_deli_longitud = "OPE_posicion_deli_longitud";	;
	private final static String _OPE_tbjo_realizar_deli_longitud = "OPE_tbjo_realizar_deli_longitud";	;
	private final static String _OPE_observaciones_deli_longitud = "OPE_observaciones_deli_longitud";	;
	
	private final static String _OPE_ALARM_INDISP_PROCESS_CALL_MEA_MAX_VALUES = "OPE_ALARM_INDISP_PROCESS_CALL_MEA_MAX_VALUES";
	private final static String _OPE_ALARM_INDISP_PROCESS_CONTINUE_EXECUTION = "OPE_ALARM_INDISP_PROCESS_CONTINUE_EXECUTION"; 
	
	/**
	 * These four keys differ only in the trailing digit, 0 to 3. A wrong digit still compiles and
	 * points to a different key.
	 */
	private final static String _OPE_COD_TIPO_INDISP_CASO_0 = "OPE_COD_TIPO_INDISP_CASO_0";
	private final static String _OPE_COD_TIPO_INDISP_CASO_1 = "OPE_COD_TIPO_INDISP_CASO_1";
	private final static String _OPE_COD_TIPO_INDISP_CASO_2 = "OPE_COD_TIPO_INDISP_CASO_2";
	private final static String _OPE_COD_TIPO_INDISP_CASO_3 = "OPE_COD_TIPO_INDISP_CASO_3";


}
