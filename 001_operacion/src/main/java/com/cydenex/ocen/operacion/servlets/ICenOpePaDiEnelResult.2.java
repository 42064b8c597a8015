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
 * Result structure for this operation. It nests a BalEne energy breakdown and an Anomaly list, and
 * declares each field as an exchange variable with a name and a description.
 */
public interface ICenOpePaDiEnelResult  extends Result, IValidable
{
	/**
	 * Groups the energy blocks. It declares no fields of its own, only nested types.
	 */
	class BalEne extends ExchangeStructure3
	{
		public static class Energy extends ExchangeStructure3
		{
			/**
			 * One energy quantity carried as four strings: the value, its validation mark, its
			 * measure code and an optimistic-lock token. The value is a string, so no numeric
			 * check happens here.
			 */
			public static class NetPumpAbsorbed extends ExchangeStructure3
			{
				/**
				 * Position of this class's first simple definition in the inherited definition
				 * list. Every setter adds a fixed offset to it.
				 */
				private int nInitialSimpleDefinition;

				protected NetPumpAbsorbed(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bRepeatable, bMandatory);
					// This local array shadows the inherited simpleDefinitions field that the
					// setters read. The entry order fixes the setter offsets 0 to 3, so reordering
					// or inserting entries changes which field each setter writes.
					ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
					{
						new ExchangeVariable_String("net_absorbed_value", "Pompaggio assorbita", true),
						new ExchangeVariable_String("net_absorbed_valid", "Validation for Pompaggio assorbita", true),
						new ExchangeVariable_String("net_absorbed_cod_med", "Measure code for Pompaggio assorbita", true),
						new ExchangeVariable_String("net_absorbed_ol", "Optimist lock", true)};

					// The setters rely on this returned start index, not on 0.
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				public NetPumpAbsorbed()
				{
					// A single, optional block named net_pump_absorbed.
					this("net_pump_absorbed", false, false);
					// This runs after this(...) has appended the definitions, so the arranger sees
					// the complete field list. The protected constructor attaches no arranger.
					writeArranger(new StructureArrangerNudeImpl2(this));
				}


