/*
 * Builds the outgoing result of an ArraGeo update as a tree of exchange structures. A root
 * __CenOpeUpdateArraGeo__ holds one CenOpeUpdatedArraGeo block, which holds three lists:
 * NewArraGeo, ModifiedArraGeo and DeletedArraGeo, each made of entries with Long fields. Every
 * constructor registers its child definitions in array order and keeps the start offset that
 * appendComplexDefinitions or appendSimpleDefinitions returns. Each setter reaches its child at
 * that offset plus a fixed index, writes the value, and then calls the matching update method on
 * the same definition. A caller fills entries, adds them to lists, sets the lists on the block and
 * sets the block on the root.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Result-side contract: an implementer takes the filled CenOpeUpdatedArraGeo through
 * setCenOpeUpdatedArraGeo, and that call may throw InvalidResult.
 */
public interface ICenOpeUpdateArraGeoResult extends Result, IValidable
{
  public void setCenOpeUpdatedArraGeo(final CenOpeUpdatedArraGeo updated_arra_geo) throws InvalidResult;
  class __CenOpeUpdateArraGeo__ extends ExchangeStructure
  {
    /**
     * Start offset returned by appendComplexDefinitions. Slot nInitialComplexDefinition+0 is the
     * CenOpeUpdatedArraGeo definition built in the constructor.
     */
    private int nInitialComplexDefinition;
    /**
     * This protected constructor only builds the definition list and attaches no arranger. The
     * public no-argument constructors add a StructureArrangerNudeImpl after delegating here.
     */
    protected __CenOpeUpdateArraGeo__(final String strName, final boolean fRepeatable, final boolean fMandatory)
    {
      super(strName, fMandatory, fRepeatable);
      ExchangeStructure[] alcomplexDefinitions =
      {
        new CenOpeUpdatedArraGeo(),
      };
      // Later lookups add 0, 1 or 2 to this offset in the same order as the array. Reordering the
      // array without changing those offsets would send values to the wrong child.
      nInitialComplexDefinition = appendComplexDefinitions(alcomplexDefinitions);
    }
    public __CenOpeUpdateArraGeo__()
    {
      this("CenOpeUpdateArraGeo",false,false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }
    /**
     * Puts the block into slot +0 with writeOnlyInstance rather than the addInstance used by the
     * repeatable lists below. It then calls updateComplexStructure on that same slot's definition.
     */
    public void setCenOpeUpdatedArraGeo(final CenOpeUpdatedArraGeo updated_arra_geo)
                                        throws InvalidResult
    {
      readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(updated_arra_geo);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
    }
  }
  class CenOpeUpdatedArraGeo extends ExchangeStructure
  {
    private int nInitialComplexDefinition;
    protected CenOpeUpdatedArraGeo(final String strName, final boolean fRepeatable, final boolean fMandatory)
    {
      super(strName, fMandatory, fRepeatable);
      // Array order fixes the offsets used by the three setters: NewArraGeo at +0, ModifiedArraGeo
      // at +1 and DeletedArraGeo at +2.
      ExchangeStructure[] alcomplexDefinitions =
      {
        new NewArraGeo(),
        new ModifiedArraGeo(),
        new DeletedArraGeo(),
      };
      nInitialComplexDefinition = appendComplexDefinitions(alcomplexDefinitions);
    }
    public CenOpeUpdatedArraGeo()
    {
      this("CenOpe_Updated_Arra_Geo",false,false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }
    /**
     * Each of the three setters follows the same write-then-update sequence on one child. Only the
     * offset differs.
     */
    public void setNewArraGeo(final NewArraGeo new_arra_geo)
                              throws InvalidResult
    {
      readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(new_arra_geo);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
    }
    public void setModifiedArraGeo(final ModifiedArraGeo modified_arra_geo)
                              throws InvalidResult
    {
      readFinalStructureForWrite(nInitialComplexDefinition+1).writeOnlyInstance(modified_arra_geo);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition+1]);
    }
    public void setDeletedArraGeo(final DeletedArraGeo deleted_arra_geo)
                              throws InvalidResult
    {
      readFinalStructureForWrite(nInitialComplexDefinition+2).writeOnlyInstance(deleted_arra_geo);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition+2]);
    }
    public static class NewArraGeo extends ExchangeStructure
    {
      private int nInitialComplexDefinition;
      protected NewArraGeo(final String strName, final boolean fRepeatable, final boolean fMandatory)
      {
        super(strName, fMandatory, fRepeatable);
        ExchangeStructure[] alcomplexDefinitions =
        {
          new New(),
        };
        nInitialComplexDefinition = appendComplexDefinitions(alcomplexDefinitions);
      }
      public NewArraGeo()
      {
        this("New_Arra_Geo",false,false);
        writeArranger(new StructureArrangerNudeImpl(this));
      }
      /**
       * Appends one New entry to slot +0. Repeated calls build the list, and removeNew takes an
       * index into that same list.
       */
      public void addNew(final New _new)
                                throws InvalidResult
      {
        readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(_new);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
      }
      /**
       * Removes the entry at nIndex from the list built by addNew. What happens for an index
       * outside the list depends on removeInstance.
       */
      public void removeNew(final int nIndex)
                                throws InvalidResult
      {
        readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nIndex);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
      }
      public static class New extends ExchangeStructure
      {
        /**
         * Start of the two Long fields registered below: id_secuencial sits at +0 and
         * optimist_lock at +1.
         */
        private int nInitialSimpleDefinition;
        protected New(final String strName, final boolean fRepeatable, final boolean fMandatory)
        {
          super(strName, fMandatory, fRepeatable);
          ExchangeVariable[] alSimpleDefinitions =
          {
            new ExchangeVariable_Long("id_secuencial","Id_secuencial",true),
            new ExchangeVariable_Long("optimist_lock","Optimist Lock",true),
          };
          nInitialSimpleDefinition = appendSimpleDefinitions(alSimpleDefinitions);
        }
        public New()
        {
          // Entries pass true for repeatable and true for mandatory. More than one entry comes
          // from addInstance on the parent.
          this("New",true,true);
          writeArranger(new StructureArrangerNudeImpl(this));
        }
        /**
         * Writes the value with writeFieldValueObj, then calls updateSimpleStructure on the same
         * field definition. Every field setter in this file uses this pairing.
         */
        public void setIdSecuencial(final Long id_secuencial)
                           throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], id_secuencial);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
        }
        public void setOptimistLock(final Long optimist_lock)
                           throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], optimist_lock);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
        }
      }
    }
    /**
     * Same layout as NewArraGeo, but its list holds Modified entries keyed by id_conf_arran_geo
     * instead of id_secuencial.
     */
    public static class ModifiedArraGeo extends ExchangeStructure
    {
      private int nInitialComplexDefinition;
      protected ModifiedArraGeo(final String strName, final boolean fRepeatable, final boolean fMandatory)
      {
        super(strName, fMandatory, fRepeatable);
        ExchangeStructure[] alcomplexDefinitions =
        {
          new Modified(),
        };
        nInitialComplexDefinition = appendComplexDefinitions(alcomplexDefinitions);
      }
      public ModifiedArraGeo()
      {
        this("Modified_Arra_Geo",false,false);
        writeArranger(new StructureArrangerNudeImpl(this));
      }
      public void addModified(final Modified modified)
                                throws InvalidResult
      {
        readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(modified);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
      }
      public void removeModified(final int nIndex)
                                throws InvalidResult
      {
        readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nIndex);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
      }
      /**
       * Two Long fields: id_conf_arran_geo at +0 and optimist_lock at +1. These match the offsets
       * used by the two setters.
       */
      public static class Modified extends ExchangeStructure
      {
        private int nInitialSimpleDefinition;
        protected Modified(final String strName, final boolean fRepeatable, final boolean fMandatory)
        {
          super(strName, fMandatory, fRepeatable);
          ExchangeVariable[] alSimpleDefinitions =
          {
            new ExchangeVariable_Long("id_conf_arran_geo","Id_conf_arran_geo",true),
            new ExchangeVariable_Long("optimist_lock","Optimist Lock",true),
          };
          nInitialSimpleDefinition = appendSimpleDefinitions(alSimpleDefinitions);
        }
        public Modified()
        {
          this("Modified",true,true);
          writeArranger(new StructureArrangerNudeImpl(this));
        }
        public void setIdConfArranGeo(final Long id_conf_arran_geo)
                           throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], id_conf_arran_geo);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
        }
        public void setOptimistLock(final Long optimist_lock)
                           throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], optimist_lock);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
        }
      }
    }
    /**
     * Third list of the block. Its Deleted entries carry only id_conf_arran_geo and, unlike New
     * and Modified, no optimist_lock.
     */
    public static class DeletedArraGeo extends ExchangeStructure
    {
      private int nInitialComplexDefinition;
      protected DeletedArraGeo(final String strName, final boolean fRepeatable, final boolean fMandatory)
      {
        super(strName, fMandatory, fRepeatable);
        ExchangeStructure[] alcomplexDefinitions =
        {
          new Deleted(),
        };
        nInitialComplexDefinition = appendComplexDefinitions(alcomplexDefinitions);
      }
      public DeletedArraGeo()
      {
        this("Deleted_Arra_Geo",false,false);
        writeArranger(new StructureArrangerNudeImpl(this));
      }
      public void addDeleted(final Deleted deleted)
                                throws InvalidResult
      {
        readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(deleted);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
      }
      public void removeDeleted(final int nIndex)
                                throws InvalidResult
      {
        readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nIndex);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
      }
      public static class Deleted extends ExchangeStructure
      {
        private int nInitialSimpleDefinition;
        protected Deleted(final String strName, final boolean fRepeatable, final boolean fMandatory)
        {
          super(strName, fMandatory, fRepeatable);
          ExchangeVariable[] alSimpleDefinitions =
          {
            new ExchangeVariable_Long("id_conf_arran_geo","Id_conf_arran_geo",true),
          };
          nInitialSimpleDefinition = appendSimpleDefinitions(alSimpleDefinitions);
        }
        public Deleted()
        {
          this("Deleted",true,true);
          writeArranger(new StructureArrangerNudeImpl(this));
        }
        /**
         * This is the only setter of Deleted, since its single field sits at offset +0.
         */
        public void setIdConfArranGeo(final Long id_conf_arran_geo)
                           throws InvalidResult
        {
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], id_conf_arran_geo);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
        }
      }
    }
  }
}
