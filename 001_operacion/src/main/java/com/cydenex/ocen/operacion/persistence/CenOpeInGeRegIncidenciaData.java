/*
 * Carries one record as a flat set of text fields, each read and written through its own accessor
 * pair, with no link between fields and no required call order. No value is parsed or checked.
 * Only two rules change data on the way through: getFecHorIni and getFecHorFin return at most 19
 * characters, and eight setters (setCodTrabajo, setIdMotivo, setCodMotivo, setDesMotivo,
 * setFecHorModif, setDesTrabajo, setDesCentralGrupo and setMotivazione) store an empty string when
 * given null. Every other setter stores its argument as given, null included.
 */
package com.cydenex.ocen.operacion.persistence;

public class CenOpeInGeRegIncidenciaData
{
  /**
   * Fields from here to _num_grupos are declared without an initializer and are set to null in the
   * constructor.
   */
  private String _idDetail;
  private String _detailOl;
	private String _codTrabajo;
  private String _codGrupo;
	private String _desGrupo;
  private String _indAgrupacion;
  private String _tipoTrabajo;
  private String _codCentral;
  private String _desCentral;
  private String _idPrincipal;
  private String _principalOl;
  private String _idEstado;
  private String _desEstado;
	/**
	 * getFecHorIni returns at most the first 19 characters of this value.
	 */
	private String _fecHorIni;
  /**
   * getFecHorFin returns at most the first 19 characters of this value.
   */
  private String _fecHorFin;
  /**
   * Unlike _fecHorIni and _fecHorFin, this value is returned at full length by its getter.
   */
  private String _fecHorSolicitud;
  private String _codUsuSolicitud;
  private String _idMotivo;
	private String _codMotivo;
 	private String _desMotivo;
	/**
	 * Its setter turns null into an empty string, and its getter is spelled getfecHorModif.
	 */
	private String _fecHorModif;
	private String _numIndisp;
	private String _potNominal;
 	private String _potDisponible;
  private String _potIndisponible;
  private String _eneIndisponible;
  private String _desTrabajo;
	private String _tramo;
  private String _bitmap_indisp;
  private String _cod_modo_funcionam;
  private String _des_modo_funcionam;
  private String _origen;
  private String _id_causa;
  private String _codigo_causa;
  private String _descripcion_causa;
  private String _des_central_grupo;
  private String _num_grupos;

  /**
   * Constructor por defecto. Nota: los nullables hay que
   * inicializarlos todos por lo menos a nulo.
   */
	public CenOpeInGeRegIncidenciaData()
	{
		// Every field starts null. Getters return null until a setter runs.
		this._idDetail = null;
	  this._detailOl = null;
		this._codTrabajo = null;
	  this._codGrupo = null;
		this._desGrupo = null;
	  this._indAgrupacion = null;
	  this._tipoTrabajo = null;
	  this._codCentral = null;
	  this._desCentral = null;
	  this._idPrincipal = null;
	  this._principalOl = null;
	  this._idEstado = null;
	  this._desEstado = null;
		this._fecHorIni = null;
	  this._fecHorFin = null;
	  this._fecHorSolicitud = null;
	  this._codUsuSolicitud = null;
	  this._idMotivo = null;
		this._codMotivo = null;
	 	this._desMotivo = null;
		this._fecHorModif = null;
		this._numIndisp = null;
		this._potNominal = null;
	 	this._potDisponible = null;
	  this._potIndisponible = null;
	  this._eneIndisponible = null;
	  this._desTrabajo = null;
		this._tramo = null;
	  this._bitmap_indisp = null;
	  this._cod_modo_funcionam = null;
	  this._des_modo_funcionam = null;
	  this._origen = null;
	  this._id_causa = null;
	  this._codigo_causa = null;
	  this._descripcion_causa = null;
	  this._des_central_grupo = null;
	  this._num_grupos = null;

    // These fields are declared near the end of the class with a null initializer, which runs
    // before this constructor body, so assigning null again leaves the same state. _indInin and
    // _indEven are not assigned here; they are null from their declarations.
    this._fecHorIniDescargo	 = null;
    this._fecHorFinDescargo	 = null;
    this._up	 = null;
    this._motivazione	 = null;
    this._es_tramo	 = null;
    this._desOrigen	 = null;
    this._orig_dege	 = null;
    this._orig_dege_cdm	 = null;
    this._cdm	 = null;
    this._cdm_dege	 = null;
    this._inge_asoc	 = null;
    this._inge_orig	 = null;
    this._nota	 = null;
    this._idDegeDescargo	 = null;

	  // Every accessor pair for the fields assigned from here on stores and returns its value
	  // unchanged.
	  this._indOkOpsis = null;

    this._indOns      = null;
    this._codOns      = null;
    this._codEstOns  = null;

    this._fecHorIniCom = null;
    this._fecHorFinCom = null;
    this._cargarCentral = null;
    this._codiceGaudi = null;
    this._is_from_dege = null;
    this._indRelevante = null;
    this._indVerti = null;
    this._optimistLock = null;
    this._indInterrupcion = null;
    this._codTipoInterrupcion = null;

    this._neomante = null;
    this._horas = null;
    this._dias = null;
	}

