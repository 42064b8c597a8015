package com.cydenex.ocen.operacion.domain;

// Shared string constants used as keys and identifiers in the operation domain.
public final class CenOpeShared {

    /**
     * Public static final String fields with literal values are compile-time constants, so other
     * classes compile the text itself into their code. After changing a value, recompile every
     * class that uses it, or those classes keep the old string.
     */
    public static final String _OPE_process_inef_max_values = "OPE_process_inef_max_values";

    public static final String _OPE_tipo_dato_perfil = "OPE_tipo_dato_perfil";


    public static final String _OPE_PETR_ACC_TYPE = "OPE_PETR_ACC_TYPE";

    public static final String _OPE_ptcc_desc_tip_estado_activo = "OPE_PTCC_DESC_TIP_ESTADO_ACTIVO";


    public static final String _OPE_log_process_data_max_days = "OPE_LOG_PROCESS_DATA_MAX_DAYS";

    public static final String _OPE_literal_tarj_peligro_COD_PLANT = "OPE_literal_tarj_peligro_COD_PLANT";

    /**
     * Private constants can be used only inside this class. Making one public turns its value into
     * a compile-time constant that other classes compile into their own code.
     */
    private static final String _OPE_COD_TIPO_INDISP_CASO_10 = "OPE_COD_TIPO_INDISP_CASO_10";

    private static final String _OPE_COD_SUBTIPO_INDISP_CASO_10 = "OPE_COD_SUBTIPO_INDISP_CASO_10";

    private static final String _OPE_activate_responsable_deges = "OPE_activate_responsable_deges";

    private static final String _OPE_ININ_ACT_HIST_REAPERTURA = "OPE_ININ_ACT_HIST_REAPERTURA";

    private static final String _OPE_STATES_DELIS_DUPLICATE_VAL = "OPE_STATES_DELIS_DUPLICATE_VAL";

    /**
     * The value keeps its lower-case part ("check_exists_apunte") even though the name is all
     * upper case. String.equals and hash lookups tell case apart, so the value must be kept
     * exactly as written.
     */
    private static final String _OPE_CHECK_EXISTS_APUNTE = "OPE_check_exists_apunte";

    private static final String _OPE_ININ_NUM_MAX_REAPERTURAS = "OPE_ININ_NUM_MAX_REAPERTURAS";

    private static final String _OPE_ININ_MAX_POWER = "OPE_ININ_MAX_POWER";

    private static final String _OPE_COD_MOTIVO_INDISP_OPERAC_REE = "OPE_COD_MOTIVO_INDISP_OPERAC_REE";

    private static final String _OPE_COD_MOTIVO_INDISP_MANT_PREV_REE = "OPE_COD_MOTIVO_INDISP_MANT_PREV_REE";

    private static final String _OPE_RELA_SEVERAL_BOOKS = "OPE_RELA_SEVERAL_BOOKS";

    /**
     * The value ends in FORMULADOR_VALOR_2, not in the name's MIXTO. Anything that compares or
     * looks up by string sees only that value.
     */
    private static final String _OPE_COD_TIP_GENE_EV_ACT_MIXTO = "OPE_COD_TIP_GENE_EV_ACT_FORMULADOR_VALOR_2";

    private static final String _OPE_RELA_EV_CIERRE_GENERA_ENVIA_INFORME = "OPE_RELA_EV_CIERRE_GENERA_ENVIA_INFORME";

    private static final String _OPE_COD_INTERFASE_OPE_MAN_DATA_BOOK = "OPE_COD_INTERFASE_OPE_MAN_DATA_BOOK";

    private static final String _OPE_rela_act_ug_column = "OPE_rela_act_ug_column";

    private static final String _OPE_cod_caract_nombre_corto = "OPE_cod_caract_nombre_corto";

    private static final String _OPE_ACTIVAR_TIPOS_PTCC = "OPE_Activar_Tipos_PTCC";


