/*
 * Holds one grouping within a plan: its ids, a unit code, a grouping type, a lock value and module
 * data, plus three child lists. The constructor creates all three lists and no setter replaces
 * them, so the list getters never return null. The getters return the stored lists themselves, so
 * anything a caller adds through them or through the add methods is seen by every holder of this
 * object.
 */
package com.cydenex.ocen.operacion.domain;

import java.util.List;
import java.util.Vector;

public class CenOpeProcaPlanAgrupData {
 
  private Long _idProcaCjtoGrupos  = null;
  private String _codUp =null;
  private String _tipoAgrup  = null;
  private Long _optimistLock = null;
  private CenOpeProcaData.Modulo _datosModulo = null;
  private List _lstGrupos = null;
  private List _lstAssetosEsim = null;
  private List _lstAssetosUp   = null;
  /**
   * Only the starting capacity of each Vector; the lists still grow past 100 entries.
   */
  private static final int _INITIAL_SIZE = 100;

  public CenOpeProcaPlanAgrupData(){
    _lstGrupos = new Vector(_INITIAL_SIZE);
    _lstAssetosEsim = new Vector(_INITIAL_SIZE);
    _lstAssetosUp   = new Vector(_INITIAL_SIZE);
  }
  public Long getIdProcaCjtoGrupos(){
    return _idProcaCjtoGrupos;
  }
  
  public String getTipoAgrup(){
    return _tipoAgrup;
  }
  public CenOpeProcaData.Modulo getDatosModulo(){
    return _datosModulo;
  }
  public String getCodUp(){
    return _codUp;
  }
  public Long getOptimistLock(){
    return _optimistLock;
  } 
  
  public List getListGrupos(){
    return _lstGrupos;
  }
  public List getListAssetosEsim(){
    return _lstAssetosEsim;
  }
  public List getListAssetosUp(){
    return _lstAssetosUp;
  }
  public void setOptimistLock(Long optimistLock){
    _optimistLock = optimistLock;
  }
  public void setIdProcaCjtoGrupos(Long idProcaCjtoGrupos){
    _idProcaCjtoGrupos = idProcaCjtoGrupos;
  }
  
  public void setTipoAgrup(String tipoAgrup){
    _tipoAgrup = tipoAgrup;
  }
  public void setDatosModulo(CenOpeProcaData.Modulo datosModulo){
    _datosModulo = datosModulo;
  }
  
  public void setCodUp(String codUp){
   _codUp = codUp;
  }
    
  public void addGrupo(CenOpeProcaPlanGroupData Group){
    _lstGrupos.add(Group);
  }
  public void addAssetoEsim(CenOpeProcaPlanAssetoEsimData Asseto){
    _lstAssetosEsim.add(Asseto);
  }
    public void addAssetoUp(CenOpeProcaPlanAssetoUpData Asseto){
    _lstAssetosUp.add(Asseto);
  }
}
