/*
 * Holds one read-only record for a tramo: its central and grupo, start and end dates as strings,
 * an aviso indicator, available power, a comment and an unavailability code. It also carries an
 * anotado flag that starts at 0 and can only be raised to 1.
 */
package com.cydenex.ocen.operacion.persistence;

/**
 * <p>Title: Datos SGMER</p>
 */

public class CenOpeSGMERData {

  private long _lIdTramo;
  private String _sDesCentral;
  private String _sDesGrupo;
  private String _sFechaIni;
  private String _sFechaFin;
  private long _lIndAviso;
  private double _dPotDisponible;
  private String _sComentario;
  private String _sCodIndisp;
	private int _iAnotado;
	
  public CenOpeSGMERData(long lIdTramo, String sDesCentral, String sDesGrupo,
  		String sFechaIni, String sFechaFin,	long lIndAviso, double dPotDisponible,
  		String sComentario, String sCodIndisp){
  	
  	_lIdTramo = lIdTramo;
  	// Each string argument is copied with new String, so passing null for any of them throws
  	// NullPointerException before the object is complete.
  	_sDesCentral = new String(sDesCentral);
  	_sDesGrupo = new String(sDesGrupo);
  	_sFechaIni = new String(sFechaIni);
  	_sFechaFin = new String(sFechaFin);
  	_lIndAviso = lIndAviso;
  	_dPotDisponible = dPotDisponible;
  	_sComentario = new String(sComentario);
  	_sCodIndisp = new String(sCodIndisp);
  	_iAnotado = 0;
  }

  public long getIdTramo(){
  	
  	return _lIdTramo;
  }
  
  public String getDesCentral(){
	
  	return _sDesCentral;
  }
  
  public String getDesGrupo(){
		
  	return _sDesGrupo;
  }
  
  public String getFechaIni(){
		
  	return _sFechaIni;
  }
  
  public String getFechaFin(){
		
  	return _sFechaFin;
  }
  
  public long getIndAviso(){
  	
  	return _lIndAviso;
  }
  
  public double getPotDisponible(){
  	
  	return _dPotDisponible;
  }
  
  public String getComentario(){
  	
  	return _sComentario;
  }
  
  public String getCodIndisp(){
  	
  	return _sCodIndisp;
  }
  
  /**
   * One-way: once called, getAnotado returns 1 for the rest of the object's life.
   */
  public void setAnotado(){
  	_iAnotado = 1;
  }
  
  public int getAnotado(){
  	return _iAnotado;
  }
}
