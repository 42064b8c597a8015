/*
 * Builds the result tree for the possible-energy query: a root holding one Global, which carries
 * three Long measure codes and a repeatable list of Power rows. Each Power has eight fields: three
 * date-times (measurementDate, measurementDateEnd, updateDate), four doubles and an int
 * optimistLock. A caller fills Power rows through setters, adds them with addPower and sets the
 * Global on the root with setGlobal. The three date-time setters convert through
 * CenBdiTimeZoneHelper with the user id from this class's SESSION, so writeSession must run on the
 * thread first.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeSehoConsultaEnergiaPosibleResult extends Result, IValidable {
	public void setGlobal(Global myGlobal) throws InvalidResult;

	public static class __CenOpeSehoConsultaEnergiaPosible__ extends ExchangeStructure3 {
		private int nInitialComplexDefinition;
		/**
		 * A separate static field from the daily-energy result's SESSION, so setting one leaves
		 * the other unchanged; the Power setters here read only this one. Being an
		 * InheritableThreadLocal, a thread started after set copies the parent's value.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
			protected Session initialValue() {
				return new Session();
			} // default value
		}; // el Servlet tendra que cambiar este valor

		protected __CenOpeSehoConsultaEnergiaPosible__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new Global() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeSehoConsultaEnergiaPosible__() {
			this("cenOpe_seho_consulta_energia_posible", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		// este metodo debe ser invocado desde el Servlet antes de lanzar la
		// terminal o procesar el result
		void writeSession(Session session) {
			// This replaces the calling thread's value for every instance of this class. Date setters that
			// ran earlier on it used the previous Session.
			SESSION.set(session);
		}

		/**
		 * Returns the fresh Session from initialValue when this thread got none through
		 * writeSession or inheritance.
		 */
		Session readSession() {
			return SESSION.get();
		}

		/**
		 * Writes the Global into slot offset+0 and refreshes that same definition; both calls must
		 * use the same index.
		 */
		public void setGlobal(Global myGlobal) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myGlobal);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

	}

	public static class Global extends ExchangeStructure3 {

		/**
		 * The three simple fields are appended before the Power definition, and each append gives
		 * its own offset: the code setters add 0 to 2 to this one, while addPower and removePower
		 * add 0 to the complex offset.
		 */
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;

		protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// Order matters: setCodMeasureMin uses offset+1, the second entry "codMeasureMin";
			// reordering would make the setters write the wrong code.
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
					new ExchangeVariable_Long("codMeasure", "Measure Code"),
					new ExchangeVariable_Long("codMeasureMin", "Measure Code"),
					new ExchangeVariable_Long("codMeasureMinReg", "Measure Code") };
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new Power() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public Global() {
			this("Global", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Appends one Power through addInstance, then refreshes the Power slot.
		 */
		public void addPower(Power myPower) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myPower);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * n goes unchanged to removeInstance; no range check is done here.
		 */
		public void removePower(int n) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * The Long code setters store the boxed value as given, with no conversion.
		 */
		public void setCodMeasure(Long myCodMeasure) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myCodMeasure);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		public void setCodMeasureMin(Long myCodMeasureMin) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myCodMeasureMin);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}

		public void setCodMeasureMinReg(Long myCodMeasureMinReg) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myCodMeasureMinReg);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
		}

		public static class Power extends ExchangeStructure3 {

			/**
			 * Offset of Power's simple fields; the setters add 0 to 7 to it.
			 */
			private int nInitialSimpleDefinition;

			protected Power(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				// Setter index k names entry k: setUpdateDate uses offset+6, the seventh entry
				// "updateDate", and setOptimistLock uses offset+7, the last.
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
						new ExchangeVariable_DateTime("measurementDate", "Measurement Date", true),
						new ExchangeVariable_DateTime("measurementDateEnd", "Measurement Date", true),
						new ExchangeVariable_Double("posEnergy", "Possible Energy"),
						new ExchangeVariable_Double("posMinEnergy", "Possible Min. Energy"),
						new ExchangeVariable_Double("posMinEnergyReg", "Possible Min. Energy in Regulation"),
						new ExchangeVariable_Double("incidEnergy", "Incidence Energy"),
						new ExchangeVariable_DateTime("updateDate", "Update date measurement", true),
						new ExchangeVariable_Int("optimistLock", "Optimist lock", true) };
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public Power() {
				this("power", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Replaces the argument with the client-time date from the helper before writing; if
			 * the SESSION lookup or the conversion throws, no field is written.
			 */
			public void setMeasurementDate(Date myMeasurementDate) throws InvalidResult {
		        myMeasurementDate = 
		        	CenBdiTimeZoneHelper.getInstance().convertToClientDate(myMeasurementDate, __CenOpeSehoConsultaEnergiaPosible__.SESSION.get().getUser().getId());

				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myMeasurementDate);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			/**
			 * Same conversion as setMeasurementDate, stored at offset+1.
			 */
			public void setMeasurementDateEnd(Date myMeasurementDateEnd) throws InvalidResult {
		        myMeasurementDateEnd = 
		        	CenBdiTimeZoneHelper.getInstance().convertToClientDate(myMeasurementDateEnd, __CenOpeSehoConsultaEnergiaPosible__.SESSION.get().getUser().getId());

				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myMeasurementDateEnd);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			/**
			 * The double setters store the boxed value unconverted, at offsets 2 to 5.
			 */
			public void setPosEnergy(Double myPosEnergy) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myPosEnergy);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}

			public void setPosMinEnergy(Double myPosMinEnergy) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myPosMinEnergy);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}

			public void setPosMinEnergyReg(Double myPosMinEnergyReg) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], myPosMinEnergyReg);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}

			public void setIncidEnergy(Double myIncidEnergy) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], myIncidEnergy);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}

			/**
			 * updateDate also goes through the client conversion, so all three date-time fields of
			 * a row use the user id of the current SESSION.
			 */
			public void setUpdateDate(Date myUpdateDate) throws InvalidResult {
		        myUpdateDate = 
		        	CenBdiTimeZoneHelper.getInstance().convertToClientDate(myUpdateDate, __CenOpeSehoConsultaEnergiaPosible__.SESSION.get().getUser().getId());

				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], myUpdateDate);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
			}

			/**
			 * Takes a primitive int, so null cannot be passed; it is boxed before the write at
			 * offset+7.
			 */
			public void setOptimistLock(int myOptimistLock) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], new Integer(myOptimistLock));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
			}

		}

	}

}
