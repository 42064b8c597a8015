package com.cydenex.ocen.bdi.comun.helper;

import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;

/**
 * Datos de la busqueda de usuarios destinatarios (CenBdiUserHelper): quien pide, si son usuarios
 * de empresa (flag S/N) y la accion, el nodo y el panel de que se trata.
 */
public class CenBdiUserData
{
	private User user;
	private Country country;
	private Language language;
	private Profile profile;
	private String flag;
	private String accion;
	private String nodo;
	private String panel;

	public User getUser() { return user; }
	public void setUser(User _user) { user = _user; }
	public Country getCountry() { return country; }
	public void setCountry(Country _country) { country = _country; }
	public Language getLanguage() { return language; }
	public void setLanguage(Language _language) { language = _language; }
	public Profile getProfile() { return profile; }
	public void setProfile(Profile _profile) { profile = _profile; }
	public String getFlag() { return flag; }
	public void setFlag(String _flag) { flag = _flag; }
	public String getAccion() { return accion; }
	public void setAccion(String _accion) { accion = _accion; }
	public String getNodo() { return nodo; }
	public void setNodo(String _nodo) { nodo = _nodo; }
	public String getPanel() { return panel; }
	public void setPanel(String _panel) { panel = _panel; }
}
