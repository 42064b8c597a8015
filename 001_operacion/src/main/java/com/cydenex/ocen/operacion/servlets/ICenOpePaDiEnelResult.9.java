package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Result shape for the servlet layer. Each nested structure declares its fields by position in its
 * constructor, and its setters reach those fields by the same position.
 */
public interface ICenOpePaDiEnelResult extends Result, IValidable {
	
	/**
	 * Top-level "ConsComb" structure with one repeatable "list" child. Use the no-argument
	 * constructor to build a result, because only that constructor installs the arranger.
	 */
	public static class ConsComb extends ExchangeStructure3 {

		/**
		 * One fuel consumption row with 23 fields. The first eight are Long/String pairs of node
		 * identifier and name. The other fifteen are Doubles.
		 */
		public static class List extends ExchangeStructure3 {
			/**
			 * Base index returned by appendSimpleDefinitions. Field k of this row is at
			 * simpleDefinitions[nInitialSimpleDefinition + k].
			 */
			private int nInitialSimpleDefinition;

			/**
			 * Every setter writes the value into its definition and then calls
			 * updateSimpleStructure on that same definition. The offset must match the field's
			 * position in the constructor array, so offset 0 here is "id_secuencial_uni_neg".
			 */
			public void setIdSecuencialUniNeg(long myIdSecuencialUniNeg) throws InvalidResult {
				// The long is boxed as Long to match the ExchangeVariable_Long declared at offset
				// 0. Keep each wrapper type in step with the declaration at its offset.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdSecuencialUniNeg));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			public void setDesUniNeg(String myDesUniNeg) throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myDesUniNeg);
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			public void setIdSecuencialImpianto(long myIdSecuencialImpianto) throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(myIdSecuencialImpianto));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}

