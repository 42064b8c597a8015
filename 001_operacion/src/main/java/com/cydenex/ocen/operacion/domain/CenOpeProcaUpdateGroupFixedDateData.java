/*
 * Holds the fixed-date part of one grupo: an optional note, the parameter entries appended by
 * addParamGrupos, and a boolean flag. The parameter list is created empty in the constructor.
 */
package com.cydenex.ocen.operacion.domain;

import java.util.List;
import java.util.Vector;

public class CenOpeProcaUpdateGroupFixedDateData {

  private String nota = null;

  /**
   * Has no access modifier, so other classes in this package can reach the list directly as well
   * as through the accessors.
   */
  List _lstParamGrupos = null;

  /**
   * Starts false and changes only through setFlagChangeData.
   */
  private boolean flagChangeData = false;

  private static final int _INITIAL_SIZE = 100;

  public CenOpeProcaUpdateGroupFixedDateData() {

    _lstParamGrupos = new Vector(_INITIAL_SIZE);
  }

  public void setNota(String nota) {
    this.nota = nota;
  }


  public String getNota() {
    return nota;
  }

  public void setListParamGrupos(List tramosGrupos) {
    _lstParamGrupos = tramosGrupos;
  }

  public List getListParamGrupos() {
    return _lstParamGrupos;
  }

  public void addParamGrupos(CenOpeProcaPlanTramoGrupoData paramGrupo) {

    _lstParamGrupos.add(paramGrupo);
  }

  public void setFlagChangeData(boolean bValue) {
    flagChangeData = bValue;
  }

  public boolean getFlagChangeData() {
    return flagChangeData;
  }
}
