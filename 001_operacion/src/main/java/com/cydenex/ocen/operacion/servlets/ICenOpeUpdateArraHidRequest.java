/*
 * Describes an incoming ArraHid update request as nested exchange structures and exposes typed
 * getters over it. A root __CenOpeUpdateArraHid__ holds one CenOpeUpdatedArraHid block, which
 * holds three list holders: NewArraHid, ModifiedArraHid and DeletedArraHid. Each holder has a
 * repeatable list of entries made of Long fields. Constructors register child definitions in array
 * order and keep the start offset returned by appendComplexDefinitions or appendSimpleDefinitions,
 * and each getter reads the child at that offset plus a fixed index. A caller walks from root to
 * block to list to entry to field in that order, and any step may throw InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Implementers hand the parsed CenOpeUpdatedArraHid to callers, and this getter may raise
 * InvalidRequest.
 */
public interface ICenOpeUpdateArraHidRequest extends Request, IValidable
{
  public CenOpeUpdatedArraHid getCenOpeUpdatedArraHid()
                                      throws InvalidRequest;
  public static class __CenOpeUpdateArraHid__ extends ExchangeStructure
  {
    /**
     * Start offset of the single CenOpeUpdatedArraHid definition registered by the constructor.
     */
    private int nInitialComplexDefinition;
    protected __CenOpeUpdateArraHid__(final String strName, final boolean fRepeatable, final boolean fMandatory)
    {
      super(strName, fMandatory, fRepeatable);
      ExchangeStructure[] alcomplexDefinitions =
      {
        new CenOpeUpdatedArraHid(),
      };
      nInitialComplexDefinition = appendComplexDefinitions(alcomplexDefinitions);
    }
    public __CenOpeUpdateArraHid__()
    {
      this("CenOpeUpdateArraHid",false,false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }
    public CenOpeUpdatedArraHid getCenOpeUpdatedArraHid()
                                      throws InvalidRequest
    {
      // Reads instance 0 of slot +0 and casts it. The cast matches because the constructor
      // registered a CenOpeUpdatedArraHid in that slot.
      return  (CenOpeUpdatedArraHid)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
    }
  }
  public static class CenOpeUpdatedArraHid extends ExchangeStructure
  {
    private int nInitialComplexDefinition;
    protected CenOpeUpdatedArraHid(final String strName, final boolean fRepeatable, final boolean fMandatory)
    {
      super(strName, fMandatory, fRepeatable);
      // Array order fixes the read offsets: NewArraHid at +0, ModifiedArraHid at +1 and
      // DeletedArraHid at +2.
      ExchangeStructure[] alcomplexDefinitions =
      {
        new NewArraHid(),
        new ModifiedArraHid(),
        new DeletedArraHid(),
      };
      nInitialComplexDefinition = appendComplexDefinitions(alcomplexDefinitions);
    }
    public CenOpeUpdatedArraHid()
    {
      this("CenOpe_Updated_Arra_Hid",false,false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }
    /**
     * Each block getter reads instance 0 of its slot, so it returns the list holder and not an
     * entry. Entries are reached through the holder's count and indexed getters.
     */
    public NewArraHid getNewArraHid() throws InvalidRequest
    {
      return  (NewArraHid)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
    }
    public ModifiedArraHid getModifiedArraHid() throws InvalidRequest
    {
      return  (ModifiedArraHid)readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0);
    }
    public DeletedArraHid getDeletedArraHid() throws InvalidRequest
    {
      return  (DeletedArraHid)readFinalStructureForRead(nInitialComplexDefinition+2).readInstance(0);
    }
    public static class NewArraHid extends ExchangeStructure
    {
      private int nInitialComplexDefinition;
      protected NewArraHid(final String strName, final boolean fRepeatable, final boolean fMandatory)
      {
        super(strName, fMandatory, fRepeatable);
        ExchangeStructure[] alcomplexDefinitions =
        {
          new New(),
        };
        nInitialComplexDefinition = appendComplexDefinitions(alcomplexDefinitions);
      }
      public NewArraHid()
      {
        this("New_Arra_Hid",false,false);
        writeArranger(new StructureArrangerNudeImpl(this));
      }
      /**
       * Returns the number of New entries in slot +0. Valid indexes for getNew run from 0 to the
       * count minus 1, so a count of 3 allows 0, 1 and 2.
       */
      public int getNewCount() throws InvalidRequest
      {
        return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
      }
      public New getNew(final int nIndex) throws InvalidRequest
      {
        // The cast matches the New definition registered at +0. The index is passed straight to
        // readInstance.
        return  (New)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nIndex);
      }
      public static class New extends ExchangeStructure
      {
        /**
         * Start of the four Long fields. The getters use produccion at +0, sincrono at +1, bombeo
         * at +2 and id_secuencial at +3, the same order as the array below.
         */
        private int nInitialSimpleDefinition;
        protected New(final String strName, final boolean fRepeatable, final boolean fMandatory)
        {
          super(strName, fMandatory, fRepeatable);
          ExchangeVariable[] alSimpleDefinitions =
          {
            new ExchangeVariable_Long("produccion","Produccion",true),
            new ExchangeVariable_Long("sincrono","Sincrono",true),
            new ExchangeVariable_Long("bombeo","Bombeo",true),
            new ExchangeVariable_Long("id_secuencial","Id_secuencial",true),
          };
          nInitialSimpleDefinition = appendSimpleDefinitions(alSimpleDefinitions);
        }
        public New()
        {
          this("New",true,true);
          writeArranger(new StructureArrangerNudeImpl(this));
        }
        public Long getProduccion() throws InvalidRequest
        {
          // Passes false as the second argument to readFieldValue, as every field getter in this
          // file does. The result is cast to Long to match the ExchangeVariable_Long definition.
          return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
        }
        public Long getSincrono() throws InvalidRequest
        {
          return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
        }
        public Long getBombeo() throws InvalidRequest
        {
          return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
        }
        public Long getIdSecuencial() throws InvalidRequest
        {
          return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false);
        }
      }
    }
    public static class ModifiedArraHid extends ExchangeStructure
    {
      private int nInitialComplexDefinition;
      protected ModifiedArraHid(final String strName, final boolean fRepeatable, final boolean fMandatory)
      {
        super(strName, fMandatory, fRepeatable);
        ExchangeStructure[] alcomplexDefinitions =
        {
          new Modified(),
        };
        nInitialComplexDefinition = appendComplexDefinitions(alcomplexDefinitions);
      }
      public ModifiedArraHid()
      {
        this("Modified_Arra_Hid",false,false);
        writeArranger(new StructureArrangerNudeImpl(this));
      }
      /**
       * The count and the indexed getter follow the NewArraHid pattern, here over Modified
       * entries.
       */
      public int getModifiedCount() throws InvalidRequest
      {
        return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
      }
      public Modified getModified(final int nIndex) throws InvalidRequest
      {
        return  (Modified)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nIndex);
      }
      public static class Modified extends ExchangeStructure
      {
        /**
         * Six fields: id_conf_arran_hidro at +0, produccion at +1, sincrono at +2, bombeo at +3,
         * id_secuencial at +4 and optimist_lock at +5. Inserting a field in the middle of the
         * array would shift the offset of every later getter.
         */
        private int nInitialSimpleDefinition;
        protected Modified(final String strName, final boolean fRepeatable, final boolean fMandatory)
        {
          super(strName, fMandatory, fRepeatable);
          ExchangeVariable[] alSimpleDefinitions =
          {
            new ExchangeVariable_Long("id_conf_arran_hidro","Id_conf_arran_hidro",true),
            new ExchangeVariable_Long("produccion","Produccion",true),
            new ExchangeVariable_Long("sincrono","Sincrono",true),
            new ExchangeVariable_Long("bombeo","Bombeo",true),
            new ExchangeVariable_Long("id_secuencial","Id_secuencial",true),
            new ExchangeVariable_Long("optimist_lock","Optimist Lock",true),
          };
          nInitialSimpleDefinition = appendSimpleDefinitions(alSimpleDefinitions);
        }
        public Modified()
        {
          this("Modified",true,true);
          writeArranger(new StructureArrangerNudeImpl(this));
        }
        /**
         * Besides the fields shared with New, Modified entries also carry id_conf_arran_hidro and
         * optimist_lock.
         */
        public Long getIdConfArranHidro() throws InvalidRequest
        {
          return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
        }
        public Long getProduccion() throws InvalidRequest
        {
          return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
        }
        public Long getSincrono() throws InvalidRequest
        {
          return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
        }
        public Long getBombeo() throws InvalidRequest
        {
          return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false);
        }
        public Long getIdSecuencial() throws InvalidRequest
        {
          return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false);
        }
        public Long getOptimistLock() throws InvalidRequest
        {
          return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], false);
        }
      }
    }
    public static class DeletedArraHid extends ExchangeStructure
    {
      private int nInitialComplexDefinition;
      protected DeletedArraHid(final String strName, final boolean fRepeatable, final boolean fMandatory)
      {
        super(strName, fMandatory, fRepeatable);
        ExchangeStructure[] alcomplexDefinitions =
        {
          new Deleted(),
        };
        nInitialComplexDefinition = appendComplexDefinitions(alcomplexDefinitions);
      }
      public DeletedArraHid()
      {
        this("Deleted_Arra_Hid",false,false);
        writeArranger(new StructureArrangerNudeImpl(this));
      }
      /**
       * Returns the number of Deleted entries. It bounds the index passed to getDeleted, for
       * example a count of 2 allows 0 and 1.
       */
      public int getDeletedCount() throws InvalidRequest
      {
        return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
      }
      public Deleted getDeleted(final int nIndex) throws InvalidRequest
      {
        return  (Deleted)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nIndex);
      }
      public static class Deleted extends ExchangeStructure
      {
        /**
         * Deleted entries carry only id_conf_arran_hidro at +0 and optimist_lock at +1, with none
         * of the New fields.
         */
        private int nInitialSimpleDefinition;
        protected Deleted(final String strName, final boolean fRepeatable, final boolean fMandatory)
        {
          super(strName, fMandatory, fRepeatable);
          ExchangeVariable[] alSimpleDefinitions =
          {
            new ExchangeVariable_Long("id_conf_arran_hidro","Id_conf_arran_hidro",true),
            new ExchangeVariable_Long("optimist_lock","Optimist Lock",true),
          };
          nInitialSimpleDefinition = appendSimpleDefinitions(alSimpleDefinitions);
        }
        public Deleted()
        {
          // This passes repeatable true and mandatory true. Several deletions come from the
          // parent's instance list, read through getDeletedCount and getDeleted.
          this("Deleted",true,true);
          writeArranger(new StructureArrangerNudeImpl(this));
        }
        public Long getIdConfArranHidro() throws InvalidRequest
        {
          return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
        }
        /**
         * Reads the second field at +1. Like every other getter here, it casts the value returned
         * by readFieldValue to Long.
         */
        public Long getOptimistLock() throws InvalidRequest
        {
          return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
        }
      }
    }
  }
}
