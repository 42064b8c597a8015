/*
 * Builds the result of a flag update over groups as nested exchange structures. The root structure
 * CenOpeCeiGruConFlaCarGruUpdate holds the lis_gru list, which it stores through
 * writeOnlyInstance. The list holds gru entries that are added one at a time. Each gru entry
 * carries six fields: id_gru_con, optimist_lock, id_secuencial_elementos, id_con and two Boolean
 * flags. Each constructor appends its child definitions to the base class and keeps the starting
 * index returned. Every setter, add or remove then reaches its child through that index plus a
 * fixed offset, followed by the update call on the same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeCeiGruConFlaCarGruUpdateResult extends Result,IValidable {
	public void setLisGru(LisGru lis_gru) throws InvalidResult;
	public class LisGru extends ExchangeStructure {
		/**
		 * Start index of this list's complex definitions; offset 0 is the Gru definition appended
		 * in the constructor.
		 */
		private int nInitialComplexDefinition;
		public void addGru(Gru gru) throws InvalidResult{
			// Gru entries are appended with addInstance, unlike the root, which writes its list
			// with writeOnlyInstance.
			readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(gru);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
		public void removeGru(int position) throws InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(position);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
		/**
		 * Receives name, optional, repetitive but passes them on as name, repetitive, optional.
		 */
		protected LisGru(String name,boolean isOptional,boolean isRepetitive){
			super(name,isRepetitive,isOptional);
			ExchangeStructure[] aCompDef={
					new Gru(),
			};
			nInitialComplexDefinition=appendComplexDefinitions(aCompDef);
		}
		public LisGru(){
			// The list is built with optional and repetitive both false, while each Gru is built
			// with both true.
			this("lis_gru",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		public static class Gru extends ExchangeStructure {
			/**
			 * Setters use offsets 0 to 5 in the order of the constructor's array, so inserting or
			 * reordering an entry there shifts every setter after it.
			 */
			private int nInitialSimpleDefinition;
			public void setIdGruCon(Long id_gru_con)throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],id_gru_con);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
			}
			public void setOptimistLock(Long optimist_lock)throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],optimist_lock);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
			}
			public void setIdSecuencialElementos(Long id_secuencial_elementos)throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],id_secuencial_elementos);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
			}
			public void setIdCon(Long id_con)throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3],id_con);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
			}
			public void setFlgParInpVigCar(Boolean flg_par_inp_vig_car)throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4],flg_par_inp_vig_car);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
			}
			public void setFlgGraVigCar(Boolean flg_gra_vig_car)throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+5],flg_gra_vig_car);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+5]);
			}
			protected Gru(String name,boolean isOptional,boolean isRepetitive){
				super(name,isRepetitive,isOptional);
				ExchangeVariable[] aSimpleDef={
					new ExchangeVariable_Long("id_gru_con","Campo id_gru_con correspondiente a la tabla CENOPE_CEI_GRU_CON",true),
					new ExchangeVariable_Long("optimist_lock","Campo optimist_lock correspondiente a la tabla CENOPE_CEI_GRU_CON",true),
					new ExchangeVariable_Long("id_secuencial_elementos","correspondiente a la tabla CENOPE_CEI_GRU_CON",true),
					new ExchangeVariable_Long("id_con","Campo id_con correspondiente a la tabla CENOPE_CEI_GRU_CON",true),
					new ExchangeVariable_Boolean("flg_par_inp_vig_car","Campo flg_par_inp_vig_car correspondiente a la tabla CENOPE_CEI_GRU_CON",true),
					new ExchangeVariable_Boolean("flg_gra_vig_car","Campo flg_gra_vig_car correspondiente a la tabla CENOPE_CEI_GRU_CON",true),
				};
				nInitialSimpleDefinition=appendSimpleDefinitions(aSimpleDef);
			}
			public Gru(){
				this("gru",true,true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
		}
	}
	public class __CenOpeCeiGruConFlaCarGruUpdate__ extends ExchangeStructure {
		private int nInitialComplexDefinition;
		public void setLisGru(LisGru lis_gru) throws InvalidResult{
			// Writes the list as the root's only instance instead of adding it, so the interface
			// offers setLisGru rather than an add and remove pair.
			readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(lis_gru);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
		protected __CenOpeCeiGruConFlaCarGruUpdate__(String name,boolean isOptional,boolean isRepetitive){
			super(name,isRepetitive,isOptional);
			ExchangeStructure[] aCompDef={
					new LisGru(),
			};
			nInitialComplexDefinition=appendComplexDefinitions(aCompDef);
		}
		public __CenOpeCeiGruConFlaCarGruUpdate__(){
			this("CenOpeCeiGruConFlaCarGruUpdate",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	}
}
