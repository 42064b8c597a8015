/*
 * Builds the result tree that reports a horafunc update. A root structure holds one
 * CenOpe_Updated_Hora_Func, which in turn holds one list each of New, Modified and Deleted
 * entries, and each entry carries Long fields. Each structure registers its child definitions or
 * field variables in its protected constructor, and the public no-argument constructor then
 * installs a StructureArrangerNudeImpl over the finished instance. A caller creates entries, sets
 * their fields, adds them to the matching list, sets the lists on CenOpeUpdatedHoraFunc and sets
 * that on the root. Every write method takes the same two steps: change the slot at a fixed
 * offset, then call updateComplexStructure or updateSimpleStructure with the definition at that
 * same offset.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * The result contract exposes only the setter for the single CenOpeUpdatedHoraFunc child; the
 * nested classes supply the structures it is fed.
 */
public interface ICenOpeUpdateHoraFuncResult extends Result, IValidable
{
	public void setCenOpeUpdatedHoraFunc(final CenOpeUpdatedHoraFunc CenOpe_Updated_Hora_Func) throws InvalidResult;
	
	public static class __CenOpeUpdateHoraFunc__ extends ExchangeStructure 
	{
		/**
		 * Value returned by appendComplexDefinitions; the setters add the child's position in the
		 * constructor array to it, so offset 0 here is the CenOpeUpdatedHoraFunc definition.
		 */
		private int nInitialComplexDefinition;
				
		protected __CenOpeUpdateHoraFunc__(final String strName, final boolean bRepeatable, final boolean bMandatory) 
		{
			// Hands bMandatory before bRepeatable to super, the reverse of this constructor's own
			// parameter order; the ExchangeStructure3 classes of the measurement request pass them
			// in parameter order.
			super(strName, bMandatory, bRepeatable);
	
			// This local array shadows the inherited complexDefinitions only inside the
			// constructor; the setters read the inherited member at the index computed below.
			final ExchangeStructure[] complexDefinitions = 
			{
				new CenOpeUpdatedHoraFunc()
			};
	
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
	
		public __CenOpeUpdateHoraFunc__() 
		{
			this("CenOpeUpdateHoraFunc", false, false);
			// The arranger is installed only by the public constructor, after the protected one
			// has registered the child definitions, so code calling the protected constructor
			// directly gets no arranger from here.
			writeArranger(new StructureArrangerNudeImpl(this));    
		}
	
		public void setCenOpeUpdatedHoraFunc(final CenOpeUpdatedHoraFunc CenOpe_Updated_Hora_Func) throws InvalidResult
		{
			// writeOnlyInstance fills the single slot, and updateComplexStructure is then called
			// with the definition at the same offset; both steps must use one offset or they would
			// refer to different children.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(CenOpe_Updated_Hora_Func);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
	}
	/**
	 * Registers three lists at offsets 0, 1 and 2 in the order New, Modified, Deleted; the three
	 * setters hard-code those offsets, so reordering the constructor array would send each list to
	 * a different slot.
	 */
	public static class CenOpeUpdatedHoraFunc extends ExchangeStructure 
	{
		private int nInitialComplexDefinition;
				
		protected CenOpeUpdatedHoraFunc(final String strName, final boolean bRepeatable, final boolean bMandatory) 
		{
			super(strName, bMandatory, bRepeatable);
	
			final ExchangeStructure[] complexDefinitions = 
			{
				new NewHoraFunc(),
				new ModifiedHoraFunc(),
				new DeletedHoraFunc()
			};
	
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
	
		public CenOpeUpdatedHoraFunc() 
		{
			this("CenOpe_Updated_Hora_Func", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));    
		}
	
		public void setNewHoraFunc(final NewHoraFunc New_Hora_Func) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(New_Hora_Func);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		
		public void setModifiedHoraFunc(final ModifiedHoraFunc Modified_Hora_Func) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(Modified_Hora_Func);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
		}

		public void setDeletedHoraFunc(final DeletedHoraFunc Deleted_Hora_Func) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(Deleted_Hora_Func);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
		}
		/**
		 * Wraps a list of Modified entries: addModified appends an instance and removeModified
		 * passes its index to removeInstance, and both then refresh the definition at offset 0.
		 */
		public static class ModifiedHoraFunc extends ExchangeStructure 
		{
			private int nInitialComplexDefinition;
					
			protected ModifiedHoraFunc(final String strName, final boolean bRepeatable, final boolean bMandatory) 
			{
				super(strName, bMandatory, bRepeatable);
		
				final ExchangeStructure[] complexDefinitions = 
				{
					new Modified()
				};
		
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
		
			public ModifiedHoraFunc() 
			{
				this("Modified_Hora_Func", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));    
			}
		
			public void addModified(final Modified Modified) throws InvalidResult
			{
				readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(Modified);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}
		
			public void removeModified(final int index) throws InvalidResult
			{
				readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}
			/**
			 * One modified row with two Long fields: id_enel_config_horafunc at offset 0 and
			 * optimist_lock at offset 1, both built with the third ExchangeVariable_Long argument
			 * true.
			 */
			public static class Modified extends ExchangeStructure 
			{
				private int nInitialSimpleDefinition;
			
