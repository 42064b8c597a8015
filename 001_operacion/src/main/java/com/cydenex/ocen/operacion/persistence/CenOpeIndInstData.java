/*
 * Turns an individual-installation insert request into a flat record whose date fields are SQL
 * Timestamps. The request constructor casts the generic Request to
 * CenOpeGestIndInstInsertRequestDOMImpl, so any other Request subtype fails with
 * ClassCastException, then reads its IndInst block. Numeric and text fields are copied as given.
 * Each of the eight date fields is converted only when the request date is non-null and differs
 * from the DATETIME_NULA sentinel, and otherwise stays null. The no-argument constructor and the
 * setters let the record be built field by field instead.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.CenOpeGestIndInstInsertRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeGestIndInstInsertRequest;

import isf.servlets.InvalidRequest;
import isf.servlets.Request;

import java.sql.Timestamp;
import java.util.Date;

public class CenOpeIndInstData {

  private long elemInd;
  private String codModoFuncionam;
  private long elemIntv;
  private String estado;
  private long idCausa;
  /**
   * The Timestamp fields are null whenever the request date was absent or equal to the sentinel,
   * so callers must expect null here.
   */
  private java.sql.Timestamp fechIni;
  private java.sql.Timestamp fechFin;
  private java.sql.Timestamp fechNotIni;
  private java.sql.Timestamp fechNotFin;
  private String descripcion;
  private String codRepos;
  private long numMinRepEmerg;
  private String codMotivacion;
  private java.sql.Timestamp fecHorIniRepos;
  private java.sql.Timestamp fecHorFinRepos;
  private long origen;
  private String notaEjercicio;
  private java.sql.Timestamp fecNota;
  private java.sql.Timestamp fecFinNota;
  private String codTipoInterrupcion;
  private String neomante;

  /**
   * Reads every field in declaration order; none of the date checks depend on one another.
   */
  public CenOpeIndInstData(Request request) throws InvalidRequest {
    // The cast comes first, so a wrong request type fails before any field is read.
    CenOpeGestIndInstInsertRequestDOMImpl indInstInsertRequest = (CenOpeGestIndInstInsertRequestDOMImpl) request;
    
    // A request date equal to this value is treated as no date.
    final String DATETIME_NULA = "1900-01-01 00:00:00";
    // Timestamp.valueOf reads the text in the JVM's default time zone, so the sentinel matches
    // request dates at that same local instant.
    Timestamp tsNula = Timestamp.valueOf(DATETIME_NULA);
    // Scratch variables reused for each date conversion; a new Timestamp is created each time, so
    // the stored fields do not share one object.
    Date dFecAux = null;
    Timestamp tsFecAux = null;
    
    ICenOpeGestIndInstInsertRequest.IndInst rqIndInst = indInstInsertRequest.getIndInst();
    
    elemInd = rqIndInst.getElemInd();
    codModoFuncionam = rqIndInst.getCodModoFuncionam();
    elemIntv = rqIndInst.getElemIntv();
    estado = rqIndInst.getEstado();
    idCausa = rqIndInst.getIdCausa();
    
    dFecAux = rqIndInst.getFechIni();
    // compareTo compares instants, so a request date at the sentinel leaves fechIni null, while a
    // date one second later becomes a Timestamp with the same getTime() value.
    if(dFecAux != null && dFecAux.compareTo(tsNula)!=0) {
      // Converts through milliseconds, so the result keeps the millisecond precision of the Date.
      tsFecAux = new Timestamp(dFecAux.getTime());
      fechIni = tsFecAux;
    }
    
    dFecAux = rqIndInst.getFechFin();
    if(dFecAux != null && dFecAux.compareTo(tsNula)!=0) {
      tsFecAux = new Timestamp(dFecAux.getTime());
      fechFin = tsFecAux;
    }
    
    dFecAux = rqIndInst.getFechNotIni();
    if(dFecAux != null && dFecAux.compareTo(tsNula)!=0) {
      tsFecAux = new Timestamp(dFecAux.getTime());
      fechNotIni = tsFecAux;
    }


    dFecAux = rqIndInst.getFechNotFin();
    if(dFecAux != null && dFecAux.compareTo(tsNula)!=0) {
      tsFecAux = new Timestamp(dFecAux.getTime());
      fechNotFin = tsFecAux;
    }
   
    // Text and numeric fields are copied without the sentinel check, so they carry whatever the
    // request returns.
    descripcion = rqIndInst.getDescripcion();
    codRepos = rqIndInst.getCodRepos();
    numMinRepEmerg = rqIndInst.getNumMinRepEmerg();
    codMotivacion = rqIndInst.getCodMotivacion();
    
    // Same null-or-sentinel rule as the dates above.
    dFecAux = rqIndInst.getFecHorIniRepos();
    if(dFecAux != null && dFecAux.compareTo(tsNula)!=0) {
      tsFecAux = new Timestamp(dFecAux.getTime());
      fecHorIniRepos = tsFecAux;
    }
    
    dFecAux = rqIndInst.getFecHorFinRepos();
    if(dFecAux != null && dFecAux.compareTo(tsNula)!=0) {
      tsFecAux = new Timestamp(dFecAux.getTime());
      fecHorFinRepos = tsFecAux;
    }
    
    origen = rqIndInst.getOrigen();
    notaEjercicio = rqIndInst.getNotaEjercicio();
    
    // Note dates follow the same rule.
    dFecAux = rqIndInst.getFecNota();
    if(dFecAux != null && dFecAux.compareTo(tsNula)!=0) {
      tsFecAux = new Timestamp(dFecAux.getTime());
      fecNota = tsFecAux;
    }
    
    dFecAux = rqIndInst.getFecFinNota();
    if(dFecAux != null && dFecAux.compareTo(tsNula)!=0) {
      tsFecAux = new Timestamp(dFecAux.getTime());
      fecFinNota = tsFecAux;
    }

    codTipoInterrupcion = rqIndInst.getCodTipoInterrupcion();
    neomante = rqIndInst.getNeomante();
  }

  /**
   * Leaves every object field null and every long 0 until the setters fill them.
   */
  public CenOpeIndInstData() {
  }

  public long getElemInd() {
    return elemInd;
  }

  public void setElemInd(long elemInd) {
    this.elemInd = elemInd;
  }

  public String getCodModoFuncionam() {
    return codModoFuncionam;
  }

  public void setCodModoFuncionam(String codModoFuncionam) {
    this.codModoFuncionam = codModoFuncionam;
  }

  public long getElemIntv() {
    return elemIntv;
  }

  public void setElemIntv(long elemIntv) {
    this.elemIntv = elemIntv;
  }

  public String getEstado() {
    return estado;
  }

  public void setEstado(String estado) {
    this.estado = estado;
  }

  public long getIdCausa() {
    return idCausa;
  }

  public void setIdCausa(long idCausa) {
    this.idCausa = idCausa;
  }

  /**
   * Returns null when the request gave no start date or gave the sentinel.
   */
  public java.sql.Timestamp getFechIni() {
    return fechIni;
  }

  public void setFechIni(java.sql.Timestamp fechIni) {
    this.fechIni = fechIni;
  }

  public java.sql.Timestamp getFechFin() {
    return fechFin;
  }

  public void setFechFin(java.sql.Timestamp fechFin) {
    this.fechFin = fechFin;
  }

  public java.sql.Timestamp getFechNotIni() {
    return fechNotIni;
  }

  public void setFechNotIni(java.sql.Timestamp fechNotIni) {
    this.fechNotIni = fechNotIni;
  }

  public java.sql.Timestamp getFechNotFin() {
    return fechNotFin;
  }

  public void setFechNotFin(java.sql.Timestamp fechNotFin) {
    this.fechNotFin = fechNotFin;
  }

  public String getDescripcion() {
    return descripcion;
  }

  public void setDescripcion(String descripcion) {
    this.descripcion = descripcion;
  }

  public String getCodRepos() {
    return codRepos;
  }

  public void setCodRepos(String codRepos) {
    this.codRepos = codRepos;
  }

  public long getNumMinRepEmerg() {
    return numMinRepEmerg;
  }

  public void setNumMinRepEmerg(long numMinRepEmerg) {
    this.numMinRepEmerg = numMinRepEmerg;
  }

  public String getCodMotivacion() {
    return codMotivacion;
  }

  public void setCodMotivacion(String codMotivacion) {
    this.codMotivacion = codMotivacion;
  }

  public java.sql.Timestamp getFecHorIniRepos() {
    return fecHorIniRepos;
  }

  public void setFecHorIniRepos(java.sql.Timestamp fecHorIniRepos) {
    this.fecHorIniRepos = fecHorIniRepos;
  }

  public java.sql.Timestamp getFecHorFinRepos() {
    return fecHorFinRepos;
  }

  public void setFecHorFinRepos(java.sql.Timestamp fecHorFinRepos) {
    this.fecHorFinRepos = fecHorFinRepos;
  }

  public long getOrigen() {
    return origen;
  }

  public void setOrigen(long origen) {
    this.origen = origen;
  }

  public String getNotaEjercicio() {
    return notaEjercicio;
  }

  public void setNotaEjercicio(String notaEjercicio) {
    this.notaEjercicio = notaEjercicio;
  }

  public java.sql.Timestamp getFecNota() {
    return fecNota;
  }

  public void setFecNota(java.sql.Timestamp fecNota) {
    this.fecNota = fecNota;
  }

  public java.sql.Timestamp getFecFinNota() {
    return fecFinNota;
  }

  public void setFecFinNota(java.sql.Timestamp fecFinNota) {
    this.fecFinNota = fecFinNota;
  }

  public String getCodTipoInterrupcion() {
    return codTipoInterrupcion;
  }

  public void setCodTipoInterrupcion(String codTipoInterrupcion) {
    this.codTipoInterrupcion = codTipoInterrupcion;
  }

  public String getNeomante() {
    return neomante;
  }

  public void setNeomante(String neomante) {
    this.neomante = neomante;
  }
}
