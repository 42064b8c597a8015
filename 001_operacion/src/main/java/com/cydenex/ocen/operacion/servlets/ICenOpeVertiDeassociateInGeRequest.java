/*
 * Reads a request to detach Inge records: the root holds one inge_list, which holds any number of
 * inge_del entries, each with an id_verti_inge and an optimist_lock Long. A handler calls
 * getIngeList, loops getIngeDel from 0 to getIngeDelCount() minus 1, and reads both Longs from
 * each entry. All access goes through readFinalStructureForRead, so nothing here writes to the
 * request.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeVertiDeassociateInGeRequest extends Request, IValidable{
	public IngeList getIngeList() throws InvalidRequest;

	static class __CenOpeVertiDeassociateInGe__ extends ExchangeStructure {

		private int nInitialComplexDefinition;
		protected __CenOpeVertiDeassociateInGe__(String strName, boolean bRepeatable, boolean bMandatory){
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = {
				new IngeList()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public __CenOpeVertiDeassociateInGe__(){
			this("CenOpeVertiDeassociateInGe", false, false);
			this.writeArranger(new StructureArrangerNudeImpl(this));
		}
		public IngeList getIngeList() throws InvalidRequest{
			// The list is read as instance 0 of the root's only complex slot, at offset
			// nInitialComplexDefinition+0.
			return (IngeList)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}
	}


	static class IngeList extends ExchangeStructure {

		private int nInitialComplexDefinition;
		protected IngeList(String strName, boolean bRepeatable, boolean bMandatory){
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = {
				new IngeDel()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public IngeList(){
			this("inge_list", true, false);
			this.writeArranger(new StructureArrangerNudeImpl(this));
		}
		public int getIngeDelCount() throws InvalidRequest{
			// Counts the inge_del instances held in the list; with two entries the valid indices
			// for getIngeDel are 0 and 1.
			return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}
		public IngeDel getIngeDel (int nIndex) throws InvalidRequest{
			return (IngeDel)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nIndex);
		}


		public static class IngeDel extends ExchangeStructure {

			private int nInitialSimpleDefinition;
			protected IngeDel(String strName, boolean bRepeatable, boolean bMandatory){
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("id_verti_inge", "id_verti_inge field of CENOPE_VERTI_INGE table", true),
					new ExchangeVariable_Long("optimist_lock", "optimist_lock field of CENOPE_VERTI_INGE table", true)
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}
			public IngeDel(){
				this("inge_del", true, true);
				this.writeArranger(new StructureArrangerNudeImpl(this));
			}
			public Long getIdVertiInge () throws InvalidRequest{
				// Read with false as the second argument and returned as a boxed Long, not unboxed
				// as the long getters of the ModifPrev request are.
				return (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
			}
			public Long getOptimistLock () throws InvalidRequest{
				// Slot +1 follows id_verti_inge at +0, matching the order of the simpleDefinitions
				// array.
				return (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
			}
		}
	}

}
