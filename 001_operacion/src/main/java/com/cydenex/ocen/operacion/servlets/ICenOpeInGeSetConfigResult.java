/*
 * Defines a result whose root, tagged cen_ope_in_ge_set_config, holds one set element carrying a
 * single boolean value. A handler builds a Set and calls setValue on it. It then passes the Set to
 * setSet, which writes it as the root's instance of that element and refreshes the definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeInGeSetConfigResult extends Result, IValidable {
    public void setSet(Set mySet) throws InvalidResult;
    public static class Set extends ExchangeStructure {
     public Set() {
      this("set", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
     }
     protected Set(String strTag, boolean bRepeatable, boolean bMandatory) {
      super(strTag, bMandatory, bRepeatable);
      ExchangeVariable fields[] = new ExchangeVariable[1];
      fields[0] = new ExchangeVariable_Boolean("value", "", true);
      nInitialField = appendFields(fields);
     }
     /**
      * Boxes the primitive into a Boolean before writing, then calls updateField on the same
      * field. The parameter is primitive, so no null value can be stored through this setter.
      */
     public void setValue(boolean booValue) throws InvalidResult {
      super.writeFieldValueObj(fields[nInitialField + 0], new java.lang.Boolean(booValue));
      super.updateField(fields[nInitialField + 0]);
     }
     private int nInitialField;
    }
    static class __CenOpeInGeSetConfig__ extends ExchangeStructure {
     protected __CenOpeInGeSetConfig__(String strTag, boolean bRepeatable, boolean bMandatory) {
      super(strTag, bMandatory, bRepeatable);
      ExchangeStructure complexDefinitions[] = new ExchangeStructure[1];
      complexDefinitions[0] = new Set();
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
     }
     public __CenOpeInGeSetConfig__() {
      this("cen_ope_in_ge_set_config", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
     }
     /**
      * Writes mySet through writeOnlyInstance on the non-repeatable set definition, whereas the
      * row-style results add instances with addInstance.
      */
     public void setSet(Set mySet) throws InvalidResult {
      super.readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(mySet);
      super.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
     }
     private int nInitialComplexDefinition;
    }
}