    /**
     * The value is OPE_PTCC_LITERAL_AUTORIZAC_DIRECTA, which differs from the constant's name. The
     * string value, not the name, is what gets compared.
     */
    private static final String _OPE_LITERAL_AUTOR_ELECTR = "OPE_PTCC_LITERAL_AUTORIZAC_DIRECTA";

    private static final String _OPE_rela_act_nombre_corto_instalacion = "OPE_rela_act_nombre_corto_instalacion";

    /**
     * The value contains Ñ, which is not an ASCII character. The source file must be compiled with
     * the encoding it was saved in; otherwise the constant holds different characters and stops
     * equalling the same text written correctly elsewhere.
     */
    private static final String _OPE_DELI_ACTIVAR_PESTAÑA_REPOSICION = "OPE_DELI_ACTIVAR_PESTAÑA_REPOSICION";

    private static final String _OPE_COD_CLAVE_MED_PRECIO_ENERGIA = "OPE_COD_CLAVE_MED_PRECIO_ENERGIA";

    private static final String _OPE_DAEMON_VALIDATE_ENUM = "OPE_DAEMON_VALIDATE_ENUM";

    /**
     * The value ends in lower-case "type" while the name ends in TYPE. Case counts when strings
     * are compared.
     */
    private static final String _OPE_WP_PTA_TYPE = "OPE_WP_PTA_type";
    private static final String _OPE_COD_USER_MAXIMO = "OPE_COD_USER_MAXIMO";
    private static final String _OPE_INTERF_MAN_OT_MAXIMO = "OPE_INTERF_MAN_OT_MAXIMO";

    /**
     * These four values start with CENOPE_, not OPE_. They differ only in their last segment, so a
     * change to any suffix gives a different key.
     */
    private static final String _CENOPE_PTCC_CHANGE_STATE_INT_PEND = "CENOPE_PTCC_CHANGE_STATE_INT_PEND";
    private static final String _CENOPE_PTCC_CHANGE_STATE_INT_IN_PROGRESS = "CENOPE_PTCC_CHANGE_STATE_INT_IN_PROGRESS";
    private static final String _CENOPE_PTCC_CHANGE_STATE_OK = "CENOPE_PTCC_CHANGE_STATE_OK";
    private static final String _CENOPE_PTCC_CHANGE_STATE_KO = "CENOPE_PTCC_CHANGE_STATE_KO";

    private static final String OPE_string_site_id = "OPE_string_site_id";

    /**
     * The value starts with BATCH_ and has no OPE_ segment. Matching by an OPE_ prefix would not
     * include it.
     */
    private static final String _BATCH_CHNG_ST_MAX_MAIL_GROUP = "BATCH_CHNG_ST_MAX_MAIL_GROUP";

    private static final String _OPE_act_camb_est_PropuestaPPO_DEGE = "OPE_act_camb_est_PropuestaPPO_DEGE";

    private static final String _OPE_NumDiasCambioEstadoPropuestaPPO_DEGE = "OPE_NumDiasCambioEstadoPropuestaPPO_DEGE";

    private static final String _OPE_dege_state_requested_ppo = "OPE_dege_state_requested_ppo";

    private static final String _OPE_act_camb_est_aut_Borrador_DEGE = "OPE_act_camb_est_aut_Borrador_DEGE";

    private static final String _OPE_dege_state_reviewed = "OPE_dege_state_reviewed";

    private static final String _OPE_act_check_consumes_cmb = "OPE_act_check_consumes_cmb";

    private static final String _OPE_decimals_padi_consumos = "OPE_decimals_padi_consumos";

    private static final String _OPE_zona_horaria_Plantilla_CasEnergia = "OPE_zona_horaria_Plantilla_CasEnergia";

    private static final String _OPE_COD_CARACTERISTICA_CASACION_ENERG = "OPE_COD_CARACTERISTICA_CASACION_ENERG";

