package com.cydenex.ocen.operacion.helper;

/**
 * Holds only String properties and has no logic. Every getter returns exactly what its setter
 * stored, and null until it has been set. Nothing here formats, trims or validates values. Fields
 * such as fecha and hora keep whatever text the caller has already produced. Property names come
 * from the accessor names under the JavaBeans convention. Anything that reads properties by name
 * (for example "codDes", "tarjeta2" or "peligro_t") will stop finding a value if an accessor is
 * renamed. Keep the get/set pairs and the field names in step.
 */
public class CenOpePtccTarPelJasperBean {

	private String codDes;
	private String unidad;
	private String aparato;
	private String componente;
	private String codPt;
	private String tarjeta;
	private String tarjeta2;
	private String posAislam;
	private String solicitante;
	private String motivo;
	private String jefeTurno;
	private String areaSol;
	private String ejecutor;
	private String fecha;
	private String hora;
	/**
	 * The fields ending in _t form a separate group. Some of them share a stem with a field above
	 * (codDes_t, componente_t, codPt_t, tarjeta_t, tarjeta2_t, posAislam_t, solicitante_t,
	 * jefeTurno_t, fecha_t, hora_t). Others have no such counterpart (peligro_t, noManiobrar_t,
	 * instalacion_t, elemento_t, alcance_t, servicio_t, jefe_t). Each is set independently of the
	 * field with the same stem.
	 */
	private String peligro_t;
	private String noManiobrar_t;
	private String codDes_t;
	private String instalacion_t;
	private String elemento_t;
	private String componente_t;
	private String codPt_t;
	private String tarjeta_t;
	private String tarjeta2_t;
	private String posAislam_t;
	private String solicitante_t;
	private String alcance_t;
	private String jefeTurno_t;
	private String servicio_t;
	private String jefe_t;
	private String fecha_t;
	private String hora_t;
	
	
	
