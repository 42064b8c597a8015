/*
 * Reads a request whose single value, id_ups, sits two levels down: the root holds one Global,
 * which holds one ups structure carrying that field. Callers walk getGlobal, then getUps, then
 * getIdUps. Each structure level reads instance 0 of its only complex definition, and every level
 * is built non-repeatable by its public constructor.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeTenDeleteUpsRequest extends Request,IValidable {
	public Global getGlobal() throws InvalidRequest;
	static class __CenOpeTenDeleteUps__ extends ExchangeStructure {
		private int nInitialComplexDefinition;
		protected __CenOpeTenDeleteUps__(String strName,boolean bRepeatable, boolean bMandatory){
			super(strName,bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions={new Global()};
			nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
		}
		public __CenOpeTenDeleteUps__(){
			this("CenOpeTenDeleteUps",false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		public Global getGlobal() throws InvalidRequest {
			// No exists method is offered at any level, so callers must handle the InvalidRequest
			// from each step themselves.
			return (Global)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);

		}

	}
	static class Global extends ExchangeStructure {
		private int nInitialComplexDefinition;
		protected Global(String strName,boolean bRepeatable, boolean bMandatory){
			super(strName,bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions={new Ups()};
			nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
		}
		public Global(){
			this("Global",false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		public Ups getUps() throws InvalidRequest {
			// Ups is the only complex definition of Global, so offset 0 addresses it.
			return (Ups)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);

		}

		public static class Ups extends ExchangeStructure {
			private int nInitialSimpleDefinition;
			protected Ups(String strName,boolean bRepeatable, boolean bMandatory){
				super(strName,bMandatory, bRepeatable);
				ExchangeVariable[] simpleDefinitions={
					new ExchangeVariable_Long("id_ups", "")};
				nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
			}
			public Ups(){
				this("ups",false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
			public long getIdUps() throws InvalidRequest {
				// Read with true and unboxed to long, so the call returns only when a value is
				// present and never yields null.
				return (Long)readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition+0],true);
			}

		}
	}
}
