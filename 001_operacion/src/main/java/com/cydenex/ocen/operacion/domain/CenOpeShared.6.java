package com.cydenex.ocen.operacion.domain;
import com.cydenex.ocen.util.CenBusinessRuleException;

/*
 * Static accessors that read operation configuration values by key.
 */
public final class CenOpeShared {

    /**
     * Retorna el cod_cabecera que identifica al sistema de AREANEG para los
     * mensajes de codigos de area de referencia
     *
     * @return String Cod_cabecera.
     */
    public static final String getCodCabReferencia() throws CenBusinessRuleException {

        // The class keeps no fields, so each accessor looks its key up again on every call. Any
        // CenBusinessRuleException from the lookup reaches the caller unchanged, because no
        // accessor catches it.
        return getCteValue("OPE_COD_CAB_REFERENCIA");
    }

    /**
     * String accessors like this one hand back the value exactly as read, with no trimming,
     * parsing or default, so callers must handle blank or null text themselves.
     */
    public static final String getMethodInfDiaHid() throws CenBusinessRuleException {
        return getCteValue("OPE_METHOD_INF_DIA_HID");
    }

    public static final String getMethodInfDiaGenCSM() throws CenBusinessRuleException {
        return getCteValue("OPE_METHOD_INF_DIA_GEN_CSM");
    }

    public static final String getFormatoPDF() throws CenBusinessRuleException {
        return getCteValue("OPE_FORMATO_PDF");
    }

    public static final String getFormatoXLS() throws CenBusinessRuleException {
        return getCteValue("OPE_FORMATO_XLS");
    }