				protected Modified(final String strName, final boolean bRepeatable, final boolean bMandatory) 
				{
					super(strName, bMandatory, bRepeatable);
			
					final ExchangeVariable[] simpleDefinitions =
					{
						new ExchangeVariable_Long("id_enel_config_horafunc", "Id_enel_config_horafunc", true),
						new ExchangeVariable_Long("optimist_lock", "Optimist Lock", true)
					};
			
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
			
				public Modified() 
				{
					// Passed as repeatable=true and mandatory=true, going by this constructor's
					// parameter names.
					this("Modified", true, true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}
				
				public void setIdEnelConfigHorafunc(final Long id_enel_config_horafunc) throws InvalidResult
				{
					// Each field setter looks up the variable at its fixed offset, writes the Long
					// as given, then calls updateSimpleStructure with that same variable.
					final ExchangeVariable field = simpleDefinitions[nInitialSimpleDefinition + 0];
					writeFieldValueObj(field, id_enel_config_horafunc);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				public void setOptimistLock(final Long optimist_lock) throws InvalidResult
				{
					final ExchangeVariable field = simpleDefinitions[nInitialSimpleDefinition + 1];
					writeFieldValueObj(field, optimist_lock);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
			}
			
		}
		/**
		 * Same shape as ModifiedHoraFunc, but its entries identify themselves by id_secuencial
		 * rather than id_enel_config_horafunc.
		 */
		public static class NewHoraFunc extends ExchangeStructure 
		{
			private int nInitialComplexDefinition;
					
			protected NewHoraFunc(final String strName, final boolean bRepeatable, final boolean bMandatory) 
			{
				super(strName, bMandatory, bRepeatable);
		
				final ExchangeStructure[] complexDefinitions = 
				{
					new New()
				};
		
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
		
			public NewHoraFunc() 
			{
				this("New_Hora_Func", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));    
			}
		
			public void addNew(final New New) throws InvalidResult
			{
				readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(New);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}
		
			public void removeNew(final int index) throws InvalidResult
			{
				readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}
			public static class New extends ExchangeStructure 
			{
				private int nInitialSimpleDefinition;
			
				protected New(final String strName, final boolean bRepeatable, final boolean bMandatory) 
				{
					super(strName, bMandatory, bRepeatable);
			
					// Offset 0 is id_secuencial, written by setIdSecuencial, and offset 1 is
					// optimist_lock, written by setOptimistLock.
					final ExchangeVariable[] simpleDefinitions =
					{
						new ExchangeVariable_Long("id_secuencial", "Id_enel_config_horafunc", true),
						new ExchangeVariable_Long("optimist_lock", "Optimist Lock", true)
					};
			
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
			
				public New() 
				{
					// Repeatable and mandatory are both passed as true, as in Modified and
					// Deleted, which is what lets several entries sit in one list.
					this("New", true, true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}
				
				public void setIdSecuencial(final Long id_secuencial) throws InvalidResult
				{
					final ExchangeVariable field = simpleDefinitions[nInitialSimpleDefinition + 0];
					writeFieldValueObj(field, id_secuencial);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				public void setOptimistLock(final Long optimist_lock) throws InvalidResult
				{
					final ExchangeVariable field = simpleDefinitions[nInitialSimpleDefinition + 1];
					writeFieldValueObj(field, optimist_lock);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
			}
			
		}
		/**
		 * Same list wrapper as the other two, holding Deleted entries at offset 0.
		 */
		public static class DeletedHoraFunc extends ExchangeStructure 
		{
			private int nInitialComplexDefinition;
					
			protected DeletedHoraFunc(final String strName, final boolean bRepeatable, final boolean bMandatory) 
			{
				super(strName, bMandatory, bRepeatable);
		
				final ExchangeStructure[] complexDefinitions = 
				{
					new Deleted()
				};
		
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
		
			public DeletedHoraFunc() 
			{
				this("Deleted_Hora_Func", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));    
			}
		
			public void addDeleted(final Deleted Deleted) throws InvalidResult
			{
				readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(Deleted);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}
		
			public void removeDeleted(final int index) throws InvalidResult
			{
				readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}
			/**
			 * A deleted row carries only the id at offset 0; unlike New and Modified it has no
			 * optimist_lock field.
			 */
			public static class Deleted extends ExchangeStructure 
			{
				private int nInitialSimpleDefinition;
			
				protected Deleted(final String strName, final boolean bRepeatable, final boolean bMandatory) 
				{
					super(strName, bMandatory, bRepeatable);
			
					final ExchangeVariable[] simpleDefinitions =
					{
						new ExchangeVariable_Long("id_enel_config_horafunc", "Id_enel_config_horafunc", true)
					};
			
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
			
				public Deleted() 
				{
					this("Deleted", true, true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}
				
				public void setIdEnelConfigHorafunc(final Long id_enel_config_horafunc) throws InvalidResult
				{
					final ExchangeVariable field = simpleDefinitions[nInitialSimpleDefinition + 0];
					writeFieldValueObj(field, id_enel_config_horafunc);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
			}
			
		}
		
	}
}
