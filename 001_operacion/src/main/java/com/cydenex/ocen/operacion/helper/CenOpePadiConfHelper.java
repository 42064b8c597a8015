/*
 * Static helpers that write the configuration tables CEN_OPE_PADI_CONF_CAB, CEN_OPE_PADI_CONF_MED
 * and CEN_OPE_PADI_CONF_MED_DET through their persistence classes. Each call takes its connection,
 * user and error bundle from the CenOpeRqHeaderData. Each insert-or-update method reads the row
 * when an id is given and otherwise creates a new object, assigns it a new id and inserts it.
 * Existing rows are updated with the caller's optimistic lock, and the new id and lock are
 * returned as a two-element array. SQLException and GcgcCorruptedRegisterException are turned into
 * CenBusinessRuleException with code -100 and a message formatted from the error bundle.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePadiConfCab;
import com.cydenex.ocen.operacion.persistence.CenopePadiConfMed;
import com.cydenex.ocen.operacion.persistence.CenopePadiConfMedDet;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;

import java.sql.Date;
import java.sql.SQLException;

public class CenOpePadiConfHelper {                          
	/**
	 * Used both as the bundle key for the message text and as the error key of the converted
	 * exception.
	 */
	private static final String _KEY_DATABASE_ERROR		= "ErrorWhileOperatingDatabase";     
    private static final String _KEY_CORRUPTED_ERROR    = "CorruptedRegister";     
	/**
	 * Business code for converted database and corrupted-register errors; the not-found case in
	 * deleteMeasure uses 100 instead.
	 */
	private static final int _ERROR_BUSINESS_CODE       = -100;	    
       
 
     /**
	 * Inserts or updates a single CEN_OPE_PADI_CONF_CAB with the request data
	 *
     * @param header    the request header
	 * @param desCab    the CEN_OPE_PADI_CONF_CAB DES_CAB value
	 * @param optLock   the CEN_OPE_PADI_CONF_CAB OPTIMIST_LOCK value
     * @param idConfCab  the CEN_OPE_PADI_CONF_CAB ID_CONF_CAB value
	 */
	public static long[] insertUpdateHeader(CenOpeRqHeaderData header, Long idConfCab, long optLock, String desCab) throws CenBusinessRuleException {                                                                
        // result[0] receives the row id and result[1] its optimistic lock value after the write.
        long [] result = new long[2];                                               
		try{                                                          
            CenopePadiConfCab pCenopePadiConfCab = null; // Se obtiene el CenopePadiConfCab
            boolean bNew = false;

            // A null idConfCab means create; any non-null value means update the existing row with
            // that id.
            if(idConfCab != null) {
                pCenopePadiConfCab = CenopePadiConfCab.read(header.getConn(), idConfCab);
            } else {
                pCenopePadiConfCab = new CenopePadiConfCab();
                // newId assigns the identifier from the database before the insert, so
                // getIdConfCab returns it afterwards.
                pCenopePadiConfCab.newId(header.getConn());
                bNew = true;
            }
            
            // Every write stamps the current time and the requesting user's id as the last-update
            // audit values.
            Date datActual = new Date((new java.util.Date()).getTime());
                        
            pCenopePadiConfCab.setDesCab(desCab);
            pCenopePadiConfCab.setFecHorActExtended(datActual);
            pCenopePadiConfCab.setCodUsuarioAct(Long.toString(header.getUser().getId()));	
                        
            // On insert the optLock argument is ignored. Only updates carry the caller's lock
            // value.
            if(bNew) {			
                pCenopePadiConfCab.insert(header.getConn());
            } else {
                pCenopePadiConfCab.setOptimistLock(optLock);
                pCenopePadiConfCab.update(header.getConn());                                        
            }
            
            // Both values are read back from the object after insert or update, so result[1] is
            // whatever lock value it then holds, not necessarily optLock.
            result[0] = pCenopePadiConfCab.getIdConfCab();   
            result[1] = pCenopePadiConfCab.getOptimistLock();   
          
		}catch(SQLException e){			                          			
			// The trace is printed and the exception is rethrown as a CenBusinessRuleException, so
			// callers only see the business exception type.
			e.printStackTrace();

            // The bundle message is formatted with the SQL message and the integer 0 as arguments.
            String message = String_helper.format(header.getErrBundle()
                    .getString(_KEY_DATABASE_ERROR),
                    e.getMessage(), new Integer(0));
            throw Exception_helper
                    .convertToCenBusinessRuleException(
							e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR,
							message);	
		
		} catch (GcgcCorruptedRegisterException e) {
			//kills the corrupted request with the corresponding error
			e.printStackTrace();

			String message = String_helper.format(header.getErrBundle()
					.getString(_KEY_CORRUPTED_ERROR), e.getMessage(),
					new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, message);
		}

        return result;           
		    
	}//insertUpdateHeader
    
 
    
    /**
	 * Inserts or updates a single CEN_OPE_PADI_CONF_MED with the request data.
	 *
     *
     * @param header    the request header 
     * @param idConfMed     the CEN_OPE_PADI_CONF_MED ID_CONF_MED value
     * @param optLock       the CEN_OPE_PADI_CONF_MED OPTIMIST_LOCK value
     * @param numOrden      the CEN_OPE_PADI_CONF_MED NUM_ORDEN value
     * @param desMed        the CEN_OPE_PADI_CONF_MED DES_MED value
     * @param codUnidad     the CEN_OPE_PADI_CONF_MED COD_UNIDAD value  
	 */
	public static long[] insertUpdateSection(CenOpeRqHeaderData header, Long idConfMed, long optLock, long numOrden, String desMed, Long codUnidad)throws CenBusinessRuleException{	
        long [] result = new long[2];                                               
		try{                                                          
            CenopePadiConfMed pCenopePadiConfMed = null; // Se obtiene el CenopePadiConfMed
            boolean bNew = false;

            // Same create-or-update choice as insertUpdateHeader, keyed on idConfMed being null.
            if(idConfMed != null) {
                pCenopePadiConfMed = CenopePadiConfMed.read(header.getConn(), idConfMed);
            } else {
                pCenopePadiConfMed = new CenopePadiConfMed();
                pCenopePadiConfMed.newId(header.getConn());
                bNew = true;
            }
            
            Date datActual = new Date((new java.util.Date()).getTime());
            
            pCenopePadiConfMed.setNumOrden(numOrden);
            pCenopePadiConfMed.setDesMed(desMed);
            
            // A null codUnidad leaves the unit untouched. A new row keeps the object's default and
            // an existing row keeps its stored unit, unlike insertUpdateMeasure, which explicitly
            // nulls its columns.
            if(codUnidad!=null) {
                pCenopePadiConfMed.setCodUnidad(codUnidad.longValue());
            }
                      
            pCenopePadiConfMed.setFecHorActExtended(datActual);
            pCenopePadiConfMed.setCodUsuarioAct(Long.toString(header.getUser().getId()));	
                        
            // On insert the optLock argument is ignored; on update it is set before the write.
            if(bNew) {			
                pCenopePadiConfMed.insert(header.getConn());
            } else {
                pCenopePadiConfMed.setOptimistLock(optLock);
                pCenopePadiConfMed.update(header.getConn());                                        
            }
            
            // result[0] is the section id and result[1] its lock value after the write.
            result[0] = pCenopePadiConfMed.getIdConfMed();   
            result[1] = pCenopePadiConfMed.getOptimistLock();   
          
		}catch(SQLException e){			                          			
			// SQL failures are printed and then converted to a CenBusinessRuleException with code
			// -100.
			e.printStackTrace();

            String strMessage = String_helper.format(header.getErrBundle()
                    .getString(_KEY_DATABASE_ERROR),
                    e.getMessage(), new Integer(0));
            throw Exception_helper
                    .convertToCenBusinessRuleException(
							e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR,
							strMessage);	
		
		} catch (GcgcCorruptedRegisterException e) {
			//kills the corrupted request with the corresponding error
			e.printStackTrace();

			String strmessage = String_helper.format(header.getErrBundle()
					.getString(_KEY_CORRUPTED_ERROR), e.getMessage(),
					new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, strmessage);
		}

        return result;           
		
	}//insertUpdateSection
    
  
    
    /**
	 * Inserts or updates a single CEN_OPE_PADI_CONF_MED_DET with the request data.
	 *
     *
     * @param header    the request header 
     * @param idConfMedDet     the CEN_OPE_PADI_CONF_MED_DET ID_CONF_MED_DET value
     * @param optLock       the CEN_OPE_PADI_CONF_MED_DET OPTIMIST_LOCK value
     * @param idConfMed     the CEN_OPE_PADI_CONF_MED ID_CONF_MED value
     * @param numOrden      the CEN_OPE_PADI_CONF_MED_DET NUM_ORDEN value
     * @param idConfInfDet  the CEN_OPE_PADI_CONF_MED_DET ID_CONF_INF_DET value
     * @param desMedDet     the CEN_OPE_PADI_CONF_MED_DET DES_MED_DET value
     * @param idCodMed      the CEN_OPE_PADI_CONF_MED_DET COD_MEDIDA value
     * @param idSecuencialElementos    the CEN_OPE_PADI_CONF_MED_DET ID_SEQ_ELEMENTS value 
     * @param sDesVariable  the CEN_OPE_PADI_CONF_MED_DET DES_VARIABLE value
	 */
	public static long[] insertUpdateMeasure(CenOpeRqHeaderData header, Long idConfMedDet, long optLock, Long idConfMed, long numOrden, long idConfInfDet, String desMedDet, Long idCodMed, Long idSecuencialElementos, String sDesVariable)throws CenBusinessRuleException{		
        
        long [] result = new long[2];                                               
		try{                                                          
            CenopePadiConfMedDet pCenopePadiConfMedDet = null; // Se obtiene el CenopePadiConfMedDet
            boolean bNew = false;

            // A null idConfMedDet creates a new detail row; otherwise the existing one is read and
            // updated.
            if(idConfMedDet != null) {
                pCenopePadiConfMedDet = CenopePadiConfMedDet.read(header.getConn(), idConfMedDet);
            } else {
                pCenopePadiConfMedDet = new CenopePadiConfMedDet();
                pCenopePadiConfMedDet.newId(header.getConn());
                bNew = true;
            }
            
            Date datActual = new Date((new java.util.Date()).getTime());
            
            pCenopePadiConfMedDet.setNumOrden(numOrden);
            pCenopePadiConfMedDet.setIdConfInfDet(idConfInfDet);
            
            // For each nullable field a null argument explicitly sets the column to NULL, so an
            // update with null clears a previously stored value rather than keeping it.
            if(desMedDet==null) {
                pCenopePadiConfMedDet.setNullDesMedDet();
            } else {
                pCenopePadiConfMedDet.setDesMedDet(desMedDet);
            }
            
            if(idCodMed==null){
                pCenopePadiConfMedDet.setNullCodMedida();
            } else {
                  pCenopePadiConfMedDet.setCodMedida(idCodMed);
            } 
            
            if(idSecuencialElementos==null){
                pCenopePadiConfMedDet.setNullIdSecuencialElementos();
            } else {
                pCenopePadiConfMedDet.setIdSecuencialElementos(idSecuencialElementos);
            } 
            
            if(sDesVariable==null){
                pCenopePadiConfMedDet.setNullDesVariable();
            } else {
                pCenopePadiConfMedDet.setDesVariable(sDesVariable);
            } 
                      
            pCenopePadiConfMedDet.setFecHorActExtended(datActual);
            pCenopePadiConfMedDet.setCodUsuarioAct(Long.toString(header.getUser().getId()));	
                        
            // The parent idConfMed is set only when inserting. On update the row stays under its
            // current parent and the idConfMed argument has no effect.
            if(bNew) {		
                pCenopePadiConfMedDet.setIdConfMed(idConfMed);
                pCenopePadiConfMedDet.insert(header.getConn());
            } else {
                pCenopePadiConfMedDet.setOptimistLock(optLock);
                pCenopePadiConfMedDet.update(header.getConn());                                        
            }
            
            // result[0] is the detail row id and result[1] its lock value after the write.
            result[0] = pCenopePadiConfMedDet.getIdConfMedDet();   
            result[1] = pCenopePadiConfMedDet.getOptimistLock();   
          
		}catch(SQLException e){			                          			
			// Database errors here follow the same conversion as the other upserts, code -100 with
			// the bundle message.
			e.printStackTrace();

            String message = String_helper.format(header.getErrBundle()
                    .getString(_KEY_DATABASE_ERROR),
                    e.getMessage(), new Integer(0));
            throw Exception_helper
                    .convertToCenBusinessRuleException(
							e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR,
							message);	
		
		} catch (GcgcCorruptedRegisterException e) {
			//kills the corrupted request with the corresponding error
			e.printStackTrace();

			String message = String_helper.format(header.getErrBundle()
					.getString(_KEY_CORRUPTED_ERROR), e.getMessage(),
					new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, message);
		}

        return result;        
		
	}//insertUpdateMeasure
    
    /**
	 * Performs DELETE over a single CEN_OPE_PADI_CONF_MED_DET with the request data.
	 *
     *
     * @param header    the request header 
	 * @param idConfMedDet      the ID_CONF_MED_DET value to delete
     * @param optLock           the specific Element's OPTIMIST_LOCK value
	 */
    public static void deleteMeasure(CenOpeRqHeaderData header, long idConfMedDet, long optLock) throws CenBusinessRuleException {

        try {
            // The row is read first so a missing id can be reported as RegisterNotFound with code
            // 100 and the id in the message. That exception is not caught below and reaches the
            // caller as thrown.
            CenopePadiConfMedDet pCenopePadiConfMedDet = CenopePadiConfMedDet.read(header.getConn(),idConfMedDet);
            if (pCenopePadiConfMedDet == null)
                throw new CenBusinessRuleException(100, "RegisterNotFound",
                    String_helper.format(header.getErrBundle().getString("RegisterNotFound"), "PADI_CONF_MED_DET: " + idConfMedDet));
            
            // The lock value just read is replaced by the caller's before the delete, so the
            // delete is made with the caller's version, not the current one.
            pCenopePadiConfMedDet.setOptimistLock(optLock);
            pCenopePadiConfMedDet.delete(header.getConn());                          
        } catch(SQLException e){			                          			
                    e.printStackTrace();

                String strMessage = String_helper.format(header.getErrBundle()
                        .getString(_KEY_DATABASE_ERROR),
                        e.getMessage(), new Integer(0));
                throw Exception_helper
                        .convertToCenBusinessRuleException(
                                e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR,
                                strMessage);	

        } catch(GcgcCorruptedRegisterException e ){
                // Corrupted-register errors are converted to a CenBusinessRuleException with code
                // -100 and the corrupted-register message.
                e.printStackTrace();

                String strMessage = String_helper.format(header.getErrBundle()
                        .getString(_KEY_CORRUPTED_ERROR), e.getMessage(),
                        new Integer(0));
                throw Exception_helper.convertToCenBusinessRuleException(e,
                        _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, strMessage);
            }
	}//deleteMeasure
       
}
