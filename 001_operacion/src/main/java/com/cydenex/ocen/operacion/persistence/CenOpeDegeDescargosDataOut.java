package com.cydenex.ocen.operacion.persistence;

import isf.persistence.SQLLanguageHelper;

import java.sql.Date;
import java.util.Vector;

/**
 * Output holder for descargo operations. The constructor option decides which result vectors
 * exist.
 */
public class CenOpeDegeDescargosDataOut 
{
	/**
	 * Stays 0 until set.
	 */
	private long _salIdDegeDescargo = 0;
	private Vector _salIdDegeDetalle;
	private Vector _salCodDegeDescargosUsu;
	private Vector _salListado;
	
	/**
	 * Valid values for the constructor option.
	 */
	public static final int _ADESCARGO = 0;
	public static final int _COMENTARIO = 1; 
	public static final int _LISTADO = 2;
	public static final int _BDESCARGO = 3;
	public static final int _MDESCARGO = 4;
	
	/**
	 * One row of a descargo listing.
	 */
	public static class _DescargoListData
	{
		

		private long codDescargo = 0;
		private String codInstalacion = null;
		private long codEstado = 0;
		private Date fecHorSolicitud = null;
		private Date fecHorIni = null;
		private Date fecHorFin = null;
		private long codAgrupacion = 0;
		private double potDisponible = 0;
		private long optimistLock=0;
		
		
		
		/**
		 * @return Returns the codDescargo.
		 */
		public long getCodDescargo() {
			return codDescargo;
		}
		/**
		 * @param _codDescargo The codDescargo to set.
		 */
		public void setCodDescargo(long _codDescargo) {
			this.codDescargo = _codDescargo;
		}
		
		/**
		 * Numeric setNull methods store 0, so a null and a real 0 cannot be told apart.
		 */
		public void setNullCodDescargo() {
			this.codDescargo = 0;
		}
		/**
		 * @return Returns the codInstalacion.
		 */
		public String getCodInstalacion() {
			
			// Null and the literal text "null" both read back as an empty string.
			if (codInstalacion == null){ return "";
			}		
			else if(codInstalacion.compareTo("null") == 0){return "";}
			else return codInstalacion;
		}
		/**
		 * @param _codInstalacion The codInstalacion to set.
		 */
		public void setCodInstalacion(String _codInstalacion) {
			this.codInstalacion = _codInstalacion;
		}
		
		public void setNullCodInstalacion() {
			this.codInstalacion = null;
		}
		
		/**
		 * @return Returns the codEstado.
		 */
		public long getCodEstado() {
			return codEstado;
		}
		/**
		 * @param _codEstado The codEstado to set.
		 */
		public void setCodEstado(long _codEstado) {
			this.codEstado = _codEstado;
		}
		
		public void setNullCodEstado() {
			this.codEstado = 0;
		}
		
		/**
		 * @return Returns the fecHorSolicitud.
		 */
		public Date getFecHorSolicitud() {
			return fecHorSolicitud;
		}
		/**
		 * @param _fecHorSolicitud The fecHorSolicitud to set.
		 */
		public void setFecHorSolicitud(Date _fecHorSolicitud) {
			// Goes through SQLLanguageHelper.simpleDateWithoutTime, while the Extended setter
			// stores the date unchanged.
			this.fecHorSolicitud = SQLLanguageHelper.simpleDateWithoutTime(_fecHorSolicitud);
		}	/**
		 * @param _fecHorSolicitud The fecHorSolicitudExtended to set.
		 */
		public void setFecHorSolicitudExtended(Date _fecHorSolicitud) {
			this.fecHorSolicitud = _fecHorSolicitud;
		}
		
		public void setNullFecHorSolicitud() {
			this.fecHorSolicitud = null;
		}
		
