package com.cydenex.ocen.operacion.domain;

// Holds string constants used for operation element types, reservoir and basin resto keys,
// dege states, report settings and similar identifiers.
public final class CenOpeShared  {

    /*************************************************************************************/
    /* Codes for type of comunication between users according with profiles */
    /*************************************************************************************/
    public static final String _OPE_ACTIVATE_MANAGEMENT_COMUNICATION_TYPES = "OPE_activate_management_comunication_types";

    /**
     * These public String fields are initialised with literals, so they are compile-time
     * constants. The compiler copies them into every class that uses them. Changing a value has no
     * effect on those classes until they are recompiled.
     */
    public static final String OPE_ININADM_TYPE_WARNING = "OPE_ininadm_type_warning";
    /*************************************************************************************/

    public static final String _OPE_AREA_CICLOS = "OPE_area_ciclos";

    public static final String _OPE_TIPO_RESTO_UP = "OPE_tipo_resto_UP";

    /**
     * The value keeps the mixed case "Termo_Area". String.equals compares case-sensitively, so the
     * exact case is part of the key.
     */
    public static final String _OPE_TERMO_AREA = "OPE_Termo_Area";

    public static final String _OPE_GROUP_TYPE_TG = "OPE_Group_Type_Turbogas";

    public static final String _OPE_GROUP_TYPE_TV = "OPE_Group_Type_Vapor";

    public static final String _OPE_HIDRO_AREA = "OPE_Hidro_Area";

    /**
     * "Asseto" is spelled the same way in the value, so the spelling is part of the key.
     */
    public static final String _OPE_ASSETO_MODALITY_COM = "OPE_Asseto_Modality_Com";

    public static final String _OPE_ASSETO_MODALITY_ISO = "OPE_Asseto_Modality_Iso";

    public static final String _OPE_GEST_TEMPORARY_SEPARATION = "OPE_gest_temporary_separation";


    /*********************************************************************************************************/

    private static final String OPE_COD_TIPO_ELEMENTO_SERBATOIO= "OPE_COD_TIPO_ELEMENTO_SERBATOIO";

    private static final String OPE_COD_TIPO_ELEMENTO_TRAVERSA= "OPE_COD_TIPO_ELEMENTO_TRAVERSA";

    private static final String OPE_COD_TIPO_ELEMENTO_IMMISSIONE= "OPE_COD_TIPO_ELEMENTO_IMMISSIONE";

    private static final String OPE_COD_TIPO_ELEMENTO_VASCA_ACCUMULAZIONE= "OPE_COD_TIPO_ELEMENTO_VASCA_ACCUMULAZIONE";

    private static final String OPE_COD_TIPO_ELEMENTO_VASCA_CARICO= "OPE_COD_TIPO_ELEMENTO_VASCA_CARICO";

    private static final String OPE_COD_TIPO_ELEMENTO_FITTIZIO= "OPE_COD_TIPO_ELEMENTO_FITTIZIO";


    /**Hydraulic restos*/

    private static final String OPE_tipo_resto_CUENCA_HIDRA_BAI= "OPE_tipo_resto_CUENCA_HIDRA_BAI";

    private static final String OPE_tipo_resto_CUENCA_HIDRA_SEI= "OPE_tipo_resto_CUENCA_HIDRA_SEI";

    private static final String OPE_tipo_resto_CUENCA_HIDRA_TRV= "OPE_tipo_resto_CUENCA_HIDRA_TRV";

    private static final String OPE_tipo_resto_CUENCA_HIDRA_ISI= "OPE_tipo_resto_CUENCA_HIDRA_ISI";

    private static final String OPE_tipo_resto_CUENCA_HIDRA_VAI= "OPE_tipo_resto_CUENCA_HIDRA_VAI";

    private static final String OPE_tipo_resto_CUENCA_HIDRA_VCI= "OPE_tipo_resto_CUENCA_HIDRA_VCI";

