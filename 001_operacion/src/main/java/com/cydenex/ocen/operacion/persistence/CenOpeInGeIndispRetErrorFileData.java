/*
 * Holds the parameters of one request: a from timestamp, a to timestamp and an output directory,
 * plus copies of the caller's user, country, language and profile, and a slot for a result list.
 * Each of the three request values has a null flag and a modified flag that only its setters
 * change: setX marks the value present and modified, and setNullX stores null and marks it absent
 * and modified. The request constructor copies all three values from a request node through those
 * setters, so all three end present and modified. The default constructor leaves every flag at its
 * declared starting value.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeInGeIndispRetErrorFilesINRequest;

import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * Almacena los datos de una peticion de recuperar un fichero Error xml con insercion de indisponibilidades.
 */
public class CenOpeInGeIndispRetErrorFileData
{
	/**
	 * Each value starts flagged as absent and unmodified, and only the setters below change these
	 * flags.
	 */
	private Timestamp idtFechaDesde;
	private boolean idtFechaDesdeNull = true;
	private boolean idtFechaDesdeModified = false;

	private Timestamp idtFechaHasta;
	private boolean idtFechaHastaNull = true;
	private boolean idtFechaHastaModified = false;

	private String sDirSalida;
	private boolean sDirSalidaNull = true;
	private boolean sDirSalidaModified = false;

	/**
	 * Stays null until setSalida receives a non-null list; no constructor assigns it.
	 */
	private ArrayList _salida;

	/**
	 * The setters fill these four with new objects that hold only selected properties of the
	 * argument.
	 */
	private User _user;
	private Country _country;
	private Language _language;
	private Profile _profile;

	/** Getters **/
	public Timestamp getFechaDesde()
	{
		return this.idtFechaDesde;
	}
	/**
	 * A null argument still clears the null flag, so isNullFechaDesde returns false while
	 * getFechaDesde returns null; setNullFechaDesde is what records an absent value.
	 */
	public void setFechaDesde(Timestamp _fechaDesde)
	{
		this.idtFechaDesde = _fechaDesde;
		this.idtFechaDesdeModified = true;
		this.idtFechaDesdeNull = false;
	}
	public void setNullFechaDesde()
	{
		this.idtFechaDesde = null;
		this.idtFechaDesdeModified = true;
		this.idtFechaDesdeNull = true;
	}
	public boolean isNullFechaDesde()
	{
		return this.idtFechaDesdeNull;
	}

	public Timestamp getFechaHasta()
	{
		return this.idtFechaHasta;
	}
	/**
	 * Same flag rule as setFechaDesde: passing null here leaves isNullFechaHasta false.
	 */
	public void setFechaHasta(Timestamp _fechaHasta)
	{
		this.idtFechaHasta = _fechaHasta;
		this.idtFechaHastaModified = true;
		this.idtFechaHastaNull = false;
	}
	public void setNullFechaHasta()
	{
		this.idtFechaHasta = null;
		this.idtFechaHastaModified = true;
		this.idtFechaHastaNull = true;
	}
	public boolean isNullFechaHasta()
	{
		return this.idtFechaHastaNull;
	}

	public String getDirSalida()
	{
		return this.sDirSalida;
	}
	/**
	 * Passing null here leaves isNullDirSalida false even though getDirSalida returns null.
	 */
	public void setDirSalida(String _sDirSalida)
	{
		this.sDirSalida = _sDirSalida;
		this.sDirSalidaModified = true;
		this.sDirSalidaNull = false;
	}
	public void setNullDirSalida()
	{
		this.sDirSalida = null;
		this.sDirSalidaModified = true;
		this.sDirSalidaNull = true;
	}
	public boolean isNullDirSalida()
	{
		return this.sDirSalidaNull;
	}

	/** Resultados de la consulta **/
	public ArrayList getSalida()
	{
		return this._salida;
	}
	/**
	 * A null argument is ignored and the previous list is kept, so this setter cannot clear the
	 * results.
	 */
	public void setSalida(ArrayList salida)
	{
		if (salida!=null)
			this._salida = salida;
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
	/**
	 * Only the country code is carried into the new Country; the profile, language and country
	 * setters all follow this copy pattern.
	 */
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
	public CenOpeInGeIndispRetErrorFileData()
	{
		this.idtFechaDesde = null;
		this.idtFechaHasta = null;
		// The directory starts as an empty string, yet isNullDirSalida still returns true after
		// this constructor because no setter has run.
		this.sDirSalida    = "";
	}


	/**
	 * Constructor por a partir de un objeto de Request
	 */
	public CenOpeInGeIndispRetErrorFileData(ICenOpeInGeIndispRetErrorFilesINRequest.NodoDatos datosRq, Connection conn)
	throws InvalidRequest
	{
		// Each value is copied into a new object, a Timestamp built from the millisecond time and
		// a new String, so the holder keeps its own objects. A null date or directory from the
		// node throws NullPointerException here, before any field is set.
		Timestamp tsFechaDesde = new Timestamp(datosRq.getFechaDesde()	.getTime());
		Timestamp tsFechaHasta = new Timestamp(datosRq.getFechaHasta()	.getTime());
		String sDirSalida = new String(datosRq.getDirSalida());

		// Going through the setters rather than assigning fields marks all three values present
		// and modified.
		this.setFechaDesde(tsFechaDesde);
		this.setFechaHasta(tsFechaHasta);
		this.setDirSalida(sDirSalida);
	}
}
