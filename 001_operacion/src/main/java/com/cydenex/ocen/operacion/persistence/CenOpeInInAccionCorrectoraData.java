package com.cydenex.ocen.operacion.persistence;

import java.sql.Timestamp;

/**
 *	Este objeto VO representa un registro para la tabla CEN_OPE_IN_IN_ACCION_CORRECTORA. 
 */

public class CenOpeInInAccionCorrectoraData 
{
	/**
	 * Has only the default constructor. Every field starts at these values until its setter is
	 * called.
	 */
	private long		_idAccionCorrectora				= 0;
	private long		_idIncidencia					= 0;
	private long		_numeroOrden					= 0;
	private String		_accion							= "";
	/**
	 * A String, while codigoUsuarioActual below is a separate long. The two fields are set
	 * independently.
	 */
	private String		_codigoUsuario					= "";
	/**
	 * Null until setFecha is called. The Timestamp is stored by reference, not copied.
	 */
	private Timestamp	_fecha							= null;
	private long		_codigoUsuarioActual			= 0;
	/**
	 * Starts at 0 and changes only through setOptimistLock.
	 */
	private long		_optimistLock					= 0;
	
//	SECCION DE METODOS GET E IS ------------------------------------------------------------------------------------------------------------------------------------------------------
// 			OBTENCION DEL VALOR DEL ID_ACCION_CORRECTORA
	public long getIdAccionCorrectora()				{return _idAccionCorrectora;}
//			OBTENCION DEL VALOR DEL ID_INCIDENCIA
	public long getIdIncidencia()					{return _idIncidencia;}
//			OBTENCION DEL VALOR DEL NUMERO_ORDEN
	public long getNumeroOrden()					{return _numeroOrden;}		
//			OBTENCION DEL VALOR DE ACCION
	public String getAccion()						{return _accion;}
//			OBTENCION DEL VALOR DEL CODIGO_USUARIO
	public String getCodigoUsuario()				{return _codigoUsuario;}
//			OBTENCION DEL VALOR DE FECHA
	public Timestamp getFecha()						{return _fecha;}
//			OBTENCION DEL VALOR DEL CODIGO_USUARIO_ACTUAL
	public long getCodigoUsuarioActual()			{return _codigoUsuarioActual;}
//			OBTENCION DEL VALOR DE OPTIMIST_LOCK
	public long getOptimistLock()					{return _optimistLock;}
	
	
	
//	SECCION DE METODOS SET E IS ------------------------------------------------------------------------------------------------------------------------------------------------------
//			ASOCIACION DEL ID PROPORCIONADO
	public void setIdAccionCorrectora(long argIdAccionCorrectora)				{ _idAccionCorrectora = argIdAccionCorrectora;	}
//			ASOCIACION DEL ID INCIDENCIA PROPORCIONADO
	public void setIdIncidencia(long argIdIncidencia)							{ _idIncidencia = argIdIncidencia;	}
//			ASOCIACION DEL NUMERO DE ORDEN PROPORCIONADO
	public void setNumeroOrden(long argNumeroOrden)								{ _numeroOrden = argNumeroOrden;	}
//			ASOCIACION DE ACCION 
	public void setAccion(String argAccion)										{ _accion = argAccion;	}
//			ASOCIACION DE CODIGO USUARIO
	public void setCodigoUsuario(String argCodigoUsuario)						{ _codigoUsuario = argCodigoUsuario;	}
//			ASOCIACION DE FECHA
	public void setFecha(Timestamp argFecha)									{ _fecha = argFecha;	}
//			ASOCIACION DEL VALOR DE CODIGO USUARIO ACTUAL
	public void setCodigoUsuarioActual(long argCodigoUsuarioActual)					{ _codigoUsuarioActual = argCodigoUsuarioActual;	}
//			ASOCIACION DEL VALOR DE OPTIMIST LOCK
	public void setOptimistLock(long argOptimistLock) 								{ _optimistLock = argOptimistLock;	}
	
	
//	FIN DE LA SECCION DE SETEOS O ASIGNACIONES ----------------------------------------------------------------------------------------------------------------------------------------

}
