/*
 * Builds the result tree for the daily energy query: a root structure holding one Global, which
 * holds a repeatable list of Power rows, each with fifteen typed fields (two date-times, eleven
 * doubles, one string and one boolean). A caller fills a Power through its setters, adds it to a
 * Global with addPower and places the Global in the root with setGlobal. Every setter writes one
 * field by position, adding a fixed index to the offset its constructor got from the append call.
 * The two date setters convert their value with the user id held in the per-thread SESSION, so
 * writeSession has to run on that thread before them.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeSehoConsultaDiariaEnergiaResult extends Result, IValidable {
	public void setGlobal(Global myGlobal) throws InvalidResult;

	public static class __CenOpeSehoConsultaDiariaEnergia__ extends ExchangeStructure3 {
		/**
		 * Offset returned by appendComplexDefinitions when the Global definition was registered;
		 * setGlobal adds 0 to it to reach that slot.
		 */
		private int nInitialComplexDefinition;
		/**
		 * This field is static but held per thread, so each thread has its own Session. The
		 * Power date setters read it directly rather than through an instance.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
			protected Session initialValue() {
				return new Session();
			} // default value
		}; // el Servlet tendra que cambiar este valor

		/**
		 * Registers a new Global as the definition for the only complex slot of the root, then
		 * keeps the offset the append returned.
		 */
		protected __CenOpeSehoConsultaDiariaEnergia__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new Global() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Uses the root name with both flags false, and writes the arranger once the protected
		 * constructor has registered Global.
		 */
		public __CenOpeSehoConsultaDiariaEnergia__() {
			this("cenOpe_seho_consulta_diaria_energia", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		// este metodo debe ser invocado desde el Servlet antes de lanzar la
		// terminal o procesar el result
		void writeSession(Session session) {
			// This replaces the value for the calling thread only. Any Power date
			// setter that ran earlier used the Session that was here before.
			SESSION.set(session);
		}

		/**
		 * Returns this thread's Session; if neither writeSession nor the parent thread supplied
		 * one, this is the fresh Session built by initialValue, not one the servlet set.
		 */
		Session readSession() {
			return SESSION.get();
		}

		/**
		 * Writes the Global into slot offset+0 and refreshes the same definition; both calls must
		 * use the same index, or the refresh would touch a different slot than the write.
		 */
		public void setGlobal(Global myGlobal) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myGlobal);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

	}

	public static class Global extends ExchangeStructure3 {

		/**
		 * Offset of Global's complex definitions; addPower and removePower add 0 to it to reach
		 * the Power slot.
		 */
		private int nInitialComplexDefinition;

		protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new Power() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public Global() {
			this("Global", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Adds one Power through addInstance on slot offset+0, then refreshes that slot with
		 * updateComplexStructure.
		 */
		public void addPower(Power myPower) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myPower);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * Passes n unchanged to removeInstance; this method does no range check of its own.
		 */
		public void removePower(int n) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public static class Power extends ExchangeStructure3 {

			/**
			 * Offset of Power's simple definitions; each setter adds its own index, from 0 to 14.
			 */
			private int nInitialSimpleDefinition;

			protected Power(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				// The array order is the contract the setters rely on: index k in a setter names
				// entry k here. For example setPosible uses offset+2, the third entry "posible";
				// inserting a field ahead of it would shift every later setter onto the wrong
				// field. hidraulica is the only entry built without the third argument.
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
						new ExchangeVariable_DateTime("measurementDate", "Measurement Date", true),
						new ExchangeVariable_DateTime("measurementDateEnd", "Measurement Date", true),
						new ExchangeVariable_Double("posible", "", true),
						new ExchangeVariable_Double("planificada", "", true),
						new ExchangeVariable_Double("noPlanificada", "", true),
						new ExchangeVariable_Double("hidraulica", ""),
						new ExchangeVariable_Double("maxima", "", true),
						new ExchangeVariable_Double("minima", "", true),
						new ExchangeVariable_Double("disponible", "", true),
						new ExchangeVariable_Double("programada", "", true),
						new ExchangeVariable_Double("producida", "", true),
						new ExchangeVariable_Double("prog_prelevata", "", true),
						new ExchangeVariable_Double("prog_sbilan", "", true),
						new ExchangeVariable_String("prog_causa", "", true),
						new ExchangeVariable_Boolean("flag", "", true) };
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public Power() {
				// Passes true for bRepeatable, and Global holds many Power entries through
				// addPower and removePower.
				this("power", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public void setMeasurementDate(Date myMeasurementDate) throws InvalidResult {
		        // The date goes through CenBdiTimeZoneHelper with the id of the user in the
		        // SESSION, so writeSession must run first. The converted value is what gets
		        // stored. If the conversion throws, nothing is written.
		        myMeasurementDate = 
		        	CenBdiTimeZoneHelper.getInstance().convertToClientDate(myMeasurementDate, __CenOpeSehoConsultaDiariaEnergia__.SESSION.get().getUser().getId());

				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myMeasurementDate);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			/**
			 * Converts like setMeasurementDate, with the user id from the same SESSION, and stores
			 * the result at offset+1.
			 */
			public void setMeasurementDateEnd(Date myMeasurementDateEnd) throws InvalidResult {
		        myMeasurementDateEnd = 
		        	CenBdiTimeZoneHelper.getInstance().convertToClientDate(myMeasurementDateEnd, __CenOpeSehoConsultaDiariaEnergia__.SESSION.get().getUser().getId());

				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myMeasurementDateEnd);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			/**
			 * The Double setters store the boxed value as given, with no conversion. The boxed
			 * type lets a caller pass null, and how the field handles it is left to
			 * writeFieldValueObj.
			 */
			public void setPosible(Double myPosible) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myPosible);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}

			public void setPlanificada(Double myPlanificada) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myPlanificada);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}

			public void setNoPlanificada(Double myNoPlanificada) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], myNoPlanificada);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}

			public void setHidraulica(Double myHidraulica) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], myHidraulica);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}

			public void setMaxima(Double myMaxima) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], myMaxima);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
			}

			public void setMinima(Double myMinima) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], myMinima);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
			}

			public void setDisponible(Double myDisponible) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], myDisponible);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
			}

			public void setProgramada(Double myProgramada) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], myProgramada);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
			}

			public void setProducida(Double myProducida) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], myProducida);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
			}

			public void setProgPrelevata(Double myProgPrelevata) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], myProgPrelevata);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
			}

			public void setProgSbilan(Double myProgSbilan) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 12], myProgSbilan);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);
			}

			/**
			 * The only String field, stored at offset+13.
			 */
			public void setProgCausa(String myProgCausa) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 13], myProgCausa);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);
			}

			/**
			 * Takes a primitive, so unlike the Double setters it cannot receive null; the value is
			 * boxed before it is written at offset+14.
			 */
			public void setFlag(boolean myFlag) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 14], new Boolean(myFlag));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);
			}

		}

	}

}