		/**
		 * @return Returns the fecHorIni.
		 */
		public Date getFecHorIni() {
			return fecHorIni;
		}
		/**
		 * @param _fecHorIni The fecHorIni to set.
		 */
		public void setFecHorIni(Date _fecHorIni) {
			this.fecHorIni = SQLLanguageHelper.simpleDateWithoutTime(_fecHorIni);
		}/**
		 * @param _fecHorIni The fecHorIniExtended to set.
		 */
		public void setFecHorIniExtended(Date _fecHorIni) {
			this.fecHorIni = _fecHorIni;
		}
		
		
		public void setNullFecHorIni() {
			this.fecHorIni = null;
		}
		
		/**
		 * @return Returns the fecHorFin.
		 */
		public Date getFecHorFin() {
			return fecHorFin;
		}
		/**
		 * @param _fecHorFin The fecHorFin to set.
		 */
		public void setFecHorFin(Date _fecHorFin) {
			this.fecHorFin = SQLLanguageHelper.simpleDateWithoutTime(_fecHorFin);
		}
		/**
		 * @param _fecHorFin The fecHorFinExtended to set.
		 */
		public void setFecHorFinExtended(Date _fecHorFin) {
			this.fecHorFin = _fecHorFin;
		}
		public void setNullFecHorFin() {
			this.fecHorFin = null;
		}
		
		/**
		 * @return Returns the codAgrupacion.
		 */
		public long getCodAgrupacion() {
			return codAgrupacion;
		}
		/**
		 * @param _codAgrupacion The codAgrupacion to set.
		 */
		public void setCodAgrupacion(long _codAgrupacion) {
			this.codAgrupacion = _codAgrupacion;
		}
		
		
		public void setNullCodAgrupacion() {
			this.codAgrupacion = 0;
		}
		
		/**
		 * @return Returns the potDisponible.
		 */
		public double getPotDisponible() {
			return potDisponible;
		}
		/**
		 * @param _potDisponible The potDisponible to set.
		 */
		public void setPotDisponible(double _potDisponible) {
			this.potDisponible = _potDisponible;
		}
		
		public void setNullPotDisponible() {
			this.potDisponible = 0;
		}
		/**
		 * @return Returns the optimistLock.
		 */
		public long getOptimistLock() {
			return optimistLock;
		}
		/**
		 * @param _optimistLock The optimistLock to set.
		 */
		public void setOptimistLock(long _optimistLock) {
			this.optimistLock = _optimistLock;
		}
		

	}
	/**
	 * _ADESCARGO and _MDESCARGO create the detail and user vectors, and _LISTADO creates only the
	 * listing. _COMENTARIO, _BDESCARGO and any unknown option leave all three null, so callers
	 * must check the getters for null.
	 */
	public CenOpeDegeDescargosDataOut( int opcion )
	{
		switch (opcion)
		{
			case _ADESCARGO:
				_salIdDegeDetalle = new Vector();
				_salCodDegeDescargosUsu = new Vector();
				_salListado = null;
				break;
			
			case _COMENTARIO:
				_salIdDegeDetalle = null;
				_salCodDegeDescargosUsu = null;
				_salListado = null;
				break;
			
			case _LISTADO:
				_salIdDegeDetalle = null;
				_salCodDegeDescargosUsu = null;
				_salListado = new Vector();
				break;
			
			case _BDESCARGO:
				_salIdDegeDetalle = null;
				_salCodDegeDescargosUsu = null;
				_salListado = null;
				break;
				
			case _MDESCARGO:
				_salIdDegeDetalle = new Vector();
				_salCodDegeDescargosUsu = new Vector();
				_salListado = null;
				break;
				
			default:
				_salIdDegeDetalle = null;
				_salCodDegeDescargosUsu = null;
				_salListado = null;
			}
			

	}

	public Vector getSalIdDegeDetalle() {
		return _salIdDegeDetalle;
	}

	public Vector getSalCodDegeDescargosUsu() {
		return _salCodDegeDescargosUsu;
	}

	public long getSalIdDegeDescargo() {
		return _salIdDegeDescargo;
	}

	public void setSalIdDegeDescargo(long _codDesc) {
		this._salIdDegeDescargo = _codDesc;
	}
	
	public Vector getSalListado() {
		return _salListado;
	}
}
