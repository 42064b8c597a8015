package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.CenOpeDegeAltaComRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDegeAltaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeAltaComRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeAltaRequest;
import com.cydenex.ocen.util.TimeConverse;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Profile;
import isf.servlets.Request;
import isf.servlets.User;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Vector;

public class CenOpeDegeData {
  private Timestamp        fecHorIniRevTs;
  private Timestamp        fecHorFinRevTs;
  private String           sFecHorIniRevTs;
  private String           sFecHorFinRevTs;
  private long             idDegeDescargo;
  private long             idDegeEstado;
  private String           codNodoAsociado;
  private String           codUsuSolicitud;
  private Timestamp        fecHorSolicitudTs;
  private String           sFecHorSolicitudTs;
  private String           codRepos;
  private Timestamp        fecHorIniReposTs;
  private Timestamp        fecHorFinReposTs;
  private String           sFecHorIniReposTs;
  private String           sFecHorFinReposTs;
  private Timestamp        fecHorIniTs;
  private Timestamp        fecHorFinTs;
  private Timestamp        fecHorIniIntTs;
  private Timestamp        fecHorFinIntTs;
  private String           sFecHorIniTs;
  private String           sFecHorFinTs;
  private String           sFecHorIniIntTs;
  private String           sFecHorFinIntTs;
  private boolean          indModificable;
  private String           desComentario;
  private String           codUsuarioAct;
  private Date             fecHorAct;
  private Timestamp        fecHorCambioTs;
  private boolean          indAgrupacion;
  private String           codUsuarioComentario;
  private String           codUsuCambio;
  private String           codModoFuncionamiento;
  private String           desTrabajoARealizar;
  private Vector           _detalle;
  private User             _user;
  private Country          _country;
  private Language         _language;
  private Profile          _profile;
  private String           _usuario;
  private int              _iOpcion;

  public void chargeData (Request rq, CenOpeRqHeaderData header) throws InvalidRequest,
                                                                        IllegalArgumentException,
                                                                        GcqsQuerySystemException,
                                                                        SQLException,
                                                                        BusinessRuleException,
                                                                        MissingMandatoryFieldException {

    _user = rq.getUser ();
    _country = rq.getCountry ();
    _language = rq.getLanguage ();
    _profile = rq.getProfile ();

    switch (_iOpcion) {
      case 0:
        cargarADescargo (rq, header);
        break;
      case 1:
        cargarComentario (rq, header);
        break;
      case 4:
        cargarMDescargo (rq, header);
        break;
      case 13:
        cargarMCDescargo (rq, header);
        break;
      case 12:
        cargarModReale (rq, header);
        break;
      case 3:
        cargarBDescargo (rq, header);
        break;
      case 6:
        cargarRDescargo (rq, header);
        break;
      case 14:
        cargarRDescargo2 (rq, header);
        break;
      case 7:
        cargarDDescargo (rq, header);
        break;
      case 8:
        cargarIDegeInge (rq, header);
        break;
      case 9:
        cargarEDescargo (rq, header);
        break;

      case 10:
        cargarReport (rq, header);
        break;
      default:
        _detalle = null;
    } // end switch
  }

  public int getOpcion () {
    return this._iOpcion;
  }