    private static final String OPE_tipo_resto_CUENCA_HIDRA_FIT= "OPE_tipo_resto_CUENCA_HIDRA_FIT";

    private static final String OPE_tipo_resto_CUENCA_HIDRA_PRO_BAI= "OPE_tipo_resto_CUENCA_HIDRA_PRO_BAI";

    private static final String OPE_tipo_resto_CUENCA_HIDRA_PRO_SEI= "OPE_tipo_resto_CUENCA_HIDRA_PRO_SEI";

    private static final String OPE_tipo_resto_CUENCA_HIDRA_PRO_TRV= "OPE_tipo_resto_CUENCA_HIDRA_PRO_TRV";

    private static final String OPE_tipo_resto_CUENCA_HIDRA_PRO_ISI= "OPE_tipo_resto_CUENCA_HIDRA_PRO_ISI";

    private static final String OPE_tipo_resto_CUENCA_HIDRA_PRO_VAI= "OPE_tipo_resto_CUENCA_HIDRA_PRO_VAI";

    private static final String OPE_tipo_resto_CUENCA_HIDRA_PRO_VCI= "OPE_tipo_resto_CUENCA_HIDRA_PRO_VCI";

    private static final String OPE_tipo_resto_CUENCA_HIDRA_PRO_FIT= "OPE_tipo_resto_CUENCA_HIDRA_PRO_FIT";

    /**Hydraulic reg restos*/

    private static final String OPE_tipo_resto_COTA_MAX_REG_BAI= "OPE_tipo_resto_COTA_MAX_REG_BAI";

    /**
     * Each REG family repeats the same seven suffixes in the same order as the CUENCA_HIDRA
     * families above. A new suffix needs one entry in every family to keep them aligned.
     */
    private static final String OPE_tipo_resto_COTA_MAX_REG_SEI= "OPE_tipo_resto_COTA_MAX_REG_SEI";

    private static final String OPE_tipo_resto_COTA_MAX_REG_TRV= "OPE_tipo_resto_COTA_MAX_REG_TRV";

    private static final String OPE_tipo_resto_COTA_MAX_REG_ISI= "OPE_tipo_resto_COTA_MAX_REG_ISI";

    private static final String OPE_tipo_resto_COTA_MAX_REG_VAI= "OPE_tipo_resto_COTA_MAX_REG_VAI";

    private static final String OPE_tipo_resto_COTA_MAX_REG_VCI= "OPE_tipo_resto_COTA_MAX_REG_VCI";

    private static final String OPE_tipo_resto_COTA_MAX_REG_FIT= "OPE_tipo_resto_COTA_MAX_REG_FIT";

    private static final String OPE_tipo_resto_COTA_MIN_REG_BAI= "OPE_tipo_resto_COTA_MIN_REG_BAI";

    private static final String OPE_tipo_resto_COTA_MIN_REG_SEI= "OPE_tipo_resto_COTA_MIN_REG_SEI";

    private static final String OPE_tipo_resto_COTA_MIN_REG_TRV= "OPE_tipo_resto_COTA_MIN_REG_TRV";

    private static final String OPE_tipo_resto_COTA_MIN_REG_ISI= "OPE_tipo_resto_COTA_MIN_REG_ISI";

    private static final String OPE_tipo_resto_COTA_MIN_REG_VAI= "OPE_tipo_resto_COTA_MIN_REG_VAI";

    private static final String OPE_tipo_resto_COTA_MIN_REG_VCI= "OPE_tipo_resto_COTA_MIN_REG_VCI";

    private static final String OPE_tipo_resto_COTA_MIN_REG_FIT= "OPE_tipo_resto_COTA_MIN_REG_FIT";

    private static final String OPE_tipo_resto_VOL_UTIL_REG_BAI= "OPE_tipo_resto_VOL_UTIL_REG_BAI";

