/*
 * Defines the request for relating work orders. A root structure, CenOpePtccRelOts, holds one
 * non-repeatable global child, which carries a boolean PtccExt flag and a repeatable list of data
 * entries, each with a long id described as ID_OT. Callers go from the root to global through
 * getGlobal, then loop over getDataCount and getData(index) and read each id. Every level records
 * the offset where its definitions were appended and reads by that offset, and exists methods map
 * InvalidRequest to false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePtccRelOtsRequest extends Request,IValidable {
	public Global getGlobal() throws InvalidRequest;
	public boolean existsGlobal();
	static class __CenOpePtccRelOts__ extends ExchangeStructure3 {
		protected __CenOpePtccRelOts__(String strName,boolean bRepeatable,boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			ExchangeStructure[] complexDefinitions=new ExchangeStructure[]{new Global()};
			// Global is the only complex definition at the root, so getGlobal uses offset+0.
			nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
		}
		public __CenOpePtccRelOts__() {
			this("CenOpePtccRelOts",false,false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		private int nInitialComplexDefinition;
		public Global getGlobal() throws InvalidRequest {
			// Reads instance 0 only, since Global is built non-repeatable.
			return (Global)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}
		public boolean existsGlobal() {
			try {
				// False when the read instance is null or when the read raises InvalidRequest.
				return getGlobal()!=null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
	}
	static class Global extends ExchangeStructure3 {
		protected Global(String strName,boolean bRepeatable,boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			ExchangeVariable[] simpleDefinitions=new ExchangeVariable[]{new ExchangeVariable_Boolean("PtccExt","")};
			// PtccExt is the only simple field and Data the only child, so both are addressed at
			// offset+0 of their blocks.
			nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
			ExchangeStructure[] complexDefinitions=new ExchangeStructure[]{new Data()};
			nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
		}
		public Global() {
			this("global",false,false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;
		public int getDataCount() throws InvalidRequest {
			// Count of data entries under this global; valid indexes for getData run from 0 to
			// count-1.
			return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}
		public Data getData(int index) throws InvalidRequest {
			return (Data)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(index);
		}
		public boolean existsData() {
			try {
				// False for an empty data list as well as for an InvalidRequest.
				return getDataCount()>0;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		public boolean getPtccExt() throws InvalidRequest {
			// The Boolean is cast and unboxed, so the getter returns a primitive boolean.
			return ((Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],true)).booleanValue();
		}
		public boolean existsPtccExt() {
			try {
				getPtccExt();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		public static class Data extends ExchangeStructure3 {
			protected Data(String strName,boolean bRepeatable,boolean bMandatory) {
				super(strName,bRepeatable,bMandatory);
				ExchangeVariable[] simpleDefinitions=new ExchangeVariable[]{new ExchangeVariable_Long("id","ID_OT",true)};
				nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
			}
			public Data() {
				// Built repeatable, so global may hold several data entries.
				this("data",true,false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			private int nInitialSimpleDefinition;
			public Long getId() throws InvalidRequest {
				// Returned as a boxed Long; existsId below treats a null result as absent.
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false);
			}
			public boolean existsId() {
				try {
					return getId()!=null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
		}
	}
}
