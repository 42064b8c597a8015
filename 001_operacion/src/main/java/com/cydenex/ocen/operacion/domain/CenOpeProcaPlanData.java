/*
 * Holds one plan: its ids, a state code, a user code, two dates, a lock value, a second id and
 * lock pair, a market type and the list of groupings. Groupings arrive one at a time through
 * addAgrupacion, which appends to the current list, or all at once through setListAgrupaciones,
 * which swaps in the caller's list.
 */
package com.cydenex.ocen.operacion.domain;

import java.util.Date;
import java.util.List;
import java.util.Vector;

public class CenOpeProcaPlanData {
  private Long _idPlan        = null;
  private Long _idSecCentral  =  null;
  private String _codEstado   =null;
  private String _codUsuarioConv = null;
  /**
   * Stored as java.util.Date, not Timestamp like the span holders, and kept as the same mutable
   * instance the setter received.
   */
  private Date _fecPlan         = null;
  private Date _fecConvalida    = null;
  private Long _optimistLock    = null;
  private Long _idDecadale      = null;
  private Long _olDecadale      = null;
  private String _tipoMercado   = null;
  private List _lstAgrupaciones = null;
  private static final int _INITIAL_SIZE = 100;

  public CenOpeProcaPlanData(){
    _lstAgrupaciones = new Vector(_INITIAL_SIZE);
  }
  public String getCodUsuarioConv(){
    return _codUsuarioConv;
  }

  public Long getIdPlan(){
    return _idPlan;
  }
  public Long   getIdSecCentral(){
    return _idSecCentral;
  }
  public String getCodEstado(){
    return _codEstado;
  }
  public Date getFecPlan(){
    return _fecPlan;
  }
  public Date getFecConvalida(){
    return _fecConvalida;
  }
  public Long getOptimistLock(){
    return _optimistLock;
  }
  public List getListAgrupaciones(){
    return _lstAgrupaciones;
  }

  public void setOptimistLock(Long optimistLock){
    _optimistLock = optimistLock;
  }
  public void setCodUsuarioConv(String codUsuarioConv){
    _codUsuarioConv = codUsuarioConv;
  }
  public void setIdPlan(Long idPlan){
    _idPlan = idPlan;
  }
  public void setIdSecCentral(Long idSecCentral){
    _idSecCentral = idSecCentral;
  }
  public void setCodEstado(String codEstado){
    _codEstado = codEstado;
  }
  public void setFecPlan(Date fecPlan){
    _fecPlan = fecPlan;
  }
  public void setFecConvalida(Date fecConvalida){
    _fecConvalida = fecConvalida;
  }
  
  public Long getIdDecadale(){
    return _idDecadale;
  }
  public void setIdDecadale(Long idDecadale){
    _idDecadale = idDecadale;
  }
  public Long getOlDecadale(){
    return _olDecadale;
  }
  public void setOlDecadale(Long olDecadale){
    _olDecadale = olDecadale;
  }
  public String getTipoMercado(){
    return _tipoMercado;
  }
  public void setTipoMercado(String tipoMercado){
    _tipoMercado = tipoMercado;
  }

  public void addAgrupacion(CenOpeProcaPlanAgrupData _Agrup){
    _lstAgrupaciones.add(_Agrup);
  }
  
  /**
   * After this call, addAgrupacion and getListAgrupaciones work on the passed list itself, not a
   * copy; passing null makes the next addAgrupacion throw NullPointerException.
   */
  public void setListAgrupaciones(List _lst){
    _lstAgrupaciones = _lst;
  }
}
