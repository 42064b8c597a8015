/*
 * Carries one card-grouping link row between request objects and CenOpeDeinAgrTarjHelper. Each
 * column is kept as a value plus two flags: Null marks an explicit null, with the value forced to
 * 0 or null, and Modified marks that a setter touched it. Each constructor reads only the fields
 * its request kind supplies: id and lock for delete and modify, plus the new order for a change of
 * order, only the order for an insert item. The constructor for a modify item of the types request
 * also maps null or zero to an explicit null. validateInsert and validateDelete check that the
 * required values are positive before the helper writes anything.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeDeinChgOrdTarjPelRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinDeleteTarjPelRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinModTarjPelRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinTiposDescInsertRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinTiposDescModifRequest;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;

import java.sql.Date;
import java.util.ResourceBundle;

/**
 *<b>class: </b> CenOpeDeinAgrTarjData
 */
public class CenOpeDeinAgrTarjData {

	/* ***** AGR TARJ ***** */
	private long idAgrTarj;
	/**
	 * Every column follows this pattern: a setter stores the value, sets Modified and clears Null,
	 * while the matching setNull method sets both flags.
	 */
	private boolean idAgrTarjNull = false;
	private boolean idAgrTarjModified = false;

	private long idDeinAgrTarj;
	private boolean idDeinAgrTarjNull = false;
	private boolean idDeinAgrTarjModified = false;

	private long idTarjeta;
	private boolean idTarjetaNull = false;
	private boolean idTarjetaModified = false;

	private long numOrden;
	private boolean numOrdenNull = false;
	private boolean numOrdenModified = false;

	/* ***** CAMPOS DE AUDITORIA ****** */

	private String codUsuarioAct;
	private boolean codUsuarioActNull = false;
	private boolean codUsuarioActModified = false;

	private java.sql.Date fecHorAct;
	private boolean fecHorActNull = false;
	private boolean fecHorActModified = false;

	private long optimistLock;
	private boolean optimistLockNull = false;
	private boolean optimistLockModified = false;
	/*
	 * **********************************************************************
	 * ******************** CONSTRUCTORES
	 * ***********************************************
	 * **********************************************************************
	 * *****
	 */
	/**
	 * Constructores clase
	 */
	public CenOpeDeinAgrTarjData() {
	}

	/**
	 * Sets exactly the two values that validateDelete later requires to be positive.
	 */
	public CenOpeDeinAgrTarjData(ICenOpeDeinDeleteTarjPelRequest.TarjPelDeleteList.TarjPelDeleteReg _deleteTarjPelReg)
			throws InvalidRequest {

		//Identificador de unión. Este campo es <b>obligatorio</b>
		this.setIdDeinAgrTarj(_deleteTarjPelReg.getIdDeinAgrTarj());
		
		//Lock optimista. Este campo es <b>obligatorio</b>
		this.setOptimistLock(_deleteTarjPelReg.getOptimistLock());

	}

	/**
	 * The new order number from the request replaces numOrden, along with the key and lock needed
	 * to update the row.
	 */
	public CenOpeDeinAgrTarjData(ICenOpeDeinChgOrdTarjPelRequest.TarjPelChgOrdList.TarjPelChgOrdReg _chgOrdTarjPelReg)
			throws InvalidRequest {

		//Identificador de unión. Este campo es <b>obligatorio</b>
		this.setIdDeinAgrTarj(_chgOrdTarjPelReg.getIdDeinAgrTarj());
		
		//Lock optimista. Este campo es <b>obligatorio</b>
		this.setOptimistLock(_chgOrdTarjPelReg.getOptimistLock());
		
		//numOrden. Este campo es <b>obligatorio</b>
		this.setNumOrden(_chgOrdTarjPelReg.getNumOrdenNew());

	}

	/**
	 * Only the key and lock are read here; idAgrTarj, idTarjeta and numOrden keep their default 0
	 * and are not flagged as modified.
	 */
	public CenOpeDeinAgrTarjData(ICenOpeDeinModTarjPelRequest.TarjPelModList.TarjPelModReg _modTarjPelReg)
			throws InvalidRequest {

		//Identificador de unión. Este campo es <b>obligatorio</b>
		this.setIdDeinAgrTarj(_modTarjPelReg.getIdDeinAgrTarj());
		
		//Lock optimista. Este campo es <b>obligatorio</b>
		this.setOptimistLock(_modTarjPelReg.getOptimistLock());
		
	}

	/**
	 * Only the order is copied; idAgrTarj and idTarjeta stay 0 until set later, and validateInsert
	 * rejects them while they are 0.
	 */
	public CenOpeDeinAgrTarjData(
			ICenOpeDeinTiposDescInsertRequest.NodoDatos.ListaTarjetas.Reg agrTarjData) throws InvalidRequest {

		//Número de orden
		this.setNumOrden(agrTarjData.getNumOrden());

	}

