/*
 * Describes, as a tree of exchange structures, a request that moves a work permit to a new state.
 * A root holds three single child blocks: one with eighteen scalar fields and a repeatable generic
 * list, one with three texts and repeatable risk pairs, and one with repeatable entries that each
 * nest a repeatable list of segments. Each block registers its definitions in its constructor, and
 * its getters read them back at the offset returned by registration plus a fixed position. Date
 * getters convert to server time with the user of a static per-thread session, so that session
 * must be set on the reading thread first.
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
 * Adds to Request and IValidable a typed read and a presence test for each of the three top-level
 * blocks; the nested root structure below declares methods with these same signatures.
 */
public interface ICenOpePtccCambioEstadoRequest extends Request, IValidable {

  /**
   * Throws InvalidRequest rather than returning a fallback; callers that only need to know whether
   * the block is there can use the matching exists method, which swallows that exception.
   */
  public PtccCambioEstado getPtccCambioEstado() throws InvalidRequest;

  public boolean existsPtccCambioEstado();

  public PtccCambioEstadoCondiEquiposList getPtccCambioEstadoCondiEquiposList() throws InvalidRequest;

  public boolean existsPtccCambioEstadoCondiEquiposList();

  public Indisponibilidades getIndisponibilidades() throws InvalidRequest;

  public boolean existsIndisponibilidades();

  /**
   * Root of the tree. It owns no scalar fields, only the three child blocks, and it also hosts the
   * static session that the date getters of the nested blocks read.
   */
  public static class __CenOpePtccCambioEstado__ extends ExchangeStructure3 {

    /**
     * Offset returned when the three child blocks were registered; child k (0 for
     * PtccCambioEstado, 1 for the equipment list, 2 for Indisponibilidades) is read at this value
     * plus k.
     */
    private int nInitialComplexDefinition;

    /**
     * Static but held per thread, so each thread that reads this class has its own session. The
     * date getters in the nested structures take their user from it.
     */
    static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {

      // Because this is an InheritableThreadLocal, a thread started from one that already holds a
      // session starts with that same Session reference; only a thread with no inherited or
      // written value falls back to a new Session built here.
      protected Session initialValue() {
        return new Session();
      }
    };

    /**
     * Registers the children but leaves the arranger unset; only the public no-argument
     * constructor below installs one.
     */
    protected __CenOpePtccCambioEstado__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      // Array order fixes the offsets used by the three getters below; reordering it without
      // changing the +0, +1 and +2 in the getters would pair each getter with a different child
      // block than its cast expects.
      ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{new PtccCambioEstado(), new PtccCambioEstadoCondiEquiposList(), new Indisponibilidades()};
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpePtccCambioEstado__() {
      this("CenOpePtccCambioEstado", false, false);
      // Runs after the delegated constructor returns, so at this point all three children are
      // already registered.
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * Replaces the session for the calling thread only. Whatever was written last on this thread
     * decides the user for every later date conversion on it.
     */
    void writeSession(Session session) {
      SESSION.set(session);
    }

    /**
     * Returns the calling thread's session: the last value written there, an inherited one, or the
     * default from initialValue on first read.
     */
    Session readSession() {
      return SESSION.get();
    }

    /**
     * Reads instance 0 of the child at offset +0; PtccCambioEstado is built with bRepeatable
     * false, so that is the only instance read.
     */
    public PtccCambioEstado getPtccCambioEstado() throws InvalidRequest {
      return (PtccCambioEstado) readFinalStructureForRead(nInitialComplexDefinition).readInstance(0);
    }

    /**
     * True only when the read returns a non-null block; an InvalidRequest is reported as absence
     * instead of being rethrown.
     */
    public boolean existsPtccCambioEstado() {
      try {
        return getPtccCambioEstado() != null;
      }catch (InvalidRequest ex) {
        return false;
      }
    }

    public PtccCambioEstadoCondiEquiposList getPtccCambioEstadoCondiEquiposList() throws InvalidRequest {
      return (PtccCambioEstadoCondiEquiposList) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
    }

    public boolean existsPtccCambioEstadoCondiEquiposList() {
      try {
        return getPtccCambioEstadoCondiEquiposList() != null;
      }catch (InvalidRequest ex) {
        return false;
      }
    }

    public Indisponibilidades getIndisponibilidades() throws InvalidRequest {
      return (Indisponibilidades) readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
    }

    public boolean existsIndisponibilidades() {
      try {
        return getIndisponibilidades() != null;
      }catch (InvalidRequest ex) {
        return false;
      }
    }
  }

