/*
 * Stores and checks series, graphs, graph conditions and condition values through the persistence
 * classes, using the connection, user and error bundle carried by a CenOpeRqHeaderData. Lookups
 * reuse or create the generic series and graph rows by name and description. Insert-or-update
 * methods return the row id with its optimistic lock. Delete methods remove children before the
 * parent, then drop a generic row once nothing refers to it. Validators check evaluation order,
 * value counts, copy targets and whether a graph is already used in a configuration, and throw
 * warnings built by CenCeiComunHelper.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.operacion.domain.CenCeiShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGra;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraConVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraCur;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraCurTra;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraFam;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraFamCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraGen;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraTipConAdq;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParGen;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInp;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInpVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParTip;
import com.cydenex.ocen.operacion.persistence.CenopeCeiPro;
import com.cydenex.ocen.operacion.persistence.CenopeCeiProGen;
import com.cydenex.ocen.operacion.persistence.CenopeCeiProPas;
import com.cydenex.ocen.operacion.persistence.CenopeCeiSer;
import com.cydenex.ocen.operacion.persistence.CenopeCeiSerGen;
import com.cydenex.ocen.operacion.persistence.CenopeDispositionElem;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;

import java.sql.Date;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Stateless holder of static methods; every database call goes through header.getConn(), so
 * callers decide transaction scope and commit or roll back around a sequence of these calls.
 */
public class CenOpeCeiSerHelper {
	/**
	 * Written into the ProgramaAct audit column of every row this class inserts or updates, next
	 * to the user id taken from the header.
	 */
	private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.helper.CenOpeCeiSerHelper";
	/**
	 * Message keys below are looked up in header.getErrBundle(), either directly with getString or
	 * through CenCeiComunHelper.getCeiExceptionWarning, so each needs an entry in that bundle.
	 */
	private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
	private static final String _KEY_CORRUPTED_ERROR = "CorruptedRegister";
	private static final String _KEY_EXISTS_DATA_BEFORE_COPY = "CeiExistDataBeforeCopy";
	/**
	 * Code attached to every converted SQL or corrupted-register failure; the RegisterNotFound
	 * exceptions in the delete methods use 100 instead.
	 */
	private static final int _ERROR_BUSINESS_CODE = -100;
	private static final String _KEY_EXISTS_PREVIOUS_VALUES = "CeiExistsPreviousValuesSerie";
	private static final String _KEY_EXISTS_CURRENT_VALUES = "CeiExistsCurrentValuesSerie";
	private static final String _KEY_EXISTS_SER_GEN_OTHER_COD = "CeiExistsSerGenAnotherCod";
	/**
	 * The three ordering keys serve validateGra, validateGraCon and validateGraConVal, one per
	 * level of the graph hierarchy.
	 */
	private static final String _KEY_NOT_ORDER_GRA = "CeiNotGraphByOrder";
	private static final String _KEY_NOT_ORDER_GRA_CON = "CeiNotGraphCondByOrder";
	private static final String _KEY_NOT_ORDER_GRA_VAL = "CeiNotGraphValuesByOrder";
	private static final String _KEY_EXISTS_PRO = "CeiExistsProSerie";
	/**
	 * Raised by obtainValDecodInCopy when a copied disposition value is not linked to the target
	 * element.
	 */
	private static final String _KEY_NOT_SAME_ASSETO = "CeiNotBelongToSameDisposition";
	/**
	 * Raised by validateCurValAmountForEle when a graph holds more distinct current values than
	 * its series allows.
	 */
	private static final String _KEY_EXCEDED_PAR = "CeiNotCopyGraphExcededParameters";
	
	//Escape single quotes of literals embedded in WHERE clauses
	private static String escapeSql(String value){
		return value==null?null:value.replace("'","''");
	}
	
