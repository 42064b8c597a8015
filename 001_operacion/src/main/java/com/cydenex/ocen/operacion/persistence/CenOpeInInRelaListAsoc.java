/*
 * Groups the association changes for one target object within a module: a list of associations to
 * insert and a list to delete. Each entry holds an association id and its optimistic lock. The
 * request constructor copies both lists in request order, while the value constructor builds a
 * single insert. Callers walk them with getInsertCount/getInsert and getDeleteCount/getDelete.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeInInModifyEventosRequest;

import isf.servlets.InvalidRequest;

import java.util.Vector;

/**
 * Clase de datos de CenOpeInInRelaListAsoc
 *
 */



public class CenOpeInInRelaListAsoc {

//**** Propiedades privadas  ****//

	private long	_id			= 0; //id objetivo
	/**
	 * -1 until a constructor or setCodModule assigns a module.
	 */
	private long	_codModule  = -1 ; //Código de módulo
	/**
	 * Not set by either constructor; only setOptimistLock changes it from 0.
	 */
	private long	_optimistLock = 0; //Optimist lock identificador id objetivo
	private long	_codigoUsuarioActual = 0;
	
	private Vector  _insert = new Vector(); //Listado de elementos a insertar
	private Vector  _delete = new Vector(); //Listado de elementos a borrar

//**** Constructor de la clase ****//

	public CenOpeInInRelaListAsoc() {
	}

	public CenOpeInInRelaListAsoc(ICenOpeInInModifyEventosRequest request) throws InvalidRequest {
		this.setCodModule(request.getAsociations().getCodModule());
		this.setId(request.getAsociations().getId());
		this.setCodigoUsuarioActual(request.getUser().getId());
		ICenOpeInInModifyEventosRequest.Asociations.InsertList insertList = request.getAsociations().getInsertList();
		// Entries keep the request's order; an empty insert list leaves _insert empty.
		for (int i = 0; i < insertList.getInsertRegCount(); i++){
			this.addInsert(new CenOpeInInRelaAsocData(insertList.getInsertReg(i).getIdAsoc(), insertList.getInsertReg(i).getOptimistLock()));
		}

		ICenOpeInInModifyEventosRequest.Asociations.DeleteList deleteList = request.getAsociations().getDeleteList();					
		for (int i = 0; i < deleteList.getDeleteRegCount(); i++){
			// Delete entries carry the lock sent for each association.
			this.addDelete(new CenOpeInInRelaAsocData(deleteList.getDeleteReg(i).getIdAsoc(), deleteList.getDeleteReg(i).getOptimistLock()));
		}
	}

	/**
	 * Sets only the acting user, the module, target id and one insert entry; the delete list
	 * stays empty.
	 */
	public CenOpeInInRelaListAsoc(long idUser,long codModule,long id,long idAsoc, long optimistLock) throws InvalidRequest {
		this.setCodModule(codModule);
		this.setId(id);
		this.setCodigoUsuarioActual(idUser);
		this.addInsert(new CenOpeInInRelaAsocData(idAsoc, optimistLock));
	}

//**** Métodos get ****//


	public long getCodModule(){
		return _codModule;
	}

	 public long getId() {
		return _id;
	}

	public long getOptimistLock() {
		return _optimistLock;
	}

	public long getCodigoUsuarioActual() {
		return _codigoUsuarioActual;
	}

	public int getInsertCount() {
		return _insert.size();
	}

	public int getDeleteCount() {
		return _delete.size();
	}

	/**
	 * Casts to CenOpeInInRelaAsocData; addInsert and addDelete accept only that type, so the cast
	 * holds for anything added through them.
	 */
	public CenOpeInInRelaAsocData getInsert(int i) {
		return (CenOpeInInRelaAsocData) _insert.elementAt(i);
	}

	public CenOpeInInRelaAsocData getDelete(int i) {
		return (CenOpeInInRelaAsocData) _delete.elementAt(i);
	}

//**** Métodos set ****/

	public void setCodModule(long argCodModule){
		_codModule = argCodModule;
	}

	public void setId(long  argId){
			this._id = argId;
		}

	public void setOptimistLock(long argOptimistLock) {
		this._optimistLock = argOptimistLock;
	}

	public void setCodigoUsuarioActual(long argCodigoUsuarioActual) {
		this._codigoUsuarioActual = argCodigoUsuarioActual;
	}

	public void addInsert(CenOpeInInRelaAsocData data) {
		_insert.addElement(data);
	}

	public void addDelete(CenOpeInInRelaAsocData data) {
		_delete.addElement(data);
	}

}
