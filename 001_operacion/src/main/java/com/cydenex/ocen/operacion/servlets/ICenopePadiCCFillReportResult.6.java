package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Result type for this report. Its nested structures carry the technical availability data in
 * three groups.
 */
public interface ICenopePadiCCFillReportResult extends Result, IValidable {
    /**
     * Structure named "disponibilidadTecnica", neither repeatable nor mandatory when built with
     * the no-arg constructor, holding the groups GrupoI, GrupoII and GrupoIII.
     */
    public static class DisponibilidadTecnica extends ExchangeStructure3 {
        /**
         * Base index of this structure's group definitions; set once in the constructor and only
         * read afterwards.
         */
        private int nInitialComplexDefinition;
        
    	/**
    	 * Adds the three group definitions to those the superclass already holds and records where
    	 * they start.
    	 */
    	protected DisponibilidadTecnica(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			
			// Reordering, inserting or removing an entry here shifts the offsets used by
			// setGrupoI, setGrupoII and setGrupoIII, and they would then write into the wrong
			// group.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
				new GrupoI(),
				new GrupoII(),
				new GrupoIII()
			};

			// The setters treat this return value as the base index of the three groups, so the
			// array order above fixes their offsets: GrupoI at +0, GrupoII at +1, GrupoIII at +2.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public DisponibilidadTecnica() {
			this("disponibilidadTecnica", false, false);
			// Only this constructor installs the arranger, so a subclass that calls the protected
			// constructor gets none unless it installs one itself.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * The group instance is written into its slot and then the complex structure is updated
		 * for it. InvalidResult can only come from these called methods; no check is made here,
		 * including for null.
		 */
		public void setGrupoI(GrupoI grupoI) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(grupoI);
			// complexDefinitions here is the inherited member, not the constructor's local array,
			// which is out of scope; both lookups must use the same index.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

