/*
 * Defines read access to a request made of one optional filter whose criteria are flags, dates,
 * identifiers, text codes and a repeated cause list. Each criterion is exposed as an existsX/getX
 * pair, and every getter declares InvalidRequest, so a read can fail at access time and not only
 * during validation through IValidable.
 */
package com.cydenex.ocen.operacion.servlets.stax;

import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

import java.util.Date;

public interface ICenOpeInGeIncidenciasRequest extends Request, IValidable {

	/**
	 * The filter is optional: test existsFiltro before calling getFiltro, whose declared
	 * InvalidRequest is how a failed read is reported.
	 */
	public boolean existsFiltro();
	public Filtro getFiltro() throws InvalidRequest;
	public interface Filtro {

		/**
		 * Flag criteria return primitive long, which cannot be null, so the paired exists method
		 * is the only way to tell a flag that was not sent from one sent with any value, including
		 * 0.
		 */
		public boolean existsIndDescargo();
		public long getIndDescargo() throws InvalidRequest;

		public boolean existsIndIncidencia();
		public long getIndIncidencia() throws InvalidRequest;

		public boolean existsIndFechaInicio();
		public long getIndFechaInicio() throws InvalidRequest;

		public boolean existsIndFechaFin();
		public long getIndFechaFin() throws InvalidRequest;

		public boolean existsIndIntervalo();
		public long getIndIntervalo() throws InvalidRequest;

		/**
		 * Date bounds come in Desde/Hasta pairs, and each bound has its own exists method, so
		 * either end of a range can be present without the other.
		 */
		public boolean existsFechaInicioDesde();
		public Date getFechaInicioDesde() throws InvalidRequest;

		public boolean existsFechaInicioHasta();
		public Date getFechaInicioHasta() throws InvalidRequest;

		public boolean existsFechaFinDesde();
		public Date getFechaFinDesde() throws InvalidRequest;

		public boolean existsFechaFinHasta();
		public Date getFechaFinHasta() throws InvalidRequest;

		public boolean existsIntervalDesde();
		public Date getIntervalDesde() throws InvalidRequest;

		public boolean existsIntervalHasta();
		public Date getIntervalHasta() throws InvalidRequest;

		public boolean existsIndTodos();
		public long getIndTodos() throws InvalidRequest;

		public boolean existsIndAgrupados();
		public long getIndAgrupados() throws InvalidRequest;

		public boolean existsIndTodosEstados();
		public long getIndTodosEstados() throws InvalidRequest;

		public boolean existsIndEstado();
		public long getIndEstado() throws InvalidRequest;

		public boolean existsIndCerradasHoy();
		public long getIndCerradasHoy() throws InvalidRequest;

		public boolean existsFechaActual();
		public Date getFechaActual() throws InvalidRequest;

		public boolean existsIndIndispTodas();
		public long getIndIndispTodas() throws InvalidRequest;

		public boolean existsIndIndispSin();
		public long getIndIndispSin() throws InvalidRequest;

		public boolean existsIndIndispCon();
		public long getIndIndispCon() throws InvalidRequest;

		/**
		 * These two identifiers return boxed Long rather than long, so unboxing one into a long
		 * without checking its exists method first risks a NullPointerException if an
		 * implementation returns null.
		 */
		public boolean existsIdNodoConexion();
		public Long getIdNodoConexion() throws InvalidRequest;

		public boolean existsIdArbol();
		public Long getIdArbol() throws InvalidRequest;

		public boolean existsCodModoFuncionam();
		public String getCodModoFuncionam() throws InvalidRequest;

		public boolean existsIndTodosOrigen();
		public long getIndTodosOrigen() throws InvalidRequest;

		public boolean existsIndOrigen();
		public long getIndOrigen() throws InvalidRequest;

		public boolean existsCodTrabajo();
		public String getCodTrabajo() throws InvalidRequest;

		public boolean existsIndFiltroOns();
		public long getIndFiltroOns() throws InvalidRequest;

		public boolean existsFiltroOns();
		public String getFiltroOns() throws InvalidRequest;

		public boolean existsIndRelevante();
		public long getIndRelevante() throws InvalidRequest;

		public boolean existsIndPt();
		public long getIndPt() throws InvalidRequest;

		public boolean existsIndEnerIndisp();
		public long getIndEnerIndisp() throws InvalidRequest;

		public boolean existsIndInterrupcion();
		public long getIndInterrupcion() throws InvalidRequest;

		public boolean existsCodTipoInterrupcion();
		public String getCodTipoInterrupcion() throws InvalidRequest;

		public boolean existsNeomante();
		public String getNeomante() throws InvalidRequest;

		/**
		 * Causa is the one repeated criterion: existsCausa says whether any entry was sent,
		 * getCausaCount says how many, and getCausa reads one entry by position within that count.
		 */
		public boolean existsCausa();
		public int getCausaCount() throws InvalidRequest;
		public Causa getCausa( int index ) throws InvalidRequest;
		public interface Causa {

			public boolean existsIdCausa();
			/**
			 * Returns Long, the same type that setIdCausa takes on the result row, so an id read
			 * here can be passed across unchanged.
			 */
			public Long getIdCausa() throws InvalidRequest;

			/**
			 * Each Causa, like Filtro, has its own exists method that reports whether that element
			 * itself is present.
			 */
			public boolean exists();
		}

		/**
		 * Lets code that holds only a Filtro ask whether the element is present, alongside
		 * existsFiltro on the enclosing request.
		 */
		public boolean exists();
	}
}
