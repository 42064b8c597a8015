/*
 * Defines the string keys and counts used to label consumption values, and holds no logic. Each
 * subtype key is a type name joined to a three-part code, such as sFUELGAS_X_E_D, which becomes
 * "FUELGAS_X_E_D". The _D group uses X as its first code letter, and the _Y and _M groups use C or
 * L. The two counts at the end match the size of the groups declared above.
 */
package com.cydenex.ocen.operacion.segas.persistence;

/**
 * All members are static fields read by class name. The derived keys are evaluated once, in
 * declaration order, when the class is initialized, so each base type name must be declared before
 * the keys built from it.
 */
public class CenOpeLiGaConfigHelperConsumption {
  // Constantes de consumo
  public static String sCONSUMP_DIARIO = "LG_CONSUMP_D";
  /**
   * The three prefixes differ only in their last letter: D, C or L. The C and L letters reappear
   * as the first code letter of the _Y and _M keys below.
   */
  public static String sCONSUMP_ACTUAL = "LG_CONSUMP_C";
  public static String sCONSUMP_ULTIMO = "LG_CONSUMP_L";

  // Tipos de consumo
  public static String sFUELGAS = "FUELGAS";
  /**
   * Each of the six type names is the prefix of two _D keys, four _Y keys and four _M keys, so a
   * new type needs all ten derived keys added by hand.
   */
  public static String sBOILOFF = "BOILOFF";
  public static String sACIDGAS = "ACIDGAS";
  public static String sPROPANE = "PROPANE";
  public static String sETHANE = "ETHANE";
  public static String sCONDENSATE = "CONDENSATE";

  // Subtipos de consumo (sufijo _D)
  public static String sACIDGAS_X_E_D = sACIDGAS + "_X_E_D";
  /**
   * Each key is type + "_X_" + E or M + "_D". Six types times two letters gives the 12 keys of
   * this group.
   */
  public static String sACIDGAS_X_M_D = sACIDGAS + "_X_M_D";
  public static String sBOILOFF_X_E_D = sBOILOFF + "_X_E_D";
  public static String sBOILOFF_X_M_D = sBOILOFF + "_X_M_D";
  public static String sCONDENSATE_X_E_D = sCONDENSATE + "_X_E_D";
  public static String sCONDENSATE_X_M_D = sCONDENSATE + "_X_M_D";
  public static String sETHANE_X_E_D = sETHANE + "_X_E_D";
  public static String sETHANE_X_M_D = sETHANE + "_X_M_D";
  public static String sFUELGAS_X_E_D = sFUELGAS + "_X_E_D";
  public static String sFUELGAS_X_M_D = sFUELGAS + "_X_M_D";
  public static String sPROPANE_X_E_D = sPROPANE + "_X_E_D";
  public static String sPROPANE_X_M_D = sPROPANE + "_X_M_D";

