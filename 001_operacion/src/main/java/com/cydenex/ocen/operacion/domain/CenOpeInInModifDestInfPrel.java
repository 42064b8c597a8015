/*
 * Adds and removes distribution recipients stored as CenopeIninEnvInfPrel records, all within one
 * transaction. executeBusinessImpl validates the request and turns auto-commit off. It then runs
 * insertDestinatario before deleteDestinatario, commits, and stores the insert result as the
 * business object that getResult hands back. The result holds one entry per added recipient with
 * its new id. Deletes look each id up and stop the request if it is missing. Checked failures are
 * rethrown as CenBusinessRuleException with code -100 and a bundle key chosen by exception type.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeIninEnvInfPrel;
import com.cydenex.ocen.operacion.servlets.CenOpeInInModifDestInfPrelRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInInModifDestInfPrelResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInModifDestInfPrelRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInModifDestInfPrelResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Alta y baja de Destinatarios de InterfInicial y Disponibilidad.
 */
public class CenOpeInInModifDestInfPrel extends CenOpeStandardService {
	
	/**
	 * Code attached to every exception mapped in executeBusinessImpl; the missing-register case in
	 * deleteDestinatario uses 100 instead.
	 */
	private static final int ERROR_BUSSINES_CODE =-100;
	/**
	 * Value formatted into the InvalidXMLFormat message placeholder.
	 */
	private static final int INPUT =0;
	
	/**
	 * Public entry point; the work and the exception mapping live in executeBusinessImpl.
	 */
	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException{
		executeBusinessImpl(object);
	}
	