		public void setGrupoII(GrupoII grupoII) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition+1).writeOnlyInstance(grupoII);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+1]);
		}

		public void setGrupoIII(GrupoIII grupoIII) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition+2).writeOnlyInstance(grupoIII);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+2]);
		}
    	
    	/**
    	 * Group of fourteen string fields. GrupoII and GrupoIII declare the same field names in
    	 * the same order and differ only in the structure name.
    	 */
    	public static class GrupoI extends ExchangeStructure3 {
    		/**
    		 * Base index of this group's fields; set once in the constructor.
    		 */
    		private int nInitialSimpleDefinition;

    		protected GrupoI(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName,bRepeatable,bMandatory);
				
    			// Each entry's position in this array is its setter's offset, so a new field must
    			// go at the end or every later setter must be renumbered. The value of every field
    			// starts as an empty string.
    			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
    				new ExchangeVariable_String("indispGNDia",""),
    				new ExchangeVariable_String("indispGNMesA",""),
    				new ExchangeVariable_String("indispGNMesB",""),
    				new ExchangeVariable_String("indispGNAnioA",""),
    				new ExchangeVariable_String("indispGNAnioB",""),
    				new ExchangeVariable_String("indispGNContA",""),
    				new ExchangeVariable_String("indispGNContB",""),
    				new ExchangeVariable_String("indispConDia",""),
    				new ExchangeVariable_String("indispConMesA",""),
    				new ExchangeVariable_String("indispConMesB",""),
    				new ExchangeVariable_String("indispConAnioA",""),
    				new ExchangeVariable_String("indispConAnioB",""),
    				new ExchangeVariable_String("indispConContA",""),
    				new ExchangeVariable_String("indispConContB","")
    			};

				// Every setter below adds a fixed offset to this base, from +0 for indispGNDia to
				// +13 for indispConContB; with a base of 3, setIndispConDia would use index
				// 3+7=10.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

    		public GrupoI() {
    			this("grupoI", false, false);
    			// Only this constructor installs the arranger; the protected constructor leaves it
    			// unset.
    			writeArranger(new StructureArrangerNudeImpl2(this));
    		}
    		
        			
			/**
			 * Each setter passes its value on unchecked; null handling and any InvalidResult come
			 * from writeFieldValueObj or updateSimpleStructure.
			 */
			public void setIndispGNDia(String indispGNDia) throws InvalidResult {
				// simpleDefinitions here is the inherited member, not the constructor's local
				// array, which is out of scope. The same index goes to both calls so the update
				// refers to the field just written.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], indispGNDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
			}
			public void setIndispGNMesA(String indispGNMesA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], indispGNMesA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
			}
			public void setIndispGNMesB(String indispGNMesB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], indispGNMesB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
			}
			public void setIndispGNAnioA(String indispGNAnioA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], indispGNAnioA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
			}
			public void setIndispGNAnioB(String indispGNAnioB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4], indispGNAnioB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
			}
			public void setIndispGNContA(String indispGNContA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+5], indispGNContA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+5]);
			}
			public void setIndispGNContB(String indispGNContB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+6], indispGNContB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+6]);
			}
			public void setIndispConDia(String indispConDia) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+7], indispConDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+7]);
			}
			public void setIndispConMesA(String indispConMesA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+8], indispConMesA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+8]);
			}
			public void setIndispConMesB(String indispConMesB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+9], indispConMesB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+9]);
			}
			public void setIndispConAnioA(String indispConAnioA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+10], indispConAnioA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+10]);
			}
			public void setIndispConAnioB(String indispConAnioB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+11], indispConAnioB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+11]);
			}
			public void setIndispConContA(String indispConContA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+12], indispConContA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+12]);
			}
			/**
			 * Offset 13 is the last entry; a field added after indispConContB would take offset
			 * 14.
			 */
			public void setIndispConContB(String indispConContB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+13], indispConContB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+13]);
			}
              		  		
    	}
    
    	/**
    	 * Same fields, order and offsets as GrupoI, under the name "grupoII"; a change to one
    	 * group's field list must be repeated in the others to keep them matching.
    	 */
    	public static class GrupoII extends ExchangeStructure3 {
    		private int nInitialSimpleDefinition;

    		protected GrupoII(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName,bRepeatable,bMandatory);
				
    			// Same order as in GrupoI; the offsets used by the setters below depend on it.
    			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
    				new ExchangeVariable_String("indispGNDia",""),
    				new ExchangeVariable_String("indispGNMesA",""),
    				new ExchangeVariable_String("indispGNMesB",""),
    				new ExchangeVariable_String("indispGNAnioA",""),
    				new ExchangeVariable_String("indispGNAnioB",""),
    				new ExchangeVariable_String("indispGNContA",""),
    				new ExchangeVariable_String("indispGNContB",""),
    				new ExchangeVariable_String("indispConDia",""),
    				new ExchangeVariable_String("indispConMesA",""),
    				new ExchangeVariable_String("indispConMesB",""),
    				new ExchangeVariable_String("indispConAnioA",""),
    				new ExchangeVariable_String("indispConAnioB",""),
    				new ExchangeVariable_String("indispConContA",""),
    				new ExchangeVariable_String("indispConContB","")
    			};

				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

    		public GrupoII() {
    			this("grupoII", false, false);
    			writeArranger(new StructureArrangerNudeImpl2(this));
    		}
    		
        			
			public void setIndispGNDia(String indispGNDia) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], indispGNDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
			}
			public void setIndispGNMesA(String indispGNMesA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], indispGNMesA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
			}
			public void setIndispGNMesB(String indispGNMesB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], indispGNMesB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
			}
			public void setIndispGNAnioA(String indispGNAnioA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], indispGNAnioA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
			}
			public void setIndispGNAnioB(String indispGNAnioB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4], indispGNAnioB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
			}
			public void setIndispGNContA(String indispGNContA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+5], indispGNContA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+5]);
			}
			public void setIndispGNContB(String indispGNContB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+6], indispGNContB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+6]);
			}
			public void setIndispConDia(String indispConDia) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+7], indispConDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+7]);
			}
			public void setIndispConMesA(String indispConMesA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+8], indispConMesA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+8]);
			}
			public void setIndispConMesB(String indispConMesB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+9], indispConMesB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+9]);
			}
			public void setIndispConAnioA(String indispConAnioA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+10], indispConAnioA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+10]);
			}
			public void setIndispConAnioB(String indispConAnioB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+11], indispConAnioB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+11]);
			}
			public void setIndispConContA(String indispConContA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+12], indispConContA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+12]);
			}
			public void setIndispConContB(String indispConContB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+13], indispConContB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+13]);
			}
              		  		
    	}
    
    	/**
    	 * Same fields, order and offsets as GrupoI, under the name "grupoIII".
    	 */
    	public static class GrupoIII extends ExchangeStructure3 {
    		private int nInitialSimpleDefinition;

    		protected GrupoIII(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName,bRepeatable,bMandatory);
				
    			// Same order as in GrupoI; the offsets used by the setters below depend on it.
    			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
    				new ExchangeVariable_String("indispGNDia",""),
    				new ExchangeVariable_String("indispGNMesA",""),
    				new ExchangeVariable_String("indispGNMesB",""),
    				new ExchangeVariable_String("indispGNAnioA",""),
    				new ExchangeVariable_String("indispGNAnioB",""),
    				new ExchangeVariable_String("indispGNContA",""),
    				new ExchangeVariable_String("indispGNContB",""),
    				new ExchangeVariable_String("indispConDia",""),
    				new ExchangeVariable_String("indispConMesA",""),
    				new ExchangeVariable_String("indispConMesB",""),
    				new ExchangeVariable_String("indispConAnioA",""),
    				new ExchangeVariable_String("indispConAnioB",""),
    				new ExchangeVariable_String("indispConContA",""),
    				new ExchangeVariable_String("indispConContB","")
    			};

				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

    		public GrupoIII() {
    			this("grupoIII", false, false);
    			writeArranger(new StructureArrangerNudeImpl2(this));
    		}
    		
        			
			public void setIndispGNDia(String indispGNDia) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], indispGNDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
			}
			public void setIndispGNMesA(String indispGNMesA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], indispGNMesA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
			}
			public void setIndispGNMesB(String indispGNMesB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], indispGNMesB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
			}
			public void setIndispGNAnioA(String indispGNAnioA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], indispGNAnioA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
			}
			public void setIndispGNAnioB(String indispGNAnioB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4], indispGNAnioB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
			}
			public void setIndispGNContA(String indispGNContA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+5], indispGNContA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+5]);
			}
			public void setIndispGNContB(String indispGNContB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+6], indispGNContB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+6]);
			}
			public void setIndispConDia(String indispConDia) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+7], indispConDia);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+7]);
			}
			public void setIndispConMesA(String indispConMesA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+8], indispConMesA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+8]);
			}
			public void setIndispConMesB(String indispConMesB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+9], indispConMesB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+9]);
			}
			public void setIndispConAnioA(String indispConAnioA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+10], indispConAnioA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+10]);
			}
			public void setIndispConAnioB(String indispConAnioB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+11], indispConAnioB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+11]);
			}
			public void setIndispConContA(String indispConContA) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+12], indispConContA);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+12]);
			}
			public void setIndispConContB(String indispConContB) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+13], indispConContB);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+13]);
			}
              		  		
    	}
    
	}
    
}