    private static final String OPE_tipo_resto_VOL_UTIL_REG_SEI= "OPE_tipo_resto_VOL_UTIL_REG_SEI";

    private static final String OPE_tipo_resto_VOL_UTIL_REG_TRV= "OPE_tipo_resto_VOL_UTIL_REG_TRV";

    private static final String OPE_tipo_resto_VOL_UTIL_REG_ISI= "OPE_tipo_resto_VOL_UTIL_REG_ISI";

    private static final String OPE_tipo_resto_VOL_UTIL_REG_VAI= "OPE_tipo_resto_VOL_UTIL_REG_VAI";

    private static final String OPE_tipo_resto_VOL_UTIL_REG_VCI= "OPE_tipo_resto_VOL_UTIL_REG_VCI";

    private static final String OPE_tipo_resto_VOL_UTIL_REG_FIT= "OPE_tipo_resto_VOL_UTIL_REG_FIT";


    private static final String OPE_padi_enel_sec_product= "OPE_padi_enel_sec_product";

    private static final String OPE_COD_TIPO_ELEMENTO_DERIVACION= "OPE_COD_TIPO_ELEMENTO_DERIVACION";

    /**Str_code restos*/
    private static final String OPE_tipo_resto_CUENCA_HIDRA_DER= "OPE_tipo_resto_CUENCA_HIDRA_DER";

    /**
     * DER entries exist only for CUENCA_HIDRA, its PRO variant and EMBALSE_PRINCIPAL. The
     * COTA_MAX_REG, COTA_MIN_REG and VOL_UTIL_REG families stop at the seven suffixes BAI, SEI,
     * TRV, ISI, VAI, VCI and FIT.
     */
    private static final String OPE_tipo_resto_CUENCA_HIDRA_PRO_DER= "OPE_tipo_resto_CUENCA_HIDRA_PRO_DER";

    /**
     * The field name spells ENVALSE, but the stored value spells EMBALSE. Any search or lookup by
     * value has to use the EMBALSE spelling.
     */
    private static final String OPE_tipo_resto_ENVALSE_PRINCIPAL_DER= "OPE_tipo_resto_EMBALSE_PRINCIPAL_DER";

    /**
     * The value here also spells EMBALSE while the field name says ENVALSE.
     */
    private static final String OPE_ID_TABLA_CORRELACION_CURVA_ENVALSE= "OPE_ID_TABLA_CORRELACION_CURVA_EMBALSE";

    /**
     * The value spells EMBALSE, as in the field above, and adds the POMPAGGIO suffix after it.
     */
    private static final String OPE_ID_TABLA_CORRELACION_CURVA_ENVALSE_POMPAGGIO= "OPE_ID_TABLA_CORRELACION_CURVA_EMBALSE_POMPAGGIO";

    /**
     * The value joins DERIVACION and GRUPO with a hyphen. A Java identifier cannot hold a hyphen,
     * so the field name uses an underscore instead. Copy the value as written, not the name.
     */
    private static final String OPE_TIPO_REL_DERIV_DERIVACION_GRUPO= "OPE_TIPO_REL_DERIV_DERIVACION-GRUPO";

    /**
     * The value has a hyphen between NODOHIDMONTE and DERIVACVALLE, which the field name turns
     * into an underscore.
     */
    private static final String OPE_TIPO_REL_DERIV_NODOHIDMONTE_DERIVACVALLE= "OPE_TIPO_REL_DERIV_NODOHIDMONTE-DERIVACVALLE";

    /**
     * The value has a hyphen between DERIVACMONTE and DERIVACVALLE, which the field name turns
     * into an underscore.
     */
    private static final String OPE_TIPO_REL_DERIV_DERIVACMONTE_DERIVACVALLE= "OPE_TIPO_REL_DERIV_DERIVACMONTE-DERIVACVALLE";



    /*Operation features*/

   private static final String _OPE_activate_UP_from_INGE = "OPE_activate_UP_from_INGE";

