/*
 * Describes the read side of a request that carries one CenOpe_Updated_Hora_Func element under the
 * root CenOpeUpdateHoraFunc. Beneath that element sit three groups: New_Hora_Func,
 * Modified_Hora_Func and Deleted_Hora_Func, each a list of entries made of Long fields. As in the
 * write-side structures, each class appends its child definitions in its protected constructor and
 * keeps the returned offset. Every getter reads that offset plus the child's position in the
 * constructor's array. Single-valued children are fetched with readInstance(0), while grouped
 * entries are read by asking readInstanceCount and then calling readInstance with an index below
 * that count.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeUpdateHoraFuncRequest extends Request, IValidable
{
	/**
	 * Implementations return the decoded element; the nested root class has a method with the same
	 * signature that reads instance 0 of its only child.
	 */
	public CenOpeUpdatedHoraFunc getCenOpeUpdatedHoraFunc() 
		throws InvalidRequest;
	
	public static class __CenOpeUpdateHoraFunc__ extends ExchangeStructure
	{
		/**
		 * Offset of this class's first child within the inherited complexDefinitions array, as
		 * returned by appendComplexDefinitions; the getter adds 0 to it.
		 */
		private int nInitialComplexDefinition;
		
		/**
		 * Flags reach super with mandatory before repeatable, the reverse of this constructor's
		 * parameter order, so callers of this(...) list repeatable first.
		 */
		protected __CenOpeUpdateHoraFunc__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
	
			ExchangeStructure complexDefinitions [] = {
				new CenOpeUpdatedHoraFunc() };
		
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public __CenOpeUpdateHoraFunc__()
		{
			this("CenOpeUpdateHoraFunc", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
		public CenOpeUpdatedHoraFunc getCenOpeUpdatedHoraFunc()
			throws InvalidRequest
		{
			// Always reads instance 0, since the root holds a single CenOpe_Updated_Hora_Func. The
			// cast relies on slot 0 + offset holding the CenOpeUpdatedHoraFunc definition
			// registered in the constructor.
			return (CenOpeUpdatedHoraFunc)readFinalStructureForRead(0 + nInitialComplexDefinition)
				.readInstance(0);
		}
	}
	public static class CenOpeUpdatedHoraFunc extends ExchangeStructure
	{
		private int nInitialComplexDefinition;
		
		protected CenOpeUpdatedHoraFunc(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
	
			// Array order sets the getter indices: NewHoraFunc at 0, ModifiedHoraFunc at 1 and
			// DeletedHoraFunc at 2, each added to nInitialComplexDefinition. If the list and the
			// getters disagree, the casts in the getters may fail.
			ExchangeStructure complexDefinitions [] = {
				new NewHoraFunc(),
				new ModifiedHoraFunc(),
				new DeletedHoraFunc() };
		
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public CenOpeUpdatedHoraFunc()
		{
			this("CenOpe_Updated_Hora_Func", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
		public NewHoraFunc getNewHoraFunc()
			throws InvalidRequest
		{
			return (NewHoraFunc)readFinalStructureForRead(0 + nInitialComplexDefinition)
				.readInstance(0);
		}
		public ModifiedHoraFunc getModifiedHoraFunc()
			throws InvalidRequest
		{
			// With an offset of 0 this reads slot 1; the instance index stays 0 because each group
			// wrapper is a single element.
			return (ModifiedHoraFunc)readFinalStructureForRead(1 + nInitialComplexDefinition)
				.readInstance(0);
		}
		public DeletedHoraFunc getDeletedHoraFunc()
			throws InvalidRequest
		{
			return (DeletedHoraFunc)readFinalStructureForRead(2 + nInitialComplexDefinition)
				.readInstance(0);
		}
		
		public static class NewHoraFunc extends ExchangeStructure
		{
			private int nInitialComplexDefinition;
			
			protected NewHoraFunc(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
		
				ExchangeStructure complexDefinitions [] = {
					new New() };
			
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public NewHoraFunc()
			{
				this("New_Hora_Func", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
		
			public int getNewCount()
				throws InvalidRequest
			{
				// Returns how many New entries the group holds; valid indices for getNew run from
				// 0 to this count minus one.
				return readFinalStructureForRead(0 + nInitialComplexDefinition).readInstanceCount();
			}
			public New getNew(int nIndex)
				throws InvalidRequest
			{
				// nIndex selects one of the repeated New instances, unlike the fixed 0 used for
				// the group wrappers.
				return (New)readFinalStructureForRead(0 + nInitialComplexDefinition)
					.readInstance(nIndex);
			}
			
			public static class New extends ExchangeStructure
			{
				private int nInitialSimpleDefinition;
				
				protected New(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bMandatory, bRepeatable);
			
					// Every field here passes true as the third argument. List positions 0 to 3
					// are the indices the getters add to nInitialSimpleDefinition, so getBombeo
					// reads 3 + offset.
					ExchangeVariable simpleDefinitions [] = {
						new ExchangeVariable_Long("id_secuencial", "Id_secuencial", true), 
						new ExchangeVariable_Long("produccion", "Produccion", true), 
						new ExchangeVariable_Long("sincrono", "Sincrono", true), 
						new ExchangeVariable_Long("bombeo", "Bombeo", true) };
				
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
				public New()
				{
					// Same flag order as the other entry classes: (true, true) reaches super as
					// (true, true).
					this("New", true, true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}
			
				public Long getIdSecuencial()
					throws InvalidRequest
				{
					// readFieldValue is called with false as its second argument, and its result
					// is cast to Long to match the ExchangeVariable_Long definition in that slot.
					return (Long)readFieldValue(simpleDefinitions[0 + nInitialSimpleDefinition], false);
				}
				public Long getProduccion()
					throws InvalidRequest
				{
					return (Long)readFieldValue(simpleDefinitions[1 + nInitialSimpleDefinition], false);
				}
				public Long getSincrono()
					throws InvalidRequest
				{
					return (Long)readFieldValue(simpleDefinitions[2 + nInitialSimpleDefinition], false);
				}
				public Long getBombeo()
					throws InvalidRequest
				{
					return (Long)readFieldValue(simpleDefinitions[3 + nInitialSimpleDefinition], false);
				}
			}
		}
		public static class ModifiedHoraFunc extends ExchangeStructure
		{
			private int nInitialComplexDefinition;
			
			protected ModifiedHoraFunc(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
		
				ExchangeStructure complexDefinitions [] = {
					new Modified() };
			
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public ModifiedHoraFunc()
			{
				this("Modified_Hora_Func", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
		
			public int getModifiedCount()
				throws InvalidRequest
			{
				return readFinalStructureForRead(0 + nInitialComplexDefinition).readInstanceCount();
			}
			public Modified getModified(int nIndex)
				throws InvalidRequest
			{
				return (Modified)readFinalStructureForRead(0 + nInitialComplexDefinition)
					.readInstance(nIndex);
			}
			
			public static class Modified extends ExchangeStructure
			{
				private int nInitialSimpleDefinition;
				
				protected Modified(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bMandatory, bRepeatable);
			
					// Modified puts id_enel_config_horafunc at index 0, ahead of the same four
					// fields as New, which therefore move up by one. For example, id_secuencial is
					// 1 here against 0 in New, and optimist_lock closes the list at 5.
					ExchangeVariable simpleDefinitions [] = {
						new ExchangeVariable_Long("id_enel_config_horafunc", "Id_enel_config_horafunc", true), 
						new ExchangeVariable_Long("id_secuencial", "Id_secuencial", true), 
						new ExchangeVariable_Long("produccion", "Produccion", true), 
						new ExchangeVariable_Long("sincrono", "Sincrono", true), 
						new ExchangeVariable_Long("bombeo", "Bombeo", true), 
						new ExchangeVariable_Long("optimist_lock", "Optimist Lock", true) };
				
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
				public Modified()
				{
					this("Modified", true, true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}
			
				public Long getIdEnelConfigHorafunc()
					throws InvalidRequest
				{
					return (Long)readFieldValue(simpleDefinitions[0 + nInitialSimpleDefinition], false);
				}
				public Long getIdSecuencial()
					throws InvalidRequest
				{
					return (Long)readFieldValue(simpleDefinitions[1 + nInitialSimpleDefinition], false);
				}
				public Long getProduccion()
					throws InvalidRequest
				{
					return (Long)readFieldValue(simpleDefinitions[2 + nInitialSimpleDefinition], false);
				}
				public Long getSincrono()
					throws InvalidRequest
				{
					return (Long)readFieldValue(simpleDefinitions[3 + nInitialSimpleDefinition], false);
				}
				public Long getBombeo()
					throws InvalidRequest
				{
					return (Long)readFieldValue(simpleDefinitions[4 + nInitialSimpleDefinition], false);
				}
				public Long getOptimistLock()
					throws InvalidRequest
				{
					// Slot 5 + offset is optimist_lock, the last of the six definitions registered
					// above.
					return (Long)readFieldValue(simpleDefinitions[5 + nInitialSimpleDefinition], false);
				}
			}
		}
		public static class DeletedHoraFunc extends ExchangeStructure
		{
			private int nInitialComplexDefinition;
			
			protected DeletedHoraFunc(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
		
				ExchangeStructure complexDefinitions [] = {
					new Deleted() };
			
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public DeletedHoraFunc()
			{
				this("Deleted_Hora_Func", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
		
			public int getDeletedCount()
				throws InvalidRequest
			{
				// Counting and indexed access both use slot 0 + offset, the Deleted definition.
				return readFinalStructureForRead(0 + nInitialComplexDefinition).readInstanceCount();
			}
			public Deleted getDeleted(int nIndex)
				throws InvalidRequest
			{
				return (Deleted)readFinalStructureForRead(0 + nInitialComplexDefinition)
					.readInstance(nIndex);
			}
			
			public static class Deleted extends ExchangeStructure
			{
				private int nInitialSimpleDefinition;
				
				protected Deleted(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bMandatory, bRepeatable);
			
					// Deleted keeps only the identifier at index 0 and optimist_lock at 1, so its
					// two getters use those indices.
					ExchangeVariable simpleDefinitions [] = {
						new ExchangeVariable_Long("id_enel_config_horafunc", "Id_enel_config_horafunc", true), 
						new ExchangeVariable_Long("optimist_lock", "Optimist Lock", true) };
				
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
				public Deleted()
				{
					this("Deleted", true, true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}
			
				public Long getIdEnelConfigHorafunc()
					throws InvalidRequest
				{
					return (Long)readFieldValue(simpleDefinitions[0 + nInitialSimpleDefinition], false);
				}
				public Long getOptimistLock()
					throws InvalidRequest
				{
					// With an offset of 0 this reads slot 1, the optimist_lock definition, and
					// casts it to Long.
					return (Long)readFieldValue(simpleDefinitions[1 + nInitialSimpleDefinition], false);
				}
			}
		}
	}
}
