package com.cydenex.ocen.operacion.persistence;

import java.util.Date;

/**
 *	Este objeto VO representa un registro para la tabla cen_ope_in_ge_tramoS. 
 */
public class CenOpeInGeTramoData 
{	
	/**
	 * Fields not set by a constructor keep these defaults. id, optimistLock and orden stay 0,
	 * tipoInspeccion and action stay "", and the boxed fields stay null.
	 */
	private long		_id							= 0;
	/**
	 * The dates are held by reference, so later changes to the caller's Date objects show up here.
	 * No ordering check is made between the start and end dates.
	 */
	private Date		_fechaInicio						= null;
	private Date		_fechaFin						= null;
	/**
	 * Boxed, so null can mean no value. potenciaDisponible is a Float while potIndisponible is a
	 * Double.
	 */
	private Float		_potenciaDisponible			= null;
	private long		_optimistLock				= 0;
	private long		_orden						= 0;
	/**
	 * Primitive, so it can never be null and defaults to 0. potIndisponible, by contrast, can be
	 * null.
	 */
	private double		_eneIndisponible			= 0;
	private String		_tipoInspeccion				= "";
	private Long		_idIngeTramosRepos			= null;
	private Long 		_acuerdoEjecucion			= null;
	private Double		_potIndisponible			= null;
	private Boolean		_acum						= null;
	private Double		_vapor						= null;
	private String		_action						= "";
	
	
	/**
	 * Leaves id and optimistLock at 0, and action and tipoInspeccion at "". acuerdoEjecucion,
	 * potIndisponible, acum and vapor stay null.
	 */
	public CenOpeInGeTramoData(
			Date fechaInicio, 
			Date fechaFin, 
			Float potenciaDisponible,
			long orden, 
			double eneIndisponible,
			Long idIngeTramosRepos
	)
	{
		this.setFechaInicio(fechaInicio);
		this.setFechaFin(fechaFin);
		this.setPotenciaDisponible(potenciaDisponible);
		this.setOrden(orden);
		this.setEneIndisponible(eneIndisponible);
		this.setIdIngeTramosRepos(idIngeTramosRepos);
	}
	
		/**
		 * Sets every field except id, optimistLock and action, which keep their defaults.
		 */
		public CenOpeInGeTramoData(
				Date fechaInicio, 
				Date fechaFin, 
				Float potenciaDisponible,
				long orden, 
				double eneIndisponible,
				String tipoInspeccion,
				Long idIngeTramosRepos,
				Long acuerdoEjecucion,
				Double potenciaIndisponible,
				Boolean acum,
				Double vapor
		)
		{
			this.setFechaInicio(fechaInicio);
			this.setFechaFin(fechaFin);
			this.setPotenciaDisponible(potenciaDisponible);
			this.setOrden(orden);
			this.setEneIndisponible(eneIndisponible);
			this.setTipoInspeccion(tipoInspeccion);
			this.setIdIngeTramosRepos(idIngeTramosRepos);
			this.setAcuerdoEjecucion(acuerdoEjecucion);
			this.setPotIndisponible(potenciaIndisponible);
			this.setAcum(acum);
			this.setVapor(vapor);
		}
		
		/**
		 * Same as the first constructor plus tipoInspeccion. The four boxed extras stay null.
		 */
		public CenOpeInGeTramoData(
				Date fechaInicio, 
				Date fechaFin, 
				Float potenciaDisponible,
				long orden, 
				double eneIndisponible,
				String tipoInspeccion,
				Long idIngeTramosRepos	
		)
		{
			this.setFechaInicio(fechaInicio);
			this.setFechaFin(fechaFin);
			this.setPotenciaDisponible(potenciaDisponible);
			this.setOrden(orden);
			this.setEneIndisponible(eneIndisponible);
			this.setTipoInspeccion(tipoInspeccion);
			this.setIdIngeTramosRepos(idIngeTramosRepos);
		}
	//	CONSTRUCTOR ESPECIFICANDO VALORES DE CAMPOS, SETEARA LOS ATRIBUTOS DE CADA OBJETO CON VALORES PASADOS ------------------------------------------------------------------------
		/**
		 * Constructor parametrizado de la clase. Crea un objeto nuevo con los valores
		 * correspondientes a los parámetros.
		 * @param action 			Indica el tipo de accion de la entidad
		 */
		public CenOpeInGeTramoData(
				long id, 
				Date fechaInicio, 
				Date fechaFin, 
				Float potenciaDisponible,
				long orden, 
				long optimistLock,
				String action,
				double eneIndisponible,
				Long idIngeTramosRepos	
		)
		{
			// tipoInspeccion is not a parameter here, so it stays "". The boxed extras stay null.
			this.setId(id);		
			this.setFechaInicio(fechaInicio);		
			this.setFechaFin(fechaFin);		
			this.setPotenciaDisponible(potenciaDisponible);		
			this.setOrden(orden);		
			this.setOptimistLock(optimistLock);
			this.setAction(action);
			this.setEneIndisponible(eneIndisponible);
			this.setIdIngeTramosRepos(idIngeTramosRepos);
		}
		
