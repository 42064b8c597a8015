package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeAlterRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeDesagRequest;
import com.cydenex.ocen.util.TimeConverse;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Holds one descargo and its per-group detail (_DescargoData with _TramoData tramos), loaded from
 * either an alteration request or a disaggregation request. Timestamps are kept both as Timestamp
 * and as "yyyy-MM-dd HH:mm:ss" strings.
 */
public class CenOpeDegeData {

  private Timestamp fecHorIniRevTs;
  private Timestamp fecHorFinRevTs;
  private String sFecHorIniRevTs;
  private String sFecHorFinRevTs;
  private long idDegeDescargo;
  private long idDegeEstado;
  private String codUsuSolicitud;
  private String codRepos;
  private Timestamp fecHorIniReposTs;
  private Timestamp fecHorFinReposTs;
  private String sFecHorIniReposTs;
  private String sFecHorFinReposTs;
  private Timestamp fecHorIniTs;
  private Timestamp fecHorFinTs;
  private Timestamp fecHorIniIntTs;
  private Timestamp fecHorFinIntTs;
  private String sFecHorIniTs;
  private String sFecHorFinTs;
  private String sFecHorIniIntTs;
  private String sFecHorFinIntTs;
  private String desComentario;
  private String codUsuarioAct;
  private Date fecHorAct;
  private long optimistLock;
  private Timestamp fecHorCambioTs;
  private boolean indAgrupacion;
  private String codUsuarioComentario;
  private String codUsuCambio;
  private Vector _codMotivacionReg;
  private String desTrabajoARealizar;

  // Vector de instancias de _DescargoData.
  private Vector _detalle;
  
  private User _user;
  private String _usuario;

