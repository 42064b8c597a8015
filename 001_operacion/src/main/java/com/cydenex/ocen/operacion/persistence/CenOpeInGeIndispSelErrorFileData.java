/*
 * Holds the parameters of one request, a path and a name, each with a null flag and a modified
 * flag that only its setters change, plus copies of the caller's user, country, language and
 * profile. The default constructor starts both strings empty without touching the flags. The
 * request constructor copies both strings from a request node through the setters, so they end
 * present and modified.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeInGeIndispSelErrorFilesINRequest;

import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;

import java.sql.Connection;

/**
 * Almacena los datos de una peticion de recuperar un fichero Error xml con insercion de indisponibilidades.
 */
public class CenOpeInGeIndispSelErrorFileData
{
	/**
	 * Both values start flagged as absent and unmodified.
	 */
	private String sPath;
	private boolean sPathNull = true;
	private boolean sPathModified = false;

	private String sNombre;
	private boolean sNombreNull = true;
	private boolean sNombreModified = false;

	private User _user;
	private Country _country;
	private Language _language;
	private Profile _profile;

	/** Getters **/
	public String getPath()
	{
		return this.sPath;
	}
	/**
	 * A null argument still clears the null flag; setNullPath is what records an absent path.
	 */
	public void setPath(String _sPath)
	{
		this.sPath = _sPath;
		this.sPathModified = true;
		this.sPathNull = false;
	}
	public void setNullPath()
	{
		this.sPath = null;
		this.sPathModified = true;
		this.sPathNull = true;
	}
	public boolean isNullPath()
	{
		return this.sPathNull;
	}

	public String getNombre()
	{
		return this.sNombre;
	}
	public void setNombre(String _sNombre)
	{
		this.sNombre = _sNombre;
		this.sNombreModified = true;
		this.sNombreNull = false;
	}
	public void setNullNombre()
	{
		this.sNombre = null;
		this.sNombreModified = true;
		this.sNombreNull = true;
	}
	public boolean isNullNombre()
	{
		return this.sNombreNull;
	}

	public User getUser()
	{
		return this._user;
	}
	/**
	 * Builds a new User holding only the id and name of the argument; a null argument throws
	 * NullPointerException.
	 */
	public void setUser(User user)
	{
		this._user = new User();
		this._user.setId(user.getId());
		this._user.setName(user.getName());
	}
	public Country getCountry()
	{
		return this._country;
	}
	public void setCountry(Country country)
	{
		this._country = new Country();
		this._country.setCountryCode(country.getCountryCode());
	}
	public Language getLanguage()
	{
		return this._language;
	}
	public void setLanguage(Language language)
	{
		this._language = new Language();
		this._language.setLanguageCode(language.getLanguageCode());
	}
	public Profile getProfile()
	{
		return this._profile;
	}
	public void setProfile(Profile profile)
	{
		this._profile = new Profile();
		this._profile.setId(profile.getId());
	}

	/**
	 * Constructor por defecto. Nota: los nullables hay que inicializarlos todos por lo menos a nulo.
	 */
	public CenOpeInGeIndispSelErrorFileData()
	{
		// Both strings start empty, yet isNullPath and isNullNombre still return true because no
		// setter has run.
		this.sPath	 = "";
		this.sNombre = "";
	}


	/**
	 * Constructor por a partir de un objeto de Request
	 */
	public CenOpeInGeIndispSelErrorFileData(ICenOpeInGeIndispSelErrorFilesINRequest.NodoDatos datosRq, Connection conn)
	throws InvalidRequest
	{
		// Each string is copied into a new String object; a null path or name from the node throws
		// NullPointerException before either field is set.
		String sPath 	= new String(datosRq.getPath());
		String sNombre 	= new String(datosRq.getNombre());


		// Using the setters marks both values present and modified.
		this.setPath(sPath);
		this.setNombre(sNombre);
	}
}
