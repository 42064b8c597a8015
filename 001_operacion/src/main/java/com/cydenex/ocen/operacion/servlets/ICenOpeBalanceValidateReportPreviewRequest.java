/*
 * Describes the balance-validate report preview request as a tree of exchange structures and reads
 * its values with typed getters. The root holds one Global, which holds one Balance of four fields
 * and one MeasureList whose Measure entries form a collection read by index. Each getter finds its
 * child or field by adding a fixed position to the offset returned when the definitions were
 * appended, so the order of each definition array decides what every getter reads. The two date
 * getters also convert the received date to server time for the user of a session that
 * writeSession must have stored first. Every exists method turns a null or an InvalidRequest into
 * false.
 */
package com.cydenex.ocen.operacion.servlets;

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

public interface ICenOpeBalanceValidateReportPreviewRequest extends Request, IValidable {
  
  ICenOpeBalanceValidateReportPreviewRequest.Global getGlobal() throws InvalidRequest;
  
  boolean existsGlobal();
  
  /**
   * Root structure. The session written on the current thread supplies the user whose time zone
   * the date getters of Balance and Measure convert with.
   */
  public static class __CenOpeBalanceValidateReportPreview__ extends ExchangeStructure3 {
    // Session whose user's time zone is used to convert the received dates
    static Session SESSION = new Session() {
      protected Session initialValue() { return(new Session()); }
    };
    
    // Session written by the current thread; SESSION is used when this thread has written none
    private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>();
    
    private static Session currentSession() {
      // Because the holder is an InheritableThreadLocal, a thread started after writeSession
      // begins with the writer's session and does not fall back to SESSION.
      Session session = THREAD_SESSION.get();
      return(session != null ? session : SESSION);
    }
    
    protected __CenOpeBalanceValidateReportPreview__(String strStructureName, boolean bIsCollection, boolean bIsMandatory) {
      super(strStructureName, bIsCollection, bIsMandatory);
      
      // Global is the only complex child, so getGlobal finds it at the returned offset + 0.
      nInitialComplexDefinition = this.appendComplexDefinitions(new ExchangeStructure[] {
        new Global()
      });
    }
    
    /**
     * This sets the session of the current thread, so the new session applies from then on to every
     * instance and every nested date getter read on this thread, not only to this object.
     */
    void writeSession(Session session) {
      // The static field is replaced as well, so any thread that has neither written nor inherited
      // a session then reads this one through the fallback.
      SESSION = session;
      THREAD_SESSION.set(session);
    }
    
    /**
     * Returns the session the nested date getters convert with: this thread's own if it has one,
     * otherwise SESSION.
     */
    Session readSession() { return(__CenOpeBalanceValidateReportPreview__.currentSession()); }
    
    /**
     * Only this public constructor attaches an arranger; the protected one builds the definitions
     * alone, so a subclass that calls it directly has no arranger unless it writes one.
     */
    public __CenOpeBalanceValidateReportPreview__() {
      this("CenOpeBalanceValidateReportPreview", false, false);
      this.writeArranger(new StructureArrangerNudeImpl2(this));
    }
    
    /**
     * Global is not a collection, so its one instance is read at index 0 of the definition at
     * offset + 0.
     */
    public ICenOpeBalanceValidateReportPreviewRequest.Global getGlobal() throws InvalidRequest { return((ICenOpeBalanceValidateReportPreviewRequest.Global)this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0)); }
    /**
     * False both when no Global instance was read and when reading it throws InvalidRequest.
     */
    public boolean existsGlobal() { try { return(this.getGlobal() != null); } catch(InvalidRequest exception) { return(false); } }
    