  private void cargarADescargo (Request rq, CenOpeRqHeaderData header) throws InvalidRequest,
                                                                              IllegalArgumentException,
                                                                              GcqsQuerySystemException,
                                                                              SQLException,
                                                                              BusinessRuleException {
    String sTimeAux = null;
    String sTimeAux2 = null;
    java.util.Date dFecAux = null;
    Timestamp tsFecAux = null;
    Timestamp tsNula = Timestamp.valueOf ("1900-01-01 00:00:00");
    SimpleDateFormat sdDateFormat = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat sdDateFormat1 = new SimpleDateFormat ("yyyy-MM-dd");

    CenOpeDegeAltaRequestDOMImpl descAltaRq = (CenOpeDegeAltaRequestDOMImpl) rq;
    ICenOpeDegeAltaRequest.Descargo refDescargo = null;
    ICenOpeDegeAltaRequest.ListaGrupos refListaGrupos = null;
    ICenOpeDegeAltaRequest.ListaGrupos.Grupo refGrupo = null;
    ICenOpeDegeAltaRequest.ListaGrupos.Grupo.Tramo refTramo = null;

    refDescargo = descAltaRq.getDescargo ();
    desTrabajoARealizar = refDescargo.getDesTrabajoARealizar ();
    dFecAux = refDescargo.getFecHorFinTs ();

    if (dFecAux != null && dFecAux.compareTo (tsNula) != 0) {
      tsFecAux = new Timestamp (dFecAux.getTime ());

      fecHorFinTs = tsFecAux;
      sFecHorFinTs = new String (sdDateFormat.format (tsFecAux));
    }

    dFecAux = refDescargo.getFecHorIniTs ();

    if (dFecAux != null && dFecAux.compareTo (tsNula) != 0) {
      tsFecAux = new Timestamp (dFecAux.getTime ());

      fecHorIniTs = tsFecAux;
      sFecHorIniTs = new String (sdDateFormat.format (tsFecAux));
    }

    dFecAux = refDescargo.getFecHorFinIntTs ();

    if (dFecAux != null && dFecAux.compareTo (tsNula) != 0) {
      tsFecAux = new Timestamp (dFecAux.getTime ());

      fecHorFinIntTs = tsFecAux;
      sFecHorFinIntTs = new String (sdDateFormat.format (tsFecAux));
    }

    dFecAux = refDescargo.getFecHorIniIntTs ();

    if (dFecAux != null && dFecAux.compareTo (tsNula) != 0) {
      tsFecAux = new Timestamp (dFecAux.getTime ());

      fecHorIniIntTs = tsFecAux;
      sFecHorIniIntTs = new String (sdDateFormat.format (tsFecAux));
    }

    if ((refDescargo.getCodRepos () != null)) {
      codRepos = new String (refDescargo.getCodRepos ());
    }

    if (codRepos != null && !codRepos.equals ("")) {

      TimeConverse tci = null;
      TimeConverse tcf = null;

      sTimeAux = refDescargo.getFIRepos ();

      if (sTimeAux != null && sTimeAux.compareTo ("") != 0) {
        tci = new TimeConverse (refDescargo.getFIRepos ());
      }

      sTimeAux2 = refDescargo.getFFRepos ();

      if (sTimeAux2 != null && sTimeAux2.compareTo ("") != 0) {
        tcf = new TimeConverse (refDescargo.getFFRepos ());
      }

      try {
        if (tcf != null && refDescargo.getFecHorFinRepos () != null) {
          sFecHorFinReposTs = new String (sdDateFormat1.format (refDescargo.getFecHorFinRepos ())) + " " + sTimeAux2;
          fecHorFinReposTs = new Timestamp (DateConverse.stringLargerToDate (sFecHorFinReposTs).getTime ());
        }

        if (tci != null && refDescargo.getFecHorIniRepos () != null) {
          sFecHorIniReposTs = new String (sdDateFormat1.format (refDescargo.getFecHorIniRepos ())) + " " + sTimeAux;
          fecHorIniReposTs = new Timestamp (DateConverse.stringLargerToDate (sFecHorIniReposTs).getTime ());
        }
      } catch (Exception e) {
        throw new IllegalArgumentException (e.toString ());
      }
    }
    else {
      codRepos = null;
    }

    if (refDescargo.getCodNodoAsociado () != null) {
      codNodoAsociado = new String (refDescargo.getCodNodoAsociado ());
    }

    dFecAux = refDescargo.getFecHorIniRevTs ();

    if (dFecAux != null && dFecAux.compareTo (tsNula) != 0) {
      tsFecAux = new Timestamp (dFecAux.getTime ());

      fecHorIniRevTs = tsFecAux;
      sFecHorIniRevTs = new String (sdDateFormat.format (tsFecAux));
    }

    dFecAux = refDescargo.getFecHorFinRevTs ();

    if (dFecAux != null && dFecAux.compareTo (tsNula) != 0) {
      tsFecAux = new Timestamp (dFecAux.getTime ());

      fecHorFinRevTs = tsFecAux;
      sFecHorFinRevTs = new String (sdDateFormat.format (tsFecAux));
    }

    // Integracion Gis-Enel
    if ((CenOpeShared.getActivateIntGisEnel().longValue () == 1) && refDescargo.getDiferido () != null) {
      setDiferido (refDescargo.getDiferido ());
    }

    if (refDescargo.getNumMinRepEmerg () != null)
      setNumMinRepEmerg (refDescargo.getNumMinRepEmerg ().longValue ());
    else setNullNumMinRepEmerg ();

    if (refDescargo.getIdIngeRelMotivoTipogr () == null)
      setIdIngeRelMotivoTipogr (0);
    else setIdIngeRelMotivoTipogr (refDescargo.getIdIngeRelMotivoTipogr ().longValue ());

    if (refDescargo.getDesComentario () != null && refDescargo.getDesComentario ().compareTo ("") != 0) {
      desComentario = new String (refDescargo.getDesComentario ());
    }
    if (refDescargo.getIdCausa () == null)
      this.setIdCausa (0);
    else
      this.setIdCausa (refDescargo.getIdCausa ().longValue ());

    if (refDescargo.getCodMotivacion () != null) {
      this.setCodMotivacion (refDescargo.getCodMotivacion ());
    }
    if (CenOpeShared.getOpeActivateOrigenIngeDege ())
      if (refDescargo.getOrigen () != null)
        this.setOrigen (refDescargo.getOrigen ().longValue ());

    if (refDescargo.getIdIngeIncidencia () != null)
      this.setIdIngeIncidencia (refDescargo.getIdIngeIncidencia ().longValue ());
    if (refDescargo.getNota () != null)
      this.setNota (refDescargo.getNota ());
    if (refDescargo.getFecNota () != null)
      this.setFecNota (new Timestamp (refDescargo.getFecNota ().getTime ()));
    if (refDescargo.getCodClaseTrab () != null)
      this.setCodClaseTrab (refDescargo.getCodClaseTrab ());
    if (refDescargo.getCodTipoTrab () != null)
      this.setCodTipoTrab (refDescargo.getCodTipoTrab ());
    if (refDescargo.getRecursoExt () != null)
      this.setRecursoExt (refDescargo.getRecursoExt ());
    if (refDescargo.getFecFinNota () != null)
      this.setFecFinNota (new Timestamp (refDescargo.getFecFinNota ().getTime ()));
    
    // Campos Extra
    if (CenOpeShared.getOpeActivaFlagCamposExtra ()) {
      if (refDescargo.getConsecuencia () != null) {this.setConsecuencia (refDescargo.getConsecuencia ()); } // String
      if (refDescargo.getDuracion () != null) {this.setDuracion (refDescargo.getDuracion ()); } // String
      if (refDescargo.getPreaviso () != null) {this.setPreaviso (refDescargo.getPreaviso ()); } // String
      if (refDescargo.getCondicionEsp () != null) {this.setCondicionEsp (refDescargo.getCondicionEsp ()); } // String
      if (refDescargo.getCondicionPrev () != null) {this.setCondicionPrev (refDescargo.getCondicionPrev ()); } // String
      if (refDescargo.getCondicionFin () != null) {this.setCondicionFin (refDescargo.getCondicionFin ()); } // String
      if (refDescargo.getAfectaComent () != null) {this.setAfectaComent (refDescargo.getAfectaComent ()); } // String
      if (refDescargo.getAfectaGrupos() != null) {this.setAfectaGrupos (refDescargo.getAfectaGrupos().longValue()); } // long
      if (refDescargo.getNecGestionable() != null) {this.setNecGestionable (refDescargo.getNecGestionable().longValue()); } // long
      if (refDescargo.getNecDiurnos() != null) {this.setNecDiurnos (refDescargo.getNecDiurnos().longValue()); } // long
      if (refDescargo.getNecLaborable() != null) {this.setNecLaborable (refDescargo.getNecLaborable().longValue()); } // long
    }

    if (CenOpeShared.getOpeDegeIngeActivaEqPrincipal ())
      if (refDescargo.getEquipoPrincipal () != null)
        this.setEquipamientoPrincipal (refDescargo.getEquipoPrincipal ().longValue ());

    
    // activa informacao dos campos ONS
    if(CenOpeShared.getDegeDatosOns())
    {
    	if ((refDescargo.getOns() != null ))
        {
        	this.setOns (refDescargo.getOns ().longValue());
        }else{
        	setNullOns();
        }
    }
    
    if(CenOpeShared.getDegeDatosOns()) 
    {
    	if ((refDescargo.getCodNaturaleza() != null ))
        {
    	this.setCodNaturaleza (refDescargo.getCodNaturaleza ());
        }else{
        	setNullCodNaturaleza();
        }
    }
    
    if(CenOpeShared.getDegeDatosOns())
    {
    	if ((refDescargo.getCodTipoIntervencion() != null ))
        {
    	this.setCodTipoIntervencion (refDescargo.getCodTipoIntervencion ());
    	
        }
    }
    
    if(CenOpeShared.getDegeDatosOns())
    {
    	if ((refDescargo.getCodCaracterizacion() != null ))
        {
    	this.setCodCaracterizacion(refDescargo.getCodCaracterizacion ());
        }
    	else{
    		setNullCodCaracterizacion();
    	}
    }
    
  // activa informacao do campo CENTRAL
    if(refDescargo.getCargarCentral() != null )
        {
    	this.setCargarCentral(refDescargo.getCargarCentral ());
        }
    	else{
    		setNullCargarCentral();
    	}
    
    // Reposicao do Gerador
    if (CenOpeShared.getOpePeriodicidade()) {
      if ((refDescargo.getReposEmerg() != null)) {
        this.setCodReposEmerg(refDescargo.getReposEmerg());

      } else {
        setNullCodReposEmerg();
      }
    }
    
  // activacion de responsable de control de depuracion de descargas
      if (CenOpeShared.getOpeActResponsableDeges()) {
		  if (refDescargo.getResponsable() == null) {
  			this.setNullResponsable();

		  } else {
  			this.setResponsable(refDescargo.getResponsable());
		  }

		  if (refDescargo.getTelefono() == null) {
  			this.setNullTelefono();

		  } else {
  			this.setTelefono(refDescargo.getTelefono());
		  }
	}
		  
		// activacion de flag de relevancia de depuracion de descargas
  		if (refDescargo.existsFlgRelevante()) {
    		this.setRelevante(refDescargo.getFlgRelevante());  
  		} else if	(CenOpeShared.getOpeIngeDegeActFlagRelevante()) { 
    		this.setRelevante(true); 
  		}

    idDegeEstado = refDescargo.getIdDegeEstado ();
    codUsuarioComentario = new String (refDescargo.getCodUsuSolicitud ());
    setFecHorActExtended (CenOpeComunHelper.getSystemDate (header));
    codUsuarioAct = new String (new Long (_user.getId ()).toString ());

    codUsuSolicitud = new String (refDescargo.getCodUsuSolicitud ());
    codUsuCambio = new String (refDescargo.getCodUsuSolicitud ());
    fecHorSolicitudTs = new Timestamp (fecHorAct.getTime ());
    fecHorCambioTs = new Timestamp (fecHorAct.getTime ());
    sFecHorSolicitudTs = new String (new Timestamp (fecHorAct.getTime ()).toString ().substring (0, 19));
    // Modo de funcionamiento
    codModoFuncionamiento = refDescargo.getCodModoFuncionam ();

    _usuario = new String (codUsuSolicitud);

	if (refDescargo.getNeomante () == null)
	  	this.setNullNeomante ();
	else
		this.setNeomante (refDescargo.getNeomante ());
	
    refListaGrupos = descAltaRq.getListaGrupos ();
    int intNumDesc = refListaGrupos.getGrupoCount ();

    if (intNumDesc > 1) {
      indAgrupacion = true;
    }
    indModificable = true;

    // Bucle de Descargos
    _DescargoData descargo = null;

    for (int intDescCount = 0; intDescCount < intNumDesc; intDescCount++) {
      refGrupo = refListaGrupos.getGrupo (intDescCount);
      descargo = new _DescargoData ();

      descargo.setCodNodoAsociado (refGrupo.getCodNodoAsociado ());
      // Ademas se informan los campos de potencia del grupo
      descargo.setPotNominal (refGrupo.getPotNominal ());
      descargo.setPotDisponible (0d);

      // Annadir la lista de tramos al descargo
      int iNumTramos = 0;
      Vector vTramos = null;

      iNumTramos = refGrupo.getTramoCount ();

      if (iNumTramos > 0) {
        vTramos = new Vector ();
      }

      // Bucle de Tramos
      for (int i = 0; i < iNumTramos; i++) {
        refTramo = refGrupo.getTramo (i);

        _TramoData tramo = new _TramoData ();

        dFecAux = refTramo.getFechaIniTramo ();
        tsFecAux = new Timestamp (dFecAux.getTime ());

        tramo.setFecHorIniTramo (tsFecAux);

        dFecAux = refTramo.getFechaFinTramo ();
        tsFecAux = new Timestamp (dFecAux.getTime ());

        tramo.setFecHorFinTramo (tsFecAux);

        // El tramo se define con los mismos campos de potencias que la descarga

        tramo.setPotDisponible (refTramo.getPotDisponible ());
        tramo.setPotIndisponible (refTramo.getPotIndisponible ());
        tramo.setPotNominal (refGrupo.getPotNominal ());
        tramo.setEneIndisponible (refTramo.getEneIndisponible ());

        // Flag de inspeccion
        tramo.setTipoInspeccion(refTramo.getTipoInspeccion()); 

        //reposicion asociada a tramo
        if (CenOpeShared.getActivarGestionIndispTiempoReposicion ()
            && codRepos != null
            && (codRepos.equals (CenOpeShared.getCodTipReposicDiaria ()) || codRepos.equals (CenOpeShared.
            getCodTipReposicFinSemana ()))) {
          tramo.setIdDegeTramosRepos (refTramo.getIdDegeTramosRepos ());
        }
        else {
          tramo.setIdDegeTramosRepos (null);
        }

        if (CenOpeShared.getOpeDegeIngeActivaPotIndisp ()) {

          tramo.setVapor (refTramo.getVapor ());
          tramo.setAcum (refTramo.getAcum ());
        }

        vTramos.addElement (tramo);
      }

      descargo.setTramos (vTramos);

      _detalle.addElement (descargo);
    }
  }

