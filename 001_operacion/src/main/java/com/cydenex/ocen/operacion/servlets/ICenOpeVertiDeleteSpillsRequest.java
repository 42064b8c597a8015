/*
 * Reads a request to delete spills: the root holds one spill_list, which holds any number of
 * spill_del entries, each with an id_vertido and an optimist_lock Long. A handler calls
 * getSpillList, loops getSpillDel from 0 to getSpillDelCount() minus 1, and reads both Longs from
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

public interface ICenOpeVertiDeleteSpillsRequest extends Request, IValidable{
	public SpillList getSpillList() throws InvalidRequest;

	static class __CenOpeVertiDeleteSpills__ extends ExchangeStructure {

		private int nInitialComplexDefinition;
		protected __CenOpeVertiDeleteSpills__(String strName, boolean bRepeatable, boolean bMandatory){
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = {
				new SpillList()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public __CenOpeVertiDeleteSpills__(){
			this("CenOpeVertiDeleteSpills", false, false);
			this.writeArranger(new StructureArrangerNudeImpl(this));
		}
		public SpillList getSpillList() throws InvalidRequest{
			// The list is read as instance 0 of the root's only complex slot, at offset
			// nInitialComplexDefinition+0.
			return (SpillList)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}
	}


	static class SpillList extends ExchangeStructure {

		private int nInitialComplexDefinition;
		protected SpillList(String strName, boolean bRepeatable, boolean bMandatory){
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = {
				new SpillDel()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public SpillList(){
			this("spill_list", true, false);
			this.writeArranger(new StructureArrangerNudeImpl(this));
		}
		public int getSpillDelCount() throws InvalidRequest{
			// Counts the spill_del instances held in the list; with three entries the valid
			// indices for getSpillDel are 0 to 2.
			return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}
		public SpillDel getSpillDel (int nIndex) throws InvalidRequest{
			// Casts the stored instance back to SpillDel; the slot only ever defines SpillDel
			// entries.
			return (SpillDel)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nIndex);
		}


		public static class SpillDel extends ExchangeStructure {

			private int nInitialSimpleDefinition;
			protected SpillDel(String strName, boolean bRepeatable, boolean bMandatory){
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("id_vertido", "id_vertido field of CENOPE_VERTI_VERTIDOS table", true),
					new ExchangeVariable_Long("optimist_lock", "optimist_lock field of CENOPE_VERTI_VERTIDOS table", true)
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}
			public SpillDel(){
				this("spill_del", true, true);
				this.writeArranger(new StructureArrangerNudeImpl(this));
			}
			public Long getIdVertido () throws InvalidRequest{
				// Read with false as the second argument and returned as a boxed Long, not unboxed
				// to a primitive.
				return (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
			}
			public Long getOptimistLock () throws InvalidRequest{
				// Slot +1 follows id_vertido at +0, matching the order of the simpleDefinitions
				// array.
				return (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
			}
		}
	}

}