	public String getIndOkOpsis() {
		return _indOkOpsis;
	}

	public void setIndOkOpsis(String indOkOpsis) {
		this._indOkOpsis = indOkOpsis;
	}

    /***********************************************************
  	 *
	 * CONJUNTO DE METODOS GET.
	 *
	 ***********************************************************/

  public String getIdDetail()
  { return _idDetail; }

  public String getDetailOl()
  { return _detailOl; }

  public String getCodTrabajo()
  { return _codTrabajo; }

  public String getCodGrupo()
  { return _codGrupo; }

	public String getDesGrupo()
  { return _desGrupo; }

  public String getIndAgrupacion()
  { return _indAgrupacion; }

  public String getTipoTrabajo()
  { return _tipoTrabajo; }

  public String getCodCentral()
  { return _codCentral; }

  public String getDesCentral()
  { return _desCentral; }

  public String getIdPrincipal()
  { return _idPrincipal; }

  public String getPrincipalOl()
  { return _principalOl; }

  public String getIdEstado()
  { return _idEstado; }

  public String getDesEstado()
  { return _desEstado; }

	/**
	 * Returns the first 19 characters of the value, or the value as stored when it is null or
	 * shorter. The stored field is not changed.
	 */
	public String getFecHorIni()
  { return (_fecHorIni == null || _fecHorIni.length() < 19) ? _fecHorIni : _fecHorIni.substring(0,19); }

	/**
	 * Same rule as getFecHorIni: at most the first 19 characters are returned, null is returned
	 * as null, and the stored field is not changed.
	 */
	public String getFecHorFin()
  { return (_fecHorFin == null || _fecHorFin.length() < 19) ? _fecHorFin : _fecHorFin.substring(0,19); }

  public String getFecHorSolicitud()
  { return _fecHorSolicitud; }

  public String getCodUsuSolicitud()
  { return _codUsuSolicitud; }

  public String getIdMotivo()
  { return _idMotivo; }

	public String getCodMotivo()
  { return _codMotivo; }

 	public String getDesMotivo()
  { return _desMotivo; }

	/**
	 * Once setFecHorModif has run, even with null, this returns a string and never null; before
	 * that it returns null. For example, setFecHorModif(null) followed by this call gives a value
	 * of length 0.
	 */
	public String getfecHorModif()
  { return _fecHorModif; }

	public String getNumIndisp()
  { return _numIndisp; }

	public String getPotNominal()
  { return _potNominal; }

 	public String getPotDisponible()
  { return _potDisponible; }

  public String getPotIndisponible()
  { return _potIndisponible; }

  public String getEneIndisponible()
  { return _eneIndisponible; }

  public String getDesTrabajo()
  { return _desTrabajo; }

	public String getTramo()
  { return _tramo; }

  public String getBitmapIndisp()
  { return _bitmap_indisp; }

  public String getCodModoFuncionam()
  { return _cod_modo_funcionam; }

  public String getDesModoFuncionam()
  { return _des_modo_funcionam; }

  public String getOrigen()
  { return _origen; }

  public String getIdCausa()
  { return _id_causa; }

  public String getCodigoCausa()
  { return _codigo_causa; }

  public String getDescripcionCausa()
  { return _descripcion_causa; }

  public String getDesCentralGrupo()
  { return _des_central_grupo; }

  /**
   * Returned as text; nothing in this class counts or converts it.
   */
  public String getNumGrupos()
  { return _num_grupos; }

  public String getFecHorIniDescargo()
  { return _fecHorIniDescargo; }

