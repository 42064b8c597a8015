package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.CenBusinessRuleException;

/*
 * Static accessors that read named configuration values (as strings, booleans or Longs) for the
 * PADI G3E and PADI RAWEC operation reports.
 */
public final class CenOpeShared
{
    /**
     * Get the padi g3e parameters
     * @return the value
     */

    public static final String getPadiG3EEAuxM() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_ENERGIA_AUX_M"); }
    /**
     * Each call goes through getCteValue again, since the class keeps no fields, so a changed
     * stored value shows up on the next call. Any CenBusinessRuleException from the lookup passes
     * through uncaught.
     */
    public static final String getPadiG3EEAuxA() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_ENERGIA_AUX_A"); }
    public static final String getPadiG3EWTPD() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_WTP_D"); }
    public static final String getPadiG3EWTPM() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_WTP_M"); }
    public static final String getPadiG3EWTPA() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_WTP_A"); }
    public static final String getPadiG3ECompGasD() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_COMP_GAS_D"); }
    public static final String getPadiG3ECompGasM() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_COMP_GAS_M"); }
    public static final String getPadiG3ECompGasA() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_COMP_GAS_A"); }
    public static final String getPadiG3ECaptacionD() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_CAPTACION_D"); }
    public static final String getPadiG3ECaptacionM() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_CAPTACION_M"); }
    public static final String getPadiG3ECaptacionA() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_CAPTACION_A"); }
    /**
     * TG1 to TG4 each get the same D, M and A triple of keys. A fifth unit would need three new
     * accessors following the same pattern.
     */
    public static final String getPadiG3ETG1D() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG1_D"); }
    public static final String getPadiG3ETG1M() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG1_M"); }
    public static final String getPadiG3ETG1A() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG1_A"); }
    public static final String getPadiG3ETG2D() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG2_D"); }
    public static final String getPadiG3ETG2M() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG2_M"); }
    public static final String getPadiG3ETG2A() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG2_A"); }
    public static final String getPadiG3ETG3D() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG3_D"); }
    public static final String getPadiG3ETG3M() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG3_M"); }
    public static final String getPadiG3ETG3A() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG3_A"); }
    public static final String getPadiG3ETG4D() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG4_D"); }
    public static final String getPadiG3ETG4M() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG4_M"); }
    public static final String getPadiG3ETG4A() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG4_A"); }
    public static final String getPadiG3ETVD() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TV_D"); }
    public static final String getPadiG3ETVM() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TV_M"); }
    public static final String getPadiG3ETVA() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TV_A"); }
    /**
     * These come in R, MAX and MIN triples for temperature, humidity and gas pressure, each
     * returned as the raw string with no range check between them.
     */
    public static final String getPadiG3ETempR() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TEMP_R"); }
    public static final String getPadiG3ETempMax() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TEMP_MAX"); }
    public static final String getPadiG3ETempMin() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TEMP_MIN"); }
    public static final String getPadiG3EHumR() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_HUM_R"); }
    public static final String getPadiG3EHumMax() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_HUM_MAX"); }
    public static final String getPadiG3EHumMin() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_HUM_MIN"); }
    public static final String getPadiG3EPGasR() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_P_GAS_R"); }
    public static final String getPadiG3EPGasMax() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_P_GAS_MAX"); }
    public static final String getPadiG3EPGasMin() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_P_GAS_MIN"); }
    /**
     * For each of TG1 to TG4 and TV there is an F and a P key, separate from the D, M and A keys
     * above.
     */
    public static final String getPadiG3ETG1F() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG1_F"); }
    public static final String getPadiG3ETG1P() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG1_P"); }
    public static final String getPadiG3ETG2F() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG2_F"); }
    public static final String getPadiG3ETG2P() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG2_P"); }
    public static final String getPadiG3ETG3F() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG3_F"); }
    public static final String getPadiG3ETG3P() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG3_P"); }
    public static final String getPadiG3ETG4F() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG4_F"); }
    public static final String getPadiG3ETG4P() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TG4_P"); }
    public static final String getPadiG3ETVF() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TV_F"); }
    public static final String getPadiG3ETVP() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TV_P"); }
    public static final String getPadiG3EVertidoD() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_VERTIDO_D"); }
    public static final String getPadiG3EVertidoM() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_VERTIDO_M"); }
    public static final String getPadiG3EVertidoA() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_VERTIDO_A"); }
    public static final String getPadiG3EPotableD() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_POTABLE_D"); }
    public static final String getPadiG3EPotableM() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_POTABLE_M"); }
    public static final String getPadiG3EPotableA() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_POTABLE_A"); }
    public static final String getPadiG3ETotalD() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TOTAL_D"); }
    public static final String getPadiG3ETotalM() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TOTAL_M"); }
    public static final String getPadiG3ETotalA() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_TOTAL_A"); }
    public static final String getPadiG3EERMD() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_ERM_D"); }
    public static final String getPadiG3EERMM() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_ERM_M"); }
    public static final String getPadiG3EERMA() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_ERM_A"); }
    /**
     * Cald1 to Cald4 repeat the D, M and A triple; the keys spell CALD plus the digit with no
     * separator.
     */
    public static final String getPadiG3ECald1D() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_CALD1_D"); }
    public static final String getPadiG3ECald1M() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_CALD1_M"); }
    public static final String getPadiG3ECald1A() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_CALD1_A"); }
    public static final String getPadiG3ECald2D() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_CALD2_D"); }
    public static final String getPadiG3ECald2M() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_CALD2_M"); }
    public static final String getPadiG3ECald2A() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_CALD2_A"); }
    public static final String getPadiG3ECald3D() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_CALD3_D"); }
    public static final String getPadiG3ECald3M() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_CALD3_M"); }
    public static final String getPadiG3ECald3A() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_CALD3_A"); }
    public static final String getPadiG3ECald4D() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_CALD4_D"); }
    public static final String getPadiG3ECald4M() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_CALD4_M"); }
    public static final String getPadiG3ECald4A() throws CenBusinessRuleException { return getCteValue("OPE_PADI_G3E_CALD4_A"); }

