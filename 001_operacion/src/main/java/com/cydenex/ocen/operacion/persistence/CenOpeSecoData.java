package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.CenOpeSecoAltaAcRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSecoAltaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSecoBajaAcRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSecoBajaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSecoCambioEjecRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSecoCambioRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSecoModifAcRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSecoModifRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeSecoAltaAcRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSecoAltaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSecoBajaAcRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSecoBajaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSecoCambioEjecRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSecoCambioRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSecoModifAcRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSecoModifRequest;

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
import java.sql.Timestamp;
import java.util.Vector;

/**
 * The CenOpeSecoData is the generic data structure for all sequence requests
 * operations.
 */

public class CenOpeSecoData
{	
	//Descripciones de secuencia
	public static final int _ASECO = 0;
	public static final int _BSECO = 1;
	public static final int _MSECO = 2;
	public static final int _CSECO = 3;
	public static final int _ISECO = 4;
	public static final int _USECO = 5;
	public static final int _DSECO = 6;
	public static final int _CSECOE = 7;
	
	/**
	* The seco Actions data structure.
	*/
	public static class _ActionData
	{
		/**
		* Gets the value of IdSecoAcciones.
		*/
		public long getIdSecoAcciones()
		{
			return idSecoAcciones;
		}
    /**
		* Sets the value of IdSecoAcciones.
		*/
		public void setIdSecoAcciones(long _idSecoAcciones)
		{
			idSecoAcciones = _idSecoAcciones;
		}
		
		/**
		* Gets the value of IdSecoEjecAcc.
		*/
		public long getIdSecoRelEjecAcc()
		{
			return idSecoRelEjecAcc;
		}
		/**
		* Sets the value of IdSecoEjecAcc.
		*/
		public void setIdSecoRelEjecAcc(long _idSecoRelEjecAcc)
		{
			idSecoRelEjecAcc = _idSecoRelEjecAcc;
		}
		/**
		* Gets the value of IdSecoAccion.
		*/
		public long getIdSecoAccion()
		{
			return idSecoAccion;
		}
		/**
		* Sets the value of IdSecoAccion.
		*/
		public void setIdSecoAccion(long _idSecoAccion)
		{
			idSecoAccion = _idSecoAccion;
		}
		/**
		* Gets the value of CodActFisico.
		*/
		public String getCodActFisico()
		{
			return codActFisico;
		}
		/**
		* Sets the value of CodActFisico.
		*/
		public void setCodActFisico(String _codActFisico)
		{
			codActFisico = _codActFisico;
		}
		/**
		* Sets the value of CodActFisico to null.
		*/
		public void setNullCodActFisico()
		{
			codActFisico = null;
		}
		/**
		* Gets the value of CodTipoAccion.
		*/
		public String getCodTipoAccion()
		{
			return codTipoAccion;
		}
		/**
		* Sets the value of CodTipoAccion.
		*/
		public void setCodTipoAccion(String _codTipoAccion)
		{
			codTipoAccion = _codTipoAccion;
		}
		/**
		* Sets the value of CodTipoAccion to null.
		*/
		public void setNullCodTipoAccion()
		{
			codTipoAccion = null;
		}
		/**
		* Gets the value of CodTipoGeneracion.
		*/
		public String getCodTipoGeneracion()
		{
			return codTipoGeneracion;
		}
		/**
		* Sets the value of CodTipoGeneracion.
		*/
		public void setCodTipoGeneracion(String _codTipoGeneracion)
		{
			codTipoGeneracion = _codTipoGeneracion;
		}
		/**
		* Sets the value of CodTipoGeneracion to null.
		*/
		public void setNullCodTipoGeneracion()
		{
			codTipoGeneracion = null;
		}
		/**
		* Gets the value of IndAparicion.
		*/
		public boolean getIndAparicion()
		{
			return indAparicion;
		}
		/**
		* Sets the value of IndAparicion.
		*/
		public void setIndAparicion(boolean _indAparicion)
		{
			indAparicion = _indAparicion;
		}
		/**
		* Gets the value of DesComentario.
		*/
		public String getDesComentario(){
			return desComentario;
		}
		/**
		* Sets the value of DesComentario.
		*/
		public void setDesComentario(String _desComentario)
		{
			desComentario = _desComentario;
		}
		/**
		* Sets the value of DesComentario to null.
		*/
		public void setNullDesComentario()
		{
			desComentario = null;
		}
		/**
		* Gets the value of IndRelatorio.
		*/
		public boolean getIndRelatorio()
		{
			return indRelatorio;
		}
		/**
		* Sets the value of IndRelatorio.
		*/
		public void setIndRelatorio(boolean _indRelatorio)
		{
			indRelatorio = _indRelatorio;
		}
		/**
		* Gets the value of IndAviso.
		*/
		public boolean getIndAviso()
		{
			return indAviso;
		}
		/**
		* Sets the value of IndAviso.
		*/
		public void setIndAviso(boolean _indAviso)
		{
			indAviso = _indAviso;
		}
		/**
		* Gets the value of FecHorIniTs.
		*/
		public Timestamp getFecHorIniTs()
		{
			return fecHorIniTs;
		}
		/**
		* Sets the value of FecHorIniTs.
		*/
		public void setFecHorIniTs(Timestamp _fecHorIniTs)
		{
			fecHorIniTs = _fecHorIniTs;
		}
		/**
		* Sets the value of FecHorIniTs to null.
		*/
		public void setNullFecHorIniTs()
		{
			fecHorIniTs = null;
		}
		/**
		* Gets the value of FecHorFinTs.
		*/
		public Timestamp getFecHorFinTs()
		{
			return fecHorFinTs;
		}
		/**
		* Sets the value of FecHorFinTs.
		*/
		public void setFecHorFinTs(Timestamp _fecHorFinTs)
		{
			fecHorFinTs = _fecHorFinTs;
		}
		/**
		* Sets the value of FecHorFinTs to null.
		*/
		public void setNullFecHorFinTs()
		{
			fecHorFinTs = null;
		}
		/**
		* Gets the value of FecHorTmdiTs.
		*/
		public Timestamp getFecHorTmdiTs()
		{
			return fecHorTmdiTs;
		}
		/**
		* Sets the value of FecHorTmdiTs.
		*/
		public void setFecHorTmdiTs(Timestamp _fecHorTmdiTs)
		{
			fecHorTmdiTs = _fecHorTmdiTs;
		}
		/**
		* Sets the value of FecHorTmdiTs to null.
		*/
		public void setNullFecHorTmdiTs()
		{
			fecHorTmdiTs = null;
		}
		/**
		* Gets the value of NumMinDuracion.
		*/
		public long getNumMinDuracion()
		{
			return numMinDuracion;
		}
		/**
		* Sets the value of NumMinDuracion.
		*/
		public void setNumMinDuracion(long _numMinDuracion)
		{
			numMinDuracion = _numMinDuracion;
		}
		/**
		* Gets the value of NumOrden.
		*/
		public long getNumOrden()
		{
			return numOrden;
		}
		/**
		* Sets the value of NumOrden.
		*/
		public void setNumOrden(long _numOrden)
		{
			numOrden = _numOrden;
		}
		/**
		* Gets the value of CodEstado.
		*/
		public String getCodEstado()
		{
			return codEstado;
		}
		/**
		* Sets the value of CodEstado.
		*/
		public void setCodEstado(String _codEstado)
		{
			codEstado = _codEstado;
		}
		/**
		* Sets the value of CodEstado to null.
		*/
		public void setNullCodEstado()
		{
			codEstado = null;
		}
		/**
		* Gets the value of OptimistLock.
		*/
		public long getOptimistLock()
		{
			return optimistLock;
		}
		/**
		* Sets the value of OptimistLock.
		*/
		public void setOptimistLock(long _optimistLock)
		{
			optimistLock = _optimistLock;
		}
		/**
		* Gets the value of Description Popup.
		*/
		public String getDesPopup()
		{
			return sDesPopup;
		}
		/**
		* Sets the value of Description Popup.
		*/
		public void setDesPopup(String _desPopup)
		{
			sDesPopup = _desPopup;
		}
		/**
		* Sets the value of Description Popup to null.
		*/
		public void setNullDesPopup()
		{
			sDesPopup = null;
		}
		/**
		* Gets the Dependences data.
		*/
		public Vector getDependences()
		{
			// Returns the live list, so elements added by the caller become part of this action.
			return vDependences;
		}
		/**
		* Gets the id of the first formula.
		*/
		public long getIdComunFormula1()
		{
			return idComunFormula1;
		}
    
