package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeInInSetComentarioRequest;

import isf.servlets.InvalidRequest;

import java.sql.Timestamp;

/**
 *	Este objeto VO representa un registro para la tabla CEN_OPE_IN_IN_COMENTARIO. 
 */

public class CenOpeInInComentarioData 
{
	/**
	 * With the no-argument constructor, these defaults remain until setters are called. fecha
	 * stays null.
	 */
	private long		_idIncidencia					= 0;
	private Timestamp	_fecha							= null;
	private String		_codigoUsuario					= "";
	private String		_descripcion					= "";
	private long		_codigoUsuarioActual			= 0;
	
	
	
//	CONSTRUCTOR POR DEFECTO, SETEARA LOS ATRIBUTOS DE CADA OBJETO CON VALORES POR DEFECTO ---------------------------------------------------------------------------------------
	
	public CenOpeInInComentarioData()
	{
	}
	
//	CONSTRUCTOR A PARTIR DE LA PETICION, TOMANDO LOS VALORES DEL COMENTARIO ---------------------------------------------------------------------------------------	
	public CenOpeInInComentarioData(ICenOpeInInSetComentarioRequest inter) throws InvalidRequest
	{
		// Each value is read through a chain of request getters. If any link returns null, a
		// NullPointerException is thrown before the object is complete.
		this.setIdIncidencia(inter.getComentario().getIncidencia().getId());
		// The user code comes from the comment itself.
		this.setCodigoUsuario(inter.getComentario().getUsuario().getCodigo());
		this.setDescripcion(inter.getComentario().getDescripcion().getTexto());
		// codigoUsuarioActual comes from the request's user, not from the comment's usuario.
		this.setCodigoUsuarioActual(inter.getUser().getId());
		// Timestamp(long) takes milliseconds since the epoch. Building a new object keeps the
		// stored value from sharing the request's date instance.
		this.setFecha(new Timestamp (inter.getComentario().getFecha().getValor().getTime()));
	}
	
	
//	SECCION DE METODOS GET E IS ------------------------------------------------------------------------------------------------------------------------------------------------------
//			OBTENCION DEL VALOR DEL ID INCIDENCIA
	public long getIdIncidencia()			{	return _idIncidencia;}				
//			OBTENCION DEL VALOR DE FECHA
	public Timestamp getFecha()			{	return _fecha;}	
//			OBTENCION DEL VALOR DEL CODIGO USUARIO
	public String getCodigoUsuario()	{	return _codigoUsuario;}
//			OBTENCION DEL VALOR DE DESCRIPCION
	public String getDescripcion()		{	return _descripcion;}
//			OBTENCION DEL VALOR DEL CODIGO USUARIO ACTUAL
	public long getCodigoUsuarioActual(){	return _codigoUsuarioActual;}
	
	
	
// SECCION DE METODOS SET E IS ------------------------------------------------------------------------------------------------------------------------------------------------------
//			ASOCIACION DEL VALOR DE ID INCIDENCIA
	public void setIdIncidencia(long argIdIncidencia) 							{ _idIncidencia = argIdIncidencia;	}
//			ASOCIACION DEL VALOR DE FECHA
	public void setFecha(Timestamp argFecha) 									{ _fecha = argFecha;	}
//			ASOCIACION DEL VALOR DE CODIGO USUARIO
	public void setCodigoUsuario(String argCodigoUsuario) 										{ _codigoUsuario = argCodigoUsuario;	}
//			ASOCIACION DEL VALOR DE DESCRIPCION
	public void setDescripcion(String argDescripcion) 							{ _descripcion = argDescripcion;	}
//			ASOCIACION DEL VALOR DE CODIGO_USUARIO_ACTUAL
	public void setCodigoUsuarioActual(long argCodigoUsuarioActual) 			{ _codigoUsuarioActual = argCodigoUsuarioActual;	}

	
	
//	FIN DE LA SECCION DE SETEOS O ASIGNACIONES ----------------------------------------------------------------------------------------------------------------------------------------

}