			public void setDesImpianto(String myDesImpianto) throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myDesImpianto);
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}

			public void setIdSecuencialModulo(long myIdSecuencialModulo) throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Long(myIdSecuencialModulo));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}

			public void setDesModulo(String myDesModulo) throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], myDesModulo);
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}

			public void setIdSecuencialElementos(long myIdSecuencialElementos) throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], new Long(myIdSecuencialElementos));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
			}

			public void setDesElemento(String myDesElemento) throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], myDesElemento);
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
			}

			public void setDesComb(String myDesComb) throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], myDesComb);
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
			}

			/**
			 * Offset 9 is "cantidad", the first ExchangeVariable_Double. Every offset from 9 to 22
			 * is boxed as Double.
			 */
			public void setCantidad(double myCantidad) throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], new Double(myCantidad));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
			}

			public void setPci(double myPci) throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], new Double(myPci));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
			}

			public void setAzufre(double myAzufre) throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], new Double(myAzufre));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
			}

			public void setEneTerm(double myEneTerm) throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 12], new Double(myEneTerm));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);
			}

			public void setEneBruta(double myEneBruta) throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 13], new Double(myEneBruta));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);
			}

			public void setEneNeta(double myEneNeta) throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 14], new Double(myEneNeta));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);
			}

			public void setCsdlGlob(double myCsdlGlob) throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 15], new Double(myCsdlGlob));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 15]);
			}

			public void setCsdlCom(double myCsdlCom) throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 16], new Double(myCsdlCom));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 16]);
			}

			public void setCsdnGlob(double myCsdnGlob) throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 17], new Double(myCsdnGlob));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 17]);
			}

			public void setCsdnCom(double myCsdnCom) throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 18], new Double(myCsdnCom));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 18]);
			}

			public void setCsil(double myCsil) throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 19], new Double(myCsil));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 19]);
			}

			public void setCsin(double myCsin) throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 20], new Double(myCsin));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 20]);
			}

			public void setTermCom(double myTermCom) throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 21], new Double(myTermCom));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 21]);
			}

			/**
			 * Offset 22 is "term_glob", the last of the 23 definitions. A new field goes at the
			 * end of the constructor array and uses offset 23.
			 */
			public void setTermGlob(double myTermGlob) throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 22], new Double(myTermGlob));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 22]);
			}

			protected List(java.lang.String structureName, boolean numerusSensitive, boolean isStructureMandatory) {
				super(structureName, numerusSensitive, isStructureMandatory);
				// This local array hides the inherited simpleDefinitions field, which is the one
				// the setters read. Its order sets every setter offset, so entries may only be
				// appended, never reordered or removed.
				ExchangeVariable simpleDefinitions[] = { new ExchangeVariable_Long("id_secuencial_uni_neg", "First Level Node. Usually a unit", true), new ExchangeVariable_String("des_uni_neg", "First Level Node's name. Usually a unit", true), new ExchangeVariable_Long("id_secuencial_impianto", "Second Level Node. Usually a Power Station", true), new ExchangeVariable_String("des_impianto", "Second Level Node's name. Usually a Power Station", true), new ExchangeVariable_Long("id_secuencial_modulo", "Third Level Node. Usually a Module", true), new ExchangeVariable_String("des_modulo", "Third Level Node's name. Usually a Module", true), new ExchangeVariable_Long("id_secuencial_elementos", "Reference Node. Usually a Group", true), new ExchangeVariable_String("des_elemento", "Reference Node's name. Usually a Group", true), new ExchangeVariable_String("des_comb", "Fuel description", true), new ExchangeVariable_Double("cantidad", "Fuel cuantity", true), new ExchangeVariable_Double("pci", "PCI", true), new ExchangeVariable_Double("azufre", "Sulfur", true), new ExchangeVariable_Double("ene_term", "Thermal energy", true), new ExchangeVariable_Double("ene_bruta", "Gross energy", true), new ExchangeVariable_Double("ene_neta", "Net energy", true), new ExchangeVariable_Double("csdl_glob", "CSDL Total", true), new ExchangeVariable_Double("csdl_com", "CSDL Comercial", true), new ExchangeVariable_Double("csdn_glob", "CSDN Total", true), new ExchangeVariable_Double("csdn_com", "CSDN Comercial", true), new ExchangeVariable_Double("csil", "CSIL", true), new ExchangeVariable_Double("csin", "CSIN", true), new ExchangeVariable_Double("term_com", "Energia termica comercial", true), new ExchangeVariable_Double("term_glob", "Energia termica global", true) };
				// The base index is stored before any setter can run. Without it, every setter
				// would compute its slot from 0.
				this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			/**
			 * Registers under the name "list" with numerusSensitive true and not mandatory, then
			 * installs the arranger. The protected constructor does not install an arranger, so
			 * code that calls it directly must install one.
			 */
			public List() {
				this("list", true, false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

		}

		/**
		 * Base index of the only complex definition, the "list" prototype created in the
		 * constructor.
		 */
		private int nInitialComplexDefinition;

		/**
		 * Adds another row under the "list" definition and then refreshes that definition. Rows
		 * here can repeat, unlike the single-instance slots in Arranques.List.
		 */
		public void addList(List myList) throws InvalidResult {
			this.readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myList);
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * Removes the row at the given index under the "list" definition and then refreshes that
		 * definition, the same two steps addList follows.
		 */
		public void removeList(int index) throws InvalidResult {
			this.readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		protected ConsComb(java.lang.String structureName, boolean numerusSensitive, boolean isStructureMandatory) {
			super(structureName, numerusSensitive, isStructureMandatory);
			// One List instance serves as the definition of the child. Actual rows are supplied
			// later through addList.
			ExchangeStructure complexDefinitions[] = { new List() };
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public ConsComb() {
			// The top structure passes numerusSensitive false, while its "list" rows pass true.
			this("ConsComb", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

	}

	/**
	 * Same layout as ConsComb: a top "Arranques" structure whose "list" child is repeatable.
	 */
	public static class Arranques extends ExchangeStructure3 {

		/**
		 * One start-up row. It has the same eight node identifier and name fields as
		 * ConsComb.List, followed by fourteen nested structures that each hold one instance.
		 */
		public static class List extends ExchangeStructure3 {
			private int nInitialSimpleDefinition;
			/**
			 * Base index for the nested structures. It is kept apart from nInitialSimpleDefinition
			 * because the setters index complexDefinitions and simpleDefinitions separately.
			 */
			private int nInitialComplexDefinition;

			public void setIdSecuencialUniNeg(long myIdSecuencialUniNeg) throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdSecuencialUniNeg));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			public void setDesUniNeg(String myDesUniNeg) throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myDesUniNeg);
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			public void setIdSecuencialImpianto(long myIdSecuencialImpianto) throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(myIdSecuencialImpianto));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}

			public void setDesImpianto(String myDesImpianto) throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myDesImpianto);
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}

			public void setIdSecuencialModulo(long myIdSecuencialModulo) throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Long(myIdSecuencialModulo));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}

			public void setDesModulo(String myDesModulo) throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], myDesModulo);
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}

			public void setIdSecuencialElementos(long myIdSecuencialElementos) throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], new Long(myIdSecuencialElementos));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
			}

			public void setDesElemento(String myDesElemento) throws InvalidResult {
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], myDesElemento);
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
			}

			/**
			 * Nested setters use writeOnlyInstance rather than addInstance, so each slot holds a
			 * single instance. Offsets 0 to 13 follow the order of the complex array in the
			 * constructor.
			 */
			public void setCalienteExito(CalienteExito myCalienteExito) throws InvalidResult {
				this.readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myCalienteExito);
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}

			public void setTibioExito(TibioExito myTibioExito) throws InvalidResult {
				this.readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(myTibioExito);
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
			}

			public void setFrioExito(FrioExito myFrioExito) throws InvalidResult {
				this.readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(myFrioExito);
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
			}

			public void setTotalExito(TotalExito myTotalExito) throws InvalidResult {
				this.readFinalStructureForWrite(nInitialComplexDefinition + 3).writeOnlyInstance(myTotalExito);
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 3]);
			}

			public void setCalienteOtros(CalienteOtros myCalienteOtros) throws InvalidResult {
				this.readFinalStructureForWrite(nInitialComplexDefinition + 4).writeOnlyInstance(myCalienteOtros);
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 4]);
			}

			public void setTibioOtros(TibioOtros myTibioOtros) throws InvalidResult {
				this.readFinalStructureForWrite(nInitialComplexDefinition + 5).writeOnlyInstance(myTibioOtros);
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 5]);
			}

			public void setFrioOtros(FrioOtros myFrioOtros) throws InvalidResult {
				this.readFinalStructureForWrite(nInitialComplexDefinition + 6).writeOnlyInstance(myFrioOtros);
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 6]);
			}

			public void setTotalOtros(TotalOtros myTotalOtros) throws InvalidResult {
				this.readFinalStructureForWrite(nInitialComplexDefinition + 7).writeOnlyInstance(myTotalOtros);
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 7]);
			}

			public void setProduccion(Produccion myProduccion) throws InvalidResult {
				this.readFinalStructureForWrite(nInitialComplexDefinition + 8).writeOnlyInstance(myProduccion);
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 8]);
			}

			public void setBombeo(Bombeo myBombeo) throws InvalidResult {
				this.readFinalStructureForWrite(nInitialComplexDefinition + 9).writeOnlyInstance(myBombeo);
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 9]);
			}

			public void setSincrono(Sincrono mySincrono) throws InvalidResult {
				this.readFinalStructureForWrite(nInitialComplexDefinition + 10).writeOnlyInstance(mySincrono);
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 10]);
			}

			public void setTotal(Total myTotal) throws InvalidResult {
				this.readFinalStructureForWrite(nInitialComplexDefinition + 11).writeOnlyInstance(myTotal);
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 11]);
			}

			public void setReqOPR(ReqOPR myReqOPR) throws InvalidResult {
				this.readFinalStructureForWrite(nInitialComplexDefinition + 12).writeOnlyInstance(myReqOPR);
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 12]);
			}

			public void setTotalFallo(TotalFallo myTotalFallo) throws InvalidResult {
				this.readFinalStructureForWrite(nInitialComplexDefinition + 13).writeOnlyInstance(myTotalFallo);
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 13]);
			}

			protected List(java.lang.String structureName, boolean numerusSensitive, boolean isStructureMandatory) {
				super(structureName, numerusSensitive, isStructureMandatory);
				// Same eight definitions in the same order as ConsComb.List, so offsets 0 to 7
				// mean the same fields in both rows.
				ExchangeVariable simpleDefinitions[] = { new ExchangeVariable_Long("id_secuencial_uni_neg", "First Level Node. Usually a unit", true), new ExchangeVariable_String("des_uni_neg", "First Level Node's name. Usually a unit", true), new ExchangeVariable_Long("id_secuencial_impianto", "Second Level Node. Usually a Power Station", true), new ExchangeVariable_String("des_impianto", "Second Level Node's name. Usually a Power Station", true), new ExchangeVariable_Long("id_secuencial_modulo", "Third Level Node. Usually a Module", true), new ExchangeVariable_String("des_modulo", "Third Level Node's name. Usually a Module", true), new ExchangeVariable_Long("id_secuencial_elementos", "Reference Node. Usually a Group", true), new ExchangeVariable_String("des_elemento", "Reference Node's name. Usually a Group", true) };
				this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				// This order sets the offsets, from setCalienteExito at 0 to setTotalFallo at 13.
				// Like the simple array, it hides the inherited field of the same name, and it may
				// only be appended to.
				ExchangeStructure complexDefinitions[] = { new CalienteExito(), new TibioExito(), new FrioExito(), new TotalExito(), new CalienteOtros(), new TibioOtros(), new FrioOtros(), new TotalOtros(), new Produccion(), new Bombeo(), new Sincrono(), new Total(), new ReqOPR(), new TotalFallo() };
				this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

			public List() {
				this("list", true, false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

		}

		private int nInitialComplexDefinition;

		public void addList(List myList) throws InvalidResult {
			this.readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myList);
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeList(int index) throws InvalidResult {
			this.readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		protected Arranques(java.lang.String structureName, boolean numerusSensitive, boolean isStructureMandatory) {
			super(structureName, numerusSensitive, isStructureMandatory);
			ExchangeStructure complexDefinitions[] = { new List() };
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public Arranques() {
			this("Arranques", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

	}

	/**
	 * "Product" declares only nested types here, with no fields, setters or constructors of its
	 * own.
	 */
	public static class Product extends ExchangeStructure3 {

		/**
		 * Holds only the nested Pih type.
		 */
		public static class List extends ExchangeStructure3 {

			/**
			 * Four-field structure named "pih". Every field is declared as a String, including the
			 * total value, so callers pass numbers as text.
			 */
			public static class Pih extends ExchangeStructure3 {

				private int nInitialSimpleDefinition;

				/**
				 * Offsets 0 to 3 follow the constructor array order: value, valid, cod_med, ol.
				 */
				public void setPihTotalValue(String myPihTotalValue) throws InvalidResult {
					this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myPihTotalValue);
					this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}

				public void setPihTotalValid(String myPihTotalValid) throws InvalidResult {
					this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myPihTotalValid);
					this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}

				public void setPihTotalCodMed(String myPihTotalCodMed) throws InvalidResult {
					this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myPihTotalCodMed);
					this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}

				public void setPihTotalOl(String myPihTotalOl) throws InvalidResult {
					this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myPihTotalOl);
					this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}

				protected Pih(java.lang.String structureName, boolean numerusSensitive, boolean isStructureMandatory) {
					super(structureName, numerusSensitive, isStructureMandatory);
					// Appending keeps the four setter offsets valid. Reordering this array would
					// make each setter write to a different field.
					ExchangeVariable simpleDefinitions[] = { new ExchangeVariable_String("pih_total_value", "Total pih", true), new ExchangeVariable_String("pih_total_valid", "Validation for Total pih", true), new ExchangeVariable_String("pih_total_cod_med", "Measure cod for Total pih", true), new ExchangeVariable_String("pih_total_ol", "Optimist lock", true) };
					this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				/**
				 * Registered with numerusSensitive false, unlike the "list" rows. It installs the
				 * arranger the same way the other public constructors do.
				 */
				public Pih() {
					this("pih", false, false);
					this.writeArranger(new StructureArrangerNudeImpl2(this));
				}

			}

		}
	}

}
