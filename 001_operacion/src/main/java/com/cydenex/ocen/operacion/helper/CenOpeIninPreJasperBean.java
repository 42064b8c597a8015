/*
 * Holds the values for one record as plain mutable properties: every field is a String with a
 * matching getter and setter. Callers fill an instance through the setters and read it back
 * through the getters, with no conversion, checking or derived values in between. The fields form
 * two groups, data values and caption texts, and nothing links a value to its caption except a
 * shared name stem where one exists.
 */
package com.cydenex.ocen.operacion.helper;

public class CenOpeIninPreJasperBean {
	/**
	 * Data values start here. No constructor sets them, so any property that was never set reads
	 * back as null.
	 */
	private String activoFisico;
	private String referencia;
	private String fecha;
	/**
	 * Start and end timestamps are kept as text that was formatted beforehand. Their layout is
	 * whatever the caller wrote, since nothing here parses or compares them.
	 */
	private String fechaHoraIni;
	private String fechaHoraFin;
	private String responsable;
	/**
	 * Hours and minutes are separate strings, not numbers. A value such as 90 minutes is not
	 * turned into 1 hour 30, and non-numeric text is stored unchanged.
	 */
	private String horasIndisp;
	private String minutosIndisp;
	private String horasNoIndisp;
	private String minutosNoIndisp;
	private String instalacion;
	private String tipo;
	private String origen;
	private String situacion;
	private String prel;
	private String efectoPrel;
	private String causaAparente;
	private String causa;
	private String plan;
	
	/**
	 * Caption fields start here. referenciaText, responsableText, instalacionText, tipoText and
	 * origenText share a stem with a data field above. The other caption fields have no same-named
	 * value.
	 */
	private String header1;
	private String header2;
	private String referenciaText;
	private String responsableText;
	private String fechaRealizacionText;
	private String comienzoText;
	private String finText;
	private String instalacionText;
	private String tipoText;
	private String origenText;
	private String fechaHoraText;
	private String horasIndispText;
	private String horasNoIndispText;
	
	/**
	 * The five numbered labels and the two headers above have no matching data field. They are
	 * only stored and returned.
	 */
	private String label1;
	private String label2;
	private String label3;
	private String label4;
	private String label5;	
	
	/**
	 * format is only stored and returned. Nothing in this class reads it to change how any other
	 * field is produced.
	 */
	private String format;
	
	
	
	
	
