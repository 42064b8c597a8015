/*
 * Builds the reply to the mark-relevant request: the root carries an idError string and one
 * relevantList, whose repeatable relevantReg rows hold id_rela_apuntes and optimist_lock. Callers
 * fill rows with setters, add them through addRelevantReg, hand the list to setRelevantList and
 * set idError through setIdError. The root has both simple and complex definitions, each tracked
 * by its own starting index. It also keeps a per-instance Session that writeSession replaces.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaMarkRelevantResult extends Result, IValidable {
	public void setRelevantList(RelevantList myRelevantList) throws InvalidResult;

	public void setIdError(String myIdError) throws InvalidResult;

	static class __CenOpeRelaMarkRelevant__ extends ExchangeStructure3 {
		private int nInitialSimpleDefinition;
		private int  nInitialComplexDefinition;

		Session SESSION = new Session() {
			protected Session initialValue() {return new Session();	}
		};
		protected __CenOpeRelaMarkRelevant__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable[] simpleDefinitions = {
				  new ExchangeVariable_String("idError", "Long")
			};
			// Simple definitions are appended before complex ones, and each append returns the
			// index that setIdError or setRelevantList uses as offset 0.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			ExchangeStructure[] complexDefinitions = {
				  new RelevantList()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public __CenOpeRelaMarkRelevant__() {
			this("CenOpeRelaMarkRelevant", false, false);

			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Replaces the session for this instance only; readSession then returns it.
		 */
		void writeSession ( Session session ) { SESSION = session; }
		Session readSession() {	return SESSION;	}

		public void setRelevantList(RelevantList myRelevantList) throws InvalidResult {
			// Writes through writeOnlyInstance rather than addInstance, because the list is
			// declared non-repeatable.
			readFinalStructureForWrite(nInitialComplexDefinition+0 ).writeOnlyInstance(myRelevantList);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0 ]);
		}

		public void setIdError(String myIdError) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0 ], myIdError);
			// Uses updateSimpleStructure, the update paired with simple definitions, unlike the
			// row setters, which call updateField.
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0 ]);
		}
	}

	static class RelevantList  extends ExchangeStructure3 {
		private int nInitialComplexDefinition;
		protected RelevantList(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = {
				  new RelevantReg()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public RelevantList() {
			this("relevantList", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public void addRelevantReg(RelevantReg myRelevantReg) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition+0 ).addInstance(myRelevantReg);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0 ]);
		}

		public void removeRelevantReg(int n) throws InvalidResult {
			// n is the 0-based position of the row among those added through addRelevantReg.
			readFinalStructureForWrite(nInitialComplexDefinition+0 ).removeInstance(n);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0 ]);
		}

		public static class RelevantReg  extends ExchangeStructure3 {
			private int nInitialField;
			protected RelevantReg(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] fields = {
					  new ExchangeVariable_Long("id_rela_apuntes", "", true)
					, new ExchangeVariable_Long("optimist_lock", "", true)
				};
				// Setters write at these offsets in array order, 0 for id_rela_apuntes and 1 for
				// optimist_lock; the request-side row also carries ind_relevante, which this row
				// lacks.
				nInitialField = appendFields(fields);
			}
			public RelevantReg() {
				this("relevantReg", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public void setIdRelaApuntes(long myIdRelaApuntes) throws InvalidResult {
				// Boxes the primitive id into a Long to match the ExchangeVariable_Long field.
				writeFieldValueObj(fields[nInitialField+0 ], new Long(myIdRelaApuntes));
				updateField(fields[nInitialField+0 ]);
			}
			public void setOptimistLock(long myOptimistLock) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField+1 ], new Long(myOptimistLock));
				updateField(fields[nInitialField+1 ]);
			}
		}
	}



}