    /**
     * The value is returned as the raw string with no numeric conversion, unlike the Long
     * accessors further down.
     */
    public static final String getIdCentralCCCEscatron() throws CenBusinessRuleException { return getCteValue("OPE_ID_CENTRAL_CCC_ESCATRON"); }

    /**
     * The RAWEC configuration codes cover day, month, year and SINCE_POCD; the last one keeps that
     * suffix exactly in its key.
     */
    public static final String getPadiRawecConfMedidaCodDay() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_CONF_MEDIDA_COD_DAY"); }
    public static final String getPadiRawecConfMedidaCodMonth() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_CONF_MEDIDA_COD_MONTH"); }
    public static final String getPadiRawecConfMedidaCodYear() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_CONF_MEDIDA_COD_YEAR"); }
    public static final String getPadiRawecConfMedidaCodSincePocd() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_CONF_MEDIDA_COD_SINCE_POCD"); }
    /**
     * Each RAWEC group has a SECTION key followed by its row keys: power, then steam, water, fuel
     * and gas. All of them are plain strings.
     */
    public static final String getPadiRawecPowerSection() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_POWER_SECTION"); }
    public static final String getPadiRawecPowerGrossEnergy() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_POWER_GROSS_ENERGY"); }
    public static final String getPadiRawecPowerGenTransLossUnit() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_POWER_GEN_TRANS_LOSS_UNIT"); }
    public static final String getPadiRawecPowerGenTransLossPercent() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_POWER_GEN_TRANS_LOSS_PERCENT"); }
    public static final String getPadiRawecPowerNetEneGen() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_POWER_NET_ENE_GEN"); }
    public static final String getPadiRawecSteamSection() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_STEAM_SECTION"); }
    public static final String getPadiRawecSteamGross() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_STEAM_GROSS"); }
    public static final String getPadiRawecSteamForPower() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_STEAM_FOR_POWER"); }
    public static final String getPadiRawecSteamHHP() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_STEAM_HHP"); }
    public static final String getPadiRawecSteamHP() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_STEAM_HP"); }
    public static final String getPadiRawecSteamMP() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_STEAM_MP"); }
    public static final String getPadiRawecSteamLP() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_STEAM_LP"); }
    public static final String getPadiRawecSteamTotalNet() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_STEAM_TOTAL_NET"); }
    public static final String getPadiRawecWaterSection() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_WATER_SECTION"); }
    public static final String getPadiRawecWaterBoilHHP() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_WATER_BOIL_HHP"); }
    public static final String getPadiRawecWaterBoilMP() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_WATER_BOIL_MP"); }
    public static final String getPadiRawecWaterBoilNetPR() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_WATER_BOIL_NET_PR"); }
    public static final String getPadiRawecWaterDemineralGross() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_WATER_DEMINERAL_GROSS"); }
    public static final String getPadiRawecWaterDemineralPowerPlant() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_WATER_DEMINERAL_POWER_PLANT"); }
    public static final String getPadiRawecWaterDemineralNetPR() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_WATER_DEMINERAL_NET_PR"); }
    public static final String getPadiRawecWaterDesaltGross() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_WATER_DESALT_GROSS"); }
    public static final String getPadiRawecWaterDesaltPowerPlant() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_WATER_DESALT_POWER_PLANT"); }
    public static final String getPadiRawecWaterDesaltNetPR() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_WATER_DESALT_NET_PR"); }
    public static final String getPadiRawecWaterTotalNet() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_WATER_TOTAL_NET"); }
    public static final String getPadiRawecFuelSection() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_FUEL_SECTION"); }
    public static final String getPadiRawecFuelDailyEntry() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_FUEL_DAILY_ENTRY"); }
    public static final String getPadiRawecFuelStockYesterday() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_FUEL_STOCK_YESTERDAY"); }
    public static final String getPadiRawecFuelStockToday() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_FUEL_STOCK_TODAY"); }
    public static final String getPadiRawecFuelDailyCons() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_FUEL_DAILY_CONS"); }
    public static final String getPadiRawecFuelNetHeatRate() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_FUEL_NET_HEAT_RATE"); }
    public static final String getPadiRawecGasSection() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_GAS_SECTION"); }
    public static final String getPadiRawecGasDailyEntry() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_GAS_DAILY_ENTRY"); }
    public static final String getPadiRawecGasStockYesterday() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_GAS_STOCK_YESTERDAY"); }
    public static final String getPadiRawecGasStockToday() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_GAS_STOCK_TODAY"); }
    public static final String getPadiRawecGasDailyCons() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_GAS_DAILY_CONS"); }

