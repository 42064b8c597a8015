/*
 * Defines the write side of the same exchange, which a service fills before replying. It holds
 * data_ready, key and a lis_cur_nue tree whose cur and tra entries carry identifiers and
 * optimist_lock values. Each setter writes its value and then calls updateSimpleStructure or
 * updateComplexStructure on the same definition slot, so a new field needs both calls. Single
 * children are written with writeOnlyInstance. Repeatable cur and tra entries are added with
 * addInstance and removed by index. Offsets from the base indices follow each constructor's
 * definition arrays.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Only data_ready, key and lis_cur_nue can be set. ejecutar_recal and flg_system_busy exist only
 * on the request side.
 */
public interface ICenOpeCeiGraCurGruInsertPerResult extends Result,IValidable
{
	public void setLisCurNue(LisCurNue lis_cur_nue) throws InvalidResult;
	public void setDataReady(Boolean data_ready) throws InvalidResult;
	public void setKey(String key) throws InvalidResult;

	/**
	 * Extends ExchangeStructure rather than ExchangeStructure3 and keeps no session, because no
	 * field here needs date conversion.
	 */
	static class __CenOpeCeiGraCurGruInsertPer__ extends ExchangeStructure
	{		
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;
		protected __CenOpeCeiGraCurGruInsertPer__(java.lang.String name,boolean bRepeatable,boolean bMandatory)
		{
			super(name,bMandatory,bRepeatable);
			// Offsets are data_ready 0 and key 1.
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
			{
				 new ExchangeVariable_Boolean("data_ready","Indicador de si los datos están listos ,true, o no, false")
				,new ExchangeVariable_String("key","Contiene la clave que debe usarse en este servicio para la comunicación cliente servidor en la implementación desatendida")
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
			{
				 new LisCurNue()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		public __CenOpeCeiGraCurGruInsertPer__()
		{
			this("CenOpeCeiGraCurGruInsertPer",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));		
		}
		public void setLisCurNue(LisCurNue lis_cur_nue) throws InvalidResult
		{
			// writeOnlyInstance stores the single lis_cur_nue, and the update that follows marks
			// the complex slot as changed.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(lis_cur_nue);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void setDataReady(Boolean data_ready) throws InvalidResult
		{
			// Writes the value and then updates the same slot at offset 0. setKey follows the same
			// pattern at offset 1.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],data_ready);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		public void setKey(String key) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],key);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}

	}

	/**
	 * Holds only the cur list, so unlike the request side there are no id_gra_fam_con or
	 * val_par_gra_cur fields and no simple base index.
	 */
	static class LisCurNue extends ExchangeStructure
	{
		private int nInitialComplexDefinition;
		protected LisCurNue(java.lang.String name,boolean bRepeatable,boolean bMandatory)
		{
			super(name,bMandatory,bRepeatable);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
			{
				 new Cur()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public LisCurNue()
		{
			this("lis_cur_nue",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));		
		}
		public void addCur(Cur cur) throws InvalidResult
		{
			// Each call adds one cur instance. For example, three calls followed by removeCur(0)
			// leave two.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(cur);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeCur(int nIndex) throws InvalidResult
		{
			// Removes the instance at nIndex and then marks the list slot as changed, like addCur.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}


		/**
		 * A repeatable entry, built as ("cur", true, true), carrying id_gra_cur and optimist_lock
		 * at offsets 0 and 1, plus one lis_tra.
		 */
		public static class Cur extends ExchangeStructure
		{
			private int nInitialSimpleDefinition;
			private int nInitialComplexDefinition;
			protected Cur(java.lang.String name,boolean bRepeatable,boolean bMandatory)
			{
				super(name,bMandatory,bRepeatable);
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
				{
					 new ExchangeVariable_Long("id_gra_cur","",true)
					,new ExchangeVariable_Long("optimist_lock","",true)
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
				{
					 new LisTra()
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

			public Cur()
			{
				this("cur",true,true);
				writeArranger(new StructureArrangerNudeImpl(this));		
			}
			public void setLisTra(LisTra lis_tra) throws InvalidResult
			{
				// Writes the single lis_tra child with writeOnlyInstance.
				readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(lis_tra);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}

			public void setIdGraCur(Long id_gra_cur) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],id_gra_cur);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			public void setOptimistLock(Long optimist_lock) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],optimist_lock);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			/**
			 * Wraps the repeatable tra list and has no simple fields.
			 */
			public static class LisTra extends ExchangeStructure
			{
				private int nInitialComplexDefinition;
				protected LisTra(java.lang.String name,boolean bRepeatable,boolean bMandatory)
				{
					super(name,bMandatory,bRepeatable);
					ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
					{
						 new Tra()
					};
					nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
				}

				public LisTra()
				{
					this("lis_tra",false,false);
					writeArranger(new StructureArrangerNudeImpl(this));		
				}
				public void addTra(Tra tra) throws InvalidResult
				{
					// Appends one tra instance and then marks the list slot as changed.
					readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(tra);
					updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
				}

				public void removeTra(int nIndex) throws InvalidResult
				{
					readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
					updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
				}


				/**
				 * A repeatable entry, built as ("tra", true, true), with id_gra_cur_tra at offset
				 * 0 and optimist_lock at offset 1.
				 */
				public static class Tra extends ExchangeStructure
				{
					private int nInitialSimpleDefinition;
					protected Tra(java.lang.String name,boolean bRepeatable,boolean bMandatory)
					{
						super(name,bMandatory,bRepeatable);
						ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
						{
							 new ExchangeVariable_Long("id_gra_cur_tra","",true)
							,new ExchangeVariable_Long("optimist_lock","",true)
						};
						nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
					}

					public Tra()
					{
						this("tra",true,true);
						writeArranger(new StructureArrangerNudeImpl(this));		
					}
					public void setIdGraCurTra(Long id_gra_cur_tra) throws InvalidResult
					{
						writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],id_gra_cur_tra);
						updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
					}

					public void setOptimistLock(Long optimist_lock) throws InvalidResult
					{
						// Has the same name as Cur.setOptimistLock, but writes the slot of this
						// tra entry, not the parent cur's.
						writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],optimist_lock);
						updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
					}

				}
			}
		}
	}

}
