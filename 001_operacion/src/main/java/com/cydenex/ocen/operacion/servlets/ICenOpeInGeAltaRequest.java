/*
 * Gives typed read access to the cen_ope_in_ge_alta request through an interface and a tree of
 * nested structures that describe its layout and expose getters over it. The root structure
 * registers two children: Incidencia, a flat record of scalar fields, and ListaGrupos, which holds
 * repeatable Grupo entries, each with repeatable Tramo entries. Each structure's constructor
 * appends its field or child definitions and keeps the start index returned. Its getters then read
 * at that index plus a fixed offset. Date getters convert raw values to server time using the user
 * id of the session that the root structure resolves for the current thread.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Float;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Callers can probe each top-level part with its exists method, which yields false instead of
 * throwing InvalidRequest, before calling the matching getter. The same four signatures are
 * defined on __CenOpeInGeAlta__ below.
 */
public interface ICenOpeInGeAltaRequest extends Request, IValidable {
  public Incidencia getIncidencia() throws InvalidRequest;
  public boolean existsIncidencia();
  public ListaGrupos getListaGrupos() throws InvalidRequest;
  public boolean existsListaGrupos();
  
  /**
   * This is the root structure, named cen_ope_in_ge_alta. It holds the per-thread session used by
   * the date getters in the nested structures.
   */
  public static class __CenOpeInGeAlta__ extends ExchangeStructure3 {
    /**
     * Start index returned by appendComplexDefinitions. Incidencia sits at offset 0 and
     * ListaGrupos at offset 1, following the order of the cds array in the constructor.
     */
    private int nInitialComplexDefinition;
    
    /**
     * This is a single static Session shared by every instance of every class in this file. The
     * date getters read the user id from the session written on the current thread and fall back
     * to this one.
     */
    static Session SESSION = new Session() {
      // Overrides the initialValue hook of Session to return a new, separate Session instance.
      protected Session initialValue() {
        return new Session();
      }
    };
    
    /**
     * Takes the name and the repeatable and mandatory flags from the caller and registers the two
     * child structures, but writes no arranger; only the public constructor installs one.
     */
    protected __CenOpeInGeAlta__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      ExchangeStructure[] cds = {
        new Incidencia(),
        new ListaGrupos()
      };
      
      // The getters below add 0 or 1 to this index. Reordering cds without changing those offsets
      // would make getIncidencia cast a ListaGrupos and fail with a ClassCastException.
      nInitialComplexDefinition = appendComplexDefinitions(cds);
    }
    
