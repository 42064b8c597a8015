/*
 * Defines the request tree that the config-campos operation reads: a root CenOpeSeHoConfigCampos
 * holds one listado_energia block, and that block holds repeatable item_energia_programada entries
 * of thirteen simple fields each. Each level builds its definitions in its protected constructor
 * and records the int that the append call returns. Its public no-argument constructor then
 * installs a StructureArrangerNudeImpl over the finished structure. Reading goes downward:
 * getListadoEnergia on the root, then the count and indexed reads on the list, then the typed
 * getters on each item. Every getter indexes a definition table by the recorded base plus a fixed
 * position.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Request contract with a single accessor for the listado_energia block; the nested classes define
 * the structure tree that block is read from.
 */
public interface ICenOpeSeHoConfigCamposRequest extends Request, IValidable
{
  public ListadoEnergia getListadoEnergia () throws InvalidRequest;

  /**
   * Middle level of the tree: it has no simple fields and only one complex definition, whose
   * prototype is an ItemEnergiaProgramada, and it reads how many item instances there are and each
   * one by index.
   */
  public static class ListadoEnergia extends ExchangeStructure
  {
    public static class ItemEnergiaProgramada extends ExchangeStructure
    {
      protected ItemEnergiaProgramada (String strName, boolean bRepeatable, boolean bMandatory)
      {
        super (strName, bMandatory, bRepeatable);

        // Initialize simple fields
        ExchangeVariable vars[] = new ExchangeVariable[13];
        // The array position is the contract with the getters below: entry k is read back as
        // simpleDefinitions[nInitialSimpleDefinition + k], so inserting, removing or reordering an
        // entry here means shifting every later getter's index. Entries 0 to 2 are the only ones
        // built with a third argument, true.
        vars[0] = new ExchangeVariable_Long ("id_seho_config_campos", "", true);
        vars[1] = new ExchangeVariable_Long ("optimist_lock", "", true);
        vars[2] = new ExchangeVariable_Long ("cod_nodo_asociado", "", true);
        vars[3] = new ExchangeVariable_String ("cod_energia_incid", "");
        vars[4] = new ExchangeVariable_String ("cod_energia_indisp", "");
        vars[5] = new ExchangeVariable_Long ("cod_energia_programada", "");
        vars[6] = new ExchangeVariable_String ("cod_origen_programada", "");
        vars[7] = new ExchangeVariable_Long ("cod_energia_producida", "");
        vars[8] = new ExchangeVariable_String ("cod_origen_producida", "");
        vars[9] = new ExchangeVariable_String ("tipo_origen_producida", "");
        vars[10] = new ExchangeVariable_String ("cod_precio", "");
        vars[11] = new ExchangeVariable_String ("cod_energia_no_posible", "");
        vars[12] = new ExchangeVariable_String ("cod_energia_posible", "");
        // appendSimpleDefinitions returns the base index for these thirteen definitions, and each
        // getter adds its own 0 to 12 to that base rather than assuming the block starts at
        // position 0.
        nInitialSimpleDefinition = appendSimpleDefinitions (vars);
      }

      /**
       * This is the prototype built inside ListadoEnergia's constructor; writeArranger runs only
       * after the delegated constructor has appended all thirteen definitions, so the arranger
       * gets the complete item.
       */
      public ItemEnergiaProgramada ()
      {
        // Passes bRepeatable true and bMandatory true.
        this ("item_energia_programada", true, true);

        // Arrange fields as needed
        writeArranger (new StructureArrangerNudeImpl (this));
      }

      // Simple field initial offset
      private int nInitialSimpleDefinition;

      // Field getter methods

      public long getIdSehoConfigCampos () throws InvalidRequest
      {
        // Long fields are read with the flag true and unboxed with longValue(); the cast needs
        // position 0 to hold the ExchangeVariable_Long id_seho_config_campos, and a null value
        // would throw NullPointerException on unboxing instead of yielding 0.
        return ((Long)(readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 0], true))).longValue ();
      }