	/**
	 * Accessor pairs follow JavaBeans naming, so a reflective reader takes property names from the
	 * method names (getActivoFisico gives activoFisico). Renaming a method renames the property it
	 * exposes.
	 */
	public String getActivoFisico() {
		return activoFisico;
	}
	public void setActivoFisico(String activoFisico) {
		this.activoFisico = activoFisico;
	}
	public String getReferencia() {
		return referencia;
	}
	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}
	public String getFecha() {
		return fecha;
	}
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
	public String getFechaHoraIni() {
		return fechaHoraIni;
	}
	public void setFechaHoraIni(String fechaHoraIni) {
		this.fechaHoraIni = fechaHoraIni;
	}
	public String getFechaHoraFin() {
		return fechaHoraFin;
	}
	public void setFechaHoraFin(String fechaHoraFin) {
		this.fechaHoraFin = fechaHoraFin;
	}
	public String getResponsable() {
		return responsable;
	}
	public void setResponsable(String responsable) {
		this.responsable = responsable;
	}
	/**
	 * Getters return the stored reference as is, so a null or empty string set earlier comes back
	 * unchanged.
	 */
	public String getHorasIndisp() {
		return horasIndisp;
	}
	public void setHorasIndisp(String horasIndisp) {
		this.horasIndisp = horasIndisp;
	}
	public String getMinutosIndisp() {
		return minutosIndisp;
	}
	public void setMinutosIndisp(String minutosIndisp) {
		this.minutosIndisp = minutosIndisp;
	}
	public String getHorasNoIndisp() {
		return horasNoIndisp;
	}
	public void setHorasNoIndisp(String horasNoIndisp) {
		this.horasNoIndisp = horasNoIndisp;
	}
	public String getMinutosNoIndisp() {
		return minutosNoIndisp;
	}
	public void setMinutosNoIndisp(String minutosNoIndisp) {
		this.minutosNoIndisp = minutosNoIndisp;
	}
	public String getInstalacion() {
		return instalacion;
	}
	public void setInstalacion(String instalacion) {
		this.instalacion = instalacion;
	}
	public String getTipo() {
		return tipo;
	}
	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
	public String getOrigen() {
		return origen;
	}
	public void setOrigen(String origen) {
		this.origen = origen;
	}
	public String getSituacion() {
		return situacion;
	}
	public void setSituacion(String situacion) {
		this.situacion = situacion;
	}
	public String getPrel() {
		return prel;
	}
	public void setPrel(String prel) {
		this.prel = prel;
	}
	public String getEfectoPrel() {
		return efectoPrel;
	}
	public void setEfectoPrel(String efectoPrel) {
		this.efectoPrel = efectoPrel;
	}
	public String getCausaAparente() {
		return causaAparente;
	}
	public void setCausaAparente(String causaAparente) {
		this.causaAparente = causaAparente;
	}
	public String getCausa() {
		return causa;
	}
	public void setCausa(String causa) {
		this.causa = causa;
	}
	public String getPlan() {
		return plan;
	}
	public void setPlan(String plan) {
		this.plan = plan;
	}
	public String getHeader1() {
		return header1;
	}
	public void setHeader1(String header1) {
		this.header1 = header1;
	}
	public String getHeader2() {
		return header2;
	}
	public void setHeader2(String header2) {
		this.header2 = header2;
	}
	public String getReferenciaText() {
		return referenciaText;
	}
	public void setReferenciaText(String referenciaText) {
		this.referenciaText = referenciaText;
	}
	public String getResponsableText() {
		return responsableText;
	}
	public void setResponsableText(String responsableText) {
		this.responsableText = responsableText;
	}
	public String getFechaRealizacionText() {
		return fechaRealizacionText;
	}
	public void setFechaRealizacionText(String fechaRealizacionText) {
		this.fechaRealizacionText = fechaRealizacionText;
	}
	public String getComienzoText() {
		return comienzoText;
	}
	public void setComienzoText(String comienzoText) {
		this.comienzoText = comienzoText;
	}
	public String getFinText() {
		return finText;
	}
	public void setFinText(String finText) {
		this.finText = finText;
	}
	public String getInstalacionText() {
		return instalacionText;
	}
	public void setInstalacionText(String instalacionText) {
		this.instalacionText = instalacionText;
	}
	public String getTipoText() {
		return tipoText;
	}
	public void setTipoText(String tipoText) {
		this.tipoText = tipoText;
	}
	public String getOrigenText() {
		return origenText;
	}
	public void setOrigenText(String origenText) {
		this.origenText = origenText;
	}
	public String getFechaHoraText() {
		return fechaHoraText;
	}
	public void setFechaHoraText(String fechaHoraText) {
		this.fechaHoraText = fechaHoraText;
	}
	public String getHorasIndispText() {
		return horasIndispText;
	}
	public void setHorasIndispText(String horasIndispText) {
		this.horasIndispText = horasIndispText;
	}
	public String getHorasNoIndispText() {
		return horasNoIndispText;
	}
	public void setHorasNoIndispText(String horasNoIndispText) {
		this.horasNoIndispText = horasNoIndispText;
	}
	/**
	 * The label accessors do the same plain storage as the rest; setting one has no effect on the
	 * headers or the caption fields.
	 */
	public String getLabel1() {
		return label1;
	}
	public void setLabel1(String label1) {
		this.label1 = label1;
	}
	public String getLabel2() {
		return label2;
	}
	public void setLabel2(String label2) {
		this.label2 = label2;
	}
	public String getLabel3() {
		return label3;
	}
	public void setLabel3(String label3) {
		this.label3 = label3;
	}
	public String getLabel4() {
		return label4;
	}
	public void setLabel4(String label4) {
		this.label4 = label4;
	}
	public String getLabel5() {
		return label5;
	}
	public void setLabel5(String label5) {
		this.label5 = label5;
	}
	/**
	 * setFormat replaces the previous value outright, with no merging or validation.
	 */
	public String getFormat() {
		return format;
	}
	public void setFormat(String format) {
		this.format = format;
	}
	



}
