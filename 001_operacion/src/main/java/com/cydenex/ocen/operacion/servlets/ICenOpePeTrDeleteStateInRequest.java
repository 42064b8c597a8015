package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 *	struct CenOpePeTrDeleteStateIn{
 *
 *	struct Data  
 *	{  
 * 	long state_id; //desc: "id del estado a eliminar"
 * };
 * 
 */

public interface ICenOpePeTrDeleteStateInRequest extends Request,IValidable {

	public Data getData() throws InvalidRequest; 
	/**
	 * Reports false instead of throwing when Data cannot be read.
	 */
	public boolean existsData();

	/**
	 * Clase base para el servicio con el nombre de fichero 'CenOpePeTrDeleteStateIn'
	 */  
	static class __CenOpePeTrDeleteStateIn__ extends ExchangeStructure3 {  

		/** Posici&oacute;n inicial de la definici&oacute;n interna de los campos complejos */
		private int nInitialComplexDefinition;

		/** Constructor para la definici&oacute;n interna de los fields y campos complejos */
		protected __CenOpePeTrDeleteStateIn__(String strName, boolean bRepeatable, boolean bMandatory) {//required
			// Flags are passed in this constructor's own order.
			super(strName, bRepeatable,bMandatory);
			ExchangeStructure[] aD=new ExchangeStructure[1];  
			aD[0]=new Data();  
			nInitialComplexDefinition=this.appendComplexDefinitions(aD);
		}

		/** Constructor con nombre por defecto */
		public __CenOpePeTrDeleteStateIn__() {  
			this("CenOpePeTrDeleteStateIn",false, false);//required  
			// Only the default constructor installs an arranger.
			writeArranger(new StructureArrangerNudeImpl2(this) );
		}  

		/**
		 * Devuelve el valor del campo 'data' del servicio CenOpePeTrDeleteStateIn
		 */
		public Data getData() throws InvalidRequest {  
			// Reads instance 0, the one Data block held at offset 0.
			return (Data)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		public boolean existsData(){
			try{
				// Only InvalidRequest becomes false. Other exceptions from getData propagate.
				return getData() != null;
			}catch (InvalidRequest e){
				return false;
			}
		}

	}

	static class Data extends ExchangeStructure3 {  

		/** Posici&oacute;n inicial de la definici&oacute;n interna de los campos simples */
		private int nInitialSimpleDefinition;

		/** Constructor para la definici&oacute;n interna de los fields y campos complejos */
		protected Data(String strName, boolean bRepeatable, boolean bMandatory) {  
			super(strName, bRepeatable,bMandatory);
			// Data carries only state_id and has no optimist_lock, so offset 0 is the only valid
			// index.
			ExchangeVariable[] aD=new ExchangeVariable[1];  
			aD[0]=new ExchangeVariable_Long ("state_id", "id del estado a eliminar",true);//required
			nInitialSimpleDefinition=this.appendSimpleDefinitions(aD);
		}

		/** Constructor con nombre por defecto */
		public Data() {  
			this("Data",false, false);//required
			writeArranger(new StructureArrangerNudeImpl2(this) );
		}  

		/**
		 * Devuelve el valor del campo 'state_id' del servicio CenOpePeTrDeleteStateIn
		 */
		public Long getStateId() throws InvalidRequest {  
			// The value is returned boxed, so a null reaches the caller. existsStateId tests for
			// it.
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false);
		}

		public boolean existsStateId(){
			try{
				return getStateId() != null;
			}catch (InvalidRequest e){
				return false;
			}
		}

	}

}
