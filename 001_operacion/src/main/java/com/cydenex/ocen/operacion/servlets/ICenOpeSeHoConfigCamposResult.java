/*
 * Defines the result tree the config-campos operation writes back: a root CenOpeSeHoConfigCampos
 * holds one ListadoItemCambiados, which collects repeatable Item entries. Each Item carries
 * id_seho_config_campos and optimist_lock as longs, the same names as the first two fields of the
 * request items. A builder creates an Item, sets both values, adds it with addItem, and then hands
 * the list to the root with setListadoItemCambiados. Every write is followed by an update call on
 * the same definition it wrote, whether simple or complex.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeSeHoConfigCamposResult extends Result, IValidable
{
  public void setListadoItemCambiados (ListadoItemCambiados listadoitemcambiados) throws InvalidResult;

  public static class ListadoItemCambiados extends ExchangeStructure
  {
    public static class Item extends ExchangeStructure
    {
      protected Item (String strName, boolean bRepeatable, boolean bMandatory)
      {
        super (strName, bMandatory, bRepeatable);

        // Initialize simple fields
        ExchangeVariable vars[] = new ExchangeVariable[2];
        // Two Long definitions, both built with the trailing true; setter k writes to
        // nInitialSimpleDefinition + k, so this order fixes which setter fills which field.
        vars[0] = new ExchangeVariable_Long ("id_seho_config_campos", "", true);
        vars[1] = new ExchangeVariable_Long ("optimist_lock", "", true);
        nInitialSimpleDefinition = appendSimpleDefinitions (vars);
      }

      public Item ()
      {
        this ("Item", true, true);

        // Arrange fields as needed
        writeArranger (new StructureArrangerNudeImpl (this));
      }

      // Simple field initial offset
      private int nInitialSimpleDefinition;

      // Field setter methods

      public void setIdSehoConfigCampos (long idSehoConfigCampos) throws InvalidResult
      {
        // The long is boxed into a Long to match the ExchangeVariable_Long at position 0, and
        // updateSimpleStructure is then called with that same definition.
        writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 0], new Long (idSehoConfigCampos));
        updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 0]);
      }

      public void setOptimistLock (long optimistLock) throws InvalidResult
      {
        // Position 1 is optimist_lock; it uses the same index for the write and the update, so
        // changing one without the other would split them across fields.
        writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 1], new Long (optimistLock));
        updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 1]);
      }

    }

    protected ListadoItemCambiados (String strName, boolean bRepeatable, boolean bMandatory)
    {
      super (strName, bMandatory, bRepeatable);

      // Initialize sub-structures
      ExchangeStructure comps[] = new ExchangeStructure[1];
      comps[0] = new Item ();
      nInitialComplexDefinition = appendComplexDefinitions (comps);
    }

    public ListadoItemCambiados ()
    {
      this ("ListadoItemCambiados", false, false);

      // Arrange fields as needed
      writeArranger (new StructureArrangerNudeImpl (this));
    }

    // Complex field initial offset
    private int nInitialComplexDefinition;

    // Substructure setter methods

    public void addItem (Item item) throws InvalidResult
    {
      // Each call adds one more Item instance to the single complex definition and then updates
      // that definition.
      readFinalStructureForWrite (nInitialComplexDefinition + 0).addInstance (item);
      updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void removeItem (int itemIndex) throws InvalidResult
    {
      // Takes an instance position rather than an Item object, then updates the same definition as
      // addItem.
      readFinalStructureForWrite (nInitialComplexDefinition + 0).removeInstance (itemIndex);
      updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
    }

  }

  public static class __CenOpeSeHoConfigCampos__ extends ExchangeStructure
  {
    protected __CenOpeSeHoConfigCampos__ (String strName, boolean bRepeatable, boolean bMandatory)
    {
      super (strName, bMandatory, bRepeatable);

      // Initialize sub-structures
      ExchangeStructure comps[] = new ExchangeStructure[1];
      comps[0] = new ListadoItemCambiados ();
      nInitialComplexDefinition = appendComplexDefinitions (comps);
    }

    public __CenOpeSeHoConfigCampos__ ()
    {
      this ("CenOpeSeHoConfigCampos", false, false);

      // Arrange fields as needed
      writeArranger (new StructureArrangerNudeImpl (this));
    }

    // Complex field initial offset
    private int nInitialComplexDefinition;

    // Substructure setter methods

    public void setListadoItemCambiados (ListadoItemCambiados listadoitemcambiados) throws InvalidResult
    {
      // writeOnlyInstance stores the list as the one instance of the root's sole complex
      // definition, unlike addItem one level down, which adds an instance on each call.
      readFinalStructureForWrite (nInitialComplexDefinition + 0).writeOnlyInstance (listadoitemcambiados);
      updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
    }

  }

}