   private static final String _OPE_COD_TIPO_GRUPO_CC = "OPE_COD_TIPO_GRUPO_CC";

   private static final String _OPE_TIPO_GRUPO_CC = "OPE_TIPO_GRUPO_CC";

   private static final String _OPE_id_type_technology = "OPE_id_type_technology";

   private static final String _OPE_padi_enel_tec_term = "OPE_padi_enel_tec_term";

   private static final String _OPE_padi_enel_tec_hidr = "OPE_padi_enel_tec_hidr";

   private static final String _OPE_padi_enel_tec_geo = "OPE_padi_enel_tec_geo";

   private static final String _OPE_padi_enel_tec_eol = "OPE_padi_enel_tec_eol";

   /**
    * The value is "OPE_Function_Type_Pompaggio", which the field name does not reflect.
    */
   private static final String _OPE_function_pompaggio = "OPE_Function_Type_Pompaggio";

   private static final String _OPE_tipo_resto_EFEC_MODUL_CALC= "OPE_tipo_resto_EFEC_MODUL_CALC";

   private static final String _OPE_tipo_resto_REND_POMPAGGIO_DERIV= "OPE_tipo_resto_REND_POMPAGGIO_DERIV";

   private static final String _OPE_tipo_resto_COEF_ENERG_MEDIO_DERIV= "OPE_tipo_resto_COEF_ENERG_MEDIO_DERIV";

   private static final String _OPE_tipo_resto_ANYO_INI_ELAB_PRODUCTIV_DERIV= "OPE_tipo_resto_ANYO_INI_ELAB_PRODUCTIV_DERIV";

   private static final String _OPE_tipo_resto_CATEG_TEC_DERIV= "OPE_tipo_resto_CATEG_TEC_DERIV";

   private static final String _OPE_COD_ENUM_CATEG_TEC_DERIV_FLUENTE= "OPE_COD_ENUM_CATEG_TEC_DERIV_FLUENTE";

   private static final String _OPE_COD_ENUM_CATEG_TEC_DERIV_POMPAGGIO_PURO= "OPE_COD_ENUM_CATEG_TEC_DERIV_POMPAGGIO_PURO";

   private static final String _OPE_COD_ENUM_CATEG_TEC_DERIV_POMPAGGIO_MIXTO_SERBATOIO= "OPE_COD_ENUM_CATEG_TEC_DERIV_POMPAGGIO_MIXTO_SERBATOIO";

   private static final String _OPE_COD_ENUM_CATEG_TEC_DERIV_POMPAGGIO_MIXTO_BACINO= "OPE_COD_ENUM_CATEG_TEC_DERIV_POMPAGGIO_MIXTO_BACINO";

   /**************************************/
   private static final String _OPE_MAX_NIVEL_ELEM_GRUPO= "OPE_MAX_NIVEL_ELEM_GRUPO";

   /** Modules IDs*/

    private static final String _OPE_ID_COMUN_MODULO_RELATORIO= "OPE_ID_COMUN_MODULO_RELATORIO";

    private static final String _OPE_ID_COMUN_MODULOS_INGE= "OPE_ID_COMUN_MODULOS_INGE";

    private static final String _OPE_ID_COMUN_MODULOS_DEGE= "OPE_ID_COMUN_MODULOS_DEGE";

    private static final String _OPE_ID_COMUN_MODULOS_ININ = "OPE_ID_COMUN_MODULOS_ININ";

    private static final String _OPE_RELA_STATE_IN_SOPESO = "OPE_RELA_STATE_IN_SOPESO";

    private static final String _OPE_ID_COMUN_MODULOS_SFIORO= "OPE_ID_COMUN_MODULOS_SFIORO";

    private static final String _OPE_ID_COMUN_MODULOS_BLOQ= "OPE_ID_COMUN_MODULOS_BLOQ";

