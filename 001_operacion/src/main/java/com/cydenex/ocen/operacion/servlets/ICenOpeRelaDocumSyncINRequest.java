/*
 * Declares the input shape for a document-relation sync request: a root structure named
 * CenOpeRelaDocumSyncIN that holds one rela child, and rela carries two long fields,
 * id_rela_apuntes and ind_dge. Each constructor registers its child definitions and keeps the base
 * index it gets back. Getters then read at that base plus a fixed offset in declaration order, and
 * each exists method turns an InvalidRequest from its getter into false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaDocumSyncINRequest extends Request,IValidable {

  public Rela getRela() throws InvalidRequest;
  public boolean existsRela();

  public class __CenOpeRelaDocumSyncIN__ extends ExchangeStructure3 {
    /**
     * Base index returned by appendComplexDefinitions; the rela definition sits at this index plus
     * 0.
     */
    private int nInitialComplexDefinition;
    protected __CenOpeRelaDocumSyncIN__(String strName,boolean bRepeatable,boolean bMandatory){
      super(strName, bRepeatable,bMandatory);
      ExchangeStructure[] complexDefinitions;
      complexDefinitions = new ExchangeStructure[]{new Rela()};
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpeRelaDocumSyncIN__(){
      // this(...) runs the definition setup first, so the arranger is written only after the rela
      // definition has been appended.
      this("CenOpeRelaDocumSyncIN", false,false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    public Rela getRela() throws InvalidRequest {//Request
      // Reads the first instance of the rela slot; the cast holds because that slot was defined
      // with a Rela.
      return (Rela) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
    }
    public boolean existsRela(){
      // Returns false both when the read throws InvalidRequest and when it yields null.
      try { return getRela()!=null; } catch (InvalidRequest ex) { return false; }
    }

  }

  public class Rela extends ExchangeStructure3 {
    private int nInitialSimpleDefinition;
    protected Rela(String strName,boolean bRepeatable,boolean bMandatory){
      super(strName, bRepeatable,bMandatory);
      // This local array shadows the inherited simpleDefinitions field; the getters below index
      // the field, using the base returned by append.
      ExchangeVariable[] simpleDefinitions;
      simpleDefinitions = new ExchangeVariable[]{
        new ExchangeVariable_Long("id_rela_apuntes","", true)
        ,new ExchangeVariable_Long("ind_dge","", true)
        };
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }
    public Rela(){
      this("rela", false,false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    public long getIdRelaApuntes() throws InvalidRequest {//Request
      // Offset 0 is id_rela_apuntes, matching declaration order; with a base of 3 this reads slot
      // 3 and getIndDge reads slot 4.
      return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true)).longValue();
    }
    public boolean existsIdRelaApuntes(){
      // The value is discarded; only whether the getter throws InvalidRequest decides the result.
      try { getIdRelaApuntes(); return true; } catch (InvalidRequest ex) { return false; }
    }

    public long getIndDge() throws InvalidRequest {//Request
      return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], true)).longValue();
    }
    public boolean existsIndDge(){
      try { getIndDge(); return true; } catch (InvalidRequest ex) { return false; }
    }

  }

}