	protected void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException{
		
		CenOpeInInModifDestInfPrelRequestDOMImpl rq;
		CenOpeInInModifDestInfPrelResultDOMImpl result = null;
		
		try{
			rq = (CenOpeInInModifDestInfPrelRequestDOMImpl) object.getRequest();
			// Placeholder only; it is replaced by the object insertDestinatario builds.
			result = new CenOpeInInModifDestInfPrelResultDOMImpl();
			// Runs before the connection is touched, so a request with missing fields fails with
			// no database work done.
			rq.validateMandatoryFields();
			// Inserts and deletes become durable together at the commit below; any exception
			// thrown before then skips that commit.
			object.getConnection().setAutoCommit(false);
			Log.getInstance().trace("Insertamos los destinatarios en la lista de distribucion");
			// Inserts run first, and the ids they return are never checked against the ids listed
			// for deletion.
			result = insertDestinatario( object,  rq);
			Log.getInstance().trace("Eliminamos los destinatarios en la lista de distribucion");
			deleteDestinatario( object,  rq);
			object.getConnection().commit();
			// Set only after a successful commit, so getResult sees a result only when both steps
			// succeeded.
			object.setBusinessObject(result);
			
		}catch(InvalidRequest e){
			String key = "InvalidXMLFormat";
			String message = String_helper.format(object.getBundleValue(key), new Integer(INPUT));
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
			
		}catch(SQLException e){
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString()+"]: Error [" + e.toString()+ "]");
			String key = "ErrorWhileOperatingDatabase";
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
			
		}catch(isf.persistence.GcgcCorruptedRegisterException e){
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString()+"]: Error [" + e.toString()+ "]");
			String key = "ErrorWhileOperatingDatabase";
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
			
		}catch(InvalidResult  e) {
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString()+"]: Error [" + e.toString()+ "]");
			String key = "InvalidXMLFormat";
			String message = String_helper.format(object.getBundleValue(key), new Integer(INPUT));
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
		}catch(MissingMandatoryFieldException e) {
			String key = "MissingMandatoryFieldInRequestXML";
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
		}catch(InvalidValueFormatException e) {
			String key = "InvalidRequestXMLFormat";
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
		}
	}

	
	/**
	 * Borramos los destinatarios indicados
	 * @param object
	 * @param rq
	 * @throws InvalidRequest
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	private void  deleteDestinatario(ExecuteObject object, CenOpeInInModifDestInfPrelRequestDOMImpl rq) throws InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {
		ICenOpeInInModifDestInfPrelRequest.DeleteDest lDeleteDest=null;
		CenopeIninEnvInfPrel cenopeIninEnvInfPrev=null;
		// Count read once; with zero delete entries the loop does nothing.
		int iNumDestDelete = rq.getDeleteDestCount();
		long lIdIninEnv=0L;
		
		for(int i=0; i<iNumDestDelete; i++){
			// This check does not depend on i, so it gives the same answer on every pass.
			if(rq.existsDeleteDest()){
				lDeleteDest=  rq.getDeleteDest(i);
				
				// Entries without an id are skipped silently rather than rejected.
				if(lDeleteDest.existsIdIninEnvInf()){
					lIdIninEnv = lDeleteDest.getIdIninEnvInf();
					cenopeIninEnvInfPrev = CenopeIninEnvInfPrel.read(object.getConnection(),lIdIninEnv);
					// Stops the request with code 100 and a message naming the table and id, for
					// example "ININ_ENV_INF_PREL: 42". This skips the commit, so earlier inserts
					// and deletes are not committed.
					if (cenopeIninEnvInfPrev == null)
						throw new CenBusinessRuleException(100, "RegisterNotFound",
							String_helper.format(object.getBundleValue("RegisterNotFound"), "ININ_ENV_INF_PREL: " + lIdIninEnv));
					cenopeIninEnvInfPrev.delete(object.getConnection());
				}
			}
		}
		
	
	}

	
	/**
	 * Insertamos los destinatarios recibidos y devolvemos sus identificadores
	 * @param object
	 * @param rq
	 * @return
	 * @throws InvalidRequest
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 * @throws InvalidResult 
	 */
	private CenOpeInInModifDestInfPrelResultDOMImpl insertDestinatario(ExecuteObject object, CenOpeInInModifDestInfPrelRequestDOMImpl rq) throws InvalidRequest, CenBusinessRuleException, SQLException, InvalidResult {
		
		ICenOpeInInModifDestInfPrelRequest.AddDest lDestinatarios = null;
		CenopeIninEnvInfPrel cenopeIninEnvInfPrev=null;
		CenOpeInInModifDestInfPrelResultDOMImpl rs = new CenOpeInInModifDestInfPrelResultDOMImpl();
		ICenOpeInInModifDestInfPrelResult.ListDest rsDest = null;
		
		// Long wrappers so that null can mark an id the request did not carry.
		Long lIdCorreoUsuario=null;
		Long lIdCorreoGrupo=null;
		Long lIdSecElem=null;
		int iNumDestAdd = rq.getAddDestCount();
	
		for(int i=0; i<iNumDestAdd; i++){
			lDestinatarios = rq.getAddDest(i);
			cenopeIninEnvInfPrev = new CenopeIninEnvInfPrel();
			rsDest = new ICenOpeInInModifDestInfPrelResult.ListDest();
			

			// Both ids are reassigned on every pass, so a value from the previous recipient never
			// carries over.
			if(lDestinatarios.existsIdCorreoUsuarios()){
				lIdCorreoUsuario = lDestinatarios.getIdCorreoUsuarios();
			}else{
				lIdCorreoUsuario = null;
			}
			
			if(lDestinatarios.existsIdGruposCorreo()){
				lIdCorreoGrupo = lDestinatarios.getIdGruposCorreo();
			}else{
				lIdCorreoGrupo = null;
			}
			// Read without an exists check, unlike the two optional ids.
			lIdSecElem = lDestinatarios.getIdSecuencialElementos();
			
			//ponemos el idSecElementos
			cenopeIninEnvInfPrev.setIdSecuencialElementos(lIdSecElem);
			
			// An absent id is stored as an explicit NULL column value instead of being left unset.
			if(lIdCorreoUsuario!=null){
				cenopeIninEnvInfPrev.setIdCorreoUsuarios(lIdCorreoUsuario);
			}else{
				cenopeIninEnvInfPrev.setNullIdCorreoUsuarios();
			}
			
			if(lIdCorreoGrupo!=null){
				cenopeIninEnvInfPrev.setIdGruposCorreo(lIdCorreoGrupo);
			}else{
				cenopeIninEnvInfPrev.setNullIdGruposCorreo();
			}
			
			// Orden is tested against null directly rather than through an exists method.
			if(lDestinatarios.getOrden()!=null){
				cenopeIninEnvInfPrev.setOrden(lDestinatarios.getOrden());
			}else{
				cenopeIninEnvInfPrev.setNullOrden();
			}
			
			// The id must be generated before insert, and the result entry below reads this same
			// id.
			cenopeIninEnvInfPrev.newId(object.getConnection());
			// Create and update dates are both set to the current day as java.sql.Date values.
			cenopeIninEnvInfPrev.setCreateDateExtended(new Date(new java.util.Date().getTime()));
			cenopeIninEnvInfPrev.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
			// The numeric user id is stored in its String form.
			cenopeIninEnvInfPrev.setUpdateUser(String.valueOf(object.getRequest().getUser().getId()));
			cenopeIninEnvInfPrev.setUpdateProgram(this.getClass().getName());
			cenopeIninEnvInfPrev.insert(object.getConnection());
			
		 //creamos el result
		rsDest.setIdIninEnvInf(cenopeIninEnvInfPrev.getIdIninEnvInfPrel());
		
		//insertamos en el rs
		
		rs.addListDest(rsDest);
			
		}
		
			
		// Holds one ListDest per added recipient, in request order; it is empty when nothing was
		// added.
		return rs;
	}


	/**
	 * Returns whatever executeBusinessImpl stored, cast to Result.
	 */
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException{
		Result result = (Result)object.getBusinessObject();
		return result;
	}
}
