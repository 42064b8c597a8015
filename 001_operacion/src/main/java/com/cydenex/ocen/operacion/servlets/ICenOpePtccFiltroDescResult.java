/*
 * Describes a result that returns nodoDatos rows and lets the caller fill them in. The root
 * __CenOpePtccFiltroDesc__ registers one NodoDatos definition built as repeatable, so addNodoDatos
 * can append several rows and removeNodoDatos drops one by position. A caller creates a NodoDatos,
 * writes its fields through the setters and adds it to the root. Each setter stores its value and
 * then calls updateSimpleStructure for that variable. Each add or remove on the root is likewise
 * followed by updateComplexStructure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

public interface ICenOpePtccFiltroDescResult extends Result, IValidable {

public void addNodoDatos(NodoDatos myNodoDatos) throws InvalidResult;

    public void removeNodoDatos(int n) throws InvalidResult;
    
static class __CenOpePtccFiltroDesc__ extends isf.servlets.ExchangeStructure3 {
	    private int nInitialComplexDefinition;
	    /**
	     * Held per instance, so writeSession replaces it for this instance only.
	     */
	    isf.servlets.Session SESSION = new isf.servlets.Session() {
	        	protected isf.servlets.Session initialValue() {
	                return new isf.servlets.Session();
               }
          };
	            
        protected __CenOpePtccFiltroDesc__(String strName, boolean bRepeatable, boolean bMandatory) {
	        super(strName, bRepeatable, bMandatory);
	        isf.servlets.ExchangeStructure[] complexDefinitions = {
	        new NodoDatos()
	        };
	        // The base index is kept so that both addNodoDatos and removeNodoDatos address the
	        // single nodoDatos definition as base + 0.
	        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	    }
	            
	    public __CenOpePtccFiltroDesc__() {
	        this("CenOpePtccFiltroDesc", false, false);
	        writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
	    }
	    void writeSession(isf.servlets.Session session) {
	        SESSION = session;
	    }
	    isf.servlets.Session readSession() {
	        return SESSION;
	    }
	    
		public void addNodoDatos(NodoDatos myNodoDatos) 
    throws InvalidResult {
		// Writes through readFinalStructureForWrite on base + 0, then refreshes that same
		// definition with updateComplexStructure. removeNodoDatos follows the same two steps, so
		// any change to one of them should keep the pair together.
		readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(myNodoDatos);
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition  + 0]);
	}
	public void removeNodoDatos(int n) 
    throws InvalidResult {
		// n is a position among the rows already added. What an out-of-range n does is left to
		// removeInstance.
		readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(n);
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition  + 0]);
	}
   };
	
static class NodoDatos extends isf.servlets.ExchangeStructure3 {
        private int nInitialSimpleDefinition;
        protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // The array order gives each setter its offset from nInitialSimpleDefinition. For
            // example, id_ptcc_tipo_desc is 0 and des_estado is 9, so setDesEstado writes base +
            // 9. historico and id_estado are the only Long variables; every other one is a String.
            isf.servlets.ExchangeVariable[] simpleDefinitions = {
                new isf.servlets.ExchangeVariable_String("id_ptcc_tipo_desc", "'"),             new isf.servlets.ExchangeVariable_String("des_tipo_desc", "'"),             new isf.servlets.ExchangeVariable_String("cod_elemento", "'"),             new isf.servlets.ExchangeVariable_String("des_elemento", "'"),             new isf.servlets.ExchangeVariable_String("item", "'"),             new isf.servlets.ExchangeVariable_String("cod_usu_act", "'"),             new isf.servlets.ExchangeVariable_String("cod_tipo_desc", "'"),             new isf.servlets.ExchangeVariable_Long("historico", ""),             new isf.servlets.ExchangeVariable_Long("id_estado", ""),             new isf.servlets.ExchangeVariable_String("des_estado", "")             };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public NodoDatos() {
            // Built as repeatable, while the request's nodoDatos is not, so the root's definition
            // can hold several instances added through addNodoDatos.
            this("nodoDatos", true, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
        }

	/**
	 * Each setter stores the value with writeFieldValueObj and then calls updateSimpleStructure on
	 * the same definition. Keep the two indexes identical when adding or moving a field.
	 */
	public void setIdPtccTipoDesc(String myIdPtccTipoDesc) throws InvalidResult {
	 writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], myIdPtccTipoDesc);
	updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition  + 0]);
    }
	public void setDesTipoDesc(String myDesTipoDesc) throws InvalidResult {
	 writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], myDesTipoDesc);
	updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition  + 1]);
    }
	public void setCodElemento(String myCodElemento) throws InvalidResult {
	 writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], myCodElemento);
	updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition  + 2]);
    }
	public void setDesElemento(String myDesElemento) throws InvalidResult {
	 writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], myDesElemento);
	updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition  + 3]);
    }
	public void setItem(String myItem) throws InvalidResult {
	 writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4], myItem);
	updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition  + 4]);
    }
	public void setCodUsuAct(String myCodUsuAct) throws InvalidResult {
	 writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+5], myCodUsuAct);
	updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition  + 5]);
    }
	public void setCodTipoDesc(String myCodTipoDesc) throws InvalidResult {
	 writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+6], myCodTipoDesc);
	updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition  + 6]);
    }
	/**
	 * Takes a boxed Long, so null can be passed for historico.
	 */
	public void setHistorico(Long myHistorico) throws InvalidResult {
	 writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+7], myHistorico);
	updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition  + 7]);
    }
	/**
	 * Takes a primitive and wraps it in a new Long, so this setter always writes a non-null
	 * id_estado.
	 */
	public void setIdEstado(long myIdEstado) throws InvalidResult {
	 writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+8], new Long(myIdEstado));
	updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition  + 8]);
    }
	public void setDesEstado(String myDesEstado) throws InvalidResult {
	 writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+9], myDesEstado);
	updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition  + 9]);
    }
        
 };
}