    /**
     * The value is OPE_COD_TIPO_INSTALACION_LINEA, which differs from the name. The value is what
     * callers pass around.
     */
    private static final String _OPE_PROCESS_ALA_INDISP_LINEA_TYPE = "OPE_COD_TIPO_INSTALACION_LINEA";

    private static final String _OPE_COD_TIPO_INDISP_CASO_11 = "OPE_COD_TIPO_INDISP_CASO_11";

    private static final String _OPE_COD_TIPO_INDISP_CASO_11_DEFAULT = "OPE_COD_TIPO_INDISP_CASO_11_DEFAULT";

    private static final String _OPE_COD_SUBTIPO_INDISP_CASO_11 = "OPE_COD_SUBTIPO_INDISP_CASO_11";

    private static final String _OPE_act_name_ev_plantilla = "OPE_act_name_ev_plantilla";

    private static final String _OPE_literal_tarj_peligro_activar_COD_PLANTILLA_ED3 = "OPE_literal_tarj_peligro_activar_COD_PLANTILLA_ED3";

    private static final String _OPE_literal_tarj_peligro_COD_PLANT_ED3 = "OPE_literal_tarj_peligro_COD_PLANT_ED3";

    private static final String _OPE_literal_N_BUZON = "OPE_literal_N_BUZON";
    private static final String _OPE_PT_DATE_CHANGE_PT = "OPE_PT_DATE_CHANGE_PT";

    private static final String _OPE_dege_state_leida = "OPE_dege_state_leida";

    private static final String _OPE_NumDiasChangeDegeAnaSMTProPPO = "OPE_NumDiasChangeDegeAnaSMTProPPO";
    public static final String _OPE_APPLY_DATE_CHANGE_PADI = "OPE_APPLY_DATE_CHANGE_PADI";

    /**
     * The value uses mixed case ("Servidor_Control_Tensiones"). Case-sensitive comparisons need it
     * written exactly as it is.
     */
    public static final String _OPE_SERVIDOR_CONTROL_TENSIONES = "OPE_Servidor_Control_Tensiones";

    public static final String _OPE_DELETE_BACKUP_CONTROL_TENSIONES = "OPE_delete_backup_control_tensiones";
    public static final String _OPE_APLICA_EJECUTOR_EXT = "OPE_APLICA_EJECUTOR_EXT";
    public static final String _OPE_coes_literal_fijo_cod = "OPE_coes_literal_fijo_cod";

    /**
     * The value puts its words in a different order from the name (estado_coe_cancelado). Compare
     * against the value, not against a string built from the name.
     */
    public static final String _OPE_COES_ESTADO_CANCELADO = "OPE_estado_coe_cancelado";

    public static final String _OPE_rela_cod_tipo_apunte_coes = "OPE_rela_cod_tipo_apunte_coes";

    public static final String _OPE_cod_interface_get_ots_by_id_num = "OPE_cod_interface_get_ots_by_id_num";

    public static final String _OPE_tipo_apunte_OT = "OPE_tipo_apunte_OT";

    public static final String _OPE_INDISP_REE_SEND_NEW = "OPE_INDISP_REE_SEND_NEW";

    public static final String _OPE_URL_INDISP_REE_NEW = "OPE_URL_INDISP_REE_NEW";

    public static final String _OPE_MONTHS_ALARM_OPEN_RNV_PROCESS = "OPE_months_alarm_open_rnv_process";
    /**
     * The value has no OPE_ prefix and no underscores (CenOpeConTensIntentosObtenerFichero). It
     * does not follow the pattern of the surrounding keys.
     */
    public static final String _OPE_CON_TENS_INTENTOS_OBTENER_FICHEROS = "CenOpeConTensIntentosObtenerFichero";
    private static final String _OPE_PTCC_NOT_ALLOWED_STATES_MAXIMO = "OPE_PTCC_NOT_ALLOWED_STATES_MAXIMO";

