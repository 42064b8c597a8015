/*
 * Describes a request as a tree of ExchangeStructure3 definitions: a root with one detail
 * structure of 66 typed fields and two list structures, each holding repeatable items with a few
 * Long or Int fields. Each structure's constructor registers its child definitions and keeps the
 * base index that the append call returns. Each getter reads at that base plus a fixed position
 * and casts to the declared type. Each exists method wraps a getter and turns InvalidRequest into
 * false. Detail's date getters convert each raw Date through CenBdiTimeZoneHelper, using the user
 * id from the per-thread Session that the root class holds.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Extends Request and IValidable and declares accessors for the three top-level parts. The getters
 * may throw InvalidRequest, while the exists methods return a boolean and declare no exception.
 */
public interface ICenOpePtccCondMediosRequest extends Request, IValidable {

  public Detail getDetail() throws InvalidRequest;
  public boolean existsDetail();
  public ListaRiesgosMedios getListaRiesgosMedios() throws InvalidRequest;
  public boolean existsListaRiesgosMedios();
  public ListaInstrSeg getListaInstrSeg() throws InvalidRequest;
  public boolean existsListaInstrSeg();

  /**
   * Root structure named CenOpePtccCondMedios. Its constructor creates one Detail, one
   * ListaRiesgosMedios and one ListaInstrSeg as complex definitions, and the two lists create
   * their own Riesgo and InstrSeg definitions, so building a root builds the whole tree.
   */
  class __CenOpePtccCondMedios__ extends ExchangeStructure3 {

    /**
     * Base index returned by appendComplexDefinitions. The getters add 0, 1 or 2 to it for Detail,
     * ListaRiesgosMedios and ListaInstrSeg, matching their order in the constructor's array.
     */
    private int nInitialComplexDefinition;

    /**
     * Static but held per thread, so each thread has one Session for every nested structure.
     * The Detail date getters read the user id from it.
     */
    static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
      // Runs on a thread's first get when nothing was set on that thread or inherited from its
      // parent, and gives that thread a new, empty Session. Because the field is an
      // InheritableThreadLocal, a thread started afterwards starts with a copy of the value its
      // parent held at that moment.
      protected Session initialValue() {
        return new Session();
      }
    };

