/*
 * Defines the request shape for an S6 model update and how each part is read back. The top
 * structure `__CenSapUpdateS6Model__` registers three child parts: a single `Data` record, a
 * `CharacteristicControlView` list of `ControlView` rows and a `CharacteristicVerification` list
 * of `Verification` rows. Every getter reads by position: a base offset returned when definitions
 * are appended, plus a fixed index. Each `existsX` method reports false both when the value is
 * null and when reading throws `InvalidRequest`. `Data.getCreateDate` also depends on the
 * per-thread `SESSION`, so a session has to be written on the reading thread before any create
 * date is read.
 */
package com.cydenex.ocen.sap.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenSapUpdateS6ModelRequest extends Request, IValidable
{
  public Data getData() throws InvalidRequest;
  public boolean existsData();

  public CharacteristicControlView getCharacteristicControlView() throws InvalidRequest;
  public boolean existsCharacteristicControlView();

  public CharacteristicVerification getCharacteristicVerification() throws InvalidRequest;
  public boolean existsCharacteristicVerification();

  public static class __CenSapUpdateS6Model__ extends ExchangeStructure3
  {
    /**
     * Base index returned by `appendComplexDefinitions`; the getters add 0, 1 or 2 to it to reach
     * `Data`, `CharacteristicControlView` and `CharacteristicVerification`.
     */
    private int nInitialComplexDefinition;
    /**
     * Static, but held per thread, so each thread has its own Session. Data.getCreateDate reads
     * it directly to get the user id.
     */
    static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>()
    {
      // Runs the first time a thread calls `get` without an earlier `set`, so `readSession` and
      // `getCreateDate` then see a fresh `new Session()` rather than null. Because this is an
      // `InheritableThreadLocal`, a thread started after a value is set begins with the parent's
      // same `Session` object.
      protected Session initialValue()
      {
        return new Session();
      }
    };
    /**
     * Only appends the child definitions; it attaches no arranger. Only the public constructor
     * does that, so a subclass that calls this constructor directly has to write its own.
     */
    protected __CenSapUpdateS6Model__(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);
      // Array order fixes each child's slot: `Data` is offset + 0, the control view is + 1 and the
      // verification is + 2. Reordering or inserting here shifts what every getter below reads.
      ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
      new Data(),
      new CharacteristicControlView(),
      new CharacteristicVerification()};
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    public __CenSapUpdateS6Model__()
    {
      this("CenSapUpdateS6Model", false, false);
      // The arranger is built over `this` only after all child definitions have been appended.
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    /**
     * Replaces the calling thread's session for all instances, not just this one. It has to be written
     * before any create_date is read.
     */
    void writeSession(Session session)
    {
      SESSION.set(session);
    }
    /**
     * Returns whatever `writeSession` last stored on the calling thread. Without that, it returns
     * the session made by `initialValue`.
     */
    Session readSession()
    {
      return SESSION.get();
    }
    public Data getData() throws InvalidRequest
    {
      // `Data` is read as instance 0 because the part is built non-repeatable, so it holds at most
      // one instance.
      return  (Data)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
    }
    public boolean existsData()
    {
      // Turns a read failure into false, so a caller cannot tell a missing part from one that
      // failed to read.
      try
      {
        return getData() != null;
      }
      catch(InvalidRequest ex)
      {
        return false;
      }
    }
    public CharacteristicControlView getCharacteristicControlView() throws InvalidRequest
    {
      // Returns the wrapper that holds every `ControlView` row, not a single row.
      return  (CharacteristicControlView)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
    }
    public boolean existsCharacteristicControlView()
    {
      try
      {
        return getCharacteristicControlView() != null;
      }
      catch(InvalidRequest ex)
      {
        return false;
      }
    }
    public CharacteristicVerification getCharacteristicVerification() throws InvalidRequest
    {
      // Slot offset + 2 holds the verification wrapper, whose rows are read through
      // `getVerificationCount` and `getVerification`.
      return  (CharacteristicVerification)readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
    }
    public boolean existsCharacteristicVerification()
    {
      try
      {
        return getCharacteristicVerification() != null;
      }
      catch(InvalidRequest ex)
      {
        return false;
      }
    }
  }
  
  public static class Data extends ExchangeStructure3
  {
    /**
     * Base index returned by `appendSimpleDefinitions`; the field getters add 0 to 10 to it in
     * declaration order.
     */
    private int nInitialSimpleDefinition;
    protected Data(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);
      // Position in this array is the field's index. For example, `origin` is ninth, so
      // `getOrigin` reads offset + 8, and `block` is last at offset + 10. A new field appended at
      // the end keeps the existing indexes valid, while an insertion in the middle shifts every
      // getter after it.
      ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
      new ExchangeVariable_Long("id_model", "", true),
      new ExchangeVariable_Long("id_secuencial_elementos", "", true),
      new ExchangeVariable_Long("id_conf", "", true),
      new ExchangeVariable_String("note", ""),
      new ExchangeVariable_String("user_report", ""),
      new ExchangeVariable_DateTime("create_date", ""),
      new ExchangeVariable_String("report_type", "", true),
      new ExchangeVariable_Long("optimist_lock", "", true),
      new ExchangeVariable_String("origin", "", true),
      new ExchangeVariable_String("state", "", true),
      new ExchangeVariable_String("block", "", true)};
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }
    public Data()
    {
      this("Data", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    public Long getIdModel() throws InvalidRequest
    {
      // The value is cast to `Long` because the definition at this slot is an
      // `ExchangeVariable_Long`. The cast and the declaration type must change together.
      return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
    }
    public boolean existsIdModel()
    {
      // Like every `existsX` here, this returns false for a null value and also for a read that
      // throws `InvalidRequest`.
      try
      {
        return getIdModel() != null;
      }
      catch(InvalidRequest ex)
      {
        return false;
      }
    }
    public Long getIdSecuencialElementos() throws InvalidRequest
    {
      return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
    }
    public boolean existsIdSecuencialElementos()
    {
      try
      {
        return getIdSecuencialElementos() != null;
      }
      catch(InvalidRequest ex)
      {
        return false;
      }
    }
    public Long getIdConf() throws InvalidRequest
    {
      return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
    }
    public boolean existsIdConf()
    {
      try
      {
        return getIdConf() != null;
      }
      catch(InvalidRequest ex)
      {
        return false;
      }
    }
    public String getNote() throws InvalidRequest
    {
      return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
    }
    public boolean existsNote()
    {
      try
      {
        return getNote() != null;
      }
      catch(InvalidRequest ex)
      {
        return false;
      }
    }
    public String getUserReport() throws InvalidRequest
    {
      return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
    }
    public boolean existsUserReport()
    {
      try
      {
        return getUserReport() != null;
      }
      catch(InvalidRequest ex)
      {
        return false;
      }
    }
    /**
     * The raw `create_date` value is never returned as stored.
     */
    public Date getCreateDate() throws InvalidRequest
    {
      // Unlike the other getters, the stored date is converted to server time for the user held in
      // the per-thread SESSION, so a session must be written first. existsCreateDate carries
      // the same dependency because it calls this method.
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false), __CenSapUpdateS6Model__.SESSION.get().getUser().getId());
    }
    /**
     * Checks the converted date, not the raw field. Only `InvalidRequest` is caught, so any other
     * exception raised while reading the session user or converting passes through instead of
     * yielding false.
     */
    public boolean existsCreateDate()
    {
      try
      {
        return getCreateDate() != null;
      }
      catch(InvalidRequest ex)
      {
        return false;
      }
    }
    public String getReportType() throws InvalidRequest
    {
      return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
    }
    public boolean existsReportType()
    {
      try
      {
        return getReportType() != null;
      }
      catch(InvalidRequest ex)
      {
        return false;
      }
    }
    /**
     * The `optimist_lock` value of the `Data` record itself, separate from the per-row locks in
     * `ControlView` and `Verification`.
     */
    public Long getOptimistLock() throws InvalidRequest
    {
      return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
    }
    public boolean existsOptimistLock()
    {
      try
      {
        return getOptimistLock() != null;
      }
      catch(InvalidRequest ex)
      {
        return false;
      }
    }
    public String getOrigin() throws InvalidRequest
    {
      return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
    }
    public boolean existsOrigin()
    {
      try
      {
        return getOrigin() != null;
      }
      catch(InvalidRequest ex)
      {
        return false;
      }
    }
    public String getState() throws InvalidRequest
    {
      return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false);
    }
    public boolean existsState()
    {
      try
      {
        return getState() != null;
      }
      catch(InvalidRequest ex)
      {
        return false;
      }
    }
    public String getBlock() throws InvalidRequest
    {
      // Last slot, offset + 10, matching the final entry of the definitions array.
      return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], false);
    }
    public boolean existsBlock()
    {
      try
      {
        return getBlock() != null;
      }
      catch(InvalidRequest ex)
      {
        return false;
      }
    }
  }
  
  /**
   * Wrapper around the repeatable `ControlView` rows. It holds one complex definition, so its only
   * slot is offset + 0.
   */
  public static class CharacteristicControlView extends ExchangeStructure3
  {
    private int nInitialComplexDefinition;
    protected CharacteristicControlView(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);
      ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
      new ControlView()};
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    public CharacteristicControlView()
    {
      this("characteristic_control_view", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    /**
     * Number of `ControlView` instances read from the request. It is the upper bound, exclusive,
     * for the index passed to `getControlView`.
     */
    public int getControlViewCount() throws InvalidRequest
    {
      return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
    }
    /**
     * Pair with `getControlViewCount`, iterating indexes from 0 to count - 1.
     */
    public ControlView getControlView(int index) throws InvalidRequest
    {
      return  (ControlView)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
    }
    /**
     * Tests for at least one row rather than for a non-null wrapper, so an empty list reports
     * false.
     */
    public boolean existsControlView()
    {
      try
      {
        return getControlViewCount() > 0;
      }
      catch(InvalidRequest ex)
      {
        return false;
      }
    }
    
    /**
     * One row per characteristic. Its field order is `id_characteristic`, `characteristic_code`,
     * `characteristic_check`, `characteristic_note`, `optimist_lock`.
     */
    public static class ControlView extends ExchangeStructure3
    {
      private int nInitialSimpleDefinition;
      protected ControlView(String strName, boolean bRepeatable, boolean bMandatory)
      {
        super(strName, bRepeatable, bMandatory);
        ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
        new ExchangeVariable_Long("id_characteristic", "", true),
        new ExchangeVariable_String("characteristic_code", ""),
        new ExchangeVariable_Long("characteristic_check", ""),
        new ExchangeVariable_String("characteristic_note", ""),
        new ExchangeVariable_Long("optimist_lock", "", true)};
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }
      public ControlView()
      {
        // The `true` passes as `bRepeatable`, which is why the parent exposes a count and indexed
        // access instead of a single getter.
        this("control_view", true, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
      }
      public Long getIdCharacteristic() throws InvalidRequest
      {
        return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
      }
      public boolean existsIdCharacteristic()
      {
        try
        {
          return getIdCharacteristic() != null;
        }
        catch(InvalidRequest ex)
        {
          return false;
        }
      }
      public String getCharacteristicCode() throws InvalidRequest
      {
        return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
      }
      public boolean existsCharacteristicCode()
      {
        try
        {
          return getCharacteristicCode() != null;
        }
        catch(InvalidRequest ex)
        {
          return false;
        }
      }
      public Long getCharacteristicCheck() throws InvalidRequest
      {
        return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
      }
      public boolean existsCharacteristicCheck()
      {
        try
        {
          return getCharacteristicCheck() != null;
        }
        catch(InvalidRequest ex)
        {
          return false;
        }
      }
      public String getCharacteristicNote() throws InvalidRequest
      {
        return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
      }
      public boolean existsCharacteristicNote()
      {
        try
        {
          return getCharacteristicNote() != null;
        }
        catch(InvalidRequest ex)
        {
          return false;
        }
      }
      public Long getOptimistLock() throws InvalidRequest
      {
        // Index 4 here is `optimist_lock`. In `Verification` the same name sits at index 3,
        // because the two row types declare their fields in different orders.
        return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
      }
      public boolean existsOptimistLock()
      {
        try
        {
          return getOptimistLock() != null;
        }
        catch(InvalidRequest ex)
        {
          return false;
        }
      }
    }
  }
  
  /**
   * Same wrapper pattern as `CharacteristicControlView`, around repeatable `Verification` rows at
   * slot offset + 0.
   */
  public static class CharacteristicVerification extends ExchangeStructure3
  {
    private int nInitialComplexDefinition;
    protected CharacteristicVerification(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);
      ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
      new Verification()};
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    public CharacteristicVerification()
    {
      this("characteristic_verification", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    public int getVerificationCount() throws InvalidRequest
    {
      // Number of `Verification` rows. It bounds the index passed to `getVerification`.
      return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
    }
    public Verification getVerification(int index) throws InvalidRequest
    {
      return  (Verification)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
    }
    /**
     * False for an empty list as well as for a failed read.
     */
    public boolean existsVerification()
    {
      try
      {
        return getVerificationCount() > 0;
      }
      catch(InvalidRequest ex)
      {
        return false;
      }
    }
    
    public static class Verification extends ExchangeStructure3
    {
      private int nInitialSimpleDefinition;
      protected Verification(String strName, boolean bRepeatable, boolean bMandatory)
      {
        super(strName, bRepeatable, bMandatory);
        // Same five names as `ControlView`, but `optimist_lock` comes before
        // `characteristic_note`. So here index 3 is the lock and index 4 the note, and getters
        // cannot be copied between the two classes without rechecking the indexes.
        ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
        new ExchangeVariable_Long("id_characteristic", "", true),
        new ExchangeVariable_String("characteristic_code", ""),
        new ExchangeVariable_Long("characteristic_check", ""),
        new ExchangeVariable_Long("optimist_lock", "", true),
        new ExchangeVariable_String("characteristic_note", "")};
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }
      public Verification()
      {
        // Built repeatable, so the parent can hold any number of these rows.
        this("verification", true, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
      }
      public Long getIdCharacteristic() throws InvalidRequest
      {
        return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
      }
      public boolean existsIdCharacteristic()
      {
        try
        {
          return getIdCharacteristic() != null;
        }
        catch(InvalidRequest ex)
        {
          return false;
        }
      }
      public String getCharacteristicCode() throws InvalidRequest
      {
        return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
      }
      public boolean existsCharacteristicCode()
      {
        try
        {
          return getCharacteristicCode() != null;
        }
        catch(InvalidRequest ex)
        {
          return false;
        }
      }
      public Long getCharacteristicCheck() throws InvalidRequest
      {
        return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
      }
      public boolean existsCharacteristicCheck()
      {
        try
        {
          return getCharacteristicCheck() != null;
        }
        catch(InvalidRequest ex)
        {
          return false;
        }
      }
      public Long getOptimistLock() throws InvalidRequest
      {
        return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
      }
      public boolean existsOptimistLock()
      {
        try
        {
          return getOptimistLock() != null;
        }
        catch(InvalidRequest ex)
        {
          return false;
        }
      }
      public String getCharacteristicNote() throws InvalidRequest
      {
        // Reads offset + 4, the last definition in this class, which is the note rather than the
        // lock.
        return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
      }
      public boolean existsCharacteristicNote()
      {
        try
        {
          return getCharacteristicNote() != null;
        }
        catch(InvalidRequest ex)
        {
          return false;
        }
      }
    }
  }
}