    /**
     * Builds the root as a non-repeatable, non-mandatory structure and then attaches the arranger,
     * so the arranger receives a structure whose children are already registered.
     */
    public __CenOpeInGeAlta__() {
      this("cen_ope_in_ge_alta", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    
    /**
     * Because it is an InheritableThreadLocal, threads started after writeSession on this thread
     * begin with the same session. Unrelated threads see null here and fall back to the static
     * SESSION.
     */
    private static final ThreadLocal<Session> CURRENT_SESSION = new InheritableThreadLocal<Session>();
    
    /**
     * Resolves the session used by every date getter in the nested classes: the thread's own
     * session if one was written, otherwise the static SESSION. Example: thread A calls
     * writeSession(s1), then thread B, which has no value of its own, reads a date; B gets
     * SESSION, which is now s1 as well.
     */
    private static Session currentSession() {
      Session session = CURRENT_SESSION.get();
      return session != null ? session : SESSION;
    }
    
    /**
     * This replaces the static SESSION and sets the session for the current thread. Date getters
     * called afterwards on this thread convert with this session's user.
     */
    void writeSession(Session session) {
      // Replacing the static field means threads without their own value now fall back to this
      // session too. The thread-local set reaches only this thread and threads it starts
      // afterwards.
      SESSION = session;
      CURRENT_SESSION.set(session);
    }
    
    /**
     * Returns the same session the date getters resolve, which is the thread's own one when set
     * and not necessarily the static field.
     */
    Session readSession() {
      return currentSession();
    }
    
    /**
     * readInstance(0) takes the single instance, since Incidencia is registered through its public
     * constructor with bRepeatable false.
     */
    public Incidencia getIncidencia() throws InvalidRequest {
      return (Incidencia) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
    }
    /**
     * Returns false both when the read throws InvalidRequest and when the getter returns null; any
     * other exception still propagates to the caller.
     */
    public boolean existsIncidencia() {
      try {
        return getIncidencia() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    /**
     * Offset 1 selects ListaGrupos, the second entry of cds. It is also non-repeatable, so
     * instance 0 is the only one read.
     */
    public ListaGrupos getListaGrupos() throws InvalidRequest {
      return (ListaGrupos) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
    }
    public boolean existsListaGrupos() {
      try {
        return getListaGrupos() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
  }
  
  /**
   * This is a flat structure of 40 scalar fields. Its date fields are converted to server time
   * through the session written on the current thread.
   */
  public static class Incidencia extends ExchangeStructure3 {
    /**
     * Index of the first of this structure's entries in fields. Getter k reads
     * fields[nInitialField + k], where k is the field's position in the efs array.
     */
    private int nInitialField;
    
    /**
     * Fields are listed sorted by name, and each getter below hard-codes its position. Inserting a
     * field, for example between caract and cargar_central, shifts every later offset by one, so
     * each getter after it would need renumbering.
     */
    protected Incidencia(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      ExchangeVariable[] efs = {
        new ExchangeVariable_Boolean("VM_desvios", ""),
        new ExchangeVariable_Boolean("VM_diaria", ""),
        new ExchangeVariable_Boolean("VM_intradiaria", ""),
        new ExchangeVariable_Boolean("VM_secundaria", ""),
        new ExchangeVariable_Boolean("VM_terciaria", ""),
        new ExchangeVariable_String("caract", ""),
        new ExchangeVariable_Boolean("cargar_central", ""),
        new ExchangeVariable_String("cod_modo_funcionam", ""),
        new ExchangeVariable_String("cod_motivacion", ""),
        new ExchangeVariable_String("cod_nodo_asociado", "", true),
        new ExchangeVariable_String("cod_tipo_interrupcion", ""),
        new ExchangeVariable_String("codigo_reposicion", ""),
        new ExchangeVariable_String("comentario", ""),
        new ExchangeVariable_Long("equipo_principal", ""),
        new ExchangeVariable_DateTime("fec_fin_nota", ""),
        new ExchangeVariable_DateTime("fec_nota", ""),
        new ExchangeVariable_DateTime("fecha_fin_ejecucion", "", true),
        new ExchangeVariable_DateTime("fecha_fin_reposicion", ""),
        new ExchangeVariable_DateTime("fecha_fin_revision", ""),
        new ExchangeVariable_DateTime("fecha_inicio_ejecucion", "", true),
        new ExchangeVariable_DateTime("fecha_inicio_reposicion", ""),
        new ExchangeVariable_DateTime("fecha_inicio_revision", ""),
        new ExchangeVariable_Long("id_causa", ""),
        new ExchangeVariable_Long("id_pt", ""),
        new ExchangeVariable_Boolean("ind_interrupcion", ""),
        new ExchangeVariable_String("limitacion", ""),
        new ExchangeVariable_String("margen_sustitucion", ""),
        new ExchangeVariable_Long("motivo", ""),
        new ExchangeVariable_String("natureza", ""),
        new ExchangeVariable_String("neomante", ""),
        new ExchangeVariable_String("nota", ""),
        new ExchangeVariable_String("nota_ejercicio", ""),
        new ExchangeVariable_Long("ons", ""),
        new ExchangeVariable_Long("origen", ""),
        new ExchangeVariable_Long("relevante", ""),
        new ExchangeVariable_String("repos_emerg", ""),
        new ExchangeVariable_Long("tiempo_reposicion", ""),
        new ExchangeVariable_String("tipo_inter", ""),
        new ExchangeVariable_String("trabajo_realizar", ""),
        new ExchangeVariable_String("usuario", "", true)
      };
      
      // appendFields returns the index where this array begins inside fields, so the offsets below
      // stay relative to it.
      nInitialField = appendFields(efs);
    }
    
    /**
     * Named incidencia, non-repeatable and non-mandatory, which matches the single readInstance(0)
     * used by the root.
     */
    public Incidencia() {
      this("incidencia", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    
    /**
     * Passes false to readFieldValue and returns the boxed Boolean, so a null result is possible;
     * existsVMDesvios maps that null to false. The primitive getters in Tramo pass true instead.
     */
    public Boolean getVMDesvios() throws InvalidRequest {
      return (Boolean) readFieldValue(fields[nInitialField + 0], false);
    }
    public boolean existsVMDesvios() {
      try {
        return getVMDesvios() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    public Boolean getVMDiaria() throws InvalidRequest {
      return (Boolean) readFieldValue(fields[nInitialField + 1], false);
    }
    public boolean existsVMDiaria() {
      try {
        return getVMDiaria() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    public Boolean getVMIntradiaria() throws InvalidRequest {
      return (Boolean) readFieldValue(fields[nInitialField + 2], false);
    }
    public boolean existsVMIntradiaria() {
      try {
        return getVMIntradiaria() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    public Boolean getVMSecundaria() throws InvalidRequest {
      return (Boolean) readFieldValue(fields[nInitialField + 3], false);
    }
    public boolean existsVMSecundaria() {
      try {
        return getVMSecundaria() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    public Boolean getVMTerciaria() throws InvalidRequest {
      return (Boolean) readFieldValue(fields[nInitialField + 4], false);
    }
    public boolean existsVMTerciaria() {
      try {
        return getVMTerciaria() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    public String getCaract() throws InvalidRequest {
      return (String) readFieldValue(fields[nInitialField + 5], false);
    }
    public boolean existsCaract() {
      try {
        return getCaract() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    /**
     * Offset 6 is cargar_central, the seventh entry of efs, counting from VM_desvios at 0.
     */
    public Boolean getCargarCentral() throws InvalidRequest {
      return (Boolean) readFieldValue(fields[nInitialField + 6], false);
    }
    public boolean existsCargarCentral() {
      try {
        return getCargarCentral() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    public String getCodModoFuncionam() throws InvalidRequest {
      return (String) readFieldValue(fields[nInitialField + 7], false);
    }
    public boolean existsCodModoFuncionam() {
      try {
        return getCodModoFuncionam() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    public String getCodMotivacion() throws InvalidRequest {
      return (String) readFieldValue(fields[nInitialField + 8], false);
    }
    public boolean existsCodMotivacion() {
      try {
        return getCodMotivacion() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    /**
     * cod_nodo_asociado is defined with an extra true argument, as are fecha_fin_ejecucion,
     * fecha_inicio_ejecucion and usuario, yet this getter still passes false and returns a String
     * that may be null.
     */
    public String getCodNodoAsociado() throws InvalidRequest {
      return (String) readFieldValue(fields[nInitialField + 9], false);
    }
    public boolean existsCodNodoAsociado() {
      try {
        return getCodNodoAsociado() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    public String getCodTipoInterrupcion() throws InvalidRequest {
      return (String) readFieldValue(fields[nInitialField + 10], false);
    }
    public boolean existsCodTipoInterrupcion() {
      try {
        return getCodTipoInterrupcion() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    public String getCodigoReposicion() throws InvalidRequest {
      return (String) readFieldValue(fields[nInitialField + 11], false);
    }
    public boolean existsCodigoReposicion() {
      try {
        return getCodigoReposicion() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    public String getComentario() throws InvalidRequest {
      return (String) readFieldValue(fields[nInitialField + 12], false);
    }
    public boolean existsComentario() {
      try {
        return getComentario() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    /**
     * The cast to Long depends on offset 13 holding the ExchangeVariable_Long for
     * equipo_principal. A shifted offset would raise ClassCastException instead of InvalidRequest,
     * and the exists method does not catch that.
     */
    public Long getEquipoPrincipal() throws InvalidRequest {
      return (Long) readFieldValue(fields[nInitialField + 13], false);
    }
    public boolean existsEquipoPrincipal() {
      try {
        return getEquipoPrincipal() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    public Date getFecFinNota() throws InvalidRequest {
      // The raw value is converted with the id of the user in the session written on this thread.
      // A session must therefore be written before this is called. The same holds for every date
      // getter in this file.
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField + 14], false), __CenOpeInGeAlta__.currentSession().getUser().getId());
    }
    /**
     * The user id is looked up even when the date field is empty, so this check also needs a
     * session with a user on the thread. Only InvalidRequest is turned into false.
     */
    public boolean existsFecFinNota() {
      try {
        return getFecFinNota() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    /**
     * Reads offset 15 and converts it the same way as getFecFinNota, through the
     * CenBdiTimeZoneHelper singleton.
     */
    public Date getFecNota() throws InvalidRequest {
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField + 15], false), __CenOpeInGeAlta__.currentSession().getUser().getId());
    }
    public boolean existsFecNota() {
      try {
        return getFecNota() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    /**
     * Offset 16, fecha_fin_ejecucion, is one of the fields defined with the extra true argument,
     * but its getter reads and converts it exactly like the other dates.
     */
    public Date getFechaFinEjecucion() throws InvalidRequest {
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField + 16], false), __CenOpeInGeAlta__.currentSession().getUser().getId());
    }
    public boolean existsFechaFinEjecucion() {
      try {
        return getFechaFinEjecucion() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    public Date getFechaFinReposicion() throws InvalidRequest {
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField + 17], false), __CenOpeInGeAlta__.currentSession().getUser().getId());
    }
    public boolean existsFechaFinReposicion() {
      try {
        return getFechaFinReposicion() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    public Date getFechaFinRevision() throws InvalidRequest {
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField + 18], false), __CenOpeInGeAlta__.currentSession().getUser().getId());
    }
    public boolean existsFechaFinRevision() {
      try {
        return getFechaFinRevision() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    /**
     * Offset 19. Start and end dates are converted independently, and no ordering between them is
     * checked here.
     */
    public Date getFechaInicioEjecucion() throws InvalidRequest {
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField + 19], false), __CenOpeInGeAlta__.currentSession().getUser().getId());
    }
    public boolean existsFechaInicioEjecucion() {
      try {
        return getFechaInicioEjecucion() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    public Date getFechaInicioReposicion() throws InvalidRequest {
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField + 20], false), __CenOpeInGeAlta__.currentSession().getUser().getId());
    }
    public boolean existsFechaInicioReposicion() {
      try {
        return getFechaInicioReposicion() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    public Date getFechaInicioRevision() throws InvalidRequest {
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField + 21], false), __CenOpeInGeAlta__.currentSession().getUser().getId());
    }
    public boolean existsFechaInicioRevision() {
      try {
        return getFechaInicioRevision() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    /**
     * Returns the boxed Long, so callers can tell a null id apart from 0.
     */
    public Long getIdCausa() throws InvalidRequest {
      return (Long) readFieldValue(fields[nInitialField + 22], false);
    }
    public boolean existsIdCausa() {
      try {
        return getIdCausa() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    public Long getIdPt() throws InvalidRequest {
      return (Long) readFieldValue(fields[nInitialField + 23], false);
    }
    public boolean existsIdPt() {
      try {
        return getIdPt() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    public Boolean getIndInterrupcion() throws InvalidRequest {
      return (Boolean) readFieldValue(fields[nInitialField + 24], false);
    }
    public boolean existsIndInterrupcion() {
      try {
        return getIndInterrupcion() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    public String getLimitacion() throws InvalidRequest {
      return (String) readFieldValue(fields[nInitialField + 25], false);
    }
    public boolean existsLimitacion() {
      try {
        return getLimitacion() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    public String getMargenSustitucion() throws InvalidRequest {
      return (String) readFieldValue(fields[nInitialField + 26], false);
    }
    public boolean existsMargenSustitucion() {
      try {
        return getMargenSustitucion() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    public Long getMotivo() throws InvalidRequest {
      return (Long) readFieldValue(fields[nInitialField + 27], false);
    }
    public boolean existsMotivo() {
      try {
        return getMotivo() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    public String getNatureza() throws InvalidRequest {
      return (String) readFieldValue(fields[nInitialField + 28], false);
    }
    public boolean existsNatureza() {
      try {
        return getNatureza() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    public String getNeomante() throws InvalidRequest {
      return (String) readFieldValue(fields[nInitialField + 29], false);
    }
    public boolean existsNeomante() {
      try {
        return getNeomante() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    public String getNota() throws InvalidRequest {
      return (String) readFieldValue(fields[nInitialField + 30], false);
    }
    public boolean existsNota() {
      try {
        return getNota() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    public String getNotaEjercicio() throws InvalidRequest {
      return (String) readFieldValue(fields[nInitialField + 31], false);
    }
    public boolean existsNotaEjercicio() {
      try {
        return getNotaEjercicio() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    /**
     * Offset 32 is ons. Like the other Long fields of Incidencia, it is returned boxed, unlike the
     * primitive Long getters in Tramo.
     */
    public Long getOns() throws InvalidRequest {
      return (Long) readFieldValue(fields[nInitialField + 32], false);
    }
    public boolean existsOns() {
      try {
        return getOns() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    public Long getOrigen() throws InvalidRequest {
      return (Long) readFieldValue(fields[nInitialField + 33], false);
    }
    public boolean existsOrigen() {
      try {
        return getOrigen() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    public Long getRelevante() throws InvalidRequest {
      return (Long) readFieldValue(fields[nInitialField + 34], false);
    }
    public boolean existsRelevante() {
      try {
        return getRelevante() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    public String getReposEmerg() throws InvalidRequest {
      return (String) readFieldValue(fields[nInitialField + 35], false);
    }
    public boolean existsReposEmerg() {
      try {
        return getReposEmerg() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    public Long getTiempoReposicion() throws InvalidRequest {
      return (Long) readFieldValue(fields[nInitialField + 36], false);
    }
    public boolean existsTiempoReposicion() {
      try {
        return getTiempoReposicion() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    public String getTipoInter() throws InvalidRequest {
      return (String) readFieldValue(fields[nInitialField + 37], false);
    }
    public boolean existsTipoInter() {
      try {
        return getTipoInter() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    public String getTrabajoRealizar() throws InvalidRequest {
      return (String) readFieldValue(fields[nInitialField + 38], false);
    }
    public boolean existsTrabajoRealizar() {
      try {
        return getTrabajoRealizar() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    /**
     * Last field at offset 39, one less than the number of entries in efs. A field appended at the
     * end of efs would take offset 40.
     */
    public String getUsuario() throws InvalidRequest {
      return (String) readFieldValue(fields[nInitialField + 39], false);
    }
    public boolean existsUsuario() {
      try {
        return getUsuario() != null;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
  }
  
  /**
   * Non-repeatable wrapper whose only child definition, Grupo, is repeatable, so its getters work
   * with a count and an index rather than instance 0.
   */
  public static class ListaGrupos extends ExchangeStructure3 {
    /**
     * Start index of the single child definition. Grupo is read at offset 0 from it.
     */
    private int nInitialComplexDefinition;
    
    protected ListaGrupos(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      ExchangeStructure[] cds = {
        new Grupo()
      };
      
      nInitialComplexDefinition = appendComplexDefinitions(cds);
    }
    
    public ListaGrupos() {
      this("lista_grupos", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    
    /**
     * Counts Grupo instances through the same offset 0 entry that getGrupo reads. Iterate getGrupo
     * from 0 to this count minus one, for example 0, 1 and 2 when it returns 3.
     */
    public int getGrupoCount() throws InvalidRequest {
      return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
    }
    public Grupo getGrupo(int nIndex) throws InvalidRequest {
      return (Grupo) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
    }
    /**
     * Presence here means at least one Grupo instance, not a non-null value, so a count of 0 gives
     * false.
     */
    public boolean existsGrupo() {
      try {
        return getGrupoCount() > 0;
      } catch (InvalidRequest ir) {
        return false;
      }
    }
    
    /**
     * Holds both scalar fields and a child list, so it keeps two separate start indexes: one from
     * appendFields and one from appendComplexDefinitions.
     */
    public static class Grupo extends ExchangeStructure3 {
      private int nInitialField;
      private int nInitialComplexDefinition;
      
      protected Grupo(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        ExchangeVariable[] efs = {
          new ExchangeVariable_String("cod_nodo_asociado", "", true),
          new ExchangeVariable_Float("potencia_maxima", "", true)
        };
        
        // Field offsets 0 and 1 below are added to this index, while the Tramo accessors use the
        // other one.
        nInitialField = appendFields(efs);
        
        ExchangeStructure[] cds = {
          new Tramo()
        };
        
        // Tramo is the only child definition, so it is reached at offset 0 from this index.
        nInitialComplexDefinition = appendComplexDefinitions(cds);
      }
      
      public Grupo() {
        // Built with bRepeatable true, which matches the count-and-index access in ListaGrupos.
        this("grupo", true, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      public String getCodNodoAsociado() throws InvalidRequest {
        return (String) readFieldValue(fields[nInitialField + 0], false);
      }
      public boolean existsCodNodoAsociado() {
        try {
          return getCodNodoAsociado() != null;
        } catch (InvalidRequest ir) {
          return false;
        }
      }
      
      /**
       * Passes true to readFieldValue and unboxes the result to float, so the method has no null
       * result. existsPotenciaMaxima decides presence only by whether InvalidRequest is thrown.
       */
      public float getPotenciaMaxima() throws InvalidRequest {
        return ((Float) readFieldValue(fields[nInitialField + 1], true)).floatValue();
      }
      /**
       * Calls the getter only to see whether it throws. Any returned value, even 0.0, counts as
       * present.
       */
      public boolean existsPotenciaMaxima() {
        try {
          getPotenciaMaxima();
          return true;
        } catch (InvalidRequest ir) {
          return false;
        }
      }
      
      /**
       * Uses the same count-then-index scheme as ListaGrupos, applied to this Grupo's own Tramo
       * instances.
       */
      public int getTramoCount() throws InvalidRequest {
        return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
      }
      public Tramo getTramo(int nIndex) throws InvalidRequest {
        return (Tramo) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
      }
      public boolean existsTramo() {
        try {
          return getTramoCount() > 0;
        } catch (InvalidRequest ir) {
          return false;
        }
      }
      
      /**
       * Repeatable leaf of the tree, returned by Grupo.getTramo(i). Its eleven fields are read at
       * offsets 0 through 10 in efs order.
       */
      public static class Tramo extends ExchangeStructure3 {
        private int nInitialField;
        
        protected Tramo(String strName, boolean bRepeatable, boolean bMandatory) {
          super(strName, bRepeatable, bMandatory);
          ExchangeVariable[] efs = {
            new ExchangeVariable_Long("acuerdo_ejecucion", ""),
            new ExchangeVariable_Boolean("acum", ""),
            new ExchangeVariable_Double("ene_indisponible", "", true),
            new ExchangeVariable_DateTime("fecha_fin", ""),
            new ExchangeVariable_DateTime("fecha_inicio", ""),
            new ExchangeVariable_Long("id_inge_tramos_repos", ""),
            new ExchangeVariable_Long("orden", "", true),
            new ExchangeVariable_Float("potencia_disponible", ""),
            new ExchangeVariable_Double("potencia_indisponible", ""),
            new ExchangeVariable_String("tipo_inspeccion", ""),
            new ExchangeVariable_Double("vapor", "")
          };
          
          // Tramo has no child structures, so it keeps only a field start index.
          nInitialField = appendFields(efs);
        }
        
        public Tramo() {
          // Named tramo and repeatable, with the same flags Grupo uses.
          this("tramo", true, false);
          writeArranger(new StructureArrangerNudeImpl2(this));
        }
        
        /**
         * The primitive getters in Tramo (acuerdo_ejecucion, acum, ene_indisponible, orden,
         * potencia_indisponible, vapor) pass true and unbox. The rest pass false and return
         * objects that may be null.
         */
        public long getAcuerdoEjecucion() throws InvalidRequest {
          return ((Long) readFieldValue(fields[nInitialField + 0], true)).longValue();
        }
        public boolean existsAcuerdoEjecucion() {
          try {
            getAcuerdoEjecucion();
            return true;
          } catch (InvalidRequest ir) {
            return false;
          }
        }
        
        /**
         * Returns a primitive boolean, so a stored false is still reported as present by
         * existsAcum.
         */
        public boolean getAcum() throws InvalidRequest {
          return ((Boolean) readFieldValue(fields[nInitialField + 1], true)).booleanValue();
        }
        public boolean existsAcum() {
          try {
            getAcum();
            return true;
          } catch (InvalidRequest ir) {
            return false;
          }
        }
        
        public double getEneIndisponible() throws InvalidRequest {
          return ((Double) readFieldValue(fields[nInitialField + 2], true)).doubleValue();
        }
        public boolean existsEneIndisponible() {
          try {
            getEneIndisponible();
            return true;
          } catch (InvalidRequest ir) {
            return false;
          }
        }
        
        /**
         * Like the Incidencia dates, this depends on a session having been written with a user
         * first on the current thread.
         */
        public Date getFechaFin() throws InvalidRequest {
          return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField + 3], false), __CenOpeInGeAlta__.currentSession().getUser().getId());
        }
        public boolean existsFechaFin() {
          try {
            return getFechaFin() != null;
          } catch (InvalidRequest ir) {
            return false;
          }
        }
        
        /**
         * Reads offset 4 and converts it independently of getFechaFin, using the same session user
         * lookup.
         */
        public Date getFechaInicio() throws InvalidRequest {
          return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField + 4], false), __CenOpeInGeAlta__.currentSession().getUser().getId());
        }
        public boolean existsFechaInicio() {
          try {
            return getFechaInicio() != null;
          } catch (InvalidRequest ir) {
            return false;
          }
        }
        
        /**
         * Boxed Long at offset 5, so unlike getOrden it can return null, and its exists method
         * checks for that.
         */
        public Long getIdIngeTramosRepos() throws InvalidRequest {
          return (Long) readFieldValue(fields[nInitialField + 5], false);
        }
        public boolean existsIdIngeTramosRepos() {
          try {
            return getIdIngeTramosRepos() != null;
          } catch (InvalidRequest ir) {
            return false;
          }
        }
        
        /**
         * orden is read as a primitive long at offset 6. The order in which getTramo returns
         * instances is not compared with it here.
         */
        public long getOrden() throws InvalidRequest {
          return ((Long) readFieldValue(fields[nInitialField + 6], true)).longValue();
        }
        public boolean existsOrden() {
          try {
            getOrden();
            return true;
          } catch (InvalidRequest ir) {
            return false;
          }
        }
        
        /**
         * potencia_disponible is defined as a Float and returned boxed, while
         * potencia_indisponible at offset 8 is a Double and unboxed. Each cast must match its
         * ExchangeVariable type, or a ClassCastException follows.
         */
        public Float getPotenciaDisponible() throws InvalidRequest {
          return (Float) readFieldValue(fields[nInitialField + 7], false);
        }
        public boolean existsPotenciaDisponible() {
          try {
            return getPotenciaDisponible() != null;
          } catch (InvalidRequest ir) {
            return false;
          }
        }
        
        public double getPotenciaIndisponible() throws InvalidRequest {
          return ((Double) readFieldValue(fields[nInitialField + 8], true)).doubleValue();
        }
        public boolean existsPotenciaIndisponible() {
          try {
            getPotenciaIndisponible();
            return true;
          } catch (InvalidRequest ir) {
            return false;
          }
        }
        
        public String getTipoInspeccion() throws InvalidRequest {
          return (String) readFieldValue(fields[nInitialField + 9], false);
        }
        public boolean existsTipoInspeccion() {
          try {
            return getTipoInspeccion() != null;
          } catch (InvalidRequest ir) {
            return false;
          }
        }
        
        /**
         * vapor is the last field, at offset 10 of the eleven defined in efs.
         */
        public double getVapor() throws InvalidRequest {
          return ((Double) readFieldValue(fields[nInitialField + 10], true)).doubleValue();
        }
        /**
         * Like the other primitive exists methods, this reports a stored 0.0 as present, because
         * only a thrown InvalidRequest yields false.
         */
        public boolean existsVapor() {
          try {
            getVapor();
            return true;
          } catch (InvalidRequest ir) {
            return false;
          }
        }
        
      }
    }
  }
}
