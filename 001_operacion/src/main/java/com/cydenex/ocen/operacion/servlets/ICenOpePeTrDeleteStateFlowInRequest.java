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
 * struct CenOpePeTrDeleteStateFlowIn{
 * 
 * struct Data  
 * {  
 *	long  state_flow_id;  //desc:"Id. del flujo"
 * 	long optimist_lock;  
 * };
 * 
 */

public interface ICenOpePeTrDeleteStateFlowInRequest extends Request,IValidable {

	public Data getData() throws InvalidRequest; 
	/**
	 * Reports false instead of throwing when Data cannot be read.
	 */
	public boolean existsData();

	/**
	 * Clase base para el servicio con el nombre de fichero 'CenOpePeTrDeleteStateFlowIn'
	 */  
	static class __CenOpePeTrDeleteStateFlowIn__ extends ExchangeStructure3 {  

		/** Posici&oacute;n inicial de la definici&oacute;n interna de los campos complejos */
		private int nInitialComplexDefinition;

		/** Constructor para la definici&oacute;n interna de los fields y campos complejos */
		protected __CenOpePeTrDeleteStateFlowIn__(String strName, boolean bRepeatable, boolean bMandatory) {//required
			// Flags are passed in this constructor's own order, unlike the ExchangeStructure-based
			// classes, which swap them.
			super(strName, bRepeatable,bMandatory);
			ExchangeStructure[] aD=new ExchangeStructure[1];  
			aD[0]=new Data();  
			// Records where Data was appended. getData adds offset 0 to this.
			nInitialComplexDefinition=this.appendComplexDefinitions(aD);
		}

		/** Constructor con nombre por defecto */
		public __CenOpePeTrDeleteStateFlowIn__() {  
			this("CenOpePeTrDeleteStateFlowIn",false, false);//required
			// Only the default constructor installs StructureArrangerNudeImpl2. Data installs the
			// same arranger type.
			writeArranger(new StructureArrangerNudeImpl2(this) );
		}  

		/**
		 * Devuelve el valor del campo 'data' del servicio CenOpePeTrDeleteStateFlowIn
		 */
		public Data getData() throws InvalidRequest {  
			return (Data)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		public boolean existsData(){
			try{
				// True only when a Data instance is returned. Only InvalidRequest becomes false;
				// any other exception still propagates.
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
			ExchangeVariable[] aD=new ExchangeVariable[2];  
			aD[0]=new ExchangeVariable_Long ("state_flow_id", "Id. del flujo",true);//required
			aD[1]=new ExchangeVariable_Long ("optimist_lock", "",true);//required
			nInitialSimpleDefinition=this.appendSimpleDefinitions(aD);
		}

		/** Constructor con nombre por defecto */
		public Data() {  
			this("Data",false, false);//required
			writeArranger(new StructureArrangerNudeImpl2(this) );
		}  

		/**
		 * Devuelve el valor del campo 'state_flow_id' del servicio CenOpePeTrDeleteStateFlowIn
		 */
		public Long getStateFlowId() throws InvalidRequest {  
			// Read with false and returned boxed, so a null reaches the caller. existsStateFlowId
			// tests exactly that.
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false);
		}

		public boolean existsStateFlowId(){
			try{
				// True only for a non-null id. InvalidRequest is turned into false.
				return getStateFlowId() != null;
			}catch (InvalidRequest e){
				return false;
			}
		}

		/**
		 * Devuelve el valor del campo 'optimist_lock' del servicio CenOpePeTrDeleteStateFlowIn
		 */
		public Long getOptimistLock() throws InvalidRequest {  
			// Offset + 1 matches optimist_lock at aD[1]. Reordering aD would swap the two getters.
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false);
		}

		public boolean existsOptimistLock(){
			try{
				return getOptimistLock() != null;
			}catch (InvalidRequest e){
				return false;
			}
		}

	}

}
