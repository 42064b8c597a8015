/*
 * Describes an exchange structure holding one regList of repeated reg entries, each made of nine
 * text fields about a measure and its error. Unlike the other result structures here, every class
 * extends ExchangeStructure3 and uses StructureArrangerNudeImpl2 as its arranger. Constructors
 * register children or fields and keep the start position returned, and setters write at that
 * position plus a fixed offset, then update the same slot. Entries are added with addReg and the
 * list is passed to setRegList or to a Result implementing this interface.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePaDiCCErrorMeasuresOUTResult extends Result,IValidable{

	public void setRegList(RegList regList)throws InvalidResult;
	/**
	 * <p>Object compatible with the structure defined to CenOpePaDiCCErrorMeasuresOUT.</p>
	 **/
	public static class __CenOpePaDiCCErrorMeasuresOUT__ extends ExchangeStructure3{

		/**
		 * Flags are forwarded in the order received, bRepeatable then bMandatory, unlike the
		 * ExchangeStructure classes that pass them reversed.
		 */
		protected __CenOpePaDiCCErrorMeasuresOUT__(String strName,boolean bRepeatable,boolean bMandatory){
			super(strName,bRepeatable,bMandatory);
			// RegList, an ExchangeStructure3, fits this ExchangeStructure[] array, so
			// ExchangeStructure3 is a subtype of ExchangeStructure and shares its registration
			// methods.
			ExchangeStructure[] complexDefinitions={
				new RegList(),
			};
			nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
		}
		private int nInitialComplexDefinition;

		public __CenOpePaDiCCErrorMeasuresOUT__(){
			this("CenOpePaDiCCErrorMeasuresOUT",false,false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Writes regList as the only instance of slot 0 and updates that slot; offset 0 depends on
		 * RegList being the array's sole entry.
		 */
		public void setRegList(RegList regList)throws InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(regList);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

	}

	/**
	 * <p>Object compatible with the structure defined to CenOpePaDiCCErrorMeasuresOUT|regList.</p>
	 **/
	public static class RegList extends ExchangeStructure3{

		protected RegList(String strName,boolean bRepeatable,boolean bMandatory){
			super(strName,bRepeatable,bMandatory);
			ExchangeStructure[] complexDefinitions={
				new Reg(),
			};
			nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
		}
		private int nInitialComplexDefinition;

		public RegList(){
			this("regList",false,false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public void addReg(Reg reg)throws InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(reg);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

		/**
		 * i is an index among the reg instances of slot 0; the update runs only after
		 * removeInstance returns normally.
		 */
		public void removeReg(int i)throws InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(i);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}


		/**
		 * <p>Object compatible with the structure defined to CenOpePaDiCCErrorMeasuresOUT|regList|reg.</p>
		 **/
		public static class Reg extends ExchangeStructure3{

			protected Reg(String strName,boolean bRepeatable,boolean bMandatory){
				super(strName,bRepeatable,bMandatory);
				// Nine text fields take offsets 0 to 8 in this order, from central to des_Medida;
				// the setters below hard-code those offsets, so reordering here must be mirrored
				// there.
				ExchangeVariable[] fields={
					new ExchangeVariable_String("central","",true),
					new ExchangeVariable_String("des_apartado","",true),
					new ExchangeVariable_String("des_grupo","",true),
					new ExchangeVariable_String("des_subapartado","",true),
					new ExchangeVariable_String("des_unidad","",true),
					new ExchangeVariable_String("des_MedidaOperacion","",true),
					new ExchangeVariable_String("error","",true),
					new ExchangeVariable_String("des_Error","",true),
					new ExchangeVariable_String("des_Medida","",true),
				};
				nInitialField=appendFields(fields);
			}
			private int nInitialField;

			/**
			 * By this constructor's parameter names the arguments mean bRepeatable true and
			 * bMandatory false, and they reach super unswapped.
			 */
			public Reg(){
				this("reg",true,false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public void setCentral(String central)throws InvalidResult{
				writeFieldValueObj(fields[nInitialField+0],central);
				updateField(fields[nInitialField+0]);
			}

			public void setDesApartado(String des_apartado)throws InvalidResult{
				writeFieldValueObj(fields[nInitialField+1],des_apartado);
				updateField(fields[nInitialField+1]);
			}

			public void setDesGrupo(String des_grupo)throws InvalidResult{
				writeFieldValueObj(fields[nInitialField+2],des_grupo);
				updateField(fields[nInitialField+2]);
			}

			public void setDesSubapartado(String des_subapartado)throws InvalidResult{
				writeFieldValueObj(fields[nInitialField+3],des_subapartado);
				updateField(fields[nInitialField+3]);
			}

			public void setDesUnidad(String des_unidad)throws InvalidResult{
				writeFieldValueObj(fields[nInitialField+4],des_unidad);
				updateField(fields[nInitialField+4]);
			}

			public void setDesMedidaOperacion(String des_MedidaOperacion)throws InvalidResult{
				writeFieldValueObj(fields[nInitialField+5],des_MedidaOperacion);
				updateField(fields[nInitialField+5]);
			}

			public void setError(String error)throws InvalidResult{
				writeFieldValueObj(fields[nInitialField+6],error);
				updateField(fields[nInitialField+6]);
			}

			public void setDesError(String des_Error)throws InvalidResult{
				writeFieldValueObj(fields[nInitialField+7],des_Error);
				updateField(fields[nInitialField+7]);
			}

			/**
			 * des_Medida is at offset 8, the last field; adding a field after it takes offset 9
			 * without shifting existing setters.
			 */
			public void setDesMedida(String des_Medida)throws InvalidResult{
				writeFieldValueObj(fields[nInitialField+8],des_Medida);
				updateField(fields[nInitialField+8]);
			}

		}
	}
}
