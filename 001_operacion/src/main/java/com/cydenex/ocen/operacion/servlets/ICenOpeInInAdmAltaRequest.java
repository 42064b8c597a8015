/*
 * Models a request as a tree of isf.servlets exchange structures and gives typed, read-only access
 * to its values. The root structure holds one complex definition, a parameters block whose 45
 * child structures are appended in a fixed order and read back by position. Most children wrap a
 * single String, Long or DateTime variable; two hold an hours-and-minutes pair, and one holds a
 * repeatable group of three simple values. Getters cast what the library returns, and exists
 * methods turn an InvalidRequest or a null into false. Both timestamp getters convert through
 * CenBdiTimeZoneHelper using the user id of a session that writeSession must have stored
 * beforehand.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Combines the Request and IValidable contracts and adds only the pair of accessors for the
 * parameters block; the nested classes below are the structures those accessors return.
 */
public interface ICenOpeInInAdmAltaRequest extends Request, IValidable {

  /**
   * Returns the single parameters block of the request, or throws InvalidRequest when it can't be
   * read; the root structure below has a method with the same signature, reading instance 0 of its
   * first complex definition.
   */
  public ParametrosAltaIncidenciaAdm getParametrosAltaIncidenciaAdm() throws InvalidRequest;
  /**
   * Non-throwing companion to the getter above; in the root structure's version it answers false
   * both when the block is absent and when reading it raises InvalidRequest.
   */
  public boolean existsParametrosAltaIncidenciaAdm();

  /**
   * This is the exchange structure named cen_ope_in_in_adm_alta. It holds one complex definition,
   * ParametrosAltaIncidenciaAdm, plus the per-thread session that the date structures nested in
   * it depend on.
   */
  public static class __CenOpeInInAdmAlta__ extends ExchangeStructure3 {

    /**
     * Offset returned by appendComplexDefinitions for the one-element definitions array; the
     * parameters block is read at this offset plus 0, so the value must stay exactly as the
     * constructor set it.
     */
    private int nInitialComplexDefinition;
    /**
     * SESSION is static, so one Session is shared by every instance of this class.
     * FechaInicioTs.getValor and FechaFinTs.getValor read the session written by the current
     * thread, and fall back to this one only when the current thread has written none.
     */
    static Session SESSION = new Session() {
      // The anonymous Session subclass defines initialValue to build a plain Session; this
      // anonymous instance is what currentSession falls back to until some thread calls
      // writeSession.
      protected Session initialValue() {
        return new Session();
      }
    };

    /**
     * Being an InheritableThreadLocal, a thread started after writeSession has run on its parent
     * begins with the parent's session as its own value, so such child threads convert dates for
     * the same user without calling writeSession themselves.
     */
    private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>();

    /**
     * Resolves the session in two steps: the value this thread stored, or inherited, wins;
     * otherwise the shared static SESSION is used. For example, if thread A calls writeSession(a)
     * and an unrelated thread B never calls it, B also resolves to a, because A's call overwrote
     * SESSION as well.
     */
    private static Session currentSession() {
      Session session = THREAD_SESSION.get();
      // A null from the thread-local means nothing was stored for or inherited by this thread,
      // which is the only case that reaches the static field.
      return session != null ? session : SESSION;
    }

    /**
     * Lets the name and the two flags be chosen by the caller; it appends the definitions but
     * installs no arranger, which the public constructor adds afterwards.
     */
    protected __CenOpeInInAdmAlta__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);

