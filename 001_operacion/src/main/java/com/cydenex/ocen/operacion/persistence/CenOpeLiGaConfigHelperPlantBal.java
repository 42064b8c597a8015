/*
 * Defines the plant balance key strings and counts as final constants, plus a lookup that reads
 * one parameter row through CenopeComunParametros. The lookup builds a WHERE clause from the
 * parameter code, module id and first description, and asks CenopeComunParametros.search for the
 * matching rows ordered by FEC_HOR_ACT. It then deletes every row except the last in that order
 * and returns that last row's second description. The search and the deletes both take their
 * connection from header.getConn(). escapeSqlLiteral exists only to quote text values for that
 * WHERE clause.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;
import java.util.Vector;

public class CenOpeLiGaConfigHelperPlantBal {

    /**
     * 36 equals six groups times six L_ suffixes (L_E_M, L_M_M, L_E_Y, L_M_Y, L_V_M, L_V_Y). The
     * C_ keys give the same total.
     */
    public static final int iNUM_BAL_ENE                    = 36;
    /**
     * 18 equals six groups times three X_ suffixes (X_E_D, X_M_D, X_V_D). Adding a group or a
     * suffix changes these totals, and both counts must be changed with it to stay in step.
     */
    public static final int iNUM_BAL_ENE_D                  = 18;

    /**
     * Each of the six groups has the bare name plus fifteen suffixed keys: the same ten suffixes
     * as the consumption keys, plus five with V. Every value equals its field name without the
     * leading s.
     */
    public static final String sFEEDGAS                     = "FEEDGAS";
    public static final String sFEEDGAS_L_E_M               = "FEEDGAS_L_E_M";
    public static final String sFEEDGAS_C_E_M               = "FEEDGAS_C_E_M";
    public static final String sFEEDGAS_L_M_M               = "FEEDGAS_L_M_M";
    public static final String sFEEDGAS_C_M_M               = "FEEDGAS_C_M_M";
    public static final String sFEEDGAS_L_E_Y               = "FEEDGAS_L_E_Y";
    public static final String sFEEDGAS_C_E_Y               = "FEEDGAS_C_E_Y";
    public static final String sFEEDGAS_L_M_Y               = "FEEDGAS_L_M_Y";
    public static final String sFEEDGAS_C_M_Y               = "FEEDGAS_C_M_Y";
    public static final String sFEEDGAS_X_E_D               = "FEEDGAS_X_E_D";
    public static final String sFEEDGAS_X_M_D               = "FEEDGAS_X_M_D";
    /**
     * The five V suffixes follow the E pattern with V in its place: L and C each with M or Y, then
     * X with D.
     */
    public static final String sFEEDGAS_L_V_M               = "FEEDGAS_L_V_M";
    public static final String sFEEDGAS_C_V_M               = "FEEDGAS_C_V_M";
    public static final String sFEEDGAS_L_V_Y               = "FEEDGAS_L_V_Y";
    public static final String sFEEDGAS_C_V_Y               = "FEEDGAS_C_V_Y";
    public static final String sFEEDGAS_X_V_D               = "FEEDGAS_X_V_D";

    public static final String sLNGAVAILABLE                = "LNGAVAILABLE";
    public static final String sLNGAVAILABLE_L_E_M          = "LNGAVAILABLE_L_E_M";
    public static final String sLNGAVAILABLE_C_E_M          = "LNGAVAILABLE_C_E_M";
    public static final String sLNGAVAILABLE_L_M_M          = "LNGAVAILABLE_L_M_M";
    public static final String sLNGAVAILABLE_C_M_M          = "LNGAVAILABLE_C_M_M";
    public static final String sLNGAVAILABLE_L_E_Y          = "LNGAVAILABLE_L_E_Y";
    public static final String sLNGAVAILABLE_C_E_Y          = "LNGAVAILABLE_C_E_Y";
    public static final String sLNGAVAILABLE_L_M_Y          = "LNGAVAILABLE_L_M_Y";
    public static final String sLNGAVAILABLE_C_M_Y          = "LNGAVAILABLE_C_M_Y";
    public static final String sLNGAVAILABLE_X_E_D          = "LNGAVAILABLE_X_E_D";
    public static final String sLNGAVAILABLE_X_M_D          = "LNGAVAILABLE_X_M_D";
    public static final String sLNGAVAILABLE_L_V_M          = "LNGAVAILABLE_L_V_M";
    public static final String sLNGAVAILABLE_C_V_M          = "LNGAVAILABLE_C_V_M";
    public static final String sLNGAVAILABLE_L_V_Y          = "LNGAVAILABLE_L_V_Y";
    public static final String sLNGAVAILABLE_C_V_Y          = "LNGAVAILABLE_C_V_Y";
    public static final String sLNGAVAILABLE_X_V_D          = "LNGAVAILABLE_X_V_D";

    public static final String sLNGPLANNEDAVAILABLE         = "LNGPLANNEDAVAILABLE";
    public static final String sLNGPLANNEDAVAILABLE_L_E_M   = "LNGPLANNEDAVAILABLE_L_E_M";
    public static final String sLNGPLANNEDAVAILABLE_C_E_M   = "LNGPLANNEDAVAILABLE_C_E_M";
    public static final String sLNGPLANNEDAVAILABLE_L_M_M   = "LNGPLANNEDAVAILABLE_L_M_M";
    public static final String sLNGPLANNEDAVAILABLE_C_M_M   = "LNGPLANNEDAVAILABLE_C_M_M";
    public static final String sLNGPLANNEDAVAILABLE_L_E_Y   = "LNGPLANNEDAVAILABLE_L_E_Y";
    public static final String sLNGPLANNEDAVAILABLE_C_E_Y   = "LNGPLANNEDAVAILABLE_C_E_Y";
    public static final String sLNGPLANNEDAVAILABLE_L_M_Y   = "LNGPLANNEDAVAILABLE_L_M_Y";
    public static final String sLNGPLANNEDAVAILABLE_C_M_Y   = "LNGPLANNEDAVAILABLE_C_M_Y";
    public static final String sLNGPLANNEDAVAILABLE_X_E_D   = "LNGPLANNEDAVAILABLE_X_E_D";
    public static final String sLNGPLANNEDAVAILABLE_X_M_D   = "LNGPLANNEDAVAILABLE_X_M_D";
    public static final String sLNGPLANNEDAVAILABLE_L_V_M   = "LNGPLANNEDAVAILABLE_L_V_M";
    public static final String sLNGPLANNEDAVAILABLE_C_V_M   = "LNGPLANNEDAVAILABLE_C_V_M";
    public static final String sLNGPLANNEDAVAILABLE_L_V_Y   = "LNGPLANNEDAVAILABLE_L_V_Y";
    public static final String sLNGPLANNEDAVAILABLE_C_V_Y   = "LNGPLANNEDAVAILABLE_C_V_Y";
    public static final String sLNGPLANNEDAVAILABLE_X_V_D   = "LNGPLANNEDAVAILABLE_X_V_D";

    public static final String sLNGRUNDOWN                  = "LNGRUNDOWN";
    public static final String sLNGRUNDOWN_L_E_M            = "LNGRUNDOWN_L_E_M";
    public static final String sLNGRUNDOWN_C_E_M            = "LNGRUNDOWN_C_E_M";
    public static final String sLNGRUNDOWN_L_M_M            = "LNGRUNDOWN_L_M_M";
    public static final String sLNGRUNDOWN_C_M_M            = "LNGRUNDOWN_C_M_M";
    public static final String sLNGRUNDOWN_L_E_Y            = "LNGRUNDOWN_L_E_Y";
    public static final String sLNGRUNDOWN_C_E_Y            = "LNGRUNDOWN_C_E_Y";
    public static final String sLNGRUNDOWN_L_M_Y            = "LNGRUNDOWN_L_M_Y";
    public static final String sLNGRUNDOWN_C_M_Y            = "LNGRUNDOWN_C_M_Y";
    public static final String sLNGRUNDOWN_X_E_D            = "LNGRUNDOWN_X_E_D";
    public static final String sLNGRUNDOWN_X_M_D            = "LNGRUNDOWN_X_M_D";
    public static final String sLNGRUNDOWN_L_V_M            = "LNGRUNDOWN_L_V_M";
    public static final String sLNGRUNDOWN_C_V_M            = "LNGRUNDOWN_C_V_M";
    public static final String sLNGRUNDOWN_L_V_Y            = "LNGRUNDOWN_L_V_Y";
    public static final String sLNGRUNDOWN_C_V_Y            = "LNGRUNDOWN_C_V_Y";
    public static final String sLNGRUNDOWN_X_V_D            = "LNGRUNDOWN_X_V_D";

    public static final String sPLANNEDFEEDGAS              = "PLANNEDFEEDGAS";
    public static final String sPLANNEDFEEDGAS_L_E_M        = "PLANNEDFEEDGAS_L_E_M";
    public static final String sPLANNEDFEEDGAS_C_E_M        = "PLANNEDFEEDGAS_C_E_M";
    public static final String sPLANNEDFEEDGAS_L_M_M        = "PLANNEDFEEDGAS_L_M_M";
    public static final String sPLANNEDFEEDGAS_C_M_M        = "PLANNEDFEEDGAS_C_M_M";
    public static final String sPLANNEDFEEDGAS_L_E_Y        = "PLANNEDFEEDGAS_L_E_Y";
    public static final String sPLANNEDFEEDGAS_C_E_Y        = "PLANNEDFEEDGAS_C_E_Y";
    public static final String sPLANNEDFEEDGAS_L_M_Y        = "PLANNEDFEEDGAS_L_M_Y";
    public static final String sPLANNEDFEEDGAS_C_M_Y        = "PLANNEDFEEDGAS_C_M_Y";
    public static final String sPLANNEDFEEDGAS_X_E_D        = "PLANNEDFEEDGAS_X_E_D";
    public static final String sPLANNEDFEEDGAS_X_M_D        = "PLANNEDFEEDGAS_X_M_D";
    public static final String sPLANNEDFEEDGAS_L_V_M        = "PLANNEDFEEDGAS_L_V_M";
    public static final String sPLANNEDFEEDGAS_C_V_M        = "PLANNEDFEEDGAS_C_V_M";
    public static final String sPLANNEDFEEDGAS_L_V_Y        = "PLANNEDFEEDGAS_L_V_Y";
    public static final String sPLANNEDFEEDGAS_C_V_Y        = "PLANNEDFEEDGAS_C_V_Y";
    public static final String sPLANNEDFEEDGAS_X_V_D        = "PLANNEDFEEDGAS_X_V_D";

    public static final String sUNAVALCAP                   = "UNAVALCAP";
    public static final String sUNAVALCAP_L_E_M             = "UNAVALCAP_L_E_M";
    public static final String sUNAVALCAP_C_E_M             = "UNAVALCAP_C_E_M";
    public static final String sUNAVALCAP_L_M_M             = "UNAVALCAP_L_M_M";
    public static final String sUNAVALCAP_C_M_M             = "UNAVALCAP_C_M_M";
    public static final String sUNAVALCAP_L_E_Y             = "UNAVALCAP_L_E_Y";
    public static final String sUNAVALCAP_C_E_Y             = "UNAVALCAP_C_E_Y";
    public static final String sUNAVALCAP_L_M_Y             = "UNAVALCAP_L_M_Y";
    public static final String sUNAVALCAP_C_M_Y             = "UNAVALCAP_C_M_Y";
    public static final String sUNAVALCAP_X_E_D             = "UNAVALCAP_X_E_D";
    public static final String sUNAVALCAP_X_M_D             = "UNAVALCAP_X_M_D";
    public static final String sUNAVALCAP_L_V_M             = "UNAVALCAP_L_V_M";
    public static final String sUNAVALCAP_C_V_M             = "UNAVALCAP_C_V_M";
    public static final String sUNAVALCAP_L_V_Y             = "UNAVALCAP_L_V_Y";
    public static final String sUNAVALCAP_C_V_Y             = "UNAVALCAP_C_V_Y";
    public static final String sUNAVALCAP_X_V_D             = "UNAVALCAP_X_V_D";


    /**
     * The three LG_BAL_ENE values end in L, D and C, the letters that open the L and C keys and
     * close the X keys. Unlike the group keys, their values do not equal their field names.
     */
    public static final String sBAL_ENE_ULTIMO              = "LG_BAL_ENE_L";
    public static final String sBAL_ENE_DIARIO              = "LG_BAL_ENE_D";

    public static final String sBAL_ENE_ACTUAL              = "LG_BAL_ENE_C";

    /* This function obtains a value of the table CENOPE_COMUN_PARAMETROS
    identified by the indicated name of the parameter, the identifier
    of the comun - modulos and the first description of the parameter. */
    public static String findComunParametros(CenOpeRqHeaderData header,
                                             String sParamName,
                                             long lIdComunModulo,
                                             String sDesParametro1)
                throws SQLException,
                       GcgcCorruptedRegisterException,
                       GcqsQuerySystemException,
                       BusinessRuleException {
        int intCount = 0;
        int intSize = 0;
        String sWhere = null;
        String sSort = null;
        String sDesParametro2 = null;

        Vector vecRes = new java.util.Vector();

        // The code and the description are placed inside quotes after escapeSqlLiteral doubles
        // their single quotes; the numeric module id goes in unquoted. For a code of A'B, the
        // clause starts COD_PARAMETRO = 'A''B'. A null code or description is appended as the text
        // null inside quotes, so it matches only rows whose column holds that text.
        sWhere =
            "COD_PARAMETRO = '" + escapeSqlLiteral(sParamName) +
            "' AND ID_COMUN_MODULOS = " + String.valueOf(lIdComunModulo) +
            " AND DES_PARAMETRO1 = '" + escapeSqlLiteral(sDesParametro1) + "'";
        // The rows come back ordered by FEC_HOR_ACT, and the rest of the method treats the final
        // element in that order as the row to keep.
        sSort = "FEC_HOR_ACT";

        // search receives the WHERE text and the sort text as they are. The casts below rely on
        // every element of the returned Vector being a CenopeComunParametros.
        vecRes = CenopeComunParametros.search(header.getConn(), sWhere, sSort);

        intSize = vecRes.size();

        // If there are more than one record get the last one
        //   and delete the others. If there is one record
        //   get just that one. If there are zero records
        //   null is returned.
        if (intSize >= 1) {
            CenopeComunParametros comunParametrosDB =
                new CenopeComunParametros();

            // The bound intSize-1 stops the loop before the last element. With three rows, indexes
            // 0 and 1 are deleted and index 2 is read; with one row, the loop body never runs.
            for(intCount = 0; intCount < intSize-1; intCount++) {
                comunParametrosDB = new CenopeComunParametros();
                comunParametrosDB =
                (CenopeComunParametros)vecRes.elementAt( intCount );

                // The delete below goes through header.getConn() for this row. An exception from
                // any delete leaves the method at once, so later rows are neither deleted nor
                // read, and no value is returned.
                comunParametrosDB.setOptimistLock(
                                        comunParametrosDB.getOptimistLock());
                comunParametrosDB.setIdComunParametros(
                                    comunParametrosDB.getIdComunParametros());
                //Delete record
                comunParametrosDB.delete(header.getConn());
            }

            comunParametrosDB = new CenopeComunParametros();
            // The last element is read after the deletions, and only its DES_PARAMETRO2 value is
            // used. This row itself is neither deleted nor modified.
            comunParametrosDB =
                (CenopeComunParametros)vecRes.elementAt(intSize - 1);
            sDesParametro2 = comunParametrosDB.getDesParametro2();
        }

        // sDesParametro2 is still null when search found no rows, so a caller gets null for a
        // missing parameter rather than an exception.
        return sDesParametro2;
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escapeSqlLiteral(String sValue) {
        // String.replace swaps every single quote, so it's becomes it''s and '' becomes ''''. Null
        // comes back as null, and a string with no quotes comes back unchanged.
        return sValue == null ? null : sValue.replace("'", "''");
    }
}
