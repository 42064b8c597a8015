package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.operacion.domain.CenCeiShared;
import com.cydenex.ocen.operacion.domain.CenOpeCeiFormula;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGra;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraConVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraTipConAdq;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGruEve;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParGen;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInp;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInpValMas;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParOut;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParOutVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParTem;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParTip;
import com.cydenex.ocen.operacion.persistence.CenopeCeiPro;
import com.cydenex.ocen.operacion.persistence.CenopeCeiProCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiProGen;
import com.cydenex.ocen.operacion.persistence.CenopeCeiProPas;
import com.cydenex.ocen.operacion.persistence.CenopeCeiProTipConAdq;
import com.cydenex.ocen.operacion.persistence.CenopeCeiSer;
import com.cydenex.ocen.operacion.persistence.CenopeCeiSerGen;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;

import java.sql.Date;
import java.sql.SQLException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class CenOpeCeiProHelper {
	
	private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.helper.CenOpeCeiProHelper";
	private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
	private static final String _KEY_CORRUPTED_ERROR = "CorruptedRegister";
	private static final int _ERROR_BUSINESS_CODE = -100;
	
	private static final String _KEY_EXISTS_PRO_GEN_OTHER_NOM = "CeiExistsProGenAnotherNom"; //(Ya existe un proceso genérico con código <1> y distinto nombre <2>.)
	private static final String _KEY_EXISTS_DATA_BEFORE_COPY = "CeiExistDataBeforeCopy"; //(El grupo ya tiene definida una configuración. No es posible copiar)
	private static final String _SERIE_DOES_NOT_EXISTS = "CeiSerieDoesNotExists"; //(La serie <1> no existe en el grupo receptor)
	private static final String _PARAM_WITH_OTHER_TYPE = "CeiParamWithOtherType"; //(El parámetro <1> es de clase o genérico o tipo distintos en el grupo receptor.)
	private static final String _PARAM_DOES_NOT_EXISTS = "CeiParamDoesNotExists"; //(El parámetro <1> no existe en el grupo receptor)
	private static final String _INCORRECT_ORD_CAL_PRO_PAS = "CeiIncorrectOrdCalProPas";//(Debe introducir para el proceso <1> un orden de cálculo correcto de todos sus pasos)
	
	/**
	 * Must match the text returned by getLimitsPeriod, or getPercentPeriods fails to parse it.
	 */
	private static final String _DATE_FORMAT_DMYHM = "dd-MM-yyyy HH:mm";
	
	/**
	 * dado el id del proceso borra todas sus condiciones y pasos y posteriormente el proceso, y si se queda sin ningún proceso tb el procesogenérico
	 * @param header
	 * @param idPro
	 * @param optLock
	 * @throws CenBusinessRuleException
	 */
	static public void deletePro(CenOpeRqHeaderData header, long idPro, long optLock) throws CenBusinessRuleException{
		try{
			//pasos
			Vector vProPas=CenopeCeiProPas.search(header.getConn(), "ID_PRO = "+idPro, "");
			// Steps and conditions go before the process so none is left pointing at a deleted
			// process. The optimistic lock is applied only to the process itself.
			for(int iProPas=0; iProPas<vProPas.size(); iProPas++){
				CenopeCeiProPas pProPas = (CenopeCeiProPas)vProPas.get(iProPas);
				pProPas.delete(header.getConn());
			}
			//condiciones
			Vector vProCon = CenopeCeiProCon.search(header.getConn(), "ID_PRO = "+idPro, "");
			for(int iProCon=0; iProCon<vProCon.size(); iProCon++){
				CenopeCeiProCon pProCon = (CenopeCeiProCon)vProCon.get(iProCon);
				pProCon.delete(header.getConn());
			}
			//proceso
			CenopeCeiPro pCenopeCeiPro = CenopeCeiPro.read(header.getConn(), idPro);
			if (pCenopeCeiPro == null)
				throw new CenBusinessRuleException(100, "RegisterNotFound",
					String_helper.format(header.getErrBundle().getString("RegisterNotFound"), "CEI_PRO: " + idPro));
			pCenopeCeiPro.setOptimistLock(optLock);
			long idProGen = pCenopeCeiPro.getIdProGen();
			pCenopeCeiPro.delete(header.getConn());
			
			//proceso genérico
			if(idProGenNotUsed(header, idProGen)){ //si la genérica no se usa ya no hay ningún proceso con ese id, la borro
				deleteProGen(header, idProGen);
			}
		}catch (SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}catch (GcgcCorruptedRegisterException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR),
					e.getMessage(),
					new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE);
		}			
	}
	
	
	/**
	 * dado el id de proceso generico borra el proceso generico, si existe
	 * @param header
	 * @param idProGen
	 * @throws CenBusinessRuleException
	 */
	private static void deleteProGen(CenOpeRqHeaderData header, long idProGen) throws CenBusinessRuleException{
		try {
			CenopeCeiProGen pCenopeCeiProGen = CenopeCeiProGen.read(header.getConn(), idProGen);	
			// A generic that no longer exists is ignored.
			if(pCenopeCeiProGen != null)
				pCenopeCeiProGen.delete(header.getConn());
		}catch (SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}catch (GcgcCorruptedRegisterException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR),
					e.getMessage(),
					new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE);
		}
	}
	
	/**
	 * dado un id de proceso generico, indica si ningún proceso de la base de datos tiene asignado ese id
	 * @param header
	 * @param idProGen
	 * @return
	 * @throws CenBusinessRuleException
	 */
	private static boolean idProGenNotUsed(CenOpeRqHeaderData header, long idProGen) throws CenBusinessRuleException{
		boolean bRet = true;
		String strWhere =  "ID_PRO_GEN = " + idProGen ;
				
		try {				
			Vector vCon = CenopeCeiPro.search(header.getConn(), strWhere, null); 
			// Any process with this generic id, in any group, keeps the generic alive.
			if (vCon.size() > 0)
				bRet = false;	
			return bRet;
		}catch (SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
	}
	
	
	/**
	 * duplica las comillas simples de un literal para usarlo dentro de una sentencia SQL
	 * @param value
	 * @return
	 */
	private static String escapeSql(String value){
		// Doubles single quotes so the text stays one SQL literal: it's becomes it''s.
		return (value == null) ? null : value.replace("'", "''");
	}
	
	
	/**
	 * dado el nombre de proceso genérico y su descripción, buscando el nombre y la desc se obtiene su id y se inserta/actualiza el proceso
	 * @param header
	 * @param nomProGen
	 * @param desProGen
	 * @param codTipGru
	 * @return
	 * @throws CenBusinessRuleException
	 */
	static public long obtainIdProGen(CenOpeRqHeaderData header, String nomProGen, String desProGen, String codTipGru) throws CenBusinessRuleException{
		long idProGen = 0;
		// Both names must be non-null, because toUpperCase is called on them. Matching is
		// case-insensitive and accepts generics of the same group type or with no group type.
		String strWhere = "UPPER(NOM_PRO_GEN) =" + "'"+escapeSql(nomProGen.toUpperCase())+"'";
		strWhere += " AND UPPER(DES_PRO_GEN) = " + "'"+escapeSql(desProGen.toUpperCase())+"'";
		strWhere += " AND (COD_TIP_GRU = " + "'"+escapeSql(codTipGru)+"'"+" OR COD_TIP_GRU IS NULL)";

		try{
			//busco por nom y des una genérica
			Vector vRegs = CenopeCeiProGen.search(header.getConn(), strWhere , "");
			// When several match, the first one returned is used.
			if(vRegs.size()>0){
				CenopeCeiProGen pCenopeCeiProGen = (CenopeCeiProGen) vRegs.get(0);
				idProGen = pCenopeCeiProGen.getIdProGen();
			}else{
				//busco sólo por uno de los campos una genérica
				strWhere = "(COD_TIP_GRU = " + "'"+escapeSql(codTipGru)+"'"+" OR COD_TIP_GRU IS NULL)";
				strWhere += "AND (UPPER(NOM_PRO_GEN) =" + "'"+escapeSql(nomProGen.toUpperCase())+"'";
				strWhere += " OR UPPER(DES_PRO_GEN) = " + "'"+escapeSql(desProGen.toUpperCase())+"')";
				vRegs = CenopeCeiProGen.search(header.getConn(), strWhere , "");
				if(vRegs.size()>0){
					CenopeCeiProGen pCenopeCeiProGen = (CenopeCeiProGen) vRegs.get(0);
					// This check is case-sensitive while the search was not. A stored "ABC" found
					// through nomProGen "abc" counts as a different name and throws the warning.
					// So does a match found only through the description.
					if(!(pCenopeCeiProGen.getNomProGen().equals(nomProGen))){
						//Ya existe un proceso genérico con código <1> y distinto nombre <2>.)
						Object[] errors = new Object[] {desProGen, pCenopeCeiProGen.getNomProGen()};
						throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), 
								_KEY_EXISTS_PRO_GEN_OTHER_NOM, 
								errors);
					}else{//ok
						// Same name: the stored description is replaced by desProGen and the
						// record is updated.
						Date datActual = new Date(new java.util.Date().getTime());
						pCenopeCeiProGen.setDesProGen(desProGen);
						pCenopeCeiProGen.setFecHorCreacionExtended(datActual);
						pCenopeCeiProGen.setFecHorActExtended(datActual);
						pCenopeCeiProGen.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
						pCenopeCeiProGen.setProgramaAct(_CLASS_NAME);
						pCenopeCeiProGen.update(header.getConn());
						idProGen = pCenopeCeiProGen.getIdProGen();
					}
				}else{
					//voy a crear una nueva
					CenopeCeiProGen pCenopeCeiProGen = new CenopeCeiProGen();
					Date datActual = new Date(new java.util.Date().getTime());
					pCenopeCeiProGen.newId(header.getConn());
					pCenopeCeiProGen.setNomProGen(nomProGen);
					pCenopeCeiProGen.setDesProGen(desProGen);
					pCenopeCeiProGen.setCodTipGru(codTipGru);
					pCenopeCeiProGen.setFecHorCreacionExtended(datActual);
					pCenopeCeiProGen.setFecHorActExtended(datActual);
					pCenopeCeiProGen.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
					pCenopeCeiProGen.setProgramaAct(_CLASS_NAME);
					pCenopeCeiProGen.insert(header.getConn());
					idProGen = pCenopeCeiProGen.getIdProGen();
				}
			}
			return idProGen;
		}catch (GcgcCorruptedRegisterException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}catch (SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
	}
	
	/**
	 * inserta o actualiza el proceso, en en caso de actualización (idPro distinto de null)
	 * hace falta:
	 * -idSecEle es el identificador del elemento (grupo) al que pertenece el proceso
	 * -optLock
	 * -idProGen se puede obtener con el método anterior
	 * -idPro (opcional) si no es null es actualiza el proceso en vez de insertar uno de cero
	 * -flgAct
	 * @param header
	 * @param idSecEle
	 * @param idPro
	 * @param optLock
	 * @param idProGen
	 * @param flgAct
	 * @return devuelve el idPro y el optLock
	 * @throws CenBusinessRuleException
	 */
	static public long[] insertUpdatePro(CenOpeRqHeaderData header, long idSecEle, Long idPro, long optLock, long idProGen, String flgAct) throws CenBusinessRuleException{
		long[] result = new long[2];
		try{
			CenopeCeiPro pCenopeCeiPro = null;
			boolean bNew;
			// A null idPro inserts a record with a new id. Otherwise the existing record is read
			// and updated.
			if(idPro != null){
				pCenopeCeiPro = CenopeCeiPro.read(header.getConn(), idPro);
				bNew = false;
			}else{
				pCenopeCeiPro = new CenopeCeiPro();
				pCenopeCeiPro.newId(header.getConn());
				bNew = true;
			}
			
			Date datActual = new Date(new java.util.Date().getTime());
			pCenopeCeiPro.setIdSecuencialElementos(idSecEle);
			pCenopeCeiPro.setIdProGen(idProGen);
			pCenopeCeiPro.setFlgAct(flgAct);
			// Creation time is set only on insert.
			if(bNew) pCenopeCeiPro.setFecHorCreacionExtended(datActual);
			pCenopeCeiPro.setFecHorActExtended(datActual);
			pCenopeCeiPro.setCodUsuarioAct(header.getUser().getId()+"");
			pCenopeCeiPro.setProgramaAct(_CLASS_NAME);
			// The lock is checked only on update. The returned lock in result[1] is the one to
			// send with the next update.
			if(!bNew) pCenopeCeiPro.setOptimistLock(optLock);
			
			if(bNew) pCenopeCeiPro.insert(header.getConn()); else pCenopeCeiPro.update(header.getConn());
			result[0] = pCenopeCeiPro.getIdPro();
			result[1] = pCenopeCeiPro.getOptimistLock();
			return result;
		}catch (SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}catch (GcgcCorruptedRegisterException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR),
					e.getMessage(),
					new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE);
		}			
	}
	
	
	/**
	 * borra un paso (condición/estado/valor) del proceso
	 * @param header
	 * @param idProPas
	 * @param optLock
	 * @throws CenBusinessRuleException
	 */
	static public void deleteConEstVal(CenOpeRqHeaderData header, long idProPas, long optLock) throws CenBusinessRuleException{
		try{
			CenopeCeiProPas pCenopeCeiProPas = CenopeCeiProPas.read(header.getConn(), idProPas);
			if (pCenopeCeiProPas == null)
				throw new CenBusinessRuleException(100, "RegisterNotFound",
					String_helper.format(header.getErrBundle().getString("RegisterNotFound"), "CEI_PRO_PAS: " + idProPas));
			pCenopeCeiProPas.setOptimistLock(optLock);
			pCenopeCeiProPas.delete(header.getConn());
		}catch (SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}catch (GcgcCorruptedRegisterException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR),
					e.getMessage(),
					new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE);
		}	
	}
	
	
	
	/**
	 * inserta o actualiza una condición/estado/valor en función de si idProPas viene o no a nulo
	 * hace falta:
	 * -idPro id del proceso de cabecera
	 * -idProPas (opcional) si no es null es actualiza el estado valor en vez de insertar uno de cero
	 * -optLock
	 * -ordCalProPas orden de cálculo del paso
	 * -codTipCal tipo de cálculo asociado al ordCalProPas
	 * -valDecod valor del paso
	 * -idParTip Parámetro tipo (opcional)
	 * -idPar Parámetro (opcional)
	 * @return devuelve el idProPas y el optLock
	 * @throws CenBusinessRuleException
	 */
	static public long[] insertUpdateProPas(CenOpeRqHeaderData header, 
			long idPro,
			Long idProPas, 
			long optLock,
			long ordCalProPas,
			String codTipCal,
			String valDecod,
			Long idParTip,
			Long idPar)
	throws CenBusinessRuleException{
		long[] result = new long[2];
		try{
			CenopeCeiProPas pCenopeCeiProPas= null;
			boolean bNew;
			// Same insert-or-update rule as insertUpdatePro, keyed on idProPas.
			if(idProPas != null){
				pCenopeCeiProPas = CenopeCeiProPas.read(header.getConn(), idProPas);
				bNew = false;
			}else{
				pCenopeCeiProPas = new CenopeCeiProPas();
				pCenopeCeiProPas.newId(header.getConn());
				bNew = true;
			}
			
			Date datActual = new Date(new java.util.Date().getTime());
			pCenopeCeiProPas.setIdPro(idPro);
			pCenopeCeiProPas.setOrdCalProPas(ordCalProPas);
			pCenopeCeiProPas.setCodTipCal(codTipCal);
			pCenopeCeiProPas.setValDecod(valDecod);
			// Null ids are stored as SQL null instead of a value.
			if(idParTip==null) pCenopeCeiProPas.setNullIdParTip();
			else pCenopeCeiProPas.setIdParTip(idParTip);
			if(idPar==null) pCenopeCeiProPas.setNullIdPar();
			else pCenopeCeiProPas.setIdPar(idPar);
			pCenopeCeiProPas.setOptimistLock(optLock);
			if(bNew){ 
				pCenopeCeiProPas.setFecHorCreacionExtended(datActual);
			}else{
				pCenopeCeiProPas.setOptimistLock(optLock);
			}
			pCenopeCeiProPas.setFecHorActExtended(datActual);
			pCenopeCeiProPas.setCodUsuarioAct(header.getUser().getId()+"");
			pCenopeCeiProPas.setProgramaAct(_CLASS_NAME);
			
			if(bNew) pCenopeCeiProPas.insert(header.getConn()); else pCenopeCeiProPas.update(header.getConn());
			// Element 0 is the step id and element 1 the lock to use for the next update.
			result[0] = pCenopeCeiProPas.getIdProPas();
			result[1] = pCenopeCeiProPas.getOptimistLock();
			return result;
		}catch (SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}catch (GcgcCorruptedRegisterException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR),
					e.getMessage(),
					new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE);
		}			
	}
	
	
	
	
	/**
	 * borra una condición de un proceso (sólo la condición)
	 * @param header
	 * @param idProCon
	 * @param optLock
	 * @throws CenBusinessRuleException
	 */
	static public void deleteCond(CenOpeRqHeaderData header, long idProCon, long optLock) throws CenBusinessRuleException{
		try{
			CenopeCeiProCon pCenopeCeiProCon = CenopeCeiProCon.read(header.getConn(), idProCon);
			if (pCenopeCeiProCon == null)
				throw new CenBusinessRuleException(100, "RegisterNotFound",
					String_helper.format(header.getErrBundle().getString("RegisterNotFound"), "CEI_PRO_CON: " + idProCon));
			pCenopeCeiProCon.setOptimistLock(optLock);
			pCenopeCeiProCon.delete(header.getConn());
		}catch (SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}catch (GcgcCorruptedRegisterException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR),
					e.getMessage(),
					new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE);
		}	
	}
	
	
	
	/**
	 * inserta o actualiza una condición en función de si idProCon viene o no a nulo 
	 * hace falta:
	 * -idProCon
	 * -idPro id del proceso de cabecera
	 * -idProTipConAdq tipo de condición
	 * -idPar parámetro de la condición
	 * -optLock
	 * @return devuelve el idProCon y el optLock
	 * @throws CenBusinessRuleException
	 */
	static public long[] insertUpdateProCon(CenOpeRqHeaderData header, 
			Long idProCon, 
			long idPro, 
			long idProTipConAdq,
			long idPar,
			long optLock)
	throws CenBusinessRuleException{
		long[] result = new long[2];
		try{
			CenopeCeiProCon pCenopeCeiProCon= null;
			boolean bNew;
			// Same insert-or-update rule, keyed on idProCon.
			if(idProCon != null){
				pCenopeCeiProCon = CenopeCeiProCon.read(header.getConn(), idProCon);
				bNew = false;
			}else{
				pCenopeCeiProCon = new CenopeCeiProCon();
				pCenopeCeiProCon.newId(header.getConn());
				bNew = true;
			}
			
			Date datActual = new Date(new java.util.Date().getTime());
			pCenopeCeiProCon.setIdPro(idPro);
			pCenopeCeiProCon.setIdProTipConAdq(idProTipConAdq);
			pCenopeCeiProCon.setIdPar(idPar);
			if(bNew) pCenopeCeiProCon.setFecHorCreacionExtended(datActual);
			pCenopeCeiProCon.setFecHorActExtended(datActual);
			pCenopeCeiProCon.setCodUsuarioAct(header.getUser().getId()+"");
			pCenopeCeiProCon.setProgramaAct(_CLASS_NAME);
			if(!bNew) pCenopeCeiProCon.setOptimistLock(optLock);
			
			if(bNew) pCenopeCeiProCon.insert(header.getConn()); else pCenopeCeiProCon.update(header.getConn());
			result[0] = pCenopeCeiProCon.getIdProCon();
			result[1] = pCenopeCeiProCon.getOptimistLock();
			return result;
		}catch (SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}catch (GcgcCorruptedRegisterException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR),
					e.getMessage(),
					new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE);
		}			
	}
	
	
	/**
	 * valída que al grupo al que se quiere copiar no exista ningún proceso
	 * @param header
	 * @param idSecEle hace falta este idSecEle
	 * @throws CenBusinessRuleException
	 */
	public static boolean validateProBeforeCopy(CenOpeRqHeaderData header, long idSecEle) throws CenBusinessRuleException{
		boolean bValid = true;	
		try {
			Vector vRegs = CenopeCeiPro.search(header.getConn(), "ID_SECUENCIAL_ELEMENTOS = "+idSecEle, null);
			// Any process in the target group blocks the copy. The method returns true or throws,
			// never false.
			if(vRegs.size()>0) {
				//El grupo ya tiene definida una configuración. No es posible copiar
				throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), 
						_KEY_EXISTS_DATA_BEFORE_COPY, 
						null);
			}
			return bValid;
		
		}catch (SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}					
	}
	
	
	/**
	 * valída que al grupo al que se quiere copiar se introduzca bien la información de las series
	 * @param header
	 * @param idSecEle
	 * @param idSer id de la serie a copiar
	 * @throws CenBusinessRuleException
	 */
	public static boolean validateSerBeforeCopy(CenOpeRqHeaderData header, long idSecEle, String idSer) throws CenBusinessRuleException{
		boolean bValid = true;	
		try {
			// idSer is text. After trimming it must parse as a long, or NumberFormatException is
			// thrown.
			Vector vSer = CenopeCeiSer.search(header.getConn(), "ID_SER = "+Long.parseLong(idSer.trim()), null);
			// An unknown source series is not checked and passes.
			if(vSer.size()>0){
				CenopeCeiSer pCenopeCeiSer = null;
				pCenopeCeiSer = (CenopeCeiSer) vSer.get(0);
				long idSerGen = pCenopeCeiSer.getIdSerGen();
				String stWhere = "ID_SER_GEN = "+idSerGen+ " AND ID_SECUENCIAL_ELEMENTOS = "+idSecEle;
				vSer = CenopeCeiSer.search(header.getConn(), stWhere, null);
				// The target group must hold a series of the same generic.
				if(vSer.size()==0){ //No hay con esa serie definida en el grupo al que se quiere copiar
					bValid = false;
					vSer = CenopeCeiSerGen.search(header.getConn(), "ID_SER_GEN = "+idSerGen, null);
					// If the generic itself is not found, false is returned without a warning.
					if(vSer.size()>0){//(La serie <1> no existe en el grupo receptor )
						CenopeCeiSerGen pCenopeCeiSerGen = null;
						pCenopeCeiSerGen = (CenopeCeiSerGen) vSer.get(0);
						Object[] errors = new Object[] {pCenopeCeiSerGen.getNomSerGen()};
						throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), 
								_SERIE_DOES_NOT_EXISTS, 
								errors);
					}
				}
			}
			return bValid;
		
		}catch (SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}					
	}
	
	
	/**
	 * valída que el parámetro exista en el grupo receptor con el mismo parámetro genérico y el mismo tipo,
	 * según su clase (configuración, entrada, salida o temporal)
	 * @param header
	 * @param idSecEle
	 * @param idParTip
	 * @param idPar
	 * @throws CenBusinessRuleException
	 */
	public static boolean validateParBeforeCopy(CenOpeRqHeaderData header, long idSecEle, long idParTip, long idPar) throws CenBusinessRuleException{
		boolean bValid = true;	
		try {
			Vector vReg = CenopeCeiParTip.search(header.getConn(), "ID_PAR_TIP = "+idParTip, null);
			// If the type or the source parameter is not found, nothing is checked and true is
			// returned. codParCla must not be null.
			if(vReg.size()>0){
				CenopeCeiParTip pCenopeCeiParTip = (CenopeCeiParTip) vReg.get(0);
				String codParCla = pCenopeCeiParTip.getCodParCla();
				if(codParCla.equals(CenCeiShared.getCodEleClaConfig())){
					//Descubro cod parámetro genérico y tipo
					vReg = CenopeCeiParCon.search(header.getConn(), "ID_PAR_CON = "+idPar, null);
					if(vReg.size()>0){
						CenopeCeiParCon pCenopeCeiParCon = (CenopeCeiParCon) vReg.get(0);
						long idParGen = pCenopeCeiParCon.getIdParGen();
						long idParTipMas = pCenopeCeiParCon.getIdParTipMas();
						//Busco que exista una configuración con parámetro genérico igual en el grupo receptor
						String stWhere = "ID_SECUENCIAL_ELEMENTOS = "+idSecEle+" AND ID_PAR_GEN = "+idParGen;
						// Two stages: a parameter with the same generic must exist in the target
						// group, and then one with the same generic and the same type mask. Each
						// failure has its own warning.
						vReg = CenopeCeiParCon.search(header.getConn(), stWhere, null);
						//Busco el código del parámetro genérico para dar mensaje de incorrección
						Vector vParGen = CenopeCeiParGen.search(header.getConn(), "ID_PAR_GEN = "+idParGen, null);
						String codParGen = null;
						if(vParGen.size()>0){
							CenopeCeiParGen pCenopeCeiParGen = (CenopeCeiParGen) vParGen.get(0);
							codParGen = pCenopeCeiParGen.getCodParGen();
						}
						
						if(vReg.size()>0){
							//busco que sea del mismo tipo
							stWhere = "ID_SECUENCIAL_ELEMENTOS = "+idSecEle+" AND ID_PAR_GEN = "+idParGen+" AND ID_PAR_TIP_MAS = "+idParTipMas;
							vReg = CenopeCeiParCon.search(header.getConn(), stWhere, null);
							if(vReg.size()==0){
								//error, tipo distinto
								bValid = false;
								//(El parámetro <1> es de clase o genérico o tipo distintos en el grupo receptor.)
								Object[] errors = new Object[] {codParGen};
								throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), 
										_PARAM_WITH_OTHER_TYPE, 
										errors);
							}
						}else{
							//error, no existe
							bValid = false;
							//(El parámetro <1> no existe en el grupo receptor)
							Object[] errors = new Object[] {codParGen};
							throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), 
									_PARAM_DOES_NOT_EXISTS, 
									errors);
						}
					}
				}
				if(codParCla.equals(CenCeiShared.getCodEleClaInput())){
					//Descubro cod parámetro genérico y tipo
					vReg = CenopeCeiParInp.search(header.getConn(), "ID_PAR_INP = "+idPar, null);
					if(vReg.size()>0){
						CenopeCeiParInp pCenopeCeiParInp = (CenopeCeiParInp) vReg.get(0);
						long idParGen = pCenopeCeiParInp.getIdParGen();
						long idParTipMas = pCenopeCeiParInp.getIdParTipMas();
						//Busco que exista una configuración con parámetro genérico igual en el grupo receptor
						String stWhere = "ID_SECUENCIAL_ELEMENTOS = "+idSecEle+" AND ID_PAR_GEN = "+idParGen;
						vReg = CenopeCeiParInp.search(header.getConn(), stWhere, null);
						//Busco el código del parámetro genérico para dar mensaje de incorrección
						Vector vParGen = CenopeCeiParGen.search(header.getConn(), "ID_PAR_GEN = "+idParGen, null);
						String codParGen = null;
						if(vParGen.size()>0){
							CenopeCeiParGen pCenopeCeiParGen = (CenopeCeiParGen) vParGen.get(0);
							codParGen = pCenopeCeiParGen.getCodParGen();
						}
						
						if(vReg.size()>0){
							//busco que sea del mismo tipo
							stWhere = "ID_SECUENCIAL_ELEMENTOS = "+idSecEle+" AND ID_PAR_GEN = "+idParGen+" AND ID_PAR_TIP_MAS = "+idParTipMas;
							vReg = CenopeCeiParInp.search(header.getConn(), stWhere, null);
							if(vReg.size()==0){
								//error, tipo distinto
								bValid = false;
								//(El parámetro <1> es de clase o genérico o tipo distintos en el grupo receptor.)
								Object[] errors = new Object[] {codParGen};
								throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), 
										_PARAM_WITH_OTHER_TYPE, 
										errors);
							}
						}else{
							//error, no existe
							bValid = false;
							//(El parámetro <1> no existe en el grupo receptor)
							Object[] errors = new Object[] {codParGen};
							throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), 
									_PARAM_DOES_NOT_EXISTS, 
									errors);
						}
					}
				}
				if(codParCla.equals(CenCeiShared.getCodEleClaOutput())){
					//Descubro cod parámetro genérico y tipo
					vReg = CenopeCeiParOut.search(header.getConn(), "ID_PAR_OUT = "+idPar, null);
					if(vReg.size()>0){
						CenopeCeiParOut pCenopeCeiParOut = (CenopeCeiParOut) vReg.get(0);
						long idParGen = pCenopeCeiParOut.getIdParGen();
						long idParTipMas = pCenopeCeiParOut.getIdParTipMas();
						//Busco que exista una configuración con parámetro genérico igual en el grupo receptor
						String stWhere = "ID_SECUENCIAL_ELEMENTOS = "+idSecEle+" AND ID_PAR_GEN = "+idParGen;
						vReg = CenopeCeiParOut.search(header.getConn(), stWhere, null);
						//Busco el código del parámetro genérico para dar mensaje de incorrección
						Vector vParGen = CenopeCeiParGen.search(header.getConn(), "ID_PAR_GEN = "+idParGen, null);
						String codParGen = null;
						if(vParGen.size()>0){
							CenopeCeiParGen pCenopeCeiParGen = (CenopeCeiParGen) vParGen.get(0);
							codParGen = pCenopeCeiParGen.getCodParGen();
						}
						
						if(vReg.size()>0){
							//busco que sea del mismo tipo
							stWhere = "ID_SECUENCIAL_ELEMENTOS = "+idSecEle+" AND ID_PAR_GEN = "+idParGen+" AND ID_PAR_TIP_MAS = "+idParTipMas;
							vReg = CenopeCeiParOut.search(header.getConn(), stWhere, null);
							if(vReg.size()==0){
								//error, tipo distinto
								bValid = false;
								//(El parámetro <1> es de clase o genérico o tipo distintos en el grupo receptor.)
								Object[] errors = new Object[] {codParGen};
								throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), 
										_PARAM_WITH_OTHER_TYPE, 
										errors);
							}
						}else{
							//error, no existe
							bValid = false;
							//(El parámetro <1> no existe en el grupo receptor)
							Object[] errors = new Object[] {codParGen};
							throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), 
									_PARAM_DOES_NOT_EXISTS, 
									errors);
						}
					}
				}		
				if(codParCla.equals(CenCeiShared.getCodEleClaTemporal())){
					//Descubro cod parámetro genérico y tipo
					vReg = CenopeCeiParTem.search(header.getConn(), "ID_PAR_TEM = "+idPar, null);
					if(vReg.size()>0){
						CenopeCeiParTem pCenopeCeiParTem = (CenopeCeiParTem) vReg.get(0);
						long idParGen = pCenopeCeiParTem.getIdParGen();
						long idParTipMas = pCenopeCeiParTem.getIdParTipMas();
						//Busco que exista una configuración con parámetro genérico igual en el grupo receptor
						String stWhere = "ID_SECUENCIAL_ELEMENTOS = "+idSecEle+" AND ID_PAR_GEN = "+idParGen;
						vReg = CenopeCeiParTem.search(header.getConn(), stWhere, null);
						//Busco el código del parámetro genérico para dar mensaje de incorrección
						Vector vParGen = CenopeCeiParGen.search(header.getConn(), "ID_PAR_GEN = "+idParGen, null);
						String codParGen = null;
						if(vParGen.size()>0){
							CenopeCeiParGen pCenopeCeiParGen = (CenopeCeiParGen) vParGen.get(0);
							codParGen = pCenopeCeiParGen.getCodParGen();
						}
						
						if(vReg.size()>0){
							//busco que sea del mismo tipo
							stWhere = "ID_SECUENCIAL_ELEMENTOS = "+idSecEle+" AND ID_PAR_GEN = "+idParGen+" AND ID_PAR_TIP_MAS = "+idParTipMas;
							vReg = CenopeCeiParTem.search(header.getConn(), stWhere, null);
							if(vReg.size()==0){
								//error, tipo distinto
								bValid = false;
								//(El parámetro <1> es de clase o genérico o tipo distintos en el grupo receptor.)
								Object[] errors = new Object[] {codParGen};
								throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), 
										_PARAM_WITH_OTHER_TYPE, 
										errors);
							}
						}else{
							//error, no existe
							bValid = false;
							//(El parámetro <1> no existe en el grupo receptor)
							Object[] errors = new Object[] {codParGen};
							throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), 
									_PARAM_DOES_NOT_EXISTS, 
									errors);
						}
					}
				}	
			}
			return bValid;
		
		}catch (SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}					
	}

	
	
	/**
	 * valída que los pasos del proceso respondan al patrón (1,2,3,4,...)
	 * @param header
	 * @param ordCalProPas
	 * @throws CenBusinessRuleException
	 */
	public static boolean validateOrdCalProPas(CenOpeRqHeaderData header, Vector ordCalProPas, String nomProGen) throws CenBusinessRuleException{
		boolean correctOrder = true;
		if(ordCalProPas.size()>0){
			// Sorts the caller's vector in place, and its elements must be Long. The size check
			// above also keeps quickSort away from an empty vector: there the middle index would
			// be 0 and elementAt would throw.
			quickSort(ordCalProPas, 0, ordCalProPas.size()-1);
			int indexVector = 0;
			int indexVectorPas = 0;
			// Walks the sorted values expecting 1, 2, 3 and so on. A value equal to the one before
			// it is skipped without advancing the expected step, so repeats are allowed. {1,2,2,3}
			// passes, {2,3} fails because it must start at 1, and {1,3} fails on the gap.
			while(indexVector<ordCalProPas.size() && correctOrder){
				if(((Long)ordCalProPas.elementAt(indexVector)).equals(new Long(indexVectorPas+1))){
					indexVector++;
					indexVectorPas++;
				}else{
					if(indexVector>0 && ((Long)ordCalProPas.elementAt(indexVector)).equals((Long)ordCalProPas.elementAt(indexVector-1))){
						indexVector++;
					}else{
						correctOrder = false;
					}
				}
			}
			if(!correctOrder){
				Object[] errors = new Object[] {nomProGen};
				throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), 
						_INCORRECT_ORD_CAL_PRO_PAS, 
						errors);
			}
		}
		// Either true is returned or the warning is thrown. An empty vector is accepted.
		return correctOrder;
	}
	
	/**
	 * ordena de forma ascendente (quicksort) el vector de Long entre las posiciones left y right
	 * @param v
	 * @param left
	 * @param right
	 */
	public static void quickSort(Vector v ,int left, int right) {
		int i=left, j=right;
		// The pivot is taken by value from the middle position, so swapping the slot it came from
		// does not change it.
		long pivot=(Long)v.elementAt((left+right)/2);

		while(true){
			while ((Long)v.elementAt(i) < pivot)
				i++;
			while ((Long)v.elementAt(j) > pivot)
				j--;
			// Swapping when i equals j still advances both indexes. This is what lets the outer
			// loop reach i > j and stop.
			if (i<=j) {
				Long aux1 = (Long)v.elementAt(i);
				Long aux2 = (Long)v.elementAt(j);
				v.set(i, aux2);
				v.set(j, aux1);
				i++;
				j--;
			}
			
			if(i>j){
				break;
			}
		}


		// Recurses on the partitions [left, j] and [i, right], only while they hold more than one
		// element.
		if (left<j) quickSort(v,left,j);
		if (right>i) quickSort(v,i,right);
	}
	
	
	/**
	 * devuelve por idGenérico el nombre del gen 
	 * @param header
	 * @param idProGen
	 * @return
	 */
	public static String obtainNomProGen(CenOpeRqHeaderData header, long idProGen) throws CenBusinessRuleException{
		String nomProGen = null;
		try{
			Vector vProGen = CenopeCeiProGen.search(header.getConn(), "ID_PRO_GEN = "+idProGen, null);
			if(vProGen.size()>0){
				CenopeCeiProGen pCenopeCeiProGen = null;
				pCenopeCeiProGen = (CenopeCeiProGen) vProGen.get(0);
				nomProGen = pCenopeCeiProGen.getNomProGen();
			}
			// Null when the generic does not exist.
			return nomProGen;
		} catch (SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}

	}
	
	
	/**
	 * valída que al grupo al que se quiere copiar se introduzca bien la información de las condiciones
	 * @param header
	 * @param idSecEle
	 * @param idProTipConAdq tipo de la condición
	 * @param idPar parámetro de la condición
	 * @throws CenBusinessRuleException
	 */
	public static boolean validateConBeforeCopy(CenOpeRqHeaderData header, long idSecEle, 
			long idProTipConAdq, long idPar) throws CenBusinessRuleException{
		boolean bValid = true;
		try {
			Vector vReg = CenopeCeiProTipConAdq.search(header.getConn(), "ID_PRO_TIP_CON_ADQ = "+idProTipConAdq, null);
			if(vReg.size()>0){
				CenopeCeiProTipConAdq pCenopeCeiProTipConAdq = (CenopeCeiProTipConAdq) vReg.get(0);
				String codEleCla = pCenopeCeiProTipConAdq.getCodEleCla();
				if(codEleCla.equals(CenCeiShared.getCodEleClaConfig())){
					//Descubro cod parámetro genérico y tipo
					vReg = CenopeCeiParCon.search(header.getConn(), "ID_PAR_CON = "+idPar, null);
					if(vReg.size()>0){
						CenopeCeiParCon pCenopeCeiParCon = (CenopeCeiParCon) vReg.get(0);
						long idParGen = pCenopeCeiParCon.getIdParGen();
						//Busco que exista una configuración con parámetro genérico igual en el grupo receptor
						String stWhere = "ID_SECUENCIAL_ELEMENTOS = "+idSecEle+" AND ID_PAR_GEN = "+idParGen;
						vReg = CenopeCeiParCon.search(header.getConn(), stWhere, null);
						//Busco el código del parámetro genérico para dar mensaje de incorrección
						Vector vParGen = CenopeCeiParGen.search(header.getConn(), "ID_PAR_GEN = "+idParGen, null);
						String codParGen = null;
						if(vParGen.size()>0){
							CenopeCeiParGen pCenopeCeiParGen = (CenopeCeiParGen) vParGen.get(0);
							codParGen = pCenopeCeiParGen.getCodParGen();
						}
						
						// Unlike validateParBeforeCopy, only the generic is compared here, not the
						// type mask.
						if(vReg.size()>0){//OK , ya existe en el grupo destino						
						}else{
							//error, no existe en el grupo destino el mismo par
							bValid = false;
							//(El parámetro <1> no existe en el grupo receptor)
							Object[] errors = new Object[] {codParGen};
							throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), 
									_PARAM_DOES_NOT_EXISTS, 
									errors);
						}
					}
				}
				if(codEleCla.equals(CenCeiShared.getCodEleClaInput())){
					//Descubro cod parámetro genérico y tipo
					vReg = CenopeCeiParInp.search(header.getConn(), "ID_PAR_INP = "+idPar, null);
					if(vReg.size()>0){
						CenopeCeiParInp pCenopeCeiParInp = (CenopeCeiParInp) vReg.get(0);
						long idParGen = pCenopeCeiParInp.getIdParGen();
						//Busco que exista una configuración con parámetro genérico igual en el grupo receptor
						String stWhere = "ID_SECUENCIAL_ELEMENTOS = "+idSecEle+" AND ID_PAR_GEN = "+idParGen;
						vReg = CenopeCeiParInp.search(header.getConn(), stWhere, null);
						//Busco el código del parámetro genérico para dar mensaje de incorrección
						Vector vParGen = CenopeCeiParGen.search(header.getConn(), "ID_PAR_GEN = "+idParGen, null);
						String codParGen = null;
						if(vParGen.size()>0){
							CenopeCeiParGen pCenopeCeiParGen = (CenopeCeiParGen) vParGen.get(0);
							codParGen = pCenopeCeiParGen.getCodParGen();
						}
						
						if(vReg.size()>0){//OK , ya existe en el grupo destino						
						}else{
							//error, no existe en el grupo destino el mismo par
							bValid = false;
							//(El parámetro <1> no existe en el grupo receptor)
							Object[] errors = new Object[] {codParGen};
							throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), 
									_PARAM_DOES_NOT_EXISTS, 
									errors);
						}
					}
				}
				if(codEleCla.equals(CenCeiShared.getCodEleClaOutput())){
					//Descubro cod parámetro genérico y tipo
					vReg = CenopeCeiParOut.search(header.getConn(), "ID_PAR_OUT = "+idPar, null);
					if(vReg.size()>0){
						CenopeCeiParOut pCenopeCeiParOut = (CenopeCeiParOut) vReg.get(0);
						long idParGen = pCenopeCeiParOut.getIdParGen();
						//Busco que exista una configuración con parámetro genérico igual en el grupo receptor
						String stWhere = "ID_SECUENCIAL_ELEMENTOS = "+idSecEle+" AND ID_PAR_GEN = "+idParGen;
						vReg = CenopeCeiParOut.search(header.getConn(), stWhere, null);
						//Busco el código del parámetro genérico para dar mensaje de incorrección
						Vector vParGen = CenopeCeiParGen.search(header.getConn(), "ID_PAR_GEN = "+idParGen, null);
						String codParGen = null;
						if(vParGen.size()>0){
							CenopeCeiParGen pCenopeCeiParGen = (CenopeCeiParGen) vParGen.get(0);
							codParGen = pCenopeCeiParGen.getCodParGen();
						}
						
						if(vReg.size()>0){//OK , ya existe en el grupo destino						
						}else{
							//error, no existe en el grupo destino el mismo par
							bValid = false;
							//(El parámetro <1> no existe en el grupo receptor)
							Object[] errors = new Object[] {codParGen};
							throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), 
									_PARAM_DOES_NOT_EXISTS, 
									errors);
						}
					}
				}
				if(codEleCla.equals(CenCeiShared.getCodEleClaTemporal())){
					//Descubro cod parámetro genérico y tipo
					vReg = CenopeCeiParTem.search(header.getConn(), "ID_PAR_TEM = "+idPar, null);
					if(vReg.size()>0){
						CenopeCeiParTem pCenopeCeiParTem = (CenopeCeiParTem) vReg.get(0);
						long idParGen = pCenopeCeiParTem.getIdParGen();
						//Busco que exista una configuración con parámetro genérico igual en el grupo receptor
						String stWhere = "ID_SECUENCIAL_ELEMENTOS = "+idSecEle+" AND ID_PAR_GEN = "+idParGen;
						vReg = CenopeCeiParTem.search(header.getConn(), stWhere, null);
						//Busco el código del parámetro genérico para dar mensaje de incorrección
						Vector vParGen = CenopeCeiParGen.search(header.getConn(), "ID_PAR_GEN = "+idParGen, null);
						String codParGen = null;
						if(vParGen.size()>0){
							CenopeCeiParGen pCenopeCeiParGen = (CenopeCeiParGen) vParGen.get(0);
							codParGen = pCenopeCeiParGen.getCodParGen();
						}
						
						if(vReg.size()>0){//OK , ya existe en el grupo destino						
						}else{
							//error, no existe en el grupo destino el mismo par
							bValid = false;
							//(El parámetro <1> no existe en el grupo receptor)
							Object[] errors = new Object[] {codParGen};
							throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), 
									_PARAM_DOES_NOT_EXISTS, 
									errors);
						}
					}
				}		
			}
			return bValid;
		
		}catch (SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}					
	}
	
	
	
	
	/**
	 * dado el id del proceso devuelve los ordCalProPas de sus diferentes pasos 
	 * @param header
	 * @param idPro
	 * @return
	 * @throws CenBusinessRuleException
	 */
	static public Vector obtainProPass(CenOpeRqHeaderData header, long idPro) throws CenBusinessRuleException{
		Vector vOrdCalProPas = new Vector();
		try{
			// Values come in database order, unsorted; validateOrdCalProPas sorts them.
			Vector vProPas=CenopeCeiProPas.search(header.getConn(), "ID_PRO = "+idPro, null);
			for(int iProPas=0; iProPas<vProPas.size(); iProPas++){
				CenopeCeiProPas pProPas = (CenopeCeiProPas)vProPas.get(iProPas);
				Long ordCalProPas = new Long(pProPas.getOrdCalProPas());
				vOrdCalProPas.addElement(ordCalProPas);
			}
			return vOrdCalProPas;
		} catch (SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}	

	}
	
	
	/**
	 * Dado el id de un grupo y de un evento, devolverá los procesos activos de ce.i. que se ejecuten para esos dos datos.
	 * Un proceso se ejecuta si no tiene condiciones o si el parámetro de cada una de sus condiciones tiene valor para ese evento.
	 * @param header
	 * @param idGrupo
	 * @param idGruEve
	 * @return Vector
	 * @throws CenBusinessRuleException
	 */
	static public Vector getProcessRun(CenOpeRqHeaderData header,long idGrupo, long idGruEve) throws CenBusinessRuleException{
		Vector vIdPro = new Vector();
		Vector vIdProResult = new Vector();
		long idPro = -1;
		
		try{
			// Only active processes of the group are considered.
			String sWhere = " ID_SECUENCIAL_ELEMENTOS = "+idGrupo+" AND FLG_ACT = '"+CenCeiShared.getValorFlagActivado()+"'";
			Vector vCenopeCeiPro = CenopeCeiPro.search(header.getConn(), sWhere, null);
			
			if(vCenopeCeiPro.size()==0) return vIdProResult;
			
			//rellenar vector de idPro
			for(int i=0;i<vCenopeCeiPro.size();i++){
				CenopeCeiPro cenopeCeiPro = (CenopeCeiPro) vCenopeCeiPro.get(i);
				idPro = cenopeCeiPro.getIdPro();
				vIdPro.add(new Long(idPro));
			}
			
			//realizar la comprobación,por idPro, de los valores para el idGrupo y idEvento devueltos por los procesos anteriores y en caso de ser correcto lo añadimos al vector de resultado
			for(int i=0;i<vIdPro.size();i++){
				idPro = ((Long)vIdPro.get(i)).longValue();//idPro a validar
				
				sWhere = " ID_PRO = "+idPro;
				Vector vCenopeCeiProCon = CenopeCeiProCon.search(header.getConn(), sWhere, null);
				// A process without conditions always runs.
				if(vCenopeCeiProCon.size()==0){
					vIdProResult.add(new Long(idPro));
				}else{
					//comprobar que los parámetros de las condiciones tengan valor
					long idPar = -1;
					long idProTipConAdq = -1;
					String sCodEleCla = "";
					Vector vCenopeCeiProTipConAdq = new Vector(1);
					Double dValueParam = null;
					boolean bValueParamNull = false;
					
					for(int j=0;j<vCenopeCeiProCon.size();j++){
						CenopeCeiProCon cenopeCeiProCon = (CenopeCeiProCon) vCenopeCeiProCon.get(j);
						idPar = cenopeCeiProCon.getIdPar();
						idProTipConAdq = cenopeCeiProCon.getIdProTipConAdq();
						
						sWhere = " ID_PRO_TIP_CON_ADQ = "+idProTipConAdq;
						vCenopeCeiProTipConAdq = CenopeCeiProTipConAdq.search(header.getConn(), sWhere,null);
						if(!vCenopeCeiProTipConAdq.isEmpty()){
							sCodEleCla = ((CenopeCeiProTipConAdq)vCenopeCeiProTipConAdq.get(0)).getCodEleCla();
						}
						
						// The first condition whose parameter has no value for the event excludes
						// the process and stops checking the rest.
						dValueParam = CenCeiComunHelper.getValueParameter(header,sCodEleCla, new Long(idPar), new Long(idGruEve));
						if(dValueParam == null){
							bValueParamNull = true;
							break;
						}
					}
					if(!bValueParamNull)
						vIdProResult.add(new Long(idPro));
				}
			}
			
			return vIdProResult;
		} catch (SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}

	}
	
	
	
	
	/**
	 * Devuelve una hashtable con los procesos que se ejecutan para el evento y, para cada uno, los idProPas de sus pasos
	 * que usan el parámetro dado (por clase y genérico) con esa misma clase.
	 * @param header
	 * @param idGrupo
	 * @param idGruEve
	 * @param codParCla
	 * @param codParGen
	 */
	public static Hashtable getProcessPassRun(CenOpeRqHeaderData header, long idGrupo, long idGruEve, String codParCla, String codParGen) throws CenBusinessRuleException {
		Hashtable htProPass = new Hashtable();
		Vector vIdPro = new Vector();
		Vector vProPas = new Vector();
		long idPro = -1;
		long idPar = -1;
		long idProPas = -1;
		long idParTip = -1;
		
		try{
			// The parameter id is resolved once for the group, and every process's steps are
			// filtered by it.
			idPar = CenCeiComunHelper.getIdPar(header, new Long(idGrupo), codParCla, codParGen);
			vIdPro = getProcessRun(header, idGrupo, idGruEve);
			for(int i=0;i<vIdPro.size();i++){
				idPro = ((Long)vIdPro.get(i)).longValue();
				
				// Steps are read in ascending calculation order, so each id list follows that
				// order.
				String sWhere = " ID_PRO = "+idPro+" AND ID_PAR = "+idPar;
				vProPas = CenopeCeiProPas.search(header.getConn(), sWhere,"ORD_CAL_PRO_PAS ASC");
				int iProPasCount = vProPas.size();
				if(iProPasCount > 0){
					Vector vIdProPas = new Vector();
					boolean bAddToResult = false;
					
					for(int j=0;j<iProPasCount;j++){
						CenopeCeiProPas cenopeCeiProPas = (CenopeCeiProPas) vProPas.get(j);
						idParTip = cenopeCeiProPas.getIdParTip();
						CenopeCeiParTip cenopeCeiParTip = CenopeCeiParTip.read(header.getConn(),idParTip);
						// Only steps whose parameter type belongs to the requested class are kept.
						// A process left with none is omitted from the table.
						if(codParCla.equals(cenopeCeiParTip.getCodParCla())){
							idProPas = cenopeCeiProPas.getIdProPas();
							vIdProPas.add(new Long(idProPas));
							bAddToResult = true;
						}
					}
					
					if(bAddToResult)
						htProPass.put(new Long(idPro),vIdProPas);
				}
			}
		
			return htProPass;
		} catch (SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
		
	}
	
	
	
	/**
	 * Indica si el valor de máquina dado cumple con las reglas de validación de asseto para el modo de inicio de operación dado
	 * @param header
	 * @param valorIdDisposition
	 * @param codOpe
	 * @param idGraCon
	 * @return
	 * @throws CenBusinessRuleException
	 */
	private static boolean validateGraConValAssetto(CenOpeRqHeaderData header, long valorIdDisposition, String codOpe, long idGraCon) throws CenBusinessRuleException {
		boolean bRet = false;
		
		try{
			String sWhereGraConVal = "ID_GRA_CON = "+idGraCon;
			Vector vGraConVal = CenopeCeiGraConVal.search(header.getConn(), sWhereGraConVal, null);
			// Stops at the first stored value that satisfies the operator. For "distinto", that
			// means the disposition differs from at least one stored value. An unknown operator or
			// no stored values gives false.
			for(int iVal=0;(iVal<vGraConVal.size())&&(!bRet);iVal++){
				CenopeCeiGraConVal pGraConVal = (CenopeCeiGraConVal)vGraConVal.get(iVal);
				if(codOpe.equals(CenCeiShared.getCodOpeMatDistinto())){
					
					// The stored decoded value must be numeric text, or new Long throws
					// NumberFormatException.
					if(valorIdDisposition != (new Long(pGraConVal.getValDecod())).longValue()){
						bRet = true;
					}						
				}else if(codOpe.equals(CenCeiShared.getCodOpeMatIgual())){
					if(valorIdDisposition == (new Long(pGraConVal.getValDecod())).longValue()){
						bRet = true;
					}						
				}
			}
			return bRet;
		}catch (SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
	}
	
	
	/**
	 * Indica si el valor del parámetro de entrada dado cumple con las reglas de validación de parámetro de entrada para el modo de inicio de operación dado
	 * @param header
	 * @param dValor
	 * @param codOpe
	 * @param idGraCon
	 * @param idParInp
	 * @return
	 * @throws CenBusinessRuleException
	 */
	private static boolean validateGraConValInput(CenOpeRqHeaderData header, Double dValor, String codOpe, long idGraCon, long idParInp) throws CenBusinessRuleException {
		boolean bRet = false;
		
		try{
			boolean bValMas = false;
			CenopeCeiParInp pInp = CenopeCeiParInp.read(header.getConn(), idParInp);
			String sWhereParInpValMas = "ID_PAR_TIP_MAS = "+pInp.getIdParTipMas();
			Vector vParInpValMas = CenopeCeiParInpValMas.search(header.getConn(), sWhereParInpValMas, null);
			// When the parameter type has mask values, each stored value is the id of a mask row,
			// and the number compared is that row's value. Otherwise the stored text itself is
			// parsed as the number.
			if(vParInpValMas.size() > 0)
				bValMas = true;
			
			String sWhereGraConVal = "ID_GRA_CON = "+idGraCon;
			Vector vGraConVal = CenopeCeiGraConVal.search(header.getConn(), sWhereGraConVal, null);
			for(int iVal=0;(iVal<vGraConVal.size())&&(!bRet);iVal++){
				CenopeCeiGraConVal pGraConVal = (CenopeCeiGraConVal)vGraConVal.get(iVal);
				
				Double dValue = null;
				if(bValMas){
					CenopeCeiParInpValMas pValMas = CenopeCeiParInpValMas.read(header.getConn(),new Long(pGraConVal.getValDecod()));
					dValue = new Double(pValMas.getValParInpMas());
				}else{
					dValue = new Double(pGraConVal.getValDecod());
				}
				
				if(codOpe.equals(CenCeiShared.getCodOpeMatDistinto())){
					// Double.equals compares exactly, so 0.1+0.2 does not equal 0.3. A null dValor
					// never equals, so "distinto" succeeds, while the ordering operators below
					// need a non-null dValor.
					if(!dValue.equals(dValor)){
						bRet = true;
					}						
				}else if(codOpe.equals(CenCeiShared.getCodOpeMatIgual())){
					if(dValue.equals(dValor)){
						bRet = true;
					}						
				}else if(codOpe.equals(CenCeiShared.getCodOpeMatMayor())){
					if(dValor.compareTo(dValue)>0){
						bRet = true;
					}
				}else if(codOpe.equals(CenCeiShared.getCodOpeMatMayorIgual())){
					if(dValor.compareTo(dValue)>=0){
						bRet = true;
					}
				}else if(codOpe.equals(CenCeiShared.getCodOpeMatMenor())){
					if(dValor.compareTo(dValue)<0){
						bRet = true;
					}
				}else if(codOpe.equals(CenCeiShared.getCodOpeMatMenorIgual())){
					if(dValor.compareTo(dValue)<=0){
						bRet = true;
					}
				}
			}
			return bRet;
		}catch (SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
	}
	
	
	/**
	 * Devuelve true si el modo de inicio de operación es el que le toca al evento dado
	 * @param header
	 * @param idGra
	 * @return
	 * @throws CenBusinessRuleException
	 */
	private static boolean validateGra(CenOpeRqHeaderData header,long idGra, long idGruEve) throws CenBusinessRuleException {
		boolean bRet = true;
		
		try{
			CenopeCeiGruEve pEve = CenopeCeiGruEve.read(header.getConn(), idGruEve);//los datos de máquina para el evento
			
			String sWhereGraCon = "ID_GRA = "+idGra;
			Vector vGraCon = CenopeCeiGraCon.search(header.getConn(), sWhereGraCon, null);
			for(int iGraCon=0;(iGraCon<vGraCon.size())&&(bRet);iGraCon++){
				CenopeCeiGraCon pGraCon = (CenopeCeiGraCon)vGraCon.get(iGraCon);
				CenopeCeiGraTipConAdq pConAdq = CenopeCeiGraTipConAdq.read(header.getConn(),pGraCon.getIdGraTipConAdq());
				
				if(pConAdq.getCodEleCla().equals(CenCeiShared.getCodEleClaInput())){
					Double dValor = CenCeiComunHelper.getValueParameter(header, CenCeiShared.getCodEleClaInput(), new Long(pGraCon.getIdPar()), new Long(idGruEve));
					bRet = validateGraConValInput(header, dValor, pGraCon.getCodOpe(), pGraCon.getIdGraCon(), pGraCon.getIdPar());
				}else if(pConAdq.getCodEleCla().equals(CenCeiShared.getCodEleClaAsseto())){
					bRet = validateGraConValAssetto(header, pEve.getIdSecDisposition(), pGraCon.getCodOpe(), pGraCon.getIdGraCon());
				}
			}
			return bRet;
		}catch (SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
	}
	
	
	/**
	 * Devuelve el modo de inicio de operación que deberá recalcularse: en el caso de que haya varios, el de prioridad alta es el que predominará
	 * @param header
	 * @param vIdGra
	 * @param idGruEve
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static Long getIdGraEvaluate(CenOpeRqHeaderData header,Vector vIdGra, long idGruEve) throws CenBusinessRuleException {
		Long idGra = null;
		Long ordPriEvaGra = null;
		
		try{
			for(int iIdGra=0;iIdGra<vIdGra.size();iIdGra++){
				boolean bEvaluate = true;
				
				long idGraAux = ((Long)vIdGra.get(iIdGra)).longValue();
				CenopeCeiGra pGra = CenopeCeiGra.read(header.getConn(), idGraAux);
				
				if(idGra != null){
					// A candidate is skipped when its ORD_PRI_EVA_GRA is greater than the current
					// choice, so the lowest number wins. On a tie, the later candidate that
					// validates replaces the earlier one. Returns null when the vector is empty or
					// nothing validates.
					if(pGra.getOrdPriEvaGra()>ordPriEvaGra){
						bEvaluate = false;
					}
				}
				
				// Priority is checked first so that candidates already outranked never reach
				// validateGra.
				if((bEvaluate)&&(validateGra(header, idGraAux, idGruEve))){
					idGra = new Long(idGraAux);
					ordPriEvaGra = new Long(pGra.getOrdPriEvaGra());
				}
			}
			return idGra;
		}catch (SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
	}
	
	
	/**
	 * Obtiene la suma de los valores de los parámetros de salida que cumplan
	 * las condiciones para ser devueltos en el método getParameterOutWithDispositionSum
	 * en el caso de no tener valor para ningún parámetro se devuelve nulo
	 * @param header
	 * @param idGrupo
	 * @param idParTipo
	 * @param idGruEve
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static Double getSumParameterOutWithDispositionSum(CenOpeRqHeaderData header,long idGrupo, long idParTipo, long idGruEve) throws CenBusinessRuleException {
		boolean bEncValue = false;
		Double dParamValue = null;
		double dSum = 0;
		Double dSumResult = null;
		String codParCla = CenCeiShared.getCodEleClaOutput();
		
		Vector v = CenCeiComunHelper.getParameterOutWithDispositionSum(header,idGrupo, idParTipo);
		for(int i=0;i<v.size();i++){
			long idPar = ((Long)v.get(i)).longValue();
			dParamValue = CenCeiComunHelper.getValueParameter(header, codParCla, new Long(idPar), new Long(idGruEve));
			if(dParamValue != null){
				bEncValue = true;
				dSum += dParamValue.doubleValue();
			}
		}
		
		// Parameters without a value add nothing. The result is null only when none of them has a
		// value, so a result of 0.0 means at least one value was found.
		if(bEncValue)
			dSumResult = new Double(dSum);
		
		return dSumResult;
	}
	
	
	/**
	 * Sobrecarga del método anterior
	 */
	public static Double getSumParameterOutWithDispositionSum(CenOpeRqHeaderData header,long idGrupo, long idParTipo, long idGruEve, Long idGraFam) throws CenBusinessRuleException, SQLException {
		
		// Family E and a null family use the plain per-event values. Any other family reads its
		// values through the family lookup.
		if((idGraFam == null)||(idGraFam.longValue()==CenCeiShared.getIdGraFamE().longValue())){
			return getSumParameterOutWithDispositionSum(header, idGrupo, idParTipo, idGruEve);
		}else{
			boolean bEncValue = false;
			Double dParamValue = null;
			double dSum = 0;
			Double dSumResult = null;
			String codParCla = CenCeiShared.getCodEleClaOutput();
			Long idPar = null;
			
			Vector v = CenCeiComunHelper.getParameterOutWithDispositionSum(header,idGrupo, idParTipo);
			for(int i=0;i<v.size();i++){
				idPar = (Long)v.get(i);
				dParamValue = CenCeiComunHelper.getValueParameterFamily(header, new Long(idGrupo),codParCla, idPar, new Long(idGruEve), idGraFam);
				if(dParamValue != null){
					bEncValue = true;
					dSum += dParamValue.doubleValue();
				}
			}
			
			if(bEncValue)
				dSumResult = new Double(dSum);
			
			return dSumResult;
		}
	}
	
	
	/**
	 * Devuelve valueCSR multiplicado por el porcentaje que suman los parámetros de salida del tipo dado
	 * @param header
	 * @param idGrupo
	 * @param idGruEve
	 * @param idParTipo
	 * @return
	 * @throws CenBusinessRuleException
	 */
	private static Double getValueParameterSpecifConsump(CenOpeRqHeaderData header, long idGrupo, long idGruEve, long idParTipo, Double valueCSR) throws CenBusinessRuleException {
		Double dResult = null;
		
		Double dSumParOutDispSum = CenOpeCeiProHelper.getSumParameterOutWithDispositionSum(header, idGrupo, idParTipo, idGruEve);
		if((dSumParOutDispSum != null)&&(valueCSR != null)){
			// The summed output parameters act as a percentage of valueCSR: valueCSR 10 with a sum
			// of 5 gives 0.5.
			dResult = new Double(valueCSR.doubleValue()*(dSumParOutDispSum.doubleValue()/100.0));
		}
		
		return dResult;
	}
	
	
	/**
	 * Sobrecarga del método anterior
	 * @param header
	 * @param idGrupo
	 * @param idGruEve
	 * @param idParTipo
	 * @param valueCSR
	 * @param idGraFam
	 * @return
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 */
	private static Double getValueParameterSpecifConsump(CenOpeRqHeaderData header, long idGrupo, long idGruEve, long idParTipo, Double valueCSR, Long idGraFam) throws CenBusinessRuleException, SQLException {
		Double dResult = null;
		
		Double dSumParOutDispDum = CenOpeCeiProHelper.getSumParameterOutWithDispositionSum(header, idGrupo, idParTipo, idGruEve, idGraFam);
		if((dSumParOutDispDum != null)&&(valueCSR != null)){
			dResult = new Double(valueCSR.doubleValue()*(dSumParOutDispDum.doubleValue()/100.0));
		}
		
		return dResult;
	}
	
	
	/**
	 * Calcula para cada localización el total de devoluciones (internas más externas) y lo escribe en BBDD
	 * Se devuelve un vector con el id del parámetro total y su valor para cada localización
	 * @param header
	 * @param idGrupo
	 * @param idGruEve
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static Vector updateParameterOutDevTot(CenOpeRqHeaderData header,long idGrupo, long idGruEve) throws CenBusinessRuleException {
		return updateParameterOutDevTot(header, idGrupo, idGruEve, null, null, null);
	}
	
	
	/**
	 * Sobrecarga del método anterior
	 * Si idGraFam no es nulo ni la familia E, sólo se calcula sin almacenar en la persistencia
	 * @param codTipGru
	 * @param idGraFam
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static Vector updateParameterOutDevTot(CenOpeRqHeaderData header,long idGrupo, long idGruEve, String codTipGru,Long idGraFam,Vector vCodParLoc) throws CenBusinessRuleException {
		Vector vResult = new Vector();
		Vector vResultElement = null;
		String codParCla = CenCeiShared.getCodEleClaOutput();
		long idParTipoOutDevTot = CenCeiShared.getIdParTipOutDevTot();
		long idParTipoOutDevInt = CenCeiShared.getIdParTipOutDevInt();
		long idParTipoOutDevExt = CenCeiShared.getIdParTipOutDevExt();
		// For family E or no family, values are read per event and the totals are written back.
		// Any other family only computes them from family values.
		boolean updateDB = ((idGraFam == null) || (idGraFam.longValue()==CenCeiShared.getIdGraFamE().longValue()));
		Double dParamValue = null;
		Long idParam = null;
		
		try{
			// A null or empty location list is replaced by the group's own locations. Each element
			// is a vector whose position 1 holds the location code.
			if((vCodParLoc == null)||(vCodParLoc.size()==0))
				vCodParLoc = CenCeiComunHelper.getLocationPar(header,idGrupo,codTipGru);
			
			for(int i=0;i<vCodParLoc.size();i++){
				
				Vector vCodParLocElement = (Vector)vCodParLoc.get(i);
				String codParLoc = (String) vCodParLocElement.get(1);
				
				Vector vDevTot = CenCeiComunHelper.getParameterEqualProperty(header,idGrupo, codParCla, idParTipoOutDevTot, codParLoc, codTipGru);
				
				// Locations without a total parameter are left out of the result.
				if((vDevTot != null)&&(vDevTot.size()>0)){
					Long idParamTot = (Long) vDevTot.get(0);
					
					Vector vDevIntExt = CenCeiComunHelper.getParameterEqualProperty(header,idGrupo, codParCla, idParTipoOutDevInt, codParLoc, codTipGru);
					Vector vDevExt = CenCeiComunHelper.getParameterEqualProperty(header,idGrupo, codParCla, idParTipoOutDevExt, codParLoc, codTipGru);
					// Internal and external return parameters are summed together. This appends to
					// the vector returned for the internal ones.
					vDevIntExt.addAll(vDevExt);
					
					boolean bEncValue = false;
					double dSum = 0;
					if(vDevIntExt.size()>0){
						for(int j=0;j<vDevIntExt.size();j++){
							idParam = (Long)vDevIntExt.get(j);
							dParamValue = null;
							if(updateDB)
								dParamValue = CenCeiComunHelper.getValueParameter(header,codParCla, idParam, new Long(idGruEve));
							else
								dParamValue = CenCeiComunHelper.getValueParameterFamily(header,new Long(idGrupo), codParCla, idParam, new Long(idGruEve),idGraFam);
								
							if(dParamValue != null){
								bEncValue = true;
								dSum += dParamValue.doubleValue();
							}
						}
					}
					
					if(updateDB){
						String sWhere = " ID_PAR_OUT = "+idParamTot+" AND ID_GRU_EVE = "+idGruEve;
						Vector vCenopeCeiParOutVal = CenopeCeiParOutVal.search(header.getConn(), sWhere, null);
						// Only an existing value row is updated. When no value was found the row
						// is set to null, while the result below still carries 0.0.
						if(vCenopeCeiParOutVal.size() > 0){
							CenopeCeiParOutVal cenopeCeiParOutVal = (CenopeCeiParOutVal)vCenopeCeiParOutVal.get(0);
							
							if(!bEncValue){
								cenopeCeiParOutVal.setNullValParOutDecod();
							}else{
								// Stored as the decimal text of the double, for example "10.5".
								cenopeCeiParOutVal.setValParOutDecod(""+dSum);
							}
							cenopeCeiParOutVal.update(header.getConn());
						}
					}
					
					vResultElement = new Vector();
					vResultElement.add(idParamTot);
					vResultElement.add(new Double(dSum));
					vResult.add(vResultElement);
				}
			}
			return vResult;
		}catch (GcgcCorruptedRegisterException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE);
		}catch (SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
	}
	
	
	/**
	 * Calcula el conumo específico ofertado y lo almacena en BBDD
	 * @param header
	 * @param idGrupo
	 * @param idGruEve
	 * @throws CenBusinessRuleException
	 */
	public static void updateParameterOutCSO(CenOpeRqHeaderData header, long idGrupo, long idGruEve) throws CenBusinessRuleException {
		CenOpeCeiProHelper.updateParameterOutCSO(header, idGrupo, idGruEve, null);
	}
	
	
	/**
	 * Sobrecarga del método anterior
	 * @param codTipGru
	 * @throws CenBusinessRuleException
	 */
	public static void updateParameterOutCSO(CenOpeRqHeaderData header,long idGrupo, long idGruEve, String codTipGru) throws CenBusinessRuleException {
		String codParCla = CenCeiShared.getCodEleClaOutput();
		String codParGen = CenCeiShared.getCodParOutValConEspOpt();
		
		try{
			Double dParamValue = CenOpeCeiProHelper.getParameterOutCSO(header,idGrupo,idGruEve,codTipGru);
			
			long idPar = CenCeiComunHelper.getIdPar(header,new Long(idGrupo), codParCla, codParGen,codTipGru);
			
			String sWhere = " ID_PAR_OUT = "+idPar+" AND ID_GRU_EVE = "+idGruEve;
			Vector vCenopeCeiParOutVal = CenopeCeiParOutVal.search(header.getConn(), sWhere, null);
			// Only an existing value row for this event is updated, and a null result clears it.
			if(vCenopeCeiParOutVal.size() > 0){
				CenopeCeiParOutVal cenopeCeiParOutVal = (CenopeCeiParOutVal)vCenopeCeiParOutVal.get(0);
				
				if(dParamValue == null){
					cenopeCeiParOutVal.setNullValParOutDecod();
				}else{
					cenopeCeiParOutVal.setValParOutDecod(""+dParamValue.doubleValue());
				}
				cenopeCeiParOutVal.update(header.getConn());
			}
		}catch (GcgcCorruptedRegisterException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE);
		}catch (SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
	}
	
	
	/**
	 * Calcula el consumo específico ofertado y lo devuelve
	 * @param header
	 * @param idGrupo
	 * @param idGruEve
	 * @param codTipGru
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static Double getParameterOutCSO(CenOpeRqHeaderData header, long idGrupo, long idGruEve, String codTipGru) throws CenBusinessRuleException {
		Double dResult = null;
		
		String codParGenCSR = CenCeiShared.getCodParOutValConEspRef();
		String codParClaOutput = CenCeiShared.getCodEleClaOutput();
		Double valueCSR = CenCeiComunHelper.getValueParameter(header, new Long(idGrupo), codParClaOutput, codParGenCSR, new Long(idGruEve),codTipGru);
		
		if(valueCSR != null){
			long idParTipo = CenCeiShared.getIdParTipOutDevExt();
			Double dParamSpecifConsump = getValueParameterSpecifConsump(header, idGrupo, idGruEve, idParTipo, valueCSR);
			
			if(dParamSpecifConsump != null){
				// CSO is the reference value plus its share from the external-return parameters:
				// 10 + 10*5/100 = 10.5. Null when either the reference or the sum has no value.
				dResult = new Double(valueCSR.doubleValue() + dParamSpecifConsump.doubleValue());
			}
		}
		
		return dResult;
	}
	
	
	/**
	 * Sobrecarga del método anterior (este método es un getParameterOutCSO(header, idGrupo, idGruEve, valueCSR, idGraFam) sin codTipGru)
	 * @param header
	 * @param idGrupo
	 * @param idGruEve
	 * @param valueCSR
	 * @param idGraFam
	 * @return
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 */
	public static Double getParameterOutCSO(CenOpeRqHeaderData header, long idGrupo, long idGruEve, Double valueCSR,Long idGraFam) throws CenBusinessRuleException, SQLException {
		return getParameterOutCSO(header, idGrupo, idGruEve, valueCSR, idGraFam, null);
	}
	
	
	/**
	 * Sobrecarga del método anterior
	 * @param header
	 * @param idGrupo
	 * @param idGruEve
	 * @param valueCSR
	 * @param idGraFam
	 * @param codTipGru
	 * @return
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 */
	public static Double getParameterOutCSO(CenOpeRqHeaderData header, long idGrupo, long idGruEve, Double valueCSR,Long idGraFam, String codTipGru) throws CenBusinessRuleException, SQLException {
		Double dResult = null;
		
		// Both null: fall back to the calculation without family. Only valueCSR null: fetch the
		// reference for the family, using the plain lookup for family E. Only idGraFam null: treat
		// it as family E, which the sum overload routes to the plain calculation.
		if((valueCSR == null)&&(idGraFam == null)){
			return getParameterOutCSO(header, idGrupo, idGruEve, codTipGru);
		}else if(valueCSR == null){
			String codParGenCSR = CenCeiShared.getCodParOutValConEspRef();
			String codParClaOutput = CenCeiShared.getCodEleClaOutput();
			
			if(idGraFam.longValue() == CenCeiShared.getIdGraFamE().longValue())
				valueCSR = CenCeiComunHelper.getValueParameter(header, new Long(idGrupo), codParClaOutput, codParGenCSR, new Long(idGruEve), codTipGru);
			else
				valueCSR = CenCeiComunHelper.getValueParameterFamily(header, new Long(idGrupo), codParClaOutput, codParGenCSR, new Long(idGruEve),idGraFam);
			if(valueCSR == null)
				return null;
		}else if(idGraFam == null){
			idGraFam = CenCeiShared.getIdGraFamE();
		}
		
		long idParTipo = CenCeiShared.getIdParTipOutDevExt();
		Double dParamSpecifConsump = getValueParameterSpecifConsump(header, idGrupo, idGruEve, idParTipo, valueCSR, idGraFam);
		if(dParamSpecifConsump != null){
			dResult = new Double(valueCSR.doubleValue() + dParamSpecifConsump.doubleValue());
		}
		
		return dResult;
	}
	
	
	/**
	 * Calcula el consumo específco estimado y lo escribe en BBDD
	 * @param header
	 * @param idGrupo
	 * @param idGruEve
	 * @throws CenBusinessRuleException
	 */
	public static void updateParameterOutCSE(CenOpeRqHeaderData header, long idGrupo, long idGruEve) throws CenBusinessRuleException {
		CenOpeCeiProHelper.updateParameterOutCSE(header, idGrupo, idGruEve, null);
	}
	
	
	/**
	 * Sobrecarga del método anterior
	 * @param header
	 * @param idGrupo
	 * @param idGruEve
	 * @param codTipGru
	 * @throws CenBusinessRuleException
	 */
	public static void updateParameterOutCSE(CenOpeRqHeaderData header,long idGrupo, long idGruEve, String codTipGru) throws CenBusinessRuleException {
		String codParCla = CenCeiShared.getCodEleClaOutput();
		String codParGen = CenCeiShared.getCodParOutValConEspEfe();
		
		try{
			Double dParamValue = CenOpeCeiProHelper.getParameterOutCSE(header,idGrupo,idGruEve,codTipGru);
			
			long idPar = CenCeiComunHelper.getIdPar(header,new Long(idGrupo), codParCla, codParGen,codTipGru);
			
			String sWhere = " ID_PAR_OUT = "+idPar+" AND ID_GRU_EVE = "+idGruEve;
			Vector vCenopeCeiParOutVal = CenopeCeiParOutVal.search(header.getConn(), sWhere, null);
			if(vCenopeCeiParOutVal.size() > 0){
				CenopeCeiParOutVal cenopeCeiParOutVal = (CenopeCeiParOutVal)vCenopeCeiParOutVal.get(0);
				
				if(dParamValue == null){
					cenopeCeiParOutVal.setNullValParOutDecod();
				}else{
					// Same rule as for CSO: an existing row only, with null clearing the value.
					cenopeCeiParOutVal.setValParOutDecod(""+dParamValue.doubleValue());
				}
				
				cenopeCeiParOutVal.update(header.getConn());
			}
		}catch (GcgcCorruptedRegisterException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE);
		}catch (SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
	}
	
	
	/**
	 * Calcula el consumo específco estimado y lo deuelve
	 * @param header
	 * @param idGrupo
	 * @param idGruEve
	 * @param codTipGru
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static Double getParameterOutCSE(CenOpeRqHeaderData header, long idGrupo, long idGruEve, String codTipGru) throws CenBusinessRuleException {
		Double dResult = null;
		
		String codParGenCSR = CenCeiShared.getCodParOutValConEspRef();
		String codParClaOutput = CenCeiShared.getCodEleClaOutput();
		Double valueCSR = CenCeiComunHelper.getValueParameter(header, new Long(idGrupo), codParClaOutput, codParGenCSR, new Long(idGruEve),codTipGru);
		
		if(valueCSR != null){
			long idParTipo1 = CenCeiShared.getIdParTipOutDevExt();
			Double dParamSpecifConsump1 = getValueParameterSpecifConsump(header, idGrupo, idGruEve, idParTipo1, valueCSR);
			
			long idParTipo2 = CenCeiShared.getIdParTipOutDevInt();
			Double dParamSpecifConsump2 = getValueParameterSpecifConsump(header, idGrupo, idGruEve, idParTipo2, valueCSR);
			
			if((dParamSpecifConsump1 != null)&&(dParamSpecifConsump2 != null)){
				// CSE adds both the external and the internal shares. With reference 10, external
				// 5 and internal 2 it is 10 + 0.5 + 0.2 = 10.7. Null if either sum is missing.
				dResult = new Double(valueCSR.doubleValue() + (dParamSpecifConsump1.doubleValue()+dParamSpecifConsump2.doubleValue()));
			}
		}
		
		return dResult;
	}
	
	
	/**
	 * Sobrecarga del método anterior (este método es un getParameterOutCSE(header, idGrupo, idGruEve, valueCSR, idGraFam) sin codTipGru)
	 * @param header
	 * @param idGrupo
	 * @param idGruEve
	 * @param valueCSR
	 * @param idGraFam
	 * @return
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 */
	public static Double getParameterOutCSE(CenOpeRqHeaderData header, long idGrupo, long idGruEve, Double valueCSR, Long idGraFam) throws CenBusinessRuleException, SQLException {
		return getParameterOutCSE(header, idGrupo, idGruEve, valueCSR, idGraFam, null);
	}
	
	
	/**
	 * Sobrecarga del método anterior
	 * @param header
	 * @param idGrupo
	 * @param idGruEve
	 * @param valueCSR
	 * @param idGraFam
	 * @param codTipGru
	 * @return
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 */
	public static Double getParameterOutCSE(CenOpeRqHeaderData header, long idGrupo, long idGruEve, Double valueCSR, Long idGraFam, String codTipGru) throws CenBusinessRuleException, SQLException {
		Double dResult = null;
		
		// Same three cases as for CSO. A missing reference value ends the calculation with null
		// before any sum is read.
		if((valueCSR == null)&&(idGraFam == null)){
			return getParameterOutCSE(header, idGrupo, idGruEve, codTipGru);
		}else if(valueCSR == null){
			String codParGenCSR = CenCeiShared.getCodParOutValConEspRef();
			String codParClaOutput = CenCeiShared.getCodEleClaOutput();
			
			if(idGraFam.longValue() == CenCeiShared.getIdGraFamE().longValue())
				valueCSR = CenCeiComunHelper.getValueParameter(header, new Long(idGrupo), codParClaOutput, codParGenCSR, new Long(idGruEve),codTipGru);
			else
				valueCSR = CenCeiComunHelper.getValueParameterFamily(header, new Long(idGrupo), codParClaOutput, codParGenCSR, new Long(idGruEve),idGraFam);
			if(valueCSR == null)
				return null;
		}else if(idGraFam == null){
			idGraFam = CenCeiShared.getIdGraFamE();
		}
		
		long idParTipo1 = CenCeiShared.getIdParTipOutDevExt();
		Double dParamSpecifConsump1 = getValueParameterSpecifConsump(header, idGrupo, idGruEve, idParTipo1, valueCSR, idGraFam);
		
		long idParTipo2 = CenCeiShared.getIdParTipOutDevInt();
		Double dParamSpecifConsump2 = getValueParameterSpecifConsump(header, idGrupo, idGruEve, idParTipo2, valueCSR, idGraFam);
		
		if((dParamSpecifConsump1 != null)&&(dParamSpecifConsump2 != null)){
			dResult = new Double(valueCSR.doubleValue() + (dParamSpecifConsump1.doubleValue()+dParamSpecifConsump2.doubleValue()));
		}
		
		return dResult;
	}
	
	
	/**
	 * Obtiene los eventos comprendidos en el periodo y el porcentaje de cada uno respecto a la duración total
	 * @param header
	 * @param idGrupo
	 * @param fecIni
	 * @param fecFin
	 * @return Vector con {duración total del periodo en minutos, vector de pares {idGruEve, porcentaje} (nulo si no hay eventos)}
	 * @throws CenBusinessRuleException
	 */
	public static Vector getPercentPeriods(CenOpeRqHeaderData header,long idGrupo,java.util.Date fecIni,java.util.Date fecFin) throws CenBusinessRuleException {
		return getPercentPeriods(header, idGrupo, fecIni, fecFin, false);
	}
	
	
	/**
	 * Sobrecarga del método anterior
	 * @param excluirPeriodos se pasa a la búsqueda de eventos entre fechas
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static Vector getPercentPeriods(CenOpeRqHeaderData header,long idGrupo,java.util.Date fecIni,java.util.Date fecFin,boolean excluirPeriodos) throws CenBusinessRuleException {
		Vector vResult = new Vector(2);
		Vector vResultAux = null;
		Vector vIdGruEves = null;
		double duracionPeriodo = 0;
		double duracionIdGruEve = 0;
		
		try{
			SimpleDateFormat formatter = new SimpleDateFormat(_DATE_FORMAT_DMYHM);
			vIdGruEves = CenCeiComunHelper.getIdGruEveBetweenDates(header, idGrupo, fecIni, fecFin,excluirPeriodos);
			int iCount = vIdGruEves.size();
			
			Double duracionPeriodoEnMinutos;
			if(iCount>0){
				//Calculo duración total del periodo y la duración de los periodos comprendidos
				Vector vDuracionIdGruEve = new Vector(iCount);
				for(int i=0;i<iCount;i++){
					long idGruEve = (Long)vIdGruEves.get(i);
					
					Vector vLimits = CenCeiComunHelper.getLimitsPeriod(header, idGrupo, idGruEve);
					String sIniIdGruEve = (String) vLimits.get(0);
					String sFinIdGruEve = (String) vLimits.get(1);
					
					// parse with a ParsePosition returns null instead of throwing when the text
					// does not match "dd-MM-yyyy HH:mm". getTime below would then throw
					// NullPointerException.
					java.util.Date dIniIdGruEve = formatter.parse(sIniIdGruEve, new ParsePosition(0));
					java.util.Date dFinIdGruEve = formatter.parse(sFinIdGruEve, new ParsePosition(0));
					
					// getTime()/1000 is long division, so milliseconds are cut to whole seconds
					// before widening to double. The format keeps no seconds, so durations are
					// always multiples of 60.
					double inicioIdGruEve = dIniIdGruEve.getTime()/1000;
					double finIdGruEve = dFinIdGruEve.getTime()/1000;
					duracionIdGruEve = finIdGruEve-inicioIdGruEve;
					duracionPeriodo += duracionIdGruEve;
					
					vDuracionIdGruEve.add(new Double(duracionIdGruEve));
				}
				
				//Relleno vector de idGruEve y su porcentaje para el periodo
				vResultAux = new Vector(iCount);
				for(int i=0;i<iCount;i++){
					long idGruEve = (Long)vIdGruEves.get(i);
					duracionIdGruEve = ((Double)vDuracionIdGruEve.get(i)).doubleValue();
					
					// Each event's share is its seconds over the total, in percent. Events of 60
					// and 30 minutes (3600 s and 1800 s, 5400 s in all) get 66.67 and 33.33, and
					// the minutes returned below are 90. If every event has zero length the total
					// is 0 and the share becomes NaN.
					double percent = (duracionIdGruEve*(100.0/duracionPeriodo));
					
					Vector vPercents = new Vector(2);
					vPercents.add(new Long(idGruEve));
					vPercents.add(new Double(percent));
					vResultAux.add(vPercents);
				}
				
				// Total seconds over 60. This is the first element of the result. The second is
				// the list of {idGruEve, percent} pairs, which stays null when no event falls in
				// the period.
				duracionPeriodoEnMinutos = new Double(duracionPeriodo/60.0);
			}else
				duracionPeriodoEnMinutos = new Double(0);
				
			
			vResult.add(duracionPeriodoEnMinutos);
			vResult.add(vResultAux);
			return vResult;
		}catch (SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
	}
	
	
	/**
	 * Obtiene el valor del parámetro para todo el periodo, tenga un valor distinto a cada hora incluso
	 * @param header
	 * @param codParCla
	 * @param idGrupo
	 * @param codParGen
	 * @param vIdsGruEve
	 * @param vPercent
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static Double getPercentMixParamPeriods(CenOpeRqHeaderData header,long idGrupo, String codParCla, String codParGen, Vector vIdsGruEve,Vector vPercent) throws CenBusinessRuleException {
		Long idConfig = null;
		boolean isConfig = false;
		// A null class means input parameters.
		if(codParCla == null)
			codParCla = CenCeiShared.getCodEleClaInput();
		else if (codParCla.equals(CenCeiShared.getCodEleClaConfig())){
			idConfig = CenCeiComunHelper.getCurrentGroupConf(header, idGrupo, true);
			isConfig = true;
		}
		long idPar = CenCeiComunHelper.getIdPar(header, new Long(idGrupo), codParCla, codParGen);
		
		Double valueParamAcum = new Double(0);
		Double valueParam = null;
		for(int i=0;i<vIdsGruEve.size();i++){
			long idGruEve = ((Long) vIdsGruEve.get(i)).longValue();
			
			// For the configuration class, the same current group configuration id is used for
			// every event, in place of the event id.
			if(isConfig){
				valueParam = CenCeiComunHelper.getValueParameter(header, codParCla, new Long(idPar), idConfig);
			}else{
				valueParam = CenCeiComunHelper.getValueParameter(header, codParCla, new Long(idPar), new Long(idGruEve));
			}
			
			// One missing value makes the whole result null rather than a partial sum.
			if(valueParam == null){
				valueParamAcum = null;
				break;
			}
			
			for(int j=0;j<vPercent.size();j++){
				Vector vP = (Vector) vPercent.get(j);
				if(((Long)vP.get(0)).longValue() == idGruEve){
					// Weighted sum of each event's value times its share. Values 10 and 20 with
					// shares 75 and 25 give 12.5. An event with no entry in vPercent adds nothing.
					valueParamAcum = new Double(valueParamAcum.doubleValue()+(((Double)vP.get(1)).doubleValue()/100.0)*valueParam.doubleValue());
					break;
				}
			}
		}
		return valueParamAcum;
	}
	
	
	/**
	 * Calcula el valor de los parámetros de salida cuyo valor depende de determinadas constantes y los almacena en BBDD.
	 * @param header Contiene la informacion de la operación que llamo a la clase ejecutora.
	 * @param idGrupo Codigo identificador del grupo.
	 * @param idGruEve Codigo de periodo (idGruEve) que identifica el instante del proceso.
	 * @throws CenBusinessRuleException
	 */
	public static void updateParameterOutWithCost(CenOpeRqHeaderData header, long idGrupo, long idGruEve) throws CenBusinessRuleException{
		updateParameterOutWithCost(header, idGrupo, idGruEve, null);
	}
	
	
	/**
	 * Sobrecarga del método anterior, pasa el argumento idPadre a la evaluación de la formulación.
	 * @param header
	 * @param idGrupo
	 * @param idGruEve
	 * @param idPadre
	 * @throws CenBusinessRuleException
	 */
	public static void updateParameterOutWithCost(CenOpeRqHeaderData header, long idGrupo, long idGruEve, Long idPadre) throws CenBusinessRuleException{
		long idParOutCos = -1;
		long idParTip = -1;
		String cteCodMas = CenCeiShared.getCodMasInteger();
		String codParClaOut = CenCeiShared.getCodEleClaOutput();
		Double dValueResult = null;
		
		try{
			Hashtable ht = CenCeiComunHelper.getParameterOutWithCost(header, idGrupo);
			Enumeration eKeys = ht.keys();
			
			while(eKeys.hasMoreElements()){
				Long idParOut = (Long)eKeys.nextElement();
				Vector vElem = (Vector)ht.get(idParOut);
				
				// Each entry holds, in order, the cost parameter id, the parameter type id, the
				// mask code and the generic parameter id.
				idParOutCos = ((Long)(vElem.get(0))).longValue();
				idParTip = ((Long)(vElem.get(1))).longValue();
				String codMas = (String)vElem.get(2);
				Long idParGen = (Long)vElem.get(3);
				
				Vector vEvalue = CenOpeCeiFormula.evalFormGroup(header, idParOutCos, idGrupo, new Long(idGruEve), new Long(idParTip), idPadre, codParClaOut, idParGen,null);
				
				boolean bError = false;
				// The result is used only when the first element is 0 and the second is not null.
				// Anything else stores null.
				if((((Integer)vEvalue.get(0)).intValue()==0)&&(vEvalue.get(1) != null)){
					dValueResult = (Double)vEvalue.get(1);
					
					//un parámetro de máscara entera no admite decimales
					if((codMas.equals(cteCodMas))&&(dValueResult.longValue()!=dValueResult.doubleValue())){
						bError = true;
					}
				}else{
					bError = true;
				}
				
				String sWhere = " ID_PAR_OUT = "+idParOut+" AND ID_GRU_EVE = "+idGruEve;
				Vector vCenopeCeiParOutVal = CenopeCeiParOutVal.search(header.getConn(), sWhere, null);
				// Only an existing value row for this event is updated, and none is created here.
				// That row's id, optimistic lock and stored text are passed along with the new
				// value.
				if(vCenopeCeiParOutVal.size() > 0){
					CenopeCeiParOutVal cenopeCeiParOutVal = (CenopeCeiParOutVal)vCenopeCeiParOutVal.get(0);
					if(bError)
						dValueResult = null;
					
					CenOpeCeiParOutHelper.insertUpdateParOutVal(header, 
							new Long(cenopeCeiParOutVal.getIdParOutVal()), 
							new Long(cenopeCeiParOutVal.getOptimistLock()), 
							idParOut, 
							idGruEve, 
							cenopeCeiParOutVal.getValParOutDecod(), 
							dValueResult);					
				}
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
	}	
	
	
	/**
	 * Recalcula todos los parámetros de salida de la jerarquía dada que cuyo valor depende de determinadas constantes para el periodo dado.
	 * @param header Contiene la informacion de la operación que llamo a la clase ejecutora.
	 * @param idSecEle Codigo identificador de la jerarquía dada.
	 * @param fecIniPer fecha inicial del periodo en el que se quiere recalcular los parámetros
	 * @param fecFinPer fecha final del periodo en el que se quiere recalcular los parámetros
	 * @throws CenBusinessRuleException
	 */
	public static void remakeParameterOutWithCost(CenOpeRqHeaderData header, long idSecEle, java.util.Date fecIniPer, java.util.Date fecFinPer) throws CenBusinessRuleException {
		remakeParameterOutWithCost(header, idSecEle, fecIniPer, fecFinPer, null);
	}
	
	
	/**
	 * Sobrecarga del método anterior, pasa el argumento idPadre a la evaluación de la formulación.
	 * @param header
	 * @param idSecEle
	 * @param fecIniPer
	 * @param fecFinPer
	 * @param idPadre
	 * @throws CenBusinessRuleException
	 */
	public static void remakeParameterOutWithCost(CenOpeRqHeaderData header, long idSecEle, java.util.Date fecIniPer, java.util.Date fecFinPer, Long idPadre) throws CenBusinessRuleException {
		String[] arrCodValorCarac = new String[]{""};
		Hashtable htEleCarac = new Hashtable();
		
		Vector vIdGrupo = CenCeiComunHelper.getElementUnderNodeWithCarac(header, CenBdiShared.getCodTipoElementoNivel3(), CenCeiShared.getIdTipoRestoTipoElementoNivel3(), false, arrCodValorCarac, idSecEle, htEleCarac);
		
		for(int i=0,lonVIdGrupo=vIdGrupo.size();i<lonVIdGrupo;i++){
			long idGrupo = ((Long) vIdGrupo.get(i)).longValue();

			Long idCon = CenCeiComunHelper.getCurrentGroupConf(header, idGrupo, false);
			// Groups without a current configuration are skipped.
			if(idCon != null){
				Vector vIdGruEve = CenCeiComunHelper.getIdGruEveBetweenDates(header, idGrupo, fecIniPer, fecFinPer,true,true);

				for(int j=0,lonVIdGruEve=vIdGruEve.size();j<lonVIdGruEve;j++){
					long idGruEve = ((Long) vIdGruEve.get(j)).longValue();
					updateParameterOutWithCost(header, idGrupo, idGruEve, idPadre);
				}
			}
		}
	}
	
}
