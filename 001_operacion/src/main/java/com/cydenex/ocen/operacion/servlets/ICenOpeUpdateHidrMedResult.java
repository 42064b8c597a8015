/*
 * Describes the write side of a result whose root structure, CenOpeUpdateHidrMed, holds a single
 * CenOpe_Updated_Hidr_Med element. That element holds three groups of entries: New_Hidr_Med,
 * Modified_Hidr_Med and Deleted_Hidr_Med. Each class registers its child definitions in its
 * protected constructor and keeps the offset returned by appendComplexDefinitions or
 * appendSimpleDefinitions. Every setter then addresses a child as that offset plus the child's
 * position in the constructor's array. A caller fills entries through their Long setters, adds
 * them to a group with add*, and passes the groups to the CenOpeUpdatedHidrMed setters. Each write
 * is followed by an update call on the same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeUpdateHidrMedResult extends Result, IValidable
{
	/**
	 * Implementations receive the single updated element here; the nested root class has a method
	 * with the same signature that stores it as its only child.
	 */
	public void setCenOpeUpdatedHidrMed(CenOpeUpdatedHidrMed CenOpe_Updated_Hidr_Med)
		throws InvalidResult;
	
	public static class __CenOpeUpdateHidrMed__ extends ExchangeStructure
	{
		/**
		 * Offset of this class's first child within the inherited complexDefinitions array, as
		 * returned by appendComplexDefinitions; each setter adds the child's position to it.
		 */
		private int nInitialComplexDefinition;
		
		/**
		 * Flags reach super with mandatory before repeatable, the reverse of this constructor's
		 * own parameter order. The local array below shadows the inherited complexDefinitions
		 * field only inside this constructor; the setters read the inherited one.
		 */
		protected __CenOpeUpdateHidrMed__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
	
			ExchangeStructure complexDefinitions [] = {
				new CenOpeUpdatedHidrMed() };
		
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		/**
		 * The arranger is attached only after the protected constructor has appended every child
		 * definition.
		 */
		public __CenOpeUpdateHidrMed__()
		{
			this("CenOpeUpdateHidrMed", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
		public void setCenOpeUpdatedHidrMed(
			CenOpeUpdatedHidrMed CenOpe_Updated_Hidr_Med)
			throws InvalidResult
		{
			// Stores the element in slot 0 + offset with writeOnlyInstance, then passes the
			// definition in the same slot to updateComplexStructure. Both calls must use the same
			// index, or the update would refer to a different child than the one written.
			readFinalStructureForWrite(0 + nInitialComplexDefinition)
				.writeOnlyInstance(CenOpe_Updated_Hidr_Med);
			updateComplexStructure(complexDefinitions[0 + nInitialComplexDefinition]);
		}
	}
	public static class CenOpeUpdatedHidrMed extends ExchangeStructure
	{
		private int nInitialComplexDefinition;
		
		protected CenOpeUpdatedHidrMed(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
	
			// Array order fixes the indices the setters use: NewHidrMed at 0, ModifiedHidrMed at 1
			// and DeletedHidrMed at 2, each added to nInitialComplexDefinition. Reordering this
			// list without changing the setters would send setModifiedHidrMed, for example, to
			// another child.
			ExchangeStructure complexDefinitions [] = {
				new NewHidrMed(),
				new ModifiedHidrMed(),
				new DeletedHidrMed() };
		
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public CenOpeUpdatedHidrMed()
		{
			this("CenOpe_Updated_Hidr_Med", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
		public void setNewHidrMed(
			NewHidrMed New_Hidr_Med)
			throws InvalidResult
		{
			readFinalStructureForWrite(0 + nInitialComplexDefinition)
				.writeOnlyInstance(New_Hidr_Med);
			updateComplexStructure(complexDefinitions[0 + nInitialComplexDefinition]);
		}
		public void setModifiedHidrMed(
			ModifiedHidrMed Modified_Hidr_Med)
			throws InvalidResult
		{
			// With an offset of 0 this writes slot 1, the ModifiedHidrMed definition; with an
			// offset of 3 it would write slot 4.
			readFinalStructureForWrite(1 + nInitialComplexDefinition)
				.writeOnlyInstance(Modified_Hidr_Med);
			updateComplexStructure(complexDefinitions[1 + nInitialComplexDefinition]);
		}
		public void setDeletedHidrMed(
			DeletedHidrMed Deleted_Hidr_Med)
			throws InvalidResult
		{
			readFinalStructureForWrite(2 + nInitialComplexDefinition)
				.writeOnlyInstance(Deleted_Hidr_Med);
			updateComplexStructure(complexDefinitions[2 + nInitialComplexDefinition]);
		}
		
		public static class NewHidrMed extends ExchangeStructure
		{
			private int nInitialComplexDefinition;
			
			protected NewHidrMed(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
		
				ExchangeStructure complexDefinitions [] = {
					new New() };
			
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public NewHidrMed()
			{
				this("New_Hidr_Med", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
		
			/**
			 * Unlike the single-valued setters of the parent, this appends a further New entry
			 * with addInstance, so the group can hold several entries.
			 */
			public void addNew(
				New New)
				throws InvalidResult
			{
				readFinalStructureForWrite(0 + nInitialComplexDefinition)
					.addInstance(New);
				updateComplexStructure(complexDefinitions[0 + nInitialComplexDefinition]);
			}
			public void removeNew(int nIndex)
				throws InvalidResult
			{
				// Removal goes through the same slot as addNew and is followed by the same update
				// call, so the definition is refreshed after an entry is dropped.
				readFinalStructureForWrite(0 + nInitialComplexDefinition)
					.removeInstance(nIndex);
				updateComplexStructure(complexDefinitions[0 + nInitialComplexDefinition]);
			}
			
			public static class New extends ExchangeStructure
			{
				private int nInitialSimpleDefinition;
				
				protected New(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bMandatory, bRepeatable);
			
					// cod_nodo_hidr_hed uses the two-argument ExchangeVariable_Long constructor,
					// while optimist_lock passes an extra true. The position in this list, 0 or 1,
					// is what the setters below add to nInitialSimpleDefinition.
					ExchangeVariable simpleDefinitions [] = {
						new ExchangeVariable_Long("cod_nodo_hidr_hed", "Cod_nodo_hidr_hed"), 
						new ExchangeVariable_Long("optimist_lock", "Optimist Lock", true) };
				
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
				public New()
				{
					// Entry classes pass (true, true), which reaches super as (true, true). The
					// group wrappers above pass (false, false).
					this("New", true, true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}
			
				public void setCodNodoHidrHed(Long cod_nodo_hidr_hed)
					throws InvalidResult
				{
					// Slot 0 + nInitialSimpleDefinition is cod_nodo_hidr_hed; writeFieldValueObj
					// and updateSimpleStructure must name the same definition so that the update
					// follows the value just written.
					writeFieldValueObj(simpleDefinitions[0 + nInitialSimpleDefinition], cod_nodo_hidr_hed);
					updateSimpleStructure(simpleDefinitions[0 + nInitialSimpleDefinition]);
				}
				public void setOptimistLock(Long optimist_lock)
					throws InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[1 + nInitialSimpleDefinition], optimist_lock);
					updateSimpleStructure(simpleDefinitions[1 + nInitialSimpleDefinition]);
				}
			}
		}
		public static class ModifiedHidrMed extends ExchangeStructure
		{
			private int nInitialComplexDefinition;
			
			protected ModifiedHidrMed(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
		
				ExchangeStructure complexDefinitions [] = {
					new Modified() };
			
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public ModifiedHidrMed()
			{
				this("Modified_Hidr_Med", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
		
			public void addModified(
				Modified Modified)
				throws InvalidResult
			{
				readFinalStructureForWrite(0 + nInitialComplexDefinition)
					.addInstance(Modified);
				updateComplexStructure(complexDefinitions[0 + nInitialComplexDefinition]);
			}
			public void removeModified(int nIndex)
				throws InvalidResult
			{
				readFinalStructureForWrite(0 + nInitialComplexDefinition)
					.removeInstance(nIndex);
				updateComplexStructure(complexDefinitions[0 + nInitialComplexDefinition]);
			}
			
			public static class Modified extends ExchangeStructure
			{
				private int nInitialSimpleDefinition;
				
				protected Modified(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bMandatory, bRepeatable);
			
					// Unlike New, both fields here pass the third true argument;
					// id_padi_enel_hidr_med sits at index 0 and optimist_lock at 1.
					ExchangeVariable simpleDefinitions [] = {
						new ExchangeVariable_Long("id_padi_enel_hidr_med", "Id_padi_enel_hidr_med", true), 
						new ExchangeVariable_Long("optimist_lock", "Optimist Lock", true) };
				
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
				public Modified()
				{
					this("Modified", true, true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}
			
				public void setIdPadiEnelHidrMed(Long id_padi_enel_hidr_med)
					throws InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[0 + nInitialSimpleDefinition], id_padi_enel_hidr_med);
					updateSimpleStructure(simpleDefinitions[0 + nInitialSimpleDefinition]);
				}
				public void setOptimistLock(Long optimist_lock)
					throws InvalidResult
				{
					// With an offset of 0 this writes slot 1, the optimist_lock definition, and
					// then updates that same slot.
					writeFieldValueObj(simpleDefinitions[1 + nInitialSimpleDefinition], optimist_lock);
					updateSimpleStructure(simpleDefinitions[1 + nInitialSimpleDefinition]);
				}
			}
		}
		public static class DeletedHidrMed extends ExchangeStructure
		{
			private int nInitialComplexDefinition;
			
			protected DeletedHidrMed(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
		
				ExchangeStructure complexDefinitions [] = {
					new Deleted() };
			
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public DeletedHidrMed()
			{
				this("Deleted_Hidr_Med", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
		
			public void addDeleted(
				Deleted Deleted)
				throws InvalidResult
			{
				readFinalStructureForWrite(0 + nInitialComplexDefinition)
					.addInstance(Deleted);
				updateComplexStructure(complexDefinitions[0 + nInitialComplexDefinition]);
			}
			/**
			 * Removal uses the same slot 0 + offset as addDeleted and ends with the same
			 * updateComplexStructure call.
			 */
			public void removeDeleted(int nIndex)
				throws InvalidResult
			{
				readFinalStructureForWrite(0 + nInitialComplexDefinition)
					.removeInstance(nIndex);
				updateComplexStructure(complexDefinitions[0 + nInitialComplexDefinition]);
			}
			
			public static class Deleted extends ExchangeStructure
			{
				private int nInitialSimpleDefinition;
				
				protected Deleted(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bMandatory, bRepeatable);
			
					// Deleted carries only id_padi_enel_hidr_med, so its single setter always uses
					// index 0 + nInitialSimpleDefinition.
					ExchangeVariable simpleDefinitions [] = {
						new ExchangeVariable_Long("id_padi_enel_hidr_med", "Id_padi_enel_hidr_med", true) };
				
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
				public Deleted()
				{
					this("Deleted", true, true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}
			
				public void setIdPadiEnelHidrMed(Long id_padi_enel_hidr_med)
					throws InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[0 + nInitialSimpleDefinition], id_padi_enel_hidr_med);
					updateSimpleStructure(simpleDefinitions[0 + nInitialSimpleDefinition]);
				}
			}
		}
	}
}
