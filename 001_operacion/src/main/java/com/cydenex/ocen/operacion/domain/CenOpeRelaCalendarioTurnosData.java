package com.cydenex.ocen.operacion.domain;

/**
 * Holds one shift type for a node: its id, the node and a description.
 */
public class CenOpeRelaCalendarioTurnosData {
  private int idTipoTurno;
  private int nodo;
  private String desTipoTurno;


  /**
   * Takes the id, the node and the description in that order, although the assignments below run
   * in a different order.
   */
  public CenOpeRelaCalendarioTurnosData(int idTipoTurno, int nodo, String desTipoTurno) {
    super();
    this.nodo = nodo;
    this.desTipoTurno = desTipoTurno;
    this.idTipoTurno = idTipoTurno;
    
    
  }

  /**
   * @return Returns the idTipoTurno.
   */
  public int getIdTipoTurno() {
    return idTipoTurno;
  }
  /**
   * @param idTipoTurno The idTipoTurno to set.
   */
  public void getIdTipoTurno(int idTipoTurno) {
    this.idTipoTurno = idTipoTurno;
  }

  /**
   * @return Returns the nodo.
   */
  public int getNodo() {
    return nodo;
  }
  /**
   * @param nodo The nodo to set.
   */
  public void setNodo(int nodo) {
    this.nodo = nodo;
  }
  /**
   * @return Returns the desTipoTurno.
   */
  public String getDesTipoTurno() {
    return desTipoTurno;
  }
  /**
   * @param desTipoTurno The desTipoTurno to set.
   */
  public void setDesTipoTurno(String desTipoTurno) {
    this.desTipoTurno = desTipoTurno;
  }
}