		/**
		* sets the id of the first formula.
		*/
		public void setIdComunFormula1(long _idComunFormula)
		{
			idComunFormula1 = _idComunFormula;
		}
		/**
		* Gets the id of the second formula.
		*/
		public long getIdComunFormula2()
		{
			return idComunFormula2;
		}
    
		/**
		* sets the id of the second formula.
		*/
		public void setIdComunFormula2(long _idComunFormula)
		{
			idComunFormula2 = _idComunFormula;
		}
		/**
		* Gets the formData1.
		*/
		public CenOpeComunFormulaData getFormData1()
		{
			return formData1;
		}
		/**
		* Gets the formData2.
		*/
		public CenOpeComunFormulaData getFormData2()
		{
			return formData2;
		}
    
		/**
		* sets the formData1.
		*/
		public void setFormData1(CenOpeComunFormulaData f1)
		{
			formData1 = f1;
		}
		/**
		* sets the formData2.
		*/
		public void setFormData2(CenOpeComunFormulaData f2)
		{
			formData2 = f2;
		}
    
		/*
		* Constructor.
		*/
		public _ActionData()
		{
			// Zero, null and false mean "not given" for every field. idSecoAccion is not assigned
			// here and keeps its default of 0.
			idSecoAcciones = 0;												//Pk Table
			idSecoRelEjecAcc = 0;									//Pk Table
			codActFisico = null;											//Pk Table
			codTipoAccion = null;														//L06, UD04
			codTipoGeneracion = null;															//L06
			indAparicion = false;
			desComentario = null;																//256c
			indRelatorio = false;    														//Asignado a False por Defect
			indAviso = false;    																//Asignado a False por Defect
			fecHorIniTs = null;
			fecHorFinTs = null;
			fecHorTmdiTs = null;
			numMinDuracion = 0;
			numOrden = 0;
			codEstado = null;														//P, E, F, C
			optimistLock = 0;
			sDesPopup = null;
			formData1 = null;
			formData2 = null;
			idComunFormula1 = 0;
			idComunFormula2 = 0;
			// The dependence list is created here and has no setter. So getDependences never
			// returns null, and loaders add to the returned list directly.
			vDependences = new Vector();
		}
		
		private long idSecoAcciones;
		private long idSecoRelEjecAcc; //IdSecoEjecAcc - IdSecuenciaEjecucionAcciones
		private long idSecoAccion;
		private String codActFisico;
		private String codTipoAccion;
		private String codTipoGeneracion;
		private boolean indAparicion;
		private String desComentario;
		private boolean indRelatorio;
		private boolean indAviso;
		private Timestamp fecHorIniTs;
		private Timestamp fecHorFinTs;
		private Timestamp fecHorTmdiTs;
		private long numMinDuracion;
		private long numOrden;
		private String codEstado;
		private long optimistLock;
		private Vector vDependences;
		private String sDesPopup;
		private CenOpeComunFormulaData formData1 = null;
		private CenOpeComunFormulaData formData2 = null;
		private long idComunFormula1 = 0;
		private long idComunFormula2 = 0;
		}
	
	/**
	* The seco action dependences data structure.
	*/
	public static class _ActionDependenceData
	{
		/**
		* Gets the value of NumOrdenDep.
		*/
	 public long getNumOrdenDep()
	 {
	  return numOrdenDep;
	 }
	 /**
		* Sets the value of NumOrdenDep.
		*/
	 public void setNumOrdenDep(long _numOrdenDep)
	 {
	  numOrdenDep = _numOrdenDep;
	 }
	 
	 
	 /**
		* Gets the value of _codTipoModalidad.
		*/
	 public String getCodTipoModalidad()
	 {
	  return codTipoModalidad;
	 }
	 /**
		* Sets the value of _codTipoModalidad.
		*/
	 public void setCodTipoModalidad(String _codTipoModalidad)
	 {
	  codTipoModalidad = _codTipoModalidad;
	 }
	 /**
		* Sets the value of _codTipoModalidad to null.
		*/
	 public void setNullCodTipoModalidad()
	 {
	  codTipoModalidad = null;
	 }
	 /*
		* Constructor.
		*/
	 public _ActionDependenceData()
	 {
	  // The modality stays null when the request gave an empty code.
	  numOrdenDep = 0;
	  codTipoModalidad = null;
	 }
	 
	 private long numOrdenDep;
	 private String codTipoModalidad;
	}
	
	/**
	* The seco Sequences data structure.
	*/
	public static class _SequencesData
	{
		/**
		* Gets the value of idSecoSecuencias.
		*/
		public long getIdSecoSecuencias()
		{
			return idSecoSecuencias;
		}
		/**
		* Sets the value of idSecoSecuencias.
		*/
		public void setIdSecoSecuencias(long _idSecoSecuencias)
		{
			idSecoSecuencias = _idSecoSecuencias;
		}
		
		/**
		* Gets the value of OptimistLock.
		*/
		public long getOptimistLock()
		{
			return optimistLock;
		}
		/**
		* Sets the value of OptimistLock.
		*/
		public void setOptimistLock(long _optimistLock)
		{
			optimistLock = _optimistLock;
		}
		/**
		 * Holds only an id and its lock; both are 0 until cargarBSeco sets them.
		 */
		private long idSecoSecuencias = 0;
		private long optimistLock = 0;
	}
	
	/**
	* The seco deleted actions data structure.
	*/
	public static class _ActionDeleteData
	{
		/**
		* Gets the value of IdSecoAcciones.
		*/
		public long getIdSecoAcciones()
		{
			return idSecoAcciones;
		}
		/**
		* Gets the value of OptimistLock.
		*/
		public long getOptimistLock()
		{
			return optimistLock;
		}
		/**
		* Sets the value of IdSecoAcciones.
		*/
		public void setIdSecoAcciones(long _idSeco)
		{
			idSecoAcciones = _idSeco;
		}
		/**
		* Sets the value of OptimistLock.
		*/
		public void setOptimistLock(long _optimistLock)
		{
			optimistLock = _optimistLock;
		}
		
		/**
		 * Holds only an id and its lock; both are 0 until cargarMSeco sets them.
		 */
		private long idSecoAcciones = 0;
		private long optimistLock = 0;
	}
	
