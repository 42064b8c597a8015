package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * 
 * struct CenOpePeTrDeleteAuthorizationOut {
 * 	long authorization_id;//required
 * 	long optimist_lock;//required
 * };
 * 
 */

public interface ICenOpePeTrDeleteAuthorizationOutResult extends Result,IValidable {

	/**
	 * The parameter is a primitive, so a null id can never be written through this setter.
	 */
	public void setAuthorizationId(long authorization_id) throws InvalidResult; 


	public void setOptimistLock(long optimist_lock) throws InvalidResult; 


	/**
	 * Clase base para el servicio con el nombre de fichero 'CenOpePeTrDeleteAuthorizationOut'
	 */  
	static class __CenOpePeTrDeleteAuthorizationOut__ extends ExchangeStructure {  

		/** Posici&oacute;n inicial de la definici&oacute;n interna de los campos simples */
		private int nInitialSimpleDefinition;

		/** Constructor para la definici&oacute;n interna de los fields y campos complejos */
		protected __CenOpePeTrDeleteAuthorizationOut__(String strName, boolean bRepeatable, boolean bMandatory) {//required
			// Passes bMandatory before bRepeatable, the reverse of this constructor's parameter
			// order. The default constructor passes false for both.
			super(strName,bMandatory, bRepeatable);
			ExchangeVariable[] aD=new ExchangeVariable[2];  
			aD[0]=new ExchangeVariable_Long ("authorization_id", "",true);//required
			aD[1]=new ExchangeVariable_Long ("optimist_lock", "",true);//required
			// Setters index from this start: authorization_id at + 0 and optimist_lock at + 1,
			// matching aD.
			nInitialSimpleDefinition=this.appendSimpleDefinitions(aD);
		}

		/** Constructor con nombre por defecto */
		public __CenOpePeTrDeleteAuthorizationOut__() {  
			this("CenOpePeTrDeleteAuthorizationOut",false, false);//required
			// Only the default constructor installs an arranger.
			writeArranger(new StructureArrangerNudeImpl(this) );
		}  

		/**
		 * Asigna el valor del campo 'authorization_id' del servicio CenOpePeTrDeleteAuthorizationOut
		 */
		public void setAuthorizationId(long authorization_id) throws InvalidResult 
		{  
			// Boxes the primitive. The write and the following updateSimpleStructure must target
			// the same definition slot.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],new Long(authorization_id));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}

		/**
		 * Asigna el valor del campo 'optimist_lock' del servicio CenOpePeTrDeleteAuthorizationOut
		 */
		public void setOptimistLock(long optimist_lock) throws InvalidResult 
		{  
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],new Long(optimist_lock));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
		}

	}

}
