/*
 * Static helpers that read and update records through the connection and error bundle carried by
 * the request header. updateFlgVigCar picks one group row by element sequence and either an
 * explicit id or the active flag, stamps audit fields, sets two optional flags and saves it.
 * validateCodTipGru and getArrCodValorCarac both read the global constants whose name starts with
 * OPE_CEI_COD_TIPO_GRUPO_VALIDO_, one to check a code and one to list the codes.
 * getNomTipoElemento reads the name of the level-3 element type. Database and corrupted-record
 * failures are printed and rethrown as CenBusinessRuleException with a message from the bundle.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.persistence.CenbdeTipoElemento;
import com.cydenex.ocen.bdi.persistence.CenbdtGlobalCte;
import com.cydenex.ocen.operacion.domain.CenCeiShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGruCon;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;

import java.sql.Date;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class CenOpeCeiGruConHelper {
	
	/**
	 * Code attached to every exception converted in this class.
	 */
	private static final int _ERROR_BUSINESS_CODE = -100;
	private static final String _KEY_CORRUPTED_ERROR = "CorruptedRegister";
	private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
	private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.helper.CenOpeCeiGruConHelper";
	private static final String _XML_INPUT_ERROR = "CeiXMLInputError";
	/**
	 * Serves as the first Vector's capacity and as the length of the single-code array.
	 */
	private static final int _INITIAL_SIZE = 1;
	
	/**
	 * Returns a four-slot array: [0] the group id and [1] the optimistic lock, both as Long, then
	 * [2] and [3] the two flags as stored after the update. A null flag argument leaves that flag
	 * unchanged.
	 */
	public static Object[] updateFlgVigCar(CenOpeRqHeaderData header, Long idSecEle, Long idCon, String flgParInp, String flgGra) throws CenBusinessRuleException {

		Object[] result = new Object[4];
		try {
			CenopeCeiGruCon pCenopeCeiGruCon = null;
			String stWhere = null;

			// With idSecEle 5 and idCon 9 the filter becomes "ID_SECUENCIAL_ELEMENTOS = 5 AND
			// ID_CON = 9".
			if(idCon != null){
				stWhere = "ID_SECUENCIAL_ELEMENTOS"
				+ " = " + idSecEle + " AND " + "ID_CON"
				+ " = " + idCon;	
			} else {
				// Without an explicit group, take the currently active one
				stWhere = "ID_SECUENCIAL_ELEMENTOS"
				+ " = " + idSecEle + " AND " + "FLG_GRU_CON_VIG"
				+ " = '" + CenCeiShared.getValorFlagActivado() + "'"; 	
			}
			List vGru = new Vector(_INITIAL_SIZE);
			vGru = CenopeCeiGruCon.search(header.getConn(), stWhere, null);
			// No matching row raises an input warning naming id_con. If several rows match, only
			// the first is updated.
			if(vGru.size() <= 0){
				Object[] errors = { "id_con" };
				throw CenCeiComunHelper.getCeiExceptionWarning(
						header.getErrBundle(), _XML_INPUT_ERROR, errors);
			} else {
				pCenopeCeiGruCon = (CenopeCeiGruCon)vGru.get(0);
												
				// Audit stamp: the class name as program, the current time as a java.sql.Date, and
				// the user id.
				java.sql.Date datActual = new java.sql.Date((new java.util.Date()).getTime());
				pCenopeCeiGruCon.setProgramaAct(_CLASS_NAME);
				pCenopeCeiGruCon.setFecHorAct(datActual);
				// Appending "" turns the user id into the String the setter takes.
				pCenopeCeiGruCon.setCodUsuarioAct(header.getUser().getId()+ "");
				
				if (flgParInp != null)
					pCenopeCeiGruCon.setFlgParInpVigCar(flgParInp);
				
				if (flgGra != null)
					pCenopeCeiGruCon.setFlgGraVigCar(flgGra);
				
				// The lock and flags are read after the update, so the caller gets the values the
				// record holds after saving.
				pCenopeCeiGruCon.update(header.getConn());
				
				result[0] = new Long(pCenopeCeiGruCon.getIdGruCon());
				result[1] = new Long(pCenopeCeiGruCon.getOptimistLock());
				result[2] = pCenopeCeiGruCon.getFlgParInpVigCar();
				result[3] = pCenopeCeiGruCon.getFlgGraVigCar();

			}
		} catch (SQLException e) {
			// Each handler fills the bundle message with the exception text and 0, then wraps the
			// cause with code -100 and the bundle key.
			e.printStackTrace();
			String MESSAGE = String_helper.format(
					header.getErrBundle().getString(_KEY_DATABASE_ERROR), e
							.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);

		} catch (GcgcCorruptedRegisterException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(
					header.getErrBundle().getString(_KEY_CORRUPTED_ERROR), e
							.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE);
		}
		return result;
	}

	/**
	 * Accepts codTipGru only if it equals the value of some constant matching the pattern. If no
	 * constants match, every code is rejected with a warning naming codTipGru.
	 */
	public static void validateCodTipGru(CenOpeRqHeaderData header, String codTipGru) throws CenBusinessRuleException{
		try {
			boolean codTipGruValid = false;
			String stWhere = "global_cte like 'OPE_CEI_COD_TIPO_GRUPO_VALIDO_%'";
			List vCodTipGruValido = new Vector();
			vCodTipGruValido = CenbdtGlobalCte.search(header.getConn(), stWhere, null);
			int size = vCodTipGruValido.size();
			for(int i=0;i<size;i++){
				CenbdtGlobalCte pCenbdtGlobalCte = (CenbdtGlobalCte) vCodTipGruValido.get(i);
				// The loop does not stop at a match. Because equals is called on codTipGru, it
				// must be non-null whenever any constant is found.
				if(codTipGru.equals(pCenbdtGlobalCte.getValor())){
					codTipGruValid = true;
				}
			}
			if(!codTipGruValid){
				Object[] errors = { "codTipGru" };
				throw CenCeiComunHelper.getCeiExceptionWarning(
						header.getErrBundle(), _XML_INPUT_ERROR, errors);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle()
					.getString(_KEY_DATABASE_ERROR), e.getMessage(),
					new Integer( 0));
			throw Exception_helper.convertToCenBusinessRuleException(
					e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
	}
	
	/**
	 * Looks up the element type by the code CenBdiShared gives for level 3 and returns its name.
	 */
	public static String getNomTipoElemento(CenOpeRqHeaderData header)
	throws CenBusinessRuleException {
		String nomTipoElemento = null;
		try {
			String codTipoElemento = CenBdiShared.getCodTipoElementoNivel3();
			CenbdeTipoElemento pCenbdeTipoElemento = CenbdeTipoElemento.read(header.getConn(),codTipoElemento);
			nomTipoElemento = pCenbdeTipoElemento.getNomTipoElemento();
		} catch (SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(
					_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
		return nomTipoElemento;
	}

	/**
	 * A null codTipGru yields every valid group-type code. Otherwise the given code is wrapped in
	 * a one-element array, without checking it.
	 */
	public static String[] getArrCodValorCarac (CenOpeRqHeaderData header, String codTipGru)
	throws CenBusinessRuleException {
		String[] arrCodValorCarac = null;
		try {
			if (codTipGru == null){
				// No group type given: return every valid group type
				String stWhere = "global_cte like 'OPE_CEI_COD_TIPO_GRUPO_VALIDO_%'";
				List vCenbdtGlobalCte = new Vector();
				vCenbdtGlobalCte = CenbdtGlobalCte.search(header.getConn(), stWhere, null);
				// The array is sized to the row count, so it is empty when no constant matches.
				arrCodValorCarac = new String[vCenbdtGlobalCte.size()];
				int size = vCenbdtGlobalCte.size();
				for(int i=0;i<size;i++){
					CenbdtGlobalCte pCenbdtGlobalCte = (CenbdtGlobalCte)vCenbdtGlobalCte.get(i);
					arrCodValorCarac[i] = pCenbdtGlobalCte.getValor();
				}
			} else {
				// For example, "A" becomes {"A"}.
				arrCodValorCarac = new String[_INITIAL_SIZE];
				arrCodValorCarac[0] = codTipGru;
			}
		} catch (SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(
					_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		} 
		return arrCodValorCarac;
	}

}
