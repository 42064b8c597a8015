package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * struct CenOpePeTrDeleteStateOut  
 * {
 * 
 * 	long state_id; //desc: "id del estado eliminado"
  *	long optimist_lock; //desc: "optimist lock"  
 * };
 * 
 */

public interface ICenOpePeTrDeleteStateOutResult extends Result,IValidable {

	/**
	 * Takes a boxed Long. A null passes straight to writeFieldValueObj.
	 */
	public void setStateId(Long state_id) throws InvalidResult; 

	public void setOptimistLock(Long optimist_lock) throws InvalidResult; 

	/**
	 * Clase base para el servicio con el nombre de fichero 'CenOpePeTrDeleteStateOut'
	 */  
	static class __CenOpePeTrDeleteStateOut__ extends ExchangeStructure3 {  

		/** Posici&oacute;n inicial de la definici&oacute;n interna de los campos simples */
		private int nInitialSimpleDefinition;

		/** Constructor para la definici&oacute;n interna de los fields y campos complejos */
		protected __CenOpePeTrDeleteStateOut__(String strName, boolean bRepeatable, boolean bMandatory) {//required
			// Flags are passed in this constructor's own parameter order.
			super(strName,bRepeatable, bMandatory );
			ExchangeVariable[] aD=new ExchangeVariable[2];  
			// Both fields use the two-argument constructor, without the trailing true flag used by
			// fields marked required elsewhere.
			aD[0]=new ExchangeVariable_Long ("state_id", "id del estado eliminado");
			aD[1]=new ExchangeVariable_Long ("optimist_lock", "optimist lock");
			// Setters index from this start: state_id at + 0 and optimist_lock at + 1.
			nInitialSimpleDefinition=this.appendSimpleDefinitions(aD);
		}

		/** Constructor con nombre por defecto */
		public __CenOpePeTrDeleteStateOut__() {  
			this("CenOpePeTrDeleteStateOut",false, false);//required
			writeArranger(new StructureArrangerNudeImpl2(this) );
		}  

		/**
		 * Asigna el valor del campo 'state_id' del servicio CenOpePeTrDeleteStateOut
		 */
		public void setStateId(Long state_id) throws InvalidResult 
		{  
			// The Long is passed unchanged, null included. The write and update must use the same
			// slot.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],state_id);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}

		/**
		 * Asigna el valor del campo 'optimist_lock' del servicio CenOpePeTrDeleteStateOut
		 */
		public void setOptimistLock(Long optimist_lock) throws InvalidResult 
		{  
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],optimist_lock);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
		}

	}

}
