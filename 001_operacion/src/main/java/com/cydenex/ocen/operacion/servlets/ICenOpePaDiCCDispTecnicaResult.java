/*
 * Describes an exchange structure holding one regList of repeated reg entries, and a result
 * interface that takes the whole list. Each reg has the same six fields as the DispComercial reg,
 * in the same order, plus a seventh numeric field, contrato. Constructors register children or
 * fields and keep the start position returned; each setter writes at that position plus a fixed
 * offset, then updates the same slot. Entries are added one by one and the list is passed to
 * setRegList.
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

public interface ICenOpePaDiCCDispTecnicaResult extends Result,IValidable{

	public void setRegList(RegList regList)throws InvalidResult;
	/**
	 * <p>Object compatible with the structure defined to CenOpePaDiCCDispTecnica.</p>
	 **/
	public static class __CenOpePaDiCCDispTecnica__ extends ExchangeStructure{

		/**
		 * The flags reach super as bMandatory then bRepeatable, opposite to this constructor's
		 * parameters; the public constructor passes false, false.
		 */
		protected __CenOpePaDiCCDispTecnica__(String strName,boolean bRepeatable,boolean bMandatory){
			super(strName,bMandatory,bRepeatable);
			ExchangeStructure[] complexDefinitions={
				new RegList(),
			};
			nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
		}
		private int nInitialComplexDefinition;

		public __CenOpePaDiCCDispTecnica__(){
			this("CenOpePaDiCCDispTecnica",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**
		 * Writes regList into slot 0 and then updates that slot's definition; the write must come
		 * first so the update sees the new instance.
		 */
		public void setRegList(RegList regList)throws InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(regList);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

	}

	/**
	 * <p>Object compatible with the structure defined to CenOpePaDiCCDispTecnica|regList.</p>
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

		public void addReg(Reg reg)throws InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(reg);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

		/**
		 * i selects an instance within the reg slot; if removeInstance throws InvalidResult,
		 * updateComplexStructure is skipped.
		 */
		public void removeReg(int i)throws InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(i);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}


		/**
		 * <p>Object compatible with the structure defined to CenOpePaDiCCDispTecnica|regList|reg.</p>
		 **/
		public static class Reg extends ExchangeStructure{

			protected Reg(String strName,boolean bRepeatable,boolean bMandatory){
				super(strName,bMandatory,bRepeatable);
				// Offsets follow this order: grupo 0, medida 1, unidad 2, dia 3, mes 4, ano 5,
				// contrato 6; the first six match the DispComercial reg so both can be filled the
				// same way.
				ExchangeVariable[] fields={
					new ExchangeVariable_String("grupo","",true),
					new ExchangeVariable_String("medida","",true),
					new ExchangeVariable_String("unidad","",true),
					new ExchangeVariable_Double("dia","",true),
					new ExchangeVariable_Double("mes","",true),
					new ExchangeVariable_Double("ano","",true),
					new ExchangeVariable_Double("contrato","",true),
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

			/**
			 * contrato is the last field, at offset 6; like the other numeric setters it boxes a
			 * primitive, so setContrato(1.0) writes Double 1.0 and null is impossible.
			 */
			public void setContrato(double contrato)throws InvalidResult{
				writeFieldValueObj(fields[nInitialField+6],new Double(contrato));
				updateField(fields[nInitialField+6]);
			}

		}
	}
}
