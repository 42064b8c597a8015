/*
 * Holds an incident's relations to other incidents (its antecedents) as read from three kinds of
 * request. The modify constructor takes the incident, relation description, optimistic lock and
 * user. The delete constructor takes the incident, the user and, for each relation to remove, its
 * id and lock. The insert constructor takes the incident, the user and the related ids alone. Each
 * relation is stored as an Antecedente in _listaAntecedentes and read back by index.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeInInDeleteAntecedentesRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInInsertAntecedentesRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInModifyAntecedentesRequest;

import isf.servlets.InvalidRequest;

import java.util.Vector;

/**
 * Clase de datos de CenOpeInInRelacionData
 *
 */



public class CenOpeInInRelacionData {

//**** Propiedades privadas  ****//

	private long	_idIncidencia= 0; //id incidencia
	/**
	 * Set only by the modify constructor or setDescripcion; otherwise empty.
	 */
	private String	_descripcion = ""; //Descripción de la relación entre incidencias

	private long _optimistLock = 0;
	/**
	 * No constructor sets this flag; it changes only through setModificado.
	 */
	private boolean _modificado = false;
	
	private Vector  _listaAntecedentes = new Vector(); // Listado de antecedentes 
	private long	_codigoUsuarioActual =0;

//**** Constructor de la clase ****//

	public CenOpeInInRelacionData() {
	}

// Constructor de la clase con request
	public CenOpeInInRelacionData(ICenOpeInInModifyAntecedentesRequest request) throws InvalidRequest {
		request.getModifyAntecedentes();
		this.setIdIncidencia(request.getModifyAntecedentes().getIncidencia().getId());
		// The description comes from the request's Texto element.
		this.setDescripcion(request.getModifyAntecedentes().getDescripcion().getTexto());
		this.setOptimistLock(request.getModifyAntecedentes().getOptimistLock().getValue());
		this.setCodigoUsuarioActual(request.getUser().getId());
	}
	//Mensaje XML para borrar una relación con otras incidencias
	public CenOpeInInRelacionData(ICenOpeInInDeleteAntecedentesRequest request) throws InvalidRequest {
		request.getDeleteAntecedentes();
		this.setIdIncidencia(request.getDeleteAntecedentes().getIncidencia().getId());
		this.setCodigoUsuarioActual(request.getUser().getId());
		ICenOpeInInDeleteAntecedentesRequest.DeleteAntecedentes.ListaRelEliminar lRel = request.getDeleteAntecedentes().getListaRelEliminar();
		// One Antecedente per relation, in request order; for relations with ids 7 and 9 the list
		// ends with two entries at positions 0 and 1.
		for(int iNum=0;iNum<lRel.getIncidenciaRelCount();iNum++)
		{
			long id = lRel.getIncidenciaRel(iNum).getId();
			long opt= lRel.getIncidenciaRel(iNum).getOptimistLock();
			Antecedente antecedente = new Antecedente(id,opt);
			this.addAntecedente(antecedente);
		}
	}

	//Mensaje XML para añadir una relación con otras incidencias
	public CenOpeInInRelacionData(ICenOpeInInInsertAntecedentesRequest request) throws InvalidRequest {
		request.getInsertAntecedentes();
		this.setIdIncidencia(request.getInsertAntecedentes().getIncidencia().getId());
		this.setCodigoUsuarioActual(request.getUser().getId());

		ICenOpeInInInsertAntecedentesRequest.InsertAntecedentes.ListaRel lRel = request.getInsertAntecedentes().getListaRel();
		for(int iNum=0;iNum<lRel.getIncidenciaRelCount();iNum++)
		{

			// Inserted relations get only an id, so their lock stays 0 and their comment empty.
			Antecedente antecedente = new Antecedente(lRel.getIncidenciaRel(iNum).getId());
			this.addAntecedente(antecedente);
		}
	}


//**** Métodos get ****//

	public long getIdIncidencia()
	{
		return _idIncidencia;
	}

	public String getDescripcion()
	{
		return _descripcion;
	}

	public boolean getModificado()
	{
		return _modificado;
	}
	public int getListaAntecedentesCount()
	{
		return _listaAntecedentes.size();
	}

	public Antecedente getAntecedente(int i)
	{
		// Valid indexes are 0..getListaAntecedentesCount()-1; Vector.elementAt throws outside that
		// range.
		return (Antecedente)_listaAntecedentes.elementAt(i);
	}
	
	public long getOptimistLock() {
	      return _optimistLock;
	}
	
	public long getCodigoUsuarioActual()
	{
		return _codigoUsuarioActual;
	}

//**** Métodos set ****/

	public void setIdIncidencia(long argIdIncidencia)
	{
		_idIncidencia = argIdIncidencia;
	}

	public void setDescripcion(String argDescripcion)
	{
		_descripcion = argDescripcion;
	}
	
	public void setModificado(boolean argModificado)
	{
		_modificado = argModificado;
	}

	public void addAntecedente(Antecedente argAntecedente)
	{
		_listaAntecedentes.addElement(argAntecedente);
	}
	
	public void setOptimistLock(long argOptimistLock) {
		_optimistLock = argOptimistLock;
	}

	public void setCodigoUsuarioActual(long argCodigoUsuarioActual)
	{
		_codigoUsuarioActual = argCodigoUsuarioActual;
	}
	//Clase interior para los antecedentes
	public class Antecedente
	{
		/**
		 * Antecedente is an inner class, so each instance is tied to the CenOpeInInRelacionData
		 * that created it.
		 */
		private	long _id= 0; //id incidencia asociada
		/**
		 * Only the id-and-comment constructor sets the comment; the others leave it empty.
		 */
		private	String _comentario = ""; //comentario
		/**
		 * Set only by the two-argument constructor taking a lock; otherwise 0.
		 */
		private long _optimist=0;

		public Antecedente (long id)
		{
			_id = id;
		}
		
		public Antecedente(long id,long optimistlock)
		{_id=id;
		_optimist = optimistlock;}
		
		public Antecedente (long id, String comentario)
		{
			_id = id;
			_comentario=comentario;
		}
		
		public long getId()
		{
			return	_id;
		}
		public String getComentario()
		{
			return _comentario;
		}
		public long getOptimistlock()
		{
		return _optimist;}
	}

}