    /**
     * Does the structural setup only; the public constructor adds the arranger. The order of
     * complexDefinitions fixes the offsets used by getDetail, getListaRiesgosMedios and
     * getListaInstrSeg, so reordering the array means changing those offsets as well.
     */
    protected __CenOpePtccCondMedios__(String strName, boolean bRepeatable,
        boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      ExchangeStructure complexDefinitions[] = { new Detail(),
          new ListaRiesgosMedios(), new ListaInstrSeg() };
      // The offsets are added to this stored base, so the getters work wherever these definitions
      // land in the structure's list.
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    /**
     * Builds the root with bRepeatable and bMandatory both false, then binds a
     * StructureArrangerNudeImpl2 to it. The arranger is written after this(...) because that call
     * must be the first statement, so the definitions already exist when the arranger receives the
     * structure.
     */
    public __CenOpePtccCondMedios__() {
      this("CenOpePtccCondMedios", false, false);
      this.writeArranger(new StructureArrangerNudeImpl2(
          this));
    }

    /**
     * This sets the per-thread field, so the new session replaces the one seen by all instances
     * on the calling thread, not only this one. Call it before any Detail date getter, because
     * those getters resolve the user through SESSION.
     */
    void writeSession(Session session) {
      SESSION.set(session);
    }

    /**
     * Returns this thread's Session. That is the one last given to writeSession on this thread, or
     * one inherited at thread creation, or otherwise a new one from initialValue.
     */
    Session readSession() {
      return SESSION.get();
    }

    /**
     * Takes instance 0 of the definition at base + 0. The cast holds only while position 0 of the
     * root's complex array is a Detail. An InvalidRequest from the read passes straight to the
     * caller.
     */
    public Detail getDetail() throws InvalidRequest {
      return (Detail) readFinalStructureForRead(nInitialComplexDefinition + 0)
          .readInstance(0);
    }

    /**
     * True only when the read succeeds and yields a non-null Detail. The InvalidRequest is
     * swallowed and becomes false, so call getDetail directly when the cause matters.
     */
    public boolean existsDetail() {
      try {
        return getDetail() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    /**
     * Same pattern as getDetail at offset 1. The list is read as a single instance 0, and its
     * riesgo items are reached through the list's own count and index methods.
     */
    public ListaRiesgosMedios getListaRiesgosMedios() throws InvalidRequest {
      return (ListaRiesgosMedios) readFinalStructureForRead(
          nInitialComplexDefinition + 1).readInstance(0);
    }

    public boolean existsListaRiesgosMedios() {
      try {
        return getListaRiesgosMedios() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    /**
     * Offset 2, the last of the three complex definitions. A child appended after ListaInstrSeg in
     * the constructor array would take offset 3.
     */
    public ListaInstrSeg getListaInstrSeg() throws InvalidRequest {
      return (ListaInstrSeg) readFinalStructureForRead(
          nInitialComplexDefinition + 2).readInstance(0);
    }

    public boolean existsListaInstrSeg() {
      try {
        return getListaInstrSeg() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }
  }

  /**
   * Flat structure named detail with 66 typed fields in one definitions list, each reached at its
   * base plus a fixed position. Long and Int fields read with the flag true come back as
   * primitives. Dates, strings, id_ot and id_perm_trabajo are read with the flag false and
   * returned as objects, and their exists methods also treat null as absent.
   */
  class Detail extends ExchangeStructure3 {

    /**
     * Base for all field offsets, which run from 0 to 65.
     */
    private int nInitialSimpleDefinition;

    /**
     * The local simpleDefinitions array shadows the inherited field of the same name. The getters
     * index that inherited field at nInitialSimpleDefinition plus an offset equal to the entry's
     * position in this list. For example, id_supervisor is the tenth entry and getIdSupervisor
     * reads offset 9.
     */
    protected Detail(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      // Each entry's ExchangeVariable subclass must match the cast in its getter: Long entries are
      // cast to Long, Int to Integer, DateTime to Date and String to String. A mismatch makes that
      // getter throw ClassCastException instead of InvalidRequest, and the exists wrappers do not
      // catch that.
      ExchangeVariable simpleDefinitions[] = {
          new ExchangeVariable_Long(
              "id_cond_medios",
              "0 si se trata de un alta",
              true),
          new ExchangeVariable_Long("id_nodo_asociado", "Nodo asociado"),
          new ExchangeVariable_Long("optimist_lock", "", true),
          new ExchangeVariable_Long("deleteFirmas", ""),
          new ExchangeVariable_DateTime("fec_preventivo_ts", ""),
          new ExchangeVariable_DateTime("fec_prev_superv_ts", ""),
          new ExchangeVariable_DateTime("fec_tec_superv_ts", ""),
          new ExchangeVariable_Long("id_ot", ""),
          new ExchangeVariable_Long("id_perm_trabajo", ""),
          new ExchangeVariable_Long("id_supervisor", "Usuario Supervisor"),
          new ExchangeVariable_Long(
              "id_solicitante",
              "Usuario Solicitante",
              true),
          new ExchangeVariable_Long("id_ejecutor", "Usuario Ejecutor"),
          new ExchangeVariable_String("cod_serv_ejecutor", ""),
          new ExchangeVariable_String("empresa", ""),
          new ExchangeVariable_String("alcance_trabajo", ""),
          new ExchangeVariable_String("texto_riesgos", ""),
          new ExchangeVariable_String("texto_medios", ""),
          new ExchangeVariable_Int("flg_eval_riesgos", ""),
          new ExchangeVariable_Int("flg_externo", ""),
          new ExchangeVariable_Int("flg_preventivo", ""),
          new ExchangeVariable_Int("flg_prev_superv", ""),
          new ExchangeVariable_Int("flg_tec_prev", ""),
          new ExchangeVariable_Int("flg_riesgo_esp", ""),
          new ExchangeVariable_String("nombre_preventivo", ""),
          new ExchangeVariable_String("nombre_prev_superv", ""),
          new ExchangeVariable_String("nombre_tec_superv", ""),
          new ExchangeVariable_String("nombre_ejecutor", ""),
          new ExchangeVariable_String("observaciones", ""),
          new ExchangeVariable_String("texto_instrucciones", ""),
          new ExchangeVariable_Long("flg_peligrosidad", ""),
          new ExchangeVariable_String("texto_peligrosidad", ""),
          new ExchangeVariable_String("concurrencia", ""),
          new ExchangeVariable_Long("flg_ausencia_tension", ""),
          new ExchangeVariable_Long("informe_ids", ""),
          new ExchangeVariable_String("device_data", ""),
          new ExchangeVariable_Long("id_preventivo", ""),
          new ExchangeVariable_Long("id_prev_superv", ""),
          new ExchangeVariable_Long("id_tec_superv", ""),
          new ExchangeVariable_Long("id_peligrosidad_solic", ""),
          new ExchangeVariable_Long("id_riesgos_jefe_autori", ""),
          new ExchangeVariable_Long("id_riesgos_jefe_solic", ""),
          new ExchangeVariable_Long("id_riesgos_jefe_om", ""),
          new ExchangeVariable_Long("ind_firma_preventivo", ""),
          new ExchangeVariable_Long("ind_firma_prev_superv", ""),
          new ExchangeVariable_Long("ind_firma_tec_superv", ""),
          new ExchangeVariable_Long("ind_firma_peligrosidad_solic", ""),
          new ExchangeVariable_Long("ind_firma_riesgos_jefe_autori", ""),
          new ExchangeVariable_Long("ind_firma_riesgos_jefe_solic", ""),
          new ExchangeVariable_Long("ind_firma_riesgos_jefe_om", ""),
          new ExchangeVariable_Long("ind_firma_ausencia_tension_ejec", ""),
          new ExchangeVariable_Long("flg_ejec_verifica_ausencia", ""),
          new ExchangeVariable_Long("id_ejec_verifica_ausencia", ""),
          new ExchangeVariable_DateTime("fec_ejec_verifica_ausencia_ts", ""),
          new ExchangeVariable_DateTime("fec_firma_peligr_solic_ts", ""),
          new ExchangeVariable_DateTime("fec_firma_riesg_jefe_autor_ts", ""),
          new ExchangeVariable_DateTime("fec_firma_riesg_jefe_solic_ts", ""),
          new ExchangeVariable_DateTime("fec_firma_riesg_jefe_om_ts", ""),
          new ExchangeVariable_DateTime("fec_firma_ausencia_tens_ejec_ts", ""),
          new ExchangeVariable_Long("ind_mobile_preventivo", ""),
          new ExchangeVariable_Long("ind_mobile_prev_superv", ""),
          new ExchangeVariable_Long("ind_mobile_tec_superv", ""),
          new ExchangeVariable_Long("ind_mobile_peligr_solic", ""),
          new ExchangeVariable_Long("ind_mobile_riesg_jefe_autor", ""),
          new ExchangeVariable_Long("ind_mobile_riesg_jefe_solic", ""),
          new ExchangeVariable_Long("ind_mobile_riesg_jefe_om", ""),
          new ExchangeVariable_Long("ind_mobile_ausencia_tens_ejec", "") };
      // Inserting or removing an entry anywhere but the end shifts the offset of every later
      // getter. Appending a new entry leaves the existing offsets unchanged.
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }

    /**
     * Public form used as the complex definition inside the root. It is named detail, has
     * bRepeatable and bMandatory false, and gets its own arranger after the definitions are
     * appended.
     */
    public Detail() {
      this("detail", false, false);
      this.writeArranger(new StructureArrangerNudeImpl2(
          this));
    }

    /**
     * Reads offset 0 with the flag true and unboxes the result to long. The existence check below
     * depends only on whether this call throws, not on the value returned.
     */
    public long getIdCondMedios() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();

    }

    /**
     * Pattern shared by every exists method for a field read with the flag true: call the getter,
     * discard the value, and map InvalidRequest to false.
     */
    public boolean existsIdCondMedios() {
      try {
        getIdCondMedios();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public long getIdNodoAsociado() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();

    }

    public boolean existsIdNodoAsociado() {
      try {
        getIdNodoAsociado();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    /**
     * Offset 2 in Detail. Riesgo also defines an optimist_lock, but at offset 3 counted from
     * Riesgo's own base.
     */
    public long getOptimistLock() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 2], true)).longValue();

    }

    public boolean existsOptimistLock() {
      try {
        getOptimistLock();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    /**
     * Offset 3, the last Long before the three date fields at offsets 4, 5 and 6.
     */
    public long getDeleteFirmas() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 3], true)).longValue();

    }

    public boolean existsDeleteFirmas() {
      try {
        getDeleteFirmas();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    /**
     * The raw value is read with the flag set to false, then passed through convertToServerDate
     * together with the id of the user held in the per-thread SESSION. The same applies to the
     * other DateTime fields at offsets 5, 6 and 52 to 57.
     */
    public Date getFecPreventivoTs() throws InvalidRequest {
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
          (Date) readFieldValue(
              simpleDefinitions[nInitialSimpleDefinition + 4], false),
          __CenOpePtccCondMedios__.SESSION.get().getUser().getId());

    }

    /**
     * Unlike the checks on primitive fields, this one also requires a non-null result from
     * convertToServerDate. Only InvalidRequest becomes false; any other exception from the session
     * lookup or the conversion reaches the caller.
     */
    public boolean existsFecPreventivoTs() {
      try {
        return getFecPreventivoTs() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public Date getFecPrevSupervTs() throws InvalidRequest {
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
          (Date) readFieldValue(
              simpleDefinitions[nInitialSimpleDefinition + 5], false),
          __CenOpePtccCondMedios__.SESSION.get().getUser().getId());

    }

    public boolean existsFecPrevSupervTs() {
      try {
        return getFecPrevSupervTs() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    /**
     * Offset 6, the third of the leading date fields, converted the same way as offset 4.
     */
    public Date getFecTecSupervTs() throws InvalidRequest {
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
          (Date) readFieldValue(
              simpleDefinitions[nInitialSimpleDefinition + 6], false),
          __CenOpePtccCondMedios__.SESSION.get().getUser().getId());

    }

    public boolean existsFecTecSupervTs() {
      try {
        return getFecTecSupervTs() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    /**
     * Unlike most Long fields, id_ot is read with the flag false and returned as a Long without
     * unboxing. A null value therefore reaches the caller, and existsIdOt treats null as absent.
     */
    public Long getIdOt() throws InvalidRequest {
      return (Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 7], false);

    }

    public boolean existsIdOt() {
      try {
        return getIdOt() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    /**
     * Offset 8, handled like id_ot at offset 7: a boxed Long read with the flag false.
     */
    public Long getIdPermTrabajo() throws InvalidRequest {
      return (Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 8], false);

    }

    public boolean existsIdPermTrabajo() {
      try {
        return getIdPermTrabajo() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    /**
     * Offset 9, the tenth constructor entry, id_supervisor, unboxed to long.
     */
    public long getIdSupervisor() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 9], true)).longValue();

    }

    public boolean existsIdSupervisor() {
      try {
        getIdSupervisor();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    /**
     * Offset 10. Its definition is one of three in Detail built with a third argument of true, the
     * others being id_cond_medios and optimist_lock.
     */
    public long getIdSolicitante() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 10], true)).longValue();

    }

    public boolean existsIdSolicitante() {
      try {
        getIdSolicitante();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public long getIdEjecutor() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 11], true)).longValue();

    }

    public boolean existsIdEjecutor() {
      try {
        getIdEjecutor();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    /**
     * String fields are read with the flag false and returned without conversion. The exists check
     * treats null as absent but counts an empty string as present, because it compares only
     * against null.
     */
    public String getCodServEjecutor() throws InvalidRequest {
      return (String) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 12], false);

    }

    public boolean existsCodServEjecutor() {
      try {
        return getCodServEjecutor() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public String getEmpresa() throws InvalidRequest {
      return (String) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 13], false);

    }

    public boolean existsEmpresa() {
      try {
        return getEmpresa() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public String getAlcanceTrabajo() throws InvalidRequest {
      return (String) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 14], false);

    }

    public boolean existsAlcanceTrabajo() {
      try {
        return getAlcanceTrabajo() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public String getTextoRiesgos() throws InvalidRequest {
      return (String) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 15], false);

    }

    public boolean existsTextoRiesgos() {
      try {
        return getTextoRiesgos() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public String getTextoMedios() throws InvalidRequest {
      return (String) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 16], false);

    }

    public boolean existsTextoMedios() {
      try {
        return getTextoMedios() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    /**
     * First of six Int fields at offsets 17 to 22. These unbox through Integer rather than Long,
     * so their definitions must stay ExchangeVariable_Int.
     */
    public int getFlgEvalRiesgos() throws InvalidRequest {
      return ((Integer) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 17], true)).intValue();

    }

    public boolean existsFlgEvalRiesgos() {
      try {
        getFlgEvalRiesgos();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public int getFlgExterno() throws InvalidRequest {
      return ((Integer) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 18], true)).intValue();

    }

    public boolean existsFlgExterno() {
      try {
        getFlgExterno();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public int getFlgPreventivo() throws InvalidRequest {
      return ((Integer) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 19], true)).intValue();

    }

    public boolean existsFlgPreventivo() {
      try {
        getFlgPreventivo();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public int getFlgPrevSuperv() throws InvalidRequest {
      return ((Integer) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 20], true)).intValue();

    }

    public boolean existsFlgPrevSuperv() {
      try {
        getFlgPrevSuperv();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public int getFlgTecPrev() throws InvalidRequest {
      return ((Integer) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 21], true)).intValue();

    }

    public boolean existsFlgTecPrev() {
      try {
        getFlgTecPrev();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    /**
     * Offset 22, the last of the Int run. Offset 23 starts the four name strings that end at
     * offset 26.
     */
    public int getFlgRiesgoEsp() throws InvalidRequest {
      return ((Integer) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 22], true)).intValue();

    }

    public boolean existsFlgRiesgoEsp() {
      try {
        getFlgRiesgoEsp();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public String getNombrePreventivo() throws InvalidRequest {
      return (String) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 23], false);

    }

    public boolean existsNombrePreventivo() {
      try {
        return getNombrePreventivo() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public String getNombrePrevSuperv() throws InvalidRequest {
      return (String) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 24], false);

    }

    public boolean existsNombrePrevSuperv() {
      try {
        return getNombrePrevSuperv() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public String getNombreTecSuperv() throws InvalidRequest {
      return (String) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 25], false);

    }

    public boolean existsNombreTecSuperv() {
      try {
        return getNombreTecSuperv() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public String getNombreEjecutor() throws InvalidRequest {
      return (String) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 26], false);

    }

    public boolean existsNombreEjecutor() {
      try {
        return getNombreEjecutor() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public String getObservaciones() throws InvalidRequest {
      return (String) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 27], false);

    }

    public boolean existsObservaciones() {
      try {
        return getObservaciones() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    /**
     * Offset 28, the last of the string run that began at offset 23.
     */
    public String getTextoInstrucciones() throws InvalidRequest {
      return (String) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 28], false);

    }

    public boolean existsTextoInstrucciones() {
      try {
        return getTextoInstrucciones() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    /**
     * Offset 29 is defined as ExchangeVariable_Long, not Int, so this getter casts to Long.
     * Changing the definition's type means changing this cast too.
     */
    public long getFlgPeligrosidad() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 29], true)).longValue();

    }

    public boolean existsFlgPeligrosidad() {
      try {
        getFlgPeligrosidad();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public String getTextoPeligrosidad() throws InvalidRequest {
      return (String) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 30], false);

    }

    public boolean existsTextoPeligrosidad() {
      try {
        return getTextoPeligrosidad() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public String getConcurrencia() throws InvalidRequest {
      return (String) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 31], false);

    }

    public boolean existsConcurrencia() {
      try {
        return getConcurrencia() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    /**
     * Offset 32, another flag kept as a Long. Its exists method reports only whether the read
     * throws.
     */
    public long getFlgAusenciaTension() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 32], true)).longValue();

    }

    public boolean existsFlgAusenciaTension() {
      try {
        getFlgAusenciaTension();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    /**
     * The definition at offset 33 is a single ExchangeVariable_Long, so this returns one long
     * value.
     */
    public long getInformeIds() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 33], true)).longValue();

    }

    public boolean existsInformeIds() {
      try {
        getInformeIds();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    /**
     * Offset 34, the only String among offsets 32 to 41. Its exists method requires a non-null
     * value, whereas those of its Long neighbours do not.
     */
    public String getDeviceData() throws InvalidRequest {
      return (String) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 34], false);

    }

    public boolean existsDeviceData() {
      try {
        return getDeviceData() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    /**
     * Offsets 35 to 41 hold seven Long ids read with the flag true. Each is unboxed to long and
     * checked only by whether the read throws.
     */
    public long getIdPreventivo() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 35], true)).longValue();

    }

    public boolean existsIdPreventivo() {
      try {
        getIdPreventivo();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public long getIdPrevSuperv() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 36], true)).longValue();

    }

    public boolean existsIdPrevSuperv() {
      try {
        getIdPrevSuperv();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public long getIdTecSuperv() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 37], true)).longValue();

    }

    public boolean existsIdTecSuperv() {
      try {
        getIdTecSuperv();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public long getIdPeligrosidadSolic() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 38], true)).longValue();

    }

    public boolean existsIdPeligrosidadSolic() {
      try {
        getIdPeligrosidadSolic();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public long getIdRiesgosJefeAutori() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 39], true)).longValue();

    }

    public boolean existsIdRiesgosJefeAutori() {
      try {
        getIdRiesgosJefeAutori();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public long getIdRiesgosJefeSolic() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 40], true)).longValue();

    }

    public boolean existsIdRiesgosJefeSolic() {
      try {
        getIdRiesgosJefeSolic();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public long getIdRiesgosJefeOm() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 41], true)).longValue();

    }

    public boolean existsIdRiesgosJefeOm() {
      try {
        getIdRiesgosJefeOm();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    /**
     * First of eight Long fields at offsets 42 to 49. Their getters differ only in the offset they
     * add to the base.
     */
    public long getIndFirmaPreventivo() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 42], true)).longValue();

    }

    public boolean existsIndFirmaPreventivo() {
      try {
        getIndFirmaPreventivo();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public long getIndFirmaPrevSuperv() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 43], true)).longValue();

    }

    public boolean existsIndFirmaPrevSuperv() {
      try {
        getIndFirmaPrevSuperv();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public long getIndFirmaTecSuperv() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 44], true)).longValue();

    }

    public boolean existsIndFirmaTecSuperv() {
      try {
        getIndFirmaTecSuperv();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public long getIndFirmaPeligrosidadSolic() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 45], true)).longValue();

    }

    public boolean existsIndFirmaPeligrosidadSolic() {
      try {
        getIndFirmaPeligrosidadSolic();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public long getIndFirmaRiesgosJefeAutori() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 46], true)).longValue();

    }

    public boolean existsIndFirmaRiesgosJefeAutori() {
      try {
        getIndFirmaRiesgosJefeAutori();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public long getIndFirmaRiesgosJefeSolic() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 47], true)).longValue();

    }

    public boolean existsIndFirmaRiesgosJefeSolic() {
      try {
        getIndFirmaRiesgosJefeSolic();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public long getIndFirmaRiesgosJefeOm() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 48], true)).longValue();

    }

    public boolean existsIndFirmaRiesgosJefeOm() {
      try {
        getIndFirmaRiesgosJefeOm();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public long getIndFirmaAusenciaTensionEjec() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 49], true)).longValue();

    }

    public boolean existsIndFirmaAusenciaTensionEjec() {
      try {
        getIndFirmaAusenciaTensionEjec();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    /**
     * Offset 50 is a Long flag read with the flag true. Offset 51 after it is the matching Long
     * id.
     */
    public long getFlgEjecVerificaAusencia() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 50], true)).longValue();

    }

    public boolean existsFlgEjecVerificaAusencia() {
      try {
        getFlgEjecVerificaAusencia();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public long getIdEjecVerificaAusencia() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 51], true)).longValue();

    }

    public boolean existsIdEjecVerificaAusencia() {
      try {
        getIdEjecVerificaAusencia();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    /**
     * First of the six trailing DateTime fields at offsets 52 to 57. Each call looks up the
     * session user on the current thread, so on a thread that never set or inherited a Session it
     * uses the empty one from initialValue.
     */
    public Date getFecEjecVerificaAusenciaTs() throws InvalidRequest {
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
          (Date) readFieldValue(
              simpleDefinitions[nInitialSimpleDefinition + 52], false),
          __CenOpePtccCondMedios__.SESSION.get().getUser().getId());

    }

    public boolean existsFecEjecVerificaAusenciaTs() {
      try {
        return getFecEjecVerificaAusenciaTs() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public Date getFecFirmaPeligrSolicTs() throws InvalidRequest {
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
          (Date) readFieldValue(
              simpleDefinitions[nInitialSimpleDefinition + 53], false),
          __CenOpePtccCondMedios__.SESSION.get().getUser().getId());

    }

    public boolean existsFecFirmaPeligrSolicTs() {
      try {
        return getFecFirmaPeligrSolicTs() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public Date getFecFirmaRiesgJefeAutorTs() throws InvalidRequest {
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
          (Date) readFieldValue(
              simpleDefinitions[nInitialSimpleDefinition + 54], false),
          __CenOpePtccCondMedios__.SESSION.get().getUser().getId());

    }

    public boolean existsFecFirmaRiesgJefeAutorTs() {
      try {
        return getFecFirmaRiesgJefeAutorTs() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public Date getFecFirmaRiesgJefeSolicTs() throws InvalidRequest {
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
          (Date) readFieldValue(
              simpleDefinitions[nInitialSimpleDefinition + 55], false),
          __CenOpePtccCondMedios__.SESSION.get().getUser().getId());

    }

    public boolean existsFecFirmaRiesgJefeSolicTs() {
      try {
        return getFecFirmaRiesgJefeSolicTs() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public Date getFecFirmaRiesgJefeOmTs() throws InvalidRequest {
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
          (Date) readFieldValue(
              simpleDefinitions[nInitialSimpleDefinition + 56], false),
          __CenOpePtccCondMedios__.SESSION.get().getUser().getId());

    }

    public boolean existsFecFirmaRiesgJefeOmTs() {
      try {
        return getFecFirmaRiesgJefeOmTs() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    /**
     * Offset 57, the last date field. The ind_mobile Long run follows at offset 58.
     */
    public Date getFecFirmaAusenciaTensEjecTs() throws InvalidRequest {
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
          (Date) readFieldValue(
              simpleDefinitions[nInitialSimpleDefinition + 57], false),
          __CenOpePtccCondMedios__.SESSION.get().getUser().getId());

    }

    public boolean existsFecFirmaAusenciaTensEjecTs() {
      try {
        return getFecFirmaAusenciaTensEjecTs() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    /**
     * Offsets 58 to 65 hold eight Long fields that close the list. A field appended to the
     * constructor array would take offset 66.
     */
    public long getIndMobilePreventivo() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 58], true)).longValue();

    }

    public boolean existsIndMobilePreventivo() {
      try {
        getIndMobilePreventivo();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public long getIndMobilePrevSuperv() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 59], true)).longValue();

    }

    public boolean existsIndMobilePrevSuperv() {
      try {
        getIndMobilePrevSuperv();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public long getIndMobileTecSuperv() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 60], true)).longValue();

    }

    public boolean existsIndMobileTecSuperv() {
      try {
        getIndMobileTecSuperv();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public long getIndMobilePeligrSolic() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 61], true)).longValue();

    }

    public boolean existsIndMobilePeligrSolic() {
      try {
        getIndMobilePeligrSolic();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public long getIndMobileRiesgJefeAutor() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 62], true)).longValue();

    }

    public boolean existsIndMobileRiesgJefeAutor() {
      try {
        getIndMobileRiesgJefeAutor();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public long getIndMobileRiesgJefeSolic() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 63], true)).longValue();

    }

    public boolean existsIndMobileRiesgJefeSolic() {
      try {
        getIndMobileRiesgJefeSolic();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    public long getIndMobileRiesgJefeOm() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 64], true)).longValue();

    }

    public boolean existsIndMobileRiesgJefeOm() {
      try {
        getIndMobileRiesgJefeOm();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    /**
     * Offset 65, the final slot of the 66-entry list.
     */
    public long getIndMobileAusenciaTensEjec() throws InvalidRequest {
      return ((Long) readFieldValue(
          simpleDefinitions[nInitialSimpleDefinition + 65], true)).longValue();

    }

    public boolean existsIndMobileAusenciaTensEjec() {
      try {
        getIndMobileAusenciaTensEjec();
        return true;
      } catch (InvalidRequest e) {
        return false;
      }
    }
  }

  /**
   * Wrapper named lista_riesgos_medios, built with bRepeatable false. Its single complex
   * definition is Riesgo, which callers reach through getRiesgoCount and getRiesgo rather than a
   * fixed instance 0.
   */
  class ListaRiesgosMedios extends ExchangeStructure3 {

    /**
     * Base for the single complex definition; the only offset used is 0.
     */
    private int nInitialComplexDefinition;

    protected ListaRiesgosMedios(String strName, boolean bRepeatable,
        boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      ExchangeStructure complexDefinitions[] = { new Riesgo() };
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public ListaRiesgosMedios() {
      this("lista_riesgos_medios", false, false);
      this.writeArranger(new StructureArrangerNudeImpl2(
          this));
    }

    /**
     * Counts the Riesgo instances held under this list. existsRiesgo is true only when the count
     * is above zero, so an empty list reads as absent.
     */
    public int getRiesgoCount() throws InvalidRequest {
      return readFinalStructureForRead(nInitialComplexDefinition + 0)
          .readInstanceCount();
    }

    /**
     * nIndex selects one repeated Riesgo instance, whereas the root's getters always pass 0.
     * getRiesgoCount gives the number of instances available.
     */
    public Riesgo getRiesgo(int nIndex) throws InvalidRequest {
      return (Riesgo) readFinalStructureForRead(nInitialComplexDefinition + 0)
          .readInstance(nIndex);
    }

    public boolean existsRiesgo() {
      try {
        return getRiesgoCount() > 0;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    /**
     * Item named riesgo with four fields. Each field is defined with a third argument of true and
     * read with the flag true, so its getters unbox to primitives and its exists methods report
     * only whether the read throws.
     */
    public static class Riesgo extends ExchangeStructure3 {

      private int nInitialSimpleDefinition;

      protected Riesgo(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        // Offsets are id_chks_riesgos 0, flg_value 1 (Int, read through Integer),
        // id_cond_med_riesgos 2 and optimist_lock 3.
        ExchangeVariable simpleDefinitions[] = {
            new ExchangeVariable_Long("id_chks_riesgos", "", true),
            new ExchangeVariable_Int("flg_value", "", true),
            new ExchangeVariable_Long(
                "id_cond_med_riesgos",
                "0 si se trata de un alta",
                true),
            new ExchangeVariable_Long("optimist_lock", "", true) };
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }

      /**
       * Built with bRepeatable true, the one flag that differs from the list wrappers.
       * ListaRiesgosMedios reads these items by index.
       */
      public Riesgo() {
        this("riesgo", true, false);
        this.writeArranger(new StructureArrangerNudeImpl2(
            this));
      }

      public long getIdChksRiesgos() throws InvalidRequest {
        return ((Long) readFieldValue(
            simpleDefinitions[nInitialSimpleDefinition + 0], true))
            .longValue();

      }

      public boolean existsIdChksRiesgos() {
        try {
          getIdChksRiesgos();
          return true;
        } catch (InvalidRequest e) {
          return false;
        }
      }

      /**
       * The one Int field in Riesgo. The cast is to Integer because the definition at offset 1 is
       * ExchangeVariable_Int.
       */
      public int getFlgValue() throws InvalidRequest {
        return ((Integer) readFieldValue(
            simpleDefinitions[nInitialSimpleDefinition + 1], true)).intValue();

      }

      public boolean existsFlgValue() {
        try {
          getFlgValue();
          return true;
        } catch (InvalidRequest e) {
          return false;
        }
      }

      public long getIdCondMedRiesgos() throws InvalidRequest {
        return ((Long) readFieldValue(
            simpleDefinitions[nInitialSimpleDefinition + 2], true))
            .longValue();

      }

      public boolean existsIdCondMedRiesgos() {
        try {
          getIdCondMedRiesgos();
          return true;
        } catch (InvalidRequest e) {
          return false;
        }
      }

      /**
       * Offset 3, counted from Riesgo's own base rather than Detail's.
       */
      public long getOptimistLock() throws InvalidRequest {
        return ((Long) readFieldValue(
            simpleDefinitions[nInitialSimpleDefinition + 3], true))
            .longValue();

      }

      public boolean existsOptimistLock() {
        try {
          getOptimistLock();
          return true;
        } catch (InvalidRequest e) {
          return false;
        }
      }
    }
  }

  /**
   * Same layout as ListaRiesgosMedios, wrapping the repeatable InstrSeg item under the name
   * lista_instr_seg.
   */
  class ListaInstrSeg extends ExchangeStructure3 {

    private int nInitialComplexDefinition;

    protected ListaInstrSeg(String strName, boolean bRepeatable,
        boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      ExchangeStructure complexDefinitions[] = { new InstrSeg() };
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public ListaInstrSeg() {
      this("lista_instr_seg", false, false);
      this.writeArranger(new StructureArrangerNudeImpl2(
          this));
    }

    /**
     * Counts the InstrSeg items. existsInstrSeg is false both when there are none and when this
     * count throws InvalidRequest.
     */
    public int getInstrSegCount() throws InvalidRequest {
      return readFinalStructureForRead(nInitialComplexDefinition + 0)
          .readInstanceCount();
    }

    /**
     * nIndex selects one InstrSeg instance; getInstrSegCount gives the number of instances
     * available.
     */
    public InstrSeg getInstrSeg(int nIndex) throws InvalidRequest {
      return (InstrSeg) readFinalStructureForRead(nInitialComplexDefinition + 0)
          .readInstance(nIndex);
    }

    public boolean existsInstrSeg() {
      try {
        return getInstrSegCount() > 0;
      } catch (InvalidRequest e) {
        return false;
      }
    }

    /**
     * Item named instr_seg, built with bRepeatable true, with one Long field, id_docum, at offset
     * 0.
     */
    public static class InstrSeg extends ExchangeStructure3 {

      private int nInitialSimpleDefinition;

      protected InstrSeg(String strName, boolean bRepeatable,
          boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        ExchangeVariable simpleDefinitions[] = { new ExchangeVariable_Long(
            "id_docum",
            "",
            true) };
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }

      public InstrSeg() {
        this("instr_seg", true, false);
        this.writeArranger(new StructureArrangerNudeImpl2(
            this));
      }

      /**
       * Reads offset 0 with the flag true and returns the unboxed long. existsIdDocum reports only
       * whether this read throws InvalidRequest.
       */
      public long getIdDocum() throws InvalidRequest {
        return ((Long) readFieldValue(
            simpleDefinitions[nInitialSimpleDefinition + 0], true))
            .longValue();

      }

      public boolean existsIdDocum() {
        try {
          getIdDocum();
          return true;
        } catch (InvalidRequest e) {
          return false;
        }
      }
    }
  }
}
