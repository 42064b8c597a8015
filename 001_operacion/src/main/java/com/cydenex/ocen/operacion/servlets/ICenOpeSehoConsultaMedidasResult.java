/*
 * Describes the outgoing measurement query result and lets the handler fill it in. A root
 * structure holds one Global, which holds one PowerUnits record of unit labels and any number of
 * Power records. Each constructor registers its field definitions or child structures and keeps
 * the returned base index. Every setter writes at that base plus a fixed position, then passes the
 * definition at the same index to an update call. Callers build PowerUnits and Power objects, set
 * their fields, attach them through Global, and hand Global to the root's setGlobal.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeSehoConsultaMedidasResult extends Result, IValidable {

	public void setGlobal(Global myGlobal) throws InvalidResult;

public static class __CenOpeSehoConsultaMedidas__ extends ExchangeStructure3 {
	private int nInitialComplexDefinition;
	protected __CenOpeSehoConsultaMedidas__(String strName, boolean bRepeatable, boolean bMandatory) {
		// Arguments go to ExchangeStructure3 in name, repeatable, mandatory order, the same order
		// this constructor takes them in.
		super(strName, bRepeatable, bMandatory);
		ExchangeStructure[] complexDefinitions = {
			new Global()
		};
		// Global is the only child, so setGlobal works at this base plus 0.
		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	}
	public __CenOpeSehoConsultaMedidas__() {
		this("cenOpe_seho_consulta_medidas", false, false);
		// The public constructor fixes the element name, passes false for both flags and then
		// installs an arranger built over this instance; the protected constructor alone installs
		// no arranger.
		writeArranger(new StructureArrangerNudeImpl2(this));
	}

	// Exchange Details BEGIN.
	Session SESSION = new Session() {
		protected Session initialValue() {
			return new Session();
		}
	};
	void writeSession(Session session) {
		SESSION = session;
	}
	Session readSession() {
		return SESSION;
	}

		/**
		 * The write uses writeOnlyInstance on the single Global slot, then passes the definition
		 * at the same offset to updateComplexStructure. Both steps use the same index, so they
		 * must change together.
		 */
		public void setGlobal(Global myGlobal) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0)
				.writeOnlyInstance(myGlobal);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
	}	/**
 * Global
 *
 */
public static class Global extends ExchangeStructure3 {
	private int nInitialComplexDefinition;
	protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bRepeatable, bMandatory);
		ExchangeStructure[] complexDefinitions = {
			new PowerUnits(),
			new Power()
		};
		// PowerUnits sits at base+0 and Power at base+1; setPowerUnits and the add and remove
		// Power methods depend on this order.
		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	}
	public Global() {
		this("Global", false, false);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}
		/**
		 * Uses writeOnlyInstance, the same call setGlobal uses for its single child, while Power
		 * below uses addInstance.
		 */
		public void setPowerUnits(PowerUnits myPowerUnits) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0)
				.writeOnlyInstance(myPowerUnits);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		/**
		 * Each call appends one more Power instance, which matches Power's public constructor
		 * passing repeatable as true.
		 */
		public void addPower(Power myPower) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 1)
				.addInstance(myPower);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
		}
		/**
		 * n indexes the instances held in the Power slot; the update call runs after removal just
		 * as it does after adding.
		 */
		public void removePower(int n) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 1)
				.removeInstance(n);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
		}
/**
 * PowerUnits
 *
 */
