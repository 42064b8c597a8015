/*
 * Describes the input of the CenOpePtccModifyOtsExt request as a tree of exchange structures and
 * gives typed read accessors over it. The wrapper __CenOpePtccModifyOtsExt__ registers one
 * PtccModifyOtsExt definition. That definition holds an id_perm_trabajo long field and one OtList,
 * and OtList holds repeatable OtReg entries that each carry a num_ot long. Each constructor
 * records the offset returned by appendFields or appendComplexDefinitions, and every getter
 * indexes by that offset, so the array order in a constructor decides which slot each getter
 * reads. The exists methods turn a thrown InvalidRequest into false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;

public interface ICenOpePtccModifyOtsExtRequest extends Request, isf.servlets.IValidable {
	public PtccModifyOtsExt getPtccModifyOtsExt() throws InvalidRequest;
	public boolean existsPtccModifyOtsExt();
	public static class __CenOpePtccModifyOtsExt__ extends isf.servlets.ExchangeStructure3 {

		private int nInitialComplexDefinition;
		/**
		 * SESSION is per instance, so each instance of this class keeps its own Session, and
		 * writeSession replaces it for that one only.
		 */
		Session SESSION = new Session() {
			protected Session initialValue() {
				return new Session();
			}
		};

		protected __CenOpePtccModifyOtsExt__(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			// The wrapper holds exactly one complex definition, and getPtccModifyOtsExt reads it
			// at offset +0, so any new entry here must keep PtccModifyOtsExt first or the getter's
			// index must move with it.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {new PtccModifyOtsExt()};
			nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpePtccModifyOtsExt__() {
			this("CenOpePtccModifyOtsExt", false, false);
			// Only the no-argument constructors write an arranger, so an instance built through
			// the protected constructor alone is left without one.
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

		void writeSession(Session session) {
			SESSION=session;
		}

		Session readSession() {
			return SESSION;
		}

		public PtccModifyOtsExt getPtccModifyOtsExt() throws InvalidRequest {
			// Reads instance 0 because the definition is declared non-repeatable;
			// existsPtccModifyOtsExt treats both a null result and a thrown InvalidRequest as
			// absent.
			return (PtccModifyOtsExt)this.readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}

		public boolean existsPtccModifyOtsExt() {
			try{
				return getPtccModifyOtsExt()!=null;
			}catch(InvalidRequest ex){
				return false;
			}
		}
	}
	public static class PtccModifyOtsExt extends isf.servlets.ExchangeStructure3 {
		public static class OtList extends isf.servlets.ExchangeStructure3 {
			public static class OtReg extends isf.servlets.ExchangeStructure3 {
				private int nInitialField;
				protected OtReg(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName,bRepeatable,bMandatory);
					ExchangeVariable[] fields = new ExchangeVariable[] {	new isf.servlets.ExchangeVariable_Long("num_ot", "",true)};
					nInitialField = this.appendFields(fields);
				}
				public OtReg() {
					// The second argument true declares OtReg repeatable, which is what lets
					// OtList hold several OtReg instances addressed by index.
					this("OtReg", true, false);
					this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
				}
				public long getNumOt() throws InvalidRequest {
					// The stored value is cast to Long and unboxed to a primitive, so existsNumOt
					// has no null check and judges presence only by whether this call throws
					// InvalidRequest.
					return ((java.lang.Long)readFieldValue(fields[0+nInitialField],true)).longValue();
				}
				public boolean existsNumOt(){
					try{
						getNumOt();
						return true;
					}catch(InvalidRequest ex){
						return false;
					}
				}
			}
			private int nInitialComplexDefinition;
			protected OtList(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName,bRepeatable,bMandatory);
				ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {new OtReg()};
				nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
			}
			public OtList() {
				this("OtList", false, false);
				this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
			}
			public int getOtRegCount() throws InvalidRequest {
				// Counts OtReg instances under the single complex definition; existsOtReg reports
				// false both for a count of zero and for a thrown InvalidRequest.
				return this.readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
			}
			public OtReg getOtReg(int nIndex) throws InvalidRequest {
				// nIndex is handed to readInstance unchecked, so callers should iterate from 0 up
				// to getOtRegCount() minus one.
				return (OtReg)this.readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nIndex);
			}
			public boolean existsOtReg(){
				try{
					return getOtRegCount()>0;
				}catch(InvalidRequest ex){
					return false;
				}
			}
		}
		private int nInitialField;
		private int nInitialComplexDefinition;
		protected PtccModifyOtsExt(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			ExchangeVariable[] fields = new ExchangeVariable[] {
				new isf.servlets.ExchangeVariable_Long("id_perm_trabajo", "",true)
			};
			// Fields are appended before complex definitions, and getIdPermTrabajo reads slot
			// nInitialField+0, so id_perm_trabajo has to stay first in this array.
			nInitialField = this.appendFields(fields);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
				new OtList()
			};
			nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}
		public PtccModifyOtsExt() {
			this("PtccModifyOtsExt", false, false);
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}
		public long getIdPermTrabajo() throws InvalidRequest {
			return ((java.lang.Long)readFieldValue(fields[0+nInitialField],true)).longValue();
		}
		public boolean existsIdPermTrabajo(){
			try{
				getIdPermTrabajo();
				return true;
			}catch(InvalidRequest ex){
				return false;
			}
		}
		public OtList getOtList() throws InvalidRequest {
			return (OtList)this.readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}

		public boolean existsOtList(){
			try{
				return getOtList()!=null;
			}catch(InvalidRequest ex){
				return false;
			}
		}
	}
}
