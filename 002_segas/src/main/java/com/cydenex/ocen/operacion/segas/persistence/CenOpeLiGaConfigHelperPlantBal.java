/*
 * Supplies fixed key strings for energy balance entries, plus one lookup that reads a single
 * parameter value from CenopeComunParametros rows. The keys join six type names to a code of C, L
 * or X, then V, M or E, then Y, M or D. The counts match the 36-key _Y and _M groups and the
 * 18-key _D group. findComunParametros builds a filter from module code, module id and key, and
 * fetches matching rows with "FEC_HOR_ACT" as the ordering argument. It deletes every row but the
 * last and returns that row's DES_PARAMETRO2, or null when nothing matches.
 */
package com.cydenex.ocen.operacion.segas.persistence;

import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeComunParametros;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;
import java.util.Vector;

/**
 * Every key is a static final String built only from literals and other such constants, so it is a
 * compile-time constant. Other classes get the value copied in when they are compiled, and
 * changing a value means recompiling them.
 */
public class CenOpeLiGaConfigHelperPlantBal {

  // Constantes para balance de energía
  public static final int iNUM_BAL_ENE_D = 18;
  /**
   * 18 equals six types times V, M and E in the _D group. 36 equals six types times C or L times
   * V, M or E in either the _Y or the _M group alone.
   */
  public static final int iNUM_BAL_ENE = 36;
  /**
   * These prefixes differ only in the final letter: D, C or L.
   */
  public static final String sBAL_ENE_DIARIO = "LG_BAL_ENE_D";
  public static final String sBAL_ENE_ACTUAL = "LG_BAL_ENE_C";
  public static final String sBAL_ENE_ULTIMO = "LG_BAL_ENE_L";
  
  // Tipos de balance de energía
  public static final String sFEEDGAS = "FEEDGAS";
  /**
   * Each of these six names is the prefix of six _Y keys, six _M keys and three _D keys below.
   */
  public static final String sLNGAVAILABLE = "LNGAVAILABLE";
  public static final String sLNGPLANNEDAVAILABLE = "LNGPLANNEDAVAILABLE";
  public static final String sLNGRUNDOWN = "LNGRUNDOWN";
  public static final String sPLANNEDFEEDGAS = "PLANNEDFEEDGAS";
  public static final String sUNAVALCAP = "UNAVALCAP";

