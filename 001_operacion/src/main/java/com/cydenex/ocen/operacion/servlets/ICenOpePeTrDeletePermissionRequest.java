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
* struct CenOpePeTrDeletePermission {
*	long Permission_Id;		//desc:"Identificador del permiso de trabajo";required
* 	long Optimist_Lock;	//desc:"Optimist Lock de la carga";required
* };
 * 
 */

public interface ICenOpePeTrDeletePermissionRequest extends Request,IValidable {

	/**
	 * Devuelve el valor del campo 'Permission_Id'
	 */
	public Long getPermissionId() throws InvalidRequest; 

	/**
	 * Devuelve el valor del campo 'Optimist_Lock'
	 */
	public Long getOptimistLock() throws InvalidRequest; 

	/**
	 * Clase base para el servicio con el nombre de fichero 'CenOpePeTrDeletePermission'
	 */  
	static class __CenOpePeTrDeletePermission__ extends ExchangeStructure {  

		/** Posici&oacute;n inicial de la definici&oacute;n interna de los campos simples */
		private int nInitialSimpleDefinition;

		/** Constructor para la definici&oacute;n interna de los fields y campos complejos */
		protected __CenOpePeTrDeletePermission__(String strName, boolean bRepeatable, boolean bMandatory) {//required
			// Passes bMandatory before bRepeatable, the reverse of this constructor's parameter
			// order. The default constructor passes false for both.
			super(strName,bMandatory, bRepeatable);
			ExchangeVariable[] aD=new ExchangeVariable[2];  
			aD[0]=new ExchangeVariable_Long ("Permission_Id", "Identificador del permiso de trabajo");//required
			aD[1]=new ExchangeVariable_Long ("Optimist_Lock", "Optimist Lock de la carga");//required
			// Getters index from this start: Permission_Id at + 0 and Optimist_Lock at + 1,
			// matching aD.
			nInitialSimpleDefinition=this.appendSimpleDefinitions(aD);
		}

		/** Constructor con nombre por defecto */
		public __CenOpePeTrDeletePermission__() {  
			this("CenOpePeTrDeletePermission",false, false);//required
			// Only the default constructor installs an arranger.
			writeArranger(new StructureArrangerNudeImpl(this) );
		}  

		/**
		 * Devuelve el valor del campo 'Permission_Id' del servicio CenOpePeTrDeletePermission
		 */
		public Long getPermissionId() throws InvalidRequest {  
			// The value is returned as a boxed Long without unboxing, so a null from
			// readFieldValue reaches the caller unchanged.
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false);
		}

		/**
		 * Devuelve el valor del campo 'Optimist_Lock' del servicio CenOpePeTrDeletePermission
		 */
		public Long getOptimistLock() throws InvalidRequest {  
			// Offset + 1 matches Optimist_Lock at aD[1]. The result is returned boxed, so callers
			// must handle null.
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false);
		}

	}

}
