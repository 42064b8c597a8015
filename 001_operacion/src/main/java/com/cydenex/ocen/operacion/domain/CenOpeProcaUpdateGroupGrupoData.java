/*
 * Holds one grupo: its two ids, the fixed-date data, a mix note and the MixComb list.
 * CenOpeProcaUpdateGroup appends each MixComb through addMixComb. When the request has no mix
 * list, the MixComb list stays empty and the note stays null.
 */
package com.cydenex.ocen.operacion.domain;

import java.util.List;
import java.util.Vector;

public class CenOpeProcaUpdateGroupGrupoData {

  private CenOpeProcaUpdateGroupFixedDateData _fixedDate = null;

  private String _desNotaMix = null;

  /**
   * Created in the constructor and never replaced, since there is no setter; getListMixComb
   * returns this same list.
   */
  private List _lstMixComb = null;

  /**
   * Left null when the request omits the id.
   */
  private Long idProcaGrupos = null;

  private Long idSecElemGrupo = null;
  
  private static final int _INITIAL_SIZE = 100;

  public CenOpeProcaUpdateGroupGrupoData() {

    _lstMixComb = new Vector(_INITIAL_SIZE);
  }

  public List getListMixComb() {
    return _lstMixComb;
  }

  public String getDesNotaMix() {
    return _desNotaMix;
  }

  public Long getIdProcaGrupos() {
    return idProcaGrupos;
  }

  public CenOpeProcaUpdateGroupFixedDateData getFixedDate() {
    return _fixedDate;
  }

  public void setDesNotaMix(String desNotaMix) {
    _desNotaMix = desNotaMix;
  }

  /**
   * Set once per grupo, even when the request had no ParametrosGrupo entries.
   */
  public void setFixedDate(CenOpeProcaUpdateGroupFixedDateData fixedDate) {
    _fixedDate = fixedDate;
  }

  public void addMixComb(CenOpeProcaPlanMixCombData MixComb) {

    _lstMixComb.add(MixComb);
  }

  public Long getIdSecElemGrupo()
  {
    return idSecElemGrupo;
  }

  public void setIdSecElemGrupo(Long idSecElemGrupo)
  {
    this.idSecElemGrupo = idSecElemGrupo;
  }

  public void setIdProcaGrupos(Long idProcaGrupos) {
    this.idProcaGrupos = idProcaGrupos;
  }
}
