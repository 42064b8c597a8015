package com.cydenex.ocen.operacion.domain;

//////////////////////
//CenOpeRelaCallWSCrearAvisoData
/////////////////////

public class CenOpeRelaCallWSCrearAvisoData {
  /**
   * Plain holder for the values of an aviso. Each value is stored exactly as given, with no checks
   * or conversion. All fields are Strings except posicion.
   */
  private String emisor;
  private String entryPoint;
  // Cod NUTS Aviso
  private String codigo;
  private String tipoEvento;
  private String tipoAviso;
  // Desc NUTS Aviso
  private String textoBreve;
  private String actReten;
  private String centro;
  private String ubicacionTecnica;
  private String equipo;
  /**
   * inicioDeseado, fechaInicioDeseado and horaInicioDesado are independent fields, so setting one
   * never updates the others.
   */
  private String inicioDeseado;
  private String fechaInicioDeseado;
  /**
   * The field and its accessors share this spelling (getHoraInicioDesado, setHoraInicioDesado), so
   * a search for "HoraInicioDeseado" will not find them.
   */
  private String horaInicioDesado;
  /**
   * finDeseado has no matching date and hour fields. It is the only end value kept.
   */
  private String finDeseado;
  private String puestoTrabajoResp;
  private String solicitante;
  private String prioridad;
  private String origenAviso;
  private String clasificacionIncidencia;
  private String causaPropia;
  private String causaAjena;
  private String autorAviso;
  private String capacidad;
  /**
   * Being a primitive long, posicion reads as 0 until it is set. The String fields read as null
   * instead.
   */
  private long posicion;



  /**
   * @return Returns the emisor.
   */
  public String getEmisor() {
    return emisor;
  }
  /**
   * @param emisor The emisor to set.
   */
  public void setEmisor(String emisor) {
    this.emisor = emisor;
  }
  /**
   * @return Returns the entryPoint.
   */
  public String getEntryPoint() {
    return entryPoint;
  }
  /**
   * @param entryPoint The entryPoint to set.
   */
  public void setEntryPoint(String entryPoint) {
    this.entryPoint = entryPoint;
  }
  /**
   * @return Returns the codigo.
   */
  public String getCodigo() {
    return codigo;
  }
  /**
   * @param codigo The codigo to set.
   */
  public void setCodigo(String codigo) {
    this.codigo = codigo;
  }
  /**
   * @return Returns the tipoEvento.
   */
  public String getTipoEvento() {
    return tipoEvento;
  }
  /**
   * @param tipoEvento The tipoEvento to set.
   */
  public void setTipoEvento(String tipoEvento) {
    this.tipoEvento = tipoEvento;
  }
  /**
   * @return Returns the tipoAviso.
   */
  public String getTipoAviso() {
    return tipoAviso;
  }
  /**
   * @param tipoAviso The tipoAviso to set.
   */
  public void setTipoAviso(String tipoAviso) {
    this.tipoAviso = tipoAviso;
  }
  /**
   * @return Returns the textoBreve.
   */
  public String getTextoBreve() {
    return textoBreve;
  }
  /**
   * @param textoBreve The textoBreve to set.
   */
  public void setTextoBreve(String textoBreve) {
    this.textoBreve = textoBreve;
  }
  /**
   * @return Returns the actReten.
   */
  public String getActReten() {
    return actReten;
  }
  /**
   * @param actReten The actReten to set.
   */
  public void setActReten(String actReten) {
    this.actReten = actReten;
  }
  /**
   * @return Returns the centro.
   */
  public String getCentro() {
    return centro;
  }
  /**
   * @param centro The centro to set.
   */
  public void setCentro(String centro) {
    this.centro = centro;
  }
  /**
   * @return Returns the ubicacionTecnica.
   */
  public String getUbicacionTecnica() {
    return ubicacionTecnica;
  }
  /**
   * @param ubicacionTecnica The ubicacionTecnica to set.
   */
  public void setUbicacionTecnica(String ubicacionTecnica) {
    this.ubicacionTecnica = ubicacionTecnica;
  }
  /**
   * @return Returns the equipo.
   */
  public String getEquipo() {
    return equipo;
  }
  /**
   * @param equipo The equipo to set.
   */
  public void setEquipo(String equipo) {
    this.equipo = equipo;
  }
  /**
   * @return Returns the inicioDeseado.
   */
  public String getInicioDeseado() {
    return inicioDeseado;
  }
  /**
   * @param inicioDeseado The inicioDeseado to set.
   */
  public void setInicioDeseado(String inicioDeseado) {
    this.inicioDeseado = inicioDeseado;
  }
  /**
   * @return Returns the finDeseado.
   */
  public String getFinDeseado() {
    return finDeseado;
  }
  /**
   * @param finDeseado The finDeseado to set.
   */
  public void setFinDeseado(String finDeseado) {
    this.finDeseado = finDeseado;
  }


