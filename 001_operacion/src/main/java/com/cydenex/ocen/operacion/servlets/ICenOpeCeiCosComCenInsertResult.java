/*
 * Defines the result returned by the insert operation. A top-level structure carries a data_ready
 * flag, a key string and one lis_cos_nue list, and that list holds repeatable cos entries, each
 * with an id_cen_cos_com and an optimist_lock number. Each constructor registers its fields with
 * the parent through append calls and keeps the start index those calls return. Each setter writes
 * to that index plus the field's position in the registration array, then calls an update method
 * on the same definition. Callers build Cos entries, add them to a LisCosNue, and set that list on
 * the top-level structure together with the flag and key.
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

public interface ICenOpeCeiCosComCenInsertResult extends Result, IValidable {

	/**
	 * The nested top-level structure implements this by writing the list as the only instance of
	 * its lis_cos_nue slot.
	 */
	void setLisCosNue	      (LisCosNue s) throws InvalidResult;
	
	/** Indicador de si los datos están listos ,true, o no, false*/
	public void setDataReady(Boolean b) throws InvalidResult;
	
		
	/** Contiene la clave que debe usarse en este servicio para la comunicación cliente servidor en la implementación desatendida */
	public void setKey	    (String s)  throws InvalidResult;
        
        public static class __CenOpeCeiCosComCenInsert__
            extends ExchangeStructure {

                protected __CenOpeCeiCosComCenInsert__(String strName, boolean bRepeatable, boolean bMandatory) {
                    // Invoca al constructor padre pasandole el nombre y las obligaciones
                    super(strName, bMandatory, bRepeatable);

                    // Creamos las variables simples
                    ExchangeVariable[] simpleDefinitions = {
                            new ExchangeVariable_Boolean("data_ready", "Indicador de si los datos están listos ,true, o no, false"),
                            new ExchangeVariable_String("key", "Contiene la clave que debe usarse en este servicio para la comunicación cliente servidor en la implementación desatendida")
                        };

                    // The stored offset is where these two variables start in the inherited
                    // simpleDefinitions, so data_ready sits at offset + 0 and key at offset + 1;
                    // reordering this array means changing the setters' indexes too.
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

                    // Creamos las estructuras complejas
                    ExchangeStructure[] complexDefinitions = {
                            new LisCosNue()
                        };

                    // Complex structures follow the same scheme, so the single LisCosNue slot is
                    // at offset + 0.
                    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
                }


                /**
                 * The arranger is created only after the protected constructor has appended every
                 * definition, so it is built over the complete structure.
                 */
                public __CenOpeCeiCosComCenInsert__() {
                    this("CenOpeCeiCosComCenInsert",false,false);
                    writeArranger(new StructureArrangerNudeImpl(this));
                }

                private int nInitialSimpleDefinition;
                private int nInitialComplexDefinition;

                
                /**
                 * The write and the update both use offset + 0, so they act on the same
                 * lis_cos_nue slot.
                 */
                public void setLisCosNue(LisCosNue lis_cos_nue) throws InvalidResult {
                    readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(lis_cos_nue);
                    updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
                }

                public void setDataReady(Boolean data_ready) throws InvalidResult {
                        // A null argument is handed to writeFieldValueObj unchanged; no default is
                        // applied here.
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], data_ready);
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
                }

                public void setKey(String key) throws InvalidResult {
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], key);
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
                }

        }
        
        
        /**
         * Holds a single complex slot for Cos entries and no simple variables of its own.
         */
        static public class LisCosNue
		extends ExchangeStructure
	{
		protected LisCosNue(String strName, boolean bRepeatable, boolean bMandatory) {
			// Invoca al constructor padre pasandole el nombre y las obligaciones
			super(strName, bMandatory, bRepeatable);

			// Creamos las estructuras complejas
			ExchangeStructure[] complexDefinitions = {
					new Cos()
				};

			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public LisCosNue() {
			this( "lis_cos_nue" , false , false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		private int nInitialComplexDefinition;

		/**
		 * Appends one Cos to the slot, so n calls leave n entries, then refreshes the slot's
		 * definition.
		 */
		public void addCos(Cos cos) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(cos);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]); 
		}

		/**
		 * Removes the entry at position n from the same slot addCos fills; what an out-of-range n
		 * does is decided by the parent's removeInstance.
		 */
		public void removeCos(int n) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n); 
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}


        static public class Cos
		extends ExchangeStructure
	{
		protected Cos(String strName, boolean bRepeatable, boolean bMandatory) {
			// Invoca al constructor padre pasandole el nombre y las obligaciones
			super(strName, bMandatory, bRepeatable);

			// Creamos las variables simples
			ExchangeVariable[] simpleDefinitions = {				
				new ExchangeVariable_Long	("id_cen_cos_com", "", true),
				
				new ExchangeVariable_Long	("optimist_lock", "", true)
				
			};

			// id_cen_cos_com is registered first (offset + 0) and optimist_lock second (offset +
			// 1), matching the indexes the two setters below use.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public Cos() {
			// this("cos", true, true) is received as bRepeatable=true and bMandatory=true, and
			// reaches the parent as ("cos", true, true) because of the swapped forwarding.
			this( "cos" , true , true);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		private int nInitialSimpleDefinition;

		public void setIdCenCosCom    (Long id_cen_cos_com) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_cen_cos_com);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
		
		/**
		 * Writes the value and then refreshes that definition, the same two steps setIdCenCosCom
		 * takes for its own field.
		 */
		public void setOptimistLock    (Long optimist_lock) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}

        }

        }
}
