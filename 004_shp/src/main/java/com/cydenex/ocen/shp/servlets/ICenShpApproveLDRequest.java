/*
 * Describes a request as three getters and a nested exchange structure that stores their values.
 * The constructor registers a Long process identifier, a String flag described as L for load or D
 * for discharge, and a Long optimistic-lock value, and each getter reads its value back from those
 * definitions by position. The public constructor names the structure CenShpApproveLD and attaches
 * the arranger once the definitions exist.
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

public interface ICenShpApproveLDRequest extends Request, IValidable {
	public java.lang.Long getIdProcess ()throws InvalidRequest;
	public java.lang.String getLDFlag ()throws InvalidRequest;
	public java.lang.Long getOptimistLock ()throws InvalidRequest;

	public static class __CenShpApproveLD__ extends ExchangeStructure {
		/**
		 * Index returned by appendSimpleDefinitions where this structure's three definitions
		 * begin; the getters add 0, 1 or 2 to it.
		 */
		private int nInitialSimpleDefinition;

		protected __CenShpApproveLD__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable[] aSimples = {
			 	new ExchangeVariable_Long("Id_process","Identificador de la carga o descarga")
			,	new ExchangeVariable_String("LD_flag","L-load D-discharge")
			, 	new ExchangeVariable_Long("Optimist_Lock","Optimist Lock de la carga o descarga")
			};
			nInitialSimpleDefinition=appendSimpleDefinitions(aSimples);
		}

		public __CenShpApproveLD__() {
			this("CenShpApproveLD",false,false);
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