  /**
   * @return Returns the puestoTrabajoResp.
   */
  public String getPuestoTrabajoResp() {
    return puestoTrabajoResp;
  }
  /**
   * @param puestoTrabajoResp The puestoTrabajoResp to set.
   */
  public void setPuestoTrabajoResp(String puestoTrabajoResp) {
    this.puestoTrabajoResp = puestoTrabajoResp;
  }

  /**
   * @return Returns the solicitante.
   */
  public String getSolicitante() {
    return solicitante;
  }
  /**
   * @param solicitante The solicitante to set.
   */
  public void setSolicitante(String solicitante) {
    this.solicitante = solicitante;
  }
  /**
   * @return Returns the prioridad.
   */
  public String getPrioridad() {
    return prioridad;
  }
  /**
   * @param prioridad The prioridad to set.
   */
  public void setPrioridad(String prioridad) {
    this.prioridad = prioridad;
  }
  /**
   * @return Returns the origenAviso.
   */
  public String getOrigenAviso() {
    return origenAviso;
  }
  /**
   * @param origenAviso The origenAviso to set.
   */
  public void setOrigenAviso(String origenAviso) {
    this.origenAviso = origenAviso;
  }
  /**
   * @return Returns the clasificacionIncidencia.
   */
  public String getClasificacionIncidencia() {
    return clasificacionIncidencia;
  }
  /**
   * @param clasificacionIncidencia The clasificacionIncidencia to set.
   */
  public void setClasificacionIncidencia(String clasificacionIncidencia) {
    this.clasificacionIncidencia = clasificacionIncidencia;
  }
  /**
   * @return Returns the causaPropia.
   */
  public String getCausaPropia() {
    return causaPropia;
  }
  /**
   * @param causaPropia The causaPropia to set.
   */
  public void setCausaPropia(String causaPropia) {
    this.causaPropia = causaPropia;
  }
  /**
   * @return Returns the causaAjena.
   */
  public String getCausaAjena() {
    return causaAjena;
  }
  /**
   * @param causaAjena The causaAjena to set.
   */
  public void setCausaAjena(String causaAjena) {
    this.causaAjena = causaAjena;
  }
  /**
   * @return Returns the autorAviso.
   */
  public String getAutorAviso() {
    return autorAviso;
  }
  /**
   * @param autorAviso The autorAviso to set.
   */
  public void setAutorAviso(String autorAviso) {
    this.autorAviso = autorAviso;
  }
  /**
   * @return Returns the capacidad.
   */
  public String getCapacidad() {
    return capacidad;
  }
  /**
   * @param capacidad The capacidad to set.
   */
  public void setCapacidad(String capacidad) {
    this.capacidad = capacidad;
  }
  /**
   * @return Returns the posicion.
   */
  public long getPosicion() {
    return posicion;
  }
  /**
   * @param posicion The posicion to set.
   */
  public void setPosicion(long posicion) {
    this.posicion = posicion;
  }
  /**
   * The accessors for fechaInicioDeseado and horaInicioDesado sit here, apart from those of
   * inicioDeseado.
   */
  public String getFechaInicioDeseado() {
    return fechaInicioDeseado;
  }
  /**
   * The parameter is spelled fechaInicioDesado, but the value is stored in fechaInicioDeseado.
   */
  public void setFechaInicioDeseado(String fechaInicioDesado) {
    this.fechaInicioDeseado = fechaInicioDesado;
  }
  public String getHoraInicioDesado() {
    return horaInicioDesado;
  }
  public void setHoraInicioDesado(String horaInicioDesado) {
    this.horaInicioDesado = horaInicioDesado;
  }
}
