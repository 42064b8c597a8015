/*
 * Builds the nested exchange structure for a Result whose root holds two lists, lis_pro_modi and
 * lis_pro_nue, each of repeatable pro entries. Each pro entry carries id_pro and optimist_lock
 * plus lists of pas and cond entries, and each of those entries carries its own id and
 * optimist_lock. Every class registers its child fields and structures in its constructor through
 * appendSimpleDefinitions or appendComplexDefinitions and keeps the returned start index. Each
 * setter then writes at that index plus a fixed offset and calls updateSimpleStructure or
 * updateComplexStructure on the same definition. A tree is filled by creating leaf entries, adding
 * them to a list with add..., and attaching the list to its parent with set.... The pro under
 * lis_pro_modi also has a lis_pas_modi slot, which the pro under lis_pro_nue lacks.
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
 * Setters a result must offer; inside this interface the parameter types resolve to the nested
 * LisProModi and LisProNue classes below, and __CenOpeCeiProGruUpdate__ has methods with the same
 * signatures.
 */
public interface ICenOpeCeiProGruUpdateResult extends 
    Result, IValidable
{

	void setLisProModi(LisProModi lis_pro_modi)
		throws InvalidResult;

	void setLisProNue(LisProNue lis_pro_nue)
		throws InvalidResult;


/**
 * Clase para la estructura CenOpeCeiProGruUpdate.
 */
	static class __CenOpeCeiProGruUpdate__ 
	extends ExchangeStructure 
	{
		/**
		 * Start index in the inherited complexDefinitions array where this structure's two
		 * children were appended: offset 0 is lis_pro_modi and 1 is lis_pro_nue, so the order of
		 * the constructor's array must keep matching these offsets.
		 */
		private int nInitialComplexDefinition;

		public void setLisProModi(LisProModi lis_pro_modi)
			throws InvalidResult
		{
			// writeOnlyInstance stores one list instance instead of adding to a repeatable set,
			// and updateComplexStructure then refreshes the definition at the same offset; both
			// calls must use the same offset or the write and the refresh hit different children.
			readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(lis_pro_modi);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

		public void setLisProNue(LisProNue lis_pro_nue)
			throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition+1).writeOnlyInstance(lis_pro_nue);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+1]);
		}

		/**
		 * Passes bMandatory before bRepeatable to the superclass, the reverse of this
		 * constructor's own parameter order, and installs no arranger; only the public no-argument
		 * constructor does that.
		 */
		protected __CenOpeCeiProGruUpdate__(String strName,  boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);

			// This local array shadows the inherited complexDefinitions field and only feeds
			// appendComplexDefinitions, whose return value becomes the base the setters offset
			// from.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
			{
				new LisProModi(), 
				new LisProNue()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Names the root CenOpeCeiProGruUpdate, not repeatable and not mandatory, then binds a
		 * StructureArrangerNudeImpl to this instance once all definitions exist.
		 */
		public __CenOpeCeiProGruUpdate__()
		{
			this("CenOpeCeiProGruUpdate", false, false);
			
			writeArranger(new StructureArrangerNudeImpl(this));

		}
	}