  /**
   * Holds the state change itself: eighteen scalar values and one nested Genericos block, with the
   * scalars registered first and the child second.
   */
  public static class PtccCambioEstado extends ExchangeStructure3 {

    /**
     * Offset where the eighteen scalars start; the getter for array position k reads
     * simpleDefinitions at this value plus k.
     */
    private int nInitialSimpleDefinition;

    /**
     * Offset of the single nested Genericos block.
     */
    private int nInitialComplexDefinition;

    protected PtccCambioEstado(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      // Positions here are the numbers the getters add: IdPermTrabajo is 0, FechaCambio 2,
      // optimist_lock 6, IdBuzon 16 and mod_mobile 17. Inserting an entry shifts every later
      // position by one, so each getter after it must change too, or it will read and cast a
      // neighbour's value.
      ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{new ExchangeVariable_Long("IdPermTrabajo", "Id del permiso de trabajo", true), new ExchangeVariable_Long("IdEstado", "Id del nuevo estado al que se pasa el permiso", true), new ExchangeVariable_DateTime("FechaCambio", "Fecha del cambio de estado", true), new ExchangeVariable_Long("CodUsuCambio", "Id del usuario que autoriza el cambio", true), new ExchangeVariable_String("Comentario", "Comentario"), new ExchangeVariable_Long("Autoriz_Electr", "Autorización Electrónica del PT"), new ExchangeVariable_Long("optimist_lock", "Optimist_lock del permiso de trabajo", true), new ExchangeVariable_String("DesEjecutor", "Ejecutor externo"), new ExchangeVariable_Long("indUserValidation", "Validación por parte del usuario"), new ExchangeVariable_Long("IdBuzonOld", "Id del buzon asignado al permiso de trabajo"), new ExchangeVariable_Long("IdLlaveAutOld", "Id de la llave asignada al autorizante del permiso de trabajo"), new ExchangeVariable_Long("IdLlaveAut", "Id de la llave asignada al autorizante del permiso de trabajo"), new ExchangeVariable_String("LlaveAutMan", "Nombre de la llave manual asignada al autorizante del permiso de trabajo"), new ExchangeVariable_Long("IdLlaveEjecOld", "Id de la llave asignada al ejecutor del permiso de trabajo"), new ExchangeVariable_Long("IdLlaveEjec", "Id de la llave asignada al ejecutor del permiso de trabajo"), new ExchangeVariable_String("LlaveEjecMan", "Nombre de la llave manual asignada al ejecutor del permiso de trabajo"), new ExchangeVariable_Long("IdBuzon", "Id del buzon asignado al permiso de trabajo"), new ExchangeVariable_Boolean("mod_mobile", "Indica si se ha realizado la llamada desde Mobile")};
      // Getters add their position to this returned start rather than indexing the array from
      // zero.
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{new Genericos()};
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public PtccCambioEstado() {
      this("PtccCambioEstado", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * Reads instance 0 of the Genericos child, which is built with bRepeatable false.
     */
    public Genericos getGenericos() throws InvalidRequest {
      return (Genericos) readFinalStructureForRead(nInitialComplexDefinition).readInstance(0);
    }

    public boolean existsGenericos() {
      try {
        return getGenericos() != null;
      }catch (InvalidRequest ex) {
        return false;
      }
    }

    /**
     * The result is returned as a boxed Long, so a null passes through the cast to the caller
     * unchanged; existsIdPermTrabajo counts null as absent.
     */
    public Long getIdPermTrabajo() throws InvalidRequest {
      return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition], false);
    }

    public boolean existsIdPermTrabajo() {
      try {
        return getIdPermTrabajo() != null;
      }catch (InvalidRequest ex) {
        return false;
      }
    }

    /**
     * Position 1 of the scalar array, read the same boxed way as IdPermTrabajo.
     */
    public Long getIdEstado() throws InvalidRequest {
      return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
    }

    public boolean existsIdEstado() {
      try {
        return getIdEstado() != null;
      }catch (InvalidRequest ex) {
        return false;
      }
    }

    public Date getFechaCambio() throws InvalidRequest {
      // The raw value is converted with the user id of the per-thread static session, not a session
      // owned by this request. The result depends on what writeSession last stored on this thread.
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false), __CenOpePtccCambioEstado__.SESSION.get().getUser().getId());
    }

