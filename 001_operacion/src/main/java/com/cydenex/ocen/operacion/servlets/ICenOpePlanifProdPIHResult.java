/*
 * Declares the write side of the CenOpePlanifProdPIH exchange. The root holds one Planif child,
 * and that Planif has a single Long, optimist_lock. A Planif is filled through setOptimistLock and
 * attached to the root through setPlanif. Each setter writes its value and then calls the matching
 * update method on the same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePlanifProdPIHResult extends Result,IValidable {
    public void setPlanif(Planif oPlanif) throws InvalidResult;

static class __CenOpePlanifProdPIH__ extends ExchangeStructure {
    private int nInitialComplexDefinition;
    protected __CenOpePlanifProdPIH__(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName,bMandatory,bRepeatable);
        ExchangeStructure structDefa[] = {new Planif()};
        this.nInitialComplexDefinition= appendComplexDefinitions(structDefa);
    }
    public __CenOpePlanifProdPIH__() {
        this("CenOpePlanifProdPIH",false,false);
        this.writeArranger(new StructureArrangerNudeImpl(this));
    }

public void setPlanif(Planif oPlanif) throws InvalidResult {
    // writeOnlyInstance places oPlanif as the single instance of the child definition at offset 0,
    // and the update call that follows targets that same definition.
    readFinalStructureForWrite(this.nInitialComplexDefinition + 0).writeOnlyInstance(oPlanif);
    updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition + 0]);
}
}

static class Planif extends ExchangeStructure {
    private int nInitialSimpleDefinition;
    protected Planif(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName,bMandatory,bRepeatable);
        // optimist_lock is the only definition here, so offset 0 is the only valid index.
        ExchangeVariable varDefa[] = {new ExchangeVariable_Long("optimist_lock","")};
        this.nInitialSimpleDefinition= appendSimpleDefinitions(varDefa);
    }
    public Planif() {
        this("Planif",false,false);
        this.writeArranger(new StructureArrangerNudeImpl(this));
    }

public void setOptimistLock(Long nOptimistLock) throws InvalidResult {
    // The Long is passed as an object, so a null argument goes to writeFieldValueObj unchanged.
    writeFieldValueObj((ExchangeVariable_Long) simpleDefinitions[this.nInitialSimpleDefinition + 0], nOptimistLock);
    updateSimpleStructure((ExchangeVariable_Long) simpleDefinitions[this.nInitialSimpleDefinition + 0]);
} 
}
}
