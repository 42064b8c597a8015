/*
 * Builds the output of the group process run: the root carries data_ready and key for the
 * unattended exchange plus one lis_pro list, and the list holds pro entries, each with an id, a
 * name, a description, an error code and an error text. A caller fills Pro objects through their
 * setters, adds them with addPro, passes the list to setLisPro, and sets data_ready and key on the
 * root. Simple and complex definitions are registered separately, so the root keeps two base
 * indexes, and each setter writes its value and then calls the matching update method.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeCeiProGruRunResult extends isf.servlets.Result, isf.servlets.IValidable {
	
	public void setLisPro(LisPro lis_pro ) throws isf.servlets.InvalidResult;
	
	public void setDataReady(java.lang.Boolean data_ready ) throws isf.servlets.InvalidResult;
	
	public void setKey(java.lang.String key ) throws isf.servlets.InvalidResult;
	
	static class __CenOpeCeiProGruRun__ extends isf.servlets.ExchangeStructure {
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;
		
		protected __CenOpeCeiProGruRun__ (java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			
			isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[] {
				new isf.servlets.ExchangeVariable_Boolean ( "data_ready", "Indicador de si los datos están listos ,true, o no, false"),
				new isf.servlets.ExchangeVariable_String ( "key", "Contiene la clave que debe usarse en este servicio para la comunicación cliente servidor en la implementación desatendida")
			};
			// Simple and complex definitions are numbered apart: setDataReady and setKey add 0 and
			// 1 to this index, while setLisPro adds 0 to nInitialComplexDefinition.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			
			isf.servlets.ExchangeStructure[] complexDefinitions = new isf.servlets.ExchangeStructure[] {
				new LisPro ( )
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		public __CenOpeCeiProGruRun__ () {
			this ( "CenOpeCeiProGruRun", false, false );
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
		
		public void setLisPro(LisPro lis_pro ) throws isf.servlets.InvalidResult {
			// The list child goes in through writeOnlyInstance, while addPro on the list uses
			// addInstance for each entry.
			readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance ( lis_pro);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
		
		public void setDataReady ( java.lang.Boolean data_ready  ) throws isf.servlets.InvalidResult {
			writeFieldValueObj ( simpleDefinitions[nInitialSimpleDefinition+0], data_ready  );
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}
		
		public void setKey ( java.lang.String key  ) throws isf.servlets.InvalidResult {
			writeFieldValueObj ( simpleDefinitions[nInitialSimpleDefinition+1], key  );
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
		}
		
	}
	
	
	static class LisPro extends isf.servlets.ExchangeStructure {
		private int nInitialComplexDefinition;
		
		protected LisPro (java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			
			isf.servlets.ExchangeStructure[] complexDefinitions = new isf.servlets.ExchangeStructure[] {
				new Pro ( )
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		public LisPro () {
			this ( "lis_pro", false, false );
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
		
		public void addPro ( Pro pro ) throws isf.servlets.InvalidResult {
			// Appends a caller-built Pro and then updates the pro definition at offset 0 of this
			// list's complex definitions.
			readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(pro);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
		
		/**
		 * n is passed straight to removeInstance; this method does no range check of its own.
		 */
		public void removePro ( int n ) throws isf.servlets.InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(n);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
		
		public static class Pro extends isf.servlets.ExchangeStructure {
			private int nInitialSimpleDefinition;
			
			protected Pro (java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				
				isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[] {
					new isf.servlets.ExchangeVariable_Long ( "id_pro", "", true),
					new isf.servlets.ExchangeVariable_String ( "nom_pro_gen", "", true),
					new isf.servlets.ExchangeVariable_String ( "des_pro_gen", "", true),
					new isf.servlets.ExchangeVariable_Int ( "cod_error", "existentes para la gráfica, 99 -> Error: Otros", true),
					new isf.servlets.ExchangeVariable_String ( "des_error", "Descripción del error. Si cod_error es distinto de 0, este nodo es obligatorio")
				};
				// The setters address the five fields at offsets 0 to 4 in this array's order, and
				// cod_error is the only Int field, which is why setCodError takes an Integer.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}
			
			public Pro () {
				// Created with both constructor flags true, while lis_pro and the root pass false
				// for both.
				this ( "pro", true, true );
				writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}
			
			public void setIdPro ( java.lang.Long id_pro  ) throws isf.servlets.InvalidResult {
				writeFieldValueObj ( simpleDefinitions[nInitialSimpleDefinition+0], id_pro  );
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
			}
			
			public void setNomProGen ( java.lang.String nom_pro_gen  ) throws isf.servlets.InvalidResult {
				writeFieldValueObj ( simpleDefinitions[nInitialSimpleDefinition+1], nom_pro_gen  );
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
			}
			
			public void setDesProGen ( java.lang.String des_pro_gen  ) throws isf.servlets.InvalidResult {
				writeFieldValueObj ( simpleDefinitions[nInitialSimpleDefinition+2], des_pro_gen  );
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
			}
			
			/**
			 * According to the des_error description, des_error is required whenever cod_error is
			 * not 0, so set the two together; neither setter checks this.
			 */
			public void setCodError ( java.lang.Integer cod_error  ) throws isf.servlets.InvalidResult {
				writeFieldValueObj ( simpleDefinitions[nInitialSimpleDefinition+3], cod_error  );
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
			}
			
			public void setDesError ( java.lang.String des_error  ) throws isf.servlets.InvalidResult {
				writeFieldValueObj ( simpleDefinitions[nInitialSimpleDefinition+4], des_error  );
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
			}
		}
	}
	
}