  public String getFecHorFinDescargo()
  { return _fecHorFinDescargo; }

  public String getUP()
  { return _up; }

  public String getMotivazione()
  { return _motivazione; }

  public String getEsTramo()
  { return _es_tramo; }

  /**
   * Returns null until setIndInin runs, because the constructor does not assign this field.
   */
  public String getIndInin()
  { return _indInin; }

  public String getDesOrigen()
  { return _desOrigen; }

  /**
   * Like getIndInin, this reads a field that only its declaration initializes.
   */
  public String getIndEven()
  { return _indEven; }

  public String getOrigDege()
  { return _orig_dege; }

  public String getOrigDegeCdm()
  { return _orig_dege_cdm; }

  public String getCdm()
  { return _cdm; }

  public String getCdmDege()
  { return _cdm_dege; }

  public String getIngeAsoc()
  { return _inge_asoc; }

  public String getIngeOrig()
  { return _inge_orig; }

  public String getNota()
  { return _nota; }

  public String getIdDegeDescargo()
  { return _idDegeDescargo; }

	/**************************************************************
	 *
	 * CONJUNTO DE METODOS SET.
	 *
	 **************************************************************/

  public void setIdDetail(String sValor)
  { _idDetail = sValor; }

  public void setDetailOl(String sValor)
  { _detailOl = sValor; }

  /**
   * A null argument is stored as an empty string, so after any call getCodTrabajo returns a string
   * and never null.
   */
  public void setCodTrabajo(String sValor)
  {
    if (sValor == null)
      _codTrabajo = "";
    else
       _codTrabajo = sValor;
  }

  /**
   * Stores the argument as given, so getCodGrupo can return null even after a call; the setters
   * from here to setDesEstado follow this rule.
   */
  public void setCodGrupo(String sValor)
  { _codGrupo = sValor; }

  public void setDesGrupo(String sValor)
  { _desGrupo = sValor; }

  public void setIndAgrupacion(String sValor)
  { _indAgrupacion = sValor; }

  public void setTipoTrabajo(String sValor)
  { _tipoTrabajo = sValor; }

  public void setCodCentral(String sValor)
  { _codCentral = sValor; }

  public void setDesCentral(String sValor)
  { _desCentral = sValor; }

  public void setIdPrincipal(String sValor)
  { _idPrincipal = sValor; }

  public void setPrincipalOl(String sValor)
  { _principalOl = sValor; }

  public void setIdEstado(String sValor)
  { _idEstado = sValor; }

  public void setDesEstado(String sValor)
  { _desEstado = sValor; }

	/**
	 * No length check is made here. A value shorter than 19 characters is accepted and
	 * getFecHorIni returns it as stored.
	 */
	public void setFecHorIni(String sValor)
  { _fecHorIni = sValor; }

  /**
   * As with setFecHorIni, no length check is made here.
   */
  public void setFecHorFin(String sValor)
  { _fecHorFin = sValor; }

  public void setFecHorSolicitud(String sValor)
  { _fecHorSolicitud = sValor; }

  public void setCodUsuSolicitud(String sValor)
  { _codUsuSolicitud = sValor; }

  /**
   * Same null-to-empty rule as setCodTrabajo: setIdMotivo(null) leaves getIdMotivo() returning ""
   * rather than null.
   */
  public void setIdMotivo(String sValor)
  {
    if (sValor == null)
       _idMotivo = "";
   else
       _idMotivo = sValor;
  }


	/**
	 * Null becomes an empty string, as in setIdMotivo.
	 */
	public void setCodMotivo(String sValor)
  {
    if (sValor == null)
       _codMotivo = "";
   else
       _codMotivo = sValor;
  }

 	/**
 	 * Null becomes an empty string, as in setIdMotivo.
 	 */
 	public void setDesMotivo(String sValor)
  {
    if (sValor == null)
       _desMotivo = "";
   else
       _desMotivo = sValor;
  }

	/**
	 * Null becomes an empty string, which getfecHorModif then returns.
	 */
	public void setFecHorModif(String sValor)
  {
    if (sValor == null)
       _fecHorModif = "";
   else
       _fecHorModif = sValor;
  }

	/**
	 * Stores the argument unchanged with no numeric check, like the other setters up to
	 * setEneIndisponible.
	 */
	public void setNumIndisp(String sValor)
  { _numIndisp = sValor; }