    public static final String _OPE_ACTIVATE_REQ_LRD16001 = "OPE_ACTIVATE_REQ_LRD16001";

    public static final String _OPE_RELA_ACTIVA_NEW_EVENT_ACTIVO_DESAC = "OPE_RELA_ACTIVA_NEW_EVENT_ACTIVO_DESAC";

    public static final String _OPE_RELA_NEW_EVENT_ACTIVO_DESAC = "OPE_RELA_NEW_EVENT_ACTIVO_DESAC";

    public static final String _OPE_PT_ACTIVATE_REPORT_PDF_PRUEBAS_MODIF = "OPE_PT_ACTIVATE_REPORT_PDF_PRUEBAS_MODIF";

    public static final String _OPE_literal_tarj_peligro_COD_PLANT_ED3_pdf = "OPE_literal_tarj_peligro_COD_PLANT_ED3_pdf";

    /**
     * The value starts with XSL_, not OPE_. Matching by an OPE_ prefix would not include it.
     */
    public static final String _XSL_PTCC_LIST_ACC_AISL_UNIFICADOS_PRUEBAS = "XSL_PTCC_LIST_ACC_AISL_UNIFICADOS_PRUEBAS";

    /**
     * The value is partly lower case (OPE_check_status_deges) while the name is upper case. Case
     * counts when strings are compared.
     */
    public static final String _OPE_CHECK_STATUS_DEGES = "OPE_check_status_deges";

    public static final String _OPE_INI_TIPO_AVISO = "OPE_INI_TIPO_AVISO";

    public static final String _OPE_EMS_ENER_POS_EXCLUYE_NODOS = "OPE_EMS_ENER_POS_EXCLUYE_NODOS";

    public static final String _OPE_INDISP_RESP_NOK_VERSION = "OPE_indisp_resp_nok_version";

    public static final String _OPE_act_envio_indisp_mini_hidr = "OPE_act_envio_indisp_mini_hidr";

    public static final String _OPE_fila_cabecera_maniobra_aero = "OPE_fila_cabecera_maniobra_aero";

    public static final String _OPE_max_maniobras_aero = "OPE_max_maniobras_aero";

    public static final String _OPE_max_descargos_aero = "OPE_max_descargos_aero";

    public static final String _OPE_fila_cabecera_descargo_aero = "OPE_fila_cabecera_descargo_aero";

    public static final String _OPE_mode_ws_create_AdM = "OPE_mode_ws_create_AdM";

    private static final String _OPE_DELI_ID_CONCEPTO_EST_SOLI_AERO = "OPE_DELI_ID_CONCEPTO_EST_SOLI_AERO";

    public static final String _OPE_RELA_close_Shift_save_with_jdbc = "OPE_RELA_close_Shift_save_with_jdbc";

    public static final String _OPE_url_F28_enable_validation = "OPE_url_F28_enable_validation";

    public static final String _OPE_url_F28_user = "OPE_url_F28_user";

    public static final String _OPE_url_F28_password = "OPE_url_F28_password";

    public static final String OPE_ENTITY_DERE = "OPE_entity_DERE";

    public static final String _OPE_ptcc_Fecha_Impl_cambios_laa = "OPE_ptcc_Fecha_Impl_cambios_laa";
    public static final String OPE_caract_tec_equip_monarch = "OPE_caract_tec_equip_monarch";
    public static final String OPE_tipo_evento_monarch = "OPE_tipo_evento_monarch";
    public static final String OPE_cod_interf_ope_monarch1 = "OPE_cod_interf_ope_monarch1";
    public static final String OPE_cod_interf_ope_monarch2 = "OPE_cod_interf_ope_monarch1";
    public static final String OPE_id_grupo_correo_int_monarch = "OPE_id_grupo_correo_int_monarch";
    public static final String OPE_ACTIVA_INTEGRACION_MONARCH = "OPE_ACTIVA_INTEGRACION_MONARCH";
    private static final String _OPE_ACT_ENER_MIN_POS_EMS = "OPE_ACT_ENER_MIN_POS_EMS";
    private static final String _OPE_ID_TIPO_RESTO_MIN_TEC = "OPE_ID_TIPO_RESTO_MIN_TEC";
    private static final String _OPE_ACT_ENER_MIN_POS_SCADA = "OPE_ACT_ENER_MIN_POS_SCADA";
    private static final String _OPE_ENERGIA_MAX_SCADA = "OPE_ENERGIA_MAX_SCADA";
    private static final String _OPE_ENERGIA_MIN_SCADA = "OPE_ENERGIA_MIN_SCADA";