	/**
	 * @return the codDes
	 */
	public String getCodDes() {
		return codDes;
	}
	/**
	 * @param codDes the codDes to set
	 */
	public void setCodDes(String codDes) {
		this.codDes = codDes;
	}
	/**
	 * @return the unidad
	 */
	public String getUnidad() {
		return unidad;
	}
	/**
	 * @param unidad the unidad to set
	 */
	public void setUnidad(String unidad) {
		this.unidad = unidad;
	}
	/**
	 * @return the aparato
	 */
	public String getAparato() {
		return aparato;
	}
	/**
	 * @param aparato the aparato to set
	 */
	public void setAparato(String aparato) {
		this.aparato = aparato;
	}
	/**
	 * @return the componente
	 */
	public String getComponente() {
		return componente;
	}
	/**
	 * @param componente the componente to set
	 */
	public void setComponente(String componente) {
		this.componente = componente;
	}
	/**
	 * @return the codPt
	 */
	public String getCodPt() {
		return codPt;
	}
	/**
	 * @param codPt the codPt to set
	 */
	public void setCodPt(String codPt) {
		this.codPt = codPt;
	}
	/**
	 * @return the tarjeta
	 */
	public String getTarjeta() {
		return tarjeta;
	}
	/**
	 * @param tarjeta the tarjeta to set
	 */
	public void setTarjeta(String tarjeta) {
		this.tarjeta = tarjeta;
	}
	/**
	 * @return the posAislam
	 */
	public String getPosAislam() {
		return posAislam;
	}
	/**
	 * @param posAislam the posAislam to set
	 */
	public void setPosAislam(String posAislam) {
		this.posAislam = posAislam;
	}
	/**
	 * @return the solicitante
	 */
	public String getSolicitante() {
		return solicitante;
	}
	/**
	 * @param solicitante the solicitante to set
	 */
	public void setSolicitante(String solicitante) {
		this.solicitante = solicitante;
	}
	/**
	 * @return the motivo
	 */
	public String getMotivo() {
		return motivo;
	}
	/**
	 * @param motivo the motivo to set
	 */
	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}
	/**
	 * @return the jefeTurno
	 */
	public String getJefeTurno() {
		return jefeTurno;
	}
	/**
	 * @param jefeTurno the jefeTurno to set
	 */
	public void setJefeTurno(String jefeTurno) {
		this.jefeTurno = jefeTurno;
	}
	/**
	 * @return the areaSol
	 */
	public String getAreaSol() {
		return areaSol;
	}
	/**
	 * @param areaSol the areaSol to set
	 */
	public void setAreaSol(String areaSol) {
		this.areaSol = areaSol;
	}
	/**
	 * @return the ejecutor
	 */
	public String getEjecutor() {
		return ejecutor;
	}
	/**
	 * @param ejecutor the ejecutor to set
	 */
	public void setEjecutor(String ejecutor) {
		this.ejecutor = ejecutor;
	}
	/**
	 * @return the fecha
	 */
	public String getFecha() {
		return fecha;
	}
	/**
	 * @param fecha the fecha to set
	 */
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
	/**
	 * @return the hora
	 */
	public String getHora() {
		return hora;
	}
	/**
	 * @param hora the hora to set
	 */
	public void setHora(String hora) {
		this.hora = hora;
	}
	/**
	 * @return the peligro_t
	 */
	public String getPeligro_t() {
		return peligro_t;
	}
	/**
	 * @param peligro_t the peligro_t to set
	 */
	public void setPeligro_t(String peligro_t) {
		this.peligro_t = peligro_t;
	}
	/**
	 * @return the noManiobrar_t
	 */
	public String getNoManiobrar_t() {
		return noManiobrar_t;
	}
	/**
	 * @param noManiobrar_t the noManiobrar_t to set
	 */
	public void setNoManiobrar_t(String noManiobrar_t) {
		this.noManiobrar_t = noManiobrar_t;
	}
	/**
	 * @return the codDes_t
	 */
	public String getCodDes_t() {
		return codDes_t;
	}
	/**
	 * @param codDes_t the codDes_t to set
	 */
	public void setCodDes_t(String codDes_t) {
		this.codDes_t = codDes_t;
	}
	/**
	 * @return the instalacion_t
	 */
	public String getInstalacion_t() {
		return instalacion_t;
	}
	/**
	 * @param instalacion_t the instalacion_t to set
	 */
	public void setInstalacion_t(String instalacion_t) {
		this.instalacion_t = instalacion_t;
	}
	/**
	 * @return the elemento_t
	 */
	public String getElemento_t() {
		return elemento_t;
	}
	/**
	 * @param elemento_t the elemento_t to set
	 */
	public void setElemento_t(String elemento_t) {
		this.elemento_t = elemento_t;
	}
	/**
	 * @return the componente_t
	 */
	public String getComponente_t() {
		return componente_t;
	}
	/**
	 * @param componente_t the componente_t to set
	 */
	public void setComponente_t(String componente_t) {
		this.componente_t = componente_t;
	}
	/**
	 * @return the codPt_t
	 */
	public String getCodPt_t() {
		return codPt_t;
	}
	/**
	 * @param codPt_t the codPt_t to set
	 */
	public void setCodPt_t(String codPt_t) {
		this.codPt_t = codPt_t;
	}
	/**
	 * @return the tarjeta_t
	 */
	public String getTarjeta_t() {
		return tarjeta_t;
	}
	/**
	 * @param tarjeta_t the tarjeta_t to set
	 */
	public void setTarjeta_t(String tarjeta_t) {
		this.tarjeta_t = tarjeta_t;
	}
	/**
	 * @return the posAislam_t
	 */
	public String getPosAislam_t() {
		return posAislam_t;
	}
	/**
	 * @param posAislam_t the posAislam_t to set
	 */
	public void setPosAislam_t(String posAislam_t) {
		this.posAislam_t = posAislam_t;
	}
	/**
	 * @return the solicitante_t
	 */
	public String getSolicitante_t() {
		return solicitante_t;
	}
	/**
	 * @param solicitante_t the solicitante_t to set
	 */
	public void setSolicitante_t(String solicitante_t) {
		this.solicitante_t = solicitante_t;
	}
	/**
	 * @return the alcance_t
	 */
	public String getAlcance_t() {
		return alcance_t;
	}
	/**
	 * @param alcance_t the alcance_t to set
	 */
	public void setAlcance_t(String alcance_t) {
		this.alcance_t = alcance_t;
	}
	/**
	 * @return the jefeTurno_t
	 */
	public String getJefeTurno_t() {
		return jefeTurno_t;
	}
	/**
	 * @param jefeTurno_t the jefeTurno_t to set
	 */
	public void setJefeTurno_t(String jefeTurno_t) {
		this.jefeTurno_t = jefeTurno_t;
	}
	/**
	 * @return the servicio_t
	 */
	public String getServicio_t() {
		return servicio_t;
	}
	/**
	 * @param servicio_t the servicio_t to set
	 */
	public void setServicio_t(String servicio_t) {
		this.servicio_t = servicio_t;
	}
	/**
	 * @return the jefe_t
	 */
	public String getJefe_t() {
		return jefe_t;
	}
	/**
	 * @param jefe_t the jefe_t to set
	 */
	public void setJefe_t(String jefe_t) {
		this.jefe_t = jefe_t;
	}
	/**
	 * @return the fecha_t
	 */
	public String getFecha_t() {
		return fecha_t;
	}
	/**
	 * @param fecha_t the fecha_t to set
	 */
	public void setFecha_t(String fecha_t) {
		this.fecha_t = fecha_t;
	}
	/**
	 * @return the hora_t
	 */
	public String getHora_t() {
		return hora_t;
	}
	/**
	 * @param hora_t the hora_t to set
	 */
	public void setHora_t(String hora_t) {
		this.hora_t = hora_t;
	}
	
	/**
	 * @return the tarjeta2
	 */
	public String getTarjeta2() {
		return tarjeta2;
	}
	/**
	 * @param tarjeta2 the tarjeta2 to set
	 */
	public void setTarjeta2(String tarjeta2) {
		this.tarjeta2 = tarjeta2;
	}
	/**
	 * @return the tarjeta2_t
	 */
	public String getTarjeta2_t() {
		return tarjeta2_t;
	}
	/**
	 * @param tarjeta2_t the tarjeta2_t to set
	 */
	public void setTarjeta2_t(String tarjeta2_t) {
		this.tarjeta2_t = tarjeta2_t;
	}

}