	public long getIdSecoSecPlan()
	{
		return idSecoSecPlan;
	}
	/**
	* Sets the value of IdSecoSecPlan.
	*/
	public void setIdSecoSecPlan(long _idSecoSecPlan)
	{
		idSecoSecPlan = _idSecoSecPlan;
	}
	
	public long getIdSecoConfigSec()
	{
		return idSecoConfigSec;
	}
	/**
	* Sets the value of IdSecoConfigSec.
	*/
	public void setIdSecoConfigSec(long _idSecoConfigSec)
	{
		idSecoConfigSec = _idSecoConfigSec;
	}
	
	/**
	* Gets the value of CodUsuarioAct.
	*/
	public String getCodUsuarioAct()
	{
		return codUsuarioAct;
	}
	/**
	* Sets the value of CodUsuarioAct.
	*/
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		codUsuarioAct = _codUsuarioAct;
	}
	/**
	* Sets the value of CodUsuarioAct to null.
	*/
	public void setNullCodUsuarioAct()
	{
		codUsuarioAct = null;
	}
	/**
	* Gets the value of FecHorAct.
	*/
	public Date getFecHorAct(){
		return fecHorAct;
	}
	/**
	* Sets the value of FecHorAct.
	*/
	public void setFecHorActExtended(Date _fecHorAct)
	{
		// The loaders assign fecHorAct directly from the system date. They do not call this
		// setter.
		fecHorAct = _fecHorAct;
	}
	/**
	* Sets the value of FecHorAct to null.
	*/
	public void setNullFecHorAct()
	{
		fecHorAct = null;
	}
	/**
	* Gets the value of OptimistLock.
	*/
	public long getOptimistLock()
	{
		return optimistLock;
	}
	/**
	* Sets the value of OptimistLock.
	*/
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;
	}	

	/**
	* Gets the value of FecHorIniPTs.
	*/
	public Timestamp getFecHorIniPTs(){
		return fecHorIniPTs;
	}
	/**
	* Sets the value of FecHorIniPTs.
	*/
	public void setFecHorIniPTs(Timestamp _fecHorIniPTs)
	{
		fecHorIniPTs = _fecHorIniPTs;
	}
	/**
	* Sets the value of FecHorIniPTs to null.
	*/
	public void setNullFecHorIniPTs()
	{
		fecHorIniPTs = null;
	}
	/**
	* Gets the value of FecHorFinPTs.
	*/
	public Timestamp getFecHorFinPTs(){
		return fecHorFinPTs;
	}
	/**
	* Sets the value of FecHorFinPTs.
	*/
	public void setFecHorFinPTs(Timestamp _fecHorFinPTs)
	{
		fecHorFinPTs = _fecHorFinPTs;
	}
	/**
	* Sets the value of FecHorFinPTs to null.
	*/
	public void setNullFecHorFinPTs()
	{
		fecHorFinPTs = null;
	}
	/**
	* Gets the value of fecHorIniETs.
	*/
	public Timestamp getFecHorIniETs(){
		return fecHorIniETs;
	}
	/**
	* Sets the value of fecHorIniETs.
	*/
	public void setFecHorIniETs(Timestamp _fecHorIniETs)
	{
		fecHorIniETs = _fecHorIniETs;
	}
	/**
	* Sets the value of fecHorIniETs to null.
	*/
	public void setNullFecHorIniETs()
	{
		fecHorIniETs = null;
	}
	/**
	* Gets the value of FecHorFinETs.
	*/
	public Timestamp getFecHorFinETs(){
		return fecHorFinETs;
	}
	/**
	* Sets the value of FecHorFinETs.
	*/
	public void setFecHorFinETs(Timestamp _fecHorFinETs)
	{
		fecHorFinETs = _fecHorFinETs;
	}
	/**
	* Sets the value of FecHorFinETs to null.
	*/
	public void setNullFecHorFinETs()
	{
		fecHorFinETs = null;
	}
	/**
	* Gets the value of CodEstado.
	*/
	public String getCodEstado()
	{
		return codEstado;
	}
	/**
	* Sets the value of CodEstado.
	*/
	public void setCodEstado(String _codEstado)
	{
		codEstado = _codEstado;
	}
	/**
	* Sets the value of CodEstado to null.
	*/
	public void setNullCodEstado()
	{
		codEstado = null;
	}
	/**
	* Gets the value of DesNombre.
	*/
	public String getDesNombre()
	{
		return desNombre;
	}
	/**
	* Sets the value of DesNombre.
	*/
	public void setDesNombre(String _desNombre)
	{
		desNombre = _desNombre;
	}
	/**
	* Sets the value of DesNombre to null.
	*/
	public void setNullDesNombre()
	{
		desNombre = null;
	}
	/**
	* Gets the value of CodNodoAsociado.
	*/
	public String getCodNodoAsociado()
	{
		return codNodoAsociado;
	}
	/**
	* Sets the value of CodNodoAsociado.
	*/
	public void setCodNodoAsociado(String _codNodoAsociado)
	{
		codNodoAsociado = _codNodoAsociado;
	}
	/**
	* Sets the value of CodNodoAsociado to null.
	*/
	public void setNullCodNodoAsociado()
	{
		codNodoAsociado = null;
	}
	/**
	* Gets the value of CodTipoSecuencia.
	*/
	public String getCodTipoSecuencia()
	{
		return codTipoSecuencia;
	}
	/**
	* Sets the value of CodTipoSecuencia.
	*/
	public void setCodTipoSecuencia(String _codTipoSecuencia)
	{
		codTipoSecuencia = _codTipoSecuencia;
	}
	/**
	* Sets the value of CodTipoSecuencia to null.
	*/
	public void setNullCodTipoSecuencia()
	{
		codTipoSecuencia = null;
	}	
	/**
	* Gets the value of codInstalacion.
	*/
	public String getCodInstalacion()
	{
		return codInstalacion;
	}
	/**
	* Sets the value of codInstalacion.
	*/
	public void setCodInstalacion(String _codInstalacion)
	{
		codInstalacion = _codInstalacion;
	}
	/**
	* Sets the value of codInstalacion to null.
	*/
	public void setNullCodInstalacion()
	{
		codInstalacion = null;
	}
	
	/**
	* Gets the value of STextoAcc.
	*/
	public String getSTextoAcc()
	{
		return sTextoAcc;
	}
	/**
	* Sets the value of STextoAcc.
	*/
	public void setSTextoAcc(String _sText)
	{
		sTextoAcc = _sText;
	}
	/**
	* Gets the value of STextoSec.
	*/
	public String getSTextoSec()
	{
		return sTextoSec;
	}
	/**
	* Sets the value of STextoSec.
	*/
	public void setSTextoSec(String _sText)
	{
		sTextoSec = _sText;
	}
	/**
	* Gets the value of STextoFec.
	*/
	public String getSTextoFec()
	{
		return sTextoFec;
	}
	/**
	* Sets the value of STextoFec.
	*/
	public void setSTextoFec(String _sText)
	{
		sTextoFec = _sText;
	}
	
	/**
	* Gets the accions data.
	*/
	public Vector getAcciones()
	{
		// Returns the live list. It is null for options that do not use it; see the constructor.
		return _acciones;
	}
	
	/**
	* Gets the accions delete data.
	*/
	public Vector getAccionesDelete()
	{
		return _accionesDelete;
	}
	
	/**
	* Gets the secos data.
	*/
	public Vector getSecos()
	{
		return _secos;
	}
	
	/**
	* Gets the values of _user.
	*/
	public User getUser()
	{
		return _user;
	}
	
	/**
	* Sets the value of _user.
	*/
	public void setUser(User u)
	{
		// Only id and name are copied into a fresh User, so other fields of u are dropped. A null
		// u throws NullPointerException.
		_user = new User();
		_user.setId(u.getId());
		_user.setName(u.getName());
	}
	
	/**
	* Gets the value of _country.
	*/
	public Country getCountry()
	{
		return _country;
	}
	/**
	* Sets the value of _country.
	*/
	public void setCountry(Country u)
	{
		// Only the country code is copied; a null u throws NullPointerException.
		_country = new Country();
		_country.setCountryCode(u.getCountryCode());
	}
	
	/**
	* Gets the value of _language.
	*/
	public Language getLanguage()
	{
		return _language;
	}
	/**
	* Sets the value of _language.
	*/
	public void setLanguage(Language u)
	{
		// Only the language code is copied; a null u throws NullPointerException.
		_language = new Language();
		_language.setLanguageCode(u.getLanguageCode());
	}

	/**
	* Gets the value of _profile.
	*/
	public Profile getProfile()
	{
		return _profile;
	}
	/**
	* Sets the value of _profile.
	*/
	public void setProfile(Profile u)
	{
		// Only the profile id is copied; a null u throws NullPointerException.
		_profile = new Profile();
		_profile.setId(u.getId());
	}

	/**
	* Constructor.
	*/
	public CenOpeSecoData(int iopcion)
	{
		// Lists not allocated below for this option stay null for the life of the object.
		_iOpcion = iopcion;
		
		//Pk's Table
		idSecoRelEjecAcc = 0;		//idSecoEjecAcc
		idSecoSecPlan = 0;
		idSecoConfigSec = 0;		

		//Not Pk's Table
		codUsuarioAct = null;
		fecHorAct = null;
		optimistLock = 0;
		fecHorIniPTs = null;
		fecHorFinPTs = null;
		fecHorIniETs = null;
		fecHorFinETs = null;
		codEstado = null;
		desNombre = null;
		codNodoAsociado = null;
		codTipoSecuencia = null;
		codInstalacion = null;
		sTextoAcc = null;
		sTextoSec = null;
		sTextoFec = null;
		
		_acciones = null;
		_secos = null;
		_accionesDelete = null;
		
		_user = null;
		_country = null;
		_language = null;
		_profile = null;
		
		// Each option allocates only the lists its loader fills. So getAcciones, getSecos and
		// getAccionesDelete return null for options that never use them. _CSECO allocates none,
		// and an unknown option leaves all three null. A new option must allocate its list here,
		// or its loader's addElement call throws NullPointerException.
		switch(iopcion)
		{
			case _ASECO:
			case _ISECO:
			case _USECO:
			case _DSECO:
			case _CSECOE:
				_acciones = new Vector();
				break;
			case _BSECO:
				_secos = new Vector();
				break;
			case _MSECO:
				_acciones = new Vector();
				_accionesDelete = new Vector();
				break;
			default:
				break;
		}
	}

	/**
	 * Call this once per object. The lists are never cleared, so a second call appends the same
	 * actions again.
	 */
	public void chargeData(Request rq, CenOpeRqHeaderData header)
		throws InvalidRequest, java.lang.IllegalArgumentException, SQLException, BusinessRuleException, GcqsQuerySystemException
	{
		switch (_iOpcion)
		{
			case _ASECO:
				cargarASeco(rq, header);
				break;
			case _BSECO:
				cargarBSeco(rq, header);
				break;
			case _MSECO:
				cargarMSeco(rq, header);
				break;
			case _CSECO:
				cargarCSeco(rq, header);
				break;
			case _ISECO:
				cargarISeco(rq, header);
				break;
			case _USECO:
				cargarUSeco(rq, header);
				break;
			case _DSECO:
				cargarDSeco(rq, header);
				break;
			case _CSECOE:
				cargarCSecoEjec(rq, header);
				break;
			// An unknown option clears the lists and returns before the user, country, language
			// and profile are taken from the request, so those four stay null.
			default:
				_acciones = null;
				_accionesDelete = null;
				_secos = null;
				return;
		}
		
		// These keep the request's own objects. setUser and its siblings instead build new objects
		// holding only some fields. This runs only after a loader finishes without throwing.
		_user = rq.getUser();
		_country = rq.getCountry();
		_language = rq.getLanguage();
		_profile = rq.getProfile();
	}
	
	public int getOpcion(){
		return _iOpcion;
	}
	
	private void cargarASeco(Request rq, CenOpeRqHeaderData header)
		throws InvalidRequest, IllegalArgumentException, BusinessRuleException, SQLException, GcqsQuerySystemException	{
		
		// Loads a new sequence. rq must be a CenOpeSecoAltaRequestDOMImpl, or the cast throws
		// ClassCastException; chargeData calls this only for _ASECO. The sequence is identified by
		// its configuration id, and IdSecoSecPlan stays 0. This is the only loader that reads the
		// associated node code.
		Timestamp tsNula = Timestamp.valueOf(DATETIME_NULA);
		
		//Definición de variable globales
		CenOpeSecoAltaRequestDOMImpl descAltaRq = (CenOpeSecoAltaRequestDOMImpl) rq;
		ICenOpeSecoAltaRequest.SecoAlta descAltaList = null;
		ICenOpeSecoAltaRequest.SecoAlta.SecoAcciones accionData = null;
		ICenOpeSecoAltaRequest.SecoAlta.SecoAcciones.Dependencias depData = null;
		ICenOpeSecoAltaRequest.SecoAlta.Seco seco = null;
		long lIdSecoAcciones = 0;
		long lNumOrden = 0;
		ICenOpeSecoAltaRequest.SecoAlta.SecoAcciones.DatosAccion datosAccion = null;
		
		//Cargamos el descAlta del RequestDescription
		descAltaList = descAltaRq.getSecoAlta();
		
		//Cargar secoData
		seco = descAltaList.getSeco();
		idSecoConfigSec = seco.getIdSecoConfigSec();
		// The request's timestamp is copied into a new object rather than shared. Because the copy
		// is built from getTime, it keeps whole milliseconds only: 10:00:00.123456789 becomes
		// 10:00:00.123.
		if (seco.getFecHorIniPTs() != null && seco.getFecHorIniPTs().compareTo(tsNula) != 0)
			fecHorIniPTs = new Timestamp(seco.getFecHorIniPTs().getTime());
		if (seco.getFecHorFinPTs() != null && seco.getFecHorFinPTs().compareTo(tsNula) != 0)
			fecHorFinPTs = new Timestamp(seco.getFecHorFinPTs().getTime());
		// An empty string counts as absent, the same as null, so the field keeps the null set by
		// the constructor.
		if (seco.getCodEstado() != null && seco.getCodEstado().compareTo("") != 0)
			codEstado = new String(seco.getCodEstado());
		if (seco.getDesNombre() != null && seco.getDesNombre().compareTo("") != 0)
			desNombre = new String(seco.getDesNombre());
		if (seco.getCodNodoAsociado() != null && seco.getCodNodoAsociado().compareTo("") != 0)
			codNodoAsociado = new String(seco.getCodNodoAsociado());
		if (seco.getCodTipoSecuencia() != null && seco.getCodTipoSecuencia().compareTo("") != 0)
			codTipoSecuencia = new String(seco.getCodTipoSecuencia());
		
		//Cargar generales
		fecHorAct = CenOpeComunHelper.getSystemDate(header);
		// Concatenating with an empty string turns the user id into its text form, so an id of 42
		// gives "42".
		codUsuarioAct = new String("") + header.getUser().getId(); //Cod_Usuario_act
		// A new sequence starts its lock at 1. The modify and change loaders take the lock from
		// the request instead.
		optimistLock = 1;

		//Cargar secoAccion
		int intCount = 0;
		int intNumAcc = descAltaList.getSecoAccionesCount();
		int iDependencias = 0;

		for(intCount = 0; intCount < intNumAcc; ++intCount)
		{
			_ActionData data = new _ActionData();
			accionData = descAltaList.getSecoAcciones(intCount);
		
			lIdSecoAcciones = accionData.getIdSecoAcciones();
			data.setIdSecoAcciones(lIdSecoAcciones);

			if (accionData.getFecHorIniTs() != null && accionData.getFecHorIniTs().compareTo(tsNula) != 0)
				data.setFecHorIniTs(new Timestamp(accionData.getFecHorIniTs().getTime()));

			if (accionData.getFecHorFinTs() != null && accionData.getFecHorFinTs().compareTo(tsNula) != 0)
				data.setFecHorFinTs(new Timestamp(accionData.getFecHorFinTs().getTime()));

			if (accionData.getFecHorTmdiTs() != null && accionData.getFecHorTmdiTs().compareTo(tsNula) != 0)
				data.setFecHorTmdiTs(new Timestamp(accionData.getFecHorTmdiTs().getTime()));

			data.setNumMinDuracion(accionData.getNumMinDuracion());
			data.setNumOrden(accionData.getNumOrden());
			
			iDependencias = accionData.getDependenciasCount();
			if (iDependencias > 0)																//Sino no hay dependencias no añadir
			{
				for(int s = 0; s < iDependencias; ++s)
				{
					_ActionDependenceData dependenceData = new _ActionDependenceData();
					depData = accionData.getDependencias(s);
					dependenceData.setNumOrdenDep(depData.getNumOrdenDep());
					if (depData.getCodTipoModalidad() != null && depData.getCodTipoModalidad().compareTo("") != 0)
						dependenceData.setCodTipoModalidad(depData.getCodTipoModalidad());
					// Dependencies are kept in request order. An empty modality code leaves the
					// modality null.
					data.getDependences().addElement(dependenceData);
				}
			}
			
			if (accionData.getDesComentario() != null && accionData.getDesComentario().compareTo("") != 0)
				data.setDesComentario(accionData.getDesComentario());
			
			/*
			* Cargaremos datosAccion y formulas solo si se produce un alta, es decir no consta
			* IdSecoAcciones, sino no cargamos.
			*/
			if (lIdSecoAcciones == 0){
				//Cargar datos de Nueva
				datosAccion = accionData.getDatosAccion();
				if (datosAccion != null){
					data.setIdSecoAccion(datosAccion.getIdSecoAccion());
					if (datosAccion.getCodActFisico() != null && datosAccion.getCodActFisico().compareTo("") != 0)
						data.setCodActFisico(datosAccion.getCodActFisico());
					if (datosAccion.getCodTipoAccion() != null && datosAccion.getCodTipoAccion().compareTo("") != 0)
						data.setCodTipoAccion(datosAccion.getCodTipoAccion());
					if (datosAccion.getCodTipoGeneracion() != null && datosAccion.getCodTipoGeneracion().compareTo("") != 0)
						data.setCodTipoGeneracion(datosAccion.getCodTipoGeneracion());
					// Any nonzero value means true. Once DatosAccion is present, each indicator is
					// set explicitly rather than left at the constructor default.
					if (datosAccion.getIndAparicion() != 0)
						data.setIndAparicion(true);
					else
						data.setIndAparicion(false);

					if (datosAccion.getIndRelatorio() != 0)
						data.setIndRelatorio(true);
					else
						data.setIndRelatorio(false);
					if (datosAccion.getIndAviso() != 0)
						data.setIndAviso(true);
					else
						data.setIndAviso(false);
				}
				
				// A formula list is taken only when it holds exactly one entry. With none or
				// several, FormData stays null and IdComunFormula stays 0.
				if (accionData.getFormula1() != null && accionData.getFormula1().getFormulaCount() == 1){
					data.setFormData1(new CenOpeComunFormulaData(accionData.getFormula1().getFormula(0)));
					data.setIdComunFormula1(data.getFormData1().getIdComunFormula());
				}
				
				if (accionData.getFormula2() != null && accionData.getFormula2().getFormulaCount() == 1){
					data.setFormData2(new CenOpeComunFormulaData(accionData.getFormula2().getFormula(0)));
					data.setIdComunFormula2(data.getFormData2().getIdComunFormula());
				}
			}
			
			// Every action is queued, new or existing. An existing one (nonzero IdSecoAcciones)
			// carries only dates, duration, order, dependencies and comment, because action data
			// and formulas are read only when the id is 0.
			_acciones.addElement(data);
		}
	}
	
	private void cargarBSeco(Request rq, CenOpeRqHeaderData header)
		throws InvalidRequest, IllegalArgumentException, SQLException, BusinessRuleException, GcqsQuerySystemException	{
		
		//Definición de variable globales
		CenOpeSecoBajaRequestDOMImpl descBajaRq = (CenOpeSecoBajaRequestDOMImpl) rq;
		ICenOpeSecoBajaRequest.Seco seco = null;
		
		//Cargar generales
		fecHorAct = CenOpeComunHelper.getSystemDate(header);
		codUsuarioAct = new String("") + header.getUser().getId(); //Cod_Usuario_act

		//Cargar secoSecuencias
		int intCount = 0;
		int intNumSeco = descBajaRq.getSecoCount();

		for(intCount = 0; intCount < intNumSeco; ++intCount)
		{
			seco = descBajaRq.getSeco(intCount);
		
			_SequencesData data = new _SequencesData();
			
			data.setIdSecoSecuencias(seco.getIdSecoSecuencias());
			data.setOptimistLock(seco.getOptimistLock());
			
			_secos.addElement(data);
		}
	}
	
	private void cargarMSeco(Request rq, CenOpeRqHeaderData header)
		throws InvalidRequest, IllegalArgumentException, SQLException, BusinessRuleException, GcqsQuerySystemException	{
		
		// Loads a sequence modification; rq must be a CenOpeSecoModifRequestDOMImpl. The sequence
		// is keyed by IdSecoSecPlan and its lock comes from the request. Unlike the alta loader,
		// the associated node code is not read.
		Timestamp tsNula = Timestamp.valueOf(DATETIME_NULA);
		
		//Definición de variable globales
		CenOpeSecoModifRequestDOMImpl descModifRq = (CenOpeSecoModifRequestDOMImpl) rq;
		ICenOpeSecoModifRequest.SecoModif descModifList = null;
		ICenOpeSecoModifRequest.SecoModif.SecoAcciones accionData = null;
		ICenOpeSecoModifRequest.SecoModif.SecoAccionesDelete accionDeleteData = null;
		ICenOpeSecoModifRequest.SecoModif.SecoAcciones.Dependencias depData = null;
		ICenOpeSecoModifRequest.SecoModif.Seco seco = null;
		long lIdSecoAcciones = 0;
		long lNumOrden = 0;
		ICenOpeSecoModifRequest.SecoModif.SecoAcciones.DatosAccion datosAccion = null;
		
		//Cargamos el descModif del RequestDescription
		descModifList = descModifRq.getSecoModif();
		
		//Cargar secoData
		seco = descModifList.getSeco();
		
		//PK
		idSecoSecPlan = seco.getIdSecoSecPlan();
		
		if (seco.getFecHorIniPTs() != null && seco.getFecHorIniPTs().compareTo(tsNula) != 0)
			fecHorIniPTs = new Timestamp(seco.getFecHorIniPTs().getTime());
		if (seco.getFecHorFinPTs() != null && seco.getFecHorFinPTs().compareTo(tsNula) != 0)
			fecHorFinPTs = new Timestamp(seco.getFecHorFinPTs().getTime());
		if (seco.getCodEstado() != null && seco.getCodEstado().compareTo("") != 0)
			codEstado = new String(seco.getCodEstado());
		if (seco.getDesNombre() != null && seco.getDesNombre().compareTo("") != 0)
			desNombre = new String(seco.getDesNombre());
		if (seco.getCodTipoSecuencia() != null && seco.getCodTipoSecuencia().compareTo("") != 0)
			codTipoSecuencia = new String(seco.getCodTipoSecuencia());
		
		//Cargar generales
		fecHorAct = CenOpeComunHelper.getSystemDate(header);
		codUsuarioAct = new String("") + header.getUser().getId(); //Cod_Usuario_act
		optimistLock = seco.getOptimistLock();
		
		//Cargar secoAccionesDelete
		for(int i = 0; i < descModifList.getSecoAccionesDeleteCount(); i++)
		{
			// Deleted actions are loaded before the kept or added ones. Each carries only its id
			// and the lock from the request.
			_ActionDeleteData dataDel = new _ActionDeleteData();
			accionDeleteData = descModifList.getSecoAccionesDelete(i);

			dataDel.setIdSecoAcciones(accionDeleteData.getIdSecoAcciones());
			dataDel.setOptimistLock(accionDeleteData.getOptimistLock());
			
			_accionesDelete.addElement(dataDel);
		}		

		//Cargar secoAccion
		int intCount = 0;
		int intNumAcc = descModifList.getSecoAccionesCount();
		int iDependencias = 0;

		for(intCount = 0; intCount < intNumAcc; ++intCount)
		{
			_ActionData data = new _ActionData();
			
			accionData = descModifList.getSecoAcciones(intCount);
			
			// A missing action id is stored as 0, the same value that marks a new action in the
			// alta loader.
			if(accionData.getIdSecoAcciones() != null){ 
				lIdSecoAcciones = accionData.getIdSecoAcciones();
				
			}else
				lIdSecoAcciones = 0;
			
			data.setIdSecoAcciones(lIdSecoAcciones);

			if (accionData.getFecHorIniTs() != null && accionData.getFecHorIniTs().compareTo(tsNula) != 0)
				data.setFecHorIniTs(new Timestamp(accionData.getFecHorIniTs().getTime()));
			if (accionData.getFecHorFinTs() != null && accionData.getFecHorFinTs().compareTo(tsNula) != 0)
				data.setFecHorFinTs(new Timestamp(accionData.getFecHorFinTs().getTime()));
			if (accionData.getFecHorTmdiTs() != null && accionData.getFecHorTmdiTs().compareTo(tsNula) != 0)
				data.setFecHorTmdiTs(new Timestamp(accionData.getFecHorTmdiTs().getTime()));
			
			data.setNumMinDuracion(accionData.getNumMinDuracion());
			data.setNumOrden(accionData.getNumOrden());			

			if (accionData.getDesComentario() != null && accionData.getDesComentario().compareTo("") != 0)
				data.setDesComentario(accionData.getDesComentario());
			
			//Acción y Dependencias
			iDependencias = accionData.getDependenciasCount();
			if(iDependencias > 0)																//Sino no hay dependencias no añadir
			{
				for(int s = 0; s < iDependencias; ++s)
				{						
					_ActionDependenceData dependenceData = new _ActionDependenceData();									
					depData = accionData.getDependencias(s);
					dependenceData.setNumOrdenDep(depData.getNumOrdenDep());
					if (depData.getCodTipoModalidad() != null && depData.getCodTipoModalidad().compareTo("") != 0)
						dependenceData.setCodTipoModalidad(depData.getCodTipoModalidad());
					data.getDependences().addElement(dependenceData);
				}
			}
			
			//Cargar datos de Nueva
			datosAccion = accionData.getDatosAccion();
			
			// Unlike the alta loader, action data and formulas are read for every action that
			// carries them, whatever its id.
			if (datosAccion != null){
				data.setIdSecoAccion(datosAccion.getIdSecoAccion());	
				if (datosAccion.getCodActFisico() != null && datosAccion.getCodActFisico().compareTo("") != 0)
					data.setCodActFisico(datosAccion.getCodActFisico());	
				if (datosAccion.getCodTipoAccion() != null && datosAccion.getCodTipoAccion().compareTo("") != 0)
					data.setCodTipoAccion(datosAccion.getCodTipoAccion());
				if (datosAccion.getCodTipoGeneracion() != null && datosAccion.getCodTipoGeneracion().compareTo("") != 0)
					data.setCodTipoGeneracion(datosAccion.getCodTipoGeneracion());
					
					if (datosAccion.getIndAparicion() != 0)
						data.setIndAparicion(true);
					else
						data.setIndAparicion(false);				
					if (datosAccion.getIndRelatorio() != 0)
						data.setIndRelatorio(true);
					else
						data.setIndRelatorio(false);
					if (datosAccion.getIndAviso() != 0)
						data.setIndAviso(true);
					else
						data.setIndAviso(false);
			}
				
			if (accionData.getFormula1() != null && accionData.getFormula1().getFormulaCount() == 1){
				data.setFormData1(new CenOpeComunFormulaData(accionData.getFormula1().getFormula(0)));
				data.setIdComunFormula1(data.getFormData1().getIdComunFormula());
			}
			
			if (accionData.getFormula2() != null && accionData.getFormula2().getFormulaCount() == 1){
				data.setFormData2(new CenOpeComunFormulaData(accionData.getFormula2().getFormula(0)));
				data.setIdComunFormula2(data.getFormData2().getIdComunFormula());
			}
			
			_acciones.addElement(data);
		}		
	}
	
	private void cargarCSeco(Request rq, CenOpeRqHeaderData header)
		throws InvalidRequest, IllegalArgumentException, SQLException, BusinessRuleException, GcqsQuerySystemException	{
		
		// Loads a state change of a planned sequence; rq must be a CenOpeSecoCambioRequestDOMImpl.
		// Only the execution start and end, the state and the lock are read. No list is filled,
		// which matches the constructor allocating none for _CSECO.
		Timestamp tsNula = Timestamp.valueOf(DATETIME_NULA);
		
		//Definición de variable globales
		CenOpeSecoCambioRequestDOMImpl descEjecRq = (CenOpeSecoCambioRequestDOMImpl) rq;
		ICenOpeSecoCambioRequest.Seco seco = null;
		
		//Cargamos el seco del RequestDescription
		seco = descEjecRq.getSeco();
		
		//Cargar generales
		fecHorAct = CenOpeComunHelper.getSystemDate(header);
		codUsuarioAct = new String("") + header.getUser().getId(); //Cod_Usuario_act
		
		//PK
		idSecoSecPlan = seco.getIdSecoSecPlan();
		
		optimistLock = seco.getOptimistLock();
		if (seco.getCodEstado() != null && seco.getCodEstado().compareTo("") != 0)
			codEstado = new String(seco.getCodEstado());
		if (seco.getFecHorIniETs() != null && seco.getFecHorIniETs().compareTo(tsNula) != 0)
			fecHorIniETs = new Timestamp(seco.getFecHorIniETs().getTime());
		if (seco.getFecHorFinETs() != null && seco.getFecHorFinETs().compareTo(tsNula) != 0)
			fecHorFinETs = new Timestamp(seco.getFecHorFinETs().getTime());
	}
	
	private void cargarISeco(Request rq, CenOpeRqHeaderData header)
		throws InvalidRequest, IllegalArgumentException, BusinessRuleException, GcqsQuerySystemException, SQLException	{
		
		// Loads actions added to a planned sequence; rq must be a CenOpeSecoAltaAcRequestDOMImpl.
		Timestamp tsNula = Timestamp.valueOf(DATETIME_NULA);
		
		//Definición de variable globales
		CenOpeSecoAltaAcRequestDOMImpl descAltaRq = (CenOpeSecoAltaAcRequestDOMImpl) rq;
		ICenOpeSecoAltaAcRequest.SecoAltaAc descAltaList = null;
		ICenOpeSecoAltaAcRequest.SecoAltaAc.Seco seco = null;
		ICenOpeSecoAltaAcRequest.SecoAltaAc.SecoAcciones accionData = null;
		ICenOpeSecoAltaAcRequest.SecoAltaAc.SecoAcciones.Nueva nueva = null;
		long lIdSecoSecPlan = 0;
		
		//Cargamos el descAlta del RequestDescription
		descAltaList = descAltaRq.getSecoAltaAc();

		//Cargar secoData
		seco = descAltaList.getSeco();
		idSecoSecPlan = seco.getIdSecoSecPlan();	//Es PK
		// The three texts are copied with no null check, so the request has to carry all of them.
		sTextoAcc = new String(seco.getTextoAcc());
		sTextoSec = new String(seco.getTextoSec());
		sTextoFec = new String(seco.getTextoFec());
		
		//Cargar secoAccion
		int intCount = 0;
		int intNumAcc = descAltaList.getSecoAccionesCount();

		// The update date and user are filled only after this loop. An exception thrown inside it
		// leaves them null.
		for(intCount = 0; intCount < intNumAcc; ++intCount)
		{
			_ActionData data = new _ActionData();
			accionData = descAltaList.getSecoAcciones(intCount);

			//Cargar de accion existente
			data.setIdSecoAcciones(accionData.getIdSecoAcciones());
			if (accionData.getFecHorIniTs() != null && accionData.getFecHorIniTs().compareTo(tsNula) != 0)
				data.setFecHorIniTs(new Timestamp(accionData.getFecHorIniTs().getTime()));
			if (accionData.getFecHorFinTs() != null && accionData.getFecHorFinTs().compareTo(tsNula) != 0)
				data.setFecHorFinTs(new Timestamp(accionData.getFecHorFinTs().getTime()));
			if (accionData.getDesComentario() != null && accionData.getDesComentario().compareTo("") != 0)
				data.setDesComentario(accionData.getDesComentario());
			if (accionData.getCodEstado() != null && accionData.getCodEstado().compareTo("") != 0)
				data.setCodEstado(accionData.getCodEstado());
			// This request lock is replaced by 1 below when the action is new (id 0).
			data.setOptimistLock(accionData.getOptimistLock());
			
			//Cargar nueva
			if (accionData.getIdSecoAcciones() == 0){
				nueva = accionData.getNueva();
				data.setOptimistLock(1); //Cuando es nueva 
				if (nueva != null){
					data.setIdSecoAccion(nueva.getIdSecoAccion());
					if (nueva.getCodActFisico() != null && nueva.getCodActFisico().compareTo("") != 0)
						data.setCodActFisico(nueva.getCodActFisico());
					if (nueva.getCodTipoAccion() != null && nueva.getCodTipoAccion().compareTo("") != 0)
						data.setCodTipoAccion(nueva.getCodTipoAccion());
					if (nueva.getCodTipoGeneracion() != null && nueva.getCodTipoGeneracion().compareTo("") != 0)
						data.setCodTipoGeneracion(nueva.getCodTipoGeneracion());
					if (nueva.getIndAparicion() != 0)
						data.setIndAparicion(true);
					else
						data.setIndAparicion(false);
					// El comentario de la nueva sustituye al de la acción
					if (nueva.getDesComentarioC() != null && nueva.getDesComentarioC().compareTo("") != 0)
						data.setDesComentario(nueva.getDesComentarioC());

					if (nueva.getIndRelatorio() != 0)
						data.setIndRelatorio(true);
					else
						data.setIndRelatorio(false);
					if (nueva.getIndAviso() != 0)
						data.setIndAviso(true);
					else
						data.setIndAviso(false);
				}
			}

			_acciones.addElement(data);
		}

		//Cargar generales
		fecHorAct = CenOpeComunHelper.getSystemDate(header);
		codUsuarioAct = new String("") + header.getUser().getId(); //Cod_Usuario_act		
	}
	
	
	private void cargarUSeco(Request rq, CenOpeRqHeaderData header)
		throws InvalidRequest, IllegalArgumentException, BusinessRuleException, GcqsQuerySystemException, SQLException	{
		
		// Loads changes to actions of a planned sequence; rq must be a
		// CenOpeSecoModifAcRequestDOMImpl. The sequence lock comes from the request. Per-action
		// locks are not read and stay 0.
		Timestamp tsNula = Timestamp.valueOf(DATETIME_NULA);
		
		//Definición de variable globales
		CenOpeSecoModifAcRequestDOMImpl descModifRq = (CenOpeSecoModifAcRequestDOMImpl) rq;
		ICenOpeSecoModifAcRequest.SecoModifAc descModifList = null;
		ICenOpeSecoModifAcRequest.SecoModifAc.Seco seco = null;
		ICenOpeSecoModifAcRequest.SecoModifAc.SecoAcciones accionData = null;
		ICenOpeSecoModifAcRequest.SecoModifAc.SecoAcciones.Modificada modificada = null;
		long lIdSecoSecPlan = 0;
		
		//Cargamos el descModif del RequestDescription
		descModifList = descModifRq.getSecoModifAc();

		//Cargar secoData
		seco = descModifList.getSeco();
		optimistLock = seco.getOptimistLock();
		idSecoSecPlan = seco.getIdSecoSecPlan();	//Es PK
		sTextoAcc = new String(seco.getTextoAcc());
		sTextoSec = new String(seco.getTextoSec());
		sTextoFec = new String(seco.getTextoFec());
		
		//Cargar secoAccion
		int intCount = 0;
		int intNumAcc = descModifList.getSecoAccionesCount();

		for(intCount = 0; intCount < intNumAcc; ++intCount)
		{
			_ActionData data = new _ActionData();
			accionData = descModifList.getSecoAcciones(intCount);

			//Cargar de accion existente
			data.setIdSecoAcciones(accionData.getIdSecoAcciones());
            // Only this loader and the action-deletion loader fill IdSecoRelEjecAcc.
            data.setIdSecoRelEjecAcc(accionData.getIdSecoRelEjecAcc());
			if (accionData.getFecHorIniTs() != null && accionData.getFecHorIniTs().compareTo(tsNula) != 0)
				data.setFecHorIniTs(new Timestamp(accionData.getFecHorIniTs().getTime()));
			if (accionData.getFecHorFinTs() != null && accionData.getFecHorFinTs().compareTo(tsNula) != 0)
				data.setFecHorFinTs(new Timestamp(accionData.getFecHorFinTs().getTime()));
			if (accionData.getDesComentario() != null && accionData.getDesComentario().compareTo("") != 0)
				data.setDesComentario(accionData.getDesComentario());
			if (accionData.getCodEstado() != null && accionData.getCodEstado().compareTo("") != 0)
				data.setCodEstado(accionData.getCodEstado());
			
			//Cargar modificada
			modificada = accionData.getModificada();
			// Modified action data is read whenever present, whatever the action id.
			if (modificada != null){
				data.setIdSecoAccion(modificada.getIdSecoAccion());
				if (modificada.getCodActFisico() != null && modificada.getCodActFisico().compareTo("") != 0)
					data.setCodActFisico(modificada.getCodActFisico());
				if (modificada.getCodTipoAccion() != null && modificada.getCodTipoAccion().compareTo("") != 0)
					data.setCodTipoAccion(modificada.getCodTipoAccion());
				if (modificada.getCodTipoGeneracion() != null && modificada.getCodTipoGeneracion().compareTo("") != 0)
					data.setCodTipoGeneracion(modificada.getCodTipoGeneracion());
				if (modificada.getIndAparicion() != 0)
					data.setIndAparicion(true);
				else
					data.setIndAparicion(false);
				
				if (modificada.getIndRelatorio() != 0)
					data.setIndRelatorio(true);
				else
					data.setIndRelatorio(false);
				if (modificada.getIndAviso() != 0)
					data.setIndAviso(true);
				else
					data.setIndAviso(false);
			}

			_acciones.addElement(data);
		}

		//Cargar generales
		fecHorAct = CenOpeComunHelper.getSystemDate(header);
		codUsuarioAct = new String("") + header.getUser().getId(); //Cod_Usuario_act		
	}
	
	
	private void cargarDSeco(Request rq, CenOpeRqHeaderData header)
		throws InvalidRequest, IllegalArgumentException, BusinessRuleException, GcqsQuerySystemException, SQLException	{
		
		//Definición de variable globales
		CenOpeSecoBajaAcRequestDOMImpl descBajaRq = (CenOpeSecoBajaAcRequestDOMImpl) rq;
		// rq must be a CenOpeSecoBajaAcRequestDOMImpl. Exactly one action is queued, holding only
		// the execution relation id and its lock. fecHorAct and codUsuarioAct are not set here and
		// stay null.
		ICenOpeSecoBajaAcRequest.SecoBajaAc descBaja = descBajaRq.getSecoBajaAc();
		
		_ActionData data = new _ActionData();
		
		//Cargar secoAccion para ser borrada
        data.setIdSecoRelEjecAcc(descBaja.getIdSecoRelEjecAcc());
        data.setOptimistLock(descBaja.getOptimistLock());

		_acciones.addElement(data);
		
	}
	
		
	private void cargarCSecoEjec(Request rq, CenOpeRqHeaderData header)
		throws InvalidRequest, IllegalArgumentException, SQLException, BusinessRuleException, GcqsQuerySystemException	{
		
		// rq must be a CenOpeSecoCambioEjecRequestDOMImpl. One action is queued with only end
		// time, state and lock.
		Timestamp tsNula = Timestamp.valueOf(DATETIME_NULA);
		
		//Definición de variable globales
		CenOpeSecoCambioEjecRequestDOMImpl descCambioEjecRq = (CenOpeSecoCambioEjecRequestDOMImpl) rq;
		ICenOpeSecoCambioEjecRequest.SecoChange secoChange = null;
		
		//Cargamos el secoChange del RequestDescription
		secoChange = descCambioEjecRq.getSecoChange();
		
		//Cargar accionData para ser modificada
		_ActionData data = new _ActionData();
		// For this option the execution relation id is held in IdSecoAccion, and IdSecoRelEjecAcc
		// stays 0. Readers of the queued action must look there.
		data.setIdSecoAccion(secoChange.getIdSecoRelEjecAcc());	//Es PK
		data.setOptimistLock(secoChange.getOptimistLock());
		if (secoChange.getFecHorFinTs() != null && secoChange.getFecHorFinTs().compareTo(tsNula) != 0)
			data.setFecHorFinTs(new Timestamp(secoChange.getFecHorFinTs().getTime()));
		if (secoChange.getCodEstado() != null && secoChange.getCodEstado().compareTo("") != 0)
			data.setCodEstado(secoChange.getCodEstado());
		_acciones.addElement(data);
		
		//Cargar generales
		fecHorAct = CenOpeComunHelper.getSystemDate(header);
		codUsuarioAct = new String("") + header.getUser().getId(); //Cod_Usuario_act
	}
	

	private long idSecoRelEjecAcc; //IdSecoEjecAcc - IdSecuenciaEjecucionAcciones
	private long idSecoSecPlan;
	private long idSecoConfigSec;
	private String codUsuarioAct;
	private Date fecHorAct;			//Siempre fecha de sistema.
	private long optimistLock;
	
	private Timestamp fecHorIniPTs;
	private Timestamp fecHorFinPTs;
	private Timestamp fecHorIniETs;
	private Timestamp fecHorFinETs;
	private String codEstado;
	private String desNombre;
	private String codNodoAsociado;
	private String codTipoSecuencia;	
	private String codInstalacion;
	 
	//Para Modificadas
	private String sTextoAcc;
	private String sTextoSec;
	private String sTextoFec;
	
	/*
	* Logic Request: ASeco, ISeco, USeco, DSeco, CSecoEjec, MSeco
	*/
	private Vector _acciones;
	
	/*
	* Logic Request: BSeco 
	*/
	private Vector _secos;
	
	/*
	* Logic Request: MSeco 
	*/
	private Vector _accionesDelete;
	
	/*
	* User objet structure
	*/
	private User _user;
	/*
	* Country objet structure
	*/
	private Country _country;
	
	/*
	* Language objet structure
	*/
	private Language _language;
	
	/*
	* Profile objet structure
	*/
	private Profile _profile;
	
	/**
	 * Set once by the constructor and never changed. It selects the loader in chargeData and
	 * decides which lists exist.
	 */
	private int _iOpcion;
	/**
	 * Sentinel that every loader treats as "no date": a request timestamp equal to it leaves the
	 * field null, the same as a missing one. Timestamp.valueOf parses it, so it must stay in
	 * yyyy-mm-dd hh:mm:ss[.f...] form, or each loader throws IllegalArgumentException before
	 * reading anything.
	 */
	private static final String DATETIME_NULA = "1900-01-01 00:00:00.0";
}
