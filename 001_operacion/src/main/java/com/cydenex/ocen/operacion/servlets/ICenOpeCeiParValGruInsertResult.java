/*
 * Builds the output of the group insert as a nested tree: the root holds one lis_gru list, the
 * list holds gru entries, and each gru carries five Long fields. A caller fills Gru objects
 * through their setters, adds them to a LisGru with addGru, and hands the list to setLisGru on the
 * root. Every setter and list operation writes first and then calls the matching update method on
 * the same definition. Fields and children are addressed by the base index returned at
 * registration plus their position in the definition arrays.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeCeiParValGruInsertResult extends isf.servlets.Result, isf.servlets.IValidable {
	
	public void setLisGru(LisGru lis_gru ) throws isf.servlets.InvalidResult;
	
	static class __CenOpeCeiParValGruInsert__ extends isf.servlets.ExchangeStructure {
		private int nInitialComplexDefinition;
		
		protected __CenOpeCeiParValGruInsert__ (java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			
			isf.servlets.ExchangeStructure[] complexDefinitions = new isf.servlets.ExchangeStructure[] {
				new LisGru ( )
			};
			// The returned index marks where the LisGru definition starts among the complex
			// definitions, and setLisGru adds 0 to it.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		public __CenOpeCeiParValGruInsert__ () {
			this ( "CenOpeCeiParValGruInsert", false, false );
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
		
		public void setLisGru(LisGru lis_gru ) throws isf.servlets.InvalidResult {
			// Unlike addGru, which calls addInstance, this stores the list child through
			// writeOnlyInstance and then updates that child's definition.
			readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance ( lis_gru);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
	}
	
	
	static class LisGru extends isf.servlets.ExchangeStructure {
		private int nInitialComplexDefinition;
		
		protected LisGru (java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			
			isf.servlets.ExchangeStructure[] complexDefinitions = new isf.servlets.ExchangeStructure[] {
				new Gru ( )
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		public LisGru () {
			this ( "lis_gru", false, false );
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
		
		/**
		 * Appends a caller-built Gru and then updates the gru definition, which is registered at
		 * offset 0 of this list's complex definitions.
		 */
		public void addGru ( Gru gru ) throws isf.servlets.InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(gru);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
		
		/**
		 * n is passed straight to removeInstance; this method does no range check of its own.
		 */
		public void removeGru ( int n ) throws isf.servlets.InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(n);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
		
		public static class Gru extends isf.servlets.ExchangeStructure {
			private int nInitialSimpleDefinition;
			
			protected Gru (java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				
				isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[] {
					new isf.servlets.ExchangeVariable_Long ( "id_secuencial_elementos", "", true),
					new isf.servlets.ExchangeVariable_Long ( "id_par_inp_val", "Campo id_par_inp_val correspondiente a la tabla CENOPE_CEI_PAR_INP_VAL", true),
					new isf.servlets.ExchangeVariable_Long ( "id_par_inp", "Campo id_par_inp correspondiente a la tabla CENOPE_CEI_PAR_INP_VAL", true),
					new isf.servlets.ExchangeVariable_Long ( "id_gru_eve", "Campo id_gru_eve correspondiente a la tabla CENOPE_CEI_PAR_INP_VAL", true),
					new isf.servlets.ExchangeVariable_Long ( "optimist_lock", "Campo optimist_lock correspondiente a la tabla CENOPE_CEI_PAR_INP_VAL", true)
				};
				// The setters add 0 to 4 to this base index in the array's order:
				// id_secuencial_elementos, id_par_inp_val, id_par_inp, id_gru_eve, optimist_lock.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}
			
			public Gru () {
				// Created with both constructor flags true, while lis_gru and the root pass false
				// for both.
				this ( "gru", true, true );
				writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}
			
			public void setIdSecuencialElementos ( java.lang.Long id_secuencial_elementos  ) throws isf.servlets.InvalidResult {
				// All five setters follow this pattern: write the value, then call
				// updateSimpleStructure for the same definition.
				writeFieldValueObj ( simpleDefinitions[nInitialSimpleDefinition+0], id_secuencial_elementos  );
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
			}
			
			public void setIdParInpVal ( java.lang.Long id_par_inp_val  ) throws isf.servlets.InvalidResult {
				writeFieldValueObj ( simpleDefinitions[nInitialSimpleDefinition+1], id_par_inp_val  );
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
			}
			
			public void setIdParInp ( java.lang.Long id_par_inp  ) throws isf.servlets.InvalidResult {
				writeFieldValueObj ( simpleDefinitions[nInitialSimpleDefinition+2], id_par_inp  );
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
			}
			
			public void setIdGruEve ( java.lang.Long id_gru_eve  ) throws isf.servlets.InvalidResult {
				writeFieldValueObj ( simpleDefinitions[nInitialSimpleDefinition+3], id_gru_eve  );
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
			}
			
			public void setOptimistLock ( java.lang.Long optimist_lock  ) throws isf.servlets.InvalidResult {
				writeFieldValueObj ( simpleDefinitions[nInitialSimpleDefinition+4], optimist_lock  );
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
			}
		}
	}
	
}
