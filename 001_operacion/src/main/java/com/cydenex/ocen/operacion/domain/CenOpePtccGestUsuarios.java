/*
 * Applies a batch of user-to-area-subrole assignment changes taken from the request inside one
 * transaction. executeBusinessImpl walks the request's profile list and sends each entry, by its
 * action code, to altaUsuRol (insert), bajaUsuRol (delete) or modUsuRol (update), all on the
 * ExecuteObject's connection with auto-commit turned off. A single commit follows the whole loop,
 * so a failing entry throws before any commit is reached. The result object stored on the
 * ExecuteObject is what getResult later hands back, and every caught failure is rethrown as a
 * CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeUsuAreSubRol;
import com.cydenex.ocen.operacion.servlets.CenOpeGestUsuAreaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeGestUsuAreaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeGestUsuAreaRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Controla los usuarios de los PTCC
 **/

public class CenOpePtccGestUsuarios extends CenOpeStandardService 
{
	private static final int _ERROR_BUSSINES_CODE = -100;
	/**
	 * Passed as the format argument of the InvalidXMLFormat message so the text can tell a bad
	 * request (0) apart from a bad result (1).
	 */
	private static final int _INPUT = 0;
	private static final int _OUTPUT = 1;
	
	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		
		executeBusinessImpl(object);
	}
		
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
		CenOpeGestUsuAreaResultDOMImpl rs = null;
		Log miLog = Log.getInstance();
		Connection conn = null;
		
		try{
			miLog.trace("BEGIN updateProcess");
			rs = new CenOpeGestUsuAreaResultDOMImpl();
			// All three helpers run on this same connection, so with auto-commit off their changes
			// stay pending until the commit after the loop.
			conn = object.getConnection();
			//Pongo el AutoCommit a false
			conn.setAutoCommit(false);
			CenOpeGestUsuAreaRequestDOMImpl rq = (CenOpeGestUsuAreaRequestDOMImpl)object.getRequest();
			// Any action code that matches neither the alta nor the baja code is handled as a
			// modification, so an unexpected value still ends up in modUsuRol.
			for (int i=0; i<rq.getProfileList().getDataCount(); i++){
			    if (rq.getProfileList().getData(i).getAccion() == CenOpeShared.getAlta()){
					altaUsuRol(object, rq.getProfileList().getData(i));
				}
			    else{
					if (rq.getProfileList().getData(i).getAccion() == CenOpeShared.getBaja()){
					    bajaUsuRol(conn, rq.getProfileList().getData(i));
					}
					else{
					    modUsuRol(object, rq.getProfileList().getData(i));
					}
				}
			}
			
			//Hago el COMMIT y devuelvo el Objeto de Negocio
			conn.commit();
			// Ret is set to 1 only after the commit has succeeded; on any exception no business
			// object is stored.
			rs.setRet(1);
			object.setBusinessObject(rs);
			miLog.trace("END updateProcess");
			
		} catch (InvalidRequest e) {
			String key = "InvalidXMLFormat";
			String message = String_helper.format(object.getBundleValue(
					"InvalidXMLFormat"), new Integer(_INPUT));
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
					key, message);

		} catch (InvalidResult e) {
			String key = "InvalidXMLFormat";
			String message = String_helper.format(object.getBundleValue(
					"InvalidXMLFormat"), new Integer(_OUTPUT));
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
					key, message);
		} catch (java.sql.SQLException e) {
			// Logs the failure with a timestamp, then reports it under the database-error bundle
			// key with the driver's message as the format argument.
			miLog.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() 
					+ "]: Error [" + e.toString()
					+ "]");
			String key = "ErrorWhileOperatingDatabase";
			String message = String_helper.format(object.getBundleValue(
					"ErrorWhileOperatingDatabase"), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
					key, message);
		} catch (GcgcCorruptedRegisterException e) {
			// A corrupted-register error is reported to the caller under the same database-error
			// key as an SQLException.
			miLog.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() 
					+ "]: Error [" + e.toString()
					+ "]");
			String key = "ErrorWhileOperatingDatabase";
			String message = String_helper.format(object.getBundleValue(
					"ErrorWhileOperatingDatabase"), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
					key, message);
		}
	}
	

	/**
	 * Obtains a new id on the connection before filling the row, stamps the audit fields with the
	 * session user's id as text and today's date, and takes the lock value from the request.
	 */
	private void altaUsuRol(ExecuteObject object, ICenOpeGestUsuAreaRequest.ProfileList.Data data) throws InvalidRequest, SQLException, CenBusinessRuleException, GcgcCorruptedRegisterException {
		java.sql.Date datToday = new java.sql.Date(new java.util.Date().getTime());
		CenopeUsuAreSubRol dbObject = new CenopeUsuAreSubRol();
		dbObject.newId(object.getConnection());
		dbObject.setOptimistLock( data.getOptimistLock() );
		dbObject.setCodUsuarioAct(new Long(object.getSession().getUser().getId()).toString());
		dbObject.setFecHorAct(datToday);
		dbObject.setIdUsu(data.getIdUsuario());
		dbObject.setIdAreSubRol(data.getIdAreSubRol());
		dbObject.insert(object.getConnection());
	}
	
	/**
	 * Only the request's IdUsuAreSubRol is used: the row is read by that id and then deleted.
	 */
	private void bajaUsuRol(Connection conn, ICenOpeGestUsuAreaRequest.ProfileList.Data data) throws InvalidRequest, SQLException, CenBusinessRuleException, GcgcCorruptedRegisterException {
		long idUsuAreSubRol=0;
		
		idUsuAreSubRol = data.getIdUsuAreSubRol();
		
		CenopeUsuAreSubRol dbObject = CenopeUsuAreSubRol.read(conn, idUsuAreSubRol);
		dbObject.delete(conn);
	}
	
	/**
	 * Reads the existing row, overwrites its lock value, audit fields, user and area-subrole with
	 * the request's values, then updates it.
	 */
	private void modUsuRol(ExecuteObject object, ICenOpeGestUsuAreaRequest.ProfileList.Data data) throws InvalidRequest, SQLException, CenBusinessRuleException, GcgcCorruptedRegisterException {
		long idUsuAreSubRol = 0;
		java.sql.Date datToday = new java.sql.Date(new java.util.Date().getTime());
		idUsuAreSubRol = data.getIdUsuAreSubRol();
		CenopeUsuAreSubRol dbObject = CenopeUsuAreSubRol.read(object.getConnection(), idUsuAreSubRol);
		dbObject.setOptimistLock( data.getOptimistLock() );
		dbObject.setCodUsuarioAct(new Long(object.getSession().getUser().getId()).toString());
		dbObject.setFecHorAct(datToday);
		dbObject.setIdUsu(data.getIdUsuario());
		dbObject.setIdAreSubRol(data.getIdAreSubRol());
		dbObject.update(object.getConnection());
	}
	
	/**
	 * @param object
	 * @return Result
	 */
	protected final Result getResult(ExecuteObject object) throws CenBusinessRuleException{
		// Returns whatever executeBusinessImpl stored via setBusinessObject.
		Result result = (Result) object.getBusinessObject();
		return result;
	}
}
