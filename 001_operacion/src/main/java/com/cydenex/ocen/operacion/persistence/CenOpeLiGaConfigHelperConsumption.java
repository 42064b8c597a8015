/*
 * Holds the string keys and two counts used for consumption configuration entries, all as public
 * static fields with no methods. The keys come in six groups, one per base name such as ACIDGAS or
 * PROPANE. Each group has the bare base name plus ten suffixed keys, and each key's text is the
 * base name joined to its suffix. The fields are static but not final, so they are not
 * compile-time constants: any class can reassign them, and readers get whatever value was last
 * stored.
 */
package com.cydenex.ocen.operacion.persistence;

public class CenOpeLiGaConfigHelperConsumption {

    /**
     * Equals the number of keys that start with L_ across all groups: six groups times four L_
     * suffixes (L_E_M, L_M_M, L_E_Y, L_M_Y) gives 24. The C_ keys give the same total.
     */
    public static int iNUM_CONSUMP                  = 24;
    /**
     * Equals the number of X_ keys: six groups times two suffixes (X_E_D, X_M_D) gives 12. If a
     * group or a suffix is added, both counts stop matching the key set unless they are changed
     * with it.
     */
    public static int iNUM_CONSUMP_D                = 12;

    /**
     * Every group has the same layout: the bare name, then L and C keys paired over E or M and
     * over M or Y, then two X keys ending in D. Each string value equals its field name without
     * the leading s.
     */
    public static String sACIDGAS                   = "ACIDGAS";
    public static String sACIDGAS_L_E_M             = "ACIDGAS_L_E_M";
    public static String sACIDGAS_C_E_M             = "ACIDGAS_C_E_M";
    public static String sACIDGAS_L_M_M             = "ACIDGAS_L_M_M";
    public static String sACIDGAS_C_M_M             = "ACIDGAS_C_M_M";
    public static String sACIDGAS_L_E_Y             = "ACIDGAS_L_E_Y";
    public static String sACIDGAS_C_E_Y             = "ACIDGAS_C_E_Y";
    public static String sACIDGAS_L_M_Y             = "ACIDGAS_L_M_Y";
    public static String sACIDGAS_C_M_Y             = "ACIDGAS_C_M_Y";
    /**
     * X keys carry no L or C letter and end in D; these are the keys counted by iNUM_CONSUMP_D.
     */
    public static String sACIDGAS_X_E_D             = "ACIDGAS_X_E_D";
    public static String sACIDGAS_X_M_D             = "ACIDGAS_X_M_D";

    public static String sBOILOFF                   = "BOILOFF";
    public static String sBOILOFF_L_E_M             = "BOILOFF_L_E_M";
    public static String sBOILOFF_C_E_M             = "BOILOFF_C_E_M";
    public static String sBOILOFF_L_M_M             = "BOILOFF_L_M_M";
    public static String sBOILOFF_C_M_M             = "BOILOFF_C_M_M";
    public static String sBOILOFF_L_E_Y             = "BOILOFF_L_E_Y";
    public static String sBOILOFF_C_E_Y             = "BOILOFF_C_E_Y";
    public static String sBOILOFF_L_M_Y             = "BOILOFF_L_M_Y";
    public static String sBOILOFF_C_M_Y             = "BOILOFF_C_M_Y";
    public static String sBOILOFF_X_E_D             = "BOILOFF_X_E_D";
    public static String sBOILOFF_X_M_D             = "BOILOFF_X_M_D";

    public static String sCONDENSATE                = "CONDENSATE";
    public static String sCONDENSATE_L_E_M          = "CONDENSATE_L_E_M";
    public static String sCONDENSATE_C_E_M          = "CONDENSATE_C_E_M";
    public static String sCONDENSATE_L_M_M          = "CONDENSATE_L_M_M";
    public static String sCONDENSATE_C_M_M          = "CONDENSATE_C_M_M";
    public static String sCONDENSATE_L_E_Y          = "CONDENSATE_L_E_Y";
    public static String sCONDENSATE_C_E_Y          = "CONDENSATE_C_E_Y";
    public static String sCONDENSATE_L_M_Y          = "CONDENSATE_L_M_Y";
    public static String sCONDENSATE_C_M_Y          = "CONDENSATE_C_M_Y";
    public static String sCONDENSATE_X_E_D          = "CONDENSATE_X_E_D";
    public static String sCONDENSATE_X_M_D          = "CONDENSATE_X_M_D";

    public static String sFUELGAS                   = "FUELGAS";
    public static String sFUELGAS_L_E_M             = "FUELGAS_L_E_M";
    public static String sFUELGAS_C_E_M             = "FUELGAS_C_E_M";
    public static String sFUELGAS_L_M_M             = "FUELGAS_L_M_M";
    public static String sFUELGAS_C_M_M             = "FUELGAS_C_M_M";
    public static String sFUELGAS_L_E_Y             = "FUELGAS_L_E_Y";
    public static String sFUELGAS_C_E_Y             = "FUELGAS_C_E_Y";
    public static String sFUELGAS_L_M_Y             = "FUELGAS_L_M_Y";
    public static String sFUELGAS_C_M_Y             = "FUELGAS_C_M_Y";
    public static String sFUELGAS_X_E_D             = "FUELGAS_X_E_D";
    public static String sFUELGAS_X_M_D             = "FUELGAS_X_M_D";

    public static String sETHANE                    = "ETHANE";
    public static String sETHANE_L_E_M              = "ETHANE_L_E_M";
    public static String sETHANE_C_E_M              = "ETHANE_C_E_M";
    public static String sETHANE_L_M_M              = "ETHANE_L_M_M";
    public static String sETHANE_C_M_M              = "ETHANE_C_M_M";
    public static String sETHANE_L_E_Y              = "ETHANE_L_E_Y";
    public static String sETHANE_C_E_Y              = "ETHANE_C_E_Y";
    public static String sETHANE_L_M_Y              = "ETHANE_L_M_Y";
    public static String sETHANE_C_M_Y              = "ETHANE_C_M_Y";
    public static String sETHANE_X_E_D              = "ETHANE_X_E_D";
    public static String sETHANE_X_M_D              = "ETHANE_X_M_D";

    public static String sPROPANE                   = "PROPANE";
    public static String sPROPANE_L_E_M             = "PROPANE_L_E_M";
    public static String sPROPANE_C_E_M             = "PROPANE_C_E_M";
    public static String sPROPANE_L_M_M             = "PROPANE_L_M_M";
    public static String sPROPANE_C_M_M             = "PROPANE_C_M_M";
    public static String sPROPANE_L_E_Y             = "PROPANE_L_E_Y";
    public static String sPROPANE_C_E_Y             = "PROPANE_C_E_Y";
    public static String sPROPANE_L_M_Y             = "PROPANE_L_M_Y";
    public static String sPROPANE_C_M_Y             = "PROPANE_C_M_Y";
    public static String sPROPANE_X_E_D             = "PROPANE_X_E_D";
    public static String sPROPANE_X_M_D             = "PROPANE_X_M_D";

    /**
     * The three LG_CONSUMP values end in L, C and D, the same letters that open the L and C keys
     * and close the X keys. Unlike the group keys, their values do not equal their field names.
     */
    public static String sCONSUMP_ULTIMO            = "LG_CONSUMP_L";

    public static String sCONSUMP_ACTUAL            = "LG_CONSUMP_C";

    public static String sCONSUMP_DIARIO            = "LG_CONSUMP_D";
}