      public long getOptimistLock () throws InvalidRequest
      {
        return ((Long)(readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 1], true))).longValue ();
      }

      public long getCodNodoAsociado () throws InvalidRequest
      {
        return ((Long)(readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 2], true))).longValue ();
      }

      public String getCodEnergiaIncid () throws InvalidRequest
      {
        // String fields are read with the flag false and returned without unboxing, so, unlike the
        // long getters, a null value raises no NullPointerException here.
        return ((String)(readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 3], false)));
      }

      public String getCodEnergiaIndisp () throws InvalidRequest
      {
        return ((String)(readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 4], false)));
      }

      public long getCodEnergiaProgramada () throws InvalidRequest
      {
        // Position 5, cod_energia_programada, is an ExchangeVariable_Long built with two
        // arguments, yet it is read with flag true and unboxed like positions 0 to 2.
        return ((Long)(readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 5], true))).longValue ();
      }

      public String getCodOrigenProgramada () throws InvalidRequest
      {
        return ((String)(readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 6], false)));
      }

      public long getCodEnergiaProducida () throws InvalidRequest
      {
        // Position 7, cod_energia_producida, is the other Long entry built with only two
        // arguments.
        return ((Long)(readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 7], true))).longValue ();
      }

      public String getCodOrigenProducida () throws InvalidRequest
      {
        return ((String)(readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 8], false)));
      }

      public String getTipoOrigenProducida () throws InvalidRequest
      {
        return ((String)(readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 9], false)));
      }

      public String getCodPrecio () throws InvalidRequest
      {
        return ((String)(readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 10], false)));
      }

      public String getCodEnergiaNoPosible () throws InvalidRequest
      {
        return ((String)(readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 11], false)));
      }

      public String getCodEnergiaPosible () throws InvalidRequest
      {
        // This is the last slot, position 12; a fourteenth field would need the vars array grown
        // to 14 and a getter at offset + 13.
        return ((String)(readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 12], false)));
      }

    }

    /**
     * Registers one complex definition whose prototype is a new ItemEnergiaProgramada; that
     * prototype's public constructor passes true for both flags, so the item level is the
     * repeatable one under this list.
     */
    protected ListadoEnergia (String strName, boolean bRepeatable, boolean bMandatory)
    {
      super (strName, bMandatory, bRepeatable);

      // Initialize sub-structures
      ExchangeStructure comps[] = new ExchangeStructure[1];
      comps[0] = new ItemEnergiaProgramada ();
      nInitialComplexDefinition = appendComplexDefinitions (comps);
    }

    public ListadoEnergia ()
    {
      // Named listado_energia with both flags false, the opposite of its item entries.
      this ("listado_energia", false, false);

      // Arrange fields as needed
      writeArranger (new StructureArrangerNudeImpl (this));
    }

    // Complex field initial offset
    private int nInitialComplexDefinition;

    // Substructure getter methods

    public int getItemEnergiaProgramadaCount () throws InvalidRequest
    {
      // Both list reads go through the complex definition at offset + 0, the only one appended;
      // with a count of 3, a caller loops indexes 0, 1 and 2 through getItemEnergiaProgramada.
      return readFinalStructureForRead (nInitialComplexDefinition + 0).readInstanceCount ();
    }

    public ItemEnergiaProgramada getItemEnergiaProgramada (int nIndex) throws InvalidRequest
    {
      // The cast relies on the instance being of the ItemEnergiaProgramada type registered at this
      // offset; any other type would throw ClassCastException.
      return (ItemEnergiaProgramada) (readFinalStructureForRead (nInitialComplexDefinition + 0).readInstance (nIndex));
    }

  }

  /**
   * Root named CenOpeSeHoConfigCampos; it declares getListadoEnergia with the interface's
   * signature and reaches the list through its single complex definition.
   */
  public static class __CenOpeSeHoConfigCampos__ extends ExchangeStructure
  {
    protected __CenOpeSeHoConfigCampos__ (String strName, boolean bRepeatable, boolean bMandatory)
    {
      super (strName, bMandatory, bRepeatable);

      // Initialize sub-structures
      ExchangeStructure comps[] = new ExchangeStructure[1];
      comps[0] = new ListadoEnergia ();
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

    // Substructure getter methods

    public ListadoEnergia getListadoEnergia () throws InvalidRequest
    {
      // Only instance 0 is read, so this level has no count or index accessor.
      return (ListadoEnergia) (readFinalStructureForRead (nInitialComplexDefinition + 0).readInstance (0));
    }

  }

}
