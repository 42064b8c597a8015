/*
 * Static helpers for the gas configuration. One picks the functional-hour access type for a
 * period. The other reads a common parameter value and keeps only the newest matching row:
 * findComunParametros builds a criteria string, searches CenopeComunParametros ordered by
 * FEC_HOR_ACT, deletes every earlier match on the header's connection and returns the last match's
 * DES_PARAMETRO2.
 */
package com.cydenex.ocen.operacion.segas.persistence;

import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeComunParametros;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenOpeLiGaConfigHelper {

	/**
	 * Only iPERIODO_ACTUAL (0) maps to CUR_HOR_FUN; any other value, for example iPERIODO_ULTIMO
	 * (1), gives LST_HOR_FUN.
	 */
	public static String getDataAccessType (long in_id_modulo) {
		if (in_id_modulo == iPERIODO_ACTUAL) {
			return _sHoraFunctypeC;
		} else {
			return _sHoraFunctypeL;
		}
	}

	public static String findComunParametros (CenOpeRqHeaderData rq_header,
												String COD_PARAMETRO,
												long id_comun_modulos,
												String DES_PARAMETRO1) 
								throws SQLException, GcgcCorruptedRegisterException,
									GcqsQuerySystemException, BusinessRuleException {
				  
		// Parametros globales
		Vector vtCenopeComunParametros = new Vector(); 
		Connection con = null;
		String szCriteria = "";
		int iResultLastElem = 0;
		
		CenopeComunParametros cenopeComunParametros = null;

		// Extraemos de la cabecera la conexion.
		con = rq_header.getConn();
		
        // The text values pass through escapeLiteral, so a quote inside them stays within the
        // literal. For example, COD_PARAMETRO "NUM_DIAS", module 10 and DES_PARAMETRO1 "D" give
        // COD_PARAMETRO = 'NUM_DIAS' AND ID_COMUN_MODULOS = 10 AND DES_PARAMETRO1 = 'D'. A null
        // value is appended as the text null.
        szCriteria = "COD_PARAMETRO = '" +
                     escapeLiteral(COD_PARAMETRO) + "' AND " +
                     "ID_COMUN_MODULOS = " +
                     String.valueOf(id_comun_modulos) + " AND " +
                     "DES_PARAMETRO1 = '" +
                     escapeLiteral(DES_PARAMETRO1) + "'";
                                    
        // Se lanza la query ordenada por FEC_HOR_ACT.
        vtCenopeComunParametros = CenopeComunParametros.search ( con, szCriteria, "FEC_HOR_ACT");
        
    	iResultLastElem = vtCenopeComunParametros.size();
    	
    	// Si hay registros se obtiene el ultimo y se borran el resto.
    	if ( iResultLastElem >= 1) {
    		// Recorreremos todos los registros menos el ultimo, este lo devolveremos.
    		cenopeComunParametros = new CenopeComunParametros();
    		// With three matches, the loop deletes elements 0 and 1 and keeps element 2, which is
    		// the last one in FEC_HOR_ACT order.
    		for ( int i=0; i < (iResultLastElem -1); i++) {
    			cenopeComunParametros = new CenopeComunParametros();
    			cenopeComunParametros = (CenopeComunParametros)vtCenopeComunParametros.elementAt (i);
    			// Opt lock
    			cenopeComunParametros.setOptimistLock (cenopeComunParametros.getOptimistLock());
    			cenopeComunParametros.setIdComunParametros(cenopeComunParametros.getIdComunParametros());
    			cenopeComunParametros.delete(rq_header.getConn());     			
    		}
    		cenopeComunParametros = new CenopeComunParametros();
    		cenopeComunParametros = (CenopeComunParametros)vtCenopeComunParametros.elementAt (iResultLastElem - 1);
    		return cenopeComunParametros.getDesParametro2();
    	}
        
        // Reached only when no row matches, in which case nothing is deleted.
        return null;
	}

	// Duplica las comillas simples para usar el valor dentro de un literal SQL.
	private static String escapeLiteral (String in_szValue) {
		// Null passes through unchanged; otherwise each single quote is doubled, so it's becomes
		// it''s.
		if (in_szValue == null) {
			return in_szValue;
		}
		return in_szValue.replace("'", "''");
	}
	

	//-------------------------------------------------------------------------------------
	// CONSTANTES
	//-------------------------------------------------------------------------------------


	static public final long lPER_SECONDS=48;
	static public final long lPER_DIARY=15;
	static public final long lID_MODULO=10;

	/**
	 * Period selectors that getDataAccessType compares against.
	 */
	static public final int iPERIODO_ACTUAL=0;
	static public final int iPERIODO_ULTIMO=1;

	// Indicadores parametros de la lista de valores
	static public final String sVOLUMEN="V";
	static public final String sENERGY="E";
	static public final String sMASS="M";
	
	static public final String sDES_MONTHLY="Monthly";
	static public final String sDES_DIARY="Diary";
	static public final String sDES_ANNUAL="Annualy";
	
	static public final String sMONTHLY="M";
	static public final String sANNUAL="Y";
	static public final String sDIARY="D";


	// Query Engines
    static public final String _sPlannedGas="PLAN_GAS";
    static public final String _sFeedGas="FEED_GAS";

	// Hora funcional
    static public final String _sHoraFunctype="HOR_FUN_D";
    /**
     * Access types that getDataAccessType returns for the current period and for any other period.
     */
    static public final String _sHoraFunctypeC="CUR_HOR_FUN";
    static public final String _sHoraFunctypeL="LST_HOR_FUN";

	static public final String _sHoraFuncDay= "HOR_FUNC_D";
	static public final String _sHoraFuncMonth= "HOR_FUNC_M";
	static public final String _sHoraFuncYear= "HOR_FUNC_A";
	
    static public final String sCONFIG_CURVE_FREQ="PER_CURVA";
	static public final String sCONFIG_NUM_DAYS="NUM_DIAS";

}
