/*
 * Gathers the rows of one of two parameter-editing requests into a list of _ConfParamData,
 * together with the date and user that stamp the whole batch. The option passed to the constructor
 * decides which request type chargeData expects. _MCONFPARAM reads the list of a
 * CenOpeConfParamModifRequestDOMImpl, and _MCONFINDISP reads the list of a
 * CenOpeIngeConfIndispRequestDOMImpl, both with the same per-row copy. After loading, chargeData
 * keeps the request's user, country, language and profile. CenOpeConfParamHelper then reads the
 * list and the stamps to update the stored parameters.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.CenOpeConfParamModifRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIngeConfIndispRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeConfParamModifRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeIngeConfIndispRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.Request;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;

import java.sql.Date;
import java.sql.SQLException;
import java.util.Vector;

public class CenOpeConfParamData
{
	/**
	 * One row to update: the parameter record id, the lock value sent by the client and up to
	 * three description texts, each null when the request left it out.
	 */
	public static class _ConfParamData
	{
		private long idComunParametros=0;
		private long optimistLock=0;
		private long idComunModulos=0;
		private String codParametro=null;
		private String desParametro1=null;
		private String desParametro2=null;
		private String desParametro3=null;

	
		public long getIdComunParametros() {
			return idComunParametros;
		}

		public void setIdComunParametros(long _idComunParametros) {
			idComunParametros = _idComunParametros;
		}

		public long getOptimistLock() {
			return optimistLock;
		}
	
		public void setOptimistLock(long _optimistLock) {
			optimistLock =_optimistLock;
		}
	
		public long getIdComunModulos() {
			return idComunModulos;
		}
	
		public void setIdComunModulos(long _idComunModulos) {
			idComunModulos = _idComunModulos;
		}
	
		public String getCodParametro() {
			return codParametro;
		}

		public void setCodParametro(String _codParametro) {
			codParametro = _codParametro;
		}
	
		public String getDesParametro1() {
			return desParametro1;
		}

		public void setDesParametro1(String _desParametro1) {
			desParametro1 = _desParametro1;
		}
	
		public String getDesParametro2() {
			return desParametro2;
		}

		public void setDesParametro2(String _desParametro2) {
			desParametro2= _desParametro2;
		}
	
		public String getDesParametro3() {
			return desParametro3;
		}

		public void setDesParametro3(String _desParametro3) {
			desParametro3 = _desParametro3;
		}
	
	}
	/**
	 * Values accepted by the constructor to pick the loader in chargeData; any other value makes
	 * chargeData set the list to null.
	 */
	public static final int _MCONFPARAM = 1;
	public static final int _MCONFINDISP = 2;
	private String codUsuarioAct;
	private Date fecHorAct;
	private Vector _lista;
	private User _user;
	private Country _country;
	private Language _language;
	private Profile _profile;
	private String _usuario;
	private int _iOpcion;


	public String getCodUsuarioAct() {
		return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
	}

	public Date getFecHorAct() {
		return fecHorAct;
	}

	public void setFecHorAct(Date _fecHorAct) {
		
		// Keeps only the date part through the helper, whereas setFecHorActExtended stores the
		// value unchanged.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
	}
	
	public void setFecHorActExtended(Date _fecHorAct) {
		
		fecHorAct = _fecHorAct;
	}


	
	public CenOpeConfParamData(int opcion)
	{
		_iOpcion = opcion;
		fecHorAct = null;
		codUsuarioAct = null;
		_user = null;
		_country = null;
		_language = null;
		_profile = null;
		_usuario = null;
		// The list starts empty and is shared with the helper through getLista. Every other field
		// stays null until chargeData or a setter fills it.
		_lista = new Vector();
	}

	public Vector getLista() {
		return _lista;
	}


	public User getUser() {
		return _user;
	}

	/**
	 * Copies only the id and name into a new User; a null argument throws NullPointerException.
	 */
	public void setUser(User user) {
		_user = new User();
		_user.setId(user.getId());
		_user.setName(user.getName());
	}

	public Country getCountry() {
		return _country;
	}

	public void setCountry(Country country) {
		_country = new Country();
		_country.setCountryCode(country.getCountryCode());
	}

	public Language getLanguage() {
		return _language;
	}

	public void setLanguage(Language language) {
		_language = new Language();
		_language.setLanguageCode(language.getLanguageCode());
	}

	public Profile getProfile() {
		return _profile;
	}

	public void setProfile(Profile profile) {
		_profile = new Profile();
		_profile.setId(profile.getId());
	}

	public void chargeData(Request rq, CenOpeRqHeaderData rqh)
		   throws InvalidRequest, IllegalArgumentException, 
				  GcqsQuerySystemException, SQLException, 
				  BusinessRuleException 
	{
		switch (_iOpcion)
		{
			case CenOpeConfParamData._MCONFPARAM:
				cargarMConfParam(rq,rqh);
				break;
			case CenOpeConfParamData._MCONFINDISP:
				cargarMConfIndisp(rq,rqh);
				break;
			default:
				// An unknown option discards the list and returns before the user, country,
				// language and profile are stored, so the helper later sees a null list and
				// reports false.
				_lista = null;
				return;
		}

		// Stored after loading as direct references to the request's objects, not the copies the
		// setters make.
		_user=rq.getUser();
		_country=rq.getCountry();
		_language=rq.getLanguage();
		_profile=rq.getProfile();
	}

	public int getOpcion()
	{
		return _iOpcion;
	}

	private void cargarMConfParam(Request rq, CenOpeRqHeaderData rqh)
		   throws InvalidRequest, IllegalArgumentException, 
				  GcqsQuerySystemException, SQLException, 
				  BusinessRuleException 
	{
		int intLineas = 0;

// The request must be a CenOpeConfParamModifRequestDOMImpl, so the option must match the request
// type or the cast fails.
CenOpeConfParamModifRequestDOMImpl descModifRq = 
(CenOpeConfParamModifRequestDOMImpl)rq;

ICenOpeConfParamModifRequest.CenOpeConfParamModifList descModifList = null;
ICenOpeConfParamModifRequest.CenOpeConfParamModifList.CenOpeComunParametros 
	descModifReg = null;

descModifList = descModifRq.getCenOpeConfParamModifList();
intLineas = descModifList.getCenOpeComunParametrosCount();
		// An empty list returns at once, leaving the date and user null.
		if (intLineas <= 0)
			return;

		for (int intCount = 0;
			 intCount<intLineas;
			 intCount++)
		{

			descModifReg= descModifList.getCenOpeComunParametros(intCount);

			_ConfParamData reg = new _ConfParamData();
			reg.setIdComunParametros(descModifReg.getIdComunParametros());

			// Each description is copied only when present, so an absent one stays null in the
			// row.
			if (descModifReg.getDesParametro1() != null)
				reg.setDesParametro1(new String(descModifReg.getDesParametro1()));
			if (descModifReg.getDesParametro2() != null)
				reg.setDesParametro2(new String(descModifReg.getDesParametro2()));
			if (descModifReg.getDesParametro3() != null)
				reg.setDesParametro3(new String(descModifReg.getDesParametro3()));

			// Date and user are stamped on the first row only. If fecHorAct was already set,
			// codUsuarioAct is not taken from the request. For example, a user id of 7 gives "7".
			if (fecHorAct == null)
			{
				fecHorAct = CenOpeComunHelper.getSystemDate(rqh);
				codUsuarioAct = new String(""+descModifRq.getUser().getId());
			}

			reg.setOptimistLock(descModifReg.getOptimistLock());
			// _usuario takes the first value of codUsuarioAct and later rows do not change it.
			if (_usuario == null)
				_usuario = new String(codUsuarioAct);

			_lista.addElement(reg);
		}
	}

	/**
	 * Same per-row copy as cargarMConfParam, but for a CenOpeIngeConfIndispRequestDOMImpl and its
	 * parameter list.
	 */
	private void cargarMConfIndisp(Request rq, CenOpeRqHeaderData rqh)
		   throws InvalidRequest, IllegalArgumentException, 
				  GcqsQuerySystemException, SQLException, 
				  BusinessRuleException 
	{
		int intLineas = 0;

CenOpeIngeConfIndispRequestDOMImpl descModifRq = 
(CenOpeIngeConfIndispRequestDOMImpl)rq;

ICenOpeIngeConfIndispRequest.CenOpeListComunParametros descModifList = null;
ICenOpeIngeConfIndispRequest.CenOpeListComunParametros.CenOpeComunParametros 
	descModifReg = null;

descModifList = descModifRq.getCenOpeListComunParametros();
intLineas = descModifList.getCenOpeComunParametrosCount();
		if (intLineas <= 0)
			return;

		for (int intCount = 0;
			 intCount<intLineas;
			 intCount++)
		{

			descModifReg= descModifList.getCenOpeComunParametros(intCount);

			_ConfParamData reg = new _ConfParamData();
			reg.setIdComunParametros(descModifReg.getIdComunParametros());

			if (descModifReg.getDesParametro1() != null)
				reg.setDesParametro1(new String(descModifReg.getDesParametro1()));
			if (descModifReg.getDesParametro2() != null)
				reg.setDesParametro2(new String(descModifReg.getDesParametro2()));
			if (descModifReg.getDesParametro3() != null)
				reg.setDesParametro3(new String(descModifReg.getDesParametro3()));

			if (fecHorAct == null)
			{
				fecHorAct = CenOpeComunHelper.getSystemDate(rqh);
				codUsuarioAct = new String(""+descModifRq.getUser().getId());
			}
			reg.setOptimistLock(descModifReg.getOptimistLock());
			if (_usuario == null)
				_usuario = new String(codUsuarioAct);

			_lista.addElement(reg);
		}
	}
}
