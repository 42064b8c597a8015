/*
 * Builds the result of the create operation: a root structure named cen_ope_in_in_alta that holds
 * one incidencia node with an id and a codigo. Unlike the send result, this node registers its
 * values with appendFields and refreshes them with updateField. Its setters therefore index fields
 * rather than simpleDefinitions.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeInInAltaResult extends Result, IValidable {
	public static class Incidencia extends ExchangeStructure{
		public Incidencia(){
			this("incidencia", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		protected Incidencia(String strName, boolean bRepeatable, boolean bMandatory){
			// The superclass receives name, mandatory, repeatable, in the same swapped order as
			// the other result classes; both flags are false from the public constructor.
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable[] fields = new ExchangeVariable[] {
					new ExchangeVariable_Long("id", ""), 
					new ExchangeVariable_String("codigo", "",true) 
				};
				// id sits at base + 0 and codigo at base + 1.
				nInitialField = appendFields(fields);
		}
		/** Set the variable id */
		public void setId(java.lang.Long id_val) throws InvalidResult{
			// Takes a boxed Long, so a null id is passed straight to writeFieldValueObj.
			writeFieldValueObj(fields[nInitialField + 0], id_val);
			updateField(fields[nInitialField + 0]);
		}
		/** Set the variable codigo */
		public void setCodigo(java.lang.String codigo_val) throws InvalidResult{
			writeFieldValueObj(fields[nInitialField + 1], codigo_val);
			updateField(fields[nInitialField + 1]);
		}
		private int nInitialField;
		
	}
	
    /** Set the structure Incidencia */
	void setIncidencia(Incidencia incidencia) throws InvalidResult;
	public static class __CenOpeInInAlta__ extends ExchangeStructure{
		 public __CenOpeInInAlta__(){
            this("cen_ope_in_in_alta", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }
        /** Set the structure Incidencia */
		public void setIncidencia(Incidencia incidencia) throws InvalidResult{
			// Attaches incidencia as the only instance of the child, then calls
			// updateComplexStructure on that child's definition.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(incidencia);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		 protected __CenOpeInInAlta__(String strName, boolean bRepeatable, boolean bMandatory){
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
                new Incidencia()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }
        private int nInitialComplexDefinition;
	}

}
