/*
 * Describes and reads back the request data for an incidencia update as a tree of exchange
 * structures. The root structure has five optional single-instance children, and one of them,
 * ListaGrupos, holds repeatable Grupo entries that each hold repeatable Tramo entries. Each
 * structure's constructor appends its field or child definitions to the inherited tables and keeps
 * the returned base, and every getter reads at that base plus the item's position in the
 * constructor's array. Each exists method calls its getter and turns isf.servlets.InvalidRequest
 * into false. Every date getter converts the stored date with CenBdiTimeZoneHelper, using the user
 * id of the session found through __CenOpeInGeUpdate__.currentSession(), so a session with a user
 * has to be reachable before any date is read.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

/**
 * Getters declare InvalidRequest while the matching exists methods return false in that case, so
 * callers can test for a child before reading it.
 */
public interface ICenOpeInGeUpdateRequest extends isf.servlets.Request, isf.servlets.IValidable {
  ICenOpeInGeUpdateRequest.Incidencia getIncidencia() throws isf.servlets.InvalidRequest;
  boolean existsIncidencia();
  ICenOpeInGeUpdateRequest.ListaGrupos getListaGrupos() throws isf.servlets.InvalidRequest;
  boolean existsListaGrupos();
  ICenOpeInGeUpdateRequest.FuncionGrupo getFuncionGrupo() throws isf.servlets.InvalidRequest;
  boolean existsFuncionGrupo();
  ICenOpeInGeUpdateRequest.GuardarHistorico getGuardarHistorico() throws isf.servlets.InvalidRequest;
  boolean existsGuardarHistorico();
  ICenOpeInGeUpdateRequest.Descargo getDescargo() throws isf.servlets.InvalidRequest;
  boolean existsDescargo();
  /**
   * Root structure named "cen_ope_in_ge_update"; it owns the five child definitions and the
   * session lookup that the nested date getters use.
   */
  public static class __CenOpeInGeUpdate__ extends isf.servlets.ExchangeStructure3 {
    /**
     * Base returned by appendComplexDefinitions; the getters add 0 for Incidencia up to 4 for
     * Descargo, matching the order of the array in the protected constructor.
     */
    private int initialComplexDefinition;
    /**
     * This is one static session shared by every instance of this class. The date getters of the
     * nested structures read the session set for the current thread and fall back to this one. It
     * is not a per-instance field. The anonymous subclass only overrides
     * initialValue() to return a plain Session.
     */
    static isf.servlets.Session SESSION = new isf.servlets.Session(){
      protected isf.servlets.Session initialValue() {
        return new isf.servlets.Session();
      }
    };
    /**
     * Being an InheritableThreadLocal, a thread started after its parent called writeSession
     * begins with the parent's session, while other threads see null here until they call
     * writeSession themselves, and then use SESSION.
     */
    private static final ThreadLocal<isf.servlets.Session> CURRENT_SESSION = new InheritableThreadLocal<isf.servlets.Session>();

