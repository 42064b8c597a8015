/*
 * Builds the result of the mark operation: root CenOpePetrMarkActivo holds a single lista_sal,
 * which holds repeatable Datos entries, each carrying one permission_id. A caller fills Datos
 * objects with setPermissionId, adds them to a ListaSal with addDatos, and attaches that list to
 * the root with setListaSal. Each write is followed by an update call on the definition just
 * written.
 */
package com.cydenex.ocen.operacion.servlets;


public interface ICenOpePetrMarkActivoResult extends isf.servlets.Result, isf.servlets.IValidable {
  void setListaSal(ListaSal lista_sal) throws isf.servlets.InvalidResult;

  class __CenOpePetrMarkActivo__ extends isf.servlets.ExchangeStructure3 {
    private int nInitialComplexDefinition;

    protected __CenOpePetrMarkActivo__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      isf.servlets.ExchangeStructure[] complexDefinitions= { new ListaSal() };
      nInitialComplexDefinition= appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpePetrMarkActivo__() {
      this("CenOpePetrMarkActivo", false, false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }

    public void setListaSal(ListaSal lista_sal) throws isf.servlets.InvalidResult {
      // writeOnlyInstance stores the one lista_sal instance, and updateComplexStructure is then
      // called for the same definition, as every list-level write here does.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(lista_sal);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
  }

  class ListaSal extends isf.servlets.ExchangeStructure3 {
    private int nInitialComplexDefinition;

    protected ListaSal(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      isf.servlets.ExchangeStructure[] complexDefinitions= { new Datos() };
      nInitialComplexDefinition= appendComplexDefinitions(complexDefinitions);
    }

    public ListaSal() {
      // lista_sal is non-repeatable, which matches setListaSal writing a single instance rather
      // than adding one.
      this("lista_sal", false, false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }

    public void addDatos(Datos Datos) throws isf.servlets.InvalidResult {
      // Datos is repeatable, so each call appends another entry.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(Datos);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void removeDatos(int _index) throws isf.servlets.InvalidResult {
      // _index refers to the entries added so far through addDatos.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(_index);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public static class Datos extends isf.servlets.ExchangeStructure3 {
      private int nInitialField;

      protected Datos(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        isf.servlets.ExchangeVariable[] fields= new isf.servlets.ExchangeVariable[1];
        fields[0]= new isf.servlets.ExchangeVariable_Long("permission_id", "", true);
        nInitialField= appendFields(fields);
      }

      public Datos() {
        // The repeatable flag allows several Datos entries in one lista_sal.
        this("Datos", true, false);
        writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
      }

      public void setPermissionId(long permission_id) throws isf.servlets.InvalidResult {
        writeFieldValueObj(fields[nInitialField + 0], new Long(permission_id));
        // Field writes here call updateField, while the list-level writes call
        // updateComplexStructure.
        updateField(fields[nInitialField + 0]);
      }
    }
  }
}
