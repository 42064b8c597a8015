/*
 * Plain holder for one candidate entry: a disposition id, a display name and a Long value, all
 * null until their setters run, with no checks on what is stored.
 */
package com.cydenex.ocen.operacion.domain;

public class CenOpeProcaPlanAssetoPosibleData {
  private Long _idSecDisposition = null;
  private String _dispName       = null;
  private Long _assetoPrevisto   = null;

  public Long getIdSecDisposition(){
    return _idSecDisposition;
  }
  public Long getAssetoPrevisto(){
    return _assetoPrevisto;
  }
  public String getDispName(){
    return _dispName;
  }

  public void setDispName(String dispName){
    _dispName = dispName;
  }
  public void setIdSecDisposition(Long idSecDisposition){
     _idSecDisposition = idSecDisposition;
  }
  public void setAssetoPrevisto(Long assetoPrevisto){
    _assetoPrevisto = assetoPrevisto;
  }
}
