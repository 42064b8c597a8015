package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Result type that only groups the exchange structures PMeasure and Product. It declares no
 * methods beyond those it gets from Result and IValidable.
 */
public interface ICenOpePaDiEnelResult extends Result, IValidable	{

	// Data Structures
	public static class PMeasure extends ExchangeStructure3 {
		
		public static class List extends ExchangeStructure3 {
			private int nInitialSimpleDefinition;
			public void setDesUniNeg(String myDesUniNeg) throws InvalidResult {
				// Offsets here run from +1 to +8, and each must match the position of its field
				// among this structure's definitions. Position +0 has no setter in this class.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myDesUniNeg);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}
			public void setCtAsta(String myCtAsta) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myCtAsta);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}
			public void setIdElemento(long myIdElemento) throws InvalidResult {
				// The primitive is boxed to Long before it is written. The other setters pass
				// their String as is.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], new Long(myIdElemento));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}
			public void setDesElemento(String myDesElemento) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], myDesElemento);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}
			public void setCtProAsta(String myCtProAsta) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], myCtProAsta);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}
			public void setCtCotMaxReg(String myCtCotMaxReg) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], myCtCotMaxReg);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
			}
			public void setCtCotMinReg(String myCtCotMinReg) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], myCtCotMinReg);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
			}
			public void setCtVolUtilReg(String myCtVolUtilReg) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], myCtVolUtilReg);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
			}
			/**
			 * Four String fields for one measure, in the order value, validation, measure code and
			 * optimistic lock, all named with the med_cot_hor_24 prefix.
			 */
			public static class MedCotHor24 extends ExchangeStructure3 {
				private int nInitialSimpleDefinition;
				protected MedCotHor24(String strName, boolean bRepeatable, boolean bMandatory) {
							super(strName, bRepeatable, bMandatory);
				
					// This local array shadows the inherited simpleDefinitions field. The setters
					// below index the inherited field, not this array, so the order here fixes
					// their offsets.
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_String("med_cot_hor_24_value", "Limit of hour 24", true),
						new ExchangeVariable_String("med_cot_hor_24_valid", "Validation for Limit of hour 24", true),
						new ExchangeVariable_String("med_cot_hor_24_cod_med", "Measure code for Limit of hour 24", true),
						new ExchangeVariable_String("med_cot_hor_24_ol", "Optimist lock", true)
					};
				// The returned value is the base the setters add 0 to 3 to. With a base b, value
				// is at b, valid at b+1, cod_med at b+2 and ol at b+3. Reordering the array above
				// without changing the setter offsets would write each value into a different
				// field.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
				// Constructor
				public  MedCotHor24() {
						// The name passed here is the prefix shared by all four field names, and
						// the two false flags make the structure neither repeatable nor mandatory.
						// Because this(...) must come first, the arranger is only attached once
						// the definitions exist.
						this("med_cot_hor_24", false, false);
							// Only the public constructor attaches an arranger. A subclass going
							// through the protected constructor gets the definitions but no
							// arranger.
							writeArranger(new StructureArrangerNudeImpl2(this));
				}
				// Setter methods
				public void setMedCotHor24Value(String myMedCotHor24Value) throws InvalidResult {
				// Write first, then update the same definition. Both calls must use the same
				// offset, or the field written and the field refreshed differ.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myMedCotHor24Value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				public void setMedCotHor24Valid(String myMedCotHor24Valid) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myMedCotHor24Valid);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				public void setMedCotHor24CodMed(String myMedCotHor24CodMed) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myMedCotHor24CodMed);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				public void setMedCotHor24Ol(String myMedCotHor24Ol) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myMedCotHor24Ol);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}
			}
			/**
			 * Same layout as MedCotHor24 under the med_cot_hor_24_ant prefix: four String fields,
			 * offsets 0 to 3 in array order.
			 */
			public static class MedCotHor24Ant extends ExchangeStructure3 {
				private int nInitialSimpleDefinition;
				protected MedCotHor24Ant(String strName, boolean bRepeatable, boolean bMandatory) {
							super(strName, bRepeatable, bMandatory);
				
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_String("med_cot_hor_24_ant_value", "Limit of hour 24 of the previous day", true),
						new ExchangeVariable_String("med_cot_hor_24_ant_valid", "Validation for Limit of hour 24 of the previous day", true),
						new ExchangeVariable_String("med_cot_hor_24_ant_cod_med", "Measure code for Limit of hour 24 of the previous day", true),
						new ExchangeVariable_String("med_cot_hor_24_ant_ol", "Optimist lock", true)
					};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
				// Constructor
				public  MedCotHor24Ant() {
						this("med_cot_hor_24_ant", false, false);
							writeArranger(new StructureArrangerNudeImpl2(this));
				}
				// Setter methods
				public void setMedCotHor24AntValue(String myMedCotHor24AntValue) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myMedCotHor24AntValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				public void setMedCotHor24AntValid(String myMedCotHor24AntValid) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myMedCotHor24AntValid);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				public void setMedCotHor24AntCodMed(String myMedCotHor24AntCodMed) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myMedCotHor24AntCodMed);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				public void setMedCotHor24AntOl(String myMedCotHor24AntOl) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myMedCotHor24AntOl);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}
			}
			/**
			 * Same layout as MedCotHor24 under the med_vol_inv_hor_24 prefix. The setter offsets 0
			 * to 3 follow the array order.
			 */
			public static class MedVolInvHor24 extends ExchangeStructure3 {
				private int nInitialSimpleDefinition;
				protected MedVolInvHor24(String strName, boolean bRepeatable, boolean bMandatory) {
							super(strName, bRepeatable, bMandatory);
				
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_String("med_vol_inv_hor_24_value", "Volume of hour 24", true),
						new ExchangeVariable_String("med_vol_inv_hor_24_valid", "Validation for Volume of hour 24", true),
						new ExchangeVariable_String("med_vol_inv_hor_24_cod_med", "Measure code for Volume of hour 24", true),
						new ExchangeVariable_String("med_vol_inv_hor_24_ol", "Optimist lock", true)
					};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
				// Constructor
				public  MedVolInvHor24() {
						this("med_vol_inv_hor_24", false, false);
							writeArranger(new StructureArrangerNudeImpl2(this));
				}
				// Setter methods
				public void setMedVolInvHor24Value(String myMedVolInvHor24Value) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myMedVolInvHor24Value);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				public void setMedVolInvHor24Valid(String myMedVolInvHor24Valid) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myMedVolInvHor24Valid);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				public void setMedVolInvHor24CodMed(String myMedVolInvHor24CodMed) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myMedVolInvHor24CodMed);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				public void setMedVolInvHor24Ol(String myMedVolInvHor24Ol) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myMedVolInvHor24Ol);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}
			}
			/**
			 * Same layout as MedCotHor24 under the med_vol_inv_hor_24_ant prefix. The setter
			 * offsets 0 to 3 follow the array order.
			 */
			public static class MedVolInvHor24Ant extends ExchangeStructure3 {
				private int nInitialSimpleDefinition;
				protected MedVolInvHor24Ant(String strName, boolean bRepeatable, boolean bMandatory) {
							super(strName, bRepeatable, bMandatory);
				
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_String("med_vol_inv_hor_24_ant_value", "Volume of hour 24 of the previous day", true),
						new ExchangeVariable_String("med_vol_inv_hor_24_ant_valid", "Validation for Volume of hour 24 of the previous day", true),
						new ExchangeVariable_String("med_vol_inv_hor_24_ant_cod_med", "Measure code for Volume of hour 24 of the previous day", true),
						new ExchangeVariable_String("med_vol_inv_hor_24_ant_ol", "Optimist lock", true)
					};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
				// Constructor
				public  MedVolInvHor24Ant() {
						this("med_vol_inv_hor_24_ant", false, false);
							writeArranger(new StructureArrangerNudeImpl2(this));
				}
				// Setter methods
				public void setMedVolInvHor24AntValue(String myMedVolInvHor24AntValue) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myMedVolInvHor24AntValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				public void setMedVolInvHor24AntValid(String myMedVolInvHor24AntValid) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myMedVolInvHor24AntValid);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				public void setMedVolInvHor24AntCodMed(String myMedVolInvHor24AntCodMed) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myMedVolInvHor24AntCodMed);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				public void setMedVolInvHor24AntOl(String myMedVolInvHor24AntOl) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myMedVolInvHor24AntOl);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}
			}
			/**
			 * Same layout as MedCotHor24 under the med_q_med_deriv prefix. The setter offsets 0 to
			 * 3 follow the array order.
			 */
			public static class MedQMedDeriv extends ExchangeStructure3 {
				private int nInitialSimpleDefinition;
				protected MedQMedDeriv(String strName, boolean bRepeatable, boolean bMandatory) {
							super(strName, bRepeatable, bMandatory);
				
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_String("med_q_med_deriv_value", "Average limit of derivation", true),
						new ExchangeVariable_String("med_q_med_deriv_valid", "Validation for Average limit of derivation", true),
						new ExchangeVariable_String("med_q_med_deriv_cod_med", "Measure code for Average limit of derivation", true),
						new ExchangeVariable_String("med_q_med_deriv_ol", "Optimist lock", true)
					};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
				// Constructor
				public  MedQMedDeriv() {
						this("med_q_med_deriv", false, false);
							writeArranger(new StructureArrangerNudeImpl2(this));
				}
				// Setter methods
				public void setMedQMedDerivValue(String myMedQMedDerivValue) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myMedQMedDerivValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				public void setMedQMedDerivValid(String myMedQMedDerivValid) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myMedQMedDerivValid);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				public void setMedQMedDerivCodMed(String myMedQMedDerivCodMed) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myMedQMedDerivCodMed);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				public void setMedQMedDerivOl(String myMedQMedDerivOl) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myMedQMedDerivOl);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}
			}
			/**
			 * Same layout as MedCotHor24 under the med_q_med_scar prefix. The setter offsets 0 to
			 * 3 follow the array order.
			 */
			public static class MedQMedScar extends ExchangeStructure3 {
				private int nInitialSimpleDefinition;
				protected MedQMedScar(String strName, boolean bRepeatable, boolean bMandatory) {
							super(strName, bRepeatable, bMandatory);
				
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_String("med_q_med_scar_value", "Average limit of scaricata", true),
						new ExchangeVariable_String("med_q_med_scar_valid", "Validation for Average limit of scaricata", true),
						new ExchangeVariable_String("med_q_med_scar_cod_med", "Measure code for Average limit of scaricata", true),
						new ExchangeVariable_String("med_q_med_scar_ol", "Optimist lock", true)
					};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
				// Constructor
				public  MedQMedScar() {
						this("med_q_med_scar", false, false);
							writeArranger(new StructureArrangerNudeImpl2(this));
				}
				// Setter methods
				public void setMedQMedScarValue(String myMedQMedScarValue) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myMedQMedScarValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				public void setMedQMedScarValid(String myMedQMedScarValid) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myMedQMedScarValid);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				public void setMedQMedScarCodMed(String myMedQMedScarCodMed) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myMedQMedScarCodMed);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				public void setMedQMedScarOl(String myMedQMedScarOl) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myMedQMedScarOl);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}
			}
			/**
			 * Same layout as MedCotHor24 under the med_q_med_pomp prefix. The setter offsets 0 to
			 * 3 follow the array order.
			 */
			public static class MedQMedPomp extends ExchangeStructure3 {
				private int nInitialSimpleDefinition;
				protected MedQMedPomp(String strName, boolean bRepeatable, boolean bMandatory) {
							super(strName, bRepeatable, bMandatory);
				
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_String("med_q_med_pomp_value", "Average limit of pompaggio", true),
						new ExchangeVariable_String("med_q_med_pomp_valid", "Validation for Average limit of pompaggio", true),
						new ExchangeVariable_String("med_q_med_pomp_cod_med", "Measure code for Average limit of pompaggio", true),
						new ExchangeVariable_String("med_q_med_pomp_ol", "Optimist lock", true)
					};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
				// Constructor
				public  MedQMedPomp() {
						this("med_q_med_pomp", false, false);
							writeArranger(new StructureArrangerNudeImpl2(this));
				}
				// Setter methods
				public void setMedQMedPompValue(String myMedQMedPompValue) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myMedQMedPompValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				public void setMedQMedPompValid(String myMedQMedPompValid) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myMedQMedPompValid);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				public void setMedQMedPompCodMed(String myMedQMedPompCodMed) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myMedQMedPompCodMed);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				public void setMedQMedPompOl(String myMedQMedPompOl) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myMedQMedPompOl);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}
			}
		}
	}
	public static class Product extends ExchangeStructure3 {
		/**
		 * Base index of this structure's complex block. addList and removeList both rely on List
		 * sitting at offset 0 from it.
		 */
		private int nInitialComplexDefinition;
		protected Product(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);
		
			// Inside Product, List names the nested Product.List, not PMeasure.List. This single
			// child definition is therefore the structure declared below.
			ExchangeStructure[] complexDefinitions = {
				new List()			};
		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		// Constructor
		public  Product() {
				// Named "Product", neither repeatable nor mandatory. The arranger is attached only
				// after this(...) has appended the List definition.
				this("Product", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		public void addList(List myList) throws InvalidResult {
				// The child is looked up by position, and the update below takes the definition at
				// the same position. Both must use offset 0, the only entry in this
				// complexDefinitions block.
				readFinalStructureForWrite(nInitialComplexDefinition + 0)
			.addInstance(myList);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		public void removeList(int n) throws InvalidResult {
				// n is the position of the List instance to drop among those added with addList.
				readFinalStructureForWrite(nInitialComplexDefinition + 0)
			.removeInstance(n);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		public static class List extends ExchangeStructure3 {
			private int nInitialSimpleDefinition;
			/**
			 * Separate bases for the simple and complex blocks. Simple offsets count from
			 * nInitialSimpleDefinition and child offsets from nInitialComplexDefinition, so the
			 * two never mix.
			 */
			private int nInitialComplexDefinition;
			protected List(String strName, boolean bRepeatable, boolean bMandatory) {
						super(strName, bRepeatable, bMandatory);
			
				// id_secuencial_uni_neg and id_elemento are Long and the rest are String. The
				// order here is the offset order for anything indexing this block from
				// nInitialSimpleDefinition.
				ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("id_secuencial_uni_neg", "First Level Node. Usually a unit", true),
					new ExchangeVariable_String("des_uni_neg", "First Level Node's name. Usually a unit", true),
					new ExchangeVariable_String("ct_asta", "Second Level Node's name. Usually a code of hydraulic river basin", true),
					new ExchangeVariable_Long("id_elemento", "Third Level Node's name. Usually a id of node", true),
					new ExchangeVariable_String("des_elemento", "Third Level Node's name. Usually a node", true),
					new ExchangeVariable_String("ct_pro_asta", "", true),
					new ExchangeVariable_String("sfioro", "Sum of the energies of sfioro relative to the derivation", true)
				};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			// The setters below use offsets 0 and 1 into this block, so CoeEnerMargProd and
			// CoeEnerMargPomp must stay first and second. New entries go after them to keep those
			// offsets.
			ExchangeStructure[] complexDefinitions = {
				new CoeEnerMargProd(), 
				new CoeEnerMargPomp(), 
				new VarVolInv(), 
				new ProductividadMedia(), 
				new ProTotGroup(), 
				new ConsPomp(), 
				new ProductividadPropia(), 
				new ProductividadTotal(), 
				new Pih()			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			// Constructor
			public  List() {
					// Named "list", repeatable and not mandatory, so a Product can hold zero or
					// more of these through addList.
					this("list", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			public void setCoeEnerMargProd(CoeEnerMargProd myCoeEnerMargProd) throws InvalidResult {
					// Same pattern as addList: fetch the child by position, write it, then update
					// the definition at that same position.
					readFinalStructureForWrite(nInitialComplexDefinition + 0)
				.writeOnlyInstance(myCoeEnerMargProd);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}
			public void setCoeEnerMargPomp(CoeEnerMargPomp myCoeEnerMargPomp) throws InvalidResult {
					readFinalStructureForWrite(nInitialComplexDefinition + 1)
				.writeOnlyInstance(myCoeEnerMargPomp);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
			}
		}
	}
}
