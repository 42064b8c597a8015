/*
 * Declares a request contract with three getters, backed by a nested exchange structure named
 * CenShpCalculateLD. Its constructor registers a Long identifier, a String L/D flag and a Long
 * lock value, in that order, and each getter casts the object stored at its position.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenShpCalculateLDRequest extends Request, IValidable {
	public java.lang.Long getIdProcess ()throws InvalidRequest;
	public java.lang.String getLDFlag ()throws InvalidRequest;
	public java.lang.Long getOptimistLock ()throws InvalidRequest;

	public static class __CenShpCalculateLD__ extends ExchangeStructure {
		private int nInitialSimpleDefinition;

		protected __CenShpCalculateLD__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable[] aSimples = {
			 	new ExchangeVariable_Long("Id_Process","Identificador de la Carga o Descarga")
			,	new ExchangeVariable_String("LD_flag","L-load D-discharge")
			,	new ExchangeVariable_Long("Optimist_Lock","Optimist Lock de la carga")
			};
			// The returned start index is kept so the getters can address definitions relative to
			// it; moving an entry in aSimples changes which value each getter returns.
			nInitialSimpleDefinition=appendSimpleDefinitions(aSimples);
		}

		public __CenShpCalculateLD__() {
			this("CenShpCalculateLD",false,false);
			// The arranger is attached only here, after this(...) has registered the definitions;
			// the protected constructor leaves it unset.
			writeArranger(new  StructureArrangerNudeImpl(this));
		}

		public java.lang.Long getIdProcess()throws InvalidRequest {
			return (java.lang.Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}

		public java.lang.String getLDFlag()throws InvalidRequest {
			return (java.lang.String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}

		public java.lang.Long getOptimistLock()throws InvalidRequest {
			return (java.lang.Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}

	}
}