	/**
	 * Returns the id of a generic series row for the given name and description, matching rows
	 * whose COD_TIP_GRU equals codTipGru or is null. An exact case-insensitive match on both
	 * fields is reused as is; a match on only one field is updated with the new description; no
	 * match inserts a new row. nomSerGen and desSerGen must be non-null because both are
	 * upper-cased before use.
	 */
	public static long obtainIdSerGen(CenOpeRqHeaderData header,String nomSerGen,String desSerGen,String codTipGru)throws CenBusinessRuleException{
		long idSerGen=0;
		// First pass demands both name and description to match, ignoring case, so an identical
		// definition is reused without any write.
		String strWhere="UPPER(NOM_SER_GEN) ='"+escapeSql(nomSerGen.toUpperCase())+"'"+" AND "+
                         "UPPER(DES_SER_GEN) = '"+escapeSql(desSerGen.toUpperCase())+"'"+
                         " AND (COD_TIP_GRU = '"+escapeSql(codTipGru)+"' OR COD_TIP_GRU IS NULL)";
		try{
		   Vector vRegs=CenopeCeiSerGen.search(header.getConn(),strWhere,"");
		   // With several matches the first row returned by search is taken; an empty order string
		   // leaves that order to the database.
		   if(vRegs.size()>0){
		   		CenopeCeiSerGen pCenopeCeiSerGen=(CenopeCeiSerGen)vRegs.get(0);	
		   		idSerGen=pCenopeCeiSerGen.getIdSerGen();
		   }//end if 
		   else{
		   	// Second pass accepts a match on name or on description, catching a definition where
		   	// only one of the two changed.
		   	strWhere="(COD_TIP_GRU = '"+escapeSql(codTipGru)+"' OR COD_TIP_GRU IS NULL)"+
		   	         " AND (UPPER(NOM_SER_GEN) ='"+escapeSql(nomSerGen.toUpperCase())+"'"+" OR "+
                         "UPPER(DES_SER_GEN) = '"+escapeSql(desSerGen.toUpperCase())+"')";
		   	vRegs=CenopeCeiSerGen.search(header.getConn(),strWhere,"");
		   	if(vRegs.size()>0){
			   	CenopeCeiSerGen pCenopeCeiSerGen=(CenopeCeiSerGen)vRegs.get(0);
			   	// The search ignores case but this check does not. Stored name ABC with requested
			   	// name abc and a new description fails it and raises the warning; only a name
			   	// equal character for character lets the description be replaced.
			   	if(!pCenopeCeiSerGen.getNomSerGen().equals(nomSerGen)){
			   		//throw warning
			   		Object[] errors={desSerGen,pCenopeCeiSerGen.getNomSerGen()};
                   	throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),_KEY_EXISTS_SER_GEN_OTHER_COD,errors);
			   	}//end if
			   	// The reused row gets the new description and both creation and update timestamps
			   	// set to now, then is written back; its id is returned.
			   	Date datActual=new Date((new java.util.Date()).getTime());
			   	pCenopeCeiSerGen.setDesSerGen(desSerGen);
			   	pCenopeCeiSerGen.setFecHorCreacionExtended(datActual);
		        pCenopeCeiSerGen.setFecHorActExtended(datActual);
		        pCenopeCeiSerGen.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
		        pCenopeCeiSerGen.setProgramaAct(_CLASS_NAME);
		        pCenopeCeiSerGen.update(header.getConn());
		        idSerGen=pCenopeCeiSerGen.getIdSerGen();
		   	}//end if
		   	else{
		   		// Nothing matched on name or description, so a row is created with an id from
		   		// newId before insert, with the group type stored as given.
		   		CenopeCeiSerGen pCenopeCeiSerGen=new CenopeCeiSerGen();
		   		Date datActual=new Date((new java.util.Date()).getTime());
		        pCenopeCeiSerGen.newId(header.getConn());
		        pCenopeCeiSerGen.setNomSerGen(nomSerGen);
		        pCenopeCeiSerGen.setDesSerGen(desSerGen);
		        pCenopeCeiSerGen.setCodTipGru(codTipGru);
		        pCenopeCeiSerGen.setFecHorCreacionExtended(datActual);
		        pCenopeCeiSerGen.setFecHorActExtended(datActual);
		        pCenopeCeiSerGen.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
		        pCenopeCeiSerGen.setProgramaAct(_CLASS_NAME);
		        pCenopeCeiSerGen.insert(header.getConn());
		        idSerGen=pCenopeCeiSerGen.getIdSerGen();
		   	}//end else	
		   }//end else
		   return idSerGen;
		}catch(GcgcCorruptedRegisterException e){
			// Both failure kinds print the stack trace and are converted with the database-error
			// key, the bundle text formatted with the exception message and 0, and code -100.
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}
		catch(SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}			   	   		   		     
	}
	
	/**
	 * Same three-step lookup as obtainIdSerGen, but for generic graph rows and restricted to those
	 * under idSerGen, so the same graph name can exist under different series. A name clash reuses
	 * the series key _KEY_EXISTS_SER_GEN_OTHER_COD, filled with the graph description and the
	 * stored graph name. New rows are inserted with idSerGen as their parent.
	 */
	public static long obtainIdGraGen(CenOpeRqHeaderData header,long idSerGen,String nomGraGen,
	                                   String desGraGen,String codTipGru)throws CenBusinessRuleException{
		long idGraGen=0;
		String strWhere="UPPER(NOM_GRA_GEN) ='"+escapeSql(nomGraGen.toUpperCase())+"'"+
		                 " AND "+"UPPER(DES_GRA_GEN) = '"+escapeSql(desGraGen.toUpperCase())+"'"+
                         " AND (COD_TIP_GRU = '"+escapeSql(codTipGru)+"' OR COD_TIP_GRU IS NULL)"+
                         " AND (ID_SER_GEN = "+idSerGen+")";
		try{
		   Vector vRegs=CenopeCeiGraGen.search(header.getConn(),strWhere,"");
		   if(vRegs.size()>0){
		   		CenopeCeiGraGen pCenopeCeiGraGen=(CenopeCeiGraGen)vRegs.get(0);	
		   		idGraGen=pCenopeCeiGraGen.getIdGraGen();
		   }//end if 
		   else{
		   	// Fallback query: same group type and series, but name or description may match alone.
		   	strWhere="(COD_TIP_GRU = '"+escapeSql(codTipGru)+"' OR COD_TIP_GRU IS NULL)"+
		   	         " AND (ID_SER_GEN = "+idSerGen+")"+
		   	         " AND (UPPER(NOM_GRA_GEN) ='"+escapeSql(nomGraGen.toUpperCase())+"'"+" OR "+
                         "UPPER(DES_GRA_GEN) = '"+escapeSql(desGraGen.toUpperCase())+"')";
		   	vRegs=CenopeCeiGraGen.search(header.getConn(),strWhere,"");
		   	if(vRegs.size()>0){
			   	CenopeCeiGraGen pCenopeCeiGraGen=(CenopeCeiGraGen)vRegs.get(0);
			   	// Case-sensitive comparison; a row found only through its description with a
			   	// different name stops the call with the warning instead of being overwritten.
			   	if(!pCenopeCeiGraGen.getNomGraGen().equals(nomGraGen)){
			   		//throw warning
			   		Object[] errors={desGraGen,pCenopeCeiGraGen.getNomGraGen()};
                   	throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),_KEY_EXISTS_SER_GEN_OTHER_COD,errors);
			   	}//end if
			   	Date datActual=new Date((new java.util.Date()).getTime());
			   	pCenopeCeiGraGen.setDesGraGen(desGraGen);
			   	pCenopeCeiGraGen.setFecHorCreacionExtended(datActual);
		        pCenopeCeiGraGen.setFecHorActExtended(datActual);
		        pCenopeCeiGraGen.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
		        pCenopeCeiGraGen.setProgramaAct(_CLASS_NAME);
		        pCenopeCeiGraGen.update(header.getConn());
		        idGraGen=pCenopeCeiGraGen.getIdGraGen();
		   	}//end if
		   	else{
		   		// New generic graph, linked to the series given by the caller.
		   		CenopeCeiGraGen pCenopeCeiGraGen=new CenopeCeiGraGen();
		   		Date datActual=new Date((new java.util.Date()).getTime());
		        pCenopeCeiGraGen.newId(header.getConn());
		        pCenopeCeiGraGen.setIdSerGen(idSerGen);
		        pCenopeCeiGraGen.setNomGraGen(nomGraGen);
		        pCenopeCeiGraGen.setDesGraGen(desGraGen);
		        pCenopeCeiGraGen.setCodTipGru(codTipGru);
		        pCenopeCeiGraGen.setFecHorCreacionExtended(datActual);
		        pCenopeCeiGraGen.setFecHorActExtended(datActual);
		        pCenopeCeiGraGen.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
		        pCenopeCeiGraGen.setProgramaAct(_CLASS_NAME);
		        pCenopeCeiGraGen.insert(header.getConn());
		        idGraGen=pCenopeCeiGraGen.getIdGraGen();
		   	}//end else	
		   }//end else
		   return idGraGen;
		}catch(GcgcCorruptedRegisterException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}
		catch(SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}			   	   		   		     		
	}
	
	/**
	 * Creates a series row when idSer is null, otherwise reads and overwrites it, and returns
	 * {idSer, optimistic lock after the write}. The nullable ordering code and G parameter fields
	 * become database nulls when passed as null. optLock is applied only on update, so a new row
	 * starts from whatever lock value the persistence class assigns.
	 */
	public static long[] insertUpdateSer(CenOpeRqHeaderData header,
            long idSecEle,
            Long idSer,
			long optLock,
			long idSerGen,
			String codOrdPol,
			Long idParTipG,
			Long idParG,
			long numMaxPar,
			long idParTipX,
			long idParX, 
			long idParTipY,
			long idParY) throws CenBusinessRuleException {
		long[] result = new long[2];
		try { 
			CenopeCeiSer pCenopeCeiSer = null;
			boolean bNew;
			// On update the fixed fields are checked before anything is set, so a refused change
			// leaves the record untouched. Only an exception from validateSerFieldToModify stops
			// the save; its boolean result is not used here.
			if (idSer!=null) {
				pCenopeCeiSer = CenopeCeiSer.read(header.getConn(),idSer);
				bNew = false;
				//if ceiSer can not be modified throw warning
				validateSerFieldToModify(header,idSer,idSerGen,codOrdPol,idParTipG,idParG,numMaxPar,idParTipX,idParTipY);
			}
			else{
				pCenopeCeiSer = new CenopeCeiSer();
				pCenopeCeiSer.newId(header.getConn());
				bNew = true;
			}

			// One timestamp is used for both creation and update fields so a new row shows
			// identical values.
			Date datActual=new Date((new java.util.Date()).getTime());
			pCenopeCeiSer.setIdSecuencialElementos(idSecEle);
			pCenopeCeiSer.setIdSerGen(idSerGen);
			// Each nullable column is either set or explicitly nulled, so an update with null
			// clears a value stored earlier.
			if (codOrdPol!=null) {
				pCenopeCeiSer.setCodOrdPol(codOrdPol);
			}
			else{
				pCenopeCeiSer.setNullCodOrdPol();
			}
			if (idParTipG!=null) {
				pCenopeCeiSer.setIdParTipG(idParTipG.longValue());
			}
			else{
				pCenopeCeiSer.setNullIdParTipG();
			}
			if (idParG!=null) {
				pCenopeCeiSer.setIdParG(idParG.longValue());
			}
			else{
				pCenopeCeiSer.setNullIdParG();
			}
			pCenopeCeiSer.setNumMaxPar(numMaxPar);
			pCenopeCeiSer.setIdParTipX(idParTipX);
			pCenopeCeiSer.setIdParX(idParX);
			pCenopeCeiSer.setIdParTipY(idParTipY);
			pCenopeCeiSer.setIdParY(idParY);
			// The creation date is written only for new rows; updates keep the original one.
			if (bNew) {
				pCenopeCeiSer.setFecHorCreacionExtended(datActual);
			}
			pCenopeCeiSer.setFecHorActExtended(datActual);
			pCenopeCeiSer.setCodUsuarioAct(header.getUser().getId()+"");
			pCenopeCeiSer.setProgramaAct(_CLASS_NAME);
			// The caller's lock value is put on the record just before update, so the write uses
			// the version the caller read, not the one loaded by read above.
			if (!bNew) {
		      	pCenopeCeiSer.setOptimistLock(optLock);
			}

			if (bNew) {
				pCenopeCeiSer.insert(header.getConn());
			}
			else{
				pCenopeCeiSer.update(header.getConn());
			}
			// Both values are read after the write so the caller holds the current lock for its
			// next update or delete.
			result[0] = pCenopeCeiSer.getIdSer();
			result[1] = pCenopeCeiSer.getOptimistLock();
			return result;
		}
		catch(SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}
		catch(GcgcCorruptedRegisterException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_CORRUPTED_ERROR,MESSAGE);		
		}
	}
	
	/**
	 * Creates or updates a graph under series idSer and returns {idGra, lock}. The X limits and
	 * default interval count are nullable and stored as null when absent. On update, changes to
	 * the generic graph or evaluation order are checked first by validateGraFieldToModify.
	 */
	public static long[] insertUpdateGra(CenOpeRqHeaderData header,
		        Long idGra,
				long optLock,
				long idSer,
				long idGraGen,
				long ordPriEvaGra,
				Double limInfParX,
				Double limSupParX,
				Long numIntXDef) throws CenBusinessRuleException {
		long[] result = new long[2];
		try { 
			CenopeCeiGra pCenopeCeiGra = null;
			boolean bNew;
			// Validation runs before any setter, so a refused update throws with the read record
			// unchanged.
			if (idGra!=null) {
				pCenopeCeiGra = CenopeCeiGra.read(header.getConn(),idGra);
				bNew = false;
				//Si no se can modificar los datos de ceiGra throw warn
				validateGraFieldToModify(header,idGra,idGraGen,ordPriEvaGra);
			}
			else{
				pCenopeCeiGra = new CenopeCeiGra();
				pCenopeCeiGra.newId(header.getConn());
				bNew = true;
			}

			Date datActual=new Date((new java.util.Date()).getTime());
			pCenopeCeiGra.setIdSer(idSer);
			pCenopeCeiGra.setIdGraGen(idGraGen);
			pCenopeCeiGra.setOrdPriEvaGra(ordPriEvaGra);
			// A null limit clears the column instead of leaving the earlier value in place.
			if(limInfParX!=null){
				pCenopeCeiGra.setLimInfParX(limInfParX.doubleValue());
			}
			else{
				pCenopeCeiGra.setNullLimInfParX();
			}
			if(limSupParX!=null){
				pCenopeCeiGra.setLimSupParX(limSupParX.doubleValue());
			}
			else{
				pCenopeCeiGra.setNullLimSupParX();
			}
			if (numIntXDef!=null) {
				pCenopeCeiGra.setNumIntXDef(numIntXDef.longValue());
			}
			else{
				pCenopeCeiGra.setNullNumIntXDef();
			}
			if (bNew) {
				pCenopeCeiGra.setFecHorCreacionExtended(datActual);
			}
			pCenopeCeiGra.setFecHorActExtended(datActual);
			pCenopeCeiGra.setCodUsuarioAct(header.getUser().getId()+"");
			pCenopeCeiGra.setProgramaAct(_CLASS_NAME);
			if (!bNew) {
		      	pCenopeCeiGra.setOptimistLock(optLock);
			}

			// The insert-or-update choice uses the same flag that chose creation date and lock
			// handling, so the three stay consistent.
			if (bNew) {
				pCenopeCeiGra.insert(header.getConn());
			}
			else{
				pCenopeCeiGra.update(header.getConn());
			}
			result[0] = pCenopeCeiGra.getIdGra();
			result[1] = pCenopeCeiGra.getOptimistLock();
			return result;
		}
		catch(SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}
		catch(GcgcCorruptedRegisterException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR),e.getMessage(),new Integer(0) );
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_CORRUPTED_ERROR,MESSAGE);		
		}
	}
	
	/**
	 * Creates or updates one condition of graph idGra at position ordGraCon and returns {idGraCon,
	 * lock}. No checks run here; validateGraConBeforeInsert, validateGraConBeforeUpdate and
	 * validateGraCon are separate calls the caller makes.
	 */
	public static long[] insertUpdateGraCon(CenOpeRqHeaderData header,
		        Long idGraCon,
				long optLock,
				long idGra,
				long ordGraCon,
				long idGraTipConAdq,
				Long idPar,
				String codOpe) throws CenBusinessRuleException {
		long[] result = new long[2];
		try { 
			CenopeCeiGraCon pCenopeCeiGraCon = null;
			boolean bNew;
			if (idGraCon!=null) {
				pCenopeCeiGraCon = CenopeCeiGraCon.read(header.getConn(),idGraCon);
				bNew = false;
			}
			else{
				pCenopeCeiGraCon = new CenopeCeiGraCon();
				pCenopeCeiGraCon.newId(header.getConn());
				bNew = true;
			}

			Date datActual=new Date((new java.util.Date()).getTime());
			pCenopeCeiGraCon.setIdGra(idGra);
			pCenopeCeiGraCon.setOrdGraCon(ordGraCon);
			pCenopeCeiGraCon.setIdGraTipConAdq(idGraTipConAdq);
			// The parameter reference is optional; null clears the column.
			if (idPar!=null) {
				pCenopeCeiGraCon.setIdPar(idPar.longValue());
			}
			else{
				pCenopeCeiGraCon.setNullIdPar();
			}
			pCenopeCeiGraCon.setCodOpe(codOpe);
			if (bNew) {
				pCenopeCeiGraCon.setFecHorCreacionExtended(datActual);
			}
			pCenopeCeiGraCon.setFecHorActExtended(datActual);
			pCenopeCeiGraCon.setCodUsuarioAct(header.getUser().getId()+"");
			pCenopeCeiGraCon.setProgramaAct(_CLASS_NAME);
			if (!bNew) {
		      	pCenopeCeiGraCon.setOptimistLock(optLock);
			}

			if (bNew) {
				pCenopeCeiGraCon.insert(header.getConn());
			}
			else{
				pCenopeCeiGraCon.update(header.getConn());
			}
			result[0] = pCenopeCeiGraCon.getIdGraCon();
			result[1] = pCenopeCeiGraCon.getOptimistLock();
			return result;
		}
		catch(SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}
		catch(GcgcCorruptedRegisterException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR),e.getMessage(),new Integer(0) );
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_CORRUPTED_ERROR,MESSAGE);		
		}
	}
	
	/**
	 * Creates or updates one decoded value of condition idGraCon at position ordGraConVal and
	 * returns {idGraConVal, lock}; valDecod is stored as given.
	 */
	public static long[] insertUpdateGraConVal(CenOpeRqHeaderData header,
		        Long idGraConVal,
				long optLock,
				long idGraCon,
				long ordGraConVal,
				String valDecod) throws CenBusinessRuleException {
		long[] result = new long[2];
		try { 
			CenopeCeiGraConVal pCenopeCeiGraConVal = null;
			boolean bNew;
			if (idGraConVal!=null) {
				pCenopeCeiGraConVal = CenopeCeiGraConVal.read(header.getConn(),idGraConVal);
				bNew = false;
			}
			else{
				pCenopeCeiGraConVal = new CenopeCeiGraConVal();
				pCenopeCeiGraConVal.newId(header.getConn());
				bNew = true;
			}

			Date datActual=new Date((new java.util.Date()).getTime());
			pCenopeCeiGraConVal.setIdGraCon(idGraCon);
			pCenopeCeiGraConVal.setOrdGraConVal(ordGraConVal);
			pCenopeCeiGraConVal.setValDecod(valDecod);
			if (bNew) {
				pCenopeCeiGraConVal.setFecHorCreacionExtended(datActual);
			}
			pCenopeCeiGraConVal.setFecHorActExtended(datActual);
			pCenopeCeiGraConVal.setCodUsuarioAct(header.getUser().getId()+"");
			pCenopeCeiGraConVal.setProgramaAct(_CLASS_NAME);
			if (!bNew) {
		      	pCenopeCeiGraConVal.setOptimistLock(optLock);
			}

			if (bNew) {
				pCenopeCeiGraConVal.insert(header.getConn());
			}
			else{
				pCenopeCeiGraConVal.update(header.getConn());
			}
			result[0] = pCenopeCeiGraConVal.getIdGraConVal();
			result[1] = pCenopeCeiGraConVal.getOptimistLock();
			return result;
		}
		catch(SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}
		catch(GcgcCorruptedRegisterException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR),e.getMessage(),new Integer(0) );
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_CORRUPTED_ERROR,MESSAGE);		
		}
	}
	
	/**
	 * Returns true when series idSer can be deleted: first no graph values under the element's
	 * current configuration, then no process using the series. The second check runs only when the
	 * first passes. Both checks throw a warning rather than return false, so in practice the
	 * result is true or an exception.
	 */
	public static boolean validateBeforeDelete(CenOpeRqHeaderData header,long idSer,
                                               long idSecuencialElementos)throws CenBusinessRuleException{
		boolean bValid=true;
		bValid=validateValuesBeforeDelete(header,idSer,idSecuencialElementos);
		if(bValid){
		  bValid=validateProcessBeforeDelete(header,idSer);
		}
		return bValid;
	}
	
	/**
	 * Looks for graph and configuration rows of any graph of the series. If some exist, the
	 * warning says whether they belong to the element's current configuration or an earlier one.
	 * An element without a current configuration passes without querying graphs.
	 */
	private static boolean validateValuesBeforeDelete(CenOpeRqHeaderData header,
                                                      long idSer,
                                                      long idSecuencialElementos)throws CenBusinessRuleException{
		boolean lb_ret=true;
		try{
			//Obtener la configuración vigente del elemento
			Long idConVig= CenCeiComunHelper.getCurrentGroupConf(header,idSecuencialElementos, false);
			// getCurrentGroupConf returning null means there is no configuration to compare
			// against, so the series counts as free to delete.
			if(idConVig!=null){
		      Vector vGraphs=CenopeCeiGra.search(header.getConn(),"ID_SER = "+idSer, null);
		      if (vGraphs.size()>0) {
			      // Builds an IN list from the graph ids, for example graphs 7 and 9 give ID_GRA
			      // IN (7,9); a series without graphs skips the query.
			      String strWhere="ID_GRA IN (";
			      for(int iGraph=0;iGraph<vGraphs.size();iGraph++){
			      	CenopeCeiGra pCeiGra=(CenopeCeiGra)vGraphs.get(iGraph);
			      	strWhere+=pCeiGra.getIdGra();
			      	if(iGraph<vGraphs.size()-1){
			      		strWhere+=",";
			      	}
			      }
				  strWhere+=")";
				  Vector vGraFamCon=CenopeCeiGraFamCon.search(header.getConn(),strWhere,"");
				  // Only the first returned row decides which warning is raised, and either branch
				  // throws, so false is never returned from here.
				  if(vGraFamCon.size()>0){
				  	lb_ret=false;
					CenopeCeiGraFamCon pGraFamCon=(CenopeCeiGraFamCon)vGraFamCon.get(0);
				  	// A row whose ID_CON differs from the current configuration id means values
				  	// exist from an earlier configuration; otherwise they are current values.
				  	if(pGraFamCon.getIdCon()!=idConVig.longValue()){
				  		//throw warning
				  		throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),_KEY_EXISTS_PREVIOUS_VALUES,null);
				  	}
				  	//throw warning
				  	throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),_KEY_EXISTS_CURRENT_VALUES,null);
				  }
				}
			}
			return lb_ret;
		}catch(SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}
	}
	
	/**
	 * Refuses a copy into an element that already has any series, by throwing a warning; returns
	 * true otherwise.
	 */
	public static boolean validateSerieBeforeCopy(CenOpeRqHeaderData header,
	                                              long idSecuencialElementos)throws CenBusinessRuleException{
		boolean bValid=true;
		try{
			Vector vRegs=CenopeCeiSer.search(header.getConn(),"ID_SECUENCIAL_ELEMENTOS = "+idSecuencialElementos, null);
		    if(vRegs.size()>0){
		    	//Throw warning-> exists data
		    	throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),_KEY_EXISTS_DATA_BEFORE_COPY,null);
		    }
		}catch(SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}
		return bValid;
	}
	
	/**
	 * Rejects deleting a series that a process step refers to. The warning names the series
	 * description, the process description and the element's functional name, read from the first
	 * matching step.
	 */
	private static boolean validateProcessBeforeDelete(CenOpeRqHeaderData header,long idSer)throws CenBusinessRuleException{
		boolean lb_ret=true;
		try{
			//Validar que si existe algún proceso donde se haya utilizado
			String strWhere="COD_TIP_CAL = '"+CenCeiShared.getCodTipCalGraf()+"' AND VAL_DECOD = '"+idSer+"'";
			Vector vPro=CenopeCeiProPas.search(header.getConn(),strWhere,"");
			if(vPro.size()>0){
				lb_ret=false;
				CenopeCeiProPas pPas=(CenopeCeiProPas)vPro.get(0);
				CenopeCeiPro pPro=CenopeCeiPro.read(header.getConn(),pPas.getIdPro());
				CenbdeElementos pEle=CenbdeElementos.read(header.getConn(),pPro.getIdSecuencialElementos());
				CenopeCeiProGen pProGen=CenopeCeiProGen.read(header.getConn(),pPro.getIdProGen());
				CenopeCeiSer pSer=CenopeCeiSer.read(header.getConn(),idSer);
				CenopeCeiSerGen pSerGen=CenopeCeiSerGen.read(header.getConn(),pSer.getIdSerGen());
				Object[] errors={pSerGen.getDesSerGen(),pProGen.getDesProGen(),pEle.getNomFuncional()};
				//throw warning-> exists process
				throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),_KEY_EXISTS_PRO,errors);			
			}
			return lb_ret;
		}catch(SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}
	}
                                                      
	/**
	 * Deletes a series with everything under it: graphs, and through deleteGra their conditions,
	 * values, configuration rows, current values and trace rows. The series itself is deleted with
	 * the caller's lock. Its generic series row is removed only when nothing else refers to it.
	 */
	public static void deleteSer(CenOpeRqHeaderData header,long idSer,long optLock)throws CenBusinessRuleException{
		try{
			//Eliminar gráficos asociados a serie
			String strWhere="ID_SER = "+idSer;
			// Children go first, each with the lock it has just been read with, so the series row
			// is never deleted while graphs still point to it.
			Vector vGra=CenopeCeiGra.search(header.getConn(), strWhere, null);
			for(int iGra=0;iGra<vGra.size();iGra++){
				CenopeCeiGra pGra=(CenopeCeiGra)vGra.get(iGra);
				deleteGra(header,pGra.getIdGra(),pGra.getOptimistLock());
			}
			// A missing series raises RegisterNotFound with code 100 and the table and id in the
			// message.
			CenopeCeiSer pCenopeCeiSer=CenopeCeiSer.read(header.getConn(),idSer);
			if (pCenopeCeiSer == null)
				throw new CenBusinessRuleException(100, "RegisterNotFound",
					String_helper.format(header.getErrBundle().getString("RegisterNotFound"), "CEI_SER: " + idSer));
			pCenopeCeiSer.setOptimistLock(optLock);
			// The generic id is taken before delete because it is needed afterwards for the
			// reference check.
			long idSerGen=pCenopeCeiSer.getIdSerGen();
			pCenopeCeiSer.delete(header.getConn());
			//validate if there is other Ser which have the same CenopeCeiSerGen
			if(idSerGenNotUsed(header,idSerGen)){
				deleteSerGen(header,idSerGen);
			}
		}catch(SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}
		catch(GcgcCorruptedRegisterException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR),e.getMessage(),new Integer(0) );
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_CORRUPTED_ERROR,MESSAGE);		
		}
	}
	
	/**
	 * Deletes a graph, first its conditions with their values, then its configuration rows with
	 * their current values. The graph row is deleted with the caller's lock, then its generic
	 * graph row is removed if no other graph uses it.
	 */
	public static void deleteGra(CenOpeRqHeaderData header,long idGra,long optLock)throws CenBusinessRuleException{
		try{
			//Eliminar condiciones gráfico
			String strWhere="ID_GRA = "+idGra;
			Vector vGraCon=CenopeCeiGraCon.search(header.getConn(),strWhere,null);
			for(int iGraCon=0;iGraCon<vGraCon.size();iGraCon++){
				CenopeCeiGraCon pGraCon=(CenopeCeiGraCon)vGraCon.get(iGraCon);
				deleteGraCon(header,pGraCon.getIdGraCon(),pGraCon.getOptimistLock());
			}
			//Eliminar la tabla de familias de conjuntos de elementos por gráfico y configuración, si existe
			Vector vGraFamCon=CenopeCeiGraFamCon.search(header.getConn(),strWhere,null);
			for(int iGraFamCon=0;iGraFamCon<vGraFamCon.size();iGraFamCon++){
				CenopeCeiGraFamCon pGraFamCon=(CenopeCeiGraFamCon)vGraFamCon.get(iGraFamCon);
				deleteGraFamCon(header,pGraFamCon.getIdGraFamCon(),pGraFamCon.getOptimistLock());
			}
			CenopeCeiGra pCenopeCeiGra=CenopeCeiGra.read(header.getConn(),idGra);
			if (pCenopeCeiGra == null)
				throw new CenBusinessRuleException(100, "RegisterNotFound",
					String_helper.format(header.getErrBundle().getString("RegisterNotFound"), "CEI_GRA: " + idGra));
			pCenopeCeiGra.setOptimistLock(optLock);
			long idGraGen=pCenopeCeiGra.getIdGraGen();
			pCenopeCeiGra.delete(header.getConn());
			//validate if there is other Gra which have the same CenopeCeiGraGen
			if(idGraGenNotUsed(header,idGraGen)){
				deleteGraGen(header,idGraGen);
			}
		}catch(SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}
		catch(GcgcCorruptedRegisterException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_CORRUPTED_ERROR,MESSAGE);		
		}
	}
	
	/**
	 * Deletes a condition's values, each with its current lock, then the condition itself with the
	 * caller's lock.
	 */
	public static void deleteGraCon(CenOpeRqHeaderData header,long idGraCon,long optLock)throws CenBusinessRuleException{
		try{
			String strWhere="ID_GRA_CON = "+idGraCon;
			Vector vGraConVal=CenopeCeiGraConVal.search(header.getConn(),strWhere,null);
			for(int iGraConVal=0;iGraConVal<vGraConVal.size();iGraConVal++){
				CenopeCeiGraConVal pGraConVal=(CenopeCeiGraConVal)vGraConVal.get(iGraConVal);
				deleteGraConVal(header,pGraConVal.getIdGraConVal(),pGraConVal.getOptimistLock());
			}
			CenopeCeiGraCon pCenopeCeiGraCon=CenopeCeiGraCon.read(header.getConn(),idGraCon);
			if (pCenopeCeiGraCon == null)
				throw new CenBusinessRuleException(100, "RegisterNotFound",
					String_helper.format(header.getErrBundle().getString("RegisterNotFound"), "CEI_GRA_CON: " + idGraCon));
			pCenopeCeiGraCon.setOptimistLock(optLock);
			pCenopeCeiGraCon.delete(header.getConn());
		}catch(SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}
		catch(GcgcCorruptedRegisterException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_CORRUPTED_ERROR,MESSAGE);		
		}
	}
	
	/**
	 * Leaf delete of a single condition value with the caller's lock; a missing row raises
	 * RegisterNotFound.
	 */
	public static void deleteGraConVal(CenOpeRqHeaderData header,long idGraConVal,long optLock)throws CenBusinessRuleException{
		try{
			CenopeCeiGraConVal pCenopeCeiGraConVal=CenopeCeiGraConVal.read(header.getConn(),idGraConVal);
			if (pCenopeCeiGraConVal == null)
				throw new CenBusinessRuleException(100, "RegisterNotFound",
					String_helper.format(header.getErrBundle().getString("RegisterNotFound"), "CEI_GRA_CON_VAL: " + idGraConVal));
			pCenopeCeiGraConVal.setOptimistLock(optLock);
			pCenopeCeiGraConVal.delete(header.getConn());
		}catch(SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}
		catch(GcgcCorruptedRegisterException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_CORRUPTED_ERROR,MESSAGE);		
		}
	}
	
	/**
	 * True when no graph row refers to the generic graph idGraGen, used after a graph delete to
	 * decide whether the generic row can go too.
	 */
	public static boolean idGraGenNotUsed(CenOpeRqHeaderData header,long idGraGen)throws CenBusinessRuleException{
		boolean bRet=true;
		String strWhere="ID_GRA_GEN = "+idGraGen;
		try{
		  Vector vGra=CenopeCeiGra.search(header.getConn(), strWhere, null);
		  if(vGra.size()>0){
		  	bRet=false;
		  }
		  return bRet;
		}catch(SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}
	}
	
	/**
	 * Deletes a generic graph row as read, with no lock from the caller and no null check on the
	 * read result.
	 */
	public static void deleteGraGen(CenOpeRqHeaderData header,long idGraGen)throws CenBusinessRuleException{
		try{
		  CenopeCeiGraGen pCenopeCeiGraGen=CenopeCeiGraGen.read(header.getConn(),idGraGen);
		  pCenopeCeiGraGen.delete(header.getConn());
		}catch(SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}
		catch(GcgcCorruptedRegisterException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_CORRUPTED_ERROR,MESSAGE);		
		}
	}
	
	/**
	 * True only when neither a series nor a generic graph refers to idSerGen. Generic graphs count
	 * because obtainIdGraGen ties them to a generic series, so a generic series stays while a
	 * generic graph under it survives.
	 */
	public static boolean idSerGenNotUsed(CenOpeRqHeaderData header,long idSerGen)throws CenBusinessRuleException{
        boolean bRet=true;
        String strWhere="ID_SER_GEN = "+idSerGen;
        try{
          //Validate if there is Ser 
          Vector vSer=CenopeCeiSer.search(header.getConn(), strWhere, null);
          if(vSer.size()>0){
            bRet=false;
          }
          //Validate if there is GraGen 
          if(bRet){
            // The second search runs only if no series was found, saving a query when the answer
            // is already false.
            Vector vGraGen=CenopeCeiGraGen.search(header.getConn(), strWhere, null);
            if(vGraGen.size()>0){
              bRet=false;
            }
          }
          return bRet;
        }catch(SQLException e){
          e.printStackTrace();
          String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
          throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);     
        }
	}
	
	/**
	 * Deletes a generic series row as read, without a caller lock; deleteSer calls it only after
	 * idSerGenNotUsed.
	 */
	public static void deleteSerGen(CenOpeRqHeaderData header,long idSerGen)throws CenBusinessRuleException{
		try{
		  CenopeCeiSerGen pCenopeCeiSerGen=CenopeCeiSerGen.read(header.getConn(),idSerGen);
		  pCenopeCeiSerGen.delete(header.getConn());
		}catch(SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}
		catch(GcgcCorruptedRegisterException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_CORRUPTED_ERROR,MESSAGE);		
		}
	}
	
	/**
	 * Checks that the series' graphs, sorted by evaluation order, are numbered 1, 2, 3 and so on
	 * without gaps or repeats. Orders 1, 2, 4 fail at the third graph (3 expected), and 1, 1 fail
	 * at the second (2 expected). A series with no graphs passes. A break throws a warning;
	 * otherwise true is returned.
	 */
	public static boolean validateGra(CenOpeRqHeaderData header,long idSer)throws CenBusinessRuleException{
		boolean bRet=true;
		int numOrdenPrev=0;
		String strWhere="ID_SER = "+idSer;
		try{
			Vector vRegs=CenopeCeiGra.search(header.getConn(), strWhere, "ORD_PRI_EVA_GRA ASC");
			for(int iReg=0;iReg<vRegs.size();iReg++){
				CenopeCeiGra pCenopeCeiGra=(CenopeCeiGra)vRegs.get(iReg);
				// numOrdenPrev counts rows already accepted, so the row at index i must carry
				// order i plus one.
				if(pCenopeCeiGra.getOrdPriEvaGra()!=(numOrdenPrev+1)){
					//Imprimir warning, la evaluación de los gráficos no es la correcta
					throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),_KEY_NOT_ORDER_GRA,null);
				}
				numOrdenPrev++;
			}
			return bRet;
		}catch(SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}
	}
	
	/**
	 * Same contiguous numbering rule from 1 for the conditions of one graph, sorted by
	 * ORD_GRA_CON.
	 */
	public static boolean validateGraCon(CenOpeRqHeaderData header,long idGra)throws CenBusinessRuleException{
		boolean bRet=true;
		int numOrdenPrev=0;
		String strWhere="ID_GRA = "+idGra;
		try{
			Vector vRegs=CenopeCeiGraCon.search(header.getConn(), strWhere, "ORD_GRA_CON ASC");
			for(int iReg=0;iReg<vRegs.size();iReg++){
				CenopeCeiGraCon pCenopeCeiGraCon=(CenopeCeiGraCon)vRegs.get(iReg);
				if(pCenopeCeiGraCon.getOrdGraCon()!=(numOrdenPrev+1)){
					throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),_KEY_NOT_ORDER_GRA_CON,null);
				}
				numOrdenPrev++;
			}
			return bRet;
		}catch(SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}
	}
	
	/**
	 * Same contiguous numbering rule from 1 for the values of one condition, sorted by
	 * ORD_GRA_CON_VAL.
	 */
	public static boolean validateGraConVal(CenOpeRqHeaderData header,long idGraCon)throws CenBusinessRuleException{
		boolean bRet=true;
		int numOrdenPrev=0;
		String strWhere="ID_GRA_CON = "+idGraCon;
		try{
			Vector vRegs=CenopeCeiGraConVal.search(header.getConn(), strWhere, "ORD_GRA_CON_VAL ASC");
			for(int iReg=0;iReg<vRegs.size();iReg++){
				CenopeCeiGraConVal pCenopeCeiGraConVal=(CenopeCeiGraConVal)vRegs.get(iReg);
				if(pCenopeCeiGraConVal.getOrdGraConVal()!=(numOrdenPrev+1)){
					throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),_KEY_NOT_ORDER_GRA_VAL,null);
				}
				numOrdenPrev++;
			}
			return bRet;
		}catch(SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}
	}
	
	/**
	 * Maps a condition value from the source element to the value to store on the copy for element
	 * idSecEle, according to the class of the condition's acquisition type. Disposition values are
	 * kept if linked to the target element. Configuration values are translated by
	 * CenOpeCeiParConHelper, and input values are kept. Any other class returns null.
	 */
	public static String obtainValDecodInCopy(CenOpeRqHeaderData header,long idSecEle,
            long idGraTipConAdq,
			Long idPar,
			String valDecod)throws CenBusinessRuleException{
		String valDecodResult=null;
		try{
		  CenopeCeiGraTipConAdq pTipConAdq=CenopeCeiGraTipConAdq.read(header.getConn(),
                                                                      idGraTipConAdq);
		  // The acquisition type row decides how valDecod is read, so the same string can be a
		  // disposition id, a configuration value id or a plain value.
		  if(pTipConAdq.getCodEleCla().equals(CenCeiShared.getCodEleClaAsseto())){
		  	// valDecod must hold a decimal integer here; surrounding blanks are trimmed before
		  	// parsing.
		  	long idSecDisposition=Long.parseLong(valDecod.trim());
		  	String strWhere="ID_SEC_DISPOSITION = "+idSecDisposition+" AND "+
                              "ID_SECUENCIAL_ELEMENTOS = "+idSecEle;
		  	Vector vReg=CenopeDispositionElem.search(header.getConn(), strWhere, "");
		  	// No link between that disposition and the target element means the value cannot be
		  	// carried over, so a warning stops the copy.
		  	if(vReg.size()==0){
		  		throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),_KEY_NOT_SAME_ASSETO,null);
		  	}
		  	valDecodResult=valDecod;
		  }//end if
		  else if(pTipConAdq.getCodEleCla().equals(CenCeiShared.getCodEleClaConfig())){
		  	// idPar must be non-null on this branch because the cast unboxes it; the helper
		  	// receives the source parameter and the numeric value and returns the id to store,
		  	// converted back to text.
		  	valDecodResult=String.valueOf(CenOpeCeiParConHelper.obtainIdParConEstValCopy(header,
                                                                                         (long)idPar,
                                                                                         new Long(valDecod).longValue()));
		  }//end else if
		  else if(pTipConAdq.getCodEleCla().equals(CenCeiShared.getCodEleClaInput())){
		  	// Input values carry no reference to the element and are copied unchanged.
		  	valDecodResult=valDecod;		  	
		  }//end else if
		  
		}catch(SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}
		return valDecodResult;
	}
	
	/**
	 * Reads the parameter type to get its class code, then hands over to the overload below.
	 */
	public static long obtainIdParInCopy(CenOpeRqHeaderData header,long idSecEle,
                                         long idPar,
	                                     long idParTip)throws CenBusinessRuleException{
		long idParNew=0;
		try{
		  CenopeCeiParTip pTip=CenopeCeiParTip.read(header.getConn(), idParTip);
		  idParNew=obtainIdParInCopy(header,idSecEle,idPar,pTip.getCodParCla());	
		}catch(SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}
		return idParNew;		
	}
	
	/**
	 * Chooses the copy helper by parameter class, configuration, input, output or temporal, and
	 * returns element 0 of its result as the new parameter id for element idSecEle. An unknown
	 * class returns 0, and codParCla must not be null.
	 */
	public static long obtainIdParInCopy(CenOpeRqHeaderData header,long idSecEle,
                                         long idPar,
	                                     String codParCla)throws CenBusinessRuleException{
		long idParNew=0;
		long[] result=new long[2];
		if(codParCla.equals(CenCeiShared.getCodEleClaConfig())){
		   result=CenOpeCeiParConHelper.obtainIdParConCopy(header,idSecEle,idPar);
		   idParNew=result[0];
		}//end if
		else if(codParCla.equals(CenCeiShared.getCodEleClaInput())){
			result=CenOpeCeiParInpHelper.obtainIdParInpCopy(header,idSecEle,idPar);
			idParNew=result[0];
		}//end else if
		else if(codParCla.equals(CenCeiShared.getCodEleClaOutput())){
			result=CenOpeCeiParOutHelper.obtainIdParOutCopy(header,idSecEle,idPar);
			idParNew=result[0];
		}//end else if
		else if(codParCla.equals(CenCeiShared.getCodEleClaTemporal())){
			result=CenOpeCeiParTemHelper.obtainIdParTemCopy(header,idSecEle,idPar);
			idParNew=result[0];
		}//end else if
		
		return idParNew;
		
	}
	
	/**
	 * Returns the id of the row linking configuration idCon, graph idGra and family idGraFam,
	 * taking the first row if several exist, or null when none does.
	 */
	public static Long obtainIdGraFamCon(CenOpeRqHeaderData header,long idCon,long idGra,long idGraFam)throws CenBusinessRuleException{
		Long idGraFamCon=null;
		try{
		  String strWhere="ID_CON = "+idCon+" AND ID_GRA = "+idGra+" AND ID_GRA_FAM = "+idGraFam;
		  Vector vGraFamCon=CenopeCeiGraFamCon.search(header.getConn(), strWhere, null);
		  if(vGraFamCon.size()>0){
		  	CenopeCeiGraFamCon pGraFamCon=(CenopeCeiGraFamCon)vGraFamCon.get(0);
		  	idGraFamCon=new Long(pGraFamCon.getIdGraFamCon());
		  }
		}catch(SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}
		return idGraFamCon;
	}
	
	/**
	 * Deletes a configuration row with the lock it currently has, for callers that do not hold
	 * one; the delete then goes through the locked overload.
	 */
	public static void deleteGraFamCon(CenOpeRqHeaderData header,long idGraFamCon)throws CenBusinessRuleException{
	    try{
	      CenopeCeiGraFamCon pGraFamCon=CenopeCeiGraFamCon.read(header.getConn(), idGraFamCon);
	      deleteGraFamCon(header,idGraFamCon,pGraFamCon.getOptimistLock());
	    }catch(SQLException e){
	      e.printStackTrace();
	      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
		  throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
	    }
	
	}
	
	/**
	 * Deletes a graph and configuration row after first deleting its current values and their
	 * trace rows, then the row itself with the caller's lock.
	 */
	public static void deleteGraFamCon(CenOpeRqHeaderData header,long idGraFamCon,long optLock)throws CenBusinessRuleException{
		try{
		  //Eliminar valores actuales de la configuración
		  String strWhere="ID_GRA_FAM_CON = "+idGraFamCon;
		  // Current values are found by ID_GRA_FAM_CON and removed through deleteGraCur, which
		  // also clears their trace rows first.
		  Vector vGraCur=CenopeCeiGraCur.search(header.getConn(), strWhere, null);
		  for(int iGraCur=0;iGraCur<vGraCur.size();iGraCur++){
		  	CenopeCeiGraCur pGraCur=(CenopeCeiGraCur)vGraCur.get(iGraCur);
		  	deleteGraCur(header,pGraCur.getIdGraCur(),pGraCur.getOptimistLock());
		  }
		  CenopeCeiGraFamCon pGraFamCon=CenopeCeiGraFamCon.read(header.getConn(), idGraFamCon);
		  if (pGraFamCon == null)
		  	throw new CenBusinessRuleException(100, "RegisterNotFound",
		  		String_helper.format(header.getErrBundle().getString("RegisterNotFound"), "CEI_GRA_FAM_CON: " + idGraFamCon));
		  pGraFamCon.setOptimistLock(optLock);
		  pGraFamCon.delete(header.getConn());
		}catch(SQLException e){
	      e.printStackTrace();
	      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
		  throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
	    }
		catch(GcgcCorruptedRegisterException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_CORRUPTED_ERROR,MESSAGE);		
		}
	}

	/**
	 * Creates or updates the row tying a graph and family to a configuration and returns {id,
	 * lock}. optLock is boxed and only unboxed on update, so it may be null for new rows but must
	 * not be null when idGraFamCon is given.
	 */
	public static long[] insertUpdateGraFamCon(CenOpeRqHeaderData header,
		        Long idGraFamCon,
				Long optLock,
				long idCon,
				long idGra,
				long idGraFam) throws CenBusinessRuleException {
		long[] result = new long[2];
		try { 
			CenopeCeiGraFamCon pCenopeCeiGraFamCon = null;
			boolean bNew;
			if (idGraFamCon!=null) {
    			pCenopeCeiGraFamCon = CenopeCeiGraFamCon.read(header.getConn(),idGraFamCon);
				bNew = false;
			}
			else{
				pCenopeCeiGraFamCon = new CenopeCeiGraFamCon();
				pCenopeCeiGraFamCon.newId(header.getConn());
				bNew = true;
			}

			Date datActual=new Date((new java.util.Date()).getTime());
			pCenopeCeiGraFamCon.setIdCon(idCon);						
			pCenopeCeiGraFamCon.setIdGra(idGra);
			pCenopeCeiGraFamCon.setIdGraFam(idGraFam);						
			if (bNew) {
				pCenopeCeiGraFamCon.setFecHorCreacionExtended(datActual);
			}
			else{
				// On update the caller's lock replaces the loaded one before update, as in the
				// other insert-or-update methods.
				pCenopeCeiGraFamCon.setOptimistLock(optLock.longValue());
			}
			pCenopeCeiGraFamCon.setFecHorActExtended(datActual);
			pCenopeCeiGraFamCon.setCodUsuarioAct(header.getUser().getId()+"");
			pCenopeCeiGraFamCon.setProgramaAct(_CLASS_NAME);
			if (bNew) {
				pCenopeCeiGraFamCon.insert(header.getConn());
			}
			else{
				pCenopeCeiGraFamCon.update(header.getConn());
			}
			result[0] = pCenopeCeiGraFamCon.getIdGraFamCon();
			result[1] = pCenopeCeiGraFamCon.getOptimistLock();
			return result;
		}
		catch(SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}
		catch(GcgcCorruptedRegisterException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_CORRUPTED_ERROR,MESSAGE);		
		}
	}
	
	/**
	 * Creates or updates a graph family with its code and description and returns {id, lock}; as
	 * with insertUpdateGraFamCon, optLock must be non-null only for updates.
	 */
	public static long[] insertUpdateGraFam(CenOpeRqHeaderData header,
		        Long idGraFam,
				Long optLock,
				String codFam,
				String desFam) throws CenBusinessRuleException {
		long[] result = new long[2];
		try { 
			CenopeCeiGraFam pCenopeCeiGraFam = null;
			boolean bNew;
			if (idGraFam!=null) {
    			pCenopeCeiGraFam = CenopeCeiGraFam.read(header.getConn(),idGraFam);
				bNew = false;
			}
			else{
				pCenopeCeiGraFam = new CenopeCeiGraFam();
				pCenopeCeiGraFam.newId(header.getConn());
				bNew = true;
			}

			Date datActual=new Date((new java.util.Date()).getTime());
			pCenopeCeiGraFam.setCodFam(codFam);						
			pCenopeCeiGraFam.setDesFam(desFam);										
			if (bNew) {
				pCenopeCeiGraFam.setFecHorCreacionExtended(datActual);
			}
			else{
				pCenopeCeiGraFam.setOptimistLock(optLock.longValue());
			}
			pCenopeCeiGraFam.setFecHorActExtended(datActual);
			pCenopeCeiGraFam.setCodUsuarioAct(header.getUser().getId()+"");
			pCenopeCeiGraFam.setProgramaAct(_CLASS_NAME);
			if (bNew) {
				pCenopeCeiGraFam.insert(header.getConn());
			}
			else{
				pCenopeCeiGraFam.update(header.getConn());
			}
			result[0] = pCenopeCeiGraFam.getIdGraFam();
			result[1] = pCenopeCeiGraFam.getOptimistLock();
			return result;
		}
		catch(SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}
		catch(GcgcCorruptedRegisterException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_CORRUPTED_ERROR,MESSAGE);		
		}
	}
	
	/**
	 * Deletes a current value after its trace rows, which go first with their own current locks;
	 * the value row uses the caller's lock.
	 */
	public static void deleteGraCur(CenOpeRqHeaderData header,long idGraCur,long optLock)throws CenBusinessRuleException{
	 try{
	 	String strWhere="ID_GRA_CUR = "+idGraCur;
	 	Vector vGraCurTra=CenopeCeiGraCurTra.search(header.getConn(), strWhere, null);
	 	for(int iGraCurTra=0;iGraCurTra<vGraCurTra.size();iGraCurTra++){
	 		CenopeCeiGraCurTra pGraCurTra=(CenopeCeiGraCurTra)vGraCurTra.get(iGraCurTra);
	 		deleteGraCurTra(header,pGraCurTra.getIdGraCurTra(),pGraCurTra.getOptimistLock());
	 	}
	 	CenopeCeiGraCur pCenopeCeiGraCur=CenopeCeiGraCur.read(header.getConn(),idGraCur);
	 	if (pCenopeCeiGraCur == null)
	 		throw new CenBusinessRuleException(100, "RegisterNotFound",
	 			String_helper.format(header.getErrBundle().getString("RegisterNotFound"), "CEI_GRA_CUR: " + idGraCur));
	 	pCenopeCeiGraCur.setOptimistLock(optLock);
	 	pCenopeCeiGraCur.delete(header.getConn());	 	
	 }catch(SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
	 }
	 catch(GcgcCorruptedRegisterException e){
		 e.printStackTrace();
		 String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR),e.getMessage(),new Integer(0));
		 throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_CORRUPTED_ERROR,MESSAGE);		
	 }	 
	}
	/**
	 * Leaf delete of a single trace row with the caller's lock; a missing row raises
	 * RegisterNotFound.
	 */
	public static void deleteGraCurTra(CenOpeRqHeaderData header,long idGraCurTra,long optLock)throws CenBusinessRuleException{
		try{
		  CenopeCeiGraCurTra pCenopeCeiGraCurTra=CenopeCeiGraCurTra.read(header.getConn(),idGraCurTra);
		  if (pCenopeCeiGraCurTra == null)
		  	throw new CenBusinessRuleException(100, "RegisterNotFound",
		  		String_helper.format(header.getErrBundle().getString("RegisterNotFound"), "CEI_GRA_CUR_TRA: " + idGraCurTra));
		  pCenopeCeiGraCurTra.setOptimistLock(optLock);
		  pCenopeCeiGraCurTra.delete(header.getConn());
		}catch(SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}
		catch(GcgcCorruptedRegisterException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_CORRUPTED_ERROR,MESSAGE);		
		}
	}
	
 /**
  * Walks every series of the element, each of its graphs and each graph configuration row, and
  * counts that row's current values against the series maximum. The first row over the limit
  * throws a warning naming the graph and series descriptions. Returning normally means every row
  * is within its limit.
  */
 public static void validateCurValAmountForEle(CenOpeRqHeaderData header,long idSecEle)throws CenBusinessRuleException{
 	try{
	  String sWhereSer="ID_SECUENCIAL_ELEMENTOS = "+idSecEle;
	  Vector vSer=CenopeCeiSer.search(header.getConn(),sWhereSer, null);
	  for(int iSer=0; iSer<vSer.size(); iSer++){
	  	CenopeCeiSer pSer=(CenopeCeiSer)vSer.get(iSer);
	  	String sWhereGra="ID_SER = "+pSer.getIdSer();
	  	Vector vGra=CenopeCeiGra.search(header.getConn(),sWhereGra, null);
	  	for(int iGra=0;iGra<vGra.size();iGra++){
	  		CenopeCeiGra pGra=(CenopeCeiGra)vGra.get(iGra);
	  		String sWhereFamCon="ID_GRA = "+pGra.getIdGra();
	  		Vector vFamCon=CenopeCeiGraFamCon.search(header.getConn(),sWhereFamCon, null);
	  		for(int iFamCon=0;iFamCon<vFamCon.size();iFamCon++){
	  			CenopeCeiGraFamCon pFamCon=(CenopeCeiGraFamCon)vFamCon.get(iFamCon);
	  			String sWhereCur="ID_GRA_FAM_CON = "+pFamCon.getIdGraFamCon();
			    Vector vCur=CenopeCeiGraCur.search(header.getConn(),sWhereCur, null);
		        // Non-null values are compared after trimming and counted once each; null values
		        // are counted one by one, since each may stand for a different parameter.
		        Vector vValCur=new Vector();
		        long valParGraCurNull=0;
			    for(int iCur=0;iCur<vCur.size();iCur++){
			       CenopeCeiGraCur pCur=(CenopeCeiGraCur)vCur.get(iCur);
			       if(!pCur.isNullValParGraCur()){
			         if(!vValCur.contains(pCur.getValParGraCur().trim())){
			           vValCur.add(pCur.getValParGraCur().trim());
			         }	
			       }
			       else{
			       	 valParGraCurNull++;
			       }
			    }					
		        // Example: values A, A with a leading blank, B, null, null give 2 distinct plus 2
		        // nulls, so 4; with NUM_MAX_PAR 3 the warning is raised, with 4 it passes.
		        long valCurSize=vValCur.size()+valParGraCurNull;
				if(valCurSize>pSer.getNumMaxPar()){
				   CenopeCeiSerGen pSerGen=CenopeCeiSerGen.read(header.getConn(),pSer.getIdSerGen());
				   CenopeCeiGraGen pGraGen=CenopeCeiGraGen.read(header.getConn(),pGra.getIdGraGen());
				   Object[] errors={pGraGen.getDesGraGen(),pSerGen.getDesSerGen()};
				   throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),_KEY_EXCEDED_PAR,errors);
				}	  			
	  		}			
	  	}
	  }    
 	}catch(SQLException e){
  		e.printStackTrace();
  		String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
  		throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
 	}
	
 }
	
	/**
	 * Before deleting a condition, runs the input-value check through validateGraConBefore unless
	 * the condition's acquisition type is in the disposition list. Disposition conditions pass
	 * untouched here, and conditions of other types return true inside validateGraConBefore. Any
	 * business exception from the check comes back as the CeiGraConNotDelete warning with the
	 * inner message as its argument.
	 */
	public static boolean validateGraConBeforeDelete(CenOpeRqHeaderData header,
                                                     long idGraCon,
                                                     Vector vTipConAdqAssetto,
                                                     Vector vTipConAdqInput)throws CenBusinessRuleException{
		boolean bRet=true;
		try{  
		    CenopeCeiGraCon pGraCon=CenopeCeiGraCon.read(header.getConn(),
                                                         idGraCon);
			// The lists hold Long ids, as returned by getTipConAdq, so the condition's type id is
			// boxed to a Long before contains.
			if(!vTipConAdqAssetto.contains(new Long(pGraCon.getIdGraTipConAdq()))){
				bRet=validateGraConBefore(header,
                                          idGraCon,
                                          vTipConAdqAssetto,
                                          vTipConAdqInput,
                                          true);
				
			}			    				    	  
            return bRet;
		}catch(CenBusinessRuleException e){
			Object[] errors={e.getMessage()};
            throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),
                                                           "CeiGraConNotDelete",
                                                           errors);
		}
		catch(SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}
	}
	
	/**
	 * Runs the same check as the delete case, but for any acquisition type, and rewraps failures
	 * as CeiGraConNotUpdate after printing their stack trace.
	 */
	public static boolean validateGraConBeforeUpdate(CenOpeRqHeaderData header,
                                                     long idGraCon,
                                                     Vector vTipConAdqAssetto,
                                                     Vector vTipConAdqInput)throws CenBusinessRuleException{
                  boolean bRet=true;
        try{
        	bRet=validateGraConBefore(header,
        							  idGraCon,
        							  vTipConAdqAssetto,
                                      vTipConAdqInput,
                                      true);
        	return bRet;
        }catch(CenBusinessRuleException e){
       		e.printStackTrace();
        	Object[] errors={e.getMessage()};
            throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),
                                                           "CeiGraConNotUpdate",
                                                           errors);
        }                                                                                                    
	}
	
	/**
	 * Checks a newly stored condition whose acquisition type is in the disposition or input list
	 * and returns true when it is acceptable. Input conditions must not already be met by a value
	 * of their input parameter. Disposition conditions are checked by
	 * CenCeiComunHelper.validateDispositionNotUsed. Any business exception, including the ones
	 * raised in here, is rewrapped as CeiGraConNotInsert.
	 */
	public static boolean validateGraConBeforeInsert(CenOpeRqHeaderData header,long idGraCon,
                                                     Vector vTipConAdqAssetto,
                                                     Vector vTipConAdqInput) throws CenBusinessRuleException{
        boolean bRet=true;                                           	
       try{
       	   // The condition is read back from the database, so it must already be stored when this
       	   // runs.
       	   CenopeCeiGraCon pGraCon=CenopeCeiGraCon.read(header.getConn(),idGraCon);
           //Si es una condición nueva con origen activo y/o entrada, validarla
           if(vTipConAdqAssetto.contains(new Long(pGraCon.getIdGraTipConAdq())) ||
               vTipConAdqInput.contains(new Long(pGraCon.getIdGraTipConAdq()))){
               // The single operator is put in a Vector because validateGraConValInput accepts a
               // list of operators.
               Vector vCodOpe=new Vector();
               Long idPar=null;
               vCodOpe.add(pGraCon.getCodOpe());
               if(!pGraCon.isNullIdPar()){
                 idPar=new Long(pGraCon.getIdPar());
               }
               String sWhere="ID_GRA_CON = "+idGraCon;
               Vector vValDecod=new Vector();
               Vector vGraConVal=CenopeCeiGraConVal.search(header.getConn(), sWhere, null);
               for(int iGraConVal=0;iGraConVal<vGraConVal.size();iGraConVal++){
                 CenopeCeiGraConVal pGraConVal=(CenopeCeiGraConVal)vGraConVal.get(iGraConVal);
                 vValDecod.add(pGraConVal.getValDecod());
               }
               // idPar is unboxed when passed on, so an input condition must have its parameter
               // set.
               if(vTipConAdqInput.contains(new Long(pGraCon.getIdGraTipConAdq()))){
                  bRet=validateGraConValInput(header,idPar,vCodOpe,vValDecod);
                  if(!bRet){
                  	// The names for the warning are read only once the check has failed; a SQL
                  	// failure here is converted and, thrown inside the outer try, then rewrapped
                  	// by its business-exception handler.
                  	try{
                  		CenopeCeiGra pGra=CenopeCeiGra.read(header.getConn(),pGraCon.getIdGra());
                  	    CenopeCeiGraGen pGraGen=CenopeCeiGraGen.read(header.getConn(),pGra.getIdGraGen());
			            CenopeCeiParInp pParInp=CenopeCeiParInp.read(header.getConn(),idPar.longValue());
			            CenopeCeiParGen pParGen=CenopeCeiParGen.read(header.getConn(),pParInp.getIdParGen());
			            Object[] errors={pParGen.getCodParGen(),pGraGen.getNomGraGen()};
                    	//Generer warning
                    	throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),"CeiGraConInputSatisfies",errors);
                  	}catch(SQLException e){
                        e.printStackTrace();
                        String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
                        throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);      
                    }                  	
                    
                  }	
               }
               else if(vTipConAdqAssetto.contains(new Long(pGraCon.getIdGraTipConAdq()))){
               		// Disposition conditions pass the decoded values, disposition ids, to the
               		// shared check with throwing enabled.
               		bRet=CenCeiComunHelper.validateDispositionNotUsed(header,vValDecod,true);               		
               }
           }  
       		return bRet;
       }
       catch(SQLException e){
            e.printStackTrace();
            String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);      
		}
		catch(CenBusinessRuleException e){
		 	Object[] errors={e.getMessage()};
            throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),
                                                           "CeiGraConNotInsert",
                                                           errors);
		}                                                        
	}
	
	/**
	 * Shared input-condition check for the update and delete paths. Conditions in either list are
	 * loaded with their operator, parameter and all decoded values. Only input-type conditions are
	 * evaluated; disposition-type conditions return true. When the check fails and
	 * bThrowsException is set, a CeiGraConInputSatisfies warning names the parameter code and
	 * graph name; otherwise false is returned.
	 */
	private static boolean validateGraConBefore(CenOpeRqHeaderData header,
                                                long idGraCon,
                                                Vector vTipConAdqAssetto,
                                                Vector vTipConAdqInput,
                                                boolean bThrowsException)throws CenBusinessRuleException{
       boolean bRet=true;                                           	
       try{
       	   CenopeCeiGraCon pGraCon=CenopeCeiGraCon.read(header.getConn(),idGraCon);
           //Si es una condición con origen activo y/o entrada, validarla
           if(vTipConAdqAssetto.contains(new Long(pGraCon.getIdGraTipConAdq())) ||
               vTipConAdqInput.contains(new Long(pGraCon.getIdGraTipConAdq()))){
               Vector vCodOpe=new Vector();
               Long idPar=null;
               vCodOpe.add(pGraCon.getCodOpe());
               if(!pGraCon.isNullIdPar()){
                 idPar=new Long(pGraCon.getIdPar());
               }
               String sWhere="ID_GRA_CON = "+idGraCon;
               Vector vValDecod=new Vector();
               Vector vGraConVal=CenopeCeiGraConVal.search(header.getConn(), sWhere, null);
               for(int iGraConVal=0;iGraConVal<vGraConVal.size();iGraConVal++){
                 CenopeCeiGraConVal pGraConVal=(CenopeCeiGraConVal)vGraConVal.get(iGraConVal);
                 vValDecod.add(pGraConVal.getValDecod());
               }
               if(vTipConAdqInput.contains(new Long(pGraCon.getIdGraTipConAdq()))){
                  bRet=validateGraConValInput(header,idPar,vCodOpe,vValDecod);
                  // With bThrowsException false a failed check just returns false, though both
                  // callers in this class pass true.
                  if(!bRet && bThrowsException){
                  	try{
                  		CenopeCeiGra pGra=CenopeCeiGra.read(header.getConn(),pGraCon.getIdGra());
                  	    CenopeCeiGraGen pGraGen=CenopeCeiGraGen.read(header.getConn(),pGra.getIdGraGen());
			            CenopeCeiParInp pParInp=CenopeCeiParInp.read(header.getConn(),idPar.longValue());
			            CenopeCeiParGen pParGen=CenopeCeiParGen.read(header.getConn(),pParInp.getIdParGen());
			            Object[] errors={pParGen.getCodParGen(),pGraGen.getNomGraGen()};
                    	//Generer warning
                    	throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),"CeiGraConInputSatisfies",errors);
                  	}catch(SQLException e){
                        e.printStackTrace();
                        String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
                        throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);      
                    }                  	
                    
                  }	
               }
           }  
       		return bRet;
       }
       catch(SQLException e){
            e.printStackTrace();
            String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);      
		}
		catch(CenBusinessRuleException e){
		 	Object[] errors={e.getMessage()};
            throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),
                                                           "CeiGraConNotInsert",
                                                           errors);
		}                                                        
	}
	
	/**
	 * Returns false as soon as any non-null decoded value of input parameter idParInp already
	 * satisfies the graph condition, meaning any operator against any graph value. It returns true
	 * when none does or the input has no values. All values are parsed as Double, so both sides
	 * must be numeric text. Example: operator greater-than, graph value 10, input values 5 and 12:
	 * 12 compared to 10 is positive, so false.
	 */
	public static boolean validateGraConValInput(CenOpeRqHeaderData header,long idParInp,Vector vCodOpe,Vector vValDecod)throws CenBusinessRuleException{
		boolean bRet=true;
		String sWhere="ID_PAR_INP = "+idParInp;
		try{
		  Vector vParInpVal=CenopeCeiParInpVal.search(header.getConn(),sWhere, null);
		  // Each loop also tests bRet, so evaluation stops at the first satisfied combination.
		  for(int iParInpVal=0;iParInpVal<vParInpVal.size() && bRet;iParInpVal++){
		  	CenopeCeiParInpVal pInpVal=(CenopeCeiParInpVal)vParInpVal.get(iParInpVal);
		  	// Input values stored as null are skipped and can never satisfy a condition.
		  	if(!pInpVal.isNullValParInpDecod()){
		  	 for(int iVal=0;iVal<vValDecod.size() && bRet; iVal++){
		  	 	//El valor de decodificación del gráfico es un double, se debe de convertir a uno
		  	 	Double valDecodGra=new Double((String)vValDecod.get(iVal));
	             //El valor de decodificación de la entrada es un double, se debe de convertir a uno
		  	 	Double valDecodInp=new Double(pInpVal.getValParInpDecod());
		  	 	for(int iCodOpe=0;iCodOpe<vCodOpe.size() && bRet; iCodOpe++){
		  	 		String codOpe=(String)vCodOpe.get(iCodOpe);
		  	 		// The input value is the left operand in every comparison: the operator codes
		  	 		// from CenCeiShared are checked as input equals, differs from, is above, at
		  	 		// least, below or at most the graph value.
		  	 		if(codOpe.equals(CenCeiShared.getCodOpeMatIgual())){
                    	// Double.equals compares exact bit patterns, so 0.0 and -0.0 count as
                    	// different while two NaN values count as equal.
                    	if(valDecodInp.equals(valDecodGra)){ 
		  	 				bRet=false;
		  	 			}
                    }
                    else if(codOpe.equals(CenCeiShared.getCodOpeMatDistinto())){
                    	if(!valDecodInp.equals(valDecodGra)){ 
		  	 				bRet=false;
		  	 			}	
                    }
                    else if(codOpe.equals(CenCeiShared.getCodOpeMatMayor())){
                    	if(valDecodInp.compareTo(valDecodGra)>0){ 
		  	 				bRet=false;
		  	 			}
                    }
                    else if(codOpe.equals(CenCeiShared.getCodOpeMatMayorIgual())){
                    	if(valDecodInp.compareTo(valDecodGra)>=0){ 
		  	 				bRet=false;
		  	 			}
                    }
                    else if(codOpe.equals(CenCeiShared.getCodOpeMatMenor())){
                    	if(valDecodInp.compareTo(valDecodGra)<0){ 
		  	 				bRet=false;
		  	 			}
                    }
                    else if(codOpe.equals(CenCeiShared.getCodOpeMatMenorIgual())){
                    	if(valDecodInp.compareTo(valDecodGra)<=0){ 
		  	 				bRet=false;
		  	 			}
                    }	  	 										  				  	 			  	 			
		  	 	}
		  	 }	
		  	}
		  }
		  return bRet;
		}catch(SQLException e){
	       e.printStackTrace();
	       String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
	       throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);      
	    }
	}

	/**
	 * True when any graph of series idSer has a configuration row, meaning the graph was used in
	 * some configuration. A series with no graphs returns false without a second query; no warning
	 * is thrown here.
	 */
	public static boolean hasSerGraBeenCurrent(CenOpeRqHeaderData header,
                                               long idSer)throws CenBusinessRuleException{
    	boolean bRet=false;
		try{
		    String sWhere="ID_SER = "+idSer;
		    Vector vGra=CenopeCeiGra.search(header.getConn(),sWhere,null);
		    Vector vIdGra=new Vector();
		    for(int iGra=0;iGra<vGra.size();iGra++){
		    	CenopeCeiGra pGra=(CenopeCeiGra)vGra.get(iGra);
		    	vIdGra.add(new Long(pGra.getIdGra()));
		    }
		    if(vIdGra.size()>0){
			    bRet=hasGraBeenCurrent(header,vIdGra,false);
		    }
		    	  
            return bRet;
		}
		catch(SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}                                               
	}
	
	/**
	 * Returns true when any of the given graphs has a configuration row. With bThrowException set,
	 * the first such row is reported instead, naming its graph and configuration code in a
	 * CeiGraNotDeleteUsedInConf warning. Every caller in this class passes at least one id.
	 */
	public static boolean hasGraBeenCurrent(CenOpeRqHeaderData header,
                                            Vector vIdGra,
                                            boolean bThrowException)throws CenBusinessRuleException{
    	boolean bRet=false;
		try{
		    // Ids are joined with commas, for example 3 and 8 give ID_GRA IN (3,8); the comma goes
		    // before every id but the first.
		    String sWhere="ID_GRA IN (";
		    for(int iIdGra=0;iIdGra<vIdGra.size();iIdGra++){
		    	if(iIdGra>0){
		    	  sWhere+=",";
		    	}
		    	sWhere+=((Long)vIdGra.get(iIdGra)).toString();
		    }
			sWhere+=")";
		    Vector vGraFamCon=CenopeCeiGraFamCon.search(header.getConn(),sWhere,null);
		    if(vGraFamCon.size()>0){
		    	bRet=true;
		    	// The warning is built from the first returned row only, reading its graph,
		    	// generic graph and configuration for the names.
		    	if(bThrowException){
		    		CenopeCeiGraFamCon pGraFamCon=(CenopeCeiGraFamCon)vGraFamCon.get(0);
			    	CenopeCeiGra pGra=CenopeCeiGra.read(header.getConn(),pGraFamCon.getIdGra());
			    	CenopeCeiGraGen pGraGen=CenopeCeiGraGen.read(header.getConn(),pGra.getIdGraGen());
			    	CenopeCeiCon pCon=CenopeCeiCon.read(header.getConn(),pGraFamCon.getIdCon());
		    		Object[] errors={pGraGen.getNomGraGen(),pCon.getCodCon()};
		    		throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),"CeiGraNotDeleteUsedInConf",errors);
		    	}	
		    }
		    	  
            return bRet;
		}
		catch(SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}                                               
	}

	/**
	 * Returns the ids, as Long, of acquisition types whose class code equals codEleCla, or an
	 * empty Vector. These are the lists the condition validators test with contains.
	 */
	public static Vector getTipConAdq(CenOpeRqHeaderData header,String codEleCla)throws CenBusinessRuleException{
		Vector vTipConAdq=new Vector();
		try{
			String sWhere="COD_ELE_CLA = '"+escapeSql(codEleCla)+"'";
			Vector vGraTipConAdq=CenopeCeiGraTipConAdq.search(header.getConn(),sWhere,null);
			for(int iTipConAdq=0; iTipConAdq<vGraTipConAdq.size(); iTipConAdq++){
				CenopeCeiGraTipConAdq pTipConAdq=(CenopeCeiGraTipConAdq)vGraTipConAdq.get(iTipConAdq);
				vTipConAdq.add(new Long(pTipConAdq.getIdGraTipConAdq()));
			}					
			return vTipConAdq;
		}catch(SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}		
	}

	/**
	 * Compares new values of the fixed series fields with those stored for idSer, as returned by
	 * CenCeiComunHelper.getFieldsCanNotChanged under table CENOPE_CEI_SER. If one counts as
	 * changed and the series has a graph used in a configuration, a CeiSerUpdateExistGraVig
	 * warning names the generic series. Otherwise false marks a change and true no change.
	 */
	private static boolean validateSerFieldToModify(CenOpeRqHeaderData header,
                                                    long idSer,
                                                    long idSerGen,
                                                    String codOrdPol,
                                                    Long idParTipG,
                                                    Long idParG,
                                                    long numMaxPar,
                                                    long idParTipX,
                                                    long idParTipY)throws CenBusinessRuleException{
		boolean bValid=true;
		try{
		   Vector vIdSer=new Vector();	
		   vIdSer.add(new Long(idSer));
		   // The helper returns a map keyed by series id; this series' entry maps column names to
		   // old values, with optional columns simply absent.
		   Hashtable htFieldsCanNotChanged=(Hashtable)CenCeiComunHelper.getFieldsCanNotChanged(header,
                                                                                               "CENOPE_CEI_SER",vIdSer).get(new Long(idSer));
           String codOrdPolOld=null;
           Long idParTipGOld=null;
           Long idParGOld=null;
           // ID_SER_GEN, NUM_MAX_PAR, ID_PAR_TIP_X and ID_PAR_TIP_Y are cast without a containsKey
           // check, so the entry must hold them.
           long idSerGenOld=((Long)htFieldsCanNotChanged.get("ID_SER_GEN")).longValue();
           if(htFieldsCanNotChanged.containsKey("COD_ORD_POL")){
           	 codOrdPolOld=(String)htFieldsCanNotChanged.get("COD_ORD_POL");
           }
           if(htFieldsCanNotChanged.containsKey("ID_PAR_TIP_G")){
           	 idParTipGOld=(Long)htFieldsCanNotChanged.get("ID_PAR_TIP_G");
           }
           if(htFieldsCanNotChanged.containsKey("ID_PAR_G")){
           	 idParGOld=(Long)htFieldsCanNotChanged.get("ID_PAR_G");
           }
           long numMaxParOld=((Long)htFieldsCanNotChanged.get("NUM_MAX_PAR")).longValue();
           long idParTipXOld=((Long)htFieldsCanNotChanged.get("ID_PAR_TIP_X")).longValue();
           long idParTipYOld=((Long)htFieldsCanNotChanged.get("ID_PAR_TIP_Y")).longValue();
           //validaciones
           if(idSerGen!=idSerGenOld){
           	 bValid=false;
           }//end validación idSerGen
           else if(codOrdPolOld!=null && codOrdPol!=null && (new Long(codOrdPol)).compareTo(new Long(codOrdPolOld))<0){
             bValid=false;
           }// end validación codOrdPol
           else if((idParTipG==null && idParTipGOld!=null) ||
                   (idParTipG!=null && idParTipGOld==null) ||
                   (idParTipG!=null && idParTipGOld!=null && !idParTipG.equals(idParTipGOld))){
             bValid=false;
           }// end validación idParTipG
           else if((idParG==null && idParGOld!=null) ||
                   (idParG!=null && idParGOld==null) ||
                   (idParG!=null && idParGOld!=null && !idParG.equals(idParGOld))){
             bValid=false;
           }// end validación idParG
           else if(numMaxPar<numMaxParOld){
           	 bValid=false;
           }//end validación numMaxPar
           else if(idParTipX!=idParTipXOld){
           	 bValid=false;
           }//end validación idParTipX
           else if(idParTipY!=idParTipYOld){
           	 bValid=false;
           }//end validación idParTipY
           // A change alone is allowed; it is refused only when hasSerGraBeenCurrent finds a graph
           // of the series used in a configuration.
           if(!bValid){
           	if(hasSerGraBeenCurrent(header,idSer)){
	           CenopeCeiSerGen pSerGen=CenopeCeiSerGen.read(header.getConn(),idSerGen);
	           Object[] errors={pSerGen.getNomSerGen()};
	           throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),
                                                              "CeiSerUpdateExistGraVig",
                                                              errors);
           }
           }
		   return bValid;
		}
		catch(SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}		                                               
	}
	
	/**
	 * Compares the new generic graph and evaluation order with the stored ones from
	 * getFieldsCanNotChanged for CENOPE_CEI_GRA. When either differs and the graph is used in a
	 * configuration, a CeiGraVigUpdate warning names the generic graph. Otherwise false means
	 * changed and true unchanged.
	 */
	private static boolean validateGraFieldToModify(CenOpeRqHeaderData header,
                                                    long idGra,
                                                    long idGraGen,
                                                    long ordPriEvaGra)throws CenBusinessRuleException{
		boolean bValid=true;
		try{
		   Vector vIdGra=new Vector();	
		   vIdGra.add(new Long(idGra));
		   Hashtable htFieldsCanNotChanged=(Hashtable)CenCeiComunHelper.getFieldsCanNotChanged(header,
                                                                                               "CENOPE_CEI_GRA",vIdGra).get(new Long(idGra));
           long idGraGenOld=((Long)htFieldsCanNotChanged.get("ID_GRA_GEN")).longValue();
           long ordPriEvaGraOld=((Long)htFieldsCanNotChanged.get("ORD_PRI_EVA_GRA")).longValue();
           //validaciones
           if(idGraGen!=idGraGenOld){
           	 bValid=false;
           }//end validación idGraGen
           else if(ordPriEvaGra!=ordPriEvaGraOld){
             bValid=false;
           }// end validación ordPriEvaGra
           // The usage check reuses vIdGra, which holds just this graph's id.
           if(!bValid){
           	if(hasGraBeenCurrent(header,vIdGra,false)){
	           CenopeCeiGraGen pGraGen=CenopeCeiGraGen.read(header.getConn(),idGraGen);
	           Object[] errors={pGraGen.getNomGraGen()};
	           throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),
                                                              "CeiGraVigUpdate",
                                                              errors);
           	}
           }
		   return bValid;
		}
		catch(SQLException e){
			e.printStackTrace();
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);		
		}		                                               
	}
	
	/**
	 * Checks disposition ids before a disposition condition of graph idGra is deleted, and rewraps
	 * any business exception as CeiGraConNotDelete with the inner message.
	 */
	public static boolean validateAssettoConditionBeforeDelete(CenOpeRqHeaderData header,
                                                               long idGra,
                                                               Vector vIdSecDisp)throws CenBusinessRuleException{
		//Validar si la condición en el cual se basan la disposition, no existe en la configuración vigente
		boolean bRet=true;	
		try{
		    bRet=validateAssettoConditionBefore(header,idGra,vIdSecDisp);
		    return bRet;
		}
		catch(CenBusinessRuleException ex){
			ex.printStackTrace();
			Object[] errors={ex.getMessage()};
			//Throw warning
			throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),
                                                           "CeiGraConNotDelete",
                                                           errors);
		}
	}

    /**
     * Same check as the delete case, for updating a disposition condition, rewrapping failures as
     * CeiGraConNotUpdate.
     */
    public static boolean validateAssettoConditionBeforeUpdate(CenOpeRqHeaderData header,
                                                               long idGra,
                                                               Vector vIdSecDisp)throws CenBusinessRuleException{
    	//Validar si la condición en el cual se basan la disposition, no existe en la configuración vigente
    	boolean bRet=true;	
    	try{
          bRet=validateAssettoConditionBefore(header,idGra,vIdSecDisp);                                                        
    	  return bRet;
    	}
    	catch(CenBusinessRuleException ex){
			ex.printStackTrace();
			Object[] errors={ex.getMessage()};
			//Throw warning
			throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),
                                                           "CeiGraConNotUpdate",
                                                           errors);
		}

    }
    
    /**
     * Dispositions are checked only when the graph has been used in a configuration. An unused
     * graph returns true without calling validateDispositionNotUsed.
     */
    private static boolean validateAssettoConditionBefore(CenOpeRqHeaderData header,
                                                          long idGra,
                                                          Vector vIdSecDisp)throws CenBusinessRuleException{
    	boolean bRet=true;	
    	Vector vIdGra=new Vector();
    	vIdGra.add(new Long(idGra));
    	if(hasGraBeenCurrent(header,vIdGra,false)){
    		bRet=CenCeiComunHelper.validateDispositionNotUsed(header,vIdSecDisp,true);
    	}
    	return bRet;
    }
	
	/**
	 * Returns the decoded value stored on the given condition value row, as read.
	 */
	public static String getGraConValDecod(CenOpeRqHeaderData header,long idGraConVal)throws CenBusinessRuleException{
		try{
		  CenopeCeiGraConVal pGraConVal=CenopeCeiGraConVal.read(header.getConn(),idGraConVal);
		  String valDecod=pGraConVal.getValDecod();
		  return valDecod;
		}catch(SQLException e){			
  		  e.printStackTrace();
		  String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR),e.getMessage(),new Integer(0));
		  throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR,MESSAGE);				
		}
	}

}
