/*
 * Holds the input and the output of a list query over relevant-parameter measures. The int
 * constructor sets the option; for _SELECT it creates an empty code vector and empty output and
 * support lists. chargeData is called after that: it fills the installation codes from the
 * request's data nodes, stamps the system time and keeps the caller's user, country, language and
 * profile. Per its field comment, the output list holds _MeasureData rows, one per measure, which
 * other code fills. The no-argument constructor leaves every list null and the option at 0, the
 * same value as _SELECT.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaListParamRelevRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaListParamRelevRequest;

import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.Request;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Vector;

/*
*
* CenOpeRelaParamRelevData.java
*
* Data for query CenOpeRelaParamRelev
*/

public class CenOpeRelaParamRelevData
{

	/**
	 * This is the only option value defined; with any other value chargeData just sets the output
	 * list to null.
	 */
	public static final int _SELECT = 0;

	private Vector vCodInstalacion = null;	//Input field.
	private Timestamp tsFecHorAct= null;	//Input field

	private static final String FECHA_NULA = "1900-01-01";
	private static final String DATETIME_NULA= "1900-01-01 00:00:00";

	// return values
	private java.util.ArrayList vSalida;  // List of _MeasureData (SElect)
	// service fields
	private java.util.ArrayList vApoyo;


	// Sets and gets
	public Vector getCodInstalacion() 	{ 	return vCodInstalacion; 	}
	/**
	 * The vector reference is stored as given, not copied, so changes made by the caller show
	 * here.
	 */
	public void setCodInstalacion( Vector _des) 	{ 	this.vCodInstalacion= _des; 	}

	public Timestamp getFecHorAct() 	{ 	return tsFecHorAct; 	}
	public void setFecHorAct( Timestamp _fec) 	{ 	this.tsFecHorAct= _fec;}

	
	public java.util.ArrayList getSalida() 	{ 	return vSalida; 	}
	public void setSalida( java.util.ArrayList _l) 	{ 	this.vSalida= _l;}

	public java.util.ArrayList getApoyo() 	{ 	return vApoyo; 	}
	public void setApoyo( java.util.ArrayList _l) 	{ 	this.vApoyo= _l;}

	// Parameters
	private User _user;
	private Country _country;
	private Language _language;
	private Profile _profile;
	private int _iOpcion;

	public User getUser(){	return _user;}
	/**
	 * This setter builds a new User and copies only its id and name; a null argument throws
	 * NullPointerException.
	 */
	public void setUser(User u) { _user= new User(); _user.setId(u.getId()); _user.setName(u.getName());}
    
	public Country getCountry(){	return _country;}
	/**
	 * Only the country code is copied into a new Country.
	 */
	public void setCountry(Country u) { _country= new Country(); _country.setCountryCode(u.getCountryCode());}
	
	public Language getLanguage(){	return _language;}
	/**
	 * Only the language code is copied into a new Language.
	 */
	public void setLanguage(Language u) { _language= new Language(); _language.setLanguageCode(u.getLanguageCode());}
	
	public Profile getProfile(){	return _profile;}
	/**
	 * Only the id is copied into a new Profile.
	 */
	public void setProfile(Profile u) {  _profile= new Profile(); _profile.setId(u.getId());}
	
	/**
	 * There is no setter; the option is fixed by the int constructor.
	 */
	public int getOpcion(){	return _iOpcion;}
	
	
	public CenOpeRelaParamRelevData()
	{
		vCodInstalacion = null;
		tsFecHorAct	= null;
		vSalida	= null;
		vApoyo = null;

		_user= null;
		_country=null;
		_language=null;
		_profile=null;
	}

	public CenOpeRelaParamRelevData(int iOpcion)
	{
		this._iOpcion=iOpcion;
		this.vCodInstalacion = new Vector();
		this.tsFecHorAct	= null;
		this.vSalida	= null;
		this.vApoyo = null;

		this._user= null;
		this._country=null;
		this._language=null;
		this._profile=null;

		switch (this._iOpcion)
		{
			// The switch has only the _SELECT case, so any other option leaves both lists null.
			case _SELECT:  this.vSalida= new java.util.ArrayList(); this.vApoyo= new java.util.ArrayList();break;
		}
	}
	
	public void chargeData(Request rq, CenOpeRqHeaderData header) throws InvalidRequest,SQLException,GcqsQuerySystemException,BusinessRuleException,Exception
	{
		switch (this._iOpcion)
		{
			case _SELECT:  
					this.cargarSLista(rq,header);
					// The request's objects are assigned directly, without the copying setters, so
					// this instance shares them with the request.
					this._user= rq.getUser();	this._country= rq.getCountry();	this._language=rq.getLanguage();	this._profile=rq.getProfile();
					break;
			default :
					this.vSalida=null;
					break;
		}
	}

    private void cargarSLista(Request rq, CenOpeRqHeaderData header) throws InvalidRequest,SQLException,GcqsQuerySystemException,BusinessRuleException,Exception
    {
		int iTam = 0;

    	// The request must be the DOM implementation; any other Request type throws
    	// ClassCastException.
    	CenOpeRelaListParamRelevRequestDOMImpl listaRq = (CenOpeRelaListParamRelevRequestDOMImpl) rq;
		ICenOpeRelaListParamRelevRequest.NodoDatos nodo = null;

        iTam = listaRq.getNodoDatosCount();

        for (int i=0; i < iTam; i++)
        {
            nodo = listaRq.getNodoDatos(i);
			// Nodes without a code are skipped and duplicates are kept, e.g. nodes with codes "A",
			// null, "A" give the vector [A, A].
			if(nodo.getCodInstalacion()!=null)
              this.vCodInstalacion.addElement(new String(nodo.getCodInstalacion()));
        }
		// The system date is converted through its milliseconds, so the Timestamp keeps the time
		// of day.
		this.tsFecHorAct = new Timestamp(CenOpeComunHelper.getSystemDate(header).getTime());
    }

