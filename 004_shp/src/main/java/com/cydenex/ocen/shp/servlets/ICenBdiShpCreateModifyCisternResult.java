/*
 * Declares the result contract for creating or modifying a cistern load, which takes two Long
 * values through setters. The nested structure, named CenBdiShpCreateModifyCistern, registers one
 * definition per value. Each of its setters writes into the definition at a fixed offset and then
 * refreshes the structure.
 */
package com.cydenex.ocen.shp.servlets;

public interface ICenBdiShpCreateModifyCisternResult extends isf.servlets.Result, isf.servlets.IValidable
{
        void setIdGcCisternas(java.lang.Long id_gc_cisternas)
     throws isf.servlets.InvalidResult;
        void setOptimistLock(java.lang.Long optimist_lock)
     throws isf.servlets.InvalidResult;

public static class __CenBdiShpCreateModifyCistern__ extends isf.servlets.ExchangeStructure
{
   /**
    * Offset returned by appendSimpleDefinitions. The setters add 0 or 1 to it, so the order of the
    * constructor array decides which setter writes which value.
    */
   private int nInitialSimpleDefinition;
    
   protected __CenBdiShpCreateModifyCistern__(java.lang.String strName,boolean bRepeatable,boolean bMandatory)
   {
        super(strName,bMandatory,bRepeatable);

isf.servlets.ExchangeVariable[] simpleDefinitions={
    new isf.servlets.ExchangeVariable_Long("id_gc_cisternas","Id de la carga de cisterna")
    ,
    new isf.servlets.ExchangeVariable_Long("optimist_lock","Optimist Lock de la carga de cisterna")
    };

        nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
    }

    public __CenBdiShpCreateModifyCistern__()
    {
        this("CenBdiShpCreateModifyCistern",false,false);
        writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }

    public void setIdGcCisternas(java.lang.Long id_gc_cisternas)
     throws isf.servlets.InvalidResult
    {
        // Write the value first, then call updateSimpleStructure on the same definition. New
        // setters should keep both calls, in this order.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],id_gc_cisternas);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
    }
    public void setOptimistLock(java.lang.Long optimist_lock)
     throws isf.servlets.InvalidResult
    {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],optimist_lock);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
    }
}

}