    private static final String _OPE_ID_COMUN_MODULOS_PROCA= "OPE_ID_COMUN_MODULOS_PROCA";

    private static final String _OPE_ID_USUARIO_SISTEMA_PARA_DEMONIO_OPERACION= "OPE_ID_USUARIO_SISTEMA_PARA_DEMONIO_OPERACION";

    private static final String OPE_PADI_ORA_FUORI_PARALLELO = "OPE_PADI_ORA_FUORI_PARALLELO";

    private static final String OPE_PADI_ORA_RIENTRO = "OPE_PADI_ORA_RIENTRO";

    private static final String OPE_PADI_ORA_CAUSA_FP = "OPE_PADI_ORA_CAUSA_FP";

    private static final String OPE_PADI_ORA_PIANIFICAZ = "OPE_PADI_ORA_PIANIFICAZ";

    /**
     * PEDIODICITY is spelled the same way inside the value. Renaming the private field changes
     * nothing outside this class, but changing the value changes the key itself.
     */
    private static final String OPE_MEASURE_PEDIODICITY_DAILY = "OPE_MEASURE_PEDIODICITY_DAILY";

    private static final String OPE_MEASURE_PERIODICITY_HOUR = "OPE_MEASURE_PERIODICITY_HOUR";

    private static final String OPE_MEASURE_PERIODICITY_MONTHLY = "OPE_MEASURE_PERIODICITY_MONTHLY";

    private static final String OPE_MEASURE_PERIODICITY_ANNUAL = "OPE_MEASURE_PERIODICITY_ANNUAL";

    private static final String OPE_MEASURE_PERIODICITY_WEEKLY= "OPE_MEASURE_PERIODICITY_WEEKLY";

    private static final String FORMULADOR_OPERACION= "FORMULADOR_OPERACION";

    private static final String OPE_multiformula_allowed= "OPE_multiformula_allowed";

    /**
     * The values of the three detach keys are lower case after OPE, while their field names are
     * upper case.
     */
    private static final String _OPE_DETACH_ENERGY = "OPE_detach_energy";

    private static final String _OPE_DETACH_PRICE = "OPE_detach_price";

    private static final String _OPE_DETACH_VER_ENERGY = "OPE_detach_ver_energy";

    private static final String _OPE_PADI_ENEL_IND_MODULE= "OPE_padi_enel_ind_module";

    /**
     * These three values are the only action codes here. Each is just OPE_ plus the action word.
     */
    private static final String OPE_ALTA= "OPE_ALTA";
    private static final String OPE_MODIFICACION= "OPE_MODIFICACION";
    private static final String OPE_BAJA= "OPE_BAJA";



    public static final String _OPE_PADI_ENEL_BALAN_ACT_BRUTA_D= "OPE_PADI_ENEL_BALAN_ACT_BRUTA_D";

    public static final String _OPE_PADI_ENEL_BALAN_ACT_NETA_D= "OPE_PADI_ENEL_BALAN_ACT_NETA_D";

    public static final String _OPE_PADI_ENEL_BALAN_NAT_NETA_D= "OPE_PADI_ENEL_BALAN_NAT_NETA_D";

    public static final String _OPE_PADI_ENEL_BALAN_BOM_PROD_D= "OPE_PADI_ENEL_BALAN_BOM_PROD_D";

    public static final String _OPE_PADI_ENEL_BALAN_BOM_ABSR_D= "OPE_PADI_ENEL_BALAN_BOM_ABSR_D";

    public static final String _OPE_PADI_ENEL_BALAN_CSMO_AUX_D= "OPE_PADI_ENEL_BALAN_CSMO_AUX_D";

    public static final String _OPE_PADI_ENEL_BALAN_PERDIDAS_D= "OPE_PADI_ENEL_BALAN_PERDIDAS_D";

