/*
 * Describes a two-branch exchange structure, a graphList of repeated graphReg entries and a
 * tableList of repeated tableReg entries, and a result interface that takes each whole list. Each
 * constructor registers its children or typed fields with the inherited ExchangeStructure
 * machinery and keeps the start position returned. Each setter reaches its slot by adding a fixed
 * offset to that position. A caller fills entries, adds them to a list, then hands the list to the
 * top-level structure or to a Result implementing this interface.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePaDiCCCurvaCargaResult extends Result,IValidable{

	public void setGraphList(GraphList graphList)throws InvalidResult;
	public void setTableList(TableList tableList)throws InvalidResult;
	/**
	 * <p>Object compatible with the structure defined to CenOpePaDiCCCurvaCarga.</p>
	 **/
	public static class __CenOpePaDiCCCurvaCarga__ extends ExchangeStructure{

		/**
		 * This constructor takes bRepeatable before bMandatory but passes bMandatory first to
		 * super, so the two flags arrive swapped; with both false, as the no-arg constructor
		 * passes, the swap changes nothing.
		 */
		protected __CenOpePaDiCCCurvaCarga__(String strName,boolean bRepeatable,boolean bMandatory){
			super(strName,bMandatory,bRepeatable);
			// The order of this array fixes the setters' offsets, GraphList at 0 and TableList at
			// 1, so reordering or inserting entries means changing the offsets in setGraphList and
			// setTableList too.
			ExchangeStructure[] complexDefinitions={
				new GraphList(),
				new TableList(),
			};
			// The setters index the inherited complexDefinitions array, not this local one, so
			// they need the start position that appendComplexDefinitions returns.
			nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
		}
		private int nInitialComplexDefinition;

		/**
		 * The arranger is attached only here, after this(...) has registered the children, so a
		 * subclass calling the protected constructor gets no arranger from this class.
		 */
		public __CenOpePaDiCCCurvaCarga__(){
			this("CenOpePaDiCCCurvaCarga",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**
		 * Writes graphList as the single instance of slot 0, then calls updateComplexStructure on
		 * that same slot's definition; both steps use the same offset and must change together.
		 */
		public void setGraphList(GraphList graphList)throws InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(graphList);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

		public void setTableList(TableList tableList)throws InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition+1).writeOnlyInstance(tableList);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+1]);
		}

	}

	/**
	 * <p>Object compatible with the structure defined to CenOpePaDiCCCurvaCarga|graphList.</p>
	 **/
	public static class GraphList extends ExchangeStructure{

		protected GraphList(String strName,boolean bRepeatable,boolean bMandatory){
			super(strName,bMandatory,bRepeatable);
			ExchangeStructure[] complexDefinitions={
				new GraphReg(),
			};
			nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
		}
		private int nInitialComplexDefinition;

		public GraphList(){
			this("graphList",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**
		 * Adds graphReg as one more instance of repeated slot 0 and then updates the slot, so
		 * repeated calls build the list an entry at a time.
		 */
		public void addGraphReg(GraphReg graphReg)throws InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(graphReg);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

		/**
		 * i is an instance index inside the graphReg slot, not a field offset; the update runs
		 * only if removeInstance returns without throwing.
		 */
		public void removeGraphReg(int i)throws InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(i);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}


		/**
		 * <p>Object compatible with the structure defined to CenOpePaDiCCCurvaCarga|graphList|graphReg.</p>
		 **/
		public static class GraphReg extends ExchangeStructure{

			protected GraphReg(String strName,boolean bRepeatable,boolean bMandatory){
				super(strName,bMandatory,bRepeatable);
				ExchangeVariable[] fields={
					new ExchangeVariable_String("fec_hor_valor","",true),
					new ExchangeVariable_Double("valor","",true),
					new ExchangeVariable_String("tipo_medida","",true),
				};
				nInitialField=appendFields(fields);
			}
			private int nInitialField;

			public GraphReg(){
				// Because of the flag swap in the constructor above, super receives ("graphReg",
				// true, true).
				this("graphReg",true,true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			public void setFecHorValor(String fec_hor_valor)throws InvalidResult{
				writeFieldValueObj(fields[nInitialField+0],fec_hor_valor);
				updateField(fields[nInitialField+0]);
			}

			/**
			 * Takes a boxed Double, unlike the primitive setters of the other reg types, so the
			 * caller's object, null included, reaches writeFieldValueObj as given.
			 */
			public void setValor(Double valor)throws InvalidResult{
				writeFieldValueObj(fields[nInitialField+1],valor);
				updateField(fields[nInitialField+1]);
			}

			public void setTipoMedida(String tipo_medida)throws InvalidResult{
				writeFieldValueObj(fields[nInitialField+2],tipo_medida);
				updateField(fields[nInitialField+2]);
			}

		}
	}


	/**
	 * <p>Object compatible with the structure defined to CenOpePaDiCCCurvaCarga|tableList.</p>
	 **/
	public static class TableList extends ExchangeStructure{

		protected TableList(String strName,boolean bRepeatable,boolean bMandatory){
			super(strName,bMandatory,bRepeatable);
			ExchangeStructure[] complexDefinitions={
				new TableReg(),
			};
			nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
		}
		private int nInitialComplexDefinition;

		public TableList(){
			this("tableList",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void addTableReg(TableReg tableReg)throws InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(tableReg);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

		public void removeTableReg(int i)throws InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(i);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}


		/**
		 * <p>Object compatible with the structure defined to CenOpePaDiCCCurvaCarga|tableList|tableReg.</p>
		 **/
		public static class TableReg extends ExchangeStructure{

			/**
			 * All four fields are ExchangeVariable_String, so pot_neta and potP48 must already be
			 * text when setPotNeta or setPotP48 is called; offsets 0 to 3 follow this array order.
			 */
			protected TableReg(String strName,boolean bRepeatable,boolean bMandatory){
				super(strName,bMandatory,bRepeatable);
				ExchangeVariable[] fields={
					new ExchangeVariable_String("grupo","",true),
					new ExchangeVariable_String("fec_hor_valor","",true),
					new ExchangeVariable_String("pot_neta","",true),
					new ExchangeVariable_String("potP48","",true),
				};
				nInitialField=appendFields(fields);
			}
			private int nInitialField;

			public TableReg(){
				// After the flag swap, super receives ("tableReg", true, true).
				this("tableReg",true,true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			public void setGrupo(String grupo)throws InvalidResult{
				writeFieldValueObj(fields[nInitialField+0],grupo);
				updateField(fields[nInitialField+0]);
			}

			public void setFecHorValor(String fec_hor_valor)throws InvalidResult{
				writeFieldValueObj(fields[nInitialField+1],fec_hor_valor);
				updateField(fields[nInitialField+1]);
			}

			public void setPotNeta(String pot_neta)throws InvalidResult{
				writeFieldValueObj(fields[nInitialField+2],pot_neta);
				updateField(fields[nInitialField+2]);
			}

			public void setPotP48(String potP48)throws InvalidResult{
				writeFieldValueObj(fields[nInitialField+3],potP48);
				updateField(fields[nInitialField+3]);
			}

		}
	}
}
