/*
 * Builds the answer to the send request as a top structure holding one Nodo, whose simple
 * definitions are Resultado (a Long) and Error (a String). A caller fills Nodo with setResultado
 * and setError and attaches it with setNodo. setNodo writes the single instance and then calls
 * updateComplexStructure for the same definition. Each top-level instance keeps its own Session
 * through writeSession and readSession.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeDegeSendM4PlantsResult extends isf.servlets.Result, isf.servlets.IValidable {
    public void setNodo(Nodo myNodo) throws isf.servlets.InvalidResult;

public static class __CenOpeDegeSendM4Plants__ extends isf.servlets.ExchangeStructure3
{
    
    /**
     * Slot of Nodo among the complex definitions; setNodo uses +0 because Nodo is the only entry.
     */
    private int nInitialComplexDefinition;
    /**
     * Each instance keeps its own Session, so writeSession replaces it for this instance only.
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
    
    public void setNodo(Nodo myNodo) throws isf.servlets.InvalidResult{
        // writeOnlyInstance matches Nodo being built non-repeatable, and the same index then picks
        // the definition passed to updateComplexStructure.
        readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(myNodo);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
    }
}
    public static class Nodo extends isf.servlets.ExchangeStructure3
    {
        
        private int nInitialSimpleDefinition;
        
        protected Nodo(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName,bRepeatable,bMandatory);
            // Resultado is index +0 and Error is +1, and setResultado and setError rely on this
            // order.
            isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[] {
                new isf.servlets.ExchangeVariable_Long("Resultado","",  true),
                new isf.servlets.ExchangeVariable_String("Error","")
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }
        public Nodo()
        {
            this("Nodo",false,false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
        }
        
        public void setResultado(Long myResultado) throws isf.servlets.InvalidResult{
            // Takes a boxed Long and writes it as given, so the caller decides whether a value or
            // null is supplied.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],myResultado);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
        }
        
        public void setError(String myError) throws isf.servlets.InvalidResult{
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],myError);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
        }
        
    }
}