    private int nInitialComplexDefinition;
  }
  
  public static class Global extends ExchangeStructure3 {
    protected Global(String strStructureName, boolean bIsCollection, boolean bIsMandatory) {
      super(strStructureName, bIsCollection, bIsMandatory);
      
      // The array order is the lookup key: Balance is read at offset + 0 and MeasureList at offset
      // + 1, so inserting or reordering entries here must be matched in both getters.
      nInitialComplexDefinition = this.appendComplexDefinitions(new ExchangeStructure[] {
        new Balance(),
        new MeasureList()
      });
    }
    
    public Global() {
      this("Global", false, false);
      this.writeArranger(new StructureArrangerNudeImpl2(this));
    }
    
    /**
     * Balance is built with bIsCollection false, so only instance 0 is read.
     */
    public ICenOpeBalanceValidateReportPreviewRequest.Global.Balance getBalance() throws InvalidRequest { return((ICenOpeBalanceValidateReportPreviewRequest.Global.Balance)this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0)); }
    public boolean existsBalance() { try { return(this.getBalance() != null); } catch(InvalidRequest exception) { return(false); } }
    
    public ICenOpeBalanceValidateReportPreviewRequest.Global.MeasureList getMeasureList() throws InvalidRequest { return((ICenOpeBalanceValidateReportPreviewRequest.Global.MeasureList)this.readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0)); }
    public boolean existsMeasureList() { try { return(this.getMeasureList() != null); } catch(InvalidRequest exception) { return(false); } }
    
    private int nInitialComplexDefinition;
    
    public static class Balance extends ExchangeStructure3 {
      protected Balance(String strStructureName, boolean bIsCollection, boolean bIsMandatory) {
        super(strStructureName, bIsCollection, bIsMandatory);
        
        // Getters use these four fields by position, from 0 to 3, in this order; for example
        // report_type is the third entry, so getReportType reads nInitialField + 2.
        nInitialField = this.appendFields(new ExchangeVariable[] {
          new ExchangeVariable_DateTime("date_balance", "", true),
          new ExchangeVariable_Long("id_balance", "", true),
          new ExchangeVariable_String("report_type", "", true),
          new ExchangeVariable_String("session_id", "", true)
        });
      }
      
      public Balance() {
        this("balance", false, false);
        this.writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      public Date getDateBalance() throws InvalidRequest { 
        // Converts to server time using the user of the current thread's session. writeSession must
        // have been called with this request's session before this is read.
        return(CenBdiTimeZoneHelper.getInstance().convertToServerDate(((Date)this.readFieldValue(this.fields[nInitialField + 0], false)), ICenOpeBalanceValidateReportPreviewRequest.__CenOpeBalanceValidateReportPreview__.currentSession().getUser().getId()));
      }
      /**
       * This also runs the time zone conversion, so it depends on the session just as the getter does.
       * Any InvalidRequest gives false.
       */
      public boolean existsDateBalance() { try { return(this.getDateBalance() != null); } catch(InvalidRequest exception) { return(false); } }
      
      /**
       * The value stays boxed, so a missing id can come back as null without an unboxing failure;
       * existsIdBalance tests for that null.
       */
      public Long getIdBalance() throws InvalidRequest { return((Long)this.readFieldValue(this.fields[nInitialField + 1], false)); }
      public boolean existsIdBalance() { try { return(this.getIdBalance() != null); } catch(InvalidRequest exception) { return(false); } }
      
      public String getReportType() throws InvalidRequest { return((String)this.readFieldValue(this.fields[nInitialField + 2], false)); }
      public boolean existsReportType() { try { return(this.getReportType() != null); } catch(InvalidRequest exception) { return(false); } }
      
      public String getSessionId() throws InvalidRequest { return((String)this.readFieldValue(this.fields[nInitialField + 3], false)); }
      public boolean existsSessionId() { try { return(this.getSessionId() != null); } catch(InvalidRequest exception) { return(false); } }
      
      private int nInitialField;
    }
    
    public static class MeasureList extends ExchangeStructure3 {
      protected MeasureList(String strStructureName, boolean bIsCollection, boolean bIsMandatory) {
        super(strStructureName, bIsCollection, bIsMandatory);
        
        // Measure is the only definition here, read at offset + 0 by the count, the indexed getter
        // and existsMeasure.
        nInitialComplexDefinition = this.appendComplexDefinitions(new ExchangeStructure[] {
          new Measure()
        });
      }
      
      public MeasureList() {
        this("measureList", false, false);
        this.writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      /**
       * Number of measure instances received; existsMeasure is true only when this is above 0.
       */
      public int getMeasureCount() throws InvalidRequest { return(this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount()); }
      /**
       * nIndex runs from 0 to getMeasureCount() - 1; with three measures the valid indexes are 0,
       * 1 and 2.
       */
      public ICenOpeBalanceValidateReportPreviewRequest.Global.MeasureList.Measure getMeasure(int nIndex) throws InvalidRequest {  return((ICenOpeBalanceValidateReportPreviewRequest.Global.MeasureList.Measure)this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex)); }
      /**
       * Unlike the other exists methods this tests the count rather than a null instance, so an
       * empty list gives false.
       */
      public boolean existsMeasure() { try { return(this.getMeasureCount() > 0); } catch(InvalidRequest exception) { return(false); } }
      
      public static class Measure extends ExchangeStructure3 {
        protected Measure(String strStructureName, boolean bIsCollection, boolean bIsMandatory) {
          super(strStructureName, bIsCollection, bIsMandatory);
          
          // Seven fields indexed 0 to 6 in this order; value_measure, the last, is read at
          // nInitialField + 6 and is built with two arguments instead of three.
          nInitialField = this.appendFields(new ExchangeVariable[] {
            new ExchangeVariable_Long("cod_measure", "", true),
            new ExchangeVariable_Long("cod_measure_bdm", "", true),
            new ExchangeVariable_DateTime("date_measure", "", true),
            new ExchangeVariable_Long("id_balance_input_measure", "", true),
            new ExchangeVariable_Long("number_precision", "", true),
            new ExchangeVariable_Long("used_last", "", true),
            new ExchangeVariable_String("value_measure", "")
          });
        }
        
        public Measure() {
          // Passing true for bIsCollection lets MeasureList hold many Measure entries, which is
          // why they are read by index rather than always at instance 0.
          this("measure", true, false);
          this.writeArranger(new StructureArrangerNudeImpl2(this));
        }
        
        public Long getCodMeasure() throws InvalidRequest { return((Long)this.readFieldValue(this.fields[nInitialField + 0], false)); }
        public boolean existsCodMeasure() { try { return(this.getCodMeasure() != null); } catch(InvalidRequest exception) { return(false); } }
        
        public Long getCodMeasureBdm() throws InvalidRequest { return((Long)this.readFieldValue(this.fields[nInitialField + 1], false)); }
        public boolean existsCodMeasureBdm() { try { return(this.getCodMeasureBdm() != null); } catch(InvalidRequest exception) { return(false); } }
        
        public Date getDateMeasure() throws InvalidRequest { 
          // Same conversion and session dependency as getDateBalance: the current thread's session
          // must already hold the request's user.
          return(CenBdiTimeZoneHelper.getInstance().convertToServerDate(((Date)this.readFieldValue(this.fields[nInitialField + 2], false)), ICenOpeBalanceValidateReportPreviewRequest.__CenOpeBalanceValidateReportPreview__.currentSession().getUser().getId()));
        }
        /**
         * Runs the time-zone conversion too, so it needs the session set just as getDateMeasure
         * does.
         */
        public boolean existsDateMeasure() { try { return(this.getDateMeasure() != null); } catch(InvalidRequest exception) { return(false); } }
        
        public Long getIdBalanceInputMeasure() throws InvalidRequest { return((Long)this.readFieldValue(this.fields[nInitialField + 3], false)); }
        public boolean existsIdBalanceInputMeasure() { try { return(this.getIdBalanceInputMeasure() != null); } catch(InvalidRequest exception) { return(false); } }
        
        public Long getNumberPrecision() throws InvalidRequest { return((Long)this.readFieldValue(this.fields[nInitialField + 4], false)); }
        public boolean existsNumberPrecision() { try { return(this.getNumberPrecision() != null); } catch(InvalidRequest exception) { return(false); } }
        
        public Long getUsedLast() throws InvalidRequest { return((Long)this.readFieldValue(this.fields[nInitialField + 5], false)); }
        public boolean existsUsedLast() { try { return(this.getUsedLast() != null); } catch(InvalidRequest exception) { return(false); } }
        
        /**
         * value_measure is carried as text; its precision arrives separately in number_precision.
         */
        public String getValueMeasure() throws InvalidRequest { return((String)this.readFieldValue(this.fields[nInitialField + 6], false)); }
        public boolean existsValueMeasure() { try { return(this.getValueMeasure() != null); } catch(InvalidRequest exception) { return(false); } }
        
        private int nInitialField;
      }
      
      private int nInitialComplexDefinition;
    }
  }
}
