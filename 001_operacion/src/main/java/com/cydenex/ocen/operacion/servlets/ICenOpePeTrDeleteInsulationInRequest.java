package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * 
 * struct CenOpePeTrDeleteInsulationIn {
 * 	struct Data {
 *		long insulation_id;//required
 * 		long optimist_lock;//required
 *			}//required
 *	};
 * 
 */

public interface ICenOpePeTrDeleteInsulationInRequest extends Request,IValidable {

	/**
	 * Returns the single Data block. The nested class below defines a method with the same
	 * signature.
	 */
	public Data getData() throws InvalidRequest; 


	/**
	 * Clase base para el servicio con el nombre de fichero 'CenOpePeTrDeleteInsulationIn'
	 */  
	static class __CenOpePeTrDeleteInsulationIn__ extends ExchangeStructure {  

		/** Posici&oacute;n inicial de la definici&oacute;n interna de los campos complejos */
		private int nInitialComplexDefinition;

		/** Constructor para la definici&oacute;n interna de los fields y campos complejos */
		protected __CenOpePeTrDeleteInsulationIn__(String strName, boolean bRepeatable, boolean bMandatory) {//required
			// Passes bMandatory before bRepeatable, the reverse of this constructor's parameter
			// order. The default constructor passes false for both.
			super(strName,bMandatory, bRepeatable);
			ExchangeStructure[] aD=new ExchangeStructure[1];  
			aD[0]=new Data();  
			// Records where Data was appended. getData adds offset 0 to this, so Data must stay at
			// aD[0].
			nInitialComplexDefinition=this.appendComplexDefinitions(aD);
		}

		/** Constructor con nombre por defecto */
		public __CenOpePeTrDeleteInsulationIn__() {  
			this("CenOpePeTrDeleteInsulationIn",false, false);//required
			// Only the default constructor installs an arranger.
			writeArranger(new StructureArrangerNudeImpl(this) );
		}  

		/**
		 * Devuelve el valor del campo 'data' del servicio CenOpePeTrDeleteInsulationIn
		 */
		public Data getData() throws InvalidRequest {  
			return (Data)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

	}

	/**
	 * Holds insulation_id and optimist_lock, both required. Getter offsets follow the order of aD.
	 */
	static class Data extends ExchangeStructure {  

		/** Posici&oacute;n inicial de la definici&oacute;n interna de los campos simples */
		private int nInitialSimpleDefinition;

		/** Constructor para la definici&oacute;n interna de los fields y campos complejos */
		protected Data(String strName, boolean bRepeatable, boolean bMandatory) {  
			super(strName,bMandatory, bRepeatable);
			ExchangeVariable[] aD=new ExchangeVariable[2];  
			aD[0]=new ExchangeVariable_Long ("insulation_id", "",true);//required
			aD[1]=new ExchangeVariable_Long ("optimist_lock", "",true);//required
			nInitialSimpleDefinition=this.appendSimpleDefinitions(aD);
		}

		/** Constructor con nombre por defecto */
		public Data() {  
			this("Data",false, false);//required
			writeArranger(new StructureArrangerNudeImpl(this) );
		}  

		/**
		 * Devuelve el valor del campo 'insulation_id' del servicio CenOpePeTrDeleteInsulationIn
		 */
		public long getInsulationId() throws InvalidRequest {  
			// longValue() unboxes the result, so a null value here would throw
			// NullPointerException rather than InvalidRequest.
			return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],true)).longValue();
		}

		/**
		 * Devuelve el valor del campo 'optimist_lock' del servicio CenOpePeTrDeleteInsulationIn
		 */
		public long getOptimistLock() throws InvalidRequest {  
			// Offset + 1 matches optimist_lock at aD[1]. Reordering aD would swap the fields these
			// getters return.
			return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],true)).longValue();
		}

	}

}