		/**
		 * Differs from the next constructor only by lacking tipoInspeccion, which therefore stays
		 * "".
		 */
		public CenOpeInGeTramoData(
				long id, 
				Date fechaInicio, 
				Date fechaFin, 
				Float potenciaDisponible,
				long orden, 
				long optimistLock,
				String action,
				double eneIndisponible,
				Long idIngeTramosRepos,
				Long acuerdoEjecucion,
				Double potenciaIndisponible,
				Boolean acum,
				Double vapor
		)
		{
			this.setId(id);		
			this.setFechaInicio(fechaInicio);		
			this.setFechaFin(fechaFin);		
			this.setPotenciaDisponible(potenciaDisponible);		
			this.setOrden(orden);		
			this.setOptimistLock(optimistLock);
			this.setAction(action);
			this.setEneIndisponible(eneIndisponible);
			this.setIdIngeTramosRepos(idIngeTramosRepos);
			this.setAcuerdoEjecucion(acuerdoEjecucion);
			this.setPotIndisponible(potenciaIndisponible);
			this.setAcum(acum);
			this.setVapor(vapor);
		}
		
		//	CONSTRUCTOR ESPECIFICANDO VALORES DE CAMPOS, SETEARA LOS ATRIBUTOS DE CADA OBJETO CON VALORES PASADOS ------------------------------------------------------------------------
		/**
		 * Constructor parametrizado de la clase. Crea un objeto nuevo con los valores
		 * correspondientes a los parámetros.
		 * @param action 			Indica el tipo de accion de la entidad
		 */
		public CenOpeInGeTramoData(
				long id, 
				Date fechaInicio, 
				Date fechaFin, 
				Float potenciaDisponible,
				long orden, 
				long optimistLock,
				String action,
				double eneIndisponible,
				String tipoInspeccion,
				Long idIngeTramosRepos,
				Long acuerdoEjecucion,
				Double doPotIndisp,
				Boolean booAcum,
				Double doVapor
		)
		{
			// The only constructor that sets every field.
			this.setId(id);		
			this.setFechaInicio(fechaInicio);		
			this.setFechaFin(fechaFin);		
			this.setPotenciaDisponible(potenciaDisponible);		
			this.setOrden(orden);		
			this.setOptimistLock(optimistLock);
			this.setAction(action);
			this.setEneIndisponible(eneIndisponible);		
			this.setTipoInspeccion(tipoInspeccion);
			this.setIdIngeTramosRepos(idIngeTramosRepos);
			this.setAcuerdoEjecucion(acuerdoEjecucion);
			this.setPotIndisponible(doPotIndisp);
			this.setAcum(booAcum);
			this.setVapor(doVapor);
		}
		//CONSTRUCTOR ESPECIFICANDO VALORES DE CAMPOS, SETEARA LOS ATRIBUTOS DE CADA OBJETO CON VALORES PASADOS ------------------------------------------------------------------------
		/**
		 * Constructor parametrizado de la clase. Crea un objeto nuevo con los valores
		 * correspondientes a los parámetros.
		 * @param action 			Indica el tipo de accion de la entidad
		 */
		public CenOpeInGeTramoData(
				long id, 
				Date fechaInicio, 
				Date fechaFin, 
				Float potenciaDisponible,
				long orden, 
				long optimistLock,
				String action,
				double eneIndisponible,
				String tipoInspeccion,
				Long idIngeTramosRepos	
		)
		{
			// Sets everything except acuerdoEjecucion, potIndisponible, acum and vapor, which stay
			// null.
			this.setId(id);		
			this.setFechaInicio(fechaInicio);		
			this.setFechaFin(fechaFin);		
			this.setPotenciaDisponible(potenciaDisponible);		
			this.setOrden(orden);		
			this.setOptimistLock(optimistLock);
			this.setAction(action);
			this.setEneIndisponible(eneIndisponible);		
			this.setTipoInspeccion(tipoInspeccion);
			this.setIdIngeTramosRepos(idIngeTramosRepos);
		}
		
		
		/**
		 * Only id, optimistLock and action are set. All other fields keep their defaults. The
		 * setter order has no effect, since each assigns one field.
		 */
		public CenOpeInGeTramoData(
				long id, 
				long optimistLock,
				String action
		)
		{
			this.setId(id);
			this.setAction(action);
			this.setOptimistLock(optimistLock);
		}
		
