/*
 * Inserts, updates and deletes card-grouping link rows by copying a CenOpeDeinAgrTarjData onto a
 * new CenopeDeinAgrTarj and running it on the connection from the request header. Insert draws a
 * new key from the connection before setting the grouping, card and order. Update sends the
 * caller's key, lock and columns, and both insert and update stamp the header's user and system
 * date. Failures are logged with a timestamp and rethrown as BusinessRuleException with code -100,
 * and a GcgcCorruptedRegisterException from update or delete becomes "RegisterWasModified".
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ResourceBundle;

/**
 *<b>class: </b> CenOpeDeinAgrTarjHelper
 */
public class CenOpeDeinAgrTarjHelper {

	/**
	Variables de instancia
	*/
	Log logInstance = Log.getInstance();


	/**
	<b>method: </b> insertAgrTarj
	<b>description: </b>Realiza inserciones T_CENOPE_DEIN_AGR_TARJ

	@param header:
	@param agrTarjData:
	@param errorBundle
	@throws BusinessRuleException
	*/
    public void insertAgrTarj(CenOpeRqHeaderData header, CenOpeDeinAgrTarjData agrTarjData, ResourceBundle errorBundle) throws BusinessRuleException{
		
	   boolean bInsert = false;
	   
	   CenopeDeinAgrTarj agrTarjPersistence = null;
		
	   try {
		  
		   // newId, called on the header's connection just below, assigns the key, so the data
		   // object's idDeinAgrTarj is ignored on insert, which matches the insert constructor
		   // never setting it.
		   agrTarjPersistence = new CenopeDeinAgrTarj();
		   
		   //Generamos el ID
		   agrTarjPersistence.newId(header.getConn());
			
		   // These three values are the ones validateInsert requires to be positive.
		   agrTarjPersistence.setIdAgrTarj(agrTarjData.getIdAgrTarj());	
		   
		   agrTarjPersistence.setIdTarjeta(agrTarjData.getIdTarjeta());	
			
		   agrTarjPersistence.setNumOrden(agrTarjData.getNumOrden());			
			
			// The audit user is the header user's id turned into text by concatenation with an
			// empty string.
			agrTarjPersistence.setCodUsuarioAct(new String("") + header.getUser().getId());
			
			// The audit time comes from CenOpeComunHelper for this header.
			agrTarjPersistence.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
			
			bInsert = agrTarjPersistence.insert(header.getConn());
			
		} catch (SQLException e) {
			
			// The SQL error text becomes the argument of the bundle message so the user sees the
			// cause.
			Object[] errores = { e.toString()};
			
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + 
					"Error [" + e.toString() + "]");
			
			// The cast means errorBundle must be a CenOpeResourceBundle.
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);				

		} catch (GcqsQuerySystemException e) {
			
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + 
					"Error [" + e.toString() + "]");
			
			// Query-system failures get the same message without an argument; the detail stays in
			// the log.
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100L);				
		}
	}

    /**
	<b>method: </b> updateAgrTarj
	<b>description: </b>Realiza actualizaciones T_CENOPE_DEIN_AGR_TARJ

	@param header:
	@param agrTarjData:
	@param errorBundle
	@throws BusinessRuleException
	*/
    public void updateAgrTarj(CenOpeRqHeaderData header, CenOpeDeinAgrTarjData agrTarjData, ResourceBundle errorBundle) throws BusinessRuleException{
		
	   boolean bModificado = false;

	   CenopeDeinAgrTarj agrTarjPersistence = null;
		
	   try {
		   
		   agrTarjPersistence = new CenopeDeinAgrTarj();

		   // Key, grouping, card and order are all sent; with the modify-request constructor any
		   // null-or-zero field arrives here as 0.
		   agrTarjPersistence.setIdDeinAgrTarj(agrTarjData.getIdDeinAgrTarj());	   
			
		   agrTarjPersistence.setIdAgrTarj(agrTarjData.getIdAgrTarj());	
		   
		   agrTarjPersistence.setIdTarjeta(agrTarjData.getIdTarjeta());	
			
		   agrTarjPersistence.setNumOrden(agrTarjData.getNumOrden());			
			
			// The caller's lock value lets the update detect a concurrent change, which is
			// reported below as "RegisterWasModified".
			agrTarjPersistence.setOptimistLock(agrTarjData.getOptimistLock());
			
			agrTarjPersistence.setCodUsuarioAct(new String("") + header.getUser().getId());
			
			agrTarjPersistence.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
			
			bModificado = agrTarjPersistence.update(header.getConn());
			
		} catch (SQLException e) {
			
			Object[] errores = { e.toString()};
			
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + 
					"Error [" + e.toString() + "]");
			
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);				

		} catch (GcqsQuerySystemException e) {
			
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + 
					"Error [" + e.toString() + "]");
			
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100L);				

		} catch (GcgcCorruptedRegisterException e) {
			
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + 
					"Error [" + e.toString() + "]");
			
			// The record changed or vanished since it was read, so the caller gets a distinct
			// message from a plain database error.
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"), -100L);				

		}
	}

	/**
	<b>method: </b> deleteAgrTarj
	<b>description: </b>Realiza borrados en T_CENOPE_DEIN_AGR_TARJ

	@param header:
	@param agrTarjData:
	@param errorBundle
	@throws BusinessRuleException
	*/
	public void deleteAgrTarj(CenOpeRqHeaderData header, CenOpeDeinAgrTarjData agrTarjData, ResourceBundle errorBundle) throws BusinessRuleException{
		   
	   boolean bDelete = false;

	   CenopeDeinAgrTarj agrTarjPersistence = null;
		   
	   try{
		   agrTarjPersistence = new CenopeDeinAgrTarj();
		   // Only the key and lock are sent, which are the two values validateDelete checks.
		   agrTarjPersistence.setIdDeinAgrTarj(agrTarjData.getIdDeinAgrTarj());
	       agrTarjPersistence.setOptimistLock(agrTarjData.getOptimistLock());
	    	   	
	       // No audit user or date is stamped before delete, unlike insert and update.
	       bDelete = agrTarjPersistence.delete(header.getConn()); 
	       
	   } catch (SQLException e) {
		   
			Object[] errores = { e.toString()};
			
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + 
					"Error [" + e.toString() + "]");
			
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);				

		} catch (GcgcCorruptedRegisterException e) {
			
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + 
					"Error [" + e.toString() + "]");
			
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"), -100L);				

		}
   }

}