    /**
     * The _D and _H endings appear in both field name and value. The two CURVE keys end in _H,
     * while the rest of this group ends in _D.
     */
    public static final String _OPE_PADI_ENEL_CURVE_POT_BRUTA_H= "OPE_PADI_ENEL_CURVE_POT_BRUTA_H";

    public static final String _OPE_PADI_ENEL_CURVE_POT_NETA_H= "OPE_PADI_ENEL_CURVE_POT_NETA_H";

    public static final String _OPE_PADI_ENEL_SPEED_VELOC_MED_D= "OPE_PADI_ENEL_SPEED_VELOC_MED_D";

    public static final String _OPE_PADI_ENEL_SPEED_VELOC_MAX_D= "OPE_PADI_ENEL_SPEED_VELOC_MAX_D";

    public static final String _OPE_PADI_ENEL_SPEED_VELOC_MIN_D= "OPE_PADI_ENEL_SPEED_VELOC_MIN_D";

    public static final String _OPE_PADI_ENEL_STEAM_CSMO_VAPOR_D= "OPE_PADI_ENEL_STEAM_CSMO_VAPOR_D";

    public static final String _OPE_PADI_ENEL_STEAM_ENTALP_VAPOR_D= "OPE_PADI_ENEL_STEAM_ENTALP_VAPOR_D";

    public static final String _OPE_PADI_ENEL_STEAM_ENER_TERM_D= "OPE_PADI_ENEL_STEAM_ENER_TERM_D";

    public static final String _OPE_PADI_ENEL_STEAM_CSMO_ESP_BRUT_D= "OPE_PADI_ENEL_STEAM_CSMO_ESP_BRUT_D";

    public static final String _OPE_PADI_ENEL_STEAM_CSMO_ESP_NET_D= "OPE_PADI_ENEL_STEAM_CSMO_ESP_NET_D";

    /**
     * The value puts the words in a different order from the field name:
     * "automatic_type_generation".
     */
    public static final String _OPE_TYPE_GENERATION_AUTOMATIC = "OPE_automatic_type_generation";

    /** Stated codes */
    public static final String _DEGE_STATE_REQUESTED = "OPE_dege_state_requested";

    /**
     * The value ends in "RejectedWA", unlike the lower-case pattern of the other dege states. The
     * name alone does not give the key.
     */
    public static final String _DEGE_STATE_REJECTED = "OPE_dege_state_RejectedWA";

    public static final String _DEGE_STATE_FINISHED = "OPE_dege_state_finished";

    /**
     * PREPARED appears only in the _COD form. REQUESTED and FINISHED appear both with and without
     * _COD, and the two forms are distinct values.
     */
    public static final String _DEGE_STATE_PREPARED_COD = "OPE_dege_state_prepared_cod";

    public static final String _DEGE_STATE_REQUESTED_COD = "OPE_dege_state_requested_cod";

    public static final String _DEGE_STATE_FINISHED_COD = "OPE_dege_state_finished_cod";

    /**
     * From here the state values end in upper case, such as DRAFT or ANALISIS_SMT, while the
     * states above end in lower case. Any case-sensitive match needs the exact case.
     */
    public static final String _DEGE_STATE_DRAFT = "OPE_dege_state_DRAFT";

    public static final String _DEGE_STATE_ANALISIS_SMT = "OPE_dege_state_ANALISIS_SMT";

    public static final String _DEGE_STATE_APROBADA_SMT = "OPE_dege_state_APROBADA_SMT";

    public static final String _DEGE_STATE_PROPUESTA_COE= "OPE_dege_state_PROPUESTA_COE";

    public static final String _DEGE_STATE_ANALISIS_COE = "OPE_dege_state_ANALISIS_COE";

    public static final String _DEGE_STATE_FINALIZADA = "OPE_dege_state_FINALIZADA";

    public static final String _DEGE_COMMENT_CHANGE_STATE_BATCH = "OPE_dege_default_coment_change_state_batch";

