/*
 * Carries the single int result salida of CenOpeIngeCopyDocExt; setSalida boxes the value, writes
 * it at the field's registered offset and then updates that definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeVariable;

public interface ICenOpeIngeCopyDocExtResult extends isf.servlets.Result,isf.servlets.IValidable{

	/*** Sets the Salida present in the Result*/
	public void setSalida(int salida) throws isf.servlets.InvalidResult;


	public static class __CenOpeIngeCopyDocExt__ extends isf.servlets.ExchangeStructure{

		private int nInitialSimpleDefinition;

		protected __CenOpeIngeCopyDocExt__(String strName, boolean bRepeatable, boolean bMandatory){
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable[] evs={
				new isf.servlets.ExchangeVariable_Int("salida", ""
					,true
				),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(evs);
		}// initialiser

		public __CenOpeIngeCopyDocExt__(){
			this("CenOpeIngeCopyDocExt", false, false);
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}// initialiser

		public void setSalida(int salida) throws isf.servlets.InvalidResult{
			// Both the write and the update use simple offset 0, the only field registered in the
			// constructor, so the two must keep pointing at the same definition.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new java.lang.Integer(salida));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}// set<field-id/>

	}// __CenOpeIngeCopyDocExt__

}//ICenOpeIngeCopyDocExtResult