    public static final String getPadiHidSecLastMed1() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_HID_SEC_LAST_MED_1");
    }

    public static final String getPadiHidSecLastMed2() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_HID_SEC_LAST_MED_2");
    }

    public static final String getPadiHidSecLastMed3() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_HID_SEC_LAST_MED_3");
    }

    public static final String getMethodInfDiaPerOpe() throws CenBusinessRuleException {
        return getCteValue("OPE_METHOD_INF_DIA_PER_OPE");
    }

    public static final String getPadiDescConceptoNoAplicable() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_DESC_CONCEPTO_NO_APLICABLE");
    }

    public static final String getOpePadiHidSecAveMed1() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_HID_SEC_AVE_MED_1");
    }

    /**
     * new Boolean(String) is true only when the text equals "true" ignoring case, so "TRUE" and
     * "True" also work. Any other text, an empty string or null gives false, so a misspelt value
     * quietly turns the option off instead of failing. The result is then unboxed to a primitive
     * boolean.
     */
    public static final boolean getOpeIngeDegeOcultColumns() throws CenBusinessRuleException {
        return new Boolean(getCteValue("OPE_INGE_DEGE_ocult_columns"));

    }

    /**
     * This flag is parsed the same way: only "true" in any case gives true, and everything else,
     * null included, gives false.
     */
    public static final boolean getOpeChangeState() throws CenBusinessRuleException {
        return new Boolean(getCteValue("OPE_change_state"));
    }

    public static final String getOpePtccLaaAB() throws CenBusinessRuleException {
        return getCteValue("OPE_PTCC_LAA_AB");
    }

    public static final String getOpePtccLaaCR() throws CenBusinessRuleException {
        return getCteValue("OPE_PTCC_LAA_CR");
    }

    public static final String getOpeRelaTypeProca() throws CenBusinessRuleException {
        return getCteValue("OPE_RelaType_Proca");
    }

    public static final String getOpePtccLaaBL() throws CenBusinessRuleException {
        return getCteValue("OPE_PTCC_LAA_BL");
    }

    public static final String getOpePtccLaaEX() throws CenBusinessRuleException {
        return getCteValue("OPE_PTCC_LAA_EX");
    }

    public static final String getOpePtccLaaIN() throws CenBusinessRuleException {
        return getCteValue("OPE_PTCC_LAA_IN");
    }

    public static final String getOpePtccLaaAT() throws CenBusinessRuleException {
        return getCteValue("OPE_PTCC_LAA_AT");
    }

    public static final String getOpePtccLaaABV() throws CenBusinessRuleException {
        return getCteValue("OPE_PTCC_LAA_AB_V");
    }

    public static final String getOpePtccLaaCRV() throws CenBusinessRuleException {
        return getCteValue("OPE_PTCC_LAA_CR_V");
    }

    public static final String getOpePtccLaaBLV() throws CenBusinessRuleException {
        return getCteValue("OPE_PTCC_LAA_BL_V");
    }

    /**
     * Key case is kept as written ("OPE_group_net" here, upper case elsewhere). The text passed
     * must match the stored key character for character.
     */
    public static final String getCodGroupNet()
            throws CenBusinessRuleException {
        return getCteValue("OPE_group_net");
    }

    public static final String getCodStationNet()
            throws CenBusinessRuleException {
        return getCteValue("OPE_station_net");
    }

    public static final String getPresentStateNet()
            throws CenBusinessRuleException {
        return getCteValue("OPE_IS_PRESENT_STATE");
    }

    public static final String getIndOkOpSis() throws CenBusinessRuleException {
        return getCteValue("OPE_IND_OK_OP_SIS");
    }

    public static final String getIninStateOpen()
            throws CenBusinessRuleException {
        return getCteValue("OPE_ININ_STATE_OPEN");
    }

    public static final String getIninStateClose()
            throws CenBusinessRuleException {
        return getCteValue("OPE_ININ_STATE_CLOSE");
    }

    public static final String getNivelNet()
            throws CenBusinessRuleException {
        return getCteValue("OPE_nivel_net");
    }

    public static final String getCodTipoElementoArea()
            throws CenBusinessRuleException {
        return getCteValue("OPE_COD_TIPO_ELEMENTO_AREA");
    }

    public static final String getLevelNodes()
            throws CenBusinessRuleException {
        return getCteValue("OPE_LEVEL_NODES");
    }

    public static final String getIdNodoDespacho()
            throws CenBusinessRuleException {
        return getCteValue("OPE_ID_NODO_DESPACHO");
    }

    public static final String getDbProfile() throws CenBusinessRuleException {
        return getCteValue("OPE_DB_PROFILE");
    }

    /**
     * The same case-insensitive "true" parsing applies, so "1" or "yes" reads as false.
     */
    public static final boolean getOpeRelaActivateFormula()
            throws CenBusinessRuleException {
        return new Boolean(getCteValue("OPE_RELA_ACTIVATE_FORMULA"));
    }

    public static final int getOpeSuplementoMedidaFormulaOperacion()
            throws CenBusinessRuleException {
        // new Integer(String) accepts only an optional sign and decimal digits. For example, "12"
        // gives 12, but " 12", "1.5" or a value above 2147483647 throws NumberFormatException.
        // That exception is unchecked and is not wrapped in CenBusinessRuleException, so callers
        // that catch only the declared exception will not see it.
        return new Integer(getCteValue("SUPLEMENTO_MEDIDA_FORMULA_OPERACION"));
    }

    public static final boolean getOpeActivateReqManagementCauses()
            throws CenBusinessRuleException {
        boolean flag = false;

        // Only the exact text "1" turns the flag on. "true", "TRUE" or " 1" with padding read as
        // false. A null value throws NullPointerException here rather than giving false.
        if (getCteValue("OPE_activate_req_management_causes").equals("1")) {
            flag = true;
        } else {
            flag = false;
        }

        return flag;
    }

    public static final String getTipoApunteManual()
            throws CenBusinessRuleException {
        return getCteValue("OPE_tipo_apunte_manual");
    }

    public static final String getIdRemitenteReeUFG()
            throws CenBusinessRuleException {
        return getCteValue("OPE_ID_REMITENTE_REE_UFG");
    }

    public static final String getIdRemitenteReeNGS()
            throws CenBusinessRuleException {
        return getCteValue("OPE_ID_REMITENTE_REE_NGS");
    }

    /**
     * The URL is returned as plain text and is not checked for form here. getSendIndispByWs
     * decides separately whether sending by web service is on.
     */
    public static final String getUrlIndispRee() throws CenBusinessRuleException {
        return getCteValue("OPE_URL_INDISP_REE");
    }

    /**
     * Only the exact upper-case text "TRUE" turns this flag on. "true", "True" and "1" all give
     * false, unlike the Boolean-based flags in this class, which ignore case.
     */
    public static final boolean getSendIndispByWs() throws CenBusinessRuleException {
        boolean flag = false;

        // equals is called on the value that was read, so a null value throws NullPointerException
        // instead of reading as false.
        if (getCteValue("OPE_SEND_INDISP_BY_WS").equals("TRUE")) {
            flag = true;
        } else {
            flag = false;
        }

        return flag;
    }

    public static final String getTipoApuntePtcc()
            throws CenBusinessRuleException {
        return getCteValue("OPE_tipo_apunte_ptcc");
    }

    public static final String getXslPafuTerm()
            throws CenBusinessRuleException {
        return getCteValue("OPE_XSL_PAFU_TERM");
    }

    public static final String getXslPtccDesc()
            throws CenBusinessRuleException {
        return getCteValue("OPE_XSL_PTCC_DESC");
    }

    public static final String getXslPtccSolicitudTerm()
            throws CenBusinessRuleException {
        return getCteValue("OPE_XSL_PTCC_SOLICITUD_TERM");
    }

    public static final String getXslPafuHid()
            throws CenBusinessRuleException {
        return getCteValue("OPE_XSL_PAFU_HID");
    }

    public static final String getXslPafuCic()
            throws CenBusinessRuleException {
        return getCteValue("OPE_XSL_PAFU_CIC");
    }

    public static final boolean getOpeActivateManagementFunctionGroup() throws CenBusinessRuleException {
        boolean flag = false;
        // The same "1"-only rule applies: any other text, including "true", leaves the flag false.
        if (getCteValue("OPE_activate_req_management_function_group").equals("1")) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    public static final boolean getOpeActivateReqValidationEvents() throws CenBusinessRuleException {

        boolean flag = false;
        // The same "1"-only rule applies. The key is looked up exactly as written here, spaces and
        // colon included, so renaming it means changing the stored key too.
        if (getCteValue("Enel RQ: V2005.1").equals("1")) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    public static final String getPaDiCauseProMaintenance() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_UNA_SUMMARY_CAUSE_PRO_MAINTENANCE");
    }

    public static final String getPaDiCauseProProMaintenance() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_UNA_SUMMARY_CAUSE_PRO_PRO_MAINTENANCE");
    }

    public static final String getPaDiCauseOccasionalMaintenance() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_UNA_SUMMARY_CAUSE_OCCASIONAL_MAINTENANCE");
    }

    public static final String getPaDiCauseLackSteam() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_UNA_SUMMARY_CAUSE_LACK_STEAM");
    }

    public static final String getPaDiCauseExternalCause() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_UNA_SUMMARY_CAUSE_EXTERNAL_CAUSE");
    }

    public static final String getPaDiCauseNoOccasionalMaintenance() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_UNA_SUMMARY_CAUSE_NO_OCCASIONAL_MAINTENANCE");
    }

    public static final String getPaDiCauseDamage() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_UNA_SUMMARY_CAUSE_DAMAGE");
    }

    public static final String getPaDiCauseNoLackSteam() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_UNA_SUMMARY_CAUSE_NO_LACK_STEAM");
    }

    public static final String getPaDiCauseNoExternalCause() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_UNA_SUMMARY_CAUSE_NO_EXTERNAL_CAUSE");
    }

    public static final String getPaDiCauseExternCause() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_UNA_SUMMARY_CAUSE_EXTERN_CAUSE");
    }

    public static final long getMagnitudeEnergyElectric() throws CenBusinessRuleException {
        // Long.parseLong accepts only an optional sign and digits, within
        // -9223372036854775808..9223372036854775807. Blank text, spaces or null throw the
        // unchecked NumberFormatException, not CenBusinessRuleException. These four unit and
        // magnitude codes come back as primitive long, unlike the Long-returning tipo_resto
        // accessors further down.
        return Long.parseLong(getCteValue("OPE_cod_mag_energy"));
    }

    public static final long getUnitBaseEnergyElectric() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_cod_unit_energy"));
    }

    public static final long getMagnitudePower() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_cod_mag_power"));
    }

    public static final long getUnitBasePower() throws CenBusinessRuleException {
        return Long.parseLong(getCteValue("OPE_cod_unit_power"));
    }

    public static final String getPadiEnelSectionBalEne() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_ENEL_SECTION_BAL_ENE");
    }

    public static final String getPadiEnelSectionAnomaly() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_ENEL_SECTION_ANOMALY");
    }

    public static final String getPadiEnelSectionUnavailabilityList() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_SECTION_UNAVAILABILITY_LIST");
    }

    public static final String getPadiEnelSectionEventyList() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_SECTION_EVENTY_LIST");
    }

    public static final String getPadiEnelSectionUnavailabilitySummary() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_SECTION_UNAVAILABILITY_SUMMARY");
    }

    public static final String getPadiEnelSectionSpeedWind() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_SECTION_SPEED_WIND");
    }

    public static final String getPadiEnelSectionSteam() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_SECTION_STEAM");
    }

    public static final String getPadiEnelSectionSpill() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_SECTION_SPILL");
    }

    public static final String getPadiEnelSectionLoadCurve() throws CenBusinessRuleException {
        return getCteValue("OPE_PADI_SECTION_LOAD_CURVE");
    }

    public static final String getPadiEnelSectionPMesure() throws CenBusinessRuleException {
        return getCteValue("OPE_padi_enel_sec_p_measure");
    }

    public static final String getCodTipoElementoBacino() throws CenBusinessRuleException {
        return getCteValue("OPE_COD_TIPO_ELEMENTO_BACINO");
    }

    public static final String getCodTipoElementoSerbatoio() throws CenBusinessRuleException {
        return getCteValue("OPE_COD_TIPO_ELEMENTO_SERBATOIO");
    }

    public static final String getCodTipoElementoTraversa() throws CenBusinessRuleException {
        return getCteValue("OPE_COD_TIPO_ELEMENTO_TRAVERSA");
    }

    public static final String getCodTipoElementoImmissione() throws CenBusinessRuleException {
        return getCteValue("OPE_COD_TIPO_ELEMENTO_IMMISSIONE");
    }

    public static final String getCodTipoElementoVascaAccumulazione() throws CenBusinessRuleException {
        return getCteValue("OPE_COD_TIPO_ELEMENTO_VASCA_ACCUMULAZIONE");
    }

    public static final String getCodTipoElementoVascaCarico() throws CenBusinessRuleException {
        return getCteValue("OPE_COD_TIPO_ELEMENTO_VASCA_CARICO");
    }

    public static final String getUnidadPotencia() throws CenBusinessRuleException {
        return getCteValue("OPE_Unidad_Potencia");
    }

    public static final String getMensajeErrorEMSOCEN() throws CenBusinessRuleException {
        return getCteValue("OPE_Mensaje_Error_EMS_OCEN");
    }

    /**
     * new Long(String) parses exactly as Long.parseLong does, and the immediate longValue() makes
     * the result a primitive long. A non-numeric or out-of-range row limit throws
     * NumberFormatException when this is called.
     */
    public static final long getMaxRowsDegesEMSOCEN() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_Max_Rows_Deges_EMS_OCEN")).longValue();
    }

    /**
     * The same parsing and exceptions apply as for the Deges limit above.
     */
    public static final long getMaxRowsIngesEMSOCEN() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_Max_Rows_Inges_EMS_OCEN")).longValue();
    }

    public static final long getMaxRowsIndispEMSOCEN() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_Max_Rows_Indisp_EMS_OCEN")).longValue();
    }

    public static final long getMaxRowsAcoplamEMSOCEN() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_Max_Rows_Acoplam_EMS_OCEN")).longValue();
    }

    public static final long getMaxRowsDisparosEMSOCEN() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_Max_Rows_Disparos_EMS_OCEN")).longValue();
    }

    public static final String getMedCodTipoParamDisparos() throws CenBusinessRuleException {
        return getCteValue("OPE_MED_COD_TIPO_PARAM_DISPAROS");
    }

    public static final String getMedCodTipoParamArranques() throws CenBusinessRuleException {
        return getCteValue("OPE_MED_COD_TIPO_PARAM_ARRANQUES");
    }

    public static final String getCodTipoElementoFittizio() throws CenBusinessRuleException {
        return getCteValue("OPE_COD_TIPO_ELEMENTO_FITTIZIO");
    }

    /**
     * This returns a boxed Long that is freshly created on every call. Comparing two results with
     * == compares references and can be false even for equal values, so compare them with equals
     * or longValue(). Non-numeric text throws NumberFormatException.
     */
    public static final Long getTipoRestoCuencaHidraBAI() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_CUENCA_HIDRA_BAI"));
    }

    public static final Long getTipoRestoCuencaHidraSEI() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_CUENCA_HIDRA_SEI"));
    }

    public static final Long getTipoRestoCuencaHidraTRV() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_CUENCA_HIDRA_TRV"));
    }

    public static final Long getTipoRestoCuencaHidraISI() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_CUENCA_HIDRA_ISI"));
    }

    public static final Long getTipoRestoCuencaHidraVAI() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_CUENCA_HIDRA_VAI"));
    }

    public static final Long getTipoRestoCuencaHidraVCI() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_CUENCA_HIDRA_VCI"));
    }

    public static final Long getTipoRestoCuencaHidraFIT() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_CUENCA_HIDRA_FIT"));
    }

    /**
     * The PRO variants use their own keys and parse the same way: each call returns a new Long,
     * and non-numeric text throws NumberFormatException.
     */
    public static final Long getTipoRestoCuencaHidraProBAI() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_CUENCA_HIDRA_PRO_BAI"));
    }

    public static final Long getTipoRestoCuencaHidraProSEI() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_CUENCA_HIDRA_PRO_SEI"));
    }

    public static final Long getTipoRestoCuencaHidraProTRV() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_CUENCA_HIDRA_PRO_TRV"));
    }

    public static final Long getTipoRestoCuencaHidraProISI() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_CUENCA_HIDRA_PRO_ISI"));
    }

    public static final Long getTipoRestoCuencaHidraProVAI() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_CUENCA_HIDRA_PRO_VAI"));
    }

    public static final Long getTipoRestoCuencaHidraProVCI() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_CUENCA_HIDRA_PRO_VCI"));
    }

    public static final Long getTipoRestoCuencaHidraProFIT() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_CUENCA_HIDRA_PRO_FIT"));
    }

    /**
     * The COTA_MAX_REG codes follow the same boxed-Long rules, so compare them by value, not with
     * ==.
     */
    public static final Long getTipoRestoCotaMaxRegBAI() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_COTA_MAX_REG_BAI"));
    }

    public static final Long getTipoRestoCotaMaxRegSEI() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_COTA_MAX_REG_SEI"));
    }

    public static final Long getTipoRestoCotaMaxRegTRV() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_COTA_MAX_REG_TRV"));
    }

    public static final Long getTipoRestoCotaMaxRegISI() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_COTA_MAX_REG_ISI"));
    }

    public static final Long getTipoRestoCotaMaxRegVAI() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_COTA_MAX_REG_VAI"));
    }

    public static final Long getTipoRestoCotaMaxRegVCI() throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_COTA_MAX_REG_VCI"));
    }

    /**
     * @return the OPE_DELI_TIPO_LIMITACION_DES
     */
    public static String getDeliTipoLiminatacionDes() throws CenBusinessRuleException {
        // This returns the OPE_DELI_TIPO_LIMITACION_DES value as read. It is public but not final,
        // unlike most accessors here.
        return getCteValue("OPE_DELI_TIPO_LIMITACION_DES");
    }

    /**
     * @return the OPE_DELI_ESTADO_AUTORIZADO
     */
    public static String getDeliEstadoAutorizado() throws CenBusinessRuleException {
        // This returns the OPE_DELI_ESTADO_AUTORIZADO value as read. It is public but not final,
        // like the accessor above.
        return getCteValue("OPE_DELI_ESTADO_AUTORIZADO");
    }

    public static final Long getTipoRestoCotaMaxRegFIT()
            throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_COTA_MAX_REG_FIT"));
    }

    /**
     * The COTA_MIN_REG codes follow the same boxed-Long rules and exceptions as the COTA_MAX_REG
     * group.
     */
    public static final Long getTipoRestoCotaMinRegBAI()
            throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_COTA_MIN_REG_BAI"));
    }

    public static final Long getTipoRestoCotaMinRegSEI()
            throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_COTA_MIN_REG_SEI"));
    }

    public static final Long getTipoRestoCotaMinRegTRV()
            throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_COTA_MIN_REG_TRV"));
    }

    public static final Long getTipoRestoCotaMinRegISI()
            throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_COTA_MIN_REG_ISI"));
    }

    public static final Long getTipoRestoCotaMinRegVAI()
            throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_COTA_MIN_REG_VAI"));
    }

    public static final Long getTipoRestoCotaMinRegVCI()
            throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_COTA_MIN_REG_VCI"));
    }

    public static final Long getTipoRestoCotaMinRegFIT()
            throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_COTA_MIN_REG_FIT"));
    }

    /**
     * The VOL_UTIL_REG codes follow the same boxed-Long rules. Unlike the COTA groups, there is no
     * FIT variant for this group in this class.
     */
    public static final Long getTipoRestoVolUtilRegBAI()
            throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_VOL_UTIL_REG_BAI"));
    }

    public static final Long getTipoRestoVolUtilRegSEI()
            throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_VOL_UTIL_REG_SEI"));
    }

    public static final Long getTipoRestoVolUtilRegTRV()
            throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_VOL_UTIL_REG_TRV"));
    }

    public static final Long getTipoRestoVolUtilRegISI()
            throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_VOL_UTIL_REG_ISI"));
    }

    public static final Long getTipoRestoVolUtilRegVAI()
            throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_VOL_UTIL_REG_VAI"));
    }

    public static final Long getTipoRestoVolUtilRegVCI()
            throws CenBusinessRuleException {
        return new Long(getCteValue("OPE_tipo_resto_VOL_UTIL_REG_VCI"));
    }

}
