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
 * Result side of the copy service. It exposes only setters, so the reply is built by writing
 * fields and lists in.
 */
public interface ICenOpeCeiGraCurGruCopyResult
	extends Result, IValidable
{		
	public void setLisCurBorra (LisCurBorra lis_cur_borra) throws InvalidResult;	
	public void setLisCurNue (LisCurNue lis_cur_nue) throws InvalidResult;	
	public void setDataReady (java.lang.Boolean data_ready) throws InvalidResult;	
	public void setKey (java.lang.String key) throws InvalidResult;
	
	/**
	 * Root result structure. It extends ExchangeStructure and holds data_ready, key and two curve
	 * lists.
	 */
	static class __CenOpeCeiGraCurGruCopy__	extends isf.servlets.ExchangeStructure
	{
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;
	
		//# ICenOpeCeiGraCurGruCopyResult.__CenOpeCeiGraCurGruCopy__ DEFINE THE CONSTRUCTOR
		protected __CenOpeCeiGraCurGruCopy__ (String strName, boolean bRepeatable, boolean bMandatory) {
			super (strName, bMandatory, bRepeatable);
			//# ICenOpeCeiGraCurGruCopyResult.__CenOpeCeiGraCurGruCopy__ CONFIGURE FIELDS
			ExchangeVariable [] simpleDefinitions = new ExchangeVariable []{
					new ExchangeVariable_Boolean ("data_ready", "Indicador de si los datos están listos ,true, o no, false"),
					new ExchangeVariable_String ("key", "Contiene la clave que debe usarse en este servicio para la comunicación cliente servidor en la implementación desatendida")
	};
			// Order fixes the setters: data_ready +0, key +1. Reordering the array silently
			// redirects setDataReady and setKey.
			nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);
			//# ICenOpeCeiGraCurGruCopyResult.__CenOpeCeiGraCurGruCopy__ CONFIGURE COMPLEX FIELDS
			ExchangeStructure [] complexDefinitions = new ExchangeStructure []{
					new LisCurBorra (),
					new LisCurNue ()
	};
			// LisCurBorra must stay at +0 and LisCurNue at +1 to match their setters.
			nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
	
	
		}

		//# ICenOpeCeiGraCurGruCopyResult.__CenOpeCeiGraCurGruCopy__ DEFINE THE NULL CONSTRUCTOR AND CALL THE SPECIFIC CONSTRUCTOR PASSING THE STRUCTURE NAME AND ITS DEFAULT MULTIPLICITY AND OBLIGATORY DEFINITION
		public __CenOpeCeiGraCurGruCopy__ () {
			// The root name is the same as the request root's, CenOpeCeiGraCurGruCopy.
			this("CenOpeCeiGraCurGruCopy", false, false);
			//# ICenOpeCeiGraCurGruCopyResult.__CenOpeCeiGraCurGruCopy__ CONFIGURE AUTOMATIC ARRANGER
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
		//# ICenOpeCeiGraCurGruCopyResult.__CenOpeCeiGraCurGruCopy__ DEFINE THE READERS AND WRITERS
		
	public void setLisCurBorra (LisCurBorra lis_cur_borra) throws InvalidResult
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyResult.__CenOpeCeiGraCurGruCopy__.setLisCurBorra(LisCurBorra)
			readFinalStructureForWrite (nInitialComplexDefinition + 0).writeOnlyInstance (lis_cur_borra);
			// Each write is followed by updateComplexStructure on the same definition. Keep the
			// pair together when editing setters.
			updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
			//# END ICenOpeCeiGraCurGruCopyResult.__CenOpeCeiGraCurGruCopy__.setLisCurBorra(LisCurBorra)
		}
		
	public void setLisCurNue (LisCurNue lis_cur_nue) throws InvalidResult
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyResult.__CenOpeCeiGraCurGruCopy__.setLisCurNue(LisCurNue)
			readFinalStructureForWrite (nInitialComplexDefinition + 1).writeOnlyInstance (lis_cur_nue);
			updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 1]);
			//# END ICenOpeCeiGraCurGruCopyResult.__CenOpeCeiGraCurGruCopy__.setLisCurNue(LisCurNue)
		}
		
	
	
	public void setDataReady (java.lang.Boolean data_ready) throws InvalidResult
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyResult.__CenOpeCeiGraCurGruCopy__.setDataReady(java.lang.Boolean)
			writeFieldValueObj (simpleDefinitions [nInitialSimpleDefinition + 0], data_ready);
			// Like every simple setter here, the value write is followed by updateSimpleStructure
			// on the same definition.
			updateSimpleStructure (simpleDefinitions [nInitialSimpleDefinition + 0]);
			//# END ICenOpeCeiGraCurGruCopyResult.__CenOpeCeiGraCurGruCopy__.setDataReady(java.lang.Boolean)
		}
	
	
	public void setKey (java.lang.String key) throws InvalidResult
		{
			//# BEGIN ICenOpeCeiGraCurGruCopyResult.__CenOpeCeiGraCurGruCopy__.setKey(java.lang.String)
			writeFieldValueObj (simpleDefinitions [nInitialSimpleDefinition + 1], key);
			updateSimpleStructure (simpleDefinitions [nInitialSimpleDefinition + 1]);
			//# END ICenOpeCeiGraCurGruCopyResult.__CenOpeCeiGraCurGruCopy__.setKey(java.lang.String)
		}
	
	
	
	}
	
	/**
	 * List of curves reported as deleted. Its only child is the repeatable element cur.
	 */
	static class LisCurBorra extends isf.servlets.ExchangeStructure
	{
		private int nInitialComplexDefinition;
		
		//# ICenOpeCeiGraCurGruCopyResult.LisCurBorra DEFINE THE CONSTRUCTOR
		protected LisCurBorra (String strName, boolean bRepeatable, boolean bMandatory) {
			super (strName, bMandatory, bRepeatable);
			//# ICenOpeCeiGraCurGruCopyResult.LisCurBorra CONFIGURE COMPLEX FIELDS
			ExchangeStructure [] complexDefinitions = new ExchangeStructure []{
					new Cur ()
	};
			nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);		}

		//# ICenOpeCeiGraCurGruCopyResult.LisCurBorra DEFINE THE NULL CONSTRUCTOR AND CALL THE SPECIFIC CONSTRUCTOR PASSING THE STRUCTURE NAME AND ITS DEFAULT MULTIPLICITY AND OBLIGATORY DEFINITION
		public LisCurBorra () {
			this("lis_cur_borra", false, false);
			//# ICenOpeCeiGraCurGruCopyResult.LisCurBorra CONFIGURE AUTOMATIC ARRANGER
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
		//# ICenOpeCeiGraCurGruCopyResult.LisCurBorra DEFINE THE READERS AND WRITERS
		
	public void addCur (Cur cur) throws InvalidResult
		{
			// Appends a new instance. Adding the same Cur twice is not checked here.
			readFinalStructureForWrite (nInitialComplexDefinition + 0).addInstance (cur);
			updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
		}
	
	public void removeCur (int n) throws InvalidResult
		{
			// Removes by position n, so later entries shift down and positions held by callers
			// become stale.
			readFinalStructureForWrite (nInitialComplexDefinition + 0).removeInstance (n);
			updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
		}
	
	

		/**
		 * This Cur belongs to LisCurBorra and carries only id_gra_cur. Inside LisCurBorra the name
		 * Cur resolves to this class, not to LisCurNue.Cur.
		 */
		public static class Cur extends isf.servlets.ExchangeStructure
		{
			private int nInitialSimpleDefinition;
			
			//# ICenOpeCeiGraCurGruCopyResult.LisCurBorra.Cur DEFINE THE CONSTRUCTOR
			protected Cur (String strName, boolean bRepeatable, boolean bMandatory) {
				super (strName, bMandatory, bRepeatable);
				//# ICenOpeCeiGraCurGruCopyResult.LisCurBorra.Cur CONFIGURE FIELDS
				ExchangeVariable [] simpleDefinitions = new ExchangeVariable []{
						new ExchangeVariable_Long ("id_gra_cur", "", true)
		};
				nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);
			}

			//# ICenOpeCeiGraCurGruCopyResult.LisCurBorra.Cur DEFINE THE NULL CONSTRUCTOR AND CALL THE SPECIFIC CONSTRUCTOR PASSING THE STRUCTURE NAME AND ITS DEFAULT MULTIPLICITY AND OBLIGATORY DEFINITION
			public Cur () {
				// Element name cur, built with the third argument true. The list itself is built
				// with false, false.
				this("cur", true, true);
				//# ICenOpeCeiGraCurGruCopyResult.LisCurBorra.Cur CONFIGURE AUTOMATIC ARRANGER
				writeArranger(new StructureArrangerNudeImpl(this));
			}
		
			//# ICenOpeCeiGraCurGruCopyResult.LisCurBorra.Cur DEFINE THE READERS AND WRITERS
			
		public void setIdGraCur (java.lang.Long id_gra_cur) throws InvalidResult
			{
				//# BEGIN ICenOpeCeiGraCurGruCopyResult.LisCurBorra.Cur.setIdGraCur(java.lang.Long)
				writeFieldValueObj (simpleDefinitions [nInitialSimpleDefinition + 0], id_gra_cur);
				updateSimpleStructure (simpleDefinitions [nInitialSimpleDefinition + 0]);
				//# END ICenOpeCeiGraCurGruCopyResult.LisCurBorra.Cur.setIdGraCur(java.lang.Long)
			}
		}
	
	
	}


	/**
	 * List of curves reported as new. Its cur elements carry an id, an optimist_lock and a nested
	 * lis_tra.
	 */
	static class LisCurNue extends isf.servlets.ExchangeStructure
	{
		private int nInitialComplexDefinition;
		
		//# ICenOpeCeiGraCurGruCopyResult.LisCurNue DEFINE THE CONSTRUCTOR
		protected LisCurNue (String strName, boolean bRepeatable, boolean bMandatory) {
			super (strName, bMandatory, bRepeatable);
			//# ICenOpeCeiGraCurGruCopyResult.LisCurNue CONFIGURE COMPLEX FIELDS
			ExchangeStructure [] complexDefinitions = new ExchangeStructure []{
					new Cur ()
	};
			nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);		}

		//# ICenOpeCeiGraCurGruCopyResult.LisCurNue DEFINE THE NULL CONSTRUCTOR AND CALL THE SPECIFIC CONSTRUCTOR PASSING THE STRUCTURE NAME AND ITS DEFAULT MULTIPLICITY AND OBLIGATORY DEFINITION
		public LisCurNue () {
			this("lis_cur_nue", false, false);
			//# ICenOpeCeiGraCurGruCopyResult.LisCurNue CONFIGURE AUTOMATIC ARRANGER
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
		//# ICenOpeCeiGraCurGruCopyResult.LisCurNue DEFINE THE READERS AND WRITERS
		
	public void addCur (Cur cur) throws InvalidResult
		{
			readFinalStructureForWrite (nInitialComplexDefinition + 0).addInstance (cur);
			updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
		}
	
	public void removeCur (int n) throws InvalidResult
		{
			readFinalStructureForWrite (nInitialComplexDefinition + 0).removeInstance (n);
			updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
		}
	
	

		/**
		 * Cur for LisCurNue. Simple fields are id_gra_cur at +0 and optimist_lock at +1; lis_tra
		 * is complex field +0.
		 */
		public static class Cur extends isf.servlets.ExchangeStructure
		{
			private int nInitialSimpleDefinition;
			private int nInitialComplexDefinition;
			
			//# ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur DEFINE THE CONSTRUCTOR
			protected Cur (String strName, boolean bRepeatable, boolean bMandatory) {
				super (strName, bMandatory, bRepeatable);
				//# ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur CONFIGURE FIELDS
				ExchangeVariable [] simpleDefinitions = new ExchangeVariable []{
						new ExchangeVariable_Long ("id_gra_cur", "", true),
						new ExchangeVariable_Long ("optimist_lock", "", true)
		};
				nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);
				//# ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur CONFIGURE COMPLEX FIELDS
				ExchangeStructure [] complexDefinitions = new ExchangeStructure []{
						new LisTra ()
		};
				nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);		}

			//# ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur DEFINE THE NULL CONSTRUCTOR AND CALL THE SPECIFIC CONSTRUCTOR PASSING THE STRUCTURE NAME AND ITS DEFAULT MULTIPLICITY AND OBLIGATORY DEFINITION
			public Cur () {
				this("cur", true, true);
				//# ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur CONFIGURE AUTOMATIC ARRANGER
				writeArranger(new StructureArrangerNudeImpl(this));
			}
		
			//# ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur DEFINE THE READERS AND WRITERS
			
		public void setLisTra (LisTra lis_tra) throws InvalidResult
			{
				// lis_tra is written as a single instance through writeOnlyInstance, unlike the
				// list elements, which go through addInstance.
				readFinalStructureForWrite (nInitialComplexDefinition + 0).writeOnlyInstance (lis_tra);
				updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
			}
			
		
		
		public void setIdGraCur (java.lang.Long id_gra_cur) throws InvalidResult
			{
				writeFieldValueObj (simpleDefinitions [nInitialSimpleDefinition + 0], id_gra_cur);
				updateSimpleStructure (simpleDefinitions [nInitialSimpleDefinition + 0]);
			}
		
		
		public void setOptimistLock (java.lang.Long optimist_lock) throws InvalidResult
			{
				// Writes position +1, optimist_lock. setIdGraCur uses +0; the two indices must not
				// be swapped.
				writeFieldValueObj (simpleDefinitions [nInitialSimpleDefinition + 1], optimist_lock);
				updateSimpleStructure (simpleDefinitions [nInitialSimpleDefinition + 1]);
			}
		
		
		
			/**
			 * Nested list of tra elements for one new curve.
			 */
			public static class LisTra extends isf.servlets.ExchangeStructure
			{
				private int nInitialComplexDefinition;
				
				//# ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur.LisTra DEFINE THE CONSTRUCTOR
				protected LisTra (String strName, boolean bRepeatable, boolean bMandatory) {
					super (strName, bMandatory, bRepeatable);
					//# ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur.LisTra CONFIGURE COMPLEX FIELDS
					ExchangeStructure [] complexDefinitions = new ExchangeStructure []{
							new Tra ()
			};
					nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);		}

				//# ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur.LisTra DEFINE THE NULL CONSTRUCTOR AND CALL THE SPECIFIC CONSTRUCTOR PASSING THE STRUCTURE NAME AND ITS DEFAULT MULTIPLICITY AND OBLIGATORY DEFINITION
				public LisTra () {
					this("lis_tra", false, false);
					//# ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur.LisTra CONFIGURE AUTOMATIC ARRANGER
					writeArranger(new StructureArrangerNudeImpl(this));
				}
			
				//# ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur.LisTra DEFINE THE READERS AND WRITERS
				
			public void addTra (Tra tra) throws InvalidResult
				{
					readFinalStructureForWrite (nInitialComplexDefinition + 0).addInstance (tra);
					updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
				}
			
			public void removeTra (int n) throws InvalidResult
				{
					// Removal is by position, as in the curve lists.
					readFinalStructureForWrite (nInitialComplexDefinition + 0).removeInstance (n);
					updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
				}
			
			

				/**
				 * One tra entry: id_gra_cur_tra at +0 and optimist_lock at +1.
				 */
				public static class Tra extends isf.servlets.ExchangeStructure
				{
					private int nInitialSimpleDefinition;
					
					//# ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur.LisTra.Tra DEFINE THE CONSTRUCTOR
					protected Tra (String strName, boolean bRepeatable, boolean bMandatory) {
						super (strName, bMandatory, bRepeatable);
						//# ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur.LisTra.Tra CONFIGURE FIELDS
						ExchangeVariable [] simpleDefinitions = new ExchangeVariable []{
								new ExchangeVariable_Long ("id_gra_cur_tra", "", true),
								new ExchangeVariable_Long ("optimist_lock", "", true)
				};
						nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);
					}

					//# ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur.LisTra.Tra DEFINE THE NULL CONSTRUCTOR AND CALL THE SPECIFIC CONSTRUCTOR PASSING THE STRUCTURE NAME AND ITS DEFAULT MULTIPLICITY AND OBLIGATORY DEFINITION
					public Tra () {
						// Element name tra, built with the third argument true, the same as both
						// cur elements.
						this("tra", true, true);
						//# ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur.LisTra.Tra CONFIGURE AUTOMATIC ARRANGER
						writeArranger(new StructureArrangerNudeImpl(this));
					}
				
					//# ICenOpeCeiGraCurGruCopyResult.LisCurNue.Cur.LisTra.Tra DEFINE THE READERS AND WRITERS
					
				public void setIdGraCurTra (java.lang.Long id_gra_cur_tra) throws InvalidResult
					{
						writeFieldValueObj (simpleDefinitions [nInitialSimpleDefinition + 0], id_gra_cur_tra);
						updateSimpleStructure (simpleDefinitions [nInitialSimpleDefinition + 0]);
					}
				
				
				public void setOptimistLock (java.lang.Long optimist_lock) throws InvalidResult
					{
						// Position +1 is optimist_lock; position +0 is id_gra_cur_tra.
						writeFieldValueObj (simpleDefinitions [nInitialSimpleDefinition + 1], optimist_lock);
						updateSimpleStructure (simpleDefinitions [nInitialSimpleDefinition + 1]);
					}
				}
			}
		}
	
	
	}
	
}
