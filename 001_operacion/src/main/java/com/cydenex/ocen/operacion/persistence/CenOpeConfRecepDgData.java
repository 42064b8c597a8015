package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.CenOpeConfRecepDgRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeConfRecepDgRequest;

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

/**
 * Bean built from one configuration request. It holds the receptors and states to write, plus the
 * audit user and timestamp applied to every row written from that request.
 */
public class CenOpeConfRecepDgData {

	/* Datos estados tratados*/
	public static class _StatusData {
		/* Identificador*/
		private long idRelaEstados = 0L;
		
		/* Tipo de apunte*/
		private String codTipoApunte = null;

		/* Instalacion*/
		private String codInstalacion = null;

		/* Indicador Relatorio*/
		private boolean indRelatorio = false;
		
		/* Bloqueo optimista. */
		private long optimistLock = 0L;
	
		public long getIdRelaEstados() {
			return idRelaEstados;
		}
		
		public void setIdRelaEstados(long _idRelaEstados) {
			idRelaEstados = _idRelaEstados;
		}
		
		public String getCodTipoApunte() {
			return codTipoApunte;
		}
		
		public void setCodTipoApunte(String _codTipoApunte) {
			codTipoApunte = _codTipoApunte;
		}
		
		public void setNullCodTipoApunte() {
			codTipoApunte = null;
		}
		
		public String getCodInstalacion() {
			return codInstalacion;
		}
		
		public void setCodInstalacion(String _codInstalacion) {
			codInstalacion = _codInstalacion;
		}
		
		public void setNullCodInstalacion() {
			codInstalacion = null;
		}
		
		public boolean getIndRelatorio() {
			return indRelatorio;
		}
		
		public void setIndRelatorio(boolean _indRelatorio) {
			indRelatorio = _indRelatorio;
		}
		
		public long getOptimistLock() {
			return optimistLock;
		}
		
		public void setOptimistLock(long _optimistLock) {
			optimistLock = _optimistLock;
		}		
	}
	
	/* Datos Receptores tratados*/
	public static class _ReceptorsData {
		/* Identificador*/
		private long idRelaRecepComunicDg = 0L;
		
		/* Instalacion Receptora*/
		private String codInstReceptor = null;
		
		/* Instalacion Emisora*/
		private String codInstEmisor = null;

		/* Tipo de Comunicacion*/
		private String codTipoComunicacion = null;
		
		/* Instalacion*/
		private String codInstalacion = null;

		/* Indicador Password*/
		private boolean indPassword = false;

		/* Bloqueo optimista. */
		private long optimistLock = 0L;

		/* Indicador Habilitada*/
		private boolean indHabilitada = false;
		
		public long getIdRelaRecepComunicDg() {
			return idRelaRecepComunicDg;
		}
		
		public void setIdRelaRecepComunicDg(long _idRelaRecepComunicDg) {
			idRelaRecepComunicDg = _idRelaRecepComunicDg;
		}
		
		public String getCodInstReceptor() {
			return codInstReceptor;
		}
		
		public void setCodInstReceptor(String _codInstalacion) {
			codInstReceptor= _codInstalacion;
		}
		
		public void setNullCodInstReceptor() {
			codInstReceptor = null;
		}

		public String getCodInstEmisor() {
			return codInstEmisor;
		}
		
		public void setCodInstEmisor(String _codInstalacion) {
			codInstEmisor = _codInstalacion;
		}
		
		public void setNullCodInstEmisor() {
			codInstEmisor = null;
		}

		public String getCodTipoComunicacion() {
			return codTipoComunicacion;
		}
		
		public void setCodTipoComunicacion(String _codTipoComunicacion) {
			codTipoComunicacion = _codTipoComunicacion;
		}
		
		public void setNullCodTipoComunicacion() {
			codTipoComunicacion = null;
		}
		
		public String getCodInstalacion() {
			return codInstalacion;
		}
		
		public void setCodInstalacion(String _codInstalacion) {
			codInstalacion = _codInstalacion;
		}
		
		public void setNullCodInstalacion() {
			codInstalacion = null;
		}
		
		public boolean getIndPassword() {
			return indPassword;
		}
		
		public void setIndPassword(boolean _indPassword) {
			indPassword = _indPassword;
		}

		public boolean getIndHabilitada() {
			return indHabilitada;
		}
		
