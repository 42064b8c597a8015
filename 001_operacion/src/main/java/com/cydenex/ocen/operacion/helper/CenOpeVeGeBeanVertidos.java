/*
 * Mutable holder for one record's field values, filled by CenOpeVeGeHelper.processColumns from a
 * request and read by updateDatabase to populate the persistent object.
 */
package com.cydenex.ocen.operacion.helper;

import java.util.Date;

public class CenOpeVeGeBeanVertidos {
	
	/**
	 * Used only on update to read the existing record; new records get their id from newId.
	 */
	private long idVegeVertido;

	/**
	 * For new records this is set from generateVegeCode; updateDatabase copies it only on insert.
	 */
	private String codVegeVertido;

	private long idSecElementos;

	/**
	 * Its year selects the sequence and forms the code's last part when a record is created.
	 */
	private Date fecHorCrea;
	
	private Date fecHorIni;

	private Date fecHorFin;

	private String codCausa;

	private long idVegeEstado;

	private String codTipoVertido;

	private double caudalVapor;

	private String codNota;

	private double vidaUtil;

	/**
	 * Sent as given on update; inserts always store 0 and ignore this value.
	 */
	private long optimistLock;

	/**
	 * caudalVapor and vidaUtil arrive as long and widen to the double fields, whereas their
	 * setters take double.
	 */
	public CenOpeVeGeBeanVertidos(long idVegeVertido, String codVegeVertido,long idSecElementos,
			Date fecHorCrea,  Date fecHorIni,  Date fecHorFin, String codCausa, long idVegeEstado,
			String codTipoVertido, long caudalVapor, String codNota, long vidaUtil, long optimistLock) {
		this.idVegeVertido=idVegeVertido;
		this.codVegeVertido=codVegeVertido;
		this.idSecElementos = idSecElementos;
		this.fecHorCrea = fecHorCrea;
		this.fecHorIni = fecHorIni;
		this.fecHorFin = fecHorFin;
		this.codCausa = codCausa;
		this.idVegeEstado = idVegeEstado;
		this.codTipoVertido = codTipoVertido;
		this.caudalVapor = caudalVapor;
		this.codNota = codNota;
		this.vidaUtil=vidaUtil;
		this.optimistLock = optimistLock;
	}

	/**
	 * Used by processColumns, which fills every field through setters except codVegeVertido.
	 */
	public CenOpeVeGeBeanVertidos() {
		super();
	}

	public long getIdVegeVertido() {
		return idVegeVertido;
	}

	public void setIdVegeVertido(long idVegeVertido) {
		this.idVegeVertido = idVegeVertido;
	}
	
	public String getCodVegeVertido() {
		return codVegeVertido;
	}

	public void setCodVegeVertido(String codVegeVertido) {
		this.codVegeVertido = codVegeVertido;
	}
	
	public long getIdSecElementos() {
		return idSecElementos;
	}

	public void setIdSecElementos(long idSecElementos) {
		this.idSecElementos = idSecElementos;
	}

	public Date getFecHorCrea() {
		return fecHorCrea;
	}

	public void setFecHorCrea(Date fecHorCrea) {
		this.fecHorCrea = fecHorCrea;
	}

	public Date getFecHorIni() {
		return fecHorIni;
	}

	public void setFecHorIni(Date fecHorIni) {
		this.fecHorIni = fecHorIni;
	}

	public Date getFecHorFin() {
		return fecHorFin;
	}

	public void setFecHorFin(Date fecHorFin) {
		this.fecHorFin = fecHorFin;
	}
	
	public String getCodCausa() {
		return codCausa;
	}

	public void setCodCausa(String codCausa) {
		this.codCausa = codCausa;
	}
	

	public long getIdVegeEstado() {
		return idVegeEstado;
	}
	
	public void setIdVegeEstado(long idVegeEstado) {
		this.idVegeEstado = idVegeEstado;
	}

	public String getCodTipoVertido() {
		return codTipoVertido;
	}
	
	public void setCodTipoVertido(String codTipoVertido) {
		this.codTipoVertido = codTipoVertido;
	}
	
	public double getCaudalVapor() {
		return caudalVapor;
	}

	public void setCaudalVapor(double caudalVapor) {
		this.caudalVapor = caudalVapor;
	}


	public String getCodNota() {
		return codNota;
	}
	
	public void setCodNota(String codNota) {
		this.codNota = codNota;
	}
	
	public double getVidaUtil() {
		return vidaUtil;
	}

	
	public void setVidaUtil(double vidaUtil) {
		this.vidaUtil = vidaUtil;
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	public void setOptimistLock(long optimistLock) {
		this.optimistLock = optimistLock;
	}

}
