/*
 * Builds the result of a reset-shared call: a root structure holding one salida sub-structure,
 * which holds a single String mensaje. A caller creates a Salida, fills it with setMensaje, and
 * passes it to setSalida on the root. Each setter writes its value and then hands the same
 * definition to the matching update method, updateSimpleStructure for mensaje and
 * updateComplexStructure for salida. The root also keeps a replaceable Session, as the request
 * side does.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArranger;
import isf.servlets.StructureArrangerNudeImpl2;

/*
  +-- cenShp_reset_shared
      |-- salida
          |-- String mensaje
*/

public interface ICenShpResetSharedResult extends Result, IValidable {

  public void setSalida(Salida value) throws InvalidResult;

  static class __CenShpResetShared__ extends ExchangeStructure3 {

    private int nInitialComplexDefinition;

    protected __CenShpResetShared__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);

      /* complex */
      ExchangeStructure[] complexDefinitions = {
        new Salida()
      };
      // This is the base index for the complex block. setSalida adds 0 to it to reach the Salida
      // slot, so Salida must stay first in this array.
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenShpResetShared__() {
      this("cenShp_reset_shared", false, false);

      StructureArranger structureArranger = new StructureArrangerNudeImpl2(this);

      writeArranger(structureArranger);
    }

    /**
     * SESSION is held per instance, so this replaces the session of this instance only.
     */
    void writeSession(Session session) {
      SESSION = session;
    }

    Session readSession() {
      return SESSION;
    }

    Session SESSION = new Session() {

      protected Session initialValue() {
        return new Session();
      }
    };

    public void setSalida(Salida value) throws InvalidResult {
      // The value is stored as the only instance of the salida slot.
      ExchangeStructure exchangeStructure = readFinalStructureForWrite(nInitialComplexDefinition + 0);
      exchangeStructure.writeOnlyInstance(value);

      // This indexes the inherited complexDefinitions array, since the constructor's local array
      // is out of scope. It runs after the write, the same write-then-update order that setMensaje
      // uses.
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
  }

  static class Salida extends ExchangeStructure3 {

    private int nInitialSimpleDefinition;

    protected Salida(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);

      /* simple */
      ExchangeVariable[] simpleDefinitions = {
        new ExchangeVariable_String("mensaje", "message", true)
      };
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }

    public Salida() {
      this("salida", false, false);

      StructureArranger structureArranger = new StructureArrangerNudeImpl2(this);

      writeArranger(structureArranger);
    }

    public void setMensaje(String value) throws InvalidResult {
      // Writes to the inherited simpleDefinitions entry at the base returned by
      // appendSimpleDefinitions, then reports that same entry to updateSimpleStructure.
      writeFieldValueObj(this.simpleDefinitions[nInitialSimpleDefinition + 0], value);
      updateSimpleStructure(this.simpleDefinitions[nInitialSimpleDefinition + 0]);
    }
  }

}