      // One slot: index 0 is the parameters block, matching the + 0 that
      // getParametrosAltaIncidenciaAdm adds to the offset.
      ExchangeStructure[] definitions = new ExchangeStructure[1];
      definitions[0] = new ParametrosAltaIncidenciaAdm();
      // The returned offset, not 0, is where this structure's first complex definition sits, so
      // the getter adds its array index to it.
      nInitialComplexDefinition = appendComplexDefinitions(definitions);
    }

    /**
     * Fixes the name cen_ope_in_in_adm_alta and passes false for both flags, then attaches the
     * arranger.
     */
    public __CenOpeInInAdmAlta__() {
      this("cen_ope_in_in_adm_alta", false, false);

      // writeArranger runs only after the delegated constructor has appended the definitions, so
      // the arranger is built over a structure that already holds its child.
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * This replaces the static SESSION for all instances and records the session for the current
     * thread. It has to run before any date getter in ParametrosAltaIncidenciaAdm is called,
     * because those getters dereference the session's getUser() on every call.
     */
    void writeSession(Session session) {
      // The static assignment affects every thread that has no session of its own, while the
      // thread-local assignment below affects only this thread and the threads it starts later.
      SESSION = session;
      THREAD_SESSION.set(session);
    }

    /**
     * Package-level view of the same resolution currentSession performs, so a caller holding an
     * instance sees the session the date getters would use on this thread.
     */
    Session readSession() {
      return currentSession();
    }

    /**
     * Reads instance 0 of the definition at offset + 0 and casts it; if another structure type sat
     * in that slot the cast would throw ClassCastException, which the exists method below doesn't
     * catch.
     */
    public ParametrosAltaIncidenciaAdm getParametrosAltaIncidenciaAdm() throws InvalidRequest {
      return (ParametrosAltaIncidenciaAdm)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
    }
    /**
     * Presence means a non-null result; InvalidRequest is turned into false, so an absent block
     * and an unreadable one look the same to callers.
     */
    public boolean existsParametrosAltaIncidenciaAdm() {
      try {
        return getParametrosAltaIncidenciaAdm() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
  }

  /**
   * Parameters block: 45 child structures appended together as complex definitions, each read back
   * by the same index its getter adds to nInitialComplexDefinition. Every getter here reads
   * instance 0 and casts, so the array order and the getter offsets must change together or the
   * casts fail.
   */
  public static class ParametrosAltaIncidenciaAdm extends ExchangeStructure3 {

    /**
     * Base offset returned by appendComplexDefinitions; the getter for array index k reads
     * nInitialComplexDefinition + k.
     */
    private int nInitialComplexDefinition;

    /**
     * Appends all 45 definitions in one call; like the other protected constructors in this file,
     * it leaves the arranger to the public constructor.
     */
    protected ParametrosAltaIncidenciaAdm(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);

      // Array size and indices are coupled to the getters: index 36 holds DatePtr and getDatePtr
      // reads offset + 36. A new child needs a larger array, the next free index and a getter
      // using that index.
      ExchangeStructure[] definitions = new ExchangeStructure[45];
      definitions[0] = new CodNodoAsociado();
      // Indices 1 and 2 hold the two timestamp children whose getValor methods depend on the
      // session held by __CenOpeInInAdmAlta__.
      definitions[1] = new FechaInicioTs();
      definitions[2] = new FechaFinTs();
      // Indices 3 and 4 are the only children of this block built with two variables each.
      definitions[3] = new TiempoIndisponibilidad();
      definitions[4] = new TiempoNoIndisponibilidad();
      definitions[5] = new SituacionPrevia();
      definitions[6] = new DescripcionPreliminar();
      definitions[7] = new PlanesPreliminares();
      definitions[8] = new CausaAparentePreliminar();
      definitions[9] = new CausaRaizPreliminar();
      definitions[10] = new UsuarioResponsable();
      definitions[11] = new Elemento();
      definitions[12] = new CodModoFuncionam();
      definitions[13] = new CodPrioridad();
      definitions[14] = new IndPtr();
      definitions[15] = new IndAvisoMtto();
      // Indices 16 and 17 hold the two children whose getters return primitive long values instead
      // of nullable wrappers.
      definitions[16] = new IdRelaApuntes();
      definitions[17] = new OptimistLock();
      definitions[18] = new Tipo();
      definitions[19] = new CodCondicionInter();
      definitions[20] = new CodGrupoCondicionInter();
      definitions[21] = new CodCausaAve();
      definitions[22] = new CodGrupoCausaAve();
      definitions[23] = new CodDescripcionAve();
      definitions[24] = new CodGrupoDescripcionAve();
      definitions[25] = new CodTipoInter();
      definitions[26] = new CodGrupoTipoInter();
      definitions[27] = new DescripcionTipoInter();
      definitions[28] = new AliasAdm();
      definitions[29] = new DetenerMaquina();
      definitions[30] = new SedeTecnicaCons();
      definitions[31] = new EfectoSobrePlanta();
      definitions[32] = new CodIntCentroTrabajo();
      definitions[33] = new CodExtCentroTrabajo();
      definitions[34] = new DivisionCentroTrabajo();
      definitions[35] = new IntervencionDisponible();
      definitions[36] = new DatePtr();
      definitions[37] = new CodigoPtr();
      definitions[38] = new GiustFallim();
      definitions[39] = new CodEstado();
      definitions[40] = new CodProvoca();
      definitions[41] = new CodSistema();
      definitions[42] = new CodSubsistema();
      definitions[43] = new Comunicante();
      // Index 44, the last slot, holds SitGrupos, the only child that nests a structure of its
      // own.
      definitions[44] = new SitGrupos();
      // If this call returned 5, getCodNodoAsociado would read slot 5 and getSitGrupos slot 49; no
      // getter assumes the offset is 0.
      nInitialComplexDefinition = appendComplexDefinitions(definitions);
    }

    /**
     * Name parametros_alta_incidencia_adm, both flags false, then the arranger once all 45
     * definitions are in place.
     */
    public ParametrosAltaIncidenciaAdm() {
      this("parametros_alta_incidencia_adm", false, false);

      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * Reads slot offset + 0, instance 0, and casts to CodNodoAsociado; each getter below has this
     * same shape with its own index.
     */
    public CodNodoAsociado getCodNodoAsociado() throws InvalidRequest {
      return (CodNodoAsociado)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
    }
    /**
     * Every exists method in this block follows this form: true only for a non-null getter result,
     * false for null or InvalidRequest, while any other runtime exception passes through to the
     * caller.
     */
    public boolean existsCodNodoAsociado() {
      try {
        return getCodNodoAsociado() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Slot offset + 1. Getting the structure itself needs no session; only calling its getValor
     * does.
     */
    public FechaInicioTs getFechaInicioTs() throws InvalidRequest {
      return (FechaInicioTs)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
    }
    public boolean existsFechaInicioTs() {
      try {
        return getFechaInicioTs() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Slot offset + 2, the end-timestamp counterpart of slot 1, converted in the same
     * session-dependent way.
     */
    public FechaFinTs getFechaFinTs() throws InvalidRequest {
      return (FechaFinTs)readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
    }
    public boolean existsFechaFinTs() {
      try {
        return getFechaFinTs() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Slot offset + 3; the returned structure exposes horas and minutos separately rather than as
     * one duration.
     */
    public TiempoIndisponibilidad getTiempoIndisponibilidad() throws InvalidRequest {
      return (TiempoIndisponibilidad)readFinalStructureForRead(nInitialComplexDefinition + 3).readInstance(0);
    }
    public boolean existsTiempoIndisponibilidad() {
      try {
        return getTiempoIndisponibilidad() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Slot offset + 4, built like slot 3 but registered under its own name.
     */
    public TiempoNoIndisponibilidad getTiempoNoIndisponibilidad() throws InvalidRequest {
      return (TiempoNoIndisponibilidad)readFinalStructureForRead(nInitialComplexDefinition + 4).readInstance(0);
    }
    public boolean existsTiempoNoIndisponibilidad() {
      try {
        return getTiempoNoIndisponibilidad() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Slot offset + 5, a child with one String variable named texto.
     */
    public SituacionPrevia getSituacionPrevia() throws InvalidRequest {
      return (SituacionPrevia)readFinalStructureForRead(nInitialComplexDefinition + 5).readInstance(0);
    }
    public boolean existsSituacionPrevia() {
      try {
        return getSituacionPrevia() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Slot offset + 6, another single texto child.
     */
    public DescripcionPreliminar getDescripcionPreliminar() throws InvalidRequest {
      return (DescripcionPreliminar)readFinalStructureForRead(nInitialComplexDefinition + 6).readInstance(0);
    }
    public boolean existsDescripcionPreliminar() {
      try {
        return getDescripcionPreliminar() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Slot offset + 7; its texto variable is built with two constructor arguments, unlike slots 5
     * and 6.
     */
    public PlanesPreliminares getPlanesPreliminares() throws InvalidRequest {
      return (PlanesPreliminares)readFinalStructureForRead(nInitialComplexDefinition + 7).readInstance(0);
    }
    public boolean existsPlanesPreliminares() {
      try {
        return getPlanesPreliminares() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Slot offset + 8, a single texto child.
     */
    public CausaAparentePreliminar getCausaAparentePreliminar() throws InvalidRequest {
      return (CausaAparentePreliminar)readFinalStructureForRead(nInitialComplexDefinition + 8).readInstance(0);
    }
    public boolean existsCausaAparentePreliminar() {
      try {
        return getCausaAparentePreliminar() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Slot offset + 9, a single texto child.
     */
    public CausaRaizPreliminar getCausaRaizPreliminar() throws InvalidRequest {
      return (CausaRaizPreliminar)readFinalStructureForRead(nInitialComplexDefinition + 9).readInstance(0);
    }
    public boolean existsCausaRaizPreliminar() {
      try {
        return getCausaRaizPreliminar() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Slot offset + 10, a single codigo child.
     */
    public UsuarioResponsable getUsuarioResponsable() throws InvalidRequest {
      return (UsuarioResponsable)readFinalStructureForRead(nInitialComplexDefinition + 10).readInstance(0);
    }
    public boolean existsUsuarioResponsable() {
      try {
        return getUsuarioResponsable() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Slot offset + 11, a single codigo child.
     */
    public Elemento getElemento() throws InvalidRequest {
      return (Elemento)readFinalStructureForRead(nInitialComplexDefinition + 11).readInstance(0);
    }
    public boolean existsElemento() {
      try {
        return getElemento() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Slot offset + 12, a single codigo child.
     */
    public CodModoFuncionam getCodModoFuncionam() throws InvalidRequest {
      return (CodModoFuncionam)readFinalStructureForRead(nInitialComplexDefinition + 12).readInstance(0);
    }
    public boolean existsCodModoFuncionam() {
      try {
        return getCodModoFuncionam() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Slot offset + 13; a change to definitions[13] must keep CodPrioridad there or this cast
     * fails.
     */
    public CodPrioridad getCodPrioridad() throws InvalidRequest {
      return (CodPrioridad)readFinalStructureForRead(nInitialComplexDefinition + 13).readInstance(0);
    }
    public boolean existsCodPrioridad() {
      try {
        return getCodPrioridad() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Slot offset + 14, whose child holds a nullable Long valor.
     */
    public IndPtr getIndPtr() throws InvalidRequest {
      return (IndPtr)readFinalStructureForRead(nInitialComplexDefinition + 14).readInstance(0);
    }
    public boolean existsIndPtr() {
      try {
        return getIndPtr() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Slot offset + 15, whose child holds a nullable Long valor.
     */
    public IndAvisoMtto getIndAvisoMtto() throws InvalidRequest {
      return (IndAvisoMtto)readFinalStructureForRead(nInitialComplexDefinition + 15).readInstance(0);
    }
    public boolean existsIndAvisoMtto() {
      try {
        return getIndAvisoMtto() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Slot offset + 16; the child's id is read as a primitive long.
     */
    public IdRelaApuntes getIdRelaApuntes() throws InvalidRequest {
      return (IdRelaApuntes)readFinalStructureForRead(nInitialComplexDefinition + 16).readInstance(0);
    }
    public boolean existsIdRelaApuntes() {
      try {
        return getIdRelaApuntes() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Slot offset + 17; the child's valor is read as a primitive long.
     */
    public OptimistLock getOptimistLock() throws InvalidRequest {
      return (OptimistLock)readFinalStructureForRead(nInitialComplexDefinition + 17).readInstance(0);
    }
    public boolean existsOptimistLock() {
      try {
        return getOptimistLock() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Slot offset + 18, a single codigo child.
     */
    public Tipo getTipo() throws InvalidRequest {
      return (Tipo)readFinalStructureForRead(nInitialComplexDefinition + 18).readInstance(0);
    }
    public boolean existsTipo() {
      try {
        return getTipo() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Slots offset + 19 through offset + 26 are four pairs of a code and its group code, each a
     * single codigo child.
     */
    public CodCondicionInter getCodCondicionInter() throws InvalidRequest {
      return (CodCondicionInter)readFinalStructureForRead(nInitialComplexDefinition + 19).readInstance(0);
    }
    public boolean existsCodCondicionInter() {
      try {
        return getCodCondicionInter() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    public CodGrupoCondicionInter getCodGrupoCondicionInter() throws InvalidRequest {
      return (CodGrupoCondicionInter)readFinalStructureForRead(nInitialComplexDefinition + 20).readInstance(0);
    }
    public boolean existsCodGrupoCondicionInter() {
      try {
        return getCodGrupoCondicionInter() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    public CodCausaAve getCodCausaAve() throws InvalidRequest {
      return (CodCausaAve)readFinalStructureForRead(nInitialComplexDefinition + 21).readInstance(0);
    }
    public boolean existsCodCausaAve() {
      try {
        return getCodCausaAve() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    public CodGrupoCausaAve getCodGrupoCausaAve() throws InvalidRequest {
      return (CodGrupoCausaAve)readFinalStructureForRead(nInitialComplexDefinition + 22).readInstance(0);
    }
    public boolean existsCodGrupoCausaAve() {
      try {
        return getCodGrupoCausaAve() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    public CodDescripcionAve getCodDescripcionAve() throws InvalidRequest {
      return (CodDescripcionAve)readFinalStructureForRead(nInitialComplexDefinition + 23).readInstance(0);
    }
    public boolean existsCodDescripcionAve() {
      try {
        return getCodDescripcionAve() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    public CodGrupoDescripcionAve getCodGrupoDescripcionAve() throws InvalidRequest {
      return (CodGrupoDescripcionAve)readFinalStructureForRead(nInitialComplexDefinition + 24).readInstance(0);
    }
    public boolean existsCodGrupoDescripcionAve() {
      try {
        return getCodGrupoDescripcionAve() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    public CodTipoInter getCodTipoInter() throws InvalidRequest {
      return (CodTipoInter)readFinalStructureForRead(nInitialComplexDefinition + 25).readInstance(0);
    }
    public boolean existsCodTipoInter() {
      try {
        return getCodTipoInter() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    public CodGrupoTipoInter getCodGrupoTipoInter() throws InvalidRequest {
      return (CodGrupoTipoInter)readFinalStructureForRead(nInitialComplexDefinition + 26).readInstance(0);
    }
    public boolean existsCodGrupoTipoInter() {
      try {
        return getCodGrupoTipoInter() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Slot offset + 27, a single texto child.
     */
    public DescripcionTipoInter getDescripcionTipoInter() throws InvalidRequest {
      return (DescripcionTipoInter)readFinalStructureForRead(nInitialComplexDefinition + 27).readInstance(0);
    }
    public boolean existsDescripcionTipoInter() {
      try {
        return getDescripcionTipoInter() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Slots offset + 28 through offset + 35 are single codigo children read alike.
     */
    public AliasAdm getAliasAdm() throws InvalidRequest {
      return (AliasAdm)readFinalStructureForRead(nInitialComplexDefinition + 28).readInstance(0);
    }
    public boolean existsAliasAdm() {
      try {
        return getAliasAdm() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    public DetenerMaquina getDetenerMaquina() throws InvalidRequest {
      return (DetenerMaquina)readFinalStructureForRead(nInitialComplexDefinition + 29).readInstance(0);
    }
    public boolean existsDetenerMaquina() {
      try {
        return getDetenerMaquina() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    public SedeTecnicaCons getSedeTecnicaCons() throws InvalidRequest {
      return (SedeTecnicaCons)readFinalStructureForRead(nInitialComplexDefinition + 30).readInstance(0);
    }
    public boolean existsSedeTecnicaCons() {
      try {
        return getSedeTecnicaCons() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    public EfectoSobrePlanta getEfectoSobrePlanta() throws InvalidRequest {
      return (EfectoSobrePlanta)readFinalStructureForRead(nInitialComplexDefinition + 31).readInstance(0);
    }
    public boolean existsEfectoSobrePlanta() {
      try {
        return getEfectoSobrePlanta() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    public CodIntCentroTrabajo getCodIntCentroTrabajo() throws InvalidRequest {
      return (CodIntCentroTrabajo)readFinalStructureForRead(nInitialComplexDefinition + 32).readInstance(0);
    }
    public boolean existsCodIntCentroTrabajo() {
      try {
        return getCodIntCentroTrabajo() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    public CodExtCentroTrabajo getCodExtCentroTrabajo() throws InvalidRequest {
      return (CodExtCentroTrabajo)readFinalStructureForRead(nInitialComplexDefinition + 33).readInstance(0);
    }
    public boolean existsCodExtCentroTrabajo() {
      try {
        return getCodExtCentroTrabajo() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    public DivisionCentroTrabajo getDivisionCentroTrabajo() throws InvalidRequest {
      return (DivisionCentroTrabajo)readFinalStructureForRead(nInitialComplexDefinition + 34).readInstance(0);
    }
    public boolean existsDivisionCentroTrabajo() {
      try {
        return getDivisionCentroTrabajo() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    public IntervencionDisponible getIntervencionDisponible() throws InvalidRequest {
      return (IntervencionDisponible)readFinalStructureForRead(nInitialComplexDefinition + 35).readInstance(0);
    }
    public boolean existsIntervencionDisponible() {
      try {
        return getIntervencionDisponible() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Slot offset + 36; despite its name the child holds a String codigo, not a date, and gets no
     * session conversion.
     */
    public DatePtr getDatePtr() throws InvalidRequest {
      return (DatePtr)readFinalStructureForRead(nInitialComplexDefinition + 36).readInstance(0);
    }
    public boolean existsDatePtr() {
      try {
        return getDatePtr() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Slot offset + 37, a single codigo child.
     */
    public CodigoPtr getCodigoPtr() throws InvalidRequest {
      return (CodigoPtr)readFinalStructureForRead(nInitialComplexDefinition + 37).readInstance(0);
    }
    public boolean existsCodigoPtr() {
      try {
        return getCodigoPtr() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Slot offset + 38, whose child holds a nullable Long valor.
     */
    public GiustFallim getGiustFallim() throws InvalidRequest {
      return (GiustFallim)readFinalStructureForRead(nInitialComplexDefinition + 38).readInstance(0);
    }
    public boolean existsGiustFallim() {
      try {
        return getGiustFallim() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Slots offset + 39 through offset + 42 are single codigo children.
     */
    public CodEstado getCodEstado() throws InvalidRequest {
      return (CodEstado)readFinalStructureForRead(nInitialComplexDefinition + 39).readInstance(0);
    }
    public boolean existsCodEstado() {
      try {
        return getCodEstado() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    public CodProvoca getCodProvoca() throws InvalidRequest {
      return (CodProvoca)readFinalStructureForRead(nInitialComplexDefinition + 40).readInstance(0);
    }
    public boolean existsCodProvoca() {
      try {
        return getCodProvoca() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    public CodSistema getCodSistema() throws InvalidRequest {
      return (CodSistema)readFinalStructureForRead(nInitialComplexDefinition + 41).readInstance(0);
    }
    public boolean existsCodSistema() {
      try {
        return getCodSistema() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    public CodSubsistema getCodSubsistema() throws InvalidRequest {
      return (CodSubsistema)readFinalStructureForRead(nInitialComplexDefinition + 42).readInstance(0);
    }
    public boolean existsCodSubsistema() {
      try {
        return getCodSubsistema() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Slot offset + 43, a single texto child.
     */
    public Comunicante getComunicante() throws InvalidRequest {
      return (Comunicante)readFinalStructureForRead(nInitialComplexDefinition + 43).readInstance(0);
    }
    public boolean existsComunicante() {
      try {
        return getComunicante() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Slot offset + 44; the returned structure holds the repeatable groups, reached through its
     * own count and index methods.
     */
    public SitGrupos getSitGrupos() throws InvalidRequest {
      return (SitGrupos)readFinalStructureForRead(nInitialComplexDefinition + 44).readInstance(0);
    }
    public boolean existsSitGrupos() {
      try {
        return getSitGrupos() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }

    /**
     * Single-variable structure: one String named codigo, built with a third constructor argument
     * of true, read through getCodigo.
     */
    public static class CodNodoAsociado extends ExchangeStructure3 {

      /**
       * Offset returned by appendFields; getCodigo reads the inherited fields member at this
       * offset plus 0.
       */
      private int nInitialField;

      protected CodNodoAsociado(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        // Inside this constructor the local array named fields shadows the inherited fields
        // member; the getters, outside it, index the inherited member at the offset appendFields
        // returns.
        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("codigo", "", true);
        nInitialField = appendFields(fields);
      }

      /**
       * Name cod_nodo_asociado with both flags false, then the arranger over the already appended
       * variable.
       */
      public CodNodoAsociado() {
        this("cod_nodo_asociado", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * readFieldValue gets false here, as it does for every getter in this file that returns a
       * String, Date or wrapper; the result is cast and may be null.
       */
      public String getCodigo() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      /**
       * The nested structures' exists methods for nullable values use this same null check, with
       * InvalidRequest reported as false.
       */
      public boolean existsCodigo() {
        try {
          return getCodigo() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * This holds one DateTime field "valor". Reading it requires the session that
     * __CenOpeInInAdmAlta__ holds for the current thread to carry a user.
     */
    public static class FechaInicioTs extends ExchangeStructure3 {

      /**
       * Offset from appendFields for the single valor variable.
       */
      private int nInitialField;

      protected FechaInicioTs(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        // DateTime variable valor, given a third argument of true; FechaFinTs builds the same
        // variable with two arguments only.
        fields[0] = new ExchangeVariable_DateTime("valor", "", true);
        nInitialField = appendFields(fields);
      }

      /**
       * Name fecha_inicio_ts with both flags false, then the arranger.
       */
      public FechaInicioTs() {
        this("fecha_inicio_ts", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * The session is looked up on every call; two threads reading the same request with
       * different sessions can therefore receive different Date values for the same stored field.
       */
      public Date getValor() throws InvalidRequest {
        // The value read from the request is not returned as is. It goes through
        // convertToServerDate together with the id of the user held in the session written by the
        // current thread.
        return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
          (Date)readFieldValue(fields[nInitialField + 0], false), __CenOpeInInAdmAlta__.currentSession().getUser().getId());
      }
      /**
       * existsValor runs the full conversion, so it also needs a session carrying a user; only
       * InvalidRequest becomes false, and any other exception from the session lookup or the
       * conversion reaches the caller.
       */
      public boolean existsValor() {
        try {
          return getValor() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * Same shape as FechaInicioTs: one DateTime valor whose getter converts through the user id in
     * the current thread's session.
     */
    public static class FechaFinTs extends ExchangeStructure3 {

      /**
       * Offset from appendFields for the single valor variable.
       */
      private int nInitialField;

      protected FechaFinTs(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        // Built with two arguments, without the third argument of true that FechaInicioTs passes.
        fields[0] = new ExchangeVariable_DateTime("valor", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name fecha_fin_ts with both flags false, then the arranger.
       */
      public FechaFinTs() {
        this("fecha_fin_ts", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * Reads offset + 0, then calls currentSession() on every call, so writeSession must have run
       * on this thread, an ancestor thread, or any thread at all for the static fallback.
       */
      public Date getValor() throws InvalidRequest {
        // This has the same conversion as FechaInicioTs.getValor: the result depends on the user
        // id in the current thread's session, not only on the request.
        return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
            (Date)readFieldValue(fields[nInitialField + 0], false), __CenOpeInInAdmAlta__.currentSession().getUser().getId());
      }
      /**
       * As with the start timestamp, presence checking performs the conversion, so it needs a
       * session with a user even when only testing whether the value exists.
       */
      public boolean existsValor() {
        try {
          return getValor() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * Two Long variables, horas at offset + 0 and minutos at offset + 1, read independently; no
     * range check or combining happens here, so a request with horas 1 and minutos 90 yields 1L
     * and 90L as given.
     */
    public static class TiempoIndisponibilidad extends ExchangeStructure3 {

      private int nInitialField;

      protected TiempoIndisponibilidad(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        // Both variables go into one array and one appendFields call, which keeps them contiguous
        // at the returned offset.
        ExchangeVariable[] fields = new ExchangeVariable[2];
        fields[0] = new ExchangeVariable_Long("horas", "");
        fields[1] = new ExchangeVariable_Long("minutos", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name tiempo_indisponibilidad with both flags false, then the arranger.
       */
      public TiempoIndisponibilidad() {
        this("tiempo_indisponibilidad", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * Nullable Long at offset + 0; a null here is reported by existsHoras as absent.
       */
      public Long getHoras() throws InvalidRequest {
        return (Long)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsHoras() {
        try {
          return getHoras() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }
      /**
       * Nullable Long at offset + 1, independent of horas: either can be present without the
       * other.
       */
      public Long getMinutos() throws InvalidRequest {
        return (Long)readFieldValue(fields[nInitialField + 1], false);
      }
      public boolean existsMinutos() {
        try {
          return getMinutos() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * Same layout as TiempoIndisponibilidad, horas at offset + 0 and minutos at offset + 1, under
     * its own structure name.
     */
    public static class TiempoNoIndisponibilidad extends ExchangeStructure3 {

      private int nInitialField;

      protected TiempoNoIndisponibilidad(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        // One array and one appendFields call keep horas and minutos contiguous, which the + 0 and
        // + 1 offsets rely on.
        ExchangeVariable[] fields = new ExchangeVariable[2];
        fields[0] = new ExchangeVariable_Long("horas", "");
        fields[1] = new ExchangeVariable_Long("minutos", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name tiempo_no_indisponibilidad with both flags false, then the arranger.
       */
      public TiempoNoIndisponibilidad() {
        this("tiempo_no_indisponibilidad", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * Nullable Long at offset + 0.
       */
      public Long getHoras() throws InvalidRequest {
        return (Long)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsHoras() {
        try {
          return getHoras() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }
      /**
       * Nullable Long at offset + 1; no total or bound is derived from the pair here.
       */
      public Long getMinutos() throws InvalidRequest {
        return (Long)readFieldValue(fields[nInitialField + 1], false);
      }
      public boolean existsMinutos() {
        try {
          return getMinutos() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One String texto, built with a third argument of true.
     */
    public static class SituacionPrevia extends ExchangeStructure3 {

      private int nInitialField;

      protected SituacionPrevia(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("texto", "", true);
        nInitialField = appendFields(fields);
      }

      /**
       * Name situacion_previa with both flags false, then the arranger.
       */
      public SituacionPrevia() {
        this("situacion_previa", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * Nullable String at offset + 0.
       */
      public String getTexto() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsTexto() {
        try {
          return getTexto() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One String texto, built with a third argument of true.
     */
    public static class DescripcionPreliminar extends ExchangeStructure3 {

      private int nInitialField;

      protected DescripcionPreliminar(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("texto", "", true);
        nInitialField = appendFields(fields);
      }

      /**
       * Name descripcion_preliminar with both flags false, then the arranger.
       */
      public DescripcionPreliminar() {
        this("descripcion_preliminar", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * Nullable String at offset + 0.
       */
      public String getTexto() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsTexto() {
        try {
          return getTexto() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One String texto, built with two arguments.
     */
    public static class PlanesPreliminares extends ExchangeStructure3 {

      private int nInitialField;

      protected PlanesPreliminares(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("texto", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name planes_preliminares with both flags false, then the arranger.
       */
      public PlanesPreliminares() {
        this("planes_preliminares", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * Nullable String at offset + 0.
       */
      public String getTexto() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsTexto() {
        try {
          return getTexto() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One String texto, built with two arguments.
     */
    public static class CausaAparentePreliminar extends ExchangeStructure3 {

      private int nInitialField;

      protected CausaAparentePreliminar(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("texto", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name causa_aparente_preliminar with both flags false, then the arranger.
       */
      public CausaAparentePreliminar() {
        this("causa_aparente_preliminar", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * Nullable String at offset + 0.
       */
      public String getTexto() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsTexto() {
        try {
          return getTexto() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One String texto, built with two arguments.
     */
    public static class CausaRaizPreliminar extends ExchangeStructure3 {

      private int nInitialField;

      protected CausaRaizPreliminar(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("texto", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name causa_raiz_preliminar with both flags false, then the arranger.
       */
      public CausaRaizPreliminar() {
        this("causa_raiz_preliminar", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * Nullable String at offset + 0.
       */
      public String getTexto() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsTexto() {
        try {
          return getTexto() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One String codigo, built with a third argument of true.
     */
    public static class UsuarioResponsable extends ExchangeStructure3 {

      private int nInitialField;

      protected UsuarioResponsable(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("codigo", "", true);
        nInitialField = appendFields(fields);
      }

      /**
       * Name usuario_responsable with both flags false, then the arranger.
       */
      public UsuarioResponsable() {
        this("usuario_responsable", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * Nullable String at offset + 0; this value is independent of the session user that the
       * timestamp getters read.
       */
      public String getCodigo() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsCodigo() {
        try {
          return getCodigo() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One String codigo, built with a third argument of true.
     */
    public static class Elemento extends ExchangeStructure3 {

      private int nInitialField;

      protected Elemento(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("codigo", "", true);
        nInitialField = appendFields(fields);
      }

      /**
       * Name elemento with both flags false, then the arranger.
       */
      public Elemento() {
        this("elemento", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * Nullable String at offset + 0.
       */
      public String getCodigo() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsCodigo() {
        try {
          return getCodigo() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One String codigo, built with two arguments; the structures from here to CodSubsistema that
     * hold a codigo are built the same way.
     */
    public static class CodModoFuncionam extends ExchangeStructure3 {

      private int nInitialField;

      protected CodModoFuncionam(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("codigo", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name cod_modo_funcionam with both flags false, then the arranger.
       */
      public CodModoFuncionam() {
        this("cod_modo_funcionam", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * Nullable String at offset + 0.
       */
      public String getCodigo() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsCodigo() {
        try {
          return getCodigo() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One String codigo, built with two arguments.
     */
    public static class CodPrioridad extends ExchangeStructure3 {

      private int nInitialField;

      protected CodPrioridad(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("codigo", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name cod_prioridad with both flags false, then the arranger.
       */
      public CodPrioridad() {
        this("cod_prioridad", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * Nullable String at offset + 0.
       */
      public String getCodigo() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsCodigo() {
        try {
          return getCodigo() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One Long valor read as a nullable wrapper, unlike the primitive long getters of
     * IdRelaApuntes and OptimistLock.
     */
    public static class IndPtr extends ExchangeStructure3 {

      private int nInitialField;

      protected IndPtr(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_Long("valor", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name ind_ptr with both flags false, then the arranger.
       */
      public IndPtr() {
        this("ind_ptr", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * Returns the Long as read; a null means absent, and no mapping to a boolean is done here.
       */
      public Long getValor() throws InvalidRequest {
        return (Long)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsValor() {
        try {
          return getValor() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One Long valor read as a nullable wrapper.
     */
    public static class IndAvisoMtto extends ExchangeStructure3 {

      private int nInitialField;

      protected IndAvisoMtto(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_Long("valor", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name ind_aviso_mtto with both flags false, then the arranger.
       */
      public IndAvisoMtto() {
        this("ind_aviso_mtto", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * Returns the Long as read, possibly null.
       */
      public Long getValor() throws InvalidRequest {
        return (Long)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsValor() {
        try {
          return getValor() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One Long id, built with a third argument of true and exposed as a primitive long.
     */
    public static class IdRelaApuntes extends ExchangeStructure3 {

      private int nInitialField;

      protected IdRelaApuntes(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_Long("id", "", true);
        nInitialField = appendFields(fields);
      }

      /**
       * Name id_rela_apuntes with both flags false, then the arranger.
       */
      public IdRelaApuntes() {
        this("id_rela_apuntes", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * readFieldValue gets true here, as it does only where a getter unboxes to a primitive; the
       * Long is then unboxed with longValue().
       */
      public long getId() throws InvalidRequest {
        return ((Long)readFieldValue(fields[nInitialField + 0], true)).longValue();
      }
      /**
       * A primitive can't be compared to null, so presence means the getter returned without
       * InvalidRequest; any other exception propagates.
       */
      public boolean existsId() {
        try {
          getId();
          return true;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One Long valor, built with a third argument of true and exposed as a primitive long.
     */
    public static class OptimistLock extends ExchangeStructure3 {

      private int nInitialField;

      protected OptimistLock(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_Long("valor", "", true);
        nInitialField = appendFields(fields);
      }

      /**
       * Name optimist_lock with both flags false, then the arranger.
       */
      public OptimistLock() {
        this("optimist_lock", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * Read with true and unboxed, like IdRelaApuntes.getId.
       */
      public long getValor() throws InvalidRequest {
        return ((Long)readFieldValue(fields[nInitialField + 0], true)).longValue();
      }
      /**
       * True whenever the read succeeds, so a valor of 0 still counts as present.
       */
      public boolean existsValor() {
        try {
          getValor();
          return true;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One String codigo, built with two arguments.
     */
    public static class Tipo extends ExchangeStructure3 {

      private int nInitialField;

      protected Tipo(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("codigo", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name tipo with both flags false, then the arranger.
       */
      public Tipo() {
        this("tipo", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public String getCodigo() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsCodigo() {
        try {
          return getCodigo() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One String codigo; this and the next seven structures form code and group-code pairs with
     * identical layouts.
     */
    public static class CodCondicionInter extends ExchangeStructure3 {

      private int nInitialField;

      protected CodCondicionInter(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("codigo", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name cod_condicion_inter with both flags false, then the arranger.
       */
      public CodCondicionInter() {
        this("cod_condicion_inter", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public String getCodigo() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsCodigo() {
        try {
          return getCodigo() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * Group-code partner of CodCondicionInter, same single-codigo layout.
     */
    public static class CodGrupoCondicionInter extends ExchangeStructure3 {

      private int nInitialField;

      protected CodGrupoCondicionInter(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("codigo", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name cod_grupo_condicion_inter with both flags false, then the arranger.
       */
      public CodGrupoCondicionInter() {
        this("cod_grupo_condicion_inter", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public String getCodigo() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsCodigo() {
        try {
          return getCodigo() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One String codigo, paired with CodGrupoCausaAve.
     */
    public static class CodCausaAve extends ExchangeStructure3 {

      private int nInitialField;

      protected CodCausaAve(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("codigo", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name cod_causa_ave with both flags false, then the arranger.
       */
      public CodCausaAve() {
        this("cod_causa_ave", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public String getCodigo() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsCodigo() {
        try {
          return getCodigo() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * Group-code partner of CodCausaAve.
     */
    public static class CodGrupoCausaAve extends ExchangeStructure3 {

      private int nInitialField;

      protected CodGrupoCausaAve(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("codigo", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name cod_grupo_causa_ave with both flags false, then the arranger.
       */
      public CodGrupoCausaAve() {
        this("cod_grupo_causa_ave", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public String getCodigo() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsCodigo() {
        try {
          return getCodigo() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One String codigo, paired with CodGrupoDescripcionAve.
     */
    public static class CodDescripcionAve extends ExchangeStructure3 {

      private int nInitialField;

      protected CodDescripcionAve(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("codigo", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name cod_descripcion_ave with both flags false, then the arranger.
       */
      public CodDescripcionAve() {
        this("cod_descripcion_ave", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public String getCodigo() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsCodigo() {
        try {
          return getCodigo() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * Group-code partner of CodDescripcionAve.
     */
    public static class CodGrupoDescripcionAve extends ExchangeStructure3 {

      private int nInitialField;

      protected CodGrupoDescripcionAve(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("codigo", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name cod_grupo_descripcion_ave with both flags false, then the arranger.
       */
      public CodGrupoDescripcionAve() {
        this("cod_grupo_descripcion_ave", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public String getCodigo() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsCodigo() {
        try {
          return getCodigo() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One String codigo, paired with CodGrupoTipoInter.
     */
    public static class CodTipoInter extends ExchangeStructure3 {

      private int nInitialField;

      protected CodTipoInter(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("codigo", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name cod_tipo_inter with both flags false, then the arranger.
       */
      public CodTipoInter() {
        this("cod_tipo_inter", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public String getCodigo() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsCodigo() {
        try {
          return getCodigo() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * Group-code partner of CodTipoInter.
     */
    public static class CodGrupoTipoInter extends ExchangeStructure3 {

      private int nInitialField;

      protected CodGrupoTipoInter(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("codigo", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name cod_grupo_tipo_inter with both flags false, then the arranger.
       */
      public CodGrupoTipoInter() {
        this("cod_grupo_tipo_inter", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public String getCodigo() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsCodigo() {
        try {
          return getCodigo() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One String texto, kept as its own child rather than as part of CodTipoInter.
     */
    public static class DescripcionTipoInter extends ExchangeStructure3 {

      private int nInitialField;

      protected DescripcionTipoInter(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("texto", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name descripcion_tipo_inter with both flags false, then the arranger.
       */
      public DescripcionTipoInter() {
        this("descripcion_tipo_inter", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public String getTexto() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsTexto() {
        try {
          return getTexto() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One String codigo, built with two arguments.
     */
    public static class AliasAdm extends ExchangeStructure3 {

      private int nInitialField;

      protected AliasAdm(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("codigo", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name alias_adm with both flags false, then the arranger.
       */
      public AliasAdm() {
        this("alias_adm", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public String getCodigo() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsCodigo() {
        try {
          return getCodigo() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One String codigo; the value is returned as text, not converted to a boolean.
     */
    public static class DetenerMaquina extends ExchangeStructure3 {

      private int nInitialField;

      protected DetenerMaquina(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("codigo", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name detener_maquina with both flags false, then the arranger.
       */
      public DetenerMaquina() {
        this("detener_maquina", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public String getCodigo() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsCodigo() {
        try {
          return getCodigo() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One String codigo, built with two arguments.
     */
    public static class SedeTecnicaCons extends ExchangeStructure3 {

      private int nInitialField;

      protected SedeTecnicaCons(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("codigo", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name sede_tecnica_cons with both flags false, then the arranger.
       */
      public SedeTecnicaCons() {
        this("sede_tecnica_cons", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public String getCodigo() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsCodigo() {
        try {
          return getCodigo() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One String codigo, built with two arguments.
     */
    public static class EfectoSobrePlanta extends ExchangeStructure3 {

      private int nInitialField;

      protected EfectoSobrePlanta(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("codigo", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name efecto_sobre_planta with both flags false, then the arranger.
       */
      public EfectoSobrePlanta() {
        this("efecto_sobre_planta", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public String getCodigo() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsCodigo() {
        try {
          return getCodigo() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One String codigo; CodIntCentroTrabajo, CodExtCentroTrabajo and DivisionCentroTrabajo are
     * separate children read independently.
     */
    public static class CodIntCentroTrabajo extends ExchangeStructure3 {

      private int nInitialField;

      protected CodIntCentroTrabajo(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("codigo", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name cod_int_centro_trabajo with both flags false, then the arranger.
       */
      public CodIntCentroTrabajo() {
        this("cod_int_centro_trabajo", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public String getCodigo() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsCodigo() {
        try {
          return getCodigo() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One String codigo, read independently of CodIntCentroTrabajo.
     */
    public static class CodExtCentroTrabajo extends ExchangeStructure3 {

      private int nInitialField;

      protected CodExtCentroTrabajo(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("codigo", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name cod_ext_centro_trabajo with both flags false, then the arranger.
       */
      public CodExtCentroTrabajo() {
        this("cod_ext_centro_trabajo", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public String getCodigo() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsCodigo() {
        try {
          return getCodigo() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One String codigo, built with two arguments.
     */
    public static class DivisionCentroTrabajo extends ExchangeStructure3 {

      private int nInitialField;

      protected DivisionCentroTrabajo(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("codigo", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name division_centro_trabajo with both flags false, then the arranger.
       */
      public DivisionCentroTrabajo() {
        this("division_centro_trabajo", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public String getCodigo() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsCodigo() {
        try {
          return getCodigo() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One String codigo, returned as text rather than a flag.
     */
    public static class IntervencionDisponible extends ExchangeStructure3 {

      private int nInitialField;

      protected IntervencionDisponible(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("codigo", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name intervencion_disponible with both flags false, then the arranger.
       */
      public IntervencionDisponible() {
        this("intervencion_disponible", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public String getCodigo() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsCodigo() {
        try {
          return getCodigo() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * Holds a String codigo, not a DateTime; its getter returns the text unconverted and doesn't
     * touch the session.
     */
    public static class DatePtr extends ExchangeStructure3 {

      private int nInitialField;

      protected DatePtr(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("codigo", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name date_ptr with both flags false, then the arranger.
       */
      public DatePtr() {
        this("date_ptr", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * Nullable String at offset + 0, with no time-zone handling.
       */
      public String getCodigo() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsCodigo() {
        try {
          return getCodigo() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One String codigo, built with two arguments.
     */
    public static class CodigoPtr extends ExchangeStructure3 {

      private int nInitialField;

      protected CodigoPtr(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("codigo", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name codigo_ptr with both flags false, then the arranger.
       */
      public CodigoPtr() {
        this("codigo_ptr", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public String getCodigo() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsCodigo() {
        try {
          return getCodigo() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One Long valor read as a nullable wrapper.
     */
    public static class GiustFallim extends ExchangeStructure3 {

      private int nInitialField;

      protected GiustFallim(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_Long("valor", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name giust_fallim with both flags false, then the arranger.
       */
      public GiustFallim() {
        this("giust_fallim", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * Returns the Long as read, possibly null.
       */
      public Long getValor() throws InvalidRequest {
        return (Long)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsValor() {
        try {
          return getValor() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One String codigo, built with two arguments.
     */
    public static class CodEstado extends ExchangeStructure3 {

      private int nInitialField;

      protected CodEstado(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("codigo", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name cod_estado with both flags false, then the arranger.
       */
      public CodEstado() {
        this("cod_estado", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public String getCodigo() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsCodigo() {
        try {
          return getCodigo() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One String codigo, built with two arguments.
     */
    public static class CodProvoca extends ExchangeStructure3 {

      private int nInitialField;

      protected CodProvoca(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("codigo", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name cod_provoca with both flags false, then the arranger.
       */
      public CodProvoca() {
        this("cod_provoca", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public String getCodigo() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsCodigo() {
        try {
          return getCodigo() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One String codigo, paired by position with CodSubsistema but read independently.
     */
    public static class CodSistema extends ExchangeStructure3 {

      private int nInitialField;

      protected CodSistema(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("codigo", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name cod_sistema with both flags false, then the arranger.
       */
      public CodSistema() {
        this("cod_sistema", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public String getCodigo() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsCodigo() {
        try {
          return getCodigo() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One String codigo, read independently of CodSistema.
     */
    public static class CodSubsistema extends ExchangeStructure3 {

      private int nInitialField;

      protected CodSubsistema(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("codigo", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name cod_subsistema with both flags false, then the arranger.
       */
      public CodSubsistema() {
        this("cod_subsistema", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public String getCodigo() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsCodigo() {
        try {
          return getCodigo() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * One String texto, built with two arguments.
     */
    public static class Comunicante extends ExchangeStructure3 {

      private int nInitialField;

      protected Comunicante(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable[] fields = new ExchangeVariable[1];
        fields[0] = new ExchangeVariable_String("texto", "");
        nInitialField = appendFields(fields);
      }

      /**
       * Name comunicante with both flags false, then the arranger.
       */
      public Comunicante() {
        this("comunicante", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public String getTexto() throws InvalidRequest {
        return (String)readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsTexto() {
        try {
          return getTexto() != null;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

    }

    /**
     * Container for a list: its single complex definition, Grupo, is read through a count and an
     * index instead of always instance 0.
     */
    public static class SitGrupos extends ExchangeStructure3 {

      /**
       * Offset from appendComplexDefinitions; both getGrupoCount and getGrupo read the definition
       * at this offset plus 0.
       */
      private int nInitialComplexDefinition;

      protected SitGrupos(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        // The one definition here is a Grupo prototype; its instances are reached through
        // readInstanceCount and readInstance.
        ExchangeStructure[] definitions = new ExchangeStructure[1];
        definitions[0] = new Grupo();
        nInitialComplexDefinition = appendComplexDefinitions(definitions);
      }

      /**
       * Name sit_grupos with both flags false, then the arranger over the appended Grupo
       * definition.
       */
      public SitGrupos() {
        this("sit_grupos", false, false);

        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * Number of Grupo instances held by the definition at offset + 0.
       */
      public int getGrupoCount() throws InvalidRequest {
        return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
      }
      /**
       * n selects an instance of the same definition, in the same zero-based way the other getters
       * use readInstance(0) for their first; three groups are read with n = 0, 1 and 2.
       */
      public Grupo getGrupo(int n) throws InvalidRequest {
        return (Grupo)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
      }
      /**
       * True when at least one Grupo is present; an InvalidRequest from the count is reported as
       * false, the same as zero groups.
       */
      public boolean existsGrupo() {
        try {
          return getGrupoCount() > 0;
        } catch(InvalidRequest ex) {
          return false;
        }
      }

      /**
       * Element of the list, with three simple definitions instead of fields:
       * id_secuencial_elementos as a Long, ind_check as a Boolean and cod_situacion as a String.
       */
      public static class Grupo extends ExchangeStructure3 {

        /**
         * Offset returned by appendSimpleDefinitions; the three getters add 0, 1 and 2 to it.
         */
        private int nInitialSimpleDefinition;

        protected Grupo(String strName, boolean bRepeatable, boolean bMandatory) {
          super(strName, bRepeatable, bMandatory);

          // appendSimpleDefinitions and the inherited simpleDefinitions member play the roles here
          // that appendFields and fields play in the single-variable children; the local array
          // shadows the inherited member only inside this constructor.
          ExchangeVariable[] simpleDefinitions = new ExchangeVariable[3];
          simpleDefinitions[0] = new ExchangeVariable_Long("id_secuencial_elementos", "");
          simpleDefinitions[1] = new ExchangeVariable_Boolean("ind_check", "");
          simpleDefinitions[2] = new ExchangeVariable_String("cod_situacion", "");
          nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public Grupo() {
          // The only constructor in this file that passes true for the flag named bRepeatable,
          // matching the count-and-index reading that SitGrupos uses for it.
          this("grupo", true, false);

          writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Read with true and unboxed to a primitive long, like IdRelaApuntes.getId.
         */
        public long getIdSecuencialElementos() throws InvalidRequest {
          return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
        }
        /**
         * True whenever the read succeeds, whatever the value.
         */
        public boolean existsIdSecuencialElementos() {
          try {
            getIdSecuencialElementos();
            return true;
          } catch(InvalidRequest ex) {
            return false;
          }
        }
        /**
         * Unboxed to a primitive boolean, so there is no null state for this value.
         */
        public boolean getIndCheck() throws InvalidRequest {
          return ((Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).booleanValue();
        }
        /**
         * Reports whether the read succeeded, not whether the value is true: a stored false still
         * makes this return true.
         */
        public boolean existsIndCheck() {
          try {
            getIndCheck();
            return true;
          } catch(InvalidRequest ex) {
            return false;
          }
        }
        /**
         * Nullable String at offset + 2, read with false.
         */
        public String getCodSituacion() throws InvalidRequest {
          return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }
        /**
         * Null or InvalidRequest makes this false, as for the other nullable values.
         */
        public boolean existsCodSituacion() {
          try {
            return getCodSituacion() != null;
          } catch(InvalidRequest ex) {
            return false;
          }
        }

      }

    }

  }

}