/**
 * Clase para la estructura lis_pro_modi.
 */

	static class LisProModi 
	extends ExchangeStructure 
	{
		/**
		 * Base index of the single pro child; both addPro and removePro use offset 0.
		 */
		private int nInitialComplexDefinition;

		/**
		 * Appends one more pro entry to the repeatable child; Pro here resolves to LisProModi.Pro,
		 * so an entry built as LisProNue.Pro has another type and does not compile here.
		 */
		public void addPro(Pro pro)
			throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(pro);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

		/**
		 * Removes the pro entry at position nIndex and refreshes the definition; the accepted
		 * index range is up to removeInstance.
		 */
		public void removePro(int nIndex)
			throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nIndex);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

		protected LisProModi(String strName,  boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
			{
				new Pro()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * The list wrapper itself is neither repeatable nor mandatory; repetition belongs to its
		 * pro child, which is built with both flags true.
		 */
		public LisProModi()
		{
			this("lis_pro_modi", false, false);
			
			writeArranger(new StructureArrangerNudeImpl(this));

		}
	

/**
 * Clase para la estructura pro.
 */

		static public class Pro 
		extends ExchangeStructure 
		{
			/**
			 * Base among simple definitions: id_pro at offset 0, optimist_lock at offset 1.
			 */
			private int nInitialSimpleDefinition;
			/**
			 * Base among complex definitions: lis_pas_nue at 0, lis_pas_modi at 1, lis_cond_nue at
			 * 2.
			 */
			private int nInitialComplexDefinition;

			public void setLisPasNue(LisPasNue lis_pas_nue)
				throws InvalidResult
			{
				readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(lis_pas_nue);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
			}

			public void setLisPasModi(LisPasModi lis_pas_modi)
				throws InvalidResult
			{
				readFinalStructureForWrite(nInitialComplexDefinition+1).writeOnlyInstance(lis_pas_modi);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition+1]);
			}

			/**
			 * Offset 2 because lis_cond_nue is third in this Pro's constructor array; the Pro
			 * under LisProNue keeps it at offset 1.
			 */
			public void setLisCondNue(LisCondNue lis_cond_nue)
				throws InvalidResult
			{
				readFinalStructureForWrite(nInitialComplexDefinition+2).writeOnlyInstance(lis_cond_nue);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition+2]);
			}

			public void setIdPro(Long id_pro)
				throws InvalidResult
			{
				// The Long is written into the id_pro definition as given, and the following
				// update refreshes that same definition.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],id_pro);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
			}

			public void setOptimistLock(Long optimist_lock)
				throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],optimist_lock);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
			}


			/**
			 * Simple and complex definitions are appended through separate calls, each returning
			 * the start index kept in its own field.
			 */
			protected Pro(String strName,  boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);

				// Both fields are Long variables with an empty description and the third
				// constructor argument set to true.
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
				{
					new ExchangeVariable_Long("id_pro", "", true),
					new ExchangeVariable_Long("optimist_lock", "", true)
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		
				// Array order fixes the offsets used by setLisPasNue, setLisPasModi and
				// setLisCondNue; inserting or reordering entries shifts them.
				ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
				{
					new LisPasNue(), 
					new LisPasModi(), 
					new LisCondNue()
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

			public Pro()
			{
				// A pro entry is built as repeatable and mandatory, unlike the list wrappers that
				// hold it.
				this("pro", true, true);
				
				writeArranger(new StructureArrangerNudeImpl(this));

			}
		

/**
 * Clase para la estructura lis_pas_nue.
 */

			static public class LisPasNue 
			extends ExchangeStructure 
			{
				/**
				 * Base index of the single pas child at offset 0.
				 */
				private int nInitialComplexDefinition;

				/**
				 * Pas resolves to LisPasNue.Pas, which is a separate class from LisPasModi.Pas
				 * even though both declare the same two fields.
				 */
				public void addPas(Pas pas)
					throws InvalidResult
				{
					readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(pas);
					updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
				}

				public void removePas(int nIndex)
					throws InvalidResult
				{
					readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nIndex);
					updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
				}

				protected LisPasNue(String strName,  boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bMandatory, bRepeatable);

					ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
					{
						new Pas()
					};
					nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
				}

				public LisPasNue()
				{
					this("lis_pas_nue", false, false);
					
					writeArranger(new StructureArrangerNudeImpl(this));

				}
			

/**
 * Clase para la estructura pas.
 */

				static public class Pas 
				extends ExchangeStructure 
				{
					/**
					 * Base index: id_pro_pas at offset 0, optimist_lock at 1.
					 */
					private int nInitialSimpleDefinition;

					public void setIdProPas(Long id_pro_pas)
						throws InvalidResult
					{
						writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],id_pro_pas);
						updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
					}

					public void setOptimistLock(Long optimist_lock)
						throws InvalidResult
					{
						writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],optimist_lock);
						updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
					}


					protected Pas(String strName,  boolean bRepeatable, boolean bMandatory)
					{
						super(strName, bMandatory, bRepeatable);

						ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
						{
							new ExchangeVariable_Long("id_pro_pas", "", true),
							new ExchangeVariable_Long("optimist_lock", "", true)
						};
						nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				
					}

					public Pas()
					{
						// pas entries are repeatable and mandatory, so one list can hold many.
						this("pas", true, true);
						
						writeArranger(new StructureArrangerNudeImpl(this));

					}
				
				}
			}

/**
 * Clase para la estructura lis_pas_modi.
 */

			static public class LisPasModi 
			extends ExchangeStructure 
			{
				/**
				 * Base index of this list's own pas child at offset 0.
				 */
				private int nInitialComplexDefinition;

				/**
				 * Takes LisPasModi.Pas and follows the same add-then-update order as lis_pas_nue.
				 */
				public void addPas(Pas pas)
					throws InvalidResult
				{
					readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(pas);
					updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
				}

				public void removePas(int nIndex)
					throws InvalidResult
				{
					readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nIndex);
					updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
				}

				protected LisPasModi(String strName,  boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bMandatory, bRepeatable);

					ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
					{
						new Pas()
					};
					nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
				}

				public LisPasModi()
				{
					this("lis_pas_modi", false, false);
					
					writeArranger(new StructureArrangerNudeImpl(this));

				}
			

