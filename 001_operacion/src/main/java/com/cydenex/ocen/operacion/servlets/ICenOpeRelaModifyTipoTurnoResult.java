/*
 * Builds the result sent back after a shift type is modified: a root structure named
 * CenOpeRelaModifyTipoTurno holding two long fields, id_tipo_turno and optimist_lock. The public
 * constructor names the root and attaches an arranger, and each setter writes a boxed value and
 * then calls updateSimpleStructure on the same definition.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeRelaModifyTipoTurnoResult extends isf.servlets.Result, isf.servlets.IValidable {

  public abstract void setIdTipoTurno(long id_tipo_turno) throws isf.servlets.InvalidResult;
  public abstract void setOptimistLock(long optimist_lock) throws isf.servlets.InvalidResult;

public class __CenOpeRelaModifyTipoTurno__ extends isf.servlets.ExchangeStructure3 {

  private int nInitialSimpleDefinition;

  protected __CenOpeRelaModifyTipoTurno__(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName, bRepeatable, bMandatory);
    isf.servlets.ExchangeVariable[] simpleDefinitions = {
    new isf.servlets.ExchangeVariable_Long("id_tipo_turno", ""),
    new isf.servlets.ExchangeVariable_Long("optimist_lock", "")
};
    // The setters find their fields from this returned base index: id_tipo_turno at base + 0 and
    // optimist_lock at base + 1, so reordering the array changes which setter writes which field.
    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
  }

  public __CenOpeRelaModifyTipoTurno__() {
    this("CenOpeRelaModifyTipoTurno", false, false);
    writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
  }


  public void setIdTipoTurno(long id_tipo_turno) throws isf.servlets.InvalidResult {
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(id_tipo_turno));
    updateSimpleStructure ( simpleDefinitions[nInitialSimpleDefinition + 0] );
  }
  public void setOptimistLock(long optimist_lock) throws isf.servlets.InvalidResult {
    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(optimist_lock));
    updateSimpleStructure ( simpleDefinitions[nInitialSimpleDefinition + 1] );
  }

};

}
