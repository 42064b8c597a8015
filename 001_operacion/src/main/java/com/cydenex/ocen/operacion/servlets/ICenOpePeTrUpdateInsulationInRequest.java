/*
 * Describes the request read when an insulation record is updated. A top structure named
 * CenOpePeTrUpdateInsulationIn holds one non-repeatable Data structure with ten typed fields. Each
 * field has a getter that reads its definition by offset, plus an exists method that turns
 * InvalidRequest into false. For long fields that happens only when the read throws; for string
 * and date fields it also happens when the value is null. The emergency replacement date is passed
 * through CenBdiTimeZoneHelper with the user id of the per-thread SESSION, so a session holding a
 * user must be written on the thread before that field is read.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;


public interface ICenOpePeTrUpdateInsulationInRequest extends isf.servlets.Request, isf.servlets.IValidable {
  Data getData() throws isf.servlets.InvalidRequest;
  boolean existsData();

  class __CenOpePeTrUpdateInsulationIn__ extends isf.servlets.ExchangeStructure3 {
    /**
     * Offset returned by appendComplexDefinitions for the Data definition; getData adds 0 to it,
     * so the index depends on the order of the array appended in the constructor.
     */
    private int nInitialComplexDefinition;
    /**
     * This field is static but held per thread, so each thread has its own Session.
     * getEmrgReplacement reads the user id from it.
     */
    static ThreadLocal<isf.servlets.Session> SESSION =
      new InheritableThreadLocal<isf.servlets.Session>() {
        // A thread that reads SESSION before writing it gets a fresh Session from here; because
        // this is an InheritableThreadLocal, a thread started from one that already holds a
        // session begins with the parent's value instead.
        protected isf.servlets.Session initialValue() {
          return new isf.servlets.Session();
        }
      };

    protected __CenOpePeTrUpdateInsulationIn__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      // Data is the only complex child, so it sits at offset 0 from the returned start.
      isf.servlets.ExchangeStructure[] complexDefinitions= { new Data() };
      nInitialComplexDefinition= appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpePeTrUpdateInsulationIn__() {
      this("CenOpePeTrUpdateInsulationIn", false, false);
      // The no-argument form fixes the structure name and the non-repeatable, optional flags, then
      // installs the arranger; the protected constructor only builds the definitions.
      writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }

    /**
     * This replaces the calling thread's SESSION for all instances, not only this one. It must hold a user
     * before getEmrgReplacement or existsEmrgReplacement is called.
     */
    void writeSession(isf.servlets.Session session) {
      SESSION.set(session);
    }

    isf.servlets.Session readSession() {
      return SESSION.get();
    }

    public Data getData() throws isf.servlets.InvalidRequest {
      // Data is declared non-repeatable, so only instance 0 is read.
      return (Data) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
    }

    public boolean existsData() {
      try {
        // Gives false both when reading fails and when no Data instance is present.
        return getData() != null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
  }

  class Data extends isf.servlets.ExchangeStructure3 {
    /**
     * Start offset for the ten simple definitions; each getter adds the array position used in the
     * constructor, e.g. getBook reads position 9, which is "book".
     */
    private int nInitialSimpleDefinition;

    protected Data(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      // The order in this array fixes the offsets used by the getters; inserting a field shifts
      // every later index, so the array size and each getter's constant must change together.
      isf.servlets.ExchangeVariable[] simpleDefinitions= new isf.servlets.ExchangeVariable[10];
      simpleDefinitions[0]= new isf.servlets.ExchangeVariable_Long("insulation_id", "", true);
      simpleDefinitions[1]= new isf.servlets.ExchangeVariable_Long("optimist_lock", "", true);
      simpleDefinitions[2]= new isf.servlets.ExchangeVariable_String("tdanger_cod", "Codigo de la tarjeta de peligro", true);
      simpleDefinitions[3]= new isf.servlets.ExchangeVariable_Long("element", "", true);
      simpleDefinitions[4]= new isf.servlets.ExchangeVariable_Long("status_ins", "Estado del aislamiento");
      simpleDefinitions[5]= new isf.servlets.ExchangeVariable_String("connection_position", "");
      simpleDefinitions[6]= new isf.servlets.ExchangeVariable_String("disconnection_position", "");
      simpleDefinitions[7]= new isf.servlets.ExchangeVariable_DateTime("emrg_replacement", "Reposicion de emergencia");
      simpleDefinitions[8]= new isf.servlets.ExchangeVariable_String("work", "Trabajo");
      simpleDefinitions[9]= new isf.servlets.ExchangeVariable_String("book", "Libro");
      nInitialSimpleDefinition= appendSimpleDefinitions(simpleDefinitions);
    }

    public Data() {
      this("Data", false, false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }

    public long getInsulationId() throws isf.servlets.InvalidRequest {
      // Long fields are read with the flag true and unboxed with longValue().
      return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
    }

    public boolean existsInsulationId() {
      try {
        getInsulationId();
        // Any value read without InvalidRequest counts as present; the long is not checked against
        // zero.
        return true;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }

    public long getOptimistLock() throws isf.servlets.InvalidRequest {
      return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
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

    public String getTdangerCod() throws isf.servlets.InvalidRequest {
      return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
    }

    public boolean existsTdangerCod() {
      try {
        // String fields count as present only when non-null, so an empty string still gives true.
        return getTdangerCod() != null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }

    public long getElement() throws isf.servlets.InvalidRequest {
      return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).longValue();
    }

    public boolean existsElement() {
      try {
        getElement();
        return true;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }

    public long getStatusIns() throws isf.servlets.InvalidRequest {
      return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true)).longValue();
    }

    public boolean existsStatusIns() {
      try {
        getStatusIns();
        return true;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }

    public String getConnectionPosition() throws isf.servlets.InvalidRequest {
      return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
    }

    public boolean existsConnectionPosition() {
      try {
        return getConnectionPosition() != null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }

    public String getDisconnectionPosition() throws isf.servlets.InvalidRequest {
      return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
    }

    public boolean existsDisconnectionPosition() {
      try {
        return getDisconnectionPosition() != null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }

    /**
     * The received value is converted to server time for the user of the per-thread SESSION. The
     * result therefore depends on the session most recently written on this thread.
     */
    public java.util.Date getEmrgReplacement() throws isf.servlets.InvalidRequest {
      // Java evaluates the raw read before the session lookup, so an InvalidRequest from
      // readFieldValue is thrown before SESSION is touched; only after a successful read are the
      // date and the session user's id handed to the helper.
      return CenBdiTimeZoneHelper.getInstance()
                                 .convertToServerDate((java.util.Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false),__CenOpePeTrUpdateInsulationIn__.SESSION.get().getUser().getId());
    }

    public boolean existsEmrgReplacement() {
      try {
        // Only InvalidRequest becomes false; any other exception from the session lookup or the
        // conversion reaches the caller, so this check also needs a session holding a user.
        return getEmrgReplacement() != null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }

    public String getWork() throws isf.servlets.InvalidRequest {
      return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
    }

    public boolean existsWork() {
      try {
        return getWork() != null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }

    public String getBook() throws isf.servlets.InvalidRequest {
      return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false);
    }

    public boolean existsBook() {
      try {
        return getBook() != null;
      }
      catch(isf.servlets.InvalidRequest ex) {
        return false;
      }
    }
  }
}