		public void setIndHabilitada(boolean _indHabilitada) {
			indHabilitada = _indHabilitada;
		}
		
		public long getOptimistLock() {
			return optimistLock;
		}
		
		public void setOptimistLock(long _optimistLock) {
			optimistLock = _optimistLock;
		}		
	}
	
	/* Usuario*/
	private String codUsuarioAct = null;

	/* Fecha*/
	private Date fecHorAct = null;
	
	/* Instalacion de Usuario*/
	private String codInstalacion = null;
	
	/*Vector de Estados*/
	private Vector _vEstados = new Vector();
	
	/*Vector de Receptores*/
	private Vector _vReceptores = new Vector();

	/* Fecha Nula Query */
	private final static String FECHA_NULA = "1900-01-01";

	/* Fecha y hora nula*/
	private final static String DATETIME_NULA = "1900-01-01 00:00:00";

    /*Usuario solicitante*/
    private User _user;

    /*Pais  de la peticion*/
    private Country _country; 
    
    /*Idioma de la peticion*/
    private Language _language; 
    
    /*Perfil de la peticion*/
    private Profile _profile;

	public String getCodUsuarioAct() {
		return codUsuarioAct;
	}
	
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
	}
	
	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
	}
	
	public Date getFecHorAct() {
		return fecHorAct;
	}
	
	public void setFecHorAct(Date _fecHorAct) {
		// Stores its own copy, so later changes to the caller's Date do not alter the timestamp
		// held here.
		if (_fecHorAct!=null) fecHorAct = new Date(_fecHorAct.getTime());
		else fecHorAct = null;	
	}
	
	public void setNullFecHorAct() {
		fecHorAct = null;
	}

	public String getCodInstalacion() {
		return codInstalacion;
	}
	
	public void setCodInstalacion(String _codInstalacion) {
		codInstalacion = _codInstalacion;
	}
	
	public void setNullCodInstalacion() {
		codInstalacion = null;
	}

	/**
	 * Returns the live vector, so callers see and can change the bean's contents directly.
	 */
	public Vector getEstados() {
		return _vEstados;
	}

	public void setEstados(Vector _estados) {
		_vEstados = _estados;
	}

	public Vector getReceptores() {
		return _vReceptores;
	}

	public void setReceptores(Vector _receptores) {
		_vReceptores = _receptores;
	}
	
    /**
     * Recupera el atributo User
     * @return user
     */
    public User getUser() {
        return _user;
    }
    
    /**
     * Busca el usuario que ha realizado la peticion
     * @param user Usuario que hace la peticion
     */
    public void setUser(User user) {
        // Keeps only the id and name of the given user. A null argument throws
        // NullPointerException.
        _user = new User();
        _user.setId(user.getId());
        _user.setName(user.getName());
    }
    
    /**
     * Recupera el atributo Country
     * @return country
     */
    public Country getCountry() {
        return _country;
    }
    
    /**
     * Busca el pais correspondiente a la peticion
     * @param country Pais de la peticion
     */
    public void setCountry(Country country) {
        _country = new Country();
        _country.setCountryCode(country.getCountryCode());
    }
    
    /**
     * Recupera el atributo Language
     * @return language
     */
    public Language getLanguage() {
        return _language;
    }
    
    /**
     * Busca el idioma de la peticion
     * @param language Idioma de la peticion
     */
    public void setLanguage(Language language) {
        _language = new Language();
        _language.setLanguageCode(language.getLanguageCode());
    }
    
    /**
     * Recupera el atributo Profile
     * @return profile
     */
    public Profile getProfile() {
        return _profile;
    }
    
    /**
     * Busca el perfil de usuario
     * @param profile Perfil de usuario
     */
    public void setProfile(Profile profile) {
        _profile = new Profile();
        _profile.setId(profile.getId());
    }
    
    public CenOpeConfRecepDgData() {

    	/*Inicializo los atributos opcionales del bean*/
		codInstalacion = null;
		
	    // These stay null until chargeData or the setters fill them, so the getters return null
	    // before then.
	    _user = null; 
	    _country = null; 
	    _language = null; 
	    _profile = null;
    }

    /**
	 * Este metodo obtiene un objeto de tipo CenOpeConfRecepDgRequestDOMImpl y lo convierte
	 * en un objeto de tipo CenOpeConfRecepDgData.
	 * @param rq Objeto CenOpeConfRecepDgRequestDOMImpl con los datos que se
	 * van a convertir en CenOpeConfRecepDgData
	 * @param header cabecera de la peticion
	 */
	public void chargeData(Request rq, CenOpeRqHeaderData header) throws InvalidRequest, IllegalArgumentException, GcqsQuerySystemException, SQLException, BusinessRuleException {
		// The request's objects are assigned directly, not through the setters, so they are not
		// reduced to copies holding only an id or code.
		this._user = rq.getUser();
		this._country = rq.getCountry();
		this._language = rq.getLanguage();
		this._profile = rq.getProfile();
		// Must run after _user is set, because cargarReceptores builds codUsuarioAct from
		// _user.getId().
		cargarReceptores(rq, header);

		return; 
	}

	/**Este metodo recibe un request y obtiene los receptores y estados para actualizar
	   en la BD, en este caso los datos de la tabla CENOPE_RELA_RECEP_COMUNIC_DG_TYPE.
	   (CenopeRelaRecepComunicDg)
	   @param rq es el request princial de entrada.
	   @param header cabecera de la peticion
	 */
	private void cargarReceptores(Request rq, CenOpeRqHeaderData header)
	throws InvalidRequest, IllegalArgumentException, GcqsQuerySystemException, SQLException, BusinessRuleException {

	int iTam_r = 0;
	int iTam_e = 0;
	CenOpeConfRecepDgRequestDOMImpl descAltaRq = null;
	ICenOpeConfRecepDgRequest.Recep recep = null;
	ICenOpeConfRecepDgRequest.Recep.Receptor receptor = null;
	ICenOpeConfRecepDgRequest.Recep.Estado estado = null;

    // Only the DOM request type carries receptors and states. Any other Request throws
    // ClassCastException here.
    descAltaRq = (CenOpeConfRecepDgRequestDOMImpl) rq;
	
	/* Obtiene los Receptores y Estados del request */
	recep = descAltaRq.getRecep();
	iTam_r = recep.getReceptorCount();
	iTam_e = recep.getEstadoCount();
	if (iTam_r >0)
	{
		for (int i=0; i<iTam_r; i++)
		{
			receptor = recep.getReceptor(i);
			_ReceptorsData data = new _ReceptorsData();
			data.setIdRelaRecepComunicDg(receptor.getIdRelaRecepComunicDg());
			data.setCodInstalacion(receptor.getCodInstalacion());
			data.setCodInstReceptor(receptor.getCodInstReceptor());
			data.setCodInstEmisor(receptor.getCodInstEmisor());
			data.setCodTipoComunicacion(receptor.getCodTipoComunicacion());
			// Any nonzero indicator counts as true. For example, 2 maps to true and 0 maps to
			// false.
			if (receptor.getIndPassword()!=0)
				data.setIndPassword(true);
			else
				data.setIndPassword(false);
			if (receptor.getIndHabilitada()!=0)
				data.setIndHabilitada(true);
			else
				data.setIndHabilitada(false);
			data.setOptimistLock(receptor.getOptimistLock());
			// Entries are appended, so calling chargeData twice on one bean doubles both vectors.
			_vReceptores.addElement(data);
            
            // The first receptor fixes the bean's installation code unless one was already set.
            // That code must not be null, since new String(null) throws NullPointerException.
            if (codInstalacion==null)
                codInstalacion = new String(data.getCodInstalacion());
            
		}
	}
	if (iTam_e>0)
	{
		for (int j=0; j<iTam_e; j++)
		{
			estado = recep.getEstado(j);
			_StatusData _data = new _StatusData();
			_data.setIdRelaEstados(estado.getIdRelaEstados());
			_data.setCodInstalacion(codInstalacion);
			if (estado.getIndRelatorio()!=0)
					_data.setIndRelatorio(true);
			else
				_data.setIndRelatorio(false);
			_data.setOptimistLock(estado.getOptimistLock());
			_vEstados.addElement(_data);
		}
	}	
	
    // One timestamp is used for every row written from this request, and it is taken from the
    // header rather than the JVM clock.
    fecHorAct = CenOpeComunHelper.getSystemDate(header);
	// The numeric user id becomes the audit user text. For example, id 42 gives "42".
	codUsuarioAct = new String("")+_user.getId();

	return;
	}

	
}
