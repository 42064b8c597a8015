/*
 * Holds two ids, a start and end timestamp, a limit value, a tag string and a power value through
 * plain getters and setters, with no validation or other logic.
 */
package com.cydenex.ocen.operacion.domain;

import java.sql.Timestamp;

public class CenOpeAlarDeliData {
	/**
	 * The two ids are boxed Longs and stay null until set, while the two doubles start at 0.0.
	 */
	private Long idDeliDescargos;
	private Long idDeliTramos;
	private Timestamp ldtStartDate;
	private Timestamp ldtEndDate;
	private double doLimitValue;
	private String strTagPowerProducible;
	private double doPowerValue;
	
	public Long getIdDeliDescargos() {
		
		return idDeliDescargos;
	}
	
	public void setIdDeliDescargos(Long idDeliDescargos) {
		this.idDeliDescargos = idDeliDescargos;
	}
	
	/**
	 * Accessor names drop the field prefixes, so getStartDate reads ldtStartDate; the Timestamp is
	 * stored and returned by reference.
	 */
	public Timestamp getStartDate() {
		return ldtStartDate;
	}

	public void setStartDate(Timestamp ldtStartDate) {
		this.ldtStartDate = ldtStartDate;
	}

	public Timestamp getEndDate() {
		return ldtEndDate;
	}

	public void setEndDate(Timestamp ldtEndDate) {
		this.ldtEndDate = ldtEndDate;
	}

	public double getLimitValue() {
		return doLimitValue;
	}

	public void setLimitValue(double doLimitValue) {
		this.doLimitValue = doLimitValue;
	}

	public double getPowerValue() {
		return doPowerValue;
	}

	public void setPowerValue(double doPowerValue) {
		this.doPowerValue = doPowerValue;
	}

	public String getTagPowerProducible() {
		return strTagPowerProducible;
	}

	public void setTagPowerProducible(String strTagPowerProducible) {
		this.strTagPowerProducible = strTagPowerProducible;
	}

	public Long getIdDeliTramos() {
		return idDeliTramos;
	}

	public void setIdDeliTramos(Long idDeliTramos) {
		this.idDeliTramos = idDeliTramos;
	}
	
}