public static class PowerUnits extends ExchangeStructure3 {
	private int nInitialSimpleDefinition;
	protected PowerUnits(String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bRepeatable, bMandatory);
		// Thirteen string labels. Array position gives the setter offset: costUnit is at base+11
		// and impossibleEnergyUnit at base+12. The list follows Power's value fields shifted down
		// by two, because Power begins with two date fields; costUnit at 11 pairs with cost at 13.
		ExchangeVariable[] simpleDefinitions = {
			new ExchangeVariable_String("posEnergyUnit", "Possible Energy"),
			new ExchangeVariable_String("posMinEnergyUnit", "Possible Energy"),
			new ExchangeVariable_String("posMinEnergyRegUnit", "Possible Energy"),
			new ExchangeVariable_String("incidEnergyUnit", "incid. Energy"),
			new ExchangeVariable_String("unavailableEnergyUnit", "unavailable Energy"),
			new ExchangeVariable_String("difUnit", "difference"),
			new ExchangeVariable_String("MaxEnergyUnit", "max Energy"),
			new ExchangeVariable_String("MinEnergyUnit", "min Energy"),
			new ExchangeVariable_String("availableEnergyUnit", "available Energy"),
			new ExchangeVariable_String("programmedEnergyUnit", "programmed Energy"),
			new ExchangeVariable_String("producedEnergyUnit", "produced Energy"),
			new ExchangeVariable_String("costUnit", "Cost"),
			new ExchangeVariable_String("impossibleEnergyUnit", "unavailable Energy")
		};
		nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	}
	public PowerUnits() {
		this("powerUnits", false, false);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}
			/**
			 * Each setter writes the value and then updates the same definition. Every setter
			 * below follows this two-step pattern at its own offset, so both indices in a setter
			 * must stay equal.
			 */
			public void setPosEnergyUnit(String myPosEnergyUnit) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myPosEnergyUnit);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}
			public void setPosMinEnergyUnit(String myPosMinEnergyUnit) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myPosMinEnergyUnit);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}
			public void setPosMinEnergyRegUnit(String myPosMinEnergyRegUnit) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myPosMinEnergyRegUnit);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}
			public void setIncidEnergyUnit(String myIncidEnergyUnit) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myIncidEnergyUnit);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}
			public void setUnavailableEnergyUnit(String myUnavailableEnergyUnit) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], myUnavailableEnergyUnit);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}
			public void setDifUnit(String myDifUnit) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], myDifUnit);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}
			public void setMaxEnergyUnit(String myMaxEnergyUnit) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], myMaxEnergyUnit);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
			}
			public void setMinEnergyUnit(String myMinEnergyUnit) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], myMinEnergyUnit);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
			}
			public void setAvailableEnergyUnit(String myAvailableEnergyUnit) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], myAvailableEnergyUnit);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
			}
			public void setProgrammedEnergyUnit(String myProgrammedEnergyUnit) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], myProgrammedEnergyUnit);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
			}
			public void setProducedEnergyUnit(String myProducedEnergyUnit) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], myProducedEnergyUnit);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
			}
			public void setCostUnit(String myCostUnit) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], myCostUnit);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
			}
			/**
			 * This is the last entry of the label array, at base+12.
			 */
			public void setImpossibleEnergyUnit(String myImpossibleEnergyUnit) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 12], myImpossibleEnergyUnit);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);
			}
	}	/**
 * Power
 *
 */
public static class Power extends ExchangeStructure3 {
	private int nInitialSimpleDefinition;
	protected Power(String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bRepeatable, bMandatory);
		// Sixteen definitions: two DateTime bounds, thirteen Double values and one Long element
		// id. Their offsets run from base+0 to base+15 in this order.
		ExchangeVariable[] simpleDefinitions = {
			new ExchangeVariable_DateTime("measurementDate", "Measurement Date", true),
			new ExchangeVariable_DateTime("measurementDateEnd", "Measurement Date", true),
			new ExchangeVariable_Double("posEnergy", "Possible Energy"),
			new ExchangeVariable_Double("posMinEnergy", "Possible Min. Energy"),
			new ExchangeVariable_Double("posMinEnergyReg", "Possible Min. Energy"),
			new ExchangeVariable_Double("incidEnergy", "incid. Energy"),
			new ExchangeVariable_Double("unavailableEnergy", "unavailable Energy"),
			new ExchangeVariable_Double("dif", "difference"),
			new ExchangeVariable_Double("MaxEnergy", "max Energy"),
			new ExchangeVariable_Double("MinEnergy", "min Energy"),
			new ExchangeVariable_Double("availableEnergy", "available Energy"),
			new ExchangeVariable_Double("programmedEnergy", "programmed Energy"),
			new ExchangeVariable_Double("producedEnergy", "produced Energy"),
			new ExchangeVariable_Double("cost", "Cost"),
			new ExchangeVariable_Double("impossibleEnergy", "unavailable Energy"),
			new ExchangeVariable_Long("id_secuencial_elementos", "")
		};
		nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	}
	public Power() {
		// This is the only structure in the file built with repeatable set to true, so Global can
		// carry one Power per measurement through addPower.
		this("power", true, false);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}
			public void setMeasurementDate(Date myMeasurementDate) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myMeasurementDate);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}
			public void setMeasurementDateEnd(Date myMeasurementDateEnd) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myMeasurementDateEnd);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}
			/**
			 * The parameter is a boxed Double, so callers may pass null.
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
			public void setUnavailableEnergy(Double myUnavailableEnergy) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], myUnavailableEnergy);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
			}
			public void setDif(Double myDif) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], myDif);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
			}
			public void setMaxEnergy(Double myMaxEnergy) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], myMaxEnergy);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
			}
			public void setMinEnergy(Double myMinEnergy) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], myMinEnergy);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
			}
			public void setAvailableEnergy(Double myAvailableEnergy) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], myAvailableEnergy);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
			}
			public void setProgrammedEnergy(Double myProgrammedEnergy) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], myProgrammedEnergy);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
			}
			public void setProducedEnergy(Double myProducedEnergy) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 12], myProducedEnergy);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);
			}
			public void setCost(Double myCost) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 13], myCost);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);
			}
			public void setImpossibleEnergy(Double myImpossibleEnergy) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 14], myImpossibleEnergy);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);
			}
			/**
			 * The element id is the last field, at base+15, after the thirteen Double values. It
			 * holds a single Long here, while the request's RefNode carries a list of them.
			 */
			public void setIdSecuencialElementos(Long myIdSecuencialElementos) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 15], myIdSecuencialElementos);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 15]);
			}
	}	}
}
