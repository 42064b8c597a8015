/*
 * Holds one agrupacion of the plan being updated: two ids for the group set, a value string, and
 * two lists that CenOpeProcaUpdateGroup fills through addGrupo and addTramo. Both lists are
 * created empty in the constructor, so adding works right after construction. The getters return
 * the live lists, so changes made through them reach the same object the writing helpers read.
 */
package com.cydenex.ocen.operacion.domain;

import java.util.List;
import java.util.Vector;

public class CenOpeProcaUpdateGroupAgrupacionData {

  private Long idCjtoGrupos = null;
  private Long olCjtoGrupos = null;
  private String valorCaractUp = null;
  private List _lstGrupos = null;
  private List _lstTramosCjtos = null;

  /**
   * Starting capacity only; a Vector grows past it, so it is not a limit on grupos or tramos.
   */
  private static final int _INITIAL_SIZE = 100;

  public CenOpeProcaUpdateGroupAgrupacionData() {

    _lstGrupos = new Vector(_INITIAL_SIZE);
    _lstTramosCjtos = new Vector(_INITIAL_SIZE);
  }

  public Long getIdCjtoGrupos()
  {
    return idCjtoGrupos;
  }

  public Long getOlCjtoGrupos()
  {
    return olCjtoGrupos;
  }

  public void setIdCjtoGrupos(Long idCjtoGrupos)
  {
    this.idCjtoGrupos = idCjtoGrupos;
  }

  public void setOlCjtoGrupos(Long olCjtoGrupos)
  {
    this.olCjtoGrupos = olCjtoGrupos;
  }

  public List getListGrupos() {
    return _lstGrupos;
  }

  /**
   * Replaces the list addGrupo appends to; passing null makes the next addGrupo throw
   * NullPointerException.
   */
  public void setListGrupos(List listaGrupos) {
    _lstGrupos = listaGrupos;
  }


  public void addGrupo(CenOpeProcaUpdateGroupGrupoData Grupo) {

    _lstGrupos.add(Grupo);
  }

  public List getListTramosCjtos() {
    return _lstTramosCjtos;
  }

  public String getValorCaractUp()
  {
    return valorCaractUp;
  }

  /**
   * Has no matching setter, so the tramo list is always the one made in the constructor.
   */
  public void addTramo(CenOpeProcaTramosModuleData Tramo)
  {
    _lstTramosCjtos.add(Tramo);
  }

  public void setValorCaractUp(String valorCaractUp)
  {
    this.valorCaractUp = valorCaractUp;
  }
}