/**
 * Clase para la estructura pas.
 */

				static public class Pas 
				extends ExchangeStructure 
				{
					/**
					 * Base index: id_pro_pas at offset 0, optimist_lock at 1, the same layout as
					 * the pas under lis_pas_nue.
					 */
					private int nInitialSimpleDefinition;

					public void setIdProPas(Long id_pro_pas)
						throws InvalidResult
					{
						writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],id_pro_pas);
						updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
					}

					public void setOptimistLock(Long optimist_lock)
						throws InvalidResult
					{
						writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],optimist_lock);
						updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
					}


					protected Pas(String strName,  boolean bRepeatable, boolean bMandatory)
					{
						super(strName, bMandatory, bRepeatable);

						ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
						{
							new ExchangeVariable_Long("id_pro_pas", "", true),
							new ExchangeVariable_Long("optimist_lock", "", true)
						};
						nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				
					}

					public Pas()
					{
						this("pas", true, true);
						
						writeArranger(new StructureArrangerNudeImpl(this));

					}
				
				}
			}

/**
 * Clase para la estructura lis_cond_nue.
 */

			static public class LisCondNue 
			extends ExchangeStructure 
			{
				/**
				 * Base index of the single cond child at offset 0.
				 */
				private int nInitialComplexDefinition;

				/**
				 * Appends one LisCondNue.Cond entry and refreshes the repeatable definition at
				 * offset 0.
				 */
				public void addCond(Cond cond)
					throws InvalidResult
				{
					readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(cond);
					updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
				}

				public void removeCond(int nIndex)
					throws InvalidResult
				{
					readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nIndex);
					updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
				}

				protected LisCondNue(String strName,  boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bMandatory, bRepeatable);

					ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
					{
						new Cond()
					};
					nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
				}

				public LisCondNue()
				{
					this("lis_cond_nue", false, false);
					
					writeArranger(new StructureArrangerNudeImpl(this));

				}
			

/**
 * Clase para la estructura cond.
 */

				static public class Cond 
				extends ExchangeStructure 
				{
					/**
					 * Base index: id_pro_cond at offset 0, optimist_lock at 1.
					 */
					private int nInitialSimpleDefinition;

					public void setIdProCond(Long id_pro_cond)
						throws InvalidResult
					{
						writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],id_pro_cond);
						updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
					}

					public void setOptimistLock(Long optimist_lock)
						throws InvalidResult
					{
						writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],optimist_lock);
						updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
					}


					protected Cond(String strName,  boolean bRepeatable, boolean bMandatory)
					{
						super(strName, bMandatory, bRepeatable);

						ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
						{
							new ExchangeVariable_Long("id_pro_cond", "", true),
							new ExchangeVariable_Long("optimist_lock", "", true)
						};
						nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				
					}

					public Cond()
					{
						// cond entries are repeatable and mandatory, like pas and pro.
						this("cond", true, true);
						
						writeArranger(new StructureArrangerNudeImpl(this));

					}
				
				}
			}
		}
	}

