/*
 * Applies a batch of fault-cause configuration changes from a client request. Each data node is
 * inserted, updated or deleted as a CenopeRelaMeCausas record over the ExecuteObject's connection.
 * On success the work is committed and a blank result built from the request document is stored
 * for getResult to return. An InvalidRequest, SQLException, GcgcCorruptedRegisterException or
 * InvalidResult is logged and rethrown as a CenBusinessRuleException with code -100. Rollback runs
 * in finally on every exit.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeRelaMeCausas;
import com.cydenex.ocen.operacion.servlets.CenOpeBlankResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeBlankResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaMeConfigCausesRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.ResourceBundle;

public class CenOpeMeConfigCauses extends CenOpeStandardService
{
    /**
     *	Para convertir todos los campos a un String.
     */
	@Override
	public String toString()
	{
	    return ObjectAnalyzer.toString(this, false, true);
	}
	
	public CenOpeMeConfigCauses() {}

	public Result getResult(ExecuteObject object) throws CenBusinessRuleException
	{
		// Returns the object that executeBusinessImpl stored after a successful commit; the cast
		// requires it to implement Result.
		Result result = (Result)object.getBusinessObject();
		return result;
	}

	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
	{
		this.executeBusinessImpl(object);
	}

	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
	{
		ICenOpeRelaMeConfigCausesRequest causesToUpdate = (ICenOpeRelaMeConfigCausesRequest)object.getRequest();
		ICenOpeBlankResult result = null;

		try
		{
			this.updateConfiguration(causesToUpdate, object);
			// The commit is issued before the result object is built, so an InvalidResult from its
			// constructor is reported after the changes were committed.
			object.commit();
			result = new CenOpeBlankResultDOMImpl(object.getRequest().getDocument());
			object.setBusinessObject(result);
		}
		catch (InvalidRequest e) 
		{
		 	// threatException always throws, so the return statements in these handlers are never
		 	// reached.
		 	threatException(e, object.getBundle(), "InvalidXMLFormat");
			return;
		}
		catch (SQLException e) 
		{
		 	threatException(e, object.getBundle(), "ErrorWhileOperatingDatabase"); 
			return;
		}
		catch (GcgcCorruptedRegisterException e) 
		{
		 	threatException(e, object.getBundle(), "ErrorWhileOperatingDatabase"); 
			return;
		}
		catch (InvalidResult e) 
		{
		 	threatException(e, object.getBundle(), "InvalidXMLFormat"); 
			return;
		}
		finally
		{
			// Runs after success as well, in which case it follows the commit.
			object.rollback();
		}
	}

	/**
	 * A negative node id marks a new record and any other id is looked up. For example, id -1 gets
	 * a fresh id from newId and is inserted. Id 42 with deleted 1 is found with "ID_ME_CAUSAS =
	 * 42" and deleted. Id 42 with no flag is updated with the node's values.
	 */
	private void updateConfiguration(ICenOpeRelaMeConfigCausesRequest clientData, ExecuteObject object
		) throws InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException
	{
		int iNumNodes = 0;
		String strWhere = "";
		CenopeRelaMeCausas pCause = null;
		List vCauses = null;
		ICenOpeRelaMeConfigCausesRequest.NodoGeneral.NodoDatos nodo = null;
		ICenOpeRelaMeConfigCausesRequest.NodoGeneral causesToUpdate = null;
		Connection conn = object.getConnection();
		long lIdMeCausas = 0; 
		boolean booIsNew = false; 
		Long lToDelete = null;
		String strIdUser = null;
		
		strIdUser = clientData.getUsuario();
		causesToUpdate = clientData.getNodoGeneral();
		iNumNodes = causesToUpdate.getNodoDatosCount();
		
		for(int i=0; i<iNumNodes; i++)
		{
			nodo = causesToUpdate.getNodoDatos(i);
			lIdMeCausas = nodo.getIdMeCausas();
			
			// Si es un nuevo elemento, lo insertamos
			if ( lIdMeCausas < 0 )
			{
				// Reset on every pass because the insert-or-update choice at the end of the loop
				// reads it.
				booIsNew = true;
				pCause = new CenopeRelaMeCausas();
				pCause.newId(conn); 
				_logInstance.trace("Se va a insertar la causa con ID: " + pCause.getIdMeCausas());
			}
			else
			{
				booIsNew = false;
				// The id is a long, so only digits and a sign are concatenated into the where
				// clause.
				strWhere = "ID_ME_CAUSAS = " + lIdMeCausas;
				vCauses = CenopeRelaMeCausas.search(conn, strWhere, "");
				// An id with no matching row is skipped without error and the rest of the batch
				// goes on.
				if (vCauses.size() > 0)
					pCause = (CenopeRelaMeCausas)vCauses.get(0);
				else
					continue;
				
				// The deleted flag is read only for existing records, so a new node is inserted
				// whatever its flag. Only the value 1 deletes; null or any other value leads to an
				// update.
				lToDelete = nodo.getDeleted();
				
				// Si tiene el valor de eliminar a true
				if(lToDelete != null && lToDelete.longValue() == 1)
				{
					_logInstance.trace("Se va a eliminar la causa con ID: " + pCause.getIdMeCausas());
					pCause.delete(conn);
					continue;
				}
			}
			// Si no se sale en continue, se tiene que insertar o actualizar el XML recibido
			pCause.setCodTipoCausa(nodo.getCodTipoCausa());
			pCause.setCodTipoProduccion(nodo.getCodTipoProduccion());
			pCause.setDescCausa(nodo.getDescCausa());

			// Update date, user and program are set for both inserts and updates; the create date
			// is set only for new records.
			pCause.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
			pCause.setUpdateUser(strIdUser);
			pCause.setUpdateProgram(this.getClass().getName()); 
			if ( booIsNew )
			{
				pCause.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
				pCause.insert(conn);
			}
			else
			{
				_logInstance.trace("Se va a actualizar la causa con ID: " + pCause.getIdMeCausas());
				// The lock value sent by the client is copied onto the loaded record before the
				// update.
				pCause.setOptimistLock(nodo.getOptimistLock());
				pCause.update(conn);
			}
		}
	}
	
    /**
     * Depura el error y sale de una excepcion oportuna
     * 
     * @exception CenBusinessRuleException Excepcion propia
     */
    private static void threatException(Exception e, ResourceBundle resourceBundle, String KEY_ERR)
    throws CenBusinessRuleException
    {
		// Logs the error with a timestamp, looks up the message for KEY_ERR and always throws,
		// never returning normally.
		_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()
						+"]: Error ["+e.toString()+"]");
    	String MESSAGE = resourceBundle.getString(KEY_ERR);
		throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY_ERR, MESSAGE);
    }
    
    /** Logger */
    private static Log _logInstance = Log.getInstance();
}