    /**
     * The logo setting is returned as the stored string and is not interpreted here.
     */
    public static final String getPadiRawecLogo() throws CenBusinessRuleException { return getCteValue("OPE_PADI_RAWEC_LOGO"); }

    /**
     * Reads the activation flag for the RAWEC report.
     */
    public static final boolean getActivatePadiRawec() throws CenBusinessRuleException {
        // The default is false, so any value other than the exact string "1" leaves the report
        // off.
        boolean bRet = false; String cte;
        cte=getCteValue("OPE_ACTIVATE_PADI_RAWEC");
        // The comparison is exact and case-sensitive, so "true", "01" and " 1" all give false.
        // Because equals is called on cte, a null value throws NullPointerException here instead
        // of returning false.
        if (cte.equals("1")) bRet=true;
        return bRet;
    }


    /**
     * These accessors store the value in a local before returning it. They behave exactly like the
     * one-line accessors above.
     */
    public static final String getPadiRawecPowerDesalinatedTransf1() throws CenBusinessRuleException { String cte=getCteValue("OPE_PADI_RAWEC_POWER_DESALINATED_TRANSF_1"); return cte;}
    public static final String getPadiRawecPowerDesalinatedTransf2() throws CenBusinessRuleException { String cte=getCteValue("OPE_PADI_RAWEC_POWER_DESALINATED_TRANSF_2"); return cte;}
    public static final String getPadiRawecPowerDesalinatedAux() throws CenBusinessRuleException { String cte=getCteValue("OPE_PADI_RAWEC_POWER_DESALINATED_AUX"); return cte;}
    public static final String getPadiRawecPowerPowerPlantConsTransf1() throws CenBusinessRuleException { String cte=getCteValue("OPE_PADI_RAWEC_POWER_POWER_PLANT_CONS_TRANSF_1"); return cte;}
    public static final String getPadiRawecPowerPowerPlantConsTransf2() throws CenBusinessRuleException { String cte=getCteValue("OPE_PADI_RAWEC_POWER_POWER_PLANT_CONS_TRANSF_2"); return cte;}
    public static final String getPadiRawecPowerPowerPlantConsAux() throws CenBusinessRuleException { String cte=getCteValue("OPE_PADI_RAWEC_POWER_POWER_PLANT_CONS_AUX"); return cte;}
    public static final String getPadiRawecPowerImportedGeneration() throws CenBusinessRuleException { String cte=getCteValue("OPE_PADI_RAWEC_POWER_IMPORTED_GENERATION"); return cte;}
    /**
     * Unlike its neighbours, this accessor has no "get" prefix and starts with "PE". Callers
     * depend on that exact name, so renaming it changes every call site.
     */
    public static final String PEPadiRawecPowerExportedGeneration() throws CenBusinessRuleException { String cte=getCteValue("OPE_PADI_RAWEC_POWER_EXPORTED_GENERATION"); return cte;}
    /**
     * The key spells DIFERENCE with one F, and it must stay that way to match the stored name.
     */
    public static final String getPadiRawecSteamForDiference() throws CenBusinessRuleException { String cte=getCteValue("OPE_PADI_RAWEC_STEAM_FOR_DIFERENCE"); return cte;}
    public static final String getPadiRawecWaterDemineralSteamCond() throws CenBusinessRuleException { String cte=getCteValue("OPE_PADI_RAWEC_WATER_DEMINERAL_STEAM_COND"); return cte;}
    public static final String getPadiRawecWaterDemineralDesal() throws CenBusinessRuleException { String cte=getCteValue("OPE_PADI_RAWEC_WATER_DEMINERAL_DESAL"); return cte;}