	public void setPotNominal(String sValor)
  { _potNominal = sValor; }

 	public void setPotDisponible(String sValor)
  { _potDisponible = sValor; }

  public void setPotIndisponible(String sValor)
  { _potIndisponible = sValor; }

  public void setEneIndisponible(String sValor)
  { _eneIndisponible = sValor; }

  /**
   * Null becomes an empty string, so getDesTrabajo never returns null after a call.
   */
  public void setDesTrabajo(String sValor)
  { if (sValor == null)
       _desTrabajo = "";
    else
       _desTrabajo = sValor;
  }


	public void setTramo(String sValor)
  { _tramo = sValor; }

  public void setBitmapIndisp(String sValor)
  { _bitmap_indisp = sValor; }

  public void setCodModoFuncionam(String sValor)
  { _cod_modo_funcionam = sValor; }

  public void setDesModoFuncionam(String sValor)
  { _des_modo_funcionam = sValor; }

  public void setOrigen(String sValor)
  { _origen = sValor; }

  /**
   * The parameter is a String and is stored unchanged, null included.
   */
  public void setIdCausa(String lValor)
  { _id_causa = lValor; }

  public void setCodigoCausa(String sValor)
  { _codigo_causa = sValor; }

  public void setDescripcionCausa(String sValor)
  { _descripcion_causa = sValor; }

  /**
   * Null becomes an empty string, as in setDesTrabajo.
   */
  public void setDesCentralGrupo(String sValor)
  {
    if (sValor == null)
       _des_central_grupo = "";
    else
       _des_central_grupo = sValor;
  }

  /**
   * Stored as given, null included; it is the only text kept for this value.
   */
  public void setNumGrupos(String sValor)
  { _num_grupos = sValor; }

  public void setFecHorIniDescargo(String sValor)
  { _fecHorIniDescargo = sValor; }

  public void setFecHorFinDescargo(String sValor)
  { _fecHorFinDescargo = sValor; }

  public void setUP(String sValor)
  { _up = sValor; }

  /**
   * Null becomes an empty string; the setters from here to setIdDegeDescargo store null as given.
   */
  public void setMotivazione(String sValor)
  {
    if (sValor == null)
       _motivazione = "";
    else
       _motivazione = sValor;
  }

  public void setEsTramo(String sValor)
  { _es_tramo = sValor; }

  /**
   * This setter and setIndEven are the only ways to give _indInin and _indEven a value other than
   * null.
   */
  public void setIndInin(String sValor)
  { _indInin = sValor; }

  public void setDesOrigen(String sValor)
  { _desOrigen = sValor; }

  public void setIndEven(String sValor)
  { _indEven = sValor; }

  public void setOrigDege(String sValor)
  { _orig_dege = sValor; }

  public void setOrigDegeCdm(String sValor)
  { _orig_dege_cdm = sValor; }

  public void setCdm(String sValor)
  { _cdm = sValor; }

  public void setCdmDege(String sValor)
  { _cdm_dege = sValor; }

  public void setIngeAsoc(String sValor)
  { _inge_asoc = sValor; }

  public void setIngeOrig(String sValor)
  { _inge_orig = sValor; }

  public void setNota(String sValor)
  { _nota = sValor; }

  public void setIdDegeDescargo(String sValor)
  { _idDegeDescargo = sValor; }

	/**
	 * The getters and setters from here on read and write their fields without any conversion.
	 */
	public String getIndOns() {
		return _indOns;
	}

	public void setIndOns(String indOns) {
		this._indOns = indOns;
	}

	public String getCodOns() {
		return _codOns;
	}

	public void setCodOns(String codOns) {
		this._codOns = codOns;
	}

	public String getCodEstOns() {
		return _codEstOns;
	}

	public void setCodEstOns(String codEstOns) {
		this._codEstOns = codEstOns;
	}

	/**
	 * Returned at full length, unlike getFecHorIni, which returns at most 19 characters.
	 */
	public String getFecHorIniCom() {
		return _fecHorIniCom;
	}

	public void setFecHorIniCom(String fecHorIniCom) {
		this._fecHorIniCom = fecHorIniCom;
	}

	public String getFecHorFinCom() {
		return _fecHorFinCom;
	}

	public void setFecHorFinCom(String fecHorFinCom) {
		this._fecHorFinCom = fecHorFinCom;
	}