    /**
     * The value is written in camel case with no underscore after OPE, unlike the field name.
     */
    public static final String _OPE_Dege_Datos_Ons = "OPE_DegeDatosOns";

    public static final String _OPE_Dege_Inge_Modify_by_profile = "OPE_dege_inge_modify_by_profile";

    public static final String _OPE_DEGE_RECHAZADA_UPDATE = "OPE_DEGE_RECHAZADA_UPDATE";

    public static final String _OPE_INGE_SEND_REPORT_NEW_INGE = "OPE_INGE_SEND_REPORT_NEW_INGE";

    /**
     * The value contains an APP_ segment that the field name leaves out.
     */
    public static final String _OPE_TIPO_RESTO_OPR_INDISP = "OPE_tipo_resto_APP_OPR_INDISP";

    /**
     * The value reads "cod_caract_APP", while the field name reads COD_CARAC without APP.
     */
    public static final String _OPE_COD_CARAC_OPR_INDISP = "OPE_cod_caract_APP_OPR_INDISP";

    public static final String _OPE_INGE_SEND_REPORT_NAME_NEW_INGE = "OPE_INGE_SEND_REPORT_NAME_NEW_INGE";

    /**PDR*/

    public static final String _OPE_PDR_ID_APARTADO_DAILY_PRODUCTION = "OPE_PDR_ID_APARTADO_DAILY_PRODUCTION";

    public static final String _OPE_PDR_ID_APARTADO_CONSUMPTION = "OPE_PDR_ID_APARTADO_CONSUMPTION";

    public static final String _OPE_PDR_ID_APARTADO_LEVEL_TANKS = "OPE_PDR_ID_APARTADO_LEVEL_TANKS";

    public static final String _OPE_PDR_ID_APARTADO_OPERATION_HOURS = "OPE_PDR_ID_APARTADO_OPERATION_HOURS";

    public static final String _OPE_PDR_ID_APARTADO_CONSUMO_ELECTRICO = "OPE_PDR_ID_APARTADO_CONSUMO_ELECTRICO";

    public static final String _OPE_PDR_APART_CONSUMO_ELECT_DIARY_MEASURE = "OPE_PDR_APART_CONSUMO_ELECT_DIARY_MEASURE";

    public static final String _OPE_PDR_APART_CONSUMO_ELECT_MENSUAL_MEASURE = "OPE_PDR_APART_CONSUMO_ELECT_MENSUAL_MEASURE";

    public static final String _OPE_PDR_APART_CONSUMO_ELECT_ANNUAL_MEASURE = "OPE_PDR_APART_CONSUMO_ELECT_ANNUAL_MEASURE";

    public static final String _OPE_PDR_ID_APARTADO_LOADED_CISTERNS = "OPE_PDR_ID_APARTADO_LOADED_CISTERNS";

    public static final String _OPE_PDR_ID_APARTADO_LOAD_CURVE = "OPE_PDR_ID_APARTADO_LOAD_CURVE";

    public static final String _OPE_PDR_ID_APARTADO_AUX_LEVEL_TANKS = "OPE_PDR_ID_APARTADO_AUX_LEVEL_TANKS";

    public static final String _OPE_PDR_ID_APARTADO_SHIP = "OPE_PDR_ID_APARTADO_SHIP";

    public static final String _OPE_PDR_ID_APARTADO_GAS_QUALITY = "OPE_PDR_ID_APARTADO_GAS_QUALITY";

    public static final String _OPE_PDR_ID_APARTADO_COMMENTS = "OPE_PDR_ID_APARTADO_COMMENTS";

    public static final String _OPE_PDR_ID_APARTADO_INCI = "OPE_PDR_ID_APARTADO_INCI";

    public static final String _OPE_XSL_PDR_SAGGAS = "OPE_XSL_PDR_SAGGAS";

    public static final String _OPE_LOGO_PDR_SAGGAS = "OPE_LOGO_PDR_SAGGAS";

}
