/*
 * Describes the request that marks entries as relevant: the root holds one relevantList, which
 * holds repeatable relevantReg entries with id_rela_apuntes, ind_relevante and optimist_lock.
 * Callers fetch the list with getRelevantList, walk it by getRelevantRegCount and
 * getRelevantReg(n), and read each entry through typed getters that throw InvalidRequest when a
 * read fails. These classes extend ExchangeStructure, whose constructor is called here with
 * mandatory before repeatable.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeRelaMarkRelevantRequest extends Request, IValidable {
	public RelevantList getRelevantList() throws InvalidRequest;

	static class __CenOpeRelaMarkRelevant__ extends ExchangeStructure {
		private int  						nInitialComplexDefinition;
		protected __CenOpeRelaMarkRelevant__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = {
				  new RelevantList()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public __CenOpeRelaMarkRelevant__() {
			this("CenOpeRelaMarkRelevant", false, false);

			writeArranger(new StructureArrangerNudeImpl(this));
		}


		public RelevantList getRelevantList() throws InvalidRequest {
			// Reads only instance 0, since relevantList is declared non-repeatable.
			return (RelevantList)readFinalStructureForRead(nInitialComplexDefinition+0 ).readInstance(0);
		}
	}

	static class RelevantList  extends ExchangeStructure {
		private int nInitialComplexDefinition;
		protected RelevantList(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = {
				  new RelevantReg()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public RelevantList() {
			this("relevantList", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}


		public int getRelevantRegCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition+0 ).readInstanceCount();
		}
		public RelevantReg getRelevantReg(int n) throws InvalidRequest {
			// n counts from 0 up to getRelevantRegCount minus one.
			return (RelevantReg)readFinalStructureForRead(nInitialComplexDefinition+0 ).readInstance(n);
		}
		public static class RelevantReg  extends ExchangeStructure {
			private int nInitialField;
			protected RelevantReg(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable[] fields = {
					  new ExchangeVariable_Long("id_rela_apuntes", "", true)
					, new ExchangeVariable_Long("ind_relevante", "", true)
					, new ExchangeVariable_Long("optimist_lock", "", true)
				};
				// Getters use these offsets in array order; ind_relevante is the second entry,
				// read at nInitialField+1.
				nInitialField = appendFields(fields);
			}
			public RelevantReg() {
				// Marks the entry as both repeatable and mandatory, unlike the result-side
				// relevantReg, which is built with mandatory false.
				this("relevantReg", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}


			public long getIdRelaApuntes() throws InvalidRequest
			{
				// Unboxes the Long with longValue to return a primitive id.
				return ((Long)readFieldValue(fields[nInitialField+0 ], true)).longValue();
			}
			public long getIndRelevante() throws InvalidRequest
			{
				return ((Long)readFieldValue(fields[nInitialField+1 ], true)).longValue();
			}
			public long getOptimistLock() throws InvalidRequest
			{
				return ((Long)readFieldValue(fields[nInitialField+2 ], true)).longValue();
			}
		}
	}

}