    /**
     * Get Id de tipo de resto tipo calculo prod
     * @return ide tipo resto
     * @throws CenBusinessRuleException
     */
    public static final Long getIdTipoRestoTipoCalcProd() throws CenBusinessRuleException {
        // new Long(String) parses with Long.parseLong, so "42" gives 42L. A null, empty, decimal
        // ("4.2"), space-padded or out-of-range value throws NumberFormatException, which is
        // unchecked and not a CenBusinessRuleException. The key reads CALCOLO, while the method
        // name says Calc.
        return new Long(getCteValue("OPE_TIPO_RESTO_TIPO_CALCOLO_PROD"));
    }

    /**
     * Get valor carac tipo prod salto
     * @return valor carac tipo prod salto
     * @throws CenBusinessRuleException
     */
    public static final Long getValorCaracTipoProdSalto() throws CenBusinessRuleException {
        // This key is in lower case, unlike the others, and is passed exactly as written. The
        // value goes through the same Long parsing as above, with the same NumberFormatException
        // on any non-integer text.
        return new Long(getCteValue("OPE_valor_carac_tipo_prod_salto"));
    }

    /**
     * Get valor carac tipo prod portata
     * @return valor carac tipo prod portata
     * @throws CenBusinessRuleException
     */
    public static final Long getValorCaracTipoProdPortata() throws CenBusinessRuleException {
        // The key is in lower case like the one for salto; only the last word differs. The value
        // must parse as a whole number, and a leading sign such as "-3" is accepted.
        return new Long(getCteValue("OPE_valor_carac_tipo_prod_portata"));
    }

    /**
     * Get ID TIPO RESTO POT EFFICIENTE
     * @return pot efficiente
     * @throws CenBusinessRuleException
     */
    public static final Long getIdTipoRestoPotEff() throws CenBusinessRuleException {
        // The value must be a plain integer string. If it is not, the call fails with
        // NumberFormatException rather than returning a default.
        return new Long(getCteValue("OPE_TIPO_RESTO_POT_EFFICIENTE"));
    }

    /**
     * Get ID TIPO RESTO SALTO UTILE LORDO
     * @return salto utile lordo
     * @throws CenBusinessRuleException
     */
    public static final Long getIdTipoRestoSaltoUtileLordo() throws CenBusinessRuleException {
        // This parses the same way as the other TIPO_RESTO keys: an integer string becomes a Long,
        // and anything else throws NumberFormatException.
        return new Long(getCteValue("OPE_TIPO_RESTO_SALTO_UTILE_LORDO"));
    }

     /**
     * Get Codigo parametro Quota Media
     * @return codigo parametro quota media
     * @throws CenBusinessRuleException
     */
    public static final Long getCodParamQuotaMedia() throws CenBusinessRuleException {
      // Codes read as Long must fit in a signed 64-bit range. A stored value such as
      // "9223372036854775808" overflows and throws NumberFormatException.
      return new Long(getCteValue("OPE_COD_PARAM_QUOTA_MEDIA"));
    }


    /**
     * Get Codigo parametro Portata Media Derivata
     * @return codigo parametro portata media derivata
     * @throws CenBusinessRuleException
     */
    public static final Long getCodParamPortataMediaDeriv() throws CenBusinessRuleException {
      // The key spells PORTATA_MEDIA_DERIVATA in full, while the method name shortens it to Deriv.
      return new Long(getCteValue("OPE_COD_PARAM_PORTATA_MEDIA_DERIVATA"));
    }


     /**
     * Get Codigo parametro Quota Media Hora
     * @return codigo parametro quota media hora
     * @throws CenBusinessRuleException
     */
    public static final Long getCodParamQuotaMediaHora() throws CenBusinessRuleException {
      // This key differs from the QUOTA_MEDIA key only by its _HORA suffix. Keeping the two
      // literals distinct is what keeps the two codes apart.
      return new Long(getCteValue("OPE_COD_PARAM_QUOTA_MEDIA_HORA"));
    }


     /**
     * Get Codigo parametro Indisponibilidad Idraulica
     * @return codigo parametro indisponibilidad hidraulica
     * @throws CenBusinessRuleException
     */
    public static final Long getCodParamIndispHidra() throws CenBusinessRuleException {
      // The key reads INDISP_HIDRA. The value is parsed into a Long like the other parameter
      // codes, so non-numeric text fails at this call.
      return new Long(getCteValue("OPE_COD_PARAM_INDISP_HIDRA"));
    }
}