  private void cargarRDescargo2(Request rq, CenOpeRqHeaderData header)
    throws isf.servlets.InvalidRequest,IllegalArgumentException,GcqsQuerySystemException, SQLException, BusinessRuleException 
    {
      String sTimeAux=null, sTimeAux2=null;
      Timestamp tsFecAux=null;
      java.util.Date dFecAux=null;
      // A date equal to this marker is treated as "no date", the same as null.
      Timestamp tsNula=Timestamp.valueOf("1900-01-01 00:00:00");
      java.text.SimpleDateFormat sdDateFormat = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      java.text.SimpleDateFormat sdDateFormat1 = new java.text.SimpleDateFormat("yyyy-MM-dd");
      // The cast is to the concrete DOM implementation, not the interface, so any other Request
      // type fails here with ClassCastException before anything is loaded.
      com.cydenex.ocen.operacion.servlets.CenOpeDegeAlterRequestDOMImpl descAlterRq = (com.cydenex.ocen.operacion.servlets.CenOpeDegeAlterRequestDOMImpl) rq;
      ICenOpeDegeAlterRequest.DescargoAlternativa2.Descargo refDescargo = null;
      ICenOpeDegeAlterRequest.DescargoAlternativa2.ListaGrupos refListaGrupos = null;
      ICenOpeDegeAlterRequest.DescargoAlternativa2.ListaGrupos.Grupo refGrupo = null;
      ICenOpeDegeAlterRequest.DescargoAlternativa2.ListaGrupos.Grupo.Tramo refTramo = null;
      _TramoData tramo = null;

      refDescargo = descAlterRq.getDescargoAlternativa2().getDescargo();
      idDegeDescargo = refDescargo.getIdDegeDescargo();
      // calculo desTrabajoARealizar
      desTrabajoARealizar = refDescargo.getDesTrabajoARealizar();
      
      // Origin is taken only when the feature flag is on and the request carries one. Otherwise
      // the current origin is left untouched.
      if (CenOpeShared.getOpeActivateOrigenIngeDege() && refDescargo.getOrigen() != null) {
        this.setOrigen(refDescargo.getOrigen());
      }
      
      if (refDescargo.getCodMotivacion()!=null) {
        this.setCodMotivacion(refDescargo.getCodMotivacion());
      }
      else {
        this.setNullCodMotivacion();
      }
      
      // An absent value is stored as 0, not as null.
      if(refDescargo.getIdIngeRelMotivoTipogr() == null){
              setIdIngeRelMotivoTipogr(0);
      }else{
              setIdIngeRelMotivoTipogr(refDescargo.getIdIngeRelMotivoTipogr().longValue());
      }
      
      // Unlike IdIngeRelMotivoTipogr, an absent value is stored as null here.
      if (refDescargo.getNumMinRepEmerg() != null) {
        setNumMinRepEmerg(refDescargo.getNumMinRepEmerg().longValue()); 
      }
      else {
        setNullNumMinRepEmerg(); 
      }
      
              // calculo fecHorFinTs
              dFecAux=refDescargo.getFecHorFinTs();
              // When the date is null or equals tsNula, both the Timestamp and its formatted
              // string keep their previous values.
              if (dFecAux!=null&&dFecAux.compareTo(tsNula)!=0) {
                tsFecAux= new Timestamp(dFecAux.getTime());
                this.fecHorFinTs=tsFecAux;
                this.sFecHorFinTs=new String(sdDateFormat.format(tsFecAux));
              }
              //  calculo fecHorIniTs, fecHorIniIntTs y fecHorFinIntTs
              dFecAux=refDescargo.getFecHorIniTs();
              if (dFecAux!=null&&dFecAux.compareTo(tsNula)!=0) {
                tsFecAux= new Timestamp(dFecAux.getTime());
                this.fecHorIniTs=tsFecAux;
                this.sFecHorIniTs=new String(sdDateFormat.format(tsFecAux));
              }
              dFecAux=refDescargo.getFecHorFinIntTs();
              if (dFecAux!=null&&dFecAux.compareTo(tsNula)!=0) {
                tsFecAux= new Timestamp(dFecAux.getTime());
                this.fecHorFinIntTs=tsFecAux;
                this.sFecHorFinIntTs=new String(sdDateFormat.format(tsFecAux));
              }
              dFecAux=refDescargo.getFecHorIniIntTs();
              if (dFecAux!=null&&dFecAux.compareTo(tsNula)!=0) {
                tsFecAux= new Timestamp(dFecAux.getTime());
                this.fecHorIniIntTs=tsFecAux;
                this.sFecHorIniIntTs=new String(sdDateFormat.format(tsFecAux));
              }
              // calculo codRepos
              if (refDescargo.getCodRepos()!=null) {
                this.codRepos= new String(refDescargo.getCodRepos());
              }
              // Reposition times are parsed only when a reposition code is present and non-empty.
              // Because codRepos is assigned only when the request carries one, a value already
              // held by this object also enables this block.
              if (this.codRepos!=null&&this.codRepos.compareTo("")!=0) {
                TimeConverse tci=null, tcf=null;
                sTimeAux=refDescargo.getFIRepos(); 
                if (sTimeAux!=null&&sTimeAux.compareTo("")!=0)
                    tci = new TimeConverse(refDescargo.getFIRepos());
                sTimeAux2=refDescargo.getFFRepos();
                if (sTimeAux2!=null&&sTimeAux2.compareTo("")!=0)
                    tcf = new TimeConverse(refDescargo.getFFRepos());
                // Any failure while formatting or parsing the two reposition dates is rethrown as
                // IllegalArgumentException carrying the original message. The TimeConverse
                // constructors run before this try, so their exceptions are not wrapped.
                try {
                  if (tcf != null && refDescargo.getFecHorFinRepos()!=null) {
                    // The stored string is the date part formatted as yyyy-MM-dd, then one space,
                    // then the FFRepos text exactly as received. That combined string is then
                    // parsed back into the Timestamp, so its time part must fit that full pattern.
                    this.sFecHorFinReposTs=new String(sdDateFormat1.format(refDescargo.getFecHorFinRepos())) + " " +sTimeAux2;
                    this.fecHorFinReposTs=new Timestamp(isf.util.DateConverse.stringLargerToDate(this.sFecHorFinReposTs).getTime());
                  }
                  if (tci != null && refDescargo.getFecHorIniRepos()!=null) {
                    this.sFecHorIniReposTs=new String(sdDateFormat1.format(refDescargo.getFecHorIniRepos())) + " " +sTimeAux;
                    this.fecHorIniReposTs=new Timestamp(isf.util.DateConverse.stringLargerToDate(this.sFecHorIniReposTs).getTime());
                  }                
                }
                catch(Exception e) {
                  throw new IllegalArgumentException( e.toString());
                }
              }
              // calculo fecHorIniRevTs y fecHorFinRevTs
              dFecAux=refDescargo.getFecHorIniRevTs();
              if (dFecAux!=null&&dFecAux.compareTo(tsNula)!=0) {
                tsFecAux= new Timestamp(dFecAux.getTime());
                this.fecHorIniRevTs=tsFecAux;
                this.sFecHorIniRevTs=new String(sdDateFormat.format(tsFecAux));
              }
              dFecAux=refDescargo.getFecHorFinRevTs();
              if (dFecAux!=null&&dFecAux.compareTo(tsNula)!=0) {
                tsFecAux= new Timestamp(dFecAux.getTime());
                this.fecHorFinRevTs=tsFecAux;
                this.sFecHorFinRevTs=new String(sdDateFormat.format(tsFecAux));
              }

              // This must run before line 173, which reads fecHorAct to derive the change
              // timestamp, so both end up with the same instant.
              this.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
              
              // adquirir fecha de cambio
              fecHorCambioTs = new Timestamp(this.fecHorAct.getTime());

              this.idDegeEstado=refDescargo.getIdDegeEstado();
              // An empty comment is ignored like a missing one, so an earlier comment is not
              // overwritten with blank text.
              if (refDescargo.getDesComentario()!=null&&refDescargo.getDesComentario().compareTo("")!=0)
                this.desComentario=new String(refDescargo.getDesComentario());
              // Comment, change and request users all come from the request's codUsuarioAct, while
              // codUsuarioAct itself is set from the session user's id. new String on a null value
              // throws NullPointerException, so the request must supply it.
              this.codUsuarioComentario=new String(refDescargo.getCodUsuarioAct());
              this.codUsuarioAct=new String(new Long(this._user.getId()).toString());
              this.codUsuCambio=new String(refDescargo.getCodUsuarioAct());
              this.codUsuSolicitud=new String(refDescargo.getCodUsuarioAct());
              this.optimistLock=refDescargo.getOptimistLock();
              
              // This copies codUsuarioAct, so it has to stay after line 179.
              this._usuario = new String(this.codUsuarioAct);
              
              if(CenOpeShared.getOpeActivaFlagCamposExtra()){
                  if(refDescargo.getConsecuencia() != null){
                          setConsecuencia(refDescargo.getConsecuencia());
                  }
                  if(refDescargo.getDuracion() != null){
                          setDuracion(refDescargo.getDuracion());
                  }
                  if(refDescargo.getPreaviso() != null){
                          setPreaviso(refDescargo.getPreaviso());
                  }
                  if(refDescargo.getCondicionEsp() != null){
                          setCondicionEsp(refDescargo.getCondicionEsp());
                  }
                  if(refDescargo.getCondicionPrev() != null){
                          setCondicionPrev(refDescargo.getCondicionPrev());
                  }
                  if(refDescargo.getCondicionFin() != null){
                          setCondicionFin(refDescargo.getCondicionFin());
                  }
                  if(refDescargo.getAfectaComent() != null){
                          setAfectaComent(refDescargo.getAfectaComent());
                  }
                  if(refDescargo.getAfectaGrupos() != null){
                          setAfectaGrupos(refDescargo.getAfectaGrupos());
                  }
                  if(refDescargo.getNecGestionable() != null){
                          setNecGestionable(refDescargo.getNecGestionable());
                  }
                  if(refDescargo.getNecDiurnos() != null){
                          setNecDiurnos(refDescargo.getNecDiurnos());
                  }
                  if(refDescargo.getNecLaborable() != null){
                          setNecLaborable(refDescargo.getNecLaborable());
                  }
              }
              
              // Equipamiento principal
              if( CenOpeShared.getOpeDegeIngeActivaEqPrincipal())
              {
                  if( refDescargo.getEquipoPrincipal() != null )
                  {
                      this.setEquipamientoPrincipal(refDescargo.getEquipoPrincipal());
                  }
              }
              
              // Datos ONS
              if( CenOpeShared.getDegeDatosOns().equals(Boolean.TRUE) )
              {
                  if( refDescargo.getOns() != null )
                  {
                      this.setOns(refDescargo.getOns());
                  }
                  else
                  {
                      this.setNullOns();
                  }
              }
              if( CenOpeShared.getDegeDatosOns().equals(Boolean.TRUE) )
              {
                  if( refDescargo.getCodNaturaleza() != null )
                  {
                      this.setCodNaturaleza(refDescargo.getCodNaturaleza());
                  }
                  else
                  {
                      setNullCodNaturaleza();
                  }
              }
              if( CenOpeShared.getDegeDatosOns().equals(Boolean.TRUE) )
              {
                  if( refDescargo.getCodTipoIntervencion() != null )
                  {
                      this.setCodTipoIntervencion(refDescargo.getCodTipoIntervencion());
                  }
              }
              if( CenOpeShared.getDegeDatosOns().equals(Boolean.TRUE) )
              {
                  if( refDescargo.getCodCaracterizacion() != null )
                  {
                      this.setCodCaracterizacion(refDescargo.getCodCaracterizacion());
                  }
                  else
                  {
                      setNullCodCaracterizacion();
                  }
              }

              if( refDescargo.getCargarCentral() != null )
              {
                  this.setCargarCentral(refDescargo.getCargarCentral());
              }
              else
              {
                  this.setNullCargarCentral();
              }
              // Cambios
              if( CenOpeShared.getOpeHistoricoAlteraciones() )
              {
                  if( refDescargo.getCambios() != null )
                  {
                      this.setCambios(refDescargo.getCambios());
                  }
              }
              if( CenOpeShared.getOpePeriodicidade() )
              {
                  if( refDescargo.getReposEmerg() != null )
                  {
                      this.setCodReposEmerg(refDescargo.getReposEmerg());
                  }
                  else
                  {
                      this.setNullCodReposEmerg();
                  }
              }
              
              if( CenOpeShared.getOpeInformeIntervenciones() )
              {
                  if( refDescargo.getCambioTrabajo() != null )
                  {
                      this.setCambioTrabajo(refDescargo.getCambioTrabajo());
                  }
                  if( refDescargo.getCambioDatosEjec() != null )
                  {
                      this.setCambioDatosEjec(refDescargo.getCambioDatosEjec());
                  }
                  if( refDescargo.getCambioDatosOns() != null )
                  {
                      this.setCambioDatosOns(refDescargo.getCambioDatosOns());
                  }
                  if( refDescargo.getCambioCausa() != null )
                  {
                      this.setCambioCausa(refDescargo.getCambioCausa());
                  }
              }
              // Gestion de Causas
              if( CenOpeShared.getOpeActivateReqManagementCauses() )
              {
                  // With cause management active, a missing cause is stored as 0.
                  if( refDescargo.getIdCausa() == null )
                  {
                      this.setIdCausa(0);
                  }
                  else
                  {
                      this.setIdCausa(refDescargo.getIdCausa());
                  }
              }
              
              if( CenOpeShared.getOpeActResponsableDeges() )
              {
                  if( refDescargo.getResponsable() == null )
                  {
                      this.setNullResponsable();
                  }
                  else
                  {
                      this.setResponsable( refDescargo.getResponsable() );
                  }
                  if( refDescargo.getTelefono() == null )
                  {
                      this.setNullTelefono();
                  }
                  else
                  {
                      this.setTelefono( refDescargo.getTelefono() );
                  }
              }
                        
              // Calculo de descargos/indisponibilidades
              refListaGrupos = descAlterRq.getDescargoAlternativa2().getListaGrupos(); 
              int intNumDesc = refListaGrupos.getGrupoCount();
              // Grouping is flagged only for two or more groups. It is never reset to false here,
              // so an earlier true value survives a later single-group load.
              if (intNumDesc > 1) {
                this.indAgrupacion = true;
              }
              Vector vTramos = null;
              _DescargoData descargo = null;
              for (int intDescCount=0; intDescCount<intNumDesc; intDescCount++) {
                refGrupo = refListaGrupos.getGrupo(intDescCount);
                descargo = new _DescargoData();
                descargo.setPotDisponible(refGrupo.getPotDisponible());
                descargo.setIdDegeDetalle(refGrupo.getIdDegeDetalle());
                descargo.setCodNodoAsociado(refGrupo.getCodNodoAsociado());

                int iNumTramos=0;
                // Calculo de los tramos por instrumento
                vTramos = null;
                iNumTramos=refGrupo.getTramoCount();
                // A group with no tramos leaves vTramos null, so setTramos receives null rather
                // than an empty Vector.
                if (iNumTramos > 0)
                  vTramos = new Vector();
                for (int i=0; i<iNumTramos; i++) {
                  refTramo = refGrupo.getTramo(i);
                  tramo = new _TramoData();
                  // Unlike the header dates, tramo start and end dates are not checked for null or
                  // for the 1900 marker. A missing date fails with NullPointerException.
                  dFecAux=refTramo.getFechaIniTramo();
                  tsFecAux= new Timestamp(dFecAux.getTime());
                  tramo.setFecHorIniTramo(tsFecAux);
                  dFecAux=refTramo.getFechaFinTramo();
                  tsFecAux= new Timestamp(dFecAux.getTime());
                  tramo.setFecHorFinTramo(tsFecAux);
                  tramo.setPotDisponible(refTramo.getPotDisponible());
                  tramo.setPotIndisponible(refTramo.getPotIndisponible());
                  tramo.setEneIndisponible(refTramo.getEneIndisponible());
                  tramo.setPotNominal(refTramo.getPotNominal());
                  if (CenOpeShared.getOpeDegeIngeActivaPotIndisp()) {
                    if (refTramo.existsVapor()) {
                      tramo.setVapor(refTramo.getVapor());
                    }
                    if (refTramo.existsAcum()) {
                      tramo.setAcum(refTramo.getAcum());
                    }
                  }
                  // getIdDegeTramos may throw InvalidRequest instead of returning null. Both cases
                  // count as "no tramo id", and then no stored row is read.
                  boolean bExistIdDegeTramos = false;
                  try {
                    bExistIdDegeTramos = refTramo.getIdDegeTramos() != null;;
                  }
                  catch( InvalidRequest ex) {
                    bExistIdDegeTramos = false;
                  }
                  if (bExistIdDegeTramos)
                  {
                    tramo.setIdDegeTramo(refTramo.getIdDegeTramos());
                    CenopeDegeTramos pCenopeDegeTramos=null;
                    // An existing tramo row is read on the header's connection to carry over its
                    // stored GIS and terna attributes. Each one is copied only when it is not null
                    // in the database, and if no row is found only the id is set.
                    pCenopeDegeTramos = CenopeDegeTramos.read( header.getConn(), refTramo.getIdDegeTramos());
                    if( pCenopeDegeTramos != null )
                    {
                        if( pCenopeDegeTramos.isNullIdTerna() == false )
                            tramo.setIdTerna(pCenopeDegeTramos.getIdTerna());
                        if( pCenopeDegeTramos.isNullTipoIndGis() == false )
                            tramo.setTipoIndGis(pCenopeDegeTramos.getTipoIndGis());
                        if( pCenopeDegeTramos.isNullStatusIndGis() == false )
                            tramo.setStatusIndGis(pCenopeDegeTramos.getStatusIndGis());
                        if( pCenopeDegeTramos.isNullTipoFermataTempo() == false )
                            tramo.setTipoFermataTempo(pCenopeDegeTramos.getTipoFermataTempo());
                    }
                  }  
                  // Asociar indisponibilidades a reposiciones diarias o de fin de semana
                  if( CenOpeShared.getActivarGestionIndispTiempoReposicion() && (this.codRepos!=null && 
                      ( this.codRepos.equals(CenOpeShared.getCodTipReposicDiaria()) || this.codRepos.equals(CenOpeShared.getCodTipReposicFinSemana())) ))
                  {
                    tramo.setIdDegeTramosRepos(refTramo.getIdDegeTramosRepos());
                  }
                  else 
                      tramo.setIdDegeTramosRepos(null);
             
                  
                  vTramos.addElement(tramo);
                }
                // Asociamos al descargo sus tramos.
                descargo.setTramos(vTramos);
                // Groups are appended in request order. Existing entries in _detalle are not
                // cleared first.
                this._detalle.addElement(descargo);
              }
    }
  