			//	SECCION DE METODOS GET E IS ------------------------------------------------------------------------------------------------------------------------------------------------------
		// 			OBTENCION DEL VALOR DEL ID
		public long getId()					{
			return _id;}
		//			OBTENCION DEL VALOR DE LA FECHA FIN
		public Date getFechaFin()			{	
			return _fechaFin;}
		//			OBTENCION DEL VALOR DE LA FECHA INICIO
		public Date getFechaInicio()				{	
			return _fechaInicio;}
		//			OBTENCION DEL VALOR DE LA POTENCIA DISPONIBLE
		public Float getPotenciaDisponible()		{	
			return _potenciaDisponible;}
		//			OBTENCION DEL VALOR DE OPTIMIST_LOCK
		public long getOptimistLock()			{	
			return _optimistLock;}
		
		public String getAction(){				
			return _action;}
		//			OBTENCION DEL VALOR DEL ORDEN
		public long getOrden()				{	
			return _orden;}
		//			OBTENCION DEL VALOR DE ENE INDISPONIBLE
		public double getEneIndisponible()				{	
			return _eneIndisponible;}
		//			OBTENCION DEL VALOR DE TIPO DE INSPECCION
		public String getTipoInspeccion()	{	
			return _tipoInspeccion;}	
		
		public Long getIdIngeTramosRepos()	{	
			return _idIngeTramosRepos;}
		
//		 SECCION DE METODOS SET E IS ------------------------------------------------------------------------------------------------------------------------------------------------------
		//			ASOCIACION DEL VALOR DE ID
		public void setId(long argId) 							{ 
			_id = argId;	}
		//			ASOCIACION DEL VALOR DE FECHA FIN
		public void setFechaFin(Date argFechaFin) 					{ 
			_fechaFin = argFechaFin;	}	
		//			ASOCIACION DEL VALOR DE FECHA INICIO
		public void setFechaInicio(Date argFechaInicio) 						{ 
			_fechaInicio = argFechaInicio;	}
		//			ASOCIACION DEL VALOR DE POTENCIA DISPONIBLE
		public void setPotenciaDisponible(Float argPotenciaDisponible) 	{ _potenciaDisponible = argPotenciaDisponible;	}	
		//			ASOCIACION DEL VALOR DE OPTIMIST LOCK
		public void setOptimistLock(long argOptimistLock) 			{ _optimistLock = argOptimistLock;	}
		//			ASOCIACION DE ACTION
		public void setAction(String argAction)							{ _action = argAction;	}	
		//			ASOCIACION DEL ORDEN
		public void setOrden(long argOrden)									{ _orden = argOrden;	}
		//ASOCIACION DE ENE INDISPONIBLE
		public void setEneIndisponible(double eneIndisponible) {
			_eneIndisponible = eneIndisponible;
		}
		//ASOCIACION DE TIPO DE INSPECCION
		public void setTipoInspeccion(String tipoInspeccion) {
			_tipoInspeccion = tipoInspeccion;
		}
		//ASOCIACION DE ID INGE_TRAMOS_REPOS
		public void setIdIngeTramosRepos(Long idIngeTramosRepos) {
			_idIngeTramosRepos = idIngeTramosRepos;
		}
		
		public void setAcuerdoEjecucion(Long acuerdoEjecucion) {
			this._acuerdoEjecucion = acuerdoEjecucion;
		}
		
		public Long getAcuerdoEjecucion() {
			return this._acuerdoEjecucion;
		}
		
		public void setPotIndisponible(Double potIndisponible) {
			this._potIndisponible = potIndisponible;
		}
		
		public Double getPotIndisponible() {
			return this._potIndisponible;
		}
		
		public void setAcum(Boolean acum) {
			this._acum = acum;
		}
		
		public Boolean getAcum() {
			return this._acum;
		}
		
		public void setVapor(Double vapor) {
			this._vapor = vapor;
		}
		
		public Double getVapor() {
			return this._vapor;
		}
		//	FIN DE LA SECCION DE SETEOS O ASIGNACIONES ----------------------------------------------------------------------------------------------------------------------------------------

	}
