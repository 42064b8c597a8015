/*
 * Describes an exchange structure holding one regList of repeated reg entries, plus a result
 * interface that takes the whole list. Each reg carries three text fields and three numeric
 * fields, dia, mes and ano. Constructors register children or fields and keep the start position
 * returned; setters add a fixed offset to it, first writing a value and then updating the same
 * slot. Entries are built, added with addReg, and the list passed to setRegList.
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

public interface ICenOpePaDiCCDispComercialResult extends Result,IValidable{

	public void setRegList(RegList regList)throws InvalidResult;
	/**
	 * <p>Object compatible with the structure defined to CenOpePaDiCCDispComercial.</p>
	 **/
	public static class __CenOpePaDiCCDispComercial__ extends ExchangeStructure{

		/**
		 * bMandatory is passed to super before bRepeatable, the reverse of this constructor's own
		 * parameter order; the no-arg constructor's false, false makes that irrelevant here.
		 */
		protected __CenOpePaDiCCDispComercial__(String strName,boolean bRepeatable,boolean bMandatory){
			super(strName,bMandatory,bRepeatable);
			ExchangeStructure[] complexDefinitions={
				new RegList(),
			};
			nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
		}
		private int nInitialComplexDefinition;

		public __CenOpePaDiCCDispComercial__(){
			this("CenOpePaDiCCDispComercial",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**
		 * Writes regList as the only instance of slot 0 and then updates that slot; offset 0 holds
		 * because RegList is the only child in the constructor's array.
		 */
		public void setRegList(RegList regList)throws InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(regList);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

	}

	/**
	 * <p>Object compatible with the structure defined to CenOpePaDiCCDispComercial|regList.</p>
	 **/
	public static class RegList extends ExchangeStructure{

		protected RegList(String strName,boolean bRepeatable,boolean bMandatory){
			super(strName,bMandatory,bRepeatable);
			ExchangeStructure[] complexDefinitions={
				new Reg(),
			};
			nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
		}
		private int nInitialComplexDefinition;

		public RegList(){
			this("regList",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**
		 * Each call adds reg as another instance of repeated slot 0; removeReg takes an index
		 * among those instances.
		 */
		public void addReg(Reg reg)throws InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(reg);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

		public void removeReg(int i)throws InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(i);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}


		/**
		 * <p>Object compatible with the structure defined to CenOpePaDiCCDispComercial|regList|reg.</p>
		 **/
		public static class Reg extends ExchangeStructure{

			protected Reg(String strName,boolean bRepeatable,boolean bMandatory){
				super(strName,bMandatory,bRepeatable);
				// Fields take offsets in array order: grupo 0, medida 1, unidad 2, dia 3, mes 4,
				// ano 5; inserting a field shifts every later setter's offset.
				ExchangeVariable[] fields={
					new ExchangeVariable_String("grupo","",true),
					new ExchangeVariable_String("medida","",true),
					new ExchangeVariable_String("unidad","",true),
					new ExchangeVariable_Double("dia","",true),
					new ExchangeVariable_Double("mes","",true),
					new ExchangeVariable_Double("ano","",true),
				};
				nInitialField=appendFields(fields);
			}
			private int nInitialField;

			public Reg(){
				// After the flag swap, super receives ("reg", true, true).
				this("reg",true,true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			public void setGrupo(String grupo)throws InvalidResult{
				writeFieldValueObj(fields[nInitialField+0],grupo);
				updateField(fields[nInitialField+0]);
			}

			public void setMedida(String medida)throws InvalidResult{
				writeFieldValueObj(fields[nInitialField+1],medida);
				updateField(fields[nInitialField+1]);
			}

			public void setUnidad(String unidad)throws InvalidResult{
				writeFieldValueObj(fields[nInitialField+2],unidad);
				updateField(fields[nInitialField+2]);
			}

			/**
			 * The primitive double is boxed before writing, so callers cannot pass null; for
			 * example setDia(12.0) writes Double 12.0 to offset 3 and then updates that field.
			 */
			public void setDia(double dia)throws InvalidResult{
				writeFieldValueObj(fields[nInitialField+3],new Double(dia));
				updateField(fields[nInitialField+3]);
			}

			public void setMes(double mes)throws InvalidResult{
				writeFieldValueObj(fields[nInitialField+4],new Double(mes));
				updateField(fields[nInitialField+4]);
			}

			public void setAno(double ano)throws InvalidResult{
				writeFieldValueObj(fields[nInitialField+5],new Double(ano));
				updateField(fields[nInitialField+5]);
			}

		}
	}
}