    /**
     * Runs the full time-zone conversion just to test presence, so it also reads the thread's
     * session; only InvalidRequest is mapped to false, and any other exception from the conversion
     * propagates.
     */
    public boolean existsFechaCambio() {
      try {
        return getFechaCambio() != null;
      }catch (InvalidRequest ex) {
        return false;
      }
    }

    /**
     * Position 3. This user id comes from the request body and is separate from the session user
     * that the date getters use for conversion.
     */
    public Long getCodUsuCambio() throws InvalidRequest {
      return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
    }

    public boolean existsCodUsuCambio() {
      try {
        return getCodUsuCambio() != null;
      }catch (InvalidRequest ex) {
        return false;
      }
    }

    /**
     * Position 4, returned as a String; existsComentario treats only null as absent, so an empty
     * string counts as present.
     */
    public String getComentario() throws InvalidRequest {
      return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
    }

    public boolean existsComentario() {
      try {
        return getComentario() != null;
      }catch (InvalidRequest ex) {
        return false;
      }
    }

    public Long getAutorizElectr() throws InvalidRequest {
      return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
    }

    public boolean existsAutorizElectr() {
      try {
        return getAutorizElectr() != null;
      }catch (InvalidRequest ex) {
        return false;
      }
    }

    /**
     * Position 6. This optimist_lock belongs to the permit block and is boxed; the fields of the
     * same name inside Indisp and Tramo are separate and read as primitive long.
     */
    public Long getOptimistLock() throws InvalidRequest {
      return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
    }

    public boolean existsOptimistLock() {
      try {
        return getOptimistLock() != null;
      }catch (InvalidRequest ex) {
        return false;
      }
    }

    public String getDesEjecutor() throws InvalidRequest {
      return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
    }

    public boolean existsDesEjecutor() {
      try {
        return getDesEjecutor() != null;
      }catch (InvalidRequest ex) {
        return false;
      }
    }

    public Long getIndUserValidation() throws InvalidRequest {
      return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
    }

    public boolean existsIndUserValidation() {
      try {
        return getIndUserValidation() != null;
      }catch (InvalidRequest ex) {
        return false;
      }
    }

    /**
     * The old and new mailbox ids sit at positions 9 and 16, not side by side, so their offsets
     * differ by seven.
     */
    public Long getIdBuzonOld() throws InvalidRequest {
      return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false);
    }

    public boolean existsIdBuzonOld() {
      try {
        return getIdBuzonOld() != null;
      }catch (InvalidRequest ex) {
        return false;
      }
    }