	/**
	 * The grouping id comes from the idAgrTarj argument, not from the request item, so all items
	 * of one request can share it.
	 */
	public CenOpeDeinAgrTarjData(
			ICenOpeDeinTiposDescModifRequest.NodoDatos.AgrTarjetas.RegAgrTarjetas agrTarjData,
			long idAgrTarj)
			throws InvalidRequest {

		//Identificador de agrupación de tarjetas
		this.setIdAgrTarj(idAgrTarj);

		// ID tarjeta
		Long lIdTarjeta = agrTarjData.getIdTarjeta();
		// Null and 0 are both treated as absent, for example idTarjeta 0 leads to
		// setNullIdTarjeta, while 57 is stored with Null false.
		if(lIdTarjeta != null &&
				lIdTarjeta.longValue() != 0){
			// The Long is auto-unboxed into the long setter; the check above guarantees it is not
			// null here.
			this.setIdTarjeta(lIdTarjeta);
		}
		else{
			this.setNullIdTarjeta();
		}
		
		// ID Identificador de unión
		if(agrTarjData.getIdDeinAgrTarj() != null &&
				agrTarjData.getIdDeinAgrTarj().longValue() != 0){
			// The same null-or-zero rule applies to the link key, so a new item with no key ends
			// up flagged null with value 0.
			this.setIdDeinAgrTarj(agrTarjData.getIdDeinAgrTarj());
		}
		else{
			this.setNullIdDeinAgrTarj();
		}
		
		// numOrden
		if(agrTarjData.getNumOrden() != null &&
				agrTarjData.getNumOrden().longValue() != 0){
			this.setNumOrden(agrTarjData.getNumOrden());
		}
		else{
			this.setNullNumOrden();
		}

		// optimistLock
		if(agrTarjData.getOptimistLock() != null &&
				agrTarjData.getOptimistLock().longValue() != 0){
			this.setOptimistLock(agrTarjData.getOptimistLock());
		}
		else{
			// A missing or zero lock becomes an explicit null, so validateDelete would reject this
			// object as it stands.
			this.setNullOptimistLock();
		}

	}
	/*
	 * **********************************************************************
	 * ******************** GETTERS/SETTERS
	 * ***********************************************
	 * **********************************************************************
	 * *****
	 */
	

	/**
	 * Getter's y Setter's
	 */
	public long getIdAgrTarj() {
		return idAgrTarj;
	}

	public void setIdAgrTarj(long _idAgrTarj) {
		idAgrTarj = _idAgrTarj;
		idAgrTarjModified = true;
		idAgrTarjNull = false;
	}

	public void setNullIdAgrTarj() {
		// The value is reset to 0, so after a null the getter returns 0, the same as a real zero.
		idAgrTarj = 0;
		idAgrTarjModified = true;
		idAgrTarjNull = true;
	}

	/**
	 * Getter's y Setter's
	 */
	public long getIdDeinAgrTarj() {
		return idDeinAgrTarj;
	}

	public void setIdDeinAgrTarj(long _idDeinAgrTarj) {
		idDeinAgrTarj = _idDeinAgrTarj;
		idDeinAgrTarjModified = true;
		idDeinAgrTarjNull = false;
	}

	public void setNullIdDeinAgrTarj() {
		idDeinAgrTarj = 0;
		idDeinAgrTarjModified = true;
		idDeinAgrTarjNull = true;
	}

	/**
	 * Getter's y Setter's
	 */
	public long getIdTarjeta() {
		return idTarjeta;
	}

	public void setIdTarjeta(long _idTarjeta) {
		idTarjeta = _idTarjeta;
		idTarjetaModified = true;
		idTarjetaNull = false;
	}

	public void setNullIdTarjeta() {
		idTarjeta = 0;
		idTarjetaModified = true;
		idTarjetaNull = true;
	}


	/**
	 * Getter's y Setter's
	 */
	public long getNumOrden() {
		return numOrden;
	}

	public void setNumOrden(long _numOrden) {
		numOrden = _numOrden;
		numOrdenModified = true;
		numOrdenNull = false;
	}

	public void setNullNumOrden() {
		numOrden = 0;
		numOrdenModified = true;
		numOrdenNull = true;
	}

	/**
	 * Getter's y Setter's
	 */
	public String getCodUsuarioAct() {
		// Returns an empty string both when the field is null and when it holds the literal text
		// "null", so callers never get null.
		if (codUsuarioAct == null)
			return "";
		else if (codUsuarioAct.compareTo("null") == 0)
			return "";
		else
			return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = false;
	}

	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	/**
	 * Getter's y Setter's
	 */
	public Date getFecHorAct() {
		return fecHorAct;
	}

	public void setFecHorAct(Date _fecHorAct) {
		// The date passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored,
		// while setFecHorActExtended below stores the value unchanged.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = false;
	}

	public void setFecHorActExtended(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = false;
	}

	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	/**
	 * Getter's y Setter's
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/*
	 * Comprueba que idAgrTarj, idTarjeta y numOrden sean positivos.
	 */
	public boolean validateInsert(ResourceBundle errorBundle)
			throws BusinessRuleException {
		boolean booRet = false;
		
		new CenOpeDeinHelper();

		// Zero and negative values both fail: an insert item with numOrden 3 but idTarjeta 0
		// throws MissingMandatoryFieldInRequestXML with code -100.
		if (idAgrTarj <= 0 || idTarjeta <= 0 || numOrden <= 0)
			throw new BusinessRuleException(
					((CenOpeResourceBundle) errorBundle)
							.getString("MissingMandatoryFieldInRequestXML"),
					-100L);
		else {
			// Failure always throws, so when this method returns, the result is true.
			booRet = true;
		}
		return booRet;

	}

	/*
	 * Comprueba que idDeinAgrTarj y optimistLock sean positivos.
	 */
	public boolean validateDelete(ResourceBundle errorBundle)
			throws BusinessRuleException {
		boolean booRet = false;
		
		new CenOpeDeinHelper();

		// Both the key and the lock must be above 0, because the helper's delete sends only these
		// two values.
		if (idDeinAgrTarj <= 0 || optimistLock <= 0)
			throw new BusinessRuleException(
					((CenOpeResourceBundle) errorBundle)
							.getString("MissingMandatoryFieldInRequestXML"),
					-100L);
		else {
			booRet = true;
		}
		return booRet;

	}


}
