/*
 * Writes, changes and removes rows that link an action to a grouping by copying a
 * CenOpeDeinAgrAccData onto a new CenopeDeinAgrAcc and running it on the connection carried by the
 * request header. Insert and update also stamp the header's user id and the system date from
 * CenOpeComunHelper, while delete sends only the key and the optimistic lock. Every caught failure
 * is logged with a timestamp and rethrown as a BusinessRuleException with code -100 and a message
 * taken from the error bundle. A GcgcCorruptedRegisterException from update or delete is reported
 * as "RegisterWasModified" rather than as a database error.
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
 *<b>class: </b> CenOpeDeinAgrAccHelper
 */
public class CenOpeDeinAgrAccHelper {

	/**
	Variables de instancia
	*/
	private static Log logInstance = Log.getInstance();

	/**
	<b>method: </b> insertAgrAcc
	<b>description: </b>Realiza inserciones T_CENOPE_DEIN_AGR_ACC

	@param header:
	@param agrAccData:
	@param errorBundle
	@throws BusinessRuleException
	*/
    public void insertAgrAcc(CenOpeRqHeaderData header, CenOpeDeinAgrAccData agrAccData, ResourceBundle errorBundle) throws BusinessRuleException{
		
	   boolean bInsert = false;
	   
	   CenopeDeinAgrAcc agrAccPersistence = null;
		
	   try {
		   
			// A new persistence object is built on each call, so no field values carry over from
			// an earlier operation.
			agrAccPersistence = new CenopeDeinAgrAcc();
			
			// The link id is taken from the caller as given, because nothing here generates a key,
			// so it must be set on agrAccData before insert.
			agrAccPersistence.setIdDeinAgrAcc(agrAccData.getIdDeinAgrAcc());

			agrAccPersistence.setIdAgrAcc(agrAccData.getIdAgrAcc());

			agrAccPersistence.setIdAccion(agrAccData.getIdAccion());		
			
			agrAccPersistence.setCodEquipoAfectado(agrAccData.getCodEquipoAfectado());

			agrAccPersistence.setNumOrden(agrAccData.getNumOrden());		
			
			// Concatenating with an empty string turns the user id into its text form, whatever
			// type getId returns.
			agrAccPersistence.setCodUsuarioAct(new String("") + header.getUser().getId());
			
			// The audit time comes from CenOpeComunHelper for this header, not from the local
			// clock used in the log lines.
			agrAccPersistence.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
			
			// The row is written through the connection that the header holds, the same one the
			// other methods use.
			bInsert = agrAccPersistence.insert(header.getConn());
			
		} catch (SQLException e) {
			
			// The SQL error text is passed as the argument of the "ErrorWhileOperatingDatabase"
			// message, so the user sees the cause.
			Object[] errores = { e.toString()};
			
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + 
					"Error [" + e.toString() + "]");
			
			// The cast requires errorBundle to be a CenOpeResourceBundle; any other ResourceBundle
			// would raise ClassCastException instead of this business error.
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);				

		} catch (GcqsQuerySystemException e) {
			
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + 
					"Error [" + e.toString() + "]");
			
			// For query-system failures the message has no argument, so the exception text appears
			// only in the log.
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100L);				
		}
	}

    /**
	<b>method: </b> updateAgrAcc
	<b>description: </b>Realiza actualizaciones T_CENOPE_DEIN_AGR_ACC

	@param header:
	@param agrAccData:
	@param errorBundle
	@throws BusinessRuleException
	*/
    public void updateAgrAcc(CenOpeRqHeaderData header, CenOpeDeinAgrAccData agrAccData, ResourceBundle errorBundle) throws BusinessRuleException{
		
	   boolean bModificado = false;

	   CenopeDeinAgrAcc agrAccPersistence = null;
		
	   try {
		   
		   	agrAccPersistence = new CenopeDeinAgrAcc();

		   	agrAccPersistence.setIdDeinAgrAcc(agrAccData.getIdDeinAgrAcc());
			
			agrAccPersistence.setIdAgrAcc(agrAccData.getIdAgrAcc());

			agrAccPersistence.setIdAccion(agrAccData.getIdAccion());		
			
			agrAccPersistence.setCodEquipoAfectado(agrAccData.getCodEquipoAfectado());

			agrAccPersistence.setNumOrden(agrAccData.getNumOrden());		

			// Unlike insert, update passes the caller's optimistic lock value, and a
			// GcgcCorruptedRegisterException from update is turned into "RegisterWasModified".
			agrAccPersistence.setOptimistLock(agrAccData.getOptimistLock());
			
			agrAccPersistence.setCodUsuarioAct(new String("") + header.getUser().getId());
			
			agrAccPersistence.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
			
			bModificado = agrAccPersistence.update(header.getConn());
			
		} catch (SQLException e) {
			
			Object[] errores = { e.toString()};
			
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + 
					"Error [" + e.toString() + "]");
			
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);				

		} catch (GcgcCorruptedRegisterException e) {
			
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + 
					"Error [" + e.toString() + "]");
			
			// The record changed or vanished since it was read, so the caller gets a distinct
			// message from a plain database error.
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"), -100L);				

		} catch (GcqsQuerySystemException e) {
			
			Log logInstance = Log.getInstance();
			
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + 
					"Error [" + e.toString() + "]");
			
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100L);				
		}
	}

	/**
	<b>method: </b> deleteAgrAcc
	<b>description: </b>Realiza borrados en T_CENOPE_DEIN_AGR_ACC

	@param header:
	@param agrAccData:
	@param errorBundle
	@throws BusinessRuleException
	*/
	public void deleteAgrAcc(CenOpeRqHeaderData header, CenOpeDeinAgrAccData agrAccData, ResourceBundle errorBundle) throws BusinessRuleException{
		   
	   boolean bDelete = false;

	   CenopeDeinAgrAcc agrAccPersistence = null;
		   
	   try{
	       agrAccPersistence = new CenopeDeinAgrAcc();
	       // Only the key and lock are needed to delete, and no audit user or date is stamped,
	       // since the row is removed.
	       agrAccPersistence.setIdDeinAgrAcc(agrAccData.getIdDeinAgrAcc());
	       agrAccPersistence.setOptimistLock(agrAccData.getOptimistLock());
	    	   	
	       // Delete uses the same header connection as insert and update.
	       bDelete = agrAccPersistence.delete(header.getConn()); 
	       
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