  //Subtipos de consumo (sufijo _Y)
  public static String sACIDGAS_C_E_Y = sACIDGAS + "_C_E_Y";
  /**
   * Each key combines C or L with E or M and ends in _Y, which gives four keys per type and 24 in
   * all. For example, sPROPANE_L_M_Y evaluates to "PROPANE_L_M_Y".
   */
  public static String sACIDGAS_C_M_Y = sACIDGAS + "_C_M_Y";
  public static String sACIDGAS_L_E_Y = sACIDGAS + "_L_E_Y";
  public static String sACIDGAS_L_M_Y = sACIDGAS + "_L_M_Y";
  public static String sBOILOFF_C_E_Y = sBOILOFF + "_C_E_Y";
  public static String sBOILOFF_C_M_Y = sBOILOFF + "_C_M_Y";
  public static String sBOILOFF_L_E_Y = sBOILOFF + "_L_E_Y";
  public static String sBOILOFF_L_M_Y = sBOILOFF + "_L_M_Y";
  public static String sCONDENSATE_C_E_Y = sCONDENSATE + "_C_E_Y";
  public static String sCONDENSATE_C_M_Y = sCONDENSATE + "_C_M_Y";
  public static String sCONDENSATE_L_E_Y = sCONDENSATE + "_L_E_Y";
  public static String sCONDENSATE_L_M_Y = sCONDENSATE + "_L_M_Y";
  public static String sETHANE_C_E_Y = sETHANE + "_C_E_Y";
  public static String sETHANE_C_M_Y = sETHANE + "_C_M_Y";
  public static String sETHANE_L_E_Y = sETHANE + "_L_E_Y";
  public static String sETHANE_L_M_Y = sETHANE + "_L_M_Y";
  public static String sFUELGAS_C_E_Y = sFUELGAS + "_C_E_Y";
  public static String sFUELGAS_C_M_Y = sFUELGAS + "_C_M_Y";
  public static String sFUELGAS_L_E_Y = sFUELGAS + "_L_E_Y";
  public static String sFUELGAS_L_M_Y = sFUELGAS + "_L_M_Y";
  public static String sPROPANE_C_E_Y = sPROPANE + "_C_E_Y";
  public static String sPROPANE_C_M_Y = sPROPANE + "_C_M_Y";
  public static String sPROPANE_L_E_Y = sPROPANE + "_L_E_Y";
  public static String sPROPANE_L_M_Y = sPROPANE + "_L_M_Y";
  
  //Subtipos de consumo (sufijo _M)
  public static String sACIDGAS_C_E_M = sACIDGAS + "_C_E_M";
  /**
   * These use the same four combinations as the _Y group, again 24 keys, and differ from the
   * matching _Y key only in the final character.
   */
  public static String sACIDGAS_C_M_M = sACIDGAS + "_C_M_M";
  public static String sACIDGAS_L_E_M = sACIDGAS + "_L_E_M";
  public static String sACIDGAS_L_M_M = sACIDGAS + "_L_M_M";
  public static String sBOILOFF_C_E_M = sBOILOFF + "_C_E_M";
  public static String sBOILOFF_C_M_M = sBOILOFF + "_C_M_M";
  public static String sBOILOFF_L_E_M = sBOILOFF + "_L_E_M";
  public static String sBOILOFF_L_M_M = sBOILOFF + "_L_M_M";
  public static String sCONDENSATE_C_E_M = sCONDENSATE + "_C_E_M";
  public static String sCONDENSATE_C_M_M = sCONDENSATE + "_C_M_M";
  public static String sCONDENSATE_L_E_M = sCONDENSATE + "_L_E_M";
  public static String sCONDENSATE_L_M_M = sCONDENSATE + "_L_M_M";
  public static String sETHANE_C_E_M = sETHANE + "_C_E_M";
  public static String sETHANE_C_M_M = sETHANE + "_C_M_M";
  public static String sETHANE_L_E_M = sETHANE + "_L_E_M";
  public static String sETHANE_L_M_M = sETHANE + "_L_M_M";
  public static String sFUELGAS_C_E_M = sFUELGAS + "_C_E_M";
  public static String sFUELGAS_C_M_M = sFUELGAS + "_C_M_M";
  public static String sFUELGAS_L_E_M = sFUELGAS + "_L_E_M";
  public static String sFUELGAS_L_M_M = sFUELGAS + "_L_M_M";
  public static String sPROPANE_C_E_M = sPROPANE + "_C_E_M";
  public static String sPROPANE_C_M_M = sPROPANE + "_C_M_M";
  public static String sPROPANE_L_E_M = sPROPANE + "_L_E_M";
  public static String sPROPANE_L_M_M = sPROPANE + "_L_M_M";
  
  // Número de consumos
  public static int iNUM_CONSUMP_D = 12;
  /**
   * Neither count is computed from the keys. 12 equals the number of _D keys, and 24 equals the
   * size of the _Y group or the _M group taken alone, so both counts must be edited when a key is
   * added or removed.
   */
  public static int iNUM_CONSUMP = 24;
}
