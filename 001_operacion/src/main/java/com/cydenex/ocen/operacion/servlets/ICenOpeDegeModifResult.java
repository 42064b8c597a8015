/*
 * Builds a change result as a tree of exchange structures. The top structure holds one ListaSal,
 * and ListaSal holds a Long IdDegeDescargo, a repeatable list of CenOpeDegeId entries each with
 * id_dege_detalle, and one Validations holding a repeatable list of Pdp entries with anio, code
 * and state. Callers fill the leaves with their setters and attach them upward: addX for
 * repeatable parts, setX for single ones, and setListaSal last on the top structure. Each setter
 * writes at its definition's slot and then calls the update method for that same definition.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeDegeModifResult extends isf.servlets.Result, isf.servlets.IValidable {
    public void setListaSal(ListaSal myListaSal) throws isf.servlets.InvalidResult;

public static class __CenOpeDegeModif__ extends isf.servlets.ExchangeStructure3
{
    
    /**
     * Slot returned by appendComplexDefinitions for ListaSal, the only complex definition, which
     * is why setListaSal adds 0.
     */
    private int nInitialComplexDefinition;
    /**
     * This is held per instance, so writeSession replaces it for that instance only.
     */
    isf.servlets.Session SESSION=new isf.servlets.Session()
    {
        protected isf.servlets.Session initialValue()
        {
            return new isf.servlets.Session();
        }
    };
    
    protected __CenOpeDegeModif__(String strName, boolean bRepeatable, boolean bMandatory)
    {
        super(strName,bRepeatable,bMandatory);
        isf.servlets.ExchangeStructure[] complexDefinitions = new isf.servlets.ExchangeStructure[] {
            new ListaSal()
        };
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    public __CenOpeDegeModif__()
    {
        this("CenOpeDegeModif",false,false);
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
    
    public void setListaSal(ListaSal myListaSal) throws isf.servlets.InvalidResult{
        // writeOnlyInstance matches ListaSal being built non-repeatable. The same index then
        // selects the definition from complexDefinitions for updateComplexStructure, so the write
        // and the update refer to one definition.
        readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(myListaSal);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
    }
}
    public static class ListaSal extends isf.servlets.ExchangeStructure3
    {
        
        /**
         * Simple and complex definitions are appended to separate lists, so each kind keeps its
         * own offset: IdDegeDescargo is simple slot +0, while CenOpeDegeId and Validations are
         * complex slots +0 and +1.
         */
        private int nInitialSimpleDefinition;
        private int nInitialComplexDefinition;
        
        protected ListaSal(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName,bRepeatable,bMandatory);
            isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[] {
                new isf.servlets.ExchangeVariable_Long("IdDegeDescargo","ID_DESCARGO",  true)
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            // Array order sets the complex indexes, CenOpeDegeId at +0 and Validations at +1,
            // which addCenOpeDegeId, removeCenOpeDegeId and setValidations rely on.
            isf.servlets.ExchangeStructure[] complexDefinitions = new isf.servlets.ExchangeStructure[] {
                new CenOpeDegeId(),
                new Validations()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }
        public ListaSal()
        {
            this("lista_sal",false,false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
        }
        
        public void addCenOpeDegeId(CenOpeDegeId myCenOpeDegeId) throws isf.servlets.InvalidResult{
            // Uses addInstance because CenOpeDegeId is declared repeatable; removeCenOpeDegeId
            // takes the instance number of the entry to drop.
            readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(myCenOpeDegeId);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
        }
        public void removeCenOpeDegeId(int nInstance) throws isf.servlets.InvalidResult{
            readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nInstance);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
        }
        
        public void setValidations(Validations myValidations) throws isf.servlets.InvalidResult{
            readFinalStructureForWrite(nInitialComplexDefinition+1).writeOnlyInstance(myValidations);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition+1]);
        }
        
        public void setIdDegeDescargo(long myIdDegeDescargo) throws isf.servlets.InvalidResult{
            // The primitive is boxed into a Long because writeFieldValueObj takes an object value.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],new java.lang.Long(myIdDegeDescargo));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
        }
        
    public static class CenOpeDegeId extends isf.servlets.ExchangeStructure3
{
    
    private int nInitialField;
    
    protected CenOpeDegeId(String strName, boolean bRepeatable, boolean bMandatory)
    {
        super(strName,bRepeatable,bMandatory);
        isf.servlets.ExchangeVariable[] fields = new isf.servlets.ExchangeVariable[] {
            new isf.servlets.ExchangeVariable_Long("id_dege_detalle","",  true)
        };
        nInitialField = appendFields(fields);
    }
    public CenOpeDegeId()
    {
        // The second argument true makes CenOpeDegeId repeatable, which is why ListaSal adds and
        // removes instances of it instead of writing a single one.
        this("CenOpeDegeId",true,false);
        writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }
    
    public void setIdDegeDetalle(long myIdDegeDetalle) throws isf.servlets.InvalidResult{
        writeFieldValueObj(fields[nInitialField+0],new java.lang.Long(myIdDegeDetalle));
        // Values appended with appendFields are finished with updateField, whereas those from
        // appendSimpleDefinitions use updateSimpleStructure.
        updateField(fields[nInitialField+0]);
    }
    
}
        
    public static class Validations extends isf.servlets.ExchangeStructure3
{
    
    private int nInitialComplexDefinition;
    
    protected Validations(String strName, boolean bRepeatable, boolean bMandatory)
    {
        super(strName,bRepeatable,bMandatory);
        isf.servlets.ExchangeStructure[] complexDefinitions = new isf.servlets.ExchangeStructure[] {
            new Pdp()
        };
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    public Validations()
    {
        this("validations",false,false);
        writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }
    
    public void addPdp(Pdp myPdp) throws isf.servlets.InvalidResult{
        // Pdp is built repeatable, so Validations adds and removes its instances by number, as
        // ListaSal does for CenOpeDegeId.
        readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(myPdp);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
    }
    public void removePdp(int nInstance) throws isf.servlets.InvalidResult{
        readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nInstance);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
    }
    
    public static class Pdp extends isf.servlets.ExchangeStructure3
{
    
    private int nInitialSimpleDefinition;
    
    protected Pdp(String strName, boolean bRepeatable, boolean bMandatory)
    {
        super(strName,bRepeatable,bMandatory);
        // Index order is anio +0, code +1 and state +2, and the three setters below depend on it.
        isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[] {
            new isf.servlets.ExchangeVariable_Long("anio",""),
            new isf.servlets.ExchangeVariable_String("code",""),
            new isf.servlets.ExchangeVariable_String("state","")
        };
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }
    public Pdp()
    {
        this("pdp",true,false);
        writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }
    
    public void setAnio(Long myAnio) throws isf.servlets.InvalidResult{
        // Takes a Long object and passes it through unchanged, unlike setIdDegeDescargo, which
        // boxes a primitive long.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],myAnio);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
    }
    
    public void setCode(String myCode) throws isf.servlets.InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],myCode);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
    }
    
    public void setState(String myState) throws isf.servlets.InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],myState);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
    }
    
}
        
}
        
}
}
