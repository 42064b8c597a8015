package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * struct CenOpePeTrDeleteStateFlowOut  
 * {
 * 
 *  long  state_flow_id;  //desc:"Id. del flujo"
 * 	long optimist_lock;  
 * };
 * 
 */

public interface ICenOpePeTrDeleteStateFlowOutResult extends Result,IValidable {

	/**
	 * Takes a boxed Long, so the signature accepts null.
	 */
	public void setStateFlowId(Long  state_flow_id) throws InvalidResult; 

	public void setOptimistLock(Long optimist_lock) throws InvalidResult; 


	/**
	 * Clase base para el servicio con el nombre de fichero 'CenOpePeTrDeleteStateFlowOut'
	 */  
	static class __CenOpePeTrDeleteStateFlowOut__ extends ExchangeStructure3 {  

		/** Posici&oacute;n inicial de la definici&oacute;n interna de los campos simples */
		private int nInitialSimpleDefinition;

		/** Constructor para la definici&oacute;n interna de los fields y campos complejos */
		protected __CenOpePeTrDeleteStateFlowOut__(String strName, boolean bRepeatable, boolean bMandatory) {//required
			// Flags are passed in this constructor's own parameter order.
			super(strName,bRepeatable, bMandatory );
			ExchangeVariable[] aD=new ExchangeVariable[2];  
			aD[0]=new ExchangeVariable_Long ("state_flow_id", "Id. del flujo",true);//required
			aD[1]=new ExchangeVariable_Long ("optimist_lock", "",true);//required
			// Setters index from this start: state_flow_id at + 0 and optimist_lock at + 1,
			// matching aD.
			nInitialSimpleDefinition=this.appendSimpleDefinitions(aD);
		}

		/** Constructor con nombre por defecto */
		public __CenOpePeTrDeleteStateFlowOut__() {  
			this("CenOpePeTrDeleteStateFlowOut",false, false);//required
			// Only the default constructor installs an arranger.
			writeArranger(new StructureArrangerNudeImpl2(this) );
		}  

		/**
		 * Asigna el valor del campo 'state_flow_id' del servicio CenOpePeTrDeleteStateFlowOut
		 */
		public void setStateFlowId(Long state_flow_id) throws InvalidResult 
		{  
			// The Long is passed unchanged, null included. The write and updateSimpleStructure
			// must target the same slot.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],state_flow_id);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}

		/**
		 * Asigna el valor del campo 'optimist_lock' del servicio CenOpePeTrDeleteStateFlowOut
		 */
		public void setOptimistLock(Long optimist_lock) throws InvalidResult 
		{  
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],optimist_lock);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
		}

	}

}