    /**
     * Prefers the current thread's session and falls back to the shared static SESSION; the date
     * getters in Incidencia and Tramo call this directly rather than through readSession.
     */
    private static isf.servlets.Session currentSession() {
      isf.servlets.Session session = CURRENT_SESSION.get();
      return session != null ? session : SESSION;
    }
    /**
     * The five child definitions are appended in a fixed order and the getters below hard-code
     * positions 0 to 4, so inserting or reordering an entry here means shifting those offsets.
     */
    protected __CenOpeInGeUpdate__(String name, boolean repeatable, boolean mandatory) {
      super(name, repeatable, mandatory);
      isf.servlets.ExchangeStructure[] complexDefinitions = new isf.servlets.ExchangeStructure[] { 
        new ICenOpeInGeUpdateRequest.Incidencia(),
        new ICenOpeInGeUpdateRequest.ListaGrupos(),
        new ICenOpeInGeUpdateRequest.FuncionGrupo(),
        new ICenOpeInGeUpdateRequest.GuardarHistorico(),
        new ICenOpeInGeUpdateRequest.Descargo()
      };
      this.initialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    /**
     * This assigns the static field through an instance and records the session for the current
     * thread, which readSession and the date getters in Incidencia and Tramo then read.
     */
    void writeSession(isf.servlets.Session session){
      this.SESSION = session;
      // Setting the thread-local as well means later currentSession() calls on this thread keep
      // returning this session even if another thread then replaces SESSION.
      CURRENT_SESSION.set(session);
    }

    /**
     * Package-private accessor with the same thread-first lookup as currentSession.
     */
    isf.servlets.Session readSession(){
      return currentSession();
    }
    /**
     * Public entry point: not repeatable, not mandatory, and the arranger is attached only after
     * the protected constructor has appended all child definitions.
     */
    public __CenOpeInGeUpdate__() {
      this("cen_ope_in_ge_update" , false, false);
      this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }
    /**
     * Reads only instance 0 of the child; the cast relies on position initialComplexDefinition + 0
     * holding the Incidencia definition appended in the constructor.
     */
    public ICenOpeInGeUpdateRequest.Incidencia getIncidencia() throws isf.servlets.InvalidRequest {
      return (ICenOpeInGeUpdateRequest.Incidencia)this.readFinalStructureForRead(initialComplexDefinition + 0).readInstance(0);
    }
    /**
     * False both when the child reads as null and when the read throws InvalidRequest; any other
     * exception still propagates to the caller.
     */
    public boolean existsIncidencia() {
      try {
        return getIncidencia()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Position 1 holds ListaGrupos; its groups are reached through getGrupoCount and getGrupo on
     * the returned object.
     */
    public ICenOpeInGeUpdateRequest.ListaGrupos getListaGrupos() throws isf.servlets.InvalidRequest {
      return (ICenOpeInGeUpdateRequest.ListaGrupos)this.readFinalStructureForRead(initialComplexDefinition + 1).readInstance(0);
    }
    public boolean existsListaGrupos() {
      try {
        return getListaGrupos()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Position 2 holds FuncionGrupo.
     */
    public ICenOpeInGeUpdateRequest.FuncionGrupo getFuncionGrupo() throws isf.servlets.InvalidRequest {
      return (ICenOpeInGeUpdateRequest.FuncionGrupo)this.readFinalStructureForRead(initialComplexDefinition + 2).readInstance(0);
    }
    public boolean existsFuncionGrupo() {
      try {
        return getFuncionGrupo()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Position 3 holds GuardarHistorico.
     */
    public ICenOpeInGeUpdateRequest.GuardarHistorico getGuardarHistorico() throws isf.servlets.InvalidRequest {
      return (ICenOpeInGeUpdateRequest.GuardarHistorico)this.readFinalStructureForRead(initialComplexDefinition + 3).readInstance(0);
    }
    public boolean existsGuardarHistorico() {
      try {
        return getGuardarHistorico()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Position 4 holds Descargo, the last entry of the root's array.
     */
    public ICenOpeInGeUpdateRequest.Descargo getDescargo() throws isf.servlets.InvalidRequest {
      return (ICenOpeInGeUpdateRequest.Descargo)this.readFinalStructureForRead(initialComplexDefinition + 4).readInstance(0);
    }
    public boolean existsDescargo() {
      try {
        return getDescargo()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
  }
  /**
   * Single, optional "incidencia" child holding 43 scalar fields and no child structures.
   */
  public static class Incidencia extends isf.servlets.ExchangeStructure3 {
    /**
     * Base index returned by appendFields; entry n of the constructor's array is read at
     * fields[initialField + n].
     */
    private int initialField;
    protected Incidencia(String name, boolean repeatable, boolean mandatory) {
      super(name, repeatable, mandatory);
      // Entries are in ASCII order of their names, with the VM_ fields first because of their
      // capital letters, and each getter's offset is the entry's position here; for example "id"
      // is entry 24, so getId reads initialField + 24, and adding a field by name shifts every
      // offset after it.
      isf.servlets.ExchangeVariable[] fields = new isf.servlets.ExchangeVariable[] { 
        new isf.servlets.ExchangeVariable_Boolean("VM_desvios", ""),
        new isf.servlets.ExchangeVariable_Boolean("VM_diaria", ""),
        new isf.servlets.ExchangeVariable_Boolean("VM_intradiaria", ""),
        new isf.servlets.ExchangeVariable_Boolean("VM_secundaria", ""),
        new isf.servlets.ExchangeVariable_Boolean("VM_terciaria", ""),
        new isf.servlets.ExchangeVariable_Long("cambio_causa", ""),
        new isf.servlets.ExchangeVariable_Long("cambio_datos_ejec", ""),
        new isf.servlets.ExchangeVariable_Long("cambio_datos_ons", ""),
        new isf.servlets.ExchangeVariable_Long("cambio_trabajo", ""),
        new isf.servlets.ExchangeVariable_Long("cambios", ""),
        new isf.servlets.ExchangeVariable_String("caract", ""),
        new isf.servlets.ExchangeVariable_String("cod_motivacion", ""),
        new isf.servlets.ExchangeVariable_String("cod_tipo_interrupcion", ""),
        new isf.servlets.ExchangeVariable_String("codigo_reposicion", ""),
        new isf.servlets.ExchangeVariable_String("comentario", ""),
        new isf.servlets.ExchangeVariable_Long("equipo_principal", ""),
        new isf.servlets.ExchangeVariable_DateTime("fec_fin_nota",""),
        new isf.servlets.ExchangeVariable_DateTime("fec_nota",""),
        new isf.servlets.ExchangeVariable_DateTime("fecha_fin_ejecucion","", true),
        new isf.servlets.ExchangeVariable_DateTime("fecha_fin_reposicion",""),
        new isf.servlets.ExchangeVariable_DateTime("fecha_fin_revision",""),
        new isf.servlets.ExchangeVariable_DateTime("fecha_inicio_ejecucion","", true),
        new isf.servlets.ExchangeVariable_DateTime("fecha_inicio_reposicion",""),
        new isf.servlets.ExchangeVariable_DateTime("fecha_inicio_revision",""),
        new isf.servlets.ExchangeVariable_Long("id","", true),
        new isf.servlets.ExchangeVariable_Long("id_causa", ""),
        new isf.servlets.ExchangeVariable_Boolean("ind_interrupcion", ""),
        new isf.servlets.ExchangeVariable_String("limitacion", ""),
        new isf.servlets.ExchangeVariable_String("margen_sustitucion", ""),
        new isf.servlets.ExchangeVariable_Long("motivo", ""),
        new isf.servlets.ExchangeVariable_String("natureza", ""),
        new isf.servlets.ExchangeVariable_String("neomante", ""),
        new isf.servlets.ExchangeVariable_String("nota", ""),
        new isf.servlets.ExchangeVariable_String("nota_ejercicio", ""),
        new isf.servlets.ExchangeVariable_Long("ons", ""),
        new isf.servlets.ExchangeVariable_Long("optimist_lock","", true),
        new isf.servlets.ExchangeVariable_Long("origen", ""),
        new isf.servlets.ExchangeVariable_Long("relevante", ""),
        new isf.servlets.ExchangeVariable_String("repos_emerg", ""),
        new isf.servlets.ExchangeVariable_Long("tiempo_reposicion", ""),
        new isf.servlets.ExchangeVariable_String("tipo_inter", ""),
        new isf.servlets.ExchangeVariable_String("trabajo_realizar", ""),
        new isf.servlets.ExchangeVariable_String("usuario","", true)
      };
      this.initialField = appendFields(fields);
    }
    /**
     * Public constructor for the "incidencia" child, neither repeatable nor mandatory, with the
     * arranger attached after the fields are appended.
     */
    public Incidencia() {
      this("incidencia", false, false);
      this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }
    /**
     * Boxed getters like this one pass false to readFieldValue and return the cast value without
     * unboxing, so the exists method can treat null as absent.
     */
    public Boolean getVMDesvios() throws isf.servlets.InvalidRequest {
      return (Boolean)this.readFieldValue(fields[initialField + 0], false);
    }
    /**
     * Shared pattern for boxed fields: true only when the getter returns non-null without throwing
     * InvalidRequest.
     */
    public boolean existsVMDesvios() {
      try {
        return getVMDesvios()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public Boolean getVMDiaria() throws isf.servlets.InvalidRequest {
      return (Boolean)this.readFieldValue(fields[initialField + 1], false);
    }
    public boolean existsVMDiaria() {
      try {
        return getVMDiaria()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public Boolean getVMIntradiaria() throws isf.servlets.InvalidRequest {
      return (Boolean)this.readFieldValue(fields[initialField + 2], false);
    }
    public boolean existsVMIntradiaria() {
      try {
        return getVMIntradiaria()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public Boolean getVMSecundaria() throws isf.servlets.InvalidRequest {
      return (Boolean)this.readFieldValue(fields[initialField + 3], false);
    }
    public boolean existsVMSecundaria() {
      try {
        return getVMSecundaria()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public Boolean getVMTerciaria() throws isf.servlets.InvalidRequest {
      return (Boolean)this.readFieldValue(fields[initialField + 4], false);
    }
    public boolean existsVMTerciaria() {
      try {
        return getVMTerciaria()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * The Long block starts at offset 5, right after the five VM_ booleans.
     */
    public Long getCambioCausa() throws isf.servlets.InvalidRequest {
      return (Long)this.readFieldValue(fields[initialField + 5], false);
    }
    public boolean existsCambioCausa() {
      try {
        return getCambioCausa()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public Long getCambioDatosEjec() throws isf.servlets.InvalidRequest {
      return (Long)this.readFieldValue(fields[initialField + 6], false);
    }
    public boolean existsCambioDatosEjec() {
      try {
        return getCambioDatosEjec()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public Long getCambioDatosOns() throws isf.servlets.InvalidRequest {
      return (Long)this.readFieldValue(fields[initialField + 7], false);
    }
    public boolean existsCambioDatosOns() {
      try {
        return getCambioDatosOns()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public Long getCambioTrabajo() throws isf.servlets.InvalidRequest {
      return (Long)this.readFieldValue(fields[initialField + 8], false);
    }
    public boolean existsCambioTrabajo() {
      try {
        return getCambioTrabajo()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public Long getCambios() throws isf.servlets.InvalidRequest {
      return (Long)this.readFieldValue(fields[initialField + 9], false);
    }
    public boolean existsCambios() {
      try {
        return getCambios()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * String fields begin at offset 10, after the five Long fields from cambio_causa to cambios.
     */
    public String getCaract() throws isf.servlets.InvalidRequest {
      return (String)this.readFieldValue(fields[initialField + 10], false);
    }
    public boolean existsCaract() {
      try {
        return getCaract()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public String getCodMotivacion() throws isf.servlets.InvalidRequest {
      return (String)this.readFieldValue(fields[initialField + 11], false);
    }
    public boolean existsCodMotivacion() {
      try {
        return getCodMotivacion()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public String getCodTipoInterrupcion() throws isf.servlets.InvalidRequest {
      return (String)this.readFieldValue(fields[initialField + 12], false);
    }
    public boolean existsCodTipoInterrupcion() {
      try {
        return getCodTipoInterrupcion()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public String getCodigoReposicion() throws isf.servlets.InvalidRequest {
      return (String)this.readFieldValue(fields[initialField + 13], false);
    }
    public boolean existsCodigoReposicion() {
      try {
        return getCodigoReposicion()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public String getComentario() throws isf.servlets.InvalidRequest {
      return (String)this.readFieldValue(fields[initialField + 14], false);
    }
    public boolean existsComentario() {
      try {
        return getComentario()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * equipo_principal sits at offset 15, between the String block and the date block.
     */
    public Long getEquipoPrincipal() throws isf.servlets.InvalidRequest {
      return (Long)this.readFieldValue(fields[initialField + 15], false);
    }
    public boolean existsEquipoPrincipal() {
      try {
        return getEquipoPrincipal()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public java.util.Date getFecFinNota() throws isf.servlets.InvalidRequest {
      // The raw value is converted with the id of the user held in the session of the current
      // thread. A user must
      // therefore be set before any date getter runs. If getUser() returns null, the call throws
      // NullPointerException, and existsFecNota and the other exists methods do not catch that.
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate(((java.util.Date)this.readFieldValue(fields[initialField + 16], false)), __CenOpeInGeUpdate__.currentSession().getUser().getId());
    }
    /**
     * This tests the converted date, so it also goes through the time zone helper and needs the
     * session user just like the getter.
     */
    public boolean existsFecFinNota() {
      try {
        return getFecFinNota()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Same conversion as getFecFinNota; only the raw offset, 17, differs.
     */
    public java.util.Date getFecNota() throws isf.servlets.InvalidRequest {
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate(((java.util.Date)this.readFieldValue(fields[initialField + 17], false)), __CenOpeInGeUpdate__.currentSession().getUser().getId());
    }
    public boolean existsFecNota() {
      try {
        return getFecNota()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * The eight date fields occupy offsets 16 to 23, and all of them are converted with the user
     * id of the current session.
     */
    public java.util.Date getFechaFinEjecucion() throws isf.servlets.InvalidRequest {
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate(((java.util.Date)this.readFieldValue(fields[initialField + 18], false)), __CenOpeInGeUpdate__.currentSession().getUser().getId());
    }
    public boolean existsFechaFinEjecucion() {
      try {
        return getFechaFinEjecucion()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public java.util.Date getFechaFinReposicion() throws isf.servlets.InvalidRequest {
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate(((java.util.Date)this.readFieldValue(fields[initialField + 19], false)), __CenOpeInGeUpdate__.currentSession().getUser().getId());
    }
    public boolean existsFechaFinReposicion() {
      try {
        return getFechaFinReposicion()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public java.util.Date getFechaFinRevision() throws isf.servlets.InvalidRequest {
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate(((java.util.Date)this.readFieldValue(fields[initialField + 20], false)), __CenOpeInGeUpdate__.currentSession().getUser().getId());
    }
    public boolean existsFechaFinRevision() {
      try {
        return getFechaFinRevision()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public java.util.Date getFechaInicioEjecucion() throws isf.servlets.InvalidRequest {
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate(((java.util.Date)this.readFieldValue(fields[initialField + 21], false)), __CenOpeInGeUpdate__.currentSession().getUser().getId());
    }
    public boolean existsFechaInicioEjecucion() {
      try {
        return getFechaInicioEjecucion()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public java.util.Date getFechaInicioReposicion() throws isf.servlets.InvalidRequest {
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate(((java.util.Date)this.readFieldValue(fields[initialField + 22], false)), __CenOpeInGeUpdate__.currentSession().getUser().getId());
    }
    public boolean existsFechaInicioReposicion() {
      try {
        return getFechaInicioReposicion()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public java.util.Date getFechaInicioRevision() throws isf.servlets.InvalidRequest {
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate(((java.util.Date)this.readFieldValue(fields[initialField + 23], false)), __CenOpeInGeUpdate__.currentSession().getUser().getId());
    }
    public boolean existsFechaInicioRevision() {
      try {
        return getFechaInicioRevision()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Reads with the required flag true and unboxes to a primitive long, so there is no null
     * result to signal absence.
     */
    public long getId() throws isf.servlets.InvalidRequest {
      return ((Long)this.readFieldValue(fields[initialField + 24], true)).longValue();
    }
    /**
     * A primitive cannot be null, so this ignores the value and reports true whenever the call
     * does not throw InvalidRequest; exceptions of other types are not caught here.
     */
    public boolean existsId() {
      try {
        getId();
        return true;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public Long getIdCausa() throws isf.servlets.InvalidRequest {
      return (Long)this.readFieldValue(fields[initialField + 25], false);
    }
    public boolean existsIdCausa() {
      try {
        return getIdCausa()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * ind_interrupcion stays boxed, unlike the primitive id read just before it, so
     * existsIndInterrupcion is a null check.
     */
    public Boolean getIndInterrupcion() throws isf.servlets.InvalidRequest {
      return (Boolean)this.readFieldValue(fields[initialField + 26], false);
    }
    public boolean existsIndInterrupcion() {
      try {
        return getIndInterrupcion()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public String getLimitacion() throws isf.servlets.InvalidRequest {
      return (String)this.readFieldValue(fields[initialField + 27], false);
    }
    public boolean existsLimitacion() {
      try {
        return getLimitacion()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public String getMargenSustitucion() throws isf.servlets.InvalidRequest {
      return (String)this.readFieldValue(fields[initialField + 28], false);
    }
    public boolean existsMargenSustitucion() {
      try {
        return getMargenSustitucion()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public Long getMotivo() throws isf.servlets.InvalidRequest {
      return (Long)this.readFieldValue(fields[initialField + 29], false);
    }
    public boolean existsMotivo() {
      try {
        return getMotivo()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public String getNatureza() throws isf.servlets.InvalidRequest {
      return (String)this.readFieldValue(fields[initialField + 30], false);
    }
    public boolean existsNatureza() {
      try {
        return getNatureza()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public String getNeomante() throws isf.servlets.InvalidRequest {
      return (String)this.readFieldValue(fields[initialField + 31], false);
    }
    public boolean existsNeomante() {
      try {
        return getNeomante()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public String getNota() throws isf.servlets.InvalidRequest {
      return (String)this.readFieldValue(fields[initialField + 32], false);
    }
    public boolean existsNota() {
      try {
        return getNota()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public String getNotaEjercicio() throws isf.servlets.InvalidRequest {
      return (String)this.readFieldValue(fields[initialField + 33], false);
    }
    public boolean existsNotaEjercicio() {
      try {
        return getNotaEjercicio()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public Long getOns() throws isf.servlets.InvalidRequest {
      return (Long)this.readFieldValue(fields[initialField + 34], false);
    }
    public boolean existsOns() {
      try {
        return getOns()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * optimist_lock at offset 35 is read like getId: required flag true, unboxed to long.
     */
    public long getOptimistLock() throws isf.servlets.InvalidRequest {
      return ((Long)this.readFieldValue(fields[initialField + 35], true)).longValue();
    }
    /**
     * Same exception-only test as existsId.
     */
    public boolean existsOptimistLock() {
      try {
        getOptimistLock();
        return true;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public Long getOrigen() throws isf.servlets.InvalidRequest {
      return (Long)this.readFieldValue(fields[initialField + 36], false);
    }
    public boolean existsOrigen() {
      try {
        return getOrigen()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public Long getRelevante() throws isf.servlets.InvalidRequest {
      return (Long)this.readFieldValue(fields[initialField + 37], false);
    }
    public boolean existsRelevante() {
      try {
        return getRelevante()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public String getReposEmerg() throws isf.servlets.InvalidRequest {
      return (String)this.readFieldValue(fields[initialField + 38], false);
    }
    public boolean existsReposEmerg() {
      try {
        return getReposEmerg()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public Long getTiempoReposicion() throws isf.servlets.InvalidRequest {
      return (Long)this.readFieldValue(fields[initialField + 39], false);
    }
    public boolean existsTiempoReposicion() {
      try {
        return getTiempoReposicion()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public String getTipoInter() throws isf.servlets.InvalidRequest {
      return (String)this.readFieldValue(fields[initialField + 40], false);
    }
    public boolean existsTipoInter() {
      try {
        return getTipoInter()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public String getTrabajoRealizar() throws isf.servlets.InvalidRequest {
      return (String)this.readFieldValue(fields[initialField + 41], false);
    }
    public boolean existsTrabajoRealizar() {
      try {
        return getTrabajoRealizar()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Last entry of the array at offset 42; a new field whose name sorts after "usuario" would
     * leave every existing offset unchanged.
     */
    public String getUsuario() throws isf.servlets.InvalidRequest {
      return (String)this.readFieldValue(fields[initialField + 42], false);
    }
    public boolean existsUsuario() {
      try {
        return getUsuario()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
  }
  /**
   * Single "lista_grupos" child with no fields of its own, only the repeatable Grupo definition at
   * position 0.
   */
  public static class ListaGrupos extends isf.servlets.ExchangeStructure3 {
    private int initialComplexDefinition;
    protected ListaGrupos(String name, boolean repeatable, boolean mandatory) {
      super(name, repeatable, mandatory);
      isf.servlets.ExchangeStructure[] complexDefinitions = new isf.servlets.ExchangeStructure[] { 
        new ICenOpeInGeUpdateRequest.ListaGrupos.Grupo()
      };
      this.initialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    public ListaGrupos() {
      this("lista_grupos" , false, false);
      this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }
    /**
     * Number of Grupo instances present; callers walk them with getGrupo from 0 up to this count
     * minus one.
     */
    public int getGrupoCount() throws isf.servlets.InvalidRequest {
      return this.readFinalStructureForRead(initialComplexDefinition + 0).readInstanceCount();
    }
    public ICenOpeInGeUpdateRequest.ListaGrupos.Grupo getGrupo(int instance) throws isf.servlets.InvalidRequest {
      return (ICenOpeInGeUpdateRequest.ListaGrupos.Grupo)this.readFinalStructureForRead(initialComplexDefinition + 0).readInstance(instance);
    }
    /**
     * Uses the count rather than a null check, so zero groups and an InvalidRequest from the count
     * both give false.
     */
    public boolean existsGrupo() {
      try {
        return getGrupoCount()>0;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Repeatable "grupo" entry with one id field and repeatable Tramo children, so it keeps
     * separate bases for fields and child structures.
     */
    public static class Grupo extends isf.servlets.ExchangeStructure3 {
      private int initialField;
      private int initialComplexDefinition;
      protected Grupo(String name, boolean repeatable, boolean mandatory) {
        super(name, repeatable, mandatory);
        isf.servlets.ExchangeVariable[] fields = new isf.servlets.ExchangeVariable[] { 
          new isf.servlets.ExchangeVariable_Long("id","", true)
        };
        // Fields are appended before the child definitions; getId uses initialField while the
        // Tramo methods use initialComplexDefinition, so the two bases are not interchangeable.
        this.initialField = appendFields(fields);
        isf.servlets.ExchangeStructure[] complexDefinitions = new isf.servlets.ExchangeStructure[] { 
          new ICenOpeInGeUpdateRequest.ListaGrupos.Grupo.Tramo()
        };
        this.initialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }
      public Grupo() {
        this("grupo", true, false);
        this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
      }
      /**
       * Required-flag read unboxed to long, so existsId reports only whether this throws
       * InvalidRequest.
       */
      public long getId() throws isf.servlets.InvalidRequest {
        return ((Long)this.readFieldValue(fields[initialField + 0], true)).longValue();
      }
      public boolean existsId() {
        try {
          getId();
          return true;
        }
        catch(isf.servlets.InvalidRequest ex) {
          return false;
        }
      }
      /**
       * Tramo instances of this group only; each Grupo keeps its own list.
       */
      public int getTramoCount() throws isf.servlets.InvalidRequest {
        return this.readFinalStructureForRead(initialComplexDefinition + 0).readInstanceCount();
      }
      public ICenOpeInGeUpdateRequest.ListaGrupos.Grupo.Tramo getTramo(int instance) throws isf.servlets.InvalidRequest {
        return (ICenOpeInGeUpdateRequest.ListaGrupos.Grupo.Tramo)this.readFinalStructureForRead(initialComplexDefinition + 0).readInstance(instance);
      }
      /**
       * Zero tramos gives false, the same count-based test as existsGrupo.
       */
      public boolean existsTramo() {
        try {
          return getTramoCount()>0;
        }
        catch(isf.servlets.InvalidRequest ex) {
          return false;
        }
      }
      /**
       * Repeatable "tramo" entry with 14 fields in ASCII name order; each getter's required flag
       * decides whether it returns a boxed value that may be null or an unboxed primitive.
       */
      public static class Tramo extends isf.servlets.ExchangeStructure3 {
        private int initialField;
        protected Tramo(String name, boolean repeatable, boolean mandatory) {
          super(name, repeatable, mandatory);
          isf.servlets.ExchangeVariable[] fields = new isf.servlets.ExchangeVariable[] { 
            new isf.servlets.ExchangeVariable_String("action","", true),
            new isf.servlets.ExchangeVariable_Long("acuerdo_ejecucion", ""),
            new isf.servlets.ExchangeVariable_Boolean("acum", ""),
            new isf.servlets.ExchangeVariable_Double("ene_indisponible", ""),
            new isf.servlets.ExchangeVariable_DateTime("fecha_fin", ""),
            new isf.servlets.ExchangeVariable_DateTime("fecha_inicio", ""),
            new isf.servlets.ExchangeVariable_Long("id","", true),
            new isf.servlets.ExchangeVariable_Long("id_inge_tramos_repos", ""),
            new isf.servlets.ExchangeVariable_Long("optimist_lock", ""),
            new isf.servlets.ExchangeVariable_Long("orden", ""),
            new isf.servlets.ExchangeVariable_Float("potencia_disponible", ""),
            new isf.servlets.ExchangeVariable_Double("potencia_indisponible", ""),
            new isf.servlets.ExchangeVariable_String("tipo_inspeccion", ""),
            new isf.servlets.ExchangeVariable_Double("vapor", "")
          };
          this.initialField = appendFields(fields);
        }
        public Tramo() {
          this("tramo", true, false);
          this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
        }
        /**
         * action is read boxed with flag false, so existsAction is a null check.
         */
        public String getAction() throws isf.servlets.InvalidRequest {
          return (String)this.readFieldValue(fields[initialField + 0], false);
        }
        public boolean existsAction() {
          try {
            return getAction()!=null;
          }
          catch(isf.servlets.InvalidRequest ex) {
            return false;
          }
        }
        /**
         * Primitive long read with the required flag; existsAcuerdoEjecucion therefore only
         * reflects whether this read throws InvalidRequest.
         */
        public long getAcuerdoEjecucion() throws isf.servlets.InvalidRequest {
          return ((Long)this.readFieldValue(fields[initialField + 1], true)).longValue();
        }
        public boolean existsAcuerdoEjecucion() {
          try {
            getAcuerdoEjecucion();
            return true;
          }
          catch(isf.servlets.InvalidRequest ex) {
            return false;
          }
        }
        /**
         * Unboxed to a primitive boolean, so a false result does not mean the field is absent; use
         * existsAcum for that.
         */
        public boolean getAcum() throws isf.servlets.InvalidRequest {
          return ((Boolean)this.readFieldValue(fields[initialField + 2], true)).booleanValue();
        }
        public boolean existsAcum() {
          try {
            getAcum();
            return true;
          }
          catch(isf.servlets.InvalidRequest ex) {
            return false;
          }
        }
        /**
         * First of the three Double fields, each of which is unboxed to double.
         */
        public double getEneIndisponible() throws isf.servlets.InvalidRequest {
          return ((Double)this.readFieldValue(fields[initialField + 3], true)).doubleValue();
        }
        public boolean existsEneIndisponible() {
          try {
            getEneIndisponible();
            return true;
          }
          catch(isf.servlets.InvalidRequest ex) {
            return false;
          }
        }
        public java.util.Date getFechaFin() throws isf.servlets.InvalidRequest {
          // This uses the same conversion as the Incidencia dates. It also depends on the
          // __CenOpeInGeUpdate__ session of the current thread, even when a Tramo is read without a
          // top-level request.
          return CenBdiTimeZoneHelper.getInstance().convertToServerDate(((java.util.Date)this.readFieldValue(fields[initialField + 4], false)), __CenOpeInGeUpdate__.currentSession().getUser().getId());
        }
        public boolean existsFechaFin() {
          try {
            return getFechaFin()!=null;
          }
          catch(isf.servlets.InvalidRequest ex) {
            return false;
          }
        }
        /**
         * In the name-ordered array, fecha_inicio comes after fecha_fin, so it is offset 5 and
         * fecha_fin is offset 4.
         */
        public java.util.Date getFechaInicio() throws isf.servlets.InvalidRequest {
          return CenBdiTimeZoneHelper.getInstance().convertToServerDate(((java.util.Date)this.readFieldValue(fields[initialField + 5], false)), __CenOpeInGeUpdate__.currentSession().getUser().getId());
        }
        /**
         * Checks the converted value, so a missing session user fails here just as it does in the
         * getter.
         */
        public boolean existsFechaInicio() {
          try {
            return getFechaInicio()!=null;
          }
          catch(isf.servlets.InvalidRequest ex) {
            return false;
          }
        }
        public long getId() throws isf.servlets.InvalidRequest {
          return ((Long)this.readFieldValue(fields[initialField + 6], true)).longValue();
        }
        public boolean existsId() {
          try {
            getId();
            return true;
          }
          catch(isf.servlets.InvalidRequest ex) {
            return false;
          }
        }
        /**
         * id_inge_tramos_repos stays boxed, so null means absent.
         */
        public Long getIdIngeTramosRepos() throws isf.servlets.InvalidRequest {
          return (Long)this.readFieldValue(fields[initialField + 7], false);
        }
        public boolean existsIdIngeTramosRepos() {
          try {
            return getIdIngeTramosRepos()!=null;
          }
          catch(isf.servlets.InvalidRequest ex) {
            return false;
          }
        }
        /**
         * Primitive read at offset 8; FuncionGrupo.getOptimistLock, by contrast, returns a boxed
         * Long.
         */
        public long getOptimistLock() throws isf.servlets.InvalidRequest {
          return ((Long)this.readFieldValue(fields[initialField + 8], true)).longValue();
        }
        public boolean existsOptimistLock() {
          try {
            getOptimistLock();
            return true;
          }
          catch(isf.servlets.InvalidRequest ex) {
            return false;
          }
        }
        /**
         * orden is unboxed to long; the exists test relies only on the exception.
         */
        public long getOrden() throws isf.servlets.InvalidRequest {
          return ((Long)this.readFieldValue(fields[initialField + 9], true)).longValue();
        }
        public boolean existsOrden() {
          try {
            getOrden();
            return true;
          }
          catch(isf.servlets.InvalidRequest ex) {
            return false;
          }
        }
        /**
         * potencia_disponible is the only Float in the tree, and it stays boxed while the Double
         * fields of Tramo are unboxed.
         */
        public Float getPotenciaDisponible() throws isf.servlets.InvalidRequest {
          return (Float)this.readFieldValue(fields[initialField + 10], false);
        }
        public boolean existsPotenciaDisponible() {
          try {
            return getPotenciaDisponible()!=null;
          }
          catch(isf.servlets.InvalidRequest ex) {
            return false;
          }
        }
        public double getPotenciaIndisponible() throws isf.servlets.InvalidRequest {
          return ((Double)this.readFieldValue(fields[initialField + 11], true)).doubleValue();
        }
        public boolean existsPotenciaIndisponible() {
          try {
            getPotenciaIndisponible();
            return true;
          }
          catch(isf.servlets.InvalidRequest ex) {
            return false;
          }
        }
        public String getTipoInspeccion() throws isf.servlets.InvalidRequest {
          return (String)this.readFieldValue(fields[initialField + 12], false);
        }
        public boolean existsTipoInspeccion() {
          try {
            return getTipoInspeccion()!=null;
          }
          catch(isf.servlets.InvalidRequest ex) {
            return false;
          }
        }
        /**
         * vapor is the last entry, at offset 13.
         */
        public double getVapor() throws isf.servlets.InvalidRequest {
          return ((Double)this.readFieldValue(fields[initialField + 13], true)).doubleValue();
        }
        public boolean existsVapor() {
          try {
            getVapor();
            return true;
          }
          catch(isf.servlets.InvalidRequest ex) {
            return false;
          }
        }
      }
    }
  }
  /**
   * Single "funcion_grupo" child with two optional fields, both read boxed with flag false.
   */
  public static class FuncionGrupo extends isf.servlets.ExchangeStructure3 {
    private int initialField;
    protected FuncionGrupo(String name, boolean repeatable, boolean mandatory) {
      super(name, repeatable, mandatory);
      isf.servlets.ExchangeVariable[] fields = new isf.servlets.ExchangeVariable[] { 
        new isf.servlets.ExchangeVariable_String("cod_modo_funcionam", ""),
        new isf.servlets.ExchangeVariable_Long("optimist_lock", "")
      };
      this.initialField = appendFields(fields);
    }
    public FuncionGrupo() {
      this("funcion_grupo", false, false);
      this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }
    public String getCodModoFuncionam() throws isf.servlets.InvalidRequest {
      return (String)this.readFieldValue(fields[initialField + 0], false);
    }
    public boolean existsCodModoFuncionam() {
      try {
        return getCodModoFuncionam()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Boxed Long with flag false, so existsOptimistLock is a null check rather than an
     * exception-only test.
     */
    public Long getOptimistLock() throws isf.servlets.InvalidRequest {
      return (Long)this.readFieldValue(fields[initialField + 1], false);
    }
    public boolean existsOptimistLock() {
      try {
        return getOptimistLock()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
  }
  /**
   * Single "guardar_historico" child wrapping one boolean named "value".
   */
  public static class GuardarHistorico extends isf.servlets.ExchangeStructure3 {
    private int initialField;
    protected GuardarHistorico(String name, boolean repeatable, boolean mandatory) {
      super(name, repeatable, mandatory);
      isf.servlets.ExchangeVariable[] fields = new isf.servlets.ExchangeVariable[] { 
        new isf.servlets.ExchangeVariable_Boolean("value","", true)
      };
      this.initialField = appendFields(fields);
    }
    public GuardarHistorico() {
      this("guardar_historico", false, false);
      this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }
    /**
     * Required-flag read unboxed to boolean; existsValue reports only whether this throws
     * InvalidRequest.
     */
    public boolean getValue() throws isf.servlets.InvalidRequest {
      return ((Boolean)this.readFieldValue(fields[initialField + 0], true)).booleanValue();
    }
    public boolean existsValue() {
      try {
        getValue();
        return true;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
  }
  /**
   * Single "descargo" child with two Long fields: id_dege_descargo is read as a primitive with the
   * required flag, and mod_inge is read boxed.
   */
  public static class Descargo extends isf.servlets.ExchangeStructure3 {
    private int initialField;
    protected Descargo(String name, boolean repeatable, boolean mandatory) {
      super(name, repeatable, mandatory);
      isf.servlets.ExchangeVariable[] fields = new isf.servlets.ExchangeVariable[] { 
        new isf.servlets.ExchangeVariable_Long("id_dege_descargo", ""),
        new isf.servlets.ExchangeVariable_Long("mod_inge", "")
      };
      this.initialField = appendFields(fields);
    }
    public Descargo() {
      this("descargo", false, false);
      this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }
    /**
     * Primitive read at offset 0, so existsIdDegeDescargo cannot tell absence from a value except
     * through InvalidRequest.
     */
    public long getIdDegeDescargo() throws isf.servlets.InvalidRequest {
      return ((Long)this.readFieldValue(fields[initialField + 0], true)).longValue();
    }
    public boolean existsIdDegeDescargo() {
      try {
        getIdDegeDescargo();
        return true;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * mod_inge at offset 1 stays boxed, so null means absent.
     */
    public Long getModInge() throws isf.servlets.InvalidRequest {
      return (Long)this.readFieldValue(fields[initialField + 1], false);
    }
    public boolean existsModInge() {
      try {
        return getModInge()!=null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
  }
}
