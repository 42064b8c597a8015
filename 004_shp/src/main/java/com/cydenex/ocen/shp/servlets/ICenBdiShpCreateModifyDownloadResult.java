/*
 * Declares the result contract for creating or modifying a download, with setters for the download
 * id and its optimistic-lock value. The nested structure, CenBdiShpCreateModifyDownload, stores
 * both values. Each setter writes into the definition at its fixed offset and then calls
 * updateSimpleStructure for that definition.
 */
package com.cydenex.ocen.shp.servlets;

public interface ICenBdiShpCreateModifyDownloadResult extends isf.servlets.Result, isf.servlets.IValidable
{
        void setIdDescarga(java.lang.Long id_descarga)
     throws isf.servlets.InvalidResult;
        void setOptimistLock(java.lang.Long Optimist_Lock)
     throws isf.servlets.InvalidResult;

public static class __CenBdiShpCreateModifyDownload__ extends isf.servlets.ExchangeStructure
{
   private int nInitialSimpleDefinition;
    
   protected __CenBdiShpCreateModifyDownload__(java.lang.String strName,boolean bRepeatable,boolean bMandatory)
   {
        super(strName,bMandatory,bRepeatable);

// The exchanged names here are Id_descarga and Optimist_Lock, with capitals, unlike the lower-case
// names in the request. Anything that matches on these names must use this exact spelling.
isf.servlets.ExchangeVariable[] simpleDefinitions={
    new isf.servlets.ExchangeVariable_Long("Id_descarga","Id de la descarga")
    ,
    new isf.servlets.ExchangeVariable_Long("Optimist_Lock","Optimist Lock de la descarga")
    };

        nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
    }

    public __CenBdiShpCreateModifyDownload__()
    {
        this("CenBdiShpCreateModifyDownload",false,false);
        writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }

    public void setIdDescarga(java.lang.Long id_descarga)
     throws isf.servlets.InvalidResult
    {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],id_descarga);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
    }
    public void setOptimistLock(java.lang.Long Optimist_Lock)
     throws isf.servlets.InvalidResult
    {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],Optimist_Lock);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
    }
}

}
