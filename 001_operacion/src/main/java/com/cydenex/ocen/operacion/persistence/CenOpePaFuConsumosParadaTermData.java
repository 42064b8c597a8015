package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpePaFuTermicasRequest;

import isf.servlets.InvalidRequest;

/**
 * Consumos en parada de programas de funcionamiento térmicas
 *
 * Proyecto: OCEN
 * Subsistema: OPERACION
 */

public class CenOpePaFuConsumosParadaTermData {

	/** Identificador del consumo */
	private long idConsumo;

	/** Identificador del programa de funcionamiento de un módulo */
	private long idPafuTermicas;
	/**
	 * Every null flag starts true, so a field counts as null until one of its setters runs.
	 */
	private boolean idPafuTermicasNull = true;

	/** Concepto del consumo */
	private String codConcepto;
	private boolean codConceptoNull = true;

	/** Inicio del consumo */
	private String inicio;
	private boolean inicioNull = true;

	/** Mínimo del consumo */
	private String minimo;
	private boolean minimoNull = true;

	/** Total del consumo */
	private String total;
	private boolean totalNull = true;
	/**
	 * Only the total field keeps a modified flag in this class. Both of its setters set it, and
	 * nothing here clears it.
	 */
	private boolean totalModified = false;

	/** Optimist lock */
	private long optimistLock;

	/**
	 * Constructor de la clase de datos.
	 * Inicializa sus atributos a partir de un objeto de registro de consumo de una parada
	 * de programa de funcionamiento de un módulo térmicas de los que se generan al parsear un XML.
	 *
	 * @param paFuConsumoParada      Registro de consumo de una parada de programa de funcionamiento.
	 * @param idPafuTermicas         Identificador del programa de funcionamiento al que pertenece el consumo.
	 *
	 * @throws InvalidRequest si el formato del XML no es correcto
	 */
	public CenOpePaFuConsumosParadaTermData(
			ICenOpePaFuTermicasRequest.NodoDatos.ConsumosParada paFuConsumoParada, long idPafuTermicas ) throws InvalidRequest {
		// An id of 0 means the consumption has no programme, so the flag is set to null instead of
		// storing 0 as a real id.
		if (idPafuTermicas == 0) {
			setNullIdPafuTermicas();
		} else {
			setIdPafuTermicas(idPafuTermicas);
		}
		// Every setter runs here, so after construction every string null flag is false, even when
		// the source returned null.
		setIdConsumo(paFuConsumoParada.getIdConsumo());
		setCodConcepto(paFuConsumoParada.getCodConcepto());
		setInicio(paFuConsumoParada.getInicio());
		setMinimo(paFuConsumoParada.getMinimo());
		setTotal(paFuConsumoParada.getTotal());
		setOptimistLock(paFuConsumoParada.getOptimistLock());
	}

	public long getIdConsumo() {
		return idConsumo;
	}

	public void setIdConsumo(long _idConsumo) {
		this.idConsumo = _idConsumo;
	}

	public long getIdPafuTermicas() {
		return idPafuTermicas;
	}

	public void setIdPafuTermicas(long _idPafuTermicas) {
		this.idPafuTermicas = _idPafuTermicas;
		this.idPafuTermicasNull = false;
	}

	public void setNullIdPafuTermicas() {
		this.idPafuTermicas = 0;
		this.idPafuTermicasNull = true;
	}

	public boolean isNullIdPafuTermicas() {
		return idPafuTermicasNull;
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
	}

	/**
	 * Both null and the exact text "null" come back as "". The check is case-sensitive, so "NULL"
	 * is returned unchanged. Use isNullCodConcepto to tell an absent value from an empty one.
	 */
	public String getCodConcepto() {
		if (codConcepto == null)
			return "";
		else if (codConcepto.compareTo("null") == 0)
			return "";
		return codConcepto;
	}

	/**
	 * This clears the null flag even when the argument is null, so isNullCodConcepto can be false
	 * while the getter returns "".
	 */
	public void setCodConcepto(String _codConcepto) {
		this.codConcepto = _codConcepto;
		this.codConceptoNull = false;
	}

	public void setNullCodConcepto() {
		this.codConcepto = null;
		this.codConceptoNull = true;
	}

	public boolean isNullCodConcepto() {
		return codConceptoNull;
	}

	public String getInicio() {
		if (inicio == null)
			return "";
		else if (inicio.compareTo("null") == 0)
			return "";
		return inicio;
	}

	public void setInicio(String _inicio) {
		this.inicio = _inicio;
		this.inicioNull = false;
	}

	public void setNullInicio() {
		this.inicio = null;
		this.inicioNull = true;
	}

	public boolean isNullInicio() {
		return inicioNull;
	}

	public String getMinimo() {
		if (minimo == null)
			return "";
		else if (minimo.compareTo("null") == 0)
			return "";
		return minimo;
	}

	public void setMinimo(String _minimo) {
		this.minimo = _minimo;
		this.minimoNull = false;
	}

	public void setNullMinimo() {
		this.minimo = null;
		this.minimoNull = true;
	}

	public boolean isNullMinimo() {
		return minimoNull;
	}

	public String getTotal() {
		if (total == null)
			return "";
		else if (total.compareTo("null") == 0)
			return "";
		return total;
	}

	public void setTotal(String _total) {
		this.total = _total;
		this.totalModified = true;
		this.totalNull = false;
	}

	public void setNullTotal() {
		this.total = null;
		this.totalModified = true;
		this.totalNull = true;
	}

	public boolean isNullTotal() {
		return totalNull;
	}
}
