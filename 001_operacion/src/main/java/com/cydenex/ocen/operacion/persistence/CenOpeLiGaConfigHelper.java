/*
 * Provides constants for periods, units and parameter codes, plus two lookups. findComunParametros
 * reads the common parameters that match a code, module id and first description. It deletes every
 * match except the last in FEC_HOR_ACT order and returns that last row's second description.
 * getDataAccessType maps a period value to one of two parameter codes.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;
import java.util.Vector;

public class CenOpeLiGaConfigHelper {
  /**
   * sMONTHLY and sMASS share the value M, so the code alone does not say whether it is a period or
   * a unit.
   */
  public static final String sDIARY                  = "D";
  public static final String sMONTHLY                = "M";
  public static final String sANNUAL                 = "Y";
  public static final String sENERGY                 = "E";
  public static final String sVOLUMEN                = "V";
  public static final String sMASS                   = "M";
  public static final String sDES_DIARY                  = "Diary";
  public static final String sDES_MONTHLY                = "Monthly";
  public static final String sDES_ANNUAL                 = "Annualy";
  public static final int    iPERIODO_ACTUAL         = 0;
  public static final int    iPERIODO_ULTIMO         = 1;


  public static final long  lID_MODULO                 = 10;
  public static final long lPER_DIARY                  = 15;
  public static final long lPER_SECONDS                = 48;
  public static final String _sFeedGas           = "FEED_GAS";
  public static final String _sPlannedGas        = "PLAN_GAS";
  public static final String _sHoraFuncDay       = "HOR_FUNC_D";
  public static final String _sHoraFuncMonth     = "HOR_FUNC_M";
  public static final String _sHoraFuncYear       = "HOR_FUNC_A";
  public static final String _sHoraFunctype      = "HOR_FUN_D";

  public static final String sCONFIG_CURVE_FREQ      = "PER_CURVA";
  public static final String sCONFIG_NUM_DAYS        = "NUM_DIAS";
  public static final String _sHoraFunctypeL           = "LST_HOR_FUN";
  public static final String _sHoraFunctypeC           = "CUR_HOR_FUN";

  public static String findComunParametros( CenOpeRqHeaderData header, String sParamName,
      long lIdComunModulo,
      String sDesParametro1 )
      throws SQLException, GcgcCorruptedRegisterException,
      GcqsQuerySystemException, BusinessRuleException {

    int intCount = 0,
        intSize = 0;
    String sWhere = null,
           sSort = null,
           sDesParametro2 = null;
    Vector vecRes = new Vector();

    // Both text values go through escapeSqlLiteral before they are placed in quotes; the module id
    // is a number and is appended directly.
    sWhere = "COD_PARAMETRO = '" + escapeSqlLiteral(sParamName) + "' AND ID_COMUN_MODULOS = " + String.valueOf(lIdComunModulo) + " AND DES_PARAMETRO1 = '" + escapeSqlLiteral(sDesParametro1) + "'";

    sSort = "FEC_HOR_ACT";

    vecRes = CenopeComunParametros.search(header.getConn(), sWhere, sSort);

    intSize = vecRes.size();
    // With no match the method returns null. With three rows, rows 0 and 1 are deleted over the
    // header's connection and row 2's value is returned, leaving one row.
    if (intSize >= 1) {
      CenopeComunParametros comunParametrosDB = new CenopeComunParametros();

      // keep only the most recent parameter, deleting the older ones
      for (intCount = 0; intCount < intSize - 1; intCount++) {

        comunParametrosDB = new CenopeComunParametros();
        comunParametrosDB = (CenopeComunParametros) vecRes.
            elementAt(intCount);

        comunParametrosDB.setOptimistLock( comunParametrosDB.getOptimistLock() );
        comunParametrosDB.setIdComunParametros(comunParametrosDB.
            getIdComunParametros());

        comunParametrosDB.delete(header.getConn());
      }
      comunParametrosDB = new CenopeComunParametros();
      comunParametrosDB = (CenopeComunParametros) vecRes.elementAt(intSize - 1);
      sDesParametro2 = comunParametrosDB.getDesParametro2();

    }

    return sDesParametro2;
  }

  // doubles single quotes so the value stays inside an SQL string literal
  private static String escapeSqlLiteral(String sValue) {
    // For example, O'Brien becomes O''Brien; a null value stays null and is then concatenated as
    // the text null.
    return sValue == null ? null : sValue.replace("'", "''");
  }

  public static String getDataAccessType (long periodo)
  {
    // Only iPERIODO_ACTUAL (0) gives the current-period code; 1 and every other value give the
    // list code.
    if (periodo==iPERIODO_ACTUAL)
      return  _sHoraFunctypeC;
    else
      return _sHoraFunctypeL;

  }

}