				/**
				 * Each setter writes the value and then calls updateSimpleStructure on the same
				 * definition. Keep both offsets identical when editing.
				 */
				public void setNetAbsorbedValue(String myNetAbsorbedValue) throws InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myNetAbsorbedValue);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				public void setNetAbsorbedValid(String myNetAbsorbedValid) throws InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myNetAbsorbedValid);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				public void setNetAbsorbedCodMed(String myNetAbsorbedCodMed) throws InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myNetAbsorbedCodMed);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				public void setNetAbsorbedOl(String myNetAbsorbedOl) throws InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myNetAbsorbedOl);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}
			}

			/**
			 * Same layout as NetPumpAbsorbed: offset 0 is the value, 1 the validation, 2 the
			 * measure code and 3 the lock token.
			 */
			public static class AuxiliaryConsumption extends ExchangeStructure3
			{
				private int nInitialSimpleDefinition;

				protected AuxiliaryConsumption(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bRepeatable, bMandatory);
					ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
					{
						new ExchangeVariable_String("auxiliary_value", "Consumi ausiliari", true),
						new ExchangeVariable_String("auxiliary_valid", "Validation for Consumi ausiliari", true),
						new ExchangeVariable_String("auxiliary_cod_med", "Measure code for Consumi ausiliari", true),
						new ExchangeVariable_String("auxiliary_ol", "Optimist lock", true)};

					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				public AuxiliaryConsumption()
				{
					this("auxiliary_consumption", false, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}


				public void setAuxiliaryValue(String myAuxiliaryValue) throws InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myAuxiliaryValue);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				public void setAuxiliaryValid(String myAuxiliaryValid) throws InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myAuxiliaryValid);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				public void setAuxiliaryCodMed(String myAuxiliaryCodMed) throws InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myAuxiliaryCodMed);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				public void setAuxiliaryOl(String myAuxiliaryOl) throws InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myAuxiliaryOl);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}
			}

			/**
			 * Same four-field layout as NetPumpAbsorbed, with offsets 0 to 3 in declaration order.
			 */
			public static class Losses extends ExchangeStructure3
			{
				private int nInitialSimpleDefinition;

				protected Losses(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bRepeatable, bMandatory);
					ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
					{
						new ExchangeVariable_String("losses_value", "Perdite", true),
						new ExchangeVariable_String("losses_valid", "Validation for Perdite", true),
						new ExchangeVariable_String("losses_cod_med", "Measure code for Perdite", true),
						new ExchangeVariable_String("losses_ol", "Optimist lock", true)};

					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				public Losses()
				{
					this("losses", false, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public void setLossesValue(String myLossesValue) throws InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myLossesValue);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				public void setLossesValid(String myLossesValid) throws InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myLossesValid);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				public void setLossesCodMed(String myLossesCodMed) throws InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myLossesCodMed);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				public void setLossesOl(String myLossesOl) throws InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myLossesOl);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}
			}

			/**
			 * Same four-field layout as NetPumpAbsorbed, named aux_inactivity, with offsets 0 to 3
			 * in declaration order.
			 */
			public static class AuxInactivity extends ExchangeStructure3
			{
				private int nInitialSimpleDefinition;

				protected AuxInactivity(String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bRepeatable, bMandatory);
					ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
					{
						new ExchangeVariable_String("aux_value", "Perdite", true),
						new ExchangeVariable_String("aux_valid", "Validation for Perdite", true),
						new ExchangeVariable_String("aux_cod_med", "Measure code for Perdite", true),
						new ExchangeVariable_String("aux_ol", "Optimist lock", true)};

					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				public AuxInactivity()
				{
					this("aux_inactivity", false, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public void setAuxValue(String myAuxValue) throws InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myAuxValue);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				public void setAuxValid(String myAuxValid) throws InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myAuxValid);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				public void setAuxCodMed(String myAuxCodMed) throws InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myAuxCodMed);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				public void setAuxOl(String myAuxOl) throws InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myAuxOl);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}
			}

		}

	}
	/**
	 * Holds the anomaly rows under one complex definition, List, which is repeatable.
	 */
	class Anomaly extends ExchangeStructure3
	{
		/**
		 * Start index of the List definition among the complex definitions. Both addList and
		 * removeList use offset 0 from it.
		 */
		private int nInitialComplexDefinition;

		protected Anomaly(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			// A single prototype List. Rows added later are stored as instances of this
			// definition.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
			{
				new List()};

			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public Anomaly()
		{
			this("Anomaly", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Appends one row to the List definition and then refreshes that definition, in that
		 * order.
		 */
		public void addList(List myList) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myList);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		/**
		 * Removes the row at position n. What an out-of-range n does is decided by removeInstance.
		 */
		public void removeList(int n) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);

		}

		/**
		 * One anomaly row. It starts with four node levels, each a Long id followed by a String
		 * name. Then come code, description, start and end times, length, element name, state and
		 * flag.
		 */
		public static class List extends ExchangeStructure3
		{
			private int nInitialSimpleDefinition;

			protected List(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);
				// Offsets 0 to 15 follow this order. Ids sit at offsets 0, 2, 4 and 6, each with
				// its name right after it, so the setters depend on this exact sequence.
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
				{
					new ExchangeVariable_Long("id_secuencial_uni_neg", "First Level Node. Usually a unit", true),
					new ExchangeVariable_String("des_uni_neg", "First Level Node's name. Usually a unit", true),
					new ExchangeVariable_Long("id_secuencial_impianto", "Second Level Node. Usually a Power Station", true),
					new ExchangeVariable_String("des_impianto", "Second Level Node's name. Usually a Power Station", true),
					new ExchangeVariable_Long("id_secuencial_modulo", "Third Level Node. Usually a Module", true),
					new ExchangeVariable_String("des_modulo", "Third Level Node's name. Usually a Module", true),
					new ExchangeVariable_Long("id_secuencial_elementos", "Reference Node. Usually a Group", true),
					new ExchangeVariable_String("des_elemento", "Reference Node's name. Usually a Group", true),
					new ExchangeVariable_String("code", "", true),
					new ExchangeVariable_String("description", "", true),
					new ExchangeVariable_DateTime("date_hor_ini", "", true),
					new ExchangeVariable_DateTime("date_hor_fin", "", true),
					new ExchangeVariable_String("length", "", true),
					new ExchangeVariable_String("des_element", "", true),
					new ExchangeVariable_String("state", "", true),
					new ExchangeVariable_String("flag", "", true)};

				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public List()
			{
				// Marked repeatable so that Anomaly can hold many rows. It is not mandatory.
				this("list", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public void setIdSecuencialUniNeg(long myIdSecuencialUniNeg) throws InvalidResult
			{
				// Boxes the primitive id so it can be stored as an object. A long argument can
				// never be null here.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdSecuencialUniNeg));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}
			public void setDesUniNeg(String myDesUniNeg) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myDesUniNeg);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}
			public void setIdSecuencialImpianto(long myIdSecuencialImpianto) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(myIdSecuencialImpianto));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}
			public void setDesImpianto(String myDesImpianto) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myDesImpianto);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}
			public void setIdSecuencialModulo(long myIdSecuencialModulo) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Long(myIdSecuencialModulo));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}
			public void setDesModulo(String myDesModulo) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], myDesModulo);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}
			public void setIdSecuencialElementos(long myIdSecuencialElementos) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], new Long(myIdSecuencialElementos));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
			}
			public void setDesElemento(String myDesElemento) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], myDesElemento);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
			}
			public void setCode(String myCode) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], myCode);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
			}
			public void setDescription(String myDescription) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], myDescription);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
			}
			public void setDateHorIni(Date myDateHorIni) throws InvalidResult
			{
				// Converts the date to the client time zone of the session user before storing it,
				// so the stored value is in client time rather than the caller's. This requires
				// __CenOpePaDiEnel__.SESSION to have a user. Because the conversion runs before
				// the write, an exception here leaves the field unchanged.
				myDateHorIni = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myDateHorIni, __CenOpePaDiEnel__.SESSION.getUser().getId());
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], myDateHorIni);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
			}
			public void setDateHorFin(Date myDateHorFin) throws InvalidResult
			{
				// Same conversion as setDateHorIni, keyed on the same session user, so start and
				// end are stored in the same zone.
				myDateHorFin = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myDateHorFin, __CenOpePaDiEnel__.SESSION.getUser().getId());
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], myDateHorFin);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
			}
			public void setLength(String myLength) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 12], myLength);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);
			}
			public void setDesElement(String myDesElement) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 13], myDesElement);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);
			}
			public void setState(String myState) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 14], myState);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);
			}
			public void setFlag(String myFlag) throws InvalidResult
			{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 15], myFlag);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 15]);
			}
		}

	}

}