    private static final String _OPE_ACTIVATE_POS_MIN_ENERGY = "OPE_ACTIVATE_POS_MIN_ENERGY";
    private static final String _OPE_NUM_LEVEL_COD_ELEM_MONARCH = "OPE_num_level_cod_elem_Monarch";
    private static final String _OPE_PT_ID_MAIL_TEXT_AUTH = "OPE_PT_ID_MAIL_TEXT_AUTH";

    private static final String _OPE_ININ_ACTIVATE_PE_00409 = "OPE_ININ_ACTIVATE_PE_00409";
    private static final String _OPE_ININ_COD_CARACTERISTICA_COD_ININ = "OPE_ININ_COD_CARACTERISTICA_COD_ININ";
    private static final String _OPE_ININ_ACTIVATE_DATE_PE_00409 = "OPE_ININ_ACTIVATE_DATE_PE_00409";
    private static final String _OPE_PTCC_act_disp_consigna = "OPE_PTCC_act_disp_consigna";
    private static final String _OPE_PTCC_fec_implantacion_disp_consigna = "OPE_PTCC_fec_implantacion_disp_consigna";
    private static final String _OPE_RELA_NUM_MAX_CARACTERES_SMS = "OPE_RELA_NUM_MAX_CARACTERES_SMS";

    public static final String _OPE_max_equipos_aero = "OPE_max_equipos_aero";

    public static final String _OPE_fila_cabecera_equipos_aero = "OPE_fila_cabecera_equipos_aero";

    public static final String _OPE_INDISP_ACT_REE_PROTOCOLS = "OPE_INDISP_ACT_REE_PROTOCOLS";

    private static final String _OPE_INGE_ACTIVATE_IS_FROM_DEGE = "OPE_INGE_ACTIVATE_IS_FROM_DEGE";

    /**
     * The value is camel case (OPE_PtccGetStatesNotAllowFisCode), not the name's upper-case form
     * with underscores.
     */
    private static final String _OPE_PTCC_GET_STATES_NOT_ALLOW_FIS_CODE = "OPE_PtccGetStatesNotAllowFisCode";

    private static final String _OPE_PAFU_TERM_ACT_TIPOS_ARR = "OPE_PAFU_TERM_ACT_TIPOS_ARR";

    /**
     * The value has a DELI_ segment (OPE_DELI_PERMITIR_LIMITACION_SOLAPADA) that the name leaves
     * out.
     */
    private static final String _OPE_PERMITIR_LIMITACION_SOLAPADA = "OPE_DELI_PERMITIR_LIMITACION_SOLAPADA";

    private static final String _OPE_Max_Rows_Deres_EMS_OCEN = "OPE_Max_Rows_Deres_EMS_OCEN";

    private static final String _OPE_SEGE_POS_MIN_ENERGY_REGU = "OPE_SEGE_POS_MIN_ENERGY_REGU";

    private static final String _OPE_COD_SUBTIPO_INDISP_CASO_21 = "OPE_COD_SUBTIPO_INDISP_CASO_21";

    // Tipos de Motivo de limitación:
    private static final String _OPE_DELI_MOTIVO_SERVICIO_AJUSTE = "OPE_DELI_MOTIVO_SERVICIO_AJUSTE";