  // Subtipos de balance de energía (sufijo _Y)
  public static final String sFEEDGAS_C_V_Y = sFEEDGAS+"_C_V_Y";
  /**
   * Each key is type + C or L + V, M or E + "_Y", which gives six per type. For example,
   * sFEEDGAS_C_V_Y evaluates to "FEEDGAS_C_V_Y".
   */
  public static final String sFEEDGAS_C_M_Y = sFEEDGAS+"_C_M_Y";
  public static final String sFEEDGAS_C_E_Y = sFEEDGAS+"_C_E_Y";
  public static final String sFEEDGAS_L_V_Y = sFEEDGAS+"_L_V_Y";
  public static final String sFEEDGAS_L_M_Y = sFEEDGAS+"_L_M_Y";
  public static final String sFEEDGAS_L_E_Y = sFEEDGAS+"_L_E_Y";
  public static final String sLNGAVAILABLE_C_V_Y = sLNGAVAILABLE+"_C_V_Y";
  public static final String sLNGAVAILABLE_C_M_Y = sLNGAVAILABLE+"_C_M_Y";
  public static final String sLNGAVAILABLE_C_E_Y = sLNGAVAILABLE+"_C_E_Y";
  public static final String sLNGAVAILABLE_L_V_Y = sLNGAVAILABLE+"_L_V_Y";
  public static final String sLNGAVAILABLE_L_M_Y = sLNGAVAILABLE+"_L_M_Y";
  public static final String sLNGAVAILABLE_L_E_Y = sLNGAVAILABLE+"_L_E_Y";
  public static final String sLNGPLANNEDAVAILABLE_C_V_Y = sLNGPLANNEDAVAILABLE+"_C_V_Y";
  public static final String sLNGPLANNEDAVAILABLE_C_M_Y = sLNGPLANNEDAVAILABLE+"_C_M_Y";
  public static final String sLNGPLANNEDAVAILABLE_C_E_Y = sLNGPLANNEDAVAILABLE+"_C_E_Y";
  public static final String sLNGPLANNEDAVAILABLE_L_V_Y = sLNGPLANNEDAVAILABLE+"_L_V_Y";
  public static final String sLNGPLANNEDAVAILABLE_L_M_Y = sLNGPLANNEDAVAILABLE+"_L_M_Y";
  public static final String sLNGPLANNEDAVAILABLE_L_E_Y = sLNGPLANNEDAVAILABLE+"_L_E_Y";
  public static final String sLNGRUNDOWN_C_V_Y = sLNGRUNDOWN+"_C_V_Y";
  public static final String sLNGRUNDOWN_C_M_Y = sLNGRUNDOWN+"_C_M_Y";
  public static final String sLNGRUNDOWN_C_E_Y = sLNGRUNDOWN+"_C_E_Y";
  public static final String sLNGRUNDOWN_L_V_Y = sLNGRUNDOWN+"_L_V_Y";
  public static final String sLNGRUNDOWN_L_M_Y = sLNGRUNDOWN+"_L_M_Y";
  public static final String sLNGRUNDOWN_L_E_Y = sLNGRUNDOWN+"_L_E_Y";
  public static final String sPLANNEDFEEDGAS_C_V_Y = sPLANNEDFEEDGAS+"_C_V_Y";
  public static final String sPLANNEDFEEDGAS_C_M_Y = sPLANNEDFEEDGAS+"_C_M_Y";
  public static final String sPLANNEDFEEDGAS_C_E_Y = sPLANNEDFEEDGAS+"_C_E_Y";
  public static final String sPLANNEDFEEDGAS_L_V_Y = sPLANNEDFEEDGAS+"_L_V_Y";
  public static final String sPLANNEDFEEDGAS_L_M_Y = sPLANNEDFEEDGAS+"_L_M_Y";
  public static final String sPLANNEDFEEDGAS_L_E_Y = sPLANNEDFEEDGAS+"_L_E_Y";
  public static final String sUNAVALCAP_C_V_Y = sUNAVALCAP+"_C_V_Y";
  public static final String sUNAVALCAP_C_M_Y = sUNAVALCAP+"_C_M_Y";
  public static final String sUNAVALCAP_C_E_Y = sUNAVALCAP+"_C_E_Y";
  public static final String sUNAVALCAP_L_V_Y = sUNAVALCAP+"_L_V_Y";
  public static final String sUNAVALCAP_L_M_Y = sUNAVALCAP+"_L_M_Y";
  public static final String sUNAVALCAP_L_E_Y = sUNAVALCAP+"_L_E_Y";
  
