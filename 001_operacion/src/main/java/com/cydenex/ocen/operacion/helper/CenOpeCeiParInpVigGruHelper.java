/*
 * Validates and updates CenopeCeiParInpVig records using the request header's connection, user and
 * error bundle. validateGroupAndConf reads two records by id and rejects them unless both share
 * the same element-sequence id and configuration id. insertUpdatePar reads one record, overwrites
 * its flags, calculation id, decoded value and limits, stamps audit fields, writes it back, and
 * returns the id with the record's resulting optimistic lock. In every read, a missing record
 * raises the CeiParametersValidityChanged warning. A SQLException, or in the update a corrupted
 * register, is converted into a CenBusinessRuleException with business code -100.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInpVig;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;

import java.sql.Date;
import java.sql.SQLException;

public class CenOpeCeiParInpVigGruHelper {
	private static final String __ERROR_KEY_DATABASE = "ErrorWhileOperatingDatabase";
	/**
	 * Business code attached to every converted database or corrupted-register exception in this
	 * class.
	 */
	private static final int __ERROR_BUSINESS_CODE = -100;
	private static final String __ERROR_KEY_CORRUPTED = "CorruptedRegister";
	private static final String __ELEMENTS_OF_DIFERENT_GROUP_OR_CONF = "CeiElementsOfDiferentGroupsOrConf";
	private static final String __PARAMETERS_VALIDITY_CHANGED = "CeiParametersValidityChanged";
	/**
	 * Stored as the ProgramaAct audit value on each update, so it must stay in step with the real
	 * package and class name.
	 */
	private static final String __fullClassName =  "com.cydenex.ocen.operacion.helper.CenOpeCeiParInpVigGruHelper";
	
	// ValidateGroupAndConf (Validates ID_SEC_ELEMENTOS and ID_CON)
	public static void validateGroupAndConf(CenOpeRqHeaderData oHeaderData,long pIdParInpVigReferenced,long pIdParInpVigReferencing) throws CenBusinessRuleException
	{
		try
		{
			// A null result means the referenced record no longer exists, so the caller's view of
			// the parameters is stale and a warning is raised instead of comparing.
			CenopeCeiParInpVig oCenopeCeiParInpVig = CenopeCeiParInpVig.read(oHeaderData.getConn(), pIdParInpVigReferenced);
			if (oCenopeCeiParInpVig == null) {
				throw CenCeiComunHelper.getCeiExceptionWarning(oHeaderData.getErrBundle(), __PARAMETERS_VALIDITY_CHANGED, null);
			}
			long idSecEleRef = oCenopeCeiParInpVig.getIdSecuencialElementos();
			long idConRef = oCenopeCeiParInpVig.getIdCon();
			
			oCenopeCeiParInpVig = CenopeCeiParInpVig.read(oHeaderData.getConn(), pIdParInpVigReferencing);
			if (oCenopeCeiParInpVig == null) {
				throw CenCeiComunHelper.getCeiExceptionWarning(oHeaderData.getErrBundle(), __PARAMETERS_VALIDITY_CHANGED, null);
			}
			long idSecEle = oCenopeCeiParInpVig.getIdSecuencialElementos();
			long idCon = oCenopeCeiParInpVig.getIdCon();
			// Both ids must match; for example, referenced (5, 2) against referencing (5, 3)
			// differs only in the configuration id and still throws.
			if ((idSecEleRef != idSecEle) || (idConRef != idCon)) {
				throw CenCeiComunHelper.getCeiExceptionWarning(oHeaderData.getErrBundle(), __ELEMENTS_OF_DIFERENT_GROUP_OR_CONF, null);
			}
			
		}
		catch(SQLException exs){
			exs.printStackTrace();
			// The bundle text for the database error key is formatted with the SQL message and a
			// zero argument before being wrapped.
			String MESSAGE = String_helper.format(oHeaderData.getErrBundle().getString (__ERROR_KEY_DATABASE), exs.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(exs, __ERROR_BUSINESS_CODE, __ERROR_KEY_DATABASE, MESSAGE);
		}
	
	}
	
	
	
	/** InsertUpdatePar (update on CenopeCeiParInpVig).
	* Update parameter set of CeiParInpVig (CenopeCeiParInpVig).
	* @param oHeaderData necessary parameter to the header data of request (conection, user data, etc).
	* @param idParInpVig (CenopeCeiParInpVig PK attribute)
	* @param optimistLock Optimist Lock
	* @param flgParInpAdqMan
	* @param flgParInpAdqAut
	* @param idParInpCal
	* @param valParInpAdqConDecod
	* @param limValInfParInp
	* @param limValSupParInp
	* @return Long array i.e. long[0]=idParInpVig, long[1]=optimistLock.
	*/
    public static Long[] insertUpdatePar(CenOpeRqHeaderData oHeaderData,Long idParInpVig,Long optimistLock,String flgParInpAdqMan,String flgParInpAdqAut,Long idParInpCal,String valParInpAdqConDecod,Double limValInfParInp,Double limValSupParInp) throws CenBusinessRuleException
	{

		// Filled only on success: index 0 is the id passed in, and index 1 is the lock value after
		// the update.
		Long lResult[] = new Long[2]; // i.e. long[0]=IdParInpVig, long[1]=OptimistLock
		
		try{
			CenopeCeiParInpVig oCenopeCeiParInpVig = null;
			
			oCenopeCeiParInpVig = CenopeCeiParInpVig.read(oHeaderData.getConn(),idParInpVig);
			if (oCenopeCeiParInpVig == null) {
				throw CenCeiComunHelper.getCeiExceptionWarning(oHeaderData.getErrBundle(), __PARAMETERS_VALIDITY_CHANGED, null);
			}
		
			Date datActual = new Date(new java.util.Date().getTime());			

			// Replaces the lock value just read with the one supplied by the caller before the
			// record is written.
			oCenopeCeiParInpVig.setOptimistLock(optimistLock);
			
			// Each nullable argument is applied unconditionally: null clears the column through
			// its setNull method rather than keeping the stored value, so callers must pass every
			// field they want to keep.
			if(flgParInpAdqMan == null)
			{	
				oCenopeCeiParInpVig.setNullFlgParInpAdqMan();
			}
			else
			{
				oCenopeCeiParInpVig.setFlgParInpAdqMan(flgParInpAdqMan);
			}
			
			if(flgParInpAdqAut == null)
			{	
				oCenopeCeiParInpVig.setNullFlgParInpAdqAut();
			}
			else
			{
				oCenopeCeiParInpVig.setFlgParInpAdqAut(flgParInpAdqAut);
			}
			
			if(idParInpCal == null)
			{	
				oCenopeCeiParInpVig.setNullIdParInpCal();
			}
			else
			{
				oCenopeCeiParInpVig.setIdParInpCal(idParInpCal);
			}
			
			if(valParInpAdqConDecod == null)
			{	
				oCenopeCeiParInpVig.setNullValParInpAdqConDecod();
			}
			else
			{
				oCenopeCeiParInpVig.setValParInpAdqConDecod(valParInpAdqConDecod);
			}
			
			if(limValInfParInp == null)
			{	
				oCenopeCeiParInpVig.setNullLimValInfParInp();
			}
			else
			{
				// longValue drops any fraction, so a lower limit of 12.7 is stored as 12; the
				// upper limit below is handled the same way.
				oCenopeCeiParInpVig.setLimValInfParInp(limValInfParInp.longValue());
			}
			
			if(limValSupParInp == null)
			{	
				oCenopeCeiParInpVig.setNullLimValSupParInp();
			}
			else
			{
				oCenopeCeiParInpVig.setLimValSupParInp(limValSupParInp.longValue());				
			}
			
			// Uses the timestamp taken once before the field updates.
			oCenopeCeiParInpVig.setFecHorActExtended(datActual);
			
			// The user id is concatenated with an empty string to turn it into text.
			oCenopeCeiParInpVig.setCodUsuarioAct(oHeaderData.getUser().getId()+"");
			oCenopeCeiParInpVig.setProgramaAct(__fullClassName);
			
			oCenopeCeiParInpVig.update(oHeaderData.getConn());
			
			lResult[0]=idParInpVig;
			// Read back from the object after update, so it reflects any lock change made during
			// the write.
			lResult[1]= new Long(oCenopeCeiParInpVig.getOptimistLock());
			
			return lResult;
		}
		catch(SQLException exs){
			exs.printStackTrace();
			String MESSAGE = String_helper.format(oHeaderData.getErrBundle().getString (__ERROR_KEY_DATABASE), exs.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(exs, __ERROR_BUSINESS_CODE, __ERROR_KEY_DATABASE, MESSAGE);
		}
		catch(GcgcCorruptedRegisterException exs){
			exs.printStackTrace();
			String MESSAGE = String_helper.format(oHeaderData.getErrBundle().getString (__ERROR_KEY_CORRUPTED), exs.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(exs, __ERROR_BUSINESS_CODE, __ERROR_KEY_CORRUPTED, MESSAGE);
		}
	}	
	
}