    private static final String _OPE_DELI_MOTIVO_EXCE_PRODUC = "OPE_DELI_MOTIVO_EXCE_PRODUC";

    private static final String _OPE_DELI_MOTIVO_CONGESTION_EVACUA = "OPE_DELI_MOTIVO_CONGESTION_EVACUA";

    private static final String _OPE_DELI_MOTIVO_OTROS = "OPE_DELI_MOTIVO_OTROS";

    // Subtipos de Indisponibilidad por limitación:
    private static final String _OPE_COD_SUBTIPO_INDISP_LIMIT_EXCED = "OPE_COD_SUBTIPO_INDISP_LIMIT_EXCED";

    private static final String _OPE_COD_SUBTIPO_INDISP_LIMIT_CONGES = "OPE_COD_SUBTIPO_INDISP_LIMIT_CONGES";

    private static final String _OPE_COD_SUBTIPO_INDISP_LIMIT_OTROS = "OPE_COD_SUBTIPO_INDISP_LIMIT_OTROS";

    private static final String _OPE_SEGE_POS_MIN_ENER_REGU_EMS = "OPE_SEGE_POS_MIN_ENER_REGU_EMS";

    private static final String _OPE_SEGE_POS_MIN_ENER_REGU_SCA = "OPE_SEGE_POS_MIN_ENER_REGU_SCA";

    private static final String _OPE_ENERGIA_MIR_SCADA = "OPE_ENERGIA_MIR_SCADA";

    private static final String _OPE_RELA_CARACT_ERROR_SMS_CORREO = "OPE_RELA_CARACT_ERROR_SMS_CORREO";
    public static final String _OPE_ININ_LISTA_AREAS_MONARCH = "OPE_ININ_LISTA_AREAS_MONARCH";
    public static final String _OPE_DELI_ACTIVATE_DATE_EQUIPOS = "OPE_DELI_ACTIVATE_DATE_EQUIPOS";
    public static final String _OPE_DELI_ACTIVATE_EQUIPOS = "OPE_DELI_ACTIVATE_EQUIPOS";
    private static final String _OPE_RELA_FILTRO_EVENT_MONARCH = "OPE_RELA_FILTRO_EVENT_MONARCH";
    private static final String _OPE_APLICA_CASO_10_FALLO_COMUNICAC = "OPE_APLICA_CASO_10_FALLO_COMUNICAC";
    private static final String _OPE_RELA_OCULTA_EV_ACT = "OPE_RELA_OCULTA_EV_ACT";
    public static final String _OPE_ACTIVA_INDISP_TIPO_LINEA = "OPE_ACTIVA_INDISP_TIPO_LINEA";
    public static final String _OPE_RELA_ACTIVA_SMS_CORREO = "OPE_RELA_ACTIVA_SMS_CORREO";

    public static final String _OPE_cod_interface_get_solic_by_num = "OPE_cod_interface_get_solic_by_num";

    public static final String _OPE_cod_interface_get_ot_by_cod_ot = "OPE_cod_interface_get_ot_by_cod_ot";

    /**
     * The value is OPE_PTMOBILE_NUMERO_DIAS, not a string formed from the name.
     */
    public static final String _OPE_num_dias_filtro_PT = "OPE_PTMOBILE_NUMERO_DIAS";

    /**
     * The value is OPE_PTMOBILE_NUMERO_REGISTROS, not a string formed from the name.
     */
    public static final String _OPE_num_registros_filtro_PT = "OPE_PTMOBILE_NUMERO_REGISTROS";

    public static final String _OPE_DERE_REPORT_HANDLING_DOC = "OPE_DERE_REPORT_HANDLING_DOC";

    public static final String _OPE_DERE_ICONO_GENERIC = "OPE_DERE_ICONO_GENERIC";

    public static final String _OPE_DERE_ICONO_IMAGEN = "OPE_DERE_ICONO_IMAGEN";