  // Subtipos de balance de energía (sufijo _M)
  public static final String sFEEDGAS_C_V_M = sFEEDGAS+"_C_V_M";
  /**
   * These are the same six combinations per type as the _Y group, and each differs from its _Y
   * twin only in the last character.
   */
  public static final String sFEEDGAS_C_M_M = sFEEDGAS+"_C_M_M";
  public static final String sFEEDGAS_C_E_M = sFEEDGAS+"_C_E_M";
  public static final String sFEEDGAS_L_V_M = sFEEDGAS+"_L_V_M";
  public static final String sFEEDGAS_L_M_M = sFEEDGAS+"_L_M_M";
  public static final String sFEEDGAS_L_E_M = sFEEDGAS+"_L_E_M";
  public static final String sLNGAVAILABLE_C_V_M = sLNGAVAILABLE+"_C_V_M";
  public static final String sLNGAVAILABLE_C_M_M = sLNGAVAILABLE+"_C_M_M";
  public static final String sLNGAVAILABLE_C_E_M = sLNGAVAILABLE+"_C_E_M";
  public static final String sLNGAVAILABLE_L_V_M = sLNGAVAILABLE+"_L_V_M";
  public static final String sLNGAVAILABLE_L_M_M = sLNGAVAILABLE+"_L_M_M";
  public static final String sLNGAVAILABLE_L_E_M = sLNGAVAILABLE+"_L_E_M";
  public static final String sLNGPLANNEDAVAILABLE_C_V_M = sLNGPLANNEDAVAILABLE+"_C_V_M";
  public static final String sLNGPLANNEDAVAILABLE_C_M_M = sLNGPLANNEDAVAILABLE+"_C_M_M";
  public static final String sLNGPLANNEDAVAILABLE_C_E_M = sLNGPLANNEDAVAILABLE+"_C_E_M";
  public static final String sLNGPLANNEDAVAILABLE_L_V_M = sLNGPLANNEDAVAILABLE+"_L_V_M";
  public static final String sLNGPLANNEDAVAILABLE_L_M_M = sLNGPLANNEDAVAILABLE+"_L_M_M";
  public static final String sLNGPLANNEDAVAILABLE_L_E_M = sLNGPLANNEDAVAILABLE+"_L_E_M";
  public static final String sLNGRUNDOWN_C_V_M = sLNGRUNDOWN+"_C_V_M";
  public static final String sLNGRUNDOWN_C_M_M = sLNGRUNDOWN+"_C_M_M";
  public static final String sLNGRUNDOWN_C_E_M = sLNGRUNDOWN+"_C_E_M";
  public static final String sLNGRUNDOWN_L_V_M = sLNGRUNDOWN+"_L_V_M";
  public static final String sLNGRUNDOWN_L_M_M = sLNGRUNDOWN+"_L_M_M";
  public static final String sLNGRUNDOWN_L_E_M = sLNGRUNDOWN+"_L_E_M";
  public static final String sPLANNEDFEEDGAS_C_V_M = sPLANNEDFEEDGAS+"_C_V_M";
  public static final String sPLANNEDFEEDGAS_C_M_M = sPLANNEDFEEDGAS+"_C_M_M";
  public static final String sPLANNEDFEEDGAS_C_E_M = sPLANNEDFEEDGAS+"_C_E_M";
  public static final String sPLANNEDFEEDGAS_L_V_M = sPLANNEDFEEDGAS+"_L_V_M";
  public static final String sPLANNEDFEEDGAS_L_M_M = sPLANNEDFEEDGAS+"_L_M_M";
  public static final String sPLANNEDFEEDGAS_L_E_M = sPLANNEDFEEDGAS+"_L_E_M";
  public static final String sUNAVALCAP_C_V_M = sUNAVALCAP+"_C_V_M";
  public static final String sUNAVALCAP_C_M_M = sUNAVALCAP+"_C_M_M";
  public static final String sUNAVALCAP_C_E_M = sUNAVALCAP+"_C_E_M";
  public static final String sUNAVALCAP_L_V_M = sUNAVALCAP+"_L_V_M";
  public static final String sUNAVALCAP_L_M_M = sUNAVALCAP+"_L_M_M";
  public static final String sUNAVALCAP_L_E_M = sUNAVALCAP+"_L_E_M";
  
  // Subtipos de balance de energía (sufijo _D)
  public static final String sFEEDGAS_X_V_D = sFEEDGAS+"_X_V_D";
  /**
   * The _D keys always use X as the first code letter, so there are three per type instead of six.
   */
  public static final String sFEEDGAS_X_M_D = sFEEDGAS+"_X_M_D";
  public static final String sFEEDGAS_X_E_D = sFEEDGAS+"_X_E_D";
  public static final String sLNGAVAILABLE_X_V_D = sLNGAVAILABLE+"_X_V_D";
  public static final String sLNGAVAILABLE_X_M_D = sLNGAVAILABLE+"_X_M_D";
  public static final String sLNGAVAILABLE_X_E_D = sLNGAVAILABLE+"_X_E_D";
  public static final String sLNGPLANNEDAVAILABLE_X_V_D = sLNGPLANNEDAVAILABLE+"_X_V_D";
  public static final String sLNGPLANNEDAVAILABLE_X_M_D = sLNGPLANNEDAVAILABLE+"_X_M_D";
  public static final String sLNGPLANNEDAVAILABLE_X_E_D = sLNGPLANNEDAVAILABLE+"_X_E_D";
  public static final String sLNGRUNDOWN_X_V_D = sLNGRUNDOWN+"_X_V_D";
  public static final String sLNGRUNDOWN_X_M_D = sLNGRUNDOWN+"_X_M_D";
  public static final String sLNGRUNDOWN_X_E_D = sLNGRUNDOWN+"_X_E_D";
  public static final String sPLANNEDFEEDGAS_X_V_D = sPLANNEDFEEDGAS+"_X_V_D";
  public static final String sPLANNEDFEEDGAS_X_M_D = sPLANNEDFEEDGAS+"_X_M_D";
  public static final String sPLANNEDFEEDGAS_X_E_D = sPLANNEDFEEDGAS+"_X_E_D";
  public static final String sUNAVALCAP_X_V_D = sUNAVALCAP+"_X_V_D";
  public static final String sUNAVALCAP_X_M_D = sUNAVALCAP+"_X_M_D";
  public static final String sUNAVALCAP_X_E_D = sUNAVALCAP+"_X_E_D";

