/*
 * Holds the input of a select on descriptions for configured equipment types, plus a slot for the
 * result list that callers set through setSalida. The constructor creates the equipment vector
 * only for the _SELECT option. chargeData then casts the request, stores the installation code and
 * appends one pair per affected element to _equipos. Each pair is a Long with the children flag
 * followed by the equipment code as a String. Other options leave _equipos null and clear _salida.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.CenOpeConfigDeinTiposDescRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeConfigDeinTiposDescRequest;

import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.Request;
import isf.servlets.User;

import java.util.ArrayList;
import java.util.Vector;

public class CenOpeConfigDeinTiposDescData
{
  //Declaración de las variables necesarias para los parámetros de entrada
  private boolean indHijos;
  /**
   * Set only when the request's data node carries an installation code; otherwise it stays null.
   */
  private String sCodInstalacion;
  /**
   * The pairs alternate, so the size is twice the element count. Example: elements (0,"A") and
   * (1,"B") give [0L,"A",1L,"B"].
   */
  private Vector _equipos;
  
  //Constantes
  public static final int _SELECT = 0;
  
  // Variables para el select
  private ArrayList _salida;

  private User _user;
  private Country _country;
  private Language _language;
  private Profile _profile;
  
  //Opcion pedida
  private int _iOpcion;


    public boolean getIndHijos(){
	return this.indHijos;
    }
    public void setIndHijos(boolean _id){
	this.indHijos = _id;
    }

    public String getCodInstalacion() {
	return this.sCodInstalacion;
    }
    public void setCodInstalacion(String _sCod) {
	this.sCodInstalacion = _sCod;
    }
    
    public Vector getEquipos() {
	return this._equipos;
    }

    public ArrayList getSalida() {
	return this._salida;
    }
   
    public void setSalida(ArrayList _array) {
	this._salida = _array;
    }
    
	//METODOS DE ACCESO A LOS ELEMENTOS COMUNES
  public User getUser() {
    return this._user;
  }
  public void setUser(User user) {
    this._user = new User();
    this._user.setId(user.getId());
    this._user.setName(user.getName());
  }
  public Country getCountry() {
    return this._country;
  }
  public void setCountry(Country country) {
    this._country = new Country();
    this._country.setCountryCode(country.getCountryCode());
  }
  public Language getLanguage() {
    return this._language;
  }
  public void setLanguage(Language language) {
    this._language = new Language();
    this._language.setLanguageCode(language.getLanguageCode());
  }
  public Profile getProfile() {
    return this._profile;
  }
  public void setProfile(Profile profile) {
    this._profile = new Profile();
    this._profile.setId(profile.getId());
  }
  
   /**
    * Only _SELECT needs a vector, since only that option fills one in chargeData.
    */
   public CenOpeConfigDeinTiposDescData(int iOpcion) {
    //Dependiendo de la opcion inicializo unos datos u otros
    this._iOpcion = iOpcion;
    this.sCodInstalacion = null;
    this._equipos = null;
    this._salida = null;
    this._user = null;
    this._country = null;
    this._language = null;
    this._profile = null;


    //No es necesario iniciar ningun valor salvo el vector de equipos
    switch (iOpcion) {
    case _SELECT:
	this._equipos = new Vector();
	break;
    }
  }
  
  /**
   * The request must be a CenOpeConfigDeinTiposDescRequestDOMImpl when the option is _SELECT. The
   * common user, country, language and profile data is stored after the elements are read.
   */
  public void chargeData(Request rq)
    throws InvalidRequest, IllegalArgumentException {

    switch (this._iOpcion) {
    case _SELECT:
      this.cargarSConfigDeinTiposDesc(rq);
      this._user = rq.getUser();
      this._country = rq.getCountry();
      this._language = rq.getLanguage();
      this._profile = rq.getProfile();
      break;
    default:
     // For any other option nothing is loaded and the result list is cleared.
     this._salida = null;
     break;
  }
  }

public int getOpcion() {
    return this._iOpcion;
  }
  
  private void cargarSConfigDeinTiposDesc(Request rq)
    throws InvalidRequest, IllegalArgumentException {
    int inumero = 0;
    CenOpeConfigDeinTiposDescRequestDOMImpl descRq 
	= (CenOpeConfigDeinTiposDescRequestDOMImpl) rq;
    ICenOpeConfigDeinTiposDescRequest.NodoDatos datos = null;
    ICenOpeConfigDeinTiposDescRequest.NodoDatos.ElementoAfectado
	equipo = null;
    
    long lAux = 0;

    datos = descRq.getNodoDatos();
    if(datos.getCodInstalacion() != null)
	this.setCodInstalacion(datos.getCodInstalacion());
    inumero = datos.getElementoAfectadoCount();
    for( int iElementoAfectado=0; iElementoAfectado < inumero;iElementoAfectado++){
	equipo=datos.getElementoAfectado(iElementoAfectado);
	// indHijos turns true as soon as any element has a nonzero flag, and nothing here sets it back
	// to false.
	if(equipo.getIndHijos() != 0) indHijos = true;	
	_equipos.addElement(new Long(equipo.getIndHijos()));
	// A null equipment code throws NullPointerException when it is copied here.
	_equipos.addElement(new String(equipo.getCodEquipo()));
    }
  }
}// END CLASS CENOPECONFIGDEINTIPOSDESCDATA
