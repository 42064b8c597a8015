/*
 * Declares the result for the CenOpePlanifProdResultado exchange, which holds a single resultado
 * string. setResultado writes the value into the definition at offset 0 and then calls
 * updateSimpleStructure on that same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePlanifProdResultadoResult extends Result,IValidable {
    public void setResultado(String sResultado) throws InvalidResult;

static class __CenOpePlanifProdResultado__ extends ExchangeStructure {
    private int nInitialSimpleDefinition;
    protected __CenOpePlanifProdResultado__(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName,bMandatory,bRepeatable);
        // resultado passes the extra true argument and is the only field, so the setter uses
        // offset 0.
        ExchangeVariable varDefa[] = {new ExchangeVariable_String("resultado","",true)};
        this.nInitialSimpleDefinition= appendSimpleDefinitions(varDefa);
    }
    public __CenOpePlanifProdResultado__() {
        this("CenOpePlanifProdResultado",false,false);
        this.writeArranger(new StructureArrangerNudeImpl(this));
    }

public void setResultado(String sResultado) throws InvalidResult {
    writeFieldValueObj((ExchangeVariable_String) simpleDefinitions[this.nInitialSimpleDefinition + 0], sResultado);
    updateSimpleStructure((ExchangeVariable_String) simpleDefinitions[this.nInitialSimpleDefinition + 0]);
} 
}
}
