/*
 * Builds the CenOpePtAuxiliar result: a non-repeatable outer structure that holds a list of
 * repeatable ptAux entries, each carrying a string code and a long id. The outer constructor
 * registers one PtAux as its only complex definition and records the index where it was placed.
 * addPtAux and removePtAux then change the instances of that definition through the stored index.
 * A caller fills a PtAux through its two setters and then hands it to addPtAux.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpePtAuxiliarResult extends isf.servlets.Result, isf.servlets.IValidable {
  public void addPtAux(PtAux myPtAux) throws isf.servlets.InvalidResult;
  public void removePtAux(int position) throws isf.servlets.InvalidResult;
  class __CenOpePtAuxiliar__ extends isf.servlets.ExchangeStructure3 {
    private int nInitialComplexDefinition;
    /**
     * SESSION is held per instance, so each request keeps its own value, and writeSession
     * replaces it for that instance only.
     */
    isf.servlets.Session SESSION = new isf.servlets.Session() {
      protected isf.servlets.Session initialValue() {
        return new isf.servlets.Session();
      }
    };
    protected __CenOpePtAuxiliar__(final String strName, final boolean bRepeatable, final boolean bMandatory) {
      super(strName,bRepeatable,bMandatory);
      {
        final isf.servlets.ExchangeStructure[] complexDefinitions = {
                    new PtAux()
                };
        // The +0 offset in addPtAux and removePtAux is relative to this returned index, so PtAux
        // must stay first in the array above.
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }
    }
    public __CenOpePtAuxiliar__() {
      // The outer structure is registered as not repeatable and not mandatory, and then gets an
      // arranger bound to itself.
      this("CenOpePtAuxiliar",false,false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }
    void writeSession(isf.servlets.Session session) {
      SESSION = session;
    }
    isf.servlets.Session readSession() {
      return SESSION;
    }
    public void addPtAux(PtAux myPtAux) throws isf.servlets.InvalidResult{
      readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(myPtAux);
      // complexDefinitions here is the inherited field and not the constructor's local array,
      // which exists only inside that block. Every add and remove is followed by
      // updateComplexStructure on the same definition.
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
    }
    public void removePtAux(int position) throws isf.servlets.InvalidResult{
      // position goes straight to removeInstance and is not range-checked in this method.
      readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(position);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
    }
  }
  class PtAux extends isf.servlets.ExchangeStructure3 {
    private int nInitialField;
    protected PtAux(final String strName, final boolean bRepeatable, final boolean bMandatory) {
      super(strName,bRepeatable,bMandatory);
      {
        final isf.servlets.ExchangeVariable[] variables = {
                    new isf.servlets.ExchangeVariable_String("codPTauxiliar","",true),
                    new isf.servlets.ExchangeVariable_Long("idPTauxiliar","",true)  
                };
        // Field offsets follow this array's order: +0 is codPTauxiliar and +1 is idPTauxiliar.
        nInitialField = appendFields(variables);
      }
    }
    public PtAux() {
      // Unlike the outer structure, ptAux is registered as repeatable, which lets addPtAux hold
      // many entries.
      this("ptAux",true,false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }
    public void setCodPTauxiliar(String myCodPTauxiliar) throws isf.servlets.InvalidResult{
      writeFieldValueObj(fields[nInitialField+0],myCodPTauxiliar);
      updateField(fields[nInitialField+0]);
    }
    public void setIdPTauxiliar(long myIdPTauxiliar) throws isf.servlets.InvalidResult{
      // The primitive is boxed into a Long before it is stored, and then updateField runs on the
      // same field, the same way the string setter does it.
      writeFieldValueObj(fields[nInitialField+1],new Long(myIdPTauxiliar));
      updateField(fields[nInitialField+1]);
    }
  }
}
