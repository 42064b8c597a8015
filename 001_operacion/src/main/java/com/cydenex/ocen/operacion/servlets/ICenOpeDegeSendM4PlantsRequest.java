/*
 * Reads a request made of one Nodo structure, which holds two date-time values, FechaIni and
 * FechaFin, and a string, Contenido. A caller gets the Nodo with getNodo and then reads its three
 * values by position. Each existsX method reports false when its getter returns null or throws
 * InvalidRequest. The dates come back as stored, with no time-zone conversion. Each top-level
 * instance keeps its own Session, reached through writeSession and readSession.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeDegeSendM4PlantsRequest extends isf.servlets.Request, isf.servlets.IValidable {
    public Nodo getNodo() throws isf.servlets.InvalidRequest;
    public boolean existsNodo();

public static class __CenOpeDegeSendM4Plants__ extends isf.servlets.ExchangeStructure3
{
    
    /**
     * Slot of Nodo among the complex definitions; getNodo reads it as +0 because Nodo is the only
     * entry.
     */
    private int nInitialComplexDefinition;
    /**
     * This is held per instance, so writeSession replaces it for this instance only.
     */
    isf.servlets.Session SESSION=new isf.servlets.Session()
    {
        protected isf.servlets.Session initialValue()
        {
            return new isf.servlets.Session();
        }
    };
    
    protected __CenOpeDegeSendM4Plants__(String strName, boolean bRepeatable, boolean bMandatory)
    {
        super(strName,bRepeatable,bMandatory);
        isf.servlets.ExchangeStructure[] complexDefinitions = new isf.servlets.ExchangeStructure[] {
            new Nodo()
        };
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    public __CenOpeDegeSendM4Plants__()
    {
        this("CenOpeDegeSendM4Plants",false,false);
        writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }
    
    void writeSession(isf.servlets.Session session)
    {
        SESSION=session;
    };
    isf.servlets.Session readSession()
    {
        return SESSION;
    };
    
    public Nodo getNodo() throws isf.servlets.InvalidRequest{
        // Reads instance 0 because Nodo is built non-repeatable; existsNodo turns both a null
        // result and an InvalidRequest into false.
        return  (Nodo)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
    }
    public boolean existsNodo(){
        try
        {
            return getNodo()!=null;
        }
        catch(isf.servlets.InvalidRequest ex)
        {
            return false;
        }
    }}
    
    public static class Nodo extends isf.servlets.ExchangeStructure3
    {
        
        private int nInitialSimpleDefinition;
        
        protected Nodo(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName,bRepeatable,bMandatory);
            // Order sets the indexes used below: FechaIni +0, FechaFin +1 and Contenido +2.
            isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[] {
                new isf.servlets.ExchangeVariable_DateTime("FechaIni","",  true),
                new isf.servlets.ExchangeVariable_DateTime("FechaFin","",  true),
                new isf.servlets.ExchangeVariable_String("Contenido","",  true)
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }
        public Nodo()
        {
            this("Nodo",false,false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
        }
        
        public java.util.Date getFechaIni() throws isf.servlets.InvalidRequest{
            // Returns the stored Date as it is, unlike the note request's date getters, which
            // convert through CenBdiTimeZoneHelper.
            return (java.util.Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false);
        }
        public boolean existsFechaIni(){
            // Only InvalidRequest is caught, so any other exception from the getter still
            // propagates to the caller.
            try
            {
                return getFechaIni()!=null;
            }
            catch(isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }
        
        public java.util.Date getFechaFin() throws isf.servlets.InvalidRequest{
            return (java.util.Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false);
        }
        public boolean existsFechaFin(){
            try
            {
                return getFechaFin()!=null;
            }
            catch(isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }
        
        public String getContenido() throws isf.servlets.InvalidRequest{
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2],false);
        }
        public boolean existsContenido(){
            try
            {
                return getContenido()!=null;
            }
            catch(isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }
        
    }
}
