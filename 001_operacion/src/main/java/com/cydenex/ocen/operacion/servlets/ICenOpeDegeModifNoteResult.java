/*
 * Builds the result of a note change as a structure with one simple Boolean definition named
 * result. setResult boxes the flag, writes it into that definition, and then calls
 * updateSimpleStructure for the same definition.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeDegeModifNoteResult extends isf.servlets.Result, isf.servlets.IValidable {
    public void setResult(boolean myResult) throws isf.servlets.InvalidResult;

public static class __CenOpeDegeModifNote__ extends isf.servlets.ExchangeStructure3
{
    
    private int nInitialSimpleDefinition;
    
    protected __CenOpeDegeModifNote__(String strName, boolean bRepeatable, boolean bMandatory)
    {
        super(strName,bRepeatable,bMandatory);
        isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[] {
            new isf.servlets.ExchangeVariable_Boolean("result","",  true)
        };
        // Slot of the result definition; setResult addresses it as +0 because it is the only
        // entry.
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }
    public __CenOpeDegeModifNote__()
    {
        this("CenOpeDegeModifNote",false,false);
        writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }
    
    public void setResult(boolean myResult) throws isf.servlets.InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],new java.lang.Boolean(myResult));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
    }
}
}