	/**
	 * One measure row. The trailing comments name its columns; each Des field sits next to its
	 * code field and has no column comment of its own.
	 */
	public static class _MeasureData
	  {
	  		private long	lIdRelaParamRelev = 0L;		// ID_RELA_PARAM_RELEV
	  		private String	sCodUsuarioAct = null;			// COD_USUARIO_ACT
	  		private Timestamp tsFecHorAct = null;	// FEC_HOR_ACT
	  		private long	lOptimistLock = 0L;			// OPTIMIST_LOCK
			private Timestamp	tsFecHorMedida = null;			// FEC_HOR_MEDIDA
	  		private String	sDesValor = null;				// DES_VALOR
	  		private long	lIdRelaConfigParam = 0L;		// ID_RELA_CONFIG_PARAM
	  		private boolean     bIndAlarma = false;				// IND_ALARMA
			private String	sCodInstalacion = null;				// COD_INSTALACION
			private	String  sDesInstalacion = null;
	  		private String	sCodParametroPi = null;				// COD_PARAMETRO_PI
	  		private	String  sDesParametroPi = null;
			private String	sCodEquipo = null;			// COD_EQUIPO
	  		private	String  sDesEquipo = null;	
			private String	sCodUnidad = null;			//COD_UNIDAD
			private	String  sDesUnidad = null;
			
	     	public String	getCodInstalacion()	{	return this.sCodInstalacion;	}
	     	public void setCodInstalacion(String _des)	{	this.sCodInstalacion=_des	;	}
        	public String	getDesInstalacion()	{	return this.sDesInstalacion;	}
	     	public void setDesInstalacion(String _des)	{	this.sDesInstalacion=_des	;	}
			public String	getCodParametroPi()	{	return this.sCodParametroPi;	}
	     	public void setCodParametroPi(String _des)	{	this.sCodParametroPi=_des	;	}
        	public String	getDesParametroPi()	{	return this.sDesParametroPi;	}
	     	public void setDesParametroPi(String _des)	{	this.sDesParametroPi=_des	;	}
			public String	getCodEquipo()	{	return this.sCodEquipo;	}
	     	public void setCodEquipo(String _des)	{	this.sCodEquipo=_des;}
	     	public String	getDesEquipo()	{	return this.sDesEquipo;}
	     	public void setDesEquipo(String _des)	{	this.sDesEquipo=_des;}

			public String	getCodUnidad()	{	return this.sCodUnidad;}
	     	public void setCodUnidad(String _des)	{	this.sCodUnidad=_des;}
	     	public String	getDesUnidad()	{	return this.sDesUnidad;}
	     	public void setDesUnidad(String _des)	{	this.sDesUnidad=_des;}

			public boolean	getIndAlarma()	{	return this.bIndAlarma;	}
	     	public void setIndAlarma(boolean _b)	{	this.bIndAlarma=_b	;	}
			public long	getIdRelaParamRelev()	{	return this.lIdRelaParamRelev;	}
	     	public void setIdRelaParamRelev(long _id)	{	this.lIdRelaParamRelev=_id	;	}
			public long	getIdRelaConfigParam()	{	return this.lIdRelaConfigParam;	}
	     	public void setIdRelaConfigParam(long _id)	{	this.lIdRelaConfigParam=_id	;	}
	     	public String	getDesValor()	{	return this.sDesValor;	}
	     	public void setDesValor(String _des)	{	this.sDesValor=_des	;	}
			public Timestamp	getFecHorMedida()	{	return this.tsFecHorMedida;	}
	     	public void setFecHorMedida(Timestamp _fec)	{	this.tsFecHorMedida=_fec	;	}
			public Timestamp	getFecHorAct()	{	return this.tsFecHorAct;	}
	     	public void setFecHorAct(Timestamp _fec)	{	this.tsFecHorAct=_fec	;	}
			public long	getOptimistLock()	{	return this.lOptimistLock;	}
	     	public void setOptimistLock(long _id)	{	this.lOptimistLock=_id	;	}
	     	public String	getCodUsuarioAct()	{	return this.sCodUsuarioAct;	}
	     	public void setCodUsuarioAct(String _des)	{	this.sCodUsuarioAct=_des	;	}

			/**
			 * The constructor repeats the field initializers, so a new row starts with zero ids,
			 * alarm false and every text and timestamp null.
			 */
			public _MeasureData()
	    	{	
				lIdRelaParamRelev= 0L;
		  		sCodUsuarioAct= null;			// COD_USUARIO_ACT
		  		tsFecHorAct= null;	// FEC_HOR_ACT
				lOptimistLock= 0L;			// OPTIMIST_LOCK
 		  		tsFecHorMedida= null;			// FEC_HOR_MEDIDA
		  		sDesValor= null;				// DES_VALOR
		  		lIdRelaConfigParam= 0L;		// ID_RELA_CONFIG_PARAM
		  		bIndAlarma= false;				// IND_ALARMA
				sCodInstalacion= null;				// COD_INSTALACION
				sDesInstalacion= null;
	     		sCodParametroPi= null;			// COD_PARAMETRO_PI
 		  		sDesParametroPi= null;			// DES_PARAMETRO_PI
		  		sCodEquipo= null;			// COD_EQUIPO
		  		sDesEquipo= null;
		  		sCodUnidad= null;   	 	// COD_UNIDAD
		  		sDesUnidad= null;
			}
	  }
}
