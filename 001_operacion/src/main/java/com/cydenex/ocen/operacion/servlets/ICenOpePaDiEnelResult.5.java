package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Result contract with two top-level structures, Steam and Spill. Each one holds a repeatable
 * "list" structure, and each list entry describes one node of a two-level hierarchy.
 */
public interface ICenOpePaDiEnelResult extends Result, IValidable {

	/**
	 * Top-level "Steam" structure. It has no simple fields of its own, only one complex child: the
	 * repeatable List.
	 */
	public static class Steam extends ExchangeStructure3 {
		/**
		 * Base index of this structure's complex definitions, as returned by
		 * appendComplexDefinitions. addList and removeList address List as this base plus 0.
		 */
		private int nInitialComplexDefinition;
		
		/**
		 * List structure of Steam
		 */
		public static class List extends ExchangeStructure3 {
			/**
			 * One Steam row. It has six simple fields and five single-instance measurement blocks.
			 */
			private int nInitialSimpleDefinition;
			/**
			 * Base index of the five measurement blocks. The setters add offsets 0 to 4 in the
			 * order of the complexDefinitions array below.
			 */
			private int nInitialComplexDefinition;
			/**
			 * Fields of List structure
			 */
			 public void setIdSecuencialUniNeg(long myIdSecuencialUniNeg)
				throws InvalidResult
			{
				// The primitive is boxed because writeFieldValueObj takes an object. Offset 0 must
				// stay aligned with id_secuencial_uni_neg in the constructor array.
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], new Long(myIdSecuencialUniNeg));
				// Every setter pairs the write with updateSimpleStructure on the same definition.
				// Keep the two calls together and on the same offset.
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
			}
			 public void setDesUniNeg(String myDesUniNeg)
				throws InvalidResult
			{
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], myDesUniNeg);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
			}
			 public void setIdSecuencialImpianto(long myIdSecuencialImpianto)
				throws InvalidResult
			{
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], new Long(myIdSecuencialImpianto));
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 2]);
			}
			 public void setDesImpianto(String myDesImpianto)
				throws InvalidResult
			{
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 3], myDesImpianto);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 3]);
			}
			 public void setIdSecuencialElementos(long myIdSecuencialElementos)
				throws InvalidResult
			{
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 4], new Long(myIdSecuencialElementos));
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 4]);
			}
			 public void setDesElemento(String myDesElemento)
				throws InvalidResult
			{
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 5], myDesElemento);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 5]);
			}
			
			/**
			 * Definitions of Steam->List structures
			 */
			/**
			 * Instantiate the structure
			 */
			protected List(String p_name, boolean b_repeatable, boolean b_mand)
			{
				
				super(p_name, b_repeatable, b_mand);
				
				// The setters reach fields by position: this base plus the array index. For
				// example, setDesImpianto writes offset 3, which is des_impianto. Reordering,
				// inserting or removing an entry here shifts every later setter onto the wrong
				// field.
				ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("id_secuencial_uni_neg", "First Level Node. Usually a unit", true),
					new ExchangeVariable_String("des_uni_neg", "First Level Node's name. Usually a unit", true),
					new ExchangeVariable_Long("id_secuencial_impianto", "Second Level Node. Usually a Power Station", true),
					new ExchangeVariable_String("des_impianto", "Second Level Node's name. Usually a Power Station", true),
					new ExchangeVariable_Long("id_secuencial_elementos", "Reference Node. Usually a Group", true),
					new ExchangeVariable_String("des_elemento", "Reference Node's name. Usually a Group", true)};
				// The returned base is stored and added to each setter offset.
				nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
				 
				// The positions here fix the complex offsets used by the setters: Consumption 0,
				// Enthalpy 1, ThermalEnergy 2, Gross 3, Net 4. Keep both sides in the same order.
				ExchangeStructure[] complexDefinitions = {
					new Consumption(),
					new Enthalpy(),
					new ThermalEnergy(),
					new Gross(),
					new Net()};
				nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
			}
			
			/**
			 * Instantiate the structure
			 */
			public List()
			{
				// Declared as "list", repeatable and not mandatory, so a Steam can carry any
				// number of these rows.
				this("list", true, false);
				// Only the public constructor installs the arranger. The protected constructor
				// does not set one.
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			public void setConsumption(Consumption myConsumption)
				throws InvalidResult
			{
				// Each measurement block is declared non-repeatable, so the setter writes the
				// single instance instead of appending. Calling it again goes through
				// writeOnlyInstance and does not go through addInstance.
				this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).writeOnlyInstance(myConsumption);
				// The update is done on the same definition offset that was just written.
				this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
			}
			
			public void setEnthalpy(Enthalpy myEnthalpy)
				throws InvalidResult
			{
				this.readFinalStructureForWrite(this.nInitialComplexDefinition + 1).writeOnlyInstance(myEnthalpy);
				this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 1]);
			}
			
			public void setThermalEnergy(ThermalEnergy myThermalEnergy)
				throws InvalidResult
			{
				this.readFinalStructureForWrite(this.nInitialComplexDefinition + 2).writeOnlyInstance(myThermalEnergy);
				this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 2]);
			}
			
			public void setGross(Gross myGross)
				throws InvalidResult
			{
				this.readFinalStructureForWrite(this.nInitialComplexDefinition + 3).writeOnlyInstance(myGross);
				this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 3]);
			}
			
			public void setNet(Net myNet)
				throws InvalidResult
			{
				this.readFinalStructureForWrite(this.nInitialComplexDefinition + 4).writeOnlyInstance(myNet);
				this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 4]);
			}
			
			
			/**
			 * Consumption structure of List
			 */
			public static class Consumption extends ExchangeStructure3 {
				/**
				 * Base index of the three fields. The setters use offsets 0 (value), 1 (valid) and
				 * 2 (cod_med).
				 */
				private int nInitialSimpleDefinition;
				/**
				 * Fields of Consumption structure
				 */
				 public void setConsumptionValue(String myConsumptionValue)
					throws InvalidResult
				{
					// The measured value is carried as a String, not as a number. The caller
					// formats it.
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], myConsumptionValue);
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
				}
				 public void setConsumptionValid(String myConsumptionValid)
					throws InvalidResult
				{
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], myConsumptionValid);
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
				}
				 public void setConsumptionCodMed(String myConsumptionCodMed)
					throws InvalidResult
				{
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], myConsumptionCodMed);
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 2]);
				}
				
				/**
				 * Definitions of Consumption structures
				 */
				/**
				 * Instantiate the structure
				 */
				protected Consumption(String p_name, boolean b_repeatable, boolean b_mand)
				{
					
					super(p_name, b_repeatable, b_mand);
					
					// The order value, valid, cod_med matches setter offsets 0, 1 and 2. Enthalpy,
					// ThermalEnergy, Gross and Net use the same three-field layout with their own
					// names.
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_String("consumption_value", "consumo", true),
						new ExchangeVariable_String("consumption_valid", "Validation for consumo", true),
						new ExchangeVariable_String("consumption_cod_med", "Measure code for consumo", true)};
					nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
				}
				
				/**
				 * Instantiate the structure
				 */
				public Consumption()
				{
					// Declared non-repeatable and not mandatory, which is why List fills it with
					// writeOnlyInstance.
					this("consumption", false, false);
					this.writeArranger(new StructureArrangerNudeImpl2(this));
				}
				
				
			}
			
			/**
			 * Enthalpy structure of List
			 */
			public static class Enthalpy extends ExchangeStructure3 {
				/**
				 * Same three-offset layout as Consumption: value 0, valid 1, cod_med 2.
				 */
				private int nInitialSimpleDefinition;
				/**
				 * Fields of Enthalpy structure
				 */
				 public void setEnthalpyValue(String myEnthalpyValue)
					throws InvalidResult
				{
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], myEnthalpyValue);
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
				}
				 public void setEnthalpyValid(String myEnthalpyValid)
					throws InvalidResult
				{
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], myEnthalpyValid);
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
				}
				 public void setEnthalpyCodMed(String myEnthalpyCodMed)
					throws InvalidResult
				{
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], myEnthalpyCodMed);
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 2]);
				}
				
				/**
				 * Definitions of Enthalpy structures
				 */
				/**
				 * Instantiate the structure
				 */
				protected Enthalpy(String p_name, boolean b_repeatable, boolean b_mand)
				{
					
					super(p_name, b_repeatable, b_mand);
					
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_String("enthalpy_value", "entalpia", true),
						new ExchangeVariable_String("enthalpy_valid", "Validation for entalpia", true),
						new ExchangeVariable_String("enthalpy_cod_med", "Measure code for entalpia", true)};
					nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
				}
				
				/**
				 * Instantiate the structure
				 */
				public Enthalpy()
				{
					this("enthalpy", false, false);
					this.writeArranger(new StructureArrangerNudeImpl2(this));
				}
				
				
			}
			
			/**
			 * ThermalEnergy structure of List
			 */
			public static class ThermalEnergy extends ExchangeStructure3 {
				/**
				 * Same three-offset layout as Consumption: value 0, valid 1, cod_med 2.
				 */
				private int nInitialSimpleDefinition;
				/**
				 * Fields of ThermalEnergy structure
				 */
				 public void setThermalEnergyValue(String myThermalEnergyValue)
					throws InvalidResult
				{
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], myThermalEnergyValue);
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
				}
				 public void setThermalEnergyValid(String myThermalEnergyValid)
					throws InvalidResult
				{
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], myThermalEnergyValid);
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
				}
				 public void setThermalEnergyCodMed(String myThermalEnergyCodMed)
					throws InvalidResult
				{
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], myThermalEnergyCodMed);
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 2]);
				}
				
				/**
				 * Definitions of ThermalEnergy structures
				 */
				/**
				 * Instantiate the structure
				 */
				protected ThermalEnergy(String p_name, boolean b_repeatable, boolean b_mand)
				{
					
					super(p_name, b_repeatable, b_mand);
					
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_String("thermal_energy_value", "energia", true),
						new ExchangeVariable_String("thermal_energy_valid", "Validation for energia", true),
						new ExchangeVariable_String("thermal_energy_cod_med", "Measure code for energia", true)};
					nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
				}
				
				/**
				 * Instantiate the structure
				 */
				public ThermalEnergy()
				{
					this("thermal_energy", false, false);
					this.writeArranger(new StructureArrangerNudeImpl2(this));
				}
				
				
			}
			
			/**
			 * Gross structure of List
			 */
			public static class Gross extends ExchangeStructure3 {
				/**
				 * Same three-offset layout as Consumption: value 0, valid 1, cod_med 2.
				 */
				private int nInitialSimpleDefinition;
				/**
				 * Fields of Gross structure
				 */
				 public void setGrossValue(String myGrossValue)
					throws InvalidResult
				{
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], myGrossValue);
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
				}
				 public void setGrossValid(String myGrossValid)
					throws InvalidResult
				{
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], myGrossValid);
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
				}
				 public void setGrossCodMed(String myGrossCodMed)
					throws InvalidResult
				{
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], myGrossCodMed);
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 2]);
				}
				
				/**
				 * Definitions of Gross structures
				 */
				/**
				 * Instantiate the structure
				 */
				protected Gross(String p_name, boolean b_repeatable, boolean b_mand)
				{
					
					super(p_name, b_repeatable, b_mand);
					
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_String("gross_value", "Lorda", true),
						new ExchangeVariable_String("gross_valid", "Validation for Lorda", true),
						new ExchangeVariable_String("gross_cod_med", "Measure code for Lorda", true)};
					nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
				}
				
				/**
				 * Instantiate the structure
				 */
				public Gross()
				{
					this("gross", false, false);
					this.writeArranger(new StructureArrangerNudeImpl2(this));
				}
				
				
			}
			
			/**
			 * Net structure of List
			 */
			public static class Net extends ExchangeStructure3 {
				/**
				 * Same three-offset layout as Consumption: value 0, valid 1, cod_med 2.
				 */
				private int nInitialSimpleDefinition;
				/**
				 * Fields of Net structure
				 */
				 public void setNetValue(String myNetValue)
					throws InvalidResult
				{
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], myNetValue);
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
				}
				 public void setNetValid(String myNetValid)
					throws InvalidResult
				{
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], myNetValid);
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
				}
				 public void setNetCodMed(String myNetCodMed)
					throws InvalidResult
				{
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], myNetCodMed);
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 2]);
				}
				
				/**
				 * Definitions of Net structures
				 */
				/**
				 * Instantiate the structure
				 */
				protected Net(String p_name, boolean b_repeatable, boolean b_mand)
				{
					
					super(p_name, b_repeatable, b_mand);
					
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_String("net_value", "Netta", true),
						new ExchangeVariable_String("net_valid", "Validation for Netta", true),
						new ExchangeVariable_String("net_cod_med", "Measure code for Netta", true)};
					nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
				}
				
				/**
				 * Instantiate the structure
				 */
				public Net()
				{
					this("net", false, false);
					this.writeArranger(new StructureArrangerNudeImpl2(this));
				}
				
				
			}
			
			
			
			
		}
		
		/**
		 * Definitions of Steam structures
		 */
			
		/**
		 * Instantiate the structure
		 */
		protected Steam(String p_name, boolean b_repeatable, boolean b_mand)
		{
			
			super(p_name, b_repeatable, b_mand);
			
			// Steam's only complex child is List, at offset 0 from the stored base.
			ExchangeStructure[] complexDefinitions = {
				new List()};
			nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}
		
		/**
		 * Instantiate the structure
		 */
		public Steam()
		{
			// The top-level name is "Steam", capitalised. The nested names are lower case ("list",
			// "consumption", ...).
			this("Steam", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * List structure of Steam
		 */
		public void addList(List myList)
			throws InvalidResult
		{
			// List is repeatable, so each call appends another row rather than replacing one.
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(myList);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}
		
		public void removeList(int instance)
			throws InvalidResult
		{
			// Removes the row at the given instance index among the rows added so far.
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(instance);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}
		
	}
	
	
	
	/**
	 * Top-level "Spill" structure. Like Steam, its only complex child is a repeatable List.
	 */
	public static class Spill extends ExchangeStructure3 {
		private int nInitialComplexDefinition;
		
		/**
		 * List structure of Spill
		 */
		public static class List extends ExchangeStructure3 {
			/**
			 * Spill rows have only simple fields, so no complex base index is kept.
			 */
			private int nInitialSimpleDefinition;
			/**
			 * Fields of List structure
			 */
			 public void setIdSecuencialUniNeg(long myIdSecuencialUniNeg)
				throws InvalidResult
			{
				// Offset 0 is id_secuencial_uni_neg, boxed for writeFieldValueObj.
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], new Long(myIdSecuencialUniNeg));
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
			}
			 public void setDesUniNeg(String myDesUniNeg)
				throws InvalidResult
			{
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], myDesUniNeg);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
			}
			 public void setIdSecuencialImpianto(long myIdSecuencialImpianto)
				throws InvalidResult
			{
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], new Long(myIdSecuencialImpianto));
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 2]);
			}
			 public void setDesImpianto(String myDesImpianto)
				throws InvalidResult
			{
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 3], myDesImpianto);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 3]);
			}
			 public void setCode(String myCode)
				throws InvalidResult
			{
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 4], myCode);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 4]);
			}
			 public void setCause(String myCause)
				throws InvalidResult
			{
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 5], myCause);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 5]);
			}
			 public void setFunction(String myFunction)
				throws InvalidResult
			{
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 6], myFunction);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 6]);
			}
			 /**
			  * Needs a session with a user. If getUser() returns null, the chained getId() throws
			  * NullPointerException before anything is written. Only the local parameter is
			  * reassigned, so the caller's variable still refers to the Date it passed in.
			  */
			 public void setDateHorIni(Date myDateHorIni)
				throws InvalidResult
			{
				// Convert to the time zone of the session's user
				myDateHorIni = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myDateHorIni, __CenOpePaDiEnel__.SESSION.getUser().getId());
				// Offset 7 is date_hor_ini, the eighth entry in the constructor array.
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 7], myDateHorIni);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 7]);
			}
			 /**
			  * Same session dependency and conversion as setDateHorIni, written at offset 8.
			  */
			 public void setDateHorFin(Date myDateHorFin)
				throws InvalidResult
			{
				// Convert to the time zone of the session's user
				myDateHorFin = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myDateHorFin, __CenOpePaDiEnel__.SESSION.getUser().getId());
				// Offset 8 is date_hor_fin.
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 8], myDateHorFin);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 8]);
			}
			 public void setEnergy(String myEnergy)
				throws InvalidResult
			{
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 9], myEnergy);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 9]);
			}
			 public void setEnergyAcum(String myEnergyAcum)
				throws InvalidResult
			{
				// Offset 10 is the last of the eleven fields (0 to 10), energy_acum.
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 10], myEnergyAcum);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 10]);
			}
			
			/**
			 * Definitions of Spill->List structures
			 */
			/**
			 * Instantiate the structure
			 */
			protected List(String p_name, boolean b_repeatable, boolean b_mand)
			{
				
				super(p_name, b_repeatable, b_mand);
				
				// Eleven fields, addressed by setters as base plus 0 to 10. Only offsets 0 and 2
				// are Long and only 7 and 8 are DateTime; the rest are Strings. The setter
				// parameter types must match these kinds. Reordering entries breaks the setter
				// offsets.
				ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("id_secuencial_uni_neg", "First Level Node. Usually a unit", true),
					new ExchangeVariable_String("des_uni_neg", "First Level Node's name. Usually a unit", true),
					new ExchangeVariable_Long("id_secuencial_impianto", "Second Level Node. Usually a Power Station", true),
					new ExchangeVariable_String("des_impianto", "Second Level Node's name. Usually a Power Station", true),
					new ExchangeVariable_String("code", "", true),
					new ExchangeVariable_String("cause", "", true),
					new ExchangeVariable_String("function", "", true),
					new ExchangeVariable_DateTime("date_hor_ini", "", true),
					new ExchangeVariable_DateTime("date_hor_fin", "", true),
					new ExchangeVariable_String("energy", "", true),
					new ExchangeVariable_String("energy_acum", "", true)};
				// The returned base is stored and added to each setter offset.
				nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
			}
			
			/**
			 * Instantiate the structure
			 */
			public List()
			{
				// Repeatable and not mandatory, so a Spill can carry any number of rows.
				this("list", true, false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			
		}
		
		/**
		 * Definitions of Spill structures
		 */
			
		/**
		 * Instantiate the structure
		 */
		protected Spill(String p_name, boolean b_repeatable, boolean b_mand)
		{
			
			super(p_name, b_repeatable, b_mand);
			
			// Spill's only complex child is List, at offset 0 from the stored base.
			ExchangeStructure[] complexDefinitions = {
				new List()};
			nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}
		
		/**
		 * Instantiate the structure
		 */
		public Spill()
		{
			// The top-level name is "Spill". The arranger is installed only on this public path.
			this("Spill", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * List structure of Spill
		 */
		public void addList(List myList)
			throws InvalidResult
		{
			// Appends a row, since List is repeatable.
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(myList);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}
		
		public void removeList(int instance)
			throws InvalidResult
		{
			// Removes the row at the given instance index among the rows added so far.
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(instance);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}
		
	}
	
	
}
