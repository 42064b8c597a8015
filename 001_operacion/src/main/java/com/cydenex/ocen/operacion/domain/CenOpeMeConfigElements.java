/*
 * Applies a batch of element-state configuration changes from a client request. Each node is
 * inserted, updated or deleted as a CenopeRelaMeElemEstado record over the ExecuteObject's
 * connection. On success the changes are committed and a blank result is stored for getResult. The
 * batch is stricter than plain insert and update. New nodes marked deleted are dropped, and an
 * unknown id aborts the batch. Deletion is refused for a record linked to a log-book entry, and a
 * second record for the same ID_SECUENCIAL_ELEMENTOS is rejected. Every failure becomes a
 * CenBusinessRuleException with code -100 before commit is reached, and rollback runs in finally.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeRelaMeElemEstado;
import com.cydenex.ocen.operacion.servlets.CenOpeBlankResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeBlankResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaMeElementsRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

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

public class CenOpeMeConfigElements extends CenOpeStandardService
{
	/**
	 * Value substituted into the message parameter by launchException.
	 */
	private static final int _INPUT			= 0;
	/**
	 * Bundle key used when deleting a record that still has an ID_RELA_APUNTES.
	 */
	private final static String _CEN_ERR_ASSOCIATED_ID = "DeletionWithAssociatedLogBook";
	/**
	 * Bundle key used when another record already holds the same ID_SECUENCIAL_ELEMENTOS.
	 */
	private final static String _CEN_ERR_ELEMENT_EXISTS = "ErrorElementExists";

    public CenOpeMeConfigElements() {}

	public Result getResult(ExecuteObject object) throws CenBusinessRuleException
	{
		// Returns the object stored after a successful commit; the cast requires it to implement
		// Result.
		Result result = (Result)object.getBusinessObject();
		return result;
	}
	
	@Override
	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}

	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
	{
		this.executeBusinessImpl(object);

	}

	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
	{
		ICenOpeRelaMeElementsRequest elementsToUpdate = (ICenOpeRelaMeElementsRequest)object.getRequest();
		ICenOpeBlankResult result = null;

		try
		{
			this.updateConfiguration(elementsToUpdate, object);
			// The commit comes before the result is built, so an InvalidResult from the
			// constructor is reported after the changes were committed.
			object.commit();
			result = new CenOpeBlankResultDOMImpl(object.getRequest().getDocument());
			object.setBusinessObject(result);
		}
		catch (InvalidRequest e) 
		{
		 	// threatException always throws, so these returns are never reached.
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
			// Runs on every exit, including after a successful commit.
			object.rollback();
		}
	}

	/**
	 * Processes nodes in order and stops at the first exception, so later nodes are never handled.
	 * A negative id means a new record; any other id must already exist.
	 */
	private void updateConfiguration(ICenOpeRelaMeElementsRequest clientData, ExecuteObject object)
		throws InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException
	{
		int iNumNodes = 0;
		String strWhere = "";
		CenopeRelaMeElemEstado pElement = null;
		List vElements = null;
		ICenOpeRelaMeElementsRequest.NodoGeneral elementsToUpdate = null;
		ICenOpeRelaMeElementsRequest.NodoGeneral.NodoDatos nodo = null;
		Connection conn = object.getConnection();
		long lIdElemEstado = 0; 
		boolean booIsNew = false; 
		Long lToDelete = null;
		String strIdUser = null;
		
		elementsToUpdate = clientData.getNodoGeneral();
		strIdUser = clientData.getUsuario();
		iNumNodes = elementsToUpdate.getNodoDatosCount();
		
		for(int i=0; i<iNumNodes; i++)
		{
			nodo = elementsToUpdate.getNodoDatos(i);
			
			lIdElemEstado = nodo.getIdElemEstado();
			// Si es un nuevo elemento, lo insertamos
			if ( lIdElemEstado < 0 )
			{
				// Se comprueba inicialmente si tiene el valor de eliminar a true
				// de ser así, se ignora el elemento (no se guarda en la BD)
				lToDelete = nodo.getDeleted();
				// A new node flagged for deletion is dropped before an id is allocated, so nothing
				// is written for it.
				if(lToDelete != null && lToDelete.longValue() == 1)
				{
					continue;
				}
				booIsNew = true;
				pElement = new CenopeRelaMeElemEstado();
				// Assigns the record's id over the connection; the trace then logs it.
				pElement.newId(conn); 
				_logInstance.trace("Se va a insertar el nuevo elemento ID: " + pElement.getIdElemEstado());
			}
			else
			{
				booIsNew = false;
				strWhere = "ID_ELEM_ESTADO = " + lIdElemEstado;
				vElements = CenopeRelaMeElemEstado.search(conn, strWhere, "");
				// A missing existing id throws an SQLException, which executeBusinessImpl reports
				// as ErrorWhileOperatingDatabase.
				if (vElements.size() > 0)
					pElement = (CenopeRelaMeElemEstado)vElements.get(0);
				else
					throw new SQLException("No existe el elemento con ID: " + lIdElemEstado);
				
				lToDelete = nodo.getDeleted();
				// Se comprueba si tiene el valor de eliminar a true
				// de ser así, se elimina el elemento de la BD
				if(lToDelete != null && lToDelete.longValue() == 1)
				{
					/* 
					* Si el campo ID_RELA_APUNTES es distinto de NULL, se lanza una 
					* excepción de tipo CenBusinessRuleException
					*/ 
					if ( ! pElement.isNullIdRelaApuntes())
					{
						// launchException always throws, so a record linked to a log-book entry is
						// never deleted here.
						launchException(_CEN_ERR_ASSOCIATED_ID, object.getBundle());
					}
					_logInstance.trace("Se va a eliminar el elemento con ID: " + pElement.getIdElemEstado());
					pElement.delete(conn);
					continue;
				}
			}

			// Uniqueness check on the sequential element id, excluding this record. For example,
			// updating id 7 with sequential id 300 searches "ID_ELEM_ESTADO != 7 AND
			// ID_SECUENCIAL_ELEMENTOS = 300". For a new node the negative id excludes no row, so
			// any existing record with that sequential id fails. A null sequential id throws a
			// NullPointerException on longValue, which no handler here catches.
			strWhere = "ID_ELEM_ESTADO != " + lIdElemEstado
					+ " AND ID_SECUENCIAL_ELEMENTOS = " + nodo.getIdSecuencialElementos().longValue();
								
			vElements = CenopeRelaMeElemEstado.search(conn, strWhere, "");
			
			if (vElements.size() > 0)
			{
				launchException(_CEN_ERR_ELEMENT_EXISTS, object.getBundle());
			}			
			
			// Si no se sale en continue, se tiene que insertar o actualizar el XML recibido
			pElement.setIdSecuencialElementos(nodo.getIdSecuencialElementos());
			pElement.setEstadoActual(nodo.getEstadoActual());
			// Both the current and the previous state are taken from the node's current state, so
			// they match after the save.
			pElement.setEstadoAnterior(nodo.getEstadoActual());
			pElement.setNumUnidad(nodo.getNumUnidad());
			
			pElement.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
			pElement.setUpdateUser(strIdUser);
			pElement.setUpdateProgram(this.getClass().getName()); 
			if ( booIsNew )
			{				
				pElement.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
				pElement.insert(conn);
			}
			else
			{
				_logInstance.trace("Se va a modificar el Elemento con ID: " + pElement.getIdElemEstado());
				// The lock value written back is the one loaded from the database in this request,
				// not a value sent by the client.
				pElement.setOptimistLock(pElement.getOptimistLock());
				pElement.update(conn);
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
		_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()
						+"]: Error ["+e.toString()+"]");
    	String MESSAGE = resourceBundle.getString(KEY_ERR);
		throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY_ERR, MESSAGE);
    }
    
	/**
	 * Looks up the message for strKey and fills its parameter with _INPUT (0). It then always
	 * throws a CenBusinessRuleException with code -100 and that key.
	 */
	private static void launchException(String strKey, ResourceBundle resourceBundle)
		throws CenBusinessRuleException
	{
		String MESSAGE = null;
		MESSAGE = resourceBundle.getString(strKey);
		// Se inserta el parámetro que usa este mensaje
		MESSAGE = String_helper.format(MESSAGE, new Integer(_INPUT));
		throw new CenBusinessRuleException(-100, strKey, MESSAGE);
	}
    
    /** Logger */
    private static Log _logInstance = Log.getInstance();
}
