/*
 * Collects the rows of an anomaly configuration update request into a list of per-row values,
 * together with the installation code, action date and acting user that apply to the whole batch.
 * chargeData first stores the request's user, country, language and profile. It then calls
 * cargarAnomalias, which casts the request, turns each table row into an _AnomaliaData and appends
 * it to the shared list. CenOpeConfAnomaliaHelper later reads the filled object and builds its
 * message bundle from the language and country set here.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.CenOpeConfAnomUpdateRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeConfAnomUpdateRequest;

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

public class CenOpeConfAnomaliaData
{
	/**
	 * One row of the request: the record id to update, the lock value sent by the client and
	 * whether the field is mandatory.
	 */
	public static class _AnomaliaData
	{
		private long idRelaConfigAnom=0;
		private String codCampo=null;
		private long optimistLock=0;
		private boolean indObligatorio=false;


	
		public long getIdRelaConfigAnom() {
			return idRelaConfigAnom;
		}

		public void setIdRelaConfigAnom(long _idRelaConfigAnom) {
			idRelaConfigAnom = _idRelaConfigAnom;
		}
		public long getOptimistLock() {
			return optimistLock;
		}

		public void setOptimistLock(long _optimistLock) {
			optimistLock = _optimistLock;
		}
		public String getCodCampo() {
			return codCampo;
		}

		public void setCodCampo(String _codCampo) {
			codCampo = _codCampo;
		}

		public void setNullCodCampo(){
			codCampo = null;
		}

		public boolean getIndObligatorio() {
			return indObligatorio;
		}

		public void setIndObligatorio(boolean _indObligatorio) {
			indObligatorio = _indObligatorio;
		}

	
	
}
	private String codInstalacion=null;
	private Date fecHorAct=null;
	private String codUsuarioAct=null;
	/**
	 * Starts empty and only grows. Each chargeData call appends the request rows again, so calling
	 * it twice on one object duplicates them.
	 */
	private Vector _vAnomalias = new Vector();

	private static final String FECHA_NULA="1900-01-01";
	private static final String DATETIME_NULA="1900-01-01 00:00:00";
	private User _user = null;
	private Country _country = null;
	private Language _language = null;
	private Profile _profile = null;


	public String getCodInstalacion() {
		return codInstalacion;
	}

	public void setCodInstalacion(String _codInstalacion) {
		codInstalacion = _codInstalacion;
	}

	public void setNullCodInstalacion(){
		codInstalacion = null;
	}
	public String getCodUsuarioAct() {
		return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
	}

	public void setNullCodUsuarioAct(){
		codUsuarioAct = null;
	}

	public Date getFecHorAct() {
		return fecHorAct;
	}

	/**
	 * Stores a copy, so later changes to the caller's Date object do not alter this value; null
	 * clears it.
	 */
	public void setFecHorAct(Date _fecHorAct) {
		if (_fecHorAct!=null)
			fecHorAct = new Date(_fecHorAct.getTime());
		else
			fecHorAct = null;
	}

	public void setNullFecHorAct(){
		fecHorAct = null;
	}


	public Vector getAnomalias() {
		return _vAnomalias;
	}

	public void setAnomalias(Vector anomalias) {
		_vAnomalias = anomalias;
	}


	public User getUser() {
		return _user;
	}

	/**
	 * Keeps a new User holding only the id and name of the given one; the argument must not be
	 * null.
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
		// These must be assigned before cargarAnomalias runs, because it builds codUsuarioAct from
		// the user id.
		_user=rq.getUser();
		_country=rq.getCountry();
		_language=rq.getLanguage();
		_profile=rq.getProfile();
		cargarAnomalias(rq,rqh);
	}

	private void cargarAnomalias(Request rq, CenOpeRqHeaderData rqh)
		   throws InvalidRequest, IllegalArgumentException, 
				  GcqsQuerySystemException, SQLException, 
				  BusinessRuleException 
	{
		// The request must be this concrete type, otherwise the cast throws ClassCastException.
		CenOpeConfAnomUpdateRequestDOMImpl descAltaRq = 
			(CenOpeConfAnomUpdateRequestDOMImpl)rq;

		ICenOpeConfAnomUpdateRequest.Tabla tabla = null;
		ICenOpeConfAnomUpdateRequest.Tabla.Registro reg = null;
		int iTam = 0;

		tabla = descAltaRq.getTabla();
		// With no rows the method returns here, leaving the installation code, date and user
		// unset.
		if (tabla.getRegistroCount() == 0)
		{
			return;
		}

		iTam = tabla.getRegistroCount();
		for (int i=0;i<iTam;i++)
		{
			reg = tabla.getRegistro(i);
			_AnomaliaData data = new _AnomaliaData();
			data.setIdRelaConfigAnom(reg.getIdRelaConfigAnom());
			data.setOptimistLock(reg.getOptimistLock());
			// Any nonzero flag counts as mandatory, so both 1 and 2 give true.
			if (reg.getIndObligatorio()!=0)
				data.setIndObligatorio(true);
			else
				data.setIndObligatorio(false);
			
			_vAnomalias.addElement(data);
		}
		if (tabla.getCodInstalacion()!=null)
			codInstalacion = new String(tabla.getCodInstalacion());

		// Date and user are stamped once for the whole batch; for example, a user id of 42 gives
		// codUsuarioAct "42".
		fecHorAct = CenOpeComunHelper.getSystemDate(rqh);
		codUsuarioAct = new String(""+_user.getId());
	}
}