  // Devuelve DES_PARAMETRO2 del último registro (orden FEC_HOR_ACT) y borra los anteriores
  public static String findComunParametros(CenOpeRqHeaderData rqData, String pi_strModulo, long pi_lIdModulo, String pi_strClave) throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException {
    // This holds only the filter condition, and the search call receives it together with the
    // ordering column name.
    String strSql1;
    CenopeComunParametros objComunLocal = null;
    // This stays null when no row matches, and that null is what the method returns in that case.
    String retorno = null;
    int iTotalComunLocal = 0;
    // Text arguments pass through escapeSql, and the long id is appended as digits. For example,
    // module "A'B", id 7 and key "K" give COD_PARAMETRO = 'A''B' AND ID_COMUN_MODULOS = 7 AND
    // DES_PARAMETRO1 = 'K'. A null module or key becomes the text 'null' inside the quotes.
    strSql1 = "COD_PARAMETRO = '" + escapeSql(pi_strModulo) + "' AND ID_COMUN_MODULOS = " + String.valueOf(pi_lIdModulo) + " AND DES_PARAMETRO1 = '" + escapeSql(pi_strClave) + "'";
    // rqData must be a CenRqHeaderData at run time, or the cast throws ClassCastException. Its
    // connection is used both for this search and for the deletes below.
    Vector objComunLocalVector = CenopeComunParametros.search(((CenRqHeaderData) (rqData)).getConn(), strSql1, "FEC_HOR_ACT");
    iTotalComunLocal = objComunLocalVector.size();
    // With zero rows this block is skipped and null is returned. With exactly one row the loop
    // body never runs, so nothing is deleted.
    if (iTotalComunLocal >= 1) {
      objComunLocal = new CenopeComunParametros();
      // The loop stops one short of the end, so only the last row in the returned order survives.
      // With three rows, indices 0 and 1 are deleted and index 2 is kept.
      for (int i = 0; i < iTotalComunLocal - 1; i++) {
        objComunLocal = (CenopeComunParametros) objComunLocalVector.elementAt(i);
        objComunLocal.setOptimistLock(objComunLocal.getOptimistLock());
        objComunLocal.setIdComunParametros(objComunLocal.getIdComunParametros());
        // No commit or rollback happens here, so whether the deletions persist depends on the
        // connection's transaction handling. If a delete throws, the exception propagates and no
        // value is returned.
        objComunLocal.delete(((CenRqHeaderData) (rqData)).getConn());
      }
      // The surviving row is the last element of the vector, and its DES_PARAMETRO2 is returned as
      // is, which may itself be null.
      objComunLocal = (CenopeComunParametros) objComunLocalVector.elementAt(iTotalComunLocal - 1);
      retorno = objComunLocal.getDesParametro2();
    }
    return retorno;
  }

  // Duplica las comillas simples para usar el valor dentro de un literal SQL
  private static String escapeSql(String value) {
    // Doubling each quote keeps a value such as it's inside its literal as 'it''s'. A null input
    // is returned as null, not as an empty string.
    return value == null ? null : value.replace("'", "''");
  }
}
