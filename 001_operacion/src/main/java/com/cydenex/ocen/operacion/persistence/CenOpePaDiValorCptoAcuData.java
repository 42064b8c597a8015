/*
 * Holds one value row, identified by idPadiValorCptoAcu and linked to idPadiConfigCptoAcu, and
 * built either from a modification request or through setters. Every column has a value plus two
 * flags: a Null flag that starts true and a Modified flag that starts false. Each setter stores
 * the value and marks the column modified and non-null, while each setNull method resets the value
 * to 0 or null and marks it modified and null. booInsert tells callers whether the row is new or
 * an update.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpePaDiModValorAcuRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * CenOpePaDiValorCptoAcuData
 */
public class CenOpePaDiValorCptoAcuData {

	private long idPadiValorCptoAcu;

	/**
	 * The Null flag is what tells a stored 0 apart from an absent value, since primitive columns
	 * cannot hold null.
	 */
	private boolean idPadiValorCptoAcuNull = true;

	private boolean idPadiValorCptoAcuModified = false;

	// Flag que indica si el objeto se debe insertar o no
	private boolean booInsert = true;

	private String codUsuarioAct;

	private boolean codUsuarioActNull = true;

	private boolean codUsuarioActModified = false;

	private Date fecHorAct;

	private boolean fecHorActNull = true;

	private boolean fecHorActModified = false;

	private long optimistLock;

	private boolean optimistLockNull = true;

	private boolean optimistLockModified = false;

	private long idPadiConfigCptoAcu;

	private boolean idPadiConfigCptoAcuNull = true;

	private boolean idPadiConfigCptoAcuModified = false;

	private Timestamp fecHorValorTs;

	private boolean fecHorValorTsNull = true;

	private boolean fecHorValorTsModified = false;

	private double numValor;

	private boolean numValorNull = true;

	private boolean numValorModified = false;

	public CenOpePaDiValorCptoAcuData() {
	}

	/**
	 * Constructor
	 *
	 * @param valorData
	 * @throws InvalidRequest
	 */
	public CenOpePaDiValorCptoAcuData(ICenOpePaDiModValorAcuRequest.ValorAcuList.ValorAcuReg valorData)
			throws InvalidRequest {
		Long idPadiValorCptoAcu = null;
		Long optimistLock = null;

		// Si el id viene informado quiere decir que es update, en caso
		// contrario
		// es un alta
		idPadiValorCptoAcu = valorData.getIdPadiValorCptoAcu();

		// A present id marks the row as an update. Without one, the row stays an insert and its id
		// keeps the Null flag set.
		if (idPadiValorCptoAcu != null) {
			this.setIdPadiValorCptoAcu(idPadiValorCptoAcu.longValue());
			this.booInsert = false;
		}

		optimistLock = valorData.getOptimistLock();
		// Si el optimist lock no viene informado dejamos uno por defecto, en
		// caso contrario establecemos el valor pasado
		if (optimistLock != null)
			this.setOptimistLock(optimistLock.longValue());

		this.setIdPadiConfigCptoAcu(valorData.getIdPadiConfigCptoAcu());
		this.setNumValor(valorData.getNumValor());
		// Copies the request's value date into a new Timestamp, so the row does not share that
		// object.
		this.setFecHorValorTs(new Timestamp(valorData.getFecHorValorTs().getTime()));
	}

	/**
	 * Only the request constructor can make this false.
	 */
	public boolean getBooInsert() {
		return booInsert;
	}

	/* GETTERS Y SETTERS */
	public long getIdPadiValorCptoAcu() {
		return idPadiValorCptoAcu;
	}

	public void setIdPadiValorCptoAcu(long idPadiValorCptoAcu) {
		this.idPadiValorCptoAcu = idPadiValorCptoAcu;
		this.idPadiValorCptoAcuModified = true;
		this.idPadiValorCptoAcuNull = false;
	}

	/**
	 * Resets the id to 0 while marking it modified, so clearing it counts as a change.
	 */
	public void setNullIdPadiValorCptoAcu() {
		this.idPadiValorCptoAcu = 0;
		this.idPadiValorCptoAcuModified = true;
		this.idPadiValorCptoAcuNull = true;
	}

	public boolean isNullIdPadiValorCptoAcu() {
		return idPadiValorCptoAcuNull;
	}

	public String getCodUsuarioAct() {
		// Returns an empty string both for null and for the literal text "null", so callers never
		// receive either.
		if (this.codUsuarioAct == null)
			return "";
		else if (this.codUsuarioAct.compareTo("null") == 0)
			return "";
		else
			return codUsuarioAct;
	}

	public void setCodUsuarioAct(String codUsuarioAct) {
		this.codUsuarioAct = codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = false;
	}

	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	public Date getFecHorAct() {
		return fecHorAct;
	}

	public void setFecHorAct(Date fecHorAct) {
		// Stores the result of SQLLanguageHelper.simpleDateWithoutTime; setFecHorActExtended below
		// stores the date exactly as given.
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(fecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = false;
	}

	public void setFecHorActExtended(Date fecHorAct) {
		this.fecHorAct = fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = false;
	}

	public void setNullFecHorAct() {
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	public void setOptimistLock(long optimistLock) {
		this.optimistLock = optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	public long getIdPadiConfigCptoAcu() {
		return idPadiConfigCptoAcu;
	}

	public void setIdPadiConfigCptoAcu(long idPadiConfigCptoAcu) {
		this.idPadiConfigCptoAcu = idPadiConfigCptoAcu;
		this.idPadiConfigCptoAcuModified = true;
		this.idPadiConfigCptoAcuNull = false;
	}

	public void setNullIdPadiConfigCptoAcu() {
		this.idPadiConfigCptoAcu = 0;
		this.idPadiConfigCptoAcuModified = true;
		this.idPadiConfigCptoAcuNull = true;
	}

	public boolean isNullIdPadiConfigCptoAcu() {
		return idPadiConfigCptoAcuNull;
	}

	public Timestamp getFecHorValorTs() {
		return fecHorValorTs;
	}

	public void setFecHorValorTs(Timestamp fecHorValorTs) {
		this.fecHorValorTs = fecHorValorTs;
		this.fecHorValorTsModified = true;
		this.fecHorValorTsNull = false;
	}

	public void setNullFecHorValorTs() {
		this.fecHorValorTs = null;
		this.fecHorValorTsModified = true;
		this.fecHorValorTsNull = true;
	}

	public boolean isNullFecHorValorTs() {
		return fecHorValorTsNull;
	}

	public double getNumValor() {
		return numValor;
	}

	public void setNumValor(double numValor) {
		this.numValor = numValor;
		this.numValorModified = true;
		this.numValorNull = false;
	}

	public void setNullNumValor() {
		this.numValor = 0;
		this.numValorModified = true;
		this.numValorNull = true;
	}

	public boolean isNullNumValor() {
		return numValorNull;
	}

}