    /**
     * The old and new authorizer keys are adjacent at positions 10 and 11, with the manual key
     * name at 12; the executor trio repeats that pattern at 13, 14 and 15.
     */
    public Long getIdLlaveAutOld() throws InvalidRequest {
      return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], false);
    }

    public boolean existsIdLlaveAutOld() {
      try {
        return getIdLlaveAutOld() != null;
      }catch (InvalidRequest ex) {
        return false;
      }
    }

    public Long getIdLlaveAut() throws InvalidRequest {
      return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], false);
    }

    public boolean existsIdLlaveAut() {
      try {
        return getIdLlaveAut() != null;
      }catch (InvalidRequest ex) {
        return false;
      }
    }

    public String getLlaveAutMan() throws InvalidRequest {
      return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], false);
    }

    public boolean existsLlaveAutMan() {
      try {
        return getLlaveAutMan() != null;
      }catch (InvalidRequest ex) {
        return false;
      }
    }

    public Long getIdLlaveEjecOld() throws InvalidRequest {
      return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13], false);
    }

    public boolean existsIdLlaveEjecOld() {
      try {
        return getIdLlaveEjecOld() != null;
      }catch (InvalidRequest ex) {
        return false;
      }
    }

    public Long getIdLlaveEjec() throws InvalidRequest {
      return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14], false);
    }

    public boolean existsIdLlaveEjec() {
      try {
        return getIdLlaveEjec() != null;
      }catch (InvalidRequest ex) {
        return false;
      }
    }

    public String getLlaveEjecMan() throws InvalidRequest {
      return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 15], false);
    }

    public boolean existsLlaveEjecMan() {
      try {
        return getLlaveEjecMan() != null;
      }catch (InvalidRequest ex) {
        return false;
      }
    }

    public Long getIdBuzon() throws InvalidRequest {
      return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 16], false);
    }

    public boolean existsIdBuzon() {
      try {
        return getIdBuzon() != null;
      }catch (InvalidRequest ex) {
        return false;
      }
    }

    /**
     * Read with the flag true and unboxed to a primitive boolean, unlike the boxed Long and String
     * getters above, so it never returns null to the caller.
     */
    public boolean getModMobile() throws InvalidRequest {
      return (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 17], true);
    }

    /**
     * Presence here means the read did not throw InvalidRequest; a value of false still counts as
     * present, because the result is discarded rather than compared.
     */
    public boolean existsModMobile() {
      try {
        getModMobile();
        return true;
      }catch (InvalidRequest ex) {
        return false;
      }
    }

    /**
     * Non-repeatable wrapper whose only content is the repeatable PtGenerico entry.
     */
    public static class Genericos extends ExchangeStructure3 {

      /**
       * Offset of the PtGenerico child; the count and the indexed reads both go through it.
       */
      private int nInitialComplexDefinition;

      protected Genericos(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{new PtGenerico()};
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }

      public Genericos() {
        this("Genericos", false, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * Pairs with getPtGenerico: loop n from 0 while n is below this count.
       */
      public int getPtGenericoCount() throws InvalidRequest {
        return readFinalStructureForRead(nInitialComplexDefinition).readInstanceCount();
      }

      public PtGenerico getPtGenerico(int n) throws InvalidRequest {
        return (PtGenerico) readFinalStructureForRead(nInitialComplexDefinition).readInstance(n);
      }

      /**
       * An empty list gives a count of 0 and so false, the same answer as when the count itself
       * cannot be read.
       */
      public boolean existsPtGenerico() {
        try {
          return getPtGenericoCount() > 0;
        }catch (InvalidRequest ex) {
          return false;
        }
      }

      /**
       * One generic entry; its constructor passes true for bRepeatable, which is why its parent
       * reads it by count and index instead of only instance 0.
       */
      public static class PtGenerico extends ExchangeStructure3 {

        private int nInitialSimpleDefinition;

        protected PtGenerico(String strName, boolean bRepeatable, boolean bMandatory) {
          super(strName, bRepeatable, bMandatory);
          // Six boxed scalars; positions 0 to 5 match the offsets added in the getters below, for
          // example IdBuzonPt at position 5.
          ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{new ExchangeVariable_Long("IdPtGen", "Id del permiso de trabajo generico"), new ExchangeVariable_Long("IdBuzonGen", "Id del buzon del permiso de trabajo generico"), new ExchangeVariable_Long("IdLlaveGen", "Id de la llave del permiso de trabajo generico"), new ExchangeVariable_Long("IdLlaveGenOld", "Id de la llave antigua del permiso de trabajo generico"), new ExchangeVariable_String("LlaveGenMan", "Nombre de la llave del permiso de trabajo generico"), new ExchangeVariable_Long("IdBuzonPt", "Id del buzon original del permiso de trabajo generico")};
          nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public PtGenerico() {
          this("PtGenerico", true, false);
          writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Boxed read at position 0; a null passes through, and existsIdPtGen reports it as absent.
         */
        public Long getIdPtGen() throws InvalidRequest {
          return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition], false);
        }

        public boolean existsIdPtGen() {
          try {
            return getIdPtGen() != null;
          }catch (InvalidRequest ex) {
            return false;
          }
        }

        public Long getIdBuzonGen() throws InvalidRequest {
          return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }

        public boolean existsIdBuzonGen() {
          try {
            return getIdBuzonGen() != null;
          }catch (InvalidRequest ex) {
            return false;
          }
        }

        public Long getIdLlaveGen() throws InvalidRequest {
          return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }

        public boolean existsIdLlaveGen() {
          try {
            return getIdLlaveGen() != null;
          }catch (InvalidRequest ex) {
            return false;
          }
        }

        /**
         * Position 3. Here the old key comes after the new key at position 2, which is the reverse
         * of the old-first order used for the key fields in the parent block.
         */
        public Long getIdLlaveGenOld() throws InvalidRequest {
          return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
        }

        public boolean existsIdLlaveGenOld() {
          try {
            return getIdLlaveGenOld() != null;
          }catch (InvalidRequest ex) {
            return false;
          }
        }

        public String getLlaveGenMan() throws InvalidRequest {
          return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
        }

        public boolean existsLlaveGenMan() {
          try {
            return getLlaveGenMan() != null;
          }catch (InvalidRequest ex) {
            return false;
          }
        }

        public Long getIdBuzonPt() throws InvalidRequest {
          return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
        }

        public boolean existsIdBuzonPt() {
          try {
            return getIdBuzonPt() != null;
          }catch (InvalidRequest ex) {
            return false;
          }
        }
      }
    }

  }

  /**
   * Block of three free texts plus a repeatable list of risk entries; the scalars are registered
   * first, then the list child.
   */
  public static class PtccCambioEstadoCondiEquiposList extends ExchangeStructure3 {

    private int nInitialSimpleDefinition;

    private int nInitialComplexDefinition;

    protected PtccCambioEstadoCondiEquiposList(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      // Registered with empty descriptions; positions 0, 1 and 2 are the numbers that getOtros,
      // getMediciones and getObservaciones add to the start offset.
      ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{new ExchangeVariable_String("otros", ""), new ExchangeVariable_String("mediciones", ""), new ExchangeVariable_String("observaciones", "")};
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{new PtccCambioEstadoCondiEquipo()};
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public PtccCambioEstadoCondiEquiposList() {
      this("PtccCambioEstadoCondiEquiposList", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * Count of PtccCambioEstadoCondiEquipo instances, to be used with the indexed getter below.
     */
    public int getPtccCambioEstadoCondiEquipoCount() throws InvalidRequest {
      return readFinalStructureForRead(nInitialComplexDefinition).readInstanceCount();
    }

    /**
     * The child is built with bRepeatable true, so n ranges over the entries counted above.
     */
    public PtccCambioEstadoCondiEquipo getPtccCambioEstadoCondiEquipo(int n) throws InvalidRequest {
      return (PtccCambioEstadoCondiEquipo) readFinalStructureForRead(nInitialComplexDefinition).readInstance(n);
    }

    public boolean existsPtccCambioEstadoCondiEquipo() {
      try {
        return getPtccCambioEstadoCondiEquipoCount() > 0;
      }catch (InvalidRequest ex) {
        return false;
      }
    }

    public String getOtros() throws InvalidRequest {
      return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition], false);
    }

    public boolean existsOtros() {
      try {
        return getOtros() != null;
      }catch (InvalidRequest ex) {
        return false;
      }
    }

    public String getMediciones() throws InvalidRequest {
      return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
    }

    public boolean existsMediciones() {
      try {
        return getMediciones() != null;
      }catch (InvalidRequest ex) {
        return false;
      }
    }

    public String getObservaciones() throws InvalidRequest {
      return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
    }

    public boolean existsObservaciones() {
      try {
        return getObservaciones() != null;
      }catch (InvalidRequest ex) {
        return false;
      }
    }

    /**
     * One risk entry with two boxed Long values: an id at position 0 and its state at position 1.
     */
    public static class PtccCambioEstadoCondiEquipo extends ExchangeStructure3 {

      private int nInitialSimpleDefinition;

      protected PtccCambioEstadoCondiEquipo(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{new ExchangeVariable_Long("idRiesgo", ""), new ExchangeVariable_Long("estadoDelRiesgo", "")};
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }

      public PtccCambioEstadoCondiEquipo() {
        this("PtccCambioEstadoCondiEquipo", true, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public Long getIdRiesgo() throws InvalidRequest {
        return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition], false);
      }

      public boolean existsIdRiesgo() {
        try {
          return getIdRiesgo() != null;
        }catch (InvalidRequest ex) {
          return false;
        }
      }

      /**
       * Position 1; existsEstadoDelRiesgo treats a null value as absent.
       */
      public Long getEstadoDelRiesgo() throws InvalidRequest {
        return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
      }

      public boolean existsEstadoDelRiesgo() {
        try {
          return getEstadoDelRiesgo() != null;
        }catch (InvalidRequest ex) {
          return false;
        }
      }
    }

  }

  /**
   * Non-repeatable wrapper around the repeatable Indisp entries; its name is passed in lower case,
   * unlike the other two top-level blocks.
   */
  public static class Indisponibilidades extends ExchangeStructure3 {

    private int nInitialComplexDefinition;

    protected Indisponibilidades(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{new Indisp()};
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public Indisponibilidades() {
      this("indisponibilidades", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * Zero entries gives 0 here and false from existsIndisp.
     */
    public int getIndispCount() throws InvalidRequest {
      return readFinalStructureForRead(nInitialComplexDefinition).readInstanceCount();
    }

    public Indisp getIndisp(int n) throws InvalidRequest {
      return (Indisp) readFinalStructureForRead(nInitialComplexDefinition).readInstance(n);
    }

    public boolean existsIndisp() {
      try {
        return getIndispCount() > 0;
      }catch (InvalidRequest ex) {
        return false;
      }
    }

    /**
     * One unavailability entry. Unlike the blocks above, it registers its scalars with
     * appendFields and reads them from the fields array, so its offsets index fields, not
     * simpleDefinitions.
     */
    public static class Indisp extends ExchangeStructure3 {

      /**
       * Start offset in fields returned by appendFields.
       */
      private int nInitialField;

      private int nInitialComplexDefinition;

      protected Indisp(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        // Positions in this array are fecha_fin_ejecucion 0, id_entidad 1, optimist_lock 2 and
        // tipo_entidad 3; the getters below add exactly these numbers to nInitialField.
        ExchangeVariable[] fields = new ExchangeVariable[]{new ExchangeVariable_DateTime("fecha_fin_ejecucion", ""), new ExchangeVariable_Long("id_entidad", ""), new ExchangeVariable_Long("optimist_lock", ""), new ExchangeVariable_String("tipo_entidad", "")};
        nInitialField = appendFields(fields);
        ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{new ListaTramos()};
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }

      public Indisp() {
        this("indisp", true, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * Converted with the same per-thread static session user as FechaCambio.
       */
      public Date getFechaFinEjecucion() throws InvalidRequest {
        return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField], false), __CenOpePtccCambioEstado__.SESSION.get().getUser().getId());
      }

      /**
       * Runs the conversion to test presence, so, like existsFechaCambio, it reads the thread
       * session and lets exceptions other than InvalidRequest propagate.
       */
      public boolean existsFechaFinEjecucion() {
        try {
          return getFechaFinEjecucion() != null;
        }catch (InvalidRequest ex) {
          return false;
        }
      }

      /**
       * Read with the flag true, cast to Long and unboxed, so the caller gets a primitive and
       * never null.
       */
      public long getIdEntidad() throws InvalidRequest {
        return ((Long) readFieldValue(fields[nInitialField + 1], true)).longValue();
      }

      /**
       * Present whenever the read does not throw InvalidRequest; the value itself, including 0, is
       * not checked.
       */
      public boolean existsIdEntidad() {
        try {
          getIdEntidad();
          return true;
        }catch (InvalidRequest ex) {
          return false;
        }
      }

      public long getOptimistLock() throws InvalidRequest {
        return ((Long) readFieldValue(fields[nInitialField + 2], true)).longValue();
      }

      public boolean existsOptimistLock() {
        try {
          getOptimistLock();
          return true;
        }catch (InvalidRequest ex) {
          return false;
        }
      }

      /**
       * Position 3, a boxed String; existsTipoEntidad counts null as absent.
       */
      public String getTipoEntidad() throws InvalidRequest {
        return (String) readFieldValue(fields[nInitialField + 3], false);
      }

      public boolean existsTipoEntidad() {
        try {
          return getTipoEntidad() != null;
        }catch (InvalidRequest ex) {
          return false;
        }
      }

      /**
       * Reads instance 0 of the non-repeatable ListaTramos child; the Tramo entries are reached
       * through it.
       */
      public ListaTramos getListaTramos() throws InvalidRequest {
        return (ListaTramos) readFinalStructureForRead(nInitialComplexDefinition).readInstance(0);
      }

      public boolean existsListaTramos() {
        try {
          return getListaTramos() != null;
        }catch (InvalidRequest ex) {
          return false;
        }
      }

      /**
       * Non-repeatable wrapper holding the repeatable Tramo entries of one Indisp.
       */
      public static class ListaTramos extends ExchangeStructure3 {

        private int nInitialComplexDefinition;

        protected ListaTramos(String strName, boolean bRepeatable, boolean bMandatory) {
          super(strName, bRepeatable, bMandatory);
          ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{new Tramo()};
          nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public ListaTramos() {
          this("lista_tramos", false, false);
          writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Number of Tramo entries; walk them with getTramo from 0 while n is below this count.
         */
        public int getTramoCount() throws InvalidRequest {
          return readFinalStructureForRead(nInitialComplexDefinition).readInstanceCount();
        }

        public Tramo getTramo(int n) throws InvalidRequest {
          return (Tramo) readFinalStructureForRead(nInitialComplexDefinition).readInstance(n);
        }

        public boolean existsTramo() {
          try {
            return getTramoCount() > 0;
          }catch (InvalidRequest ex) {
            return false;
          }
        }

        /**
         * One segment with an id and an optimist_lock, both read as primitive long from the fields
         * array.
         */
        public static class Tramo extends ExchangeStructure3 {

          private int nInitialField;

          protected Tramo(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // The id at position 0 is built with a trailing true and optimist_lock at position 1
            // without one; both getters still read with the flag true.
            ExchangeVariable[] fields = new ExchangeVariable[]{new ExchangeVariable_Long("id", "", true), new ExchangeVariable_Long("optimist_lock", "")};
            nInitialField = appendFields(fields);
          }

          public Tramo() {
            this("tramo", true, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
          }

          /**
           * Unboxed to a primitive, so no null reaches the caller; existsId reports presence only
           * by the absence of InvalidRequest.
           */
          public long getId() throws InvalidRequest {
            return ((Long) readFieldValue(fields[nInitialField], true)).longValue();
          }

          public boolean existsId() {
            try {
              getId();
              return true;
            }catch (InvalidRequest ex) {
              return false;
            }
          }

          /**
           * Position 1 in fields, read and unboxed the same way as the id.
           */
          public long getOptimistLock() throws InvalidRequest {
            return ((Long) readFieldValue(fields[nInitialField + 1], true)).longValue();
          }

          public boolean existsOptimistLock() {
            try {
              getOptimistLock();
              return true;
            }catch (InvalidRequest ex) {
              return false;
            }
          }
        }

      }

    }

  }

}
