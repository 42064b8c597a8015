package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpePaFuTermicasRequest;

import isf.servlets.InvalidRequest;

/**
 * Consumos de programas de funcionamiento térmicas
 *
 * Proyecto: OCEN
 * Subsistema: OPERACION
 */

public class CenOpePaFuConsumosTermData {

	/** Identificador del consumo */
	private long idConsumo;

	/** Identificador del programa de funcionamiento de un módulo térmico */
	private long idPafuTermicas;
	/**
	 * Null flags start true and modified flags start false, until one of the setters below runs.
	 */
	private boolean idPafuTermicasNull = true;
	/**
	 * Both setters of each field set its modified flag, and nothing in this class resets it. The
	 * id of the consumption and the optimistic lock have no such flags.
	 */
	private boolean idPafuTermicasModified = false;

	/** Concepto del consumo */
	private String codConcepto;
	private boolean codConceptoNull = true;
	private boolean codConceptoModified = false;

	/** Inicio del consumo */
	private String inicio;
	private boolean inicioNull = true;
	private boolean inicioModified = false;

	/** Acoplamiento del consumo */
	private String acoplamiento;
	private boolean acoplamientoNull = true;
	private boolean acoplamientoModified = false;

	/** Plena carga del consumo */
	private String plenaCarga;
	private boolean plenaCargaNull = true;
	private boolean plenaCargaModified = false;

	/** Total del consumo */
	private String total;
	private boolean totalNull = true;
	private boolean totalModified = false;

	/** Comentario del consumo */
	private String comentario;
	private boolean comentarioNull = true;
	private boolean comentarioModified = false;

	/** Optimist lock */
	private long optimistLock;

	/**
	 * Constructor de la clase de datos.
	 * Inicializa sus atributos a partir de un objeto de registro de consumo de un programa
	 * de funcionamiento de un módulo térmicas de los que se generan al parsear un XML.
	 *
	 * @param paFuConsumo            Registro de consumo de un recurso de un programa de funcionamiento.
	 * @param idPafuTermicas         Identificador del programa de funcionamiento al que pertenece el consumo.
	 *
	 * @throws InvalidRequest si el formato del XML no es correcto
	 */
	public CenOpePaFuConsumosTermData(
			ICenOpePaFuTermicasRequest.NodoDatos.Consumos paFuConsumo, long idPafuTermicas ) throws InvalidRequest {
		// An id of 0 means the consumption has no programme. It is kept as null, and the getter
		// still returns 0.
		if (idPafuTermicas == 0) {
			setNullIdPafuTermicas();
		} else {
			setIdPafuTermicas(idPafuTermicas);
		}
		// Every setter runs here, so all modified flags end up true. The null flags end up false
		// even for values the source returned as null.
		setIdConsumo(paFuConsumo.getIdConsumo());
		setCodConcepto(paFuConsumo.getCodConcepto());
		setInicio(paFuConsumo.getInicio());
		setAcoplamiento(paFuConsumo.getAcoplamiento());
		setPlenaCarga(paFuConsumo.getPlenaCarga());
		setTotal(paFuConsumo.getTotal());
		setComentario(paFuConsumo.getComentario());
		setOptimistLock(paFuConsumo.getOptimistLock());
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
		this.idPafuTermicasModified = true;
		this.idPafuTermicasNull = false;
	}

	/**
	 * The value is reset to 0, so getIdPafuTermicas returns 0 both for null and for a real 0.
	 * Check isNullIdPafuTermicas to tell them apart.
	 */
	public void setNullIdPafuTermicas() {
		this.idPafuTermicas = 0;
		this.idPafuTermicasModified = true;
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
	 * Both null and the exact text "null" come back as "", so callers never receive null from
	 * these string getters. The comparison is case-sensitive.
	 */
	public String getCodConcepto() {
		if (codConcepto == null)
			return "";
		else if (codConcepto.compareTo("null") == 0)
			return "";
		return codConcepto;
	}

	/**
	 * This clears the null flag even when passed null. In that case isNullCodConcepto is false
	 * while the getter returns "".
	 */
	public void setCodConcepto(String _codConcepto) {
		this.codConcepto = _codConcepto;
		this.codConceptoModified = true;
		this.codConceptoNull = false;
	}

	public void setNullCodConcepto() {
		this.codConcepto = null;
		this.codConceptoModified = true;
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
		this.inicioModified = true;
		this.inicioNull = false;
	}

	public void setNullInicio() {
		this.inicio = null;
		this.inicioModified = true;
		this.inicioNull = true;
	}

	public boolean isNullInicio() {
		return inicioNull;
	}

	public String getAcoplamiento() {
		if (acoplamiento == null)
			return "";
		else if (acoplamiento.compareTo("null") == 0)
			return "";
		return acoplamiento;
	}

	public void setAcoplamiento(String _acoplamiento) {
		this.acoplamiento = _acoplamiento;
		this.acoplamientoModified = true;
		this.acoplamientoNull = false;
	}

	public void setNullAcoplamiento() {
		this.acoplamiento = null;
		this.acoplamientoModified = true;
		this.acoplamientoNull = true;
	}

	public boolean isNullAcoplamiento() {
		return acoplamientoNull;
	}

	public String getPlenaCarga() {
		if (plenaCarga == null)
			return "";
		else if (plenaCarga.compareTo("null") == 0)
			return "";
		return plenaCarga;
	}

	public void setPlenaCarga(String _plenaCarga) {
		this.plenaCarga = _plenaCarga;
		this.plenaCargaModified = true;
		this.plenaCargaNull = false;
	}

	public void setNullPlenaCarga() {
		this.plenaCarga = null;
		this.plenaCargaModified = true;
		this.plenaCargaNull = true;
	}

	public boolean isNullPlenaCarga() {
		return plenaCargaNull;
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

	public String getComentario() {
		if (comentario == null)
			return "";
		else if (comentario.compareTo("null") == 0)
			return "";
		return comentario;
	}

	public void setComentario(String _comentario) {
		this.comentario = _comentario;
		this.comentarioModified = true;
		this.comentarioNull = false;
	}

	public void setNullComentario() {
		this.comentario = null;
		this.comentarioModified = true;
		this.comentarioNull = true;
	}

	public boolean isNullComentario() {
		return comentarioNull;
	}
}
