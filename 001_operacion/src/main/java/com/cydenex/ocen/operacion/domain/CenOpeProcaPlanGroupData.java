/*
 * Holds one group within a grouping: two ids, a note, a lock value and a second note, plus a list
 * of group spans and a list of mix entries. Both lists are made in the constructor and never
 * replaced, so their getters never return null and return the stored lists, which the add methods
 * append to in call order.
 */
package com.cydenex.ocen.operacion.domain;

import java.util.List;
import java.util.Vector;

public class CenOpeProcaPlanGroupData {
  private Long   _idProcaGrupos = null;
  private Long   _idSecGrupo = null;
  private String _desNota = null;
  private Long   _optimistLock = null;
  private String _desNotaMix   = null;
  private List _lstTramosGrupo = null;
  private List _lstMixComb     = null;
  private static final int _INITIAL_SIZE = 100;

  public CenOpeProcaPlanGroupData(){
     _lstTramosGrupo = new Vector(_INITIAL_SIZE);
     _lstMixComb     = new Vector(_INITIAL_SIZE);
  }

  /**
   * The getter name is plural while the field and addTramoGrupo are singular; all three reach the
   * same list.
   */
  public List getListTramosGrupos(){
      return _lstTramosGrupo;
  }
  public List getListMixComb(){
      return _lstMixComb;
  }

  public String getDesNotaMix(){
    return _desNotaMix;
  }

  public Long getIdSecGrupo(){
    return _idSecGrupo;
  }
  public void setIdSecGrupo(Long idSecGrupo){
    _idSecGrupo = idSecGrupo;
  }
  public Long getIdProcaGrupos(){
    return _idProcaGrupos;
  }
  public void setIdProcaGrupos(Long idProcaGrupos){
    _idProcaGrupos = idProcaGrupos;
  }

  public String getDesNota(){
    return _desNota;
  }
  public void setDesNota(String desNota){
    _desNota = desNota;
  }

  public Long getOptimistLock(){
    return _optimistLock;
  }
  public void setOptimistLock(Long optimistLock){
    _optimistLock = optimistLock;
  } 

  public void setDesNotaMix(String desNotaMix){
    _desNotaMix = desNotaMix;
  }

  public void addTramoGrupo(CenOpeProcaPlanTramoGrupoData Tramo){
    _lstTramosGrupo.add(Tramo);
  }
  public void addMixComb(CenOpeProcaPlanMixCombData MixComb){
    _lstMixComb.add(MixComb);
  }
}
