/*
 * Reads the CenShpDeleteLD request, a flat structure of three simple definitions: Long Id_process,
 * String LD_flag and Long Optimist_Lock. Each getter casts the value read at its offset from
 * nInitialSimpleDefinition.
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

public interface ICenShpDeleteLDRequest extends Request, IValidable {
	
	public Long getIdProcess() throws InvalidRequest;
	public String getLDFlag() throws InvalidRequest;
	public Long getOptimistLock() throws InvalidRequest;
	public static class __CenShpDeleteLD__ extends ExchangeStructure {
		/**
		 * Index where these three definitions start. The getters use offsets 0, 1 and 2 in array
		 * order, so reordering the array changes which value each getter returns.
		 */
		private int nInitialSimpleDefinition;

		protected __CenShpDeleteLD__ (String strName, boolean bRepeatable, boolean bMandatory) {
			super (strName, bMandatory, bRepeatable);

			// Wire names here keep their own capitalisation, Id_process, LD_flag and
			// Optimist_Lock, unlike the lower-case names in the other requests of this package.
			ExchangeVariable[] simpleDefinitions = {
				new ExchangeVariable_Long("Id_process", "Identificador de la carga o descarga"),
				new ExchangeVariable_String("LD_flag", "L-load D-discharge"),
				new ExchangeVariable_Long("Optimist_Lock", "Optimist Lock de la carga o descarga"),
			};

			nInitialSimpleDefinition = this.appendSimpleDefinitions (simpleDefinitions);
		}

		public __CenShpDeleteLD__ () {
			this ("CenShpDeleteLD", false, false);
			writeArranger (new StructureArrangerNudeImpl (this));
		}
		public Long getIdProcess() throws InvalidRequest
		{
			return (Long) this.readFieldValue (this.simpleDefinitions[this.nInitialSimpleDefinition + 0], false);
		}
		public String getLDFlag() throws InvalidRequest
		{
			// Returned as the raw String, with no check of its content made here.
			return (String) this.readFieldValue (this.simpleDefinitions[this.nInitialSimpleDefinition + 1], false);
		}
		public Long getOptimistLock() throws InvalidRequest
		{
			return (Long) this.readFieldValue (this.simpleDefinitions[this.nInitialSimpleDefinition + 2], false);
		}

	}

	
}
