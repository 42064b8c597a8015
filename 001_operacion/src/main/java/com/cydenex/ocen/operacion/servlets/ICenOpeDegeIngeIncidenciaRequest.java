/*
 * Models an incoming request as a tree of exchange structures: a root holding one incidencia
 * block, one descargo block and a lista_grupos block, whose grupo entries repeat and each hold
 * repeatable tramo entries. Each structure registers its child variables or substructures in its
 * constructor and later reads them by a fixed position added to the base index that registration
 * returned. Most getters return the raw value, but every date getter passes it through
 * CenBdiTimeZoneHelper with the user id from a per-thread session kept on the root class. That
 * session must therefore be set on the reading thread before any date is read, and each existsX
 * method turns the getter's InvalidRequest into false.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.Session;

/**
 * Declares the top-level accessors of the request: one getter and one exists check for each of the
 * three blocks. The nested class __CenOpeDegeIngeIncidencia__ defines methods with these same
 * signatures and reads each block as the single instance of its child structure.
 */
public interface ICenOpeDegeIngeIncidenciaRequest extends isf.servlets.Request, isf.servlets.IValidable {
  Incidencia getIncidencia() throws isf.servlets.InvalidRequest;
  public boolean existsIncidencia();
  Descargo getDescargo() throws isf.servlets.InvalidRequest;
  public boolean existsDescargo();
  ListaGrupos getListaGrupos() throws isf.servlets.InvalidRequest;
  public boolean existsListaGrupos();
  /**
   * Root structure named "CenOpeDegeIngeIncidencia", registered as neither repeatable nor
   * mandatory. Besides reading its three child blocks, it owns the static per-thread SESSION that
   * every date getter in this file reaches by its fully qualified name, including the getters of
   * Grupo.Tramo, which is nested elsewhere.
   */
  class __CenOpeDegeIngeIncidencia__ extends isf.servlets.ExchangeStructure3 {
    /**
     * Base offset returned by appendComplexDefinitions. Each child structure is read at its
     * position in the constructor's array plus this value. For example, Descargo was registered
     * second, so getDescargo reads definition 1 + nInitialComplexDefinition.
     */
    private int nInitialComplexDefinition;
    /**
     * Builds the child definitions but installs no arranger. Only the public no-argument
     * constructor calls writeArranger, so an instance created through this constructor alone has
     * no StructureArrangerNudeImpl2.
     */
    protected __CenOpeDegeIngeIncidencia__ (String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      // The array order fixes each child's position: Incidencia 0, Descargo 1, ListaGrupos 2. The
      // getters below hard-code those numbers, so reordering or inserting an entry here requires
      // updating each affected getter, or the casts in them will receive the wrong structure type.
      isf.servlets.ExchangeStructure ___children__[] = new isf.servlets.ExchangeStructure[] {
        new Incidencia(),
        new Descargo(),
        new ListaGrupos()
      };
      nInitialComplexDefinition=appendComplexDefinitions(___children__);
    }
    public __CenOpeDegeIngeIncidencia__ () {
      // Fixes the wire name and the flags (not repeatable, not mandatory) and then runs the
      // protected constructor. The arranger is installed only after all child definitions exist.
      this("CenOpeDegeIngeIncidencia", false, false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }
    /**
     * SESSION is static but held per thread: one Session per thread for every nested structure
     * in this interface. All date getters below read the user id from it, so it must hold a session
     * with a user before any date is read.
     */
    static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
      // A thread that reads SESSION without ever having set it gets a freshly created Session
      // here. Because the variable is an InheritableThreadLocal, a thread started from one that
      // already holds a session begins with the parent's Session object instead of a new one.
      protected Session initialValue() {
        return new Session();
      }
    };
    /**
     * Replacing SESSION here changes the session for the calling thread only. Later date reads
     * anywhere in this interface on this thread use the new session's user.
     */
    void writeSession(Session session) {
      SESSION.set(session); 
    }
    /**
     * Returns the calling thread's session from the static SESSION, creating it through
     * initialValue on first access. The method is an instance method, but it reads shared
     * per-thread state and ignores which structure instance it is called on.
     */
    Session readSession() {
      return SESSION.get();
    }
    public Incidencia getIncidencia() throws isf.servlets.InvalidRequest {
      // Incidencia is registered as not repeatable, so only instance 0 is read. The cast relies on
      // definition 0 + nInitialComplexDefinition being the Incidencia that the constructor
      // registered.
      return (Incidencia)readFinalStructureForRead(0+nInitialComplexDefinition ).readInstance(0);
    }
    /**
     * Returns false both when the getter throws InvalidRequest and when it returns null, so a
     * caller cannot tell an unreadable block from an absent one through this method.
     */
    public boolean existsIncidencia() {
      try { 
        return getIncidencia() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public Descargo getDescargo() throws isf.servlets.InvalidRequest {
      return (Descargo)readFinalStructureForRead(1+nInitialComplexDefinition ).readInstance(0);
    }
    public boolean existsDescargo() {
      try { 
        return getDescargo() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Reads the single lista_grupos block. Its repeated grupo entries are reached through
     * getGrupoCount and getGrupo on the returned object, not from here.
     */
    public ListaGrupos getListaGrupos() throws isf.servlets.InvalidRequest {
      return (ListaGrupos)readFinalStructureForRead(2+nInitialComplexDefinition ).readInstance(0);
    }
    public boolean existsListaGrupos() {
      try { 
        return getListaGrupos() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
  }
  /**
   * Información de la indisponibilidad para la incidencia
   */
  class Incidencia extends isf.servlets.ExchangeStructure3 {
    /**
     * Base index returned by appendFields. Getter k reads fields[k + nInitialField]. If
     * appendFields returned 0, getFecFinNota would read fields[14], the fifteenth entry,
     * "fec_fin_nota".
     */
    private int nInitialField;
    protected Incidencia (String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      // These 38 variables are listed in the same order as the index constants in the getters,
      // from VM_desvios at 0 to usuario at 37. Inserting or removing an entry shifts every later
      // index, so each getter after that point must be renumbered to match.
      isf.servlets.ExchangeVariable[] ___children__ = new isf.servlets.ExchangeVariable[] {
        new isf.servlets.ExchangeVariable_Boolean("VM_desvios",""),
        new isf.servlets.ExchangeVariable_Boolean("VM_diaria",""),
        new isf.servlets.ExchangeVariable_Boolean("VM_intradiaria",""),
        new isf.servlets.ExchangeVariable_Boolean("VM_secundaria",""),
        new isf.servlets.ExchangeVariable_Boolean("VM_terciaria",""),
        new isf.servlets.ExchangeVariable_String("caract",""),
        new isf.servlets.ExchangeVariable_Boolean("cargar_central",""),
        new isf.servlets.ExchangeVariable_String("cod_modo_funcionam",""),
        new isf.servlets.ExchangeVariable_String("cod_motivacion",""),
        new isf.servlets.ExchangeVariable_String("cod_nodo_asociado","",true),
        new isf.servlets.ExchangeVariable_String("cod_tipo_interrupcion",""),
        new isf.servlets.ExchangeVariable_String("codigo_reposicion",""),
        new isf.servlets.ExchangeVariable_String("comentario",""),
        new isf.servlets.ExchangeVariable_Long("equipo_principal",""),
        new isf.servlets.ExchangeVariable_DateTime("fec_fin_nota",""),
        new isf.servlets.ExchangeVariable_DateTime("fec_nota",""),
        new isf.servlets.ExchangeVariable_DateTime("fecha_fin_ejecucion","",true),
        new isf.servlets.ExchangeVariable_DateTime("fecha_fin_reposicion",""),
        new isf.servlets.ExchangeVariable_DateTime("fecha_fin_revision",""),
        new isf.servlets.ExchangeVariable_DateTime("fecha_inicio_ejecucion","",true),
        new isf.servlets.ExchangeVariable_DateTime("fecha_inicio_reposicion",""),
        new isf.servlets.ExchangeVariable_DateTime("fecha_inicio_revision",""),
        new isf.servlets.ExchangeVariable_Long("id_causa",""),
        new isf.servlets.ExchangeVariable_Boolean("ind_interrupcion",""),
        new isf.servlets.ExchangeVariable_String("limitacion",""),
        new isf.servlets.ExchangeVariable_String("margen_sustitucion",""),
        new isf.servlets.ExchangeVariable_Long("motivo",""),
        new isf.servlets.ExchangeVariable_String("natureza",""),
        new isf.servlets.ExchangeVariable_String("neomante",""),
        new isf.servlets.ExchangeVariable_String("nota",""),
        new isf.servlets.ExchangeVariable_String("nota_ejercicio",""),
        new isf.servlets.ExchangeVariable_Boolean("ons",""),
        new isf.servlets.ExchangeVariable_Long("origen",""),
        new isf.servlets.ExchangeVariable_Long("relevante",""),
        new isf.servlets.ExchangeVariable_Long("tiempo_reposicion",""),
        new isf.servlets.ExchangeVariable_String("tipo_inter",""),
        new isf.servlets.ExchangeVariable_String("trabajo_realizar",""),
        new isf.servlets.ExchangeVariable_String("usuario","",true)
      };
      nInitialField=appendFields(___children__);
    }
    public Incidencia () {
      this("incidencia", false, false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }
    /**
     * Indica si la incidencia es de tipo: "Fijación de VM Secundária Desvios".
     * 
     * 
     * Tres estados:
     *    
     * 	-true = Seleccionado.
     * 
     * 	-false = No seleccionado.
     * 
     * 	-null = No procede.
     */
    public java.lang.Boolean getVMDesvios() throws isf.servlets.InvalidRequest {
      // The value is read with false and returned without unboxing, so null reaches the caller
      // unchanged. As a result, existsVMDesvios reports false for the documented null state as
      // well as for a missing field, and the two cases cannot be told apart there.
      return (java.lang.Boolean)readFieldValue(fields[0+nInitialField],false);
    }
    public boolean existsVMDesvios() {
      try { 
        return getVMDesvios() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Indica si la incidencia es de tipo: "Fijación de VM Secundária DIARIA".
     * 
     * 
     * Tres estados:
     *    
     * 	-true = Seleccionado.
     * 
     * 	-false = No seleccionado.
     * 
     * 	-null = No procede.
     */
    public java.lang.Boolean getVMDiaria() throws isf.servlets.InvalidRequest {
      return (java.lang.Boolean)readFieldValue(fields[1+nInitialField],false);
    }
    public boolean existsVMDiaria() {
      try { 
        return getVMDiaria() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Indica si la incidencia es de tipo: "Fijación de VM Secundária INTRADIARIA".
     * 
     * 
     * Tres estados:
     *    
     * 	-true = Seleccionado.
     * 
     * 	-false = No seleccionado.
     * 
     * 	-null = No procede.
     */
    public java.lang.Boolean getVMIntradiaria() throws isf.servlets.InvalidRequest {
      return (java.lang.Boolean)readFieldValue(fields[2+nInitialField],false);
    }
    public boolean existsVMIntradiaria() {
      try { 
        return getVMIntradiaria() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Indica si la incidencia es de tipo: "Fijación de VM Secundária".
     * 
     * 
     * Tres estados:
     *    
     * 	-true = Seleccionado.
     * 
     * 	-false = No seleccionado.
     * 
     * 	-null = No procede.
     */
    public java.lang.Boolean getVMSecundaria() throws isf.servlets.InvalidRequest {
      return (java.lang.Boolean)readFieldValue(fields[3+nInitialField],false);
    }
    public boolean existsVMSecundaria() {
      try { 
        return getVMSecundaria() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Indica si la incidencia es de tipo: "Fijación de VM Secundária TERCIARIA".
     * 
     * 
     * Tres estados:
     *    
     * 	-true = Seleccionado.
     * 
     * 	-false = No seleccionado.
     * 
     * 	-null = No procede.
     */
    public java.lang.Boolean getVMTerciaria() throws isf.servlets.InvalidRequest {
      return (java.lang.Boolean)readFieldValue(fields[4+nInitialField],false);
    }
    public boolean existsVMTerciaria() {
      try { 
        return getVMTerciaria() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Representa los valores utilizados en el campo característica de los elementos
     */
    public java.lang.String getCaract() throws isf.servlets.InvalidRequest {
      return (java.lang.String)readFieldValue(fields[5+nInitialField],false);
    }
    public boolean existsCaract() {
      try { 
        return getCaract() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Indica si se cargan las centrales.
     */
    public java.lang.Boolean getCargarCentral() throws isf.servlets.InvalidRequest {
      return (java.lang.Boolean)readFieldValue(fields[6+nInitialField],false);
    }
    public boolean existsCargarCentral() {
      try { 
        return getCargarCentral() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public java.lang.String getCodModoFuncionam() throws isf.servlets.InvalidRequest {
      return (java.lang.String)readFieldValue(fields[7+nInitialField],false);
    }
    public boolean existsCodModoFuncionam() {
      try { 
        return getCodModoFuncionam() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Representa los valores utilizados en el campo motivación de los grupos y/o puesta en marcha.
     * 
     */
    public java.lang.String getCodMotivacion() throws isf.servlets.InvalidRequest {
      return (java.lang.String)readFieldValue(fields[8+nInitialField],false);
    }
    public boolean existsCodMotivacion() {
      try { 
        return getCodMotivacion() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Elemento seccionado asociado a la incidencia.
     */
    public java.lang.String getCodNodoAsociado() throws isf.servlets.InvalidRequest {
      // cod_nodo_asociado is read as a nullable String here, even though it was registered with an
      // extra true argument. Grupo keeps its own field with the same wire name, and the two are
      // separate values read from different structures.
      return (java.lang.String)readFieldValue(fields[9+nInitialField],false);
    }
    public boolean existsCodNodoAsociado() {
      try { 
        return getCodNodoAsociado() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Representa los valores utilizados en el campo tipo de interrupcion de los grupos y/o puesta en marcha.
     * 
     */
    public java.lang.String getCodTipoInterrupcion() throws isf.servlets.InvalidRequest {
      return (java.lang.String)readFieldValue(fields[10+nInitialField],false);
    }
    public boolean existsCodTipoInterrupcion() {
      try { 
        return getCodTipoInterrupcion() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public java.lang.String getCodigoReposicion() throws isf.servlets.InvalidRequest {
      return (java.lang.String)readFieldValue(fields[11+nInitialField],false);
    }
    public boolean existsCodigoReposicion() {
      try { 
        return getCodigoReposicion() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Comentario.
     */
    public java.lang.String getComentario() throws isf.servlets.InvalidRequest {
      return (java.lang.String)readFieldValue(fields[12+nInitialField],false);
    }
    public boolean existsComentario() {
      try { 
        return getComentario() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Equipo Principal
     */
    public java.lang.Long getEquipoPrincipal() throws isf.servlets.InvalidRequest {
      return (java.lang.Long)readFieldValue(fields[13+nInitialField],false);
    }
    public boolean existsEquipoPrincipal() {
      try { 
        return getEquipoPrincipal() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public java.util.Date getFecFinNota() throws isf.servlets.InvalidRequest {
      // The raw field value is passed to CenBdiTimeZoneHelper together with the id of the user in
      // SESSION. SESSION.getUser().getId() is evaluated even when the field is absent,
      // so a session without a user makes this getter fail whatever the field holds. The result
      // depends on which user the session holds at the moment of the call.
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(fields[14+nInitialField],false),ICenOpeDegeIngeIncidenciaRequest.__CenOpeDegeIngeIncidencia__.SESSION.get().getUser().getId());
    }
    /**
     * Catches only InvalidRequest. Any other failure raised while getting the session user or
     * converting the date propagates to the caller instead of producing false. The check returns
     * true only when the converted date is non-null.
     */
    public boolean existsFecFinNota() {
      try { 
        return getFecFinNota() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Each call fetches the helper instance and the current thread's session again. The same
     * stored field can therefore yield different dates if it is read on threads holding sessions
     * for different users, or after writeSession has changed the user on this thread.
     */
    public java.util.Date getFecNota() throws isf.servlets.InvalidRequest {
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(fields[15+nInitialField],false),ICenOpeDegeIngeIncidenciaRequest.__CenOpeDegeIngeIncidencia__.SESSION.get().getUser().getId());
    }
    public boolean existsFecNota() {
      try { 
        return getFecNota() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Fecha fin Ejecución
     */
    public java.util.Date getFechaFinEjecucion() throws isf.servlets.InvalidRequest {
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(fields[16+nInitialField],false),ICenOpeDegeIngeIncidenciaRequest.__CenOpeDegeIngeIncidencia__.SESSION.get().getUser().getId());
    }
    public boolean existsFechaFinEjecucion() {
      try { 
        return getFechaFinEjecucion() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public java.util.Date getFechaFinReposicion() throws isf.servlets.InvalidRequest {
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(fields[17+nInitialField],false),ICenOpeDegeIngeIncidenciaRequest.__CenOpeDegeIngeIncidencia__.SESSION.get().getUser().getId());
    }
    public boolean existsFechaFinReposicion() {
      try { 
        return getFechaFinReposicion() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public java.util.Date getFechaFinRevision() throws isf.servlets.InvalidRequest {
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(fields[18+nInitialField],false),ICenOpeDegeIngeIncidenciaRequest.__CenOpeDegeIngeIncidencia__.SESSION.get().getUser().getId());
    }
    public boolean existsFechaFinRevision() {
      try { 
        return getFechaFinRevision() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Fecha Inicio Ejecución
     */
    public java.util.Date getFechaInicioEjecucion() throws isf.servlets.InvalidRequest {
      // Both execution dates go through the same conversion with the user read at call time.
      // Reading start and end in one sequence on one thread therefore converts both for the same
      // user, provided the session is not replaced between the two calls.
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(fields[19+nInitialField],false),ICenOpeDegeIngeIncidenciaRequest.__CenOpeDegeIngeIncidencia__.SESSION.get().getUser().getId());
    }
    public boolean existsFechaInicioEjecucion() {
      try { 
        return getFechaInicioEjecucion() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public java.util.Date getFechaInicioReposicion() throws isf.servlets.InvalidRequest {
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(fields[20+nInitialField],false),ICenOpeDegeIngeIncidenciaRequest.__CenOpeDegeIngeIncidencia__.SESSION.get().getUser().getId());
    }
    public boolean existsFechaInicioReposicion() {
      try { 
        return getFechaInicioReposicion() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public java.util.Date getFechaInicioRevision() throws isf.servlets.InvalidRequest {
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(fields[21+nInitialField],false),ICenOpeDegeIngeIncidenciaRequest.__CenOpeDegeIngeIncidencia__.SESSION.get().getUser().getId());
    }
    public boolean existsFechaInicioRevision() {
      try { 
        return getFechaInicioRevision() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public java.lang.Long getIdCausa() throws isf.servlets.InvalidRequest {
      return (java.lang.Long)readFieldValue(fields[22+nInitialField],false);
    }
    public boolean existsIdCausa() {
      try { 
        return getIdCausa() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public java.lang.Boolean getIndInterrupcion() throws isf.servlets.InvalidRequest {
      return (java.lang.Boolean)readFieldValue(fields[23+nInitialField],false);
    }
    public boolean existsIndInterrupcion() {
      try { 
        return getIndInterrupcion() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public java.lang.String getLimitacion() throws isf.servlets.InvalidRequest {
      return (java.lang.String)readFieldValue(fields[24+nInitialField],false);
    }
    public boolean existsLimitacion() {
      try { 
        return getLimitacion() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public java.lang.String getMargenSustitucion() throws isf.servlets.InvalidRequest {
      return (java.lang.String)readFieldValue(fields[25+nInitialField],false);
    }
    public boolean existsMargenSustitucion() {
      try { 
        return getMargenSustitucion() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public java.lang.Long getMotivo() throws isf.servlets.InvalidRequest {
      return (java.lang.Long)readFieldValue(fields[26+nInitialField],false);
    }
    public boolean existsMotivo() {
      try { 
        return getMotivo() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Representa los valores utilizados en el campo tipo de natureza de los seccionadores.
     * 
     */
    public java.lang.String getNatureza() throws isf.servlets.InvalidRequest {
      return (java.lang.String)readFieldValue(fields[27+nInitialField],false);
    }
    public boolean existsNatureza() {
      try { 
        return getNatureza() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public java.lang.String getNeomante() throws isf.servlets.InvalidRequest {
      return (java.lang.String)readFieldValue(fields[28+nInitialField],false);
    }
    public boolean existsNeomante() {
      try { 
        return getNeomante() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public java.lang.String getNota() throws isf.servlets.InvalidRequest {
      return (java.lang.String)readFieldValue(fields[29+nInitialField],false);
    }
    public boolean existsNota() {
      try { 
        return getNota() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public java.lang.String getNotaEjercicio() throws isf.servlets.InvalidRequest {
      return (java.lang.String)readFieldValue(fields[30+nInitialField],false);
    }
    public boolean existsNotaEjercicio() {
      try { 
        return getNotaEjercicio() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public java.lang.Boolean getOns() throws isf.servlets.InvalidRequest {
      return (java.lang.Boolean)readFieldValue(fields[31+nInitialField],false);
    }
    public boolean existsOns() {
      try { 
        return getOns() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Aplicación de origen de la incidencia.
     */
    public long getOrigen() throws isf.servlets.InvalidRequest {
      // This is the only getter in Incidencia that reads with true and unboxes to a primitive
      // long. Its result cannot be null, so callers get a plain number instead of the nullable
      // Long that the other numeric fields return.
      return ((java.lang.Long)readFieldValue(fields[32+nInitialField],true)).longValue();
    }
    /**
     * Returns true whenever getOrigen completes, without looking at the value, so an origin of 0
     * counts as present. This differs from the nullable getters, where the check is a comparison
     * against null.
     */
    public boolean existsOrigen() {
      try { 
        getOrigen();  
        return true;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public java.lang.Long getRelevante() throws isf.servlets.InvalidRequest {
      return (java.lang.Long)readFieldValue(fields[33+nInitialField],false);
    }
    public boolean existsRelevante() {
      try { 
        return getRelevante() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public java.lang.Long getTiempoReposicion() throws isf.servlets.InvalidRequest {
      return (java.lang.Long)readFieldValue(fields[34+nInitialField],false);
    }
    public boolean existsTiempoReposicion() {
      try { 
        return getTiempoReposicion() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public java.lang.String getTipoInter() throws isf.servlets.InvalidRequest {
      return (java.lang.String)readFieldValue(fields[35+nInitialField],false);
    }
    public boolean existsTipoInter() {
      try { 
        return getTipoInter() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public java.lang.String getTrabajoRealizar() throws isf.servlets.InvalidRequest {
      return (java.lang.String)readFieldValue(fields[36+nInitialField],false);
    }
    public boolean existsTrabajoRealizar() {
      try { 
        return getTrabajoRealizar() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Usuario.
     */
    public java.lang.String getUsuario() throws isf.servlets.InvalidRequest {
      // This is the usuario value carried in the payload. It is independent of the user in
      // SESSION, whose id alone drives the date conversions in this file.
      return (java.lang.String)readFieldValue(fields[37+nInitialField],false);
    }
    public boolean existsUsuario() {
      try { 
        return getUsuario() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
  }
  /**
   * Información del descargo asociado a la incidencia
   */
  class Descargo extends isf.servlets.ExchangeStructure3 {
    /**
     * Base index for the four variables below. Three of them (id_dege_descargo, id_dege_estado,
     * optimist_lock) are read with true and unboxed to long; mod_inge at position 2 is read as a
     * nullable Long.
     */
    private int nInitialField;
    protected Descargo (String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      // Positions 0 to 3 match the constants in getIdDegeDescargo, getIdDegeEstado, getModInge and
      // getOptimistLock, so changing the order here must be mirrored in those getters.
      isf.servlets.ExchangeVariable[] ___children__ = new isf.servlets.ExchangeVariable[] {
        new isf.servlets.ExchangeVariable_Long("id_dege_descargo","",true),
        new isf.servlets.ExchangeVariable_Long("id_dege_estado","",true),
        new isf.servlets.ExchangeVariable_Long("mod_inge",""),
        new isf.servlets.ExchangeVariable_Long("optimist_lock","",true)
      };
      nInitialField=appendFields(___children__);
    }
    public Descargo () {
      this("descargo", false, false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }
    public long getIdDegeDescargo() throws isf.servlets.InvalidRequest {
      // The Long read with true is unboxed to a primitive long, so the caller always gets a
      // number.
      return ((java.lang.Long)readFieldValue(fields[0+nInitialField],true)).longValue();
    }
    /**
     * Returns true whenever the read completes and ignores the value. An identifier of 0 is
     * therefore reported as present.
     */
    public boolean existsIdDegeDescargo() {
      try { 
        getIdDegeDescargo();  
        return true;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    public long getIdDegeEstado() throws isf.servlets.InvalidRequest {
      return ((java.lang.Long)readFieldValue(fields[1+nInitialField],true)).longValue();
    }
    public boolean existsIdDegeEstado() {
      try { 
        getIdDegeEstado();  
        return true;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Modo en que fue creado.
     */
    public java.lang.Long getModInge() throws isf.servlets.InvalidRequest {
      return (java.lang.Long)readFieldValue(fields[2+nInitialField],false);
    }
    public boolean existsModInge() {
      try { 
        return getModInge() != null;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Lock
     */
    public long getOptimistLock() throws isf.servlets.InvalidRequest {
      // The optimist_lock value is returned as a primitive long. existsOptimistLock treats any
      // value that reads without InvalidRequest as present, including 0.
      return ((java.lang.Long)readFieldValue(fields[3+nInitialField],true)).longValue();
    }
    public boolean existsOptimistLock() {
      try { 
        getOptimistLock();  
        return true;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
  }
  /**
   * Información de grupos para la incidencia
   */
  class ListaGrupos extends isf.servlets.ExchangeStructure3 {
    /**
     * Base offset for the single child definition, Grupo, registered at position 0. That one
     * definition holds every repeated grupo instance, and getGrupoCount and getGrupo address them
     * by instance index.
     */
    private int nInitialComplexDefinition;
    protected ListaGrupos (String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      isf.servlets.ExchangeStructure ___children__[] = new isf.servlets.ExchangeStructure[] {
        new Grupo()
      };
      nInitialComplexDefinition=appendComplexDefinitions(___children__);
    }
    public ListaGrupos () {
      this("lista_grupos", false, false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }
    public int getGrupoCount() throws isf.servlets.InvalidRequest {
      // Counts the grupo instances under this list. Valid indexes for getGrupo run from 0 to count
      // minus 1; with a count of 3, a caller iterates indexes 0, 1 and 2.
      return readFinalStructureForRead(0+nInitialComplexDefinition ).readInstanceCount();
    }
    public Grupo getGrupo(int nIndex) throws isf.servlets.InvalidRequest {
      return (Grupo)readFinalStructureForRead(0+nInitialComplexDefinition ).readInstance(nIndex);
    }
    /**
     * Returns false both for a list with zero grupos and for one whose count cannot be read, so an
     * empty list and an unreadable one look the same here.
     */
    public boolean existsGrupo() {
      try { 
        return getGrupoCount() > 0;  
      } catch (isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
    /**
     * Grupo con sus tramos.
     */
    public static class Grupo extends isf.servlets.ExchangeStructure3 {
      /**
       * Grupo keeps two separate base offsets: one for its two plain fields from appendFields and
       * one for its Tramo child from appendComplexDefinitions. Field indexes and child-structure
       * indexes are counted separately, so both begin at 0 in the getters.
       */
      private int nInitialField;
      private int nInitialComplexDefinition;
      protected Grupo (String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        isf.servlets.ExchangeVariable[] ___children__ = new isf.servlets.ExchangeVariable[] {
          new isf.servlets.ExchangeVariable_String("cod_nodo_asociado","",true),
          new isf.servlets.ExchangeVariable_Float("potencia_maxima","",true)
        };
        nInitialField=appendFields(___children__);
        isf.servlets.ExchangeStructure ___children__1[] = new isf.servlets.ExchangeStructure[] {
          new Tramo()
        };
        nInitialComplexDefinition=appendComplexDefinitions(___children__1);
      }
      public Grupo () {
        // The true flag registers grupo as repeatable, which is why ListaGrupos exposes a count
        // and an indexed getter instead of a single instance.
        this("grupo", true, false);
        writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
      }
      public java.lang.String getCodNodoAsociado() throws isf.servlets.InvalidRequest {
        return (java.lang.String)readFieldValue(fields[0+nInitialField],false);
      }
      public boolean existsCodNodoAsociado() {
        try { 
          return getCodNodoAsociado() != null;  
        } catch (isf.servlets.InvalidRequest ex) {
          return false;
        }
      }
      /**
       * Potencia máxima del grupo.
       */
      public float getPotenciaMaxima() throws isf.servlets.InvalidRequest {
        // The Float read with true is unboxed to a primitive float. existsPotenciaMaxima returns
        // true whenever this read completes, whatever the value.
        return ((java.lang.Float)readFieldValue(fields[1+nInitialField],true)).floatValue();
      }
      public boolean existsPotenciaMaxima() {
        try { 
          getPotenciaMaxima();  
          return true;  
        } catch (isf.servlets.InvalidRequest ex) {
          return false;
        }
      }
      /**
       * Counts only the tramos of this grupo instance. Each grupo read through getGrupo(i) carries
       * its own list, so a count taken on one grupo says nothing about another.
       */
      public int getTramoCount() throws isf.servlets.InvalidRequest {
        return readFinalStructureForRead(0+nInitialComplexDefinition ).readInstanceCount();
      }
      public Tramo getTramo(int nIndex) throws isf.servlets.InvalidRequest {
        return (Tramo)readFinalStructureForRead(0+nInitialComplexDefinition ).readInstance(nIndex);
      }
      public boolean existsTramo() {
        try { 
          return getTramoCount() > 0;  
        } catch (isf.servlets.InvalidRequest ex) {
          return false;
        }
      }
      /**
       * Información de disponibilidad a incluir en el tramo.
       */
      public static class Tramo extends isf.servlets.ExchangeStructure3 {
        /**
         * Base index for eleven variables. Seven of them are returned as primitives
         * (acuerdo_ejecucion, acum, ene_indisponible, orden, potencia_disponible,
         * potencia_indisponible, vapor), and four can return null: the two dates,
         * id_dege_tramos_repos and tipo_inspeccion.
         */
        private int nInitialField;
        protected Tramo (String strName, boolean bRepeatable, boolean bMandatory) {
          super(strName, bRepeatable, bMandatory);
          // Positions 0 to 10 in this array are the constants used by the Tramo getters below.
          // Keep the order aligned with them when changing the list.
          isf.servlets.ExchangeVariable[] ___children__ = new isf.servlets.ExchangeVariable[] {
            new isf.servlets.ExchangeVariable_Long("acuerdo_ejecucion",""),
            new isf.servlets.ExchangeVariable_Boolean("acum",""),
            new isf.servlets.ExchangeVariable_Double("ene_indisponible","",true),
            new isf.servlets.ExchangeVariable_DateTime("fecha_fin","",true),
            new isf.servlets.ExchangeVariable_DateTime("fecha_inicio","",true),
            new isf.servlets.ExchangeVariable_Long("id_dege_tramos_repos",""),
            new isf.servlets.ExchangeVariable_Long("orden","",true),
            new isf.servlets.ExchangeVariable_Double("potencia_disponible","",true),
            new isf.servlets.ExchangeVariable_Double("potencia_indisponible",""),
            new isf.servlets.ExchangeVariable_String("tipo_inspeccion","long"),
            new isf.servlets.ExchangeVariable_Double("vapor","")
          };
          nInitialField=appendFields(___children__);
        }
        public Tramo () {
          // Registers tramo as repeatable, so Grupo reads it through getTramoCount and
          // getTramo(nIndex).
          this("tramo", true, false);
          writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
        }
        /**
         * Acuerdo de ejecución del tramo.
         */
        public long getAcuerdoEjecucion() throws isf.servlets.InvalidRequest {
          // Reads with true and unboxes to a primitive long, so this getter returns a plain
          // number, unlike getIdDegeTramosRepos, which returns a nullable Long.
          return ((java.lang.Long)readFieldValue(fields[0+nInitialField],true)).longValue();
        }
        public boolean existsAcuerdoEjecucion() {
          try { 
            getAcuerdoEjecucion();  
            return true;  
          } catch (isf.servlets.InvalidRequest ex) {
            return false;
          }
        }
        public boolean getAcum() throws isf.servlets.InvalidRequest {
          return ((java.lang.Boolean)readFieldValue(fields[1+nInitialField],true)).booleanValue();
        }
        public boolean existsAcum() {
          try { 
            getAcum();  
            return true;  
          } catch (isf.servlets.InvalidRequest ex) {
            return false;
          }
        }
        /**
         * Energía indisponible del tramo.
         */
        public double getEneIndisponible() throws isf.servlets.InvalidRequest {
          return ((java.lang.Double)readFieldValue(fields[2+nInitialField],true)).doubleValue();
        }
        public boolean existsEneIndisponible() {
          try { 
            getEneIndisponible();  
            return true;  
          } catch (isf.servlets.InvalidRequest ex) {
            return false;
          }
        }
        /**
         * Fecha de fin del tramo.
         */
        public java.util.Date getFechaFin() throws isf.servlets.InvalidRequest {
          // This uses the same session-dependent conversion as the Incidencia dates. A Tramo read
          // without a user in the per-thread SESSION fails here even though the structure itself is
          // unrelated to the session.
          return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(fields[3+nInitialField],false),ICenOpeDegeIngeIncidenciaRequest.__CenOpeDegeIngeIncidencia__.SESSION.get().getUser().getId());
        }
        /**
         * Catches only InvalidRequest. Any other failure from the session lookup or the date
         * conversion propagates, so checking a tramo's date still requires a usable session on the
         * current thread.
         */
        public boolean existsFechaFin() {
          try { 
            return getFechaFin() != null;  
          } catch (isf.servlets.InvalidRequest ex) {
            return false;
          }
        }
        /**
         * Fecha de inicio del tramo.
         */
        public java.util.Date getFechaInicio() throws isf.servlets.InvalidRequest {
          return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(fields[4+nInitialField],false),ICenOpeDegeIngeIncidenciaRequest.__CenOpeDegeIngeIncidencia__.SESSION.get().getUser().getId());
        }
        public boolean existsFechaInicio() {
          try { 
            return getFechaInicio() != null;  
          } catch (isf.servlets.InvalidRequest ex) {
            return false;
          }
        }
        public java.lang.Long getIdDegeTramosRepos() throws isf.servlets.InvalidRequest {
          return (java.lang.Long)readFieldValue(fields[5+nInitialField],false);
        }
        public boolean existsIdDegeTramosRepos() {
          try { 
            return getIdDegeTramosRepos() != null;  
          } catch (isf.servlets.InvalidRequest ex) {
            return false;
          }
        }
        /**
         * Orden del tramo.
         */
        public long getOrden() throws isf.servlets.InvalidRequest {
          // orden is a value carried in the payload. The index passed to getTramo is the
          // instance's position in the list, and nothing in this code ties the two together.
          return ((java.lang.Long)readFieldValue(fields[6+nInitialField],true)).longValue();
        }
        public boolean existsOrden() {
          try { 
            getOrden();  
            return true;  
          } catch (isf.servlets.InvalidRequest ex) {
            return false;
          }
        }
        /**
         * Potencia disponible del tramo.
         */
        public double getPotenciaDisponible() throws isf.servlets.InvalidRequest {
          return ((java.lang.Double)readFieldValue(fields[7+nInitialField],true)).doubleValue();
        }
        public boolean existsPotenciaDisponible() {
          try { 
            getPotenciaDisponible();  
            return true;  
          } catch (isf.servlets.InvalidRequest ex) {
            return false;
          }
        }
        /**
         * Potencia indisponible del tramo.
         */
        public double getPotenciaIndisponible() throws isf.servlets.InvalidRequest {
          return ((java.lang.Double)readFieldValue(fields[8+nInitialField],true)).doubleValue();
        }
        public boolean existsPotenciaIndisponible() {
          try { 
            getPotenciaIndisponible();  
            return true;  
          } catch (isf.servlets.InvalidRequest ex) {
            return false;
          }
        }
        public java.lang.String getTipoInspeccion() throws isf.servlets.InvalidRequest {
          // Read with false and returned as a nullable String. existsTipoInspeccion is true only
          // when this returns a non-null value.
          return (java.lang.String)readFieldValue(fields[9+nInitialField],false);
        }
        public boolean existsTipoInspeccion() {
          try { 
            return getTipoInspeccion() != null;  
          } catch (isf.servlets.InvalidRequest ex) {
            return false;
          }
        }
        /**
         * Vapor del tramo.
         */
        public double getVapor() throws isf.servlets.InvalidRequest {
          // Unboxed to a primitive double. existsVapor returns true whenever this read completes,
          // so 0.0 counts as a present value.
          return ((java.lang.Double)readFieldValue(fields[10+nInitialField],true)).doubleValue();
        }
        public boolean existsVapor() {
          try { 
            getVapor();  
            return true;  
          } catch (isf.servlets.InvalidRequest ex) {
            return false;
          }
        }
      }
    }
  }
}