  public void setCargarCentral(String strCargarCentral) {
    this._cargarCentral = strCargarCentral;
  }
  public String getCargarCentral() {
    return this._cargarCentral;
  }
  public void setCodiceGaudi(String strCodiceGaudi) {
    this._codiceGaudi = strCodiceGaudi;
  }
  public String getCodiceGaudi() {
    return this._codiceGaudi;
  }
  /**
   * Stores the value as text, null included; nothing in this class reads it other than
   * getIsFromDege.
   */
  public void setIsFromDege(String strIsFromDege) {
    this._is_from_dege = strIsFromDege;
  }
  public String getIsFromDege() {
    return this._is_from_dege;
  }

  public void setIndRelevante(String strIndRelevante) {
    this._indRelevante = strIndRelevante;
  }
  public String getIndRelevante() {
    return this._indRelevante;
  }
  public void setIndVerti(String strIndVerti) {
    this._indVerti = strIndVerti;
  }
  public String getIndVerti() {
    return this._indVerti;
  }
  /**
   * Held only as text; nothing in this class compares or updates it apart from this setter.
   */
  public void setOptimistLock(String strOptimistLock) {
    this._optimistLock = strOptimistLock;
  }
  public String getOptimistLock() {
    return this._optimistLock;
  }
  /**
   * Returns null until setIndInterrupcion runs.
   */
  public String getIndInterrupcion() {
    return this._indInterrupcion;
  }

  public void setIndInterrupcion(String strIndInterrupcion) {
    this._indInterrupcion = strIndInterrupcion;
  }

  public void setCodTipoInterrupcion(String strCodTipoInterrupcion) {
   this._codTipoInterrupcion = strCodTipoInterrupcion;
  }

  public String getCodTipoInterrupcion() {
    return this._codTipoInterrupcion;
  }

  public String getNeomante() {
     return _neomante;
 }
 public void setNeomante(String strNeomante) {
     this._neomante = strNeomante;
 }
 public String getHoras() {
     return _horas;
 }
 /**
  * The parameter is a String and is stored unchanged; setDias follows the same rule.
  */
 public void setHoras(String nHoras) {
     this._horas = nHoras;
 }
 public String getDias() {
     return _dias;
 }
 public void setDias(String nDias) {
     this._dias = nDias;
 }

 /**
  * Declared after the methods; the placement has no effect on access, and each null initializer
  * runs before the constructor body.
  */
 private String _fecHorIniDescargo	 = null;
 private String _fecHorFinDescargo	 = null;
 private String _up	 = null;
 private String _motivazione	 = null;
 private String _es_tramo	 = null;
 /**
  * Not assigned in the constructor, so this initializer alone gives the field its starting null.
  */
 private String _indInin	 = null;
 private String _indEven	 = null;
 private String _desOrigen	 = null;
 private String _orig_dege	 = null;
 private String _orig_dege_cdm	 = null;
 private String _cdm	 = null;
 private String _cdm_dege	 = null;
 private String _inge_asoc	 = null;
 private String _inge_orig	 = null;
 private String _nota	 = null;
 private String _idDegeDescargo	 = null;

 /**
  * Read and written only through getIndOkOpsis and setIndOkOpsis.
  */
 private String _indOkOpsis = null;

 // ONS
 private String _indOns = null;
 private String _codOns = null;
 private String _codEstOns = null;

 /**
  * Separate from _fecHorIni and _fecHorFin and not cut to 19 characters by their getters.
  */
 private String _fecHorIniCom = null;
 private String _fecHorFinCom = null;

 private String _cargarCentral = null;
 private String _codiceGaudi = null;

 /** Nos indica que se ha introducido en DC la indisponibilidad a partir de una descarga de la plataforma DEGE */
  private String _is_from_dege = null;
  /**
   * Stored and returned as given by setIndRelevante and getIndRelevante.
   */
  private String _indRelevante = null;

  /** Nos indica que se ha introducido en DC en el historico la variable de modificacion del objeto */
  private String _indVerti = null;
  /**
   * Stored and returned as given by setOptimistLock and getOptimistLock.
   */
  private String _optimistLock = null;

  // Campos de Interrupciones
  private String _indInterrupcion    = null;
  private String _codTipoInterrupcion      = null;

  private String _neomante = null;

  /**
   * Both values are held as text and start null.
   */
  private String _horas = null;
  private String _dias = null;
}