/**
 * Clase para la estructura lis_pro_nue.
 */

	static class LisProNue 
	extends ExchangeStructure 
	{
		/**
		 * Base index of the single pro child at offset 0.
		 */
		private int nInitialComplexDefinition;

		/**
		 * Takes LisProNue.Pro, whose shape has only lis_pas_nue and lis_cond_nue.
		 */
		public void addPro(Pro pro)
			throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(pro);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

		public void removePro(int nIndex)
			throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nIndex);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

		protected LisProNue(String strName,  boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
			{
				new Pro()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public LisProNue()
		{
			this("lis_pro_nue", false, false);
			
			writeArranger(new StructureArrangerNudeImpl(this));

		}
	

/**
 * Clase para la estructura pro.
 */

		static public class Pro 
		extends ExchangeStructure 
		{
			/**
			 * Base among simple definitions: id_pro at 0, optimist_lock at 1.
			 */
			private int nInitialSimpleDefinition;
			/**
			 * Base among complex definitions: lis_pas_nue at 0, lis_cond_nue at 1; this pro has no
			 * lis_pas_modi slot.
			 */
			private int nInitialComplexDefinition;

			public void setLisPasNue(LisPasNue lis_pas_nue)
				throws InvalidResult
			{
				readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(lis_pas_nue);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
			}

			public void setLisCondNue(LisCondNue lis_cond_nue)
				throws InvalidResult
			{
				// Offset 1, not 2 as in LisProModi.Pro, because this constructor appends only two
				// children.
				readFinalStructureForWrite(nInitialComplexDefinition+1).writeOnlyInstance(lis_cond_nue);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition+1]);
			}

			public void setIdPro(Long id_pro)
				throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],id_pro);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
			}

			public void setOptimistLock(Long optimist_lock)
				throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],optimist_lock);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
			}


			protected Pro(String strName,  boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);

				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
				{
					new ExchangeVariable_Long("id_pro", "", true),
					new ExchangeVariable_Long("optimist_lock", "", true)
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		
				// Two children only, so offsets stop at 1; adding a child means adding a setter
				// with the next offset.
				ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
				{
					new LisPasNue(), 
					new LisCondNue()
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

			public Pro()
			{
				this("pro", true, true);
				
				writeArranger(new StructureArrangerNudeImpl(this));

			}
		

/**
 * Clase para la estructura lis_pas_nue.
 */

			static public class LisPasNue 
			extends ExchangeStructure 
			{
				private int nInitialComplexDefinition;

				/**
				 * Pas resolves to the pas class nested under this Pro's own LisPasNue, not to the
				 * one under LisProModi.
				 */
				public void addPas(Pas pas)
					throws InvalidResult
				{
					readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(pas);
					updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
				}

				public void removePas(int nIndex)
					throws InvalidResult
				{
					readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nIndex);
					updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
				}

				protected LisPasNue(String strName,  boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bMandatory, bRepeatable);

					ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
					{
						new Pas()
					};
					nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
				}

				public LisPasNue()
				{
					this("lis_pas_nue", false, false);
					
					writeArranger(new StructureArrangerNudeImpl(this));

				}
			

/**
 * Clase para la estructura pas.
 */

				static public class Pas 
				extends ExchangeStructure 
				{
					/**
					 * Base index: id_pro_pas at offset 0, optimist_lock at 1.
					 */
					private int nInitialSimpleDefinition;

					public void setIdProPas(Long id_pro_pas)
						throws InvalidResult
					{
						writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],id_pro_pas);
						updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
					}

					public void setOptimistLock(Long optimist_lock)
						throws InvalidResult
					{
						writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],optimist_lock);
						updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
					}


					protected Pas(String strName,  boolean bRepeatable, boolean bMandatory)
					{
						super(strName, bMandatory, bRepeatable);

						ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
						{
							new ExchangeVariable_Long("id_pro_pas", "", true),
							new ExchangeVariable_Long("optimist_lock", "", true)
						};
						nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				
					}

					public Pas()
					{
						this("pas", true, true);
						
						writeArranger(new StructureArrangerNudeImpl(this));

					}
				
				}
			}

/**
 * Clase para la estructura lis_cond_nue.
 */

			static public class LisCondNue 
			extends ExchangeStructure 
			{
				private int nInitialComplexDefinition;

				/**
				 * Cond resolves to LisProNue.Pro.LisCondNue.Cond, a distinct type from the cond
				 * under LisProModi.
				 */
				public void addCond(Cond cond)
					throws InvalidResult
				{
					readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(cond);
					updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
				}

				public void removeCond(int nIndex)
					throws InvalidResult
				{
					readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nIndex);
					updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
				}

				protected LisCondNue(String strName,  boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bMandatory, bRepeatable);

					ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
					{
						new Cond()
					};
					nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
				}

				public LisCondNue()
				{
					this("lis_cond_nue", false, false);
					
					writeArranger(new StructureArrangerNudeImpl(this));

				}
			

/**
 * Clase para la estructura cond.
 */

				static public class Cond 
				extends ExchangeStructure 
				{
					/**
					 * Base index: id_pro_cond at offset 0, optimist_lock at 1.
					 */
					private int nInitialSimpleDefinition;

					public void setIdProCond(Long id_pro_cond)
						throws InvalidResult
					{
						writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],id_pro_cond);
						updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
					}

					public void setOptimistLock(Long optimist_lock)
						throws InvalidResult
					{
						writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],optimist_lock);
						updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
					}


					protected Cond(String strName,  boolean bRepeatable, boolean bMandatory)
					{
						super(strName, bMandatory, bRepeatable);

						ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
						{
							new ExchangeVariable_Long("id_pro_cond", "", true),
							new ExchangeVariable_Long("optimist_lock", "", true)
						};
						nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				
					}

					public Cond()
					{
						// Named cond, repeatable and mandatory, with its arranger bound after the
						// fields are appended.
						this("cond", true, true);
						
						writeArranger(new StructureArrangerNudeImpl(this));

					}
				
				}
			}
		}
	}
}


/* vim:ft=java
*/
