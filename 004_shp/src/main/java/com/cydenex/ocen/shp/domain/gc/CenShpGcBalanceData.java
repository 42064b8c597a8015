/*
 * Holds one imported balance-sheet value as plain fields with no checks. A null contract stands
 * for a value with no contract; it is set through setNullContrato or setContrato(null) and read
 * back through isNullContrato.
 */
package com.cydenex.ocen.shp.domain.gc;

import java.util.Date;

/**
 * A value of the imported balance sheet: balance configuration, date, client, contract (may be
 * null) and value.
 */
public class CenShpGcBalanceData {
	private long idGcBalanceConfig;
	private Date fecha;
	private long cliente;
	private String contrato;
	private double valor;

	public long getIdGcBalanceConfig() {
		return idGcBalanceConfig;
	}

	public void setIdGcBalanceConfig(long idGcBalanceConfig) {
		this.idGcBalanceConfig = idGcBalanceConfig;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public long getCliente() {
		return cliente;
	}

	public void setCliente(long cliente) {
		this.cliente = cliente;
	}

	public String getContrato() {
		return contrato;
	}

	public void setContrato(String contrato) {
		this.contrato = contrato;
	}

	public void setNullContrato() {
		this.contrato = null;
	}

	/**
	 * An empty string is not null, so it counts as a contract here.
	 */
	public boolean isNullContrato() {
		return contrato == null;
	}

	public double getValor() {
		return valor;
	}

	public void setValor(double valor) {
		this.valor = valor;
	}
}
