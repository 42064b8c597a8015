/*
 * Builds the result of a delete call as nested exchange structures. The root structure
 * CenOpeCeiGraFamConGruDelete holds lis_fam_con_borra entries. Each of those holds fam_con_borra
 * entries, and each fam_con_borra carries one Long field, id_gra_fam_con. Each constructor appends
 * its child definitions to the base class and keeps the starting index it gets back. Every add,
 * remove or set call reaches its child through that index plus a fixed offset, then runs the
 * update method on that same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeCeiGraFamConGruDeleteResult extends Result,IValidable {
	public void addLisFamConBorra(LisFamConBorra lis_fam_con_borra) throws InvalidResult;
	public void removeLisFamConBorra(int position) throws InvalidResult;
	/**
	 * Classes nested in an interface are implicitly public and static, so this list can be built
	 * without an enclosing instance.
	 */
	public class LisFamConBorra extends ExchangeStructure {
		/**
		 * Start index returned by appendComplexDefinitions; offset 0 is the FamConBorra definition
		 * appended in the constructor.
		 */
		private int nInitialComplexDefinition;
		public void addFamConBorra(FamConBorra fam_con_borra) throws InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(fam_con_borra);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
		public void removeFamConBorra(int position) throws InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(position);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
		/**
		 * Takes name, optional, repetitive but passes them to the superclass as name, repetitive,
		 * optional.
		 */
		protected LisFamConBorra(String name,boolean isOptional,boolean isRepetitive){
			super(name,isRepetitive,isOptional);
			ExchangeStructure[] aCompDef={
					new FamConBorra(),
			};
			nInitialComplexDefinition=appendComplexDefinitions(aCompDef);
		}
		public LisFamConBorra(){
			this("lis_fam_con_borra",true,true);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		public static class FamConBorra extends ExchangeStructure {
			/**
			 * Offset 0 from this index is id_gra_fam_con, the only simple definition appended.
			 */
			private int nInitialSimpleDefinition;
			public void setIdGraFamCon(Long id_gra_fam_con)throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],id_gra_fam_con);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
			}
			protected FamConBorra(String name,boolean isOptional,boolean isRepetitive){
				super(name,isRepetitive,isOptional);
				ExchangeVariable[] aSimpleDef={
						new ExchangeVariable_Long("id_gra_fam_con","",true),
				};
				nInitialSimpleDefinition=appendSimpleDefinitions(aSimpleDef);
			}
			public FamConBorra(){
				this("fam_con_borra",true,true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
		}
	}
	public class __CenOpeCeiGraFamConGruDelete__ extends ExchangeStructure {
		private int nInitialComplexDefinition;
		public void addLisFamConBorra(LisFamConBorra lis_fam_con_borra) throws InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(lis_fam_con_borra);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
		public void removeLisFamConBorra(int position) throws InvalidResult{
			readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(position);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
		protected __CenOpeCeiGraFamConGruDelete__(String name,boolean isOptional,boolean isRepetitive){
			super(name,isRepetitive,isOptional);
			ExchangeStructure[] aCompDef={
					new LisFamConBorra(),
			};
			nInitialComplexDefinition=appendComplexDefinitions(aCompDef);
		}
		public __CenOpeCeiGraFamConGruDelete__(){
			// The root is built with optional and repetitive both false, while the list and entry
			// types pass true for both.
			this("CenOpeCeiGraFamConGruDelete",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	}
}