  private void cargarComentario (Request rq, CenOpeRqHeaderData header) throws InvalidRequest,
                                                                                GcqsQuerySystemException,
                                                                                SQLException,
                                                                                BusinessRuleException {
    Timestamp tsFecAux = null;
    java.util.Date dFecAux = null;
    Timestamp tsNula = Timestamp.valueOf ("1900-01-01 00:00:00");

    CenOpeDegeAltaComRequestDOMImpl descAltaRq = (CenOpeDegeAltaComRequestDOMImpl) rq;
    ICenOpeDegeAltaComRequest.CenOpeDegeAltaComList descAltaList = null;
    ICenOpeDegeAltaComRequest.CenOpeDegeAltaComList.CenOpeDegeComReg descAltaReg = null;

    descAltaList = descAltaRq.getCenOpeDegeAltaComList ();
    descAltaReg = descAltaList.getCenOpeDegeComReg ();

    idDegeDescargo = descAltaReg.getIdDegeDescargo ();
    setFecHorActExtended (CenOpeComunHelper.getSystemDate (header));

    dFecAux = descAltaReg.getFecHorComentarioTs ();

    if (dFecAux != null && dFecAux.compareTo (tsNula) != 0) {
      tsFecAux = new Timestamp (dFecAux.getTime ());

      fecHorCambioTs = tsFecAux;
    }
    else {
      fecHorCambioTs = new Timestamp (fecHorAct.getTime ());
    }

    codUsuarioComentario = new String (descAltaReg.getCodUsuarioComentario ());

    if (descAltaReg.getDesComentario () != null && descAltaReg.getDesComentario ().compareTo ("") != 0) {
      desComentario = new String (descAltaReg.getDesComentario ());
    }

    codUsuarioAct = new String (new Long (_user.getId ()).toString ());
    _usuario = new String (descAltaReg.getCodUsuarioComentario ());
  }

  }