    public static final String _OPE_DERE_ICONO_DOCUMEN = "OPE_DERE_ICONO_DOCUMEN";

    public static final String _OPE_DERE_ICONO_HOJA = "OPE_DERE_ICONO_HOJA";

    public static final String _OPE_DERE_ICONO_PRESENT = "OPE_DERE_ICONO_PRESENT";

    public static final String _OPE_DERE_ICONO_PDF = "OPE_DERE_ICONO_PDF";

    public static final String _OPE_DERE_ICONO_CORREO = "OPE_DERE_ICONO_CORREO";

    /**
     * The value ends in MANTENIMIENTO while the name is shortened to MANT. The full value is what
     * is compared.
     */
    private static final String _OPE_INGE_SEND_STATE_GROUP_PI_MANT = "OPE_INGE_SEND_STATE_GROUP_PI_MANTENIMIENTO";

    private static final String _OPE_INGE_SEND_STATE_GROUP_PI_INDISP = "OPE_INGE_SEND_STATE_GROUP_PI_INDISP";

    /**
     * The value ends in DISPONIBLE while the name is shortened to DISP. The full value is what is
     * compared.
     */
    private static final String _OPE_INGE_SEND_STATE_GROUP_PI_DISP = "OPE_INGE_SEND_STATE_GROUP_PI_DISPONIBLE";

    private static final String _OPE_INGE_SEND_STATE_GROUP_PI = "OPE_INGE_SEND_STATE_GROUP_PI";

    public static final String _OPE_INGE_INTERFASE_WWSPI = "OPE_INGE_INTERFASE_WWSPI";

    private static final String _OPE_INGE_MAX_FAILED_SEND_PI = "OPE_INGE_MAX_FAILED_SEND_PI";

    private static final String _OPE_INGE_MAIL_FAILED_SEND_PI = "OPE_INGE_MAIL_FAILED_SEND_PI";
    private static final String _OPE_PTS_SEPARADOR_OTS_EXTERNAS = "OPE_PTS_SEPARADOR_OTS_EXTERNAS";
    private static final String _OPE_ACTIVAR_TIPOS_EV_APUNTE_POR_LIBRO = "OPE_ACTIVAR_TIPOS_EV_APUNTE_POR_LIBRO";
    private static final String _OPE_INGE_DEGE_ACT_FLAG_RELEVANTE = "OPE_inge_dege_act_flag_relevante";

    /**
     * The value mixes cases (OPE_PTCC_act_desarrollos_ENDESA). Keep it exactly as written for
     * case-sensitive comparison.
     */
    private static final String _OPE_PTCC_ACT_DESARROLLOS_ENDESA = "OPE_PTCC_act_desarrollos_ENDESA";

    private static final String _OPE_PTCC_ACT_INDISPONIBILIDADES = "OPE_PTCC_act_indisponibilidades";

    //  PT Estado "Aprobado"
    private static final String _OPE_PTCC_ESTADO_APROBADO = "OPE_PTCC_estado_aprobado";

    //  PT Estado "En Curso"
    private static final String _OPE_PTCC_ESTADO_EN_CURSO = "OPE_PTCC_estado_en_curso";

    //  Planes de Trabajo Genéricos Relacionados con PTCC
    private static final String _OPE_PTCC_PT_GENERICO_RELACIONADO = "OPE_ptcc_pt_generico_relacionado";

    //  Planes de Trabajo generado a partir de PTCC
    private static final String _OPE_PTCC_PT_ASOCIADO_PADRE = "OPE_ptcc_pt_asociado_padre";

    private static final String _OPE_PTCC_act_descargos = "OPE_PTCC_act_descargos";

    //  Tipo de entidad OCEN para DEGE:
    private static final String _OPE_TIPO_ENTIDAD_DEGE = "OPE_TIPO_ENTIDAD_DEGE";
}