  private void cargarDDescargo(Request rq, CenOpeRqHeaderData header)
    throws isf.servlets.InvalidRequest,GcqsQuerySystemException, SQLException, BusinessRuleException 
    {
        ICenOpeDegeDesagRequest descDesRq = (ICenOpeDegeDesagRequest) rq;
        ICenOpeDegeDesagRequest.CenOpeDegeDesagList descDesList = null;
        ICenOpeDegeDesagRequest.CenOpeDegeDesagList.CenOpeDegeDescargo desc = null;
        ICenOpeDegeDesagRequest.CenOpeDegeDesagList.CenOpeDegeDetalle descDetalle = null;
        ICenOpeDegeDesagRequest.CenOpeDegeDesagList.CenOpeDegeDetalle.DegeDesagReg descReg = null;
        int intDescNum;
        
        _DescargoData descargo = null;
        
        descDesList = descDesRq.getCenOpeDegeDesagList();
        desc = descDesList.getCenOpeDegeDescargo();

        // Motivations are rebuilt from scratch on every call, but _detalle is appended to. Each
        // loop pass adds one element to both, in the same order, so positions line up only when
        // _detalle starts empty.
        _codMotivacionReg = new Vector();
        
        this.idDegeDescargo =  desc.getIdDegeDescargo();
        // The acting user is always the session user's id, never a value from the request.
        this.codUsuarioAct = new String(new Long(this._user.getId()).toString());  
        
        this.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
                
        this.optimistLock=desc.getOptimistLock();
        
        if (desc.getCodMotivacion()!=null) {
            this.setCodMotivacion(desc.getCodMotivacion());
          }
          else {
            this.setNullCodMotivacion();
          }
        
        this._usuario = new String(this.codUsuarioAct);
       
        descDetalle = descDesList.getCenOpeDegeDetalle();
        intDescNum = descDetalle.getDegeDesagRegCount();      
        
        for (int intCountDesc=0; intCountDesc<intDescNum; intCountDesc++) {
          descargo = new _DescargoData();
          descReg = descDetalle.getDegeDesagReg(intCountDesc);
          descargo.setIdDegeDetalle(descReg.getIdDegeDetalle());  
          this._detalle.addElement(descargo);
          this._codMotivacionReg.addElement(descReg.getCodMotivacionReg());
        }

    }

}
